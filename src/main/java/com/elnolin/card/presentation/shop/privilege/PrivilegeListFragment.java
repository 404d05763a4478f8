/*
 * Shows the privilege list for one entity, using the takeout flag to choose the range it loads.
 * initData reads entityId and isTakeout from the arguments written by newInstance and builds a
 * PrivilegePresenter. initViews styles the list and calls onRefresh. loadPage delegates to the
 * presenter, which reports back through showPrivilege or showError. showPrivilege pushes the data
 * into the PrivilegeListAdapter made by createAdapter.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.presentation.common.CardListFragment;
import com.elnolin.card.utils.CommonUtils;

/**
 * 优惠查询
 */
public class PrivilegeListFragment extends CardListFragment implements PrivilegeContract.PrivilegeView{

    private PrivilegeContract.Presenter presenter;
    String entityId;
    boolean takeout;

    public PrivilegeListFragment() {
    }

    @Override
    protected void initData() {
        // The arguments are read before the presenter is built because the presenter keeps
        // entityId and takeout. Without arguments they stay null and false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.entityId = bundle.getString("entityId");
            this.takeout = bundle.getBoolean("isTakeout");
        }
        // Paging is turned off, so a single loadPrivilege call fills the whole list.
        loadMoreDisabled = true;
        presenter = new PrivilegePresenter(RepositoryFactory.createPrivilegeRepository(),entityId,takeout,this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Padding of 12 dp on every side and a transparent 12 dp divider space the rows apart.
        listView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 12.0F),
                CommonUtils.dpToPx(getActivity(), 12.0F), CommonUtils.dpToPx(getActivity(), 12.0F),
                CommonUtils.dpToPx(getActivity(), 12.0F));
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        listView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 12.0F));
        onRefresh();
    }

    @Override
    protected void loadPage(long page) {
        // The page number is ignored, and every page request reloads the full privilege set.
        presenter.loadPrivilege();
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Starts empty, since a null PrivilegeVo builds an empty item list, and is filled later
        // through updateList.
        adapter = new PrivilegeListAdapter(getActivity(), null, entityId);
        return adapter;
    }

    @Override
    public void showPrivilege(PrivilegeVo privilegeVo, boolean isFirstLoad) {
        // Results may arrive after the fragment is detached, and the getString and getActivity
        // calls below need it attached.
        if (!isAdded()) {
            return;
        }

        // An empty result shows the empty tip and leaves the adapter's current rows as they were.
        if (privilegeVo == null || privilegeVo.isEmpty()) {
            setEmptyText(getString(R.string.privilege_empty_tips));
            return;
        }

        if (adapter != null && adapter instanceof PrivilegeListAdapter) {
            ((PrivilegeListAdapter) adapter).updateList(privilegeVo);
        }

        // The memo footer is added only on the first load, so later refreshes do not stack
        // footers.
        if (isFirstLoad && privilegeVo.getMemo() != null) {
            View footer = LayoutInflater.from(getActivity()).inflate(
                    R.layout.footer_view_privilege_list, null);
            TextView textView = (TextView) footer.findViewById(R.id.privilege_bottom);
            textView.setText(privilegeVo.getMemo());
            listView.getList().addFooterView(footer);
        }

        showChangeDialog();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    /**
     * The argument keys must match those read in initData.
     */
    public static PrivilegeListFragment newInstance(String entityId,boolean takeout) {
        PrivilegeListFragment fragment = new PrivilegeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putBoolean("isTakeout", takeout);
        fragment.setArguments(bundle);
        return fragment;
    }

}
