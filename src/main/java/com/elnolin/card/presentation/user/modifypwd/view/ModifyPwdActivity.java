package com.elnolin.card.presentation.user.modifypwd.view;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Password change. Opened by the route "VerificationCodeFragment" it starts with the SMS code step,
 * by "ModifyPwdFragment" with the form that asks for the current password.
 */
@LayoutId(layoutId = R.layout.activity_modify_pwd)
public class ModifyPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.item_setting_change_psw));
        if (savedInstanceState == null) {
            boolean byCode = "VerificationCodeFragment".equals(getIntent().getStringExtra(CardRouter.ROUTER_EXTRA_PATH_KEY));
            getFragmentManager().beginTransaction()
                    .add(R.id.container, byCode ? new VerificationCodeFragment() : ModifyPwdFragment.newInstance(null))
                    .commit();
        }
    }

    void showModifyPwd(String code) {
        getFragmentManager().beginTransaction().replace(R.id.container, ModifyPwdFragment.newInstance(code)).commit();
    }
}
