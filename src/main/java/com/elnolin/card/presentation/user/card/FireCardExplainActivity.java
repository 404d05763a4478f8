/*
 * Displays the fire card explanation layout as a page with no logic of its own, setting only the
 * action bar title in code.
 */
package com.elnolin.card.presentation.user.card;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_fire_card_explain)
@Route("FireCardExplainActivity")
public class FireCardExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.fire_card_explain_title));
    }

}
