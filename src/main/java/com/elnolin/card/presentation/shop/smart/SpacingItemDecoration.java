/*
 * Adds the same pixel gap on all four sides of every item in a RecyclerView. The gap is given
 * directly in pixels or read from a dimension resource.
 */
package com.elnolin.card.presentation.shop.smart;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	private int spacing;

	public SpacingItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	public SpacingItemDecoration(@NonNull Context context, @DimenRes int spacingRes) {
		this(context.getResources().getDimensionPixelSize(spacingRes));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Neighbouring items each add their own gap, so two items end up twice the spacing apart
		// while list edges get it once. A spacing of 10px gives 20px between items.
		outRect.set(spacing, spacing, spacing, spacing);
	}
}
