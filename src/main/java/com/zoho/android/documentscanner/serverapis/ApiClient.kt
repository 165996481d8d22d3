/*
 * Builds one shared Retrofit client on first request. It uses an OkHttp client with a one-minute
 * connect timeout and 30-second read and write timeouts, plus Gson conversion. The base URL is
 * formed the same way as in RetrofitInstance.
 */
package com.zoho.android.documentscanner.serverapis

import com.zoho.android.documentscanner.inAppPurchase.APIConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {
    companion object {
        private lateinit var retrofit: Retrofit

        fun getRetrofitInstance(): Retrofit {
            // isInitialized is checked to avoid reading the lateinit property before it is set,
            // which would throw; later calls return the same instance.
            if (!::retrofit.isInitialized) {
                val okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build()

                val retrofitBuilder = Retrofit.Builder()
                        .baseUrl(String.format(APIConstants.getBaseUrl(3), "scanner.example"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient).build()
                retrofit = retrofitBuilder
            }
            return retrofit
        }
    }
}
