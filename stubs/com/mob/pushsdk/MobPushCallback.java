// Stand-in for MobPush (com.mob.pushsdk, MobTech), written from the project's callers.
package com.mob.pushsdk;

/**
 * Receives the answer of a push call.
 */
public interface MobPushCallback<T> {

    void onCallback(T t);
}
