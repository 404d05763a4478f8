// Stand-in for Alipay SDK (com.alipay.sdk.app.AuthTask), billing: every authorisation answers not
// authorised (6001, cancelled). Only a test's own call to answerForTest may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String resultStatus = "6001";
    private static String result = "";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("memo", "9000".equals(resultStatus) ? "" : "authorisation not completed");
        answer.put("result", result);
        return answer;
    }

    /**
     * For tests only: the answer later calls give, e.g. ("9000",
     * "success=true&result_code=200&auth_code=A1&user_id=U1"); (null, null) restores not authorised.
     */
    public static void answerForTest(String status, String resultText) {
        resultStatus = status != null ? status : "6001";
        result = resultText != null ? resultText : "";
    }
}
