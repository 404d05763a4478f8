/*
 * Shows one cart status card for an order, either a dine-in table or a takeout shop, and opens the
 * matching hybrid cart page on tap. bindOrder fills the shop name, seat line and status text,
 * decides whether the action button is shown, and sets the click listeners. startCountdown and
 * cancelCountdown manage a single one-shot timer that reports the card's index to a pager listener
 * when it runs out. The layout is inflated and bound in the constructor, so bindOrder can be
 * called right after construction.
 */
package com.elnolin.card.presentation.home.statecard;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

/**
 * 购物车状态卡片
 */

public class StateCardCartView extends FrameLayout {

    @BindView(R.id.shop_name)
    TextView shopNameTv;
    @BindView(R.id.seat_code)
    TextView seatCodeTv;
    @BindView(R.id.left_cart_content)
    TextView leftCartContentTv;
    @BindView(R.id.state_cart_btn)
    TextView stateCartBtnTv;
    /**
     * Holds the most recent timer from startCountdown; cancelCountdown stops it but keeps the
     * reference.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so the click listeners can hand it to HybridRouter for navigation.
     */
    private Context context;

    public StateCardCartView(@NonNull Context context) {
        this(context, null);
    }

    public StateCardCartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateCardCartView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Any type other than the two handled cases leaves the texts and listeners from an earlier
     * bind in place.
     */
    public void bindOrder(OrderInfoVo order) {

        switch (order.getType()) {
            case OrderInfoVo.DINEIN_TAKEOUT_TYPE://桌台
                shopNameTv.setText(order.getEntityName());
                // With a seat name the card shows the status only and hides the button; a tap
                // anywhere on the card still opens the table cart.
                if (!TextUtils.isEmpty(order.getSeatName())) {
                    seatCodeTv.setText(
                            getResources().getString(R.string.desk_number_with_colon) + order
                                    .getSeatName());
                    showStatus(R.drawable.icn_state_card_order, order.getStatusDesc());
                } else {
                    // The seat line is cleared here because this view may have shown a seat name
                    // for an earlier order.
                    seatCodeTv.setText("");
                    showStatusWithButton(R.drawable.icn_state_card_order, order.getStatusDesc(),
                            R.drawable.state_card_big_button_red,
                            getResources().getString(R.string.go_cart));
                    // With no seat name the button and the whole card open the same table cart,
                    // built from the seat code and entity id.
                    stateCartBtnTv.setOnClickListener(new HomeStatusCardClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            HybridRouter.getInstance()
                                    .gotoHybrid(context, HybridRouter.getInstance()
                                            .getDeskCartEmbedUrlObject(order.getSeatCode(),
                                                    order.getEntityId()));
                        }
                    });
                }
                // Set on both branches, so a dine-in card is always tappable whether or not its
                // button is visible.
                setOnClickListener(new HomeStatusCardClickListener() {
                    @Override public void onClick(View v) {
                        super.onClick(v);
                        HybridRouter.getInstance()
                                .gotoHybrid(context, HybridRouter.getInstance()
                                        .getDeskCartEmbedUrlObject(order.getSeatCode(),
                                                order.getEntityId()));
                    }
                });
                break;
            case OrderInfoVo.TAKEOUT_TAKEOUT_TYPE://外卖
                // The takeout card appends the takeout marker to the shop name, has no seat line,
                // and uses the gray button background instead of the red one.
                shopNameTv.setText(
                        order.getEntityName() + getResources().getString(R.string.take_out_sign));
                seatCodeTv.setText("");
                showStatusWithButton(R.drawable.icn_takeout, order.getStatusDesc(),
                        R.drawable.state_card_big_button_gray,
                        getResources().getString(R.string.go_cart));
                HomeStatusCardClickListener openTakeoutCart = new HomeStatusCardClickListener() {
                    @Override public void onClick(View v) {
                        super.onClick(v);
                        HybridRouter.getInstance()
                                .gotoHybrid(context, HybridRouter.getInstance()
                                        .getTakeOutCartEmbedUrlObject(order.getEntityId()));
                    }
                };
                // The button and a tap on the whole card open the same takeout cart.
                stateCartBtnTv.setOnClickListener(openTakeoutCart);
                setOnClickListener(openTakeoutCart);
                break;
            default:
                break;
        }
    }

    /**
     * Runs a single countdown and then calls listener.onCountdownFinish with the given index; a
     * call made while another timer is running replaces the field without cancelling the earlier
     * timer.
     */
    public void startCountdown(final int index, long millis,
            final StateCardPagerAdapter.CountdownListener listener) {
        // Because the interval equals the total time, no tick arrives before the end, so only
        // onFinish matters.
        countDownTimer = new CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                listener.onCountdownFinish(index);
            }
        };
        countDownTimer.start();
    }

    /**
     * Safe to call before any countdown has started because of the null check.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.item_state_card_cart, this);
        ButterKnife.bind(this, contentView);
    }

    private void showStatus(@DrawableRes int iconRes, String content) {
        // The button is set to GONE so the status text can use its space.
        stateCartBtnTv.setVisibility(GONE);
        leftCartContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftCartContentTv.setText(content);
    }

    /**
     * Every call sets all five visible parts, so a reused view shows no leftover state from an
     * earlier bind.
     */
    private void showStatusWithButton(@DrawableRes int iconRes, String content,
            @DrawableRes int backgroundRes, String buttonText) {
        stateCartBtnTv.setVisibility(VISIBLE);
        leftCartContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftCartContentTv.setText(content);
        stateCartBtnTv.setBackgroundResource(backgroundRes);
        stateCartBtnTv.setText(buttonText);
    }
}
