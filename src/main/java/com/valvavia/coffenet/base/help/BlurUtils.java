/*
 * Two-step background blur: createBitmap renders a drawable or view into a small, possibly reused
 * bitmap, and blur smooths that bitmap with three horizontal-then-vertical box-blur passes into a
 * new bitmap. Shrinking first by downSample keeps the blur cheap, because every blur pass touches
 * every pixel.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 背景模糊：先把图画到（可复用的）位图上，再做模糊。
 */
public class BlurUtils {

	/**
	 * 把 drawable（为 null 时画 view）按 width x height 画到位图上，并按 downSample 缩小。
	 * reuse 尺寸合适且可写时复用，否则新建。
	 */
	public static Bitmap createBitmap(Bitmap reuse, View view, int width, int height, int downSample,
			Drawable drawable) {
		if (downSample < 1) {
			downSample = 1;
		}
		// E.g. 1080 x 600 with downSample 4 gives a 270 x 150 bitmap; a side never drops below 1
		// pixel.
		int w = Math.max(1, width / downSample);
		int h = Math.max(1, height / downSample);
		Bitmap bitmap = reuse;
		if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || bitmap.getWidth() != w
				|| bitmap.getHeight() != h) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(1f / downSample, 1f / downSample);
		if (drawable != null) {
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		} else if (view != null) {
			view.layout(0, 0, width, height);
			view.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * 对位图做半径为 radius 的模糊（三次盒式模糊，近似高斯），返回新位图；
	 * 位图为 null 或已回收时返回 null。
	 */
	public static Bitmap blur(Context context, Bitmap source, int radius) {
		if (source == null || source.isRecycled()) {
			return null;
		}
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		if (radius > 0) {
			// Three passes of radius r widen the kernel to about 3r, so r is a third of the
			// requested radius, e.g. radius 9 gives r 3 and radius 2 gives r 1.
			int r = Math.max(1, radius / 3);
			int[] tmp = new int[w * h];
			for (int i = 0; i < 3; i++) {
				// Each pass blurs rows from pixels into tmp, then columns from tmp back, so the
				// finished result always ends in pixels.
				boxBlur(pixels, tmp, w, h, r, true);
				boxBlur(tmp, pixels, w, h, r, false);
			}
		}
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/** 一维盒式模糊，按行（horizontal）或按列，边缘取最近的像素 */
	private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		int step = horizontal ? 1 : w;
		// Running per-channel sums over a window of 2r+1 samples, so the cost per pixel does not
		// depend on r.
		int div = 2 * r + 1;
		for (int line = 0; line < lines; line++) {
			int start = horizontal ? line * w : line;
			int a = 0, red = 0, g = 0, b = 0;
			for (int k = -r; k <= r; k++) {
				// Positions outside the line repeat the edge pixel, e.g. the first window for r 2
				// reads positions 0, 0, 0, 1, 2.
				int p = in[start + clamp(k, length) * step];
				a += p >>> 24;
				red += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int i = 0; i < length; i++) {
				out[start + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
				int add = in[start + clamp(i + r + 1, length) * step];
				int sub = in[start + clamp(i - r, length) * step];
				a += (add >>> 24) - (sub >>> 24);
				red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
				g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
				b += (add & 0xff) - (sub & 0xff);
			}
		}
	}

	private static int clamp(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
