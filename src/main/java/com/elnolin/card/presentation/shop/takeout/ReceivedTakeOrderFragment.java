/*
 * Shows the take-out orders already placed at one shop in a pull-to-refresh list, with an
 * empty-state panel when there are none. initData reads back the arguments set by newInstance, and
 * initViews sets up the toolbar and the refresh colors. Every onResume or swipe goes through
 * onRefresh, reloadData and loadOrders into fetchOrderList. That method asks orderStore for the
 * order list, then either shows the empty panel or builds a new ReceivedTakeOrderAdapter; on
 * failure it shows a toast or a not-found dialog. Callbacks check isAdded, so results that arrive
 * after the fragment is detached change nothing.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.NaviMenuDialogFragment;
import com.elnolin.card.presentation.shop.ShopBaseFragment;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_order_takeout)
public class ReceivedTakeOrderFragment extends ShopBaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.takeout_received_order_empty_container)
  View mEmptyContainer;

  @BindView(R.id.takeout_received_order_main_container)
  View mMainContainer;

  @BindView(R.id.takeout_ready_pay_order_list)
  ListView mList;

  @BindView(R.id.takeout_ptr_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * A new adapter is built on each successful load, and the previous one is dropped.
   */
  ReceivedTakeOrderAdapter adapter;
  private String entityId;
  private boolean isMulti;
  private String orderId;
  private String seatCode;
  private boolean isFromMessage;
  /**
   * The footer is inflated and added on the first non-empty load only, so repeated refreshes do
   * not stack extra footers.
   */
  private View footerView;


  private String shopName;

  /**
   * Packs the six values under string keys that initData reads back, so the keys must match on
   * both sides.
   */
  public static ReceivedTakeOrderFragment newInstance(String entityId, boolean isMulti,
      String orderId, String seatCode, boolean isFromMessage, String shopName) {

    Bundle args = new Bundle();
    args.putString("entityId", entityId);
    args.putBoolean("isMulti", isMulti);
    args.putString("orderId", orderId);
    args.putString("seatCode", seatCode);
    args.putBoolean("isFromMessage", isFromMessage);
    args.putString("shopName", shopName);

    ReceivedTakeOrderFragment fragment = new ReceivedTakeOrderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initViews(View rootView,Bundle savedInstanceState) {
    initToolbar();
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.color_scheme_1_1,
        R.color.color_scheme_1_2,
        R.color.color_scheme_1_3,
        R.color.color_scheme_1_4);
  }

  private void initToolbar() {

    reloadActionBar();

    String leftMenu;

    // Opened from the message center, the left item is labeled for it and finishes the activity.
    // Otherwise it is labeled shop home and acts as a back press.
    if (isFromMessage) {

      leftMenu = getString(R.string.msg_center);
    } else {

      leftMenu = getString(R.string.shop_home);
    }
    setupActionBar(getString(R.string.in_ordered_menu), leftMenu, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getActivity can be null if the fragment is detached when the click arrives; in that case
        // nothing happens.
        final Activity activity = getActivity();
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

  @Override
  public void onResume() {
    super.onResume();
    // The order list is reloaded on every resume, not only when the fragment is first created.
    onRefresh();
  }

  private void showEmptyView() {
    mMainContainer.setVisibility(View.GONE);
    mEmptyContainer.setVisibility(View.VISIBLE);
  }


  @OnClick(R.id.takeout_service_add_button)
  public void onAddBtnClick() {
    BusProvider.getBus().post(new CartNaviEvent("naviMenuFragment"));
  }

  @OnClick(R.id.takeout_receive_order_more_btn)
  public void onMoreBtnClick() {
    // Casts the host activity to CartRootActivity, so this fragment must live inside that activity
    // or the cast throws.
    NaviMenuDialogFragment.newInstance(((CartRootActivity) getActivity()).isAnyPrepayAvailable(), ((CartRootActivity) getActivity()).isTakeout(), qrResult, entityId)
        .show(getFragmentManager(),"NaviMenuDialogFragment");
  }

  public void loadOrders() {
    // Skips the load when the fragment is not attached, since the views and resources that
    // fetchOrderList touches would not be usable.
    if(isAdded()) {
      fetchOrderList();
    }
  }

  private void fetchOrderList() {

    showBaseLoadingProgressDialog();

    // The swipe spinner is stopped at once, and the loading dialog shown above serves as the
    // progress indicator instead.
    mSwipeRefreshLayout.setRefreshing(false);

    orderStore.getOrderedList(entityId, new TakeoutApi.OrderListCallback() {
      @Override
      public void onSuccess(List<OrderDetailResult> result) {
        if(isAdded()) {
          removePrevDialog();

          // A null list and an empty list are treated alike: only the empty panel is shown.
          if (result == null || result.isEmpty()) {
            showEmptyView();
          } else {
            mMainContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
            adapter = new ReceivedTakeOrderAdapter(ReceivedTakeOrderFragment.this, result,qrResult);
            mList.setAdapter(adapter);
            if (footerView == null) {
              footerView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_blank_view, null);
              mList.addFooterView(footerView);
            }
            mList.setEmptyView(emptyView);
          }
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        if (isAdded()) {
          // An error code of -99 gets the network-error toast. Any other code, or a null
          // errorInfo, leads to the not-found dialog.
          if (errorInfo != null && errorInfo.getCode() == -99) {
            ToastUtils.show(getString(R.string.network_error_info));
          } else {
            showNotFoundDialog();
          }

          // The loading dialog is removed 100 ms later rather than at once, on a Handler created
          // on this thread.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              // 关闭对话框
              removePrevDialog();
            }
          },100);


        }
      }
    });

  }

  /**
   * Fetches bill details for one order through dataStore, using this fragment's entityId and
   * seatCode. The result goes straight to the caller's callback.
   */
  public void queryOrder(String orderId, PaymentApi.BillInfoCallback callback) {

    dataStore.getBillInfo(entityId, seatCode, orderId, callback);
  }

  @Override
  public void onRefresh() {
    reloadData();
  }


  private void reloadData() {
    loadOrders();
  }

  /**
   * The cached QR result is marked invalid before the dialog appears. It is saved through the
   * user config store even when it is null.
   */
  private void showNotFoundDialog() {

    if(isAdded()) {
      if (qrResult != null) {
        qrResult.setInvalid(true);
      }
      RepositoryFactory.createUserConfigStore().saveQrResult(qrResult);

      final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R
              .string.not_find_menu_retry),
          getString(R.string.prompt),
          getString(R.string.Ensure), "", MenuLogoDialog.DialogType.CRY);

      dialog.setOkListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // Confirming posts a shop navigation event on the bus and then closes the dialog. The
          // state-loss variants let the dialog show and close even after the activity has saved
          // its state.
          BusProvider.getBus().post(new CartNaviEvent("naviShopFragment"));
          dialog.dismissAllowingStateLoss();
        }
      }).showAllowingStateLoss(getFragmentManager(), "dialog");
    }
  }

  @Override
  protected void initData() {
    // Without arguments, the fields keep their defaults: null strings and false flags.
    Bundle bundle = getArguments();
    if(bundle!=null){
      entityId = bundle.getString("entityId");
      isMulti = bundle.getBoolean("isMulti");
      orderId = bundle.getString("orderId");
      seatCode = bundle.getString("seatCode");
      isFromMessage = bundle.getBoolean("isFromMessage");
      shopName = bundle.getString("shopName");
    }
  }
}
