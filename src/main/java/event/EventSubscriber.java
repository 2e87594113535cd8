/*
 * Callback interface for EventBus. post calls only onEvent, never onAction.
 */
package event;

import java.util.List;

/**
 * Receives what is posted on the EventBus under the key it registered.
 */
public interface EventSubscriber {

    void onAction(int key);

    void onEvent(String key, List args);
}
