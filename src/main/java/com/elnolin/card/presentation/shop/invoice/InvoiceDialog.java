/*
 * Full-screen form for requesting an invoice for an order, taking a company name, a tax number and
 * an email address. When the views are set up, it asks the order repository for the last invoices
 * and fills the form from the first one. On confirm the fields are checked in order, and the first
 * failure marks that field with an error tip. Valid input is submitted with the order id, entity
 * id and payment flag from the arguments. Success shows a toast, sends the
 * ACTION_INVOICE_BROADCAST broadcast and closes the dialog; failures only show a toast.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.EditTextTipView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 开发票
 */
@LayoutId(layoutId = R.layout.dialog_invoice)
public class InvoiceDialog extends BaseDialogFragment {

    @BindView(R.id.invoice_company_name)
    EditTextTipView mCompanyName;
    @BindView(R.id.invoice_company_tax_numb)
    EditTextTipView mCompanyNum;
    @BindView(R.id.invoice_email)
    EditTextTipView mEmail;

    /**
     * Read from the arguments and passed through to submitInvoice unchanged; false when no
     * arguments were set.
     */
    private boolean enterpriseCardPay;
    private String orderId, entityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before setStyle, which must run before the dialog is built.
        initData();
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window across the whole screen once it exists, in onStart.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones written by newInstance.
            orderId = bundle.getString("orderId");
            entityId = bundle.getString("entityId");
            enterpriseCardPay = bundle.getBoolean("enterpriseCardPay");
        }
    }

    private void loadInvoiceInfo() {
        RepositoryFactory.createOrderRepository().getLastInvoices(1, new OrderApi2.LastTaxCallback() {
            @Override
            public void onSuccess(List<InvoiceDetailVo> invoiceList) {
                // With no earlier invoice the form simply stays blank.
                if (invoiceList == null || invoiceList.size() < 1) {
                    return;
                }

                InvoiceDetailVo invoiceDetailVo = invoiceList.get(0);
                // The reply can come after the dialog stops showing; the isVisible check avoids
                // writing into views that are no longer on screen.
                if (invoiceDetailVo == null || !isVisible()) {
                    return;
                }
                // Prefilled values overwrite anything the user has already typed.
                mCompanyName.setText(invoiceDetailVo.getPayerName());
                mCompanyNum.setText(invoiceDetailVo.getPayerTaxId());
                mEmail.setText(invoiceDetailVo.getEmail());
            }

            // A failed lookup is ignored, and the user just fills the form by hand.
            @Override
            public void onFailed(ErrorInfo errorInfo) {

            }
        });
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Started here so the bound fields exist when the reply fills them.
        loadInvoiceInfo();
    }

    @OnClick(R.id.invoice_confirm_bt)
    void onConfirmClick() {
        // Only the first failing check reports: an empty name comes first, then the name length.
        if (TextUtils.isEmpty(mCompanyName.getText())) {
            mCompanyName.setErrorTip(getString(R.string.invoice_company_name));
        } else if (mCompanyName.getText().length() < 2 || mCompanyName.getText().length() > 40) {
            mCompanyName.setErrorTip(getString(R.string.invoice_company_name_tip));
        } else if (TextUtils.isEmpty(mCompanyNum.getText())) {
            mCompanyNum.setErrorTip(getString(R.string.invoice_company_tax_numb));
        } else if (TextUtils.isEmpty(mEmail.getText())) {
            mEmail.setErrorTip(getString(R.string.invoice_share_email_hint));
        } else if (!isValidEmail(mEmail.getText())) {
            mEmail.setErrorTip(getString(R.string.invoice_email_edit_tip));
        } else {
            RepositoryFactory.createOrderRepository().submitInvoice(mCompanyName.getText(), mCompanyNum.getText(),
                    mEmail.getText(), enterpriseCardPay, orderId, entityId, new OrderApi2.InvoicePutCallback() {
                        @Override
                        public void onResult(boolean result) {
                            // Replies can arrive after the dialog is detached; the isAdded check
                            // keeps getString and getActivity from running without a host.
                            if (isAdded()) {
                                if (result) {
                                    ToastUtils.show(getString(R.string.invoice_submit_success));
                                    // Anything registered for this action string hears of the new
                                    // invoice before the dialog closes.
                                    Intent intent = new Intent(ACTION_INVOICE_BROADCAST);
                                    getActivity().sendBroadcast(intent);
                                    onCloseClick();
                                } else {
                                    // A false result keeps the dialog open so the user can
                                    // resubmit.
                                    ToastUtils.show(getString(R.string.send_faild));
                                }
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            if (isAdded()) {
                                String message = errorInfo.getMessage();
                                // Shows the server's message when there is one, and a generic
                                // failure text otherwise.
                                ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.send_faild) : message);
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.invoice_close)
    void onCloseClick() {
        // Allows state loss, so closing works even after the host activity has saved its state.
        dismissAllowingStateLoss();
    }


    @Override
    public void showAllowingStateLoss(FragmentManager fm, String tag) {
        // A null manager shows nothing and raises no error.
        if (fm != null) {
            FragmentTransaction t = fm.beginTransaction();
            t.add(this, tag);
            // Avoids the exception that a plain commit throws after the activity has saved its
            // state.
            t.commitAllowingStateLoss();
        }
    }

    /**
     * The action string of the broadcast sent after a successful submit.
     */
    public static final String ACTION_INVOICE_BROADCAST = "invoice.broadcast.action";


    /**
     * Packs the ids and payment flag under the keys that initData reads.
     */
    public static InvoiceDialog newInstance(String orderId, String entityId, boolean enterpriseCardPay) {
        InvoiceDialog invoiceDialog = new InvoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("entityId", entityId);
        bundle.putBoolean("enterpriseCardPay", enterpriseCardPay);
        invoiceDialog.setArguments(bundle);
        return invoiceDialog;
    }

    public boolean isValidEmail(String email) {
        // Null or empty fails before the pattern is compiled.
        if (email == null || "".equals(email)) {
            return false;
        }

        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        // matches() needs the whole string to fit the pattern.
        return m.matches();
    }

}
