/*
 * Shows one MemberPrivilegeView page per privilege. Unlike a lazy adapter, it builds and binds
 * every page in the constructor, then only attaches and detaches those same views. Page heights
 * for the indicator are read from each view's first child.
 */
package com.elnolin.card.presentation.home.shopinfo.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.home.MemberPrivilegeBean;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorAdapter;
import com.elnolin.card.presentation.home.compments.MemberPrivilegeView;

import java.util.List;

public class MemberPrivilegePagerAdapter extends PagerAdapter implements IndicatorAdapter {
    private Context context;
    private int memberLevel;
    private List<MemberPrivilegeBean> privileges;
    /**
     * Holds one view per privilege, built once in createViews and kept for the adapter's lifetime.
     */
    private MemberPrivilegeView[] memberViews;
    private String entityType;

    public MemberPrivilegePagerAdapter(Context context, int memberLevel, String entityType, List<MemberPrivilegeBean> privileges) {
        this.context = context;
        this.memberLevel = memberLevel;
        this.privileges = privileges;
        this.entityType = entityType;
        createViews();
    }

    /**
     * Requires a non-null list. Each view gets the total page count, member level and entity type
     * along with its own privilege.
     */
    private void createViews() {
        int length = privileges.size();
        memberViews = new MemberPrivilegeView[length];
        for (int i = 0; i < length; i++) {
            MemberPrivilegeView memberView = new MemberPrivilegeView(context);
            memberView.bindPrivilege(length, memberLevel, entityType, privileges.get(i));
            memberViews[i] = memberView;
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(memberViews[position]);
        return memberViews[position];
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return this;
    }

    @Override
    public int getPageHeight(int position) {
        // Uses the height set in the first child's layout params, so each view must already have a
        // child with params at this point.
        return memberViews[position].getChildAt(0).getLayoutParams().height;
    }

    @Override
    public int getCount() {
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached in memberViews for reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
