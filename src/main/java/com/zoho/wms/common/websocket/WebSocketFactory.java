/*
 * Holds only two int constants, NORMAL and QUERY.
 */
package com.zoho.wms.common.websocket;

public class WebSocketFactory {
    
    public static final int NORMAL = 1;
    public static final int QUERY = 2;
}
