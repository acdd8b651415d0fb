package com.valvavia.coffenet.base.view.errorview;

/**
 * Screens that hold an ErrorViewV2 implement this and pass themselves to setReloadListener, so the
 * retry button reaches their onReload.
 */
public interface ErrorViewListener extends ReloadListener {
}
