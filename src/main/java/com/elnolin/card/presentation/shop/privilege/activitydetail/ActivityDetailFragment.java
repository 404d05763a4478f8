/*
 * Fragment that shows promotion activities in the shared card list and forwards loading to
 * ActivityDetailPresenter. The entityId argument chooses the mode: with an id it shows that id's
 * list in a single request with load-more turned off; without one it pages through refresh and
 * loadMore. The presenter calls back into the view methods below, which fill or extend the
 * ProActivityAdapter and end the list's load-more state.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.presentation.common.CardListFragment;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class ActivityDetailFragment extends CardListFragment implements ActivityDetailContract.View {

    String entityId;
    String shopName;

    private ActivityDetailContract.Presenter presenter;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            entityId = arguments.getString("entityId");
            shopName = arguments.getString("shopName");
        }
        // Load-more only makes sense for the paged mode, so it is disabled whenever an id is
        // present. The presenter is created here so that it exists before initViews calls
        // onRefresh.
        loadMoreDisabled = !TextUtils.isEmpty(entityId);
        presenter = new ActivityDetailPresenter(entityId, this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Applies the same 12dp padding on every side and an 8dp transparent gap between items.
        listView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 12), CommonUtils.dpToPx(getActivity(), 12), CommonUtils
                .dpToPx(getActivity(), 12), CommonUtils.dpToPx(getActivity(), 12));
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 8));
        // Called last, so the list is already padded and spaced before any refresh it triggers.
        onRefresh();
    }

    @Override
    protected void loadPage(long page) {
        // Page 1 goes to refresh, which resets the paging cursor, and any later page continues
        // from the last item. With an id, the page number is ignored and the whole list is
        // requested again.
        if (TextUtils.isEmpty(entityId)) {
            if (page == 1) {
                presenter.refresh();
            } else {
                presenter.loadMore();
            }

        } else {
            presenter.loadDetail();
        }

    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ProActivityAdapter(getActivity(), null);
    }

    @Override
    public void showList(List<ProActivityVo> list) {
        // Null or empty lists are ignored here, because the presenter reports them through
        // showEmpty. The isAdded check drops results that arrive after the fragment has left its
        // activity.
        if (isAdded() && list != null && !list.isEmpty()) {
            if (adapter != null && adapter instanceof ProActivityAdapter) {
                ProActivityAdapter suitAdapter = (ProActivityAdapter) adapter;
                suitAdapter.setData(list);
            }
            showChangeDialog();
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        super.showError(errorMessage);
    }

    @Override
    public void appendList(List<ProActivityVo> data) {
        // Unlike showList, an empty non-null page is still appended, and it still ends the
        // load-more state.
        if (isAdded() && data != null) {
            if (adapter != null && adapter instanceof ProActivityAdapter) {
                ProActivityAdapter adater = (ProActivityAdapter) adapter;
                adater.appendData(data);
            }
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void showNoMoreData() {
        showToast(getString(R.string.no_more_data));
        listView.onLoadMoreComplete();
    }

    @Override
    public void showEmpty() {
        setEmptyText(getString(R.string.privilege_empty_tips));
    }

    /**
     * The arguments should carry the "entityId" and "shopName" keys that initData reads.
     */
    public static ActivityDetailFragment newInstance(Bundle arguments) {
        ActivityDetailFragment activityDetailFragment = new ActivityDetailFragment();
        activityDetailFragment.setArguments(arguments);
        return activityDetailFragment;
    }

}
