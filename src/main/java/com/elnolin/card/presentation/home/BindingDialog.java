/*
 * Shows a dialog that binds a mobile number to the current account. The user picks a country,
 * types a number that must match that country's regex, requests a verify code, then submits a
 * four-character code. initData reads the arguments set by newInstance, and two text watchers keep
 * mobileValid and codeValid in step so the send and confirm buttons enable only when allowed. With
 * needQuery set, a send first runs checkMultiBind and then checkChangeBind before sendVerifyCode;
 * a submit calls bindMobile or bindLogin depending on type. The static lastSendTime, shared by
 * every instance, holds the moment a new code may be requested and drives ResendHandler's
 * once-a-second countdown.
 */
package com.elnolin.card.presentation.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.AppService;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.source.remote.AccountApi;
import com.elnolin.card.event.BindSuccessEvent;
import com.elnolin.card.event.UserChangedEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.net.ErrorInfo;
import com.elnolin.card.module.net.CheckResponse;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.bus.AppEventBus;
import com.elnolin.card.module.base.mvp.view.BaseDialog;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.ImageUrlUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Create it through newInstance so that initData finds its arguments; the show override below adds
 * it with commitAllowingStateLoss.
 */
@LayoutId(R.layout.binding_dialog)
@Deprecated
public class BindingDialog extends BaseDialog {
    /**
     * The type argument picks the API call in submitBinding, and for TYPE_LOGIN_BIND it also opens
     * the home route after a successful bind.
     */
    public static final int TYPE_LOGIN_BIND = 1;
    public static final int TYPE_ACCOUNT_BIND = 2;
    /**
     * The only message what that ResendHandler acts on.
     */
    private static final int MSG_RESEND = 2;
    String unionId;
    String weChatNickName;
    String weChatHeadUrl;
    String weChatSex;
    /**
     * Controls the close icon, the back/outside cancel through setCancelable, and whether
     * containerClick dismisses.
     */
    boolean cancelable;
    /**
     * When true, a send click runs the server checks in checkMultiBind and checkChangeBind before
     * a code is sent.
     */
    boolean needQuery;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.binding_confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.binding_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.binding_mobile_edit)
    EditText mMobileEditView;
    @BindView(R.id.binding_code_edit)
    EditText mCodeEditView;
    @BindView(R.id.send_confirm_code_btn)
    TextView mSendCodeBtn;
    @BindView(R.id.binding_dialog_cancel)
    ImageView mDialogCancel;
    @BindView(R.id.binding_area_code_text)
    TextView mAreaCodeTv;
    private ResendHandler resendHandler;
    /**
     * Holds the send time plus 60000 ms, not the send time itself; while the current time is at or
     * below it, sending stays blocked. It is static, so a dialog reopened within the minute sees
     * the same countdown; before any send it is 0, so every current time is past it.
     */
    private static long lastSendTime;
    private UserBean user;
    private List<Country> countries;
    /**
     * Stays null when no country is flagged default; validateMobile then treats every number as
     * invalid until one is picked.
     */
    private Country selectedCountry;
    private CountryPicker countryPicker;
    /**
     * The last mobile text seen, unchanged by trim; it is revalidated after a country change and
     * at the end of the countdown. It is null before any typing, which validateMobile treats as
     * invalid.
     */
    private String mobileNumber;
    private boolean mobileValid;
    private boolean codeValid;
    int type;

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.CloudCartDialogFragmentDark);
        Bundle bundle = getArguments();
        if (bundle != null) {
            unionId = bundle.getString("unionId");
            weChatNickName = bundle.getString("weChatNickName");
            weChatHeadUrl = bundle.getString("weChatHeadUrl");
            weChatSex = bundle.getString("weChatSex");
            cancelable = bundle.getBoolean("cancelable");
            needQuery = bundle.getBoolean("needQuery");
            // A missing key reads as 0, which matches neither TYPE constant.
            type = bundle.getInt("type");
        }
        resendHandler = new ResendHandler(this);
        user = AppService.getAccountApi().getUser();
        countries = AppService.getCountryService().getCountries();
        // Takes the first country flagged default and stops there.
        for (Country country : countries) {
            if (country.isDefaultcountry()) {
                selectedCountry = country;
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the window to full screen so the outer container covers it and taps
            // outside the inner panel reach containerClick.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The send button always starts disabled here; validateMobile enables it once a valid
        // number is typed and no countdown is running.
        mSendCodeBtn.setEnabled(false);
        long currentTime = System.currentTimeMillis();
        // Restarts the countdown if the dialog comes back while a wait is running. Example: 30 s
        // left gives (-30000)/1000 = -30 < 0, so a tick is posted. With 500 ms left, integer
        // division truncates to 0, so no tick is posted and validateMobile enables the button on
        // the next edit.
        if ((currentTime - lastSendTime) / 1000 < 0) {
            resendHandler.sendEmptyMessage(MSG_RESEND);
        }
    }

    @Override
    public void onDestroy() {
        if (resendHandler != null) {
            // Drops queued countdown ticks so none can reach the views after the dialog is
            // destroyed.
            resendHandler.removeCallbacksAndMessages(null);
            resendHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        if (cancelable) {
            mDialogCancel.setVisibility(View.VISIBLE);
        } else {
            mDialogCancel.setVisibility(View.GONE);
        }
        setCancelable(cancelable);
        mSendCodeBtn.setText(R.string.auth_code_required);
        mSendCodeBtn.setEnabled(false);
        mMobileEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateMobile(s.toString());
            }
        });
        mCodeEditView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly four characters count as valid; 3 or 5 leave confirm disabled. The
                // content is checked later in checkVerifyInput.
                if (s != null && s.length() == 4) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateConfirmButton();
            }
        });
    }

    private void updateConfirmButton() {
        mConfirmBtn.setEnabled(mobileValid && codeValid);
    }

    private void validateMobile(String s) {
        mobileNumber = s;
        // The time test keeps send disabled during the countdown even when the number matches. The
        // regex is applied to the trimmed text, so surrounding spaces still pass.
        if (System.currentTimeMillis() > lastSendTime && s != null && selectedCountry != null
                && selectedCountry.getRegex() != null && s.trim().matches(selectedCountry.getRegex())) {
            mobileValid = true;
            mSendCodeBtn.setEnabled(true);
        } else {
            mobileValid = false;
            mSendCodeBtn.setEnabled(false);
        }
        // Confirm needs both flags, so it is refreshed after every mobile change as well as every
        // code change.
        updateConfirmButton();
    }

    @OnClick(R.id.container)
    void containerClick() {
        if (cancelable) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.dialog_container)
    void dialogContainerClick() {
    }

    @OnClick(R.id.send_confirm_code_btn)
    void onSendClick() {
        // Only emptiness is checked here; the regex already decided whether the button was
        // enabled.
        if (checkMobileInput()) {
            if (needQuery) {
                checkMultiBind();
            } else {
                sendVerifyCode(mMobileEditView.getText().toString());
            }
            // Disabled at once so a second tap cannot fire a duplicate request while one is in
            // flight; the error and cancel paths re-enable it.
            mSendCodeBtn.setEnabled(false);
        }
    }

    private void checkMultiBind() {
        AppService.getAccountApi().checkMultiBind(new AccountApi.MultiBindCheckCallback() {
            @Override
            public void onSuccess(CheckResponse info) {
                // Boolean.parseBoolean gives true only for the text "true", ignoring case, so null
                // or any other data moves on to checkChangeBind. A true result shows the notice
                // and leaves send disabled until validateMobile runs again on an edit.
                if (!Boolean.parseBoolean(info.getData())) {
                    checkChangeBind();
                } else {
                    Toast.makeText(getActivity(), R.string.multi_bind_notice, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ErrorInfo info) {
                ToastUtils.showToast(getActivity(), info.getMessage());
            }
        });
    }

    @OnClick(R.id.binding_confirm_btn)
    void onConfirmClick() {
        if (checkVerifyInput()) {
            submitBinding();
        }
    }

    @OnClick(R.id.binding_area_code_text)
    void areaCodeClick() {
        // Hides the keyboard so it does not cover the dropdown.
        ImageUrlUtils.hideKeyboard(getActivity(), mMobileEditView);
        if (countryPicker == null) {
            // The picker is built once and reused. Its listener writes the chosen code to
            // mAreaCodeTv and revalidates the stored number against the new country's regex.
            countryPicker = CountryPicker.with(getActivity()).countries(countries).listener(new CountryPicker.OnCountrySelectedListener() {
                @Override
                public void onCountrySelected(View view, Country country) {
                    selectedCountry = country;
                    mAreaCodeTv.setText(country.getCode());
                    validateMobile(mobileNumber);
                }
            }).build();
        }
        // Syncs the picker's highlight with the current choice before showing it.
        countryPicker.setSelectedCountry(selectedCountry);
        countryPicker.showAsDropDown(container);
    }

    @OnClick(R.id.binding_dialog_cancel)
    void cancel() {
        dismiss();
    }

    private boolean checkMobileInput() {
        boolean valid = true;
        // TextUtils.isEmpty only tests for length 0, so a number made only of spaces passes this
        // check.
        if (TextUtils.isEmpty(mMobileEditView.getText().toString())) {
            ToastUtils.showToast(getActivity(), R.string.error_mobile_required);
            mMobileEditView.requestFocus();
            valid = false;
        }
        return valid;
    }

    /**
     * Runs checkMobileInput first, so a missing number is reported before any code problem. The
     * code must then be non-empty and pass ImageUrlUtils.isVerifyCodeValid.
     */
    public boolean checkVerifyInput() {
        boolean valid = true;
        if (checkMobileInput()) {
            String code = mCodeEditView.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(getActivity(), R.string.error_verify_required);
                mCodeEditView.requestFocus();
                valid = false;
            } else if (!ImageUrlUtils.isVerifyCodeValid(code)) {
                ToastUtils.showToast(getActivity(), R.string.error_invalid_verify_code);
                mCodeEditView.requestFocus();
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    private void sendVerifyCode(String mobile) {
        // The area code is read from mAreaCodeTv, while submitBinding and checkChangeBind use
        // selectedCountry.getCode(). The picker listener writes that same code to the text view,
        // so both agree after a pick.
        AppService.getAccountApi().sendCode(mAreaCodeTv.getText().toString(), mobile, new AccountApi.SendCodeCallback() {

            @Override
            public void onSuccess() {
                // If the dialog is no longer visible, nothing starts: lastSendTime is left
                // unchanged and no tick is posted.
                if (isVisible()) {
                    mCodeEditView.requestFocus();
                    ToastUtils.showToast(getActivity(), getString(R.string.send_verify_code_success));
                    // a new code may be requested after 60 seconds
                    lastSendTime = System.currentTimeMillis() + 60000L;
                    // The first tick comes after one second, and the handler re-posts itself each
                    // second. Example: sent at T, lastSendTime is T+60000, so at T+1000 the label
                    // shows 59.
                    resendHandler.sendEmptyMessageDelayed(MSG_RESEND, 1000);
                }
            }

            @Override
            public void onError(ErrorInfo info) {
                // The error is shown with the application context, so it still appears after the
                // dialog has been dismissed.
                ImageUrlUtils.showError(info.getMessage(), CardApp.getInstance());
                if (isVisible()) {
                    mSendCodeBtn.setEnabled(true);
                }
            }
        });
    }

    private void submitBinding() {
        // The progress bar takes the confirm button's place, which blocks a double submit. Success
        // dismisses the dialog; on error the button comes back only through the failure dialog's
        // positive click.
        mProgressBar.setVisibility(View.VISIBLE);
        mConfirmBtn.setVisibility(View.GONE);
        if (type == TYPE_ACCOUNT_BIND) {
            // The argument order differs between the two calls: bindMobile takes area code,
            // mobile, code; bindLogin takes code, area code, mobile, then type.
            AppService.getAccountApi().bindMobile(selectedCountry.getCode(), mMobileEditView.getText().toString(), mCodeEditView.getText().toString(), createBindCallback());
        } else if (type == TYPE_LOGIN_BIND) {
            AppService.getAccountApi().bindLogin(mCodeEditView.getText().toString(), selectedCountry.getCode(), mMobileEditView.getText().toString(), type, createBindCallback());
        }
    }

    private AccountApi.BindCallback createBindCallback() {
        return new AccountApi.BindCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (isVisible() && userBean != null) {
                    // Attaches the unionId from the arguments to the returned user before it is
                    // saved.
                    userBean.setUnionId(unionId);
                    AppService.getAccountApi().saveUser(userBean);
                    // The events are posted after saveUser, so subscribers that read the account
                    // see the new user.
                    AppEventBus.getInstance().post(new UserChangedEvent());
                    AppEventBus.getInstance().post(new BindSuccessEvent());
                    if (isAdded()) {
                        ToastUtils.showToast(getActivity(), getString(R.string.mobile_bind_success));
                    }
                    // The dialog is dismissed only while a dialog window exists, and only a login
                    // bind then starts the home route as single-top.
                    if (getDialog() != null) {
                        dismissAllowingStateLoss();
                        if (type == TYPE_LOGIN_BIND) {
                            CardRouter.build("HomeActivity").setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start(getActivity());
                        }
                    }
                }
            }

            @Override
            public void onError(ErrorInfo info) {
                if (isVisible()) {
                    mProgressBar.setVisibility(View.GONE);
                    final MenuLogoDialog dialog = MenuLogoDialog.create(info.getMessage(), "", getString(R.string.Ensure), "", MenuLogoDialog.IconType.CRY);
                    dialog.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the code sets codeValid false through the watcher, so the
                            // confirm button comes back disabled until a new four-character code
                            // is entered.
                            mCodeEditView.setText("");
                            dialog.dismissAllowingStateLoss();
                            mConfirmBtn.setVisibility(View.VISIBLE);
                        }
                    });
                    dialog.show(getFragmentManager(), "bindingFailed");
                }
            }
        };
    }

    private void checkChangeBind() {
        AppService.getAccountApi().checkChangeBind(selectedCountry.getCode(), mMobileEditView.getText().toString(), new AccountApi.ChangeBindCheckCallback() {

            @Override
            public void onSuccess(CheckResponse info) {
                // A true result asks the user to confirm. Continue sends the code; Cancel
                // re-enables send, because onSendClick had disabled it. Any other result sends the
                // code directly.
                if (Boolean.parseBoolean(info.getData())) {
                    final MenuLogoDialog dialog = MenuLogoDialog.create(getString(R.string.continue_change_notice), "", getString(R.string.continue_change), getResources().getString(R.string.Cancel), null);
                    dialog.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendVerifyCode(mMobileEditView.getText().toString());
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSendCodeBtn.setEnabled(true);
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.show(getFragmentManager(), "changeBindDialog");
                } else {
                    sendVerifyCode(mMobileEditView.getText().toString());
                }
            }

            @Override
            public void onError(ErrorInfo info) {
                // Both error branches show a message whose button closes the message and this
                // dialog together; a null info gets the generic busy message.
                mSendCodeBtn.setEnabled(true);
                if (info != null) {
                    final MenuLogoDialog dialog = MenuLogoDialog.create(info.getMessage(), "", getResources().getString(R.string.i_know), "", MenuLogoDialog.IconType.CRY);
                    dialog.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismissAllowingStateLoss();
                            dismissAllowingStateLoss();
                        }
                    });
                    dialog.show(getFragmentManager(), "failCheckBind");
                } else {
                    final MenuLogoDialog dialog = MenuLogoDialog.create(getString(R.string.system_busy), "", getString(R.string.i_know), "", MenuLogoDialog.IconType.CRY);
                    dialog.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismissAllowingStateLoss();
                            dismissAllowingStateLoss();
                        }
                    });
                    dialog.show(getFragmentManager(), "failCheckBind");
                }
            }
        });
    }

    /**
     * The bundle keys must match the ones initData reads.
     */
    public static BindingDialog newInstance(String unionId, String weChatNickName, String weChatHeadUrl, String weChatSex, boolean cancelable, boolean needQuery, int type) {
        BindingDialog dialog = new BindingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("unionId", unionId);
        bundle.putString("weChatNickName", weChatNickName);
        bundle.putString("weChatHeadUrl", weChatHeadUrl);
        bundle.putString("weChatSex", weChatSex);
        bundle.putBoolean("cancelable", cancelable);
        bundle.putBoolean("needQuery", needQuery);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager shows nothing. commitAllowingStateLoss lets the add run even after the
        // host has saved its state, at the cost that the add may be lost if that state is
        // restored.
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    // Counts down every second until a new verify code may be requested
    private static class ResendHandler extends Handler {

        /**
         * Held weakly so queued ticks do not keep a destroyed dialog reachable.
         */
        private final WeakReference<BindingDialog> dialogRef;

        ResendHandler(BindingDialog dialog) {
            dialogRef = new WeakReference<BindingDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BindingDialog dialog = dialogRef.get();
            if (dialog != null && msg.what == MSG_RESEND) {
                // Once the current time passes lastSendTime, revalidating the stored number
                // re-enables send if it still matches, and the label and colour are reset.
                if (System.currentTimeMillis() - lastSendTime > 0) {
                    dialog.validateMobile(dialog.mobileNumber);
                    dialog.mSendCodeBtn.setText(R.string.auth_code_required);
                    dialog.mSendCodeBtn.setTextColor(dialog.getActivity().getResources().getColor(R.color.title_common));
                } else {
                    // Shows the remaining whole seconds, truncated: 59500 ms left shows 59. The
                    // handler then schedules the next tick itself.
                    dialog.mSendCodeBtn.setText(String.format(dialog.getString(R.string.re_send_delay), (lastSendTime - System.currentTimeMillis()) / 1000));
                    dialog.mSendCodeBtn.setTextColor(dialog.getActivity().getResources().getColor(R.color.light_grey_aaa));
                    dialog.resendHandler.sendEmptyMessageDelayed(MSG_RESEND, 1000);
                }
            }
        }
    }
}
