/*
 * Shows either the sponsor page or its rules page in a WebView and turns links with a custom
 * scheme into native actions. initData takes the arguments from newInstance, picks the title and
 * builds sponsorUrl. initViews reads both of those values, so they must be filled before it runs.
 * Every link click goes through shouldOverrideUrlLoading. It reloads http links in the same view
 * with the app source query appended, and outside the rules page it maps frwt hosts to opening the
 * user's sponsorships, the nearby shop search or a WeChat Moments share built from the link's
 * query. handleBackPressed lets the host activity walk back through the page history.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elnolin.card.AppService;
import com.elnolin.card.R;
import com.elnolin.card.data.source.UrlConfig;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.EncodeUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.UrlUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(
        value = R.layout.fragment_sponsor
)
public class SponsorWebFragment extends BaseFragment {

    @BindView(R.id.sponsor_webview)
    WebView webView;
    /**
     * The scheme and hosts a page uses to ask for a native action; the scheme is matched with
     * contains, so any scheme containing these letters counts.
     */
    private static final String SCHEME = "frwt";
    private static final String MY_SUPPORT_HOST = "mySupport";
    private static final String SHOW_NEARBY_SHOP_HOST = "showNearbyShop";
    private static final String SHARE_WECHAT_HOST = "shareWeChat";
    /**
     * Appended to the first URL and to every http link reloaded here, so each request the fragment
     * makes carries source=androidApp.
     */
    private static final String APP_SOURCE_QUERY = "source=androidApp";

    /**
     * Keys shared by SponsorWebActivity's intent extras and this fragment's arguments bundle.
     */
    static final String SHOPNAME = "shopName";
    static final String IS_RULE = "rule";
    static final String
            ORDER = "orderId";
    static final String ENTITY_ID = "entityId";
    static final String SOURCE = "source";

    private String title;

    private String orderId;

    private String entityId;

    private String source;

    private boolean rule;

    private String shopName;

    private ShareAction shareAction;

    /**
     * Filled once in initData and loaded in initWebView; nothing clears it, so building it a
     * second time would append to the old URL.
     */
    private StringBuilder sponsorUrl;

    public SponsorWebFragment() {
        shareAction = new ShareAction(getActivity());
        sponsorUrl = new StringBuilder();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initActionBar();
        initWebView();
    }

    private void initActionBar() {
        // The host must be a SponsorWebActivity, since the code casts getActivity to it for the
        // title and back callbacks.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ((SponsorWebActivity) getActivity()).setActionBarTitle(title);
            ((SponsorWebActivity) getActivity()).setActionBarLeftCallBack("",
                    getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The back arrow goes through the activity's onBackPressed, so it also
                            // steps back in web history before it leaves the screen.
                            getActivity().onBackPressed();
                        }
                    });
        }
    }

    private void initWebView() {

        webView.setDrawingCacheEnabled(true);

        android.webkit.WebSettings webSettings = webView.getSettings();

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The user agent is the WebView default followed by a fixed app tag with a number and the
        // current language, so pages can see which client and language made the request.
        StringBuilder ua = new StringBuilder();
        ua.append(webSettings.getUserAgentString());
        ua.append("cardapp.client.android.").append(60051);
        ua.append(" 2dfire/");
        ua.append(InternationalUtils.getLanguage());
        Logger.i("ua: " + ua.toString(), new Object[0]);
        webSettings.setUserAgentString(ua.toString());

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the URL does not parse, uri stays null and the first branch below loads
                // nothing.
                URI uri = null;
                try {
                    uri = new URI(url);
                } catch (URISyntaxException e) {
                    Logger.d("sponsor", Log.getStackTraceString(e));
                }
                // On the rules page, or for any scheme other than frwt, only links whose scheme
                // contains http are reloaded here, with the source query added. Other links, for
                // example tel:, are dropped. With rule true, frwt links fall into this branch too
                // and so do nothing.
                if(rule || uri==null || !uri.getScheme().contains(SCHEME)) {
                    if (uri != null && uri.getScheme().contains("http")) {
                        //处理app给服务端的来源
                        url = UrlUtils.appendQueryParam(url, APP_SOURCE_QUERY);
                        webView.loadUrl(url);
                    }
                }else {
                    // The frwt host chooses the native action, and an unknown host is ignored.
                    String host = uri.getHost();
                    if (MY_SUPPORT_HOST.equals(host)) {
                        UserSponsorActivity.start(getActivity());
                    } else if (SHOW_NEARBY_SHOP_HOST.equals(host)) {
                        CardRouter.build("SearchResultActivity")
                                .start(getActivity());
                    } else if (SHARE_WECHAT_HOST.equals(host)) {
                        shareToWeChat(url);
                    }
                }
                // Returning true tells the WebView the app handled every URL, so the page never
                // navigates by itself; navigation happens only through loadUrl above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });


        Logger.i("sponsorUrl: " + sponsorUrl, new Object[0]);
        webView.loadUrl(sponsorUrl.toString());
    }


    /**
     * The title, description and link for the share come from the URL's query, each value decoded
     * on its own. The share goes to WeChat Moments.
     */
    private void shareToWeChat(String url) {

        setShareMedia(url);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    /**
     * The link, title and description come from the query, and any of them left out is passed on
     * as null. The thumbnail is always the fixed sharelive drawable.
     */
    private void setShareMedia(String url) {
        Map<String, String> extras = parseQueryParams(url);
        UMImage image = new UMImage(getActivity(), R.drawable.sharelive);

        String desc = extras.get("desc");
        String title = extras.get("title");
        String link = extras.get("link");

        com.umeng.socialize.media.UMWeb linkMedia = new com.umeng.socialize.media.UMWeb(link);
        linkMedia.setTitle(title);
        linkMedia.setDescription(desc);
        linkMedia.setThumb(image);
        shareAction.withMedia(linkMedia);
    }

    /**
     * Only these query keys are kept; all others are dropped.
     */
    private static final List<String> SHARE_KEYS = Arrays.asList("title", "desc", "icon", "link", "entityId", "activityId", "orderId");

    private Map<String, String> parseQueryParams(String url) {

        Map<String, String> extras = new HashMap<>();

        // With no "?" the index is -1, so the whole URL is split as if it were the query.
        int index = url.indexOf("?");
        String paramsString = url.substring(index + 1);
        String[] params = paramsString.split("&");

        for (int i = 0; i < params.length; i++) {
            String key = params[i].substring(0, Math.max(params[i].indexOf("="), 0));
            if (SHARE_KEYS.contains(key)) {
                extras.put(key, UrlUtils.decode(params[i].substring(params[i].indexOf("=") + 1)));
            }
        }
        return extras;
    }

    /**
     * Returns true only after going back one page. At the first page it returns false, and the
     * caller must handle the press.
     */
    public boolean handleBackPressed() {
        boolean isHandled = false;

        if (webView.canGoBack()) {
            webView.goBack();
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * Values travel in the arguments bundle, so they are still there when the framework re-creates
     * the fragment through its no-argument constructor.
     */
    public static SponsorWebFragment newInstance(String orderId, String entityId, String source,boolean rule, String shopName) {
        Bundle args = new Bundle();

        args.putString(ORDER, orderId);
        args.putString(ENTITY_ID, entityId);
        args.putString(SOURCE, source);
        args.putBoolean(IS_RULE, rule);
        args.putString(SHOPNAME, shopName);

        SponsorWebFragment fragment = new SponsorWebFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.orderId = bundle.getString(ORDER);
            this.entityId = bundle.getString(ENTITY_ID);
            this.source = bundle.getString(SOURCE);
            this.rule = bundle.getBoolean(IS_RULE);
            this.shopName = bundle.getString(SHOPNAME);
        }
        UrlConfig config = AppService.getUrlConfig();
        // The rules page gets only the source query. The sponsor page adds entity_id, order_id,
        // customer_id, an encoded user name (empty when no user is logged in) and an encoded shop
        // name, giving
        // base?source=androidApp&entity_id=…&order_id=…&name=…&customer_id=…&shop_name=….
        if(rule) {
            title = getString(R.string.how_play_live);
            sponsorUrl.append(config.getSponsorRuleUrl()).append("?").append(APP_SOURCE_QUERY);
        }else {
            title = getString(R.string.eat_live);
            //参数注意转义
            UserBean userBean = AppService.getUserManager().getUser();
            sponsorUrl.append(config.getSponsorUrl()).append("?").append(APP_SOURCE_QUERY)
                    .append("&entity_id=" + entityId)
                    .append("&order_id=" + orderId)
                    .append("&name=" + EncodeUtils.encode(userBean == null ? "" : userBean.getName()))
                    .append("&customer_id=" + AppService.getUserManager().getCustomerId())
                    .append("&shop_name=" + EncodeUtils.encode(shopName));
        }
    }
}
