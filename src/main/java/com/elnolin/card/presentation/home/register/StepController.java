/*
 * Lets a host drive a step flow without knowing the fragment behind it; handleBack returns whether
 * back may leave.
 */
package com.elnolin.card.presentation.home.register;

public interface StepController {

    /**
     * 返回上一步
     */
    boolean handleBack();

    /**
     * 进入下一步
     */
    void goNext();

    /**
     * 退出注册流程
     */
    void exitRegistration();
}
