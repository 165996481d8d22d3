package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import okhttp3.Headers

/**
 * Forwards the outcome of one sync API call to the listener: an API error becomes onFailure, the
 * parsed body becomes onSuccess.
 */
class BaseCallBack<T>(
    private val listener: SyncListener
) : APICallbackAdapter<T>() {

    override fun onApiError(error: APIError?) {
        listener.onFailure(error?.code, error?.message)
    }

    override fun onSuccess(body: Any?, headers: Headers) {
        listener.onSuccess(body ?: Unit, headers)
    }
}
