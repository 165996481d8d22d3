package com.zoho.sign.sdk.editor.viewmodel

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PaymentFieldDetails
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.deviceFontSizeFromServer
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.jsonToPagePointSizeMap
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.io.File
import com.zoho.sign.sdk.editor.viewmodel.getCheckOutFormDetails as fetchCheckOutFormDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Holds the state of one editor screen: the request or template being edited, its recipients and
 * their fields, the page geometry and the signer's images. The sent, received, template and
 * signing view models read and write it as their data holder.
 */
class ZSSDKEditorViewModel : ViewModel() {

    companion object {
        /** Names of the recipients that still lack fields, joined with ", ". */
        @JvmStatic
        fun joinPendingRecipientNames(rowCountList: List<FieldRowCount>): String =
            rowCountList.filter { it.count == 0 }.joinToString(", ") { it.recipientName }
    }

    internal fun getZssdkRepository(): ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    internal fun getZssdkUtil(): ZSSDKUtil = ZSSDKUtil.getInstance()

    // region Screen state observed by the activity

    val editorNetworkState = SingleLiveEvent<NetworkState>()
    @get:JvmName("fieldTypeListValue")
    val fieldTypeList = MutableLiveData<List<DomainFieldType>>()
    fun getFieldTypeList(): MutableLiveData<List<DomainFieldType>> = fieldTypeList
    @get:JvmName("fieldUpdatedValue")
    val fieldUpdated = MutableLiveData<Boolean>()
    fun getFieldUpdated(): MutableLiveData<Boolean> = fieldUpdated

    /** The same event as [fieldUpdated], under the name the field click listeners use. */
    val fieldValueChangedEvent: MutableLiveData<Boolean>
        get() = fieldUpdated

    /** True once the field types are fetched; a recreated editor then goes straight to its document. */
    fun isDataLoaded(): Boolean = fieldTypeList.value != null

    /**
     * First load of the editor: the current user, then the field types. Their result
     * ("get_field_types") goes on to load the document.
     */
    fun loadData() {
        viewModelScope.launch {
            // Room refuses queries on the main thread, so the user row is read on the IO dispatcher.
            withContext(Dispatchers.IO) { loadUserDetail() }
            fetchFieldTypeList()
        }
    }
    val recipientItemSelected = MutableLiveData<Int>()
    @get:JvmName("menuItemPreparedValue")
    val menuItemPrepared = MutableLiveData<Boolean>()
    fun getMenuItemPrepared(): MutableLiveData<Boolean> = menuItemPrepared
    val credentialResultData = SingleLiveEvent<ZSSDKCredentialCreationResultContract.CredentialResult?>()

    // endregion

    // region Request identity, from the intent

    @get:JvmName("requestIdValue")
    var requestId: String? = null
    fun getRequestId(): String? = requestId

    @get:JvmName("actionId2Value")
    var actionId2: String? = null
    fun getActionId2(): String? = actionId2
    fun getActionId(): String? = actionId2

    internal var templateId: String? = null
    fun getTemplateId(): String? = templateId

    @get:JvmName("accessCodeValue")
    var accessCode: String? = null
    fun getAccessCode(): String? = accessCode

    var signerVersionId: String? = null
    var privateLink: String? = null
    var myRequestId: String? = null
    var isFromSMS: Boolean = false
    var isOwner: Boolean = false
    var isRequestCreated: Boolean = false
    var isNewRequest: Boolean = false
    var isShowingWidgets: Boolean = false

    /** True when the requester of a received document is not a trusted sender of the user's account. */
    var showTrustWarning: Boolean = false

    @get:JvmName("isSelfSignValue")
    var isSelfSign: Boolean = false
    fun isSelfSign(): Boolean = isSelfSign

    var hasToSign: Boolean = false
    fun hasToSign(): Boolean = hasToSign

    @get:JvmName("isGuestValue")
    var isGuest: Boolean = false
    fun isGuest(): Boolean = isGuest

    @get:JvmName("isHostValue")
    var isHost: Boolean = false
    fun isHost(): Boolean = isHost

    @get:JvmName("isFromTemplateValue")
    var isFromTemplate: Boolean = false
    fun isFromTemplate(): Boolean = isFromTemplate

    @get:JvmName("isForReviewAndAcceptValue")
    var isForReviewAndAccept: Boolean = false
    fun isForReviewAndAccept(): Boolean = isForReviewAndAccept

    @get:JvmName("isAvailableOfflineValue")
    var isAvailableOffline: Boolean = false
    fun isAvailableOffline(): Boolean = isAvailableOffline

    @get:JvmName("isOfflineSignedValue")
    var isOfflineSigned: Boolean = false
    fun isOfflineSigned(): Boolean = isOfflineSigned

    var isInPersonSigning: Boolean = false

    /** Which companion view model drives the screen; set from the intent. */
    var supportViewModelType: ZSSDKSupportViewModelType = ZSSDKSupportViewModelType.SENT

    @get:JvmName("viewTypeValue")
    var viewType: String? = null
        private set
    fun getViewType(): String? = viewType
    /** The signer's action in the request (SIGN, APPROVER, MANAGE, ...). */
    fun getActionType(): String? = viewType
    fun setViewType(type: String?) {
        viewType = type
        isInPersonSigning = type == ActionType.INPERSONSIGN.type
    }

    /**
     * Reads the request the screen was opened for. The saved state, when present, wins over the
     * intent, so a recreated screen keeps what it had.
     */
    fun loadIntentExtras(intent: Intent, savedInstanceState: Bundle?) {
        val extras = savedInstanceState ?: intent.extras ?: Bundle()
        requestId = extras.getString("request_id")
        actionId2 = extras.getString("action_id")
        templateId = extras.getString("template_id")
        signerVersionId = extras.getString("signer_version_id")
        accessCode = extras.getString("access_code")
        privateLink = extras.getString("private_link")
        myRequestId = extras.getString("my_request_id")
        isSelfSign = extras.getBoolean("self_sign", false)
        hasToSign = extras.getBoolean("has_to_sign", false)
        isGuest = extras.getBoolean("is_guest", false)
        isHost = extras.getBoolean("is_host", false)
        isOwner = extras.getBoolean("is_owner", false)
        isFromSMS = extras.getBoolean("is_from_sms", false)
        isFromTemplate = extras.getBoolean("fromTemplate", false)
        isForReviewAndAccept = extras.getBoolean("for_review_and_accept", false)
        isAvailableOffline = extras.getBoolean("is_available_offline", false)
        isOfflineSigned = extras.getBoolean("is_offline_signed", false)
        isNewRequest = extras.getBoolean("isNewRequest", false)
        isRequestCreated = extras.getBoolean("isRequestCreated", false)
        isShowingWidgets = extras.getBoolean("show_widgets", false)
        // A template is edited as a template even when it also asks for a signature.
        supportViewModelType = when {
            isFromTemplate -> ZSSDKSupportViewModelType.TEMPLATE
            hasToSign -> ZSSDKSupportViewModelType.RECEIVED
            else -> ZSSDKSupportViewModelType.SENT
        }
    }

    // endregion

    // region Document details

    @get:JvmName("documentDetailsValue")
    @set:JvmName("documentDetailsValue")
    var documentDetails: DomainDocumentDetails? = null
    fun getDocumentDetails(): DomainDocumentDetails? = documentDetails
    fun setDocumentDetails(details: DomainDocumentDetails?) {
        documentDetails = details
    }

    @get:JvmName("templateDetailsValue")
    var templateDetails: DomainTemplateDetails? = null
        private set
    fun getTemplateDetails(): DomainTemplateDetails? = templateDetails
    fun setTemplateDetails(details: DomainTemplateDetails) {
        templateDetails = details
    }

    fun setRequestAndActionIds(details: DomainDocumentDetails) {
        requestId = details.requestId
        myRequestId = details.myRequestId
        details.actions.firstOrNull()?.actionId?.let { actionId2 = it }
        isSelfSign = details.isSelfSign
    }

    var documentsList: List<DomainDocument> = emptyList()
        private set
    val documents: List<DomainDocument>
        get() = documentsList

    /** Pages per document, in document order; page numbers across documents are counted from it. */
    private val documentIdMap = LinkedHashMap<String, Int>()
    fun getDocumentIdMap(): LinkedHashMap<String, Int> = documentIdMap

    @get:JvmName("pagePositionModelListValue")
    var pagePositionModelList: MutableList<PagePositionModel> = mutableListOf()
    fun getPagePositionModelList(): MutableList<PagePositionModel> = pagePositionModelList

    var totalPageCount: Int = 0
        private set

    /** Field ids per page index, each mapped to whether its field has been filled. */
    @get:JvmName("idsMapValue")
    val idsMap = LinkedHashMap<Int, JSONObject>()
    fun getIdsMap(): LinkedHashMap<Int, JSONObject> = idsMap

    /** The pages of the request, in order, with the document each belongs to. */
    val pages: List<PagePositionModel>
        get() = pagePositionModelList

    fun loadDocuments(documentList: List<DomainDocument>) {
        documentsList = documentList
        documentIdMap.clear()
        pagePositionModelList.clear()
        idsMap.clear()
        var pageIndex = 0
        documentList.forEach { document ->
            val documentId = document.documentId.getStringOrDefault("")
            documentIdMap[documentId] = document.totalPages
            for (page in 0 until document.totalPages) {
                pagePositionModelList.add(PagePositionModel(documentId, page))
                idsMap[pageIndex++] = JSONObject()
            }
        }
        totalPageCount = pageIndex
    }

    fun resetTotalPageCount() {
        totalPageCount = 0
    }

    /** True when every page image of the request is in the given cache folder. */
    fun hasAllDocumentPages(cacheFolderPath: String): Boolean {
        if (totalPageCount == 0) return false
        val folder = File(cacheFolderPath)
        return (0 until totalPageCount).all { File(folder, "${it + 1}").exists() }
    }

    /** Path of the cached image of the given page of document [url], or "" when it is not cached yet. */
    fun buildPagePath(currentPage: Int, rootDirectory: String, url: String): String {
        val file = File(rootDirectory + url + File.separator + currentPage + ".jpg")
        return if (file.exists()) file.absolutePath else ""
    }

    var pagePointSizeModelMap: HashMap<String, Any> = HashMap()
    fun setPagePointSizeMap(pagePointSize: String) {
        pagePointSizeModelMap = HashMap<String, Any>(pagePointSize.jsonToPagePointSizeMap().orEmpty())
    }

    /** Gives each page its size in points from [pagePointSizeModelMap] (document id to its pages). */
    fun computePagePositionModels() {
        pagePositionModelList.forEach { page ->
            val sizes = pagePointSizeModelMap[page.documentId] as? List<*>
            (sizes?.getOrNull(page.pageNumber) as? PagePositionModel)?.let { page.pageSize = it.pageSize }
        }
    }

    /** The page the pager shows, recorded once its fields are bound. */
    var currentPage: Int = 0
        private set
    fun setCurrentPage(position: Int) {
        currentPage = position
    }

    // endregion

    // region Signer settings

    @get:JvmName("isDownloadPdfDisabledValue")
    var isDownloadPdfDisabled: Boolean = false
    fun isDownloadPdfDisabled(): Boolean = isDownloadPdfDisabled

    @get:JvmName("isForwardDisabledValue")
    var isForwardDisabled: Boolean = false
    fun isForwardDisabled(): Boolean = isForwardDisabled

    @get:JvmName("isSendMailDisabledValue")
    var isSendMailDisabled: Boolean = false
    fun isSendMailDisabled(): Boolean = isSendMailDisabled

    var isRedirectionAllowed: Boolean = false
    var signSuccessUrl: String? = null
    var signDeclineUrl: String? = null
    var signLaterUrl: String? = null

    fun applySignerSettings(signerSetting: DomainSignerSetting?) {
        signerSetting ?: return
        isDownloadPdfDisabled = signerSetting.isDownloadPdfDisabled
        isForwardDisabled = signerSetting.isForwardDisabled
        isSendMailDisabled = signerSetting.isSendEmailDisabled
        isRedirectionAllowed = signerSetting.isRedirectionAllowed
        signSuccessUrl = signerSetting.redirectPages?.signSuccess
        signDeclineUrl = signerSetting.redirectPages?.signDecline
        signLaterUrl = signerSetting.redirectPages?.signLater
    }

    /** True when the sender corrected the request after it reached this signer. */
    val isDocCorrected: Boolean
        get() = documentDetails?.actions?.firstOrNull { it.actionId == actionId2 }?.isDocCorrected == true

    fun isRedirectEnabled(): Boolean = isRedirectionAllowed && !signSuccessUrl.isNullOrEmpty()

    fun getRedirectUrl(): String = signSuccessUrl.getStringOrDefault("")

    @get:JvmName("shouldUseVisibleSignValue")
    var shouldUseVisibleSign: Boolean = false
    fun shouldUseVisibleSign(): Boolean = shouldUseVisibleSign

    @get:JvmName("isVisibleSignReasonAllowedValue")
    var isVisibleSignReasonAllowed: Boolean = false
    fun isVisibleSignReasonAllowed(): Boolean = isVisibleSignReasonAllowed

    fun setVisibleSignSettings(isVisibleSign: Boolean, isVisibleSignReason: Boolean) {
        shouldUseVisibleSign = isVisibleSign
        isVisibleSignReasonAllowed = isVisibleSignReason
    }

    internal var visibleSignReason: String? = null
    fun getVisibleSignReason(): String? = visibleSignReason
    fun setVisibleSignReason(reason: String?) {
        visibleSignReason = reason
    }

    var isVisibleSignFieldInProgress: Boolean = false

    var isAutoFillAndSignAllowed: Boolean = false
    var autoFillAndSignEnabled: Boolean = false
    val isAutoFillAndSignEnabled: Boolean
        get() = autoFillAndSignEnabled

    private var signingNote: String? = null
    fun getSigningNote(): String? = signingNote

    private var primarySigningOptionEnabled: Boolean = false
    private var secondarySigningOptionEnabled: Boolean = false
    private var additionalSigningOptionEnabled: Boolean = false
    fun isPrimarySigningOptionEnabled(): Boolean = primarySigningOptionEnabled
    fun isSecondarySigningOptionEnabled(): Boolean = secondarySigningOptionEnabled
    fun isAdditionalSigningOptionEnabled(): Boolean = additionalSigningOptionEnabled
    fun setSigningOptions(primary: Boolean, secondary: Boolean, additional: Boolean) {
        primarySigningOptionEnabled = primary
        secondarySigningOptionEnabled = secondary
        additionalSigningOptionEnabled = additional
    }

    fun getAppendRequestId(): Boolean = getUserSettings().appendRequestId
    fun getAppendActionId(): Boolean = getUserSettings().appendActionId

    // endregion

    // region Cloud providers

    @get:JvmName("allowedCloudProvidersValue")
    var allowedCloudProviders: List<DomainCloudProvider> = emptyList()
    fun getAllowedCloudProviders(): List<DomainCloudProvider> = allowedCloudProviders
    var selectedCloudProvider: DomainCloudProvider? = null

    fun assignCloudProviders(providers: List<*>) {
        allowedCloudProviders = providers.filterIsInstance<DomainCloudProvider>()
    }

    fun setCloudProvidersDetail(providers: List<DomainCloudProvider>) {
        allowedCloudProviders = providers
    }

    // endregion

    // region User

    @get:JvmName("userDetailValue")
    var userDetail: DomainUser? = null
    fun getUserDetail(): DomainUser? = userDetail
    fun getCurrentUser(): DomainUser? = userDetail ?: getZssdkRepository().currentUser

    fun getUserSettings(): DomainUserSettings = getZssdkRepository().getUserSettings() ?: DomainUserSettings()

    /** The name, email, company and job typed by a host or guest, who has no profile here. */
    var firstName: String? = null
    var lastName: String? = null
    @get:JvmName("fullNameValue") @set:JvmName("fullNameValue")
    var fullName: String? = null
    fun getFullName(): String? = fullName
    fun setFullName(name: String) {
        fullName = name
        val parts = name.trim().split(" ", limit = 2)
        firstName = parts.getOrNull(0)
        lastName = parts.getOrNull(1).orEmpty()
    }
    var email: String? = null
        private set
    fun setEmail(value: String) {
        email = value
    }
    var company: String? = null
    var job: String? = null

    private var userDateFormat: String? = null
    fun setUserDateFormat(format: String) {
        userDateFormat = format
    }

    /** The value the signer already gave for a profile field type, or null. */
    fun getSavedValue(fieldTypeName: String?): String? = when (fieldTypeName) {
        "Name" -> fullName ?: userDetail?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }
        "Email" -> email ?: userDetail?.userEmail
        "Company" -> company ?: userDetail?.userProfile?.company
        "Jobtitle" -> job ?: userDetail?.userProfile?.jobTitle
        "Signature" -> savedSignature
        "Initial" -> savedInitial
        else -> null
    }

    fun getInPersonSignerInfo(): String? = documentDetails?.actions?.firstOrNull()?.inPersonEmail

    // endregion

    // region Recipients

    @get:JvmName("recipientsValue") @set:JvmName("recipientsValue")
    var recipients: MutableList<RecipientInfo> = mutableListOf()
    fun getRecipients(): MutableList<RecipientInfo> = recipients
    fun setRecipients(list: MutableList<RecipientInfo>) {
        recipients = list
    }
    fun getRecipientCount(): Int = recipients.size

    @get:JvmName("selectedRecipientPositionValue")
    var selectedRecipientPosition: Int = 0
    fun getSelectedRecipientPosition(): Int = selectedRecipientPosition
    val selectedRecipient: RecipientInfo
        get() = recipients[selectedRecipientPosition]

    /** The recipient at [position], or null when there is none. */
    fun getRecipientAt(position: Int): RecipientInfo? = recipients.getOrNull(position)

    /** Position in the recipient list of each signer shown in the recipient sheet. */
    val recipientPositionMap = LinkedHashMap<Int, Int>()

    fun isBulkSend(): Boolean = documentDetails?.actions?.any { it.isBulk } == true

    @get:JvmName("isFirstRecipientEditableValue")
    var isFirstRecipientEditable: Boolean = false
    fun isFirstRecipientEditable(): Boolean = isFirstRecipientEditable

    /** Whether the owner fills this position's fields: the first recipient's, when it is editable. */
    fun isFirstPositionEditable(index: Int): Boolean = isFirstRecipientEditable && index == 0

    @get:JvmName("attachmentsValue")
    var attachments: List<DomainAttachment> = emptyList()
        private set
    fun getAttachments(): List<DomainAttachment> = attachments

    /**
     * Stores the request's attachments and builds one recipient per action. The owner's own action
     * (a self-sign, or an in-person action the owner hosts) may have its fields edited.
     */
    fun setAttachmentsAndRecipients(
        attachmentList: List<DomainAttachment>,
        actions: List<DomainAction>,
        ownerEmail: String,
        contacts: ArrayList<DomainUserContact>
    ) {
        attachments = attachmentList
        deviceContactDetailList = contacts
        recipients = actions.mapIndexed { index, action ->
            // The role is the action type's position in the recipient action list.
            val role = ActionType.values().indexOfFirst { it.type == action.actionType }.coerceAtLeast(0)
            val verificationType =
                VerificationType.values().firstOrNull { it.type == action.verificationType } ?: VerificationType.NONE
            RecipientInfo(
                action.recipientName, action.recipientEmail, role, action.privateNotes,
                verificationType, action.verificationCode.getStringOrDefault(""),
                action.actionId, action.actionStatus, action.isSigningGroup, action.actionType,
                action.actionId, null, action.signingOrder, action.inPersonName,
                action.inPersonEmail, action.isHost
            ).apply {
                action.fields.forEach { field -> fields[field.fieldPosId] = field }
                // The owner's own first action is the one whose fields the owner fills in.
                if (index == 0 && ownerEmail.isNotEmpty() && email == ownerEmail) isFirstRecipientEditable = true
            }
        }.toMutableList()
    }

    var deviceContactDetailList: ArrayList<DomainUserContact> = arrayListOf()
        private set

    // endregion

    // region Fields

    @get:JvmName("fieldsMapValue")
    var fieldsMap: MutableMap<Int, DomainField?> = LinkedHashMap()
    fun getFieldsMap(): MutableMap<Int, DomainField?> = fieldsMap

    fun loadFieldsMap(fields: MutableMap<Int, DomainField?>) {
        fieldsMap = fields
    }

    fun resetFieldsMap() {
        fieldsMap = LinkedHashMap()
    }

    fun putField(fieldPosId: Int, field: DomainField) {
        fieldsMap[fieldPosId] = field
    }

    fun getFieldList(): List<DomainField> = fieldsMap.values.filterNotNull()

    /** Field values keyed by field id, as the sign call sends them. */
    fun getFieldValueMap(): Map<String, String> =
        getFieldList().associate { it.fieldId to it.fieldValue.getStringOrDefault("") }

    fun getFieldDataList(): List<DomainField> = getFieldList().filter { !it.fieldValue.isNullOrEmpty() }

    /**
     * Fields still to be filled by the current signer, shown on the fields badge; recounted by the
     * editor screen on every refresh.
     */
    var fieldSize: Int = 0

    /** Set when a send starts; the next field count decides again. */
    private var hasFieldsMarked: Boolean = false
    fun markHasFields() {
        hasFieldsMarked = true
    }

    fun hasFields(): Boolean = hasFieldsMarked || fieldRowCountList.isEmpty() || fieldRowCountList.all { it.count > 0 }

    /** Number of fields of each type placed so far, for their default names. */
    val fieldsCountMap = LinkedHashMap<String, Int>()

    fun incrementFieldCount(fieldTypeName: String) {
        fieldsCountMap[fieldTypeName] = (fieldsCountMap[fieldTypeName] ?: 0) + 1
    }

    fun decrementFieldCount(fieldTypeName: String) {
        val count = fieldsCountMap[fieldTypeName] ?: return
        fieldsCountMap[fieldTypeName] = (count - 1).coerceAtLeast(0)
    }

    private val fieldTypesMap = LinkedHashMap<String, String>()
    fun getFieldTypesMap(): LinkedHashMap<String, String> = fieldTypesMap

    /** Fills the field type name to id map from the server's field type list. */
    fun populateFieldTypesMap(fieldTypes: List<*>) {
        fieldTypesMap.clear()
        fieldTypes.filterIsInstance<DomainFieldType>().forEach {
            fieldTypesMap[it.fieldTypeName] = it.fieldTypeId
        }
    }

    internal var selectedWidgetPosition: Int = -1
    fun getSelectedWidgetPosition(): Int = selectedWidgetPosition

    private var pendingFieldPosition: Int = -1
    fun setPendingFieldPosition(position: Int) {
        pendingFieldPosition = position
    }

    private var fieldClicked: Boolean = false
    fun setFieldClicked(clicked: Boolean) {
        fieldClicked = clicked
    }

    @get:JvmName("viewIdValue") @set:JvmName("viewIdValue")
    var viewId: Int = -1
    fun getViewId(): Int = viewId
    fun setViewId(id: Int) {
        viewId = id
    }

    var fieldId: Int = -1

    @get:JvmName("categoryValue") @set:JvmName("categoryValue")
    var category: String = "signature"
    fun setCategory(value: String) {
        category = value
    }

    @get:JvmName("indexIncrementerValue") @set:JvmName("indexIncrementerValue")
    var indexIncrementer: Int = 0
    fun getIndexIncrementer(): Int = indexIncrementer
    fun setIndexIncrementer(value: Int) {
        indexIncrementer = value
    }

    var textProps: DomainTextFieldProperty? = null
    var autoTextSizeMax: Int = 66
    /** The largest font size the server allows, in page points. */
    private val maxServerFontSize = 99f

    /** The largest auto text size on this screen: the server's largest size scaled to the page shown. */
    fun computeAutoTextSize(resources: Resources, viewPagerWidth: Int) {
        autoTextSizeMax = deviceFontSizeFromServer(resources, maxServerFontSize, viewPagerWidth, imagePointWidth).roundToInt()
    }
    val maxFontSize: Int
        get() = autoTextSizeMax
    val minFontSize: Int = 8

    fun updateTextProps(textFieldProperty: DomainTextFieldProperty?) {
        textProps = textFieldProperty
    }

    /** Text properties of the fields, by field id. */
    val textFieldPropertyMap = LinkedHashMap<String, DomainTextFieldProperty?>()

    fun putTextFieldProperty(fieldId: String, textFieldProperty: DomainTextFieldProperty?) {
        textFieldPropertyMap[fieldId] = textFieldProperty
    }

    /** The current text properties as the JSON the field views keep in their props tag. */
    fun buildTextPropsJson(): String = JSONObject().apply {
        textProps?.let {
            put("font", it.font)
            put("font_size", it.fontSize)
            put("font_color", it.fontColor)
            put("is_bold", it.isBold)
            put("is_italic", it.isItalic)
            put("is_read_only", it.isReadOnly)
        }
    }.toString()

    fun applyTextPropsJson(json: String) {
        val props = JSONObject(json)
        textProps = (textProps ?: DomainTextFieldProperty()).apply {
            font = props.optString("font", font)
            fontSize = props.optDouble("font_size", fontSize.toDouble()).toFloat()
            fontColor = props.optString("font_color", fontColor)
            isBold = props.optBoolean("is_bold", isBold)
            isItalic = props.optBoolean("is_italic", isItalic)
            isReadOnly = props.optBoolean("is_read_only", isReadOnly)
        }
    }

    /** Rows of the fields count sheet: the fields each recipient got. */
    @get:JvmName("fieldRowCountListValue")
    var fieldRowCountList: List<FieldRowCount> = emptyList()
    fun getFieldRowCountList(): List<FieldRowCount> = fieldRowCountList

    fun buildFieldRowCounts(): List<FieldRowCount> = recipients
        .filter { it.actionType != ActionType.VIEW.type }
        .map {
            FieldRowCount(
                recipientName = it.recipientName.getStringOrDefault(""),
                recipientEmail = it.email.getStringOrDefault(""),
                actionType = it.actionType.getStringOrDefault(""),
                isSigningGroup = it.isSigningGroup,
                signerGroup = it.signingGroup,
                count = it.fields.values.count { field -> field != null },
                nameOfWitnessFor = it.nameOfWitnessFor
            )
        }.also {
            fieldRowCountList = it
            hasFieldsMarked = false
        }

    fun joinPendingRecipientEmails(rowCountList: List<FieldRowCount>): String? =
        rowCountList.filter { it.count == 0 && it.recipientEmail.isNotBlank() }
            .joinToString(", ") { it.recipientEmail }
            .takeIf { it.isNotEmpty() }

    // endregion

    // region Page geometry

    var viewPagerWidth: Int = 0
    var viewPagerHeight: Int = 0
    private var pagerViewWidth: Int = 0
    private var pagerViewHeight: Int = 0
    fun setImageViewPagerWidth(width: Int) {
        pagerViewWidth = width
    }
    fun setImageViewPagerHeight(height: Int) {
        pagerViewHeight = height
    }

    private var signButtonHeight: Int = 0
    fun setSignButtonHeight(height: Int) {
        signButtonHeight = height
    }
    private var recipientLayoutHeight: Int = 0
    fun setRecipientLayoutHeight(height: Int) {
        recipientLayoutHeight = height
    }

    /** The page view's own size; [viewPagerWidth] and [viewPagerHeight] become the shown image's. */
    val imageViewPagerWidth: Int
        get() = pagerViewWidth
    val imageViewPagerHeight: Int
        get() = pagerViewHeight

    /** Size of the page image shown, its size in PDF points, and the margins left around it. */
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var imagePointWidth: Int = 0
    var imagePointHeight: Int = 0
    var actualDiffWidth: Int = 0
    var actualDiffHeight: Int = 0
    var documentPageWidth: Float = 0f
    var zoomScale: Float = 1f
    var pageScaleFactor: Float = 1f

    /** A position on the page as a percentage of the page view (25 on a 600 wide page is 150). */
    fun toPercentWidth(xValue: Float): Float = xValue / viewPagerWidth * 100
    fun toPercentHeight(yValue: Float): Float = yValue / viewPagerHeight * 100
    fun toPixelWidth(percent: Float): Float = percent / 100 * viewPagerWidth
    fun toPixelHeight(percent: Float): Float = percent / 100 * viewPagerHeight

    /** Converts a width in page points to view pixels. */
    fun toViewWidth(pointWidth: Float): Int =
        if (imagePointWidth == 0) pointWidth.toInt() else (pointWidth * viewPagerWidth / imagePointWidth).toInt()

    fun toViewHeight(pointHeight: Float): Int =
        if (imagePointWidth == 0) pointHeight.toInt() else (pointHeight * viewPagerWidth / imagePointWidth).toInt()

    private fun toPointValue(pixels: Float): Double =
        if (viewPagerWidth == 0) pixels.toDouble() else pixels.toDouble() * imagePointWidth / viewPagerWidth

    /** Stores the position and size of a field view, in page points, on its field. */
    fun updateFieldPosition(field: DomainField, fieldView: View?, container: View?, fieldPosId: Int) {
        fieldView ?: return
        field.xValue = toPointValue(fieldView.x)
        field.yValue = toPointValue(fieldView.y)
        // The measured size: a field just added is measured (its place is checked against the
        // page) but not yet laid out, so its width and height are still 0.
        val sizeView = container ?: fieldView
        field.width = toPointValue(sizeView.measuredWidth.toFloat())
        field.height = toPointValue(sizeView.measuredHeight.toFloat())
        fieldsMap[fieldPosId] = field
    }

    fun updateFieldBounds(field: DomainField, fieldView: View, container: View?, fieldPosId: Int) =
        updateFieldPosition(field, fieldView, container, fieldPosId)

    fun updateImageField(field: DomainField, fieldView: View, container: View?, fieldPosId: Int) =
        updateFieldPosition(field, fieldView, container, fieldPosId)

    /**
     * Stores a dropped or edited field under [fieldPosId]. A new entry takes its view's position
     * and the page; an existing one keeps its place and only its properties are refreshed. A null
     * argument leaves the stored value as it is; default value, mandatory and read-only are always
     * written.
     */
    @Suppress("UNUSED_PARAMETER")
    fun upsertField(
        binding: ZsSdkEditorFieldLayoutBinding, fieldPosId: Int, fieldId: String?, fieldName: String?,
        fieldDescription: String?, fieldValue: String?, fieldLabel: String?, fieldTypeName: String,
        fieldCategory: String?, dateFormat: String?, nameFormat: String?, defaultValue: String?,
        isMandatory: Boolean, isReadOnly: Boolean, page: Int, dropdownValues: ArrayList<DomainDropDownValue>,
        attachmentList: ArrayList<DomainAttachment>, subField: DomainSubField?, validation: DomainValidation?,
        dateValue: String?, textValue: String?, field: DomainField, isResizable: Boolean, isDraggable: Boolean,
        isNewFieldDrop: Boolean
    ) {
        val fieldItem = fieldsMap[fieldPosId] ?: field.also {
            it.fieldPosId = fieldPosId
            it.pageNumber = page
            it.isResizable = isResizable
            it.isDraggable = isDraggable
            it.textFieldProperty = it.textFieldProperty ?: textProps
            it.documentId = it.documentId ?: pagePositionModelList.getOrNull(page)?.documentId
            updateFieldPosition(it, binding.root, binding.editorFieldContainer, fieldPosId)
        }
        fieldId?.let { fieldItem.fieldId = it }
        fieldName?.let { fieldItem.fieldName = it }
        fieldDescription?.let { fieldItem.fieldDescription = it }
        fieldValue?.let { fieldItem.fieldValue = it }
        fieldLabel?.let { fieldItem.fieldLabel = it }
        fieldCategory?.let { fieldItem.fieldCategory = it }
        dateFormat?.let { fieldItem.dateFormat = it }
        nameFormat?.let { fieldItem.nameFormat = it }
        dateValue?.let { fieldItem.dateValue = it }
        textValue?.let { fieldItem.textValue = it }
        fieldItem.fieldTypeName = fieldTypeName
        fieldItem.defaultValue = defaultValue
        fieldItem.isMandatory = isMandatory
        fieldItem.isReadOnly = isReadOnly
        // An empty checkbox or text field takes its default when optional or read-only; an
        // optional one with no default is cleared.
        if (fieldTypeName == "Checkbox" || fieldTypeName == "Textfield") {
            if (fieldValue.isNullOrEmpty() && !defaultValue.isNullOrEmpty() && (!isMandatory || isReadOnly)) {
                fieldItem.fieldValue = defaultValue
            } else if (fieldValue.isNullOrEmpty() && defaultValue.isNullOrEmpty() && !isMandatory) {
                fieldItem.fieldValue = ""
            }
        }
        validation?.let { fieldItem.validation = it }
        fieldItem.dropdownValues = dropdownValues
        fieldItem.attachmentList = attachmentList
        // A group's sub field replaces the one with its id, at the same place in the list, in
        // percentages of the page.
        if (subField != null && (fieldTypeName.contains("Radiogroup") || fieldTypeName.contains("Checkboxgroup"))) {
            val subFields = fieldItem.subFields
            val index = subFields.indexOfFirst { it.id == subField.id }.let { if (it == -1) subFields.size else it }
            if (index < subFields.size) subFields.removeAt(index)
            subField.xValue = toPercentWidth(subField.xValue - actualDiffWidth / 2)
            subField.yValue = toPercentHeight(subField.yValue - actualDiffHeight / 2)
            subField.width = toPercentWidth(subField.width)
            subField.height = toPercentHeight(subField.height)
            subFields.add(index, subField)
        }
        fieldsMap[fieldPosId] = fieldItem
    }

    // endregion

    // region Group sub fields

    /**
     * The two sub fields a new radio or checkbox group starts with, 48 by 48, the first at the drop
     * point kept on the page and the second in the first free place next to it. Ids are
     * ((recipient position + 1) * 1000 + running index) * (page + 1); names namePrefix with the index.
     */
    fun buildDefaultSubFields(centerX: Float, centerY: Float, page: Int, namePrefix: String): List<DomainSubField> {
        val fieldWidth = 48f
        val fieldHeight = 48f
        val boundX = viewPagerWidth + actualDiffWidth / 2
        val boundY = viewPagerHeight + actualDiffHeight / 2
        var x = if (centerX + fieldWidth > boundX) centerX - (centerX + fieldWidth - boundX) else centerX
        var y = if (centerY + fieldHeight > boundY) centerY - (centerY + fieldHeight - boundY) - 16.toPixels() else centerY
        val subFields = ArrayList<DomainSubField>()
        for (index in 0 until 2) {
            indexIncrementer += 1
            val subField = DomainSubField(x, y, fieldWidth, fieldHeight, page, String.format(namePrefix, index), null, false, false, -1)
            subField.id = ((selectedRecipientPosition + 1) * 1000 + indexIncrementer) * (page + 1)
            subFields.add(subField)
            if (index == 0) {
                val next = findFreeSubFieldPosition(fieldWidth, fieldHeight, subFields, true)
                if (next[0] != null && next[1] != null) {
                    x = next[0]!!
                    y = next[1]!!
                }
            }
        }
        return subFields
    }

    /** Last free place found; kept when a search finds none. */
    private val freeSubFieldPosition = arrayOfNulls<Float>(2)

    /**
     * The first free place for one more sub field of a group: below, right of, above or left of
     * its sub fields, newest first, inside the page. Values added from the frame are in pixels,
     * the others in percentages of the page.
     */
    fun findFreeSubFieldPosition(width: Float, height: Float, subFields: ArrayList<DomainSubField>, isAddedFromFrame: Boolean): Array<Float?> {
        val minLeft = (actualDiffWidth / 2).toFloat()
        val maxRight = minLeft + viewPagerWidth
        val minTop = (actualDiffHeight / 2).toFloat()
        val maxTop = minTop + viewPagerHeight
        for (index in subFields.size - 1 downTo 0) {
            val subFieldY = subFieldY(isAddedFromFrame, subFields[index].yValue)
            // 5 is the gap between sub fields; with no room below, only the right side is tried.
            if (subFieldY + 60 + height + 5 > maxTop - minTop) {
                if (placeRight(subFields, index, width, height, maxRight, actualDiffWidth / 2, minTop, minLeft, isAddedFromFrame)) break
            } else if (placeBelow(subFields, index, height, isAddedFromFrame) ||
                placeRight(subFields, index, width, height, maxRight, actualDiffWidth / 2, minTop, minLeft, isAddedFromFrame)) {
                break
            }
        }
        return freeSubFieldPosition
    }

    private fun placeBelow(subFields: ArrayList<DomainSubField>, previousIndex: Int, height: Float, isAddedFromFrame: Boolean): Boolean {
        val previous = subFields[previousIndex]
        val x = subFieldX(isAddedFromFrame, previous.xValue)
        val y = subFieldY(isAddedFromFrame, previous.yValue) + height + 5
        if ((0 until previousIndex).any { isOverlapping(subFields[it], x, y, isAddedFromFrame) }) return false
        freeSubFieldPosition[0] = x
        freeSubFieldPosition[1] = y
        return true
    }

    private fun placeRight(
        subFields: ArrayList<DomainSubField>, previousIndex: Int, width: Float, height: Float, maxRight: Float,
        diffWidth: Int, minTop: Float, minLeft: Float, isAddedFromFrame: Boolean
    ): Boolean {
        val previous = subFields[previousIndex]
        val right = toPixelWidth(previous.xValue) + width + 5
        val previousY = toPixelHeight(previous.yValue)
        if (right + width + 5 > maxRight + diffWidth) {
            return placeAbove(subFields, previousIndex, height, width, minTop, minLeft, isAddedFromFrame)
        }
        if (previousIndex == 0) {
            freeSubFieldPosition[0] = subFieldX(isAddedFromFrame, previous.xValue) + width + 5
            freeSubFieldPosition[1] = subFieldY(isAddedFromFrame, previous.yValue)
            return true
        }
        if ((previousIndex - 1 downTo 0).any { isOverlapping(subFields[it], right, previousY, isAddedFromFrame) }) return false
        freeSubFieldPosition[0] = right
        freeSubFieldPosition[1] = previousY
        return true
    }

    private fun placeAbove(
        subFields: ArrayList<DomainSubField>, previousIndex: Int, height: Float, width: Float, minTop: Float,
        minLeft: Float, isAddedFromFrame: Boolean
    ): Boolean {
        val previous = subFields[previousIndex]
        val previousX = toPixelWidth(previous.xValue)
        val top = toPixelHeight(previous.yValue) - height - 5
        // No room for one more above: try the left side.
        if (top - height - 5 < minTop) return placeLeft(subFields, previousIndex, width, height, minLeft, isAddedFromFrame)
        if (previousIndex == 0) {
            freeSubFieldPosition[0] = subFieldX(isAddedFromFrame, previous.xValue)
            freeSubFieldPosition[1] = subFieldY(isAddedFromFrame, previous.yValue) - height - 5
            return true
        }
        if ((previousIndex - 1 downTo 0).any { isOverlapping(subFields[it], previousX, top, isAddedFromFrame, false) }) return false
        freeSubFieldPosition[0] = previousX
        freeSubFieldPosition[1] = top
        return true
    }

    private fun placeLeft(
        subFields: ArrayList<DomainSubField>, previousIndex: Int, width: Float, height: Float, minLeft: Float,
        isAddedFromFrame: Boolean
    ): Boolean {
        val previous = subFields[previousIndex]
        val left = toPixelWidth(previous.xValue) - width - 5
        val previousY = toPixelHeight(previous.yValue)
        // No room for one more on the left either: back to below.
        if (left - width - 5 < minLeft) return placeBelow(subFields, previousIndex, height, isAddedFromFrame)
        if (previousIndex == 0) {
            freeSubFieldPosition[0] = subFieldX(isAddedFromFrame, previous.xValue) - width - 5
            freeSubFieldPosition[1] = subFieldY(isAddedFromFrame, previous.yValue)
            return true
        }
        if ((previousIndex - 1 downTo 0).any { isOverlapping(subFields[it], left, previousY, isAddedFromFrame, false) }) return false
        freeSubFieldPosition[0] = left
        freeSubFieldPosition[1] = previousY
        return true
    }

    /** Whether a point falls before (or, with [isBottomOrRight] false, past) a sub field's far edges. */
    private fun isOverlapping(subField: DomainSubField, x: Float, y: Float, isAddedFromFrame: Boolean, isBottomOrRight: Boolean = true): Boolean {
        val right = subFieldX(isAddedFromFrame, subField.xValue) + subFieldX(isAddedFromFrame, subField.width)
        val bottom = subFieldY(isAddedFromFrame, subField.yValue) + subFieldY(isAddedFromFrame, subField.height)
        return if (isBottomOrRight) x < right && y < bottom else x > right && y > bottom
    }

    private fun subFieldX(isAddedFromFrame: Boolean, xValue: Float): Float = if (isAddedFromFrame) xValue else toPixelWidth(xValue)

    private fun subFieldY(isAddedFromFrame: Boolean, yValue: Float): Float = if (isAddedFromFrame) yValue else toPixelHeight(yValue)

    // endregion

    // region Scope pages

    var nextScopePage: Int = 0
    var lastLoadedPage: Int = -1
    @set:JvmName("isViewStateChangeValue")
    var isViewStateChange: Boolean = false
    fun setViewStateChange(changed: Boolean) {
        isViewStateChange = changed
    }

    /** Pages the signer has already been taken to. */
    var visitedPositionList = ArrayList<Int>()
    var lastSelectedRecipientPosition: Int = 0
    var isDocumentInfoOpenedAlready: Boolean = false
    fun markDocumentInfoOpened() {
        isDocumentInfoOpenedAlready = true
    }
    var firstPageLoaded: Boolean = false
    @set:JvmName("isFirstPageLoadedValue")
    var isFirstPageLoaded: Boolean
        get() = firstPageLoaded
        set(value) {
            firstPageLoaded = value
        }

    /** The next page, after the current one, that still has a field to fill. */
    fun computeNextScopePage() {
        val pages = idsMap.keys.sorted()
        nextScopePage = pages.firstOrNull { page ->
            page > nextScopePage && idsMap[page]?.let { json -> json.keys().asSequence().any { !json.optBoolean(it) } } == true
        } ?: pages.firstOrNull { page ->
            idsMap[page]?.let { json -> json.keys().asSequence().any { !json.optBoolean(it) } } == true
        } ?: nextScopePage
    }

    // endregion

    // region Signature images

    @get:JvmName("signatureImageBitmapValue") @set:JvmName("signatureImageBitmapValue")
    var signatureImageBitmap: Bitmap? = null
    @get:JvmName("initialImageBitmapValue") @set:JvmName("initialImageBitmapValue")
    var initialImageBitmap: Bitmap? = null
    @get:JvmName("stampImageBitmapValue") @set:JvmName("stampImageBitmapValue")
    var stampImageBitmap: Bitmap? = null

    /** Width over height of the user's signature, initial and stamp images, as last applied; 0 before. */
    var signatureAspectRatio: Float = 0f
    var initialAspectRatio: Float = 0f
    var stampAspectRatio: Float = 0f
    fun getSignatureImageBitmap(): Bitmap? = signatureImageBitmap
    fun getInitialImageBitmap(): Bitmap? = initialImageBitmap
    @get:JvmName("visibleSignSignatureBitmapValue") @set:JvmName("visibleSignSignatureBitmapValue")
    var visibleSignSignatureBitmap: Bitmap? = null
    @get:JvmName("visibleSignInitialBitmapValue") @set:JvmName("visibleSignInitialBitmapValue")
    var visibleSignInitialBitmap: Bitmap? = null
    fun setVisibleSignSignatureBitmap(bitmap: Bitmap?) {
        visibleSignSignatureBitmap = bitmap
    }
    fun setVisibleSignInitialBitmap(bitmap: Bitmap?) {
        visibleSignInitialBitmap = bitmap
    }
    var savedSignature: String? = null
    var savedInitial: String? = null
    private var alternateSignatureBitmap: Bitmap? = null
    private var alternateInitialBitmap: Bitmap? = null
    private var alternateSignatureSelected: Boolean = false

    fun setSignatureImageBitmap(bitmap: Bitmap?) {
        signatureImageBitmap = bitmap
    }
    fun setInitialImageBitmap(bitmap: Bitmap?) {
        initialImageBitmap = bitmap
    }
    fun setStampImageBitmap(bitmap: Bitmap?) {
        stampImageBitmap = bitmap
    }

    fun getSignatureBitmap(): Bitmap? = signatureImageBitmap

    /** The signer's image for a signature, initial or stamp field. */
    fun getFieldBitmap(fieldTypeName: String?): Bitmap? = when (fieldTypeName) {
        "Signature" -> signatureImageBitmap
        "Initial" -> initialImageBitmap
        "Stamp" -> stampImageBitmap
        else -> null
    }
    fun getInitialBitmap(): Bitmap? = initialImageBitmap
    fun getStampBitmap(): Bitmap? = stampImageBitmap
    fun getAlternateSignatureBitmap(): Bitmap? = alternateSignatureBitmap
    fun getAlternateInitialBitmap(): Bitmap? = alternateInitialBitmap
    fun isAlternateSignatureSelected(): Boolean = alternateSignatureSelected
    fun getVisibleSignSignatureBitmap(): Bitmap? = visibleSignSignatureBitmap
    fun getVisibleSignInitialBitmap(): Bitmap? = visibleSignInitialBitmap

    /** Loads the signer's saved signature, initial and stamp from the profile store. */
    fun loadSignatureImages() {
        val util = getZssdkUtil()
        val zuid = userDetail?.accountId.getStringOrDefault("")
        signatureImageBitmap = util.getUserSignatureBitmap(zuid)
        initialImageBitmap = util.getUserInitialBitmap(zuid)
        stampImageBitmap = util.getUserStampBitmap(zuid)
        // A missing image keeps its ratio as it was.
        signatureImageBitmap?.let { signatureAspectRatio = it.width / it.height.toFloat() }
        initialImageBitmap?.let { initialAspectRatio = it.width / it.height.toFloat() }
        stampImageBitmap?.let { stampAspectRatio = it.width / it.height.toFloat() }
    }

    /** Keeps the image a signer drew for a visible signature, and the reason given with it. */
    fun setSignatureOrInitialImage(value: String, fieldTypeName: String?, reason: String?) {
        visibleSignReason = reason
        if (fieldTypeName == "Signature") savedSignature = value else savedInitial = value
    }

    // endregion

    // region Owner signing, payment, offline

    @get:JvmName("isOwnerSignEnabledValue") @set:JvmName("isOwnerSignEnabledValue")
    var isOwnerSignEnabled: Boolean = false
    fun isOwnerSignEnabled(): Boolean = isOwnerSignEnabled
    fun setOwnerSignEnabled(enabled: Boolean) {
        isOwnerSignEnabled = enabled
    }

    /** The owner may sign right after sending when the owner is one of the signers. */
    fun refreshOwnerSignEnabled() {
        val ownerEmail = userDetail?.userEmail
        isOwnerSignEnabled = ownerEmail != null && recipients.any {
            it.email == ownerEmail && it.actionType == ActionType.SIGN.type
        }
    }

    @get:JvmName("paymentFieldDetailsValue")
    var paymentFieldDetails: PaymentFieldDetails = PaymentFieldDetails()
    fun getPaymentFieldDetails(): PaymentFieldDetails = paymentFieldDetails
    val paymentDetails: PaymentFieldDetails
        get() = paymentFieldDetails

    @get:JvmName("isPaymentFieldAddedAlreadyValue") @set:JvmName("isPaymentFieldAddedAlreadyValue")
    var isPaymentFieldAddedAlready: Boolean = false
    fun setPaymentFieldAddedAlready(added: Boolean) {
        isPaymentFieldAddedAlready = added
    }

    @get:JvmName("isCheckOutConfiguredValue")
    var isCheckOutConfigured: Boolean = false
    fun isCheckOutConfigured(): Boolean = isCheckOutConfigured
    val isFormCheckOutEnabled: Boolean
        get() = isCheckOutConfigured
    @get:JvmName("checkOutFormDetailsValue")
    val checkOutFormDetails = ArrayList<Any>()
    fun getCheckOutFormDetails(): ArrayList<Any> = checkOutFormDetails

    fun shouldShowPaymentField(): Boolean = getCurrentUser()?.features?.isPaymentFieldEnabled == true

    fun loadCheckOutFormDetails() {
        viewModelScope.launch { fetchCheckOutFormDetails() }
    }

    internal var isOfflineSigningPermitted: Boolean = false

    /** An in-person signer may sign offline only when none of its fields needs the network. */
    fun updateOfflineSigningPermission(fields: List<DomainField>) {
        isOfflineSigningPermitted = fields.none { it.fieldTypeName == "Attachment" || it.fieldTypeName == "Checkout" }
    }

    fun markAvailableOffline() {
        isAvailableOffline = true
    }

    fun markOfflineSigned() {
        isOfflineSigned = true
    }

    var offlineSignedFieldData: String = ""

    /** Puts the field values saved while offline back on the fields. */
    fun applyOfflineSignedData() {
        if (offlineSignedFieldData.isEmpty()) return
        val values = JSONObject(offlineSignedFieldData)
        getFieldList().forEach { field ->
            if (values.has(field.fieldId)) field.fieldValue = values.optString(field.fieldId)
        }
    }

    fun markWebViewSignActionAsCompleted() {
        documentDetails?.myStatus = ActionStatus.SIGNED.action
        hasToSign = false
    }

    // endregion

    // region Editing flags

    @get:JvmName("isSessionStartedValue")
    var isSessionStarted: Boolean = false
    fun isSessionStarted(): Boolean = isSessionStarted

    @get:JvmName("isDocumentUpdatedValue")
    var isDocumentUpdated: Boolean = false
    fun isDocumentUpdated(): Boolean = isDocumentUpdated
    @set:JvmName("documentUpdatedValue")
    var documentUpdated: Boolean
        get() = isDocumentUpdated
        set(value) {
            isDocumentUpdated = value
        }

    @get:JvmName("draftDocumentEditedValue") @set:JvmName("draftDocumentEditedValue")
    var draftDocumentEdited: Boolean = false
    fun setDraftDocumentEdited(edited: Boolean) {
        draftDocumentEdited = edited
    }

    @get:JvmName("isSendButtonClickedValue") @set:JvmName("isSendButtonClickedValue")
    var isSendButtonClicked: Boolean = false
    fun isSendButtonClicked(): Boolean = isSendButtonClicked
    fun setSendButtonClicked(clicked: Boolean) {
        isSendButtonClicked = clicked
    }
    var isSignButtonClicked: Boolean = false
    fun markSignButtonClicked() {
        isSignButtonClicked = true
    }

    /** True while the user only views the request and signs nothing in it. */
    @get:JvmName("isNotSignerValue") @set:JvmName("isNotSignerValue")
    var isNotSigner: Boolean = true
    fun isNotSigner(): Boolean = isNotSigner
    fun setNotSigner(notSigner: Boolean) {
        isNotSigner = notSigner
    }
    var isFinishOnSubActionDetailsSaved: Boolean = false
    @set:JvmName("finishOnSubActionDetailsSavedValue")
    var finishOnSubActionDetailsSaved: Boolean
        get() = isFinishOnSubActionDetailsSaved
        set(value) {
            isFinishOnSubActionDetailsSaved = value
        }
    /** Set when a constructed signature should also replace the one in the signer's profile. */
    @set:JvmName("isUpdateProfileValue")
    var isUpdateProfile: Boolean = false
    fun setUpdateProfile(update: Boolean) {
        isUpdateProfile = update
    }

    fun hasSignedFieldValues(): Boolean = getFieldList().any {
        (it.fieldTypeName == "Signature" || it.fieldTypeName == "Initial") && !it.fieldValue.isNullOrEmpty()
    }

    var isRefreshedDocument: Boolean = false
    var isReadyToCall: Boolean = false
    var fragment_added_to_activity: Boolean = false

    /** A draft or template save was started / its save succeeded; back press then reports it. */
    private var saveInitiated: Boolean = false
    private var saveCompleted: Boolean = false
    fun isSaveInitiated(): Boolean = saveInitiated
    fun isSaveCompleted(): Boolean = saveCompleted
    fun markSaveInitiated() {
        saveInitiated = true
        saveCompleted = false
    }
    fun markSaveCompleted() {
        saveCompleted = true
    }

    /** How the signer's sign or approve call ended; null until one has. */
    private var actionResult: Boolean? = null
    fun setActionResult(successful: Boolean) {
        actionResult = successful
    }
    fun hasActionResult(): Boolean = actionResult != null
    fun isActionSuccessful(): Boolean = actionResult == true

    /** Nothing was loaded (no request, no template): back press has nothing to save or report. */
    fun shouldCloseDirectly(): Boolean = documentDetails == null && templateDetails == null

    /** The signer may sign now: the request waits for this user's action and was not signed offline. */
    fun isSigningAllowed(): Boolean =
        hasToSign && documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status && !isOfflineSigned

    /** A manage action starts as the sign button does: the sign flow then opens the manage sheet. */
    fun handleManageAction() {
        markSignButtonClicked()
    }

    /** The send button reads Save: the user may keep this request as a draft but not send it. */
    fun shouldShowAlternateOption(): Boolean {
        val user = userDetail ?: return false
        val ownerId = documentDetails?.ownerId
        return !hasToSign && user.isDocumentDraftAllowed(ownerId) && !user.isDocumentSendAllowed(ownerId)
    }

    /** Clears what a sent request leaves behind, so the next one starts clean. */
    fun resetAfterSend() {
        isSendButtonClicked = false
        draftDocumentEdited = false
        fieldRowCountList = emptyList()
        nameFormatOptions = emptyList()
    }

    @get:JvmName("scheduledTimeValue")
    @set:JvmName("scheduledTimeValue")
    var scheduledTime: String? = null
    @get:JvmName("scheduledTimeZoneValue")
    @set:JvmName("scheduledTimeZoneValue")
    var scheduledTimeZone: String? = null
    fun getScheduledTime(): String? = scheduledTime
    fun getScheduledTimeZone(): String? = scheduledTimeZone
    fun setScheduledTime(time: String?) {
        scheduledTime = time
    }
    fun setScheduledTimeZone(timeZone: String?) {
        scheduledTimeZone = timeZone
    }

    /** The name formats the request is sent with, kept when the fields count sheet opens. */
    var nameFormatOptions: List<String> = emptyList()
        private set

    fun buildPostParams(nameFormats: List<String>) {
        nameFormatOptions = nameFormats
    }

    /** Shows the loading message and saves the request as a draft. */
    fun saveRequest(message: String, fileNameFormats: List<String>?) {
        editorNetworkState.value = NetworkState.loading(message, "save_request")
        markSaveInitiated()
        viewModelScope.launch(Dispatchers.IO) { saveRequest(fileNameFormats) }
    }

    /** Shows the loading message and mails the signed copy to the in-person signer. */
    fun sendInPersonMail(message: String) {
        editorNetworkState.value = NetworkState.loading(message, "mail_host_document")
        viewModelScope.launch(Dispatchers.IO) { mailInPersonRequest() }
    }

    /** Shows the loading message and mails the signed copy to the guest signer. */
    fun sendMailToGuest(message: String) {
        editorNetworkState.value = NetworkState.loading(message, "mail_guest_document")
        viewModelScope.launch(Dispatchers.IO) { mailGuestRequest() }
    }

    /** Shows the loading message and sends the request to its recipients. */
    fun sendRequest(message: String, fileNameFormats: List<String>?) {
        editorNetworkState.value = NetworkState.loading(message, "send_request")
        viewModelScope.launch(Dispatchers.IO) { sendRequest(fileNameFormats) }
    }

    // endregion

    // region Attachments

    fun collectAttachmentsFromFields() {
        attachments = getFieldList().flatMap { it.attachmentList }
    }

    fun insertAttachments(attachmentList: List<DomainAttachment>, finish: () -> Unit) {
        viewModelScope.launch { insertAttachmentList(attachmentList, finish) }
    }

    suspend fun updateAttachmentActivityResult(activity: ZSSDKEditorActivity, field: DomainField?) =
        com.zoho.sign.sdk.editor.updateAttachmentActivityResult(this, field, activity)

    // endregion
}
