// Part of the stand-in for the card app's backend: member cards, enterprise cards, coupons, privileges, integral mall, sign-in, queue.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.J.*;

/** Queue numbers: status "1" waiting, "2" seated, "4" cancelled. Card balances in cents. */
final class MemberRoutes {
    static void register(StubServer s) {
        // ---- member cards
        s.on("GET /member/card/v2/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(r.db.mine(r.user(), "cards")))
                if (r.s("entity_id").isEmpty() || s(c, "entityId").equals(r.s("entity_id"))) l.add(r.db.cardView(c));
            return l;
        });
        s.on("GET /member/card/v3/query_card_data_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(r.db.mine(r.user(), "cards"))) l.add(r.db.cardView(c));
            return page(l, r.i("page", 1), r.i("page_size", 20));
        });
        s.on("GET /member/card/v2/get_card_detail", r -> cardDetail(r, r.db.shop(r.need("card_entity_id")), r.need("kind_card_id"), myCard(r, r.s("card_id"))));
        s.on("POST /member/card/v2/new_apply_card", r -> {
            JsonObject u = r.user();
            String kindId = r.need("kind_card_id");
            JsonObject shop = shopOfKind(r, kindId);
            if (find(list(r.db.mine(u, "cards")), "kindCardId", kindId) != null) throw new Fail(1901001, "You already have this card");
            JsonObject card = o("cardId", r.db.newId("card"), "kindCardId", kindId, "entityId", s(shop, "entityId"),
                    "code", String.valueOf(880000 + r.db.all("users").size() * 100 + r.db.mine(u, "cards").size() + 1), "balance", 0, "degree", 0, "status", 1);
            r.db.mine(u, "cards").add(card);
            if (!ob(u, "growth").has(s(shop, "entityId"))) ob(u, "growth").addProperty(s(shop, "entityId"), 0);
            return o("model", cardDetail(r, shop, kindId, card));
        });
        s.on("POST /member/card/v1/remove_card", r -> {
            JsonObject card = myCard(r, r.need("card_id"));
            if (l(card, "balance") > 0) throw new Fail(1901003, "A card with a balance cannot be removed");
            r.db.mine(r.user(), "cards").remove(card);
            return null;
        });
        s.on("GET /member/card/v1/payment", r -> {
            JsonObject card = myCard(r, r.need("card_id"));
            return "CARD" + s(card, "code") + (r.db.now() / 30000);
        });
        s.on("GET /member/card/v1/get_balance_detail_list /member/card/v1/get_degree_detail_list", r -> {
            // the integral mall sends no card id: the user's card of the mall's shop, if any
            JsonObject card = r.s("card_id").isEmpty() ? find(list(r.db.mine(r.user(), "cards")), "entityId", r.s("card_entity_id")) : myCard(r, r.s("card_id"));
            if (card == null) return o("cardNum", 0, "balanceDegreeList", new JsonArray(), "cardDataList", new JsonArray());
            JsonObject shop = r.db.shop(s(card, "entityId"));
            boolean balance = r.path.contains("balance");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(ar(card, "history")))
                if (balance ? l(h, "balance") != 0 : l(h, "degree") != 0)
                    l.add(o("entityName", s(shop, "entityName"), "kindCardName", s(r.db.cardView(card), "name"), "operation", s(h, "operation"),
                            "opTime", OrderRoutes.time(l(h, "time")), "operationType", l(h, balance ? "balance" : "degree") > 0 ? 0 : 1,
                            "balanceDegree", balance ? String.format(Locale.ROOT, "%+.2f", l(h, "balance") / 100.0) : String.format(Locale.ROOT, "%+d", l(h, "degree")),
                            "balanceWithoutShowType", balance ? String.format(Locale.ROOT, "%.2f", Math.abs(l(h, "balance")) / 100.0) : String.valueOf(Math.abs(l(h, "degree")))));
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject c : list(r.db.mine(r.user(), "cards"))) cards.add(r.db.cardView(c));
            return o("balanceDegreeList", page(l, r.i("page_no", 1), r.i("page_size", 20)), "cardNum", cards.size(), "cardDataList", cards,
                    "cardName", s(r.db.cardView(card), "name"), "cardId", s(card, "cardId"), "entityId", s(card, "entityId"));
        });
        s.on("GET /member/card/v1/get_recharge_list", r -> recharges(r, shopOfKind(r, r.need("kind_card_id")), r.s("kind_card_id")));
        s.on("GET /member/card/v1/get_Recharge_auth_Url", r -> {
            JsonObject card = myCard(r, r.need("card_id"));
            return o("rechargeUrl", r.db.url("/h5/shop/page/recharge.html?card_id=" + s(card, "cardId")), "supportPayType", 3);
        });
        s.on("GET /member/card/v1/establish_order", r -> {
            JsonObject card = myCard(r, r.need("card_id")), shop = r.db.shop(s(card, "entityId"));
            JsonObject rule = find(list(find(list(shop, "kindCards"), "kindCardId", s(card, "kindCardId")), "recharges"), "id", r.need("recharge_id"));
            if (rule == null) throw new Fail(1001001, "No such recharge rule");
            JsonObject o = sideOrder(r, shop, 2, "Card recharge", d(rule, "condition"));
            o.add("recharge", o("cardId", s(card, "cardId"), "amount", Math.round((d(rule, "condition") + d(rule, "rule")) * 100),
                    "degree", i(rule, "giftDegree")));
            return s(o, "orderId");
        });
        s.on("GET /member/card/v1/get_pay_for_card", r -> sidePay(r, OrderRoutes.order(r, r.need("order_id"))));
        s.on("GET /member/card/v1/card_save_money", r -> {
            long saved = 0;
            for (JsonObject o : AccountRoutes.paidOrders(r, r.user())) saved += l(o, "discountFee");
            return o("cardNum", r.db.mine(r.user(), "cards").size(), "savedMoney", saved / 100.0);
        });
        s.on("GET /agreement/v1/cart_recharge", r -> r.shop().get("cardAgreement"));

        // ---- enterprise (fire) cards
        s.on("GET /enterprise/info/v1/match", r -> where(r.db.all("enterprises"),
                e -> s(e, "enterpriseName").toLowerCase(Locale.ROOT).contains(r.s("search_field").toLowerCase(Locale.ROOT))));
        s.on("POST /enterprise/card/apply/v1/submit", r -> {
            JsonObject u = r.user();
            JsonObject e = find(r.db.all("enterprises"), "enterpriseName", r.need("enterprise_name"));
            if (e == null) {
                e = o("enterpriseId", r.db.newId("e"), "enterpriseName", r.s("enterprise_name"), "salesCode", "", "staffCount", 0);
                r.db.arr("enterprises").add(e);
            }
            int status = !r.s("sales_code").isEmpty() && r.s("sales_code").equalsIgnoreCase(s(e, "salesCode")) ? 5 : 2;
            u.add("enterprise", o("enterpriseId", s(e, "enterpriseId"), "applyStatus", status, "accountName", r.need("name"), "balance", 0, "enterpriseCardLevel", 1));
            return o("enterpriseId", s(e, "enterpriseId"), "enterpriseName", s(e, "enterpriseName"), "applyStatus", status, "enterpriseCardLevel", 1);
        });
        s.on("POST /enterprise/card/apply/v1/activate", r -> {
            JsonObject e = enterprise(r, r.need("enterprise_id")), mine = ob(r.user(), "enterprise");
            if (!s(mine, "enterpriseId").equals(s(e, "enterpriseId"))) throw new Fail(1902001, "You have not applied to this enterprise");
            mine.addProperty("applyStatus", 5);
            e.addProperty("staffCount", i(e, "staffCount") + 1);
            return pick(e, "enterpriseId", "enterpriseName", "staffCount");
        });
        s.on("GET /enterprise/card/apply/v1/share", r -> {
            JsonObject e = enterprise(r, r.need("enterprise_id"));
            return o("shareUrl", r.db.url(s(r.db.cfg(), "shareUrl") + "?enterprise_id=" + s(e, "enterpriseId")), "shareTitle", "Join " + s(e, "enterpriseName") + " on Card",
                    "shareContent", "Eat with the enterprise card at partner shops", "shareImg", r.db.url("/files/img/share-enterprise.png"));
        });
        s.on("POST /member/card/v1/bind_company_card", r -> {
            JsonObject e = enterprise(r, r.need("enterprise_id")), u = r.user();
            r.db.checkCode(r.need("mobile"), r.s("verify_code"));
            u.add("enterprise", o("enterpriseId", s(e, "enterpriseId"), "applyStatus", 5, "accountName", r.s("name"), "balance", 0, "enterpriseCardLevel", 1));
            return o("enterpriseId", s(e, "enterpriseId"), "enterpriseName", s(e, "enterpriseName"), "isBind", true, "isValid", true, "isApply", true, "isSuccess", true);
        });
        s.on("POST /qrcode/v1/scan_company_code", r -> {
            JsonObject u = r.user(), e = null;
            for (JsonObject x : r.db.all("enterprises")) if (r.need("qr_url").contains(s(x, "qrCode"))) e = x;
            if (e == null) return o("isValid", false, "isBind", false, "isApply", false, "isSuccess", false);
            boolean bound = s(ob(u, "enterprise"), "enterpriseId").equals(s(e, "enterpriseId")) && i(ob(u, "enterprise"), "applyStatus") == 5;
            return o("enterpriseId", s(e, "enterpriseId"), "enterpriseName", s(e, "enterpriseName"), "isValid", true, "isBind", bound,
                    "isApply", u.has("enterprise"), "isSuccess", bound);
        });

        // ---- coupons and privileges
        s.on("POST /privilege/v1/coupon/fetch", r -> {
            JsonObject u = r.user();
            JsonObject[] p = r.db.promotion(r.need("promotion_id"));
            if (d(p[1], "price") > 0) throw new Fail(1001001, "This coupon is sold, not given");
            if (i(p[1], "stock") <= 0) return o("fetchSuccess", false, "errorMessage", "All coupons are gone");
            if (b(r.db.couponView(p[0], p[1], u, null), "hasFetched")) return o("fetchSuccess", false, "errorMessage", "You already have this coupon");
            JsonObject h = holdCoupon(r, u, p[0], p[1]);
            return o("fetchSuccess", true, "promotionCustomerId", s(h, "promotionCustomerId"), "startTime", l(h, "fetchTime"));
        });
        s.on("GET /privilege/v3/my/coupon/list", r -> myCoupons(r, false));
        s.on("GET /privilege/v1/my/invalid/list", r -> myCoupons(r, true));
        s.on("GET /privilege/v1/coupon/coupon_detail", r -> {
            JsonObject u = r.userOrNull();
            JsonObject[] p = r.db.promotion(r.need("promotion_id"));
            JsonObject held = u == null ? null : find(list(r.db.mine(u, "coupons")), "promotionCustomerId", r.s("promotion_customer_id"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject x : r.db.shopsNear(r.d("latitude"), r.d("longitude")))
                if (s(x, "brandId").equals(s(p[0], "brandId"))) shops.add(r.db.shopSummary(x, r.d("latitude"), r.d("longitude")));
            return o("discountDogVo", r.db.couponView(p[0], p[1], u, held), "nearbyShopVoList", shops);
        });
        s.on("GET /privilege/v1/privilege_list", r -> {
            JsonObject shop = r.shop(), u = r.user();
            List<JsonObject> shopList = new ArrayList<>(), mine = new ArrayList<>();
            for (JsonObject c : list(shop, "coupons")) shopList.add(r.db.couponView(shop, c, u, null));
            for (JsonObject h : list(r.db.mine(u, "coupons")))
                if (s(h, "entityId").equals(s(shop, "entityId")) && i(h, "used") == 0)
                    mine.add(r.db.couponView(shop, r.db.promotion(s(h, "promotionId"))[1], u, h));
            return o("discountDogVoShopList", shopList, "discountDogVoCustomerList", mine);
        });
        s.on("GET /privilege/v2/list", r -> {
            JsonObject shop = r.shop(), u = r.userOrNull();
            List<JsonObject> cards = new ArrayList<>(), coupons = new ArrayList<>(), acts = new ArrayList<>(), dogs = new ArrayList<>();
            for (JsonObject k : list(shop, "kindCards")) {
                JsonObject c = u == null ? null : find(list(r.db.mine(u, "cards")), "kindCardId", s(k, "kindCardId"));
                cards.add(r.db.cardView(c != null ? c : o("kindCardId", s(k, "kindCardId"), "entityId", s(shop, "entityId"))));
            }
            for (JsonObject c : list(shop, "coupons")) {
                JsonObject v = r.db.couponView(shop, c, u, null);
                dogs.add(v);
                coupons.add(o("promotionId", s(c, "promotionId"), "entityId", s(shop, "entityId"), "title", s(c, "title"), "shopName", s(shop, "entityName"),
                        "couponUseDate", s(v, "startEndTime"), "holdNum", i(v, "holdNum"), "canFetch", i(c, "stock") > 0 && !b(v, "hasFetched") && d(c, "price") == 0));
            }
            for (JsonObject a : list(shop, "activities")) acts.add(activity(r, shop, a));
            return o("cardDataVoList", cards, "couponVoList", coupons, "activityVoList", acts, "discountDogVoList", dogs,
                    "couponTotalNum", coupons.size(), "activityTotalNum", acts.size(), "discountDogTotalNum", dogs.size(), "memo", s(shop, "advertisement"));
        });
        s.on("GET /privilege/v1/activity/list", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : list(shop, "activities")) l.add(activity(r, shop, a));
            return l;
        });
        s.on("GET /privilege/v1/my/activity/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject shop : r.db.all("shops"))
                if (r.db.follows(u, s(shop, "entityId")) || ob(u, "growth").has(s(shop, "entityId")))
                    for (JsonObject a : list(shop, "activities")) l.add(activity(r, shop, a));
            return page(l, 1, r.i("page_size", 20));
        });
        s.on("GET /privilege/v1/get_share_entity_info", r -> {
            String id = r.need("promotion_id"), q = "?promotion_id=" + id + "&source_type=" + r.s("source_type");
            for (JsonObject shop : r.db.all("shops")) {
                JsonObject a = find(list(shop, "activities"), "promotionId", id);
                if (a != null) return share(r, shop, o("title", s(a, "title"), "couponRuleList", java.util.Collections.singletonList(s(a, "notes"))), q);
            }
            JsonObject[] p = r.db.promotion(id);
            return share(r, p[0], p[1], q);
        });
        s.on("GET /privilege/v1/transfer/get_transfer_info", r -> {
            JsonObject h = held(r, r.need("promotion_customer_id"));
            if (i(h, "used") == 1) throw new Fail(1903001, "A used coupon cannot be given away");
            h.addProperty("transfer", "1");
            JsonObject[] p = r.db.promotion(s(h, "promotionId"));
            return share(r, p[0], p[1], "?transfer=" + s(h, "promotionCustomerId"));
        });
        s.on("GET /privilege/v1/transfer/get_deliver_status", r -> s(held(r, r.need("promotion_customer_id")), "transfer").equals("2") ? "true" : "false");
        s.on("GET /privilege/v1/share_success", r -> {
            r.db.arr("shares").add(o("userId", s(r.userOrNull(), "id"), "time", r.db.now()));
            return null;
        });
        s.on("GET /privilege/v1/get_coupon_order", r -> {
            JsonObject[] p = r.db.promotion(r.need("promotion_id"));
            int n = Math.max(1, r.i("pay_num", 1));
            if (d(p[1], "price") <= 0) throw new Fail(1001001, "This coupon is free");
            if (i(p[1], "stock") < n) throw new Fail(1903002, "Not enough coupons left");
            JsonObject o = sideOrder(r, p[0], 3, s(p[1], "title"), d(p[1], "price") * n);
            o.add("couponBuy", o("promotionId", s(p[1], "promotionId"), "num", n));
            return s(o, "orderId");
        });
        s.on("GET /privilege/v1/get_pay_for_coupon", r -> sidePay(r, OrderRoutes.order(r, r.need("coupon_order_id"))));
        s.on("GET /integral/v1/recharge_send_coupons", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : list(shop, "kindCards"))
                for (JsonObject rule : list(k, "recharges"))
                    if (s(rule, "id").equals(r.s("recharge_discount_id")))
                        for (JsonObject c : list(shop, "coupons")) if (l.size() < i(rule, "giveCouponCount")) l.add(r.db.couponView(shop, c, null, null));
            return l;
        });

        // ---- member rights
        s.on("POST /shopmember/v1/my_privilege", r -> {
            JsonObject shop = r.shop(), p = ShopRoutes.memberPrivilege(r, shop, r.user());
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject g : list(shop, "grades"))
                all.add(o("grade", i(g, "grade"), "gradeName", s(g, "gradeName"), "needGrowthValue", i(g, "needGrowth"), "privilegeList", g.get("privileges")));
            return o("grade", i(p, "grade"), "gradeName", s(p, "gradeName"), "nextGrade", i(p, "nextGrade"), "needGrowthValue", i(p, "needGrowthValue"),
                    "growthValue", i(p, "growthValue"), "allPrivilegeList", all);
        });

        // ---- integral mall
        s.on("GET /integral/v1/integral_home_list", r -> {
            JsonObject shop = r.shop(), u = r.user(), mall = ob(shop, "integralMall");
            List<JsonObject> cards = new ArrayList<>(), promos = new ArrayList<>();
            for (JsonObject g : list(mall, "goods")) (i(g, "type") == 1 ? cards : promos).add(goodsView(shop, g, u));
            return o("chainType", i(mall, "chainType"), "integralMallEntityId", s(mall, "integralMallEntityId"), "cardExchangeList", cards,
                    "promotionExchangeList", promos, "integralCustomerVo", o("nickName", s(u, "name"), "url", AccountRoutes.profile(r, u).get("avatarUrl"),
                            "integral", String.valueOf(i(ob(u, "integral"), s(shop, "entityId")))));
        });
        s.on("GET /integral/v1/integral_rule_list", r -> list(ob(r.shop(), "integralMall"), "rules"));
        s.on("GET /integral/v1/get_integral_card", r -> {
            JsonObject shop = r.shop(), u = r.user(), g = goods(r, shop, 1);
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject c : list(r.db.mine(u, "cards")))
                if (s(c, "kindCardId").equals(s(g, "kindCardId")))
                    cards.add(o("cardId", s(c, "cardId"), "balance", l(c, "balance"), "kindCardName", s(r.db.cardView(c), "name")));
            return o("integralMallEntityId", s(ob(shop, "integralMall"), "integralMallEntityId"), "integralId", s(g, "integralId"), "cardList", cards,
                    "cardExchange", goodsView(shop, g, u), "needIntegral", i(g, "needIntegral"), "money", i(g, "money"), "integral", i(ob(u, "integral"), s(shop, "entityId")));
        });
        s.on("GET /integral/v1/get_integral_coupon", r -> {
            JsonObject shop = r.shop(), u = r.user(), g = goods(r, shop, 2);
            JsonObject[] p = r.db.promotion(s(g, "promotionId"));
            return o("integralMallEntityId", s(ob(shop, "integralMall"), "integralMallEntityId"), "integralId", s(g, "integralId"),
                    "needIntegral", i(g, "needIntegral"), "discountDogVo", r.db.couponView(p[0], p[1], u, null), "integral", i(ob(u, "integral"), s(shop, "entityId")));
        });
        s.on("POST /integral/v1/integral_exchange_card /integral/v1/integral_exchange_coupon", r -> {
            JsonObject shop = r.shop(), u = r.user();
            boolean card = r.path.endsWith("card");
            JsonObject g = goods(r, shop, card ? 1 : 2);
            int n = Math.max(1, r.i("number", 1)), cost = i(g, "needIntegral") * n, have = i(ob(u, "integral"), s(shop, "entityId"));
            if (have < cost) throw new Fail(1904001, "Not enough points");
            if (card) {
                JsonObject c = myCard(r, r.need("card_id"));
                if (!s(c, "kindCardId").equals(s(g, "kindCardId"))) throw new Fail(1901002, "Choose one of your cards of this kind");
                credit(c, l(g, "money") * n, 0, "Points exchange");
            } else for (int k = 0; k < n; k++) holdCoupon(r, u, shop, r.db.promotion(s(g, "promotionId"))[1]);
            ob(u, "integral").addProperty(s(shop, "entityId"), have - cost);
            ar(u, "exchanges").add(o("type", i(g, "type"), "title", s(g, "title"), "subtitle", s(g, "subtitle"), "needIntegral", i(g, "needIntegral"),
                    "exchangeNum", String.valueOf(n), "exchangeIntegral", String.valueOf(cost), "exchangeDate", OrderRoutes.time(r.db.now()).substring(0, 10),
                    "entityId", s(shop, "entityId")));
            return null;
        });
        s.on("GET /integral/v1/integral_exchange_list", r -> {
            List<JsonObject> l = where(list(ar(r.user(), "exchanges")), x -> s(x, "entityId").equals(r.s("integral_mall_entity_id")));
            return page(l, r.i("page_no", 1), r.i("page_size", 20));
        });

        // ---- fire member: sign-in and sharing
        s.on("GET /fm/sign/v1/sign_record", r -> signRecord(r, r.user()));
        s.on("POST /fm/sign/v1/check_in", r -> {
            JsonObject u = r.user();
            if (signedToday(u)) throw new Fail(1905001, "You have already signed in today");
            int streak = i(signRecord(r, u), "signContinueNumber");
            JsonArray seeds = r.db.cfg().getAsJsonArray("signSeeds");
            int seed = seeds.get(Math.min(streak, seeds.size() - 1)).getAsInt();
            ar(u, "signDays").add(today().toString());
            u.addProperty("fireSeed", i(u, "fireSeed") + seed);
            return o("fireSeed", seed);
        });
        s.on("GET /fm/info/v1/level", r -> o("customerId", s(r.user(), "id"), "fireSeedLevel", i(AccountRoutes.fireMember(r, r.user()), "fireGrade")));
        s.on("GET /fm/achievement/v1/share_achievement", r -> o("shareTitle", s(r.user(), "name") + " reached fire level "
                        + i(AccountRoutes.fireMember(r, r.user()), "fireGrade"), "shareContent", "Eat well, level up", "shareImg", r.db.url("/files/img/fire.png"),
                "shareUrl", r.db.url(s(r.db.cfg(), "shareUrl") + "?achievement=" + r.need("achievement_record_id"))));

        // ---- queue
        s.on("GET /line_queue/v1/get_seat_type", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(shop, "queueSeats")) {
                int ahead = waiting(r, shop, s(t, "seatTypeName")).size();
                l.add(o("seatTypeName", s(t, "seatTypeName"), "min", i(t, "min"), "max", i(t, "max"), "queueLen", ahead, "limit", false,
                        "waitingTime", ahead * i(t, "waitMinutes") + " min"));
            }
            return o("bindStatus", r.userOrNull() != null, "entityName", s(shop, "entityName"), "entitySeatInfoList", l);
        });
        s.on("GET /line_queue/v1/get_queue_state", r -> {
            JsonObject shop = r.shop(), u = r.userOrNull(), mine = u == null ? null : activeQueue(r, shop, u);
            int len = where(r.db.all("queues"), q -> s(q, "entityId").equals(s(shop, "entityId")) && s(q, "queueStatus").equals("1")).size();
            return o("queueLen", String.valueOf(len), "queueNo", mine == null ? "" : s(mine, "queueNo"), "queueStatus", mine == null ? "0" : "1",
                    "serviceStatus", list(shop, "queueSeats").isEmpty() ? "3" : "1");
        });
        s.on("POST /line_queue/v1/obtain_no", r -> {
            JsonObject shop = r.shop(), u = r.user();
            if (list(shop, "queueSeats").isEmpty()) throw new Fail(1801001, "This shop has no online queue");
            if (activeQueue(r, shop, u) != null) throw new Fail(1801002, "You are already in the queue");
            int people = r.i("dinner_num", 0);
            List<JsonObject> types = list(shop, "queueSeats");
            int t = -1;
            for (int k = 0; k < types.size() && t < 0; k++) if (people >= i(types.get(k), "min") && people <= i(types.get(k), "max")) t = k;
            if (t < 0) throw new Fail(1801006, "No table for " + people + " people");
            JsonObject type = types.get(t);
            int no = 1 + where(r.db.all("queues"), q -> s(q, "entityId").equals(s(shop, "entityId")) && s(q, "seatTypeName").equals(s(type, "seatTypeName"))).size();
            JsonObject q = o("queueId", r.db.newId("q"), "entityId", s(shop, "entityId"), "userId", s(u, "id"), "seatTypeName", s(type, "seatTypeName"),
                    "queueNo", String.format(Locale.ROOT, "%c%03d", (char) ('A' + t), no), "people", people, "queueStatus", "1", "takeNoTime", r.db.now());
            r.db.arr("queues").add(q);
            r.srv.live.queue(r.db, q);
            r.db.message(u, shop, 3, "You took number " + s(q, "queueNo"), o("queueId", s(q, "queueId"), "type", 3));
            return queueView(r, q);
        });
        s.on("GET /line_queue/v1/get_queue_detail", r -> queueView(r, queue(r, r.need("queue_id"))));
        s.on("GET /line_queue/v1/cancel_queue", r -> {
            JsonObject q = queue(r, r.need("queue_id"));
            if (!s(q, "queueStatus").equals("1")) throw new Fail(1801004, "This number is no longer waiting");
            q.addProperty("queueStatus", "4");
            r.srv.live.queue(r.db, q);
            return null;
        });
        s.on("GET /line_queue/v1/get_history_queue", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> all = r.db.all("queues");
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject q = all.get(k);
                if (s(q, "userId").equals(s(u, "id")) && (r.s("entity_id").isEmpty() || s(q, "entityId").equals(r.s("entity_id")))) l.add(queueView(r, q));
            }
            return page(l, r.i("page_index", 1), r.i("page_size", 10));
        });

        // ---- message centre
        s.on("GET /message/v1/get_message_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<JsonObject> all = list(r.db.mine(r.user(), "messages"));
            long before = (long) r.d("time_before");
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject m = all.get(k);
                if (before > 0 && l(m, "createTime") >= before) continue;
                JsonObject v = pick(m, "consumerMessageId", "createTime", "shopName", "summary", "shopUrl", "kindType");
                v.addProperty("url", r.db.url("/h5/shop/page/redirect.html?message_id=" + s(m, "consumerMessageId")));
                l.add(o("message", v, "localDate", OrderRoutes.time(l(m, "createTime")).substring(0, 10)));
            }
            return page(l, 1, 20);
        });
        s.on("GET /message/v1/get_unread_count", r -> where(list(r.db.mine(r.user(), "messages")), m -> !b(m, "read")).size());
        s.on("GET /message/v1/get_message_param", r -> {
            JsonObject m = find(list(r.db.mine(r.user(), "messages")), "consumerMessageId", r.need("message_id"));
            if (m == null) throw new Fail(1001001, "No such message");
            m.addProperty("read", true);
            return o("entityParam", o("entityId", s(m.getAsJsonObject("param"), "entityId")), "intentParam", m.get("param"));
        });

        // ---- state cards on the home screen (open orders and queue numbers)
        s.on("GET /dinner_status_card/v1/info", r -> {
            JsonObject u = r.user();
            List<String> hidden = Store.strings(u, "hiddenCards");
            List<JsonObject> queues = new ArrayList<>(), takeout = new ArrayList<>(), dine = new ArrayList<>();
            for (JsonObject q : r.db.all("queues"))
                if (s(q, "userId").equals(s(u, "id")) && s(q, "queueStatus").equals("1") && !hidden.contains(s(q, "queueId"))) {
                    JsonObject shop = r.db.shop(s(q, "entityId"));
                    int ahead = ahead(r, q);
                    queues.add(o("entityId", s(shop, "entityId"), "entityName", s(shop, "entityName"), "queueId", s(q, "queueId"),
                            "queueSeatType", s(q, "seatTypeName"), "queueStatusCode", 1, "queueStatusName", "Waiting", "queueStatusDesc", ahead + " tables ahead",
                            "predictWaitTime", String.valueOf(ahead * 5), "takeTime", OrderRoutes.time(l(q, "takeNoTime")), "ticketCode", s(q, "queueNo"),
                            "type", 3, "typeName", "Queue", "timeStamp", l(q, "takeNoTime"), "expiredTime", l(q, "takeNoTime") + 86400000L));
                }
            for (JsonObject o : r.db.all("orders")) {
                if (!s(o, "userId").equals(s(u, "id")) || hidden.contains(s(o, "orderId")) || i(o, "orderType") > 1 || i(o, "orderStatus") == 8) continue;
                JsonObject shop = r.db.shop(s(o, "entityId"));
                boolean paid = i(o, "payStatus") == 1;
                long total = OrderRoutes.total(o);
                JsonObject v = o("id", s(o, "orderId"), "entityId", s(shop, "entityId"), "entityName", s(shop, "entityName"), "entityPhone", s(shop, "phone"),
                        "seatCode", s(o, "seatCode"), "seatName", s(find(list(shop, "seats"), "seatCode", s(o, "seatCode")), "seatName"),
                        "payPre", i(o, "orderStatus") == 10 ? 1 : 0, "menuNum", OrderRoutes.lineCount(o), "status", paid ? 2 : 1,
                        "statusName", paid ? "Paid" : "To pay", "statusDesc", paid ? "The shop is preparing your order" : "Pay when you are ready",
                        "type", i(o, "orderType") == 0 ? 3 : 1, "typeName", i(o, "orderType") == 0 ? "Takeout" : "Dine-in", "timeStamp", l(o, "createTime"),
                        "createTime", l(o, "createTime"), "expiredTime", l(o, "createTime") + 86400000L,
                        "paymentInfo", o("needFee", (total - l(o, "paidFee")) / 100.0, "paidFee", l(o, "paidFee") / 100.0, "totalPrice", total / 100.0,
                                "agioTotal", l(o, "discountFee") / 100.0));
                (i(o, "orderType") == 0 ? takeout : dine).add(v);
            }
            return o("queueInfoVOS", queues, "takeoutInfoVOS", takeout, "dineInShopInfoVOS", dine);
        });
        s.on("POST /dinner_status_card/v1/disappear", r -> {
            ar(r.user(), "hiddenCards").add(r.need("order_id"));
            return null;
        });
    }

    /** Gives the user one copy of a coupon; the shop's stock goes down. */
    static JsonObject holdCoupon(Req r, JsonObject u, JsonObject shop, JsonObject c) {
        c.addProperty("stock", i(c, "stock") - 1);
        JsonObject h = o("promotionCustomerId", r.db.newId("pc"), "promotionId", s(c, "promotionId"), "entityId", s(shop, "entityId"),
                "fetchTime", r.db.now(), "used", 0, "status", "1");
        r.db.mine(u, "coupons").add(h);
        return h;
    }

    static boolean signedToday(JsonObject u) {
        return Store.strings(u, "signDays").contains(today().toString());
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static JsonObject signRecord(Req r, JsonObject u) {
        List<String> days = Store.strings(u, "signDays");
        int streak = 0;
        LocalDate d = signedToday(u) ? today() : today().minusDays(1);
        while (days.contains(d.toString())) {
            streak++;
            d = d.minusDays(1);
        }
        JsonArray seeds = r.db.cfg().getAsJsonArray("signSeeds");
        List<JsonObject> week = new ArrayList<>();
        for (int k = 0; k < seeds.size(); k++) week.add(o("day", k + 1, "fireSeed", seeds.get(k).getAsInt()));
        int next = seeds.get(Math.min(signedToday(u) ? streak - 1 : streak, seeds.size() - 1)).getAsInt();
        return o("hasSigned", signedToday(u), "signContinueNumber", streak, "todayFireSeed", next, "signDays", week);
    }

    /** The signed-in user's card; null only when no card id was given. */
    private static JsonObject myCard(Req r, String cardId) {
        JsonObject c = find(list(r.db.mine(r.user(), "cards")), "cardId", cardId);
        if (c == null && !cardId.isEmpty()) throw new Fail(1901002, "No such card");
        return c;
    }

    private static JsonObject shopOfKind(Req r, String kindId) {
        for (JsonObject shop : r.db.all("shops")) if (find(list(shop, "kindCards"), "kindCardId", kindId) != null) return shop;
        throw new Fail(1001001, "No such card kind " + kindId);
    }

    private static List<JsonObject> recharges(Req r, JsonObject shop, String kindId) {
        JsonObject k = find(list(shop, "kindCards"), "kindCardId", kindId);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : list(k, "recharges"))
            l.add(o("id", s(x, "id"), "kindCardId", kindId, "kindCardName", s(k, "kindCardName"), "entityId", s(shop, "entityId"),
                    "condition", d(x, "condition") * 100, "rule", d(x, "rule") * 100, "giftDegree", d(x, "giftDegree"), "giveCouponCount", d(x, "giveCouponCount")));
        return l;
    }

    /** A card kind of a shop with the user's card of it (CardAndKindCardVo). */
    private static JsonObject cardDetail(Req r, JsonObject shop, String kindId, JsonObject card) {
        JsonObject k = find(list(shop, "kindCards"), "kindCardId", kindId);
        if (k == null) throw new Fail(1001001, "No such card kind " + kindId);
        JsonObject v = pick(k, "kindCardId", "kindCardName", "mode", "ratio", "kindCardType", "memo");
        v.addProperty("entityId", s(shop, "entityId"));
        v.addProperty("entityName", s(shop, "entityName"));
        v.addProperty("filePath", r.db.url(s(k, "imagePath")));
        v.add("moneyRulePojoList", a(recharges(r, shop, kindId)));
        List<List<String>> offers = new ArrayList<>();
        for (JsonObject x : list(k, "recharges"))
            offers.add(java.util.Arrays.asList("Top up " + s(shop, "currencySymbol") + s(x, "condition"), ", get " + s(shop, "currencySymbol") + s(x, "rule")
                    + " extra" + (i(x, "giftDegree") > 0 ? " and " + i(x, "giftDegree") + " points" : "")));
        v.add("cardChargeOfferListII", t(offers));
        v.addProperty("isSelfRecharge", list(k, "recharges").isEmpty() ? 0 : 1);
        v.addProperty("deductRule", i(k, "mode") == 2 ? (100 - i(k, "ratio")) + "% off with the card" : "");
        if (card != null) {
            v.addProperty("cardId", s(card, "cardId"));
            v.addProperty("code", s(card, "code"));
            v.addProperty("balance", l(card, "balance"));
            v.addProperty("degree", d(card, "degree"));
            v.addProperty("applyStatus", 2);
        }
        return v;
    }

    /** Adds money (cents) and points to a card, keeping the history the detail lists show. */
    static void credit(JsonObject card, long cents, long degree, String what) {
        card.addProperty("balance", l(card, "balance") + cents);
        card.addProperty("degree", l(card, "degree") + degree);
        ar(card, "history").add(o("operation", what, "balance", cents, "degree", degree, "time", System.currentTimeMillis()));
    }

    /** An order that is not a meal (card recharge 2, coupon purchase 3): settled like one by StubServer.setOrderPaid. */
    private static JsonObject sideOrder(Req r, JsonObject shop, int type, String what, double yuan) {
        String id = r.db.newId("o");
        JsonObject o = o("orderId", id, "code", id.substring(1), "userId", s(r.user(), "id"), "entityId", s(shop, "entityId"), "seatCode", "",
                "orderType", type, "orderStatus", 3, "payStatus", 0, "createTime", r.db.now(), "paidFee", 0, "payFees", new JsonArray(),
                "lines", a(java.util.Collections.singletonList(o("name", what, "num", 1, "price", yuan, "fee", yuan))));
        r.db.arr("orders").add(o);
        return o;
    }

    private static Object sidePay(Req r, JsonObject o) {
        if (i(o, "payStatus") == 1) throw new Fail(1601006, "The order is already paid");
        JsonObject pay = o("outTradeNo", r.db.newId("t"), "snapshotId", r.db.newId("snap"), "orderId", s(o, "orderId"), "type", 0,
                "needFee", OrderRoutes.total(o), "discountFee", 0, "time", r.db.now());
        r.db.arr("payRequests").add(pay);
        List<Integer> types = new ArrayList<>();
        types.add(2);
        types.add(3);
        // The WeChat Pay fields are built locally from fixed "stub" ids, with the sign being a
        // plain MD5 of the trade number. The Alipay fields are built the same way. No request goes
        // to either service. A prepay id and sign from WeChat Pay's own order API are signed with
        // the merchant key, so these values only exercise the client's handling and cannot
        // complete a real payment.
        return o("snaposhotId", s(pay, "snapshotId"), "bizCode", 0, "supportPayTypes", types,
                "alipay", o("payUrl", "partner=stub&out_trade_no=" + s(pay, "outTradeNo"), "outTradeNo", s(pay, "outTradeNo")),
                "wechatPay", o("appId", "wxstub", "partnerId", "stub", "prePayId", "prepay-" + s(pay, "outTradeNo"), "packageStr", "Sign=WXPay",
                        "nonceStr", Store.md5(s(pay, "outTradeNo")).substring(0, 16), "timeStamp", String.valueOf(r.db.now() / 1000),
                        "paySign", Store.md5(s(pay, "outTradeNo")), "outTradeNo", s(pay, "outTradeNo")));
    }

    private static JsonObject enterprise(Req r, String id) {
        JsonObject e = find(r.db.all("enterprises"), "enterpriseId", id);
        if (e == null) throw new Fail(1001001, "No such enterprise");
        return e;
    }

    private static JsonObject held(Req r, String promotionCustomerId) {
        JsonObject h = find(list(r.db.mine(r.user(), "coupons")), "promotionCustomerId", promotionCustomerId);
        if (h == null) throw new Fail(1903003, "No such coupon");
        return h;
    }

    private static JsonObject myCoupons(Req r, boolean invalid) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : list(r.db.mine(u, "coupons"))) {
            boolean gone = i(h, "used") == 1 || !s(h, "transfer").isEmpty();
            if (gone != invalid || (invalid && !r.s("entity_id").isEmpty() && !s(h, "entityId").equals(r.s("entity_id")))) continue;
            JsonObject[] p = r.db.promotion(s(h, "promotionId"));
            l.add(r.db.couponView(p[0], p[1], u, h));
        }
        int size = r.i("page_size", 20);
        return o("newDiscountDogVOList", page(l, r.i("page", 1), size), "continueLoad", l.size() > r.i("page", 1) * size ? 1 : 0);
    }

    private static JsonObject activity(Req r, JsonObject shop, JsonObject a) {
        JsonObject v = pick(a, "promotionId", "title", "canUseDate", "useRange", "notes");
        v.addProperty("entityId", s(shop, "entityId"));
        v.addProperty("shopName", s(shop, "entityName"));
        v.addProperty("activityImg", r.db.url(s(a, "activityImg")));
        v.add("publicRuleList", a(java.util.Collections.singletonList(o("content", s(a, "notes")))));
        return v;
    }

    private static JsonObject share(Req r, JsonObject shop, JsonObject c, String query) {
        return o("shareUrl", r.db.url(s(r.db.cfg(), "shareUrl") + query), "shareTitle", s(c, "title") + " at " + s(shop, "entityName"),
                "shareContent", String.join(", ", Store.strings(c, "couponRuleList")), "shareImg", r.db.url(s(shop, "entityLogo")));
    }

    private static JsonObject goods(Req r, JsonObject shop, int type) {
        JsonObject g = find(list(ob(shop, "integralMall"), "goods"), "integralId", r.need("integral_id"));
        if (g == null || i(g, "type") != type) throw new Fail(1001001, "No such exchange item");
        return g;
    }

    private static JsonObject goodsView(JsonObject shop, JsonObject g, JsonObject u) {
        JsonObject v = pick(g, "integralId", "needIntegral", "subtitle", "title", "type");
        v.addProperty("integralEntityId", s(shop, "entityId"));
        v.addProperty("exchangeType", i(ob(u, "integral"), s(shop, "entityId")) >= i(g, "needIntegral") ? 1 : 2);
        return v;
    }

    private static JsonObject queue(Req r, String id) {
        JsonObject q = find(r.db.all("queues"), "queueId", id);
        if (q == null || !s(q, "userId").equals(s(r.user(), "id"))) throw new Fail(1801005, "No such queue number");
        return q;
    }

    private static JsonObject activeQueue(Req r, JsonObject shop, JsonObject u) {
        for (JsonObject q : r.db.all("queues"))
            if (s(q, "entityId").equals(s(shop, "entityId")) && s(q, "userId").equals(s(u, "id")) && s(q, "queueStatus").equals("1")) return q;
        return null;
    }

    private static List<JsonObject> waiting(Req r, JsonObject shop, String type) {
        return where(r.db.all("queues"), q -> s(q, "entityId").equals(s(shop, "entityId")) && s(q, "seatTypeName").equals(type) && s(q, "queueStatus").equals("1"));
    }

    /** Numbers of the same table type taken earlier and still waiting. */
    private static int ahead(Req r, JsonObject q) {
        int n = 0;
        for (JsonObject x : waiting(r, r.db.shop(s(q, "entityId")), s(q, "seatTypeName"))) if (l(x, "takeNoTime") < l(q, "takeNoTime") || x == q) n++;
        return Math.max(0, n - 1);
    }

    private static JsonObject queueView(Req r, JsonObject q) {
        JsonObject shop = r.db.shop(s(q, "entityId")), type = find(list(shop, "queueSeats"), "seatTypeName", s(q, "seatTypeName"));
        int ahead = s(q, "queueStatus").equals("1") ? ahead(r, q) : 0;
        return o("queueId", s(q, "queueId"), "queueNo", s(q, "queueNo"), "queueStatus", s(q, "queueStatus"), "customerNum", i(q, "people"),
                "entityId", s(shop, "entityId"), "entityName", s(shop, "entityName"), "entityAddress", s(shop, "address"), "entityPhone", s(shop, "phone"),
                "latitude", d(shop, "latitude"), "longitude", d(shop, "longitude"), "showEditBtn", s(q, "queueStatus").equals("1"),
                "takeNoPhone", s(r.db.user(s(q, "userId")), "mobile"), "takeNoTime", OrderRoutes.time(l(q, "takeNoTime")),
                "tips", ahead == 0 ? "You are next" : ahead + " tables ahead of you",
                "entitySeatInfo", o("seatTypeName", s(q, "seatTypeName"), "min", i(type, "min"), "max", i(type, "max"), "queueLen", ahead,
                        "waitingTime", ahead * i(type, "waitMinutes") + " min"));
    }

    private MemberRoutes() {
    }
}
