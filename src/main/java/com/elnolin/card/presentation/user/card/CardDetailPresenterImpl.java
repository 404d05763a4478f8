/*
 * Turns card detail screen requests into asynchronous CardKindStore calls and routes each result
 * back to the view. Every callback first checks view.isActive(), so a result that arrives after
 * the screen is gone is dropped. A successful load or bind stores the returned card through
 * saveCardKind before the view is told. Only bind shows a progress dialog, and both of its
 * outcomes remove it.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.repository.CardKindStore;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * 会员卡详情presenter
 *
 */

public class CardDetailPresenterImpl implements CardDetailContract.Presenter {

    private CardDetailContract.View2 view;
    private CardKindStore dataManager;
    /**
     * Sent with the SMS request only when a mobile number is being bound; otherwise an empty id is
     * sent.
     */
    private String userId;

    public CardDetailPresenterImpl(String uId, CardDetailContract.View2 view) {
        this.userId = uId;
        this.view = view;
        dataManager = RepositoryFactory.createCardKindStore();
    }

    /**
     * 获取开卡详情
     *
     * @param entityId
     */
    @Override
    public void loadCardDetail(String entityId) {
        // Fetches through applyKindCard. On failure the ErrorInfo is dropped, so onLoadFailed gets
        // no details.
        dataManager.applyKindCard(entityId, new CardApi.ApplyCardCallback() {
            @Override
            public void onSuccess(CardAndKindCardVo cardVo) {
                if (view.isActive()) {
                    dataManager.saveCardKind(cardVo);
                    view.onLoadSuccess(cardVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.onLoadFailed();
                }
            }
        });
    }

    /**
     * 获取会员卡详情
     *
     * @param entityId
     * @param cardNo
     * @param captcha
     */
    @Override
    public void bindCard(String entityId, String cardNo, String captcha) {
        // Shown before the request starts; each callback removes it, but only while the view is
        // active.
        view.showBaseLoadingProgressDialog();
        dataManager.fetchCardDetail(entityId, cardNo, captcha, new CardApi.CardDetailCallback() {
            @Override
            public void onSuccess(CardAndKindCardVo cardVo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Stores the card before notifying the view, in the same order as
                    // loadCardDetail.
                    dataManager.saveCardKind(cardVo);
                    view.onBindSuccess(cardVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.onBindFailed(error);
                }
            }
        });
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void requestSmsCode(boolean isBindMobile, String mobileNum) {
        // Example: with isBindMobile true, the userId goes out with the number; with false, an
        // empty uid goes out.
        String uid = isBindMobile ? userId : "";
        RepositoryFactory.createCardKindStore().requestPayment(uid, mobileNum, new CardApi.PaymentCallback() {
            @Override
            public void onSuccess(String captcha) {
                if (view.isActive()) {
                    // Passes isBindMobile back to the view along with the received code.
                    view.onSmsCodeReceived(isBindMobile, captcha);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    // Failures surface as a BaseView error toast, not through a contract callback.
                    view.showErrorToast(error.getMessage());
                }
            }
        });

    }

    @Override
    public void start() {

    }

    @Override
    public void deleteCard(String cardId) {
        // No progress dialog is shown here; only the active-view check guards the callbacks.
        dataManager.removeCard(cardId, new CardApi.RemoveCardCallback() {
            @Override
            public void onSuccess() {
                if (view.isActive()){
                    view.onDeleteSuccess();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()){
                    view.onDeleteFailed(error);
                }
            }
        });
    }

    @Override
    public void stop() {

    }
}
