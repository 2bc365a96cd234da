package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/**
 * The video-chat API: the video show. Each user's "videos"; an uploaded one waits for review (status 1) and
 * is shown once reviewed (status 2). Likes are kept per video ("praisers"), socket gifts add up in rewardTotalMoney.
 */
class VideoShow {

    static JsonObject video(int id) {
        for (JsonElement u : list("users")) {
            JsonObject v = find(list(u.getAsJsonObject(), "videos"), "id", id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A gift sent over the socket for the video id. */
    static void reward(int id, int money) {
        JsonObject v = video(id);
        if (v != null) {
            v.addProperty("rewardTotalMoney", i(v, "rewardTotalMoney") + money);
        }
    }

    /** The reviewed videos, newest first; online: only those whose author is online or busy. */
    static JsonObject feed(Req r, boolean online) {
        JsonObject me = meOrNull(r);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            for (JsonElement ve : filter(list(u, "videos"), v -> i(v, "status") == 2 && (!online || i(u, "status") >= 2))) {
                JsonObject v = ve.getAsJsonObject(), row = pick(v, "id", "videoUrl", "coverUrl", "isCover", "praiseTimes", "rewardTotalMoney", "createTime");
                row.add("labels", Social.labels(u));
                JsonObject more = obj("videoUnId", s(v, "unid"), "userId", i(u, "userId"), "nickName", s(u, "nickName"), "portrait", s(u, "portrait"),
                        "yunxinId", s(u, "yunxinAccid"), "gradeIcon", s(grade(u)[0], "icon"), "intruduction", s(u, "intro"), "status", i(u, "status"),
                        "isPriase", me != null && has(list(v, "praisers"), i(me, "userId")) ? 1 : 0);
                more.entrySet().forEach(m -> row.add(m.getKey(), m.getValue()));
                rows.add(row);
            }
        }
        rows.sort((x, y) -> i(y.getAsJsonObject(), "id") - i(x.getAsJsonObject(), "id"));
        return page(1003, rows, r);
    }

    static void register() {
        apiRoute("vod/videoCenter/queryVideoShow", r -> feed(r, false));
        apiRoute("vod/videoCenter/queryVideoShowNew", r -> feed(r, true));
        apiRoute("vod/videoCenter/praiseVod.do", r -> {
            JsonObject me = me(r), v = video(r.i("videoUnId", 0));
            if (v == null) {
                throw err(10004);
            }
            if (has(list(v, "praisers"), i(me, "userId"))) {
                throw err(21006);
            }
            list(v, "praisers").add(i(me, "userId"));
            v.addProperty("praiseTimes", i(v, "praiseTimes") + 1);
            return ok(1003, null);
        });
        // the video and cover went to /upload/vod first; the record waits for review
        apiRoute("vod/videoCenter/uploadVideo.do", r -> {
            JsonObject me = me(r);
            String url = r.s("videoUrl", "");
            if (r.s("unid", "").isEmpty() || !url.startsWith(host) || !files.containsKey(url.substring(host.length()))) {
                throw err(10001);
            }
            int id = 0;
            for (JsonElement u : list("users")) {
                id = Math.max(id, nextId(list(u.getAsJsonObject(), "videos"), "id", 1));
            }
            list(me, "videos").add(obj("id", id, "unid", r.s("unid"), "userId", i(me, "userId"), "nickName", s(me, "nickName"),
                    "portrait", s(me, "portrait"), "yunxinId", s(me, "yunxinAccid"), "videoUrl", url, "coverUrl", r.s("coverUrl", ""),
                    "isCover", 2, "isPriase", 0, "praiseTimes", 0, "rewardTotalMoney", 0, "status", 1, "createTime", System.currentTimeMillis()));
            return ok(2100, "1");
        });
    }
}
