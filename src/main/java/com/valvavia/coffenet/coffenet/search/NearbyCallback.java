/*
 * Handles the response to SearchRepository.loadNearby: it dismisses the shared dialog first, then
 * shows the parsed list or a load error on the repository's view.
 */
package com.valvavia.coffenet.coffenet.search;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class NearbyCallback extends StringCallback {

    final SearchRepository repository;

    NearbyCallback(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Dismissed before the view check, so the dialog closes even when the view is null.
        CommonUtils.dismissDialog();
        if (repository.view != null) {
            repository.view.showLoadError();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleNearby(response, id);
    }


    public void handleNearby(String response, int id) {
        CommonUtils.dismissDialog();
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        // Only status 200 shows results, and a JSONException shows nothing. Any other status shows
        // the load error and passes the response's info text to onConfirm.
        if (apiResponse.getStatus() == 200) {

            try {
                List<PCoffenetBean> list = apiResponse.parseContentList(PCoffenetBean.class);
                repository.view.showList(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            repository.view.showLoadError();
            repository.view.onConfirm(apiResponse.getInfo());
        }

    }

}
