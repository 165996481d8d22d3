/*
 * Callback base whose onMessage does nothing until a subclass overrides it.
 */
package com.zoho.messenger.api.handler;

public class MessageHandler {
    public void onMessage(Object message) {
    }
}
