/*
 * Finds the title, image container and description views of GroupMenuIntroFragment in the given
 * root and assigns them to its fields; unbind nulls them again and may run only once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class GroupMenuIntroFragment_ViewBinding implements Unbinder {
  private GroupMenuIntroFragment target;

  @UiThread
  public GroupMenuIntroFragment_ViewBinding(GroupMenuIntroFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so after construction the fragment holds no null or mistyped view here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.group_menu_intro_title, "field 'titleText'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.group_menu_intro_image_container, "field 'imageContainer'", LinearLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.group_menu_intro_desc, "field 'descText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMenuIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.imageContainer = null;
    target.descText = null;
  }
}
