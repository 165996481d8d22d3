/*
 * Loads a received request for a host or guest signer, hands its details and settings to the
 * shared ZSSDKEditorViewModel held as dataHolder, and sends the signer's actions to
 * ZSSDKRepository. Those actions are field saves, image and visible-signature uploads, forward,
 * decline, sub-action details and manager session completion. Each public operation checks
 * isNetworkAvailable and usually sets a loading NetworkState synchronously. It then runs the
 * repository call in viewModelScope on Dispatchers.IO and posts a success or error state back.
 * Every state goes to the one receivedDocNetworkState LiveData, tagged with an API name string so
 * observers can tell operations apart. Request and action ids are read back from dataHolder on
 * every call, and applyDocumentDetails is where each loaded request is passed to dataHolder.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * [ViewModel] class for received documents.
 *
 * @property dataHolder Instance of [ZSSDKEditorViewModel]
 * */

class ZSSDKEditorReceivedDocViewModel(private val dataHolder: ZSSDKEditorViewModel) :
    ViewModel() {

    /**
     * [ZSSDKUtil] instance to access the core util methods
     * */

    private val zssdkUtil = ZSSDKUtil.getInstance()

    /**
     * [ZSSDKRepository] Instance
     * */

    private val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    /**
     * Indicates whether skip signing option is enabled or disabled.
     * */

    private var isSkipSigningEnabled = false

    /**
     * Stays null until applyDocumentDetails sees a non-null signerSetting, and keeps its last
     * value when a later request has no signerSetting.
     */
    private var allowedImageFieldModes: DomainAllowedImageFieldModes? = null

    fun getAllowedImageFieldModes() = allowedImageFieldModes

    /**
     * Indicates whether a save field request is in progress.
     * */

    private var isSaveFieldInProgress = false

    /**
     * [LiveData] of received documents network state
     * */

    private val receivedDocNetworkState = MutableLiveData<NetworkState>()

    /**
     * The one state stream shared by every operation here, so an observer must check the API name
     * on each state (for example "save_fields" or "forward_guest_signing") to know which call it
     * belongs to. Loading and no-internet states are set with value, which LiveData only allows on
     * the main thread, so the public methods must be called from it.
     */
    fun getReceivedDocNetworkState() = receivedDocNetworkState

    /**
     * [LiveData] of documents details request for guest signer
     * */

    private val guestRequestDetails = MutableLiveData<DomainDocumentDetails>()

    /**
     * Posted by processGuestRequestDetails for every successful guest load, whether or not the
     * request has actions.
     */
    fun getGuestRequestDetails() = guestRequestDetails

    /**
     * Posted only by fetchHostRequestDetails, after applyDocumentDetails has already run on the
     * same details.
     */
    internal val hostRequestDetails = MutableLiveData<DomainDocumentDetails>()

    fun getHostRequestDetails() = hostRequestDetails

    /**
     * List of [DomainSubActionDetail]
     * */

    private var subActionDetails = listOf<DomainSubActionDetail>()

    // ---------------------------- FUNCTIONS -------------------------------------------------------

    /**
     * Function to process guest request details whether details are available or not.
     *
     * @param data Instance of [DomainDocumentDetails]
     * */

    private fun processGuestRequestDetails(data: DomainDocumentDetails) {
        // With no actions there is no status or view type to inspect, so the details are posted
        // unchanged.
        if (data.actions.isNotEmpty()) {
            // Only the first action is read, the same one applyDocumentDetails uses for the view
            // type and status.
            val requestStatus = data.actions[0].actionStatus
            // For these five statuses this overwrites the lowercased requestStatus set by
            // applyDocumentDetails with the status exactly as received, so after a guest load a
            // SIGNED action leaves requestStatus equal to the raw action value.
            if (requestStatus == ActionStatus.SIGNED.action || requestStatus == ActionStatus.REJECTED.action || requestStatus == ActionStatus.FORWARDED.action || requestStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action || requestStatus == ActionStatus.MANUALLY_SIGNED.action) {
                data.requestStatus = requestStatus

            }

            // The view type was set from the first action's type by applyDocumentDetails just
            // before this call, which is why fetchGuestRequestDetails must apply the details
            // before processing them.
            if (dataHolder.getViewType() == ActionType.WITNESSSIGN.type || dataHolder.getViewType() == ActionType.MANAGE.type) {
                // Without a connection only the sub-action fetch is skipped; the guest details
                // below are still posted.
                if (!isNetworkAvailable()) {
                    receivedDocNetworkState.postValue(NetworkState.NO_INTERNET)
                } else {
                    // A separate coroutine, so the guest details are posted without waiting for
                    // the sub-action fetch to finish.
                    viewModelScope.launch(Dispatchers.IO) {
                        fetchSubActionDetails()
                    }
                }
            }

            // The status change above is made on the same object before it is posted, so observers
            // see the updated requestStatus.
            guestRequestDetails.postValue(data)
        } else guestRequestDetails.postValue(data)
    }

    /**
     * Fetch the sub action details of the signer from the server.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    private suspend fun fetchSubActionDetails() {

        // Uses the request and action ids currently held by dataHolder, so it reflects the last
        // request passed through applyDocumentDetails.
        val result = repository.fetchSubActionsDetails(
            getStringOrDefault(dataHolder.getRequestId(), ""),
            getStringOrDefault(dataHolder.getActionId2(), "")
        )

        when (result) {
            is Success -> {
                // Both lists are set to the same returned list object, so the edited list starts
                // out identical to the committed one until setEditedSubActionDetails replaces it.
                subActionDetails = result.data
                editedSubActionDetails = result.data
                receivedDocNetworkState.postValue(
                    NetworkState.success(
                        result.message,
                        "api_get_sub_action_details"
                    )
                )
            }
            is Failure -> {
                // On failure both sub-action lists keep their earlier contents.
                receivedDocNetworkState.postValue(
                    NetworkState.error(
                        result.e,
                        "api_get_sub_action_details"
                    )
                )
            }
        }
    }

    /**
     * Save all fields of type signature and/or initial
     *
     * @param signatureBitmap Instance of [Bitmap]. This will be non null if we have any unsaved signature fields.
     * Else it will be null.
     *
     * @param initialBitmap Instance of [Bitmap]. This will be non null if we have any unsaved initial fields.
     * Else it will be null.
     * */

    fun saveVisibleSignatures(signatureBitmap: Bitmap?, initialBitmap: Bitmap?) {
        // One list gathers both kinds of field; a kind is included only when its bitmap is given.
        val signatureList = arrayListOf<DomainField>()
        signatureBitmap?.let {
            // Matches by type name ignoring case, so "Signature" and "SIGNATURE" both count, and
            // null map entries are dropped first.
            val signFieldsList =
                dataHolder.getFieldsMap().values.filterNotNull().filter { it.fieldTypeName.equals("signature", ignoreCase = true) }
            signatureList.addAll(signFieldsList)
        }
        initialBitmap?.let {
            val initialFieldsList =
                dataHolder.getFieldsMap().values.filterNotNull().filter { it.fieldTypeName.equals("initial", ignoreCase = true) }
            signatureList.addAll(initialFieldsList)
        }
        // If both bitmaps are null, or no field of a given kind exists, nothing is sent and no
        // state is set. For example, a signature bitmap with a null initial bitmap and a map
        // holding two signature and three initial fields sends only the two signature fields.
        if (signatureList.isNotEmpty()) {
            if (!isNetworkAvailable()) {
                // Checked only after the field list is built, so an empty list never reports no
                // internet.
                receivedDocNetworkState.value = NetworkState.NO_INTERNET
                return
            }

            val message =
                zssdkUtil.getStringResource(R.string.zsign_sdk_visible_sign_field_uploading_snackbar_message)

            receivedDocNetworkState.value =
                NetworkState.loading(message, "api_save_visible_sign_fields")

            viewModelScope.launch(Dispatchers.IO) {
                when (val result = repository.saveVisibleSignatureFields(
                    getStringOrDefault(dataHolder.getRequestId(), ""),
                    getStringOrDefault(dataHolder.getActionId2(), ""),
                    signatureList,
                    signatureBitmap,
                    initialBitmap,
                    dataHolder.getVisibleSignReason()
                )) {
                    is Success<*> -> {
                        // The success state carries the current view id together with the response
                        // data, so the observer can tie the result to the field in focus.
                        receivedDocNetworkState.postValue(
                            NetworkState.success(
                                result.message,
                                "api_save_visible_sign_fields",
                                Pair(dataHolder.getViewId(), result.data)
                            )
                        )
                    }
                    is Failure<*> -> {
                        // The error state also carries the view id, letting the screen know which
                        // field's upload failed.
                        receivedDocNetworkState.postValue(
                            NetworkState.error(
                                result.e,
                                "api_save_visible_sign_fields",
                                dataHolder.getViewId()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Complete the manager session.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun completeManagerSession() {

        // Unlike the other calls, no loading state is set before this request, so observers go
        // straight from the previous state to success or error.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.completeManagerSession(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), "")
            )) {
                is Success -> receivedDocNetworkState.postValue(
                    NetworkState.success(
                        result.message,
                        "api_complete_manager_session"
                    )
                )
                is Failure -> receivedDocNetworkState.postValue(
                    NetworkState.error(
                        result.e,
                        "api_complete_manager_session"
                    )
                )
            }
        }
    }

    /**
     * Fetch all allowed cloud providers of the current signing user.
     * */

    fun fetchAllowedCloudProviders() {

        // The provider list is stored in dataHolder only on success, so a no-internet return
        // leaves any earlier list in place.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        receivedDocNetworkState.value =
            NetworkState.loading(apiName = "fetch_allowed_cloud_providers")

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.fetchAllowedCloudProviders(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), "")
            )) {
                is Success -> {
                    // An empty provider list is turned into an error carrying a localized message
                    // instead of a success, so screens never proceed with zero providers.
                    if (result.data.isNotEmpty()) {
                        // The list is stored before the success state is posted, so an observer
                        // reacting to success can read the providers from dataHolder.
                        dataHolder.setCloudProvidersDetail(result.data)
                        receivedDocNetworkState.postValue(
                            NetworkState.success(
                                result.message,
                                "fetch_allowed_cloud_providers"
                            )
                        )
                    } else {
                        receivedDocNetworkState.postValue(
                            NetworkState.error(
                                signSDKException = ZSSDKFailureException(
                                    errorMessage = zssdkUtil.getStringResource(
                                        R.string.zsign_sdk_editor_cloud_provider_empty_message
                                    )
                                ),
                                apiName = "fetch_allowed_cloud_providers"
                            )
                        )
                    }
                }
                is Failure -> {
                    // The repository's own exception is passed through, unlike the empty-list case
                    // above, which builds a new one.
                    receivedDocNetworkState.postValue(
                        NetworkState.error(
                            result.e,
                            "fetch_allowed_cloud_providers"
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetch the document details of the given guest signer.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    /** The request as the editor last loaded it, for the screens that read it back. */
    private val documentDetailsLiveData = MutableLiveData<DomainDocumentDetails>()

    fun getDocumentDetailsLiveData(): MutableLiveData<DomainDocumentDetails> = documentDetailsLiveData

    /** A host loads the request it hosts; every other signer loads it as a guest. */
    fun fetchRequestDetails() {
        // Each branch checks the network and posts its own state under a different API name,
        // "host_document_details" or "received_document_details".
        if (dataHolder.isHost()) fetchHostRequestDetails() else fetchGuestRequestDetails()
    }

    fun fetchGuestRequestDetails() {

        // Returning here sets no loading state, so NO_INTERNET is the only signal the caller gets.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        // Set synchronously before the coroutine starts, so the loading state always reaches
        // observers ahead of the result.
        receivedDocNetworkState.value = NetworkState.loading(
            apiName = "received_document_details"
        )

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.fetchGuestRequestDetails(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), ""),
                true
            )) {
                is Success -> {
                    // Visible-sign settings are passed on only when the response has them;
                    // otherwise dataHolder keeps whatever it held before.
                    val visibleSignSettings =
                        result.data.visibleSignatureSetting
                    if (visibleSignSettings != null)
                        dataHolder.setVisibleSignSettings(
                            isVisibleSign = visibleSignSettings.visibleSignEnabled,
                            isVisibleSignReason = visibleSignSettings.allowVisibleSignReason
                        )

                    // Must run before processGuestRequestDetails, since that method reads the view
                    // type this call sets.
                    applyDocumentDetails(result.data)
                    processGuestRequestDetails(result.data)
                    // The summary sheet warns about the sender when the signed-in account flags
                    // this requester; without a sign-in the check fails and no warning shows.
                    (repository.isTrustedRequester(result.data.requesterEmail) as? Success<Boolean>)?.let {
                        // Only a Success result updates the flag; on any other result the previous
                        // value of showTrustWarning stays in dataHolder.
                        dataHolder.showTrustWarning = it.data
                    }
                    // Posted after the guest details, so an observer of this state finds the
                    // details already posted.
                    receivedDocNetworkState.postValue(
                        NetworkState.success(
                            result.message,
                            "received_document_details"
                        )
                    )
                }
                is Failure -> {
                    // On failure nothing is applied to dataHolder and no guest details are posted.
                    receivedDocNetworkState.postValue(
                        NetworkState.error(
                            result.e,
                            "received_document_details"
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetch the document details of the host request.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun fetchHostRequestDetails() {

        // Same no-internet handling as the guest load.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        receivedDocNetworkState.value = NetworkState.loading(
            apiName = "host_document_details"
        )

        viewModelScope.launch(Dispatchers.IO) {
            // The host load takes only the request id; the boolean passed here is false where the
            // guest load passes true.
            when (val result = repository.getRequestDetails(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                false
            )) {
                is Success -> {
                    // Same visible-sign handling as the guest path, so both entry points leave
                    // dataHolder in the same shape.
                    val visibleSignSettings =
                        result.data.visibleSignatureSetting
                    if (visibleSignSettings != null)
                        dataHolder.setVisibleSignSettings(
                            isVisibleSign = visibleSignSettings.visibleSignEnabled,
                            isVisibleSignReason = visibleSignSettings.allowVisibleSignReason
                        )

                    // Applied before the details are posted, so observers of hostRequestDetails
                    // read a dataHolder that already has the request, view type and settings.
                    applyDocumentDetails(result.data)
                    // Hosts skip processGuestRequestDetails, so there is no sub-action fetch and
                    // no second requestStatus overwrite on this path.
                    hostRequestDetails.postValue(result.data)
                    // The success state is posted after the details, matching the guest path's
                    // order.
                    receivedDocNetworkState.postValue(
                        NetworkState.success(
                            result.message,
                            "host_document_details"
                        )
                    )
                }
                is Failure -> {
                    // On failure the previous host details, if any, stay posted.
                    receivedDocNetworkState.postValue(
                        NetworkState.error(
                            result.e,
                            "host_document_details"
                        )
                    )
                }
            }
        }
    }

    /**
     * Forward guest signer's request
     *
     * @param forwardRequestModel to be sent in the api request body.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun forwardGuestRequest(forwardRequestModel: ForwardRequestModel) {
        // The model is sent as given, with no checks on its contents here.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        // The progress message is resolved on the calling thread before the coroutine starts, and
        // it travels with the loading state.
        val message =
            zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_forward_progress_message)

        // Loading, success and error for this call all share the API name "forward_guest_signing".
        receivedDocNetworkState.value =
            NetworkState.loading(message, "forward_guest_signing")

        // No state in this class changes on success; the screen acts on the posted state alone.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.forwardGuestRequest(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), ""),
                forwardRequestModel
            )) {
                is Success -> receivedDocNetworkState.postValue(
                    NetworkState.success(
                        result.message,
                        "forward_guest_signing"
                    )
                )
                is Failure -> receivedDocNetworkState.postValue(
                    NetworkState.error(
                        result.e,
                        "forward_guest_signing"
                    )
                )
            }
        }
    }

    /**
     * Decline guest signer's request
     *
     * @param declineReason for rejecting the document.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun rejectGuestRequest(declineReason: String) {

        // Same pattern as forwarding: a network check, then a localized loading message, then the
        // repository call.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        // Resolved before the coroutine starts, like the forward message above.
        val message =
            zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_decline_progress_message)

        // The decline reason is passed through unchanged to the repository.
        receivedDocNetworkState.value =
            NetworkState.loading(message, "reject_guest_signing")

        // The outcome is reported only through receivedDocNetworkState under
        // "reject_guest_signing".
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.rejectGuestRequest(
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), ""),
                declineReason
            )) {
                is Success -> receivedDocNetworkState.postValue(
                    NetworkState.success(
                        result.message,
                        "reject_guest_signing"
                    )
                )
                is Failure -> receivedDocNetworkState.postValue(
                    NetworkState.error(
                        result.e,
                        "reject_guest_signing"
                    )
                )
            }
        }
    }

    /**
     * Save the given field for the signed request.
     *
     * @param viewId ID of the field currently in focus.
     *
     * @param subFieldId ID of the sub field.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    /** A field's value changed on the page: it is saved to the request at once. */
    fun onFieldValueChanged(viewId: Int, subFieldId: String?) = saveFields(viewId, subFieldId)

    /**
     * Saves the field whose view id is given. If dataHolder has no field for that id, nothing is
     * sent and no state changes, and the in-progress flag stays false.
     */
    fun saveFields(viewId: Int, subFieldId: String?) {

        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        // The field object is read now and handed to the coroutine, so later edits to the map do
        // not change what this request sends.
        val field = dataHolder.getFieldsMap()[viewId]

        if (field != null) {
            if (!isNetworkAvailable()) {
                receivedDocNetworkState.value = NetworkState.NO_INTERNET
                return
            }

            // Set before the coroutine starts and cleared on both outcomes, so
            // isSaveFieldInProgress reports true exactly while a save is in flight.
            isSaveFieldInProgress = true

            // The API name "save_fields" lets observers tell this from the other saves sharing the
            // stream.
            receivedDocNetworkState.value = NetworkState.loading("", "save_fields")

            viewModelScope.launch(Dispatchers.IO) {
                // The sub-field id may be null and is passed through as is.
                when (val result = repository.saveField(
                    getStringOrDefault(dataHolder.getRequestId(), ""),
                    getStringOrDefault(dataHolder.getActionId2(), ""),
                    field,
                    subFieldId
                )) {
                    is Success -> {
                        // Cleared before the state is posted, so an observer reacting to success
                        // or error already sees the flag as false.
                        resetSaveFieldInProgress()
                        receivedDocNetworkState.postValue(
                            NetworkState.success(
                                result.message,
                                "save_fields"
                            )
                        )
                    }
                    is Failure -> {
                        // Cleared on failure too, so a failed save never leaves the flag stuck at
                        // true.
                        resetSaveFieldInProgress()
                        receivedDocNetworkState.postValue(
                            NetworkState.error(
                                result.e,
                                "save_fields"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Function to check whether all sub action details are filled in.
     *
     * @return true if available else false
     * */

    fun hasValidSubActionDetails(): Boolean {
        // Starts true and is only ever set to false, so one bad entry makes the whole result
        // false. return@forEach only moves on to the next entry and does not stop the loop.
        var hasValidDetails = true
        // An empty list is never valid, so hasValidSubActionDetails returns false before any
        // details are fetched.
        if (subActionDetails.isNotEmpty()) {
            subActionDetails.forEach {
                // Each entry needs a name, then an email, and, when hasSmsMode is set, both a
                // phone number and a country ISO code, each check going through booleanOrFalse.
                // For example, with two entries where the second has a name but no email, the
                // result is false.
                if (it.recipientName?.isNotEmpty().booleanOrFalse()) {
                    if (!it.recipientEmail?.isNotEmpty().booleanOrFalse()) {
                        hasValidDetails = false
                        return@forEach
                    } else {
                        if (it.hasSmsMode) {
                            // Either a phone number or a country code failing its check is enough
                            // to fail the entry.
                            if (!it.recipientPhoneNumber?.isNotEmpty().booleanOrFalse() || !it.recipientCountryCodeISO?.isNotEmpty().booleanOrFalse()) {
                                hasValidDetails = false
                                return@forEach
                            }
                        }
                    }
                } else {
                    hasValidDetails = false
                    return@forEach
                }
            }
        } else hasValidDetails = false

        // Reads the committed subActionDetails, not the edited list, so edits count only after
        // submitSubActionDetails succeeds or setSubActionDetails is called.
        return hasValidDetails
    }

    /**
     * Function to store updates to be submitted to the server
     * */

    internal var editedSubActionDetails = listOf<DomainSubActionDetail>()

    /**
     * Replaces the whole staged list; submitSubActionDetails sends whatever list is set here.
     */
    fun setEditedSubActionDetails(details: List<DomainSubActionDetail>) {
        editedSubActionDetails = details
    }

    fun getEditedSubActionDetails() = editedSubActionDetails

    /**
     * Function to save the latest reference of sub action details.
     * */

    fun setSubActionDetails(details: List<DomainSubActionDetail>) {
        // Replaces the committed list that hasValidSubActionDetails checks; submitSubActionDetails
        // calls this on success.
        subActionDetails = details
    }

    /**
     * Function to return the latest reference of sub action details.
     *
     * @return list of details
     * */

    fun getSubActionDetails() = subActionDetails

    /**
     * Submit the edited sub action details.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun submitSubActionDetails() {
        // Sends editedSubActionDetails, not the committed list; on success the edited list becomes
        // the committed one.
        if (!isNetworkAvailable()) {
            receivedDocNetworkState.value = NetworkState.NO_INTERNET
            return
        }

        // Chosen by view type: MANAGE gets the recipient-details message, and every other view
        // type gets the witness-details message.
        val message: Int =
            if (dataHolder.getViewType() == ActionType.MANAGE.type) {
                R.string.zsign_sdk_submit_recipient_details_loading_message
            } else R.string.zsign_sdk_submit_witness_details_loading_message

        // The resource id is resolved to text here, on the calling thread, before the request
        // starts.
        receivedDocNetworkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(message),
            "api_submit_sub_action_details"
        )

        // The edited list is read inside the coroutine, so a setEditedSubActionDetails call made
        // before it runs changes what is sent.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.submitSubActionsDetails(
                editedSubActionDetails,
                getStringOrDefault(dataHolder.getRequestId(), ""),
                getStringOrDefault(dataHolder.getActionId2(), "")
            )) {
                is Success -> {
                    // Committed only on success, so a failed submit leaves subActionDetails as
                    // before while keeping the edits for a retry.
                    setSubActionDetails(editedSubActionDetails)
                    receivedDocNetworkState.postValue(
                        NetworkState.success(
                            result.message,
                            "api_submit_sub_action_details"
                        )
                    )
                }
                is Failure -> receivedDocNetworkState.postValue(
                    NetworkState.error(
                        result.e,
                        "api_submit_sub_action_details"
                    )
                )
            }
        }
    }

    /**
     * Function to save all document details in the [ZSSDKEditorViewModel]
     *
     * @param details instance of [DomainDocumentDetails]
     * */

    fun applyDocumentDetails(details: DomainDocumentDetails) {
        // Every later call in this class reads its request and action ids back from dataHolder.
        dataHolder.setRequestAndActionIds(details)
        dataHolder.loadDocuments(details.documentList)
        // Without signer settings, the skip-signing flag and image field modes keep their earlier
        // values, but applySignerSettings is still called with the null value.
        if (details.signerSetting != null) {
            // The flag is the inverse of isSignLaterDisabled: false there means skip signing is
            // enabled.
            isSkipSigningEnabled = !details.signerSetting.isSignLaterDisabled
            allowedImageFieldModes = details.signerSetting.allowedImageFieldModes
        }
        dataHolder.applySignerSettings(details.signerSetting)
        // Only attachments and actions come from the details; the other two arguments are a fixed
        // empty string and an empty list.
        dataHolder.setAttachmentsAndRecipients(details.attachments, details.actions, "", arrayListOf())

        // Signature images are loaded only when the signer is neither host nor guest.
        if (!dataHolder.isHost() && !dataHolder.isGuest()) {
            dataHolder.loadSignatureImages()
        }

        val actions = details.actions
        if (actions.isNotEmpty()) {
            // Only the first action decides status, payment and view type.
            val action = details.actions[0]

            // myStatus is filled from the first action's status only when it is blank and that
            // status is present; an existing myStatus is kept.
            if (getStringOrDefault(details.myStatus, "").isEmpty() && !action.actionStatus.isNullOrEmpty()) {
                details.myStatus = action.actionStatus
            }

            dataHolder.getPaymentFieldDetails().hasPayment = action.hasPayment
            // Sets the view type that processGuestRequestDetails and submitSubActionDetails read
            // later.
            dataHolder.setViewType(action.actionType)

            val requestStatus = action.actionStatus

            // These eight statuses are stored lowercased with the default locale as the request
            // status; any other status leaves requestStatus untouched.
            if (requestStatus == ActionStatus.SIGNED.action || requestStatus == ActionStatus.REJECTED.action || requestStatus == ActionStatus.FORWARDED.action || requestStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action || requestStatus == ActionStatus.MANUALLY_SIGNED.action || requestStatus == ActionStatus.APPROVED.action || requestStatus == ActionStatus.AWAITING_FOR_SUBACTION.action || requestStatus == ActionStatus.MANAGER_ACTIONS_COMPLETED.action) {
                details.requestStatus = requestStatus.lowercase(Locale.getDefault())
            } else {
                // The view type just set from the action type is compared with an action-status
                // value; on a match, offline signing permission is worked out from the action's
                // fields.
                if (dataHolder.getViewType() == ActionStatus.IN_PERSON_SIGN.action) {
                    dataHolder.updateOfflineSigningPermission(action.fields)
                }
            }
        }

        // Set on every call, even when the request has no actions.
        details.signId = dataHolder.getAccessCode()

        // Passed to dataHolder last, after all the changes above, so dataHolder gets the final
        // myStatus, requestStatus and signId.
        dataHolder.setDocumentDetails(details)
    }

    /**
     * Function to save image fields.
     *
     * @param bitmap instance of [Bitmap]
     *
     * @param widgetId id of the field which needs to be saved.
     *
     * It will be performed in [Dispatchers.IO]
     * */

    fun saveImageField(bitmap: Bitmap, widgetId: Int) {
        // Does nothing, and sets no state, when the widget id has no field in dataHolder.
        val field = dataHolder.getFieldsMap()[widgetId]
        if (field != null) {
            if (!isNetworkAvailable()) {
                receivedDocNetworkState.value = NetworkState.NO_INTERNET
                return
            }

            // The field name is put into the progress message, so the user sees which image is
            // uploading.
            val fieldName = getStringOrDefault(field.fieldName, "")
            val message =
                zssdkUtil.getStringResource(R.string.zsign_sdk_image_field_uploading_snackbar_message)
                    .format(fieldName)

            // Loading, success and error for this call all share the API name "save_image_field".
            receivedDocNetworkState.value = NetworkState.loading(message, "save_image_field")

            // The field and document ids are read from the field object found before the coroutine
            // starts.
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = repository.saveImageField(
                    getStringOrDefault(dataHolder.getRequestId(), ""),
                    getStringOrDefault(dataHolder.getActionId2(), ""),
                    getStringOrDefault(field.fieldId, ""),
                    getStringOrDefault(field.documentId, ""),
                    bitmap,
                    true
                )) {
                    is Success -> receivedDocNetworkState.postValue(
                        NetworkState.success(
                            result.message,
                            "save_image_field",
                            widgetId
                        )
                    )
                    is Failure -> receivedDocNetworkState.postValue(
                        NetworkState.error(
                            result.e,
                            "save_image_field",
                            widgetId
                        )
                    )
                }
            }
        }
    }

    /**
     * To check whether skip signing option is enabled or not.
     *
     * @return true/false
     * */

    fun isSkipSigningEnabled() = isSkipSigningEnabled

    /**
     * To check whether save field API is in progress or not.
     *
     * @return true/false
     * */

    fun isSaveFieldInProgress() = isSaveFieldInProgress

    /**
     * To reset [isSaveFieldInProgress].
     * */

    fun resetSaveFieldInProgress() {
        // Also called from saveFields' coroutine on both outcomes.
        isSaveFieldInProgress = false
    }

    // --------------------------- FACTORY CLASS ----------------------------------------------------

    class Factory(
        private val dataHolder: ZSSDKEditorViewModel
    ) : ViewModelProvider.Factory {
        /**
         * The check below ensures this view model is an instance of T, so the unchecked cast in
         * the return holds at runtime.
         */
        @Suppress("Unchecked_Cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that this view model cannot be assigned to is rejected with a
            // ZSSDKFailureException carrying a localized unknown-view-model message.
            if (!modelClass.isAssignableFrom(ZSSDKEditorReceivedDocViewModel::class.java)) {
                throw ZSSDKFailureException(
                    errorCode = 11,
                    errorMessage = ZSSDKUtil.getInstance().getStringResource(R.string.zsign_sdk_error_msg_unknown_viewmodel)
                )
            }
            // Each call builds a new instance around the same dataHolder, so instances made by one
            // factory share its state.
            return ZSSDKEditorReceivedDocViewModel(dataHolder) as T
        }
    }
}
