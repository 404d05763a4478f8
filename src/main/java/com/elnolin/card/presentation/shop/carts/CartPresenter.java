/*
 * Drives the order-confirmation screen through four flows. loadCartInfo fetches an order reminder;
 * the reminder either shows abnormal items or, when it only carries recommendation data, goes on
 * to cancelRequest, which shows the recommendations whose proposal is positive. refreshRecommend
 * pages through recommended menus and turns a TextView into a next-page control that wraps back to
 * page 1. submitOrder and reloadCart hand repository callbacks that turn error or response codes
 * into a toast plus navigation to the order list or the cart list. The fields orderRemind and
 * recommendShown are shared between handleOrderRemind, cancelRequest and isRequesting.
 */
package com.elnolin.card.presentation.shop.carts;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.carts.RecommendMenuDataVo;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.repository.CartStore;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.RecommendLayout;
import com.elnolin.card.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：确认订单
 */
public class CartPresenter implements CartConfirmContract.CartConfirmPresenter {

    private final OrderRepository orderRepository;
    private CartStore cartRepository;
    private UserConfigStore menuRepository;
    private final CartConfirmContract.CartConfirmView view;
    /**
     * Last reminder stored by handleOrderRemind, possibly null; cancelRequest and isRequesting
     * read it later.
     */
    private OrderRemind orderRemind;
    /**
     * Set to true by cancelRequest and not reset anywhere in this class, so isRequesting stays
     * false after the first cancelRequest.
     */
    private boolean recommendShown;

    public CartPresenter(OrderRepository orderRepository,
                                CartStore cartRepository,
                                UserConfigStore menuRepository,
                                CartConfirmContract.CartConfirmView view) {
        this.orderRepository = orderRepository;
        this.cartRepository = cartRepository;
        this.menuRepository = menuRepository;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isRequesting() {
        // True only while the stored reminder holds at least one recommendation entry and
        // cancelRequest has not yet run; an empty or null list gives false.
        return (orderRemind != null && orderRemind.getRecommendData()!= null && orderRemind.getRecommendData().size()> 0)
                &&!recommendShown ;
    }

    @Override
    public void loadCartInfo(final String eShopId,final String programCode,String orderNo,int commited,final OrderRemind orderRemind){
        // The loading dialog is dismissed by removePrevDialog in both callbacks, before the result
        // is handled, so the dialog does not outlive the request.
        view.showBaseLoadingProgressDialog();
        orderRepository.orderRemind(programCode, orderNo, eShopId, commited, new OrderApi2.OrderRemindCallback() {
            @Override
            public void onOrderRemindLoaded(OrderRemind orderRemind) {
                view.removePrevDialog();
                handleOrderRemind(orderRemind);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.removePrevDialog();
                // On failure no reminder is stored and the view is only asked to refresh.
                view.onRefresh();
            }
        });
    }

    /**
     * Stores the reminder before branching, so isRequesting and cancelRequest see the newest
     * result even when it is null. Abnormal items take priority: when present they are shown and
     * recommendations wait for a later cancelRequest call. With no abnormal items, non-empty
     * recommendation data goes straight to cancelRequest. With neither, nothing is shown.
     */
    private void handleOrderRemind(OrderRemind orderRemind){
        this.orderRemind = orderRemind;
        if(orderRemind == null|| orderRemind.getOrderRemindVo() == null
                || orderRemind.getOrderRemindVo().isEmpty()){
            if(orderRemind != null && orderRemind.getRecommendData()!= null && orderRemind.getRecommendData().size()> 0){
                cancelRequest();
            }
        }else {
            view.showAbnormal(orderRemind.getOrderRemindVo());
        }
    }

    @Override
    public void cancelRequest(){
        if((orderRemind != null && orderRemind.getRecommendData()!= null && orderRemind.getRecommendData().size()> 0)){
            ArrayList<RecommendMenuDataVo> needRemove = new ArrayList<>();
            ArrayList<RecommendMenuDataVo> realRemind = new ArrayList<>();
            for(RecommendMenuDataVo vo:orderRemind.getRecommendData()){
                if(vo != null){
                    int proposal = vo.getProposal();
                    if(proposal < 0){
                        needRemove.add(vo);
                    }else if(proposal >0){
                        realRemind.add(vo);
                    }
                }
            }
            if(realRemind.size() >0){
                view.showRecommend(realRemind);
            }
        }else {
            view.onRefresh();
        }
        // Set on both branches, so any call ends the isRequesting state.
        recommendShown = true;
    }

    @Override
    public void refreshRecommend(final String shopId, final String programCode, final int labelId, final String lableName,
                                 int page, final int totalPage, final RecommendLayout layout, final TextView view) {
        orderRepository.getRecommendMenu(shopId, programCode, labelId, lableName, page, totalPage, new OrderApi2.RecommendMenuCallback() {
            @Override
            public void onRecommendMenuLoaded(final RecommendMenuDataVo vo) {
                if(vo != null){
                    // These locals take the server's page and total, hiding the parameters, so the
                    // click handler advances from the page actually returned.
                    final int page = vo.getPage();
                    final int totalPage = vo.getTotalPage();
                    List<RecommendMenuVo> menus = vo.getRecommendMenus();

                    // A null menu list or a single page hides the TextView; the layout still
                    // receives the menus, even when they are null.
                    if(menus != null && totalPage > 1){
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Wraps past the last page: with page 3 of 3, refreshPage is 4,
                                // which exceeds 3, so page 1 is requested. The label id and name
                                // come from the response, not from the original arguments.
                                int refreshPage = page + 1;
                              refreshRecommend(shopId,programCode,vo.getLabelId(),
                                      vo.getLabelName(),refreshPage> totalPage?1:refreshPage,totalPage,layout,view);
                            }
                        });
                    }else {
                        view.setVisibility(View.GONE);
                    }
                    layout.showRecommendMenus(menus);

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                    // Qualified with CartPresenter.this because the plain name view means the
                    // TextView parameter here.
                    CartPresenter.this.view.showErrorToast(errorInfo.getMessage());
            }
        });

    }

    @Override
    public void submitOrder(String shopId, String mCloudCartVo, String memberName, String mobile,String remark,String couponCode,String delivery,String payMode) {
        // Result handling, including dialog removal and navigation, happens in cartSubmitCallback.
        cartRepository.confirmOrder(shopId, mCloudCartVo, memberName, mobile, remark, couponCode, delivery,payMode ,cartSubmitCallback());
    }

    @Override
    public void reloadCart(boolean isPrecart,String entityId,String programCode,String id) {
        // When isPrecart is false, getPrecartUserCart is called with only the entity id; when
        // true, getCartList is called with the program code and id. Both results go through
        // cloudCartCallback.
        if(!isPrecart){
            cartRepository.getPrecartUserCart(entityId, cloudCartCallback());
        }else {
            cartRepository.getCartList(entityId, programCode,id,cloudCartCallback());
        }
    }

    /**
     * Success dismisses the dialog and closes the screen through finishAfterPaid. On failure the
     * dialog is dismissed first, then the code picks the outcome. A null error is only logged.
     * Codes 1101003 and CART_SUBMIT_BY_OTHER toast and go to the order list. 1101002 shows the
     * change dialog and stays on the screen. 1101005, 1101006, 1010 and 5 toast and go to the cart
     * list.
     */
    private CartApi.ConfirmCallback cartSubmitCallback(){
        return new CartApi.ConfirmCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                    view.removePrevDialog();
                    view.finishAfterPaid();

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                    view.removePrevDialog();
                    if (errorInfo == null) {
                        Logger.e("body is null");
                    } else if (errorInfo.getCode() == 1101003) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToOrderedList();
                    } else if (errorInfo.getCode() == 1101002) {
                        view.showChangeDialog();
                    } else if (errorInfo.getCode() == 1101005) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToCartList();
                    } else if (errorInfo.getCode() == 1101006) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToCartList();
                    } else if (errorInfo.getCode() == ErrorCode.CART_SUBMIT_BY_OTHER.getCode()) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToOrderedList();
                    } else if (errorInfo.getCode() == 1010) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToCartList();
                    }else if (errorInfo.getCode() == 5) {
                        view.showErrorToast(errorInfo.getMessage());
                        view.finishToCartList();
                    } else {
                        // Any other code lands here. The general error text is shown only when
                        // resources are available, but navigation to the cart list happens either
                        // way.
                        if (view.getResources() != null) {
                            view.showToast(view.getResources().getString(R.string.error_genernal));
                        }
                        view.finishToCartList();
                    }
            }
        };
    }

    /**
     * Only responses whose success flag is set dismiss the dialog and update the cart. Codes 2 and
     * 5 toast and return to the cart list, and code 3 toasts and goes to the order list. Any other
     * code shows the general error when resources exist and returns to the cart list.
     */
    private ResponseListener cloudCartCallback() {
        return new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if(response.isSuccess()){
                    view.removePrevDialog();
                    Gson gson = new GsonBuilder().create();
                    CloudCartVo cloudCartVo = null;
                    try{
                         // A parse exception is swallowed, leaving cloudCartVo null, and
                         // updateCart still runs with that null.
                         cloudCartVo = gson.fromJson(response.getDataString(), CloudCartVo.class);
                    }catch (Exception e){

                    }
                    view.updateCart(cloudCartVo);
                }else {
                    if (response.getCodeAsInt() == 2) {
                        view.showToast(view.getActivity().getString(R.string.data_out_of_date));
                        view.finishToCartList();
                    } else if (response.getCodeAsInt() == 3) {
                        view.showToast(view.getResources().getString(R.string.have_order));
                        view.finishToOrderedList();
                    } else if (response.getCodeAsInt() == 5) {
                        view.showToast(view.getActivity().getString(R.string.cart_out_of_date));
                        view.finishToCartList();
                    } else {
                        if (view.getResources() != null) {
                            view.showToast(view.getResources().getString(R.string.error_genernal));
                        }
                        view.finishToCartList();
                    }
                }
            }
        };
    }

}
