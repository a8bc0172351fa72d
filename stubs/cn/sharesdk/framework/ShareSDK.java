// Stand-in for ShareSDK (cn.sharesdk, MobTech), written from the project's callers.
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Hands out the platforms by name.
 */
public class ShareSDK {

    /** The activity authorisation would start from; nothing starts here. */
    public static void setActivity(Activity activity) {
    }

    public static Platform getPlatform(String name) {
        return WechatMoments.NAME.equals(name) ? new WechatMoments() : new Wechat();
    }
}
