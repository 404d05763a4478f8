/*
 * Sends the shop, menu, city, privilege and advertising requests through one HttpManager and turns
 * each reply into an entity for the caller's callback. Every method follows the same path. It
 * builds a map of string parameters, sends a GET or POST to a fixed path, and then, in the
 * ResponseListener, parses response.getDataString() with the shared Gson into the expected type on
 * success. On failure it wraps the response in an ErrorInfo and calls onFailed. Results arrive
 * only through callbacks, never as return values, and the HttpManager is fixed when the singleton
 * is first built.
 */
package com.elnolin.card.data.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.data.entity.CurrencyBean;
import com.elnolin.card.data.entity.FollowShopVo;
import com.elnolin.card.data.entity.GoodsHeaderFooterVo;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.carts.KindMenusAndTitleVo;
import com.elnolin.card.data.entity.carts.MenuDetailVoAndDiscountVo;
import com.elnolin.card.data.entity.carts.SuitMenuAndDiscountVo;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.data.entity.home.EntityVo;
import com.elnolin.card.data.entity.home.LastEntityVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;
import com.elnolin.card.data.entity.home.ShopOtherInfoVo;
import com.elnolin.card.data.entity.shop.AdvertisingConf;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.NewUserGiftVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ShopApiImpl implements ShopApi {

    /**
     * The constructor sets this once. Where a method checks it for null, a missing connector is
     * only logged: no request is sent and the callback is never called.
     */
    private HttpManager connector;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ShopApiImpl instance = null;

    private ShopApiImpl(HttpManager httpManager) {
        connector = httpManager;
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance. Any httpManager passed
     * after the first successful call is ignored.
     */
    public static ShopApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            synchronized (ShopApiImpl.class) {
                if (instance == null) {
                    instance = new ShopApiImpl(httpManager);
                }
            }
        }
        return instance;
    }

    @Override
    public void getShopDetail(String entityId, final ShopCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);

            // Unlike the other requests, this one goes through getFromAltServer and passes an
            // extra argument, 1L, as is.
            connector.getFromAltServer("/shop/v1/get_shop_detail", param, 1L, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    // A null callback is only logged; the response is not parsed or reported
                    // anywhere.
                    if (callback != null) {
                        // A null response and a non-success response both take the failure branch,
                        // so onFailed gets an ErrorInfo built from whatever arrived, including
                        // null.
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            // The whole data string is parsed into one ShopBean, and whatever Gson
                            // returns goes to onSuccess unchanged.
                            ShopBean shop = GsonProvider.getGson().fromJson(result, ShopBean.class);
                            callback.onSuccess(shop);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getFollowedShops(int page, int pageSize, final FollowShopCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            // Paging values are sent as decimal strings, so page 2 with size 20 becomes page=2 and
            // page_size=20; no range check is made here.
            param.put("page", String.valueOf(page));
            param.put("page_size", String.valueOf(pageSize));

            connector.get("/shop/attention/v2/query_attention_shops", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            // The data string maps to a single FollowShopVo that holds the
                            // followed-shop page.
                            FollowShopVo followedShops = GsonProvider.getGson().fromJson(result, FollowShopVo.class);
                            callback.onSuccess(followedShops);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    /**
     * isInclude and source are sent as given. The extra AB tag parameter is added only when
     * isNeedAbTag is true.
     */
    @Override
    public void getMenuDetail(String menuId, String entityId, String isInclude, boolean isNeedAbTag, int discountType, String source, final MenuDetailCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            param.put("menu_id", menuId);
            param.put("is_include", isInclude);
            // discountType is sent as its decimal text, so 1 becomes "1"; getSuitMenus encodes it
            // the same way.
            param.put("discount_type", String.valueOf(discountType));
            param.put("source", source);
            if (isNeedAbTag) {
                // The tag is read from the user session each time a request is built, so the
                // current AB tag is used. A null tag adds nothing, even when isNeedAbTag is true.
                final AbTag tag = RepositoryFactory.getUserSession().getAbTag();
                if (null != tag) {
                    // The tag's own key and value become the parameter name and value. A tag key
                    // equal to an existing name, such as source, would overwrite that parameter,
                    // because HashMap.put replaces the entry.
                    param.put(tag.getKey(), tag.getValue());
                }
            }
            // This uses the same path and base parameters as getSuitMenus, but the data here is
            // parsed into MenuDetailVoAndDiscountVo.
            connector.get("/menu/v4/get_menu_detail", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            MenuDetailVoAndDiscountVo menuDetailVoAndDiscountVo = GsonProvider.getGson().fromJson(result, MenuDetailVoAndDiscountVo.class);
                            callback.onSuccess(menuDetailVoAndDiscountVo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getSuitMenus(String menuId, String entityId, String isInclude, int discountType, String source, final SuitMenuCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            param.put("menu_id", menuId);
            param.put("is_include", isInclude);
            param.put("discount_type", String.valueOf(discountType));
            param.put("source", source);

            // This goes to the same menu-detail path as getMenuDetail but never adds an AB tag,
            // and it reads the data as SuitMenuAndDiscountVo instead.
            connector.get("/menu/v4/get_menu_detail", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            SuitMenuAndDiscountVo suitMenuAndDiscountVo = GsonProvider.getGson().fromJson(result, SuitMenuAndDiscountVo.class);
                            callback.onSuccess(suitMenuAndDiscountVo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getHotCities(final CityListCallback callback) {
        if (connector != null) {
            // No parameters are sent; the map stays empty but is still passed to the connector.
            HashMap<String, String> param = new HashMap<>();


            connector.get("/address/v1/hot_citys", param, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            // The data is read as a JSON array of City. A null parse, which Gson
                            // gives for empty or null data, becomes an empty list, so onSuccess
                            // never receives null from this method.
                            City[] cities = GsonProvider.getGson().fromJson(result, City[].class);
                            if (cities != null) {
                                // Arrays.asList gives a fixed-size view, so it is copied into an
                                // ArrayList; three parsed cities therefore give a modifiable
                                // three-element list.
                                ArrayList<City> cityList = new ArrayList<>(Arrays.asList(cities));
                                callback.onSuccess(cityList);
                            } else {
                                callback.onSuccess(new ArrayList<City>());
                            }
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getKindMenus(String entityId, final KindMenusCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            // repeat is always sent as the string "false", here and in getCategorizedMenus.
            param.put("repeat", "false");
            connector.get("/menu/v2/get_all_menus", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            KindMenusAndTitleVo kindMenusAndTitle = GsonProvider.getGson().fromJson(result, KindMenusAndTitleVo.class);
                            callback.onSuccess(kindMenusAndTitle);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }

    }

    @Override
    public void getCategorizedMenus(String entityId, final KindMenusCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            param.put("repeat", "false");
            // The parameters and result type match getKindMenus, but the path differs, so both
            // callers receive a KindMenusAndTitleVo.
            connector.get("/takeout/menus/v1/list", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            KindMenusAndTitleVo kindMenusAndTitle = GsonProvider.getGson().fromJson(result, KindMenusAndTitleVo.class);
                            callback.onSuccess(kindMenusAndTitle);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }

    }

    @Override
    public void getBrandShops(String entityId, String longitude, String latitude, long page, final ResponseCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            // city_id is always "0" and page_size is always "10", so only page changes between
            // calls for a brand; page 3 is sent as "3".
            param.put("city_id", "0");
            param.put("longitude", longitude);
            param.put("latitude", latitude);
            // Both sides of the comparison are the same literal, so the condition is false and
            // is_test is always sent as "0".
            param.put("is_test", !"release".equals("release") ? "1" : "0");
            param.put("page", String.valueOf(page));
            param.put("page_size", "10");
            connector.get("/shop/v1/get_brand_shops", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            // The raw ApiResponse is handed over unparsed, and the caller reads
                            // its data.
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }

    }

    @Override
    public void cancelPayAttention(String shopUuid, final CompleteCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            // The shop uuid goes under the entity_id name, the same parameter name payAttention
            // uses for its entity id.
            param.put("entity_id", shopUuid);

            // This request is a POST, and success carries no data, so onSuccess takes no argument;
            // payAttention reports the same way through its ActionCallback.
            connector.post("/shop/attention/v1/cancel_pay_attention", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void payAttention(String entityId, final ActionCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);

            connector.post("/shop/attention/v1/pay_attention", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getMemberPrivilege(String shopUuid, final MemberPrivilegeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", shopUuid);
        // The parsed MemberPrivilegeVo is delivered through onMemberPrivilegeLoaded rather than an
        // onSuccess method.
        connector.get("/shop/info/v1/customer_right", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        String result = response.getDataString();
                        MemberPrivilegeVo memberRight = GsonProvider.getGson()
                                .fromJson(result, MemberPrivilegeVo.class);
                        callback.onMemberPrivilegeLoaded(memberRight);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getShopInfo(String entityId, String seatCode, final HomeDataCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // seat_code is added only when it is non-empty; a null or "" seat code sends the request
        // with entity_id alone.
        if (!TextUtils.isEmpty(seatCode)) {
            params.put("seat_code", seatCode);
        }
        connector.get("/shop/info/v3/entity_other_info", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        String result = response.getDataString();
                        ShopOtherInfoVo shopOtherInfo = GsonProvider.getGson()
                                .fromJson(result, ShopOtherInfoVo.class);

                        // One response feeds five callbacks in a fixed order: privilege, cart
                        // order count, comment, recommended menus, then video. Each gets the
                        // matching part of ShopOtherInfoVo.
                        callback.onHomePrivilegeLoaded(shopOtherInfo.getPrivilege());
                        callback.onCartOrderCountLoaded(shopOtherInfo.getCartOrderCount());
                        callback.onShopCommentLoaded(shopOtherInfo.getEntityComment());
                        callback.onMenusLoaded(shopOtherInfo.getRecommendMenuList());
                        callback.onVideoLoaded(shopOtherInfo.getVideoVo());

                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getAdvertising(String entityId, final AdvertisingCallback callback) {
        if (connector != null) {
            Map<String, String> param = new HashMap<>();
            param.put("entity_id", entityId);
            // The popup-content data is parsed into an AdvertisingVo and passed to
            // onAdvertisingLoaded.
            connector.get("/privilege/v2/popup_content", param, new ResponseListener() {

                @Override
                public void onResponse(ApiResponse response) {
                    if (callback != null) {
                        if (response != null && response.isSuccess()) {
                            String result = response.getDataString();
                            AdvertisingVo splash = GsonProvider.getGson()
                                    .fromJson(result, AdvertisingVo.class);
                            callback.onAdvertisingLoaded(splash);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    } else {
                        Logger.e("callback is null");
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    /**
     * The entity id is sent under the "entity_id" parameter name.
     */
    @Override
    public void getNewUserGift(String entityId, final NewUserGiftCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // The data becomes a NewUserGiftVo for onNewUserGiftLoaded; failures go to onFailed in the
        // same way as the other requests.
        connector.get("/newgift/v1/new_person_prize", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        String result = response.getDataString();
                        NewUserGiftVo prize = GsonProvider.getGson().fromJson(result, NewUserGiftVo.class);
                        callback.onNewUserGiftLoaded(prize);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getEntityInfo(String entityId, final EntityCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // The data string is parsed into an EntityVo and delivered through onEntityLoaded.
        connector.get("/shop/info/v1/entity_info", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        String result = response.getDataString();
                        EntityVo entityVo = GsonProvider.getGson().fromJson(result, EntityVo.class);
                        callback.onEntityLoaded(entityVo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getShopComments(String entityId, int page, int pageSize,
                                final CommentListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // Paging works as in getFollowedShops: page and page size are sent as decimal strings.
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        connector.get("/shop/info/v1/customer_comment", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        String result = response.getDataString();
                        // The TypeToken keeps the generic type, so the data array becomes a
                        // LinkedList of Comment rather than a list of maps; empty or null data
                        // gives null.
                        LinkedList<Comment> commentBases =
                                GsonProvider.getGson().fromJson(result, new TypeToken<LinkedList<Comment>>() {
                                }.getType());
                        callback.onSuccess(commentBases);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getShopCurrency(String entityId, final ShopApi.CurrencyCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        connector.get("/shop/v1/get_shop_currency", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        // The data string is parsed into a CurrencyBean, which is passed straight
                        // to onSuccess.
                        CurrencyBean currencyBean = GsonProvider.getGson().fromJson(response
                                .getDataString(), CurrencyBean.class);
                        callback.onSuccess(currencyBean);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    Logger.e("callback is null");
                }
            }
        });
    }

    @Override
    public void getGoodsHeaderFooterImgs(String entityId,
                                         final GoodsHeaderFooterImgsCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // This is a POST, and the callback receives only the item list taken from
        // GoodsHeaderFooterVo, not the whole object.
        connector.post("/item/v1/query_items", params,
                new ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // Precondition: the callback must be non-null, because this listener calls
                        // it without a check, in both branches.
                        if (response != null && response.isSuccess()) {
                            GoodsHeaderFooterVo headerFooterVo = GsonProvider.getGson().fromJson
                                    (response.getDataString(), GoodsHeaderFooterVo.class);
                            callback.onSuccess(headerFooterVo.getItemExtVos());
                        } else {
                            // When a response is present, the error is built from its code and
                            // message rather than from the response object.
                            callback.onFailed(response == null ? new ErrorInfo(response)
                                    : new ErrorInfo(response.getCodeAsInt(), response
                                    .getMessage()));
                        }
                    }
                });
    }

    @Override
    public void getAdvertisingConf(String entityId, final AdvertisingConfCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // This is a POST to the configuration path, and the parsed AdvertisingConf goes to
        // onAdvertisingConfLoaded.
        connector.post("/shop/v1/query_conf", params,
                new ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (response != null && response.isSuccess()) {
                            AdvertisingConf advertisingConf = GsonProvider.getGson().fromJson
                                    (response.getDataString(), AdvertisingConf.class);
                            callback.onAdvertisingConfLoaded(advertisingConf);
                        } else {
                            // Failure handling mirrors getGoodsHeaderFooterImgs, and here too the
                            // callback is called without a null check, so it must be non-null.
                            callback.onFailed(response == null ? new ErrorInfo(response)
                                    : new ErrorInfo(response.getCodeAsInt(), response
                                    .getMessage()));
                        }
                    }
                });
    }

    @Override
    public void getLastEntityInfo(String entityId, String code, final LastEntityCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // seat_code is always put here, even when code is null or empty, whereas getShopInfo
        // leaves it out in that case.
        params.put("seat_code", code);
        connector.get("/shop/info/v1/last_entity_info", params,
                new ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (callback != null) {
                            if (response != null && response.isSuccess()) {
                                String result = response.getDataString();
                                LastEntityVo lastEntityVo =
                                        GsonProvider.getGson().fromJson(result, LastEntityVo.class);
                                // The data becomes a LastEntityVo handed to onSuccess.
                                callback.onSuccess(lastEntityVo);
                            } else {
                                callback.onFailed(new ErrorInfo(response));
                            }
                        } else {
                            Logger.e("callback is null");
                        }
                    }
                });
    }
}
