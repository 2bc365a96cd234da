package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/** The video-chat API: reports made during a video call, and the notice to all of a treasure badge a user has just earned. */
class Gifts {

    /** The ids of u's finished treasure badges. */
    static List<Integer> finished(JsonObject u) {
        List<Integer> ids = new ArrayList<>();
        Social.treasure(u).stream().filter(b -> i(b, "finishType") == 1).forEach(b -> ids.add(i(b, "id")));
        return ids;
    }

    /** After a recharge or an income of u: badegeNotify (badgeType 1, treasure) for each badge finished since before. */
    static void earned(JsonObject u, List<Integer> before) {
        for (JsonObject b : Social.treasure(u)) {
            if (i(b, "finishType") == 1 && !before.contains(i(b, "id"))) {
                hub.broadcast("badegeNotify", obj("userId", i(u, "userId"), "nickName", s(u, "nickName"), "headUrl", s(u, "portrait"),
                        "finishUrl", s(b, "finishUrl"), "name", s(b, "name"), "badgeType", 1, "userType", i(u, "userType")));
            }
        }
    }

    static void register() {
        apiRoute("postsales/complaintOrder/insertOrderComplaint.do", r -> {
            JsonObject me = me(r), order = find(list("orders"), "orderRedisId", r.need("orderRedisId"));
            Req.Part picture = r.file("file");
            if (order == null || r.s("reason", "").isEmpty() || picture == null) {
                throw err(10001);
            }
            list("complaints").add(obj("complainUserId", i(me, "userId"), "complainedUserId", r.i("complainedUserId", 0),
                    "orderRedisId", s(order, "orderRedisId"), "reason", r.s("reason"), "picture", store(picture), "createTime", System.currentTimeMillis()));
            return ok(2202, null);
        });
    }
}
