/*
 * Drives a checkout screen: it asks the order repository for a priced bill built from the cart or
 * existing order plus the current card, coupon, activity, exchange and sponsor-gift choices, then
 * renders items, fees and promotion controls from the returned PreOrder. Every selection handler
 * edits shared fields such as cardId, tradePromotions, exchangePromotions and sponsorGiftsJson and
 * then calls submitPreOrder again, so the bill is recomputed on the server. Paying may first
 * submit the cart as a pre-pay order, then fetches a pay type that opens a payment page, hands a
 * PayInfoBundle to PaySubActivity, or starts Handler-driven polling of the order status that ends
 * in OrderCompleteActivity.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.entity.ActivityShortVo;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.Coupon;
import com.elnolin.card.data.entity.CouponShortVo;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.PreOrder;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.Coupons;
import com.elnolin.card.data.entity.order.Instance;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.data.entity.order.PayFee;
import com.elnolin.card.data.entity.order.PayType;
import com.elnolin.card.data.entity.order.PrePay;
import com.elnolin.card.data.entity.privilege.PromotionVo;
import com.elnolin.card.data.entity.privilege.TradePromotionParam;
import com.elnolin.card.data.entity.sponsor.NullPrivilege;
import com.elnolin.card.data.entity.sponsor.SupportGift;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.event.PaySuccessEvent;
import com.elnolin.card.event.PayTimeOutEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.util.HtmlUtils;
import com.elnolin.card.presentation.common.widget.ActionListener;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.presentation.shop.privilege.ExchangeChooseDialog;
import com.elnolin.card.presentation.shop.privilege.PrivilegeChooseDialog;
import com.elnolin.card.presentation.shop.privilege.PrivilegeRulesDialog;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.presentation.shop.sponsor.SponsorDeductDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 支付页
 */
@Route("PayActivity")
@LayoutId(layoutId = R.layout.activity_pay)
public class PayActivity extends BaseActivity implements Handler.Callback {

    /**
     * Extra keys for the error code and message put on the result Intent when the bill load or the
     * cart submission fails; both failure paths use result code 1.
     */
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_MSG_KEY = "errorMsg";

    /**
     * Falls back to the current session user's id in onCreate when the launch extras leave it
     * empty.
     */
    String userId;

    String entityId;

    boolean fromCart;

    /**
     * True when launched from the cart for the first payment; it picks the action-bar label,
     * whether the pay button pre-submits the cart, whether dishes with status 3 stay unmarked, and
     * whether the screen finishes after handing off to PaySubActivity.
     */
    boolean prePay;

    /**
     * Serialized cart sent to getTradeBill and confirmOrderWithPrepay; an empty value makes
     * isPrePayWithCart and isWaitingPrePay false even when prePay is set.
     */
    String cartFormStr = "";

    /**
     * Overwritten from the cart store by resolveCartTime on every bill load or pre-pay submission,
     * so the value from the launch extras is replaced before it is ever sent.
     */
    String cartTime;

    /**
     * Empty until requestPrePay succeeds and stores the waiting order id the server returns; from
     * then on isWaitingPrePay can become true and requestPayment sends an empty order id.
     */
    String waitingOrderId = "";

    /**
     * Optional table order from the launch extras; launchPayFlow takes the seat code and seat name
     * from it when present, and its order id only when the orderId extra is empty.
     */
    OrderVo order;

    String seatCode;

    String orderId;

    String customerCount;

    String memo;

    String cardId;

    /**
     * Latest bill returned by getTradeBill; replaced on every successful load and read by
     * rendering, promotion refresh, sponsor sums and payment.
     */
    private PreOrder preOrder;

    // 底部view

    /**
     * 合计
     */
    @BindView(R.id.pay_origin_price_total)
    TextView mBottomTotalPrice;

    /**
     * 起点
     */
    @BindView(R.id.footer_pay_least_cost)
    TextView mLeastCost;

    /**
     * 已消费
     */
    @BindView(R.id.footer_pay_has_payed)
    TextView mPayed;

    /**
     * 待支付
     */
    @BindView(R.id.footer_pay_current_price)
    TextView mCurrentPrice;

    /**
     * 服务费
     */
    @BindView(R.id.footer_pay_service_fee)
    TextView mServiceFee;

    /**
     * 去支付按钮
     */
    @BindView(R.id.pay_button)
    Button mConfirmBtn;

    /**
     * 起点消费容器
     */
    @BindView(R.id.least_cost_container)
    LinearLayout mLeastCostContainer;

    /**
     * 服务费容器
     */
    @BindView(R.id.service_fee_container)
    LinearLayout mServiceFeeContainer;

    /**
     * 已支付容器
     */
    @BindView(R.id.has_payed_container)
    LinearLayout mHasPayedContainer;

    /**
     * 品项容器
     */
    @BindView(R.id.list_container)
    LinearLayout mListContainer;

    /**
     * 优惠按钮
     */
    @BindView(R.id.privilege_button)
    Button mPrivilegeRB;

    /**
     * 优惠详情容器
     */
    @BindView(R.id.privilege_list_container)
    LinearLayout mPrivilegeListContainer;

    /**
     * 优惠容器
     */
    @BindView(R.id.privilege_container)
    LinearLayout mPrivilegeContainer;

    /**
     * 兑换按钮
     */
    @BindView(R.id.exchange_button)
    Button mExchangeRB;

    /**
     * 兑换容器
     */
    @BindView(R.id.exchange_container)
    LinearLayout mExchangeContainer;

    /**
     * 赞助按钮
     */
    @BindView(R.id.sponsor_button)
    Button mSponsorRB;

    @BindView(R.id.pay_item_total)
    TextView mItemTotal;

    @BindView(R.id.pay_title_tv)
    TextView payTitleTV;

    @BindView(R.id.modify_tv)
    TextView modifyPrivilegeTV;

    @BindView(R.id.exchange_title)
    TextView mExchageTitleTV;

    @BindView(R.id.privilege_pay_has_reduced)
    TextView privilegeDeTxt;

    @BindView(R.id.tax_pay_has_reduced)
    TextView taxFeeTv;

    @BindView(R.id.tax_pay_container)
    LinearLayout taxFeeContainer;

    @BindView(R.id.price_unit)
    TextView priceUnitTv;

    @BindView(R.id.pay_pre_notice)
    TextView prePayNotice;

    @BindView(R.id.pay_sponsor_info_arrow)
    TextView sponsorArrow;

    /**
     * 代付文案
     */
    @BindView(R.id.pay_sponsor_txt)
    TextView friendSponsor;

    @BindView(R.id.pay_get_sponsor_btn)
    TextView deductSponsor;

    @BindView(R.id.pay_sponsor_container)
    LinearLayout sponsorContainer;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.pay_scheme_container)
    View paySchemeContainer;

    /**
     * Posts the delayed verification message back to handleMessage; created lazily in setupViews
     * or verifyPaymentResult, and its pending messages are dropped in onStop and
     * openOrderComplete.
     */
    private Handler handler;
    /**
     * Polls left after the first verification; with 4 retries and a 5000 ms delay the order is
     * queried five times, and a sixth message makes the final decision on the last OrderInfo.
     */
    private int verifyRetries = 4;
    /**
     * Last OrderInfo from verification, used for the final paid check and passed to
     * OrderCompleteActivity; it stays null when every query failed, which computePaidFlag treats
     * as unpaid.
     */
    private OrderInfo orderInfo;
    private static final int verifyMessageCode = 1;
    private static final int verifyDelayMillis = 5 * 1000;

    /**
     * Set once a verification sees the order paid; launchPayFlow then opens the completion screen
     * instead of PaySubActivity.
     */
    private boolean payCompleted;
    /**
     * Sent as the text "true" or "false" with each bill request; starts true for the first load
     * and is afterwards recomputed by updatePriceChanged as whether cardId differs from
     * previousCardId.
     */
    private boolean priceChanged = true;
    /**
     * Card id used by the previous bill; seeded from the launch card in onCreate, updated after a
     * privilege choice, and replaced by the server's applied card id when rendering without the
     * scrollToTop flag.
     */
    private String previousCardId = "";

    /**
     * Result of the latest getPayType call; verifyPaymentResult reads its snapshot id, so it must
     * be set before any verification starts.
     */
    private PayTypeResult payTypeResult;

    /**
     * True once the user confirmed sponsor gifts whose selected total is above zero; it decides
     * whether the sponsor row shows the deduction or the selectable amount, and makes the sponsor
     * button undo the choice.
     */
    private boolean sponsorApplied;
    /**
     * 微会员支付
     */
    private OrderRepository payService;
    /**
     * Gifts offered by the latest bill, stored only when the bill supports sponsor payment;
     * sponsorClick shows them again when undoing a sponsor choice.
     */
    private List<SupportGift> supportGifts;
    /**
     * JSON of the gifts chosen in the sponsor dialog, sent with getTradeBill; empty means no
     * sponsor selection is sent. It is cleared when a real privilege is chosen or the sponsor
     * choice is undone.
     */
    private String sponsorGiftsJson = "";
    /**
     * privilegeClick opens the chooser only at 0; any other value, including the initial -1, makes
     * that button clear the current privilege instead. Cards adopted while rendering are stored as
     * their array position plus one.
     */
    private int privilegeIndex = -1;// -1 没有, 0=非0 ,其他数字表示使用的优惠券序号

    /**
     * Coupon block of the latest bill, passed to PrivilegeChooseDialog together with
     * privilegeIndex.
     */
    private Coupon appliedCoupon;
    /**
     * Ratio of the chosen or applied card, sent as text to getPayType and read by buildCardLabel;
     * renderOrder overwrites it from a CARD promotion line when the order is not prePay.
     */
    private int cardRatio;
    /**
     * Selection flags for exchange coupons: slot 0 is a leading flag and slot i+1 maps to
     * mcExchange entry i. With 3 exchange coupons it starts as [true, false, false, false]; an
     * empty list means no exchange choice has been made.
     */
    private List<Boolean> exchangeSelections;
    /**
     * Refreshed by getPromotionSign only after renders with the scrollToTop flag, and sent to
     * getPayType; it is empty while no coupon or activity is chosen.
     */
    private String promotionSign = "";//优惠的签名字段
    /**
     * Copied from the chosen activity or coupon and sent to getPayType; resetPrivilegeState sets
     * it back to 0.
     */
    private int promotionValue = 0;//优惠金额、减免
    /**
     * Chosen coupon or activity parameters; every privilege choice clears it first and adds at
     * most one entry, and buildPromotionJson refreshes entries in place from the latest bill.
     */
    private List<TradePromotionParam> tradePromotions;
    /**
     * Scratch list rebuilt by buildPromotionJson as tradePromotions followed by
     * exchangePromotions, then serialized as the promotion parameter.
     */
    private List<TradePromotionParam> selectedPromotions;
    /**
     * Parameters of the exchange coupons whose flags are set; rebuilt on each exchange
     * confirmation and cleared when a card is chosen or exchanges are undone.
     */
    private List<TradePromotionParam> exchangePromotions;
    /**
     * A non-empty promotionCustomerId marks the choice as a coupon; getPromotionSign uses that to
     * pick which bill list to search.
     */
    private String promotionId = "";
    private String promotionCustomerId = "";
    /**
     * Number of exchange coupons in the latest bill, shown in the exchange title while nothing is
     * chosen.
     */
    private int exchangeTotal;
    /**
     * Count of set flags after slot 0; 0 makes the exchange row show the none text.
     */
    private int exchangeSelectedCount;
    /**
     * Cards plus member coupons plus activities in the latest bill, shown in the privilege title.
     */
    private int promotionCount;
    /**
     * Scroll offsets captured while the user drags and restored at the start of each render, so
     * reloading the bill keeps the position.
     */
    private int scrollY;
    private int scrollX;

    /**
     * @param uid
     * @param entityId       店铺id
     * @param isPrepay       是否第一次购物车去支付
     * @param cartFormStr    购物车信息
     * @param fromCart       是否从购物车来
     * @param waitingOrderId 等位单id
     * @param order          桌
     */
    public static void startPay(final Context context, final String uid, final String entityId, final boolean isPrepay, final String cartFormStr, final String cartTime, final boolean fromCart, final String waitingOrderId, final OrderVo order,
                                final String orderId, final String seatCode, final String customerCount, final String memo, final String cardId) {
        Intent intent = new Intent(context, PayActivity.class);

        // Keys here must match those read in loadExtras, such as "uId" for the user and "mCardId"
        // for the card; the order is only added when non-null, so loadExtras leaves the field null
        // otherwise.
        Bundle bundle = new Bundle();
        bundle.putString("uId", uid);
        bundle.putString("entityId", entityId);
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putString("cartFormStr", cartFormStr);
        bundle.putString("cartTime", cartTime);
        bundle.putBoolean("fromCart", fromCart);
        bundle.putString("waitingOrderId", waitingOrderId);
        if (null != order) {
            bundle.putSerializable("order", order);
        }
        bundle.putString("orderId", orderId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("customerCount", customerCount);
        bundle.putString("memo", memo);
        bundle.putString("mCardId", cardId);

        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * @param uid
     * @param entityId       店铺id
     * @param isPrepay       是否第一次购物车去支付
     * @param cartFormStr    购物车信息
     * @param fromCart       是否从购物车来
     * @param waitingOrderId 等位单id
     * @param order          桌
     * @param requestCode
     */
    public static void startPayForResult(Activity activity, final String uid, final String entityId, final boolean isPrepay, final String cartFormStr, final String cartTime, final boolean fromCart, final String waitingOrderId, final OrderVo order,
                                         final String orderId, final String seatCode, final String customerCount, final String memo, final String cardId, final int requestCode) {
        // Builds the same extras as startPay but launches for a result, so the caller receives the
        // result code 1 and error extras set when the bill or the cart submission fails.
        Intent intent = new Intent(activity, PayActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("uId", uid);
        bundle.putString("entityId", entityId);
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putString("cartFormStr", cartFormStr);
        bundle.putString("cartTime", cartTime);
        bundle.putBoolean("fromCart", fromCart);
        bundle.putString("waitingOrderId", waitingOrderId);
        if (null != order) {
            bundle.putSerializable("order", order);
        }
        bundle.putString("orderId", orderId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("customerCount", customerCount);
        bundle.putString("memo", memo);
        bundle.putString("mCardId", cardId);

        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because the user id fallback, previousCardId and the first bill
        // request all depend on them.
        loadExtras();
        if (TextUtils.isEmpty(userId) && RepositoryFactory.getUserSession().getCurrentUser() != null) {
            userId = RepositoryFactory.getUserSession().getCurrentUser().getId();
        }
        // Used for the pay type and order verification calls; bill loads create their own
        // repository instance.
        payService = RepositoryFactory.createOrderRepository();
        selectedPromotions = new ArrayList<>();
        tradePromotions = new ArrayList<>();
        exchangePromotions = new ArrayList<>();
        exchangeSelections = new ArrayList<>();
        // Seeding previousCardId with the launch card makes updatePriceChanged report a change
        // only when a different card is picked.
        previousCardId = cardId;
        // setupViews sends the first bill request, and buildPromotionJson reads the lists above,
        // so they must exist before it runs.
        setupViews();
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        // When a bundle exists, getString yields null for a missing key, replacing the empty
        // defaults of cartFormStr and waitingOrderId; the later TextUtils.isEmpty checks treat
        // null and empty alike.
        if (null != bundle) {
            userId = bundle.getString("uId");
            entityId = bundle.getString("entityId");
            prePay = bundle.getBoolean("isPrepay");
            cartFormStr = bundle.getString("cartFormStr");
            cartTime = bundle.getString("cartTime");
            fromCart = bundle.getBoolean("fromCart");
            waitingOrderId = bundle.getString("waitingOrderId");

            if (bundle.containsKey("order")) {
                order = (OrderVo) bundle.getSerializable("order");
            }

            orderId = bundle.getString("orderId");
            seatCode = bundle.getString("seatCode");
            customerCount = bundle.getString("customerCount");
            memo = bundle.getString("memo");
            cardId = bundle.getString("mCardId");
        }
    }

    void setupViews() {
        // The action-bar subtitle is the cart label when prePay and the in-ordered-menu label
        // otherwise.
        setupActionBar(getString(R.string.pay_bill), prePay ? getString(R.string.cart) : getString(R.string.in_ordered_menu));
        if (isPrePayWithCart()) {
            prePayNotice.setVisibility(View.VISIBLE);
        }

        // Created here so verification can post to it; verifyPaymentResult also creates it if it
        // is still null.
        if (handler == null) {
            handler = new Handler(this);
        }

        // First bill request; the scrollToTop flag is false, so the render adopts the card the
        // server applied.
        submitPreOrder(false);

        // Records the scroll position on every drag move; returning false leaves the ScrollView's
        // own scrolling untouched.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollX = scrollView.getScrollX();
                    scrollY = scrollView.getScrollY();
                }
                return false;
            }
        });
        CurrencyUtils.setSymbol(entityId, priceUnitTv, getString(R.string.price_with_unit));
    }

    private void submitPreOrder(final boolean scrollToTop) {
        // Every selection change funnels through here: the cart, order ids, card, priceChanged
        // flag, sponsor gifts and promotion JSON are sent, and a result replaces preOrder before
        // renderOrder runs. Results arriving after the activity is no longer active are ignored.
        showBaseLoadingProgressDialog();
        RepositoryFactory.createOrderRepository().getTradeBill(cartFormStr, resolveCartTime(), fromCart, entityId, seatCode, orderId, waitingOrderId, cardId, String.valueOf(priceChanged), sponsorGiftsJson, buildPromotionJson(), new OrderApi2.TradeBillCallback() {
            @Override
            public void onTradeBillLoaded(PreOrder result) {
                removePrevDialog();
                if (isActive()) {
                    preOrder = result;
                    renderOrder(scrollToTop);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                if (isActive()) {
                    ToastUtils.showToast(errorInfo.getMessage());
                    Intent intent = new Intent();
                    intent.putExtra(ERROR_CODE_KEY, errorInfo.getCode());
                    intent.putExtra(ERROR_MSG_KEY, errorInfo.getMessage());
                    // A failed bill closes the screen with result code 1 plus the error code and
                    // message, which only a caller using startPayForResult receives.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    private String resolveCartTime() {
        // Reads the cart time fresh from the cart store and keeps it in cartTime, so each request
        // carries the store's current value.
        cartTime = RepositoryFactory.createCartStore().getCartTime(PayActivity.this);
        return cartTime;
    }

    public String buildPromotionJson() {
        // Returns null rather than an empty array when neither trade nor exchange promotions are
        // chosen, and the bill and pay requests then receive null; selectedPromotions is rebuilt
        // from scratch on each call.
        String promotionJsonStr = null;
        if (tradePromotions.size() != 0 || exchangePromotions.size() != 0) {
            Gson gson = new Gson();

            //拼装优惠参数
            selectedPromotions.clear();

            if (tradePromotions != null && tradePromotions.size() > 0) {
                for (int i = 0; i < tradePromotions.size(); i++) {
                    TradePromotionParam tradePromotionParam = tradePromotions.get(i);

                    // A chosen coupon is matched to the bill's member coupons by
                    // promotionCustomerId and replaced with a new parameter carrying the bill's
                    // current sign and value; entries without a customer id skip this match.
                    if (preOrder.getCoupon().getMcCoupons() != null && preOrder.getCoupon().getMcCoupons().size() > 0) {
                        for (int j = 0; j < preOrder.getCoupon().getMcCoupons().size(); j++) {
                            //卡券
                            CouponShortVo couponShortVo = preOrder.getCoupon().getMcCoupons().get(j);
                            if (tradePromotionParam.getPromotionCustomerId() != null && tradePromotionParam.getPromotionCustomerId().equals(couponShortVo.getPromotionCustomerId())) {
                                TradePromotionParam coupon = new TradePromotionParam(couponShortVo.getPromotionId(), couponShortVo.getPromotionCustomerId(), couponShortVo.getSign(), couponShortVo.getValue());
                                tradePromotions.set(i, coupon);
                            }
                        }
                    }

                    // Activities are matched by promotionId instead; a match here replaces the
                    // entry again, so the activity list wins when both lists match the same entry.
                    if (preOrder.getCoupon().getMcActivities() != null && preOrder.getCoupon().getMcActivities().size() > 0) {
                        for (int k = 0; k < preOrder.getCoupon().getMcActivities().size(); k++) {
                            ActivityShortVo activityShortVo = preOrder.getCoupon().getMcActivities().get(k);
                            if (tradePromotionParam.getPromotionId().equals(activityShortVo.getPromotionId())) {
                                TradePromotionParam activity = new TradePromotionParam(activityShortVo.getPromotionId(), activityShortVo.getPromotionCustomerId(), activityShortVo.getSign(), activityShortVo.getValue());
                                tradePromotions.set(i, activity);
                            }
                        }
                    }
                }
            }

            if (exchangePromotions != null && exchangePromotions.size() > 0) {
                for (int i = 0; i < exchangePromotions.size(); i++) {
                    TradePromotionParam tradePromotionParam = exchangePromotions.get(i);

                    // Exchange parameters are refreshed the same way from mcExchange, matching on
                    // promotionCustomerId.
                    for (int j = 0; j < preOrder.getCoupon().getMcExchange().size(); j++) {
                        CouponShortVo couponShortVo = preOrder.getCoupon().getMcExchange().get(j);
                        if (tradePromotionParam.getPromotionCustomerId().equals(couponShortVo.getPromotionCustomerId())) {
                            TradePromotionParam exchange = new TradePromotionParam(couponShortVo.getPromotionId(), couponShortVo.getPromotionCustomerId(), couponShortVo.getSign(), couponShortVo.getValue());
                            exchangePromotions.set(i, exchange);
                        }
                    }
                }
            }

            // Trade promotions come first, then exchanges; one coupon and two exchanges give a
            // JSON array of three entries in that order.
            selectedPromotions.addAll(tradePromotions);
            selectedPromotions.addAll(exchangePromotions);

            promotionJsonStr = gson.toJson(selectedPromotions);
        }
        return promotionJsonStr;
    }

    private void requestPayment(final boolean isPrePay) {

        // With isPrePay true the loading dialog opened by requestPrePay is still showing, so no
        // second one is opened.
        if (!isPrePay) {
            showBaseLoadingProgressDialog();
        }

        // Each bill amount is sent as text, or as an empty string when no bill has loaded.
        PayOrder payBillVo = preOrder != null ? preOrder.getPayOrder() : null;
        //预订单，同时赞助信息随之传送过去。
        String giftsJson = buildGiftsJson();
        // During a waiting pre-pay the order id is sent empty and only the waiting order id is
        // passed; for example, after requestPrePay stores a waiting order id while cartFormStr is
        // set, orderId is dropped from this call.
        payService.getPayType(entityId, seatCode, cardId, cardRatio + "", promotionSign, (isWaitingPrePay() ? "" : orderId), waitingOrderId, payBillVo == null ? "" : payBillVo.getFee() + "", payBillVo == null ? "" : payBillVo.getOriginPrice() + "",
                payBillVo == null ? "" : payBillVo.getOriginServiceCharge() + "", payBillVo == null ? "" : payBillVo.getDiscountFee() + "", payBillVo == null ? "" : payBillVo.getNeedFee() + "", payBillVo == null ? "" : payBillVo.getPaidFee() + "",
                payBillVo == null ? "" : payBillVo.getSupportFee() + "", giftsJson, payBillVo == null ? "" : payBillVo.getDeductFee() + "", buildPromotionJson(), promotionValue, new PaymentApi.PayTypeCallback() {
                    @Override
                    public void onSuccess(PayTypeResult payTypeResult) {
                        removePrevDialog();
                        PayActivity.this.payTypeResult = payTypeResult;
                        // A pay type that needs no payment goes straight to order verification
                        // with a card-paid fee of 0; every other type goes to launchPayFlow.
                        if (payTypeResult.getBizCode() == PayType.BizCode.NONEED_PAY.getValue()) {
                            verifyPaymentResult(0);
                        } else {
                            launchPayFlow();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        // On failure only a toast is shown and the screen stays open, so the pay
                        // button can be pressed again.
                        removePrevDialog();
                        ToastUtils.showToast(errorInfo.getMessage());
                    }
                });
    }

    private void verifyPaymentResult(int cardPaidFee) {
        showLoadingProgressDialog(getString(R.string.verify_payment_result));
        // Queries the order by the pay type's snapshot id; a paid result ends polling through
        // openOrderComplete, while an unpaid result or a failed call schedules another check after
        // verifyDelayMillis, which handleMessage counts against verifyRetries.
        payService.getOrderInfo(String.valueOf(cardPaidFee), entityId, "", "", payTypeResult.getSnapshotId(), new PaymentApi.OrderInfoCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                PayActivity.this.orderInfo = orderInfo;
                if (isOrderPaid(orderInfo) == 1) {
                    // 已支付
                    payCompleted = true;
                    openOrderComplete(true);
                } else {
                    // 未支付
                    if (handler == null) {
                        handler = new Handler(PayActivity.this);
                    }

                    handler.sendEmptyMessageDelayed(verifyMessageCode, verifyDelayMillis);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (handler == null) {
                    handler = new Handler(PayActivity.this);
                }

                handler.sendEmptyMessageDelayed(verifyMessageCode, verifyDelayMillis);
            }
        });
    }

    private boolean isFeeListEmpty(List<PayFee> feeList) {
        return feeList == null || feeList.isEmpty();
    }

    /**
     * Returns 1 as soon as any fee has check status 1, otherwise 0; the int result lets callers
     * combine two lists with bitwise OR.
     */
    private int hasCheckedFee(List<PayFee> feeList) {
        if (feeList == null || feeList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < feeList.size(); i++) {
            PayFee fee = feeList.get(i);
            if (fee.getCheckStatus() == 1) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * True only for a cart-origin prePay that already holds a waiting order id, which is the state
     * after requestPrePay succeeds.
     */
    private boolean isWaitingPrePay() {
        return prePay && !TextUtils.isEmpty(waitingOrderId) && !TextUtils.isEmpty(cartFormStr);
    }

    /**
     * Cart-origin prePay with or without a waiting order; controls the pre-pay notice.
     */
    private boolean isPrePayWithCart() {
        return prePay && !TextUtils.isEmpty(cartFormStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed when starting PaySubActivity; returning with any data
        // reloads the bill, while a null Intent leaves the screen unchanged.
        if (requestCode == 1) {
            if (data != null) {
                submitPreOrder(false);
            }
        }
    }

    /**
     * 去支付
     */
    @OnClick(R.id.pay_button)
    void OnOnlinePayClick() {
        // requestPrePay calls requestPayment itself on success; once a waiting order id exists the
        // button goes straight to payment, so the cart is submitted only once.
        if (prePay && TextUtils.isEmpty(waitingOrderId) && !TextUtils.isEmpty(cartFormStr)) {// 购物车点进来的，支付之前先结账(预下单)
            requestPrePay();
        } else {
            requestPayment(false);
        }
    }

    /**
     * 清除支付，重新预算
     */
    private void resetPrivilegeState() {
        // Clears only the card and the coupon or activity choice; exchangePromotions,
        // exchangeSelections and sponsor gifts are left as they are, so callers deal with those
        // separately.
        cardId = "";// 重新预算
        cardRatio = 0;
        promotionId = "";
        promotionCustomerId = "";
        promotionSign = "";
        promotionValue = 0;

        tradePromotions.clear();
    }

    /**
     * 选择优惠券
     */
    @OnClick(R.id.privilege_container)
    void selectPrivilege() {
        PrivilegeChooseDialog dialog = PrivilegeChooseDialog.newInstance(entityId, this.appliedCoupon, this.privilegeIndex, false);
        dialog.setSelectListener(new ActionListener() {
            @Override
            public void onAction(int index, Object data) {
                // The index is stored even when the dialog returns no data.
                PayActivity.this.privilegeIndex = index;

                if (data != null) {//点击了确定
                    // Any confirmed choice first clears the previous card and promotion, so a
                    // card, an activity and a coupon are never sent together.
                    resetPrivilegeState();

                    String title = "";
                    if (data instanceof CardBean) {
                        PromotionVo.PromotionType.CARD.ordinal();
                        CardBean card = (CardBean) data;
                        cardId = card.getId();
                        // cardRatio must be set before buildCardLabel, which reads this field to
                        // build the discount label.
                        cardRatio = card.getRatio();
                        title = buildCardLabel(card);

                        // Choosing a card drops every exchange coupon and resets the flags to slot
                        // 0 only, the counterpart of selectExchange clearing the card when an
                        // exchange is chosen.
                        exchangeSelectedCount = 0;
                        exchangePromotions.clear();
                        if (exchangeSelections != null && exchangeSelections.size() > 0) {
                            exchangeSelections.set(0, true);
                            for (int i = 1; i < exchangeSelections.size(); i++) {
                                exchangeSelections.set(i, false);
                            }
                        }
                    } else if (data instanceof ActivityShortVo) {
                        PromotionVo.PromotionType.ACTIVITY.ordinal();
                        ActivityShortVo activity = (ActivityShortVo) data;
                        title = activity.getName();
                        promotionId = activity.getPromotionId();
                        promotionValue = activity.getValue();

                        // Activities carry no customer id, which makes getPromotionSign search
                        // activities rather than coupons.
                        TradePromotionParam tradePromotionParam = new TradePromotionParam(promotionId, null, activity.getSign(), promotionValue);
                        tradePromotions.add(tradePromotionParam);
                    } else if (data instanceof CouponShortVo) {
                        //卡券(券和活动）
                        PromotionVo.PromotionType.COUPON.ordinal();
                        CouponShortVo coupon = (CouponShortVo) data;
                        title = coupon.getName();
                        promotionId = coupon.getPromotionId();
                        promotionCustomerId = coupon.getPromotionCustomerId();
                        promotionValue = coupon.getValue();

                        TradePromotionParam tradePromotionParam = new TradePromotionParam(promotionId, promotionCustomerId, coupon.getSign(), promotionValue);
                        tradePromotions.add(tradePromotionParam);
                    } else if (data instanceof NullPrivilege) {
                        title = getString(R.string.privilege_none);
                    }

                    // The none choice unselects the privilege button; any other title is trimmed,
                    // passed through CommonUtils.truncate with 16, and selects the button.
                    if (data instanceof NullPrivilege) {
                        setPrivilegeText(false, getString(R.string.privilege_none));
                    } else {
                        setPrivilegeText(true, CommonUtils.truncate(title.trim(), 16, true));
                    }

                    // A real privilege drops any sponsor gift selection from the next request and
                    // shows a zero sponsor deduction.
                    if (!(data instanceof NullPrivilege)) {
                        sponsorGiftsJson = "";
                        showSponsorDeduct(0);
                    }
                    // priceChanged is computed before previousCardId takes the new card id; in the
                    // reverse order the two ids would be equal and false would always be sent.
                    updatePriceChanged();
                    previousCardId = cardId;
                    // Reloads with the scrollToTop flag true, so the next render keeps the user's
                    // choice instead of adopting the server's applied card, and refreshes
                    // promotionSign.
                    submitPreOrder(true);

                }
            }

        });
        dialog.showAllowingStateLoss(getFragmentManager(), "PrivilegeChooseDialog");

    }

    /**
     * 选择兑换
     */
    @OnClick(R.id.exchange_container)
    void selectExchange() {
        ExchangeChooseDialog dialog = ExchangeChooseDialog.newInstance(entityId, preOrder.getCoupon());

        // Flags are created on first use as one leading true followed by a false for every
        // exchange coupon, and the same list is reused on later openings.
        if (exchangeSelections != null && exchangeSelections.size() == 0) {
            exchangeSelections.add(true);
            for (CouponShortVo coupon : preOrder.getCoupon().getMcExchange()) {
                exchangeSelections.add(false);
            }
        }

        dialog.setSelectedFlags(exchangeSelections);
        dialog.setConfirmListener(new ExchangeChooseDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<Boolean> flags) {
                // The returned list replaces the stored flags; slot i from 1 upward maps to
                // mcExchange entry i-1, so flags [true, false, true] select only the second
                // exchange coupon.
                exchangeSelections = flags;
                exchangeSelectedCount = 0;
                exchangePromotions.clear();
                for (int i = 1; i < exchangeSelections.size(); i++) {
                    if (exchangeSelections.get(i)) {
                        exchangeSelectedCount++;

                        CouponShortVo coupon = preOrder.getCoupon().getMcExchange().get(i - 1);
                        TradePromotionParam tradePromotionParam = new TradePromotionParam(coupon.getPromotionId(), coupon.getPromotionCustomerId(), coupon.getSign(), coupon.getValue());
                        exchangePromotions.add(tradePromotionParam);
                    }
                }

                if (exchangeSelectedCount > 0 && cardId != null && !cardId.isEmpty()) {//单一规则
                    //如果选择“兑换”，则需重新设置“优惠”为“无优惠”（获得参数也为空）
                    cardId = "";
                    // Index 0 makes the privilege button open the chooser on its next click, and
                    // the title resets to none.
                    privilegeIndex = 0;
                    setPrivilegeText(false, getString(R.string.privilege_none));
                }
                submitPreOrder(true);
            }
        });
        dialog.show(getFragmentManager(), "ExchangeChooseDialog");
    }

    /**
     * 选择赞助会员
     */
    @OnClick(R.id.pay_sponsor_container)
    void selectSponsor() {
        // Nothing opens until a bill has loaded, because the dialog is built from its gifts, pay
        // order, gift ratio and denominator.
        if (preOrder != null) {
            final SponsorDeductDialog deductDialog = SponsorDeductDialog.newInstance(preOrder.getSupportGifts(), preOrder.getPayOrder(), entityId, preOrder.getGiftRatio(), preOrder.getDenominator());
            deductDialog.setListener(new SponsorDeductDialog.OnDeductListener() {
                @Override
                public void onDeduct(List<SupportGift> selectedGifts, double selectFee) {
                    deductDialog.dismissAllowingStateLoss();
                    // An empty selection keeps the previous sponsor state and sends no new
                    // request.
                    if (selectedGifts == null || selectedGifts.isEmpty()) {
                        return;
                    }

                    // sponsorApplied is raised only here, when the selected counts times unit
                    // prices sum above zero; this dialog never lowers it.
                    if (sumGiftFee(selectedGifts, false) > 0) {
                        sponsorApplied = true;
                    }

                    // The selected gifts replace any earlier JSON and are sent with the next bill
                    // request.
                    sponsorGiftsJson = GsonProvider.getGson().toJson(selectedGifts);
                    updatePriceChanged();
                    // Reloads without the scrollToTop flag, so the render adopts the server's
                    // applied card and the scroll position is restored.
                    submitPreOrder(false);
                }
            });
            deductDialog.show(getFragmentManager(), "SponsorDeductDialog");
        }
    }

    /**
     * The sponsor text opens the same dialog as the sponsor row.
     */
    @OnClick(R.id.pay_sponsor_txt)
    void selectSponsorTxt() {
        selectSponsor();
    }

    private void updatePriceChanged() {
        // Nulls become empty strings first so equals cannot throw; for example previousCardId ""
        // and a newly chosen card id give priceChanged true, while choosing the same card again
        // gives false.
        if (previousCardId == null) {
            previousCardId = "";
        }
        if (cardId == null) {
            cardId = "";
        }
        priceChanged = !(previousCardId.equals(cardId));
    }

    /**
     * 容器
     */
    private void renderOrder(boolean scrollToTop) {
        // Restores the position captured by the touch listener, because the views below are
        // rebuilt.
        scrollView.setScrollX(scrollX);
        scrollView.setScrollY(scrollY);

        // A bill without a pay order or menus closes the screen instead of rendering.
        if (preOrder == null || preOrder.getPayOrder() == null || preOrder.getPayOrder().getMenus() == null) {
            // 退出订单
            finish();
            return;
        }

        Instance[] mDishes = preOrder.getPayOrder().getMenus();
        mListContainer.removeAllViews();
        // Item rows are rebuilt from scratch on each render, one inflated row per menu instance.
        for (Instance dish : mDishes) {
            View item = getLayoutInflater().inflate(R.layout.item_pay_list, null);
            TextView nameTV = (TextView) item.findViewById(R.id.item_pay_list_name);
            TextView countTV = (TextView) item.findViewById(R.id.item_pay_list_count);
            TextView priceTV = (TextView) item.findViewById(R.id.item_pay_list_origin_price);
            View view = item.findViewById(R.id.item_combo);
            // Kind 2 shows the item_combo view; every other kind hides it.
            if (dish.getKind() == 2) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            bindInstanceNote(dish, item);
            nameTV.setText(dish.getName());
            countTV.setText(dish.getNum() + "");
            priceTV.setText(NumberUtils.format2(dish.getFee()));

            // Dishes with status 3 are struck through only when the order is not prePay.
            if (!prePay && 3 == dish.getStatus()) {
                strikeThrough(nameTV, countTV, priceTV);
            }
            mListContainer.addView(item);
        }

        // Formatted with Locale.US, so the item count uses ASCII digits whatever the device
        // locale.
        mItemTotal.setText(String.format(Locale.US, getString(R.string.pay_activity_str_01), mDishes.length));

        PayOrder payOrder = preOrder.getPayOrder();
        if (payOrder != null) {
            // The current price label shows the bill's origin price, each amount going through
            // NumberUtils.formatCents2Int and CurrencyUtils.setSymbol.
            CurrencyUtils.setSymbol(entityId, mCurrentPrice, getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getOriginPrice())));
            //若需要，显示税费
            if (payOrder.getTaxFee() <= 0) {
                taxFeeContainer.setVisibility(View.GONE);
            } else {
                taxFeeContainer.setVisibility(View.VISIBLE);
                CurrencyUtils.setSymbol(entityId, taxFeeTv, getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getTaxFee())));
            }
            // Rows are hidden for amounts below 1; amounts are integers, so any value from 1
            // upward is shown.
            mServiceFeeContainer.setVisibility(payOrder.getOriginServiceCharge() < 1 ? View.GONE : View.VISIBLE);
            if (mServiceFeeContainer.getVisibility() == View.VISIBLE) {
                CurrencyUtils.setSymbol(entityId, mServiceFee, getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getOriginServiceCharge())));
            }
            // The reduction shown leaves out the sponsor deduction: discountFee 800 with deductFee
            // 300 gives 500; results below 1 display as 0.00.
            int handReduced = payOrder.getDiscountFee() - payOrder.getDeductFee();
            if (handReduced < 1) {
                CurrencyUtils.setSymbol(entityId, privilegeDeTxt, "-" + getString(R.string.addition_price, "0.00"));
            } else {
                CurrencyUtils.setSymbol(entityId, privilegeDeTxt, "-" + getString(R.string.addition_price, NumberUtils.formatCents2Int(handReduced)));
            }
            // Promotion lines are rebuilt each render from mcPromotions.
            mPrivilegeListContainer.removeAllViews();
            if (preOrder.getCoupon() != null && preOrder.getCoupon().getMcPromotions() != null && preOrder.getCoupon().getMcPromotions().size() > 0) {
                for (CouponShortVo coupon : preOrder.getCoupon().getMcPromotions()) {
                    View item = getLayoutInflater().inflate(R.layout.privilege_title_item, null);
                    TextView typeNameTV = (TextView) item.findViewById(R.id.type_text);
                    TextView privilegeTV = (TextView) item.findViewById(R.id.privilege_text);
                    TextView moneyTV = (TextView) item.findViewById(R.id.save_money);
                    privilegeTV.setTextColor(getResources().getColor(R.color.content_common));
                    moneyTV.setTextColor(getResources().getColor(R.color.content_common));
                    privilegeTV.setText(coupon.getName());
                    // CARD lines outside prePay copy the ratio into cardRatio and show it divided
                    // by 10 with the ratio suffix, or nothing when it is 100; all other types show
                    // their value as a negative amount.
                    if (coupon.getPromotionType().equals("CARD") && !prePay) {
                        cardRatio = coupon.getRatio();
                        if (coupon.getRatio() != 100) {
                            moneyTV.setText(NumberUtils.formatQuotient(coupon.getRatio(), 10) + getString(R.string.ratio));
                        }
                    } else {
                        CurrencyUtils.setSymbol(entityId, moneyTV, "-" + getString(R.string.addition_price, NumberUtils.formatCents2Int(coupon.getValue())));
                    }
                    PrivilegeViewHelper.setPromotionTypeStyleByName(typeNameTV, coupon.getPromotionType(), this);
                    mPrivilegeListContainer.addView(item);
                }
            }
            mLeastCostContainer.setVisibility(payOrder.getOriginLeastAmount() < 1 ? View.GONE : View.VISIBLE);
            if (mLeastCostContainer.getVisibility() == View.VISIBLE) {
                CurrencyUtils.setSymbol(entityId, mLeastCost, getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getOriginLeastAmount())));
            }
            // The paid row hides below 1, but its text is set either way.
            mHasPayedContainer.setVisibility(payOrder.getPaidFee() < 1 ? View.GONE : View.VISIBLE);
            CurrencyUtils.setSymbol(entityId, mPayed, "-" + getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getPaidFee())));
            // A need fee below 1 is shown as 0 and the button takes the plain confirm label;
            // otherwise the button shows the amount still to pay.
            CurrencyUtils.setSymbol(entityId, mBottomTotalPrice, getString(R.string.addition_price, NumberUtils.formatCents2Int(payOrder.getNeedFee() < 1 ? 0 : payOrder.getNeedFee())));
            mConfirmBtn.setEnabled(true);
            CurrencyUtils.setSymbol(entityId, mConfirmBtn, payOrder.getNeedFee() < 1 ? getString(R.string.confirm_pay) : getString(R.string.need_fee_to_pay, NumberUtils.formatCents2Int(payOrder.getNeedFee())));
        }

        // Sum of cards, member coupons and activities, or 0 without a coupon block; 2 cards, 1
        // coupon and 3 activities give 6.
        promotionCount = preOrder.getCoupon() == null ? 0 : (preOrder.getCoupon().getCards() != null ? preOrder.getCoupon().getCards().length : 0) + (preOrder.getCoupon().getMcCoupons() == null ? 0 : preOrder.getCoupon().getMcCoupons().size()) + (preOrder.getCoupon().getMcActivities() == null ? 0 : preOrder.getCoupon().getMcActivities().size());
        // A cash or card promotion locks the privilege row with a fixed title; the cash title wins
        // when both are set.
        if (preOrder.isUseCashPromotion() || preOrder.isUseCardPromotion()) {
            //优惠栏显示锁定信息
            paySchemeContainer.setVisibility(View.VISIBLE);
            String privilegeTitle = "";
            if (preOrder.isUseCashPromotion()) {
                privilegeTitle = getString(R.string.privilege_use_cash);
            } else if (preOrder.isUseCardPromotion()) {
                privilegeTitle = getString(R.string.privilege_use_card);
            }
            lockPrivilege(privilegeTitle);
        } else if (preOrder.isNotHavePromotions() || preOrder.getCoupon() == null) {
            //商户无优惠
            paySchemeContainer.setVisibility(View.GONE);
        } else { // 优惠券
            final Coupon coupon = preOrder.getCoupon();
            // An empty coupon block stays hidden after a reload with the scrollToTop flag or when
            // no card is applied; otherwise the row shows the card title locked.
            if (coupon.isEmpty()) {
                // 锁定会员优惠
                appliedCoupon = coupon;
                if (TextUtils.isEmpty(appliedCoupon.getApplyCardId()) || scrollToTop) {
                    paySchemeContainer.setVisibility(View.GONE);
                } else {
                    paySchemeContainer.setVisibility(View.VISIBLE);
                    lockPrivilege(getString(R.string.privilege_use_card));
                }
            } else {
                // 显示解锁的优惠券
                appliedCoupon = coupon;
                paySchemeContainer.setVisibility(View.VISIBLE);

                // Without the scrollToTop flag the server's applied card is adopted:
                // previousCardId takes its id and the row shows its label and position, or the row
                // is locked when that card is not among the offered cards.
                if (!scrollToTop) {
                    String applyCardId = appliedCoupon.getApplyCardId();
                    if (!TextUtils.isEmpty(applyCardId)) {
                        previousCardId = applyCardId;
                        CardBean appliedCard = findCardById(applyCardId, coupon.getCards());
                        if (appliedCard != null) {
                            String cardText = buildCardLabel(appliedCard);
                            setPrivilegeText(true, cardText);
                            privilegeIndex = indexOfCard(coupon, appliedCard);
                        } else {
                            lockPrivilege(getString(R.string.privilege_use_card));
                        }
                    } else if (preOrder != null && preOrder.getCoupon() != null) {
                        payTitleTV.setText(Html.fromHtml(getString(R.string.pay_activity_str_02, promotionCount)));
                    }
                }

                // Whenever the privilege button is unselected at this point, the title shows the
                // available-promotion count.
                if (!mPrivilegeRB.isSelected()) {
                    if (preOrder != null && preOrder.getCoupon() != null) {
                        payTitleTV.setText(Html.fromHtml(getString(R.string.pay_activity_str_02, promotionCount)));
                    }
                }

            }
        }

        // Refreshed only on reloads with the scrollToTop flag, from the bill just rendered and the
        // current promotionId and promotionCustomerId.
        if (scrollToTop) {
            promotionSign = getPromotionSign();
        }

        // The exchange row appears only when the bill offers exchange coupons; before any exchange
        // choice it shows none if a card is chosen, otherwise the offered count.
        List<CouponShortVo> exchangeCoupons = preOrder.getCoupon() == null ? null : preOrder.getCoupon().getMcExchange();
        if (null != exchangeCoupons && exchangeCoupons.size() > 0) {
            //可兑换的
            exchangeTotal = exchangeCoupons.size();
            mExchangeContainer.setVisibility(View.VISIBLE);
            if (exchangeSelections.size() == 0) {
                if (cardId != null && !cardId.isEmpty()) {
                    setExchangeText(false, getString(R.string.exchange_none));
                } else {
                    mExchageTitleTV.setText(Html.fromHtml(getString(R.string.pay_activity_str_03, exchangeTotal)));
                }
            } else {
                if (exchangeSelectedCount == 0) {
                    setExchangeText(false, getString(R.string.exchange_none));
                } else {
                    setExchangeText(true, getString(R.string.pay_activity_str_04, exchangeSelectedCount));
                }
            }
        }

        if (preOrder.getPromotionShowVo() != null && preOrder.getPromotionShowVo().isSupportFund()) {//是否支持代付
            sponsorContainer.setVisibility(View.VISIBLE);
            supportGifts = preOrder.getSupportGifts();

            // The no-sponsor view is used when there are no gifts, the capped offered total is
            // negative, or every gift count is 0.
            if (supportGifts == null || supportGifts.isEmpty() || sumGiftFee(supportGifts, true) < 0 || !hasGiftCount(supportGifts)) {
                showNoSponsor();
            } else {
                sponsorArrow.setVisibility(View.VISIBLE);
                // A confirmed sponsor choice shows the bill's deductFee; otherwise the offered
                // total is shown for selection.
                if (sponsorApplied && sumGiftFee(supportGifts, false) > 0) {
                    //显示赞助扣款
                    showSponsorDeduct(payOrder.getDeductFee());
                } else {
                    //显示赞助选择(带选择)
                    showSponsorSelected(supportGifts);
                }

            }

        } else {
            sponsorContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Writes the deduction into the sponsor text and selects the sponsor button; selectPrivilege
     * calls it with 0.
     */
    private void showSponsorDeduct(int deductFee) {
        String showFee = NumberUtils.formatCents2Int(deductFee);
        CurrencyUtils.setSymbol(entityId, friendSponsor, HtmlUtils.toHtml(getString(R.string.pay_activity_str_05, showFee)));
        mSponsorRB.setSelected(true);
    }

    /**
     * 检查赞助
     *
     * @param supportGifts
     * @return
     */
    private boolean hasGiftCount(List<SupportGift> supportGifts) {
        // One gift with a non-zero count is enough; zero counts everywhere mean there is nothing
        // to offer.
        if (null == supportGifts || supportGifts.isEmpty()) {
            return false;
        }
        for (int i = 0; i < supportGifts.size(); i++) {
            int num = supportGifts.get(i).getNum();
            if (num != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 无礼物支持==》你可以获得[代付功能使用说明]
     */
    private void showNoSponsor() {
        // Hides the sponsor button and turns the right-hand text into a link that opens the
        // sponsor rules page in HybridWebActivity.
        mSponsorRB.setVisibility(View.GONE);
        sponsorArrow.setVisibility(View.INVISIBLE);
        //朋友还未付款时
        setFriendSponsorText(getString(R.string.pay_activity_str_06));
        deductSponsor.setText(Html.fromHtml(getString(R.string.pay_activity_str_07)));
        deductSponsor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardRouter.build("HybridWebActivity")
                        .putExtra("url", buildRulesUrl())
                        .putExtra("isWhiteList", true)
                        .putExtra("language", InternationalUtils.getLocaleCode())
                        .putExtra("is_rule", true)
                        .start(PayActivity.this);
            }
        });
    }

    private CardBean findCardById(String applyCardId, CardBean[] cards) {
        // Null entries are skipped; the first card whose id equals applyCardId is returned,
        // otherwise null.
        if (TextUtils.isEmpty(applyCardId) || cards == null || cards.length < 1) {
            return null;
        }
        for (CardBean card : cards) {
            if (card == null) {
                continue;
            }
            if (applyCardId.equals(card.getId())) {
                return card;
            }
        }
        return null;
    }

    private Coupons findApplyCoupon(Coupons[] coupons) {
        // Returns the first coupon flagged as applied, or null when none is or the array is null.
        if (coupons != null) {
            for (Coupons coupon : coupons) {
                if (coupon.isApply()) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /**
     * 两个接口中都返回卡券，优先取预览接口中的卡券信息
     *
     * @param preOrder
     * @param payTypeResult
     * @return
     */
    private CardBean[] resolveCards(PreOrder preOrder, PayTypeResult payTypeResult) {
        // A non-empty preview card array wins; an empty one falls through to the cards of the pay
        // type.
        if (preOrder != null && preOrder.getCoupon() != null
                && preOrder.getCoupon().getCards() != null
                && preOrder.getCoupon().getCards().length > 0) {
            return preOrder.getCoupon().getCards();
        } else if (payTypeResult != null && payTypeResult.getCards() != null) {
            return CardBean.getCards(payTypeResult.getCards());
        } else {
            return null;
        }
    }

    /**
     * 期望会员号索引
     *
     * @param coupon
     * @param expectCard
     * @return
     */
    private int indexOfCard(Coupon coupon, CardBean expectCard) {
        // Positions are offset by one, so the first card gives 1 and 0 is left for
        // privilegeIndex's own meaning; -1 means not found.
        if (expectCard == null || coupon == null || coupon.getCards() == null || coupon.getCards().length < 1) {
            return -1;
        }
        CardBean[] sourceCards = coupon.getCards();
        for (int i = 0; i < sourceCards.length; i++) {
            CardBean card = sourceCards[i];
            if (card == null) {
                continue;
            }
            if (card.getId().equals(expectCard.getId())) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * 获取优惠签名，预算接口要用到
     */
    private String getPromotionSign() {
        // Returns an empty sign when no bill is loaded, no promotion is chosen or nothing matches.
        String sign = "";
        if (preOrder == null || preOrder.getCoupon() == null) {
            return sign;
        }
        //保存优惠签名
        Coupon coupon = preOrder.getCoupon();
        if (!TextUtils.isEmpty(promotionId)) {
            List<CouponShortVo> mcCoupons = null;
            List<ActivityShortVo> mcActivities = null;

            // A customer id means a coupon, which must match on both ids; otherwise the choice is
            // an activity matched on promotionId alone. The first match wins.
            if (!TextUtils.isEmpty(promotionCustomerId)) {
                //券
                mcCoupons = coupon.getMcCoupons();
                if (mcCoupons != null) {
                    for (CouponShortVo couponShortVo : mcCoupons) {
                        if (couponShortVo != null) {
                            if (promotionId.equals(couponShortVo.getPromotionId())
                                    && promotionCustomerId.equals(couponShortVo.getPromotionCustomerId())) {
                                sign = couponShortVo.getSign();
                                break;
                            }
                        }
                    }
                }

            } else {
                //活动
                mcActivities = coupon.getMcActivities();
                if (mcActivities != null) {
                    for (ActivityShortVo activityShortVo : mcActivities) {
                        if (activityShortVo != null) {
                            if (promotionId.equals(activityShortVo.getPromotionId())) {
                                sign = activityShortVo.getSign();
                                break;
                            }
                        }
                    }
                }

            }

        }
        return sign;
    }

    private void showSponsorSelected(@NonNull List<SupportGift> supportGifts) {
        sponsorContainer.setVisibility(View.VISIBLE);

        // The capped offered total picks the text: 0 shows the props message, any other total is
        // formatted by NumberUtils.format2 into the selectable-amount text.
        if (sumGiftFee(supportGifts, true) == 0) {
            setFriendSponsorText(getString(R.string.er_wei_huo_props));
        } else {
            String showFee = NumberUtils.format2(sumGiftFee(supportGifts, true));
            CurrencyUtils.setSymbol(entityId, friendSponsor, HtmlUtils.toHtml(getString(R.string.pay_activity_str_08, showFee)));
        }
        deductSponsor.setText(R.string.modify);
        // Unselects the sponsor button, the opposite of showSponsorDeduct.
        mSponsorRB.setSelected(false);
    }

    private void setFriendSponsorText(String showFee) {
        friendSponsor.setText(showFee);
    }

    private void bindInstanceNote(@NonNull Instance instance, View item) {
        TextView noteTV = (TextView) item.findViewById(R.id.item_pay_list_note);
        StringBuilder noteBuilder = new StringBuilder();

        // Make and spec names are joined with ", " only when both are present: make A with spec B
        // gives "A, B", a spec alone gives "B".
        if (hasText(instance.getMakeName())) {
            noteBuilder.append(instance.getMakeName());
        }
        if (hasText(instance.getSpecName())) {
            if (hasText(instance.getMakeName())) {
                noteBuilder.append(", ");
            }
            noteBuilder.append(instance.getSpecName());
        }

        // The note view is only ever made visible here, so rows without a note keep the layout's
        // default visibility.
        if (!TextUtils.isEmpty(noteBuilder)) {
            noteTV.setVisibility(View.VISIBLE);
            noteTV.setText(noteBuilder);
        }

        //套餐子菜
        if (instance.getKind() == 1) {
            // For kind 1 each named child is appended as name, count and the portion word,
            // separated by ", "; children with a struck status go in as strikethrough spans, so
            // only their part is crossed out.
            if (instance.getChildMenus() != null && instance.getChildMenus().length > 0) {
                noteTV.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noteBuilder)) {
                    // Separates the make and spec text from the child list.
                    noteTV.append(", ");
                }
                Instance[] mSubInstaces = instance.getChildMenus();

                for (int i = 0; i < mSubInstaces.length; i++) {
                    StringBuilder sb = new StringBuilder();
                    if (hasText(mSubInstaces[i].getName())) {
                        sb.append(mSubInstaces[i].getName()).append(mSubInstaces[i].getNum()).append(getString(R.string.fen));

                        if (i < (mSubInstaces.length - 1)) {
                            sb.append(", ");
                        }

                        if (isStruckStatus(mSubInstaces[i].getStatus())) {
                            SpannableString ss = new SpannableString(sb);
                            ss.setSpan(new StrikethroughSpan(), 0, ss.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            noteTV.append(ss);
                        } else {
                            noteTV.append(sb);
                        }
                        noteTV.setVisibility(View.VISIBLE);
                    }
                }

            }

        }

    }

    /**
     * 用于判断点菜上，商户下架的菜和规格显示底部用
     *
     * @param status
     * @return
     */
    private boolean isStruckStatus(int status) {
        return status == 103 || status == 3 || status == 104;
    }

    /**
     * Treats the literal text "null" in any letter case as missing, as well as null and empty.
     */
    private boolean hasText(String text) {
        return !TextUtils.isEmpty(text) && !text.equalsIgnoreCase("null");
    }


    /**
     * setFlags replaces the paint's flags with strikethrough plus anti-aliasing, and the text
     * turns grey; an empty argument list does nothing.
     */
    private void strikeThrough(TextView... tvs) {
        if (tvs.length > 0) {
            for (TextView tv : tvs) {
                tv.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                tv.setTextColor(getResources().getColor(R.color.subcontent_common));
            }
        }
    }

    /**
     * 赞助金额总和
     *
     * @param selectedGifts
     * @return
     */
    private double sumGiftFee(List<SupportGift> selectedGifts, boolean computeNum) {
        // With computeNum true it sums offered counts times unit price over 100 and caps at
        // (needFee + deductFee) / 100, floored at 0, stopping at the first gift past the cap: 2
        // gifts at 1500 against 2000 plus 500 give 30.0, capped to 25.0. With false it sums the
        // selected counts uncapped. computeNum true needs a loaded bill.
        double totalFeeYuan = 0; // 以元为单位
        for (SupportGift gift : selectedGifts) {
            if (computeNum) {
                double num = gift.getNum();
                totalFeeYuan += num * gift.getUnitPrice() / 100;

                double needFee = (preOrder.getPayOrder().getNeedFee() + preOrder.getPayOrder().getDeductFee()) / 100.0;
                if (needFee < 0) needFee = 0;
                //代付平台和待收金额取小
                if (totalFeeYuan > needFee) {
                    totalFeeYuan = needFee;
                    break;
                }
            } else {
                double num = gift.getSelectNum();
                totalFeeYuan += num * gift.getUnitPrice() / 100;
            }
        }
        return totalFeeYuan;
    }

    // 生成赞助参数
    private String buildGiftsJson() {
        // Serializes every gift the current bill offers, not only the user's selection, and gives
        // an empty string before any bill has loaded.
        String sponsorGiftsEntStr = "";//礼物
        if (preOrder != null) {
            ArrayList<SupportGift> giftArray = preOrder.getSupportGifts();
            sponsorGiftsEntStr = GsonProvider.getGson().toJson(giftArray);
        }
        return sponsorGiftsEntStr;
    }

    private void launchPayFlow() {
        // The payment-page pay type routes to PayTakeFragment with the payment URL and supported
        // pay types only; nothing else from the bill is passed.
        if (payTypeResult.getBizCode() == PayType.BizCode.SUPPORT_H5_PAY.getValue()) {// 直接跳去支付网页
            CardRouter.build("PayTakeFragment")
                    .putExtra("payUrl", payTypeResult.getPaymentUrl())
                    .putIntegerArrayList("supportPayTypes", payTypeResult.getSupportPayTypes()
                    )
                    .start(this);


        } else {
            PayInfoBundle bundle = new PayInfoBundle();
            // Without a table order or a bill there is nothing to pay and the call returns.
            if (order == null && preOrder == null) {
                return;
            }
            // If a verification has already seen the order paid, the completion screen opens
            // instead of paying again.
            if (payCompleted) {
                openOrderComplete(true);
                finish();
            } else {

                bundle.setEntityId(entityId);
                // Seat code and seat name come from the table order when present, the order id
                // from the orderId extra first, and a null waiting order id becomes empty.
                bundle.setSeatCode(order == null ? seatCode : order.getSeatCode());
                bundle.setOrderId((!TextUtils.isEmpty(orderId)) ? orderId : (order == null ? "" : order.getOrderId()));
                bundle.setWaitingOrderId((!TextUtils.isEmpty(waitingOrderId)) ? waitingOrderId : "");

                bundle.setPayBillVo(preOrder.getPayOrder());
                //赞助
                bundle.setGifts(buildGiftsJson());
                bundle.setApplyCoupon(preOrder.getCoupon() == null ? null : findApplyCoupon(preOrder.getCoupon().getCoupons()));
                bundle.setSeatName(order == null ? "" : order.getSeatName());
                // Marked prePay only when prePay is set and either a waiting order or a cart
                // exists.
                bundle.setPrePay(prePay && (!TextUtils.isEmpty(waitingOrderId) || !TextUtils.isEmpty(cartFormStr)));
                bundle.setCards(resolveCards(preOrder, payTypeResult));
                bundle.setAliPay(null);
                bundle.setPayType(payTypeResult);
                bundle.setSnapshotId(payTypeResult.getSnapshotId());
                // Request code 1 matches the check in onActivityResult; with prePay this screen
                // finishes right away and only the sub-screen remains.
                PaySubActivity.startForResult(this, bundle, 1);
                if (prePay) {
                    finish();
                }
            }
        }
    }

    private void requestPrePay() {

        showBaseLoadingProgressDialog();

        // Submits the cart as an order; on success the cart store is cleared, the returned waiting
        // order id is kept, and requestPayment(true) continues while the loading dialog is still
        // shown.
        RepositoryFactory.createCartStore().confirmOrderWithPrepay(cartFormStr, resolveCartTime(), entityId, String.valueOf(prePay), seatCode, orderId, customerCount, memo, new CartApi.PrePayCallback() {
            @Override
            public void onSuccess(PrePay prepay) {

                // A null response skips clearing the cart and keeps the old waiting order id, but
                // payment still proceeds.
                if (prepay != null) {
                    // 清空购物车
                    RepositoryFactory.createCartStore().clearCart(PayActivity.this.getActivity());
                    // 设置等位单
                    waitingOrderId = prepay.getWaitingOrderId();
                }

                // 预支付
                requestPayment(true);
            }

            @Override
            public void onFailed(final ErrorInfo errorInfo) {
                removePrevDialog();
                if (errorInfo != null) {
                    //错误码
                    if (errorInfo.getCode() == ErrorCode.CART_SUBMIT_BY_OTHER.getCode()) {
                        // Only the submitted-by-other error shows a blocking dialog, with a fixed
                        // message when the code is 2; confirming it closes the screen with result
                        // code 1 and error code 22. Any other error only shows a toast.
                        MenuLogoDialog dialog =
                                MenuLogoDialog.newInstance("",
                                        errorInfo.getCode() == 2 ? getString(R.string.pay_activity_str_09) : errorInfo.getMessage(),
                                        getResources().getString(R.string.i_know),
                                        "",
                                        MenuLogoDialog.DialogType.CRY);
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra(ERROR_CODE_KEY, 22);
                                intent.putExtra(ERROR_MSG_KEY, errorInfo.getMessage());
                                setResult(1, intent);
                                finish();
                            }
                        });
                        dialog.showAllowingStateLoss(getFragmentManager(), "noticeDialog");
                    } else {
                        CommonUtils.showToast(errorInfo.getMessage(), PayActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping pending messages stops verification polling whenever the screen stops.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Opens CartRootActivity with one extra set to true, the cart one when prePay and the
        // received-order one otherwise, before the default back handling finishes this screen.
        Intent intent = new Intent(this, CartRootActivity.class);
        intent.putExtra(prePay ? CartRootActivity.ENTER_CART_EXTRA : CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA, true);
        startActivity(intent);
        super.onBackPressed();
    }

    // callback
    @Override
    public boolean handleMessage(Message msg) {
        // Only the verification message is handled. Each message uses up one retry and queries
        // again; when retries reach 0 the last OrderInfo decides success or failure through
        // computePaidFlag, which unlike isOrderPaid ignores payStatus.
        boolean ret = false;
        if (msg.what == verifyMessageCode) {
            ret = true;
            if (verifyRetries == 0) {
                removePrevDialog();
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (1 == computePaidFlag(orderInfo)) {
                    openOrderComplete(true);
                } else {
                    openOrderComplete(false);
                }
            } else {
                verifyRetries--;
                verifyPaymentResult(0);
            }

        }
        return ret;
    }

    private int isOrderPaid(OrderInfo orderInfo) {
        // Paid means payStatus 1 and at least one checked entry in the pay fees or the promotions;
        // the two 0/1 results are ORed, so 0 | 1 = 1 counts as paid.
        if (orderInfo.getPayStatus() == 1 && 1 == (hasCheckedFee(orderInfo.getPayFees()) | hasCheckedFee(orderInfo.getPromotions()))) {
            return 1;
        }
        return 0;
    }

    private int computePaidFlag(OrderInfo orderInfo) {
        int hasPaidFee = 0;
        // Null info or two empty lists give 0; otherwise 1 when either list has a checked entry.
        if (orderInfo == null || isFeeListEmpty(orderInfo.getPayFees()) && isFeeListEmpty(orderInfo.getPromotions())) {
            // 未支付
        } else {
            List<PayFee> payFees = orderInfo.getPayFees();
            List<PayFee> promotions = orderInfo.getPromotions();
            if (1 == (hasCheckedFee(payFees) | hasCheckedFee(promotions))) {
                hasPaidFee = 1;
            }
        }
        return hasPaidFee;
    }

    public void openOrderComplete(boolean isPayed) {
        // Stops polling and dismisses progress before opening the completion screen with the
        // success or pay-failed type; the remaining arguments are the same in both calls.
        removePrevDialog();
        mConfirmBtn.setClickable(true);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (isPayed) {
            // The screen closes either way.
            OrderCompleteActivity.start(this, OrderCompleteActivity.TYPE_ORDER_SUCCESS, 0.0, prePay, entityId, orderInfo, null, false, "", "", "", "", false, false, false, false, -1);
            finish();
        } else {
            OrderCompleteActivity.start(this, OrderCompleteActivity.TYPE_PAY_FAILED, 0.0, prePay, entityId, orderInfo, null, false, "", "", "", "", false, false, false, false, -1);
            finish();
        }
    }

    @OnClick(R.id.privilege_rules)
    void showRules() {
        PrivilegeRulesDialog dialog = PrivilegeRulesDialog.newInstance();
        dialog.show(getFragmentManager(), "PrivilegeRulesDialog");
    }

    /**
     * Payment timeout and payment success events both close this screen.
     */
    @Subscribe
    public void onPayTimeOutEvent(PayTimeOutEvent event) {
        finish();
    }

    @Subscribe
    public void onPaySuccessEvent(PaySuccessEvent e) {
        finish();
    }

    /**
     * 构建会员卡标题
     *
     * @param cardBean
     * @return
     */
    private String buildCardLabel(CardBean cardBean) {
        // Appends a mode label chosen by the mode's enum ordinal; the discount mode reads
        // this.cardRatio rather than the card, so 100 and 0 get their own strings and any other
        // ratio, such as 85, is passed with 10 to formatQuotient. A null card gives an empty
        // title.
        String title;
        if (cardBean == null) {
            title = "";
        } else {
            String mode = "";
            if (cardBean.getMode() == CardBean.ModeStatus.MEMBER_PRICE.ordinal()) {//0
                mode = getString(R.string.card_mode_member);
            } else if (cardBean.getMode() == CardBean.ModeStatus.DISCOUNT_PLAN.ordinal()) {//1
                mode = getString(R.string.card_mode_discount);
            } else if (cardBean.getMode() == CardBean.ModeStatus.DISCOUNT.ordinal()) {
                int dis = this.cardRatio;
                mode = dis == 100 ? getString(R.string.pay_activity_str_10) :
                        dis == 0 ? getString(R.string.pay_activity_str_11) :
                                getString(R.string.pay_activity_str_12, NumberUtils.formatQuotient(dis, 10));
            }
            title = cardBean.getName() + mode;
        }
        return title;
    }

    /**
     * 优惠
     */
    @OnClick(R.id.privilege_button)
    void privilegeClick() {
        // Acts as a toggle: at index 0 it opens the chooser; otherwise it clears the current
        // privilege, restores the promotion-count title and reloads, leaving privilegeIndex as it
        // was.
        if (privilegeIndex == 0) {
            selectPrivilege();
        } else {
            payTitleTV.setText(Html.fromHtml(getString(R.string.pay_activity_str_02, promotionCount)));
            setPrivilegeText(false, null);//清理显示的标题
            resetPrivilegeState();
            submitPreOrder(true);
        }
    }

    private void setPrivilegeText(boolean selected, String title) {
        // A null title keeps the current text and only updates the button's selected state.
        if (title != null) {
            payTitleTV.setText(title);
        }
        if (selected) {
            mPrivilegeRB.setSelected(true);
        } else {
            mPrivilegeRB.setSelected(false);
        }
    }

    /**
     * 锁定优惠
     *
     * @param keyword 文字说明
     */
    private void lockPrivilege(String keyword) {
        // Hides the modify text and the privilege button and makes the row and modify text
        // unclickable, so the chooser cannot be opened from them.
        setPrivilegeText(false, keyword);
        modifyPrivilegeTV.setVisibility(View.GONE);
        mPrivilegeRB.setVisibility(View.GONE);
        mPrivilegeContainer.setClickable(false);
        modifyPrivilegeTV.setClickable(false);
    }

    @OnClick(R.id.exchange_button)
    void exchangeClick() {
        // Toggle: with no flags yet it opens the chooser; otherwise it drops every exchange choice
        // including the flags, so the next click starts fresh, and reloads.
        if (exchangeSelections.size() == 0) {
            selectExchange();
        } else {
            mExchageTitleTV.setText(Html.fromHtml(getString(R.string.pay_activity_str_03, exchangeTotal)));

            setExchangeText(false, null);
            exchangeSelections.clear();
            exchangePromotions.clear();
            submitPreOrder(true);
        }
    }

    private void setExchangeText(boolean selected, String title) {
        if (title != null) {
            mExchageTitleTV.setText(title);
        }
        if (selected) {
            mExchangeRB.setSelected(true);
        } else {
            mExchangeRB.setSelected(false);
        }
    }

    @OnClick(R.id.sponsor_button)
    void sponsorClick() {
        if (sponsorApplied) {//如果有选择结果，点击别差异显示
            // Undoing a sponsor choice needs the gifts from the last bill; it restores the
            // selectable view, clears the JSON and the applied flag, and reloads. Without offered
            // gifts the click does nothing.
            if (supportGifts != null && supportGifts.size() > 0) {
                showSponsorSelected(supportGifts);
                sponsorGiftsJson = "";
                sponsorApplied = false;
                submitPreOrder(true);
            }
        } else {
            selectSponsor();
        }
    }


    private String buildRulesUrl() {
        UserConfigStore userConfigStore = RepositoryFactory.createUserConfigStore();
        StringBuilder builder = new StringBuilder();
        // The rules URL is the configured sponsor URL followed by the query source=androidApp.
        builder.append(userConfigStore.getSponsorUrl()).append("?").append("source=androidApp");
        return builder.toString();
    }

}
