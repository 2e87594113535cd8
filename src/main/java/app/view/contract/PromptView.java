/*
 * View that can show a prompt message and hide it again.
 */
package app.view.contract;

public interface PromptView extends BaseView {
    void showPrompt(String message);

    void hidePrompt();
}
