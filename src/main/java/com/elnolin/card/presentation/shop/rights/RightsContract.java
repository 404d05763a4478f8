/*
 * Pairs a presenter that loads member rights for an entity id with a view that shows either the
 * loaded detail or an error string.
 */
package com.elnolin.card.presentation.shop.rights;

import com.elnolin.card.data.entity.rights.MemberRightsDetailVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface RightsContract {

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        /**
         * 加载会员详情
         *
         * @param entityId 会员entityId
         */
        void loadRights(String entityId);
    }

    interface View2 extends BaseView {

        void showDetail(MemberRightsDetailVo detail);

        void showError(String error);

    }
}
