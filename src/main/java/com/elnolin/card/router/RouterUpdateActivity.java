/*
 * Shows the page used when a routed link cannot be served, with the action bar hidden. Its back
 * button closes the page. Its update button opens the app download URL from the user config store
 * through an ACTION_VIEW intent.
 */
package com.elnolin.card.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Registered under "RouterUpdateActivity", the same name that RouterUtils.openUpdatePage builds.
 */
@Route("RouterUpdateActivity")
@LayoutId(layoutId = R.layout.activity_router_update)
public class RouterUpdateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBarVisibility(false);
    }

    @OnClick(R.id.action_bar_left_ly)
    void back() {
        finish();
    }

    @OnClick(R.id.button_goto_update)
    void gotoDownload() {
        // If no download URL is configured, the tap does nothing.
        String downloadUrl = RepositoryFactory.createUserConfigStore().getAppDownloadUrl();
        if (!TextUtils.isEmpty(downloadUrl)) {
            Uri uri = Uri.parse(downloadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }
}
