/*
 * Login form that implements the view side of LoginContract. It creates its LoginPresenterImpl in
 * onCreate and starts it once the views are bound, so the country list can reach the phone input.
 * Button taps go to the presenter, except registration and password reset, which open the
 * password-setting screen directly. Presenter results come back through the LoginView methods,
 * which open other screens or ask LoginActivity to swap in the warrant fragment.
 */
package com.elnolin.card.presentation.home.login;

import android.app.Activity;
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
import com.elnolin.card.presentation.common.widget.PhoneInputView;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_login)
public class LoginFragment extends BaseFragment implements LoginContract.LoginView {

    @BindView(R.id.phone_input_view)
    PhoneInputView mPhoneInputView;

    private LoginContract.LoginPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in initViews because the presenter's constructor reads
        // getActivity(), and it must already exist when initViews calls start().
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setActionBarTitleOnly(getString(R.string.title_activity_login));
        // start() pushes the country list into mPhoneInputView, so it must run after the view
        // bindings are in place.
        presenter.start();
    }

    @OnClick(R.id.phone_login_btn)
    public void onPhoneLoginClick() {
        loginWithPhone();
    }

    @OnClick(R.id.register_tv)
    public void onRegisterClick() {
        // BUNDLE_TYPE 1 here and 2 in the forget-password handler let the same screen tell the two
        // entries apart. LoginActivity receives the result and finishes on RESULT_OK.
        CardRouter.build("PasswordSettingActivity")
                .putExtra("BUNDLE_TYPE", 1)
                .startActivityForResult(getActivity(), LoginActivity.REQUEST_PASSWORD_SETTING);
    }

    @OnClick(R.id.forget_password_tv)
    public void onForgetPasswordClick() {
        CardRouter.build("PasswordSettingActivity")
                .putExtra("BUNDLE_TYPE", 2)
                .startActivityForResult(getActivity(), LoginActivity.REQUEST_PASSWORD_SETTING);
    }

    @OnClick(R.id.wechat_login_btn)
    public void onWeChatLoginClick() {
        // The presenter is only asked to log in when the WeChat app is installed. Otherwise a
        // dialog offers to open the download page through an ACTION_VIEW intent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        boolean isInstalled = wxApi.isWXAppInstalled();
        if (isInstalled) {
            presenter.loginWithWeChat();
        } else {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.go_to_download_wechat),
                    getString(R.string.install_wechat_notice),
                    getString(R.string.install_wechat),
                    "", null);
            // Both listeners dismiss with state loss allowed, so a tap that arrives after the
            // fragment's state was saved does not throw.
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://weixin.qq.com/d"));
                    startActivity(intent);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.show(getFragmentManager(), "weChatInstallDialog");
        }
    }

    @OnClick(R.id.ali_login_btn)
    public void onAliLoginClick() {
        presenter.loginWithAlipay();
    }

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBindMobile(String uid, String name, String url, String loginType) {
        // Only uid is forwarded, with needQuery false and type 1; the other three parameters are
        // ignored. The presenter currently passes empty strings for all four.
        CardRouter.build("BindMobileActivity")
                .putExtra("unionId", uid)
                .putExtra("needQuery", false)
                .putExtra("type", 1)
                .start(getActivity());
    }

    @Override
    public void showCountryListWithDefault(List<Country> countries, Country country) {
        mPhoneInputView.setCountries(countries, country);
    }

    @Override
    public void showCountryList(List<Country> countries) {
        // Delegates with a null default country. The presenter uses this path when no country in
        // the list is flagged as default.
        showCountryListWithDefault(countries, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    public void loginWithPhone() {
        // Nothing is sent and no progress dialog appears unless the input view's validation
        // passes. The dialog opened here is removed by the presenter's failure or warrant-check
        // callbacks.
        if (mPhoneInputView.validate()) {
            String phone = mPhoneInputView.getPhone();
            String password = mPhoneInputView.getPassword();
            String areaCode = mPhoneInputView.getAreaCode();
            showBaseLoadingProgressDialog();
            presenter.loginWithPassword(areaCode, phone, password);
        }
    }

    @Override
    public void showWarrant(VerifyWarrantBean warrantBean) {
        Activity activity = getActivity();
        // The warrant fragment can only be swapped in when the host is LoginActivity; after
        // detaching, or in any other host, the call does nothing.
        if (activity != null && activity instanceof LoginActivity) {
            ((LoginActivity) activity).showWarrantFragment(warrantBean);
        }
    }
}
