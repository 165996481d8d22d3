/*
 * Declares one Retrofit suspend call that GETs a file preview from a caller-supplied URL, sending
 * both the Authorization and x-auth-id headers.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

import com.zoho.workdrive.webservice.data.response.PreviewResponse

interface FileEndPointService {
    @GET
    suspend fun fetchPreview(
        @Header("Authorization") authorization: String,
        @Header("x-auth-id") projectToken: String,
        @Url url: String,
    ): PreviewResponse

}
