/*
 * RatingBar calls this only for changes made by touch, never from setStar.
 */
package com.valvavia.coffenet.base.widget;

/**
 * Called when the user changes a RatingBar; rating is the new whole number of stars.
 */
public interface OnRatingChangeListener {
	void onRatingChanged(RatingBar view, int rating);
}
