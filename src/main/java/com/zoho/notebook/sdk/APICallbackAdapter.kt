/*
 * Adapts a Retrofit callback into two hooks. A successful HTTP status passes the body and headers
 * to success. A failed status becomes an APIError passed to failure. Bad gateway and timeout codes
 * map straight to their StatusCode. Any other error body that is JSON is read as an APIError,
 * whose code picks its StatusCode, or GENERAL_ERROR when the code is unknown. Bodies that can't be
 * read give INVALID_RESPONSE, and transport failures give CALL_FAILED.
 */
package com.zoho.notebook.sdk

import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import com.zoho.notebook.sdk.models.APIError
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class APICallbackAdapter <T : Any>: Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            if (response.raw().isSuccessful) {
                success(response.body() as T, response.raw().headers)
            } else {
                if (response.raw().code == StatusCode.ERROR_BAD_GATEWAY.code) {
                    failure(APIError(StatusCode.ERROR_BAD_GATEWAY))
                    Timber.e("Bad Gateway: %s", StatusCode.ERROR_BAD_GATEWAY.code)
                    return
                }
                if (response.raw().code == StatusCode.TIME_OUT.code) {
                    failure(APIError(StatusCode.TIME_OUT))
                    Timber.e("Socket Timeout: %s", StatusCode.TIME_OUT.code)
                    return
                }
                // string() reads the error body to its end, so it is read once and the text is
                // reused below.
                val errorString = response.errorBody()?.string()
                Timber.e(errorString)

                if (isJSONValid(errorString)) {
                    try {
                        val gson = Gson()
                        val mRestError = gson.fromJson(errorString, APIError::class.java)
                        // If the parsed object or its code is null, the !! throws, and the inner
                        // catch falls through to INVALID_RESPONSE.
                        if (StatusCode.fromInt(mRestError?.code!!) != null) {
                            mRestError.statusCode = StatusCode.fromInt(mRestError.code!!)
                        } else {
                            mRestError.statusCode = StatusCode.GENERAL_ERROR
                        }
                        failure(mRestError)
                        return
                    } catch (e: java.lang.Exception) {
                        Timber.d(e)
                    }
                }
                failure(APIError(StatusCode.INVALID_RESPONSE))
            }
        } catch (e: Exception) {
            Timber.d(e)
            failure(APIError(StatusCode.INVALID_RESPONSE))
        }
    }

    /**
     * Reached when no HTTP response arrives at all. Every throwable here maps to CALL_FAILED.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        failure(APIError(StatusCode.CALL_FAILED))
    }

    abstract fun success(response: T?, headers: Headers?)

    abstract fun failure(restError: APIError?)


    /**
     * Accepts text that org.json parses as an object, and otherwise as an array. A JSONException
     * from both returns false.
     */
    private fun isJSONValid(jsonInString: String?): Boolean {

        try {
            JSONObject(jsonInString)
        } catch (ex: JSONException) {
            try {
                JSONArray(jsonInString)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true

    }
}
