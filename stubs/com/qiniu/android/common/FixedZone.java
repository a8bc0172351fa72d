// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), written from the project's callers.
package com.qiniu.android.common;

/**
 * An upload region. The stand-in always uploads to the app's stub server, so the region is
 * only named.
 */
public class FixedZone {

    public static final FixedZone zone2 = new FixedZone();
}
