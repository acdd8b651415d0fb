// Stand-in for the app's backend: the api host's paths (http://api.example/api/…) as called by
// com.valvavia.coffenet.base.api.ApiRequests — accounts, matches, bars, events, ranks, groups, LoL data,
// dictionaries, tasks and daily sign-in — each answering the data its callers parse.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.i;
import static backend.Store.l;
import static backend.Store.now;
import static backend.Store.s;

final class ApiRoutes {

    private ApiRoutes() {
    }

    private static BackendServer.Fail fail(int status, String info) {
        return new BackendServer.Fail(status, info);
    }

    private static BackendServer.Reply ok(String info, JsonElement data) {
        return new BackendServer.Reply(info, data);
    }

    static void register(Map<String, BackendServer.Handler> m, Store st) {
        registerUser(m, st);
        registerMatch(m, st);
        registerBar(m, st);
        registerGroup(m, st);
        registerGame(m, st);
        registerDict(m, st);
        registerTask(m, st);
    }

    // ---------------------------------------------------------------- accounts

    private static void registerUser(Map<String, BackendServer.Handler> m, Store st) {
        m.put("user/reg/code", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!Store.isPhone(phone)) {
                throw fail(400, "手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                throw fail(400, "该手机号已注册");
            }
            st.issueCode("reg", phone);
            return ok("验证码已发送", null);
        });
        m.put("user/reg/phone", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入密码");
            if (st.userByPhone(phone) != null) {
                throw fail(400, "该手机号已注册");
            }
            if (password.length() < 6 || password.length() > 16) {
                throw fail(400, "密码长度为6-16位");
            }
            st.checkCode("reg", phone, r.p("code"));
            JsonObject u = st.newUser();
            u.addProperty("phone", phone);
            u.addProperty("passport", phone);
            u.addProperty("password", password);
            return ok("注册成功", st.login(u));
        });
        m.put("user/login/passport", r -> {
            JsonObject u = st.userByPhone(r.need("passport", "请输入账号"));
            if (u == null || !s(u, "password").equals(r.p("password"))) {
                throw fail(400, "账号或密码错误");
            }
            return ok("登录成功", st.login(u));
        });
        m.put("user/openid", r -> {
            String openid = r.need("openid", "登录失败");
            String type = r.need("opentype", "登录失败");
            JsonObject u = null;
            for (JsonObject x : st.all("users")) {
                if (s(x, "openid").equals(openid) && s(x, "opentype").equals(type)) {
                    u = x;
                }
            }
            if (u == null) {
                u = st.newUser();
                u.addProperty("openid", openid);
                u.addProperty("opentype", type);
                u.addProperty("unionid", r.p("uid"));
                u.addProperty("nickname", r.p("nickname"));
                u.addProperty("gender", r.p("gender"));
                u.addProperty("avatar", r.p("avatar"));
            }
            return ok("登录成功", st.login(u));
        });
        m.put("user/easemob", r -> {
            JsonObject u = st.user(st.auth(r));
            JsonObject o = new JsonObject();
            o.addProperty("uid", s(u, "uid"));
            o.addProperty("eid", "m_" + s(u, "uid"));
            o.addProperty("nickname", s(u, "nickname"));
            o.addProperty("password", s(u, "chatPwd"));
            o.addProperty("activated", 1);
            return o;
        });
        m.put("user/complete", r -> {
            JsonObject u = st.user(st.auth(r));
            String nickname = r.need("nickname", "请输入昵称");
            String gender = r.p("gender");
            if (!"M".equals(gender) && !"F".equals(gender)) {
                throw fail(400, "请选择性别");
            }
            u.addProperty("nickname", nickname);
            u.addProperty("gender", gender);
            u.addProperty("ustatus", 2);
            u.addProperty("mdate", now());
            return ok("保存成功", st.userInfo(u, true));
        });
        m.put("user/up_photo", r -> {
            JsonObject u = st.user(st.auth(r));
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                throw fail(400, "请选择图片");
            }
            String name = r.fileNames.getOrDefault("file", "");
            String ext = name.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            String path = "/user/" + s(u, "uid") + "_" + now() + ext;
            st.files.put(path, file);
            st.fileTypes.put(path, ext.equals(".png") ? "image/png" : "image/jpeg");
            String url = "http://img.example" + path;
            u.addProperty("avatar", url);
            u.addProperty("mdate", now());
            return ok("上传成功", new JsonPrimitive(url));
        });
        m.put("user/reset/code", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (st.userByPhone(phone) == null) {
                throw fail(404, "该手机号未注册");
            }
            st.issueCode("reset", phone);
            return ok("验证码已发送", null);
        });
        m.put("user/reset", r -> {
            String phone = r.need("phone", "请输入手机号");
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw fail(404, "该手机号未注册");
            }
            String password = r.need("password", "请输入新密码");
            if (password.length() < 6 || password.length() > 16) {
                throw fail(400, "密码长度为6-16位");
            }
            st.checkCode("reset", phone, r.p("code"));
            u.addProperty("password", password);
            return ok("密码重置成功", null);
        });
        m.put("user/newpwd", r -> {
            JsonObject u = st.user(st.auth(r));
            if (!s(u, "password").equals(r.p("oldPwd"))) {
                throw fail(400, "原密码错误");
            }
            String pwd = r.need("newPwd", "请输入新密码");
            if (pwd.length() < 6 || pwd.length() > 16) {
                throw fail(400, "密码长度为6-16位");
            }
            u.addProperty("password", pwd);
            return ok("密码修改成功", null);
        });
        m.put("user/edit", r -> {
            JsonObject u = st.user(st.auth(r));
            for (String k : new String[]{"nickname", "gender", "memo", "city", "star", "loveBar"}) {
                if (!r.p(k).isEmpty()) {
                    u.addProperty(k, r.p(k));
                }
            }
            if (!r.p("isPrivate").isEmpty()) {
                u.addProperty("isPrivate", r.pi("isPrivate", 0));
            }
            u.addProperty("mdate", now());
            return ok("修改成功", st.userInfo(u, true));
        });
        m.put("user/bind/phone", r -> {
            JsonObject u = st.user(st.auth(r));
            String phone = r.need("phone", "请输入手机号");
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != u) {
                throw fail(400, "该手机号已被其他账号绑定");
            }
            String pwd = r.need("pwd", "请输入密码");
            if (pwd.length() < 6 || pwd.length() > 16) {
                throw fail(400, "密码长度为6-16位");
            }
            st.checkCode("reg", phone, r.p("code"));
            u.addProperty("phone", phone);
            if (s(u, "passport").isEmpty()) {
                u.addProperty("passport", phone);
            }
            u.addProperty("password", pwd);
            return ok("绑定成功", st.userInfo(u, true));
        });
        m.put("user/detail", r -> {
            String me = st.optAuth(r);
            String to = r.p("toUid").isEmpty() ? r.p("uid") : r.p("toUid");
            JsonObject u = st.user(to);
            if (u == null) {
                throw fail(404, "用户不存在");
            }
            return st.userInfo(u, to.equals(me));
        });
        m.put("user/game", r -> {
            st.optAuth(r);
            String to = r.p("toUid").isEmpty() ? r.p("uid") : r.p("toUid");
            JsonArray a = new JsonArray();
            for (JsonObject b : st.where("roles", b -> s(b, "uid").equals(to))) {
                a.add(st.gameRole(b));
            }
            return a;
        });
        m.put("user/feedback", r -> {
            String uid = st.auth(r);
            String des = r.p("des");
            if (des.isEmpty()) {
                throw fail(400, "请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("des", des);
            f.addProperty("cdate", now());
            st.arr("feedbacks").add(f);
            return ok("感谢您的反馈", null);
        });
    }

    // ---------------------------------------------------------------- matches

    private static JsonObject needMatch(Store st, BackendServer.Req r, String param) {
        JsonObject match = st.match(r.pi(param, -1));
        if (match == null) {
            throw fail(404, "比赛不存在");
        }
        return match;
    }

    private static List<JsonElement> matchBeans(Store st, List<JsonObject> ms, String uid) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject x : ms) {
            out.add(st.matchBean(x, uid));
        }
        return out;
    }

    private static void registerMatch(Map<String, BackendServer.Handler> m, Store st) {
        m.put("match/list", r -> Store.page(matchBeans(st, st.matchesInOrder(), null), r.pi("page", 0), r.pi("size", 10), false));
        m.put("match/detail", r -> {
            JsonObject match = needMatch(st, r, "matchId");
            String uid = st.optAuth(r);
            JsonObject o = Store.copy(match);
            o.addProperty("signNum", st.signCount(i(match, "matchId")));
            o.addProperty("joinStatus", uid != null && st.sign(uid, i(match, "matchId")) != null ? 1 : 0);
            o.addProperty("isFollow", uid != null && st.matchFollows.contains(uid + ":" + i(match, "matchId")));
            return o;
        });
        m.put("match/rank", r -> {
            JsonObject match = needMatch(st, r, "matchId");
            return Store.page(new ArrayList<JsonElement>(st.ranking(match)), r.pi("page", 0), r.pi("size", 20), false);
        });
        m.put("match/sign_num", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("signNum", st.signCount(i(needMatch(st, r, "matchId"), "matchId")));
            return o;
        });
        m.put("match/sign_info", r -> {
            String uid = st.auth(r);
            JsonObject sg = st.sign(uid, i(needMatch(st, r, "matchId"), "matchId"));
            return sg == null ? null : applyInfo(sg);
        });
        m.put("match/sign", r -> {
            String uid = st.auth(r);
            JsonObject match = needMatch(st, r, "matchId");
            int matchId = i(match, "matchId");
            long now = now();
            if (now < l(match, "signStartTime")) {
                throw fail(400, "报名尚未开始");
            }
            if (now > l(match, "signEndTime")) {
                throw fail(400, "报名已结束");
            }
            JsonObject bar = st.bar("", r.p("barId"), r.p("barGid"));
            if (bar == null || !Store.inList(s(bar, "matchIds"), String.valueOf(matchId))) {
                throw fail(400, "该网吧未参加此比赛");
            }
            JsonObject binding = st.binding(uid);
            if (binding == null) {
                throw fail(400, "请先绑定游戏角色");
            }
            if (i(binding, "ustatus") == -1) {
                throw fail(400, "请先认证游戏角色");
            }
            if (st.sign(uid, matchId) != null) {
                throw fail(400, "您已报名该比赛");
            }
            JsonObject sg = new JsonObject();
            sg.addProperty("uid", uid);
            sg.addProperty("matchId", matchId);
            sg.addProperty("barGid", s(bar, "gid"));
            sg.addProperty("registerTime", now);
            sg.addProperty("killNum", 0);
            sg.addProperty("assitNum", 0);
            sg.addProperty("winNum", 0);
            sg.addProperty("rampage", 0);
            st.arr("signs").add(sg);
            JsonObject g = st.group("m_" + matchId);
            if (g != null) {
                st.join(g, uid);
            }
            return ok("报名成功", applyInfo(sg));
        });
        m.put("match/follow", r -> {
            String uid = st.auth(r);
            int matchId = i(needMatch(st, r, "matchId"), "matchId");
            if (r.pi("type", 1) == 1) {
                st.matchFollows.add(uid + ":" + matchId);
                return ok("关注成功", null);
            }
            st.matchFollows.remove(uid + ":" + matchId);
            return ok("已取消关注", null);
        });
        m.put("match/is_follow", r -> {
            String uid = st.auth(r);
            return new JsonPrimitive(st.matchFollows.contains(uid + ":" + i(needMatch(st, r, "matchId"), "matchId")));
        });
        m.put("match/follows", r -> {
            String uid = st.auth(r);
            List<JsonObject> ms = st.where("matches", x -> st.matchFollows.contains(uid + ":" + i(x, "matchId")));
            ms.sort(Comparator.comparingLong(x -> -l(x, "matchStartTime")));
            return Store.page(matchBeans(st, ms, uid), r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("match/pvt", r -> {
            String uid = st.auth(r);
            boolean done = r.pi("status", 1) == 2;
            List<JsonObject> ms = st.where("matches", x -> st.sign(uid, i(x, "matchId")) != null && Store.finished(x) == done);
            ms.sort(Comparator.comparingLong(x -> -l(x, "matchStartTime")));
            return Store.page(matchBeans(st, ms, uid), r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("match/prize_info", r -> {
            String uid = st.auth(r);
            JsonObject match = needMatch(st, r, "matchId");
            if (st.sign(uid, i(match, "matchId")) == null || !Store.finished(match)) {
                return null;
            }
            int rank = st.rankOf(match, uid);
            JsonObject prize = Store.prizeFor(match, rank);
            JsonObject claim = st.prizeClaim(uid, i(match, "matchId"));
            JsonObject o = new JsonObject();
            o.addProperty("rank", rank);
            o.addProperty("prizeId", prize == null ? 0 : i(prize, "prizeId"));
            o.addProperty("prizeDesc", Store.prizeText(prize));
            o.addProperty("recordId", claim == null ? 0 : i(claim, "recordId"));
            o.addProperty("modifyTime", claim == null ? l(match, "matchEndTime") : l(claim, "modifyTime"));
            return o;
        });
        m.put("match/prize_user", r -> {
            String uid = st.auth(r);
            JsonObject match = needMatch(st, r, "matchId");
            int matchId = i(match, "matchId");
            JsonObject prize = Store.finished(match) && st.sign(uid, matchId) != null
                    ? Store.prizeFor(match, st.rankOf(match, uid)) : null;
            if (prize == null) {
                throw fail(400, "您在该比赛中没有获奖");
            }
            if (st.prizeClaim(uid, matchId) != null) {
                throw fail(400, "奖励已领取");
            }
            String realname = r.need("realname", "请输入真实姓名");
            String phone = r.need("phone", "请输入电话号码");
            if (!Store.isPhone(phone)) {
                throw fail(400, "电话号码格式不正确");
            }
            JsonObject c = new JsonObject();
            c.addProperty("recordId", st.newId());
            c.addProperty("uid", uid);
            c.addProperty("matchId", matchId);
            c.addProperty("realname", realname);
            c.addProperty("payAccount", r.p("payAccount"));
            c.addProperty("phone", phone);
            c.addProperty("qq", r.p("qq"));
            c.addProperty("modifyTime", now());
            st.arr("prizeClaims").add(c);
            if (i(prize, "prizeCoin") > 0) {
                st.addScore(uid, i(prize, "prizeCoin"), "比赛奖励：" + s(match, "matchName"));
            }
            return ok("领奖信息已提交", null);
        });
        m.put("match/prize_pvt", r -> {
            String uid = st.auth(r);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> ms = st.where("matches", x -> Store.finished(x) && st.sign(uid, i(x, "matchId")) != null);
            ms.sort(Comparator.comparingLong(x -> -l(x, "matchEndTime")));
            for (JsonObject x : ms) {
                int rank = st.rankOf(x, uid);
                JsonObject prize = Store.prizeFor(x, rank);
                if (prize == null) {
                    continue;
                }
                JsonObject bar = st.bar("", "", s(st.sign(uid, i(x, "matchId")), "barGid"));
                JsonObject claim = st.prizeClaim(uid, i(x, "matchId"));
                JsonObject o = new JsonObject();
                o.addProperty("matchId", i(x, "matchId"));
                o.addProperty("matchName", s(x, "matchName"));
                o.addProperty("barName", s(bar, "title"));
                o.addProperty("barUid", i(bar, "uid"));
                o.addProperty("address", s(bar, "address"));
                o.addProperty("name", s(st.roleOf(uid), "pname"));
                o.addProperty("prizeDes", Store.prizeText(prize));
                o.addProperty("rank", rank);
                o.addProperty("modifyTime", claim == null ? l(x, "matchEndTime") : l(claim, "modifyTime"));
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("match/match_bars", r -> {
            String uid = r.p("uid");
            String matchId = r.p("match_id");
            double lat = r.pd("lat"), lng = r.pd("lng");
            return Store.page(pBars(st, st.where("bars", b -> Store.inList(s(b, "matchIds"), matchId)), uid, lat, lng),
                    r.pi("page", 0), r.pi("pagesize", 20), false);
        });
        m.put("match/bar_list", r -> {
            st.optAuth(r);
            JsonObject bar = st.bar("", r.p("barId"), r.p("barGid"));
            if (bar == null) {
                throw fail(404, "网吧不存在");
            }
            List<JsonObject> ms = st.where("matches", x -> Store.inList(s(bar, "matchIds"), s(x, "matchId")) && !Store.finished(x));
            ms.sort(Comparator.comparingLong(x -> l(x, "matchStartTime")));
            return Store.slice(matchBeans(st, ms, st.optAuth(r)), r.pi("page", 0), r.pi("size", 0), false);
        });
        m.put("match/user_bars", r -> {
            String uid = r.p("uid");
            List<JsonElement> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject sg : st.where("signs", x -> s(x, "uid").equals(uid))) {
                JsonObject bar = st.bar("", "", s(sg, "barGid"));
                if (bar != null && !seen.contains(s(bar, "gid"))) {
                    seen.add(s(bar, "gid"));
                    out.add(st.barBean(bar, uid));
                }
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("match/group/joined", r -> {
            String me = st.auth(r);
            String to = r.p("toUid").isEmpty() ? r.p("uid") : r.p("toUid");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : st.all("groups")) {
                if (st.member(g, to)) {
                    out.add(st.groupBean(g, me));
                }
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("match/comments", r -> {
            JsonObject match = needMatch(st, r, "matchId");
            String uid = r.p("uid");
            List<JsonObject> cs = st.where("comments", c -> i(c, "matchId") == i(match, "matchId"));
            cs.sort(Comparator.comparingLong(c -> -l(c, "cdate")));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : cs) {
                JsonObject u = st.user(s(c, "uid"));
                JsonObject role = st.roleOf(s(c, "uid"));
                JsonArray likes = c.getAsJsonArray("likes");
                JsonObject o = new JsonObject();
                o.addProperty("id", i(c, "id"));
                o.addProperty("uid", s(c, "uid"));
                o.addProperty("nickname", s(u, "nickname"));
                o.addProperty("avatar", s(u, "avatar"));
                o.addProperty("matchId", i(c, "matchId"));
                o.addProperty("cdate", l(c, "cdate"));
                // uid;roleId;sid;server;role, of which the app shows the last two
                o.addProperty("gameInfo", role == null ? "" : s(c, "uid") + ";" + s(role, "id") + ";" + i(role, "sid")
                        + ";" + st.serverName(role) + ";" + s(role, "pname"));
                o.addProperty("content", s(c, "content"));
                o.addProperty("likeNum", likes.size());
                o.addProperty("isLike", likes.contains(new JsonPrimitive(uid)) ? 1 : -1);
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 20), false);
        });
        m.put("match/comment", r -> {
            String uid = st.auth(r);
            JsonObject match = needMatch(st, r, "matchId");
            String content = r.p("content");
            if (content.isEmpty()) {
                throw fail(400, "评论内容不能为空");
            }
            if (content.length() > 200) {
                throw fail(400, "评论不能超过200字");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("uid", uid);
            c.addProperty("matchId", i(match, "matchId"));
            c.addProperty("content", content);
            c.addProperty("cdate", now());
            c.add("likes", new JsonArray());
            st.arr("comments").add(c);
            return ok("评论成功", null);
        });
        m.put("match/comment_like", r -> {
            String uid = st.auth(r);
            JsonObject c = st.find("comments", "id", String.valueOf(r.pi("commentId", -1)));
            if (c == null) {
                throw fail(404, "评论不存在");
            }
            JsonArray likes = c.getAsJsonArray("likes");
            JsonPrimitive me = new JsonPrimitive(uid);
            if (r.pi("type", 1) == 1) {
                if (!likes.contains(me)) {
                    likes.add(me);
                }
            } else {
                likes.remove(me);
            }
            JsonObject o = new JsonObject();
            o.addProperty("likeNum", likes.size());
            return o;
        });
        m.put("match/my_rank", r -> {
            String uid = st.auth(r);
            JsonObject match = needMatch(st, r, "matchId");
            JsonObject sg = st.sign(uid, i(match, "matchId"));
            if (sg == null) {
                return null;
            }
            JsonObject role = st.roleOf(uid);
            JsonObject bar = st.bar("", "", s(sg, "barGid"));
            int rank = st.rankOf(match, uid);
            JsonObject prize = Store.finished(match) ? Store.prizeFor(match, rank) : null;
            JsonObject o = new JsonObject();
            o.addProperty("rank", rank);
            o.addProperty("svrName", role == null ? "" : st.serverName(role));
            o.addProperty("serId", role == null ? 0 : i(role, "sid"));
            o.addProperty("weight", i(match, "weight"));
            o.addProperty("weightValue", Store.weightValue(sg, i(match, "weight")));
            o.addProperty("barName", s(bar, "title"));
            o.addProperty("barGid", i(bar, "gid"));
            o.addProperty("prizeId", prize == null ? "" : s(prize, "prizeId"));
            o.addProperty("upDownNum", 0);
            o.addProperty("modifyTime", now());
            return o;
        });
        m.put("match/banner", r -> {
            JsonObject o = new JsonObject();
            o.add("weight", st.db.get("weights").deepCopy());
            JsonArray banners = new JsonArray();
            for (JsonObject x : st.matchesInOrder()) {
                if (!Store.finished(x)) {
                    JsonObject b = new JsonObject();
                    b.addProperty("matchId", i(x, "matchId"));
                    b.addProperty("matchName", s(x, "matchName"));
                    b.addProperty("matchLogo", s(x, "matchLogo"));
                    banners.add(b);
                }
            }
            o.add("banners", banners);
            return o;
        });
    }

    /** MatchApplyInfoBean {auditStatus (1 passed), gid, matchId, uid}. */
    private static JsonObject applyInfo(JsonObject sg) {
        JsonObject o = new JsonObject();
        o.addProperty("auditStatus", 1);
        o.addProperty("gid", i(sg, "barGid"));
        o.addProperty("matchId", i(sg, "matchId"));
        o.addProperty("uid", s(sg, "uid"));
        return o;
    }

    // ---------------------------------------------------------------- bars, rooms, events, bar ranks

    private static List<JsonElement> pBars(Store st, List<JsonObject> bars, String uid, double lat, double lng) {
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            bars.sort(Comparator.comparingDouble(b -> Store.km(lat, lng, Store.lat(b), Store.lng(b))));
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : bars) {
            out.add(st.pBar(b, uid, lat, lng));
        }
        return out;
    }

    private static JsonObject needBar(Store st, BackendServer.Req r, String uidParam) {
        JsonObject bar = st.bar(r.p("id"), r.p(uidParam), r.p("barGid"));
        if (bar == null) {
            throw fail(404, "网吧不存在");
        }
        return bar;
    }

    private static void registerBar(Map<String, BackendServer.Handler> m, Store st) {
        m.put("bar/near", r -> {
            String area = r.p("areaCode");
            String title = r.p("title");
            List<JsonObject> bars = st.where("bars", b -> (area.isEmpty() || area.equals("218")
                    || s(b, "adcode").equals(area) || Store.inList(s(b, "areas"), area))
                    && (title.isEmpty() || s(b, "title").contains(title) || s(b, "address").contains(title)
                    || s(b, "business").contains(title)));
            // distance: the sort the list's sort tab picked. 1 智能排序 and 3 离我最近 keep pBars'
            // nearest-first order; 2 好评优先 and 4 消费最低 sort that again (ties stay nearest first).
            double lat = r.pd("lat"), lng = r.pd("lng");
            List<JsonElement> out = pBars(st, bars, null, lat, lng);
            int sort = r.pi("distance", 1);
            if (sort == 2 || sort == 4) {
                bars.sort(sort == 2
                        ? Comparator.comparingInt(b -> -(i(b.getAsJsonObject("eval"), "avgPc")
                                + i(b.getAsJsonObject("eval"), "avgEvn") + i(b.getAsJsonObject("eval"), "avgServ")))
                        : Comparator.comparingDouble(b -> Double.parseDouble(s(b, "price").isEmpty() ? "0" : s(b, "price"))));
                out = new ArrayList<>();
                for (JsonObject b : bars) {
                    out.add(st.pBar(b, null, lat, lng));
                }
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 20), false);
        });
        m.put("bar/detail", r -> st.barBean(needBar(st, r, "barUid"), r.p("uid").isEmpty() ? null : r.p("uid")));
        m.put("bar/follow", r -> {
            String uid = st.auth(r);
            JsonObject bar = needBar(st, r, "barId");
            if (r.pi("type", 1) == 1) {
                st.barFollows.add(uid + ":" + s(bar, "gid"));
                return ok("关注成功", st.barBean(bar, uid));
            }
            st.barFollows.remove(uid + ":" + s(bar, "gid"));
            return ok("已取消关注", st.barBean(bar, uid));
        });
        m.put("bar/follows", r -> {
            String uid = st.auth(r);
            List<JsonObject> bars = st.where("bars", b -> st.barFollows.contains(uid + ":" + s(b, "gid")));
            return Store.page(pBars(st, bars, uid, r.pd("lat"), r.pd("lng")), r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("bar/eval", r -> {
            JsonObject bar = st.bar(r.p("barId"), "", "");
            if (bar == null) {
                bar = st.bar("", "", r.p("barId"));
            }
            if (bar == null) {
                throw fail(404, "网吧不存在");
            }
            int pc = r.pi("pcRate", -1), env = r.pi("envRate", -1), serv = r.pi("servRate", -1);
            if (pc < 0 || pc > 5 || env < 0 || env > 5 || serv < 0 || serv > 5) {
                throw fail(400, "评分应为0-5分");
            }
            JsonObject eval = bar.getAsJsonObject("eval");
            int n = i(eval, "num");
            eval.addProperty("avgPc", Math.round((i(eval, "avgPc") * n + pc) / (float) (n + 1)));
            eval.addProperty("avgEvn", Math.round((i(eval, "avgEvn") * n + env) / (float) (n + 1)));
            eval.addProperty("avgServ", Math.round((i(eval, "avgServ") * n + serv) / (float) (n + 1)));
            eval.addProperty("num", n + 1);
            return ok("评价成功", eval.deepCopy());
        });
        m.put("rooms/detail", r -> {
            JsonObject bar = needBar(st, r, "barId");
            JsonObject room = bar.getAsJsonObject("room");
            if (room == null) {
                return null;
            }
            JsonObject o = room.deepCopy();
            o.addProperty("barId", s(bar, "gid"));
            o.addProperty("owner", s(bar, "uid"));
            return o;
        });
        m.put("event/list", r -> {
            JsonObject bar = needBar(st, r, "barUid");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject e : st.where("events", e -> s(e, "gid").equals(s(bar, "gid")))) {
                out.add(eventBean(st, e));
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 0), false);
        });
        m.put("event/lbs", r -> {
            double lat = r.pd("lat"), lng = r.pd("lng");
            List<JsonObject> events = st.where("events", e -> now() <= l(e, "endDate"));
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                events.sort(Comparator.comparingDouble(e -> {
                    JsonObject b = st.bar("", "", s(e, "gid"));
                    return Store.km(lat, lng, Store.lat(b), Store.lng(b));
                }));
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject e : events) {
                JsonObject b = st.bar("", "", s(e, "gid"));
                JsonObject o = new JsonObject();
                o.add("content", eventBean(st, e));
                if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                    o.add("distance", Store.distance(Store.km(lat, lng, Store.lat(b), Store.lng(b))));
                }
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("event/prize_top", r -> {
            JsonObject e = st.find("events", "mid", String.valueOf(r.pi("mission_id", -1)));
            if (e == null) {
                throw fail(404, "活动不存在");
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement w : e.getAsJsonArray("winners")) {
                JsonObject o = w.getAsJsonObject().deepCopy();
                o.addProperty("missionId", i(e, "mid"));
                o.addProperty("missionType", i(e, "missionType"));
                o.addProperty("missionName", s(e, "missionName"));
                o.addProperty("barUid", s(e, "barUid"));
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("rank/list", r -> {
            JsonObject bar = needBar(st, r, "barId");
            String period = r.p("timeType").isEmpty() ? "month" : r.p("timeType");
            int type = r.pi("rankType", 1);
            // rank types: 1 段位, 2 杀敌数, 3 胜场数, 5 皮肤数, 4 乱斗胜场数, 6 助攻数 (stats: kill, win, skin, aram, assist)
            int stat = type == 2 ? 0 : type == 3 ? 1 : type == 5 ? 2 : type == 4 ? 3 : type == 6 ? 4 : -1;
            List<JsonObject> roles = st.where("lolRoles", x -> s(x, "barGid").equals(s(bar, "gid")));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : roles) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", s(x, "id"));
                o.addProperty("name", s(x, "pname"));
                o.addProperty("svrName", st.serverName(x));
                o.addProperty("gameName", "英雄联盟");
                o.addProperty("gameCode", "lol");
                o.addProperty("duan", i(x, "tier"));
                o.addProperty("rankLevel", i(x, "rank"));
                JsonArray stats = x.getAsJsonObject("stats").getAsJsonArray(period);
                o.addProperty("rankCount", stat < 0 || stats == null ? 0 : stats.get(stat).getAsInt());
                o.addProperty("rankType", type);
                o.addProperty("timeUpdate", now());
                out.add(o);
            }
            out.sort((a, b) -> {
                JsonObject x = a.getAsJsonObject(), y = b.getAsJsonObject();
                if (stat >= 0) {
                    return i(y, "rankCount") - i(x, "rankCount");
                }
                return i(y, "duan") != i(x, "duan") ? i(y, "duan") - i(x, "duan") : i(x, "rankLevel") - i(y, "rankLevel");
            });
            return Store.slice(out, r.pi("page", 0), r.pi("size", 20), false);
        });
    }

    /** MatchActivityBean with missionState (0 进行中, 1 已结束, 2 未开始) and the bar's name. */
    private static JsonObject eventBean(Store st, JsonObject e) {
        JsonObject o = Store.copy(e, "winners");
        long now = now();
        o.addProperty("missionState", now < l(e, "startDate") ? 2 : now > l(e, "endDate") ? 1 : 0);
        o.addProperty("barName", s(st.bar("", "", s(e, "gid")), "title"));
        return o;
    }

    // ---------------------------------------------------------------- groups

    private static JsonObject needGroup(Store st, String id) {
        JsonObject g = st.group(id);
        if (g == null) {
            throw fail(404, "群组不存在");
        }
        return g;
    }

    private static void registerGroup(Map<String, BackendServer.Handler> m, Store st) {
        m.put("groups/groups", r -> {
            String uid = st.optAuth(r);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : st.all("groups")) {
                if (!"m_1".equals(s(g, "id"))) {
                    out.add(st.groupBean(g, uid));
                }
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("groups/group", r -> {
            String matchId = r.p("matchId");
            return st.groupBean(needGroup(st, matchId.startsWith("m_") ? matchId : "m_" + matchId), st.optAuth(r));
        });
        m.put("groups/group_members", r -> {
            st.auth(r);
            JsonObject g = needGroup(st, r.p("gid"));
            String key = r.p("nickname");
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("members")) {
                JsonObject u = st.user(e.getAsString());
                if (u != null && (key.isEmpty() || s(u, "nickname").contains(key))) {
                    out.add(st.userInfo(u, false));
                }
            }
            return Store.page(out, 0, 0, false);
        });
        m.put("groups/apply_group", r -> {
            String uid = st.auth(r);
            JsonObject g = needGroup(st, r.p("gid"));
            if (now() > l(g, "dead_date")) {
                throw fail(400, "该群已过期");
            }
            if (!st.member(g, uid) && g.getAsJsonArray("members").size() >= i(g, "maxusers")) {
                throw fail(400, "群成员已满");
            }
            st.join(g, uid);
            return ok("加入成功", st.groupBean(g, uid));
        });
        m.put("groups/exsit_group", r -> {
            String uid = st.auth(r);
            JsonObject g = needGroup(st, r.p("gid"));
            if (!st.member(g, uid)) {
                throw fail(400, "您不在该群中");
            }
            g.getAsJsonArray("members").remove(new JsonPrimitive(uid));
            return ok("已退出该群", null);
        });
    }

    // ---------------------------------------------------------------- LoL data and game accounts

    private static JsonObject findRole(Store st, int sid, String name) {
        for (JsonObject x : st.all("lolRoles")) {
            if (i(x, "sid") == sid && s(x, "pname").equals(name)) {
                return x;
            }
        }
        return null;
    }

    private static void registerGame(Map<String, BackendServer.Handler> m, Store st) {
        m.put("game/lol/servers", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : st.all("lolServers")) {
                a.add(Store.copy(x, "isp"));
            }
            return a;
        });
        m.put("game/lol/player", r -> {
            JsonObject role = null;
            for (JsonObject x : st.all("lolRoles")) {
                if (s(x, "pname").equals(r.p("player")) && st.serverName(x).equals(r.p("serverName"))) {
                    role = x;
                }
            }
            if (role == null) {
                throw fail(404, "未找到该角色");
            }
            JsonObject o = Store.copy(role, "qq", "barGid", "stats", "matchs");
            o.addProperty("serverName", st.serverName(role));
            o.addProperty("isp", s(st.server(i(role, "sid")), "isp"));
            JsonArray matchs = new JsonArray();
            int k = 0;
            for (JsonElement e : role.getAsJsonArray("matchs")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("id", s(role, "id") + "_" + (++k));
                x.addProperty("pname", s(role, "pname"));
                x.addProperty("serverName", st.serverName(role));
                x.addProperty("mdate", s(role, "pDate"));
                matchs.add(x);
            }
            o.add("matchs", matchs);
            return o;
        });
        m.put("game/lol/matchs", r -> {
            String player = r.p("player"), server = r.p("serverName");
            JsonObject role = null;
            for (JsonObject x : st.all("lolRoles")) {
                if (s(x, "pname").equals(player) && st.serverName(x).equals(server)) {
                    role = x;
                }
            }
            List<JsonObject> games = st.where("games", g -> s(g, "serverName").equals(server) && player(g, player) != null);
            games.sort(Comparator.comparingLong(g -> -l(g, "startDate")));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : games) {
                JsonArray p = player(g, player);
                JsonObject o = new JsonObject();
                o.addProperty("gameId", s(g, "gameId"));
                o.addProperty("battleDate", l(g, "startDate"));
                o.addProperty("endDate", l(g, "startDate") + i(g, "mins") * 60000L);
                o.addProperty("gameMins", i(g, "mins"));
                o.addProperty("typeDes", s(g, "typeDes"));
                o.addProperty("champEng", p.get(1).getAsString());
                o.addProperty("champId", p.get(2).getAsString());
                o.addProperty("championName", s(st.db.getAsJsonObject("champions"), p.get(1).getAsString()));
                o.addProperty("killed", p.get(3).getAsInt());
                o.addProperty("deaths", p.get(4).getAsInt());
                o.addProperty("assists", p.get(5).getAsInt());
                o.addProperty("isWin", p.get(8).getAsInt());
                o.addProperty("isMvp", p.get(9).getAsInt());
                o.addProperty("isFetched", 1);
                o.addProperty("isp", role == null ? "" : s(st.server(i(role, "sid")), "isp"));
                o.addProperty("uid", role == null ? "" : s(role, "id"));
                o.addProperty("playerId", role == null ? 0 : l(role, "id"));
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("game/lol/detail", r -> {
            JsonObject g = st.find("games", "gameId", r.p("gameId"));
            if (g == null) {
                throw fail(404, "对局不存在");
            }
            long start = l(g, "startDate"), end = start + i(g, "mins") * 60000L;
            JsonObject match = new JsonObject();
            match.addProperty("gameId", s(g, "gameId"));
            match.addProperty("startDate", start);
            match.addProperty("endDate", end);
            match.addProperty("mins", i(g, "mins"));
            JsonArray win = new JsonArray(), lose = new JsonArray();
            int k = 0;
            for (JsonElement e : g.getAsJsonArray("players")) {
                JsonArray p = e.getAsJsonArray();
                JsonObject o = new JsonObject();
                o.addProperty("id", s(g, "gameId") + "_" + (++k));
                o.addProperty("battleId", Long.parseLong(s(g, "gameId")) * 100 + k);
                o.addProperty("gameId", s(g, "gameId"));
                o.addProperty("pname", p.get(0).getAsString());
                o.addProperty("champEng", p.get(1).getAsString());
                o.addProperty("champId", p.get(2).getAsString());
                o.addProperty("killed", p.get(3).getAsInt());
                o.addProperty("deaths", p.get(4).getAsInt());
                o.addProperty("assists", p.get(5).getAsInt());
                o.addProperty("gold", p.get(6).getAsInt());
                o.addProperty("items", p.get(7).getAsString());
                o.addProperty("isWin", p.get(8).getAsInt());
                o.addProperty("isMvp", p.get(9).getAsInt());
                o.addProperty("startDate", String.valueOf(start));
                o.addProperty("endDate", String.valueOf(end));
                (p.get(8).getAsInt() == 1 ? win : lose).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("match", match);
            o.add("win", win);
            o.add("lose", lose);
            return o;
        });
        m.put("game/player", r -> {
            String uid = st.auth(r);
            int sid = r.pi("sid", -1);
            if (st.server(sid) == null) {
                throw fail(400, "请选择游戏区服信息");
            }
            JsonObject role = findRole(st, sid, r.need("roleName", "请输入角色名"));
            if (role == null) {
                throw fail(404, "未找到该角色，请检查区服和角色名");
            }
            JsonObject mine = st.binding(uid);
            if (mine != null && i(mine, "ustatus") == 1) {
                throw fail(10001, "你已经绑定过角色");
            }
            for (JsonObject b : st.where("roles", b -> s(b, "roleId").equals(s(role, "id")) && i(b, "ustatus") == 1)) {
                throw fail(400, "该角色已被其他账号绑定");
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("uid", uid);
                st.arr("roles").add(mine);
            }
            mine.addProperty("roleId", s(role, "id"));
            mine.addProperty("ustatus", -1);
            JsonObject o = new JsonObject();
            o.addProperty("roleId", s(role, "id"));
            o.addProperty("roleName", s(role, "pname"));
            o.addProperty("sid", sid);
            o.addProperty("svrName", st.serverName(role));
            o.addProperty("gameType", r.pi("gameType", 1));
            o.addProperty("ustatus", -1);
            return o;
        });
        m.put("game/bind", r -> {
            String uid = st.auth(r);
            JsonObject role = findRole(st, r.pi("sid", -1), r.p("roleName"));
            if (role == null) {
                throw fail(404, "未找到该角色");
            }
            if (!r.p("lolNameUid").isEmpty() && !r.p("lolNameUid").equals(s(role, "id"))) {
                throw fail(400, "角色验证失败");
            }
            for (JsonObject b : st.where("roles", b -> s(b, "roleId").equals(s(role, "id")) && i(b, "ustatus") == 1
                    && !s(b, "uid").equals(uid))) {
                throw fail(400, "该角色已被其他账号绑定");
            }
            JsonObject mine = st.binding(uid);
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("uid", uid);
                st.arr("roles").add(mine);
            }
            mine.addProperty("roleId", s(role, "id"));
            mine.addProperty("ustatus", 1);
            mine.addProperty("qq", r.p("qq"));
            return ok("绑定成功", st.gameRole(mine));
        });
        m.put("game/remove", r -> {
            String uid = st.auth(r);
            JsonObject mine = st.binding(uid);
            if (mine == null) {
                throw fail(400, "未绑定游戏角色");
            }
            st.arr("roles").remove(mine);
            return ok("解绑成功", null);
        });
        m.put("game/lol/my_area", r -> {
            String cookie = r.headers.getFirst("cookie");
            String uin = cookie == null ? "" : cookie.replace(" ", "").replaceAll("(?s).*\\buin=o0*(\\d+).*|(?s).*", "$1");
            JsonArray a = new JsonArray();
            for (JsonObject x : st.all("lolRoles")) {
                if (!uin.isEmpty() && s(x, "qq").equals(uin)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(x, "id"));
                    o.addProperty("area", i(x, "sid"));
                    a.add(o);
                }
            }
            return new BackendServer.Raw("application/javascript; charset=utf-8",
                    "myAreaCallback(" + BackendServer.GSON.toJson(a) + ")");
        });
        m.put("game/lol/lbs", r -> {
            double lat = r.pd("lat"), lng = r.pd("lng");
            List<JsonObject> roles = st.where("lolRoles", x -> st.bar("", "", s(x, "barGid")) != null);
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                roles.sort(Comparator.comparingDouble(x -> {
                    JsonObject b = st.bar("", "", s(x, "barGid"));
                    return Store.km(lat, lng, Store.lat(b), Store.lng(b));
                }));
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : roles) {
                JsonObject b = st.bar("", "", s(x, "barGid"));
                JsonObject c = new JsonObject();
                c.addProperty("rid", s(x, "id"));
                c.addProperty("rname", s(x, "pname"));
                c.addProperty("svrName", st.serverName(x));
                c.addProperty("svrId", s(x, "sid"));
                c.addProperty("rank", i(x, "tier"));
                c.addProperty("rankLevel", i(x, "rank"));
                c.addProperty("barName", s(b, "title"));
                c.addProperty("gid", s(b, "gid"));
                JsonArray loc = new JsonArray();
                loc.add(String.valueOf(Store.lng(b)));
                loc.add(String.valueOf(Store.lat(b)));
                c.add("location", loc);
                JsonObject o = new JsonObject();
                o.add("content", c);
                if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                    o.add("distance", Store.distance(Store.km(lat, lng, Store.lat(b), Store.lng(b))));
                }
                out.add(o);
            }
            return Store.page(out, r.pi("page", 0), r.pi("size", 20), false);
        });
    }

    /** The player row [pname, champEng, champId, K, D, A, gold, items, win, mvp] of a game, or null. */
    private static JsonArray player(JsonObject game, String name) {
        for (JsonElement e : game.getAsJsonArray("players")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(name)) {
                return e.getAsJsonArray();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- dictionaries

    private static void registerDict(Map<String, BackendServer.Handler> m, Store st) {
        m.put("dict/tags", r -> st.db.getAsJsonObject("dict").get("tags").deepCopy());
        m.put("dict/biz/sub", r -> {
            for (JsonElement e : st.db.getAsJsonObject("dict").getAsJsonArray("biz")) {
                if (s(e.getAsJsonObject(), "areaCode").equals(r.p("areaCode"))) {
                    return e.getAsJsonObject().get("sub").deepCopy();
                }
            }
            return new JsonArray();
        });
        m.put("dict/ver_list", r -> {
            int pf = r.pi("pf", 1);
            List<JsonObject> vs = st.where("versions", v -> i(v, "pf") == pf);
            vs.sort(Comparator.comparingInt(v -> -i(v, "vnum")));
            return Store.page(new ArrayList<JsonElement>(vs), r.pi("page", 0), r.pi("size", 10), false);
        });
        m.put("dict/lol_res", r -> st.db.getAsJsonObject("dict").get("lolRes").deepCopy());
    }

    // ---------------------------------------------------------------- tasks and daily sign-in

    private static boolean taskDone(Store st, String uid, String key) {
        JsonObject u = st.user(uid);
        switch (key) {
            case "bind_phone":
                return !s(u, "phone").isEmpty();
            case "auth_role":
                return st.binding(uid) != null && i(st.binding(uid), "ustatus") == 1;
            case "sign_match":
                return !st.where("signs", x -> s(x, "uid").equals(uid)).isEmpty();
            case "edit_info":
                return !s(u, "memo").isEmpty() && !s(u, "city").isEmpty();
            case "follow_bar":
                return st.barFollows.stream().anyMatch(f -> f.startsWith(uid + ":"));
            case "sign_7days":
                JsonObject last = st.find("lastSigns", "uid", uid);
                return last != null && i(last, "best") >= 7;
            default:
                return false;
        }
    }

    private static boolean claimed(Store st, String uid, int taskId) {
        return st.arr("taskClaims").contains(new JsonPrimitive(uid + ":" + taskId));
    }

    private static void registerTask(Map<String, BackendServer.Handler> m, Store st) {
        m.put("user/tasks", r -> {
            String uid = st.auth(r);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> tasks = st.all("tasks");
            tasks.sort(Comparator.comparingInt(t -> i(t, "sort")));
            for (JsonObject t : tasks) {
                JsonObject o = t.deepCopy();
                boolean claimed = claimed(st, uid, i(t, "taskId"));
                o.addProperty("id", i(t, "taskId"));
                o.addProperty("taskType", 1);
                o.addProperty("getCountLimit", 1);
                o.addProperty("taskStatus", claimed ? 2 : 1);
                o.addProperty("ustatus", !claimed && taskDone(st, uid, s(t, "taskKey")) ? 1 : 0);
                out.add(o);
            }
            return Store.page(out, 0, 0, false);
        });
        m.put("user/task_receive", r -> {
            String uid = st.auth(r);
            JsonObject t = st.find("tasks", "taskId", String.valueOf(r.pi("id", -1)));
            if (t == null) {
                throw fail(404, "任务不存在");
            }
            if (claimed(st, uid, i(t, "taskId"))) {
                throw fail(400, "奖励已领取");
            }
            if (!taskDone(st, uid, s(t, "taskKey"))) {
                throw fail(400, "任务未完成");
            }
            st.arr("taskClaims").add(uid + ":" + i(t, "taskId"));
            st.addScore(uid, i(t, "scoreCount"), "任务奖励：" + s(t, "taskName"));
            JsonObject o = new JsonObject();
            o.addProperty("score", i(st.user(uid), "score"));
            return ok("领取成功", o);
        });
        m.put("user/last_sign", r -> {
            String uid = st.auth(r);
            JsonObject last = st.find("lastSigns", "uid", uid);
            return last == null ? null : lastSignBean(st, last);
        });
        m.put("user/sign", r -> {
            String uid = st.auth(r);
            long now = now(), today = Store.dayStart(now);
            JsonObject last = st.find("lastSigns", "uid", uid);
            if (last != null && l(last, "signDate") >= today) {
                throw fail(400, "今天已经签到过了");
            }
            // the streak runs 1..7 and starts again after a full week or a missed day
            int days = last != null && l(last, "signDate") >= Store.dayStart(today - 1) ? i(last, "continueNum") % 7 + 1 : 1;
            if (last == null) {
                last = new JsonObject();
                last.addProperty("uid", uid);
                st.arr("lastSigns").add(last);
            }
            last.addProperty("continueNum", days);
            last.addProperty("best", Math.max(days, i(last, "best")));
            last.addProperty("signDate", now);
            last.addProperty("signId", st.newId());
            st.addScore(uid, Store.SIGN_REWARD[days - 1], "每日签到");
            return ok("签到成功", lastSignBean(st, last));
        });
    }

    /** LastSignBean {continueNum, signDate, passport, signId, uid, createTime}. */
    private static JsonObject lastSignBean(Store st, JsonObject last) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(last, "uid"));
        o.addProperty("continueNum", i(last, "continueNum"));
        o.addProperty("signDate", l(last, "signDate"));
        o.addProperty("createTime", l(last, "signDate"));
        o.addProperty("signId", i(last, "signId"));
        o.addProperty("passport", s(st.user(s(last, "uid")), "passport"));
        return o;
    }
}
