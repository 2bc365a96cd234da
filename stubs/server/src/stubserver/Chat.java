package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/**
 * The video-chat API: chat partners by NIM account, and call records from the orders: a call with no duration
 * is missed by its called user, one with a duration is connected for both sides.
 */
class Chat {

    /** The calls of me that pass test, one row a partner (newest first) with the number of calls. */
    static List<JsonElement> records(JsonObject me, Predicate<JsonObject> test) {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        List<JsonElement> orders = filter(list("orders"), test);
        for (int k = orders.size() - 1; k >= 0; k--) {
            JsonObject order = orders.get(k).getAsJsonObject();
            int other = i(order, "callingUserId") == i(me, "userId") ? i(order, "calledUserId") : i(order, "callingUserId");
            JsonObject u = user(other), row = rows.get(other);
            if (row == null) {
                rows.put(other, obj("userId", other, "nick_name", s(u, "nickName"), "portrait", s(u, "portrait"),
                        "gradeHeadUrl", s(grade(u)[0], "headUrl"), "userStatus", i(u, "status"), "create_time", l(order, "createTime"), "count", 1));
            } else {
                row.addProperty("count", i(row, "count") + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    static boolean missed(JsonObject me, JsonObject order) {
        return i(order, "calledUserId") == i(me, "userId") && i(order, "duration") == 0;
    }

    static void register() {
        apiRoute("user/userCenter/getUserInfoByYunxinId.do", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (String id : r.need("yunxinId").split(",")) {
                JsonObject u = find(list("users"), "yunxinAccid", id);
                if (u != null) {
                    out.add(obj("userId", i(u, "userId"), "nickName", s(u, "nickName"), "headurl", s(u, "portrait"),
                            "userType", i(u, "userType"), "netid", id, "gradeHeadUrl", s(grade(u)[0], "headUrl")));
                }
            }
            return ok(1003, out);
        });
        // new missed calls: those since the missed list was last opened
        apiRoute("order/base/getTotalCallRecords.do", r -> {
            JsonObject me = me(r);
            return ok(2002, filter(list("orders"), o -> missed(me, o) && l(o, "createTime") > l(me, "callsSeen")).size());
        });
        apiRoute("order/base/getNotConnect.do", r -> {
            JsonObject me = me(r);
            me.addProperty("callsSeen", System.currentTimeMillis());
            return page(2002, records(me, o -> missed(me, o)), r);
        });
        apiRoute("order/base/getHangUp.do", r -> {
            JsonObject me = me(r);
            return page(2002, records(me, o -> i(o, "duration") > 0
                    && (i(o, "callingUserId") == i(me, "userId") || i(o, "calledUserId") == i(me, "userId"))), r);
        });
    }
}
