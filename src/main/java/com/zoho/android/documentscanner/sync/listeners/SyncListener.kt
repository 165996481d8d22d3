package com.zoho.android.documentscanner.sync.listeners

import okhttp3.Headers
import org.json.JSONException

interface SyncListener {

    /**
     * Implementations may throw JSONException while handling data; the failure code is nullable
     * and may be absent.
     */
    @Throws(JSONException::class)
    fun onSuccess(data: Any?, header: Headers)

    /**
     * This is called to inform failure of the sync job due to error code.
     */
    fun onFailure(errorCode: Int?, errorMsg: String?)
}
