/*
 * get, post and sendRequest turn a URL, optional form parameters and optional headers into an
 * OkHttp request and hand it to execute. execute runs it synchronously on one shared client and
 * reports the outcome as an IAMNetworkResponse. A null header map becomes an empty one, and null
 * parameters become an empty form body. JSON, I/O and IllegalArgumentException failures raised
 * during the call become error codes, so callers check isSuccess rather than catching. The
 * companion's three accessors return one lazily built instance.
 */
package com.zoho.accounts.zohoaccounts.networking

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends the SDK's requests to the accounts server and reads the JSON answer. Runs on the calling
 * thread; callers run it off the main thread.
 */
class NetworkingUtil private constructor() {

    /**
     * Shared by every request of the single instance; connecting, or waiting on one read, for more
     * than 60 seconds fails as an IOException.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun get(url: String, headers: Map<String, String>?): IAMNetworkResponse =
        execute(Request.Builder().url(url).headers((headers ?: emptyMap()).toHeaders()).get().build())

    fun post(url: String, params: Map<String, String>?, headers: Map<String, String>?): IAMNetworkResponse {
        val body = FormBody.Builder()
        params?.forEach { (key, value) -> body.add(key, value) }
        return execute(Request.Builder().url(url).headers((headers ?: emptyMap()).toHeaders()).post(body.build()).build())
    }

    fun post(url: String, headers: Map<String, String>?): IAMNetworkResponse = post(url, null, headers)

    fun sendRequest(url: String, params: Map<String, String>?, headers: Map<String, String>?): IAMNetworkResponse =
        post(url, params, headers)

    private fun execute(request: Request): IAMNetworkResponse {
        val result = IAMNetworkResponse()
        try {
            client.newCall(request).execute().use { response ->
                result.headers = response.headers
                // Read inside use so the body is consumed before the response closes. A missing
                // body reads as empty, and on success JSONObject("") then throws, which gives
                // invalid_json_response.
                val text = response.body?.string() ?: ""
                // Any non-2xx code, e.g. 401, gives iam_network_response_error with the exception
                // "HTTP 401". The body is dropped and response stays unset, though headers are
                // already filled.
                if (!response.isSuccessful) {
                    result.isSuccess = false
                    result.iamErrorCodes = IAMErrorCodes.iam_network_response_error
                    result.exception = IOException("HTTP " + response.code)
                } else {
                    result.response = JSONObject(text)
                    result.isSuccess = true
                    result.iamErrorCodes = IAMErrorCodes.OK
                }
            }
        } catch (e: JSONException) {
            result.isSuccess = false
            result.iamErrorCodes = IAMErrorCodes.invalid_json_response
            result.exception = e
        } catch (e: IOException) {
            result.isSuccess = false
            result.iamErrorCodes = IAMErrorCodes.NETWORK_ERROR
            result.exception = e
        } catch (e: IllegalArgumentException) {
            result.isSuccess = false
            result.iamErrorCodes = IAMErrorCodes.general_error
            result.exception = e
        }
        return result
    }

    companion object {
        /**
         * lazy builds the instance once, thread-safely; every accessor ignores its context
         * argument and never returns null.
         */
        private val instance by lazy { NetworkingUtil() }

        @JvmStatic
        fun getInstance(context: Context?): NetworkingUtil? = instance

        @JvmStatic
        fun getInstance1(context: Context?): NetworkingUtil? = instance

        @JvmStatic
        fun getNetworkingHelper(context: Context?): NetworkingUtil? = instance
    }
}
