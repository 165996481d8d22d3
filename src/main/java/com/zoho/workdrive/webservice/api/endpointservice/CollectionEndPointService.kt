/*
 * Declares Retrofit endpoints for listing collections, registering and uploading files. Each
 * endpoint takes its full target through @Url, which overrides the Retrofit instance's base URL on
 * every call. The listing and registration calls are suspend functions: they return the converted
 * body directly and throw on a non-2xx response. Both upload calls return a raw Call, which the
 * caller must execute or enqueue, and whose ResponseBody must be closed. A request authenticates
 * with either an Authorization header or a Cookie header.
 */
package com.zoho.workdrive.webservice.api.endpointservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

import com.zoho.workdrive.webservice.data.request.RegisterRequest
import com.zoho.workdrive.webservice.data.response.CollectionsResponse
import com.zoho.workdrive.webservice.data.response.RegisterResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface CollectionEndPointService {

    /**
     * The oAuth value is sent in the Authorization header exactly as passed, so any scheme prefix
     * must already be included by the caller.
     */
    @GET
    suspend fun fetchCollections(
        @Header("Authorization") oAuth: String,
        @Url url: String
    ): CollectionsResponse

    /**
     * A header parameter that is null is dropped from the request, and every non-null String
     * header is always sent. The RequestBody goes out as given, with no converter applied.
     */
    @POST
    fun uploadFile(
        @Url url: String,
        @Body body: RequestBody,
        @Header("Cookie") cookie: String,
        @Header("charset") charSet: String?,
        @Header("Connection") connection: String?,
        @Header("Content-Length") contentLength: String?,
        @Header("invoker") invoker: String?,
        @Header("upload-id") uploadID: String,
        @Header("x-upload-id") xUploadID: String,

        @Header("folderid") folderId: String,
        @Header("x-content_type") contentType: String,

        @Header("x-override-name-exist") overrideExistingName: String,
        @Header("x-filename") fileName: String?,
        @Header("x-parent_id") parentId: String,
        @Header("x-service") serviceType: String,
        @Header("x-streammode") uploadXStreamMode: String,
        @Header("x-uploadTo") uploadTo: String?,
        @Header("oauth-service") oAuthService: String?,
        @Header("oauth-scope") oAuthScope: String?,
        @Header("x-upload-agent") agent: String?,
    ): Call<ResponseBody>

    /**
     * This has the same header set as uploadFile, except that Authorization replaces the Cookie
     * header. Keep both parameter lists in step when adding headers.
     */
    @POST
    fun uploadFileWithToken(
        @Url url: String,
        @Body body: RequestBody,
        @Header("Authorization") oauthToken: String,
        @Header("charset") charSet: String?,
        @Header("Connection") connection: String?,
        @Header("Content-Length") contentLength: String?,
        @Header("invoker") invoker: String?,
        @Header("upload-id") uploadID: String,
        @Header("x-upload-id") xUploadID: String,

        @Header("folderid") folderId: String,
        @Header("x-content_type") contentType: String,

        @Header("x-override-name-exist") overrideExistingName: String,
        @Header("x-filename") fileName: String?,
        @Header("x-parent_id") parentId: String,
        @Header("x-service") serviceType: String,
        @Header("x-streammode") uploadXStreamMode: String,
        @Header("x-uploadTo") uploadTo: String?,
        @Header("oauth-service") oAuthService: String?,
        @Header("oauth-scope") oAuthScope: String?,
        @Header("x-upload-agent") agent: String?,
    ): Call<ResponseBody>

    /**
     * This is the cookie-authenticated counterpart of fetchCollections and returns the same
     * response type.
     */
    @GET
    suspend fun fetchCollectionsByCookie(
        @Header("Cookie") cookie: String,
        @Url url: String
    ): CollectionsResponse

    /**
     * The converter configured on the Retrofit instance serializes RegisterRequest into the POST
     * body.
     */
    @POST
    suspend fun register(
        @Header("Cookie") cookie: String,
        @Url url: String,
        @Body registerRequest: RegisterRequest
    ): RegisterResponse
}
