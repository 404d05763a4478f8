/*
 * Holds one user's cart state as a serializable object: the people count, a summary read from the
 * JSON key dishInfoStats, a raw category map, the cart items as a list of lists, a memo and two
 * flags. Accessors read and write single fields with no checks.
 */
package com.elnolin.card.data.entity;

import com.google.gson.annotations.SerializedName;
import com.elnolin.card.data.entity.carts.CartAllBriefInfo;
import com.elnolin.card.data.entity.carts.CartVo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class UserCartBean implements Serializable {
    private int people;
    /**
     * Gson fills cartAllBriefInfo from the key dishInfoStats rather than from the field name.
     */
    @SerializedName("dishInfoStats")
    private CartAllBriefInfo cartAllBriefInfo;//菜品信息，总数，总价，面值，已点数
    /**
     * A raw HashMap with no type arguments, so its keys and values come back as Object and callers
     * must cast them.
     */
    private HashMap kindMenuDic;//菜品的大类
    /**
     * An outer list of inner lists of CartVo; this class does not define what each inner list
     * stands for.
     */
    private List<List<CartVo>> carts;
    private String memo;
    private boolean modifyPeopleMemo;
    private boolean smart;

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public HashMap getKindMenuDic() {
        return kindMenuDic;
    }

    public void setKindMenuDic(HashMap kindMenuDic) {
        this.kindMenuDic = kindMenuDic;
    }

    public CartAllBriefInfo getCartAllBriefInfo() {
        return cartAllBriefInfo;
    }

    public void setCartAllBriefInfo(CartAllBriefInfo cartAllBriefInfo) {
        this.cartAllBriefInfo = cartAllBriefInfo;
    }

    public List<List<CartVo>> getCarts() {
        return carts;
    }

    public void setCarts(List<List<CartVo>> carts) {
        this.carts = carts;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isModifyPeopleMemo() {
        return modifyPeopleMemo;
    }

    public void setModifyPeopleMemo(boolean modifyPeopleMemo) {
        this.modifyPeopleMemo = modifyPeopleMemo;
    }

    public boolean isSmart() {
        return smart;
    }

    public void setSmart(boolean smart) {
        this.smart = smart;
    }
}
