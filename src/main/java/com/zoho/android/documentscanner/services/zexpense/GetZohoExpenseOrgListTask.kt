/*
 * Fetches the user's Expense organizations with one asynchronous Retrofit GET, parsed by Gson into
 * ExpenseBaseResponse. An OkHttp interceptor stamps each request with the OAuth token and any
 * extra MDM headers. Each reply or transport failure leads to exactly one Callback call: session
 * expired, organizations fetched, or an error.
 */
package com.zoho.android.documentscanner.services.zexpense

import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.ExpenseBaseResponse
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * Lists the user's Expense organizations from "organizations" under expenseUrl. The request starts
 * in the constructor; the result comes back only through Callback. Code 9017 in the body means
 * the session expired, as for uploads.
 */
class GetZohoExpenseOrgListTask(
    private val mCallback: Callback,
    private val mAccessToken: String?,
    expenseUrl: String,
    mdmToken: HashMap<String, String>?
) {

    interface Callback {
        fun onSessionExpired()
        fun onOrganizationsFetched(data: List<Organizations>?)
        fun onError(e: Exception)
    }

    interface OrganizationListEndPoint {
        @GET("organizations")
        fun getOrganizations(): Call<ExpenseBaseResponse>
    }

    init {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
            // Extra headers are added after Authorization, in the map's iteration order; a null
            // map adds none.
            mdmToken?.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
            chain.proceed(requestBuilder.build())
        }.build()
        val service = Retrofit.Builder().baseUrl(expenseUrl).client(client)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
            .create(OrganizationListEndPoint::class.java)
        // enqueue returns at once. Retrofit runs the callback later, on the main thread by default
        // on Android.
        service.getOrganizations().enqueue(object : retrofit2.Callback<ExpenseBaseResponse> {
            override fun onFailure(call: Call<ExpenseBaseResponse>, t: Throwable) {
                mCallback.onError(Exception(t.message))
            }

            override fun onResponse(call: Call<ExpenseBaseResponse>, response: Response<ExpenseBaseResponse>) {
                val body = response.body()
                if (response.isSuccessful) {
                    // A 2xx reply can still carry code 9017 in its body, so that code is checked
                    // before treating the reply as a success. A null body passes null
                    // organizations on.
                    if (body?.code == 9017) {
                        mCallback.onSessionExpired()
                    } else {
                        mCallback.onOrganizationsFetched(body?.organizations)
                    }
                } else {
                    // A non-2xx status is reported with the error body text and the status; a 401,
                    // for example, ends the message with ",ErrorCode:401".
                    mCallback.onError(Exception("getting response failed, Error body:" + response.errorBody()?.string() + ",ErrorCode:" + response.code()))
                }
            }
        })
    }
}
