/*
 * Wraps one private SharedPreferences file opened in the constructor. Every setter, removeKey and
 * clear makes its own editor and commits it with apply, so the in-memory values change at once and
 * the disk write follows in the background.
 */
package com.elranor.jnb.publics.utli;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, named configName, as InfoPrefs uses it.
 */
public class SPUtil {
    private final String configName;
    private final SharedPreferences sp;

    public SPUtil(String configName, Context context) {
        this.configName = configName;
        this.sp = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
    }

    public String getConfigName() {
        return configName;
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Returns defValue only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * All the keys go through one editor and one apply, so they disappear together; called with no
     * keys, the edit commits nothing.
     */
    public void removeKey(String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
