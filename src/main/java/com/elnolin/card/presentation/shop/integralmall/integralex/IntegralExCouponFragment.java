/*
 * Shows a coupon that can be exchanged for points and lets the user choose a quantity to exchange.
 * It reads three ids from its arguments, builds an IntegralExCouponPresenterImpl with them and
 * starts it, and the presenter then calls back into the show methods. The IntegralExchangeLayout
 * holds the coupon header and the quantity confirm control. Two ViewStubs supply a network error
 * page with a retry button and a general error page; showError and showContent switch between
 * these pages and the container.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.IntegralExchangeLayout;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.utils.ClickFilter;

/**
 * view 兑换优惠券
 */

@LayoutId(layoutId = R.layout.fragment_integral_exchange)
public class IntegralExCouponFragment extends BaseFragment implements IntegralExCouponContract.IntegralExCouponView {
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.integral_exchange_container)
    IntegralExchangeLayout mContainer;
    @BindView(R.id.integral_exchange_network_error_container)
    ViewStub mNetworkErrorStub;
    @BindView(R.id.integral_exchange_error_container)
    ViewStub mErrorStub;

    private View networkErrorView;
    private View errorView;

    /**
     * Assigned only in initData, so initData must have run before initViews calls
     * presenter.start().
     */
    private IntegralExCouponPresenterImpl presenter;
    private LayoutInflater inflater;
    private String entityId;
    private String integralMallEntityId;
    private String integralId;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter.start();
    }

    @Override
    protected void initData() {
        inflater = LayoutInflater.from(getActivity());
        Bundle data = getArguments();
        if (data != null) {
            // These keys must match the ones newInstance writes; a missing key leaves the field
            // null, and the null is passed to the presenter unchanged.
            if (data.containsKey("mEntityId")) {
                entityId = data.getString("mEntityId");
            }
            if (data.containsKey("mIntegralMallEntityId")) {
                integralMallEntityId = data.getString("mIntegralMallEntityId");
            }
            if (data.containsKey("mIntegralId")) {
                integralId = data.getString("mIntegralId");
            }

        }
        presenter = new IntegralExCouponPresenterImpl(this, entityId, integralMallEntityId, integralId);
    }

    @Override
    public void showCoupon(DiscountDogVo vo, int needIntegral) {
        // Inflated with no parent; the container takes it through addHeaderView below.
        View couponView = inflater.inflate(R.layout.item_integral_coupon_exchange, null);
        CouponView item = ButterKnife.findById(couponView, R.id.integral_privilege_container);
        item.bindCoupon(vo);
        TextView integralNedd = ButterKnife.findById(couponView, R.id.integral_exchange_need_txt);
        integralNedd.setText(getString(R.string.comment_grade, String.valueOf(needIntegral)));
        // Gives the container the coupon's hold number as its maximum exchange count.
        mContainer.setExchangeMaxNum(vo.getHoldNum());
        mContainer.addHeaderView(couponView);
    }

    @Override
    public void showIntegralInfo(int needIntegral, int integral) {
        mContainer.setExchangeData(needIntegral, integral, 1);
        // The quantity the confirm listener reports goes straight to presenter.exchange; every
        // successful load sets a fresh listener.
        mContainer.setConfirmOnClickListener(new IntegralExchangeLayout.ConfirmClickListener() {
            @Override
            public void onChanged(int num) {
                presenter.exchange(num);
            }
        });
    }

    @Override
    public void showExchangeSuccess() {
        new LogoTipsDialog.Builder(getActivity())
                .setLogo(R.drawable.logo_zan)
                .setTitle(getString(R.string.exchange_success))
                .setSubtitle(getString(R.string.exchange_coupon_subtitle))
                .setCancelListener(new LogoTipsDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        BusProvider.getBus().post(new ExchangeSuccessEvent());
                        getActivity().finish();
                    }
                })
                .build()
                .showFromActivity();
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message falls back to the general error string, so the toast always has
        // text.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.error_genernal);
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // -99: network error
        if (errorInfo.getCode() == -99) {
            // A ViewStub has a parent only until its first inflate(), which replaces the stub with
            // the inflated layout; on later errors the saved view is made visible again instead.
            if (mNetworkErrorStub.getParent() != null) {
                networkErrorView = mNetworkErrorStub.inflate();
            } else {
                networkErrorView.setVisibility(View.VISIBLE);
            }

            // The message and the retry listener are set on every call, so a new
            // setOnClickListener replaces the old listener instead of adding to it; an empty
            // message keeps the layout's own text.
            TextView errorMsg = ButterKnife.findById(networkErrorView, R.id.error_msg);
            Button refetch = ButterKnife.findById(networkErrorView, R.id.refetch_click);
            if (!TextUtils.isEmpty(errorInfo.getMessage())) {
                errorMsg.setText(errorInfo.getMessage());
            }
            refetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickFilter drops taps it judges too quick, so rapid tapping does not fire
                    // repeated reloads through presenter.start().
                    if (!ClickFilter.isFastClick(R.id.refetch_click)) {
                        presenter.start();
                    }
                }
            });
        } else {
            if (mErrorStub.getParent() != null) {
                errorView = mErrorStub.inflate();
            } else {
                errorView.setVisibility(View.VISIBLE);
            }

            TextView errorTitle = ButterKnife.findById(errorView, R.id.error_layout_title);
            // Any code other than -99 uses the general error page and shows the message as its
            // title.
            errorTitle.setText(errorInfo.getMessage());
        }
        // Both error paths hide the exchange container; showContent reverses this.
        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Each error view stays null until its stub is first inflated, hence these checks.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
        mContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the ids under the keys that initData reads back.
     */
    public static IntegralExCouponFragment newInstance(String entityId, String integralMallEntityId, String integralId) {
        Bundle bundle = new Bundle();
        bundle.putString("mEntityId", entityId);
        bundle.putString("mIntegralMallEntityId", integralMallEntityId);
        bundle.putString("mIntegralId", integralId);
        IntegralExCouponFragment fragment = new IntegralExCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
