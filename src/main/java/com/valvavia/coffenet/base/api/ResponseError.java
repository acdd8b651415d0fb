/*
 * Immutable pair of a code and a message, handed to onFailure of the request callbacks.
 */
package com.valvavia.coffenet.base.api;

/**
 * A failed request: no reply, a reply outside 2xx, or a body that is not the code/data/extra
 * envelope. Such local failures have respCode -1.
 */
public class ResponseError {

    /**
     * -1 for the local failures built in BaseObjectRequest; any other value is whatever the caller
     * passes in.
     */
    private final int respCode;
    private final String respMsg;

    public ResponseError(int respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
