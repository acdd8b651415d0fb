/*
 * Starts search-related network requests and keeps the search history in CacheStore. loadNearby
 * and loadPage read the cached LATITUDE and LONGITUDE strings, send a request with a fixed page
 * size of 20, and hand the result to NearbyCallback or SearchPageCallback. Those callbacks report
 * back through the package-visible view field, and loadGameRoles does the same through
 * GameRoleCallback. The history methods read and rewrite one JSON array under a single cache key.
 */
package com.valvavia.coffenet.coffenet.search;

import android.content.Context;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.coffenet.apply.CoffenetListView;
import com.valvavia.coffenet.user.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchRepository implements SearchRepositoryApi {

    /**
     * Package-private so the callbacks can reach it; they read it when the response arrives, not
     * when the request starts.
     */
    CoffenetListView view;

    /**
     * Sent as the page size on both list requests.
     */
    private int pageSize = 20;

    public SearchRepository(CoffenetListView view) {
        this.view = view;
    }


    /**
     * Returns the JSON array the store holds under this key, or null when none is stored.
     */
    public JSONArray loadSearchHistory(Context context) {
        CacheStore store = CacheStore.getInstance(context);
        JSONArray jsonArray = null;
        if (store != null) {
            jsonArray = store.getJsonArray("COFFENET_SERCH_RECORD");
        }
        return jsonArray;
    }

    /**
     * Puts the keyword first in the stored history (at most 10 entries, no repeats). Each entry is
     * kept as JSON text, the form the reader parses back into a String.
     */
    public void saveSearchHistory(Context context, String keyword) {
        // JSONObject.quote wraps and escapes the keyword, so abc is stored as "abc" including the
        // quotes, and duplicates are compared in this quoted form.
        String entry = JSONObject.quote(keyword);
        JSONArray history = loadSearchHistory(context);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(entry);
        // The new entry takes one of the 10 slots, so at most 9 older entries survive. For
        // example, stored ["a","b","c"] with keyword b gives ["b","a","c"], because the old "b" is
        // skipped.
        for (int i = 0; history != null && i < history.length() && jsonArray.length() < 10; i++) {
            if (!entry.equals(history.optString(i))) {
                jsonArray.put(history.optString(i));
            }
        }
        CacheStore.getInstance(context).putString("COFFENET_SERCH_RECORD", jsonArray.toString());
    }

    public void loadGameRoles(final Context context) {
        UserBean user = MApplication.getInstance().getUser(context);
        // Without a logged-in user that has both a user record and a token, no request is sent and
        // no callback runs.
        if (user != null && user.getUser() != null && user.getToken() != null) {
            ApiRequests.userGame(user.getUser().getUid(), user.getToken().getAccess_token(), user.getUser().getUid()).execute(new GameRoleCallback(this));
        }
    }



    public void loadNearby(final Context context, int page, int next, String searchJson) {
        // Delegates with a null sort.
        loadNearby(context, page, next, searchJson, null);
    }

    /**
     * The sort picked in the list's sort tab goes in the request's distance slot (empty: none).
     */
    public void loadNearby(final Context context, int page, int next, String searchJson, String sort) {

        CacheStore store = CacheStore.getInstance(context);
        String latitude = store.getString("LATITUDE");
        String longitude = store.getString("LONGITUDE");
        // next is forwarded as given, alongside the fixed pageSize.
        ApiRequests.barsNearby(latitude, longitude, sort, page, pageSize, next, searchJson).execute(new NearbyCallback(this));
    }

    @Override
    public void loadPage(Context context, int page, String searchJson) {
        UserBean user = MApplication.getInstance().getUser(context);

        // Uses the same login check as loadGameRoles, and the user's uid is sent with the request.
        if (user != null && user.getUser() != null && user.getToken() != null) {
            CacheStore store = CacheStore.getInstance(context);
            String latitude = store.getString("LATITUDE");
            String longitude = store.getString("LONGITUDE");
            ApiRequests.matchBars(latitude, longitude, page, pageSize, user.getUser().getUid(), searchJson).execute(new SearchPageCallback(this));
        }
    }


}
