/*
 * Base for screens that share through the Umeng social service. onCreate fills platformMap with
 * display labels, creates the ShareResultListener, obtains the service under the "com.umeng.share"
 * descriptor and removes Tencent and Sina from its platform list.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {
    UMSocialService shareService;
    SnsPostListener listener;

    /**
     * Maps each Chinese label to its platform (two WeChat targets, QQ and Qzone); it is protected
     * so subclasses can look up a choice by its label.
     */
    protected Map<String, SHARE_MEDIA> platformMap = new HashMap<>();

    private void initPlatforms() {
        platformMap.put("微信好友", SHARE_MEDIA.WEIXIN);
        platformMap.put("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
        platformMap.put("QQ", SHARE_MEDIA.QQ);
        platformMap.put("QQ空间", SHARE_MEDIA.QZONE);
    }

    private void initListener() {
        listener = new ShareResultListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlatforms();
        initListener();
        shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
        shareService.getConfig().removePlatform(SHARE_MEDIA.TENCENT,
                SHARE_MEDIA.SINA);
    }
}
