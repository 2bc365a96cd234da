package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.DatingApi.*;
import static stubserver.StubServer.*;

/** The dating API beyond the account: datings (home/, message/), nearby/, match/ and capital/. */
class Dating {

    private static final String[] STATUS = {"", "待赴约", "赴约成功", "约会失败", "约会关闭"};
    private static final String[] FEE = {"", "AA制", "邀请方负责", "应邀方负责"};
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static JsonArray datings() {
        return list(dating(), "datings");
    }

    static JsonObject user(int id) {
        return find(users(), "user_id", id);
    }

    static JsonObject block(JsonObject u) {
        JsonObject b = pick(u, "nickname", "head_photo", "gender", "is_vip", "credit");
        b.addProperty("age", age(u));
        return b;
    }

    /** Kilometres between the request's lon/lat and the user's, to 2 decimals. */
    static double distance(Req r, JsonObject o) {
        double lat1 = Math.toRadians(dbl(r, "lat")), lat2 = Math.toRadians(o.get("lat").getAsDouble());
        double dLon = Math.toRadians(o.get("lon").getAsDouble() - dbl(r, "lon"));
        double c = Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return Math.round(6371 * c * 100) / 100.0;
    }

    /** The caller, placed where the list call says it is (a new user has no position until then). */
    static JsonObject here(Req r) {
        JsonObject me = me(r);
        if (!r.s("lat", "").isEmpty()) {
            me.addProperty("lat", dbl(r, "lat"));
            me.addProperty("lon", dbl(r, "lon"));
        }
        return me;
    }

    static double dbl(Req r, String key) {
        String v = r.s(key, "");
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Does value lie in the request's "min,max" range (absent = any)? */
    static boolean in(Req r, String range, double value) {
        String[] mm = r.s(range, "").split(",");
        return mm.length < 2 || value >= Double.parseDouble(mm[0]) && value <= Double.parseDouble(mm[1]);
    }

    static JsonObject page(List<JsonElement> items, Req r) {
        JsonArray out = new JsonArray();
        items.stream().skip((long) (Math.max(1, r.i("page", 1)) - 1) * 10).limit(10).forEach(out::add);
        return ok("查询成功", obj("list", out));
    }

    static JsonObject theDating(Req r) {
        JsonObject d = find(datings(), "dating_id", r.need("dating_id"));
        if (d == null) {
            throw fail("约会不存在");
        }
        return d;
    }

    static JsonObject item(JsonObject d, JsonObject me, Req r) {
        JsonObject author = user(i(d, "user_id"));
        JsonObject o = pick(d, "dating_id", "title", "content", "address", "dating_time", "create_time", "fee_type", "need_security",
                "need_security_level", "use_privilege", "photo_list");
        o.add("user", block(author));
        o.addProperty("distance", distance(r, d));
        o.addProperty("comment_count", list(d, "comments").size());
        o.addProperty("good_count", list(d, "goods").size());
        o.addProperty("is_good", has(list(d, "goods"), i(me, "user_id")) ? 1 : 0);
        o.addProperty("is_join", find(list(d, "joins"), "user_id", i(me, "user_id")) != null ? 1 : 0);
        o.addProperty("inviter_dating_rate", i(author, "dating_rate"));
        o.addProperty("fee_type", FEE[i(d, "fee_type")]);
        o.addProperty("security_level", level(d));
        return o;
    }

    /** The level of the card the inviter put up for the dating ("2级"), "" without one. */
    static String level(JsonObject d) {
        JsonObject card = find(list(user(i(d, "user_id")), "cards"), "usid", s(d, "inviter_usid"));
        return card == null ? "" : i(card, "security_level") + "级";
    }

    /** user1 = inviter, user2 = invitee (empty until there is one). */
    static JsonObject row(JsonObject d) {
        JsonObject o = pick(d, "dating_id", "title", "address", "dating_time", "need_security", "status");
        o.addProperty("status_name", STATUS[i(d, "status")]);
        o.add("user1", pick(user(i(d, "user_id")), "head_photo"));
        o.add("user2", i(d, "invitee") > 0 ? pick(user(i(d, "invitee")), "head_photo") : new JsonObject());
        return o;
    }

    static JsonObject create(Req r, JsonObject me, int invitee) {
        JsonArray photos = new JsonArray();
        r.files("photo[]").forEach(p -> photos.add(store(p)));
        if (r.s("use_privilege", "").equals("1")) {
            me.addProperty("privilege_month", YearMonth.now().toString());
        }
        datings().add(obj("dating_id", nextId(datings(), "dating_id", 1), "user_id", i(me, "user_id"), "invitee", invitee,
                "title", r.need("title"), "content", r.s("content", ""), "address", r.need("address"), "lon", dbl(r, "lon"),
                "lat", dbl(r, "lat"), "dating_time", r.need("dating_time"), "create_time", LocalDateTime.now().format(MINUTES),
                "fee_type", r.s("fee_type", "1"), "need_security_level", r.s("need_security_level", ""),
                "need_security", r.s("need_security_level", "").isEmpty() ? 2 : 1, "use_privilege", r.i("use_privilege", 0),
                "inviter_usid", r.s("inviter_usid", ""), "photo_list", photos, "status", 1));
        return ok("发布成功", null);
    }

    static JsonObject security(JsonObject me, JsonObject dating) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : list(me, "cards")) {
            JsonObject c = e.getAsJsonObject(), g = find(groups, "name", s(c, "name"));
            if (g == null) {
                boolean ok = dating == null || List.of(s(dating, "need_security_level").split(",")).contains(s(c, "security_level"));
                groups.add(g = obj("name", s(c, "name"), "count", 0, "is_ok", ok ? 1 : 0, "user_security_list", new JsonArray()));
            }
            g.addProperty("count", i(g, "count") + 1);
            list(g, "user_security_list").add(pick(c, "usid", "security_sn", "security_level", "amount"));
        }
        return ok("查询成功", obj("list", groups));
    }

    /** Pays from the balance (pay_type 3) or answers an order for the pay SDKs, which never pay. */
    static JsonObject pay(Req r, JsonObject me, String title, String price, Runnable deliver) {
        String type = r.s("pay_type", "3"), order = "D" + newToken();
        if (!type.equals("3")) {
            list(dating(), "orders").add(obj("order", order, "user_id", i(me, "user_id"), "title", title, "amount", price, "pay_type", type, "paid", 0));
        }
        if (type.equals("1")) {
            // The order string answered for Alipay carries only a fixed app_id, the trade number
            // and the amount, with no sign, sign_type or other fields that a real Alipay
            // app-payment order string includes, and the order stays unpaid because nothing here
            // ever completes it.
            return ok("下单成功", obj("result", "app_id=stub&out_trade_no=" + order + "&total_amount=" + price));
        }
        if (type.equals("2")) {
            // The WeChat Pay parameters use fixed appid and partnerid values, and the sign is an
            // MD5 of the order number alone. A real WeChat Pay app request is signed over all of
            // its sorted fields together with the merchant key, and this order also stays unpaid
            // because nothing here ever completes it.
            return ok("下单成功", obj("result", obj("appid", "wx-stub", "partnerid", "stub", "prepayid", order, "package", "Sign=WXPay",
                    "noncestr", newToken(), "timestamp", System.currentTimeMillis() / 1000, "sign", md5(order))));
        }
        double burse = Double.parseDouble(s(me, "burse")), cost = Double.parseDouble(price);
        if (burse < cost) {
            throw fail("余额不足");
        }
        me.addProperty("burse", String.format("%.2f", burse - cost));
        list(me, "records").add(obj("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "title", title, "mark", "-", "amount", price));
        deliver.run();
        return ok("支付成功", null);
    }

    static void addVip(JsonObject u, int months) {
        long from = Math.max(l(u, "vip_until"), System.currentTimeMillis() / 1000);
        u.addProperty("vip_until", months >= 10000 ? Long.MAX_VALUE / 2 : from + months * 30L * 86400);
        u.addProperty("is_vip", 1);
    }

    static void register() {
        // ---- home: datings published to everyone
        datingRoute("home/index", r -> {
            JsonObject me = here(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : datings()) {
                JsonObject d = e.getAsJsonObject(), author = user(i(d, "user_id"));
                if (i(d, "invitee") == 0 && i(d, "status") == 1 && in(r, "age_range", age(author)) && in(r, "distance_range", distance(r, d))
                        && in(r, "dating_rate_range", i(author, "dating_rate")) && (!r.s("need_security", "").equals("1") || i(d, "need_security") == 1)) {
                    rows.add(0, item(d, me, r));
                }
            }
            return page(rows, r);
        });
        datingRoute("home/good", r -> {
            JsonObject me = me(r), d = theDating(r);
            boolean liked = has(list(d, "goods"), i(me, "user_id"));
            drop(list(d, "goods"), i(me, "user_id"));
            if (!liked) {
                list(d, "goods").add(i(me, "user_id"));
            }
            return ok(liked ? "已取消点赞" : "点赞成功", null);
        });
        datingRoute("home/datingInfo", r -> ok("查询成功", obj("info", item(theDating(r), me(r), r))));
        datingRoute("home/commentList", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : list(theDating(r), "comments")) {
                JsonObject c = e.getAsJsonObject(), row = pick(c, "dcid", "create_time", "content");
                row.add("user", block(user(i(c, "user_id"))));
                JsonArray subs = new JsonArray();
                list(c, "comment_list").forEach(x -> subs.add(obj("content", s(x.getAsJsonObject(), "content"),
                        "user", pick(user(i(x.getAsJsonObject(), "user_id")), "nickname"), "to_user", pick(user(i(c, "user_id")), "nickname"))));
                row.add("comment_list", subs);
                rows.add(0, row);
            }
            return page(rows, r);
        });
        datingRoute("home/comment", r -> {
            JsonObject me = me(r), d = theDating(r);
            int dcid = datings().asList().stream().mapToInt(x -> nextId(list(x.getAsJsonObject(), "comments"), "dcid", 1)).max().orElse(1);
            list(d, "comments").add(obj("dcid", dcid, "user_id", i(me, "user_id"), "content", r.need("content"),
                    "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return ok("评论成功", null);
        });
        StubServer.Route commentInfo = r -> {
            for (JsonElement e : datings()) {
                JsonObject c = find(list(e.getAsJsonObject(), "comments"), "dcid", r.need("dcid"));
                if (c != null && (r.path.endsWith("subComment") || r.path.endsWith("reply"))) {
                    list(c, "comment_list").add(obj("user_id", i(me(r), "user_id"), "content", r.need("content"),
                            "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                    return ok("回复成功", null);
                }
                if (c != null) {
                    JsonObject info = pick(c, "create_time", "content");
                    info.add("user", block(user(i(c, "user_id"))));
                    JsonArray subs = new JsonArray();
                    list(c, "comment_list").forEach(x -> {
                        JsonObject sub = pick(x.getAsJsonObject(), "create_time", "content");
                        sub.add("user", block(user(i(x.getAsJsonObject(), "user_id"))));
                        subs.add(sub);
                    });
                    info.add("comment_list", subs);
                    return ok("查询成功", obj("info", info));
                }
            }
            throw fail("评论不存在");
        };
        datingRoute("home/commentInfo", commentInfo);
        datingRoute("home/subComment", commentInfo);
        datingRoute("user/reply", commentInfo);
        datingRoute("user/commentList", r -> {
            JsonObject me = me(r);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : datings()) {
                JsonObject d = e.getAsJsonObject();
                if (i(d, "user_id") == i(me, "user_id")) {
                    for (JsonElement c : list(d, "comments")) {
                        JsonObject row = pick(c.getAsJsonObject(), "dcid", "create_time", "content");
                        row.add("user", pick(user(i(c.getAsJsonObject(), "user_id")), "head_photo", "nickname"));
                        row.add("dating", obj("head_photo", s(me, "head_photo"), "content", s(d, "title")));
                        rows.add(0, row);
                    }
                }
            }
            return page(rows, r);
        });
        datingRoute("home/mySecurity", r -> security(me(r), theDating(r)));
        datingRoute("home/join", r -> {
            JsonObject me = me(r), d = theDating(r);
            if (i(d, "user_id") == i(me, "user_id") || find(list(d, "joins"), "user_id", i(me, "user_id")) != null) {
                throw fail(i(d, "user_id") == i(me, "user_id") ? "不能报名自己的约会" : "已经报名");
            }
            if (i(d, "need_security") == 1 && find(list(me, "cards"), "usid", r.s("usid", "")) == null) {
                throw fail("该约会需要保障卡");
            }
            list(d, "joins").add(obj("user_id", i(me, "user_id"), "usid", r.s("usid", "")));
            return ok("报名成功", null);
        });
        datingRoute("home/createDatingView", r -> {
            JsonObject me = me(r);
            return ok("查询成功", obj("gender", i(me, "gender"), "use_privilege", s(me, "privilege_month").equals(YearMonth.now().toString()) ? 1 : 0));
        });
        datingRoute("home/createDating", r -> create(r, me(r), 0));

        // ---- message: my own datings
        datingRoute("message/datingOthers", r -> {
            int me = i(me(r), "user_id");
            List<JsonElement> rows = new ArrayList<>();
            datings().forEach(d -> {
                if (i(d.getAsJsonObject(), "user_id") == me) {
                    rows.add(0, row(d.getAsJsonObject()));
                }
            });
            return page(rows, r);
        });
        datingRoute("message/datingMe", r -> {
            int me = i(me(r), "user_id");
            List<JsonElement> rows = new ArrayList<>();
            datings().forEach(d -> {
                if (i(d.getAsJsonObject(), "invitee") == me) {
                    rows.add(0, row(d.getAsJsonObject()));
                }
            });
            return ok("查询成功", obj("list", rows));
        });
        datingRoute("message/myJoin", r -> {
            int me = i(me(r), "user_id");
            List<JsonElement> rows = new ArrayList<>();
            datings().forEach(d -> {
                if (find(list(d.getAsJsonObject(), "joins"), "user_id", me) != null) {
                    rows.add(0, row(d.getAsJsonObject()));
                }
            });
            return page(rows, r);
        });
        datingRoute("message/createDating", r -> {
            if (user(r.i("invitee", 0)) == null) {
                throw fail("邀请的用户不存在");
            }
            return create(r, me(r), r.i("invitee", 0));
        });
        datingRoute("message/datingInfo", r -> {
            JsonObject me = me(r), d = theDating(r), info = pick(d, "title", "content", "address", "lon", "lat", "fee_type", "need_security",
                    "need_security_level", "use_privilege", "status");
            info.addProperty("dating_time", LocalDateTime.parse(s(d, "dating_time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                    .atZone(ZoneId.systemDefault()).toEpochSecond());
            info.addProperty("dating_type", list(d, "joins").size() > 0 || i(d, "invitee") == 0 && !d.has("accepted") ? 1 : 2);
            info.addProperty("status_name", STATUS[i(d, "status")]);
            info.addProperty("fee_type", FEE[i(d, "fee_type")]);
            info.addProperty("security_level", level(d));
            info.addProperty("security_count", list(me, "cards").size());
            info.addProperty("is_dating", i(d, "status") == 1 && i(d, "invitee") > 0 && i(d, "accepted") == 1 ? 1 : 0);
            String[] sides = {"user1", "user2"};
            int[] ids = {i(d, "user_id"), i(d, "invitee")};
            for (int k = 0; k < 2; k++) {
                if (ids[k] > 0) {
                    JsonObject side = pick(user(ids[k]), "head_photo", "nickname");
                    side.addProperty("inviter_clock_time", s(section(d, "clock"), String.valueOf(ids[k])));
                    side.addProperty("inviter_appraise", section(d, "appraise").has(String.valueOf(ids[k])) ? 1 : 0);
                    info.add(sides[k], side);
                }
            }
            return ok("查询成功", obj("info", info));
        });
        datingRoute("message/joinList", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement j : list(theDating(r), "joins")) {
                JsonObject u = user(i(j.getAsJsonObject(), "user_id")), row = block(u);
                row.addProperty("user_id", i(u, "user_id"));
                row.addProperty("dating_rate", i(u, "dating_rate"));
                rows.add(row);
            }
            return page(rows, r);
        });
        datingRoute("message/datingClose", r -> {
            JsonObject d = theDating(r);
            if (i(d, "user_id") != i(me(r), "user_id")) {
                throw fail("只能关闭自己的约会");
            }
            d.addProperty("status", 4);
            return ok("约会已关闭", null);
        });
        datingRoute("message/datingAccept", r -> {
            JsonObject d = theDating(r);
            if (i(d, "invitee") != i(me(r), "user_id")) {
                throw fail("不是邀请你的约会");
            }
            boolean accept = r.s("accept", "").equals("1");
            d.addProperty("accepted", accept ? 1 : 0);
            d.addProperty("invitee_usid", r.s("usid", ""));
            if (!accept) {
                d.addProperty("status", 3);
            }
            return ok(accept ? "已接受邀请" : "已拒绝邀请", null);
        });
        datingRoute("message/datingHer", r -> {
            JsonObject d = theDating(r);
            if (i(d, "user_id") != i(me(r), "user_id") || find(list(d, "joins"), "user_id", r.need("target_id")) == null) {
                throw fail("该用户没有报名");
            }
            d.addProperty("invitee", r.i("target_id", 0));
            d.addProperty("accepted", 1);
            return ok("已选择TA赴约", null);
        });
        datingRoute("message/punchClock", r -> {
            JsonObject me = me(r), d = theDating(r), clock = section(d, "clock");
            long at = Long.parseLong(r.s("clock_time", String.valueOf(System.currentTimeMillis() / 1000)));
            clock.addProperty(String.valueOf(i(me, "user_id")), Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault()).format(MINUTES));
            if (clock.has(s(d, "user_id")) && clock.has(s(d, "invitee"))) {
                d.addProperty("status", 2);
            }
            return ok("打卡成功", null);
        });
        datingRoute("message/appraise", r -> {
            section(theDating(r), "appraise").addProperty(String.valueOf(i(me(r), "user_id")), r.need("content"));
            return ok("评价成功", null);
        });
        datingRoute("message/relieveMatch", r -> {
            JsonObject me = me(r), other = user(r.i("target_id", 0));
            drop(list(me, "likes"), r.i("target_id", 0));
            if (other != null) {
                drop(list(other, "likes"), i(me, "user_id"));
            }
            return ok("已解除匹配", null);
        });

        // ---- nearby and match
        StubServer.Route people = r -> {
            JsonObject me = here(r);
            boolean match = r.path.contains("match/");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : filter(users(), u -> u.has("lat"))) {
                JsonObject u = e.getAsJsonObject();
                double km = distance(r, u);
                int shared = (int) list(u, "hobby_ids").asList().stream().filter(h -> has(list(me, "hobby_ids"), h.getAsString())).count();
                int similarity = 100 * shared / Math.max(1, list(dating(), "hobbies").size());
                if (u == me || match && (has(list(me, "likes"), i(u, "user_id")) || has(list(me, "passes"), i(u, "user_id")))
                        || !in(r, "age_range", age(u)) || !in(r, "distance_range", km) || !in(r, "height_range", i(u, "height"))
                        || !in(r, "dating_rate_range", i(u, "dating_rate")) || !in(r, "distance_range_fq", similarity)) {
                    continue;
                }
                JsonObject row = block(u);
                row.addProperty("user_id", i(u, "user_id"));
                row.addProperty("distance", km);
                row.addProperty("dating_rate", i(u, "dating_rate"));
                row.addProperty("height", i(u, "height"));
                row.addProperty("photo_count", list(u, "photos").size());
                row.addProperty("similarity", similarity);
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble(x -> x.getAsJsonObject().get("distance").getAsDouble()));
            return page(rows, r);
        };
        datingRoute("nearby/index", people);
        datingRoute("match/index", people);
        datingRoute("nearby/userInfo", r -> {
            JsonObject me = me(r), u = user(r.i("target_id", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
            JsonObject info = pick(u, "nickname", "gender", "height", "educa", "credit", "dating_rate", "beauty", "is_vip");
            JsonObject work = find(list(dating(), "works"), "work_id", s(u, "work_id"));
            info.addProperty("age", age(u));
            info.addProperty("work", work == null ? "" : s(work, "work"));
            info.addProperty("address", s(u, "city") + s(u, "district"));
            info.addProperty("distance", u.has("lat") ? distance(r, u) : 0);
            JsonArray photos = new JsonArray(), hobbies = DatingApi.info(u).getAsJsonArray("hobbys"), same = new JsonArray();
            list(u, "photos").forEach(p -> photos.add(s(p.getAsJsonObject(), "photo")));
            hobbies.forEach(h -> {
                if (i(h.getAsJsonObject(), "is_select") == 1 && has(list(me, "hobby_ids"), i(h.getAsJsonObject(), "hobby_id"))) {
                    same.add(h);
                }
            });
            info.add("photo_list", photos);
            info.add("hobby_list", hobbies);
            info.add("identical_hobby_list", same);
            return ok("查询成功", obj("info", info));
        });
        // the appearance filter goes up to 100 (unlocked) for a VIP, else up to one's own score
        datingRoute("nearby/maxBeauty", r -> {
            JsonObject me = me(r);
            return ok("查询成功", obj("beauty", i(me, "beauty"), "max_beauty", i(me, "is_vip") == 1 ? 100 : i(me, "beauty")));
        });
        datingRoute("nearby/sayHelloView", r -> {
            JsonObject u = user(r.i("target_id", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
            return ok("查询成功", pick(u, "head_photo", "nickname"));
        });
        datingRoute("nearby/sayHello", r -> {
            JsonObject me = me(r);
            if (user(r.i("target_id", 0)) == null || r.s("content", "").trim().isEmpty()) {
                throw fail("请输入打招呼内容");
            }
            JsonArray hellos = list(dating(), "greetings");
            hellos.add(obj("nshid", nextId(hellos, "nshid", 1), "from", i(me, "user_id"), "to", r.i("target_id", 0), "content", r.s("content"),
                    "lat", dbl(r, "lat"), "lon", dbl(r, "lon")));
            return ok("打招呼成功", null);
        });
        datingRoute("nearby/sayHelloList", r -> {
            int me = i(me(r), "user_id");
            JsonArray rows = new JsonArray();
            for (JsonElement g : filter(list(dating(), "greetings"), g -> i(g, "to") == me)) {
                rows.add(obj("nshid", i(g.getAsJsonObject(), "nshid"), "content", s(g.getAsJsonObject(), "content"),
                        "user", pick(user(i(g.getAsJsonObject(), "from")), "head_photo", "nickname")));
            }
            return ok("查询成功", obj("list", rows));
        });
        StubServer.Route hello = r -> {
            JsonObject g = find(list(dating(), "greetings"), "nshid", r.need("nshid"));
            if (g == null) {
                throw fail("招呼不存在");
            }
            if (r.path.endsWith("replyView")) {
                return ok("查询成功", pick(user(i(g, "from")), "head_photo", "nickname"));
            }
            if (r.path.endsWith("reply")) {
                JsonObject me = me(r);
                imSend(s(me, "user_id"), s(g, "from"), "text", r.need("content"), null);
                return ok("回复成功", null);
            }
            JsonObject info = pick(g, "content", "lat", "lon");
            info.add("user", block(user(i(g, "from"))));
            return ok("查询成功", obj("info", info));
        };
        datingRoute("nearby/sayHelloInfo", hello);
        datingRoute("nearby/replyView", hello);
        datingRoute("nearby/reply", hello);
        datingRoute("match/like", r -> {
            JsonObject me = me(r), u = user(r.i("target_id", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
            if (!r.s("type", "1").equals("1")) {
                list(me, "passes").add(i(u, "user_id"));
                return ok("已跳过", null);
            }
            String today = YearMonth.now() + "-" + LocalDateTime.now().getDayOfMonth();
            if (i(me, "is_vip") == 0 && s(me, "like_day").equals(today) && i(me, "likes_today") >= i(dating(), "free_likes")) {
                return obj("status", 3, "msg", "今日喜欢次数已用完，开通会员无限喜欢");
            }
            me.addProperty("likes_today", s(me, "like_day").equals(today) ? i(me, "likes_today") + 1 : 1);
            me.addProperty("like_day", today);
            list(me, "likes").add(i(u, "user_id"));
            if (has(list(u, "likes"), i(me, "user_id"))) {
                return obj("status", 2, "msg", "匹配成功", "data", obj("my_head_photo", s(me, "head_photo"), "like_head_photo", s(u, "head_photo")));
            }
            return ok("喜欢成功", null);
        });
        datingRoute("match/likeMe", r -> {
            JsonObject me = here(r);
            JsonArray rows = new JsonArray();
            for (JsonElement e : filter(users(), u -> u.has("lat") && has(list(u, "likes"), i(me, "user_id")))) {
                JsonObject u = e.getAsJsonObject(), row = block(u);
                row.addProperty("user_id", i(u, "user_id"));
                row.addProperty("height", i(u, "height"));
                row.addProperty("distance", distance(r, u));
                row.addProperty("photo_count", list(u, "photos").size());
                rows.add(row);
            }
            return ok("查询成功", obj("list", rows));
        });
        datingRoute("match/vipList", r -> ok("查询成功", obj("list", list(dating(), "vips"))));

        // ---- capital
        datingRoute("capital/burse", r -> ok("查询成功", obj("burse", s(me(r), "burse"))));
        datingRoute("capital/purchaseRecord", r -> {
            JsonArray rows = new JsonArray();
            list(me(r), "records").forEach(x -> rows.add(x));
            return ok("查询成功", obj("list", rows));
        });
        datingRoute("capital/vip", r -> {
            JsonObject me = me(r);
            long left = Math.max(0, l(me, "vip_until") - System.currentTimeMillis() / 1000);
            return ok("查询成功", obj("list", list(dating(), "vips"), "vip_have_time", left == 0 ? "未开通" : left / 86400 + "天", "burse", s(me, "burse")));
        });
        datingRoute("capital/payVip", r -> {
            JsonObject me = me(r), vip = find(list(dating(), "vips"), "vip_id", r.need("vip_id"));
            if (vip == null) {
                throw fail("会员套餐不存在");
            }
            return pay(r, me, "开通" + s(vip, "name"), s(vip, "price"), () -> addVip(me, i(vip, "months")));
        });
        datingRoute("capital/security", r -> ok("查询成功", obj("count", list(me(r), "cards").size(), "list", list(dating(), "securities"))));
        datingRoute("capital/paySecurity", r -> {
            JsonObject me = me(r), card = find(list(dating(), "securities"), "security_id", r.need("security_id"));
            if (card == null) {
                throw fail("保障卡不存在");
            }
            return pay(r, me, "购买" + s(card, "name"), s(card, "price"), () -> {
                int usid = users().asList().stream().mapToInt(u -> nextId(list(u.getAsJsonObject(), "cards"), "usid", 1)).max().orElse(1);
                list(me, "cards").add(obj("usid", usid, "security_sn", "SC" + (100000 + usid), "security_level", i(card, "security_id"),
                        "amount", s(card, "price"), "name", s(card, "name")));
                addVip(me, i(card, "give_vip_months"));
            });
        });
        datingRoute("capital/mySecurity", r -> security(me(r), null));
        datingRoute("capital/withdrawView", r -> {
            JsonObject me = me(r);
            return ok("查询成功", obj("burse", s(me, "burse"), "is_bind", s(me, "alipay_account").isEmpty() ? 0 : 1,
                    "alipay_account", s(me, "alipay_account"), "alipay_realname", s(me, "alipay_realname")));
        });
        datingRoute("capital/bindAlipay", r -> {
            JsonObject me = me(r);
            me.addProperty("alipay_account", r.need("alipay_account"));
            me.addProperty("alipay_realname", r.need("alipay_realname"));
            return ok("绑定成功", null);
        });
        datingRoute("capital/withdraw", r -> {
            JsonObject me = me(r);
            double amount = Double.parseDouble(r.need("amount")), burse = Double.parseDouble(s(me, "burse"));
            if (s(me, "alipay_account").isEmpty() || amount <= 0 || amount > burse) {
                throw fail(s(me, "alipay_account").isEmpty() ? "请先绑定支付宝" : "提现金额不正确");
            }
            me.addProperty("burse", String.format("%.2f", burse - amount));
            JsonArray all = list(dating(), "withdrawals");
            all.add(obj("withdraw_id", nextId(all, "withdraw_id", 1), "user_id", i(me, "user_id"), "title", "提现" + r.s("amount") + "元",
                    "status", "审核中", "create_time", System.currentTimeMillis() / 1000, "realname", s(me, "alipay_realname"),
                    "withdraw_type", "支付宝", "account", s(me, "alipay_account")));
            return ok("提现申请已提交", null);
        });
        datingRoute("capital/myWithdraw", r -> {
            int me = i(me(r), "user_id");
            List<JsonElement> rows = new ArrayList<>();
            filter(list(dating(), "withdrawals"), w -> i(w, "user_id") == me).forEach(w -> rows.add(0, pick(w.getAsJsonObject(), "withdraw_id", "title", "status")));
            return page(rows, r);
        });
        datingRoute("capital/withdrawInfo", r -> {
            JsonObject w = find(list(dating(), "withdrawals"), "withdraw_id", r.need("withdraw_id"));
            if (w == null) {
                throw fail("记录不存在");
            }
            return ok("查询成功", pick(w, "create_time", "realname", "withdraw_type", "account", "status"));
        });
    }
}
