/*
 * Lists received takeout orders in a ListView, binding each order's status header, progress step
 * bar, delivery footer, money summary, food rows and evaluation entry into a recycled row held by
 * OrderItemViewHolder. getView sets currentEntityId first and then runs the bind methods in a
 * fixed order, because those binders read that field to pick currency symbols and menu entity ids.
 * Depending on order type, status and the remaining fee, the single action button starts payment
 * (card pay or web pay), confirms receipt or returns to the menu. Payment briefs are fetched only
 * when a row's payment list is expanded. They are cached by order id in paymentBriefs and drawn on
 * the rebind that refreshOrderItem triggers.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.repository.TakeoutDataSource;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.takeout.Food;
import com.elnolin.card.data.entity.takeout.KindMenuCount;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.takeout.PayTypeCardVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.PaymentInfo;
import com.elnolin.card.data.entity.takeout.Shop;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.html.HtmlUtils;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.common.widget.stepbar.HorizontalStepView;
import com.elnolin.card.presentation.common.widget.stepbar.StepInfo;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.presentation.shop.evaluation.EvaluationActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *
 * Orders Adapter
 */

public class ReceivedTakeOrderAdapter extends BaseAdapter {

    /**
     * The orders shown, one row per element; getCount and getItem treat a null list as empty.
     */
    private List<OrderDetailResult> orderList;
    /**
     * Takeout repository created once in the constructor and used by startPayment for the pay-type
     * query; confirmReceipt creates its own repository instead of using this one.
     */
    private TakeoutDataSource dataService;
    /**
     * Owning fragment, used for strings, the hosting activity, loading dialogs, toasts, order
     * reloads and the bill query behind the payment briefs.
     */
    ReceivedTakeOrderFragment fragment;
    /**
     * Overwritten at the start of every getView, so it only describes the row currently being
     * bound.
     */
    String currentEntityId;
    QrResult qrResult;
    /**
     * Payment briefs keyed by order id, filled by refreshOrderItem and read by bindPaymentInfo;
     * entries are replaced but never removed here, so a row keeps its last loaded briefs.
     */
    private Map<String, List<OrderVo.PaymentBriefInfo>> paymentBriefs = new HashMap<>();

    /**
     * Keeps the given list by reference, so later changes to it appear once notifyDataSetChanged
     * runs.
     */
    public ReceivedTakeOrderAdapter(ReceivedTakeOrderFragment fragment, List<OrderDetailResult> list, QrResult result) {
        this.orderList = list;
        this.fragment = fragment;
        this.qrResult = result;
        dataService = RepositoryFactory.createTakeoutRepository();
    }

    @Override
    public int getCount() {
        return this.orderList == null ? 0 : this.orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.orderList == null ? null : this.orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move with their rows when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // getCount returns zero for a null list, so the ListView never asks for a row in that
        // case.
        OrderDetailResult orderDetailResult = orderList.get(position);
        if (null != orderDetailResult){
            // currentEntityId holds the entity of the row bound most recently. The bind calls
            // below read it for currency symbols and menu entity ids, so it must be set before
            // them.
            currentEntityId = orderDetailResult.getEntityId();
        }
        OrderItemViewHolder holder;
        // Inflate and look up every child once when no recycled view is offered; later binds reuse
        // the holder stored in the view's tag.
        if (view == null) {
            // Inflated with a null parent, so the inflater does not apply the root's layout
            // attributes from the XML.
            view = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_receive_takeout_order_list, null);
            holder = new OrderItemViewHolder();

            holder.headerLayout = (LinearLayout) view.findViewById(R.id.item_takeout_order_header);
            holder.footerLayout = (LinearLayout) view.findViewById(R.id.item_takeout_order_footer);

            holder.orderNumberText = (TextView) view.findViewById(R.id.item_takeout_pay_seat_name);
            holder.peopleNumText = (TextView) view.findViewById(R.id.item_takeout_pay_seat_people_num);
            holder.orderTimeText = (TextView) view.findViewById(R.id.item_takeout_pay_order_time);
            holder.memoText = (TextView) view.findViewById(R.id.item_takeout_pay_order_memo_tv);
            holder.totalPriceText = (TextView) view.findViewById(R.id.item_takeout_pay_need);
            holder.paidFeeText = (TextView) view.findViewById(R.id.item_takeout_order_payed);
            holder.stillNeedPayText = (TextView) view.findViewById(R.id.item_takeout_still_need_pay);
            holder.actionButton = (Button) view.findViewById(R.id.item_takeout_order_pay_btn);

            holder.addressBlankLayout = (RelativeLayout) view.findViewById(R.id.takeout_order_address_blank);
            holder.addressChosenLayout = (RelativeLayout) view.findViewById(R.id.takeout_order_address_chosen);
            holder.shopInfoLayout = (LinearLayout) view.findViewById(R.id.takeout_order_shop_info);

            // The address layouts are hidden here at creation and not touched again in this
            // adapter; the shop block starts visible and bindShopInfo may hide it per row.
            holder.addressBlankLayout.setVisibility(View.GONE);
            holder.addressChosenLayout.setVisibility(View.GONE);
            holder.shopInfoLayout.setVisibility(View.VISIBLE);


            holder.paymentParentContainer = (LinearLayout) view.findViewById(R.id.item_takeout_payment_parent_container);
            holder.paymentSubContainer = (FrameLayout) view.findViewById(R.id.item_takeout_payment_sub_container);

            holder.paymentDetailContainer = (LinearLayout) view.findViewById(R.id.item_takeout_payment_detail_container);
            holder.paymentSwitcherContainer = view.findViewById(R.id.item_takeout_payment_list_switcher_container);
            holder.paymentSwitcherText = (TextView) view.findViewById(R.id.item_takeout_payment_list_switcher);
            holder.paymentSwitcherTip = (ImageView) view.findViewById(R.id.item_takeout_payment_list_switcher_tip);
            holder.paymentListContainer = (LinearLayout) view.findViewById(R.id.payment_list_container);

            holder.currentPriceText = (TextView) view.findViewById(R.id.footer_pay_current_price);
            holder.reducedText = (TextView) view.findViewById(R.id.footer_pay_has_reduced);
            holder.serviceFeeText = (TextView) view.findViewById(R.id.footer_pay_service_fee);
            holder.originPriceTotalText = (TextView) view.findViewById(R.id.pay_origin_price_total);
            holder.hasPayedText = (TextView) view.findViewById(R.id.footer_pay_has_payed);
            holder.serviceFeeLabel = (TextView) view.findViewById(R.id.service_fee_txt);

            holder.toPayTotalText = (TextView) view.findViewById(R.id.item_takeout_to_pay_total);
            holder.menuContainer = (LinearLayout) view.findViewById(R.id.item_takeout_order_menu_container);


            holder.bottomLine = view.findViewById(R.id.item_takeout_order_bottom_line);

            holder.evaluationContainer = (LinearLayout) view.findViewById(R.id.item_eva_container);
            holder.evaluationButton = (Button) view.findViewById(R.id.item_takeout_to_eva);
            view.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) view.getTag();
        }

        // The binders run only after currentEntityId has been set for this row; bindShopInfo
        // receives null when the order itself is null.
        bindHeaderAndFooter(holder, orderDetailResult);
        bindPaymentInfo(holder, orderDetailResult);
        bindShopInfo(holder, orderDetailResult == null ? null : orderDetailResult.getShop());
        bindFoodsAndKindMenus(holder, orderDetailResult);
        bindEvaluation(holder, orderDetailResult);

        // 非最后一个item设置margin
        if (position != orderList.size() - 1) {
            // 外卖订单list分割线
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.bottomLine.getLayoutParams();
            // Rows other than the last get their divider margins cleared to zero; the last row
            // keeps whatever margins its layout params already carry.
            layoutParams.setMargins(0, 0, 0, 0);
            holder.bottomLine.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * Looks the header and footer children up on each bind instead of caching them in the holder.
     * initStepBar rebuilds the step bar and the time text is hidden before bindOrderState runs, so
     * a recycled row starts from the same baseline rather than the previous order's progress.
     * bindOrderState then shows the time line only for the statuses that need it.
     */
    private void bindHeaderAndFooter(OrderItemViewHolder holder, OrderDetailResult orderDetailResult) {
        // 订单状态
        ImageView stateIcon = (ImageView) holder.headerLayout.findViewById(R.id.takeout_order_state_icon);
        TextView stateDescribe = (TextView) holder.headerLayout.findViewById(R.id.takeout_order_state_describe);
        TextView stateSubDescribe = (TextView) holder.headerLayout.findViewById(R.id.takeout_order_state_sub_describe);
        HorizontalStepView stepBar = (HorizontalStepView) holder.headerLayout.findViewById(R.id.takeout_order_state_timeline);
        TextView timeDesc = (TextView) holder.headerLayout.findViewById(R.id.takeout_order_state_time_desc);
        initStepBar(stepBar);
        timeDesc.setVisibility(View.GONE);
        bindOrderState(stateIcon, stateDescribe, stateSubDescribe, stepBar, timeDesc, orderDetailResult);

        // 外卖信息
        TextView orderNoText = (TextView) holder.footerLayout.findViewById(R.id.item_ready_to_pay_bottom_order_no);
        TextView payedTimeText = (TextView) holder.footerLayout.findViewById(R.id.item_ready_to_pay_bottom_order_payed_time);
        TextView receiverText = (TextView) holder.footerLayout.findViewById(R.id.item_ready_to_pay_bottom_receiver);
        TextView phoneText = (TextView) holder.footerLayout.findViewById(R.id.item_ready_to_pay_bottom_phone_num);
        TextView addressText = (TextView) holder.footerLayout.findViewById(R.id.item_ready_to_pay_bottom_address);
        orderNoText.setText(nullToEmpty(orderDetailResult.getOutId()));
        payedTimeText.setText(nullToEmpty(orderDetailResult.getEndTime()));
        receiverText.setText(nullToEmpty(orderDetailResult.getName()));
        phoneText.setText(nullToEmpty(orderDetailResult.getMobile()));
        addressText.setText(nullToEmpty(orderDetailResult.getAddress()));
    }

    /**
     * Builds one summary block per order: a header with avatar, name, portion count and start
     * time, followed by one row per food from createFoodView. The holder's menu container is
     * cleared only when the order has a food list, so for an order without one the container keeps
     * the views it already had.
     */
    private void bindFoodsAndKindMenus(OrderItemViewHolder holder, OrderDetailResult orderDetailResult) {
        // 菜品列表
        if (orderDetailResult.getFoods() != null) {
            holder.menuContainer.removeAllViews();

            // 添加合计布局
            View totalLayout = LayoutInflater.from(AppGlobals.getApplication()).inflate(R.layout.item_ready_to_pay_list, null);

            TextView totalName = (TextView) totalLayout.findViewById(R.id.item_ready_to_pay_name);
            TextView totalCount = (TextView) totalLayout.findViewById(R.id.item_ready_to_pay_total_count);
            TextView totalTime = (TextView) totalLayout.findViewById(R.id.item_ready_to_pay_time);

            AvatarWithLevelView totalAvatar = (AvatarWithLevelView) totalLayout.findViewById(R.id.item_ready_to_pay_total_avatar);
            totalAvatar.setAvatarAndLevel(orderDetailResult.getHeaderUrl(), -1);
            totalName.setText(orderDetailResult.getName() + "");
            totalCount.setText(orderDetailResult.getNum()  + fragment.getString(R.string.fen));
            totalTime.setText(orderDetailResult.getStartTime() + "");

            LinearLayout menuContainer = (LinearLayout) totalLayout.findViewById(R.id.ready_pay_item_container);

            menuContainer.removeAllViews();

            // Foods that are null or have quantity zero come back as null from createFoodView and
            // are left out of the block.
            for (final Food food : orderDetailResult.getFoods()) {
                View foodView = createFoodView(food, false, orderDetailResult);
                if (foodView != null) {
                    menuContainer.addView(foodView);
                }
            }
            // 将生成的view添加到主listview中
            holder.menuContainer.addView(totalLayout);
        }
        // 菜品数量小计
        if (orderDetailResult.getKindMenuCounts() != null) {
            // Example with a total of 3 and entries (Rice, 2) and (Soup, 1): the
            // order_history_str_01 text for 3, then ": ", then "Rice2" plus cart_menu_ge plus ",
            // ", then "Soup1" plus cart_menu_ge plus ", ". Entries follow the map's iteration
            // order.
            StringBuilder bs = new StringBuilder();
            bs.append(fragment.getString(R.string.order_history_str_01,
                    orderDetailResult.getKindMenuCountTotal()))
                    .append(": ");
            for (Map.Entry<String, KindMenuCount> entry : orderDetailResult.getKindMenuCounts().entrySet()) {
                bs.append(entry.getValue().getKindMenuName()).append(entry.getValue().getCount()).append(fragment.getString(R.string.cart_menu_ge)).append(", ");
            }
            // Removes only the final character, the space of the last separator; with an empty map
            // it removes the space after the colon instead.
            bs.deleteCharAt(bs.length() - 1);

            holder.toPayTotalText.setText(bs.toString());
        } else {
            // Without a per-kind map, only the total count text is shown.
            holder.toPayTotalText.setText(fragment.getString(R.string.order_history_str_01,
                    orderDetailResult.getKindMenuCountTotal()));
        }
    }

    /**
     * Shows the evaluation entry only for DELIVERED and ORDER_COMPLETE. The label depends on
     * isAlreadyCommented, but both labels lead to showEvaluation, which fetches any existing
     * comment first.
     */
    private void bindEvaluation(OrderItemViewHolder holder, OrderDetailResult orderDetailResult) {
        // 评价 如果是已就餐则显示评价按钮
        int orderStatus = orderDetailResult.getOrderStatus();
        if (orderStatus == OrderDetailResult.OrderStatus.DELIVERED.getValue() ||
                orderStatus == OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue()) {
            holder.evaluationContainer.setVisibility(View.VISIBLE);
            if (orderDetailResult.isAlreadyCommented()) {
                holder.evaluationButton.setText(R.string.see_evaluate);
            } else {
                holder.evaluationButton.setText(R.string.comment);
            }
            // The order travels in the button's tag, and the listener reads it back on click, so
            // the listener itself holds no row data.
            holder.evaluationButton.setTag(orderDetailResult);
            holder.evaluationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailResult result = (OrderDetailResult) view.getTag();
                    showEvaluation(result);
                }
            });
        } else {
            holder.evaluationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog, asks the repository which pay types the order supports, and hands
     * the result to goToPay. Both callbacks close the dialog before doing anything else. The
     * stored total price, shown elsewhere only after dividing by 100, is cast to int and sent as a
     * string in three argument slots, so 1250.7 is sent as "1250". The shop id is sent as null
     * when the order has no shop.
     */
    private void startPayment(final OrderDetailResult orderDetailResult) {

        fragment.showBaseLoadingProgressDialog();
        // 获取支付信息，跳转付款主页
        dataService.queryPayType("", orderDetailResult.getCsrfToken(),
                "", orderDetailResult.getEntityId(),
                (int) orderDetailResult.getPaymentInfo().getTotalPrice() + "",
                orderDetailResult.getOrderId(),
                (int) orderDetailResult.getPaymentInfo().getTotalPrice() + "",
                orderDetailResult.getShop() == null ? null : orderDetailResult.getShop().getShopId(),
                (int) orderDetailResult.getPaymentInfo().getTotalPrice() + "",
                new TakeoutApi.PayTypeCallback() {
                    @Override
                    public void onSuccess(PayTypeResult payTypeResult) {

                        // 注意需要关闭 loading dialog
                        fragment.removePrevDialog();
                        // 根据支付方式跳转不同的界面完成支付
                        goToPay(payTypeResult, orderDetailResult);
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        fragment.removePrevDialog();
                        fragment.showErrorToast(errorInfo.getMessage());
                    }
                });
    }

    /**
     * 跳转支付方式页
     */
    public void goToPay(PayTypeResult payTypeResult, OrderDetailResult orderDetailResult) {
        // Card pay is chosen whenever CARD_PAY is among the supported types, even if other types
        // are also offered. Otherwise the PayTakeFragment route receives the payment url and the
        // full list of supported types.
        if (supportsCardPay(payTypeResult.getSupportPayTypes())) {
            // 卡支付，跳转卡支付界面
            startCardPay(payTypeResult, orderDetailResult);
        } else {
            // web支付，跳转web支付界面
            CardRouter.build("PayTakeFragment")
                    .putExtra("payUrl", payTypeResult.getPaymentUrl())
                    .putIntegerArrayList("supportPayTypes", payTypeResult.getSupportPayTypes())
                    .start(fragment.getActivity());

        }
    }

    /**
     * A linear scan that stops at the first CARD_PAY entry; a null or empty list means no card
     * pay. Example: for [x, CARD_PAY, y] it returns true at the second element without reading y.
     */
    private boolean supportsCardPay(List<Integer> payTypes) {
        boolean support = false;
        if (payTypes == null || payTypes.isEmpty()) {
            return support;
        }

        for (int i = 0; i < payTypes.size(); i++) {
            if (payTypes.get(i) == PayTypeResult.SupportPayType.CARD_PAY.getValue()) {
                support = true;
                break;
            }
        }

        return support;
    }

    /**
     * Packs a PaySubActivity bundle for prepaying an existing order. payTypeResult must hold at
     * least one card, because the entity id is taken from the first card. The order's id goes into
     * the waiting-order slot, while the order and seat fields are blank, and the need fee is cast
     * to int, dropping any fraction. A fresh PayTypeResult carries only the snapshot id, which is
     * also set on the bundle itself.
     */
    private void startCardPay(PayTypeResult payTypeResult, OrderDetailResult orderDetailResult) {
        PayInfoBundle payInfoBundle = new PayInfoBundle();
        payInfoBundle.setEntityId(payTypeResult.getCards().get(0).getEntityId());
        payInfoBundle.setSeatCode("");
        payInfoBundle.setOrderId("");
        payInfoBundle.setWaitingOrderId(orderDetailResult.getOrderId());
        PayOrder payOrder = new PayOrder();
        payOrder.setNeedFee((int) orderDetailResult.getPaymentInfo().getNeedFee());
        PayTypeResult payType = new PayTypeResult();
        payType.setSnapshotId(payTypeResult.getSnapshotId());
        payInfoBundle.setPayBillVo(payOrder);
        payInfoBundle.setPayType(payType);
        payInfoBundle.setGifts(null);
        payInfoBundle.setApplyCoupon(null);
        payInfoBundle.setShopId(orderDetailResult.getShop() == null ? null : orderDetailResult.getShop().getShopId());
        payInfoBundle.setPrePay(true);
        payInfoBundle.setCards(toCardBeans(payTypeResult.getCards()));
        payInfoBundle.setSnapshotId(payTypeResult.getSnapshotId());
        PaySubActivity.start(fragment.getActivity(), payInfoBundle, false, "", "", false, true, false, false, -1);
    }

    /**
     * Copies each card view object into a CardBean in list order, so the array has exactly the
     * list's size. The ratio is cast to int, dropping its fraction.
     */
    private CardBean[] toCardBeans(List<PayTypeCardVo> vos) {
        CardBean[] cards = new CardBean[vos.size()];
        for (int i = 0; i < vos.size(); i++) {
            PayTypeCardVo vo = vos.get(i);
            CardBean cardBean = new CardBean();
            cardBean.setId(vo.getId());
            cardBean.setName(vo.getName());
            cardBean.setEntityId(vo.getEntityId());
            cardBean.setEntityName(vo.getEntityName());
            cardBean.setBalance(vo.getBalance());
            cardBean.setMode(vo.getMode());
            cardBean.setDegree(vo.getDegree());
            cardBean.setCode(vo.getCode());
            cardBean.setRatio((int) vo.getRatio());
            cards[i] = cardBean;
        }
        return cards;
    }

    /**
     * Maps both null and the empty string to ""; any other text passes through unchanged.
     */
    private String nullToEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
    /**
     * Rebuilds four progress steps, all in attention state, and reapplies the line colours, text
     * colours and icons. It runs on every bind so that bindOrderState always starts from this
     * baseline; statuses that bindOrderState does not handle keep the baseline as it is.
     */
    private void initStepBar(HorizontalStepView stepView) {
        List<StepInfo> list = new ArrayList<>();
        StepInfo stepInfo1 = new StepInfo(fragment.getString(R.string.wait_for_pay),
                StepInfo.STATUS_ATTENTION);
        StepInfo stepInfo2 = new StepInfo(fragment.getString(R.string.wait_order),
                StepInfo.STATUS_ATTENTION);
        StepInfo stepInfo3 = new StepInfo(fragment.getString(R.string.wait_for_shipping),
                StepInfo.STATUS_ATTENTION);
        StepInfo stepInfo4 = new StepInfo(fragment.getString(R.string.wait_for_delivery),
                StepInfo.STATUS_ATTENTION);
        list.add(stepInfo1);
        list.add(stepInfo2);
        list.add(stepInfo3);
        list.add(stepInfo4);

        stepView.setTextSize(12)
                //right line custom color
                .setCompletedLineColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark))
                .setUnCompletedLineColor(ContextCompat.getColor(fragment.getActivity(), R.color.addition_title_bg))
                //font color custom
                .setCompletedTextColor(ContextCompat.getColor(fragment.getActivity(), android.R.color.holo_blue_dark))
                .setUncompletedTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.subcontent_common))
                //drawable custom
                .setCompleteIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_completed))
                .setDefaultIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_undergoing))
                .setAttentionIcon(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.progress_undergoing))
        //data set
                .setSteps(list);
    }

    /**
     * Fills the order summary lines, the money figures and the single action button, then wires
     * the expandable payment list and shows the cached payment briefs. Amounts from PaymentInfo
     * and outFee are divided by 100 before formatting, so a stored 1250 is formatted from 12.5.
     * The action button's label, listener and visibility depend on the order type, the order
     * status and the sign of the need fee.
     */
    private void bindPaymentInfo(final OrderItemViewHolder holder, final OrderDetailResult orderDetailResult) {
        // 支付信息
        holder.orderNumberText.setText(fragment.getString(R.string.order_number_with_colon) + nullToEmpty(orderDetailResult.getOutId()));
        holder.peopleNumText.setText(fragment.getString(R.string.order_history_str_02, orderDetailResult.getPeopleCount()));
        holder.memoText.setText(fragment
                .getString(R.string.remark_text, nullToEmpty(orderDetailResult.getMemo())));
        holder.orderTimeText.setText( fragment.getString(R.string.receive_order_time) + nullToEmpty(orderDetailResult.getCheckOutTime()));

        PaymentInfo paymentInfo = orderDetailResult.getPaymentInfo();
        // CurrencyUtils receives currentEntityId, which getView set for this row, to choose the
        // currency symbol for each amount.
        CurrencyUtils.setSymbol(currentEntityId, holder.totalPriceText, fragment
                .getString(R.string.total_price, NumberUtils.format2(paymentInfo.getTotalPrice() / 100.)));
        CurrencyUtils.setSymbol(currentEntityId, holder.paidFeeText, fragment.getString(R.string.payed_fee,
                NumberUtils.format2(paymentInfo.getPaidFee() / 100.)));

        // Built as HTML so that only the amount is red: the need_pay text, then a red font tag
        // around the currency mark and the formatted amount, parsed by HtmlUtils.fromHtml.
        StringBuilder financeHtml = new StringBuilder();
        financeHtml.append(fragment.getString(R.string.need_pay))
                .append("<font color=\"red\">")
                .append(fragment.getString(R.string.currency_unit_mark))
                .append(NumberUtils.format2(paymentInfo.getNeedFee() / 100.))
                .append("</font>");
        CurrencyUtils.applySymbol(currentEntityId, holder.stillNeedPayText, HtmlUtils.fromHtml(financeHtml.toString()));
        holder.serviceFeeLabel.setText(R.string.distribution_costs);

        // The need fee is a double, so zero is tested against tolerances. Below -0.001, the shop
        // owes the user; above 0.001, the user still owes; below 0.0001, the order counts as
        // settled. Values from 0.0001 to 0.001 fall through to the last branch, which hides the
        // button. Example: -500 replaces the HTML text with order_history_str_03 formatted from 5,
        // shown in red, with no button.
        if (paymentInfo.getNeedFee() < -0.001) {
            // 商家需要补贴用户 金额显示为红色
            CurrencyUtils.setSymbol(currentEntityId, holder.stillNeedPayText, fragment
                    .getString(R.string.order_history_str_03, NumberUtils.format2(-paymentInfo.getNeedFee() / 100.)));
            holder.stillNeedPayText.setTextColor(Color.RED);
            holder.actionButton.setVisibility(View.GONE);
        } else if (paymentInfo.getNeedFee() > 0.001) {
            // 需要在线支付
            holder.actionButton.setVisibility(View.VISIBLE);
            // Only takeout orders get a button here. PAY_WAITING gets pay now and starts payment;
            // otherwise a reorder status leads back to the menu, and any other status hides the
            // button. Other order types hide it even when money is owed.
            if (orderDetailResult.getOrderType()  == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
                // 外卖的状态按钮设置
                if (setPayNowButton(orderDetailResult.getOrderStatus(), holder.actionButton)) {
                    holder.actionButton.setTag(orderDetailResult);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderDetailResult result = (OrderDetailResult) view.getTag();
                            startPayment(result);
                        }
                    });
                } else if (updateButtonForStatus(orderDetailResult.getOrderStatus(), holder.actionButton)) {
                    holder.actionButton.setTag(orderDetailResult);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backToMenu();
                        }
                    });
                } else {
                    holder.actionButton.setVisibility(View.GONE);
                }
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else if (paymentInfo.getNeedFee() < 0.0001) {
            // 不需要再支付(0.0001填充之后可能有误差, 设定一个误差值)
            if (orderDetailResult.getOrderType()  == OrderDetailResult.OrderType.TAKEOUT.getValue()) {
                // For a settled takeout order, the reorder labels are tried before confirm
                // receipt. DELIVERY_ING gets confirm receipt, and a status matching neither hides
                // the button again.
                holder.actionButton.setVisibility(View.VISIBLE);
                // 更新按钮(重新点单等)
                if (updateButtonForStatus(orderDetailResult.getOrderStatus(), holder.actionButton)) {
                    holder.actionButton.setTag(orderDetailResult);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backToMenu();
                        }
                    });
                } else if (setConfirmReceiptButton(orderDetailResult.getOrderStatus(), holder.actionButton)) {
                    holder.actionButton.setTag(orderDetailResult);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderDetailResult result = (OrderDetailResult) view.getTag();
                            confirmReceipt(result);
                        }
                    });
                } else {
                    holder.actionButton.setVisibility(View.GONE);
                }
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }
        // The listener captures this bind's holder and order, and treats the sub container's
        // visibility as the open or closed state. Collapsing rotates the arrow from 180 back to 0
        // and expanding rotates it from 0 to 180, each over 200 ms.
        holder.paymentSwitcherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.paymentSubContainer.getVisibility() == View.VISIBLE) {
                    // 需要折叠
                    holder.paymentSwitcherText.setText(R.string.unfold_payment);

                    // Setting the start angle explicitly makes the animation always run from 180
                    // to 0, whatever angle the arrow had before.
                    holder.paymentSwitcherTip.setRotation(180);
                    PropertyValuesHolder pRotation =
                            PropertyValuesHolder.ofFloat (View.ROTATION, 0);

                    ObjectAnimator animatorRotate =
                            ObjectAnimator.ofPropertyValuesHolder(holder.paymentSwitcherTip, pRotation);
                    animatorRotate.setDuration (200);
                    animatorRotate
                            .setInterpolator (new AccelerateDecelerateInterpolator ());
                    animatorRotate.start ();
                    collapsePaymentList(holder.paymentDetailContainer, holder.paymentSubContainer);
                } else {
                    // 展开
                    holder.paymentSwitcherText.setText(R.string.close_payment);

                    holder.paymentSwitcherTip.setRotation(0);
                    PropertyValuesHolder pRotation =
                            PropertyValuesHolder.ofFloat (View.ROTATION, 180);

                    ObjectAnimator animatorRotate =
                            ObjectAnimator.ofPropertyValuesHolder(holder.paymentSwitcherTip, pRotation);
                    animatorRotate.setDuration (200);
                    animatorRotate
                            .setInterpolator (new AccelerateDecelerateInterpolator ());
                    animatorRotate.start ();
                    // Each expansion calls loadPaymentBriefs again once its animation ends, so the
                    // briefs are re-fetched on every expand.
                    expandPaymentList(holder.paymentDetailContainer, holder.paymentSubContainer, orderDetailResult.getOrderId());
                }
            }
        });

        // 设置服务器返回的支付简要信息
        holder.paymentListContainer.removeAllViews();
        // Briefs come only from the cache that refreshOrderItem fills, so the list stays empty
        // until a fetch completes for this order id. The container is cleared first and then gets
        // one plain TextView per brief, so rebinding does not duplicate rows.
        List<OrderVo.PaymentBriefInfo> briefInfos = paymentBriefs.get(orderDetailResult.getOrderId());
        if (briefInfos != null) {
            for (OrderVo.PaymentBriefInfo briefInfo : briefInfos) {
                TextView briefText = new TextView(fragment.getActivity());
                briefText.setText(briefInfo.getPayMsg());
                briefText.setTextColor(ContextCompat.getColor(AppGlobals.getApplication(), R.color.content_common));
                holder.paymentListContainer.addView(briefText);
            }
        }

        // Footer price breakdown: origin price, discount, delivery fee (outFee), total and paid
        // amount, each written as the currency mark plus the amount divided by 100.
        CurrencyUtils.setSymbol(currentEntityId, holder.currentPriceText, fragment.getString(R.string.currency_unit_mark) +
                NumberUtils.format2(orderDetailResult.getPaymentInfo().getOriginPrice() / 100.));
        CurrencyUtils.setSymbol(currentEntityId, holder.reducedText, fragment.getString(R.string.currency_unit_mark) +
                NumberUtils.format2(orderDetailResult.getPaymentInfo().getDiscountAmount() / 100.));
        CurrencyUtils.setSymbol(currentEntityId, holder.serviceFeeText, fragment.getString(R.string.currency_unit_mark) +
                NumberUtils.format2(orderDetailResult.getOutFee() / 100.));
        CurrencyUtils.setSymbol(currentEntityId, holder.originPriceTotalText, fragment.getString(R.string.currency_unit_mark) +
                NumberUtils.format2(orderDetailResult.getPaymentInfo().getTotalPrice() / 100.));
        CurrencyUtils.setSymbol(currentEntityId, holder.hasPayedText, fragment.getString(R.string.currency_unit_mark) +
                NumberUtils.format2(orderDetailResult.getPaymentInfo().getPaidFee() / 100.));
    }

    /**
     * Returns true after setting a reorder label when the status is UNPAY_TIMEOUT (order dish
     * again) or ORDER_COMPLETE or DELIVERED (order again). For any other status it leaves the
     * button untouched and returns false, letting the caller try the next label or hide the
     * button.
     */
    private boolean updateButtonForStatus(int orderStatus, Button actionBtn) {
        boolean updated = false;
        if (orderStatus == OrderDetailResult.OrderStatus.UNPAY_TIMEOUT.getValue()) {
            updated = true;
            actionBtn.setText(R.string.order_dish_again);
        } else if (orderStatus == OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue()) {
            updated = true;
            actionBtn.setText(R.string.order_ageain);
        } else if (orderStatus == OrderDetailResult.OrderStatus.DELIVERED.getValue()) {
            updated = true;
            actionBtn.setText(R.string.order_ageain);
        }

        return updated;
    }

    /**
     * True only for PAY_WAITING, after the button is labelled pay now; otherwise the button is
     * left as it was.
     */
    private boolean setPayNowButton(int orderStatus, Button actionBtn) {
        boolean updated = false;
        if (orderStatus == OrderDetailResult.OrderStatus.PAY_WAITING.getValue()) {
            updated = true;
            actionBtn.setText(fragment.getString(R.string.pay_now));
        }
        return updated;
    }

    /**
     * True only for DELIVERY_ING, after the button is labelled confirm receipt; otherwise the
     * button is left as it was.
     */
    private boolean setConfirmReceiptButton(int orderStatus, Button actionBtn) {
        boolean updated = false;
        if (orderStatus == OrderDetailResult.OrderStatus.DELIVERY_ING.getValue()) {
            updated = true;
            actionBtn.setText(R.string.confirm_receipt);
        }
        return updated;
    }

    /**
     * Does nothing unless the fragment is attached and hosted by CartRootActivity. In that case it
     * switches the activity into takeout mode first and then navigates to the menu fragment.
     */
    private void backToMenu() {
        if (fragment != null && fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity instanceof CartRootActivity) {
                ((CartRootActivity) activity).setTakeout(true);
                ((CartRootActivity) activity).navigateTo("naviMenuFragment");
            }
        }
    }

    /**
     * Creates a new takeout repository for each call rather than using dataService. On success the
     * fragment reloads its orders, which is how the row's status and button change. On failure
     * only an error toast appears and the list stays as it was.
     */
    private void confirmReceipt(final OrderDetailResult detailResult) {
        RepositoryFactory.createTakeoutRepository()
                .confirmDelivery(detailResult.getEntityId(),
                        detailResult.getOrderId(), new TakeoutApi.OrderDeliveryCallback() {
                            @Override
                            public void onSuccess() {
                                fragment.loadOrders();
                            }

                            @Override
                            public void onFailed(ErrorInfo errorInfo) {
                                fragment.showErrorToast(errorInfo.getMessage());
                            }
                        });
    }

    /**
     * Switches on the raw status code rather than on the OrderStatus values. Each case sets the
     * headline, the sub text, the icon and how far the step bar is completed, and relabels earlier
     * steps with what actually happened. Codes not listed leave the text and icon views unchanged
     * and the step bar at the baseline from initStepBar. The step numbers used here run from 1 to
     * 4, the same count as the steps initStepBar adds.
     */
    private void bindOrderState(ImageView stateIcon, TextView stateDescribe, TextView stateSubDescribe, HorizontalStepView stepView, TextView timeDesc, OrderDetailResult orderResult) {
        switch (orderResult.getOrderStatus()) {
            // Step 1 stays in attention state here, whereas code 3 marks it completed.
            case -1: // 30分钟未支付
                stateDescribe.setText(R.string.over_time_not_pay);
                stateSubDescribe.setText(R.string.over_time_not_pay_auto_cancel);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_timeout_pay);

                stepView.updateStatus(1, StepInfo.STATUS_ATTENTION);
                break;
            case 3: // 下单未支付
                stateDescribe.setText(R.string.in_ordered_menu);
                stateSubDescribe.setText(R.string.order_cancel_after_fifteen_m);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_wait_to_pay);

                stepView.updateStatus(1, StepInfo.STATUS_COMPLETED);
                break;
            case 4:
                stateDescribe.setText(R.string.payed_order);
                stateSubDescribe.setText(R.string.order_history_str_04);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_wait_to_accept);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            // Codes 5 and 6 are the only cases that show the reserve time line; every other case
            // leaves it hidden, as bindHeaderAndFooter set it.
            case 5:
                stateDescribe.setText(R.string.received_order);
                stateSubDescribe.setText(R.string.making_food);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_wait_delivery);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.received_order))
                        .updateStatus(3, StepInfo.STATUS_COMPLETED);
                timeDesc.setVisibility(View.VISIBLE);
                timeDesc.setText(fragment.getString(R.string.order_history_str_05, orderResult.getReserveTime()));
                break;
            // Completes the same step as code 5, but also relabels step 3.
            case 6:
                stateDescribe.setText(R.string.sending_order);
                stateSubDescribe.setText(R.string.sending_order_and_wait);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_transporting);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.received_order))
                        .setStepText(3, fragment.getString(R.string.order_history_str_06))
                        .updateStatus(3, StepInfo.STATUS_COMPLETED);
                timeDesc.setVisibility(View.VISIBLE);
                timeDesc.setText(fragment.getString(R.string.order_history_str_05, orderResult.getReserveTime()));
                break;
            // Codes 7 and 8 share the headline and step labels and both complete all four steps;
            // they differ only in the sub text and icon.
            case 7:
                stateDescribe.setText(R.string.order_history_str_07);
                stateSubDescribe.setText(R.string.order_history_str_08);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_arrive);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.received_order))
                        .setStepText(3, fragment.getString(R.string.order_history_str_09))
                        .setStepText(4, fragment.getString(R.string.order_history_str_10))
                        .updateStatus(4, StepInfo.STATUS_COMPLETED);
                break;
            case 8:
                stateDescribe.setText(R.string.order_history_str_07);
                stateSubDescribe.setText(R.string.order_history_str_11);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_end);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.received_order))
                        .setStepText(3, fragment.getString(R.string.order_history_str_09))
                        .setStepText(4, fragment.getString(R.string.order_history_str_10))
                        .updateStatus(4, StepInfo.STATUS_COMPLETED);
                break;

            // The timeout, rejection and withdrawal codes complete step 2 and relabel it with the
            // reason.
            case 2: // 超时未接单
                stateDescribe.setText(R.string.over_time_receive_order);
                stateSubDescribe.setText(R.string.over_time_receive_order_auto_cancel);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_timeout_accept);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.over_time_order))
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case -2: // 商家拒绝
                stateDescribe.setText(R.string.order_rejected);
                stateSubDescribe.setText(R.string.order_rejected_contact_shop);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_cancel);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.business_injected))
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
            case -3: // 用户主动撤单
                stateDescribe.setText(R.string.order_canceled);
                stateSubDescribe.setText(R.string.order_canceled_contact_shop);
                InternationalUtils.setImageView(stateIcon, R.drawable.icon_takeout_cancel);

                stepView
                        .setStepText(1, fragment.getString(R.string.ordered))
                        .setStepText(2, fragment.getString(R.string.business_withdrawal))
                        .updateStatus(2, StepInfo.STATUS_COMPLETED);
                break;
        }

    }

    /**
     * Hides the shop block when the order has no shop; otherwise shows it with the shop's name and
     * address, blank where missing.
     */
    private void bindShopInfo(OrderItemViewHolder holder, Shop shop) {
        if (shop == null) {
            holder.shopInfoLayout.setVisibility(View.GONE);
        } else {
            holder.shopInfoLayout.setVisibility(View.VISIBLE);
            TextView shopNameText = (TextView) holder.shopInfoLayout.findViewById(R.id.takeout_order_shop_info_name);
            TextView shopAddressText = (TextView) holder.shopInfoLayout.findViewById(R.id.takeout_order_shop_info_address);
            shopNameText.setText(nullToEmpty(shop.getShopName()));
            shopAddressText.setText(nullToEmpty(shop.getShopAddress()));
        }
    }

    /**
     * Collects the direct children whose kind is 5, skipping null children; grandchildren are not
     * searched. Returns an empty list, not null, for a null food or a food without children.
     */
    private List<Food> getStuffFoods(Food food) {
        List<Food> stuffFoods = new ArrayList<Food>();
        if (food != null && food.getChildFoods() != null) {
            List<Food> childFoods = food.getChildFoods();
            for (Food f : childFoods) {
                if (f == null) {
                    continue;
                }
                if (f.getKind() == 5) {
                    stuffFoods.add(f);
                }
            }
        }
        return stuffFoods;
    }

    /**
     * 创建菜品项item
     *
     * @param food       菜品
     * @param isSubMenu  是否是套餐的子Item
     * @param result     订单对象
     */
    private View createFoodView(final Food food, boolean isSubMenu, OrderDetailResult result) {
        View rootView = null;
        // Null foods and zero-quantity foods produce no view, and callers skip the null result.
        if ((food == null) || food.getNum() == 0) {
            return null;
        }
        // Each call inflates a fresh view with a null parent, so the text appended further down
        // starts from the layout's own text.
        rootView = fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.item_sub_ready_to_pay, null);
        TextView title = (TextView) rootView
                .findViewById(R.id.menu_sub_ready_to_pay_title);
        TextView specName = (TextView) rootView
                .findViewById(R.id.menus_sub_ready_to_spec_name);
        TextView makeName = (TextView) rootView
                .findViewById(R.id.menus_sub_ready_to_pay_make_name);
        TextView price = (TextView) rootView
                .findViewById(R.id.menu_sub_ready_to_pay_single_price);
        ImageView statusIcon = (ImageView) rootView
                .findViewById(R.id.menu_sub_ready_to_status);
        View bottomLine = rootView.findViewById(R.id.menus_sub_bottom_line);
        TextView twoAcountNotice = (TextView) rootView.findViewById(R.id.menus_sub_two_acount_notice);
        TextView count = (TextView) rootView.findViewById(R.id.menu_sub_ready_to_pay_count);
        LinearLayout subContainer = (LinearLayout) rootView.findViewById(R.id.menu_item_sub_container);
        View subItemView = rootView.findViewById(R.id.item_combo);

        List<Food> stuffFoods = null;
        boolean hasSingleStuff = false;//单个原料试用
        boolean hasSureStuff = false; // 套餐时候只关心确定的原料
        // Three cases decide the layout. A food with children, or of kind 2, is treated as a
        // combo: if it has kind-5 children, those are listed inline (hasSureStuff); otherwise its
        // children are drawn as nested rows below it. Any other food is a single item
        // (hasSingleStuff). A kind-2 food with no children sets neither flag and takes the
        // nested-row path with nothing to add.
        if ((food.getChildFoods() != null && !food.getChildFoods().isEmpty()) || food.getKind() == 2) {
            stuffFoods = getStuffFoods(food);
            hasSureStuff = stuffFoods != null && stuffFoods.size() > 0;
        } else {
            hasSingleStuff = true;
        }

        StringBuilder nameBuilder = new StringBuilder();
        // Make and spec names are skipped when empty or when they equal the text "null" in any
        // letter case. They are joined by ", " in the inline-stuff case and by a single space
        // otherwise.
        if (!TextUtils.isEmpty(food.getMakeName()) && !food.getMakeName().equalsIgnoreCase("null")) {
            nameBuilder.append(food.getMakeName());
        }
        if (!TextUtils.isEmpty(food.getSpecDetailName()) && !food.getSpecDetailName().equalsIgnoreCase("null")) {
            if (!TextUtils.isEmpty(nameBuilder)) {
                nameBuilder.append(hasSureStuff ? ", " : " ");
            }
            nameBuilder.append(food.getSpecDetailName());
        }
        // Example with make "Spicy", spec "Large" and one kind-5 child Egg with quantity 2.0 and
        // unit "pc": the make-name line reads "Spicy, Large, Egg2pc". Child quantities are cast to
        // int, so 1.5 would show as 1.
        if (hasSureStuff) {
            makeName.setVisibility(View.VISIBLE);
            makeName.append(nameBuilder.toString());
            makeName.append(TextUtils.isEmpty(nameBuilder) ? "" : ", ");
            if (stuffFoods != null) {
                int len = stuffFoods.size();
                for (int i = 0; i < len; i++) {
                    Food m = stuffFoods.get(i);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(m.getName()).append((int) m.getNum()).append(m.getAccountUnit());
                    if (i < len - 1) {
                        stringBuilder.append(", ");
                    } else {
                        stringBuilder.append("");
                    }
                    if (isPaymentAllowed(m.getStatus())) { //  添加删除线
                        SpannableString spannableString = new SpannableString(stringBuilder);
                        StrikethroughSpan span = new StrikethroughSpan();
                        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        makeName.append(spannableString);
                    } else {
                        makeName.append(stringBuilder);
                    }
                }
            }
        } else {
            // Without inline stuff, the names go in parentheses beside the title, for example
            // "(Spicy Large)". When there are no names, the spec view stays in place but invisible
            // for nested rows and visible for top-level rows.
            if (!TextUtils.isEmpty(nameBuilder)) {
                specName.setText("(" + nameBuilder.toString() + ")");
            } else {
                specName.setVisibility(isSubMenu ? View.INVISIBLE : View.VISIBLE);
            }
            makeName.setVisibility(View.GONE);
        }

        // Because the notice is hidden here, the bottom line below depends only on whether the
        // make-name line has text.
        twoAcountNotice.setVisibility(View.GONE);

        if (TextUtils.isEmpty(makeName.getText().toString()) &&
                (twoAcountNotice.getVisibility() != View.VISIBLE || isSubMenu)) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        title.setText(food.getName());

        // The unit price is divided by 100, like the order amounts.
        CurrencyUtils.setSymbol(currentEntityId, price, fragment.getString(R.string.addition_price, NumberUtils.format2(food.getPrice() / 100.)));

        Menu aMenu = new Menu();
        aMenu.setId(food.getId());
        aMenu.setEntityId(this.currentEntityId);
        aMenu.setPrice(food.getPrice());
        aMenu.setAccount(food.getAccountUnit());
        aMenu.setName(food.getName());

        // The nested-row area is shown only for combos without inline stuff.
        if (hasSingleStuff || hasSureStuff) {
            subItemView.setVisibility(View.GONE);
        } else {
            subItemView.setVisibility(View.VISIBLE);
        }

        if (isSubMenu) {// 套餐子Item, 只显示菜品名称数量
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) count.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.menu_sub_ready_to_pay_title);
            count.setLayoutParams(layoutParams);
            count.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            price.setVisibility(View.GONE);
            makeName.setVisibility(View.GONE);

            // Names longer than five characters are cut to their first four, so "Chicken" becomes
            // "· Chic", while a five-character name stays whole.
            title.setText(String.format("· %s",
                    food.getName().length() > 5 ? food.getName().substring(0, 4) :
                            food.getName()));
            // The quantity is printed with no decimals using US formatting, which rounds half up:
            // 2.0 gives "x2" and 1.5 also gives "x2".
            count.setText(String.format(Locale.US, "x%.0f", food.getNum()));

            rootView.setClickable(false);
            subContainer.setVisibility(View.INVISIBLE);

            // Nested rows get a fixed 50 dp square status icon pinned to the right edge.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(fragment.getActivity(), 50), CommonUtils.dpToPx(fragment.getActivity(), 50));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            statusIcon.setLayoutParams(params);
        } else {
            count.setGravity(Gravity.CENTER);
            price.setVisibility(View.VISIBLE);

            title.setText(food.getName());
            // Top-level rows show the quantity from NumberUtils.formatDecimal, followed by the
            // food's unit, or R.string.fen when the unit is empty.
            count.setText(NumberUtils.formatDecimal(food.getNum())
                    + (TextUtils.isEmpty(food.getAccountUnit()) ? fragment.getString(R.string.fen) : food.getAccountUnit()));

            // Top-level rows are marked clickable only for single items and inline-stuff combos.
            rootView.setClickable(hasSingleStuff || hasSureStuff);
        }

        // Chooses the status tag from the order's status. CANCEL and REFUSE share one icon, while
        // DELIVERY_WAITING, DELIVERY_ING, DELIVERED and ORDER_COMPLETE share the cooking icon; any
        // other status keeps the layout's icon.
        if (result.getOrderStatus() == OrderDetailResult.OrderStatus.CANCEL.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_refuse_tag);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.REFUSE.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_refuse_tag);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.UNPAY_TIMEOUT.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_no_pay_tag);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.UNACCEPT_TIMEOUT.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.icon_menu_timeout_unaccept);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.PAY_WAITING.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_no_pay_order);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.ACCEPT_WAITING.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_wait_tag);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.DELIVERY_WAITING.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_cooking);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.DELIVERY_ING.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_cooking);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.DELIVERED.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_cooking);
        } else if (result.getOrderStatus() == OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue()) {
            InternationalUtils.setImageView(statusIcon, R.drawable.ic_menu_cooking);
        }
        // Combos without inline stuff render each non-null child recursively as a nested row.
        // Children can themselves be combos, so the nesting follows the food tree, and the
        // nested-row area is made visible again for each child found.
        if (!hasSingleStuff && !hasSureStuff) {
            View sub = fragment.getActivity().getLayoutInflater()
                    .inflate(R.layout.item_sub_stuff_ready_to_pay, null);
            TextView subTitle = (TextView) sub
                    .findViewById(R.id.item_sub_stuff_content);
            if (isPaymentAllowed(food.getStatus())) {
                subTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // A null child list counts as zero children.
            int len = food.getChildFoods() == null ? 0 : food.getChildFoods().size();
            Food child;
            View view;
            for (int i = 0; i < len; i++) {
                child = food.getChildFoods().get(i);
                if (child != null) {
                    subItemView.setVisibility(View.VISIBLE);
                    view = createFoodView(child, true, result);
                    if (view != null) {
                        // 将生成的view添加到主listview中
                        subContainer.addView(view);
                    }
                }
            }
        }
        return rootView;
    }

    /**
     * 点餐页面默认对于状态进行的加删除线
     * @param status
     */
    @Deprecated
    private boolean isPaymentAllowed(int status) {
        // Returns false for every status, so the strike-through branches in createFoodView are not
        // taken.
        return false;
    }

    private void showEvaluation(final OrderDetailResult orderDetailResult) {
        // Fetches the order's existing comment and opens EvaluationActivity with it, for both the
        // comment label and the see-evaluation label. The reply is dropped if the fragment has
        // been detached or the response is not successful; otherwise the data string is parsed
        // with Gson into a Comment.
        RepositoryFactory.createOrderRepository().queryComment(orderDetailResult.getOrderId(),
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (!fragment.isAdded() || !response.isSuccessful(fragment.getActivity())) {
                            return;
                        }

                        Comment comment = new Gson().fromJson(response.getDataString(), Comment.class);
                        EvaluationActivity.startFromActivity(fragment.getActivity(), orderDetailResult.getOrderId(), orderDetailResult.getEntityId(), comment, false, true, false);
                    }
                });
    }

    private void expandPaymentList(final View detailContainer, final View subContainer, final String orderId) {
        // Shows the detail container and sets the sub container's minimum height to the detail's
        // current measured height. It then grows the detail from its top edge by scaling Y from 0
        // to 1, after a 100 ms delay and over 300 ms. Loading the briefs waits until the animation
        // ends or is cancelled, so the data arrives after the expansion. paymentListView is passed
        // on as the view to hide once loading finishes.
        detailContainer.setVisibility(View.VISIBLE);
        final View paymentListView = detailContainer.findViewById(R.id.payment_list_view);

        subContainer.setMinimumHeight(detailContainer.getMeasuredHeight());
        subContainer.setVisibility(View.VISIBLE);

        // A pivot at the top makes the scale grow downward from the switcher.
        detailContainer.setPivotY(0);
        detailContainer.setScaleY(0);
        detailContainer.animate()
                .scaleY(1f)
                .setStartDelay(100)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator ())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        detailContainer.setVisibility(View.VISIBLE);
                        loadPaymentBriefs(orderId, paymentListView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        detailContainer.setVisibility(View.VISIBLE);
                        loadPaymentBriefs(orderId, paymentListView);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    private void collapsePaymentList(final View detailContainer, final View subContainer) {
        // Hides both containers at once, with no animation; the hidden sub container is what the
        // switcher listener reads as collapsed.
        detailContainer.setVisibility(View.GONE);
        subContainer.setVisibility(View.GONE);
    }

    private void loadPaymentBriefs(final String orderId, final View loadingView) {
        // Skips the request when the fragment is missing or detached.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        fragment.queryOrder(orderId, new PaymentApi.BillInfoCallback() {
            @Override
            public void onSuccess(List<OrderVo.PaymentBriefInfo> briefInfos) {
                // Every outcome hides the loading view. Only a non-empty list reaches
                // refreshOrderItem, so an empty reply or a failure keeps any briefs already cached
                // for the order.
                if (briefInfos == null || briefInfos.isEmpty()) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.GONE);
                    // 更新现在的order数据对象
                    refreshOrderItem(orderId, briefInfos);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The briefs are kept under the order id, and getView lists them in the row's payment list.
     * notifyDataSetChanged runs once for each row whose order id matches, so duplicate ids
     * trigger it more than once. A null or empty id, or an empty list, does nothing.
     */
    public void refreshOrderItem(String orderId, List<OrderVo.PaymentBriefInfo> briefInfos) {
        if (orderList != null && !orderList.isEmpty() && !TextUtils.isEmpty(orderId) ) {
            for (int i = 0; i < orderList.size(); i++) {
                // A row whose order id is null does not match, because equals is called on the
                // non-empty argument.
                if (orderId.equals(orderList.get(i).getOrderId())) {
                    paymentBriefs.put(orderId, briefInfos);
                    notifyDataSetChanged();
                }
            }
        }
    }

    // 优化listView，节省内存
    class OrderItemViewHolder {
        TextView orderNumberText;
        TextView peopleNumText;
        TextView orderTimeText;
        TextView totalPriceText;
        TextView paidFeeText;
        /**
         * Shows the remaining amount, either as red-amount HTML or as the refund wording in red.
         */
        TextView stillNeedPayText;
        /**
         * One button shared by pay now, reorder and confirm receipt; bindPaymentInfo sets its
         * label, listener and visibility on each bind.
         */
        Button actionButton;
        TextView memoText;
        LinearLayout headerLayout;
        LinearLayout footerLayout;
        LinearLayout paymentParentContainer;
        /**
         * Its visibility is the expanded or collapsed state that the switcher listener reads.
         */
        FrameLayout paymentSubContainer;
        /**
         * Receives one TextView per cached payment brief, and is cleared on every bind.
         */
        LinearLayout paymentListContainer;
        /**
         * Scaled from 0 to 1 when the payment list expands, and hidden on collapse.
         */
        LinearLayout paymentDetailContainer;
        View paymentSwitcherContainer;
        TextView paymentSwitcherText;
        /**
         * The arrow rotated to 180 when the list is expanded and back to 0 when it is collapsed.
         */
        ImageView paymentSwitcherTip;
        LinearLayout evaluationContainer;
        Button evaluationButton;
        /**
         * Row divider whose margins getView clears for every row but the last.
         */
        View bottomLine;

        TextView currentPriceText;
        TextView reducedText;
        TextView serviceFeeText;

        TextView originPriceTotalText;
        TextView hasPayedText;

        TextView serviceFeeLabel;
        TextView toPayTotalText;
        /**
         * Holds the per-order summary block that bindFoodsAndKindMenus builds.
         */
        LinearLayout menuContainer;
        RelativeLayout addressBlankLayout; // 选择地址的布局
        RelativeLayout addressChosenLayout; // 显示地址的布局
        LinearLayout shopInfoLayout;   // 显示店铺信息布局
    }

}
