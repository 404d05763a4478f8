/*
 * Serializable base record with an id, a sync version counter, a validity flag, an operator id and
 * several time values, beside public string constants named for those fields. lastVer starts at 0
 * and isValid at TRUE, so a fresh instance is valid at version 0. The _id accessors route to id;
 * only getOrign_Id reads the private _id field.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

public class Base implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String ID = "ID";
    public static final Short FALSE = 0;
    public static final Short TRUE = 1;
    public static final String LASTVER = "last_ver";
    public static final String ISVALID = "is_valid";
    public static final String CREATETIME = "create_time";
    public static final String MODIFYTIME = "modfiy_time";
    public static final String LOADTIME = "load_time";
    public static final String OPUSERID = "OPUSERID";
    public static final String OPTIME = "op_time";
    public static final String WAITINGORDERID = "waitingorder_id";
    private Long opTime;// 操作时间
    private String id;// Id
    private Integer lastVer = 0;// 数据同步版本
    private String opUserId; // 操作人员编号
    private Short isValid = TRUE;// 1 有效、0-无效
    private Long createTime;
    private Integer modifyTime;
    private Integer loadTime;

    private String _id;

    public Long getOpTime() {
        return opTime;
    }

    public void setOpTime(Long opTime) {
        this.opTime = opTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getLastVer() {
        return lastVer;
    }

    public void setLastVer(Integer lastVer) {
        this.lastVer = lastVer;
    }

    public Short getIsValid() {
        return isValid;
    }

    public void setIsValid(Short isValid) {
        this.isValid = isValid;
    }

    /**
     * Post-increment on the boxed Integer unboxes, adds one and reboxes. It throws
     * NullPointerException if setLastVer(null) was called earlier.
     */
    public void increaseVersion() {
        this.lastVer++;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns a fixed 0 in this class.
     */
    public int getCacheExpireTime() {
        return 0;
    }

    /**
     * Reads the private _id field directly. set_id never writes that field, so it stays null
     * unless it is assigned by other means.
     */
    public String getOrign_Id() {
        return _id;
    }

    /**
     * get_id and set_id delegate to id, so through these accessors _id and id name the same value.
     */
    public String get_id() {
        return this.getId();
    }

    public void set_id(final String _id) {
        this.setId(_id);
    }

    public Integer getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(Integer loadTime) {
        this.loadTime = loadTime;
    }

    public Integer getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Integer modifyTime) {
        this.modifyTime = modifyTime;
    }

}
