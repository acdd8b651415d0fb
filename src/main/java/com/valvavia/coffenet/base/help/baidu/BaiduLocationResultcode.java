/*
 * Turns a numeric location result code into a readable message. getResultMessage converts the int
 * to its decimal string and passes it to STATE.getHttpMsg. That method walks the enum constants in
 * declaration order and compares each code string with the text.
 */
package com.valvavia.coffenet.base.help.baidu;

public class BaiduLocationResultcode {
	public static String getResultMessage(int resultCode)
	{
		return BaiduLocationResultcode.STATE.getHttpMsg(String.valueOf(resultCode));
	}
	public enum STATE
	{
		CODE1("61", " GPS定位结果"),
		CODE2("62", "扫描整合定位依据失败"),
		CODE3("63", "网络异常，没有成功向服务器发起请求"),
		CODE4("65", "定位缓存的结果"),
		CODE5("66", "离线定位结果"),
		CODE6("67", "离线定位失败"),
		CODE7("68", "网络连接失败时，查找本地离线定位时对应的返回结果"),
	    CODE8("502", "key参数错误"),
	    CODE9("505", "key不存在或者非法"),
		CODE10("601", "key服务被开发者自己禁用"),
		CODE11("601", "key mcode不匹配"),
		CODE12("162", "服务端定位失败"),
		CODE13("163", "服务端定位失败"),
		CODE14("164", "服务端定位失败"),
		CODE15("165", "服务端定位失败"),
		CODE16("166", "服务端定位失败"),
		CODE17("167", "服务端定位失败");
		
		
		private String code;
		private String message;

		private STATE(String code,String message) {
			this.code = code;
			this.message = message;
		}

		// The first state with a matching code wins
		public static String getHttpMsg(String text) {
			// Fallback for any code that is not listed, e.g. 200. Null text also ends here,
			// because String.equals(null) is false.
			String message = "key验证失败";
			for (STATE state : STATE.values()) {
				if (state.code.equals(text)) {
					message = state.message;
					break;
				}
			}
			return message;
		}
	}
}
