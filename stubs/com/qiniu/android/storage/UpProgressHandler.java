// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), written from the project's callers.
package com.qiniu.android.storage;

/**
 * Told the uploaded share (0..1) of a file.
 */
public interface UpProgressHandler {

    void progress(String key, double percent);
}
