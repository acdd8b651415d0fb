/*
 * Turns a raw JSON reply string into a BaseResponse holding code, status, info, a data string and
 * sysTime, then lets callers decode that data string when they need it. parse never throws: a null
 * input, an encoding failure or a JSON failure becomes status 302, 301 or 407, with the matching
 * text from ERROR_MESSAGES as info. The data field keeps the nested JSON as text. parseData turns
 * it into one Gson object, while parseList and parseContentList turn it into a list, either from a
 * bare array or from the content member of an object. isLast only reflects the reply after
 * parseList has run.
 */
package com.valvavia.coffenet.base.mode;

import com.google.gson.Gson;
import com.valvavia.coffenet.base.help.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 协议基类
 */
public class BaseResponse {


    /**
     * response code
     */
    private int code;

    /**
     * Shared with ResponseParser and filled once by the static block; keys are the statuses set
     * for local parse failures, not codes sent by the server.
     */
    protected static final Map<Integer, String> ERROR_MESSAGES = new HashMap<Integer, String>();

    /**
     * The response info
     */
    private String info;
    /**
     * Copied from the reply's status member by parse, or from its code member by ResponseParser;
     * it also carries the local failure codes 301, 302 and 407.
     */
    private int status;
    /**
     * Nested JSON kept as text so that a later parseData, parseList or parseContentList call can
     * choose the target type.
     */
    private String data;
    private long sysTime;
    /**
     * Written only by parseList, from the last member of an object-shaped data; otherwise it stays
     * false.
     */
    private boolean last;

    static {
        ERROR_MESSAGES.put(301, "不支持的编码方式");
        ERROR_MESSAGES.put(407, "json 转换异常");
        ERROR_MESSAGES.put(302, "返回数据为空");
    }

    public static BaseResponse parse(String response) {
        BaseResponse req;
        req = new BaseResponse();
        // 如果返回值为空，默认为空
        if (response == null) {
            req.setStatus(302);
            req.setInfo(ERROR_MESSAGES.get(302));
        } else {
            LogUtil.info("response", response);
            try {
                // Re-encodes with the platform default charset and then decodes as UTF-8; the
                // checked UnsupportedEncodingException from this call is what the 301 branch
                // catches.
                String str = new String(response.getBytes(), "UTF-8");
                JSONObject dataObject = new JSONObject(str);
                // Every member is optional, because isNull is true for both an absent member and
                // JSON null. Missing fields keep their defaults, so {"status":1} gives code 0,
                // status 1 and null info, data and sysTime 0.
                if (!dataObject.isNull("code")) {
                    req.setCode(dataObject.getInt("code"));
                }
                if (!dataObject.isNull("status")) {
                    req.setStatus(dataObject.getInt("status"));
                }
                if (!dataObject.isNull("info")) {
                    req.setInfo(dataObject.getString("info"));
                }
                if (!dataObject.isNull("data")) {
                    // getString on an object or array member yields its JSON text, so nested data
                    // survives as a string for the parse methods.
                    req.setData(dataObject.getString("data"));
                }
                if(!dataObject.isNull("sysTime")){
                    req.setSysTime(dataObject.getLong("sysTime"));
                }
            } catch (UnsupportedEncodingException e) {
                req.setStatus(301);
                req.setInfo(ERROR_MESSAGES.get(301));
            } catch (JSONException e) {
                req.setStatus(407);
                req.setInfo(ERROR_MESSAGES.get(407));
            }
        }
        return req;
    }

    public int getCode() {
        return code;
    }

    /**
     * 解析对象
     */
    public <T> T parseData(Class<T> classz) {
        T result = null;
        // Null data or the literal "{}" returns null without calling Gson. A Gson failure is
        // printed and also yields null, so callers must check the result.
        if (this.data != null && !"{}".equals(this.data)) {
            Gson gson = new Gson();
            try {
                result = gson.fromJson(this.data, classz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * 解析数组
     */
    public <T> List<T> parseList(Class<T> classz) throws JSONException {
        List<T> list = null;
        // Returns null rather than an empty list when data is null, is "{}", or is an object
        // without content. A bare "[]" gives an empty list.
        if (data != null && !"{}".equals(this.data)) {
            String strJsonArray = null;
            // Only the first character decides the shape, so anything not starting with '{' is
            // parsed directly as an array.
            if(this.data.startsWith("{")){
                JSONObject dataJson = new JSONObject(this.data);
                if(!dataJson.isNull("last")){
                    setLast(dataJson.getBoolean("last"));
                }
                if (dataJson.isNull("content")) {
                    return list;
                }
                strJsonArray = dataJson.getString("content");
            }else{
                strJsonArray = this.data;
            }
            list = new ArrayList<T>();
            Gson gson = new Gson();
            JSONArray array = new JSONArray(strJsonArray);
            for (int i = 0; i < array.length(); i++) {
                // Each element is read back as JSON text and handed to Gson; for example
                // [{"id":1},{"id":2}] yields two beans in the same order.
                T bean = gson.fromJson(array.getString(i), classz);
                list.add(bean);
            }
        }
        return list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * 获取content节点下的json数组对象
     */
    public <T> List<T> parseContentList(Class<T> clazz) throws JSONException {
        List<T> list = null;
        // Unlike parseList, "{}" is not skipped here: it parses as an object with no content and
        // returns null, and the last member is never read.
        if (data != null) {
            String strJsonArray = null;
            // 如果data是key-value格式，取content节点
            if(data.startsWith("{")){
                JSONObject dataJson = new JSONObject(data);
                if(dataJson.isNull("content")){
                    return list;
                }
                strJsonArray = dataJson.getString("content");
            }else{
                strJsonArray = data;
            }
            list = new ArrayList<T>();
            Gson gson = new Gson();
            JSONArray array = new JSONArray(strJsonArray);
            for (int i = 0; i < array.length(); i++) {
                T bean = gson.fromJson(array.getString(i), clazz);
                list.add(bean);
            }
        }
        return list;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        return data;
    }

    public boolean isLast() {
        return last;
    }
}
