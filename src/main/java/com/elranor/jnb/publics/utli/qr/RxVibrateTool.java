/*
 * Static helpers for the device vibrator. Each start method fetches the vibrator service into one
 * shared static field. vibrateStop cancels whatever vibrator that field last held.
 */
package com.elranor.jnb.publics.utli.qr;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动工具类
 *
 */
public class RxVibrateTool {

    private static Vibrator vibrator;

    /**
     * Need
     * {@code <uses-permission android:name="android.permission.VIBRATE" />}
     *
     * @param milliseconds 时间
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 震动复杂版本
     *
     * @param context
     * @param patter
     * pattern  ：静止时长、震动时长以毫秒为单位的数组，以0 开始
     * repeat  ：重复震动在数组中的index开始位置，-1表示不重复，直到vibrate cancel
     */
    public static void vibrateComplicated(Context context, long[] patter, int repeat) {
        // The repeat value is the index in the pattern where looping restarts, and -1 plays the
        // pattern once; e.g. pattern {0, 200, 100, 200} with repeat -1 buzzes twice for 200 ms
        // each.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(patter, repeat);
    }

    public static void vibrateStop() {
        // Until one of the start methods has run, the field is null and stopping does nothing.
        if (null != vibrator) {
            vibrator.cancel();
        }
    }
}
