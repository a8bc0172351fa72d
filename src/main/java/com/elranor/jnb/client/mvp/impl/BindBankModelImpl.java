/*
 * Backs the bank-card binding screen by fetching an upload token, uploading a picture file, asking
 * the server to read a bank card by OCR, and submitting the binding. Each request runs
 * asynchronously and reports back only through the IBindBankListener given at construction, and
 * every callback is skipped when that listener is null. Picture upload depends on state left by
 * requestGetQiNiuToken: the token field is filled only when that call succeeds, so it must have
 * completed before requestUnLoadPicture, or the upload fails at once. Exceptions are reported with
 * the fixed code "1002" and the throwable's message.
 */
package com.elranor.jnb.client.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.client.bean.BindBankBody;
import com.elranor.jnb.client.bean.OcrBankInfo;
import com.elranor.jnb.client.mvp.listener.IBindBankListener;
import com.elranor.jnb.client.mvp.model.IBindBankModel;
import com.elranor.jnb.publics.bean.QiNiuToken;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.OcrBankBody;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class BindBankModelImpl implements IBindBankModel {

    private static final String TAG = BindBankModelImpl.class.getName();

    /**
     * Receiver of every result; when null, all outcomes are silently dropped.
     */
    private IBindBankListener listener;

    /**
     * Set only by a successful requestGetQiNiuToken; it supplies both the upload token and the
     * base URL that is joined to the uploaded key.
     */
    private QiNiuToken qiNiuToken;

    private UploadManager uploadManager;

    /**
     * Builds the upload client once per instance with 90-second connect and response timeouts,
     * HTTPS, up to three concurrent resumable-upload tasks and a fixed zone, so every upload from
     * this object shares that setup.
     */
    public BindBankModelImpl(IBindBankListener listener) {
        this.listener = listener;
        if (uploadManager == null) {
            Configuration configuration = new Configuration.Builder()
                    .connectTimeout(90)
                    .useHttps(true)
                    .useConcurrentResumeUpload(true)
                    .concurrentTaskCount(3)
                    .responseTimeout(90)
                    .zone(FixedZone.zone2)
                    .build();
            uploadManager = new UploadManager(configuration);
        }
    }

    @Override
    public void requestGetQiNiuToken() {
        ResquestManager.getInstance().iApiServer().requestQiNiuToken(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<QiNiuToken>() {
            @Override
            protected void onSuccess(QiNiuToken data, String detail) {
                // The listener gets no callback on success; the token is only kept for the next
                // upload.
                qiNiuToken = data;
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestGetQiNiuTokenFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestGetQiNiuTokenFailure("1002", t.getMessage());
                }
            }
        });
    }

    /**
     * 上传图片
     */
    @Override
    public void requestUnLoadPicture(Object object) {
        // Expects a Map holding String values under "picture_path" and "picture_type"; any other
        // object fails this cast with ClassCastException.
        Map<String, Object> map = (Map)object;
        // The options pass no extra params or mime type, turn on CRC checking with the true flag,
        // log progress only, and give no cancellation signal.
        UploadOptions uploadOptions = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LoggerUtils.d(TAG, "percent:"+percent);
            }
        }, null);
        File file = new File((String) map.get("picture_path"));
        StringBuffer fileName = new StringBuffer()
                .append("auth_")
                .append(System.currentTimeMillis())
                .append("_")
                .append((String) map.get("picture_type"))
                .append("_")
                .append(file.getName());

        // Without a token, nothing is uploaded and the failure callback fires.
        if (qiNiuToken != null) {
            // The key given here comes back as s in complete, and the success URL is built from
            // it.
            uploadManager.put(file, fileName.toString(), qiNiuToken.getQiniuToken(), new UpCompletionHandler() {
                @Override
                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                    LoggerUtils.d(TAG, s+",\r\n "+responseInfo+",\r\n "+jsonObject);
                    // Only a response that isOK counts as success; any other outcome goes to the
                    // failure branch with the response's status code as a string.
                    if (responseInfo.isOK()) {
                        LoggerUtils.d(TAG,"Upload Success");
                        if (listener != null) {
                            // The base URL and key are joined with no separator in between; for
                            // example base "b/" and key auth_123_front_a.jpg give
                            // b/auth_123_front_a.jpg.
                            StringBuffer url = new StringBuffer()
                                    .append(qiNiuToken.getQiniuUrl())
                                    .append(s);
                            listener.requestUnLoadPictureSuccess(url.toString());
                        }
                    } else {
                        LoggerUtils.d(TAG, "Upload Fail");
                        if (listener != null) {
                            listener.requestUnLoadPictureFailure(String.valueOf(responseInfo.statusCode),"图片上传失败");
                        }
                    }
                }
            },uploadOptions);
        } else if (listener != null) {
            // Reached when no token is stored yet, for example before requestGetQiNiuToken has
            // succeeded, so nothing is uploaded.
            listener.requestUnLoadPictureFailure("1002", "图片上传失败");
        }
    }

    @Override
    public void requestOcrBank(Object object) {
        // Casts the object to OcrBankBody and hands the parsed card info straight to the listener.
        ResquestManager.getInstance().iApiServer().requestOcrBank(JnbApp.getInstance().getUserToken(), (OcrBankBody) object).enqueue(new RequestCallback<OcrBankInfo>() {
            @Override
            protected void onSuccess(OcrBankInfo data, String detail) {
                if (listener != null) {
                    listener.requestOcrBankSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String msg) {
                if (listener != null) {
                    listener.requestOcrBankFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestOcrBankFailure("1002", t.getMessage());
                }
            }
        });
    }

    /**
     * A type of 0 posts to requestBindBank, and any other value posts the same BindBankBody to
     * requestBindBankQy. Both share one callback, which reports through the generic
     * requestSuccess/requestFailure pair rather than bank-specific methods.
     */
    @Override
    public void requestBindBank(Object object, int type) {
        (type == 0
                ? ResquestManager.getInstance().iApiServer().requestBindBank(JnbApp.getInstance().getUserToken(), (BindBankBody) object)
                : ResquestManager.getInstance().iApiServer().requestBindBankQy(JnbApp.getInstance().getUserToken(), (BindBankBody) object))
                .enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String detail) {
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
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure("1002", t.getMessage());
                }
            }
        });
    }
}
