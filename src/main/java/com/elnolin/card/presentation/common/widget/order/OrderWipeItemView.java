/*
 * An order row that shows a title, order time, shop name, amount and check mark. Its type sets the
 * row's position in a stacked group: single and top rows show the title, and top and middle rows
 * show a divider. Each type has its own container background so that consecutive rows can read as
 * one card, and bottom rows add a 5dp bottom margin. Child views are bound by ButterKnife after
 * the layout is inflated. setTitle depends on the current type, so setType is expected first.
 */
package com.elnolin.card.presentation.common.widget.order;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

public class OrderWipeItemView extends FrameLayout {
    /**
     * Position of the row within its group, passed to setType.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_MIDDLE = 2;
    public static final int TYPE_BOTTOM = 3;


    private Context context;

    @BindView(R.id.item_order_wipe_title)
    TextView mTitleTV;
    @BindView(R.id.item_order_wipe_container)
    FrameLayout mContainer;
    @BindView(R.id.item_order_wipe_check_img)
    ImageView mCheckIV;
    @BindView(R.id.item_order_wipe_order_time)
    TextView mOrderTimeTV;
    @BindView(R.id.item_order_wipe_shop_name)
    TextView mShopNameTV;
    @BindView(R.id.item_order_wipe_amount)
    public TextView mAmountTV;
    @BindView(R.id.item_order_wipe_divider)
    View mDivider;


    /**
     * Starts at 0, which is TYPE_SINGLE.
     */
    private int type;

    public OrderWipeItemView(@NonNull Context context) {
        this(context, null);
    }

    public OrderWipeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderWipeItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children here, and binding runs
        // against the result.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.item_order_wipe, this));
    }

    public void setTitle(String title) {
        // Middle and bottom rows hide their title, so the text is only set for single or top rows.
        if (type == TYPE_SINGLE || type == TYPE_TOP) {
            mTitleTV.setText(title);
        }
    }

    public void setOrderTime(String orderTime) {
        mOrderTimeTV.setText(orderTime);
    }

    public void setShopName(String shopName) {
        mShopNameTV.setText(shopName);
    }

    public void setAmount(String amount) {
        mAmountTV.setText(amount);
    }

    /**
     * Swaps the check icon and brightens the three text fields when checked (white95cap) or dims
     * them when not (white70cap).
     */
    public void setChecked(boolean checked) {
        mCheckIV.setImageResource(checked ? R.drawable.pay_back_selected : R.drawable.pay_back_select);
        mAmountTV.setTextColor(ContextCompat.getColor(context, checked ? R.color.white95cap : R.color.white70cap));
        mShopNameTV.setTextColor(ContextCompat.getColor(context, checked ? R.color.white95cap : R.color.white70cap));
        mOrderTimeTV.setTextColor(ContextCompat.getColor(context, checked ? R.color.white95cap : R.color.white70cap));
    }

    public void setType(int type) {
        this.type = type;
        // The cast requires the container's parent in item_order_wipe to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        // Margins are reset first, so changing a row from bottom to another type drops the 5dp
        // margin.
        params.setMargins(0, 0, 0, 0);
        switch (type) {
            case TYPE_SINGLE:
                mTitleTV.setVisibility(VISIBLE);
                mContainer.setBackgroundResource(R.drawable.bg_white8_corners8);
                mDivider.setVisibility(GONE);
                break;
            case TYPE_TOP:
                mTitleTV.setVisibility(VISIBLE);
                mContainer.setBackgroundResource(R.drawable.bg_white8_corners8_top);
                mDivider.setVisibility(VISIBLE);
                break;
            case TYPE_MIDDLE:
                mTitleTV.setVisibility(GONE);
                mContainer.setBackgroundResource(R.color.black85transparent);
                mDivider.setVisibility(VISIBLE);
                break;
            case TYPE_BOTTOM:
                mTitleTV.setVisibility(GONE);
                mContainer.setBackgroundResource(R.drawable.bg_white8_corners8_bottom);
                params.setMargins(0, 0, 0, CommonUtils.dpToPx(getContext(), 5));
                mDivider.setVisibility(GONE);
                break;
        }
        mContainer.setLayoutParams(params);
    }
}
