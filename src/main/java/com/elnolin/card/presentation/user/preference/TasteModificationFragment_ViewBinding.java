/*
 * Connects TasteModificationFragment to its layout. It looks up the list, the button and the
 * button layout by id, fails if any is absent or of the wrong type, and routes clicks on the
 * button and on the layout to submit through debouncing listeners. unbind clears those fields and
 * listeners, and may run only once.
 */
package com.elnolin.card.presentation.user.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TasteModificationFragment_ViewBinding implements Unbinder {
	private TasteModificationFragment target;

	/**
	 * Kept so unbind can detach the click listeners from the same views it set them on.
	 */
	private View saveAndBackView;
	private View btnLayView;

	@UiThread
	public TasteModificationFragment_ViewBinding(final TasteModificationFragment target, View source) {
		this.target = target;


		View view;
		target.mPreferListView = Utils.findRequiredViewAsType(source, R.id.taste_prefer_list, "field 'mPreferListView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.taste_prefer_save_and_back, "field 'mSaveAndBack' and method 'submit'");
		target.mSaveAndBack = Utils.castView(view, R.id.taste_prefer_save_and_back, "field 'mSaveAndBack'", Button.class);
		saveAndBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.submit(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.taste_prefer_btn_lay, "field 'mTastePreferBtnLay' and method 'submit'");
		target.mTastePreferBtnLay = Utils.castView(view, R.id.taste_prefer_btn_lay, "field 'mTastePreferBtnLay'", FrameLayout.class);
		btnLayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.submit(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		TasteModificationFragment target = this.target;
		// A second unbind throws, because the first set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPreferListView = null;
		target.mSaveAndBack = null;
		target.mTastePreferBtnLay = null;

		saveAndBackView.setOnClickListener(null);
		saveAndBackView = null;
		btnLayView.setOnClickListener(null);
		btnLayView = null;
	}
}
