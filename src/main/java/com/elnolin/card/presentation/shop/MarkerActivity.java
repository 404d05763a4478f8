/*
 * Shows one address on an AMap 2D map as a pin, reading its coordinates, title and address text
 * from the launching intent's extras. In range mode it also parses a list of "lng,lat" strings
 * into a filled polygon, registers the same points as a geofence, and fits the camera to them.
 * Otherwise it applies a custom my-location style, and the location button moves the camera
 * between the address and the last reported device position. Map lifecycle calls are forwarded to
 * the MapView, and the geofence is removed on destroy.
 */
package com.elnolin.card.presentation.shop;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolygonOptions;
import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.marker_activity)
@Route("MarkerActivity")
public class MarkerActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener {

    /**
     * Zoom used whenever the camera centres on a single point, either the address or the device
     * position.
     */
    private static final float ZOOM_LEVEL = 18f;
    /**
     * Keys for the extras read in initData: LNG and LAT as doubles, TITLE and ADDRESS as strings,
     * SHOW_RANGE as a boolean and TAKEOUT_RANGE as a string list.
     */
    public static final String LNG = "lng";
    public static final String LAT = "lat";
    public static final String TITLE = "title";
    public static final String ADDRESS = "address";
    public static final String SHOW_RANGE = "show_range";
    public static final String TAKEOUT_RANGE = "takeout_range";
    private static final float STROKE_WIDTH = 5f;


    @BindView(R.id.address_title)
    TextView mTitleTV;
    @BindView(R.id.address_detail_tv)
    TextView mAddressTV;
    @BindView(R.id.bottom_address)
    RelativeLayout mBottomAddress;
    @BindView(R.id.location_iv)
    ImageView mLocationIV;
    private MapView mapView;
    private double lat;
    private double lng;
    private String addressText;

    private AMap map;
    private Marker marker;
    private LatLng latLng;

    /**
     * Flipped on every location-button tap; when true, the next tap returns the camera to the
     * address.
     */
    private boolean tracking;
    /**
     * Latest fix from onMyLocationChange; null until the location layer reports one.
     */
    private Location lastLocation;
    private boolean showRange;
    private ArrayList<String> takeoutRange;
    /**
     * Set on the first location-button tap so that the location layer is enabled only once.
     */
    private boolean myLocationEnabled;
    private GeoFenceClient geoFenceClient = null;

    /**
     * Collects every parsed range point so that fitRangeBounds can frame the whole polygon.
     */
    private LatLngBounds.Builder boundsBuilder;
    /**
     * Appended to by drawTakeoutRange and never cleared; when it is empty, fitRangeBounds falls
     * back to the address.
     */
    private List<LatLng> rangePoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBarVisibility(false);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before initData calls getMap on it.
        mapView.onCreate(savedInstanceState);
        geoFenceClient = new GeoFenceClient(getApplicationContext());
        boundsBuilder = new LatLngBounds.Builder();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, latLng stays null and showRange stays false, so no range is drawn and
        // the location style is applied.
        if (bundle != null) {
            // A missing key yields 0.0, as Bundle.getDouble does by default.
            lat = bundle.getDouble(LAT);
            lng = bundle.getDouble(LNG);
            String title = bundle.getString(TITLE);
            addressText = bundle.getString(ADDRESS);
            mTitleTV.setText(title);
            mAddressTV.setText(addressText);
            latLng = new LatLng(lat, lng);

            showRange = bundle.getBoolean(SHOW_RANGE);
            // May be null; drawTakeoutRange returns early in that case.
            takeoutRange = bundle.getStringArrayList(TAKEOUT_RANGE);
        }

        if (map == null) {
            map = mapView.getMap();
        }
        // Runs after map is assigned and before drawTakeoutRange, which adds its polygon to the
        // same map.
        initMap();
        if (showRange) {
            drawTakeoutRange(takeoutRange);
        }
    }

    private void initMap() {
        // Registering here makes onMapLoaded apply the camera position again once loading
        // finishes.
        map.setOnMapLoadedListener(this);
        addMarker();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // Range mode hides the address panel and the location button, so startLocation cannot be
        // tapped and the location layer is never enabled.
        if (showRange) {
            hideLocationViews();
        } else {
            setupMyLocationStyle();
        }

        map.setOnMyLocationChangeListener(this);
    }

    private void setupMyLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_my_location));
        locationStyle.radiusFillColor(getResources().getColor(R.color.gps_location_radius));
        // A zero stroke width leaves the accuracy circle as fill only.
        locationStyle.strokeWidth(0.0F);
        locationStyle.strokeColor(getResources().getColor(R.color.gps_location_radius));
        locationStyle.interval(5000L);
        locationStyle.myLocationType(6);

        locationStyle.showMyLocation(true);
        map.setMyLocationStyle(locationStyle);
    }

    private void drawTakeoutRange(ArrayList<String> takeoutRange) {
        // Fewer than three strings cannot outline a polygon, so nothing is drawn and the camera is
        // left to onMapLoaded.
        if (takeoutRange == null || takeoutRange.size() < 3) {
            return;
        }
        // each entry is "lng,lat"
        for (String s : takeoutRange) {
            if (s.contains(",")) {
                // Entries without a comma, or that split into anything other than two parts, are
                // skipped.
                String[] split = s.split(",");
                if (split.length == 2) {
                    // Order is longitude first: "116.4,39.9" gives lat 39.9 and lng 116.4. A
                    // non-numeric part throws NumberFormatException.
                    double lat = Double.valueOf(split[1]);
                    double lng = Double.valueOf(split[0]);
                    rangePoints.add(new LatLng(lat, lng));
                }
            }
        }
        // The DPoint list mirrors rangePoints in the same order for the geofence, and each point
        // also widens the bounds.
        List<DPoint> points = new ArrayList<>();
        for (LatLng point : rangePoints) {
            points.add(new DPoint(point.latitude, point.longitude));
            boundsBuilder.include(point);
        }
        geoFenceClient.addGeoFence(points, "1");
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(rangePoints);
        polygonOptions.strokeColor(ContextCompat.getColor(this, R.color.address_range_stroke))
            .fillColor(ContextCompat.getColor(this, R.color.address_range_fill)).strokeWidth(STROKE_WIDTH);

        map.addPolygon(polygonOptions);
        // Frames the polygon right away; onMapLoaded does it again after the map has loaded.
        fitRangeBounds();
    }

    private void hideLocationViews() {
        mBottomAddress.setVisibility(View.GONE);
        mLocationIV.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoFenceClient is created in onCreate and removeGeoFence() is called on it here, so it lives as long
        // as the activity.
        geoFenceClient.removeGeoFence();
        mapView.onDestroy();
    }

    @OnClick(R.id.navi_icon)
    void chooseMap() {
        // The chooser gets the address coordinates and text, not the device position.
        ChooseMapDialog.newInstance(lat, lng, addressText).showAllowingStateLoss(getFragmentManager(), "ChooseMapDialog");
    }

    @OnClick(R.id.back_iv)
    void onBackClick() {
        onBackPressed();
    }

    private void addMarker() {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_pin);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(latLng).draggable(true).zIndex(50);
        marker = map.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    private void moveToAddress() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL));
    }

    private void moveToLocation(Location location) {
        // A null location, meaning no fix yet, leaves the camera where it is.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL));
        }
    }

    private void fitRangeBounds() {
        if (rangePoints.isEmpty()) {
            moveToAddress();
            return;
        }
        // 20 is the padding passed to newLatLngBounds around the polygon's bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 20));
    }

    /**
     * Range mode refits to the polygon bounds, or to the address when no range point was parsed;
     * otherwise the camera centres on the address at
     * ZOOM_LEVEL.
     */
    @Override
    public void onMapLoaded() {
        if (showRange) {
            fitRangeBounds();
        } else {
            moveToAddress();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only stores the fix; the camera moves only when the location button is tapped.
        lastLocation = location;
    }

    // The first tap turns on the location layer; later taps alternate between the address and the user's location.
    @OnClick(R.id.location_iv)
    void startLocation() {
        // Trace: tap 1 (tracking false, layer off) enables the layer without moving the camera,
        // and tracking becomes true; tap 2 moves to the address, and tracking becomes false; tap 3
        // moves to lastLocation, and tracking becomes true.
        if (tracking) {
            moveToAddress();
        } else {
            if (!myLocationEnabled) {
                map.setMyLocationEnabled(true);
                myLocationEnabled = true;
            } else {
                moveToLocation(lastLocation);
            }
        }

        tracking = !tracking;
    }
}
