/*
 * Feeds company suggestions to the name field's dropdown, showing each company's name with its
 * address in parentheses. It holds the caller's list rather than a copy, so changes the header
 * makes to that list appear after notifyDataSetChanged. Its filter does no matching of its own,
 * and the dropdown shows whatever the list holds.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;

import java.util.List;

public class CompanyNameAdapter extends BaseAdapter implements Filterable {


    private Context context;
    private List<EnterpriseVo> companies;

    public CompanyNameAdapter(Context context, List<EnterpriseVo> companies) {
        this.context = context;
        this.companies = companies;
    }


    @Override
    public int getCount() {
        int size = 0;
        // A null list counts as empty, so the dropdown shows no rows.
        if (companies != null) {
            size = companies.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompanyNameViewHolder nameViewHolder;
        // A row is inflated once and its holder is stored as the view's tag; recycled rows get
        // that holder back instead of looking up their views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_name, parent, false);
            nameViewHolder = new CompanyNameViewHolder(convertView);
            convertView.setTag(nameViewHolder);
        } else {
            nameViewHolder = (CompanyNameViewHolder) convertView.getTag();
        }
        EnterpriseVo enterpriseVo = companies.get(position);
        // A null entry leaves the recycled row's previous text in place.
        if (enterpriseVo != null) {
            nameViewHolder.nameText.setText(enterpriseVo.getEnterpriseName());
            nameViewHolder.addressText.setText("(" + enterpriseVo.getEnterpriseAddress() + ")");
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Every constraint yields the full current list, since the header's search on each
                // edit already narrows the suggestions; publishResults leaves the adapter as it
                // is.
                FilterResults filterResults = new FilterResults();
                filterResults.values = companies;
                filterResults.count = companies.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
        return filter;
    }

    public static class CompanyNameViewHolder {

        TextView nameText;
        TextView addressText;

        public CompanyNameViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.company_name);
            addressText = (TextView) view.findViewById(R.id.company_address);
        }
    }
}
