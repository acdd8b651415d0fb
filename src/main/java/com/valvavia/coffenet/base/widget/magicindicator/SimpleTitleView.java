/*
 * Centred single-line text title that switches between two colours when selected or deselected,
 * and ignores scroll progress.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text title: selectedColor when its page is selected, normalColor otherwise.
 */
public class SimpleTitleView extends TextView implements PagerTitle {

	/**
	 * Defaults until the setters change them; subclasses read both fields directly.
	 */
	protected int normalColor = 0xFF333333;
	protected int selectedColor = 0xFF8A5CD8;

	public SimpleTitleView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setSingleLine();
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		setTextColor(normalColor);
	}

	public int getNormalColor() {
		return normalColor;
	}

	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
		// The View's selected state records which colour is showing, so only the visible colour is
		// changed right away.
		if (!isSelected()) {
			setTextColor(normalColor);
		}
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
		if (isSelected()) {
			setTextColor(selectedColor);
		}
	}

	@Override
	public void onSelected(int index, int totalCount) {
		// setSelected also updates the View's selected state, which the colour setters check.
		setSelected(true);
		setTextColor(selectedColor);
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		setSelected(false);
		setTextColor(normalColor);
	}

	/**
	 * Left empty, so plain titles change colour only when a page is selected.
	 */
	@Override
	public void onEnter(int index, int totalCount, float enterPercent) {
	}

	@Override
	public void onLeave(int index, int totalCount, float leavePercent) {
	}
}
