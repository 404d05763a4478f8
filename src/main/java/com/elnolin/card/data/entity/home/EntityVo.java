/*
 * Shop detail model that serves both the IShopInfo and ITakeoutInfo views. It is Serializable
 * through IShopInfo. Most getters return stored fields, but a few format values for display:
 * getFireCardRatio turns an int into a ratio label, getSpecialTags splits the comma-separated tag
 * string into PagingInfo items, getDeliveryAmount converts a cent amount into a currency string,
 * and getIntroduction falls back to a resource text. Those display strings come from app resources
 * through CommonUtils.getString, so these getters need the application's resources to be
 * available.
 */
package com.elnolin.card.data.entity.home;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PagingInfo;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:实体店信息
 */
public class EntityVo implements IShopInfo, ITakeoutInfo {

    private String entityLogo;//实体店logoImg,

    private String entityName;//实体店名称,

    private String entityId;//实体ID,

    private String phone;//商家联系电话,

    private String specialTag;//特色标签,

    /**
     * Kept as a string and returned unchanged by getAvgPrice, so unlike deliveryAmount it is not
     * converted from cents here.
     */
    private String avgPrice;//次均消费：单位(分),

    /**
     * The value -1 marks "no delivery amount", and getDeliveryAmount returns null for it.
     */
    private int deliveryAmount;//配送费：单位(分),

    private String businessTime;//营业时间,

    private String address;//商家地址,

    private String introduction;//描述,

    private int lineStatus;// 是否开通焚火卡

    private List<String> imgList;//商家图片,

    private boolean isTakeoutTime; //外卖时间,

    private boolean isTakeoutOn;//是否是外卖,

    private boolean isPayAttention;//是否关注,

    private String takeoutTime;//外卖时间,

    private String takeoutRange;//外卖范围,

    private String takeoutFee;//外卖费用,

    private double latitude;//纬度,

    private double longitude;//经度,

    private String shopKind;//菜系,

    private String shopTone;// 色调

    private String shopSkinId; //皮肤ID

    /**
     * Stored apart from takeoutRange and not derived from it; each has its own setter.
     */
    private List<String> takeoutRangeList;

    @Override
    public List<String> getTakeoutRangeList() {
        return takeoutRangeList;
    }

    public void setTakeoutRangeList(List<String> takeoutRangeList) {
        this.takeoutRangeList = takeoutRangeList;
    }

    @Override
    public String getEntityLogo() {
        return entityLogo;
    }

    /**
     * Returns the same entityName value as getEntityName, under the name the IShopInfo interface
     * uses.
     */
    @Override
    public String getShopName() {
        return entityName;
    }

    public void setEntityLogo(String entityLogo) {
        this.entityLogo = entityLogo;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * Returns the imgList field itself, the same list that getImgList returns.
     */
    @Override
    public List<String> getImgUrls() {
        return imgList;
    }

    /**
     * Values of 100 or more and values of 0 or less give an empty string. A multiple of 10 goes
     * through integer division, so 80 gives "8" followed by the ratio text; other values use float
     * division, so 85 gives "8.5". The integer path keeps round values from showing as "8.0".
     */
    @Override
    public String getFireCardRatio() {
        String ratioText = "";
        if (fireCardRatio >= 100 || fireCardRatio <= 0) {
            return ratioText;
        }
        float ratio = (float) fireCardRatio;
        // For whole numbers this small, the float remainder is exact, so this test agrees with the
        // int remainder.
        boolean isZhenShu = ratio % 10 == 0;
        if (isZhenShu) {
            ratioText = fireCardRatio / 10 + CommonUtils.getString(R.string.ratio);
        } else {
            ratioText = ratio / 10 + CommonUtils.getString(R.string.ratio);
        }
        return ratioText;

    }

    /**
     * Read only by getFireCardRatio, which renders values 1 through 99 and returns an empty string
     * for any other value.
     */
    private int fireCardRatio;

    @Override
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    @Override
    public boolean isPayAttention() {
        return isPayAttention;
    }

    @Override
    public void setIsPayAttention(boolean isPayAttention) {
        this.isPayAttention = isPayAttention;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * Builds a new list on each call, so a null or empty tag string gives an empty list rather
     * than null. String.split drops trailing empty pieces, so "a,b," gives two items, while the
     * empty middle piece in "a,,b" is kept as its own item.
     */
    @Override
    public List<PagingInfo> getSpecialTags() {
        List<PagingInfo> list = new ArrayList<>();
        if (hasSpecialTag()) {
            String[] resultStrings = specialTag.split(",");
            for (int i = 0; i < resultStrings.length; i++) {
                PagingInfo pagingInfo = new PagingInfo();
                // The PagingInfo fields are used as carriers: pageSize holds the tag's index (0,
                // 1, ...) and pageNumber holds the background drawable resource id.
                pagingInfo.setPageSize(i);
                pagingInfo.setVisible(false);
                pagingInfo.setTitle(resultStrings[i]);
                pagingInfo.setPageNumber(R.drawable.tag_bg_transparent);
                list.add(pagingInfo);
            }

        }
        return list;
    }

    @Override
    public boolean hasSpecialTag() {
        return !TextUtils.isEmpty(specialTag);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
    }

    @Override
    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    @Override
    public String getDeliveryAmount() {
        // The value -1 returns null so callers can tell that no amount is set. Any other value,
        // including 0 and other negatives, is divided by 100 through NumberUtils.formatQuotient
        // and prefixed with the currency mark, so 550 is shown as the currency mark followed by
        // formatQuotient(550, 100).
        if (deliveryAmount == -1) {
            return null;
        }
        return CommonUtils.getString(R.string.currency_unit_mark) + NumberUtils.formatQuotient(deliveryAmount, 100);
    }

    public void setDeliveryAmount(int deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    @Override
    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getIntroduction() {
        // A null or empty introduction yields the R.string.none resource text in place of the
        // stored value.
        return TextUtils.isEmpty(introduction) ? CommonUtils.getString(R.string.none) : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public boolean isTakeoutTime() {
        return isTakeoutTime;
    }

    /**
     * setTakeoutTime is overloaded: this boolean version sets the isTakeoutTime flag, and the
     * String version below sets the takeoutTime text.
     */
    public void setTakeoutTime(boolean takeoutTime) {
        isTakeoutTime = takeoutTime;
    }

    @Override
    public boolean isTakeoutOn() {
        return isTakeoutOn;
    }

    public void setTakeoutOn(boolean takeoutOn) {
        isTakeoutOn = takeoutOn;
    }

    /**
     * Writes the same field as setIsPayAttention, so either setter changes what isPayAttention
     * returns.
     */
    public void setPayAttention(boolean payAttention) {
        isPayAttention = payAttention;
    }

    @Override
    public String getTakeoutTime() {
        return takeoutTime;
    }

    public void setTakeoutTime(String takeoutTime) {
        this.takeoutTime = takeoutTime;
    }

    @Override
    public String getTakeoutRange() {
        return takeoutRange;
    }

    public void setTakeoutRange(String takeoutRange) {
        this.takeoutRange = takeoutRange;
    }

    @Override
    public String getTakeoutFee() {
        // Returned as the raw stored string, while the separate int deliveryAmount is formatted by
        // getDeliveryAmount.
        return takeoutFee;
    }

    public void setTakeoutFee(String takeoutFee) {
        this.takeoutFee = takeoutFee;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getShopKind() {
        return shopKind;
    }

    public void setShopKind(String shopKind) {
        this.shopKind = shopKind;
    }

    @Override
    public String getShopTone() {
        return shopTone;
    }

    public void setShopTone(String shopTone) {
        this.shopTone = shopTone;
    }

    @Override
    public String getShopSkinId() {
        return shopSkinId;
    }

    public void setShopSkinId(String shopSkinId) {
        this.shopSkinId = shopSkinId;
    }
}
