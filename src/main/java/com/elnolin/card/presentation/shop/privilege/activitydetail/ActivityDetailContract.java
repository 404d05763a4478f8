/*
 * Contract between the activity list screen and its presenter. The presenter loads either one
 * entity's activity list or a paged list, and reports back through showList, appendList,
 * showEmpty, showNoMoreData or showErrorMessage.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface ActivityDetailContract {

    interface View extends BaseView {

        void showList(List<ProActivityVo> list);

        void showErrorMessage(String errorMessage);

        void appendList(List<ProActivityVo> data);

        /**
         * 没有更多数据了
         */
        void showNoMoreData();

        void showEmpty();
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {

        void loadDetail();

        void refresh();

        void loadMore();
    }
}
