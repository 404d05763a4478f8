/*
 * Backs a list of exchange coupons with one extra "none" row at position 0, so row i shows
 * coupons[i-1]. Each row shows a radio button whose state comes from selectedFlags, a list of
 * booleans indexed by row and shared with the caller. Taps on a row change that list in place and
 * then redraw the whole list. getSelectedFlags returns the same list object, so the caller reads
 * the final choice from it.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.CouponShortVo;
import com.elnolin.card.presentation.common.html.HtmlUtils;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

public class ExchangeChooseAdapter extends BaseAdapter {
    private Context context;

    /**
     * Holds one flag per row, including the "none" row, so it needs at least getCount() entries.
     * It is the caller's own list, and it is changed in place.
     */
    private List<Boolean> selectedFlags;
    List<CouponShortVo> coupons;
    /**
     * Passed to CurrencyUtils.setSymbol as its first argument when each price is shown.
     */
    private String label;

    public ExchangeChooseAdapter(Context context, String label, List<Boolean> selectedFlags, List<CouponShortVo> coupons) {
        this.context = context;
        this.selectedFlags = selectedFlags;
        this.coupons = coupons;
        this.label = label;
    }

    @Override
    public int getCount() {
        // A null coupon list gives an empty list view. Otherwise there is one row for each coupon
        // plus one, so 3 coupons give 4 rows.
        if (coupons == null)
            return 0;
        else
            return 1 + coupons.size();
    }

    @Override
    public Object getItem(int i) {
        CouponShortVo coupon = null;
        // Row 0 gets a new CouponShortVo on every call, carrying only the "none" name. Other rows
        // shift down by one into the coupon list.
        if (i == 0) {
            coupon = new CouponShortVo();
            coupon.setName(context.getString(R.string.exchange_none));
        } else if (coupons != null) {
            coupon = coupons.get(i - 1);
        }
        return coupon;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Rows are reused: a new row is inflated and its ViewHolder is stored as the tag, and a
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.exchange_choose_dialog_item, null);
            holder = new ViewHolder();
            holder.bindViews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (coupons != null) {
            CouponShortVo coupon = (CouponShortVo) getItem(position);
            if (position == 0) {
                // Row 0 hides the type and price text. Other rows set them visible again, because
                // a reused view may last have shown row 0.
                holder.typeText.setVisibility(View.GONE);
                holder.savePriceText.setVisibility(View.GONE);
                holder.titleText.setText(String.valueOf(coupon.getName()));
            } else {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.savePriceText.setVisibility(View.VISIBLE);
                holder.titleText.setText(CommonUtils.truncate(coupon.getName(), 12, true));
                // The price string contains HTML markup, so it is parsed with fromHtml before
                // being shown.
                CurrencyUtils.setSymbol(label, holder.savePriceText, HtmlUtils.fromHtml(formatPrice(coupon.getValue())));
            }


            // Flags, and the tap handling, are applied only when a non-empty flag list was given.
            // Otherwise rows show no selection and do not react to taps.
            if (selectedFlags != null && selectedFlags.size() > 0) {
                if (selectedFlags.get(position)) {
                    holder.radioButton.setChecked(true);
                } else {
                    holder.radioButton.setChecked(false);
                }
                final ViewHolder finalHolder = holder;
                holder.mainContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping row 0 selects "none" and clears every other row. Tapping any
                        // other row clears "none" and toggles only that row, so several coupons
                        // can be selected at once. For example, [true,false,false] becomes
                        // [false,false,true] after a tap on row 2, and becomes all false after a
                        // second tap on row 2.
                        if (position == 0) {
                            for (int i = 0; i < selectedFlags.size(); i++) {
                                if (i == 0)
                                    selectedFlags.set(i, true);
                                else
                                    selectedFlags.set(i, false);
                            }

                        } else {
                            selectedFlags.set(0, false);
                            selectedFlags.set(position, !selectedFlags.get(position));
                            finalHolder.radioButton.setChecked(selectedFlags.get(position));
                        }
                        // Redrawing every row brings the radio buttons of the other rows in line
                        // with the changed flags.
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Builds HTML for the privilege title, the currency mark and the price, with the price passed
     * to formatQuotient together with the divisor 100. A price of zero or below is shown as
     * formatQuotient(0, 100) without the colored font tag. For example, -5 is shown as the zero
     * amount in plain text.
     */
    private String formatPrice(int price) {
        StringBuffer text = new StringBuffer(context.getString(R.string.privilege_title));
        String currency = context.getString(R.string.currency_unit_mark);
        if (price <= 0) {
            text.append(currency).append(NumberUtils.formatQuotient(0, 100));
        } else {
            text.append("<font color=\"#e02200\" >").append(currency).append(NumberUtils.formatQuotient(price, 100))
                    .append("</font>");
        }
        return text.toString();
    }

    /**
     * Caches the row's child views so that reused rows skip the findViewById lookups.
     */
    class ViewHolder {
        private TextView typeText;
        private TextView titleText;
        private TextView savePriceText;
        private View mainContainer;
        private RadioButton radioButton;

        public void bindViews(View view) {
            // A null view leaves every field null.
            if (view == null) {
                return;
            }

            radioButton = (RadioButton) view.findViewById(R.id.radio_button);
            typeText = (TextView) view.findViewById(R.id.type_text);
            titleText = (TextView) view.findViewById(R.id.title_tv);
            savePriceText = (TextView) view.findViewById(R.id.save_price_tv);
            mainContainer = view.findViewById(R.id.main_container);
        }
    }


    public List<Boolean> getSelectedFlags() {
        return selectedFlags;
    }


}
