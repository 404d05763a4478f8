/*
 * Hosts TakeNumberFragment. start or startForResult packs entityId, entityName and the origin
 * flags into the Intent, and onCreate reads them back and puts the fragment in the container.
 * initActionBar shows entityName as the title and adds a back action. Extras are read before the
 * fragment is created, because its arguments come from those fields.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_join_line_up)
@Route("JoinLineUpActivity")
public class JoinLineUpActivity extends BaseActivity {

    String entityId;
    String entityName;
    boolean isFromShop, isFromHome, isRetryLineUp;

    /**
     * Does nothing when fragment is null. isRetryLineUp is not put in the Intent, so
     * readIntentExtras reads it as false.
     */
    public static void start(Fragment fragment, String entityId, String entityName, boolean isFromShop, boolean isFromHome) {
        if (null != fragment) {
            Intent intent = new Intent(fragment.getActivity(), JoinLineUpActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("entityName", entityName);
            intent.putExtra("isFromShop", isFromShop);
            intent.putExtra("isFromHome", isFromHome);
            fragment.startActivity(intent);
        }
    }


    /**
     * Puts the same extras as start plus isRetryLineUp. The result comes back to fragment under
     * requestCode.
     */
    public static void startForResult(Fragment fragment, String entityId, String entityName,
                                      boolean isFromShop, boolean isFromHome, boolean isRetryLineUp,
                                      int requestCode) {
        if (null != fragment) {
            Intent intent = new Intent(fragment.getActivity(), JoinLineUpActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("entityName", entityName);
            intent.putExtra("isFromShop", isFromShop);
            intent.putExtra("isFromHome", isFromHome);
            intent.putExtra("isRetryLineUp", isRetryLineUp);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();

        addTakeNumberFragment();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Each missing boolean extra defaults to false.
        if (null != intent) {
            entityId = intent.getStringExtra("entityId");
            entityName = intent.getStringExtra("entityName");
            isFromShop = intent.getBooleanExtra("isFromShop", false);
            isFromHome = intent.getBooleanExtra("isFromHome", false);
            isRetryLineUp = intent.getBooleanExtra("isRetryLineUp", false);
        }
    }

    private void addTakeNumberFragment() {
        // On recreation the fragment manager restores the existing fragment into the container.
        // Adding only when the container is empty keeps a second TakeNumberFragment from stacking
        // on top.
        if (null == getFragmentManager().findFragmentById(R.id.container)) {
            // Only entityId and two of the flags are passed to the fragment; entityName is used
            // for the title.
            TakeNumberFragment fragment = TakeNumberFragment.newInstance(entityId, isFromShop, isFromHome);
            getFragmentManager().beginTransaction().add(R.id.container, fragment, TakeNumberFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public void initActionBar() {
        // Skipped when isActive() returns false, leaving the bar untouched.
        if (isActive()) {
            setActionBarTitle(entityName);

            // The left button routes to onBackPressed, so it behaves like the system back key.
            setActionBarLeftCallBack(null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
