/*
 * Serializable, read-only pair of uid and access token. The fixed serialVersionUID of 1 keeps
 * stored copies readable while the fields stay unchanged.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

/**
 * Login credentials (JSON keys uid and access_token), serialized along with UserBean.
 */
public class TokenBean
implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uid;
    private String access_token;

    public String getUid() {
        return this.uid;
    }

    public String getAccess_token() {
        return this.access_token;
    }
}
