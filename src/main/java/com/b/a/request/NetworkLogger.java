/*
 * Listens to request events to time requests and log them. onStart records the start time. Only
 * when HttpManager.isDebug() is true, onSuccess reads the body, sets the end time, logs a
 * curl-style dump at debug level and records a NetInfoVo through JlLog. onError records and logs
 * at info level with no debug check and without updating the end time. startTime and endTime
 * belong to the listener itself, so every request it observes shares them.
 */
package com.b.a.request;

import com.jianglei.jllog.aidl.NetInfoVo;
import com.jianglei.jllog.JlLog;
import com.http.request.HttpManager;
import com.http.request.Request;
import com.http.request.RequestListener;
import com.http.request.Response;
import com.net.client.util.Logger;
import com.net.client.util.RequestHelper;
import com.netlib.http.util.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Http网络请求日志记录器
 */
public class NetworkLogger implements RequestListener {
    private static final String TEXT_CONTENT_TYPE = "text";
    private static final String JSON_CONTENT_TYPE = "json";
    private long startTime;
    private long endTime;

    @Override
    public void onStart(Request mRequest) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(Request mRequest, Response res) {
        if (HttpManager.isDebug()) {
            String message;
            try {
                message = readResponseBody(res);
            } catch (IOException e) {
                e.printStackTrace();
                message = e.getMessage();
            }
            endTime = System.currentTimeMillis();
            logResponse(mRequest, message, false);
            NetInfoVo vo = new NetInfoVo(true);
            vo.setUrl(mRequest.getFullUrl());
            vo.setParams(mRequest.getParams());
            vo.setHeaders(mRequest.getHeaders());
            vo.setFormParams(mRequest.getFormParams());
            vo.setResponseJson(message);
            JlLog.record(vo);
        }
    }

    @Override
    public void onError(Request mRequest, Throwable t) {
        NetInfoVo vo = new NetInfoVo(false);
        vo.setUrl(mRequest.getFullUrl());
        vo.setParams(mRequest.getParams());
        vo.setHeaders(mRequest.getHeaders());
        vo.setFormParams(mRequest.getFormParams());
        String detail = StringUtil.getStackTrace(t);
        vo.setErrorMsg(detail);
        JlLog.record(vo);
        logResponse(mRequest, detail, true);
    }

    private String readResponseBody(Response res) throws IOException {
        BufferedSource source = res.getBody();
        // Requesting Long.MAX_VALUE bytes buffers the whole body. It is read from a clone below,
        // so the source's own buffer is left unconsumed for whoever reads the body next.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // Decodes with the platform default charset whatever the response declares.
        Charset charset = Charset.defaultCharset();
        // The type check uses the string from res.getUrl(). The body is returned only when that
        // string contains "json" or "text" or is empty; otherwise an empty string is logged.
        String contentType = res.getUrl();
        boolean isPlaintext = contentType.contains(JSON_CONTENT_TYPE) || contentType.contains(TEXT_CONTENT_TYPE)
                || StringUtil.isEmpty(contentType);
        if (!isPlaintext) {
            return "";
        }
        String message = buffer.clone().readString(charset);
        message = StringUtil.format(message);
        return message;
    }

    private void logResponse(Request mRequest, String message, boolean isError) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(buildCurlCommand(mRequest)).append("\n\n")
            .append("---------------------Response------------------------\n")
            .append(message);
        if (isError) {
            Logger.info(sb.toString());
        } else {
            Logger.debug(sb.toString());
        }
    }

    /**
     * Produces the time line, a curl command and a readable dump of headers, URL params and form
     * params. The dump is built in headers alongside the command and appended after it.
     */
    private String buildCurlCommand(Request mRequest) {
        // Elapsed time is endTime minus startTime as currently held, so values of 1500 and 1820
        // give "Time: 320 ms".
        String pre = "Time: " + (endTime - startTime) + " ms  url:" + mRequest.getFullUrl();
        StringBuilder curl = new StringBuilder(pre + "\n\n\ncurl");
        curl.append(" ").append("--connect-timeout 10 -m 15");
        StringBuilder headers = new StringBuilder();
        headers.append("\n\n\n")
            .append("---------------------Header------------------------\n");
        if (mRequest.getHeaders().size() != 0) {
            for (Map.Entry<String, String> entry : mRequest.getHeaders().entrySet()) {
                headers.append(entry.getKey())
                    .append(" : ")
                    .append(entry.getValue())
                    .append("\n");
                // Each header is appended to the command as an unquoted -H key:value.
                curl.append(" ").append("-H ").append(entry.getKey()).append(":")
                    .append(entry.getValue());
            }
        }
        headers.append("\n---------------------Url Params------------------------\n");
        for (Map.Entry<String, String> entry : mRequest.getParams().entrySet()) {
            headers.append(entry.getKey()).append(" : ")
                .append(entry.getValue())
                .append("\n");

        }
        headers.append("\n---------------------Params------------------------\n");
        // Form params are joined as key=value& after a leading quote, so a=1 and b=2 give
        // 'a=1&b=2& before trimming.
        StringBuilder b = new StringBuilder("'");
        for (Map.Entry<String, String> entry : mRequest.getFormParams().entrySet()) {
            headers.append(entry.getKey())
                .append(" : ")
                .append(StringUtil.format(entry.getValue()))
                .append("\n");
            b.append(entry.getKey())
                .append("=")
                .append(entry.getValue())
                .append("&");
        }
        // A length of 1 means only the opening quote is present, i.e. there are no form params,
        // and deleting it leaves an empty string so --data is skipped. Otherwise the trailing & is
        // replaced by the closing quote, giving 'a=1&b=2'.
        if (b.length() != 1) {
            b.deleteCharAt(b.length() - 1).append("'");
        } else {
            b.deleteCharAt(b.length() - 1);
        }
        String params = b.toString();
        String header = headers.toString();
        // --data is added only for POST, compared case-insensitively, and only when at least one
        // form param exists.
        if (mRequest.getMethod().equalsIgnoreCase("POST") && params.length() != 0) {
            curl.append(" ").append("--data ").append(params);
        }
        // The URL comes from RequestHelper.appendQuery over the full URL and the URL params,
        // wrapped in double quotes.
        curl.append(" \"").append(RequestHelper.appendQuery(mRequest.getFullUrl(),
            mRequest.getParams())).append("\"");
        // The command is piped to json_pp, and the readable dump follows it.
        curl.append(" ").append("|").append(" ").append("json_pp").append("\n\n")
            .append(header);
        return curl.toString();
    }
}
