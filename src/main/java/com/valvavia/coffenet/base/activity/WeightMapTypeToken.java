/*
 * Captures the generic type Map<Integer, String> so that Gson can decode the weight maps for
 * WeightCallback.
 */
package com.valvavia.coffenet.base.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class WeightMapTypeToken extends TypeToken<Map<Integer, String>> {
    final WeightCallback owner;

    WeightMapTypeToken(WeightCallback owner) {
        this.owner = owner;
    }
}
