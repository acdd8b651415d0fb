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

    WeightCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleWeightMap(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            String str = localBaseResponse.getData();
            // Empty data leaves idNames as it was.
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONObject localJSONObject = new JSONObject(str);
                    // getString throws JSONException when "weight" is missing; the exception is
                    // caught below and only logged.
                    String str2 = localJSONObject.getString("weight");
                    Gson localGson = new Gson();
                    // The TypeToken subclass keeps Map<Integer, String>, so Gson parses the keys
                    // as integers.
                    Type localType = new WeightMapTypeToken(this).getType();
                    this.activity.idNames = ((HashMap) localGson.fromJson(str2, localType));
                    // Weights are only shown when the map has at least one entry.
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
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleWeightMap((String) paramObject, paramInt);
    }
}
