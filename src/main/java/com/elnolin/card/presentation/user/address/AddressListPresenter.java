/*
 * Fetches the saved address list through the user session and passes the result, as received, to
 * the view's showAddresses. The view is called only on success.
 */
package com.elnolin.card.presentation.user.address;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public class AddressListPresenter implements AddressListContract.Presenter {

    private AddressListContract.View2 view;

    public AddressListPresenter(AddressListContract.View2 view) {
        this.view = view;
    }


    @Override
    public void loadAddresses() {
        RepositoryFactory.getUserSession().fetchAddressList(new MemberApi.AddressListCallback() {
            @Override
            public void onSuccess(List<AddressBean> addressBeanList) {
                // The list is forwarded unfiltered, so the view must handle null and empty results
                // itself.
                view.showAddresses(addressBeanList);
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
