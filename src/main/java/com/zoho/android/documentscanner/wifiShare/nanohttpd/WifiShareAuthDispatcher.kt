/*
 * Returns JSON telling the browser whether its IP is authorized, using the same AppPreferences map
 * and random value that HomeDispatcher writes.
 */
package com.zoho.android.documentscanner.wifiShare.nanohttpd

import android.content.Context

import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.wifiShare.protocols.http.IHTTPSession
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Response
import com.zoho.android.documentscanner.wifiShare.protocols.http.response.Status

import org.json.JSONObject

import timber.log.Timber

class WifiShareAuthDispatcher(context: Context) : BaseContextDispatcher(context) {
    override fun handle(session: IHTTPSession): Response {
        val authMap = JSONObject()
        var webAuth = AppPreferences(mContext).docWebAuth
        val randomValue = AppPreferences(mContext).docWebRandomValue
        Timber.i("WifiShareAuthDispatcher")
        // There are three outcomes: with no stored map the answer is {"auth":false}, with an entry
        // for this key its stored value is returned, and with a map but no entry the reply is {}
        // with no "auth" field.
        if (webAuth.isNotEmpty()) {
            val storedAuth = JSONObject(webAuth)
            val key = getKey(session.remoteIpAddress, randomValue)
            if(storedAuth.has(key)) {
                authMap.put("auth",storedAuth[key])
            }
        }else {
            authMap.put("auth",false)
        }

        return Response.newFixedLengthResponse(Status.OK, "text/json", authMap.toString())
    }

    /**
     * This must produce the same "dx_<ip>_<random>" format as HomeDispatcher.getKey, or the lookup
     * misses.
     */
    private fun getKey(prefix1: String, prefix2: String): String {
        return "dx_"+prefix1+"_"+prefix2
    }

}
