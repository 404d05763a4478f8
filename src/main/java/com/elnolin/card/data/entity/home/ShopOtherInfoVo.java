/*
 * Groups the secondary data for a shop's home page into one Serializable object: cart and order
 * counts, the review summary (ShopCommentVo), privilege information, recommended menu items and
 * video information. It has only getters and setters, each storing or returning the reference
 * unchanged. Every field stays null until its setter is called.
 */
package com.elnolin.card.data.entity.home;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.shop.VideoInfoVo;

import java.io.Serializable;
import java.util.LinkedList;

public class ShopOtherInfoVo implements Serializable {

	/**
	 * 购物车和订单数量
	 */
	private CartOrderCountVo cartOrderCount;

	/**
	 * 店铺评价
	 */
	private ShopCommentVo entityComment;

    /**
     * 优惠信息
     */
	private HomeShopPrivilegeVo privilege;

    /**
     * 推荐菜
     */
	private LinkedList<Menu> recommendMenuList;

	/**
	 * Video information for the shop; unlike the other fields it has no doc comment, and it is
	 * handled the same way.
	 */
	private VideoInfoVo videoVo;

	public VideoInfoVo getVideoVo() {
		return videoVo;
	}

	public void setVideoVo(VideoInfoVo videoVo) {
		this.videoVo = videoVo;
	}

	public CartOrderCountVo getCartOrderCount() {
		return cartOrderCount;
	}

	public void setCartOrderCount(CartOrderCountVo cartOrderCount) {
		this.cartOrderCount = cartOrderCount;
	}

	public ShopCommentVo getEntityComment() {
		return entityComment;
	}

	public void setEntityComment(ShopCommentVo entityComment) {
		this.entityComment = entityComment;
	}

	public HomeShopPrivilegeVo getPrivilege() {
		return privilege;
	}

	public void setPrivilege(HomeShopPrivilegeVo privilege) {
		this.privilege = privilege;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this object.
	 */
	public LinkedList<Menu> getRecommendMenuList() {
		return recommendMenuList;
	}

	public void setRecommendMenuList(LinkedList<Menu> recommendMenuList) {
		this.recommendMenuList = recommendMenuList;
	}

}
