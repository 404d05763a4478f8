/*
 * Shows a full-screen advertising dialog for one entity, with its logo and name, a background
 * image, and a list of card-rule and coupon content supplied by AdvertisingAdapter. newInstance
 * writes the arguments, initData reads them back, and initViews sizes the background to a fixed
 * 1125 by 1890 design ratio before binding the content. When a background URL is given, the Fresco
 * controller listener hides the dialog while the image loads, shows it once the final image is
 * set, and dismisses it on failure. Both the close button and the adapter's action close the
 * dialog through dismissAllowingStateLoss.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.CardRuleVo;
import com.elnolin.card.data.entity.shop.CouponAndCountVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.ViewUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

import javax.annotation.Nullable;

import zxing.util.CameraErrorHelper;

@LayoutId(layoutId = R.layout.dialog_advertising)
public class AdvertisingDialog extends BaseDialogFragment {


    /**
     * Holds the logo, name and list; layoutViews sets its padding from the scaled design.
     */
    @BindView(R.id.advertising_dialog_content)
    RelativeLayout mContentView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * layoutViews resizes this view, and bindContent fills it from dialogBgUrl or from the bundled
     * drawable.
     */
    @BindView(R.id.advertising_dialog_bg)
    SimpleDraweeView mAdvertisingBg;
    @BindView(R.id.entity_logo)
    SimpleDraweeView mEntityLogo;
    @BindView(R.id.tv_entity_name)
    TextView mEntityNameTV;

    /**
     * Passed unchanged to AdvertisingAdapter.
     */
    private String entityId;
    /**
     * Required, because bindContent and setupRecycler dereference it without a null check.
     */
    private AdvertisingVo advertisingVo;
    /**
     * A null or empty value selects the bundled bg_juanzhou drawable instead of a network load.
     */
    private String dialogBgUrl;
    private ImagePipeline imagePipeline;
    private AsyncTask<Void, Void, RelativeLayout.LayoutParams> loadTask;
    private LoadCallback loadCallback;

    /**
     * Reference design size in pixels; the other BASE values are positions inside it, turned into
     * screen pixels by multiplying by the scaled size over these bases.
     */
    private static final double LAYOUT_WIDTH_BASE = 1125f;
    private static final double LAYOUT_HEIGHT_BASE = 1890f;
    private static final double CONTENT_MARGIN_BASE = 380f;
    private static final double TITLE_OFFSET_BASE = 110f;
    private static final double CONTENT_HEIGHT_BASE = 450f;
    private static final double CONTENT_WIDTH_BASE = 950f;
    private static final double BG_WIDTH_BASE = 860f;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        layoutViews();
        bindContent();

    }

    //sizes the background and the content area so the background keeps its aspect ratio
    private void layoutViews(){
        int deviceWidth = DeviceUtil.getScreenWidth(getActivity());
        int deviceHeight = DeviceUtil.getScreenHeight(getActivity());

        int wholeWidth;
        int wholeHeight;
        // Letterboxing choice: on 1080x1920 the device ratio 0.5625 is below the design ratio
        // 1125/1890, about 0.595, so the width fills the screen and the height becomes 1080*1.68 =
        // 1814. A wider 1440x2000 screen (0.72) keeps the height 2000 and gets a width of 1190.
        double deviceRatio = (double) deviceWidth / deviceHeight;
        double realRatio = LAYOUT_WIDTH_BASE/LAYOUT_HEIGHT_BASE;
        if(deviceRatio > realRatio){
            wholeHeight = deviceHeight;
            wholeWidth = (int) (wholeHeight * realRatio);

        }else{
            wholeWidth = deviceWidth;
            wholeHeight = (int) ((LAYOUT_HEIGHT_BASE/LAYOUT_WIDTH_BASE) * wholeWidth);
        }
        Logger.i("Whole Width %d height %d",wholeWidth,wholeHeight);

        ViewGroup.LayoutParams bgLayoutParams = mAdvertisingBg.getLayoutParams();
        bgLayoutParams.width = wholeWidth;
        bgLayoutParams.height = wholeHeight;
        mAdvertisingBg.setLayoutParams(bgLayoutParams);

        // Centres the scaled design on the screen; for 1080x1920, marginTop is (1920-1814)/2 = 53,
        // and marginLeft is 0 plus 1080*110/1125, which truncates to 105.
        int marginTop = (deviceHeight-wholeHeight)/2;
        int marginLeft = (deviceWidth -wholeWidth)/2 + (int) ((wholeWidth) * (TITLE_OFFSET_BASE/LAYOUT_WIDTH_BASE));

        // Each inset is a scaled design offset plus marginTop; for a height of 1814 this gives
        // 53+364 = 417 at the top and 53+431 = 484 at the bottom.
        int contentMarginTop = marginTop + (int)((wholeHeight) * (CONTENT_MARGIN_BASE /LAYOUT_HEIGHT_BASE));
        int contentMarginBottom = marginTop+ (int) ((wholeHeight)*(CONTENT_HEIGHT_BASE /LAYOUT_HEIGHT_BASE));
        // The remaining design height of 1890-450-110-380 = 950 units scales to 1814*950/1890,
        // about 911 px; the width is 860/1125 of the scaled width, 825 px for 1080.
        int contentHeight = (int) ((wholeHeight) *((LAYOUT_HEIGHT_BASE - CONTENT_HEIGHT_BASE
                - TITLE_OFFSET_BASE- CONTENT_MARGIN_BASE)/LAYOUT_HEIGHT_BASE));
        int contentWidth = (int) ((wholeWidth) *(BG_WIDTH_BASE /LAYOUT_WIDTH_BASE));


        Logger.i("padding left %d top %d bottom %d",marginLeft,contentMarginTop,contentMarginBottom);
        Logger.i("content height %d width %d",contentHeight,contentWidth);

        ViewGroup.LayoutParams contentViewLayoutParams = mContentView.getLayoutParams();
        contentViewLayoutParams.height = contentHeight;
        contentViewLayoutParams.width = contentWidth;
        mContentView.setLayoutParams(bgLayoutParams);

        // Using the same left and right inset keeps the content horizontally centred over the
        // background.
        mContentView.setPadding(marginLeft,contentMarginTop,marginLeft,contentMarginBottom);
    }

    private void bindContent() {
        // This throws a NullPointerException if the arguments carried no advertisingVo.
        mEntityLogo.setImageURI(advertisingVo.getEntityLogo());
        mEntityNameTV.setText(advertisingVo.getEntityName());
        if(TextUtils.isEmpty(dialogBgUrl)){
            mAdvertisingBg.setImageResource(R.drawable.bg_juanzhou);
        }else{
            // Keeps the dialog hidden while the request is in flight, shows it when the final
            // image arrives, and dismisses it if the load fails. getDialog can return null once
            // the fragment is detached, hence the checks. Allowing state loss lets a late failure
            // dismiss the dialog after the state has been saved.
            BaseControllerListener<Object> controllerListener = new BaseControllerListener<Object>() {
                @Override
                public void onSubmit(String id, Object imageInfo) {
                    super.onSubmit(id, imageInfo);
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.hide();
                    }
                }

                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    Dialog dialog = getDialog();
                    if (dialog != null)
                        dialog.show();
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    dismissAllowingStateLoss();
                }

            };

            // Passing the old controller lets Fresco reuse it for this view rather than attaching
            // an unrelated one.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(dialogBgUrl)
                    .setOldController(mAdvertisingBg.getController())
                    .setControllerListener(controllerListener)
                    .build();
            mAdvertisingBg.setController(controller);
        }
        // The list is bound in both branches, whatever the background source.
        setupRecycler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window fill the screen so the screen-based margins from layoutViews line up
        // with it.
        if(getDialog()!=null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadBackground() {
        Logger.e("qqq loadBg " + dialogBgUrl);
        if (TextUtils.isEmpty(dialogBgUrl))
            showBackground(BitmapFactory.decodeResource(getResources(), R.drawable.bg_juanzhou));
        else {

            if (mAdvertisingBg == null)
                return;

            mAdvertisingBg.setAspectRatio(0.622f);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(dialogBgUrl))
                    .setResizeOptions(new ResizeOptions(
                            CameraErrorHelper.getScreenWidth((Context) getActivity()),
                            (int) (CameraErrorHelper.getScreenWidth((Context) getActivity()) / 0.622f)))
                    .setProgressiveRenderingEnabled(true)
        .build();
            imagePipeline = Fresco.getImagePipeline();
            DataSource bitmapDataSource = imagePipeline.fetchDecodedImage(imageRequest, getActivity());
            bitmapDataSource.subscribe(new BaseBitmapDataSubscriber(){

                @Override
                public void onNewResultImpl(final Bitmap bitmap) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showBackground(bitmap);
                        }
                    });
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    AdvertisingDialog.this.dismiss();
                }


            }, CallerThreadExecutor.getInstance());
        }
    }

    private void showBackground(Bitmap bitmap) {

        if (mAdvertisingBg == null)
            return;
        if (bitmap == null) {
            dismiss();
            return;
        }

        mAdvertisingBg.setImageBitmap(bitmap);
        mAdvertisingBg.setDrawingCacheEnabled(true);
        mAdvertisingBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mAdvertisingBg.layout(0, 0, CameraErrorHelper.getScreenWidth((Context) getActivity()), CameraErrorHelper.getScreenHeight(getActivity()));
        mAdvertisingBg.buildDrawingCache(true);
        final Bitmap drawingCache = mAdvertisingBg.getDrawingCache();
        if (drawingCache == null) {
            dismiss();
        } else {
            final RelativeLayout.LayoutParams origLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            // the content layout is computed from the rendered background off the main thread
            loadTask = new AsyncTask<Void, Void, RelativeLayout.LayoutParams>() {


                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (loadCallback != null)
                        loadCallback.onLoadStart();
                }

                @Override
                protected RelativeLayout.LayoutParams doInBackground(Void... params) {
                    if (loadTask != null && loadTask.isCancelled()) {
                        return null;
                    }
                    int[] bounds = ImageUtils.detectContentBounds(drawingCache);

                    return ViewUtils.applyStatusBarMargins(getActivity(), bounds, origLayoutParams);
                }

                @Override
                protected void onPostExecute(RelativeLayout.LayoutParams layoutParams) {
                    super.onPostExecute(layoutParams);
                    try {
                        if (loadTask != null && loadTask.isCancelled()) {
                            return;
                        }
                        if (loadCallback != null)
                            loadCallback.onLoadEnd();
                        if(layoutParams != null){
                            mContentView.setLayoutParams( layoutParams );
                            mContentView.setVisibility( View.VISIBLE );
                            mAdvertisingBg.setDrawingCacheEnabled(false);
                        }else{
                            dismiss();
                        }
                    } catch (Exception e) {
                        Logger.e("qqq" + Log.getStackTraceString( e ));
                        dismiss();
                    }
                }
            };
            loadTask.execute();
        }
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        CardRuleVo cardRuleVo = advertisingVo.getCardRuleVo();
        CouponAndCountVo couponAndCountVo = advertisingVo.getCouponAndCount();
        List<DiscountDogVo> couponAndCountVoList = null;
        if(couponAndCountVo != null)
            couponAndCountVoList = advertisingVo.getCouponAndCount().getCouponList();

        // Centres the list vertically when only one kind of content is present. That means no card
        // rule but a coupon list object (even an empty one), or a card rule with no coupon
        // wrapper, no list or an empty list. With both a rule and a non-empty list, or with
        // neither, the layout's default position stays.
        if((cardRuleVo == null  && couponAndCountVo != null && couponAndCountVoList != null)
            || (cardRuleVo != null && (couponAndCountVo == null || couponAndCountVoList == null
                || couponAndCountVoList != null && couponAndCountVoList.size() == 0))){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mRecyclerView.setLayoutParams(layoutParams);
        }
        // The adapter's action button closes the dialog through close().
        AdvertisingAdapter advertisingAdapter = new AdvertisingAdapter(getActivity(),
                advertisingVo, entityId);
        advertisingAdapter.setActionListener(new AdvertisingAdapter.AdvertisingActionListener() {
            @Override
            public void onActionClick() {
                close();
            }
        });
        mRecyclerView.setAdapter(advertisingAdapter);


    }

    @Override
    protected void initData() {
        // Applies the no-title style with the advertising theme.
        setStyle(STYLE_NO_TITLE, R.style.AdvertisingDialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match those written in newInstance; with no arguments, all three
            // fields stay null.
            entityId = arguments.getString("entityId");
            advertisingVo = (AdvertisingVo) arguments.getSerializable("advertisingVo");
            dialogBgUrl = arguments.getString("dialogBgUrl");

        }
    }

    /**
     * Putting the values into the arguments Bundle lets initData read them again after the system
     * recreates the fragment.
     */
    public static AdvertisingDialog newInstance(AdvertisingVo advertisingVo, String entityId, String dialogBgUrl) {
        Bundle args = new Bundle();
        args.putSerializable("advertisingVo", advertisingVo);
        args.putString("entityId", entityId);
        args.putString("dialogBgUrl", dialogBgUrl);
        AdvertisingDialog fragment = new AdvertisingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by the close button and the adapter action; allowing state loss avoids an
     * IllegalStateException when dismissing after onSaveInstanceState.
     */
    @OnClick(R.id.iv_close)
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Cancels any running layout task, with interruption, and clears Fresco's in-memory caches
        // when a pipeline reference was kept.
        if(loadTask!= null){
            loadTask.cancel(true);
        }
        if(imagePipeline!=null){
            imagePipeline.clearMemoryCaches();
        }
        super.onDestroy();
    }


    /**
     * Optional listener for the start and end of background layout work; setLoadCallback replaces
     * any earlier listener, and null turns notifications off.
     */
    public interface LoadCallback {
        void onLoadStart();

        void onLoadEnd();
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
