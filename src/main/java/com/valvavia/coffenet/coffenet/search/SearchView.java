/*
 * Marker interface that adds no members to DialogTextListener.
 */
package com.valvavia.coffenet.coffenet.search;

import com.valvavia.coffenet.base.view.DialogTextListener;

public interface SearchView extends DialogTextListener {

}
