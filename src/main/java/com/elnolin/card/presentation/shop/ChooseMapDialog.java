/*
 * Shows a full-width dialog at the bottom of the screen that starts driving navigation to one
 * destination in whichever of four map apps are installed. newInstance packs the coordinates and
 * place name into the fragment arguments, initData reads them back into fields, and initViews
 * hides the row of each app whose package is missing. Each click handler builds that app's
 * deep-link URI from the shared latitude, longitude and addressName fields and sends an
 * ACTION_VIEW intent. The argument keys "lat", "lng" and "addressName" must match between
 * newInstance and initData.
 */
package com.elnolin.card.presentation.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;

@LayoutId(layoutId = R.layout.dialog_choose_map)
public class ChooseMapDialog extends BaseDialogFragment {

    @BindView(R.id.tencent_view)
    View mTencentView;
    @BindView(R.id.amap_view)
    View mAmapView;
    @BindView(R.id.baidu_view)
    View mBaiduView;
    @BindView(R.id.google_view)
    View mGoogleView;
    /**
     * Set only in initData; without arguments they stay 0.0, 0.0 and null, and a null addressName
     * is concatenated into the URIs as the text "null".
     */
    private double latitude;
    private double longitude;
    private String addressName;

    //google地图
    private static final String googleMapsPackage = "com.google.android.apps.maps";
    //百度地图
    private static final String baiduMapPackage = "com.baidu.BaiduMap";
    //高德地图
    private static final String amapPackage = "com.autonavi.minimap";
    //腾讯地图
    private static final String tencentMapPackage = "com.tencent.map";

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens on start because the dialog's window is needed; if the dialog or window
        // is absent, sizing is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initData() {
        // setStyle only affects a dialog that has not been created yet, so it must run before the
        // base class builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.BindingDialogFragment);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getDouble returns 0.0 for a missing key, so a caller that omits a coordinate
            // sends the user to 0,0 rather than failing.
            latitude = bundle.getDouble("lat");
            longitude = bundle.getDouble("lng");
            addressName = bundle.getString("addressName");
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Each package is checked once, when the views are set up, so an app installed or removed
        // while the dialog is open leaves the rows unchanged.
        boolean hasTencentMap = DeviceUtil.isPackageInstalled(getActivity(), tencentMapPackage);
        mTencentView.setVisibility(hasTencentMap ? View.VISIBLE : View.GONE);
        boolean hasGoogleMap = DeviceUtil.isPackageInstalled(getActivity(), googleMapsPackage);
        mGoogleView.setVisibility(hasGoogleMap ? View.VISIBLE : View.GONE);
        boolean hasBaiduMap = DeviceUtil.isPackageInstalled(getActivity(), baiduMapPackage);
        mBaiduView.setVisibility(hasBaiduMap ? View.VISIBLE : View.GONE);
        boolean hasAMap = DeviceUtil.isPackageInstalled(getActivity(), amapPackage);
        mAmapView.setVisibility(hasAMap ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a route URI with destination latlng as "latitude,longitude" plus the place name,
     * driving mode and the gcj02 coordinate type. For example, 39.98871 and 116.43234 give
     * destination=latlng:39.98871,116.43234|name:... . The name is inserted unencoded.
     */
    @OnClick(R.id.baidu_view)
    void onClickBaidu() {
        // baidumap://map/direction?destination=latlng:39.98871,116.43234|name:目的地&mode=driving&coord_type=gcj02&src=andr.smartisan.smartisanpush|PushDemo
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" +
                addressName + "&mode=driving&coord_type=gcj02&src=2dfire|cardApp");
        Logger.i("uri " + uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package means only that app may receive the intent, not another handler of
        // the same scheme.
        intent.setPackage(baiduMapPackage);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        // The dialog is dismissed right after the launch, so it is gone when the user returns.
        dismiss();
    }

    /**
     * Puts the latitude in dlat, the longitude in dlon and the place name in dname of a route URI,
     * and restricts the intent to that app's package.
     */
    @OnClick(R.id.amap_view)
    void onClickAmap() {
        // androidamap://route?sourceApplication=applicationName &sname=北京市苹果园&dlat=39.98871&dlon=116.43234&dname=北京市天安门&dev=0&t=0
        Uri uri = Uri.parse("androidamap://route?sourceApplication=2dfire&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + addressName + "&dev=0&t=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(amapPackage);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        dismiss();

    }

    @OnClick(R.id.google_view)
    void onClickGoogle() {
        // Only the coordinates are sent, with no name, e.g. q=39.98871,116.43234.
        Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(googleMapsPackage);
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.tencent_view)
    void onClickTencent() {
        // The place name goes in "to" and the coordinates in "tocoord" as "latitude,longitude". No
        // package is set, and the dialog stays open after the launch.
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + addressName
                + "&tocoord=" + latitude + "," + longitude + "&policy=0&referer=cardapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    @OnClick(R.id.cancel_tv)
    void onClickCancel() {
        // Dismisses even if the host state is already saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Values travel through the arguments rather than fields, so they survive re-creation of the
     * fragment.
     */
    public static ChooseMapDialog newInstance(double lat, double lng, String addressName) {
        ChooseMapDialog dialog = new ChooseMapDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putString("addressName", addressName);
        dialog.setArguments(bundle);
        return dialog;
    }
}
