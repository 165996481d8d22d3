/*
 * Answers folder-listing requests from the web client with the JSON string returned by
 * DataUtil.getFileListing for the folder named in the "path" query parameter.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context
import android.text.TextUtils

import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import com.zoho.android.documentscanner.wifiShare.util.DataUtil

class ListDispatcher(context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        var uri = session.uri
        uri = uri.replace("%20", " ");
        if (uri.startsWith("/")) {
            uri = uri.substring(1)
        }
        if(uri.indexOf("?") > 0) {
            uri = uri.substring(0, uri.indexOf("?"))
        }

        if(TextUtils.isEmpty(uri)) {

        }

        // Takes the first "path" value, which is null when the parameter is absent.
        var path: String? = session.parameters["path"]?.get(0)

        // Maps "/" to an empty path and otherwise drops the first and last characters, e.g.
        // "/Receipts/" becomes "Receipts". Null and empty values pass through unchanged.
        if(path == "/") path = ""
        else if (!path.isNullOrEmpty()) {
            path = path.subSequence(1, path.length - 1 ).toString()
        }

        return Response.newFixedLengthResponse(Status.OK, "text/json", DataUtil.getFileListing(path))
    }
}
