package com.zoho.notebook.sdk

import Df.P_2
import Df.d_2
import Df.g_2
import Hf.e_2
import R9.h_2
import com.zoho.notebook.sdk.models.APIError
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * An exception thrown inside success() is caught below and also reported as
 * failure(INVALID_RESPONSE), so both callbacks can run for one response.
 */
abstract class APICallbackAdapter <T : Any>: g_2<T> {
    override fun onResponse(call: d_2<T>, response: P_2<T>) {
        try {
            if (response.a.isSuccessful) {
                success(response.b as T, response.a.headers)
            } else {
                // Bad gateway and timeout are reported before the body is read, so they never
                // carry a server message.
                if (response.a.code == StatusCode.ERROR_BAD_GATEWAY.code) {
                    failure(APIError(StatusCode.ERROR_BAD_GATEWAY))
                    e_2.a.e("Bad Gateway: %s", StatusCode.ERROR_BAD_GATEWAY.code)
                    return
                }
                if (response.a.code == StatusCode.TIME_OUT.code) {
                    failure(APIError(StatusCode.TIME_OUT))
                    e_2.a.e("Socket Timeout: %s", StatusCode.TIME_OUT.code)
                    return
                }
                // A null or non-JSON body ends in INVALID_RESPONSE.
                val errorString = response.c?.string()
                e_2.a.e(errorString)

                if (isJSONValid(errorString)) {
                    try {
                        val gson = h_2()
                        val mRestError = gson.e(APIError::class.java, errorString) as APIError?
                        if (StatusCode.fromInt(mRestError?.code!!) != null) {
                            mRestError.statusCode = StatusCode.fromInt(mRestError.code)
                        } else {
                            mRestError.statusCode = StatusCode.GENERAL_ERROR
                        }
                        failure(mRestError)
                        return
                    } catch (e: java.lang.Exception) {
                        e_2.a.d(e)
                    }
                }
                failure(APIError(StatusCode.INVALID_RESPONSE))
            }
        } catch (e: Exception) {
            e_2.a.d(e)
            failure(APIError(StatusCode.INVALID_RESPONSE))
        }
    }

    /**
     * Every call failure becomes CALL_FAILED. Only the stack trace keeps the cause.
     */
    override fun onFailure(call: d_2<T>, t: Throwable) {
        t.printStackTrace()
        failure(APIError(StatusCode.CALL_FAILED))
    }

    abstract fun success(response: T, headers: Headers)

    abstract fun failure(restError: APIError)


    /**
     * A JSON array also counts as valid.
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
