/*
 * Connects the hybrid WebView to native screens. shouldOverrideUrlLoading hands cardapp links to
 * the system as view intents, and turns frwt links into native actions (sponsor screen, nearby
 * shop search, WeChat Moments share) unless setIsRule(true) has switched that off.
 * interceptRequestNetworkResult checks the JSON replies passed to it for code -1 and opens the
 * login route. onPageStarted and onPageFinished share one ElapsedTimer to report each page's load
 * time. One ShareAction, created in the constructor, is reused for every share.
 */
package com.elnolin.card.presentation.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.github.lanvitec.hybridlib.webview.IWebViewClient;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.shop.sponsor.UserSponsorActivity;
import com.elnolin.card.utils.ElapsedTimer;
import com.elnolin.card.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

public class FWWebViewClient implements IWebViewClient {
    private static final String SCHEME_CARDAPP = "cardapp";
    private static final String SCHEME_FRWT = "frwt";
    private static final String HOST_NEARBY_SHOP = "showNearbyShop";
    private static final String HOST_MY_SUPPORT = "mySupport";
    private static final String HOST_SHARE = "shareWeChat";
    /**
     * When true, frwt links are left for the WebView to load itself; false until setIsRule is
     * called.
     */
    private boolean mIsRule;
    private ShareAction mShareAction;
    private Activity mActivity;
    // 计时器
    private ElapsedTimer mTimeIntervalUtil = new ElapsedTimer();

    public FWWebViewClient(Activity context) {
        this.mActivity = context;
        mShareAction = new ShareAction(mActivity);
    }

    public void setIsRule(boolean isRule) {
        this.mIsRule = isRule;
    }

    /**
     * cardapp must match the scheme exactly and is checked first, while frwt only has to appear
     * inside the scheme. Returning true stops the WebView from loading the URL; an empty URL or
     * any other scheme returns false.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (SCHEME_CARDAPP.equals(uri.getScheme())) {
                return interruptPay(view, uri);
            } else if (uri.getScheme().contains(SCHEME_FRWT) && !mIsRule) {
                return interruptFRWT(url);
            }
        }
        return false;
    }

    /**
     * 请求网络后，拦截服务器返回值
     *
     * @param json 服务器返回值
     * @return true 拦截。false 不拦截
     */
    @Override
    public boolean interceptRequestNetworkResult(JsonObject json) {
        boolean isIntercept = false;
        // 用户没有返回值，不拦截
        if (null == json) {
            return false;
        }
        // code stays 0 when the field is absent, JSON null or not readable as an int. A reply like
        // {"code":"x"} therefore only logs the exception and is not intercepted.
        int code = 0;
        if (null != json.get("code") && !json.get("code").isJsonNull()) {
            try {
                code = json.get("code").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // code 为 -1 时跳转登录页
        if (code == -1) {
            CardRouter.build("LoginFragment")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
            isIntercept = true;
        }

        return isIntercept;
    }

    /**
     * Returns true for every host, so a frwt link with an unknown host is consumed without any
     * action.
     */
    private boolean interruptFRWT(String url) {

        String host = Uri.parse(url).getHost();

        if (HOST_MY_SUPPORT.equals(host)) {
            UserSponsorActivity.start(mActivity);

        } else if (HOST_NEARBY_SHOP.equals(host)) {
            CardRouter.build("SearchResultActivity").start(mActivity);

        } else if (HOST_SHARE.equals(host)) {
            String decodeUrl = ParamUtils.decodeUrl(url);
            Logger.i("decodeUrl: ", decodeUrl);
            // setShareContent must run first: it attaches the media to the reused mShareAction,
            // which share() then sends to WeChat Moments.
            setShareContent(decodeUrl);
            mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        }
        return true;
    }

    private void setShareContent(String decodeUrl) {
        Map<String, String> map = parseDecodeUrl2Map(decodeUrl);
        UMImage image = new UMImage(mActivity,
                R.drawable.sharelive);
        // map.get gives null for any field the URL lacks. The thumbnail is always the bundled
        // sharelive image.
        String desc = map.get("desc");
        String title = map.get("title");
        String link = map.get("link");
        UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(title);
        umWeb.setDescription(desc);//描述
        umWeb.setThumb(image);//本地图片
        mShareAction.withMedia(umWeb);
    }

    private Map<String, String> parseDecodeUrl2Map(String decodeUrl) {
        Map<String, String> map = new HashMap<>();
        int index = decodeUrl.indexOf("?");
        decodeUrl = decodeUrl.substring(index + 1);
        String[] result = decodeUrl.split("&");
        for (int i = 0; i < result.length; i++) {
            if (result[i].contains("title")) {
                map.put("title", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("desc")) {
                map.put("desc", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("icon")) {
                map.put("icon", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("link")) {
                map.put("link", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("entityId")) {
                map.put("entityId", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("activityId")) {
                map.put("activityId", result[i].substring(result[i].indexOf("=") + 1));
            }
            if (result[i].contains("orderId")) {
                map.put("orderId", result[i].substring(result[i].indexOf("=") + 1));
            }
        }
        return map;
    }


    private boolean interruptPay(WebView view, Uri uri) {
        // Any cardapp URI is passed as ACTION_VIEW to whatever app handles it. Returning true
        // keeps the WebView from loading the custom scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
        return true;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // 页面加载开始，计时开始
        mTimeIntervalUtil.start();

    }

    @Override
    public void onPageFinished(String url) {
        // 上报页面加载耗时
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        // The elapsed time travels inside the event label after ' deltaTime:', while the url goes
        // in the parameter map.
        EventUtils.onEvent("WebLoad", " deltaTime:" + mTimeIntervalUtil.elapsed(), map);
    }
}
