/*
 * Wraps the identity OAuth SDK for the app. It sets the SDK up with one comma-joined scope string
 * and the client ID, runs login through requestToken or native Google sign-in, and fetches tokens
 * for other services. Both login paths end in onTokenFetchCompleted, which saves the account to
 * LocalPrefs and decides the premium plan through a corporate-email, Zoho One or Zillum check. It
 * then starts the initial sync and calls the LoginListener. The object keeps no account state of
 * its own; that lives in the SDK and the preference stores.
 */
package com.zoho.android.documentscanner.services.zoho_login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.EnvironmentType
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.ZIAMDC
import com.zoho.accounts.zohoaccounts.ZIAMLoginModel
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.inAppPurchase.PurchaseSyncManager
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_one.ZohoOneUserService
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ZSNotificationHandler
import com.zoho.android.documentscanner.zillum.ZillumUserService
import com.zoho.notebook_api_kit.UrlConstructionModel
import com.zoho.notebook_api_kit.ZNApiKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ZLoginHelper {

    /**
     * Log tag used by the login and account-check messages below.
     */
    const val ZLoginLOG = "ZohoLogin"
    const val defaultNotebookId = "DefaultID"

    private val zoho_profile_scopes: ArrayList<String> = arrayListOf<String>().apply {
        add("profile.userinfo.read")
        add("zohoprofile.userphoto.read")
        add("zohoprofile.userphoto.update")
    }
    /**
     * Each list holds the scope names for one service, and the lists feed the joined scopes
     * string.
     */
    private val ZOHO_SCANNER_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("Scanner.scanner.ALL")
    }
    private val ZOHO_WORKDRIVE_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("WorkDrive.team.ALL")
        add("WorkDrive.workspace.ALL")
        add("WorkDrive.files.ALL")
        add("WorkDrive.organization.all")
    }
    private val ZOHO_SIGN_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoSign.documents.ALL")
        add("ZohoSign.account.ALL")
        add("ZohoSign.setup.ALL")
    }
    private val ZOHO_CRM_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoCRM.org.READ")
        add("ZohoCRM.settings.modules.READ")
        add("ZohoCRM.settings.layouts.READ")
        add("ZohoCRM.settings.fields.READ")
        add("ZohoCRM.modules.ALL")
        add("ZohoCRM.modules.leads.all")
        add("ZohoCRM.modules.contacts.all")
        add("ZohoCRM.modules.attachments.all")
        add("ZohoCRM.org.all")
    }
    private val ZOHO_PAYMENTS_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoPayments.MobileSubscription.READ")
        add("ZohoPayments.MobileSubscription.CREATE")
    }
    private val ZOHO_SHEET_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoSheet.clientAPI.READ")
        add("ZohoSheet.clientAPI.UPDATE")
    }
    private val ZOHO_NOTEBOOK_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("Notebook.notebook.ALL")
        add("ZohoPC.files.ALL")
    }
    private val ZOHO_EXPENSE_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoExpense.fullaccess.ALL")
    }
    private val ZOHO_SEARCH_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoSearch.securesearch.READ")
    }
    private val ZOHO_MAIL_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("ZohoMail.accounts.READ")
    }
    private val ZOHO_ONE_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("One.OrgsAPI.READ")
    }
    private val ZOHO_AAASERVER_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("AaaServer.profile.READ")
    }
    private val ZOHO_MOBILESYNC_SCOPES: ArrayList<String> = arrayListOf<String>().apply {
        add("MobileSync.mobilesync.ALL")
    }

    /**
     * Built once when the object loads. Each list is joined with commas, and those results are
     * joined again with commas. The result is one flat string such as
     * "WorkDrive.team.ALL,WorkDrive.workspace.ALL,...,Scanner.scanner.ALL", in the order listed
     * here.
     */
    private val scopes: String = listOf(
        ZOHO_WORKDRIVE_SCOPES,
        ZOHO_SIGN_SCOPES,
        ZOHO_CRM_SCOPES,
        ZOHO_PAYMENTS_SCOPES,
        ZOHO_SHEET_SCOPES,
        ZOHO_NOTEBOOK_SCOPES,
        ZOHO_EXPENSE_SCOPES,
        ZOHO_SEARCH_SCOPES,
        ZOHO_MAIL_SCOPES,
        ZOHO_ONE_SCOPES,
        ZOHO_AAASERVER_SCOPES,
        ZOHO_MOBILESYNC_SCOPES,
        ZOHO_SCANNER_SCOPES
    ).joinToString(",") { it.joinToString(",") }

    fun getScopes(): String {
        return scopes
    }

    /**
     * Returns the list object itself, not a copy, so a caller that changes it changes what later
     * callers see. The scopes string stays as it was first built.
     */
    fun getCrmScopes(): ArrayList<String> {
        return ZOHO_CRM_SCOPES
    }

    /**
     * The check ignores case: saved and defined scopes are trimmed and lowercased, so a saved
     * "workdrive.team.all" matches "WorkDrive.team.ALL". It returns true when at least one defined
     * scope is missing. It returns false when all are present or when no user is signed in.
     */
    fun hasMissingScopes(context: BaseActivity): Boolean {
        getCurrentUser(context)?.let {
            val userSavedScopes = it.currScopes.split(",").map { scope -> scope.trim().lowercase() }

            val definedScopes = scopes.split(",").map { scope -> scope.trim() }

            val newDefinedScopes = definedScopes.map { scope -> scope.trim().lowercase() }

            val result = newDefinedScopes.all { scope -> userSavedScopes.contains(scope) }

            // Only a full match clears the enhancement flag; a missing scope leaves the flag as it
            // was.
            if (result) {
                LocalPrefs(context).setScopeEnhancementNeeded(false)
            }

            Log.logDebug("SCOPES_LOG", "Has all required scopes: $result")

            // The three lists are logged only on a mismatch, so the log shows which defined scopes
            // the saved set lacks.
            if (!result) {
                Log.logDebug("SCOPES_LOG", "CURRENT USER SCOPES:\n")
                userSavedScopes.forEachIndexed { index, scope ->
                    Log.logDebug("SCOPES_LOG", "CURRENT USER SCOPE - ${index + 1}. $scope\n")
                }
                Log.logDebug("SCOPES_LOG", "DEFINED SCOPES:\n")
                newDefinedScopes.forEachIndexed { index, scope ->
                    Log.logDebug("SCOPES_LOG", "DEFINED SCOPE - ${index + 1}. $scope\n")
                }

                val missingScopes = newDefinedScopes.filter { scope -> !userSavedScopes.contains(scope) }
                Log.logDebug("SCOPES_LOG", "MISSING SCOPES:\n")
                missingScopes.forEachIndexed { index, scope ->
                    Log.logDebug("SCOPES_LOG", "MISSING SCOPE - ${index + 1}. $scope\n")
                }
            }

            return !result

        }
        return false
    }

    /**
     * Runs on an IO coroutine and re-inits the SDK with the full scopes string and client ID
     * before calling verifySilently. It reports true or false through onFetchCompleted from the
     * SDK callback. With no signed-in user, onFetchCompleted is never called.
     */
    fun enhanceScope(context: Context, onFetchCompleted: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getCurrentUser(context)?.let {
                val iamoAuth2SDK: IAMOAuth2SDK = IAMOAuth2SDK.getInstance(context)
                iamoAuth2SDK.init(scopes, context.getString(R.string.ZAOAuth2ClientID))
                val silentVerificationConfigs = SilentVerificationConfigs()
                // getCurrentUser() is the same call getCurrentUser makes, found non-null just above.
                iamoAuth2SDK.verifySilently(silentVerificationConfigs, iamoAuth2SDK.getCurrentUser()!!, object : EnhanceTokenCallback() {
                    override fun onSuccess(token: IAMToken?) {
                        Log.logDebug("SCOPES_LOG", "SCOPES ENHANCED SUCCESSFULLY")
                        onFetchCompleted(true)
                    }

                    override fun onFailure(token: IAMToken?) {
                        Log.logDebug("SCOPES_LOG", "SCOPES ENHANCE FAILED: ${token?.getStatus()?.description}\n${token?.getStatus()?.trace}")
                        onFetchCompleted(false)
                    }
                })
            }
        }
    }

    /**
     * Passes the fetched access token to listener.onSuccess. For invalid_code, INVALID_OAUTHTOKEN,
     * invalid_authtoken and inactive_refreshtoken, a FragmentActivity context falls back to an
     * interactive login and passes on that login's token or error. Any other error code ends in
     * onFailure with its description.
     */
    fun getAccessToken(listener: AccessTokenFetchListener, context: Context) {
        val sdk = IAMOAuth2SDK.getInstance(context)
        sdk.getToken(object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                val accessToken = iamToken.token
                listener.onSuccess(accessToken)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                Log.logDebug("DocScanSync", "onTokenFetchFailed - ${iamErrorCodes.description}\n${iamErrorCodes.trace}")
                if (iamErrorCodes == IAMErrorCodes.invalid_code ||
                    iamErrorCodes == IAMErrorCodes.INVALID_OAUTHTOKEN ||
                    iamErrorCodes == IAMErrorCodes.invalid_authtoken ||
                    iamErrorCodes == IAMErrorCodes.inactive_refreshtoken
                ) {
                    // The session is no longer usable, so ask the user to sign in again
                    val activity = context as? FragmentActivity
                    // A context that is not a FragmentActivity takes the elvis branch, which
                    // reports the error description or, when that is null, the description of
                    // general_error.
                    activity?.let {
                        login(it, object : LoginListener {
                            override fun onLoginSuccess(token: String, baseDomain: String) {
                                listener.onSuccess(token)
                            }

                            override fun onLoginFailure(errMsg: String) {
                                listener.onFailure(errMsg)
                            }
                        })
                    } ?: listener.onFailure(iamErrorCodes.description ?: IAMErrorCodes.general_error.description)

                } else {
                    listener.onFailure(iamErrorCodes.description)
                }
            }

            override fun onTokenFetchInitiated() {

            }

        })
    }


    /**
     * Fetches a token for the current user and bundles it into UserDetails with the user's base
     * domain and the X-MDM-Token header, which may be null. A missing user or base domain ends in
     * onFailure. An exception thrown while starting the fetch is only printed, and the listener is
     * not called.
     */
    fun getBDTData(context: Context, fetchUserDetailsListener: FetchUserDetailsListener) {
         try {
             val sdk = IAMOAuth2SDK.getInstance(context)
             sdk.getToken(getCurrentUser(context), object : IAMTokenCallback() {
                 override fun onTokenFetchComplete(iamToken: IAMToken) {
                     val accessToken = iamToken.token
                     val mdmToken = iamToken.getHeaders()["X-MDM-Token"] as String?
                     val currentUser = getCurrentUser(context)
                     if (currentUser == null) {
                         fetchUserDetailsListener.onFailure("CurrentUser is null")
                         return
                     }
                     val baseDomain = currentUser.getDCLData()?.getBaseDomain()
                     if (baseDomain != null) {
                         val userDetails = UserDetails()
                         userDetails.accessToken = accessToken
                         userDetails.baseDomain = baseDomain
                         userDetails.mdmToken = mdmToken
                         fetchUserDetailsListener.onSuccess(userDetails)
                     } else {
                         fetchUserDetailsListener.onFailure("BaseDomain is null")
                     }
                 }

                 override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                     Log.logDebug("DocScanSync", "onTokenFetchFailed - ${iamErrorCodes.description}\n${iamErrorCodes.trace}")
                     fetchUserDetailsListener.onFailure(iamErrorCodes.description)
                 }

                 override fun onTokenFetchInitiated() {

                 }

             })
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

    fun getCurrentUser(context: Context): UserData? {
        return IAMOAuth2SDK.getInstance(context).getCurrentUser()
    }

    /**
     * Works out the target path before the fetch, then writes the fetched bitmap there as a JPEG
     * at quality 100. The bitmap is recycled after writing, whether or not the write succeeded.
     * With a null user no fetch is started.
     */
    fun getProfilePic(context: ContextWrapper) {
        val storageUtils = StorageUtils(context)
        storageUtils.initStoragePath()

        val user = getCurrentUser(context)

        val path = getProfilePicPath(context, user)
        user?.getPhoto(context, object : ImageLoadingLibrary.PhotoFetchCallback {
            override fun onPhotoFetched(bitmap: Bitmap?) {
                Log.logDebug("Storage", "photoFetched")
                val file = File(path)
                // The empty file is created even when the bitmap is null.
                if (!file.exists()) {
                    file.createNewFile()
                }
                if (bitmap != null && !TextUtils.isEmpty(path)) {
                    var outStream: OutputStream? = null
                    val file = File(path)
                    try {
                        outStream = BufferedOutputStream(FileOutputStream(file))
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        bitmap.recycle()
                        try {
                            outStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onPhotoFetchFailed(error: ImageErrorCodes) {
                Log.logDebug("Storage", "photoFetchFailed : $error")
            }
        }, false)
    }

    /**
     * Both the directory and the file are named after user?.getDisplayName(). For storing path "/s/" and getDisplayName()
     * "abc" the result is "/s/abc/abc.jpg". The storing path is joined without a separator, so it
     * must end with one. A null user gives the name "null".
     */
    fun getProfilePicPath(context: Context, user: UserData?): String {
        val currentStoringPath = StorageUtils.getCurrentStoringPath()
        // Sets up the storage path first when it is unset, so the directory below is not built
        // from an unset prefix.
        if (currentStoringPath.isNullOrEmpty()) {
            StorageUtils(context).initStoragePath()
        }
        val file = File("${StorageUtils.getCurrentStoringPath()}${user?.getDisplayName()}")
        if (!file.exists()) {
            file.mkdirs()
        }
        val path = "${file.absolutePath}${File.separator}${user?.getDisplayName()}.jpg"
        Log.logDebug("Storage", "dir.absolutePath " + file.absolutePath)
        Log.logDebug("Storage", "path $path")
        return path
    }

    /**
     * Sets up the SDK with the scopes string and client ID, then registers US and China
     * data-centre login models that share one signup URL and the same pre-registration flags. When
     * a user is already signed in, it also initializes the notebook SDK and fills in a missing
     * stored display name. It then rewrites the Sign service URL through the SDK's transformURL.
     */
    fun initializeAuth(context: Context) {
        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(context)
        iamOAuth2SDK.init(scopes, context.getString(R.string.ZAOAuth2ClientID))
        val logInModelList= ArrayList<ZIAMLoginModel>()
        val preRegistationMap = hashMapOf(
            "hide_fs" to "true",
            "hide_signup" to "false", )

        logInModelList.add(
            ZIAMLoginModel(ZIAMDC.getUSDC(), "https://www.zoho.com/zohoscanner/signup.html", preRegistationMap
            )
        )
        logInModelList.add(
            ZIAMLoginModel(ZIAMDC.getChinaDC(), "https://www.zoho.com/zohoscanner/signup.html", preRegistationMap
            )
        )
        IAMOAuth2SDK.getInstance(context).setLoginModels(logInModelList, EnvironmentType.LIVE)
        if (isSignedIn(context)) {
            initializeNotebook(context)
            val localPrefs = LocalPrefs(context)
            // The display name is only filled in when missing; an existing stored value is kept.
            if (localPrefs.getZohoAccountDisplayName() == null) {
                IAMOAuth2SDK.getInstance(context).getCurrentUser()?.let {
                    localPrefs.setZohoAccountDisplayName(it.getDisplayName())
                }
            }

            //Init zohosign
            val zohoSignTransformedUrl = IAMOAuth2SDK.getInstance(context).transformURL(SignSDKClient(context).getServiceUrl())
            SignSDKClient(context).setServiceUrl(zohoSignTransformedUrl)
            Log.logDebug("SIGN_LOG", "TRANSFORM URL : $zohoSignTransformedUrl")
        }
    }

    /**
     * Builds the notebook API config from the current user's token and data-centre info and passes
     * it to ZNApiKit.initialize. getToken(user) returns its result directly, so the token fetch
     * runs synchronously on the calling thread. The header value has the form "Zoho-oauthtoken
     * <token>".
     */
    fun initializeNotebook(context: Context) {
        Log.logDebug("NOTEBOOK_LOG", "Initializing Notebook SDK")
        val user = IAMOAuth2SDK.getInstance(context).getCurrentUser()
        val response = IAMOAuth2SDK.getInstance(context).getToken(user)
        val authToken = "Zoho-oauthtoken ${response.token}"

        // Generate agentInfo using PurchaseSyncManager
        val purchaseSyncManager = PurchaseSyncManager(context)
        val agentInfo = purchaseSyncManager.getUserAgentString(context)

        // Without DCL data, the URL model gets an empty base domain, false for prefixed and an
        // empty location.
        val baseDomain = user?.getDCLData()?.getBaseDomain() ?: ""
        val isPrefixed = user?.getDCLData()?.isPrefixed() ?: false
        val location = user?.getDCLData()?.getLocation() ?: ""

        val znApiConfig = ZLoginHelperInitializeNotebookConfig(
            context.applicationContext as android.app.Application, authToken,
            UrlConstructionModel(baseDomain, isPrefixed, location)
        )
        ZNApiKit.initialize(znApiConfig)
    }

    /**
     * Creates the six initial sync records, then queues sync; the profile record, which the others
     * wait for, starts the sync once it is written. It does nothing when the sync handler has not
     * been created.
     */
    fun startInitialSync(helper: ZLoginHelper) {
        DocScanApplication.syncHandler?.apply {
            // Only PROFILE keeps the default setPriority and uploadToCloud values; the other five
            // records pass setPriority = false and uploadToCloud = true.
            createOrUpdateSyncRecord("PROFILE", 0L, 1020, subresources = 40)
            createOrUpdateSyncRecord("DEVICE_REGISTRATION", 0L, 1018, setPriority = false, uploadToCloud = true, subresources = 40)
            createOrUpdateSyncRecord("PAYMENT", 0L, 1023, setPriority = false, uploadToCloud = true, subresources = 40)
            createOrUpdateSyncRecord("FETCH_EVENTS_STATE", 0L, 1021, setPriority = false, uploadToCloud = true, subresources = 40)
            createOrUpdateSyncRecord("STORAGE_CONSUMPTION", 0L, 1025, setPriority = false, uploadToCloud = true, subresources = 40)
            createOrUpdateSyncRecord("ALL_RESOURCES", 0L, 1022, setPriority = false, uploadToCloud = true, subresources = 40)
            queueSyncWithDefaults()
        }
    }

    /**
     * init, isUserSignedIn, isLoggedIn, signIn and presentLogin only forward to initializeAuth,
     * isSignedIn or login; getInstance returns the object itself.
     */
    fun init(context: Context) = initializeAuth(context)

    fun getInstance(): ZLoginHelper = this

    fun isUserSignedIn(context: Context): Boolean = isSignedIn(context)

    fun isLoggedIn(context: Context): Boolean = isSignedIn(context)

    fun signIn(activity: Activity, callback: LoginListener) = login(activity, callback)

    fun presentLogin(activity: Activity, callback: LoginListener) = login(activity, callback)

    /**
     * Login needs an activity; any other context returns without calling the callback.
     */
    fun zLogin(context: Context, callback: LoginListener) {
        (context as? Activity)?.let { login(it, callback) }
    }

    /**
     * Passes the access token to onToken, or null when none can be had.
     */
    fun fetchAccessToken(context: Context, onToken: (String?) -> Unit) {
        getAccessToken(object : AccessTokenFetchListener {
            override fun onSuccess(token: String) = onToken(token)
            override fun onFailure(error: String) = onToken(null)
        }, context)
    }

    /**
     * Behaves exactly like fetchAccessToken.
     */
    fun fetchOAuthToken(context: Context, onToken: (String?) -> Unit) = fetchAccessToken(context, onToken)

    fun isSignedIn(context: Context): Boolean {
        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(context)
        return iamOAuth2SDK.isLoggedIn()
    }

    /**
     * Starts the interactive token request. On success it runs onTokenFetchCompleted, cancels
     * three reminders and initializes the notebook SDK, in that order. Any failure goes to
     * onLoginFailure, after a dialog when the access-token limit is reached. An activity that is
     * not a FragmentActivity is logged, and the method returns without calling the callback.
     */
    fun login(activity: Activity, callback: LoginListener) {
        val tokenCallback = object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                onTokenFetchCompleted(activity, iamToken, callback)
                val zsNotificationHandler = ZSNotificationHandler.shared
                // Cancel the guest document deletion reminders
                try {
                    zsNotificationHandler.cancelReminder(8002)
                    zsNotificationHandler.cancelReminder(8003)
                    zsNotificationHandler.cancelReminder(8001)
                    android.util.Log.d("ZGuestTest", "🧹 Guest document deletion reminders cancelled")
                } catch (e: Exception) {
                    android.util.Log.e("ZGuestTest", "❌ Error cancelling guest deletion reminders", e)
                }
                // This runs whatever onTokenFetchCompleted reported to the callback, since nothing
                // here waits on its outcome.
                initializeNotebook(activity)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                Log.logDebug("DocScanSync", "onTokenFetchFailed - ${iamErrorCodes.description}\n${iamErrorCodes.trace}")
                if (iamErrorCodes == IAMErrorCodes.access_token_limit_reached) {
                    AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.access_limit_reached))
                        .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog?.dismiss() }
                        .show()
                }
                callback.onLoginFailure(iamErrorCodes.description)
            }

            override fun onTokenFetchInitiated() {
                Log.logDebug("DocScanSync", "onTokenFetchInitiated")
            }
        }
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null) {
            Log.logError(ZLoginLOG, "askSignInRegion requires FragmentActivity")
            return
        }
        IAMOAuth2SDK.getInstance(fragmentActivity).requestToken(fragmentActivity, tokenCallback)
    }

    /**
     * Starts device unregistration only when a sync handler exists, the internet is reachable and
     * a user is signed in; otherwise it returns without calling listener. unregisterDevice yields
     * the details listener that getBDTData then feeds with a fresh token, base domain and MDM
     * token.
     */
    fun logout(context: Context, listener: LogoutListener) {
        val syncHandler = DocScanApplication.syncHandler
        syncHandler?.apply {
            val callBack = DaoActionDispatcher(20, context, listener)
            if (SyncHandler.isInternetAvailable() && isSignedIn(DocScanApplication.getContext())) {
                val unregisterDevice = unregisterDevice(syncHandler, callBack)
                getBDTData(DocScanApplication.getContext(), unregisterDevice)
            }
        }
    }

    /**
     * Shared finish for both login paths. With a token it points the Sign service URL at
     * transformURL's result, saves the email, display name and ZUID, and fetches the profile
     * picture. It then decides the premium plan: a corporate email settles it at once, otherwise a
     * Zoho One check runs, then a Zillum check. Each finishing branch clears the logged-out flag
     * and calls onLoginSuccess with the access token and base domain.
     */
    fun onTokenFetchCompleted(
        activity: Activity,
        iamToken: IAMToken?,
        callback: LoginListener
    ) {
        if (iamToken != null) {
            val zohoSignTransformedUrl = IAMOAuth2SDK.getInstance(activity).transformURL(SignSDKClient(activity).getServiceUrl())
            val mdmToken = iamToken.getHeaders()["X-MDM-Token"] as String?
            SignSDKClient(activity).setServiceUrl(zohoSignTransformedUrl)
            Log.logDebug("SIGN_LOG", "TRANSFORM URL : $zohoSignTransformedUrl")
            val AT = iamToken.token
            val currentUser = getCurrentUser(activity)

            // Holds the access token, the base domain and the prefs. It stays null when there is
            // no user or no base domain, and that ends the login in failure below.
            var dcl: Triple<String, String, LocalPrefs>? = null
            val baseDomain = currentUser?.getDCLData()?.getBaseDomain()
            if (currentUser != null && baseDomain != null) {
                val prefs = LocalPrefs(activity)
                prefs.setZohoAccountUser(currentUser.getEmail())
                prefs.setZohoAccountDisplayName(currentUser.getDisplayName())
                prefs.setZohoAccountId(currentUser.getZuid())
                dcl = Triple(AT, baseDomain, prefs)
            }

            // Runs before the dcl check, so the picture is fetched even when login then fails.
            getProfilePic(activity)

            if (dcl == null) {
                Log.logDebug(ZLoginLOG, "dcl data null")
                callback.onLoginFailure("dcl data null")
                return
            }

            val isUserHasZohoCorpAcc = dcl.third.getZohoAccountUser(true)?.let {
                if (it.endsWith("@zohocorp.com")) {
                    SubscriptionManager.getInstance(activity).setPremiumPlanForZohoUsers(true)
                    Log.logDebug(ZLoginLOG, "User logged with ZohoCorp account")
                    startInitialSync(this)
                    AppPreferences(activity).setUserLogout(false)
                    callback.onLoginSuccess(dcl.first, dcl.second)
                    true
                } else {
                    false
                }
            }

            if (isUserHasZohoCorpAcc == false) {
                // The Zoho One check gets both the access token and the MDM token. Its result is
                // saved to prefs before branching.
                ZohoOneUserService(activity, object : ZohoOneUserService.Callback {
                    override fun onResult(present: Boolean) {
                        Log.logDebug(ZLoginLOG, "Is user has ZohoOne: $present")
                        dcl.third.setZohoOneUser(present)
                        if (present) {
                            Analytics.trackEvent(ZAEvents.ZOHO_ONE.userHasZohoOne)
                            SubscriptionManager.getInstance(activity).setPremiumPlanForZohoUsers(true)
                            startInitialSync(this@ZLoginHelper)
                            AppPreferences(activity).setUserLogout(false)
                            callback.onLoginSuccess(dcl.first, dcl.second)
                        } else {
                            Analytics.trackEvent(ZAEvents.ZOHO_ONE.userHasNotZohoOne)
                            // A Zillum result of false still finishes login; only true sets the
                            // premium plan and tracks the event.
                            ZillumUserService(activity, dcl.first, object : ZillumUserService.Callback {
                                override fun onResult(result: Boolean) {
                                    Log.logDebug(ZLoginLOG, "Is the user has Zillum Subs: $result")
                                    if (result) {
                                        val subscriptionManager = SubscriptionManager.getInstance(activity)
                                        subscriptionManager.setPremiumPlanForZohoUsers(true)
                                        Analytics.trackEvent(ZAEvents.ZILLUM.isZillumUser)
                                    }
                                    dcl.third.setZohoZillumUser(result)
                                    startInitialSync(this@ZLoginHelper)
                                    AppPreferences(activity).setUserLogout(false)
                                    callback.onLoginSuccess(dcl.first, dcl.second)
                                }

                                // A Zillum error still reports login success but skips
                                // startInitialSync.
                                override fun onError(e: Exception) {
                                    dcl.third.setZohoZillumUser(false)
                                    Log.logDebug(ZLoginLOG, "Zoho Zillum login failed msg:" + e.message)
                                    AppPreferences(activity).setUserLogout(false)
                                    callback.onLoginSuccess(dcl.first, dcl.second)
                                }
                            })
                        }
                    }

                    // A Zoho One error is saved as not present and falls through to the same
                    // Zillum check as the branch above.
                    override fun onError(e: java.lang.Exception) {
                        dcl.third.setZohoOneUser(false)
                        Log.logDebug(ZLoginLOG, "Zoho one login failed msg:" + e.message)
                        ZillumUserService(activity, dcl.first, object : ZillumUserService.Callback {
                            override fun onResult(result: Boolean) {
                                Log.logDebug(ZLoginLOG, "Is the user has Zillum Subs: $result")
                                if (result) {
                                    val subscriptionManager = SubscriptionManager.getInstance(activity)
                                    subscriptionManager.setPremiumPlanForZohoUsers(true)
                                    Analytics.trackEvent(ZAEvents.ZILLUM.isZillumUser)
                                }
                                dcl.third.setZohoZillumUser(result)
                                startInitialSync(this@ZLoginHelper)
                                AppPreferences(activity).setUserLogout(false)
                                callback.onLoginSuccess(dcl.first, dcl.second)
                            }

                            // As above, a Zillum error reports success without starting the
                            // initial sync.
                            override fun onError(e: Exception) {
                                dcl.third.setZohoZillumUser(false)
                                Log.logDebug(ZLoginLOG, "Zoho Zillum login failed msg:" + e.message)
                                AppPreferences(activity).setUserLogout(false)
                                callback.onLoginSuccess(dcl.first, dcl.second)
                            }
                        })
                    }
                }, AT, mdmToken)
            }
        } else {
            callback.onLoginFailure("IAM TOKEN IS NULL")
        }
    }

    /**
     * Native Google sign-in that ends in the same onTokenFetchCompleted and the same failure
     * handling as login, except that the error code may be null here.
     */
    fun signInWithGoogle(activity: Activity, callback: LoginListener) {
        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(activity)
        iamOAuth2SDK.signInWithGoogle(activity, object : GoogleNativeSignInCallback() {
            override fun onTokenFetchInitiated() {
                Log.logDebug("DocScanSync", "SignUp onTokenFetchInitiated")
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                onTokenFetchCompleted(activity, iamToken, callback)
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
                Log.logDebug("DocScanSync", "onTokenFetchFailed - ${iamErrorCodes?.description}\n${iamErrorCodes?.trace}")
                if (iamErrorCodes == IAMErrorCodes.access_token_limit_reached) {
                    AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.access_limit_reached))
                        .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog?.dismiss() }
                        .show()
                }
                // With a null code both parts of the fallback are null, so the message is the
                // string "null".
                callback.onLoginFailure(iamErrorCodes?.description ?: iamErrorCodes?.name.toString())
            }

        })
    }

    /**
     * Returns null when no user is signed in, when fetchToken() returns null, or when the header is absent.
     */
    suspend fun getMDMToken(context: Context): String? {
        val user = getCurrentUser(context)
        if (user != null) {
            val sdk = IAMOAuth2SDK.getInstance(context)
            val result = sdk.fetchToken(user) ?: return null
            return result.getHeaders()["X-MDM-Token"] as String?
        }
        return null
    }

    /**
     * Success carries the access token and the account's base domain. Failure carries a message
     * such as "dcl data null" or the SDK error description.
     */
    interface LoginListener {
        fun onLoginSuccess(token: String, baseDomain: String)
        fun onLoginFailure(errMsg: String)
    }

    /**
     * Called by the logout callbacks: success after synced data is deleted, failure when the SDK
     * logout fails.
     */
    interface LogoutListener {
        fun onLogoutSuccess()
        fun onLogoutFailure()
    }

}
