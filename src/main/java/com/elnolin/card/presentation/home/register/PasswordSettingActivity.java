/*
 * Hosts the multi-step password screen for either registration or password recovery, chosen by an
 * int extra that defaults to registration. The step fragment is added once under a fixed tag and
 * found again by that tag after recreation. It is also the StepController that back presses go to,
 * until showWarrant swaps in a WarrantFragment whose returnToHome handles them instead.
 */
package com.elnolin.card.presentation.home.register;

import android.app.Fragment;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.home.warrant.WarrantFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Route("PasswordSettingActivity")
@LayoutId(R.layout.activity_password_setting)
public class PasswordSettingActivity extends BaseActivity {

    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FIND_PASSWORD = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * The same key names the intent extra read here and the fragment argument written by
     * newInstance.
     */
    public static final String EXTRA_TYPE = "BUNDLE_TYPE";

    public StepController stepController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int type;
        if (extras != null) {
            type = extras.getInt(EXTRA_TYPE, TYPE_REGISTER);
        } else {
            type = TYPE_REGISTER;
        }
        setupActionBar(type == TYPE_REGISTER ? getString(R.string.user_register) : getString(R.string.find_password));

        // After recreation the system has already restored the fragment, so it is looked up by the
        // tag used in the add below instead of being built again.
        PasswordSettingFragment fragment = savedInstanceState == null
                ? PasswordSettingFragment.newInstance(type)
                : (PasswordSettingFragment) getFragmentManager().findFragmentByTag("PasswordSettingFragment");
        // PasswordSettingFragment implements StepController, so this branch sets stepController
        // whenever a step fragment is present.
        if (fragment instanceof StepController) {
            stepController = (StepController) fragment;
        }

        // Adding only on first creation keeps a second fragment from stacking over the restored
        // one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.activity_password_setting, fragment, "PasswordSettingFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.activity_password_setting);
        if (fragment == null) {
            return;
        }

        if (fragment instanceof WarrantFragment) {
            ((WarrantFragment) fragment).returnToHome();
        } else {
            // handleBack returns true only on the phone step; on later steps it moves back one
            // page, so the activity finishes only from the first step.
            if (stepController.handleBack()) {
                super.onBackPressed();
            }
        }
    }

    public void showWarrant(VerifyWarrantBean verifyWarrantBean) {
        WarrantFragment fragment = WarrantFragment.newInstance(verifyWarrantBean);
        // Replace removes the step fragment from the container, so onBackPressed finds the
        // WarrantFragment from then on.
        getFragmentManager().beginTransaction()
                .replace(R.id.activity_password_setting, fragment, WarrantFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
