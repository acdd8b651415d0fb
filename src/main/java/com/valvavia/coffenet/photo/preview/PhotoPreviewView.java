/*
 * A zoomable photo view with a loading bar, inflated from a layout, that loads images through
 * Universal Image Loader. loadImage passes a URL straight through, while loadImageWithPrefix first
 * turns bare file names into server URLs; each attaches its own listener that toggles the bar and
 * shows the result. Clicks on the inner photo view are routed back through this layout to a single
 * stored listener.
 */
package com.valvavia.coffenet.photo.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher.OnPhotoTapListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.ImageOptions;

public class PhotoPreviewView extends LinearLayout implements View.OnClickListener {
	/**
	 * Package-private so the load listeners can toggle it and set the image.
	 */
	ProgressBar loadingBar;
	EasePhotoView photoView;
	private OnClickListener clickListener;
	private DisplayImageOptions displayOptions;
	
	public PhotoPreviewView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_photopreview, this, true);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading_vpp);
		photoView = (EasePhotoView) findViewById(R.id.iv_content_vpp);
		photoView.setOnClickListener(this);
		displayOptions = ImageOptions.createOptions();
	}
	
	/**
	 * Example: filePath abc with imageType big gives the image base URL followed by
	 * bar/big_abc.jpg; a null base URL becomes the text null.
	 */
	private String buildLocalPath(String filePath, String imageType){
		String baseUrl = ApiRequests.imageBaseUrl(ApiRequests.environment);
		StringBuilder sb = new StringBuilder(String.valueOf(baseUrl));
		sb.append("bar")
		.append("/")
		.append(imageType)
		.append("_")
		.append(filePath)
		.append(".jpg");
		return sb.toString();
	}

	public void loadImage(String url) {
		ImageLoader.getInstance().displayImage(url, photoView, displayOptions, new ThumbnailLoadListener(this));
	}
	
	public void loadImageWithPrefix(String filePath, String imageType) {
		// Empty or null paths return early and leave the current image untouched.
		if(TextUtils.isEmpty(filePath)){
			return;
		}
		// bare file names are resolved against the image server
		if(!filePath.startsWith("http:") && !filePath.startsWith("https:") && !filePath.startsWith("file://")){
			filePath = buildLocalPath(filePath, imageType);
		}
		ImageLoader.getInstance().displayImage(filePath, photoView, displayOptions, new FullImageLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		if ((v.getId() == R.id.iv_content_vpp) && (this.clickListener != null)){
			this.clickListener.onClick(this.photoView);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener listener) {
		this.photoView.setOnLongClickListener(listener);
	}

	public void setOnPhotoTabListener(OnPhotoTapListener listener) {
		this.photoView.setOnPhotoTapListener(listener);
	}
}
