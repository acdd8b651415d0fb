/*
 * Callback the error panel's retry button invokes to restart loading.
 */
package com.valvavia.coffenet.base.view.errorview;

public interface ReloadListener {

    public abstract void onReload();
}
