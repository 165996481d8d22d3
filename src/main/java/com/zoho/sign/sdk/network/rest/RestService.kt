/*
 * Declares the REST endpoints of the signing service for Retrofit: plain (non-suspend) functions
 * that each return a Deferred wrapping a retrofit2 Response. Callers await the Deferred and
 * inspect the status themselves instead of catching HTTP errors. Every endpoint carries a static
 * header named @ whose value (Sign, Guest, Inperson or NoAuth) groups the calls by the kind of
 * session they belong to. Payloads travel as a string in a multipart part named data or as a query
 * parameter, and images or files are sent as extra multipart parts. Downloads are streamed and
 * return the raw ResponseBody.
 */
package com.zoho.sign.sdk.network.rest

import com.zoho.sign.sdk.creator.datatransferobject.NetworkAddFolderResponse
import com.zoho.sign.sdk.creator.datatransferobject.NetworkRequestFoldersResponse
import com.zoho.sign.sdk.creator.datatransferobject.NetworkRequestTypeResponse
import com.zoho.sign.sdk.creator.datatransferobject.NetworkSignHostVerificationResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkActionResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkAttachmentListResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkFieldTypesResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkInitiatePaymentResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkReceivedDocumentDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkStatelessSignatureResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkTemplateDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkVersionResponseBody
import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProviderSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProvidersResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkContactResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkEmudhraSigningResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkHostContactResponse
import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserProfileResponse
import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserResponse
import com.zoho.sign.sdk.settings.NetworkAccountSettingsResponse

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit generates the implementation at runtime. Because every return type is Deferred, a
 * coroutine call adapter factory must be registered on the Retrofit instance, or invoking a method
 * fails. Wrapping results in Response means non-2xx codes do not throw: callers check
 * isSuccessful, code() and errorBody(), and body() is null on failure.
 */
internal interface RestService {
    @GET("/api/v1/currentuser")
    @Headers("@: Sign")
    fun currentUserDetails(): Deferred<Response<NetworkUserResponse>>

    @GET("/api/v1/requesttypes")
    @Headers("@: Sign")
    fun getRequestTypes(): Deferred<Response<NetworkRequestTypeResponse>>

    /**
     * Uses the same path as getRequestTypes and is told apart only by the POST method. The body is
     * multipart with a single part named data.
     */
    @Multipart
    @POST("/api/v1/requesttypes")
    @Headers("@: Sign")
    fun addRequestType(@Part("data") data:String): Deferred<Response<NetworkRequestTypeResponse>>

    /**
     * With the default encoded=false, Retrofit percent-encodes the path value, including slashes,
     * so an id like a/b becomes a%2Fb and stays a single path segment.
     */
    @GET("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    fun getSentDocumentDetails(@Path("requestId") requestId:String): Deferred<Response<NetworkDocumentDetailsResponse>>

    /**
     * Retrofit sends the Boolean as the literal text true or false in the is_thumbnail query
     * parameter.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}")
    @Headers("@: Guest")
    fun getGuestDocumentDetails(@Path("requestId") requestId:String,@Path("actionId") actionId:String,@Query("is_thumbnail") isThumbnail:Boolean): Deferred<Response<NetworkDocumentDetailsResponse>>

    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}")
    @Headers("@: Inperson")
    fun getHostDocumentDetails(@Path("requestId") requestId:String,@Path("actionId") actionId:String): Deferred<Response<NetworkDocumentDetailsResponse>>

    @GET("/api/v1/fieldtypes")
    @Headers("@: Sign")
    fun getFieldTypes(): Deferred<Response<NetworkFieldTypesResponse>>


    /**
     * encoded=true makes Retrofit insert data into the URL unchanged, so the caller must
     * percent-encode it first; a raw {"a":1} must arrive as %7B%22a%22%3A1%7D. requestStatus has
     * no such flag, so Retrofit encodes it.
     */
    @GET("/api/v1/myrequests")
    @Headers("@: Sign")
    fun getReceivedDocuments(@Query(value = "data",encoded=true) data:String,
                                    @Query("request_status") requestStatus:String): Deferred<Response<NetworkReceivedDocumentDetailsResponse>>

    @GET("/api/v1/contacts")
    @Headers("@: Sign")
    fun getUsers(@Query(value = "data",encoded=true) data:String):Deferred<Response<NetworkContactResponse>>

    /**
     * Sends exactly the same request as getUsers: same path, same pre-encoded data query and same
     * response type.
     */
    @GET("/api/v1/contacts")
    @Headers("@: Sign")
    fun fetchUserContacts(@Query(value = "data",encoded=true) data:String):Deferred<Response<NetworkContactResponse>>


    @GET("/api/v1/signhosts")
    @Headers("@: Sign")
    fun getSignUsers(@Query(value = "data",encoded=true) data:String):Deferred<Response<NetworkHostContactResponse>>

    /**
     * The value is placed in the URL without encoding, so the caller must already have escaped
     * characters such as + that a server would otherwise read as a space.
     */
    @GET("/api/v1/signhosts/validate")
    @Headers("@: Sign")
    fun verifySignHost(@Query(value = "email_id",encoded=true) email_id:String):Deferred<Response<NetworkSignHostVerificationResponse>>

    @GET("/api/v1/requests/{request_id}/documents/{document_id}/zip")
    @Headers("@: Sign")
    @Streaming
    fun downloadDocumentAsZip(@Path("request_id") request_id:String,
                              @Path("document_id") document_id:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/requests/{requestId}/documents/{documentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadOwnerDocumentAsPdf(@Path("requestId") requestId:String,
                                   @Path("documentId") documentId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/templates/{templateId}/documents/{documentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadTemplateDocumentAsPdf(@Path("templateId") templateId:String,
                                      @Path("documentId") documentId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/requests/{requestId}/versions/{versionId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadVersionDocumentAsPdf(@Path("requestId") requestId:String,
                                     @Path("versionId") versionId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/requests/{requestId}/attachments/{attachmentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadOwnerAttachmentAsPdf(@Path("requestId") requestId:String,
                                     @Path("attachmentId") attachmentId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Headers("@: Guest")
    @Streaming
    fun downloadGuestDocumentAsPdf(@Path("requestId") requestId:String,
                                   @Path("actionId") actionId:String,
                                   @Path("documentId") documentId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Headers("@: Guest")
    @Streaming
    fun downloadGuestAttachmentAsPdf(@Path("requestId") requestId:String,
                                     @Path("actionId") actionId:String,
                                     @Path("attachmentId") attachmentId:String): Deferred<Response<ResponseBody>>


    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Headers("@: Inperson")
    @Streaming
    fun downloadInPersonDocumentAsPdf(@Path("requestId") requestId:String,
                                      @Path("actionId") actionId:String,
                                      @Path("documentId") documentId:String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Headers("@: Inperson")
    @Streaming
    fun downloadHostAttachmentAsPdf(@Path("requestId") requestId:String,
                                    @Path("actionId") actionId:String,
                                    @Path("attachmentId") attachmentId:String): Deferred<Response<ResponseBody>>

    /**
     * Same PUT endpoint and part name as updateRecipientExperienceSettings; only the content of
     * data differs between the two settings screens.
     */
    @PUT("/api/v1/users/settings")
    @Headers("@: Sign")
    @Multipart
    fun updateSendingOptionsSettings(@Part("data") data:String): Deferred<Response<NetworkSignSDKApiResponse>>

    @GET("/api/v1/users/settings")
    @Headers("@: Sign")
    fun getAccountSettings(): Deferred<Response<NetworkAccountSettingsResponse>>

    @PUT("/api/v1/users/settings")
    @Headers("@: Sign")
    @Multipart
    fun updateRecipientExperienceSettings(@Part("data") data:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Kotlin compiles the default for fromShortUrl into a helper, so a caller that omits it still
     * sends from_short_url=false. Every other endpoint with a default parameter value behaves the
     * same way.
     */
    @GET("/api/v1/guest/actions")
    @Headers("@: NoAuth")
    fun getVerificationType(@Query("sign_id") sign_id:String,@Query("ZUID") zu_id:String,@Query("from_short_url") fromShortUrl:Boolean=false): Deferred<Response<NetworkActionResponse>>

    @GET("/api/v1/guest/actions/sendverifycode")
    @Headers("@: NoAuth")
    fun sendVerificationCode(@Query("sign_id") sign_id:String,@Query("from_short_url") fromShortUrl:Boolean=false): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * All inputs go in the path and query. Retrofit attaches an empty request body, because OkHttp
     * requires a body for POST. set_cookie is sent as true or false.
     */
    @POST("/api/v1/guest/actions/{action_id}/verify")
    @Headers("@: NoAuth")
    fun verifyAction(@Path("action_id") action_id:String,@Query("sign_id") sign_id:String,@Query("set_cookie") set_cookie:Boolean,@Query("verification_code") verification_code:String,@Query("from_short_url") fromShortUrl:Boolean=false): Deferred<Response<NetworkStatelessSignatureResponse>>

    @GET("/api/v1/folders")
    @Headers("@: Sign")
    fun getFolders(): Deferred<Response<NetworkRequestFoldersResponse>>

    @Multipart
    @POST("/api/v1/folders")
    @Headers("@: Sign")
    fun addFolder(@Part("data") data:String): Deferred<Response<NetworkAddFolderResponse>>

    /**
     * orgName is placed in the URL as given, so spaces and reserved characters must be
     * percent-encoded by the caller.
     */
    @POST("/api/v1/accounts")
    @Headers("@: Sign")
    fun addSignAccount(@Query("org_name",encoded = true) orgName:String): Deferred<Response<NetworkAccountDetailsResponse>>

    @Multipart
    @POST("/api/v1/requests")
    @Headers("@: Sign")
    fun createRequest(@Part("data") data:String): Deferred<Response<NetworkDocumentDetailsResponse>>

    /**
     * data goes into the query string pre-encoded, and the image travels as the only multipart
     * part. Retrofit skips a null file, which leaves a multipart body with no parts, and OkHttp
     * refuses to build such a body.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    fun saveImageField(@Path("requestId") requestId:String,@Path("actionId") actionId:String,@Query("data",encoded = true) data:String,@Part file: MultipartBody.Part?=null): Deferred<Response<NetworkSignSDKApiResponse>>


    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    fun saveFields(@Path("requestId") requestId:String,@Path("actionId") actionId:String,@Query("data",encoded = true) data:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Null signature, initial or stamp parts are skipped by Retrofit, so only the images provided
     * are uploaded. cloudProviderData defaults to null, in which case no dss_data part is sent.
     */
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Guest")
    fun signGuestDocument(@Path("requestId") requestId:String,
                          @Path("actionId") actionId:String,
                          @Part("data") data:String,
                          @Part signature: MultipartBody.Part?,
                          @Part initial: MultipartBody.Part?,
                          @Part stamp: MultipartBody.Part?,
                          @Part("dss_data") cloudProviderData:String?=null): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Mixes a multipart data part with an in_person_email query value that is not re-encoded, so
     * that value must reach this method already percent-encoded.
     */
    @Multipart
    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Inperson")
    fun signInPersonDocument(@Path("requestId") requestId:String,
                          @Path("actionId") actionId:String,
                          @Part("data") data:String,
                          @Query("in_person_email",encoded=true) in_person_email:String,
                          @Part signature: MultipartBody.Part?,
                          @Part initial: MultipartBody.Part?,
                          @Part stamp: MultipartBody.Part?): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Uploads a signature captured earlier. signed_time is inserted into the query unencoded, so
     * characters such as : or + in a timestamp need escaping by the caller.
     */
    @Multipart
    @POST("api/v1/myrequests/{request_id}/myrequesthosts/{my_request_host_id}/offlinesign")
    @Headers("@: Inperson")
    fun syncOfflineDocuments(@Path("request_id") request_id:String,
                             @Path("my_request_host_id") my_request_host_id:String,
                              @Part("data") data:String,
                              @Query("signed_time",encoded=true) signed_time:String,
                              @Part signature: MultipartBody.Part?,
                              @Part initial: MultipartBody.Part?,
                              @Part stamp: MultipartBody.Part?): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * The Int id is rendered as decimal text. check_settings_present is sent as true unless the
     * caller passes false.
     */
    @GET("/api/v1/accounts/getCloudProviderSettings")
    @Headers("@: Sign")
    fun getCloudProviderSettings(@Query("cloud_provider_id") cloudProviderId:Int,@Query("check_settings_present") isSettingsPresent:Boolean=true): Deferred<Response<NetworkCloudProviderSettingsResponse>>


    /**
     * Like signGuestDocument, but it runs under the Sign header on the owner's own request and
     * returns an NetworkEmudhraSigningResponse. A null dss_data or a null image is simply left out
     * of the multipart body.
     */
    @POST("/api/v1/requests/{requestId}/sign")
    @Headers("@: Sign")
    @Multipart
    fun selfSignDocument(@Path("requestId") requestId:String,
                         @Part("data") data:String,
                         @Part signature: MultipartBody.Part?,
                         @Part initial: MultipartBody.Part?,
                         @Part stamp: MultipartBody.Part?,
                         @Part("dss_data") cloudProviderData: String?=null
    ): Deferred<Response<NetworkEmudhraSigningResponse>>

    /**
     * POST with only path and query values, so Retrofit sends an empty body. The Int
     * cloudProviderId becomes its decimal text, for example 3 becomes cloud_provider_id=3.
     */
    @POST("/api/v1/guest/requests/{request_id}/actions/{action_id}/generatecloudsignotp")
    @Headers("@: Guest")
    fun fetchGuestSignUanatacaOrInfocertOtp(@Path("request_id") request_id:String,@Path("action_id") action_id:String,@Query("cloud_provider_id") cloudProviderId:Int): Deferred<Response<NetworkUanatacaOrInfocertOtpResponse>>

    /**
     * Self-sign counterpart of fetchGuestSignUanatacaOrInfocertOtp: it keys only by request id and
     * uses the Sign header instead of Guest.
     */
    @POST("/api/v1/requests/{request_id}/generatecloudsignotp")
    @Headers("@: Sign")
    fun fetchSelfSignUanatacaOrInfocertOtp(@Path("request_id") request_id:String,@Query("cloud_provider_id") cloudProviderId:Int): Deferred<Response<NetworkUanatacaOrInfocertOtpResponse>>


    /**
     * The Int cloud_provider_id is sent as its own multipart part next to data. Any image part
     * that is null is dropped, as in the other signing calls.
     */
    @POST(" /api/v1/guest/requests/{request_id}/actions/{action_id}/twostepsign")
    @Headers("@: Guest")
    @Multipart
    fun guestSignViaEmudhraOrAadhaar(@Path("request_id") request_id:String,
                                     @Path("action_id") action_id:String,
                                     @Part("data") data:String,
                                     @Part("cloud_provider_id") cloud_provider_id:Int,
                                     @Part signature: MultipartBody.Part?,
                                     @Part initial: MultipartBody.Part?,
                                     @Part stamp: MultipartBody.Part?
    ): Deferred<Response<NetworkEmudhraSigningResponse>>

    /**
     * Returns NetworkInitiatePaymentResponse. The data part carries the payment input for the
     * guest's action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{request_id}/actions/{action_id}/initiatepayment")
    @Headers("@: Guest")
    fun initiatePayment(@Path("request_id") request_id:String,@Path("action_id") action_id:String,@Part("data") data:String): Deferred<Response<NetworkInitiatePaymentResponse>>

    /**
     * Same PUT endpoint, part and response type as updateRequest, so the two calls are
     * interchangeable at the HTTP level.
     */
    @Multipart
    @PUT("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    fun saveRequest(@Path("requestId") requestId:String,@Part("data") data:String): Deferred<Response<NetworkDocumentDetailsResponse>>

    /**
     * Uses the request's submit sub-path with a data part and returns the updated request details.
     */
    @Multipart
    @POST("/api/v1/requests/{requestId}/submit")
    @Headers("@: Sign")
    fun sendRequest(@Path("requestId") requestId:String,@Part("data") data:String): Deferred<Response<NetworkDocumentDetailsResponse>>

    /**
     * A DELETE with no body; the document id is the only input.
     */
    @DELETE("/api/v1/documents/{document_id}/delete")
    @Headers("@: Sign")
    fun deleteDocument(@Path("document_id") document_id:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * message has no encoded flag, so Retrofit percent-encodes it; callers pass plain text.
     * Passing pre-encoded text would double-encode it.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/email")
    @Headers("@: Guest")
    fun mailGuestDocument(@Path("requestId") requestId:String,@Path("actionId") actionId:String, @Query("message") message:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * The two query values are treated differently: emailId must already be percent-encoded, while
     * message is encoded by Retrofit.
     */
    @POST("/api/v1/requests/{requestId}/email")
    @Headers("@: Sign")
    fun mailDocument(@Path("requestId") requestId:String,@Query("email_id",encoded = true) emailId:String, @Query("message") message:String): Deferred<Response<NetworkSignSDKApiResponse>>

    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/email")
    @Headers("@: Inperson")
    fun mailHostDocument(@Path("requestId") requestId:String,@Path("actionId") actionId:String, @Query("message") message:String): Deferred<Response<NetworkSignSDKApiResponse>>

    @GET("/api/v1/templates/{templateId}")
    @Headers("@: Sign")
    fun getTemplateDetails(@Path("templateId") templateId:String): Deferred<Response<NetworkTemplateDetailsResponse>>

    /**
     * Sends the template changes as a single data part and returns the template details.
     */
    @Multipart
    @PUT("/api/v1/templates/{templateId}")
    @Headers("@: Sign")
    fun updateTemplate(@Path("templateId") templateId:String,
                       @Part("data") data:String): Deferred<Response<NetworkTemplateDetailsResponse>>

    /**
     * Each element of the list becomes its own multipart part, so several pages or files can go in
     * one call. A null user_password is omitted, and an empty list adds no file parts.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/printsign")
    @Headers("@: Guest")
    fun uploadPhysicallySignedSignerDoc(@Path("requestId") requestId:String,@Path("actionId") actionId:String, @Part("user_password") user_password:String?,@Part file: List<MultipartBody.Part>): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Same body shape as uploadPhysicallySignedSignerDoc, but it runs under the Sign header and on
     * the owner's request path.
     */
    @Multipart
    @POST("api/v1/requests/{requestId}/actions/{actionId}/printsign")
    @Headers("@: Sign")
    fun uploadPhysicallySignedOwnerDoc(@Path("requestId") requestId:String,@Path("actionId") actionId:String, @Part("user_password") user_password:String?,@Part file: List<MultipartBody.Part>): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Every part is nullable and Retrofit omits null ones, so a profile can be updated with only
     * data or only one image. At least one must be non-null, because OkHttp rejects a multipart
     * body with no parts.
     */
    @Multipart
    @PUT("/api/v1/profile")
    @Headers("@: Sign")
    fun updateUserProfile(@Part("data") data:String?,
                          @Part signature: MultipartBody.Part?,
                          @Part initial: MultipartBody.Part?,
                          @Part stamp: MultipartBody.Part?
    ): Deferred<Response<NetworkSignSDKApiResponse>>

    @GET("/api/v1/profile")
    @Headers("@: Sign")
    fun getUserProfile(): Deferred<Response<NetworkUserProfileResponse>>

    /**
     * delete_replace is always sent, as false unless the caller overrides it. A null data,
     * password or file is left out of the body.
     */
    @Multipart
    @PUT("/api/v1/requests/{request_id}/documents/{document_id}/replace")
    @Headers("@: Sign")
    fun replaceDocument(@Path("request_id") request_id:String,
                        @Path("document_id") document_id:String,
                        @Part("data") data: String?,
                        @Part("user_password") user_password: String?,
                        @Part file: MultipartBody.Part?,
                        @Query("delete_replace") delete_replace:Boolean=false): Deferred<Response<NetworkUploadDocumentResponse>>

    /**
     * A null user_password is omitted, so it only needs to be provided when it applies to the
     * uploaded file. The response describes the uploaded document.
     */
    @Multipart
    @POST("/api/v1/documents")
    @Headers("@: Sign")
    fun uploadDocument(@Part("data") data: String?,
                       @Part("user_password") user_password: String?,
                       @Part file: MultipartBody.Part?): Deferred<Response<NetworkUploadDocumentResponse>>

    /**
     * The file is the only multipart part; passing null leaves the body without parts, and OkHttp
     * fails to build it.
     */
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/fields/{fieldId}/addAttachment")
    @Headers("@: Guest")
    fun uploadGuestAttachment(@Path("requestId") requestId:String,@Path("actionId") actionId:String,@Path("fieldId") fieldId:String,@Part file: MultipartBody.Part?): Deferred<Response<NetworkAttachmentListResponse>>

    /**
     * Host counterpart of uploadGuestAttachment: same body shape, with the Inperson header and
     * snake_case path names.
     */
    @Multipart
    @POST("/api/v1/host/requests/{request_id}/actions/{action_id}/fields/{field_id}/addAttachment")
    @Headers("@: Inperson")
    fun uploadHostAttachment(@Path("request_id") request_id:String,@Path("action_id") action_id:String,@Path("field_id") field_id:String,@Part file: MultipartBody.Part?): Deferred<Response<NetworkAttachmentListResponse>>

    /**
     * Retrofit throws IllegalArgumentException when a path value is null, so both ids must be
     * non-null at call time even though the types allow null.
     */
    @POST("api/v1/requests/{requestId}/actions/{actionId}/approveprintsign")
    @Headers("@: Sign")
    fun acceptPhysicallySignedDoc(@Path("requestId") requestId:String?,@Path("actionId") actionId:String?): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Template counterpart of replaceDocument, with the same optional parts and the same
     * delete_replace default of false.
     */
    @Multipart
    @PUT("/api/v1/templates/{template_id}/documents/{document_id}/replace")
    @Headers("@: Sign")
    fun replaceTemplateDocument(
            @Path("template_id") template_id: String,
            @Path("document_id") document_id: String,
            @Part("data") data: String?,
            @Part("user_password") user_password: String?,
            @Part file: MultipartBody.Part?,
            @Query("delete_replace") delete_replace:Boolean=false
    ): Deferred<Response<NetworkUploadDocumentResponse>>

    @Multipart
    @POST("/api/v1/templates")
    @Headers("@: Sign")
    fun createTemplate(@Part("data") data: String): Deferred<Response<NetworkTemplateDetailsResponse>>

    /**
     * reason goes into the URL as given, so free text with spaces or & must be percent-encoded
     * first, for example a b&c as a%20b%26c.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/reject")
    @Headers("@: Guest")
    fun rejectGuestDocument(@Path("requestId") requestId:String, @Path("actionId") actionId:String,
                            @Query("reason",encoded=true) reason:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * A null data value is dropped from the query entirely rather than sent empty. A non-null
     * value must already be percent-encoded.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/forward")
    @Headers("@: Guest")
    fun forwardGuestDocument(@Path("requestId") requestId:String, @Path("actionId") actionId:String, @Query("data",encoded=true) data: String?): Deferred<Response<NetworkSignSDKApiResponse>>

    @PUT("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    @Multipart
    fun updateRequest(@Path("requestId") requestId: String,@Part("data") data: String): Deferred<Response<NetworkDocumentDetailsResponse>>

    /**
     * Written without a leading slash, so Retrofit resolves it against the base URL's path,
     * whereas paths starting with / replace that path. The result is the same only when the base
     * URL has no path.
     */
    @GET("api/v1/requests/{requestId}/versions/{versionId}")
    @Headers("@: Sign")
    fun getSpecificVersion(@Path("requestId") requestId: String,@Path("versionId") versionId:String): Deferred<Response<NetworkVersionResponseBody>>

    /**
     * Returns the cloud providers the guest may use for this action. It takes only path values.
     */
    @GET("/api/v1/guest/requests/{request_id}/actions/{action_id}/allowedCloudproviders")
    @Headers("@: Guest")
    fun getCloudProviders(@Path("request_id")  request_id:String,@Path("action_id")  action_id:String): Deferred<Response<NetworkCloudProvidersResponse>>

    /**
     * Guest attachment removal: all three ids go in the path, and the DELETE carries no body.
     */
    @DELETE("/api/v1/guest/requests/{request_id}/actions/{action_id}/attachments/{attachment_id}/delete")
    @Headers("@: Guest")
    fun deleteGuestAttachment(@Path("request_id")  request_id:String,@Path("action_id")  action_id:String,@Path("attachment_id")  attachment_id:String): Deferred<Response<NetworkSignSDKApiResponse>>

    @DELETE("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/delete")
    @Headers("@: Inperson")
    fun deleteHostAttachment(@Path("requestId")  requestId:String,@Path("actionId")  actionId:String,@Path("attachmentId")  attachmentId:String): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Runs under the NoAuth header like the other guest/actions lookups, is keyed by sign_id, and
     * returns NetworkAccountDetailsResponse.
     */
    @GET("/api/v1/guest/actions/legalterms")
    @Headers("@: NoAuth")
    fun fetchLegalTerms(@Query("sign_id") signId: String,@Query("from_short_url") fromShortUrl:Boolean=false): Deferred<Response<NetworkAccountDetailsResponse>>
}
