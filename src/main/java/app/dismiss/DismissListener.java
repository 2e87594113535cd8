package app.dismiss;

/**
 * 关闭时的回调。
 */
public interface DismissListener {

    /**
     * 关闭时被回调。
     */
    void onDismiss();
}
