// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), written from the project's callers.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.elranor.jnb.publics.net.ResquestManager;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads a file to the app's stub server instead of Qiniu's cloud: a background thread POSTs
 * the file's bytes (application/octet-stream) to baseUrl + "qiniu/upload?token=...&key=...";
 * the server stores it and answers JSON {"key": ...}. The handler is called on the main thread.
 */
public class UploadManager {

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code = -1;
            String error = null;
            JSONObject json = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(ResquestManager.baseUrl() + "qiniu/upload?token="
                        + URLEncoder.encode(token, "UTF-8") + "&key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
                c.setConnectTimeout(config.connectTimeout * 1000);
                c.setReadTimeout(config.responseTimeout * 1000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                c.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    in.transferTo(out);
                }
                code = c.getResponseCode();
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    if (in != null) json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                }
                c.disconnect();
            } catch (Exception e) {
                error = e.toString();
            }
            ResponseInfo info = new ResponseInfo(code, error);
            JSONObject response = json;
            String stored = info.isOK() && json != null ? json.optString("key", key) : key;
            main.post(() -> {
                // Progress is reported once, as 1.0, and only after a successful upload, unlike
                // the Qiniu SDK, which reports the share sent while the file is still being
                // uploaded.
                if (info.isOK() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(stored, 1.0);
                }
                handler.complete(stored, info, response);
            });
        }).start();
    }
}
