/*
 * Marker interface that adds nothing to DialogTextListener.
 */
package com.valvavia.coffenet.coffenet.apply;

import com.valvavia.coffenet.base.view.DialogTextListener;

public interface CoffenetItemContract extends DialogTextListener {
}
