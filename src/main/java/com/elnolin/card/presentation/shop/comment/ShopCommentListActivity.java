/*
 * Hosts ShopCommentListFragment. start puts the entity id, shop name and logo URL into intent
 * extras. onCreate reads those extras back, uses the shop name as the action bar title, and passes
 * all three to the fragment. The extra keys in start and readExtras must match.
 */
package com.elnolin.card.presentation.shop.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_shop_comment_list)
@Route(value = "ShopCommentListActivity")
public class ShopCommentListActivity extends BaseActivity {

    String shopName;
    String entityId;
    String shopLogoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readExtras();
        setupFragment();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the three fields stay null, and the fragment is still created with null
        // arguments.
        if (bundle != null) {
            shopName = bundle.getString("shopName");
            entityId = bundle.getString("entityId");
            shopLogoUrl = bundle.getString("shopLogoUrl");
        }
    }

    void setupFragment() {
        setupActionBar(shopName);

        ShopCommentListFragment fragment = ShopCommentListFragment.newInstance(entityId, shopName, shopLogoUrl);
        // Replace rather than add, so a recreated activity that runs onCreate again ends up with
        // one fragment in the container.
        getFragmentManager().beginTransaction().replace(
                R.id.container, fragment, "ShopCommentListFragment"
        ).commit();
    }

    public static void start(Activity context, String entityId, String shopName, String shopLogoUrl) {
        // A null activity makes this a no-op.
        if(context != null) {
            Intent intent = new Intent(context, ShopCommentListActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("shopName", shopName);
            intent.putExtra("shopLogoUrl", shopLogoUrl);
            context.startActivity(intent);
        }
    }

}
