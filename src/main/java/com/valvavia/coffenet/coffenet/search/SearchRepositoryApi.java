/*
 * Contract that SearchRepository implements: search history read and write, game-role loading, two
 * loadNearby overloads that differ only by the sort argument, and loadPage.
 */
package com.valvavia.coffenet.coffenet.search;

import android.content.Context;

import org.json.JSONArray;

public interface SearchRepositoryApi {

    JSONArray loadSearchHistory(Context context);

    void saveSearchHistory(Context context, String keyword);

    void loadGameRoles(final Context context);


    void loadNearby(final Context context, final int page, final int size, final String searchJson);

    void loadNearby(final Context context, final int page, final int size, final String searchJson, final String sort);
    void loadPage(final Context context, final int page, final String searchJson);
}
