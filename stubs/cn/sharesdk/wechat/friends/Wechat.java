// Stand-in for ShareSDK (cn.sharesdk, MobTech), written from the project's callers.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * WeChat friends (sign-in and share to a chat).
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
