/*
 * Builds the business-card AI interface on Retrofit, with Gson for response bodies and an OkHttp
 * client that tags each request with one id.
 */
package com.zoho.scanner.card.ai.retrofit

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    /** Every request of this client carries [requestId] in the X-Request-Id header. */
    fun createAPIInterface(baseUrl: String, requestId: String): AIApiInterface {
        // header() replaces any X-Request-Id the request already carries, so each call sends
        // exactly the one id.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-Request-Id", requestId).build()) }
            .build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create())).build()
            .create(AIApiInterface::class.java)
    }
}
