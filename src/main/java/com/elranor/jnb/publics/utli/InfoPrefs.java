package com.elranor.jnb.publics.utli;

import android.content.Context;

/**
 * One static SPUtil serves the whole app. The typed setters and getters, hasKey and isAuth need
 * init to have run first. contains, both removeKey forms, deleteData and isLogin just do nothing
 * or return false when it has not.
 */
public class InfoPrefs {

    private static SPUtil sp;

    /**
     * 初始化  keyName : sp name
     *
     * @param keyName sp名称
     * @param context context
     */
    public static void init(String keyName, Context context) {
        // Calling again with the same name keeps the current instance. A different name switches
        // every later call to that file, because sp is shared.
        if (sp == null) {
            sp = new SPUtil(keyName, context);
        } else if (!sp.getConfigName().equals(keyName)) {
            sp = new SPUtil(keyName, context);
        }
    }

    /**
     * 存值
     *
     * @param key   key
     * @param value value
     */
    public static void setData(String key, String value) {
        sp.setString(key, value);
    }

    /**
     * 存值
     *
     * @param key   key
     * @param value value
     */
    public static void setIntData(String key, int value) {
        sp.setInt(key, value);
    }

    /**
     * 取值
     *
     * @param key key
     * @return 对应的值
     */
    public static String getData(String key) {
        // A missing key returns "0", not null or empty. Use hasKey to tell an absent key from a
        // stored "0".
        return sp.getString(key, "0");
    }

    /**
     * 取值
     *
     * @param key key
     * @return 对应的值
     */
    public static int getIntData(String key) {
        // A missing key returns 0, the same as a stored 0.
        return sp.getInt(key, 0);
    }

    /**
     * boolean 存值
     *
     * @param key   key
     * @param value value
     */
    public static void setBooleanData(String key, boolean value) {
        sp.setBoolean(key, value);
    }

    /**
     * boolean 取值
     *
     * @param key key
     * @return 对应的值
     */
    public static boolean getBooleanData(String key) {
        return sp.getBoolean(key);
    }

    /**
     * 判断是否存在值
     *
     * @param key key
     * @return 是否存在
     */
    public static boolean hasKey(String key) {
       return sp.contains(key);
    }

    /**
     * sp清空
     */
    public static void deleteData() {
        if (sp != null)
            sp.clear();
    }

    /**
     * sp是否包涵xx
     *
     * @param key key
     * @return 是否包含
     */
    public static boolean contains(String key) {
        if (sp != null)
            return sp.contains(key);
        return false;
    }

    /***
     * remove key
     * @param key key
     */
    public static void removeKey(String... key) {
        if (sp != null)
            sp.removeKey(key);
    }

    /***
     * remove all key
     */
    public static void removeKey() {
        if (sp != null) {
            // Clears session and user data. The keys not listed here keep their values.
            sp.removeKey(
                    IKeyUtils.KEY_SP_USER_TOKEN,
                    IKeyUtils.KEY_SP_INVCODE,
                    IKeyUtils.KEY_SP_ADDRESS_USER_NAME,
                    IKeyUtils.KEY_SP_ADDRESS_USER_PHONE,
                    IKeyUtils.KEY_SP_ADDRESS_USER_PROVINCE,
                    IKeyUtils.KEY_SP_ADDRESS_USER_CITY,
                    IKeyUtils.KEY_SP_ADDRESS_USER_DISTRICT,
                    IKeyUtils.KEY_SP_ADDRESS_USER_DETAIL,
                    IKeyUtils.KEY_SP_INVCODE,
                    IKeyUtils.KEY_SP_USER_NAME,
                    IKeyUtils.KEY_SP_USER_PHONE,
                    IKeyUtils.KEY_SP_BALANCE,
                    IKeyUtils.KEY_SP_INTEGRAL,
                    IKeyUtils.KEY_SP_CART_NUMS,
                    IKeyUtils.KEY_SP_CID_AUTH_SUCCESS,
                    IKeyUtils.KEY_SP_USER_SIGN_SUCCESS,
                    IKeyUtils.KEY_SP_USER_BALANCE_HIDE,
                    IKeyUtils.KEY_SP_USER_PASS,
                    IKeyUtils.KEY_SP_LOGIN);
        }
    }

    /***
     * 是否登录
     * @return true  已登录   false  未登录
     */
    public static boolean isLogin() {
        if (sp != null && sp.contains(IKeyUtils.KEY_SP_LOGIN)) {
            // Checking contains first means only a value that was actually stored is compared. The
            // result is true only for "login_success".
            return sp.getString(IKeyUtils.KEY_SP_LOGIN).equals(IHelperUtils.KEY_SP_LOGIN_SUCCESS);
        }
        return false;
    }

    /***
     * 是否认证
     * @return true   是   false  否
     */
    public static boolean isAuth() {
        // Tests only that the key exists. Whatever value was stored, even false, counts as
        // authenticated.
        return sp.contains(IKeyUtils.KEY_SP_CID_AUTH_SUCCESS);
    }
}
