/*
 * Renders the privilege choices carried by a Coupon as radio-button rows, each drawn by its
 * runtime type: a NullPrivilege "none" row, a CardBean card, an ActivityShortVo activity or a
 * CouponShortVo coupon. The item list comes from coupon.processToList() once, at construction.
 * selectedPosition is also fixed there, so a row is checked only when its position equals that
 * value. A tap on a row's container or on its radio button goes to the ActionListener with the
 * position and the item, and the adapter itself never moves the selection. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.ActivityShortVo;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.Coupon;
import com.elnolin.card.data.entity.CouponShortVo;
import com.elnolin.card.data.entity.privilege.PromotionVo;
import com.elnolin.card.data.entity.sponsor.NullPrivilege;
import com.elnolin.card.presentation.common.text.HtmlFormatter;
import com.elnolin.card.presentation.common.widget.ActionListener;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠
 */
public class PrivilegeChooseAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so a null coupon gives zero rows rather than a null list.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Position whose radio button is shown checked; getView compares it with each row's position.
     */
    private int selectedPosition;

    private Context context;

    private String entityId;

    /**
     * The card branch of getView writes this, and the card title built just after reads it, so it
     * carries the discount description from one step to the next.
     */
    private String modeText;

    private ActionListener listener;

    /**
     * Reset to false for every bound row and set only for a NullPrivilege item; it decides whether
     * the title is truncated.
     */
    private boolean noneSelected;

    class ViewHolder {
        private RadioButton radioButton;
        private TextView typeText;
        private TextView titleText;
        private TextView savePriceText;
        private View mainContainer;

        /**
         * Looks up the row's child views once per inflated layout, so recycled rows skip
         * findViewById.
         */
        public void bindViews(View convertView) {
            if (convertView != null) {
                radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
                typeText = (TextView) convertView.findViewById(R.id.type_text);
                titleText = (TextView) convertView.findViewById(R.id.title_tv);
                savePriceText = (TextView) convertView.findViewById(R.id.save_price_tv);
                mainContainer = convertView.findViewById(R.id.main_container);
            }
        }
    }

    public PrivilegeChooseAdapter(int selectedPosition, Coupon coupon, String entityId, ActionListener listener, Context context) {
        this.selectedPosition = selectedPosition;
        this.context = context;
        this.entityId = entityId;
        this.listener = listener;
        if (coupon != null) {
            this.items = coupon.processToList();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder = null;
        // A fresh view is inflated and its holder stored as the tag, while a recycled view reuses
        // the holder from its tag. Every field set below must therefore be set again for each row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_privilege_choose_item, null);
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items != null) {
            final Object item = items.get(position);
            if (item != null) {

                String title = "";
                // Stays -1 for the none row and for any unmatched type, and is passed as is to
                // setPromotionTypeStyle.
                int type = -1;
                noneSelected = false;
                // Each branch sets the visibility of the type badge and the price text explicitly,
                // because a recycled row may still show a previous item's state.
                if (item instanceof NullPrivilege) {
                    //不使用优惠
                    holder.typeText.setVisibility(View.GONE);
                    holder.savePriceText.setVisibility(View.GONE);
                    title = context.getString(R.string.privilege_none);
                    noneSelected = true;
                } else if (item instanceof CardBean) {
                    //会员卡优惠
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.savePriceText.setVisibility(View.VISIBLE);
                    // Cleared because card rows show no saved price, and the reused view may still
                    // hold an activity or coupon amount.
                    holder.savePriceText.setText("");
                    CardBean card = (CardBean) item;
                    type = PromotionVo.PromotionType.CARD.ordinal();
                    //优惠描述
                    int mode = card.getMode();
                    // mode is matched against ModeStatus ordinals, so reordering that enum changes
                    // which text is picked.
                    if (mode == CardBean.ModeStatus.MEMBER_PRICE.ordinal()) {
                        //会员价
                        modeText = context.getString(R.string.card_mode_member);
                    } else if (mode == CardBean.ModeStatus.DISCOUNT_PLAN.ordinal()) {
                        //打折计划
                        modeText = context.getString(R.string.card_mode_discount);
                    } else if (mode == CardBean.ModeStatus.DISCOUNT.ordinal()) {
                        //折扣
                        int ratio = card.getRatio();
                        // Example: ratio 100 picks pay_activity_str_10, and ratio 0 picks
                        // pay_activity_str_11. Ratio 85 fills ratio_with_bracket with
                        // NumberUtils.formatQuotient(85, 10).
                        if (ratio == 100) {
                            modeText = CommonUtils.getString(R.string.pay_activity_str_10);
                        } else if (ratio == 0) {
                            modeText = CommonUtils.getString(R.string.pay_activity_str_11);
                        } else {
                            modeText = String.format(CommonUtils.getString(
                                    R.string.ratio_with_bracket), NumberUtils.formatQuotient(ratio, 10));
                        }
                    }
                    title = CommonUtils.getString(R.string.card_with_colon) + card.getName();
                } else if (item instanceof ActivityShortVo) {
                    //活动优惠
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.savePriceText.setVisibility(View.VISIBLE);
                    ActivityShortVo activity = (ActivityShortVo) item;
                    type = PromotionVo.PromotionType.ACTIVITY.ordinal();
                    title = activity.getName();
                    // The price HTML from buildPriceTitle goes through HtmlFormatter.format and is
                    // then handed, with entityId and the target view, to CurrencyUtils.setSymbol.
                    CurrencyUtils.setSymbol(entityId, holder.savePriceText,
                            HtmlFormatter.format(buildPriceTitle(activity.getValue())));
                } else if (item instanceof CouponShortVo) {
                    //券优惠
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.savePriceText.setVisibility(View.VISIBLE);
                    CouponShortVo coupon = (CouponShortVo) item;
                    type = PromotionVo.PromotionType.COUPON.ordinal();
                    title = coupon.getName();
                    CurrencyUtils.setSymbol(entityId, holder.savePriceText,
                            HtmlFormatter.format(buildPriceTitle(coupon.getValue())));
                }
                // A null name becomes empty, so the trim() calls below never see null.
                if (title == null) {
                    title = "";
                }
                // Card titles are truncated with length 7 and the true flag, then followed by
                // modeText inside a colored font tag and parsed with Html.fromHtml. The none row
                // keeps its full text, and other rows are truncated at 12.
                if (item instanceof CardBean) {
                    holder.titleText.setText(Html.fromHtml(CommonUtils.truncate(title.trim(), 7, true) + "<font color=\"#e02200\">" + modeText
                            + "</font>"));
                } else {
                    if (noneSelected) {
                        holder.titleText.setText(title.trim());
                    } else {
                        holder.titleText.setText(CommonUtils.truncate(title.trim(), 12, true));
                    }
                }

                PrivilegeViewHelper.setPromotionTypeStyle(holder.typeText, type, context);
                // The checked state is set both ways because a recycled radio button keeps its
                // last state.
                if (selectedPosition == position) {
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }
                // Listeners are replaced on each bind, so a recycled view reports the current
                // position and item captured in the final locals.
                holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAction(position, item);
                    }
                });
                holder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAction(position, item);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Builds the HTML for the saved-price line, starting from the privilege_title string. A value
     * of zero or below, such as 0 or -5, shows a fixed ￥ sign and formatQuotient(0, 100). A
     * positive value such as 250 becomes a colored font span holding the [currency_format] marker
     * and formatQuotient(250, 100).
     */
    private String buildPriceTitle(int value) {
        StringBuffer buffer = new StringBuffer(context.getString(R.string.privilege_title));
        if (value <= 0) {
            buffer.append('￥');
            buffer.append(NumberUtils.formatQuotient(0, 100));
        } else {

            buffer.append("<font color=\"#e02200\" >[currency_format]");
            buffer.append(NumberUtils.formatQuotient(value, 100));
            buffer.append("</font>");
        }

        return buffer.toString();
    }

}
