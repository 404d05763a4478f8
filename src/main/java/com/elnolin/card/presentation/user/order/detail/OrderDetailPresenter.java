/*
 * Loads one order's detail by id. It shows the base loading dialog and calls the order repository.
 * On a successful response it parses the data string into a `QrOrderDetail` with Gson and passes
 * it to the view. `loadDetail` is the only method with behaviour; `start` and `stop` do nothing.
 */
package com.elnolin.card.presentation.user.order.detail;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.QrOrderDetail;
import com.elnolin.card.data.repository.OrderDataSource;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ResponseListener;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    OrderDetailContract.View2 view;
    OrderDataSource repository;
    Context context;
    String orderId;

    /**
     * The context is kept only to pass to `ApiResponse.isSuccessful`.
     */
    public OrderDetailPresenter(String orderId,Context context,OrderDetailContract.View2 view) {
        this.orderId = orderId;
        this.context = context;
        this.view = view;
        repository = RepositoryFactory.createOrderRepository();
    }

    @Override
    public void loadDetail(){
        view.showBaseLoadingProgressDialog();
        repository.getQrOrderDetail(orderId,new ResponseListener() {
            @Override public void onResponse(ApiResponse response) {
                // The dialog is removed before the success check, so every response clears it.
                // When the response is not successful, this method shows nothing further.
                view.removePrevDialog();
                if (response.isSuccessful(context)) {
                    String json = response.getDataString();
                    // An empty data string, or JSON that parses to null, leaves the view
                    // untouched.
                    if (!TextUtils.isEmpty(json)) {
                        Gson mGson = new GsonBuilder().create();
                        QrOrderDetail qrOrderDetail = mGson.fromJson(json,QrOrderDetail.class);
                        if (qrOrderDetail != null) {
                            view.showOrderDetail(qrOrderDetail);
                        }
                    }
                }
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
