/*
 * Acts as the public entry point of the signing SDK. A single ZSSDK, built from the application
 * context, combines a Room database, an in-memory database, a preferences store and the shared
 * util object into one lazily created ZSSDKRepository, and nearly every public call delegates to
 * that repository. Configuration calls such as scope name, service URLs, theme and UI mode write
 * into the repository or the util, and the URL setters also clear NetworkProvider's network state.
 * Suspend calls report a loading message first, then turn the repository's Success or Failure into
 * onResponse or onFailure, and most also catch ZSSDKFailureException. Clearing calls remove files,
 * tables, preferences and network state, and download calls keep a per-download listener entry for
 * as long as the call runs.
 */
package com.zoho.sign.sdk

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.zoho.sign.sdk.annotations.ZSSDKRestrictedInternalUsage
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.filterDomainRequestFolders
import com.zoho.sign.sdk.extension.filterDomainRequestTypes
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKClientCallback
import com.zoho.sign.sdk.interfaces.ZSSDKDocumentDownloaderListener
import com.zoho.sign.sdk.interfaces.ZSSDKProgressListener
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.repository.updateRecipientExperienceSettings
import com.zoho.sign.sdk.repository.updateSendingOptionsSettings
import com.zoho.sign.sdk.util.ZSHelper
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.io.File
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from the companion's getInstance, which hands
 * every caller the same object. The class is also a ZSSDKProgressListener through
 * downloadProgress.
 */
@Keep
class ZSSDK private constructor(private val applicationContext: Context) :
    ZSSDKProgressListener {

    /**
     * The util is the util class's own shared instance. It receives this SDK's application context
     * before initialize() is called, so initialize already sees the context. getDefaultInstance
     * later reads that same context back from the util.
     */
    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance().apply {
        applicationContext = this@ZSSDK.applicationContext
        initialize()
    }
    /**
     * This store is handed to the repository only when getZSSDKRepository first builds it; later
     * repository lookups reuse whatever store was passed then.
     */
    private val zssdkDataPreferences = ZSSDKDataPreferences(applicationContext)
    /**
     * Holds client listeners keyed by "requestId-documentId". A download adds its entry at the
     * start and removes it in its finally block, so a second download of the same pair overwrites
     * the first pair's entry while both run.
     */
    private val downloadListeners = mutableMapOf<String, ZSSDKDocumentDownloaderListener>()

    /**
     * Uses double-checked lazy creation. A fast unlocked read of the shared database comes first,
     * then a re-check under the ZSSDKDatabase lock, so two threads cannot each build a Room
     * instance. The built database is stored through setInstance so every later call reuses it.
     */
    private fun getSignSdkDatabase() = ZSSDKDatabase.getInstance() ?: synchronized(ZSSDKDatabase) {
        ZSSDKDatabase.getInstance() ?: Room.databaseBuilder(
            applicationContext,
            ZSSDKDatabase::class.java, "sign_sdk_database"
        ).apply {
            // When the schema version changes and no migration is defined, Room drops and
            // recreates the tables, so stored rows are lost instead of the open failing.
            fallbackToDestructiveMigration()
            // Lets other instances of this database file, including ones in other processes, learn
            // of table changes and refresh their observed queries.
            enableMultiInstanceInvalidation()
        }.build().also { sdkDatabase ->
            //Create the new database
            ZSSDKDatabase.setInstance(sdkDatabase)
        }
    }

    /**
     * The callback is stored on the shared util, not on this object, so any code reading the
     * util's clientCallback sees the latest one set.
     */
    private fun setClientCallback(clientCallback: ZSSDKClientCallback) {
        signSDKUtil.clientCallback = clientCallback
    }

    /**
     * The check looks for sign_sdk_preferences.xml in the shared_prefs folder beside filesDir,
     * which is where the platform writes SharedPreferences XML files.
     */
    private fun deleteOldPreferenceFile() {
        val parentFile = applicationContext.filesDir.parentFile
        val mNewSharedPrefFolder = File(parentFile, "shared_prefs")
        val mNewSharedPrefFile = File(mNewSharedPrefFolder, "sign_sdk_preferences.xml")

        //If the old shared preference file exist we have to delete it
        if (mNewSharedPrefFile.exists()) {
            // Context.deleteSharedPreferences takes the preferences name without the .xml suffix
            // and is available from API 24.
            applicationContext.deleteSharedPreferences("sign_sdk_preferences")
        }
    }

    /**
     * This launcher and the two below only pass the caller's FragmentManager to static ZSSDKUtil
     * helpers. They touch neither the repository nor the database.
     */
    fun launchNoEntryPage(fragmentManager: FragmentManager, errorMessage: String) {
        ZSSDKUtil.showNoEntryPage(fragmentManager, errorMessage)
    }

    fun launchCreateSignAccountPage(fragmentManager: FragmentManager) {
        ZSSDKUtil.showCreateOrganizationDialog(fragmentManager)
    }

    fun launchVerifyEmailPage(fragmentManager: FragmentManager) {
        ZSSDKUtil.showVerifyMailDialog(fragmentManager)
    }

    /**
     * The default is false, so calling this with no argument clears the flag rather than setting
     * it. The value is kept by the repository.
     */
    fun createNewAccountAsFreePlan(isFreePlan: Boolean = false) {
        getZSSDKRepository().setCreateAccountAsFreePlan(isFreePlan)
    }

    /**
     * uiMode is stored as given, with no range check here.
     */
    fun setAppUIMode(uiMode: Int) {
        val mRepository = getZSSDKRepository()
        mRepository.setAppThemeMode(uiMode)
    }

    /**
     * Order matters. Writing the scope goes through getZSSDKRepository, which builds the database
     * and repository on first use. Legacy preferences are removed next, and then the callback is
     * installed. A null listener leaves any earlier callback in place.
     */
    fun initialize(scopeName: String = "SignSDK.Default", listener: ZSSDKClientCallback? = null){
        setScopeName(scopeName)
        deleteOldPreferenceFile()
        listener?.let { setClientCallback(it) }
    }

    /**
     * [setTheme] this function sets your app theme to SDK. please pass your theme name to change SDK theme.
     */
    fun setTheme(themeRes: Int = R.style.SignSdkTheme) {
        // The default is the SDK's own style, so calling this with no argument restores the
        // built-in theme.
        signSDKUtil.themeRes = themeRes
    }

    /**
     * [setScanDocPrefixName] This function used to set a customized scan doc prefix name for the image taken from the scanner.
     */
    fun setScanDocPrefixName(prefixName: String) {
        signSDKUtil.scanDocPrefixName = prefixName
    }

    /**
     * clearAllData also uses this to put the scope back after preferences are wiped, and
     * getSignHelper reads the stored scope to decide whether internal access is allowed.
     */
    fun setScopeName(scopeName: String) {
        val mRepository = getZSSDKRepository()
        mRepository.setScopeName(scopeName)
    }

    /**
     * [setDynamicThemeSupport] In order to enable dynamic theme support, you can use this method keeping true.
     */
    fun setDynamicThemeSupport(isSupported: Boolean) {
        signSDKUtil.isDynamicThemeSupported = isSupported
    }

    /**
     * [setupServiceUrl] sets service url for both organization user as well as guest user
     */
    fun setupServiceUrl(serviceUrl: String) {
        // The same URL is written as both the organization URL and the guest URL.
        // NetworkProvider's network is then cleared, so later calls do not run on network state
        // built before the change.
        val mRepository = getZSSDKRepository()
        mRepository.setServiceUrl(serviceUrl)
        mRepository.setGuestServiceUrl(serviceUrl)
        NetworkProvider.clearNetwork()
    }

    /**
     * [setServiceUrl] use this to set service url Particularly for organization account
     */
    fun setServiceUrl(serviceUrl: String) {
        // Only the organization URL changes; the guest URL keeps its value.
        getZSSDKRepository().setServiceUrl(serviceUrl)
        NetworkProvider.clearNetwork()
    }

    /**
     * [resetServiceUrl] use this to reset service url Particularly for organization account
     */
    fun resetServiceUrl() {
        getZSSDKRepository().resetServiceUrl()
    }

    /**
     * [setGuestServiceUrl] use this to set service url Particularly for guest login functionalities
     */
    fun setGuestServiceUrl(guestServiceUrl: String) {
        // Only the guest URL changes; the organization URL keeps its value.
        getZSSDKRepository().setGuestServiceUrl(guestServiceUrl)
        NetworkProvider.clearNetwork()
    }

    companion object {
        @Volatile
        private var instance: ZSSDK? = null

        /**
         * Only the first call's context matters, and later calls ignore their argument.
         * applicationContext.applicationContext is stored, so an Activity passed in is not held
         * for the life of the process.
         */
        fun getInstance(applicationContext: Context): ZSSDK = instance ?: synchronized(this) {
            instance ?: ZSSDK(applicationContext.applicationContext).also { instance = it }
        }

        /**
         * This function returns ZSSDK instance using the application context known to the SDK.
         */
        fun getDefaultInstance(): ZSSDK {
            // Relies on the context the util holds. That context is assigned when the first ZSSDK
            // is constructed, so this is meant for use after some getInstance call with a real
            // context.
            return getInstance(ZSSDKUtil.getInstance().applicationContext)
        }
    }

    /**
     * These three loaders return the repository's value directly, with no callback, loading
     * message or exception handling.
     */
    fun loadAllUser() = getZSSDKRepository().getAllUsers()

    fun loadRecipientExperience() = getZSSDKRepository().getRecipientExperience()

    fun loadSendingOptions() = getZSSDKRepository().getSendingOptions()

    /**
     * Function to update the profile of the user
     */
    suspend fun updateProfileDetails(
        company: String? = null,
        jobTitle: String? = null,
        timeZone: String? = null,
        dateFormat: String? = null,
        signatureBitmap: Bitmap? = null,
        initialBitmap: Bitmap? = null,
        stampBitmap: Bitmap? = null,
        callback:
        ZSSDKResponseCallback<String>
    ) {
        // Unlike the other suspend calls, this one sends its loading text through onLoadingMessage
        // using a string resource, not through showLoadingMessage.
        callback.onLoadingMessage(
            ZSSDKUtil.getInstance().getStringResource(
                R.string.zsign_sdk_loading_message
            )
        )
        // Null arguments go to the repository unchanged. There is no try block here, so a
        // ZSSDKFailureException thrown by the repository reaches the caller instead of onFailure.
        when (val networkResponse = getZSSDKRepository().updateProfileDetails(
            company,
            jobTitle,
            timeZone,
            dateFormat,
            signatureBitmap,
            initialBitmap,
            stampBitmap
        )) {
            is Success -> {
                callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
            }
            is Failure -> {
                callback.onFailure(networkResponse.e)
            }
        }
    }

    /**
     * Clear data
     */
    fun clearAllData(){
        // The scope name is read before preferences are cleared and written back at the end, so a
        // full wipe keeps the caller's scope while every other preference is lost.
        val scopeName = getZSSDKRepository().getScopeName();

        //Clear app file folder
        clearAppFileDirectory("")

        // clearAllTables empties every table but keeps the database objects, so the cached
        // ZSSDKDatabase and the repository that holds both databases stay usable after the wipe.
        getSignSdkDatabase().clearAllTables()
        ZSSDKInMemoryDatabase.getDatabase(applicationContext).clearAllTables()
        getZSSDKRepository().clearPreferences()
        NetworkProvider.clearAllNetwork()

        getZSSDKRepository().setScopeName(scopeName)
    }

    /**
     * Clear specific user data
     */
    fun clearSpecificUserData(zuid: String) {
        // Only this user's files and user row are removed; other users, preferences and the
        // in-memory database are kept. All network state is still cleared, not just this user's.
        clearAppFileDirectory(zuid)
        //Clears from local database
        getSignSdkDatabase().getUserDao().deleteUser(zuid)
        NetworkProvider.clearAllNetwork()
    }

    /**
     * Clear app file specified folder
     */
    fun clearAppFileDirectory(zuid: String): Boolean {
        // Kotlin's deleteRecursively deletes from the bottom up. It returns false if any entry
        // could not be removed, and true when the path did not exist at all.
        return File(getAppFilesPath(zuid) + File.separator).deleteRecursively()
    }

    /**
     * Clear cache directory
     */
    fun clearCache(): Boolean {
        //First we will delete cache directory
        applicationContext.cacheDir.apply {
            // The return false calls leave clearCache itself, not just the lambda, because forEach
            // is inline. The first child that fails to delete stops all further deletion, and the
            // external caches are then not touched.
            if (isDirectory) {
                listFiles()?.forEach { child ->
                    if (!child.deleteRecursively()) {
                        return false
                    }
                }
            }
        }

        //Second we will delete External cache directory
        applicationContext.externalCacheDirs.forEach { file ->
            file?.listFiles()?.forEach { child ->
                if (!child.deleteRecursively()) {
                    // The same early exit applies here: a failure leaves later external cache
                    // folders as they are. Entries of externalCacheDirs can be null, for example
                    // for unmounted storage, which is why a safe call is used.
                    return false
                }
            }
        }
        // The result is true only when every child of the internal cache directory and of all
        // external cache directories was removed. The directories themselves are kept.
        return true
    }

    /**
     * Function to fetch the user detail of current user
     */
    suspend fun getCurrentUserDetail(
        callback: ZSSDKResponseCallback<DomainUser>,
        orgId: String? = null
    ) {
        // The loading message is shown before any work, so the callback sees it even when the call
        // then fails.
        callback.showLoadingMessage()
        try {
            when (
                // The repository stores the user in Room, which refuses the main thread that the
                // profile and settings callers run on; the callback still answers on theirs.
                val networkResponse =
                    withContext(Dispatchers.IO) { getZSSDKRepository().getCurrentUserDetails(orgId) }
            ) {
                is Success -> callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
                is Failure -> callback.onFailure(networkResponse.e)
            }
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            // Only ZSSDKFailureException is caught; any other exception propagates to the
            // coroutine's caller.
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to fetch the all kind of request details by passing the request id.
     */
    suspend fun getRequestDetail(
        callback: ZSSDKResponseCallback<DomainDocumentDetails>,
        requestId: String,
        isFromCreate: Boolean = false
    ) {
        callback.showLoadingMessage()
        try {
            // Unlike getCurrentUserDetail, the repository call runs on the caller's dispatcher.
            // isFromCreate is forwarded unchanged.
            when (
                val networkResponse =
                    getZSSDKRepository().getRequestDetails(requestId, isFromCreate)
            ) {
                is Success -> callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
                is Failure -> callback.onFailure(networkResponse.e)
            }
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to fetch all request folder list.
     */
    suspend fun getRequestFolders(
        callback: ZSSDKResponseCallback<ArrayList<DomainRequestFolder>>
    ) {
        callback.showLoadingMessage()
        try {
            // The result is read loosely. data is expected to be a Pair whose first element holds
            // the folders, and any other shape yields an empty list.
            val folderList = getZSSDKRepository().fetchRequestFolders(1, false, null)
            // A null result or a null message gives "No message". A present message goes through
            // getStringOrDefault with an empty default.
            val responseMessage =
                folderList?.message?.let { message -> message.getStringOrDefault("") }
                    ?: "No message"
            // If the result is null, data is not a Pair, or the first element is null, the list is
            // empty.
            val domainRequestFolderList =
                (folderList?.data as? Pair<*, *>)?.first?.filterDomainRequestFolders() ?: arrayListOf()

            // onResponse is called even when the list is empty, so callers must treat an empty
            // list as a normal result.
            callback.onResponse(domainRequestFolderList, responseMessage)
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to fetch all request types.
     */
    suspend fun getRequestTypes(
        callback: ZSSDKResponseCallback<ArrayList<DomainRequestType>>
    ) {
        callback.showLoadingMessage()
        try {
            // Uses the same loose mapping as getRequestFolders, except that data is filtered
            // directly instead of being unwrapped from a Pair.
            val requestTypeList = getZSSDKRepository().fetchRequestTypes()
            val responseMessage =
                requestTypeList?.message?.let { message -> message.getStringOrDefault("") }
                    ?: "No message"
            val domainRequestTypeList =
                requestTypeList?.data?.filterDomainRequestTypes() ?: arrayListOf()

            callback.onResponse(domainRequestTypeList, responseMessage)
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to fetch the user profile details
     */
    suspend fun getUserProfileDetails(callback: ZSSDKResponseCallback<DomainUserProfile>) {
        callback.showLoadingMessage()
        try {
            val networkResponse = getZSSDKRepository().getUserProfileDetails()
            // A Failure is reported and the method returns early; any other result is then cast to
            // Success, and a failed cast gives null.
            if (networkResponse is Failure) {
                callback.onFailure(networkResponse.e)
                return
            }
            val userDetailsList = networkResponse as? Success<*>
            val responseMessage =
                userDetailsList?.message?.let { message -> message.getStringOrDefault("") }
                    ?: "No message"
            // If data is not a DomainUser, or it has no profile, onResponse receives null, so the
            // callback must accept a null profile.
            val domainUserProfile = (userDetailsList?.data as? DomainUser)?.userProfile

            callback.onResponse(domainUserProfile, responseMessage)
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to fetch the user settings details
     */
    suspend fun getUserSettings(callback: ZSSDKResponseCallback<DomainUserSettings>) {
        callback.showLoadingMessage()
        // There is no try block here, so a ZSSDKFailureException from fetchAccountSettings reaches
        // the caller instead of onFailure.
        when (val networkResponse = getZSSDKRepository().fetchAccountSettings()) {
            is Success -> callback.onResponse(
                networkResponse.data,
                networkResponse.message
            )
            is Failure -> callback.onFailure(networkResponse.e)
        }
    }


    /**
     * Method to obtain ZSSDKRepository instance outside the object instance
     */
    internal fun getZSSDKRepository(): ZSSDKRepository {
        // Both databases are resolved before the repository check, so they are looked up on every
        // call even after the repository exists. The repository keeps the databases, util and
        // preferences it was first built with.
        return getSignSdkDatabase().let { signDatabase ->
            val memoryDatabase = ZSSDKInMemoryDatabase.getDatabase(applicationContext)
            // The re-check under the ZSSDKRepository lock stops two threads from each creating and
            // registering a repository.
            ZSSDKRepository.getInstance() ?: synchronized(ZSSDKRepository) {
                ZSSDKRepository.getInstance() ?: ZSSDKRepository(
                    signDatabase,
                    memoryDatabase,
                    signSDKUtil,
                    zssdkDataPreferences
                ).also {
                    ZSSDKRepository.setInstance(it)
                }
            }
        }
    }

    /**
     * Function to create an own sign request
     */
    suspend fun createSelfSignRequest(
        list: List<DomainUploadDocumentModel>,
        requestName: String? = null,
        callback: ZSSDKResponseCallback<DomainDocumentDetails>
    ) {
        callback.showLoadingMessage()
        try {
            // A null requestName is forwarded as is, so any default naming is up to the
            // repository.
            when (
                val networkResponse = getZSSDKRepository().createSelfSignRequest(
                    list,
                    requestName
                )
            ) {
                is Success -> callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
                is Failure -> callback.onFailure(networkResponse.e)
            }
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to upload document for other sign request in review action screen.
     */
    suspend fun createOtherSignRequest(
        list: List<DomainUploadDocumentModel>,
        requestName: String? = null,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String,
        folderId: String,
        validTillDate: String,
        description: String,
        isSequential: Boolean,
        notes: String,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>,
        callback: ZSSDKResponseCallback<DomainDocumentDetails>
    ) {
        callback.showLoadingMessage()
        try {
            // The repository's parameters follow the same order as this method's, so both
            // signatures must stay aligned when either one changes.
            when (
                val networkResponse = getZSSDKRepository().createOthersRequest(
                    list,
                    requestName,
                    expirationDays,
                    reminderPeriod,
                    isEmailReminderEnabled,
                    requestTypeId,
                    folderId,
                    validTillDate,
                    description,
                    isSequential,
                    notes,
                    actions,
                    deletedActions
                )
            ) {
                is Success -> callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
                is Failure -> callback.onFailure(networkResponse.e)
            }
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    suspend fun uploadDocument(
        multipartBodyFile: MultipartBody.Part,
        password: String? = null,
        callback: ZSSDKResponseCallback<DomainUploadDocumentModel>
    ) {
        callback.showLoadingMessage()
        try {
            // The repository keeps the upload's status in a row under its id, so the row comes first.
            val uploadId = java.util.UUID.randomUUID().toString()
            // A new random UUID on each call keeps concurrent uploads from sharing a status row.
            // The same id is then passed to uploadDocument, tying the request to this row.
            getZSSDKRepository().insertUploadDocument(DatabaseUploadDocumentModel(uploadId, "", ""))
            when (
                val networkResponse = getZSSDKRepository().uploadDocument(
                    null,
                    password,
                    multipartBodyFile,
                    uploadId,
                    null
                )
            ) {
                is Success -> callback.onResponse(
                    networkResponse.data,
                    networkResponse.message
                )
                is Failure -> callback.onFailure(networkResponse.e)
            }
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to update recipient experience settings.
     */
    suspend fun updateRecipientExperienceSettings(
        recipientExperience: DomainRecipientExperience,
        callback: ZSSDKResponseCallback<Unit>
    ) {
        callback.showLoadingMessage()
        try {
            val networkResponse =
                getZSSDKRepository().updateRecipientExperienceSettings(recipientExperience)
            // The result is not checked for failure. onResponse always receives null data, plus
            // the result's message, or an empty string when there is no result or message.
            callback.onResponse(null, networkResponse?.message.getStringOrDefault(""))
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to update sending options settings.
     */
    suspend fun updateSendingOptionsSettings(
        sendingOptions: DomainSendingOptions,
        callback: ZSSDKResponseCallback<Unit>
    ) {
        callback.showLoadingMessage()
        try {
            val networkResponse = getZSSDKRepository().updateSendingOptionsSettings(sendingOptions)
            // Maps the result the same way as updateRecipientExperienceSettings: null data and the
            // message or an empty string.
            callback.onResponse(null, networkResponse?.message.getStringOrDefault(""))
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        }
    }

    /**
     * Function to download the sign document as pdf
     */
    suspend fun downloadDocumentAsPdf(
        requestId: String,
        documentId: String,
        clientListener: ZSSDKDocumentDownloaderListener,
        callback: ZSSDKResponseCallback<ResponseBody>
    ) {
        // The key joins both ids with a dash, so request r1 with document d2 gives "r1-d2". It is
        // used both for downloadListeners and to match progress reports.
        val unikId = "$requestId-$documentId"
        downloadListeners[unikId] = clientListener
        callback.showLoadingMessage()
        try {
            // NetworkProvider is cleared before the request and again in finally, whether the
            // download succeeds or fails.
            NetworkProvider.clearNetwork()
            val networkResponse = getZSSDKRepository().downloadDocumentAsPdf(
                requestId,
                documentId,
                object : ZSSDKProgressListener {
                    override fun downloadProgress(percentage: Int, uploadId: String) {
                        // Progress of other downloads is ignored
                        if (uploadId != null && uploadId != unikId) return
                    }
                }
            )
            // The raw OkHttp ResponseBody goes to the callback, which must read and close it. The
            // message is a fixed success string resource.
            callback.onResponse(
                networkResponse,
                signSDKUtil.getStringResource(R.string.zsign_sdk_download_document_success_message)
            )
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        } finally {
            // Removing the entry in finally keeps the map from growing when a download throws.
            downloadListeners.remove(unikId)
            NetworkProvider.clearNetwork()
        }
    }

    /**
     * Function to download the sign document as zip
     */
    suspend fun downloadDocumentAsZip(
        requestId: String,
        documentId: String,
        clientListener: ZSSDKDocumentDownloaderListener,
        callback: ZSSDKResponseCallback<ResponseBody>
    ) {
        // Follows downloadDocumentAsPdf, using the zip repository call, with the same key,
        // listener lifetime and network clearing before and after.
        val unikId = "$requestId-$documentId"
        downloadListeners[unikId] = clientListener
        callback.showLoadingMessage()
        try {
            NetworkProvider.clearNetwork()
            val networkResponse = getZSSDKRepository().downloadDocumentAsZip(
                requestId,
                documentId,
                object : ZSSDKProgressListener {
                    override fun downloadProgress(percentage: Int, uploadId: String) {
                        // Progress of other downloads is ignored
                        if (uploadId != null && uploadId != unikId) return
                    }
                }
            )
            callback.onResponse(
                networkResponse,
                signSDKUtil.getStringResource(R.string.zsign_sdk_download_document_success_message)
            )
        } catch (zsSdkFailureException: ZSSDKFailureException) {
            callback.onFailure(zsSdkFailureException)
        } finally {
            downloadListeners.remove(unikId)
            NetworkProvider.clearNetwork()
        }
    }

    /**
     * Function to send the verification code either via mail or text message
     */
    suspend fun sendVerifyCode(
        signId: String,
        callback: ZSSDKResponseCallback<String>
    ) {
        callback.showLoadingMessage()
        // On Success, only the message is passed and data is null. The false flag is forwarded
        // unchanged, and there is no try block.
        when (
            val networkResponse =
                getZSSDKRepository().sendVerifyCode(signId, false)
        ) {
            is Success -> callback.onResponse(null, networkResponse.message)
            is Failure -> callback.onFailure(networkResponse.e)
        }
    }

    /**
     * Function to validate the verification code for security
     */
    suspend fun validateVerificationCode(
        verificationCode: String,
        signId: String,
        actionId: String,
        callback: ZSSDKResponseCallback<String>
    ) {
        callback.showLoadingMessage()
        // The repository takes actionId first and the code third, unlike this method's parameter
        // order, so keep the arguments as they are when changing either signature.
        when (
            val networkResponse = getZSSDKRepository().validateVerificationCode(
                actionId,
                signId,
                verificationCode,
                false
            )
        ) {
            is Success -> callback.onResponse(null, networkResponse.message)
            is Failure -> callback.onFailure(networkResponse.e)
        }
    }

    /**
     * Function to get the security details.
     */
    suspend fun getStatelessAuth(
        signId: String,
        actionId: String,
        callback: ZSSDKResponseCallback<String>
    ) {
        callback.showLoadingMessage()
        // actionId comes before signId here as well, the reverse of this method's parameters.
        when (
            val networkResponse = getZSSDKRepository().getStatelessAuth(
                actionId,
                signId,
                false
            )
        ) {
            is Success -> callback.onResponse(null, networkResponse.message)
            is Failure -> callback.onFailure(networkResponse.e)
        }
    }

    /**
     * Getter method to fetch the current environment set by the client.
     */
    fun getServiceUrl(): String {
        // Goes through getZSSDKRepository, so calling it builds the database and repository if
        // they do not exist yet.
        val mRepository = getZSSDKRepository()
        return mRepository.getServiceUrl()
    }

    override fun downloadProgress(percentage: Int, uploadId: String) {
        if (uploadId != null) {
            downloadListeners[uploadId]
        }
    }

    /**
     * This method will be for internal usage mainly used for getting sign helper class
     */
    @ZSSDKRestrictedInternalUsage
    @Throws(ZSSDKFailureException::class)
    fun getSignHelper(): ZSHelper {
        val mRepository = getZSSDKRepository()
        val scopeName = mRepository.getScopeName()

        // Only one exact scope name unlocks the helper. Any other scope, including the
        // "SignSDK.Default" that initialize sets by default, gets a ZSSDKFailureException.
        if (scopeName != "SignSDK.ZohoSign") {
            throw ZSSDKFailureException(
                0,
                "Don't use Internal class"
            )
        }

        // Uses double-checked creation locked on the ZSHelper companion, so all allowed callers
        // share one helper.
        return ZSHelper.instance ?: synchronized(
            ZSHelper
        ) {
            ZSHelper.instance ?: ZSHelper().also {
                ZSHelper.instance = it
            }
        }
    }
}
