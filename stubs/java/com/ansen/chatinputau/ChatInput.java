package com.ansen.chatinputau;

/**
 * Stand-in for the third-party chat input widget library (not served by any registry): only the
 * name of its input event, which the app's code passes along.
 */
public class ChatInput {

    public static class InputEvent {
    }
}
