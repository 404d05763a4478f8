/*
 * Implements CardApi over one HttpManager. Each method puts its arguments into a string map under
 * the server's key names, sends a GET or POST to a fixed path, and handles the reply in an
 * anonymous ResponseListener. When the ApiResponse reports success, the data string is either
 * passed on as is or parsed with the Gson from GsonProvider into the callback's result type.
 * Otherwise the whole response is wrapped in an ErrorInfo and handed to onFailed. The instance is
 * a lazily created singleton, so every caller shares the HttpManager given on the first
 * getInstance call.
 */
package com.elnolin.card.data.api;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.ApplyCardResult;
import com.elnolin.card.data.entity.card.BalanceDegreeBackVo;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.CardPayAgreementsVo;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.data.entity.card.RechargeAuthUrl;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.user.card.CardBalanceDetailActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardApiImpl implements CardApi {

    /**
     * Shared instance; stays null until the first getInstance call creates it.
     */
    private static CardApiImpl instance = null;

    /**
     * Every request in this class is sent through this manager, which is set once in the
     * constructor.
     */
    private HttpManager api;

    private CardApiImpl(HttpManager api) {
        this.api = api;
    }


    /**
     * Creates the instance on the first call only. Later calls return that same object and ignore
     * the manager they pass, so a different HttpManager given on a second call never takes effect.
     */
    public static CardApiImpl getInstance(HttpManager api) {
        if (instance == null) {
            instance = new CardApiImpl(api);
        }
        return instance;
    }
    /**
      *获取会员卡列表

      */
    @Override
    public void fetchCardList(String entityId, final CardListCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("entity_id", entityId);
        api.get("/member/card/v2/list",args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                // 解析出数据
                if (data.isSuccess()) {
                    String values = data.getDataString();
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs in order to build CardBean elements rather than generic
                    // maps for the list.
                    Type type = new TypeToken<ArrayList<CardBean>>() {
                    }.getType();
                    ArrayList<CardBean> cards = GsonProvider.getGson().fromJson(values, type);
                    callback.onSuccess(cards);
                } else {
                    // On failure the data is not parsed; the whole response is wrapped in
                    // ErrorInfo for onFailed.
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void removeCard(String member_card_id, final RemoveCardCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("card_id", member_card_id);
        // This and applyKindCard are the only calls in this class sent with post; all others use
        // get. The member card id is sent under the key card_id.
        api.post("/member/card/v1/remove_card", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                // 解析出数据
                if (data.isSuccess()) {
                    // Success carries nothing, so any data in the response is discarded.
                    callback.onSuccess();
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void applyKindCard(String kindCardId, final ApplyCardCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("kind_card_id", kindCardId);
        api.post("/member/card/v2/new_apply_card", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    // The reply wraps the card in ApplyCardResult; only its model is passed on,
                    // matching the CardAndKindCardVo that ApplyCardCallback expects.
                    ApplyCardResult cardResult = GsonProvider.getGson().fromJson(data.getDataString(), ApplyCardResult.class);
                    callback.onSuccess(cardResult.getModel());
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void fetchCardDetail(String card_id, String kind_card_id, String crad_entity_id, final CardDetailCallback callback) {
        Map<String, String> args = new HashMap<>();
        // The parameter crad_entity_id is sent under the key card_entity_id; all three ids go into
        // the query for one detail lookup.
        args.put("card_entity_id", crad_entity_id);
        args.put("card_id", card_id);
        args.put("kind_card_id", kind_card_id);
        api.get("/member/card/v2/get_card_detail", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    CardAndKindCardVo cardAndKindCardVo = GsonProvider.getGson().fromJson(data.getDataString(), CardAndKindCardVo.class);
                    callback.onSuccess(cardAndKindCardVo);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });

    }

    @Override
    public void queryCardDataList(int page, final CardQueryListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 and the page number is sent as text, so page 3 becomes "3";
        // callers cannot change the size.
        params.put("page_size", "10");
        api.get("/member/card/v3/query_card_data_list", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The listener gets the whole ApiResponse on both branches; no ErrorInfo is
                    // built and no data is parsed here.
                    listener.onSuccess(response);
                } else {
                    listener.onFailure(response);
                }
            }
        });
    }

    @Override
    public void fetchRechargeRules(String crad_entity_id, String kind_card_id, final RechargeRulesCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("card_entity_id", crad_entity_id);
        args.put("kind_card_id", kind_card_id);
        api.get("/member/card/v1/get_recharge_list", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                // 解析出数据
                if (data.isSuccess()) {
                    String values = data.getDataString();
                    // Built as ArrayList for Gson, then held through the List type that
                    // RechargeRulesCallback takes.
                    Type type = new TypeToken<ArrayList<MoneyRulePojo>>() {
                    }.getType();
                    List<MoneyRulePojo> rules = GsonProvider.getGson().fromJson(values, type);
                    callback.onSuccess(rules);

                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void establishRechargeOrder(String cardEntityId, String shopEntityId, String cardId, String rechargeId, final RechargeOrderCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("card_entity_id", cardEntityId);
        args.put("shop_entity_id", shopEntityId);
        args.put("card_id", cardId);
        args.put("recharge_id", rechargeId);
        api.get("/member/card/v1/establish_order", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    // The data string itself is the order id. It is not parsed as JSON, so
                    // whatever text the data holds is passed through unchanged.
                    String orderId = data.getDataString();
                    callback.onSuccess(orderId);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void fetchPayType(String cardEntityId, String orderId, String rechargeId, final PayTypeCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("card_entity_id", cardEntityId);
        args.put("order_id", orderId);
        args.put("recharge_id", rechargeId);
        api.get("/member/card/v1/get_pay_for_card", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    PayTypeResult result = GsonProvider.getGson().fromJson(data.getDataString(), PayTypeResult.class);
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void fetchRechargeAuthUrl(String cardEntityId, String cardId, String kindCardId, final RechargeAuthCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("card_entity_id", cardEntityId);
        args.put("card_id", cardId);
        args.put("kind_card_id", kindCardId);
        // The path is sent exactly as written, including its mixed-case segment.
        api.get("/member/card/v1/get_Recharge_auth_Url", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    RechargeAuthUrl result = GsonProvider.getGson().fromJson(data.getDataString(), RechargeAuthUrl.class);
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }
            }
        });
    }

    @Override
    public void requestPayment(String entityId, String cardId, final PaymentCallback callback) {

        Map<String, String> arg = new HashMap<>();
        arg.put("entity_id", entityId);
        arg.put("card_id", cardId);
        api.get("/member/card/v1/payment", arg, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    // As in establishRechargeOrder, the raw data string is handed over without
                    // parsing.
                    String result = data.getDataString();
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }

            }
        });
    }


    @Override
    public void fetchPayAgreements(String entityId, final PayAgreementsCallback callback) {
        Map<String, String> arg = new HashMap<>();
        arg.put("entity_id", entityId);
        // Unlike the other calls here, this path sits outside /member/card; the single entity_id
        // argument is its only query value.
        api.get("/agreement/v1/cart_recharge", arg, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    String result = data.getDataString();
                    CardPayAgreementsVo vo = GsonProvider.getGson().fromJson(result, CardPayAgreementsVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(data));
                }

            }
        });
    }

    @Override
    public void fetchBalanceDetails(String cardEntityId, String shopEntityId, String cardId, int pageNo, int pageSize, int type, final BalanceDetailCallback

            call) {
        Map<String, String> arg = new HashMap<>();
        arg.put("card_entity_id", cardEntityId);
        arg.put("shop_entity_id", shopEntityId);
        arg.put("card_id", cardId);
        // String concatenation turns the page numbers into text, so page 2 with size 20 sends "2"
        // and "20".
        arg.put("page_no", "" + pageNo);
        arg.put("page_size", "" + pageSize);
        String path;
        // Only an exact match with the ordinal of DetailType.CARDBALANCE picks the balance list;
        // any other int, including values outside the enum, falls to the degree list. With type
        // equal to CARDBALANCE.ordinal() the request goes to get_balance_detail_list, and with
        // that value plus one it goes to get_degree_detail_list.
        if (type != CardBalanceDetailActivity.DetailType.CARDBALANCE.ordinal()) {
            path = "/member/card/v1/get_degree_detail_list";
        } else {
            path = "/member/card/v1/get_balance_detail_list";
        }

        api.get(path, arg, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse data) {
                if (data.isSuccess()) {
                    String result = data.getDataString();
                    // Both paths are parsed into the same BalanceDegreeBackVo, so the callback
                    // cannot tell which list was requested except by the type it sent.
                    BalanceDegreeBackVo vo = GsonProvider.getGson().fromJson(result, BalanceDegreeBackVo.class);
                    call.onSuccess(vo);
                } else {
                    call.onFailed(new ErrorInfo(data));
                }

            }
        });
    }


}
