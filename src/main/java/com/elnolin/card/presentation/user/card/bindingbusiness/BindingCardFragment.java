/*
 * Runs the card-binding form. On setup it reads the enterprise id from the activity intent and
 * starts a presenter, which pushes the country list and any default selection back through
 * showCountriesWithSelection. Tapping the code label sends a code and then counts down once per
 * second through a Handler, blocking new requests until the count ends. Submit checks name, phone
 * and code before handing everything to the presenter, and the phone pattern comes from the
 * selected country.
 */
package com.elnolin.card.presentation.user.card.bindingbusiness;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_binding_card)
public class BindingCardFragment extends BaseFragment implements BindingCardContract.View2 {

    private static final int MSG_COUNTDOWN = 1;

    @BindView(R.id.binding_business_card_name)
    EditText mBindingName;

    @BindView(R.id.binding_business_card_verify)
    EditText mVerifyCode;

    @BindView(R.id.binding_business_card_code)
    TextView mVerifyTime;

    @BindView(R.id.binding_mobile_edit)
    EditText mPhoneNum;

    @BindView(R.id.binding_zone_text)
    TextView mZoneTv;

    @BindView(R.id.binding_submit)
    Button mSubmit;

    private BindingCardContract.Presenter mPresenter;

    private CountryPicker mCountryPicker;
    private List<Country> mCountries;
    private Country mSelectedCountry;

    /**
     * Seconds left before a new code may be requested; it is reset to 60 on each request and
     * counted down by mHandler.
     */
    private int mCountdown = 60;
    private String mEnterpriseId;

    /**
     * Drives the countdown on the main thread: each MSG_COUNTDOWN decrements the count and
     * reschedules itself one second later until the count reaches zero.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                // Starting from 60, the label shows 60s, then 59s a second later, down to 0s. The
                // tick after that finds zero, restores the request text and makes the label
                // clickable again.
                if (mCountdown > 0) {
                    mVerifyTime.setText(--mCountdown + "s");
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                } else {
                    mVerifyTime.setText(getString(R.string.auth_code_required));
                    mVerifyTime.setClickable(true);
                }
            }
        }
    };

    @Override
    protected void initData() {
        // Without an intent the id stays null and is passed to submitBinding as null.
        if (getActivity().getIntent() != null) {
            mEnterpriseId = getActivity().getIntent().getStringExtra(BindingCardActivity.ENTERPRISE_ID);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // start() loads the countries synchronously, so mCountries and any default zone are
        // already set when this returns.
        mPresenter = new BindingCardPresenter(this);
        mPresenter.start();
    }

    @OnClick(R.id.binding_business_card_code)
    void onGetVerifyCode() {
        String phone = mPhoneNum.getText().toString().trim();
        if (validatePhone(phone)) {
            // The label stays unclickable until the countdown reaches zero, so a second request
            // cannot be sent meanwhile; an invalid phone leaves it clickable.
            mVerifyTime.setClickable(false);
            mPresenter.sendVerifyCode(mZoneTv.getText().toString().trim(), phone);
            mCountdown = 60;
            mVerifyTime.setText(mCountdown + "s");
            mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
        } else {
            mVerifyTime.setClickable(true);
        }
    }

    @OnClick(R.id.binding_submit)
    void onSubmit() {
        String name = mBindingName.getText().toString().trim();
        String phone = mPhoneNum.getText().toString();
        String authNum = mVerifyCode.getText().toString().trim();
        String zone = mZoneTv.getText().toString().trim();
        // Checks run in the order name, phone, code, and only the first failure is reported;
        // validatePhone shows its own toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.binding_card_name));
        } else if (validatePhone(phone)) {
            if (TextUtils.isEmpty(authNum)) {
                ToastUtils.show(getString(R.string.input_auth_code));
            } else {
                mPresenter.submitBinding(mEnterpriseId, name, zone, phone, authNum);
            }
        }
    }

    @OnClick(R.id.binding_zone_text)
    void zoneClick() {
        // The picker is built once with the list held at that moment, so later showCountries calls
        // don't change its list. The current selection is reapplied on every open.
        if (mCountryPicker == null) {
            mCountryPicker = CountryPicker.newBuilder(getActivity()).setCountries(mCountries).setListener(new CountryPicker.CountryPickerListener() {
                @Override
                public void onCountrySelected(View view, Country country) {
                    mSelectedCountry = country;
                    mZoneTv.setText(country.getCode());
                }
            }).build();
        }
        mCountryPicker.setSelectedCountry(mSelectedCountry);
        mCountryPicker.show();
    }

    @Override
    public boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.binding_card_num));
            return false;
        }

        // With no selected country, the default pattern accepts eleven digits starting with 13,
        // 14, 15, 17 or 18, optionally preceded by 0 (for example 13812345678). matches requires
        // the whole string to fit the pattern.
        String phoneRegex = mSelectedCountry == null ? "0?(13|14|15|17|18)[0-9]{9}" : mSelectedCountry.getRegex();
        if (!phone.matches(phoneRegex)) {
            ToastUtils.show(getString(R.string.error_invalid_mobile));
            return false;
        }
        return true;
    }

    @Override
    public void showResultDialog(String tips) {
        // Confirming and cancelling both finish the activity, so any result shown here ends the
        // screen.
        new LogoTipsDialog.Builder(getActivity()).setLogo(R.drawable.ic_followed_shop_empty_logo).setTitle(tips).setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.content_common)).setTitleTextSize(14)
                .setConfirmText(getString(R.string.i_know)).setConfirmListener(new LogoTipsDialog.ConfirmListener() {
            @Override
            public void onConfirm(LogoTipsDialog logoTipsDialog) {
                getActivity().finish();
            }
        }).setCancelListener(new LogoTipsDialog.CancelListener() {
            @Override
            public void onCancel() {
                getActivity().finish();
            }
        }).setCancelable(true).build().showFromActivity();
    }

    @Override
    public void showCountries(List<Country> countries) {
        showCountriesWithSelection(countries, null);
    }

    @Override
    public void showCountriesWithSelection(List<Country> countries, Country selection) {
        mCountries = countries;
        // A null selection clears any earlier choice and leaves the zone text as it was, so
        // validatePhone falls back to its default pattern.
        mSelectedCountry = selection;
        if (selection != null) {
            mZoneTv.setText(selection.getCode());
        }

    }

    @Override
    public void onDestroy() {
        // Drops a pending tick so the handler does not update views after the fragment is
        // destroyed.
        mHandler.removeMessages(MSG_COUNTDOWN);
        super.onDestroy();
    }
}
