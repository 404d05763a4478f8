/*
 * Connects ScanActivity's view fields and click handlers to views in its layout, and undoes this
 * in unbind. The constructor looks up each id under the source view, checks its type and assigns
 * it to the activity, failing if a required view is missing. Three views also get a debouncing
 * click listener that calls an activity method. Those three views are kept in fields so unbind can
 * remove their listeners. unbind then clears the target, so a second call throws.
 */
package zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

import zxing.view.QrCodeFinderView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * The flash-light view, kept so unbind can remove its listener.
   */
  private View view2131;

  /**
   * The last-result container, kept so unbind can remove its listener.
   */
  private View view2132;

  /**
   * The return button, kept so unbind can remove its listener.
   */
  private View view2133;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // This form searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that need the view, and it is used in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.qr_code_iv_flash_light, "field 'mIvFlashLight' and method 'onFlashLightClick'");
    // castView fails if the view found is not an ImageView.
    target.mIvFlashLight = Utils.castView(view, R.id.qr_code_iv_flash_light, "field 'mIvFlashLight'", ImageView.class);
    view2131 = view;
    // The debouncing listener keeps rapid repeated taps from each calling onFlashLightClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashLightClick();
      }
    });
    target.mLastQrIcon = Utils.findRequiredViewAsType(source, R.id.last_qr_result_icon, "field 'mLastQrIcon'", SimpleDraweeView.class);
    target.mLastQrTitle = Utils.findRequiredViewAsType(source, R.id.last_qr_result_title, "field 'mLastQrTitle'", TextView.class);
    target.mLastQrSubTitle = Utils.findRequiredViewAsType(source, R.id.last_qr_result_subtitle, "field 'mLastQrSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lastest_qr_result_container, "field 'mLastQrResultContainer' and method 'onLastResultContainerClick'");
    // The container is stored as a plain View, so no cast is needed.
    target.mLastQrResultContainer = view;
    view2132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastResultContainerClick();
      }
    });
    target.mPayPromoteTV = Utils.findRequiredViewAsType(source, R.id.scan_pay_promote, "field 'mPayPromoteTV'", TextView.class);
    target.mQrCodeContainer = Utils.findRequiredView(source, R.id.qr_code_container, "field 'mQrCodeContainer'");
    target.mQrCodeFinderView = Utils.findRequiredViewAsType(source, R.id.qr_code_view_finder, "field 'mQrCodeFinderView'", QrCodeFinderView.class);
    target.mScanResult = Utils.findRequiredViewAsType(source, R.id.capture_scan_result, "field 'mScanResult'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.qr_code_preview_view, "field 'mSurfaceView'", SurfaceView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.last_qr_result_type_ico, "field 'typeIv'", ImageView.class);
    // This view is bound only for its click; the activity has no field for the return button.
    view = Utils.findRequiredView(source, R.id.qr_code_iv_return, "method 'onCaptureReturnClick'");
    view2133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureReturnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind fails the check above.
    this.target = null;

    target.mIvFlashLight = null;
    target.mLastQrIcon = null;
    target.mLastQrTitle = null;
    target.mLastQrSubTitle = null;
    target.mLastQrResultContainer = null;
    target.mPayPromoteTV = null;
    target.mQrCodeContainer = null;
    target.mQrCodeFinderView = null;
    target.mScanResult = null;
    target.mSurfaceView = null;
    target.typeIv = null;

    // The anonymous listeners refer to the activity, so they are removed before the views are
    // dropped.
    view2131.setOnClickListener(null);
    view2131 = null;
    view2132.setOnClickListener(null);
    view2132 = null;
    view2133.setOnClickListener(null);
    view2133 = null;
  }
}
