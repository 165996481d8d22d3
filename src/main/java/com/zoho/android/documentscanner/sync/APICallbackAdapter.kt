/*
 * Turns Retrofit's callback into two hooks. A successful HTTP response goes to onSuccess with its
 * body and headers, plus an added "code" header. Transport failures, error responses and
 * exceptions thrown while handling a response all end in onApiError with an APIError. An error
 * body is parsed as APIError only when it is valid JSON. When it is not valid JSON, or the parsed
 * code is missing or zero, the HTTP status chooses the code.
 */
package com.zoho.android.documentscanner.sync

import retrofit2.Call
import retrofit2.Callback
import com.google.gson.Gson
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.utils.SyncErrorClassifier
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses implement only the two abstract hooks, and both Retrofit callbacks are final, so
 * every outcome passes through the mapping below.
 */
abstract class APICallbackAdapter<T> : Callback<T> {

    /**
     * Any exception thrown here is caught in onResponse and reported as APIError(7000).
     */
    @Throws(JSONException::class)
    abstract fun onSuccess(body: Any?, headers: Headers)
    abstract fun onApiError(error: APIError?)

    /**
     * This path has no HTTP response, so SyncErrorClassifier derives the code from the throwable
     * alone.
     */
    final override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        val errorCode = SyncErrorClassifier.classifyError(t)
        onApiError(APIError(errorCode))
    }

    final override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
        val rawResponse: okhttp3.Response = response.raw()
        try {
            if (rawResponse.isSuccessful) {
                val headerBuilder = rawResponse.headers.newBuilder()
                // The status is added as an extra "code" header so onSuccess can read it next to
                // the server's own headers.
                headerBuilder.add("code", rawResponse.code.toString())
                onSuccess(response.body(), headerBuilder.build())
            } else {
                val code = rawResponse.code

                // This returns before the error body is read, so the body is never parsed for this
                // status.
                if (code == 7002) {
                    onApiError(APIError(7002))
                    return
                }

                // string() consumes the error body, so it is read once here and reused for both
                // the JSON check and Gson.
                val string = response.errorBody()?.string()
                Log.logError("APICallbackAdapter", " -- ${string.toString()}")
                var jsonErrorObj = false
                try {
                    // The parsed objects are thrown away; this only checks whether the text is a
                    // JSON object or array.
                    JSONObject(string)
                    jsonErrorObj = true
                } catch (ignored: JSONException) {
                    // Not a json object
                    try {
                        JSONArray(string)
                        jsonErrorObj = true
                    } catch (ignored1: JSONException) {
                        // Neither a JSONObject nor JSONArray
                    }
                }

                if (jsonErrorObj) {
                    try {
                        val apiError = Gson().fromJson(string, APIError::class.java)
                        // A body without a nonzero code falls back to the HTTP status for the
                        // listed statuses. For example, a 503 with body {} gives APIError(503),
                        // while a 404 with {} passes on the parsed APIError unchanged.
                        if (apiError?.code == null || apiError.code == 0) {
                            // Specifically handle 7001 or 408 or 429 or 500s or 7002
                            if (code == 7001
                                || code == 7002
                                || code == 408
                                || code == 429
                                || (code in 500..599)
                            ) {
                                onApiError(APIError(code))
                            } else {
                                onApiError(apiError ?: APIError(code))
                            }
                        } else {
                            onApiError(apiError)
                        }
                    } catch (e1: Exception) {
                        // Any status outside 400..599 is reported as 400, so a 302 becomes
                        // APIError(400).
                        onApiError(APIError(if (code in 400..599) code else 400))
                    }
                } else {
                    onApiError(APIError(if (code in 400..599) code else 400))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.logException(e)
            // This catches failures anywhere in response handling, including exceptions thrown by
            // onSuccess.
            onApiError(APIError(7000))
        }
    }
}
