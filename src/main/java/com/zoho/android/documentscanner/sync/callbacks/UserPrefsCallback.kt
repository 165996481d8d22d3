/*
 * Delivers the user preferences API outcome to a SyncListener; on error, both code and message are
 * null when no APIError object is supplied.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import okhttp3.Headers

class UserPrefsCallback(
    private val listener: SyncListener
) : APICallbackAdapter<UserPrefResponse>() {

    override fun onApiError(e: APIError?) {
        listener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // Throws if the payload is missing or of another type.
        val userPrefResponse = o as UserPrefResponse
        listener.onSuccess(userPrefResponse, headers)
    }

}
