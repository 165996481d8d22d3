package com.zoho.sign.sdk.editor.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SignSDKDocumentEditorViewModel : ViewModel() {
    private lateinit var viewModelJob: Job
    private lateinit var viewModelScope: CoroutineScope
    private lateinit var signSDKRepository: SignSDKRepository
    private lateinit var fieldsMap: MutableMap<Int, RecipientFieldInfo>
    private lateinit var offlineSignedFieldData: String
    private lateinit var _networkState: SingleLiveEvent<NetworkState>
    private lateinit var documentPageModelList: ArrayList<DocumentPageModel>

    private var selectedRecipientPosition: Int = 0
    private var requestId: String? = null
    private var accessCode: String? = null
    private var isOfflineSigningPermitted: Boolean = false
    private var signatureImageBitmap: Bitmap? = null
    private var initialImageBitmap: Bitmap? = null
    private var stampImageBitmap: Bitmap? = null
    private lateinit var recipientList: MutableList<RecipientInfo>

    fun getUserContacts() {
        // LOADING is set before the coroutine starts, so observers see it before either success or
        // error.
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val result = signSDKRepository.fetchUserContacts()
                _networkState.value = NetworkState.success(result?.message.getStringValue())
            } catch (sdkException: SignSDKException) {
                _networkState.value = NetworkState.error(sdkException)
            }
        }
    }

    suspend fun getCurrentAttachmentList(): List<DomainAttachment> = withContext(Dispatchers.Main) { signSDKRepository.getCurrentAttachmentList() }

    suspend fun deleteAllAttachments() {
        withContext(Dispatchers.Main) { signSDKRepository.deleteAllAttachments() }
    }

    private lateinit var signSDKUtil: SignSDKUtil

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Offline signing can only be narrowed here, never granted. If it is already off, the fields
     * are ignored. A single "Attachment" or "Image" field turns it off. An empty list leaves it
     * on.
     */
    fun updateOfflinePermissionStatus(fields: List<DomainField>) {
        if (!isOfflineSigningPermitted) return

        var type: String?
        for (field in fields) {
            type = field.fieldTypeName
            if ("Attachment" == type || "Image" == type) {
                isOfflineSigningPermitted = false
                return
            }
        }
        isOfflineSigningPermitted = true
    }

    fun isOfflineSigningPermitted() = isOfflineSigningPermitted

    fun fetchOfflineSignedData() {
        viewModelScope.launch {
            try {
                val result = signSDKRepository.fetchOfflineSignedData(accessCode.getStringValue())
                val dataMap = result.first
                if (dataMap != null) {
                    // Each flag is read as a Boolean and a missing key counts as false. A bitmap
                    // is loaded only for the kinds flagged true, so the others keep their previous
                    // value.
                    if (dataMap.getOrDefault("Signature", false) as Boolean) {
                        signatureImageBitmap = signSDKUtil.getImageBitmap(accessCode.getStringValue(), "Signature")
                    }
                    if (dataMap.getOrDefault("Initial", false) as Boolean) {
                        initialImageBitmap = signSDKUtil.getImageBitmap(accessCode.getStringValue(), "Initial")
                    }
                    if (dataMap.getOrDefault("Stamp", false) as Boolean) {
                        stampImageBitmap = signSDKUtil.getImageBitmap(accessCode.getStringValue(), "Stamp")
                    }
                }

                // This must run before updateOfflineSignedFieldValue, which parses
                // offlineSignedFieldData. Success is posted only after the fields have been
                // updated.
                setOfflineSignedFieldData(result.second)
                updateOfflineSignedFieldValue()
                _networkState.value = NetworkState.success(operation = "fetch_offline_signed_data")
            } catch (sdkException: SignSDKException) {
                _networkState.value = NetworkState.error(e = sdkException, operation = "fetch_offline_signed_data")
            }
        }
    }

    // Applies the offline signed values to the fields of the selected recipient.
    fun updateOfflineSignedFieldValue() {
        // A string that is not valid JSON makes JSONObject throw. A missing "field_data" or a
        // missing group only skips those values.
        val fieldData = JSONObject(offlineSignedFieldData).optJSONObject("field_data")
        val textFieldData = fieldData?.optJSONObject("field_text_data")
        val dateFieldData = fieldData?.optJSONObject("field_date_data")
        val checkboxData = fieldData?.optJSONObject("field_boolean_data")
        val radioData = fieldData?.optJSONObject("field_radio_data")
        for (i in fieldsMap.keys) {
            val fieldInfo = fieldsMap[i] ?: continue
            if (textFieldData != null) {
                for (key in textFieldData.keys()) {
                    if (fieldInfo.fieldId == key) {
                        fieldsMap[i]?.fieldValue = textFieldData.getString(key)
                    }
                }
            }
            // The groups are applied in order: text, date, checkbox. If one id appears in several
            // groups, the later group's value replaces the earlier one.
            if (dateFieldData != null) {
                for (key in dateFieldData.keys()) {
                    if (fieldInfo.fieldId == key) {
                        fieldsMap[i]?.fieldValue = dateFieldData.getString(key)
                    }
                }
            }
            if (checkboxData != null) {
                for (key in checkboxData.keys()) {
                    if (fieldInfo.fieldId == key) {
                        fieldsMap[i]?.fieldValue = checkboxData.getString(key).toString()
                    }
                }
            }
            if (radioData != null) {
                for (key in radioData.keys()) {
                    if (fieldInfo.fieldId == key) {
                        // A radio field stores the chosen sub-field id. Matching sub-fields are
                        // set to true, and the others are never reset to false.
                        fieldInfo.subFieldList.forEachIndexed { index, subField ->
                            if (subField.subFieldId == radioData.getString(key).toString()) {
                                fieldsMap[i]!!.subFieldList[index].defaultValue = true
                            }
                        }
                    }
                }
            }
        }
        // The updated map is written back only to the recipient at selectedRecipientPosition.
        recipientList[selectedRecipientPosition].fields = fieldsMap
    }

    /**
     * Returns false at the first page image with no path. An empty page list, or pages with a
     * count of 0, count as downloaded.
     */
    fun checkAlreadyDownloaded(activity: Activity): Boolean {
        val rootDir = activity.getCacheDirectory(requestId.getStringValue()) + File.separator
        for (page in documentPageModelList) {
            for (i in 0 until page.pageCount) {
                val imgPath = getImagePath(rootDir, page.documentId, i)
                if (imgPath.isEmpty()) return false
            }
        }
        return true
    }

    fun getCustomDateFormat(): String {
        return "dd MMM yyyy"
    }

    enum class SupportViewModelType {
        SENT,
        RECEIVED,
        TEMPLATE
    }

}
