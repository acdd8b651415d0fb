/*
 * Stores the chat room returned by a create-chat-room request on the detail activity. Only a
 * status-200 reply sets activity.chatRoom. Other statuses and network errors leave it unchanged,
 * and the error is only logged. No dialog or message is shown on any path.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.util.Log;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.ChatRoomBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CreateChatRoomCallback extends StringCallback {
    final CoffenetDetailActivityV3 activity;

    CreateChatRoomCallback(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        if (apiResponse.getStatus() == 200) {
            activity.chatRoom = apiResponse.parseData(ChatRoomBean.class);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("createChatRoom", e == null || e.getMessage() == null ? "create chat room error" : e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
