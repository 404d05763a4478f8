/*
 * Pager adapter that shows a fixed list of prebuilt RecommendLayout views, one per page. The same
 * instances are reused whenever pages are recreated.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecommendLayout 列表的 ViewPager 适配器
 */
public class RecommendPagerAdapter extends PagerAdapter {

    private List<RecommendLayout> layouts;

    public RecommendPagerAdapter(Context context, List<RecommendLayout> layouts) {
        this.layouts = layouts;
    }

    @Override
    public int getCount() {
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecommendLayout recommendLayout = null;
        if (layouts != null && position < layouts.size()) {
            recommendLayout = layouts.get(position);
            // A view can have only one parent, so a layout still attached elsewhere is detached
            // before it is added to this pager.
            if (recommendLayout.getParent() != null) {
                ((ViewGroup) recommendLayout.getParent()).removeView(recommendLayout);
            }
            container.addView(recommendLayout);
            recommendLayout.invalidate();
        }

        return recommendLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the layout at the given position in the list, not the passed object.
        // Positions beyond the list are ignored.
        if (layouts != null && position < layouts.size()) {
            container.removeView(layouts.get(position));
        }
    }
}
