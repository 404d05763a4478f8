/*
 * Shows one tab of the user's orders, filtered by the orderType set on the fragment, and talks to
 * OrderListPresenterImpl through OrderContract. initViews requests the first page, and
 * EndlessScrollListener requests later pages with the lastOrderId the presenter last handed back.
 * Pull-to-refresh, the error view's retry and the invoice broadcast reset that id and reload. The
 * adapter is created only in showOrders when a non-empty list arrives, and after that
 * refreshOrders and appendOrders replace its list. The invoice receiver is registered in initData
 * and unregistered in onDestroy.
 */
package com.elnolin.card.presentation.user.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.OrderVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.EmptyView;
import com.elnolin.card.presentation.common.widget.ErrorView;
import com.elnolin.card.presentation.common.widget.EndlessScrollListener;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_order_list)
public class OrderFragment extends BaseFragment implements OrderContract.View {

  public static final int TYPE_IN_RESTAURANT = 1;
  /**
   * Number of orders requested per call, for the first page and for each later page alike.
   */
  public static final int PAGE_SIZE = 10;

  @BindView(R.id.swipe_refresh_layout)
  FireSwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view_container)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty_container)
  FrameLayout mEmptyContainer;
  private LinearLayoutManager layoutManager;

  /**
   * Starts null, is reset by refreshOrders, and is otherwise set by the presenter through
   * setLastOrderId.
   */
  private String lastOrderId;
  private OrderAdapter adapter;
  private OrderContract.Presenter presenter;
  /**
   * Set to this fragment in initData and handed to OrderAdapter as its fragment.
   */
  private OrderFragment owner;

  /**
   * Passed unchanged to every loadOrders call here, and read by OrderPagerAdapter for the tab
   * title.
   */
  private int orderType;

  public int getOrderType() {
    return orderType;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  @Override
  protected void initData() {
    presenter = new OrderListPresenterImpl(this);
    owner = this;
    // Any broadcast with this action reloads the list through invoiceReceiver.
    IntentFilter filter = new IntentFilter("invoice.broadcast.action");
    getActivity().registerReceiver(invoiceReceiver, filter);
  }

  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    mSwipeRefreshLayout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
      @Override
      public void onRefresh() {
        refreshOrders();
      }
    });

    layoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override
      public void loadPage(int page) {
        // The footer switches to loading before the next page is requested.
        adapter.setLoadingState(LoadMoreStatus.LOADING);
        presenter.loadOrders(orderType, lastOrderId, PAGE_SIZE);
      }
    });

    // A progress dialog covers the first load.
    showBaseLoadingProgressDialog();
    presenter.loadOrders(orderType, lastOrderId, PAGE_SIZE);
    presenter.start();
  }

  /**
   * Called by pull-to-refresh, the error view's retry, the invoice broadcast and OrderActivity
   * after a wipe, and it resets the paging cursor before requesting.
   */
  public void refreshOrders() {
    lastOrderId = "";
    presenter.loadOrders(orderType, lastOrderId, PAGE_SIZE);
  }

  @Override
  public void setLoadingState(LoadMoreStatus status) {
    if (adapter != null) {
      adapter.setLoadingState(status);
    }
  }

  @Override
  public void refreshOrders(List<OrderVo> orders) {
    // isAdded keeps a result that arrives after the fragment has left its activity from touching
    // the views.
    if (isAdded()) {
      mSwipeRefreshLayout.setVisibility(View.VISIBLE);
      mEmptyContainer.setVisibility(View.GONE);
      adapter.setOrders(orders);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showOrders(List<OrderVo> orders) {
    if (isAdded()) {
      mSwipeRefreshLayout.setVisibility(View.VISIBLE);
      mEmptyContainer.setVisibility(View.GONE);
      // An empty or null list creates no adapter, so any earlier adapter stays in place.
      if (orders != null && orders.size() > 0) {
        adapter = new OrderAdapter(owner, orders);
        // The layout manager is attached together with the first adapter, and it is the same
        // manager the scroll listener was given in initViews.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
      }
    }
  }

  @Override
  public void appendOrders(List<OrderVo> orders) {
    // setOrders replaces the adapter's list, so the list passed here is all the adapter shows
    // afterwards.
    adapter.setOrders(orders);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void setRightViewVisible(boolean visible) {
    // Acts only when the host is OrderActivity, whose action bar holds the button.
    if (getActivity() instanceof OrderActivity) {
      ((OrderActivity) getActivity()).setRightViewVisible(visible);
    }
  }

  @Override
  public void setLastOrderId(String lastOrderId) {
    this.lastOrderId = lastOrderId;
  }

  @Override
  public void stopRefresh() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showEmptyView(boolean isError) {
    // A new empty or error view is built into mEmptyContainer on each call, and the error view's
    // retry reloads the list.
    if (isAdded()) {
      mSwipeRefreshLayout.setVisibility(View.GONE);
      if (isError) {
        new ErrorView(getActivity(), mEmptyContainer).setRetryListener(new ErrorView.RetryListener() {
          @Override
          public void onRetry() {
            refreshOrders();
          }
        });
      } else {
        new EmptyView(getActivity(), mEmptyContainer).setEmptyText(getString(R.string.order_list_empty_text));
      }
    }
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(message);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result carrying data is sent to the presenter as a wipe of its orderId, whatever the
    // requestCode.
    if (resultCode == Activity.RESULT_OK && data != null) {
      String orderId = data.getStringExtra("orderId");
      presenter.wipeOrder(orderId);
    }
  }

  /**
   * 收到开票广播后，刷新列表
   */
  BroadcastReceiver invoiceReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Reloads the list each time the invoice action is broadcast.
      refreshOrders();
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initData, using the same activity.
    getActivity().unregisterReceiver(invoiceReceiver);
  }

  @Override
  public void removePrevDialog() {
    super.removePrevDialog();
  }

  @Override
  public void showBaseLoadingProgressDialog() {
    super.showBaseLoadingProgressDialog();
  }


}
