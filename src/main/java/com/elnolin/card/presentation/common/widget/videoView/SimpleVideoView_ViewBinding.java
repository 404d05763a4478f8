/*
 * Connects a SimpleVideoView to the views of its inflated layout. It looks up ten views by id into
 * the widget's fields and wires clicks: start_stop calls clickStartSop, and both screen_scale and
 * back call clickScale. The click listeners are debounced, so repeat clicks that come too close
 * together are ignored. unbind nulls the fields and detaches the listeners, and it can run only
 * once per binding.
 */
package com.elnolin.card.presentation.common.widget.videoView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SimpleVideoView_ViewBinding implements Unbinder {
  private SimpleVideoView target;

  /**
   * The clickable views are held here so unbind can remove their listeners after it clears the
   * widget's fields.
   */
  private View startStopView;

  private View screenScaleView;

  private View backView;

  @UiThread
  public SimpleVideoView_ViewBinding(SimpleVideoView target) {
    this(target, target);
  }

  @UiThread
  public SimpleVideoView_ViewBinding(final SimpleVideoView target, View source) {
    this.target = target;

    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", RelativeLayout.class);
    target.mControllerLayout = Utils.findRequiredViewAsType(source, R.id.controller_layout, "field 'mControllerLayout'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mVideoDefaultView = Utils.findRequiredViewAsType(source, R.id.video_default_img, "field 'mVideoDefaultView'", ImageView.class);
    // start_stop is both a field and a click target, so it is looked up once as a plain View and
    // cast separately. The description names both uses in case the view is missing.
    startStopView = Utils.findRequiredView(source, R.id.start_stop, "field 'mStartStop' and method 'clickStartSop'");
    target.mStartStop = Utils.castView(startStopView, R.id.start_stop, "field 'mStartStop'", ImageView.class);
    startStopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartSop();
      }
    });
    target.mStartImg = Utils.findRequiredViewAsType(source, R.id.start_img, "field 'mStartImg'", ImageView.class);
    target.mTimeNow = Utils.findRequiredViewAsType(source, R.id.time_now, "field 'mTimeNow'", TextView.class);
    target.mTimeAll = Utils.findRequiredViewAsType(source, R.id.time_all, "field 'mTimeAll'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.video_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LinearLayout.class);
    // screen_scale and back have no field; they are used only as click targets, and both lead to
    // clickScale.
    screenScaleView = Utils.findRequiredView(source, R.id.screen_scale, "method 'clickScale'");
    screenScaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScale();
      }
    });
    backView = Utils.findRequiredView(source, R.id.back, "method 'clickScale'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVideoView target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainer = null;
    target.mControllerLayout = null;
    target.mVideoView = null;
    target.mVideoDefaultView = null;
    target.mStartStop = null;
    target.mStartImg = null;
    target.mTimeNow = null;
    target.mTimeAll = null;
    target.mSeekBar = null;
    target.mLoadingLayout = null;

    // Removing the listeners drops the views' references to the widget, and then the view
    // references themselves are released.
    startStopView.setOnClickListener(null);
    startStopView = null;
    screenScaleView.setOnClickListener(null);
    screenScaleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
