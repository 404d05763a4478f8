/*
 * Lists the orders that can be wiped, tracks which ones are checked, and sends the checked ones
 * through the presenter as a JSON array. The presenter, created in initViews, loads pages and
 * reports back through showOrders, showEmpty or showLoadError, while pull-to-refresh and load-more
 * request more. Selection state lives in three places that must stay in step: the checkedFlags
 * array given to the adapter, plus checkedCount and totalAmount, which the item and select-all
 * handlers maintain. refreshCheckState turns the count into the summary text, the next button's
 * state and the select-all icon.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.dialog.LogoKnowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_order_wipe)
public class OrderWipeFragment extends BaseFragment implements OrderWipeContract.OrderWipeView {

    private OrderWipePresenter presenter;
    private OrderWipeAdapter   adapter;
    @BindView(R.id.order_wipe_swipe_refresh)
    SwipeRefreshLayout         mSwipeRefresh;
    @BindView(R.id.order_wipe_recycler_view)
    LoadMoreRecyclerView       mRecyclerView;
    @BindView(R.id.bottom_all_check_all)
    ImageView                  mCheckAllIV;
    @BindView(R.id.bottom_all_check_content_tv)
    TextView                   mCheckContentTV;
    @BindView(R.id.bottom_all_check_next_bt)
    RoundCornerButton          mCheckNextBT;
    @BindView(R.id.order_wipe_container)
    RelativeLayout             mContainer;
    @BindView(R.id.empty_container)
    FrameLayout                mEmptyContainer;

    /**
     * The loaded orders; a refresh replaces this list with the one the presenter passes, and later
     * pages are appended to it.
     */
    private List<OrderWipeInfo> orderList;
    private boolean             allChecked;
    /**
     * One flag per order, matching orderList index for index. The fragment itself sets only the
     * first flag; onCheckNextClick reads the array to pick the orders to send.
     */
    private boolean[]           checkedFlags;
    /**
     * Running sum of getPaidAmount over the checked orders.
     */
    private long                totalAmount  = 0;
    /**
     * Number of checked orders; it drives the summary text, the next button and the select-all
     * icon.
     */
    private int                 checkedCount = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderWipeAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        initListeners();
        // The listeners above call the presenter only on later user actions. refresh starts the
        // first load, whose result comes back through the view methods below.
        presenter = new OrderWipePresenter(this);
        presenter.refresh();
    }

    private void initListeners() {
        adapter.setItemCheckListener(new OrderWipeAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // Adjusts the count and sum by this item's paid amount: checking orders paid 500
                // and 300 gives checkedCount 2 and totalAmount 800, and then unchecking the first
                // leaves 1 and 300.
                if (isChecked) {
                    totalAmount += orderList.get(position).getPaidAmount();
                    checkedCount += 1;
                } else {
                    totalAmount -= orderList.get(position).getPaidAmount();
                    checkedCount -= 1;
                }
                refreshCheckState();
            }
        });
        mSwipeRefresh.setColorSchemeResources(
                R.color.color_scheme_1_1,
                R.color.color_scheme_1_2,
                R.color.color_scheme_1_3,
                R.color.color_scheme_1_4);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        mRecyclerView.setLoadingData(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips paging while a pull refresh is running, so a refresh and a next-page load
                // do not overlap.
                if (!mSwipeRefresh.isRefreshing()) {
                    presenter.loadNextPage();
                }
            }
        });
    }

    @Override
    public void showOrders(List<OrderWipeInfo> orders, boolean refresh) {
        // A refresh replaces the list and resets the selection to just the first order.
        if (refresh) {
            mSwipeRefresh.setRefreshing(false);
            orderList = orders;
            checkedFlags = new boolean[orderList.size()];
            // Requires a non-empty list, because index 0 is set with no size check and
            // initSelection reads the first order.
            checkedFlags[0] = true;
            initSelection();
        } else {
            orderList.addAll(orders);
            // Grows the flags to the new size with false entries, so earlier checks are kept and
            // appended orders start unchecked: 10 flags plus 5 new orders gives 15, with the last
            // 5 false.
            checkedFlags = Arrays.copyOf(checkedFlags, orderList.size());
        }
        // Re-sent after every page so the adapter has the current list and flags.
        adapter.setData(orderList, checkedFlags);
        mContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);

    }

    @Override
    public void showEmpty() {
        // Clears any earlier empty or error view before adding a new one.
        mContainer.setVisibility(View.GONE);
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (null != view) {
            TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
            ImageView emptyImg = (ImageView) view.findViewById(R.id.empty_img);
            emptyText.setText(getResources().getString(R.string.empty_wipe_order_list));
            emptyImg.setImageResource(R.drawable.logo_smile);
            mEmptyContainer.addView(view);
        }
    }

    @Override
    public void showLoadError() {
        mContainer.setVisibility(View.GONE);
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
        if (null != view) {
            TextView emptyText = (TextView) view.findViewById(R.id.error_msg);
            ImageView emptyImg = (ImageView) view.findViewById(R.id.error_img);
            Button refetchBtn = (Button) view.findViewById(R.id.refetch_click);
            emptyText.setText(getResources().getString(R.string.default_error_text));
            emptyImg.setImageResource(R.drawable.logo_cry);
            // Retry calls refresh, the same call that pull-to-refresh makes.
            refetchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.refresh();
                }
            });
            mEmptyContainer.addView(view);
        }

    }

    /**
     * 发送成功
     */
    @Override
    public void showWipeSuccess() {
        // Both closing the notice and tapping its button set RESULT_OK and finish the host
        // activity.
        new LogoKnowDialog.Builder(getActivity())
                .setLogo(R.drawable.logo_smile)
                .setTitle(getString(R.string.order_wipe_send_success))
                .setSubtitle(getString(R.string.please_login_in_continue))
                .setSingleButtonText(getString(R.string.i_know))
                .setCancelListener(new LogoKnowDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                })
                .setConfirmListener(new LogoKnowDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(LogoKnowDialog dlg) {
                        dlg.dismissAllowingStateLoss();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                })
                .build()
                .showFromActivity();
    }


    /**
     * Matches the refresh default of one checked order: count 1, the sum set to the first order's
     * paid amount, and select-all off.
     */
    private void initSelection() {
        checkedCount = 1;
        totalAmount = orderList.get(0).getPaidAmount();
        allChecked = false;
        mCheckAllIV.setImageResource(R.drawable.pay_back_select);
        refreshCheckState();
    }

    private void refreshCheckState() {
        // Wraps the count in a red font tag, passes it as a format argument and renders the result
        // with Html.fromHtml, so a count of 3 shows as a red 3 inside the summary string.
        String currentNum = "<font color=\"#e02200\">" + checkedCount + "</font>";
        mCheckContentTV.setText(Html.fromHtml(getString(R.string.order_and_money_num, currentNum)));
        mCheckNextBT.setEnabled(checkedCount > 0);
        mCheckNextBT.setBackgroundColor(ContextCompat.getColor(getActivity(),
                checkedCount > 0 ? R.color.red_primary : R.color.gray_btn_bg));
        // Select-all shows as on only when every loaded order is checked: 5 of 5 turns it on,
        // while 4 of 5 or 0 turns it off.
        if (checkedCount == 0 || checkedCount < orderList.size()) {
            allChecked = false;
            mCheckAllIV.setImageResource(R.drawable.pay_back_select);
        } else if (checkedCount > 0 && checkedCount == orderList.size()) {
            allChecked = true;
            mCheckAllIV.setImageResource(R.drawable.pay_back_selected);
        }
    }

    /**
     * Recomputes the count and sum from the whole list instead of adding to the current values, so
     * earlier partial checks are not counted twice; a null or empty list leaves both at zero.
     */
    private void selectAllItems() {
        totalAmount = 0;
        checkedCount = 0;
        if (orderList == null || orderList.size() == 0) return;
        for (OrderWipeInfo info : orderList) {
            totalAmount += info.getPaidAmount();
        }
        checkedCount = orderList.size();
    }

    /**
     * 全选/取消全选
     */
    @OnClick(R.id.bottom_all_check_all)
    public void onCheckAllClick() {
        // Toggles select-all and sets the fragment's own count and sum; the adapter is told
        // separately through setAllChecked.
        allChecked = !allChecked;
        mCheckAllIV.setImageResource(allChecked ? R.drawable.pay_back_selected : R.drawable.pay_back_select);
        if (allChecked) {
            selectAllItems();
        } else {
            checkedCount = 0;
            totalAmount = 0;
        }
        adapter.setAllChecked(allChecked);
        refreshCheckState();
    }

    /**
     * 发送申请
     */
    @OnClick(R.id.bottom_all_check_next_bt)
    public void onCheckNextClick() {
        // Collects convertTo() of each checked order in list order, then serializes them with Gson
        // into one JSON array for wipeOrder.
        List wipeList = new ArrayList<>();
        for (int i=0; i < checkedFlags.length; i++) {
            if (checkedFlags[i]) {
                wipeList.add(orderList.get(i).convertTo());
            }
        }
        Gson gson = new Gson();
        presenter.wipeOrder(gson.toJson(wipeList));
    }


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static OrderWipeFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderWipeFragment fragment = new OrderWipeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
