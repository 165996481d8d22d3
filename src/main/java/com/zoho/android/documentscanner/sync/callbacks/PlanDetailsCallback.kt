/*
 * Passes the plan details call's outcome to the listener: an API error goes to onFailure, and a
 * parsed PlanDetailsResponse goes to onSuccess with the headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.PlanDetailsResponse
import okhttp3.Headers

class PlanDetailsCallback(
    private val listener: SyncListener
) : APICallbackAdapter<PlanDetailsResponse>() {

    override fun onApiError(error: APIError?) {
        // A null error still reaches onFailure, with both code and message null.
        listener.onFailure(error?.code, error?.message)
    }

    override fun onSuccess(body: Any?, headers: Headers) {
        listener.onSuccess(body as PlanDetailsResponse, headers)
    }
}
