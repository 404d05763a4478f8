/*
 * Defines the view and presenter pair for deleting a saved address. The presenter exposes
 * deleteAddress, and the view adds nothing beyond BaseView.
 */
package com.elnolin.card.presentation.user.address;

import com.elnolin.card.module.base.mvp.view.BaseView;

public interface AddressDeleteContract {
    interface View2 extends BaseView {
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        /**
         * Deletes the address identified by addressId.
         */
        void deleteAddress(String addressId);
    }
}
