/*
 * Drives the current-location screen. It reads and writes the user's location through UserPrefs,
 * fetches the common-address list from the user session, and obtains a single location fix from
 * AMap. start loads the addresses, then shows the cached location; requestLocation creates the
 * client on first use and starts it, and onLocationChanged saves a successful fix and updates the
 * view. Each asynchronous callback checks view.isActive before touching the view, and stop
 * releases the location client.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.address.AddressConverter;

import java.util.List;

public class LocationCurrentPresenter implements AMapLocationListener, LocationCurrentContract.Presenter {
    private LocationCurrentContract.View2 view;

    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption;
    /**
     * Built from the view's activity in the constructor, so the view must be attached when the
     * presenter is created.
     */
    private UserPrefs dataStore;

    public LocationCurrentPresenter(LocationCurrentContract.View2 view) {
        this.view = view;
        dataStore = new UserPrefs(this.view.getActivity());
    }

    @Override
    public void start() {
        loadHistoryAddresses();
        showCachedLocation();
    }

    /**
     * Sets high-accuracy mode, address lookup and one-shot fixes, so each startLocation yields a
     * single onLocationChanged callback.
     */
    private void initLocationClient() {
        // Uses the application context rather than the activity, so the client does not hold on to
        // the screen.
        locationClient = new AMapLocationClient(AppGlobals.getApplication());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
    }

    /**
     * 查出上次保存的位置并展示
     */
    @Override
    public void showCachedLocation() {
        // Both values come from preferences written by saveAddress or onLocationChanged; with
        // nothing saved, the empty address makes the view show its failure text.
        view.showCurrentLocation(dataStore.getLocAddress().get(), true);
        view.notifyLocationSelected(dataStore.getLocCity().get(), dataStore.getLocCityCode().get());
    }

    /**
     * 请求位置信息
     */
    @Override
    public void requestLocation() {
        if (locationClient == null) {//延迟初始化定位客户端
            initLocationClient();
        }
        // A later call reuses the same client and starts another single fix.
        locationClient.startLocation();//启动定位
    }

    /**
     * 加载常用位置
     */
    @Override
    public void loadHistoryAddresses() {
        // Both callbacks remove the dialog, but only while the view is still active.
        view.showBaseLoadingProgressDialog();
        MemberApi.AddressListCallback callback = new MemberApi.AddressListCallback() {

            @Override
            public void onSuccess(List<AddressBean> addressList) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A null or empty list hides the common-address section rather than showing it
                    // empty.
                    if (addressList != null && addressList.size() > 0) {
                        view.showHistoryAddresses(addressList);
                    } else {
                        view.hideHistoryLayout();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.hideHistoryLayout();
                }
            }
        };

        RepositoryFactory.getUserSession().fetchAddressList(callback);
    }

    /**
     * 保存位置到SharedPreference
     * @param addressBean 选中的位置
     */
    @Override
    public void saveAddress(AddressBean addressBean) {
        // Writes the same keys as onLocationChanged, so a picked common address replaces the
        // located one for later showCachedLocation and getSavedAddress calls. The city id is
        // stored as the city code, and the whole bean is also kept as JSON under poiItem.
        dataStore.openCityDatabase()
                .locLatitude().put(String.valueOf(addressBean.getLatitude()))
                .locLongitude().put(String.valueOf(addressBean.getLongitude()))
                .locCity().put(addressBean.getCity())
                .locCityCode().put(addressBean.getCityId())
                .locAddress().put(addressBean.getAddress())
                .poiItem().put(GsonProvider.getGson().toJson(addressBean))
                .apply();
    }

    @Override
    public AddressBean getSavedAddress() {
        // Returns null when no JSON has been saved; otherwise it returns the bean stored by
        // saveAddress or onLocationChanged.
        String savedAddressStr = dataStore.getPoiItem().get();
        return TextUtils.isEmpty(savedAddressStr) ? null : GsonProvider.getGson().fromJson(savedAddressStr, AddressBean.class);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (view.isActive()) {
            Logger.i("onLocationChanged ");
            // Error code 0 marks a successful fix.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //获取纬度
                Double geoLat = amapLocation.getLatitude();
                //获取经度
                Double geoLng = amapLocation.getLongitude();

                Logger.i("onLocationChanged geoLat " + geoLat + " geoLng " + geoLng + " " + amapLocation.getErrorCode() + " " + amapLocation.getErrorInfo());

                // The bean converted from this fix is what getSavedAddress later returns.
                AddressBean addressBean = AddressConverter.fromLocation(amapLocation);

                // Coordinates are stored as strings from the boxed Doubles, for example 30.5
                // becomes "30.5".
                dataStore.openCityDatabase()
                        .locLatitude().put(String.valueOf(geoLat))
                        .locLongitude().put(String.valueOf(geoLng))
                        .locCity().put(amapLocation.getCity())
                        .locCityCode().put(amapLocation.getCityCode())
                        .locAddress().put(amapLocation.getAddress())
                        .poiItem().put(GsonProvider.getGson().toJson(addressBean))
                        .apply();

                view.showCurrentLocation(amapLocation.getAddress(), false);
                view.notifyLocationSelected(amapLocation.getCity(), amapLocation.getCityCode());
            } else {
                // A null or failed location shows the failure text and leaves the saved location
                // unchanged.
                view.showCurrentLocation("", false);
            }

            // Set on both branches while the view is active, without finishing the activity.
            view.getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void stop() {
        // Skips cleanup when no location was ever requested, because the client is only created by
        // requestLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
