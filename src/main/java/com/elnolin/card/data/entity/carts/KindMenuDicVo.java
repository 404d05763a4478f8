/*
 * Serializable pair of a kind menu name and an int count that defaults to 0.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

public class KindMenuDicVo implements Serializable {
    private int count;
    private String kindMenuName;
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getKindMenuName() {
		return kindMenuName;
	}
	public void setKindMenuName(String kindMenuName) {
		this.kindMenuName = kindMenuName;
	}
    

}
