package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.ApiA.*;
import static stubserver.StubServer.*;

/** Server A: profiles, album, follows, blacklist, visitors, search, flip cards and rankings. */
class Social {

    /** 1 = I follow them, 3 = we follow each other, 2 = I don't follow them. */
    static int followStatus(JsonObject me, JsonObject other) {
        if (me == null || !has(list(me, "follows"), i(other, "userId"))) {
            return 2;
        }
        return has(list(other, "follows"), i(me, "userId")) ? 3 : 1;
    }

    static JsonArray labels(JsonObject u) {
        JsonArray out = new JsonArray();
        list(u, "labels").forEach(id -> out.add(find(list("labels"), "id", id.getAsInt())));
        return out;
    }

    static String age(JsonObject u) {
        return s(u, "birthday").isEmpty() ? "" : String.valueOf(Period.between(LocalDate.parse(s(u, "birthday")), LocalDate.now()).getYears());
    }

    /** A user as the relation lists show them. */
    static JsonObject row(JsonObject u) {
        JsonObject row = pick(u, "userId", "portrait", "nickName", "intro", "userType", "status");
        row.addProperty("grade", s(grade(u)[0], "grade"));
        row.addProperty("gradeHeadUrl", s(grade(u)[0], "headUrl"));
        return row;
    }

    static JsonObject other(Req r, String field) {
        JsonObject u = user(r.i(field, 0));
        if (u == null) {
            throw err(10004);
        }
        return u;
    }

    static void register() {
        a("user/userCenter/profileVo610", r -> {
            JsonObject u = other(r, "profileId"), me = meOrNull(r);
            if (me != null && me != u) {
                JsonArray visitors = list(u, "visitors");
                visitors.remove(find(visitors, "overUserId", i(me, "userId")));
                visitors.add(obj("overUserId", i(me, "userId"), "createTime", System.currentTimeMillis()));
            }
            JsonObject d = pick(u, "nickName", "portrait", "sex", "intro", "status", "answerRate", "showId", "userType", "isSuperVip");
            JsonObject[] g = grade(u);
            JsonArray album = new JsonArray();
            list(u, "album").forEach(p -> album.add(s(p.getAsJsonObject(), "url")));
            JsonArray giftIcons = new JsonArray();
            list(u, "giftsReceived").forEach(gift -> giftIcons.add(s(gift.getAsJsonObject(), "giftIcon")));
            JsonObject more = obj("id", i(u, "userId"), "age", age(u), "price", s(u, "price"), "audioPrice", s(u, "audioPrice"),
                    "yunxinId", s(u, "yunxinAccid"), "labels", labels(u), "album", album, "photos", album, "videos", list(u, "videos"),
                    "isHaveSmallVideo", list(u, "videos").size() > 0 ? 1 : 0, "followStatus", followStatus(me, u),
                    "fansNum", fans(u).size(), "followNum", list(u, "follows").size(), "grade", s(g[0], "grade"), "gradeIcon", s(g[0], "icon"),
                    "gradeHeadUrl", s(g[0], "headUrl"), "giftIcons", giftIcons, "address", s(u, "city"), "score", i(u, "score"),
                    "badges", new JsonArray(), "badgesList", new JsonArray(), "sweetList", new JsonArray(), "activityGrade", new JsonArray());
            more.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return ok(1002, d);
        });
        a("user/userCenter/getAlbum", r -> ok(1003, list(other(r, "profileId"), "album")));
        a("user/userCenter/getPortrait.do", r -> ok(1003, obj("url", s(me(r), "portrait"), "status", 1)));
        a("user/userCenter/uploadPhotos.do", r -> {
            JsonArray album = list(me(r), "album");
            for (Req.Part p : r.files("file")) {
                album.add(obj("url", store(p), "isCover", 0, "status", 1));
            }
            return ok(1004, obj("album", album, "checkNum", 0, "addNum", r.files("file").size(), "delNum", 0));
        });
        a("user/userCenter/deletePhotos.do", r -> {
            JsonArray album = list(me(r), "album");
            for (JsonElement e : GSON.fromJson(r.need("urls"), JsonArray.class)) {
                album.remove(find(album, "url", s(e.getAsJsonObject(), "url")));
            }
            return ok(1006, null);
        });
        a("user/userCenter/setCovers.do", r -> {
            for (JsonElement p : list(me(r), "album")) {
                JsonObject photo = p.getAsJsonObject();
                photo.addProperty("isCover", r.all("photos").contains(s(photo, "url")) ? 1 : 0);
            }
            return ok(1015, null);
        });
        a("user/userCenter/editData.do", r -> {
            JsonObject u = me(r);
            String field = new String[]{"", "nickName", "intro", "sex", "birthday"}[Math.max(0, Math.min(4, r.i("type", 0)))];
            if (field.isEmpty() || r.s(field) == null) {
                throw err(10001);
            }
            u.addProperty(field, r.s(field));
            return ok(1004, perfect(u));
        });

        // ---- relations
        a("relationship/followCenter/follow.do", r -> {
            JsonObject me = me(r), u = other(r, "followId");
            JsonArray follows = list(me, "follows");
            drop(follows, i(u, "userId"));
            if (r.i("type", 1) == 2) {
                return ok(1201, followStatus(me, u));
            }
            follows.add(i(u, "userId"));
            return ok(1200, followStatus(me, u));
        });
        a("relationship/followCenter/getFollows.do", r -> {
            JsonObject me = me(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : r.i("type", 1) == 1 ? follows(me) : fans(me)) {
                JsonObject u = e.getAsJsonObject(), row = row(u);
                row.addProperty("followStatus", followStatus(me, u));
                row.addProperty("sendOrNo", has(list(me, "notifyOff"), i(u, "userId")) ? 0 : 1);
                row.addProperty("accuptOrNo", i(u, "acceptOnlineRemind") == 2 ? 0 : 1);
                rows.add(row);
            }
            JsonObject answer = page(1003, rows, r);
            answer.addProperty("isAllSend", i(me, "notifyAllOff") == 1 ? 0 : 1);
            answer.addProperty("isAllAccoupt", i(me, "acceptOnlineRemind") == 2 ? 0 : 1);
            return answer;
        });
        a("user/userSetting/followNotify.do", r -> {
            JsonObject me = me(r);
            boolean on = r.i("opType", 1) == 1;
            if (r.s("notifyOrNoUserId", "").isEmpty()) {
                me.addProperty("notifyAllOff", on ? 0 : 1);
            } else {
                drop(list(me, "notifyOff"), r.i("notifyOrNoUserId", 0));
                if (!on) {
                    list(me, "notifyOff").add(r.i("notifyOrNoUserId", 0));
                }
            }
            return ok(1015, null);
        });
        a("user/userCenter/acceptOnlineRemind.do", r -> {
            me(r).addProperty("acceptOnlineRemind", r.i("type", 1));
            return ok(1015, null);
        });
        a("relationship/blackCenter/black.do", r -> {
            JsonObject me = me(r), u = other(r, "blackId");
            drop(list(me, "blacks"), i(u, "userId"));
            if (r.i("type", 1) == 2) {
                return ok(1204, null);
            }
            list(me, "blacks").add(i(u, "userId"));
            drop(list(me, "follows"), i(u, "userId"));
            return ok(1203, null);
        });
        a("relationship/blackCenter/getBlacks.do", r -> {
            List<JsonElement> rows = new ArrayList<>();
            list(me(r), "blacks").forEach(id -> rows.add(row(user(id.getAsInt()))));
            return page(1003, rows, r);
        });
        a("relationship/blackCenter/isInblack.do", r -> {
            JsonObject me = me(r), u = other(r, "otherId");
            return ok(1003, obj("isBlackMe", has(list(u, "blacks"), i(me, "userId")), "isBlackYou", has(list(me, "blacks"), i(u, "userId"))));
        });
        a("user/getUserOverHistory.do", r -> {
            List<JsonElement> rows = new ArrayList<>();
            JsonArray visitors = list(me(r), "visitors");
            for (int k = visitors.size() - 1; k >= 0; k--) {
                JsonObject v = visitors.get(k).getAsJsonObject(), u = user(i(v, "overUserId"));
                rows.add(obj("id", k + 1, "overUserId", i(u, "userId"), "nickName", s(u, "nickName"), "overUserIdHeadUrl", s(u, "portrait"),
                        "createTime", l(v, "createTime"), "isSupperVip", i(u, "isSuperVip"), "gradeHeadUrl", s(grade(u)[0], "headUrl"),
                        "gradeIcon", s(grade(u)[0], "icon")));
            }
            return page(1003, rows, r);
        });

        // ---- discovery
        a("user/userCenter/getLabels", r -> ok(1003, list("labels")));
        a("user/sellerCenter/randomAnchor", r -> {
            List<JsonElement> all = anchors();
            Collections.shuffle(all, RANDOM);
            JsonArray out = new JsonArray();
            all.stream().limit(6).forEach(u -> out.add(obj("id", i(u.getAsJsonObject(), "userId"), "nickName", s(u.getAsJsonObject(), "nickName"),
                    "portrait", s(u.getAsJsonObject(), "portrait"))));
            return ok(1003, out);
        });
        a("user/searchUser", r -> {
            JsonObject me = meOrNull(r);
            String content = r.s("content", "");
            int label = r.i("labelId", 0);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : filter(list("users"), u -> label > 0 ? has(list(u, "labels"), label)
                    : !content.isEmpty() && (s(u, "nickName").contains(content) || s(u, "showId").equals(content)))) {
                JsonObject u = e.getAsJsonObject(), row = pick(u, "nickName", "portrait", "sex", "intro", "status");
                row.addProperty("id", i(u, "userId"));
                row.addProperty("grade", s(grade(u)[0], "grade"));
                row.addProperty("gradeIcon", s(grade(u)[0], "icon"));
                row.add("labels", labels(u));
                row.addProperty("followStatus", followStatus(me, u));
                rows.add(row);
            }
            return page(1002, rows, r);
        });
        a("mapper/getOnLineNum.do", r -> ok(1003, filter(list("users"), u -> i(u, "status") > 0).size()));
        a("mapper/turnOverByAgeAndLabelAndOnLine.do", r -> {
            JsonObject me = meOrNull(r);
            int age = r.i("age", 0);
            List<String> tags = List.of(r.s("tags", "").split(","));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : anchors()) {
                JsonObject u = e.getAsJsonObject();
                boolean tagged = tags.stream().allMatch(t -> t.isEmpty() || has(list(u, "labels"), t));
                if (i(u, "status") == 2 && tagged && (age <= 18 || age(u).isEmpty() || Integer.parseInt(age(u)) <= age)) {
                    JsonObject row = pick(u, "userId", "nickName", "portrait", "price");
                    row.addProperty("yunxinId", s(u, "yunxinAccid"));
                    row.addProperty("videoUrl", list(u, "videos").size() > 0 ? s(list(u, "videos").get(0).getAsJsonObject(), "videoUrl") : "");
                    row.addProperty("isFollows", followStatus(me, u) == 2 ? 0 : 1);
                    rows.add(row);
                }
            }
            JsonObject answer = page(1402, rows, r);
            answer.addProperty("turnOverTimes", me == null ? 0 : 10);
            return answer;
        });

        // ---- rankings: tabs = the "rankings" of the seed, each child ranks by one user field
        a("mapper/rank/rankingListMenu", r -> ok(1404, list("rankings")));
        a("mapper/rank/list", r -> {
            JsonObject me = meOrNull(r);
            JsonObject child = null;
            for (JsonElement tab : list("rankings")) {
                JsonObject found = find(list(tab.getAsJsonObject(), "child"), "menuId", r.s("menuId", ""));
                child = found != null ? found : child;
            }
            if (child == null) {
                throw err(10004);
            }
            String by = s(child, "by");
            List<JsonElement> ranked = filter(list("users"), u -> i(u, "userType") == i(data.getAsJsonObject("rankType"), by));
            ranked.sort((x, y) -> i(y.getAsJsonObject(), by) - i(x.getAsJsonObject(), by));
            List<JsonElement> rows = new ArrayList<>();
            JsonObject self = null;
            for (int k = 0; k < ranked.size(); k++) {
                JsonObject u = ranked.get(k).getAsJsonObject(), row = row(u);
                row.addProperty("ranking", k + 1);
                row.addProperty("gradeIcon", s(grade(u)[0], "icon"));
                row.addProperty("isStealth", String.valueOf(i(u, "rankStealth")));
                row.addProperty("isVip", i(u, "isVip"));
                if (u == me) {
                    self = row.deepCopy();
                    self.addProperty("moneyGap", k == 0 ? 0 : i(ranked.get(k - 1).getAsJsonObject(), by) - i(u, by));
                }
                if (i(u, "rankStealth") == 1) {
                    row.addProperty("nickName", "神秘人");
                }
                JsonArray single = new JsonArray();
                single.add(row);
                rows.add(single);
            }
            JsonObject answer = page(1405, rows, r);
            if (self != null) {
                answer.add("selfRanking", self);
            }
            return answer;
        });
        a("user/userCenter/setUpStealth.do", r -> {
            me(r).addProperty("rankStealth", r.i("type", 0));
            return ok(1015, null);
        });
    }
}
