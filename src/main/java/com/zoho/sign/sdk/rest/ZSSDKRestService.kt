/*
 * Declares the HTTP endpoints of a document signing service as a Retrofit interface. It covers the
 * signed-in user and settings, contacts, documents, templates, requests and their versions, guest
 * signing with KBA and payments, in-person signing by a host, print-and-sign, folders and signer
 * groups. Retrofit builds each request only from the annotations: verb, path placeholders, query
 * values, multipart parts, and a header named @ whose value is Sign, Guest, NoAuth or Inperson.
 * Methods come in two calling styles, suspend functions returning a Response and plain functions
 * returning a Deferred, and several endpoints are declared in both. The interface holds no state,
 * so every call stands on its own.
 */
package com.zoho.sign.sdk.rest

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
import kotlinx.coroutines.Deferred

import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkActionResponse
import com.zoho.sign.sdk.creator.datatransferobject.NetworkAddFolderResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkAttachmentListResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProviderSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProvidersResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkConstructFieldResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkContactResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCreateAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkEmudhraSigningResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkFieldTypesResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkInitiatePaymentResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkKBAQuestionsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkKBASubmitAnswerResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkPaymentCheckoutDetailsResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkReceivedDocumentDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestFoldersResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestTypesResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignerGroupDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignerGroupListResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkStatelessSignatureResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSubActionDetails
import com.zoho.sign.sdk.network.datatransferobject.NetworkTemplateDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkTrustRequesterSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserProfileResponse
import com.zoho.sign.sdk.profile.datatransferobject.NetworkUserResponse
import com.zoho.sign.sdk.editor.datatransferobject.NetworkVersionResponseBody
import com.zoho.sign.sdk.network.datatransferobject.NetworkVisibleSignResponse
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkHostContactResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Retrofit implements this interface at run time, so a method's name never affects the request,
 * and two methods with the same verb, path and parameters send the same request. Because results
 * are wrapped in Response, a non-2xx status does not throw: the caller checks isSuccessful, reads
 * errorBody, and finds body null on failure. The Deferred methods work only if a call adapter for
 * Deferred is registered on the Retrofit instance. Streaming methods return an unbuffered body
 * that the caller must read and close. A null org_id, the default wherever it appears, leaves the
 * parameter out of the URL.
 */
internal interface ZSSDKRestService {

    // user

    /**
     * Get current user details.
     */
    @GET("/api/v1/currentuser")
    @Headers("@: Sign")
    suspend fun getCurrentUser(
        @Query("org_id") orgId: String? = null,
        @Query("profile_details") isProfileDetailsNeeded: Boolean = false
    ): Response<NetworkUserResponse?>


    /**
     * Check if email belongs to a trusted requester.
     */
    @POST("/api/v1/myrequests/istrustedrequester")
    @Headers("@: Sign")
    suspend fun checkTrustedRequester(
        @Query("requester_email") requesterEmail: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkTrustRequesterSettingsResponse?>

    /**
     * Get user profile details.
     */
    @GET("/api/v1/profile")
    @Headers("@: Sign")
    suspend fun fetchUserProfile(
        @Query("org_id") orgId: String? = null
    ): Response<NetworkUserProfileResponse?>

    /**
     * Get user profile details.
     */
    @GET("/api/v1/profile")
    @Headers("@: Sign")
    fun getUserProfile(
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkUserProfileResponse?>>

    /**
     * Update user profile along with signature, initial and stamp.
     */
    @Multipart
    @PUT("/api/v1/profile")
    @Headers("@: Sign")
    suspend fun updateUserProfile(
        @Part("data") data: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Get user settings.
     */
    @GET("/api/v1/users/settings")
    @Headers("@: Sign")
    suspend fun getUserSettings(
        @Query("org_id") orgId: String? = null
    ): Response<NetworkAccountSettingsResponse?>

    /**
     * Creates an account with a POST that has no body, only query values. is_free_plan is
     * non-null, so it is always sent as true or false. org_name is marked encoded, so Retrofit
     * copies it into the URL as given, and the caller must percent-encode it first. For example, a
     * name such as A&B passed raw would split at the ampersand, and the server would see
     * org_name=A plus a separate parameter B. A null orgName leaves org_name out of the URL.
     * Unlike most methods in this interface, this one takes no org_id at all.
     */
    @POST("/api/v1/accounts")
    @Headers("@: Sign")
    suspend fun createAccount(
        @Query("is_free_plan") isFreePlan: Boolean,
        @Query(value = "org_name", encoded = true) orgName: String?
    ): Response<NetworkCreateAccountDetailsResponse?>

    /**
     * Sends the settings as one multipart part named data and returns a Deferred instead of
     * suspending, so the caller must await it to get the response. The data string passes through
     * the Retrofit converter to become the part body. When data is null, Retrofit skips the part,
     * and the multipart request then carries no parts at all. The parsed body is the generic
     * NetworkSignSDKApiResponse rather than the NetworkAccountSettingsResponse that
     * getUserSettings returns. A caller that needs the settings as saved therefore reads them with
     * getUserSettings, not from this result.
     */
    @Multipart
    @PUT("/api/v1/users/settings")
    @Headers("@: Sign")
    fun updateUserSettings(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkSignSDKApiResponse?>>

    /**
     * This sends a PUT to the same settings path as updateUserSettings, with the same data part,
     * org_id query and Deferred result type. The two methods therefore produce identical requests.
     * Callers may use either one and expect the same server behaviour. Any change to the verb,
     * path or parts here changes only this method, and leaves updateUserSettings sending the old
     * request. As with the other multipart calls, a null data value is dropped from the body
     * rather than sent as an empty part, and a null orgId drops the org_id query.
     */
    @Multipart
    @PUT("/api/v1/users/settings")
    @Headers("@: Sign")
    fun patchUserSettings(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkSignSDKApiResponse?>>

    /**
     * Get cloud provider settings for the user.
     */
    @GET("/api/v1/accounts/getCloudProviderSettings")
    @Headers("@: Sign")
    suspend fun getCloudProviderSettings(
        @Query("cloud_provider_id") cloudProviderId: Int,
        @Query("check_settings_present") isSettingsPresent: Boolean,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkCloudProviderSettingsResponse?>


    // contacts

    /**
     * Fetch contact list for the user.
     */
    @GET("/api/v1/contacts")
    @Headers("@: Sign")
    suspend fun getContactList(
        @Query(value = "data", encoded = true) data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkContactResponse?>

    /**
     * Get the list of frequently used contacts for the user.
     */
    @GET("/api/v1/contacts/frequent")
    @Headers("@: Sign")
    suspend fun getFrequentContacts(
        @Query(value = "data", encoded = true) data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkContactResponse?>

    /**
     * Deferred twin of getContactList: it uses the same path, the same query names and the same
     * NetworkContactResponse type, so both send the same request. data is marked encoded, so
     * Retrofit copies it into the URL untouched. A JSON or other structured string must therefore
     * be percent-encoded by the caller beforehand. A raw ampersand or equals sign inside it would
     * change how the server splits the query into parameters. A null data omits the parameter.
     * With orgId also null, the request is a bare GET on the contacts path.
     */
    @GET("/api/v1/contacts")
    @Headers("@: Sign")
    fun getContacts(
        @Query(value = "data", encoded = true) data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkContactResponse?>>

    // documents

    /**
     * Upload a document to Sign.
     */
    @Multipart
    @POST("/api/v1/documents")
    @Headers("@: Sign")
    suspend fun uploadDocument(
        @Part("data") data: String?,
        @Part("user_password") user_password: String?,
        @Part file: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkUploadDocumentResponse?>

    /**
     * Delete the specific document from user's Sign account.
     */
    @DELETE("/api/v1/documents/{documentId}/delete")
    @Headers("@: Sign")
    suspend fun deleteDocument(
        @Path("documentId") documentId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    // templates

    /**
     * Download document from the specific template.
     */
    @GET("/api/v1/templates/{templateId}/documents/{documentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    suspend fun downloadTemplateDocumentPdf(
        @Path("templateId") templateId: String,
        @Path("documentId") documentId: String,
        @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Update a specific template.
     */
    @Multipart
    @PUT("/api/v1/templates/{templateId}")
    @Headers("@: Sign")
    suspend fun updateTemplate(
        @Path("templateId") templateId: String,
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkTemplateDetailsResponse?>

    /**
     * Create a new template.
     */
    @Multipart
    @POST("/api/v1/templates")
    @Headers("@: Sign")
    suspend fun createTemplate(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkTemplateDetailsResponse?>

    /**
     * Get details of a specific template.
     */
    @GET("/api/v1/templates/{templateId}")
    @Headers("@: Sign")
    suspend fun getTemplateDetails(
        @Path("templateId") templateId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkTemplateDetailsResponse?>

    /**
     * Replace template document with the specified new document.
     */
    @Multipart
    @PUT("/api/v1/templates/{templateId}/documents/{documentId}/replace")
    @Headers("@: Sign")
    suspend fun replaceTemplateDocument(
        @Path("templateId") templateId: String,
        @Path("documentId") documentId: String,
        @Part("data") data: String?,
        @Part("user_password") userPassword: String?,
        @Part file: MultipartBody.Part?,
        @Query("delete_replace") deleteReplace: Boolean,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkUploadDocumentResponse?>


    // requests

    /**
     * Fetch the details of a specific request.
     */
    @GET("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    suspend fun getRequestDetails(
        @Path("requestId") requestId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Download the pdf of a specific request.
     */
    @GET("/api/v1/requests/{request_id}/pdf")
    @Headers("@: Sign")
    @Streaming
    suspend fun downloadRequestPdf(
        @Path("request_id") requestId: String,
        @Query("with_coc") withCompletionCertificate: Boolean,
        @Query("is_merged") isMerged: Boolean,
    ): Response<ResponseBody?>

    /**
     * Update a specific request with the specified data.
     */
    @Multipart
    @PUT("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    suspend fun updateRequestById(
        @Path("requestId") requestId: String,
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Creates a request with a POST carrying one multipart part named data. It parses the reply as
     * NetworkDocumentDetailsResponse, the same type that getRequestDetails, updateRequestById and
     * the submit calls return. A newly created request can therefore be read with the same
     * handling as a fetched or updated one. Creation posts to the collection path. Changes to an
     * existing request instead use PUT on the path that includes requestId. A null data drops the
     * part, and a null orgId drops org_id. As a suspend call, it throws on network failure and
     * returns normally on any HTTP status.
     */
    @Multipart
    @POST("/api/v1/requests")
    @Headers("@: Sign")
    suspend fun createRequest(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Update request details with the specified new data.
     */
    @Multipart
    @PUT("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    suspend fun updateRequestDetails(
        @Path("requestId") requestId: String,
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Fetch the details of a specific request.
     */
    @GET("/api/v1/requests/{requestId}")
    @Headers("@: Sign")
    suspend fun fetchRequestDetails(
        @Path("requestId") requestId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Replace document in a specific request with another document.
     */
    @Multipart
    @PUT("/api/v1/requests/{requestId}/documents/{documentId}/replace")
    @Headers("@: Sign")
    suspend fun replaceRequestDocument(
        @Path("requestId") requestId: String,
        @Path("documentId") documentId: String,
        @Part("data") data: String?,
        @Part("user_password") userPassword: String?,
        @Part file: MultipartBody.Part?,
        @Query("delete_replace") deleteReplace: Boolean,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkUploadDocumentResponse?>

    /**
     * Send request email to the selected recipient.
     */
    @POST("/api/v1/requests/{requestId}/email")
    @Headers("@: Sign")
    suspend fun sendRequestEmail(
        @Path("requestId") requestId: String,
        @Query(value = "email_id", encoded = true) email: String?,
        @Query("message") message: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Generate Uanataca or InfoCert OTP for the request.
     */
    @Headers("@: Sign")
    @POST("/api/v1/requests/{requestId}/generatecloudsignotp")
    suspend fun generateRequestCloudSignOtp(
        @Path("requestId") strRequestId: String?,
        @Query("cloud_provider_id") iCloudProviderId: Int,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkUanatacaOrInfocertOtpResponse?>

    /**
     * Get the certificate of completion of a specific request.
     */
    @GET("/api/v1/requests/{requestId}/completioncertificate")
    @Headers("@: Sign")
    suspend fun downloadCompletionCertificate(
        @Path("requestId") requestId: String
    ): Response<ResponseBody?>

    /**
     * Download document from the specified request.
     */
    @GET("/api/v1/requests/{requestId}/documents/{documentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    suspend fun downloadDocumentPdfSuspend(
        @Path("requestId") requestId: String?,
        @Path("documentId") documentId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Download document from the specific request.
     */
    @GET("/api/v1/requests/{requestId}/documents/{documentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadDocumentPdf(
        @Path("requestId") requestId: String?,
        @Path("documentId") documentId: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<ResponseBody?>?>

    /**
     * Create a specific request type.
     */
    @Multipart
    @POST("/api/v1/requesttypes")
    @Headers("@: Sign")
    fun createRequestTypes(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkRequestTypesResponse?>>

    /**
     * Download the specific document of a request as zip.
     */
    @GET("/api/v1/requests/{request_id}/documents/{document_id}/zip")
    @Headers("@: Sign")
    @Streaming
    fun downloadDocumentZip(
        @Path("request_id") requestId: String?,
        @Path("document_id") documentId: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<ResponseBody?>?>

    /**
     * Fetches the metadata of one request version, parsed as NetworkVersionResponseBody. The PDF
     * of that version comes from getRequestVersionPdf or downloadRequestVersionPdf, on this path
     * plus /pdf. This path has no leading slash, so Retrofit resolves it relative to the base
     * URL's own path. Paths starting with a slash are resolved from the host root instead. The two
     * forms reach the same place only when the base URL's path is just a slash. The ids are
     * declared nullable, but Retrofit throws IllegalArgumentException for a null path value before
     * any request is sent.
     */
    @GET("api/v1/requests/{requestId}/versions/{versionId}")
    @Headers("@: Sign")
    suspend fun getRequestVersion(
        @Path("requestId") requestId: String?,
        @Path("versionId") versionId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkVersionResponseBody?>

    /**
     * Get the pdf of a specific version of a request.
     */
    @GET("/api/v1/requests/{requestId}/versions/{versionId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun getRequestVersionPdf(
        @Path("requestId") requestId: String?,
        @Path("versionId") versionId: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<ResponseBody?>?>

    /**
     * Get the pdf of a specific version of a request.
     */
    @GET("/api/v1/requests/{requestId}/versions/{versionId}/pdf")
    @Headers("@: Sign")
    @Streaming
    suspend fun downloadRequestVersionPdf(
        @Path("requestId") requestId: String,
        @Path("versionId") versionId: String,
        @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Get the recipients of a specific signing group.
     */
    @GET("/api/v1/signgroups/{signingGroupId}/recipients")
    @Headers("@: Sign")
    suspend fun getSigningGroupRecipients(
        @Path("signingGroupId") signingGroupId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignerGroupDetailsResponse?>

    /**
     * Get the request types of the user.
     */
    @GET("/api/v1/requesttypes")
    @Headers("@: Sign")
    fun getRequestTypes(
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkRequestTypesResponse?>>

    /**
     * Get the details of all the requests received by the user.
     */
    @GET("/api/v1/receivedrequests")
    @Headers("@: Sign")
    fun getReceivedRequests(
        @Query(value = "data", encoded = true) data: String?,
        @Query("request_status") requestStatus: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkReceivedDocumentDetailsResponse?>>

    /**
     * Download the specific attachment of a request.
     */
    @GET("/api/v1/requests/{requestId}/attachments/{attachmentId}/pdf")
    @Headers("@: Sign")
    @Streaming
    fun downloadAttachmentPdf(
        @Path("requestId") requestId: String?,
        @Path("attachmentId") attachmentId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Get all field types.
     */
    @Headers("@: Sign")
    @GET("/api/v1/fieldtypes")
    suspend fun getFieldTypes(
        @Query("org_id") orgId: String? = null
    ): Response<NetworkFieldTypesResponse?>

    /**
     * Construct a field in the document Builder.
     */
    @Multipart
    @POST("api/v1/requests/{requestId}/actions/{actionId}/constructField")
    @Headers("@: Sign")
    suspend fun constructRequestField(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Query(value = "data", encoded = true) data: String?,
        @Part signatureFile: MultipartBody.Part?,
        @Part initialFile: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkConstructFieldResponse?>

    // requests/actions (sign page)

    /**
     * Reject the request as a guest with the specified reason.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/reject")
    @Headers("@: Guest")
    suspend fun rejectGuestAction(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "reason", encoded = true) reason: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Download the specific attachment of a request for guest.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Headers("@: Guest")
    @Streaming
    fun downloadGuestAttachmentPdf(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("attachmentId") attachmentId: String
    ): Response<ResponseBody?>

    /**
     * Download the specific document of a request for guest.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Headers("@: Guest")
    @Streaming
    suspend fun downloadGuestDocumentPdf(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Path("documentId") documentId: String?
    ): Response<ResponseBody?>


    /**
     * Get the sub actions of the specified action.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/subactions")
    @Headers("@: Guest")
    suspend fun getGuestSubActions(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String
    ): Response<NetworkSubActionDetails?>

    /**
     * Update the sub actions of the specified action.
     */
    @PUT("/api/v1/guest/requests/{requestId}/actions/{actionId}/subactions")
    @Headers("@: Guest")
    @Multipart
    suspend fun updateGuestSubActions(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("actions") action: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Get the actions for the specified sign id.
     */
    @GET("/api/v1/guest/actions")
    @Headers("@: NoAuth")
    fun getGuestActions(
        @Query("sign_id") sign_id: String,
        @Query("ZUID") zu_id: String,
        @Query(value = "from_short_url") fromShortUrl: Boolean
    ): Deferred<Response<NetworkActionResponse?>>

    /**
     * Get the verification type of the actions for the specified sign id.
     */
    @GET("/api/v1/guest/actions")
    @Headers("@: NoAuth")
    suspend fun getGuestActionsVerificationType(
        @Query("sign_id") signId: String?,
        @Query("ZUID") zuId: String?,
        @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkActionResponse?>


    /**
     * Verify the action to sign document from guest.
     */
    @POST("api/v1/guest/actions/{actionId}/verify")
    @Headers("@: NoAuth")
    suspend fun verifyGuestAction(
        @Path("actionId") actionId: String, @Query("sign_id") signId: String?,
        @Query("set_cookie") set_cookie: Boolean, @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkStatelessSignatureResponse?>

    /**
     * Same verify endpoint as verifyGuestAction, with one more query value, verification_code.
     * When verificationCode is null, Retrofit omits it, and the request becomes identical to the
     * one verifyGuestAction sends. set_cookie and from_short_url are non-null Booleans, so every
     * call sends each of them as true or false. sign_id is omitted when null. The path has no
     * leading slash, so it resolves against the base URL's path rather than the host root. Both
     * verify methods carry the NoAuth header value and parse the reply as
     * NetworkStatelessSignatureResponse.
     */
    @POST("api/v1/guest/actions/{actionId}/verify")
    @Headers("@: NoAuth")
    suspend fun verifyGuestActionWithCode(
        @Path("actionId") actionId: String,
        @Query("sign_id") signId: String?,
        @Query("set_cookie") set_cookie: Boolean,
        @Query("verification_code") verificationCode: String?,
        @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkStatelessSignatureResponse?>

    /**
     * Send verification code to the guest.
     */
    @GET("/api/v1/guest/actions/sendverifycode")
    @Headers("@: NoAuth")
    suspend fun sendGuestVerifyCode(
        @Query("sign_id") signId: String?,
        @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Get the legal terms for the guest.
     */
    @GET("/api/v1/guest/actions/legalterms")
    @Headers("@: NoAuth")
    suspend fun getGuestLegalTerms(
        @Query("sign_id") signId: String?,
        @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkAccountDetailsResponse?>

    /**
     * Get the details of the specific action for guest.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}")
    @Headers("@: Guest")
    suspend fun getGuestActionDetails(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("is_thumbnail") is_thumbnail: Boolean
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Save field data along with a file for the guest action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    suspend fun saveGuestVisibleSignFile(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String,
        @Query(value = "data", encoded = true) data: String?,
        @Part file: MultipartBody.Part?
    ): Response<NetworkVisibleSignResponse?>

    /**
     * Save field data along with signature and initial files for the guest action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    suspend fun saveGuestSignatureFiles(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String,
        @Query(value = "data", encoded = true) data: String?,
        @Part signatureFile: MultipartBody.Part?,
        @Part initialFile: MultipartBody.Part?
    ): Response<NetworkVisibleSignResponse?>

    /**
     * Save field data for the guest action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    suspend fun saveGuestFieldData(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String,
        @Part("data") data: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Save field data along with a file for the guest action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    @Headers("@: Guest")
    suspend fun saveGuestFieldFile(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String,
        @Query(value = "data", encoded = true) data: String?,
        @Part file: MultipartBody.Part?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Upload the printed and signed files for the guest action.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/printsign")
    @Headers("@: Guest")
    fun printSignActionGuest(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Part("user_password") user_password: String?,
        @Part file: List<MultipartBody.Part>?,
    ): Deferred<Response<NetworkSignSDKApiResponse?>>

    /**
     * Add an attachment to the specified field for guest.
     */
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/fields/{fieldId}/addAttachment")
    @Headers("@: Guest")
    suspend fun addGuestFieldAttachment(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String,
        @Path("fieldId") strFieldId: String,
        @Part("user_password") user_password: String?,
        @Part file: MultipartBody.Part?
    ): Response<NetworkAttachmentListResponse?>

    /**
     * Get the cloud providers allowed for the guest action.
     */
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/allowedCloudproviders")
    @Headers("@: Guest")
    suspend fun getGuestAllowedCloudProviders(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?
    ): Response<NetworkCloudProvidersResponse?>

    @Multipart
    @POST("/api/v1/requests/{requestId}/sign")
    @Headers("@: Sign")
    fun signRequestWithCloudProvider(
        @Path("requestId") strRequestId: String?,
        @Part("data") data: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkEmudhraSigningResponse?>>

    /**
     * Suspend version of signRequestWithCloudProvider: it uses the same POST path, the same parts
     * in the same order and the same response type, so both give the same request and parsed body.
     * Retrofit adds parts to the multipart body in parameter order, so data comes first and
     * dss_data last, and the org_id query is independent of the body. A network failure surfaces
     * as an exception from this suspend call. An error status returns normally, with isSuccessful
     * false and the server's message in errorBody. Any null file or string part is omitted from
     * the body.
     */
    @Multipart
    @POST("/api/v1/requests/{requestId}/sign")
    @Headers("@: Sign")
    suspend fun signRequestWithEmudhra(
        @Path("requestId") strRequestId: String?,
        @Part("data") data: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkEmudhraSigningResponse?>

    /**
     * Generate Uanataca or InfoCert OTP for the guest action.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/generatecloudsignotp")
    suspend fun generateGuestCloudSignOtp(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Query("cloud_provider_id") iCloudProviderId: Int
    ): Response<NetworkUanatacaOrInfocertOtpResponse?>

    // requests/kba

    /**
     * Initiate a KBA session for the specified action.
     */
    @Headers("@: NoAuth")
    @POST("/api/v1/guest/actions/{action_id}/kba/initiatesession")
    suspend fun initiateKbaSession(
        @Path("action_id") strActionId: String?,
        @Query("sign_id") signId: String?,
        @Query("set_cookie") set_cookie: Boolean
    ): Response<NetworkStatelessSignatureResponse?>

    /**
     * Get the list of dynamic questions from the sign server.
     */
    @Multipart
    @POST("/api/v1/guest/requests/{request_id}/actions/{action_id}/kba/getquestions")
    @Headers("@: Guest")
    suspend fun getKbaQuestions(
        @Path("request_id") strRequestId: String?,
        @Path("action_id") strActionId: String?,
        @Query("retry") isRetry: Boolean,
        @Part("data") data: String?
    ): Response<NetworkKBAQuestionsResponse?>

    /**
     * Submit the answers of the KBA authentication.
     */
    @Multipart
    @POST("/api/v1/guest/requests/{request_id}/actions/{action_id}/kba/submitanswers")
    @Headers("@: Guest")
    suspend fun submitKbaAnswers(
        @Path("request_id") strRequestId: String?,
        @Path("action_id") strActionId: String?,
        @Query("retry") isRetry: Boolean,
        @Part("data") data: String?
    ): Response<NetworkKBASubmitAnswerResponse?>

    /**
     * Finish guest kba session
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/finishkbasession")
    suspend fun finishGuestKbaSession(): Response<NetworkSignSDKApiResponse?>

    // requests/payments

    /**
     * Initiate payment for the specific action of a request.
     */
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/initiatepayment")
    @Headers("@: Guest")
    suspend fun initiateGuestPayment(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String?,
        @Part("data") data: String?
    ): Response<NetworkInitiatePaymentResponse?>

    /**
     * Fetch the checkout form details from the sign server.
     */
    @GET("/api/v1/checkout/getformdetails")
    @Headers("@: Sign")
    suspend fun getCheckoutDetails(
        @Query("org_id") orgId: String? = null
    ): Response<NetworkPaymentCheckoutDetailsResponse?>

    // requests/agree

    /**
     * Complete the manager session for the specified action.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/completemanagersession")
    @Headers("@: Guest")
    suspend fun completeGuestManagerSession(
        @Path("requestId") strRequestId: String,
        @Path("actionId") strActionId: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Agree terms and condition to sign the document.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/agreeterms")
    @Headers("@: Guest")
    suspend fun agreeGuestTerms(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Send email for the specified guest action.
     */
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/email")
    @Headers("@: Guest")
    suspend fun sendGuestEmail(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String,
        @Query("message") message: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Forward the specified guest action.
     */
    @POST(value = "/api/v1/guest/requests/{requestId}/actions/{actionId}/forward")
    @Headers("@: Guest")
    suspend fun forwardGuestRequest(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Query("data", encoded = true) data: String
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Sign the document as signer.
     */
    @Multipart
    @POST(value = "/api/v1/guest/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Guest")
    fun signGuestRequestAction(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Part("data") data: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?
    ): Deferred<Response<NetworkSignSDKApiResponse?>>

    /**
     * Sign the document as signer.
     */
    @Multipart
    @POST(value = "/api/v1/guest/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Guest")
    suspend fun signGuestRequestActionSuspend(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Part("data") data: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Guest variant of cloud-provider signing. It parses the reply as
     * NetworkEmudhraSigningResponse, the same type as the signed-in signing calls. By contrast,
     * signGuestRequestAction returns the generic result type. cloud_provider_id is a non-null Int
     * sent as its own multipart part rather than as a query value. It is therefore always present,
     * and the Retrofit converter must be able to turn an Int into a part body. data, signature,
     * initial and stamp are dropped from the body when null. There is no org_id, in line with the
     * other methods carrying the Guest header value.
     */
    @Multipart
    @POST(" /api/v1/guest/requests/{requestId}/actions/{actionId}/twostepsign")
    @Headers("@: Guest")
    suspend fun signGuestTwoStep(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Part("data") data: String?,
        @Part("cloud_provider_id") cloudProviderId: Int,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?
    ): Response<NetworkEmudhraSigningResponse?>

    @DELETE("/api/v1/guest/requests/{request_id}/actions/{action_id}/attachments/{attachment_id}/delete")
    @Headers("@: Guest")
    suspend fun deleteGuestAttachment(
        @Path("request_id") strRequestId: String?,
        @Path("action_id") strActionId: String?,
        @Path("attachment_id") iAttachmentId: String?
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Submit or send request.
     */
    @Multipart
    @POST("/api/v1/requests/{requestId}/submit")
    @Headers("@: Sign")
    fun submitRequestWithData(
        @Path("requestId") requestId: String,
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkDocumentDetailsResponse?>>

    /**
     * Submit or send request.
     */
    @POST("/api/v1/requests/{requestId}/submit")
    @Headers("@: Sign")
    suspend fun submitRequest(
        @Path("requestId") requestId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Submit or send request along with the schedule data.
     */
    @Multipart
    @POST("/api/v1/requests/{requestId}/submit")
    @Headers("@: Sign")
    suspend fun submitRequestWithSchedule(
        @Path("requestId") requestId: String,
        @Part("data") data: String?,
        @Part("sch_data") scheduleData: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

// ---- in-person signing ----

    /**
     * Get the details of specific action for in-person signing.
     */
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}")
    @Headers("@: Inperson")
    suspend fun getInPersonActionDetails(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkDocumentDetailsResponse?>

    /**
     * Fetch the list of sign hosts.
     */
    @GET("/api/v1/signhosts")
    @Headers("@: Sign")
    suspend fun fetchSignHostContacts(
        @Query(value = "data", encoded = true) data: String?, @Query("org_id") orgId: String? = null
    ): Response<NetworkHostContactResponse?>

    /**
     * Identical to fetchSignHostContacts: it has the same GET path, the same encoded data query,
     * the same optional org_id and the same NetworkHostContactResponse result. The server sees the
     * same request whichever method is called. Because data is encoded, the caller must pass it
     * already percent-encoded. A null data leaves only org_id in the query, or no query at all
     * when orgId is null too. A change to the path or parameters of one of these two methods does
     * not carry over to the other, so callers of each would then send different requests.
     */
    @GET("/api/v1/signhosts")
    @Headers("@: Sign")
    suspend fun getSignHostContacts(
        @Query(value = "data", encoded = true) data: String?, @Query("org_id") orgId: String? = null
    ): Response<NetworkHostContactResponse?>

    /**
     * Download the specific document of the request for in-person signing.
     */
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Headers("@: Inperson")
    @Streaming
    suspend fun downloadInPersonDocumentPdf(
        @Path("requestId") requestId: String?, @Path("actionId") actionId: String?,
        @Path("documentId") documentId: String?, @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Download the specific attachment of the request for in-person signing.
     */
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Headers("@: Inperson")
    @Streaming
    fun downloadInPersonAttachmentPdf(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Path("attachmentId") attachmentId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<ResponseBody?>

    /**
     * Delete the specific attachment of the specific request for in-person signing.
     */
    @DELETE("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/delete")
    @Headers("@: Inperson")
    suspend fun deleteInPersonAttachment(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Path("attachmentId") attachmentId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Send email for the in-person signing action.
     */
    @Headers("@: Inperson")
    @POST(value = "/api/v1/host/requests/{requestId}/actions/{actionId}/email")
    suspend fun sendInPersonEmail(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Query("message") message: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * As a host, sign the document for in-person signing
     */
    @Multipart
    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Inperson")
    suspend fun signInPersonRequestAction(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Part("data") data: String?,
        @Query("in_person_email", encoded = true) in_person_email: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    @Multipart
    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/sign")
    @Headers("@: Inperson")
    fun signActionAsHost(
        @Path("requestId") requestId: String?,
        @Path("actionId") actionId: String?,
        @Part("data") data: String?,
        @Query("in_person_email", encoded = true) in_person_email: String?,
        @Part signature: MultipartBody.Part?,
        @Part initial: MultipartBody.Part?,
        @Part stamp: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkSignSDKApiResponse?>>

    /**
     * Add an attachment to the specified field for in-person signing.
     */
    @Multipart
    @Headers("@: Inperson")
    @POST("/api/v1/host/requests/{request_id}/actions/{action_id}/fields/{field_id}/addAttachment")
    suspend fun addInPersonFieldAttachment(
        @Path("request_id") strRequestId: String?,
        @Path("action_id") strActionId: String?,
        @Path("field_id") strFieldId: String?,
        @Part("user_password") user_password: String?,
        @Part file: MultipartBody.Part?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkAttachmentListResponse?>

// ---- Print Sign ----

    /**
     * Upload the printed and signed files for the print and mail action.
     */
    @Multipart
    @POST("api/v1/requests/{requestId}/actions/{actionId}/printsign")
    @Headers("@: Sign")
    suspend fun printSignAction(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Part("user_password") user_password: String?,
        @Part file: MutableList<MultipartBody.Part>?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Approve print and mail action.
     */
    @PUT("api/v1/requests/{requestId}/actions/{actionId}/approveprintsign")
    @Headers("@: Sign")
    suspend fun approvePrintSign(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

    /**
     * Reject print and mail action.
     */
    @PUT("/api/v1/requests/{requestId}/actions/{actionId}/rejectprintsign")
    @Headers("@: Sign")
    suspend fun rejectPrintSign(
        @Path("requestId") strRequestId: String?,
        @Path("actionId") strActionId: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignSDKApiResponse?>

// ---- Folders ----

    /**
     * Get the request folders.
     */
    @GET("/api/v1/folders")
    @Headers("@: Sign")
    fun getRequestFolders(
        @Query(value = "data", encoded = true) data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkRequestFoldersResponse?>>

    /**
     * Create a folder.
     */
    @Multipart
    @POST("/api/v1/folders")
    @Headers("@: Sign")
    fun createFolder(
        @Part("data") data: String?,
        @Query("org_id") orgId: String? = null
    ): Deferred<Response<NetworkAddFolderResponse?>>

// ---- Sign Groups ----

    /**
     * Fetch the signer groups of the current user.
     */
    @GET("/api/v1/signgroups")
    @Headers("@: Sign")
    suspend fun getSignerGroups(
        @Query(value = "data", encoded = true) data: String?,
        @Query("org_id") orgId: String? = null
    ): Response<NetworkSignerGroupListResponse?>


}
