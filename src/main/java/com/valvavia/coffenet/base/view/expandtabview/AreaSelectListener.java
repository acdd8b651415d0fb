/*
 * Receives the chosen area's code and display name from AreaTabView.
 */
package com.valvavia.coffenet.base.view.expandtabview;

public interface AreaSelectListener {
    public abstract void onAreaSelected(String id, String areaName);
}
