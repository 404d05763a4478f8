/*
 * Checks the entered new password, then sends the change through the user session. The SMS code
 * arrives as the "code" argument from ModifyPwdActivity. When it is null, the old-password field
 * is shown and required, and the request goes out as TYPE_PASSWORD with an empty code. Otherwise
 * the field is hidden and the request is TYPE_CODE. Success closes the whole activity.
 */
package com.elnolin.card.presentation.user.modifypwd.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * New password form. Without an SMS code it also asks for the current password (type 1); with the
 * code from VerificationCodeFragment it does not (type 2).
 */
@LayoutId(layoutId = R.layout.fragment_modify_pwd)
public class ModifyPwdFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request types for changePassword, chosen only by whether a code is present.
     */
    static final int TYPE_PASSWORD = 1, TYPE_CODE = 2;

    private EditText mOldPwdEdit;
    private EditText mNewPwdEdit;
    private EditText mConfirmPwdEdit;
    private String code;

    static ModifyPwdFragment newInstance(String code) {
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // A fragment built without newInstance has no arguments and so behaves like the
        // old-password case.
        code = getArguments() == null ? null : getArguments().getString("code");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mOldPwdEdit = (EditText) rootView.findViewById(R.id.modify_pwd_old);
        mNewPwdEdit = (EditText) rootView.findViewById(R.id.modify_pwd_new);
        mConfirmPwdEdit = (EditText) rootView.findViewById(R.id.modify_pwd_confirm);
        // Visibility follows code == null, the same test onClick uses to decide whether the old
        // password is required.
        mOldPwdEdit.setVisibility(code == null ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.modify_pwd_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldPwd = mOldPwdEdit.getText().toString();
        String newPwd = mNewPwdEdit.getText().toString();
        // The checks run in order: blank fields first, then a mismatch with the confirm field. An
        // empty confirm field against a non-empty new password counts as a mismatch. The
        // old-password text is read and sent even when the field is hidden.
        if (TextUtils.isEmpty(newPwd) || (code == null && TextUtils.isEmpty(oldPwd))) {
            showToast(getString(R.string.error_general_blank));
            return;
        }
        if (!newPwd.equals(mConfirmPwdEdit.getText().toString())) {
            showToast(getString(R.string.error_password_no_match));
            return;
        }
        showBaseLoadingProgressDialog();
        RepositoryFactory.getUserSession().changePassword(code == null ? "" : code, oldPwd, newPwd,
                code == null ? TYPE_PASSWORD : TYPE_CODE, new MemberApi.BooleanResultCallback() {
                    @Override
                    public void onSuccess(boolean data) {
                        if (isActive()) {
                            removePrevDialog();
                            showToast(getString(R.string.update_succeed));
                            // finish() closes ModifyPwdActivity, so the code step, if there was
                            // one, is not returned to.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        if (isActive()) {
                            removePrevDialog();
                            showToast(errorInfo.getMessage());
                        }
                    }
                });
    }
}
