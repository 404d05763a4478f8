/*
 * Connects AchievementPopDialog to its layout: the constructor looks up the four display views and
 * three buttons by id, stores them in the dialog's fields, and routes each button's clicks to the
 * matching dialog method. unbind undoes this, clearing the fields and click listeners so the
 * dialog keeps no references to a destroyed view.
 */
package com.elnolin.card.presentation.shop.firemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class AchievementPopDialog_ViewBinding implements Unbinder {
  private AchievementPopDialog target;

  private View view2131755467;

  private View view2131755466;

  private View view2131755465;

  @UiThread
  public AchievementPopDialog_ViewBinding(final AchievementPopDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type makes the lookup fail, with
    // the quoted field or method name in the error.
    target.mAchievementSDV = Utils.findRequiredViewAsType(source, R.id.achievements_icon, "field 'mAchievementSDV'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.achievements_name, "field 'mNameTV'", TextView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.achievements_desc, "field 'mDescTV'", TextView.class);
    target.mScoreTV = Utils.findRequiredViewAsType(source, R.id.achievements_score, "field 'mScoreTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickClose'");
    view2131755467 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap on close does not run onClickClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_achievements, "method 'onClickAllAchievement'");
    view2131755466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllAchievement();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onShareClose'");
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementPopDialog target = this.target;
    // Calling unbind a second time is an error, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAchievementSDV = null;
    target.mNameTV = null;
    target.mDescTV = null;
    target.mScoreTV = null;

    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755466.setOnClickListener(null);
    view2131755466 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
  }
}
