/*
 * Declares the abstract contract for an OAuth2 sign-in SDK, covering sign-in flows (browser,
 * Google, identity provider, sign-up), token fetch, refresh and revoke, current-user handling and
 * sign-out. Callers reach it only through getInstance, which builds the object from
 * IAMOAuth2SDKImpl on the first call and hands back that same object afterwards. Most operations
 * report back through callback interfaces, while fetchToken suspends and one getToken overload
 * returns a token directly.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewCallback
import com.zoho.android.documentscanner.services.zoho_login.GoogleSignInCallback
import com.zoho.android.documentscanner.services.zoho_login.LoginCallback
import com.zoho.android.documentscanner.services.zoho_login.LogoutCallback
import org.json.JSONException

abstract class IAMOAuth2SDK {

    /**
     * Listener for the signOut overload that takes an OnLogoutListener; exactly one of its two
     * methods signals the outcome.
     */
    interface OnLogoutListener {
        fun onLogout()
        fun onLogoutFailed()
    }

    companion object {
        /**
         * Cached shared instance; it is read and written only inside the synchronized getInstance,
         * so concurrent first calls cannot create two instances.
         */
        private var zohoIAMSDK: IAMOAuth2SDK? = null

        // Lazily creates the shared SDK instance on first access
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): IAMOAuth2SDK {
            // The context is used only when the instance does not exist yet. A null context on the
            // first call throws NullPointerException through !!, but once the instance exists a
            // null context is accepted and ignored.
            if (zohoIAMSDK == null) {
                zohoIAMSDK = IAMOAuth2SDKImpl.getInstance(context!!)
            }
            // The !! cannot fail here because the branch above assigned the field whenever it was
            // null.
            return zohoIAMSDK!!
        }
    }

    /**
     * Parsing device-verification data can surface a JSONException, so Java callers must catch it.
     */
    @Throws(JSONException::class)
    abstract fun verifyDevice(
        currentUser: UserData,
        listener: DeviceVerificationStatusCallback
    )

    abstract fun saveAuthData(
        at: String,
        rt: String
    )

    /**
     * Suspends, so it must be called from a coroutine rather than from plain callback code.
     */
    abstract suspend fun fetchToken(userData: UserData): IAMToken

    abstract fun registerCallback(iamTokenCallback: IAMTokenCallback)

    abstract fun getAccessToken(userData: UserData, scopes: String): String?

    abstract fun getValueFor(key: String): String

    abstract fun verifySilently(
        configs: SilentVerificationConfigs,
        userData: UserData,
        listener: EnhanceTokenCallback
    )

    abstract fun refreshToken(
        currentUser: UserData,
        listener: IAMTokenCallback
    )

    abstract fun revokeToken(
        currentUser: UserData,
        listener: IAMTokenCallback
    )

    abstract fun updateToken(
        userData: UserData?,
        token: IAMToken,
        callback: IAMTokenCallback?
    )

    abstract fun getCurrentUser(): UserData?

    abstract fun setCurrentUser(userData: UserData)

    abstract fun findUser(id: String): UserData?

    abstract fun openAccountManager(
        activity: FragmentActivity,
        currentUser: UserData,
        viewCallback: ManageAccountViewCallback
    )

    abstract fun getChromeTabActivity(): ChromeTabActivity?

    abstract fun setCustomTabActivity(chromeTabActivity: ChromeTabActivity)

    abstract fun initialize(
        scopes: ArrayList<String>,
        environment: EnvironmentType
    )

    abstract fun isInitialized(): Boolean

    abstract fun setDebugMode(value: Boolean)

    abstract fun startLogin(activity: Activity)

    abstract fun reset()

    abstract fun getResourceString(context: Context, resourceId: Int): String

    abstract fun fetchUserInfo(
        activity: FragmentActivity,
        tokenCallback: IAMTokenCallback
    )

    abstract fun requestToken(
        activity: FragmentActivity,
        tokenCallback: IAMTokenCallback
    )

    abstract fun signInWithGoogle(
        activity: Activity,
        callback: GoogleSignInCallback
    )

    abstract fun handleIdpLogin(
        context: Context,
        idpLoginCallback: IdpLoginCallback,
        provider: IDPProvider
    )

    abstract fun getTokenForUser(userData: UserData): IAMToken?

    abstract fun isTokenValid(iamToken: IAMToken): Boolean

    abstract fun isLoggedIn(): Boolean

    abstract fun isUserSignedIn(context: Context): Boolean

    abstract fun signOut(logoutCallback: LogoutCallback)

    abstract fun signIn(
        activity: FragmentActivity,
        loginCallback: LoginCallback
    )

    abstract fun fetchTokenWithCode(
        activity: FragmentActivity,
        code: String,
        tokenCallback: IAMTokenCallback
    )

    abstract fun init(scopes: String, clientId: String)

    abstract fun setLoginModels(loginModels: ArrayList<ZIAMLoginModel>, environment: EnvironmentType)

    /**
     * First of three getToken overloads: this one takes no user, the next takes a nullable user
     * with a callback, and the third returns the token synchronously.
     */
    abstract fun getToken(callback: IAMTokenCallback)

    abstract fun getToken(user: UserData?, callback: IAMTokenCallback)

    abstract fun getToken(user: UserData?): IAMToken

    /**
     * Overload of signInWithGoogle chosen by callback type: GoogleNativeSignInCallback here versus
     * GoogleSignInCallback above.
     */
    abstract fun signInWithGoogle(activity: Activity, callback: GoogleNativeSignInCallback)

    abstract fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback)

    abstract fun handleRedirection(activity: Activity)

    /**
     * Second signOut overload, selected by passing OnLogoutListener instead of LogoutCallback.
     */
    abstract fun signOut(listener: OnLogoutListener)

    abstract fun transformURL(url: String): String
}
