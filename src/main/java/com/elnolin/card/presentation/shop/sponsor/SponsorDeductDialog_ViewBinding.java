/*
 * Connects SponsorDeductDialog to its layout with ButterKnife. The constructor looks up every
 * required view by id, stores it in the dialog's fields, and attaches click listeners that forward
 * to the dialog's handler methods. References to each clickable view are kept here so that unbind
 * can detach their listeners and then null every bound field on the dialog. The binding works
 * once: after unbind clears target, a second unbind throws.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SponsorDeductDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SponsorDeductDialog target;

  /**
   * The views that received a click listener are kept only so unbind can remove those listeners.
   * Dismiss and confirm have no matching field on the dialog.
   */
  private View dismissView;

  private View lollyAddView;

  private View lollyReduceView;

  private View chocoAddView;

  private View chocoReduceView;

  private View roseAddView;

  private View roseReduceView;

  private View confirmView;

  @UiThread
  public SponsorDeductDialog_ViewBinding(final SponsorDeductDialog target, View source) {
    this.target = target;

    View view;
    // Each view is found once, stored in the dialog field and remembered for unbind before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.sponsor_lolly_reduce_btn, "field 'lollyReduce' and method 'onLollyReduceClick'");
    target.lollyReduce = Utils.castView(view, R.id.sponsor_lolly_reduce_btn, "field 'lollyReduce'", ImageView.class);
    lollyReduceView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // reset, so a fast double tap changes a count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLollyReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_lolly_add_btn, "field 'lollyAdd' and method 'onLollyAddClick'");
    target.lollyAdd = Utils.castView(view, R.id.sponsor_lolly_add_btn, "field 'lollyAdd'", ImageView.class);
    lollyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLollyAddClick();
      }
    });
    // Count labels and info texts are only looked up and type-checked. They have no click handler.
    target.lollyCountTv = Utils.findRequiredViewAsType(source, R.id.sponsor_lolly_count, "field 'lollyCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sponsor_choco_reduce_btn, "field 'chocoReduce' and method 'onChocoReduceClick'");
    target.chocoReduce = Utils.castView(view, R.id.sponsor_choco_reduce_btn, "field 'chocoReduce'", ImageView.class);
    chocoReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChocoReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_choco_add_btn, "field 'chocoAdd' and method 'onChocoAddClick'");
    target.chocoAdd = Utils.castView(view, R.id.sponsor_choco_add_btn, "field 'chocoAdd'", ImageView.class);
    chocoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChocoAddClick();
      }
    });
    target.chocoCountTv = Utils.findRequiredViewAsType(source, R.id.sponsor_choco_count, "field 'chocoCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sponsor_rose_reduce_btn, "field 'roseReduce' and method 'onRoseReduceClick'");
    target.roseReduce = Utils.castView(view, R.id.sponsor_rose_reduce_btn, "field 'roseReduce'", ImageView.class);
    roseReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoseReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_rose_add_btn, "field 'roseAdd' and method 'onRoseAddClick'");
    target.roseAdd = Utils.castView(view, R.id.sponsor_rose_add_btn, "field 'roseAdd'", ImageView.class);
    roseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoseAddClick();
      }
    });
    target.roseCountTv = Utils.findRequiredViewAsType(source, R.id.sponsor_rose_count, "field 'roseCountTv'", TextView.class);
    target.infoDesc = Utils.findRequiredViewAsType(source, R.id.sponsor_info_desc, "field 'infoDesc'", TextView.class);
    target.infoDeduction = Utils.findRequiredViewAsType(source, R.id.sponsor_info_deduction, "field 'infoDeduction'", TextView.class);
    target.infoFinalDecs = Utils.findRequiredViewAsType(source, R.id.sponsor_info_final_decs, "field 'infoFinalDecs'", TextView.class);
    target.infoDeductSpec = Utils.findRequiredViewAsType(source, R.id.sponsor_info_deduct_spec, "field 'infoDeductSpec'", TextView.class);
    target.txtLollyUnit = Utils.findRequiredViewAsType(source, R.id.textViewLolly, "field 'txtLollyUnit'", TextView.class);
    target.txtChocoUnit = Utils.findRequiredViewAsType(source, R.id.textViewChoco, "field 'txtChocoUnit'", TextView.class);
    target.txtRoseUnit = Utils.findRequiredViewAsType(source, R.id.textViewRose, "field 'txtRoseUnit'", TextView.class);
    // Dismiss and confirm are needed only for their click handlers, so they are found without a
    // cast or a field assignment.
    view = Utils.findRequiredView(source, R.id.sponsor_dialog_dismiss, "method 'onDismissClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sponsor_info_confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated call throw. Every bound dialog field is then nulled,
    // and each listener is detached so the views no longer reach the dialog through the anonymous
    // listener classes.
    SponsorDeductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lollyReduce = null;
    target.lollyAdd = null;
    target.lollyCountTv = null;
    target.chocoReduce = null;
    target.chocoAdd = null;
    target.chocoCountTv = null;
    target.roseReduce = null;
    target.roseAdd = null;
    target.roseCountTv = null;
    target.infoDesc = null;
    target.infoDeduction = null;
    target.infoFinalDecs = null;
    target.infoDeductSpec = null;
    target.txtLollyUnit = null;
    target.txtChocoUnit = null;
    target.txtRoseUnit = null;

    lollyReduceView.setOnClickListener(null);
    lollyReduceView = null;
    lollyAddView.setOnClickListener(null);
    lollyAddView = null;
    chocoReduceView.setOnClickListener(null);
    chocoReduceView = null;
    chocoAddView.setOnClickListener(null);
    chocoAddView = null;
    roseReduceView.setOnClickListener(null);
    roseReduceView = null;
    roseAddView.setOnClickListener(null);
    roseAddView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
