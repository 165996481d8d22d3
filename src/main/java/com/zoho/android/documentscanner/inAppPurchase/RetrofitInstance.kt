/*
 * Builds one shared Retrofit client with Gson conversion on first access, with its base URL formed
 * by formatting the host into APIConstants.getBaseUrl(3).
 */
package com.zoho.android.documentscanner.inAppPurchase

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {

    companion object {

        private var retrofit: Retrofit? = null

        val retrofitInstance: Retrofit
            get() {
                // Later accesses reuse the instance built on the first one.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                            .baseUrl(String.format(APIConstants.getBaseUrl(3), "scanner.example"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                }
                return retrofit!!
            }
    }
}
