/*
 * Serves the /dating/ endpoints from the shared in-memory data tree: seed gives each seeded user
 * that has a password field a pwd value from md5 and drops the password field, and register adds
 * every route here after calling Dating.register and DatingChat.register. Login, code login and
 * registration each map a fresh token to the user's id, and me later accepts a request only when
 * that token's id matches its user_id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

import static stubserver.StubServer.*;

/**
 * The dating API under /dating/: form POSTs answered with
 * {status, msg, data}; status 1 = ok, 9 = user_id/token unknown. Passwords arrive as MD5 hex.
 */
class DatingApi {

    static JsonObject dating() {
        return data.getAsJsonObject("dating");
    }

    static JsonArray users() {
        return list(dating(), "users");
    }

    static void seed() {
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("password")) {
                u.addProperty("pwd", md5(u.remove("password").getAsString()));
            }
        }
    }

    static void datingRoute(String path, StubServer.Route route) {
        route("/dating/" + path, route);
    }

    static JsonObject ok(String msg, Object data) {
        return obj("status", 1, "msg", msg, "data", data);
    }

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(obj("status", 0, "msg", msg));
    }

    static JsonObject me(Req r) {
        Integer id = tokens.get(r.s("token", ""));
        if (id == null || !String.valueOf(id).equals(r.s("user_id"))) {
            throw new StubServer.Fail(obj("status", 9, "msg", "登录已过期，请重新登录"));
        }
        return find(users(), "user_id", id);
    }

    static JsonObject byMobile(String mobile) {
        return find(users(), "mobile", mobile);
    }

    static int age(JsonObject u) {
        return s(u, "birthday").isEmpty() ? 0 : Period.between(LocalDate.parse(s(u, "birthday")), LocalDate.now()).getYears();
    }

    static JsonObject login(JsonObject u, String msg) {
        String token = newToken();
        tokens.put(token, i(u, "user_id"));
        return ok(msg, obj("user_id", i(u, "user_id"), "token", token));
    }

    static JsonObject info(JsonObject u) {
        JsonObject d = pick(u, "nickname", "gender", "gender_edit", "birthday", "height", "educa", "province", "prov_code",
                "city", "city_code", "district", "district_code");
        JsonObject work = find(list(dating(), "works"), "work_id", s(u, "work_id"));
        d.addProperty("work", work == null ? "" : s(work, "work"));
        JsonArray hobbys = new JsonArray();
        for (JsonElement h : list(dating(), "hobbies")) {
            JsonObject o = h.getAsJsonObject().deepCopy();
            o.addProperty("is_select", has(list(u, "hobby_ids"), i(o, "hobby_id")) ? 1 : 0);
            hobbys.add(o);
        }
        d.add("hobbys", hobbys);
        return d;
    }

    static String mp(Req r, String field) {
        Req.Part file = r.file(field);
        return file == null ? null : store(file);
    }

    static void register() {
        Dating.register();
        DatingChat.register();
        datingRoute("user/checkMobile", r -> ok("查询成功", byMobile(r.need("mobile")) == null ? 0 : 1));
        datingRoute("user/login", r -> {
            JsonObject u = byMobile(r.need("mobile"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (!s(u, "pwd").equalsIgnoreCase(r.s("password", ""))) {
                throw fail("密码错误");
            }
            u.addProperty("cid", r.s("cid", ""));
            return login(u, "登陆成功");
        });
        datingRoute("user/codeLogin", r -> {
            JsonObject u = byMobile(r.need("mobile"));
            if (u == null || !codeOk(r.s("mobile"), r.s("code"))) {
                throw fail(u == null ? "该手机号未注册" : "验证码错误");
            }
            return login(u, "登陆成功");
        });
        datingRoute("user/forgetPassword", r -> {
            JsonObject u = byMobile(r.need("mobile"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            u.addProperty("pwd", r.need("password").toLowerCase());
            return ok("密码重置成功", null);
        });
        datingRoute("user/register", r -> {
            if (byMobile(r.need("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            String head = mp(r, "head_photo");
            if (head == null) {
                throw fail("请上传头像");
            }
            JsonObject u = obj("user_id", nextId(users(), "user_id", 1), "mobile", r.s("mobile"), "pwd", r.need("password").toLowerCase(),
                    "cid", r.s("cid", ""), "nickname", r.need("nickname"), "gender", r.i("gender", 1), "gender_edit", 1,
                    "birthday", r.s("birthday", ""), "height", r.i("height", 0), "head_photo", head, "credit", 100,
                    "dating_rate", 0, "is_vip", 0, "beauty", 60, "burse", "0.00");
            users().add(u);
            return login(u, "注册成功");
        });
        datingRoute("user/timSig", r -> ok("查询成功", "usersig-" + i(me(r), "user_id")));
        datingRoute("user/index", r -> {
            JsonObject u = me(r);
            JsonObject user = pick(u, "nickname", "head_photo", "gender", "credit", "dating_rate", "is_vip");
            user.addProperty("age", age(u));
            user.addProperty("message_count", filter(list(u, "messages"), m -> i(m, "is_read") == 0).size());
            user.add("user_photo", list(u, "photos"));
            return ok("查询成功", obj("user", user, "service_customer", s(dating(), "service_customer")));
        });
        datingRoute("user/info", r -> ok("查询成功", info(me(r))));
        datingRoute("user/editInfo", r -> {
            JsonObject u = me(r);
            if (i(u, "gender_edit") == 1 && r.i("gender", i(u, "gender")) != i(u, "gender")) {
                u.addProperty("gender", r.i("gender", 1));
                u.addProperty("gender_edit", 0);
            }
            for (String k : new String[]{"nickname", "birthday", "work_id", "province", "city", "district"}) {
                if (r.s(k) != null) {
                    u.addProperty(k, r.s(k));
                }
            }
            for (String k : new String[]{"height", "educa", "prov_code", "city_code", "district_code"}) {
                if (r.s(k) != null) {
                    u.addProperty(k, r.i(k, 0));
                }
            }
            if (r.s("hobby_ids") != null) {
                JsonArray ids = new JsonArray();
                for (String id : r.s("hobby_ids").split(",")) {
                    if (!id.isEmpty()) {
                        ids.add(Integer.parseInt(id));
                    }
                }
                u.add("hobby_ids", ids);
            }
            return ok("修改成功", info(u));
        });
        datingRoute("user/workList", r -> ok("查询成功", list(dating(), "works")));
        datingRoute("user/editHeadPhoto", r -> {
            String head = mp(r, "head_photo");
            if (head == null) {
                throw fail("请上传头像");
            }
            me(r).addProperty("head_photo", head);
            return ok("修改成功", null);
        });
        datingRoute("user/myPhoto", r -> {
            JsonObject u = me(r);
            return ok("查询成功", obj("head_photo", s(u, "head_photo"), "beauty", i(u, "beauty"), "user_photo", list(u, "photos")));
        });
        datingRoute("user/uploadPhoto", r -> {
            JsonObject u = me(r);
            JsonArray photos = list(u, "photos");
            for (Req.Part p : r.files) {
                photos.add(obj("upid", nextId(photos, "upid", 1), "photo", store(p)));
            }
            return ok("上传成功", obj("user_photo", photos));
        });
        datingRoute("user/delPhoto", r -> {
            JsonObject photo = find(list(me(r), "photos"), "upid", r.need("upid"));
            if (photo == null) {
                throw fail("照片不存在");
            }
            list(me(r), "photos").remove(photo);
            return ok("删除成功", null);
        });
        datingRoute("user/editPassword", r -> {
            JsonObject u = me(r);
            if (!s(u, "pwd").equalsIgnoreCase(r.s("old_password", ""))) {
                throw fail("原密码错误");
            }
            u.addProperty("pwd", r.need("new_password").toLowerCase());
            return ok("修改成功", null);
        });
        datingRoute("user/mobile", r -> ok("查询成功", s(me(r), "mobile")));
        datingRoute("user/checkNewMobile", r -> {
            me(r);
            if (byMobile(r.need("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            return ok("手机号可用", null);
        });
        datingRoute("user/editMobile", r -> {
            JsonObject u = me(r);
            if (byMobile(r.need("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            u.addProperty("mobile", r.s("mobile"));
            return ok("修改成功", null);
        });
        datingRoute("user/accountDel", r -> {
            JsonObject u = me(r);
            users().remove(u);
            tokens.values().removeIf(id -> id == i(u, "user_id"));
            return ok("账号已注销", null);
        });
        datingRoute("user/feedback", r -> {
            JsonObject u = me(r);
            if (r.s("content", "").trim().isEmpty()) {
                throw fail("请输入反馈内容");
            }
            list(dating(), "feedback").add(obj("user_id", i(u, "user_id"), "content", r.s("content")));
            return ok("提交成功", null);
        });
        datingRoute("user/h5", r -> {
            JsonObject text = section(dating(), "texts");
            if (!text.has(r.s("intro_id", ""))) {
                throw fail("内容不存在");
            }
            return ok("查询成功", obj("content", text.get(r.s("intro_id"))));
        });
        datingRoute("user/shareData", r -> ok("查询成功", dating().get("share")));
        // is_loca is the page (the "pointter" of MessagePresenterIml), 10 a page
        datingRoute("user/messageList", r -> {
            JsonArray rows = new JsonArray();
            list(me(r), "messages").asList().stream().skip((Math.max(1, r.i("is_loca", 1)) - 1) * 10L).limit(10).forEach(rows::add);
            return ok("查询成功", obj("list", rows));
        });
        datingRoute("user/messageInfo", r -> {
            JsonObject m = find(list(me(r), "messages"), "message_id", r.need("message_id"));
            if (m == null) {
                throw fail("消息不存在");
            }
            m.addProperty("is_read", 1);
            return ok("查询成功", pick(m, "content", "create_time"));
        });
        datingRoute("page/", r -> {
            JsonObject page = section(dating(), "pages");
            String name = r.path.substring("/dating/page/".length()).replace(".html", "");
            if (!page.has(name)) {
                throw new StubServer.Fail(404, obj("error", "no page " + name));
            }
            JsonArray p = page.getAsJsonArray(name);
            return StubServer.Blob.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + p.get(0).getAsString() + "</title></head><body><h3>" + p.get(0).getAsString() + "</h3><p>"
                    + p.get(1).getAsString() + "</p></body></html>");
        });
    }
}
