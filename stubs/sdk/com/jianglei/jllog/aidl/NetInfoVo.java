// Stand-in for jllog (com.jianglei.jllog.aidl.NetInfoVo): one recorded network call.
package com.jianglei.jllog.aidl;

import java.util.Map;

public class NetInfoVo {
    private final boolean success;
    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private Map<String, String> formParams;
    private String responseJson;
    private String errorMsg;

    public NetInfoVo(boolean success) {
        this.success = success;
    }

    public void setUrl(String url) { this.url = url; }

    public void setParams(Map<String, String> params) { this.params = params; }

    public void setHeaders(Map<String, String> headers) { this.headers = headers; }

    public void setFormParams(Map<String, String> formParams) { this.formParams = formParams; }

    public void setResponseJson(String responseJson) { this.responseJson = responseJson; }

    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }

    @Override
    public String toString() {
        return (success ? "OK " : "FAIL ") + url + " params=" + params + " headers=" + headers + " form=" + formParams
                + (success ? " response=" + responseJson : " error=" + errorMsg);
    }
}
