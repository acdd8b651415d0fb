/*
 * Pairs a token with a user's info. The first registration step parses it and passes it on as the
 * "user" extra, and the second step updates its info through setUser.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

public class UserBean
implements Serializable {
    private static final long serialVersionUID = 2552352377832774350L;
    private TokenBean token;
    private UserInfoBean user;

    public TokenBean getToken() {
        return this.token;
    }

    public UserInfoBean getUser() {
        return this.user;
    }

    public void setToken(TokenBean tokenBean) {
        this.token = tokenBean;
    }

    public void setUser(UserInfoBean userInfoBean) {
        this.user = userInfoBean;
    }
}
