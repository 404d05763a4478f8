/*
 * Groups addition items under one kind: the kind's id and name plus its AdditionMenuVo list. Each
 * item also carries its own kindMenuId, which can be set.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * A kind of additions (加料) offered with a menu.
 */
public class AdditionKindMenuVo implements Serializable {
    private String kindMenuId;
    private String kindMenuName;
    private List<AdditionMenuVo> additionMenuList;

    public String getKindMenuId() { return kindMenuId; }
    public String getKindMenuName() { return kindMenuName; }
    public List<AdditionMenuVo> getAdditionMenuList() { return additionMenuList; }
}
