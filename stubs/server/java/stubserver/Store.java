// Part of the stand-in for the card app's backend: the in-memory store, seeded from card-server-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.J.*;

final class Store {
    final StubServer srv;
    final JsonObject data;
    final JsonObject codes = new JsonObject(), sessions = new JsonObject();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    Store(StubServer srv) {
        this.srv = srv;
        try (JsonReader in = new JsonReader(new InputStreamReader(
                Store.class.getResourceAsStream("/card-server-seed.json"), StandardCharsets.UTF_8))) {
            in.setLenient(true);
            data = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed data card-server-seed.json not readable", e);
        }
    }

    JsonObject cfg() {
        return ob(data, "config");
    }

    /** A collection of the store (created empty when the seed has none). */
    JsonArray arr(String name) {
        return ar(data, name);
    }

    List<JsonObject> all(String name) {
        return list(arr(name));
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    long now() {
        return System.currentTimeMillis();
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : srv.url() + path;
    }

    // ---- users and sessions

    JsonObject user(String id) {
        return find(all("users"), "id", id);
    }

    JsonObject userByMobile(String mobile) {
        return mobile.isEmpty() ? null : find(all("users"), "mobile", mobile);
    }

    String sessionUser(String token) {
        return token != null && has(sessions, token) ? sessions.get(token).getAsString() : null;
    }

    /** Opens a session: the returned user view carries the token that later calls must send. */
    JsonObject login(JsonObject u) {
        String token = hex(random.nextLong()) + hex(random.nextLong());
        sessions.addProperty(token, s(u, "id"));
        JsonObject v = userView(u);
        v.addProperty("token", token);
        v.addProperty("sessionId", token);
        return v;
    }

    void logout(String token) {
        sessions.remove(token);
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = pick(u, "id", "customerRegisterId=id", "mobile", "countryCode=areaCode", "name", "nickname=name",
                "avatarUrl", "sex", "birthday", "birthdayStr=birthday", "anniversaryDay", "anniversaryName", "bizCode");
        String avatar = s(u, "avatarUrl");
        v.addProperty("avatarUrl", avatar.isEmpty() || avatar.startsWith("/") ? url(avatar) : avatar.startsWith("http") ? avatar : url("/files/" + avatar));
        v.addProperty("isCanSetBirthday", s(u, "birthday").isEmpty());
        v.addProperty("isCanSetAnniversary", s(u, "anniversaryDay").isEmpty());
        v.addProperty("setTaste", has(u, "taste"));
        return v;
    }

    String sendCode(String mobile) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.addProperty(mobile, code);
        System.out.println("[stub server] verification code for " + mobile + ": " + code);
        return code;
    }

    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(has(codes, mobile) ? codes.get(mobile).getAsString() : null))
            throw new StubServer.Fail(1002, "Wrong verification code");
    }

    /** The app hashes passwords before sending them; both the stored text and its MD5 are accepted. */
    static boolean passwordMatches(JsonObject u, String sent) {
        String pw = s(u, "password");
        return !sent.isEmpty() && (sent.equals(pw) || sent.equalsIgnoreCase(md5(pw)));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(long v) {
        return String.format("%016x", v);
    }

    // ---- shops and menus

    JsonObject shop(String entityId) {
        JsonObject s = find(all("shops"), "entityId", entityId);
        if (s == null) throw new StubServer.Fail(1301001, "Unknown shop " + entityId);
        return s;
    }

    JsonObject shopOrNull(String entityId) {
        return find(all("shops"), "entityId", entityId);
    }

    List<JsonObject> menus(JsonObject shop) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : list(shop, "kinds"))
            for (JsonObject m : list(k, "menus")) {
                m.addProperty("kindMenuId", s(k, "kindMenuId"));
                m.addProperty("kindMenuName", s(k, "name"));
                l.add(m);
            }
        return l;
    }

    JsonObject menu(JsonObject shop, String menuId) {
        JsonObject m = find(menus(shop), "id", menuId);
        if (m == null) throw new StubServer.Fail(1201001, "Unknown dish " + menuId);
        return m;
    }

    /** Menu as the app's Menu entity. */
    JsonObject menuView(JsonObject shop, JsonObject m) {
        JsonObject v = pick(m, "id", "name", "price", "memberPrice", "kindMenuId", "kindMenuName", "buyAccount", "account=buyAccount",
                "acridLevel", "startNum", "stepLength", "specialTagString");
        v.addProperty("entityId", s(shop, "entityId"));
        v.addProperty("imagePath", url(s(m, "imagePath")));
        v.addProperty("hasSpec", list(m, "specs").isEmpty() ? 0 : 1);
        v.addProperty("hasMake", list(m, "makes").isEmpty() ? 0 : 1);
        v.addProperty("isInclude", has(m, "suit") ? 1 : 0);
        v.addProperty("isTwoAccount", b(m, "twoAccount") ? 1 : 0);
        v.addProperty("isSoldOut", String.valueOf(b(m, "soldOut")));
        v.addProperty("soldCount", soldCount(shop, s(m, "id")));
        return v;
    }

    int soldCount(JsonObject shop, String menuId) {
        int n = 0;
        for (JsonObject o : all("orders"))
            if (s(o, "entityId").equals(s(shop, "entityId")))
                for (JsonObject line : list(o, "lines")) if (s(line, "menuId").equals(menuId)) n += i(line, "num");
        return n;
    }

    /** Unit price of a dish with its spec and make, in yuan. */
    static double unitPrice(JsonObject m, String specId, String makeId) {
        double p = d(m, "price");
        JsonObject spec = find(list(m, "specs"), "specItemId", specId);
        if (spec != null) p = i(spec, "priceMode") == 2 ? p + d(spec, "priceScale") : p * (1 + d(spec, "priceScale") / 100);
        JsonObject make = find(list(m, "makes"), "makeId", makeId);
        if (make != null) p += d(make, "makePrice");
        return round2(p);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** Shops ordered by distance from the given point (unsorted when the point is unknown). */
    List<JsonObject> shopsNear(double lat, double lng) {
        List<JsonObject> l = new ArrayList<>(all("shops"));
        if (lat != 0 || lng != 0) l.sort(Comparator.comparingDouble(s -> distanceKm(lat, lng, d(s, "latitude"), d(s, "longitude"))));
        return l;
    }

    /** Shop as FindShopVo (and its subclasses). */
    JsonObject shopSummary(JsonObject s, double lat, double lng) {
        JsonObject v = pick(s, "entityId", "shopId=entityId", "name=entityName", "address", "avgPrice", "foodStyle=shopKind");
        v.addProperty("logoUrl", url(s(s, "entityLogo")));
        v.addProperty("coordinate", d(s, "latitude") + "," + d(s, "longitude"));
        double m = lat != 0 || lng != 0 ? distanceKm(lat, lng, d(s, "latitude"), d(s, "longitude")) * 1000 : 0;
        v.addProperty("distance", Math.round(m));
        v.addProperty("dist", Math.round(m));
        JsonArray ext = new JsonArray();
        for (JsonObject c : list(s, "coupons")) ext.add(o("type", 1, "content", s(c, "title")));
        v.add("extendsVos", ext);
        JsonArray tags = new JsonArray();
        // service tags by id as the shop rows read them: 1 takeout, 2 queue, 100 company card
        if (b(s, "takeoutOn")) tags.add(o("id", 1, "name", "takeout", "content", s(s, "takeoutTime")));
        if (!list(s, "queueSeats").isEmpty()) tags.add(o("id", 2, "name", "queue", "content", ""));
        if (i(s, "fireCardRatio") > 0) tags.add(o("id", 100, "name", "enterprise", "content", "Company card " + i(s, "fireCardRatio") + "%"));
        v.add("newShopTags", tags);
        v.add("shopAttributes", new JsonArray());
        v.addProperty("canTakeout", b(s, "takeoutOn") ? 1 : 0);
        v.addProperty("canOnlineQueueUp", list(s, "queueSeats").isEmpty() ? 0 : 1);
        v.addProperty("canEnterpriseCard", i(s, "fireCardRatio") > 0 ? 1 : 0);
        v.addProperty("enterpriseCardRatio", i(s, "fireCardRatio"));
        return v;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    // ---- member data kept per user

    /** The user's own list (addresses, follows, coupons, cards ...), created empty. */
    JsonArray mine(JsonObject u, String k) {
        return ar(u, k);
    }

    /** A friend opened the transfer link: the offered coupon ("transfer" 1) is delivered (2). */
    void takeTransfer(String promotionCustomerId) {
        for (JsonObject u : all("users")) {
            JsonObject h = find(list(mine(u, "coupons")), "promotionCustomerId", promotionCustomerId);
            if (h != null && s(h, "transfer").equals("1")) h.addProperty("transfer", "2");
        }
    }

    boolean follows(JsonObject u, String entityId) {
        return u != null && strings(u, "follows").contains(entityId);
    }

    /** Coupon (promotion) of any shop, with its shop. */
    JsonObject[] promotion(String promotionId) {
        for (JsonObject s : all("shops")) {
            JsonObject c = find(list(s, "coupons"), "promotionId", promotionId);
            if (c != null) return new JsonObject[]{s, c};
        }
        throw new StubServer.Fail(1001001, "Unknown coupon " + promotionId);
    }

    /** Kind of a coupon from its DiscountDogVo type: 1 exchange, 11-13 single dish, 21-22 whole bill. */
    static String kind(JsonObject c) {
        int t = i(c, "type");
        return t == 1 ? "exchange" : t / 10 == 1 ? "single" : t / 10 == 2 ? "all" : "other";
    }

    /** A promotion as DiscountDogVo, seen by this user (fetched or not). */
    JsonObject couponView(JsonObject shop, JsonObject c, JsonObject u, JsonObject held) {
        JsonObject v = pick(c, "promotionId", "title", "type", "discount", "saveMoney", "minPayMoney", "couponRuleList",
                "menuName", "menuPrice", "menuDiscountPrice", "useRange");
        boolean expired = s(c, "validTo").compareTo(java.time.LocalDate.now().toString()) < 0;
        v.addProperty("discountType", held != null && i(held, "used") == 1 ? 5 : held != null && !s(held, "transfer").isEmpty() ? 2 : expired ? 4 : 1);
        v.addProperty("entityId", s(shop, "entityId"));
        v.addProperty("entityName", s(shop, "entityName"));
        v.addProperty("currencySymbol", s(shop, "currencySymbol"));
        v.addProperty("minPayMoney", d(c, "minPayMoney") > 0 ? "Bills from " + s(shop, "currencySymbol") + s(c, "minPayMoney") : "No minimum spend");
        v.addProperty("startEndTime", s(c, "validFrom") + " - " + s(c, "validTo"));
        int count = 0;
        if (u != null) for (JsonObject h : list(mine(u, "coupons"))) if (s(h, "promotionId").equals(s(c, "promotionId"))) count++;
        // Held coupons count what the user has; before the first fetch, what is left to get.
        v.addProperty("holdNum", count > 0 ? count : i(c, "stock"));
        v.addProperty("hasFetched", count > 0);
        if (held != null) {
            v.addProperty("promotionCustomerId", s(held, "promotionCustomerId"));
            v.addProperty("status", s(held, "status"));
        }
        return v;
    }

    /** A member card held by a user as CardBean. */
    JsonObject cardView(JsonObject card) {
        JsonObject shop = shopOrNull(s(card, "entityId"));
        JsonObject kind = shop == null ? null : find(list(shop, "kindCards"), "kindCardId", s(card, "kindCardId"));
        JsonObject v = kind == null ? new JsonObject() : pick(kind, "name=kindCardName", "mode", "ratio", "kindCardType", "memo");
        merge(v, pick(card, "id=cardId", "kindCardId", "entityId", "code", "status"));
        v.addProperty("entityName", shop == null ? "" : s(shop, "entityName"));
        v.addProperty("cardEntityId", s(card, "entityId"));
        v.addProperty("balance", l(card, "balance"));
        v.addProperty("rawBalance", String.valueOf(l(card, "balance")));
        v.addProperty("balanceNum", l(card, "balance") / 100.0);
        v.addProperty("degree", String.valueOf(l(card, "degree")));
        v.addProperty("formattedRatio", kind == null ? "" : i(kind, "ratio") / 10.0 + "");
        v.addProperty("imgPath", kind == null ? "" : url(s(kind, "imagePath")));
        return v;
    }

    /** A message to the user's message centre; param is what opening it leads to (AllParamBean). */
    void message(JsonObject u, JsonObject shop, int kind, String summary, JsonObject param) {
        param.addProperty("entityId", s(shop, "entityId"));
        param.addProperty("shopName", s(shop, "entityName"));
        mine(u, "messages").add(o("consumerMessageId", newId("msg"), "createTime", now(), "shopName", s(shop, "entityName"), "summary", summary,
                "shopUrl", url(s(shop, "entityLogo")), "kindType", kind, "read", false, "param", param));
    }

    // ---- payment

    /**
     * Test-only: settles an order as paid, found by trade number, snapshot, order id or waiting order id. The last
     * payment request for it decides the amount and the card or coupons used; without one the whole bill is paid.
     */
    void markPaid(String id) {
        JsonObject pay = null, o = null;
        for (JsonObject p : all("payRequests"))
            if (s(p, "outTradeNo").equals(id) || s(p, "snapshotId").equals(id) || s(p, "orderId").equals(id)) pay = p;
        String oid = pay == null ? id : s(pay, "orderId");
        for (JsonObject x : all("orders")) if (s(x, "orderId").equals(oid) || s(x, "waitingOrderId").equals(oid)) o = x;
        if (o == null) throw new IllegalArgumentException("no order " + id);
        if (i(o, "payStatus") == 1) return;
        long fee = pay == null ? OrderRoutes.total(o) - l(o, "paidFee") : l(pay, "needFee");
        JsonObject u = user(s(o, "userId")), shop = shop(s(o, "entityId"));
        if (pay != null && i(pay, "type") == 4) {
            JsonObject card = find(list(mine(u, "cards")), "cardId", s(pay, "cardId"));
            MemberRoutes.credit(card, -fee, fee / 100, "Paid order " + s(o, "code"));
        }
        if (pay != null) for (String pc : strings(pay, "coupons")) {
            JsonObject h = find(list(mine(u, "coupons")), "promotionCustomerId", pc);
            if (h != null) h.addProperty("used", 1);
        }
        o.addProperty("paidFee", l(o, "paidFee") + fee);
        o.addProperty("discountFee", pay == null ? 0 : l(pay, "discountFee"));
        o.addProperty("payStatus", 1);
        o.addProperty("payTime", now());
        o.addProperty("orderStatus", i(o, "orderType") == 0 ? 4 : 8);
        ar(o, "payFees").add(o("type", pay == null ? 1 : Math.max(1, i(pay, "type")), "fee", fee));
        message(u, shop, 1, String.format(Locale.ROOT, "Payment of %.2f received for order %s", fee / 100.0, s(o, "code")),
                o("orderId", s(o, "orderId"), "seatCode", s(o, "seatCode"), "type", 1));
        JsonObject recharge = o.getAsJsonObject("recharge"), buy = o.getAsJsonObject("couponBuy");
        if (recharge != null)
            MemberRoutes.credit(find(list(mine(u, "cards")), "cardId", s(recharge, "cardId")), l(recharge, "amount"), l(recharge, "degree"), "Recharge");
        for (int k = 0; buy != null && k < i(buy, "num"); k++) {
            JsonObject[] p = promotion(s(buy, "promotionId"));
            JsonObject h = o("promotionCustomerId", newId("pc"), "promotionId", s(p[1], "promotionId"), "entityId", s(p[0], "entityId"),
                    "fetchTime", now(), "used", 0, "status", "1");
            p[1].addProperty("stock", i(p[1], "stock") - 1);
            mine(u, "coupons").add(h);
        }
        if (i(o, "orderType") <= 1) {
            String e = s(shop, "entityId");
            ob(u, "growth").addProperty(e, i(ob(u, "growth"), e) + (int) (fee / 100));
            ob(u, "integral").addProperty(e, i(ob(u, "integral"), e) + (int) (fee / 100));
            u.addProperty("fireSeed", i(u, "fireSeed") + (int) (fee / 1000));
        }
        srv.live.order(this, o);
    }

    Object upload(StubServer.Req r) {
        String name = r.need("path");
        byte[] file = r.parts.isEmpty() ? new byte[0] : r.parts.values().iterator().next();
        srv.files.put("/files/" + name, file);
        return name;
    }
}
