/*
 * Shows a takeout bill before payment and drives the steps from bill to payment. initData reads
 * the entity id, people count and memos from the arguments, then lets memo values in the user
 * config store replace the memos. initViews asks the presenter for the trade bill, which comes
 * back in showTradeBill and fills the memo, address, shop, dish and fee views. The pay button
 * either prompts for an address or asks the presenter to confirm the order. showOrderConfirm then
 * shows a sold-out warning or loads pay types, and showPayTypes routes to card pay or to the
 * routed pay page. gotoCardPay reads tradeBill, orderConfirm and payTypeResult, so it only works
 * after the bill, confirm and pay-type callbacks have each stored their result.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.takeout.OrderAddress;
import com.elnolin.card.data.entity.takeout.OrderConfirmVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.TakeoutBillInfoVo;
import com.elnolin.card.data.entity.takeout.TakeoutShopInfoVo;
import com.elnolin.card.data.entity.takeout.TakeoutTradeBillResult;
import com.elnolin.card.event.AddressChangeEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.stepbar.HorizontalStepView;
import com.elnolin.card.presentation.common.widget.stepbar.StepInfo;
import com.elnolin.card.presentation.shop.AlertLogoDialog;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.CustomerCountActivity;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.presentation.user.address.AddressActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖账单
 */
@LayoutId(layoutId = R.layout.fragment_take_bill)
public class BillTakeFragment extends BaseFragment implements TakeoutBillContract.View2 {

    /*------------------------页面相关------------------------*/

    @BindView(R.id.takeout_order_state_timeline)
    HorizontalStepView mOrderTimeLine;

    /**
     * Clicks are handled by onGotoPayClick, which checks the address before confirming the order.
     */
    @BindView(R.id.takeout_bill_goto_pay)
    CircleIcoButton mBillGotoPayIV;

    /*------------------收货人相关--------------------*/

    // 需要添加地址
    @BindView(R.id.takeout_order_address_blank)
    RelativeLayout mBlankAddressRL;

    // 已经添加了地址
    @BindView(R.id.takeout_order_address_chosen)
    RelativeLayout mChosenAddressRL;

    /*------------------备注相关--------------------*/

    // 备注相关
    @BindView(R.id.takeout_bill_memo)
    RelativeLayout mBillMemoRL;

    @BindView(R.id.takeout_bill_memo_desc)
    TextView mBillMemoDescTV;

    // 就餐人数相关
    @BindView(R.id.takeout_bill_user_num_desc)
    TextView mBillUserNumDescTV;

    // 选择就餐人数
    @BindView(R.id.takeout_bill_user_num)
    RelativeLayout mBillUserNumRL;

    /*------------------订单状流程相关--------------------*/

    // 订单需要支付
    @BindView(R.id.takeout_bill_state_describe)
    TextView mBillStateTV;

    // 订单需要支付
    @BindView(R.id.takeout_bill_state_sub_describe)
    TextView mBillSubStateTV;

    /*------------------费用相关--------------------*/

    @BindView(R.id.takeout_bill_meal_box_desc)
    TextView mMealBoxFeeTV;

    /**
     * Delivery fee, filled by showFees from the pay order's out fee in cents.
     */
    @BindView(R.id.takeout_bill_delivery_fee_desc)
    TextView mMealDeliveryFeeTV;

    /**
     * Amount to pay, filled by showFees from the pay order's need fee in cents.
     */
    @BindView(R.id.takeout_bill_fee_desc)
    TextView mBillTotalFeeTV;

    /**
     * Holds one inflated row per dish; showMenus clears it before adding rows.
     */
    @BindView(R.id.takeout_bill_menu_list_container)
    LinearLayout mBillMenuContainer;

    /*------------------店铺信息--------------------*/
    @BindView(R.id.takeout_bill_shop_info)
    LinearLayout mBillShopInfoLL;

    /**
     * Label text gets the currency symbol for entityId in initTimeline.
     */
    @BindView(R.id.origin_price_unit)
    TextView originPriceUnitTv;

    @BindView(R.id.price_unit)
    TextView priceUnitTv;

    private String entityId;//实体id
    private int peopleCount;//就餐人数
    private String memo;
    /**
     * Sent to confirmOrder. showMemo replaces it with the trade bill's value, and
     * refreshMemoAndPeople replaces it with the stored value.
     */
    private String splitMemo;
    private QrResult scanResult;//扫码结果
    private TakeoutBillPresenter presenter;
    private TakeoutTradeBillResult tradeBill;
    /**
     * Set by showAddress or onAddressChanged. It stays null until an address is shown and is
     * passed as is to confirmOrder.
     */
    private String addressId;
    /**
     * Set in showPayTypes; gotoCardPay reads its cards and snapshot id.
     */
    private PayTypeResult payTypeResult;
    /**
     * Set in showOrderConfirm; gotoCardPay reads its waiting order id.
     */
    private OrderConfirmVo orderConfirm;

    @Override
    protected void initData() {
        // These keys are written by newInstance. With no arguments the fields keep their defaults:
        // null strings and a people count of 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            entityId = bundle.getString("entityId");
            peopleCount = bundle.getInt("peopleCount");
            memo = bundle.getString("memo");
            splitMemo = bundle.getString("memoAndLabels");
        }
        // Stored memo values take precedence over the arguments, but the people count from the
        // arguments is kept here, unlike in refreshMemoAndPeople.
        if (RepositoryFactory.createUserConfigStore().getMemoAndPeople() != null) {
            splitMemo = RepositoryFactory.createUserConfigStore().getMemoAndPeople().getSplitMemo();
            memo = RepositoryFactory.createUserConfigStore().getMemoAndPeople().getMemo();
        }
        // May be null; onChooseUserNumClick checks it before reading scan details.
        scanResult = RepositoryFactory.createUserConfigStore().getQrResult();

        // Built after entityId is resolved because the presenter is created with it.
        presenter = new TakeoutBillPresenter(entityId, this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupActionBar(getString(R.string.wait_payment));

        initTimeline();
        // The result arrives in showTradeBill, and failures arrive in showError.
        presenter.loadTradeBill();
    }

    private void initTimeline() {
        List<StepInfo> stepInfos = new ArrayList<>();
        // 1: 进行中, -1: 未开始
        StepInfo waitPayInfo = new StepInfo(getString(R.string.wait_for_pay), StepInfo.STATUS_COMPLETED);
        // Only the pay step is marked completed; the order, shipping and delivery steps use the
        // attention state.
        StepInfo waitOrderInfo = new StepInfo(getString(R.string.wait_order), StepInfo.STATUS_ATTENTION);
        StepInfo waitShippingInfo = new StepInfo(getString(R.string.wait_for_shipping), StepInfo.STATUS_ATTENTION);
        StepInfo waitDeliveryInfo = new StepInfo(getString(R.string.wait_for_delivery), StepInfo.STATUS_ATTENTION);
        stepInfos.add(waitPayInfo);
        stepInfos.add(waitOrderInfo);
        stepInfos.add(waitShippingInfo);
        stepInfos.add(waitDeliveryInfo);
        mOrderTimeLine.setSteps(stepInfos).setTextSize(12)
                .setCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark))
                .setUnCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.addition_title_bg))
                .setCompletedTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark))
                .setUncompletedTextColor(ContextCompat.getColor(getActivity(), R.color.subcontent_common))
                .setCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.progress_completed))
                .setDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.progress_undergoing))
                .setAttentionIcon(ContextCompat.getDrawable(getActivity(), R.drawable.progress_undergoing));
        // Both price labels get the currency symbol that CurrencyUtils resolves for this entity.
        CurrencyUtils.setSymbol(entityId, originPriceUnitTv, getString(R.string.original_price_with_unit));
        CurrencyUtils.setSymbol(entityId, priceUnitTv, getString(R.string.price_with_unit));
    }

    @Override
    public void showTradeBill(TakeoutTradeBillResult tradeBill) {
        // Kept for onGotoPayClick, gotoCardPay and onAddressChanged, which all read it later.
        this.tradeBill = tradeBill;
        // showMemo overwrites splitMemo with the bill's own value, replacing the one read from the
        // config store in initData.
        showMemo();
        showAddress(tradeBill.getDefaultAddress());
        showShopInfo(tradeBill.getTakeoutShopDetailVo());
        // Dish rows and fee labels both come from the same pay order object.
        showMenus(tradeBill.getPayOrder());
        showFees(tradeBill.getPayOrder());
    }

    @Override
    public void showOrderConfirm(OrderConfirmVo orderConfirm) {
        this.orderConfirm = orderConfirm;

        // A sold-out dish stops the flow, so pay types are not loaded and the warning dialog
        // closes the activity.
        if (hasSoldOutMenus(orderConfirm)) {
            showSoldOutWarning(orderConfirm.getSoldOutMenus());
        } else {
            presenter.loadPayTypes(orderConfirm);
        }
    }

    private boolean hasSoldOutMenus(OrderConfirmVo order) {
        // Returns false for a null order, a null list or an empty list.
        return null != order && null != order.getSoldOutMenus() && !order.getSoldOutMenus().isEmpty();
    }

    private void showMemo() {
        splitMemo = this.tradeBill.getSplitMemo();
        mBillMemoDescTV.setText(splitMemo);
        // A count of 0 or less leaves the label's existing text unchanged.
        if (this.peopleCount > 0) {
            mBillUserNumDescTV.setText(this.peopleCount + "");
        }
    }

    private void showAddress(OrderAddress address) {
        // A null address shows the blank layout and leaves addressId at its previous value.
        if (address != null) {
            mBlankAddressRL.setVisibility(View.GONE);
            mChosenAddressRL.setVisibility(View.VISIBLE);

            TextView receiverNameTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_name);
            receiverNameTV.setText(address.getName());

            TextView receiverPhoneTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_phone);
            receiverPhoneTV.setText(address.getPhone());

            TextView receiverAddressTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_address);
            receiverAddressTV.setText(address.getAddress());
            // Kept so onGotoPayClick can send the id to confirmOrder.
            addressId = address.getAddressId();
        } else {
            mBlankAddressRL.setVisibility(View.VISIBLE);
            mChosenAddressRL.setVisibility(View.GONE);
        }
    }

    private void showShopInfo(TakeoutShopInfoVo shopInfo) {
        mBillShopInfoLL.setVisibility(View.VISIBLE);
        TextView nameTV = (TextView) mBillShopInfoLL.findViewById(R.id.takeout_bill_shop_info_name);
        nameTV.setText(shopInfo.getName());

        TextView mobileTV = (TextView) mBillShopInfoLL.findViewById(R.id.takeout_bill_shop_info_phone);
        // emptyIfNull turns a missing phone into an empty string, so the format string shows
        // nothing in its place.
        mobileTV.setText(getString(R.string.bill_take_mobile, emptyIfNull(shopInfo.getPhone())));

        TextView addressTV = (TextView) mBillShopInfoLL.findViewById(R.id.takeout_bill_shop_info_address);
        addressTV.setText(getString(R.string.bill_take_address, emptyIfNull(shopInfo.getAddress())));

        TextView rangeTV = (TextView) mBillShopInfoLL.findViewById(R.id.takeout_bill_shop_info_range);
        rangeTV.setText(getString(R.string.bill_take_delivery_range, emptyIfNull(shopInfo.getOutRange())));
    }

    private String emptyIfNull(String text) {
        // TextUtils.isEmpty treats null and "" alike, so both come back as "".
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private void showMenus(TakeoutBillInfoVo billInfo) {
        mBillMenuContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated showTradeBill from duplicating rows. An empty or null
        // list leaves the container visible but empty.
        mBillMenuContainer.removeAllViews();
        List<TakeoutBillInfoVo.Menu> menus = billInfo.getMenus();

        if (menus == null || menus.isEmpty()) {
            return;
        }

        for (TakeoutBillInfoVo.Menu menu : menus) {
            // Inflated without a parent; the row is attached by addView below.
            View menuView = getActivity().getLayoutInflater().inflate(R.layout.item_pay_list, null);

            TextView nameTV = (TextView) menuView.findViewById(R.id.item_pay_list_name);
            TextView countTV = (TextView) menuView.findViewById(R.id.item_pay_list_count);
            TextView priceTV = (TextView) menuView.findViewById(R.id.item_pay_list_origin_price);
            View vComboBg = menuView.findViewById(R.id.item_combo);
            // The combo background is hidden on every row here.
            vComboBg.setVisibility(View.GONE);
            showMenuNote(menu, menuView);
            nameTV.setText(menu.getName());
            countTV.setText(menu.getNum() + "");
            // Fees are in cents, so 1250 becomes 12.5 before NumberUtils.format2 and the
            // addition_price format.
            CurrencyUtils.setSymbol(entityId, priceTV, getString(R.string.addition_price, NumberUtils.format2(menu.getFee() / 100d)));

            mBillMenuContainer.addView(menuView);
        }
    }

    private void showFees(TakeoutBillInfoVo payOrder) {
        // The tableware, delivery and need fees use the same cents-to-units conversion as the dish
        // rows; for example, 300 becomes 3.0.
        CurrencyUtils.setSymbol(entityId, mMealBoxFeeTV, getString(R.string.addition_price, NumberUtils.format2(payOrder.getTablewareFee()
                / 100d)));
        CurrencyUtils.setSymbol(entityId, mMealDeliveryFeeTV, getString(R.string.addition_price, NumberUtils.format2(payOrder.getOutFee()
                / 100d)));
        CurrencyUtils.setSymbol(entityId, mBillTotalFeeTV, getString(R.string.addition_price, NumberUtils.format2(payOrder.getNeedFee()
                / 100d)));
    }

    /*
     * 显示菜品售完提示弹窗
     */
    private void showSoldOutWarning(List<SoldOutMenuVo> soldOutMenuList) {
        // If no notice is built or its content is empty, no dialog is shown and pay types are not
        // loaded either.
        SoldOutVo soldOutVo = SoldOutUtils.buildSoldOutNotice(soldOutMenuList);
        if (null != soldOutVo && !TextUtils.isEmpty(soldOutVo.getContent())) {
            // The notice content is parsed as HTML before it goes into the dialog.
            final AlertLogoDialog dialog = AlertLogoDialog.newInstance(getResources().getString(R.string.i_know),
                    Html.fromHtml(soldOutVo.getContent()), R.drawable.icon_logo_question);

            dialog.withClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After dismissing, the activity is finished only while the fragment is still
                    // attached.
                    dialog.dismissAllowingStateLoss();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            // Allowing state loss lets the dialog show even if this callback arrives after state
            // was saved.
            dialog.showAllowingStateLoss(getFragmentManager(), "SoldOutWarning");
        }
    }

    private void showMenuNote(@NonNull TakeoutBillInfoVo.Menu menu, View menuView) {
        // 备注
        TextView noteTV = (TextView) menuView.findViewById(R.id.item_pay_list_note);
        // The note is built from the make name and spec name joined by a full-width comma. For
        // example, make "Hot" and spec "Large" give "Hot，Large".
        StringBuilder menuNoteSB = new StringBuilder();
        // 做法
        if (isValidText(menu.getMakeName())) {
            menuNoteSB.append(menu.getMakeName());
        }
        // 规格
        if (isValidText(menu.getSpecName())) {
            // The comma goes in only when a make name came before, so a spec alone shows with no
            // leading comma.
            if (isValidText(menu.getMakeName())) {
                menuNoteSB.append("，");
            }
            menuNoteSB.append(menu.getSpecName());
        }
        if (!TextUtils.isEmpty(menuNoteSB)) {
            noteTV.setVisibility(View.VISIBLE);
            noteTV.setText(menuNoteSB);
        }
        // 套餐
        if (menu.getKind() == 1 && menu.getChildMenus() != null
                && menu.getChildMenus().size() > 0) {
            noteTV.setVisibility(View.VISIBLE);
            // Separates the make/spec part from the child list when both exist.
            if (!TextUtils.isEmpty(menuNoteSB)) {
                noteTV.append("，");
            }
            List<TakeoutBillInfoVo.Menu> childMenus = menu.getChildMenus();

            for (int i = 0; i < childMenus.size(); i++) {
                StringBuilder menuChildrenNoteSB = new StringBuilder();
                // Children whose name is empty or the text "null" are skipped entirely.
                if (isValidText(childMenus.get(i).getName())) {
                    menuChildrenNoteSB.append(childMenus.get(i).getName() + childMenus.get(i).getNum()
                            + getString(R.string.fen));
                    // Every child except the last gets a trailing comma inside its own piece of
                    // text.
                    if (i < childMenus.size() - 1) {
                        menuChildrenNoteSB.append("，");
                    }
                    if (isStruckOut(childMenus.get(i).getStatus())) {
                        // The strikethrough covers the whole piece, including its trailing comma.
                        SpannableString noteSpan = new SpannableString(menuChildrenNoteSB);
                        noteSpan.setSpan(new StrikethroughSpan(), 0, noteSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        noteTV.append(noteSpan);
                    } else {
                        noteTV.append(menuChildrenNoteSB);
                    }
                    noteTV.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.isEmpty(menuNoteSB)) {
            noteTV.setVisibility(View.GONE);
        }
    }

    // 这些状态的子菜显示删除线
    private boolean isStruckOut(int status) {
        return status == 103 || status == 3 || status == 104;
    }

    private boolean isValidText(String text) {
        // A name that is the literal word "null", in any letter case, counts as missing, the same
        // as null or empty.
        return !TextUtils.isEmpty(text) && !text.equalsIgnoreCase("null");
    }

    /**
     * Public so the host can forward activity results here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 100 refreshes the memo and people count; any other
        // pair is ignored.
        if (requestCode == 1 && resultCode == 100) {//修改就餐人数
            refreshMemoAndPeople();
        }
    }

    private void refreshMemoAndPeople() {
        if (RepositoryFactory.createUserConfigStore().getMemoAndPeople() != null) {
            splitMemo = RepositoryFactory.createUserConfigStore().getMemoAndPeople().getSplitMemo();
            memo = RepositoryFactory.createUserConfigStore().getMemoAndPeople().getMemo();
            // Unlike initData, this also takes the people count from the store.
            peopleCount = RepositoryFactory.createUserConfigStore().getMemoAndPeople().getPeople();
            // The memo label shows splitMemo, not memo.
            mBillMemoDescTV.setText(splitMemo);

            if (this.peopleCount > 0) {
                mBillUserNumDescTV.setText(this.peopleCount + "");
            }
        }
    }

    @OnClick({R.id.takeout_order_address_blank, R.id.takeout_order_address_chosen})
    void onAddressClick() {
        // getActivity would be null when the fragment is detached, so the click is ignored then.
        if (isAdded()) {
            AddressActivity.start(getActivity(), true);
        }
    }

    @OnClick({R.id.takeout_bill_memo, R.id.takeout_bill_user_num})
    void onChooseUserNumClick() {
        // A count below 1 is sent as 1. Without a scan result, the entity id and seat code are
        // sent as empty strings.
        CustomerCountActivity.start(getActivity(), peopleCount < 1 ? 1 : peopleCount, memo,
                false, scanResult != null ? scanResult.getScanBeanVo().getEntityId() : "", scanResult != null ? scanResult.getScanBeanVo().getSeatCode() : "", scanResult, true, 3, true, 1);
    }

    /*
     *外卖之前处理，如果没有默认地址，需要补齐地址
     */
    @OnClick(R.id.takeout_bill_goto_pay)
    void onGotoPayClick() {
        // When the bill has not loaded yet, tradeBill is null and the click goes straight to
        // confirmOrder.
        if (null != tradeBill && !tradeBill.isAddressSettled()) {
            final AlertLogoDialog dialog = AlertLogoDialog.newInstance(getString(R.string.add_address), getString(R.string.add_address_tip),
                    R.drawable.icon_logo_question);

            dialog.withClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's button dismisses it and opens the address screen with false,
                    // while onAddressClick passes true.
                    dialog.dismissAllowingStateLoss();
                    AddressActivity.start(getActivity(), false);
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "AlertLogoDialog");
        } else {
            // The people count is sent as text; for example, 0 becomes "0".
            presenter.confirmOrder(addressId, splitMemo, peopleCount + "");
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // The two codes in isBlockingError send the user to the cart and finish this screen; other
        // errors show a toast.
        if (isBlockingError(errorInfo)) {// 切换到购物车
            gotoCart();
        } else {
            showErrorToast(errorInfo.getMessage());
        }
    }

    @Override
    public void showPayTypes(PayTypeResult payTypeResult) {
        this.payTypeResult = payTypeResult;

        // Card pay is chosen whenever CARD_PAY is in the list. Otherwise the routed pay page gets
        // the payment URL, the pay type list and the backReceiveOrder flag.
        if (supportsCardPay(payTypeResult.getSupportPayTypes())) {
            gotoCardPay();
        } else {
            CardRouter.build("PayTakeFragment")
                    .putExtra("payUrl", payTypeResult.getPaymentUrl())
                    .putIntegerArrayList("supportPayTypes", payTypeResult.getSupportPayTypes())
                    .putExtra("backReceiveOrder", true)
                    .start(getActivity());
        }

    }

    private boolean supportsCardPay(List<Integer> payTypes) {
        // A null or empty list means card pay is not offered.
        if (payTypes == null || payTypes.isEmpty()) {
            return false;
        }

        for (int i = 0; i < payTypes.size(); i++) {
            // Compares each boxed type with the CARD_PAY enum's int value.
            if (payTypes.get(i).intValue() == PayTypeResult.SupportPayType.CARD_PAY.getValue()) {
                return true;
            }
        }
        return false;
    }

    private void gotoCardPay() {
        PayInfoBundle bundle = new PayInfoBundle();
        // Takes the entity id from the first card, so the cards list must have at least one entry.
        bundle.setEntityId(payTypeResult.getCards().get(0).getEntityId());
        bundle.setSeatCode("");
        bundle.setOrderId("");
        bundle.setWaitingOrderId(orderConfirm.getWaitingOrderId());
        PayOrder payOrder = new PayOrder();
        // The need fee, in cents, is cast to int for PayOrder.
        payOrder.setNeedFee((int) tradeBill.getPayOrder().getNeedFee());
        // This local result carries only the snapshot id and hides the field of the same name. The
        // field is used below through this.payTypeResult.
        PayTypeResult payTypeResult = new PayTypeResult();
        payTypeResult.setSnapshotId(this.payTypeResult.getSnapshotId());
        bundle.setPayBillVo(payOrder);
        bundle.setPayType(payTypeResult);
        bundle.setGifts(null);
        bundle.setApplyCoupon(null);
        bundle.setShopId(tradeBill.getTakeoutShopDetailVo().getShopId());
        bundle.setPrePay(true);
        bundle.setCards(CardBean.getCards(this.payTypeResult.getCards()));
        bundle.setSnapshotId(this.payTypeResult.getSnapshotId());
        // The remaining arguments are positional flags passed to PaySubActivity.
        PaySubActivity.start(getActivity(), bundle, false, "", "", false, true, false, false, -1);
    }

    private void gotoCart() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CartRootActivity.class);
            // The cart is opened with the takeout extra and the received-order extra both set to
            // true.
            intent.putExtra("bundle_take_out", true);
            intent.putExtra(CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA, true);
            startActivity(intent);
            // This screen is finished so that going back does not return to the bill.
            getActivity().finish();
        }
    }

    private boolean isBlockingError(ErrorInfo info) {
        // A null info is not blocking.
        return null != info
                && (info.getCode() == ErrorCode.ONLINE_PAY_NOT_SUPPORT.getCode() || info.getCode() == ErrorCode.EMPTY_CART.getCode());
    }

    /**
     * Public handler for an address change event. It fills the same views as showAddress, but from
     * AddressBean fields.
     */
    public void onAddressChanged(AddressChangeEvent event) {
        AddressBean address = event.getAddress();

        if (address != null) {
            mBlankAddressRL.setVisibility(View.GONE);
            mChosenAddressRL.setVisibility(View.VISIBLE);

            TextView receiverNameTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_name);
            receiverNameTV.setText(address.getLinkman());

            TextView receiverPhoneTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_phone);
            receiverPhoneTV.setText(address.getMobile());

            TextView receiverAddressTV = (TextView) mChosenAddressRL.findViewById(R.id.takeout_order_receiver_address);
            // Province, city, town and street are joined with no separator.
            receiverAddressTV.setText(address.getProvince() + address.getCity() + address.getTown() + address.getAddress());
            addressId = address.getId();
            if (tradeBill != null) {
                // Marking the address as settled lets onGotoPayClick skip the add-address prompt.
                tradeBill.setAddressSettled(true);
            }
        } else {
            mBlankAddressRL.setVisibility(View.VISIBLE);
            mChosenAddressRL.setVisibility(View.GONE);
            if (tradeBill != null) {
                // Clearing the flag makes the next pay click show the add-address prompt again.
                tradeBill.setAddressSettled(false);
            }
        }
    }

    private void doNothing() {
    }

    /**
     * The bundle keys must match the ones initData reads.
     */
    public static BillTakeFragment newInstance(String entityId, int people, String memo, String memoAndLabels) {
        Bundle data = new Bundle();
        data.putString("entityId", entityId);
        data.putInt("peopleCount", people);
        data.putString("memo", memo);
        data.putString("memoAndLabels", memoAndLabels);
        BillTakeFragment fragment = new BillTakeFragment();
        fragment.setArguments(data);
        return fragment;
    }

}
