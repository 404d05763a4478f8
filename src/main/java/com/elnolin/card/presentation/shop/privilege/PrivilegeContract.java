/*
 * Pairs the privilege view, which is handed a loaded PrivilegeVo or an error message, with a
 * presenter whose loadPrivilege starts the load.
 */
package com.elnolin.card.presentation.shop.privilege;

import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface PrivilegeContract {

    interface PrivilegeView extends BaseView {

        void showPrivilege(PrivilegeVo privilegeVo, boolean refresh);

        void showError(String msg);

    }
    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {

        void loadPrivilege();

    }

}
