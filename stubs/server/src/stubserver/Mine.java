package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/** The video-chat API, my account: invitation code, call prices, video covers, video authentication, data report. */
class Mine {

    /** The price tiers of one kind ("video" or "voice"); isCheck 0 marks the user's current price. */
    static JsonArray prices(JsonObject u, String kind, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(section(data, "callPrices"), kind)) {
            JsonObject tier = e.getAsJsonObject().deepCopy();
            tier.addProperty("isCheck", i(tier, "price") == i(u, field) ? 0 : 1);
            out.add(tier);
        }
        return out;
    }

    /** How many of the entries fall within the last days. */
    static String count(JsonArray entries, int days) {
        long since = System.currentTimeMillis() - 86400000L * days;
        return String.valueOf(filter(entries, o -> l(o, "createTime") >= since).size());
    }

    static JsonObject report(int type, String title, JsonArray entries) {
        return obj("type", type, "title", title, "day", count(entries, 1), "week", count(entries, 7), "month", count(entries, 30));
    }

    static void register() {
        // a 6-character invite code of another user; the entry is shown no more once bound
        apiRoute("user/shareCenter/saveShare.do", r -> {
            JsonObject me = me(r), inviter = find(list("users"), "inviteCode", r.need("inviteCode"));
            if (inviter == null || inviter == me) {
                throw err(10004);
            }
            me.addProperty("invitedBy", i(inviter, "userId"));
            me.addProperty("isShowInvite", 0);
            return ok(1003, null);
        });
        apiRoute("user/userCenter/getPrices.do", r -> ok(1003, prices(me(r), "video", "price")));
        apiRoute("user/userCenter/getPricesForVoice.do", r -> ok(1003, prices(me(r), "voice", "audioPrice")));
        // each price must be a tier the user's grade has reached
        apiRoute("user/userCenter/updatePrice.do", r -> {
            JsonObject me = me(r);
            int grade = i(grade(me)[0], "grade");
            for (String[] k : new String[][]{{"video", "price"}, {"voice", "audioPrice"}}) {
                JsonObject tier = find(list(section(data, "callPrices"), k[0]), "price", r.need(k[1]));
                if (tier == null || i(tier, "grade") > grade) {
                    throw err(10001);
                }
            }
            me.addProperty("price", r.i("price", 0));
            me.addProperty("audioPrice", r.i("audioPrice", 0));
            return ok(1012, null);
        });
        // one cover video (id), or none when id is empty
        apiRoute("vod/videoCenter/updateIsCover.do", r -> {
            for (JsonElement e : list(me(r), "videos")) {
                JsonObject video = e.getAsJsonObject();
                video.addProperty("isCover", s(video, "id").equals(r.s("id", "")) ? 1 : 2);
            }
            return ok(2101, null);
        });
        apiRoute("vod/videoCenter/deleteVod.do", r -> {
            JsonArray videos = list(me(r), "videos");
            for (JsonElement e : GSON.fromJson(r.need("obj"), JsonArray.class)) {
                videos.remove(find(videos, "unid", s(e.getAsJsonObject(), "unid")));
            }
            return ok(2102, null);
        });
        // the portrait and the recorded video (reading videoNumber aloud) wait for review
        apiRoute("zuul/user/sellerCenter/uploadVideo.do", r -> {
            JsonObject me = me(r);
            Req.Part portrait = r.file("portraitFile"), video = r.file("videoFile");
            if (portrait == null || video == null) {
                throw err(10005);
            }
            me.add("authVideo", obj("portrait", store(portrait), "video", store(video), "videoNumber", r.s("videoNumber", "")));
            me.addProperty("isVideoAudit", 3);
            return ok(1005, null);
        });
        // calls, gifts and visitors of the last day, week and month
        apiRoute("user/userCenter/findDataNewReport.do", r -> {
            JsonObject me = me(r);
            JsonArray calls = new JsonArray();
            filter(list("orders"), o -> i(o, "sellerId") == i(me, "userId")).forEach(calls::add);
            JsonArray out = new JsonArray();
            out.add(report(1, "通话", calls));
            out.add(report(2, "礼物", list(me, "giftsReceived")));
            out.add(report(3, "访客", list(me, "visitors")));
            return ok(1003, out);
        });
    }
}
