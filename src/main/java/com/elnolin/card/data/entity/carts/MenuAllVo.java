/*
 * Holds a store's menu categories together with its store config, and can flatten all categories
 * into one list of menus, each tagged with the name of its category.
 */
package com.elnolin.card.data.entity.carts;

import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.order.KindMenu;

import java.util.ArrayList;
import java.util.List;

/** 含有所有子菜单的母菜单
 */
public class MenuAllVo {
	private List<KindMenu> kindMenusVos;
	private StoreConfig storeConfig;
	public List<KindMenu> getKindMenusVos() {
		return kindMenusVos;
	}

	public void setKindMenusVos(List<KindMenu> kindMenusVos) {
		this.kindMenusVos = kindMenusVos;
	}

	public StoreConfig getStoreConfig() {
		return storeConfig;
	}

	public void setStoreConfig(StoreConfig storeConfig) {
		this.storeConfig = storeConfig;
	}

	/**
	 * Builds a new list on each call and returns it empty when kindMenusVos is null. Each
	 * category's getMenus() must not be null. Each Menu object inside the categories is changed in
	 * place by setKindMenuName. For example, category A with two menus and category B with one
	 * menu give three menus, in that order, tagged A, A, B.
	 */
	public List<Menu> getAllMenuList(){
		List<Menu> menus = new ArrayList<Menu>();
		if(kindMenusVos != null){
			for(KindMenu kind : kindMenusVos){
				for(Menu menu : kind.getMenus()){
					menu.setKindMenuName(kind.getName());
				}
				menus.addAll(kind.getMenus());
			}
		}
		return menus;
	}

}
