/*
 * Declares the interfaces through which the card detail screen and its presenter talk. The
 * presenter takes load, bind, SMS-code and delete requests, and the view receives a success or
 * failure callback for most of them.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * 会员卡详情MVP接口类
 *
 */

public class CardDetailContract {
    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void loadCardDetail(String entityId);
        void bindCard(String entityId, String cardNo, String captcha);
        void requestSmsCode(boolean isBindMobile, String captcha);
        void deleteCard(String cardId);
    }
    /**
     * Only a success callback exists for requestSmsCode; the presenter sends its failures to the
     * BaseView error toast instead.
     */
    interface View2 extends BaseView {
        void onDeleteSuccess();
        void onDeleteFailed(ErrorInfo error);
        void onLoadSuccess(CardAndKindCardVo cardVo);
        void onLoadFailed();
        void onBindSuccess(CardAndKindCardVo cardVo);
        void onBindFailed(ErrorInfo error);
        void onSmsCodeReceived(boolean isBindMobile, String captcha);
    }
}
