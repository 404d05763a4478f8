/*
 * Login screen that offers WeChat sign-in or sign-in with mobile number and password, switched by
 * an animated swap between the two panels. WeChat login first checks that the WeChat app is
 * installed and, if it is not, shows a dialog offering to install it. Mobile login validates both
 * fields on the UI thread, shows a loading dialog, then calls the user service from login, which
 * LoginActivity_ runs in the background. Results go to callback objects that hold this activity.
 * When the screen was opened because a token became invalid, Back leads to the home screen as a
 * logout instead of simply closing.
 */
package com.elnolin.card.presentation.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.data.EventBus;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.data.service.UserService;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.shop.AlertDialogFragment;
import com.elnolin.card.presentation.shop.DialogBuilder;
import com.elnolin.card.utils.AndroidUtils;
import com.elnolin.card.utils.ImageUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * WeChat profile and token values; bindWeChatAccount sends openId, unionId, accessToken and
     * expiresIn to the user service, so they must hold values before it is called.
     */
    String openId;
    String nickName;
    String country;
    String unionId;
    String province;
    String city;
    String accessToken;
    String expiresIn;
    String headImgUrl;
    UMSocialService socialService;

    /**
     * Duration in milliseconds of both panel animations in animateModeSwitch.
     */
    private static int ANIMATION_DURATION = 700;

    @App
    CardApp cardApp;

    /**
     * Set from the launching intent; when true, onBackPressed sends the user to the home screen
     * with the logout extra.
     */
    @Extra
    boolean tokenInvalid;

    @Pref
    DataManager dataManager;

    @ViewById(R.id.login_mobile_edit)
    EditText mobileEdit;

    @ViewById(R.id.login_password)
    EditText passwordEdit;

    @ViewById(R.id.login_btn)
    Button loginButton;

    @ViewById(R.id.login_mobile_container)
    RelativeLayout mobileContainer;

    @ViewById(R.id.login_psw_container)
    RelativeLayout passwordContainer;

    @ViewById(R.id.register_tip_view)
    TextView registerTipView;

    @ViewById(R.id.login_psw_del_btn)
    View passwordDelButton;

    @ViewById(R.id.login_moblie_del_btn)
    View mobileDelButton;

    @ViewById(R.id.login_switcher_txt)
    TextView switcherText;

    @ViewById(R.id.mobile_login_container)
    ScrollView mobileLoginContainer;

    @ViewById(R.id.wx_login_btn)
    TextView wxLoginButton;

    /**
     * Starts in WeChat mode, matching initViews, which hides the mobile form; animateModeSwitch
     * toggles only between Wx and Login.
     */
    private LoginMode mode = LoginMode.Wx;

    private enum LoginMode {Login, Register, Password, Wx}

    private String cachedMobile;

    private UserService userService;

    private static final String wxAppId = "YOUR_WECHAT_APP_ID";

    private static final String wxAppSecret = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
        UMWXHandler weChatHandler = new UMWXHandler(this, wxAppId, wxAppSecret);
        weChatHandler.i();
        weChatHandler.e(false);
        userService = AppServices.getUserService();
    }

    @AfterViews
    void initViews() {
        setupActionBar();
        // The mobile login form starts hidden off screen while WeChat login is shown
        mobileLoginContainer.setX(1500);
        // Zero alpha keeps the form invisible until animateModeSwitch fades it in.
        mobileLoginContainer.setAlpha(0);
        // The focus and text listeners receive this activity so they can act on its fields; they
        // are attached here because the fields are only assigned once the views exist.
        mobileEdit.setOnFocusChangeListener(new MobileFocusChangeListener(this));
        mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading dialog left open, such as the one loginWithWeChat shows before
        // starting authorization.
        dismissLoadingDialog();
    }

    private void loginWithWeChat() {
        showLoadingDialog();
        socialService.a(this, SHARE_MEDIA.WEIXIN, new WeChatAuthListener(this));
    }

    @Click(R.id.wx_login_btn)
    void onWeChatLoginClick() {
        // Checks for the WeChat package before starting authorization. Without it, the dialog
        // below is shown, and its confirm and cancel listeners get both this activity and the
        // dialog.
        if (AndroidUtils.isAppInstalled(this, "com.tencent.mm"))
            loginWithWeChat();
        else {
            final AlertDialogFragment dialog = DialogBuilder.builder()
                    .title("请先安装微信应用")
                    .message("点击安装前往下载微信客户端")
                    .confirmText("安装微信")
                    .build();
            dialog.setOnConfirmListener(new WeChatInstallConfirmListener(this, dialog));
            dialog.setOnCancelListener(new WeChatInstallCancelListener(this, dialog));
            dialog.show(getFragmentManager(), "weChatInstallDialog");
        }
    }

    /**
     * The loading dialog shown here stays up until refreshState or onResume dismisses it.
     */
    final void bindWeChatAccount() {
        showLoadingDialog();
        // expiresIn is already a String, so String.valueOf passes it through, and a null expiresIn
        // becomes the text "null".
        AppServices.getUserService().weChatLogin(openId, unionId, accessToken, String.valueOf(expiresIn),
                new WeChatLoginCallback(this));
    }

    @Click(R.id.login_switcher_txt)
    void onSwitchClick() {
        // animateModeSwitch flips mode before the check below, so the branch reads the new mode.
        // After returning to Wx, the label offers mobile login with a trailing forward icon; after
        // moving to Login, it offers WeChat login with a leading back icon.
        animateModeSwitch();
        if (mode == LoginMode.Wx) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_login_forward);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            switcherText.setCompoundDrawables(null, null, drawable, null);
            switcherText.setText("使用手机号码登录");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_login_back);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            switcherText.setCompoundDrawables(drawable, null, null, null);
            switcherText.setText("使用微信登录");
        }
    }

    private void animateModeSwitch() {
        // Both animators read the mode being left. From Wx, the mobile form moves to translationX
        // 0 and alpha 1 while the WeChat button moves to -1500 and alpha 0. From Login, the form
        // returns to 1500 and alpha 0, and the button returns to 0 and alpha 1.
        PropertyValuesHolder h1 = PropertyValuesHolder
                .ofFloat(View.TRANSLATION_X, mode == LoginMode.Wx ? 0 : 1500);
        PropertyValuesHolder h2 = PropertyValuesHolder
                .ofFloat(View.ALPHA, mode == LoginMode.Wx ? 1 : 0);
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(mobileLoginContainer, h1, h2);
        a1.setDuration(ANIMATION_DURATION);
        // An overshoot tension of 0.8 makes each panel pass its target slightly before it settles.
        a1.setInterpolator(new OvershootInterpolator(0.8f));
        a1.start();
        PropertyValuesHolder h3 = PropertyValuesHolder.
                ofFloat(View.TRANSLATION_X, mode == LoginMode.Wx ? -1500 : 0);
        PropertyValuesHolder h4 = PropertyValuesHolder.
                ofFloat(View.ALPHA, mode != LoginMode.Wx ? 1 : 0);
        ObjectAnimator a2 = ObjectAnimator.ofPropertyValuesHolder(wxLoginButton, h3, h4);
        a2.setDuration(ANIMATION_DURATION);
        a2.setInterpolator(new OvershootInterpolator(0.8f));
        a2.start();
        // Toggling last keeps the animation targets above based on the mode being left, and
        // onSwitchClick relies on this.
        mode = mode == LoginMode.Wx ? LoginMode.Login : LoginMode.Wx;
    }

    @Click(R.id.login_btn)
    void onLoginButtonClick() {
        attemptLogin();
    }

    @Click(R.id.login_moblie_del_btn)
    void onClearMobileClick() {
        mobileEdit.setText("");
    }

    @Click(R.id.login_psw_del_btn)
    void onClearPasswordClick() {
        passwordEdit.setText("");
    }

    public void attemptLogin() {
        // Clears earlier errors so only the problems found in this attempt are shown.
        mobileEdit.setError(null);
        passwordEdit.setError(null);
        final String mobile = mobileEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // Password is checked first and mobile second, so when both fail, focus ends on the mobile
        // field. For example, an empty mobile and an empty password give two errors, with focus on
        // mobile.
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.error_password_required));
            focusView = passwordEdit;
            cancel = true;
        } else if (!ImageUtils.isValidPassword(password)) {
            passwordEdit.setError(getString(R.string.error_invalid_password));
            focusView = passwordEdit;
            cancel = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            mobileEdit.setError(getString(R.string.error_mobile_required));
            focusView = mobileEdit;
            cancel = true;
        } else if (!ImageUtils.isValidMobile(mobile)) {
            mobileEdit.setError(getString(R.string.error_invalid_mobile));
            focusView = mobileEdit;
            cancel = true;
        }
        if (cancel) {
            // focusView is non-null here, because every branch that sets cancel also sets
            // focusView.
            focusView.requestFocus();
        } else {
            showLoadingDialog();
            // In LoginActivity_ this call returns at once because the work is queued in the
            // background; the loading dialog stays up until something dismisses it.
            login(mobile, password);
        }
    }

    @Background
    void login(final String mobile, final String password) {
        // The outcome goes to MobileLoginCallback, which holds this activity.
        AppServices.getUserService().login(mobile, password, new MobileLoginCallback(this));
    }

    final void refreshState() {
        dismissLoadingDialog();
    }

    private void saveUser(UserBean userBean) {
        AppServices.getUserService().saveUser(userBean);
        EventBus.getInstance().post(new LoginSuccessEvent());
    }

    private void setupActionBar() {
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(16);
            // The custom back button runs LoginBackClickListener, not onBackPressed directly.
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new LoginBackClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // With tokenInvalid set, Back launches the home screen with isLogout true and
        // FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing home instance in
        // the task, instead of only finishing this screen.
        if (tokenInvalid) {
            HomeActivity_.intent(this)
                    .withIsLogout(true)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
        } else {
            super.onBackPressed();
        }
    }
}
