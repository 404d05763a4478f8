/*
 * Shows ranked menus in a pinned-header list, with an empty-state panel over it. initData restores
 * the arguments written by newInstance. initViews creates a MenuRankPresenter for the entity id
 * and starts it, so it relies on initData having run first. The presenter's callbacks end in
 * showMenus, which toggles the empty panel and replaces the list adapter with a fresh
 * MenuListAdapter built from the sections and the order, seat and prepay details. A successful
 * result from any started activity shows an "added to cart" toast.
 */
package com.elnolin.card.presentation.shop.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.MenuListAdapter;

import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.fragment_menu_rank)
public class MenuRankFragment extends BaseFragment implements MenuRankContract.View {


    @BindView(R.id.ranking_menu_list)
    PinnedHeaderListView menuListView;
    @BindView(R.id.rank_menu_empty_view)
    RelativeLayout mEmptyContainer;
    @BindView(R.id.empty_text)
    TextView emptyText;
    private MenuRankContract.Presenter presenter;
    private String orderId;
    private boolean isMulti;
    private String seatCode;
    private boolean isPrepay;
    private String entityId;
    private QrResult qrResult;
    MenuListAdapter adapter;

    /**
     * Selects the empty-state text and is passed to the adapter as a flag that is true when it
     * equals MODE_PRIMARY.
     */
    private int emptyMode;
    private static final int MODE_SECONDARY = 1;

    private static final int MODE_PRIMARY = 0;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The presenter is created per view creation, and start() triggers the ranking load at
        // once.
        presenter = new MenuRankPresenter(this, entityId);
        presenter.start();
    }

    @Override
    public void showMenus(List<Menu> menus, Map<String, List<Menu>> menusBySection, List<String> sectionTitles, List<Integer> sectionOffsets) {
        // A null or empty list still reaches the adapter below, so the old rows are replaced even
        // when the empty panel is shown.
        if (menus == null || menus.isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
        // A new adapter on every call holds the presenter's collections for this load; the
        // presenter allocates new ones on its next reset, so this adapter's data is left as it is.
        adapter = new MenuListAdapter(this, menus, menusBySection, sectionTitles, sectionOffsets,
                qrResult, isMulti, orderId, seatCode, emptyMode == MODE_PRIMARY, isPrepay, MenuListAdapter.ListMode.MENU_RANK);
        menuListView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // The request code is not checked, so any started activity that returns RESULT_OK triggers
        // the toast.
        if (resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.added_carts));
        }
    }

    @Override
    public void showEmptyState() {
        // MODE_SECONDARY shows the first message; any other value shows the second.
        if (emptyMode == MODE_SECONDARY) {
            emptyText.setText(R.string.menu_rank_str_01);
        } else {
            emptyText.setText(R.string.menu_rank_str_02);
        }
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        mEmptyContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            isMulti = args.getBoolean("isMulti");
            seatCode = args.getString("seatCode");
            isPrepay = args.getBoolean("isPrepay");
            entityId = args.getString("entityId");
            // The keys must match newInstance, including "mQrResult", which differs from the
            // activity's "qrResult" extra.
            qrResult = (QrResult) args.getSerializable("mQrResult");
        }
    }

    /**
     * Passing values as fragment arguments lets the framework restore them when it recreates the
     * fragment.
     */
    public static MenuRankFragment newInstance(String orderId, boolean isMulti, String seatCode, boolean isPrepay, String entityId, QrResult qrResult) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("seatCode", seatCode);
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putString("entityId", entityId);
        bundle.putSerializable("mQrResult", qrResult);
        MenuRankFragment fragment = new MenuRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
