/*
 * Declares a Retrofit service in which each method describes one HTTP request to the scanner's
 * sync server, covering folders, documents, pages, tags, integrations, account and payment data,
 * reminders, OCR, workflows and AI extraction. Retrofit reads the annotations to build each
 * request: @Path and @Query values go into the URL, and the body is a form with a single
 * JSONString field, a multipart body built from a PartMap or Part, or nothing. Every method
 * returns an unexecuted Call, so nothing is sent until the caller runs execute or enqueue, and a
 * given Call can run only once unless it is cloned. Typed results are decoded by the converter on
 * the Retrofit instance, while the ResponseBody methods hand back the raw bytes.
 */
package com.zoho.android.documentscanner.sync.requestHelper

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

import androidx.annotation.Keep

import com.zoho.android.documentscanner.feedback.NewFeedbackResponse
import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse
import com.zoho.android.documentscanner.sync.response.AllIntegrationResponse
import com.zoho.android.documentscanner.sync.response.AllPagesResponse
import com.zoho.android.documentscanner.sync.response.AllReminderResponse
import com.zoho.android.documentscanner.sync.response.AllSyncEventsResponse
import com.zoho.android.documentscanner.sync.response.AllTagsResponse
import com.zoho.android.documentscanner.sync.response.AllWorkFlowActionResponse
import com.zoho.android.documentscanner.sync.response.AllWorkflowResponse
import com.zoho.android.documentscanner.sync.response.BaseResponse
import com.zoho.android.documentscanner.sync.response.BusinessCardDetailsResponse
import com.zoho.android.documentscanner.sync.response.ConfigFeaturesResponse
import com.zoho.android.documentscanner.sync.response.CreateSmartDataResponse
import com.zoho.android.documentscanner.sync.response.CrmModulesResponse
import com.zoho.android.documentscanner.sync.response.CrmOrgsResponse
import com.zoho.android.documentscanner.sync.response.CrmPushResponse
import com.zoho.android.documentscanner.sync.response.DeviceResponse
import com.zoho.android.documentscanner.sync.response.DocTagsResponse
import com.zoho.android.documentscanner.sync.response.DocumentResponse
import com.zoho.android.documentscanner.sync.response.DocumentSmartDataResponse
import com.zoho.android.documentscanner.sync.response.DocumentSummaryResponse
import com.zoho.android.documentscanner.sync.response.DocumentTypeResponse
import com.zoho.android.documentscanner.sync.response.FolderResponse
import com.zoho.android.documentscanner.sync.response.GetResourcesResponse
import com.zoho.android.documentscanner.sync.response.GetUserStorageConsumption
import com.zoho.android.documentscanner.sync.response.GuestPaidPlanResponse
import com.zoho.android.documentscanner.sync.response.IntegrationResponse
import com.zoho.android.documentscanner.sync.response.OcrExtraction
import com.zoho.android.documentscanner.sync.response.OcrResponse
import com.zoho.android.documentscanner.sync.response.PageContentResponse
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.sync.response.PlanDetailsResponse
import com.zoho.android.documentscanner.sync.response.PlanFeatureResponse
import com.zoho.android.documentscanner.sync.response.PlanOfferResponse
import com.zoho.android.documentscanner.sync.response.ProfileResponse
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import com.zoho.android.documentscanner.sync.response.SubscriptionResponse
import com.zoho.android.documentscanner.sync.response.SyncEventStateResponse
import com.zoho.android.documentscanner.sync.response.TagJoinResponse
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.sync.response.TranslateResponse
import com.zoho.android.documentscanner.sync.response.UserPasswordResponse
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.sync.response.WMSDomainResponse
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.sync.response.WorkflowResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Retrofit builds this interface, so every Call return type needs a call adapter for Call
 * registered on the Retrofit instance; otherwise creating the service fails. All paths except
 * translateText are relative and resolve against the base URL's path.
 */
interface SyncApi {

    //syncevent

    @GET("syncevent")
    fun getSyncEvents(
        @retrofit2.http.Query("last_sync_time") lastSyncTime: Long,
        @retrofit2.http.Query("limit") limit: Long,
        @retrofit2.http.Query("offset") offset: Long
    ): Call<AllSyncEventsResponse>

    /**
     * Sends a bare GET with no query parameters, unlike getSyncEvents above, which pages with
     * offset and limit after last_sync_time.
     */
    @GET("syncevent/state")
    fun getSyncEventState(): Call<SyncEventStateResponse>

    //folder
    @FormUrlEncoded
    @POST("folder")
    fun createFolder(@Field("JSONString") jsonString: String): Call<FolderResponse>

    @PUT("folder/{folder_id}")
    @Multipart
    fun updateFolder(
        @Path("folder_id") folderId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<FolderResponse>

    /**
     * DELETE carries no body here. The id is percent-escaped into the path segment, so a value
     * holding '?' or '#' can't start a query string or fragment.
     */
    @DELETE("folder/{folder_id}")
    fun deleteFolder(@Path("folder_id") folderId: String): Call<FolderResponse>

    @GET("folder/{folder_id}")
    fun getFolder(@Path("folder_id") folderId: String): Call<FolderResponse>

    //document
    @FormUrlEncoded
    @POST("document")
    fun createDocument(@Field("JSONString") jsonString: String): Call<DocumentResponse>

    @PUT("document/{document_id}")
    @Multipart
    fun updateDocument(
        @Path("document_id") documentId: String, @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<DocumentResponse>

    @DELETE("document/{document_id}")
    fun deleteDocument(@Path("document_id") documentId: String): Call<DocumentResponse>

    @GET("document/{document_id}")
    fun getDocument(@Path("document_id") documentId: String): Call<DocumentResponse>

    /**
     * No parameter is a body, so Retrofit sends this PUT with an empty body. The destination
     * folder travels only in the move_to query parameter.
     */
    @PUT("document/{document_id}/move")
    fun moveDocument(
        @Path("document_id") documentId: String,
        @retrofit2.http.Query("move_to") targetFolderID: String
    ): Call<DocumentResponse>

    //page
    @Multipart
    @POST("document/{document_id}/page")
    fun addPage(
        @Path("document_id") documentId: String, @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<PageResponse>

    @DELETE("document/{document_id}/page/{page_id}")
    fun deletePage(
        @Path("document_id") documentId: String, @Path("page_id") pageId: String
    ): Call<PageResponse>

    /**
     * Both ids sit in the path, and the reorder details go in the multipart parts.
     */
    @Multipart
    @PUT("document/{document_id}/page/{page_id}/reorder")
    fun reorderPage(
        @Path("document_id") documentId: String,
        @Path("page_id") pageId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<PageResponse>

    /**
     * Boolean query values are written with toString. For example, needPreviousPage = true and
     * includeAllQuality = false give need_previous_page=true&include_page_image_types=false.
     */
    @GET("document/{document_id}/page/{page_id}")
    fun getPage(
        @Path("document_id") documentId: String,
        @Path("page_id") pageId: String,
        @retrofit2.http.Query("need_previous_page") needPreviousPage: Boolean,
        @retrofit2.http.Query("include_page_image_types") includeAllQuality: Boolean
    ): Call<PageResponse>

    @GET("document/{document_id}/page/{page_id}/content")
    fun getPageContentFile(
        @Path("document_id") documentID: String,
        @Path("page_id") pageID: String,
        @retrofit2.http.Query("page_image_type") pageImageType: String
    ): Call<ResponseBody>

    /**
     * Uses the same document and page path as getPage and addPageWithImageType. Only the method
     * differs: GET reads the page, PUT updates it, and POST adds content for one image type.
     */
    @Multipart
    @PUT("document/{document_id}/page/{page_id}")
    fun updatePage(
        @Path("document_id") documentID: String,
        @Path("page_id") pageID: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<PageResponse>

    /**
     * The page_image_type query is added to the URL, and the PartMap entries form the multipart
     * body. Both are needed on the same request.
     */
    @Multipart
    @POST("document/{document_id}/page/{page_id}")
    fun addPageWithImageType(
        @Path("document_id") documentID: String,
        @Path("page_id") pageID: String,
        @retrofit2.http.Query("page_image_type") pageImageType: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<PageResponse>

    /**
     * The relative URL already fixes offset=0 and limit=100, and Retrofit appends
     * include_page_image_types after them. No parameter can change the window, so every call asks
     * for the same first slice.
     */
    @GET("document/{document_id}/page?offset=0&limit=100")
    fun getPages(
        @Path("document_id") documentID: String,
        @retrofit2.http.Query("include_page_image_types") includeAllQuality: Boolean
    ): Call<AllPagesResponse>

    //user
    @GET("user/profile")
    fun getProfile(): Call<ProfileResponse>

    /**
     * The PartMap body means only the keys present in the map are sent. An empty map gives a
     * multipart body with no parts, which OkHttp refuses to build.
     */
    @PUT("user/preference")
    @Multipart
    fun updateUserPreference(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<UserPrefResponse>

    @GET("user/preference")
    fun getUserPreference(): Call<UserPrefResponse>

    //tag
    @GET("tag")
    fun getTags(
        @retrofit2.http.Query("offset") offset: Long,
        @retrofit2.http.Query("limit") limit: Long
    ): Call<AllTagsResponse>

    /**
     * Both associateTag and deassociateTag PUT to sibling paths under the same document and take
     * the same PartMap, so the tags to link or unlink travel only in the parts.
     */
    @Multipart
    @PUT("document/{document_id}/tag/associate")
    fun associateTag(
        @Path("document_id") documentId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<TagJoinResponse>

    @Multipart
    @PUT("document/{document_id}/tag/deassociate")
    fun deassociateTag(
        @Path("document_id") documentId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<TagJoinResponse>

    @GET("document/{document_id}/tag")
    fun getDocumentTags(@Path("document_id") documentID: String): Call<DocTagsResponse>

    @GET("tag/{tag_id}")
    fun getTag(@Path("tag_id") tagId: String): Call<TagResponse>

    @FormUrlEncoded
    @POST("tag")
    fun createTag(@Field("JSONString") jsonString: String): Call<TagResponse>

    @DELETE("tag/{tag_id}")
    fun deleteTag(@Path("tag_id") tagID: String): Call<TagResponse>

    @GET("tag/{tag_id}/resource")
    fun getTagResources(@Path("tag_id") tagID: String): Call<ResourceResponse>

    //crm
    @GET("crm/orgs")
    fun getCrmOrgs(): Call<CrmOrgsResponse>

    /**
     * The org id travels as the org query parameter, so the same path returns modules for
     * whichever org is passed.
     */
    @GET("crm/modules")
    fun getCrmModules(@retrofit2.http.Query("org") orgID: String): Call<CrmModulesResponse>

    @GET("integrations/{integration_id}")
    fun getIntegration(@Path("integration_id") integrationID: String): Call<IntegrationResponse>

    @GET("integrations")
    fun getIntegrations(): Call<AllIntegrationResponse>

    @POST("integrations")
    @Multipart
    fun createIntegration(@Part("JSONString") data: RequestBody?): Call<IntegrationResponse>

    /**
     * The payload is one JSONString part, and the document id is in the path. A null params value
     * leaves no parts, just as in createIntegration.
     */
    @POST("document/{document_id}/integration")
    @Multipart
    fun pushToIntegration(
        @Path("document_id") documentID: String,
        @Part("JSONString") params: RequestBody?
    ): Call<CrmPushResponse>

    /**
     * Both ids in the path identify one document-to-integration link. The response decodes as
     * CrmPushResponse, the same type pushToIntegration returns.
     */
    @PUT("document/{document_id}/integration/{integration_id}")
    @Multipart
    fun updateDocumentIntegration(
        @Path("document_id") documentID: String,
        @Path("integration_id") integrationID: String,
        @Part("JSONString") params: RequestBody?
    ): Call<CrmPushResponse>

    /**
     * Updates the integration itself rather than a document's link to it. It uses the same single
     * JSONString part as createIntegration.
     */
    @PUT("integrations/{integration_id}")
    @Multipart
    fun updateIntegration(
        @Path("integration_id") integrationID: String,
        @Part("JSONString") params: RequestBody?
    ): Call<IntegrationResponse>

    //Configurations
    @GET("common/app/wmsdomain")
    fun getWmsDomain(): Call<WMSDomainResponse>

    /**
     * A plain GET without parameters. The storage figures come back decoded into
     * GetUserStorageConsumption.
     */
    @GET("payment/feature/consumptions")
    fun getStorageConsumption(): Call<GetUserStorageConsumption>

    /**
     * One request mixes two carriers. dcId is sent in the URL as request_id, and the JSON text is
     * form-encoded in the body as JSONString.
     */
    @FormUrlEncoded
    @POST("/api/v1/translate/text")
    fun translateText(
        @retrofit2.http.Query("request_id") dcId: String,
        @Field("JSONString") inputJson: String
    ): Call<TranslateResponse>

    //doc extn
    @PUT("document/{document_id}/merge")
    @Multipart
    fun mergeDocument(
        @Path("document_id") documentId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>,
        @retrofit2.http.Query("delete_after_merge") deleteAfterMerge: Boolean
    ): Call<ResourceResponse>

    /**
     * Unlike mergeDocument, which also sends a delete_after_merge Boolean in the query, this call
     * carries only the document id and the parts.
     */
    @PUT("document/{document_id}/demerge")
    @Multipart
    fun demergeDocument(
        @Path("document_id") documentId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<ResourceResponse>

    //device
    @FormUrlEncoded
    @POST("device")
    fun createDevice(
        @Field("JSONString") jsonString: String
    ): Call<DeviceResponse>

    /**
     * Both this method and getTranslateLanguages decode into LanguageListResponse, so one response
     * type serves the OCR and translation language lists.
     */
    @GET("ocr/languages")
    fun getOcrLanguages(): Call<LanguageListResponse>

    /**
     * No id is sent in the path, query or body. The same relative path is POSTed to by
     * createDevice with a form-encoded JSONString.
     */
    @DELETE("device")
    fun deleteDevice(): Call<DeviceResponse>

    //resources
    @GET("resources")
    fun getResources(
        @retrofit2.http.Query("offset") offset: Long,
        @retrofit2.http.Query("limit") limit: Long,
        @retrofit2.http.Query("resource_type") resourceType: String
    ): Call<GetResourcesResponse>

    @GET("translate/languages")
    fun getTranslateLanguages(): Call<LanguageListResponse>

    @DELETE("user/password")
    fun deleteUserPassword(
        @retrofit2.http.Query("current_password") current_password: String
    ): Call<UserPasswordResponse>

    /**
     * POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("user/password/reset/initiate")
    fun initiatePasswordReset(): Call<BaseResponse>

    @GET("user/password")
    fun getUserPassword(): Call<UserPasswordResponse>

    /**
     * The password endpoint is reached with four methods here. GET reads it, POST creates it with
     * a form-encoded JSONString, PUT updates it with a PartMap, and DELETE removes it given
     * current_password as a query parameter.
     */
    @FormUrlEncoded
    @POST("user/password")
    fun createUserPassword(
        @Field("JSONString") jsonString: String
    ): Call<UserPasswordResponse>

    @Multipart
    @PUT("user/password")
    fun updatePassword(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<UserPasswordResponse>

    /**
     * Settings live on their own sub-path, so changing them doesn't go through updatePassword's
     * PUT on user/password.
     */
    @Multipart
    @PUT("user/password/setting")
    fun updatePasswordSettings(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<UserPasswordResponse>

    /**
     * The parameter named short is sent as the decimal text of the Long in trashed_before. There
     * is no body parameter, so the PUT goes out with an empty body.
     */
    @PUT("trash/empty")
    fun emptyTrash(
        @retrofit2.http.Query("trashed_before") short: Long
    ): Call<BaseResponse>

    /**
     * restoreTrash and deleteTrash differ only in the path. Both send a PartMap and decode a
     * ResourceResponse.
     */
    @PUT("trash/restore")
    @Multipart
    fun restoreTrash(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<ResourceResponse>

    @PUT("trash/delete")
    @Multipart
    fun deleteTrash(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<ResourceResponse>

    //plans
    @GET("payment/subscription/details")
    fun getSubscriptionDetails(
        @retrofit2.http.Query("plan_detail") planDetails: Boolean,
        @retrofit2.http.Query("feature_template") featureDetails: Boolean,
        @retrofit2.http.Query("expired_plan_detail") existingPlan: Boolean
    ): Call<UserPlanDetailsResponse>

    /**
     * docId is sent under the query name scope, and purpose sits beside it.
     * getEmbeddedResourceContent later needs the same resource id, purpose and scope to read the
     * content back.
     */
    @Multipart
    @POST("resource/{resource_id}/embeddedresource")
    fun createEmbeddedResource(
        @Path("resource_id") resourceId: String,
        @retrofit2.http.Query("purpose") purpose: String,
        @retrofit2.http.Query("scope") docId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<BaseResponse>

    /**
     * Returns a ResponseBody that is buffered in full before the Call completes, the same as
     * getPageContentFile. The caller should close it.
     */
    @GET("resource/{resource_id}/embeddedresource/content")
    fun getEmbeddedResourceContent(
        @Path("resource_id") resourceId: String,
        @retrofit2.http.Query("purpose") purpose: String,
        @retrofit2.http.Query("scope") docId: String
    ): Call<ResponseBody>

    /**
     * Both filters are plain strings in the query. An empty string is still sent, as platform=
     * with no value.
     */
    @GET("payment/plans/supported")
    fun getSupportedPlans(
        @retrofit2.http.Query("platform") platform: String,
        @retrofit2.http.Query("source") source: String
    ): Call<PlanDetailsResponse>

    @FormUrlEncoded
    @POST("payment/inapp/subscription")
    fun createSubscription(
        @Field("JSONString") jsonString: String
    ): Call<SubscriptionResponse>

    /**
     * The plan id goes in the query as scanner_plan_id, not in the path.
     */
    @GET("payment/plans/details")
    fun getPlanFeatures(@retrofit2.http.Query("scanner_plan_id") planId: String): Call<PlanFeatureResponse>

    /**
     * Uses the same scanner_plan_id query as getPlanFeatures and adds platform and country.
     */
    @GET("payment/plans/offers")
    fun getPlanOffers(
        @retrofit2.http.Query("scanner_plan_id") planID: String,
        @retrofit2.http.Query("platform") platform: String,
        @retrofit2.http.Query("country") country: String
    ): Call<PlanOfferResponse>

    /**
     * Both values travel in the query string of a GET. The installation id and the purchase token
     * together select the guest plan status.
     */
    @GET("payment/guest/inapp/installationid/status")
    fun getGuestPaidPlanStatus(
        @retrofit2.http.Query("installation_id") installationId: String,
        @retrofit2.http.Query("purchase_token") purchaseToken: String
    ): Call<GuestPaidPlanResponse>

    /**
     * Posts to the guest in-app path but decodes the same SubscriptionResponse as
     * createSubscription.
     */
    @FormUrlEncoded
    @POST("payment/guest/inapp")
    fun createGuestSubscription(
        @Field("JSONString") jsonString: String
    ): Call<SubscriptionResponse>

    /**
     * The activation data goes in the PartMap. The result decodes as GuestPaidPlanResponse, the
     * same type getGuestPaidPlanStatus returns.
     */
    @PUT("payment/guest/inapp/activate")
    @Multipart
    fun activateGuestPlan(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<GuestPaidPlanResponse>

    @Multipart
    @PUT("payment/inapp/sendmail")
    @Keep
    fun sendEmail(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<UserPasswordResponse>

    //config
    @GET("config/features")
    fun getConfigFeatures(): Call<ConfigFeaturesResponse>

    //reminder
    @FormUrlEncoded
    @POST("reminder")
    fun createReminder(@Field("JSONString") jsonString: String): Call<ReminderResponse>

    /**
     * updateReminder and updateReminderStatus both PUT a PartMap. The status change uses its own
     * status sub-path under the same reminder id.
     */
    @PUT("reminder/{reminder_id}")
    @Multipart
    fun updateReminder(
        @Path("reminder_id") reminderID: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<ReminderResponse>

    @DELETE("reminder/{reminder_id}")
    fun deleteReminder(@Path("reminder_id") reminderID: String): Call<ReminderResponse>

    @PUT("reminder/{reminder_id}/status")
    @Multipart
    fun updateReminderStatus(
        @Path("reminder_id") reminderID: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<ReminderResponse>

    @GET("reminder/{reminder_id}")
    fun getReminder(@Path("reminder_id") reminderID: String): Call<ReminderResponse>

    /**
     * Paged by offset and limit, which are sent as decimal Long values, like getTags and
     * getResources.
     */
    @GET("reminder")
    fun getReminders(
        @retrofit2.http.Query("offset") offset: Long,
        @retrofit2.http.Query("limit") limit: Long
    ): Call<AllReminderResponse>


    //smart data
    @FormUrlEncoded
    @POST("document/{document_id}/smartdata")
    fun createSmartData(
        @Path("document_id") documentID: String,
        @Field("JSONString") jsonString: String
    ): Call<CreateSmartDataResponse>

    /**
     * Reads from the same document path that createSmartData posts its form-encoded JSONString to.
     */
    @GET("document/{document_id}/smartdata")
    fun getDocumentSmartData(
        @Path("document_id") documentID: String
    ): Call<DocumentSmartDataResponse>

    // page content
    @GET("page/{page_id}/pagecontent")
    fun getPageContent(
        @Path("page_id") pageID: String,
        @retrofit2.http.Query("content_type") contentType: String
    ): Call<ResponseBody>

    /**
     * POSTs a PartMap to the same page path that getPageContent reads with a content_type query.
     * The raw content comes back as a ResponseBody, and the update decodes as PageContentResponse.
     */
    @Multipart
    @POST("page/{page_id}/pagecontent")
    fun updatePageContent(
        @Path("page_id") pageID: String,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<PageContentResponse>

    //ocr
    @FormUrlEncoded
    @POST("page/{page_id}/ocr")
    fun createPageOcr(
        @Path("page_id") pageID: String,
        @Field("JSONString") jsonString: String
    ): Call<OcrResponse>

    /**
     * Uses the same page path as createPageOcr. GET reads the OCR result, and POST creates it from
     * a JSONString form field.
     */
    @GET("page/{page_id}/ocr")
    fun getPageOcr(@Path("page_id") pageID: String): Call<OcrResponse>

    @Multipart
    @POST("ocr/text")
    fun extractOcrText(
        @retrofit2.http.Query("ocr_model_type") ocrModelType: String,
        @retrofit2.http.Query("lang_code") languageCode: String,
        @Part attachment: MultipartBody.Part?
    ): Call<OcrExtraction>

    // workflow
    @FormUrlEncoded
    @POST("workflow")
    fun createWorkflow(@Field("JSONString") jsonString: String): Call<WorkflowResponse>

    @GET("workflow")
    fun getAllWorkflows(): Call<AllWorkflowResponse>

    @DELETE("workflow/{workflow_id}")
    fun deleteWorkflow(@Path("workflow_id") workflowID: String): Call<WorkflowResponse>

    @GET("workflow/{workflow_id}")
    fun getWorkflow(@Path("workflow_id") workflowID: String): Call<WorkflowResponse>

    /**
     * The workflow id is in the path and the changed fields are in the parts, matching the update
     * pattern used for folders and reminders.
     */
    @PUT("workflow/{workflow_id}")
    @Multipart
    fun updateWorkflow(
        @Path("workflow_id") workFlowID: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<WorkflowResponse>

    // ai extractions
    @Multipart
    @POST("ai/extractinfo?action=document_detection")
    fun detectDocumentType(
        @Part actualFileRequest: MultipartBody.Part?
    ): Call<DocumentTypeResponse>

    /**
     * A fixed query in the relative URL is allowed because it has no {placeholders}; Retrofit
     * rejects placeholders in the query part of the URL. The file goes in the single unnamed part,
     * and a null part leaves the body empty.
     */
    @Multipart
    @POST("ai/smartdata?type=business_card")
    fun extractBusinessCard(
        @Part actualFileRequest: MultipartBody.Part?
    ): Call<BusinessCardDetailsResponse>

    /**
     * Uses the same ai/extractinfo path as detectDocumentType, with a different fixed action
     * value, so only the query string decides which extraction runs.
     */
    @Multipart
    @POST("ai/extractinfo?action=document_summary")
    fun summarizeDocument(
        @Part actualFileRequest: MultipartBody.Part?
    ): Call<DocumentSummaryResponse>

    //workflow action

    @FormUrlEncoded
    @POST("workflow/{workflow_id}/action")
    fun createWorkflowAction(
        @Path("workflow_id") workFlowID: String,
        @Field("JSONString") jsonString: String
    ): Call<WorkflowActionResponse>

    /**
     * Actions are addressed under their workflow, so both ids are needed to read, update or delete
     * a single action.
     */
    @GET("workflow/{workflow_id}/action/{action_id}")
    fun getWorkflowAction(
        @Path("workflow_id") workFlowID: String,
        @Path("action_id") actionID: String
    ): Call<WorkflowActionResponse>

    /**
     * The PartMap behaves as in updateFolder: each key becomes a part, and a null value throws
     * when the request is built.
     */
    @PUT("workflow/{workflow_id}/action/{action_id}")
    @Multipart
    fun updateWorkflowAction(
        @Path("workflow_id") workFlowID: String,
        @Path("action_id") actionID: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<WorkflowActionResponse>

    /**
     * Lists all actions of one workflow. There are no offset or limit parameters, unlike
     * getReminders.
     */
    @GET("workflow/{workflow_id}/action")
    fun getWorkflowActions(@Path("workflow_id") workFlowID: String): Call<AllWorkFlowActionResponse>

    /**
     * DELETE with no body. Both path segments must be filled, or the call fails as described for
     * deletePage.
     */
    @DELETE("workflow/{workflow_id}/action/{action_id}")
    fun deleteWorkflowAction(
        @Path("workflow_id") workFlowID: String,
        @Path("action_id") actionID: String
    ): Call<WorkflowActionResponse>

    /** The in-app feedback form (same endpoint as sendFeedbackMail). */
    @POST("feedback/mail")
    @Multipart
    fun sendFeedback(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<NewFeedbackResponse?>

    /**
     * The nullable type argument on sendFeedback is not present in the JVM type that Retrofit
     * reads, so both methods build and decode identically.
     */
    @POST("feedback/mail")
    @Multipart
    fun sendFeedbackMail(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Call<NewFeedbackResponse>
}
