/*
 * Deletes an address through the user session and drives the view around the request. A loading
 * dialog shows while it runs. Success sets an OK result, shows a toast and finishes the activity;
 * failure shows an error toast.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.error.ErrorInfo;

public class AddressDeletePresenter implements AddressDeleteContract.Presenter {

    private AddressDeleteContract.View2 view;

    public AddressDeletePresenter(AddressDeleteContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void deleteAddress(String addressId) {
        view.showBaseLoadingProgressDialog();
        RepositoryFactory.getUserSession().deleteAddress(addressId, new MemberApi.RemoveAddressCallback() {
            @Override
            public void onSuccess() {
                view.removePrevDialog();
                // RESULT_OK is set before finish() so that the calling screen receives it when
                // this activity closes.
                view.getActivity().setResult(Activity.RESULT_OK);
                view.showToast(view.getResources().getString(R.string.delete_success));
                view.getActivity().finish();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure the dialog is removed but the activity stays open, so the user can
                // try again.
                view.removePrevDialog();
                view.showErrorToast(error.getMessage());
            }
        });
    }
}
