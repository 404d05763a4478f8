/*
 * Shows the skin picker screen by placing a single ChangeSkinFragment into the skin_container view
 * of its layout.
 */
package com.elnolin.card.presentation.user.changeskin;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_change_skin)
@Route("ChangeSkinActivity")
public class ChangeSkinActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getFragmentManager();
        // Checking for an existing fragment keeps a recreated activity, whose fragment manager
        // restores the old fragment, from stacking a second copy.
        if (fm.findFragmentById(R.id.skin_container) == null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.skin_container, new ChangeSkinFragment()).commitAllowingStateLoss();
        }
    }

}
