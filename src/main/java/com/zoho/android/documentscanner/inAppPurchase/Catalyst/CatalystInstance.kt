/*
 * Builds and caches one Retrofit client for the backend, with Gson converting JSON bodies. The
 * OkHttp client has a one-minute connect timeout and 30-second read and write timeouts. Its
 * interceptor copies a header map onto every outgoing request.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst


import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class CatalystInstance {
    companion object {
        /**
         * All callers share this instance. Once it is set it is returned unchanged, so only the
         * header map passed on the first call is ever applied.
         */
        private var retrofit: retrofit2.Retrofit? = null
        fun getRetrofitInstance(
           mdmToken: HashMap<String, String>? = null
        ): retrofit2.Retrofit {


            if (retrofit == null) {

                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                val interceptor = Interceptor { chain -> addHeadersAndProceed(mdmToken, chain) }

                val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(interceptor).build()
                retrofit = retrofit2.Retrofit.Builder()
                        .baseUrl("https://app-backend.example/")
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .client(client)
                        .build()
            }

            return retrofit!!

        }

        // Adds the given headers to the outgoing request.
        private fun addHeadersAndProceed( map : HashMap<String, String>?,chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequestBuilder = request.newBuilder()
            // A null map lets the request go out unchanged. addHeader appends rather than
            // replaces, so a key the request already carries ends up with both values.
            map?.let {
                for (items in map)
                {
                    newRequestBuilder.addHeader(items.key,items.value)
                }
            }
           return chain.proceed(newRequestBuilder.build())
        }
    }
}
