/*
 * Offers two ways of changing the password as two clickable views; a click opens a route through
 * CardRouter and then closes the dialog.
 */
package com.elnolin.card.presentation.user.modifypwd.view;

import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

/**
 * Asks how to change the password: with the current password ("ModifyPwdFragment") or with an SMS
 * code sent to the bound mobile ("VerificationCodeFragment").
 */
@LayoutId(layoutId = R.layout.dialog_modify_method)
public class ModifyMethodDialog extends BaseDialogFragment implements View.OnClickListener {

    public static ModifyMethodDialog newInstance() {
        return new ModifyMethodDialog();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        rootView.findViewById(R.id.modify_by_password).setOnClickListener(this);
        rootView.findViewById(R.id.modify_by_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the password view starts the "VerificationCodeFragment" route.
        // ModifyPwdActivity compares the route path with that same string to decide whether it
        // opens on the SMS code step or on the old-password form.
        CardRouter.build(v.getId() == R.id.modify_by_password ? "ModifyPwdFragment" : "VerificationCodeFragment")
                .start(getActivity());
        // dismissAllowingStateLoss lets the dismiss go through even if the activity state was
        // saved while the route was being started.
        dismissAllowingStateLoss();
    }
}
