/*
 * Stores bitmaps as JPEG files, one file per key, in a subfolder of the app's internal cache
 * directory, and reads them back with BitmapFactory. AsyncImageLoader calls exists and getFileSize
 * before readBitmap, and ImageLoadTask calls saveBitmap after each download.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap文件缓存，用于缓存网络加载的图片
 *
 */
public class DiskBitmapCache {

	private static String externalPath = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * Static and set by every constructor, so the most recently passed context's cache directory
	 * applies to all instances.
	 */
	private static String cachePath = null;

	public DiskBitmapCache(Context context) {
		cachePath = context.getCacheDir().getPath();
	}

	private String getCacheDirPath() {
        return cachePath + "/zhanba";
	}

	/**
	 * 获取缓存目录中的Bitmap
	 */
	public Bitmap readBitmap(String key) {
		String filePath = getCacheDirPath() + File.separator + key;

		return BitmapFactory.decodeFile(filePath);

	}

	/**
	 * 将Bitmap保存到缓存目录中
	 */
	public String saveBitmap(String key, Bitmap bitmap) throws IOException {
		String filePath = null;

		// A null bitmap writes nothing and returns a null path.
		if (bitmap == null) {
			filePath = null;
		} else {
            //保证存储路径存在
			String dirPath = getCacheDirPath();
			File dir = new File(dirPath);
			if (!dir.exists()) {
				// mkdir creates only the last directory level, relying on the cache directory
				// already existing.
				dir.mkdir();
			}

            //讲Bitmap保存到文件
			File file = new File(dirPath + File.separator + key);
			file.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			// Always re-encoded as JPEG at quality 100 whatever the source format, so transparency
			// is not kept.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
			filePath = file.getPath();
		}
		return filePath;
	}

    public boolean exists(String key){
        return new File(getCacheDirPath() + File.separator + key).exists();
    }
    
    public long getFileSize(String key){
    	return new File(getCacheDirPath() + File.separator + key).length();
    }
}
