package callbacks;

/**
 * 描述:可取消的回调
 */

public interface CancelableCallback {
    /**
     * Pairs a completion signal with a way for the caller to cancel.
     */
    void onFinish();       //完成
    void cancel();          //取消
}
