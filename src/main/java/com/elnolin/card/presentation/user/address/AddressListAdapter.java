/*
 * RecyclerView adapter that shows each AddressBean as one row with the full address text, contact
 * name and mobile. It reads straight from the list given to its constructor, so the caller must
 * notify the adapter after changing that list.
 */
package com.elnolin.card.presentation.user.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is used directly; null is treated as an empty list.
     */
    private List<AddressBean> addresses;
    private Context context;

    public AddressListAdapter(Context context, List<AddressBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot set to false, since RecyclerView attaches the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddress((ViewHolder) holder, position);
    }

    public void bindAddress(ViewHolder holder, int position) {
        AddressBean address = addresses.get(position);
        // Town is skipped when null or empty, so "P", "C", no town and "Street 1" give "PCStreet
        // 1". Province, city and address are joined as they are.
        String address_fullPath =
                address.getProvince() + address.getCity() + (TextUtils
                        .isEmpty(address.getTown()) ? "" : address.getTown()) + address
                        .getAddress();
        String address_default;
        if (address.isDefault()) {
            // A default address is wrapped by the address_default format string. The text is
            // parsed as HTML in both cases, so markup in the resource or in the address is
            // rendered.
            address_default = context.getString(R.string.address_default, address_fullPath);
        } else {
            address_default = address_fullPath;
        }
        holder.mTxtNameItemAddress.setText(Html.fromHtml(address_default));
        holder.mNameTxt.setText(address.getLinkman());
        holder.mPhoneTxt.setText(address.getMobile());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name_item_address)
        TextView mTxtNameItemAddress;
        @BindView(R.id.name_txt)
        TextView mNameTxt;
        @BindView(R.id.phone_txt)
        TextView mPhoneTxt;
        @BindView(R.id.img_default_item_address)
        ImageView mImgDefaultItemAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields once per holder, so a recycled row reuses the lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
