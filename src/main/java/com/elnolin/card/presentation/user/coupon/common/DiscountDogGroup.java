/*
 * Pairs a section title with its coupons and reports how many list rows the section needs,
 * counting the title as a row only when the section has coupons.
 */
package com.elnolin.card.presentation.user.coupon.common;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.utils.CollectionUtils;

import java.util.List;

public class DiscountDogGroup {

    private String title;

    private List<DiscountDogVo> discountDogs;

    public DiscountDogGroup(String title, List<DiscountDogVo> discountDogs) {
        this.title = title;
        this.discountDogs = discountDogs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DiscountDogVo> getDiscountDogs() {
        return discountDogs;
    }

    public void setDiscountDogs(List<DiscountDogVo> discountDogs) {
        this.discountDogs = discountDogs;
    }

    public boolean hasDiscountDogs(){
        return !CollectionUtils.isEmpty(discountDogs);
    }

    public int getItemCount(){
        // A group with 3 coupons takes 4 rows; a null or empty list takes none, so its title row
        // is not shown either.
        return CollectionUtils.isEmpty(discountDogs) ? 0 : discountDogs.size() + 1;   //加上title
    }

    public int getDiscountDogCount(){
        // Unlike getItemCount, this excludes the title row, so 3 coupons give 3.
        return CollectionUtils.isEmpty(discountDogs) ? 0 : discountDogs.size();
    }

}
