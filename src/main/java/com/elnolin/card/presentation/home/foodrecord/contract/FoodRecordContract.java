/*
 * Defines the two interfaces that join the food record presenter, which loads a fire member record
 * and a meal statistic on request, to the view that shows them along with a shop visit timeline
 * and a refresh spinner.
 */
package com.elnolin.card.presentation.home.foodrecord.contract;

import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface FoodRecordContract {

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter{

        void loadFireRecord();

        void loadFoodRecord();

    }

    interface View2 extends BaseView {

        void showFireRecord(FoodRecordFireVo fireRecord);

        void showFoodRecord(FoodRecordVo foodRecord);

        void stopRefreshing();

        /**
         * Receives the whole accumulated timeline, not only the newest page.
         */
        void showTimeLine(List<TimeLineItemVo> timeLineList);

    }

}
