/*
 * Turns Retrofit's onResponse and onFailure into two hooks for subclasses. A 2xx response calls
 * success with its body and headers, and anything else calls failure with a CatalystError. Every
 * non-2xx response keeps its HTTP code, so a 404 becomes CatalystError(404, errorBody).
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers

import okhttp3.Headers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class CallbackAdapter<T : Any?> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            val httpResponse = response.raw()
            if (httpResponse.isSuccessful) {
                success(response.body(), httpResponse.headers)
            } else {
                val errorBody = response.errorBody()
                when (httpResponse.code) {
                    Status.ERROR_REQUEST_TIMEOUT -> failure(CatalystError(Status.ERROR_REQUEST_TIMEOUT, errorBody))
                    Status.ERROR_UPDATING_VALUE -> failure(CatalystError(Status.ERROR_UPDATING_VALUE, errorBody))
                    422 -> failure(CatalystError(422, errorBody))
                    500 -> failure(CatalystError(500, errorBody))
                    else -> failure(CatalystError(httpResponse.code, errorBody))
                }
            }
        } catch (e: Exception) {
            // Any exception raised while handling the response, including one thrown inside a
            // subclass's success or failure, ends as failure with ERROR_CALL_FAILED.
            e.printStackTrace()
            failure(CatalystError(Status.ERROR_CALL_FAILED))
        }
    }
    /**
     * Called when no response arrived, such as on a network error, and reported with the same
     * ERROR_CALL_FAILED code.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        failure(CatalystError(Status.ERROR_CALL_FAILED))
    }

    abstract fun success(t: T?, headers: Headers?)

    abstract fun failure(restError: CatalystError?)

}
