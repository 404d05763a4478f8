/*
 * Binds the empty-state container of TastePreferenceActivity, looking it up by id under the
 * window's decor view unless another root is given. unbind clears the field and may run only once.
 */
package com.elnolin.card.presentation.user.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class TastePreferenceActivity_ViewBinding implements Unbinder {
	private TastePreferenceActivity target;

	@UiThread
	public TastePreferenceActivity_ViewBinding(TastePreferenceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TastePreferenceActivity_ViewBinding(TastePreferenceActivity target, View source) {
		this.target = target;

		target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.taste_empty_container, "field 'mEmptyContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TastePreferenceActivity target = this.target;
		// A second unbind throws, because the first cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyContainer = null;

	}
}
