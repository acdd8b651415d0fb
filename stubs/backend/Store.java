// Stand-in for the app's backend: the in-memory state of backend.BackendServer, seeded from seed.json
// (class path resource backend/seed.json, else the file stubs/backend/seed.json), with the helpers the
// route tables share (tokens, paging, distances, the beans built in the field names the app's classes use).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final int[] SIGN_REWARD = {15, 25, 30, 45, 50, 65, 70};

    JsonObject db;
    final Map<String, String> tokens = new HashMap<>();          // token -> uid
    final Map<String, String> codes = new HashMap<>();           // purpose:phone -> code
    final Set<String> matchFollows = new HashSet<>();            // uid:matchId
    final Set<String> barFollows = new HashSet<>();              // uid:barGid
    final Map<String, byte[]> files = new HashMap<>();           // image host path -> bytes
    final Map<String, String> fileTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store() {
        reset();
    }

    /** Back to the seed: reloads seed.json and forgets tokens, codes, follows and uploads. */
    synchronized void reset() {
        tokens.clear();
        codes.clear();
        matchFollows.clear();
        barFollows.clear();
        files.clear();
        fileTypes.clear();
        db = load();
        convertTimes(db, System.currentTimeMillis());
        for (String k : new String[]{"orders", "feedbacks", "taskClaims", "prizeClaims"}) {
            if (!db.has(k)) {
                db.add(k, new JsonArray());
            }
        }
        for (JsonObject sg : all("signs")) {       // players signed up for a match are in its group
            JsonObject g = group("m_" + i(sg, "matchId"));
            if (g != null) {
                join(g, s(sg, "uid"));
            }
        }
    }

    private static JsonObject load() {
        try (InputStream in = openSeed()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getClassLoader() == null ? null
                : Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            File f = new File("stubs/backend/seed.json");
            if (!f.exists()) {
                throw new IOException("backend/seed.json not on the class path and " + f.getAbsolutePath() + " missing");
            }
            in = new FileInputStream(f);
        }
        return in;
    }

    private static final Pattern REL_TIME = Pattern.compile("now([+-]\\d+)([dhm])");

    /** Seed strings "now+3d", "now-2h", "now+30m" become milliseconds relative to the start. */
    private static void convertTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher m = REL_TIME.matcher(v.getAsString());
                    if (m.matches()) {
                        long unit = "d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L;
                        en.setValue(new JsonPrimitive(now + Long.parseLong(m.group(1)) * unit));
                    }
                } else {
                    convertTimes(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                convertTimes(v, now);
            }
        }
    }

    // ---------------------------------------------------------------- generic access

    JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : all(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static JsonObject copy(JsonObject o, String... skip) {
        JsonObject c = o.deepCopy();
        for (String k : skip) {
            c.remove(k);
        }
        return c;
    }

    static boolean inList(String csv, String item) {
        for (String x : csv.split(",")) {
            if (x.trim().equals(item)) {
                return true;
            }
        }
        return false;
    }

    synchronized int newId() {
        return ++nextId;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- paging

    /** {"content":[…],"last":bool} for page (0-based, or 1-based when oneBased) of size. */
    static JsonObject page(List<? extends JsonElement> items, int page, int size, boolean oneBased) {
        JsonObject o = new JsonObject();
        o.add("content", slice(items, page, size, oneBased));
        int from = Math.max(0, oneBased ? page - 1 : page) * Math.max(1, size);
        o.addProperty("last", size <= 0 || from + size >= items.size());
        return o;
    }

    static JsonArray slice(List<? extends JsonElement> items, int page, int size, boolean oneBased) {
        JsonArray a = new JsonArray();
        if (size <= 0) {
            items.forEach(a::add);
            return a;
        }
        int from = Math.max(0, oneBased ? page - 1 : page) * size;
        for (int k = from; k < Math.min(items.size(), from + size); k++) {
            a.add(items.get(k));
        }
        return a;
    }

    // ---------------------------------------------------------------- users and tokens

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) {
            if (s(u, "phone").equals(phone) || s(u, "passport").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The uid the token belongs to, checked against the uid sent; else the app's "not signed in" (408). */
    String auth(BackendServer.Req r) {
        String uid = r.p("uid");
        String token = r.p("token");
        if (uid.isEmpty() || token.isEmpty() || !uid.equals(tokens.get(token)) || user(uid) == null) {
            throw new BackendServer.Fail(408, "登录已失效，请重新登录");
        }
        return uid;
    }

    /** The signed-in uid when uid and token match, else null (guest). */
    String optAuth(BackendServer.Req r) {
        String uid = r.p("uid");
        return !uid.isEmpty() && uid.equals(tokens.get(r.p("token"))) ? uid : null;
    }

    String issueToken(String uid) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, uid);
        return token;
    }

    JsonObject newUser() {
        int max = 10000;
        for (JsonObject u : all("users")) {
            max = Math.max(max, i(u, "uid"));
        }
        JsonObject u = new JsonObject();
        String uid = String.valueOf(max + 1);
        u.addProperty("uid", uid);
        u.addProperty("nickname", "");
        u.addProperty("avatar", "");
        u.addProperty("gender", "");
        u.addProperty("ustatus", 1);
        u.addProperty("isPrivate", 0);
        u.addProperty("cdate", now());
        u.addProperty("score", 0);
        u.addProperty("chatPwd", "hx" + digits(6));
        arr("users").add(u);
        return u;
    }

    /** UserInfoBean: the user's public fields; phone and passport only for the user themself. */
    JsonObject userInfo(JsonObject u, boolean self) {
        JsonObject o = copy(u, "password", "chatPwd", "score", "openids");
        if (!self) {
            o.remove("phone");
            o.remove("passport");
            o.remove("openid");
        }
        o.addProperty("userIcon", s(u, "avatar"));
        o.addProperty("mdate", l(u, "mdate"));
        return o;
    }

    /** UserBean: {token:{uid, access_token}, user:UserInfoBean} with a new token. */
    JsonObject login(JsonObject u) {
        JsonObject token = new JsonObject();
        token.addProperty("uid", s(u, "uid"));
        token.addProperty("access_token", issueToken(s(u, "uid")));
        JsonObject bean = new JsonObject();
        bean.add("token", token);
        bean.add("user", userInfo(u, true));
        return bean;
    }

    String issueCode(String purpose, String phone) {
        String code = digits(6);
        codes.put(purpose + ":" + phone, code);
        BackendServer.sendSms(phone, code);
        return code;
    }

    void checkCode(String purpose, String phone, String code) {
        String issued = codes.get(purpose + ":" + phone);
        if (issued == null || !issued.equals(code)) {
            throw new BackendServer.Fail(400, "验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    void addScore(String uid, int integral, String remark) {
        JsonObject u = user(uid);
        u.addProperty("score", i(u, "score") + integral);
        JsonObject d = new JsonObject();
        d.addProperty("id", newId());
        d.addProperty("uid", uid);
        d.addProperty("integral", Math.abs(integral));
        d.addProperty("type", integral >= 0 ? 1 : 2);
        d.addProperty("remark", remark);
        d.addProperty("createTime", now());
        arr("scoreDetails").add(d);
    }

    // ---------------------------------------------------------------- game roles

    JsonObject server(int sid) {
        return find("lolServers", "sid", String.valueOf(sid));
    }

    String serverName(JsonObject role) {
        return s(server(i(role, "sid")), "svrName");
    }

    JsonObject binding(String uid) {
        return find("roles", "uid", uid);
    }

    /** GameRoleBean of a binding: the role's name, server, level, duan, and the binding's ustatus. */
    JsonObject gameRole(JsonObject binding) {
        JsonObject role = find("lolRoles", "id", s(binding, "roleId"));
        JsonObject o = new JsonObject();
        o.addProperty("name", s(role, "pname"));
        o.addProperty("svrName", serverName(role));
        o.addProperty("sid", i(role, "sid"));
        o.addProperty("level", i(role, "level"));
        o.addProperty("duan", i(role, "tier"));
        o.addProperty("gameName", "英雄联盟");
        o.addProperty("game_code", "lol");
        o.addProperty("imageId", s(role, "imageId"));
        o.addProperty("ustatus", i(binding, "ustatus"));
        return o;
    }

    JsonObject roleOf(String uid) {
        JsonObject b = binding(uid);
        return b == null ? null : find("lolRoles", "id", s(b, "roleId"));
    }

    // ---------------------------------------------------------------- bars

    JsonObject bar(String id, String uid, String gid) {
        for (JsonObject b : all("bars")) {
            if (!id.isEmpty() ? s(b, "id").equals(id)
                    : !gid.isEmpty() ? s(b, "gid").equals(gid) && (uid.isEmpty() || s(b, "uid").equals(uid))
                    : s(b, "uid").equals(uid)) {
                return b;
            }
        }
        return null;
    }

    static double lng(JsonObject bar) {
        return bar.getAsJsonArray("location").get(0).getAsDouble();
    }

    static double lat(JsonObject bar) {
        return bar.getAsJsonArray("location").get(1).getAsDouble();
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** DistanceBean {metric, normalizedValue, unit, value (km)}. */
    static JsonObject distance(double km) {
        JsonObject d = new JsonObject();
        d.addProperty("metric", "KILOMETERS");
        d.addProperty("normalizedValue", km / 6371.0);
        d.addProperty("unit", "km");
        d.addProperty("value", Math.round(km * 100) / 100.0);
        return d;
    }

    /** CoffenetBean for the user (isFollow), without the server-only room. */
    JsonObject barBean(JsonObject bar, String uid) {
        JsonObject o = copy(bar, "room");
        o.addProperty("isFollow", uid != null && barFollows.contains(uid + ":" + s(bar, "gid")));
        return o;
    }

    /** PCoffenetBean {content: CoffenetBean, distance} — distance only when the position is known. */
    JsonObject pBar(JsonObject bar, String uid, double lat, double lng) {
        JsonObject o = new JsonObject();
        JsonObject c = barBean(bar, uid);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            JsonObject d = distance(km(lat, lng, lat(bar), lng(bar)));
            o.add("distance", d);
            c.add("distance", d);
        }
        o.add("content", c);
        return o;
    }

    // ---------------------------------------------------------------- matches

    JsonObject match(int matchId) {
        return find("matches", "matchId", String.valueOf(matchId));
    }

    JsonObject sign(String uid, int matchId) {
        for (JsonObject s : all("signs")) {
            if (s(s, "uid").equals(uid) && i(s, "matchId") == matchId) {
                return s;
            }
        }
        return null;
    }

    int signCount(int matchId) {
        return where("signs", s -> i(s, "matchId") == matchId).size();
    }

    static boolean started(JsonObject m) {
        return now() >= l(m, "matchStartTime");
    }

    static boolean finished(JsonObject m) {
        return now() > l(m, "matchEndTime");
    }

    static int weightValue(JsonObject sign, int weight) {
        switch (weight) {
            case 2:
                return i(sign, "assitNum");
            case 3:
                return i(sign, "winNum");
            case 4:
                return i(sign, "rampage");
            default:
                return i(sign, "killNum");
        }
    }

    /** The prize a rank wins in a match, or null. */
    static JsonObject prizeFor(JsonObject m, int rank) {
        if (rank <= 0 || !m.has("prizes")) {
            return null;
        }
        for (JsonElement e : m.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (rank >= i(p, "startRank") && rank <= i(p, "endRank")) {
                return p;
            }
        }
        return null;
    }

    static String prizeText(JsonObject p) {
        return p == null ? "" : i(p, "prizeCoin") > 0 ? i(p, "prizeCoin") + "战豆" : s(p, "prizeDes");
    }

    /**
     * MatchRankBean list of a started match: its signed players with a bound role, best weight value
     * first (ties by earlier sign-up), rank from 1.
     */
    List<JsonObject> ranking(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        if (!started(m)) {
            return out;
        }
        int weight = i(m, "weight");
        List<JsonObject> signs = where("signs", s -> i(s, "matchId") == i(m, "matchId") && roleOf(s(s, "uid")) != null);
        signs.sort((a, b) -> weightValue(b, weight) != weightValue(a, weight)
                ? weightValue(b, weight) - weightValue(a, weight) : Long.compare(l(a, "registerTime"), l(b, "registerTime")));
        int rank = 0;
        for (JsonObject sg : signs) {
            JsonObject role = roleOf(s(sg, "uid"));
            JsonObject bar = bar("", "", s(sg, "barGid"));
            JsonObject r = new JsonObject();
            r.addProperty("uid", i(sg, "uid"));
            r.addProperty("matchId", i(m, "matchId"));
            r.addProperty("name", s(role, "pname"));
            r.addProperty("svrName", serverName(role));
            r.addProperty("svrId", i(role, "sid"));
            r.addProperty("barUid", i(bar, "uid"));
            r.addProperty("barName", s(bar, "title"));
            r.addProperty("barAddress", s(bar, "address"));
            r.addProperty("killNum", i(sg, "killNum"));
            r.addProperty("assitNum", i(sg, "assitNum"));
            r.addProperty("winNum", i(sg, "winNum"));
            r.addProperty("rampage", i(sg, "rampage"));
            r.addProperty("weight", weight);
            r.addProperty("weightValue", weightValue(sg, weight));
            r.addProperty("rank", ++rank);
            r.addProperty("upDownNum", 0);
            r.addProperty("gameId", 0);
            r.addProperty("prizeDesc", finished(m) ? prizeText(prizeFor(m, rank)) : "");
            out.add(r);
        }
        return out;
    }

    int rankOf(JsonObject m, String uid) {
        for (JsonObject r : ranking(m)) {
            if (s(r, "uid").equals(uid)) {
                return i(r, "rank");
            }
        }
        return 0;
    }

    JsonObject prizeClaim(String uid, int matchId) {
        for (JsonObject c : all("prizeClaims")) {
            if (s(c, "uid").equals(uid) && i(c, "matchId") == matchId) {
                return c;
            }
        }
        return null;
    }

    /** MatchBean; with a uid, the user's sign-up fields (registerTime, barName, rank, prize, record). */
    JsonObject matchBean(JsonObject m, String uid) {
        JsonObject o = copy(m, "prizes", "barUid", "totalPrize", "conditionLimit");
        o.addProperty("signNum", signCount(i(m, "matchId")));
        long now = now();
        o.addProperty("status", now < l(m, "matchStartTime") ? 0 : now <= l(m, "matchEndTime") ? 1 : 2);
        JsonObject sg = uid == null ? null : sign(uid, i(m, "matchId"));
        o.addProperty("joinStatus", sg != null ? 1 : 0);
        if (sg != null) {
            o.addProperty("registerTime", l(sg, "registerTime"));
            o.addProperty("barName", s(bar("", "", s(sg, "barGid")), "title"));
            int rank = rankOf(m, uid);
            o.addProperty("rank", rank);
            JsonObject prize = finished(m) ? prizeFor(m, rank) : null;
            o.addProperty("prizeId", prize == null ? 0 : i(prize, "prizeId"));
            o.addProperty("prizeDes", prizeText(prize));
            JsonObject claim = prizeClaim(uid, i(m, "matchId"));
            o.addProperty("recordId", claim == null ? 0 : i(claim, "recordId"));
            JsonObject role = roleOf(uid);
            o.addProperty("level", role == null ? "" : String.valueOf(i(role, "level")));
        }
        return o;
    }

    /** Matches in list order: in progress, then open/upcoming by start, then finished, latest first. */
    List<JsonObject> matchesInOrder() {
        List<JsonObject> ms = all("matches");
        ms.sort((a, b) -> {
            int sa = finished(a) ? 2 : started(a) ? 0 : 1, sb = finished(b) ? 2 : started(b) ? 0 : 1;
            if (sa != sb) {
                return sa - sb;
            }
            return sa == 2 ? Long.compare(l(b, "matchEndTime"), l(a, "matchEndTime"))
                    : Long.compare(l(a, "matchStartTime"), l(b, "matchStartTime"));
        });
        return ms;
    }

    // ---------------------------------------------------------------- groups

    JsonObject group(String id) {
        return find("groups", "id", id);
    }

    boolean member(JsonObject g, String uid) {
        for (JsonElement e : g.getAsJsonArray("members")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    void join(JsonObject g, String uid) {
        if (!member(g, uid)) {
            g.getAsJsonArray("members").add(uid);
        }
    }

    /** MatchGroupBean; uid is the asking user's uid when they are a member, else "". */
    JsonObject groupBean(JsonObject g, String uid) {
        JsonObject o = copy(g, "members", "matchId");
        o.addProperty("userNum", String.valueOf(g.getAsJsonArray("members").size()));
        o.addProperty("uid", uid != null && member(g, uid) ? uid : "");
        o.addProperty("mstatus", now() > l(g, "dead_date") ? 1 : 0);
        o.addProperty("seq", s(g, "id").replace("m_", ""));
        return o;
    }

    // ---------------------------------------------------------------- addresses

    /** Province, city and county names from the address dictionary. */
    String regionName(String listName, String parent, String id) {
        JsonObject dict = db.getAsJsonObject("dict").getAsJsonObject("addr");
        JsonElement list = "plist".equals(listName) ? dict.get("plist") : dict.getAsJsonObject(listName).get(parent);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (s(e.getAsJsonObject(), "id").equals(id)) {
                    return s(e.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    JsonObject addrBean(JsonObject a) {
        JsonObject o = a.deepCopy();
        String p = s(a, "province"), c = s(a, "city"), x = s(a, "county");
        o.addProperty("provinceName", nz(regionName("plist", null, p)));
        o.addProperty("cityName", nz(regionName("clist", p, c)));
        o.addProperty("countyName", nz(regionName("xlist", c, x)));
        return o;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    // ---------------------------------------------------------------- APK downloads and the LoL web page

    /** The bytes of a version's APK (named in dict/ver_list urls): a zip holding the version text. */
    byte[] apkFor(String path) throws IOException {
        for (JsonObject v : all("versions")) {
            if (s(v, "url").endsWith(path)) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                    zip.write((s(v, "ver") + "\n" + s(v, "des")).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /** game.example/lol/areaId:<sid>/player:<name>: a page with the role's record. */
    String lolWebPage(String path) {
        Matcher m = Pattern.compile(".*areaId:(\\d+)/player:(.*)$").matcher(path);
        JsonObject role = null;
        if (m.matches()) {
            for (JsonObject r : all("lolRoles")) {
                if (s(r, "sid").equals(m.group(1)) && s(r, "pname").equals(m.group(2))) {
                    role = r;
                }
            }
        }
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>角色详情</title></head><body>");
        if (role == null) {
            b.append("<p>未找到该角色</p>");
        } else {
            b.append("<h3>").append(s(role, "pname")).append("（").append(serverName(role)).append("）</h3>")
                    .append("<p>等级 ").append(i(role, "level")).append("，战斗力 ").append(i(role, "power")).append("</p><ul>");
            for (JsonElement e : role.getAsJsonArray("matchs")) {
                JsonObject x = e.getAsJsonObject();
                b.append("<li>").append(s(x, "matchType")).append("：").append(i(x, "win")).append("胜 / ")
                        .append(i(x, "total")).append("场</li>");
            }
            b.append("</ul>");
        }
        return b.append("</body></html>").toString();
    }
}
