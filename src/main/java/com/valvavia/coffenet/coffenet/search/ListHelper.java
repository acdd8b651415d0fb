/*
 * Holds a SearchView until release() clears the reference.
 */
package com.valvavia.coffenet.coffenet.search;

public class ListHelper {
    private SearchView view;

    public ListHelper(SearchView view) {
        this.view = view;
    }


    public void release() {
        this.view = null;
    }
}
