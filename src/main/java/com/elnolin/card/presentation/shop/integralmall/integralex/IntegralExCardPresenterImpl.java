/*
 * Loads card exchange data and submits card exchanges through the integral mall data source, then
 * drives an IntegralExCardView with the outcome. The three ids given to the constructor go with
 * every request. Each callback first checks view.isActive(), so nothing is drawn into a view that
 * is no longer active. start() only triggers the load, and stop() does nothing.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.data.repository.IntegralMallDataSource;
import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * Presenter
 */

public class IntegralExCardPresenterImpl implements IntegralExCardContract.IntegralExCardPresenter {
    /**
     * Kept for the presenter's whole lifetime; callbacks can arrive after the screen has gone,
     * which is why every callback checks isActive.
     */
    private IntegralExCardContract.IntegralExCardView view;
    private IntegralMallDataSource dataSource;
    private String entityId;
    private String mallEntityId;
    private String integralId;

    public IntegralExCardPresenterImpl(IntegralExCardContract.IntegralExCardView view, String entityId, String mallEntityId, String integralId) {
        this.view = view;
        this.entityId = entityId;
        this.mallEntityId = mallEntityId;
        this.integralId = integralId;
        dataSource = RepositoryFactory.createIntegralMallRepository();
    }

    @Override
    public void start() {
        loadCardInfo();
    }

    @Override
    public void stop() {

    }

    @Override
    public void loadCardInfo() {
        dataSource.getIntegralCardInfo(entityId, mallEntityId, integralId, new IntegralMallApi.IntegralCardCallback() {
            @Override
            public void onSuccess(IntegralExCardVo integralExCardVo) {
                // A successful load with a null body only removes the dialog and leaves the screen
                // unchanged; the card list is shown only when one is present.
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (integralExCardVo != null) {
                        view.showContent();
                        view.showPrice(integralExCardVo.getMoney(), integralExCardVo.getNeedIntegral());
                        view.showIntegralInfo(integralExCardVo.getNeedIntegral(), integralExCardVo.getIntegral());
                        if (integralExCardVo.getCardList() != null) {
                            view.showCardList(integralExCardVo.getCardList(), integralExCardVo.getMoney());
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (error != null) {
                        view.showError(error);
                    }
                }
            }
        });
    }

    @Override
    public void exchange(String cardId, final int num, final String name, final int integral) {
        dataSource.exchangeIntegralCard(cardId, entityId, mallEntityId, integralId, num, new IntegralMallApi.ExchangeCardCallback() {
            @Override
            public void onSuccess() {
                if (view.isActive()) {
                    // The total cost is worked out here: for example, integral 50 and num 3 give
                    // 150.
                    view.showExchangeSuccess(name, (integral * num));
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    if (error != null) {
                        view.showMessage(error.getMessage());
                    }
                    // When the view is active, a failed exchange shows a toast if an error was
                    // given and then closes the hosting activity; unlike a failed load, it shows
                    // no error page.
                    view.getActivity().finish();
                }
            }
        });
    }

}
