/*
 * Parses responses whose "code" field is the outcome, storing it as status so callers can check
 * getStatus the same way as with parseStatusResponse. A null response, charset failure or
 * malformed JSON sets the matching error status and message from the inherited table.
 */
package com.valvavia.coffenet.base.mode;

import com.valvavia.coffenet.base.help.LogUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回数据解析（以 code 作为状态）
 */
public class ApiResponseParser extends ApiResponse {
	

	/**
	 * 解析接口返回的 JSON，出错时填入对应的错误状态和信息
	 * @param response
	 */
	public static ApiResponse parseResponse(String response) {
		// Builds a plain ApiResponse, so the result supports all inherited parse methods.
		ApiResponse apiResponse = new ApiResponse();
		if (response == null) {
			apiResponse.setStatus(302);
			apiResponse.setInfo(errorMessages.get(302));
		} else {
			LogUtil.info("response",response);
			try {
				String result = new String(response.getBytes(), "UTF-8");
				JSONObject data = new JSONObject(result);
			
				if (!data.isNull("code")) {
					// "code" goes into status; the code field stays at its default 0.
					apiResponse.setStatus(data.getInt("code"));
				}
				if (!data.isNull("info")) {
					apiResponse.setInfo(data.getString("info"));
				}
				if (!data.isNull("data")) {
					apiResponse.setData(data.getString("data"));
				}
				if (!data.isNull("sysTime")) {
					apiResponse.setSysTime(data.getLong("sysTime"));
				}
			} catch (UnsupportedEncodingException e) {
				apiResponse.setStatus(301);
				apiResponse.setInfo(errorMessages.get(301));
			} catch (JSONException e) {
				apiResponse.setStatus(407);
				apiResponse.setInfo(errorMessages.get(407));
			}
		}

		return apiResponse;
	}

}
