/*
 * Loads the map from ids to weight names used by the info fragment. A 200 response's data is read
 * as a JSON object, and its "weight" value is read as text and decoded by Gson into
 * activity.idNames, using WeightMapTypeToken for the generic type. Non-200 responses and network
 * errors change nothing.
 */
package com.valvavia.coffenet.base.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class WeightCallback extends StringCallback {
    final MatchDetailActivity activity;

    WeightCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleWeightMap(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            String str = baseResponse.getData();
            // Empty data leaves idNames as it was.
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // A missing "weight" key throws JSONException, which prints the trace and
                    // leaves idNames unchanged.
                    String str2 = jsonObject.getString("weight");
                    Gson gson = new Gson();
                    Type type = new WeightMapTypeToken(this).getType();
                    this.activity.idNames = ((HashMap) gson.fromJson(str2, type));
                    // An empty map is still stored, but showWeights is not called.
                    if (!this.activity.idNames.isEmpty())
                        this.activity.infoFragment.showWeights(this.activity.idNames);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleWeightMap(response, id);
    }
}
