/*
 * Lists privilege titles in two stacked containers. The first five entries go in an always-visible
 * main container and the rest go in a collapsible one. showPrivileges builds every item view,
 * clears what was shown before, and distributes the items. When there are more than five, it shows
 * a switcher and starts collapsed. Tapping the switcher runs toggleMore, which uses the second
 * container's visibility as the expanded state: it flips that state, swaps the label between the
 * expand and pack-up strings, and rotates the arrow icon. clearPrivileges hides all three
 * containers, so a list of five or fewer leaves the switcher hidden.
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
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CartsPrivilegeLayout extends LinearLayout {
    private Context context;
    private LinearLayout mainContainer;
    private LinearLayout moreContainer;
    private LinearLayout switcherContainer;
    private TextView switcherText;
    private ImageView switcherTip;

    /**
     * Static, so the five-item split is shared by every instance of this layout.
     */
    private static int visibleItemCount = 5;

    public CartsPrivilegeLayout(Context context) {
        this(context, null);
    }

    public CartsPrivilegeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartsPrivilegeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.carts_privilege_layout, this, true);
        mainContainer = (LinearLayout) rootView.findViewById(R.id.content_main_container);
        moreContainer = (LinearLayout) rootView.findViewById(R.id.content_more_container);
        switcherContainer = (LinearLayout) rootView.findViewById(R.id.list_switcher_container);
        switcherText = (TextView) rootView.findViewById(R.id.list_switcher);
        switcherTip = (ImageView) rootView.findViewById(R.id.list_switcher_tip);
    }

    public void showPrivileges(List<DiscountDogVo> privileges) {
        // A null or empty list clears any items shown earlier and returns.
        if (privileges == null || privileges.size() < 1) {
            clearPrivileges();
            return;
        }

        // All item views are built before anything is cleared, so the old items stay on screen
        // until the new set is ready.
        List<View> itemViews = new ArrayList<>();
        for (DiscountDogVo privilege : privileges) {
            // Inflated with no parent, so each row takes default LinearLayout params when added
            // below, not the params of its layout root.
            View itemView = LayoutInflater.from(context).inflate(R.layout.privilege_title_item, null);
            TextView typeText = (TextView) itemView.findViewById(R.id.type_text);
            TextView titleText = (TextView) itemView.findViewById(R.id.privilege_text);
            PrivilegeViewHelper.setDiscountDogTypeStyle(typeText, privilege.getType(), context);
            titleText.setTextColor(getResources().getColor(R.color.content_common));
            titleText.setText(privilege.getTitle());

            itemViews.add(itemView);
        }

        // Clearing first also hides the second container and the switcher, which then stay hidden
        // unless the count check below shows them.
        clearPrivileges();
        mainContainer.setVisibility(VISIBLE);
        // With 7 privileges, items 0 to 4 go in the main container and items 5 and 6 in the second
        // container.
        for (int i = 0; i < itemViews.size(); i++) {
            //折叠和展开两个LinearLayout不一样，安静的完成两个layout的填充
            if (i < visibleItemCount) {
                mainContainer.addView(itemViews.get(i));
            } else {
                moreContainer.addView(itemViews.get(i));
            }
        }

        if (itemViews.size() > visibleItemCount) {
            switcherContainer.setVisibility(VISIBLE);
            // The listener is set again on each call; the new listener replaces the old one, so a
            // single tap still toggles once.
            switcherContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleMore();
                }
            });
            // Starts collapsed with the expand label, which matches the state toggleMore reads on
            // the first tap.
            moreContainer.setVisibility(GONE);
            switcherText.setText(context.getString(R.string.expand));
        }
    }

    public void clearPrivileges() {
        mainContainer.removeAllViews();
        moreContainer.removeAllViews();
        mainContainer.setVisibility(GONE);
        moreContainer.setVisibility(GONE);
        switcherContainer.setVisibility(GONE);
    }

    /**
     * The arrow is snapped to one end and animated over 200 ms to the other end: from 180 to 0
     * degrees when collapsing, from 0 to 180 when expanding.
     */
    private void toggleMore() {
        if (moreContainer.getVisibility() == VISIBLE) {
            switcherText.setText(context.getString(R.string.expand));
            switcherTip.setRotation(180f);

            PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(switcherTip, pvh);
            objectAnimator.setDuration(200L);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();

            moreContainer.setVisibility(GONE);

            return;
        }

        switcherText.setText(context.getString(R.string.pack_up));
        switcherTip.setRotation(0f);

        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat(View.ROTATION, 180f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(switcherTip, pvh);
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();

        moreContainer.setVisibility(VISIBLE);
    }
}
