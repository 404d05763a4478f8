/*
 * Caches a row's child views in an array stored as the root view's tag, so lookups by index
 * replace repeated findViewById calls. findViews builds and tags the array for a fresh row.
 * bindViews reads it back from a recycled row into rootView and views, which the int-only
 * overloads use, while the overloads taking a View read that view's tag directly. Each setter
 * fetches by index, casts, applies text, a number, a checked state or visibility, and returns the
 * view for further changes.
 */
package com.elnolin.card.presentation.common.widget;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

public class ViewHolder {

	/**
	 * Formats in the default locale's integer style, so in an English locale 1234567 shows as
	 * 1,234,567.
	 */
	public static final NumberFormat integerFormat = NumberFormat.getIntegerInstance();

	public View rootView;
	public View[] views;

	/**
	 * Slot i of the array holds the view for ids[i]. An id missing under rootView leaves null in
	 * that slot, and a setter reaching it throws NullPointerException.
	 */
	public View findViews(View rootView, int[] ids) {
		View[] views = new View[ids.length];
		int i = 0;
		for (int id : ids) {
			View x = rootView.findViewById(id);
			views[i++] = x;
		}
		// The tag must be set before getViews or bindViews can read the array back; it replaces
		// any other tag on the root.
		rootView.setTag(views);
		this.rootView = rootView;
		this.views = views;
		return rootView;
	}

	/**
	 * If rootView never went through findViews, a null tag leaves views null and a tag of another
	 * type throws ClassCastException.
	 */
	public void bindViews(View rootView) {
		this.rootView = rootView;
		views = getViews(rootView);
	}

	public View[] getViews(View x) {
		return (View[]) x.getTag();
	}

	public TextView getTextView(int id) {
		return (TextView) this.views[id];
	}

	public TextView getTextView(View x, int id) {
		return (TextView) getViews(x)[id];
	}

	public ImageView getImageView(int id) {
		return (ImageView) this.views[id];
	}

	public ImageView getImageView(View x, int id) {
		return (ImageView) getViews(x)[id];
	}

	/**
	 * The cast to V is unchecked, so a mismatch throws at the caller's assignment rather than
	 * here.
	 */
	@SuppressWarnings("unchecked")
	public <V extends View> V findView(int id) {
		return (V) this.views[id];
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V findView(View x, int id) {
		return (V) getViews(x)[id];
	}

	public TextView setText(int viewId, CharSequence text) {
		TextView textView = getTextView(viewId);
		textView.setText(text);
		return textView;
	}

	public TextView setText(View x, int viewId, CharSequence text) {
		TextView textView = getTextView(x, viewId);
		textView.setText(text);
		return textView;
	}

	public TextView setTextRes(int viewId, int textId) {
		TextView textView = getTextView(viewId);
		textView.setText(textId);
		return textView;
	}

	public TextView setTextRes(View x, int viewId, int textId) {
		TextView textView = getTextView(x, viewId);
		textView.setText(textId);
		return textView;
	}

	public TextView setNumberText(int viewId, long value) {
		TextView textView = getTextView(viewId);
		textView.setText(integerFormat.format(value));
		return textView;
	}

	public TextView setNumberText(View x, int viewId, long value) {
		TextView textView = getTextView(x, viewId);
		textView.setText(integerFormat.format(value));
		return textView;
	}

	/**
	 * type is never read; it only fixes T for the compiler.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getViewAs(int id, Class<T> type) {
		return (T) this.views[id];
	}

	@SuppressWarnings("unchecked")
	public <T> T getViewAs(View x, int id, Class<T> type) {
		return (T) getViews(x)[id];
	}

	/**
	 * A null slot passes through, because ViewUtils.setGone ignores null.
	 */
	public View setGone(int id, boolean gone) {
		return ViewUtils.setGone(findView(id), gone);
	}

	public View setGone(View view, int id, boolean gone) {
		return ViewUtils.setGone(findView(view, id), gone);
	}

	public CompoundButton setChecked(int id, boolean checked) {
		CompoundButton button = findView(id);
		button.setChecked(checked);
		return button;
	}

	public CompoundButton setChecked(View view, int id, boolean checked) {
		CompoundButton findView = findView(view, id);
		findView.setChecked(checked);
		return findView;
	}

	/**
	 * Hides the view when text is null or zero-length and shows it otherwise; for example "abc" is
	 * set and shown.
	 */
	public TextView setTextOrHide(int viewId, CharSequence text) {
		TextView tvIntro = getTextView(viewId);
		tvIntro.setText(text);
		ViewUtils.setGone(tvIntro, TextUtils.isEmpty(text));
		return tvIntro;
	}

	public TextView setTextOrHide(View x, int viewId, CharSequence text) {
		TextView tvIntro = getTextView(x, viewId);
		tvIntro.setText(text);
		ViewUtils.setGone(tvIntro, TextUtils.isEmpty(text));
		return tvIntro;
	}

	/**
	 * Measured from the current time, so a time one hour earlier becomes a phrase such as "1 hour
	 * ago" in English.
	 */
	private CharSequence formatRelativeTime(long createTime) {
		return DateUtils.getRelativeTimeSpanString(createTime);
	}

	public TextView setRelativeTime(int viewId, long createTime) {
		return setText(viewId, formatRelativeTime(createTime));
	}

	public TextView setRelativeTime(View x, int viewId, long createTime) {
		return setText(x, viewId, formatRelativeTime(createTime));
	}
}
