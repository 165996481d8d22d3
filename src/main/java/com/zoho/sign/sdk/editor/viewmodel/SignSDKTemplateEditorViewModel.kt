package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getBoolValue
import com.zoho.sign.sdk.extension.getDefaultErrorMessage
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This is the ViewModel class for the template editor
 *
 * @property dataHolder  holds the template details
 * @property networkState this provides information about the network request
 *
 */
internal class SignSDKTemplateEditorViewModel(private val dataHolder: SignSDKDocumentEditorViewModel) :
    ViewModel() {

    /**
     * Holds the information about the network requests
     */
    private val _networkState = SingleLiveEvent<NetworkState>()
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    /**
     * Holds the template details
     */
    private val _templateDocumentDetails = MutableLiveData<DomainTemplateDetails>()
    val templateDocumentDetails: LiveData<DomainTemplateDetails>
        get() = _templateDocumentDetails

    /**
     * ViewModel job
     */
    private val viewModelJob = Job()

    /**
     * ViewModel Coroutine Scope
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * SignSDKRepository instance
     */
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository

    /**
     * SignSDKUtil instance
     */
    private val signSDKUtil: SignSDKUtil = SignSDKUtil.instance

    /**
     * This function get the template details using template id and update the networkState, templateDocumentDetails
     */
    fun getTemplateDetails() {
        val templateId = dataHolder.templateId
        // An empty id posts an error straight away without a loading state and without any
        // request.
        if (templateId.isEmpty()) {
            _networkState.value = NetworkState.error(SignSDKException(-1, getDefaultErrorMessage()))
            return
        }
        // Observers tell this request apart by this exact tag string, so success and error must
        // use the same one.
        _networkState.value = NetworkState.loading(null, "template_document_details ")
        // The scope runs on Dispatchers.Main, so assigning LiveData.value inside the coroutine is
        // done on the main thread.
        viewModelScope.launch {
            try {
                val templateDetailResponseRequest =
                    signSDKRepository.getTemplateDocumentDetails(templateId)
                // Only SignSDKException is turned into an error state. Any other exception,
                // including a failed cast here, is not caught by this block.
                _templateDocumentDetails.value = templateDetailResponseRequest!!.data as DomainTemplateDetails
                _networkState.value = NetworkState.success(templateDetailResponseRequest.message, "template_document_details ")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "template_document_details ")

            }
        }
    }

    /**
     * This function saves the template and update the networkState
     *
     * @param loadingMessage the message to be shown in loading
     * @param nameFormatList possible name formats list
     */
    fun saveTemplate(loadingMessage: String, nameFormatList: List<String>) {
        _networkState.value = NetworkState.loading(loadingMessage, "save_template")
        // Because launch on Dispatchers.Main is dispatched later, the dataHolder values are read
        // when the coroutine starts, not when saveTemplate is called.
        viewModelScope.launch {
            try {
                val response = signSDKRepository.saveTemplate(
                    dataHolder.templateId,
                    dataHolder.dateFormat,
                    dataHolder.recipientList,
                    dataHolder.fieldTypesMap,
                    dataHolder.pagePositionModelList,
                    nameFormatList
                )
                _networkState.value = NetworkState.success(response!!.message, "save_template")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "save_template")

            }
        }
    }

    /**
     * This function converts the actionArrayList to a list of recipient details
     *
     * @param actionArrayList detailed information about the template fields
     * @param currentPage current visible page in the template
     * @return a list of template recipient details
     */
    fun getTemplateRecipientsMap(
        actionArrayList: List<DomainAction>,
        currentPage: Int
    ): ArrayList<RecipientInfo> {
        val recipientList: ArrayList<RecipientInfo> = ArrayList()
        // An empty input returns an empty list. Otherwise there is one RecipientInfo per action,
        // in input order.
        if (actionArrayList.isNotEmpty()) {
            for (domainAction in actionArrayList) {
                val recipientInfo = RecipientInfo(
                    domainAction.recipientName,
                    domainAction.recipientEmail,
                    domainAction.actionType.getStringValue(),
                    domainAction.privateMessage,
                    domainAction.verificationType,
                    domainAction.verificationCode.getStringValue(),
                    null,
                    domainAction.actionStatus, domainAction.actionId,
                    domainAction.verifyRecipient,
                    domainAction.signingOrder, domainAction.inPersonName,
                    domainAction.inPersonEmail, domainAction.isHost
                )
                recipientInfo.recipientRole = domainAction.role
                recipientInfo.countryCode =
                    domainAction.recipientCountryCode.getStringValue()
                recipientInfo.phoneNumber = domainAction.recipientPhoneNumber.getStringValue()
                // variable that holds the details of field instances
                val recipientFieldsMap: MutableMap<Int, RecipientFieldInfo> =
                    LinkedHashMap()
                // The counts on dataHolder are updated on every call, so converting the same list
                // twice counts its fields twice.
                for (field in domainAction.fields) {
                    // if the fieldType is of type Dropdown, custom date, textField, or checkBox then update the each field type instance count
                    when (field.fieldTypeName) {
                        "Dropdown" -> dataHolder.incrementDropdownCount()
                        "CustomDate" -> dataHolder.incrementCustomDateCount()
                        "Textfield" -> dataHolder.incrementTextFieldCount()
                        "Checkbox" -> dataHolder.incrementCheckboxCount()
                    }
                    // determines whether the field is readOnly or not
                    var isReadOnly = field.textFieldProperty?.isReadOnly.getBoolValue()
                    // if the fieldType is of type checkBox or radio group then update the isField readOnly
                    if (field.fieldTypeName == "Checkbox" || field.fieldTypeName == "Radiogroup") {
                        // These types take the read-only flag from the field itself rather than
                        // from textFieldProperty.
                        isReadOnly = field.isReadOnly
                    }
                    val pageNumber = getPageNumber(
                        field.documentId.getStringValue(),
                        field.pageNumber
                    )

                    val recipientField = RecipientFieldInfo(
                        field.fieldId,
                        signSDKUtil.decodeString(field.fieldName),
                        field.descriptionToolTip.getStringValue(),
                        field.fieldTypeName.getStringValue(),
                        field.fieldValue, field.height.toString(),
                        field.width.toString(), field.isMandatory,
                        field.xValue.toString(), field.yValue.toString(), pageNumber,
                        field.textFieldProperty, field.dateFormat, field.nameFormat,
                        field.defaultValue, isReadOnly, field.documentId, field.validation)
                    // increase the index count
                    dataHolder.indexIncrementer()
                    // combine the selected recipient position and index count to form the X
                    val x: Int = (dataHolder.selectedRecipientPosition + 1) * 1000 +
                            dataHolder.indexIncrementer
                    // create a Y variable by multiplying with the current page value(ie currentPage) to distinguish two same field in different pages
                    val y: Int = x * (currentPage + 1)
                    recipientField.fieldPosId = y
                    recipientField.dropDownValuesList = field.dropdownValues
                    // if the type is radio group then add their subfield properties here
                    if (field.fieldTypeName == "Radiogroup") {
                        // Sub-fields are copied only for Radiogroup. Other types keep the default
                        // subFieldList.
                        recipientField.subFieldList = field.subFields
                    }
                    // add the fieldInstance position id and the field
                    recipientFieldsMap[y] = recipientField
                }
                // the updated map is set to recipient details
                recipientInfo.fields = recipientFieldsMap
                recipientList.add(recipientInfo)
            }
        }
        return recipientList
    }

    /**
     * This function converts the ownerFieldsList to recipient details based on role (default or newly given)
     *
     * @param ownerFieldsList detailed information about the owner's fields
     * @param role the recipient role given to the owner's field
     * @param currentPage current visible page in the template
     * @return a list of template recipient details
     */
    fun parseOwnerFields(
        ownerFieldsList: List<DomainAction>,
        role: String,
        currentPage: Int
    ): ArrayList<RecipientInfo> {
        // The result always holds exactly one placeholder recipient carrying the given role, even
        // when ownerFieldsList is empty. The fields of all owners are merged into this one
        // recipient.
        val recipientInfo = RecipientInfo(
            "", "", 0, "",
            0, "", "",
            "", "", "",
            -1, "", "",
            false
        )
        recipientInfo.recipientRole = role
        val recipientList: ArrayList<RecipientInfo> = ArrayList()
        if (ownerFieldsList.isNotEmpty()) {
            // variable that holds the details of field instances
            val currentPageFields: MutableMap<Int, RecipientFieldInfo> =
                LinkedHashMap()
            for (owner in ownerFieldsList) {
                if (owner.fields.isNotEmpty()) {
                    for (currentPageField in owner.fields) {
                        // if the fieldType is of type Dropdown, custom date, textField, or checkBox then update the each field type instance count
                        when (currentPageField.fieldTypeName) {
                            "Dropdown" -> dataHolder.incrementDropdownCount()
                            "CustomDate" -> dataHolder.incrementCustomDateCount()
                            "Textfield" -> dataHolder.incrementTextFieldCount()
                            "Checkbox" -> dataHolder.incrementCheckboxCount()
                        }
                        // determines whether the field is readOnly or not
                        var isReadOnly = currentPageField.textFieldProperty?.isReadOnly.getBoolValue()
                        // if the fieldType is of type checkBox then update the isField readOnly
                        if (currentPageField.fieldTypeName == "Checkbox") {
                            // Unlike getTemplateRecipientsMap, only Checkbox takes isReadOnly from
                            // the field itself here. Radiogroup still uses textFieldProperty.
                            isReadOnly = currentPageField.isReadOnly
                        }
                        val pageNumber = getPageNumber(
                            currentPageField.documentId.getStringValue(),
                            currentPageField.pageNumber
                        )

                        val recipientField = RecipientFieldInfo(
                            currentPageField.fieldId,
                            signSDKUtil.decodeString(currentPageField.fieldName),
                            currentPageField.descriptionToolTip.getStringValue(),
                            currentPageField.fieldTypeName.getStringValue(),
                            currentPageField.fieldValue, currentPageField.height.toString(),
                            currentPageField.width.toString(), currentPageField.isMandatory,
                            currentPageField.xValue.toString(), currentPageField.yValue.toString(),
                            pageNumber,
                            currentPageField.textFieldProperty, currentPageField.dateFormat,
                            currentPageField.nameFormat, currentPageField.defaultValue, isReadOnly,
                            currentPageField.documentId.getStringValue(), currentPageField.validation
                        )
                        // increase the index count
                        dataHolder.indexIncrementer()
                        // combine the selected recipient position and index count to form the X
                        val x: Int = (dataHolder.selectedRecipientPosition + 1) * 1000 +
                                dataHolder.indexIncrementer
                        // create a Y variable by multiplying with the current page value(ie currentPage) to distinguish two same field in different pages
                        val y: Int = x * (currentPage + 1)
                        recipientField.fieldPosId = y
                        recipientField.dropDownValuesList = currentPageField.dropdownValues

                        // add the fieldInstance position id and the field
                        currentPageFields[y] = recipientField
                    }

                    // the updated map is set to recipient details
                    recipientInfo.fields = currentPageFields
                }
            }
        }
        recipientList.add(recipientInfo)
        return recipientList
    }

    /**
     * This function returns the accurate page number based on the document that is visible
     *
     * @param documentId field's documentId
     * @param actualPageNumber the position of the page in the visible document
     * @return the accurate page number based on the document that is visible
     */
    private fun getPageNumber(documentId: String?, actualPageNumber: Int): Int {
        // Walks documentIdMap in its iteration order and adds up the page counts of every document
        // that comes before the field's document, so the result is a page number across all
        // documents. For example, with counts A=3 and B=5, page 2 of B gives 3 + 2 = 5. An empty
        // map always gives 0.
        var pageNumber = 0
        val documentPagePositionMap = dataHolder.documentIdMap
        if (documentPagePositionMap.isNotEmpty()) {
            for (documentId1 in documentPagePositionMap.keys) {
                val count = documentPagePositionMap[documentId1]
                    ?: throw IllegalStateException("".toString())
                if (documentId1 == documentId) {
                    return pageNumber + actualPageNumber
                } else {
                    pageNumber += count
                }
            }
        }
        // Reached when documentId matches no key, so the result is the total page count of all
        // documents and actualPageNumber is ignored.
        return pageNumber
    }


    /**
     * In onCleared() we cancel the viewModelJob which cancels all coroutine launched by this viewModel
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops pending requests from updating LiveData after the ViewModel is
        // cleared.
        viewModelJob.cancel()
    }

    /**
     * Factory for constructing SignSDKTemplateEditorViewModel with parameter
     */
    internal class Factory(private val dataHolder: SignSDKDocumentEditorViewModel) :

        ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Any class other than SignSDKTemplateEditorViewModel fails with SignSDKException code
            // 11. The cast below is unchecked but holds because of this check.
            if (modelClass.isAssignableFrom(SignSDKTemplateEditorViewModel::class.java)) {
                return SignSDKTemplateEditorViewModel(dataHolder) as T
            }
            throw SignSDKException(
                11,
                SignSDKUtil.instance.getString(R.string.zsign_sdk_error_msg_unknown_viewmodel)
            )
        }
    }
}
