/*
 * Adapts a coupon's shop record to the FindShopVo shape. It overrides the parent getters so they
 * read this class's own fields, and it derives the tag and attribute lists from flag and text
 * fields on first request. Both derived lists are cached in inherited fields, so later changes to
 * the flags or texts are not reflected once a list exists.
 */
package com.elnolin.card.data.entity.privilege;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.ShopAttribute;
import com.elnolin.card.data.entity.findshops.ShopTagVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponShopVo extends FindShopVo {
    private String entityId;
    private double dist;
    private String foodStyle;
    private String avgPrice;
    private int canTakeout;
    private int canOnlineQueueUp;
    private int canReserve;
    private int canEnterpriseCard;
    private int enterpriseCardRatio;

    /**
     * Overrides the parent getter so it returns the entityId field declared in this class.
     */
    @Override
    public String getEntityId() {
        return entityId;
    }

    @Override
    public double getDistance() {
        return dist;
    }

    @Override
    public List<ShopTagVo> getNewShopTags() {
        // Built only while null, so the first call fixes the list; tags are added in the order
        // takeout flag, queue flag, enterprise card flag, and only a flag value of exactly 1 adds
        // a tag.
        if (newShopTags == null) {
            newShopTags = new ArrayList<>();
            if (canTakeout == 1) {
                ShopTagVo shopTagVo = new ShopTagVo(1, "", "");
                newShopTags.add(shopTagVo);
            }
            if (canOnlineQueueUp == 1) {
                ShopTagVo shopTagVo = new ShopTagVo(2, "", "");
                newShopTags.add(shopTagVo);
            }

            if (canEnterpriseCard == 1) {
                ShopTagVo shopTagVo = new ShopTagVo(100, "", getEnterpriseCardRatio());
                newShopTags.add(shopTagVo);
            }
        }
        return newShopTags;
    }

    @Override
    public List<ShopAttribute> getShopAttributes() {
        // Uses the same lazy caching; a null or empty foodStyle or avgPrice is left out, so the
        // list can be empty but is never null after this call.
        if (shopAttributes == null) {
            shopAttributes = new ArrayList<>();
            if (!TextUtils.isEmpty(foodStyle)) {
                ShopAttribute shopAttribute = new ShopAttribute(6, "", foodStyle);
                shopAttributes.add(shopAttribute);
            }
            if (!TextUtils.isEmpty(avgPrice)) {
                ShopAttribute shopAttribute = new ShopAttribute(5, "", avgPrice);
                shopAttributes.add(shopAttribute);
            }
        }
        return shopAttributes;
    }

    /**
     * Example: 80 is a multiple of 10 and gives "8" plus the ratio suffix through integer
     * division; 85 gives 8.5f, so "8.5" plus the suffix; 0, negatives and 100 or more give an
     * empty string.
     */
    private String getEnterpriseCardRatio() {
        String ratio = "";
        if (enterpriseCardRatio >= 100 || enterpriseCardRatio <= 0) {
            ratio = "";
        } else if (enterpriseCardRatio % 10 == 0) {
            ratio = enterpriseCardRatio / 10 + CommonUtils.getString(R.string.ratio);
        } else {
            ratio = enterpriseCardRatio / 10f + CommonUtils.getString(R.string.ratio);
        }
        return ratio;
    }
}
