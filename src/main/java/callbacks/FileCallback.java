/*
 * Callback for file work: an error with code and cause, file saved, file ready.
 */
package callbacks;

import java.io.File;

/**
 * 描述:文件回调
 */

public interface FileCallback {
    void onError(int code, String message, Throwable error);   // 失败
    void onFileSaved(File file);
    void onFileReady(File file);
}
