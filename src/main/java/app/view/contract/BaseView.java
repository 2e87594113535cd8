/*
 * Common view contract extended by the other views: progress display, request start, failure and
 * finish callbacks, network-unavailable signals, and toasts by resource id or text.
 */
package app.view.contract;

public interface BaseView {

    void showProgress();

    void showProgress(int cmd, boolean cancel, boolean outside);

    void hideProgress();

    void startRequestData();

    void requestDataFail(String message);

    void requestDataFinish();

    void netUnable();

    void netUnablePrompt();

    void showToast(int resId);

    void showToast(String text);

}
