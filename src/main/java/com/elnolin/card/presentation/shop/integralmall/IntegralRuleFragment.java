/*
 * Shows a pull-to-refresh list of the points rules for a mall, with separate loading, empty and
 * error pages. The arguments from newInstance supply the entity id, the mall entity id and the
 * chain type. initViews then attaches the error and empty pages, sets up the list and its adapter,
 * and starts the first load. Each refresh shows the loading page unless the list already has rows,
 * then asks the repository for the rules. The callback either fills the adapter and shows the
 * list, or switches to the empty or error page. Each show method makes one of the four containers
 * visible and hides the other three.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.data.entity.integralmall.CardIntegralRuleVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_integral_exchange_record)
public class IntegralRuleFragment extends BaseFragment implements FireSwipeRefreshLayout.OnPullRefreshListener {
    private String integralMallEntityId;
    /**
     * Read with getInt, so it is 0 when the key or the bundle is missing, and 0 selects the
     * single-shop empty text.
     */
    private int chainType;
    private String entityId;
    @BindView(R.id.progress_empty_container)
    LinearLayout mEmptyContainer;
    @BindView(R.id.progress_error_container)
    FrameLayout mErrorContainer;
    @BindView(R.id.listview)
    SuperListview mListView;
    @BindView(R.id.progress_container)
    LinearLayout mProgressContainer;

    private TextView errorMsgTv;
    private BaseAdapter adapter;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            integralMallEntityId = bundle.getString("integralMallEntityId");
            chainType = bundle.getInt("chainType");
            entityId = bundle.getString("entityId");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        addErrorView();
        addEmptyView();

        // The fragment itself is the pull-to-refresh listener, so a pull runs onRefresh.
        mListView.setRefreshListener(this);
        // createAdapter can be overridden, but requestRules fills the adapter only when it is an
        // IntegralRuleAdapter.
        adapter = createAdapter();
        mListView.setAdapter(adapter);

        ((BaseActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.integral_mall_get_exchange));

        // All four paddings are 0 dp, so the list has no inner padding; the gap between rows comes
        // from the divider.
        mListView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 0.0F),
                CommonUtils.dpToPx(getActivity(), 0.0F),
                CommonUtils.dpToPx(getActivity(), 0.0F),
                CommonUtils.dpToPx(getActivity(), 0.0F));

        // A transparent divider leaves only empty space between rule rows.
        mListView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        //设置item的divider的高度
        mListView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 14.0F));

        // Starts the first load as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The loading page goes up before the request, and the request's callback then switches to
        // the list, empty or error page.
        showLoading();
        loadRules();
    }


    /**
     * 加载积分规则
     */
    protected void loadRules() {
        requestRules();
    }

    private void requestRules() {
        // The request is keyed by both entityId and integralMallEntityId from the arguments.
        RepositoryFactory.createIntegralMallRepository().getRuleList(entityId, integralMallEntityId, new IntegralMallApi.IntegralRuleListCallback() {
            @Override
            public void onSuccess(List<CardIntegralRuleVo> ruleVos) {
                // Null and empty results both count as having no rules.
                if (null == ruleVos || ruleVos.isEmpty()) {
                    showEmptyState();
                    return;
                }
                if (null != adapter && adapter instanceof IntegralRuleAdapter) {
                    ((IntegralRuleAdapter) adapter).setRules(ruleVos);
                }
                showList();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Only code -99 while attached gets the network message. Every other failure
                // passes an empty message, which showErrorState turns into the default error text.
                String message = "";
                // -99: network error
                if (null != errorInfo && errorInfo.getCode() == -99 && isAdded()) {
                    message = getResources().getString(R.string.network_error_info);
                }
                showErrorState(message);
            }
        });

    }

    private void showEmptyState() {
        showEmptyContainer();
        // Makes the empty page fill its parent in both directions.
        mEmptyContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView emptyTV = (TextView) mEmptyContainer.findViewById(R.id.integral_exchange_empty_text);
        // The text view comes from the layout added in addEmptyView. Chain type values other than
        // 1 and 0 keep the layout's own text.
        if (emptyTV != null && isAdded()) {
            // chain type: 1 = chain shop, 0 = single shop
            if (chainType == 1) {
                emptyTV.setText(getResources().getString(R.string.integral_rule_empty_text));
            } else if (chainType == 0) {
                emptyTV.setText(getResources().getString(R.string.integral_rule_single_empty_text));
            }
        }
    }

    /**
     * description: 创建Adapter
     */
    protected BaseAdapter createAdapter() {
        return new IntegralRuleAdapter(getActivity());
    }

    /**
     * description: 添加错误分页
     */
    private void addErrorView() {
        // Inflated with no parent and then added to the error container; its retry button reruns
        // onRefresh.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View errorView = inflater.inflate(R.layout.default_error_view, null);
        Button fetchButton = (Button) errorView.findViewById(R.id.refetch_click);
        fetchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Kept so that showErrorState can set the message later.
        errorMsgTv = (TextView) errorView.findViewById(R.id.error_msg);

        mErrorContainer.addView(errorView);
    }

    /**
     * description: 添加空白分页
     */
    private void addEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View emptyView = inflater.inflate(R.layout.integral_mall_empty_content, null);
        if (null != emptyView) {
            mEmptyContainer.addView(emptyView);
        }
    }

    /**
     * description: 显示列表
     */
    protected void showList() {
        mListView.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    /**
     * description: 显示错误状态
     */
    protected void showErrorState(String error) {
        mErrorContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
        // An empty message is replaced by the default text only while attached, since getString
        // needs the fragment's resources.
        if (TextUtils.isEmpty(error)) {
            if (isAdded()) {
                errorMsgTv.setText(getString(R.string.error_default));
            }
        } else {
            errorMsgTv.setText(error);
        }
    }

    /**
     * description: 显示空界面
     */
    protected void showEmptyContainer() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    /**
     * description: 显示加载进度
     */
    protected void showLoading() {
        // When rows are already on screen, a refresh keeps the current list visible instead of
        // switching to the loading page.
        if (null != adapter && adapter.getCount() != 0) {
            return;
        }
        mProgressContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.GONE);
    }

    /**
     * The ids travel as strings and chainType as an int, under the keys that initData reads.
     */
    public static IntegralRuleFragment newInstance(String entityId, String integralMallEntityId, int chainType) {
        IntegralRuleFragment fragment = new IntegralRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("integralMallEntityId", integralMallEntityId);
        bundle.putInt("chainType", chainType);
        bundle.putString("entityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
