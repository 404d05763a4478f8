/*
 * Collects a country code, a phone number and a four-character code, and passes them to
 * BindMobilePresenterImpl to send a code or to bind or change the number. initData reads the
 * arguments and creates the presenter. initViews then starts the presenter, which delivers the
 * country list and the default country. Text watchers keep mMobileValid and mCodeValid up to date
 * and enable the send and confirm buttons from them. After a code is sent, a ValueAnimator counts
 * down from ElapsedTimer.TIMEOUT_MS. The time left is kept in a static field, so onResume, even on
 * a new instance, can restart the countdown from there. On success the user is saved, events are
 * posted and the activity finishes.
 */
package com.elnolin.card.presentation.home.binding;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.event.HomeRefreshEvent;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ElapsedTimer;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_bind_mobie)
public class BindMobileFragment extends BaseFragment implements BindMobileContract.BindMobileView {

    @BindView(R.id.binding_area_code_text)
    TextView mAreaCodeTv;

    @BindView(R.id.binding_code_edit)
    EditText mCodeEditView;

    @BindView(R.id.binding_confirm_btn)
    RoundCornerButton mConfirmBtn;

    @BindView(R.id.binding_mobile_edit)
    EditText mMobileEditView;

    @BindView(R.id.send_confirm_code_btn)
    TextView mSendCodeBtn;

    /**
     * Set by onCountriesLoaded and handed to the picker when the picker is first built.
     */
    private List<Country> mCountries;
    /**
     * Starts as the list's default country and is then replaced by each picker choice. Its regex
     * checks the number, and its code goes to the bind and change calls. Code sending uses the
     * area code text view instead.
     */
    private Country mSelectedCountry;
    private String mUnionId;
    /**
     * When true, sending first runs checkMobileBound and the registered check. When false, the
     * code is requested directly.
     */
    private boolean mNeedQuery;

    private CountryPicker mCountryPicker;
    /**
     * Last text of the mobile field, kept so that the end of the countdown and country changes can
     * check it again.
     */
    private String mMobile;
    private boolean mMobileValid;
    private boolean mCodeValid;
    private ValueAnimator mCountdownAnimator;
    /**
     * Time left in milliseconds: the animator runs from this value to 0 over the same number of
     * ms, and the label divides it by 1000. Because it is static it outlives the fragment, and
     * onResume restarts the countdown while it is above 0.
     */
    private static int sCountdownSeconds;

    private BindMobilePresenterImpl mPresenter;

    /**
     * Read from the arguments. If missing it stays 0, and onConfirmClick then does nothing.
     */
    int mType;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(BindMobileActivity.EXTRA_UNION_ID)) {
                mUnionId = bundle.getString(BindMobileActivity.EXTRA_UNION_ID);
            }
            if (bundle.containsKey(BindMobileActivity.EXTRA_NEED_QUERY)) {
                mNeedQuery = bundle.getBoolean(BindMobileActivity.EXTRA_NEED_QUERY);
            }
            if (bundle.containsKey(BindMobileActivity.EXTRA_TYPE)) {
                mType = bundle.getInt(BindMobileActivity.EXTRA_TYPE);
            }
        }
        // Created here because initViews calls mPresenter.start, which loads the countries at once
        // through onCountriesLoaded.
        mPresenter = new BindMobilePresenterImpl(this);
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        mPresenter.start();
        //初始化发送验证码按钮状态
        mSendCodeBtn.setText(R.string.auth_code_required);
        // Stays disabled until onMobileChanged finds a number that matches the country regex.
        mSendCodeBtn.setEnabled(false);

        mConfirmBtn.setEnabled(false);
        updateConfirmStyle();

        mMobileEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onMobileChanged(s.toString());
            }
        });

        mCodeEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only exactly four characters count as valid. For example, "123" or "12345" keep
                // confirm disabled.
                if (s != null && s.length() == 4) {
                    mCodeValid = true;
                } else {
                    mCodeValid = false;
                }
                updateConfirmButton();
            }
        });
    }

    private ValueAnimator.AnimatorUpdateListener mCountdownListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Stores the animated int, the milliseconds left, even when the view is inactive, so
            // onResume sees the current value.
            sCountdownSeconds = (int) animation.getAnimatedValue();
            if (isActive()) {
                if (sCountdownSeconds == 0) {
                    // At zero, checking the stored number again re-enables sending if it still
                    // matches.
                    onMobileChanged(mMobile);
                    mSendCodeBtn.setText(R.string.auth_code_required);
                    mSendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white10transparent));
                } else {
                    // Whole seconds by integer division. For example, 45500 ms left shows 45.
                    mSendCodeBtn.setText(String.format(getString(R.string.re_send_delay), sCountdownSeconds / 1000));
                    mSendCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_grey_aaa));
                }
            }
        }
    };

    private void startCountdown() {
        // Counts from the current stored value, so a restart in onResume continues instead of
        // starting over. The duration equals that value, so 30000 ms left runs for 30 seconds.
        mCountdownAnimator = ValueAnimator.ofInt(sCountdownSeconds, 0);
        mCountdownAnimator.setDuration(sCountdownSeconds);
        mCountdownAnimator.addUpdateListener(mCountdownListener);
        mCountdownAnimator.setInterpolator(new LinearInterpolator());
        mCountdownAnimator.start();
    }

    private void updateConfirmButton() {
        // Confirm needs both a matching number and a four-character code.
        mConfirmBtn.setEnabled(mMobileValid && mCodeValid);
        updateConfirmStyle();
    }

    private void updateConfirmStyle() {
        if (mConfirmBtn.isEnabled()) {
            mConfirmBtn.setBackgroundColor(getResources().getColor(R.color.red_primary));
            mConfirmBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            mConfirmBtn.setBackgroundColor(getResources().getColor(R.color.white92transparent));
            mConfirmBtn.setTextColor(getResources().getColor(R.color.white70transparent));
        }
    }

    private void onMobileChanged(String mobileNo) {
        mMobile = mobileNo;
        // A selected country with a regex is required, so with no default country the number never
        // counts as valid. String.matches needs the whole trimmed text to match.
        if (mobileNo != null && mSelectedCountry != null
                && mSelectedCountry.getRegex() != null
                && mobileNo.trim().matches(mSelectedCountry.getRegex())) {
            mMobileValid = true;
            mSendCodeBtn.setEnabled(true);
        } else {
            mMobileValid = false;
            mSendCodeBtn.setEnabled(false);
        }
        updateConfirmButton();
    }

    //判断输入的手机号码是否合法
    private boolean checkMobileInput() {

        boolean input = true;

        // Only checks for empty text. The regex check happens in onMobileChanged.
        if (TextUtils.isEmpty(mMobileEditView.getText().toString())) {
            ToastUtils.showToast(getString(R.string.error_mobile_required));
            mMobileEditView.requestFocus();
            input = false;
        }

        return input;
    }

    //判断输入的验证码是否合法
    public boolean checkCodeInput() {

        boolean input = false;

        // The code is checked only after the mobile check passes. An empty code and a code
        // rejected by CommonUtils.isValidUsername each show a toast and focus the field.
        if (checkMobileInput()) {
            input = true;
            String code = mCodeEditView.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(getString(R.string.error_verify_required));
                mCodeEditView.requestFocus();
                input = false;
            } else if (!CommonUtils.isValidUsername(code)) {
                ToastUtils.showToast(getString(R.string.error_invalid_verify_code));
                mCodeEditView.requestFocus();
                input = false;
            }
        }

        return input;
    }

    /*
     * 切换国家区号
     */
    @OnClick(R.id.binding_area_code_text)
    void onAreaCodeClick() {
        CommonUtils.hideSoftInputFromView(getActivity(), mMobileEditView);
        // Built once, with the countries known at that moment. Later taps reuse the same picker.
        if (mCountryPicker == null) {
            mCountryPicker = CountryPicker.with(getActivity())
                    .setCountries(mCountries)
                    .setListener(new CountryPicker.CountryPickerListener() {
                        @Override
                        public void onCountrySelected(View sender, Country c) {
                            mSelectedCountry = c;
                            mAreaCodeTv.setText(c.getCode());
                            // Checks the number again against the new country's regex, which also
                            // updates the send and confirm buttons.
                            onMobileChanged(mMobile);
                        }
                    })
                    .build();
        }
        // Marks the current country each time before showing.
        mCountryPicker.setSelected(mSelectedCountry);
        mCountryPicker.show();
    }

    /*
     * 发送验证码
     */
    @OnClick(R.id.send_confirm_code_btn)
    void onSendCodeClick() {
        if (checkMobileInput()) {
            if (mNeedQuery) {
                // Both paths use the area code as shown in the text view.
                mPresenter.checkMobileBound(mAreaCodeTv.getText().toString(), mMobileEditView.getText().toString());
            } else {
                mPresenter.sendBindVerifyCode(mAreaCodeTv.getText().toString(), mMobileEditView.getText().toString());
            }
            // Disabled at once so repeat taps do not send twice. It is turned back on by
            // enableSendCode, by onCheckBindFailed, by the change dialog's cancel, by editing the
            // number, or by the countdown reaching zero.
            mSendCodeBtn.setEnabled(false);
        }
    }

    /*
     * 验证校验码
     */
    @OnClick(R.id.binding_confirm_btn)
    void onConfirmClick() {
        if (checkCodeInput()) {
            // Bind and change pass their arguments in the order each method declares. Any other
            // type value does nothing.
            if (mType == BindMobileActivity.TYPE_BIND_MOBILE) {
                mPresenter.bindMobileWithCode(mSelectedCountry.getCode(), mMobileEditView.getText().toString(), mCodeEditView.getText().toString());
            } else if (mType == BindMobileActivity.TYPE_CHANGE_MOBILE) {
                mPresenter.changeMobileWithCode(mCodeEditView.getText().toString(), mSelectedCountry.getCode(), mMobileEditView.getText().toString());
            }
        }
    }

    /**
     * 语音验证
     */
    @OnClick(R.id.verify_by_phone_layout)
    void onSendVoiceVerifyClick() {
        if (checkMobileInput()) {
            // Voice sending from RegisterContract. It starts no countdown and leaves the send
            // button as it is.
            mPresenter.sendVoiceVerifyCode(mAreaCodeTv.getText().toString(), mMobileEditView.getText().toString());
        }
    }

    @Override
    public void onCountriesLoaded(List<Country> countries) {
        this.mCountries = countries;
        // Takes the first country flagged as default. If none is flagged, mSelectedCountry keeps
        // its earlier value.
        for (Country country : mCountries) {
            if (country.isDefaultcountry()) {
                mSelectedCountry = country;//设置默认区号
                break;
            }
        }
    }

    @Override
    public void onCodeSent() {
        mCodeEditView.requestFocus();
        ToastUtils.showToast(getString(R.string.send_verify_code_success));

        // While this countdown runs, the send button stays disabled unless the number is edited to
        // a matching value.
        sCountdownSeconds = ElapsedTimer.TIMEOUT_MS;
        startCountdown();
    }

    @Override
    public void enableSendCode() {
        mSendCodeBtn.setEnabled(true);
    }

    @Override
    public void onBindSuccess(UserBean bean) {
        // A null bean does nothing at all: no save, no toast, no finish.
        if (bean != null) {
            // The union id from the arguments is attached before the user is saved.
            bean.setUnionId(mUnionId);
            RepositoryFactory.getUserSession().saveUser(bean);
            BusProvider.getBus().post(new LoginSuccessEvent());
            //绑定成功后刷新home页面数据
            BusProvider.getBus().post(new HomeRefreshEvent());

            // A toast only when still attached, since getString needs the fragment added.
            if (isAdded()) {
                ToastUtils.showToast(getString(R.string.mobile_bind_success));
            }
            if (mType == BindMobileActivity.TYPE_CHANGE_MOBILE) {
                // Cleared so that a later onResume does not restart an old countdown.
                sCountdownSeconds = 0;
                if (mCountdownAnimator != null && mCountdownAnimator.isRunning()) {
                    mCountdownAnimator.cancel();
                }
                // Change mode goes to HomeActivity with single top. Both modes then finish.
                CardRouter.build("HomeActivity").setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start(getActivity());
            }
            getActivity().finish();
        }
    }

    @Override
    public void onBindFailed(ErrorInfo error) {
        // On OK, the code field is cleared, which through its watcher disables confirm again.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(error.getMessage(), "", getString(R.string.Ensure), "", MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeEditView.setText("");
                dialog.dismissAllowingStateLoss();
                mConfirmBtn.setVisibility(View.VISIBLE);
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "bindingFailed");
    }

    @Override
    public void showChangeBindDialog() {
        // Confirming sends a code to the number even though it is already registered. Cancel only
        // re-enables sending.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.continue_change_notice), "",
                getString(R.string.continue_change), getResources().getString(R.string.Cancel), null);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendBindVerifyCode(mAreaCodeTv.getText().toString(), mMobileEditView.getText().toString());
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不继续修改
                mSendCodeBtn.setEnabled(true);
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "changeBindDialog");
    }


    @Override
    public void onCheckBindFailed(ErrorInfo error) {
        // Sending is re-enabled first, but both dialogs finish the activity on OK. A null error
        // shows a generic message.
        mSendCodeBtn.setEnabled(true);
        if (error != null) {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(error.getMessage(), "",
                    getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.CRY);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    getActivity().finish();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "failCheckBind");
        } else {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.system_busy), "",
                    getString(R.string.i_know), "", MenuLogoDialog.DialogType.CRY);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    getActivity().finish();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "failCheckBind");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disabled on every resume. It comes back when the number is edited or a restarted
        // countdown reaches zero.
        mSendCodeBtn.setEnabled(false);
        if (sCountdownSeconds > 0) {
            // Restarts from the milliseconds left by the earlier animator.
            startCountdown();
        }
    }

    public static BindMobileFragment newInstance(Bundle bundle) {
        BindMobileFragment fragment = new BindMobileFragment();
        // This bundle becomes the arguments that initData reads.
        fragment.setArguments(bundle);
        return fragment;
    }
}
