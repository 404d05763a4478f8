/*
 * Feeds a list view with exchange records, one row per IntegralExchangeVo, using the coupon row
 * layout. The owner supplies the list with setItems and appends later pages with addItems.
 * getCount, getItem and getView all read that same list, so it must be set before rows are
 * requested. Each row's child views are looked up once into an ExchangeViewHolder stored as the
 * row's tag, and recycled rows reuse that holder instead of searching the view tree again.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.IntegralExchangeVo;

import java.util.List;

/**
 * 兑换记录
 */

public class IntegralExchangeAdapter extends BaseAdapter {
    /**
     * Null until setItems is called; while it is null, getCount reports 0 and getExchange returns
     * null.
     */
    private List<IntegralExchangeVo> items;
    private Context context;

    public IntegralExchangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list reference, so addItems later appends into that same list object.
     */
    public void setItems(List<IntegralExchangeVo> items) {
        this.items = items;
    }

    /**
     * A null argument is ignored. Nothing here notifies the list view, so the caller has to
     * trigger the redraw after appending.
     */
    public void addItems(List<IntegralExchangeVo> items) {
        if (null != items) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    public IntegralExchangeVo getExchange(int position) {
        return null == items ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getExchange(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the slot rather than the record in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == items) {
            return null;
        }
        // On the reuse path, a non-null convertView already carries the holder that the inflate
        // branch set as its tag.
        View convert = convertView;
        ExchangeViewHolder holder;
        if (null == convertView) {
            // Inflated with a null parent, so no parent layout params are applied to the row root
            // at this point.
            convert = LayoutInflater.from(context).inflate(R.layout.item_integral_mall_coupon, null);
            holder = new ExchangeViewHolder();
            holder.bindViews(convert);
            convert.setTag(holder);
        } else {
            holder = (ExchangeViewHolder) convert.getTag();
        }

        IntegralExchangeVo exchangeVo = getExchange(position);
        if (null != exchangeVo) {
            // The shared row layout has a title that record rows hide and an exchange block that
            // they show.
            holder.title.setVisibility(View.GONE);

            // Type 1 picks the coupon icon and type 10 the card icon. Any other type sets no icon,
            // so a recycled row keeps the icon it last showed.
            if (exchangeVo.getType() == 1) {
                holder.icon.setImageResource(R.drawable.integral_mall_coupon_icon);
            } else if (exchangeVo.getType() == 10) {
                holder.icon.setImageResource(R.drawable.integral_mall_card_icon);
            }

            holder.name.setText(exchangeVo.getTitle());
            holder.type.setText(exchangeVo.getSubtitle());
            // Appending an empty string turns the value into text for setText.
            holder.integral.setText(exchangeVo.getNeedIntegral() + "");

            holder.exchangeContent.setVisibility(View.VISIBLE);
            holder.number.setText(exchangeVo.getExchangeNum());
            holder.needIntegral.setText(exchangeVo.getExchangeIntegral());
            holder.time.setText(exchangeVo.getExchangeDate());
        }
        return convert;
    }

    /**
     * Caches a row's child views after one lookup in bindViews; a null view leaves every field
     * null.
     */
    class ExchangeViewHolder {
        private TextView title;
        private ImageView icon;
        private TextView name;
        private TextView type;
        private TextView integral;
        private LinearLayout exchangeContent;
        private TextView number;
        private TextView needIntegral;
        private TextView time;

        public void bindViews(View view) {
            if (null != view) {
                title = (TextView) view.findViewById(R.id.integral_mall_item_title);
                icon = (ImageView) view.findViewById(R.id.integral_mall_item_icon);
                name = (TextView) view.findViewById(R.id.integral_mall_item_name);
                type = (TextView) view.findViewById(R.id.integral_mall_item_type);
                integral = (TextView) view.findViewById(R.id.integral_mall_item_integral);
                exchangeContent = (LinearLayout) view.findViewById(R.id.integral_mall_item_exchange_content);
                number = (TextView) view.findViewById(R.id.integral_mall_item_number);
                needIntegral = (TextView) view.findViewById(R.id.integral_mall_item_need_integral);
                time = (TextView) view.findViewById(R.id.integral_mall_item_time);
            }
        }
    }
}
