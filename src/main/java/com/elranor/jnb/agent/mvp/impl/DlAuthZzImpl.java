/*
 * Uploads an image to Qiniu cloud storage and separately submits an authentication request,
 * reporting results to one listener. Callers must call requestGetQiNiuToken first: on success it
 * only stores the upload token and base URL in the qiNiuToken field, without notifying the
 * listener, and requestUnLoadPicture reads that field later. An upload stores the local file under
 * a generated key. When Qiniu reports OK, the listener receives the base URL joined with that key.
 * requestZz posts a DLZzAuthBody to the API and does not depend on any upload state.
 */
package com.elranor.jnb.agent.mvp.impl;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.agent.mvp.listener.IDLAuthZzListtener;
import com.elranor.jnb.agent.mvp.model.IDLAuthZzModel;
import com.elranor.jnb.bean.DLZzAuthInfo;
import com.elranor.jnb.publics.bean.QiNiuToken;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.DLZzAuthBody;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Map;

public class DlAuthZzImpl implements IDLAuthZzModel {

    private static final String TAG = DlAuthZzImpl.class.getName() ;

  private IDLAuthZzListtener listener ;

    /**
     * Built in the constructor and shared by every upload made through this instance.
     */
    private UploadManager uploadManager ;
    /**
     * Stays null until a token request succeeds, and while it is null uploads fail with code
     * "404". A later successful request replaces it.
     */
    private QiNiuToken qiNiuToken ;
    public DlAuthZzImpl(IDLAuthZzListtener listener) {
        this.listener = listener ;
        if (uploadManager == null){
            // The zone, HTTPS use, timeouts and three concurrent resumable-upload threads are
            // fixed here for the lifetime of the instance.
            Configuration config = new Configuration.Builder()
                    .connectTimeout(90)                     // 链接超时
                    .useHttps(true)                         // 是否使用https上传域名
                    .useConcurrentResumeUpload(true)        // 使用并发上传
                    .concurrentTaskCount(3)                 // 并发上传线程数量为3
                    .responseTimeout(90)                    // 服务器响应超时
                    .zone(FixedZone.zone2)                     // 设置区域
                    .build();
            uploadManager = new UploadManager(config);
        }
    }


    /**
     * 获取七牛云上传Token
     */
    @Override
    public void requestGetQiNiuToken() {
        // A successful response is stored but not forwarded, so the listener hears only of
        // failures from this request.
        ResquestManager.getInstance().iApiServer().requestQiNiuToken(JnbApp.getInstance().getUserToken()).enqueue(new RequestCallback<QiNiuToken>() {
            @Override
            protected void onSuccess(QiNiuToken data, String desc) {
                qiNiuToken = data ;
            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    listener.requestQiNiuTokenFailure(code,desc);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null){
                    listener.requestQiNiuTokenFailure("1002",t.getMessage());
                }
            }
        });
    }


    @Override
    public void requestUnLoadPicture(Object body) {
        // The body must be a Map with "picture_path", a local file path, and "picture_type", text
        // placed in the key. If "picture_path" is absent, new File(null) throws
        // NullPointerException.
        Map<String,String> map = (Map<String, String>) body;
        // Progress percentages are only logged and never reach the listener.
        UploadOptions options = new UploadOptions(null,null,true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LoggerUtils.d(TAG,"percent:" + percent);
            }
        },null);

        File file = new File(map.get("picture_path"));
        StringBuffer fileName = new StringBuffer();
        // For example, picture_type "1" and file a.jpg at millisecond time 42 give the key
        // "auth_42_1_a.jpg". The timestamp keeps repeated uploads of the same file from sharing a
        // key.
        fileName.append("auth_").append(System.currentTimeMillis()).append("_").append(map.get("picture_type")).append("_").append(file.getName());
        if (qiNiuToken != null){
            // The completion lambda receives the stored key, Qiniu's response info and the
            // response body.
            uploadManager.put(file, fileName.toString(), qiNiuToken.getQiniuToken(), (key, info, response) -> {
                LoggerUtils.d(TAG,key + ",\r\n " + info + ",\r\n " + response);
                if(info.isOK()) {
                    LoggerUtils.d(TAG,"Upload Success");
                    if (listener != null){
                        // The URL is a plain concatenation of the stored base URL and the key,
                        // with no separator added.
                        String url = qiNiuToken.getQiniuUrl() + key ;
                        listener.requestSuccess(url);
                    }
                } else {
                    LoggerUtils.d(TAG,"Upload Fail");
                    if (listener != null){
                        // Reports Qiniu's status code as text, together with a fixed message that
                        // says the picture upload failed.
                        listener.requestFailure(String.valueOf(info.statusCode),"图片上传失败");;
                    }
                }
            }, options) ;
        }else {
            // Reached when no token has been stored yet, for example when an upload is called
            // before the token request has completed.
            listener.requestFailure("404","图片上传失败");
        }
    }


    @Override
    public void requestZz(Object body) {
        // The body must be a DLZzAuthBody, and the parsed DLZzAuthInfo goes to requestAuthSuccess.
        ResquestManager.getInstance().iApiServer().requestDlZzAuth(JnbApp.getInstance().getUserToken(),(DLZzAuthBody) body).enqueue(new RequestCallback<DLZzAuthInfo>() {
            @Override
            protected void onSuccess(DLZzAuthInfo data, String desc) {
                if (listener != null){
                    listener.requestAuthSuccess(data);
                }
            }

            @Override
            protected void onFailure(String code, String desc) {
                if (listener != null){
                    listener.requestAuthFailure(code,desc);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null){
                    listener.requestAuthFailure("1002",t.getMessage());
                }
            }
        });
    }
}
