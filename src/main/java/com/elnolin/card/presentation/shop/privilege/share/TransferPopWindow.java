/*
 * A full-screen transfer board. It shows a QR code of shareUrl and two share buttons, and polls
 * the delivery status of promotionCustomerId. shareUrl and promotionCustomerId are read here but
 * not declared here. Polling runs on a Handler: onResume queues the first message, and
 * handleMessage sends one query. Each answer queues the next message only while polling is on and
 * its generation is still current. When the server answers "true", the board broadcasts
 * ACTION_TRANSFER_SUCCESS, dismisses itself and shows a toast. onPause stops further scheduling,
 * and onDestroy clears the handler.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.BarcodeUtils;
import com.elnolin.card.utils.CommonUtils;

/**
 * <p>描述：内购转增分享</p>
 */
@Route(TransferPopWindow.ROUTE_NAME)
@LayoutId(layoutId = R.layout.umeng_socialize_customer_transferboard)
public class TransferPopWindow extends ShareDialog implements Handler.Callback {

    public static final String ROUTE_NAME = "TransferPopWindow";
    /**
     * 转增成功的广播
     */
    public static final String ACTION_TRANSFER_SUCCESS = "privilege.broadcast.action";

    @BindView(R.id.transfer_qrCode)
    ImageView transferQrCodeIv;


    /**
     * True from resume until pause or success. While it is false, answers do not schedule another
     * query.
     */
    private boolean polling;
    /**
     * Bumped on every resume. Only answers from the current chain schedule another poll.
     */
    private int pollGeneration;
    /**
     * Uses this fragment as its callback, so each message it delivers runs one status query.
     */
    private Handler pollHandler;
    /**
     * The delay between an answer arriving and the next query going out. Queries are chained, not
     * sent at a fixed rate, so a slow answer pushes the next one back.
     */
    private int pollIntervalMs = 500;
    /**
     * Converted to pixels for both sides of the QR bitmap.
     */
    private int qrCodeSizeDp = 172;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BindingDialogFragment);
        // Created here and recreated in onResume if onDestroy has cleared it.
        pollHandler = new Handler(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            // Both dimensions are MATCH_PARENT, so the board covers the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);

            try {
                // With a null or empty URL no code is drawn and the image stays empty.
                if (shareUrl != null && !shareUrl.isEmpty()) {
                    // Sizes are in dp and converted to pixels, so the code keeps the same physical
                    // size: at density 2, 172 dp becomes 344 px.
                    Bitmap qrCode = BarcodeUtils.createQrBitmap(shareUrl,
                            CommonUtils.dpToPx(getActivity(), qrCodeSizeDp),
                            CommonUtils.dpToPx(getActivity(), qrCodeSizeDp));
                    transferQrCodeIv.setImageBitmap(qrCode);
                }
            } catch (Exception e) {
                // A failed encode is only logged, and the board stays open without a code.
                Logger.e(Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        polling = true;
        if (pollHandler == null) {
            pollHandler = new Handler(this);
        }
        // Starts a new chain. If a query from before a pause answers after this resume, its stored
        // generation no longer matches, so it schedules nothing and only one chain keeps running.
        pollGeneration++;
        // Drops any message still queued from the previous chain before queuing the first one of
        // this chain.
        pollHandler.removeMessages(0);
        pollHandler.sendEmptyMessageDelayed(0, pollIntervalMs);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A message that is already queued can still fire once. Its answer then sees polling false
        // and schedules nothing further.
        polling = false;
    }


    private void queryDeliverStatus() {
        // Captured so that the callbacks can tell whether this query still belongs to the current
        // chain.
        final int generation = pollGeneration;
        RepositoryFactory.createPrivilegeRepository().loadDeliverStatus(promotionCustomerId, new PrivilegeApi.DeliverStatusCallback() {
            @Override
            public void onSuccess(String result) {
                // Answers are ignored unless isActive() holds.
                if (isActive()) {
                    // Only a case-insensitive "true" counts as delivered. Any other answer,
                    // including null, keeps the polling going.
                    if ("true".equalsIgnoreCase(result)) {
                        // Cleared before dismissing so that nothing can schedule another query.
                        polling = false;
                        Intent mIntent = new Intent(ACTION_TRANSFER_SUCCESS);
                        getActivity().sendBroadcast(mIntent);
                        dismiss();
                        ToastUtils.showToast(getActivity().getString(R.string.transfer_sucess_tip));
                    } else {
                        if (polling && generation == pollGeneration) {
                            pollHandler.sendEmptyMessageDelayed(0, pollIntervalMs);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Failures retry after the same interval, with no limit on retries, for as long as
                // the chain is current.
                if (isActive() && polling && generation == pollGeneration) {
                    pollHandler.sendEmptyMessageDelayed(0, pollIntervalMs);
                }
            }
        });
    }

    /**
     * Delegates to the inherited share behaviour; the second share button does the same below.
     */
    @OnClick(R.id.wechat_share_btn)
    void onWechatClick() {
        super.OnWeChatAddClick();
    }

    @OnClick(R.id.wxcircle_share_btn)
    void onWxcircleClick() {
        super.OnWxCircleAddClick();
    }

    /**
     * The cancel view only dismisses the board. Polling then stops at the following pause.
     */
    @OnClick(R.id.cancel)
    void onClose() {
        dismiss();
    }


    /**
     * 向面板添加参数
     *
     * @return {@link ShareDialog}
     */
    public static TransferPopWindow newInstance(String title, String content, String iconUrl, String shareUrl, String promotionCustomerId) {
        Bundle args = new Bundle();
        args.putSerializable("title", title);
        args.putSerializable("content", content);
        args.putSerializable("icon", iconUrl);
        args.putSerializable("url", shareUrl);
        args.putString("promotionCustomerId", promotionCustomerId);
        TransferPopWindow fragment = new TransferPopWindow();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        queryDeliverStatus();
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes all queued poll messages, then drops the handler.
        super.onDestroy();
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }
    }

}
