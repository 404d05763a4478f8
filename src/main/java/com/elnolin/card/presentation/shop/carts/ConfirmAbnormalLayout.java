/*
 * Builds the list of order warnings shown on the order-confirmation screen from an
 * AbnormalOrderVo. The three-argument constructor inflates a fixed layout into this view and keeps
 * its inner container. showAbnormalOrder then appends one group per category that has content: too
 * many dish kinds, sold-out or off-shelf dishes, portion reminds, and start-quantity reminds. Each
 * group has its own header image and one inflated row per remind. Numbers inside the tip texts are
 * enlarged to 15dp and bolded with spans. Nothing is cleared before appending, so a second call
 * adds the groups again below the first set.
 */
package com.elnolin.card.presentation.shop.carts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.AbnormalOrderVo;
import com.elnolin.card.data.entity.carts.AbnormalRemindVo;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;

/**
 * 确认下单界面异常菜品提醒列表
 */
public class ConfirmAbnormalLayout extends LinearLayout {

    /**
     * Kept from construction and used for every LayoutInflater call and dp conversion in
     * showAbnormalOrder.
     */
    private Context context;

    /**
     * Inner container from abnormal_confirm_layout; every group is added here, not to this view
     * directly. It stays null only if the layout lacks that id, and then showAbnormalOrder does
     * nothing.
     */
    private LinearLayout mainContainer;

    /**
     * Chains to the three-argument constructor so the layout is inflated whichever constructor is
     * used.
     */
    public ConfirmAbnormalLayout(Context context) {
        this(context, null);
    }

    public ConfirmAbnormalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmAbnormalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Passing this as root attaches the inflated views to this LinearLayout and returns this,
        // so the lookup below searches this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.abnormal_confirm_layout, this);
        mainContainer = (LinearLayout) view.findViewById(R.id.abnormal_main_container);

    }

    /**
     * abnormalOrder must not be null, because getKindCount is called on it without a check. Groups
     * are appended in a fixed order: kind count, then sold out or off shelf, then portion reminds,
     * then start-quantity reminds. Each remind list is skipped when it is null or empty.
     */
    public void showAbnormalOrder(AbnormalOrderVo abnormalOrder) {
        if (null != mainContainer) {
            //菜品种类大于20
            if (abnormalOrder.getKindCount() > 20) {
                // Each group inflates a fresh abnormal_container with no parent; it is attached
                // only at the end, after its rows are filled.
                View container = LayoutInflater.from(context).inflate(R.layout.abnormal_container, null);
                ImageView categoryImg = (ImageView) container.findViewById(R.id.abnormal_img);
                InternationalUtils.setImageView(categoryImg, R.drawable.chef_big_wei);

                LinearLayout listContainer = (LinearLayout) container.findViewById(R.id.abnormal_list_container);
                //菜品总种类
                View abnormalView = LayoutInflater.from(context).inflate(R.layout.abnormal_item, null);
                ImageView allImg = (ImageView) abnormalView.findViewById(R.id.abnormal_img_all);
                TextView titleText = (TextView) abnormalView.findViewById(R.id.abnormal_title);
                TextView tipText = (TextView) abnormalView.findViewById(R.id.abnormal_tip);
                // The summary row shows the generic all-menu icon instead of a food image, and it
                // is the only row in this group.
                allImg.setVisibility(View.VISIBLE);
                allImg.setImageResource(R.drawable.menu_all_icon);
                titleText.setText(R.string.food_total);
                String count = String.valueOf(abnormalOrder.getKindCount());
                // Example: a kind count of 25 gives "25" followed by R.string.zhong; the spans
                // below cover indices 0 to 2, so only the digits are enlarged and bolded.
                SpannableString spannableString = new SpannableString(count + getContext().getString(R.string.zhong));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonUtils.dpToPx(context, 15.0F));
                spannableString.setSpan(sizeSpan, 0, count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tipText.setText(spannableString);

                listContainer.addView(abnormalView);
                mainContainer.addView(container);
            }
            //已沽清或者已下架的菜品
            if (null != abnormalOrder.getSoldOutReminds() && abnormalOrder.getSoldOutReminds().size() > 0) {
                View container = LayoutInflater.from(context).inflate(R.layout.abnormal_container, null);
                ImageView categoryImg = (ImageView) container.findViewById(R.id.abnormal_img);
                InternationalUtils.setImageView(categoryImg, R.drawable.chef_sell_out);

                LinearLayout listContainer = (LinearLayout) container.findViewById(R.id.abnormal_list_container);
                for (AbnormalRemindVo remindVo : abnormalOrder.getSoldOutReminds()) {
                    View abnormalView = LayoutInflater.from(context).inflate(R.layout.abnormal_item, null);
                    SimpleDraweeView foodImg = (SimpleDraweeView) abnormalView.findViewById(R.id.abnormal_img);
                    TextView titleText = (TextView) abnormalView.findViewById(R.id.abnormal_title);
                    TextView contentText = (TextView) abnormalView.findViewById(R.id.abnormal_content);
                    TextView tipText = (TextView) abnormalView.findViewById(R.id.abnormal_tip);
                    foodImg.setVisibility(View.VISIBLE);
                    // For a remind with kindType 5 and an add-food name, the title shows the
                    // add-food name and the second line shows the remind's own name. Otherwise the
                    // second line is hidden and the name goes in the title.
                    if (5 == remindVo.getKindType() && null != remindVo.getAddFoodName()) {
                        contentText.setVisibility(View.VISIBLE);
                        titleText.setText(remindVo.getAddFoodName());
                        contentText.setText(remindVo.getName());
                    } else {
                        contentText.setVisibility(View.GONE);
                        titleText.setText(remindVo.getName());
                    }
                    // Without an image path, the image view keeps whatever the row layout sets by
                    // default.
                    if (null != remindVo.getImagePath()) {
                        foodImg.setImageURI(ImageUtils.parseUri(remindVo.getImagePath()));
                    }
                    //菜品已沽清或者下架
                    if (remindVo.isSoldOut()) {
                        tipText.setText(getResources().getString(R.string.sold_out));
                    } else if (remindVo.isOffShelf()) {
                        tipText.setText(R.string.remove_off_shelves);
                    }
                    listContainer.addView(abnormalView);
                }
                mainContainer.addView(container);
            }
            //购物车中菜品超过份数
            if (null != abnormalOrder.getOrderPortionReminds() && abnormalOrder.getOrderPortionReminds().size() > 0) {
                View container = LayoutInflater.from(context).inflate(R.layout.abnormal_container, null);
                ImageView categoryImg = (ImageView) container.findViewById(R.id.abnormal_img);
                InternationalUtils.setImageView(categoryImg, R.drawable.chef_order_doble);

                LinearLayout listContainer = (LinearLayout) container.findViewById(R.id.abnormal_list_container);
                for (AbnormalRemindVo remindVo : abnormalOrder.getOrderPortionReminds()) {
                    View abnormalView = LayoutInflater.from(context).inflate(R.layout.abnormal_item, null);
                    SimpleDraweeView foodImg = (SimpleDraweeView) abnormalView.findViewById(R.id.abnormal_img);
                    TextView titleText = (TextView) abnormalView.findViewById(R.id.abnormal_title);
                    TextView tipText = (TextView) abnormalView.findViewById(R.id.abnormal_tip);
                    titleText.setText(remindVo.getName());
                    foodImg.setVisibility(View.VISIBLE);
                    if (null != remindVo.getImagePath()) {
                        foodImg.setImageURI(ImageUtils.parseUri(remindVo.getImagePath()));
                    }
                    // The span starts at the first place the number's digits appear in the
                    // formatted text. Example: num 3 formats R.string.confirm_abnormal_str_01 with
                    // "3", and the first "3" found becomes bold and 15dp.
                    String num = String.valueOf(remindVo.getNum());
                    String result = getContext().getString(R.string.confirm_abnormal_str_01, num);
                    SpannableString spannableString = new SpannableString(result);
                    int index = result.indexOf(num);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonUtils.dpToPx(context, 15.0F));
                    spannableString.setSpan(sizeSpan, index, index + num.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, index, index + num.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tipText.setText(spannableString);

                    listContainer.addView(abnormalView);
                }
                mainContainer.addView(container);
            }
            //已点菜品超出起售份数
            if (null != abnormalOrder.getOrderMoreReminds() && abnormalOrder.getOrderMoreReminds().size() > 0) {
                View container = LayoutInflater.from(context).inflate(R.layout.abnormal_container, null);
                ImageView categoryImg = (ImageView) container.findViewById(R.id.abnormal_img);
                InternationalUtils.setImageView(categoryImg, R.drawable.chef_too_much);

                LinearLayout listContainer = (LinearLayout) container.findViewById(R.id.abnormal_list_container);
                for (AbnormalRemindVo remindVo : abnormalOrder.getOrderMoreReminds()) {
                    View abnormalView = LayoutInflater.from(context).inflate(R.layout.abnormal_item, null);
                    // This group puts the food image in abnormal_img_kind, not abnormal_img as the
                    // two groups above do.
                    SimpleDraweeView foodImg = (SimpleDraweeView) abnormalView.findViewById(R.id.abnormal_img_kind);
                    TextView titleText = (TextView) abnormalView.findViewById(R.id.abnormal_title);
                    TextView tipText = (TextView) abnormalView.findViewById(R.id.abnormal_tip);
                    TextView tipAdviseText = (TextView) abnormalView.findViewById(R.id.abnormal_tip_advise);
                    // The advise line is made visible only in this group; it carries the start
                    // quantity below.
                    tipAdviseText.setVisibility(View.VISIBLE);
                    titleText.setText(remindVo.getName());
                    foodImg.setVisibility(View.VISIBLE);
                    if (null != remindVo.getImagePath()) {
                        foodImg.setImageURI(ImageUtils.parseUri(remindVo.getImagePath()));
                    }
                    // The absolute value is shown, so a num of -2 appears as "2". The same string
                    // resource as the portion group is used.
                    String carNum = String.valueOf(Math.abs(remindVo.getNum()));
                    String result = getContext().getString(R.string.confirm_abnormal_str_01, carNum);
                    int index = result.indexOf(carNum);
                    // The text is formatted a second time rather than reusing result. Both calls
                    // give the same text, so index still matches.
                    SpannableString spannableString = new SpannableString(getContext().getString(R.string.confirm_abnormal_str_01, carNum));
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonUtils.dpToPx(context, 15.0F));
                    spannableString.setSpan(sizeSpan, index, index + carNum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, index, index + carNum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tipText.setText(spannableString);

                    // The start quantity is formatted with R.string.confirm_abnormal_str_02. Its
                    // digits are located and styled the same way, with an absolute value taken
                    // here too.
                    String remindNum = String.valueOf(Math.abs(remindVo.getStartNum()));
                    String stringRes = getContext().getString(R.string.confirm_abnormal_str_02, remindNum);
                    int indexRes = stringRes.indexOf(remindNum);
                    SpannableString spannableStringRes = new SpannableString(stringRes);
                    AbsoluteSizeSpan sizeSpanRes = new AbsoluteSizeSpan(CommonUtils.dpToPx(context, 15.0F));
                    spannableStringRes.setSpan(sizeSpanRes, indexRes, indexRes + remindNum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    StyleSpan styleSpanRes = new StyleSpan(Typeface.BOLD);
                    spannableStringRes.setSpan(styleSpanRes, indexRes, indexRes + remindNum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tipAdviseText.setText(spannableStringRes);

                    listContainer.addView(abnormalView);
                }
                // The group is attached only after all its rows have been added.
                mainContainer.addView(container);
            }
        }
    }
}
