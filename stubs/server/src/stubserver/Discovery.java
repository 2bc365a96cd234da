package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/** The video-chat API: click statistics and a profile's intimacy ("sweet") ranking. */
class Discovery {

    /** The users who gave the profile gifts, by the diamonds they spent on them. */
    static List<JsonElement> sweet(JsonObject profile) {
        Map<Integer, Integer> scores = new HashMap<>();
        for (JsonElement e : list(profile, "giftsReceived")) {
            JsonObject gift = e.getAsJsonObject();
            scores.merge(i(gift, "fromUserId"), i(find(list("gifts"), "pictureName", s(gift, "giftName")), "money"), Integer::sum);
        }
        List<JsonElement> rows = new ArrayList<>();
        scores.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).forEach(score -> {
            JsonObject u = user(score.getKey()), row = pick(u, "userId", "portrait", "nickName", "status");
            row.addProperty("gradeHeadUrl", s(grade(u)[0], "headUrl"));
            row.addProperty("gradeIcon", s(grade(u)[0], "icon"));
            row.addProperty("isStealth", i(u, "rankStealth") == 1 ? 1 : 2);
            row.addProperty("score", score.getValue());
            rows.add(row);
        });
        return rows;
    }

    static void register() {
        // the ids of the users who sent each event, under "statistics"
        apiRoute("user/userCenter/buryingPointLisenter", r -> {
            String event = r.need("eventName");
            if (!md5("abcd" + event).equals(r.s("key", ""))) {
                throw err(10001);
            }
            list(section(data, "statistics"), event).add(r.i("userId", 0));
            return ok(1003, null);
        });
        apiRoute("user/userCenter/profileVo340/sweetRanking", r -> page(1018, sweet(Social.other(r, "profileId")), r));
    }
}
