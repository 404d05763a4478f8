/*
 * Shows the outcome screen after an order or payment and routes the user onward from it. start or
 * startForResult packs the arguments into intent extras, and onCreate copies them into fields
 * through readExtras. init then sets the title, fills the views for orderType through
 * updateStatusView, and for a type 9 order that is not a card recharge polls for a growth dialog
 * on a Timer until one shows, the tick limit passes or onPause cancels it. For types 4, 7 and 9,
 * fillPayFees lists each payment line and may start the invoice and coupon requests, whose
 * callbacks change the screen later. The submit button and the back key pick the next screen from
 * orderType and the boolean flags.
 */
package com.elnolin.card.presentation.shop.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.InvoiceApi;
import com.elnolin.card.data.api.MemberRightsApi;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.InvoicePrintVo;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.ScanH5InfoVo;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.data.entity.order.PayFee;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.event.CardUpdateEvent;
import com.elnolin.card.event.CartRefreshEvent;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.util.HtmlUtils;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.PrintInvoiceDialog;
import com.elnolin.card.presentation.shop.privilege.CouponGiftDialog;
import com.elnolin.card.presentation.shop.rights.RightsHelper;
import com.elnolin.card.presentation.user.FeedbackActivity;
import com.elnolin.card.presentation.user.card.CardDetailActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 提交订单成功页面
 */
@LayoutId(layoutId = R.layout.activity_order_complete)
@Route("OrderCompleteActivity")
public class OrderCompleteActivity extends BaseActivity {
    /**
     * Values for orderType. Several names share a value: TYPE_MAIL_SENT and TYPE_MAIL are 3,
     * TYPE_TABLE_ALT and TYPE_TABLE are 1, TYPE_ORDER_SHOP and TYPE_ORDER_SUCCESS are 9, and
     * TYPE_PAY_FAILED_ALT and TYPE_PAY_FAILED are 10. A switch can therefore list only one name
     * per value, or it will not compile.
     */
    public static final int TYPE_TABLE = 1; // 堂食
    public static final int TYPE_SUCCESS = 2; // 支付成功
    public static final int TYPE_MAIL = 3; // 邮寄
    public static final int TYPE_WALLET = 4;
    public static final int TYPE_CARD_PAY_FAILED = 5; // 会员卡支付失败
    public static final int TYPE_FAILED = 6;
    public static final int TYPE_WALLET_PENDING = 7;
    public static final int TYPE_ALIPAY_FAILED = 8; // 支付宝支付失败
    public static final int TYPE_ORDER_SUCCESS = 9;
    public static final int TYPE_PAY_FAILED = 10; // 支付失败
    public static final int TYPE_MAIL_SENT = 3;
    public static final int TYPE_PLATFORM_PAY = 15;
    public static final int TYPE_TABLE_ALT = 1;
    public static final int TYPE_ORDER_SHOP = 9;
    public static final int TYPE_PAY_FAILED_ALT = 10;
    /**
     * Result code sent back from a type 2 screen in onBackPressed; -1 equals Activity.RESULT_OK.
     */
    public static final int RESULT_OK_CODE = -1;
    public static final int RESULT_EXTRA_CODE = 1001;
    /**
     * Request code for the combined camera and storage request; the generated permission proxy
     * maps a grant with this code to requestCameraSuccess.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Growth polling limits: the first request goes out at once, then one every POLL_INTERVAL_MS
     * milliseconds, up to MAX_POLL_COUNT requests in total.
     */
    private static int MAX_POLL_COUNT = 5;
    private static int POLL_INTERVAL_MS = 2000;
    /**
     * Passed only to the coupon request in loadDiscountDogs, together with waitingOrderId.
     */
    String snapshotId;
    String waitingOrderId;
    /**
     * When set, the button opens the shop coupon screen, the invoice and coupon requests are
     * skipped, the note is hidden, and back just finishes.
     */
    boolean bugPrivilege;
    boolean takeout;// 外卖
    /**
     * When set, init broadcasts a close action for the web flow, and both the button and back
     * reopen the hybrid web page and then finish.
     */
    boolean fromH5;// 从H5跳转
    /**
     * When set and fromH5 is not, back only finishes this screen and opens no cart.
     */
    boolean normalBack;
    /**
     * Shown only for the payment-result types 4, 7 and 9. Its first child opens the feedback
     * screen.
     */
    @BindView(R.id.ordered_goto_feedback)
    LinearLayout gotoFeedback;
    @BindView(R.id.order_submit_button)
    Button orderSubmitButton;
    @BindView(R.id.order_submit_ico)
    ImageView orderSubmitIco;
    @BindView(R.id.order_submit_status)
    TextView orderSubmitStatus;
    @BindView(R.id.order_submit_note)
    TextView orderSubmitNote;
    @BindView(R.id.order_submit_price)
    TextView orderSubmitPrice;
    @BindView(R.id.print_invoice)
    TextView printInvoice;
    /**
     * One of the TYPE_ constants. It selects the layout in updateStatusView and the route in
     * onClick and onBackPressed. It stays 0 when there are no extras, and 0 matches no case.
     */
    int orderType;
    /**
     * Shown in the type 3 note only when it is above 0.001, so a zero or rounding-sized amount
     * adds no amount text.
     */
    double couponPay;
    /**
     * Chooses the button text and the back target tab, and is also passed on to the feedback
     * screen.
     */
    boolean prepay;
    /**
     * Passed to the growth, invoice and coupon requests and to CurrencyUtils for each amount text.
     */
    String entityId;
    /**
     * May be null. fillPayFees, loadInvoiceInfo and loadDiscountDogs read it without a check, so
     * types 4, 7 and 9 expect it to be non-null.
     */
    OrderInfo orderInfo;
    /**
     * Inflated once, with the success or the failed sub-layout chosen by orderType. A ViewStub can
     * be inflated only once.
     */
    @BindView(R.id.order_view_stub)
    ViewStub viewStub;
    /**
     * Read only for type 10, where it chooses the pay method label and message.
     */
    PayInfoBundle.Type payType;
    /**
     * Marks a card recharge rather than an order. It changes the title, the status texts, the
     * hidden rows and the button routes, and it skips the invoice and coupon requests.
     */
    boolean cardRecharge;
    /**
     * Shown after the currency mark in an extra recharge line, only when it is non-empty.
     */
    String rechargeRule;
    String cardName;
    /**
     * Non-null only while polling runs. It is cancelled when a dialog shows or the limit passes,
     * and cancelled and cleared in onPause.
     */
    private Timer growthTimer;
    /**
     * Set by fillPayFees when any payment line failed. It switches the button to repay and makes
     * back open the received-order tab.
     */
    private boolean hasFailedPayFee = false;
    /**
     * Counts timer ticks. It is read and written on the Timer thread.
     */
    private int pollCount = 0;

    /**
     * Packs every argument into extras under the keys that readExtras reads back. Flags of -1
     * leave the intent flags untouched. A null order or payType is left out, so the matching field
     * stays null on the other side.
     */
    public static void start(Context context, int orderType, double couponPay,
                              boolean prepay, String entityId, OrderInfo order,
                              PayInfoBundle.Type payType, boolean cardRecharge,
                              String rechargeRule, String cardName, String snapshotId,
                              String waitingOrderId, boolean isBugPrivilege,
                              boolean isTakeout, boolean isH5, boolean normalBack, int flags) {
        Intent intent = new Intent(context, OrderCompleteActivity.class);
        if (flags != -1) {
            intent.setFlags(flags);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        bundle.putDouble("couponPay", couponPay);
        bundle.putBoolean("isPrepay", prepay);
        bundle.putString("entityId", entityId);
        if (order != null) {
            bundle.putSerializable("orderInfo", order);
        }
        if (payType != null) {
            bundle.putSerializable("payType", payType);
        }
        bundle.putBoolean("isCardRecharge", cardRecharge);
        bundle.putString("mRechargeRule", rechargeRule);
        bundle.putString("cardName", cardName);
        bundle.putString("snapshotId", snapshotId);
        bundle.putString("waitingOrderId", waitingOrderId);
        bundle.putBoolean("isBugPrivilege", isBugPrivilege);
        bundle.putBoolean("isTakeout", isTakeout);
        bundle.putBoolean("isH5", isH5);
        bundle.putBoolean("normalBack", normalBack);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Sends only the type, so every flag reads false and orderInfo stays null. A type 2 screen
     * started this way returns RESULT_OK_CODE from onBackPressed.
     */
    public static void startForResult(Activity activity, int orderType, int requestCode) {
        Intent intent = new Intent(activity, OrderCompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", orderType);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before init, because the title and every view choice depend on these
        // fields.
        readExtras();

        init();
    }

    /**
     * With no extras every field keeps its default: orderType is 0, booleans are false and strings
     * are null, so no status case applies.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderType = extras.getInt("type");
            couponPay = extras.getDouble("couponPay");
            prepay = extras.getBoolean("isPrepay");
            entityId = extras.getString("entityId");
            // orderInfo and payType are assigned only when present, matching start, which omits
            // them when they are null.
            if (extras.containsKey("orderInfo")) {
                orderInfo = (OrderInfo) extras.get("orderInfo");
            }
            if (extras.containsKey("payType")) {
                payType = (PayInfoBundle.Type) extras.get("payType");
            }
            cardRecharge = extras.getBoolean("isCardRecharge");
            rechargeRule = extras.getString("mRechargeRule");
            cardName = extras.getString("cardName");
            snapshotId = extras.getString("snapshotId");
            waitingOrderId = extras.getString("waitingOrderId");
            bugPrivilege = extras.getBoolean("isBugPrivilege");
            takeout = extras.getBoolean("isTakeout");
            fromH5 = extras.getBoolean("isH5");
            normalBack = extras.getBoolean("normalBack");
        }
    }

    /**
     * The action bar and the views are set before polling starts. Polling runs only for a type 9
     * order that is not a card recharge.
     */
    void init() {
        initActionBar();
        updateStatusView();
        if (TYPE_ORDER_SHOP == orderType && !cardRecharge) {
            pollGrowthDialog();
        }
        // Coming from the web flow, a broadcast with this action is sent so that a listener for it
        // can close the web screen.
        if (fromH5) {
            Intent intent = new Intent("com.elnolin.library.hybrid.CLOSE_WEB_ACTIVITY");
            sendBroadcast(intent);
        }
    }

    /**
     * Schedules the task with delay 0 and period POLL_INTERVAL_MS. With 2000 and 5, requests go
     * out at about 0, 2, 4, 6 and 8 seconds, and the sixth tick (pollCount 6 > 5) cancels the
     * timer. Each tick sends a new request without waiting for the previous reply.
     */
    private void pollGrowthDialog() {
        Logger.i("[beginGetGrowthUpDialog] request ");
        growthTimer = new Timer();
        // Reset so that each new poll gets the full count.
        pollCount = 0;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                pollCount++;
                if (pollCount > MAX_POLL_COUNT) {
                    if (growthTimer != null) {
                        growthTimer.cancel();
                    }
                } else {
                    RepositoryFactory.createMemberRightsRepository().loadMemberGrowth(entityId, new MemberRightsApi.GrowthDialogCallback() {

                        @Override
                        public void onSuccess(GrowthDialogVo growthDialog) {
                            // A null or empty reply means there is nothing to show yet, so the
                            // timer keeps ticking for the next try.
                            if (growthDialog == null || growthDialog.isEmpty()) {
                                return;
                            }
                            // The dialog is shown only while isActive holds. After it shows, the
                            // timer is cancelled so later ticks stop asking.
                            if (isActive()) {
                                RightsHelper.showGrowthDialog(growthDialog, OrderCompleteActivity.this, entityId);
                                if (growthTimer != null) {
                                    growthTimer.cancel();
                                }
                            }
                        }

                        // Failures are ignored, and the next tick retries until the limit.
                        @Override
                        public void onFailed(ErrorInfo error) {
                        }
                    });
                }
            }
        };
        growthTimer.schedule(task, 0, POLL_INTERVAL_MS);
    }

    @OnClick({
            R.id.order_submit_button
    })
    public void onClick() {
        if (fromH5) {
            openHybridWeb();
            finish();
        } else if (cardRecharge && TYPE_ORDER_SHOP == orderType) {
            // Posts a card update before opening the shop tab, so that subscribers can refresh.
            BusProvider.getBus().post(new CardUpdateEvent());
            CartRootActivity.startWithTag(this, entityId, "naviShopFragment");
        } else if (cardRecharge && TYPE_PAY_FAILED == orderType) {
            if (orderInfo == null) {
                CardAndKindCardVo card = RepositoryFactory.createCardKindStore().getCurrentCard();
                // With no current card nothing happens, and the screen stays open.
                if (card != null) {
                    CardDetailActivity.start(this, entityId, card.getCardId(), card.getEntityId(), card.getKindCardId());
                }
            } else {
                // Calling super skips this class's own back routing.
                super.onBackPressed();
            }
        } else if (bugPrivilege) {
            CardRouter.build("ShopCouponActivity")
                    .putExtra("entityId", entityId)
                    .start(getActivity());
            finish();
        } else if (TYPE_TABLE == orderType) {
            // Only table orders ask for the permissions. The scan screen opens later, in
            // requestCameraSuccess, once the permissions are granted.
            requestCameraPermission();
        } else {
            // Every other case uses the routing in onBackPressed.
            onBackPressed();
        }
    }

    /**
     * Sets the icon, texts and button for orderType. Types 4, 7 and 9 and the three failure types
     * also inflate the stub, and the ids inside a sub-layout are found only after that inflate.
     * Types with no case keep the layout defaults.
     */
    private void updateStatusView() {
        switch (orderType) {
            case TYPE_TABLE:
                orderSubmitIco.setImageResource(R.drawable.ic_order_submit_table);
                orderSubmitStatus.setText(R.string.order_complate_str_01);
                orderSubmitNote.setText(R.string.order_complate_str_02);
                orderSubmitButton.setText(R.string.order_complate_str_03);
                orderSubmitButton.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
                orderSubmitPrice.setText(R.string.order_complate_str_04);
                orderSubmitPrice.setVisibility(View.VISIBLE);
                break;
            case TYPE_SUCCESS:
                orderSubmitIco.setImageResource(R.drawable.ic_order_submit_success);
                orderSubmitStatus.setText(R.string.order_complate_str_05);
                orderSubmitNote.setText(R.string.order_complate_str_06);
                orderSubmitButton.setEnabled(true);
                break;
            case TYPE_MAIL:
                orderSubmitIco.setImageResource(R.drawable.ic_order_submit_mail);
                orderSubmitStatus.setText(R.string.order_complate_str_07);
                orderSubmitNote.setGravity(Gravity.CENTER);// 居中
                // The note gets the amount with the currency symbol first, then the fixed text is
                // appended. Without an amount, the text is appended to whatever the note already
                // holds.
                if (couponPay > 0.001) {
                    String payNote = getString(R.string.order_complate_str_08, NumberUtils.formatDecimal(couponPay));
                    CurrencyUtils.setSymbol(entityId, orderSubmitNote, payNote);
                }
                orderSubmitNote.append(getString(R.string.order_complate_str_09));
                orderSubmitButton.setText(R.string.order_complate_str_10);
                break;
            case TYPE_ORDER_SHOP:
            case TYPE_WALLET_PENDING:
            case TYPE_WALLET:
                // Moves the content block 50dp down. The cast assumes its parent is a FrameLayout.
                LinearLayout orderSubmitLL = (LinearLayout) findViewById(R.id.order_submitLL);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) orderSubmitLL.getLayoutParams();
                layoutParams.topMargin = CommonUtils.dpToPx(this, 50);
                orderSubmitLL.setLayoutParams(layoutParams);

                orderSubmitIco.setImageResource(R.drawable.ic_order_submit_wallet);
                // Recharges and orders get different status strings.
                String msg = cardRecharge ? getString(R.string.order_complate_str_11) : getString(R.string.order_complate_str_12);
                orderSubmitStatus.setText(msg);
                orderSubmitPrice.setVisibility(View.GONE);

                viewStub.setLayoutResource(R.layout.sub_layout_order_pay_success);
                viewStub.inflate();

                LinearLayout orderPaySuccess = (LinearLayout) findViewById(R.id.order_pay_success);
                LinearLayout orderPayFail = (LinearLayout) findViewById(R.id.order_pay_fail);
                // Both containers are emptied before fillPayFees adds its lines.
                orderPaySuccess.removeAllViews();
                orderPayFail.removeAllViews();
                fillPayFees(orderPaySuccess, orderPayFail);

                // 跳转反馈页
                gotoFeedback.setVisibility(View.VISIBLE);
                // The listener is set on the first child of the row, not on the row itself.
                gotoFeedback.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedbackActivity.start(OrderCompleteActivity.this, false, prepay);
                    }
                });
                break;
            case TYPE_CARD_PAY_FAILED:
            case TYPE_ALIPAY_FAILED:
            case TYPE_PAY_FAILED:
                // Failure layouts use 10dp top and bottom margins instead of the 50dp top margin.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.order_submitLL);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                params.topMargin = CommonUtils.dpToPx(this, 10);
                params.bottomMargin = CommonUtils.dpToPx(this, 10);
                linearLayout.setLayoutParams(params);

                orderSubmitIco.setImageResource(R.drawable.ic_order_submit_warning);
                String orderSubmitStatusStr;

                // Nested ternary: a recharge without orderInfo gets str_13, a recharge with
                // orderInfo gets str_14, and any other case gets str_15.
                orderSubmitStatusStr = cardRecharge ? orderInfo == null ? getString(R.string.order_complate_str_13) : getString(R.string.order_complate_str_14) : getString(R.string.order_complate_str_15);
                orderSubmitStatus.setText(orderSubmitStatusStr);
                orderSubmitPrice.setVisibility(View.GONE);

                viewStub.setLayoutResource(R.layout.sub_layout_order_pay_failed);
                viewStub.inflate();

                TextView orderSeatTab = (TextView) findViewById(R.id.order_seat_tab);
                TextView orderSeat = (TextView) findViewById(R.id.order_seat_name);
                TextView orderIdTab = (TextView) findViewById(R.id.order_id_tab);
                TextView orderId = (TextView) findViewById(R.id.order_id_text);
                TextView orderPayType = (TextView) findViewById(R.id.order_pay_type);
                TextView orderPay = (TextView) findViewById(R.id.order_pay_text);
                TextView orderOutTradeNo = (TextView) findViewById(R.id.order_out_trade_text);
                TextView orderPayTime = (TextView) findViewById(R.id.order_pay_time_text);
                TextView payInfo = (TextView) findViewById(R.id.order_pay_info);

                // With orderInfo, the method label and message come from orderType. For type 10
                // they come from payType, where any value other than Alipay or Card, null
                // included, falls to the last label.
                if (orderInfo != null) {
                    if (orderType == TYPE_CARD_PAY_FAILED) {
                        orderPayType.setText(R.string.card_pay_str);
                        payInfo.setText(getString(R.string.pay_card_fail_txt));
                    } else if (orderType == TYPE_ALIPAY_FAILED) {
                        orderPayType.setText(R.string.ali_pay_str);
                        if (cardRecharge) {
                            payInfo.setText(getString(R.string.card_recharge_alipay_fail_txt));
                        } else {
                            payInfo.setText(getString(R.string.pay_alipay_fail_txt));
                        }
                    } else if (orderType == TYPE_PAY_FAILED) {
                        if (payType == PayInfoBundle.Type.Alipay) {
                            orderPayType.setText(R.string.ali_pay_str);
                            if (cardRecharge) {
                                payInfo.setText(getString(R.string.card_recharge_alipay_fail_txt));
                            } else {
                                payInfo.setText(getString(R.string.pay_alipay_fail_txt));
                            }
                        } else if (payType == PayInfoBundle.Type.Card) {
                            orderPayType.setText(R.string.card_pay_str);
                            payInfo.setText(getString(R.string.pay_card_fail_txt));
                        } else {
                            orderPayType.setText(R.string.twodfire_pay);
                            payInfo.setText(getString(R.string.pay_dfire_fail_txt));
                        }
                    }

                    // Recharges hide the seat and order-number rows, but their text is still set
                    // below.
                    if (cardRecharge) {
                        orderSeatTab.setVisibility(View.GONE);
                        orderSeat.setVisibility(View.GONE);
                        orderIdTab.setVisibility(View.GONE);
                        orderId.setVisibility(View.GONE);
                    }
                    // Every empty field shows three dashes.
                    orderSeat.setText(TextUtils.isEmpty(orderInfo.getSeatName()) ? "---" : orderInfo.getSeatName());
                    orderId.setText(TextUtils.isEmpty(orderInfo.getOrderNo()) ? "---" : orderInfo.getOrderNo());
                    if (TextUtils.isEmpty(orderInfo.getFee())) {
                        orderPay.setText("---");
                    } else {
                        // The fee string is parsed with Double.valueOf, so a non-numeric value
                        // throws. An empty value was already caught above.
                        String payText = String.format(getString(R.string.currency_unit_yuans), NumberUtils.format2(Double.valueOf(orderInfo.getFee())));
                        CurrencyUtils.setSymbol(entityId, orderPay, payText);
                    }

                    orderOutTradeNo.setText(TextUtils.isEmpty(orderInfo.getOutTradeNo()) ? "---" : orderInfo.getOutTradeNo());
                    orderPayTime.setText(TextUtils.isEmpty(orderInfo.getPayDateTime()) ? "---" : orderInfo.getPayDateTime());
                } else if (cardRecharge) {
                    orderSeatTab.setVisibility(View.GONE);
                    orderSeat.setVisibility(View.GONE);
                    orderIdTab.setVisibility(View.GONE);
                    orderId.setVisibility(View.GONE);
                    orderSubmitButton.setText(R.string.order_complate_str_16);
                    payInfo.setText(getString(R.string.card_recharge_alipay_fail_txt));
                    break;
                }

                // Reached with orderInfo, or with neither orderInfo nor a recharge. These hide the
                // note and offer repay.
                orderSubmitNote.setVisibility(View.GONE);
                orderSubmitButton.setText(R.string.repay);
                break;
            case TYPE_FAILED:
                orderSubmitIco.setImageResource(R.drawable.ic_logo_cry_no_bg);
                orderSubmitStatus.setText(R.string.order_complate_str_17);
                orderSubmitPrice.setVisibility(View.GONE);
                orderSubmitNote.setVisibility(View.GONE);
                orderSubmitButton.setText(R.string.order_complate_str_18);
                break;
        }
    }

    /**
     * Adds one line per payment in orderInfo. A payment with checkStatus 1 goes to the success
     * container; any other status goes to the fail container with a warning icon. Fees are in
     * cents and are divided by 100, so 1250 becomes 12.5 before formatting. A promotion total, an
     * optional recharge-rule line, the note and the button text follow.
     */
    private void fillPayFees(LinearLayout orderPaySuccess, LinearLayout orderPayFail) {
        TextView textView;
        StringBuilder builder;

        // One params object is shared by every line created here.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.gravity = Gravity.CENTER;

        // orderInfo must be non-null here.
        List<PayFee> payFees = orderInfo.getPayFees();
        if (payFees != null && !payFees.isEmpty()) {
            orderPaySuccess.setVisibility(View.VISIBLE);
            for (int i = 0; i < payFees.size(); i++) {
                textView = new TextView(this);
                textView.setLayoutParams(mParams);
                builder = new StringBuilder();
                PayFee payFee = payFees.get(i);
                // 分转化为元
                double fee = payFee.getFee() / 100.0d;
                // Types 2, 1, 3 and 15 each have their own label and failure string. Any other
                // type adds no line, and the TextView made for it is dropped.
                if (payFee.getType() == 2) {
                    if (payFee.getCheckStatus() == 1) {
                        // Success line: the label, then a colored HTML font span holding the
                        // currency mark and the amount. setFeeText parses it and applies the
                        // symbol.
                        builder.append(getString(R.string.ali_pay_str))
                                .append("<font color=\"#e02200\">")
                                .append(getString(R.string.currency_unit_mark)).append(NumberUtils.format2(fee))
                                .append("</font>");
                        orderPaySuccess.addView(setFeeText(textView, builder));
                    } else {
                        // Failure line: the whole formatted failure string sits inside the colored
                        // span, and the container is made visible.
                        orderPayFail.setVisibility(View.VISIBLE);
                        builder.append("<font color=\"#e02200\">")
                                .append(getString(R.string.ali_pay_failed, NumberUtils.format2(fee)))
                                .append("</font>");
                        orderPayFail.addView(buildPayFailLine(textView, builder));
                    }
                } else if (payFee.getType() == 1) {
                    if (payFee.getCheckStatus() == 1) {
                        builder.append(getString(R.string.wechat_pay_str))
                                .append("<font color=\"#e02200\">")
                                .append(getString(R.string.currency_unit_mark) + NumberUtils.format2(fee))
                                .append("</font>");
                        orderPaySuccess.addView(setFeeText(textView, builder));
                    } else {
                        orderPayFail.setVisibility(View.VISIBLE);
                        builder.append("<font color=\"#e02200\">")
                                .append(getString(R.string.wechat_pay_failed, NumberUtils.format2(fee)))
                                .append("</font>");
                        orderPayFail.addView(buildPayFailLine(textView, builder));
                    }
                } else if (payFee.getType() == 3) {
                    if (payFee.getCheckStatus() == 1) {
                        builder.append(getString(R.string.card_pay_str))
                                .append("<font color=\"#e02200\">")
                                .append(getString(R.string.currency_unit_mark) + NumberUtils.format2(fee))
                                .append("</font>");
                        orderPaySuccess.addView(setFeeText(textView, builder));
                    } else {
                        orderPayFail.setVisibility(View.VISIBLE);
                        builder.append("<font color=\"#e02200\">")
                                .append(getString(R.string.card_pay_failed, NumberUtils.format2(fee)))
                                .append("</font>");
                        orderPayFail.addView(buildPayFailLine(textView, builder));
                    }
                } else if (payFee.getType() == 15) {
                    if (payFee.getCheckStatus() == 1) {
                        builder.append(getString(R.string.twodfire_pay))
                                .append("<font color=\"#e02200\">")
                                .append(getString(R.string.currency_unit_mark) + NumberUtils.format2(fee))
                                .append("</font>");
                        orderPaySuccess.addView(setFeeText(textView, builder));
                    } else {
                        orderPayFail.setVisibility(View.VISIBLE);
                        builder.append("<font color=\"#e02200\">")
                                .append(getString(R.string.twodfire_pay_failed, NumberUtils.format2(fee)))
                                .append("</font>");
                        orderPayFail.addView(buildPayFailLine(textView, builder));
                    }
                }
            }
            // If any failure line was added, one hint line built by buildPayFailLine with null
            // arguments is appended after the failures.
            if (orderPayFail.getChildCount() > 0) {
                hasFailedPayFee = true;
                orderPayFail.addView(buildPayFailLine(null, null));
            }
        }

        // Promotion fees are summed in cents and shown as one line, formatted by formatCents2Int.
        List<PayFee> promotions = orderInfo.getPromotions();
        if (promotions != null && !promotions.isEmpty()) {
            builder = new StringBuilder();
            textView = new TextView(this);
            textView.setLayoutParams(mParams);

            // For example, two promotions of 300 and 200 give a fee of 500.
            int fee = 0;
            boolean flag = false;
            for (int i = 0; i < promotions.size(); i++) {
                fee = fee + promotions.get(i).getFee();
                // flag records whether any promotion has type -1.
                if (-1 == promotions.get(i).getType()) {
                    flag = true;
                }
            }
            // The success container is hidden only when payFees is a non-null empty list and some
            // promotion has type -1; otherwise it is shown. In the hidden case the promotion line
            // is still added to it.
            if (payFees == null || !payFees.isEmpty() || !flag) {
                orderPaySuccess.setVisibility(View.VISIBLE);
            } else {
                orderPaySuccess.setVisibility(View.GONE);
            }
            builder.append(getString(R.string.order_complate_str_19))
                    .append("<font color=\"#e02200\">")
                    .append(getString(R.string.currency_unit_mark) + NumberUtils.formatCents2Int(fee))
                    .append("</font>");
            CharSequence charSequence = HtmlUtils.fromHtml(builder.toString());
            CurrencyUtils.applySymbol(entityId, textView, charSequence);
            orderPaySuccess.addView(textView);
        }

        // The invoice and coupon requests run only for plain orders, and both reply
        // asynchronously.
        if (!cardRecharge && !bugPrivilege) {
            loadInvoiceInfo();
            loadDiscountDogs();
        }

        String fee = orderInfo.getFee();
        // For a recharge with any fee string, the success container is shown even when it holds no
        // payment line.
        if (cardRecharge && fee != null) {
            orderPaySuccess.setVisibility(View.VISIBLE);

            if (rechargeRule != null && !rechargeRule.isEmpty()) {
                textView = new TextView(this);
                textView.setLayoutParams(mParams);
                textView.setTextSize(12);
                builder = new StringBuilder();
                builder.append(getString(R.string.order_complate_str_20))
                        .append("<font color=\"#e02200\">")
                        .append(getString(R.string.currency_unit_mark) + rechargeRule)
                        .append("</font>");
                orderPaySuccess.addView(setFeeText(textView, builder));
            }
        }

        String note;

        // Plain orders get a centered fixed note; recharges and coupon purchases hide the note.
        if (!cardRecharge && !bugPrivilege) {
            orderSubmitNote.setGravity(Gravity.CENTER);
            note = getString(R.string.order_complate_str_21);
            orderSubmitNote.setText(note);
        } else {
            orderSubmitNote.setVisibility(View.GONE);
        }

        // A failed payment forces repay. Otherwise the nested ternary chooses: bugPrivilege gives
        // str_23, a prepaid order that is not a recharge or any H5 order gives str_22, and
        // everything else gives str_10.
        if (hasFailedPayFee) {
            orderSubmitButton.setText(R.string.repay);
        } else {
            note = !bugPrivilege ? ((!cardRecharge && prepay) || fromH5) ? getString(R.string.order_complate_str_22) : getString(R.string.order_complate_str_10) : getString(R.string.order_complate_str_23);
            orderSubmitButton.setText(note);
        }

    }

    /**
     * Works in two modes. Given a view and text, it puts a 16dp warning icon on the left and sets
     * the HTML text. If either argument is null, it builds a new 11sp hint line with fixed text,
     * which fillPayFees uses once after all failures.
     */
    private View buildPayFailLine(TextView failLine, StringBuilder builder) {
        if (failLine != null && builder != null) {
            Drawable icoFail = getResources().getDrawable(R.drawable.gantan);
            // setBounds is needed because setCompoundDrawables draws the drawable at its set
            // bounds and does not size it.
            icoFail.setBounds(0, 0, CommonUtils.dpToPx(this, 16), CommonUtils.dpToPx(this, 16));
            failLine.setCompoundDrawables(icoFail, null, null, null);
            CharSequence charSequence = HtmlUtils.fromHtml(builder.toString());
            CurrencyUtils.applySymbol(entityId, failLine, charSequence);
        } else {
            failLine = new TextView(this);
            failLine.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            failLine.setTextSize(11);
            failLine.setText(R.string.order_complate_str_24);
        }
        return failLine;
    }

    /**
     * Parses the HTML and sets it through CurrencyUtils.applySymbol with entityId. It returns the
     * same view so the caller can add it in one step.
     */
    private TextView setFeeText(TextView view, StringBuilder builder) {
        CharSequence charSequence = HtmlUtils.fromHtml(builder.toString());
        CurrencyUtils.applySymbol(entityId, view, charSequence);
        return view;
    }

    private void initActionBar() {
        String title = "";
        // A recharge with a card name uses it as the title; every other case gets an empty title.
        if (cardRecharge && cardName != null) {
            title = cardName;
        }
        setupActionBar(title);
    }

    @Override
    public void onBackPressed() {
        if (fromH5) {
            openHybridWeb();
            finish();
        } else if (cardRecharge || normalBack || bugPrivilege) {
            super.onBackPressed();
        } else {
            switch (orderType) {
                case TYPE_TABLE:
                    super.onBackPressed();
                    return;
                case TYPE_SUCCESS:
                    // Type 2 returns RESULT_OK_CODE with an intent whose action names the ordered
                    // tab, for a caller that used startForResult.
                    setResult(RESULT_OK_CODE, new Intent("naviOrderedFragment"));
                    super.onBackPressed();
                    return;
                case TYPE_MAIL:
                case TYPE_WALLET:
                case TYPE_WALLET_PENDING:
                case TYPE_ORDER_SHOP:
                    Intent intent = new Intent(this, CartRootActivity.class);
                    intent.putExtra("bundle_take_out", takeout);
                    // The cart opens on the received-order tab if the order was prepaid, had a
                    // failed payment or is takeout, and otherwise on the shop tab. For example,
                    // prepay false, no failure and takeout false give ENTER_SHOP_EXTRA.
                    String from = (prepay || hasFailedPayFee || takeout) ? CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA : CartRootActivity.ENTER_SHOP_EXTRA;
                    intent.putExtra(from, true);
                    startActivity(intent);
                    super.onBackPressed();
                    return;
                case TYPE_PAY_FAILED:
                case TYPE_FAILED:
                    // Types 10 and 6 always open the received-order tab, with the takeout flag
                    // passed along.
                    intent = new Intent(this, CartRootActivity.class);
                    intent.putExtra("bundle_take_out", takeout);
                    intent.putExtra(CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA, true);
                    startActivity(intent);
                    super.onBackPressed();
                case TYPE_CARD_PAY_FAILED:
                case TYPE_ALIPAY_FAILED:
                    super.onBackPressed();
                    break;
                default:
                    break;
            }
            super.onBackPressed();
        }
    }

    /**
     * H5下单成功或者失败，返回H5
     */
    private void openHybridWeb() {
        // Reopens the web page from the stored scan info, passing its url and cookie. With no
        // stored info nothing opens, and the callers still finish.
        if (fromH5) {
            ScanH5InfoVo scanH5InfoVo = RepositoryFactory.createUserConfigStore().getScanH5Info();
            if (scanH5InfoVo != null) {
                CardRouter.build("HybridWebActivity")
                        .putExtra("url", scanH5InfoVo.getNetWorkUrl())
                        .putExtra("cookie", scanH5InfoVo.getCookie())
                        .putExtra("isWhiteList", true)
                        .putExtra("language", InternationalUtils.getLocaleKey())
                        .start(this);
            }
        }
    }

    private void requestCameraPermission() {
        // 通知购物车刷新
        BusProvider.getBus().post(new CartRefreshEvent());
        // Camera and storage are requested together under one code. The proxy handles only a
        // grant, by calling requestCameraSuccess.
        MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCameraSuccess() {
        // Opens the scan screen, then closes this one through the base back handling, which skips
        // this class's routing.
        CardRouter.build("ScanActivity")
                .start(this);
        super.onBackPressed();
    }

    /**
     * 加载开票信息
     */
    private void loadInvoiceInfo() {
        // Maps the two availability flags to an invoice type: (1,0) gives paper only, (1,1) gives
        // both with electronic preselected, (0,1) gives electronic only, and canPrintInvoice 2
        // means already printed. Any other combination, such as (0,0), leaves the type as the
        // reply had it.
        RepositoryFactory.getUserSession().getTaxInfo(entityId, orderInfo.getOrderId(), new InvoiceApi.TaxCallback() {
            @Override
            public void onSuccess(final InvoicePrintVo invoicePrintVo) {
                if (invoicePrintVo != null) {
                    if (invoicePrintVo.getCanPrintInvoice() == 1 && invoicePrintVo.getCanPrintEInvoice() == 0) {// 只有纸质发票
                        invoicePrintVo.setType(InvoicePrintVo.Type.Paper);
                    } else if (invoicePrintVo.getCanPrintInvoice() == 1 && invoicePrintVo.getCanPrintEInvoice() == 1) {// 两种发票都能开
                        invoicePrintVo.setType(InvoicePrintVo.Type.AllSelectedElectron);
                    } else if (invoicePrintVo.getCanPrintInvoice() == 0 && invoicePrintVo.getCanPrintEInvoice() == 1) {// 只能开电子发票
                        invoicePrintVo.setType(InvoicePrintVo.Type.Electron);
                    } else if (invoicePrintVo.getCanPrintInvoice() == 2) {// 已打印过
                        invoicePrintVo.setType(InvoicePrintVo.Type.Printed);
                    }

                    if (invoicePrintVo.getType() != null) {
                        if (invoicePrintVo.getType() == InvoicePrintVo.Type.Printed) {// 发票已打印
                            showInvoicePrinted();
                        } else {
                            // Otherwise the print button is shown. Tapping it opens the dialog,
                            // and confirming calls submit and then switches the button to the
                            // printed state at once.
                            printInvoice.setVisibility(View.VISIBLE);
                            printInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final PrintInvoiceDialog dialog = PrintInvoiceDialog.newInstance(entityId, orderInfo.getOrderId(), orderInfo.getSeatCode(), invoicePrintVo.getPhoneNum(), invoicePrintVo.getType());
                                    dialog.setOnSureClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.submit();
                                            showInvoicePrinted();
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "printInvoiceDialog");
                                }
                            });
                        }
                    }
                }
            }

            // Failures change nothing on screen.
            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    /**
     * 发票已打印
     */
    public void showInvoicePrinted() {
        // Shows the printed state. setClickable(false) stops taps on the button.
        printInvoice.setVisibility(View.VISIBLE);
        printInvoice.setText(R.string.order_complate_str_25);
        printInvoice.setTextColor(getResources().getColor(R.color.app_primary));
        printInvoice.setTextSize(12);
        printInvoice.setClickable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops growth polling when the screen leaves the foreground. Polling starts only from
        // init, so it does not resume afterwards.
        if (growthTimer != null) {
            growthTimer.cancel();
            growthTimer = null;
        }
    }

    /**
     * 是否返券
     */
    public void loadDiscountDogs() {
        // Requests the coupons granted for this order. If any come back, they are shown one dialog
        // at a time, starting at index 0.
        RepositoryFactory.createPrivilegeRepository().loadGiveCoupons(entityId, orderInfo.getOrderId(), waitingOrderId, snapshotId, new PrivilegeApi.GiveCouponCallback() {
            @Override
            public void onSuccess(ArrayList<DiscountDogVo> discountDogs) {
                if (discountDogs != null && discountDogs.size() > 0)
                    showCouponGiftDialog(entityId, discountDogs, orderInfo.getFee(), 0, discountDogs.size());
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    /**
     * 优惠券赠送dialog
     */
    private void showCouponGiftDialog(final String entityId, final List<DiscountDogVo> discountDogs, final String fee, final int index, final int size) {
        // Chains through the callback: cancelling the dialog at index opens index + 1 until size
        // is reached, so three coupons show as three dialogs in turn. Every later dialog reads the
        // fee from orderInfo, the same source that loadDiscountDogs passes.
        final CouponGiftDialog dialog = CouponGiftDialog.newInstance(entityId, discountDogs.get(index), fee);
        dialog.setCancelListener(new CouponGiftDialog.CancelListener() {
            @Override
            public void onCancel() {
                if (index + 1 < size) {
                    showCouponGiftDialog(entityId, discountDogs, orderInfo.getFee(), index + 1, size);
                }
            }
        });
        dialog.show(getFragmentManager(), "couponGiftDialog");
    }
}
