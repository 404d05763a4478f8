/*
 * Performs the checks shared by HttpRequester's ApiCallback entry points before any request is
 * sent.
 */
package elnolin.share.service.net;

import com.net.client.util.AppContext;
import com.net.client.util.NetworkUtil;
import com.netlib.http.util.StringUtil;

import elnolin.share.service.R;
import elnolin.share.service.utils.AppConfig;

public class RequestValidator {
    /**
     * A null builder throws first. showDialog is copied next so the no-network error honours it.
     * With no network the method returns false, and only after that does a builder lacking both
     * urlValue and fullUrl throw.
     */
    public static boolean validate(ApiCallback apiCallback, HttpRequester.Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("Please set a builder first");
        }

        if (apiCallback != null) {
            apiCallback.setShowDialog(builder.isEnabled());
        }

        if (!NetworkUtil.isNetworkAvailable(AppConfig.getInstance().getContext())) {
            if (apiCallback != null) {
                apiCallback.handleError(AppContext.getString(R.string.tn_dangqianmeiyouwangluokeyifangwen));
            }

            return false;
        }

        if (StringUtil.isEmpty(builder.getUrlValue()) && StringUtil.isEmpty(builder.getFullUrl())) {
            throw new IllegalArgumentException("Please init build with urlValue or fullUrl");
        }

        return true;
    }
}
