/*
 * Turns a message URL into a screen. http and https URLs go to an external viewer; twofire URLs
 * first require a signed-in session, and then the host picks the target. Some hosts open a screen
 * directly, while others first fetch the message's parameters by id through the message
 * repository. For the shop, cart and placed-order hosts, it also queries an embedded URL, trying a
 * hybrid page before falling back to the native cart screen. Most launches add
 * FLAG_ACTIVITY_NEW_TASK because the caller may pass a broadcast receiver's context.
 */
package com.elnolin.card.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.MessageApi;
import com.elnolin.card.data.entity.message.AllParamBean;
import com.elnolin.card.data.entity.message.MessageBean;
import com.elnolin.card.data.entity.message.MessageParamBean;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.event.CartRefreshEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.order.detail.OrderHistoryDetailActivity;
import com.elnolin.card.presentation.shop.sponsor.UserSponsorActivity;
import com.elnolin.card.presentation.user.card.CardActivity;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.presentation.user.message.MessageCenterActivity;
import com.elnolin.card.presentation.user.order.detail.OrderDetailActivity;

/**
 * Description：根据url路由页面
 */
public class UrlRouter {

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    /**
     * Matched case-sensitively, unlike http and https, which are compared ignoring case.
     */
    public static final String SCHEME_TWOFIRE = "twofire";
    /**
     * These are the hosts of twofire URLs; each maps to one branch in route, and an unknown host
     * does nothing.
     */
    public static final String HOST_ORDER_DETAIL = "orderdetail";//订单详情
    public static final String HOST_QUEUE_INFO = "queueinfo";//排队详情
    public static final String HOST_QUEUE_LIST = "queuelist";//排队列表
    public static final String HOST_ORDER_LIST = "orderlist";//订单列表
    public static final String HOST_CARD_LIST = "cardlist";//会员卡列表
    public static final String HOST_NEAR_SHOP_LIST = "nearshoplist";//附近门店列表
    public static final String HOST_MY_COIN = "mycoin";
    public static final String HOST_SHOP_DETAIL = "shopdetail";//店铺详情
    public static final String HOST_CART = "cart";//购物车
    public static final String HOST_MY_MESSAGE = "mymessage";//我的消息
    public static final String HOST_PLACE_ORDER = "placeorder";//已下单
    public static final String HOST_TAKEOUT_ORDER = "takeoutorder";//外卖订单详情

    /**
     * Returns silently on an empty URL, a null context, or a scheme other than http, https or
     * twofire.
     */
    public static void route(String url, String messageId, MessageBean messageBean, final Context context) {

        if (TextUtils.isEmpty(url) || null == context) {
            return;
        }
        //解析整体的url，然后再解析里面的
        Uri uri = Uri.parse(url);
        if (null == uri) {
            return;
        }
        String scheme = uri.getScheme();
        //http or https
        if (SCHEME_HTTP.equalsIgnoreCase(scheme) || SCHEME_HTTPS.equalsIgnoreCase(scheme)) {
            //用浏览器打开
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Needed because context may be a receiver or application context rather than an
            // activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
            return;

        }
        if (SCHEME_TWOFIRE.equals(scheme)) {
            // needsLogin is checked for every twofire URL, including hosts such as cardlist that
            // fetch nothing.
            if (RepositoryFactory.getUserSession().needsLogin()) {

                // Only the login screen opens; the requested host is not passed along.
                CardRouter.build("LoginFragment").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);

            } else {
                //消息中的点击动作跳转
                String host = uri.getHost();
                if (HOST_ORDER_DETAIL.equals(host)) {
                    // Orderdetail needs the order id from the fetched parameters; a missing id or
                    // a failed fetch opens nothing.
                    RepositoryFactory.createMessageRepository().fetchMessageParam(messageId, new MessageApi.ParamCallback() {
                        @Override
                        public void onParamLoaded(MessageParamBean entityParam, AllParamBean intentParam) {
                            if (null != intentParam && !TextUtils.isEmpty(intentParam.getOrderId())) {
                                openOrderDetail(context, intentParam.getOrderId() + "");
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {

                        }
                    });
                } else if (HOST_QUEUE_INFO.equals(host)) {
                    // Queueinfo reads the entity and queue ids from the fetched intent parameters;
                    // a null parameter object opens nothing.
                    RepositoryFactory.createMessageRepository().fetchMessageParam(messageId, new MessageApi.ParamCallback() {
                        @Override
                        public void onParamLoaded(MessageParamBean entityParam, AllParamBean intentParam) {
                            if (null != intentParam) {

                                // openLineUp picks the screen based on which of the two ids are
                                // non-empty.
                                openLineUp(context, intentParam.getEntityId(), intentParam.getQueueId());
                            }

                        }

                        // Unlike the order branches, a failed fetch still opens the queue list.
                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            //获取参数失败,直接打开排队列表
                            openLineUp(context, "", "");
                        }
                    });

                } else if (HOST_MY_MESSAGE.equals(host)) {
                    //跳转到消息中心
                    openMessageCenter(context, 2);
                } else if (HOST_QUEUE_LIST.equals(host)) {
                    //跳转到列表
                    openLineUp(context, "", "");
                } else if (HOST_ORDER_LIST.equals(host)) {
                    openOrderList(context);
                } else if (HOST_CARD_LIST.equals(host)) {
                    openCardList(context);
                } else if (HOST_NEAR_SHOP_LIST.equals(host)) {
                    openNearShopList(context);
                } else if (HOST_MY_COIN.equals(host)) {
                    openSponsor(context);
                } else if (HOST_SHOP_DETAIL.equals(host)) {
                    // Shop detail, cart and placed-order share routeWithEntity, which asks for an
                    // embedded page before opening the native cart screen.
                    routeWithEntity(messageId, context, HOST_SHOP_DETAIL);
                } else if (HOST_CART.equals(host)) {
                    routeWithEntity(messageId, context, HOST_CART);
                } else if (HOST_PLACE_ORDER.equals(host)) {
                    routeWithEntity(messageId, context, HOST_PLACE_ORDER);
                } else if (HOST_TAKEOUT_ORDER.equals(host)) {
                    // Takeoutorder also fetches parameters; as with orderdetail, a failure opens
                    // nothing.
                    RepositoryFactory.createMessageRepository().fetchMessageParam(messageId, new MessageApi.ParamCallback() {
                        @Override
                        public void onParamLoaded(MessageParamBean entityParam, AllParamBean intentParam) {
                            if (null != intentParam && !TextUtils.isEmpty(intentParam.getOrderId())) {
                                // The shop id comes from the entity parameter and falls back to an
                                // empty string; the order id must be non-empty.
                                openTakeoutOrderDetail(context, null != entityParam ? entityParam.getEntityId() : "", intentParam.getOrderId() + "");
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {

                        }
                    });
                }


            }


        }
    }


    /**
     * Fetches the message parameters, builds the scan context, then queries the embedded URL; host
     * selects which cart tab opens if no hybrid page handles it. Parameter-fetch failures are only
     * logged, while embedded-URL failures are shown as a toast.
     */
    private static void routeWithEntity(String messageId, final Context context, final String host) {
        RepositoryFactory.createMessageRepository().fetchMessageParam(messageId, new MessageApi.ParamCallback() {
            @Override
            public void onParamLoaded(MessageParamBean entityParam, AllParamBean intentParam) {
                // The shop id is taken from the entity parameter, never from intentParam, and is
                // empty when that parameter is absent.
                final String entityId = null != entityParam ? entityParam.getEntityId() : "";
                // qrResult exists only when intent parameters arrived; otherwise it stays null and
                // is passed on as null.
                final QrResult qrResult = null != intentParam ? new QrResult() : null;
                // These defaults apply when no intent parameters arrive: scene type 2 and empty
                // seat and order ids. For example, with only an entity parameter holding id E1,
                // the query runs with 2, E1, "" and "", and the cart opens with a null qrResult.
                int schenceType = 2;
                String seat_code = "";
                String order_id = "";
                if (null != intentParam) {
                    // Scene type, seat code and order id from the intent parameters feed both the
                    // ScanBeanVo and the embedded-URL query.
                    schenceType = intentParam.getType();
                    seat_code = intentParam.getSeatCode();
                    order_id = intentParam.getOrderId();
                    ScanBeanVo beanVo = new ScanBeanVo();
                    beanVo.setEntityId(entityId);
                    beanVo.setShopName(intentParam.getShopName());
                    beanVo.setOrderId(order_id);
                    beanVo.setSeatCode(seat_code);
                    beanVo.setSeatName(intentParam.getSeatName());
                    beanVo.setType(schenceType);
                    // qrResult is non-null here because intentParam is non-null.
                    qrResult.setScanBeanVo(beanVo);
                }
                // At least one of a shop id or a scan context must exist; with neither, nothing
                // opens and only a log line is written.
                if (!TextUtils.isEmpty(entityId) || null != qrResult) {

                    RepositoryFactory.createUserConfigStore().queryEmbeddedUrl(schenceType, entityId, seat_code, order_id, new ApiService.EmbeddedUrlCallback() {
                        @Override
                        public void onEmbedUrlLoaded(EmbedUrlObject embedUrlObject) {
                            // When gotoHybrid returns false, the native CartRootActivity opens on
                            // the tab matching host.
                            if (!HybridRouter.getInstance().gotoHybrid(context, embedUrlObject)) {
                                if (HOST_SHOP_DETAIL.equals(host)) {
                                    openShopCart(context, entityId, qrResult);
                                } else if (HOST_CART.equals(host)) {
                                    openCart(context, entityId, qrResult);
                                } else if (HOST_PLACE_ORDER.equals(host)) {
                                    openPlaceOrder(context, entityId, qrResult);
                                }
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {

                            // A null errorInfo fails silently.
                            if (null != errorInfo) {
                                Toast.makeText(context, errorInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                } else {
                    Logger.i("Either entityId or qrResult should has value");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Parameter-fetch failures are only logged; unlike an embedded-URL failure, the
                // user sees nothing.
                if (null != errorInfo) {
                    Logger.e(errorInfo.getMessage());
                }
            }
        });
    }


    /**
     * 跳转到消息中心
     */
    private static void openMessageCenter(Context context, int page) {

        // Page 2 of the message center is fixed for mymessage links.
        MessageCenterActivity.startWithFlags(context, page, Intent.FLAG_ACTIVITY_NEW_TASK);

    }

    /**
     * 订单详情
     */
    private static void openOrderDetail(Context context, String orderId) {
        OrderDetailActivity.launch(context, orderId, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 外卖订单详情
     */
    private static void openTakeoutOrderDetail(Context context, String entityId, String orderId) {
        // The order type comes from OrderDetailResult.OrderType.TAKEOUT as a string; the empty
        // string, false and -1 arguments are fixed.
        OrderHistoryDetailActivity.start(context, entityId, "", orderId, OrderDetailResult.OrderType.TAKEOUT.getValue() + "", false, -1);

    }


    /**
     * 跳转到排队
     */
    private static void openLineUp(Context context, String entityId, String quequeId) {
        // With both ids empty, the queue history list opens; with only a shop id, it opens with
        // that id and an empty queue id; with a queue id, it opens with both ids and the first
        // flag set instead of the second.
        if (TextUtils.isEmpty(entityId) && TextUtils.isEmpty(quequeId)) {

            HistoryLineUpActivity.start(context, Intent.FLAG_ACTIVITY_NEW_TASK);

        } else {
            if (TextUtils.isEmpty(quequeId)) {

                HistoryLineUpActivity.start(context, null, entityId, "", false, true, false, false, Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {

                HistoryLineUpActivity.start(context, null, entityId, quequeId, true, false, false, false, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
    }

    private static void openOrderList(Context context) {
        CardRouter.build("OrderActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
    }


    private static void openCardList(Context context) {
        CardActivity.start(context, "");
    }

    private static void openNearShopList(Context context) {
        CardRouter.build("SearchResultActivity").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
    }

    private static void openSponsor(Context context) {
        UserSponsorActivity.startWithFlags(context, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void openShopCart(Context context, String entityId, QrResult qrResult) {
        // CartRefreshEvent is posted before launching; the three cart openers differ only in the
        // initialTag value passed to CartRootActivity.
        BusProvider.getBus().post(new CartRefreshEvent());
        // isFromMessage is always true on this path, and qrResult may be null.
        CardRouter.build("CartRootActivity")
                .putExtra("entityId", entityId)
                .putExtra("qrResult", qrResult)
                .putExtra("initialTag", "naviShopFragment")
                .putExtra("isFromMessage",true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }

    private static void openCart(Context context, String entityId, QrResult qrResult) {

        BusProvider.getBus().post(new CartRefreshEvent());
        // Same extras as openShopCart, except for the naviCartFragment tag.
        CardRouter.build("CartRootActivity")
                .putExtra("entityId", entityId)
                .putExtra("qrResult", qrResult)
                .putExtra("initialTag", "naviCartFragment")
                .putExtra("isFromMessage",true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }

    private static void openPlaceOrder(Context context, String entityId, QrResult qrResult) {

        BusProvider.getBus().post(new CartRefreshEvent());

        // Same extras as openShopCart, except for the naviOrderedFragment tag.
        CardRouter.build("CartRootActivity")
                .putExtra("entityId", entityId)
                .putExtra("qrResult", qrResult)
                .putExtra("initialTag", "naviOrderedFragment")
                .putExtra("isFromMessage",true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }

}
