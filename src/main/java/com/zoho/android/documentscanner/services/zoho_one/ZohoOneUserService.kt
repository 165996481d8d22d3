package com.zoho.android.documentscanner.services.zoho_one

import Df.P_2
import Df.S_2
import Df.d_2
import Df.g_2
import Ef.a_2
import Gf.f_2
import android.content.Context
import com.zoho.android.documentscanner.compose.SettingsDependencyFactory
import com.zoho.android.documentscanner.utils.Log
import okhttp3.OkHttpClient

/**
 * Constructing this object starts the request at once; the outcome reaches mCallback as onResult
 * or onError.
 */
class ZohoOneUserService(
    context: Context, private val mCallback: Callback,
    private val mAccessToken: String?, private val mdmToken: String?
) {
    /**
     * Resolved on first use, which is when init sets the base domain.
     */
    private val zohoOneBaseDomain: String by kotlin.lazy {
        SettingsDependencyFactory.getZohoOneBaseDomain(
            context
        )
    }
    /**
     * Compared with status_code in the response body, not with the HTTP status code.
     */
    private val isZohoUser = 200
    interface ZohoOneUserEndPoint {

        @f_2("orgs?filter_account_type=zohoone&filter_user_status=active&filter_status=active")
        fun fetchOrganizations(): d_2<ZohoOneSuccessResponse>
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

                // X-MDM-Token is added only when an mdm token was given; Authorization is always
                // added.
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
        val retrofitBuilder = S_2()
        retrofitBuilder.a(zohoOneBaseDomain)
        retrofitBuilder.c(okHttpClient)
        retrofitBuilder.c.add(a_2.a())
        val retrofit = retrofitBuilder.b()

        // Create an instance of the ZohoOneUserEndPoint service
        val apiService = retrofit.b(ZohoOneUserEndPoint::class.java)
        val call: d_2<ZohoOneSuccessResponse> = apiService.fetchOrganizations()
        call.n(object : g_2<ZohoOneSuccessResponse> {
            override fun onResponse(
                call: d_2<ZohoOneSuccessResponse>,
                response: P_2<ZohoOneSuccessResponse>
            ) {
                // A successful reply with no body, or with a status_code other than 200, gives
                // false. For example, HTTP 200 with status_code 404 gives onResult(false).
                response.a.let {
                    if (it.isSuccessful) {
                        val successResponse = response.b
                        Log.logDebug("ZohoLogin", "ZohoOne Api status: ${successResponse?.status_code}")
                        mCallback.onResult(
                            successResponse != null &&
                                    successResponse.status_code == isZohoUser
                        )
                    } else {
                        // Failed HTTP replies go to onError with the error body and code, never to
                        // onResult(false).
                        mCallback.onError(
                            Exception(
                                "Getting response failed, " +
                                        "Error body:${response.c}," +
                                        "ErrorCode:${it.code()}"
                            )
                        )
                    }
                }
            }

            // Network or parsing failures also go to onError, carrying only the throwable's
            // message.
            override fun onFailure(call: d_2<ZohoOneSuccessResponse>, t: Throwable) {
                mCallback.onError(Exception(t.message))
            }
        })
    }
}
