/*
 * Binds the views of ChooseCountFragment's layout to that fragment's fields, routes their clicks
 * to its handler methods, and undoes all of this in unbind. The constructor looks up each required
 * view by id in the source view and checks its type. It then stores the view on the target and
 * attaches a debouncing click listener, keeping its own reference to every view that got a
 * listener. unbind nulls the target's fields, detaches each listener it attached and drops the
 * target; a second call then throws.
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

public class ChooseCountFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views. It is non-null from construction until unbind, and
     * a null value is what marks the bindings as cleared.
     */
    private ChooseCountFragment target;

    /**
     * Each View field below keeps one view that received a click listener, so unbind can later
     * detach that exact listener. Views bound without a listener, such as the TableLayout, get no
     * field here.
     */
    private View viewLineupCancelButton;

    private View viewLineupTakeButton;

    private View viewLineupCustomerOne;

    private View viewLineupCustomerTwo;

    private View viewLineupCustomerThree;

    private View viewLineupCustomerFour;

    private View viewLineupCustomerFive;

    private View viewLineupCustomerSix;

    private View viewLineupCustomerSeven;

    private View viewLineupCustomerEight;

    private View viewLineupCustomerNine;

    private View viewLineupCustomerTen;

    private View viewLineupCustomerEleven;

    /**
     * Holds the lineup_customer_more view, which sits between the eleven and thirteen entries. It
     * is the one customer view whose clicks go to onCustomerMoreClick instead of onCustomerClick.
     */
    private View viewLineupCustomerMore;

    private View viewLineupCustomerThirteen;

    private View viewLineupCustomerFourteen;

    private View viewLineupCustomerFifteen;

    private View viewLineupCustomerSixteen;

    private View viewLineupCustomerSeventeen;

    private View viewLineupCustomerEighteen;

    private View viewLineupCustomerNineteen;

    private View viewLineupCustomerTwenty;

    /**
     * Must run on the main thread, since it reads views and sets listeners. source is the root
     * searched for every id. The target's fields are written directly from this class, so in
     * ChooseCountFragment they cannot be private.
     */
    @UiThread
    public ChooseCountFragment_ViewBinding(final ChooseCountFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup; each block overwrites it only after the previous
        // view has been stored in its own field.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // quoted description names the field and method that needed the view. A failed lookup
        // aborts the whole constructor: fields assigned earlier keep their views and their
        // listeners stay attached, while the caller never receives this instance to unbind them.
        view = Utils.findRequiredView(source, R.id.lineup_cancel_button, "field 'lineupCancelBtn' and method 'onLineCancelClick'");
        // castView checks the found view against Button before the assignment. A layout that
        // declares this id as another widget type therefore fails during binding, not later inside
        // the fragment.
        target.lineupCancelBtn = Utils.castView(view, R.id.lineup_cancel_button, "field 'lineupCancelBtn'", Button.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view.
        viewLineupCancelButton = view;
        // DebouncingOnClickListener forwards a click to doClick, then ignores clicks reaching any
        // such listener until a re-enabling message posted on the main thread runs. Two taps in
        // the same burst, even on different buttons, therefore call only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cancel handler takes no argument, so the clicked view is not passed on.
                target.onLineCancelClick();
            }
        });
        // The take button follows the same find, cast, store and listen sequence, with its clicks
        // going to onLineupTakeClick.
        view = Utils.findRequiredView(source, R.id.lineup_take_button, "field 'lineupTakeBtn' and method 'onLineupTakeClick'");
        target.lineupTakeBtn = Utils.castView(view, R.id.lineup_take_button, "field 'lineupTakeBtn'", Button.class);
        viewLineupTakeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLineupTakeClick();
            }
        });
        // From here on, each numbered customer button shares onCustomerClick and passes it the
        // clicked view. Telling the buttons apart is left to the fragment's handling of that view.
        view = Utils.findRequiredView(source, R.id.lineup_customer_one, "field 'lineupOneCustomerBut' and method 'onCustomerClick'");
        target.lineupOneCustomerBut = Utils.castView(view, R.id.lineup_customer_one, "field 'lineupOneCustomerBut'", Button.class);
        viewLineupCustomerOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The id, the target field and the description string must agree for each block, since the
        // description is what an error from this lookup reports.
        view = Utils.findRequiredView(source, R.id.lineup_customer_two, "field 'lineupTwoCustomerBut' and method 'onCustomerClick'");
        target.lineupTwoCustomerBut = Utils.castView(view, R.id.lineup_customer_two, "field 'lineupTwoCustomerBut'", Button.class);
        viewLineupCustomerTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_three, "field 'lineupThreeCustomerBut' and method 'onCustomerClick'");
        target.lineupThreeCustomerBut = Utils.castView(view, R.id.lineup_customer_three, "field 'lineupThreeCustomerBut'", Button.class);
        viewLineupCustomerThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_four, "field 'lineupFourCustomerBut' and method 'onCustomerClick'");
        target.lineupFourCustomerBut = Utils.castView(view, R.id.lineup_customer_four, "field 'lineupFourCustomerBut'", Button.class);
        viewLineupCustomerFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_five, "field 'lineupFiveCustomerBut' and method 'onCustomerClick'");
        target.lineupFiveCustomerBut = Utils.castView(view, R.id.lineup_customer_five, "field 'lineupFiveCustomerBut'", Button.class);
        viewLineupCustomerFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_six, "field 'lineupSixCustomerBut' and method 'onCustomerClick'");
        target.lineupSixCustomerBut = Utils.castView(view, R.id.lineup_customer_six, "field 'lineupSixCustomerBut'", Button.class);
        viewLineupCustomerSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_seven, "field 'lineupSevenCustomerBut' and method 'onCustomerClick'");
        target.lineupSevenCustomerBut = Utils.castView(view, R.id.lineup_customer_seven, "field 'lineupSevenCustomerBut'", Button.class);
        viewLineupCustomerSeven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_eight, "field 'lineupEightCustomerBut' and method 'onCustomerClick'");
        target.lineupEightCustomerBut = Utils.castView(view, R.id.lineup_customer_eight, "field 'lineupEightCustomerBut'", Button.class);
        viewLineupCustomerEight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_nine, "field 'lineupNineCustomerBut' and method 'onCustomerClick'");
        target.lineupNineCustomerBut = Utils.castView(view, R.id.lineup_customer_nine, "field 'lineupNineCustomerBut'", Button.class);
        viewLineupCustomerNine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_ten, "field 'lineupTenCustomerBut' and method 'onCustomerClick'");
        target.lineupTenCustomerBut = Utils.castView(view, R.id.lineup_customer_ten, "field 'lineupTenCustomerBut'", Button.class);
        viewLineupCustomerTen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_eleven, "field 'lineupElevenCustomerBut' and method 'onCustomerClick'");
        target.lineupElevenCustomerBut = Utils.castView(view, R.id.lineup_customer_eleven, "field 'lineupElevenCustomerBut'", Button.class);
        viewLineupCustomerEleven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The more button calls onCustomerMoreClick with no argument, unlike the numbered buttons
        // around it that pass their view.
        view = Utils.findRequiredView(source, R.id.lineup_customer_more, "field 'lineupMoreCustomerBut' and method 'onCustomerMoreClick'");
        target.lineupMoreCustomerBut = Utils.castView(view, R.id.lineup_customer_more, "field 'lineupMoreCustomerBut'", Button.class);
        viewLineupCustomerMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerMoreClick();
            }
        });
        // Numbered buttons resume at thirteen, each again calling onCustomerClick with its view.
        view = Utils.findRequiredView(source, R.id.lineup_customer_thirteen, "field 'lineupThirteenCustomerBut' and method 'onCustomerClick'");
        target.lineupThirteenCustomerBut = Utils.castView(view, R.id.lineup_customer_thirteen, "field 'lineupThirteenCustomerBut'", Button.class);
        viewLineupCustomerThirteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_fourteen, "field 'lineupFourteenCustomerBut' and method 'onCustomerClick'");
        target.lineupFourteenCustomerBut = Utils.castView(view, R.id.lineup_customer_fourteen, "field 'lineupFourteenCustomerBut'", Button.class);
        viewLineupCustomerFourteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_fifteen, "field 'lineupFifteenCustomerBut' and method 'onCustomerClick'");
        target.lineupFifteenCustomerBut = Utils.castView(view, R.id.lineup_customer_fifteen, "field 'lineupFifteenCustomerBut'", Button.class);
        viewLineupCustomerFifteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_sixteen, "field 'lineupSixteenCustomerBut' and method 'onCustomerClick'");
        target.lineupSixteenCustomerBut = Utils.castView(view, R.id.lineup_customer_sixteen, "field 'lineupSixteenCustomerBut'", Button.class);
        viewLineupCustomerSixteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_seventeen, "field 'lineupSeventeenCustomerBut' and method 'onCustomerClick'");
        target.lineupSeventeenCustomerBut = Utils.castView(view, R.id.lineup_customer_seventeen, "field 'lineupSeventeenCustomerBut'", Button.class);
        viewLineupCustomerSeventeen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_eighteen, "field 'lineupEighteenCustomerBut' and method 'onCustomerClick'");
        target.lineupEighteenCustomerBut = Utils.castView(view, R.id.lineup_customer_eighteen, "field 'lineupEighteenCustomerBut'", Button.class);
        viewLineupCustomerEighteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lineup_customer_nineteen, "field 'lineupNineteenCustomerBut' and method 'onCustomerClick'");
        target.lineupNineteenCustomerBut = Utils.castView(view, R.id.lineup_customer_nineteen, "field 'lineupNineteenCustomerBut'", Button.class);
        viewLineupCustomerNineteen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // Last customer button. Twenty-one clickable views in total are now tracked in the private
        // View fields for unbind.
        view = Utils.findRequiredView(source, R.id.lineup_customer_twenty, "field 'lineupTwentyCustomerBut' and method 'onCustomerClick'");
        target.lineupTwentyCustomerBut = Utils.castView(view, R.id.lineup_customer_twenty, "field 'lineupTwentyCustomerBut'", Button.class);
        viewLineupCustomerTwenty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomerClick(v);
            }
        });
        // The TableLayout is found and type-checked in one call and gets no listener. It is the
        // only bound view here without a matching private View field.
        target.lineupCustomCountTL = Utils.findRequiredViewAsType(source, R.id.lineup_custom_countTL, "field 'lineupCustomCountTL'", TableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCountFragment target = this.target;
        // A null target means unbind already ran. A repeat call fails fast here, before it would
        // dereference the already-nulled View fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields first means the fragment holds none of these views once
        // they are unbound.
        target.lineupCancelBtn = null;
        target.lineupTakeBtn = null;
        target.lineupOneCustomerBut = null;
        target.lineupTwoCustomerBut = null;
        target.lineupThreeCustomerBut = null;
        target.lineupFourCustomerBut = null;
        target.lineupFiveCustomerBut = null;
        target.lineupSixCustomerBut = null;
        target.lineupSevenCustomerBut = null;
        target.lineupEightCustomerBut = null;
        target.lineupNineCustomerBut = null;
        target.lineupTenCustomerBut = null;
        target.lineupElevenCustomerBut = null;
        target.lineupMoreCustomerBut = null;
        target.lineupThirteenCustomerBut = null;
        target.lineupFourteenCustomerBut = null;
        target.lineupFifteenCustomerBut = null;
        target.lineupSixteenCustomerBut = null;
        target.lineupSeventeenCustomerBut = null;
        target.lineupEighteenCustomerBut = null;
        target.lineupNineteenCustomerBut = null;
        target.lineupTwentyCustomerBut = null;
        target.lineupCustomCountTL = null;

        // Each listener captures the final target parameter, so a view that kept its listener
        // would keep the fragment reachable. Removing the listener breaks that chain.
        viewLineupCancelButton.setOnClickListener(null);
        viewLineupCancelButton = null;
        viewLineupTakeButton.setOnClickListener(null);
        viewLineupTakeButton = null;
        viewLineupCustomerOne.setOnClickListener(null);
        viewLineupCustomerOne = null;
        viewLineupCustomerTwo.setOnClickListener(null);
        viewLineupCustomerTwo = null;
        viewLineupCustomerThree.setOnClickListener(null);
        viewLineupCustomerThree = null;
        viewLineupCustomerFour.setOnClickListener(null);
        viewLineupCustomerFour = null;
        viewLineupCustomerFive.setOnClickListener(null);
        viewLineupCustomerFive = null;
        viewLineupCustomerSix.setOnClickListener(null);
        viewLineupCustomerSix = null;
        viewLineupCustomerSeven.setOnClickListener(null);
        viewLineupCustomerSeven = null;
        viewLineupCustomerEight.setOnClickListener(null);
        viewLineupCustomerEight = null;
        viewLineupCustomerNine.setOnClickListener(null);
        viewLineupCustomerNine = null;
        viewLineupCustomerTen.setOnClickListener(null);
        viewLineupCustomerTen = null;
        viewLineupCustomerEleven.setOnClickListener(null);
        viewLineupCustomerEleven = null;
        viewLineupCustomerMore.setOnClickListener(null);
        viewLineupCustomerMore = null;
        viewLineupCustomerThirteen.setOnClickListener(null);
        viewLineupCustomerThirteen = null;
        viewLineupCustomerFourteen.setOnClickListener(null);
        viewLineupCustomerFourteen = null;
        viewLineupCustomerFifteen.setOnClickListener(null);
        viewLineupCustomerFifteen = null;
        viewLineupCustomerSixteen.setOnClickListener(null);
        viewLineupCustomerSixteen = null;
        viewLineupCustomerSeventeen.setOnClickListener(null);
        viewLineupCustomerSeventeen = null;
        viewLineupCustomerEighteen.setOnClickListener(null);
        viewLineupCustomerEighteen = null;
        viewLineupCustomerNineteen.setOnClickListener(null);
        viewLineupCustomerNineteen = null;
        viewLineupCustomerTwenty.setOnClickListener(null);
        viewLineupCustomerTwenty = null;

        // Dropping the target last is what the guard at the top detects on the next call.
        this.target = null;
    }
}
