/*
 * Shows a full-screen, non-cancelable confirmation after an item is added again to the cart. The
 * title combines the menu name passed through newInstance with a string resource. Either button
 * finishes the host activity; the cart button first sets an OK result whose intent tells the
 * caller to open the cart.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_onemore_complete)
public class OneMoreCompleteDialog extends BaseDialogFragment {

    /**
     * Static, so every instance of the dialog shares it; initData overwrites it only when
     * arguments exist.
     */
    public static String menuName;

    @BindView(R.id.one_more_dismiss)
    View dismissView;
    @BindView(R.id.one_more_cart)
    View cartView;
    @BindView(R.id.one_more_title)
    TextView title;


    @Override
    protected void initData() {
        // Removes the dialog's title area and applies the animated dialog style.
        setStyle(STYLE_NO_TITLE, R.style.AnimateProgressDialogFragment);

        Bundle arguments = getArguments();
        if (arguments != null) {
            menuName = arguments.getString("menuName");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen. setCancelable(false) keeps the back key
            // from dismissing it, so the buttons are the way out.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
        }
        if (menuName != null) {
            // For a menu name of "Latte" the title becomes "Latte " followed by the
            // in_cart_get_ordered text; with a null name the layout's own title stays.
            title.setText(menuName + " " + getString(R.string.in_cart_get_ordered));
        }
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

    }

    @OnClick(R.id.one_more_dismiss)
    void onDismissClick() {
        // getActivity is non-null only while added. The dialog is dismissed allowing state loss
        // either way, so the call is safe even after the activity saved its state.
        if (isAdded()) {
            getActivity().finish();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.one_more_cart)
    void onCartClick() {
        if (isAdded()) {
            // The Intent's action "naviCartFragment" is what the calling screen receives together
            // with RESULT_OK in its result callback.
            getActivity().setResult(Activity.RESULT_OK, new Intent("naviCartFragment"));
            getActivity().finish();
        }
    }

    /**
     * Stores menuName in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so initData can read it back.
     */
    public static OneMoreCompleteDialog newInstance(String menuName) {
        OneMoreCompleteDialog oneMoreCompleteDialog = new OneMoreCompleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("menuName", menuName);
        oneMoreCompleteDialog.setArguments(bundle);
        return oneMoreCompleteDialog;
    }
}
