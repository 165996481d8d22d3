/*
 * Answers a keep-alive request only after holding it open for about fifteen seconds, then replies
 * with an empty plain-text success so the browser's long poll completes.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd;

import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response;
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status;

import java.util.Random;

/**
 * Dispatcher class for keep-alive request to keep long polling request
 */
public class LongPollingDispatcher implements IDispatcher {

    @Override
    public Response handle(IHTTPSession session) {
        try {
            // Blocks the serving thread for 15000 to 15999 ms; an interruption or any other
            // exception just ends the wait early, and OK is still returned.
            Thread.sleep(15000 + new Random().nextInt(1000));
        } catch (Exception ie) {
            // no op
        }

        return Response.newFixedLengthResponse(Status.OK, "text/plain","");
    }

}
