// Part of the stand-in for the card app's backend: carts, orders, bills, payment requests, order history, invoices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.J.*;

/**
 * Orders are kept in "orders": orderType 0 takeout, 1 dine-in (as the app's OrderDetailResult.OrderType), 2 card recharge, 3 coupon purchase; orderStatus 3 placed and
 * unpaid, 4 paid and waiting for the shop (takeout), 8 complete, 10 prepaid dine-in order waiting for payment.
 * Money on orders is in cents, dish prices in yuan.
 */
final class OrderRoutes {
    static void register(StubServer s) {
        // ---- dine-in table cart (shared by everyone at the table)
        s.on("POST /cart/v2/create", r -> {
            JsonObject shop = r.shop();
            String seat = r.s("seat_code");
            JsonObject open = seat.isEmpty() ? null : openOrder(r, shop, seat);
            if (open != null && !s(open, "orderId").equals(r.s("order_id")) && !s(open, "userId").equals(s(r.user(), "id")))
                throw new Fail(3, "This table already has an order");
            cart(r, shop, seat, null, true);
            return null;
        });
        s.on("GET /cart/get/v2/list", r -> cartView(r, r.shop(), cart(r, r.shop(), seatOf(r), "seat", true), null));
        s.on("POST /cart/v2/modify", r -> modify(r, "seat"));
        s.on("POST /cart/v2/clear_all_cart", r -> {
            clear(r, cart(r, r.shop(), seatOf(r), "seat", true));
            return null;
        });
        s.on("POST /cart/v2/check_change", r -> {
            JsonObject c = cart(r, r.shop(), seatOf(r), "seat", true);
            if (!r.s("cart_time").isEmpty() && !r.s("cart_time").equals(s(c, "time"))) throw new Fail(1101002, "The cart has changed, please refresh");
            return o("cartTime", s(c, "time"));
        });
        s.on("POST /cart/v2/modify_list", r -> {
            JsonObject shop = r.shop(), c = cart(r, shop, seatOf(r), "seat", true), u = r.user();
            List<JsonObject> sold = new ArrayList<>();
            for (JsonElement e : r.json("cart_form_list").isJsonArray() ? r.json("cart_form_list").getAsJsonArray() : new JsonArray()) {
                JsonObject form = e.getAsJsonObject(), m = r.db.menu(shop, s(form, "menuId"));
                if (b(m, "soldOut")) sold.add(o("menuName", s(m, "name"), "notSellType", 1));
                else {
                    form.remove("index"); // the app stamps one index (the time in ms) on every dish of the list
                    addLine(r, c, form, u, true);
                }
            }
            touch(r, c);
            return sold.isEmpty() ? null : sold; // the app shows the sold-out dialog for any list
        });
        s.on("POST /cart/v2/modify_people_memo", r -> peopleMemo(r, cart(r, r.shop(), seatOf(r), "seat", true)));
        s.on("GET /qrcode/v1/fill_set_people", r -> (r.s("seat_code").isEmpty() || openOrder(r, r.shop(), r.s("seat_code")) == null)
                && i(cart(r, r.shop(), r.s("seat_code"), null, true), "people") == 0);
        s.on("GET /cart/get/v2/count", r -> cartCount(r, r.shop(), r.s("seat_code")));
        s.on("GET /cart/get/v2/user_cart_list", r -> {
            JsonObject shop = r.shop(), c = cart(r, shop, seatOf(r), "seat", true), v = cartView(r, shop, c, null);
            JsonArray carts = new JsonArray();
            for (JsonObject k : list(v, "kindUserCarts")) carts.add(k.get("cartVoList"));
            double mine = 0, other = 0;
            for (JsonObject line : list(c, "lines")) {
                double fee = d(lineView(r, shop, line), "fee");
                if (s(line, "uid").equals(s(r.user(), "id"))) mine += fee;
                else other += fee;
            }
            return o("people", i(c, "people"), "memo", s(c, "memo"), "modifyPeopleMemo", i(c, "people") > 0, "smart", false,
                    "kindMenuDic", v.get("kindMenuDic"), "carts", carts, "dishInfoStats", o("selfCount", i(v, "myDicNum"),
                            "selfPrice", round2(mine), "otherCount", i(v, "otherDicNum"), "otherPrice", round2(other)));
        });
        s.on("GET /order/get/v1/get_order_together", r -> {
            JsonObject shop = r.shop();
            List<String> ids = new ArrayList<>();
            for (JsonObject line : list(cart(r, shop, seatOf(r), "seat", true), "lines")) if (!ids.contains(s(line, "uid"))) ids.add(s(line, "uid"));
            JsonObject open = openOrder(r, shop, r.s("seat_code"));
            if (open != null && !ids.contains(s(open, "userId"))) ids.add(s(open, "userId"));
            List<JsonObject> l = new ArrayList<>();
            for (String id : ids) {
                JsonObject u = r.db.user(id);
                if (u != null) l.add(o("id", id, "name", s(u, "name"), "imageUrl", AccountRoutes.profile(r, u).get("avatarUrl"),
                        "level", ShopRoutes.grade(shop, i(ob(u, "growth"), s(shop, "entityId"))) == null ? 0 : 1));
            }
            return l;
        });

        // ---- own cart before a table is known, and the takeout cart
        s.on("GET /precart/v2/get_user_cart", r -> cartView(r, r.shop(), cart(r, r.shop(), "", "pre", true), null));
        s.on("POST /precart/v2/modify", r -> modify(r, "pre"));
        s.on("POST /precart/v2/modify_people_memo", r -> peopleMemo(r, cart(r, r.shop(), "", "pre", true)));
        s.on("GET /precart/v2/get_cart_count", r -> {
            List<JsonObject> l = new ArrayList<>();
            l.add(o("code", 1, "count", count(cart(r, r.shop(), "", "pre", false))));
            l.add(o("code", 2, "count", count(cart(r, r.shop(), "", "take", false))));
            return l;
        });
        s.on("POST /takeout/cart/v1/list", r -> cartView(r, r.shop(), cart(r, r.shop(), "", "take", true), null));
        s.on("POST /takeout/cart/v1/modify", r -> modify(r, "take"));
        s.on("POST /takeout/cart/v1/clear", r -> {
            clear(r, cart(r, r.shop(), "", "take", true));
            return null;
        });
        s.on("POST /takeout/cart/v1/modify_people_memo", r -> peopleMemo(r, cart(r, r.shop(), "", "take", true)));

        // ---- suggestions around the cart
        s.on("GET /cart/get/v1/get_cart_recommend_menus", r -> {
            JsonObject shop = r.shop();
            JsonObject c = cart(r, shop, r.s("seat_code"), Boolean.parseBoolean(r.s("is_pre_cart")) ? "pre" : null, false);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : notInCart(r, shop, c, null)) l.add(o("id", s(m, "id"), "name", s(m, "name"), "imagePath", r.db.url(s(m, "imagePath"))));
            return page(l, r.i("page", 1), r.i("page_size", 10));
        });
        s.on("GET /order/get/v2/get_recommend_menu_by_id", r -> {
            JsonObject shop = r.shop();
            List<JsonObject> kinds = list(shop, "kinds");
            int id = Math.max(1, Math.min(kinds.size(), r.i("label_id", 1)));
            return recommendData(r, shop, cart(r, shop, r.s("seat_code"), null, false), id, r.i("page", 1));
        });
        s.on("POST /order/v2/order_remind", r -> {
            JsonObject shop = r.shop(), c = cart(r, shop, r.s("seat_code"), null, false);
            List<JsonObject> sold = new ArrayList<>(), portion = new ArrayList<>();
            for (JsonObject line : list(c, "lines")) {
                JsonObject m = r.db.menu(shop, s(line, "menuId"));
                JsonObject remind = o("name", s(m, "name"), "num", i(line, "num"), "startNum", i(m, "startNum"), "imagePath", r.db.url(s(m, "imagePath")));
                if (b(m, "soldOut")) sold.add(remind);
                else if (i(line, "num") < i(m, "startNum")) portion.add(remind);
            }
            List<JsonObject> rec = new ArrayList<>();
            List<JsonObject> kinds = list(shop, "kinds");
            for (int k = 0; k < kinds.size() && rec.isEmpty(); k++) {
                JsonObject d = recommendData(r, shop, c, k + 1, 1);
                if (list(d, "recommendMenus").size() == list(kinds.get(k), "menus").size() && !list(d, "recommendMenus").isEmpty()) rec.add(d);
            }
            boolean any = !sold.isEmpty() || !portion.isEmpty();
            return o("orderRemindVo", any ? o("kindCount", sold.size() + portion.size(), "soldOutReminds", sold, "orderPortionReminds", portion,
                    "orderMoreReminds", new JsonArray()) : null, "recommendData", rec, "isCartChange", false);
        });
        s.on("GET /privilege/v2/cart/list", r -> {
            JsonObject shop = r.shop();
            List<String> menus = ShopRoutes.ids(r.s("menu_id_list"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(shop, "coupons"))
                if (!"single".equals(Store.kind(c)) || menus.contains(s(c, "menuId"))) l.add(r.db.couponView(shop, c, r.userOrNull(), null));
            return o("discountDogVos", l, "noCalcNameList", new JsonArray());
        });
        s.on("GET /shopmember/v1/privilegeme", r -> ShopRoutes.memberPrivilege(r, r.shop(), r.user()));

        // ---- orders from carts
        s.on("POST /order/v2/confirm", r -> {
            JsonObject shop = r.shop(), u = r.user();
            String seat = r.s("seat_code");
            if (!seat.isEmpty()) ShopRoutes.seat(shop, seat);
            JsonObject c = cart(r, shop, seat, null, true);
            if (list(c, "lines").isEmpty()) throw new Fail(1101000, "Your cart is empty");
            if (!r.s("cart_time").isEmpty() && !r.s("cart_time").equals(s(c, "time"))) throw new Fail(1101002, "The cart has changed, please refresh");
            for (JsonObject line : list(c, "lines"))
                if (b(r.db.menu(shop, s(line, "menuId")), "soldOut")) throw new Fail(1101007, "Some dishes in the cart are sold out");
            int people = r.i("people_count", i(c, "people"));
            boolean prepay = Boolean.parseBoolean(r.s("is_prepay")) || i(ob(shop, "storeConfig"), "IS_PRE_PAY") == 1;
            JsonObject order = prepay || seat.isEmpty() ? null : openOrder(r, shop, seat);
            if (order == null) {
                order = newOrder(r, shop, u, seat, 1, people, r.s("memo"));
                if (prepay) {
                    order.addProperty("waitingOrderId", r.db.newId("w"));
                    order.addProperty("orderStatus", 10);
                }
            }
            for (JsonObject line : list(c, "lines")) ar(order, "lines").add(priced(r, shop, line));
            clear(r, c);
            r.db.message(u, shop, 1, "Your order " + s(order, "code") + " went to the kitchen", o("orderId", s(order, "orderId"), "seatCode", seat, "type", 1));
            r.srv.live.order(r.db, order);
            return o("orderId", s(order, "orderId"), "waitingOrderId", s(order, "waitingOrderId"));
        });
        s.on("POST /order/confirmSubmitOrder /order/confirmAddSubmitOrder", r -> {
            JsonObject shop = r.db.shop(r.need("entityId")), u = r.user();
            JsonElement carts = J.parse(r.s("userCarts"));
            if (!carts.isJsonArray() || carts.getAsJsonArray().size() == 0) throw new Fail(1101000, "Your cart is empty");
            JsonObject order = r.path.endsWith("confirmAddSubmitOrder") ? order(r, r.need("orderId")) : null;
            if (order == null) order = newOrder(r, shop, u, r.s("seatCode"), 1, 0, "");
            for (JsonElement e : carts.getAsJsonArray()) ar(order, "lines").add(priced(r, shop, e.getAsJsonObject()));
            r.srv.live.order(r.db, order);
            return o("orderId", s(order, "orderId"));
        });
        s.on("POST /takeout/orders/v1/confirm", r -> {
            JsonObject shop = r.shop(), u = r.user(), c = cart(r, shop, "", "take", true);
            JsonObject addr = find(list(r.db.mine(u, "addresses")), "id", r.need("address_id"));
            if (addr == null) throw new Fail(1001001, "Please choose a delivery address");
            if (list(c, "lines").isEmpty()) throw new Fail(1101000, "Your cart is empty");
            List<JsonObject> sold = new ArrayList<>();
            for (JsonObject line : list(c, "lines")) {
                JsonObject m = r.db.menu(shop, s(line, "menuId"));
                if (b(m, "soldOut")) sold.add(o("name", s(m, "name"), "kind", 1));
            }
            if (!sold.isEmpty()) return o("soldOutMenus", sold);
            JsonObject order = newOrder(r, shop, u, "", 0, r.i("people_count", 1), r.s("memo"));
            for (JsonObject line : list(c, "lines")) ar(order, "lines").add(priced(r, shop, line));
            if (total(order) < Math.round(d(shop, "deliveryAmount") * 100)) {
                r.db.arr("orders").remove(order);
                throw new Fail(1302004, "The minimum for delivery is " + s(shop, "deliveryAmount"));
            }
            order.addProperty("outFee", Math.round(d(shop, "takeoutFee") * 100));
            order.addProperty("tablewareFee", Math.round(d(shop, "tablewareFee") * 100 * order.getAsJsonArray("lines").size()));
            order.addProperty("waitingOrderId", s(order, "orderId"));
            order.add("address", addr.deepCopy());
            clear(r, c);
            r.srv.live.order(r.db, order);
            return o("waitingOrderId", s(order, "waitingOrderId"), "soldOutMenus", new JsonArray());
        });
        s.on("GET /order/get/v2/get_ordered", r -> {
            JsonObject shop = r.shop(), u = r.user();
            List<JsonObject> waiting = new ArrayList<>(), orders = new ArrayList<>();
            for (JsonObject o : r.db.all("orders")) {
                if (!s(o, "entityId").equals(s(shop, "entityId")) || i(o, "orderType") != 1) continue;
                boolean atSeat = !r.s("seat_code").isEmpty() && s(o, "seatCode").equals(r.s("seat_code")) && i(o, "orderStatus") == 3;
                if (i(o, "orderStatus") == 10 && s(o, "userId").equals(s(u, "id"))) waiting.add(dineView(r, shop, o, true));
                else if (s(o, "orderId").equals(r.s("order_id")) || atSeat) orders.add(dineView(r, shop, o, false));
            }
            return o("waitingOrderVos", waiting, "orderVos", orders);
        });
        s.on("POST /order/prepay/v1/delete_prepay_order", r -> {
            JsonObject o = order(r, r.need("waiting_order_id"));
            if (i(o, "payStatus") == 1) throw new Fail(1401002, "A paid order cannot be deleted");
            r.db.arr("orders").remove(o);
            r.srv.live.order(r.db, o);
            return null;
        });
        s.on("POST /order/v1/re_accept_order", r -> {
            JsonObject o = order(r, r.need("waiting_order_id"));
            if (i(o, "payStatus") == 1) throw new Fail(1401002, "The order is already paid");
            o.addProperty("orderStatus", 10);
            o.addProperty("createTime", r.db.now());
            r.srv.live.order(r.db, o);
            return null;
        });
        s.on("POST /takeout/orders/v1/confirm_delivery", r -> {
            JsonObject o = order(r, r.need("order_id"));
            if (i(o, "payStatus") != 1) throw new Fail(1401003, "The order is not paid");
            o.addProperty("orderStatus", 8);
            r.srv.live.order(r.db, o);
            return null;
        });
        s.on("GET /order/get/v1/take_meal_code", r -> o("qrCode", "meal:" + s(order(r, r.need("order_id")), "orderId")));

        // ---- bills and payment requests (nothing here pays: only StubServer.setOrderPaid does)
        s.on("POST /payment/v2/get_trade_bill", r -> {
            JsonObject shop = r.shop(), u = r.user();
            JsonObject o = Boolean.parseBoolean(r.s("from_cart")) || (r.s("order_id").isEmpty() && r.s("waiting_order_id").isEmpty())
                    ? cartAsOrder(r, shop, cart(r, shop, r.s("seat_code"), null, true))
                    : order(r, r.s("waiting_order_id").isEmpty() ? r.s("order_id") : r.s("waiting_order_id"));
            JsonObject bill = bill(r, shop, u, o, r.s("card_id"), r.s("promotion_params_string"));
            JsonObject coupon = o("applyCardId", r.s("card_id"), "cards", cards(r, u, shop, true), "mcCoupons", usable(r, u, shop, "all", bill),
                    "mcExchange", usable(r, u, shop, "exchange", bill), "mcPromotions", usable(r, u, shop, "single", bill), "mcActivities", new JsonArray());
            return o("pay_order", bill, "payBillVo", bill, "coupon", coupon, "couponVo", coupon,
                    "useCardPromotion", !r.s("card_id").isEmpty(), "useCashPromotion", l(bill, "promotionFee") > 0,
                    "notHavePromotions", list(coupon, "mcCoupons").isEmpty() && coupon.getAsJsonArray("cards").size() == 0,
                    "cartTime", l(cart(r, shop, r.s("seat_code"), null, true), "time"), "soldOutMenus", new JsonArray(),
                    "supportGifts", new JsonArray(), "promotionShowVo", o("supportFund", false));
        });
        s.on("GET /payment/v2/get_pay_type", r -> {
            JsonObject shop = r.shop(), u = r.user();
            JsonObject o = order(r, r.s("waiting_order_id").isEmpty() ? r.need("order_id") : r.s("waiting_order_id"));
            JsonObject bill = bill(r, shop, u, o, r.s("card_id"), r.s("promotion_params_string"));
            return payType(r, shop, u, o, l(bill, "needFee"), l(bill, "discountFee"));
        });
        s.on("GET /takeout/pay/v1/get_pay_type", r -> {
            JsonObject shop = r.shop(), u = r.user(), o = order(r, r.need("waiting_order_id"));
            return payType(r, shop, u, o, total(o) - l(o, "paidFee"), 0);
        });
        s.on("GET /takeout/pay/v1/get_trade_bill", r -> {
            JsonObject shop = r.shop(), o = r.s("waiting_order_id").isEmpty() ? takeoutPreview(r, shop) : order(r, r.s("waiting_order_id")), addr = ob(o, "address");
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject line : list(o, "lines"))
                menus.add(o("name", s(line, "name"), "makeName", s(line, "makeName"), "specName", s(line, "specName"), "num", i(line, "num"),
                        "fee", Math.round(d(line, "fee") * 100), "kind", 1, "status", 1));
            return o("takeoutShopDetailVo", o("shopId", s(shop, "entityId"), "name", s(shop, "entityName"), "phone", s(shop, "phone"),
                            "address", s(shop, "address"), "outRange", s(shop, "takeoutRange")),
                    "people", i(o, "people"), "memo", s(o, "memo"), "memoLabels", new JsonArray(), "cartTime", s(o, "createTime"),
                    "csrfToken", s(o, "orderId") + "-" + l(o, "createTime"), "addressSettled", addr.has("id"),
                    "defaultAddress", !addr.has("id") ? null : o("name", s(addr, "linkman"), "phone", s(addr, "mobile"), "address", s(addr, "address"), "addressId", s(addr, "id")),
                    "pay_order", o("needFee", total(o) - l(o, "paidFee"), "menus", menus, "tablewareFee", l(o, "tablewareFee"),
                            "outFee", l(o, "outFee")));
        });
        s.on("POST /pay/v2/card_pay", r -> {
            JsonObject u = r.user(), o = order(r, r.s("waiting_order_id").isEmpty() ? r.need("order_id") : r.s("waiting_order_id"));
            JsonObject card = find(list(r.db.mine(u, "cards")), "cardId", r.need("card_id"));
            if (card == null) throw new Fail(2001, "This card is not yours");
            long need = (long) r.d("need_fee");
            if (l(card, "balance") < need) throw new Fail(2002, "The card balance is not enough");
            JsonObject pay = payRequest(r, o, 4, need, (long) r.d("ratio_fee"), r.s("card_id"));
            pay.addProperty("snapshotId", r.s("snapshot_id"));
            return o("outTradeNo", s(pay, "outTradeNo"));
        });
        s.on("GET /pay/v2/pay_query", r -> {
            r.user();
            JsonObject pay = null;
            for (JsonObject p : r.db.all("payRequests"))
                if ((!r.s("out_trade_no").isEmpty() && s(p, "outTradeNo").equals(r.s("out_trade_no")))
                        || (r.s("out_trade_no").isEmpty() && s(p, "snapshotId").equals(r.s("snapshot_id")))) pay = p;
            if (pay == null) throw new Fail(1601002, "No such payment");
            JsonObject o = order(r, s(pay, "orderId")), shop = r.db.shop(s(o, "entityId"));
            JsonObject seat = find(list(shop, "seats"), "seatCode", s(o, "seatCode"));
            List<JsonObject> fees = new ArrayList<>();
            // OrderInfo's PayFee types: 1 WeChat, 2 Alipay, 3 member card (paid by a type 4 request)
            for (JsonObject f : list(o, "payFees")) fees.add(o("type", i(f, "type") == 4 ? 3 : i(f, "type"), "fee", l(f, "fee"), "checkStatus", 1));
            String paidAt = l(o, "payTime") == 0 ? "" : time(l(o, "payTime"));
            return o("orderId", s(o, "orderId"), "orderNo", s(o, "code"), "outTradeNo", s(pay, "outTradeNo"), "seatCode", s(o, "seatCode"),
                    "seatName", s(seat, "seatName"), "fee", String.format(Locale.ROOT, "%.2f", l(pay, "needFee") / 100.0),
                    "payStatus", i(o, "payStatus"), "payDatetime", paidAt, "payDateTime", paidAt, "payFees", fees, "promotions", new JsonArray());
        });
        s.on("POST /payment/v2/get_app_bill_url", r -> {
            JsonObject shop = r.shop();
            List<Integer> types = new ArrayList<>();
            types.add(2);
            types.add(3);
            return o("grant2BillUrl", r.db.url("/h5/shop/page/bill.html?entity_id=" + s(shop, "entityId") + "&bill_type=" + r.s("bill_type")),
                    "supportPayTypes", types);
        });
        s.on("GET /bill/v1/get_bill_info", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list(order(r, r.need("order_id")), "payFees"))
                l.add(o("payMsg", payName(i(f, "type")) + " " + String.format(Locale.ROOT, "%.2f", l(f, "fee") / 100.0)));
            return l;
        });
        s.on("GET /privilege/v1/get_give_coupon", r -> {
            JsonObject u = r.user(), o = order(r, r.s("order_id").isEmpty() ? r.need("waiting_order_id") : r.s("order_id"));
            JsonObject shop = r.db.shop(s(o, "entityId"));
            if (i(o, "payStatus") != 1) return new JsonArray();
            if (!o.has("givenCoupons")) {
                JsonArray given = new JsonArray();
                for (JsonObject c : list(shop, "coupons"))
                    if (d(c, "price") == 0 && given.size() == 0) given.add(MemberRoutes.holdCoupon(r, u, shop, c));
                o.add("givenCoupons", given);
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : list(o, "givenCoupons")) {
                JsonObject[] p = r.db.promotion(s(h, "promotionId"));
                l.add(r.db.couponView(p[0], p[1], u, h));
            }
            return l;
        });
        s.on("GET /shopmember/v1/member_growth", r -> {
            JsonObject shop = r.shop(), u = r.user(), last = null;
            for (JsonObject o : mine(r, u))
                if (s(o, "entityId").equals(s(shop, "entityId")) && i(o, "payStatus") == 1 && (last == null || l(o, "payTime") > l(last, "payTime"))) last = o;
            List<JsonObject> fees = list(last, "payFees");
            return growthDialog(r, shop, u, fees.isEmpty() ? 0 : (int) (l(fees.get(fees.size() - 1), "fee") / 100));
        });
        s.on("GET /activity/v1/activity_switch", r -> {
            JsonObject shop = r.shop();
            JsonObject o = r.s("order_id").isEmpty() ? null : order(r, r.s("order_id"));
            return o("open", !list(shop, "activities").isEmpty(), "num", list(shop, "activities").size(), "orderComment", o != null && o.has("comment"));
        });

        // ---- evaluation
        s.on("GET /order/evaluate/v1/comments", r -> {
            JsonObject o = order(r, r.need("order_id")), w = ob(r.db.shop(s(o, "entityId")), "waiter");
            return o("waiterOrderExit", has(w, "waiterName"), "alreadyCommented", o.has("comment"), "waiterName", s(w, "waiterName"),
                    "waiterAvatar", r.db.url(s(w, "waiterAvatar")));
        });
        s.on("GET /order/evaluate/v1/get_comment_detail", r -> {
            JsonObject o = order(r, r.need("order_id")), w = ob(r.db.shop(s(o, "entityId")), "waiter");
            JsonObject c = ob(o, "comment"), sc = ob(c, "shopComment"), wc = ob(c, "waiterComment");
            return o("waiterName", s(w, "waiterName"), "waiterAvatar", r.db.url(s(w, "waiterAvatar")), "commentForWaiter", s(wc, "comment"),
                    "commentServiceForWaiter", i(wc, "serviceQuality"), "commentStatusForShop", b(sc, "commentStatus") ? 1 : 0,
                    "commentForShop", s(sc, "comment"), "shopTaste", i(sc, "taste"), "shopEnvironment", i(sc, "environment"),
                    "shopSpeed", i(sc, "speed"), "imageUrls", s(sc, "imageUrls"));
        });
        s.on("POST /order/evaluate/v1/waiter_comments", r -> {
            JsonObject u = r.user();
            JsonElement f = r.json("comment_form");
            if (!f.isJsonObject()) throw new Fail(1001001, "Bad comment");
            JsonObject form = f.getAsJsonObject(), o = order(r, s(form, "orderId"));
            if (i(o, "payStatus") != 1) throw new Fail(1401003, "Only paid orders can be reviewed");
            if (o.has("comment")) throw new Fail(1401004, "This order is already reviewed");
            o.add("comment", form);
            JsonObject shop = r.db.shop(s(o, "entityId")), sc = ob(form, "shopComment");
            if (has(sc, "comment")) {
                List<String> imgs = new ArrayList<>();
                for (String x : s(sc, "imageUrls").split(",")) if (!x.trim().isEmpty()) imgs.add(r.db.url(x.startsWith("/") ? x.trim() : "/files/" + x.trim()));
                ar(shop, "comments").add(o("nickName", s(u, "name"), "headImgUrl", s(u, "avatarUrl"), "grade", i(sc, "taste"),
                        "goodComment", i(sc, "taste") >= 4, "content", s(sc, "comment"), "commentTime", r.db.now(),
                        "imgUrlList", imgs, "taste", i(sc, "taste"), "environment", i(sc, "environment"), "speed", i(sc, "speed")));
            }
            ob(u, "growth").addProperty(s(shop, "entityId"), i(ob(u, "growth"), s(shop, "entityId")) + 10);
            return growthDialog(r, shop, u, 10);
        });

        // ---- order history and expense claims
        s.on("POST /order/expense/v2/get/all_orders_list", r -> {
            JsonObject u = r.user();
            int type = r.i("order_type", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine(r, u)) if (type < 0 || i(o, "orderType") == type) l.add(listView(r, o));
            return o("orderList", page(l, r.i("page", 1), r.i("page_size", 20)), "needWipe", !wipeable(r, u).isEmpty(),
                    "nextCursorMark", String.valueOf(r.i("page", 1) + 1));
        });
        s.on("GET /order/get/v1/get_need_wipe", r -> !wipeable(r, r.user()).isEmpty());
        s.on("GET /order/expense/v2/get/need_expense_orders", r -> {
            List<JsonObject> l = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.ROOT), hm = new SimpleDateFormat("HH:mm", Locale.ROOT),
                    week = new SimpleDateFormat("EEE", Locale.ENGLISH);
            for (JsonObject o : wipeable(r, r.user())) {
                Date t = new Date(l(o, "createTime"));
                l.add(o("orderId", s(o, "orderId"), "entityId", s(o, "entityId"), "shopName", s(r.db.shop(s(o, "entityId")), "entityName"),
                        "seatCode", s(o, "seatCode"), "peopleNum", i(o, "people"), "paidAmount", l(o, "paidFee"), "openTime", l(o, "createTime"),
                        "openFormatDate", day.format(t), "openFormatTime", hm.format(t), "openWeek", week.format(t), "openMonth", Integer.parseInt(new SimpleDateFormat("M", Locale.ROOT).format(t))));
            }
            return page(l, r.i("page", 1), r.i("page_size", 20));
        });
        s.on("POST /order/expense/v1/confirm/expense_orders /order/expense/v2/confirm/expense_orders", r -> {
            JsonObject u = r.user();
            JsonElement form = r.json("expense_form");
            List<String> ids = new ArrayList<>();
            if (form.isJsonArray()) for (JsonElement e : form.getAsJsonArray())
                ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), "orderId") : e.getAsString());
            else ids.addAll(ShopRoutes.ids(r.s("expense_form")));
            if (ids.isEmpty()) throw new Fail(1001001, "Choose the orders to claim");
            long paid = 0;
            for (String id : ids) {
                JsonObject o = order(r, id);
                if (!wipeable(r, u).contains(o)) throw new Fail(1001001, "Order " + id + " cannot be claimed");
                paid += l(o, "paidFee");
            }
            JsonObject claim = o("id", r.db.newId("exp"), "userId", s(u, "id"), "orderIds", ids, "totalPaidAmount", paid,
                    "applyAmount", r.s("apply_expense_amount").isEmpty() ? paid : (long) r.d("apply_expense_amount"), "remark", r.s("remark"),
                    "expenseStatus", 0, "expenseTime", r.db.now()); // PaybackVo: 0 applying, 1 passed, -2 refused
            r.db.arr("expenses").add(claim);
            for (String id : ids) order(r, id).addProperty("expenseStatus", 1);
            return null;
        });
        s.on("GET /order/expense/v1/get/my_expense_orders", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : claims(r)) {
                JsonObject first = order(r, Store.strings(c, "orderIds").get(0));
                l.add(o("orderId", s(c, "id"), "expenseFormatTime", time(l(c, "expenseTime")), "shopName", s(r.db.shop(s(first, "entityId")), "entityName"),
                        "orderSize", Store.strings(c, "orderIds").size(), "applyAmount", l(c, "applyAmount"), "approveAmount", l(c, "approveAmount"),
                        "expenseStatus", i(c, "expenseStatus")));
            }
            return page(l, r.i("page", 1), r.i("page_size", 20));
        });
        s.on("GET /order/expense/v1/get/expense_order_detail", r -> {
            JsonObject c = find(claims(r), "id", r.need("order_id"));
            if (c == null) throw new Fail(1001001, "No such claim");
            List<JsonObject> orders = new ArrayList<>();
            for (String id : Store.strings(c, "orderIds")) {
                JsonObject o = order(r, id);
                orders.add(o("shopName", s(r.db.shop(s(o, "entityId")), "entityName"), "openFormatTime", time(l(o, "createTime")),
                        "paidAmount", l(o, "paidFee"), "invoiceAmount", o.has("invoice") ? l(o, "paidFee") : 0, "peopleNum", i(o, "people")));
            }
            return o("applyAmount", l(c, "applyAmount"), "approveAmount", l(c, "approveAmount"), "totalPaidAmount", l(c, "totalPaidAmount"),
                    "expenseTime", l(c, "expenseTime"), "expenseFormatTime", time(l(c, "expenseTime")), "remark", s(c, "remark"),
                    "orderSize", orders.size(), "expenseStatus", i(c, "expenseStatus"), "expensePlatform", s(r.db.cfg(), "expensePlatform"),
                    "expenseOrderDetailList", orders);
        });
        s.on("GET /order/get/v1/get_order_detail", r -> listView(r, order(r, r.need("reserve_id"))));
        s.on("GET /order/get/v1/get_qrorder_detial", r -> {
            JsonObject o = order(r, r.need("order_id")), shop = r.db.shop(s(o, "entityId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject line : list(o, "lines"))
                items.add(o("name", s(line, "name"), "num", i(line, "num"), "price", d(line, "price"), "fee", d(line, "fee"),
                        "makeName", s(line, "makeName"), "specName", s(line, "specName"), "kind", 1, "status", 1));
            return o("seatName", s(find(list(shop, "seats"), "seatCode", s(o, "seatCode")), "seatName"), "peopleCount", i(o, "people"),
                    "openTime", l(o, "createTime"), "instances", items, "serviceBillVO", o("originReceivablesAmount", total(o) / 100.0,
                            "finalAmount", (total(o) - l(o, "discountFee")) / 100.0, "paidFee", l(o, "paidFee") / 100.0));
        });
        s.on("GET /order/get/v2/get_my_order_detail", r -> detailView(r, order(r, r.need("order_id"))));
        s.on("GET /takeout/orders/v1/get_ordered", r -> {
            JsonObject shop = r.shop(), u = r.user(), last = null;
            for (JsonObject o : mine(r, u)) if (i(o, "orderType") == 0 && s(o, "entityId").equals(s(shop, "entityId")) && last == null) last = o;
            return last == null ? null : detailView(r, last);
        });

        // ---- invoices
        s.on("GET /cashier/v1/get_query_shop_tax", r -> {
            JsonObject shop = r.shop(), o = order(r, r.need("order_id")), tax = ob(shop, "tax");
            JsonObject v = o("canPrintInvoice", i(tax, "canPrintInvoice"), "canPrintEInvoice", i(tax, "canPrintEInvoice"), "phoneNum", s(r.user(), "mobile"));
            if (o.has("invoice")) v.addProperty("type", "Printed");
            return v;
        });
        s.on("POST /cashier/v1/put_invoice", r -> {
            JsonObject u = r.user(), o = order(r, r.need("order_id")), shop = r.db.shop(s(o, "entityId"));
            if (i(o, "payStatus") != 1) throw new Fail(1401003, "Invoices are issued for paid orders");
            if (o.has("invoice")) throw new Fail(1401005, "This order already has an invoice");
            o.add("invoice", invoice(r, shop, o, r.need("company_name"), r.s("company_tax_id"), r.s("email"), "electronic"));
            ar(u, "invoiceTitles").add(o("payerName", r.s("company_name"), "payerTaxId", r.s("company_tax_id")));
            return true;
        });
        s.on("GET /cashier/v1/get_print_invoice /cashier/v1/get_electron_print_invoice", r -> {
            JsonObject u = r.user(), o = order(r, r.need("order_id")), shop = r.db.shop(s(o, "entityId"));
            boolean e = r.path.contains("electron");
            if (i(ob(shop, "tax"), e ? "canPrintEInvoice" : "canPrintInvoice") != 1) throw new Fail(1601005, "This shop does not issue such invoices");
            if (o.has("invoice")) throw new Fail(1401005, "This order already has an invoice");
            o.add("invoice", invoice(r, shop, o, r.need("title"), "", "", e ? "electronic" : "paper"));
            ob(o, "invoice").addProperty("phone", r.s("phone_num"));
            ar(u, "invoiceTitles").add(o("payerName", r.s("title"), "payerTaxId", ""));
            return e ? "The e-invoice will be sent to " + r.s("phone_num") : "The invoice is being printed at the counter";
        });
        s.on("GET /cashier/v1/get_invoice_detail", r -> {
            JsonObject o = order(r, r.need("order_id"));
            if (!o.has("invoice")) throw new Fail(1401006, "No invoice for this order");
            return o.get("invoice");
        });
        s.on("GET /cashier/v1/get_last_tax", r -> {
            List<JsonObject> l = new ArrayList<>(), seen = new ArrayList<>();
            List<JsonObject> titles = list(ar(r.user(), "invoiceTitles"));
            for (int k = titles.size() - 1; k >= 0 && l.size() < r.i("record_size", 3); k--)
                if (find(seen, "payerName", s(titles.get(k), "payerName")) == null) {
                    seen.add(titles.get(k));
                    l.add(titles.get(k));
                }
            return l;
        });
        s.on("GET /order/get/v1/get_all_invoice_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine(r, r.user())) if (o.has("invoice")) l.add(o.getAsJsonObject("invoice"));
            return page(l, r.i("page", 1), r.i("page_size", 20));
        });
        s.on("POST /order/v1/send_mail", r -> {
            r.user();
            if (!r.need("mail").contains("@")) throw new Fail(1001001, "Bad e-mail address");
            r.db.arr("mails").add(o("to", r.s("mail"), "link", r.need("invoice_url"), "time", r.db.now()));
            return true;
        });
    }

    // ---- carts

    static String seatOf(Req r) {
        return r.need("seat_code");
    }

    /** The cart of a table ("seat"), of the user before a table is known ("pre") or the takeout cart ("take"); kind null picks seat or pre. */
    static JsonObject cart(Req r, JsonObject shop, String seatCode, String kind, boolean create) {
        if (kind == null) kind = seatCode == null || seatCode.isEmpty() ? "pre" : "seat";
        JsonObject u = kind.equals("seat") ? null : create ? r.user() : r.userOrNull();
        if (!kind.equals("seat") && u == null) return null;
        String key = kind + "|" + s(shop, "entityId") + "|" + (kind.equals("seat") ? seatCode : s(u, "id"));
        JsonObject c = find(r.db.all("carts"), "key", key);
        if (c == null && create) {
            if (kind.equals("seat")) ShopRoutes.seat(shop, seatCode);
            c = o("key", key, "entityId", s(shop, "entityId"), "seatCode", kind.equals("seat") ? seatCode : "", "people", 0, "memo", "",
                    "time", String.valueOf(r.db.now()), "lines", new JsonArray());
            r.db.arr("carts").add(c);
            r.srv.live.cart(r.db, r.userOrNull(), shop, c);
        }
        return c;
    }

    static int count(JsonObject cart) {
        int n = 0;
        for (JsonObject line : list(cart, "lines")) n += i(line, "num");
        return n;
    }

    private static void touch(Req r, JsonObject c) {
        c.addProperty("time", String.valueOf(Math.max(r.db.now(), l(c, "time") + 1)));
    }

    private static void clear(Req r, JsonObject c) {
        c.add("lines", new JsonArray());
        c.addProperty("people", 0);
        c.addProperty("memo", "");
        touch(r, c);
    }

    private static Object modify(Req r, String kind) {
        JsonObject shop = r.shop(), u = r.user();
        if (kind.equals("take") && !b(shop, "takeoutOn")) throw new Fail(1302001, "This shop has no takeout");
        JsonObject c = cart(r, shop, kind.equals("seat") ? seatOf(r) : "", kind, true);
        JsonElement f = r.json("cart_form");
        if (!f.isJsonObject()) throw new Fail(1001001, "Bad cart form");
        JsonObject form = f.getAsJsonObject(), m = r.db.menu(shop, s(form, "menuId"));
        List<JsonObject> sold = new ArrayList<>();
        if (b(m, "soldOut") && i(form, "num") > 0) sold.add(o("name", s(m, "name"), "kind", 1));
        else addLine(r, c, form, u, false);
        touch(r, c);
        return cartView(r, shop, c, sold);
    }

    /** Sets (or with add, raises) the count of the cart line that the form names; count 0 removes it. */
    private static void addLine(Req r, JsonObject c, JsonObject form, JsonObject u, boolean add) {
        JsonArray lines = ar(c, "lines");
        String uid = s(form, "uid").isEmpty() ? s(u, "id") : s(form, "uid");
        JsonObject line = null;
        for (JsonObject x : list(lines))
            if (!s(form, "index").isEmpty() ? s(x, "index").equals(s(form, "index"))
                    : s(x, "uid").equals(uid) && s(x, "menuId").equals(s(form, "menuId"))
                    && s(x, "specDetailId").equals(s(form, "specDetailId")) && s(x, "makeId").equals(s(form, "makeId"))) line = x;
        int num = i(form, "num") + (add && line != null ? i(line, "num") : 0);
        if (num <= 0) {
            if (line != null) lines.remove(line);
            return;
        }
        if (line == null) {
            line = o("index", s(form, "index").isEmpty() ? r.db.newId("line") : s(form, "index"), "uid", uid);
            lines.add(line);
        }
        merge(line, pick(form, "menuId", "specDetailId", "makeId", "kindType", "childCartVos", "customerRegisterId"));
        line.addProperty("num", num);
    }

    private static JsonObject peopleMemo(Req r, JsonObject c) {
        if (!r.s("people").isEmpty()) c.addProperty("people", r.i("people", 0));
        c.addProperty("memo", r.s("memo"));
        JsonElement labels = r.json("memo_labels");
        c.add("memoLabels", labels.isJsonArray() ? labels : new JsonArray());
        touch(r, c);
        return cartView(r, r.shop(), c, null);
    }

    /** A cart line as CartVo, priced from the menu. */
    static JsonObject lineView(Req r, JsonObject shop, JsonObject line) {
        JsonObject m = r.db.menu(shop, s(line, "menuId"));
        JsonObject spec = find(list(m, "specs"), "specItemId", s(line, "specDetailId")), make = find(list(m, "makes"), "makeId", s(line, "makeId"));
        double unit = Store.unitPrice(m, s(line, "specDetailId"), s(line, "makeId"));
        JsonObject u = r.db.user(s(line, "uid"));
        JsonObject v = o("id", s(line, "index"), "index", s(line, "index"), "uid", s(line, "uid"), "customerRegisterId", s(line, "uid"),
                "menuId", s(m, "id"), "menuName", s(m, "name"), "name", s(m, "name"), "kindMenuId", s(m, "kindMenuId"), "kindMenuName", s(m, "kindMenuName"),
                "specDetailId", s(line, "specDetailId"), "specDetailName", s(spec, "name"), "makeId", s(line, "makeId"), "makeName", s(make, "name"),
                "makePrice", d(make, "makePrice"), "num", i(line, "num"), "price", unit, "fee", round2(unit * i(line, "num")),
                "totalPrice", round2(unit * i(line, "num")), "imagePath", r.db.url(s(m, "imagePath")), "unit", s(m, "buyAccount"),
                "accountUnit", s(m, "buyAccount"), "kind", 1, "kindType", i(line, "kindType"), "startNum", Math.max(1, i(m, "startNum")),
                "stepLength", Math.max(1, i(m, "stepLength")));
        if (u != null) v.add("customerVo", o("id", s(u, "id"), "name", s(u, "name"), "imageUrl", AccountRoutes.profile(r, u).get("avatarUrl")));
        if (line.has("childCartVos") && line.get("childCartVos").isJsonArray()) v.add("childCartVos", line.get("childCartVos"));
        return v;
    }

    /** A cart as CloudCartVo: lines grouped by dish kind, counts for me and the others at the table. */
    static JsonObject cartView(Req r, JsonObject shop, JsonObject c, List<JsonObject> soldOut) {
        JsonObject me = r.userOrNull();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject dic = new JsonObject();
        int mine = 0, other = 0;
        for (JsonObject line : list(c, "lines")) {
            JsonObject v = lineView(r, shop, line);
            String k = s(v, "kindMenuId");
            JsonObject g = groups.computeIfAbsent(k, x -> o("kindVo", o("kindMenuId", k, "name", s(v, "kindMenuName"), "require", false,
                    "menuCounts", new JsonObject()), "cartVoList", new JsonArray()));
            g.getAsJsonArray("cartVoList").add(v);
            JsonObject counts = g.getAsJsonObject("kindVo").getAsJsonObject("menuCounts");
            counts.addProperty(s(v, "menuName"), i(counts, s(v, "menuName")) + i(v, "num")); // KindVo: dish name -> portions
            JsonObject kd = ob(dic, k);
            kd.addProperty("kindMenuName", s(v, "kindMenuName"));
            kd.addProperty("count", i(kd, "count") + i(v, "num"));
            if (me != null && s(line, "uid").equals(s(me, "id"))) mine += i(v, "num");
            else other += i(v, "num");
        }
        return o("kindUserCarts", new ArrayList<>(groups.values()), "soldOutMenus", soldOut == null ? new ArrayList<JsonObject>() : soldOut,
                "people", i(c, "people"), "memo", s(c, "memo"), "splitMemo", s(c, "memo"), "memoLabels", ar(c, "memoLabels"),
                "cartTime", s(c, "time"), "kindMenuDic", dic, "myDicNum", mine, "otherDicNum", other, "modifyPeopleMemo", i(c, "people") > 0);
    }

    static JsonObject cartCount(Req r, JsonObject shop, String seatCode) {
        JsonObject c = cart(r, shop, seatCode, null, false), u = r.userOrNull(), order = seatCode.isEmpty() ? null : openOrder(r, shop, seatCode);
        int mineN = 0;
        for (JsonObject line : list(c, "lines")) if (u != null && s(line, "uid").equals(s(u, "id"))) mineN += i(line, "num");
        JsonObject seat = seatCode.isEmpty() ? null : find(list(shop, "seats"), "seatCode", seatCode);
        List<String> kinds = new ArrayList<>(), orderKinds = new ArrayList<>();
        for (JsonObject line : list(c, "lines")) if (!kinds.contains(s(line, "menuId"))) kinds.add(s(line, "menuId"));
        for (JsonObject line : list(order, "lines")) if (!orderKinds.contains(s(line, "menuId"))) orderKinds.add(s(line, "menuId"));
        return o("currentUserCount", mineN, "totalCount", count(c), "otherOderCount", count(c) - mineN, "orderCount", order == null ? 0 : lineCount(order),
                "waiterOderCount", 0, "seatId", s(seat, "seatId"), "seatName", s(seat, "seatName"), "cartKindCount", kinds.size(),
                "orderKindCount", orderKinds.size(), "orderId", order == null ? "" : s(order, "orderId"));
    }

    static JsonObject cartOrderCount(Req r, JsonObject shop, JsonObject u) {
        int orders = 0, takeout = 0;
        if (u != null)
            for (JsonObject o : mine(r, u))
                if (s(o, "entityId").equals(s(shop, "entityId")) && i(o, "orderStatus") != 8) {
                    if (i(o, "orderType") == 0) takeout++;
                    else orders++;
                }
        return o("cartCount", u == null ? 0 : count(cart(r, shop, "", "pre", false)), "orderCount", orders,
                "takeoutCartCount", u == null ? 0 : count(cart(r, shop, "", "take", false)), "takeoutOrderCount", takeout);
    }

    static int people(Req r, JsonObject shop) {
        return r.userOrNull() == null ? 0 : i(cart(r, shop, r.s("seat_code"), null, false), "people");
    }

    private static List<JsonObject> notInCart(Req r, JsonObject shop, JsonObject c, String kindMenuId) {
        List<String> in = new ArrayList<>();
        for (JsonObject line : list(c, "lines")) in.add(s(line, "menuId"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : r.db.menus(shop))
            if (!in.contains(s(m, "id")) && !b(m, "soldOut") && (kindMenuId == null || s(m, "kindMenuId").equals(kindMenuId))) l.add(m);
        l.sort(Comparator.comparingInt(m -> -r.db.soldCount(shop, s(m, "id"))));
        return l;
    }

    /** Dishes of one kind (label) that the cart lacks. */
    private static JsonObject recommendData(Req r, JsonObject shop, JsonObject c, int labelId, int page) {
        JsonObject kind = list(shop, "kinds").get(labelId - 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : notInCart(r, shop, c, s(kind, "kindMenuId")))
            l.add(o("id", s(m, "id"), "name", s(m, "name"), "imagePath", r.db.url(s(m, "imagePath"))));
        int pages = Math.max(1, (l.size() + 3) / 4);
        return o("labelId", labelId, "labelName", s(kind, "name"), "page", page, "totalPage", pages, "proposal", l.isEmpty() ? 0 : 1,
                "recommendText", "You have no " + s(kind, "name").toLowerCase(Locale.ROOT) + " yet", "recommendMenus", page(l, page, 4));
    }

    // ---- orders

    private static JsonObject newOrder(Req r, JsonObject shop, JsonObject u, String seat, int type, int people, String memo) {
        String id = r.db.newId("o");
        JsonObject o = o("orderId", id, "code", id.substring(1), "userId", s(u, "id"), "entityId", s(shop, "entityId"), "seatCode", seat,
                "orderType", type, "orderStatus", 3, "payStatus", 0, "people", people, "memo", memo, "createTime", r.db.now(), "paidFee", 0,
                "lines", new JsonArray(), "payFees", new JsonArray(), "expenseStatus", 0);
        r.db.arr("orders").add(o);
        return o;
    }

    /** A cart line fixed into an order, with names and prices from the menu. */
    private static JsonObject priced(Req r, JsonObject shop, JsonObject line) {
        JsonObject v = lineView(r, shop, line);
        return pick(v, "menuId", "name", "kindMenuId", "kindMenuName", "specDetailId", "specName=specDetailName", "makeId", "makeName", "num",
                "price", "fee", "unit", "uid");
    }

    private static JsonObject cartAsOrder(Req r, JsonObject shop, JsonObject c) {
        JsonObject o = o("orderId", "", "entityId", s(shop, "entityId"), "seatCode", s(c, "seatCode"), "lines", new JsonArray(), "paidFee", 0);
        for (JsonObject line : list(c, "lines")) o.getAsJsonArray("lines").add(priced(r, shop, line));
        if (list(o, "lines").isEmpty()) throw new Fail(1101000, "Your cart is empty");
        return o;
    }

    /** The takeout cart billed as the order it will make, to the user's default address. */
    private static JsonObject takeoutPreview(Req r, JsonObject shop) {
        JsonObject c = cart(r, shop, "", "take", true), o = cartAsOrder(r, shop, c);
        o.addProperty("people", i(c, "people"));
        o.addProperty("memo", s(c, "memo"));
        o.addProperty("createTime", s(c, "time"));
        o.addProperty("outFee", Math.round(d(shop, "takeoutFee") * 100));
        o.addProperty("tablewareFee", Math.round(d(shop, "tablewareFee") * 100 * list(o, "lines").size()));
        for (JsonObject a : list(r.db.mine(r.user(), "addresses"))) if (b(a, "isDefault")) o.add("address", a.deepCopy());
        return o;
    }

    /** An order of the signed-in user by order id or waiting order id. */
    static JsonObject order(Req r, String id) {
        JsonObject u = r.user();
        for (JsonObject o : r.db.all("orders"))
            if (!id.isEmpty() && (s(o, "orderId").equals(id) || s(o, "waitingOrderId").equals(id))) {
                if (!s(o, "userId").equals(s(u, "id")) && !atSameTable(r, o, u)) throw new Fail(1401007, "This order is not yours");
                return o;
            }
        throw new Fail(1401008, "No such order " + id);
    }

    /** Tablemates: whoever has dishes in the order or, while it is open, in the table's cart. */
    private static boolean atSameTable(Req r, JsonObject o, JsonObject u) {
        JsonObject c = i(o, "orderStatus") == 3 ? find(r.db.all("carts"), "key", "seat|" + s(o, "entityId") + "|" + s(o, "seatCode")) : null;
        for (JsonObject line : list(o, "lines")) if (s(line, "uid").equals(s(u, "id"))) return true;
        for (JsonObject line : list(c, "lines")) if (s(line, "uid").equals(s(u, "id"))) return true;
        return false;
    }

    /** The unpaid dine-in order standing at a table. */
    static JsonObject openOrder(Req r, JsonObject shop, String seatCode) {
        for (JsonObject o : r.db.all("orders"))
            if (s(o, "entityId").equals(s(shop, "entityId")) && !seatCode.isEmpty() && s(o, "seatCode").equals(seatCode)
                    && i(o, "orderType") == 1 && i(o, "orderStatus") == 3) return o;
        return null;
    }

    static int lineCount(JsonObject o) {
        int n = 0;
        for (JsonObject line : list(o, "lines")) n += i(line, "num");
        return n;
    }

    static long total(JsonObject o) {
        double t = 0;
        for (JsonObject line : list(o, "lines")) t += d(line, "fee");
        return Math.round(t * 100) + l(o, "outFee") + l(o, "tablewareFee");
    }

    private static List<JsonObject> mine(Req r, JsonObject u) {
        List<JsonObject> l = where(r.db.all("orders"), o -> s(o, "userId").equals(s(u, "id")) && i(o, "orderStatus") != 10 && i(o, "orderType") <= 1);
        l.sort(Comparator.comparingLong(o -> -l(o, "createTime")));
        return l;
    }

    /** Paid orders not yet in an expense claim. */
    private static List<JsonObject> wipeable(Req r, JsonObject u) {
        return where(mine(r, u), o -> i(o, "payStatus") == 1 && i(o, "expenseStatus") == 0);
    }

    private static List<JsonObject> claims(Req r) {
        String me = s(r.user(), "id");
        return where(r.db.all("expenses"), c -> s(c, "userId").equals(me));
    }

    /** The bill (PayOrder) of an order, in cents, with the card discount and the chosen coupons. */
    private static JsonObject bill(Req r, JsonObject shop, JsonObject u, JsonObject o, String cardId, String promotions) {
        long origin = total(o), paid = l(o, "paidFee"), discount = 0, promo = 0;
        if (!cardId.isEmpty()) {
            JsonObject card = find(list(r.db.mine(u, "cards")), "cardId", cardId);
            if (card == null) throw new Fail(2001, "This card is not yours");
            JsonObject kind = find(list(shop, "kindCards"), "kindCardId", s(card, "kindCardId"));
            if (kind != null && i(kind, "mode") == 2) discount = origin * (100 - i(kind, "ratio")) / 100;
        }
        JsonElement p = J.parse(promotions);
        if (p.isJsonArray())
            for (JsonElement e : p.getAsJsonArray()) {
                JsonObject held = find(list(r.db.mine(u, "coupons")), "promotionCustomerId", s(e.getAsJsonObject(), "promotionCustomerId"));
                if (held == null || i(held, "used") == 1) throw new Fail(1502004, "This coupon cannot be used");
                JsonObject c = r.db.promotion(s(held, "promotionId"))[1];
                if (origin < d(c, "minPayMoney") * 100) throw new Fail(1502005, "The bill is below the coupon's minimum");
                if (has(c, "menuId") && find(list(o, "lines"), "menuId", s(c, "menuId")) == null) throw new Fail(1502004, "The dish of this coupon is not in the bill");
                promo += l(c, "saveMoney");
            }
        long need = Math.max(0, origin - paid - discount - promo);
        LinkedHashMap<String, JsonObject> dic = new LinkedHashMap<>();
        List<JsonObject> menus = new ArrayList<>();
        for (JsonObject line : list(o, "lines")) {
            menus.add(o("name", s(line, "name"), "num", i(line, "num"), "price", d(line, "price"), "fee", d(line, "fee"),
                    "specName", s(line, "specName"), "makeName", s(line, "makeName"), "kind", 1, "status", 1));
            JsonObject k = dic.computeIfAbsent(s(line, "kindMenuId"), x -> o("kindMenuName", s(line, "kindMenuName"), "count", 0));
            k.addProperty("count", i(k, "count") + i(line, "num"));
        }
        JsonObject kd = new JsonObject();
        for (Map.Entry<String, JsonObject> e : dic.entrySet()) kd.add(e.getKey(), e.getValue());
        return o("orderId", s(o, "orderId"), "fee", origin, "originPrice", origin, "paidFee", paid, "discountFee", discount + promo,
                "deductFee", 0, "promotionFee", promo, "needFee", need, "totalNum", lineCount(o), "menus", menus, "kindMenuDic", kd,
                "radioFee", discount, "originServiceCharge", 0, "originLeastAmount", 0, "taxFee", 0, "supportFee", 0);
    }

    /** Member cards of the user usable at the shop (CardBean, or PayTypeCardVo when bean is false). */
    private static JsonArray cards(Req r, JsonObject u, JsonObject shop, boolean bean) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list(r.db.mine(u, "cards")))
            if (s(c, "entityId").equals(s(shop, "entityId"))) {
                JsonObject v = r.db.cardView(c);
                v.addProperty("balance", l(c, "balance")); // both entities keep the balance in cents
                if (!bean) {
                    v.remove("rawBalance");
                    v.remove("balanceNum");
                }
                a.add(v);
            }
        return a;
    }

    /** The user's unused coupons of one kind at the shop, as CouponShortVo. */
    private static JsonArray usable(Req r, JsonObject u, JsonObject shop, String type, JsonObject bill) {
        JsonArray a = new JsonArray();
        for (JsonObject h : list(r.db.mine(u, "coupons"))) {
            if (i(h, "used") == 1 || !s(h, "entityId").equals(s(shop, "entityId"))) continue;
            JsonObject c = r.db.promotion(s(h, "promotionId"))[1];
            if (Store.kind(c).equals(type) && l(bill, "fee") >= d(c, "minPayMoney") * 100)
                a.add(o("promotionId", s(c, "promotionId"), "promotionCustomerId", s(h, "promotionCustomerId"), "name", s(c, "title"),
                        "value", l(c, "saveMoney"), "promotionType", type, "sign", Store.md5(s(h, "promotionCustomerId"))));
        }
        return a;
    }

    /** Records a payment request for the order and answers the pay channels (PayTypeResult). */
    private static JsonObject payType(Req r, JsonObject shop, JsonObject u, JsonObject o, long need, long discount) {
        if (i(o, "payStatus") == 1) throw new Fail(1601006, "The order is already paid");
        JsonObject pay = payRequest(r, o, 0, need, discount, r.s("card_id"));
        JsonElement promos = J.parse(r.s("promotion_params_string"));
        if (promos.isJsonArray()) for (JsonElement e : promos.getAsJsonArray()) ar(pay, "coupons").add(s(e.getAsJsonObject(), "promotionCustomerId"));
        String trade = s(pay, "outTradeNo");
        List<Integer> types = new ArrayList<>();
        // PayTypeResult.SupportPayType: 1 member card (when one is usable here), 2 Alipay, 3 WeChat.
        if (cards(r, u, shop, false).size() > 0) types.add(1);
        types.add(2);
        types.add(3);
        // The Alipay and WeChat Pay fields are built here from the trade number alone (fixed
        // partner and app ids, an MD5 of the trade number as the nonce, an MD5 of trade number
        // plus amount as paySign), and no payment service is contacted. With real WeChat Pay app
        // payments, the prepay id is issued by WeChat and the signature is made with the
        // merchant's key; an Alipay order string is signed with the merchant's private key.
        return o("snaposhotId", s(pay, "snapshotId"), "bizCode", need == 0 ? 1 : 0, "supportPayTypes", types, "cards", cards(r, u, shop, false),
                "paymentUrl", r.db.url("/h5/shop/page/pay.html?out_trade_no=" + trade),
                "alipay", o("payUrl", "partner=stub&out_trade_no=" + trade + "&total_fee=" + need / 100.0, "outTradeNo", trade),
                "wechatPay", o("appId", "wxstub", "partnerId", "stub", "prePayId", "prepay-" + trade, "packageStr", "Sign=WXPay",
                        "nonceStr", Store.md5(trade).substring(0, 16), "timeStamp", String.valueOf(r.db.now() / 1000), "paySign", Store.md5(trade + need),
                        "outTradeNo", trade));
    }

    private static JsonObject payRequest(Req r, JsonObject o, int type, long need, long discount, String cardId) {
        JsonObject pay = o("outTradeNo", r.db.newId("t"), "snapshotId", r.db.newId("snap"), "orderId", s(o, "orderId"), "type", type,
                "needFee", need, "discountFee", discount, "cardId", cardId, "time", r.db.now());
        r.db.arr("payRequests").add(pay);
        return pay;
    }

    private static String payName(int type) {
        return type == 1 ? "WeChat Pay" : type == 2 ? "Alipay" : type == 4 ? "Member card" : "Online payment";
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /** Dine-in order as carts.OrderVo (or WaitingOrderVo). */
    private static JsonObject dineView(Req r, JsonObject shop, JsonObject o, boolean waiting) {
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject line : list(o, "lines")) byUser.computeIfAbsent(s(line, "uid"), k -> new ArrayList<>()).add(line);
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byUser.entrySet()) {
            JsonObject u = r.db.user(e.getKey());
            List<JsonObject> menus = new ArrayList<>();
            double n = 0;
            for (JsonObject line : e.getValue()) {
                n += i(line, "num");
                menus.add(o("menuId", s(line, "menuId"), "name", s(line, "name"), "num", i(line, "num"), "unit", s(line, "unit"),
                        "make", s(line, "makeName"), "spec", s(line, "specName"), "price", d(line, "price"), "fee", Math.round(d(line, "fee") * 100), "kind", 1, "status", 1));
            }
            JsonObject item = o("nickname", s(u, "name"), "headerUrl", u == null ? "" : AccountRoutes.profile(r, u).get("avatarUrl"), "level", 0,
                    "totalNumber", n, "datetime", time(l(o, "createTime")), "orderMenus", menus);
            if (waiting) item.addProperty("waitingOrderId", s(o, "waitingOrderId"));
            items.add(item);
        }
        JsonObject bill = bill(r, shop, r.db.user(s(o, "userId")), o, "", "");
        JsonObject v = o("orderId", s(o, "orderId"), "code", s(o, "code"), "orderStatus", i(o, "orderStatus"), "seatCode", s(o, "seatCode"),
                "seatName", s(find(list(shop, "seats"), "seatCode", s(o, "seatCode")), "seatName"), "peoples", i(o, "people"), "memo", s(o, "memo"),
                "datetime", time(l(o, "createTime")), "totalNum", lineCount(o), "totalFee", total(o), "kindMenuDic", bill.get("kindMenuDic"),
                "orderItems", items, "paymentInfo", o("needFee", total(o) - l(o, "paidFee") - l(o, "discountFee"), "paidFee", l(o, "paidFee"), "taxFee", 0,
                        "originPrice", total(o), "discountAmount", l(o, "discountFee"), "serviceCharge", 0, "radioFee", 0));
        if (waiting) {
            v.add("waitingOrderItems", items.get(0));
            v.addProperty("payStatus", i(o, "payStatus"));
            v.addProperty("shopPhone", s(shop, "phone"));
            v.addProperty("countDownSecond", Math.max(0, 900 - (r.db.now() - l(o, "createTime")) / 1000));
        }
        return v;
    }

    /** Order as order.OrderVo in the order list (fees in cents). */
    private static JsonObject listView(Req r, JsonObject o) {
        JsonObject shop = r.db.shop(s(o, "entityId"));
        return o("orderId", s(o, "orderId"), "entityId", s(o, "entityId"), "orderType", i(o, "orderType"), "orderStatus", i(o, "orderStatus"),
                "orderStatusDesc", statusText(o), "shopName", s(shop, "entityName"), "shopLogo", r.db.url(s(shop, "entityLogo")),
                "seatName", s(find(list(shop, "seats"), "seatCode", s(o, "seatCode")), "seatName"), "outId", s(o, "code"),
                "startTime", time(l(o, "createTime")), "totalFee", (double) total(o), "alreadyCommented", o.has("comment"),
                "canPrintEInvoice", i(ob(shop, "tax"), "canPrintEInvoice") == 1 && i(o, "payStatus") == 1 && !o.has("invoice"),
                "expenseStatus", i(o, "payStatus") == 1 ? i(o, "expenseStatus") : -1, "enterpriseCardPay", false, "invoiceStates", o.has("invoice") ? 1 : 0);
    }

    /** Order as takeout.OrderDetailResult (fees in yuan). */
    /** An order as OrderDetailResult; its fees are in cents, as the takeout screens read them. */
    private static JsonObject detailView(Req r, JsonObject o) {
        JsonObject shop = r.db.shop(s(o, "entityId")), addr = ob(o, "address"), u = r.db.user(s(o, "userId"));
        List<JsonObject> foods = new ArrayList<>();
        JsonObject kinds = new JsonObject();
        for (JsonObject line : list(o, "lines")) {
            foods.add(o("id", s(line, "menuId"), "name", s(line, "name"), "num", i(line, "num"), "price", Math.round(d(line, "price") * 100), "makeName", s(line, "makeName"),
                    "specDetailName", s(line, "specName"), "accountUnit", s(line, "unit"), "kind", 1, "status", 1));
            JsonObject k = ob(kinds, s(line, "kindMenuId"));
            k.addProperty("kindMenuName", s(line, "kindMenuName"));
            k.addProperty("count", i(k, "count") + i(line, "num"));
            k.addProperty("fee", i(k, "fee") + Math.round(d(line, "fee") * 100));
        }
        long total = total(o);
        return o("orderId", s(o, "orderId"), "entityId", s(o, "entityId"), "outId", s(o, "code"), "orderType", i(o, "orderType"),
                "orderStatus", i(o, "orderStatus"), "shop", o("shopId", s(shop, "entityId"), "shopName", s(shop, "entityName"), "shopAddress", s(shop, "address")),
                "foods", foods, "kindMenuCounts", kinds, "kindMenuCountTotal", String.valueOf(lineCount(o)), "startTime", time(l(o, "createTime")),
                "checkOutTime", l(o, "payTime") == 0 ? "" : time(l(o, "payTime")), "name", s(addr, "linkman"), "mobile", s(addr, "mobile"),
                "address", s(addr, "address"), "nickName", s(u, "name"), "peopleCount", i(o, "people"), "memo", s(o, "memo"),
                "seatName", s(find(list(shop, "seats"), "seatCode", s(o, "seatCode")), "seatName"), "outFee", l(o, "outFee"),
                "alreadyCommented", o.has("comment"), "invoiceStates", o.has("invoice") ? 1 : 0,
                "canPrintEInvoice", i(ob(shop, "tax"), "canPrintEInvoice") == 1 && i(o, "payStatus") == 1 && !o.has("invoice"),
                "paymentInfo", o("totalPrice", total, "originPrice", total, "needFee", total - l(o, "paidFee") - l(o, "discountFee"),
                        "discountAmount", l(o, "discountFee"), "paidFee", l(o, "paidFee"), "serviceCharge", 0, "leastAmount", 0, "radioFee", 0));
    }

    private static String statusText(JsonObject o) {
        switch (i(o, "orderStatus")) {
            case 3: return "Unpaid";
            case 4: return "Waiting for the shop";
            case 7: return "On the way";
            case 8: return "Complete";
            default: return "Waiting for payment";
        }
    }

    private static JsonObject invoice(Req r, JsonObject shop, JsonObject o, String payer, String taxId, String email, String kind) {
        return o("orderId", s(o, "orderId"), "entityId", s(shop, "entityId"), "shopName", s(shop, "entityName"), "shopLogo", r.db.url(s(shop, "entityLogo")),
                "shopPhone", s(shop, "phone"), "payerName", payer, "payerTaxId", taxId, "receiverName", s(r.user(), "name"), "email", email,
                "price", l(o, "paidFee"), "date", time(r.db.now()).substring(0, 10), "kind", kind,
                "link", r.db.url("/h5/shop/page/invoice.html?order_id=" + s(o, "orderId")));
    }

    /** Growth after a payment or review that gained the user this much; the grade only when it moved the user up. */
    static JsonObject growthDialog(Req r, JsonObject shop, JsonObject u, int gained) {
        JsonObject p = ShopRoutes.memberPrivilege(r, shop, u);
        boolean up = ShopRoutes.grade(shop, i(p, "growthValue") - gained) != ShopRoutes.grade(shop, i(p, "growthValue"));
        return o("growthDetail", o("grade", i(p, "grade"), "growthValue", i(p, "growthValue"), "needGrowthValue", i(p, "needGrowthValue"),
                        "nextGrade", i(p, "nextGrade"), "imgPath", r.db.url(s(shop, "entityLogo")), "growthType", 1, "desc", new JsonArray()),
                "growthGrade", up ? o("grade", i(p, "grade"), "gradeName", s(p, "gradeName"), "privilegeList", new JsonArray()) : null);
    }

    private OrderRoutes() {
    }
}
