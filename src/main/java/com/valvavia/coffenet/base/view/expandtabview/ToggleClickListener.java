/*
 * Handles a tap on a tab button: unchecks any other previously selected button, makes the tapped
 * one current, takes its index from its tag and toggles the popup, then notifies the tab listener
 * only when the tapped button ends up checked.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;
import android.widget.ToggleButton;

class ToggleClickListener implements View.OnClickListener {
    final ExpandTabView owner;

    ToggleClickListener(ExpandTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
            ToggleButton v = (ToggleButton) view;
            // Unchecking the other button first leaves at most one tab checked when togglePopup
            // decides; a second tap on the same button keeps its own toggled state.
            if ((owner.selectedButton != null)
                    && (owner.selectedButton != v)) {
                owner.selectedButton.setChecked(false);

            }

            owner.selectedButton = v;


        owner.currentIndex = (Integer) owner.selectedButton.getTag();

        owner.togglePopup();
        // Only an opening tap notifies the listener; a tap that closes the tab does not.
        if ((owner.tabListener != null) && (v.isChecked()))
            owner.tabListener.onTabSelected(owner.currentIndex);
    }
}
