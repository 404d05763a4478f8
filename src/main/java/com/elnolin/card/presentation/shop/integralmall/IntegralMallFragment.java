/*
 * Shows the points mall: the member's avatar, name and points, the shop type, and a list of
 * promotion and card exchanges. initData reads entityId from the arguments and builds the
 * presenter, initViews attaches the error page, and every onResume asks the presenter to load the
 * mall info again. The presenter answers through showMallInfo, which stores the result in mallInfo
 * and binds it, or through showError, which swaps the content for the error page. The stored
 * mallInfo and the cardEntityId taken from it are then reused by the click handlers that open the
 * rules, points detail and exchange record screens.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.CardExchangeVo;
import com.elnolin.card.data.entity.integralmall.IntegralCustomerVo;
import com.elnolin.card.data.entity.integralmall.IntegralMallInfoVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.shop.rights.MemberRightsListView;
import com.elnolin.card.presentation.user.card.CardBalanceDetailActivity;
import com.elnolin.card.utils.ClickFilter;

import java.util.List;

/**
 * 积分商城
 */
@LayoutId(layoutId = R.layout.fragment_integral_mall)
public class IntegralMallFragment extends BaseFragment implements IntegralMallContract.MallView {

    private IntegralMallContract.MallPresenter presenter;
    private String entityId;

    /**
     * Set from the loaded mall info in bindData. It stays null until the first successful load and
     * is passed on to the detail and record screens.
     */
    private String cardEntityId;
    @BindView(R.id.progress_error_container)
    FrameLayout errorContainerFl;
    @BindView(R.id.integral_mall_content_sv)
    ScrollView integralMallContentSv;
    @BindView(R.id.index_user_avatar)
    SimpleDraweeView userAvatarSv;
    @BindView(R.id.profile_user_name)
    TextView userNameTv;
    @BindView(R.id.integral_mall_integral_type)
    TextView integralShopTypeTv;
    @BindView(R.id.integral_mall_integral)
    TextView integralNumberTv;
    @BindView(R.id.integral_mall_no_info_content)
    LinearLayout noInfoContentLl;
    @BindView(R.id.integral_mall_coupon_list)
    MemberRightsListView couponLv;

    private TextView errorMsgTv;
    /**
     * Last result from the presenter; the rules and points detail handlers do nothing while it is
     * null.
     */
    private IntegralMallInfoVo mallInfo;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            entityId = bundle.getString("entityId");
        }

        // The fragment passes itself as the view that the presenter reports back to.
        presenter = new IntegralMallPresenter(this);
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        addErrorView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so the mall info is fetched again each time
        // the fragment returns to the foreground.
        presenter.loadMallInfo(entityId);
    }

    private void bindData() {
        if (null == mallInfo) {
            return;
        }

        // The content is shown before the customer check, so a result without a customer still
        // shows the scroll view with its earlier field values.
        showContent();

        cardEntityId = mallInfo.getIntegralMallEntityId();

        IntegralCustomerVo customerVo = mallInfo.getIntegralCustomerVo();
        if (customerVo != null) {
            userAvatarSv.setImageURI(customerVo.getUrl());
            userNameTv.setText(customerVo.getNickName());

            // chain type: 1 = chain shop, 0 = single shop
            if (mallInfo.getChainType() == 1) {
                integralShopTypeTv.setText(getResources().getString(R.string.chain_integral_title));
            } else if (mallInfo.getChainType() == 0) {
                integralShopTypeTv.setText(getResources().getString(R.string.single_integral_title));
            }
            // The points value becomes text through string concatenation.
            integralNumberTv.setText(customerVo.getIntegral() + "");
            List<CardExchangeVo> promotionExchangeList = mallInfo.getPromotionExchangeList();
            List<CardExchangeVo> cardExchangeList = mallInfo.getCardExchangeList();
            // The list gets an adapter when either list has entries; the no-info block is shown
            // only when both lists are null or empty.
            if ((null != promotionExchangeList && !promotionExchangeList.isEmpty()) || (cardExchangeList != null && !cardExchangeList.isEmpty())) {
                // A new adapter is set on each bind, so a reload replaces the whole list.
                IntegralMallCouponAdapter adapter = new IntegralMallCouponAdapter(this, entityId, promotionExchangeList, cardExchangeList);
                couponLv.setAdapter(adapter);
            } else {
                noInfoContentLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMallInfo(IntegralMallInfoVo mallInfoVo) {
        this.mallInfo = mallInfoVo;
        bindData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Restores the action bar title when the fragment is shown again after a child screen hid
        // it. The cast requires the host to be a BaseActivity.
        if (!hidden) {
            ((BaseActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.integral_mall));
        }
    }

    @Override
    public void showError(String errorMsg) {
        showErrorState(errorMsg);
    }

    @OnClick(R.id.integral_mall_get_integral)
    void onGetIntegralClick() {
        if (null == mallInfo) {
            return;
        }
        IntegralRuleFragment fragment = IntegralRuleFragment.newInstance(entityId, cardEntityId, mallInfo.getChainType());
        // Hides this fragment instead of replacing it and puts the rules screen on the back stack,
        // so Back removes that screen and shows this one again. commitAllowingStateLoss lets the
        // commit run even after the state has been saved.
        getFragmentManager().beginTransaction().hide(this).add(R.id.integral_mall_container, fragment, "IntegralRuleFragment").addToBackStack(null).commitAllowingStateLoss();
    }

    @OnClick(R.id.integral_mall_integral_detail)
    void onIntegralDetailClick() {
        // Also ignores a repeated tap that ClickFilter catches for this view id.
        if (null == mallInfo || ClickFilter.isFastClick(R.id.integral_mall_integral_detail)) {
            return;
        }

        // vcOriginal carries the enum's ordinal, so the receiving screen maps it back by index.
        CardRouter.build("CardBalanceDetailFragment")
                .putExtra("entityId", entityId)
                .putExtra("cardEntityId", cardEntityId)
                .putExtra("vcOriginal", CardBalanceDetailActivity.DetailType.INTEGRALMALL.ordinal())
                .putExtra("shopType", mallInfo.getChainType())
                .start(getActivity());
    }

    @OnClick(R.id.integral_mall_exchange_detail)
    void onExchangeDetailClick() {
        // This handler has no mallInfo guard, so before the first load cardEntityId is still null
        // when passed on.
        IntegralExchangeRecordFragment fragment = IntegralExchangeRecordFragment.newInstance(cardEntityId);
        getFragmentManager().beginTransaction().hide(this).add(R.id.integral_mall_container, fragment,"IntegralExchangeRecordFragment").addToBackStack(null).commitAllowingStateLoss();
    }

    private void addErrorView() {
        // Skipped when the fragment is not attached to an activity, and errorMsgTv then stays
        // unset.
        if (isAdded()) {
            View errorView = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
            Button fetchButton = (Button) errorView.findViewById(R.id.refetch_click);
            errorMsgTv = (TextView) errorView.findViewById(R.id.error_msg);
            fetchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry button repeats the same load that onResume performs.
                    presenter.loadMallInfo(entityId);
                }
            });

            errorContainerFl.addView(errorView);
        }
    }

    /**
     * description: 加载失败
     */
    protected void showErrorState(String message) {
        errorContainerFl.setVisibility(View.VISIBLE);
        integralMallContentSv.setVisibility(View.GONE);
        // A null or empty message falls back to the default error string.
        if (!TextUtils.isEmpty(message)) {
            errorMsgTv.setText(message);
        } else {
            errorMsgTv.setText(getString(R.string.error_default));
        }
    }

    /**
     * description: 显示内容界面
     */
    protected void showContent() {
        errorContainerFl.setVisibility(View.GONE);

        integralMallContentSv.setVisibility(View.VISIBLE);
    }

    /**
     * Stores entityId in the arguments under the key that initData reads back.
     */
    public static IntegralMallFragment newInstance(String entityId) {
        IntegralMallFragment fragment = new IntegralMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
