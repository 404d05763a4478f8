/*
 * Robolectric tests of the invoice dialogs and the invoice list and detail screens. paidOrder
 * builds a paid dine-in order through CartStore directly, without the shop screens: it adds one
 * dish at table B01 of s1, confirms with prepay to get the waiting order id, and marks that id
 * paid in StubServer. Dialogs are shown on the fragment manager of ShopTests.host() and given half
 * a second before their fields are filled. Results are checked through toasts or by opening
 * InvoiceDetailActivity for the order. Two tests use the order id "o-none" with no order placed.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.entity.InvoicePrintVo;
import com.elnolin.card.data.entity.order.PrePay;
import com.elnolin.card.data.repository.CartStore;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.EditTextTipView;
import com.elnolin.card.presentation.shop.PrintInvoiceDialog;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(CardTestRunner.class)
public class InvoiceScreensTest {

    /** A dine-in order at s1, paid in full: the invoice screens work on paid orders. */
    private static String paidOrder() {
        CartStore store = RepositoryFactory.createCartStore();
        final boolean[] added = new boolean[1];
        // onResult sets the flag for any answer, errors included, so a failed add shows up only
        // later, as a failed confirm.
        store.addCartWithSeat("{\"menuId\":\"m106\",\"num\":1}", "s1", "B01", "", false, new ResponseListener() {
            @Override
            public void onResult(ApiResponse response) {
                added[0] = true;
            }
        });
        // Both store calls answer off the main thread. The one-element arrays carry each answer
        // back, and await pumps the looper until it is set.
        ShopTests.await(() -> added[0]);
        final String[] order = new String[1];
        store.confirmOrderWithPrepay("", "", "s1", "true", "B01", "", "2", "", new CartApi.PrePayCallback() {
            @Override
            public void onSuccess(PrePay prePay) {
                // The waiting order id from the PrePay is the order that the invoices attach to.
                order[0] = prePay.getWaitingOrderId();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        ShopTests.await(() -> order[0] != null);
        StubServer.setOrderPaid(order[0]);
        return order[0];
    }

    @Test
    public void invoicePutForAPaidOrderIsListedAndShown() {
        ShopTests.login();
        String orderId = paidOrder();
        Activity host = ShopTests.host();
        InvoiceDialog put = InvoiceDialog.newInstance(orderId, "s1", false);
        put.show(host.getFragmentManager(), "InvoiceDialog");
        // settle gives the dialog half a second so its views and any loaded data are in place
        // before the fields are set.
        ShopTests.settle();
        ((EditTextTipView) put.getView().findViewById(R.id.invoice_company_name)).setText("Lanvi Technology");
        ((EditTextTipView) put.getView().findViewById(R.id.invoice_company_tax_numb)).setText("91310000MA1K000000");
        ((EditTextTipView) put.getView().findViewById(R.id.invoice_email)).setText("lin@example.com");
        // The View click waits a second before tapping and idles afterwards, so the submit goes
        // through and is processed.
        ShopTests.click(put.getView().findViewById(R.id.invoice_confirm_bt));
        ShopTests.await(() -> host.getString(R.string.invoice_submit_success).equals(ShopTests.toastText()));

        CardRouter.build("InvoiceListActivity").start(RuntimeEnvironment.getApplication());
        final Activity list = ShopTests.started(null);
        final RecyclerView invoices = (RecyclerView) list.findViewById(R.id.recycler_view_container);
        // Only waits for at least one invoice in the list; the listed item itself is not checked.
        ShopTests.await(() -> invoices.getAdapter() != null && invoices.getAdapter().getItemCount() > 0);

        CardRouter.build("InvoiceDetailActivity").putExtra("entityId", "s1").putExtra("orderId", orderId)
                .start(RuntimeEnvironment.getApplication());
        final Activity detail = ShopTests.started(null);
        // The company name entered above must come back on the detail page for this order, showing
        // the invoice was stored against it.
        ShopTests.await(() -> "Lanvi Technology".equals(ShopTests.text(detail, R.id.invoice_pay_company)));
    }

    /** A paper invoice printed for a paid order keeps a title with an ampersand whole. */
    @Test
    public void printedInvoiceKeepsATitleWithAnAmpersand() {
        ShopTests.login();
        String orderId = paidOrder();
        Activity host = ShopTests.host();
        final PrintInvoiceDialog print = PrintInvoiceDialog.newInstance("s1", orderId, "B01", "", InvoicePrintVo.Type.Paper);
        // The test wires the sure button to submit itself, so the tap below submits the print.
        print.setOnSureClickListener(v -> print.submit());
        print.show(host.getFragmentManager(), "printInvoiceDialog");
        ShopTests.settle();
        ((TextView) print.getView().findViewById(R.id.invoice_title)).setText("Smith & Sons");
        ShopTests.click(print.getView().findViewById(R.id.sure_button));
        // No toast is awaited: half a second is allowed for the print answer before the detail
        // page is opened.
        ShopTests.settle();

        CardRouter.build("InvoiceDetailActivity").putExtra("entityId", "s1").putExtra("orderId", orderId)
                .start(RuntimeEnvironment.getApplication());
        final Activity detail = ShopTests.started(null);
        ShopTests.await(() -> "Smith & Sons".equals(ShopTests.text(detail, R.id.invoice_pay_company)));
    }

    /** A shop printing both kinds: the print dialog offers electronic first; choosing paper drops the phone row. */
    @Test
    public void printDialogLetsPaperBeChosen() {
        Activity host = ShopTests.host();
        // No login here: only the dialog's own switch between the two kinds is checked, with the
        // phone number passed in.
        PrintInvoiceDialog print = PrintInvoiceDialog.newInstance("s1", "o-none", "A01", "13800000001", InvoicePrintVo.Type.AllSelectedElectron);
        print.show(host.getFragmentManager(), "printInvoiceDialog");
        ShopTests.settle();
        assertTrue(print.getView().findViewById(R.id.phone_num).isShown());
        ShopTests.click(print.getView().findViewById(R.id.type_paper));
        assertFalse(print.getView().findViewById(R.id.phone_num).isShown());
    }

    /** A print the stand-in refuses: the dialog closes and the user is told the invoice failed. */
    @Test
    public void refusedPrintIsToldToTheUser() {
        ShopTests.login();
        Activity host = ShopTests.host();
        final PrintInvoiceDialog print = PrintInvoiceDialog.newInstance("s1", "o-none", "A01", "13800000001", InvoicePrintVo.Type.Paper);
        print.setOnSureClickListener(v -> print.submit());
        print.show(host.getFragmentManager(), "printInvoiceDialog");
        ShopTests.settle();
        ((EditText) print.getView().findViewById(R.id.invoice_title)).setText("Lanvi Technology");
        ShopTests.click(print.getView().findViewById(R.id.sure_button));
        // The refusal is checked through the failure toast text.
        ShopTests.await(() -> host.getString(R.string.open_invoice_faild).equals(ShopTests.toastText()));
    }

    @Test
    public void invoiceFormAsksForTheCompanyNameFirst() {
        Activity host = ShopTests.host();
        InvoiceDialog put = InvoiceDialog.newInstance("o-none", "s1", false);
        put.show(host.getFragmentManager(), "InvoiceDialog");
        ShopTests.settle();
        EditTextTipView name = (EditTextTipView) put.getView().findViewById(R.id.invoice_company_name);
        // A one-letter name is entered and the other fields are left empty, so the tip shown must
        // come from the name check.
        name.setText("L");
        ShopTests.click(put.getView().findViewById(R.id.invoice_confirm_bt));
        // tip_text is looked up inside the EditTextTipView, so this is the name field's own tip
        // line.
        assertEquals(host.getString(R.string.invoice_company_name_tip), ((TextView) name.findViewById(R.id.tip_text)).getText().toString());
    }
}
