/*
 * Picture-file helpers. saveBitmap writes a bitmap to a timestamp-named file under external
 * storage, and scanFile broadcasts a media-scan request for a path. handleCapturedFile reads a
 * photo's EXIF orientation, rewrites the photo upright and then triggers that scan. Rotation
 * decodes at a power-of-two sample size so the longer side stays within MAX_SIDE.
 */
package com.valvavia.coffenet.base.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：保存位图、通知图库、拍照后的方向修正。
 */
public class ImageFileUtils {

	/** 图片保存目录（SD 卡下） */
	private static final String SAVE_DIR = "demoapp";
	/** 方向修正时图片的最大边长 */
	private static final int MAX_SIDE = 1280;

	/**
	 * 把位图存到 SD 卡的 demoapp 目录，jpeg 为 true 存 JPEG，否则存 PNG。
	 * 返回文件路径；没有 SD 卡、位图为空或写入失败时返回 null。
	 */
	public static String saveBitmap(Bitmap bitmap, boolean jpeg) {
		if (bitmap == null || bitmap.isRecycled() || !CommonUtils.isSdCardMounted()) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), SAVE_DIR);
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		File file = new File(dir, System.currentTimeMillis() + (jpeg ? ".jpg" : ".png"));
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless and ignores the quality value of 100.
			bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			// The path is returned before the finally block closes the stream; a failure to close
			// is only logged.
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 通知媒体库扫描该文件，使图库里能看到 */
	public static void scanFile(Context context, String path) {
		if (context == null || TextUtils.isEmpty(path)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(new File(path)));
		context.sendBroadcast(intent);
	}

	/**
	 * 拍照所得文件：按 EXIF 方向把图片转正后写回原文件，再通知图库。
	 * 没有旋转时不改动文件。
	 */
	public static void handleCapturedFile(Activity activity, String path) {
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			return;
		}
		// Only orientations 90, 180 and 270 lead to a rewrite; mirrored or unknown orientations
		// read as 0 and leave the file as it is.
		int degree = readDegree(path);
		if (degree != 0) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			// Doubles until the longer side fits, e.g. 4000 x 3000: 4000 > 1280, then 2000 > 1280,
			// then 1000 fits, so sample is 4. If the bounds decode fails the sizes are -1 and
			// sample stays 1.
			while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap != null) {
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				FileOutputStream out = null;
				try {
					// Overwrites the original file with a JPEG at quality 90, whatever its former
					// format; compress writes no orientation tag, so a later call reads 0 and
					// leaves the file alone.
					out = new FileOutputStream(path);
					rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// createBitmap may return its source, so the rotated bitmap is recycled separately
				// only when it is a distinct object.
				if (rotated != bitmap) {
					rotated.recycle();
				}
				bitmap.recycle();
			}
		}
		// The scan runs whether or not the file was rotated.
		scanFile(activity, path);
	}

	private static int readDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}
}
