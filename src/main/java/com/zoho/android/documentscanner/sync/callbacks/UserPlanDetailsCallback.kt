/*
 * Hands the user plan details API result to a SyncListener, turning an APIError into code and
 * message and passing successful responses on with their headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import okhttp3.Headers

class UserPlanDetailsCallback(
    private val listener: SyncListener
) : APICallbackAdapter<UserPlanDetailsResponse>() {
    override fun onApiError(e: APIError?) {
        listener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // The unchecked cast throws on a null or other-typed payload.
        val response = o as UserPlanDetailsResponse
        listener.onSuccess(response, headers)
    }
}
