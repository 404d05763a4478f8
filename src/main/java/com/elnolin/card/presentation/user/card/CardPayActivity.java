/*
 * Shows a member card's payment code as a barcode labelled with the card number, a large rotated
 * copy of that barcode and a QR code, and asks for a fresh code every 60 seconds. The first
 * request starts in onViewsReady, once the layout's views are bound. requestPayCode hands a
 * PayCodeCallback tied to this activity to the card service. showCode draws from payCode and
 * queues message 0 on a handler whose callback is this activity. handleMessage requests again, so
 * the cycle repeats until onPause clears the queue. Tapping the small barcode swaps the QR area
 * for the large barcode, and tapping the large one swaps back.
 */
package com.elnolin.card.presentation.user.card;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import com.elnolin.card.AppContext;
import com.elnolin.card.R;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.utils.BarcodeUtils;

/**
 * @Description:会员卡支付码
 * @Package com.elnolin.card.presentation.user.card
 */
@EActivity(R.layout.activity_card_pay)
public class CardPayActivity extends BaseActivity implements Handler.Callback {

    String payCode;
    /**
     * Filled from the "code" extra, not "cardId", and used only to build the barcode label.
     */
    @Extra
    String cardNo;
    /**
     * Passed unchanged to fetchPayCode as the card to fetch a code for.
     */
    @Extra
    String cardId;

    @ViewById(R.id.card_pay_error_container)
    FrameLayout errorContainer;
    @ViewById(R.id.card_pay_content_container)
    RelativeLayout contentContainer;
    @ViewById(R.id.card_pay_barcode_iv)
    ImageView barcodeView;
    @ViewById(R.id.card_pay_2DCode_iv)
    ImageView qrCodeView;
    @ViewById(R.id.card_pay_refresh)
    TextView refreshView;
    @ViewById(R.id.card_pay_big_barcode_iv)
    ImageView bigBarcodeView;
    @ViewById(R.id.card_pay_2DCode)
    LinearLayout qrCodeContainer;
    @ViewById(R.id.card_pay_bottom_tv)
    TextView bottomText;
    /**
     * Keeps its previous value when there is no current shop, because requestPayCode only
     * overwrites it when a shop is found.
     */
    private String entityId;
    //条形码的文字
    private String cardLabel;
    /**
     * Stays null until a barcode has been created, and showBigBarcode checks it before doing
     * anything.
     */
    private Bitmap barcodeBitmap;
    /**
     * Created on the first showCode call and reused after that, so every queued message reaches
     * handleMessage on this activity.
     */
    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    @AfterViews
    void onViewsReady() {
        requestPayCode();
    }

    /**
     * 显示支付码
     */
    public void showCode() {

        // For example, cardNo "123" gives the label "卡号：123" under the barcode.
        cardLabel = "卡号：" + cardNo;

        //生成条形码
        // Sizes come from the views' measured size; before the first layout pass both are 0.
        barcodeBitmap = BarcodeUtils.createBarcodeWithLabel(this, payCode, barcodeView.getMeasuredWidth(), barcodeView.getMeasuredHeight(), true, cardLabel);
        // When creation fails, both barcode views keep whatever image they showed before.
        if (barcodeBitmap != null) {
            barcodeView.setImageBitmap(barcodeBitmap);
            // The large rotated barcode is filled here even though it stays hidden until the small
            // barcode is tapped.
            bigBarcodeView.setImageBitmap(rotateBitmap(barcodeBitmap));
        }
        try {
            // Any exception while building the QR code is printed and the QR view keeps its old
            // image, so the barcode and timer steps below still run.
            if (payCode != null && !payCode.isEmpty()) {//生成二维码
                Bitmap b = BarcodeUtils.createQrBitmap(payCode, qrCodeView.getMeasuredWidth(), qrCodeView.getMeasuredHeight());
                qrCodeView.setImageBitmap(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //添加倒计时
        if (handler == null) {
            handler = new Handler(this);
        }
        // Clearing any pending message first keeps a single refresh queued when showCode runs
        // again, for example after a manual refresh.
        handler.removeMessages(0);
        // Waits 60000 ms, 60 seconds, before handleMessage asks for a new code.
        handler.sendEmptyMessageDelayed(0, 60000L);
        //设置刷新按钮的图标
        Drawable d = getResources().getDrawable(R.drawable.card_pay_refresh);
        // setCompoundDrawables draws with the bounds as given, so they must be set first, here to
        // 40 by 40 pixels.
        d.setBounds(0, 0, 40, 40);
        refreshView.setCompoundDrawables(d, null, null, null);
    }

    /**
     * 请求支付码并显示结果
     */
    public void requestPayCode() {
        showLoading();
        ShopBean bean = AppContext.getShopManager().getCurrentShop();
        if (bean != null) {
            entityId = bean.getEntityId();
        }
        // The callback gets this activity, so handling the result or error happens outside this
        // method.
        PayCodeCallback payCodeCallback = new PayCodeCallback(this);
        AppContext.getCardService().fetchPayCode(entityId, cardId, payCodeCallback);

    }

    /**
     * 显示错误信息到刷新
     */
    public void showError(ErrorInfo triggerError) {
        contentContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        View custom = getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (custom != null) {
            TextView emptyText = (TextView) custom.findViewById(R.id.empty_text);
            ImageView img = (ImageView) custom.findViewById(R.id.empty_img);
            // A null error falls back to a fixed message telling the user no code was obtained for
            // this shop.
            emptyText.setText(triggerError == null ? "客官，未获得该店的支付码，请与店家联系。" : triggerError.getMessage());
            img.setBackgroundResource(R.drawable.logo_cry);
            errorContainer.addView(custom);
        }
    }


    /**
     * 现实内容界面，隐藏错误界面
     */
    public void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * 打开大条形码
     */
    @Click(R.id.card_pay_barcode_iv)
    void showBigBarcode() {
        if (barcodeBitmap == null) {
            return;
        }
        qrCodeContainer.setVisibility(View.GONE);
        bottomText.setVisibility(View.GONE);
        bigBarcodeView.setVisibility(View.VISIBLE);
        // Makes a new rotated bitmap on every tap; taps do nothing until barcodeBitmap holds a barcode.
        Bitmap roate = rotateBitmap(barcodeBitmap);
        bigBarcodeView.setImageBitmap(roate);
    }


    /**
     * 打开二维码
     */
    @Click(R.id.card_pay_big_barcode_iv)
    void showQrCode() {
        // Reverses showBigBarcode, restoring the QR area and bottom text and hiding the large
        // barcode.
        qrCodeContainer.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);
        bigBarcodeView.setVisibility(View.GONE);
    }


    /**
     * 调用刷新
     */
    @Click(R.id.card_pay_refresh)
    void onRefreshClick() {
        // Does the same work as the 60-second timer, and any pending timer message stays queued.
        requestPayCode();
    }


    /**
     * 对bitmap进行旋转一定的度数
     */
    private Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        //绕中心点进行90度的旋转
        matrix.postRotate(90f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * 初始化actionBar,包含左侧导航，标题
     */
    private void initActionBar() {
        // Without an action bar the custom title and back button are skipped.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle("会员卡支付");
            setActionBarLeft(
                    null,
                    getResources().getDrawable(
                            R.drawable.ic_common_top_back),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The custom back arrow simply closes this screen.
                            finish();
                        }

                    });
        }
    }

    /**
     * 暂停时停止定时刷新支付码
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Removes every queued message, so no refresh runs while the screen is paused.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message, whatever its what value, triggers a new request. Returning true marks it
        // handled.
        requestPayCode();
        return true;
    }
}
