/*
 * Single-method callback that receives a url together with an UploadTask.
 */
package auth;

import upload.UploadTask;

/**
 * 上传或授权的结果; url 为空表示失败
 */
public interface AuthCallback {

    void onResult(String url, UploadTask task);
}
