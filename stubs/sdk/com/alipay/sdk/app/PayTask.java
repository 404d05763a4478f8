// Stand-in for Alipay SDK (com.alipay.sdk.app.PayTask), billing: every payment answers unpaid (6001,
// cancelled). Only a test's own call to answerForTest may set another status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        return "resultStatus={" + status + "};memo={" + ("9000".equals(status) ? "" : "payment not completed")
                + "};result={}";
    }

    /** For tests only: the status later payments answer (e.g. "9000"); null restores unpaid. */
    public static void answerForTest(String status) {
        resultStatus = status != null ? status : "6001";
    }
}
