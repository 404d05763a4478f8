/*
 * Shows one menu entry as an image and a name, both inflated from item_coupon_menu_view. bindMenu
 * fills them from a DiscountDogVo.DiscountMenuVo, and setMenuNameStyle sets the size and padding
 * of the name.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

public class CouponMenuView extends LinearLayout{

    private Context context;

    private SimpleDraweeView image;
    private TextView name;

    public static final int STYLE_LARGE = 1;
    public static final int STYLE_SMALL = 2;

    public CouponMenuView(Context context) {
        this(context, null);
    }

    public CouponMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_menu_view, this);
        image = (SimpleDraweeView) rootView.findViewById(R.id.menu_image);
        name = (TextView) rootView.findViewById(R.id.menu_name);
    }

    /**
     * Requests the image at the given width and three quarters of it in height, so 400 px wide
     * gives 300 px high. A null menu leaves the previous image and name in place.
     */
    public void bindMenu(DiscountDogVo.DiscountMenuVo menuVo, int width) {
        if(menuVo != null){
            ImageUtils.loadResizedImage(image, menuVo.getMenuImg(), width, (int)(width * 3.0/4));
            name.setText(menuVo.getMenuName());
        }
    }

    /**
     * STYLE_LARGE gives 14sp text with 10dp side padding and 16dp top and bottom padding, and
     * STYLE_SMALL gives 12sp text with 10dp on all sides. Any other value leaves the name
     * unchanged, and the padding is converted to pixels on each call.
     */
    public void setMenuNameStyle(int style){
        int lrPadding = CommonUtils.dpToPx(context, 10);
        int tbPadding = CommonUtils.dpToPx(context, 16);

        switch (style){
            case STYLE_LARGE:
                name.setTextSize(14);

                name.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
                break;
            case STYLE_SMALL:
                name.setTextSize(12);

                name.setPadding(lrPadding, lrPadding, lrPadding, lrPadding);
                break;
            default:
                break;
        }

    }
}
