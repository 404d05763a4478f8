/*
 * Hosts the shop rights list. It sets the action bar title and, on first creation only, adds a
 * RightsListFragment to its container.
 */
package com.elnolin.card.presentation.shop.rights;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("ShopRightsActivity")
@LayoutId(layoutId = R.layout.activity_shop_rights)
public class ShopRightsActivity extends BaseActivity {

    public static void launch(final Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShopRightsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        // Skipped on recreation because the fragment manager restores the fragment saved under its
        // tag, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.shop_rights_container, RightsListFragment.newInstance(), "ShopRightsFragment")
                    .commit();
        }
    }

    private void initActionBar() {
        // Uses the same title string as type 2 in RightsWebActivity.
        setupActionBar(getString(R.string.right_web_str_02));
    }

}
