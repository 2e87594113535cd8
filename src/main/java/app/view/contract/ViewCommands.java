/*
 * Static commands that each take a BaseView as the first argument, some also taking a message, a
 * title, status and selection flags, or a count. Every method body holds no statements, so a call
 * leaves the view unchanged.
 */
package app.view.contract;

public final class ViewCommands {

    public static void showRetry(BaseView baseView) {
    }

    public static void showEmpty(BaseView baseView) {
    }

    public static void showError(BaseView baseView) {
    }

    public static void showLoading(BaseView baseView) {
    }

    public static void showMessage(BaseView baseView, String message) {
    }

    public static void showTitle(BaseView baseView, String title) {
    }

    public static void showStatus(BaseView baseView, int status, boolean selected, boolean enabled) {
    }

    public static void showCount(BaseView baseView, int count) {
    }

    public static void showNone(BaseView baseView) {
    }

    public static void showDone(BaseView baseView) {
    }
}
