/*
 * Full-screen prompt offering to apply for a fire card. The apply button opens
 * ApplyFireCardActivity through CardRouter by its route name and closes this dialog, while cancel
 * only closes it.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(R.layout.dialog_apply_fire_card)
public class ApplyFireCardDialog extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Black30DialogFragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window fill the screen. getDialog is null when the fragment is not shown
            // as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.apply_fire_card)
    void onApplyFireCardClick() {
        // The activity is started before dismissing, while getActivity still returns the host to
        // launch from.
        CardRouter.build(ApplyFireCardActivity.ROUTE_NAME)
                .start(getActivity());
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.apply_fire_card_cancel)
    void onCancelClick() {

        this.dismissAllowingStateLoss();
    }

    /**
     * The arguments bundle is empty because the prompt takes no inputs.
     */
    public static ApplyFireCardDialog newInstance() {

        Bundle args = new Bundle();

        ApplyFireCardDialog fragment = new ApplyFireCardDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
