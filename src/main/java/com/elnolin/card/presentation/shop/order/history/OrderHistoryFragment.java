/*
 * Shows the user's current menu items and past orders as one sectioned list with pinned headers.
 * initData reads the order context from the arguments, and initViews creates the presenter with
 * entityId and starts it. The presenter later calls showMenus with the flattened list. The adapter
 * receives the order context and a single-mode flag, and runs in ORDER_HISTORY mode.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.MenuListAdapter;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.fragment_order_history)
public class OrderHistoryFragment extends BaseFragment
        implements
        OrderHistoryContract.OrderHistoryView {

    private final static int MODE_NONE = 0;
    private final static int MODE_SINGLE = 1;
    @BindView(R.id.order_history_menu_list)
    PinnedHeaderListView orderHistoryListView;
    @BindView(R.id.order_history_empty_view)
    RelativeLayout mEmptyContainer;
    @BindView(R.id.order_history_empty_text)
    TextView emptyText;
    MenuListAdapter adapter;
    ShopBean shop;
    QrResult qrResult;
    boolean isMulti;
    String orderId;
    String seatCode;
    boolean isPrepay;
    String entityId;
    private OrderHistoryContract.OrderHistoryPresenter presenter;
    /**
     * Compared with MODE_SINGLE when the adapter is built, so with this value the adapter gets
     * true.
     */
    private int menuMode = MODE_SINGLE;

    public static OrderHistoryFragment newInstance(Bundle bundle) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            isMulti = bundle.getBoolean("isMulti");
            seatCode = bundle.getString("seatCode");
            isPrepay = bundle.getBoolean("isPrepay");
            entityId = bundle.getString("entityId");
            qrResult = (QrResult) bundle.get("qrResult");
            shop = (ShopBean) bundle.get("shopBean");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupActionBar(getString(R.string.my_order_history));
        // The presenter keeps this fragment as its view and uses the entityId read in initData for
        // both of its requests.
        presenter = new OrderHistoryPresenterImpl(this, entityId);
        presenter.start();
    }

    @Override
    public void showMenus(List<Menu> menus, Map<String, List<Menu>> menuKeyMap, List<String> mMenuKeyList, List<Integer> sectionPositionList) {
        // A null or empty list shows the empty panel, but the adapter below is still built from
        // the same data.
        if (menus == null || menus.isEmpty()) {
            // show empty view
            showEmptyView();
        } else {
            hideEmptyView();
        }
        // Returns without touching the list when the fragment has no activity, after the empty
        // panel has already been updated.
        if (this == null || this.getActivity() == null)
            return;
        adapter = new MenuListAdapter(this, menus, menuKeyMap, mMenuKeyList, sectionPositionList, qrResult, isMulti, orderId, seatCode, menuMode == MODE_SINGLE, isPrepay, MenuListAdapter.ListMode.ORDER_HISTORY);
        orderHistoryListView.setAdapter(adapter);
    }

    @Override
    public void showEmptyView() {
        // The text is set again each time the panel is shown.
        emptyText.setText(CommonUtils.getString(R.string.menu_rank_str_01));
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        mEmptyContainer.setVisibility(View.GONE);
    }
}
