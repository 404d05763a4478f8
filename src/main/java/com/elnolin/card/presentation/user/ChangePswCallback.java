package com.elnolin.card.presentation.user;

import android.widget.Toast;

import com.elnolin.card.R;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * Answer of the password change started by ChangePswActivity: closes the progress dialog, then
 * finishes the screen on success or shows the server's message.
 */
class ChangePswCallback implements MemberApi.BooleanResultCallback {

    private final ChangePswActivity activity;

    ChangePswCallback(ChangePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(boolean data) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.update_succeed, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailed(ErrorInfo errorInfo) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, errorInfo.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
