package com.valvavia.coffenet.base.help;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音首字母（小写）。一级汉字按 GB2312 区位码的拼音分段取首字母；
 * 二级汉字（按部首排列）和地名里的多音字查下面的小表。ASCII 字符转小写后原样保留，
 * 查不到的字符也原样保留。例如 "北京" 得 "bj"，"重庆" 得 "cq"。
 */
public class PinyinHelper {

	/** 各首字母的第一个一级汉字，依次为 a b c d e f g h j k l m n o p q r s t w x y z */
	private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
	private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
	/** 一级汉字的最后区位码之后 */
	private static final int LEVEL_ONE_END = 5590;

	/** 二级汉字与多音字：字 + 首字母 */
	private static final String EXTRA = "亳b儋d圳z坻d泸l漯l潼t濮p璧b綦q莞g衢q闵m邳p沭s盱x邛q郫p犍q阆l岷m渑m郏j淇q莒j郯t"
			+ "鄄j郓y茌c芮r岢k岚l隰x稷j濉s歙s黟y婺w嵊s鄞y鄢y邗h邺y洹h琊y瑷a珲h鄱p崂l栾l邕y麟l榕r淞s重c厦x";

	private static PinyinHelper instance;

	private final int[] bounds = new int[FIRST_CHARS.length()];
	private final Map<Character, Character> extra = new HashMap<Character, Character>();

	private PinyinHelper() {
		for (int i = 0; i < FIRST_CHARS.length(); i++) {
			bounds[i] = gbCode(FIRST_CHARS.charAt(i));
		}
		for (int i = 0; i + 1 < EXTRA.length(); i += 2) {
			extra.put(EXTRA.charAt(i), EXTRA.charAt(i + 1));
		}
	}

	public static synchronized PinyinHelper getInstance() {
		if (instance == null) {
			instance = new PinyinHelper();
		}
		return instance;
	}

	/**
	 * 逐字转成拼音首字母，得到全小写的字符串；null 得 ""。
	 */
	public String getPinyin(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			sb.append(initial(text.charAt(i)));
		}
		return sb.toString();
	}

	private char initial(char c) {
		if (c < 128) {
			return Character.toLowerCase(c);
		}
		Character mapped = extra.get(c);
		if (mapped != null) {
			return mapped;
		}
		int code = gbCode(c);
		if (code >= bounds[0] && code < LEVEL_ONE_END) {
			for (int i = bounds.length - 1; i >= 0; i--) {
				if (code >= bounds[i]) {
					return LETTERS.charAt(i);
				}
			}
		}
		return c;
	}

	/** GB2312 区位码（区号*100+位号），不是 GB2312 汉字时为 -1 */
	private static int gbCode(char c) {
		try {
			byte[] bytes = String.valueOf(c).getBytes("GB2312");
			if (bytes.length < 2) {
				return -1;
			}
			return ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
		} catch (UnsupportedEncodingException e) {
			return -1;
		}
	}
}
