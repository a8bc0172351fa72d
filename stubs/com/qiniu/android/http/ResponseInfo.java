// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), written from the project's callers.
package com.qiniu.android.http;

/**
 * Result of an upload: the HTTP status (-1 when no answer came) and the error, if any.
 */
public class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
