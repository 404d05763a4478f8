/*
 * Binds the views of the order-complete screen to an OrderCompleteActivity's fields, wires the
 * submit button's click to the activity's onClick, and undoes all of it in unbind. The constructor
 * looks up each view by id in a source view, which is the window's decor view by default. A
 * missing view, or one of the wrong class, throws with the quoted field description. unbind is
 * meant to run once after construction: it nulls the fields and detaches the click listener
 * through the view kept in orderSubmitButtonView.
 */
package com.elnolin.card.presentation.shop.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class OrderCompleteActivity_ViewBinding implements Unbinder {

    private OrderCompleteActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same button view it was set on.
     */
    private View orderSubmitButtonView;


    @UiThread
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target) {
        // This form searches the whole activity window, so it only works after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public OrderCompleteActivity_ViewBinding(final OrderCompleteActivity target, View source) {
        this.target = target;

        View view;
        target.orderSubmitIco =
                Utils.findRequiredViewAsType(source, R.id.order_submit_ico, "field 'orderSubmitIco'", ImageView.class);
        target.orderSubmitStatus =
                Utils.findRequiredViewAsType(source, R.id.order_submit_status, "field 'orderSubmitStatus'", TextView.class);
        target.orderSubmitNote =
                Utils.findRequiredViewAsType(source, R.id.order_submit_note, "field 'orderSubmitNote'", TextView.class);
        target.orderSubmitPrice =
                Utils.findRequiredViewAsType(source, R.id.order_submit_price, "field 'orderSubmitPrice'", TextView.class);
        // The description names both the field and the method because this one view feeds both, so
        // a missing view reports both in its error.
        view = Utils.findRequiredView(source, R.id.order_submit_button, "field 'orderSubmitButton' and method 'onClick'");
        target.orderSubmitButton = Utils.castView(view, R.id.order_submit_button,
                "field 'orderSubmitButton'", Button.class);
        orderSubmitButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // lead to one target.onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.order_view_stub, "field 'viewStub'", ViewStub.class);
        target.gotoFeedback = Utils.findRequiredViewAsType(source, R.id.ordered_goto_feedback, "field 'gotoFeedback'",
                LinearLayout.class);
        target.printInvoice =
                Utils.findRequiredViewAsType(source, R.id.print_invoice, "field 'printInvoice'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is cleared before the views, so a second
        // unbind call throws instead of clearing twice.
        OrderCompleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderSubmitIco = null;
        target.orderSubmitStatus = null;
        target.orderSubmitNote = null;
        target.orderSubmitPrice = null;
        target.orderSubmitButton = null;
        target.viewStub = null;
        target.gotoFeedback = null;
        target.printInvoice = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the button view.
        orderSubmitButtonView.setOnClickListener(null);
        orderSubmitButtonView = null;
    }
}
