/*
 * Hosts the login screen. On creation it puts a LoginFragment into the fragment container unless
 * one is already there; LoginFragment can later swap it for a WarrantFragment through
 * showWarrantFragment. The activity finishes when the password-setting screen, started with
 * REQUEST_PASSWORD_SETTING, returns RESULT_OK. The back key behaves according to whichever
 * fragment currently fills the container.
 */
package com.elnolin.card.presentation.home.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.home.warrant.WarrantFragment;

@LayoutId(layoutId = R.layout.activity_login)
@Route("LoginFragment")
public class LoginActivity extends BaseActivity {

    /**
     * Request code used by LoginFragment for both of its password-setting launches. The fragment
     * passes this activity to startActivityForResult, so the result arrives in onActivityResult
     * here rather than in the fragment.
     */
    public static final int REQUEST_PASSWORD_SETTING = 1;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        showLoginFragment();
    }

    private void showLoginFragment() {
        // The null check stops a recreated activity, whose fragment manager has already restored
        // the fragment, from adding a second LoginFragment on top of it.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_container, LoginFragment
                    .newInstance(), LoginFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public void showWarrantFragment(VerifyWarrantBean warrantBean) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, WarrantFragment
                .newInstance(warrantBean), WarrantFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PASSWORD_SETTING && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        // With any other fragment type, or an empty container, back does nothing, because the
        // default handling in super is never called.
        if (fragment != null) {
            if (fragment instanceof WarrantFragment) {
                ((WarrantFragment) fragment).returnToHome();
            } else if (fragment instanceof LoginFragment) {
                long currentTime = System.currentTimeMillis();
                // A second press within 3000 ms of the recorded one finishes the activity. For
                // example, presses at 10000 and 12000 exit, while presses at 10000 and 14000 only
                // show the toast again and reset the recorded time to 14000.
                if (currentTime - lastBackPressTime > 3000) {
                    lastBackPressTime = currentTime;
                    ToastUtils.showToast(getString(R.string.double_click_exit_app));
                } else {
                    finish();
                }
            }
        }
    }
}
