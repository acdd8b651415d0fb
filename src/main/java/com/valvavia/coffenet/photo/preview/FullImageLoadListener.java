/*
 * Drives the progress bar and image of a PhotoPreviewView while a full-size image loads through
 * loadImageWithPrefix: the bar shows on start and hides on either outcome, and a failure swaps in
 * the load-failed drawable.
 */
package com.valvavia.coffenet.photo.preview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valvavia.coffenet.R;

class FullImageLoadListener extends SimpleImageLoadingListener {
	final PhotoPreviewView owner;

	FullImageLoadListener(PhotoPreviewView photoPreviewView) {
		this.owner = photoPreviewView;
	}

	@Override
	public void onLoadingStarted(String uri, View view) {
		this.owner.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String uri, View view, FailReason failReason) {
		// The placeholder keeps the view from staying blank, and the bar must be hidden here too
		// or it would keep showing after the failure.
		owner.photoView.setImageDrawable(owner.getResources().getDrawable( R.drawable.ic_picture_loadfailed));
		owner.loadingBar.setVisibility(View.GONE);
		System.gc();
	}

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
		owner.photoView.setImageBitmap(loadedImage);
		owner.loadingBar.setVisibility(View.GONE);
		System.gc();
	}
}
