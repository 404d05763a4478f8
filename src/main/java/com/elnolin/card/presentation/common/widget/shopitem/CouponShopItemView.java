/*
 * Restyles the shared shop row for a coupon list by changing text colors, removing padding, hiding
 * the divider and greying the tags. Binding still runs through the base bind, and the overridden
 * hooks restyle each info and tag view and keep the activity list and discount text hidden.
 */
package com.elnolin.card.presentation.common.widget.shopitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.ShopTagVo;
import com.elnolin.card.presentation.common.widget.findshops.TagTextView;

public class CouponShopItemView extends ShopItemView {
    public CouponShopItemView(@NonNull Context context) {
        super( context );

        init();
    }

    public CouponShopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );

        init();
    }

    /**
     * Runs after the base constructor has inflated and bound the layout, so every bound field is
     * already set here.
     */
    private void init() {
        mShopNameTV.setTextColor( getResources().getColor( R.color.title_common ) );
        mShopDistanceTV.setTextColor( getResources().getColor( R.color.content_common ) );

        mContainer.setPadding( 0, 0, 0, 0 );
        mShopActivityContainer.setPadding( 0, 0, 0, 0 );

        mDividerLine.setVisibility( INVISIBLE );
    }

    @Override
    protected TextView createInfoView(int index, String text) {
        TextView tv = super.createInfoView(index, text);
        tv.setTextColor( getResources().getColor( R.color.content_common ) );
        return tv;
    }

    @Override
    protected TagTextView createTagView(int index, ShopTagVo shopTag) {
        TagTextView shopTagView = super.createTagView(index, shopTag);
        shopTagView.setTagTextColor( getResources().getColor( R.color.content_common ) );
        shopTagView.setTagDrawable( R.drawable.shape_shop_tag_grey );
        return shopTagView;
    }

    /**
     * No labels are created, so the activity container stays empty for coupon rows.
     */
    @Override
    protected void bindActivities(FindShopVo shop) {
        mShopActivityContainer.setVisibility(GONE);
    }

    /**
     * The base tag pass shows the discount text when a tag has id 100, so it is hidden again after
     * super.bind.
     */
    @Override
    public void bind(FindShopVo shop) {
        super.bind(shop);

        mHuoTongDiscountTV.setVisibility( GONE );
    }
}
