/*
 * Full-screen promotional activity with two actions: open a hybrid page, or close.
 */
package com.elnolin.card.presentation.home.ad;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.hybrid.navigation.HybridNavigator;

@LayoutId(value = R.layout.activity_ad_fire_member)
public class AdFireMemberActivity extends BaseActivity {

    /**
     * Launches by explicit intent from the given context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AdFireMemberActivity.class));
    }

    @OnClick(value = R.id.ad_btn)
    void onClickBtn() {
        // The page URL is looked up by the key "fm_first_page" before the page is opened.
        HybridNavigator.getInstance().open(this, HybridNavigator.getInstance().getUrl("fm_first_page"));
    }

    @OnClick(value = R.id.close_btn)
    void onClickClose() {
        finish();
    }

}
