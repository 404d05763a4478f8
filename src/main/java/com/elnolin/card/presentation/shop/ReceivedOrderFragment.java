/*
 * Shows the orders already placed for a shop entity and seat, with pull-to-refresh, and a sponsor
 * panel whose visibility is polled from the server. loadOrders fetches waiting and placed orders
 * and merges them with waiting orders first. It then builds the list adapter and starts a
 * countdown tick on the single handler, and reloads once any waiting order reaches zero seconds. A
 * successful load also copies the first order's id and seat name into the saved QR result and
 * starts the sponsor poll, which uses that order id. onPause clears every handler message, and
 * onResume restarts both loops once a list has been loaded.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.PrePayOrderVo;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.order.WaitingOrderVo;
import com.elnolin.card.data.entity.sponsor.ActivitySwitchVo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.SponsorApi;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.utils.Base64Util;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.interpolator.HandInterpolator;
import com.elnolin.card.utils.InternationalUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@LayoutId(layoutId = R.layout.activity_service_ring)
public class ReceivedOrderFragment extends ShopBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * This handler code re-polls the sponsor switch. Both success and failure in refreshSponsor
     * re-send it after 30 seconds, in place of one still pending, while the fragment is resumed.
     */
    private static final int MSG_REFRESH = 100;
    /**
     * Message code of the countdown tick; a tick sent with arg1 = 60 arrives after a 60 s wait,
     * one sent with arg1 = 0 after one second.
     */
    private static final int MSG_REFRESH_ORDER = 110;
    /**
     * Threshold in seconds: once any waiting order has less than 120 left, ticks switch from every
     * 60 s to every second.
     */
    private static final int COUNTDOWN = 120;
    @BindView(R.id.received_order_main_container)
    View mMainContainer;
    @BindView(R.id.received_order_empty_container)
    View mEmptyContainer;
    @BindView(R.id.do_sponsor_bgv)
    SimpleDraweeView sponsorBGV;
    @BindView(R.id.service_do_sponsor_hand)
    ImageView sponsorHand;
    @BindView(R.id.service_do_sponsor_count)
    TextView sponsorTxt;
    @BindView(R.id.service_sponsor_container)
    RelativeLayout sponsorRela;
    @BindView(R.id.received_order_ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ready_pay_order_list)
    ListView mList;
    /**
     * Waiting orders first, then placed orders; null until the first successful load, which is how
     * onResume tells whether to restart the loops.
     */
    List<OrderVo> orderList;
    PrePayOrderAdapter adapter;
    /**
     * Added to the list once and kept across reloads, so the list carries a single blank footer.
     */
    private View footerView;
    private String entityId;
    private String seatCode;
    private String orderId;
    private boolean isMulti;
    private boolean isFromMessage;
    private String shopName;
    /**
     * True while the hand animation runs; also keeps loadSponsorBackground from replacing the
     * background controller on every poll.
     */
    private boolean sponsorAnimating;
    /**
     * Built with no Looper, so it posts to the thread that creates the fragment; the countdown and
     * the sponsor poll share it, which is why one removeCallbacksAndMessages stops both.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_ORDER:
                    long delay = 60 * 1000;
                    boolean needQuickRefresh = false;
                    // The walk stops at the first item that is not a WaitingOrderVo, which relies
                    // on loadOrders putting waiting orders ahead of placed ones.
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderVo item = orderList.get(i);
                        if (item instanceof WaitingOrderVo) {
                            // Only orders with pay status 1 lose the seconds of the tick: 60 after a
                            // slow tick (arg1), one otherwise. Each tick redraws the whole list.
                            if (((WaitingOrderVo) item).getPayStatus() == 1) {
                                ((WaitingOrderVo) item).setCountDownSecond(((WaitingOrderVo) item).getCountDownSecond() - Math.max(1, msg.arg1));
                                adapter.notifyDataSetChanged();
                            }
                            if (((WaitingOrderVo) item).getCountDownSecond() < COUNTDOWN) {
                                needQuickRefresh = true;
                            }
                            // A waiting order at zero triggers a reload; removing all messages,
                            // the sponsor poll included, ends this loop, and a successful reload
                            // starts both loops again.
                            if (((WaitingOrderVo) item).getCountDownSecond() == 0) {
                                loadOrders();
                                this.removeCallbacksAndMessages(null);
                                return;
                            }
                        } else {
                            break;
                        }
                    }

                    // Example: a waiting order at 300 s drops to 299 on the first tick, then 239,
                    // 179 and 119 a minute apart; 119 is under COUNTDOWN, so from then on ticks
                    // come every second until it reaches 0.
                    if (needQuickRefresh) {
                        sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 1000);
                    } else {
                        sendMessageDelayed(obtainMessage(MSG_REFRESH_ORDER, (int) (delay / 1000), 0), delay);
                    }
                    break;
                case MSG_REFRESH:
                    refreshSponsor();
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Missing keys leave the strings null and the flags false; newInstance passes empty
        // strings instead.
        Bundle args = getArguments();
        if (null != args) {
            entityId = args.getString("entityId");
            seatCode = args.getString("seatCode");
            orderId = args.getString("orderId");
            isMulti = args.getBoolean("isMulti");
            isFromMessage = args.getBoolean("isFromMessage");
            shopName = args.getString("shopName");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupToolbar();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_scheme_1_1,
                R.color.color_scheme_1_2, R.color.color_scheme_1_3,
                R.color.color_scheme_1_4);
        // First load; pull-to-refresh goes through the same isAdded guard.
        loadOrdersIfAdded();
    }

    private void showEmptyState() {
        mMainContainer.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.service_add_button)
    void OnAddBtnClick() {
        // Navigation goes through the bus, with the target named by a string key.
        BusProvider.getBus().post(new CartNaviEvent("naviMenuFragment"));
    }

    @OnClick(R.id.receive_order_more_btn)
    void OnMoreBtnClick() {
        // Requires the host activity to be a CartRootActivity; the dialog gets its prepay and
        // takeout flags plus the saved QR result and entity id.
        NaviMenuDialogFragment dialogFragment = NaviMenuDialogFragment.newInstance(((CartRootActivity) getActivity()).isAnyPrepayAvailable(), ((CartRootActivity) getActivity()).isTakeout(), qrResult, entityId);
        dialogFragment.show(getFragmentManager(), "NaviMenuDialogFragment");
    }

    @OnClick(R.id.service_sponsor_container)
    void OnSponsorClick() {

        // Opens the sponsor page in the hybrid web screen; the URL uses the current orderId, which
        // a load may have replaced.
        CardRouter.build("HybridWebActivity")
                .putExtra("url", buildHybridUrl())
                .putExtra("isWhiteList", true)
                .putExtra("language", InternationalUtils.getLocaleCode())
                .putExtra("is_rule", false)
                .start(getActivity());

    }

    private void setupToolbar() {
        reloadActionBar();
        // The back label names where the button leads: the message center when opened from a
        // message, the shop home otherwise.
        String returnString = isFromMessage ? getString(R.string.msg_center) : getString(R.string.shop_home);
        setupActionBar(getString(R.string.in_ordered_menu), returnString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The click can arrive after the fragment is detached, when there is no activity.
                if (activity != null) {
                    if (isFromMessage) {
                        activity.finish();
                    } else {
                        activity.onBackPressed();
                    }
                }
            }
        });
    }

    /**
     * Polls every 30 s while the fragment is resumed, one poll at a time: an answer after onPause
     * is dropped, and onResume polls again. The panel shows only when both isOpen and
     * isOrderComment are true. A count of 0 or less hides the number but keeps its space.
     */
    public void refreshSponsor() {
        menuStore.getActivitySwitch(entityId, orderId, seatCode, new SponsorApi.ActivitySwitchCallback() {
            @Override
            public void onSuccess(ActivitySwitchVo activitySwitchVo) {
                if (!isResumed()) {
                    return;
                }
                // Showing the panel starts the background and the hand animation; both are guarded
                // by sponsorAnimating, so repeated polls do not restart them.
                if (activitySwitchVo.isOpen() && activitySwitchVo.isOrderComment()) {
                    sponsorRela.setVisibility(View.VISIBLE);
                    loadSponsorBackground();
                    setSponsorHandAnimating(true);
                    if (activitySwitchVo.getNum() > 0) {
                        sponsorTxt.setVisibility(View.VISIBLE);
                        sponsorTxt.setText("" + activitySwitchVo.getNum());
                    } else {
                        sponsorTxt.setVisibility(View.INVISIBLE);
                    }
                } else {
                    sponsorRela.setVisibility(View.GONE);
                }
                if (handler != null) {
                    handler.removeMessages(MSG_REFRESH);
                    handler.sendEmptyMessageDelayed(MSG_REFRESH, 30000);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (handler != null && isResumed()) {
                    handler.removeMessages(MSG_REFRESH);
                    handler.sendEmptyMessageDelayed(MSG_REFRESH, 30000);
                }
            }
        });
    }

    private void loadSponsorBackground() {
        if (!sponsorAnimating) {
            // A res URI whose path is the drawable's resource id, the form Fresco uses to load a
            // bundled resource.
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.do_sponsor_bgp)).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true).build(); // auto play given animated image
            sponsorBGV.setController(controller);
        }
    }

    private void setSponsorHandAnimating(boolean animating) {
        // The view field is null once unbind has cleared the bindings.
        if (sponsorHand != null) {
            // The flag makes start and stop idempotent: a second start while running, or a stop
            // while idle, does nothing.
            if (animating && !sponsorAnimating) {
                sponsorAnimating = true;
                // Moves the hand from its place to 200 pixels lower over 500 ms, restarting from
                // the top each time until cleared.
                Animation anim = new TranslateAnimation(0, 0, 0, 200);
                anim.setInterpolator(new HandInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.RESTART);
                anim.setDuration(500);
                sponsorHand.startAnimation(anim);
            } else if (!animating && sponsorAnimating) {
                sponsorAnimating = false;
                sponsorHand.clearAnimation();
            }
        }
    }

    private void loadOrdersIfAdded() {
        // A refresh or callback while detached would touch views and resources that need an
        // attached fragment.
        if (isAdded()) {
            loadOrders();
        }
    }

    public void loadOrders() {
        // The loading dialog stands in for the swipe spinner, which is stopped at once.
        showBaseLoadingProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        dataStore.getOrdered(orderId, entityId, seatCode, userId, new PaymentApi.PrePayOrderCallback() {
            @Override
            public void onSuccess(PrePayOrderVo prePayOrderVo) {
                // A reply after the fragment was removed is dropped.
                if (!isAdded()) {
                    return;
                }

                removePrevDialog();
                // Runs before refreshSponsor so the poll already asks with the order id this reply
                // may set.
                saveOrderId(prePayOrderVo);
                // refresh sponsor after ordered refresh successfully
                refreshSponsor();
                // A new list on each load; the new adapter and the countdown work on this list,
                // not the old one.
                orderList = new ArrayList<>();
                orderList.addAll(prePayOrderVo.getWaitingOrderVos());
                orderList.addAll(prePayOrderVo.getOrderVos());
                if (orderList.isEmpty()) {
                    showEmptyState();
                } else {
                    // Both flags come from the host, which must be a CartRootActivity, and are
                    // passed to the adapter.
                    boolean showWechatPay = isAdded() ? ((CartRootActivity) getActivity()).isAnyPrepayAvailable() : false;
                    boolean showCard = isAdded() ? ((CartRootActivity) getActivity()).isCardPaySupported() : false;
                    int orderType = ((CartRootActivity) getActivity()).getOrderType();
                    // When the scanned QR result has no seat name, copies the first order's seat
                    // name into it and saves it with a new update time; an order with an empty
                    // seat name leaves it as it is.
                    if (qrResult != null && qrResult.getScanBeanVo() != null && TextUtils.isEmpty(qrResult.getScanBeanVo().getSeatName()) && orderList != null && orderList.size() > 0) {
                        OrderVo data = orderList.get(0);
                        if (data != null) {
                            String seatName = data.getSeatName();
                            if (!TextUtils.isEmpty(seatName)) {
                                qrResult.getScanBeanVo().setSeatName(seatName);
                                qrResult.setLastUpdateTime(System.currentTimeMillis());
                                RepositoryFactory.createUserConfigStore().saveQrResult(qrResult);
                            }
                        }
                    }
                    // When the order type is -2 and prepay is available, the adapter gets an empty
                    // order id instead of the current one.
                    adapter = new PrePayOrderAdapter(ReceivedOrderFragment.this, orderList, qrResult, entityId, isMulti, seatCode, orderType == -2 && showWechatPay ? "" : orderId, userId, showWechatPay, showCard);
                    mList.setAdapter(adapter);
                    if (footerView == null) {
                        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_blank_view, null);
                        mList.addFooterView(footerView);
                    }
                    mList.setEmptyView(emptyView);
                    if (handler != null) {
                        // A tick still pending from the last load would count down the new list too.
                        handler.removeMessages(MSG_REFRESH_ORDER);
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 1000);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo mErrInfo) {
                if (isAdded()) {
                    // Error code -99 gets only a toast; any other code, or a null error, shows the
                    // error dialog, which also marks the saved QR result invalid.
                    if (mErrInfo != null && mErrInfo.getCode() == -99) {
                        ToastUtils.show(getString(R.string.network_error_info));
                    } else {
                        showErrorDialog();
                    }
                    // removePrevDialog runs 100 ms later on a separate Handler, which onPause does
                    // not clear.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removePrevDialog();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Looks up a bill by request id for this fragment's entity and seat; the result goes straight
     * to the caller's callback.
     */
    public void queryOrder(String reqID, final PaymentApi.BillInfoCallback paymentQueryCallback) {
        dataStore.getBillInfo(entityId, seatCode, reqID, paymentQueryCallback);
    }


    /**
     * Stops both the countdown and the sponsor poll. onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Once a load has filled the list, polls the sponsor switch again and, for a list with orders,
     * restarts the countdown tick. Before that, the first successful load starts both.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null && orderList != null) {
            refreshSponsor();
            if (!orderList.isEmpty()) {
                handler.removeMessages(MSG_REFRESH_ORDER);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_ORDER, 1000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag here also means a recreated view gets a new background controller and
        // animation on the next poll.
        setSponsorHandAnimating(false);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads; loadOrders itself hides the spinner.
        reload();
    }

    private void reload() {
        loadOrdersIfAdded();
    }

    private void showErrorDialog() {
        if (isAdded()) {
            // The QR result is flagged invalid and saved before the dialog shows, so the flag
            // holds even if OK is never tapped.
            if (qrResult != null) {
                qrResult.setInvalid(true);
            }
            RepositoryFactory.createUserConfigStore().saveQrResult(qrResult);
            // Shown allowing state loss because this runs from a network callback, which may come
            // after the fragment's state was saved.
            final MenuLogoDialog menuDialog = MenuLogoDialog.newInstance(getString(R.string.receive_order_str_01), getString(R.string.notice_str), getResources().getString(R.string.Ensure), "", MenuLogoDialog.DialogType.CRY);
            menuDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK sends the user back to the shop screen through the bus.
                    BusProvider.getBus().post(new CartNaviEvent("naviShopFragment"));
                    menuDialog.dismissAllowingStateLoss();
                }
            }).showAllowingStateLoss(getFragmentManager(), "dialog");
        }
    }

    /**
     * Only the first placed order counts, never a waiting one, and only when a QR result exists;
     * orderId then changes, while the saved QR keeps any order id it already had.
     */
    private void saveOrderId(PrePayOrderVo prePayOrderVo) {
        if (prePayOrderVo != null) {
            LinkedList<OrderVo> orderList = prePayOrderVo.getOrderVos();
            if (orderList != null && orderList.size() > 0) {
                OrderVo data = orderList.get(0);
                if (data != null) {
                    if (qrResult != null) {
                        orderId = data.getOrderId();
                        ScanBeanVo scanBean = qrResult.getScanBeanVo();
                        if (scanBean != null && TextUtils.isEmpty(scanBean.getOrderId())) {
                            scanBean.setOrderId(orderId);
                            qrResult.setLastUpdateTime(System.currentTimeMillis());
                            RepositoryFactory.createUserConfigStore().saveQrResult(qrResult);
                        }
                    }
                }
            }
        }
    }

    public static ReceivedOrderFragment newInstance(String entityId) {
        // Empty strings, not null, for seat, order and shop name.
        return newInstanceWithArgs(entityId, "", "", false, "", false);
    }

    public static ReceivedOrderFragment newInstanceWithArgs(String entityId, String seatCode, String orderId, boolean isMulti, String shopName, boolean isFromMessage) {
        ReceivedOrderFragment fragment = new ReceivedOrderFragment();
        Bundle args = new Bundle();
        args.putString("entityId", entityId);
        args.putString("seatCode", seatCode);
        args.putString("orderId", orderId);
        args.putBoolean("isMulti", isMulti);
        args.putString("shopName", shopName);
        args.putBoolean("isFromMessage", isFromMessage);
        fragment.setArguments(args);
        return fragment;
    }

    private String buildHybridUrl() {
        StringBuilder url = new StringBuilder();
        UserConfigStore sessionRepository = RepositoryFactory.createUserConfigStore();
        UserBean userInfo = RepositoryFactory.getUserSession().getUserInfo();

        // name and shop_name go through Base64Util, while entity_id, order_id and customer_id are
        // appended as they are; with no user the name is an encoded empty string.
        url.append(sessionRepository.getSponsorUrl()).append("?")
                .append("source=androidApp")
                .append("&entity_id=" + entityId)
                .append("&order_id=" + orderId)
                .append("&name=" + Base64Util.encodeString(userInfo == null ? "" : userInfo.getName()))
                .append("&customer_id=" + RepositoryFactory.getUserSession().getCustomerId())
                .append("&shop_name=" + Base64Util.encodeString(shopName));
        return url.toString();
    }
}
