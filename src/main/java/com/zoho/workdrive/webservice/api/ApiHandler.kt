/*
 * Builds one Retrofit instance on a configured OkHttp client and hands out service proxies from
 * it. buildRetrofit must run before createService, or createService returns null. Each later
 * buildRetrofit call replaces the stored instance, so services created earlier keep the old
 * client.
 */
package com.zoho.workdrive.webservice.api

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiHandler {
    private var retrofit: Retrofit? = null

    fun buildRetrofit(baseUrl: String) {
        val mObjectMapper = ObjectMapper()
        val builder = Retrofit.Builder()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Connecting gives up after 150 seconds, while a single read or write may stall for up to
        // ten minutes before the call fails.
        val httpBuilder: OkHttpClient.Builder =
            OkHttpClient().newBuilder()
                .connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
        // Application interceptors run once per call, before redirects and retries. The logging
        // one below is a network interceptor, so it logs each real request at BASIC level, meaning
        // request and response lines only.
        httpBuilder.addInterceptor(ConnectorViewSupplier())
        httpBuilder.addNetworkInterceptor(logging)
        val client = httpBuilder.build()
        builder.client(client)
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(JacksonConverterFactory.create(mObjectMapper))
        retrofit = builder.build()
    }

    /**
     * Retrofit builds a dynamic proxy implementing the given interface from its annotations.
     */
    fun <S> createService(endpointService: Class<S>): S? {
        return if (retrofit != null) {
            retrofit!!.create(endpointService)
        } else {
            null
        }
    }

}
