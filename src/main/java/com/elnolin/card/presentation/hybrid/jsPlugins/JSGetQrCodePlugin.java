/*
 * Lets a page scan a QR code in three steps that share the mNeedResult field. jsCallNative stores
 * needResult and requests camera permission (request code 5). onCameraPermissionGranted then opens
 * the scan route for a result, passing that flag. Finally, onActivityResult sends the scanned text
 * back as JSON.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.google.gson.Gson;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.hybrid.bean.ScanCodeObject;

import org.json.JSONObject;

/**
 * 描述;js调用扫描二维码
 */
public class JSGetQrCodePlugin extends BaseJSPlugin {
    public static final int REQUEST_GET_QRCODE = 1;
    /**
     * needResult from the page, or 0 when absent; passed on to the scanner as h5NeedResult.
     */
    private int mNeedResult;


    @Override
    public void jsCallNative(String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject != null) {
                mNeedResult = jsonObject.optInt("needResult");
                Context context = getContext();
                if (context instanceof Activity) {
                    MPermissions.requestPermissions((Activity) context, 5, Manifest.permission.CAMERA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No result data, or no qrCode extra, is reported as a cancel. Otherwise the page gets
     * {"resultStr": "<scanned text>"}.
     */
    public void onActivityResult(Intent data) {
        if (data == null) {
            reportCancel(getCallbackId());
        } else {
            String resultStr = data.getStringExtra("qrCode");
            if (null == resultStr) {
                reportCancel(getCallbackId());
            } else {
                ScanCodeObject scanCodeObject = new ScanCodeObject(resultStr);
                Gson gson = new Gson();
                String json = gson.toJson(scanCodeObject);
                reportSuccess(getCallbackId(), json);
            }
        }
    }

    /**
     * Must follow jsCallNative, because it reads the flag that call stored.
     */
    public void onCameraPermissionGranted() {
        Context context = getContext();
        if (context instanceof Activity) {
            CardRouter
                    .build("ScanActivity")
                    .putExtra("h5NeedResult",mNeedResult)
                    .startActivityForResult((Activity) context,REQUEST_GET_QRCODE);
        }
    }
}
