/*
 * Nests the Android flags in AndroidBean. getAndroid returns null when that block was never
 * filled, so callers check it before reading type1 or type2.
 */
package com.elranor.jnb.client.bean;

/**
 * Feature switches for the Android app.
 */
public class SwitchInfo {
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean {
        private int type1;
        private int type2;

        public int getType1() {
            return type1;
        }

        public int getType2() {
            return type2;
        }
    }
}
