/*
 * List adapter that renders each ProActivityVo as a PromotionView. setData replaces the list the
 * adapter holds and appendData adds to it, and both refresh the list afterwards. A null list
 * counts as zero items.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.presentation.common.widget.PromotionView;

import java.util.ArrayList;
import java.util.List;

public class ProActivityAdapter extends BaseAdapter {

	private Activity activity;
	private List<ProActivityVo> proActivities;

	public ProActivityAdapter(Activity activity, List<ProActivityVo> proActivities) {
		this.activity = activity;
		this.proActivities = proActivities;
	}

	public void setData(List<ProActivityVo> proActivities) {
		// Keeps the caller's list object itself, so later appendData calls add to that same list.
		this.proActivities = proActivities;
		this.notifyDataSetChanged();
	}

	public void appendData(List<ProActivityVo> data) {
		if (proActivities == null) {
			// Creates a list when none has been set, so appending before any setData call works.
			proActivities = new ArrayList<ProActivityVo>();
		}
		proActivities.addAll(data);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return proActivities == null ? 0 : proActivities.size();
	}

	public ProActivityVo getProActivity(int position) {
		return proActivities == null ? null : proActivities.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getProActivity(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is the position itself, so ids change whenever items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (proActivities == null) {
			return null;
		}
		View view;
		// A recycled convertView is cast to PromotionView, which holds because this adapter only
		// creates that type. A null item keeps whatever the reused view last showed.
		if (convertView == null) {
			view = new PromotionView(activity);
		} else {
			view = convertView;
		}
		PromotionView promotionView = (PromotionView) view;
		ProActivityVo vo = getProActivity(position);
		if (vo != null) {
			promotionView.bindPromotion(1, vo, activity);
		}
		return view;
	}
}
