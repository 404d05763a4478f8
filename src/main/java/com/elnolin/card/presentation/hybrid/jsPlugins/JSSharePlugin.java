/*
 * Opens a share dialog for a page and reports the result. The page's link, title, description and
 * icon go to SharePopWindow, or to TransferPopWindow when promotionCustomerId is present. Both
 * dialogs report through one shared UMShareListener, which maps completion to success and errors
 * to failure.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnolin.card.presentation.shop.privilege.share.SharePopWindow;
import com.elnolin.card.presentation.shop.privilege.share.TransferPopWindow;

import org.json.JSONObject;

/**
 * 描述:分享
 *
 */
public class JSSharePlugin extends BaseJSPlugin {
    /**
     * Shared by both dialogs; each outcome is answered through getCallbackId().
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Logger.i("onStart share");
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Logger.i("status code ");
            reportSuccess(getCallbackId());
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            reportFail(getCallbackId());
        }

        // A cancelled share sends nothing, so the page gets no reply in that case.
        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    };


    @Override
    public void jsCallNative(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            Context context = getContext();
            // Without an Activity context, or with a null FragmentManager, no dialog is shown and
            // no reply is sent. Invalid JSON is only logged.
            if (jsonObject != null && context != null && context instanceof Activity) {
                FragmentManager fm = ((Activity) context).getFragmentManager();
                if (null != fm) {
                    String link = jsonObject.optString("link");
                    String title = jsonObject.optString("title");
                    String desc = jsonObject.optString("desc");
                    String icon = jsonObject.optString("icon");
                    // A missing promotionCustomerId reads as an empty string through optString,
                    // which selects the normal share dialog.
                    String promotionCustomerId = jsonObject.optString("promotionCustomerId");

                    // 判断是否是店转让
                    if (TextUtils.isEmpty(promotionCustomerId)) {
                        // 正常分享
                        SharePopWindow sharePopWindow = SharePopWindow.newInstance(title, desc, icon, link, -1);
                        sharePopWindow.setShareListener(mUMShareListener);
                        sharePopWindow.showAllowingStateLoss(fm, "SharePopWindow");
                    } else {
                        // 店转让
                        TransferPopWindow transferPopWindow = TransferPopWindow.newInstance(title, desc, icon, link, promotionCustomerId);
                        transferPopWindow.setShareListener(mUMShareListener);
                        transferPopWindow.showAllowingStateLoss(fm, "TransferPopWindow");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
