// Part of the stand-in for the card app's backend: start-up config, account, profile, address book, feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.J.*;

final class AccountRoutes {
    static void register(StubServer s) {
        // ---- start-up and config
        s.on("GET /system/v1/build_bug", r -> find(r.db.all("hotfixes"), "buildId", r.s("build_id")));
        s.on("GET /system/v1/check_is_need_update", r -> {
            JsonObject v = r.db.cfg().getAsJsonObject("appVersion").deepCopy();
            v.addProperty("downloadUrl", r.db.url(s(v, "downloadUrl")));
            return v;
        });
        s.on("GET /system/v1/get_app_config", r -> {
            JsonObject v = new JsonObject();
            for (String k : r.s("config_keys").isEmpty() ? new String[]{"webUrls", "routers", "hybrid", "countries"} : r.s("config_keys").split(",")) {
                JsonElement e = r.db.cfg().get(k.trim());
                if (e == null) continue;
                if (k.trim().equals("webUrls")) {
                    e = e.deepCopy();
                    for (String u : new ArrayList<>(e.getAsJsonObject().keySet()))
                        e.getAsJsonObject().addProperty(u, r.db.url(s(e.getAsJsonObject(), u)));
                }
                v.addProperty(k.trim(), e.toString());
            }
            return v;
        });
        s.on("GET /system/v1/get_current_time", r -> r.db.now());
        s.on("GET /system/v1/get_lang_pack", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : list(r.db.cfg(), "langPacks")) {
                JsonObject v = p.deepCopy();
                v.remove("images");
                v.addProperty("langZipUrl", r.db.url("/files/lang/" + s(p, "lang") + ".zip"));
                v.addProperty("packagePath", "i18n/" + s(p, "lang"));
                v.addProperty("sign", Store.md5(new String(Pages.langZip(p), java.nio.charset.StandardCharsets.ISO_8859_1)));
                l.add(v);
            }
            return l;
        });
        s.on("GET /system/v1/get_menu_conf", r -> r.db.cfg().get("slideMenu"));
        s.on("GET /system/v1/get_build_auth_info", r -> o("authInfo", "app_id=" + s(r.db.cfg(), "alipayAppId")
                + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + r.db.newId("auth")));

        // ---- account
        s.on("POST /member/action/v2/send_bind_ver_code /member/action/v2/send_bind_voice_code", r -> {
            r.db.sendCode(r.need("mobile"));
            return null;
        });
        s.on("POST /member/action/v1/verify_code", r -> {
            r.db.checkCode(r.need("mobile"), r.s("code"));
            return null;
        });
        s.on("POST /member/action/v2/is_mobile_reg", r -> r.db.userByMobile(r.need("mobile")) != null);
        s.on("POST /member/action/v2/login", r -> {
            JsonObject u = r.db.userByMobile(r.need("mobile"));
            if (u == null) throw new Fail(1701001, "This mobile is not registered");
            if (!Store.passwordMatches(u, r.s("password"))) throw new Fail(1003, "Wrong mobile or password");
            return r.db.login(u);
        });
        s.on("POST /member/action/v1/sign_up", r -> {
            String mobile = r.need("mobile");
            r.db.checkCode(mobile, r.s("code"));
            r.db.codes.remove(mobile);
            JsonObject u = r.db.userByMobile(mobile);
            if (u == null) {
                u = o("id", r.db.newId("u"), "mobile", mobile, "areaCode", r.s("area_code"), "name", "", "sex", 0);
                r.db.arr("users").add(u);
            }
            u.addProperty("password", r.need("password"));
            return r.db.login(u);
        });
        s.on("POST /member/action/v1/login_out", r -> {
            r.user();
            r.db.logout(r.s("token"));
            return null;
        });
        s.on("POST /member/action/v1/change_pwd", r -> {
            JsonObject u = r.user();
            if ("2".equals(r.s("type"))) r.db.checkCode(s(u, "mobile"), r.s("code"));
            else if (!Store.passwordMatches(u, r.s("old_password"))) throw new Fail(1003, "The old password is wrong");
            u.addProperty("password", r.need("new_password"));
            return true;
        });
        s.on("POST /member/changePwd", r -> {
            JsonObject u = r.user();
            if (!Store.passwordMatches(u, r.s("oldPwd"))) throw new Fail(1003, "The old password is wrong");
            u.addProperty("password", r.need("newPwd"));
            return null;
        });
        s.on("GET /member/action/v1/bind_times", r -> i(r.user(), "rebinds") >= i(r.db.cfg(), "maxRebind"));
        s.on("POST /member/action/v1/change_mobile", r -> {
            JsonObject u = r.user();
            String mobile = r.need("mobile");
            r.db.checkCode(mobile, r.s("code"));
            if (r.db.userByMobile(mobile) != null) throw new Fail(1004, "This mobile is bound to another account");
            u.addProperty("mobile", mobile);
            u.addProperty("areaCode", r.s("area_code"));
            u.addProperty("rebinds", i(u, "rebinds") + 1);
            return r.db.login(u);
        });
        s.on("GET /member/action/v1/notown_thirdtypes", r -> {
            JsonObject third = ob(r.user(), "third");
            List<String> l = new ArrayList<>();
            if (!has(third, "1")) l.add("weChatAccess");
            if (!has(third, "2")) l.add("aliPayAccess");
            return o("notOwnThirdType", l);
        });
        s.on("POST /member/action/v2/bind_third", r -> {
            JsonObject u = r.user();
            String openId = openId(r);
            if (ownerOf(r, openId) != null) throw new Fail(1005, "This account is bound to another user");
            ob(u, "third").addProperty(r.s("type"), openId);
            return r.db.userView(u);
        });
        s.on("POST /member/action/v1/unbundled/third", r -> {
            JsonObject u = r.user();
            ob(u, "third").remove(r.need("type"));
            return r.db.userView(u);
        });
        s.on("POST /member/action/v2/third_login", r -> {
            String openId = openId(r);
            JsonObject u = ownerOf(r, openId);
            if (u == null) {
                u = o("id", r.db.newId("u"), "mobile", "", "name", "", "sex", 0, "third", o(r.s("type"), openId));
                r.db.arr("users").add(u);
            }
            JsonObject v = r.db.login(u);
            if (s(u, "mobile").isEmpty()) v.addProperty("bizCode", "UNBIND");
            return v;
        });
        s.on("POST /member/action/v3/bind_mobile", r -> {
            JsonObject u = r.user();
            String mobile = r.need("new_mobile");
            r.db.checkCode(mobile, r.s("code"));
            JsonObject owner = r.db.userByMobile(mobile);
            if (owner != null && owner != u) {
                // the third-party login joins the account that already has this mobile
                merge(ob(owner, "third"), ob(u, "third"));
                r.db.arr("users").remove(u);
                r.db.logout(r.s("token"));
                return r.db.login(owner);
            }
            u.addProperty("mobile", mobile);
            u.addProperty("areaCode", r.s("area_code"));
            return r.db.login(u);
        });

        // ---- profile
        s.on("GET /member/action/v1/get_user_info", r -> profile(r, r.user()));
        s.on("POST /member/action/v1/update/info", r -> {
            JsonObject u = r.user();
            if (!r.s("head_img").isEmpty()) u.addProperty("avatarUrl", r.s("head_img"));
            if (!r.s("nick_name").isEmpty()) u.addProperty("name", r.s("nick_name"));
            if (!r.s("sex").isEmpty()) u.addProperty("sex", r.i("sex", 0));
            return null;
        });
        s.on("GET /member/action/v1/save_user_date", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"birthday", "anniversaryDay", "anniversaryName"})
                if (!r.s(k).isEmpty()) {
                    if (!s(u, k).isEmpty() && !k.equals("anniversaryName")) throw new Fail(1006, "This date can be set only once");
                    u.addProperty(k, r.s(k));
                }
            return null;
        });
        s.on("POST /member/action/v1/save_taste_preferences", r -> {
            JsonElement t = r.json("preferences_json");
            if (t.isJsonObject()) r.user().add("taste", t);
            else r.user().remove("taste");
            return null;
        });
        s.on("POST /member/action/v2/get_taste_preferences", r -> taste(r.db.cfg().getAsJsonObject("taste"), ob(r.user(), "taste")));
        s.on("GET /member/info/v1/center", r -> {
            JsonObject u = r.user();
            return o("fireMemberInfo", fireMember(r, u), "hasSigned", MemberRoutes.signedToday(u), "unreadMessage", where(list(r.db.mine(u, "messages")), m -> !b(m, "read")).size(),
                    "mealRecord", mealRecords(r, u));
        });
        s.on("GET /food/dairy/v1/meal_statistic", r -> o("mealRecordList", mealRecords(r, r.user()), "shopInfoList", new JsonArray()));
        s.on("GET /food/dairy/v1/my_fire_member_info", r -> {
            JsonObject f = fireMember(r, r.user());
            return o("fireGrade", i(f, "fireGrade"), "fireSeedToNext", i(f, "fireSeedToNext"), "vip", b(f, "vip"),
                    "weekFireSeed", i(r.user(), "fireSeed"), "fireAchievingNum", paidOrders(r, r.user()).size(),
                    "achievingName", paidOrders(r, r.user()).isEmpty() ? "" : "Regular guest");
        });
        s.on("GET /food/dairy/v1/shop_track", r -> {
            List<JsonObject> l = new ArrayList<>();
            SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.ROOT), day = new SimpleDateFormat("MM-dd", Locale.ROOT);
            String lastYear = "";
            for (JsonObject o : paidOrders(r, r.user())) {
                JsonObject shop = r.db.shopOrNull(s(o, "entityId"));
                Date t = new Date(l(o, "createTime"));
                l.add(o("entityId", s(o, "entityId"), "entityName", s(shop, "entityName"), "logo", r.db.url(s(shop, "entityLogo")),
                        "address", s(shop, "address"), "timeToShop", l(o, "createTime"), "year", year.format(t),
                        "isShowYear", !year.format(t).equals(lastYear), "date", day.format(t)));
                lastYear = year.format(t);
            }
            return page(l, r.i("current_page", 1), r.i("page_size", 20));
        });
        s.on("GET /shop/attention/v2/query_attention_shops", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : Store.strings(r.user(), "follows")) l.add(r.db.shopSummary(r.db.shop(id), 0, 0));
            return o("total", l.size(), "shopList", page(l, r.i("page", 1), r.i("page_size", 20)));
        });

        // ---- sponsorship (support received from friends)
        s.on("GET /activity/v1/my_received_sponsorship", r -> {
            List<JsonObject> details = list(ar(r.user(), "sponsorships"));
            return o("coinGiftInfoList", giftTotals(details), "supportRankList", supportRanks(details), "supportDetailList", details);
        });
        s.on("GET /activity/v1/my_support_detail", r -> page(list(ar(r.user(), "sponsorships")), 1, r.i("page_size", 20)));
        s.on("GET /activity/v1/my_support_rank", r -> page(supportRanks(list(ar(r.user(), "sponsorships"))), r.i("page_index", 1), r.i("page_size", 20)));

        // ---- address book
        s.on("GET /member/address/v2/get_user_address_list", r -> r.db.mine(r.user(), "addresses"));
        s.on("POST /member/address/v2/save_sale_address", r -> {
            JsonObject u = r.user();
            JsonElement a = r.json("sale_address");
            if (!a.isJsonObject()) throw new Fail(1001001, "Bad address");
            JsonObject addr = a.getAsJsonObject();
            if (s(addr, "linkman").isEmpty() || s(addr, "mobile").isEmpty()) throw new Fail(1001001, "Contact and mobile are required");
            JsonArray mine = r.db.mine(u, "addresses");
            JsonObject old = find(list(mine), "id", s(addr, "id"));
            if (old == null) {
                addr.addProperty("id", r.db.newId("addr"));
                mine.add(addr);
            } else merge(old, addr);
            boolean def = Boolean.parseBoolean(r.s("is_default")) || mine.size() == 1;
            for (JsonObject x : list(mine)) if (def) x.addProperty("isDefault", s(x, "id").equals(s(addr, "id")));
            addr.addProperty("customerRegisterId", s(u, "id"));
            return s(addr, "id");
        });
        s.on("POST /member/address/v1/remove_sale_address", r -> {
            JsonArray mine = r.db.mine(r.user(), "addresses");
            JsonObject a = find(list(mine), "id", r.need("sale_address"));
            if (a == null) throw new Fail(1001001, "No such address");
            mine.remove(a);
            return null;
        });

        // ---- invoice title kept on the profile
        s.on("GET /user/v1/get_invoice_message", r -> o("payerName", s(ob(r.user(), "invoiceTitle"), "payerName"),
                "payerTaxId", s(ob(r.user(), "invoiceTitle"), "payerTaxId")));
        s.on("GET /user/v1/invoice_message", r -> {
            r.user().add("invoiceTitle", o("payerName", r.need("invoice_title"), "payerTaxId", r.s("invoice_duty")));
            return null;
        });

        // ---- feedback
        s.on("POST /member/action/v1/email_feed_back", r -> {
            r.db.arr("feedback").add(o("userId", s(r.userOrNull(), "id"), "email", r.s("email"), "name", r.s("name"),
                    "memo", r.need("back_memo"), "version", r.s("version"), "time", r.db.now()));
            return null;
        });
    }

    /** share-service gateway (user agreement): the content is left out when the client already has this version. */
    static Object gateway(Req r) {
        String method = r.s("method").isEmpty() ? r.path.substring(r.path.lastIndexOf('/') + 1) : r.s("method");
        if (!method.endsWith("getAgreementWithVersion")) throw new Fail(404, "Unknown service method " + method);
        JsonObject a = r.db.cfg().getAsJsonObject("agreement").deepCopy();
        String md5 = Store.md5(s(a, "content"));
        for (JsonObject x : list(a, "agreementList")) x.addProperty("agreementUrl", r.db.url(s(x, "agreementUrl")));
        if (md5.equals(r.s("md5"))) a.remove("content");
        a.addProperty("resultMd5", md5);
        return a;
    }

    private static String openId(Req r) {
        return "type" + r.need("type") + "-" + r.need("code");
    }

    private static JsonObject ownerOf(Req r, String openId) {
        for (JsonObject u : r.db.all("users")) if (s(ob(u, "third"), r.s("type")).equals(openId)) return u;
        return null;
    }

    /** Gifts of the support entries (SupportDetailInfo), summed per gift as CoinGiftInfo. */
    private static List<JsonObject> giftTotals(List<JsonObject> details) {
        List<JsonObject> sum = new ArrayList<>();
        for (JsonObject d : details) for (JsonObject g : list(d, "coinGiftVoList")) {
            JsonObject t = find(sum, "giftId", s(g, "giftId"));
            if (t == null) sum.add(g.deepCopy());
            else t.addProperty("giftNum", i(t, "giftNum") + i(g, "giftNum"));
        }
        return sum;
    }

    /** The supporters (SupportRankInfo) with the gifts each gave, most gifts first. */
    private static List<JsonObject> supportRanks(List<JsonObject> details) {
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject d : details) {
            if (i(d, "type") != 0 || find(ranks, "supporterNickName", s(d, "name")) != null) continue;
            ranks.add(o("supporterNickName", s(d, "name"), "supporterImgUrl", s(d, "imgUrl"),
                    "coinGiftVoList", giftTotals(where(details, x -> i(x, "type") == 0 && s(x, "name").equals(s(d, "name"))))));
        }
        ranks.sort((a, b) -> giftCount(b) - giftCount(a));
        return ranks;
    }

    private static int giftCount(JsonObject rank) {
        int n = 0;
        for (JsonObject g : list(rank, "coinGiftVoList")) n += i(g, "giftNum");
        return n;
    }

    static JsonObject profile(Req r, JsonObject u) {
        return r.db.userView(u);
    }

    static List<JsonObject> paidOrders(Req r, JsonObject u) {
        return where(r.db.all("orders"), o -> s(o, "userId").equals(s(u, "id")) && i(o, "payStatus") == 1);
    }

    /** Growth in fire seeds: grade from the configured thresholds. */
    static JsonObject fireMember(Req r, JsonObject u) {
        int seed = i(u, "fireSeed"), grade = 0, next = 0;
        JsonArray levels = r.db.cfg().getAsJsonArray("fireLevels");
        for (int k = 0; k < levels.size(); k++) if (seed >= levels.get(k).getAsInt()) grade = k + 1;
        if (grade < levels.size()) next = levels.get(grade).getAsInt() - seed;
        return o("customerRegisterId", s(u, "id"), "fireGrade", grade, "fireSeed", seed, "fireSeedToNext", next,
                "friendRank", 1, "headImg", profile(r, u).get("avatarUrl"), "nickName", s(u, "name"), "vip", grade >= 3);
    }

    /** Meal records: visits, spending and the highest bill, against all users. */
    private static List<JsonObject> mealRecords(Req r, JsonObject u) {
        List<JsonObject> mine = paidOrders(r, u), all = where(r.db.all("orders"), o -> i(o, "payStatus") == 1);
        long spent = 0, top = 0, allSpent = 0;
        for (JsonObject o : mine) spent += l(o, "paidFee");
        for (JsonObject o : all) {
            allSpent += l(o, "paidFee");
            top = Math.max(top, l(o, "paidFee"));
        }
        int users = Math.max(1, r.db.all("users").size());
        List<JsonObject> l = new ArrayList<>();
        l.add(o("type", 1, "personTotalNum", String.valueOf(mine.size()), "highestOfWholeNet", String.valueOf(all.size()),
                "wholeNetAverage", String.valueOf(all.size() / users)));
        l.add(o("type", 2, "personTotalNum", String.format(Locale.ROOT, "%.2f", spent / 100.0),
                "highestOfWholeNet", String.format(Locale.ROOT, "%.2f", top / 100.0),
                "wholeNetAverage", String.format(Locale.ROOT, "%.2f", allSpent / 100.0 / users)));
        return l;
    }

    /** Taste choices of the shop-wide catalogue with the user's picks marked. */
    private static JsonObject taste(JsonObject cat, JsonObject mine) {
        JsonArray acrid = new JsonArray();
        for (JsonObject a : list(cat, "acridList")) {
            JsonObject x = a.deepCopy();
            x.addProperty("isSelected", has(mine, "acridLevel") && i(mine, "acridLevel") == i(a, "acridLevel") ? 1 : 0);
            acrid.add(x);
        }
        return o("acridList", acrid, "likeLabelList", labels(cat, mine, "likeLabelInfo"), "dislikeLabelList", labels(cat, mine, "dislikeLabelInfo"));
    }

    private static JsonArray labels(JsonObject cat, JsonObject mine, String key) {
        List<String> picked = new ArrayList<>();
        if (has(mine, key)) for (JsonElement e : mine.getAsJsonArray(key)) picked.add(String.valueOf(e.getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject g : list(cat, "labels")) {
            JsonObject x = g.deepCopy();
            boolean all = true;
            for (JsonObject lb : list(x, "mainMaterialList")) {
                boolean on = picked.contains(s(lb, "labelId"));
                lb.addProperty("isSelected", on ? 1 : 0);
                all &= on;
            }
            x.addProperty("isAllSelected", all ? 1 : 0);
            out.add(x);
        }
        return out;
    }

    private AccountRoutes() {
    }
}
