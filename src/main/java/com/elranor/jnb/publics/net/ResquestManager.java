package com.elranor.jnb.publics.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. The base URL ends in "actv/" (see IApi); it is the
 * system property jnb.base.url, by default the server on this machine. Replies arrive on the main
 * thread, as Retrofit does on a device.
 */
public class ResquestManager {
    private static ResquestManager instance;
    private final String url = baseUrl();
    private final IApiServer iApiServer;

    private ResquestManager() {
        iApiServer = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(IApiServer.class);
    }

    public static String baseUrl() {
        return System.getProperty("jnb.base.url", "http://localhost:8080/actv/");
    }

    public static synchronized ResquestManager getInstance() {
        if (instance == null || !instance.url.equals(baseUrl())) {
            instance = new ResquestManager();
        }
        return instance;
    }

    public IApiServer iApiServer() {
        return iApiServer;
    }
}
