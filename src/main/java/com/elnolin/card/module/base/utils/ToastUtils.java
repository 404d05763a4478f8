/*
 * Shows short or long messages through one shared Toast with a custom layout, created on first
 * use. show goes to createAndShow while the shared toast is null and to showExisting after that.
 * Both work on the main thread directly, or post to AppExecutors' main-thread executor when called
 * from another thread. displayToast then writes the text into the layout's TextView and shows it,
 * so repeated calls reuse and update the same toast.
 */
package com.elnolin.card.module.base.utils;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.ModuleR;

/**
 * Toast轻量级提示，不会浪费用户时间
 */
public class ToastUtils {

	private static Toast toast;

	public static void showShort(final String message) {
		show(message, Toast.LENGTH_SHORT);
	}

	public static void showLong(final String message) {
		show(message, Toast.LENGTH_LONG);
	}

	public static void show(final String message) {
		showShort(message);
	}

	public static void showToast(final String message) {
		showShort(message);
	}

	private static void show(final String message, final int duration) {
		if (toast == null) {
			createAndShow(message, duration);
		} else {
			showExisting(message, duration);
		}
	}

	/**
	 * 显示已经存在的Toast
	 *
	 * @param message
	 * @param duration
	 */
	private static void showExisting(final String message, final int duration) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			displayToast(message, duration);
		} else {
			AppExecutors.getInstance().getMainThread().execute(new Runnable() {
				@Override
				public void run() {
					displayToast(message, duration);
				}
			});
		}
	}

	private static void displayToast(String message, int duration) {
		// Returns silently when the toast has no view; that view must contain toast_cusm_tv, or tv
		// is null.
		if (toast.getView() != null) {
			TextView tv = (TextView) toast.getView().findViewById(ModuleR.Id.toast_cusm_tv);
			tv.setText(message);
			toast.setDuration(duration);
			toast.show();
		}
	}

	/**
	 * 创建Toast，并显示
	 *
	 * @param message
	 * @param duration
	 */
	private static void createAndShow(final String message, final int duration) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			createToast();
			displayToast(message, duration);
		} else {
			AppExecutors.getInstance().getMainThread().execute(new Runnable() {
				@Override
				public void run() {
					createToast();
					displayToast(message, duration);
				}
			});
		}
	}

	/**
	 * Synchronized, with a second null check, so when two posted runnables both reach here only
	 * the first builds a Toast.
	 */
	private static synchronized void createToast() {
		if (toast == null) {
			Application app = GlobalEnv.getGlobalApp();
			toast = new Toast(app);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp2px(app, 80));
			// This call replaces the bottom offset set just before it, so the toast ends up
			// centered.
			toast.setGravity(Gravity.CENTER, 0, 0);
			LayoutInflater inflater = LayoutInflater.from(app);
			View view = inflater.inflate(ModuleR.Layout.module_base_layout_toast_cusm, null);
			toast.setView(view);
		}
	}

	private static int dp2px(Context context, float value) {
		if (context == null) return 0;

		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 80 dp at density 2.0 gives 160.5, which the cast
		// turns into 160.
		return (int) (value * scale + 0.5f);
	}

}
