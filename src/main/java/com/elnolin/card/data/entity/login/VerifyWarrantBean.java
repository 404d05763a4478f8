/*
 * Holds the list of third-party type strings that still need their agreement confirmed, and
 * answers per provider whether that provider's constant is in the list. isNeedToWarrant combines
 * only the WeChat and Alipay checks, while the QQ check stands alone. A null list counts as
 * nothing to confirm, so every check then returns false.
 */
package com.elnolin.card.data.entity.login;

import java.io.Serializable;
import java.util.List;

/**
 * 是否需要重新绑定协议
 *
 */
public class VerifyWarrantBean implements Serializable {

    /**
     * These values are matched against list entries with List.contains, so a match must be exact,
     * including case.
     */
    private static final String WECHAT = "weChatAccess";
    private static final String ALIPAY = "aliPayAccess";
    private static final String QQ = "qqAccess";

    /**
     * 需要重新确认协议的第三方类型
     */
    private List<String> notOwnThirdType;

    public VerifyWarrantBean() {
    }

    /**
     * 判断是否需要重新绑定协议
     */
    public boolean isNeedToWarrant() {

        boolean isWechat = isNeedWarrantWeChat();
        boolean isAliPay = isNeedWarrantAliPay();

        // QQ is not part of this result, so a list holding only "qqAccess" gives false here but
        // true from isNeedWarrantQQ.
        return isWechat || isAliPay;
    }

    /**
     * 判断微信是否需要重新绑定协议
     */
    public boolean isNeedWarrantWeChat() {
        boolean isWechat = false;
        if (notOwnThirdType != null) {
            isWechat = notOwnThirdType.contains(WECHAT);
        }
        return isWechat;
    }

    /**
     * 判断支付宝是否需要重新绑定协议
     */
    public boolean isNeedWarrantAliPay() {
        boolean isAliPay = false;
        if (notOwnThirdType != null) {
            isAliPay = notOwnThirdType.contains(ALIPAY);
        }
        return isAliPay;
    }

    /**
     * 判断QQ是否需要重新绑定协议
     */
    public boolean isNeedWarrantQQ() {
        boolean isQQ = false;
        if (notOwnThirdType != null) {
            isQQ = notOwnThirdType.contains(QQ);
        }
        return isQQ;
    }


    public List<String> getNotOwnThirdType() {
        return this.notOwnThirdType;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list change
     * what the checks return.
     */
    public void setNotOwnThirdType(List<String> notOwnThirdType) {
        this.notOwnThirdType = notOwnThirdType;
    }
}
