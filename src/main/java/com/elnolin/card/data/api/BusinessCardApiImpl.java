/*
 * Implements EnterpriseCardApi by turning each call into one HTTP request through a shared
 * HttpManager. Each method builds a string-keyed parameter map, sends it by GET or POST to a fixed
 * path, and in its ResponseListener parses the response data string with Gson into the matching
 * value type. The parsed value goes to the caller's callback; a response that reports failure is
 * wrapped in ErrorInfo and passed to onFailed. Results arrive only through the callbacks. One
 * instance serves the whole process and is created lazily by getInstance from the first
 * HttpManager it receives.
 */
package com.elnolin.card.data.api;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.businesscard.ActivateFireCardVo;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.BusinessCardStatus;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.businesscard.ShareVo;
import com.elnolin.card.data.entity.businesscard.SquareBannerInfoVo;
import com.elnolin.card.data.entity.businesscircle.BusinessCircleVo;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.order.BindingCompanyVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardApiImpl implements EnterpriseCardApi {

    /**
     * Client that every request in this class goes through; it is set once in the constructor and
     * shared by all calls.
     */
    private HttpManager client;

    /**
     * Holds the single instance; getInstance sets it once and returns it on every later call.
     */
    private static BusinessCardApiImpl instance = null;

    private BusinessCardApiImpl(HttpManager client) {
        this.client = client;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. The client argument
     * matters only on the first call; later calls return the existing instance and ignore the
     * client they pass.
     */
    public static BusinessCardApiImpl getInstance(HttpManager client) {
        if (instance == null) {
            synchronized (BusinessCardApiImpl.class) {
                if (instance == null) {
                    instance = new BusinessCardApiImpl(client);
                }
            }
        }
        return instance;
    }

    @Override
    public void applyBusinessCard(String userName, String enterpriseName, String salesCode, final ApplyCallback applyCallback) {
        final String path = "/enterprise/card/apply/v1/submit";

        // Keys are the server's field names and values are put exactly as passed, so a null
        // argument becomes a null entry in the map.
        Map<String, String> param = new HashMap<>();
        param.put("name", userName);
        param.put("enterprise_name", enterpriseName);
        param.put("sales_code", salesCode);

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // The data string is parsed only for a successful response; a failed one goes
                // straight to onFailed with the server's response.
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    try {
                        ApplyBusinessCardVo applyBusinessCardVo = GsonProvider.getGson().fromJson(dataString, ApplyBusinessCardVo.class);
                        applyCallback.onSuccess(applyBusinessCardVo);
                    } catch (Exception e) {
                        // A parse exception is reported as a failure built from a new empty
                        // ApiResponse rather than the server's response, so the caller is told
                        // something went wrong but gets none of the server's details.
                        applyCallback.onFailed(new ErrorInfo(new ApiResponse()));
                    }
                } else {
                    applyCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void activateFireCard(String enterpriseId, final ActivateCallback activateCallback) {
        String path = "/enterprise/card/apply/v1/activate";

        Map<String, String> param = new HashMap<>();
        // The enterprise id is the only parameter the activate request sends.
        param.put("enterprise_id", enterpriseId);

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    try {
                        ActivateFireCardVo activateFireCardVo = GsonProvider.getGson().fromJson(dataString, ActivateFireCardVo.class);
                        activateCallback.onSuccess(activateFireCardVo);
                    } catch (Exception ignored) {

                    }
                } else {
                    activateCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchCardStatus(final CardStatusCallback cardStatusCallback) {
        String path = "/enterprise/card/apply/v1/query";

        // The status query sends an empty parameter map.
        Map<String, String> param = new HashMap<>();

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    try {
                        BusinessCardStatus businessCardStatus = GsonProvider.getGson().fromJson(dataString, BusinessCardStatus.class);
                        cardStatusCallback.onSuccess(businessCardStatus);
                    } catch (Exception ignored) {

                    }
                } else {
                    cardStatusCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchCompanyCard(final CompanyCardCallback companyCardCallback) {
        String path = "/member/card/v2/exist_company_card";

        Map<String, String> param = new HashMap<>();

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    // Gson's fromJson returns null when the data string is null or empty, so a
                    // successful response with no data yields a null bean here.
                    CompanyCardBean companyCardBean = GsonProvider.getGson().fromJson(dataString, CompanyCardBean.class);
                    // Only a non-null bean reaches onSuccess.
                    if (companyCardBean != null) {
                        companyCardCallback.onSuccess(companyCardBean);
                    }
                } else {
                    companyCardCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void bindCompanyCard(String qrUrl, final BindingCallback bindingCallback) {
        String path = "/qrcode/v1/scan_company_code";

        Map<String, String> param = new HashMap<>();
        param.put("qr_url", qrUrl);
        // The mobile number is read from UserCache when the call is made rather than taken from
        // the caller, and is sent together with the scanned URL.
        param.put("mobile", UserCache.getMobile());

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    BindingCompanyVo bindingCompanyVo = GsonProvider.getGson().fromJson(dataString, BindingCompanyVo.class);
                    // A success response whose data parses to null is reported through onFailed
                    // with the original response, so the caller never receives a null
                    // BindingCompanyVo as a success.
                    if (bindingCompanyVo != null) {
                        bindingCallback.onSuccess(bindingCompanyVo);
                    } else {
                        bindingCallback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    bindingCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void submitBindingCompany(String enterpriseId, String mobile, String name, String verifyCode, final BindingCompanyCallback bindingCompanyCallback) {
        String path = "/member/card/v1/bind_company_card";

        Map<String, String> param = new HashMap<>();

        // Unlike bindCompanyCard, all four values, including the mobile number, come from the
        // caller.
        param.put("enterprise_id", enterpriseId);
        param.put("mobile", mobile);
        param.put("name", name);
        param.put("verify_code", verifyCode);

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    BindingCompanyVo bindingCompanyVo = GsonProvider.getGson().fromJson(dataString, BindingCompanyVo.class);
                    if (bindingCompanyVo != null) {
                        bindingCompanyCallback.onSuccess(bindingCompanyVo);
                    } else {
                        bindingCompanyCallback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    bindingCompanyCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void shareCard(String enterpriseId, final ShareCallback shareCallback) {
        String path = "/enterprise/card/apply/v1/share";

        Map<String, String> param = new HashMap<>();
        param.put("enterprise_id", enterpriseId);

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The parsed ShareVo goes to onSuccess without a null check, so an empty data
                    // string reaches the caller as null.
                    ShareVo shareVo = GsonProvider.getGson().fromJson(response.getDataString(), ShareVo.class);
                    shareCallback.onSuccess(shareVo);
                } else {
                    shareCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSquareItems(String latitude, String longitude, final SquareItemCallback smallTypeCallback) {
        String path = "/bz/district/v1/enterprise_card/square";

        Map<String, String> param = new HashMap<>();

        param.put("latitude", latitude);
        param.put("longitude", longitude);

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds HuoTongShortSquareItem objects instead of maps; the list
                    // itself may be null when the data is empty.
                    List<HuoTongShortSquareItem> huoTongShortSquareItems = GsonProvider.getGson().fromJson(response.getDataString(), new TypeToken<List<HuoTongShortSquareItem>>() {
                    }.getType());
                    smallTypeCallback.onSuccess(huoTongShortSquareItems);
                } else {
                    smallTypeCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchEnterprises(String matchString, final EnterpriseListCallback enterpriseListCallback) {
        String enterprisePath = "/enterprise/info/v1/match";

        Map<String, String> param = new HashMap<>();
        param.put("search_field", matchString);

        client.get(enterprisePath, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    // Parsed as an ArrayList because that is the type the enterprise list callback
                    // is given.
                    ArrayList<EnterpriseVo> enterpriseVos = GsonProvider.getGson().fromJson(dataString, new TypeToken<ArrayList<EnterpriseVo>>() {
                    }.getType());
                    enterpriseListCallback.onSuccess(enterpriseVos);
                } else {
                    enterpriseListCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSquareAds(final SquareAdCallback squareAdCallback) {
        String path = "/fire/square/v1/ads";

        Map<String, String> param = new HashMap<>();

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    // Gson builds an ArrayList of SquareAdVo, which the callback receives through
                    // the List type.
                    List<SquareAdVo> squareAdVos = GsonProvider.getGson().fromJson(dataString, new TypeToken<ArrayList<SquareAdVo>>() {
                    }.getType());
                    squareAdCallback.onSuccess(squareAdVos);
                } else {
                    squareAdCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSquareShops(String nearbyShop, final SquareShopCallback squareShopCallback) {
        String path = "/search/v1/shop";

        Map<String, String> param = new HashMap<>();
        // nearbyShop is sent under the key nearby_shop, and the request is a POST.
        param.put("nearby_shop", nearbyShop);

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    // Same list parsing as the ads request, with SquareShopVo elements.
                    List<SquareShopVo> squareShopVos = GsonProvider.getGson().fromJson(dataString, new TypeToken<ArrayList<SquareShopVo>>() {
                    }.getType());
                    squareShopCallback.onSuccess(squareShopVos);
                } else {
                    squareShopCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchDiscountDogs(String index, String latitude, String longitude, final DiscountDogCallback discountDogCallback) {
        String path = "/bz/district/v1/enterprise_card/promotions";

        Map<String, String> param = new HashMap<>();
        // The page index and both coordinates travel as strings, exactly as the caller formatted
        // them.
        param.put("index", index);
        param.put("latitude", latitude);
        param.put("longitude", longitude);

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataString = response.getDataString();
                    // The data is a generic BusinessCircleVo wrapper, so its type argument has to
                    // be captured with a TypeToken for the coupons to parse as DiscountDogVo.
                    Type type = new TypeToken<BusinessCircleVo<DiscountDogVo>>() {
                    }.getType();
                    BusinessCircleVo<DiscountDogVo> businessCircleVo = GsonProvider.getGson().fromJson(dataString, type);
                    // Only the wrapper's coupons reach the caller; when the wrapper parses to
                    // null, onSuccess receives null, so callers must handle a null list.
                    discountDogCallback.onSuccess(businessCircleVo != null ? businessCircleVo.getCoupons() : null);
                } else {
                    discountDogCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchCoupon(String entityId, String promotionId, final CouponFetchCallback couponFetchCallback) {
        String path = "/privilege/v1/coupon/fetch";

        Map<String, String> param = new HashMap<>();

        param.put("entity_id", entityId);
        param.put("promotion_id", promotionId);

        client.post(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // This parse uses a new default Gson from GsonBuilder, not GsonProvider, so
                    // whatever configuration the shared Gson carries does not apply to
                    // CouponFetchVo.
                    CouponFetchVo couponFetchVo = new GsonBuilder().create().fromJson(response.getDataString(), CouponFetchVo.class);
                    couponFetchCallback.onSuccess(couponFetchVo);
                } else {
                    couponFetchCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSquareBanner(String latitude, String longitude, final SquareBannerCallback squareBannerCallback) {
        String path = "/fire/square/get/banner";

        Map<String, String> param = new HashMap<>();

        param.put("latitude", latitude);
        param.put("longitude", longitude);

        client.get(path, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // As in fetchCoupon, a fresh default Gson is used here instead of the shared
                    // one from GsonProvider.
                    SquareBannerInfoVo squareBannerInfoVo = new GsonBuilder().create().fromJson(response.getDataString(), SquareBannerInfoVo.class);
                    squareBannerCallback.onSuccess(squareBannerInfoVo);
                } else {
                    squareBannerCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
