/*
 * Shows a shop card tile: initView inflates the layout once and caches every child view by id.
 * bindCardItem fills it from an ICard according to an activeStatus code, while bindKindCardItem
 * fills it from a CardAndKindCardVo and treats an empty card id as not yet activated. Neither bind
 * method resets views it does not touch, so a reused tile keeps their earlier state. Balance text
 * always goes through CurrencyUtils.setSymbol together with the entity id.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.ICard;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;

/**
 * 门店卡片视图
 */

public class CardView extends FrameLayout {
    /**
     * 背景图片
     */
    SimpleDraweeView backgroundView;
    /**
     * 删除按钮图标
     */
    ImageView deleteImage;
    /**
     * 连锁标志
     */
    SlantedTextView linkageTag;
    /**
     * 卡片类型名称
     */
    TextView typeNameTV;
    /**
     * 门店名称
     */
    TextView shopNameTV;
    /**
     * 卡片底部区域
     */
    LinearLayout bottomLayout;
    /**
     * 折扣信息
     */
    TextView discountTV;
    /**
     * 卡片余额信息
     */
    TextView balanceTV;

    /**
     * 卡片中部区域
     */
    LinearLayout centerLayout;
    /**
     * 中部门店名称
     */
    TextView centerShopNameTV;
    /**
     * 中部门店地址
     */
    TextView centerShopAddressTV;
    /**
     * 黑色蒙层
     */
    View blackMask;
    /**
     * 状态标签
     */
    RecCircleTextView statusTag;

    private Context context;

    public CardView(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Each lookup casts the found view, so a layout view of a different type fails here with
     * ClassCastException.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_card_list, this);

        backgroundView = (SimpleDraweeView) this.findViewById(R.id.item_card_bg);
        deleteImage = (ImageView) this.findViewById(R.id.item_card_delete_img);
        linkageTag = (SlantedTextView) this.findViewById(R.id.item_card_linkage_tag);
        typeNameTV = (TextView) this.findViewById(R.id.item_card_type_name);
        shopNameTV = (TextView) this.findViewById(R.id.item_card_shop_name);
        bottomLayout = (LinearLayout) this.findViewById(R.id.item_card_bottom_ly);
        discountTV = (TextView) this.findViewById(R.id.item_card_discount);
        balanceTV = (TextView) this.findViewById(R.id.item_card_balance);
        centerLayout = (LinearLayout) this.findViewById(R.id.item_card_center_ly);
        centerShopNameTV = (TextView) this.findViewById(R.id.item_card_center_shop_name);
        centerShopAddressTV = (TextView) this.findViewById(R.id.item_card_center_shop_address);
        blackMask = this.findViewById(R.id.item_card_black_mask);
        statusTag = (RecCircleTextView) this.findViewById(R.id.item_card_status_tag);
    }

    /**
     * activeStatus 0 only shows the mask and binds no data. 1 shows the mask and binds the data. 2
     * binds the data and shows the mask and status tag only when the card status is 2. Any other
     * value changes nothing.
     */
    public void bindCardItem(ICard cardInfo, int activeStatus) {
        switch (activeStatus) {
            case 0:
                blackMask.setVisibility(View.VISIBLE);
                break;
            case 1: {
                blackMask.setVisibility(View.VISIBLE);
                backgroundView.setImageURI(cardInfo.getImgPath());
                typeNameTV.setText(cardInfo.getName());
                shopNameTV.setText(cardInfo.getEntityName());
                // The card's formatted ratio fills the placeholder in the discount string
                // resource.
                discountTV.setText(String.format(CommonUtils.getString(R.string.shop_card_discount), cardInfo.getFormattedRatio()));
                CurrencyUtils.setSymbol(cardInfo.getEntityId(), balanceTV, String.format(CommonUtils.getString(R.string.shop_card_balance), cardInfo.getBalance()));
                // A chain flag of 0 hides the chain tag; any other value shows it.
                linkageTag.setVisibility(cardInfo.getIsChainFlg() == 0 ? GONE : VISIBLE);
                break;
            }
            case 2: {
                // Card status 2 shows the status tag and the mask together; any other status hides
                // both.
                statusTag.setVisibility(cardInfo.getStatus() == 2 ? VISIBLE : GONE);
                blackMask.setVisibility(cardInfo.getStatus() == 2 ? VISIBLE : GONE);
                backgroundView.setImageURI(cardInfo.getImgPath());
                typeNameTV.setText(cardInfo.getName());
                shopNameTV.setText(cardInfo.getEntityName());
                discountTV.setText(String.format(CommonUtils.getString(R.string.shop_card_discount), cardInfo.getFormattedRatio()));
                CurrencyUtils.setSymbol(cardInfo.getEntityId(), balanceTV, String.format(CommonUtils.getString(R.string.shop_card_balance), cardInfo.getBalance()));
                linkageTag.setVisibility(cardInfo.getIsChainFlg() == 0 ? GONE : VISIBLE);
                break;
            }
        }
    }

    public void bindKindCardItem(CardAndKindCardVo cardInfo) {
        // A null or empty card id counts as inactive.
        boolean isActive = !TextUtils.isEmpty(cardInfo.getCardId());
        // The file path goes through ImageUtils.parseUri first, whereas bindCardItem passes the
        // image path string straight to setImageURI.
        backgroundView.setImageURI(ImageUtils.parseUri(cardInfo.getFilePath()));
        // The delete icon appears only for an active card.
        deleteImage.setVisibility(isActive ? VISIBLE : GONE);
        linkageTag.setVisibility(cardInfo.getIsChainFlg() == 0 ? GONE : VISIBLE);
        typeNameTV.setText(cardInfo.getKindCardName());
        shopNameTV.setText(cardInfo.getEntityName());
        discountTV.setText(String.format(CommonUtils.getString(R.string.shop_card_discount), cardInfo.getFormattedRatio()));
        // An inactive card shows the currency mark followed by "0.00", not its balance value.
        CurrencyUtils.setSymbol(cardInfo.getEntityId(), balanceTV, isActive
                ? String.format(CommonUtils.getString(R.string.shop_card_balance), cardInfo.getBalance())
                : CommonUtils.getString(R.string.currency_unit_mark) + "0.00");
    }
}
