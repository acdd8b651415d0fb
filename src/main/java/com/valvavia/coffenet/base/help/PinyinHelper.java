/*
 * getInstance builds one shared converter whose output format and reading table are fixed in the
 * constructor. getPinyin then maps each char through pinyin, which checks ASCII, then the table,
 * then pinyin4j, in that order.
 */
package com.valvavia.coffenet.base.help;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转全拼（小写、不带声调，ü 写作 v），由 pinyin4j 取每个字的第一个读音；
 * 地名里读音与之不同的多音字查下面的小表。ASCII 字符转小写后原样保留，
 * 其他查不到的字符也原样保留。例如 "北京" 得 "beijing"，"重庆" 得 "chongqing"，"厦门" 得 "xiamen"。
 */
public class PinyinHelper {

	/** 地名多音字：字 + 读音，以空格分隔 */
	private static final String PLACE_READINGS = "重chong 厦xia 坻di 犍qian 长chang 都du";

	private static PinyinHelper instance;

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	private final Map<Character, String> places = new HashMap<Character, String>();

	private PinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		// Each entry's first char is the key and the rest is its reading, so "重chong" maps 重 to
		// chong.
		for (String entry : PLACE_READINGS.split(" ")) {
			places.put(entry.charAt(0), entry.substring(1));
		}
	}

	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	/**
	 * 逐字转成拼音，得到全小写的字符串；null 得 ""。
	 */
	public String getPinyin(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length() * 4);
		for (int i = 0; i < text.length(); i++) {
			// Characters are read as single UTF-16 units, so a character outside the BMP arrives
			// as two surrogates, each kept as it is.
			sb.append(pinyin(text.charAt(i)));
		}
		return sb.toString();
	}

	private String pinyin(char c) {
		if (c < 128) {
			return String.valueOf(Character.toLowerCase(c));
		}
		// The table is checked before pinyin4j for every occurrence, so 长 always gives chang and 都
		// always gives du, even outside place names.
		String place = places.get(c);
		if (place != null) {
			return place;
		}
		try {
			String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			if (readings != null && readings.length > 0) {
				return readings[0];
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// 格式组合固定，不会出现
		}
		return String.valueOf(c);
	}
}
