/*
 * Declares the food-diary requests: the member's fire-member info, meal statistics and a paged
 * shop-visit timeline. Each is answered through its own callback, which has onLoaded plus the
 * inherited failure method.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;

import java.util.List;

public interface FoodRecordApi {

    public interface FoodRecordFireCallback extends FailureCallback {
        void onLoaded(FoodRecordFireVo foodRecordFireVo);
    }

    public interface FoodRecordCallback extends FailureCallback {
        void onLoaded(FoodRecordVo foodRecordVo);
    }

    public interface TimeLineCallback extends FailureCallback {
        void onLoaded(List<TimeLineItemVo> timeLineItemVos);
    }

    void loadFireMemberInfo(FoodRecordFireCallback callback);

    void loadMealStatistic(FoodRecordCallback callback);

    /**
     * page and pageSize are sent as current_page and page_size.
     */
    void loadShopTrack(int page, int pageSize, TimeLineCallback callback);
}
