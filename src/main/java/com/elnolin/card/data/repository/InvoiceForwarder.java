package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.InvoiceApi;
import com.elnolin.card.data.api.InvoiceApiImpl;

/**
 * Forwards InvoiceApi calls to the InvoiceApiImpl given to the first getInstance call.
 */
public class InvoiceForwarder implements InvoiceApi {

    private static volatile InvoiceForwarder INSTANCE = null;

    private InvoiceApiImpl delegate;

    private InvoiceForwarder(InvoiceApiImpl cartDelegate) {
        delegate = cartDelegate;
    }

    /**
     * Double-checked locking: the volatile field and the second null check under the lock together
     * ensure only one forwarder is built and is seen fully built.
     */
    public static InvoiceForwarder getInstance(InvoiceApiImpl cartDelegate) {
        if (INSTANCE == null) {
            synchronized (InvoiceForwarder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InvoiceForwarder(cartDelegate);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getTaxInfo(String userId, String shopId, TaxCallback callback) {
        delegate.getTaxInfo(userId, shopId, callback);
    }

    @Override
    public void printInvoice(String userId, String shopId, String account, String orderListJson, PrintCallback callback) {
        delegate.printInvoice(userId, shopId, account, orderListJson, callback);
    }

    @Override
    public void printElectronInvoice(String userId, String shopId, String account, String orderListJson, String mail, PrintCallback callback) {
        delegate.printElectronInvoice(userId, shopId, account, orderListJson, mail, callback);
    }
}
