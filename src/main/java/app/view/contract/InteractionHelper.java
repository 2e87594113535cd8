/*
 * Static helpers that take an InteractionView and, for action, send and reply, an InterAction.
 * Every body holds no statements, so a call leaves the view unchanged.
 */
package app.view.contract;

import com.app.model.protocol.bean.InterAction;

public final class InteractionHelper {

    public static void handleAction(InteractionView iView, InterAction iAction) {
    }

    public static void handleNone(InteractionView iView) {
    }

    public static void handleSend(InteractionView iView, InterAction iAction) {
    }

    public static void handleReply(InteractionView iView, InterAction iAction) {
    }

    public static void handleClear(InteractionView iView) {
    }
}
