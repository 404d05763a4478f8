/*
 * Shows a barcode bitmap enlarged in a dialog that fills the screen and closes on a tap.
 * newInstance stores the bitmap in the arguments bundle under "bigBarCode". initData reads it back
 * into barcodeBitmap, and initViews hands that field to the image view.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

/**
 * 大条形码点击显示界面
 *
 */
@LayoutId(layoutId = R.layout.dialog_big_barcode)
public class BigBarCodeDialog extends BaseDialogFragment {

    @BindView(R.id.big_barcode_iv)
    ImageView mBigBarcodeIV;

    /**
     * Stays null when the dialog has no arguments or the bundle lacks the "bigBarCode" key.
     */
    private Bitmap barcodeBitmap;

    public BigBarCodeDialog() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Uses barcodeBitmap as it stands at this call; a null value leaves the image view empty.
        mBigBarcodeIV.setImageBitmap(barcodeBitmap);
    }


    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.BigBarCodeDialog);
        setCancelable(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key has to match the one written in newInstance.
            barcodeBitmap = bundle.getParcelable("bigBarCode");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the window to full width and height. getDialog() is null when the fragment
            // is not shown as a dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.big_barcode_container)
    public void onBarcodeContainerClick() {
        // Dismisses even after the host has saved its state, instead of throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Passing the bitmap through arguments lets it survive recreation, because the framework
     * rebuilds fragments with the no-argument constructor and restores their arguments.
     */
    public static BigBarCodeDialog newInstance(Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bigBarCode", bitmap);
        BigBarCodeDialog bigBarCodeDialog = new BigBarCodeDialog();
        bigBarCodeDialog.setArguments(bundle);
        return bigBarCodeDialog;
    }

}
