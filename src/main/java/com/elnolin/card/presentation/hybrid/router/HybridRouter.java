/*
 * Builds login-bearing addresses for the shop's H5 pages and sends any scanned or tapped URL to
 * the right screen. getBaseAuthEmbedUrlObject makes the shared redirect-page URL from a router
 * name plus session values, and attaches token and phone cookies. Each page-specific builder takes
 * that object and appends its own query parameters, writing the result back into the same object.
 * gotoHybrid then opens HybridWebActivity with the URL and cookies. Separately, getUrlType sorts a
 * raw URL by scheme and by server-sent regex rules, and handleCommonWebUrl acts on that type,
 * either navigating directly or showing a prompt dialog first.
 */
package com.elnolin.card.presentation.hybrid.router;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.config.HybridConfigInfo;
import com.elnolin.card.data.entity.config.ScanPromptInfo;
import com.elnolin.card.data.entity.order.CookieVo;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.router.RouterActivity;
import com.elnolin.card.utils.CookieSyncUtils;
import com.elnolin.card.utils.InternationalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 混合路由配置，中心化管理
 */
public class HybridRouter {


    /** H5 pages live under the consumer API host (card.server, or the debug menu's URL). */
    private static final String H5_BASE_PATH = "/h5/shop";

    /**
     * Created on first getInstance call and reused after that; the class keeps no per-instance
     * state, so all callers share the same behaviour.
     */
    private static HybridRouter sHybridRouter = null;
    /**
     * Returned by getUrlType for the cardapp scheme; its value 99 stays clear of the 1–7 range
     * used by the config-driven target types below.
     */
    public static int CARD_APP = 99;
    public static final int OTHER = -1;
    /**
     * For http(s) URLs, getUrlType returns the server config's targetType unchanged, so these
     * constants are the values handleCommonWebUrl knows how to act on; SPECIFIE_URL, COMPANY_CARD
     * or any other number reaches no branch there and nothing happens.
     */
    public static final int LICHKING_LIST = 1;
    public static final int WHITE_LIST = 2;
    public static final int BLACK_LIST = 3;
    public static final int NATIVE_URL = 4;
    public static final int OTHER_URL = 5;
    public static final int SPECIFIE_URL = 6;
    public static final int COMPANY_CARD = 7;
    /**
     * Sent as the source query parameter by the open-card detail and apply-page builders only.
     */
    private static String SOURCE = "shop";

    private HybridRouter() {

    }

    public static HybridRouter getInstance() {
        if (sHybridRouter == null) {
            synchronized (HybridRouter.class) {
                if (sHybridRouter == null) {
                    sHybridRouter = new HybridRouter();
                }
            }
        }
        return sHybridRouter;
    }

    /**
     * Host comes from AppConfig at call time, so a changed API host affects every URL built
     * afterwards without restarting this singleton.
     */
    public String getHybridBaseUrl() {
        return AppConfig.getConsumerApiUrl() + H5_BASE_PATH;
    }

    /**
     * Every builder targets this one redirect page, and the router query parameter tells the H5
     * side which page to show.
     */
    public String getHybridRouterUrl() {
        return getHybridBaseUrl() + "/page/redirect.html";
    }

    /**
     * Example with router "desk_menu" and empty qrCode:
     * ".../h5/shop/page/redirect.html?router=desk_menu&l=1&v=1&qr_code=14&client=1&hdt=<current
     * ms>&nickname=...&token=...". Only nickname and token go through Uri.encode, and router and
     * qrCode are appended as given. Because hdt is the current time, two calls never yield the
     * same string.
     */
    public EmbedUrlObject getBaseAuthEmbedUrlObject(String router, String qrCode) {
        // A null or empty qrCode falls back to "14", so the qr_code parameter is always present.
        if (TextUtils.isEmpty(qrCode)) {
            qrCode = "14";
        }
        String release = "1";
        String version = "1";
        StringBuilder builder = new StringBuilder(getHybridRouterUrl())
                .append("?router=").append(router)
                .append("&l=").append(release)
                .append("&v=").append(version)
                .append("&qr_code=").append(qrCode)
                .append("&client=").append("1")
                .append("&hdt=").append(String.valueOf(System.currentTimeMillis()))
                .append("&nickname=").append(Uri.encode(RepositoryFactory.getUserSession().getNickname()))
                .append("&token=").append(Uri.encode(RepositoryFactory.getUserSession().getToken()));
        EmbedUrlObject embedUrlObject = new EmbedUrlObject();
        embedUrlObject.setEmbeddedUrl(builder.toString());
        embedUrlObject.setCookie(getCookieVoList());
        // The type must be TYPE_H5, or gotoHybrid rejects the object and returns false.
        embedUrlObject.setType(EmbedUrlObject.TYPE_H5);
        return embedUrlObject;
    }

    /**
     * 把虎符的token存储到cookie
     */
    public ArrayList<CookieVo> getCookieVoList() {
        // With no logged-in UserBean this returns an empty list rather than null, so callers can
        // convert it without a check.
        ArrayList<CookieVo> list = new ArrayList<>();
        UserBean userBean = RepositoryFactory.getUserSession().getUserBean();
        if (userBean != null) {
            // Both cookies use the configured cookie domain, so the web view sends them only to
            // pages on that domain.
            list.add(new CookieVo(AppConfig.getCookieDomain(), "token", userBean.getTokenString()));
            list.add(new CookieVo(AppConfig.getCookieDomain(), "phone", userBean.getMobile()));
        }
        return list;
    }

    public EmbedUrlObject getBaseAuthEmbedUrlObject(String router) {
        return getBaseAuthEmbedUrlObject(router, null);
    }

    /**
     * Shares the same pattern as every builder below: take the base object, append to its URL,
     * then write it back, which keeps the cookie list and H5 type set by the base call. Here only
     * shop_name is encoded, since it may hold spaces or non-ASCII text.
     */
    public EmbedUrlObject getMenuAuthEmbedUrlObject(String tone, String shopKind,
                                                    String shopName, String entityId, String skinId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.TAKEOUT_MENU);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&tone=").append(tone)
                .append("&shop_kind=").append(shopKind)
                .append("&shop_name=").append(Uri.encode(shopName))
                .append("&skin_id=").append(skinId)
                .append("&entity_id=").append(entityId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * The table code goes out as seat_code next to the shop's entity_id, for the desk-menu route.
     */
    public EmbedUrlObject getDeskMenuAuthEmbedUrlObject(String entityId, String code) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.DESK_MENU);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&entity_id=").append(entityId)
                .append("&seat_code=").append(code);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    public EmbedUrlObject getNewGiftDetailAuthEmbedUrlObject(String activityId,
                                                             String activityEntityId, String entityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.NEW_GIFT_DETAIL);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&activity_id=").append(activityId)
                .append("&activity_entity_id=").append(activityEntityId)
                .append("&entity_id=").append(entityId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * Writes its first argument into the activity_id parameter; no entity_id parameter is added.
     */
    public EmbedUrlObject getOpenCardShareInfoAuthEmbedUrlObject(String entityId,
                                                                 String activityEntityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath
                .OPEN_CARD_SHARE_INFO);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&activity_id=").append(entityId)
                .append("&activity_entity_id=").append(activityEntityId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * Unlike the share builder, this one sends activity_id, activity_entity_id and entity_id
     * separately, and adds source=shop.
     */
    public EmbedUrlObject getOpenCardDetailAuthEmbedUrlObject(String entityId, String activityId,
                                                              String activityEntityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath
                .OPEN_CARD_DETAIL);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&activity_id=").append(activityId)
                .append("&activity_entity_id=").append(activityEntityId)
                .append("&entity_id=").append(entityId)
                .append("&source=").append(SOURCE);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * Takes no arguments; the target is the HUOTONG_CARD_MAIN route, whose router value is
     * "login", plus source=shop.
     */
    public EmbedUrlObject getHuoTongApplyEmbedUrlObject() {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath
                .HUOTONG_CARD_MAIN);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&source=").append(SOURCE);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * uid is read from UserCache's mobile, not from the session object used for nickname and
     * token, so the two can differ if the caches disagree.
     */
    public EmbedUrlObject getDeskCartEmbedUrlObject(String deskCode, String entityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.DESK_CART);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&seat_code=").append(deskCode)
                .append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile());
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    public EmbedUrlObject getDeskOrderDishEmbedUrlObject(String deskCode, String entityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.DESK_ORDER_DISH);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&seat_code=").append(deskCode)
                .append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile());
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * Adds both waiting_order_id and order_id; null arguments are appended by StringBuilder as the
     * text "null".
     */
    public EmbedUrlObject getDeskBillEmbedUrlObject(String deskCode, String entityId,
                                                    String waitingOrderId, String orderId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.DESK_BILL);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&seat_code=").append(deskCode)
                .append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile())
                .append("&waiting_order_id=").append(waitingOrderId)
                .append("&order_id=").append(orderId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    public EmbedUrlObject getTakeOutCartEmbedUrlObject(String entityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.TAKEOUT_CART);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile());
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    public EmbedUrlObject getTakeOutOrderDishEmbedUrlObject(String entityId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath
                .TAKEOUT_ORDER_DISH);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile());
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    public EmbedUrlObject getTakeOutBillEmbedUrlObject(String entityId, String waitingOrderId) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.TAKEOUT_BILL);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile())
                .append("&waiting_order_id=").append(waitingOrderId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * order_type is passed before order_id; query order does not matter to the page, only the
     * names do.
     */
    public EmbedUrlObject getOrderDetailEmbedUrlObject(String entityId, String orderId,
                                                       String orderType) {
        EmbedUrlObject embedUrlObject = getBaseAuthEmbedUrlObject(HybridRouterPath.ORDER_DETAIL);
        String embeddedUrl = embedUrlObject.getEmbeddedUrl();
        StringBuilder builder = new StringBuilder(embeddedUrl);
        builder.append("&entity_id=").append(entityId)
                .append("&uid=").append(UserCache.getMobile())
                .append("&order_type=").append(orderType)
                .append("&order_id=").append(orderId);
        embedUrlObject.setEmbeddedUrl(builder.toString());
        return embedUrlObject;
    }

    /**
     * Returns false without navigating when the fragment or object is null or the object is not
     * TYPE_H5, so the caller can fall back to another route. On success the page opens from the
     * fragment, with cookies converted to strings and isWhiteList set to true.
     */
    public boolean gotoHybrid(Fragment fragment, EmbedUrlObject embedUrlObject) {
        if (fragment != null && embedUrlObject != null && embedUrlObject.getType() == EmbedUrlObject.TYPE_H5) {
            ArrayList<String> cookieList = CookieSyncUtils.toCookieStrings(embedUrlObject
                    .getCookie());
            CardRouter.build("HybridWebActivity")
                    .putExtra("url", embedUrlObject.getEmbeddedUrl())
                    .putExtra("cookie", cookieList)
                    .putExtra("isWhiteList", true)
                    .putExtra("language", InternationalUtils.getLocaleKey())
                    .start(fragment);
            return true;
        }
        return false;
    }

    /**
     * Same checks and extras as the Fragment overload, but starts the activity from a plain
     * Context.
     */
    public boolean gotoHybrid(Context context, EmbedUrlObject embedUrlObject) {
        if (context != null && embedUrlObject != null && embedUrlObject.getType() == EmbedUrlObject.TYPE_H5) {
            ArrayList<String> cookieList = CookieSyncUtils.toCookieStrings(embedUrlObject
                    .getCookie());
            CardRouter.build("HybridWebActivity")
                    .putExtra("url", embedUrlObject.getEmbeddedUrl())
                    .putExtra("cookie", cookieList)
                    .putExtra("isWhiteList", true)
                    .putExtra("language", InternationalUtils.getLocaleKey())
                    .start(context);
            return true;
        }
        return false;
    }

    /**
     * Returns OTHER for empty or unparseable input. The file scheme maps to NATIVE_URL and cardapp
     * to CARD_APP. For http(s), config rules are tried in list order, and the first rule whose
     * regex finds a match anywhere in the text wins. Otherwise the result is OTHER_URL. Any other
     * scheme, such as ftp, stays OTHER.
     */
    public int getUrlType(String url) {
        int urlType = OTHER;
        if (TextUtils.isEmpty(url)) {
            return urlType;
        }

        Uri uri = null;
        // Any parse exception is logged and leaves uri null, which ends in OTHER.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }

        if (uri == null) {
            return urlType;
        }

        if ("file".equals(uri.getScheme())) {
            urlType = NATIVE_URL;
        } else if ("cardapp".equals(uri.getScheme())) {
            urlType = CARD_APP;
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // The hybrid config is read from the user config store on every call, so rule changes
            // apply to the next URL checked.
            HybridConfigInfo info = RepositoryFactory.createUserConfigStore().getHybridConfigInfo();
            if (info != null) {
                List<HybridConfigInfo.HybridUnifyVo> hybridUnifyList = info.getHybridUnifyList();
                if (hybridUnifyList != null && !hybridUnifyList.isEmpty()) {
                    for (HybridConfigInfo.HybridUnifyVo hybridUnifyVo : hybridUnifyList) {
                        if (hybridUnifyVo != null) {
                            String text = hybridUnifyVo.getHostPath() ? url : uri.getHost();
                            // The pattern is compiled anew for each rule on each call; an invalid
                            // regex from config throws PatternSyntaxException out of this method.
                            Pattern pattern = Pattern.compile(hybridUnifyVo.getMatchUrl());
                            Matcher matcher = pattern.matcher(text);
                            if (matcher.find()) {
                                return hybridUnifyVo.getTargetType();
                            }
                        }
                    }
                }
            }
            //未匹配到后台给的配置信息时都走这个分支
            urlType = OTHER_URL;
        }
        return urlType;
    }

    /**
     * 支持类型：
     * cardapp://
     * file://
     * http(s)域名匹配
     *
     * @param isFinishActivity : 是否需要finish
     */
    public void handleCommonWebUrl(Activity activity, String url, boolean isFinishActivity) {
        // A null activity or empty URL returns with no dialog and no navigation.
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int urlType = getUrlType(url);
        Logger.i("urlType " + urlType);
        // An empty ScanPromptInfo stands in when none is stored, so the prompt getters below can
        // always be called.
        ScanPromptInfo info = RepositoryFactory.createUserConfigStore().getScanPromptInfo();
        if (info == null) {
            info = new ScanPromptInfo();
        }
        // cardapp URLs are passed to RouterActivity unchanged, and on this branch the current
        // activity is not finished even when isFinishActivity is true.
        if (CARD_APP == urlType) {
            //cardapp://类型的url重定向
            RouterActivity.launch(activity, url);
        } else if (BLACK_LIST == urlType) {
            final String finalUrl = url;
            final ScanPromptInfo finalInfo = info;
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(finalUrl, finalInfo.getBlackListPrompt(), activity.getString(R.string.i_know), "", MenuLogoDialog.DialogType.NOLOGO);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismissAllowingStateLoss avoids the IllegalStateException that a normal
                    // dismiss throws after the activity has saved its state.
                    dialog.dismissAllowingStateLoss();
                    if (isFinishActivity) {
                        activity.finish();
                    }
                }
            }).show(activity.getFragmentManager(), "dialog");
        } else if (WHITE_LIST == urlType || NATIVE_URL == urlType || LICHKING_LIST == urlType) {
            // Whitelist, config-matched and local file URLs open at once with the session cookies
            // and isWhiteList set to true, then the caller is finished if asked.
            CardRouter.build("HybridWebActivity").putExtra("language", InternationalUtils.getLocaleKey()).putExtra("url", url).putExtra("cookie", CookieSyncUtils.toCookieStrings(getCookieVoList())).putExtra("isWhiteList", true).start(activity);
            if (isFinishActivity) {
                activity.finish();
            }
        } else if (OTHER_URL == urlType) {
            final String finalUrl = url;
            final ScanPromptInfo finalInfo = info;
            // Unrecognised web URLs need confirmation first, and both OK and Cancel dismiss the
            // dialog and honour isFinishActivity.
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(finalUrl, finalInfo.getOtherUrlPrompt(), activity.getString(R.string.Ensure), activity.getString(R.string.Cancel), MenuLogoDialog.DialogType.NOLOGO);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    // The confirmed page opens without cookie or isWhiteList extras, so the
                    // session token is not sent to it, unlike the whitelist branch.
                    CardRouter.build("HybridWebActivity").putExtra("language", InternationalUtils.getLocaleKey()).putExtra("url", finalUrl).start(activity);
                    if (isFinishActivity) {
                        activity.finish();
                    }
                }
            }).setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    if (isFinishActivity) {
                        activity.finish();
                    }
                }
            }).show(activity.getFragmentManager(), "dialog");
        } else if (OTHER == urlType) {
            final String finalUrl = url;
            final ScanPromptInfo finalInfo = info;
            // Invalid URLs get an informational prompt only.
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(finalUrl, finalInfo.getInvalidUrlPrompt(), activity.getString(R.string.i_know), "", MenuLogoDialog.DialogType.NOLOGO);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the activity is finished before the dialog is dismissed, the reverse of
                    // the other dialog handlers; dismissAllowingStateLoss still tolerates the
                    // finishing state.
                    if (isFinishActivity) {
                        activity.finish();
                    }
                    dialog.dismissAllowingStateLoss();
                }
            }).show(activity.getFragmentManager(), "dialog");
        }
    }
}
