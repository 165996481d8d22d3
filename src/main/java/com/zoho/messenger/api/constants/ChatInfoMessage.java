/*
 * Predefined chat info messages, each wrapping an integer type code. The constructor is public, so
 * other codes can also be created.
 */
package com.zoho.messenger.api.constants;

public class ChatInfoMessage {
    public static final ChatInfoMessage HAS_ENTERED_TEXT = new ChatInfoMessage(110);
    public static final ChatInfoMessage IDLE = new ChatInfoMessage(105);
    public static final ChatInfoMessage TYPING = new ChatInfoMessage(104);
    private int type;

    public ChatInfoMessage(int type) {
        this.type = type;
    }
}
