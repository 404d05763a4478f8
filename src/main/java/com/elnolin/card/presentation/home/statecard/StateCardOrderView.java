/*
 * Renders one home-screen status card for either a queue ticket or an order, filling a shop-name
 * line, a time line, a middle area and a three-slot bottom bar. updateQueueInfo and
 * updateOrderInfo choose the middle content by status code and delegate to
 * StateCardMiddleContentView, or, for some take-out statuses, swap it for
 * StateCardTakeOutStepView; the private updateBottom helpers then fill the bottom bar.
 * startCountDown and cancelCountDown manage one CountDownTimer that reports back to a
 * StateCardPagerAdapter.CountdownListener by page position. The bound views exist only after
 * initView has run in the constructor, so every update depends on that binding.
 */
package com.elnolin.card.presentation.home.statecard;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.utils.DateUtils;
import com.elnolin.card.utils.NumberUtils;

public class StateCardOrderView extends FrameLayout{
    private Context context;
    @BindView(R.id.shop_name)
    TextView shopNameTv;
    @BindView(R.id.order_time)
    TextView orderTimeTv;
    @BindView(R.id.state_card_bottom_left)
    TextView stateCardBottomLeftTv;
    @BindView(R.id.state_card_bottom_middle)
    TextView stateCardBottomMiddleTv;
    @BindView(R.id.state_card_bottom_right)
    TextView stateCardBottomRightTv;
    @BindView(R.id.order_middle_view)
    StateCardMiddleContentView stateCardMiddleContentView;
    @BindView(R.id.take_out_middle_view)
    StateCardTakeOutStepView stateCardTakeOutStepView;
    
    /**
     * Holds the timer from the latest startCountDown call that had time left; stays null until
     * such a call.
     */
    private CountDownTimer countDownTimer;



    public StateCardOrderView(Context context) {
        this(context,null);
    }

    public StateCardOrderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StateCardOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }
    
    private void initView(Context context){
        // Inflating with this as root attaches the layout directly to the card and returns the
        // card itself, so the bind below resolves the ids inside the card.
        View contentView= LayoutInflater.from(context).inflate(R.layout.item_state_card_order,this);
        ButterKnife.bind(this,contentView);

        // Must follow the bind, because the middle view field is null until ButterKnife fills it.
        stateCardMiddleContentView.setContext(context);
    }

    public void updateQueueInfo(QueueInfoVo queueInfoVo){
        // Null input returns at once and leaves the card showing whatever it showed before.
        if(queueInfoVo==null){
            return;
        }
        // Queue cards always use the middle content view, so the take-out step view is hidden
        // first.
        setTakeOutMode(false);
        shopNameTv.setText(queueInfoVo.getEntityName());
        // The time line is reused here to show the seat type rather than a time.
        orderTimeTv.setText(queueInfoVo.getQueueSeatType());
        // Active queuing gets the normal icon and a predicted wait; every seated, ended or
        // cancelled state gets the disabled icon and the time the ticket was taken. Unknown codes
        // change neither the middle area nor the bottom bar.
        switch (queueInfoVo.getQueueStatusCode()){
            case QueueInfoVo.QUEUING:
                stateCardMiddleContentView.showLineUp(R.drawable.icn_queue,queueInfoVo.getQueueStatusDesc(),queueInfoVo.getTicketCode());
                updateBottomState(queueInfoVo.getQueueStatusName(),getResources().getString(R.string.wait_time,queueInfoVo.getPredictWaitTime()));
                break;
            case QueueInfoVo.DINNING:
            case QueueInfoVo.OVER:
            case QueueInfoVo.CANCEL_BY_USER:
            case QueueInfoVo.CANCEL_BY_SHOP:
            case QueueInfoVo.FINISHED:
                stateCardMiddleContentView.showLineUp(R.drawable.icn_queue_disable,queueInfoVo.getQueueStatusDesc(),queueInfoVo.getTicketCode());
                updateBottomState(queueInfoVo.getQueueStatusName(),getResources().getString(R.string.take_number_time,queueInfoVo.getTakeTime()));
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches first on order type, then on the raw status code. Null input is ignored; a type
     * other than dine-in or take-out only updates the time line.
     */
    public void updateOrderInfo(OrderInfoVo orderInfoVo){
        if(orderInfoVo==null){
            return;
        }
        // Set before branching on type, so it changes for every non-null order.
        orderTimeTv.setText(getResources().getString(R.string.order_time)+ DateUtils.formatTimeMinute(orderInfoVo.getCreateTime()));
        if(orderInfoVo.getType()==OrderInfoVo.DINEIN_ORDER_TYPE){
            setTakeOutMode(false);
            shopNameTv.setText(orderInfoVo.getEntityName());
            int status=orderInfoVo.getStatus();
            // Codes 9 and 10 show the discounted (agio) amount at the bottom and every other code
            // shows the full total; codes -3, -2, -1, 1, 3, 4, 9, and 12 without a seat name add a
            // red button, the rest show a centered status.
            switch (status){
                case 2:
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_state_card_order, orderInfoVo.getStatusDesc());
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case -3:
                case -2:
                case -1:
                case 1:
                case 3:
                case 4:
                    // 0 is passed where the code-12 case and take-out code 13 pass the QR icon
                    // resource.
                    stateCardMiddleContentView.showOrderButton(R.drawable.icn_state_card_order,orderInfoVo.getStatusDesc(),R.drawable.state_card_small_button_red,orderInfoVo,0);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 9:
                        stateCardMiddleContentView.showOrderButton(R.drawable.icn_state_card_order,orderInfoVo.getStatusDesc(),R.drawable.state_card_small_button_red,orderInfoVo,0);
                        updateBottomWithAgio(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 10:
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_state_card_order, orderInfoVo.getStatusDesc());
                    updateBottomWithAgio(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 8:
                case 15:
                case 17:
                case 18:
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_state_card_order, orderInfoVo.getStatusDesc());
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 12:
                    // Code 12 shows the button with a QR icon only when no seat name is set; with
                    // a seat it falls back to a centered status.
                    if(TextUtils.isEmpty(orderInfoVo.getSeatName())) {
                        stateCardMiddleContentView.showOrderButton(R.drawable.icn_state_card_order,orderInfoVo.getStatusDesc(),R.drawable.state_card_small_button_red,orderInfoVo,R.drawable.icn_qrcode);
                    }else{
                        stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_state_card_order, orderInfoVo.getStatusDesc());
                    }
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                default:
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_state_card_order, orderInfoVo.getStatusDesc());
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
            }
        }else if(orderInfoVo.getType()==OrderInfoVo.TAKEOUT_ORDER_TYPE){//take out
            shopNameTv.setText(orderInfoVo.getEntityName()+getResources().getString(R.string.take_out_sign));
            int status=orderInfoVo.getStatus();
            switch (status){
                case 1:
                case 7:
                case 16:
                    setTakeOutMode(false);
                    stateCardMiddleContentView.showOrderButton(R.drawable.icn_takeout, orderInfoVo.getStatusDesc(), R.drawable.state_card_small_button_gray, orderInfoVo, 0);

                    updateBottomWithTotal(orderInfoVo.getSeatName(), orderInfoVo.getMenuNum(), orderInfoVo.getPaymentInfo());
                    break;
                case -2:
                case -1:
                case 3:
                    setTakeOutMode(false);
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_takeout, orderInfoVo.getStatusDesc());
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 9:
                case 10:
                    setTakeOutMode(false);
                    stateCardMiddleContentView.showOrderButton(R.drawable.icn_takeout, orderInfoVo.getStatusDesc(), R.drawable.state_card_small_button_gray, orderInfoVo, 0);
                    updateBottomWithAgio(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                // Codes 5 and 6 show the step view with the third step highlighted; they differ
                // only in the second step's label.
                case 5:
                    setTakeOutMode(true);
                    stateCardTakeOutStepView.setSteps(getResources().getString(R.string.received_order), getResources().getString(R.string.wait_for_shipping)
                            ,getResources().getString(R.string.wait_delivery),StateCardTakeOutStepView.FOOD_READY);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 6:
                    setTakeOutMode(true);
                    stateCardTakeOutStepView.setSteps(getResources().getString(R.string.received_order), getResources().getString(R.string.order_history_str_06)
                            ,getResources().getString(R.string.wait_delivery),StateCardTakeOutStepView.FOOD_READY);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                // Codes 11 and 19 highlight the second step instead; 19 uses meal-pickup labels
                // for the later steps.
                case 11:
                    setTakeOutMode(true);
                    stateCardTakeOutStepView.setSteps(getResources().getString(R.string.wait_order), getResources().getString(R.string.wait_for_shipping)
                            ,getResources().getString(R.string.wait_delivery),StateCardTakeOutStepView.WAITING_FOR_DINNING);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                // Code 13 is the only take-out case that puts a QR icon on its button.
                case 13:
                    setTakeOutMode(false);
                    stateCardMiddleContentView.showOrderButton(R.drawable.icn_takeout, orderInfoVo.getStatusDesc(), R.drawable.state_card_small_button_gray, orderInfoVo, R.drawable.icn_qrcode);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                case 19:
                    setTakeOutMode(true);
                    stateCardTakeOutStepView.setSteps(getResources().getString(R.string.wait_order), getResources().getString(R.string.wait_take_meal)
                            ,getResources().getString(R.string.taked_meal),StateCardTakeOutStepView.WAITING_FOR_DINNING);
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
                default:
                    setTakeOutMode(false);
                    stateCardMiddleContentView.showCenteredStatus(R.drawable.icn_takeout, orderInfoVo.getStatusDesc());
                    updateBottomWithTotal(orderInfoVo.getSeatName(),orderInfoVo.getMenuNum(),orderInfoVo.getPaymentInfo());
                    break;
            }
        }
    }


    /**
     * countDownTime is an absolute time in epoch milliseconds, not a duration. The listener and
     * position go to the middle view before the time check, so they are set even when no timer
     * starts.
     */
    public void startCountDown(final int position,long countDownTime,final StateCardPagerAdapter.CountdownListener listener){
        stateCardMiddleContentView.setListener(listener,position);
        long startTime=System.currentTimeMillis();
        // Example: countDownTime = now + 5000 gives interval 5000; using it as both total and tick
        // interval fires onFinish once after about five seconds. A time at or before now starts no
        // timer and never calls the listener.
        long interval=countDownTime-startTime;
        if(interval>0) {
            countDownTimer=new CountDownTimer(interval,interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    listener.onCountdownFinish(position);
                }
            }.start();
        }
    }

    /**
     * Stops the pending onFinish if a timer was started; with no timer, or on a repeat call, it
     * has no further effect.
     */
    public void cancelCountDown(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * Same slot layout as updateBottomWithTotal, but the right slot shows the discounted amount
     * from getAgioTotal.
     */
    private void updateBottomWithAgio(String seatName,int menuNum,OrderInfoVo.PaymentInfoVo paymentInfoVo){
        // Without a seat name the menu count moves to the left slot and the middle slot is hidden;
        // otherwise left shows the seat and middle the count. Example: seatName "" with menuNum 3
        // shows only the count text for 3 on the left.
        if(TextUtils.isEmpty(seatName)) {
            stateCardBottomLeftTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_menu_num, menuNum + "")));
            stateCardBottomMiddleTv.setVisibility(GONE);
        }else{
            stateCardBottomMiddleTv.setVisibility(VISIBLE);
            stateCardBottomLeftTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_seat_num,seatName)));
            stateCardBottomMiddleTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_menu_num, menuNum + "")));
        }
        // With null payment info the right slot keeps the text from the previous update.
        if(paymentInfoVo!=null){
            stateCardBottomRightTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_need_fee, NumberUtils.format2(paymentInfoVo.getAgioTotal()))));
        }
    }

    /**
     * Bottom bar for regular orders, with the full total price formatted by NumberUtils.format2 in
     * the right slot.
     */
    private void updateBottomWithTotal(String seatName,int menuNum, OrderInfoVo.PaymentInfoVo paymentInfoVo){
        if(TextUtils.isEmpty(seatName)) {
            stateCardBottomLeftTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_menu_num, menuNum + "")));
            stateCardBottomMiddleTv.setVisibility(GONE);
        }else{
            stateCardBottomMiddleTv.setVisibility(VISIBLE);
            stateCardBottomLeftTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_seat_num,seatName)));
            stateCardBottomMiddleTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_menu_num, menuNum + "")));
        }
        if(paymentInfoVo!=null){
            stateCardBottomRightTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_total_fee, NumberUtils.format2(paymentInfoVo.getTotalPrice()))));
        }
    }
    
    private void updateBottomState(String state,String wait){
        // Queue cards use only the left and right slots; the wait text is parsed as HTML just like
        // the formatted resources.
        stateCardBottomMiddleTv.setVisibility(GONE);
        stateCardBottomLeftTv.setText(Html.fromHtml(getResources().getString(R.string.state_card_state,state)));
        stateCardBottomRightTv.setText(Html.fromHtml(wait));
    }
    
    /**
     * Keeps exactly one of the two middle views visible; true shows the take-out step view.
     */
    private void setTakeOutMode(boolean takeOutMode){
        if(takeOutMode){
            stateCardMiddleContentView.setVisibility(GONE);
            stateCardTakeOutStepView.setVisibility(VISIBLE);
        }else{
            stateCardMiddleContentView.setVisibility(VISIBLE);
            stateCardTakeOutStepView.setVisibility(GONE);
        }
    }
}
