/*
 * A view model for the received-document editor that turns user actions into repository calls and
 * reports their progress through one shared networkState event stream. Most operations post a
 * loading state tagged with a fixed string before launching on a Main-dispatcher scope, then post
 * success or error with the same tag, so observers can tell which operation a state belongs to.
 * Request id, action id, the field map and the document metadata all come from the
 * SignSDKDocumentEditorViewModel passed to the Factory. Fetched guest and host details also land
 * in their own LiveData, and onCleared cancels the shared job.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.cropCircle
import com.zoho.sign.sdk.extension.getResizedBitmap
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.modifyOrientation
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.settings.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignSDKReceivedDocumentEditorViewModel(
    private val dataHolder: SignSDKDocumentEditorViewModel
) : ViewModel() {
    /**
     * Parent job of viewModelScope; cancelling it in onCleared stops every coroutine launched
     * through that scope.
     */
    private val viewModelJob = Job()
    /**
     * The Main dispatcher lets the code after each suspending repository call assign
     * LiveData.value directly, which must happen on the main thread.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)


    private val signSDKRepository = SignSDK.instance.signSdkRepository

    /**
     * One event stream is shared by all operations, so a later loading state replaces an earlier
     * one; the paramsTag string is the only way observers can tell results apart.
     */
    private val _networkState = SingleLiveEvent<NetworkState>()
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    private val signSDKUtil = SignSDKUtil.instance

    private val _guestDocumentDetails = MutableLiveData<DomainDocumentDetails>()
    val guestDocumentDetails: LiveData<DomainDocumentDetails>
        get() = _guestDocumentDetails

    private val _hostDocumentDetails = MutableLiveData<DomainDocumentDetails>()
    val hostDocumentDetails: LiveData<DomainDocumentDetails>
        get() = _hostDocumentDetails
    var allowedImageFieldModes: DomainAllowedImageFieldModes? = null

    /**
     * These getters read dataHolder on every access, so they show its current values rather than a
     * copy taken at construction.
     */
    val documentName: String?
        get() = dataHolder.requestName

    val ownerName: String?
        get() = dataHolder.ownerName

    val ownerEmail: String?
        get() = dataHolder.ownerEmail

    val orgName: String?
        get() = dataHolder.orgName

    val description: String?
        get() = dataHolder.description

    val privateNotes: String?
        get() = dataHolder.privateNotes

    val notes: String?
        get() = dataHolder.notes

    val expireBy: Long
        get() = dataHolder.expireBy

    val createdTime: Long
        get() = dataHolder.createdTime

    var isSkipSigningEnabled = false


    /**
     * Loading is posted before launch, so observers see it before any result. Only
     * SignSDKException becomes an error state; a null response fails at the !! instead.
     */
    fun getGuestDocumentDetails() {
        _networkState.value = NetworkState.loading(
            paramsTag = "received_document_details"
        )
        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.getGuestDocumentDetails(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    true
                )
                // The details are stored before the success state is posted, so an observer
                // reacting to success can already read guestDocumentDetails.
                _guestDocumentDetails.value = createdRequests!!.data as DomainDocumentDetails
                _networkState.value =
                    NetworkState.success(
                        createdRequests.message,
                        "received_document_details"
                    )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e,
                    "received_document_details"
                )
            }
        }
    }

    fun getCloudProviders() {
        _networkState.value = NetworkState.loading(paramsTag = "cloud_providers_detail")
        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.fetchCloudProviders(
                    dataHolder.requestId,
                    dataHolder.actionId
                )
                // The provider list is not kept in a field here; it travels only as the payload of
                // the success state.
                _networkState.value = NetworkState.success(
                    createdRequests!!.message, "cloud_providers_detail", createdRequests.data
                )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e, "cloud_providers_detail"
                )
            }
        }

    }

    /**
     * Unlike the detail fetches, this uses safe calls, so a null response posts success with a
     * null payload rather than failing.
     */
    fun getCloudProviderSettings(cloudProviderId: Int, loadingMessage: String) {
        _networkState.value =
            NetworkState.loading(
                loadingMessage,
                "api_cloud_provider_settings"
            )

        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.getCloudProviderSettings(
                    cloudProviderId
                )
                _networkState.value = NetworkState.success(
                    createdRequests?.message.getStringValue(),
                    "api_cloud_provider_settings",
                    createdRequests?.data
                )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e,
                    "api_cloud_provider_settings"
                )
            }
        }
    }

    /**
     * Mirrors getGuestDocumentDetails, but results go to hostDocumentDetails under the
     * host_document_details tag.
     */
    fun getHostDocumentDetails() {
        _networkState.value = NetworkState.loading(
            paramsTag = "host_document_details"
        )
        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.getHostDocumentDetails(
                    dataHolder.requestId,
                    dataHolder.actionId
                )
                _hostDocumentDetails.value = createdRequests!!.data as DomainDocumentDetails
                _networkState.value =
                    NetworkState.success(
                        createdRequests.message,
                        "host_document_details"
                    )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e,
                    "host_document_details"
                )
            }
        }
    }

    /**
     * Runs the image pipeline in stages: decode and orientation fixing on an IO coroutine, then
     * cropping and upload on Main. If the file cannot be decoded, no upload starts and no network
     * state is posted.
     */
    fun reuploadImage(recipientFieldInfo: RecipientFieldInfo) {
        val file = File(recipientFieldInfo.imagePath)
        CoroutineScope(Dispatchers.IO).launch {
            // If modifyOrientation yields null, the file is decoded a second time without the
            // orientation step.
            val bitmapTemp = BitmapFactory.decodeFile(file.absolutePath)
                .modifyOrientation(file.absolutePath)
                ?: BitmapFactory.decodeFile(file.absolutePath)

            val resizedBitmap = bitmapTemp?.getResizedBitmap(1999)

            withContext(Dispatchers.Main) {

                // Circular cropping is applied only when the field asks for it; otherwise the
                // resized bitmap is uploaded unchanged.
                val croppedBitmap = if (recipientFieldInfo.isCropCircle) {
                    resizedBitmap?.cropCircle()
                } else {
                    resizedBitmap
                }
                if (croppedBitmap != null) {
                    // The offline state is queried, but the image is uploaded either way
                    dataHolder.isAvailableOffline()
                    uploadImage(
                        recipientFieldInfo.fieldPosId,
                        croppedBitmap
                    )
                }
            }
        }

    }

    /**
     * Resolves widgetId through dataHolder.fieldsMap; an id with no entry is dropped silently,
     * with no loading or error state.
     */
    fun uploadImage(widgetId: Int, bitmap: Bitmap) {

        val recipientFieldInfo =
            dataHolder.fieldsMap[widgetId]
        if (recipientFieldInfo != null) {
            saveImageField(widgetId, recipientFieldInfo, bitmap)
        }
    }

    private fun saveImageField(
        widgetId: Int, recipientFieldInfo: RecipientFieldInfo, bitmap: Bitmap
    ) {
        // The field's name is used as the loading message, so the UI can say which field is being
        // saved.
        _networkState.value = NetworkState.loading(
            recipientFieldInfo.fieldName.getStringValue(), "save_image_field"
        )
        viewModelScope.launch {
            try {
                val message = signSDKRepository.saveImageField(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    recipientFieldInfo.fieldId.getStringValue(),
                    recipientFieldInfo.documentId.getStringValue(),
                    bitmap
                )
                // widgetId is the payload of both success and error, letting the UI update the
                // matching widget when several uploads overlap.
                _networkState.value = NetworkState.success(
                    message.getStringValue(), "save_image_field", widgetId
                )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e, `value` = widgetId, paramsTag = "save_image_field"
                )
            }
        }
    }

    /**
     * When checkNetworkConnection reports no connection, nothing is posted to networkState. As in
     * uploadImage, an unknown widgetId is ignored.
     */
    fun saveTextFields(widgetId: Int, subFieldId: String? = null) {

        if (!checkNetworkConnection()) return

        val recipientFieldInfo = dataHolder.fieldsMap[widgetId]

        if (recipientFieldInfo != null) {
            saveFields(recipientFieldInfo, subFieldId)
        }
    }

    /**
     * Sends the field's type, default value, current value, optional subFieldId and fieldId in one
     * request; results carry no widget id, so overlapping saves cannot be told apart.
     */
    private fun saveFields(
        recipientFieldInfo: RecipientFieldInfo, subFieldId: String?
    ) {

        // The loading message is empty, which differs from the image save that shows the field
        // name.
        _networkState.value = NetworkState.loading("", "save_fields")
        viewModelScope.launch {
            try {
                val message = signSDKRepository.saveFields(
                    dataHolder.requestId,
                    dataHolder.actionId,
                    recipientFieldInfo.fieldType,
                    recipientFieldInfo.defaultValue,
                    recipientFieldInfo.fieldValue,
                    subFieldId,
                    recipientFieldInfo.fieldId
                )
                _networkState.value = NetworkState.success(
                    message.getStringValue(), "save_fields"
                )
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e, paramsTag = "save_fields"
                )
            }
        }
    }


    /**
     * declineReason is passed through unchanged; the caller supplies the loading text shown while
     * the rejection is in flight.
     */
    fun rejectGuestDocument(loadingMessage: String, declineReason: String) {
        _networkState.value = NetworkState.loading(
            loadingMessage, "reject_guest_signing"
        )
        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.rejectGuestDocument(
                    dataHolder.requestId, dataHolder.actionId, declineReason
                )
                // Only the server message is forwarded on success; no document state in this class
                // changes after a rejection.
                _networkState.value =
                    NetworkState.success(createdRequests!!.message, "reject_guest_signing")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e, "reject_guest_signing"
                )
            }
        }
    }

    /**
     * Forwards the request to the named recipient with the given reason, reporting progress under
     * the forward_guest_signing tag.
     */
    fun forwardGuestDocument(recipientName: String, recipientEmail: String, reason: String, loadingMessage: String) {
        _networkState.value = NetworkState.loading(
            loadingMessage, "forward_guest_signing"
        )
        viewModelScope.launch {
            try {
                val createdRequests = signSDKRepository.forwardGuestDocument(
                    dataHolder.requestId, dataHolder.actionId, recipientName, recipientEmail, reason
                )
                _networkState.value =
                    NetworkState.success(createdRequests!!.message, "forward_guest_signing")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(
                    e, "forward_guest_signing"
                )
            }
        }
    }

    /**
     * Returns the repository's LiveData as is, without posting to networkState or launching a
     * coroutine here.
     */
    fun loadRecipientExperience(): LiveData<DomainRecipientExperience> {
        return signSDKRepository.loadRecipientExperience()
    }


    /**
     * Builds the view model with the shared editor holder, since the default provider cannot
     * supply that constructor argument.
     */
    class Factory(private val dataHolder: SignSDKDocumentEditorViewModel) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that cannot accept this view model makes create throw a
            // SignSDKException instead of returning.
            if (modelClass.isAssignableFrom(SignSDKReceivedDocumentEditorViewModel::class.java)) {
                return SignSDKReceivedDocumentEditorViewModel(
                    dataHolder
                ) as T
            }
            throw SignSDKException(
                errorCode = 11,
                message = SignSDKUtil.instance.getString(R.string.zsign_sdk_error_msg_unknown_viewmodel)
            )
        }
    }

    /**
     * Cancelling the job stops pending repository calls launched on viewModelScope, so they cannot
     * post results after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
