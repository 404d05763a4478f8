/*
 * Runs a camera scanning screen that turns each decoded code into an action. The camera is opened
 * only once the activity is resumed and its preview surface exists; CaptureHandler then decodes
 * frames and calls handleResult, and onPause tears the handler down and closes the camera. A
 * caller that asked for a raw result gets the text back. Otherwise the text is sorted by
 * HybridRouter's URL type: it is sent to the server through UserConfigStore, resolved into a
 * redirect, or opened as a web page. A server result is cached with a timestamp and opens either a
 * web page with cookies or the cart screen; the cache also feeds a last-scan card that is shown
 * for two hours.
 */
package zxing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.Result;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.ScanH5InfoVo;
import com.elnolin.card.data.entity.order.BindingCompanyVo;
import com.elnolin.card.data.entity.order.CookieVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.scan.ScanRecord;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CookieSyncUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;

import java.io.IOException;
import java.util.ArrayList;

import zxing.decode.CaptureHandler;
import zxing.decode.InactivityTimer;
import zxing.camera.CameraManager;
import zxing.util.CameraErrorHelper;
import zxing.view.QrCodeFinderView;

/**
 * Lifecycle order matters: onCreate runs initScan before anything reads the intent flags, onResume
 * opens the camera or waits for surfaceCreated, and onPause undoes both so the next resume starts
 * again.
 */
@LayoutId(layoutId = R.layout.activity_scan)
@Route("ScanActivity")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Vibration length in milliseconds, used for each decoded frame while the screen has been
     * resumed.
     */
    private static final long VIBRATE_MS = 200L;

    @BindView(R.id.qr_code_iv_flash_light)
    ImageView mIvFlashLight;
    @BindView(R.id.last_qr_result_icon)
    SimpleDraweeView mLastQrIcon;
    @BindView(R.id.last_qr_result_title)
    TextView mLastQrTitle;
    @BindView(R.id.last_qr_result_subtitle)
    TextView mLastQrSubTitle;
    @BindView(R.id.lastest_qr_result_container)
    View mLastQrResultContainer;

    @BindView(R.id.scan_pay_promote)
    TextView mPayPromoteTV;

    /**
     * Created in initScan; holds the stored QR content that handleLastResult resubmits and that
     * processQrCode writes.
     */
    UserPrefs dataManager;

    @BindView(R.id.qr_code_container)
    View mQrCodeContainer;

    @BindView(R.id.qr_code_view_finder)
    QrCodeFinderView mQrCodeFinderView;

    @BindView(R.id.capture_scan_result)
    TextView mScanResult;

    @BindView(R.id.qr_code_preview_view)
    SurfaceView mSurfaceView;

    @BindView(R.id.last_qr_result_type_ico)
    ImageView typeIv;

    /**
     * Read from the launch extras under PROMOTE_PAY_KEY; when true, the header shows the pay title
     * and the last-scan card is never loaded.
     */
    private boolean payPromote;

    /**
     * Assigned in onCreate right after initScan, and must exist before showLastQrResult runs.
     */
    UserConfigStore qrResultRepository;

    /**
     * Exists only between openCamera and onPause, which quits it and sets it to null;
     * getCaptureHandler can therefore return null.
     */
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    /**
     * A value of 1 makes handleResult return the raw text to the caller with result code 1001
     * instead of processing it; it stays 0 when the extra is absent.
     */
    private int h5NeedResult;
    /** 判断界面是否已经 resume */
    private boolean resumed;
    /**
     * The initial true is never seen, because onResume sets this to false before the first
     * updateFlashLight.
     */
    private boolean flashOn = true;
    /**
     * Set when surfaceCreated fires and cleared in onPause and surfaceDestroyed, so the camera is
     * opened at most once per surface.
     */
    private boolean surfaceReady;

    /**
     * Used only by bindCompany.
     */
    private CompanyCardStore bindingRepository;
    public static final String PROMOTE_PAY_KEY = "promote_pay";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it fills payPromote, which the branch below reads, and creates
        // dataManager and the inactivity timer.
        initScan();

        qrResultRepository = RepositoryFactory.createUserConfigStore();
        bindingRepository = RepositoryFactory.createCompanyCardStore();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // In pay-promote mode the last-scan card is skipped entirely, so no recent-scan query is
        // made.
        if (payPromote) {
            mScanResult.setText(getString(R.string.scan_to_pay_title));
            mPayPromoteTV.setVisibility(View.VISIBLE);
        } else {
            mScanResult.setText(getString(R.string.scan_tips));
            mPayPromoteTV.setVisibility(View.GONE);
            showLastQrResult();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a camera feature the screen shows a toast and closes; resumed is still set
        // below.
        if (hasCamera()) {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            // 重置闪光灯
            flashOn = false;
            // Pushes the off state to CameraManager as well as to the icon, so torch and button
            // agree after every resume.
            updateFlashLight();
            // If the surface is already marked ready, the camera opens at once; otherwise opening
            // waits for surfaceCreated through the callback registered here.
            if (surfaceReady) {
                openCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                // The push-buffers type is needed by camera preview on older Android releases and
                // is ignored on newer ones.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        } else {
            Toast.makeText(this, getString(R.string.qr_code_camera_not_found), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Gates vibrateOnScan, so a result delivered before the first resume does not vibrate.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped synchronously before the camera is closed below; clearing the field
        // makes openCamera build a fresh handler on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (surfaceHolder != null) {
            // Removing the callback and clearing the flag means the next onResume waits for
            // surfaceCreated again instead of reusing this holder.
            surfaceHolder.removeCallback(this);
            surfaceReady = false;
        }
        // Releases the camera whether or not it was opened during this resume.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The timer is created in initScan, so the null check only matters if initScan never ran.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Called with each decode. It resets the inactivity timer and vibrates first. A null result
     * restarts preview and decoding. When h5NeedResult is 1, the text goes back to the caller
     * under "qrCode" with result code 1001. Any other text goes to handleScanText.
     */
    public void handleResult(final Result rawResult) {
        inactivityTimer.onActivity();
        vibrateOnScan();

        if (rawResult == null) {
            // Despite its name, this restarts preview and decoding so scanning simply continues.
            stopCaptureHandler();
            return;
        }
        String result = rawResult.getText();

        if (h5NeedResult == 1) {
            Intent i = new Intent();
            i.putExtra("qrCode", result);
            setResult(1001, i);
            finish();
            return;
        }
        handleScanText(result);
    }

    /**
     * 打开摄像头开始预览
     */
    private void openCamera(SurfaceHolder surfaceHolder) {
        // An IOException from opening the driver is treated as no camera and closes the screen.
        // Any other exception hides the scan area and leaves error handling to CameraErrorHelper
        // without finishing.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(this, getString(R.string.qr_code_camera_not_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (Exception e) {
            mQrCodeContainer.setVisibility(View.GONE);
            CameraErrorHelper.handleCameraError(this);
            return;
        }
        // The finder, preview and flash button become visible only after the driver opened without
        // an exception.
        mQrCodeFinderView.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.VISIBLE);
        mIvFlashLight.setVisibility(View.VISIBLE);

        // A handler left over from earlier in the same resume is reused, so a second openCamera
        // call does not start a second decoder.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
    }

    /**
     * Restarts preview and decoding on the live handler; it does nothing while the screen is
     * paused.
     */
    private void stopCaptureHandler() {
        if (captureHandler != null) {
            captureHandler.restartPreviewAndDecode();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Ignores repeated creation callbacks so openCamera runs once until the flag is cleared
        // again.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * Returns null before the camera is opened and after onPause.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    private void vibrateOnScan() {
        // The vibrator is fetched on every call rather than cached.
        if (resumed) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    @OnClick(R.id.qr_code_iv_flash_light)
    public void onFlashLightClick() {
        // Flips the current state, then applies it to both the icon and CameraManager.
        flashOn = !flashOn;
        updateFlashLight();
    }

    @OnClick(R.id.qr_code_iv_return)
    public void onCaptureReturnClick() {
        // Leaving through the return button reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick({R.id.lastest_qr_result_container})
    void onLastResultContainerClick() {
        // Taps count only when the card is visible and fully opaque, so a card with alpha 0.5, for
        // example while fading, ignores taps.
        if (mLastQrResultContainer.getVisibility() == View.VISIBLE && mLastQrResultContainer.getAlpha() == 1f) {
            handleLastResult();
        }
    }

    private void updateFlashLight() {
        // The icon and the torch are always set together from the same flag.
        mIvFlashLight.setImageResource(flashOn ? R.drawable.ic_flashlight_on : R.drawable.ic_flashlight_off);
        CameraManager.get().setFlashLight(flashOn);
    }

    /**
     * Shows the last-scan card only for a cached result that is valid, recent and tied to a shop.
     * The card text is filled in only after queryRecentScan returns; a failed query hides the
     * card.
     */
    private void showLastQrResult() {
        final QrResult qrResult = qrResultRepository.getQrResult();
        // Hides the card when there is no cached result, the result is invalid, or it has scan
        // data with an empty shop name.
        if (qrResult == null || (qrResult.isInvalid() || (qrResult.getScanBeanVo() != null && TextUtils.isEmpty(qrResult.getScanBeanVo().getShopName())))) {
            mLastQrResultContainer.setVisibility(View.GONE);
            return;
        }
        // 有缓存的扫码记录
        // 保存的扫码记录已经过期则不显示
        if (System.currentTimeMillis() - qrResult.getLastUpdateTime() > 2 * 60 * 60 * 1000 || qrResult.isInvalid() || qrResult.getScanBeanVo() == null) {
            mLastQrResultContainer.setVisibility(View.GONE);
            return;
        }
        // The entity id, seat code and scan type of the cached result select the server record
        // whose logo and counts fill the card.
        qrResultRepository.queryRecentScan(
                qrResult.getScanBeanVo().getEntityId(),
                qrResult.getScanBeanVo().getSeatCode(),
                qrResult.getScanBeanVo().getType(),
                new ApiService.RecentScanCallback() {
                    @Override
                    public void onScanRecordLoaded(ScanRecord scanRecord) {
                        // The callback can arrive after the screen has gone, so views are touched
                        // only while it is still active.
                        if (isActive()) {
                            ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
                            mLastQrResultContainer.setVisibility(View.VISIBLE);
                            // The title starts with the shop name. Type 4 appends the order label
                            // and order id; types 0, 1 and -2 append the desk label and seat name,
                            // each only when that text is non-empty.
                            StringBuilder titleBuilder = new StringBuilder(scanBeanVo.getShopName());
                            if (qrResult.getScanBeanVo().getType() == 4) {
                                if (!TextUtils.isEmpty(scanRecord.getOrderId()))
                                    titleBuilder.append(getString(R.string.scan_activity_order_code)).append(scanRecord.getOrderId());
                            } else if (qrResult.getScanBeanVo().getType() == 0 || qrResult.getScanBeanVo().getType() == 1 || qrResult.getScanBeanVo().getType() == -2) {
                                if (!TextUtils.isEmpty(scanBeanVo.getSeatName()))
                                    titleBuilder.append(getString(R.string.scan_activity_desk_code)).append(scanBeanVo.getSeatName());
                            }
                            mLastQrTitle.setText(titleBuilder.toString());

                            // Logo and subtitle are set only when the server returned a record;
                            // otherwise they keep their layout defaults.
                            if (scanRecord != null) {
                                mLastQrIcon.setImageURI(ImageUtils.parseUri(scanRecord.getShopLogo()));
                                String subStr = buildSubtitle(qrResult.getScanBeanVo().getType(), scanRecord);
                                // The subtitle is replaced only when buildSubtitle returns
                                // non-empty markup.
                                if (!TextUtils.isEmpty(subStr)) {
                                    mLastQrSubTitle.setText(Html.fromHtml(subStr));
                                }
                            }

                            // Each of types 0 to 3 gets its own icon; other types, such as 4, keep
                            // whatever image the layout gave the view.
                            if (scanBeanVo.getType() == 0) {
                                typeIv.setImageResource(R.drawable.ic_last_qr_desk);
                            } else if (scanBeanVo.getType() == 1) {
                                typeIv.setImageResource(R.drawable.ic_order_home_menu);
                            } else if (scanBeanVo.getType() == 3) {
                                typeIv.setImageResource(R.drawable.ic_line_up_menu);
                            } else if (scanBeanVo.getType() == 2) {
                                typeIv.setImageResource(R.drawable.ic_last_qr_shop);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        // A failed query hides the card, so a stale entry is never shown
                        // half-filled.
                        if (mLastQrResultContainer != null) mLastQrResultContainer.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Empty scan text closes the screen instead of returning to scanning.
     */
    private void handleScanText(String result) {
        Logger.i("result: " + result);
        if (TextUtils.isEmpty(result)) {
            finish();
            return;
        }

        // URL types 1 and 7 go to the server as QR content, type 6 needs a redirect lookup, and
        // every other type is opened directly as a web URL.
        int type = HybridRouter.getInstance().getUrlType(result);
        if (1 == type || 7 == type) {
            processQrCode(result);
        } else if (6 == type) {
            resolveRedirectUrl(result);
        } else {
            HybridRouter.getInstance().handleCommonWebUrl(this, result, true);
        }
    }

    /**
     * Builds HTML for Html.fromHtml: a blue label, take-out for type 4 and desk order otherwise,
     * followed by white cart and ordered counts when they are positive. For example, a cart count
     * of 2 and an ordered count of 1 give the label, then the formatted cart text, then a comma
     * and the formatted ordered text.
     */
    private String buildSubtitle(int type, ScanRecord scanRecord) {
        StringBuilder builder = new StringBuilder();
        builder.append("<font color=\"#006fce\">");
        if (type == 4)
            builder.append(getString(R.string.scan_activity_takeout_order));
        else
            builder.append(getString(R.string.scan_activity_desk_order));
        builder.append("</font>");

        if (scanRecord.getCartCount() > 0) {
            builder.append("<font color=\"#FFFFFF\">");
            builder.append(String.format(getString(R.string.scan_activity_str_01), scanRecord.getCartCount()));
            builder.append("</font>");
        }

        if (scanRecord.getOrderedCount() > 0) {
            builder.append("<font color=\"#FFFFFF\">");
            // The comma is added only when both counts are shown, so a record with zero cart items
            // starts the white text directly with the ordered count.
            if (scanRecord.getCartCount() > 0) builder.append(",");
            builder.append(String.format(getString(R.string.scan_activity_atr_02), scanRecord.getOrderedCount())).append("</font>");
        }

        return builder.toString().length() > 5 ? builder.toString() : null;
    }

    /**
     * 使用最近一次扫码结果
     */
    protected void handleLastResult() {
        // Resubmits the stored QR content string through the same server call that a fresh scan
        // uses.
        submitQrCode(dataManager.getQrContentStr().get());
    }

    /**
     * 处理缓存中的最近扫码记录
     */
    protected void submitQrCode(final String scanRequestBody) {
        showBaseLoadingProgressDialog();
        qrResultRepository.scanQrCode(scanRequestBody, new ApiService.QrCodeCallback() {
            @Override
            public void onFailed(ErrorInfo error) {
                // Dialog removal is posted with a 100 ms delay rather than done at once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        removePrevDialog();
                    }
                }, 100);

                // Error code 1009 shows a dialog built from the black-list title and content
                // strings, and the screen stays open after it is dismissed.
                if (error != null && error.getCode() == 1009) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.scan_activity_black_list_dialog_content), getString(R.string.scan_activity_black_list_dialog_title), getResources().getString(R.string.i_know), "", null);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getFragmentManager(), "warningDialog");
                } else {
                    // The message falls back to the generic query error. Code -99 always uses the
                    // network error text, even when a message is present; otherwise a non-empty
                    // server message wins.
                    String tips = getString(R.string.query_error_info);
                    if (error != null && error.getCode() == -99) {
                        tips = getString(R.string.network_error_info);
                    } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        tips = error.getMessage();
                    }
                    showErrorAndFinish(tips);
                }
            }

            @Override
            public void onQrResultLoaded(QrResult result) {
                removePrevDialog();
                // The progress dialog is removed first so it does not remain if the screen is
                // already gone.
                if (!isActive()) {
                    return;
                }
                // Missing scan data, a null entity id or scan type -1 are all shown as a completed
                // order; the card is hidden and the stored user data is cleared.
                if (result.getScanBeanVo() == null || result.getScanBeanVo().getEntityId() == null || result.getScanBeanVo().getType() == -1) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.order_complete), "", getResources().getString(R.string.i_know), "", null);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "orderFinish");
                    mLastQrResultContainer.setVisibility(View.GONE);
                    qrResultRepository.clearUser();
                } else {

                    // 保存 qr result 到本地供第二次扫码时展示
                    result.setLastUpdateTime(System.currentTimeMillis());
                    // The timestamp set just above is what the two-hour window in showLastQrResult
                    // measures from.
                    qrResultRepository.saveQrResult(result);

                    // The branch is chosen by the result's own type, not the scan data type: 1
                    // opens the redirect URL in the web screen with the server cookies, which are
                    // also saved as ScanH5InfoVo.
                    if (result.getType() == 1) {
                        ArrayList<String> cookies = CookieSyncUtils.toCookieStrings(result.getCookie());
                        RepositoryFactory.createUserConfigStore().saveScanH5Info(
                                new ScanH5InfoVo(result.getRedirectUrl(), cookies, true));

                        CardRouter.build("HybridWebActivity")
                                .putExtra("url", result.getRedirectUrl())
                                .putExtra("cookie", cookies)
                                .putExtra("language", InternationalUtils.getLocaleKey())
                                .putExtra("isWhiteList", true)
                                .start(ScanActivity.this);
                        finish();
                    } else {
                        // Any other result opens the cart, flagged as take-out when the scan type
                        // is 4, and reports RESULT_OK with the scan type under TYPE_EXTRA.
                        CardRouter.build("CartRootActivity")
                                .putSerializable("qrResult", result)
                                .putExtra("isScanQrcode", true)
                                .putExtra("bundle_take_out", result.getScanBeanVo().getType() == 4)
                                .start(ScanActivity.this);

                        Intent successIntent = new Intent();
                        successIntent.putExtra("TYPE_EXTRA", result.getScanBeanVo().getType());
                        setResult(RESULT_OK, successIntent);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * 去掉地址前缀后请求真正的跳转地址
     */
    public void resolveRedirectUrl(String url) {
        // The URL is cut by the length of the consumer API URL, so it must start with that prefix.
        // With a 20-character prefix, a 23-character URL keeps its last 3 characters; a URL
        // shorter than the prefix makes substring throw.
        String redirectUrl = url.substring(AppConfig.getConsumerApiUrl().length());
        RepositoryFactory.createPrivilegeRepository()
                .requestRaw(redirectUrl, new PrivilegeApi.RawCallback() {
                    @Override
                    public void onSuccess(final String redirectUrl) {
                        CardRouter.build("HybridWebActivity")
                                .putExtra("url", redirectUrl)
                                .putExtra("language", InternationalUtils.getLocaleKey())
                                .putExtra("isWhiteList", true)
                                .start(ScanActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        // Starts empty here, so an error with neither code -99 nor a message
                        // passes an empty string to showErrorAndFinish.
                        String tips = "";
                        if (error != null && error.getCode() == -99) {
                            tips = getString(R.string.network_error_info);
                        } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            tips = error.getMessage();
                        }
                        showErrorAndFinish(tips);
                    }
                });
    }

    /**
     * Handles a fresh scan of server-resolved content. The dialog is removed after 500 ms, the
     * code-1009 dialog closes the screen when dismissed, an invalid result resumes scanning, and a
     * web result gets an extra phone cookie.
     */
    protected void processQrCode(final String scanRequestBody) {
        showBaseLoadingProgressDialog();
        qrResultRepository.scanQrCode(scanRequestBody, new ApiService.QrCodeCallback() {
            @Override
            public void onFailed(ErrorInfo error) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        removePrevDialog();
                    }
                }, 500);

                if (error != null && error.getCode() == 1009) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.scan_activity_black_list_dialog_content), getString(R.string.scan_activity_black_list_dialog_title), getResources().getString(R.string.i_know), "", null);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show(getFragmentManager(), "warningDialog");
                } else {
                    String tips = getString(R.string.query_error_info);
                    if (error != null && error.getCode() == -99) {
                        tips = getString(R.string.network_error_info);
                    } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        tips = error.getMessage();
                    }
                    showErrorAndFinish(tips);
                }
            }

            @Override
            public void onQrResultLoaded(final QrResult result) {
                removePrevDialog();
                // Invalid results keep the screen open and restart decoding so the user can try
                // another code.
                if (result == null || result.getScanBeanVo() == null || result.getScanBeanVo().getType() == -1) {
                    ToastUtils.show(getString(R.string.qrcode_invalid));
                    stopCaptureHandler();
                } else {
                    // 保存二维码内容
                    dataManager.openCityDatabase().getQrJson().put(scanRequestBody).apply();

                    // The timestamp drives the two-hour expiry of the last-scan card.
                    result.setLastUpdateTime(System.currentTimeMillis());
                    RepositoryFactory.createUserConfigStore().saveQrResult(result);

                    if (result.getType() == 1) {
                        // 补充 phone cookie
                        final ArrayList<CookieVo> cookies = result.getCookie();

                        // The phone cookie is always added; its value stays unset when no user is
                        // logged in.
                        CookieVo phone = new CookieVo();
                        phone.setCookieKey("phone");
                        UserBean userBean = RepositoryFactory.getUserSession().getUser();
                        if (userBean != null) {
                            phone.setCookieValue(userBean.getMobile());
                        }
                        cookies.add(phone);
                        // The string form with the phone cookie is what both the saved
                        // ScanH5InfoVo and the web screen receive.
                        ArrayList<String> cookieStrs = CookieSyncUtils.toCookieStrings(cookies);

                        RepositoryFactory.createUserConfigStore().saveScanH5Info(
                                new ScanH5InfoVo(result.getRedirectUrl(), cookieStrs, true));

                        CardRouter.build("HybridWebActivity")
                                .putExtra("url", result.getRedirectUrl())
                                .putExtra("cookie", cookieStrs)
                                .putExtra("isWhiteList", true)
                                .putExtra("language", InternationalUtils.getLocaleKey())
                                .start(ScanActivity.this);

                        finish();
                    } else {
                        // Same cart navigation and RESULT_OK reply as in submitQrCode.
                        CardRouter.build("CartRootActivity")
                                .putSerializable("qrResult", result)
                                .putExtra("isScanQrcode", true)
                                .putExtra("bundle_take_out", result.getScanBeanVo().getType() == 4)
                                .start(ScanActivity.this);

                        Intent successIntent = new Intent();
                        successIntent.putExtra("TYPE_EXTRA", result.getScanBeanVo().getType());
                        setResult(RESULT_OK, successIntent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Shared failure exit: show the text, then close the screen through the overridden finish.
     */
    protected void showErrorAndFinish(String tips) {
        ToastUtils.show(tips);
        finish();
    }

    /**
     * 初始化摄像头、计时器和启动参数
     */
    public void initScan() {
        // CameraManager must be initialised here before onResume and openCamera call
        // CameraManager.get().
        CameraManager.init(this);
        surfaceReady = false;
        inactivityTimer = new InactivityTimer(this);
        dataManager = new UserPrefs(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so only an explicit 1 switches to
            // returning the raw result.
            h5NeedResult = bundle.getInt("h5NeedResult");// 其他界面中转的扫描界面需要返回扫描二维码结果
            // The containsKey test leaves payPromote false unless the caller set the key.
            if (bundle.containsKey(PROMOTE_PAY_KEY)) {
                payPromote = bundle.getBoolean(PROMOTE_PAY_KEY);
            }
        }
    }

    @Override
    public void finish() {
        // Every exit, including error paths, uses no enter animation and the bottom-out exit
        // animation.
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }

    private boolean hasCamera() {
        return checkCameraFeature();
    }

    private boolean checkCameraFeature() {
        // FEATURE_CAMERA reports a back-facing camera, so a device with only a front camera is
        // treated as having none.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Sends the token to bind a company card. A valid bound result returns code 5 with
     * binding_success true, a valid applied result returns code 5 with false, and any other valid
     * result opens BindingCardActivity with the enterprise id. An invalid result only shows a
     * toast and keeps the screen open.
     */
    public void bindCompany(String token) {
        showBaseLoadingProgressDialog();
        bindingRepository.bindCompanyCard(token, new EnterpriseCardApi.BindingCallback() {
            @Override
            public void onSuccess(BindingCompanyVo data) {
                // When the screen is no longer active, the callback returns before removing the
                // progress dialog.
                if (!isActive()) {
                    return;
                }
                removePrevDialog();
                if (data.isValid()) {
                    if (data.isBind()) {
                        Intent intent = new Intent();
                        intent.putExtra("binding_company_name", data.getEnterpriseName());
                        intent.putExtra("binding_success", true);
                        setResult(5, intent);
                        finish();
                    } else if (data.isApply()) {
                        Intent intent = new Intent();
                        intent.putExtra("binding_company_name", data.getEnterpriseName());
                        intent.putExtra("binding_success", false);
                        setResult(5, intent);
                        finish();
                    } else {
                        CardRouter.build("BindingCardActivity")
                                .putExtra("enterpriseId", data.getEnterpriseId())
                                .start(ScanActivity.this);
                        finish();
                    }
                } else {
                    ToastUtils.show(getString(R.string.binding_code_invalid));
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (!isActive()) {
                    return;
                }
                removePrevDialog();
                // Failures show the error message and leave the screen open for another attempt.
                ToastUtils.show(error.getMessage());
            }
        });
    }
}
