// Stand-in for ShareSDK (cn.sharesdk, MobTech), written from the project's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a sign-in or share on a platform ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
