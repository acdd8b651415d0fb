/*
 * Two-part callback contract: SideBar sends touched calls as the finger crosses letters, then one
 * release call.
 */
package com.valvavia.coffenet.base.widget;

/**
 * SideBar callbacks: onLetterTouched each time the finger reaches another letter, onLetterReleased
 * with the last letter when it lifts.
 */
public interface LetterTouchListener {
	void onLetterTouched(String letter);

	void onLetterReleased(String letter);
}
