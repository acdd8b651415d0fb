/*
 * Shows a remote or local image with one call. loadImage builds a URL through CommonUtils and
 * passes it to setImageUrl. setImageUrl starts the shared loader with default settings on first
 * use, then displays into a size-reporting wrapper, using options built from the current
 * placeholder flag. The decode size and placeholder flag are read on each request, so set them
 * before loading.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.valvavia.coffenet.base.help.CommonUtils;

/**
 * ImageView that shows a network image through Universal Image Loader (memory and disk cached).
 * loadImage(path, type) turns a server path into a full URL the way CommonUtils.buildImageUrl
 * does; setImageUrl takes a full URL (http..., file://...).
 */
public class MImageView extends ImageView {

	/** Light grey placeholder shown while loading and for empty or failed URLs. */
	private static final int DEFAULT_COLOR = 0xFFEEEEEE;

	/**
	 * Kept only for getUrl; it is stored even when the URL is null or empty.
	 */
	private String url;
	private boolean loadDefault = true;
	/**
	 * Zero or negative falls back to the view's own size; SizedImageAware reads this.
	 */
	private int imageWidth;
	private int imageHeight;

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Whether the grey placeholder is shown while loading and when there is no image. */
	public void setLoadDefault(boolean loadDefault) {
		this.loadDefault = loadDefault;
	}

	/** Pixel size the image is decoded to; 0 (the default) uses the view's own size. */
	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	/** The full URL last asked for, or null. */
	public String getUrl() {
		return url;
	}

	/** path may be a server path ("abc.jpg") or already a full URL; type as in CommonUtils.buildImageUrl. */
	public void loadImage(String path, String type) {
		setImageUrl(CommonUtils.buildImageUrl(path, type));
	}

	public void setImageUrl(String url) {
		this.url = url;
		ImageLoader loader = ImageLoader.getInstance();
		// Sets up the shared singleton on first use with library defaults. The application context
		// keeps the loader from holding on to this view's activity. If the loader was already set
		// up elsewhere, that configuration is kept.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
		}
		// A new wrapper is made on each call, so the current imageWidth and imageHeight are seen
		// when the decode size is chosen.
		loader.displayImage(url, new SizedImageAware(this), buildOptions());
	}

	/**
	 * Built fresh on each request, so a change to loadDefault applies to the next load. RGB_565
	 * uses two bytes per pixel instead of four, which halves bitmap memory but drops alpha.
	 */
	private DisplayImageOptions buildOptions() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (loadDefault) {
			// One drawable is shared by the loading, empty and failed states.
			Drawable placeholder = new ColorDrawable(DEFAULT_COLOR);
			builder.showImageOnLoading(placeholder)
					.showImageForEmptyUri(placeholder)
					.showImageOnFail(placeholder);
		} else {
			// With no placeholder, the view is cleared before loading, so a reused view does not
			// briefly show its previous image.
			builder.resetViewBeforeLoading(true);
		}
		return builder.build();
	}

	/** Reports the decode size set through setImageWidth/Height, else the view's size. */
	private static class SizedImageAware extends ImageViewAware {
		private final MImageView view;

		SizedImageAware(MImageView view) {
			super(view);
			this.view = view;
		}

		@Override
		public int getWidth() {
			// Example: with imageWidth 200 this reports 200 even on an 800px-wide view, so a
			// smaller bitmap is decoded.
			return view.imageWidth > 0 ? view.imageWidth : super.getWidth();
		}

		@Override
		public int getHeight() {
			return view.imageHeight > 0 ? view.imageHeight : super.getHeight();
		}
	}
}
