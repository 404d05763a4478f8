/*
 * Runs the food record screen's loading logic: each load asks a forwarder from RepositoryFactory
 * for data and, in its callback, updates the view only while view.isActive() is true. The fire
 * record load shows the base loading dialog, the meal statistic load forwards only records with a
 * meal list, and loadTimeLine pages through shop visits. Pages build up in timeLineItems, which is
 * given year headers and MM-dd dates on each load and sent whole to showTimeLine. The page counter
 * is state shared between calls.
 */
package com.elnolin.card.presentation.home.foodrecord.presenter;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;
import com.elnolin.card.data.repository.FoodRecordForwarder;
import com.elnolin.card.data.api.FoodRecordApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.foodrecord.contract.FoodRecordContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FoodRecordPresenter implements FoodRecordContract.Presenter {

    private FoodRecordForwarder repository;
    private FoodRecordContract.View2 view;
    /**
     * 1-based timeline page: set to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;//请求条数固定为10
    /**
     * Accumulated timeline across pages; this same list object is passed to the view, so the
     * fragment and adapter see it grow in place.
     */
    private List<TimeLineItemVo> timeLineItems = new ArrayList<>();

    public FoodRecordPresenter(FoodRecordContract.View2 view) {
        this.view = view;
        this.repository = RepositoryFactory.createFoodRecordForwarder();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * 加载火粉信息
     */
    @Override
    public void loadFireRecord() {
        // Matched by removePrevDialog in both callbacks, so the dialog closes on success or
        // failure while the view is active.
        view.showBaseLoadingProgressDialog();
        repository.loadFireMemberInfo(new FoodRecordApi.FoodRecordFireCallback() {

            @Override
            public void onLoaded(FoodRecordFireVo record) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (record != null) {
                        view.showFireRecord(record);
                    } else {
                        view.showFireRecord(null);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errors) {
                // On failure only the dialog and refresh spinner are cleared; the header keeps
                // whatever it last showed.
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.stopRefreshing();
                }
            }
        });
    }

    /**
     * 加载消费记录
     */
    @Override
    public void loadFoodRecord() {
        repository.loadMealStatistic(new FoodRecordApi.FoodRecordCallback() {

            @Override
            public void onLoaded(FoodRecordVo record) {
                if (view.isActive()) {
                    // A record without a meal list is dropped here, which lets the fragment call
                    // getMealRecordList on the record without a null check.
                    if (record != null && record.getMealRecordList() != null) {
                        view.showFoodRecord(record);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errors) {
                if (view.isActive()) {
                }
            }
        });
    }

    /**
     * 加载时间轴信息
     *
     * @param loadMore 是否是加载更多
     */
    public void loadTimeLine(final boolean loadMore) {
        // Example: two load-more calls after a refresh request pages 2 and then 3; a refresh asks
        // for page 1 again whatever page was reached.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        RepositoryFactory.createFoodRecordForwarder().loadShopTrack(page, PAGE_SIZE, new FoodRecordApi.TimeLineCallback() {
            @Override
            public void onLoaded(List<TimeLineItemVo> timeLinies) {
                if (view.isActive()) {
                    // A null or empty page changes neither the list nor the view, and page keeps
                    // its new value.
                    if (timeLinies != null && !timeLinies.isEmpty()) {
                        if (loadMore || page == 1) {
                            if (!loadMore) {
                                // A refresh replaces the list; load-more appends the new page
                                // after the items already held.
                                timeLineItems.clear();
                            }
                            timeLineItems.addAll(timeLinies);
                        }
                        // Year flags are recomputed over the whole list so a year spanning two
                        // pages gets one header. lastYear starts at 0, so the first item always
                        // shows its year; for items in years Y, Y, Y-1 the first and third show a
                        // header.
                        int lastYear = 0;
                        for (TimeLineItemVo vo : timeLineItems) {
                            // Date reads the value as epoch milliseconds, and Calendar uses the
                            // device's default time zone.
                            long timeToShop = vo.getTimeToShop();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(timeToShop));
                            int year = calendar.get(Calendar.YEAR);
                            if (lastYear != year) {
                                vo.setShowYear(true);
                                vo.setYear(String.valueOf(year));
                                lastYear = year;
                            } else {
                                vo.setShowYear(false);
                            }
                            // Day and month only, since the year is shown by the header row above.
                            String date = new SimpleDateFormat("MM-dd").format(new Date(timeToShop));
                            vo.setDate(date);
                        }
                        view.showTimeLine(timeLineItems);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Undoes the earlier increment so the next scroll asks for the same page again; a
                // failed refresh leaves page at 1.
                if (loadMore) {
                    //请求失败时恢复页码
                    page--;
                }
            }
        });
    }

}
