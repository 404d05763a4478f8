/*
 * Holds a pre-order result as a serializable object. It combines a pay order, which Gson reads
 * from the JSON key pay_order, with a second bill field, two coupon fields, promotion flags,
 * support gifts with a ratio and a denominator, the cart time, sold-out menus and promotion
 * display data. The only logic is in getCartTime, which turns the stored long into a string and
 * maps zero to an empty string. The other accessors each touch one field.
 */
package com.elnolin.card.data.entity;

import com.google.gson.annotations.SerializedName;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.sponsor.SupportGift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreOrder implements Serializable {

    /**
     * Gson fills this field from the JSON key pay_order instead of from the field name.
     */
    @SerializedName("pay_order")
    private PayOrder payOrder;

    private Coupon coupon;

    private boolean useCardPromotion;

    private boolean useCashPromotion;

    private boolean notHavePromotions;

    /**
     * Independent of payOrder: setting one of the two bill fields does not change the other.
     */
    private PayOrder payBillVo;
    private Coupon couponVo;

    private ArrayList<SupportGift> supportGifts;

    /**
     * The ratio and the denominator are kept as two separate ints, and this class never divides
     * them.
     */
    private int giftRatio;

    private int denominator;

    /**
     * Zero means no cart time is set; getCartTime turns it into an empty string.
     */
    private long cartTime;
    private List<Menu>  soldOutMenus;//被下架的菜品

    private PromotionShowVo promotionShowVo;

    public PromotionShowVo getPromotionShowVo() {
        return promotionShowVo;
    }

    public void setPromotionShowVo(PromotionShowVo promotionShowVo) {
        this.promotionShowVo = promotionShowVo;
    }

    public String getCartTime() {
        // Returns a string, not the long: 0 gives an empty string and 1500 gives "1500".
        return cartTime == 0?"":String.valueOf(cartTime);
    }

    public void setCartTime(long cartTime) {
        this.cartTime = cartTime;
    }

    public int getGiftRatio() {
        return giftRatio;
    }

    public void setGiftRatio(int giftRatio) {
        this.giftRatio = giftRatio;
    }

    public int getDenominator() {
        return denominator;
    }

    public void setDenominator(int denominator) {
        this.denominator = denominator;
    }

    public ArrayList<SupportGift> getSupportGifts() {
        return supportGifts;
    }

    public void setSupportGifts(ArrayList<SupportGift> supportGifts) {
        this.supportGifts = supportGifts;
    }

    public PayOrder getPayBillVo() {
        return payBillVo;
    }

    public void setPayBillVo(PayOrder payBillVo) {
        this.payBillVo = payBillVo;
    }

    public Coupon getCouponVo() {
        return couponVo;
    }

    public void setCouponVo(Coupon couponVo) {
        this.couponVo = couponVo;
    }

    public PayOrder getPayOrder ()
    {
        return payOrder;
    }

    public void setPayOrder (PayOrder pay_order)
    {
        this.payOrder = pay_order;
    }

    public Coupon getCoupon ()
    {
        return coupon;
    }

    public void setCoupon (Coupon coupon)
    {
        this.coupon = coupon;
    }

    public boolean isUseCardPromotion() {
        return useCardPromotion;
    }

    public void setUseCardPromotion(boolean useCardPromotion) {
        this.useCardPromotion = useCardPromotion;
    }

    public boolean isUseCashPromotion() {
        return useCashPromotion;
    }

    public void setUseCashPromotion(boolean useCashPromotion) {
        this.useCashPromotion = useCashPromotion;
    }

    public boolean isNotHavePromotions() {
        return notHavePromotions;
    }

    public void setNotHavePromotions(boolean notHavePromotions) {
        this.notHavePromotions = notHavePromotions;
    }

    @Override
    public String toString()
    {
        // Prints only payOrder, under the label pay_order, and coupon.
        return "ClassPojo [pay_order = "+payOrder+", coupon = "+coupon+"]";
    }
}
