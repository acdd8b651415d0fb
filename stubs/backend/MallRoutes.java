// Stand-in for the app's backend: the points shop's paths on the mall host (http://mall.example/api/mall/…)
// — goods, points balance and history, exchanges (deducting points and stock), shipping addresses and the
// region dictionary. Mall pages are 1-based like the shop screens' paging.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.i;
import static backend.Store.l;
import static backend.Store.now;
import static backend.Store.s;

final class MallRoutes {

    static final String IMAGE_PREFIX = "http://img.example/mall/";
    private static final String[] P_TYPES = {"VIRTUAL", "PHYSICAL", "RECHARGECARD"};

    private MallRoutes() {
    }

    private static BackendServer.Fail fail(int status, String info) {
        return new BackendServer.Fail(status, info);
    }

    private static BackendServer.Reply ok(String info, JsonElement data) {
        return new BackendServer.Reply(info, data);
    }

    /** The user's address (not deleted) with that id, or a failure. */
    private static JsonObject ownAddress(Store st, String uid, String id) {
        JsonObject a = st.find("addresses", "addressId", id);
        if (a == null || !s(a, "uid").equals(uid) || "B".equals(s(a, "receiptStatus"))) {
            throw fail(404, "地址不存在");
        }
        return a;
    }

    private static List<JsonObject> addresses(Store st, String uid) {
        List<JsonObject> list = st.where("addresses", a -> s(a, "uid").equals(uid) && !"B".equals(s(a, "receiptStatus")));
        list.sort(Comparator.comparingInt((JsonObject a) -> i(a, "isDefault")).thenComparing(a -> -l(a, "createDate")));
        return list;
    }

    /** Reads and checks recName, provinceId, cityId, countyId, address, phoneNum into the address. */
    private static void fillAddress(Store st, JsonObject a, BackendServer.Req r) {
        String name = r.need("recName", "请输入收货人");
        String phone = r.need("phoneNum", "请输入手机号");
        if (!Store.isPhone(phone)) {
            throw fail(400, "手机号格式不正确");
        }
        String p = r.p("provinceId"), c = r.p("cityId"), x = r.p("countyId");
        if (st.regionName("plist", null, p) == null) {
            throw fail(400, "请选择省份");
        }
        if (st.regionName("clist", p, c) == null) {
            throw fail(400, "请选择城市");
        }
        if (!x.isEmpty() && st.regionName("xlist", c, x) == null) {
            throw fail(400, "请选择区县");
        }
        a.addProperty("receiptUserName", name);
        a.addProperty("phoneNum", phone);
        a.addProperty("province", p);
        a.addProperty("city", c);
        a.addProperty("county", x);
        a.addProperty("address", r.need("address", "请输入详细地址"));
        a.addProperty("lastModifyTime", now());
    }

    static void register(Map<String, BackendServer.Handler> m, Store st) {
        m.put("mall/goods", r -> {
            String field = r.p("orderField");
            boolean asc = !"false".equals(r.p("orderAes"));
            List<JsonObject> goods = st.all("goods");
            Comparator<JsonObject> by = "price".equals(field) ? Comparator.comparingInt(g -> i(g, "price"))
                    : "stock".equals(field) ? Comparator.comparingInt(g -> i(g, "stock")) : Comparator.comparingInt(g -> i(g, "pId"));
            goods.sort(asc ? by : by.reversed());
            int page = Math.max(1, r.pi("page", 1)), size = r.pi("size", 10);
            JsonObject o = new JsonObject();
            o.addProperty("imagePrefix", IMAGE_PREFIX);
            o.add("mallProducts", Store.slice(new ArrayList<JsonElement>(goods), page, size, true));
            o.addProperty("detailUrl", "http://mall.example/api/mall/goods?pId=");
            o.addProperty("pageNum", page);
            o.addProperty("totalCountl", goods.size());
            return o;
        });
        m.put("mall/integral", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("score", i(st.user(st.auth(r)), "score"));
            return o;
        });
        m.put("mall/integral_detail", r -> {
            String uid = st.auth(r);
            List<JsonObject> list = st.where("scoreDetails", d -> s(d, "uid").equals(uid));
            list.sort(Comparator.comparingLong(d -> -l(d, "createTime")));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject d : list) {
                JsonObject o = d.deepCopy();
                o.addProperty("uid", i(d, "uid"));
                o.addProperty("passport", s(st.user(uid), "passport"));
                out.add(o);
            }
            return Store.page(out, 1, 0, true);
        });
        m.put("mall/ex_detail", r -> {
            String uid = st.auth(r);
            List<JsonObject> list = st.where("orders", o -> s(o, "uid").equals(uid));
            list.sort(Comparator.comparingLong(o -> -l(o, "createTime")));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : list) {
                JsonObject c = o.deepCopy();
                c.addProperty("uid", i(o, "uid"));
                out.add(c);
            }
            return Store.page(out, Math.max(1, r.pi("page", 1)), r.pi("size", 10), true);
        });
        m.put("mall/is_have_addr", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("haveShipAddress", addresses(st, st.auth(r)).isEmpty() ? "N" : "Y");
            return o;
        });
        m.put("mall/ex_order", r -> {
            String uid = st.auth(r);
            JsonObject g = st.find("goods", "pId", String.valueOf(r.pi("pid", -1)));
            if (g == null) {
                throw fail(404, "商品不存在");
            }
            int qty = Math.max(1, r.pi("stock", 1));
            if (i(g, "stock") < qty) {
                throw fail(400, "库存不足");
            }
            int done = st.where("orders", o -> s(o, "uid").equals(uid) && i(o, "pId") == i(g, "pId")).size();
            if (i(g, "limitNum") > 0 && done + qty > i(g, "limitNum")) {
                throw fail(400, "已达到兑换上限");
            }
            int type = i(g, "pType");
            JsonObject addr = null;
            if (type == 1) {
                if (r.p("addressId").isEmpty()) {
                    throw fail(400, "请选择收货地址");
                }
                addr = st.addrBean(ownAddress(st, uid, r.p("addressId")));
            }
            int cost = i(g, "price") * qty;
            JsonObject user = st.user(uid);
            if (i(user, "score") < cost) {
                throw fail(400, "战豆不足");
            }
            st.addScore(uid, -cost, "兑换：" + s(g, "pName"));
            g.addProperty("stock", i(g, "stock") - qty);
            g.addProperty("exchangeNum", i(g, "exchangeNum") + qty);
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId());
            o.addProperty("uid", uid);
            o.addProperty("pId", i(g, "pId"));
            o.addProperty("pName", s(g, "pName"));
            o.addProperty("pType", P_TYPES[Math.max(0, Math.min(2, type))]);
            o.addProperty("icon", IMAGE_PREFIX + s(g, "image"));
            o.addProperty("integral", cost);
            o.addProperty("remark", "兑换" + s(g, "pName"));
            o.addProperty("description", s(g, "description"));
            o.addProperty("createTime", now());
            o.addProperty("type", type);
            if (addr != null) {
                o.addProperty("ordStatus", 1);
                o.addProperty("receiptUserName", s(addr, "receiptUserName"));
                o.addProperty("phoneNum", s(addr, "phoneNum"));
                o.addProperty("provinceName", s(addr, "provinceName"));
                o.addProperty("cityName", s(addr, "cityName"));
                o.addProperty("address", s(addr, "provinceName") + s(addr, "cityName") + s(addr, "countyName") + s(addr, "address"));
            } else {
                o.addProperty("ordStatus", 2);
                o.addProperty("cardNo", type == 2 ? st.digits(16) : "ZB" + st.digits(10));
                o.addProperty("cardPwd", type == 2 ? st.digits(8) : "");
            }
            o.addProperty("status", o.get("ordStatus").getAsString());
            st.arr("orders").add(o);
            return ok("兑换成功", o.deepCopy());
        });
        m.put("mall/user_addrs", r -> {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonObject x : addresses(st, st.auth(r))) {
                a.add(st.addrBean(x));
            }
            return a;
        });
        m.put("mall/addr_new", r -> {
            String uid = st.auth(r);
            JsonObject a = new JsonObject();
            fillAddress(st, a, r);
            a.addProperty("addressId", String.valueOf(st.newId()));
            a.addProperty("uid", uid);
            a.addProperty("passport", s(st.user(uid), "passport"));
            a.addProperty("isDefault", addresses(st, uid).isEmpty() ? 0 : 1);
            a.addProperty("receiptStatus", "A");
            a.addProperty("createDate", now());
            st.arr("addresses").add(a);
            return ok("保存成功", st.addrBean(a));
        });
        m.put("mall/addr_edit", r -> {
            String uid = st.auth(r);
            JsonObject a = ownAddress(st, uid, r.p("addressId"));
            fillAddress(st, a, r);
            return ok("保存成功", st.addrBean(a));
        });
        m.put("mall/addr_edit_status", r -> {
            String uid = st.auth(r);
            JsonObject a = ownAddress(st, uid, r.p("addrId"));
            String type = r.p("type");
            if ("A".equals(type)) {           // set as the default address
                for (JsonObject x : addresses(st, uid)) {
                    x.addProperty("isDefault", x == a ? 0 : 1);
                }
                return ok("设置成功", st.addrBean(a));
            }
            if ("B".equals(type)) {           // delete; the next address becomes the default
                boolean wasDefault = i(a, "isDefault") == 0;
                a.addProperty("receiptStatus", "B");
                a.addProperty("isDefault", 1);
                List<JsonObject> rest = addresses(st, uid);
                if (wasDefault && !rest.isEmpty()) {
                    rest.get(0).addProperty("isDefault", 0);
                }
                return ok("删除成功", null);
            }
            throw fail(400, "参数错误");
        });
        m.put("mall/dict_addr", r -> st.db.getAsJsonObject("dict").get("addr").deepCopy());
    }
}
