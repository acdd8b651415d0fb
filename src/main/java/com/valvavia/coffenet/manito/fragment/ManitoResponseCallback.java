/*
 * Handles the nearby-player response for one page and updates the owning fragment. It stops the
 * refresh, then replaces the list for page 0 or appends for later pages. A network failure shows
 * error state 2, while an empty list or a JSON parse error shows state 1.
 */
package com.valvavia.coffenet.manito.fragment;

import android.util.Log;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.manito.modle.Manito;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class ManitoResponseCallback extends StringCallback {

    /**
     * Reads the fragment's adapter and errorView directly, so a response must arrive after the
     * fragment's onActivityCreated.
     */
    final ManitoListFragment fragment;
    /**
     * The skip value the request was sent with, where 0 means the list starts over.
     */
    private final int        pageIndex;

    ManitoResponseCallback(ManitoListFragment activity, int pageIndex) {
        this.fragment = activity;
        this.pageIndex = pageIndex;
    }

    public void parseResponse(String response, int id) {
        Log.i("", response + "");
        BaseResponse baseResponse = BaseResponse.parse(response);
        try {
            fragment.stopRefresh();
            int status = baseResponse.getStatus();
            // Any other status leaves the list and the error view as they were.
            if (status == 200) {
                List<Manito> manitos = baseResponse.parseContentList(Manito.class);
                // A null or empty page shows state 1 even when earlier pages are already on
                // screen.
                if (manitos != null && manitos.size() > 0) {
                    if (pageIndex == 0) {
                        fragment.adapter.replaceItems(manitos);
                    } else {
                        fragment.adapter.addItems(manitos);
                    }
                    fragment.errorView.clearStatus();
                } else {
                    fragment.errorView.showErrorState(1);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            fragment.errorView.showErrorState(1);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        fragment.stopRefresh();
        fragment.errorView.showErrorState(2);
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }

}
