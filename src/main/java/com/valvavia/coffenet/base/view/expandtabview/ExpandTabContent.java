/*
 * Hooks a popup tab's content receives when shown or hidden.
 */
package com.valvavia.coffenet.base.view.expandtabview;

public interface ExpandTabContent {
    public abstract void onHide();

    public abstract void onShow();
}
