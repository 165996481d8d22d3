/*
 * Routes the outcome of a tag-join request to the given SyncListener; a null APIError reaches
 * onFailure as a null code and a null message.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.TagJoinResponse
import okhttp3.Headers

class TagJoinCallback(
    private val listener: SyncListener
) : APICallbackAdapter<TagJoinResponse>() {
    override fun onApiError(e: APIError?) {
        listener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // A payload of any other type, or null, makes this cast throw.
        val response = o as TagJoinResponse
        listener.onSuccess(response, headers)
    }
}
