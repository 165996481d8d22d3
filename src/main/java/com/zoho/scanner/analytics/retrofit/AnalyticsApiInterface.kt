/*
 * Declares the single analytics upload, a form-encoded POST to analytics/sdk that carries the
 * whole serialized payload in one JSONString field.
 */
package com.zoho.scanner.analytics.retrofit

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import okhttp3.ResponseBody

interface AnalyticsApiInterface {

    @FormUrlEncoded
    @POST("analytics/sdk")
    suspend fun postSdkEvents(
        @Field("JSONString") jsonString: String
    ): Response<ResponseBody>
}
