/*
 * Lets the user send an issued electronic invoice's link to an email address from a full-screen
 * dialog. newInstance stores the link in the arguments, and initData reads it back in onCreate. A
 * tap on the confirm button trims the typed address and validates it, showing an inline tip on
 * failure, before handing link and address to the order repository. A successful send closes the
 * dialog, and any failure only shows a toast. The tip is hidden again as soon as the user edits
 * the field, so a stale error never stays on screen.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送电子发票
 */
@LayoutId(layoutId = R.layout.dialog_invoice_email)
public class EmailDialog extends BaseDialogFragment {

    /**
     * Holds the address the user types, and is read only on confirm.
     */
    @BindView(R.id.invoice_email_edit)
    EditText mInvoiceEmailEd;
    /**
     * Inline error line, shown by onConfirmClick and hidden by the text watcher.
     */
    @BindView(R.id.invoice_email_edit_tip)
    TextView mInvoiceEmailTip;

    /**
     * Invoice link from the arguments, or null when no arguments were set; it is sent as is with
     * the address.
     */
    private String linkUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments first, so linkUrl is set before any click can reach onConfirmClick;
        // setStyle must run here, before the dialog is built, to take effect.
        initData();
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
    }

    @Override
    public void initData() {
        // The key must match the one written by newInstance, or linkUrl stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            linkUrl = bundle.getString("invoiceLinkUrl");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Set in onStart because the dialog and its window exist by then; this stretches the
        // dialog to the full width and height of the screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mInvoiceEmailEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hiding the tip before each edit clears an error message on the first keystroke
                // after it appears.
                if (mInvoiceEmailTip.getVisibility() == View.VISIBLE) {
                    mInvoiceEmailTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.invoice_email_bt)
    void onConfirmClick() {
        // Trimmed, so an address padded with spaces still validates, and input made only of spaces
        // counts as empty.
        String email = mInvoiceEmailEd.getText().toString().trim();
        // Only the first failing check shows a tip: an empty field gets the hint text, and a
        // malformed address gets the format message.
        if (TextUtils.isEmpty(email)) {
            mInvoiceEmailTip.setVisibility(View.VISIBLE);
            mInvoiceEmailTip.setText(getString(R.string.invoice_share_email_hint));
        } else if (!isValidEmail(email)) {
            mInvoiceEmailTip.setVisibility(View.VISIBLE);
            mInvoiceEmailTip.setText(getString(R.string.invoice_email_edit_tip));
        } else {
            RepositoryFactory.createOrderRepository().sendInvoiceEmail(linkUrl, email, new OrderApi2.MailSentCallback() {
                @Override
                public void onResult(boolean result) {
                    // The reply can arrive after the dialog is gone; without the isAdded check,
                    // getString would run on a detached fragment and throw.
                    if (isAdded()) {
                        if (result) {
                            ToastUtils.show(getString(R.string.send_success));
                            // Closes only on success, so after a false result the user can retry
                            // with the same address.
                            onCloseClick();
                        } else {
                            ToastUtils.show(getString(R.string.send_faild));
                        }
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (isAdded()) {
                        ToastUtils.show(getString(R.string.send_faild));
                    }
                }
            });

        }
    }

    public boolean isValidEmail(String email) {
        // Null or empty input fails before the pattern is compiled.
        if (email == null || "".equals(email)) {
            return false;
        }

        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        // matches() needs the whole string to fit, not just a substring.
        return m.matches();
    }

    @OnClick(R.id.email_dialog_close)
    void onCloseClick() {
        // Allowing state loss lets the dialog close even after the host has saved its state, such
        // as when a send reply arrives in the background.
        dismissAllowingStateLoss();
    }


    @Override
    public void showAllowingStateLoss(FragmentManager fm, String tag) {
        // With a null manager nothing is shown and no error is raised.
        if (fm != null) {
            FragmentTransaction t = fm.beginTransaction();
            t.add(this, tag);
            // commitAllowingStateLoss avoids the exception a plain show() throws once the activity
            // has saved its state.
            t.commitAllowingStateLoss();
        }

    }

    /**
     * The only place the link is put into the arguments; initData reads it back under the same
     * key.
     */
    public static EmailDialog newInstance(String linkUrl) {
        EmailDialog emailDialog = new EmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("invoiceLinkUrl", linkUrl);
        emailDialog.setArguments(bundle);
        return emailDialog;
    }

}
