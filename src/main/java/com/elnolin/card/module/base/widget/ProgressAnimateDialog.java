/*
 * Full-screen progress dialog fragment that shows a text message, set up from arguments written by
 * newInstance. onCreate reads the arguments and sets the style, and onCreateView inflates the
 * layout and binds progressText through ButterKnife. onStart then makes the window fill the screen
 * with a transparent status bar and applies cancelable. A handler counts down once per second and
 * dismisses the dialog when the count drops below zero; onDestroy removes its pending messages.
 */
package com.elnolin.card.module.base.widget;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnolin.card.R;
import com.elnolin.card.module.base.ModuleR;

public class ProgressAnimateDialog extends DialogFragment {

	private static final int MSG_COUNTDOWN = 2;

	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_NONE = -1;

	private CountdownHandler handler;
	private String message;
	/**
	 * Stays true when no arguments are set; when arguments exist, a missing key reads as false.
	 */
	private boolean cancelable = true;
	private int countdownSeconds;
	@BindView(R.id.progress_text)
	TextView progressText;
	private Unbinder unbinder;
	private int type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ModuleR.Layout.module_base_dialog_progress_animate, container, false);
		unbinder = ButterKnife.bind(this, view);
		bindViews(view, savedInstanceState);
		return view;
	}

	protected void readArguments() {
		// setStyle has to run here, before the dialog is built, for the style to take effect.
		setStyle(DialogFragment.STYLE_NO_TITLE, ModuleR.Style.LoadingProgressDialogFragment);
		Bundle arguments = getArguments();
		if (arguments != null) {
			cancelable = arguments.getBoolean("cancelable");
			message = arguments.getString("message");
			type = arguments.getInt("type");
		}
		// The no-argument Handler binds to the looper of the calling thread, which here is the
		// thread running onCreate.
		handler = new CountdownHandler();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			makeStatusBarTransparent();
			// The layout is set in onStart because the dialog's window exists only once the dialog
			// has been created.
			getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			setCancelable(cancelable);
		}
	}

	/**
	 * 透明状态栏
	 */
	private void makeStatusBarTransparent() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getDialog().getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	protected void bindViews(View rootView, Bundle savedInstanceState) {
		// message is null when no arguments were given, and setText then shows empty text.
		progressText.setText(message);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			// Clears the binding so progressText no longer points at the destroyed view.
			unbinder.unbind();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	private class CountdownHandler extends Handler {

		public CountdownHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_COUNTDOWN) {
				// Each message lowers the count and schedules the next one a second later:
				// starting at 2, three messages give 1, 0 and -1, and the third one dismisses.
				countdownSeconds--;
				if (countdownSeconds < 0) {
					// Allows state loss so that dismissing does not fail after the host has saved
					// its state.
					dismissAllowingStateLoss();
				} else {
					handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);

				}
			}
		}
	}


	public void showAllowingStateLoss(FragmentManager manager, String tag) {
		if (manager != null) {
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			// Unlike show, this commits even after state is saved; a null manager does nothing.
			ft.commitAllowingStateLoss();
		}
	}

	public static ProgressAnimateDialog newInstance(int type, String message, boolean cancelable) {
		ProgressAnimateDialog instance = new ProgressAnimateDialog();
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putBoolean("cancelable", cancelable);
		args.putInt("type", type);
		instance.setArguments(args);
		return instance;
	}

	public static ProgressAnimateDialog newInstance(int type) {
		return newInstance(type, "", true);
	}
}
