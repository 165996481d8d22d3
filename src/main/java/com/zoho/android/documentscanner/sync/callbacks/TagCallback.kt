/*
 * Bridges the tag API callback to a SyncListener, passing errors on as code and message and
 * passing successful results on with their response headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.TagResponse
import okhttp3.Headers

class TagCallback(
    private val tagListener: SyncListener
) : APICallbackAdapter<TagResponse>() {

    override fun onApiError(e: APIError?) {
        tagListener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // The cast throws if the payload is null or not a TagResponse.
        val response = o as TagResponse
        tagListener.onSuccess(response, headers)
    }
}
