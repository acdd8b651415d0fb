/*
 * Row click handler for AreaAdapter: takes the row position from the view's tag, highlights it
 * through selectItem, then notifies the adapter's callback if one is set.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class AreaItemClickListener implements View.OnClickListener {

    final AreaAdapter owner;

    AreaItemClickListener(AreaAdapter owner){
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.selectedIndex = ((Integer) v.getTag()).intValue();
        owner.selectItem(owner.selectedIndex);
        if (owner.callback != null) {
            owner.callback.onItemSelected(v, owner.selectedIndex);
            return;
        }
    }
}
