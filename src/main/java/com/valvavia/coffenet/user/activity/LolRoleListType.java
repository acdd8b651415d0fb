package com.valvavia.coffenet.user.activity;

import com.google.gson.reflect.TypeToken;
import com.valvavia.coffenet.user.bean.LolRoleInfo;

import java.util.List;

class LolRoleListType extends TypeToken<List<LolRoleInfo>> {
    final RoleVerifyCallback callback;

    LolRoleListType(RoleVerifyCallback callback) {
        this.callback = callback;
    }
}
