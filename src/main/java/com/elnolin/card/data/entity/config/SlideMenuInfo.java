/*
 * Lists which entries of the slide-out side menu are enabled, with one boolean per entry. Every
 * flag defaults to false, so an entry counts as disabled unless the source data or a setter turns
 * it on. All fields are primitive booleans, so Java serialization handles the object without
 * further requirements.
 */
package com.elnolin.card.data.entity.config;

import java.io.Serializable;

/**
 * Describe：侧滑菜单
 */
public class SlideMenuInfo implements Serializable {
    /**
     * Field names such as mycard, myAddre and muActivity are used as they stand. If the object is
     * filled from JSON by field name, renaming them would change which keys are read.
     */
    private boolean mySupport;//联系客服
    private boolean mycard;//我的卡券
    private boolean myCoupon;//我的优惠券
    private boolean myPrivilege;//我的特权
    private boolean fireMemberCenter;//火爆开通会员
    private boolean myOrder;//我的订单
    private boolean myQueue;//我的排队
    private boolean mySetup;//账户设置
    private boolean myMessage;//推送消息
    private boolean myAddre;//收货地址
    private boolean myInvoice;//发票信息
    private boolean muActivity;//参与活动
    private boolean myExpense;//余额明细

    /**
     * The getters use the is-prefix convention for booleans and return the stored flag with no
     * fallback.
     */
    public boolean isMyExpense() {
        return myExpense;
    }

    public void setMyExpense(boolean myExpense) {
        this.myExpense = myExpense;
    }

    public boolean isMuActivity() {
        return muActivity;
    }

    public void setMuActivity(boolean muActivity) {
        this.muActivity = muActivity;
    }

    public boolean isMyPrivilege() {
        return myPrivilege;
    }

    public void setMyPrivilege(boolean myPrivilege) {
        this.myPrivilege = myPrivilege;
    }

    public boolean isMyOrder() {
        return myOrder;
    }

    public void setMyOrder(boolean myOrder) {
        this.myOrder = myOrder;
    }

    public boolean isMyQueue() {
        return myQueue;
    }

    public void setMyQueue(boolean myQueue) {
        this.myQueue = myQueue;
    }

    public boolean isMyCoupon() {
        return myCoupon;
    }

    public void setMyCoupon(boolean myCoupon) {
        this.myCoupon = myCoupon;
    }

    public boolean isMyAddre() {
        return myAddre;
    }

    public void setMyAddre(boolean myAddre) {
        this.myAddre = myAddre;
    }

    public boolean isMySupport() {
        return mySupport;
    }

    public void setMySupport(boolean mySupport) {
        this.mySupport = mySupport;
    }

    public boolean isMySetup() {
        return mySetup;
    }

    public void setMySetup(boolean mySetup) {
        this.mySetup = mySetup;
    }

    public boolean isMyMessage() {
        return myMessage;
    }

    public void setMyMessage(boolean myMessage) {
        this.myMessage = myMessage;
    }

    /**
     * The accessors for mycard keep its lower-case c, as isMycard and setMycard, unlike the other
     * camel-cased names.
     */
    public boolean isMycard() {
        return mycard;
    }

    public void setMycard(boolean mycard) {
        this.mycard = mycard;
    }

    public boolean isMyInvoice() {
        return myInvoice;
    }

    public void setMyInvoice(boolean myInvoice) {
        this.myInvoice = myInvoice;
    }

    public boolean isFireMemberCenter() {
        return fireMemberCenter;
    }

    public void setFireMemberCenter(boolean fireMemberCenter) {
        this.fireMemberCenter = fireMemberCenter;
    }
}
