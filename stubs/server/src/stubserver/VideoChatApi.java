package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.*;

/**
 * The video-chat API under /api/: answers {resultCode, dataCollection[, paging]} with the
 * success code each caller compares; 10016 = no valid session. The user is the
 * one of the login_session cookie (or a "session" field, as the order calls and H5 pages send it).
 */
class VideoChatApi {

    static final Set<String> signatures = new HashSet<>();

    private static final String[] LOGIN_FIELDS = {"sex", "nickName", "portrait", "isSuperVip", "isGiveVip", "isGiveSuperVip",
            "userType", "userId", "mobilePhone", "intro", "yunxinAccid", "birthday", "showId", "isVip", "isShowInvite"};
    private static final String[] INFO_FIELDS = {"nickName", "portrait", "intro", "inviteCode", "userId", "acceptOnlineRemind",
            "alipayId", "alipayNick", "price", "money", "isGiveVip", "isVip", "userType", "showId", "isGiveSuperVip", "isSuperVip",
            "isShowInvite", "answerRate", "mobilePhone", "isVideoAudit", "overseeIncomeStatus", "displayUserReport"};
    private static final String[] CARD_FIELDS = {"userId", "nickName", "answerRate", "status", "labelName", "labelIconUrl",
            "cover", "isUp", "isSuperVip", "price", "isHaveVideo"};

    static void seed() {
        signatures.clear();
        long now = System.currentTimeMillis();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("password")) {
                u.addProperty("pwd", md5(u.remove("password").getAsString()));
            }
            u.addProperty("vipUntil", now + 86400000L * i(u, "vipDays"));
        }
    }

    static void apiRoute(String path, StubServer.Route route) {
        route("/api/" + path, route);
    }

    static JsonObject ok(int code, Object data) {
        return obj("resultCode", code, "dataCollection", data);
    }

    static StubServer.Fail err(int code) {
        return new StubServer.Fail(obj("resultCode", code));
    }

    static JsonObject user(int id) {
        return find(list("users"), "userId", id);
    }

    static JsonObject byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : find(list("users"), "mobilePhone", phone);
    }

    static JsonObject meOrNull(Req r) {
        String session = r.cookie("login_session");
        Integer id = sessions.get(session != null ? session : r.s("session", ""));
        return id == null ? null : user(id);
    }

    /** 10016 when the session sent is not valid (the app then logs out); 10015 when none is sent. */
    static JsonObject me(Req r) {
        JsonObject u = meOrNull(r);
        if (u == null) {
            throw err(r.cookie("login_session") == null && r.s("session", "").isEmpty() ? 10015 : 10016);
        }
        return u;
    }

    /** One page (pageNo from 1) of items, with the paging fields of the list beans. */
    static JsonObject page(int code, List<JsonElement> items, Req r) {
        int size = Math.max(1, r.i("pageSize", 20)), no = Math.max(1, r.i("pageNo", 1));
        JsonArray out = new JsonArray();
        items.stream().skip((long) (no - 1) * size).limit(size).forEach(out::add);
        JsonObject answer = ok(code, out);
        answer.addProperty("currentPage", no);
        answer.addProperty("totalPage", (items.size() + size - 1) / size);
        answer.addProperty("totalRow", items.size());
        return answer;
    }

    /** The grade reached with the user's experience, and the next one (null at the top). */
    static JsonObject[] grade(JsonObject u) {
        JsonArray grades = list("grades");
        int at = 0;
        while (at + 1 < grades.size() && i(grades.get(at + 1).getAsJsonObject(), "exp") <= i(u, "exp")) {
            at++;
        }
        return new JsonObject[]{grades.get(at).getAsJsonObject(), at + 1 < grades.size() ? grades.get(at + 1).getAsJsonObject() : null};
    }

    static JsonObject card(JsonObject u) {
        JsonObject c = pick(u, CARD_FIELDS);
        c.addProperty("grade", s(grade(u)[0], "grade"));
        c.addProperty("gradeIcon", s(grade(u)[0], "icon"));
        return c;
    }

    static List<JsonElement> anchors() {
        List<JsonElement> out = filter(list("users"), u -> i(u, "userType") == 1);
        // online (2) first, then busy (3), then the rest
        out.sort(Comparator.comparingInt(u -> {
            int status = i(u.getAsJsonObject(), "status");
            return status == 2 ? 0 : status == 3 ? 1 : 2;
        }));
        return out;
    }

    static List<JsonElement> follows(JsonObject u) {
        List<JsonElement> out = new ArrayList<>();
        list(u, "follows").forEach(id -> out.add(user(id.getAsInt())));
        return out;
    }

    static List<JsonElement> fans(JsonObject u) {
        return filter(list("users"), o -> has(list(o, "follows"), i(u, "userId")));
    }

    static JsonObject newUser(String phone) {
        int id = nextId(list("users"), "userId", 10001);
        JsonObject u = obj("userId", id, "mobilePhone", phone == null ? "" : phone, "nickName", "用户" + id,
                "portrait", host + "/img/u" + id + ".png", "sex", "", "birthday", "", "intro", "", "userType", 0,
                "showId", String.valueOf(id), "yunxinAccid", "yx" + id, "money", 0, "isVip", 0, "isSuperVip", 0,
                "vipUntil", 0, "status", 0, "inviteCode", "I" + id, "isShowInvite", 1);
        list("users").add(u);
        return u;
    }

    static JsonObject login(JsonObject u, boolean registered, String type) {
        String session = newToken();
        sessions.put(session, i(u, "userId"));
        JsonObject d = pick(u, LOGIN_FIELDS);
        d.addProperty("session", session);
        d.addProperty("isRegist", registered ? 1 : 0);
        d.addProperty("isSetPwd", s(u, "pwd").isEmpty() ? 0 : 1);
        d.addProperty("isBind", s(u, "mobilePhone").isEmpty() ? 2 : 1);
        d.addProperty("integerMoney", String.valueOf(i(u, "money")));
        d.addProperty("grade", s(grade(u)[0], "grade"));
        d.addProperty("gradeIconUrl", s(grade(u)[0], "icon"));
        d.addProperty("address", s(u, "city"));
        d.addProperty("loginType", type);
        d.addProperty("isPerfect", String.valueOf(perfect(u)));
        return ok(1001, d);
    }

    static int perfect(JsonObject u) {
        return s(u, "nickName").isEmpty() || s(u, "sex").isEmpty() || s(u, "birthday").isEmpty() ? 0 : 1;
    }

    static JsonObject info(JsonObject u) {
        JsonObject d = pick(u, INFO_FIELDS);
        JsonObject[] g = grade(u);
        d.addProperty("grade", s(g[0], "grade"));
        d.addProperty("gradeIcon", s(g[0], "icon"));
        d.addProperty("gradeHeadUrl", s(g[0], "headUrl"));
        d.addProperty("fansNum", fans(u).size());
        d.addProperty("followNum", list(u, "follows").size());
        d.addProperty("isBindPhone", s(u, "mobilePhone").isEmpty() ? 2 : 1);
        d.addProperty("isPerfect", perfect(u) == 1 ? 1 : 2);
        d.addProperty("isPerfectSex", s(u, "sex").isEmpty() ? 2 : 1);
        d.addProperty("isPerfectAge", s(u, "birthday").isEmpty() ? 2 : 1);
        JsonObject next = g[1] == null ? g[0] : g[1];
        int span = Math.max(1, i(next, "exp") - i(g[0], "exp"));
        d.add("gradeInfo", obj("icon", s(g[0], "icon"), "name", s(g[0], "name"), "nextIcon", s(next, "icon"), "nextName", s(next, "name"),
                "percentage", g[1] == null ? "100" : String.valueOf(100 * (i(u, "exp") - i(g[0], "exp")) / span),
                "toNextGradeValue", String.valueOf(Math.max(0, i(next, "exp") - i(u, "exp")))));
        return d;
    }

    static void recharge(JsonObject u, int money) {
        List<Integer> had = Gifts.finished(u);
        u.addProperty("money", i(u, "money") + money);
        u.addProperty("exp", i(u, "exp") + money);
        Wallet.bill(u, null, "充值", money);
        hub.send(i(u, "userId"), "recharge", obj("isOk", 1, "balance", i(u, "money"), "rechargedMoney", money));
        hub.broadcast("rechargeNotify", obj("nickName", s(u, "nickName"), "money", money));
        Gifts.earned(u, had);
    }

    static void register() {
        // ---- start-up and config
        apiRoute("basic/version/queryAuditSatus", r -> ok(1900, audit()));
        apiRoute("user/userCenter/getBaseModelConfig", r -> ok(1016, data.get("modelConfig")));
        apiRoute("mapper/advert/getSplash", r -> data.has("splash") ? ok(1400, data.get("splash")) : ok(1401, null));
        apiRoute("mapper/advert/getPopupAdvert", r -> data.has("popup") ? ok(1400, data.get("popup")) : ok(1401, null));
        apiRoute("basic/version/checkVersion", r -> ok(1900, data.get("version")));
        apiRoute("user/userCenter/getVipChannelBuyInfoVo", r -> {
            JsonObject u = meOrNull(r);
            int vip = u == null ? 0 : i(u, "isVip");
            return ok(1003, obj("vipType", u == null ? 0 : i(u, "isSuperVip") == 1 ? 2 : vip, "deviceNoIsVip", 0, "isVip", vip, "isVipChannel", 0));
        });
        apiRoute("user/userLogin/uploadAddress.do", r -> {
            JsonObject u = me(r);
            for (String k : new String[]{"province", "city", "longitude", "latitude"}) {
                u.addProperty(k, r.s(k, ""));
            }
            return ok(1003, null);
        });
        apiRoute("push/device/saveAndroidAccount.do", r -> {
            me(r).addProperty("pushToken", r.s("token", ""));
            return ok(1003, null);
        });
        apiRoute("user/userCenter/getIsPerfect.do", r -> {
            JsonObject u = me(r);
            return ok(1003, obj("isPhotoPerfect", list(u, "album").size() == 0 ? "0" : "1", "isVideoPerfect", list(u, "videos").size() == 0 ? "0" : "1"));
        });
        apiRoute("user/getUserRemarksInfo.do", r -> {
            JsonArray out = new JsonArray();
            section(me(r), "remarks").entrySet().forEach(e -> out.add(obj("remarksUserId", Integer.parseInt(e.getKey()), "remarks", e.getValue())));
            return ok(1003, out);
        });
        apiRoute("user/saveUserRemarksInfo.do", r -> {
            section(me(r), "remarks").addProperty(r.need("remarksUserId"), r.s("remarks", ""));
            return ok(1003, null);
        });
        apiRoute("user/userSetting/getFloatingScreen.do", r -> ok(1003, me(r).has("floating") ? i(me(r), "floating") : 1));
        apiRoute("user/userSetting/floatingScreen.do", r -> {
            me(r).addProperty("floating", r.i("type", 1));
            return ok(1003, null);
        });
        apiRoute("user/userSetting/modifyPwd.do", r -> {
            me(r).addProperty("pwd", r.need("pwd"));
            return ok(1003, null);
        });
        apiRoute("order/getDurationByUserId.do", r -> {
            JsonObject order = find(list("orders"), "orderRedisId", r.s("orderRedisId", ""));
            return ok(1104, order == null ? 0 : Calls.duration(order));
        });

        // ---- home
        apiRoute("mapper/menu/getHomeList", r -> {
            JsonObject recommend = find(list("menus"), "isRecommend", 1);
            return ok(1400, obj("recommendMenu", recommend, "menuList", list("menus")));
        });
        apiRoute("mapper/list/getHomeData", r -> {
            int menu = r.i("menuId", 0);
            List<JsonElement> cards = new ArrayList<>();
            anchors().stream().filter(u -> has(list(u.getAsJsonObject(), "menus"), menu)).forEach(u -> cards.add(card(u.getAsJsonObject())));
            return page(1400, cards, r);
        });
        apiRoute("mapper/home/custom/getRandom", r -> {
            List<JsonElement> online = new ArrayList<>();
            anchors().stream().filter(u -> i(u.getAsJsonObject(), "status") == 2).forEach(u -> online.add(card(u.getAsJsonObject())));
            Collections.shuffle(online, RANDOM);
            JsonArray out = new JsonArray();
            online.stream().limit(10).forEach(out::add);
            return ok(1400, out);
        });
        StubServer.Route banners = r -> {
            JsonArray out = new JsonArray();
            filter(list("banners"), b -> i(b, "type") == r.i("type", 2)).forEach(out::add);
            return ok(1400, out);
        };
        apiRoute("mapper/advert/getBannerList", banners);
        apiRoute("mapper/advert/getBannerListAll", banners);

        // ---- login and account
        apiRoute("user/userLogin/getAreas", r -> ok(1003, list("regions")));
        apiRoute("user/userLogin/sendSmsCode", r -> {
            String phone = r.need("userMobile"), type = r.s("type", "");
            JsonObject owner = byPhone(phone), u = meOrNull(r);
            if (owner == null && (type.equals("1") || type.equals("4"))) {
                return ok(1601, null);
            }
            if (type.equals("3") && owner != null && owner != u) {
                return ok(10033, null);
            }
            issueCode(phone);
            return ok(1600, null);
        });
        apiRoute("user/userLogin/sendSmsCodeOnly", r -> {
            issueCode(r.need("userMobile"));
            return ok(1600, null);
        });
        apiRoute("user/userLogin/login", r -> {
            String type = r.s("type", "");
            JsonObject u;
            switch (type) {
                case "3":
                    if (!codeOk(r.need("userMobile"), r.s("smsCode"))) {
                        throw err(10006);
                    }
                    u = byPhone(r.s("userMobile"));
                    return u != null ? login(u, false, type) : login(newUser(r.s("userMobile")), true, type);
                case "4":
                    u = byPhone(r.need("userMobile"));
                    if (u == null || !md5(r.s("password", "")).equals(s(u, "pwd"))) {
                        throw err(10006);
                    }
                    return login(u, false, type);
                case "1":
                case "2":
                    u = find(list("users"), "openId", type + ":" + r.need("openId"));
                    if (u != null) {
                        return login(u, false, type);
                    }
                    u = newUser(null);
                    u.addProperty("openId", type + ":" + r.s("openId"));
                    u.addProperty("nickName", r.s("userName", s(u, "nickName")));
                    u.addProperty("portrait", r.s("imageUrl", s(u, "portrait")));
                    return login(u, true, type);
                default:
                    throw err(10001);
            }
        });
        // the carrier exchanges a one-click token for the number it vouches for (seed "oneClick": token -> number)
        apiRoute("user/oneLogin/login", r -> {
            String phone = s(section(data, "oneClick"), r.need("token"));
            if (phone.isEmpty()) {
                throw err(10001);
            }
            JsonObject u = byPhone(phone);
            return u != null ? login(u, false, "5") : login(newUser(phone), true, "5");
        });
        apiRoute("user/userLogin/updatePwd", r -> {
            JsonObject u = byPhone(r.need("userMobile"));
            if (!codeOk(r.s("userMobile"), r.s("smsCode"))) {
                throw err(10006);
            }
            if (u == null) {
                throw err(1601);
            }
            u.addProperty("pwd", md5(r.need("password")));
            return login(u, false, "4");
        });
        StubServer.Route bind = r -> {
            JsonObject u = me(r), owner = byPhone(r.need("userMobile"));
            if (!codeOk(r.s("userMobile"), r.s("smsCode"))) {
                throw err(10006);
            }
            if (owner != null && owner != u) {
                if (!r.path.endsWith("ForceBindPhone.do")) {
                    throw err(10033);
                }
                owner.addProperty("mobilePhone", "");
            }
            u.addProperty("mobilePhone", r.s("userMobile"));
            return ok(1007, null);
        };
        apiRoute("user/userLogin/bindPhone.do", bind);
        apiRoute("user/userLogin/ForceBindPhone.do", bind);
        apiRoute("user/userCenter/getUserInfo.do", r -> ok(1003, info(me(r))));
        apiRoute("user/userCenter/getUserMoney.do", r -> ok(1003, i(me(r), "money")));
        apiRoute("user/userCenter/getVipTime.do", r -> ok(1003, Math.max(0, l(me(r), "vipUntil") - System.currentTimeMillis())));
        apiRoute("user/userCenter/uploadPortrait.do", r -> {
            Req.Part file = r.file("file");
            if (file == null) {
                throw err(10005);
            }
            String url = store(file);
            me(r).addProperty("portrait", url);
            // a new avatar waits for review (getPortrait.do status 1)
            me(r).addProperty("portraitStatus", 1);
            return ok(1005, url);
        });
        apiRoute("vod/videoCenter/getUploadSignature.do", r -> {
            me(r);
            String sign = newToken();
            signatures.add(sign);
            return ok(1003, sign);
        });
        apiRoute("basic/recharge/findMoneyList.do", r -> ok(1003, list("recharge")));
        Social.register();
        Wallet.register();
        Discovery.register();
        Chat.register();
        Mine.register();
        Services.register();
        VideoShow.register();
        Gifts.register();
        Calls.register();
    }
}
