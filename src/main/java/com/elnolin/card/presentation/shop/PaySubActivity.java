/*
 * Runs the intermediate payment screen: it reads a PayInfoBundle and display flags from the
 * launching Intent, shows WeChat, Alipay and member-card options in a radio group, and on confirm
 * sends payment through the chosen channel. Alipay runs on a worker thread and posts its raw
 * result back as a Handler message, WeChat completion arrives as a PayEndEvent, and card payment
 * is submitted through the order repository. After a successful or pending payment the screen
 * polls the order status through the shared handler, counting down queryRetries and keeping the
 * latest orderInfo. When an answer reads as paid, or when handleMessage finds the retries used up,
 * it opens the order-complete screen with success or failure and finishes.
 */
package com.elnolin.card.presentation.shop;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayInfoBundle.Type;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.order.CardPayVo;
import com.elnolin.card.data.entity.order.Coupons;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.data.entity.order.PayFee;
import com.elnolin.card.data.entity.order.PayResult;
import com.elnolin.card.data.entity.order.WeChatPay;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.event.PayEndEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.span.SpannableText;
import com.elnolin.card.presentation.common.widget.radiobutton.SimpleRadioButton;
import com.elnolin.card.presentation.common.widget.radiobutton.SimpleRadioGroup;
import com.elnolin.card.presentation.pay.WeChatPayHelper;
import com.elnolin.card.presentation.shop.lineup.LogoToast;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付中间页
 */
@LayoutId(layoutId = R.layout.activity_paysub_layout)
@Route("PaySubActivity")
public class PaySubActivity extends BaseActivity implements Handler.Callback {

    /**
     * handleMessage reads these codes: MSG_QUERY_ORDER spends one retry and queries again,
     * MSG_ALIPAY_RESULT carries the Alipay result string in msg.obj, and MSG_WECHAT_END starts an
     * order query after both a WeChat end event and a successful or pending Alipay result.
     */
    private static final int MSG_QUERY_ORDER = 1; // 查询订单状态
    private static final int MSG_ALIPAY_RESULT = 2; // 支付宝支付结果
    private static final int MSG_WECHAT_END = 3; // 支付结束后查询订单

    /**
     * Gap between polls. With queryRetries at 4 the flow is query, wait, query, wait, query, wait,
     * query, wait, then decide: four queries and four 5-second waits, about 20 s plus request
     * time.
     */
    private static final int QUERY_DELAY_MS = 5000;

    private static final String ALIPAY_SUCCESS = "9000"; // 支付成功
    private static final String ALIPAY_PROCESSING = "8000"; // 正在处理中
    private static final String ALIPAY_NETWORK_ERROR = "6002"; // 网络连接出错
    private static final String ALIPAY_CANCELLED = "6001"; // 支付取消
    private static final String ALIPAY_ERROR_4000 = "4000"; // 订单支付失败

    /**
     * onCreate reads this bundle without a null check, so every launch must supply it, even though
     * both start methods allow null.
     */
    PayInfoBundle payInfoBundle;

    private OrderRepository payService;
    boolean isCardRecharge;
    /**
     * Amount due in cents, the same unit as card balances (getBalanceNum), which is why balances
     * are divided by 100 only for display.
     */
    private int needFee = 0; // 支付金额
    private Coupons coupon; // 优惠券
    private PayInfoBundle.Type selectedPayType; // 选中的消费方式
    private CardBean selectedCard; // 选中的卡

    String rechargeRule;

    private boolean hasAlipay; // 是否支持支付宝消费
    private boolean hasWeChat; // 是否支持微信消费
    /**
     * Set by the default selection in setupPayOptions or by checking any tagged radio button;
     * onConfirmClick refuses to pay while it is false.
     */
    private boolean paymentSelected; // 是否选择了消费方式

    /**
     * Stops a second submitCardPay while one is pending; both callbacks clear it.
     */
    private boolean cardPaySubmitting; // 是否已提交

    String cardName;
    boolean isBugPrivilege;  // 买单页
    boolean isTakeout;
    boolean isH5; // 从H5页面进入
    /**
     * Only read to be passed on to OrderCompleteActivity.
     */
    boolean normalBack;

    private CardPayVo payVo; // 卡支付信息
    private OrderInfo orderInfo; // 订单支付信息
    @BindView(R.id.paysub_confirm_btn)
    Button mConfirmBtn;
    /**
     * May be null; each entry becomes one card radio button, disabled when its balance is below
     * needFee.
     */
    private CardBean[] cards;
    @BindView(R.id.pay_radio_group)
    SimpleRadioGroup mPayRadioGroup;
    @BindView(R.id.paysub_total_pay)
    TextView mTotalText;
    private String shopId;
    /**
     * When set, used in queryOrderStatus instead of the selected card's id.
     */
    private String cardId;
    /**
     * Holds the WeChat and Alipay parameters and the snapshot id; when null, neither option is
     * shown and the snapshot id sent is null.
     */
    private PayTypeResult payType;
    /**
     * Reset to 4 on every confirm and lowered only in handleMessage; queryOrderStatus only reads
     * it to decide whether to schedule another poll.
     */
    private int queryRetries = 4; // 查询订单重试次数
    @BindView(R.id.transition_container)
    LinearLayout mTransitionContainer;

    /**
     * Created lazily on the main thread wherever a message is needed and in onStart; onStop drops
     * it and all pending messages, so no poll fires while the screen is stopped.
     */
    private Handler handler;

    /**
     * @param context          上下文
     * @param payInfoBundle    PayInfoBundle
     * @param isCardRecharge   是否是会员卡充值
     * @param rechargeRule     充值规则
     * @param cardName         会员卡名称
     * @param isBugPrivilege   是否是买单优惠
     * @param isTakeout        是否是外卖
     * @param isH5             是否是h5
     * @param nomalBack        是否正常返回
     * @param intentFlagsValue intent flags
     */
    public static void start(Context context, PayInfoBundle payInfoBundle, boolean isCardRecharge,
                              String rechargeRule, String cardName, boolean isBugPrivilege, boolean isTakeout, boolean isH5, boolean nomalBack,
                              int intentFlagsValue) {
        Intent intent = new Intent(context, PaySubActivity.class);
        // -1 means keep the default Intent flags.
        if (intentFlagsValue != -1) {
            intent.setFlags(intentFlagsValue);
        }
        Bundle args = new Bundle();
        if (null != payInfoBundle) {
            args.putSerializable("payInfoBundle", payInfoBundle);
        }
        args.putBoolean("isCardRecharge", isCardRecharge);
        // The key "mRechargeRule" must match the one readIntentExtras reads.
        args.putString("mRechargeRule", rechargeRule);
        args.putString("cardName", cardName);
        args.putBoolean("isBugPrivilege", isBugPrivilege);
        args.putBoolean("isTakeout", isTakeout);
        args.putBoolean("isH5", isH5);
        args.putBoolean("normalBack", nomalBack);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, PayInfoBundle payInfoBundle,
                                      int requestCode) {
        // Only the bundle is passed here, so in readIntentExtras every flag reads as false and the
        // rechargeRule and cardName strings as null.
        Intent intent = new Intent(activity, PaySubActivity.class);
        Bundle args = new Bundle();
        if (null != payInfoBundle) {
            args.putSerializable("payInfoBundle", payInfoBundle);
        }
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are filled from the extras first; views are touched only after super.onCreate,
        // because initViews works on the bound view fields.
        readIntentExtras();
        coupon = payInfoBundle.getApplyCoupon();
        shopId = payInfoBundle.getShopId();
        PayOrder payParam = payInfoBundle.getPayBillVo();
        cardId = payInfoBundle.getCardId();
        // getPayBillVo must be non-null; its need fee sets the amount for the whole screen.
        needFee = payParam.getNeedFee();
        cards = payInfoBundle.getCards();
        payType = payInfoBundle.getPayType();

        payService = RepositoryFactory.createOrderRepository();

        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * 获取传递过来的数据
     */
    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (null != args) {
            if (args.containsKey("payInfoBundle")) {
                // Left null when the key is missing, and onCreate then dereferences it.
                payInfoBundle = (PayInfoBundle) args.getSerializable("payInfoBundle");
            }
            // Absent keys give false for booleans and null for strings.
            isCardRecharge = args.getBoolean("isCardRecharge");
            rechargeRule = args.getString("mRechargeRule");
            cardName = args.getString("cardName");
            isBugPrivilege = args.getBoolean("isBugPrivilege");
            isTakeout = args.getBoolean("isTakeout");
            isH5 = args.getBoolean("isH5");
            normalBack = args.getBoolean("normalBack");
        }
    }

    /**
     * 初始化UI
     */
    void initViews() {
        setupTitle();
        LayoutTransition lt = new LayoutTransition();
        // Animates the container's child changes over 250 ms.
        lt.setDuration(250);
        mTransitionContainer.setLayoutTransition(lt);
        CurrencyUtils.setSymbol(payInfoBundle.getEntityId(), mTotalText, getString(R.string.addition_price,
                NumberUtils.formatCents2Int(needFee)));
        // Cleared so the options are always built from scratch.
        mPayRadioGroup.removeAllViews();

        mConfirmBtn.setBackgroundResource(R.drawable.common_red_button);
        CurrencyUtils.setSymbol(payInfoBundle.getEntityId(), mConfirmBtn, getString(R.string.sub_pay_str_01,
                NumberUtils.formatCents2Int(needFee)));
        // 支付金额不足时点击支付按钮无响应
        if (needFee < 1) {
            mConfirmBtn.setEnabled(false);
            mConfirmBtn.setClickable(false);
            mConfirmBtn.setText(R.string.sub_pay_str_02);
        }

        // Each channel counts only when payType and that channel's parameters are present.
        hasWeChat = payType != null && null != payType.getWechatPay();
        hasAlipay = payType != null && null != payType.getAlipay();

        setupPayOptions();
    }

    /**
     * 选择支付方式事件选择
     */
    private void setupPayOptions() {
        // Views without a tag (the dividers) are ignored. A Type tag selects Alipay or WeChat; a
        // CardBean tag records the card and selects card payment.
        mPayRadioGroup.setOnCheckedChangeListener(new SimpleRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SimpleRadioGroup group, int id) {
                View rb = group.findViewById(id);
                if (null == rb || null == rb.getTag()) {
                    return;
                }
                paymentSelected = true;
                Object buttonTag = rb.getTag();
                if (buttonTag instanceof Type) {
                    Type tag = (Type) buttonTag;
                    if (Type.Alipay == tag) {
                        selectedPayType = Type.Alipay;
                    } else if (Type.WeChat == tag) {
                        selectedPayType = Type.WeChat;
                    }
                } else if (buttonTag instanceof CardBean) {
                    CardBean card = (CardBean) buttonTag;
                    selectedCard = card;
                    selectedPayType = Type.Card;
                }

            }
        });

        // WeChat wins the default selection, then Alipay; cards are never preselected. With both
        // wallets present WeChat is checked; with only Alipay, Alipay is checked; with neither,
        // nothing is selected until the user taps a card.
        boolean hasDefaultSelected = false;
        if (hasWeChat) {
            SimpleRadioButton wechat = createPayButton(Type.WeChat, null);
            wechat.setText(getString(R.string.wechat_pay_str));
            mPayRadioGroup.addButton(wechat);
            mPayRadioGroup.setButtonChecked(wechat, true);
            paymentSelected = true;
            selectedPayType = Type.WeChat;
            hasDefaultSelected = true;
        }
        if (hasAlipay) {
            SimpleRadioButton alipay = createPayButton(Type.Alipay, null);
            alipay.setText(getString(R.string.ali_pay_str));
            mPayRadioGroup.addButton(alipay);
            if (!hasDefaultSelected) {
                mPayRadioGroup.setButtonChecked(alipay, true);
                paymentSelected = true;
                selectedPayType = Type.Alipay;
            }
        }
        // Without cards only the wallet options remain.
        if (cards == null) {
            return;
        }
        int i = 0;
        while (i < cards.length) {
            CardBean card = cards[i];
            SimpleRadioButton cb = createPayButton(Type.Card, card);
            // Both values are cents: a balance of 500 against needFee 800 disables the card and
            // shows the insufficient-balance line, while 1000 enables it and shows 1000 / 100D =
            // 10.0 through format2.
            if (card.getBalanceNum() < needFee) {
                // 余额不足
                cb.setEnabled(false);
                cb.setTextColor(getResources().getColor(R.color.black_with_25_caps));
                // The name is trimmed and cut with CommonUtils.truncate at 10, then followed by a
                // second line.
                StringBuilder builder = new StringBuilder().append(CommonUtils.truncate(card.getName().trim(), 10, true)).append("\n");
                SpannableString errorTitle = new SpannableString(getString(R.string.sub_pay_str_03));
                // Shrinks only the second line to 11 dp.
                errorTitle.setSpan(new AbsoluteSizeSpan(CommonUtils.dpToPx(this, 11)), 0, errorTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                cb.setText(builder.append(errorTitle));
            } else {
                String name = CommonUtils.truncate(card.getName().trim(), 10, true);
                String cardText = name + "\n" + getString(R.string.sub_pay_str_04, NumberUtils.format2
                        (card.getBalanceNum() / 100D));
                SpannableText span = new SpannableText(cardText);
                // Both spans run from the end of the name to the end of the text, so only the
                // newline and balance line are recoloured and shrunk.
                span.addSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.app_primary)), name.length(), cardText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.addSpan(
                        new AbsoluteSizeSpan(CommonUtils.dpToPx(this, 11)), name.length(), cardText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                CurrencyUtils.setSymbol(payInfoBundle.getEntityId(), cb, span);
            }

            // A divider goes before each card unless that card is the only option: one card with
            // WeChat gets a divider, one card alone gets none, and two cards get one each.
            if (1 != cards.length || hasAlipay || hasWeChat) {
                mPayRadioGroup.addView(createDivider());
            }
            mPayRadioGroup.addButton(cb);
            i++;
        }
    }

    /**
     * 创建分隔view
     */
    private View createDivider() {
        View dividerView = new View(this);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.shadow_line));
        dividerView.setLayoutParams(dividerParams);
        return dividerView;
    }

    /**
     * 创建消费方式按钮
     *
     * @param payType 消费方式
     * @param card    会员卡
     */
    private SimpleRadioButton createPayButton(Type payType, CardBean card) {
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins, icon bounds and padding below are raw pixels, not dp.
        radioParams.setMargins(0, 8, 0, 0);
        SimpleRadioButton payRadio = new SimpleRadioButton(this);
        payRadio.setLayoutParams(radioParams);
        // Card icon by default, replaced for the two wallets.
        int image = R.drawable.icon_card_pay;
        if (Type.Alipay == payType) {
            image = R.drawable.ic_ali_pay;
        } else if (Type.WeChat == payType) {
            image = R.drawable.icon_weixin_pay;
        }
        Drawable payIcon = getResources().getDrawable(image);
        payIcon.setBounds(0, 0, 60, 60);
        payRadio.setCompoundDrawables(payIcon, null, null, null);
        payRadio.setBackgroundResource(R.drawable.pay_type_radio_button);
        payRadio.setCompoundDrawablePadding(6);
        payRadio.setPadding(10, 10, 10, 10);
        payRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        payRadio.setEllipsize(TextUtils.TruncateAt.END);

        // The tag type decides which branch of the checked-change listener runs, so cards must
        // carry their CardBean and wallets their Type.
        if (Type.Card == payType) {
            payRadio.setTag(card);
        } else {
            payRadio.setTag(payType);
        }

        return payRadio;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores clicking when the screen comes back, for example after the user returns from a
        // payment app.
        mConfirmBtn.setClickable(true);
    }

    /**
     * 用户点击确定支付按钮了
     */
    @OnClick(R.id.paysub_confirm_btn)
    void onConfirmClick() {
        // Each attempt gets a fresh poll budget.
        queryRetries = 4;
        // Blocks repeat taps. Clicking is turned back on by the validation branches, card failure,
        // navigateToComplete and onResume.
        mConfirmBtn.setClickable(false);

        if (!paymentSelected) {
            ToastUtils.show(getString(R.string.sub_pay_str_05));
            mConfirmBtn.setClickable(true);
        } else if (null == coupon // 没使用代金券
                && paymentSelected && needFee < 0.0001d) {
            // Reached when no coupon is applied and nothing is due, for example needFee 0.
            ToastUtils.show(getString(R.string.sub_pay_str_06));
            mConfirmBtn.setClickable(true);
        } else if (selectedPayType == Type.Alipay) {
            // The loading dialog stays until a result path calls removePrevDialog.
            showLoadingProgressDialog(getString(R.string.sub_pay_str_07));
            payByAlipay();
        } else if (selectedPayType == Type.Card) {
            showLoadingProgressDialog(getString(R.string.sub_pay_str_08));
            payByCard();
        } else if (selectedPayType == Type.WeChat) {
            showLoadingProgressDialog(getString(R.string.sub_pay_str_07));
            payByWeChat();
        }
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay() {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and hands
        // the result back by message.
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aliPay = new PayTask(PaySubActivity.this);
                // 调用支付接口，获取支付结果
                String result = aliPay.pay(payType.getAlipay()
                        .getPayUrl(), false);

                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                // The field is read once because onStop may clear it on the main thread. If it is
                // null, a new main-looper handler still delivers the message to handleMessage.
                Handler target = handler;
                if (null == target) {
                    target = new Handler(Looper.getMainLooper(), PaySubActivity.this);
                }
                target.sendMessage(msg);
            }
        };
        Thread alipayThread = new Thread(payRun);
        alipayThread.start();
    }

    /**
     * 微信支付
     */
    private void payByWeChat() {
        // If parameters are missing, only a log line is written. Otherwise the outcome returns
        // through onWeiXinPayEndEvent.
        if (null == payType) {
            Logger.e("mPayType is null");
        } else {
            WeChatPay weChatPay = payType.getWechatPay();
            if (null == weChatPay) {
                Logger.e("weChatPay is null");
            } else {
                // 传递参数到微信支付
                WeChatPayHelper.sendWeChatPay(AppGlobals.getApplication(), weChatPay);
            }
        }
    }

    /**
     * 使用会员卡支付
     */
    private void payByCard() {
        if (!cardPaySubmitting) {
            cardPaySubmitting = true;
            List<Coupons> list = new ArrayList<Coupons>();
            // The list always holds the coupon, but it is serialised only when a coupon exists;
            // otherwise an empty string is sent.
            list.add(coupon);
            String applyCouponsStr = "";
            if (null != coupon) {
                Gson gson = new Gson();
                applyCouponsStr = gson.toJson(list);
            }
            // selectedCard is set whenever selectedPayType is Card, since only checking a card
            // button chooses card payment.
            payService.submitCardPay(applyCouponsStr, payInfoBundle.getGifts(), payInfoBundle.getPayBillVo()
                    .getRadioFee(), payInfoBundle.getPayBillVo().getNeedFee(), selectedCard.getId(), shopId,
                    payInfoBundle.getEntityId(), payInfoBundle.getEntityId(),
                    payInfoBundle.getOrderId(), payInfoBundle.getWaitingOrderId(),
                    payType == null ? null : payType.getSnapshotId(), new PaymentApi.CardPayCallback() {
                        @Override
                        public void onSuccess(CardPayVo result) {
                            cardPaySubmitting = false;
                            removePrevDialog();
                            // Kept so queryOrderStatus can send this payment's out trade number
                            // with cmd 4.
                            PaySubActivity.this.payVo = result;
                            queryOrderStatus();
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            removePrevDialog();
                            // Error code 2002 gets the smiling logo toast; any other error shows
                            // its message, or the default text when errorInfo is null.
                            if (errorInfo != null && errorInfo.getCode() == 2002) {
                                LogoToast.showLogoToast(PaySubActivity.this,
                                        MenuLogoDialog.DialogType.SMILE,
                                        getString(R.string.sub_pay_str_09));
                            } else {
                                ToastUtils
                                        .show(errorInfo == null ? getString(R
                                                .string.default_error_text) : errorInfo
                                                .getMessage());
                            }
                            cardPaySubmitting = false;
                            mConfirmBtn.setClickable(true);
                        }
                    });
        }
    }

    /**
     * 从服务器查询订单最新状态
     */
    private void queryOrderStatus() {
        // Runs the first time from card success or MSG_WECHAT_END, then again from each
        // MSG_QUERY_ORDER.
        showLoadingProgressDialog(getString(R.string.sub_pay_str_10));

        // The cmd code follows the channel: WeChat 1, Alipay 2, card 4. If the channel's data is
        // missing, it sends 0 with an empty trade number.
        int cmd = 0;
        String tradeNo = "";
        if (selectedPayType == Type.WeChat && null != payType
                && null != payType.getWechatPay()) {
            cmd = 1;
            tradeNo = payType.getWechatPay().getOutTradeNo();
        } else if (selectedPayType == Type.Alipay && null != payType
                && null != payType.getAlipay()) {
            cmd = 2;
            tradeNo = payType.getAlipay().getOutTradeNo();
        } else if (selectedPayType == Type.Card && null != payVo) {
            cmd = 4;
            tradeNo = payVo.getOutTradeNo();
        }

        // This local shadows the field: the field wins, then the selected card's id, else an empty
        // string.
        String cardId;
        if (this.cardId == null) {
            if (selectedCard == null) {
                cardId = "";
            } else {
                cardId = selectedCard.getId();
            }
        } else {
            cardId = this.cardId;
        }
        payService.queryOrderPay(String.valueOf(cmd), payInfoBundle.getEntityId(), tradeNo, cardId,
                payType == null ? null : payType.getSnapshotId(), new PaymentApi.OrderInfoCallback() {
                    @Override
                    public void onSuccess(OrderInfo result) {
                        orderInfo = result;

                        // Paid goes straight to success. Unpaid with retries left schedules the
                        // next poll. Otherwise only the dialog is removed.
                        int status = isOrderPaid(result);
                        if (status == 1) {
                            navigateToComplete(true);
                        } else if (queryRetries > 0) {
                            if (null == handler) {
                                handler = new Handler(PaySubActivity.this);
                            }
                            handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, QUERY_DELAY_MS);
                        } else {
                            removePrevDialog();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        // A failed query is handled like an unpaid answer: it retries while the
                        // budget lasts.
                        if (queryRetries > 0) {
                            if (null == handler) {
                                handler = new Handler(PaySubActivity.this);
                            }
                            handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, QUERY_DELAY_MS);
                        } else {
                            removePrevDialog();
                        }
                    }

                });
    }

    /**
     * 判断支付状态
     *
     * @param payFees 支付项
     * @return 支付了 1，没支付 0
     */
    private int hasCheckedFee(List<PayFee> payFees) {
        // Returns 1 at the first fee whose checkStatus is 1; null, empty, or no such fee gives 0.
        int status = 0;
        if (null != payFees && !payFees.isEmpty()) {
            for (int i = 0; i < payFees.size(); i++) {
                PayFee payFee = payFees.get(i);
                if (payFee.getCheckStatus() == 1) {
                    status = 1;
                    break;
                }
            }
        }
        return status;
    }

    /**
     * 显示标题
     */
    private void setupTitle() {
        String title = getString(R.string.title_pay_activity);
        String prompt = "";
        // These three entry modes show no prompt; otherwise the prompt depends on whether the
        // order is prepaid.
        if (isCardRecharge || isH5 || isBugPrivilege) {
            prompt = "";
        } else {
            if (payInfoBundle.isPrePay()) {
                prompt = getString(R.string.in_ordered_menu);
            } else {
                prompt = getString(R.string.pay_bill);
            }
        }

        setupActionBar(title, prompt);
    }

    public void navigateToComplete(boolean success) {
        removePrevDialog();
        // The button is freed before leaving in case finish is not immediate.
        mConfirmBtn.setClickable(true);
        if (success) {
            // Success passes no pay type; the failure branch passes selectedPayType so the next
            // screen knows the channel used.
            OrderCompleteActivity.start(this, OrderCompleteActivity.TYPE_ORDER_SUCCESS, 0D,
                    payInfoBundle.isPrePay(), payInfoBundle.getEntityId(),
                    orderInfo, null, isCardRecharge,
                    rechargeRule, cardName,
                    payInfoBundle.getSnapshotId(), payInfoBundle.getWaitingOrderId(),
                    isBugPrivilege, isTakeout, isH5, normalBack, -1);
        } else {
            OrderCompleteActivity.start(this, OrderCompleteActivity.TYPE_PAY_FAILED, 0D,
                    payInfoBundle.isPrePay(), payInfoBundle.getEntityId(),
                    orderInfo,
                    selectedPayType, isCardRecharge,
                    rechargeRule, cardName,
                    payInfoBundle.getSnapshotId(), payInfoBundle.getWaitingOrderId(), isBugPrivilege,
                    isTakeout, isH5, normalBack, -1);
        }
        // The payment screen is closed on both outcomes.
        finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean hasRead = false;
        if (msg.what == MSG_QUERY_ORDER) { // 查询订单支付状态
            // When the count reaches 0 the screen decides instead of querying again: 4 goes to 3,
            // 2 and 1 with queries, and 0 triggers the decision.
            queryRetries--;
            if (queryRetries <= 0) {
                removePrevDialog();
                // Drops any queued message so no late poll runs after navigation.
                if (null != handler) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                // The last decision checks only the fee and promotion lists, not payStatus as
                // isOrderPaid does. If every query failed, orderInfo is null and the result is
                // failure.
                int status = resolvePaymentStatus(orderInfo);
                if (1 == status) {
                    navigateToComplete(true);
                } else {

                    navigateToComplete(false);
                }
            } else {
                queryOrderStatus();
            }
            hasRead = true;
        } else if (msg.what == MSG_ALIPAY_RESULT) {
            removePrevDialog();
            String resultInfo = (String) msg.obj;
            // PayResult parses the raw string returned by PayTask.pay into a status code.
            PayResult payResult = new PayResult(
                    resultInfo);
            String resultStatus = payResult.getResultStatus();

            if (TextUtils.equals(resultStatus, ALIPAY_CANCELLED)) { // 支付取消
                // A cancel only removes the dialog; the user stays on this screen.
                hasRead = true;
            } else if (TextUtils.equals(resultStatus, ALIPAY_SUCCESS) ||
                    TextUtils.equals(resultStatus, ALIPAY_PROCESSING)) {
                // 支付成功或正在处理
                if (null == handler) {
                    handler = new Handler(this);
                }
                // Waits one second before the first query, reusing the MSG_WECHAT_END path.
                handler.sendEmptyMessageDelayed(MSG_WECHAT_END, 1000);
                hasRead = true;
            } else {
                // Any other status goes straight to the failure screen without polling.
                navigateToComplete(false);
                hasRead = true;
            }
        } else if (msg.what == MSG_WECHAT_END) {
            queryOrderStatus();
            hasRead = true;
        }

        return hasRead;
    }

    /**
     * 获取订单支付状态
     *
     * @param orderInfo 订单信息
     * @return 已支付 1，未支付 0
     */
    private int isOrderPaid(OrderInfo orderInfo) {
        // 符合一下条件才让跳转
        return orderInfo.getPayStatus() == 1
                && (hasCheckedFee(orderInfo.getPayFees()) == 1
                || hasCheckedFee(orderInfo.getPromotions()) == 1) ? 1 : 0;

    }

    /**
     * 判断支付是否完成
     */
    private int resolvePaymentStatus(OrderInfo orderPayQo) {
        // Returns 1 only when a fee or promotion list is non-empty and one of its entries has
        // checkStatus 1; a null orderInfo gives 0.
        int ret = 0;
        if (orderPayQo != null && (!isFeeListEmpty(orderPayQo.getPayFees()) ||
                !isFeeListEmpty(orderPayQo.getPromotions()))) {
            List<PayFee> payFees = orderPayQo.getPayFees();
            List<PayFee> promotions = orderPayQo.getPromotions();

            if (1 == hasCheckedFee(payFees)
                    || 1 == hasCheckedFee(promotions)) {
                ret = 1;
            }
        }
        return ret;
    }

    /**
     * 检测结账单是否为空
     *
     * @param feeList checkFeeList
     * @return 为空true，否则false
     */
    private boolean isFeeListEmpty(List<PayFee> feeList) {
        return feeList == null || feeList.isEmpty();
    }

    @Override
    public void onBackPressed() {
        // These modes simply close. Otherwise a prepaid order opens CartRootActivity on its
        // received-order view before the normal back handling.
        if (isCardRecharge || isH5 || isBugPrivilege) {
            finish();
        } else {
            if (payInfoBundle.isPrePay()) {
                Intent intent = new Intent(this, CartRootActivity.class);
                intent.putExtra("bundle_take_out", isTakeout);
                intent.putExtra(CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA, true);
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops pending polls and Alipay delays while the screen is not visible.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 为了可以继续查询
        if (null == handler) {
            // onStop dropped the queued messages, so a countdown does not resume here by itself;
            // this handler only serves messages sent later, such as those from the payment end
            // event.
            handler = new Handler(this);
        }
    }

    @Subscribe
    public void onWeiXinPayEndEvent(@NonNull PayEndEvent event) {
        if (null != event) {
            Logger.d("onWeiXinPayEndEvent " + event);
            if (event.getErrCode() == 0) {
                if (null == handler) {
                    handler = new Handler(this);
                }
                handler.sendEmptyMessageDelayed(MSG_WECHAT_END, 1000);
            } else {
                removePrevDialog();
                ToastUtils.show(getString(R.string.pay_fail));
                finish();
            }
        }
    }
}
