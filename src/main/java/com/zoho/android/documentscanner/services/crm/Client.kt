/*
 * Builds a Retrofit ClientAPI whose every request carries the given access token in an
 * Authorization header. Each call creates a new OkHttp client and rebuilds the stored Retrofit,
 * starting from the previous one's settings when present, so the latest token and base domain
 * replace earlier ones.
 */
package com.zoho.android.documentscanner.services.crm

import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

class Client {
   private var clientApi: ClientAPI? = null
  private var retrofit: Retrofit? = null

   fun getClientApi(mAccessToken: String, baseDomain: String): ClientAPI {

    val client = OkHttpClient.Builder()
      .addInterceptor { chain ->
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
          .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
        val mdmToken: HashMap<String, String>? = null // MDM header

        if (mdmToken != null) {
          for ((key, value) in mdmToken) {
            builder.addHeader(key, value)
          }
        }
        chain.proceed(builder.build())
      }
      .build()

    // Reuse the previous Retrofit configuration when one exists
    val builder = retrofit?.let {
      it.newBuilder()
    } ?: Retrofit.Builder()

    builder.apply {
      // Retrofit rejects a base URL whose path does not end in a slash.
      baseUrl(baseDomain)
      this.client(client)
      addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
    }.also {
      retrofit = it.build()
    }
    clientApi = retrofit?.create(ClientAPI::class.java)
    // Not null here, because retrofit was assigned just above.
    return clientApi!!
  }
}
