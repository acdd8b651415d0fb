/*
 * Receives the chosen option's value code and label from DistanceTabView.
 */
package com.valvavia.coffenet.base.view.expandtabview;

public interface DistanceSelectListener {
    public abstract void onDistanceSelected(String value, String label);
}
