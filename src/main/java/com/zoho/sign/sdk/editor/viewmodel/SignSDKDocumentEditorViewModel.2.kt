package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainRedirectPages
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PaymentFieldDetails
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Holds the document editor's state as plain fields. As a ViewModel it lives across configuration
 * changes, and nothing here is observable, so readers must call the getters again after a change.
 */
class SignSDKDocumentEditorViewModel : ViewModel() {

    private var category: String? = null

    private var hasData: Boolean = false

    private var hasFields: Boolean = false

    private var signId: String? = null
    private var folderId: String? = null

    private var requestName: String? = null
    private var requestTypeName: String? = null

    private var requesterName: String? = null
    private var ownerFirstName: String? = null
    private var ownerLastName: String? = null

    private var folderName: String? = null

    private var orgName: String? = null
    private var requestStatus: String? = null
    private var myStatus: String? = null
    private var requesterEmail: String? = null
    private var ownerEmail: String? = null
    private var recipientEmail: String? = null
    private var actionType: String? = null
    private var verificationType: String? = null
    private var recipientPhoneNumber: String? = null
    private var privateNotes: String? = null
    private var notes: String? = null
    private var description: String? = null

    private var isInProcess: Boolean = false
    private var isExpired: Boolean = false
    private var isExpiring: Boolean = false
    private var isDeleted: Boolean = false
    private var isSequential: Boolean = false
    private var isVerifyRecipient: Boolean = false
    private var isBlocked: Boolean = false
    private var isEmailReminder: Boolean = false
    private var isSameUser: Boolean = false
    private var isManualSigningAllowed: Boolean = false

    private var createdTime: Long = 0L
    private var modifiedTime: Long = 0L
    private var requestedTime: Long = 0L
    private var signSubmittedTime: Long = 0L
    private var actionTime: Long = 0L
    private var expireBy: Long = 0L
    private var validity: Long = 0L
    private var expirationDays: Int = 0
    private var reminderPeriod: Int = 0
    private var signPercentage: Double = 0.0
    private var attachmentSize: Long = 0L

    private var ownerName: String? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var fullName: String? = null
    private var company: String? = null
    private var job: String? = null

    private var signSuccessUrl: String? = null
    private var signDeclineUrl: String? = null
    private var signLaterUrl: String? = null

    private var viewType: String? = null

    private var totalPageCount: Int = 0
    private var documentIdMap: Map<String, Int> = emptyMap()
    private var pagePositionModelList: ArrayList<PagePositionModel> = ArrayList()
    private var pagePointSizeModelMap: HashMap<String, ArrayList<PagePositionModel>> = HashMap()
    private var visitedPositionList: ArrayList<Int> = ArrayList()
    private var fieldsMap: MutableMap<Int, RecipientFieldInfo> = mutableMapOf()
    private var recipientPositionMap: Map<Int, Int> = emptyMap()
    private var recipientList: List<RecipientInfo> = emptyList()
    private var textFieldProps: Map<String, DomainTextFieldProperty> = emptyMap()
    private val fieldTypesMap: LinkedHashMap<String, String> = linkedMapOf()
    private var fieldRowCountList: ArrayList<FieldRowCount> = ArrayList()
    private var signButtonHeight: Int = 0
    private var recipientLayoutHeight: Int = 0
    private var imageViewPagerWidth: Int = 0
    private var imageViewPagerHeight: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var textProps: DomainTextFieldProperty? = null

    private var signatureAspectRatio: Float = 0f
    private var signatureImageBitmap: Bitmap? = null
    private var initialAspectRatio: Float = 0f
    private var initialImageBitmap: Bitmap? = null
    private var stampAspectRatio: Float = 0f
    private var stampImageBitmap: Bitmap? = null

    private var isShowingWidgets: Boolean = false
    private var selectedRecipientPosition: Int = 0
    private var selectedWidgetPosition: Int = 0
    private var isSendButtonClicked: Boolean = false
    private var isSignButtonClicked: Boolean = false
    private var autoFillAndSignEnabled: Boolean = false
    private var nextScopePage: Int = 0
    private var isNotSigner: Boolean = false
    private var attachmentList: ArrayList<DomainAttachment>? = null
    private var file: File? = null

    private var isSendMailDisabled: Boolean = false
    private var isDownloadPdfDisabled: Boolean = false
    private var isForwardDisabled: Boolean = false
    private var isDraftDocumentEdited: Boolean = false
    private var isOfflineSigned: Boolean = false
    private var isAvailableOffline: Boolean = false
    private var isOwnerSignEnabled: Boolean = false
    private var isRedirectionAllowed: Boolean = false
    private var userProfileDetails: DomainUserProfile? = null
    /**
     * This defaults to true until setIsOwner says otherwise.
     */
    private var isOwner: Boolean = true

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var documentEditorSupportViewModelType: SupportViewModelType
    private var cloudProvidersDetails: List<DomainCloudProvider> = emptyList()

    /**
     * getPaymentFieldId, getPaymentDefaultValue and hasPayment throw
     * UninitializedPropertyAccessException if this is read before it is assigned.
     */
    private lateinit var paymentFieldDetails: PaymentFieldDetails

    fun getSignId() = signId

    fun getFolderId() = folderId

    fun getRequestName() = requestName

    fun getRequestTypeName() = requestTypeName

    fun getRequesterName() = requesterName

    fun getOwnerFirstName() = ownerFirstName

    fun getOwnerLastName() = ownerLastName

    fun getFolderName() = folderName

    fun getOrgName() = orgName

    fun getRequestStatus() = requestStatus

    fun getMyStatus() = myStatus

    fun getRequesterEmail() = requesterEmail

    fun getOwnerEmail() = ownerEmail

    fun getRecipientEmail() = recipientEmail

    fun getActionType() = actionType

    fun getVerificationType() = verificationType

    fun getRecipientPhoneNumber() = recipientPhoneNumber

    fun getPrivateNotes() = privateNotes

    fun getNotes() = notes

    fun getDescription() = description

    fun isInProcess() = isInProcess

    fun isExpired() = isExpired

    fun isExpiring() = isExpiring

    fun isDeleted() = isDeleted

    fun isSequential() = isSequential

    fun isVerifyRecipient() = isVerifyRecipient

    fun isBlocked() = isBlocked

    fun isEmailReminder() = isEmailReminder

    fun isSameUser() = isSameUser

    fun isManualSigningAllowed() = isManualSigningAllowed

    fun getCreatedTime() = createdTime

    fun getModifiedTime() = modifiedTime

    fun getRequestedTime() = requestedTime

    fun getSignSubmitedTime() = signSubmittedTime

    fun getActionTime() = actionTime

    fun getExpireBy() = expireBy

    fun getValidity() = validity

    fun getExpirationDays() = expirationDays

    fun getReminderPeriod() = reminderPeriod

    fun getSignPercentage() = signPercentage

    fun getAttachmentSize() = attachmentSize

    fun getOwnerName() = ownerName

    fun getEmail() = email

    fun getFirstName() = firstName

    fun getLastName() = lastName

    fun getFullName() = fullName

    fun getCompany() = company

    fun getJobTitle() = job

    fun getPaymentFieldId() = paymentFieldDetails.fieldId

    fun getPaymentDefaultValue() = paymentFieldDetails.defaultValue

    // Keeps only providers with id 25 or 10; provider 10 on its own yields an empty list
    fun getCloudProvidersDetails(): List<DomainCloudProvider> {
        return cloudProvidersDetails.filter {
            it.cloudProviderId == 25 || it.cloudProviderId == 10
        }.apply {
            if (count() == 1 && first().cloudProviderId == 10)
                return emptyList()
        }
    }

    fun setIsAvailableOffline(isAvailableOffline: Boolean) {
        this.isAvailableOffline = isAvailableOffline
    }

    fun setIsRedirectionAllowed(isRedirectionAllowed: Boolean) {
        this.isRedirectionAllowed = isRedirectionAllowed
    }

    fun setRedirectPages(redirectPages: DomainRedirectPages?) {
        // A null argument keeps the existing URLs rather than clearing them.
        if (redirectPages == null)
            return
        setSignSuccessUrl(redirectPages.signSuccess)
        setSignDeclineUrl(redirectPages.signDecline)
        setSignLaterUrl(redirectPages.signLater)
    }

    fun setSignSuccessUrl(signSuccessUrl: String?) {
        this.signSuccessUrl = signSuccessUrl
    }

    fun setSignDeclineUrl(signDeclineUrl: String?) {
        this.signDeclineUrl = signDeclineUrl
    }

    fun setSignLaterUrl(signLaterUrl: String?) {
        this.signLaterUrl = signLaterUrl
    }

    fun setIsOwner(isOwner: Boolean) {
        this.isOwner = isOwner
    }

    fun setPrivateNotes(privateNotes: String?) {
        this.privateNotes = privateNotes
    }

    fun hasPayment(): Boolean {
        return paymentFieldDetails.hasPayment
    }

    fun getSupportViewModelType() = documentEditorSupportViewModelType

    fun setUserProfileDetails(userProfileDetails: DomainUserProfile?) {
        this.userProfileDetails = userProfileDetails
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setHasData(hasData: Boolean) {
        this.hasData = hasData
    }

    fun setHasFields(hasFields: Boolean) {
        this.hasFields = hasFields
    }

    fun setFieldRowCountList(fieldRowCountList: ArrayList<FieldRowCount>) {
        this.fieldRowCountList = fieldRowCountList
    }

    fun setFile(file: File) {
        this.file = file
    }

    fun setIsOwnerSignEnabled(isOwnerSignEnabled: Boolean) {
        this.isOwnerSignEnabled = isOwnerSignEnabled
    }

    fun setCloudProviderDetails(cloudProvidersDetails: List<DomainCloudProvider>) {
        this.cloudProvidersDetails = cloudProvidersDetails
    }

    fun addFieldRowCount(fieldRowCount: FieldRowCount) {
        // This appends to the list last passed to setFieldRowCountList, changing the caller's
        // list.
        fieldRowCountList.add(fieldRowCount)
    }

    fun addFieldTypesMap(key: String, value: String) {
        // Insertion order is kept. A repeated key replaces its value but keeps its first position.
        fieldTypesMap[key] = value
    }

    fun setIsShowingWidgets(isShowingWidgets: Boolean) {
        this.isShowingWidgets = isShowingWidgets
    }

    fun setIsDraftDocumentEdited(isDraftDocumentEdited: Boolean) {
        this.isDraftDocumentEdited = isDraftDocumentEdited
    }

    fun setIsOfflineSigned(isOfflineSigned: Boolean) {
        this.isOfflineSigned = isOfflineSigned
    }

    /**
     * This sets the base that the no-argument overload adds each document's page count onto.
     */
    fun setTotalPageCount(totalPageCount: Int) {
        this.totalPageCount = totalPageCount
    }

    fun setTotalPageCount() {
        // This adds onto the current totalPageCount rather than starting from zero. Calling it
        // again without first resetting the count through setTotalPageCount(Int) counts every
        // document twice.
        if (documentIdMap.isNotEmpty()) {
            for (item in documentIdMap.keys) {
                // Pages are numbered as one sequence across documents, in the map's iteration
                // order. Each document covers the range from the running total before it to the
                // total after it. For example, with {A: 3, B: 5} starting from 0, A gets 0 to 3, B
                // gets 3 to 8, and the total ends at 8.
                val totalPageCount = this.totalPageCount + documentIdMap[item].getIntValue()
                updateCacheIds(
                    this.totalPageCount,
                    totalPageCount,
                    item,
                    pagePointSizeModelMap[item]
                )
                this.totalPageCount = totalPageCount
            }
        }
    }

    fun setViewType(viewType: String?) {
        this.viewType = viewType
    }

    fun setDocumentIdsMap(documentList: List<DomainDocument>) {
        // This does not reset totalPageCount.
        documentIdMap = getDocumentIdsMap(documentList)
    }

    fun setPagePositionModelList(pagePositionModelList: ArrayList<PagePositionModel>) {
        this.pagePositionModelList = pagePositionModelList
    }

    fun setPagePointSizeModelMap(pagePointSizeModelMap: HashMap<String, ArrayList<PagePositionModel>>) {
        this.pagePointSizeModelMap = pagePointSizeModelMap
    }

    /**
     * The caller's list is stored as it is, so both sides see later changes.
     */
    fun setVisitedPositionList(visitedPositionList: ArrayList<Int>) {
        this.visitedPositionList = visitedPositionList
    }

    fun setFieldsMap(fieldsMap: MutableMap<Int, RecipientFieldInfo>) {
        this.fieldsMap = fieldsMap
    }

    fun setFieldsMap(position: Int, recipientFieldInfo: RecipientFieldInfo) {
        // This writes into the map instance last passed to setFieldsMap(MutableMap), so the
        // caller's map changes as well.
        fieldsMap[position] = recipientFieldInfo
    }

    fun emptyFieldsMap() {
        // The old map is replaced, not cleared, so a map handed in through setFieldsMap keeps its
        // entries. The new map keeps insertion order.
        fieldsMap = linkedMapOf()
    }

    fun setRecipientPositionMap(recipientPositionMap: Map<Int, Int>) {
        this.recipientPositionMap = recipientPositionMap
    }

    fun setRecipientList(
        attachments: List<DomainAttachment>,
        actions: List<DomainAction>,
        currentItem: Int
    ) {
        // The given list must be a java.util.ArrayList, or this cast throws ClassCastException.
        // The stored list is the caller's instance, so later changes to it show up here.
        this.attachmentList = attachments as ArrayList<DomainAttachment>?
        recipientList = getDocRecipientInfoList(attachments, actions, currentItem)
    }

    fun setRecipientList(recipientList: List<RecipientInfo>) {
        this.recipientList = recipientList
    }

    fun setTextFieldProps(fieldProps: Map<String, DomainTextFieldProperty>) {
        this.textFieldProps = fieldProps
    }

    fun setSelectedRecipientPosition(position: Int) {
        selectedRecipientPosition = position
    }

    fun setSelectedWidgetPosition(position: Int) {
        selectedWidgetPosition = position
    }

    fun setIsSendButtonClicked(clicked: Boolean) {
        isSendButtonClicked = clicked
    }

    fun setIsSignButtonClicked(clicked: Boolean) {
        isSignButtonClicked = clicked
    }

    fun setIsNotSigner(notSigner: Boolean) {
        this.isNotSigner = notSigner
    }

    fun setIsAutoFillAndSignEnabled(isEnabled: Boolean) {
        this.autoFillAndSignEnabled = isEnabled
    }

    fun setNextScopePage(nextScope: Int) {
        this.nextScopePage = nextScope
    }

    fun setNextScopePage() {
        this.nextScopePage = fetchNextScopeItem()
    }

    fun setSignatureAspectRatio(ratio: Float) {
        this.signatureAspectRatio = ratio
    }

    fun setSignatureImageBitmap(bitmap: Bitmap) {
        this.signatureImageBitmap = bitmap
    }

    fun setInitialAspectRatio(ratio: Float) {
        this.initialAspectRatio = ratio
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        this.initialImageBitmap = bitmap
    }

    fun setStampAspectRatio(ratio: Float) {
        this.stampAspectRatio = ratio
    }

    fun setStampImageBitmap(bitmap: Bitmap?) {
        this.stampImageBitmap = bitmap
    }

    fun setSignButtonHeight(signButtonHeight: Int) {
        this.signButtonHeight = signButtonHeight
    }

    fun setRecipientLayoutHeight(recipientLayoutHeight: Int) {
        this.recipientLayoutHeight = recipientLayoutHeight
    }

    fun setImageViewPagerWidth(imageViewPagerWidth: Int) {
        this.imageViewPagerWidth = imageViewPagerWidth
    }

    fun setImageViewPagerHeight(imageViewPagerHeight: Int) {
        this.imageViewPagerHeight = imageViewPagerHeight
    }

    fun setImageWidth(imageWidth: Int) {
        this.imageWidth = imageWidth
    }

    fun setImageHeight(imageHeight: Int) {
        this.imageHeight = imageHeight
    }

    fun setIsSendMailDisabled(isSendMailDisabled: Boolean) {
        this.isSendMailDisabled = isSendMailDisabled
    }

    fun setIsDownloadPdfDisabled(isDownloadPdfDisabled: Boolean) {
        this.isDownloadPdfDisabled = isDownloadPdfDisabled
    }

    fun setIsForwardDisabled(isForwardDisabled: Boolean) {
        this.isForwardDisabled = isForwardDisabled
    }

    fun setTextProps(textProps: DomainTextFieldProperty?) {
        this.textProps = textProps
    }

    @Throws(JSONException::class)
    fun setTextProps(textPropsString: String) {
        // This is a JSONException thrown for text that is not a JSON object.
        val textProps = JSONObject(textPropsString)
        // When textProps is null the parsed values are dropped. The JSON is still parsed first, so
        // malformed input throws JSONException either way.
        this.textProps?.apply {
            isItalic = textProps.optBoolean("is_italic", false)
            fontColor = textProps.optString("font_color").getEmptyToNull()
            // A missing font_size gives -1.0f. A non-numeric value throws NumberFormatException
            // after isItalic and fontColor have already been changed, leaving a partial update.
            fontSize = textProps.optString("font_size", "-1.0").toFloat()
            isReadOnly = textProps.optBoolean("is_read_only", false)
            isBold = textProps.optBoolean("is_bold", false)
            // Absent keys fall back to these defaults, so this restores the values
            // getTextPropsJsonString leaves out.
            font = textProps.optString("font", "Roboto")
            fieldName = textProps.optString("field_name", "")
            fieldType = textProps.optString("field_type", "")
            isFixedWidth = textProps.optBoolean("is_fixed_width", false)
            isFixedHeight = textProps.optBoolean("is_fixed_height", false)
        }
    }

    @Throws(JSONException::class)
    fun getTextPropsJsonString(): String {
        val textPropsJsonObject = JSONObject()
        // JSONObject.put with a null value removes the key. A null textProps gives "{}", and a
        // null fontColor leaves out font_color.
        textPropsJsonObject.put("is_italic", textProps?.isItalic)
        textPropsJsonObject.put("is_bold", textProps?.isBold)
        textPropsJsonObject.put("is_read_only", textProps?.isReadOnly)
        textPropsJsonObject.put("font_size", textProps?.fontSize)
        textPropsJsonObject.put("font_color", textProps?.fontColor)
        textPropsJsonObject.put("font", textProps?.font)
        textPropsJsonObject.put("field_name", textProps?.fieldName)
        textPropsJsonObject.put("field_type", textProps?.fieldType)
        textPropsJsonObject.put("is_fixed_width", textProps?.isFixedWidth)
        textPropsJsonObject.put("is_fixed_height", textProps?.isFixedHeight)
        return textPropsJsonObject.toString()
    }

    enum class SupportViewModelType {
        SENT, RECEIVED, TEMPLATE
    }
}
