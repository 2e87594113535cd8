package callbacks;

/**
 *  描述:
 *  通用接口
 */

public interface SimpleCallback {
    /**
     * Single no-argument signal that some operation has completed.
     */
    void onComplete();
}
