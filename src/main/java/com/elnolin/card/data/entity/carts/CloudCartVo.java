/*
 * Holds a table's shared cart as the server sends it: lines grouped by kind in KindUserCart,
 * sold-out menus, a kindMenuDic of per-kind names and counts, the diner count and memo data.
 * People, memo and memoLabels can be changed locally; everything else is read-only.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The shared cart of a table: the lines grouped by kind, the diner count and the memo.
 */
public class CloudCartVo implements Serializable {
    private List<KindUserCart> kindUserCarts;
    private List<SoldOutMenuVo> soldOutMenus;
    private HashMap<String, KindMenu> kindMenuDic;
    private int people;
    private String memo;
    /**
     * splitMemo has only a getter and memoLabels only a setter. Nothing here rebuilds splitMemo
     * when the labels or memo change, so after local edits it can be stale.
     */
    private String splitMemo;
    private LinkedList<String> memoLabels;
    private long cartTime;
    private int myDicNum;
    private int otherDicNum;
    private boolean modifyPeopleMemo;

    public List<KindUserCart> getKindUserCarts() { return kindUserCarts; }
    public List<SoldOutMenuVo> getSoldOutMenus() { return soldOutMenus; }
    public HashMap<String, KindMenu> getKindMenuDic() { return kindMenuDic; }
    public int getPeople() { return people; }
    public void setPeople(int people) { this.people = people; }
    public String getMemo() { return memo; }
    public void setMemo(String memo) { this.memo = memo; }
    public String getSplitMemo() { return splitMemo; }
    public void setMemoLabels(LinkedList<String> memoLabels) { this.memoLabels = memoLabels; }
    public long getCartTime() { return cartTime; }
    public int getMyDicNum() { return myDicNum; }
    public int getOtherDicNum() { return otherDicNum; }
    public boolean isModifyPeopleMemo() { return modifyPeopleMemo; }

    /**
     * One entry of kindMenuDic, holding a kind's display name and count.
     */
    public static class KindMenu implements Serializable {
        private String kindMenuName;
        private int count;

        public String getKindMenuName() { return kindMenuName; }
        public int getCount() { return count; }
    }
}
