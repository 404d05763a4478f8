/*
 * Payment result code for the page. Gson writes only errorCode, as {"errorCode": n}, because it
 * skips the static constants.
 */
package com.elnolin.card.presentation.hybrid.bean;

public class WeChatPayObject {
    public static final String WECHAT_PAY_KEY_CODE = "errCode";
    public static final int WECHAT_PAY_ERR_OK = 0;
    public static final int WECHAT_PAY_ERR_USER_CANCEL = -2;
    private int errorCode;
    public WeChatPayObject(int errorCode) {
        this.errorCode = errorCode;
    }
}
