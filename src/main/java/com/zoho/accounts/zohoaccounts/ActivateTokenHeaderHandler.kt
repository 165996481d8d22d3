/*
 * Sends an activation request for an inactive token once headers are ready. It adds a client-id
 * header when the current user needs one, sends new_verify=true to the user's accounts URL with
 * handshakeId as a query parameter, and passes the response to impl.handleNetworkResponse. Errors
 * go to the token callback.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivateTokenHeaderHandler(
    private val handshakeId: String,
    private val impl: IAMOAuth2SDKImpl
) : HeaderHandler {

    private val fcmToken: String? = null

    /**
     * The incoming headers map is changed in place and then sent as the request headers.
     */
    override fun onSuccess(headers: HashMap<String, String>) {
        val paramsMap = HashMap<String, String>()
        paramsMap["new_verify"] = "true"
        if (IAMOAuth2SDKImpl.currentUser() != null) {
            if (IAMOAuth2SDKImpl.currentUser()!!.needsClientId()) {
                headers["X-Client-Id"] = IAMConfig.getInstance().cid
            }
        }
        // With no current user, this reports general_error and sends nothing.
        val user = IAMOAuth2SDKImpl.currentUser() ?: return onFailure(IAMErrorCodes.general_error)
        var activateTokenURL = user.accountsUrl + "/oauth/v2/internal/inactive/token"
        val params = HashMap<String, String>()
        params["handshakeId"] = handshakeId
        val uri = URLUtils.appendParams(Uri.parse(activateTokenURL), params)
        activateTokenURL = uri.toString()
        // When the network is available, the request runs on an IO coroutine and its response is
        // handled on the main thread. Otherwise it runs on the calling thread.
        val shouldDeleteUser = Util.isInternetAvailable()
        if(shouldDeleteUser) {
            GlobalScope.launch(Dispatchers.IO) {
                val networkingUtil = NetworkingUtil.getInstance(impl.appContext)
                // If getInstance returns null, the response is null, and that null is still passed
                // to handleNetworkResponse.
                val networkResponse = networkingUtil?.sendRequest(activateTokenURL, paramsMap, headers)
                withContext(Dispatchers.Main){
                    impl.handleNetworkResponse(networkResponse)
                }
            }
        } else{
            val networkingUtil = NetworkingUtil.getInstance(impl.appContext)
            val networkResponse = networkingUtil?.sendRequest(activateTokenURL, paramsMap, headers)
            impl.handleNetworkResponse(networkResponse)
        }
    }

    override fun onFailure(errorCode: IAMErrorCodes) {
        IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(errorCode)
    }
}
