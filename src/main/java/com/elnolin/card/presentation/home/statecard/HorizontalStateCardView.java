/*
 * Hosts a horizontally paging strip of status cards for orders and queue entries, and hides the
 * whole strip when there is nothing to show. Construction inflates the layout, binds the ViewPager
 * and attaches one StateCardPagerAdapter that owns the card data. The public setters choose
 * visibility and forward their data to that adapter. The countdown methods pass an id and a delay
 * straight to the adapter's removal calls.
 */
package com.elnolin.card.presentation.home.statecard;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

/**
 * 横（竖）划卡片控件
 */
public class HorizontalStateCardView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in initView, so it is null until the constructor chain has run.
     */
    @BindView(R.id.horizontal_state_card_view_page)
    ViewPager mStateCardViewPager;

    /**
     * Created once in setupViewPager with this view as its second argument; every public method
     * calls it without a null check.
     */
    private StateCardPagerAdapter pagerAdapter;

    public HorizontalStateCardView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalStateCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStateCardView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly to the frame,
        // and binding must come after it so the pager id can be found.
        LayoutInflater.from(context).inflate(R.layout.horizontal_state_card, this);
        ButterKnife.bind(this);

        setupViewPager(context);
    }

    private void setupViewPager(Context context) {
        pagerAdapter = new StateCardPagerAdapter(context, this);

        ViewGroup.LayoutParams params = mStateCardViewPager.getLayoutParams();
        // The pager is 36 dp narrower than the screen: with a 1080 px wide screen and 108 px for
        // 36 dp, the width becomes 972 px.
        params.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 36.0F);
        mStateCardViewPager.setLayoutParams(params);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // rebuilt while swiping.
        mStateCardViewPager.setOffscreenPageLimit(3);
        mStateCardViewPager.setPageMargin(CommonUtils.dpToPx(context, 6.0F));

        mStateCardViewPager.setAdapter(pagerAdapter);
    }

    /**
     * A null or empty list hides the whole view without clearing the adapter, even if queue cards
     * are still loaded there; the same applies to setQueues with orders.
     */
    public void setOrders(List<OrderInfoVo> orders) {
        if (orders != null && !orders.isEmpty()) {
            setVisibility(VISIBLE);
            pagerAdapter.setOrders(orders);
        } else {
            setVisibility(GONE);
        }
    }

    public void setQueues(List<QueueInfoVo> queues) {
        if (queues != null && !queues.isEmpty()) {
            setVisibility(VISIBLE);
            pagerAdapter.setQueues(queues);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * A null order is ignored and leaves visibility as it was; a non-null one is added or updated
     * in the adapter.
     */
    public void setOrder(OrderInfoVo order) {
        if (order != null) {
            setVisibility(VISIBLE);
            pagerAdapter.addOrUpdateOrder(order);
        }
    }

    public void setQueue(QueueInfoVo queue) {
        if (queue != null) {
            setVisibility(VISIBLE);
            pagerAdapter.addOrUpdateQueue(queue);
        }
    }

    /**
     * The id and millisecond delay are passed unchanged to the adapter's removeOrderById.
     */
    public void startOrderCountdown(String orderId, long millis) {
        pagerAdapter.removeOrderById(orderId,millis);
    }

    public void startQueueCountdown(String queueId, long millis) {
        pagerAdapter.removeQueueById(queueId,millis);
    }
}
