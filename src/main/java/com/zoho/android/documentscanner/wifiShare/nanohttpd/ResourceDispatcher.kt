/*
 * Streams a file from the app's assets, named by the request path without its leading slash, with
 * a content type taken from the extension. A path that fails to open as an asset gets a plain-text
 * 404.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context
import android.webkit.MimeTypeMap
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.NanoHTTPD
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import java.io.IOException

/** Serves the web client's files, bundled in the app's assets under the path they are asked by. */
class ResourceDispatcher(context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        // Asset names are relative, so "/index.html" is opened as "index.html".
        val path = session.uri.removePrefix("/")
        return try {
            val stream = mContext.assets.open(path)
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            // Common web types are fixed here. Other extensions go to the platform's MIME table,
            // then fall back to application/octet-stream.
            val mimeType = when (extension) {
                "js" -> "application/javascript"
                "css" -> "text/css"
                "html" -> "text/html"
                "json" -> "application/json"
                else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
            }
            // The reply is chunked, so the asset's length never has to be known.
            Response.newChunkedResponse(Status.OK, mimeType, stream)
        } catch (e: IOException) {
            Response.newFixedLengthResponse(Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found")
        }
    }
}
