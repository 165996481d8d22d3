/*
 * Reports the given ProgressListener's bytesRead and contentLength as JSON. A client can poll this
 * while a request body is read on another connection's thread; the values are whatever the
 * listener last recorded.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.progress.ProgressListener
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import org.json.JSONObject

/** Tells the web client how much of the upload in progress has arrived. */
class UploadFileProgressDispathcer(private val progressListener: ProgressListener) : IDispatcher {
    override fun handle(session: IHTTPSession): Response {
        val progress = JSONObject()
            .put("bytesRead", progressListener.bytesRead)
            .put("contentLength", progressListener.contentLength)
        // For example {"bytesRead":4096,"contentLength":10240} once 4096 bytes of a 10240-byte
        // body have arrived.
        return Response.newFixedLengthResponse(Status.OK, "text/json", progress.toString())
    }
}
