/*
 * Loads a menu's details through a chain of three asynchronous requests and separately submits
 * cart changes that report sold-out items. The details are stored in menuDetails, then the store
 * config supplies the blank-menu flag, then the header and footer images are fetched. Only the
 * image step hands everything to the view. The shared fields carry results between the callbacks,
 * so each step relies on the one before it. A failure in the first two steps ends the chain with
 * an error toast, while an image failure still shows the details without images.
 */
package com.elnolin.card.presentation.shop.template;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.GoodsHeaderFooterImgVo;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.repository.TemplateRepository;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.api.TemplateApi;
import com.elnolin.card.data.api.TemplateApiImpl;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MenuDetailPresenterImpl implements MenuDetailContract.MenuDetailPresenter {

    /**
     * Image entries whose type equals this value go to the header list, and every other type goes
     * to the footer list.
     */
    private static final Integer HEADER_TYPE = 1;
    private MenuDetailContract.MenuDetailView view;
    private TemplateRepository repository;
    private List<MenuDetailData> menuDetails;
    /**
     * Holds the store's blank-menu setting between the store config step and the image step.
     */
    private boolean showBlankMenu;

    public MenuDetailPresenterImpl(MenuDetailContract.MenuDetailView view) {
        this.view = view;
        repository = TemplateRepository.getInstance(TemplateApiImpl.getInstance(HttpManager.getInstance()));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadMenuDetails(final String entityId, String courseMenuId) {
        // The progress dialog stays open until removePrevDialog runs in whichever later step ends
        // the chain.
        view.showBaseLoadingProgressDialog();
        repository.getMenuDetailList(entityId, courseMenuId, new TemplateApi.MenuDetailCallback() {
            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showErrorToast(error.getMessage());
                }
            }

            @Override
            public void onMenuDetails(List<MenuDetailData> menuDetailDatas) {
                // A result that arrives after the view is inactive is dropped, so the chain stops
                // and nothing is shown.
                if (view.isActive()) {
                    menuDetails = menuDetailDatas;
                    loadStoreConfig(entityId);
                }
            }
        });
    }

    private void loadStoreConfig(final String entityId) {
        RepositoryFactory.createUserConfigStore().getStoreConfig(entityId, new ApiService.StoreConfigCallback() {

            @Override
            public void onFailed(ErrorInfo error) {
                view.removePrevDialog();
                // A null error still closes the dialog but shows no toast.
                if (error != null) {
                    view.showErrorToast(error.getMessage());
                }
            }

            @Override
            public void onStoreConfigLoaded(StoreConfig cfg) {
                // The flag is true only when a config arrives and its value is exactly 1, so a
                // null config means no blank menu.
                showBlankMenu = cfg != null && cfg.getIsMenuShowBlank() == 1;
                loadHeaderImages(entityId);
            }
        });
    }

    private void loadHeaderImages(String entityId) {
        RepositoryFactory.createCachedDataRepository().getGoodsHeaderFooterImgs(entityId, new ShopApi.GoodsHeaderFooterImgsCallback() {
            @Override
            public void onSuccess(List<GoodsHeaderFooterImgVo> list) {
                view.removePrevDialog();
                ArrayList<String> headImgs = new ArrayList();
                ArrayList<String> footImgs = new ArrayList();
                // With a null or empty list both image lists stay empty, and the details are still
                // shown.
                if (list != null && list.size() > 0) {
                    for (GoodsHeaderFooterImgVo goodsHeaderFooterImgVo : list) {
                        if (goodsHeaderFooterImgVo.getType() == HEADER_TYPE) {
                            headImgs.add(goodsHeaderFooterImgVo.getUrl());
                        } else {
                            footImgs.add(goodsHeaderFooterImgVo.getUrl());
                        }
                    }
                }
                view.showMenuDetails(menuDetails, headImgs, footImgs, showBlankMenu);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                view.removePrevDialog();
                // An image failure does not block the screen: the details are shown with empty
                // image lists.
                view.showMenuDetails(menuDetails, new ArrayList<String>(), new ArrayList<String>(), showBlankMenu);
            }
        });
    }

    @Override
    public void checkSellOut(String forType, String entityId, String id, String jsonStr) {
        view.showBaseLoadingProgressDialog();
        // The response lists the items that could not be sold, and the view decides what to show
        // for them.
        repository.modifyCartList(forType, entityId, id, jsonStr, new TemplateApi.CartModifyCallback() {

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showErrorToast(error.getMessage());
                }
            }

            @Override
            public void onCartModified(List<SellOutCartVo> list) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showSellOutCarts(list);
                }
            }
        });
    }
}
