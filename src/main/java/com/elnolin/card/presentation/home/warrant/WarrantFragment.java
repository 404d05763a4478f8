/*
 * Shows WeChat and Alipay authorization rows according to a VerifyWarrantBean passed in the
 * arguments, and forwards each row click to WarrantPresenter. When the presenter reports a row
 * handled, the fragment hides that row. The row view ids double as the ids handed to the presenter
 * and passed back. The screen returns to HomeActivity once both rows are gone or the skip button
 * is pressed.
 */
package com.elnolin.card.presentation.home.warrant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

@LayoutId(layoutId = R.layout.fragment_warrant)
public class WarrantFragment extends BaseFragment implements WarrantContract.WarrantViewContract {

    @BindView(R.id.wechat_warrant)
    View mWeChatWarrant;
    @BindView(R.id.alipay_warrant)
    View mAliPayWarrant;
    private WarrantContract.WarrantPresenterContract presenter;
    /**
     * Stays null when the arguments lack the key; initViews then leaves both rows at their layout
     * visibility.
     */
    private VerifyWarrantBean warrantBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments in onCreate, which runs before the fragment's view is created, so
        // warrantBean is ready when initViews runs.
        initData();
        presenter = new WarrantPresenter(this, getActivity());
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("verifyWarrantBean")) {
                warrantBean = (VerifyWarrantBean) bundle.getSerializable("verifyWarrantBean");
            }
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        if (warrantBean != null) {
            updateWarrantVisibility();
        }
    }

    private void updateWarrantVisibility() {
        // Rows that are not needed start as GONE, and onWarrantHandled counts GONE as already
        // handled, so only the needed rows must succeed before the screen closes.
        mWeChatWarrant.setVisibility(warrantBean.isNeedWarrantWeChat() ? View.VISIBLE : View.GONE);
        mAliPayWarrant.setVisibility(warrantBean.isNeedWarrantAliPay() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.skip)
    void onLaterRemindClick() {
        returnToHome();
    }

    @Override
    public void onWarrantHandled(int id) {
        // Ids other than the two row ids fall through to the both-hidden check and hide nothing.
        switch (id) {
            case R.id.wechat_warrant:
                mWeChatWarrant.setVisibility(View.GONE);
                break;
            case R.id.alipay_warrant:
                mAliPayWarrant.setVisibility(View.GONE);
                break;
        }
        // Example: if the bean needed only WeChat, the Alipay row is already GONE, so a single
        // WeChat success hides the last visible row and returns home.
        if (mWeChatWarrant.getVisibility() == View.GONE && mAliPayWarrant.getVisibility() == View.GONE) {
            returnToHome();
        }
    }

    @OnClick(R.id.wechat_warrant)
    public void onWeChatWarrantClick() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        // The presenter is called only when the WeChat app is installed; otherwise a dialog offers
        // to open a download page with ACTION_VIEW from its OK button.
        if (api.isWXAppInstalled()) {
            // R.id.wechat_warrant travels through the presenter and comes back in onWarrantHandled
            // to select the row to hide.
            presenter.authWeChat(R.id.wechat_warrant);
        } else {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.go_to_download_wechat),
                    getString(R.string.install_wechat_notice), getString(R.string.install_wechat), "", null);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss can
                    // throw once the host's state has been saved.
                    dialog.dismissAllowingStateLoss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://weixin.qq.com/d"));
                    startActivity(intent);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.show(getFragmentManager(), "weChatInstallDialog");
        }

    }

    @OnClick(R.id.alipay_warrant)
    public void onAliPayWarrantClick() {
        presenter.authAliPay(R.id.alipay_warrant);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts HomeActivity through CardRouter, then finishes the host activity so it does not stay
     * on the back stack beneath home.
     */
    public void returnToHome() {
        CardRouter.build("HomeActivity")
                .start(getActivity());
        getActivity().finish();
    }

    /**
     * Stores the bean as a Serializable under the same key initData reads; a null bean is stored
     * as null and leaves warrantBean null.
     */
    public static WarrantFragment newInstance(VerifyWarrantBean warrantBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("verifyWarrantBean", warrantBean);
        WarrantFragment warrantFragment = new WarrantFragment();
        warrantFragment.setArguments(bundle);
        return warrantFragment;
    }

}
