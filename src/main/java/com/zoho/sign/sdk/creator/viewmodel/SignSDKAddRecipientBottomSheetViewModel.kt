/*
 * Runs the remote lookups behind the add-recipient bottom sheet: checking the host of an email
 * address, and two user searches. Each lookup first posts a loading state, then a success or error
 * state, into one shared networkState LiveData. Every state carries a string tag, so observers can
 * tell which call it belongs to. The calls run in a scope built on viewModelJob and the main
 * dispatcher, and onCleared cancels that job. The class also keeps five authentication and
 * delivery flags that callers set and read, and it passes sending options straight through from
 * the repository.
 */
package com.zoho.sign.sdk.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.settings.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.util.SignSDKUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignSDKAddRecipientBottomSheetViewModel : ViewModel() {
    private val viewModelJob = Job()
    /**
     * On Dispatchers.Main, the LiveData value assignments after each suspending repository call
     * happen on the main thread, as setValue requires.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository
    private val signSDKUtil = SignSDKUtil.getInstance()
    private val signSDKPreference = SignSDKPreference.getInstance()

    /**
     * All three lookups share this holder, so a later call's state replaces an earlier one;
     * observers use the tag to match a state to its call.
     */
    private val _networkState = MutableLiveData<NetworkState?>()
    val networkState: LiveData<NetworkState?>
        get() = _networkState

    fun verifyHost(emailId: String) {
        // The loading state is set synchronously, before launch, so observers see it before any
        // result can arrive.
        _networkState.value = NetworkState.loading(signSDKUtil.getString(R.string.zsign_sdk_add_recipient_bottomsheet_validating_dialog_message), "api_verify_host")
        viewModelScope.launch {
            try {
                val returnObject = signSDKRepository.verifyHost(emailId)
                // The repository result's message and data go into the success state under the
                // same tag used for loading.
                _networkState.value = NetworkState.success(returnObject!!.message, "api_verify_host", returnObject.data)

            } catch (e: SignSDKException) {
                // Only SignSDKException is turned into an error state here.
                _networkState.value = NetworkState.error(e, "api_verify_host")
            }
        }
    }

    /**
     * searchName may be null and is passed to the repository unchanged.
     */
    fun getSignUsers(searchName: String?) {
        _networkState.value = NetworkState.loading("Loading..", "api_sign_users")
        viewModelScope.launch {
            try {
                val returnObject = signSDKRepository.getSignUsers(searchName)
                _networkState.value = NetworkState.success(returnObject!!.message, "api_sign_users", returnObject.data)

            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "api_sign_users")
            }
        }
    }

    /**
     * Works the same way as getSignUsers, but calls the repository's getUsers and tags its states
     * api_users.
     */
    fun getUsers(searchName: String?) {
        _networkState.value = NetworkState.loading("Loading..", "api_users")
        viewModelScope.launch {
            try {
                val returnObject = signSDKRepository.getUsers(searchName)
                _networkState.value = NetworkState.success(returnObject!!.message, "api_users", returnObject.data)

            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "api_users")
            }
        }
    }

    /**
     * These five flags start false and change only through the setters below; nothing else in this
     * class reads them.
     */
    private var isMailAuthenticationEnabled : Boolean = false
    private var isSmsAuthenticationEnabled : Boolean = false
    private var isOfflineAuthenticationEnabled : Boolean = false
    private var isEnforceAuthenticationEnabled : Boolean = false
    private var isEmailSMSDeliveryModelEnabled : Boolean = false

    fun isMailAuthenticationEnabled(): Boolean = isMailAuthenticationEnabled

    fun isSmsAuthenticationEnabled(): Boolean = isSmsAuthenticationEnabled

    fun isOfflineAuthenticationEnabled(): Boolean = isOfflineAuthenticationEnabled

    fun isEnforceAuthenticationEnabled(): Boolean = isEnforceAuthenticationEnabled

    fun isEmailSMSDeliveryModeEnabled(): Boolean = isEmailSMSDeliveryModelEnabled

    fun setIsMailAuthenticationEnabled(isMailAuthenticationEnabled: Boolean) {
        this.isMailAuthenticationEnabled = isMailAuthenticationEnabled
    }

    fun setIsSmsAuthenticationEnabled(isSmsAuthenticationEnabled: Boolean) {
        this.isSmsAuthenticationEnabled = isSmsAuthenticationEnabled
    }

    fun setIsOfflineAuthenticationEnabled(isOfflineAuthenticationEnabled: Boolean) {
        this.isOfflineAuthenticationEnabled = isOfflineAuthenticationEnabled
    }

    fun setIsEnforceAuthenticationEnabled(isEnforceAuthenticationEnabled: Boolean) {
        this.isEnforceAuthenticationEnabled = isEnforceAuthenticationEnabled
    }

    fun setIsEmailSMSDeliveryModelEnabled(isEmailSMSDeliveryModelEnabled: Boolean) {
        this.isEmailSMSDeliveryModelEnabled = isEmailSMSDeliveryModelEnabled
    }

    /**
     * Returns the repository's LiveData directly; this class keeps no copy of the sending options.
     */
    fun loadSendingOptions(): LiveData<DomainSendingOptions?> {
        return signSDKRepository.loadSendingOptions()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any lookup still in flight, so it cannot write to networkState
        // after the ViewModel is cleared.
        viewModelJob.cancel()
    }
}
