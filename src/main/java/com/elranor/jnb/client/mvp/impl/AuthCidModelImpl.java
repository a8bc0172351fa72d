/*
 * Runs the ID-card verification flow: fetch an upload token, push a picture file to Qiniu cloud
 * storage, then submit the card data to the API server. requestGetQiNiuToken only stores the token
 * in a field and reports just its failures. requestUnLoadPicture reads that field, so a token
 * request must have succeeded before any upload, or the upload fails at once. A successful upload
 * yields a URL built from the token's base URL and the object key. requestGetIdCardCert posts an
 * AuthCardBody and relays the returned AuthCidInfo.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.AuthCidInfo;
import com.elranor.jnb.client.mvp.listener.IBaseQiNiuListener;
import com.elranor.jnb.client.mvp.model.IAuthCidModel;
import com.elranor.jnb.publics.bean.QiNiuToken;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.AuthCardBody;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Map;

/**
 * 身份证认证
 */

public class AuthCidModelImpl implements IAuthCidModel {
    private static final String TAG = AuthCidModelImpl.class.getName();
    private IBaseQiNiuListener listener;
    /**
     * Built once in the constructor and reused for every upload by this instance.
     */
    private UploadManager uploadManager;
    /**
     * Null until a token request succeeds; it is read when an upload starts and again when that
     * upload completes.
     */
    private QiNiuToken qiNiuToken;

    public AuthCidModelImpl(IBaseQiNiuListener listener) {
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
                        // Success is silent: the listener gets no callback, so it cannot tell from
                        // the listener when uploading has become possible.
                        qiNiuToken = data;
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestGetQiNiuTokenFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestGetQiNiuTokenFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void requestUnLoadPicture(Object model) {
        // The model must be a Map of strings holding "picture_path" and "picture_type"; a missing
        // path gives null, and new File(null) throws NullPointerException.
        Map<String, String> params = (Map<String, String>) model;
        // Only the progress handler is set, and it just logs the fraction; progress never reaches
        // the listener.
        UploadOptions optional = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
                LoggerUtils.d(TAG, "percent:" + v);
            }
        }, null);
        File file = new File(params.get("picture_path"));
        StringBuffer sb = new StringBuffer();
        // The key is "auth_", the time in milliseconds, the picture type and the file name joined
        // by underscores, e.g. type "front" and path "/sdcard/a.jpg" give
        // "auth_<millis>_front_a.jpg"; repeated uploads of one file get distinct keys unless made
        // in the same millisecond.
        sb.append("auth_")
                .append(System.currentTimeMillis())
                .append("_")
                .append(params.get("picture_type"))
                .append("_")
                .append(file.getName());
        if (qiNiuToken != null) {
            uploadManager.put(file, sb.toString(), qiNiuToken.getQiniuToken(),
                    (key, info, response) -> {
                        LoggerUtils.d(TAG, key + ",\r\n " + info + ",\r\n " + response);
                        if (info.isOK()) {
                            LoggerUtils.d(TAG, "Upload Success");
                            if (listener != null) {
                                // The key is appended to the base URL directly with no separator
                                // added, using whichever token is in the field when the upload
                                // finishes.
                                String url = qiNiuToken.getQiniuUrl() + key;
                                listener.requestUnLoadPictureSuccess(url);
                            }
                        } else {
                            LoggerUtils.d(TAG, "Upload Fail");
                            if (listener != null) {
                                // The SDK's HTTP status code becomes the failure code, and the
                                // message is fixed.
                                listener.requestUnLoadPictureFailure(String.valueOf(info.statusCode), "图片上传失败");
                            }
                        }
                    }, optional);
        } else if (listener != null) {
            // Without a stored token the file is never read, and failure code "1002" is reported
            // at once.
            listener.requestUnLoadPictureFailure("1002", "图片上传失败");
        }
    }

    @Override
    public void requestGetIdCardCert(Object model) {
        ResquestManager.getInstance().
                iApiServer().
                requestGetIdCardCert(JnbApp.getInstance().getUserToken(), (AuthCardBody) model).
                enqueue(new RequestCallback<AuthCidInfo>() {
                    @Override
                    protected void onSuccess(AuthCidInfo data, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if (listener != null) {
                            listener.requestFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.requestFailure("1002", throwable.getMessage());
                        }
                    }
                });
    }
}
