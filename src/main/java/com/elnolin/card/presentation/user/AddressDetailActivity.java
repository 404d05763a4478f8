/*
 * Form for creating or editing an address. The form is prefilled from the current user and, when
 * an address extra is present, from that address. Province, city and town are picked in
 * SimpleSelectAddressActivity_ under request code 1. Region ids and names live in private fields:
 * onRegionResult updates them and save copies them into the bean, while the three region text
 * views only mirror them. save validates the input, builds an AddressBean and passes it to the
 * user service together with the default checkbox state.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.utils.ImageUtils;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_address_detail)
public class AddressDetailActivity
    extends BaseActivity
{

    /**
     * Shared by all three region pickers. One handler receives every result and merges whatever
     * extras come back.
     */
    public static final int REQUEST_CODE_REGION = 1;
    @ViewById(R.id.address_name_txt)
    EditText nameEdit;
    @ViewById(R.id.address_mobile_txt)
    EditText mobileEdit;
    @ViewById(R.id.address_province_txt)
    TextView provinceText;
    @ViewById(R.id.item_address_province_ly)
    View provinceLayout;
    @ViewById(R.id.address_city_txt)
    TextView cityText;
    @ViewById(R.id.item_address_city_ly)
    View cityLayout;
    @ViewById(R.id.address_town_txt)
    TextView townText;
    @ViewById(R.id.item_address_town_ly)
    View townLayout;
    @ViewById(R.id.address_street_txt)
    EditText streetEdit;
    @ViewById(R.id.address_save_button)
    View saveButton;
    @ViewById(R.id.checkbox_default_address)
    CheckBox defaultCheckBox;
    @ViewById(R.id.default_check_box_parent)
    RelativeLayout defaultCheckBoxParent;
    /**
     * The user current when the form was filled. save does nothing while this is null.
     */
    UserBean user;
    @Extra
    boolean defaultAddress;
    @Extra
    boolean chooseMode;
    @Extra
    AddressBean address;
    @App
    CardApp app;
    /**
     * Region ids and names chosen so far. save writes these fields, not the text views, so both
     * must be kept in step.
     */
    private String countryId;
    private String provinceId;
    private String townId;
    private String townName;
    private String cityName;
    private String cityId;
    private String provinceName;

    @AfterViews
    void fillForm() {
        setupActionBar();
        user = AppServices.userService().getCurrentUser();
        // User name and mobile are only a starting value. When an address is being edited, the
        // block below overwrites them with its linkman and mobile.
        if (user!= null) {
            nameEdit.setText(user.getName());
            mobileEdit.setText(user.getMobile());
        }
        if (address!= null) {
            countryId = address.getContryId();
            provinceName = address.getProvince();
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            cityName = address.getCity();
            townId = address.getTownId();
            townName = address.getTown();
            nameEdit.setText(address.getLinkman());
            mobileEdit.setText(address.getMobile());
            provinceText.setText(provinceName);
            cityText.setText(cityName);
            townText.setText(townName);
            streetEdit.setText(address.getAddress());
            // defaultAddress only has an effect for an existing address. The box is checked and
            // its row is hidden (8 is View.GONE), so the user cannot uncheck it here.
            if (defaultAddress) {
                defaultCheckBox.setChecked(true);
                defaultCheckBoxParent.setVisibility(8);
            }
        }
    }

    @Click(R.id.item_address_province_ly)
    void onSelectProvince() {
        // Level 0 needs no parent id. The city and town pickers below pass the province or city
        // id, and they do nothing while that id is empty.
        SimpleSelectAddressActivity_.intentFor(this).level(0).startForResult(1);
    }

    @Click(R.id.item_address_city_ly)
    void onSelectCity() {
        if (!TextUtils.isEmpty(provinceId)) {
            SimpleSelectAddressActivity_.intentFor(this).level(1).provinceId(provinceId).startForResult(1);
        }
    }

    @Click(R.id.item_address_town_ly)
    void onSelectTown() {
        if (!TextUtils.isEmpty(cityId)) {
            SimpleSelectAddressActivity_.intentFor(this).level(2).cityId(cityId).startForResult(1);
        }
    }

    @Click(R.id.address_save_button)
    void onSaveClick() {
        save();
    }

    @OnActivityResult(REQUEST_CODE_REGION)
    void onRegionResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK&&data!= null) {
            // Each field changes only when the result carries a non-empty extra. For example, a
            // result holding just cityId and cityName replaces the city and leaves the province
            // and town values as they were.
            countryId = TextUtils.isEmpty(data.getStringExtra("countryid")) ?countryId :data.getStringExtra("countryid");
            provinceId = TextUtils.isEmpty(data.getStringExtra("provinceId")) ?provinceId :data.getStringExtra("provinceId");
            provinceName = TextUtils.isEmpty(data.getStringExtra("provinceName")) ?provinceName :data.getStringExtra("provinceName");
            cityId = TextUtils.isEmpty(data.getStringExtra("cityId")) ?cityId :data.getStringExtra("cityId");
            cityName = TextUtils.isEmpty(data.getStringExtra("cityName")) ?cityName :data.getStringExtra("cityName");
            townId = TextUtils.isEmpty(data.getStringExtra("townId")) ?townId :data.getStringExtra("townId");
            townName = TextUtils.isEmpty(data.getStringExtra("townName")) ?townName :data.getStringExtra("townName");
            provinceText.setText(provinceName);
            cityText.setText(cityName);
            townText.setText(townName);
        }
    }

    public void save() {
        // Every check runs even after one fails, so every bad field gets an error, and focusView
        // ends on the last failing field. With an empty name and an invalid mobile, focus goes to
        // mobileEdit.
        boolean cancel = false;
        View focusView = null;
        // Without a current user, nothing is validated or saved.
        if (user!= null) {
            streetEdit.setError(null);
            nameEdit.setError(null);
            mobileEdit.setError(null);
            String name = nameEdit.getText().toString().trim();
            String mobile = mobileEdit.getText().toString().trim();
            String street = streetEdit.getText().toString().trim();
            String province = provinceText.getText().toString().trim();
            // This tests the shown province text, not provinceId. The street is checked only once
            // a province is shown, so if both are empty only the toast appears.
            if (TextUtils.isEmpty(province)) {
                ImageUtils.showToast("请填写正确的省市地区", this);
                focusView = provinceText;
                cancel = true;
            } else {
                if (TextUtils.isEmpty(street)) {
                    streetEdit.setError(getString(R.string.error_general_blank));
                    focusView = streetEdit;
                    cancel = true;
                }
            }
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError(getString(R.string.error_general_blank));
                focusView = nameEdit;
                cancel = true;
            }
            if (TextUtils.isEmpty(mobile)) {
                mobileEdit.setError(getString(R.string.error_general_blank));
                focusView = mobileEdit;
                cancel = true;
            } else {
                if (!ImageUtils.isMobile(mobile)) {
                    mobileEdit.setError(getString(R.string.error_invalid_mobile));
                    focusView = mobileEdit;
                    cancel = true;
                }
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                AddressBean addr = new AddressBean();
                // An edit carries over the existing id. A new address leaves the bean's id unset.
                if (address!= null) {
                    addr.setId(address.getId());
                }
                // Region values come from the private fields, and the other values come from the
                // trimmed text inputs.
                addr.setProvince(provinceName);
                addr.setProvinceId(provinceId);
                addr.setContryId(countryId);
                addr.setCityId(cityId);
                addr.setCity(cityName);
                addr.setTown(townName);
                addr.setTownId(townId);
                addr.setAddress(street);
                addr.setLinkman(name);
                addr.setMobile(mobile);
                addr.setCustomerRegisterId(user.getId());
                saveAddress(addr);
                showProgressDialog();
            }
        }
    }

    private void saveAddress(AddressBean addr) {
        // The default flag is sent as the string "true" or "false", read from the checkbox at save
        // time.
        AppServices.userService().saveAddress(addr, defaultCheckBox.isChecked() ?"true" :"false", new SaveAddressCallback(this, addr));
    }

    private void setupActionBar() {
        ActionBar actionBar = this.getActionBar();
        if (actionBar!= null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // 16 is ActionBar.DISPLAY_SHOW_CUSTOM. setDisplayOptions replaces all other display
            // options, so only the custom actionbar_normal view is shown.
            actionBar.setDisplayOptions(16);
            setActionBarTitle(getString(R.string.title_activity_address_detail));
            setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new ActionBarBackListener(this));
        }
    }
}
