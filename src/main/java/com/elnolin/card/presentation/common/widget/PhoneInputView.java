/*
 * Collects a phone number, an optional password and a country zone code, and checks them. The
 * constructor reads the hidePassword attribute, creates the two arrow animations, then inflates
 * the layout and binds its views, in that order because initViews uses both. The phone delete
 * button clears and restores the number, and the animation attached to it records which of the two
 * its next tap does. The text watcher and the focus listener keep that button's visibility in
 * step. The zone text opens a country picker, and the chosen country also supplies the regex that
 * validateMobile checks against.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

/**
 * 手机号输入view
 */

public class PhoneInputView extends LinearLayout {

    /**
     * The picker is built on the first zone click and reused until the countries change.
     */
    private CountryPicker countryPicker;
    /**
     * Handed to the picker when it is built; setCountries drops the picker, so the next zone click
     * builds one with the new list.
     */
    private List<Country> countries;
    /**
     * Read from attribute index 0 of the PhoneInputView styleable; true hides the password row and
     * divider and makes validate skip validatePassword.
     */
    private boolean hidePassword;

    @BindView(R.id.login_mobile_edit)
    EditText mMobileEdit;

    @BindView(R.id.login_password)
    EditText mPasswordEdit;

    @BindView(R.id.login_zone_text)
    TextView mZoneTv;

    @BindView(R.id.login_moblie_del_btn)
    View mMobileDel;

    @BindView(R.id.login_psw_container)
    View mPswContainer;

    @BindView(R.id.phone_input_divider)
    View mDividerView;


    /**
     * The delete button's attached animation is its state: forward (rotated 45 degrees) means the
     * number was cleared and a tap restores savedMobile, while null or backward means a tap clears
     * it. setFillAfter keeps the rotation after each animation ends.
     */
    private Animation rotateForwardAnimation;
    private Animation rotateBackwardAnimation;
    /**
     * Holds the number emptied by a clearing tap until a restoring tap puts it back.
     */
    private String savedMobile;
    private Country selectedCountry;

    private Context context;
    private boolean phoneDelEnabled = true;// in case set delete button visibility, it'll conflict with anim

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initAnimations();
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView);
            hidePassword = attributes.getBoolean(0, false);
            attributes.recycle();
        }
    }

    private void initAnimations() {
        rotateForwardAnimation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateForwardAnimation.setDuration(300);
        rotateForwardAnimation.setFillAfter(true);

        rotateBackwardAnimation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateBackwardAnimation.setDuration(300);
        rotateBackwardAnimation.setFillAfter(true);

        setOrientation(VERTICAL);
    }

    private void initViews() {

        LayoutInflater.from(context).inflate(R.layout.view_phone_input, this);
        // Binding must follow the inflate, because it looks up the views just added as children.
        ButterKnife.bind(this);

        mMobileEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing the animation on focus loss puts the button back in clear mode, so the
                // next tap saves and clears instead of restoring.
                if (!hasFocus) {
                    mMobileDel.clearAnimation();
                    mMobileDel.setVisibility(INVISIBLE);
                } else {
                    Editable text = mMobileEdit.getText();
                    if (!TextUtils.isEmpty(text))
                        mMobileDel.setVisibility(VISIBLE);
                }
            }
        });
        mMobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // if phone del is disabled, ignore logic
                if (!phoneDelEnabled)
                    return;

                // Empty text hides the button unless a delete tap just emptied it; then the
                // forward animation stays so the next tap restores.
                if (TextUtils.isEmpty(s)) {
                    if (mMobileDel.getAnimation() != rotateForwardAnimation) {
                        mMobileDel.clearAnimation();
                        mMobileDel.setVisibility(INVISIBLE);

                    }
                } else {
                    // only operate when edittext is focused
                    if (mMobileEdit.isFocused()) {
                        mMobileDel.setVisibility(VISIBLE);

                        // change to rotate backward when text changes
                        if (mMobileDel.getAnimation() == rotateForwardAnimation) {
                            mMobileDel.startAnimation(rotateBackwardAnimation);
                        }

                        // Keeps the cursor at the end after each change, including a restore.
                        mMobileEdit.setSelection(s.length());

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (hidePassword) {
            mPswContainer.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        } else {
            mPswContainer.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.login_moblie_del_btn)
    void onMobileDelClick() {
        // not rotated forward yet: save the number and clear it
        if (mMobileDel.getAnimation() == null || mMobileDel.getAnimation() == rotateBackwardAnimation) {
            mMobileDel.startAnimation(rotateForwardAnimation);
            savedMobile = mMobileEdit.getText().toString();
            mMobileEdit.setText("");
        } else {
            // rotated forward: restore the saved number
            mMobileDel.startAnimation(rotateBackwardAnimation);
            mMobileEdit.setText(savedMobile);
        }
    }

    @OnClick(R.id.login_zone_text)
    void zoneClick() {
        if (countryPicker == null) {
            // getContext must be an Activity here. The listener stores the choice so
            // validateMobile uses its regex and later shows mark it as selected.
            countryPicker = CountryPicker.with((Activity) getContext()).countries(countries).listener(new CountryPicker.CountryPickerListener() {
                @Override
                public void onCountrySelected(View view, Country country) {
                    selectedCountry = country;
                    mZoneTv.setText(country.getCode());
                }
            }).build();
        }

        // Passed on every show, so the picker marks the latest choice, including one given through
        // setCountries.
        countryPicker.setSelectedCountry(selectedCountry);
        countryPicker.show();
    }

    @OnClick(R.id.login_psw_del_btn)
    void onPasswordDelClick() {
        mPasswordEdit.setText("");
    }

    public void setPhoneDelVisible(int v) {
        // Any value other than VISIBLE also turns off the watcher's show, hide and animation
        // logic, so typing does not override the visibility set here.
        phoneDelEnabled = v == View.VISIBLE ? true : false;
        mMobileDel.setVisibility(v);
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
        countryPicker = null;
    }

    /**
     * A null selectedCountry leaves the zone text unchanged but still clears the choice, so
     * validateMobile falls back to its default regex.
     */
    public void setCountries(List<Country> countries, Country selectedCountry) {
        this.countries = countries;
        countryPicker = null;
        this.selectedCountry = selectedCountry;
        if (selectedCountry != null)
            mZoneTv.setText(selectedCountry.getCode());
    }

    public void setMobileError(String errorMsg) {
        // Empty or null messages show nothing, which is how both validators report success.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
    }

    public void setPswdError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
    }

    public boolean validateMobile() {
        boolean isValid;

        String mobileText = getPhone();
        // matches needs the whole text to fit. Example: 13812345678 passes, 013812345678 passes
        // with the optional leading zero, and 12812345678 fails on its prefix.
        String mobileRegex = "0?(13|14|15|17|18)[0-9]{9}";// default regex

        // if selected country has valid regex, otherwise use default
        if (selectedCountry != null && selectedCountry.getRegex() != null)
            mobileRegex = selectedCountry.getRegex();

        if (TextUtils.isEmpty(mobileText)) {
            setMobileError(getContext().getString(R.string.error_mobile_required));
            isValid = false;
        } else if (!mobileText.matches(mobileRegex)) {
            setMobileError(getContext().getString(R.string.error_invalid_mobile));
            isValid = false;
        } else {
            setMobileError(null);
            isValid = true;
        }

        return isValid;

    }

    public boolean validatePassword() {
        boolean isValid;

        String pswdText = getPassword();

        if (TextUtils.isEmpty(pswdText)) {
            setPswdError(getContext().getString(R.string.error_password_required));
            isValid = false;
        } else if (!CommonUtils.isPasswordValid(pswdText)) {
            setPswdError(getContext().getString(R.string.error_invalid_password));
            isValid = false;
        } else {
            setPswdError(null);
            isValid = true;
        }

        return isValid;
    }

    public boolean validate() {
        // && stops at the first failure, so the password is not checked and at most one toast
        // appears. A hidden password row is not checked.
        return validateMobile() && (hidePassword || validatePassword());
    }

    public String getPhone() {
        return mMobileEdit.getText().toString();
    }

    public String getPassword() {
        return mPasswordEdit.getText().toString();
    }

    /**
     * Returns whatever the zone text shows, which is the chosen country's code once one is picked
     * or set.
     */
    public String getAreaCode() {
        return mZoneTv.getText().toString();
    }

}
