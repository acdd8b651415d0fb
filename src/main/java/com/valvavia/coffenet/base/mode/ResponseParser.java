/*
 * Parses a reply the same way as BaseResponse.parse, except that the reply's code member becomes
 * the status and no separate code or status member is read. It returns a plain BaseResponse, not a
 * ResponseParser, and uses the same 302, 301 and 407 failure statuses with the shared messages.
 */
package com.valvavia.coffenet.base.mode;

import com.valvavia.coffenet.base.help.LogUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 协议解析，将 code 作为状态码
 */
public class ResponseParser extends BaseResponse {


    public static BaseResponse parseResponse(String response) {
        BaseResponse req;
        req = new BaseResponse();
        // 如果返回值为空，默认为空
        if (response == null) {
            req.setStatus(302);
            req.setInfo(BaseResponse.ERROR_MESSAGES.get(302));
        } else {
            LogUtil.info("response", response);
            try {
                String str = new String(response.getBytes(), "UTF-8");
                JSONObject dataObject = new JSONObject(str);
                if (!dataObject.isNull("code")) {
                    // For example, {"code":200,"status":1} gives status 200, while getCode stays 0
                    // because setCode is never called here.
                    req.setStatus(dataObject.getInt("code"));
                }
                if (!dataObject.isNull("info")) {
                    req.setInfo(dataObject.getString("info"));
                }
                if (!dataObject.isNull("data")) {
                    req.setData(dataObject.getString("data"));
                }
                if(!dataObject.isNull("sysTime")){
                    req.setSysTime(dataObject.getLong("sysTime"));
                }
            } catch (UnsupportedEncodingException e) {
                req.setStatus(301);
                req.setInfo(BaseResponse.ERROR_MESSAGES.get(301));
            } catch (JSONException e) {
                // Any fields copied before the JSON failure stay set; only status and info are
                // replaced.
                req.setStatus(407);
                req.setInfo(BaseResponse.ERROR_MESSAGES.get(407));
            }
        }
        return req;
    }
}
