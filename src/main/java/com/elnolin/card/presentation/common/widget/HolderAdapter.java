/*
 * Base for list adapters that caches each row's child views in the row's tag and reads them back
 * by position, forwarding every helper call to one shared ViewHolder. A subclass inflates a row
 * and calls findViews with an array of view ids, then calls bindViews on a recycled row before
 * using the setters that take only an int. The int those setters take is a position in that id
 * array, not a resource id.
 */
package com.elnolin.card.presentation.common.widget;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class HolderAdapter extends BaseAdapter {

	/**
	 * One holder per adapter. bindViews repoints it at whichever row is being filled, so the
	 * overloads without a View act on the last bound row, while the overloads with a View read
	 * that view's own tag.
	 */
	protected final ViewHolder holder = new ViewHolder();

	/**
	 * Call once when a row is first inflated; the order of ids fixes the index every later getter
	 * and setter uses.
	 */
	protected View findViews(View rootView, int[] ids) {
		return holder.findViews(rootView, ids);
	}
	
	/**
	 * The row must have gone through findViews earlier, because the cached array is read from its
	 * tag.
	 */
	protected void bindViews(View rootView) {
		holder.bindViews(rootView);
	}

	protected View[] getViews(View x) {
		return holder.getViews(x);
	}

	protected TextView getTextView(int id) {
		return holder.getTextView(id);
	}

	protected TextView getTextView(View x, int id) {
		return holder.getTextView(x, id);
	}

	protected ImageView getImageView(int id) {
		return holder.getImageView(id);
	}

	protected ImageView getImageView(View x, int id) {
		return holder.getImageView(x, id);
	}

	/**
	 * The return type comes from the caller's assignment, so a wrong target type fails with
	 * ClassCastException at the call site.
	 */
	protected <V extends View> V findView(int id) {
		return holder.findView(id);
	}

	protected <V extends View> V findView(View x, int id) {
		return holder.findView(x, id);
	}

	protected TextView setText(int viewId, CharSequence text) {
		return holder.setText(viewId, text);
	}

	protected TextView setText(View x, int viewId, CharSequence text) {
		return holder.setText(x, viewId, text);
	}

	protected TextView setTextRes(int viewId, int textId) {
		return holder.setTextRes(viewId, textId);
	}

	protected TextView setTextRes(View x, int viewId, int textId) {
		return holder.setTextRes(x, viewId, textId);
	}

	protected TextView setNumberText(int viewId, long value) {
		return holder.setNumberText(viewId, value);
	}

	protected TextView setNumberText(View x, int viewId, long value) {
		return holder.setNumberText(x, viewId, value);
	}

	protected <T> T getViewAs(int id, Class<T> type) {
		return holder.getViewAs(id, type);
	}

	protected <T> T getViewAs(View x, int id, Class<T> type) {
		return holder.getViewAs(x, id, type);
	}

	protected View setGone(int id, boolean gone) {
		return holder.setGone(id, gone);
	}

	protected View setGone(View view, int id, boolean gone) {
		return holder.setGone(view, id, gone);
	}

	protected CompoundButton setChecked(int id, boolean checked) {
		return holder.setChecked(id, checked);
	}

	protected CompoundButton setChecked(View view, int id, boolean checked) {
		return holder.setChecked(view, id, checked);
	}

	/**
	 * Unlike the other forwarders these are public, so code outside subclasses can call them.
	 */
	public TextView setTextOrHide(int viewId, CharSequence text) {
		return holder.setTextOrHide(viewId, text);
	}

	public TextView setTextOrHide(View x, int viewId, CharSequence text) {
		return holder.setTextOrHide(x, viewId, text);
	}

	public TextView setRelativeTime(int viewId, long createTime) {
		return holder.setRelativeTime(viewId, createTime);
	}

	public TextView setRelativeTime(View x, int viewId, long createTime) {
		return holder.setRelativeTime(x, viewId, createTime);
	}
}
