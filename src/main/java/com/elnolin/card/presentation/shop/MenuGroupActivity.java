/*
 * Hosts the set-meal detail screen. It unpacks launch extras into fields, hands them to a
 * MenuGroupFragment placed in R.id.container under the tag "menuGroupFragment", and routes later
 * events to that fragment through the same tag. Callers launch it with one of the two start
 * overloads, which write the extras that readExtras reads back by matching key. Successful results
 * for request code 3 are forwarded to the fragment's onCartChanged. Back navigation, from the
 * system key or the action-bar button, first asks the fragment whether a selection would be lost,
 * and may show a confirmation dialog instead of leaving.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

// 套餐明细界面 (套餐组界面)
@Route("MenuGroupActivity")
@LayoutId(layoutId = R.layout.activity_feed_setting)
public class MenuGroupActivity extends BaseActivity {
    private String entityId;
    private String menuId;
    private boolean multi;
    /**
     * Starts true so that pictures still show when the intent carries no extras at all; readExtras
     * keeps the same default when only this key is missing.
     */
    private boolean showPic = true;
    private CartVo cartVo;
    private QrResult qrResult;
    private String forceMenuId;
    private String customerRegisterId;
    /**
     * Chooses the action-bar back label and which of the two leave-confirmation branches in
     * onBackPressed applies. It stays false when the Fragment overload of start launched the
     * screen, because that overload never writes "isForceMenu".
     */
    private boolean forceMenu;
    private boolean takeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be in the fields before the fragment is built below, because newInstance
        // receives the field values as they are at that moment.
        readExtras();
        initActionBar();
        // After a configuration change the framework restores the earlier fragment into the
        // container, so a new one is created only on first launch; without this check the restored
        // fragment and any selection it holds would be replaced by a fresh one.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            MenuGroupFragment menuGroupFragment = MenuGroupFragment.newInstance(multi, menuId, entityId, showPic, cartVo, qrResult, forceMenuId, forceMenu, customerRegisterId, takeout);
            // The tag "menuGroupFragment" is how onActivityResult and onBackPressed find this
            // fragment again, so it must stay in step with those lookups.
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, menuGroupFragment, "menuGroupFragment")
                    .commit();
        }
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            entityId = extras.getString("entityId");
            menuId = extras.getString("menuId");
            multi = extras.getBoolean("isMulti");
            // Defaults to true when the key is absent, matching the field initializer.
            showPic = extras.getBoolean("showPic", true);
            cartVo = (CartVo) extras.getSerializable("cartVo");
            qrResult = (QrResult) extras.getSerializable("qrResult");
            forceMenuId = extras.getString("forceMenuId");
            customerRegisterId = extras.getString("customerRegisterId");
            forceMenu = extras.getBoolean("isForceMenu");
            takeout = extras.getBoolean("isTakeout");
        }
    }

    void initActionBar() {
        // The back label comes from return_carts in force-menu mode and from return_menu
        // otherwise. The click goes through onBackPressed, so the same unsaved-selection prompts
        // apply as for the system back key.
        setupActionBar(getString(R.string.combo_txt), forceMenu ? getString(R.string.return_carts) :
                getString(R.string.return_menu), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 3 that carries an Intent is handled; anything
        // else is left to the superclass call above.
        if (requestCode == 3
                && resultCode == Activity.RESULT_OK
                && data != null) {
            MenuGroupFragment fragment = (MenuGroupFragment) getFragmentManager()
                    .findFragmentByTag("menuGroupFragment");

            // isAdded excludes a fragment that is still found by tag but is no longer attached to
            // this activity.
            if (fragment != null && fragment.isAdded()) {
                // When the result has no "cartVo" extra, the fragment receives null together with
                // the result Intent's action string.
                CartVo cartVo = null;
                if (data.hasExtra("cartVo")) {
                    cartVo = (CartVo) data.getSerializableExtra("cartVo");
                }
                fragment.onCartChanged(cartVo, data.getAction());
            }
        }
    }


    @Override
    public void onBackPressed() {
        MenuGroupFragment fragment = (MenuGroupFragment) getFragmentManager()
                .findFragmentByTag("menuGroupFragment");

        if (fragment != null && fragment.isAdded()) {
            // 非强制点餐，如果选了数据，就弹气泡提示
            if (!forceMenu && fragment.hasUnsavedSelection()) {
                final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                        "",
                        MenuGroupActivity.this.getString(R.string.menu_group_str_01),
                        MenuGroupActivity.this.getResources().getString(R.string.Ensure),
                        MenuGroupActivity.this.getResources().getString(R.string.Cancel),
                        MenuLogoDialog.DialogType.CRY);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                dialog.show(MenuGroupActivity.this.getFragmentManager(), "noticeDialog");
                // Returning skips super.onBackPressed, so the activity stays open until the user
                // answers the dialog.
                return;
            }

            // 强制点餐，如果选了数据，再修改返回购物车 ，就弹气泡提示
            if (forceMenu && fragment.isCartModified() && fragment.hasUnsavedSelection()) {
                final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                        "",
                        MenuGroupActivity.this.getString(R.string.menu_group_str_02),
                        MenuGroupActivity.this.getResources().getString(R.string.Ensure),
                        MenuGroupActivity.this.getString(R.string.return_carts),
                        MenuLogoDialog.DialogType.CRY);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show(MenuGroupActivity.this.getFragmentManager(), "noticeDialog");
                return;
            }
        }

        // Reached when no fragment is attached or neither prompt condition holds, so back behaves
        // as usual.
        super.onBackPressed();
    }

    /**
     * Starts without expecting a result and writes all ten keys that readExtras reads. A null
     * activity makes the call do nothing.
     */
    public static void start(
            Activity activity,
            String entityId,
            String menuId,
            boolean multi,
            boolean showPic,
            CartVo cartVo,
            QrResult qrResult,
            String forceMenuId,
            String customerRegisterId,
            boolean forceMenu,
            boolean isTakeout) {
        if (activity != null) {
            Intent intent = new Intent(activity, MenuGroupActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("menuId", menuId);
            intent.putExtra("isMulti", multi);
            intent.putExtra("showPic", showPic);
            intent.putExtra("cartVo", cartVo);
            intent.putExtra("qrResult", qrResult);
            intent.putExtra("forceMenuId", forceMenuId);
            intent.putExtra("customerRegisterId", customerRegisterId);
            intent.putExtra("isForceMenu", forceMenu);
            intent.putExtra("isTakeout", isTakeout);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts through the fragment, so the result is delivered to that fragment's onActivityResult
     * under requestCode. It writes no forceMenuId, customerRegisterId or isForceMenu, so the new
     * screen reads null, null and false for them. As a result it shows the return_menu label and
     * uses the non-force back prompt.
     */
    public static void start(
            Fragment fragment,
            String entityId,
            String menuId,
            boolean multi,
            boolean showPic,
            CartVo cartVo,
            QrResult qrResult,
            boolean isTakeout,
            int requestCode
    ) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), MenuGroupActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("menuId", menuId);
            intent.putExtra("isMulti", multi);
            intent.putExtra("showPic", showPic);
            intent.putExtra("cartVo", cartVo);
            intent.putExtra("qrResult", qrResult);
            intent.putExtra("isTakeout", isTakeout);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
