/*
 * Carries the menu response: the kinds with their menus, the store configuration, the discounted
 * single dishes and a flag for the intelligent service. getAllMenuList flattens the kinds into one
 * menu list.
 */
package com.elnolin.card.data.entity.carts;

import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.order.KindMenu;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.ArrayList;
import java.util.List;

/**菜品种类和详情信息
 * 
 * 手机端菜单请求返回的类
 */
public class KindMenusAndTitleVo {

	private List<KindMenu> kindMenusVos;
	private StoreConfig storeConfig;
	/**
	 * Package-private, so classes in this package can reach it directly as well as through its
	 * accessors.
	 */
	List<DiscountDogVo> discountDogVoList;//单品狗打折下的menu

    private boolean intelligentOpened;// 是否开通智能服务

public List<DiscountDogVo> getDiscountDogVoList() {
		return discountDogVoList;
	}

	public void setDiscountDogVoList(List<DiscountDogVo> discountDogVoList) {
		this.discountDogVoList = discountDogVoList;
	}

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
     * Walks the kinds in order and stamps each kind's name onto its menus before appending them.
     * The returned list holds the same Menu objects as the kinds, now carrying kindMenuName. A
     * null kind list yields an empty list.
     */
    public List<Menu> getAllMenuList() {
        List<Menu> menus = new ArrayList<Menu>();
        if (kindMenusVos != null) {
            for (KindMenu k : kindMenusVos) {
                for (Menu m : k.getMenus()) {
                    m.setKindMenuName(k.getName());
                }
                menus.addAll(k.getMenus());
            }
        }
        return menus;
    }

    public boolean isIntelligentOpened() {
        return intelligentOpened;
    }

    public void setIntelligentOpened(boolean intelligentOpened) {
        this.intelligentOpened = intelligentOpened;
    }
}
