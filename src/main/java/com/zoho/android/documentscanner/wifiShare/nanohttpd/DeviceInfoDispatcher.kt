/*
 * Answers with a fixed-length "text/json" object whose single deviceName field comes from the
 * deviceName of a new HomeDispatcher built on the same context for each request.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status
import org.json.JSONObject

/** Tells the web client the phone's name, as the home page shows it. */
class DeviceInfoDispatcher(context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        val info = JSONObject().put("deviceName", HomeDispatcher(mContext).deviceName())
        return Response.newFixedLengthResponse(Status.OK, "text/json", info.toString())
    }
}
