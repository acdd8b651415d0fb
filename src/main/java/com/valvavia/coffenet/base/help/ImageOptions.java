/*
 * Builds Universal Image Loader display options: a placeholder icon for empty or failed URIs,
 * memory and disk caching, EXIF rotation, RGB_565 at 2 bytes per pixel, and power-of-two
 * subsampling. Each call builds a new object and overwrites the static field.
 */
package com.valvavia.coffenet.base.help;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valvavia.coffenet.R;

public class ImageOptions {
	
	private static DisplayImageOptions options;

	public static DisplayImageOptions createOptions() {
		options = new DisplayImageOptions.Builder()
		.considerExifParams(true)
		.showImageForEmptyUri(R.drawable.app_icon_def)
		.showImageOnFail(R.drawable.app_icon_def)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();
		return options;
	}

}
