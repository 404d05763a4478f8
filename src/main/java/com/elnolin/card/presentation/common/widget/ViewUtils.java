/*
 * Static view helpers: visibility toggles that skip redundant setVisibility calls, touch-area
 * enlargement through the parent's TouchDelegate, dp-to-pixel conversion, and layout params that
 * place a view over a screen rectangle measured below the status bar.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;

import zxing.util.CameraErrorHelper;

@SuppressWarnings("deprecation")
public class ViewUtils {

	/**
	 * A null view is returned unchanged. Visibility is written only when it differs, so repeated
	 * calls request no extra layout.
	 */
	@SuppressWarnings("unchecked")
	public static <V extends View> V setGone(V view, boolean gone) {
		if (view != null) {
			if (gone) {
				if (View.GONE != view.getVisibility()) {
					view.setVisibility(gone ? View.GONE : View.VISIBLE);
				}
			} else {
				if (view.getVisibility() != View.VISIBLE) {
					view.setVisibility(View.VISIBLE);
				}
			}
		}
		return view;
	}

	@SuppressWarnings("unchecked")
	public static <V extends View> V setInvisible(V view, boolean invisible) {
		if (view != null) {
			if (invisible) {
				if (View.INVISIBLE != view.getVisibility()) {
					view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
				}
			} else {
				if (view.getVisibility() != View.VISIBLE) {
					view.setVisibility(View.VISIBLE);
				}
			}
		}
		return view;
	}

	public static void expandTouchArea(int square, final View view) {
		expandTouchArea(square, square, square, square, view);
	}
	
	/**
	 * Sizes are in dp. The work is posted to the parent so it runs after layout, when getHitRect
	 * gives real bounds. Nothing happens without a parent or a context. A parent holds one
	 * TouchDelegate, so a later call for a sibling replaces this one.
	 */
	public static void expandTouchArea(final int top, final int left, final int bottom, final int right, final View view) {
		final View parent = (View) view.getParent();
		if (parent == null) {
			return;
		}
		if (view.getContext() == null) {
			return;
		}
		parent.post(new Runnable() {
			@Override
			public void run() {
				float densityDpi = view.getContext().getResources().getDisplayMetrics().densityDpi;
				Rect bounds = new Rect();
				view.getHitRect(bounds);
				bounds.top -= toPixels(top, densityDpi);
				bounds.left -= toPixels(left, densityDpi);
				bounds.bottom += toPixels(bottom, densityDpi);
				bounds.right += toPixels(right, densityDpi);
				parent.setTouchDelegate(new TouchDelegate(bounds, view));
			}
		});
	}

	public static int toPixels(int dp, DisplayMetrics metrics) {
		return toPixels(dp, metrics.densityDpi);
	}

	/**
	 * Scales by densityDpi / 160 and truncates toward zero; for example 10 dp at 480 dpi gives 10
	 * * 480 / 160 = 30 px.
	 */
	public static int toPixels(int dp, float densityDpi) {
		return (int) (dp * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	private ViewUtils() {
	}
	
	/**
	 * rect holds left, top, right and bottom in screen pixels at indices 0 to 3. scanViewParams is
	 * changed in place and returned. A null rect returns null, and any exception, such as a
	 * context that is not an Activity, is logged and returns null. Example: {0, 300, 1080, 900}
	 * with a 72 px status bar and 15 px padding gives a top margin of 300 - 72 + 15 = 243 and a
	 * height of 900 - 300 - 15 = 585.
	 */
	public static RelativeLayout.LayoutParams applyStatusBarMargins(Context context, int[] rect, RelativeLayout.LayoutParams scanViewParams) {
		RelativeLayout.LayoutParams resultParams = null;
		if (rect == null) {
			return null;
		}
		try {
			final int statusBarPadding = CameraErrorHelper.dip2px(context, 5.0F);
			final Rect visibleRect = new Rect();
			((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
			// The top of the visible frame is taken as the status bar height.
			final int statusBarHeight = visibleRect.top;
			int topMargin = rect[1] - statusBarHeight + statusBarPadding;
			scanViewParams.height = rect[3] - rect[1] - statusBarPadding;
			scanViewParams.setMargins(rect[0], topMargin, CameraErrorHelper.getScreenWidth(context) - rect[2], 0);
			resultParams = scanViewParams;
		} catch (Exception e) {
			Logger.e(Log.getStackTraceString(e));
		}
		return resultParams;
	}
}
