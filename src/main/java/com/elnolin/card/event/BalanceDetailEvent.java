/*
 * Mutable holder for a list of balance degree details. The list is null until setBalanceDegreeList
 * is called, and the getter returns that same reference.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.card.BalanceDegreeDetailVo;

import java.util.List;

public class BalanceDetailEvent {

    private List<BalanceDegreeDetailVo> balanceDegreeList;

    public List<BalanceDegreeDetailVo> getBalanceDegreeList() {
        return balanceDegreeList;
    }

    public void setBalanceDegreeList(List<BalanceDegreeDetailVo> balanceDegreeList) {
        this.balanceDegreeList = balanceDegreeList;
    }
}
