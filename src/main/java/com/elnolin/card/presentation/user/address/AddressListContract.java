/*
 * Pairs the address list view, which receives the fetched AddressBean list, with a presenter whose
 * single operation starts that fetch.
 */
package com.elnolin.card.presentation.user.address;

import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface AddressListContract {

    interface View2 extends BaseView {
        void showAddresses(List<AddressBean> addressList);
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void loadAddresses();
    }
}
