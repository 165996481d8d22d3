/*
 * Issues the app's sync requests through one lazily built ApiClient and turns two CRM lookups into
 * suspending calls that also refresh the local database. Each request method gets an authenticated
 * API from UserDetails and a request ID, or an unauthenticated one, then builds the Retrofit call
 * and enqueues it with a callback that wraps the caller's SyncListener. If no API can be built,
 * nothing is enqueued and the listener never hears back. fetchCrmOrganizations and fetchCrmModules
 * drive getCrmOrgs and getCrmModules through awaitSyncResponse, which waits at most a minute. The
 * companion object sanitizes file names.
 */
package com.zoho.android.documentscanner.sync

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.callbacks.AllReminderCallback
import com.zoho.android.documentscanner.sync.callbacks.AllSyncEventsCallback
import com.zoho.android.documentscanner.sync.callbacks.AllTagsCallback
import com.zoho.android.documentscanner.sync.callbacks.BaseCallBack
import com.zoho.android.documentscanner.sync.callbacks.ConfigFeaturesCallback
import com.zoho.android.documentscanner.sync.callbacks.CrmModulesCallback
import com.zoho.android.documentscanner.sync.callbacks.CrmOrgsCallback
import com.zoho.android.documentscanner.sync.callbacks.DeviceCallback
import com.zoho.android.documentscanner.sync.callbacks.GetResourcesCallback
import com.zoho.android.documentscanner.sync.callbacks.OcrTextCallback
import com.zoho.android.documentscanner.sync.callbacks.PlanFeatureCallback
import com.zoho.android.documentscanner.sync.callbacks.SubscriptionCallback
import com.zoho.android.documentscanner.sync.callbacks.TagJoinCallback
import com.zoho.android.documentscanner.sync.callbacks.UserPlanDetailsCallback
import com.zoho.android.documentscanner.sync.callbacks.UserPrefsCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.models.APITagJoin
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.sync.response.AllReminderResponse
import com.zoho.android.documentscanner.sync.response.AllSyncEventsResponse
import com.zoho.android.documentscanner.sync.response.AllTagsResponse
import com.zoho.android.documentscanner.sync.response.ConfigFeaturesResponse
import com.zoho.android.documentscanner.sync.response.TagJoinResponse
import com.zoho.android.documentscanner.sync.response.UserPlanDetailsResponse
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Keeps one Context for the executor's lifetime and reuses a single ApiClient built from it across
 * all requests.
 */
class SyncExecutor(private val mContext: Context) {
    /**
     * Null until the first getApiClient call, then kept for all later calls.
     */
    private var apiClient: ApiClient? = null
    /**
     * Page size sent with the sync event, reminder, tag and resource requests, and exposed
     * read-only through limit.
     */
    private val LIMIT: Long = 100

    /**
     * Builds the ApiClient on first use; later calls return the same instance.
     */
    fun getApiClient(): ApiClient {
        if (null == apiClient) {
            apiClient = ApiClient(mContext)
        }
        return apiClient as ApiClient
    }

    /**
     * Fetches the sync events from the server.
     */
    fun getAllSyncEvents(
        lastSyncTime: Long,
        offset: Long,
        userDetails: UserDetails,
        listener: SyncListener,
        requestID: String
    ): Call<AllSyncEventsResponse>? {
        // The request carries lastSyncTime, LIMIT and offset. The enqueued call is returned, or
        // null when createSyncApi gave no API, in which case the listener is never called.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getSyncEvents(lastSyncTime, LIMIT, offset) else null
        call?.enqueue(AllSyncEventsCallback(listener))
        return call
    }

    /* Get all reminders */
    fun getAllReminders(
        lastSyncTime: Long,
        userDetails: UserDetails,
        listener: SyncListener,
        requestID: String
    ): Call<AllReminderResponse>? {
        // Follows the sync events pattern but sends no offset, only lastSyncTime and LIMIT.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getReminders(lastSyncTime, LIMIT) else null
        call?.enqueue(AllReminderCallback(listener))
        return call
    }

    fun getAllTags(
        lastSyncTime: Long,
        userDetails: UserDetails,
        listener: SyncListener,
        requestID: String
    ): Call<AllTagsResponse>? {
        // Returns the enqueued tags call, or null when no sync API could be built for these user
        // details.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getTags(lastSyncTime, LIMIT) else null
        call?.enqueue(AllTagsCallback(listener))
        return call
    }


    /* Get all resources */
    fun getResources(
        lastSyncTime: Long,
        resourceType: String,
        userDetails: UserDetails,
        listener: SyncListener,
        requestID: String
    ) {
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        // resourceType is sent along with lastSyncTime and LIMIT. Unlike the other list requests,
        // the call is not returned, so the caller has no handle on it.
        val call = if (null != syncApi) syncApi.getResources(lastSyncTime, LIMIT, resourceType) else null
        call?.enqueue(GetResourcesCallback(listener))
    }

    val limit: Long
        get() = LIMIT

    fun sendSubscriptionEmail(
        apiSubscription: APISubscription,
        userDetails: UserDetails,
        listener: SyncListener,
        requestID: String
    ) {
        // The subscription is serialized to JSON with Gson and sent as a multipart part named
        // JSONString.
        val body = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(apiSubscription))
        val requestMap: MutableMap<String, RequestBody?> = HashMap<String, RequestBody?>()
        requestMap["JSONString"] = body
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        // When createSyncApi returns null, the chain stops here, so BaseCallBack is never created
        // and the listener is never called.
        syncApi?.sendEmail(requestMap)?.enqueue(BaseCallBack(listener))
    }

    /**
     * Create subscription
     */
    fun postSubscription(
        apiSubscription: APISubscription,
        userDetails: UserDetails, listener: SyncListener, requestID: String
    ) {
        // Unlike sendSubscriptionEmail, this passes the JSON string straight to createSubscription
        // rather than putting it in a part map.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.createSubscription(
            Gson().toJson(apiSubscription)
        ) else null
        call?.enqueue(SubscriptionCallback(listener))
    }

    /**
     * Get all crm organisations
     */
    fun getCrmOrgs(userDetails: UserDetails, listener: SyncListener, requestID: String, ) {
        // Needs only user details and the request ID; fetchCrmOrganizations calls this through
        // awaitSyncResponse.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getCrmOrgs() else null
        call?.enqueue(CrmOrgsCallback(listener))
    }

    /**
     * Get all Crm Modules
     */
    fun getCrmModules(org: String, userDetails: UserDetails, listener: SyncListener, requestID: String) {
        // org selects whose modules are requested; fetchCrmModules drives this with its crmOrgId.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getCrmModules(org) else null
        call?.enqueue(CrmModulesCallback(listener))
    }

    /**
     * Get user preferences
     */
    fun getUserPrefs(userDetails: UserDetails, listener: SyncListener, requestID: String): Call<UserPrefResponse>? {
        // Returns the enqueued call, or null when no sync API was built.
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = if (null != syncApi) syncApi.getUserPreference() else null
        call?.enqueue(UserPrefsCallback(listener))
        return call
    }

    /**
     * Get config features, without authentication when no user is given
     */
    fun getConfigFeatures(mUser: UserDetails?, listener: SyncListener, requestID: String) {
        // A signed-in user gets the authenticated API and a null user gets the unauthenticated
        // one. Either branch leaves call null when its API cannot be built, and then
        // ConfigFeaturesCallback is never attached.
        var call: Call<ConfigFeaturesResponse>? = null
        if (mUser != null) {
            val syncApi = getApiClient().createSyncApi(mUser, requestID)
            call = if (null != syncApi) syncApi.getConfigFeatures() else null
        } else {
            val syncApi = getApiClient().createUnauthSyncApi(requestID)
            call = if (null != syncApi) syncApi.getConfigFeatures() else null
        }
        call?.enqueue(ConfigFeaturesCallback(listener))
    }

    /**
     * Get user subscription
     *
     * @param userDetails - user details
     * @param listener    - sync listener
     */
    fun getUserPlanDetails(
        isFetchSubscription: Boolean,
        isFetchPortalUrl: Boolean,
        userDetails: UserDetails, listener: SyncListener, requestID: String
    ) {
        var call: Call<UserPlanDetailsResponse>? = null
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        // The first flag passed to getSubscriptionDetails is fixed at true; only the subscription
        // and portal-URL flags come from the caller.
        call = if (null != syncApi) syncApi.getSubscriptionDetails(
            true, isFetchSubscription,
            isFetchPortalUrl
        ) else null
        call?.enqueue(UserPlanDetailsCallback(listener))
    }

    /**
     * Get features for a plan
     *
     * @param plan_id  - plan id
     * @param listener - sync listener
     */
    fun getPlanFeature(plan_id: String, listener: SyncListener, requestID: String) {
        // Plan features need no signed-in user, so the unauthenticated API is used with only the
        // request ID.
        val syncApi = getApiClient().createUnauthSyncApi(requestID)
        val call = if (null != syncApi) syncApi.getPlanFeatures(plan_id) else null
        call?.enqueue(PlanFeatureCallback(listener))
    }

    /**
     * Extract text from image using OCR
     *
     * @param attachment   - image file
     * @param languageCode - language
     * @param listener     - sync listener
     */
    fun extractOcrText(
        attachment: MultipartBody.Part,
        languageCode: String,
        listener: SyncListener,
        requestID: String
    ) {
        val syncApi = getApiClient().createUnauthSyncApi(requestID)
        // OCR goes over the unauthenticated API, and the literal "OCR" is sent as the first
        // argument ahead of the language code and the image part.
        val call = if (null != syncApi) syncApi.extractOcrText("OCR", languageCode, attachment) else null
        call?.enqueue(OcrTextCallback(listener))
    }

    fun tagDocument(
        documentId: String,
        tagJoinModel: APITagJoin, userDetails: UserDetails, listener: SyncListener, requestID: String
    ): Call<TagJoinResponse>? {
        // The body is wrapped the same way as the subscription email, as Gson JSON in a part named
        // JSONString, and is sent with documentId to associateTag.
        val body = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(tagJoinModel))
        val requestMap: MutableMap<String, RequestBody?> = HashMap<String, RequestBody?>()
        requestMap["JSONString"] = body
        val syncApi = getApiClient().createSyncApi(userDetails, requestID)
        val call = syncApi?.associateTag(documentId, requestMap)
        call?.enqueue(TagJoinCallback(listener))
        return call
    }

    fun getDevice(userDetails: UserDetails, listener: SyncListener, requestID: String) {
        // Issues the sync API's deleteDevice request, and DeviceCallback reports the outcome to
        // listener; nothing is sent when no API can be built.
        val call = getApiClient().createSyncApi(userDetails, requestID)?.deleteDevice()
        call?.enqueue(DeviceCallback(listener))
    }


    /**
     * The user's CRM organizations, fetched with [token] (the base domain is the signed-in user's)
     * and stored in place of the earlier list; a single organization is stored as selected. An
     * empty list when the call fails or nobody is signed in.
     */
    suspend fun fetchCrmOrganizations(token: String?): List<com.zoho.android.documentscanner.database.model.CrmOrganization> {
        // A missing token, or no signed-in user with a base domain, ends here with an empty list
        // before any request or database change.
        val userDetails = crmUserDetails(token) ?: return emptyList()
        // Each fetch uses a fresh random UUID as its request ID. If getCrmOrgs cannot build an
        // API, no answer ever comes, so the wait ends only at the one-minute timeout and yields
        // null.
        val response = awaitSyncResponse { listener -> getCrmOrgs(userDetails, listener, java.util.UUID.randomUUID().toString()) }
        // Any other response type, including the null from a failure or timeout, becomes an empty
        // list, and null entries in the organizations list are dropped.
        var organizations = (response as? com.zoho.android.documentscanner.sync.response.CrmOrgsResponse)
            ?.data?.organizations?.filterNotNull()?.map { org ->
                com.zoho.android.documentscanner.database.model.CrmOrganization(
                    name = org.name,
                    userStatus = org.userStatus,
                    type = org.type,
                    administrator = org.administrator,
                    defaultOrganization = org.default,
                    crmOrgId = org.id
                )
            } ?: emptyList()
        // An empty result returns before the database is touched, so a failed fetch keeps the
        // previously stored organizations.
        if (organizations.isEmpty()) return organizations
        // A lone organization is marked selected; with two or more, isSelected stays as the model
        // builds it.
        if (organizations.size == 1) {
            organizations = listOf(organizations[0].copy(isSelected = true))
        }
        // Running deleteAll before insertAll leaves the table holding only this fetch. When no
        // database instance exists, the mapped list is returned unsaved.
        val dao = com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getCrmOrganizationDao()
        dao?.deleteAll()
        dao?.insertAll(organizations)
        // Returns the rows read back from the DAO, so callers see what was stored rather than the
        // mapped copies.
        return dao?.getAll() ?: organizations
    }

    /**
     * The Leads and Contacts modules of the CRM organization [crmOrgId], fetched with [token] and
     * stored in place of that organization's earlier modules. An empty list when the call fails.
     */
    suspend fun fetchCrmModules(token: String?, crmOrgId: String): List<com.zoho.android.documentscanner.database.model.CrmModule> {
        // Exits early the same way as fetchCrmOrganizations when the token or base domain is
        // missing.
        val userDetails = crmUserDetails(token) ?: return emptyList()
        val response = awaitSyncResponse { listener -> getCrmModules(crmOrgId, userDetails, listener, java.util.UUID.randomUUID().toString()) }
        // Keeps modules whose name contains "Leads" or "Contacts" as a case-sensitive substring.
        // For example, "Leads" and "Contacts" pass, while "Deals" and a null name are dropped.
        val modules = (response as? com.zoho.android.documentscanner.sync.response.CrmModulesResponse)
            ?.data?.modules?.filterNotNull()
            ?.filter { it.moduleName?.contains("Leads") == true || it.moduleName?.contains("Contacts") == true }
            ?.map { mod ->
                com.zoho.android.documentscanner.database.model.CrmModule(
                    orgId = crmOrgId,
                    apiName = mod.apiName,
                    moduleName = mod.moduleName,
                    status = mod.status,
                    accessType = mod.accessType
                )
            } ?: emptyList()
        // An empty result, whether from a failure, a timeout or no matching modules, leaves this
        // organization's stored modules untouched.
        if (modules.isEmpty()) return modules
        val dao = com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()
        // Only this organization's rows are replaced; modules stored under other orgIds stay.
        dao?.deleteByOrgId(crmOrgId)
        dao?.insertAll(modules)
        return dao?.getModulesByOrgId(crmOrgId) ?: modules
    }

    /**
     * Builds minimal UserDetails holding only the given token and the signed-in user's base
     * domain. Returns null when the token is null or empty, or when the current user or its base
     * domain is unavailable.
     */
    private fun crmUserDetails(token: String?): UserDetails? {
        if (token.isNullOrEmpty()) return null
        val baseDomain = com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
            .getCurrentUser(mContext)?.getDCLData()?.getBaseDomain() ?: return null
        return UserDetails().apply {
            accessToken = token
            this.baseDomain = baseDomain
        }
    }

    /**
     * Runs a listener-style sync call and resumes with its response: null on failure, and after
     * a minute without an answer (the call is not made at all when no API client can be built).
     */
    private suspend fun awaitSyncResponse(call: (SyncListener) -> Unit): Any? =
        kotlinx.coroutines.withTimeoutOrNull(60_000L) { awaitSyncCallback(call) }

    /**
     * Suspends until the listener handed to call is first answered. onSuccess resumes with the
     * data and onFailure resumes with null, so callers cannot tell a failure from a success that
     * carries null.
     */
    private suspend fun awaitSyncCallback(call: (SyncListener) -> Unit): Any? =
        kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            call(object : SyncListener {
                override fun onSuccess(data: Any?, header: okhttp3.Headers) {
                    // The isActive check keeps a second answer from resuming an already resumed
                    // continuation, which would throw, and skips answers that arrive after the
                    // timeout cancelled the wait.
                    if (continuation.isActive) continuation.resumeWith(Result.success(data))
                }

                override fun onFailure(errorCode: Int?, errorMsg: String?) {
                    if (continuation.isActive) continuation.resumeWith(Result.success(null))
                }
            })
        }
    /**
     * Helpers that need no instance state, callable as SyncExecutor.sanitizeFileName.
     */
    companion object {
        /**
         * Replaces every character other than letters, digits, '.' and '-' with '_'
         * and trims trailing symbols.
         *
         * @param fileName to be sanitized
         *
         * @return sanitized string
         */
        fun sanitizeFileName(fileName: String?): String? {
            var fileName: String? = fileName
            if (!TextUtils.isEmpty(fileName)) {
                // A false isEmpty means the name is not null, so !! holds here. Every character
                // other than a letter, digit, '.' or '-' becomes '_': for example, "report (v2)"
                // becomes "report__v2_".
                fileName = Regex("[^a-zA-Z0-9.-]").replace(fileName!!, "_")
            }
            // A null name skips trimming and is returned as null; an empty string passes through
            // unchanged because trimming stops at length 0.
            if (null != fileName) {
                // Continuing the example, the trailing '_' is trimmed, giving "report__v2".
                fileName = trimTrailingSymbols(fileName)
            }
            return fileName
        }

        /**
         * Removes one trailing character per call and recurses while the last character is not a
         * letter, digit or space. For example, "a.b-_" becomes "a.b" and "..." becomes an empty
         * string.
         */
        fun trimTrailingSymbols(param: String): String {
            var param = param
            if (param.length > 0) {
                val substrParam = param.substring(param.length - 1, param.length)
                // The pattern tests only the single last character, and a space counts as kept, so
                // "ab " stays as it is.
                if (!TextUtils.isEmpty(substrParam) && Regex("[^A-Za-z0-9 ]").matches(
                        substrParam
                    )
                ) {
                    param = param.substring(0, param.length - 1)
                    // Recursion depth equals the number of trailing symbols removed.
                    param = trimTrailingSymbols(param)
                }
            }
            return param
        }
    }
}
