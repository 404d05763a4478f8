/*
 * Runs the cart screen inside a CartRootActivity. It reads entity, seat and order ids from its
 * arguments and places a takeout or shared-cart list fragment into cart_fm_container. That list
 * fragment owns the current CloudCartVo, and getCloudCart reads it back on each use, so every
 * submission and JSON build sees the latest cart. The confirm button leads to bill-take, to
 * payment, to a confirm screen or to a direct order confirmation, and isSubmitting blocks a second
 * submission until one of those paths clears it. For multi-user carts, a Handler checks cart
 * status one second after resume and again 20 seconds after most responses. Pausing cancels those
 * checks.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.event.UpdateCloudCartsEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.NaviMenuDialogFragment;
import com.elnolin.card.presentation.shop.PayActivity;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.presentation.shop.takeout.BillTakeActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout must contain cart_confirm_btn, cart_go_on_menu_btn, cart_more_btn,
 * cloud_cart_status_container and cart_fm_container, because the view binding and the fragment
 * lookups require them.
 */
@LayoutId(layoutId = R.layout.activity_cloud_carts)
public class CloudCartsFragment extends BaseFragment {

    /**
     * Handler message codes. scheduleSubmit picks between them by isCloudOrder.
     */
    private static final int MSG_SUBMIT = 0;
    private static final int MSG_REFRESH = 1;
    /**
     * Delay before the next status check after a status response is handled.
     */
    private static final long RETRY_INTERVAL_MS = 20 * 1000;
    private static final long RESUME_DELAY_MS = 1000;
    /**
     * The list fragment is added under this tag and in cart_fm_container, so the tag lookup and
     * the id lookup both find the same fragment.
     */
    private static String LIST_FRAGMENT_TAG = "cloudCartsListFragment";
    private static int DEFAULT_LIMIT = 20;
    private static final String confirmFragmentTag = "confirmCloudCartsFragment";

    /**
     * These three come from the arguments. They stay null when no arguments are set, and seatCode
     * and orderId are empty when the fragment is built through newInstanceForEntity.
     */
    String entityId;
    String seatCode;
    String orderId;
    @BindView(R.id.cart_confirm_btn)
    CircleIcoButton confirmBtn;
    /**
     * When false, scheduleSubmit does nothing, so no status polling happens.
     */
    boolean isMulti;
    boolean isCloudOrder;
    QrResult qrResult;

    private boolean isOnlinePay;
    private boolean isTakeout;
    /**
     * Set before an order submission starts and cleared when payment or the confirm screen opens,
     * when a confirm call fails, or when the cart has gone by the time the remind result arrives.
     */
    private boolean isSubmitting;

    @BindView(R.id.cloud_cart_status_container)
    View statusContainer;

    @OnClick(R.id.cart_confirm_btn)
    void OnSubmitClick() {
        final BaseCartFragment list = (BaseCartFragment) getFragmentManager().findFragmentById(R.id.cart_fm_container);
        // Does nothing when there is no list fragment, the cart has zero people, or the fragment
        // is detached.
        if (list == null || list.getPeople() == 0 || !isAdded()) {
            return;
        }
        if (isCloudOrder) {
            startBillTake();
        } else {
            // When the list reports card-pay support, the user only sees a toast and nothing is
            // submitted.
            if (list.isSupportCardPay()) {
                ToastUtils.showToast(getString(R.string.cloud_carts_str_01));
                return;
            }
            int mOrderType = ((CartRootActivity) getActivity()).getOrderType();
            boolean isPrepayShopEnable = ((CartRootActivity) getActivity())
                    .isPrepayShopEnabled();
            boolean isPrepayTableEnable = ((CartRootActivity) getActivity())
                    .isPrepayTableEnabled();
            // Some order types without shop prepay skip submission and open the table-complete
            // screen with a zero amount. For example, type -2 with shop prepay off and table
            // prepay on opens it, while type -2 with shop prepay on goes on to submitOrder.
            if (((mOrderType == 3 || mOrderType == 2) && !isPrepayShopEnable)
                    || (mOrderType == -2 && !isPrepayShopEnable && isPrepayTableEnable)) {
                if (isAdded()) {
                    OrderCompleteActivity.start(getActivity(),
                            OrderCompleteActivity.TYPE_TABLE, 0.00d, false, "",
                            null, null, false, "", "", "", "", false,
                            false, false, false, -1);
                }
                return;
            }
            // orderId is passed as submitOrder's newEntityId and entityId as its newEntityOpenId.
            if (!isSubmitting) {
                isSubmitting = true;
                submitOrder(orderId, entityId, seatCode, getCloudCart().getPeople());
            }
        }
    }

    /**
     * Posts the update event so subscribers reload their cart, then tells the user the cart
     * changed.
     */
    private void notifyCartsChanged(ApiResponse t) {
        BusProvider.getBus().post(new UpdateCloudCartsEvent());
        showCartsChangedDialog();
    }

    @OnClick(R.id.cart_go_on_menu_btn)
    void onMenuClick() {
        CartNaviEvent ev = new CartNaviEvent("naviMenuFragment", isCloudOrder);
        BusProvider.getBus().post(ev);
    }

    @OnClick(R.id.cart_more_btn)
    void onMoreClick() {
        // prepayOn is false when the fragment is detached. The order type is still read from the
        // host activity.
        boolean prepayOn = isAdded() && ((CartRootActivity) getActivity()).isAnyPrepayAvailable();
        int orderType = ((CartRootActivity) getActivity()).getOrderType();
        NaviMenuDialogFragment.newInstanceWithType(prepayOn, isCloudOrder, orderType, qrResult, entityId)
                .show(getFragmentManager(), "NaviMenuDialogFragment");
    }

    private void startPay() {
        if (isAdded()) {
            int mOrderType = ((CartRootActivity) getActivity()).getOrderType();
            // Request code 2 is the one onActivityResult handles. For order type -2 an empty order
            // id is sent instead of orderId.
            PayActivity.startPayForResult(getActivity(), "", entityId, true,
                    buildCartJson(), getClientId(),
                    true, "", null, mOrderType == -2 ? "" : orderId, seatCode, String.valueOf(getCloudCart().getPeople()), getCloudCart().getSplitMemo(),
                    "", 2);
            // Cleared only after the pay screen is launched, and only when the fragment is
            // attached.
            isSubmitting = false;
        }
    }

    public void startBillTake() {
        BillTakeActivity.start(getActivity(), entityId, getCloudCart().getPeople(), getCloudCart().getMemo(),
                getCloudCart().getSplitMemo());
    }

    /**
     * Recolours the confirm button and turns its click handling on or off.
     */
    public void setConfirmButtonStyle(@ColorInt int color, int skinId, boolean clickable) {
        confirmBtn.setColorAndIcon(color, skinId);
        confirmBtn.setClickable(clickable);
    }

    /**
     * Builds a single-user fragment with empty seat and order ids, so it never polls cart status.
     */
    public static CloudCartsFragment newInstanceForEntity(String entityId) {
        return newInstance(entityId, "", "", false);
    }

    public static CloudCartsFragment newInstance(String entityId, String seatCode, String orderId, boolean isMulti) {
        CloudCartsFragment fragment = new CloudCartsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isMulti", isMulti);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openConfirmCarts(CloudCartVo multiUserCartsVo, OrderRemind orderRemind) {
        // Dismisses any earlier confirm dialog under this tag before the confirm screen opens, so
        // the two are never shown together.
        removePrevDialog(confirmFragmentTag);
        int mOrderType = ((CartRootActivity) getActivity()).getOrderType();
        ConfirmCartsActivity.start(getActivity(), CartRootActivity.REQUEST_ORDER_RESULT, mOrderType, entityId, seatCode, orderId,
                buildCartJson(), isMulti, multiUserCartsVo, qrResult, isOnlinePay, isTakeout, orderRemind);
        isSubmitting = false;
    }

    @Override
    public void showBaseLoadingProgressDialog() {
        super.showBaseLoadingProgressDialog();
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            orderId = bundle.getString("orderId");
            isMulti = bundle.getBoolean("isMulti");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The host must be a CartRootActivity, or these casts throw. The flags are read once here
        // and are not refreshed later.
        qrResult = ((CartRootActivity) getActivity()).getQrResult();
        isOnlinePay = ((CartRootActivity) getActivity()).isAnyPrepayAvailable();
        isTakeout = ((CartRootActivity) getActivity()).isTakeout();
        isCloudOrder = ((CartRootActivity) getActivity()).isTakeout();
        initToolbar();
        // cloud orders and shared carts use different list fragments
        BaseCartFragment fragment = isCloudOrder
                ? TakeoutCartListFragment.newInstance(entityId, seatCode, orderId, qrResult)
                : CloudCartListFragment.newInstance(entityId, seatCode, isMulti, orderId, qrResult);
        // Registers the list under both the container id and LIST_FRAGMENT_TAG.
        // commitAllowingStateLoss keeps the replace from throwing if state is already saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.cart_fm_container, fragment, LIST_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * A single-button dialog whose OK only dismisses it.
     */
    private void showCartsChangedDialog() {

        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                getString(R.string.carts_change_text),
                getString(R.string.carts_change_title),
                getString(R.string.to_view),
                "",
                MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        }).showAllowingStateLoss(getFragmentManager(), "dialog");
    }

    private void initToolbar() {
        // The left action sends back navigation through the activity. The refresh icon asks the
        // list fragment to reload.
        reloadActionBar();
        setupActionBar(getString(R.string.cart),
                getString(R.string.continue_to_order),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                },
                null, getResources().getDrawable(R.drawable.icon_cloud_carts_refresh),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseCartFragment fragment = (BaseCartFragment) getFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
                        if (fragment != null) {
                            fragment.refreshOnResume();
                        }
                    }
                });
    }

    /**
     * Flattens every CartVo from every KindUserCart into one list and serialises it with Gson.
     * Returns an empty string when there is no cart or no user carts. If every user cart has a
     * null item list, it returns "[]". For example, two users with 2 and 1 items give a JSON array
     * of 3.
     */
    private String buildCartJson() {

        Gson gson = new Gson();
        List<CartVo> list = new ArrayList<CartVo>();
        String json = "";
        if (getCloudCart() != null && getCloudCart().getKindUserCarts() != null && !getCloudCart().getKindUserCarts().isEmpty()) {
            for (KindUserCart userCart : getCloudCart().getKindUserCarts()) {
                if (userCart.getCartVoList() != null) {
                    for (CartVo cartVo : userCart.getCartVoList()) {
                        // Changes the CartVo objects held by the list fragment in place, copying
                        // the customer register id into uid.
                        cartVo.setUid(cartVo.getCustomerRegisterId());
                        if (cartVo.isCompulsory()) {
                            cartVo.setCompulsory(true);
                        }
                        list.add(cartVo);
                    }
                }
            }
            json = gson.toJson(list);
        }
        return json;
    }

    /**
     * Same reload as the toolbar refresh, but looks the list up in the given manager by container
     * id.
     */
    public void refreshCartFragment(FragmentManager fragmentManager) {
        BaseCartFragment fragment = (BaseCartFragment) fragmentManager.findFragmentById(R.id.cart_fm_container);
        if (fragment != null) {
            fragment.refreshOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Removes every pending message, so no status check fires while paused. onResume
            // schedules a new one.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleSubmit(RESUME_DELAY_MS);
    }

    public void scheduleSubmit(long delay) {
        // Only multi-user carts poll. Cloud orders post MSG_REFRESH and others post MSG_SUBMIT.
        if (handler != null && isMulti) {
            handler.sendEmptyMessageDelayed(isCloudOrder ? MSG_REFRESH : MSG_SUBMIT, delay);
        }
    }

    private ResponseListener createStatusCallback() {

        return new ResponseListener() {
            @Override
            public void onResponse(final ApiResponse response) {
                // Responses that arrive after the fragment stops being active are dropped and
                // schedule no further check.
                if (!isActive()) {
                    return;
                }
                // 操作成功
                boolean isSuc = response != null && response.isSuccess();
                if (isSuc) {
                    // A successful check schedules the next one 20 seconds later, which keeps the
                    // polling loop going.
                    scheduleSubmit(RETRY_INTERVAL_MS);
                } else {
                    // 上下文切换
                    int code = response == null ? 0 : response.getCodeAsInt();
                    // A changed or expired cart shows the host's tip view, keeps polling and
                    // flashes the status bar. The bar appears fully opaque, waits 1 second, then
                    // fades to transparent over 2 seconds.
                    if (code == ErrorCode.CART_CHANGED.getCode() || code == ErrorCode.CART_EXPIRED.getCode()) {
                        if (isAdded()) {
                            ((BaseActivity) (getActivity())).showAbTipView();
                        }
                        scheduleSubmit(RETRY_INTERVAL_MS);
                        statusContainer.setVisibility(View.VISIBLE);
                        statusContainer.setAlpha(1f);
                        statusContainer.animate().alpha(0f).setStartDelay(1000)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(2000)
                                .start();
                    } else if (1009 == response.getCodeAsInt()) {
                        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.scan_activity_black_list_dialog_content),
                                getString(R.string.scan_activity_black_list_dialog_title), getResources().getString(R.string.i_know), "", null);
                        dialog.setOkListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CardRouter.build("HomeActivity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
                                getActivity().finish();
                            }
                        });
                        dialog.showAllowingStateLoss(getFragmentManager(), "warningDialog");
                    } else if (response.getCodeAsInt() == ErrorCode.CART_SUBMIT_BY_OTHER.getCode()) {
                        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(TextUtils.isEmpty(response.getMessage()) ? CommonUtils.getString(R.string.pay_activity_str_09)
                                : response.getMessage(), "", getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.NORMAL);
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Fragment fragment = getFragmentManager().findFragmentById(R.id.cart_fm_container);
                                if (fragment != null && fragment instanceof BaseCartFragment) {
                                    ((BaseCartFragment) fragment).refreshOnResume();
                                }
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                        dialog.showAllowingStateLoss(getFragmentManager(), "orderSumitWarning");
                    } else {
                        // 操作失败
                        scheduleSubmit(RETRY_INTERVAL_MS);
                    }
                }
            }
        };
    }

    private void showOrderSubmitDialog(String errorText) {
        if (isAdded()) {
            // OK returns to the menu fragment and cancel goes to the ordered fragment, both
            // through a CartNaviEvent on the bus.
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                    errorText,
                    getString(R.string.order_submit),
                    getString(R.string.go_to_see),
                    getString(R.string.continue_to_order),
                    MenuLogoDialog.DialogType.SMILE);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    CartNaviEvent ev = new CartNaviEvent("naviMenuFragment");
                    BusProvider.getBus().post(ev);
                }
            }).setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    CartNaviEvent ev = new CartNaviEvent("naviOrderedFragment");
                    BusProvider.getBus().post(ev);
                }
            }).showAllowingStateLoss(getFragmentManager(), "dialog");
        }
    }

    private String getClientId() {
        return RepositoryFactory
                .createCartStore().getClientId(getActivity());
    }

    /**
     * Returns null when the fragment is detached or no list fragment is in the container.
     */
    private CloudCartVo getCloudCart() {
        CloudCartVo cloudCartVo = null;
        BaseCartFragment fragment = getCartFragment();
        if (fragment != null) {
            cloudCartVo = fragment.getCloudCartVo();
        }

        return cloudCartVo;

    }

    private BaseCartFragment getCartFragment() {
        BaseCartFragment fragment = null;
        if (isAdded()) {
            fragment = (BaseCartFragment) getFragmentManager().findFragmentById(R.id.cart_fm_container);
        }

        return fragment;
    }

    /**
     * Fetches order reminders first. If both the remind list and the recommend data are missing or
     * empty, the order either goes to payment (online pay) or is confirmed directly. Otherwise the
     * confirm screen shows the reminders.
     */
    public void submitOrder(final String newEntityId, final String newEntityOpenId, final String newSeatCode, final int people) {
        RepositoryFactory.createOrderRepository().orderRemind(newEntityOpenId, newSeatCode, newEntityId, people, new OrderApi2.OrderRemindCallback() {
            @Override
            public void onOrderRemindLoaded(OrderRemind orderRemind) {
                // The cart may have gone while the request was in flight. In that case only the
                // submit guard is released.
                if (getCloudCart() == null) {
                    isSubmitting = false;
                    return;
                }

                if ((orderRemind == null || orderRemind.getOrderRemindVo() == null || orderRemind.getOrderRemindVo().isEmpty())
                        && (orderRemind == null || orderRemind.getRecommendData() == null || orderRemind.getRecommendData().size() == 0)) {
                    if (isOnlinePay) {
                        startPay();
                    } else {
                        String clientId = RepositoryFactory
                                .createCartStore().getClientId(getActivity());
                        RepositoryFactory.createCartStore()
                                .confirmOrder(buildCartJson(), clientId, entityId, String.valueOf(isOnlinePay), newSeatCode, newEntityId, String.valueOf(people), getCloudCart().getSplitMemo(), createSubmitCallback());
                    }
                } else {
                    openConfirmCarts(getCloudCart(), orderRemind);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failed remind request goes to the pay screen whatever isOnlinePay is.
                startPay();
            }
        });
    }

    private CartApi.ConfirmCallback createSubmitCallback() {

        return new CartApi.ConfirmCallback() {

            @Override
            public void onSuccess(ApiResponse t) {
                // On success, the complete screen opens for a navigate result and the cart store
                // is told the order was submitted.
                OrderCompleteActivity.startForResult(getActivity(), OrderCompleteActivity.TYPE_SUCCESS, CartRootActivity.RESULT_NAVIGATE);
                RepositoryFactory.createCartStore().onOrderSubmitted(getActivity());
            }

            @Override
            public void onFailed(ErrorInfo error) {
                isSubmitting = false;
                // A null error only releases the guard and shows nothing.
                if (error != null) {
                    // Codes 1101005, 1101006, 1010 and 5 show the server message as a toast.
                    // 1101003 shows a toast and the order-submit dialog, 1101002 shows the
                    // cart-changed dialog, and unknown codes show a general error.
                    if (error.getCode() == 1101003) {
                        showErrorToast(error.getMessage());
                        showOrderSubmitDialog(error.getMessage());
                    } else if (error.getCode() == 1101002) {
                        showCartsChangedDialog();
                    } else if (error.getCode() == 1101005) {
                        showErrorToast(error.getMessage());
                    } else if (error.getCode() == 1101006) {
                        showErrorToast(error.getMessage());
                    } else if (error.getCode() == ErrorCode.CART_SUBMIT_BY_OTHER.getCode()) {
                        showOrderSubmitDialog(error.getMessage());
                    } else if (error.getCode() == 1010) {
                        showErrorToast(error.getMessage());
                    } else if (error.getCode() == 5) {
                        showErrorToast(error.getMessage());
                    } else {
                        showToast(getString(R.string.error_genernal));
                    }
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the pay screen started with request code 2, and only when it did not return
        // RESULT_OK.
        if (requestCode == 2) {

            if (resultCode != Activity.RESULT_OK) {
                // With no result data, the code stays -1 and no message is shown.
                int errorCode = -1;
                String errorMsg = "";
                if (data != null) {
                    errorCode = data.getIntExtra("errorCode", -1);
                    errorMsg = data.getStringExtra("errorMsg");
                }
                // Codes 2 and 5 show the cart-changed dialog. Codes 3 and 22 show the returned
                // message or a fallback text. Any other code is ignored.
                if (errorCode == 2 || errorCode == 5) {
                    showCartsChangedDialog();
                } else if (errorCode == 3) {
                    showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.error_genernal) : errorMsg);
                } else if (errorCode == 22) {
                    showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.carts_change_text) : errorMsg);
                }

            }
        }
    }

    // polls the shared cart status while the fragment is shown
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_SUBMIT starts a status check. Any other message, including MSG_REFRESH, is
            // ignored here.
            switch (msg.what) {
                case MSG_SUBMIT:
                    RepositoryFactory.createCartStore().checkCartStatus(getClientId(),
                            entityId,
                            seatCode,
                            orderId, createStatusCallback());
                    break;
                default:
                    break;
            }
        }
    };
}
