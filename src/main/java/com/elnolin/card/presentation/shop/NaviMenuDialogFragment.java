/*
 * Shows a full-screen navigation menu over the cart screens. Each choice either posts a
 * CartNaviEvent naming a target fragment on the bus or starts the member-rights or integral-mall
 * screens, and then dismisses the dialog. initData reads the arguments, and every onResume
 * reapplies container visibility and switches four labels between takeout and default wording. The
 * ring button toggles the left and right containers and swaps the ring's background and image to
 * match. Dismissal uses dismissAllowingStateLoss, so taps after the activity saved its state do
 * not throw.
 */
package com.elnolin.card.presentation.shop;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.shop.rights.MemberRightsActivity;

@LayoutId(layoutId = R.layout.dialog_navi_menu)
public class NaviMenuDialogFragment extends BaseDialogFragment {

    public static final String TAG = "NaviMenuDialogFragment";

    /**
     * When null, updateContainers returns early and leaves every container as the layout defines
     * it.
     */
    private QrResult qrResult;

    private boolean isPrepay;

    private boolean isTakeOut;

    @BindView(R.id.navi_menu_left_container)
    View mLeftContainer;

    @BindView(R.id.navi_menu_right_container)
    View mRightContainer;

    @BindView(R.id.navi_menu_ring_btn)
    ImageView mRingView;

    @BindView(R.id.navi_menu_pay_container)
    View mPayContainer;

    @BindView(R.id.navi_menu_order_container)
    View mOrderContainer;

    @BindView(R.id.navi_menu_top_container)
    LinearLayout mTopContainer;

    @BindView(R.id.navi_menu_menu_text)
    TextView mMenuTV;

    @BindView(R.id.navi_menu_cart_txt)
    TextView mCartTV;

    @BindView(R.id.navi_menu_cart_pay)
    TextView mCartPayTV;

    @BindView(R.id.navi_menu_cart_ordered)
    TextView mOrderedMenuTV;

    @BindView(R.id.navi_menu_hurry_container)
    View mHurryContainer;

    private String entityId;
    /**
     * Stays 0 for newInstance, since only newInstanceWithType stores it; the value 2 without
     * prepay hides the order and pay containers.
     */
    private int type;

    @Override
    protected void initData() {
        // setStyle only affects a dialog created after this call, so it sits in initData.
        setStyle(STYLE_NO_TITLE, R.style.NaviMenuDialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            qrResult = (QrResult) arguments.getSerializable("mQrResult");
            isPrepay = arguments.getBoolean("isPrepay");
            isTakeOut = arguments.getBoolean("isTakeOut");
            entityId = arguments.getString("entityId");
            type = arguments.getInt("type");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so this is where the window is stretched to fill the
        // screen.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the visibility and label rules are applied again each time the
        // dialog comes back.
        updateContainers();
        updateMenuTexts();
    }

    private void updateContainers() {
        // Skips the update when the fragment is detached or has no QR result.
        if (!isAdded() || qrResult == null) {
            return;
        }
        ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
        if (scanBeanVo != null) {
            scanBeanVo = qrResult.getScanBeanVo();
        }
        // The hurry container hides when there is no scan info or it has no order id; nothing here
        // shows it again.
        if (scanBeanVo == null || TextUtils.isEmpty(scanBeanVo.getOrderId())) {
            mHurryContainer.setVisibility(View.GONE);
        }
        // For example, newInstanceWithType(false, x, 2, ...) hides both containers, while type 2
        // with prepay keeps them.
        if (!isPrepay && type == 2) {
            mOrderContainer.setVisibility(View.GONE);
            mPayContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The transition animates the top container's children as they are added, removed or
        // change visibility.
        LayoutTransition mTransition = new LayoutTransition();
        mTopContainer.setLayoutTransition(mTransition);
    }

    private void updateMenuTexts() {
        // Each label picks its takeout string or its default string from isTakeOut.
        mMenuTV.setText(isTakeOut ? getString(R.string.navi_menu_str_01) : getString(R.string.menu));
        mCartTV.setText(isTakeOut ? getString(R.string.navi_menu_str_02) : getString(R.string.cart));
        mCartPayTV.setText(isTakeOut ? getString(R.string.navi_menu_str_03) : getString(R.string.pay_bill));
        mOrderedMenuTV.setText(isTakeOut ? getString(R.string.navi_menu_str_04) : getString(R.string.in_ordered_menu));
    }

    @OnClick(R.id.navi_menu_ring_btn)
    public void onRingClick() {
        // The left container toggles between VISIBLE and GONE, the right one between VISIBLE and
        // INVISIBLE, so the right one keeps its space while hidden.
        mLeftContainer.setVisibility(mLeftContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mRightContainer.setVisibility(mRightContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        // The ring's pressed or normal look follows the right container's new state.
        if (mRightContainer.getVisibility() == View.VISIBLE) {
            mRingView.setBackgroundResource(R.drawable.bg_navi_menu_pressed);
            mRingView.setImageResource(R.drawable.ic_navi_ring_pressed);
        } else {
            mRingView.setBackgroundResource(R.drawable.bg_navi_menu_normal);
            mRingView.setImageResource(R.drawable.ic_navi_menu_ring);
        }
    }

    /**
     * Both the close button and the outer container dismiss the menu.
     */
    @OnClick({R.id.navi_menu_close_btn, R.id.navi_menu_container})
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.navi_menu_shop_container)
    public void onShopClick() {
        // The shop event carries no takeout flag, unlike the menu, cart and ordered events.
        BusProvider.getBus().post(new CartNaviEvent("naviShopFragment"));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.navi_menu_menu_container)
    public void onMenuClick() {
        BusProvider.getBus().post(new CartNaviEvent("naviMenuFragment", isTakeOut));
        dismissAllowingStateLoss();
    }


    @OnClick(R.id.navi_menu_cart_container)
    public void onCartClick() {
        BusProvider.getBus().post(new CartNaviEvent("naviCartFragment", isTakeOut));
        dismissAllowingStateLoss();
    }

    /**
     * Both the ordered container and its text label lead to the ordered fragment.
     */
    @OnClick({R.id.navi_menu_ordered_container, R.id.navi_menu_ordered_txt})
    public void onOrderedClick() {
        BusProvider.getBus().post(new CartNaviEvent("naviOrderedFragment", isTakeOut));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.navi_menu_membership_container)
    public void onMemberRightsClick() {
        MemberRightsActivity.start(getActivity(), entityId);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.navi_menu_integral_container)
    public void onIntegralMallClick() {
        // Opens the integral mall by route name through CardRouter, with the entity id as an
        // extra.
        CardRouter.build("IntegralMallFragment")
                .putExtra("entityId", entityId)
                .start(getActivity());
        dismissAllowingStateLoss();
    }

    /**
     * Leaves type unset, so initData reads 0 and the type-2 hiding never applies.
     */
    public static NaviMenuDialogFragment newInstance(boolean isPrepay, boolean isTakeOut, QrResult qrResult, String entityId) {
        NaviMenuDialogFragment fragment = new NaviMenuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putBoolean("isTakeOut", isTakeOut);
        bundle.putSerializable("mQrResult", qrResult);
        bundle.putString("entityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NaviMenuDialogFragment newInstanceWithType(boolean isPrepay, boolean isTakeOut, int type, QrResult qrResult, String entityId) {
        NaviMenuDialogFragment fragment = new NaviMenuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putBoolean("isTakeOut", isTakeOut);
        bundle.putInt("type", type);
        bundle.putSerializable("mQrResult", qrResult);
        bundle.putString("entityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
