/*
 * Holds the display strings of one card balance or points operation: shop and card-kind names,
 * operation name and time, amounts, and an operationType code. Values are stored exactly as given.
 * getTextOne picks which of two strings a caller shows.
 */
package com.elnolin.card.data.entity.card;

public class BalanceDegreeDetailVo {


    /**
     * 门店名字
     */
    private String entityName;

    /**
     * 卡种名字
     */
    private String kindCardName;

    /**
     * 操作名称
     */
    private String operation;

    /**
     * 操作时间
     */
    private String opTime;

    private String balanceDegree;

    /**
     * 余额
     */
    private String balanceWithoutShowType;

    /**
     * 操作类型(0,余额,1:积分)
     */
    private int operationType;

    public String getBalanceWithoutShowType() {
        return balanceWithoutShowType;
    }

    public void setBalanceWithoutShowType(String balanceWithoutShowType) {
        this.balanceWithoutShowType = balanceWithoutShowType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getKindCardName() {
        return kindCardName;
    }

    public void setKindCardName(String kindCardName) {
        this.kindCardName = kindCardName;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }


    public String getBalanceDegree() {
        return balanceDegree;
    }

    public void setBalanceDegree(String balanceDegree) {
        this.balanceDegree = balanceDegree;
    }

    /**
     * Returned raw; the field comment lists 0 and 1, but any int that is set is kept unchanged.
     */
    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    /**
     * opTime is kept as a String, so no date parsing or formatting happens here.
     */
    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }


    /**
     * Returns entityName when isEntity is true and operation otherwise; the result is null if that
     * field was never set.
     */
    public String getTextOne(boolean isEntity) {
        return isEntity ? entityName : operation;
    }
}
