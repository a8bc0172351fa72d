/*
 * Holds process-wide state for the app. onCreate stores the instance in a static field, then
 * creates the WeChat API and registers it with the app id from IHelperUtils, so other code reaches
 * both through getInstance. The token, id and switch settings live only in memory and are filled
 * by setters called from elsewhere, so each is null after a process start until something sets it
 * again.
 */
package com.elranor.jnb;

import android.app.Application;
import android.content.Context;

import com.elranor.jnb.client.bean.SwitchInfo;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the session (user token and id), the android switch settings and the
 * WeChat API that payment sends its requests through.
 */
public class JnbApp extends Application {
    /**
     * Set in onCreate; before that getInstance returns null.
     */
    private static JnbApp instance;
    public IWXAPI api;
    private String userToken;
    private String userId;
    private SwitchInfo.AndroidBean androidBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        api = WXAPIFactory.createWXAPI(this, IHelperUtils.WEICHAT_APP_ID, true);
        // Registering with the same id used at creation comes before any request is sent through
        // api.
        api.registerApp(IHelperUtils.WEICHAT_APP_ID);
    }

    public static JnbApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        // instance is null until onCreate has run, so a call before then throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SwitchInfo.AndroidBean getAndroidBean() {
        return androidBean;
    }

    public void setAndroidBean(SwitchInfo.AndroidBean androidBean) {
        this.androidBean = androidBean;
    }
}
