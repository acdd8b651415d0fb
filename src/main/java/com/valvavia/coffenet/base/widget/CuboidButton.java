/*
 * Draws its own background in onDraw. It paints a side strip from depth down to the bottom, then
 * the face, which shifts down by depth while pressed, and then the text shifted by the same
 * amount. Extra bottom padding equal to depth keeps the text centred on the unpressed face.
 * Changes to the pressed state and to clickability trigger a redraw.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * Button drawn as a raised block: a rounded front face over a darker side strip. Pressing sinks the
 * face onto the strip; when not clickable the block is drawn grey.
 */
public class CuboidButton extends Button {

	private static final int FACE_COLOR = 0xFF9B6CF0;
	private static final int SIDE_COLOR = 0xFF6E45C0;
	private static final int DISABLED_FACE = 0xFFBBBBBB;
	private static final int DISABLED_SIDE = 0xFF999999;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	/**
	 * depth is 4dp and radius is 6dp in pixels, which is 8 and 12 at density 2.
	 */
	private final float depth;
	private final float radius;

	public CuboidButton(Context context) {
		this(context, null);
	}

	public CuboidButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public CuboidButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		depth = 4 * density;
		radius = 6 * density;
		// Removes the theme background so that only the shapes drawn in onDraw show.
		setBackground(null);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (getPaddingBottom() + depth));
	}

	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		invalidate();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		boolean active = isClickable() && isEnabled();
		// The face sinks only while active and pressed, so a disabled or non-clickable button
		// never moves.
		float sink = active && isPressed() ? depth : 0;
		rect.set(0, depth, getWidth(), getHeight());
		paint.setColor(active ? SIDE_COLOR : DISABLED_SIDE);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// Unpressed, the face spans 0 to height minus depth. Pressed, it spans depth to height and
		// covers the strip; height 48 and depth 8 give 0..40 or 8..48.
		rect.set(0, sink, getWidth(), getHeight() - depth + sink);
		paint.setColor(active ? FACE_COLOR : DISABLED_FACE);
		canvas.drawRoundRect(rect, radius, radius, paint);
		int save = canvas.save();
		canvas.translate(0, sink);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
