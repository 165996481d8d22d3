/*
 * Holds the state of a signing screen and runs its two network calls. parseArguments fills the ids
 * from a Bundle. fetchActionVerificationType then uses signId, zuId and isFromSMS to load the
 * action into actionVerificationType. getStatelessAuth reads that action's id, so the fetch has to
 * succeed first or an empty id is sent. Results reach observers as one-shot events: the fetch and
 * the trusted-requester check post to networkState, and the auth call posts to
 * validateVerificationCodeNetworkState.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getVerificationTypeOrNone
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSSDKSigningViewModel : ViewModel() {

    private val repository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Receives one success or error per fetchActionVerificationType call, from the
     * trusted-requester check when that check runs.
     */
    val networkState = SingleLiveEvent<NetworkState>()
    val validateVerificationCodeNetworkState = SingleLiveEvent<NetworkState>()

    var signId: String = ""
        private set
    var requestName: String = ""
        private set
    private var myRequestId: String = ""
    private var zuId: String = ""
    private var requestStatus: String = ""
    private var viewInitialized = false

    var recipientName: String = ""
        private set
    var recipientEmail: String = ""
        private set
    var isFromSMS: Boolean = false
        private set
    /**
     * Stays null until a fetch succeeds; getVerificationType and getStatelessAuth both read it
     * through safe calls.
     */
    var actionVerificationType: DomainAction? = null

    /**
     * Written only by the trusted-requester check, so it keeps its previous value whenever that
     * check is skipped or fails.
     */
    var showWarning: Boolean = false

    fun markViewInitialized() {
        viewInitialized = true
    }

    fun parseArguments(arguments: Bundle) {
        // Every missing string key becomes "" instead of null; the Boolean read at the end falls
        // back to false when its key is absent.
        signId = arguments.getString("sign_id").getStringOrDefault("")
        zuId = arguments.getString("zuid").getStringOrDefault("")
        myRequestId = arguments.getString("my_request_id").getStringOrDefault("")
        requestStatus = arguments.getString("request_status").getStringOrDefault("")
        requestName = arguments.getString("request_name").getStringOrDefault("")
        recipientName = arguments.getString("recipient_name").getStringOrDefault("")
        recipientEmail = arguments.getString("recipient_email").getStringOrDefault("")
        isFromSMS = arguments.getBoolean("is_from_sms")
    }

    fun fetchActionVerificationType() {
        // Runs on the IO dispatcher, which is why every result here goes out through postValue
        // rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val actionsVerificationTypeResponse = repository.getActionsVerificationType(signId, zuId, isFromSMS)
            when (actionsVerificationTypeResponse) {
                is Success -> {
                    actionVerificationType = actionsVerificationTypeResponse.data as DomainAction?
                    if(signSDKUtil.signCallback?.shouldCheckTrustedRequester().booleanOrFalse()) {
                        // When the recipient is the signed-in user, check whether the requester is trusted
                        if(actionVerificationType?.recipientEmail == repository.getCurrentUser()?.userEmail.getStringOrDefault("")){
                            // Reached only when the action's recipient email equals the signed-in
                            // user's email. A null recipient email never matches, because the user
                            // side is defaulted to "".
                            val email:String = actionVerificationType?.recipientEmail.getStringOrDefault("")
                            // The outer coroutine does not wait for this one and posts nothing
                            // itself in this branch, so observers get exactly one event, from the
                            // check below.
                            viewModelScope.launch(Dispatchers.IO) {
                                val response = repository.isTrustedRequester(email)
                                when(response){
                                    is Success -> {
                                        // True means the requester is not trusted (the account's
                                        // warning flag for it). It is assigned before the state is
                                        // posted, so observers reacting to the event read it.
                                        showWarning = response.data
                                        networkState.postValue(NetworkState.success(response.message))
                                    }
                                    is Failure -> {
                                        networkState.postValue(NetworkState.error(response.e))
                                    }
                                }
                            }

                        } else {
                            // The recipient is another user, so no trust check is made and the
                            // fetch result is posted directly.
                            networkState.postValue(NetworkState.success(actionsVerificationTypeResponse.message))
                        }
                    } else{
                        networkState.postValue(NetworkState.success(actionsVerificationTypeResponse.message))

                    }

                }
                is Failure -> networkState.postValue(NetworkState.error(actionsVerificationTypeResponse.e))
            }
        }
    }

    /**
     * Falls back through getVerificationTypeOrNone when no action has been loaded yet.
     */
    fun getVerificationType(): String {
        return actionVerificationType?.verificationType.getVerificationTypeOrNone()
    }

    fun getStatelessAuth() {
        // Checked before any request, so offline callers get NO_INTERNET at once and no coroutine
        // is started.
        if (!isNetworkAvailable()) {
            validateVerificationCodeNetworkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        // The loading state and both results carry the same api name, so observers can match them
        // to this call.
        validateVerificationCodeNetworkState.setValue(NetworkState.loading(apiName = "api_get_stateless_auth"))
        viewModelScope.launch(Dispatchers.IO) {
            // An unloaded action yields an empty action id here rather than a null.
            val authResponse = repository.getStatelessAuth(actionVerificationType?.actionId.orEmpty(), signId, isFromSMS)
            when (authResponse) {
                is Success -> validateVerificationCodeNetworkState.postValue(NetworkState.success(authResponse.message, "api_get_stateless_auth"))
                is Failure -> validateVerificationCodeNetworkState.postValue(NetworkState.error(authResponse.e, "api_get_stateless_auth"))
            }
        }
    }
}
