/*
 * Abstract websocket client base: subclasses supply connect, send, close, compression and handler
 * wiring. Headers stored through putHeader sit in a protected Hashtable that subclasses can read,
 * next to the inprogress and compression flags.
 */
package com.zoho.wms.common.websocket;

import com.zoho.wms.common.exception.WMSCommunicationException;

import java.util.Hashtable;

public abstract class WebSocket {
    
    protected boolean inprogress = false;
    protected Hashtable<String, String> headers = new Hashtable<String, String>();
    protected boolean iscompressionenabled = false;
    
    /**
     * Hashtable rejects null keys and values, so a null name or value throws NullPointerException.
     */
    public final void putHeader(String s1, String s2) {
        headers.put(s1, s2);
    }
    
    public abstract void addHeader(String s1, String s2);
    
    public abstract void connect() throws WMSCommunicationException;
    
    public abstract boolean isConnected();
    
    public abstract void close();
    
    public abstract void setCompressionEnabled(boolean flag);
    
    public abstract void setHandler(WebSocketHandler webSocketHandler);
    public abstract boolean send(String message) throws WMSCommunicationException;
}
