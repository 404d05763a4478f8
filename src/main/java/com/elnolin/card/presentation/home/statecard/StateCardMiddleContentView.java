/*
 * Renders the middle strip of a status card in one of four layouts: queue position, status with an
 * order action button, status with a hidden but space-holding button, or a centered status only.
 * showOrderButton picks the button text and click target from the order's status code, and for
 * status 1 starts a countdown that rewrites the status line each minute. Click handlers open
 * hybrid pages, show a take-meal code dialog or open the phone dialer, and some of them report a
 * stored index to a pager listener. setContext must be called before any show method, because the
 * layout is inflated and bound only there.
 */
package com.elnolin.card.presentation.home.statecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.StateCardApi;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.ClickFilter;

/**
 * 中间订单信息
 */
public class StateCardMiddleContentView extends FrameLayout {

    @BindView(R.id.left_state_content_container)
    LinearLayout leftStatecontainerLl;

    @BindView(R.id.left_state_content)
    TextView leftStateContentTv;

    @BindView(R.id.right_state_container)
    LinearLayout rightStateContainerTv;

    @BindView(R.id.order_state_btn)
    LinearLayout orderStateBtnLl;

    @BindView(R.id.order_state_btn_text)
    TextView orderStateBtnTv;

    @BindView(R.id.line_up_num)
    TextView lineUpNumTv;
    /**
     * Set only by setContext; the views and all click handlers use it, so it stays null until that
     * call.
     */
    private Context context;

    /**
     * Paired with callbackArg through setListener; notifyListener does nothing while it is null.
     */
    private StateCardPagerAdapter.CountdownListener listener;
    private int callbackArg;
    /**
     * Fifteen minutes in milliseconds, counted from the order's create time.
     */
    private long payLimitMillis = 15 * 60 * 1000;//支付剩余时间 15min
    /**
     * One minute, used both as the tick interval and as the divisor that turns the remaining
     * milliseconds into whole minutes.
     */
    private long countDownIntervalMillis = 60 * 1000;//1min
    /**
     * Only one pay countdown per view; every show method cancels it first, so a reused view does
     * not keep rewriting the status text.
     */
    private CountDownTimer countDownTimer;

    public StateCardMiddleContentView(@NonNull Context context) {
        this(context, null);
    }

    public StateCardMiddleContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateCardMiddleContentView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        // No inflation happens here; the view stays empty until setContext.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling this again inflates the layout a second time into the same frame.
     */
    public void setContext(Context context) {
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.state_card_middle_content, this);
        ButterKnife.bind(this, rootView);
    }

    public void showLineUp(@DrawableRes int iconRes, String content, String lineUpNum) {
        cancelPayCountdown();
        // The status content is left-aligned next to the visible right container, which holds the
        // queue number here.
        leftStatecontainerLl.setGravity(Gravity.LEFT);
        rightStateContainerTv.setVisibility(VISIBLE);
        orderStateBtnLl.setVisibility(GONE);
        lineUpNumTv.setVisibility(VISIBLE);
        leftStateContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftStateContentTv.setText(content);
        lineUpNumTv.setText(lineUpNum);
    }

    /**
     * 显示订单按钮
     */

    public void showOrderButton(@DrawableRes int iconRes, String content,
            @DrawableRes int backgroundRes, OrderInfoVo orderInfoVo, @DrawableRes int buttonIcon) {
        // Cancelling first means the status-1 branch below starts its timer with no older timer
        // still running.
        cancelPayCountdown();
        leftStatecontainerLl.setGravity(Gravity.LEFT);
        rightStateContainerTv.setVisibility(VISIBLE);
        orderStateBtnLl.setVisibility(VISIBLE);
        lineUpNumTv.setVisibility(GONE);
        leftStateContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftStateContentTv.setText(content);
        orderStateBtnLl.setBackgroundResource(backgroundRes);
        // Runs after the status text is set, so for status 1 the countdown replaces that text from
        // its first tick on.
        bindOrderAction(orderInfoVo);
        orderStateBtnTv.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, 0, 0, 0);
    }

    // 按订单状态设置按钮文字和点击动作
    private void bindOrderAction(OrderInfoVo orderInfoVo) {
        // Statuses -2, 3, 7 and 16 go to the cart; 1, 4 and 9 to the bill; 10 to the dialer; -3
        // and -1 to re-ordering; 12 and 13 to the take-meal code. Any other status keeps the text
        // and listener from an earlier bind.
        switch (orderInfoVo.getStatus()) {
            case -2:
            case 3:
                orderStateBtnTv.setText(getResources().getString(R.string.order_dish_again));
                bindCartClick(orderInfoVo);
                break;
            case 4:
                orderStateBtnTv.setText(getResources().getString(R.string.pay_now));
                bindBillClick(orderInfoVo);
                break;
            case 10:
                orderStateBtnTv.setText(getResources().getString(R.string.invoice_connect_shop));
                bindDialClick(orderInfoVo);
                break;
            case 1: //待支付
                orderStateBtnTv.setText(getResources().getString(R.string.pay_now));
                startPayCountdown(orderInfoVo);
                bindBillClick(orderInfoVo);
                break;
            case -3:
            case -1:
                orderStateBtnTv.setText(getResources().getString(R.string.re_submit));
                bindOrderDishClick(orderInfoVo);
                break;
            case 16:
                orderStateBtnTv.setText(getResources().getString(R.string.order_ageain));
                bindCartClick(orderInfoVo);
                break;
            case 7:
                orderStateBtnTv.setText(getResources().getString(R.string.order_ageain));
                bindCartClick(orderInfoVo);
                break;
            case 9:
                orderStateBtnTv.setText(getResources().getString(R.string.continue_pay));
                bindBillClick(orderInfoVo);
                break;
            case 12:
            case 13:
                orderStateBtnTv.setText(getResources().getString(R.string.take_qrcode));
                bindTakeMealCodeClick(orderInfoVo);
                break;
            default:
                break;
        }
    }

    /**
     * The stored argument is the value passed back to onCountdownFinish after the cart and
     * re-order clicks.
     */
    public void setListener(StateCardPagerAdapter.CountdownListener listener, int callbackArg) {
        this.listener = listener;
        this.callbackArg = callbackArg;
    }

    /**
     * 账单页面 （待支付）
     */
    private void bindBillClick(final OrderInfoVo orderInfoVo) {
        // Bill clicks do not call notifyListener, unlike the cart and re-order clicks.
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View v) {
                super.onClick(v);
                // For a dine-in order, getPayPre decides whether the order id goes in the third or
                // fourth argument, with the other one empty; types other than dine-in and takeout
                // make the click do nothing.
                if (orderInfoVo.getType() == OrderInfoVo.DINEIN_ORDER_TYPE) {
                    //桌台
                    if (orderInfoVo.getPayPre()) {
                        HybridRouter.getInstance()
                                .gotoHybrid(context, HybridRouter.getInstance()
                                        .getDeskBillEmbedUrlObject(orderInfoVo.getSeatCode(),
                                                orderInfoVo.getEntityId(), orderInfoVo.getId(),
                                                ""));
                    } else {
                        HybridRouter.getInstance()
                                .gotoHybrid(context, HybridRouter.getInstance()
                                        .getDeskBillEmbedUrlObject(orderInfoVo.getSeatCode(),
                                                orderInfoVo.getEntityId(), "",
                                                orderInfoVo.getId()));
                    }
                } else if (orderInfoVo.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE) {
                    //外卖
                    HybridRouter.getInstance()
                            .gotoHybrid(context, HybridRouter.getInstance()
                                    .getTakeOutBillEmbedUrlObject(orderInfoVo.getEntityId(),
                                            orderInfoVo.getId()));
                }
            }
        });
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onCountdownFinish(callbackArg);
        }
    }

    /**
     * 订单详情页面
     */
    private void bindOrderDetailClick(final OrderInfoVo orderInfoVo) {
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View v) {
                super.onClick(v);
                HybridRouter.getInstance()
                        .gotoHybrid(context, HybridRouter.getInstance()
                                .getOrderDetailEmbedUrlObject(orderInfoVo.getEntityId(),
                                        orderInfoVo.getId(),
                                        String.valueOf(orderInfoVo.getOrderType())));
                notifyListener();
            }
        });
    }

    /**
     * 重新点菜页面
     */
    private void bindOrderDishClick(final OrderInfoVo orderInfoVo) {
        // Opens the table or takeout ordering page by order type, then reports callbackArg to the
        // listener.
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View v) {
                super.onClick(v);
                if (orderInfoVo.getType() == OrderInfoVo.DINEIN_ORDER_TYPE) {
                    //桌台
                    HybridRouter.getInstance()
                            .gotoHybrid(context, HybridRouter.getInstance()
                                    .getDeskOrderDishEmbedUrlObject(orderInfoVo.getSeatCode(),
                                            orderInfoVo.getEntityId()));
                } else if (orderInfoVo.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE) {
                    //外卖
                    HybridRouter.getInstance()
                            .gotoHybrid(context, HybridRouter.getInstance()
                                    .getTakeOutOrderDishEmbedUrlObject(orderInfoVo.getEntityId()));
                }
                notifyListener();
            }
        });
    }

    /**
     * 再次下单页面--购物车可点菜
     */
    private void bindCartClick(final OrderInfoVo orderInfoVo) {
        // Uses the same type split as the re-order click and also notifies the listener after
        // navigating.
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View v) {
                super.onClick(v);
                //再次点餐购物车
                if (orderInfoVo.getType() == OrderInfoVo.DINEIN_ORDER_TYPE) {
                    //桌台
                    HybridRouter.getInstance()
                            .gotoHybrid(context, HybridRouter.getInstance()
                                    .getDeskCartEmbedUrlObject(orderInfoVo.getSeatCode(),
                                            orderInfoVo.getEntityId()));
                } else if (orderInfoVo.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE) {
                    //外卖
                    HybridRouter.getInstance()
                            .gotoHybrid(context, HybridRouter.getInstance()
                                    .getTakeOutCartEmbedUrlObject(orderInfoVo.getEntityId()));
                }
                notifyListener();
            }
        });
    }

    /**
     * 出示取餐码
     */
    private void bindTakeMealCodeClick(final OrderInfoVo orderInfoVo) {
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View v) {
                super.onClick(v);
                // The code is fetched on every tap. On success the dialog appears only if context
                // is an Activity, and showAllowingStateLoss lets it show even after the activity
                // has saved its state; a failure leaves the screen unchanged.
                RepositoryFactory.createStateCardRepository()
                        .getTakeMealCode(orderInfoVo.getEntityId(), orderInfoVo.getId(),
                                new StateCardApi.MealCodeCallback() {
                                    @Override public void onSuccess(String takeMealCode) {
                                        if (context instanceof Activity) {
                                            Activity activity = (Activity) context;
                                            TakeMealCodeDialog
                                                    .newInstance(takeMealCode)
                                                    .showAllowingStateLoss(activity.getFragmentManager(),
                                                            TakeMealCodeDialog.class
                                                                    .getSimpleName());
                                        }
                                    }

                                    @Override public void onFailed(ErrorInfo errorInfo) {
                                    }
                                });
            }
        });
    }

    /**
     * 电话拨号
     */
    private void bindDialClick(final OrderInfoVo orderInfoVo) {
        orderStateBtnLl.setOnClickListener(new HomeStatusCardClickListener() {
            @Override public void onClick(View view) {
                super.onClick(view);
                // Returns early when ClickFilter.isFastClick flags this view id within its 2000 ms
                // window.
                if (ClickFilter.isFastClick(view.getId(), 2000L)) {
                    return;
                }

                // An empty phone number makes the click do nothing rather than open a dialer with
                // a bare tel: URI.
                if (orderInfoVo == null || TextUtils.isEmpty(orderInfoVo.getEntityPhone())) {
                    return;
                }

                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; if startActivity fails, for example when no app handles it, the
                    // exception is swallowed.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + orderInfoVo.getEntityPhone()));//跳转到拨号界面，同时传递电话号码
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Nulling the field after cancel lets every show method call this safely, whether or not a
     * timer exists.
     */
    private void cancelPayCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //单位 ms
    private void startPayCountdown(OrderInfoVo orderInfoVo) {
        // The time left is the creation time plus 15 minutes minus now: an order created 5 minutes
        // ago leaves 600,000 ms.
        long leftLimitTime =
                orderInfoVo.getCreateTime() + payLimitMillis - System.currentTimeMillis();
        // Once the deadline has passed, no timer is started and the text shows 1 minute.
        if (leftLimitTime < 0) {
            leftStateContentTv
                    .setText(getResources().getString(R.string.pay_time, 1));//截止时间<当前时间，显示1分钟
        } else {
            // A create time in the future could leave more than 15 minutes, so the total is capped
            // at payLimitMillis.
            long totalTime = leftLimitTime > payLimitMillis ? payLimitMillis : leftLimitTime;
            countDownTimer = new CountDownTimer(totalTime, countDownIntervalMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: with 450,000 ms left the text shows 7 minutes.
                    leftStateContentTv.setText(getResources().getString(R.string.pay_time,
                            millisUntilFinished / countDownIntervalMillis));
                }

                @Override
                public void onFinish() {
                    leftStateContentTv
                            .setText(getResources().getString(R.string.pay_time, 1));//截止时间=当前时间，显示1分钟
                }
            };
            countDownTimer.start();
        }
    }

    public void showCenteredStatus(@DrawableRes int iconRes, String content) {
        cancelPayCountdown();
        // Centers the status and hides the whole right container, so neither the button nor the
        // queue number takes any space.
        leftStatecontainerLl.setGravity(Gravity.CENTER);
        rightStateContainerTv.setVisibility(GONE);
        leftStateContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftStateContentTv.setText(content);
    }

    public void showStatusHiddenButton(@DrawableRes int iconRes, String content) {
        cancelPayCountdown();
        leftStatecontainerLl.setGravity(Gravity.LEFT);
        rightStateContainerTv.setVisibility(VISIBLE);
        //按钮不可见，但是占位
        orderStateBtnLl.setVisibility(INVISIBLE);
        lineUpNumTv.setVisibility(GONE);
        leftStateContentTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        leftStateContentTv.setText(content);
    }
}
