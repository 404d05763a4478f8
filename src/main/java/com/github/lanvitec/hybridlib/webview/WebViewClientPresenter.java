/*
 * Decides, for each request, whether a page resource is answered from a local file instead of the
 * network, and passes page start and finish on to an optional business client. Only GET requests
 * are intercepted, and only after setIsWhiteList(true). CacheUtils maps the Uri to a local path,
 * and a missing file returns null so the WebView fetches the resource itself. HTML files are read
 * whole, passed through WebViewCacheManager.replaceHtmlDataTag and served as UTF-8. Other files
 * are streamed straight from disk with a MIME type taken from the URL's extension.
 */
package com.github.lanvitec.hybridlib.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.github.lanvitec.hybridlib.manager.WebViewCacheManager;
import com.github.lanvitec.hybridlib.util.CacheUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Work behind FWWebViewClient: white-listed pages are served from the offline web package when
 * the file is cached (html with its hybrid data tags filled in), and page events go to the
 * business client.
 */
public class WebViewClientPresenter {

    private final WrapperWebView webView;
    private IWebViewClient bizWebViewClient;
    private boolean isWhiteList;

    public WebViewClientPresenter(WrapperWebView webView) {
        this.webView = webView;
    }

    public void setBizWebViewClient(IWebViewClient bizWebViewClient) {
        this.bizWebViewClient = bizWebViewClient;
    }

    public void setIsWhiteList(boolean isWhiteList) {
        this.isWhiteList = isWhiteList;
    }

    /**
     * @return the cached file as the response, or null to load from the network
     */
    public WebResourceResponse shouldInterceptRequest(Uri uri, String method, Map<String, String> headers) {
        // Any other method, such as POST, goes to the network, as does a null Uri.
        if (!isWhiteList || uri == null || !"GET".equalsIgnoreCase(method)) {
            return null;
        }
        String path = uri.getPath();
        // getPath excludes the query, so both /app/index.html?v=2 and /app/a.htm count as html.
        boolean isHtml = path != null && (path.endsWith(".html") || path.endsWith(".htm"));
        // Html and other files are mapped through different CacheUtils overloads. Only a regular
        // file is served, so a directory or a missing path falls back to the network.
        File file = new File(isHtml ? CacheUtils.convertUriToFilePath(uri, false) : CacheUtils.convertUriToFilePath(uri));
        if (!file.isFile()) {
            return null;
        }
        try {
            if (isHtml) {
                // The page is decoded as UTF-8 so its data tags can be replaced as text, then
                // encoded again. The response is therefore always labelled UTF-8, whatever charset
                // the file declares.
                String html = WebViewCacheManager.getInstance(webView.getContext())
                        .replaceHtmlDataTag(new String(readFile(file), "UTF-8"));
                return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(html.getBytes("UTF-8")));
            }
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public void onPageStarted(String url, Bitmap favicon) {
        if (bizWebViewClient != null) {
            bizWebViewClient.onPageStarted(url, favicon);
        }
    }

    public void onPageFinished(String url) {
        if (bizWebViewClient != null) {
            bizWebViewClient.onPageFinished(url);
        }
    }

    /**
     * Reads the whole file into memory in 4 KB chunks. The finally block closes the stream even
     * when a read throws.
     */
    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
