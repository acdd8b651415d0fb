/*
 * Builds the app's HTTP calls. Each static method joins a base URL from apiBaseUrl() or
 * mallBaseUrl("mall") with an endpoint path, fills an insertion-ordered parameter map, and passes
 * both to getRequest or postRequest inherited from HttpHelper; a few methods call OkHttpUtils
 * builders directly. Every method except lolMyArea returns an unexecuted RequestCall, so the
 * caller decides when to run it and which callback gets the response. The static environment field
 * is shared state read on every call. Changing it redirects requests built afterwards but not
 * calls already built. The public static URL fields are app-wide mutable settings that other code
 * reads and assigns.
 */
package com.valvavia.coffenet.base.api;

import android.text.TextUtils;

import com.valvavia.coffenet.comment.modle.CommentRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no instance state: every member is static, so the class works as a namespace of request
 * factories on top of HttpHelper's helpers.
 */
public class ApiRequests extends HttpHelper {

    /* api 域名 */

    public static String gameHost = "http://game.example";
    public static String apiHost = "http://api.example/api/";
    public static String imageHost = "http://img.example/";

    // selects which server set apiBaseUrl() and mallBaseUrl() return
    public static int environment = 4355;

    /* 英雄联盟角色详情网页，后接 "areaId:<sid>/player:<name>" */
    public static String webUrl = gameHost + "/lol/";

    /* 英雄联盟图片地址，由字典 DIC_LOL_URL_IMAGE 填入 */
    public static String championIconUrl = "";
    public static String itemIconUrl = "";
    public static String userIconUrl = "";
    public static String imageSuffix = "";

    /**
     * The index argument goes out as the page parameter. Both ints become decimal text through
     * string concatenation, so index 2 and size 20 give page "2" and size "20".
     */
    public static RequestCall matchList(int index, int size) {
        String url = apiBaseUrl() + "match/list";

        // LinkedHashMap keeps insertion order, so the helper receives the parameters in the order
        // they are put here.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", index + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    public static RequestCall matchRank(int matchId, int index, int size) {
        String url = apiBaseUrl() + "match/rank";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("matchId", matchId + "");
        params.put("page", index + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * The barId argument is sent under the key barUid, not barId.
     */
    public static RequestCall eventList(int page, int size, String barId, String barGid) {
        String url = apiBaseUrl() + "event/list";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("barUid", barId);
        params.put("barGid", barGid);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    public static RequestCall matchSignInfo(int matchId, String uid, String token) {
        String url = apiBaseUrl() + "match/sign_info";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("matchId", matchId + "");
        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * The keys differ from the argument names: missionId goes out as mission_id and the barUid
     * argument goes out as barGid, while barId keeps its own name.
     */
    public static RequestCall eventPrizeTop(int missionId, String barId, String barUid, int page, int size) {
        String url = apiBaseUrl() + "event/prize_top";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("mission_id", missionId + "");
        params.put("barId", barId);
        params.put("barGid", barUid);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * Reads the bar id and the three scores from commentRequest, so it must not be null. The
     * scores are turned into text by concatenation. This is a POST, unlike most read calls here.
     */
    public static RequestCall barEvaluate(CommentRequest commentRequest, String uid) {
        String url = apiBaseUrl() + "bar/eval";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("barId", commentRequest.getId());
        params.put("uid", uid);

        params.put("pcRate", commentRequest.getMachineScore() + "");  //机房评分
        params.put("envRate", commentRequest.getEnvironmentScore() + "");   //环境评分
        params.put("servRate", commentRequest.getServicesScore() + "");   //服务评分

        return postRequest(url, params);
    }

    public static RequestCall matchUserBars(String uid, int page, int size) {
        String url = apiBaseUrl() + "match/user_bars";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * Uses the mall server set through mallBaseUrl("mall"). The boolean orderAes becomes the text
     * "true" or "false", and orderField is passed as given.
     */
    public static RequestCall mallGoods(String uid, int page, int size, String orderField, boolean orderAes) {
        String url = mallBaseUrl("mall") + "mall/goods";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("orderField", orderField);
        params.put("orderAes", orderAes + "");

        return getRequest(url, params);
    }

    /**
     * opentype is an int converted to text. Every other argument is put into the map as given,
     * with no empty checks.
     */
    public static RequestCall userOpenIdLogin(String openid, int opentype, String opentoken, String uid, String nickname, String gender, String avatar) {
        String url = apiBaseUrl() + "user/openid";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("openid", openid);
        params.put("opentype", opentype + "");
        params.put("opentoken", opentoken);
        params.put("uid", uid);
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("avatar", avatar);

        return postRequest(url, params);
    }

    /**
     * 登录
     */
    public static RequestCall userPassportLogin(String mobile, String pwd) {
        // The mobile argument is sent under the key passport, with pwd as password, in a POST.
        String url = apiBaseUrl() + "user/login/passport";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("passport", mobile);
        params.put("password", pwd);

        System.out.println("login:" + url);
        return postRequest(url, params);
    }

    /**
     * The double coordinates are converted by concatenation, so 31.2 becomes "31.2". Paging comes
     * first in the map, before location and credentials.
     */
    public static RequestCall barFollows(String uid, String token, double lat, double lng, int index, int size) {
        String url = apiBaseUrl() + "/bar/follows";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", index + "");
        params.put("size", size + "");
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("uid", uid);
        params.put("token", token);
        return getRequest(url, params);
    }

    /**
     * uid and token are omitted when null or empty, as TextUtils.isEmpty tests both, so the call
     * can be built without a logged-in user. matchId is always sent.
     */
    public static RequestCall matchDetail(String uid, String token, int matchId) {
        String url = apiBaseUrl() + "match/detail";
        Map<String, String> params = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        params.put("matchId", matchId + "");

        return getRequest(url, params);
    }

    /**
     * The type value is passed through unchanged in a POST. Its meaning is decided by the server.
     */
    public static RequestCall matchFollow(String uid, String token, int matchId, int type) {
        String url = apiBaseUrl() + "match/follow";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("matchId", matchId + "");
        params.put("type", type + "");

        return postRequest(url, params);
    }

    public static RequestCall matchPvtList(String uid, String token, int status, int page, int size) {
        String url = apiBaseUrl() + "match/pvt";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("status", status + "");
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * When addrid is 0, no addressId key is sent at all. pName + "" turns a null name into the
     * literal text "null" rather than dropping the key.
     */
    public static RequestCall mallExchangeOrder(String uid, String token, int stock, int pid, String pName, int addrid) {
        String url = mallBaseUrl("mall") + "mall/ex_order";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("pid", pid + "");
        params.put("stock", stock + "");
        params.put("pName", pName + "");
        if (addrid != 0) {
            params.put("addressId", addrid + "");
        }
        return postRequest(url, params);
    }

    /**
     * This endpoint uses the keys pagesize and match_id, not size and matchId as most others do.
     * The coordinates arrive already as strings.
     */
    public static RequestCall matchBars(String lat, String lng, int page, int pagesize, String uid, String matchId) {
        String url = apiBaseUrl() + "match/match_bars";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page + "");
        params.put("pagesize", pagesize + "");
        params.put("uid", uid);
        params.put("match_id", matchId);
        return getRequest(url, params);
    }

    /**
     * The arguments are renamed on the wire: realName as realname, alipay as payAccount, and
     * mobile as phone. The request goes through getRequest.
     */
    public static RequestCall matchPrizeUser(String uid, String token, int matchId, String realName, String alipay, String mobile, String qq) {
        String url = apiBaseUrl() + "match/prize_user";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("matchId", matchId + "");
        params.put("realname", realName);
        params.put("payAccount", alipay);
        params.put("phone", mobile);
        params.put("qq", qq);

        return getRequest(url, params);
    }

    /**
     * Builds a multipart POST directly, with the file under the form field "file" and its own name
     * as the filename. file.getName() runs first, so a null file throws a NullPointerException
     * here. uploadUserPhotoIfPresent handles that case by returning null.
     */
    public static RequestCall uploadUserPhoto(String uid, String token, File file) {
        String url = apiBaseUrl() + "user/up_photo";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);

        return OkHttpUtils.post()
                .addFile("file", file.getName(), file)
                .url(url)
                .params(params)
                .build();

    }

    /**
     * All three values are always sent in a POST, with no empty checks.
     */
    public static RequestCall registerByPhone(String phone, String password, String code) {
        String url = apiBaseUrl() + "user/reg/phone";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);

        return postRequest(url, params);
    }

    /**
     * queryUid is the user whose groups are listed and goes out as toUid. uid and token identify
     * the caller.
     */
    public static RequestCall groupJoinedList(String uid, String token, String queryUid, int page, int size) {
        String url = apiBaseUrl() + "match/group/joined";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("toUid", queryUid);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * The argument names do not match the keys: bizType is sent as barId, barUid as barGid, and
     * range as timeType.
     */
    public static RequestCall rankList(String bizType, String barUid, String range, int rankType, int page, int size) {
        String url = apiBaseUrl() + "rank/list";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("barId", bizType);
        params.put("barGid", barUid);
        params.put("timeType", range);
        params.put("rankType", rankType + "");
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * Only page and size are always sent. lat, lng and distance are dropped when null or empty,
     * areaCode only when it is greater than 0, and bizName goes out as title when non-empty.
     * Example: empty distance, areaCode 0 and null bizName leave lat, lng, page and size.
     */
    public static RequestCall barsNearby(String latitude, String longitude, String distance, int page, int size, int areaCode, String bizName) {
        String url = apiBaseUrl() + "bar/near";

        Map<String, String> params = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(latitude)) {
            params.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            params.put("lng", longitude);
        }
        params.put("page", page + "");
        params.put("size", size + "");
        if (!TextUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }
        if (areaCode > 0) {
            params.put("areaCode", areaCode + "");
        }
        if (!TextUtils.isEmpty(bizName)) {
            params.put("title", bizName);
        }

        return getRequest(url, params);
    }

    /**
     * barUid is always put, even when empty. id, barGid and uid are added only when non-empty.
     * barDetailByIds hits the same endpoint with numeric ids.
     */
    public static RequestCall barDetail(String id, String barUid, String barGid, String uid) {
        String url = apiBaseUrl() + "bar/detail";
        Map<String, String> params = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("barUid", barUid);
        if (!TextUtils.isEmpty(barGid)) {
            params.put("barGid", barGid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        return getRequest(url, params);
    }

    /**
     * The barUid argument is sent as barId. Following and unfollowing share this call, told apart
     * by type, and it goes through getRequest.
     */
    public static RequestCall barFollow(String barUid, String barGid, String uid, String token, int type) {
        String url = apiBaseUrl() + "bar/follow";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("barId", barUid);
        params.put("barGid", barGid);
        params.put("uid", uid);
        params.put("token", token);
        params.put("type", type + "");

        return getRequest(url, params);
    }

    public static RequestCall matchBarList(String uid, String token, String barId, String barGid, int page, int size) {
        String url = apiBaseUrl() + "match/bar_list";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("barId", barId);
        params.put("barGid", barGid);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * matchGid is sent under the key barGid, next to barId. The ids arrive as strings here, unlike
     * the int matchId used elsewhere.
     */
    public static RequestCall matchSign(String uid, String matchGid, String matchId, String barId, String token) {
        String url = apiBaseUrl() + "match/sign";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("matchId", matchId);
        params.put("barId", barId);
        params.put("barGid", matchGid);
        params.put("token", token);

        return postRequest(url, params);
    }

    /**
     * uid, token and isPrivate are always sent. The other fields go out only when non-empty, so
     * passing an empty string leaves that field out of the request. The request is built with
     * OkHttpUtils.post() directly rather than through postRequest.
     */
    public static RequestCall editUserProfile(String uid, String token, String nickname, String gender, String memo, int isPrivate, String city, String star, String loveBar) {
        String url = apiBaseUrl() + "user/edit";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        }
        if (!TextUtils.isEmpty(memo)) {
            params.put("memo", memo);
        }
        params.put("isPrivate", isPrivate + "");
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(star)) {
            params.put("star", star + "");
        }
        if (!TextUtils.isEmpty(loveBar)) {
            params.put("loveBar", loveBar);
        }

        return OkHttpUtils.post()
                .url(url)
                .params(params)
                .build();

    }

    /**
     * countyId is optional and dropped when null or empty. The phone argument is sent as phoneNum,
     * and the province and city ids are always put.
     */
    public static RequestCall mallAddressNew(String uid, String token, String recname, String phone,
                                             String provinceId, String cityId, String countyId, String address) {
        String url = mallBaseUrl("mall") + "mall/addr_new";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("recName", recname);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        if (!TextUtils.isEmpty(countyId)) {
            params.put("countyId", countyId);
        }
        params.put("address", address);
        params.put("phoneNum", phone);

        return postRequest(url, params);
    }

    /**
     * Same parameter shape as mallAddressNew, plus addressId to pick the record being edited,
     * posted to addr_edit.
     */
    public static RequestCall mallAddressEdit(String uid, String token, String addressId, String recname, String phone,
                                              String provinceId, String cityId, String countyId, String address) {
        String url = mallBaseUrl("mall") + "mall/addr_edit";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("addressId", addressId);
        params.put("recName", recname);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        if (!TextUtils.isEmpty(countyId)) {
            params.put("countyId", countyId);
        }
        params.put("address", address);
        params.put("phoneNum", phone);

        return postRequest(url, params);
    }


    /**
     * Chooses the host from the static environment field on every call. Cases 4354 and 4355 give
     * the same host. Any other value leaves domain empty, so a caller's URL becomes only the
     * endpoint path: with environment 1, "match/list" stays "match/list".
     */
    public static String apiBaseUrl() {
        String domain = "";
        switch (environment) {
            case 4353:
                domain = "http://api-test.example/api/";
                break;
            case 4354:
                domain = "http://api.example/api/";
                break;
            case 4355:
                domain = "http://api.example/api/";
                break;
        }
        return domain;
    }

    /**
     * Takes the environment as an argument instead of reading the static field. Only 4353 and 4355
     * are mapped. 4354 and any other value return an empty string.
     */
    public static String imageBaseUrl(int serverEnv) {
        String domain = "";
        switch (serverEnv) {
            case 4353:
                domain = "http://img-test.example/";
                break;
            case 4355:
                domain = "http://img.example/";
                break;
        }
        return domain;
    }

    /**
     * With 4353 or 4355, the subsystem "mall" gets its own host and any other subsystem gets the
     * general API host. With 4354, every subsystem shares the API host. Example: environment 4355
     * and "mall" give the mall host, to which mallGoods appends "mall/goods". Unmapped
     * environments give an empty string.
     */
    public static String mallBaseUrl(String subSystem) {
        String domain = "";
        switch (environment) {
            case 4353:
                if ("mall".equals(subSystem)) {
                    domain = "http://203.0.113.10:8093/api/";
                } else {
                    domain = "http://api-test.example/api/";
                }
                break;
            case 4354:
                domain = "http://api.example/api/";
                break;
            case 4355:
                if ("mall".equals(subSystem)) {
                    domain = "http://mall.example/api/";
                } else {
                    domain = "http://api.example/api/";
                }
                break;
        }
        return domain;
    }

    /**
     * A plain GET with no parameters, built directly on OkHttpUtils rather than through
     * getRequest.
     */
    public static RequestCall fetchMallAddressDict() {
        String url = mallBaseUrl("mall") + "mall/dict_addr";

        return OkHttpUtils.get()
                .url(url)
                .build();
    }

    /**
     * Same endpoint as barDetail, but both numeric ids are always sent and no id or uid is
     * included.
     */
    public static RequestCall barDetailByIds(int barId, int barGid) {
        String url = apiBaseUrl() + "bar/detail";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("barUid", barId + "");
        params.put("barGid", barGid + "");

        return getRequest(url, params);
    }

    /**
     * The pageIndex argument is sent under the key pf, separate from the page number.
     */
    public static RequestCall dictVersionList(int pageIndex, int page, int size) {
        String url = apiBaseUrl() + "dict/ver_list";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("pf", pageIndex + "");
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * Coordinates are optional and dropped when null or empty, while page and size are always
     * sent.
     */
    public static RequestCall eventLbsList(int page, int size, String lat, String lng) {
        String url = apiBaseUrl() + "event/lbs";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page + "");
        params.put("size", size + "");
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("lng", lng);
        }

        return getRequest(url, params);
    }

    public static RequestCall matchPrizeInfo(int matchId, String uid, String token) {
        String url = apiBaseUrl() + "match/prize_info";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("matchId", matchId + "");
        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * Sends only the phone number, under the key phone, as a POST.
     */
    public static RequestCall requestRegisterCode(String mobile) {
        String url = apiBaseUrl() + "user/reg/code";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("phone", mobile);

        return postRequest(url, params);
    }

    /**
     * Sends only the caller's uid and token.
     */
    public static RequestCall userEasemob(String uid, String token) {
        String url = apiBaseUrl() + "user/easemob";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * Note the path "groups/groups", under the groups prefix rather than match.
     */
    public static RequestCall groupList(String uid, String token, int page, int size) {
        String url = apiBaseUrl() + "groups/groups";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }

    /**
     * Same multipart upload as uploadUserPhoto, but it checks for a null file before touching it.
     */
    public static RequestCall uploadUserPhotoIfPresent(String uid, String token, File file) {
        String url = apiBaseUrl() + "user/up_photo";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);

        if (file != null) {
            return OkHttpUtils.post()
                    .addFile("file", file.getName(), file)
                    .url(url)
                    .params(params)
                    .build();
        } else {
            // A null RequestCall comes back when there is no file, so callers must check the
            // result before calling execute on it.
            return null;
        }
    }

    /**
     * The group id goes out as gid in a POST.
     */
    public static RequestCall applyToGroup(String uid, String token, String gid) {
        String url = apiBaseUrl() + "groups/apply_group";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("gid", gid);

        return postRequest(url, params);
    }

    /**
     * Both passwords are sent as given, under oldPwd and newPwd.
     */
    public static RequestCall changePassword(String uid, String token, String oldPassword, String newPassword) {
        String url = apiBaseUrl() + "user/newpwd";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);

        return postRequest(url, params);
    }

    /**
     * Like imageBaseUrl, this reads its argument, not the environment field. Its hosts carry no
     * trailing slash, so paths joined to them must start with one. 4354 and unmapped values give
     * an empty string.
     */
    public static String imageHostForEnv(int server_env) {
        String image_host = "";
        switch (server_env) {
            case 4353:
                image_host = "http://192.168.6.15:9999";
                break;
            case 4355:
                image_host = "http://images.example";
                break;
        }
        return image_host;
    }

    /**
     * Takes no parameters and builds the GET directly.
     */
    public static RequestCall dictTags() {
        String url = apiBaseUrl() + "dict/tags";

        return OkHttpUtils.get()
                .url(url)
                .build();
    }

    /**
     * Adds its single parameter through addParams instead of building a map.
     */
    public static RequestCall bizSubDict(int areaCode) {
        String url = apiBaseUrl() + "dict/biz/sub";
        return OkHttpUtils.get()
                .url(url)
                .addParams("areaCode", areaCode + "")
                .build();
    }

    public static RequestCall matchIsFollow(int matchId, String uid, String token) {
        String url = apiBaseUrl() + "match/is_follow";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("matchId", matchId + "");
        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * Mirrors requestRegisterCode but uses the reset path. resetPassword sends the code back
     * together with the new password.
     */
    public static RequestCall requestResetCode(String mobile) {
        String url = apiBaseUrl() + "user/reset/code";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("phone", mobile);

        return postRequest(url, params);
    }

    /**
     * nickName is sent under the key player, next to serverName.
     */
    public static RequestCall lolPlayer(String serverName, String nickName) {
        String url = apiBaseUrl() + "/game/lol/player";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("serverName", serverName);
        params.put("player", nickName);

        return getRequest(url, params);
    }

    /**
     * Paging is given as index and size. index becomes the page key.
     */
    public static RequestCall matchFollows(String uid, String token, int index, int size) {
        String url = apiBaseUrl() + "match/follows";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("page", index + "");
        params.put("size", size + "");
        return getRequest(url, params);
    }

    /**
     * A POST carrying uid, token and the group id.
     */
    public static RequestCall checkGroupExists(String uid, String token, String gid) {
        String url = apiBaseUrl() + "groups/exsit_group";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("gid", gid); // group id

        return postRequest(url, params);
    }

    /**
     * Unlike editUserProfile, nickname and gender are always put, even when null or empty.
     */
    public static RequestCall completeUserProfile(String uid, String token, String nickName, String gender) {
        String url = apiBaseUrl() + "user/complete";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("nickname", nickName);
        params.put("gender", gender);

        return postRequest(url, params);
    }

    public static RequestCall matchSignCount(int matchId) {
        String url = apiBaseUrl() + "match/sign_num";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("matchId", matchId + "");

        return getRequest(url, params);
    }

    /**
     * The map is filled before the URL is built. The order does not matter, because neither step
     * depends on the other.
     */
    public static RequestCall lolGameDetail(String gameId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", gameId);
        String url = apiBaseUrl() + "game/lol/detail";
        return getRequest(url, params);
    }

    public static RequestCall mallIntegralDetail(String uid, String token) {
        String url = mallBaseUrl("mall") + "mall/integral_detail";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        return getRequest(url, params);
    }

    /**
     * The parameter names do not match the keys: the first argument is sent as player and the
     * second as serverName.
     */
    public static RequestCall lolMatches(String uid, String token, int index, int size) {
        String url = apiBaseUrl() + "game/lol/matchs";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("player", uid);
        params.put("serverName", token);
        params.put("page", index + "");
        params.put("size", size + "");
        return getRequest(url, params);
    }

    /**
     * Asks about toUid on behalf of the uid/token caller, using a POST.
     */
    public static RequestCall userDetail(String uid, String token, String toUid) {
        String url = apiBaseUrl() + "user/detail";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("toUid", toUid);
        return postRequest(url, params);
    }

    /**
     * keywords filter members by nickname and are left out when null or empty, so the full member
     * list is requested.
     */
    public static RequestCall groupMembers(String uid, String token, String groupId, String keywords) {
        String url = apiBaseUrl() + "groups/group_members";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("gid", groupId);
        if (!TextUtils.isEmpty(keywords)) {
            params.put("nickname", keywords);
        }
        return getRequest(url, params);
    }

    public static RequestCall mallUserAddresses(String uid, String token) {
        String url = mallBaseUrl("mall") + "mall/user_addrs";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        return getRequest(url, params);
    }

    /**
     * Paging keys are put before the credentials. The key order is kept by LinkedHashMap.
     */
    public static RequestCall prizePvtList(String uid, String token, int index, int size) {
        String url = apiBaseUrl() + "/match/prize_pvt";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", index + "");
        params.put("size", size + "");
        params.put("uid", uid);
        params.put("token", token);
        return getRequest(url, params);
    }

    /**
     * Sends the new password as password and the code as code, keyed by the phone number.
     */
    public static RequestCall resetPassword(String mobile, String newPwd, String code) {
        String url = apiBaseUrl() + "user/reset";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("phone", mobile);
        params.put("password", newPwd);
        params.put("code", code);

        return postRequest(url, params);
    }

    /**
     * Uses the mall server set, like every mall/ path in this class.
     */
    public static RequestCall mallHasAddress(String uid, String token) {
        String url = mallBaseUrl("mall") + "mall/is_have_addr";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    public static RequestCall mallExchangeDetail(String uid, String token, int index, int size) {
        String url = mallBaseUrl("mall") + "mall/ex_detail";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("page", index + "");
        params.put("size", size + "");
        return getRequest(url, params);
    }

    /**
     * The groupId argument is sent under the key matchId, not gid as the other group calls use.
     */
    public static RequestCall groupDetail(String uid, String token, String groupId) {
        String url = apiBaseUrl() + "groups/group";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("matchId", groupId);
        return getRequest(url, params);
    }

    /**
     * Same parameter set as userDetail, posted to user/game instead.
     */
    public static RequestCall userGame(String uid, String token, String toUid) {
        String url = apiBaseUrl() + "user/game";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("toUid", toUid);
        return postRequest(url, params);
    }

    /**
     * The ids are passed through as strings, with no empty checks.
     */
    public static RequestCall roomDetail(String uid, String barId, String barGid) {
        String url = apiBaseUrl() + "rooms/detail";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("barId", barId);
        params.put("barGid", barGid);
        return getRequest(url, params);
    }

    /**
     * The value argument goes out under the key pwd. The call goes through getRequest.
     */
    public static RequestCall bindPhone(String uid, String token, String mobile, String code, String value) {
        String url = apiBaseUrl() + "user/bind/phone";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("phone", mobile);
        params.put("code", code);
        params.put("pwd", value);

        return getRequest(url, params);
    }

    /**
     * The feedback text is sent as des in a POST.
     */
    public static RequestCall submitFeedback(String uid, String token, String des) {
        String url = apiBaseUrl() + "user/feedback";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("des", des);

        return postRequest(url, params);
    }

    /**
     * Builds exactly the same request as mallIntegralQuery: same URL, same keys. gameTicket is
     * sent as passport.
     */
    public static RequestCall mallIntegral(String uid, String token, String gameTicket) {
        String url = mallBaseUrl("mall") + "mall/integral";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("passport", gameTicket);
        return getRequest(url, params);
    }

    /**
     * Identical to mallIntegral in URL and parameters.
     */
    public static RequestCall mallIntegralQuery(String uid, String token, String gameTicket) {
        String url = mallBaseUrl("mall") + "mall/integral";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("passport", gameTicket);
        return getRequest(url, params);
    }

    /**
     * Shares its endpoint with setAddressStatusB. The only difference is the fixed type value "A".
     */
    public static RequestCall setAddressStatusA(String uid, String token, String addrId) {
        String url = mallBaseUrl("mall") + "mall/addr_edit_status";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("addrId", addrId);
        params.put("type", "A");

        return postRequest(url, params);
    }

    /**
     * Same as setAddressStatusA but with the type value "B".
     */
    public static RequestCall setAddressStatusB(String uid, String token, String addrId) {
        String url = mallBaseUrl("mall") + "mall/addr_edit_status";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("addrId", addrId);
        params.put("type", "B");

        return postRequest(url, params);
    }

    /**
     * uid is optional, so comments can be listed with no user. page, size and matchId are always
     * sent.
     */
    public static RequestCall matchCommentList(String uid, int page, int size, int matchId) {
        String url = apiBaseUrl() + "match/comments";
        Map<String, String> params = new LinkedHashMap<>();

        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("matchId", matchId + "");

        return getRequest(url, params);
    }

    /**
     * Posts the comment text with the caller's credentials and the match id.
     */
    public static RequestCall matchCommentAdd(String uid, String token, int matchId, String content) {
        String url = apiBaseUrl() + "match/comment";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("matchId", matchId + "");
        params.put("content", content);

        return postRequest(url, params);
    }

    /**
     * 评论点赞，type 1 点赞，其他取消
     */
    public static RequestCall matchCommentLike(String uid, String token, int commentId, int type) {
        String url = apiBaseUrl() + "match/comment_like";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("commentId", commentId + "");
        params.put("type", type + "");

        return postRequest(url, params);
    }

    /**
     * Reads the caller's own rank for one match, so uid and token are required.
     */
    public static RequestCall matchMyRank(String uid, String token, int matchId) {
        String url = apiBaseUrl() + "match/my_rank";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("matchId", matchId + "");

        return getRequest(url, params);
    }

    /**
     * 比赛横幅及排名权重名称（data.weight）
     */
    public static RequestCall matchBanner() {
        // A bare GET with no parameters, built directly on OkHttpUtils.
        String url = apiBaseUrl() + "match/banner";

        return OkHttpUtils.get()
                .url(url)
                .build();
    }

    /**
     * Lists the caller's tasks. userTaskReceive later posts one task's id.
     */
    public static RequestCall userTasks(String uid, String token) {
        String url = apiBaseUrl() + "user/tasks";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * 领取任务奖励
     */
    public static RequestCall userTaskReceive(String uid, String token, int id) {
        String url = apiBaseUrl() + "user/task_receive";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("id", id + "");

        return postRequest(url, params);
    }

    /**
     * 每日签到
     */
    public static RequestCall userSign(String uid, String token) {
        // A POST with only credentials. userLastSign reads the latest sign-in through a GET on a
        // neighbouring path.
        String url = apiBaseUrl() + "user/sign";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return postRequest(url, params);
    }

    public static RequestCall userLastSign(String uid, String token) {
        String url = apiBaseUrl() + "user/last_sign";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return getRequest(url, params);
    }

    /**
     * A parameterless GET. Its response lists the servers whose names lolPlayer and lolMatches
     * take.
     */
    public static RequestCall lolServers() {
        String url = apiBaseUrl() + "game/lol/servers";

        return OkHttpUtils.get()
                .url(url)
                .build();
    }

    /**
     * 英雄联盟图片地址字典（champions, items, profile, type）
     */
    public static RequestCall lolResUrls() {
        // A parameterless GET, built directly.
        String url = apiBaseUrl() + "dict/lol_res";

        return OkHttpUtils.get()
                .url(url)
                .build();
    }

    /**
     * 查询要绑定的游戏角色，已绑定过角色时返回 10001
     */
    public static RequestCall gamePlayer(String uid, String token, int gameType, String sid, String roleName) {
        // sid is a String here but an int in gameBind, so callers convert between the two.
        String url = apiBaseUrl() + "game/player";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("gameType", gameType + "");
        params.put("sid", sid);
        params.put("roleName", roleName);

        return getRequest(url, params);
    }

    public static RequestCall gameBind(String uid, String token, int gameType, int sid, String roleName,
                                       String passport, String lolNameUid, String qq) {
        // All eight values are always sent, with sid converted from int to text.
        String url = apiBaseUrl() + "game/bind";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);
        params.put("gameType", gameType + "");
        params.put("sid", sid + "");
        params.put("roleName", roleName);
        params.put("passport", passport);
        params.put("lolNameUid", lolNameUid);
        params.put("qq", qq);

        return postRequest(url, params);
    }

    /**
     * Sends only uid and token in a POST.
     */
    public static RequestCall gameRemove(String uid, String token) {
        String url = apiBaseUrl() + "game/remove";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("uid", uid);
        params.put("token", token);

        return postRequest(url, params);
    }

    /**
     * 用QQ登录后的 cookie 查询该QQ号在各大区的角色（JSONP）
     */
    public static void lolMyArea(String cookie, StringCallback callback) {
        // Unlike the other methods, this one builds and executes the request at once and returns
        // nothing. The response goes only to the given callback, and there is no RequestCall for
        // the caller to keep. The cookie argument is sent as the cookie request header.
        String url = apiBaseUrl() + "game/lol/my_area";

        OkHttpUtils.get()
                .url(url)
                .addHeader("cookie", cookie)
                .build()
                .execute(callback);
    }

    /**
     * 附近的玩家
     */
    public static RequestCall lolLbsHeroes(String lat, String lng, int size, int page) {
        // The arguments come in the order size, then page, while the map puts page first. Callers
        // must follow the signature order. Coordinates are put even when empty.
        String url = apiBaseUrl() + "game/lol/lbs";
        Map<String, String> params = new LinkedHashMap<>();

        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page + "");
        params.put("size", size + "");

        return getRequest(url, params);
    }
}
