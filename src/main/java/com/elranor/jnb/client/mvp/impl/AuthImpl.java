/*
 * Handles user authentication: it fetches a Qiniu upload token, uploads a picture to Qiniu
 * storage, then submits or updates the auth data on the API server. The token request only stores
 * the token, reporting failures alone, and the upload reads that stored token, so the token call
 * must have succeeded first. Upload results use the listener's generic requestSuccess and
 * requestFailure, carrying the picture URL on success. Submitting and updating auth data each have
 * their own callback pair. All results go to one IAuthListener, and each callback skips it when it
 * is null.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.mvp.listener.IAuthListener;
import com.elranor.jnb.client.mvp.model.IAuthModel;
import com.elranor.jnb.publics.bean.QiNiuToken;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.AuthBody;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Map;

public class AuthImpl implements IAuthModel {

    private static final String TAG = AuthImpl.class.getName();
    private IAuthListener listener;
    /**
     * Configured once in the constructor with HTTPS, concurrent resumable upload on three tasks
     * and a fixed zone, then shared by every upload.
     */
    private UploadManager uploadManager;
    /**
     * Null until requestGetQiNiuToken succeeds; later successes replace it, and an upload still
     * running then builds its URL from the newer value.
     */
    private QiNiuToken qiNiuToken;

    public AuthImpl(IAuthListener listener) {
        this.listener = listener;
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .connectTimeout(90)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .useConcurrentResumeUpload(true) // 使用并发上传
                    .concurrentTaskCount(3)       // 并发上传的线程数量为 3
                    .responseTimeout(90)          // 服务器响应超时
                    .zone(FixedZone.zone2)        // 设置区域
                    .build();
            uploadManager = new UploadManager(config);
        }
    }

    @Override
    public void requestGetQiNiuToken() {
        ResquestManager.getInstance().
                iApiServer().
                requestQiNiuToken(JnbApp.getInstance().getUserToken()).
                enqueue(new RequestCallback<QiNiuToken>() {
                    @Override
                    protected void onSuccess(QiNiuToken data, String msg) {
                        // Only the field is set; the listener hears nothing on success, so it
                        // learns of readiness only from the absence of a failure.
                        qiNiuToken = data;
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestQiNiuTokenFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestQiNiuTokenFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestUnLoadPicture(Object model) {
        // The model must be a Map<String, String>; a non-Map throws ClassCastException, and a
        // missing "picture_path" makes new File(null) throw NullPointerException.
        Map<String, String> params = (Map<String, String>) model;
        // The progress handler only logs the fraction uploaded; the listener receives no progress.
        UploadOptions optional = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
                LoggerUtils.d(TAG, "percent:" + v);
            }
        }, null);
        File file = new File(params.get("picture_path"));
        StringBuffer sb = new StringBuffer();
        // Builds the object key as "auth_" + millis + "_" + type + "_" + file name, e.g. type "1"
        // and "/sdcard/id.jpg" give "auth_<millis>_1_id.jpg"; the timestamp gives repeated uploads
        // of one file distinct keys unless they fall in the same millisecond.
        sb.append("auth_")
                .append(System.currentTimeMillis())
                .append("_")
                .append(params.get("picture_type"))
                .append("_")
                .append(file.getName());
        // Without a token nothing is uploaded and the failure callback is made.
        if (qiNiuToken != null) {
            uploadManager.put(file, sb.toString(), qiNiuToken.getQiniuToken(),
                    (key, info, response) -> {
                        LoggerUtils.d(TAG, key + ",\r\n " + info + ",\r\n " + response);
                        if (info.isOK()) {
                            LoggerUtils.d(TAG, "Upload Success");
                            if (listener != null) {
                                // The result is plain concatenation of the base URL and the key,
                                // so any separator has to come from the stored base URL.
                                String url = qiNiuToken.getQiniuUrl() + key;
                                listener.requestSuccess(url);
                            }
                        } else {
                            LoggerUtils.d(TAG, "Upload Fail");
                            if (listener != null) {
                                // Passes the SDK's HTTP status code as the failure code, with a
                                // fixed message.
                                listener.requestFailure(String.valueOf(info.statusCode), "图片上传失败");
                            }
                        }
                    }, optional);
        } else if (listener != null) {
            listener.requestFailure("1002", "图片上传失败");
        }
    }

    @Override
    public void requestUserAuth(Object model) {
        ResquestManager.getInstance().
                iApiServer().
                requestUserAuth(JnbApp.getInstance().getUserToken(), (AuthBody) model).
                enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUserAuthSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUserAuthFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestUserAuthFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestUpdate(Object model) {
        ResquestManager.getInstance().
                iApiServer().
                requestAuthUpdate(JnbApp.getInstance().getUserToken(), (AuthBody) model).
                enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.requestUpdateSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestUpdateFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            // Exceptions map to failure code "1002" with the throwable's message,
                            // as in every other request here.
                            listener.requestUpdateFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
