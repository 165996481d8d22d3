/*
 * Holds the state of a signing screen. It reads the document id, user id and signer flags from the
 * launching intent or a saved bundle, and stores a non-empty user id in preferences. It then runs
 * two repository requests on a main-thread coroutine scope. updateValuesFromIntent must run before
 * either request, because both send signId and isFromSMS to the repository. Each request posts a
 * loading state to networkState and then a success or error state, each tagged with a key naming
 * the request, and onCleared cancels the scope's job.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignSDKSigningViewModel : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main dispatcher, so they can set LiveData values
     * directly through .value, and cancelling viewModelJob stops all of them.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository
    private val signSDKUtil = SignSDKUtil.getInstance()

    private val signSDKPreference = SignSDKPreference.getInstance()

    /**
     * Both requests share this stream, so observers must check the key passed with each state to
     * tell which request it belongs to.
     */
    private val _networkState = SingleLiveEvent<NetworkState>()
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    private val _verificationType = MutableLiveData<DomainAction>()
    val verificationType: LiveData<DomainAction>
        get() = _verificationType

    var zuId: String? = null
        private set
    var signId: String = ""
        private set
    var isFromDeepLinking: Boolean = false
        private set
    var isFromSMS: Boolean = false
        private set
    var isGuest: Boolean = false
        private set
    var isHost = false
        private set
    var isAvailableOffline = false
        private set
    var isOfflineSigned = false
        private set
    var myRequestId: String = ""
        private set
    /**
     * Filled from the "is_offline_signing_permitted" key in both the intent and bundle branches.
     */
    var isSingleSigner = false
        private set

    /**
     * isAvailableOffline is not read from the intent or bundle; this setter is the only way it
     * changes.
     */
    fun setIsAvailableOffline(isAvailableOffline: Boolean) {
        this.isAvailableOffline = isAvailableOffline
    }

    fun updateValuesFromIntent(savedInstanceState: Bundle?, intent: Intent?) {
        // A null bundle means a fresh start, so values come from the intent. Otherwise the saved
        // bundle is used and the intent is ignored.
        if (savedInstanceState == null) {
            signId = intent?.getStringExtra("sign_id").getStringValue()
            zuId = intent?.getStringExtra("zuid")
            isFromDeepLinking = intent?.getBooleanExtra("is_from_deep_linking", false)
                .getBoolValue()
            isFromSMS = intent?.getBooleanExtra("is_from_sms", false).getBoolValue()
            isGuest = intent?.getBooleanExtra("is_guest", false).getBoolValue()
            isHost = intent?.getBooleanExtra("is_host", false).getBoolValue()
            isSingleSigner =
                intent?.getBooleanExtra("is_offline_signing_permitted", false).getBoolValue()
            myRequestId = intent?.getStringExtra("my_request_id").getStringValue("")
            isOfflineSigned = intent?.getBooleanExtra("is_offline_signed", false).getBoolValue()
        } else {
            signId = savedInstanceState.getString("sign_id").getStringValue()
            zuId = savedInstanceState.getString("zuid")
            isFromDeepLinking = savedInstanceState.getBoolean("is_from_deep_linking", false)
            isFromSMS = savedInstanceState.getBoolean("is_from_sms", false)
            isGuest = savedInstanceState.getBoolean("is_guest", false)
            isHost = savedInstanceState.getBoolean("is_host", false)
            isSingleSigner =
                savedInstanceState.getBoolean("is_offline_signing_permitted", false)
            myRequestId = savedInstanceState.getString("my_request_id").getStringValue("")
            isOfflineSigned = savedInstanceState.getBoolean("is_offline_signed", false).getBoolValue()
        }
        // Only a non-null, non-empty zuId overwrites the stored ZUID, so a missing id leaves any
        // previously stored value in place.
        if (!zuId.isNullOrEmpty()) {
            signSDKPreference.ZUID = zuId!!
        }
    }

    fun getVerificationType() {
        // Loading is posted synchronously, before the coroutine starts, so observers always see it
        // before the result.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_verify_action_activity_fetch_data_loading_message),
            "verification_type"
        )
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getVerificationType(signId, zuId.getStringValue(), isFromSMS)
                // When the response or its data is null, verificationType is set to null.
                _verificationType.value = response?.data as DomainAction?
                _networkState.value =
                    NetworkState.success(response?.message.getStringValue(), "verification_type")
            } catch (ex: SignSDKException) {
                // Only SignSDKException is turned into an error state.
                _networkState.value = NetworkState.error(ex, "verification_type")
            }
        }
    }

    fun getVerifyAction(actionId:String){
        // Unlike getVerificationType, this loading state carries an empty message.
        _networkState.value = NetworkState.loading("", "verify_action")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getVerifyAction(actionId,signId,isFromSMS = isFromSMS)
                // The response data is passed inside the success state instead of through a
                // separate LiveData.
                _networkState.value = NetworkState.success(response?.message.getStringValue(), "verify_action",
                    response?.data)
            }catch (ex:SignSDKException){
                _networkState.value = NetworkState.error(ex, "verify_action")
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running, so none can post a state after the ViewModel is
        // cleared.
        viewModelJob.cancel()
    }
}
