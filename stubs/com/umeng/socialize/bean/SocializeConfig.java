// Stand-in for the Umeng social SDK's SocializeConfig: which share platforms are offered.
package com.umeng.socialize.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class SocializeConfig {
    private final Set<SHARE_MEDIA> platforms = EnumSet.allOf(SHARE_MEDIA.class);

    public void removePlatform(SHARE_MEDIA... medias) {
        platforms.removeAll(Arrays.asList(medias));
    }
}
