/*
 * Exposes the SDK's public entry point: one process-wide SignSDK, created from an application
 * context, that configures shared singletons and forwards work to the repository. After
 * getInstance, initialize must run before most other members, because it assigns the util and
 * preference fields they read. Network-backed calls share one shape. onLoading fires on the
 * caller's thread, then a coroutine on the main dispatcher awaits the repository. The result goes
 * to onSuccess, or to onFailed for a SignSDKException. The URL setters, both downloads and
 * clearAllData reset NetworkProvider, and the downloader listener field is set only while a
 * download runs.
 */
package com.zoho.sign.sdk

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import com.zoho.sign.sdk.annotations.SignSDKRestrictedInternalUsage
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.database.SignSDKDatabase
import com.zoho.sign.sdk.database.SignSDKInMemoryDatabase
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.asListOfDomainRequestFolder
import com.zoho.sign.sdk.extension.asListOfDomainRequestType
import com.zoho.sign.sdk.extension.clearAppFileDirectory
import com.zoho.sign.sdk.extension.clearCache
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKClientCallback
import com.zoho.sign.sdk.interfaces.SignSDKDocumentDownloaderListener
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.interfaces.SignSDKResponseCallback
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.settings.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.util.SignHelper
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.scanner.zocr.ZohoScanEngine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Process-wide singleton holding the application context. It implements SignSDKProgressListener,
 * but each download hands the repository a listener of its own, so progress reaches that call's
 * client only.
 */
class SignSDK private constructor(private val applicationContext: Context) :
    SignSDKProgressListener {

    /**
     * Assigned only in init. Reading it before initialize throws
     * UninitializedPropertyAccessException, which affects setScanDocPrefixName, setTheme, the page
     * launchers, repository building and the download success message.
     */
    private lateinit var signSDKUtil: SignSDKUtil
    /**
     * Also assigned only in init. setScopeName, setAppUIMode, the URL setters and getSignHelper
     * all read it, so they need initialize to have run.
     */
    private lateinit var signSDKPreference: SignSDKPreference
    /**
     * Holds the listener of the download in progress and is read by downloadProgress. If downloads
     * overlap, it holds the one started last. Each download's finally block sets it back to null.
     */
    private var clientDocumentDownloaderListener: SignSDKDocumentDownloaderListener? = null

    companion object {

        @Volatile
        private var sdkInstance: SignSDK? = null

        internal val instance: SignSDK
            /**
             * The !! throws NullPointerException when getInstance(Context) has never run, so
             * internal callers depend on the app having created the SDK first.
             */
            @JvmName("instanceProp") get() = sdkInstance!!

        /**
         * Double-checked locking: an existing instance is returned without taking the lock, and
         * the second check inside synchronized stops two racing threads from both constructing
         * one. Once an instance exists, the context passed on later calls is ignored.
         */
        fun getInstance(applicationContext: Context): SignSDK {
            return sdkInstance ?: synchronized(this) {
                sdkInstance ?: SignSDK(applicationContext).also { sdkInstance = it }
            }
        }

        internal fun getInstance(): SignSDK {
            return instance
        }
    }

    /**
     * The scope name falls back to the default shown, and the listener may be null.
     */
    fun initialize(scopeName: String = "SignSDK.Default", listener: SignSDKClientCallback?) {
        init(scopeName, listener)
    }

    /**
     * Order matters here. The util must hold the context before setApplicationName runs, and the
     * preference field must be assigned before setScopeName writes through it. A null listener
     * skips setClientCallback, leaving the util's parent callback as it was.
     */
    private fun init(scopeName: String, listener: SignSDKClientCallback?) {
        this.signSDKUtil = SignSDKUtil.getInstance()
        signSDKUtil.setApplicationContext(applicationContext)
        signSDKUtil.setApplicationName()
        this.signSDKPreference = SignSDKPreference.getInstance()
        setScopeName(scopeName)
        listener?.also { setClientCallback(it) }
    }

    private fun setClientCallback(listener: SignSDKClientCallback) {
        signSDKUtil.setParentCallback(listener)
    }

    private fun getSignSdkDatabase(): SignSDKDatabase {
        return SignSDKDatabase.getInstance(applicationContext)
    }

    private fun getSignSdkInMemoryDatabase(): SignSDKInMemoryDatabase {
        return SignSDKInMemoryDatabase.getInstance(applicationContext)
    }

    private fun getSignSdkPreference(): SignSDKPreference {
        return SignSDKPreference.getInstance()
    }

    internal val signSdkRepository: SignSDKRepository
        @JvmName("signSdkRepositoryProp") get() = getSignSdkRepository()

    /**
     * Every access, including the signSdkRepository property, goes through the repository's
     * factory. It passes the current database, in-memory database, preference and util singletons.
     */
    internal fun getSignSdkRepository(): SignSDKRepository {
        return SignSDKRepository.getSignSdkRepository(getSignSdkDatabase(), getSignSdkInMemoryDatabase(), getSignSdkPreference(), signSDKUtil)
    }

    fun setScopeName(scopeName: String) {
        signSDKPreference.scopeName = scopeName
    }

    fun setAppUIMode(uiMode: Int) {
        signSDKPreference.appUiMode = uiMode
    }

    fun setScanDocPrefixName(prefixName : String) {
        signSDKUtil.setScanDocPrefixName(prefixName)
    }

    /** The scanner's engine for the SDK's document scanner; an engine the app has made stays. */
    internal fun startScanEngine() {
        // createInstance is called only when the scanner has no engine yet, with null for both
        // remaining arguments.
        if (ZohoScanEngine.getInstance() == null) ZohoScanEngine.createInstance(applicationContext, null, null)
    }

    /**
     * The URL is stored in preferences before NetworkProvider is cleared, so the reset happens
     * after the new value is in place.
     */
    fun setServiceUrl(serviceUrl: String){
        signSDKPreference.serviceUrl = serviceUrl
        NetworkProvider.clearNetwork()
    }

    fun setGuestServiceUrl(guestServiceUrl: String){
        signSDKPreference.guestServiceUrl = guestServiceUrl
        NetworkProvider.clearNetwork()
    }

    /**
     * With no argument, the SDK's own SignSdkTheme style is passed to the util.
     */
    fun setTheme(themeRes: Int = R.style.SignSdkTheme) {
        signSDKUtil.setTheme(themeRes)
    }

    @SignSDKRestrictedInternalUsage
    @Throws(SignSDKException::class)
    internal fun getSignHelper(): SignHelper {
        // The helper is looked up by the stored scope name, so an earlier setScopeName changes
        // which helper comes back. A SignSDKException from the lookup is declared to reach the
        // caller.
        return SignHelper.getInstance(signSDKPreference.scopeName)
    }

    fun getUserProfileDetails(callback: SignSDKResponseCallback<DomainUserProfile>) {
        // onLoading runs synchronously on the caller's thread before the coroutine starts. Only
        // SignSDKException is routed to onFailed; other exceptions are left to the coroutine. If
        // the data holds another type, the safe cast turns it into null for onSuccess.
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().getUserProfileDetails()
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data as? DomainUserProfile)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun getCurrentUserDetails(callback: SignSDKResponseCallback<DomainUser>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().getCurrentUserDetails()
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data as? DomainUser)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun getRequestTypes(callback: SignSDKResponseCallback<ArrayList<DomainRequestType>>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().fetchRequestTypes()
                // The extension turns the untyped response data into the typed list that onSuccess
                // receives.
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data.asListOfDomainRequestType())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun getRequestFolders(callback: SignSDKResponseCallback<ArrayList<DomainRequestFolder>>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().fetchRequestFolders()
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data.asListOfDomainRequestFolder())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun uploadDocument(multipartBodyFile: MultipartBody.Part, password: String? = null, callback: SignSDKResponseCallback<DomainUploadedDocument>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null password goes through getStringValue before the repository sees it, so
                // the repository gets a String in every case.
                val responseWrapper = getSignSdkRepository().uploadDocument(password = password.getStringValue(), file = multipartBodyFile)
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data as? DomainUploadedDocument)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun createSelfSignRequest(uploadDocumentList: List<DomainUploadedDocument>, requestName: String, callback: SignSDKResponseCallback<DomainDocumentDetails>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().createSelfSignRequest(uploadDocumentList, requestName)
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data as? DomainDocumentDetails)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun createSignAccount(organizationName: String, callback: SignSDKResponseCallback<Unit>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().addSignAccount(organizationName)
                // The response's data is not used; success carries only the message, with null as
                // the payload.
                callback.onSuccess(responseWrapper?.message.getStringValue(), null)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun launchCreateSignAccountPage(fragmentManager: FragmentManager){
        // Delegates to the util, so initialize must have run for signSDKUtil to be assigned.
        signSDKUtil.showCreateOrgPage(fragmentManager)
    }

    fun launchNoEntryPage(fragmentManager: FragmentManager, errorMessage: String){
        signSDKUtil.showNoEntryPage(fragmentManager, errorMessage)
    }

    fun clearAllData() {
        // Cached files and app files are removed first, then the tables of both databases, then
        // preferences. The network is reset last.
        clearCache()
        clearAppFileDirectory()
        getSignSdkDatabase().clearAllTables()
        getSignSdkInMemoryDatabase().clearAllTables()
        getSignSdkPreference().clearAll()
        NetworkProvider.clearNetwork()
    }

    /**
     * Returns the Boolean result of the Context extension unchanged, and clearCache does the same.
     */
    fun clearAppFileDirectory() : Boolean{
        return applicationContext.clearAppFileDirectory()
    }

    fun clearCache() : Boolean{
        return applicationContext.clearCache()
    }

    fun downloadDocumentAsPdf(requestId: String, documentId: String, clientListener: SignSDKDocumentDownloaderListener, callback: SignSDKResponseCallback<ResponseBody>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Progress from the repository is forwarded to the client listener of this call
                clientDocumentDownloaderListener = clientListener
                // Reporting 0 before the request gives the client a starting value even if no
                // progress arrives. The network is cleared here and again in finally, so it is
                // reset both before and after the request.
                clientListener.onDownloadingProgressUpdated(0)
                NetworkProvider.clearNetwork()
                // A listener made for this call routes its progress to clientListener only.
                val responseWrapper = getSignSdkRepository().downloadDocumentAsPdf(requestId, documentId, progressListenerFor(clientListener))
                // The success message is a fixed string resource, not the server's message, and
                // the ResponseBody is handed over as the repository returned it.
                callback.onSuccess(signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message), responseWrapper)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            } finally {
                // Runs on success and on any failure.
                clientDocumentDownloaderListener = null
                NetworkProvider.clearNetwork()
            }
        }
    }

    fun downloadDocumentAsZip(requestId: String, documentId: String, clientListener: SignSDKDocumentDownloaderListener, callback: SignSDKResponseCallback<ResponseBody>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                clientDocumentDownloaderListener = clientListener
                clientListener.onDownloadingProgressUpdated(0)
                NetworkProvider.clearNetwork()
                // Same flow as downloadDocumentAsPdf: field set, progress 0, network cleared
                // before and after. Only the repository call differs.
                val responseWrapper = getSignSdkRepository().downloadDocumentAsZip(requestId, documentId, progressListenerFor(clientListener))
                callback.onSuccess(signSDKUtil.getString(R.string.zsign_sdk_download_document_success_message), responseWrapper)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            } finally {
                clientDocumentDownloaderListener = null
                NetworkProvider.clearNetwork()
            }
        }
    }

    fun getUserSettings(callback: SignSDKResponseCallback<DomainUserSettings>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().getUserSettings()
                callback.onSuccess(responseWrapper?.message.getStringValue(), responseWrapper?.data as? DomainUserSettings)
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun updateSendingOptionsSettings(sendingOptions: DomainSendingOptions, callback: SignSDKResponseCallback<Unit>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().updateSendingOptionsSettings(sendingOptions)
                // onSuccess gets the message alone, with no payload argument.
                callback.onSuccess(responseWrapper?.message.getStringValue())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun updateRecipientExperienceSettings(recipientExperience: DomainRecipientExperience, callback: SignSDKResponseCallback<Unit>) {
        callback.onLoading()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val responseWrapper = getSignSdkRepository().updateRecipientExperienceSettings(recipientExperience)
                callback.onSuccess(responseWrapper?.message.getStringValue())
            } catch (e: SignSDKException) {
                callback.onFailed(e)
            }
        }
    }

    fun loadSendingOptions(): LiveData<DomainSendingOptions?> {
        // Returns the repository's LiveData directly, with no callback. The nullable element type
        // means observers can receive null.
        return getSignSdkRepository().loadSendingOptions()
    }

    fun loadRecipientExperience(): LiveData<DomainRecipientExperience?> {
        return getSignSdkRepository().loadRecipientExperience()
    }

    override fun downloadProgress(percentage: Int) {
        // Forwards to whichever client listener is currently stored. Between downloads, when the
        // field is null, the call does nothing.
        clientDocumentDownloaderListener?.onDownloadingProgressUpdated(percentage)
    }

    /**
     * Wraps a single client listener in a new SignSDKProgressListener. Each download's progress
     * stays bound to its own caller rather than to the shared field, even when downloads overlap.
     */
    private fun progressListenerFor(clientListener: SignSDKDocumentDownloaderListener): SignSDKProgressListener {
        return object : SignSDKProgressListener {
            override fun downloadProgress(percentage: Int) {
                clientListener.onDownloadingProgressUpdated(percentage)
            }
        }
    }
}
