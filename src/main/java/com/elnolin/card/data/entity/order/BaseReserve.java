/*
 * An abstract, serializable holder for a reservation's fields, together with string constants that
 * name the columns of a RESERVE table. The fields are reached only through plain accessors, and no
 * logic here ties one field to another.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public abstract class BaseReserve implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored serialized instances readable after compatible field
     * changes; changing it makes those stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The column constants do not line up one to one with the fields: auditStatus, addres,
     * advanceSeatPay and peopleCount have no constant.
     */
    public static final String TABLE_NAME = "RESERVE";
    public static final String CODE = "CODE";
    public static final String NAME = "NAME";
    public static final String SPELL = "SPELL";
    public static final String PEOPLENUM = "PEOPLENUM";
    public static final String TABLENUM = "TABLENUM";
    public static final String RESERVEDATE = "RESERVEDATE";
    public static final String RESERVETIME = "RESERVETIME";
    public static final String MOBILE = "MOBILE";
    public static final String TEL = "TEL";
    public static final String ALARMTIME = "ALARMTIME";
    public static final String MEMO = "MEMO";
    public static final String ADDRESS = "ADDRESS";
    public static final String OUTFEE = "OUTFEE";
    public static final String FEE = "FEE";
    public static final String ADVANCEPAY = "ADVANCEPAY";
    public static final String PAYSTATUS = "PAYSTATUS";
    public static final String STATUS = "STATUS";
    /**
     * KIND names a column that has no matching field in this class.
     */
    public static final String KIND = "KIND";
    public static final String PAYMODE = "PAYMODE";

    private String code;
    private String name;
    private String spell;
    private int peopleNum;
    private int tableNum;
    private long reserveDate;
    /**
     * The reservation date is a long, while reserveTime and alarmTime are separate ints, so the
     * date and the time are set and read independently.
     */
    private int reserveTime;
    private String mobile;
    private String tel;
    private int alarmTime;
    private String memo;
    private String address;
    private short auditStatus;
    /**
     * This field is separate from address; it is read by getQrAddres and written by setAddres, so
     * tools that pair accessors by name see two one-sided properties here, not one.
     */
    private String addres;

    private double outFee;
    private double fee;
    private double advancePay;
    private short payStatus;
    private short payMode;
    private short status;
    private double advanceSeatPay;
    /**
     * peopleCount and peopleNum are separate ints with their own accessors, and nothing here keeps
     * them equal.
     */
    private int peopleCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public long getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(long reserveDate) {
        this.reserveDate = reserveDate;
    }

    public int getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(int reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getOutFee() {
        return outFee;
    }

    public void setOutFee(double outFee) {
        this.outFee = outFee;
    }

    /**
     * @return the advanceSeatPay
     */
    public double getAdvanceSeatPay() {
        return advanceSeatPay;
    }

    /**
     * @param advanceSeatPay the advanceSeatPay to set
     */
    public void setAdvanceSeatPay(double advanceSeatPay) {
        this.advanceSeatPay = advanceSeatPay;
    }

    public short getPayMode() {
        return payMode;
    }

    public void setPayMode(short payMode) {
        this.payMode = payMode;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getAdvancePay() {
        return advancePay;
    }

    public void setAdvancePay(double advancePay) {
        this.advancePay = advancePay;
    }

    public short getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(short payStatus) {
        this.payStatus = payStatus;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    /**
     * @return the auditStatus
     */
    public short getAuditStatus() {
        return auditStatus;
    }

    /**
     * @param auditStatus the auditStatus to set
     */
    public void setAuditStatus(short auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * @return the peopleCount
     */
    public int getPeopleCount() {
        return peopleCount;
    }

    /**
     * @param peopleCount the peopleCount to set
     */
    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     * Returns addres, not address.
     */
    public String getQrAddres() {
        return addres;
    }

    /**
     * Writes the field that getQrAddres returns; setAddress writes a different field.
     */
    public void setAddres(String addres) {
        this.addres = addres;
    }
}
