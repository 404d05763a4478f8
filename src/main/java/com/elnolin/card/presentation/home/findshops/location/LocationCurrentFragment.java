/*
 * Shows the user's current location and their saved common addresses, and returns a choice to the
 * calling activity. initData reads the hideHistoryAddress flag and builds a
 * LocationCurrentPresenter, and initViews starts it; the presenter then calls back through the
 * View2 methods to fill the address list and the location text. Tapping the location text returns
 * the saved address, and tapping a common address saves it; both then finish the activity with
 * RESULT_OK. The refresh control asks for fine location permission when needed, then starts a
 * location request with a spinning icon. City changes reach the host only if it implements
 * OnLocationResultListener.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.Utils;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.user.address.AddressDetailNewActivity;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_location_current)
public class LocationCurrentFragment extends BaseFragment implements View.OnClickListener, LocationCurrentContract.View2 {
    /**
     * Request code for the address screen; onActivityResult reloads the common addresses only when
     * this code comes back with RESULT_OK.
     */
    public static final int ADDRESS_REQUEST_CODE = 17;

    @BindView(R.id.update_location_text)
    TextView mUpdateLocationTV;//定位、重新定位的view
    @BindView(R.id.update_location_iv)
    View mUpdateLocationIv;//定位、重新定位的图标
    @BindView(R.id.current_location_text)
    TextView mCurrentLocationTV;//当前定位地址
    @BindView(R.id.common_location_container)
    LinearLayout mCommonLocationContainer;
    @BindView(R.id.address_manager_text)
    View addressManagerView;//地址管理的入口
    @BindView(R.id.common_location_layout)
    View mCommonLocationLayout;//常用定位的container

    private LocationCurrentContract.Presenter presenter;
    /**
     * The permission proxy matches this value, 1, to call onRequestLocationSuccess.
     */
    private final int locationRequestCode = 1;
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Null when the host activity does not implement OnLocationResultListener;
     * notifyLocationSelected then drops the city.
     */
    private OnLocationResultListener listener;
    /**
     * Created on first use by showLocationLoading and reused for later refreshes.
     */
    private Animation rotateAnimation;
    /**
     * When true, the common-address section and the address-manager entry stay hidden.
     */
    private boolean hideHistoryAddress;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is guarded, so a host that does not implement the interface leaves listener
        // null instead of failing.
        if (activity instanceof OnLocationResultListener) {
            listener = (OnLocationResultListener) activity;
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // presenter is created in initData, so initData must run before initViews. start loads
        // the common addresses and then shows the cached location.
        presenter.start();
        if (hideHistoryAddress) {
            hideHistoryLayout();//不显示常用定位
            addressManagerView.setVisibility(View.GONE);//不显示地址管理的入口
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Requires arguments set through newInstance; a missing key reads as false.
        hideHistoryAddress = bundle.getBoolean("hideHistoryAddress");
        // The presenter reads preferences through this view's activity, so the fragment must
        // already be attached here.
        presenter = new LocationCurrentPresenter(this);
    }

    @Override
    public void showHistoryAddresses(List<AddressBean> addressList) {
        // The section is only re-shown when not hidden; the rows below are still rebuilt even when
        // it stays gone.
        if (!hideHistoryAddress) {//如果不隐藏常用定位
            if (mCommonLocationLayout.getVisibility() == View.GONE) {
                mCommonLocationLayout.setVisibility(View.VISIBLE);
            }
        }

        // Clears earlier rows so a reload after address management replaces the list instead of
        // appending to it.
        mCommonLocationContainer.removeAllViews();

        for (int i = 0; i < addressList.size(); i++) {
            AddressBean address = addressList.get(i);
            View addressView = LayoutInflater.from(getActivity()).inflate(R.layout.item_history_address, null);
            TextView addressTxt = (TextView) addressView.findViewById(R.id.address_txt);
            TextView nameTxt = (TextView) addressView.findViewById(R.id.name_txt);
            TextView phoneTxt = (TextView) addressView.findViewById(R.id.phone_txt);

            StringBuilder builder = new StringBuilder();
            // Parts are joined with no separator, and empty or null parts are skipped. For
            // example, province A, city B, a null town, address C and an empty detail give ABC.
            builder.append(TextUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())
                    .append(TextUtils.isEmpty(address.getCity()) ? "" : address.getCity())
                    .append(TextUtils.isEmpty(address.getTown()) ? "" : address.getTown())
                    .append(TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress())
                    .append(TextUtils.isEmpty(address.getDetailAddress()) ? "" : address.getDetailAddress());
            addressTxt.setText(builder.toString());
            phoneTxt.setText(address.getMobile());
            nameTxt.setText(address.getLinkman());
            // The bean is stored as the row's tag so onClick can recover which address was tapped.
            addressView.setTag(address);
            addressView.setOnClickListener(this);

            // With three addresses, only index 2 loses its bottom divider.
            if (i == addressList.size() - 1) {//过滤掉最后一条地址的底线
                addressView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
            }

            mCommonLocationContainer.addView(addressView);
        }
    }

    @Override
    public void hideHistoryLayout() {
        if (mCommonLocationLayout.getVisibility() == View.VISIBLE) {
            mCommonLocationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCurrentLocation(String location, boolean isFromCached) {
        // Any result, cached or fresh, stops the refresh spin; isFromCached is not used here.
        showLocationLoading(false);
        if (!TextUtils.isEmpty(location)) {
            // The location is inserted into the using_address string and parsed as HTML; an empty
            // or null location shows location_failed instead.
            mCurrentLocationTV.setText(Html.fromHtml(getString(R.string.using_address, location)));
        } else {
            mCurrentLocationTV.setText(getString(R.string.location_failed));
        }
    }

    @Override
    public void notifyLocationSelected(String city, String cityCode) {
        if (listener != null) {
            listener.onLocationSelected(city, cityCode);
        }
    }

    @OnClick(R.id.current_location_text)
    public void onCurrentLocationClick() {
        Intent intent = new Intent();
        AddressBean addressBean = presenter.getSavedAddress();
        intent.putExtra("address", addressBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @OnClick(R.id.update_location_container)
    public void onUpdateLocationClick() {
        // When Utils.isOverMarshmallow holds and fine location is not granted, MPermissions asks
        // for it, and locating starts only after the grant reaches onRequestLocationSuccess.
        // Otherwise locating starts at once.
        if (Utils.isOverMarshmallow() && getActivity().checkSelfPermission(locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            MPermissions.requestPermissions(this, locationRequestCode, locationPermissions);
        } else {
            showLocationLoading(true);
            presenter.requestLocation();
        }
    }

    @PermissionGrant(locationRequestCode)
    void onRequestLocationSuccess() {
        showLocationLoading(true);
        presenter.requestLocation();
    }

    @OnClick(R.id.address_manager_text)
    public void onAddressManagerClick() {
        // Opens the address screen for a result so that onActivityResult can refresh the common
        // list.
        AddressDetailNewActivity.launchFromFragment(this, null, false, ADDRESS_REQUEST_CODE);
    }

    private void showLocationLoading(boolean isUpdating) {
        if (isUpdating) {
            if (rotateAnimation == null) {
                // Spins the icon a full turn around its own centre every 600 ms, repeating until
                // clearAnimation is called.
                rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(600);
                rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            }

            mUpdateLocationIv.startAnimation(rotateAnimation);
        } else {
            mUpdateLocationIv.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the common-address rows register this listener, so the tag is the row's
        // AddressBean.
        AddressBean address = (AddressBean) v.getTag();
        StringBuilder builder = new StringBuilder();
        builder.append(address.getProvince())
                .append(address.getCity())
                .append(TextUtils.isEmpty(address.getTown()) ? "" : address.getTown())
                .append(address.getAddress())
                .append(address.getDetailAddress());

        // The chosen address goes to preferences before the activity finishes with RESULT_OK and
        // no data, unlike onCurrentLocationClick, which puts the address in the intent.
        presenter.saveAddress(address);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list unchanged.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.loadHistoryAddresses();
        }
    }

    /**
     * Packs hideHistoryAddress into the arguments under the key that initData reads back.
     */
    public static LocationCurrentFragment newInstance(boolean hideHistoryAddress) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideHistoryAddress", hideHistoryAddress);

        LocationCurrentFragment fragment = new LocationCurrentFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

}
