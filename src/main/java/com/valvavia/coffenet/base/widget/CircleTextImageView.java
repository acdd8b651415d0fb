/*
 * Replaces ImageView's drawing with four layers painted in order: a fill circle, the image clipped
 * to the inner circle, a border ring, and text scaled down to fit. The circle is centred in the
 * view, and its diameter is the smaller of the two padded sides. Attributes are read once in the
 * constructor; the setters change a field and then invalidate.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valvavia.coffenet.ResourceIds;

/**
 * Round badge: a filled circle (citv_fill_color) with an optional image clipped to it, a border
 * ring (citv_border_width, citv_border_color; citv_border_overlay draws the image under the ring)
 * and centred text (citv_text_text, citv_text_color, citv_text_size, citv_text_padding).
 */
public class CircleTextImageView extends ImageView {

	private int borderWidth;
	private int borderColor = Color.BLACK;
	private boolean borderOverlay;
	private int fillColor = Color.TRANSPARENT;
	private String text;
	private int textColor = Color.BLACK;
	/**
	 * In pixels. The default is 14sp converted with scaledDensity.
	 */
	private int textSize;
	private int textPadding;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();

	public CircleTextImageView(Context context) {
		this(context, null);
	}

	public CircleTextImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleTextImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The default also applies to views created in code, where attrs is null.
		textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.CircleTextImageView, defStyle, 0);
			borderWidth = a.getDimensionPixelSize(ResourceIds.CircleTextImageView_citv_border_width, 0);
			borderColor = a.getColor(ResourceIds.CircleTextImageView_citv_border_color, Color.BLACK);
			borderOverlay = a.getBoolean(ResourceIds.CircleTextImageView_citv_border_overlay, false);
			fillColor = a.getColor(ResourceIds.CircleTextImageView_citv_fill_color, Color.TRANSPARENT);
			text = a.getString(ResourceIds.CircleTextImageView_citv_text_text);
			textColor = a.getColor(ResourceIds.CircleTextImageView_citv_text_color, Color.BLACK);
			textSize = a.getDimensionPixelSize(ResourceIds.CircleTextImageView_citv_text_size, textSize);
			textPadding = a.getDimensionPixelSize(ResourceIds.CircleTextImageView_citv_text_padding, 0);
			a.recycle();
		}
		// Paint styles are set once here. Colours and widths are set on each draw.
		fillPaint.setStyle(Paint.Style.FILL);
		borderPaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public String getText() {
		return text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.textSize = textSizePx;
		invalidate();
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The centre uses the full size while the radius uses the padded size, so unequal padding
		// shrinks the circle but does not move it.
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// For example, a 100x80 view with 10px padding on every side gives a radius of min(80, 60)
		// / 2 = 30.
		float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		// When padding leaves no room, nothing is drawn, not even the image.
		if (outer <= 0) {
			return;
		}
		// With overlay, the fill and the image extend under the ring. Otherwise they stop at its
		// inner edge; radius 30 with border 4 gives inner 26.
		float inner = borderOverlay ? outer : outer - borderWidth;
		if (fillColor != Color.TRANSPARENT) {
			fillPaint.setColor(fillColor);
			canvas.drawCircle(cx, cy, inner, fillPaint);
		}
		// ImageView's own onDraw draws the image, clipped to the inner circle, so scaleType still
		// applies inside it.
		if (getDrawable() != null) {
			clipPath.reset();
			clipPath.addCircle(cx, cy, inner, Path.Direction.CW);
			int save = canvas.save();
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
			canvas.restoreToCount(save);
		}
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// A stroke is centred on its path. With outer 30 and width 4, the path sits at 28 and
			// the ring covers 26 to 30, staying inside the outer circle.
			canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
		}
		if (!TextUtils.isEmpty(text)) {
			textPaint.setColor(textColor);
			textPaint.setTextSize(textSize);
			// Shrinks the text to fit inside the circle less the padding.
			float room = 2 * (inner - textPadding);
			float width = textPaint.measureText(text);
			// Scales the size linearly: 40px text measuring 55px in a room of 44 becomes 32px. A
			// room of 0 or less skips the shrinking.
			if (room > 0 && width > room) {
				textPaint.setTextSize(textSize * room / width);
			}
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// Shifting the baseline by half of ascent plus descent centres the glyphs vertically.
			// Ascent is negative, so the baseline moves down.
			canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
		}
	}
}
