/*
 * Holds the parameters of a secret-key verification screen and runs its two server calls: sending
 * a verification code and verifying the action with the code the user enters.
 * updateValuesFromIntent must run first, because both calls read accessCode, actionId and
 * isFromSMS. Each call sets a loading state and then a success or error state on networkState. The
 * apiName on each state tells observers which call it belongs to. Calls run in a scope tied to
 * this ViewModel, and onCleared cancels it.
 */
package com.zoho.sign.sdk.secretkey.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SignSDKSecretKeyVerificationViewModel: ViewModel() {
    /**
     * An empty value means the intent has not been read yet; updateValuesFromIntent uses this to
     * skip reloading.
     */
    var accessCode: String = ""
        private set
    var requestId: String? = null
        private set
    private var isGuest = false
    var isHost = false
        private set
    var recipientEmail: String? = null
        private set
    var actionId: String? = null
        private set
    var phoneNumber: String? = null
        private set
    var countryCode: String? = null
        private set
    var inPersonEmail: String? = null
        private set
    var isFromDeepLinking: Boolean = false
        private set
    var verificationType: String? = null
        private set
    var isFromSMS: Boolean = false
        private set
    var ownerFirstName: String? = null
        private set
    /**
     * The setter is exposed to Java as setIsOtpReceiverRegistered, and it stays public, unlike the
     * other fields.
     */
    @set:JvmName("setIsOtpReceiverRegistered")
    var isOtpReceiverRegistered: Boolean = false

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * This is the parent job of viewModelScope, so cancelling it cancels every coroutine started
     * by the two calls.
     */
    private val viewModelJob = Job()
    /**
     * The scope runs on the main dispatcher, so the coroutines can assign LiveData.value directly.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * SignSDK.getInstance() is called when the ViewModel is constructed, not when a call is made.
     */
    private val signSDKRepository = SignSDK.getInstance().signSdkRepository
    private val signSDKUtil = SignSDKUtil.getInstance()

    fun updateValuesFromIntent(savedInstanceState: Bundle?, intent: Intent) {
        // When saved state exists and this ViewModel already holds values, the intent is not read
        // again and the fields keep those values.
        if(savedInstanceState != null && accessCode.isNotEmpty()) {
            return
        }

        requestId = intent.getStringExtra("request_id")
        actionId = intent.getStringExtra("action_id")
        // getStringValue turns a missing extra into a non-null String, as required by the field's
        // type.
        accessCode = intent.getStringExtra("access_code").getStringValue()
        verificationType = intent.getStringExtra("verification_type")
        isHost = intent.getBooleanExtra("is_host", false)
        isGuest = intent.getBooleanExtra("is_guest", false)
        isFromDeepLinking = intent.getBooleanExtra("is_from_deep_linking", false)
        isFromSMS = intent.getBooleanExtra("is_from_deep_linking", false)
        recipientEmail = intent.getStringExtra("recipient_email")
        inPersonEmail = intent.getStringExtra("inPersonEmail")
        phoneNumber = intent.getStringExtra("phone_number")
        countryCode = intent.getStringExtra("country_code")
        ownerFirstName = intent.getStringExtra("owner_first_name")
    }

    fun sendVerificationCode() {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result arrives.
        _networkState.value = NetworkState.loading(
            message = signSDKUtil.getString(R.string.zsign_sdk_secret_key_activity_otp_progress_message),
            apiName = "send_verification_code"
        )

        viewModelScope.launch {
            try {
                val responseWrapper =
                    signSDKRepository.sendVerificationCode(
                        accessCode = accessCode,
                        isFromSMS = isFromSMS
                    )
                _networkState.value =
                    NetworkState.success(
                        message = responseWrapper?.message.getStringValue(),
                        apiName = "send_verification_code"
                    )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(
                        signSDKException = signSDKException,
                        apiName = "send_verification_code"
                    )
            }
        }
    }

    /**
     * verificationCode is the code entered by the user, and it is sent together with the stored
     * actionId and accessCode.
     */
    fun getVerificationAction(verificationCode:String) {
        _networkState.value = NetworkState.loading(
            message = signSDKUtil.getString(R.string.zsign_sdk_secret_key_activity_validating_user_progress_message),
            apiName = "verify_action"
        )

        viewModelScope.launch {
            try {
                val responseWrapper = signSDKRepository.getVerifyAction(
                    actionId = actionId.getStringValue(),
                    signId = accessCode,
                    verificationCode = verificationCode,
                    isFromSMS = isFromSMS
                )
                _networkState.value = NetworkState.success(
                    message = responseWrapper?.message.getStringValue(),
                    apiName = "verify_action"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(
                    signSDKException = signSDKException,
                    apiName = "verify_action"
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops any pending request, so no state is posted after the ViewModel is cleared.
        viewModelJob.cancel()
    }
}
