/*
 * Hosts the single-dish detail screen. Callers pass a dish, a cart entry and the ordering context
 * through one of the start or startForResult overloads. onCreate unpacks those extras into
 * package-visible fields, and initFragment hands them to a MenuItemDetailFragment in
 * R.id.container. Optional serializable values are written only when non-null and read only when
 * their key is present, so an absent value stays null on both sides. Each overload writes a
 * different subset of keys; a key an overload never writes reads back as null, 0 or false.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

import java.util.ArrayList;

@Route("MenuItemDetailActivity")
@LayoutId(layoutId = R.layout.activity_feed_setting)
public class MenuItemDetailActivity extends BaseActivity {

    String title;
    /**
     * cartVo, menu, additions and qrResult stay null unless the launching overload supplied a
     * non-null value.
     */
    CartVo cartVo;
    Menu menu;
    int currentCount;
    String makeId;
    String specId;
    boolean isMulti;
    String orderId;
    String seatCode;
    boolean showOneMore;
    boolean isPrepayEnabled;
    ArrayList<CartVo> additions;
    boolean isNeedAbTag;
    QrResult qrResult;
    boolean isFromCarts;
    boolean isTakeout;
    String entityId;

    private boolean isReady;

    /**
     * Shows a dish with no cart context. It passes empty strings for title, makeId, specId,
     * orderId, seatCode and entityId, null for cartVo, additions and qrResult, 0 for the count,
     * and false for every flag.
     */
    public static void start(Context context, Menu menu) {
        start(context, "", null, menu, 0, "", "", false, "", "", false, false, null, false, null, false, false, "");
    }

    public static void start(Context context, String title, CartVo cartVo, Menu menu, int currentCount, String makeId, String specId, boolean isMulti, String orderId, String seatCode, boolean showOneMore, boolean isPrepayEnabled, ArrayList<CartVo> additions, boolean isNeedAbTag, QrResult qrResult, boolean isFromCarts, boolean isTakeout, String entityId) {
        Intent intent = new Intent(context, MenuItemDetailActivity.class);
        // Null objects are left out of the bundle rather than stored, which is why readExtras
        // checks containsKey before reading them.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        if (cartVo != null) {
            bundle.putSerializable("cartVo", cartVo);
        }
        if (menu != null) {
            bundle.putSerializable("menu", menu);
        }
        bundle.putInt("currentCount", currentCount);
        bundle.putString("makeId", makeId);
        bundle.putString("specId", specId);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("orderId", orderId);
        bundle.putString("seatCode", seatCode);
        bundle.putBoolean("showOneMore", showOneMore);
        bundle.putBoolean("isPrepayEnabled", isPrepayEnabled);
        if (additions != null) {
            bundle.putSerializable("additions", additions);
        }
        bundle.putBoolean("isNeedAbTag", isNeedAbTag);
        if (qrResult != null) {
            bundle.putSerializable("qrResult", qrResult);
        }
        bundle.putBoolean("isFromCarts", isFromCarts);
        bundle.putBoolean("isTakeout", isTakeout);
        bundle.putString("entityId", entityId);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //选择菜品属性
    public static void startForResult(Activity activity, Menu menu, int currentCount, CartVo cartVo, boolean isMulti, String orderId, String seatCode, boolean isPrepayEnabled, boolean isNeedAbTag, QrResult qrResult, boolean isTakeout, boolean showOneMore, int requestCode) {
        Intent intent = new Intent(activity, MenuItemDetailActivity.class);
        Bundle bundle = new Bundle();
        if (menu != null) {
            bundle.putSerializable("menu", menu);
        }
        bundle.putInt("currentCount", currentCount);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("orderId", orderId);
        bundle.putString("seatCode", seatCode);
        bundle.putBoolean("isPrepayEnabled", isPrepayEnabled);
        bundle.putBoolean("isNeedAbTag", isNeedAbTag);
        if (qrResult != null) {
            bundle.putSerializable("qrResult", qrResult);
        }
        if (cartVo != null) {
            bundle.putSerializable("cartVo", cartVo);
        }
        bundle.putBoolean("isTakeout", isTakeout);
        bundle.putBoolean("showOneMore", showOneMore);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Matches the overload above except that no cart entry is passed, so cartVo stays null on the
     * detail screen.
     */
    public static void startForResult(Activity activity, Menu menu, int currentCount, boolean isMulti, String orderId, String seatCode, boolean isPrepayEnabled, boolean isNeedAbTag, QrResult qrResult, boolean isTakeout, boolean showOneMore, int requestCode) {
        Intent intent = new Intent(activity, MenuItemDetailActivity.class);
        Bundle bundle = new Bundle();
        if (menu != null) {
            bundle.putSerializable("menu", menu);
        }
        bundle.putInt("currentCount", currentCount);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("orderId", orderId);
        bundle.putString("seatCode", seatCode);
        bundle.putBoolean("isPrepayEnabled", isPrepayEnabled);
        bundle.putBoolean("isNeedAbTag", isNeedAbTag);
        if (qrResult != null) {
            bundle.putSerializable("qrResult", qrResult);
        }
        bundle.putBoolean("isTakeout", isTakeout);
        bundle.putBoolean("showOneMore", showOneMore);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be filled before initFragment builds the fragment from them.
        readExtras();
        initFragment();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            // Optional objects are read only when present, mirroring the conditional puts in the
            // launch methods.
            if (extras.containsKey("cartVo")) {
                cartVo = (CartVo) extras.getSerializable("cartVo");
            }
            if (extras.containsKey("menu")) {
                menu = (Menu) extras.getSerializable("menu");
            }
            // getInt and getBoolean fall back to 0 and false for keys the launching overload did
            // not write. For example, startForResult leaves isFromCarts false.
            currentCount = extras.getInt("currentCount");
            makeId = extras.getString("makeId");
            specId = extras.getString("specId");
            isMulti = extras.getBoolean("isMulti");
            orderId = extras.getString("orderId");
            seatCode = extras.getString("seatCode");
            showOneMore = extras.getBoolean("showOneMore");
            isPrepayEnabled = extras.getBoolean("isPrepayEnabled");
            if (extras.containsKey("additions")) {
                // The list comes back cast to ArrayList<CartVo> with no runtime check of its
                // elements, so it relies on the start method having stored CartVo entries.
                additions = (ArrayList<CartVo>) extras.getSerializable("additions");
            }
            isNeedAbTag = extras.getBoolean("isNeedAbTag");
            if (extras.containsKey("qrResult")) {
                qrResult = (QrResult) extras.getSerializable("qrResult");
            }
            isFromCarts = extras.getBoolean("isFromCarts");
            isTakeout = extras.getBoolean("isTakeout");
            entityId = extras.getString("entityId");
        }
    }


    void initFragment() {
        MenuItemDetailFragment menuItemDetailFragment = MenuItemDetailFragment.newInstance(menu, currentCount, makeId, specId, isMulti, seatCode, cartVo, showOneMore, orderId, isPrepayEnabled, additions, isNeedAbTag, qrResult, isFromCarts, isTakeout, entityId);
        // After a recreation the container already holds the restored fragment, so nothing is
        // added and the existing fragment keeps its state.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            // add is enough here because this branch runs only when the container is empty.
            getFragmentManager().beginTransaction()
                    .add(R.id.container, menuItemDetailFragment, "menuItemDetailFragment")
                    .commit();
        }
    }

}
