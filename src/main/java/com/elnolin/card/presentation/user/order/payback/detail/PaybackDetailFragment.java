/*
 * Shows one reimbursement record. initData reads the order id from the arguments; initViews then
 * creates the presenter and asks it to load that id. The presenter answers through showDetail,
 * showEmpty or showError. showDetail fills the summary, reveals the approval rows according to
 * state and rebuilds one row per order. The empty and error states hide the scroll view and place
 * a single view in the overlay container. The error view's button repeats the same load.
 */
package com.elnolin.card.presentation.user.order.payback.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.PaybackDetailVo;
import com.elnolin.card.data.entity.order.PaybackOrderVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * Description: 报销详情
 *
 */
@LayoutId(layoutId = R.layout.fragment_my_payback_detail)
public class PaybackDetailFragment extends BaseFragment implements PaybackDetailContract.View {

    private PaybackDetailPresenter presenter;

    /**
     * Stays null only when the fragment has no arguments. Otherwise it is the passed id or the
     * empty default.
     */
    private String orderId;

    @BindView(R.id.container)
    ScrollView mContainer;
    @BindView(R.id.empty_container)
    FrameLayout mEmptyContainer;
    @BindView(R.id.payback_apply_time)
    TextView mApplyTime;
    @BindView(R.id.payback_apply_pass)
    TextView mApplyPassTime;
    @BindView(R.id.payback_apply_count)
    TextView mApplyMoney;
    @BindView(R.id.payback_apply_money)
    TextView mApplyPassMoney;
    @BindView(R.id.payback_apply_note)
    TextView mNotes;
    @BindView(R.id.payback_apply_platform)
    TextView mApplyPlatForm;
    @BindView(R.id.payback_pass_money_container)
    LinearLayout mPassMoneyContainer;
    @BindView(R.id.payback_pass_time_container)
    LinearLayout mPassTimeContainer;
    @BindView(R.id.payback_apply_item_container)
    LinearLayout mItemContainer;
    @BindView(R.id.payback_apply_all_num)
    TextView mOrderAllCount;
    @BindView(R.id.payback_apply_all_money)
    TextView mOrderAllMoney;

    @Override
    protected void initData() {
        // getString with a default returns that default both when the key is missing and when it
        // maps to null, so a null id from the activity arrives here as the empty default.
        if (null != this.getArguments()) {
            orderId = this.getArguments().getString("orderId", "");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The presenter is created here and loading starts at once. The retry button in showError
        // reuses this same instance and orderId.
        presenter = new PaybackDetailPresenter(PaybackDetailFragment.this);
        presenter.loadDetail(orderId);
    }

    /**
     * Reached only with a record whose order list is non-null and non-empty, which the presenter
     * checks. Every amount passes through NumberUtils.formatCents2Long before it is put into the
     * apply_money format string.
     */
    @Override
    public void showDetail(PaybackDetailVo vo) {
        mContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mApplyTime.setText(vo.getExpenseFormatTime());
        mApplyMoney.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(vo.getApplyAmount())));
        // A null or empty remark shows the "none" string resource instead of a blank line.
        if (TextUtils.isEmpty(vo.getRemark())) {
            mNotes.setText(getString(R.string.none));
        } else {
            mNotes.setText(vo.getRemark());
        }
        mApplyPlatForm.setText(vo.getExpensePlatform());
        // An approved record shows both the approval time and the approved amount. A failed one
        // shows only the approval time. Any other state leaves both rows at whatever visibility
        // the layout or an earlier call set.
        if (vo.getState() == PaybackDetailVo.state.pass) {
            mPassTimeContainer.setVisibility(View.VISIBLE);
            mApplyPassTime.setText(vo.getApproveFormatTime());
            mPassMoneyContainer.setVisibility(View.VISIBLE);
            mApplyPassMoney.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(vo.getApproveAmount())));

        } else if (vo.getState() == PaybackDetailVo.state.fail) {
            mPassTimeContainer.setVisibility(View.VISIBLE);
            mApplyPassTime.setText(vo.getApproveFormatTime());
        }
        renderOrderItems(vo.getExpenseOrderDetailList(), vo.getState());

        // The totals come from the record's own orderSize and totalPaidAmount fields, not from
        // counting or summing the rendered list.
        mOrderAllCount.setText(String.format(getString(R.string.payback_num_unit), vo.getOrderSize()));
        mOrderAllMoney.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(vo.getTotalPaidAmount())));
    }

    /**
     * Builds one inflated row per order. The invoice amount row appears only for an approved
     * record, matching the approval rows in showDetail.
     */
    private void renderOrderItems(List<PaybackOrderVo> datas, PaybackDetailVo.state state) {
        // Clearing first means a repeated load replaces the rows instead of appending a second
        // set.
        mItemContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            PaybackOrderVo orderVo = datas.get(i);
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_payback_detail, null);
            TextView orderId = (TextView) itemView.findViewById(R.id.payback_order_id);
            TextView orderCount = (TextView) itemView.findViewById(R.id.payback_order_count);
            TextView orderMoney = (TextView) itemView.findViewById(R.id.payback_order_money);
            TextView peoples = (TextView) itemView.findViewById(R.id.payback_order_peoples);
            TextView shopName = (TextView) itemView.findViewById(R.id.payback_order_shop);
            TextView date = (TextView) itemView.findViewById(R.id.payback_order_date);

            LinearLayout peopleContainer = (LinearLayout) itemView.findViewById(R.id.payback_people_container);
            LinearLayout invoiceContainer = (LinearLayout) itemView.findViewById(R.id.payback_invoice_container);
            // The number shown is 1-based, so the third entry in the list (i = 2) is labelled with
            // 3 through the payback_order_num format.
            orderId.setText(String.format(getString(R.string.payback_order_num), i + 1));
            orderCount.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(orderVo.getPaidAmount())));

            // A people count of zero hides the whole people row rather than showing zero.
            if (orderVo.getPeopleNum() == 0) {
                peopleContainer.setVisibility(View.GONE);
            } else {
                peopleContainer.setVisibility(View.VISIBLE);
                peoples.setText(String.format(getString(R.string.apply_order_people), orderVo.getPeopleNum()));
            }

            if (state == PaybackDetailVo.state.pass) {
                invoiceContainer.setVisibility(View.VISIBLE);
                orderMoney.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(orderVo.getInvoiceAmount())));
            } else {
                invoiceContainer.setVisibility(View.GONE);
            }

            shopName.setText(orderVo.getShopName());
            date.setText(orderVo.getOpenFormatTime());
            // Adding at index i keeps the rows in the same order as the list.
            mItemContainer.addView(itemView, i);
        }
    }

    /**
     * Swaps the detail view for an empty-state view that uses the binding_state_null text and a
     * smile image.
     */
    @Override
    public void showEmpty() {
        mContainer.setVisibility(View.GONE);
        // Removing any previous overlay child first keeps at most one empty or error view in the
        // container across repeated calls.
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);

        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (null != emptyView) {
            TextView emptyTV = (TextView) emptyView.findViewById(R.id.empty_text);
            ImageView emptyIV = (ImageView) emptyView.findViewById(R.id.empty_img);
            emptyTV.setText(getResources().getString(R.string.binding_state_null));
            emptyIV.setImageResource(R.drawable.logo_smile);
            mEmptyContainer.addView(emptyView);
        }
    }

    /**
     * Shows an error view whose button reloads the same order id. A successful retry then switches
     * back to the detail or empty state.
     */
    @Override
    public void showError() {
        mContainer.setVisibility(View.GONE);
        // Clearing the container first keeps repeated failures from stacking error views.
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);
        View errorView = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
        if (null != errorView) {
            TextView tvError = (TextView) errorView.findViewById(R.id.error_msg);
            ImageView ivError = (ImageView) errorView.findViewById(R.id.error_img);
            Button btRefetch = (Button) errorView.findViewById(R.id.refetch_click);
            tvError.setText(getResources().getString(R.string.error_genernal));
            ivError.setImageResource(R.drawable.logo_cry);
            btRefetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry goes through the same presenter callbacks, so its result is
                    // filtered by view.isActive() in the same way as the first load.
                    presenter.loadDetail(orderId);
                }
            });
            mEmptyContainer.addView(errorView);
        }
    }
}
