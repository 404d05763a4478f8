/*
 * Shows the screen that ends an order or payment flow, choosing the icon, texts, button label and
 * an optional inflated detail layout from the integer state extra, then routing the back action
 * from that same state. The extras are already filled when initViews runs after view binding, and
 * initViews sets up the action bar and then calls updateOrderStatusView. The submit button and the
 * back key both end in onBackPressed, so each state's exit route lives in one switch. States 4 and
 * 7 share one success layout and states 5 and 8 share one failure layout; within each pair only
 * the payment-type text differs.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.BusProvider;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.event.CartClearedEvent;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.utils.MoneyUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import zxing.ScanActivity_;

@EActivity(R.layout.activity_order_complete)
public class OrderCompleteActivity extends BaseActivity {

    /**
     * Values of the state extra; both updateOrderStatusView and onBackPressed switch on them, so a
     * value outside 1 to 8, including the default 0 when no extra is sent, matches no branch in
     * either switch.
     */
    public static final int STATE_TABLE_QR_ORDER = 1;
    public static final int STATE_ORDER_SUBMITTED = 2;
    public static final int STATE_CALLING_WAITER = 3;
    public static final int STATE_WALLET_PAID = 4;
    public static final int STATE_PAY_FAILED = 5;
    public static final int STATE_NO_MEMBER_PAY = 6;
    public static final int STATE_ALIPAY_PAID = 7;
    public static final int STATE_ALIPAY_FAILED = 8;
    @ViewById(R.id.order_submit_ico)
    ImageView submitIcon;
    @ViewById(R.id.order_submit_price)
    TextView priceText;
    /**
     * Only the paid and failed states inflate this stub; the rows they fill afterwards are found
     * by id inside the inflated layout.
     */
    @ViewById(R.id.order_view_stub)
    ViewStub orderViewStub;
    @ViewById(R.id.order_submit_note)
    TextView noteText;
    @ViewById(R.id.order_submit_button)
    Button submitButton;
    @ViewById(R.id.order_submit_status)
    TextView statusText;
    /**
     * Made visible only after a successful payment, when its first child gets the feedback click
     * listener.
     */
    @ViewById(R.id.ordered_goto_feedback)
    LinearLayout feedbackContainer;
    /**
     * Filled from the extra stored under the "type" key, which IntentBuilder.setType writes.
     */
    @Extra
    int state;
    @Extra
    OrderInfo orderInfo;
    @Extra
    String entityId;
    /**
     * Chooses the button label after a successful payment and which CartRootActivity extra
     * onBackPressed sets.
     */
    @Extra
    boolean isPrepay;
    @Extra double weiPay;
    /**
     * Amounts at or below 0.001 count as zero: for example couponPay 0.0 hides the coupon row,
     * while 12.5 shows "￥" followed by formatDiscount(12.5).
     */
    @Extra double couponPay;
    @Extra double finalPay;
    int defaultState = STATE_CALLING_WAITER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs once the view fields are bound; the status update relies on every field being non-null.
     */
    @AfterViews
    void initViews() {
        setupActionBar();
        updateOrderStatusView();
    }

    /**
     * Sends the button through onBackPressed so the button and the back key lead to the same place
     * for each state.
     */
    @Click(R.id.order_submit_button)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Sets the views for the current state; states without a case keep the texts and visibility
     * from the layout.
     */
    private void updateOrderStatusView() {
        switch (state) {
            case STATE_TABLE_QR_ORDER:
                submitIcon.setImageResource(R.drawable.ic_order_submit_table);
                statusText.setText("扫桌号二维码下单");
                noteText.setText("到店后，请扫餐桌或餐牌上的桌号二维码下单，写着桌号的那个二维码才对哦。");
                submitButton.setText("扫码");
                submitButton.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
                priceText.setText("您点的菜已经保存到购物车，到店后，请扫餐桌或餐牌上的桌号二维码下单。");
                priceText.setVisibility(View.VISIBLE);
                break;

            case STATE_ORDER_SUBMITTED:
                submitIcon.setImageResource(R.drawable.ic_order_submit_success);
                statusText.setText("订单提交成功");
                noteText.setText("您的订单已发送到店家收银台，店家会尽快处理");
                submitButton.setEnabled(true);
                break;

            case STATE_CALLING_WAITER:
                submitIcon.setImageResource(R.drawable.ic_order_submit_mail);
                statusText.setText("已经帮您呼叫服务生了!");
                noteText.setGravity(Gravity.CENTER);
                // The 0.001 threshold keeps rounding noise in a double from showing a zero coupon
                // line.
                if (couponPay > 0.001) {
                    noteText.setText(String.format("已使用红包支付￥%s\n", MoneyUtils.formatAmount(couponPay)));
                }
                // append adds to whatever text the note already holds, so when the coupon line was
                // set it stays first, followed by the waiter hint.
                noteText.append("如果服务生没反应，那一定是太忙了，\n受累喊一嗓子吧。");
                submitButton.setText("返回店家首页");
                break;

            case STATE_WALLET_PAID:
            case STATE_ALIPAY_PAID:
                submitIcon.setImageResource(R.drawable.ic_order_submit_wallet);
                statusText.setText("本次支付成功!");
                priceText.setVisibility(View.GONE);
                // The layout resource must be set before inflate, and the findViewById calls below
                // only succeed after inflation.
                orderViewStub.setLayoutResource(R.layout.sub_layout_order_pay_success);
                orderViewStub.inflate();
                TextView cardPay = (TextView) findViewById(R.id.card_pay);
                TextView couponPayTv = (TextView) findViewById(R.id.coupon_pay);
                TextView payType = (TextView) findViewById(R.id.pay_type);
                if (state == STATE_ALIPAY_PAID) {
                    payType.setText("支付宝支付");
                } else {
                    payType.setText("会员卡支付");
                }
                // A final amount of zero hides the whole row by hiding the label's parent, not
                // just the amount text.
                if(finalPay > 0.001) {
                    cardPay.setText("￥" + MoneyUtils.formatDiscount(finalPay));
                }else {
                    ((View) cardPay.getParent()).setVisibility(View.GONE);
                }
                if(couponPay < 0.001) {
                    ((View) couponPayTv.getParent()).setVisibility(View.GONE);
                }else {
                    couponPayTv.setText("￥" + MoneyUtils.formatDiscount(couponPay));
                }

                noteText.setGravity(Gravity.CENTER);
                noteText.setText("客官，离席前请与服务生确认账单是否已付清");
                submitButton.setText(isPrepay ? "返回已下单的菜" : "返回店家首页");
                feedbackContainer.setVisibility(View.VISIBLE);
                // Only the first child of the feedback container receives the click listener.
                feedbackContainer.getChildAt(0).setOnClickListener(new FeedbackClickListener(this));
                break;

            case STATE_ALIPAY_FAILED:
            case STATE_PAY_FAILED:
                submitIcon.setImageResource(R.drawable.ic_order_submit_warning);
                statusText.setText("支付未成功，请重新支付！");
                priceText.setVisibility(View.GONE);
                orderViewStub.setLayoutResource(R.layout.sub_layout_order_pay_failed);
                orderViewStub.inflate();
                TextView seatName = (TextView) findViewById(R.id.order_seat_name);
                TextView orderNo = (TextView) findViewById(R.id.order_id_text);
                TextView payTypeTv = (TextView) findViewById(R.id.order_pay_type);
                TextView payPrice = (TextView) findViewById(R.id.order_pay_text);
                TextView outTradeNo = (TextView) findViewById(R.id.order_out_trade_text);
                TextView payDateTime = (TextView) findViewById(R.id.order_pay_time_text);
                TextView payInfo = (TextView) findViewById(R.id.order_pay_info);

                // Without orderInfo, the failure rows, the payment-type text and the help text
                // keep whatever the inflated layout provides.
                if (orderInfo != null) {
                    if (state == STATE_PAY_FAILED) {
                        payTypeTv.setText("会员卡支付");
                        payInfo.setText("如对此有疑问，可将此页面展示给店家收银员，在收银机的“消息中心>电子支付明细”中进行查询，收银机上没有此条支付成功的记录，则确定为支付失败。");
                    } else if (state == STATE_ALIPAY_FAILED) {
                        payTypeTv.setText("支付宝支付");
                        payInfo.setText("由于银行系统/网络存在延时情况，有很小的几率（0.1%左右）会出现支付宝提示“支付成功”，但是银行并未打款/会员卡并未扣费的情况，最终结果以店家收银机上的结果为准。如果对此有疑问，可将此页面展示给收银员，电子支付可在“消息中心-电子支付明细”中查询，会员卡支付可在”消息中心-新消息“中刷新查询。如果没有相应的支付成功的记录，则确定为支付失败。");
                    }

                    // Empty or null fields show "---" so that no row is left blank.
                    seatName.setText(TextUtils.isEmpty(orderInfo.getSeatName()) ? "---" : orderInfo.getSeatName());
                    orderNo.setText(TextUtils.isEmpty(orderInfo.getOrderNo()) ? "---" : orderInfo.getOrderNo());
                    payPrice.setText(MoneyUtils.formatFee(orderInfo.getFee()));
                    outTradeNo.setText(TextUtils.isEmpty(orderInfo.getOutTradeNo()) ? "---" : orderInfo.getOutTradeNo());
                    payDateTime.setText(TextUtils.isEmpty(orderInfo.getPayDatetime()) ? "---" : orderInfo.getPayDatetime());
                }

                // The note is hidden because the failure layout's payInfo row carries the
                // explanation.
                noteText.setVisibility(View.GONE);
                submitButton.setText("重新支付");
                break;

            case STATE_NO_MEMBER_PAY:
                submitIcon.setImageResource(R.drawable.ic_logo_cry_no_bg);
                statusText.setText("当前店铺没有可用的会员卡支付方式，请联系店家！");
                priceText.setVisibility(View.GONE);
                noteText.setVisibility(View.GONE);
                submitButton.setText("返回到已下单的菜");
                break;
        }
    }

    /**
     * Uses the shared custom action bar with an empty title and a back icon on the left; nothing
     * is set when the activity has no action bar.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle("");
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new BackClickListener(this));
        }
    }

    /**
     * Each state finishes this screen after arranging where the user lands; the work done before
     * finishing differs per state.
     */
    @Override
    public void onBackPressed() {
        switch (state) {
            case STATE_TABLE_QR_ORDER:
                // Posts a CartClearedEvent on the shared bus before the scanner is opened and this
                // screen closes.
                BusProvider.getInstance().post(new CartClearedEvent());
                ScanActivity_.intentBuilder(this).start();
                super.onBackPressed();
                break;
            case STATE_ORDER_SUBMITTED:
                // The result must be set before finishing so the caller receives RESULT_OK with
                // the "naviOrderedFragment" action in its result callback.
                setResult(RESULT_OK, new Intent("naviOrderedFragment"));
                super.onBackPressed();
                break;
            case STATE_CALLING_WAITER:
            case STATE_WALLET_PAID:
            case STATE_ALIPAY_PAID:
                // Reopens the cart screen, marked as coming from a prepay or from an order
                // completion according to isPrepay.
                Intent cartRoot = new Intent(this, CartRootActivity_.class);
                cartRoot.putExtra(isPrepay ? CartRootActivity.EXTRA_FROM_PREPAY_COMPLETE : CartRootActivity.EXTRA_FROM_ORDER_COMPLETE, true);
                startActivity(cartRoot);
                super.onBackPressed();
                break;
            case STATE_NO_MEMBER_PAY:
                Intent intent = new Intent(this, CartRootActivity_.class);
                // This state always sets the prepay extra, whatever isPrepay holds.
                intent.putExtra(CartRootActivity.EXTRA_FROM_PREPAY_COMPLETE, true);
                startActivity(intent);
                super.onBackPressed();
                // falls through
            case STATE_PAY_FAILED:
            // Failed payments simply close this screen, returning to the screen that started the
            // payment.
            case STATE_ALIPAY_FAILED:
                super.onBackPressed();
                break;
        }
    }
}
