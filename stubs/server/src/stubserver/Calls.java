package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/**
 * The video-chat API: a call's course after order/createOrder.do (status 1 ringing). The caller's start makes it
 * run (3): each minute begun is paid by the buyer when it begins, and the seller's share becomes their
 * income; heartbeats of either side bill what is due by then. A hang-up or the end heartbeat ends it
 * (4, with its duration; 2 when it never ran). Then the settlement, labels and scores.
 */
class Calls {

    static int duration(JsonObject order) {
        return i(order, "status") == 3 ? (int) ((now() - l(order, "startTime")) / 1000) : i(order, "duration");
    }

    /** Charges each minute begun so far; false when the buyer cannot pay the next one. */
    static boolean bill(JsonObject order) {
        JsonObject buyer = user(i(order, "buyerId")), seller = user(i(order, "sellerId"));
        int price = i(order, "price"), income = price * i(data, "sellerSharePercent") / 100;
        while (i(order, "minutes") <= duration(order) / 60) {
            if (i(buyer, "money") < price) {
                return false;
            }
            buyer.addProperty("money", i(buyer, "money") - price);
            seller.addProperty("income", i(seller, "income") + income);
            order.addProperty("minutes", i(order, "minutes") + 1);
            order.addProperty("totalFee", i(order, "totalFee") + price);
            order.addProperty("sellerIncome", i(order, "sellerIncome") + income);
            if (i(order, "orderType") == 2) {
                hub.send(i(seller, "userId"), "voiceMoneyNotice", i(order, "sellerIncome"));
            }
        }
        return true;
    }

    static void end(JsonObject order) {
        if (i(order, "status") == 3) {
            order.addProperty("duration", duration(order));
            order.addProperty("status", 4);
        } else if (i(order, "status") == 1) {
            order.addProperty("status", 2);
        }
    }

    static JsonObject state(JsonObject order) {
        JsonObject buyer = user(i(order, "buyerId"));
        return obj("orderId", i(order, "orderId"), "buyerMoney", i(buyer, "money"), "minutes", i(buyer, "money") / Math.max(1, i(order, "price")),
                "totalFee", i(order, "totalFee"), "sellerIncome", i(order, "sellerIncome"));
    }

    static JsonObject order(Req r, String key) {
        JsonObject order = find(list("orders"), "orderRedisId", r.need(key));
        if (order == null) {
            throw err(11005);
        }
        return order;
    }

    /** The caller's start once the called side is in the channel: the first minute is paid. */
    static JsonObject start(Req r) {
        JsonObject me = me(r), order = order(r, "orderRedisId");
        if (i(order, "callingUserId") != i(me, "userId") || i(order, "status") != 1) {
            throw err(11005);
        }
        order.addProperty("status", 3);
        order.addProperty("startTime", now());
        order.addProperty("orderId", nextId(list("orders"), "orderId", 1));
        if (!bill(order)) {
            end(order);
            throw err(11003);
        }
        return ok(1701, state(order));
    }

    /** An in-call gift (socket gratuity300 with orderId) counts in the call's totals, which the answer then carries. */
    static void gift(String orderRedisId, JsonObject answer) {
        JsonObject order = find(list("orders"), "orderRedisId", orderRedisId), d = answer.getAsJsonObject("dataCollection");
        if (order != null) {
            order.addProperty("totalFee", i(order, "totalFee") + i(d, "totalFee"));
            order.addProperty("sellerIncome", i(order, "sellerIncome") + i(d, "sellerIncome"));
            d.addProperty("totalFee", i(order, "totalFee"));
            d.addProperty("sellerIncome", i(order, "sellerIncome"));
        }
    }

    static JsonArray randomLabels() {
        List<JsonElement> all = filter(list("labels"), l -> true);
        Collections.shuffle(all, RANDOM);
        JsonArray out = new JsonArray();
        all.stream().limit(3).forEach(out::add);
        return out;
    }

    /** Background music: a second of silence as a WAV file (8 kHz, 8-bit mono), enough for the download to report progress. */
    static byte[] bgm() {
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        return wav.array();
    }

    static void register() {
        // the tracks a video call can mix in, served at /bgm/
        apiRoute("user/userMusic/queryBGMList.do", r -> {
            List<JsonElement> tracks = new ArrayList<>();
            String[] names = {"晚风.wav", "海边.wav"};
            for (int k = 1; k <= names.length; k++) {
                tracks.add(obj("id", k, "fileId", k, "soundId", k, "name", names[k - 1], "url", host + "/bgm/" + k + ".wav"));
            }
            return page(1003, tracks, r);
        });
        route("/bgm/", r -> new Blob(bgm(), "audio/wav"));
        apiRoute("order/startOrder.do", Calls::start);
        apiRoute("order/voiceCallHeartBeat.do", Calls::start);
        // status 3 while the call runs, 4 at its end; 17007 when the balance lasts only a few minutes more
        apiRoute("order/videoCallHeartBeatHttp.do", r -> {
            me(r);
            JsonObject order = order(r, "orderRedisId");
            if (r.i("status", 3) == 4) {
                end(order);
            } else if (i(order, "status") == 3 && !bill(order)) {
                end(order);
                throw err(17008);
            } else if (i(order, "status") == 2 || i(order, "status") == 4) {
                throw err(11005);
            }
            JsonObject state = state(order);
            return ok(i(order, "status") == 3 && i(state, "minutes") < 3 ? 17007 : 1701, state);
        });
        // type 1 calls (voice orders), 2 hangs up, 3 rang unanswered, 4 busy: told to the other side as it came
        apiRoute("order/videoCallRequestHttp.do", r -> {
            JsonObject me = me(r), order = order(r, "orderId");
            if (r.i("type", 1) != 1) {
                end(order);
            }
            hub.send(r.i("toUserId", 0), "videoCallRequest", obj("orderId", r.i("orderId", 0), "type", r.i("type", 1),
                    "orderType", r.i("orderType", 1), "fromUserId", i(me, "userId"), "yunxinId", s(me, "yunxinAccid"),
                    "yunxinMsgId", r.s("yunxinMsgId", "")));
            return ok(1003, null);
        });
        // the settlement for me: the other side, the call's length, my cost (income for the seller), labels to give, other anchors
        apiRoute("order/getVideoEndInfo.do", r -> {
            JsonObject me = me(r);
            JsonObject order = r.s("orderRedisId", "").isEmpty() ? find(list("orders"), "orderId", r.s("orderId", "")) : order(r, "orderRedisId");
            if (order == null) {
                throw err(11005);
            }
            int otherId = i(order, "callingUserId") == i(me, "userId") ? i(order, "calledUserId") : i(order, "callingUserId");
            JsonObject other = user(otherId);
            JsonArray users = new JsonArray();
            anchors().stream().filter(u -> i(u.getAsJsonObject(), "userId") != otherId).limit(3).forEach(u -> users.add(
                    obj("id", i(u.getAsJsonObject(), "userId"), "nickName", s(u.getAsJsonObject(), "nickName"), "portrait", s(u.getAsJsonObject(), "portrait"))));
            return ok(1003, obj("userId", otherId, "portarit", s(other, "portrait"), "showId", s(other, "showId"), "nickName", s(other, "nickName"),
                    "grade", s(grade(other)[0], "grade"), "gradeIcon", s(grade(other)[0], "icon"), "callTimes", duration(order),
                    "money", i(order, i(order, "buyerId") == i(me, "userId") ? "totalFee" : "sellerIncome"), "labels", randomLabels(), "users", users));
        });
        apiRoute("user/userLabelCenter/getRandomOutUserLabels.do", r -> ok(1003, randomLabels()));
        apiRoute("user/userLabelCenter/addUserLabel.do", r -> {
            JsonObject me = me(r), u = user(r.i("userId", 0));
            if (u == null || find(list("labels"), "id", r.need("labelId")) == null) {
                throw err(10001);
            }
            list(u, "givenLabels").add(obj("labelId", r.i("labelId", 0), "fromUserId", i(me, "userId")));
            return ok(1003, null);
        });
        // userScoreId: the user scored; score is left out by super VIPs
        apiRoute("user/userScore/doScore.do", r -> {
            JsonObject me = me(r), u = user(r.i("userScoreId", 0));
            if (u == null || r.s("labelIds", "").isEmpty()) {
                throw err(10001);
            }
            JsonArray labels = new JsonArray();
            for (String id : r.s("labelIds").split(",")) {
                if (!id.isEmpty()) {
                    labels.add(Integer.parseInt(id));
                }
            }
            list(u, "scores").add(obj("fromUserId", i(me, "userId"), "score", r.s("score"), "labelIds", labels));
            return ok(1003, null);
        });
    }
}
