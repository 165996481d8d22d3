/*
 * Checks whether the user belongs to an active Zoho One organization. Building an instance at once
 * sends one asynchronous GET through Retrofit. The OkHttp client adds the OAuth token and, when
 * one is given, an MDM token to each request. The answer arrives only through the supplied
 * Callback. onResult gets true when the body's status_code is 200 and false for a null body or any
 * other code. onError reports an HTTP error reply or a network failure.
 */
package com.zoho.android.documentscanner.services.zoho_one

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import android.content.Context
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import com.zoho.android.documentscanner.utils.Log
import okhttp3.OkHttpClient

class ZohoOneUserService(
    context: Context, private val mCallback: Callback,
    private val mAccessToken: String?, private val mdmToken: String?
) {
    /**
     * Lazy, but first read inside init, so it is resolved once while the object is being built.
     */
    private val zohoOneBaseDomain: String by kotlin.lazy {
        ZohoBaseDomain(context).getZohoOneUrlBaseDomain
    }
    /**
     * Compared with the body's status_code, not the HTTP code: a 2xx reply whose status_code
     * differs still yields false.
     */
    private val isZohoUser = 200
    interface ZohoOneUserEndPoint {

        @GET("orgs?filter_account_type=zohoone&filter_user_status=active&filter_status=active")
        fun fetchOrganizations(): Call<ZohoOneSuccessResponse>
    }

    interface Callback {
        fun onResult(isZohoOneUser: Boolean)
        fun onError(error: Exception)
    }

    init {

        // Create an OkHttp client with an interceptor to add headers
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                var newRequestBuilder = chain.request().newBuilder()
                    .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")

                // The MDM header is added only when a token was supplied.
                if (mdmToken != null) {
                    newRequestBuilder = newRequestBuilder.addHeader(
                        "X-MDM-Token", mdmToken
                    )
                }
                val newRequest = newRequestBuilder.build()

                chain.proceed(newRequest)
            }
            .build()

        // Create Retrofit client with the custom OkHttp client
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the domain
        // string must end in one for the relative orgs path to resolve.
        retrofitBuilder.baseUrl(zohoOneBaseDomain)
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = retrofitBuilder.build()

        // Create an instance of the ZohoOneUserEndPoint service
        val apiService = retrofit.create(ZohoOneUserEndPoint::class.java)
        val call: Call<ZohoOneSuccessResponse> = apiService.fetchOrganizations()
        call.enqueue(object : retrofit2.Callback<ZohoOneSuccessResponse> {
            override fun onResponse(
                call: Call<ZohoOneSuccessResponse>,
                response: Response<ZohoOneSuccessResponse>
            ) {
                // isSuccessful covers HTTP 200 to 299. A 204 or an empty body leaves body() null,
                // and that reports false, not an error.
                response.raw().let {
                    if (it.isSuccessful) {
                        val successResponse = response.body()
                        Log.logDebug("ZohoLogin", "ZohoOne Api status: ${successResponse?.status_code}")
                        mCallback.onResult(
                            successResponse != null &&
                                    successResponse.status_code == isZohoUser
                        )
                    } else {
                        mCallback.onError(
                            Exception(
                                "Getting response failed, " +
                                        "Error body:${response.errorBody()?.string()}," +
                                        "ErrorCode:${it.code}"
                            )
                        )
                    }
                }
            }

            // Network and conversion failures arrive here. Only the throwable's message is passed
            // on, and the throwable is not attached as a cause.
            override fun onFailure(call: Call<ZohoOneSuccessResponse>, t: Throwable) {
                mCallback.onError(Exception(t.message))
            }
        })
    }
}
