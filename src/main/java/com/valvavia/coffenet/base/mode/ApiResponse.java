/*
 * Turns raw server JSON into response objects and, on demand, into typed beans.
 * parseStatusResponse builds an ApiResponse from the top-level code, status, info, data and
 * sysTime fields. It keeps the data field as raw JSON text, which parseData, parseList or
 * parseContentList later convert with Gson. Parse failures become status codes whose messages come
 * from the shared errorMessages table. parseUpdate separately copies update-description fields
 * into an UpdateBean.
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

/**
 * 接口返回数据解析基类
 */
public class ApiResponse {
	/**
	 * Maps the local failure statuses to user-facing messages: 301 for a charset failure, 407 for
	 * malformed JSON and 302 for a null response; filled once in the static block and read by
	 * subclasses.
	 */
	protected static final Map<Integer, String> errorMessages = new HashMap<Integer, String>();

	private int code;
	private int status;
	private String info;
	/**
	 * Raw JSON text of the "data" field, kept unparsed until a parse method is called.
	 */
	private String data;
	private boolean last;
	private long sysTime;

	
	public static UpdateBean parseUpdate(String data, Class<UpdateBean> beanClass) {
		UpdateBean apiResponse = new UpdateBean();
			Gson gson = new Gson();
			JSONObject json;
			try {
				json = new JSONObject(data);
				// Each key is copied only when present and non-null; if a getString call throws,
				// the catch skips all later keys and returns the bean partly filled.
				if (!json.isNull("upinfo")) {
					apiResponse.setUpinfo(json.getString("upinfo"));
				}
				if (!json.isNull("resPath")) {
					apiResponse.setResPath(json.getString("resPath"));
				}
				if (!json.isNull("resId")) {
					apiResponse.setResId(json.getString("resId"));
				}
				if (!json.isNull("resVersion")) {
					apiResponse.setResVersion(json.getString("resVersion"));
				}
				if (!json.isNull("resName")) {
					apiResponse.setResName(json.getString("resName"));
				}
				if (!json.isNull("resSize")) {
					apiResponse.setResSize(json.getString("resSize"));
				}
				if (!json.isNull("info")) {
					apiResponse.setInfo(json.getString("info"));
				}
				if (!json.isNull("isEnforcement")) {
					apiResponse.setIsEnforcement(json.getString("isEnforcement"));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		return apiResponse;
	}
	
	static {
		errorMessages.put(301, "不支持的编码方式");
		errorMessages.put(407, "json 转换异常");
		errorMessages.put(302, "返回数据为空");
	}

	/**
	 * 解析带 status 字段的接口返回 JSON，出错时填入对应的错误状态和信息
	 * 
	 * @param response
	 */
	public static ApiResponse parseStatusResponse(String response) {
		ApiResponse apiResponse = new ApiResponse();
		if (response == null) {
			apiResponse.setStatus(302);
			apiResponse.setInfo(errorMessages.get(302));
		} else {
			LogUtil.info("response",response);
			try {
				// Re-encodes with the platform default charset and decodes as UTF-8; for non-ASCII
				// text this round trip gives back the original only when the default charset is
				// UTF-8.
				String result = new String(response.getBytes(), "UTF-8");
				JSONObject data = new JSONObject(result);
			
				// A non-numeric "code" or "status" throws JSONException, so fields set before it
				// are kept and status is overwritten with 407.
				if (!data.isNull("code")) {
					apiResponse.setCode(data.getInt("code"));
				}
				if (!data.isNull("status")) {
					apiResponse.setStatus(data.getInt("status"));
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

	public int getCode() {
		return code;
	}

	public <T> T parseData(Class<T> beanClass) {
		T apibean = null;
		// An absent payload or the literal "{}" yields null instead of a bean; Gson failures are
		// caught and also yield null.
		if (this.data == null || "{}".equals(this.data)) {

		} else {
			Gson gson = new Gson();
			try {
				apibean = gson.fromJson(this.data, beanClass);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return apibean;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setSysTime(long sysTime) {
		this.sysTime = sysTime;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public long getSysTime() {
		return sysTime;
	}

	public <T> List<T> parseList(Class<T> beanClass) throws JSONException {
		List<T> datas = null;
		String dataparser = null;
		
		if (this.data == null || "{}".equals(this.data)) {

		} else {
			// An object payload is treated as a page: "last" updates this response and "content"
			// must hold the array, e.g. {"last":true,"content":[{..},{..}]} sets last to true and
			// returns two beans.
			if (data.startsWith("{")) {
				JSONObject datajson = new JSONObject(this.data);
				if (!datajson.isNull("last")) {
					this.setLast(datajson.getBoolean("last"));
				}
				if (datajson.isNull("content")) {
					// A page without content returns null, while an empty array gives an empty
					// list.
					return datas;
				}
				dataparser = datajson.getString("content");
			} else {
				dataparser = this.data;
			}
			datas = new ArrayList<T>();
			Gson gson = new Gson();
			JSONArray datajson = new JSONArray(dataparser);
			for (int i = 0; i < datajson.length(); i++) {
				// Each element's JSON text is converted separately; JSONException from malformed
				// arrays is not caught here and reaches the caller.
				T t = gson.fromJson(datajson.getString(i), beanClass);
				datas.add(t);
			}
		}
		return datas;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Same as parseList but never reads "last" and has no "{}" check; "{}" still returns null
	 * because it has no content key.
	 */
	public <T> List<T> parseContentList(Class<T> beanClass) throws JSONException {
		List<T> datas = null;
		String dataparser = null;
		
		if (this.data == null) {
		} else {
			if (data.startsWith("{")) {
				JSONObject datajson = new JSONObject(this.data);
				if (datajson.isNull("content")) {
					return datas;
				}
				dataparser = datajson.getString("content");
			} else {
				dataparser = this.data;
			}
			datas = new ArrayList<T>();
			Gson gson = new Gson();
			JSONArray datajson = new JSONArray(dataparser);
			for (int i = 0; i < datajson.length(); i++) {
				T t = gson.fromJson(datajson.getString(i), beanClass);
				datas.add(t);
			}
		}
		return datas;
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
