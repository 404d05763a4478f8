/*
 * Edit form for one delivery address. It opens blank when the "address" extra is null, or filled
 * from the AddressBean passed in that extra. The same AddressBean collects the location picked in
 * AddressSettingActivity and the typed contact fields before it is sent. While the user types a
 * phone number, a small drop-down offers the signed-in user's own mobile, and a country picker
 * sets the dialing zone and the regex that saveAddress checks against. Saving goes through the
 * user session's saveAddress callback, which closes the screen with RESULT_OK on success, and
 * deleting goes through the presenter after a confirmation dialog.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.presentation.home.addresssetting.AddressSettingActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@Route("AddressDetailNewActivity")
@LayoutId(layoutId = R.layout.activity_address_detail_new)
public class AddressDetailNewActivity extends BaseActivity implements AddressDeleteContract.View2 {

    /**
     * Request code for the location picker; onActivityResult only applies results that carry this
     * code.
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS = 1;
    public static final String CURRENT_ADDRESS_ACTION = "ACTION_CURRENT_ADDRESS";

    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address_mobile_txt)
    EditText mAddressMobileTxt;
    @BindView(R.id.address_name_txt)
    EditText mAddressNameTxt;
    @BindView(R.id.address_text)
    TextView mAddressText;
    @BindView(R.id.checkbox_default_address)
    SwitchButton mCheckboxDefaultAddress;
    @BindView(R.id.detail_address)
    EditText mDetailAddress;
    @BindView(R.id.mobile_zone_tv)
    TextView mMobileZoneTv;
    @BindView(R.id.remove_btn)
    RoundCornerButton mRemoveBtn;
    @BindView(R.id.save_btn)
    RoundCornerButton mSaveBtn;
    /**
     * Address being edited; it is null for a new address until the user picks a location, and
     * onActivityResult creates it then.
     */
    private AddressBean address;
    /**
     * Signed-in user, read once in onCreate; its mobile feeds the phone suggestion and its id is
     * stamped on the saved address.
     */
    private UserBean user;
    private AddressDeleteContract.Presenter presenter;
    private List<Country> countries;
    private CountryPicker countryPicker;
    /**
     * Country whose regex saveAddress checks the phone against. It stays null when the zone code
     * came from a stored address and the picker was never opened, and then no regex check runs.
     */
    private Country selectedCountry;
    private boolean initialized;
    private PopupWindow phoneListPopup;

    /**
     * Opens this screen through the router for a result; a null address opens the blank
     * new-address form. Both launchers put the same two extras.
     */
    public static void launchFromActivity(Activity activity, AddressBean address, boolean isDefault, int requestCode) {
        CardRouter.build("AddressDetailNewActivity")
                .putExtra("isDefault", isDefault)
                .putExtra("address", address)
                .startActivityForResult(activity, requestCode);
    }

    /**
     * Puts the same extras as launchFromActivity, but the fragment starts the intent, so the
     * result goes to the fragment's onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, AddressBean address, boolean isDefault, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddressDetailNewActivity.class);
        intent.putExtra("isDefault", isDefault).putExtra("address", address);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AddressDeletePresenter(this);
        countries = RepositoryFactory.createUserConfigStore().getCountries();
        user = RepositoryFactory.getUserSession().getUser();
        setupActionBar(getString(R.string.add_new_address));
        address = (AddressBean) getIntent().getSerializableExtra("address");
        // The listener is attached before fillForm so that setting the stored default flag also
        // recolors the switch.
        mCheckboxDefaultAddress
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ((SwitchButton) buttonView)
                                .setBackColorRes(isChecked ? R.color.green_tv : R.color.white15cap);
                    }
                });
        // Order matters: fillForm may write a stored country code, and the default-country loop
        // below only runs when that left the zone text empty.
        if (address != null) {
            fillForm();
            fillAddressFields();
        }
        // Without a stored code the zone starts at the default country, as the other phone forms do.
        if (TextUtils.isEmpty(mMobileZoneTv.getText()) && countries != null) {
            // Takes the first country flagged as default; if none is flagged, the zone stays empty
            // and selectedCountry stays null.
            for (Country country : countries) {
                if (country != null && country.isDefaultcountry()) {
                    selectedCountry = country;
                    mMobileZoneTv.setText(country.getCode());
                    break;
                }
            }
        }
        // Delete is only offered for an existing address, which is why the delete handler can call
        // address.getId() without a null check.
        mRemoveBtn.setVisibility(address == null ? View.GONE : View.VISIBLE);
        // Losing focus hides the suggestion. Gaining focus re-checks it against the current text,
        // but only when the user has a mobile, because updatePhoneSuggestion reads
        // user.getMobile() unchecked.
        mAddressMobileTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (phoneListPopup != null) {
                        phoneListPopup.dismiss();
                    }
                } else if (user != null && !TextUtils.isEmpty(user.getMobile())) {
                    updatePhoneSuggestion(((TextView) view).getText().toString());
                }
            }
        });
        mAddressMobileTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks the suggestion, including the edit made when the suggested
                // number is tapped.
                if (user != null && !TextUtils.isEmpty(user.getMobile())) {
                    updatePhoneSuggestion(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the user's own mobile as a tap-to-fill suggestion while the typed text is empty or a
     * strict prefix of it, and dismisses it otherwise. With a mobile of "13800", input "" or "138"
     * shows it, while "13800" (already complete) or "139" (different digits) dismisses it. Callers
     * must make sure user and its mobile are non-null.
     */
    private void updatePhoneSuggestion(final String input) {
        if (!TextUtils.isEmpty(input) && (user.getMobile().equals(input) || !user.getMobile()
                .startsWith(input))) {
            if (phoneListPopup != null && phoneListPopup.isShowing()) {
                phoneListPopup.dismiss();
            }
            return;
        }
        // The popup is built once and afterwards only re-shown, so its text keeps the mobile read
        // when it was first built.
        if (phoneListPopup == null) {
            View parent = getLayoutInflater()
                    .inflate(R.layout.layout_phone_list_popupwindow, null);
            TextView phoneTextView = (TextView) parent.findViewById(R.id.phone_txt);
            phoneTextView.setText(user.getMobile());
            phoneTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = ((TextView) v).getText().toString();
                    // Writing the number fires onTextChanged with input equal to the mobile, and
                    // that dismisses the popup.
                    mAddressMobileTxt.setText(phone);
                }
            });
            // Fixed 114 by 44 dp window; the final false makes it non-focusable, so the EditText
            // keeps keyboard focus while the popup is shown.
            phoneListPopup = new PopupWindow(parent, CommonUtils.dpToPx(this, 114.0F),
                    CommonUtils.dpToPx(this, 44.0F), false);
            phoneListPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            phoneListPopup.showAsDropDown(mAddressMobileTxt);
        } else {
            if (!phoneListPopup.isShowing()) {
                phoneListPopup.showAsDropDown(mAddressMobileTxt);
            }
        }
    }

    /**
     * Copies the default flag and contact fields from address, so address must be non-null.
     */
    private void fillForm() {
        mCheckboxDefaultAddress.setChecked(address.isDefault());
        mAddressNameTxt.setText(address.getLinkman());
        mAddressMobileTxt.setText(address.getMobile());
        mMobileZoneTv.setText(address.getCountryCode());
    }

    private void fillAddressFields() {
        // Shows province, city and street joined without separators, so "A", "B" and "C" give
        // "ABC"; town is not shown here.
        mAddressText.setText(address.getProvince() + address.getCity() + address.getAddress());
        mDetailAddress.setText(address.getDetailAddress());
    }

    @OnClick(R.id.mobile_zone_tv)
    void zoneClick() {
        // The picker is built on the first click and then reused; each time it opens, it
        // preselects the current country.
        if (countryPicker == null) {
            countryPicker = CountryPicker.with(this)
                    .setCountries(countries)
                    .setListener(new CountryPicker.CountryPickerListener() {
                        @Override
                        public void onCountrySelected(View v, Country country) {
                            selectedCountry = country;
                            mMobileZoneTv.setText(country.getCode());
                        }
                    }).build();
        }
        countryPicker.setSelectedCountry(selectedCountry);
        countryPicker.show();
    }

    @OnClick(R.id.address_text)
    void selectAddressClick() {
        // Passes the current city and city id as the picker's starting point, or empty strings for
        // a new address; the chosen location comes back through onActivityResult.
        AddressSettingActivity.startWithHistoryFlag(this,
                true,
                address == null ? "" : address.getCity(),
                address == null ? "" : address.getCityId(),
                REQUEST_CODE_SELECT_ADDRESS);
    }

    @OnClick(R.id.remove_btn)
    void onRemoveClick() {
        // Asks for confirmation first, and only the OK button calls the presenter. Both buttons
        // use dismissAllowingStateLoss, so a click after the state is saved does not throw.
        final MenuLogoDialog dialog = MenuLogoDialog
                .newInstance("", getString(R.string.confirm_delete_address),
                        getResources().getString(R.string.Ensure),
                        getResources().getString(R.string.Cancel),
                        MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.deleteAddress(address.getId());
                dialog.dismissAllowingStateLoss();
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissAllowingStateLoss();
            }
        }).show(getFragmentManager(), "dialog");
    }

    @OnClick(R.id.save_btn)
    void onSaveClick() {
        saveAddress();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast and,
     * where it applies, focusing the field. The order is name, mobile, mobile against the selected
     * country's regex, province, address text and detail. Does nothing when no user is signed in.
     */
    public void saveAddress() {
        if (user == null) {
            return;
        }
        String addressName = mAddressNameTxt.getText().toString().trim();
        String addressMobile = mAddressMobileTxt.getText().toString().trim();
        String addressText = mAddress.getText().toString().trim();
        // Province comes from the picked location rather than from the form, so a new address that
        // never went through the picker fails here. That check also guarantees that address is
        // non-null when the else branch writes into it.
        String province = address == null ? "" : address.getProvince();
        String addressDetail = mDetailAddress.getText().toString().trim();

        if (TextUtils.isEmpty(addressName)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mAddressNameTxt.requestFocus();
        } else if (TextUtils.isEmpty(addressMobile)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mAddressMobileTxt.requestFocus();
        } else if (selectedCountry != null && !addressMobile.matches(selectedCountry.getRegex())) {
            ToastUtils.showToast(getString(R.string.error_invalid_mobile));
            mAddressMobileTxt.requestFocus();
        } else if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast(getString(R.string.error_address_blank));
        } else if (TextUtils.isEmpty(addressText)) {
            ToastUtils.showToast(getString(R.string.error_address_blank));
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mDetailAddress.requestFocus();
        } else {
            // Form values go into the same AddressBean that holds the picked location, so the
            // request carries both.
            address.setLinkman(addressName);
            address.setMobile(addressMobile);
            address.setCountryCode(mMobileZoneTv.getText().toString().trim());
            address.setCustomerRegisterId(user.getId());
            address.setDetailAddress(addressDetail);
            saveAddressToServer(address);
            showBaseLoadingProgressDialog();
        }
    }

    /**
     * The default flag is sent as the string "true" or "false". Both callbacks call
     * removePrevDialog to close the loading dialog that saveAddress opened.
     */
    private void saveAddressToServer(AddressBean addressBean) {
        RepositoryFactory.getUserSession()
                .saveAddress(addressBean,
                        mCheckboxDefaultAddress.isChecked() ? "true" : "false",
                        new MemberApi.AddressResponseCallback() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                removePrevDialog();
                                ToastUtils.showToast(getString(R.string.save_success));
                                // When the saved address is the default, the session user is
                                // passed back through updateUser.
                                if (mCheckboxDefaultAddress.isChecked()) {
                                    RepositoryFactory.getUserSession()
                                            .updateUser(user);
                                }
                                // Only success returns RESULT_OK to the launcher; on failure the
                                // screen stays open with the form intact.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(ErrorInfo errorInfo) {
                                removePrevDialog();
                                CommonUtils.showToast(errorInfo.getMessage(),
                                        AddressDetailNewActivity.this);
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with data is applied; every result is still passed on to the
        // superclass afterwards.
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean newAddress = (AddressBean) data.getSerializableExtra("address");
            if (newAddress != null) {
                // A new address gets its AddressBean here, so the picked location goes into a
                // fresh object whose contact fields stay empty until save.
                if (address == null) {
                    address = new AddressBean();
                }
                // Only location fields are copied, so an existing address keeps its name, mobile,
                // country code, id and default flag.
                address.setContryId(newAddress.getContryId());
                address.setProvinceId(newAddress.getProvinceId());
                address.setProvince(newAddress.getProvince());
                address.setCity(newAddress.getCity());
                address.setCityId(newAddress.getCityId());
                address.setTown(newAddress.getTown());
                address.setTownId(newAddress.getTownId());
                address.setLatitude(newAddress.getLatitude());
                address.setLongitude(newAddress.getLongitude());
                address.setAddress(newAddress.getAddress());
                fillAddressFields();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
