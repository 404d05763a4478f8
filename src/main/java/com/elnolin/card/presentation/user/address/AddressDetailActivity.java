/*
 * Edits or creates one shipping address. The launch intent may carry an existing AddressBean and
 * whether it is the default, and initViews copies these into the region fields and the form.
 * Region pickers and a place search run as child activities, and onActivityResult writes their ids
 * and names back into those fields. submit validates the form, builds a new AddressBean from the
 * fields and text views, and saveAddress posts it through the user session. On success the
 * activity sets RESULT_OK and finishes, which reaches the opener because start uses
 * startActivityForResult.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.CityDatabase;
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
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.presentation.common.widget.countrypicker.CountryPicker;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.activity_address_detail)
@Route("AddressDetailActivity")
public class AddressDetailActivity extends BaseActivity {
    /**
     * Shared by all three region picker levels; REQUEST_QUERY_ADDRESS tags the street search
     * instead.
     */
    public static final int REQUEST_PICK_ADDRESS = 0x01;
    /**
     * Region codes compared with provinceId to change which name the street search uses and where
     * its district result is stored.
     */
    public static final String MACAU_CODE = "820000";
    public static final String HONG_KONG_CODE = "810000";
    public static final String TAIWAN_CODE = "710000";
    public static final int REQUEST_QUERY_ADDRESS = 2;
    @BindView(R.id.address_name_txt)
    EditText mNameEditView;
    @BindView(R.id.address_mobile_txt)
    EditText mMobileEditView;
    @BindView(R.id.address_province_txt)
    TextView mProvinceTextView;
    @BindView(R.id.address_city_txt)
    TextView mCityTextView;
    @BindView(R.id.address_town_txt)
    TextView mTownTextView;

    @BindView(R.id.address_street_txt)
    TextView mAddressEditView;
    @BindView(R.id.address_save_button)
    View mSaveButton;
    @BindView(R.id.checkbox_default_address)
    CheckBox mDefaultBox;
    @BindView(R.id.default_check_box_parent)
    RelativeLayout mBoxParent;

    @BindView(R.id.address_street_detail_txt)
    TextView mAddressDetailEditView;
    @BindView(R.id.mobile_zone_tv)
    TextView mPhoneZoneTV;

    AddressBean address;
    boolean defaultAddress;
    private UserBean user;
    /**
     * Current region selection: filled from the edited address, then replaced by picker and search
     * results, and copied into the saved bean.
     */
    private String provinceName;
    private String provinceId;
    private String cityId;
    private String cityName;
    private String townId;
    private String townName;
    private String countryId;
    /**
     * Coordinates from the latest street search; reset whenever the region changes so a stale
     * point is not saved with a new region.
     */
    private LatLonPoint latLonPoint;
    private List<Country> countries;
    private CountryPicker countryPicker;
    /**
     * Null when no country matches; in that case submit skips the mobile format check.
     */
    private Country selectedCountry;//电话区号
    private CityDatabase dataManager;

    /**
     * Both extras go into one bundle, and onCreate reads them back under the same keys; a null
     * address opens an empty form.
     */
    public static void start(Activity activity, AddressBean address, boolean isCurrentDefault, int requestCode) {
        Intent intent = new Intent(activity, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefault", isCurrentDefault);
        bundle.putSerializable("address", address);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the launch extras, not saved state, so the form is rebuilt from the intent
        // even after recreation.
        Bundle savedInstance = getIntent().getExtras();
        if (savedInstance != null) {
            address = (AddressBean) savedInstance.getSerializable("address");
            defaultAddress = savedInstance.getBoolean("isDefault", false);
        }
        countries = RepositoryFactory.createUserConfigStore().getCountries();
        dataManager = RepositoryFactory.createUserConfigStore().getCityDatabase(this);
        initViews();
    }

    void initViews() {
        setupActionBar(getString(R.string.title_activity_address_detail));
        user = RepositoryFactory.getUserSession().getCurrentUser();
        String countryCode = "";
        if (null != address) {
            countryId = address.getContryId();
            provinceName = address.getProvince();
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            cityName = address.getCity();
            townId = address.getTownId();
            townName = address.getTown();
            countryCode = address.getCountryCode();
            mNameEditView.setText(address.getLinkman());
            mMobileEditView.setText(address.getMobile());
            mProvinceTextView.setText(provinceName);
            mCityTextView.setText(cityName);
            mTownTextView.setText(townName);

            mAddressEditView.setText(address.getAddress());
            mPhoneZoneTV.setText(countryCode);
            mAddressDetailEditView.setText(address.getDetailAddress());
            // The default address cannot be unset here: the box stays checked and hidden, so the
            // save keeps sending the default flag as true.
            if (defaultAddress) {
                mDefaultBox.setChecked(true);
                mBoxParent.setVisibility(View.GONE);
            }
        }
        // Picks the phone zone. With no stored code, the first country flagged as default wins;
        // otherwise the first country whose code equals the stored one wins. For example, editing
        // an address whose code matches no country leaves selectedCountry null.
        if (countries != null) {
            loop:
            for (Country country : countries) {
                if (country != null) {
                    if (TextUtils.isEmpty(countryCode)) {
                        if (country.isDefaultcountry()) {
                            this.selectedCountry = country;
                            break loop;
                        }
                    } else {
                        if (countryCode.equals(country.getCode())) {
                            this.selectedCountry = country;
                            break loop;
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.item_address_province_ly)
    void onProvinceClick() {
        // Level 0 picks a province, so no parent ids are passed.
        SimpleSelectAddressActivity
                .start(this, REQUEST_PICK_ADDRESS, 0, "", "");
    }

    @OnClick(R.id.item_address_city_ly)
    void onCityClick() {
        // The city (level 1) and town (level 2) pickers need the parent id and do nothing until it
        // is set.
        if (!TextUtils.isEmpty(provinceId)) {
            SimpleSelectAddressActivity
                    .start(this, REQUEST_PICK_ADDRESS, 1, provinceId, "");
        }
    }

    @OnClick(R.id.address_street_layout)
    void onStreetClick() {
        //港澳台
        if (!TextUtils.isEmpty(cityId) || (TAIWAN_CODE.equals(provinceId))) {
            String city = cityName;
            if (MACAU_CODE.equals(provinceId)
                    || HONG_KONG_CODE.equals(provinceId)
                    || TAIWAN_CODE.equals(provinceId)) {
                city = provinceName;
            }
            CardRouter.build("AddressQueryActivity").putExtra("cityName", city)
                    .startActivityForResult(this, REQUEST_QUERY_ADDRESS);
        }
    }

    @OnClick(R.id.item_address_town_ly)
    void onTownClick() {
        if (!TextUtils.isEmpty(cityId)) {
            SimpleSelectAddressActivity
                    .start(this, REQUEST_PICK_ADDRESS, 2, "", cityId);
        }
    }

    @OnClick(R.id.address_save_button)
    void onSaveButtonClick() {
        submit();
    }

    @OnClick(R.id.mobile_zone_tv)
    void zoneClick() {
        // Built once and reused; each open re-selects the current country so the picker reflects
        // earlier picks or the one set in initViews.
        if (countryPicker == null) {
            countryPicker = CountryPicker.newInstance(this)
                    .setCountries(countries)
                    .setListener(new CountryPicker.CountryPickerListener() {
                        @Override
                        public void onCountrySelected(View view, Country country) {
                            selectedCountry = country;
                            mPhoneZoneTV.setText(country.getCode());
                        }
                    }).build();
        }
        countryPicker.setSelectedCountry(selectedCountry);
        countryPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_ADDRESS && data != null) {
            // Country and province keep their old values when the picker returns them empty, but
            // city and town are always overwritten. A pick that returns no city or town extras
            // therefore leaves them null and their labels blank.
            countryId = TextUtils.isEmpty(data.getStringExtra("countryid")) ? countryId : data
                    .getStringExtra("countryid");
            provinceId = TextUtils.isEmpty(data.getStringExtra("provinceId")) ? provinceId : data
                    .getStringExtra("provinceId");
            provinceName = TextUtils.isEmpty(data.getStringExtra("provinceName")) ? provinceName : data
                    .getStringExtra("provinceName");
            cityId = data.getStringExtra("cityId");
            cityName = data.getStringExtra("cityName");
            townId = data.getStringExtra("townId");
            townName = data.getStringExtra("townName");
            mProvinceTextView.setText(provinceName);
            mCityTextView.setText(cityName);
            mTownTextView.setText(townName);
            //重新选择省市区时，清空经纬度和清空街道
            latLonPoint = null;
            mAddressEditView.setText("");
            mAddressDetailEditView.setText("");
        } else if (requestCode == REQUEST_QUERY_ADDRESS
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // The search result sets the street title and the coordinates. Its district goes into
            // the city for Hong Kong and Macau and into the town everywhere else.
            PoiItem queryAddress = (PoiItem) data.getParcelableExtra("queryAddress");
            if (queryAddress != null) {
                latLonPoint = queryAddress.getLatLonPoint();
                mAddressEditView.setText(queryAddress.getTitle());
                if (provinceId.equals(HONG_KONG_CODE) || provinceId.equals(MACAU_CODE)) {
                    cityName = queryAddress.getAdName();
                    cityId = queryAddress.getAdCode();
                    mCityTextView.setText(cityName);
                } else {
                    townName = queryAddress.getAdName();
                    townId = queryAddress.getAdCode();
                    mTownTextView.setText(townName);
                }
            }
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Does nothing without a logged-in user, since the bean needs that user's id.
     */
    public void submit() {
        if (null == user) {
            return;
        }
        String name = mNameEditView.getText().toString().trim();
        String mobile = mMobileEditView.getText().toString().trim();
        String street = mAddressEditView.getText().toString().trim();
        String streetNo = mAddressDetailEditView.getText().toString().trim();
        // This local shadows the provinceName field: validation reads the label text, while the
        // bean is filled from the field.
        String provinceName = mProvinceTextView.getText().toString().trim();

        String zoneStr = mPhoneZoneTV.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mNameEditView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mMobileEditView.requestFocus();
            return;
        }

        // matches requires the whole trimmed number to fit the selected country's regex; with no
        // selected country, any non-empty number passes.
        if (this.selectedCountry != null && !mobile.matches(this.selectedCountry.getRegex())) {
            ToastUtils.showToast(getString(R.string.error_invalid_mobile));
            mMobileEditView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.showToast(getString(R.string.error_address_blank));
            return;
        }

        if (TextUtils.isEmpty(street)) {
            ToastUtils.showToast(getString(R.string.error_address_blank));
            return;
        }

        if (TextUtils.isEmpty(streetNo)) {
            ToastUtils.showToast(getString(R.string.error_general_blank));
            mAddressDetailEditView.requestFocus();
            return;
        }

        // Always a fresh bean; only the id is taken from the edited address.
        AddressBean bean = new AddressBean();
        if (null != address) {
            bean.setId(address.getId());
        }
        bean.setProvince(this.provinceName);
        bean.setProvinceId(this.provinceId);
        bean.setContryId(countryId);
        bean.setCityId(this.cityId);
        bean.setCity(this.cityName);
        bean.setTown(this.townName);
        bean.setTownId(this.townId);
        bean.setAddress(street);

        bean.setLinkman(name);
        bean.setMobile(mobile);
        bean.setCustomerRegisterId(user.getId());
        bean.setDetailAddress(streetNo);

        bean.setCountryCode(zoneStr);
        // Coordinates come from the latest search, otherwise from the edited address, otherwise
        // they stay unset.
        if (latLonPoint != null) {
            bean.setLatitude(latLonPoint.getLatitude());
            bean.setLongitude(latLonPoint.getLongitude());
        } else if (address != null) {
            bean.setLatitude(address.getLatitude());
            bean.setLongitude(address.getLongitude());
        }
        // The request starts before the progress dialog is shown; both callbacks remove the
        // dialog.
        saveAddress(bean);
        showBaseLoadingProgressDialog();
    }

    private void saveAddress(AddressBean address) {
        RepositoryFactory.getUserSession()
                .saveAddress(address, mDefaultBox.isChecked() ? "true" : "false",
                        new MemberApi.AddressResponseCallback() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                removePrevDialog();
                                ToastUtils.showToast(getString(R.string.save_success));
                                if (mDefaultBox.isChecked()) {
                                    //若当前设置为默认地址则更新本地用户信息
                                    RepositoryFactory.getUserSession().saveUser(user);
                                }
                                // Tells the opener that the address was saved before closing.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(ErrorInfo errorInfo) {
                                removePrevDialog();
                                CommonUtils.showToast(errorInfo.getMessage(), AddressDetailActivity.this);
                            }
                        });
    }
}
