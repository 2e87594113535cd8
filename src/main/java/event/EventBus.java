/*
 * Process-wide event dispatch, reached through getInstance. register stores one Registration per
 * owner class, and post calls onEvent on every registration whose key matches. Delivery happens
 * either directly on the caller's thread or through a main-looper Handler.
 */
package event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subscribers register under their class and a key; an event posted under that key reaches each of
 * them until their class unregisters. A class holds one registration: registering again replaces it.
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    /**
     * Keyed by owner class, so two subscribers of one class cannot be registered at the same time.
     * The concurrent map lets register and unregister run while another thread posts.
     */
    private final Map<Class<?>, Registration> registrations = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return instance;
    }

    /**
     * @param mainThread deliver on the main thread rather than on the posting one
     */
    public void register(Class<?> owner, String key, boolean mainThread, EventSubscriber subscriber) {
        registrations.put(owner, new Registration(key, mainThread, subscriber));
    }

    public void unregister(Class<?> owner) {
        registrations.remove(owner);
    }

    public void post(final String key, final List args) {
        // Iterates over a snapshot, so registering or unregistering from inside onEvent does not
        // change this post. Each registration's key must be non-null, because equals is called on
        // it.
        for (final Registration r : new ArrayList<>(registrations.values())) {
            if (r.key.equals(key)) {
                if (r.mainThread) {
                    // Queued on the main looper, so delivery happens after post returns even when
                    // post runs on the main thread. The same args list is passed, not a copy.
                    new Handler(Looper.getMainLooper()).post(() -> r.subscriber.onEvent(key, args));
                } else {
                    r.subscriber.onEvent(key, args);
                }
            }
        }
    }

    private static class Registration {
        final String key;
        final boolean mainThread;
        final EventSubscriber subscriber;

        Registration(String key, boolean mainThread, EventSubscriber subscriber) {
            this.key = key;
            this.mainThread = mainThread;
            this.subscriber = subscriber;
        }
    }
}
