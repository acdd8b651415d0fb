// Stand-in for the Umeng social SDK's UMSocialService. There is no share service here; the
// project only reads the config to drop platforms and never posts a share.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }
}
