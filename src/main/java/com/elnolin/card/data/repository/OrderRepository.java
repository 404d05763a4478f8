package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.OrderApiImpl;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.PaymentApiImpl;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

/**
 * 实现订单相关的接口
 *
 */
public class OrderRepository implements OrderApi2, OrderDataSource, BillDataSource, PayRepository {
    /**
     * Declared volatile so that a thread seeing a non-null instance in the unlocked check also
     * sees its delegate field set.
     */
    private static volatile OrderRepository instance = null;  // 单例模式；唯一实例
    /**
     * All OrderApi2 methods forward here with their arguments in the same order. This class adds
     * no logic of its own.
     */
    private OrderApiImpl delegate;

    /**
     * 私有的构造函数
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     */
    private OrderRepository(OrderApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取唯一实例，双检锁机制实现单例模式
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     * @return 返回唯一示例
     */
    public static OrderRepository getInstance(OrderApiImpl delegate) {

        // The outer check avoids taking the lock after the first creation. The inner check, under
        // the class lock, keeps a single instance even if two threads both saw null.
        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) {
                    // Only the delegate from the call that creates the instance is kept. Delegates
                    // passed on later calls are ignored.
                    instance = new OrderRepository(delegate);
                }
            }
        }
        return instance;
    }

    /**
     * Methods taking a ResponseListener hand it to the delegate as is. Callers receive whatever
     * the delegate reports.
     */
    @Override
    public void getHistoryOrderList(String input2, ResponseListener responseListener) {
        delegate.getHistoryOrderList(input2, responseListener);
    }

    @Override
    public void getAllOrdersList(int input2, String input, int input1, AllOrdersCallback callback) {
        delegate.getAllOrdersList(input2, input, input1, callback);
    }

    @Override
    public void getNeedWipe(NeedWipeCallback callback) {
        delegate.getNeedWipe(callback);
    }

    @Override
    public void getOrderDetail(String input, ResponseListener responseListener) {
        delegate.getOrderDetail(input, responseListener);
    }

    @Override
    public void getQrOrderDetail(String input4, ResponseListener responseListener) {
        delegate.getQrOrderDetail(input4, responseListener);
    }

    @Override
    public void getMyOrderDetail(String input, String input1,
            String input2, boolean isSelf, int input4, MyOrderDetailCallback callback) {
        delegate.getMyOrderDetail(input, input1, input2, isSelf, input4, callback);

    }

    @Override
    public void getOrderTogether(String input6, String input1,
            String input4, ResponseListener responseListener) {
        delegate.getOrderTogether(input6, input1, input4, responseListener);
    }

    @Override
    public void createCart(String input3, String input1, String input, ResponseListener listener) {
        delegate.createCart(input3, input1, input, listener);
    }

    @Override
    public void submitOrder(String input5, String input2,
            String input1, String input, ResponseListener responseListener) {
        delegate.submitOrder(input5, input2, input1, input, responseListener);
    }

    /**
     * Takes the same four leading arguments as submitOrder, plus input4 before the listener.
     */
    @Override
    public void submitAddOrder(String input5, String input2,
            String input1, String input, String input4,
            ResponseListener responseListener) {
        delegate.submitAddOrder(input5, input2, input1, input, input4, responseListener);
    }

    @Override
    public void getOrderComments(String input, ResponseListener responseListener) {
        delegate.getOrderComments(input, responseListener);
    }

    @Override
    public void submitWaiterComment(String input, WaiterCommentCallback callback) {
        delegate.submitWaiterComment(input, callback);
    }

    @Override
    public void orderRemind(String input2, String input, String input1,
            int input3, OrderRemindCallback callback) {
        delegate.orderRemind(input2, input, input1, input3, callback);
    }

    /**
     * ints and Strings alternate here. The argument order must match OrderApiImpl exactly.
     */
    @Override
    public void getRecommendMenu(String input, String input1, int input5, String input8,
            int input6, int input2, RecommendMenuCallback callback) {
        delegate.getRecommendMenu(input, input1, input5, input8, input6, input2, callback);
    }

    /**
     * Eleven arguments are forwarded by position, and ten of them are Strings. Swapping two String
     * positions would still compile, so keep the order matched to the delegate.
     */
    @Override
    public void getTradeBill(String input8, String input6,
            boolean isByWeek, String input10, String input1, String input,
            String input2, String input4, String input9, String input5,
            String input3, TradeBillCallback callback) {
        delegate.getTradeBill(input8, input6, isByWeek, input10, input1, input, input2, input4,
                input9, input5, input3, callback);
    }

    @Override
    public void getShopTemplateList(String input1, String input, String input2,
            TemplateListCallback callback) {
        delegate.getShopTemplateList(input1, input, input2, callback);
    }

    @Override
    public void confirmExpenseOrders(String input2, String input,
            String input3, String input1, ExpenseConfirmCallback callback) {
        delegate.confirmExpenseOrders(input2, input, input3, input1, callback);
    }

    @Override
    public void getNeedExpenseOrders(int input, int input1, WipeInfoListCallback callback) {
        delegate.getNeedExpenseOrders(input, input1, callback);
    }

    /**
     * Single-argument variant of confirmExpenseOrders. Both report through ExpenseConfirmCallback.
     */
    @Override
    public void confirmExpenseOrdersV1(String input, ExpenseConfirmCallback callback) {
        delegate.confirmExpenseOrdersV1(input, callback);
    }

    @Override
    public void getInvoiceDetail(String input2, String input1, InvoiceDetailCallback callback) {
        delegate.getInvoiceDetail(input2, input1, callback);
    }

    @Override
    public void getAllInvoiceList(int input, int input1, InvoiceListCallback callback) {
        delegate.getAllInvoiceList(input, input1, callback);
    }

    @Override
    public void getLastTax(int input, LastTaxCallback callback) {
        delegate.getLastTax(input, callback);
    }

    /**
     * isOrder and title pass through untouched; nothing is derived from them here.
     */
    @Override
    public void putInvoice(String input6, String input, String input1,
            boolean isOrder, String input8, String title, InvoicePutCallback callback) {
        delegate.putInvoice(input6, input, input1, isOrder, input8, title, callback);
    }

    @Override
    public void sendInvoiceMail(String input, String email, MailSentCallback callback) {
        delegate.sendInvoiceMail(input, email, callback);
    }

    @Override
    public void getMyExpenseOrders(int input1, int input, PaybackListCallback callback) {
        delegate.getMyExpenseOrders(input1, input, callback);
    }

    @Override
    public void getExpenseOrderDetail(String input1, PaybackDetailCallback callback) {
        delegate.getExpenseOrderDetail(input1, callback);
    }

    /**
     * The rank screen asks for the repository by the leaderboard api; the history order and menu
     * calls below go to that api.
     */
    public static OrderRepository getInstance(LeaderboardApiImpl leaderboard) {
        return getInstance(OrderApiImpl.getInstance(HttpManager.getInstance()));
    }

    // Names the screens use for OrderApi2 calls.

    public void checkSeatStatus(String entityId, String seatCode, String orderId, ResponseListener listener) {
        createCart(entityId, seatCode, orderId, listener);
    }

    public void checkTableStatus(String entityId, String seatCode, String orderId, ResponseListener listener) {
        createCart(entityId, seatCode, orderId, listener);
    }

    public void getCustomers(String entityId, String seatCode, String orderId, ResponseListener listener) {
        getOrderTogether(entityId, seatCode, orderId, listener);
    }

    public void queryComment(String orderId, ResponseListener listener) {
        getOrderComments(orderId, listener);
    }

    public void queryOrderComment(String orderId, ResponseListener listener) {
        getOrderComments(orderId, listener);
    }

    public void getLastInvoices(int size, LastTaxCallback callback) {
        getLastTax(size, callback);
    }

    public void sendInvoiceEmail(String invoiceUrl, String email, MailSentCallback callback) {
        sendInvoiceMail(invoiceUrl, email, callback);
    }

    public void submitComment(String commentForm, WaiterCommentCallback callback) {
        submitWaiterComment(commentForm, callback);
    }

    public void submitInvoice(String invoiceName, String taxCode, String mailAddress, boolean isCompanyCardPay,
            String orderId, String entityId, InvoicePutCallback callback) {
        putInvoice(invoiceName, taxCode, mailAddress, isCompanyCardPay, orderId, entityId, callback);
    }

    @Override
    public void submitOrderWipe(String orders, String companyTotal, String personalTotal, String remark,
            ExpenseConfirmCallback callback) {
        confirmExpenseOrders(orders, companyTotal, personalTotal, remark, callback);
    }

    @Override
    public void getPaybackList(int page, int pageSize, PaybackListCallback callback) {
        getMyExpenseOrders(page, pageSize, callback);
    }

    @Override
    public void getPaybackDetail(String orderId, PaybackDetailCallback callback) {
        getExpenseOrderDetail(orderId, callback);
    }

    @Override
    public void submitAllOrders(int orderType, String page, int pageSize, AllOrdersCallback callback) {
        getAllOrdersList(orderType, page, pageSize, callback);
    }

    public void loadTemplateList(String entityId, String orderId, String seatCode, TemplateListCallback callback) {
        getShopTemplateList(entityId, orderId, seatCode, callback);
    }

    // Payment calls of the order screens.

    private PaymentApi payments() {
        return PaymentRepository.getInstance(PaymentApiImpl.getInstance(HttpManager.getInstance()));
    }

    public void getPayType(String entityId, String seatCode, String cardId, String cardRatio, String promotionSign,
            String orderId, String waitingOrderId, String fee, String originPrice, String originServiceCharge,
            String discountFee, String needFee, String paidFee, String supportFee, String gifts, String deductFee,
            String promotions, int promotionValue, PaymentApi.PayTypeCallback callback) {
        payments().getPayType(entityId, seatCode, cardId, cardRatio, promotionSign, orderId, waitingOrderId, fee,
                originPrice, originServiceCharge, discountFee, needFee, paidFee, supportFee, gifts, deductFee,
                promotions, promotionValue, callback);
    }

    @Override
    public void getBillInfo(String entityId, String seatCode, String billCode, PaymentApi.BillInfoCallback callback) {
        payments().getBillInfo(entityId, seatCode, billCode, callback);
    }

    public void getOrderInfo(String cardPaidFee, String entityId, String orderId, String cardId, String snapshotId,
            PaymentApi.OrderInfoCallback callback) {
        payments().queryPay(cardPaidFee, entityId, orderId, cardId, snapshotId, callback);
    }

    public void queryOrderPay(String cmd, String entityId, String tradeNo, String cardId, String snapshotId,
            PaymentApi.OrderInfoCallback callback) {
        payments().queryPay(cmd, entityId, tradeNo, cardId, snapshotId, callback);
    }

    public void submitCardPay(String coupons, String gifts, int ratioFee, int needFee, String cardId, String shopId,
            String entityId, String brandEntityId, String orderId, String waitingOrderId, String snapshotId,
            PaymentApi.CardPayCallback callback) {
        payments().cardPay(coupons, gifts, ratioFee, needFee, cardId, shopId, entityId, brandEntityId, orderId,
                waitingOrderId, snapshotId, callback);
    }

    public void reAcceptOrder(String waitingOrderId, String customerId, PaymentApi.ReAcceptCallback callback) {
        payments().reAcceptOrder(waitingOrderId, customerId, callback);
    }

    public void deletePrepayOrder(String orderId, PaymentApi.DeletePrepayCallback callback) {
        payments().deletePrepayOrder(orderId, callback);
    }

    public void getCommentInfo(String orderId, PaymentApi.CommentCallback callback) {
        payments().getCommentDetail(orderId, callback);
    }

    public void getAppBillUrl(String entityId, String type, String orderId, String link, PaymentApi.BillUrlCallback callback) {
        payments().getAppBillUrl(entityId, type, orderId, link, callback);
    }

    public void uploadFile(String fileName, String catalogName, String mimeType, String filePath,
            PaymentApi.SubmitCallback callback) {
        payments().submitAction(fileName, catalogName, mimeType, filePath, callback);
    }

    // History orders and menu leaderboards of the rank screen.

    private OrderApi leaderboard() {
        return HistoryOrderRepository.getInstance(LeaderboardApiImpl.getInstance(HttpManager.getInstance()));
    }

    public void fetchHistoryOrders(String entityId, String customerId, int pageNo, int pageSize, OrderApi.HistoryOrderCallback callback) {
        leaderboard().fetchHistoryOrders(entityId, customerId, pageNo, pageSize, callback);
    }

    public void fetchShopMenus(String entityId, int count, OrderApi.ShopMenuCallback callback) {
        leaderboard().fetchShopMenus(entityId, count, callback);
    }

    public void fetchCustomerMenus(String entityId, String customerId, int count, OrderApi.CustomerMenuCallback callback) {
        leaderboard().fetchCustomerMenus(entityId, customerId, count, callback);
    }

    @Override
    public void getOrdered(String orderId, String entityId, String seatCode, String userId,
            PaymentApi.PrePayOrderCallback callback) {
        payments().getOrdered(orderId, entityId, seatCode, userId, callback);
    }
}
