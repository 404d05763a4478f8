/*
 * Declares the two interfaces the coupon list screen is built on: the fragment drives a
 * CouponPresenter through refresh, paging, the three list loads and coupon fetching. The presenter
 * answers through CouponListView, either replacing or appending three grouped lists together with
 * a hasMore flag, or reporting a fetch result or an error text.
 */
package com.elnolin.card.presentation.user.coupon.common;

import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

/**
 * @Description 优惠券列表过程契约
 */
public class CouponContract {

	/**
	 * Package-private, so only classes in this package can implement or call it; the fragment
	 * creates the implementation with itself as the view and the store entityId.
	 */
	interface CouponPresenter extends Presenter {

		/**
		 * 初始化页面数据
		 */
		void refresh();

		/**
		 * 请求下一页数据
		 */
		void loadNextPage();

		/**
		 * 加载我的优惠券列表
		 */
		void loadMyCoupons();

		/**
		 * 加载不可用优惠券列表
		 */
		void loadInvalidCoupons();

		/**
		 * 加载当前门店的优惠券列表
		 */
		void loadShopCoupons();

		/**
		 * 兑换、领取优惠券
		 */
		void fetchCoupon(String entityId,String promotionId);

	}

	/**
	 * Implemented by CouponFragment; both list callbacks pass the same three lists in the same
	 * order, and the fragment uses hasMore to stop paging.
	 */
	interface CouponListView extends BaseView {

		/**
		 * 展示优惠券兑换结果
		 */
		void showFetchResult(CouponFetchVo fetchResult);

		/**
		 * 显示错误信息
		 */
		void showErrorMessage(String errorMsg);

		/**
		 * 展示优惠券列表
		 */
		void showCouponLists(List<DiscountDogVo> notApplyCoupons, List<DiscountDogVo> hasGetCoupons, List<DiscountDogVo> invalidCoupons, boolean hasMore);

		/**
		 * 追加优惠券列表
		 */
		void appendCouponLists(List<DiscountDogVo> notApplyCoupons, List<DiscountDogVo> hasGetCoupons, List<DiscountDogVo> invalidCoupons, boolean hasMore);
	}
}
