/*
 * Drives the home focus screen: start() registers four Socket.IO listeners on the app-wide socket
 * and then fires six independent remote loads, and stop() removes those listeners by event name.
 * Each load goes through a repository callback that reaches the view only while view.isActive() is
 * true, so results arriving after the screen closes are dropped. The nearby-shop and square-banner
 * requests read the stored geo latitude and longitude from UserPrefs. The hot-shop and food-map
 * requests instead parse a stored JSON address. Socket payloads are parsed inside the listener and
 * handed to the view through runOnUiThread.
 */
package com.elnolin.card.presentation.home.focus;

import android.text.TextUtils;
import android.util.Log;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.TinkerAppLike;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.data.api.StateCardApi;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.HotShopVo;
import com.elnolin.card.data.entity.businesscard.SquareBannerInfoVo;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.data.entity.statecard.StateCardInforVo;
import com.elnolin.card.data.repository.SearchForwarder;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusPresenter implements HuoTongContract.HuoTongPresenter {

    private HuoTongContract.HuoTongView view;
    /**
     * Page size sent with each nearby-shop request; buildNearbyParam is its only reader.
     */
    private static int PAGE_SIZE = 10;
    private CompanyCardStore cardRepository;
    private SearchForwarder shopRepository;
    /**
     * Socket.IO event names; registerSocket and unregisterSocket use the same strings, so adding
     * an event means changing both.
     */
    public static final String ORDER_STATUS_CHANGE = "orderStatusChange";
    public static final String CART_CREATE = "cartCreate";
    public static final String QUEUE_STATUS_CHANGE = "queueStatusChange";
    public static final String DINNER_STATUS_DISAPPEAR = "dinnerStatusDisappear";

    private UserPrefs localRepository;

    /**
     * UserPrefs is built from the view's activity, so the view must already have an activity when
     * the presenter is constructed.
     */
    public FocusPresenter(HuoTongContract.HuoTongView view) {
        this.view = view;
        cardRepository = RepositoryFactory.createCompanyCardStore();
        shopRepository = RepositoryFactory.createSearchForwarder();
        localRepository = new UserPrefs(view.getActivity());
    }

    @Override
    public void start() {
        // Listeners are registered before the loads are fired, so push events that arrive while
        // the first requests are in flight are already handled.
        registerSocket();
        loadShortSquareItems();
    }

    @Override
    public void stop() {
        // Only the socket listeners are removed; requests already in flight still call back, and
        // their isActive() checks decide whether the view is touched.
        unregisterSocket();
    }

    /**
     * Returns the stored latitude string as UserPrefs holds it; nothing is parsed or defaulted
     * here.
     */
    private String getLatitude() {
        return localRepository.getGeoLat().get();
    }

    private String getLongitude() {
        return localRepository.getGeoLng().get();
    }

    /**
     * Builds the nearby-shop request from one addition key (the company_card_id business type),
     * the given page with PAGE_SIZE rows, the stored coordinates and the fixed business type
     * daily_recommend. For example, page 1 asks for the first 10 shops.
     */
    private NearbyParam buildNearbyParam(int page) {
        NearbyParam param = new NearbyParam();
        NearbyShopConditionParam cParam = new NearbyShopConditionParam();
        List<NearbyShopConditionParam.AdditionKey> list = new ArrayList<>();
        NearbyShopConditionParam.AdditionKey key = new NearbyShopConditionParam.AdditionKey();
        // Requires a company_card_id entry in the business type map, since getId() is called on
        // the lookup result directly.
        key.setId(SearchConditionVo.BUSINESS_TYPE_MAP.get("company_card_id").getId());
        list.add(key);
        cParam.setAdditionKey(list);
        cParam.setPage(page);
        cParam.setPageSize(PAGE_SIZE);
        cParam.setLatitude(getLatitude());
        cParam.setLongitude(getLongitude());
        param.setNearbyShopConditionParam(cParam);
        NearbyShopBusinessParam bParam = new NearbyShopBusinessParam();
        bParam.setBusinessType("daily_recommend");
        param.setNearbyShopBusinessParam(bParam);
        return param;
    }

    @Override
    public void loadCompanyCard() {
        // Always page 1, so only the first PAGE_SIZE shops are requested here.
        NearbyParam param = buildNearbyParam(1);
        // The request goes to the repository as a Gson-serialised JSON string rather than as the
        // object.
        String json = GsonProvider.getGson().toJson(param);
        shopRepository.loadNearbyShops(json, new SearchApi.FindShopCallback() {
            @Override
            public void onLoaded(List<FindShopVo> shops) {
                if (view.isActive()) {
                    // A null list only ends the loading state, while an empty non-null list is
                    // still passed to showShops.
                    if (shops != null) {
                        view.showShops(shops);
                    } else {
                        view.onLoadComplete();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Failure just ends the loading state; no error is shown to the view.
                if (view.isActive())
                    view.onLoadComplete();
            }
        });
    }


    /**
     * The loads that read the stored location: nearby shops, hot shops, the food map and the
     * square banner.
     */
    @Override
    public void loadShops() {
        loadCompanyCard();
        loadStateCards();
        loadQueueInfos();
        loadSquareBanner();
    }

    @Override
    public void loadFoodMaps() {
        // Fetches the company card; on failure the view is given a null card, cast to
        // CompanyCardBean to pick that parameter type.
        cardRepository.fetchCompanyCard(new EnterpriseCardApi.CompanyCardCallback() {
            @Override
            public void onSuccess(CompanyCardBean card) {
                if (view.isActive())
                    view.showCompanyCard(card);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive())
                    view.showCompanyCard((CompanyCardBean) null);
            }
        });
    }

    @Override
    public void loadStateCards() {
        // The stored point of interest is an AddressBean in JSON; TextUtils.isEmpty covers both
        // null and empty, and either skips the request with no view call.
        String json = localRepository.getPoiItem().get();
        if (!TextUtils.isEmpty(json)) {
            AddressBean bean = GsonProvider.getGson().<AddressBean>fromJson(json, AddressBean.class);
            if (null != bean) {
                String cityId = bean.getCityId();
                double latitude = bean.getLatitude();
                double longitude = bean.getLongitude();
                // Loads hot shops for the stored city and coordinates; onFailed does nothing, so a
                // failure leaves the current hot-shop list as it is.
                shopRepository.loadHotShops(cityId, latitude, longitude, new SearchApi.HotShopCallback() {
                    @Override
                    public void onLoaded(List<HotShopVo> shops) {
                        if (view.isActive())
                            view.showHotShops(shops);
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {

                    }
                });
            }
        }
    }

    @Override
    public void loadQueueInfos() {
        // Reads the same stored address as loadStateCards, but only the city id is used, to load
        // the food map.
        String json = localRepository.getPoiItem().get();
        if (!TextUtils.isEmpty(json)) {
            AddressBean bean = GsonProvider.getGson().<AddressBean>fromJson(json, AddressBean.class);
            if (null != bean) {
                String cityId = bean.getCityId();
                shopRepository.loadFoodMap(cityId, new SearchApi.FoodMapCallback() {
                    @Override
                    public void onLoaded(List<FoodMapVo> foodMaps) {
                        if (view.isActive())
                            view.showFoodMaps(foodMaps);
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {

                    }
                });
            }
        }
    }

    @Override
    public void loadBanner() {
        // A new state-card repository is created on every call rather than kept in a field. A null
        // result is ignored, leaving whatever state card the view already shows.
        RepositoryFactory.createStateCardRepository().getStateCardInfo(new StateCardApi.StateCardInfoCallback() {
            @Override
            public void onSuccess(StateCardInforVo vo) {
                if(view.isActive() && null != vo) {
                    view.showStateCard(vo);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    /**
     * Uses the UserPrefs geo coordinates, not the stored address JSON, so it can run even when no
     * address has been saved.
     */
    private void loadSquareBanner() {
        String latitude = getLatitude();
        String longitude = getLongitude();
        cardRepository.fetchSquareBanner(latitude, longitude, new EnterpriseCardApi.SquareBannerCallback() {
            @Override
            public void onSuccess(SquareBannerInfoVo vo) {
                if (null != vo && view.isActive()){
                    // The nearby-shop extension list is passed to the view as is, null included.
                    view.showShortSquareItems(vo.getNearbyShopExtendsVOList());
                    List<HomeTopBannerVo> list = vo.getBannerVOList();
                    // Only the first banner is shown; a null or empty list sends null to
                    // showBanner.
                    if(null != list && !list.isEmpty())
                        view.showBanner(list.get(0));
                    else
                        view.showBanner(null);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    @Override
    public void loadShortSquareItems() {
        loadFoodMaps();
        loadSquareBanner();
        loadBanner();
        loadCompanyCard();
        loadStateCards();
        loadQueueInfos();
    }

    /**
     * Socket.off with only an event name drops every listener for that event, including any
     * registered under the same name outside this presenter.
     */
    private void unregisterSocket() {
        Socket socket = TinkerAppLike.getSocket();
        // When the app-wide socket is null nothing is removed, matching registerSocket, which then
        // registered nothing.
        if(null != socket){
            socket.off(ORDER_STATUS_CHANGE);
            socket.off(CART_CREATE);
            socket.off(QUEUE_STATUS_CHANGE);
            socket.off(DINNER_STATUS_DISAPPEAR);
        }
    }

    private void registerSocket() {

        // Listeners are added each time start() runs, so stop() has to run between two starts or
        // each event is handled once per extra registration.
        Socket socket = TinkerAppLike.getSocket();
        if (null != socket) {
            socket.on(ORDER_STATUS_CHANGE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Only a JSONObject passed as the first argument is handled; any other payload
                    // is dropped without logging.
                    final JSONObject json = extractJson(args);
                    if (null != json){
                        Logger.i("socket 成功--订单发生变化" + json.toString());
                        try {
                            // Gson reparses the JSON from its string form; a malformed payload is
                            // logged and ignored.
                            final OrderInfoVo o = GsonProvider.getGson().<OrderInfoVo>fromJson(json.toString(), OrderInfoVo.class);
                            // The isActive check happens in the listener before posting; the
                            // posted Runnable calls the view without checking again.
                            if (view.isActive()){
                                view.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.updateOrder(o);
                                    }
                                });
                            }
                        } catch (JsonSyntaxException e) {
                            Logger.e(Log.getStackTraceString(e));
                        }
                    }
                }
            });
            socket.on(CART_CREATE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    final JSONObject json = extractJson(args);
                    if (null != json){
                        Logger.i("socket 成功--购物车创建消息推送" + json.toString());
                        try {
                            // Cart-creation pushes map to the same OrderInfoVo and the same
                            // updateOrder call as order status changes.
                            final OrderInfoVo o = GsonProvider.getGson().<OrderInfoVo>fromJson(json.toString(), OrderInfoVo.class);
                            if (view.isActive()){
                                view.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.updateOrder(o);
                                    }
                                });
                            }
                        } catch (JsonSyntaxException e) {
                            Logger.e(Log.getStackTraceString(e));
                        }
                    }
                }
            });
            socket.on(QUEUE_STATUS_CHANGE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    final JSONObject json = extractJson(args);
                    if (null != json) {
                        Logger.i("socket 成功--排队发生变化" + json.toString());
                        try {
                            // Queue changes parse into QueueInfoVo and go to updateQueue instead
                            // of updateOrder.
                            final QueueInfoVo o = GsonProvider.getGson().<QueueInfoVo>fromJson(json.toString(), QueueInfoVo.class);
                            if (view.isActive()) {
                                view.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                       view.updateQueue(o);
                                    }
                                });
                            }
                        } catch (JsonSyntaxException e) {
                            Logger.e(Log.getStackTraceString(e));
                        }
                    }
                }
            });
            socket.on(DINNER_STATUS_DISAPPEAR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    final JSONObject json = extractJson(args);
                    if (null != json) {
                        Logger.i("socket 成功--移除状态卡" + json.toString());
                        try {
                            // The three fields are read with org.json rather than Gson; a missing
                            // field, or a type or timeStamp that is not numeric, throws
                            // JSONException, which is logged and the removal is skipped.
                            final int type = json.getInt("type");
                            final String id = json.getString("id");
                            final long timeStamp = json.getLong("timeStamp");
                            if (view.isActive()) {
                                view.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.removeItem(type, id, timeStamp);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            Logger.e(Log.getStackTraceString(e));
                        }
                    }
                }
            });
        }
    }
    @Nullable
    private JSONObject extractJson(Object... args){
        JSONObject json = null;
        if (null != args && args.length > 0 && args[0] instanceof JSONObject){
            json = (JSONObject) args[0];
        }
        return json;
    }

}
