/*
 * Static helpers shared across the app for formatting durations, sizes, dates and distances,
 * building image and thumbnail URLs from server paths, validating phone numbers and user names,
 * parsing JSON arrays through Gson, and wrapping platform calls for dialogs, keyboards, APK
 * installs, network checks and the status bar. The methods are independent of each other except
 * for the loading dialog: showLoading and showLoadingDialog store the dialog they create in one
 * static field, and dismissDialog closes whatever that field holds. Image URLs take their host
 * from ApiRequests using its current environment.
 */
package com.valvavia.coffenet.base.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.api.ResponseError;
import com.valvavia.coffenet.user.bean.UserBean;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

	/**
	 * Holds only the most recently shown loading dialog; each show call overwrites it, so
	 * dismissDialog closes just the last one.
	 */
	static Dialog loadingDialog;

	/**
	 * Width in pixels of the default display of the window manager.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		return width;
	}

	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		return height;
	}

	/**
	 * 将秒数格式化为 时:分
	 */
	public static String formatDuration(int duration) {
		String time;
		int hour = 0;
		int min = 0;
		// Result is hours and whole minutes only; leftover seconds never reach the string. For
		// 3725 s: hour = 1, temp = 125, min = 2, giving "01:02"; for 125 s the else branch gives
		// "00:02".
		int temp = duration % 3600;
		if (duration >= 3600) {
			hour = duration / 3600;
			if (temp != 0) {
				if (temp >= 60) {
					min = temp / 60;
					if (temp % 60 != 0) {
						temp = temp % 60;
					}
				}
			}
		} else {
			min = duration / 60;
			if (duration % 60 != 0) {
				temp = duration % 60;
			}
		}
		time = padTwoDigits(hour) + ":" + padTwoDigits(min);
		return time;

	}

	/*
	 * 不足两位时前面补0
	 */
	public static String padTwoDigits(long t) {

		String res = "";
		// Values 0 to 9 gain a leading zero; 10 and up print as they are, so 123 hours stays
		// "123".
		if (t < 10) {
			res = "0" + t;
		} else {
			res = t + "";
		}
		return res;
	}

	/**
	 * 将字节转换成文件大小字符串 10MB 512KB 200B等
	 */
	public static String formatFileSize(long size) {
		long MB = 1024 * 1024;
		long KB = 1024;

		// Megabytes keep up to two decimals (1572864 gives "1.5MB"), while kilobytes use integer
		// division (1536 gives "1KB").
		if (size / MB > 0) {//大于1MB
			String s = new DecimalFormat("#.##").format(size / (float) MB);
			return s + "MB";
		} else if (size / KB > 0) {//大于1KB
			return size / KB + "KB";
		} else
			return size + "B";
	}

	public static String formatDate(long time, String pattern) {
		// Formats in the default locale and time zone; a bad pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	public static String thumbnailUrl(String url, int width, int height) {
		if (TextUtils.isEmpty(url)) {
            url = "";
		} else if (url.startsWith("file://")) {
            //本地图片没有缩略图
		} else {
			// The size tag goes before the extension: "a.jpg" with 100 and 80 becomes
			// "a_100x80_c.jpg". Other extensions are left unchanged apart from the trim.
			String s = url;
			if (url.endsWith(".jpg")) {
				s = url.replace(".jpg", "_" + width + "x" + height + "_c.jpg");
			} else if (url.endsWith(".jpeg")) {
				s = url.replace(".jpeg", "_" + width + "x" + height
						+ "_c.jpeg");
			} else if (url.endsWith(".png")) {
				s = url.replace(".png", "_" + width + "x" + height + "_c.png");
			} else if (url.endsWith(".bmp")) {
				s = url.replace(".bmp", "_" + width + "x" + height + "_c.bmp");
			}
			url = s.trim();
		}
		return url;
	}

	/**
	 * 一个URL，拼接成完整的地址，若原地址已全具备，返回原地址
	 */
	public static String buildImageUrl(final String path, final String type) {
		String urlString = path;
		if (TextUtils.isEmpty(path)) {
            urlString = "";
		} else if (path.startsWith("http") || path.startsWith("file://")) {
            //路径已具备，传回原路径
            urlString = path;
		} else {
            //没有扩展名时默认补".jpg"
            String end;
			// The extension test uses contains, so an extension anywhere in the path suppresses
			// the default ".jpg".
			boolean flag = path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg");
			end = flag ? "" : ".jpg";

			if (!TextUtils.isEmpty(type)) {
				// "game" forces ".png" even when the path already has an extension.
				if (type.equals("game")) {
					end = ".png";
				}
				// 场次图片地址特殊
				if ((type.equals("match"))) {
					// Match images use the image host itself with no type folder; "bar" paths are
					// returned exactly as given, with no host or extension added.
					urlString = ApiRequests.imageHostForEnv(ApiRequests.environment)
							+ path + end;
                }else if (type.equals("bar")) {
                    // bar类型保持原路径
                } else {
					// Example: path "abc" with type "avatar" yields the image base URL followed by
					// "avatar/abc.jpg".
					urlString = ApiRequests.imageBaseUrl(ApiRequests.environment) + type + "/" + path
							+ end;
				}
			} else {
				urlString = ApiRequests.imageBaseUrl(ApiRequests.environment) + path
						+ end;
			}
		}
		return urlString;
	}

	public static <T> List<T> parseJsonList(Class<T> classOfT, String json) throws JSONException {
		List<T> list = null;
		// Null or empty input returns null rather than an empty list; malformed JSON throws
		// JSONException.
		if (!TextUtils.isEmpty(json)) {
			JSONArray array = new JSONArray(json);
			if (array != null) {
				list = new ArrayList<T>();
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					// Each element is taken as a string and re-parsed by Gson, so nested objects
					// are serialized again before mapping to classOfT.
					T item = gson.fromJson(array.getString(i), classOfT);
					list.add(item);
				}
			}
		}

		return list;
	}

	public static <T> List<T> parseJsonList(Class<T> classOfT, JSONArray array) throws JSONException {
		List<T> list = null;
		if (array != null) {
			list = new ArrayList<T>();
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				T item = gson.fromJson(array.getString(i), classOfT);
				list.add(item);
			}
		}

		return list;
	}

	/*
	 * 提示框
	 */
	public static void showLoading(Context mContext) {
		try {
			// The content view is set after show() because AlertDialog installs its own layout
			// when first shown, which would otherwise replace the custom one.
			loadingDialog = new AlertDialog.Builder(mContext).create();
			loadingDialog.show();
			loadingDialog.setContentView(R.layout.loading_process_dialog);
			TextView tv = (TextView) loadingDialog
					.findViewById(R.id.loading_text);
			tv.setText("加载中...");

			// Back key closes the dialog, but touches outside it do not.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			
		}
	}

	/*
	 * 提示框
	 */
	public static void dismissDialog() {
		try{
			// Safe to call when nothing was shown: a null or already hidden dialog is skipped.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as showLoading, but with caller-supplied text.
	 */
	public static void showLoadingDialog(Context mContext, String str) {
		try {
			loadingDialog = new AlertDialog.Builder(mContext).create();
			loadingDialog.show();
			loadingDialog.setContentView(R.layout.loading_process_dialog);
			TextView tv = (TextView) loadingDialog
					.findViewById(R.id.loading_text);
			tv.setText(str);

			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			
		}
	}

	// 获取对应游戏图标地址
	public static String buildLolIconUrl(String name, String type) {
		// Missing name or type gives an empty string; an unknown type returns the name unchanged.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
			return "";
		}
		String urlString = name;
		if (type.equals("champions")) {
			urlString = ApiRequests.imageBaseUrl(ApiRequests.environment) + "/"
					+ "lol/" + type + "/" + name + ".png";
		} else if (type.equals("items")) {
			urlString = ApiRequests.imageBaseUrl(ApiRequests.environment) + "/"
					+ "lol/" + type + "/" + name + ".png";
		} else if (type.equals("profile")) {
			// Profile names are used with no ".png" appended, unlike champions and items.
			urlString = ApiRequests.imageBaseUrl(ApiRequests.environment) + "/"
					+ "lol/" + type + "/" + name;
		}
		return urlString;
	}


	/**
	 * 打开文件
	 *
	 */
	public static void openFile(Context context, String filePath) {
		//文件在data目录下，修改文件的权限
		if (filePath.contains("/data/data")) {
			// For files in the app's private data folder, the cache folder is made traversable and
			// the file world-readable so an outside viewer can read it.
			String[] modCache = { "/system/bin/chmod", "711",
					"/data/data/" + context.getPackageName() + "/cache" };
			String[] modFilePath = { "/system/bin/chmod", "644",
					new File(filePath).getAbsolutePath() };
			// A failed chmod is only logged; opening still goes ahead.
			try {
				Runtime.getRuntime().exec(modCache);
				Runtime.getRuntime().exec(modFilePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Thread thread = new FileOpenThread(filePath, context);
		thread.start();
	}

    /**
     * 打开、安装APK文件
     *
     */
    public static void installApkFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-Activity context; no catch here, so a missing
        // installer throws to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

	public static boolean isMobileNumber(String phone) {
		// phone must be non-null. Accepts exactly 11 digits starting 13x, 15x except 154, 18
		// followed by 0 or 5 to 9, or 17x.
		return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9])|(17[0-9]))\\d{8}$").matcher(phone).matches();
	}

    public static boolean isValidUsername(String username) {
        if (TextUtils.isEmpty(username)) return false;
        // 6 to 16 word characters: ASCII letters, digits or underscore.
        return Pattern.compile("^\\w{6,16}$").matcher(username).matches();
    }

	public static boolean isGbkLengthValid(String str) {
		if (TextUtils.isEmpty(str)) return false;

		int length = str.length();
		int dataLength = 0;
		try {
			// Length counts GBK bytes, where a Chinese character takes two: "咖啡abc" is 7 bytes and
			// passes, so at most 8 Chinese characters fit.
			dataLength = str.getBytes("gbk").length;
		} catch (Exception e) {
			e.printStackTrace();
			// If GBK is unavailable, the character count stands in for the byte count.
			dataLength = length;
		}
		return !(dataLength == 0 || dataLength > 16);
	}

	public static String stripInvalidChars(String in) {
		StringBuilder out = new StringBuilder();
		char current; // Used to reference the current character.

		// Characters are tested one UTF-16 unit at a time, so each surrogate half of an emoji
		// falls outside the accepted ranges and is dropped.
		for (int i = 0; i < in.length(); i++) {
			current = in.charAt(i);
			if (isValidXmlChar(current)) {
				out.append(current);
			}
		}

		return out.toString();
	}

	public static boolean containsInvalidChar(String in) {
		boolean flag = false;
		int len = in.length();
		for (int i = 0; i < len; i++) {
			char c = in.charAt(i);
			if (!isValidXmlChar(c)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 判断字符是否为合法的XML字符
	 * */
	private static boolean isValidXmlChar(char argument) {
		// Besides tab, LF, CR and NUL, accepts the ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD.
		boolean flag = argument == 0x0 || argument == 0x9 || argument == 0xA || argument == 0xD
				|| (argument >= 0x20 && argument <= 0xD7FF)
				|| (argument >= 0xE000 && argument <= 0xFFFD)
				|| (argument >= 0x10000 && argument <= 0x10FFFF);
		return flag;
	}

	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			// Flag 0 requests only basic info such as version name and code; null is returned if
			// the package is not found.
			pi = pm.getPackageInfo(context.getPackageName(), 0);

			return pi;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String stripMPrefix(String txt) {
		// When "m_" appears, the first two characters are removed ("m_abc" gives "abc"); otherwise
		// the result is "".
		return !TextUtils.isEmpty(txt) && txt.contains("m_") ? txt.substring("m_".length(), txt.length()) : "";
	}

	public static boolean isSameDay(Date dt1, Date dt2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(dt1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(dt2);

		// Compares calendar fields in the default time zone, so times on the same local date
		// match.
		return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
				&& (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
				&& (cal1.get(Calendar.DAY_OF_MONTH) == cal2
						.get(Calendar.DAY_OF_MONTH));
	}

	public static boolean isYesterday(Date dt1, Date dt2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(dt1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(dt2);

		// True when dt1 falls on the day of the month just before dt2 within the same year and
		// month; dt1 is the earlier date.
		return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
				&& (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
				&& (cal1.get(Calendar.DAY_OF_MONTH) + 1 == cal2
						.get(Calendar.DAY_OF_MONTH));
	}

	public static int lowWord(int num) {
		// Example: 0x00030002 gives low word 2 and high word 3; the arithmetic shift keeps the
		// sign, so a negative num gives a negative high word.
		return num & 0xFFFF;
	}

	public static int highWord(int num) {
		return num >> 16;
	}

	public static String formatTimestamp(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",
				Locale.CHINA);
		// Input is in seconds, scaled to milliseconds here, unlike formatChatTime which takes
		// milliseconds.
		return sdf.format(new Date(timestamp * 1000L));
	}

	public static String formatChatTime(long timestamp) {
		SimpleDateFormat dateFormat;
		// Today shows only the time, yesterday gets the "昨天" prefix, and anything older shows
		// month and day.
		if (CommonUtils.isSameDay(new Date(), new Date(timestamp))) {
			dateFormat = new SimpleDateFormat("HH:mm");
		} else if (CommonUtils.isYesterday(new Date(timestamp), new Date())) {
			dateFormat = new SimpleDateFormat("昨天 HH:mm");
		} else {
			dateFormat = new SimpleDateFormat("MM-dd HH:mm");
		}
		return dateFormat.format(new Date(timestamp));
	}

    /**
     * 请求用户参加的组
     */
    public static void requestUserGroups(UserBean user, final Context context) {
        //触发下载用户参加的组
        ApiRequests.groupJoinedList(user.getUser().getUid(), user.getToken().getAccess_token(),
                user.getUser().getUid(), 0, 100).execute(new MatchGroupCallback(context));
    }

    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//添加FLAG_ACTIVITY_NEW_TASK
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            // Both a missing installer and any other failure show the same toast instead of
            // throwing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "抱歉，无法安装该应用", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(context, "抱歉，无法安装该应用", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 判断包名是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled;
        if (!TextUtils.isEmpty(packageName) && !"".equals(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also finds apps removed but whose data was kept, which
                // count as installed here.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    /**
     * 判断是否有SDCard
     */
    public static boolean isSdCardMounted() {
        // True only when external storage is mounted read-write.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports unavailable only when there is no active network; a missing service or an
            // exception leaves the result true.
            if (connectivity != null) {

                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info == null) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 初始化图片加载器（尚未初始化时）
     */
    public static void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initializes once with default settings; the application context keeps the loader from
        // holding an Activity.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * 提示请求失败的原因，没有原因时提示网络错误；duration 同 Toast 的时长
     */
    public static void showError(Context context, ResponseError error, int duration) {
        String msg = error != null ? error.getRespMsg() : null;
        if (TextUtils.isEmpty(msg)) {
            // Falls back to the network-error string when there is no error or it has no message.
            msg = context.getString(R.string.Network_error);
        }
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 按格式解析时间，返回毫秒数；无法解析时返回0
     */
    public static long parseDate(String time, String pattern) {
        try {
            // Parses in the default locale and time zone; any failure, including null input,
            // returns 0.
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒时间格式化为 年-月-日 时:分
     */
    public static String formatTime(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 距离数值最多保留一位小数，单位由调用方补上
     */
    public static String formatDistance(float distance) {
        // Keeps at most one decimal and drops trailing zeros: 3.0 gives "3", 2.46 gives "2.5".
        return new DecimalFormat("0.#").format(distance);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            // The input method shows only for a focused view, so focus is requested first.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 状态栏不透明、由窗口绘制背景（Android 5.0 起）
     */
    public static void initStatusBar(Context context) {
        // Other contexts and versions before 5.0 are left unchanged.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Activity) context).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
