/*
 * Gson target for the reply envelope: code and data are read through getters, and extra stays a
 * raw JsonObject that getExtra wraps so its members can be read as strings.
 */
package com.valvavia.coffenet.base.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reply envelope {"code":1,"data":…,"extra":{"msg":"…"}}. code 1 is success; otherwise
 * extra.msg carries the server's message.
 */
public class BaseData<T> {

    private int code;
    private T data;
    private JsonObject extra;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns a new wrapper on each call, never null even when extra is missing; in that case its
     * getString returns null for every name.
     */
    public Extra getExtra() {
        return new Extra(extra);
    }

    /**
     * The extra object; getString gives a member as text, or null when it is missing.
     */
    public static class Extra {
        private final JsonObject json;

        Extra(JsonObject json) {
            this.json = json;
        }

        public String getString(String name) {
            if (json == null || !json.has(name) || json.get(name).isJsonNull()) {
                return null;
            }
            JsonElement value = json.get(name);
            // A primitive gives its plain text, e.g. the number 5 as "5"; an object or array gives
            // its JSON text.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }
}
