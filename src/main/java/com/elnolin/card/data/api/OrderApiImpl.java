/*
 * Implements the order, cart, expense and invoice calls of OrderApi2. Each call turns its
 * arguments into a string-to-string parameter map and hands it, with a fixed endpoint path, to the
 * shared HttpManager as a GET or POST. Methods that take a ResponseListener pass it straight
 * through, so the caller parses the raw response. Methods that take a typed callback wrap it in an
 * anonymous listener that checks isSuccess and parses getData with Gson into the callback's type;
 * otherwise they report onFailed with an ErrorInfo built from the response. The only shared state
 * is the HttpManager held by the lazily created singleton, and no method keeps anything between
 * calls.
 */
package com.elnolin.card.data.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.PreOrder;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.carts.RecommendMenuDataVo;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.data.entity.order.MyOrderVo;
import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.data.entity.order.PaybackDetailVo;
import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.template.TemplateListVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One process-wide instance, obtained through getInstance because the constructor is private.
 */
public class OrderApiImpl implements OrderApi2 {

    /**
     * Set once by the constructor from the first getInstance call and used by every request
     * method; the class never replaces it.
     */
    private HttpManager client;

    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized first check of
     * getInstance also sees the fully constructed object, which double-checked locking relies on.
     */
    private static volatile OrderApiImpl instance = null;

    private OrderApiImpl(HttpManager client) {
        this.client = client;
    }

    /**
     * Only the first call's client is used: once instance is set, later calls return the existing
     * object and ignore their argument. For example getInstance(a) then getInstance(b) both return
     * an object that sends through a.
     */
    public static OrderApiImpl getInstance(HttpManager client) {
        if (instance == null) {
            synchronized (OrderApiImpl.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new OrderApiImpl(client);
                }
            }
        }
        return instance;
    }

    @Override
    public void getHistoryOrderList(String page, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // Page size is fixed at 10 here, unlike getAllOrdersList, which takes it from the caller;
        // page is sent as given.
        params.put("page_size", "10");
        // The caller's listener receives the raw response, so parsing and error handling are its
        // job; the same holds for every method taking a ResponseListener.
        client.get("/order/get/v1/get_history_order_list", params, listener);
    }

    @Override
    public void getAllOrdersList(int type, String page, int pagesize, final AllOrdersCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", String.valueOf(pagesize));
        // Ints are sent as decimal strings, e.g. type 2 and pagesize 20 become order_type=2 and
        // page_size=20.
        params.put("order_type", String.valueOf(type));
        client.post("/order/expense/v2/get/all_orders_list", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String body = response.getData();
                    // Parsed with the shared GsonProvider instance into one MyOrderVo; a null or
                    // empty body parses to null, which is passed to onAllOrdersLoaded unchanged.
                    MyOrderVo personAllOrdersVo = GsonProvider.getGson().fromJson(body, MyOrderVo.class);
                    callback.onAllOrdersLoaded(personAllOrdersVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getNeedWipe(final NeedWipeCallback callback) {
        // The request carries an empty parameter map.
        HashMap<String, String> params = new HashMap<String, String>();
        client.get("/order/get/v1/get_need_wipe", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Boolean.parseBoolean gives true only for the text true in any letter case;
                    // null, an empty body or text such as 1 all give false.
                    boolean needwipe = Boolean.parseBoolean(response.getData());
                    callback.onNeedWipeLoaded(needwipe);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getOrderDetail(String reserveId, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        // Sent under reserve_id, whereas getQrOrderDetail sends an order id under order_id; both
        // pass the raw response on.
        params.put("reserve_id", reserveId);
        client.get("/order/get/v1/get_order_detail", params, listener);
    }

    @Override
    public void getQrOrderDetail(String orderId, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        client.get("/order/get/v1/get_qrorder_detial", params, listener);
    }

    @Override
    public void getMyOrderDetail(String entityId, String orderId, String orderType, boolean companyCardPay, int status, final MyOrderDetailCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        // The flag is sent as the text true or false; getTradeBill below encodes its boolean as 1
        // or an empty string instead.
        params.put("enterprise_card_pay", companyCardPay ? "true" : "false");
        // The Java parameter is named status but goes out under expense_status.
        params.put("expense_status", String.valueOf(status));
        client.get("/order/get/v2/get_my_order_detail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // A fresh default Gson is built per response here rather than the shared
                    // GsonProvider instance, so any settings on that instance do not apply to
                    // OrderDetailResult.
                    Gson gson = new Gson();
                    OrderDetailResult result = gson.fromJson(response.getData(), OrderDetailResult.class);
                    callback.onMyOrderDetailLoaded(result);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getOrderTogether(String entityId, String seatCode, String orderId, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // A null seat code or order id becomes an empty string so the key is always present; an
        // already empty value is sent as is, and entity_id gets no such default.
        params.put("seat_code", seatCode == null ? "" : seatCode);
        params.put("order_id", orderId == null ? "" : orderId);
        client.get("/order/get/v1/get_order_together", params, listener);
    }

    @Override
    public void createCart(String entityId, String seatCode, String orderId, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // TextUtils.isEmpty is true for null and for empty text, so both become an empty string,
        // giving the same result as the null checks in getOrderTogether.
        params.put("seat_code", TextUtils.isEmpty(seatCode) ? "" : seatCode);
        params.put("order_id", TextUtils.isEmpty(orderId) ? "" : orderId);
        client.post(CART_CREATE_PATH, params, listener);
    }

    @Override
    public void submitOrder(String entityId, String seatCode, String custormerRegisterId, String userCarts, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        // These keys are camelCase and equal the Java parameter names, including
        // custormerRegisterId, unlike the snake_case keys of most methods here; renaming a key
        // changes what is sent.
        params.put("entityId", entityId);
        params.put("seatCode", seatCode);
        params.put("custormerRegisterId", custormerRegisterId);
        // The cart goes out as one string; any serialisation of it is the caller's job.
        params.put("userCarts", userCarts);
        client.post("/order/confirmSubmitOrder", params, listener);
    }

    @Override
    public void submitAddOrder(String entityId, String seatCode, String orderId, String custormerRegisterId, String userCarts, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("entityId", entityId);
        params.put("seatCode", seatCode);
        // Same keys as submitOrder plus orderId, which names the order the items are added to.
        params.put("orderId", orderId);
        params.put("custormerRegisterId", custormerRegisterId);
        params.put("userCarts", userCarts);
        client.post("/order/confirmAddSubmitOrder", params, listener);
    }

    @Override
    public void getOrderComments(String orderId, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        client.get("/order/evaluate/v1/comments", params, listener);
    }


    @Override
    public void submitWaiterComment(String commentForm, final WaiterCommentCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The whole comment form is one string; the caller serialises it.
        params.put("comment_form", commentForm);
        client.post(WAITER_COMMENTS_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new Gson();
                    // Success data becomes a GrowthDialogVo, which the callback receives instead
                    // of a bare acknowledgement.
                    GrowthDialogVo growthDialogVo = gson.fromJson(response.getData(), GrowthDialogVo.class);
                    callback.onWaiterCommentSubmitted(growthDialogVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getTradeBill(String carts, String cartTime, boolean fromCart, String entityId, String seatCode, String orderId, String waitingOrderId, String cardId, String flag, String gifts, String promotionParamsString, final TradeBillCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Every argument is put into the map; only card_id is normalised, so other null arguments
        // reach the client as null values, which a HashMap accepts.
        params.put("carts", carts);
        params.put("cart_time", cartTime);
        // true sends 1 and false sends an empty string, so the key is present either way; a bill
        // opened from the cart sends from_cart=1.
        params.put("from_cart", fromCart ? "1" : "");
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("order_id", orderId);
        params.put("waiting_order_id", waitingOrderId);
        // A null card id is sent as an empty string; an empty one stays empty.
        params.put("card_id", TextUtils.isEmpty(cardId) ? "" : cardId);
        params.put("flag", flag);
        params.put("gifts", gifts);
        params.put("promotion_params_string", promotionParamsString);

        client.post("/payment/v2/get_trade_bill", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // GsonBuilder().create() with no options yields a default Gson, the same as
                    // new Gson(), not the shared GsonProvider instance.
                    Gson gson = new GsonBuilder().create();
                    PreOrder order = gson.fromJson(response.getData(), PreOrder.class);
                    callback.onTradeBillLoaded(order);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void orderRemind(String entityId, String seatCode, String orderId, int peopleCount, final OrderRemindCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        // The head count goes out as a decimal string, e.g. 4 becomes people=4.
        params.put("people", String.valueOf(peopleCount));
        // customer_id is not a parameter. It is read from the user session each time this
        // method is called.
        params.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.post("/order/v2/order_remind", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    Gson gson = new Gson();
                    OrderRemind result = gson.fromJson(response.getData(), OrderRemind.class);
                    // A successful response whose data parses to null, such as empty data, is
                    // reported through onFailed with that response's ErrorInfo, so
                    // onOrderRemindLoaded never receives null.
                    if (result != null) {
                        callback.onOrderRemindLoaded(result);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    // Only a non-null failed response is reported; a null response reaches neither
                    // callback method.
                    if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void getRecommendMenu(String entityId, String seatCode, int labelId, String labelName, int page, int totalPage, final RecommendMenuCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("label_id", String.valueOf(labelId));
        params.put("label_name", labelName);
        // Ints go out as decimal strings; page 2 of 5 sends page=2 and total_page=5.
        params.put("page", String.valueOf(page));
        params.put("total_page", String.valueOf(totalPage));
        client.get("/order/get/v2/get_recommend_menu_by_id", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    RecommendMenuDataVo recommendMenuDataVo = GsonProvider.getGson().fromJson(response.getData(), RecommendMenuDataVo.class);
                    // As in orderRemind, a null parse result becomes onFailed, so
                    // onRecommendMenuLoaded only sees a non-null object, and a null response
                    // reaches neither callback method.
                    if (recommendMenuDataVo != null) {
                        callback.onRecommendMenuLoaded(recommendMenuDataVo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void getShopTemplateList(String entityId, String orderId, String seatCode, final TemplateListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // order_id is left out entirely when null or empty, unlike createCart, which sends an
        // empty string; seat_code is always put, even when null.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }

        params.put("seat_code", seatCode);
        client.get(SHOP_TEMPLATE_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // The null check here guards only the success branch: a null response falls to the
                // else branch and is wrapped in an ErrorInfo, and a null parse result is still
                // passed to onTemplateListLoaded.
                if (response != null && response.isSuccess()) {
                    TemplateListVo templateListVo = GsonProvider.getGson().fromJson(response.getData(), TemplateListVo.class);
                    callback.onTemplateListLoaded(templateListVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getNeedExpenseOrders(int page, int pagesize, final WipeInfoListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pagesize));
        client.get("/order/expense/v2/get/need_expense_orders", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    String body = response.getData();
                    // The TypeToken carries the element type that erasure strips from a class
                    // literal; without it Gson would build maps instead of OrderWipeInfo objects.
                    List<OrderWipeInfo> wipeInfos = GsonProvider.getGson().fromJson(body, new TypeToken<ArrayList<OrderWipeInfo>>() {
                    }.getType());
                    // A null or empty body gives a null list here, while a JSON empty array gives
                    // an empty list.
                    callback.onWipeInfoListLoaded(wipeInfos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void confirmExpenseOrders(String orders, String companyTotal, String personalTotal, String remark, final ExpenseConfirmCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The form and both totals are sent as text, so formatting of amounts stays with the
        // caller; companyTotal goes out as total_paid_amount and personalTotal as
        // apply_expense_amount.
        params.put("expense_form", orders);
        params.put("total_paid_amount", companyTotal);
        params.put("apply_expense_amount", personalTotal);
        params.put("remark", remark);
        client.post("/order/expense/v2/confirm/expense_orders", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // onConfirmed takes no arguments, so the success body is not parsed.
                    callback.onConfirmed();
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void confirmExpenseOrdersV1(String orders, final ExpenseConfirmCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("expense_form", orders);
        // The v1 path sends only the expense form, while the method above also sends the totals
        // and remark; both report through ExpenseConfirmCallback.
        client.post("/order/expense/v1/confirm/expense_orders", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    callback.onConfirmed();
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void getInvoiceDetail(String entityId, String orderId, final InvoiceDetailCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("order_id", orderId);
        // Invoice detail and last-tax use cashier paths and the invoice list an order path; all
        // three parse InvoiceDetailVo.
        client.get("/cashier/v1/get_invoice_detail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    InvoiceDetailVo invoiceDetailVo = GsonProvider.getGson().fromJson(response.getData(), InvoiceDetailVo.class);
                    callback.onInvoiceDetailLoaded(invoiceDetailVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getAllInvoiceList(int pageCount, int pagesize, final InvoiceListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // pageCount is the page index and goes out as page.
        params.put("page", String.valueOf(pageCount));
        params.put("page_size", String.valueOf(pagesize));
        client.get("/order/get/v1/get_all_invoice_list", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    List<InvoiceDetailVo> invoiceDetailVos = GsonProvider.getGson().fromJson(response.getData(), new TypeToken<ArrayList<InvoiceDetailVo>>() {
                    }.getType());
                    callback.onInvoiceListLoaded(invoiceDetailVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getLastTax(int size, final LastTaxCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Sent as record_size, e.g. 3 sends record_size=3.
        params.put("record_size", String.valueOf(size));
        client.get("/cashier/v1/get_last_tax", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    List<InvoiceDetailVo> invoiceDetailVos = GsonProvider.getGson().fromJson(response.getData(), new TypeToken<ArrayList<InvoiceDetailVo>>() {
                    }.getType());
                    // Delivered through onSuccess, the one callback here with that generic name.
                    callback.onSuccess(invoiceDetailVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void putInvoice(String invoiceName, String taxCode, String mailAddress, boolean isCompanyCardPay, String orderId, String entityId, final InvoicePutCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The heading name and tax code go out as company_name and company_tax_id.
        params.put("company_name", invoiceName);
        params.put("company_tax_id", taxCode);
        params.put("email", mailAddress);
        // Sent as true or false text like enterprise_card_pay in getMyOrderDetail, but under the
        // key company_card_pay.
        params.put("company_card_pay", isCompanyCardPay ? "true" : "false");
        params.put("order_id", orderId);
        params.put("entity_id", entityId);
        client.post("/cashier/v1/put_invoice", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // The result is the parsed data text: only true in any case reports true, so a
                    // body of 1 gives onResult(false) even though the request succeeded.
                    boolean result = Boolean.parseBoolean(response.getData());
                    callback.onResult(result);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void sendInvoiceMail(String invoiceUrl, String email, final MailSentCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("invoice_url", invoiceUrl);
        // The address goes out under the key mail, not email.
        params.put("mail", email);
        client.post("/order/v1/send_mail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // Same parsing as putInvoice, so a successful request can still report false.
                    boolean result = Boolean.parseBoolean(response.getData());
                    callback.onResult(result);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getMyExpenseOrders(int page, int pagesize, final PaybackListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pagesize));
        client.get("/order/expense/v1/get/my_expense_orders", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // For this TypeToken Gson builds an ArrayList, which lets the cast on the next
                    // step hold; a null result passes through the cast as null.
                    List<PaybackVo> paybacks = GsonProvider.getGson().fromJson(response.getData(), new TypeToken<ArrayList<PaybackVo>>() {
                    }.getType());
                    callback.onPaybackListLoaded((ArrayList<PaybackVo>) paybacks);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getExpenseOrderDetail(String orderId, final PaybackDetailCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        client.get("/order/expense/v1/get/expense_order_detail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // Parsed with the shared GsonProvider instance into one PaybackDetailVo, which
                    // is passed on even when null.
                    PaybackDetailVo paybackDetailVo = GsonProvider.getGson().fromJson(response.getData(), PaybackDetailVo.class);
                    callback.onPaybackDetailLoaded(paybackDetailVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
