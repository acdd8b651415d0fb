/*
 * Callback for AsyncImageLoader downloads; path is the disk-cache file and is null when nothing
 * was saved.
 */
package com.valvavia.coffenet.base.help;

/**
 * 图像异步加载完成后回调
 */
public interface OnImageLoadedListener {
	public void onLoaded(String path, String imageUrl);
}
