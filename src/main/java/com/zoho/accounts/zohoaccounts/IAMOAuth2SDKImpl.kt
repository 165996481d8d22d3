package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.listener.SsoKitAbiErrorListener
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewCallback
import com.zoho.android.documentscanner.services.zoho_login.GoogleSignInCallback
import com.zoho.android.documentscanner.services.zoho_login.LoginCallback
import com.zoho.android.documentscanner.services.zoho_login.LogoutCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The sign-in SDK. Login opens the accounts server's page (ChromeTabActivity); its redirect comes
 * back to the app, which hands it to handleRedirection, and the code in it is exchanged for the
 * account's tokens (AccountsHandler). The signed-in account and its tokens live in DBHelper; the
 * current one is remembered across starts.
 */
class IAMOAuth2SDKImpl private constructor(context: Context) : IAMOAuth2SDK() {

    val context: Context = context.applicationContext

    val appContext: Context get() = context

    private var initialized = false

    private var chromeTabActivity: ChromeTabActivity? = null

    /**
     * Sets the app's client id and the scopes its tokens ask for, and the redirect the login page
     * returns to, from the app's sign-in configuration (res/raw/iam_conf.json).
     */
    override fun init(scopes: String, clientId: String) {
        val conf = context.resources.openRawResource(com.zoho.android.documentscanner.R.raw.iam_conf).bufferedReader().use { it.readText() }
        IAMConfig.Builder.getBuilder().setScopes(scopes).setClientId(clientId).setRedirectUrl(org.json.JSONObject(conf).optString("redirect_url"))
        initialized = true
    }

    override fun initialize(scopes: ArrayList<String>, environment: EnvironmentType) {
        IAMConfig.Builder.getBuilder().setScopes(scopes.joinToString(",")).setEnvironment(environment)
        initialized = true
    }

    /**
     * The data centers the login screen offers; the first is the default.
     */
    override fun setLoginModels(loginModels: ArrayList<ZIAMLoginModel>, environment: EnvironmentType) {
        IAMConfig.Builder.getBuilder().setEnvironment(environment).setLoginModels(loginModels)
    }

    override fun isInitialized(): Boolean = initialized

    override fun setDebugMode(value: Boolean) {
        isDebugMode = value
    }

    override fun getCurrentUser(): UserData? {
        if (currentUser == null) {
            val zuid = getPreferences(context).getString(KEY_CURRENT_USER, null) ?: return null
            currentUser = DBHelper.getInstance(context).getUser(zuid)
        }
        return currentUser
    }

    override fun setCurrentUser(userData: UserData) {
        currentUser = userData
        getPreferences(context).edit().putString(KEY_CURRENT_USER, userData.zuid).apply()
    }

    fun clearCurrentUser() {
        currentUser = null
        getPreferences(context).edit().remove(KEY_CURRENT_USER).apply()
    }

    override fun findUser(id: String): UserData? = DBHelper.getInstance(context).getUser(id)

    override fun isLoggedIn(): Boolean = getCurrentUser()?.isSignedIn == true

    override fun isUserSignedIn(context: Context): Boolean = isLoggedIn()

    override fun registerCallback(iamTokenCallback: IAMTokenCallback) {
        tokenCallback = iamTokenCallback
        getToken(iamTokenCallback)
    }

    /**
     * The current account's access token, to the callback.
     */
    override fun getToken(callback: IAMTokenCallback) {
        getToken(getCurrentUser(), callback)
    }

    override fun getToken(user: UserData?, callback: IAMTokenCallback) {
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.general_error)
            return
        }
        callback.onTokenFetchInitiated()
        GlobalScope.launch(Dispatchers.Main) {
            val token = AccountsHandler.getInstance(context).fetchToken(user, false, false)
            deliverToken(token, callback = callback)
        }
    }

    /**
     * Blocking form; call it off the main thread.
     */
    override fun getToken(user: UserData?): IAMToken =
        runBlocking { AccountsHandler.getInstance(context).fetchToken(user, false, false) }

    override suspend fun fetchToken(userData: UserData): IAMToken =
        AccountsHandler.getInstance(context).fetchToken(userData, false, false)

    override fun getTokenForUser(userData: UserData): IAMToken? =
        DBHelper.getInstance(context).getInternalToken(userData.zuid, AccountsHandler.TYPE_ACCESS)

    override fun isTokenValid(iamToken: IAMToken): Boolean =
        Util.isValid(iamToken) && (iamToken.expiresIn < 0 || iamToken.expiresIn > System.currentTimeMillis())

    override fun getAccessToken(userData: UserData, scopes: String): String? = getTokenForUser(userData)?.token

    override fun refreshToken(currentUser: UserData, listener: IAMTokenCallback) {
        listener.onTokenFetchInitiated()
        GlobalScope.launch(Dispatchers.Main) {
            deliverToken(AccountsHandler.getInstance(context).fetchToken(currentUser, true, false), callback = listener)
        }
    }

    override fun updateToken(userData: UserData?, token: IAMToken, callback: IAMTokenCallback?) {
        if (userData != null && Util.isValid(token)) {
            DBHelper.getInstance(context).saveToken(userData.zuid, token.token, userData.currScopes, token.expiresIn, AccountsHandler.TYPE_ACCESS)
        }
        deliverToken(token, callback = callback)
    }

    fun fetchTokenForUser(userData: UserData, callback: IAMTokenCallback?) {
        if (callback != null) getToken(userData, callback)
    }

    /**
     * Opens the accounts server's login page; the result comes to the callback once the redirect
     * has been handled (handleRedirection).
     */
    override fun requestToken(activity: FragmentActivity, tokenCallback: IAMTokenCallback) {
        Companion.tokenCallback = tokenCallback
        tokenCallback.onTokenFetchInitiated()
        activity.startActivity(Intent(activity, ChromeTabActivity::class.java))
    }

    /**
     * The accounts server's sign-up page, with the sign-up page of the chosen data center.
     */
    override fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback) {
        tokenCallback = callback
        callback.onTokenFetchInitiated()
        val signUpUrl = IAMConfig.getInstance().currentLoginModel?.signUpUrl
        activity.startActivity(Intent(activity, ChromeTabActivity::class.java).putExtra(ChromeTabActivity.EXTRA_URL, signUpUrl))
    }

    /**
     * The sign-up page with extra login parameters.
     */
    fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback, params: Map<String, String>?, checkRootedDevice: Boolean) {
        params?.forEach { (key, value) -> IAMConfig.getInstance().loginParams.put(key, value) }
        presentSignUpScreen(activity, callback)
    }

    override fun startLogin(activity: Activity) {
        activity.startActivity(Intent(activity, ChromeTabActivity::class.java))
    }

    override fun signIn(activity: FragmentActivity, loginCallback: LoginCallback) {
        requestToken(activity, object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) = loginCallback.onLoginSuccess(iamToken)
            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) = loginCallback.onLoginFailure(iamErrorCodes)
        })
    }

    /**
     * Sign-in with a Google account goes through the accounts server's page too, which offers it.
     */
    override fun signInWithGoogle(activity: Activity, callback: GoogleNativeSignInCallback) {
        gSignTokenCallback = callback
        tokenCallback = callback
        callback.onTokenFetchInitiated()
        activity.startActivity(Intent(activity, ChromeTabActivity::class.java))
    }

    override fun signInWithGoogle(activity: Activity, callback: GoogleSignInCallback) {
        signInWithGoogle(activity, object : GoogleNativeSignInCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) = callback.onSignInSuccess(iamToken)
            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) = callback.onSignInFailure(iamErrorCodes)
        })
    }

    /**
     * Sign-in through an identity provider goes through the accounts server's page, which offers
     * the provider; the result comes to the callback.
     */
    override fun handleIdpLogin(context: Context, idpLoginCallback: IdpLoginCallback, provider: IDPProvider) {
        tokenCallback = idpLoginCallback as? IAMTokenCallback ?: object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) = idpLoginCallback.onTokenFetchComplete(iamToken)
            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) = idpLoginCallback.onTokenFetchFailed(iamErrorCodes)
        }
        idpLoginCallback.onTokenFetchInitiated()
        context.startActivity(Intent(context, ChromeTabActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Handles the login page's redirect to the app: a "code" is exchanged for the account's
     * tokens; an "error" (or neither) fails the pending login.
     */
    override fun handleRedirection(activity: Activity) {
        val uri = activity.intent?.data
        activity.finish()
        chromeTabActivity?.finish()
        accountManagerCallback?.let { viewCallback ->
            accountManagerCallback = null
            if (uri?.getQueryParameter("status") == "signed_out") viewCallback.onSignedOut() else viewCallback.onClosed()
            return
        }
        val callback = tokenCallback
        val code = uri?.getQueryParameter("code")
        if (code == null) {
            val error = uri?.getQueryParameter("error")
            callback?.onTokenFetchFailed(if (error == null) IAMErrorCodes.user_cancelled else Util.getErrorCode(error))
            return
        }
        val accountsUrl = uri.getQueryParameter("accounts-server") ?: IAMConfig.getInstance().accountsUrl
        exchangeCode(code, accountsUrl, uri.getQueryParameter("location"), callback)
    }

    override fun fetchTokenWithCode(activity: FragmentActivity, code: String, tokenCallback: IAMTokenCallback) {
        exchangeCode(code, IAMConfig.getInstance().accountsUrl, null, tokenCallback)
    }

    private fun exchangeCode(code: String, accountsUrl: String, location: String?, callback: IAMTokenCallback?) {
        GlobalScope.launch(Dispatchers.Main) {
            val (token, user) = AccountsHandler.getInstance(context).fetchTokenWithCode(code, accountsUrl, location)
            if (user != null) setCurrentUser(user)
            deliverToken(token, callback = callback)
        }
    }

    override fun fetchUserInfo(activity: FragmentActivity, tokenCallback: IAMTokenCallback) {
        getToken(tokenCallback)
    }

    /**
     * Signs the current account out: its tokens are revoked on the server and its data removed
     * here (also when the server can't be reached, see RevokeLogoutListener).
     */
    override fun signOut(listener: OnLogoutListener) {
        val user = getCurrentUser()
        if (user == null) {
            listener.onLogoutFailed()
            return
        }
        val handler = AccountsHandler.getInstance(context)
        handler.revoke(user, RevokeLogoutListener(handler, user, listener))
    }

    override fun signOut(logoutCallback: LogoutCallback) {
        signOut(object : OnLogoutListener {
            override fun onLogout() = logoutCallback.onLogoutSuccess()
            override fun onLogoutFailed() = logoutCallback.onLogoutFailure()
        })
    }

    override fun revokeToken(currentUser: UserData, listener: IAMTokenCallback) {
        val handler = AccountsHandler.getInstance(context)
        handler.revoke(currentUser, RevokeLogoutListener(handler, currentUser, object : OnLogoutListener {
            override fun onLogout() = listener.onTokenFetchComplete(IAMToken(IAMErrorCodes.OK))
            override fun onLogoutFailed() = listener.onTokenFetchFailed(IAMErrorCodes.general_error)
        }))
    }

    override fun reset() {
        getCurrentUser()?.let { AccountsHandler.getInstance(context).removeUserData(it) }
        clearCurrentUser()
    }

    /**
     * Rewrites a service URL of the default data center for the current account's data center
     * (https://sign.zoho.com -> https://sign.zoho.eu).
     */
    override fun transformURL(url: String): String {
        val domain = getCurrentUser()?.getDCLData()?.baseDomain ?: return url
        val uri = android.net.Uri.parse(url)
        val host = uri.host ?: return url
        val defaultDomain = "zoho.com"
        if (!host.endsWith(defaultDomain) || domain == defaultDomain) return url
        return uri.buildUpon().authority(host.removeSuffix(defaultDomain) + domain).build().toString()
    }

    override fun saveAuthData(at: String, rt: String) {
        val user = getCurrentUser() ?: return
        val db = DBHelper.getInstance(context)
        db.saveToken(user.zuid, rt, user.currScopes, -1, AccountsHandler.TYPE_REFRESH)
        db.saveToken(user.zuid, at, user.currScopes, System.currentTimeMillis() + 3_600_000L, AccountsHandler.TYPE_ACCESS)
    }

    override fun getValueFor(key: String): String = getPreferences(context).getString(key, "") ?: ""

    override fun getResourceString(context: Context, resourceId: Int): String = context.getString(resourceId)

    override fun getChromeTabActivity(): ChromeTabActivity? = chromeTabActivity

    override fun setCustomTabActivity(chromeTabActivity: ChromeTabActivity) {
        this.chromeTabActivity = chromeTabActivity
    }

    /**
     * Opens the accounts server's account page for the user, shown for the user's access token.
     * Its sign-out returns to the app with status=signed_out (onSignedOut, see handleRedirection);
     * coming back without it is onClosed (ChromeTabActivity).
     */
    override fun openAccountManager(activity: FragmentActivity, currentUser: UserData, viewCallback: ManageAccountViewCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val token = AccountsHandler.getInstance(context).fetchToken(currentUser, false, false)
            if (!Util.isSuccess(token)) {
                viewCallback.onClosed()
                return@launch
            }
            accountManagerCallback = viewCallback
            val url = URLUtils.buildUrl(context, currentUser.accountsUrl + "/home", mapOf("redirect_uri" to IAMConfig.getInstance().redirectUrl))
            activity.startActivity(Intent(activity, ChromeTabActivity::class.java).putExtra(ChromeTabActivity.EXTRA_URL, url)
                .putExtra(ChromeTabActivity.EXTRA_HEADERS, Bundle().apply { putString("Authorization", "Zoho-oauthtoken " + token.token) }))
        }
    }

    /**
     * Adding scopes to a granted token is a consent step on the accounts server that this client
     * does not run, so the enhancement fails (the token keeps its scopes).
     */
    override fun verifySilently(configs: SilentVerificationConfigs, userData: UserData, listener: EnhanceTokenCallback) {
        listener.onFailure(IAMToken(IAMErrorCodes.scope_enhancement_failed))
    }

    /**
     * Device verification is the accounts server's check, which this client does not run; it
     * fails with device_verification_failed.
     */
    override fun verifyDevice(currentUser: UserData, listener: DeviceVerificationStatusCallback) {
        listener.onError(IAMErrorCodes.device_verification_failed)
    }

    fun fetchPhoto(user: UserData, callback: ImageLoadingLibrary.PhotoFetchCallback, forceFetch: Boolean) {
        ImageLoadingLibrary.fetchPhoto(context, user.accountsUrl + "/file?t=user&ID=" + user.zuid, forceFetch, callback) {
            withContext(Dispatchers.IO) { AccountsHandler.getInstance(context).fetchToken(user, false, false) }
        }
    }

    /**
     * Hands a token fetched for the user to the app's callback.
     */
    fun sendTokenToApp(user: UserData?, token: IAMToken?, callback: IAMTokenCallback?) {
        deliverToken(token, user, callback)
    }

    fun onTokenReady(user: UserData?, token: IAMToken?, callback: IAMTokenCallback?) {
        deliverToken(token, user, callback)
    }

    fun onTokenReceived(user: UserData?, iamToken: IAMToken?, iamTokenCallback: IAMTokenCallback?) {
        deliverToken(iamToken, user, iamTokenCallback)
    }

    /**
     * Keeps a fetched access token of the user; an error token is not stored.
     */
    fun saveToken(token: IAMToken?, user: UserData) {
        if (Util.isValid(token)) {
            DBHelper.getInstance(context).saveToken(user.zuid, token!!.token, user.currScopes, token.expiresIn, AccountsHandler.TYPE_ACCESS)
        }
    }

    fun storeToken(token: IAMToken?, user: UserData) = saveToken(token, user)

    suspend fun getIamToken(user: UserData): IAMToken = fetchToken(user)

    /**
     * The headers for a request made for the account: its Authorization header, or "header_error"
     * with the failed token's code.
     */
    suspend fun getAuthHeaders(user: UserData): HashMap<String, String> = HeaderMapBlock(this, user)()

    /**
     * The headers of a login request made for the current account (see getAuthHeaders); without
     * a current account only "header_error" is set.
     */
    suspend fun getLoginHeaders(): HashMap<String, String> =
        getCurrentUser()?.let { getAuthHeaders(it) } ?: hashMapOf("header_error" to IAMErrorCodes.general_error.name)

    /**
     * The answer to reactivating an inactive token: once the server accepts it, the current
     * account's token goes to the pending callback; otherwise the failure does.
     */
    fun handleNetworkResponse(response: com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse?) {
        val callback = tokenCallback
        if (response != null && response.isSuccess) {
            if (callback != null) getToken(getCurrentUser(), callback)
        } else {
            val error = response?.iamErrorCodes ?: IAMErrorCodes.NETWORK_ERROR
            error.trace = response?.exception
            callback?.onTokenFetchFailed(error)
        }
    }

    suspend fun refreshIamToken(user: UserData): IAMToken =
        AccountsHandler.getInstance(context).refreshToken(user, true, false)

    /**
     * Makes sure the account a token is fetched for is stored here.
     */
    fun prepareUser(user: UserData) {
        val db = DBHelper.getInstance(context)
        if (db.getUser(user.zuid) == null) db.addUser(user)
    }

    /**
     * Hands a token fetched for the messaging (WMS) connection to its callback.
     */
    fun handleWmsToken(user: UserData, token: IAMToken, callback: IAMTokenCallback) {
        deliverToken(token, user, callback)
    }

    fun notifyEnhanced(token: IAMToken?, callback: EnhanceTokenCallback?) {
        if (Util.isValid(token)) callback?.onSuccess(token) else callback?.onFailure(token)
    }

    /**
     * Fetches the account details of a newly signed-in account with its token and tells the
     * listener; the account is not stored here.
     */
    fun fetchUserInfo(iamToken: IAMToken, location: String, baseUrl: String, isSsoAccount: Boolean,
                      listener: UserData.UserFetchListener, notify: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val info = withContext(Dispatchers.IO) {
                com.zoho.accounts.zohoaccounts.networking.NetworkingUtil.getInstance(context)!!
                    .get("$baseUrl/oauth/user/info", mapOf("Authorization" to "Zoho-oauthtoken " + iamToken.token))
            }
            if (!info.isSuccess) {
                val error = info.iamErrorCodes ?: IAMErrorCodes.general_error
                error.trace = info.exception
                listener.onFetchFailed(error)
                return@launch
            }
            val json = info.response
            listener.onFetchSucceeded(UserData(
                json.optString("ZUID"), json.optString("Email"), json.optString("Display_Name"), isSsoAccount,
                location, IAMConfig.getInstance().scopes, baseUrl, true, "0", false, false,
                json.optString("First_Name"), json.optString("Last_Name")
            ))
        }
    }

    fun initSdk() {
        initialized = true
    }

    /**
     * Opens an accounts server page (the login page by default) in the browser tab.
     */
    fun openUrl(url: String?, urlFor: Int, newTask: Boolean, context: Context?) {
        val from = context ?: this.context
        val intent = Intent(from, ChromeTabActivity::class.java).putExtra(ChromeTabActivity.EXTRA_URL, url)
            .putExtra("com.zoho.accounts.url_for", urlFor)
        if (newTask || from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    fun openLoginScreen(url: String?, urlFor: Int, newTask: Boolean, context: Context?) = openUrl(url, urlFor, newTask, context)

    /**
     * Opens the login page with these extra login parameters (e.g. the login id to prefill).
     */
    fun showLoginScreen(activity: Activity, params: Map<String, String?>) {
        val loginParams = IAMConfig.getInstance().loginParams
        params.forEach { (key, value) -> if (value != null) loginParams.put(key, value) }
        openUrl(null, 0, false, activity)
    }

    fun presentLogin(activity: Activity, callback: IAMTokenCallback?, headers: HashMap<String, String>, loginParams: HashMap<String, String>) {
        tokenCallback = callback
        loginParams.forEach { (key, value) -> IAMConfig.getInstance().loginParams.put(key, value) }
        openUrl(null, 0, false, activity)
    }

    fun deliverToken(fetchedToken: IAMToken?, userData: UserData? = null, callback: IAMTokenCallback?) {
        if (Util.isSuccess(fetchedToken)) callback?.onTokenFetchComplete(fetchedToken)
        else callback?.onTokenFetchFailed(fetchedToken?.status ?: IAMErrorCodes.general_error)
    }

    companion object {
        private const val KEY_CURRENT_USER = "current_zuid"

        @Volatile
        private var instance: IAMOAuth2SDKImpl? = null

        var currentUser: UserData? = null

        @JvmStatic
        var tokenCallback: IAMTokenCallback? = null

        /** The account page's caller while it is open (openAccountManager). */
        var accountManagerCallback: ManageAccountViewCallback? = null

        @JvmStatic
        var gSignTokenCallback: IAMTokenCallback? = null

        @JvmStatic
        var enhanceTokenCallback: EnhanceTokenCallback? = null

        var isDebugMode: Boolean = false

        private var abiErrorListener: SsoKitAbiErrorListener? = null

        private val mutexMap = ConcurrentHashMap<String, Mutex>()

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDKImpl =
            instance ?: synchronized(this) {
                instance ?: IAMOAuth2SDKImpl(context).also { instance = it }
            }

        @JvmStatic
        fun appContextOrNull(): Context? = instance?.context

        @JvmStatic
        fun currentUser(): UserData? = instance?.getCurrentUser() ?: currentUser

        @JvmStatic
        fun currentUserData(): UserData? = currentUser()

        @JvmStatic
        fun getCurrentUserData(): UserData? = currentUser()

        @JvmStatic
        fun tokenCallback(): IAMTokenCallback? = tokenCallback

        @JvmStatic
        fun getCallback(): IAMTokenCallback? = tokenCallback

        @JvmStatic
        fun successCallback(): IAMTokenCallback? = tokenCallback

        @JvmStatic
        fun abiErrorListener(): SsoKitAbiErrorListener? = abiErrorListener

        @JvmStatic
        fun mutexMap(): ConcurrentHashMap<String, Mutex> = mutexMap

        @JvmStatic
        fun isZuidValid(zuid: String?): Boolean = !zuid.isNullOrEmpty() && zuid.all { it.isDigit() }

        /**
         * Routes the token of an account check: an OK token means the account is active; a closed
         * account's data is removed here; any other code is a failed check.
         */
        @JvmStatic
        fun handleCheckAndLogoutToken(impl: IAMOAuth2SDKImpl, token: IAMToken?, callback: com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack) {
            when (token?.status) {
                IAMErrorCodes.OK -> {
                    callback.onUserActive(token)
                    callback.onComplete(token)
                }
                IAMErrorCodes.close_account, IAMErrorCodes.inactive_refreshtoken -> {
                    impl.getCurrentUser()?.let { AccountsHandler.getInstance(impl.context).removeUserData(it) }
                    callback.onAccountClosed()
                    callback.onUserLoggedOut()
                }
                else -> callback.onTokenError(token ?: IAMToken(IAMErrorCodes.general_error))
            }
        }

        @JvmStatic
        fun appendQueryParams(uri: android.net.Uri, params: Map<*, *>?): android.net.Uri =
            URLUtils.appendParams(uri, params?.entries?.associate { it.key.toString() to it.value?.toString() })

        @JvmStatic
        fun getPreferences(context: Context?): SharedPreferences = PreferenceHelper.getStoredPref(context)
    }
}
