/*
 * Gives the order screens one object for ordering, billing, expense, invoice, payment and rank
 * calls. Order calls go unchanged to the OrderApiImpl held by the single instance. Payment calls
 * look up PaymentRepository on each call, and history and menu-rank calls look up
 * HistoryOrderRepository, each built from HttpManager, so those calls use whatever delegate those
 * repositories were first made with. Many public methods are alias names that route to another
 * method here, so changing the target method changes every alias. The instance is created once
 * with double-checked locking and keeps the first delegate.
 */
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
     * volatile so the unlocked first read in getInstance never sees a half-built object.
     */
    private static volatile OrderRepository instance = null;  // 单例模式；唯一实例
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

        // Double check: the outer test skips the lock once the instance is built, and the inner
        // test keeps two racing callers from both constructing one. Later delegates are ignored.
        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) {
                    instance = new OrderRepository(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void getHistoryOrderList(String page, ResponseListener responseListener) {
        delegate.getHistoryOrderList(page, responseListener);
    }

    @Override
    public void getAllOrdersList(int orderType, String page, int pageSize, AllOrdersCallback callback) {
        delegate.getAllOrdersList(orderType, page, pageSize, callback);
    }

    @Override
    public void getNeedWipe(NeedWipeCallback callback) {
        delegate.getNeedWipe(callback);
    }

    @Override
    public void getOrderDetail(String reserveId, ResponseListener responseListener) {
        delegate.getOrderDetail(reserveId, responseListener);
    }

    @Override
    public void getQrOrderDetail(String orderId, ResponseListener responseListener) {
        delegate.getQrOrderDetail(orderId, responseListener);
    }

    @Override
    public void getMyOrderDetail(String entityId, String orderId,
            String orderType, boolean companyCardPay, int expenseStatus, MyOrderDetailCallback callback) {
        // companyCardPay and expenseStatus are forwarded untouched; nothing here branches on them.
        delegate.getMyOrderDetail(entityId, orderId, orderType, companyCardPay, expenseStatus, callback);

    }

    @Override
    public void getOrderTogether(String entityId, String seatCode,
            String orderId, ResponseListener responseListener) {
        delegate.getOrderTogether(entityId, seatCode, orderId, responseListener);
    }

    @Override
    public void createCart(String entityId, String seatCode, String orderId, ResponseListener listener) {
        delegate.createCart(entityId, seatCode, orderId, listener);
    }

    @Override
    public void submitOrder(String entityId, String seatCode,
            String customerRegisterId, String userCarts, ResponseListener responseListener) {
        // userCarts is forwarded as a string without being parsed or checked here.
        delegate.submitOrder(entityId, seatCode, customerRegisterId, userCarts, responseListener);
    }

    /**
     * Takes the arguments of submitOrder, plus orderId after seatCode.
     */
    @Override
    public void submitAddOrder(String entityId, String seatCode,
            String orderId, String customerRegisterId, String userCarts,
            ResponseListener responseListener) {
        delegate.submitAddOrder(entityId, seatCode, orderId, customerRegisterId, userCarts, responseListener);
    }

    @Override
    public void getOrderComments(String orderId, ResponseListener responseListener) {
        delegate.getOrderComments(orderId, responseListener);
    }

    @Override
    public void submitWaiterComment(String commentForm, WaiterCommentCallback callback) {
        delegate.submitWaiterComment(commentForm, callback);
    }

    @Override
    public void orderRemind(String entityId, String seatCode, String orderId,
            int peopleCount, OrderRemindCallback callback) {
        // peopleCount is forwarded with no range check.
        delegate.orderRemind(entityId, seatCode, orderId, peopleCount, callback);
    }

    @Override
    public void getRecommendMenu(String entityId, String seatCode, int labelId, String labelName,
            int page, int totalPage, RecommendMenuCallback callback) {
        // page and totalPage are both passed on; no comparison between them is made here.
        delegate.getRecommendMenu(entityId, seatCode, labelId, labelName, page, totalPage, callback);
    }

    @Override
    public void getTradeBill(String carts, String cartTime,
            boolean fromCart, String entityId, String seatCode, String orderId,
            String waitingOrderId, String cardId, String flag, String gifts,
            String promotionParamsString, TradeBillCallback callback) {
        // Eleven values plus the callback go through in the order received. fromCart is the only
        // boolean, so swapping two neighbouring String arguments would still compile.
        delegate.getTradeBill(carts, cartTime, fromCart, entityId, seatCode, orderId, waitingOrderId, cardId,
                flag, gifts, promotionParamsString, callback);
    }

    @Override
    public void getShopTemplateList(String entityId, String orderId, String seatCode,
            TemplateListCallback callback) {
        delegate.getShopTemplateList(entityId, orderId, seatCode, callback);
    }

    @Override
    public void confirmExpenseOrders(String orders, String companyTotal,
            String personalTotal, String remark, ExpenseConfirmCallback callback) {
        // Amounts are Strings and are forwarded as given; nothing here sums or compares
        // companyTotal and personalTotal.
        delegate.confirmExpenseOrders(orders, companyTotal, personalTotal, remark, callback);
    }

    @Override
    public void getNeedExpenseOrders(int page, int pageSize, WipeInfoListCallback callback) {
        delegate.getNeedExpenseOrders(page, pageSize, callback);
    }

    @Override
    public void confirmExpenseOrdersV1(String orders, ExpenseConfirmCallback callback) {
        // Takes only the orders string; the totals and remark that confirmExpenseOrders sends are
        // not part of this call.
        delegate.confirmExpenseOrdersV1(orders, callback);
    }

    @Override
    public void getInvoiceDetail(String entityId, String orderId, InvoiceDetailCallback callback) {
        delegate.getInvoiceDetail(entityId, orderId, callback);
    }

    @Override
    public void getAllInvoiceList(int page, int pageSize, InvoiceListCallback callback) {
        delegate.getAllInvoiceList(page, pageSize, callback);
    }

    @Override
    public void getLastTax(int size, LastTaxCallback callback) {
        // size is forwarded unchanged; getLastInvoices is an alias for this call.
        delegate.getLastTax(size, callback);
    }

    /**
     * isCompanyCardPay and entityId pass through untouched; nothing is derived from them here.
     */
    @Override
    public void putInvoice(String invoiceName, String taxCode, String mailAddress,
            boolean isCompanyCardPay, String orderId, String entityId, InvoicePutCallback callback) {
        delegate.putInvoice(invoiceName, taxCode, mailAddress, isCompanyCardPay, orderId, entityId, callback);
    }

    @Override
    public void sendInvoiceMail(String invoiceUrl, String email, MailSentCallback callback) {
        delegate.sendInvoiceMail(invoiceUrl, email, callback);
    }

    @Override
    public void getMyExpenseOrders(int page, int pageSize, PaybackListCallback callback) {
        delegate.getMyExpenseOrders(page, pageSize, callback);
    }

    @Override
    public void getExpenseOrderDetail(String orderId, PaybackDetailCallback callback) {
        delegate.getExpenseOrderDetail(orderId, callback);
    }

    /**
     * The rank screen asks for the repository by the leaderboard api; the history order and menu
     * calls below go to that api.
     */
    public static OrderRepository getInstance(LeaderboardApiImpl leaderboard) {
        // Calls the other getInstance with an OrderApiImpl from HttpManager, so it returns the
        // same shared instance.
        return getInstance(OrderApiImpl.getInstance(HttpManager.getInstance()));
    }

    // Names the screens use for OrderApi2 calls.

    public void checkSeatStatus(String entityId, String seatCode, String orderId, ResponseListener listener) {
        // Both checkSeatStatus and checkTableStatus route to createCart with the same arguments.
        createCart(entityId, seatCode, orderId, listener);
    }

    public void checkTableStatus(String entityId, String seatCode, String orderId, ResponseListener listener) {
        createCart(entityId, seatCode, orderId, listener);
    }

    public void getCustomers(String entityId, String seatCode, String orderId, ResponseListener listener) {
        // Routes to getOrderTogether with the same arguments.
        getOrderTogether(entityId, seatCode, orderId, listener);
    }

    public void queryComment(String orderId, ResponseListener listener) {
        // queryComment and queryOrderComment both route to getOrderComments on the order delegate.
        getOrderComments(orderId, listener);
    }

    public void queryOrderComment(String orderId, ResponseListener listener) {
        getOrderComments(orderId, listener);
    }

    public void getLastInvoices(int size, LastTaxCallback callback) {
        getLastTax(size, callback);
    }

    public void sendInvoiceEmail(String invoiceUrl, String email, MailSentCallback callback) {
        // Routes to sendInvoiceMail; invoiceUrl and email are not checked here.
        sendInvoiceMail(invoiceUrl, email, callback);
    }

    public void submitComment(String commentForm, WaiterCommentCallback callback) {
        submitWaiterComment(commentForm, callback);
    }

    public void submitInvoice(String invoiceName, String taxCode, String mailAddress, boolean isCompanyCardPay,
            String orderId, String entityId, InvoicePutCallback callback) {
        // Routes to putInvoice with the same argument order.
        putInvoice(invoiceName, taxCode, mailAddress, isCompanyCardPay, orderId, entityId, callback);
    }

    @Override
    public void submitOrderWipe(String orders, String companyTotal, String personalTotal, String remark,
            ExpenseConfirmCallback callback) {
        // Alias of confirmExpenseOrders with the same argument order.
        confirmExpenseOrders(orders, companyTotal, personalTotal, remark, callback);
    }

    @Override
    public void getPaybackList(int page, int pageSize, PaybackListCallback callback) {
        // Routes to getMyExpenseOrders with the same paging values.
        getMyExpenseOrders(page, pageSize, callback);
    }

    @Override
    public void getPaybackDetail(String orderId, PaybackDetailCallback callback) {
        getExpenseOrderDetail(orderId, callback);
    }

    @Override
    public void submitAllOrders(int orderType, String page, int pageSize, AllOrdersCallback callback) {
        // Routes to getAllOrdersList with the same arguments, so it reads a page of orders.
        getAllOrdersList(orderType, page, pageSize, callback);
    }

    public void loadTemplateList(String entityId, String orderId, String seatCode, TemplateListCallback callback) {
        // Routes to getShopTemplateList; note that orderId comes before seatCode here.
        getShopTemplateList(entityId, orderId, seatCode, callback);
    }

    // Payment calls of the order screens.

    private PaymentApi payments() {
        // Looked up on each call rather than stored. After the first call PaymentRepository
        // returns its existing instance, so the PaymentApiImpl passed here is used only when no
        // instance existed yet.
        return PaymentRepository.getInstance(PaymentApiImpl.getInstance(HttpManager.getInstance()));
    }

    public void getPayType(String entityId, String seatCode, String cardId, String cardRatio, String promotionSign,
            String orderId, String waitingOrderId, String fee, String originPrice, String originServiceCharge,
            String discountFee, String needFee, String paidFee, String supportFee, String gifts, String deductFee,
            String promotions, int promotionValue, PaymentApi.PayTypeCallback callback) {
        // Eighteen values plus the callback go through by position. PaymentRepository names some
        // of them differently: cardRatio is ratio, promotionSign is signCoupon, fee is totalFee
        // and promotionValue is promotionFee.
        payments().getPayType(entityId, seatCode, cardId, cardRatio, promotionSign, orderId, waitingOrderId, fee,
                originPrice, originServiceCharge, discountFee, needFee, paidFee, supportFee, gifts, deductFee,
                promotions, promotionValue, callback);
    }

    @Override
    public void getBillInfo(String entityId, String seatCode, String orderId, PaymentApi.BillInfoCallback callback) {
        // Goes to the payment side, not the order delegate, even though it is part of
        // BillDataSource.
        payments().getBillInfo(entityId, seatCode, orderId, callback);
    }

    public void getOrderInfo(String cardPaidFee, String entityId, String orderId, String cardId, String snapshotId,
            PaymentApi.OrderInfoCallback callback) {
        // cardPaidFee fills queryPay's first slot, which PaymentRepository names payType, and
        // orderId fills the outTradeNo slot.
        payments().queryPay(cardPaidFee, entityId, orderId, cardId, snapshotId, callback);
    }

    public void queryOrderPay(String cmd, String entityId, String tradeNo, String cardId, String snapshotId,
            PaymentApi.OrderInfoCallback callback) {
        // Same target as getOrderInfo; here cmd fills the payType slot and tradeNo fills the
        // outTradeNo slot.
        payments().queryPay(cmd, entityId, tradeNo, cardId, snapshotId, callback);
    }

    public void submitCardPay(String coupons, String gifts, int ratioFee, int needFee, String cardId, String shopId,
            String entityId, String cardEntityId, String orderId, String waitingOrderId, String snapshotId,
            PaymentApi.CardPayCallback callback) {
        // gifts fills the slot PaymentRepository names deductions, and the int fees go on without
        // checks.
        payments().cardPay(coupons, gifts, ratioFee, needFee, cardId, shopId, entityId, cardEntityId, orderId,
                waitingOrderId, snapshotId, callback);
    }

    public void reAcceptOrder(String waitingOrderId, String customerId, PaymentApi.ReAcceptCallback callback) {
        // Routes to the payment side's reAcceptOrder; customerId is passed in as given.
        payments().reAcceptOrder(waitingOrderId, customerId, callback);
    }

    public void deletePrepayOrder(String waitingOrderId, PaymentApi.DeletePrepayCallback callback) {
        payments().deletePrepayOrder(waitingOrderId, callback);
    }

    public void getCommentInfo(String orderId, PaymentApi.CommentCallback callback) {
        // Routes to getCommentDetail on the payment side, unlike getOrderComments, which uses the
        // order delegate.
        payments().getCommentDetail(orderId, callback);
    }

    public void getAppBillUrl(String entityId, String type, String link, String billParam, PaymentApi.BillUrlCallback callback) {
        // Routes to the payment side's getAppBillUrl with the same argument order.
        payments().getAppBillUrl(entityId, type, link, billParam, callback);
    }

    public void uploadFile(String fileName, String catalogName, String mimeType, String filePath,
            PaymentApi.SubmitCallback callback) {
        // Routes to the payment side's uploadFile; filePath is not checked here.
        payments().uploadFile(fileName, catalogName, mimeType, filePath, callback);
    }

    // History orders and menu leaderboards of the rank screen.

    private OrderApi leaderboard() {
        // Looked up on each call; HistoryOrderRepository keeps the LeaderboardApiImpl from its
        // first creation.
        return HistoryOrderRepository.getInstance(LeaderboardApiImpl.getInstance(HttpManager.getInstance()));
    }

    public void fetchHistoryOrders(String entityId, String customerId, int pageNo, int pageSize, OrderApi.HistoryOrderCallback callback) {
        // These three rank calls reach the leaderboard api, not the OrderApiImpl delegate.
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
        // userId fills the slot that PaymentRepository names customerId.
        payments().getOrdered(orderId, entityId, seatCode, userId, callback);
    }
}
