/*
 * Contract for shop details shown to the user. It extends Serializable, so every implementation
 * can be passed as a serializable value. setIsPayAttention is its only mutator; every other method
 * reads identity, contact, pricing, location, description or styling data.
 */
package com.elnolin.card.data.entity.home;

import com.elnolin.card.presentation.common.widget.PagingInfo;

import java.io.Serializable;
import java.util.List;

public interface IShopInfo extends Serializable {

    String getEntityLogo();

    String getEntityId();

    String getShopName();

    List<String> getImgUrls();

    String getFireCardRatio();

    String getPhone();

    boolean hasSpecialTag();

    List<PagingInfo> getSpecialTags();

    boolean isPayAttention();

    void setIsPayAttention(boolean isPayAttention);

    String getAvgPrice();

    String getBusinessTime();

    String getIntroduction();

    String getAddress();

    double getLatitude();

    double getLongitude();

    String getShopKind();

    String getShopSkinId();

    String getShopTone();

    int getLineStatus();
}
