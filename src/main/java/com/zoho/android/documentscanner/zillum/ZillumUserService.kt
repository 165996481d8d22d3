package com.zoho.android.documentscanner.zillum

import android.content.Context
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * Asks the mail service whether the signed-in user holds a mail subscription. Constructing this
 * object starts the request at once; the outcome reaches mCallback as onResult or onError.
 */
class ZillumUserService(context: Context, private val mAccessToken: String?, private val mCallback: Callback) {

    interface ZillumUserEndPoint {
        @GET("accounts")
        fun fetchAccounts(): Call<ResponseBody>
    }

    interface Callback {
        fun onResult(isZillumUser: Boolean)
        fun onError(exception: Exception)
    }

    init {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Zoho-oauthtoken $mAccessToken").build())
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(ZohoBaseDomain(context).getZillumBaseDomain)
            .client(okHttpClient)
            .build()
        retrofit.create(ZillumUserEndPoint::class.java).fetchAccounts().enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Only a reply whose status code is 200 and that lists at least one account counts.
                    val body = response.body()?.string()?.let { JSONObject(it) }
                    mCallback.onResult(body != null && body.optJSONObject("status")?.optInt("code") == 200
                            && (body.optJSONArray("data")?.length() ?: 0) > 0)
                } else {
                    mCallback.onError(Exception("Getting response failed, ErrorCode:${response.code()}"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mCallback.onError(Exception(t.message))
            }
        })
    }
}
