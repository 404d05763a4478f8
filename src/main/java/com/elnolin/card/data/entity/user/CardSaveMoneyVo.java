/*
 * A serializable pair of a card count and a saved amount held as a double; the amount is read
 * through getSaveMoney and written through setSavedMoney.
 */
package com.elnolin.card.data.entity.user;

import java.io.Serializable;

public class CardSaveMoneyVo implements Serializable {
    private int cardNum;
    private double savedMoney;
    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }


    public double getSaveMoney() {
        return savedMoney;
    }

    public void setSavedMoney(double savedMoney) {
        this.savedMoney = savedMoney;
    }
}
