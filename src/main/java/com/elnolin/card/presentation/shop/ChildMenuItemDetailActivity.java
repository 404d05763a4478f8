/*
 * Hosts the detail screen for one child menu item. start packs the item, its cart, its counts and
 * its limits into extras. onCreate reads them back into fields and passes them all to a
 * ChildMenuItemDetailFragment placed in the container. When launched from an Activity, the screen
 * is started for a result with the given request code.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_feed_setting)
@Route(value = "ChildMenuItemDetailActivity")
public class ChildMenuItemDetailActivity extends BaseActivity {
    private CartVo cartVo;
    private Menu menu;
    private int currentCount;
    private String makeId;
    private String suitMenuDetailId;
    private boolean isRequired;
    private int maxNum;
    private int num;
    private int limitNum;
    private boolean isTakeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        showDetailFragment();
    }

    private void readIntentExtras() {
        // Missing keys leave nulls, zeros and false from the Bundle getters; with no extras at
        // all, every field keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cartVo = (CartVo) bundle.getSerializable("cartVo");
            menu = (Menu) bundle.getSerializable("menu");
            currentCount = bundle.getInt("currentCount");
            makeId = bundle.getString("makeId");
            suitMenuDetailId = bundle.getString("suitMenuDetailId");
            isTakeout = bundle.getBoolean("isTakeout");
            isRequired = bundle.getBoolean("isRequired");
            maxNum = bundle.getInt("maxNum");
            num = bundle.getInt("num");
            limitNum = bundle.getInt("limitNum");
        }
    }

    void showDetailFragment() {
        ChildMenuItemDetailFragment detailFragment = ChildMenuItemDetailFragment.newInstance(
                cartVo, menu, currentCount, makeId, suitMenuDetailId, isRequired, maxNum, num, limitNum, isTakeout);
        // A fragment is built every time but added only when the container is empty, so after
        // recreation the restored fragment stays and the new one is dropped.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction().add(R.id.container, detailFragment, "childMenuItemDetailFragment")
                    .commit();
        }
    }

    public static void start(Context context, CartVo cartVo, Menu menu, int currentCount, String makeId,
                             String suitMenuDetailId, boolean isRequired, int maxNum, int num, int limitNum,
                             int requestCode, boolean isTakeout) {
        if (context != null) {
            Intent intent = new Intent(context, ChildMenuItemDetailActivity.class);
            intent.putExtra("cartVo", cartVo);
            intent.putExtra("menu", menu);
            intent.putExtra("currentCount", currentCount);
            intent.putExtra("makeId", makeId);
            intent.putExtra("suitMenuDetailId", suitMenuDetailId);
            intent.putExtra("isRequired", isRequired);
            intent.putExtra("maxNum", maxNum);
            intent.putExtra("num", num);
            intent.putExtra("limitNum", limitNum);
            intent.putExtra("isTakeout", isTakeout);
            // Only an Activity can receive a result. Any other context ignores requestCode and
            // needs FLAG_ACTIVITY_NEW_TASK to start the activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
