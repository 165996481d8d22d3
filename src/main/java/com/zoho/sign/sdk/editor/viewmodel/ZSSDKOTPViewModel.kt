/*
 * Holds the state for a verification-code screen. loadArguments copies the screen's Bundle into
 * properties that only this class can set, and sendVerificationCode and validateVerificationCode
 * pass those values to the repository. Each request first checks connectivity and sets a
 * NO_INTERNET or loading state on the calling thread. It then runs the repository call on the IO
 * dispatcher and posts success or error back. Sending reports through verifyCodeNetworkState and
 * validation through validateVerificationCodeNetworkState. loadArguments must run first, or every
 * id sent is an empty string.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZSSDKOTPViewModel : ViewModel() {

    private val repository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()
    /**
     * Kept so a repeated send cancels the earlier request before starting another, leaving at most
     * one send job running.
     */
    private var sendVerificationCodeJob: Job? = null
    val verifyCodeNetworkState = SingleLiveEvent<NetworkState>()
    val validateVerificationCodeNetworkState = MutableLiveData<NetworkState>()
    var isFromSMS = false
        private set
    /**
     * Set to true only on a successful send; nothing in this class sets it back to false.
     */
    var isVerificationCodeSendSuccessfully:Boolean = false
    var isHost = false
        private set
    var isPasswordEmpty = true
    var verificationType = ""
        private set
    var signId = ""
        private set
    var requestId = ""
        private set
    var actionId = ""
        private set
    var requestName = ""
        private set
    var recipientName = ""
        private set
    var recipientEmail = ""
        private set
    private var inPersonEmail=""
    var recipientPhoneNumber = ""
        private set
    var recipientCountryCode = ""
        private set
    private var ownerFirstName = ""
    private var ownerLastName = ""
    var ownerEmail = ""
        private set

    /**
     * Adds a space and the last name only when the last name is non-empty, so "Ann" and "" give
     * "Ann", and "Ann" and "Lee" give "Ann Lee".
     */
    val ownerFullName:String
        get() {
            return if(ownerLastName.getStringOrDefault("").isNotEmpty()){
                "$ownerFirstName $ownerLastName"
            } else ownerFirstName.getStringOrDefault("")
        }

    /**
     * When isHost is true, the inPersonEmail argument replaces the recipient email.
     */
    val effectiveRecipientEmail: String
        get() = if(isHost) inPersonEmail.getStringOrDefault("") else recipientEmail.getStringOrDefault("")


    /**
     * Absent string keys become empty strings through getStringOrDefault, and absent boolean keys
     * read as false, so no property is left null.
     */
    fun loadArguments(arguments: Bundle){
        verificationType = arguments.getString("verification_type").getStringOrDefault("")
        signId = arguments.getString("sign_id").getStringOrDefault("")
        requestId = arguments.getString("request_id").getStringOrDefault("")
        actionId = arguments.getString("action_id").getStringOrDefault("")
        isFromSMS = arguments.getBoolean("is_from_sms")
        isHost = arguments.getBoolean("is_host")
        inPersonEmail = arguments.getString("inPersonEmail").getStringOrDefault("")
        requestName = arguments.getString("request_name").getStringOrDefault("")
        recipientName = arguments.getString("recipient_name").getStringOrDefault("")
        recipientEmail = arguments.getString("recipient_email").getStringOrDefault("")
        ownerEmail = arguments.getString("owner_email").getStringOrDefault("")
        recipientPhoneNumber = arguments.getString("phone_number").getStringOrDefault("")
        recipientCountryCode = arguments.getString("country_code").getStringOrDefault("")
        ownerFirstName = arguments.getString("owner_first_name").getStringOrDefault("")
        ownerLastName = arguments.getString("owner_last_name").getStringOrDefault("")
    }

    fun sendVerificationCode() {
        // The early state is set with value, not postValue, so this call must come from the main
        // thread. Results from the IO coroutine are posted instead.
        if (isNetworkAvailable().not()) {
            verifyCodeNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        // Cancels any earlier send still running, so its result is never posted after this new
        // LOADING state.
        sendVerificationCodeJob?.cancel()
        verifyCodeNetworkState.value = NetworkState.LOADING
        sendVerificationCodeJob = viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.sendVerifyCode(signId, isFromSMS)) {
                is Success -> {
                    isVerificationCodeSendSuccessfully = true
                    verifyCodeNetworkState.postValue(NetworkState.success(response.message))
                }
                is Failure -> {
                    val e = response.e
                    verifyCodeNetworkState.postValue(
                        NetworkState.error(
                            ZSSDKFailureException(e.errorCode, e.getErrorMessage(), e.haveToLogout, e.showAsToast)
                        )
                    )
                }
            }
        }
    }

    fun validateVerificationCode(verificationCode: String){

        // Check for Internet Connection
        if (isNetworkAvailable().not()) {
            validateVerificationCodeNetworkState.value = NetworkState.NO_INTERNET
            return
        }
        // The loading state carries a localized message from string resources, while the send flow
        // uses the bare LOADING state.
        val message = signSDKUtil.getStringResource(R.string.zsign_sdk_signing_fragment_validating_user_loading_message)
        validateVerificationCodeNetworkState.value = NetworkState.loading(message)
        // No job is stored here, so each call starts its own request and nothing cancels earlier
        // ones.
        viewModelScope.launch (Dispatchers.IO){
            // actionId is passed through getStringOrDefault, and the code is sent as entered.
            when (val response = repository.validateVerificationCode(actionId.getStringOrDefault(""), signId, verificationCode, isFromSMS)) {
                is Success -> {
                    validateVerificationCodeNetworkState.postValue(NetworkState.success(response.message))
                }
                is Failure -> {
                    validateVerificationCodeNetworkState.postValue(NetworkState.error(response.e))
                }
            }
        }
    }

    /**
     * Both outcomes are tagged "api_get_stateless_auth", so observers of the shared validation
     * LiveData can tell this result apart from a plain validation result.
     */
    private suspend fun getStatelessAuth(){
        when(val response = repository.getStatelessAuth(actionId,signId,isFromSMS)){
            is Success -> {
                validateVerificationCodeNetworkState.postValue(NetworkState.success(response.message,"api_get_stateless_auth"))
            }
            is Failure -> {
                validateVerificationCodeNetworkState.postValue(NetworkState.error(response.e,"api_get_stateless_auth"))
            }
        }
    }
}
