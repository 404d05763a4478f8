/*
 * Lets a page pick images. jsCallNative opens the picker activity for a result, and the returned
 * intent must be passed to onActivityResult. That method Base64-encodes each chosen file and sends
 * the images to the page as a JSON array.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.google.gson.Gson;
import com.elnolin.card.module.base.utils.PhotoUtil;
import com.elnolin.card.presentation.hybrid.bean.ImageVoObject;

import java.util.ArrayList;

/**
 * 描述：H5选择图片
 */
public class JSChooseImagePlugin extends BaseJSPlugin {
    /**
     * Request code given to startActivityForResult for the picker.
     */
    public static final int REQUEST_CHOOSE_PICTURE = 2;

    @Override
    public void jsCallNative(String callbackId, String params) {
        Intent intent = new Intent();
        intent.setAction("com.elnolin.card.ImageGridActivity");
        Context context = getContext();
        // Without an Activity context, nothing is opened and the page gets no reply.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,REQUEST_CHOOSE_PICTURE);
        }
    }

    public void onActivityResult(Intent data) {
        if (data == null) {
            reportCancel(getCallbackId());
        } else {
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("paths");
            if (paths != null && paths.size() > 0) {
                // Two paths give a two-element array like [{"base64":"..."},{"base64":"..."}]. No
                // result data, or an empty or missing paths list, is reported as a cancel.
                ImageVoObject[] imageVoObjects = new ImageVoObject[paths.size()];
                for (int i = 0; i < paths.size(); i++) {
                    String base64Str = PhotoUtil.encodeImageToBase64(paths.get(i));
                    ImageVoObject imageVo = new ImageVoObject(base64Str);
                    imageVoObjects[i] = imageVo;
                }
                String result = new Gson().toJson(imageVoObjects);
                reportSuccess(getCallbackId(),result);
            } else {
                reportCancel(getCallbackId());
            }
        }
    }
}
