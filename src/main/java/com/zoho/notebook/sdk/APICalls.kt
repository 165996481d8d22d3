/*
 * Declares the Retrofit service for notebooks, note cards and the user profile. Each method
 * returns an unexecuted Call that the caller runs or enqueues, and an APICallbackAdapter can serve
 * as its Callback. Every method sends the given token verbatim as the Authorization header. Paths
 * are relative, so Retrofit joins them to a base URL that must end in a slash.
 */
package com.zoho.notebook.sdk

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse
import com.zoho.notebook.sdk.models.APINotecard
import com.zoho.notebook.sdk.models.APIUserProfileResponse
import okhttp3.RequestBody

interface APICalls {

    /**
     * Sends one form field, JSONString, that holds JSON text. Retrofit leaves the field out when
     * jsonString is null.
     */
    @POST(APIConstants.EndPoint.NOTEBOOK)
    @FormUrlEncoded
        fun createNotebook(@Field(APIConstants.ParamsConstants.JSON_STRING) jsonString: String?,
                           @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotebook>

    /**
     * Uses the same endpoint, parameters and declared return type as createNotebook.
     */
    @POST(APIConstants.EndPoint.NOTEBOOK)
    @FormUrlEncoded
    fun createNotebookSynchronous(@Field(APIConstants.ParamsConstants.JSON_STRING) jsonString: String?,
                           @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotebook>

    /**
     * Query parameters follow the declaration order. With limit 20, sort "-Notebook.CreatedTime",
     * offset 40 and true, the request is
     * notebooks?limit=20&sort_column=-Notebook.CreatedTime&offset=40&include_cover_img=true.
     */
    @GET(APIConstants.EndPoint.NOTEBOOK)
    fun getNotebooksSorted(@Query(APIConstants.ParamsConstants.LIMIT) limit: Int,
                           @Query(APIConstants.ParamsConstants.SORT_COLUMN) sort: String,
                           @Query(APIConstants.ParamsConstants.OFFSET) offset: Int,
                           @Query(APIConstants.ParamsConstants.INCLUDE_COVER_IMG) includeCover: Boolean,
                           @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotebookResponse>

    @Multipart
    @POST(APIConstants.EndPoint.TEXT_CARD)
    fun createTextCard(@PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * Same part-map contract as createTextCard, posted to cards/html.
     */
    @Multipart
    @POST(APIConstants.EndPoint.HTML_CARD)
    fun createHtmlCard(@PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * Same part-map contract, posted to cards/image.
     */
    @Multipart
    @POST(APIConstants.EndPoint.IMAGE_CARD)
    fun createImageCard(@PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * Same part-map contract, posted to cards/file.
     */
    @Multipart
    @POST(APIConstants.EndPoint.FILE_CARD)
    fun createFileCard(@PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * Same part-map contract, posted to cards/resource.
     */
    @Multipart
    @POST(APIConstants.EndPoint.RESOURCE_CARD)
    fun createCardWithResource(@PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * The id replaces {note_card_id} after URL encoding, so "abc" gives a PUT to
     * cards/abc/append/resource.
     */
    @Multipart
    @PUT(APIConstants.EndPoint.APPEND_RESOURCE_TO_CARD)
    fun appendResource(@Path(APIConstants.ParamsConstants.NOTE_CARD_ID) noteCardId: String,
                           @PartMap params : Map<String, @JvmSuppressWildcards RequestBody?>,
                           @Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APINotecard>

    /**
     * Carries no parameters other than the authorization header.
     */
    @GET(APIConstants.EndPoint.USER_PROFILE)
    fun getUserProfile(@Header(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): Call<APIUserProfileResponse>

}
