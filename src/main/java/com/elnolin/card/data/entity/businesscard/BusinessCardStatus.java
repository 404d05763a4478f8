/*
 * Holds one enterprise's business-card application record: a numeric applyStatus, the enterprise
 * id and name, and how many shops it supports. The int constants name the status codes. The class
 * has no logic beyond plain getters and setters, so callers compare getApplyStatus() against these
 * constants themselves.
 */
package com.elnolin.card.data.entity.businesscard;

public class BusinessCardStatus {

    public static final int SELF_APPLY_OWING = 0;

    public static final int NOT_APPLY = 1;

    public static final int VERIFYING = 2;

    public static final int WAITING_ACTIVE = 3;
    public static final int OWNING = 4;


    public static final int SUCCESS_APPLY = 5;


    public static final int SUCCESS_APPLY_WAIT_VERIFY = 6;


    public static final int SUCCESS_APPLY_WAIT_ACTIVE = 7;

    /**
     * The only negative code; the applyStatus Javadoc labels -1 as an error state.
     */
    public static final int NOT_VALID = -1;

    /**
     * Code 9 is outside the 0 to 7 range listed in the applyStatus Javadoc.
     */
    public static final int SUCCESS_VERIFY_EMAIL = 9;

    /**
     * applyStatus :
     * "-1: 错误状态",
     * "0:尚未使用商家会员卡",
     * "1:未申请商家会员卡",
     * "2:申请中",
     * "3:个人未激活",
     * "4:会员领卡"
     * 5:申请通过
     * 6:审核通过,待企业审核
     * 7:审核通过,待企业按照
     */
    private int applyStatus;
    /**
     * 企业id
     */
    private String enterpriseId;
    /**
     * 企业的名称
     */
    private String enterpriseName;

    /**
     * 支持门店数量
     */
    private int supportShopNum;

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * Any int is stored as given; nothing checks it against the constants above.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getSupportShopNum() {
        return supportShopNum;
    }

    public void setSupportShopNum(int supportShopNum) {
        this.supportShopNum = supportShopNum;
    }
}
