/*
 * Shows a payment barcode image with its number, inflated from pay_barcode_view, plus a failure
 * cover view that can be toggled. setBarCode draws the bitmap at the image view's measured size
 * and writes the number only when a bitmap was produced.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.BarcodeUtils;

public class PayBarcodeView extends LinearLayout{

    private Context context;

    private ImageView barcodeImage;

    private TextView barcodeNumber;

    private View coverView;

    public PayBarcodeView(Context context) {
        this(context, null);
    }

    public PayBarcodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PayBarcodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_barcode_view, this);
        barcodeImage = (ImageView) view.findViewById(R.id.coupon_pay_barcode);
        barcodeNumber = (TextView) view.findViewById(R.id.coupon_pay_barcode_number);
        coverView = view.findViewById(R.id.failure_cover_view);
    }

    /**
     * A null or empty code does nothing. The work is posted to the image view so its measured
     * width and height are read when the message runs rather than at call time, when they may
     * still be zero. A null bitmap leaves both the image and the number unchanged.
     */
    public void setBarCode(final String barcode){
        if (!TextUtils.isEmpty(barcode)) {
            barcodeImage.post(new Runnable() {
                @Override
                public void run() {
                    int width = barcodeImage.getMeasuredWidth();
                    int height = barcodeImage.getMeasuredHeight();
                    Bitmap bitmap = BarcodeUtils.createBarcodeWithLabel(context, barcode,
                            width, height, false, barcode);

                    if (bitmap != null) {
                        barcodeImage.setImageBitmap(bitmap);
                        barcodeNumber.setText(barcode);
                    }
                }
            });
        }
    }

    /**
     * true shows the failure cover, and false removes it from layout with GONE rather than
     * INVISIBLE.
     */
    public void setCoverViewVisible(boolean isVisible){
        coverView.setVisibility(isVisible?VISIBLE:GONE);
    }
}
