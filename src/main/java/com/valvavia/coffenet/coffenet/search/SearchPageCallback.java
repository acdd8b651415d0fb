/*
 * Handles the response to SearchRepository.loadPage. It dismisses the shared dialog, then, only
 * while the repository still has a view, hides the loading indicator and shows either the parsed
 * page or a load error.
 */
package com.valvavia.coffenet.coffenet.search;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class SearchPageCallback extends StringCallback {

     final SearchRepository repository;

    SearchPageCallback(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
        // Skips every view call when the repository's view is null; the dialog is still dismissed
        // above.
        if(repository.view != null){
            repository.view.hideLoading();
            repository.view.showLoadError();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handlePage(response, id);
    }


    public void handlePage(String response, int id) {
        CommonUtils.dismissDialog();

        if(repository.view != null){
            repository.view.hideLoading();
            ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);

            // Status 200 with parseable content goes to showLoadedList. A JSONException shows
            // nothing further, and any other status shows the load error.
            if (apiResponse.getStatus() == 200){

                try {
                    List<PCoffenetBean> list = apiResponse.parseContentList(PCoffenetBean.class);
                    repository.view.showLoadedList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                repository.view.showLoadError();
            }
        }

    }
}
