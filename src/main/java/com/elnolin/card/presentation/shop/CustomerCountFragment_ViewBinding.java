/*
 * Wires the views of a customer-count screen into a CustomerCountFragment and routes their clicks
 * back to it. The constructor looks up each view by resource id in the given root, casts it,
 * stores it on the fragment, and for each clickable one keeps its own reference and installs a
 * debouncing click listener. Nineteen of the buttons are count choices that all call
 * onCustomerClick with the clicked view, while the start, back, confirm and more buttons each call
 * their own no-argument handler. unbind may run only once after construction; it nulls every field
 * it set on the fragment and detaches every listener it installed.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.memotag.MemoTabContainerView;

public class CustomerCountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind reads it once and then sets it to null, so a null here means
   * the bindings were already cleared.
   */
  private CustomerCountFragment target;

  /**
   * Each View field below holds a clickable view apart from the fragment's own field, because
   * unbind nulls the fragment's fields first and still needs these references afterwards to remove
   * the listeners.
   */
  private View startOrderButtonView;

  private View backCustomerButtonView;

  private View confirmCustomerButtonView;

  private View selectOneCustomerButtonView;

  private View selectTwoCustomerButtonView;

  private View selectThreeCustomerButtonView;

  private View selectFourCustomerButtonView;

  private View selectFiveCustomerButtonView;

  private View selectSixCustomerButtonView;

  private View selectSevenCustomerButtonView;

  private View selectEightCustomerButtonView;

  private View selectNineCustomerButtonView;

  private View selectTenCustomerButtonView;

  private View selectElevenCustomerButtonView;

  /**
   * Holds the button at select_customer_more, the only one among the select_customer ids whose
   * click goes to onCustomerMoreClick instead of onCustomerClick.
   */
  private View selectMoreCustomerButtonView;

  private View selectThirteenCustomerButtonView;

  private View selectFourteenCustomerButtonView;

  private View selectFifteenCustomerButtonView;

  private View selectSixteenCustomerButtonView;

  private View selectSeventeenCustomerButtonView;

  private View selectEighteenCustomerButtonView;

  private View selectNineteenCustomerButtonView;

  private View selectTwentyCustomerButtonView;

  /**
   * Must run on the UI thread since it touches views and sets listeners. Lookups happen in a fixed
   * order and stop at the first failure: a missing id or a view of the wrong type throws
   * IllegalStateException, whose message carries the quoted field and method description, leaving
   * the fields bound before it set and the rest untouched.
   */
  @UiThread
  public CustomerCountFragment_ViewBinding(final CustomerCountFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view through the cast, the stored
    // reference and the listener setup.
    View view;
    // findRequiredView throws if source has no view with this id; the quoted string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.startOrder_button, "field 'startOrderBtn' and method 'onStartOrderClick'");
    // castView checks that the found view is a Button and throws otherwise, so a change of widget
    // type in the layout fails here at bind time rather than later at a click.
    target.startOrderBtn = Utils.castView(view, R.id.startOrder_button, "field 'startOrderBtn'", Button.class);
    // Stored before the listener is set, so unbind has this reference for its detach step whatever
    // the fragment later does with its own field.
    startOrderButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on a later
    // main-thread pass, and that enabled flag is shared by all such listeners, so a quick double
    // tap, or taps on two of these buttons at once, reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Start, back and confirm handlers take no argument, so the fragment never learns which
        // view fired them; each button has its own listener instance.
        target.onStartOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backCustomer_button, "field 'backCustomerBtn' and method 'onBackCustomerClick'");
    target.backCustomerBtn = Utils.castView(view, R.id.backCustomer_button, "field 'backCustomerBtn'", Button.class);
    backCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackCustomerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmCustomer_button, "field 'confirmCustomerBtn' and method 'onConfirmCustomerClick'");
    target.confirmCustomerBtn = Utils.castView(view, R.id.confirmCustomer_button, "field 'confirmCustomerBtn'", Button.class);
    confirmCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmCustomerClick();
      }
    });
    // From here on, each count button passes the clicked view to the shared onCustomerClick, so
    // that single handler has only v to tell the nineteen buttons apart.
    view = Utils.findRequiredView(source, R.id.select_customer_one, "field 'selectOneCustomerBut' and method 'onCustomerClick'");
    target.selectOneCustomerBut = Utils.castView(view, R.id.select_customer_one, "field 'selectOneCustomerBut'", Button.class);
    selectOneCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the view that received the click, the same Button just stored on the fragment.
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_two, "field 'selectTwoCustomerBut' and method 'onCustomerClick'");
    target.selectTwoCustomerBut = Utils.castView(view, R.id.select_customer_two, "field 'selectTwoCustomerBut'", Button.class);
    selectTwoCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_three, "field 'selectThreeCustomerBut' and method 'onCustomerClick'");
    target.selectThreeCustomerBut = Utils.castView(view, R.id.select_customer_three, "field 'selectThreeCustomerBut'", Button.class);
    selectThreeCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_four, "field 'selectFourCustomerBut' and method 'onCustomerClick'");
    target.selectFourCustomerBut = Utils.castView(view, R.id.select_customer_four, "field 'selectFourCustomerBut'", Button.class);
    selectFourCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_five, "field 'selectFiveCustomerBut' and method 'onCustomerClick'");
    target.selectFiveCustomerBut = Utils.castView(view, R.id.select_customer_five, "field 'selectFiveCustomerBut'", Button.class);
    selectFiveCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    // Display-only view: found and cast in one step and given no listener, so it has no stored
    // View field and no detach step in unbind.
    target.confirmMemoText = Utils.findRequiredViewAsType(source, R.id.confirm_memo, "field 'confirmMemoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_customer_six, "field 'selectSixCustomerBut' and method 'onCustomerClick'");
    target.selectSixCustomerBut = Utils.castView(view, R.id.select_customer_six, "field 'selectSixCustomerBut'", Button.class);
    selectSixCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_seven, "field 'selectSevenCustomerBut' and method 'onCustomerClick'");
    target.selectSevenCustomerBut = Utils.castView(view, R.id.select_customer_seven, "field 'selectSevenCustomerBut'", Button.class);
    selectSevenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_eight, "field 'selectEightCustomerBut' and method 'onCustomerClick'");
    target.selectEightCustomerBut = Utils.castView(view, R.id.select_customer_eight, "field 'selectEightCustomerBut'", Button.class);
    selectEightCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_nine, "field 'selectNineCustomerBut' and method 'onCustomerClick'");
    target.selectNineCustomerBut = Utils.castView(view, R.id.select_customer_nine, "field 'selectNineCustomerBut'", Button.class);
    selectNineCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_ten, "field 'selectTenCustomerBut' and method 'onCustomerClick'");
    target.selectTenCustomerBut = Utils.castView(view, R.id.select_customer_ten, "field 'selectTenCustomerBut'", Button.class);
    selectTenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_eleven, "field 'selectElevenCustomerBut' and method 'onCustomerClick'");
    target.selectElevenCustomerBut = Utils.castView(view, R.id.select_customer_eleven, "field 'selectElevenCustomerBut'", Button.class);
    selectElevenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    // The more button sits between eleven and thirteen in this sequence but calls
    // onCustomerMoreClick with no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.select_customer_more, "field 'selectMoreCustomerBut' and method 'onCustomerMoreClick'");
    target.selectMoreCustomerBut = Utils.castView(view, R.id.select_customer_more, "field 'selectMoreCustomerBut'", Button.class);
    selectMoreCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerMoreClick();
      }
    });
    // Numbering resumes at thirteen; these eight buttons are wired exactly like one through
    // eleven.
    view = Utils.findRequiredView(source, R.id.select_customer_thirteen, "field 'selectThirteenCustomerBut' and method 'onCustomerClick'");
    target.selectThirteenCustomerBut = Utils.castView(view, R.id.select_customer_thirteen, "field 'selectThirteenCustomerBut'", Button.class);
    selectThirteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_fourteen, "field 'selectFourteenCustomerBut' and method 'onCustomerClick'");
    target.selectFourteenCustomerBut = Utils.castView(view, R.id.select_customer_fourteen, "field 'selectFourteenCustomerBut'", Button.class);
    selectFourteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_fifteen, "field 'selectFifteenCustomerBut' and method 'onCustomerClick'");
    target.selectFifteenCustomerBut = Utils.castView(view, R.id.select_customer_fifteen, "field 'selectFifteenCustomerBut'", Button.class);
    selectFifteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_sixteen, "field 'selectSixteenCustomerBut' and method 'onCustomerClick'");
    target.selectSixteenCustomerBut = Utils.castView(view, R.id.select_customer_sixteen, "field 'selectSixteenCustomerBut'", Button.class);
    selectSixteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_seventeen, "field 'selectSeventeenCustomerBut' and method 'onCustomerClick'");
    target.selectSeventeenCustomerBut = Utils.castView(view, R.id.select_customer_seventeen, "field 'selectSeventeenCustomerBut'", Button.class);
    selectSeventeenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_eighteen, "field 'selectEighteenCustomerBut' and method 'onCustomerClick'");
    target.selectEighteenCustomerBut = Utils.castView(view, R.id.select_customer_eighteen, "field 'selectEighteenCustomerBut'", Button.class);
    selectEighteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_nineteen, "field 'selectNineteenCustomerBut' and method 'onCustomerClick'");
    target.selectNineteenCustomerBut = Utils.castView(view, R.id.select_customer_nineteen, "field 'selectNineteenCustomerBut'", Button.class);
    selectNineteenCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_customer_twenty, "field 'selectTwentyCustomerBut' and method 'onCustomerClick'");
    target.selectTwentyCustomerBut = Utils.castView(view, R.id.select_customer_twenty, "field 'selectTwentyCustomerBut'", Button.class);
    selectTwentyCustomerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerClick(v);
      }
    });
    // The table layout and the memo tag container are bound for display only; like confirmMemoText
    // they get no listener, and a missing or mistyped view still throws before the constructor
    // returns.
    target.customCountTL = Utils.findRequiredViewAsType(source, R.id.custom_countTL, "field 'customCountTL'", TableLayout.class);
    target.markTipLayout = Utils.findRequiredViewAsType(source, R.id.mark_tip, "field 'markTipLayout'", MemoTabContainerView.class);
  }

  /**
   * Releases the bindings; CallSuper requires any overriding subclass to call this. A second call
   * finds target null and throws IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the state check above rejects every further call from this
    // point on.
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment lives on, and
    // any later use of them by the fragment fails with a NullPointerException instead of acting on
    // an old view tree.
    target.startOrderBtn = null;
    target.backCustomerBtn = null;
    target.confirmCustomerBtn = null;
    target.selectOneCustomerBut = null;
    target.selectTwoCustomerBut = null;
    target.selectThreeCustomerBut = null;
    target.selectFourCustomerBut = null;
    target.selectFiveCustomerBut = null;
    // confirmMemoText, customCountTL and markTipLayout are nulled here in binding order but have
    // no listener step below.
    target.confirmMemoText = null;
    target.selectSixCustomerBut = null;
    target.selectSevenCustomerBut = null;
    target.selectEightCustomerBut = null;
    target.selectNineCustomerBut = null;
    target.selectTenCustomerBut = null;
    target.selectElevenCustomerBut = null;
    target.selectMoreCustomerBut = null;
    target.selectThirteenCustomerBut = null;
    target.selectFourteenCustomerBut = null;
    target.selectFifteenCustomerBut = null;
    target.selectSixteenCustomerBut = null;
    target.selectSeventeenCustomerBut = null;
    target.selectEighteenCustomerBut = null;
    target.selectNineteenCustomerBut = null;
    target.selectTwentyCustomerBut = null;
    target.customCountTL = null;
    target.markTipLayout = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the view back to the fragment; the stored View fields are needed because the fragment's
    // own fields were nulled just above.
    startOrderButtonView.setOnClickListener(null);
    startOrderButtonView = null;
    backCustomerButtonView.setOnClickListener(null);
    backCustomerButtonView = null;
    confirmCustomerButtonView.setOnClickListener(null);
    confirmCustomerButtonView = null;
    selectOneCustomerButtonView.setOnClickListener(null);
    selectOneCustomerButtonView = null;
    selectTwoCustomerButtonView.setOnClickListener(null);
    selectTwoCustomerButtonView = null;
    selectThreeCustomerButtonView.setOnClickListener(null);
    selectThreeCustomerButtonView = null;
    selectFourCustomerButtonView.setOnClickListener(null);
    selectFourCustomerButtonView = null;
    selectFiveCustomerButtonView.setOnClickListener(null);
    selectFiveCustomerButtonView = null;
    selectSixCustomerButtonView.setOnClickListener(null);
    selectSixCustomerButtonView = null;
    selectSevenCustomerButtonView.setOnClickListener(null);
    selectSevenCustomerButtonView = null;
    selectEightCustomerButtonView.setOnClickListener(null);
    selectEightCustomerButtonView = null;
    selectNineCustomerButtonView.setOnClickListener(null);
    selectNineCustomerButtonView = null;
    selectTenCustomerButtonView.setOnClickListener(null);
    selectTenCustomerButtonView = null;
    selectElevenCustomerButtonView.setOnClickListener(null);
    selectElevenCustomerButtonView = null;
    selectMoreCustomerButtonView.setOnClickListener(null);
    selectMoreCustomerButtonView = null;
    selectThirteenCustomerButtonView.setOnClickListener(null);
    selectThirteenCustomerButtonView = null;
    selectFourteenCustomerButtonView.setOnClickListener(null);
    selectFourteenCustomerButtonView = null;
    selectFifteenCustomerButtonView.setOnClickListener(null);
    selectFifteenCustomerButtonView = null;
    selectSixteenCustomerButtonView.setOnClickListener(null);
    selectSixteenCustomerButtonView = null;
    selectSeventeenCustomerButtonView.setOnClickListener(null);
    selectSeventeenCustomerButtonView = null;
    selectEighteenCustomerButtonView.setOnClickListener(null);
    selectEighteenCustomerButtonView = null;
    selectNineteenCustomerButtonView.setOnClickListener(null);
    selectNineteenCustomerButtonView = null;
    selectTwentyCustomerButtonView.setOnClickListener(null);
    selectTwentyCustomerButtonView = null;
  }
}
