/*
 * Connects a dialog's count buttons, table, take button and cancel button to the dialog's fields
 * and click methods, and undoes that link on unbind. The constructor looks up each view in the
 * given root, stores it on the target, keeps its own reference, and attaches a click listener that
 * forwards to the target. Twenty count buttons call onCustomerClick with the clicked view, the
 * "more" button calls onCustomerMoreClick, and take and cancel call their own methods. unbind()
 * must run at most once, after the constructor; it clears the target's fields and then removes
 * every listener it attached.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class ChooseCountDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; set to null by unbind(), and that null is how a second unbind() call is
     * detected.
     */
    private ChooseCountDialog target;

    /**
     * Each of these view fields holds a clicked view for one reason: so unbind() can later remove
     * the listener that was attached to it.
     */
    private View view2131755543;
    private View view2131755544;
    private View view2131755545;
    private View view2131755546;
    private View view2131755547;
    private View view2131755548;
    private View view2131755549;
    private View view2131755550;
    private View view2131755551;
    private View view2131755552;
    private View view2131755554;
    private View view2131755556;
    private View view2131755557;
    private View view2131755558;
    private View view2131755559;
    private View view2131755560;
    private View view2131755561;
    private View view2131755562;
    private View view2131755563;
    private View view2131755564;
    /**
     * Take button view, held like the others only for removing its listener in unbind().
     */
    private View viewLineupTake;
    /**
     * Cancel button view; the target has no field for it, so this reference is the only way
     * unbind() can reach it.
     */
    private View view2131755542;

    /**
     * Binding runs in the order written, and the first required view that is absent stops it with
     * an exception, leaving the views before it assigned.
     */
    @UiThread
    public ChooseCountDialog_ViewBinding(final ChooseCountDialog target, View source) {
        this.target = target;

        // One local is reused for every lookup; each value is copied into its own field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.lineup_customer_one, "field 'lineupOneCustomerBut' and method 'onCustomerClick'");
        // castView checks the view against Button and throws if the layout holds a different type,
        // so a layout change can surface here.
        target.lineupOneCustomerBut = Utils.castView(view, R.id.lineup_customer_one, "field 'lineupOneCustomerBut'", Button.class);
        // The reference is kept here as well as on the target, because unbind() nulls the target
        // field before it detaches the listener.
        view2131755543 = view;
        // A DebouncingOnClickListener drops a click that comes before an earlier debounced click
        // has been reset on the main thread, so fast double taps reach the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so one handler can serve every count button and
                // tell them apart by id.
                target.onCustomerClick(v);
            }
        });
        // The same lookup, cast, keep and listen steps repeat for each count button; only the id,
        // the target field and the kept field change.
        view = Utils.findRequiredView(source, R.id.lineup_customer_two, "field 'lineupTwoCustomerBut' and method 'onCustomerClick'");
        target.lineupTwoCustomerBut = Utils.castView(view, R.id.lineup_customer_two, "field 'lineupTwoCustomerBut'", Button.class);
        view2131755544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_three, "field 'lineupThreeCustomerBut' and method 'onCustomerClick'");
        target.lineupThreeCustomerBut = Utils.castView(view, R.id.lineup_customer_three, "field 'lineupThreeCustomerBut'", Button.class);
        view2131755545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_four, "field 'lineupFourCustomerBut' and method 'onCustomerClick'");
        target.lineupFourCustomerBut = Utils.castView(view, R.id.lineup_customer_four, "field 'lineupFourCustomerBut'", Button.class);
        view2131755546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_five, "field 'lineupFiveCustomerBut' and method 'onCustomerClick'");
        target.lineupFiveCustomerBut = Utils.castView(view, R.id.lineup_customer_five, "field 'lineupFiveCustomerBut'", Button.class);
        view2131755547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_six, "field 'lineupSixCustomerBut' and method 'onCustomerClick'");
        target.lineupSixCustomerBut = Utils.castView(view, R.id.lineup_customer_six, "field 'lineupSixCustomerBut'", Button.class);
        view2131755548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_seven, "field 'lineupSevenCustomerBut' and method 'onCustomerClick'");
        target.lineupSevenCustomerBut = Utils.castView(view, R.id.lineup_customer_seven, "field 'lineupSevenCustomerBut'", Button.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_eight, "field 'lineupEightCustomerBut' and method 'onCustomerClick'");
        target.lineupEightCustomerBut = Utils.castView(view, R.id.lineup_customer_eight, "field 'lineupEightCustomerBut'", Button.class);
        view2131755550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_nine, "field 'lineupNineCustomerBut' and method 'onCustomerClick'");
        target.lineupNineCustomerBut = Utils.castView(view, R.id.lineup_customer_nine, "field 'lineupNineCustomerBut'", Button.class);
        view2131755551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The "more" button differs from the count buttons: its listener calls onCustomerMoreClick
        // with no argument, so the handler does not receive the view.
        view = Utils.findRequiredView(source, R.id.lineup_customer_more, "field 'lineupMoreCustomerBut' and method 'onCustomerMoreClick'");
        target.lineupMoreCustomerBut = Utils.castView(view, R.id.lineup_customer_more, "field 'lineupMoreCustomerBut'", Button.class);
        view2131755552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerMoreClick();
            }
        });
        // After "more", the count buttons continue with the same pattern and all route to
        // onCustomerClick.
        view = Utils.findRequiredView(source, R.id.lineup_customer_eleven, "field 'lineupElevenCustomerBut' and method 'onCustomerClick'");
        target.lineupElevenCustomerBut = Utils.castView(view, R.id.lineup_customer_eleven, "field 'lineupElevenCustomerBut'", Button.class);
        view2131755554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The target field is spelled lineupTwleveCustomerBut, and any rename must change this
        // line, the description text and unbind() together.
        view = Utils.findRequiredView(source, R.id.lineup_customer_twelve, "field 'lineupTwleveCustomerBut' and method 'onCustomerClick'");
        target.lineupTwleveCustomerBut = Utils.castView(view, R.id.lineup_customer_twelve, "field 'lineupTwleveCustomerBut'", Button.class);
        view2131755556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_thirteen, "field 'lineupThirteenCustomerBut' and method 'onCustomerClick'");
        target.lineupThirteenCustomerBut = Utils.castView(view, R.id.lineup_customer_thirteen, "field 'lineupThirteenCustomerBut'", Button.class);
        view2131755557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_fourteen, "field 'lineupFourteenCustomerBut' and method 'onCustomerClick'");
        target.lineupFourteenCustomerBut = Utils.castView(view, R.id.lineup_customer_fourteen, "field 'lineupFourteenCustomerBut'", Button.class);
        view2131755558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_fifteen, "field 'lineupFifteenCustomerBut' and method 'onCustomerClick'");
        target.lineupFifteenCustomerBut = Utils.castView(view, R.id.lineup_customer_fifteen, "field 'lineupFifteenCustomerBut'", Button.class);
        view2131755559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_sixteen, "field 'lineupSixteenCustomerBut' and method 'onCustomerClick'");
        target.lineupSixteenCustomerBut = Utils.castView(view, R.id.lineup_customer_sixteen, "field 'lineupSixteenCustomerBut'", Button.class);
        view2131755560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_seventeen, "field 'lineupSeventeenCustomerBut' and method 'onCustomerClick'");
        target.lineupSeventeenCustomerBut = Utils.castView(view, R.id.lineup_customer_seventeen, "field 'lineupSeventeenCustomerBut'", Button.class);
        view2131755561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_eighteen, "field 'lineupEighteenCustomerBut' and method 'onCustomerClick'");
        target.lineupEighteenCustomerBut = Utils.castView(view, R.id.lineup_customer_eighteen, "field 'lineupEighteenCustomerBut'", Button.class);
        view2131755562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_nineteen, "field 'lineupNineteenCustomerBut' and method 'onCustomerClick'");
        target.lineupNineteenCustomerBut = Utils.castView(view, R.id.lineup_customer_nineteen, "field 'lineupNineteenCustomerBut'", Button.class);
        view2131755563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_twenty, "field 'lineupTwentyCustomerBut' and method 'onCustomerClick'");
        target.lineupTwentyCustomerBut = Utils.castView(view, R.id.lineup_customer_twenty, "field 'lineupTwentyCustomerBut'", Button.class);
        view2131755564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The table only needs a field and no listener, so it is found and cast in one call and no
        // separate view reference is kept.
        target.lineupCustomCountTL = Utils.findRequiredViewAsType(source, R.id.lineup_custom_countTL, "field 'lineupCustomCountTL'", TableLayout.class);
        // The take button is cast to RoundCornerButton instead of Button, so the layout must hold
        // that type or castView throws.
        view = Utils.findRequiredView(source, R.id.lineup_take_button, "field 'lineupTakeBut' and method 'onLineupTakeClick'");
        target.lineupTakeBut = Utils.castView(view, R.id.lineup_take_button, "field 'lineupTakeBut'", RoundCornerButton.class);
        // Held under a readable name, unlike the others, but used the same way in unbind().
        viewLineupTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLineupTakeClick();
            }
        });
        // The description names only the method, because the cancel button is wired for clicks and
        // never stored on the target.
        view = Utils.findRequiredView(source, R.id.lineup_cancel_button, "method 'onLineCancelClick'");
        view2131755542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cancel listener calls a no-argument method, so the clicked view is dropped.
                target.onLineCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, because the field is cleared on the next step but
        // is still needed to null the target's fields.
        ChooseCountDialog target = this.target;
        // A second call finds the target already null and throws, so callers must pair each
        // binding with exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to views that belong to a layout which
        // may already be gone.
        target.lineupOneCustomerBut = null;
        target.lineupTwoCustomerBut = null;
        target.lineupThreeCustomerBut = null;
        target.lineupFourCustomerBut = null;
        target.lineupFiveCustomerBut = null;
        target.lineupSixCustomerBut = null;
        target.lineupSevenCustomerBut = null;
        target.lineupEightCustomerBut = null;
        target.lineupNineCustomerBut = null;
        target.lineupMoreCustomerBut = null;
        target.lineupElevenCustomerBut = null;
        target.lineupTwleveCustomerBut = null;
        target.lineupThirteenCustomerBut = null;
        target.lineupFourteenCustomerBut = null;
        target.lineupFifteenCustomerBut = null;
        target.lineupSixteenCustomerBut = null;
        target.lineupSeventeenCustomerBut = null;
        target.lineupEighteenCustomerBut = null;
        target.lineupNineteenCustomerBut = null;
        target.lineupTwentyCustomerBut = null;
        // The table had no listener, so clearing this field is its only cleanup.
        target.lineupCustomCountTL = null;
        target.lineupTakeBut = null;

        // Each anonymous listener captured the final target, so removing the listeners stops the
        // views from keeping the dialog reachable.
        view2131755543.setOnClickListener(null);
        view2131755543 = null;
        view2131755544.setOnClickListener(null);
        view2131755544 = null;
        view2131755545.setOnClickListener(null);
        view2131755545 = null;
        view2131755546.setOnClickListener(null);
        view2131755546 = null;
        view2131755547.setOnClickListener(null);
        view2131755547 = null;
        view2131755548.setOnClickListener(null);
        view2131755548 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;
        view2131755550.setOnClickListener(null);
        view2131755550 = null;
        view2131755551.setOnClickListener(null);
        view2131755551 = null;
        view2131755552.setOnClickListener(null);
        view2131755552 = null;
        view2131755554.setOnClickListener(null);
        view2131755554 = null;
        view2131755556.setOnClickListener(null);
        view2131755556 = null;
        view2131755557.setOnClickListener(null);
        view2131755557 = null;
        view2131755558.setOnClickListener(null);
        view2131755558 = null;
        view2131755559.setOnClickListener(null);
        view2131755559 = null;
        view2131755560.setOnClickListener(null);
        view2131755560 = null;
        view2131755561.setOnClickListener(null);
        view2131755561 = null;
        view2131755562.setOnClickListener(null);
        view2131755562 = null;
        view2131755563.setOnClickListener(null);
        view2131755563 = null;
        view2131755564.setOnClickListener(null);
        view2131755564 = null;
        // The take and cancel listeners are removed last, the same as the count buttons.
        viewLineupTake.setOnClickListener(null);
        viewLineupTake = null;
        view2131755542.setOnClickListener(null);
        // After this, every field here is null and the binder cannot be reused.
        view2131755542 = null;
    }
}
