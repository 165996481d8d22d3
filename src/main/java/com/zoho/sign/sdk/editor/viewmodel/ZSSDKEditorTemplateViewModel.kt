/*
 * Loads a template's details from the repository, turns its documents, owner prefill fields and
 * recipient actions into editor state kept in a shared ZSSDKEditorViewModel, and later sends that
 * state back to save the template. fetchTemplateDetails runs the request on the IO dispatcher. On
 * success, applyTemplateDetails hands the documents to the holder first, then builds RecipientInfo
 * entries whose fields get a pager-wide page index and a position id, and only then are the
 * details posted to observers. getGlobalPageNumber reads the holder's document id map, and
 * loadDocuments is called before any field is mapped. Both network calls report through one event
 * stream tagged by api name, and Factory builds this model around the shared holder.
 */
package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no editor state of its own apart from the two LiveData fields; recipients, counters,
 * documents and payment details all live in dataHolder, which this model reads and mutates.
 */
class ZSSDKEditorTemplateViewModel(private val dataHolder: ZSSDKEditorViewModel) : ViewModel() {

    private val repository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    private val zssdkUtil = ZSSDKUtil.getInstance()

    /**
     * Carries loading, success, error or NO_INTERNET for both the fetch and the save call;
     * observers tell the two apart by the apiName tag and must compare against the exact string
     * passed here.
     */
    internal val templateNetworkState = SingleLiveEvent<NetworkState>()
    internal val templateDocumentDetails = MutableLiveData<DomainTemplateDetails>()

    fun fetchTemplateDetails() {
        val apiName = "template_document_details "
        if (isNetworkAvailable()) {
            // setValue runs on the calling thread so the loading state is visible before the
            // coroutine starts; the results inside the IO coroutine use postValue because
            // LiveData's setValue is only allowed on the main thread.
            templateNetworkState.value = NetworkState.loading(apiName = apiName)
            viewModelScope.launch(Dispatchers.IO) {
                // A null template id is sent as the getStringOrDefault fallback rather than
                // skipping the request.
                when (val response = repository.fetchTemplateDetails(dataHolder.getTemplateId().getStringOrDefault(""))) {
                    is Success -> {
                        // The holder is filled before the details and the success state are
                        // posted, so observers reacting to either already see documents and
                        // recipients in place.
                        applyTemplateDetails(response.data)
                        templateDocumentDetails.postValue(response.data)
                        templateNetworkState.postValue(NetworkState.success(response.message, apiName))
                    }

                    is Failure -> {
                        templateNetworkState.postValue(NetworkState.error(response.e, apiName))
                    }
                }
            }
        } else {
            // Offline, no request is made and no loading state is emitted.
            templateNetworkState.value = NetworkState.NO_INTERNET
        }
    }

    /**
     * Builds the full recipient list in this order: one placeholder for the sender's prefill
     * fields, then each action followed by its sub actions. Every field is mutated in place
     * (read-only flag, global page number, fieldPosId) and registered by position id on its
     * RecipientInfo. The list replaces the holder's recipients at the end.
     */
    private fun applyTemplateDetails(templateDetails : DomainTemplateDetails){
        dataHolder.setTemplateDetails(templateDetails)
        // Documents are loaded before fields are mapped because getGlobalPageNumber depends on the
        // holder's document id map.
        dataHolder.loadDocuments(templateDetails.documentList)
        val recipientListToApply = mutableListOf<RecipientInfo>()
       val actionsListToApply = mutableListOf<RecipientInfo>()
        templateDetails.apply {
            val fieldsToPrefill = documentFields

            // Placeholder recipient holding the fields the owner fills in before sending
            val defaultRecipient = RecipientInfo("", "", 0, "", VerificationType.NONE, "", "", "", false, "", "", null,
                -1, "", "", false).apply {
                recipientRole = zssdkUtil.getStringResource(AppResources.string.zsign_sdk_document_editor_activity_template_editor_prefill_by_you)
            }
            // The placeholder is added even when there are no prefill fields, so it is always the
            // first entry of the recipient list.
            actionsListToApply.add(defaultRecipient)
            if (fieldsToPrefill.isNotEmpty()) {
                // One map is shared by all prefill actions, so the placeholder ends up holding the
                // fields of every action; setFields is called again with the same map for each
                // action that has fields.
                val selectedRecipientFieldMap: MutableMap<Int, DomainField?> =
                    mutableMapOf()
                fieldsToPrefill.forEach { action ->

                    if (action.fields.isNotEmpty()) {
                        action.fields.forEach {
                            val fieldTypeName = it.fieldTypeName
                            // Only these four types bump the holder's per-type count; Radiogroup,
                            // Checkout and any other type are mapped but not counted.
                            when (fieldTypeName) {
                                "Textfield" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }

                                "Checkbox" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }

                                "CustomDate" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)

                                }

                                "Dropdown" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }
                            }

                            // Read-only comes from the text field properties, or false when they
                            // are missing; Checkbox and Radiogroup carry the flag on the field
                            // itself instead.
                            var fieldReadOnly = it.textFieldProperty?.isReadOnly.booleanOrFalse()
                            if (it.fieldTypeName == "Checkbox" || it.fieldTypeName == "Radiogroup") {
                                fieldReadOnly = it.isReadOnly
                            }
                            val pageId = it.documentId.getStringOrDefault("")
                            val fieldPageNumber = it.pageNumber
                            val pageNumberForViewPager: Int =
                                getGlobalPageNumber(fieldPageNumber, pageId)
                            it.isReadOnly = fieldReadOnly
                            // From here on the field's pageNumber is the index across all loaded
                            // documents, not the page within its own document.
                            it.pageNumber = pageNumberForViewPager
                            // The incrementer lives in the holder and keeps rising across every
                            // recipient in this pass, so each field gets a distinct offset from
                            // the shared base.
                            dataHolder.setIndexIncrementer(dataHolder.getIndexIncrementer() + 1)
                            // Position ids are grouped per selected recipient in blocks of 1000
                            val posIdGeneratorStarter =
                                (dataHolder.getSelectedRecipientPosition() + 1) * 1000
                            // Example: selected recipient position 0 and incrementer 4 before this
                            // field gives base 1000, incrementer 5, id 1005. The base comes from
                            // the selected recipient position, not from the recipient being built,
                            // so all fields in one pass share the same base.
                            val result = posIdGeneratorStarter + dataHolder.getIndexIncrementer()
                            it.fieldPosId = result
                            selectedRecipientFieldMap[result] = it
                        }
                        defaultRecipient.setFields(selectedRecipientFieldMap)
                    }


                }
            }
            // Each action becomes one RecipientInfo with its own field map, followed by its sub
            // actions.
            val actions = templateDetails.actions
            if (actions.isNotEmpty()) {

                actions.forEach { action ->
                    val recipient = RecipientInfo(
                        action.recipientName,
                        action.recipientEmail,
                        action.actionType.getStringOrDefault(""),
                        action.privateMessage,
                        action.verificationType,
                        action.verificationCode.getStringOrDefault(""),
                        status = action.actionStatus,
                        recipientId = action.actionId,
                        actionId = action.actionId,
                        signingOrder = action.signingOrder,
                        isSigningGroup = action.isSigningGroup,
                        signingGroup = action.signingGroup,
                        isVerificationReqd = action.verifyRecipient,
                        inPersonName = action.inPersonName,
                        inPersonEmail = action.inPersonEmail,
                        isHost = action.isHost
                    )
                    // Role, country code and phone number are set after construction because they
                    // are not passed to the constructor call.
                    recipient.recipientRole = action.role
                    recipient.countryCode = action.recipientCountryCode.getStringOrDefault("")
                    recipient.phoneNumber = action.recipientPhoneNumber.getStringOrDefault("")
                    val fieldsToApply = action.fields
                    // A fresh map per action keeps each recipient's fields separate, unlike the
                    // shared map used for the placeholder.
                    var selectedRecipientFieldMap: MutableMap<Int, DomainField?> = mutableMapOf()

                        fieldsToApply.forEach {
                            val fieldTypeName = it.fieldTypeName

                            when (fieldTypeName) {
                                "Textfield" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }

                                "Checkbox" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }

                                "CustomDate" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)

                                }

                                "Dropdown" -> {
                                    dataHolder.incrementFieldCount(it.fieldTypeName)
                                }
                            }

                            var fieldReadOnly = it.textFieldProperty?.isReadOnly.booleanOrFalse()
                            if (it.fieldTypeName == "Checkbox" || it.fieldTypeName == "Radiogroup") {
                                fieldReadOnly = it.isReadOnly
                            }
                            val pageId = it.documentId.getStringOrDefault("")
                            val fieldPageNumber = it.pageNumber
                            val pageNumberForViewPager: Int =
                                getGlobalPageNumber(fieldPageNumber, pageId)

                            // Checkout details are copied into the holder's single payment field
                            // object, so when several Checkout fields exist the last one mapped
                            // wins.
                            if (it.fieldTypeName.getStringOrDefault("") == "Checkout") {
                                val paymentFieldDetails =
                                    dataHolder.getPaymentFieldDetails()
                                paymentFieldDetails.apply {
                                    fieldId = it.fieldId.getStringOrDefault("")
                                    amount = it.amount
                                    defaultValue = it.defaultValue.getStringOrDefault("")
                                    isPaid = it.isPaid
                                }
                            }

                            it.isReadOnly = fieldReadOnly
                            it.pageNumber = pageNumberForViewPager
                            dataHolder.setIndexIncrementer(dataHolder.getIndexIncrementer() + 1)
                            val posIdGeneratorStarter =
                                (dataHolder.getSelectedRecipientPosition() + 1) * 1000
                            val result = posIdGeneratorStarter + dataHolder.getIndexIncrementer()
                            it.fieldPosId = result
                            selectedRecipientFieldMap[result] = it

                        }
                        recipient.setFields(selectedRecipientFieldMap)
                    // The parent recipient is added before its sub actions, so each sub action
                    // follows the action it belongs to in the list.
                    actionsListToApply.add(recipient)
                    // A null or empty subActions list skips this block.
                    if (action.subActions?.isNotEmpty().booleanOrFalse()){
                        action.subActions?.forEach {
                            // Sub actions point back to their parent through actionIdOfWitnessFor
                            // and nameOfWitnessFor, and always get a null signing group.
                            val subAction = RecipientInfo(
                                it.recipientName,
                                it.recipientEmail,
                                it.actionType.getStringOrDefault(""),
                                it.privateMessage,
                                it.verificationType,
                                it.verificationCode.getStringOrDefault(""),
                                status = it.actionStatus,
                                recipientId = it.actionId,
                                actionId = it.actionId,
                                signingOrder = it.signingOrder,
                                isSigningGroup = it.isSigningGroup,
                                signingGroup = null,
                                isVerificationReqd = it.verifyRecipient,
                                inPersonName = it.inPersonName,
                                inPersonEmail = it.inPersonEmail,
                                isHost = it.isHost,
                                isSubAction = it.isSubAction,
                                actionIdOfWitnessFor = action.actionId,
                                nameOfWitnessFor = action.recipientName
                            )
                            subAction.recipientRole = it.role
                            subAction.countryCode = it.recipientCountryCode.getStringOrDefault("")
                            subAction.phoneNumber = it.recipientPhoneNumber.getStringOrDefault("")
                            // Inside the next loop, it refers to the field, shadowing the sub
                            // action it of the enclosing loop.
                            val fieldsToApply = it.fields
                            var selectedRecipientFieldMap: MutableMap<Int, DomainField?> = mutableMapOf()

                            // Fields of sub actions get the same counting, read-only, page and
                            // position id handling as those of top-level actions.
                            fieldsToApply.forEach {
                                val fieldTypeName = it.fieldTypeName

                                when (fieldTypeName) {
                                    "Textfield" -> {
                                        dataHolder.incrementFieldCount(it.fieldTypeName)
                                    }

                                    "Checkbox" -> {
                                        dataHolder.incrementFieldCount(it.fieldTypeName)
                                    }

                                    "CustomDate" -> {
                                        dataHolder.incrementFieldCount(it.fieldTypeName)

                                    }

                                    "Dropdown" -> {
                                        dataHolder.incrementFieldCount(it.fieldTypeName)
                                    }
                                }

                                var fieldReadOnly = it.textFieldProperty?.isReadOnly.booleanOrFalse()
                                if (it.fieldTypeName == "Checkbox" || it.fieldTypeName == "Radiogroup") {
                                    fieldReadOnly = it.isReadOnly
                                }
                                val pageId = it.documentId.getStringOrDefault("")
                                val fieldPageNumber = it.pageNumber
                                val pageNumberForViewPager: Int =
                                    getGlobalPageNumber(fieldPageNumber, pageId)

                                if (it.fieldTypeName.getStringOrDefault("") == "Checkout") {
                                    val paymentFieldDetails =
                                        dataHolder.getPaymentFieldDetails()
                                    paymentFieldDetails.apply {
                                        fieldId = it.fieldId.getStringOrDefault("")
                                        amount = it.amount
                                        defaultValue = it.defaultValue.getStringOrDefault("")
                                        isPaid = it.isPaid
                                    }
                                }

                                it.isReadOnly = fieldReadOnly
                                it.pageNumber = pageNumberForViewPager
                                dataHolder.setIndexIncrementer(dataHolder.getIndexIncrementer() + 1)
                                val posIdGeneratorStarter =
                                    (dataHolder.getSelectedRecipientPosition() + 1) * 1000
                                val result = posIdGeneratorStarter + dataHolder.getIndexIncrementer()
                                it.fieldPosId = result
                                selectedRecipientFieldMap[result] = it

                            }
                            subAction.setFields(selectedRecipientFieldMap)

                            actionsListToApply.add(subAction)

                        }
                    }

                }
            }

        }
        recipientListToApply.addAll(actionsListToApply)
        // Replaces the holder's recipients only after every action and sub action is built.
        dataHolder.setRecipients(recipientListToApply)
        // Checkout form details are loaded after recipients are set, and only when the holder
        // reports a payment field to show.
        if (dataHolder.shouldShowPaymentField()){
            dataHolder.loadCheckOutFormDetails()
        }
    }

    // Converts a page number within a document into a page index across all loaded documents
     fun getGlobalPageNumber(pageNumber: Int, documentId: String): Int {
        // Walks the map's keys in iteration order, adding each document's page count until the
        // matching id is found, then adds pageNumber. Example: counts A=3, B=5 and a field on page
        // 2 of B gives 3 + 2 = 5. An empty map returns 0, and an id not in the map returns the
        // total page count of all documents.
        var pageNumberForViewPager = 0
        val documentIdMap = dataHolder.getDocumentIdMap()
        if (documentIdMap.isNotEmpty()) {
            val documentIds: Set<String> = documentIdMap.keys
            for (docIds in documentIds) {
                // Throws IllegalStateException if a document id maps to a null count.
                val count: Int = checkNotNull(documentIdMap[docIds]) { "" }
                if (docIds == documentId) {
                    pageNumberForViewPager += pageNumber
                    break
                } else {
                    pageNumberForViewPager += count
                }
            }
        }
        return pageNumberForViewPager
    }

    fun getTemplateDocumentDetails(): MutableLiveData<DomainTemplateDetails> {
        return templateDocumentDetails
    }

    fun getTemplateNetworkState(): SingleLiveEvent<NetworkState> {
        return templateNetworkState
    }

    /**
     * Marks the save as started before the request; only a successful response marks it completed,
     * so a failure leaves the started mark in place.
     */
    fun saveTemplate(loadingMessage:String,nameFormatList:List<String>){
        if (isNetworkAvailable()) {
            templateNetworkState.value = NetworkState.loading(loadingMessage, "save_template")
            dataHolder.markSaveInitiated()
            viewModelScope.launch(Dispatchers.IO) {
                // Sends the holder's current recipients, field types, page positions and checkout
                // flag, with the user's profile date format or the default from
                // getDateFormatOrDefault when none is set.
                val response = repository.saveTemplate(dataHolder.getTemplateId().getStringOrDefault(""),
                    ZSSDKEditorUtil.getDateFormatOrDefault(dataHolder.getUserDetail()?.userProfile?.dateFormat),
                    dataHolder.getRecipients(),
                    dataHolder.getFieldTypesMap(),dataHolder.getPagePositionModelList(),nameFormatList,dataHolder.isCheckOutConfigured())

                when (response) {
                    is Success -> {
                        // The save is marked completed before the success state is posted, so
                        // observers see the holder already updated.
                        dataHolder.markSaveCompleted()
                        templateNetworkState.postValue(
                            NetworkState.success(
                                response.message,
                                "save_template",
                                response.data
                            )
                        )
                    }

                    is Failure -> templateNetworkState.postValue(
                        NetworkState.error(
                            response.e,
                            "save_template"
                        )
                    )
                }
            }
        } else {
            // Offline, the save is neither marked as started nor attempted.
            templateNetworkState.value = NetworkState.NO_INTERNET
        }
    }
    /**
     * Lets the provider create this model around an existing ZSSDKEditorViewModel that holds the
     * editor state.
     */
    class Factory(private val dataHolder: ZSSDKEditorViewModel) : ViewModelProvider.Factory {

        /**
         * The cast holds because create only returns this type after isAssignableFrom has checked
         * the requested class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ZSSDKEditorTemplateViewModel::class.java)) {
                return ZSSDKEditorTemplateViewModel(dataHolder) as T
            } else {
                // Any other requested ViewModel class is rejected with ZSSDKFailureException code
                // 11 and the unknown-viewmodel message.
                throw ZSSDKFailureException(11,
                    ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_error_msg_unknown_viewmodel))
            }
        }
    }
}
