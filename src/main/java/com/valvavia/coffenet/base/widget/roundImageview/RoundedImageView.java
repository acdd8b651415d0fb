/*
 * Image view that builds a rounded-rectangle or oval clip path from the padded bounds, lets the
 * parent image view draw inside it, and then strokes a border along the same shape. Shape and
 * border come from styled attributes or setters, and each setter invalidates so the next onDraw
 * uses the new values.
 */
package com.valvavia.coffenet.base.widget.roundImageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.valvavia.coffenet.ResourceIds;
import com.valvavia.coffenet.base.widget.MImageView;

/**
 * Network image clipped to rounded corners (riv_corner_radius) or to an oval (riv_oval), with an
 * optional border (riv_border_width, riv_border_color). android:scaleType is applied by ImageView.
 */
public class RoundedImageView extends MImageView {

	private float cornerRadius;
	private float borderWidth;
	private int borderColor = Color.BLACK;
	private boolean oval;
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundedImageView(Context context) {
		this(context, null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.RoundedImageView, defStyle, 0);
			cornerRadius = a.getDimensionPixelSize(ResourceIds.RoundedImageView_riv_corner_radius, 0);
			borderWidth = a.getDimensionPixelSize(ResourceIds.RoundedImageView_riv_border_width, 0);
			borderColor = a.getColor(ResourceIds.RoundedImageView_riv_border_color, Color.BLACK);
			oval = a.getBoolean(ResourceIds.RoundedImageView_riv_oval, false);
			a.recycle();
		}
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * All three loaders pass the path and type to the same loadImage call.
	 */
	public void setImageUrl(String path, String type) {
		loadImage(path, type);
	}

	public void setImageUrlWithType(String path, String type) {
		loadImage(path, type);
	}

	public void loadImageUrl(String path, String type) {
		loadImage(path, type);
	}

	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		invalidate();
	}

	public void setOval(boolean oval) {
		this.oval = oval;
		invalidate();
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		// With empty bounds or no shape and no border at all, drawing is left entirely to the
		// parent.
		if (bounds.width() <= 0 || bounds.height() <= 0 || (!oval && cornerRadius <= 0 && borderWidth <= 0)) {
			super.onDraw(canvas);
			return;
		}
		clipPath.reset();
		if (oval) {
			clipPath.addOval(bounds, Path.Direction.CW);
		} else {
			// A border with a radius of zero still gets a plain rectangular clip.
			clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
		}
		// Saving and restoring keeps the clip from affecting the border or later drawing on the
		// canvas.
		int save = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
		if (borderWidth > 0) {
			float half = borderWidth / 2f;
			// A stroke straddles its path, so insetting by half keeps it inside the bounds: a 4 px
			// border is insetted by 2 and covers the outer 4 px.
			bounds.inset(half, half);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			if (oval) {
				canvas.drawOval(bounds, borderPaint);
			} else {
				// Reducing the radius by half the stroke makes the border follow the clip's curve:
				// radius 20 and border 4 give 18. bounds is reset each time onDraw starts.
				float r = Math.max(0, cornerRadius - half);
				canvas.drawRoundRect(bounds, r, r, borderPaint);
			}
		}
	}
}
