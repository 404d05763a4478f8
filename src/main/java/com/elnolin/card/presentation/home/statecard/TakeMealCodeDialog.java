/*
 * Shows a meal-pickup code as both a barcode and a QR code in a non-cancelable dialog. newInstance
 * stores the code in the fragment arguments, initData reads it back, and initViews waits for each
 * image view's first layout so the bitmaps are drawn at the views' measured sizes. Only the cancel
 * button closes it.
 */
package com.elnolin.card.presentation.home.statecard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.utils.BarcodeUtils;

@LayoutId(layoutId = R.layout.dialog_take_meal_code)
public class TakeMealCodeDialog extends BaseDialogFragment {

    @BindView(R.id.bar_code_img)
    ImageView mBarCodeIV;

    @BindView(R.id.qr_code_img)
    ImageView mQrCodeIV;

    /**
     * Stays null when the dialog is created without arguments, that is, not through newInstance.
     */
    private String takeMealCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.BaseDialogTheme);
    }

    @Override
    protected void initData() {
        setCancelable(false);

        Bundle bundle = getArguments();
        if (null != bundle) {
            takeMealCode= bundle.getString("takeMealCode");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mBarCodeIV.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback so the bitmap is built once, not on every
                        // later layout pass.
                        mBarCodeIV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = mBarCodeIV.getMeasuredWidth();
                        int height = mBarCodeIV.getMeasuredHeight();
                        if (isActive()) {
                            Bitmap bitmap = BarcodeUtils.createBarcodeWithLabel(getActivity(), takeMealCode, width, height, false, "");
                            mBarCodeIV.setImageBitmap(bitmap);
                        }
                    }
                });

        mQrCodeIV.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Same one-shot pattern as the barcode, sized to the QR view's own
                        // measurements.
                        mQrCodeIV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = mQrCodeIV.getMeasuredWidth();
                        int height = mQrCodeIV.getMeasuredHeight();
                        if (isActive()) {
                            Bitmap bitmap = null;
                            try {
                                bitmap = BarcodeUtils.createQrBitmap(takeMealCode, width, height);
                                mQrCodeIV.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                Logger.e(Log.getStackTraceString(e));
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; otherwise the window is stretched to full width with wrapped height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    public static TakeMealCodeDialog newInstance(String takeMealCode) {
        Bundle bundle = new Bundle();
        bundle.putString("takeMealCode", takeMealCode);
        TakeMealCodeDialog fragment = new TakeMealCodeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
}
