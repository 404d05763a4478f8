/*
 * Shows a payment QR code built from a pay URL and lets the user save it or open a payment app.
 * initData reads the arguments from newInstance and creates qrCodeHandler. initViews then starts a
 * background thread that renders the QR bitmap and posts it to that handler, which stores it in
 * qrCodeBitmap and shows it in the image view. Tapping the code saves it with a result toast,
 * while the open button saves it silently if it is not yet saved and then tries the supported
 * apps. qrCodeSaved prevents repeat saves, and onDestroy recycles the bitmap.
 */
package com.elnolin.card.presentation.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.utils.BarcodeUtils;
import com.elnolin.card.utils.DateUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 外卖支付链接界面
 */
@LayoutId(layoutId = R.layout.fragment_take_pay)
public class PayTakeFragment extends BaseFragment {

	private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
	private static final String ALIPAY_LAUNCHER_ACTIVITY = "com.alipay.mobile.quinox.LauncherActivity";

	private static final String WECHAT_PACKAGE = "com.tencent.mm";
	private static final String WECHAT_LAUNCHER_ACTIVITY = "com.tencent.mm.ui.LauncherUI";

	/**
	 * Width and height in pixels of the rendered QR bitmap, so the code is square.
	 */
	private static final int QR_CODE_SIZE = 500;
	private static final String QR_CODE_DIR = "qrcode";

	/**
	 * The only message what value the handler acts on; it ignores any other message.
	 */
	private static final int MSG_QR_CODE_READY = 1;

	@BindView(R.id.takeout_pay_qrcode)
	ImageView mQrCodeIV;
	@BindView(R.id.takeout_pay_step_2_open)
	TextView mOpenTV;

	private String payUrl;
	/**
	 * Null until the handler receives the rendered code; saveQrCode and the open button treat null
	 * as not ready yet.
	 */
	private Bitmap qrCodeBitmap;
	private QrCodeHandler qrCodeHandler;
	private List<Integer> supportPayTypes;
	/**
	 * 二维码是否保存
	 */
	private boolean qrCodeSaved;


	@Override
	protected void initViews(View view, Bundle savedInstanceState) {

		// Encoding runs off the main thread, and the result returns through qrCodeHandler, which
		// is bound to the thread that ran initData, so the view is updated there.
		new Thread(new Runnable() {
			@Override
			public void run() {
				generateQrCode();
			}
		}).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rechecked on every resume, so the label follows apps installed or removed while the
		// screen was away.
		updatePayButtonText();
	}

	private void generateQrCode() {
		try {
			// An empty or null URL sends no message, leaving the image blank and qrCodeBitmap
			// null; any encoding exception is only logged.
			if (!TextUtils.isEmpty(payUrl)) {
				// 二维码
				Bitmap bitmap =
						BarcodeUtils.createQrBitmap(payUrl, QR_CODE_SIZE, QR_CODE_SIZE);
				Message msg = new Message();
				msg.obj = bitmap;
				msg.what = MSG_QR_CODE_READY;
				qrCodeHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Logger.e(Log.getStackTraceString(e));
		}
	}

	/**
	 * Each branch requires both a supported type and an installed app, with ALIPAY first. Example:
	 * types holding only WECHAT_APY, with both apps installed, give open_wechat.
	 */
	private void updatePayButtonText() {
		// 显示"打开支付宝"或是"打开微信"或是"打开微信，支付宝"
		if (hasPayType(PayTypeResult.SupportPayType.ALIPAY.getValue())
				&& DeviceUtil.isPackageInstalled(getActivity(), ALIPAY_PACKAGE)) {
			mOpenTV.setText(R.string.open_alipay);
		} else if (hasPayType(PayTypeResult.SupportPayType.WECHAT_APY.getValue())
				&& DeviceUtil.isPackageInstalled(getActivity(), WECHAT_PACKAGE)) {
			mOpenTV.setText(R.string.open_wechat);
		} else {
			mOpenTV.setText(R.string.open_wx_or_alipay_btn);
		}
	}

	@OnClick(R.id.takeout_pay_qrcode)
	public void onPayQrCodeClick() {
		if (qrCodeSaved) {
			showToast(getString(R.string.qr_code_saved));
		} else {
			saveQrCode(getActivity(), qrCodeBitmap, true);
		}
	}

	@OnClick(R.id.takeout_pay_step_2_open)
	public void onOpenAliOrWXClick() {

		boolean alipaySucceed = false;
		boolean wxSucceed = false;

		// Saves silently before leaving for another app. A null bitmap skips the save instead of
		// showing the wait toast.
		if (!qrCodeSaved && qrCodeBitmap != null) {
			saveQrCode(getActivity(), qrCodeBitmap, false);
		}

		// Apps are tried in the order ALIPAY, then WECHAT_APY, and the first one launched ends the
		// method.
		if (hasPayType(PayTypeResult.SupportPayType.ALIPAY.getValue())) {
			alipaySucceed = launchAlipay();
			if (alipaySucceed) {
				return;
			}
		}

		if (hasPayType(PayTypeResult.SupportPayType.WECHAT_APY.getValue())) {
			wxSucceed = launchWeChat();
			if (wxSucceed) {
				return;
			}
		}

		// 提示
		if (!DeviceUtil.isPackageInstalled(getActivity(), ALIPAY_PACKAGE)
				&& !DeviceUtil.isPackageInstalled(getActivity(), WECHAT_PACKAGE)) {
			// Reached only when nothing launched. Example: types hold only WeChat, WeChat is
			// absent and Alipay is installed. The first two tests fail because Alipay is present,
			// and the third shows no_install_wechat. If both apps are installed but neither type
			// is supported, no toast appears.
			ToastUtils.show(getString(R.string.no_install_wx_zfb));
		} else if (!alipaySucceed && !DeviceUtil.isPackageInstalled(getActivity(), ALIPAY_PACKAGE)) {
			ToastUtils.show(getString(R.string.no_install_alipay));
		} else if (!wxSucceed && !DeviceUtil.isPackageInstalled(getActivity(), WECHAT_PACKAGE)) {
			ToastUtils.show(getString(R.string.no_install_wechat));
		}
	}


	/**
	 * 是否有对应的支付方式
	 * @param value {@link PayTypeResult.SupportPayType} 的值
	 */
	private boolean hasPayType(int value) {
		// A null or empty list means no type is supported, so both launch attempts are skipped.
		boolean hasType = false;
		if (supportPayTypes != null && !supportPayTypes.isEmpty()) {
			for (int i = 0; i < supportPayTypes.size(); i++) {
				Integer integer = supportPayTypes.get(i);
				// Each Integer is unboxed and compared with value.
				if (integer == value) {
					return true;
				}
			}
		}
		return hasType;
	}

	/**
	 * Starts the launcher activity of ALIPAY_PACKAGE as a new task and returns true; returns false
	 * without starting anything when the package is not installed.
	 */
	private boolean launchAlipay() {
		boolean alipaySucceed = false;
		if (com.elnolin.card.module.base.utils.DeviceUtil.isPackageInstalled(getActivity(), ALIPAY_PACKAGE)) {
			Intent intent = new Intent();
			ComponentName cn = new ComponentName(ALIPAY_PACKAGE, ALIPAY_LAUNCHER_ACTIVITY);
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cn);
			startActivity(intent);
			alipaySucceed = true;
		}
		return alipaySucceed;
	}

	/**
	 * Same as launchAlipay, but for the WECHAT_PACKAGE launcher.
	 */
	private boolean launchWeChat() {
		boolean weChatSucceed = false;
		if (com.elnolin.card.module.base.utils.DeviceUtil.isPackageInstalled(getActivity(), WECHAT_PACKAGE)) {
			Intent intent = new Intent();
			ComponentName cn = new ComponentName(WECHAT_PACKAGE, WECHAT_LAUNCHER_ACTIVITY);
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cn);
			startActivity(intent);
			weChatSucceed = true;
		}
		return weChatSucceed;

	}

	/**
	 * Writes the bitmap as a JPEG, then registers it with the media store and sends a scan
	 * broadcast. showResult controls only the success toast, while write failures always show a
	 * toast.
	 */
	public void saveQrCode(Context context, Bitmap qrCodeBit, boolean showResult) {

		if (qrCodeBit == null) {
			// A null bitmap means rendering is not done, so qrCodeSaved stays unchanged and a
			// later tap can retry.
			ToastUtils.show(getString(R.string.qrcode_generate_wait));
			return;
		}

		File file = new File(CacheUtils.getCacheDir(), QR_CODE_DIR);
		if (!file.exists()) {
			file.mkdir();
		}

		// The name is the current time formatted by DateUtils plus a fixed suffix, so each save
		// writes a new file.
		String imageName = DateUtils.formatDateTimeDash(System.currentTimeMillis()) + "-tdfire.jpg";
		File image = new File(file, imageName);
		try {

			FileOutputStream fos = new FileOutputStream(image);
			// Quality 100 is the highest JPEG quality.
			qrCodeBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			// A write failure returns before the media-store step and leaves qrCodeSaved false, so
			// another attempt is allowed.
			qrCodeSaved = false;
			showToast(getString(R.string.fail_save_qr_code));
			Logger.e(Log.getStackTraceString(e));
			return;
		} catch (IOException e) {
			qrCodeSaved = false;
			showToast(getString(R.string.fail_save_qr_code));
			Logger.e(Log.getStackTraceString(e));
			return;
		}


		//把文件插入到系统ContentProvider中，这样别的应用就可以访问到刚插入的图片了。
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), image.getAbsolutePath(), imageName, null);
		} catch (FileNotFoundException e) {
			// A media-store failure is only logged; the method goes on and still marks the code
			// saved.
			Logger.e(Log.getStackTraceString(e));
		}


		//发送图片变化广播
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + image.getAbsolutePath())));
		// After this, QR taps only show qr_code_saved and the open button skips saving.
		qrCodeSaved = true;

		if (showResult) {
			showToast(getString(R.string.succeed_save_qr_code));
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycling frees the pixel memory, and the field is nulled so nothing reuses the recycled
		// bitmap.
		if (qrCodeBitmap != null) {
			qrCodeBitmap.recycle();
			qrCodeBitmap = null;
		}
	}

	/**
	 * Drops the bitmap when the image view is already unbound, that is when mQrCodeIV is null.
	 */
	private class QrCodeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_QR_CODE_READY) {
				Bitmap bitmap = (Bitmap) msg.obj;
				if (bitmap != null && mQrCodeIV != null) {
					qrCodeBitmap = bitmap;
					mQrCodeIV.setImageBitmap(qrCodeBitmap);
				}
			}
		}
	}

	/**
	 * Stores the values under the activity's extra keys, which initData reads back. Because they
	 * are fragment arguments, they survive recreation by the system.
	 */
	public static PayTakeFragment newInstance(String payUrl, ArrayList<Integer> supportPayTypes) {
		Bundle args = new Bundle();
		args.putString(PayTakeActivity.EXTRA_PAY_URL, payUrl);
		args.putIntegerArrayList(PayTakeActivity.EXTRA_SUPPORT_PAY_TYPES, supportPayTypes);
		PayTakeFragment fragment = new PayTakeFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void initData() {
		Bundle extras = getArguments();
		if (extras != null) {
			payUrl = extras.getString(PayTakeActivity.EXTRA_PAY_URL);
			supportPayTypes = extras.getIntegerArrayList(PayTakeActivity.EXTRA_SUPPORT_PAY_TYPES);
		}

		// Created here on the thread running initData; generateQrCode needs it non-null before
		// posting.
		this.qrCodeHandler = new QrCodeHandler();
	}

}
