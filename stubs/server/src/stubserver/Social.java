package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/** The video-chat API: profiles, album and videos, badges, follows, blacklist, visitors, reports, search, flip cards and rankings. */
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

    /** The treasure badges of the user's kind, finished (finishType 1) once the money recharged (an anchor's income) reaches endValue. */
    static List<JsonObject> treasure(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : filter(list("badges"), b -> i(b, "userType") == i(u, "userType"))) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("finishType", (i(u, "userType") == 1 ? i(u, "income") : recharged(u)) >= l(b, "endValue") ? 1 : 0);
            out.add(b);
        }
        return out;
    }

    static long recharged(JsonObject u) {
        return filter(list(u, "bills"), b -> s(b, "transactionTypeString").equals("充值")).stream()
                .mapToLong(b -> Long.parseLong(s(b.getAsJsonObject(), "moneyString").replace("+", ""))).sum();
    }

    /** The badges a profile shows: its finished treasure badges and its honour badges. */
    static JsonArray badges(JsonObject u) {
        JsonArray out = new JsonArray();
        treasure(u).stream().filter(b -> i(b, "finishType") == 1)
                .forEach(b -> out.add(obj("num", 1, "name", s(b, "name"), "finishUrl", s(b, "finishUrl"), "icon", s(b, "finishUrl"))));
        for (JsonElement e : list(u, "honors")) {
            JsonObject h = e.getAsJsonObject();
            out.add(obj("num", i(h, "number"), "name", s(h, "name"), "finishUrl", s(h, "url"), "icon", s(h, "url")));
        }
        return out;
    }

    static JsonObject other(Req r, String field) {
        JsonObject u = user(r.i(field, 0));
        if (u == null) {
            throw err(10004);
        }
        return u;
    }

    static void register() {
        apiRoute("user/userCenter/profileVo610", r -> {
            JsonObject u = other(r, "profileId"), me = meOrNull(r);
            if (me != null && me != u) {
                JsonArray visitors = list(u, "visitors");
                visitors.remove(find(visitors, "overUserId", i(me, "userId")));
                visitors.add(obj("overUserId", i(me, "userId"), "createTime", System.currentTimeMillis()));
            }
            JsonObject d = pick(u, "nickName", "portrait", "sex", "intro", "status", "answerRate", "showId", "userType", "isSuperVip");
            JsonObject[] g = grade(u);
            JsonArray album = new JsonArray(), photos = new JsonArray();
            list(u, "album").forEach(p -> album.add(s(p.getAsJsonObject(), "url")));
            // the small video's cover first, then the portrait, then the album
            if (list(u, "videos").size() > 0) {
                photos.add(s(list(u, "videos").get(0).getAsJsonObject(), "coverUrl"));
            }
            photos.add(s(u, "portrait"));
            photos.addAll(album);
            JsonArray giftIcons = new JsonArray(), sweet = new JsonArray();
            list(u, "giftsReceived").forEach(gift -> giftIcons.add(s(gift.getAsJsonObject(), "giftIcon")));
            Discovery.sweet(u).forEach(sweet::add);
            JsonObject mine = me == null ? null : find(sweet, "userId", i(me, "userId"));
            JsonObject more = obj("id", i(u, "userId"), "age", age(u), "price", s(u, "price"), "audioPrice", s(u, "audioPrice"),
                    "yunxinId", s(u, "yunxinAccid"), "labels", labels(u), "album", album, "photos", photos, "videos", list(u, "videos"),
                    "isHaveSmallVideo", list(u, "videos").size() > 0 ? 1 : 0, "followStatus", followStatus(me, u),
                    "fansNum", fans(u).size(), "followNum", list(u, "follows").size(), "grade", s(g[0], "grade"), "gradeIcon", s(g[0], "icon"),
                    "gradeHeadUrl", s(g[0], "headUrl"), "giftIcons", giftIcons, "address", s(u, "city"), "score", i(u, "score"),
                    "badges", badges(u), "badgesList", badges(u), "sweetList", sweet, "sweetHeart", mine == null ? 0 : i(mine, "score"),
                    "activityGrade", new JsonArray());
            more.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return ok(1002, d);
        });
        apiRoute("user/userCenter/getAlbum", r -> ok(1003, list(other(r, "profileId"), "album")));
        apiRoute("vod/videoCenter/queryVodByUserId", r -> ok(1003, list(other(r, "userId"), "videos")));

        // ---- badges
        apiRoute("user/userCenter/getBadgesList", r -> ok(1003, badges(other(r, "userId"))));
        apiRoute("user/userCenter/getBadge.do", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            treasure(u).forEach(out::add);
            JsonObject answer = ok(1003, out);
            answer.addProperty("totalIncome", i(u, "income"));
            answer.addProperty("totalReg", recharged(u));
            return answer;
        });
        apiRoute("user/userCenter/getCreditBadge.do", r -> ok(1003, list(me(r), "honors")));
        // a finished badge with an animation is played once
        apiRoute("user/userCenter/getAnimationBadge.do", r -> {
            JsonObject u = me(r);
            JsonArray out = new JsonArray();
            for (JsonObject b : treasure(u)) {
                if (i(b, "finishType") == 1 && i(b, "animation") == 1 && !has(list(u, "badgesShown"), i(b, "id"))) {
                    list(u, "badgesShown").add(i(b, "id"));
                    out.add(obj("type", i(b, "type"), "url", s(b, "finishUrl"), "name", s(b, "name")));
                }
            }
            return ok(1003, out);
        });

        // ---- reports
        apiRoute("postsales/complaint/getComplaintConfig.do", r -> {
            JsonArray out = new JsonArray();
            list(section(data, "complaintReasons"), r.need("type")).forEach(reason -> out.add(obj("reason", reason, "isChecked", false)));
            return ok(2201, out);
        });
        apiRoute("postsales/complaintUser/insertComplaintProfile.do", r -> {
            JsonObject me = me(r), u = other(r, "complainedUserId");
            Req.Part picture = r.file("file");
            if (r.s("reason", "").isEmpty() || picture == null) {
                throw err(10001);
            }
            list("complaints").add(obj("complainUserId", i(me, "userId"), "complainedUserId", i(u, "userId"), "reason", r.s("reason"),
                    "picture", store(picture), "createTime", System.currentTimeMillis()));
            return ok(2202, null);
        });
        apiRoute("user/userCenter/getPortrait.do", r -> ok(1003, obj("url", s(me(r), "portrait"), "status", i(me(r), "portraitStatus") == 1 ? 1 : 2)));
        apiRoute("user/userCenter/uploadPhotos.do", r -> {
            // the new photos wait for review (status 1); the app adds them to the album it shows
            JsonArray added = new JsonArray();
            for (Req.Part p : r.files("file")) {
                added.add(obj("url", store(p), "isCover", 0, "status", 1));
            }
            list(me(r), "album").addAll(added);
            return ok(1004, obj("album", added, "checkNum", added.size(), "addNum", added.size(), "delNum", 0));
        });
        apiRoute("user/userCenter/deletePhotos.do", r -> {
            JsonArray album = list(me(r), "album");
            for (JsonElement e : GSON.fromJson(r.need("urls"), JsonArray.class)) {
                album.remove(find(album, "url", s(e.getAsJsonObject(), "url")));
            }
            return ok(1006, null);
        });
        apiRoute("user/userCenter/setCovers.do", r -> {
            for (JsonElement p : list(me(r), "album")) {
                JsonObject photo = p.getAsJsonObject();
                photo.addProperty("isCover", r.all("photos").contains(s(photo, "url")) ? 1 : 0);
            }
            return ok(1015, null);
        });
        apiRoute("user/userCenter/editData.do", r -> {
            JsonObject u = me(r);
            String field = new String[]{"", "nickName", "intro", "sex", "birthday"}[Math.max(0, Math.min(4, r.i("type", 0)))];
            if (field.isEmpty() || r.s(field) == null) {
                throw err(10001);
            }
            // the date picker sends the birthday without zero padding (2000-1-1)
            String value = field.equals("birthday") ? LocalDate.parse(r.s(field), DateTimeFormatter.ofPattern("y-M-d")).toString() : r.s(field);
            u.addProperty(field, value);
            return ok(1004, perfect(u));
        });

        // ---- relations
        apiRoute("relationship/followCenter/follow.do", r -> {
            JsonObject me = me(r), u = other(r, "followId");
            JsonArray follows = list(me, "follows");
            drop(follows, i(u, "userId"));
            if (r.i("type", 1) == 2) {
                return ok(1201, followStatus(me, u));
            }
            follows.add(i(u, "userId"));
            return ok(1200, followStatus(me, u));
        });
        apiRoute("relationship/followCenter/getFollows.do", r -> {
            JsonObject me = me(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : r.i("type", 1) == 1 ? follows(me) : fans(me)) {
                JsonObject u = e.getAsJsonObject(), row = row(u);
                row.addProperty("followStatus", followStatus(me, u));
                row.addProperty("sendOrNo", i(me, "notifyAllOff") == 1 || has(list(me, "notifyOff"), i(u, "userId")) ? 0 : 1);
                row.addProperty("accuptOrNo", i(me, "acceptOnlineRemind") == 2 || has(list(me, "acceptOff"), i(u, "userId")) ? 0 : 1);
                rows.add(row);
            }
            JsonObject answer = page(1003, rows, r);
            answer.addProperty("isAllSend", i(me, "notifyAllOff") == 1 ? 0 : 1);
            answer.addProperty("isAllAccoupt", i(me, "acceptOnlineRemind") == 2 ? 0 : 1);
            return answer;
        });
        // sendType 1: my online notice to my fans; 2: the notices of those I follow. opType 1/2 all on/off, 3/4 one user on/off
        apiRoute("user/userSetting/followNotify.do", r -> {
            JsonObject me = me(r);
            boolean send = r.i("sendType", 1) == 1, on = r.i("opType", 1) % 2 == 1;
            String off = send ? "notifyOff" : "acceptOff";
            if (r.s("notifyOrNoUserId", "").isEmpty()) {
                if (send) {
                    me.addProperty("notifyAllOff", on ? 0 : 1);
                } else {
                    me.addProperty("acceptOnlineRemind", on ? 1 : 2);
                }
                me.add(off, new JsonArray());
            } else {
                drop(list(me, off), r.i("notifyOrNoUserId", 0));
                if (!on) {
                    list(me, off).add(r.i("notifyOrNoUserId", 0));
                }
            }
            return ok(1015, null);
        });
        apiRoute("user/userCenter/acceptOnlineRemind.do", r -> {
            me(r).addProperty("acceptOnlineRemind", r.i("type", 1));
            return ok(1015, null);
        });
        apiRoute("relationship/blackCenter/black.do", r -> {
            JsonObject me = me(r), u = other(r, "blackId");
            drop(list(me, "blacks"), i(u, "userId"));
            if (r.i("type", 1) == 2) {
                return ok(1204, null);
            }
            list(me, "blacks").add(i(u, "userId"));
            drop(list(me, "follows"), i(u, "userId"));
            return ok(1203, null);
        });
        apiRoute("relationship/blackCenter/getBlacks.do", r -> {
            List<JsonElement> rows = new ArrayList<>();
            list(me(r), "blacks").forEach(id -> rows.add(row(user(id.getAsInt()))));
            return page(1003, rows, r);
        });
        apiRoute("relationship/blackCenter/isInblack.do", r -> {
            JsonObject me = me(r), u = other(r, "otherId");
            return ok(1003, obj("isBlackMe", has(list(u, "blacks"), i(me, "userId")), "isBlackYou", has(list(me, "blacks"), i(u, "userId"))));
        });
        apiRoute("user/getUserOverHistory.do", r -> {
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
        apiRoute("user/userCenter/getLabels", r -> ok(1003, list("labels")));
        apiRoute("user/sellerCenter/randomAnchor", r -> {
            List<JsonElement> all = anchors();
            Collections.shuffle(all, RANDOM);
            JsonArray out = new JsonArray();
            all.stream().limit(6).forEach(u -> out.add(obj("id", i(u.getAsJsonObject(), "userId"), "nickName", s(u.getAsJsonObject(), "nickName"),
                    "portrait", s(u.getAsJsonObject(), "portrait"))));
            return ok(1003, out);
        });
        apiRoute("user/searchUser", r -> {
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
            // no match: the app says so only for a null dataCollection
            return rows.isEmpty() ? ok(1002, null) : page(1002, rows, r);
        });
        apiRoute("mapper/getOnLineNum.do", r -> ok(1003, filter(list("users"), u -> i(u, "status") > 0).size()));
        apiRoute("mapper/turnOverByAgeAndLabelAndOnLine.do", r -> {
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
            if (me != null) {
                me.addProperty("turnOvers", i(me, "turnOvers") + 1);
            }
            // flips left of 10
            answer.addProperty("turnOverTimes", me == null ? 0 : Math.max(0, 10 - i(me, "turnOvers")));
            return answer;
        });

        // ---- rankings: tabs = the "rankings" of the seed, each child ranks by one user field
        apiRoute("mapper/rank/rankingListMenu", r -> ok(1404, list("rankings")));
        apiRoute("mapper/rank/list", r -> {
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
        apiRoute("user/userCenter/setUpStealth.do", r -> {
            me(r).addProperty("rankStealth", r.i("type", 0));
            return ok(1015, null);
        });
    }
}
