/*
 * Sends invoice requests for an order as GET calls through a shared HttpManager. One reads the
 * shop's tax data into an InvoicePrintVo, and two ask for a paper or an electronic invoice print
 * and hand back the raw ApiResponse. Each result is routed by response.isSuccess() to the
 * callback's onSuccess or onFailed.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnolin.card.data.entity.InvoicePrintVo;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class InvoiceApiImpl implements InvoiceApi {

    private HttpManager client;

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unlocked first check.
     */
    private volatile static InvoiceApiImpl INSTANCE = null;

    private InvoiceApiImpl(HttpManager manager) {
        this.client = manager;
    }

    /**
     * Checks once without the lock and again inside it, so only one thread creates the instance;
     * the manager passed on any later call is not used.
     */
    public static InvoiceApiImpl getInstance(HttpManager manager) {

        if (INSTANCE == null)
            synchronized (InvoiceApiImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InvoiceApiImpl(manager);
                }
            }
        return INSTANCE;
    }


    @Override
    public void getTaxInfo(String entityId, String orderId, final TaxCallback callback) {

        Map<String, String> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("order_id", orderId);

        client.get("/cashier/v1/get_query_shop_tax", map, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.isSuccess()) {
                    // A default Gson from GsonBuilder parses the data string into InvoicePrintVo.
                    Gson gson = new GsonBuilder().create();
                    InvoicePrintVo invoicePrintVo = gson.fromJson(response.getDataString(), InvoicePrintVo.class);
                    callback.onSuccess(invoicePrintVo);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo(response);
                    callback.onFailed(errorInfo);
                }
            }


        });

    }

    @Override
    public void printInvoice(String entityId, String orderId, String title, String seat_code, final PrintCallback callback) {



        Map<String, String> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("order_id", orderId);
        map.put("title", title);
        map.put("seat_code", seat_code);

        client.get("/cashier/v1/get_print_invoice", map, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }


    /**
     * Sends the same parameters as printInvoice plus the phone number, under the name phone_num,
     * to the electronic-invoice path.
     */
    @Override
    public void printElectronInvoice(String entityId, String orderId, String title, String seat_code, String phone, final PrintCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("order_id", orderId);
        map.put("title", title);
        map.put("seat_code", seat_code);
        map.put("phone_num", phone);

        client.get("/cashier/v1/get_electron_print_invoice", map, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }
}
