/*
 * ActionSheet.onClick computes the index from the button id. The item click comes before the
 * dismiss callback, because dismiss runs after it and the view is destroyed later.
 */
package com.valvavia.coffenet.base.widget;

/**
 * ActionSheet callbacks. index counts the other buttons from 0 (the cancel button is not one of
 * them); onActionSheetDismissed follows every close, with cancel true when it was closed by the
 * cancel button, a touch outside or back rather than by choosing a button.
 */
public interface ActionSheetListener {
	void onActionSheetItemClick(ActionSheet actionSheet, int index);

	void onActionSheetDismissed(ActionSheet actionSheet, boolean cancel);
}
