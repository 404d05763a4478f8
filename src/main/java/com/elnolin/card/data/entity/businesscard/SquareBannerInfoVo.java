/*
 * Pairs a list of nearby-shop items with a list of HomeTopBannerVo banners in one serializable
 * object; it only stores and returns the two lists.
 */
package com.elnolin.card.data.entity.businesscard;

import com.elnolin.card.data.entity.home.HomeTopBannerVo;

import java.io.Serializable;
import java.util.List;

public class SquareBannerInfoVo implements Serializable {


    /**
     * Both fields have no access modifier, so classes in this package can read and set them
     * without the accessors.
     */
    List<HuoTongShortSquareItem> nearbyShopExtendsVOList;

    List<HomeTopBannerVo> bannerVOList;

    public List<HuoTongShortSquareItem> getNearbyShopExtendsVOList() {
        return nearbyShopExtendsVOList;
    }

    public void setNearbyShopExtendsVOList(List<HuoTongShortSquareItem> nearbyShopExtendsVOList) {
        this.nearbyShopExtendsVOList = nearbyShopExtendsVOList;
    }

    public List<HomeTopBannerVo> getBannerVOList() {
        return bannerVOList;
    }

    public void setBannerVOList(List<HomeTopBannerVo> bannerVOList) {
        this.bannerVOList = bannerVOList;
    }
}
