// Stand-in for MobPush (com.mob.pushsdk, MobTech), written from the project's callers.
package com.mob.pushsdk;

import java.util.UUID;

/**
 * Push registration kept on the device: no push service is reached; the alias and a
 * registration id made once per process are kept here.
 */
public class MobPush {

    private static String alias;
    private static String registrationId;

    public static void setAlias(String value) {
        alias = value;
    }

    public static void deleteAlias() {
        alias = null;
    }

    /** Answers at once with the local registration id. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
        callback.onCallback(registrationId);
    }
}
