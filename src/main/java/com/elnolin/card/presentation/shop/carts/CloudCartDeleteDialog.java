/*
 * Full-screen confirmation dialog for clearing the cart that the user cannot cancel by the usual
 * means. The delete-all button hands off to a listener the caller sets, and the cancel button
 * closes the dialog. Clicks reach these handlers through ButterKnife bindings on the two button
 * ids.
 */
package com.elnolin.card.presentation.shop.carts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_cart_delete)
public class CloudCartDeleteDialog extends BaseDialogFragment {

    @BindView(R.id.cart_delete_all)
    View deleteAllView;

    private View.OnClickListener deleteListener;

    @Override
    protected void initData() {
        // Set style
        setStyle(STYLE_NO_TITLE, R.style.AnimateProgressDialogFragment);
    }

    @Override
    protected void initViews(View view, Bundle savedInstance) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only when one exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Back presses and outside taps no longer close it; only the cancel button or the
            // caller can.
            getDialog().setCancelable(false);
        }
    }

    @OnClick(R.id.cart_delete_all)
    void onDeleteAllClick() {
        // Without a listener the click only hides the button, and the dialog stays open.
        if (deleteListener != null) {
            deleteListener.onClick(deleteAllView);
        } else {
            deleteAllView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cart_delete_cancel)
    void onCancelClick() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Must be set before the user taps delete-all; the listener receives the delete-all view.
     */
    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public static CloudCartDeleteDialog newInstance() {
        return new CloudCartDeleteDialog();
    }
}
