/*
 * Hands invoice requests, namely tax info lookup and paper or electronic invoice printing,
 * unchanged to the InvoiceApiImpl fixed by the first getInstance call.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.InvoiceApi;
import com.elnolin.card.data.api.InvoiceApiImpl;

public class InvoiceForwarder implements InvoiceApi {

    /**
     * volatile lets the double-checked lock in getInstance give other threads a fully constructed
     * forwarder.
     */
    private static volatile InvoiceForwarder INSTANCE = null;

    private InvoiceApiImpl delegate;

    private InvoiceForwarder(InvoiceApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * Later calls ignore their delegate and return the first forwarder.
     */
    public static InvoiceForwarder getInstance(InvoiceApiImpl delegate) {
        if (INSTANCE == null) {
            synchronized (InvoiceForwarder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InvoiceForwarder(delegate);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getTaxInfo(String entityId, String orderId, TaxCallback callback) {
        delegate.getTaxInfo(entityId, orderId, callback);
    }

    @Override
    public void printInvoice(String entityId, String orderId, String title, String seatCode, PrintCallback callback) {
        delegate.printInvoice(entityId, orderId, title, seatCode, callback);
    }

    @Override
    public void printElectronInvoice(String entityId, String orderId, String title, String seatCode, String phone, PrintCallback callback) {
        // Same request as printInvoice with a phone number added. No check that phone is set
        // happens here.
        delegate.printElectronInvoice(entityId, orderId, title, seatCode, phone, callback);
    }
}
