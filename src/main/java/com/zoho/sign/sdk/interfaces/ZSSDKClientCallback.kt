package com.zoho.sign.sdk.interfaces

import com.zoho.sign.sdk.extension.DefinedEventMediator
import java.security.GeneralSecurityException

/**
 * Interface Class to get the Callback method to fetch the Client Id and URL.
 */

interface ZSSDKClientCallback {

    fun getClientId():String

    fun getRedirectUri():String

    fun getApiDomain():String

    fun getAccountsUrl():String

    fun logoutUser(token:String,type:Int,listener:ZSSDKLogoutListener)

    fun onSecurityError(error: GeneralSecurityException)

    /**
     * The implementer answers through the given callback, passing a token to onSuccess or an error
     * string to onFailure.
     */
    fun requireAuthToken(accessTokenCallback: ZSSDKAccessTokenCallback)

    fun onDefinedEvent(mediator: DefinedEventMediator)

    /**
     * Whether the editor should move on to the signer's next page of fields after a field update;
     * a client that wants this overrides it.
     */
    val isRefreshRequired: Boolean
        get() = false
}
