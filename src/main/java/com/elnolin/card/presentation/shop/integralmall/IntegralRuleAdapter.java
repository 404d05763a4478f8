/*
 * Lists integral-earning rules, one row per rule, each showing a card name and rule text built
 * from HTML. setRules replaces the list and calls notifyDataSetChanged so the list redraws; a null
 * list counts as zero rows.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.CardIntegralRuleVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class IntegralRuleAdapter extends BaseAdapter {

	private Context context;

	private List<CardIntegralRuleVo> rules;

	public IntegralRuleAdapter(Context context) {
		this.context = context;
	}

	public void setRules(List<CardIntegralRuleVo> rules) {
		this.rules = rules;
		notifyDataSetChanged();
	}

	@Override public int getCount() {
		return rules == null ? 0 : rules.size();
	}

	@Override public Object getItem(final int i) {
		return getRule(i);
	}

	public CardIntegralRuleVo getRule(int i) {
		// Only the list itself is null-checked; an out-of-range index still throws from List.get.
		return rules == null ? null : rules.get(i);
	}

	@Override public long getItemId(final int i) {
		return i;
	}

	@Override public View getView(final int i, View convertView, final ViewGroup parent) {
		RuleViewHolder holder;

		if (rules == null) {
			return null;
		} else if (convertView == null) {
			// New rows inflate the layout and store their holder as the tag; recycled rows reuse
			// that holder.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_get_integral, null);
			holder = new RuleViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RuleViewHolder) convertView.getTag();
		}
		CardIntegralRuleVo rule = getRule(i);
		if (rule != null) {
			// The card name goes through CommonUtils.truncate with a limit of 8 and false before
			// display.
			holder.cardNameView.setText(CommonUtils.truncate(rule.getKindCardName(), 8, false));
			// Html.fromHtml turns the rule's HTML string into styled text for the TextView.
			holder.ruleView.setText(Html.fromHtml(rule.getExchangeRuleHtmlStr()));
		}

		return convertView;
	}

	class RuleViewHolder {

		TextView cardNameView;

		TextView ruleView;

		public void bindViews(View view) {
			if (null == view) {
				return;
			}
			cardNameView = (TextView) view.findViewById(R.id.get_integral_item_card_name);
			ruleView = (TextView) view.findViewById(R.id.get_integral_item_rule);
		}
	}
}
