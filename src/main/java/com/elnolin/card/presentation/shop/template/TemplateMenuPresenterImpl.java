/*
 * Carries out the template-menu screen's requests through a TemplateRepository and pushes the
 * results back to the view. Each request shows a loading dialog before calling the repository.
 * Each callback first checks view.isActive() and then removes that dialog before showing data or
 * errors, so replies that arrive after the view is gone are dropped. Full-template loads share one
 * callback from createMenuCallback, while single-menu changes and cart updates each have their
 * own.
 */
package com.elnolin.card.presentation.shop.template;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.api.TemplateApi;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.data.repository.TemplateRepository;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.ErrorCode;

import java.util.List;

/**
 * @description Presenter实现
 */
public class TemplateMenuPresenterImpl implements TemplateMenuContract.TemplateMenuPresenter {

    private TemplateMenuContract.TemplateMenuView view;

    private TemplateRepository dataManager;

    public TemplateMenuPresenterImpl(TemplateMenuContract.TemplateMenuView view) {
        this.view = view;
        // Every request in this presenter goes through this one repository.
        dataManager = RepositoryFactory.createTemplateRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadTemplateMenu(int requestType, String templateName, String shopId, String orderId) {
        view.showBaseLoadingProgressDialog();
        // requestType is turned into a string by concatenation, so 2 becomes "2".
        dataManager.previewSimpleTemplate(requestType + "", templateName, shopId, orderId, createMenuCallback());
    }

    @Override
    public void changeAllMenus(int requestType, String templateName, String shopId, String orderId) {
        view.showBaseLoadingProgressDialog();
        // Same flow as loadTemplateMenu but through previewOrderTemplate, with the same result
        // handling.
        dataManager.previewOrderTemplate(requestType + "", templateName, shopId, orderId, createMenuCallback());
    }

    @Override
    public void submitCart(String templateName, String labelInfo, List<String> menuIdList, String shopId, String orderId, String point) {
        view.showBaseLoadingProgressDialog();
        // Receives the kind's whole menu id list, and from the adapter it receives templateId as
        // point. A successful preview is handed to showChangeMenu.
        dataManager.previewMenuTemplate(templateName, labelInfo, menuIdList, shopId, orderId, point, new TemplateApi.TemplatePreviewCallback() {
            @Override
            public void onTemplatePreview(TemplateMenuData data) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showChangeMenu(data);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showErrorToast(error.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteMenu(String menuId) {
        // Only updates the view; no repository call is made for a deletion.
        view.removeMenu(menuId);
    }

    @Override
    public void addToCart(String cartStr, String entityId, String orderId, String seatCode) {
        view.showBaseLoadingProgressDialog();
        dataManager.modifyCartList(cartStr, entityId, orderId, seatCode, new TemplateApi.CartModifyCallback() {
            @Override
            public void onCartModified(List<SellOutCartVo> vo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A successful cart change hands the sold-out entries to the view.
                    view.showSellOutCarts(vo);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showErrorToast(error.getMessage());
                }
            }
        });
    }

    @Override
    public void setAutoLoad(boolean autoLoad) {
        // Forwards straight to the view's empty state; the adapter passes true when its item list
        // is empty.
        view.showEmpty(autoLoad);
    }

    private TemplateApi.TemplatePreviewCallback createMenuCallback() {
        return new TemplateApi.TemplatePreviewCallback() {
            @Override
            public void onTemplatePreview(TemplateMenuData data) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A successful reply with zero menus shows the same unsettled-plan message as
                    // two of the error codes below.
                    if (data.getMenuCount() == 0) {
                        view.showErrorDialog(view.getResources().getString(R.string.template_menu_unsettled_txt));
                    } else {
                        view.showTemplateMenu(data);
                        // The last argument is the inverse of orderIsOpen.
                        view.showHeader(data.getTemplateName(), data.getTemplateImg(), data.getPeopleCount(), !data.orderIsOpen());
                        view.showMenuKinds(data.getMenuKindVoList());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // refreshData runs on every failure before any message is shown.
                    view.refreshData();
                    // A taste conflict gets its own message, and both meal-plan codes share the
                    // unsettled message. Any other code shows the empty state plus a toast with
                    // the server's message.
                    if (error.getCode() == ErrorCode.PERSONAL_TASTE_CONFLICT.getCode()) {
                        view.showErrorDialog(view.getResources().getString(R.string.template_menu_conflict_with_taste_txt));
                    } else if (error.getCode() == ErrorCode.MEAL_PLAN_NOT_INIT.getCode()) {
                        view.showErrorDialog(view.getResources().getString(R.string.template_menu_unsettled_txt));
                    } else if (error.getCode() == ErrorCode.NOT_HAVE_MEAL_PLAN.getCode()) {
                        view.showErrorDialog(view.getResources().getString(R.string.template_menu_unsettled_txt));
                    } else {
                        view.showEmpty(true);
                        view.showErrorToast(error.getMessage());
                    }
                }
            }
        };
    }
}
