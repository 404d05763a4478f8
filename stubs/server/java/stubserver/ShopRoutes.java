// Part of the stand-in for the card app's backend: home feed, shop search, shop home, menus, templates, QR scans.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.J.*;

/**
 * Registers the feed, shop search, shop home, menu, template and QR routes, each building its
 * reply per request from the Store's shops, orders, users and config; comments, grades,
 * leaderboards and visit counts come from those stored records, and images are turned into URLs on
 * this same server.
 */
final class ShopRoutes {
    static void register(StubServer s) {
        // ---- home feed
        s.on("GET /fire/square/get/banner", r -> o("bannerVOList", urls(r, list(r.db.cfg(), "squareBanner"), "imgUrl", "htmlUrl"),
                "nearbyShopExtendsVOList", r.db.cfg().get("squareItems")));
        s.on("GET /fire/square/get/html_img_url", r -> urls(r, list(r.db.cfg(), "banners"), "imgUrl", "htmlUrl"));
        s.on("GET /fire/square/v1/ads", r -> urls(r, list(r.db.cfg(), "ads"), "imgUrl", "contentUrl"));
        s.on("GET /fire/square/v1/food/map", r -> urls(r, where(list(r.db.cfg(), "foodMap"),
                m -> r.s("city_id").isEmpty() || s(m, "cityId").equals(r.s("city_id"))), "imgUrl", "contentUrl"));
        s.on("GET /bz/district/v1/enterprise_card/square", r -> r.db.cfg().get("squareItems"));
        s.on("GET /fire/square/v1/hot/shop", r -> {
            List<JsonObject> l = where(r.db.shopsNear(r.d("latitude"), r.d("longitude")),
                    x -> r.s("city_id").isEmpty() || s(x, "cityId").equals(r.s("city_id")));
            l.sort(Comparator.comparingInt(x -> -visits(r, x)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : l) out.add(r.db.shopSummary(x, r.d("latitude"), r.d("longitude")));
            return out;
        });
        s.on("GET /fire/square/get/v2/hotpot_privilege", r -> {
            JsonObject u = r.userOrNull();
            JsonObject v = r.db.cfg().getAsJsonObject("hotCoupons").deepCopy();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject shop : r.db.all("shops"))
                for (JsonObject c : list(shop, "coupons"))
                    if (d(c, "price") == 0 && !b(r.db.couponView(shop, c, u, null), "hasFetched")) l.add(r.db.couponView(shop, c, u, null));
            v.add("coupons", a(l));
            return v;
        });
        s.on("GET /bz/district/v1/enterprise_card/promotions", r -> {
            JsonObject u = r.user();
            List<JsonObject> entries = new ArrayList<>(), open = new ArrayList<>();
            for (JsonObject shop : r.db.shopsNear(r.d("latitude"), r.d("longitude")))
                if (i(shop, "fireCardRatio") > 0)
                    for (JsonObject c : list(shop, "coupons")) {
                        JsonObject v = r.db.couponView(shop, c, u, null);
                        entries.add(v);
                        if (!b(v, "hasFetched")) open.add(v);
                    }
            return o("businessEntries", page(entries, r.i("index", 1), 10), "coupons", page(open, r.i("index", 1), 10),
                    "attentionShops", Store.strings(u, "follows").size());
        });
        s.on("GET /enterprise/card/apply/v1/query", r -> {
            JsonObject e = ob(r.user(), "enterprise");
            JsonObject ent = find(r.db.all("enterprises"), "enterpriseId", s(e, "enterpriseId"));
            return o("applyStatus", e.has("applyStatus") ? i(e, "applyStatus") : 1, "enterpriseId", s(e, "enterpriseId"), "enterpriseName", s(ent, "enterpriseName"),
                    "supportShopNum", where(r.db.all("shops"), x -> i(x, "fireCardRatio") > 0).size());
        });
        s.on("GET /member/card/v2/exist_company_card", r -> {
            JsonObject e = r.user().getAsJsonObject("enterprise");
            if (e == null) return null;
            return o("id", s(e, "enterpriseId"), "applyStatus", i(e, "applyStatus"), "accountName", s(e, "accountName"),
                    "balance", String.format(Locale.ROOT, "%.2f", l(e, "balance") / 100.0), "enterpriseCardLevel", i(e, "enterpriseCardLevel"));
        });
        s.on("GET /shopmember/v1/member_activate", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            JsonObject seen = ob(u, "gradesSeen");
            for (Map.Entry<String, JsonElement> g : ob(u, "growth").entrySet()) {
                JsonObject shop = r.db.shopOrNull(g.getKey());
                JsonObject grade = grade(shop, g.getValue().getAsInt());
                if (grade == null || i(seen, g.getKey()) >= i(grade, "grade")) continue;
                seen.addProperty(g.getKey(), i(grade, "grade"));
                l.add(o("entityId", g.getKey(), "imgPath", r.db.url(s(shop, "entityLogo")), "shopName", s(shop, "entityName"),
                        "gradeStr", "LV" + i(grade, "grade"), "gradeName", s(grade, "gradeName")));
            }
            return l;
        });

        // ---- find shops
        s.on("GET /address/v1/hot_citys", r -> where(r.db.all("cities"), c -> b(c, "hot")));
        s.on("GET /popular/search/conf/keywords", r -> {
            JsonObject k = ob(r.db.cfg(), "keywords");
            if (has(k, r.s("city_name"))) return k.get(r.s("city_name"));
            List<String> l = new ArrayList<>();
            for (JsonObject x : r.db.all("shops")) if (!l.contains(s(x, "shopKind"))) l.add(s(x, "shopKind"));
            return l;
        });
        s.on("GET /search/v3/condition", r -> r.db.cfg().get("conditions"));
        s.on("POST /search/v1/shop", r -> search(r).get(1));
        s.on("POST /search/v2/shop", r -> o("total", search(r).get(0).size(), "shopList", search(r).get(1)));

        // ---- shop home
        s.on("GET /shop/info/v1/entity_info", r -> {
            JsonObject shop = r.shop();
            JsonObject v = pick(shop, "entityId", "entityName", "phone", "specialTag", "avgPrice", "deliveryAmount", "businessTime", "address",
                    "introduction", "latitude", "longitude", "shopKind", "takeoutTime", "takeoutRange", "takeoutFee", "fireCardRatio", "isTakeoutOn=takeoutOn");
            v.addProperty("entityLogo", r.db.url(s(shop, "entityLogo")));
            v.addProperty("deliveryAmount", Math.round(d(shop, "deliveryAmount") * 100)); // EntityVo keeps it in cents
            List<String> imgs = new ArrayList<>();
            for (String x : Store.strings(shop, "imgList")) imgs.add(r.db.url(x));
            v.add("imgList", a(imgs));
            v.addProperty("isTakeoutTime", b(shop, "takeoutOn") && openNow(s(shop, "takeoutTime")));
            v.addProperty("isPayAttention", r.db.follows(r.userOrNull(), s(shop, "entityId")));
            v.addProperty("lineStatus", list(shop, "queueSeats").isEmpty() ? 0 : 1);
            return v;
        });
        s.on("GET /shop/info/v3/entity_other_info", r -> {
            JsonObject shop = r.shop(), u = r.userOrNull();
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject m : r.db.menus(shop)) menus.add(r.db.menuView(shop, m));
            menus.sort(Comparator.comparingInt(m -> -i(m, "soldCount")));
            return o("cartOrderCount", OrderRoutes.cartOrderCount(r, shop, u), "entityComment", comments(r, shop, 1, 3),
                    "privilege", privilege(r, shop, u), "recommendMenuList", page(menus, 1, 4),
                    "videoVo", shop.has("video") ? urls(r, shop.getAsJsonObject("video"), "url", "imageUrl") : null);
        });
        s.on("GET /shop/info/v1/last_entity_info", r -> {
            JsonObject shop = r.shop(), u = r.user();
            List<JsonObject> mine = where(AccountRoutes.paidOrders(r, u), o -> s(o, "entityId").equals(s(shop, "entityId")));
            long spent = 0;
            for (JsonObject o : mine) spent += l(o, "paidFee");
            return o("entityLogo", r.db.url(s(shop, "entityLogo")), "entityName", s(shop, "entityName"), "entityAddress", s(shop, "address"),
                    "totalSpend", String.format(Locale.ROOT, "%.2f", spent / 100.0), "totalTimes", String.valueOf(mine.size()),
                    "takeoutFlag", b(shop, "takeoutOn") ? 1 : 0, "lineupFlag", list(shop, "queueSeats").isEmpty() ? 0 : 1, "orderFlag", 1, "payFlag", 1);
        });
        s.on("GET /shop/info/v1/customer_comment", r -> comments(r, r.shop(), r.i("page", 1), r.i("page_size", 20)).get("customerCommentList"));
        s.on("GET /shop/info/v1/customer_right", r -> memberPrivilege(r, r.shop(), r.user()));
        s.on("POST /shop/attention/v1/pay_attention", r -> {
            JsonArray f = ar(r.user(), "follows");
            if (!Store.strings(r.user(), "follows").contains(s(r.shop(), "entityId"))) f.add(s(r.shop(), "entityId"));
            return null;
        });
        s.on("POST /shop/attention/v1/cancel_pay_attention", r -> {
            ar(r.user(), "follows").remove(new com.google.gson.JsonPrimitive(s(r.shop(), "entityId")));
            return null;
        });
        s.on("GET /newgift/v1/new_person_prize", r -> {
            JsonObject shop = r.shop(), u = r.userOrNull();
            boolean visited = u != null && !where(r.db.all("orders"),
                    o -> s(o, "userId").equals(s(u, "id")) && s(o, "entityId").equals(s(shop, "entityId"))).isEmpty();
            if (visited || !shop.has("newUserGift")) return null;
            JsonObject g = shop.getAsJsonObject("newUserGift").deepCopy();
            g.addProperty("activityEntityId", s(shop, "entityId"));
            return g;
        });
        s.on("GET /privilege/v2/popup_content", r -> {
            JsonObject shop = r.shop(), u = r.userOrNull();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject c : list(shop, "coupons")) {
                JsonObject v = r.db.couponView(shop, c, u, null);
                if (!b(v, "hasFetched") && d(c, "price") == 0) open.add(v);
            }
            JsonObject kind = list(shop, "kindCards").isEmpty() ? null : list(shop, "kindCards").get(0);
            JsonObject card = kind == null || u == null ? null : find(list(r.db.mine(u, "cards")), "kindCardId", s(kind, "kindCardId"));
            return o("entityId", s(shop, "entityId"), "entityLogo", r.db.url(s(shop, "entityLogo")), "entityName", s(shop, "entityName"),
                    "cardRuleVo", kind == null ? null : o("entityId", s(shop, "entityId"), "kindCardId", s(kind, "kindCardId"),
                            "cardId", card == null ? null : s(card, "cardId"), "rechargeList", list(kind, "recharges")),
                    "couponAndCount", o("couponList", open, "couponCount", open.size()));
        });
        s.on("POST /shop/v1/query_conf", r -> o("advertisement", s(r.shop(), "advertisement")));
        s.on("GET /shop/v1/get_shop_currency", r -> pick(r.shop(), "entityId", "currencySymbol"));
        s.on("GET /shop/v1/get_shop_detail", r -> pick(r.shop(), "entityId", "name=entityName", "address", "phone", "entityLogo"));
        s.on("GET /shop/v1/get_brand_shops", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : r.db.shopsNear(r.d("latitude"), r.d("longitude")))
                if (s(x, "brandId").equals(s(shop, "brandId")) && (r.s("city_id").isEmpty() || s(x, "cityId").equals(r.s("city_id"))))
                    l.add(r.db.shopSummary(x, r.d("latitude"), r.d("longitude")));
            return page(l, r.i("page", 1), r.i("page_size", 20));
        });
        s.on("GET /shop/v1/get_store_config", r -> r.shop().get("storeConfig"));
        s.on("POST /item/v1/query_items", r -> o("itemExtVos", urls(r, list(r.shop(), "items"), "url")));

        // ---- menus
        s.on("GET /menu/v2/get_all_menus", r -> kindMenus(r, r.shop(), false));
        s.on("GET /takeout/menus/v1/list", r -> {
            if (!b(r.shop(), "takeoutOn")) throw new Fail(1302001, "This shop has no takeout");
            return kindMenus(r, r.shop(), true);
        });
        s.on("GET /menu/v4/get_menu_detail", r -> {
            JsonObject shop = r.shop(), m = r.db.menu(shop, r.need("menu_id"));
            List<JsonObject> dogs = new ArrayList<>();
            for (JsonObject c : list(shop, "coupons"))
                if (s(c, "menuId").equals(s(m, "id"))) dogs.add(r.db.couponView(shop, c, r.userOrNull(), null));
            JsonObject v = o("discountDogVoList", dogs);
            if (m.has("suit")) v.add("suitMenuVo", suit(r, shop, m));
            else v.add("menuDetailDataVo", menuDetail(r, shop, m));
            return v;
        });
        s.on("GET /menu/v1/get_menu_detail_list", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (String id : ids(r.s("menu_id_list"))) l.add(menuDetail(r, shop, r.db.menu(shop, id)));
            return l;
        });
        s.on("GET /leaderboard/v1/get_shop_leader_menus", r -> leaders(r, r.shop(), null));
        s.on("GET /leaderboard/v1/get_customer_leader_menus", r -> leaders(r, r.shop(), r.user()));
        s.on("GET /order/get/v1/get_history_order_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : r.db.all("orders")) {
                if (!s(o, "userId").equals(s(u, "id")) || (!r.s("entity_id").isEmpty() && !s(o, "entityId").equals(r.s("entity_id")))) continue;
                JsonObject shop = r.db.shop(s(o, "entityId"));
                List<JsonObject> menus = new ArrayList<>();
                for (JsonObject line : list(o, "lines")) menus.add(r.db.menuView(shop, r.db.menu(shop, s(line, "menuId"))));
                l.add(o("openTime", OrderRoutes.time(l(o, "createTime")), "menusVos", menus, "orderId", s(o, "orderId")));
            }
            return page(l, r.i("page", 1), r.i("page_size", 0));
        });
        s.on("POST /cart/get/v2/get_memo_label /precart/v1/get_memo_label /takeout/cart/v1/get_memo_label", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String t : Store.strings(r.shop(), "memoLabels")) l.add(o("text", t, "checked", false));
            return o("memoLabelList", l);
        });
        s.on("GET /cart/get/v1/get_ab_tag", r -> r.db.cfg().get("abTag"));
        s.on("POST /call/v1/call_service", r -> {
            JsonObject shop = r.shop();
            seat(shop, r.need("seat_code"));
            r.db.arr("serviceCalls").add(o("entityId", s(shop, "entityId"), "seatCode", r.s("seat_code"), "type", r.s("type"),
                    "userId", s(r.userOrNull(), "id"), "time", r.db.now()));
            String msg = s(ob(r.db.cfg(), "callMessages"), r.s("type"));
            return msg.isEmpty() ? "The shop has been called" : msg;
        });

        // ---- smart ordering templates
        s.on("GET /template/v1/shop_template_list", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list(shop, "templates"))
                l.add(o("shopTemplateId", s(t, "shopTemplateId"), "templateName", s(t, "templateName"), "templateImg", r.db.url(s(t, "templateImg")),
                        "menuCount", list(t, "menus").size(), "cpi", (int) Math.round(templateCost(r, shop, t, 2) * 100 / 2))); // cents per person
            return o("dinerCount", Math.max(2, OrderRoutes.people(r, shop)), "isTemplateOn", l.isEmpty() ? 0 : 1, "templateList", l);
        });
        s.on("GET /template/v1/preview_template", r -> {
            JsonObject shop = r.shop();
            JsonObject t = find(list(shop, "templates"), "shopTemplateId", r.need("shop_template_id"));
            if (t == null) throw new Fail(100002, "No meal plan for this template");
            int diners = Math.max(1, r.i("diner_count", 2));
            List<String> only = ids(r.s("menu_id_list"));
            Map<String, JsonArray> kinds = new LinkedHashMap<>();
            int count = 0;
            for (JsonObject tm : list(t, "menus")) {
                if (!only.isEmpty() && !only.contains(s(tm, "menuId"))) continue;
                JsonObject m = r.db.menu(shop, s(tm, "menuId"));
                int num = Math.max(1, (int) Math.ceil(d(tm, "perPeople") * diners));
                count += num;
                kinds.computeIfAbsent(s(m, "kindMenuName"), k -> new JsonArray()).add(o("menuId", s(m, "id"), "menuName", s(m, "name"),
                        "price", d(m, "price"), "startNum", num, "buyAccount", s(m, "buyAccount"), "account", s(m, "buyAccount"),
                        "url", r.db.url(s(m, "imagePath")), "acridLevel", i(m, "acridLevel"), "labelName", s(m, "kindMenuName"),
                        "hasMake", list(m, "makes").isEmpty() ? "0" : "1", "hasSpec", list(m, "specs").isEmpty() ? "0" : "1"));
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, JsonArray> k : kinds.entrySet()) groups.add(o("labelName", k.getKey(), "menuVoList", k.getValue()));
            return o("shopTemplateId", s(t, "shopTemplateId"), "templateName", s(t, "templateName"), "templateImg", r.db.url(s(t, "templateImg")),
                    "sortCode", i(t, "sortCode"), "peopleCount", diners, "menuCount", count, "orderIsOpen", 1, "planId", s(t, "shopTemplateId") + "-" + diners,
                    "menuKindVoList", groups, "noMakSpeAddMenuList", new JsonArray());
        });

        // ---- QR scans and embedded pages
        s.on("POST /qrcode/v1/scan_bean", r -> scan(r, r.need("qr_url")));
        s.on("GET /qrcode/v1/query_recent_record", r -> {
            JsonObject shop = r.shop(), order = OrderRoutes.openOrder(r, shop, r.s("seat_code"));
            return o("cartCount", OrderRoutes.count(OrderRoutes.cart(r, shop, r.s("seat_code"), null, false)), "orderId", order == null ? "" : s(order, "orderId"),
                    "orderedCount", order == null ? 0 : OrderRoutes.lineCount(order), "shopLogo", r.db.url(s(shop, "entityLogo")));
        });
        s.on("GET /system/v1/get_embedded_url", r -> {
            JsonObject shop = r.shop();
            JsonObject v = embed(r, "/h5/shop/page/shop.html?entity_id=" + s(shop, "entityId") + "&seat_code=" + r.s("seat_code")
                    + "&scan_type=" + r.s("scan_type") + "&global_code=" + r.s("global_code"));
            // the H5 page (type 1) only for a shop without its own menu of the kind asked for (scan type 4 takeout)
            boolean own = r.i("scan_type", 0) == 4 ? b(shop, "takeoutOn") && !where(r.db.menus(shop), m -> b(m, "takeout")).isEmpty() : !r.db.menus(shop).isEmpty();
            v.addProperty("type", own ? 0 : 1);
            return v;
        });
        s.on("GET /auth/v1/auth", r -> embed(r, "/h5/shop/page/auth.html?auth_type=" + r.need("auth_type")));
    }

    /** GET of a scanned redirect QR /qr/redirect/<page> (consumer-API prefix already stripped): the H5 page to open. */
    static Object scannedUrl(Req r) {
        if (!r.path.startsWith("/qr/redirect/")) throw new Fail(1001001, "Unknown QR code");
        return r.db.url("/h5/shop/page/" + r.path.substring(13) + ".html");
    }

    private static JsonObject scan(Req r, String qr) {
        URI uri;
        try {
            uri = URI.create(qr.trim());
        } catch (IllegalArgumentException e) {
            return o("invalid", true, "scanBeanVo", o("type", -1), "lastUpdateTime", r.db.now());
        }
        Map<String, String> q = new HashMap<>();
        StubServer.parse(uri.getRawQuery(), q, false);
        String path = String.valueOf(uri.getPath());
        JsonObject shop = r.db.shopOrNull(String.valueOf(q.get("entity_id")));
        int type = path.endsWith("/qr/seat") ? 0 : path.endsWith("/qr/shop") ? 2 : path.endsWith("/qr/queue") ? 3 : path.endsWith("/qr/takeout") ? 4 : -1;
        if (shop == null || type == -1) return o("invalid", true, "scanBeanVo", o("type", -1), "lastUpdateTime", r.db.now());
        String seatCode = type == 0 ? String.valueOf(q.get("seat_code")) : "";
        JsonObject seat = type == 0 ? seat(shop, seatCode) : null;
        JsonObject order = type == 0 ? OrderRoutes.openOrder(r, shop, seatCode) : null;
        JsonObject cart = OrderRoutes.cart(r, shop, seatCode, null, false);
        List<JsonObject> briefs = new ArrayList<>();
        briefs.add(o("code", 1, "count", OrderRoutes.count(cart)));
        return o("invalid", false, "type", 0, "lastUpdateTime", r.db.now(), "cookie", new JsonArray(), "cartTypes", briefs,
                "is_set_people", type == 0 && order == null && (cart == null || i(cart, "people") == 0),
                "scanBeanVo", o("type", type, "entityId", s(shop, "entityId"), "seatCode", seatCode, "seatName", s(seat, "seatName"),
                        "orderId", order == null ? "" : s(order, "orderId"), "shopName", s(shop, "entityName")),
                "cartCountVo", OrderRoutes.cartCount(r, shop, seatCode));
    }

    private static JsonObject embed(Req r, String page) {
        JsonObject u = r.userOrNull();
        JsonArray cookies = new JsonArray();
        if (u != null) cookies.add(o("cookieDomain", "127.0.0.1", "cookieKey", "token", "cookieValue", r.s("token")));
        return o("embeddedUrl", r.db.url(page), "type", 1, "cookie", cookies);
    }

    static JsonObject seat(JsonObject shop, String seatCode) {
        JsonObject seat = find(list(shop, "seats"), "seatCode", seatCode);
        if (seat == null) throw new Fail(2, "This table is not open");
        return seat;
    }

    /** [all matches, requested page] for a nearby_shop search. */
    private static List<List<JsonObject>> search(Req r) {
        JsonElement p = r.json("nearby_shop");
        JsonObject cond = p.isJsonObject() ? ob(p.getAsJsonObject(), "nearbyShopConditionParam") : new JsonObject();
        JsonObject biz = p.isJsonObject() ? ob(p.getAsJsonObject(), "nearbyShopBusinessParam") : new JsonObject();
        double lat = d(cond, "latitude"), lng = d(cond, "longitude");
        String text = s(cond, "searchContent").toLowerCase(Locale.ROOT), type = s(biz, "businessType");
        List<String> wanted = new ArrayList<>();
        boolean offers = false;
        for (JsonObject k : list(cond, "additionKey")) {
            wanted.addAll(Store.strings(k, "typeContents"));
            // the Offers chip sends its key without contents: a shop with any of the offers of that condition
            offers |= s(k, "id").equals("activity") && Store.strings(k, "typeContents").isEmpty();
        }
        JsonObject u = type.equals("attention_shop") ? r.user() : r.userOrNull();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject shop : r.db.shopsNear(lat, lng)) {
            if (type.equals("attention_shop") && !r.db.follows(u, s(shop, "entityId"))) continue;
            if (type.equals("company_card_id") && i(shop, "fireCardRatio") <= 0) continue;
            if (!text.isEmpty() && !(s(shop, "entityName") + " " + s(shop, "shopKind") + " " + s(shop, "address")).toLowerCase(Locale.ROOT).contains(text))
                continue;
            boolean ok = !offers;
            for (JsonObject c : list(find(list(r.db.cfg(), "conditions"), "id", "activity"), "typeContents")) ok |= matches(shop, s(c, "id"));
            for (String w : wanted) ok &= matches(shop, w);
            if (ok) hits.add(r.db.shopSummary(shop, lat, lng));
        }
        List<List<JsonObject>> res = new ArrayList<>();
        res.add(hits);
        res.add(page(hits, Math.max(1, i(cond, "page")), i(cond, "pageSize") <= 0 ? 20 : i(cond, "pageSize")));
        return res;
    }

    private static boolean matches(JsonObject shop, String cond) {
        switch (cond) {
            case "coupon": return !list(shop, "coupons").isEmpty();
            case "takeout": return b(shop, "takeoutOn");
            case "queue": return !list(shop, "queueSeats").isEmpty();
            case "company_card": return i(shop, "fireCardRatio") > 0;
            default: return Store.strings(shop, "tags").contains(cond);
        }
    }

    private static JsonObject kindMenus(Req r, JsonObject shop, boolean takeout) {
        r.db.menus(shop);
        List<JsonObject> kinds = new ArrayList<>();
        for (JsonObject k : list(shop, "kinds")) {
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject m : list(k, "menus")) if (!takeout || b(m, "takeout")) menus.add(r.db.menuView(shop, m));
            if (!menus.isEmpty()) kinds.add(o("kindMenuId", s(k, "kindMenuId"), "name", s(k, "name"), "menus", menus));
        }
        return o("kindMenusVos", kinds, "storeConfig", shop.get("storeConfig"), "intelligentOpened", !list(shop, "templates").isEmpty());
    }

    static JsonObject menuDetail(Req r, JsonObject shop, JsonObject m) {
        List<String> imgs = new ArrayList<>();
        imgs.add(r.db.url(s(m, "imagePath")));
        JsonObject v = o("id", s(m, "id"), "menuId", s(m, "id"), "menuName", s(m, "name"), "memo", s(m, "memo"), "price", d(m, "price"),
                "unit", s(m, "buyAccount"), "account", s(m, "buyAccount"), "startNum", Math.max(1, i(m, "startNum")),
                "stepLength", Math.max(1, i(m, "stepLength")), "acridLevel", i(m, "acridLevel"), "menuImageList", imgs,
                "specDataList", list(m, "specs"), "makeDataList", list(m, "makes"), "additionKindMenuList", new JsonArray());
        v.addProperty("typeLabel", s(m, "kindMenuName"));
        return v;
    }

    private static JsonObject suit(Req r, JsonObject shop, JsonObject m) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : list(m, "suit")) {
            List<JsonObject> menus = new ArrayList<>();
            for (String id : Store.strings(g, "menuIds")) menus.add(r.db.menuView(shop, r.db.menu(shop, id)));
            groups.add(o("suitMenuDetailId", s(g, "suitMenuDetailId"), "name", s(g, "name"), "num", i(g, "num"),
                    "isRequired", b(g, "isRequired"), "menus", menus));
        }
        List<String> imgs = new ArrayList<>();
        imgs.add(r.db.url(s(m, "imagePath")));
        return o("menuId", s(m, "id"), "kindMenuId", s(m, "kindMenuId"), "name", s(m, "name"), "price", d(m, "price"),
                "desc", s(m, "memo"), "imagePaths", imgs, "soldOut", b(m, "soldOut"), "suitMenuGroupVos", groups);
    }

    /** Dishes most ordered at the shop (by everyone, or by one user). */
    private static List<JsonObject> leaders(Req r, JsonObject shop, JsonObject u) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonObject o : r.db.all("orders"))
            if (s(o, "entityId").equals(s(shop, "entityId")) && (u == null || s(o, "userId").equals(s(u, "id"))))
                for (JsonObject line : list(o, "lines")) n.merge(s(line, "menuId"), i(line, "num"), Integer::sum);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : r.db.menus(shop))
            if (u == null || n.containsKey(s(m, "id"))) {
                JsonObject v = r.db.menuView(shop, m);
                v.addProperty("count", n.getOrDefault(s(m, "id"), 0));
                l.add(v);
            }
        l.sort(Comparator.comparingInt(v -> -i(v, "count")));
        return page(l, 1, r.i("count", 10));
    }

    static int visits(Req r, JsonObject shop) {
        return where(r.db.all("orders"), o -> s(o, "entityId").equals(s(shop, "entityId"))).size();
    }

    private static JsonObject comments(Req r, JsonObject shop, int page, int size) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(shop, "comments")) {
            JsonObject v = urls(r, c, "headImgUrl");
            if (!c.get("commentTime").getAsJsonPrimitive().isNumber())
                v.addProperty("commentTime", java.time.LocalDate.parse(s(c, "commentTime")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            l.add(v);
        }
        double taste = 0, env = 0, speed = 0;
        int good = 0;
        for (JsonObject c : l) {
            taste += d(c, "taste");
            env += d(c, "environment");
            speed += d(c, "speed");
            if (b(c, "goodComment")) good++;
        }
        int n = Math.max(1, l.size());
        return o("commentCount", l.size(), "customerCommentList", page(l, page, size), "taste", round2(taste / n), "environment", round2(env / n),
                "speed", round2(speed / n), "goodPercent", String.valueOf(l.isEmpty() ? 0 : 100 * good / l.size()));
    }

    static JsonObject grade(JsonObject shop, int growth) {
        JsonObject best = null;
        for (JsonObject g : list(shop, "grades")) if (growth >= i(g, "needGrowth")) best = g;
        return best;
    }

    static JsonObject memberPrivilege(Req r, JsonObject shop, JsonObject u) {
        int growth = i(ob(u, "growth"), s(shop, "entityId"));
        JsonObject g = grade(shop, growth), next = null;
        for (JsonObject x : list(shop, "grades")) if (next == null && i(x, "needGrowth") > growth) next = x;
        return o("grade", i(g, "grade"), "gradeName", s(g, "gradeName"), "growthValue", growth, "gradeCount", list(shop, "grades").size(),
                "nextGrade", next == null ? i(g, "grade") : i(next, "grade"), "nextGradeName", next == null ? "" : s(next, "gradeName"),
                "needGrowthValue", next == null ? 0 : i(next, "needGrowth") - growth, "isActivate", ob(u, "growth").has(s(shop, "entityId")) ? 1 : 0,
                "nickname", s(u, "name"), "imageUrl", r.db.url(s(shop, "entityLogo")), "privilegeList", g == null ? new JsonArray() : g.get("privileges"));
    }

    private static JsonObject privilege(Req r, JsonObject shop, JsonObject u) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject c : list(shop, "coupons")) coupons.add(r.db.couponView(shop, c, u, null));
        List<JsonObject> fetched = new ArrayList<>(), canFetch = new ArrayList<>();
        for (JsonObject k : list(shop, "kindCards")) {
            JsonObject card = u == null ? null : find(list(r.db.mine(u, "cards")), "kindCardId", s(k, "kindCardId"));
            JsonObject cv = card != null ? r.db.cardView(card) : r.db.cardView(o("kindCardId", s(k, "kindCardId"), "entityId", s(shop, "entityId")));
            (card != null ? fetched : canFetch).add(o("cardData", cv, "rechargeList", list(k, "recharges")));
        }
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject x : list(shop, "activities")) acts.add(urls(r, x, "activityImg"));
        return o("couponCount", coupons.size(), "couponList", coupons, "fetchedCardList", fetched, "canFetchedCardList", canFetch,
                "activityList", acts, "activityCount", acts.size());
    }

    private static double templateCost(Req r, JsonObject shop, JsonObject t, int diners) {
        double c = 0;
        for (JsonObject tm : list(t, "menus"))
            c += d(r.db.menu(shop, s(tm, "menuId")), "price") * Math.max(1, (int) Math.ceil(d(tm, "perPeople") * diners));
        return c;
    }

    static boolean openNow(String hours) {
        try {
            String[] p = hours.split("-");
            java.time.LocalTime now = java.time.LocalTime.now();
            return !now.isBefore(java.time.LocalTime.parse(p[0])) && now.isBefore(java.time.LocalTime.parse(p[1]));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Ids from a JSON array or a comma list. */
    static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) l.add(x);
        return l;
    }

    /** Copy with the named fields made absolute URLs on this server. */
    static JsonObject urls(Req r, JsonObject v, String... keys) {
        JsonObject x = v.deepCopy();
        for (String k : keys) if (has(x, k)) x.addProperty(k, r.db.url(s(x, k)));
        return x;
    }

    static List<JsonObject> urls(Req r, List<JsonObject> l, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(urls(r, x, keys));
        return out;
    }

    private ShopRoutes() {
    }
}
