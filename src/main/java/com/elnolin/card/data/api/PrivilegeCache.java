/*
 * Declares a per-shop cache of shop privileges, member privileges and recommended menus, each with
 * a getter and a save that returns a boolean, plus one currency-unit map that does not depend on
 * the shop.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.HomeShopPrivilegeVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;

import java.util.List;
import java.util.Map;

public interface PrivilegeCache {

    HomeShopPrivilegeVo getShopPrivilege(String shopId);

    boolean saveShopPrivilege(HomeShopPrivilegeVo privilege, String shopId);

    MemberPrivilegeVo getMemberPrivilege(String shopId);

    boolean saveMemberPrivilege(MemberPrivilegeVo privilege, String shopId);

    List<Menu> getRecommendMenus(String shopId);

    boolean saveRecommendMenus(List<Menu> recommendMenus, String shopId);

    Map<String, String> getShopCurrencyUnits();

    void saveShopCurrencyUnits(Map<String, String> units);
}
