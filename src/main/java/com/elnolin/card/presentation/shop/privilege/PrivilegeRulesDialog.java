/*
 * Shows a plain rules dialog with no title, whose only action is the close icon.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_rules_privilege)
public class PrivilegeRulesDialog extends BaseDialogFragment {

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The style is set before the dialog is created, where a DialogFragment style takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
    }

    @OnClick(R.id.close_iv)
    void closeDialog() {
        dismiss();
    }


    public static PrivilegeRulesDialog newInstance() {
        // Takes no arguments, because the dialog shows only its layout.
        return new PrivilegeRulesDialog();
    }


}
