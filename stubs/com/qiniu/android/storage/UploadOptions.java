// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), written from the project's callers.
package com.qiniu.android.storage;

import java.util.Map;

/**
 * Upload options; only the progress handler is used (told 1.0 when the file has been sent).
 */
public class UploadOptions {

    final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, Object cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
