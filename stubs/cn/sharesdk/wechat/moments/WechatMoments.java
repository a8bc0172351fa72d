// Stand-in for ShareSDK (cn.sharesdk, MobTech), written from the project's callers.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * WeChat moments (share to the timeline).
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
