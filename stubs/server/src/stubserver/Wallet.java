package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/**
 * The video-chat API: gifts, balance, recharge and VIP prices, payment orders (the pay SDKs never pay, so an
 * order stays pending; StubServer.recharge completes a top-up), bills, and call/IM orders.
 */
class Wallet {

    /** A line of u's bill; transactionType as the bill detail reads it: 3 gift sent, 4 gift received, 7 recharge. */
    static void bill(JsonObject u, JsonObject other, String type, int money) {
        list(u, "bills").add(obj("businessId", "B" + nextId(list(u, "bills"), "id", 1), "id", nextId(list(u, "bills"), "id", 1),
                "transactionTypeString", type, "transactionType", type.equals("充值") ? 7 : type.equals("赠送礼物") ? 3 : type.equals("收到礼物") ? 4 : 0,
                "tradeUserId", other == null ? 0 : i(other, "userId"),
                "tradeUserNickName", other == null ? "" : s(other, "nickName"), "tradeUserPortrait", other == null ? "" : s(other, "portrait"),
                "tradeUserShowId", other == null ? "" : s(other, "showId"), "moneyString", (money > 0 ? "+" : "") + money,
                "createTime", String.valueOf(System.currentTimeMillis())));
    }

    /** A gift from u to the user toId: its price leaves u's balance, the seller's share becomes their income. */
    static JsonObject gift(JsonObject u, int toId, String giftId) {
        JsonObject to = user(toId), gift = find(list("gifts"), "id", giftId);
        if (to == null || gift == null) {
            return ok(13001, null);
        }
        int price = i(gift, "money");
        if (has(list(to, "blacks"), i(u, "userId"))) {
            return ok(15005, null);
        }
        if (i(u, "money") < price) {
            return ok(13004, null);
        }
        int income = price * i(data, "sellerSharePercent") / 100;
        List<Integer> had = Gifts.finished(to);
        u.addProperty("money", i(u, "money") - price);
        u.addProperty("exp", i(u, "exp") + price);
        to.addProperty("income", i(to, "income") + income);
        bill(u, to, "赠送礼物", -price);
        bill(to, u, "收到礼物", income);
        list(to, "giftsReceived").add(obj("giftName", s(gift, "pictureName"), "giftIcon", s(gift, "smallPictureUrl"),
                "fromUserNick", s(u, "nickName"), "fromUserId", i(u, "userId"), "createTime", System.currentTimeMillis()));
        hub.broadcast("gratuityNotify", obj("userName", s(to, "nickName"), "fromHeadUrl", s(u, "portrait"), "fromUserName", s(u, "nickName"),
                "toHeadUrl", s(to, "portrait"), "giftUrl", s(gift, "pictureUrl"), "giftName", s(gift, "pictureName"), "moneys", price));
        Gifts.earned(to, had);
        return ok(1300, obj("buyerMoney", i(u, "money"), "totalFee", price, "sellerIncome", income, "gift", gift));
    }

    static JsonObject orderData(JsonObject order) {
        JsonObject d = obj("orderRedisId", s(order, "orderRedisId"), "price", s(order, "price"), "equalsVersion", "1", "heartTime", 60);
        for (String side : new String[]{"calling", "called"}) {
            JsonObject u = user(i(order, side + "UserId"));
            JsonObject g = grade(u)[0];
            d.add(side + "Portrait", u.get("portrait"));
            d.add(side + "NickName", u.get("nickName"));
            d.addProperty(side + "Grade", s(g, "grade"));
            d.addProperty(side + "GradeUrl", s(g, "icon"));
            d.addProperty(side + "GradeHeadUrl", s(g, "headUrl"));
            d.addProperty(side + "UserType", s(u, "userType"));
            d.addProperty(side + "UserShowId", s(u, "showId"));
        }
        return d;
    }

    static void register() {
        apiRoute("gratuity/gratuity/findAllGratuity", r -> {
            JsonObject me = meOrNull(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : list("gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("totalFee", i(g, "money"));
                g.addProperty("sellerIncome", i(g, "money") * i(data, "sellerSharePercent") / 100);
                g.addProperty("buyerMoney", me == null ? 0 : i(me, "money"));
                out.add(g);
            }
            return ok(1602, out);
        });
        apiRoute("gratuity/gratuity/getGifts", r -> {
            JsonObject u = r.i("userId", 0) > 0 ? user(r.i("userId", 0)) : me(r);
            List<JsonElement> rows = new ArrayList<>();
            list(u, "giftsReceived").forEach(g -> rows.add(0, g));
            return page(1003, rows, r);
        });
        apiRoute("gratuity/createOrder.do", r -> {
            JsonObject answer = gift(me(r), r.i("toUserId", 0), r.s("gratuityConfigId", ""));
            if (i(answer, "resultCode") == 1300) {
                hub.send(r.i("toUserId", 0), "gratuity300", obj("type", r.i("type", 1), "gratuityConfigId", r.i("gratuityConfigId", 0),
                        "sellerIncome", i(answer.getAsJsonObject("dataCollection"), "sellerIncome"), "fromUserId", i(me(r), "userId")));
                answer.addProperty("resultCode", 1003);
            }
            return answer;
        });
        apiRoute("basic/payEnable/findByType.do", r -> ok(1003, data.get("payEnable")));
        apiRoute("user/userCenter/getBaseVipConfig", r -> ok(1016, list("vipConfig")));
        apiRoute("user/userCenter/getGiveVip.do", r -> {
            JsonObject u = me(r);
            if (i(u, "isGiveSuperVip") != 1) {
                throw err(10001);
            }
            u.addProperty("vipUntil", Math.max(l(u, "vipUntil"), System.currentTimeMillis()) + 86400000L * i(u, "giveVipDays"));
            u.addProperty("isVip", 1);
            u.addProperty("isSuperVip", 1);
            u.addProperty("isGiveVip", 0);
            u.addProperty("isGiveSuperVip", 0);
            return ok(1003, null);
        });
        // payment orders: kept as pending; the stand-in pay SDKs never complete them. type 2 diamonds (money sent; 1 during a call),
        // 3 a noble medal, 4 VIP (price of configId). With "h5Pay" set the order is paid on the H5 cashier page.
        StubServer.Route sign = r -> {
            JsonObject u = me(r);
            int type = r.i("type", 2);
            JsonObject config = type == 3 ? find(list("nobles"), "configId", r.s("configId", ""))
                    : type == 4 ? find(list("vipConfig"), "id", r.s("configId", "")) : null;
            if (type > 2 && config == null) {
                throw err(10001);
            }
            int money = type == 3 ? i(config, "showPrice") : type == 4 ? i(config, "vipPrice") : r.i("money", 0);
            String id = "P" + (list("payments").size() + 1), cashier = i(data, "h5Pay") == 1 ? host + "/h5/" : "";
            boolean wechat = r.path.contains("Wechat");
            list("payments").add(obj("id", id, "userId", i(u, "userId"), "type", type, "money", money,
                    "configId", r.s("configId", ""), "status", "pending", "via", wechat ? "wechat" : "alipay"));
            if (wechat) {
                return ok(1003, obj("appid", "wx-stub", "url", cashier, "noncestr", newToken(), "partnerid", "stub", "timestamp",
                        String.valueOf(System.currentTimeMillis() / 1000), "prepayid", id, "sign", md5(id)));
            }
            return cashier.isEmpty() ? ok(1003, "app_id=stub&out_trade_no=" + id + "&total_amount=" + money + "&sign=" + md5(id))
                    : ok(1019, cashier);
        };
        apiRoute("finance/sign/getWechatSignAll.do", sign);
        apiRoute("finance/sign/getAlipaySignAll.do", sign);
        apiRoute("order/order/getUserAll.do", r -> {
            JsonObject u = me(r);
            List<JsonElement> rows = new ArrayList<>();
            list(u, "bills").forEach(b -> rows.add(0, b));
            JsonObject answer = page(1102, rows, r);
            answer.add("dataCollection", obj("sellerTotalIncome", i(u, "income"), "billingList", answer.get("dataCollection")));
            return answer;
        });

        apiRoute("user/userCenter/queryUserPrivilegeInfo", r -> {
            me(r);
            JsonArray top = new JsonArray(), bottom = new JsonArray();
            for (JsonElement e : list("nobles")) {
                top.add(pick(e.getAsJsonObject(), "configId", "name", "medalUrl", "medalUrlGray"));
                bottom.add(pick(e.getAsJsonObject(), "name", "largeURL", "giveMoney", "chatRoomFreeTimes", "giveIntimateGiftTimes",
                        "purchasePrice", "renewalPrice", "duration", "showPrice"));
            }
            return ok(1003, obj("pointerIndex", 0, "topVos", top, "bottomVos", bottom));
        });
        apiRoute("user/shareCenter/getShareUrl", r -> ok(1003, list("share")));

        // ---- Alipay withdrawal account (the Alipay auth stand-in refuses, so only the manual bind is reached)
        apiRoute("user/alipayCenter/getLoginSign.do", r -> ok(1003, "apiname=com.alipay.account.auth&app_id=stub&target_id=" + i(me(r), "userId")));
        apiRoute("user/alipayCenter/manualBindAlipay.do", r -> {
            JsonObject u = me(r);
            if (find(list("users"), "alipayId", r.need("alipayId")) != null) {
                return ok(10041, null);
            }
            u.addProperty("alipayId", r.s("alipayId"));
            u.addProperty("alipayNick", r.s("alipayId"));
            return ok(1007, null);
        });
        apiRoute("user/alipayCenter/unbindAlipay.do", r -> {
            JsonObject u = me(r);
            if (!r.s("userMobile", "").equals(s(u, "mobilePhone")) || !codeOk(r.s("userMobile"), r.s("smsCode"))) {
                throw err(10006);
            }
            u.addProperty("alipayId", "");
            u.addProperty("alipayNick", "");
            return ok(1008, null);
        });

        // ---- calls and paid messages
        apiRoute("order/createOrder.do", r -> {
            JsonObject me = me(r);
            boolean buyer = r.i("callFlag", 1) == 1;
            JsonObject other = user(r.i(buyer ? "sellerId" : "buyerId", 0));
            if (other == null) {
                throw err(11005);
            }
            JsonObject seller = buyer ? other : me, payer = buyer ? me : other;
            boolean voice = r.i("orderType", 1) == 2;
            int price = i(seller, voice ? "audioPrice" : "price");
            int refusal = has(list(other, "blacks"), i(me, "userId")) ? 11011 : has(list(me, "blacks"), i(other, "userId")) ? 11012
                    : i(other, "status") == 3 ? 11004 : i(other, "status") == 0 ? 11005 : i(other, "status") == 1 ? 11007
                    : voice && price == 0 ? 11022 : i(payer, "money") < price ? 11003 : 0;
            if (refusal != 0) {
                throw err(refusal);
            }
            JsonObject order = obj("orderRedisId", String.valueOf(nextId(list("orders"), "orderRedisId", 1001)), "buyerId", i(payer, "userId"),
                    "sellerId", i(seller, "userId"), "callingUserId", i(me, "userId"), "calledUserId", i(other, "userId"),
                    "orderType", voice ? 2 : 1, "price", price, "status", 1, "duration", 0, "createTime", System.currentTimeMillis());
            list("orders").add(order);
            return ok(1100, orderData(order));
        });
        apiRoute("order/validOrder.do", r -> {
            JsonObject order = find(list("orders"), "orderRedisId", r.need("orderRedisId"));
            if (order == null || i(order, "calledUserId") != r.i("calledUserId", 0) || i(order, "status") != 1) {
                throw err(11005);
            }
            return ok(1101, orderData(order));
        });
        apiRoute("im/createImOrder.do", r -> {
            JsonObject me = me(r), other = user(r.i(i(me, "userId") == r.i("buyerId", 0) ? "sellerId" : "buyerId", 0));
            if (other == null) {
                throw err(10004);
            }
            if (has(list(me, "blacks"), i(other, "userId"))) {
                throw err(15004);
            }
            if (has(list(other, "blacks"), i(me, "userId"))) {
                throw err(15005);
            }
            // the buyer's message is one of the day's free ones (imFee, as login300 tells) or costs imPrice from the balance
            if (i(me, "userId") == r.i("buyerId", 0)) {
                boolean free = i(me, "imFee") > 0;
                if (!free && i(me, "money") < i(data, "imPrice")) {
                    throw err(13004);
                }
                me.addProperty(free ? "imFee" : "money", free ? i(me, "imFee") - 1 : i(me, "money") - i(data, "imPrice"));
            }
            return ok(1500, null);
        });
    }
}
