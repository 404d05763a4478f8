/*
 * Hosts the language-selection screen: it sets the action bar title and places
 * SelectLanguageFragment in R.id.container.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_select_language)
@Route("SelectLanguageActivity")
public class SelectLanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.multi_language));

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            SelectLanguageFragment selectLanguageFragment = SelectLanguageFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, selectLanguageFragment, "gfm").commit();
        }
    }
}
