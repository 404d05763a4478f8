/*
 * Binds one takeout or dine-in order into a detail item view and wires its buttons to payment,
 * delivery confirmation, reorder, evaluation and invoice flows. The constructor stores the single
 * order and copies its entity id, which later drives every currency label and food row. getView
 * inflates the item layout once and caches its views in a ViewHolder. On each bind it then runs
 * bindOrderStatus, bindPaymentInfo, bindShopInfo, bindFoods and bindActionButtons in that order.
 * Button listeners read the order back from the view tag and call into the owning
 * OrderHistoryDetailFragment for dialogs, reloads, toasts and navigation. The payment history is
 * fetched only when the user expands the payment section.
 */
package com.elnolin.card.presentation.shop.order.detail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.TakeoutRepository;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.data.entity.takeout.Food;
import com.elnolin.card.data.entity.takeout.KindMenuCount;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.takeout.PayTypeCardVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.PaymentInfo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.util.HtmlUtils;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.common.widget.stepbar.HorizontalStepView;
import com.elnolin.card.presentation.common.widget.stepbar.StepInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.presentation.shop.evaluation.EvaluationActivity;
import com.elnolin.card.presentation.shop.invoice.InvoiceDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * List adapter for the order detail screen. In the code shown, orders only ever receives the order
 * passed to the constructor, so the adapter renders exactly one row.
 */
public class TakeoutOrderDetailAdapter extends BaseAdapter {
    /**
     * Orders to render, initialised at declaration. Only the constructor adds to it, so it holds
     * one element and getCount returns 1.
     */
    private List<OrderDetailResult> orders = new ArrayList<>();

    /**
     * Passed unchanged to InvoiceDialog.newInstance when the invoice button is pressed; nothing
     * else in the adapter reads it.
     */
    private boolean showActions;

    /**
     * Owning fragment. It supplies strings, the activity and the fragment manager, and it receives
     * callbacks for reload, error toasts, loading dialogs and the payment-list request.
     */
    private OrderHistoryDetailFragment fragment;

    /**
     * Entity id copied once from the constructor's order. It is used for currency symbols and for
     * the Menu objects built per food row, and it is not refreshed if other orders are added.
     */
    String entityId;

    /**
     * Read only in bindInvoiceState. For invoice state 3, the value -1 turns the invoice header
     * into a link to the invoice detail screen; any other value shows a static success text
     * instead.
     */
    private int invoiceMode;

    /**
     * Repository used only by requestPayment for the pay-type query. completeOrder and
     * openShopMenu create their own repositories through RepositoryFactory.
     */
    private TakeoutRepository payService;

    /**
     * The order must be non-null, because its entity id is read immediately. showAction and
     * invoiceMode are only stored here and take effect during later binds.
     */
    public TakeoutOrderDetailAdapter(OrderHistoryDetailFragment fragment, OrderDetailResult order, boolean showAction, int invoiceMode) {
        showActions = showAction;
        orders.add(order);
        this.fragment = fragment;
        payService = RepositoryFactory.createTakeoutRepository();
        entityId = order.getEntityId();
        this.invoiceMode = invoiceMode;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The order is fetched before the recycle check because every bind step below needs it,
        // whether the view is new or reused.
        final OrderDetailResult result = orders.get(position);
        if (convertView == null) {
            // Inflated with the application context and a null parent, so the row's root layout
            // parameters are not resolved against the ListView.
            convertView = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_receive_takeout_order_list, null);
            holder = new ViewHolder();

            holder.invoiceContainer = (LinearLayout) convertView.findViewById(R.id.item_order_invoice_container);
            holder.invoiceHeader = (TextView) convertView.findViewById(R.id.item_order_invoice_header);

            //订单状态
            holder.orderHeader = (LinearLayout) convertView.findViewById(R.id.item_takeout_order_header);
            holder.orderFooter = (LinearLayout) convertView.findViewById(R.id.item_takeout_order_footer);

            /*餐单*/
            holder.seatName = (TextView) convertView.findViewById(R.id.item_takeout_pay_seat_name);
            holder.peopleCount = (TextView) convertView.findViewById(R.id.item_takeout_pay_seat_people_num);
            holder.orderTime = (TextView) convertView.findViewById(R.id.item_takeout_pay_order_time);
            holder.memo = (TextView) convertView.findViewById(R.id.item_takeout_pay_order_memo_tv);
            holder.needFee = (TextView) convertView.findViewById(R.id.item_takeout_pay_need);
            holder.payedFee = (TextView) convertView.findViewById(R.id.item_takeout_order_payed);
            holder.stillNeedPay = (TextView) convertView.findViewById(R.id.item_takeout_still_need_pay);
            holder.payButton = (Button) convertView.findViewById(R.id.item_takeout_order_pay_btn);

            holder.addressBlank = (RelativeLayout) convertView.findViewById(R.id.takeout_order_address_blank);
            holder.addressChosen = (RelativeLayout) convertView.findViewById(R.id.takeout_order_address_chosen);
            holder.shopInfo = (LinearLayout) convertView.findViewById(R.id.takeout_order_shop_info);

            // The two address layouts and the shop block start hidden. bindShopInfo may show the
            // shop block again for non-bill orders; the address layouts are not touched anywhere
            // else in the adapter.
            holder.addressBlank.setVisibility(View.GONE);
            holder.addressChosen.setVisibility(View.GONE);
            holder.shopInfo.setVisibility(View.GONE);

            //支付方式
            holder.paymentSubContainer = (FrameLayout) convertView.findViewById(R.id.item_takeout_payment_sub_container);
            holder.paymentDetailContainer = (LinearLayout) convertView.findViewById(R.id.item_takeout_payment_detail_container);
            holder.paymentSwitcherContainer = convertView.findViewById(R.id.item_takeout_payment_list_switcher_container);
            holder.paymentSwitcherText = (TextView) convertView.findViewById(R.id.item_takeout_payment_list_switcher);
            holder.paymentSwitcherArrow = (ImageView) convertView.findViewById(R.id.item_takeout_payment_list_switcher_tip);
            holder.paymentListContainer = (LinearLayout) convertView.findViewById(R.id.payment_list_container);

            holder.paymentTopTip = (ImageView) convertView.findViewById(R.id.payment_top_tip);
            holder.currentPrice = (TextView) convertView.findViewById(R.id.footer_pay_current_price);
            holder.reducedPrice = (TextView) convertView.findViewById(R.id.footer_pay_has_reduced);
            holder.serviceFee = (TextView) convertView.findViewById(R.id.footer_pay_service_fee);
            holder.originPriceTotal = (TextView) convertView.findViewById(R.id.pay_origin_price_total);
            holder.payedPrice = (TextView) convertView.findViewById(R.id.footer_pay_has_payed);
            holder.serviceFeeLabel = (TextView) convertView.findViewById(R.id.service_fee_txt);


            holder.toPayTotal = (TextView) convertView.findViewById(R.id.item_takeout_to_pay_total);

            holder.menuContainer = (LinearLayout) convertView.findViewById(R.id.item_takeout_order_menu_container);

            holder.evaluateButton = (Button) convertView.findViewById(R.id.item_takeout_to_eva);
            holder.invoiceButton = (Button) convertView.findViewById(R.id.item_invoice_bt);
            holder.bottomLine = convertView.findViewById(R.id.item_takeout_order_bottom_line);
            // The holder is stored in the tag so that a recycled row skips the findViewById calls
            // above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind step rewrites text, visibility and listeners on its own group of views from
        // result. bindOrderStatus runs bindInvoiceState first, so the invoice header is settled
        // before the action buttons decide whether to offer an invoice.
        bindOrderStatus(holder, result);
        bindPaymentInfo(holder, result);
        bindShopInfo(holder, result);
        bindFoods(holder, result);
        bindActionButtons(holder, result);
        // Only rows other than the last get zero margins on their bottom divider. With the
        // one-element list, position 0 equals size - 1, so the last row keeps the divider margins
        // from the layout.
        if (position != orders.size() - 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.bottomLine.setLayoutParams(params);
        }
        return convertView;
    }

    /**
     * Fills the header and the footer. Bill orders (UN_TAKEOUT) get a fixed header whose status
     * icon appears only for status 3 or 8. Other orders get the four-step progress bar, which
     * bindTakeoutStatus then adjusts.
     */
    private void bindOrderStatus(ViewHolder holder, final OrderDetailResult result) {
        bindInvoiceState(holder, result);

        final ImageView takeoutOrderStateIcon = (ImageView) holder.orderHeader.findViewById(R.id.takeout_order_state_icon);
        final TextView takeoutOrderStateDescribe = (TextView) holder.orderHeader.findViewById(R.id.takeout_order_state_describe);
        final TextView takeoutOrderStateSubDescribe = (TextView) holder.orderHeader.findViewById(R.id.takeout_order_state_sub_describe);
        final LinearLayout takeoutOrderAddressAndState = (LinearLayout) holder.orderHeader.findViewById(R.id.takeout_order_address_and_state);
        final View subLine = holder.orderHeader.findViewById(R.id.takeout_sub_line);
        // Order type is an int, so it is compared against the enum's getValue() rather than
        // against the enum constant.
        if (result.getOrderType() == OrderDetailResult.OrderType.UN_TAKEOUT.getValue()) {
            //餐单有特殊状态
            takeoutOrderAddressAndState.setVisibility(View.GONE);
            takeoutOrderStateSubDescribe.setVisibility(View.GONE);
            subLine.setVisibility(View.GONE);
            takeoutOrderStateDescribe.setText(R.string.bill);
            setStatusIcon(takeoutOrderStateIcon, result.getOrderStatus());
        } else {
            subLine.setVisibility(View.VISIBLE);
            takeoutOrderAddressAndState.setVisibility(View.VISIBLE);
            HorizontalStepView takeoutStepBar = (HorizontalStepView) holder.orderHeader.findViewById(R.id.takeout_order_state_timeline);
            TextView takeoutRestDesc = (TextView) holder.orderHeader.findViewById(R.id.takeout_order_state_time_desc);
            //外卖进度条
            setupStepBar(takeoutStepBar);
            bindTakeoutStatus(takeoutOrderStateIcon, takeoutOrderStateDescribe, takeoutOrderStateSubDescribe, takeoutStepBar, takeoutRestDesc, result);
        }


        final TextView orderNo = (TextView) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_order_no);
        final TextView orderPayedTime = (TextView) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_order_payed_time);
        final TextView takeoutReceiver = (TextView) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_receiver);
        final TextView takeoutPhoneNum = (TextView) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_phone_num);
        final TextView takeoutAddress = (TextView) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_address);

        final RelativeLayout takeoutReceiverContainer = (RelativeLayout) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_receiver_container);
        final RelativeLayout takeoutPhoneNumContainer = (RelativeLayout) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_phone_num_container);
        final RelativeLayout takeoutAddressContainer = (RelativeLayout) holder.orderFooter.findViewById(R.id.item_ready_to_pay_bottom_address_container);
        // Only TAKEOUT shows the receiver, phone and address rows. Every other type hides them.
        // The order number and time are filled the same way in both branches.
        if (result.getOrderType() == OrderDetailResult.OrderType.TAKEOUT.getValue()) {//外卖类型
            orderNo.setText(emptyIfNull(result.getOutId()));
            orderPayedTime.setText(emptyIfNull(result.getEndTime()));

            takeoutReceiver.setText(emptyIfNull(result.getName()));
            takeoutPhoneNum.setText(emptyIfNull(result.getMobile()));
            takeoutAddress.setText(emptyIfNull(result.getAddress()));

            takeoutReceiverContainer.setVisibility(View.VISIBLE);
            takeoutPhoneNumContainer.setVisibility(View.VISIBLE);
            takeoutAddressContainer.setVisibility(View.VISIBLE);
        } else {
            //餐单
            orderNo.setText(emptyIfNull(result.getOutId()));
            orderPayedTime.setText(emptyIfNull(result.getEndTime()));

            takeoutReceiverContainer.setVisibility(View.GONE);
            takeoutPhoneNumContainer.setVisibility(View.GONE);
            takeoutAddressContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Maps invoice state 0 to 3 onto the container's visibility and header text. Any other value
     * falls to default and leaves the container as the previous bind left it.
     */
    private void bindInvoiceState(ViewHolder holder, final OrderDetailResult result) {
        switch (result.getInvoiceStates()) {
            case 0:
                holder.invoiceContainer.setVisibility(View.GONE);
                break;
            case 1:
                holder.invoiceContainer.setVisibility(View.VISIBLE);
                holder.invoiceHeader.setText(fragment.getString(R.string.doing_invoice));
                // Clearing the compound drawables removes any drawable the layout attaches to the
                // header. Only state 3 with invoiceMode -1 keeps it, and that is the one branch
                // that also attaches a click listener.
                holder.invoiceHeader.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                holder.invoiceContainer.setVisibility(View.VISIBLE);
                holder.invoiceHeader.setText(fragment.getString(R.string.open_invoice_faild));
                holder.invoiceHeader.setCompoundDrawables(null, null, null, null);
                break;
            case 3:
                holder.invoiceContainer.setVisibility(View.VISIBLE);
                if (invoiceMode == -1) {
                    holder.invoiceHeader.setText(fragment.getString(R.string.already_invoice));
                    holder.invoiceContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the invoice detail screen by its router name, passing the
                            // entity and order ids and starting it from the fragment.
                            CardRouter.build("InvoiceDetailActivity").putExtra("entityId", result.getEntityId())
                                    .putExtra("orderId", result.getOrderId()).start(fragment);
                        }
                    });
                } else {
                    holder.invoiceHeader.setText(fragment.getString(R.string.apply_invoice_succes));
                    holder.invoiceHeader.setCompoundDrawables(null, null, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the food section. It adds one item_ready_to_pay_list block holding the avatar,
     * nickname, item count, start time and one row per food, then writes the kind summary line
     * into the holder.
     */
    private void bindFoods(final ViewHolder holder, final OrderDetailResult result) {
        if (result.getFoods() != null) {
            // The container is cleared first because holder views are reused; without this, each
            // bind would stack another food block under the previous one.
            holder.menuContainer.removeAllViews();
            final View foodsItemView = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_ready_to_pay_list, null);
            AvatarWithLevelView takeoutPayAvatar = (AvatarWithLevelView) foodsItemView.findViewById(R.id.item_ready_to_pay_total_avatar);
            //头像
            takeoutPayAvatar.setAvatarAndLevel(result.getHeaderUrl(), -1);
            TextView takeoutPayName = (TextView) foodsItemView.findViewById(R.id.item_ready_to_pay_name);
            // Appending "" turns a null nickname into the text "null" instead of throwing. The
            // start time below behaves the same way.
            takeoutPayName.setText(result.getNickName() + "");

            //总数
            TextView toPayTotal = (TextView) foodsItemView.findViewById(R.id.item_ready_to_pay_total_count);
            // The item count is followed by the localized unit string; for example, num 3 shows
            // "3" plus R.string.fen.
            toPayTotal.setText(result.getNum() + fragment.getString(R.string.fen));

            TextView payTime = (TextView) foodsItemView.findViewById(R.id.item_ready_to_pay_time);
            payTime.setText(result.getStartTime() + "");
            LinearLayout foodList = (LinearLayout) foodsItemView.findViewById(R.id.ready_pay_item_container);
            foodList.removeAllViews();
            for (Food food : result.getFoods()) {
                // false marks a top-level row. buildFoodRow returns null for a null food or a zero
                // quantity, and those foods are simply skipped.
                final View menuView = buildFoodRow(food, false, result);
                if (menuView != null) {
                    foodList.addView(menuView);
                }
            }
            holder.menuContainer.addView(foodsItemView);
        }

        // Builds the summary header, formatted with the total, followed by ": ". After that comes,
        // for each map entry in entrySet order, the kind name, its count and the cart_menu_ge unit
        // string.
        if (result.getKindMenuCounts() != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(fragment.getString(R.string.order_history_str_01, result.getKindMenuCountTotal())).append(": ");
            for (Map.Entry<String, KindMenuCount> entry : result.getKindMenuCounts().entrySet()) {
                builder.append(entry.getValue().getKindMenuName()).append(entry.getValue().getCount()).append(fragment.getString(R.string.cart_menu_ge));
            }
            //删除最后一个字符
            builder.deleteCharAt(builder.length() - 1);
            holder.toPayTotal.setText(builder.toString());
        } else {
            holder.toPayTotal.setText(fragment.getString(R.string.order_history_str_01, result.getKindMenuCountTotal()));
        }

    }

    /**
     * Taken together, the three flags show the evaluate button for order type 1 with status 5 or
     * 8, and for order type 0 with status 7, 8 or 10. The invoice button depends only on the
     * e-invoice flag and the invoice state.
     */
    private void bindActionButtons(final ViewHolder holder, final OrderDetailResult result) {
        final boolean isShowTakeOutEVA = result.getOrderType() == 1 && result.getOrderStatus() == 8 ? true : false;
        final boolean isShowComboEva = result.getOrderType() == 1 && (result.getOrderStatus() == 5 ||
                result.getOrderStatus() == 8) ? true : false;
        final boolean isEvaButtonShow = result.getOrderType() == 0 && (result.getOrderStatus() == 7 ||
                result.getOrderStatus() == 8 || result.getOrderStatus() == 10) ? true : false;

        if (isShowTakeOutEVA || isShowComboEva || isEvaButtonShow) {
            holder.evaluateButton.setVisibility(View.VISIBLE);

            //已经评论过就显示,查看评论
            if (result.isAlreadyCommented()) {
                holder.evaluateButton.setText(R.string.see_evaluate);
            } else {
                holder.evaluateButton.setText(R.string.comment);
            }
            // The order travels on the view tag, and the listener reads it back from v.
            // openEvaluation then fetches any existing comment before opening the evaluation
            // screen.
            holder.evaluateButton.setTag(result);
            holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailResult result = (OrderDetailResult) v.getTag();
                    openEvaluation(result);
                }
            });
        } else {
            holder.evaluateButton.setVisibility(View.GONE);
        }

        if (result.isCanPrintEInvoice()) {
            //可以申请开发票
            if (result.getInvoiceStates() == 0 || result.getInvoiceStates() == 2) {

                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the invoice dialog in the fragment's manager under the tag
                        // "InvoiceDialog", passing the order id, the entity id and showActions.
                        InvoiceDialog.newInstance(result.getOrderId(), result.getEntityId(), showActions)
                                .showAllowingStateLoss(fragment.getFragmentManager(), "InvoiceDialog");
                    }
                });
            } else {
                holder.invoiceButton.setVisibility(View.GONE);
            }

        } else {
            holder.invoiceButton.setVisibility(View.GONE);
        }
    }


    /**
     * Confirms delivery through a freshly created takeout repository. On success the fragment
     * reloads the order, so the row is rebound with the new status. On failure the error message
     * is shown, and errorInfo is dereferenced without a null check.
     */
    private void completeOrder(final OrderDetailResult result) {
        RepositoryFactory.createTakeoutRepository().confirmDelivery(result.getEntityId(), result.getOrderId(), new TakeoutApi.OrderDeliveryCallback() {
            @Override
            public void onSuccess() {
                fragment.reloadOrder();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fragment.showErrorToast(errorInfo.getMessage());
            }
        });
    }

    private void requestPayment(final OrderDetailResult result) {
        // The loading dialog opened here is closed by removePrevDialog in both callbacks, before
        // the flow either routes to payment or shows the error toast.
        fragment.showBaseLoadingProgressDialog();
        // The int casts drop the fraction before the totals become strings, so 1234.9 is sent as
        // "1234". The same total fills three parameters. getPaymentInfo() must be non-null here;
        // an order without shop info sends a null shop id.
        payService.getPayType("", result.getCsrfToken(), "",
                result.getEntityId(), (int) result.getPaymentInfo().getTotalPrice() + "",
                result.getOrderId(), (int) result.getPaymentInfo().getTotalPrice() + "", result.getShop() == null ? null : result.getShop().getShopId()
                , (int) result.getPaymentInfo().getTotalPrice() + "", new TakeoutApi.PayTypeCallback() {
            @Override
            public void onSuccess(PayTypeResult payTypeResult) {
                fragment.removePrevDialog();
                routePayment(payTypeResult, result);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fragment.removePrevDialog();
                fragment.showErrorToast(errorInfo.getMessage());
            }
        });

    }

    /**
     * Public entry point that routes a pay-type result. If card payment is among the supported
     * types it starts the card prepay screen; otherwise it opens PayTakeFragment by router name
     * with the payment URL and the full list of supported types.
     */
    public void routePayment(PayTypeResult payTypeResult, OrderDetailResult orderDetailResult) {
        if (supportsCardPay(payTypeResult.getSupportPayTypes())) {
            startCardPay(payTypeResult, orderDetailResult);
        } else {
            CardRouter.build("PayTakeFragment")
                    .putExtra("payUrl", payTypeResult.getPaymentUrl())
                    .putIntegerArrayList("supportPayTypes", payTypeResult.getSupportPayTypes())
                    .start(fragment.getActivity());
        }
    }

    /**
     * Linear scan for the CARD_PAY value. A null or empty list returns false without scanning, and
     * the loop stops at the first match.
     */
    private boolean supportsCardPay(List<Integer> supportPayTypes) {
        if (supportPayTypes == null || supportPayTypes.isEmpty()) {
            return false;
        }
        boolean supportCardPay = false;
        for (int i = 0; i < supportPayTypes.size(); i++) {
            if (supportPayTypes.get(i) == PayTypeResult.SupportPayType.CARD_PAY.getValue()) {
                supportCardPay = true;
                break;
            }
        }
        return supportCardPay;
    }

    /**
     * Assembles a prepay bundle for card payment. payTypeResult.getCards() must hold at least one
     * card, because the bundle's entity id is taken from the first card rather than from the
     * order. orderId is left empty and the order's id goes into waitingOrderId instead.
     */
    private void startCardPay(PayTypeResult payTypeResult, OrderDetailResult orderDetailResult) {
        PayInfoBundle bundle = new PayInfoBundle();
        bundle.setEntityId(payTypeResult.getCards().get(0).getEntityId());
        bundle.setSeatCode("");
        bundle.setOrderId("");
        bundle.setWaitingOrderId(orderDetailResult.getOrderId());
        PayOrder payOrder = new PayOrder();
        // needFee is truncated to an int, so 1999.7 is sent as 1999. getPaymentInfo() must be
        // non-null here.
        payOrder.setNeedFee((int) orderDetailResult.getPaymentInfo().getNeedFee());
        // A new PayTypeResult carries only the snapshot id into the bundle; the other fields of
        // the server result are not forwarded.
        PayTypeResult newPayTypeResult = new PayTypeResult();
        newPayTypeResult.setSnapshotId(payTypeResult.getSnapshotId());
        bundle.setPayBillVo(payOrder);
        bundle.setPayType(newPayTypeResult);
        bundle.setGifts(null);
        bundle.setApplyCoupon(null);
        bundle.setShopId(orderDetailResult.getShop() == null ? null : orderDetailResult.getShop().getShopId());
        bundle.setPrePay(true);
        bundle.setCards(toCardBeans(payTypeResult.getCards()));
        bundle.setSnapshotId(payTypeResult.getSnapshotId());
        PaySubActivity.start(fragment.getActivity(), bundle, false, "", "", false, true, false, true, -1);
    }

    /**
     * Converts each card value object to a CardBean at the same index, so the array has the list's
     * size and order. The ratio is cast to int, so 95.5 becomes 95; the list must be non-null.
     */
    private CardBean[] toCardBeans(List<PayTypeCardVo> cardVos) {
        CardBean[] cards = new CardBean[cardVos.size()];
        for (int i = 0; i < cardVos.size(); i++) {
            PayTypeCardVo cardVo = cardVos.get(i);
            CardBean card = new CardBean();
            card.setId(cardVo.getId());
            card.setName(cardVo.getName());
            card.setEntityId(cardVo.getEntityId());
            card.setEntityName(cardVo.getEntityName());
            card.setBalance(cardVo.getBalance());
            card.setMode(cardVo.getMode());
            card.setDegree(cardVo.getDegree());
            card.setCode(cardVo.getCode());
            card.setRatio((int) cardVo.getRatio());
            cards[i] = card;
        }
        return cards;
    }


    /**
     * 返回空字符串如果字符串为空。
     *
     * @param str 字符串。
     *
     * @return 非空字符串。
     */
    private String emptyIfNull(String str) {
        // TextUtils.isEmpty is true for both null and "", so either gives "". Whitespace-only
        // strings are returned unchanged.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Installs four steps, all in attention status and labelled with the waiting texts.
     * bindTakeoutStatus later renames and updates these steps by the indices it passes.
     */
    private void setupStepBar(HorizontalStepView stepView) {
        final List<StepInfo> infos = new ArrayList<StepInfo>();
        StepInfo waitPayStep = new StepInfo(fragment.getString(R.string.wait_for_pay), StepInfo.STATUS_ATTENTION);
        StepInfo waitOrderStep = new StepInfo(fragment.getString(R.string.wait_order), StepInfo.STATUS_ATTENTION);
        StepInfo waitShippingStep = new StepInfo(fragment.getString(R.string.wait_for_shipping), StepInfo.STATUS_ATTENTION);
        StepInfo waitDeliveryStep = new StepInfo(fragment.getString(R.string.wait_for_delivery), StepInfo.STATUS_ATTENTION);
        infos.add(waitPayStep);
        infos.add(waitOrderStep);
        infos.add(waitShippingStep);
        infos.add(waitDeliveryStep);
        // Colors and drawables are resolved against fragment.getActivity(), so the fragment must
        // be attached when a row is bound.
        stepView.setTextSize(12)//
                .setCompletedLineColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark)) //
                .setUnCompletedLineColor(ContextCompat.getColor(fragment.getActivity(), R.color.addition_title_bg))//
                .setCompletedTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark)) //
                .setUncompletedTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.subcontent_common)) //
                .setCompleteIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_completed)) //
                .setDefaultIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_undergoing))//
                .setAttentionIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_undergoing)) //
                .setSteps(infos);
    }

    /**
     * Asks the user config store for an embedded URL, passing type 4 and the entity id. If
     * HybridRouter does not take the result, it falls back to CartRootActivity for the entity with
     * the "naviMenuFragment" target. On failure it shows a toast only when both the activity and
     * the error are non-null.
     */
    private void openShopMenu(final Activity activity, final String entityId) {
        RepositoryFactory.createUserConfigStore().queryEmbeddedUrl(4, entityId, "", "", new ApiService.EmbeddedUrlCallback() {

            @Override
            public void onEmbedUrlLoaded(EmbedUrlObject embedUrlObject) {
                if (!HybridRouter.getInstance().gotoHybrid(activity, embedUrlObject)) {
                    CartRootActivity.start(activity, entityId, true, false, "naviMenuFragment");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (activity != null && errorInfo != null) {
                    ToastUtils.show(errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * Fills the seat and time labels, the fee texts, the payment switcher and the price breakdown,
     * and chooses what payButton does from the sign of needFee. Fees are divided by 100.00 before
     * NumberUtils.format2, so paidFee 1250 is formatted from 12.5.
     */
    private void bindPaymentInfo(final ViewHolder holder, final OrderDetailResult result) {
        holder.peopleCount.setText(fragment.getString(R.string.order_history_str_02, result.getPeopleCount()));
        holder.memo.setText(fragment.getString(R.string.remark_text, emptyIfNull(result.getMemo())));
        // A bill shows the seat name when one is present, and otherwise the order number. Other
        // orders always show the order number. The fee label is "other fee" for bills and
        // "distribution costs" otherwise.
        if (result.getOrderType() == OrderDetailResult.OrderType.UN_TAKEOUT.getValue()) {
            if (TextUtils.isEmpty(result.getSeatName())) {
                holder.seatName.setText(fragment.getString(R.string.order_number_with_colon) + emptyIfNull(result.getOutId()));
            } else {
                holder.seatName.setText(fragment.getString(R.string.desk_number_with_colon) + emptyIfNull(result.getSeatName()));
            }
            holder.orderTime.setText(fragment.getString(R.string.receive_order_time) + emptyIfNull(result.getCheckOutTime()));
            //餐单
            holder.serviceFeeLabel.setText(R.string.other_fee_with_colon);
        } else {
            //外卖
            holder.seatName.setText(fragment.getString(R.string.order_number_with_colon) + emptyIfNull(result.getOutId()));
            holder.orderTime.setText(fragment.getString(R.string.receive_order_time) + emptyIfNull(result.getCheckOutTime()));
            holder.serviceFeeLabel.setText(R.string.distribution_costs);
        }

        PaymentInfo paymentInfo = result.getPaymentInfo();
        if (paymentInfo != null) {
            CurrencyUtils.setSymbol(entityId, holder.payedFee, fragment.getString(R.string.payed_fee, NumberUtils.format2(paymentInfo.getPaidFee() / 100.00)));
            CurrencyUtils.setSymbol(entityId, holder.needFee, fragment.getString(R.string.total_price, NumberUtils.format2(paymentInfo.getTotalPrice() / 100.00)));

            /*应该支付的价格*/
            StringBuilder sb = new StringBuilder();
            // Only TAKEOUT orders get the "need pay" markup, with the amount in red. For other
            // types an empty markup string is passed to applySymbol.
            if (result.getOrderType() == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
                sb.append(fragment.getString(R.string.need_pay)).append("<font color=\"red\">").append(fragment.getString(R.string.currency_unit_mark)).append(NumberUtils.format2(paymentInfo.getNeedFee() / 100.00))
                        .append("</font>");
            }
            CurrencyUtils.applySymbol(entityId, holder.stillNeedPay, HtmlUtils.fromHtml(sb.toString()));

            // The small thresholds absorb floating-point noise around zero. Below -0.001 counts as
            // overpaid and above 0.001 counts as still owing. The branch below 0.0001 catches the
            // settled case, and the final else is reached only for values from 0.0001 to 0.001
            // inclusive, or NaN.
            if (paymentInfo.getNeedFee() < -0.001) {
                // This replaces the text applied just above with the negated amount in red; for
                // example, needFee -500 is formatted from 5.0. The pay button is hidden in this
                // case.
                CurrencyUtils.setSymbol(entityId, holder.stillNeedPay, fragment.getString(R.string.order_history_str_03, NumberUtils.format2(-paymentInfo.getNeedFee() / 100.00)));
                holder.stillNeedPay.setTextColor(Color.RED);
                holder.payButton.setVisibility(View.GONE);
            } else if (paymentInfo.getNeedFee() > 0.001) {
                // setPayNowButton and setAgainButton set the button label as a side effect of the
                // check. PAY_WAITING is tested first, so it wins whenever it matches; if neither
                // matches, the button is hidden.
                if (result.getOrderType() == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
                    /*没有支付, 可能其他"去支付&再来一单", 按钮显示状态*/
                    holder.payButton.setVisibility(View.VISIBLE);
                    if (setPayNowButton(result.getOrderStatus(), holder.payButton)) {
                        holder.payButton.setTag(result);
                        holder.payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailResult orderVo = (OrderDetailResult) v.getTag();
                                /*去支付*/
                                requestPayment(orderVo);
                            }
                        });
                    } else if (setAgainButton(result.getOrderStatus(), holder.payButton)) {
                        holder.payButton.setTag(result);
                        holder.payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailResult result = (OrderDetailResult) v.getTag();
                                if (fragment != null && fragment.getActivity() != null) {
                                    openShopMenu(fragment.getActivity(), result.getEntityId());
                                    //再来一单,打开后关闭该页面
                                    fragment.getActivity().finish();
                                }
                            }
                        });
                    } else {
                        holder.payButton.setVisibility(View.GONE);
                    }
                } else if (result.getOrderType() == OrderDetailResult.OrderType.UN_TAKEOUT.getValue()) {
                    /*餐单*/
                    holder.payButton.setVisibility(View.GONE);
                    holder.payButton.setTag(result);
                    holder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderDetailResult orderVo = (OrderDetailResult) v.getTag();
                            /*去支付*/
                            requestPayment(orderVo);
                        }
                    });
                } else {
                    holder.payButton.setVisibility(View.GONE);
                }
            } else if (paymentInfo.getNeedFee() < 0.0001) {
                // A settled TAKEOUT order can offer a reorder, or a delivery confirmation for
                // DELIVERY_ING. Unlike the reorder above, this one checks isAdded(), reads the
                // order from the closure and does not finish the activity.
                if (result.getOrderType() == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
                    holder.payButton.setVisibility(View.VISIBLE);
                    if (setAgainButton(result.getOrderStatus(), holder.payButton)) {
                        holder.payButton.setTag(result);
                        holder.payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment != null && fragment.isAdded()) {
                                    /*再来一单*/
                                    openShopMenu(fragment.getActivity(), result.getEntityId());
                                }
                            }
                        });
                    } else if (setConfirmReceiptButton(result.getOrderStatus(), holder.payButton)) {
                        /*确认收货*/
                        holder.payButton.setTag(result);
                        holder.payButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailResult orderVo = (OrderDetailResult) v.getTag();
                                completeOrder(orderVo);
                            }
                        });
                    } else {
                        holder.payButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.payButton.setVisibility(View.GONE);
                }

            } else {
                holder.payButton.setVisibility(View.GONE);
            }
        }

        // The toggle is decided by paymentSubContainer's current visibility. Collapsing sets the
        // arrow to 180, animates it to 0 over 200 ms and hides both containers at once. Expanding
        // goes from 0 to 180 and calls expandPaymentList, which reloads the payment list every
        // time the section opens.
        holder.paymentSwitcherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.paymentSubContainer.getVisibility() == View.VISIBLE) {
                    //收起支付列表
                    holder.paymentSwitcherText.setText(R.string.unfold_payment);
                    holder.paymentSwitcherArrow.setRotation(180);
                    final PropertyValuesHolder close = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                    ObjectAnimator collapse = ObjectAnimator.ofPropertyValuesHolder(holder.paymentSwitcherArrow, close);
                    collapse.setDuration(200);
                    collapse.setInterpolator(new AccelerateDecelerateInterpolator());
                    collapse.start();
                    hideViews(holder.paymentDetailContainer, holder.paymentSubContainer);
                } else {
                    //展开支付列表
                    holder.paymentSwitcherText.setText(R.string.close_payment);
                    holder.paymentSwitcherArrow.setRotation(0);
                    final PropertyValuesHolder expand = PropertyValuesHolder.ofFloat(View.ROTATION, 180);
                    ObjectAnimator expandAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.paymentSwitcherArrow, expand);
                    expandAnimator.setDuration(200);
                    expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    expandAnimator.start();
                    //显示支付详情
                    expandPaymentList(holder.paymentDetailContainer, holder.paymentSubContainer, holder.paymentListContainer, result.getOrderId());
                }
            }
        });


        // The delivery or other fee comes from result, not from paymentInfo, so it is shown even
        // when paymentInfo is null. The current price and the original total below both show
        // originPrice.
        CurrencyUtils.setSymbol(entityId, holder.serviceFee, fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(result.getOutFee() / 100.00));
        if (paymentInfo != null) {
            CurrencyUtils.setSymbol(entityId, holder.currentPrice, fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(paymentInfo.getOriginPrice() / 100.00));
            CurrencyUtils.setSymbol(entityId, holder.reducedPrice, fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(paymentInfo.getDiscountAmount() / 100.00));
            CurrencyUtils.setSymbol(entityId, holder.originPriceTotal, fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(paymentInfo.getOriginPrice() / 100.00));
            CurrencyUtils.setSymbol(entityId, holder.payedPrice, fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(paymentInfo.getPaidFee() / 100.00));
        }

        // The tip and the list container are forced visible on every bind, whatever the switcher
        // state was.
        holder.paymentTopTip.setVisibility(View.VISIBLE);
        holder.paymentListContainer.setVisibility(View.VISIBLE);
    }

    private void bindShopInfo(ViewHolder holder, OrderDetailResult result) {
        // 非餐单订单需要显示门店信息
        if (result.getOrderType() != OrderDetailResult.OrderType.UN_TAKEOUT.getValue()) {
            if (result.getShop() == null) {
                holder.shopInfo.setVisibility(View.GONE);
            } else {
                holder.shopInfo.setVisibility(View.VISIBLE);
                TextView takeoutOrderShopInfoName = (TextView) holder.shopInfo.findViewById(R.id.takeout_order_shop_info_name);
                TextView takeoutOrderShopInfoAddress = (TextView) holder.shopInfo.findViewById(R.id.takeout_order_shop_info_address);
                takeoutOrderShopInfoName.setText(emptyIfNull(result.getShop().getShopName()));
                takeoutOrderShopInfoAddress.setText(emptyIfNull(result.getShop().getShopAddress()));
            }
        }
    }


    /*再来一单*/
    private boolean setAgainButton(int orderStatus, Button button) {
        // Returns true and sets a reorder label for UNPAY_TIMEOUT, ORDER_COMPLETE and DELIVERED.
        // For any other status it returns false and leaves the button text untouched.
        boolean isAgain = true;
        if (orderStatus == OrderDetailResult.OrderStatus.UNPAY_TIMEOUT.getValue()) {
            //未支付超时
            button.setText(R.string.order_dish_again);
        } else if (orderStatus == OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue()) {
            //订单完成
            button.setText(R.string.order_ageain);
        } else if (orderStatus == OrderDetailResult.OrderStatus.DELIVERED.getValue()) {
            //配送完成
            button.setText(R.string.order_ageain);
        } else {
            isAgain = false;
        }
        return isAgain;
    }

    //立即付款
    private boolean setPayNowButton(int orderStatus, Button button) {
        // Matches PAY_WAITING only, and sets the pay-now label only when it returns true.
        boolean isPayNow = false;
        if (orderStatus == OrderDetailResult.OrderStatus.PAY_WAITING.getValue()) {
            //等待付款
            isPayNow = true;
            button.setText(R.string.pay_now);
        }
        return isPayNow;
    }

    //确认收货
    private boolean setConfirmReceiptButton(int orderStatus, Button button) {
        // Matches DELIVERY_ING only, and sets the confirm-receipt label only when it returns true.
        boolean isPayNow = false;
        if (orderStatus == OrderDetailResult.OrderStatus.DELIVERY_ING.getValue()) {
            //配送中
            isPayNow = true;
            button.setText(R.string.confirm_receipt);
        }
        return isPayNow;
    }


    /**
     * Used only for bill orders. Status 3 and status 8 each get their own icon; every other status
     * hides the icon view.
     */
    private void setStatusIcon(ImageView takeoutOrderStateIcon, int orderStatus) {
        switch (orderStatus) {
            case 3:
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_cancel);
                break;
            case 8:
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_end);
                break;
            default:
                takeoutOrderStateIcon.setVisibility(View.GONE);
                break;
        }
    }


    private void bindTakeoutStatus(ImageView takeoutOrderStateIcon, TextView takeoutOrderStateDescribe, TextView takeoutOrderStateSubDescribe, HorizontalStepView takeoutStepBar, TextView takeoutRestDesc, OrderDetailResult result) {

        // Each known status sets the headline, the sub text, the icon and the step bar. For
        // example, status 5 renames steps 1 and 2, calls updateStatus(3, STATUS_COMPLETED) and
        // shows the reserve time. Statuses outside the listed cases change nothing, so the layout
        // texts and the fresh step bar remain.
        switch (result.getOrderStatus()) {
            case -3:
                //商户撤回
                takeoutOrderStateDescribe.setText(R.string.order_canceled);
                takeoutOrderStateSubDescribe.setText(R.string.order_canceled_contact_shop);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_cancel);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.business_withdrawal))//
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case -2:
                //商户拒绝
                takeoutOrderStateDescribe.setText(R.string.order_rejected);
                takeoutOrderStateSubDescribe.setText(R.string.order_rejected_contact_shop);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_cancel);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.business_injected))//
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case -1:
                //超时未付款
                takeoutOrderStateDescribe.setText(R.string.over_time_not_pay);
                takeoutOrderStateSubDescribe.setText(R.string.over_time_not_pay_auto_cancel);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_timeout_pay);
                // Status -1 keeps the four default waiting labels and only puts step 1 into
                // attention status.
                takeoutStepBar.updateStatus(1, StepInfo.STATUS_ATTENTION);
                break;
            case 2:
                //超时未接单
                takeoutOrderStateDescribe.setText(R.string.over_time_receive_order);
                takeoutOrderStateSubDescribe.setText(R.string.over_time_order);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_timeout_accept);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.takeout_paid))//
                        .setStepText(2, fragment.getString(R.string.shop_over_time_order))//
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case 3:
                //待支付
                takeoutOrderStateDescribe.setText(R.string.in_ordered_menu);
                takeoutOrderStateSubDescribe.setText(R.string.order_cancel_after_fifteen_m);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_wait_to_pay);
                takeoutStepBar.updateStatus(1, StepInfo.STATUS_COMPLETED);
                break;
            case 4:
                //已支付
                takeoutOrderStateDescribe.setText(R.string.payed_order);
                takeoutOrderStateSubDescribe.setText(R.string.order_history_str_04);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_wait_to_accept);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case 5:
                //已接单
                takeoutOrderStateDescribe.setText(R.string.received_order);
                takeoutOrderStateSubDescribe.setText(R.string.making_food);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_wait_delivery);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.received_order))//
                        .updateStatus(3, StepInfo.STATUS_COMPLETED);
                // Statuses 5 and 6 are the only ones that make the reserve-time line visible and
                // fill it with result.getReserveTime().
                takeoutRestDesc.setVisibility(View.VISIBLE);
                takeoutRestDesc.setText(fragment.getString(R.string.order_history_str_05, result.getReserveTime()));
                break;
            case 6:
                //配送中
                takeoutOrderStateDescribe.setText(R.string.sending_order);
                takeoutOrderStateSubDescribe.setText(R.string.sending_order_and_wait);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_transporting);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.received_order))//
                        .setStepText(3, fragment.getString(R.string.order_history_str_06))//
                        .updateStatus(3, StepInfo.STATUS_COMPLETED);
                takeoutRestDesc.setVisibility(View.VISIBLE);
                takeoutRestDesc.setText(fragment.getString(R.string.order_history_str_05, result.getReserveTime()));
                break;
            case 7:
                //配送完成
                takeoutOrderStateDescribe.setText(R.string.order_history_str_07);
                takeoutOrderStateSubDescribe.setText(R.string.order_history_str_08);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_arrive);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.received_order))//
                        .setStepText(3, fragment.getString(R.string.order_history_str_09))//
                        .setStepText(4, fragment.getString(R.string.order_history_str_10))//
                        .updateStatus(4, StepInfo.STATUS_COMPLETED);
                break;
            case 8:
                //订单完成
                takeoutOrderStateDescribe.setText(R.string.order_history_over_str);
                // Status 8 is the only case that hides the sub description.
                takeoutOrderStateSubDescribe.setVisibility(View.GONE);
                InternationalUtils.setImageView(takeoutOrderStateIcon, R.drawable.icon_takeout_end);
                takeoutStepBar.setStepText(1, fragment.getString(R.string.ordered))//
                        .setStepText(2, fragment.getString(R.string.received_order))//
                        .setStepText(3, fragment.getString(R.string.order_history_str_09))//
                        .setStepText(4, fragment.getString(R.string.order_history_str_10))//
                        .updateStatus(4, StepInfo.STATUS_COMPLETED);
                break;
            default:
                break;
        }
    }


    //获取子菜单中 kind 为 5 的子项
    private List<Food> getSelectableChildFoods(Food food) {
        // Always returns a new, non-null list holding the non-null children of kind 5 in their
        // original order. It is empty when food is null, has no children, or has no kind-5 child.
        List<Food> foods = new ArrayList<>();
        if (food != null) {
            List<Food> orderFoods = food.getChildFoods();
            if (orderFoods != null) {
                for (Food orderMenu : orderFoods) {
                    if (orderMenu != null && orderMenu.getKind() == 5) {
                        foods.add(orderMenu);
                    }
                }
            }
        }
        return foods;
    }


    /**
     * 进行评论
     */
    private void openEvaluation(final OrderDetailResult result) {
        // Looks up any existing comment for the order. The response is dropped if the fragment has
        // been detached meanwhile. On success the data string is parsed into a Comment with Gson
        // and passed to EvaluationActivity together with the order and entity ids.
        RepositoryFactory.createOrderRepository().queryOrderComment(result.getOrderId(), new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (!fragment.isAdded()) {
                    return;
                }
                if (apiResponse.isSuccessful(fragment.getActivity())) {
                    final Gson gson = new Gson();
                    Comment comment = gson.fromJson(apiResponse.getDataString(), Comment.class);
                    EvaluationActivity.startFromActivity(fragment.getActivity(), result.getOrderId(), result.getEntityId(), comment, false, true, true);
                }
            }
        });

    }

    /**
     * Shows the detail container and copies its measured height into the frame's minimum height.
     * That height comes from the last layout pass, so it can be 0 the first time the container was
     * gone. It then scales the container from 0 to 1, pinned to its top edge, after a 100 ms delay
     * over 300 ms.
     */
    private void expandPaymentList(final View paymentDetailContainer, final View paymentSubContainer, final LinearLayout paymentListContainer, final String orderId) {
        paymentDetailContainer.setVisibility(View.VISIBLE);
        final View paymentListView = paymentDetailContainer.findViewById(R.id.payment_list_view);
        paymentSubContainer.setMinimumHeight(paymentDetailContainer.getMeasuredHeight());
        paymentSubContainer.setVisibility(View.VISIBLE);
        paymentDetailContainer.setPivotY(0);
        paymentDetailContainer.setScaleY(0);
        paymentDetailContainer.animate().scaleY(1)
                .setStartDelay(100)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The payment list is requested only once the scale animation stops, so
                        // the network result never lands while the container is still growing. The
                        // cancel path requests it as well, so an interrupted animation still loads
                        // data.
                        paymentDetailContainer.setVisibility(View.VISIBLE);
                        loadPaymentList(orderId, paymentListView, paymentListContainer);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        paymentDetailContainer.setVisibility(View.VISIBLE);
                        loadPaymentList(orderId, paymentListView, paymentListContainer);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Builds one food row and recurses for combo children. A food with no children and a kind
     * other than 2 is a single item. A food with at least one kind-5 child lists those children
     * inline. Anything else is a combo whose children are built as sub-rows with isSubMenuShown
     * true. Returns null for a null food or a zero quantity.
     */
    private View buildFoodRow(Food food, boolean isSubMenuShown, final OrderDetailResult result) {
        if (food == null || food.getNum() == 0) {
            return null;
        }
        // Needs an attached activity, because the inflater comes from fragment.getActivity().
        final LayoutInflater layoutInflater = fragment.getActivity().getLayoutInflater();
        final View menuView = layoutInflater.inflate(R.layout.item_sub_ready_to_pay, null);
        final TextView menuName = (TextView) menuView.findViewById(R.id.menu_sub_ready_to_pay_title);//菜名
        final TextView menuSpecName = (TextView) menuView.findViewById(R.id.menus_sub_ready_to_spec_name);//规格
        final TextView menuMakeInfo = (TextView) menuView.findViewById(R.id.menus_sub_ready_to_pay_make_name);//做法
        final TextView singlePrice = (TextView) menuView.findViewById(R.id.menu_sub_ready_to_pay_single_price);//单价
        final ImageView status = (ImageView) menuView.findViewById(R.id.menu_sub_ready_to_status);//状态图片
        final View subMenuBottomLine = menuView.findViewById(R.id.menus_sub_bottom_line);//分行
        final TextView twoAccountContainer = (TextView) menuView.findViewById(R.id.menus_sub_two_acount_notice);//账单单位
        final TextView numPrice = (TextView) menuView.findViewById(R.id.menu_sub_ready_to_pay_count);//购买数量
        final LinearLayout subMenuContainer = (LinearLayout) menuView.findViewById(R.id.menu_item_sub_container);//子菜单的子项
        final View itemCombo = menuView.findViewById(R.id.item_combo);
        final View itemMustChooseTag = menuView.findViewById(R.id.item_must_choose);
        // Only TAKEOUT rows show the status badge; for other order types the badge view is GONE,
        // so the image set later does not appear.
        if (result.getOrderType() == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
            //外卖
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }

        boolean hasSelectableChildren = false;
        boolean isSingleMenu = false;
        List<Food> childMenus = null;
        // Kind 2 with no children is not a single item, and its selectable list is empty, so it
        // becomes a combo with no sub-rows. A food whose children are kinds 5 and 1 lists only the
        // kind-5 child inline; the kind-1 child is not drawn.
        if ((food.getChildFoods() != null && !food.getChildFoods().isEmpty()) || food.getKind() == 2) {
            // 有子菜单或 kind 为 2 时，取出可选的子项
            childMenus = getSelectableChildFoods(food);
            if (childMenus != null && childMenus.size() > 0) {
                hasSelectableChildren = true;
            }
        } else {
            isSingleMenu = true;
        }
        StringBuilder menuMakeBuilder = new StringBuilder();
        // The literal text "null", in any letter case, is filtered out along with empty values,
        // for both the make name and the spec name.
        if (!TextUtils.isEmpty(food.getMakeName()) && !food.getMakeName().equalsIgnoreCase("null")) {
            menuMakeBuilder.append(food.getMakeName());
        }
        if (!TextUtils.isEmpty(food.getSpecDetailName()) && !food.getSpecDetailName().equalsIgnoreCase("null")) {
            if (!TextUtils.isEmpty(menuMakeBuilder)) {
                // For example, make "Spicy" and spec "Large" give "Spicy, Large" when there are
                // selectable children and "Spicy Large" otherwise. The latter is then shown as
                // "(Spicy Large)".
                menuMakeBuilder.append(hasSelectableChildren ? ", " : " ");
            }
            menuMakeBuilder.append(food.getSpecDetailName());
        }
        if (hasSelectableChildren) {
            menuMakeInfo.setVisibility(View.VISIBLE);
            // append adds to the freshly inflated view's text. Each child is written as name,
            // integer quantity and unit with ", " between children; for example, "Rice", 2.0,
            // "bowl" becomes "Rice2bowl".
            menuMakeInfo.append(menuMakeBuilder.toString());
            menuMakeInfo.append(TextUtils.isEmpty(menuMakeBuilder) ? "" : ", ");
            if (null != childMenus) {
                for (int ii = 0; ii < childMenus.size(); ++ii) {
                    final Food childFood = childMenus.get(ii);
                    StringBuilder tempMenuMakeInfo = new StringBuilder();
                    tempMenuMakeInfo.append(childFood.getName());
                    tempMenuMakeInfo.append((int) childFood.getNum());
                    tempMenuMakeInfo.append(childFood.getAccountUnit());
                    tempMenuMakeInfo.append(ii < childMenus.size() - 1 ? ", " : "");
                    if (isLegacyStatus(childFood.getStatus())) {
                        SpannableString spannableString = new SpannableString(tempMenuMakeInfo);
                        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        menuMakeInfo.append(spannableString);
                    } else {
                        menuMakeInfo.append(tempMenuMakeInfo);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(menuMakeBuilder)) {
                menuSpecName.setText("(" + menuMakeBuilder.toString() + ")");
            } else {
                // When there is no make or spec text, a top-level row keeps the empty spec view
                // visible, while a sub-row makes it INVISIBLE so the space is still reserved.
                menuSpecName.setVisibility(isSubMenuShown ? View.INVISIBLE : View.VISIBLE);
            }
            menuMakeInfo.setVisibility(View.GONE);
        }
        twoAccountContainer.setVisibility(View.GONE);
        // twoAccountContainer was just set to GONE, so the divider is hidden exactly when
        // menuMakeInfo has no text.
        if (TextUtils.isEmpty(menuMakeInfo.getText().toString()) && (twoAccountContainer.getVisibility() != View.VISIBLE || isSubMenuShown)) {
            subMenuBottomLine.setVisibility(View.GONE);
        } else {
            subMenuBottomLine.setVisibility(View.VISIBLE);
        }
        menuName.setText(food.getName());
        CurrencyUtils.setSymbol(entityId, singlePrice, fragment.getString(R.string.addition_price, NumberUtils.format2(food.getPrice() / 100.00)));
        final Menu menu = new Menu();
        menu.setId(food.getId());
        menu.setEntityId(entityId);
        menu.setPrice(food.getPrice());
        menu.setAccount(food.getAccountUnit());
        menu.setName(food.getName());

        // The combo badge appears only for the combo case; single items and rows with selectable
        // children hide it.
        if (!isSingleMenu && !hasSelectableChildren) {
            itemCombo.setVisibility(View.VISIBLE);
        } else {
            itemCombo.setVisibility(View.GONE);
        }
        // The must-choose tag appears only on top-level rows whose optionalType is 1.
        if (!isSubMenuShown && food.getOptionalType() == 1) {
            itemMustChooseTag.setVisibility(View.VISIBLE);
        } else {
            itemMustChooseTag.setVisibility(View.GONE);
        }
        // A sub-row aligns its count to the title's bottom and hides the price and make info. It
        // also sizes the status image to 50 dp, pinned to the right.
        if (isSubMenuShown) {
            final RelativeLayout.LayoutParams countParams = (RelativeLayout.LayoutParams) numPrice.getLayoutParams();
            countParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.menu_sub_ready_to_pay_title);
            numPrice.setLayoutParams(countParams);
            numPrice.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            // 子菜单项
            singlePrice.setVisibility(View.GONE);
            menuMakeInfo.setVisibility(View.GONE);
            final String menuNameStr = food.getName();
            // Names longer than five characters are cut to the first four: "Chicken" becomes "·
            // Chic", while a five-character name is kept whole. The name must be non-null.
            menuName.setText(String.format("\u00B7 %s", menuNameStr.length() > 5 ? menuNameStr.substring(0, 4) : menuNameStr));
            // The count is rounded with Locale.US digits, so 2.0 gives "x2" and 1.5 gives "x2".
            numPrice.setText(String.format(Locale.US, "x%.0f", food.getNum()));
            menuView.setClickable(false);
            subMenuContainer.setVisibility(View.INVISIBLE);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(fragment.getActivity(), 50), CommonUtils.dpToPx(fragment.getActivity(), 50));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            status.setLayoutParams(params);
        } else {

            numPrice.setGravity(Gravity.CENTER);
            singlePrice.setVisibility(View.VISIBLE);
            menuName.setText(food.getName());
            // A top-level row shows the quantity from formatDecimal followed by the unit, or
            // R.string.fen when the unit is empty. Only single items and rows with selectable
            // children are clickable; combo rows are not.
            numPrice.setText(new StringBuilder().append(NumberUtils.formatDecimal(food.getNum())).append(TextUtils.isEmpty(food.getAccountUnit()) ? fragment.getString(R.string.fen) : food.getAccountUnit()).toString());
            menuView.setClickable(isSingleMenu || hasSelectableChildren);
        }

        // 订单状态等同菜单状态
        final int orderStatus = result.getOrderStatus();
        if (orderStatus == OrderDetailResult.OrderStatus.CANCEL.getValue()) {
            // 取消
            InternationalUtils.setImageView(status, R.drawable.ic_menu_refuse_tag);
        } else if (orderStatus == OrderDetailResult.OrderStatus.REFUSE.getValue()) {
            // 拒绝
            InternationalUtils.setImageView(status, R.drawable.ic_menu_refuse_tag);
        } else if (orderStatus == OrderDetailResult.OrderStatus.UNPAY_TIMEOUT.getValue()) {
            //未支付超时
            InternationalUtils.setImageView(status, R.drawable.ic_menu_no_pay_tag);
        } else if (orderStatus == OrderDetailResult.OrderStatus.UNACCEPT_TIMEOUT.getValue()) {
            //未接单超时
            InternationalUtils.setImageView(status, R.drawable.icon_menu_timeout_unaccept);
        } else if (orderStatus == OrderDetailResult.OrderStatus.PAY_WAITING.getValue()) {
            // 等待付款
            InternationalUtils.setImageView(status, R.drawable.ic_menu_no_pay_order);
        } else if (orderStatus == OrderDetailResult.OrderStatus.ACCEPT_WAITING.getValue()) {
            // 等待接单
            InternationalUtils.setImageView(status, R.drawable.ic_menu_wait_tag);
        } else if (orderStatus == OrderDetailResult.OrderStatus.DELIVERY_WAITING.getValue()) {
            // 等待制作
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cooking);
        } else if (orderStatus == OrderDetailResult.OrderStatus.DELIVERY_ING.getValue()) {
            // 配送中
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cooking);
        } else if (orderStatus == OrderDetailResult.OrderStatus.DELIVERED.getValue()) {
            // 配送完成
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cooking);
        } else if (orderStatus == OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue()) {
            // 订单完成
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cooking);
        }

        if (!isSingleMenu && !hasSelectableChildren) {
            final TextView tempStuffText = (TextView) fragment.getActivity().getLayoutInflater().inflate(R.layout.item_sub_stuff_ready_to_pay, null).findViewById(R.id.item_sub_stuff_content);
            if (isLegacyStatus(food.getStatus())) {
                tempStuffText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // Each non-null child is built recursively as a sub-row and added to subMenuContainer.
            // The depth follows the nesting of childFoods, and null children are skipped.
            if (food.getChildFoods() != null) {
                final int childCount = food.getChildFoods().size();
                for (int ii = 0; ii < childCount; ++ii) {
                    final Food childFood = food.getChildFoods().get(ii);
                    if (null != childFood) {
                        itemCombo.setVisibility(View.VISIBLE);

                        final View subMenuView = buildFoodRow(childFood, true, result);
                        if (null != subMenuView) {
                            subMenuContainer.addView(subMenuView);
                        }
                    }
                }
            }
        }
        return menuView;
    }

    // 始终返回 false
    @Deprecated
    private boolean isLegacyStatus(int status) {
        return false;
    }


    /**
     * Hides both containers immediately, with no animation; only the arrow animates on collapse.
     */
    private void hideViews(View detailContainer, View subContainer) {
        detailContainer.setVisibility(View.GONE);
        subContainer.setVisibility(View.GONE);
    }

    private void loadPaymentList(final String orderId, final View detailView, final LinearLayout detailContainer) {
        // Returns without a request once the fragment is detached. The success callback checks
        // isActive again, because the response arrives later.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        final PaymentApi.BillInfoCallback callback = new PaymentApi.BillInfoCallback() {
            @Override
            public void onSuccess(List<OrderVo.PaymentBriefInfo> paymentBriefInfoList) {
                if (fragment == null || !fragment.isActive()) {
                    return;
                }
                // An empty or null result hides the list view. onFailed does nothing, so on
                // failure the list view keeps whatever state it had.
                if (paymentBriefInfoList == null || paymentBriefInfoList.isEmpty()) {
                    detailView.setVisibility(View.GONE);
                } else {
                    detailView.setVisibility(View.VISIBLE);
                    fillPaymentList(orderId, paymentBriefInfoList, detailContainer);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
            }
        };

        // The request goes through the fragment's requestInvoice with this callback, rather than
        // through the adapter's repository.
        fragment.requestInvoice(orderId, callback);
    }

    /**
     * 填充支付流水数据到界面上。
     *
     * @param orderId            订单ID。
     * @param paymentBriefInfoes 支付流水列表。
     */
    public void fillPaymentList(final String orderId, final List<OrderVo.PaymentBriefInfo> paymentBriefInfoes, LinearLayout paymentListContainer) {
        // Returns early when the adapter has no orders or the order id is empty. The container is
        // cleared only after this guard, so repeated expands replace the entries rather than
        // appending to them.
        if (orders == null || orders.isEmpty() || TextUtils.isEmpty(orderId)) {
            return;
        }
        paymentListContainer.removeAllViews();

        if (paymentBriefInfoes == null || paymentBriefInfoes.isEmpty()) {
            return;
        }
        // Adds one TextView per payment message, in list order, using the fragment's activity for
        // the view and the application context for the color.
        for (int i = 0; i < paymentBriefInfoes.size(); i++) {
            final OrderVo.PaymentBriefInfo briefInfo = paymentBriefInfoes.get(i);
            final TextView paymentTv = new TextView(fragment.getActivity());
            paymentTv.setText(briefInfo.getPayMsg());
            paymentTv.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.content_common));
            paymentListContainer.addView(paymentTv);
        }

    }

    /**
     * Caches the views found once in getView. The children of orderHeader, orderFooter and
     * shopInfo are still looked up again on every bind.
     */
    static class ViewHolder {
        LinearLayout invoiceContainer;
        TextView invoiceHeader;
        LinearLayout orderHeader;
        LinearLayout orderFooter;

        /*餐单*/
        TextView seatName;
        TextView peopleCount;
        TextView orderTime;
        TextView memo;
        TextView needFee;
        TextView payedFee;

        TextView stillNeedPay;

        Button payButton;

        RelativeLayout addressBlank;
        RelativeLayout addressChosen;
        LinearLayout shopInfo;

        FrameLayout paymentSubContainer;
        LinearLayout paymentDetailContainer;
        View paymentSwitcherContainer;
        TextView paymentSwitcherText;
        ImageView paymentSwitcherArrow;
        LinearLayout paymentListContainer;
        ImageView paymentTopTip;
        TextView currentPrice;
        TextView reducedPrice;
        TextView serviceFee;
        TextView originPriceTotal;
        TextView payedPrice;
        TextView serviceFeeLabel;


        TextView toPayTotal;
        LinearLayout menuContainer;

        Button evaluateButton;
        Button invoiceButton;
        View bottomLine;
    }
}
