/*
 * Row click handler for OptionAdapter: takes the position from the view's tag, selects and redraws
 * it, then notifies the adapter's callback if one is set.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {

    final OptionAdapter owner;

    OptionItemClickListener(OptionAdapter optionadapter) {
        owner = optionadapter;
    }

    @Override
    public void onClick(View v) {
        owner.selectedIndex = ((Integer) v.getTag()).intValue();
        owner.selectItem(owner.selectedIndex);
        if (owner.callback != null) {
            owner.callback.onOptionClick(v, owner.selectedIndex);
            return;
        }
    }
}
