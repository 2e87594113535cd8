/*
 * Holds one static entry point that takes a chat input event.
 */
package chatinput;

import com.ansen.chatinputau.ChatInput;

/**
 * 聊天输入事件处理帮助类
 */

public final class ChatInputHelper {
    public static void handleInput(ChatInput.InputEvent chatInputEvent) {
    }


}
