/*
 * Wraps the signing SDK so that it exists only while the user is signed in to the app. The SDK is
 * set up either when this client is built or later, on the first call to getSignSdk. Every
 * accessor property calls getSignSdk. initSignSDK registers a callback that answers the SDK's
 * token requests with the access token from the login helper's user details. getServiceUrl and
 * setServiceUrl use the instance directly, so the SDK must be set up before they are called.
 * openSignActivity asks the SDK for the current user and opens either the profile screen or the
 * account-creation page.
 */
package com.zoho.android.documentscanner.sign

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.scanner.utils.Log
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.DefinedEventMediator
import com.zoho.sign.sdk.interfaces.ZSSDKAccessTokenCallback
import com.zoho.sign.sdk.interfaces.ZSSDKClientCallback
import com.zoho.sign.sdk.interfaces.ZSSDKLogoutListener
import java.security.GeneralSecurityException
import kotlinx.coroutines.launch

class SignSDKClient(private val mContext : Context) {
    companion object {
        private fun createAppPreferences(signSDKClient: SignSDKClient): AppPreferences {
            return AppPreferences(signSDKClient.mContext)
        }
        private fun getContext(signSDKClient: SignSDKClient): Context {
            return signSDKClient.mContext
        }
    }
    private val appPreference: AppPreferences by lazy {
        createAppPreferences(this@SignSDKClient)
    }

    init {
        Log.d("SignSDK", "SignSDKClient ON INIT")
        // If the user is signed out here, signSdkInstance stays uninitialized until a later
        // getSignSdk call finds them signed in.
        if(ZLoginHelper.isSignedIn(mContext)) {
            Log.d("SignSDK", "SignSDKClient is logged")
            initSignSDK()
        }
    }
    /**
     * Has no value until initSignSDK runs, so readers check isInitialized before they touch it.
     */
    private lateinit var signSdkInstance: ZSSDK

    /** getSignSdk under the names the profile and settings screens read. */
    @get:JvmName("signSdkProperty")
    val signSdk: ZSSDK?
        get() = getSignSdk()

    fun getInstance(): ZSSDK? = getSignSdk()

    @get:JvmName("instanceProperty")
    val instance: ZSSDK?
        get() = getSignSdk()

    /**
     * Plain Kotlin name with the same on-demand behaviour as getSignSdk.
     */
    val sdk: ZSSDK?
        get() = getSignSdk()

    // Initializes the SDK on demand once the user is signed in; null while signed out.
    fun getSignSdk(): ZSSDK? {
        if(!::signSdkInstance.isInitialized) {
            if(ZLoginHelper.isSignedIn(mContext)) {
                initSignSDK()
            }
        }
        // The second check covers the signed-out case, where the block above did not set the
        // field.
        return if(!::signSdkInstance.isInitialized) {
            null
        } else {
            signSdkInstance
        }
    }
    fun getServiceUrl() : String {
        // Reads the lateinit field directly, so a call before initSignSDK throws
        // UninitializedPropertyAccessException.
        return signSdkInstance.getServiceUrl()
    }
    fun setServiceUrl(serviceUrl: String?) {
        // A null URL is ignored and the current service URL stays in place.
        if(serviceUrl == null) return
        signSdkInstance.setupServiceUrl(serviceUrl)
    }

    /**
     * Each call reassigns signSdkInstance and initializes it again.
     */
    fun initSignSDK() {
        Log.d("SignSDK", "SignSDKClient initSignSDK")

        signSdkInstance = ZSSDK.getInstance(mContext.applicationContext)
        signSdkInstance.initialize(mContext.getString(R.string.sign_client_id), object : ZSSDKClientCallback {
            // Each token request fetches user details again: a non-null access token goes to
            // onSuccess, and a null one becomes onFailure("Access token unavailable").
            override fun requireAuthToken(accessTokenCallback: ZSSDKAccessTokenCallback) {
                ZLoginHelper.getBDTData(getContext(this@SignSDKClient), object : FetchUserDetailsListener{
                    override fun onSuccess(bdtData: UserDetails) {
                        bdtData.accessToken?.let {
                            accessTokenCallback.onSuccess(it)
                        } ?: accessTokenCallback.onFailure("Access token unavailable")
                    }

                    override fun onFailure(errMsg: String) {
                        // The login helper's error message goes to the SDK unchanged before it is
                        // logged.
                        accessTokenCallback.onFailure(errMsg)
                        Log.d("SignSDK", "onToken Failure")
                    }
                })
            }

            override fun onSecurityError(throwable: GeneralSecurityException) {

            }

            override fun logoutUser(errorMessage: String, errorCode: Int, logoutListener: ZSSDKLogoutListener) {
                Log.d("SignSDK", "forceLogout errorMessage $errorMessage $errorCode")
            }

            override fun onDefinedEvent(definedEventMediator: DefinedEventMediator) {

            }
            override fun getRedirectUri(): String {
                return LocalPrefs(DocScanApplication.context).getOrgid() ?: ""
            }
            override fun getApiDomain(): String {
                return LocalPrefs(DocScanApplication.context).getEmail() ?: ""
            }
            override fun getClientId(): String {
                return LocalPrefs(DocScanApplication.context).getZuid() ?: ""
            }
            override fun getAccountsUrl(): String {
                return LocalPrefs(DocScanApplication.context).getZsoid() ?: ""
            }
        })
        // Runs after initialize on the same instance on every initSignSDK call.
        signSdkInstance.createNewAccountAsFreePlan(true)

    }

    /**
     * Opens the e-signature screen from settings: the Sign profile when the signed-in user already
     * has a Sign account, else the SDK's create-account page. Does nothing while signed out or
     * when the user details cannot be fetched.
     */
    fun openSignActivity(activity: android.app.Activity) {
        // Returns without opening anything while the user is signed out.
        val sdk = getSignSdk() ?: return
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            sdk.getCurrentUserDetail(object : com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback<com.zoho.sign.sdk.network.domainmodel.DomainUser> {
                override fun onResponse(data: com.zoho.sign.sdk.network.domainmodel.DomainUser?, message: String) {
                    // A null user ends the callback without opening any screen.
                    val user = data ?: return
                    // A non-empty accountId opens the profile activity. A null or empty one opens
                    // the create page only for a FragmentActivity, because that page needs its
                    // supportFragmentManager. For any other activity nothing happens.
                    if (!user.accountId.isNullOrEmpty()) {
                        activity.startActivity(android.content.Intent(activity, com.zoho.android.documentscanner.activities.SignSDKProfileActivity::class.java))
                    } else if (activity is androidx.fragment.app.FragmentActivity) {
                        sdk.launchCreateSignAccountPage(activity.supportFragmentManager)
                    }
                }

                override fun onLoadingMessage(message: String) {}

                // On failure the error is only logged and no screen is opened.
                override fun onFailure(error: com.zoho.sign.sdk.exception.ZSSDKFailureException) {
                    Log.d("SignSDK", "openSignActivity: user details failed")
                }
            })
        }
    }
}
