/*
 * Feeds a ViewPager of home status cards from either an order list or a queue list, with one
 * boolean choosing which list backs the pages. Each page is built in instantiateItem as a cart
 * view or an order view, then given a click handler and a countdown. When a countdown ends or a
 * finished card is tapped, the repository is told the card should disappear, and its callback
 * removes the entry by id. The set, addOrUpdate and remove methods edit the lists, switch the mode
 * and call notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, every page is
 * rebuilt after each change, and timestamp checks keep an older update from replacing a newer
 * entry.
 */
package com.elnolin.card.presentation.home.statecard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.data.api.StateCardApi;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;

import java.util.ArrayList;
import java.util.List;

public class StateCardPagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Package-private so other classes in this package can reach it; it starts empty rather than
     * null, so the null checks elsewhere only matter if it is reassigned.
     */
    List<OrderInfoVo> orderList = new ArrayList<>();

    List<QueueInfoVo> queueList = new ArrayList<>();

    /**
     * Supplied by the caller; the remove methods change its visibility when the list they edit
     * becomes empty.
     */
    private View emptyView;

    /**
     * True means pages come from queueList, false means orderList; only the set and addOrUpdate
     * methods change it, so the last of them called decides the mode.
     */
    private boolean showingQueue;

    public StateCardPagerAdapter(Context context, View emptyView) {
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        // Counts only the list of the current mode; the other list is kept but not shown.
        if (showingQueue) {
            return queueList == null ? 0 : queueList.size();
        } else {
            return orderList == null ? 0 : orderList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final FrameLayout v;
        // Queue mode always uses an order view; order mode picks a cart view only for the two cart
        // types and an order view for every other type.
        if (showingQueue) {
            final QueueInfoVo queue = queueList.get(position);
            final StateCardOrderView orderView = new StateCardOrderView(context);
            v = orderView;
            orderView.updateQueueInfo(queue);
            // The view is attached to the container before its listener and countdown are set up,
            // and is returned below as the page key.
            container.addView(v);
            // The click always opens the queue history screen; only queues whose status code is
            // OVER or one of the two cancel codes are also removed from the pager.
            orderView.setOnClickListener(new HomeStatusCardClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    HistoryLineUpActivity.start(context, null, queue.getEntityId(), queue.getQueueId(), true, false, false, false, 0);
                    if (queue.getQueueStatusCode() == QueueInfoVo.OVER || queue.getQueueStatusCode() == QueueInfoVo.CANCEL_BY_USER || queue.getQueueStatusCode() == QueueInfoVo.CANCEL_BY_SHOP) {
                        // checkOrderStatus stops the countdown and asks the repository to drop the
                        // queue; the removal itself happens only in the repository callback.
                        checkOrderStatus(orderView, queue.getQueueId(), queue.getType(), position);
                    }
                }
            });
            // Queue countdowns use the same path as orders, so when one ends checkOrderStatus runs
            // with the queue id and type.
            startOrderCountdown(orderView, position, queue.getExpiredTime(), queue.getQueueId(), queue.getType());
        } else {
            final OrderInfoVo order = orderList.get(position);
            // The two cart types get a cart view whose removal is handled in startCartCountdown;
            // other types get an order view that is routed by status on click.
            if (order != null && (order.getType() == OrderInfoVo.DINEIN_TAKEOUT_TYPE || order.getType() == OrderInfoVo.TAKEOUT_TAKEOUT_TYPE)) {
                final StateCardCartView cartView = new StateCardCartView(context);
                v = cartView;
                cartView.bindOrder(order);
                container.addView(v);
                startCartCountdown(cartView, position, order.getExpiredTime(), order.getId(), order.getType());
            } else {
                final StateCardOrderView orderView = new StateCardOrderView(context);
                v = orderView;
                orderView.updateOrderInfo(order);
                container.addView(v);
                orderView.setOnClickListener(new HomeStatusCardClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        routeOrderClick(orderView, order, position);
                    }
                });
                // expiredTime goes to the view unchanged here, unlike startCartCountdown, which
                // first turns it into time remaining.
                startOrderCountdown(orderView, position, order.getExpiredTime(), order.getId(), order.getType());
            }
        }
        return v;
    }

    /**
     * When the order view's countdown ends, the card is reported through checkOrderStatus with the
     * position the view passes back.
     */
    private void startOrderCountdown(final StateCardOrderView orderView, final int position, long duration, final String id, final int type) {
        orderView.startCountDown(position, duration, new CountdownListener() {
            @Override
            public void onCountdownFinish(int pos) {
                checkOrderStatus(orderView, id, type, pos);
            }
        });
    }

    private void startCartCountdown(final StateCardCartView cartView, int position, long duration, final String id, final int type) {
        // Turns an absolute expiry into remaining milliseconds: an expiry of 1,000,060,000 at a
        // clock of 1,000,000,000 leaves 60,000 ms. An expiry at or before now starts no countdown,
        // and the card stays.
        duration = duration - System.currentTimeMillis();
        if (duration > 0) {
            cartView.startCountdown(position, duration, new CountdownListener() {
                @Override
                public void onCountdownFinish(final int pos) {
                    // The countdown is cancelled first, then the repository is told the card
                    // should disappear; the card is removed only when that callback arrives.
                    cartView.cancelCountdown();
                    RepositoryFactory.createStateCardRepository().notifyDisappear(id, String.valueOf(type),
                            new StateCardApi.DisappearCallback() {
                                @Override
                                public void onDisappear() {
                                    // Long.MAX_VALUE passes the timestamp check for any stored
                                    // entry, so the matching card is removed whatever its
                                    // timestamp.
                                    removeOrderById(id, Long.MAX_VALUE);
                                }
                            });
                }
            });
        }
    }

    private void routeOrderClick(StateCardOrderView v, OrderInfoVo orderInfoVo, int position) {
        // Status codes fall into two groups; codes outside both, such as 0, reach default and do
        // nothing.
        switch (orderInfoVo.getStatus()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 19:
                // In the first group the target depends on type: dine-in orders open a desk page
                // built from seat code and entity id, takeout orders open the order detail page,
                // other types open nothing, and the card stays.
                if (orderInfoVo.getType() == OrderInfoVo.DINEIN_ORDER_TYPE) {
                    HybridRouter.getInstance().gotoHybrid(context, HybridRouter.getInstance().getDeskOrderDishEmbedUrlObject(orderInfoVo.getSeatCode(), orderInfoVo.getEntityId()));
                } else if (orderInfoVo.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE) {
                    HybridRouter.getInstance().gotoHybrid(context, HybridRouter.getInstance().getOrderDetailEmbedUrlObject(orderInfoVo.getEntityId(), orderInfoVo.getId(), String.valueOf(orderInfoVo.getOrderType())));
                }
                break;

            case 3:
            case 7:
            case 8:
            case 15:
            case 16:
            case 17:
            case 18:
            case -1:
            case -2:
            case -3:
                // The second group always opens the order detail page and then removes the card
                // through checkOrderStatus.
                HybridRouter.getInstance().gotoHybrid(context, HybridRouter.getInstance().getOrderDetailEmbedUrlObject(orderInfoVo.getEntityId(), orderInfoVo.getId(), String.valueOf(orderInfoVo.getOrderType())));

                checkOrderStatus(v, orderInfoVo.getId(), orderInfoVo.getType(), position);
                break;

            default:
                break;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the views themselves, so removing the object detaches the page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, which keeps views in step after a mode switch or a reorder.
        return POSITION_NONE;
    }

    /**
     * Shared by clicks and countdowns: it stops the view's countdown, asks the repository to
     * report the card gone, and removes it from the matching list in the callback. Order types are
     * removed from orderList and the queue type from queueList; any other type, such as the cart
     * types, removes nothing here.
     */
    private void checkOrderStatus(final StateCardOrderView v, final String id, final int type, final int position) {
        v.cancelCountDown();
        RepositoryFactory.createStateCardRepository().notifyDisappear(id, String.valueOf(type), new StateCardApi.DisappearCallback() {
            @Override
            public void onDisappear() {
                if (type == OrderInfoVo.DINEIN_ORDER_TYPE || type == OrderInfoVo.TAKEOUT_ORDER_TYPE) {
                    removeOrderById(id, Long.MAX_VALUE);
                } else if (type == OrderInfoVo.QUEUE_TYPE) {
                    removeQueueById(id, Long.MAX_VALUE);
                }
            }
        });
    }

    /**
     * 设置订单
     */
    public void setOrders(List<OrderInfoVo> data) {
        // A null argument leaves both the list and the mode untouched.
        if (data == null || orderList == null) {
            return;
        }
        showingQueue = false;
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not alter the pages until it is set again.
        orderList.clear();
        orderList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 更新或添加订单
     */
    public void addOrUpdateOrder(OrderInfoVo order) {
        if (order == null) {
            return;
        }
        showingQueue = false;
        String id = order.getId();
        long timeStamp = order.getTimeStamp();
        // Linear search by id; a match is replaced only when the incoming timestamp is equal or
        // newer. A stored 200 is replaced by 250 and moved to the front, but an update stamped 150
        // is dropped with no refresh.
        for (int i = 0; i < orderList.size(); i++) {
            OrderInfoVo old = orderList.get(i);
            if (old != null && TextUtils.equals(old.getId(), id)) {
                if (old.getTimeStamp() <= timeStamp) {
                    orderList.remove(i);
                    orderList.add(0, order);
                    notifyDataSetChanged();
                }
                // Returning after the first match means an update never adds a second entry with
                // the same id.
                return;
            }
        }
        // 原订单列表中没有该订单
        orderList.add(0, order);
        notifyDataSetChanged();
    }

    /**
     * 删除指定订单号的订单
     */
    public void removeOrderById(String id, long timeStamp) {
        // Only the first entry with the id is considered; it is removed if its timestamp is not
        // newer than the one given, and the loop is left at once so the enhanced for loop does not
        // continue over the changed list.
        for (OrderInfoVo order : orderList) {
            if (order != null && TextUtils.equals(order.getId(), id)) {
                if (order.getTimeStamp() <= timeStamp) {
                    orderList.remove(order);
                    if (orderList.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * 设置排队
     */
    public void setQueues(List<QueueInfoVo> data) {
        // Mirrors setOrders for queues and switches the pager into queue mode.
        if (data == null || queueList == null) {
            return;
        }
        showingQueue = true;
        queueList.clear();
        queueList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 更新或添加排队
     */
    public void addOrUpdateQueue(QueueInfoVo queue) {
        if (queue == null) {
            return;
        }
        showingQueue = true;
        String id = queue.getQueueId();
        long timeStamp = queue.getTimeStamp();
        // Same timestamp rule as addOrUpdateOrder, matched on queue id.
        for (int i = 0; i < queueList.size(); i++) {
            QueueInfoVo old = queueList.get(i);
            if (old != null && TextUtils.equals(old.getQueueId(), id)) {
                if (old.getTimeStamp() <= timeStamp) {
                    queueList.remove(i);
                    queueList.add(0, queue);
                    notifyDataSetChanged();
                }
                return;
            }
        }
        // 原排队列表中没有该排队
        queueList.add(0, queue);
        notifyDataSetChanged();
    }

    /**
     * 删除指定排队号的排队
     */
    public void removeQueueById(String id, long timeStamp) {
        // Same rule as removeOrderById, matched on queue id.
        for (QueueInfoVo q : queueList) {
            if (q != null && TextUtils.equals(q.getQueueId(), id)) {
                if (q.getTimeStamp() <= timeStamp) {
                    queueList.remove(q);
                    if (queueList.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Card views call this when a countdown ends; order views pass the position on to
     * checkOrderStatus, while the cart callback ignores it.
     */
    interface CountdownListener {

        void onCountdownFinish(int position);
    }

}
