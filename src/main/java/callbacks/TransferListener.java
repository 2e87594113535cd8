package callbacks;

/**
 * 描述:传输监听器
 */

public interface TransferListener {
    /**
     * Lifecycle hooks come first; the last three report transfer progress.
     */
    abstract void onStart();   // 开始的节骨眼
    void onResume();   // 重新开始的节骨眼
    void onPause();    // 暂停的节骨眼
    void onProgressPercent(float percent); //进度百分比
    void onBytesRead(long bytesRead);   // 已经读取的字节
    void onBytesTotal(long bytesTotal);   // 总共的字节
}
