/*
 * Binds a list of orders to rows of an Android list, with one row per OrderVo. WaitingOrderVo
 * entries get a status panel for paying, timing out, failing or confirming, while other orders get
 * a pickup code, an evaluation button and a payment detail panel that can be expanded. getView
 * inflates or reuses a row through ViewHolder, sets each section's visibility from the order's
 * status and payment info, and builds the nested dish rows with the recursive createMenuItemView.
 * Buttons call the order repository, PayActivity, EvaluationActivity or MenuItemDetailActivity.
 * Expanding a payment panel fetches brief payment lines through the owning ReceivedOrderFragment;
 * setPaymentBriefInfos stores them on the matching order and triggers a rebind.
 */
package com.elnolin.card.presentation.shop;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Application;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Html;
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
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.repository.callback.OrderCallbacks;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.carts.KindMenuDicVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.WaitingOrderVo;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.util.HtmlUtils;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.shop.evaluation.EvaluationActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter over a caller-supplied order list; it keeps the list by reference, so later changes to
 * its elements show up on the next notifyDataSetChanged.
 */
public class PrePayOrderAdapter extends BaseAdapter {

    /**
     * Source of strings and of the host activity. It is also cast to ReceivedOrderFragment for
     * reloads and payment queries, so those paths require the fragment to be of that type.
     */
    Fragment fragment;

    String entityId;

    /**
     * When true, the pickup-code block stays hidden even for payable orders. The value is also
     * passed on to MenuItemDetailActivity.
     */
    boolean isReadOnly;

    QrResult qrResult;

    String tableId;

    String tableName;

    String source;

    /**
     * Combined with isReadOnly to decide whether the pickup code shows, and forwarded unchanged to
     * PayActivity.
     */
    boolean isPayable;

    boolean isFromHistory;

    Application application;

    /**
     * Repository used for the delete and re-accept requests made from the failed and overtime
     * panels.
     */
    private OrderRepository orderDataManager;

    /**
     * Backing data for every row. It may be null, in which case the list shows no rows.
     */
    private List<OrderVo> orders;

    /**
     * Only stores its arguments and creates the repository; no request is sent until a button in a
     * row is pressed.
     */
    public PrePayOrderAdapter(Fragment fragment, List<OrderVo> orders, final QrResult qrResult, final String entityId, final boolean isReadOnly, final String tableId, String tableName, String source, boolean isPayable, boolean isFromHistory) {
        super();
        this.orders = orders;
        this.fragment = fragment;
        this.entityId = entityId;
        this.isReadOnly = isReadOnly;
        this.qrResult = qrResult;
        this.tableId = tableId;
        this.tableName = tableName;
        this.source = source;
        this.isPayable = isPayable;
        this.isFromHistory = isFromHistory;

        // Created once per adapter, so every row's delete and re-accept clicks share this
        // repository instance.
        orderDataManager = RepositoryFactory.createOrderRepository();
    }

    /**
     * A null order list counts as empty, so the list never calls getView against it.
     */
    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Returns null rather than throwing when the list is null; a position outside the list still
     * throws from List.get.
     */
    @Override
    public Object getItem(int position) {
        return orders == null ? null : orders.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable when orders are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebuilds a whole row for one order. Each status branch sets every container's visibility
     * explicitly because rows are recycled: a reused view still carries the visibility and
     * listeners left by whichever order it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final OrderVo order = orders.get(position);
        View view;
        // Inflation and view lookups happen only for new rows; a reused row gets its cached
        // ViewHolder back from the tag.
        if (convertView == null) {
            view = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_ready_to_pre_pay_list, null);
            holder = new ViewHolder();
            holder.codeIcon = (ImageView) view.findViewById(R.id.ic_prepay_order_code);
            holder.title = (TextView) view.findViewById(R.id.ready_pay_item_tile);
            holder.seatName = (TextView) view.findViewById(R.id.ready_pay_seat_name);
            holder.seatPeopleNum = (TextView) view.findViewById(R.id.ready_pay_seat_people_num);
            holder.orderTime = (TextView) view.findViewById(R.id.ready_pay_order_time);
            holder.confirmText = (TextView) view.findViewById(R.id.pre_pay_confirm_text);
            holder.statusContainer = view.findViewById(R.id.pre_pay_status_container);
            holder.needPayContainer = view.findViewById(R.id.pre_pay_need_pay_container);
            holder.overtimeContainer = view.findViewById(R.id.pre_pay_overtime_container);
            holder.overtimeText = (TextView) view.findViewById(R.id.pre_pay_overtime_text);
            holder.failedContainer = view.findViewById(R.id.pre_pay_failed_container);
            holder.codeContainer = view.findViewById(R.id.item_prepay_order_code_container);
            holder.resubmitButton = (Button) view.findViewById(R.id.order_failed_resubmit_btn);
            holder.deleteButton = (Button) view.findViewById(R.id.order_failed_delete_btn);
            holder.payTimeText = (TextView) view.findViewById(R.id.pre_pay_time_text);

            holder.orderCode = (TextView) view.findViewById(R.id.item_prepay_order_code);
            holder.menuContainer = (LinearLayout) view.findViewById(R.id.pre_order_menu_container);
            holder.seatPay = (TextView) view.findViewById(R.id.ready_pay_seat_pay);
            holder.orderPaid = (TextView) view.findViewById(R.id.ready_pay_order_paied);
            holder.payContainer = (LinearLayout) view.findViewById(R.id.ready_pay_order_pay_container);
            holder.seatNeedPay = (TextView) view.findViewById(R.id.ready_pay_seat_need_pay);
            holder.overtimeDeleteButton = (Button) view.findViewById(R.id.order_overtime_delete_btn);
            holder.seatPayButton = (Button) view.findViewById(R.id.ready_pay_seat_pay_btn);
            holder.totalPrice = (TextView) view.findViewById(R.id.item_ready_to_pay_total);

            holder.paymentParentContainer = (LinearLayout) view.findViewById(R.id.payment_parent_container);
            holder.paymentSubContainer = (FrameLayout) view.findViewById(R.id.payment_sub_container);
            holder.paymentDetailContainer = (LinearLayout) view.findViewById(R.id.payment_detail_container);
            holder.paymentListContainer = (LinearLayout) view.findViewById(R.id.payment_list_container);
            holder.paymentListSwitcherContainer = view.findViewById(R.id.payment_list_switcher_container);
            holder.paymentListSwitcher = (TextView) view.findViewById(R.id.payment_list_switcher);
            holder.paymentListSwitcherTip = (ImageView) view.findViewById(R.id.payment_list_switcher_tip);
            holder.evaContainer = view.findViewById(R.id.item_eva_container);
            holder.evaButton = (Button) view.findViewById(R.id.item_prepay_eva);

            holder.currentPrice = (TextView) view.findViewById(R.id.footer_pay_current_price);
            holder.taxFeeContainer = view.findViewById(R.id.tax_fee_container);
            holder.taxFee = (TextView) view.findViewById(R.id.footer_pay_tax_fee);
            holder.hasReduced = (TextView) view.findViewById(R.id.footer_pay_has_reduced);
            holder.serviceFee = (TextView) view.findViewById(R.id.footer_pay_service_fee);
            holder.originPriceTotal = (TextView) view.findViewById(R.id.pay_origin_price_total);
            holder.hasPayed = (TextView) view.findViewById(R.id.footer_pay_has_payed);
            holder.memo = (TextView) view.findViewById(R.id.memo_tv);
            holder.bottomLine = view.findViewById(R.id.received_order_bottom_line);
            holder.topLine = view.findViewById(R.id.pay_top_line);

            // The holder is stored as the view's tag so the else branch can recover it without
            // calling findViewById again.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // A null element leaves the row exactly as it was inflated or last bound.
        if (order != null) {

            // With a seat name the people count is centred next to it; without one the name is
            // hidden and the count moves to the left edge.
            if (!TextUtils.isEmpty(order.getSeatName())) {
                holder.seatName.setVisibility(View.VISIBLE);
                holder.seatName.setText(fragment.getString(R.string.desk_number_with_colon) + order.getSeatName());
                holder.seatPeopleNum.setGravity(Gravity.CENTER);
            } else {
                holder.seatName.setVisibility(View.GONE);
                holder.seatPeopleNum.setGravity(Gravity.LEFT);
            }

            holder.seatPeopleNum.setText(fragment.getString(R.string.prepay_order_str_01, String.valueOf(order.getPeoples())));

            // An empty memo and a memo equal to the localized "none" remark text are both treated
            // as no memo and hide the field.
            String memo = order.getMemo();
            if (TextUtils.isEmpty(memo) || fragment.getString(R.string.remark_none).equals(memo)) {
                // 未设置
                holder.memo.setVisibility(View.GONE);
            } else {
                holder.memo.setVisibility(View.VISIBLE);
                holder.memo.setText(fragment.getString(R.string.remark_text, memo));
            }
            holder.orderTime.setText(fragment.getString(R.string.order_time) + order.getDatetime());
            // Reset to visible on every bind because several branches below hide it; without the
            // reset a recycled row could keep it hidden.
            holder.payContainer.setVisibility(View.VISIBLE);
            // Dish rows are appended later in this method, so old rows must be cleared first or a
            // reused view would pile up rows from earlier orders.
            holder.menuContainer.removeAllViews();
            InternationalUtils.setImageView(holder.codeIcon, R.drawable.ic_prepay_order_code);
            // Waiting orders never show the payment detail or evaluation areas, whatever their
            // status.
            if (order instanceof WaitingOrderVo) {
                holder.paymentParentContainer.setVisibility(View.GONE);
                holder.evaContainer.setVisibility(View.GONE);
                // Status 10 is awaiting payment per the inline comment; 11, 12/21 and 20 are
                // handled below, and any other value leaves the panels as the recycled view had
                // them.
                if (order.getOrderStatus() == 10) {
                    // 待付款
                    holder.confirmText.setVisibility(View.GONE);
                    holder.overtimeContainer.setVisibility(View.GONE);
                    holder.needPayContainer.setVisibility(View.VISIBLE);
                    holder.failedContainer.setVisibility(View.GONE);
                    holder.codeContainer.setVisibility(View.GONE);
                    // The remaining time is shown in whole minutes through integer division, so
                    // 150 seconds shows as 2 and anything under 60 seconds shows as 0.
                    if (((WaitingOrderVo) order).getCountDownSecond() > 0) {
                        // 待付状态带计时
                        holder.payTimeText.setText(fragment.getString(R.string.prepay_order_str_02, ((WaitingOrderVo) order).getCountDownSecond() / 60));
                    }
                } else if (order.getOrderStatus() == 11) {
                    // 超时
                    holder.confirmText.setVisibility(View.GONE);
                    holder.overtimeContainer.setVisibility(View.VISIBLE);
                    // A missing shop phone becomes an empty string, so the message is still
                    // formatted and parsed as HTML instead of showing a literal null.
                    String shopPhoneNumber = TextUtils.isEmpty(((WaitingOrderVo) order).getShopPhone()) ? "" : ((WaitingOrderVo) order).getShopPhone();
                    String overTimeText = fragment.getString(R.string.prepay_order_str_03, shopPhoneNumber);
                    holder.overtimeText.setText(Html.fromHtml(overTimeText));
                    holder.needPayContainer.setVisibility(View.GONE);
                    holder.failedContainer.setVisibility(View.GONE);
                    holder.codeContainer.setVisibility(View.GONE);
                    // The order is attached to the button and read back in onClick, so the click
                    // acts on whatever order the button was last bound to.
                    holder.overtimeDeleteButton.setTag(order);
                    holder.payContainer.setVisibility(View.GONE);
                    holder.overtimeDeleteButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Uses the waiting order's own id from its item, not getOrderId, as
                            // the key for the delete request.
                            WaitingOrderVo waitingOrder = (WaitingOrderVo) v.getTag();
                            deleteOrder(waitingOrder.getWaitingOrderItem().getWaitingOrderId());
                        }
                    });
                } else if (order.getOrderStatus() == 12
                        || order.getOrderStatus() == 21) {
                    // Statuses 12 and 21 show only the confirm text; the amounts block is hidden
                    // as well.
                    holder.confirmText.setVisibility(View.VISIBLE);
                    holder.overtimeContainer.setVisibility(View.GONE);
                    holder.needPayContainer.setVisibility(View.GONE);
                    holder.failedContainer.setVisibility(View.GONE);
                    holder.codeContainer.setVisibility(View.GONE);
                    holder.payContainer.setVisibility(View.GONE);
                } else if (order.getOrderStatus() == 20) {
                    // 失败
                    holder.confirmText.setVisibility(View.GONE);
                    holder.overtimeContainer.setVisibility(View.GONE);
                    holder.needPayContainer.setVisibility(View.GONE);
                    holder.failedContainer.setVisibility(View.VISIBLE);
                    holder.payContainer.setVisibility(View.GONE);
                    holder.codeContainer.setVisibility(View.GONE);
                    // Both failed-panel buttons carry the order as their tag, and their listeners
                    // cast it back to WaitingOrderVo.
                    holder.deleteButton.setTag(order);
                    holder.resubmitButton.setTag(order);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            WaitingOrderVo waitingOrder = (WaitingOrderVo) v.getTag();
                            deleteOrder(waitingOrder.getWaitingOrderItem().getWaitingOrderId());
                        }
                    });
                    // The resubmit button calls cancelOrder, which sends a re-accept request for
                    // this waiting order.
                    holder.resubmitButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            WaitingOrderVo waitingOrder = (WaitingOrderVo) v.getTag();
                            cancelOrder(waitingOrder.getWaitingOrderItem().getWaitingOrderId());
                        }
                    });
                }
            } else {
                // 正常的订单
                holder.paymentParentContainer.setVisibility(View.VISIBLE);
                // 是否显示评价按钮
                if (order.getPaymentInfo() != null && order.getPaymentInfo().getPaidFee() >= 0.01) {
                    // Shown when payment info exists and the paid fee is at least 0.01 in the
                    // stored units, so an order with nothing paid, or a negative paid fee, has no
                    // evaluation button.
                    holder.evaContainer.setVisibility(View.VISIBLE);
                    holder.evaButton.setTag(order);
                    holder.evaButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            OrderVo currentOrder = (OrderVo) v.getTag();
                            openEvaluation(currentOrder);
                        }
                    });
                } else {
                    holder.evaContainer.setVisibility(View.GONE);
                }
                // Status 0 is the only normal-order status that can show the pickup code, and only
                // when the order is payable and not read-only.
                if (order.getOrderStatus() == 0) {
                    holder.confirmText.setVisibility(View.GONE);
                    holder.overtimeContainer.setVisibility(View.GONE);
                    holder.needPayContainer.setVisibility(View.GONE);
                    holder.failedContainer.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.GONE);

                    if (isPayable && !isReadOnly) {
                        holder.codeContainer.setVisibility(View.VISIBLE);
                    } else {
                        holder.codeContainer.setVisibility(View.GONE);
                    }

                    // 取餐码
                    holder.orderCode.setText(order.getCode());
                } else {
                    // Every other normal-order status hides the confirm, overtime, pay, failed and
                    // code panels.
                    holder.confirmText.setVisibility(View.GONE);
                    holder.overtimeContainer.setVisibility(View.GONE);
                    holder.needPayContainer.setVisibility(View.GONE);
                    holder.failedContainer.setVisibility(View.GONE);
                    holder.codeContainer.setVisibility(View.GONE);
                }
            }

            // 需要支付
            holder.seatPayButton.setTag(order);
            // A new listener is attached on every bind; it reads the order back from the tag, so
            // it always uses the order currently bound to this row.
            holder.seatPayButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This local order shadows the outer one and is taken from the tag.
                    OrderVo order = (OrderVo) v.getTag();
                    String waitId = null;
                    if (order instanceof WaitingOrderVo) {
                        waitId = ((WaitingOrderVo) order).getWaitingOrderItem().getWaitingOrderId();
                    }
                    // For a waiting order the waiting id is passed along; for a normal order
                    // waitId stays null.
                    PayActivity.startPay(fragment.getActivity(), "", entityId, isPayable, "", "", false, waitId, order, order.getOrderId(), tableId, "1", "",
                            order.getCardId());

                }
            });

            // Amounts, item counts, the payment detail and all dish rows are filled only when
            // payment info exists. Without it the dish area stays empty because it was cleared
            // above.
            OrderVo.PaymentInfo paymentInfo = order.getPaymentInfo();
            if (paymentInfo != null) {

                // 总金额
                CurrencyUtils.setSymbol(entityId, holder.seatPay, fragment.getString(R.string.total_price, NumberUtils.format2(order.getTotalFee() / 100.0)));

                // 已付金额
                if (order.getOrderStatus() != 20
                        && order.getOrderStatus() != 21) {
                    // Fees are stored in hundredths and divided by 100.0 before formatting, so a
                    // paid fee of 12345 is shown as 123.45.
                    holder.orderPaid.setVisibility(View.VISIBLE);
                    CurrencyUtils.setSymbol(entityId, holder.orderPaid, fragment.getString(R.string.payed_fee, NumberUtils.format2(paymentInfo.getPaidFee() / 100.0)));
                } else {
                    holder.orderPaid.setVisibility(View.GONE);
                }

                // The ±0.001 bounds split the need fee into three cases. For example, -250 shows a
                // refund of 2.50 in red with no pay button, 250 shows 2.50 still to pay with the
                // button, and 0 hides the whole pay area.
                if (paymentInfo.getNeedFee() < -0.001) {
                    // 退款
                    CurrencyUtils.setSymbol(entityId, holder.seatNeedPay, fragment.getString(R.string.order_history_str_03, NumberUtils.format2(-paymentInfo.getNeedFee() / 100.0)));
                    holder.seatNeedPay.setTextColor(Color.RED);
                    // No pay button for refunds; the container stays visible so the refund line
                    // can be seen.
                    holder.seatPayButton.setVisibility(View.GONE);
                } else if (paymentInfo.getNeedFee() > 0.001) {
                    // 还需要支付
                    String needPayMoneyHtml = fragment.getString(R.string.prepay_order_str_04, NumberUtils.format2(paymentInfo.getNeedFee() / 100.0));
                    CurrencyUtils.setSymbol(entityId, holder.seatNeedPay, HtmlUtils.fromHtml("" + needPayMoneyHtml));
                    // Shown explicitly because an earlier refund bind of a recycled row may have
                    // hidden the button.
                    holder.seatPayButton.setVisibility(View.VISIBLE);
                } else {
                    // 已付款
                    holder.payContainer.setVisibility(View.GONE);
                }

                // When the order carries a per-category count map, the summary lists each category
                // after the total; otherwise only the total is shown.
                if (order.getKindMenuDic() != null) {
                    // 有分类的菜品总数量
                    StringBuilder totalNum = new StringBuilder();
                    totalNum.append(fragment.getString(R.string.prepay_order_str_05, order.getTotalNum()));
                    // Each entry adds its category name, count and the unit string, in the map's
                    // own iteration order, with no separator between entries.
                    for (Map.Entry<String, KindMenuDicVo> entry : order.getKindMenuDic().entrySet()) {
                        totalNum.append(entry.getValue().getKindMenuName()).append(entry.getValue().getCount()).append(fragment.getString(R.string.cart_menu_ge));
                    }
                    // Removes only the last character of the built text, which comes from the unit
                    // string appended for the final entry. With no entries it removes the last
                    // character of the prefix instead.
                    totalNum.deleteCharAt(totalNum.length() - 1);
                    holder.totalPrice.setText(totalNum.toString());
                } else {
                    holder.totalPrice.setText(fragment.getString(R.string.prepay_order_str_06, order.getTotalNum()));
                }


                // 展开或收起支付详情
                final ViewHolder finalHolder = holder;
                // The toggle uses paymentSubContainer's visibility as its only state, so the
                // rebind after data changes leaves an expanded panel open.
                holder.paymentListSwitcherContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Collapsing sets the arrow to 180° and animates it back to 0 over 200 ms,
                        // then hides both containers at once.
                        if (finalHolder.paymentSubContainer.getVisibility() == View.VISIBLE) {
                            finalHolder.paymentListSwitcher.setText(R.string.expand_payment_detail);
                            finalHolder.paymentListSwitcherTip.setRotation(180);
                            PropertyValuesHolder rotationVh = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(finalHolder.paymentListSwitcherTip, rotationVh);
                            oa.setDuration(200);
                            oa.setInterpolator(new AccelerateDecelerateInterpolator());
                            oa.start();

                            collapsePaymentList(finalHolder.paymentDetailContainer, finalHolder.paymentSubContainer);
                        } else {
                            finalHolder.paymentListSwitcher.setText(R.string.close_payment);
                            // Expanding runs the opposite arrow turn, from 0° to 180°, and then
                            // starts the scale-in animation, which fetches the brief payment lines
                            // when it ends.
                            finalHolder.paymentListSwitcherTip.setRotation(0);
                            PropertyValuesHolder rotationVh = PropertyValuesHolder.ofFloat(View.ROTATION, 180);
                            ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(finalHolder.paymentListSwitcherTip, rotationVh);
                            oa.setDuration(200);
                            oa.setInterpolator(new AccelerateDecelerateInterpolator());
                            oa.start();

                            // Captures the order from this bind, so the fetch is for the order
                            // shown when the listener was attached.
                            expandPaymentList(finalHolder.paymentDetailContainer, finalHolder.paymentSubContainer, order.getOrderId());
                        }
                    }
                });

                //现价
                CurrencyUtils.setSymbol(entityId, holder.currentPrice, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getOriginPrice() / 100.0)));

                // The tax row appears only for a positive tax fee; zero or negative hides the row.
                if (paymentInfo.getTaxFee() > 0) {
                    holder.taxFeeContainer.setVisibility(View.VISIBLE);
                    CurrencyUtils.setSymbol(entityId, holder.taxFee, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getTaxFee() / 100.0)));// 税费
                } else {
                    holder.taxFeeContainer.setVisibility(View.GONE);
                }

                // Discount, service charge, subtotal and paid amount are always shown, each
                // divided by 100.0, so a value of 0 shows as a zero amount.
                CurrencyUtils.setSymbol(entityId, holder.hasReduced, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getDiscountAmount() / 100.0)));//优惠
                CurrencyUtils.setSymbol(entityId, holder.serviceFee, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getServiceCharge() / 100.0)));//服务费
                CurrencyUtils.setSymbol(entityId, holder.originPriceTotal, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getRadioFee() / 100.0)));//原价小计
                CurrencyUtils.setSymbol(entityId, holder.hasPayed, fragment.getString(R.string.addition_price, NumberUtils.format2(paymentInfo.getPaidFee() / 100.0)));//已支付

                // Normal orders get one block per order item. A waiting order gets a single block
                // built from its WaitingOrderItem in the branch below.
                if (!(order instanceof WaitingOrderVo) && order.getOrderItems() != null) {
                    // 设置服务器返回的支付简要信息
                    holder.paymentListContainer.removeAllViews();
                    // These lines come from the order's payment info. They are empty until
                    // setPaymentBriefInfos stores the result of a fetch, and each rebind redraws
                    // them from scratch.
                    List<OrderVo.PaymentBriefInfo> paymentBriefInfos = paymentInfo.getPaymentBriefInfos();
                    if (paymentBriefInfos != null && !paymentBriefInfos.isEmpty()) {
                        for (int i = 0; i < paymentBriefInfos.size(); ++i) {
                            OrderVo.PaymentBriefInfo tmp = paymentBriefInfos.get(i);

                            // One plain TextView per payment line, in list order, using the common
                            // content colour.
                            TextView textView = new TextView(fragment.getActivity());
                            textView.setText(tmp.getPayMsg());
                            textView.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.content_common));
                            holder.paymentListContainer.addView(textView);
                        }
                    }

                    // Each order item inflates a header with avatar, level, nickname, grouped
                    // total count and time, followed by one row per dish from createMenuItemView.
                    for (OrderVo.OrderItem item : order.getOrderItems()) {
                        View menuView = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_ready_to_pay_list, null);
                        ((AvatarWithLevelView) menuView.findViewById(R.id.item_ready_to_pay_total_avatar)).setAvatarAndLevel(item.getHeaderUrl(), item.getLevel());
                        ((TextView) menuView.findViewById(R.id.item_ready_to_pay_name)).setText(item.getNickname());
                        ((TextView) menuView.findViewById(R.id.item_ready_to_pay_total_count)).setText(NumberUtils.formatGroupedInt(item.getTotalNumber()) + fragment.getString(R.string.fen));
                        ((TextView) menuView.findViewById(R.id.item_ready_to_pay_time)).setText(item.getDatetime());
                        LinearLayout mSubContainer = (LinearLayout) menuView.findViewById(R.id.ready_pay_item_container);
                        mSubContainer.removeAllViews();
                        // Dishes with a null entry or a quantity of 0 make createMenuItemView
                        // return null, and those are skipped.
                        for (OrderVo.OrderMenu orderMenu : item.getOrderMenus()) {
                            View mSub = createMenuItemView(orderMenu, false);
                            if (mSub != null) {
                                mSubContainer.addView(mSub);
                            }
                        }
                        holder.menuContainer.addView(menuView);
                    }
                } else if (order instanceof WaitingOrderVo && ((WaitingOrderVo) order).getWaitingOrderItem() != null) {
                    // Mirrors the order-item block above but for the single waiting item, and its
                    // dish list may be null.
                    WaitingOrderVo.WaitingOrderItem waitingOrderItem = ((WaitingOrderVo) order).getWaitingOrderItem();
                    View menuView = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_ready_to_pay_list, null);
                    ((AvatarWithLevelView) menuView.findViewById(R.id.item_ready_to_pay_total_avatar)).setAvatarAndLevel(waitingOrderItem.getHeaderUrl(), waitingOrderItem.getLevel());
                    ((TextView) menuView.findViewById(R.id.item_ready_to_pay_name)).setText(waitingOrderItem.getNickname());
                    ((TextView) menuView.findViewById(R.id.item_ready_to_pay_total_count)).setText(NumberUtils.formatGroupedInt(waitingOrderItem.getTotalNumber()) + fragment.getString(R.string.fen));
                    ((TextView) menuView.findViewById(R.id.item_ready_to_pay_time)).setText(waitingOrderItem.getDatetime());
                    LinearLayout mSubContainer = (LinearLayout) menuView.findViewById(R.id.ready_pay_item_container);
                    mSubContainer.removeAllViews();
                    if (waitingOrderItem.getOrderMenus() != null) {
                        List<OrderVo.OrderMenu> orderMenus = waitingOrderItem.getOrderMenus();
                        if (orderMenus != null) {
                            for (OrderVo.OrderMenu orderMenu : orderMenus) {
                                View mSub = createMenuItemView(orderMenu, false);
                                if (mSub != null) {
                                    mSubContainer.addView(mSub);
                                }
                            }
                        }
                    }
                    holder.menuContainer.addView(menuView);
                }
                // Every row except the last has its bottom line's margins set to zero, so only the
                // last row keeps the layout's margins.
                if (position != orders.size() - 1) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    holder.bottomLine.setLayoutParams(lp);
                }
            }
        }
        return view;
    }

	/**
	 * Sends a re-accept request for the given waiting order id, scoped to the current shop from
	 * the user session.
	 */
	private void cancelOrder(String orderId) {
		orderDataManager.reAcceptOrder(orderId, RepositoryFactory.getUserSession().getCurrentShop().getId(), new OrderCallbacks.ReAcceptCallback() {

			@Override
			public void onSuccess() {
				// On success the whole list is reloaded through the host fragment rather than
				// updating this row in place.
				ReceivedOrderFragment receivedOrderFragment = (ReceivedOrderFragment) fragment;
				receivedOrderFragment.loadOrders();
			}

			@Override
			public void onFailed(ErrorInfo error) {
				// On failure the row is left unchanged and the server's error message is shown as
				// a toast.
				ToastUtils.show(error.getMessage());
			}
		});
	}


    /**
     * Fetches the existing comment for the order first, so the evaluation screen opens with that
     * comment already filled in.
     */
    private void openEvaluation(final OrderVo order) {
        //评论
        RepositoryFactory.createOrderRepository().queryComment(order.getOrderId(), new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                // The response is ignored when the fragment is no longer attached, because
                // getActivity would then be unusable for starting an activity.
                if (fragment.isAdded()) {
                    if (response.isSuccessful(fragment.getActivity())) {
                        // The response payload is parsed into a Comment with Gson before it is
                        // handed to the evaluation screen.
                        Comment comment = new Gson().fromJson(response.getDataString(), Comment.class);
                        EvaluationActivity.startFromActivity(fragment.getActivity(), order.getOrderId(), entityId, comment, true, false, false);
                    }
                }
            }
        });
    }

	/**
	 * Deletes the waiting order on the server; the list is refreshed only after the server
	 * confirms.
	 */
	private void deleteOrder(String orderId) {
		orderDataManager.deletePrepayOrder(orderId, new OrderCallbacks.DeletePrepayCallback() {

			@Override
			public void onSuccess() {
				// Same reload path as cancelOrder, which depends on the fragment being a
				// ReceivedOrderFragment.
				ReceivedOrderFragment receivedOrderFragment = (ReceivedOrderFragment) fragment;
				receivedOrderFragment.loadOrders();
			}

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure a fixed localized message is shown, not the server's error text.
                ToastUtils.show(PrePayOrderAdapter.this.fragment.getString(R.string.delete_failed));
            }
        });
    }

    /**
     * Collects the direct children of kind 5 and skips null children. The result is never null, so
     * a null dish, or one with no children, gives an empty list.
     */
    private List<OrderVo.OrderMenu> getStuffMenus(OrderVo.OrderMenu pcm) {
        List<OrderVo.OrderMenu> stuffMenus = new ArrayList<>();
        if (pcm == null) {
            return stuffMenus;
        }
        List<OrderVo.OrderMenu> orderMenus = pcm.getOrderMenus();
        if (orderMenus != null && !orderMenus.isEmpty()) {
            for (OrderVo.OrderMenu t : orderMenus) {
                if (t != null && t.getKind() == 5)
                    stuffMenus.add(t);
            }
            return stuffMenus;
        }
        return stuffMenus;
    }

    /**
     * Builds one dish row, returning null for a null dish or a quantity of 0. Top-level calls pass
     * false; recursive calls for child dishes pass true, which switches to the compact stuff-row
     * layout.
     */
    private View createMenuItemView(OrderVo.OrderMenu pcm, boolean isStuffMenu) {
        View view = null;
        if (pcm == null || pcm.getNum() == 0)
            return null;
        view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_sub_ready_to_pay, null);

        TextView tvMenuTitle = (TextView) view.findViewById(R.id.menu_sub_ready_to_pay_title);
        TextView specNameTV = (TextView) view.findViewById(R.id.menus_sub_ready_to_spec_name);
        TextView makeNameTV = (TextView) view.findViewById(R.id.menus_sub_ready_to_pay_make_name);
        TextView price = (TextView) view.findViewById(R.id.menu_sub_ready_to_pay_single_price);
        ImageView status = (ImageView) view.findViewById(R.id.menu_sub_ready_to_status);
        View bottomLine = view.findViewById(R.id.menus_sub_bottom_line);
        TextView twoAccountNotice = (TextView) view.findViewById(R.id.menus_sub_two_acount_notice);
        TextView count = (TextView) view.findViewById(R.id.menu_sub_ready_to_pay_count);
        LinearLayout childContainer = (LinearLayout) view.findViewById(R.id.menu_item_sub_container);

        View comboView = view.findViewById(R.id.item_combo);//套餐标识
        boolean isLeafMenu = false;
        boolean isComboMenu = false;
        List<OrderVo.OrderMenu> isStuffMenus = null;
        // A dish counts as a leaf when it has no children and its kind is not 2. Otherwise it is a
        // combo if any child is of kind 5, and neither a leaf nor a combo if no child is.
        if ((pcm.getOrderMenus() == null || pcm.getOrderMenus().isEmpty()) && pcm.getKind() != 2) {
            isLeafMenu = true;
        } else {
            isStuffMenus = getStuffMenus(pcm);
            if (isStuffMenus != null && isStuffMenus.size() > 0) {
                isComboMenu = true;
                isLeafMenu = false;
            } else {
                isComboMenu = false;
                isLeafMenu = false;
            }
        }

        // Joins the make and spec texts, ignoring empty values and the literal string "null" in
        // any case. For example, make "Spicy" and spec "Large" give "Spicy, Large" for a combo and
        // "Spicy Large" otherwise.
        StringBuilder closeNameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(pcm.getMake()) && !pcm.getMake().equalsIgnoreCase("null")) {
            closeNameBuilder.append(pcm.getMake());
        }
        if (!TextUtils.isEmpty(pcm.getSpec()) && !pcm.getSpec().equalsIgnoreCase("null")) {
            if (!TextUtils.isEmpty(closeNameBuilder)) {
                closeNameBuilder.append(isComboMenu ? ", " : " ");
            }
            closeNameBuilder.append(pcm.getSpec());
        }

        // Combo rows show the make and spec text, then each kind-5 child, in the make line. For
        // example, children Egg×2 pc and Ham×1 slice give "Egg2pc, Ham1slice".
        if (isComboMenu) {
            makeNameTV.setVisibility(View.VISIBLE);
            makeNameTV.append(closeNameBuilder.toString());
            if (!TextUtils.isEmpty(closeNameBuilder)) {
                makeNameTV.append(", ");
            } else {
                makeNameTV.append("");
            }
            // Each child's name, quantity cut to an int, and unit are joined with no spaces, and
            // ", " goes between children but not after the last one.
            if (isStuffMenus != null) {
                for (int i = 0; i < isStuffMenus.size(); i++) {
                    OrderVo.OrderMenu t = isStuffMenus.get(i);
                    StringBuilder stuffBuilder = new StringBuilder();
                    stuffBuilder.append(t.getName());
                    stuffBuilder.append(((int) t.getNum()));
                    stuffBuilder.append(t.getUnit());
                    stuffBuilder.append(i < isStuffMenus.size() - 1 ? ", " : "");

                    // Children with a cancelled status are struck through on their own part of the
                    // line only, so the rest of the text stays plain.
                    if (isCancelledStatus(t.getStatus())) {
                        SpannableString spanString = new SpannableString(stuffBuilder);
                        spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        makeNameTV.append(spanString);
                    } else {
                        makeNameTV.append(stuffBuilder);
                    }
                }
            }
        } else {
            // Non-combo rows show make and spec in parentheses, for example "(Spicy Large)", and
            // hide the make line.
            if (!TextUtils.isEmpty(closeNameBuilder)) {
                specNameTV.setText("(" + closeNameBuilder.toString() + ")");
            } else {
                // With no make or spec, top-level rows leave the spec view visible but empty,
                // while stuff rows make it INVISIBLE so it still takes up space.
                specNameTV.setVisibility(isStuffMenu ? View.INVISIBLE : View.VISIBLE);
            }
            makeNameTV.setVisibility(View.GONE);
        }

        // The two-account notice can appear only on top-level rows; stuff rows always hide it.
        if (!isStuffMenu) {
            if (pcm.isTwoAccount()) {
                twoAccountNotice.setVisibility(View.VISIBLE);
            } else {
                twoAccountNotice.setVisibility(View.GONE);
            }
        } else {
            twoAccountNotice.setVisibility(View.GONE);
        }
        // The divider is hidden when the make line is empty and no notice is visible, or on stuff
        // rows whose make line is empty.
        if (TextUtils.isEmpty(makeNameTV.getText().toString()) && (twoAccountNotice.getVisibility() != View.VISIBLE || isStuffMenu)) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        int mStatus = pcm.getStatus();
        if (mStatus == 104) {
            SpannableString spanString = new SpannableString(pcm.getName());
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMenuTitle.setText(spanString);
        }

        tvMenuTitle.setText(pcm.getName());
        CurrencyUtils.setSymbol(entityId, price, fragment.getString(R.string.addition_price, NumberUtils.format2(pcm.getFee() / 100.0)));

        // A minimal Menu is built from the dish's id, price, unit and name so the detail screen
        // can be opened without another lookup.
        final Menu menuItem = new Menu();
        menuItem.setId(pcm.getMenuId());
        menuItem.setEntityId(entityId);
        menuItem.setPrice(pcm.getPrice());
        menuItem.setAccount(pcm.getUnit());
        menuItem.setName(pcm.getName());

        // setOnClickListener makes the view clickable, so the setClickable calls further down must
        // come after it; moving them above it would undo them.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored once the fragment is detached, because getActivity would then
                // be unusable.
                if (fragment.isAdded()) {
                    MenuItemDetailActivity.startForResult(fragment.getActivity(), menuItem, 0, isReadOnly, tableName, tableId, false, false, qrResult, false, true, 1);
                }
            }
        });
        // The combo marker appears only for rows that are neither leaf nor combo, and the child
        // loop below is also limited to such rows.
        if (!isLeafMenu && !isComboMenu) {//套餐
            comboView.setVisibility(View.VISIBLE);
        } else {
            comboView.setVisibility(View.GONE);
        }

        // Stuff rows are compact: the count sits at the title's bottom, price and make are hidden,
        // the row cannot be clicked, and the status icon is fixed at 50×50 dp on the right.
        if (isStuffMenu) {
            RelativeLayout.LayoutParams countParams = (RelativeLayout.LayoutParams) count.getLayoutParams();
            countParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.menu_sub_ready_to_pay_title);
            count.setLayoutParams(countParams);
            count.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            price.setVisibility(View.GONE);
            makeNameTV.setVisibility(View.GONE);
            // Names longer than five characters are cut to their first four, so "Noodles" (7
            // chars) shows as "· Nood", while a five-character name stays whole.
            tvMenuTitle.setText(String.format("· %s",pcm.getName().length() > 5 ? pcm.getName().substring(0, 4) : pcm.getName()));
            // The quantity is printed with no decimals in the US locale, so 3.0 shows as "x3".
            count.setText(String.format(Locale.US, "x%.0f", pcm.getNum()));
            view.setClickable(false);
            childContainer.setVisibility(View.INVISIBLE);
            // A new LayoutParams object replaces the layout's own, so any rules set for the status
            // icon in XML do not apply on stuff rows.
            RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(fragment.getActivity(), 50), CommonUtils.dpToPx(fragment.getActivity(), 50));
            statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            status.setLayoutParams(statusParams);
        } else {
            count.setGravity(Gravity.CENTER);
            price.setVisibility(View.VISIBLE);
            tvMenuTitle.setText(pcm.getName());
            count.setText(NumberUtils.formatDecimal(pcm.getNum()) + pcm.getUnit());
            // Top-level rows are clickable only when they are leaves or combos; other rows depend
            // on their children.
            view.setClickable(isLeafMenu ? true : (isComboMenu ? true : false));
        }

        // The status picks the icon. Statuses 101 and 102 share an icon, and 103, 3 and 104 also
        // strike through the title, price, make and spec text.
        if (mStatus == 0) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_no_pay_order);
        } else if (mStatus == 2) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cooking);
        } else if (mStatus == 102) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_wait_tag);
        } else if (mStatus == 101) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_wait_tag);
        } else if (mStatus == 103) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_failed_tag);
            // setFlags replaces the whole flag set with strike-through plus anti-aliasing instead
            // of adding to the current flags.
            tvMenuTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            makeNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            specNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (mStatus == 3) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_cancel);
            tvMenuTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            makeNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            specNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (mStatus == 104) {
            InternationalUtils.setImageView(status, R.drawable.ic_menu_refuse_tag);
            tvMenuTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            makeNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            specNameTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Status 104 also turns off clicks, after the listener above has been set.
            view.setClickable(false);
        }

        // Rows that are neither leaf nor combo render each non-null child recursively as a stuff
        // row, so nesting depth follows the data.
        if (!isLeafMenu && !isComboMenu) {
            View mchild = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_sub_stuff_ready_to_pay, null);
            TextView mchildTitle = (TextView) mchild.findViewById(R.id.item_sub_stuff_content);
            if (isCancelledStatus(pcm.getStatus())) {
                mchildTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // A null child list gives zero iterations instead of throwing.
            int for_size = pcm.getOrderMenus() == null ? 0 : pcm.getOrderMenus().size();
            for (int i = 0; i < for_size; i++) {
                OrderVo.OrderMenu stuffPcm = pcm.getOrderMenus().get(i);
                if (stuffPcm != null) {
                    comboView.setVisibility(View.VISIBLE);
                    // Children with a quantity of 0 return null and are skipped.
                    View f = createMenuItemView(stuffPcm, true);
                    if (f != null) {
                        childContainer.addView(f);
                    }
                }
            }
        }
        return view;
    }

	/**
	 * Groups 103, 3 and 104 as the statuses that get strike-through text; the same group is used
	 * for combo children and for child rows.
	 */
	private boolean isCancelledStatus(int status) {
		return status == 103 || status == 3
				|| status == 104;
	}

    /**
     * Grows the detail panel from its top edge. The outer container first gets the panel's
     * measured height as its minimum, so the space is reserved while the panel scales from 0 to 1.
     */
    private void expandPaymentList(final View containerView, final View originContainer, final String orderId) {
        containerView.setVisibility(View.VISIBLE);
        final View listView = containerView.findViewById(R.id.payment_list_view);

        // getMeasuredHeight reflects the last layout pass; on a panel that has never been laid out
        // it is 0, and no minimum height is reserved.
        originContainer.setMinimumHeight(containerView.getMeasuredHeight());
        originContainer.setVisibility(View.VISIBLE);
        // Putting the pivot at the top makes the scale grow downward instead of from the centre.
        containerView.setPivotY(0);
        containerView.setScaleY(0);
        // Starts after 100 ms and runs for 300 ms. The fetch starts when the animation ends or is
        // cancelled, so the list is always requested after the panel appears.
        containerView.animate().scaleY(1).setStartDelay(100).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility is set again so the panel stays shown even if something hid
                        // it during the animation.
                        containerView.setVisibility(View.VISIBLE);
                        loadPaymentBriefInfos(orderId, listView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled animation still loads the data, so a quick interruption does
                        // not leave the panel empty.
                        containerView.setVisibility(View.VISIBLE);
                        loadPaymentBriefInfos(orderId, listView);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Collapsing has no animation; both views disappear at once and the fetched lines remain
     * stored on the order.
     */
    private void collapsePaymentList(final View containerView, final View originContainer) {
        containerView.setVisibility(View.GONE);
        originContainer.setVisibility(View.GONE);
    }

    /**
     * Asks the host fragment for the order's payment lines. An empty result hides the list view,
     * and a non-empty one is stored through setPaymentBriefInfos.
     */
    private void loadPaymentBriefInfos(final String orderId, final View container) {
        // Skips the request when there is no fragment or it is detached, which can happen when an
        // animation ends after the screen has closed.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        ReceivedOrderFragment orderFragment = (ReceivedOrderFragment) fragment;
        // The query runs through the fragment, which again must be a ReceivedOrderFragment.
        orderFragment.queryOrder(orderId, new OrderCallbacks.BillInfoCallback() {

            @Override
            public void onSuccess(List<OrderVo.PaymentBriefInfo> infos) {
                // A null or empty result hides the list view; the data already stored on the order
                // is not changed.
                if (infos == null || infos.isEmpty()) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    setPaymentBriefInfos(orderId, infos);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
            }
        });
    }

    /**
     * Stores fetched payment lines on every order whose id matches and rebinds the list, so
     * getView rebuilds paymentListContainer from them. An empty list or an empty id does nothing.
     */
    public void setPaymentBriefInfos(String orderId, List<OrderVo.PaymentBriefInfo> paymentBriefInfos) {
        // This early return covers both a missing list and an empty order id.
        if (orders == null || orders.isEmpty() || TextUtils.isEmpty(orderId)) {
            return;
        }

        // Each matching order triggers its own notifyDataSetChanged; with duplicate ids the list
        // is rebound more than once.
        for (int i = 0; i < orders.size(); ++i) {
            OrderVo tmp = orders.get(i);
            if (orderId.equals(tmp.getOrderId())) {
                // This assumes a matching order has payment info; a null value here would throw.
                tmp.getPaymentInfo().setPaymentbriefInfos(paymentBriefInfos);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Caches every view lookup for one row so that recycled rows can be rebound without calling
     * findViewById again.
     */
    class ViewHolder {
        ImageView codeIcon;

        TextView title;

        TextView seatName;

        TextView seatPeopleNum;

        TextView orderTime;

        TextView confirmText;

        View statusContainer;

        View needPayContainer;

        View overtimeContainer;

        TextView overtimeText;

        View failedContainer;

        View codeContainer;

        Button resubmitButton;

        Button deleteButton;

        TextView payTimeText;

        TextView orderCode;

        LinearLayout menuContainer;

        TextView seatPay;

        TextView orderPaid;

        LinearLayout payContainer;

        TextView seatNeedPay;

        Button overtimeDeleteButton;

        Button seatPayButton;

        TextView totalPrice;

        LinearLayout paymentParentContainer;

        FrameLayout paymentSubContainer;

        LinearLayout paymentDetailContainer;

        LinearLayout paymentListContainer;

        View paymentListSwitcherContainer;

        TextView paymentListSwitcher;

        ImageView paymentListSwitcherTip;

        View evaContainer;

        Button evaButton;

        TextView currentPrice;

        View taxFeeContainer;

        TextView taxFee;

        TextView hasReduced;

        TextView serviceFee;

        TextView originPriceTotal;

        TextView hasPayed;

        TextView memo;

        View bottomLine;

        View topLine;

    }
}
