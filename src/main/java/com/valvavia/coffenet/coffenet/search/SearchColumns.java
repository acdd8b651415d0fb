/*
 * Holds a CoffenetViewContract passed at construction. Implementing BaseColumns brings in the _ID
 * and _COUNT column-name constants.
 */
package com.valvavia.coffenet.coffenet.search;

import android.provider.BaseColumns;

import com.valvavia.coffenet.coffenet.apply.CoffenetViewContract;

public class SearchColumns implements BaseColumns {

    private CoffenetViewContract presenter;


    public SearchColumns(CoffenetViewContract presenter) {
        this.presenter = presenter;
    }
}
