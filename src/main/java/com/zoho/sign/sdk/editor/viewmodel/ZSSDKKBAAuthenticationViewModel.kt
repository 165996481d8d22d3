/*
 * Drives a knowledge-based authentication flow for a signer and reports every server call through
 * one LiveData of NetworkState. loadArguments must run first, because the request, action and sign
 * ids it stores feed the repository calls. Each call method checks connectivity and sets a loading
 * state synchronously. It then runs the repository call on Dispatchers.IO and posts success or
 * error tagged with an api name such as "api_get_kba_questions", which is how observers tell the
 * calls apart. Answers chosen in the UI collect in answerModelList through addAnswerModel and are
 * sent by submitKBAAnswers, while initiateKBASession and finishKBASession bracket the session
 * through the hasActiveSession flag.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.model.DomainKBAAnswersModel
import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSSDKKBAAuthenticationViewModel : ViewModel() {

    private val zsSdkRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()
    // Own scope for finishing the session, not tied to viewModelScope
    private val finishSessionScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Shared by all five call methods; LiveData keeps only the latest value, so a result from one
     * call replaces the state of another and observers must match on the api name.
     */
    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    var requestId: String? = null
        private set
    var actionId: String? = null
        private set
    var signId: String? = null
        private set
    var isHost: Boolean = false
        private set
    var isFromSMS: Boolean = false
        private set
    internal var recipientFirstName: String? = null
    internal var recipientLastName: String? = null
    /**
     * Set only after initiateKBASession succeeds and cleared only after finishKBASession succeeds;
     * finishKBASession does nothing while it is false.
     */
    private var hasActiveSession: Boolean = false
    /**
     * Marks that loadArguments has copied the arguments into this instance, so a recreated screen
     * with saved state keeps the current values.
     */
    private var argumentsLoaded: Boolean = false
    /**
     * Posted false at creation, then true or false by addAnswerModel depending on whether the
     * number of stored answers equals totalNumberOfQuestions.
     */
    val isAnswered = MutableLiveData<Boolean>()
    var isChallenge: Boolean = false
    /**
     * Compared against answerModelList.size; left at 0, isAnswered stays false once any answer is
     * added, since the size is then at least 1.
     */
    var totalNumberOfQuestions: Int = 0
    /**
     * Holds at most one entry per promptId; a repeated promptId updates the stored entry's
     * selected value instead of adding a new entry.
     */
    val answerModelList = ArrayList<DomainKBAAnswersModel>()
    /**
     * Sent as 0 to the question and answer calls when setUniqueId was never called.
     */
    internal var uniqueId: Long? = null
    var kbaPassed = false
    var lastPausedMilliSecond: Long = 0
    var sessionTimer: CountDownTimer? = null

    init {
        isAnswered.postValue(false)
    }

    /**
     * Both parameters go straight to the repository, and on success response.data is carried in
     * the network state for the observer to read.
     */
    fun getKBAQuestions(isRetry: Boolean = false, domainKBAPersonalDetails: DomainKBAPersonalDetails? = null) {
        // The loading and no-internet states use setValue, so this method, like the other call
        // methods, must be called on the main thread.
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            signSDKUtil.getStringResource(R.string.zsign_sdk_loading_message),
            "api_get_kba_questions"
        )

        viewModelScope.launch(Dispatchers.IO) {
           // Null request or action ids are sent as empty strings.
           when(val response = zsSdkRepository.getKBAQuestions(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""), isRetry, domainKBAPersonalDetails, uniqueId.unboxLongOrZero())){
                is Success -> {
                    _networkState.postValue(
                        NetworkState.success(
                           response.message,
                            "api_get_kba_questions", response.data)
                    )
                }
                is com.zoho.sign.sdk.network.Failure -> {
                    _networkState.postValue(
                        NetworkState.error(
                            response.e,
                            "api_get_kba_questions"
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns "" rather than null when loadArguments has not set the name.
     */
    fun getRecipientFirstName(): String {
        return recipientFirstName.getStringOrDefault("")
    }

    fun getRecipientLastName(): String {
        return recipientLastName.getStringOrDefault("")
    }

    fun setUniqueId(uniqueId: Long) {
        this.uniqueId = uniqueId
    }

    /**
     * Example: with totalNumberOfQuestions 3, adding prompts A and B posts false twice. Adding A
     * again replaces A's selection and leaves two entries. Adding C brings the size to 3, so true
     * is posted.
     */
    fun addAnswerModel(domainKBAAnswersModel: DomainKBAAnswersModel) {
        if (answerModelList.isEmpty()) {
            answerModelList.add(domainKBAAnswersModel)
        } else if (answerModelList.isNotEmpty()) {
            for (answerModel: DomainKBAAnswersModel in answerModelList) {
                // The stored object is changed in place, and the method returns without posting
                // isAnswered because the entry count has not changed.
                if (answerModel.promptId == domainKBAAnswersModel.promptId) {
                    answerModel.selected = domainKBAAnswersModel.selected
                    return
                }
            }
            answerModelList.add(domainKBAAnswersModel)
        }
        // postValue lets this run off the main thread.
        isAnswered.postValue(answerModelList.size == totalNumberOfQuestions)
    }

    fun submitKBAAnswers(isRetry: Boolean) {
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            signSDKUtil.getStringResource(R.string.zsign_sdk_loading_message),
            "api_submit_kba_answers"
        )

        viewModelScope.launch(Dispatchers.IO) {
            // A new ArrayList is built from answerModelList, so the repository receives a copy
            // rather than the live list.
            when(val response = zsSdkRepository.submitKbaAnswers(requestId.getStringOrDefault(""), actionId.getStringOrDefault(""), isRetry, ArrayList<Any>(answerModelList), uniqueId.unboxLongOrZero())){
                is Success -> {
                    _networkState.postValue(
                        NetworkState.success(
                            response.message,
                            "api_submit_kba_answers", response.data)
                    )
                }
                is com.zoho.sign.sdk.network.Failure -> {
                    _networkState.postValue(
                        NetworkState.error(
                            response.e,
                            "api_submit_kba_answers"
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the action id, sign id and SMS flag; the loading state here has no message, and
     * success carries no data.
     */
    fun getStatelessAuth() {
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            apiName = "api_get_stateless_auth"
        )

        viewModelScope.launch(Dispatchers.IO) {
            // orEmpty turns null ids into empty strings, as getStringOrDefault("") does in the
            // other calls.
            when(val response = zsSdkRepository.getStatelessAuth(actionId.orEmpty(), signId.orEmpty(), isFromSMS)){
                is Success -> {
                    _networkState.postValue(
                        NetworkState.success(
                            response.message,
                            "api_get_stateless_auth")
                    )
                }
                is com.zoho.sign.sdk.network.Failure -> {
                    _networkState.postValue(
                        NetworkState.error(
                            response.e,
                            "api_get_stateless_auth"
                        )
                    )
                }
            }
        }
    }

    fun initiateKBASession() {
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            signSDKUtil.getStringResource(R.string.zsign_sdk_loading_message),
            "api_initiate_kba_session"
        )
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = zsSdkRepository.initiateKbaSession(actionId.getStringOrDefault(""), signId.getStringOrDefault(""))){
                is Success -> {
                    // Recorded before success is posted, which lets the later finishKBASession
                    // call go through.
                    hasActiveSession = true
                    _networkState.postValue(
                        NetworkState.success(
                            response.message,
                            "api_initiate_kba_session", response.data)
                    )
                }
                is com.zoho.sign.sdk.network.Failure -> {
                    _networkState.postValue(
                        NetworkState.error(
                            response.e,
                            "api_initiate_kba_session"
                        )
                    )
                }
            }
        }
    }
    fun finishKBASession() {
        // Without a successful initiateKBASession there is nothing to close, so no loading state
        // is set and no request is made.
        if(!hasActiveSession) return
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            signSDKUtil.getStringResource(R.string.zsign_sdk_loading_message),
            "api_finish_kba_session"
        )
        // Runs in finishSessionScope, so the call is not cancelled when viewModelScope is, for
        // example when the view model is cleared.
        finishSessionScope.launch(Dispatchers.IO) {
            when(val response = zsSdkRepository.finishKbaSession()){
                is Success -> {
                    // On failure the flag stays true, so a later call tries to close the session
                    // again.
                    hasActiveSession = false
                    _networkState.postValue(
                        NetworkState.success(
                            response.message,
                            "api_finish_kba_session")
                    )
                }
                is com.zoho.sign.sdk.network.Failure -> {
                    _networkState.postValue(
                        NetworkState.error(
                            response.e,
                            "api_finish_kba_session"
                        )
                    )
                }
            }
        }
    }

    /**
     * Read-only view of _networkState for observers.
     */
    val networkState: LiveData<NetworkState>
        get() = _networkState

    /**
     * Missing string arguments become null, and missing booleans become false.
     */
    fun loadArguments(savedInstanceState: Bundle?, requireArguments: Bundle) {
        // Arguments are read on a fresh start or when this view model has not loaded them yet.
        // Otherwise, when savedInstanceState is given, the fields keep whatever they already hold.
        if (savedInstanceState == null || !argumentsLoaded) {
            argumentsLoaded = true
            actionId = requireArguments.getString("action_id")
            signId = requireArguments.getString("sign_id")
            requestId = requireArguments.getString("request_id")
            isHost = requireArguments.getBoolean("is_host")
            isFromSMS = requireArguments.getBoolean("is_from_sms")
            // First word is the first name, the remaining words form the last name
            val name = requireArguments.getString("signerName").getStringOrDefault("")
            // Example: "Alex Lee Stone" gives first name "Alex" and last name "Lee Stone". A
            // one-word name leaves the last name "".
            val nameList = name.split(" ").toMutableList()
            val firstName = nameList.firstOrNull()
            // split always returns at least one element, so removing index 0 never fails. An empty
            // name gives [""], which yields first name "" and last name "".
            nameList.removeAt(0)
            val lastName = nameList.joinToString(" ")
            recipientFirstName = firstName
            recipientLastName = lastName
        }
    }
}
