/*
 * Shows a list of discount privileges as rows, with the first maxVisibleCount rows always visible
 * and any extra rows in a second container that an expand/collapse switch shows and hides.
 * showPrivileges builds every row, calls clearPrivileges, then shares the rows out between the two
 * containers. toggleMoreContainer changes the switch text and animates its arrow while flipping
 * the second container's visibility. bindDetailClick wires the see-detail text to open the detail
 * screen for a given entity.
 */
package com.elnolin.card.presentation.common.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.presentation.shop.privilege.PrivilegeDetailActivity;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MenuPrivilegeLayout extends LinearLayout{

    private Context context;
    private LinearLayout listSwitcherContainer;
    private TextView listSwitcher;
    private ImageView listSwitcherTip;
    private LinearLayout contentMainContainer;
    private LinearLayout contentMoreContainer;
    private TextView seeDetailText;
    /**
     * Static, so this limit is shared by every instance.
     */
    private static int maxVisibleCount=5;//最大可见数为5条
    private View dividerLine;

    public MenuPrivilegeLayout(Context context) {
        this(context,null);
    }

    public MenuPrivilegeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MenuPrivilegeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // Attaches the inflated layout to this view, so the returned view is this layout and the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_privilege_layout, this,true);
        contentMainContainer = (LinearLayout) view.findViewById(R.id.content_main_container);
        contentMoreContainer = (LinearLayout) view.findViewById(R.id.content_more_container);
        listSwitcherContainer = (LinearLayout) view.findViewById(R.id.list_switcher_container);
        listSwitcher = (TextView) view.findViewById(R.id.list_switcher);
        listSwitcherTip=(ImageView)view.findViewById(R.id.list_switcher_tip);
        seeDetailText=(TextView)view.findViewById(R.id.see_detail_tv);
        dividerLine=view.findViewById(R.id.line);
    }

    public void showPrivileges(List<DiscountDogVo> privilegeList){
        // A null or empty list clears any rows shown earlier and returns.
        if(privilegeList==null||privilegeList.size()<1){
            clearPrivileges();
            return;
        }
        // Rows are built before clearPrivileges runs, so the earlier rows stay on screen until the
        // new ones are ready.
        List<View> contentViewList=new ArrayList<>();
        for (DiscountDogVo privilege:privilegeList){
            View titleView=LayoutInflater.from(context).inflate(R.layout.privilege_title_item,null);
            TextView typeText=(TextView)titleView.findViewById(R.id.type_text);
            TextView privilegeText=(TextView)titleView.findViewById(R.id.privilege_text);
            PrivilegeViewHelper.setDiscountDogTypeStyle(typeText,privilege.getType(), context);
            PrivilegeViewHelper.setDiscountDogTitle(privilegeText,privilege,context);
            contentViewList.add(titleView);
        }
        clearPrivileges();
        contentMainContainer.setVisibility(VISIBLE);
        // Example: 7 privileges put rows 0 to 4 in the main container and rows 5 and 6 in the
        // second container.
        for (int i=0;i<contentViewList.size();i++){
            if(i<maxVisibleCount){
                contentMainContainer.addView(contentViewList.get(i));
            }else {
                contentMoreContainer.addView(contentViewList.get(i));
            }
        }
        // With 5 or fewer rows the switch stays gone from clearPrivileges and the second container
        // stays empty. With more, the second container starts collapsed and the switch offers to
        // expand.
        if(contentViewList.size()>maxVisibleCount){
            listSwitcherContainer.setVisibility(VISIBLE);
            dividerLine.setVisibility(VISIBLE);
            // The listener is set again on each such call, and the new one replaces the old one.
            listSwitcherContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleMoreContainer();
                }
            });
            contentMoreContainer.setVisibility(GONE);
            listSwitcher.setText(context.getString(R.string.expand));
        }
    }

    /**
     * Also called by showPrivileges before it adds rows, which keeps rows from earlier calls from
     * piling up.
     */
    public void clearPrivileges(){
        contentMainContainer.removeAllViews();
        contentMoreContainer.removeAllViews();
        contentMainContainer.setVisibility(GONE);
        contentMoreContainer.setVisibility(GONE);
        listSwitcherContainer.setVisibility(GONE);
    }

    /**
     * The second container's visibility is the only state: visible means expanded. Collapsing sets
     * the arrow to 180 degrees and animates it to 0 over 200 ms, and expanding animates it from 0
     * to 180.
     */
    private void toggleMoreContainer(){
        if (contentMoreContainer.getVisibility() == VISIBLE) {
            listSwitcher.setText(context.getString(R.string.expand));
            listSwitcherTip.setRotation(180f);
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(listSwitcherTip, propertyValuesHolder);
            animation.setDuration(200L);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.start();
            contentMoreContainer.setVisibility(GONE);
        } else {
            listSwitcher.setText(context.getString(R.string.pack_up));
            listSwitcherTip.setRotation(0f);
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 180f);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(listSwitcherTip, propertyValuesHolder);
            animation.setDuration(200L);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.start();
            contentMoreContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Each call replaces the earlier listener; the entity id and takeout flag are captured at the
     * time of this call.
     */
    public void bindDetailClick(final String entityId, final boolean takeout){
        seeDetailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivilegeDetailActivity.start(context,entityId, takeout);
            }
        });
    }

}
