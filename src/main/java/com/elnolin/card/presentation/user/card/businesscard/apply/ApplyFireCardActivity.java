/*
 * Hosts the business card application form. On creation it places ApplyBcDialogFragment into
 * fragment_container, and the route name lets other screens, such as ApplyFireCardDialog, open it
 * through the router.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.app.Fragment;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(R.layout.activity_base)
@Route(ApplyFireCardActivity.ROUTE_NAME)
public class ApplyFireCardActivity extends BaseActivity {

    public static final String ROUTE_NAME = "ApplyFireCardActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFireCardFragment();

    }

    private void addFireCardFragment() {
        // After recreation the fragment manager restores the earlier fragment into the container.
        // A new form is therefore added only when none is found, which keeps two forms from
        // stacking.
        Fragment dialog = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (dialog == null) {
            dialog = ApplyBcDialogFragment.newInstance();
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, dialog, ApplyBcDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
