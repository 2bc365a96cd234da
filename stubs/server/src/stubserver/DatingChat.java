package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.DatingApi.*;
import static stubserver.StubServer.*;

/** The dating app's chat: its Tencent IM friends are the matched users (both like each other). */
class DatingChat {

    static void register() {
        route("/im/friends", r -> {
            JsonObject me = find(users(), "user_id", r.need("account"));
            JsonArray out = new JsonArray();
            for (JsonElement e : users()) {
                JsonObject u = e.getAsJsonObject();
                if (me != null && has(list(me, "likes"), i(u, "user_id")) && has(list(u, "likes"), i(me, "user_id"))) {
                    out.add(obj("identifier", s(u, "user_id"), "nick", s(u, "nickname"), "face", s(u, "head_photo")));
                }
            }
            return out;
        });
    }
}
