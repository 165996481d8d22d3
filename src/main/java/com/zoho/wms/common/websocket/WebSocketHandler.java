/*
 * Callbacks for open, close, text message and error events.
 */
package com.zoho.wms.common.websocket;

public interface WebSocketHandler {
    public void onOpen();
    public void onClose();
    public void onMessage(String message);
    public void onError();
}
