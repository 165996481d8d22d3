package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Talks to the accounts server for the SDK: exchanges the authorisation code and the refresh
 * token for access tokens (OAuth 2), keeps them in DBHelper, and removes an account's data.
 * Requests run on the calling thread; the suspend ones move to IO.
 */
class AccountsHandler private constructor(private val context: Context) {

    private val dbHelper: DBHelper get() = DBHelper.getInstance(context)

    /**
     * The account's access token: the stored one while it has more than a minute left, else a new
     * one got with the refresh token. A native (redirection) token is always a new one.
     */
    suspend fun fetchToken(userData: UserData?, isNative: Boolean, isWMS: Boolean): IAMToken = withContext(Dispatchers.IO) {
        if (userData == null) return@withContext IAMToken(IAMErrorCodes.general_error)
        val stored = dbHelper.getInternalToken(userData.zuid, TYPE_ACCESS)
        if (!isNative && stored != null && stored.expiresIn - System.currentTimeMillis() > MIN_VALIDITY_MS) {
            return@withContext IAMToken(stored.token, stored.expiresIn)
        }
        refreshToken(userData, isNative, isWMS)
    }

    suspend fun fetchIamToken(userData: UserData?, isNative: Boolean = false, isWMS: Boolean = false): IAMToken =
        fetchToken(userData, isNative, isWMS)

    suspend fun getToken(user: UserData, force: Boolean, forWms: Boolean): IAMToken = fetchToken(user, force, forWms)

    /**
     * Fetches the account's token (after the user picked it) and hands it to the SDK's pending
     * callback (see internalGetToken in InternalGetToken.kt).
     */
    fun internalGetToken(user: UserData?, isNative: Boolean, isWMS: Boolean, notify: Boolean) {
        val impl = IAMOAuth2SDKImpl.getInstance(context)
        GlobalScope.launch(Dispatchers.Main) {
            if (user != null) impl.setCurrentUser(user)
            internalGetToken(this@AccountsHandler, impl, IAMOAuth2SDKImpl.tokenCallback, user)
        }
    }

    /**
     * Gets a new access token with the stored refresh token. Without one the account must sign in
     * again (invalid_authtoken).
     */
    suspend fun refreshToken(user: UserData, force: Boolean, forWms: Boolean): IAMToken = withContext(Dispatchers.IO) {
        val refresh = dbHelper.getInternalToken(user.zuid, TYPE_REFRESH)?.token
            ?: return@withContext IAMToken(IAMErrorCodes.invalid_authtoken)
        val params = hashMapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to refresh,
            "client_id" to (IAMConfig.getInstance().clientId ?: "")
        )
        val response = NetworkingUtil.getInstance(context)!!.post(user.accountsUrl + "/oauth/v2/token", params, null)
        val token = tokenFrom(response)
        if (token.status == IAMErrorCodes.OK) {
            dbHelper.saveToken(user.zuid, token.token, user.currScopes, token.expiresIn, TYPE_ACCESS)
        }
        token
    }

    /**
     * A forced refresh for a reason is due when none was made for it in the last day.
     */
    fun shouldRefreshToken(user: UserData, reason: ForceTokenReason): Boolean =
        System.currentTimeMillis() - dbHelper.getForceTokenTime(user.zuid, reason.name) > FORCE_REFRESH_INTERVAL_MS

    /**
     * Exchanges the authorisation code of a finished login for the account's tokens and details,
     * and stores them. Returns the access token, or the error code of the failed step.
     */
    suspend fun fetchTokenWithCode(code: String, accountsUrl: String, location: String?): Pair<IAMToken, UserData?> = withContext(Dispatchers.IO) {
        val config = IAMConfig.getInstance()
        val params = hashMapOf(
            "grant_type" to "authorization_code",
            "code" to code,
            "client_id" to (config.clientId ?: ""),
            "redirect_uri" to (config.redirectUrl ?: "")
        )
        val response = NetworkingUtil.getInstance(context)!!.post("$accountsUrl/oauth/v2/token", params, null)
        val token = tokenFrom(response)
        if (token.status != IAMErrorCodes.OK) return@withContext Pair(token, null)
        val refresh = response.response.optString("refresh_token")
        val info = NetworkingUtil.getInstance(context)!!.get(
            "$accountsUrl/oauth/user/info", mapOf("Authorization" to "Zoho-oauthtoken " + token.token)
        )
        if (!info.isSuccess) {
            val error = info.iamErrorCodes ?: IAMErrorCodes.general_error
            error.trace = info.exception
            return@withContext Pair(IAMToken(error), null)
        }
        val json = info.response
        val user = UserData(
            json.optString("ZUID"), json.optString("Email"), json.optString("Display_Name"), false,
            location ?: config.location, config.scopes, accountsUrl, true, "0", false, false,
            json.optString("First_Name"), json.optString("Last_Name")
        )
        dbHelper.addUser(user)
        dbHelper.saveToken(user.zuid, refresh, config.scopes, -1, TYPE_REFRESH)
        dbHelper.saveToken(user.zuid, token.token, config.scopes, token.expiresIn, TYPE_ACCESS)
        Pair(token, user)
    }

    /**
     * Revokes the refresh token on the server, then reports to the listener (which removes the
     * local data either way, see RevokeLogoutListener).
     */
    fun revoke(user: UserData, listener: IAMOAuth2SDK.OnLogoutListener) {
        GlobalScope.launch(Dispatchers.IO) {
            val refresh = dbHelper.getInternalToken(user.zuid, TYPE_REFRESH)?.token
            val response = if (refresh == null) null else NetworkingUtil.getInstance(context)!!.post(
                user.accountsUrl + "/oauth/v2/token/revoke", hashMapOf("token" to refresh), null
            )
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccess) listener.onLogout() else listener.onLogoutFailed()
            }
        }
    }

    fun removeUserData(user: UserData) {
        dbHelper.deleteUser(user.zuid)
        if (IAMOAuth2SDKImpl.currentUser?.zuid == user.zuid) {
            IAMOAuth2SDKImpl.getInstance(context).clearCurrentUser()
        }
    }

    /**
     * Accounts signed in through another installed app of the same vendor; this build shares none.
     */
    fun getSSOUserFrom(packageName: String): List<UserData> = emptyList()

    /**
     * Opens the login page to add another account; the result comes to the callback.
     */
    fun addNewAccount(activity: Activity?, callback: IAMTokenCallback?, params: HashMap<String, String>?) {
        IAMOAuth2SDKImpl.tokenCallback = callback
        IAMConfig.getInstance().loginParams.apply { params?.forEach { (k, v) -> put(k, v) } }
        activity?.startActivity(Intent(activity, ChromeTabActivity::class.java))
    }

    private fun tokenFrom(response: IAMNetworkResponse): IAMToken {
        if (!response.isSuccess) {
            val error = response.iamErrorCodes ?: IAMErrorCodes.general_error
            error.trace = response.exception
            return IAMToken(error)
        }
        val json = response.response
        if (json.has("error")) return IAMToken(Util.getErrorCode(json.optString("error")))
        val expiresIn = json.optLong("expires_in", 3600L)
        return IAMToken(json.optString("access_token"), System.currentTimeMillis() + expiresIn * 1000)
    }

    companion object {
        const val TYPE_ACCESS = "AT"
        const val TYPE_REFRESH = "RT"
        private const val MIN_VALIDITY_MS = 60_000L
        private const val FORCE_REFRESH_INTERVAL_MS = 24 * 60 * 60 * 1000L

        @Volatile
        private var instance: AccountsHandler? = null

        @JvmStatic
        fun getInstance(appContext: Context?): AccountsHandler =
            instance ?: synchronized(this) {
                instance ?: AccountsHandler(appContext!!.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getHandler(context: Context?): AccountsHandler = getInstance(context)
    }
}
