/*
 * Renders each invoice as an item_my_invoice row showing the shop logo, shop name, date, formatted
 * price and payer name. Tapping a row routes to InvoiceDetailActivity with the invoice's entityId
 * and orderId. The adapter keeps the list reference it is given, and setInvoices only swaps that
 * reference, so callers must notify the adapter themselves. Each row's child views are looked up
 * once, in the holder's constructor.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * The raw Adapter type makes onBindViewHolder cast to InvoiceViewHolder. The cast holds because
 * onCreateViewHolder only ever returns holders made by newViewHolder.
 */
public class InvoiceListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<InvoiceDetailVo> invoices;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInvoice((InvoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public InvoiceListAdapter(Activity activity, List<InvoiceDetailVo> invoices) {
        this.activity = activity;
        this.invoices = invoices;
    }

    public void setInvoices(List<InvoiceDetailVo> invoices) {
        this.invoices = invoices;
    }

    public InvoiceViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it twice.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_invoice, parent, false);
        return new InvoiceViewHolder(convertView);
    }

    public void bindInvoice(final InvoiceViewHolder holder, int position) {
        // A null list binds nothing, and getItemCount reports 0 in that case.
        if (invoices != null) {
            final InvoiceDetailVo mInvoiceDetailVo = invoices.get(position);
            if (mInvoiceDetailVo != null) {
                holder.shopLogo.setImageURI(mInvoiceDetailVo.getShopLogo());
                holder.shopName.setText(mInvoiceDetailVo.getShopName());
                holder.dinnerTime.setText(mInvoiceDetailVo.getDate());

                String currencyUnit = activity.getString(R.string.currency_unit_mark);
                // The price is divided by 100.0 before formatting: for example, 1250 becomes 12.5,
                // which is formatted and then prefixed with the currency mark.
                String countDesc = currencyUnit + NumberUtils.format2(Double.valueOf(mInvoiceDetailVo.getPrice() / 100.0));
                CurrencyUtils.setSymbol(mInvoiceDetailVo.getEntityId(), holder.countText, countDesc);

                holder.company.setText(mInvoiceDetailVo.getPayerName());

                // The listener is replaced on every bind, so a recycled row always opens the
                // invoice it currently shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CardRouter.build("InvoiceDetailActivity")
                                .putExtra("entityId", mInvoiceDetailVo.getEntityId())
                                .putExtra("orderId", mInvoiceDetailVo.getOrderId())
                                .start(activity);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return invoices == null ? 0 : invoices.size();
    }

    /**
     * Holds the views of one row so that binding does not repeat the findViewById lookups.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView shopName;
        SimpleDraweeView shopLogo;
        TextView dinnerTime;
        TextView countText;
        TextView company;

        public InvoiceViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.item_invoice_container);
            shopLogo = (SimpleDraweeView) view.findViewById(R.id.item_invoice_shop_logo);
            shopName = (TextView) view.findViewById(R.id.item_invoice_shop_name);
            dinnerTime = (TextView) view.findViewById(R.id.item_invoice_list_dinner_time);
            countText = (TextView) view.findViewById(R.id.item_invoice_list_count);
            company = (TextView) view.findViewById(R.id.item_invoice_company);
        }
    }
}
