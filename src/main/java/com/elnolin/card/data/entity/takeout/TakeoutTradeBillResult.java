/*
 * Holds a takeout trade as parsed data: shop details, the current bill, a default address, a memo
 * with preset labels and a token. Two methods do more than get or set. getDefaultAddress also
 * refreshes addressSettled, and getSplitMemo joins the memo and labels into one comma-separated
 * string.
 */
package com.elnolin.card.data.entity.takeout;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 微外卖业务交易
 */
public class TakeoutTradeBillResult implements Serializable {
    private TakeoutShopInfoVo      takeoutShopDetailVo; //店铺外卖信息
    private int                    people;       //餐盒数量
    /**
     * Gson maps the payload key pay_order onto this field.
     */
    @SerializedName("pay_order")
    private TakeoutBillInfoVo      payOrder;     //当前订单信息
    private String                 cartTime;
    private String                 memo;         //备注
    /**
     * Starts as an empty list so getSplitMemo has labels to walk when none were set;
     * setMemoLabels(null) can still clear it, and getSplitMemo checks for that.
     */
    private LinkedList<String>     memoLabels = new LinkedList<String>();     //备注列表
    private OrderAddress           defaultAddress;
    private String                 csrfToken;    //操作码
    private boolean                addressSettled; //是否地址校验成功

    public String getCartTime() {
        return cartTime;
    }

    public void setCartTime(String cartTime) {
        this.cartTime = cartTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public TakeoutBillInfoVo getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(TakeoutBillInfoVo payOrder) {
        this.payOrder = payOrder;
    }

    public TakeoutShopInfoVo getTakeoutShopDetailVo() {
        return takeoutShopDetailVo;
    }

    public void setTakeoutShopDetailVo(TakeoutShopInfoVo takeoutShopDetailVo) {
        this.takeoutShopDetailVo = takeoutShopDetailVo;
    }

    public boolean isAddressSettled() {
        return addressSettled;
    }

    public void setAddressSettled(boolean addressSettled) {
        this.addressSettled = addressSettled;
    }

    public OrderAddress getDefaultAddress() {
        // Each read recomputes addressSettled from whether an address exists, overwriting any
        // value passed to setAddressSettled. isAddressSettled therefore reflects the address only
        // after this getter has run.
        this.addressSettled = defaultAddress != null;
        return defaultAddress;
    }

    public void setDefaultAddress(OrderAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public LinkedList<String> getMemoLabels() {
        return memoLabels;
    }

    public void setMemoLabels(LinkedList<String> memoLabels) {
        this.memoLabels = memoLabels;
    }

    /**
     * The memo goes first, then each label after a comma. For example, memo "no ice" with labels
     * [A, B] gives "no ice,A,B", and a null memo with null labels gives "".
     */
    public String getSplitMemo(){
        StringBuilder builder=new StringBuilder();
        builder.append(TextUtils.isEmpty(memo)?"":memo);
        if (memoLabels==null) return builder.toString();
        for(String label:memoLabels){
            builder.append(",").append(label);
        }
        // With no memo, every label brings a leading comma, so [A, B] builds ",A,B" and the first
        // character is dropped to give "A,B". The length check skips the case where nothing was
        // added.
        if (TextUtils.isEmpty(memo)&&builder.length()>0){
            //删除字符串第一个","
            builder.deleteCharAt(0);
        }
        return builder.toString();
    }
}
