/*
 * Declares the one method through which a request handler turns an HTTP session into the response
 * that is sent back.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;

/**
 * Dispatcher used for handling a request
 */
public interface IDispatcher {
    Response handle(IHTTPSession session);
}
