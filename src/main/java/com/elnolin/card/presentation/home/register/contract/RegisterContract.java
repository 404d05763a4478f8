/*
 * Presenter contract that adds the voice verification-code request for registration screens.
 */
package com.elnolin.card.presentation.home.register.contract;

import com.elnolin.card.module.base.mvp.presenter.Presenter;

public interface RegisterContract extends Presenter {
    void sendVoiceVerifyCode(String areaCode, String phone);
}
