/*
 * Builds a Retrofit implementation of AnalyticsApiInterface for the given base URL. Each call
 * creates a new OkHttp client that logs full request and response bodies, and a Gson converter.
 */
package com.zoho.scanner.analytics.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object AnalyticsApiClient {
    fun createApiInterface(baseUrl: String): AnalyticsApiInterface {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

        // Lenient strictness accepts loosely formed JSON, and serializeNulls writes null fields
        // instead of leaving them out.
        val gson = GsonBuilder().setStrictness(Strictness.LENIENT).serializeNulls().create()

        // Retrofit rejects a base URL that does not end in a slash, so callers must include it.
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(AnalyticsApiInterface::class.java)
    }
}
