/*
 * Loads one order's detail and shows it in a list, with a pull-to-refresh layout and a separate
 * empty state. initData turns the arguments from the activity into request keys. onResume and
 * onRefresh both reach fetchOrderDetail, whose callback builds a fresh TakeoutOrderDetailAdapter
 * on each success. A broadcast with action "invoice.broadcast.action" also triggers a reload; its
 * receiver is registered in onCreate and unregistered in onDestroy. requestInvoice lets other code
 * ask for bill info with this fragment's entityId.
 */
package com.elnolin.card.presentation.shop.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.repository.OrderDataSource;
import com.elnolin.card.data.repository.BillDataSource;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

/**
 * 历史订单详情
 */
@LayoutId(layoutId = R.layout.fragment_history_order_detail)
public class OrderHistoryDetailFragment extends BaseFragment implements
        FireSwipeRefreshLayout.OnPullRefreshListener {

    public OrderDataSource orderService;
    @BindView(R.id.history_order_detail_list)
    ListView mList;
    @BindView(R.id.history_order_detail_ptr_layout)
    FireSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.history_order_detail_main_container)
    View mMainContainer;
    @BindView(R.id.history_order_detail_empty_container)
    View mEmptyContainer;
    String entityId;
    String entityName;
    String orderId;
    String orderType;
    private TakeoutOrderDetailAdapter adapter;
    private View footerView;
    private View emptyView;

    private BillDataSource invoiceService;
    /**
     * Registered on the host activity, so it fires for as long as it stays registered, even while
     * the fragment is paused. It refetches without showing the loading dialog.
     */
    BroadcastReceiver invoiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };
    private boolean enterpriseCardPay;
    private int expenseStatus;

    public static OrderHistoryDetailFragment newInstance(Bundle bundle) {
        OrderHistoryDetailFragment fragment = new OrderHistoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before anything else, since every request uses entityId, orderId and
        // the other fields.
        initData();
        orderService = RepositoryFactory.createOrderRepository();

        invoiceService = RepositoryFactory.createOrderRepository();
        IntentFilter intentFilter = new IntentFilter("invoice.broadcast.action");
        getActivity().registerReceiver(invoiceReceiver, intentFilter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            entityName = bundle.getString("entityName");
            orderId = bundle.getString("orderId");
            orderType = bundle.getString("orderType");
            enterpriseCardPay = bundle.getBoolean("enterpriseCardPay");
            // Defaults to -1 when the key is absent. A missing boolean reads as false and missing
            // strings as null.
            expenseStatus = bundle.getInt("expenseStatus", -1);
        }
        orderService = RepositoryFactory.createOrderRepository();

        invoiceService = RepositoryFactory.createOrderRepository();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupActionBar(getString(R.string.order_detail));
        mSwipeRefreshLayout.setOnPullRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the detail after the user returns from any screen
        // opened from here.
        reloadOrder();
    }

    private void showEmptyState() {
        mMainContainer.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    private void showContentState() {
        mMainContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
    }


    public void reloadOrder() {
        // isAdded skips the request when the fragment is not attached, where getActivity would
        // return null.
        if (isAdded()) {
            showBaseLoadingProgressDialog();
            fetchOrderDetail();
        }
    }


    private void fetchOrderDetail() {
        // Stops the pull-to-refresh spinner as soon as a request starts; when reloadOrder started
        // the request, the loading dialog tracks it instead.
        mSwipeRefreshLayout.setRefreshing(false);
        orderService.getMyOrderDetail(entityId, orderId, orderType, enterpriseCardPay, expenseStatus, new OrderApi2.MyOrderDetailCallback() {
            @Override
            public void onMyOrderDetailLoaded(OrderDetailResult result) {
                // The callback can arrive after the fragment is detached, so views are touched
                // only while it is still added.
                if (isAdded()) {
                    removePrevDialog();
                    if (result == null) {
                        showEmptyState();
                    } else {
                        showContentState();
                        // A new adapter on each load replaces the old rows rather than merging
                        // with them.
                        adapter = new TakeoutOrderDetailAdapter(OrderHistoryDetailFragment.this, result, enterpriseCardPay, expenseStatus);
                        mList.setAdapter(adapter);
                        // The footer is inflated and added only once; later loads keep the same
                        // footer instead of appending another blank one.
                        if (footerView == null) {
                            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_blank_view, null);
                            mList.addFooterView(footerView);
                        }
                        if (emptyView != null) {
                            emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_received_order, null);
                        }
                        mList.setEmptyView(emptyView);


                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (isAdded()) {
                    // Code -99 shows the fixed network-error text, any other error shows its own
                    // message, and a null error shows no toast.
                    if (error != null && error.getCode() == -99) {
                        ToastUtils.showToast(getString(R.string.network_error_info));
                    } else if (error != null) {
                        showErrorToast(error.getMessage());
                    }

                    // The dialog is removed 100 ms later, through a Handler bound to the calling
                    // thread's looper.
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
     * Passes an empty string as the second argument and hands the result straight to the caller's
     * callback.
     */
    public void requestInvoice(String billCode, final PaymentApi.BillInfoCallback billInfoCallback) {
        invoiceService.getBillInfo(entityId, "", billCode, billInfoCallback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate and relies on getActivity still being
        // non-null at this point.
        getActivity().unregisterReceiver(invoiceReceiver);
    }

    @Override
    public void onRefresh() {
        // Reached both by the swipe gesture and by the invoice broadcast receiver.
        fetchOrderDetail();
    }
}
