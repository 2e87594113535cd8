/*
 * Main screen contract: move to the main screen and report whether a permission dialog is showing.
 */
package app.view.contract;

public interface MainView extends BaseView {
    void toMain();

    boolean isPermissionDialogShown();
}
