/*
 * Holds a CoffenetItemContract presenter from construction until release() sets the reference to
 * null, so this helper no longer keeps it reachable.
 */
package com.valvavia.coffenet.coffenet.search;

import android.content.Context;

import com.valvavia.coffenet.coffenet.apply.CoffenetItemContract;

public class SearchHelper {
    private CoffenetItemContract presenter;


    public SearchHelper(CoffenetItemContract presenter) {
        this.presenter = presenter;
    }

    public void initialize(final Context context, String name) {

    }

    public void release() {
        this.presenter = null;
    }
}
