/*
 * Lets the user change their password. Three fields are checked locally, and only when all of them
 * pass is the change sent through the account repository, with a callback bound to this activity,
 * while a progress dialog shows. Validation marks every failing field with an error and moves
 * focus to the last one found. The action bar uses the shared custom layout with a back button.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_change_psw)
public class ChangePswActivity
    extends BaseActivity {

    @ViewById(value = R.id.edit_txt_new_psw_confirm)
    EditText confirmPswView;
    @App
    CardApp app;
    @AfterViews
    void afterViews() {
        setupActionBar();
    }

    @ViewById(value = R.id.edit_txt_new_psw)
    EditText newPswView;
    @ViewById(value = R.id.edit_txt_origin_psw)
    EditText originPswView;
    /**
     * Set only when a request is sent, so it is null until the first valid submit.
     */
    ProgressDialog progressDialog;

    @Click(value = R.id.button_setting_change_psw)
    public void onSubmitClicked() {
        submitPsw();
    }

    public void submitPsw() {
        // reset runs on every submit, before validation and whether or not the request is sent.
        AppServices.getAccountRepository().reset();
        boolean cancel = false;
        View focusView = null;
        // Clearing old errors first means only this attempt's failures are shown.
        newPswView.setError(null);
        confirmPswView.setError(null);
        originPswView.setError(null);

        String originPsw = originPswView.getText().toString();
        String newPsw = newPswView.getText().toString();
        String confirmPsw = confirmPswView.getText().toString();
        // The checks run origin, then new, then confirm, and each failure overwrites focusView, so
        // focus lands on the last failing field. For example, a blank origin plus a mismatched
        // confirm puts focus on confirm.
        if (TextUtils.isEmpty(originPsw)) {
            originPswView.setError(getString(R.string.error_general_blank));
            focusView = originPswView;
            cancel = true;
        } else {
            if (!isValidPsw(originPsw)) {
                originPswView.setError(getString(R.string.error_invalid_password));
                focusView = originPswView;
                cancel = true;
            }
        }
        if (TextUtils.isEmpty(newPsw)) {
            newPswView.setError(getString(R.string.error_general_blank));
            focusView = newPswView;
            cancel = true;
        } else {
            if (!isValidPsw(newPsw)) {
                newPswView.setError(getString(R.string.error_invalid_password));
                focusView = newPswView;
                cancel = true;
            }
        }
        // This check runs even when the new password is already invalid. Two blank new-password
        // fields are equal and pass it.
        if (!newPsw.equals(confirmPsw)) {
            confirmPswView.setError(getString(R.string.error_password_no_match));
            focusView = confirmPswView;
            cancel = true;
        }
        if (cancel) {
            // focusView is non-null here, because every branch that sets cancel also sets
            // focusView.
            focusView.requestFocus();
        } else {
            AppServices.getAccountRepository().changePassword(originPsw, newPsw, new ChangePswCallback(this));
            // The dialog appears after the request has been issued.
            progressDialog = ProgressDialog.show(ChangePswActivity.this, null, "Loading...");
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if(actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.item_setting_change_psw));
            setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_menu_back), new ChangePswBackListener(this));
        }
    }
    private boolean isValidPsw(String password) {
        // Accepts 6 to 20 characters. "abcde" (length 5) fails, length 20 passes, and length 21
        // fails.
        return password.length() > 5&&password.length() <= 20;
    }

}
