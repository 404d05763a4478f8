/*
 * Declares business and enterprise card operations along with a set of server path constants. The
 * operations cover applying for and activating a card, status and company-card lookups, enterprise
 * matching, sharing, binding a company card, and the square's items, ads, banner, shops, coupons
 * and discount list. Each method hands its result to its own callback, and every callback here
 * extends FailureCallback, so failures use one shared handler type.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.businesscard.ActivateFireCardVo;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.BusinessCardStatus;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.businesscard.ShareVo;
import com.elnolin.card.data.entity.businesscard.SquareBannerInfoVo;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.order.BindingCompanyVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.List;

public interface EnterpriseCardApi {

    /**
     * Fields in an interface are implicitly public, static and final, so these paths are shared
     * constants for any implementer or caller.
     */
    String SUBMIT_APPLY_PATH = "/enterprise/card/apply/v1/submit";   // 提交申请
    String QUERY_APPLY_PATH = "/enterprise/card/apply/v1/query";  //查询申请id
    String ACTIVATE_PATH = "/enterprise/card/apply/v1/activate";  //开通名片
    String SHARE_PATH = "/enterprise/card/apply/v1/share";   //分享名片
    String EXIST_COMPANY_CARD_PATH = "/member/card/v2/exist_company_card";
    String SCAN_COMPANY_CODE_PATH = "/qrcode/v1/scan_company_code";
    String BIND_COMPANY_CARD_PATH = "/member/card/v1/bind_company_card";
    String SQUARE_PATH = "/bz/district/v1/enterprise_card/square";
    String MATCH_ENTERPRISE_PATH = "/enterprise/info/v1/match";   //名片试算匹配企业
    String SQUARE_ADS_PATH = "/fire/square/v1/ads";  //名片广告
    String SEARCH_SHOP_PATH = "/search/v1/shop";   //搜索店铺
    String PROMOTIONS_PATH="/bz/district/v1/enterprise_card/promotions"; //获取企业营销活动
    String SQUARE_BANNER_PATH="/fire/square/get/banner";//获取活动广场banner图

    /**
     * 提交商务卡申请
     */
    void applyBusinessCard(String userName, String enterpriseName, String salesCode, ApplyCallback callback);

    interface ApplyCallback extends FailureCallback{

        void onSuccess(ApplyBusinessCardVo applyBusinessCardVo);
    }

    void activateFireCard(String enterpriseId, ActivateCallback callback);

    interface ActivateCallback extends FailureCallback{

        void onSuccess(ActivateFireCardVo activateFireCardVo);
    }

    /**
     * Takes only a callback and passes no id, unlike activateFireCard and shareCard, which name
     * the enterprise.
     */
    void fetchCardStatus(CardStatusCallback callback);

    interface CardStatusCallback extends FailureCallback{

        void onSuccess(BusinessCardStatus status);
    }

    void fetchCompanyCard(CompanyCardCallback callback);

    interface CompanyCardCallback extends FailureCallback{

        void onSuccess(CompanyCardBean companyCardBean);
    }

    /**
     * matchString is the text to match, and the results come back as a list of EnterpriseVo, so
     * several candidates can be returned.
     */
    void fetchEnterprises(String matchString, EnterpriseListCallback callback);

    interface EnterpriseListCallback extends FailureCallback{

        void onSuccess(List<EnterpriseVo> enterpriseVoList);
    }

    void shareCard(String enterpriseId, ShareCallback callback);

    interface ShareCallback extends FailureCallback{

        void onSuccess(ShareVo shareVo);
    }

    /**
     * Coordinates are passed as strings, not numbers, so callers must format them before calling;
     * fetchSquareBanner and fetchDiscountDogs take them the same way.
     */
    void fetchSquareItems(String latitude, String longitude, SquareItemCallback callback);

    interface SquareItemCallback extends FailureCallback{

        void onSuccess(List<HuoTongShortSquareItem> items);
    }

    /**
     * bindCompanyCard takes only a QR url, while submitBindingCompany takes the enterprise,
     * mobile, name and verify code; both yield a BindingCompanyVo.
     */
    void bindCompanyCard(String qrUrl, BindingCallback callback);
    void submitBindingCompany(String enterpriseId,String mobile,String name,String verifyCode,BindingCompanyCallback callback);
    /**
     * BindingCompanyCallback and BindingCallback have identical onSuccess signatures but are
     * distinct types, so a handler written for one cannot be passed where the other is expected.
     */
    interface BindingCompanyCallback extends FailureCallback{

        void onSuccess(BindingCompanyVo bindingCompanyVo);
    }
    interface BindingCallback extends FailureCallback{

        void onSuccess(BindingCompanyVo bindingCompanyVo);
    }

    void fetchSquareAds(SquareAdCallback callback);

    interface SquareAdCallback extends FailureCallback{

        void onSuccess(List<SquareAdVo> squareAdVos);
    }
    void fetchSquareBanner(String latitude,String longitude,SquareBannerCallback callback);//获取活动广场顶部banner图
    interface SquareBannerCallback extends FailureCallback{

        void onSuccess(SquareBannerInfoVo squareBannerInfoVo);
    }

    /**
     * nearbyShop is a single string rather than coordinates.
     */
    void fetchSquareShops(String nearbyShop, SquareShopCallback callback);

    interface SquareShopCallback extends FailureCallback{

        void onSuccess(List<SquareShopVo> squareShopVos);
    }
    /**
     * Both the entity id and the promotion id are needed to fetch one coupon.
     */
    void fetchCoupon(String entityId, String promotionId, CouponFetchCallback callback);
    interface CouponFetchCallback extends FailureCallback{

        void onSuccess(CouponFetchVo couponFetchVo);
    }
    /**
     * index is a String, like the coordinates, so any paging value must be converted to text by
     * the caller.
     */
    void fetchDiscountDogs(String index,String latitude,String longitude,DiscountDogCallback callback);
    interface DiscountDogCallback extends FailureCallback{

        void onSuccess(List<DiscountDogVo> discountDogVoList);
    }
}
