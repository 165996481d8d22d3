/*
 * Lets a caller watch upload progress: a request tagged with a ProgressCallback gets its body
 * wrapped in a ProgressRequestBody before it proceeds, and an untagged request passes through
 * unchanged.
 */
package com.zoho.sign.sdk.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val callback = request.tag(ProgressCallback::class.java)

        val newRequest = if (callback != null) {
            wrapRequest(request, callback)
        } else {
            request
        }

        return chain.proceed(newRequest)
    }

    private fun wrapRequest(request: Request, callback: ProgressCallback): Request {
        // A tagged request must carry a body, or this throws.
        val originalBody = request.body!!

        val progressBody = ProgressRequestBody(originalBody, callback)

        return request.newBuilder()
            .post(progressBody)
            .build()
    }
}
