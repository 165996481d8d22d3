package com.zoho.sign.sdk.editor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.File

/**
 * Editor state for one request or template. Most fields are lateinit, so reading one before its
 * update method has run throws UninitializedPropertyAccessException.
 */
class SignSDKDocumentEditorViewModel : ViewModel() {

    // region String variables

    private lateinit var requestId: String

    private lateinit var actionId: String

    private lateinit var templateId: String

    private lateinit var signerVersionId: String

    private lateinit var accessCode: String

    private lateinit var requestTypeId: String

    private lateinit var myRequestId: String

    private lateinit var ownerId: String

    private lateinit var signId: String

    private lateinit var folderId: String

    private lateinit var requestName: String

    private lateinit var requestTypeName: String

    private lateinit var requesterName: String

    private lateinit var ownerFirstName: String

    private lateinit var ownerLastName: String

    private lateinit var folderName: String

    private lateinit var orgName: String

    private lateinit var requestStatus: String

    private lateinit var myStatus: String

    private lateinit var requesterEmail: String

    private lateinit var ownerEmail: String

    private lateinit var recipientEmail: String

    private lateinit var actionType: String

    private lateinit var verificationType: String

    private lateinit var recipientPhoneNumber: String

    private lateinit var notes: String

    private lateinit var description: String

    private lateinit var documentEditorSupportViewModelType: SupportViewModelType

    private lateinit var ownerName: String

    private lateinit var email: String

    private lateinit var firstName: String

    private lateinit var lastName: String

    private lateinit var fullName: String

    private lateinit var company: String

    private lateinit var job: String

    // endregion

    // region Name format variables

    private lateinit var FIRST_NAME: String

    private lateinit var LAST_NAME: String

    // endregion

    // region Int variables

    private var textFieldCount = 0

    private var checkboxCount = 0

    private var dropdownCount = 0

    private var customDateCount = 0

    private var imageCount = 0

    private var indexIncrementer = 0

    private var fieldSize = 0

    private var diffWidth = 0

    private var actualDiffWidth = 0

    private var diffHeight = 0

    private var actualDiffHeight = 0

    private var viewPagerHeight = 0

    private var viewPagerWidth = 0

    private var imagePointWidth = 0

    private var imagePointHeight = 0

    private var fieldId = 0

    private var viewId = 0

    private var expirationDays = 0

    private var reminderPeriod = 0

    // endregion

    // region Float variables

    private var xCoordinates = 0F

    private var yCoordinates = 0F

    // endregion

    // region Long variables

    private var createdTime = 0L

    private var modifiedTime = 0L

    private var requestedTime = 0L

    private var signSubmittedTime = 0L

    private var actionTime = 0L

    private var expireBy = 0L

    private var validity = 0L

    private var attachmentSize = 0L

    // endregion

    // region Double variables

    private var signPercentage: Double = 0.0

    // endregion

    // region Boolean variables

    private var isBlocked = false

    private var isDeleted = false

    private var isExpired = false

    private var isInProcess = false

    private var isExpiring = false

    private var isEmailReminder = false

    private var isSameUser = false

    private var isManualSigningAllowed = false

    private var hasSecretKey = false

    private var isDocumentUpdated = false

    private var isFieldClicked = false

    private var isVerifyRecipient = false

    private var isSequential = false

    private var isGuest = false

    private var isHost = false

    private var hasToSign = false

    private var isSelfSign = false

    private var isFromSMS = false

    private var isFromTemplate = false

    private var isForReviewAndAccept = false

    private var isNewRequest = false

    private var isOfflineSigningPermitted = false

    private var isAvailableOffline = false

    private var isOfflineSigned = false

    var isShowingWidgets = false

    // endregion

    // region Hashmap variables

    private lateinit var fieldsCountMap: HashMap<String, Int>

    // endregion

    // region ArrayList variables

    lateinit var documentPageModelList: ArrayList<DocumentPageModel>

    // endregion

    // region Other variables

    private lateinit var inPersonEmail: String

    private lateinit var recipientSpinnerText: MutableLiveData<String>

    private lateinit var signSDKUtil: SignSDKUtil

    private var userProfileDetails: DomainUserProfile? = null

    // endregion

    // region Enum variable

    enum class SupportViewModelType {
        /**
         * Chosen in setSupportViewModelType from isFromTemplate and hasToSign.
         */
        SENT, RECEIVED, TEMPLATE
    }

    // endregion

    // region setters

    fun incrementTextFieldCount() {
        // Updates both the running counter and the per-type entry in fieldsCountMap, keyed by the
        // fixed name "Textfield". fieldsCountMap must be initialised before any of these calls.
        textFieldCount++
        fieldsCountMap["Textfield"] =
            fieldsCountMap["Textfield"].getIntValue() + 1
    }

    fun decrementTextFieldCount(){
        fieldsCountMap["Textfield"] =
            fieldsCountMap["Textfield"].getIntValue() - 1
    }

    fun incrementCheckboxCount() {
        checkboxCount++
        fieldsCountMap["Checkbox"] =
            fieldsCountMap["Checkbox"].getIntValue() + 1
    }

    fun decrementCheckboxCount() {
        fieldsCountMap["Checkbox"] =
            fieldsCountMap["Checkbox"].getIntValue() - 1
    }

    fun incrementDropdownCount() {
        dropdownCount++
        fieldsCountMap["Dropdown"] =
            fieldsCountMap["Dropdown"].getIntValue() + 1
    }

    fun decrementDropdownCount() {
        fieldsCountMap["Dropdown"] =
            fieldsCountMap["Dropdown"].getIntValue() - 1
    }

    fun incrementCustomDateCount() {
        customDateCount++
        fieldsCountMap["CustomDate"] =
            fieldsCountMap["CustomDate"].getIntValue() + 1
    }

    fun decrementCustomDateCount() {
        fieldsCountMap["CustomDate"] =
            fieldsCountMap["CustomDate"].getIntValue() - 1
    }

    fun incrementImageCount() {
        imageCount++
        fieldsCountMap["Image"] =
            fieldsCountMap["Image"].getIntValue() + 1
    }

    fun decrementImageCount() {
        fieldsCountMap["Image"] =
            fieldsCountMap["Image"].getIntValue() - 1
    }

    fun indexIncrementer() {
        indexIncrementer++
    }

    fun setFieldSize(fieldSize: Int) {
        this.fieldSize = fieldSize
    }

    /**
     * Adjusts by one without any bound, so a decrement can take fieldSize below zero.
     */
    fun incrementFieldSize() {
        fieldSize++
    }

    fun decrementFieldSize() {
        fieldSize--
    }

    fun setDiffWidth(diffWidth: Int) {
        this.diffWidth = diffWidth
    }

    fun setActualDiffWidth(actualDiffWidth: Int) {
        this.actualDiffWidth = actualDiffWidth
    }

    fun setDiffHeight(diffHeight: Int) {
        this.diffHeight = diffHeight
    }

    fun setActualDiffHeight(actualDiffHeight: Int) {
        this.actualDiffHeight = actualDiffHeight
    }

    fun setViewPagerHeight(viewPagerHeight: Int) {
        this.viewPagerHeight = viewPagerHeight
    }

    fun setViewPagerWidth(viewPagerWidth: Int) {
        this.viewPagerWidth = viewPagerWidth
    }

    fun setImagePointWidth(imagePointWidth: Int) {
        this.imagePointWidth = imagePointWidth
    }

    fun setImagePointHeight(imagePointHeight: Int) {
        this.imagePointHeight = imagePointHeight
    }

    fun setIsDocumentUpdated(isDocumentUpdated: Boolean) {
        this.isDocumentUpdated = isDocumentUpdated
    }

    fun setFieldId(fieldId: Int) {
        this.fieldId = fieldId
    }

    fun setViewId(viewId: Int) {
        this.viewId = viewId
    }

    fun setXCoordinate(xCoordinates: Float) {
        this.xCoordinates = xCoordinates
    }

    fun setYCoordinate(yCoordinates: Float) {
        this.yCoordinates = yCoordinates
    }

    fun setFieldClicked(isFieldClicked: Boolean) {
        this.isFieldClicked = isFieldClicked
    }

    fun setRecipientSpinnerText(recipientSpinnerText: String) {
        // LiveData.setValue must be called on the main thread. recipientSpinnerText must also be
        // initialised first.
        this.recipientSpinnerText.value = recipientSpinnerText
    }

    fun setRequestStatus(requestStatus: String) {
        this.requestStatus = requestStatus
    }

    // endregion

    // region Helper functions

    private fun setSupportViewModelType() {
        // Template takes precedence over signing: a template that also has hasToSign set is still
        // TEMPLATE. Anything else that is not signing falls through to SENT.
        documentEditorSupportViewModelType = if (isFromTemplate) SupportViewModelType.TEMPLATE
        else if (hasToSign) SupportViewModelType.RECEIVED else SupportViewModelType.SENT
    }

    private fun getFormattedOwnerName(): String {
        // "First" and "Last" give "First Last", while an empty last name gives just "First". Only
        // the last name is checked, so an empty first name with a last name gives " Last".
        return if (ownerLastName.isEmpty()) ownerFirstName else "$ownerFirstName $ownerLastName"
    }

    // endregion

    // region Update member data

    fun updateValuesFromIntent(
        requestId: String,
        actionId: String,
        templateId: String,
        signerVersionId: String,
        accessCode: String,
        statelessAuth: String,
        hasToSign: Boolean,
        isSelfSign: Boolean,
        isGuest: Boolean,
        isHost: Boolean,
        isFromSMS: Boolean,
        isFromTemplate: Boolean,
        hasSecretKey: Boolean,
        isShowingWidgets: Boolean,
        isForReviewAndAccept: Boolean,
        inPersonEmail: String,
        isNewRequest: Boolean,
        isOfflineSigningPermitted: Boolean,
        myRequestId: String,
        isAvailableOffline: Boolean,
        isOfflineSigned: Boolean,
    ) {
        this.requestId = requestId
        this.actionId = actionId
        this.templateId = templateId
        this.signerVersionId = signerVersionId
        this.accessCode = accessCode
        // signSDKUtil must be initialised before this call, or it throws.
        signSDKUtil.setStatelessAuth(statelessAuth)
        this.hasToSign = hasToSign
        this.isSelfSign = isSelfSign
        this.isFromTemplate = isFromTemplate
        this.isGuest = isGuest
        this.isHost = isHost
        this.isFromSMS = isFromSMS
        this.hasSecretKey = hasSecretKey
        this.isShowingWidgets = isShowingWidgets
        this.isForReviewAndAccept = isForReviewAndAccept
        this.inPersonEmail = inPersonEmail
        this.isNewRequest = isNewRequest
        this.isOfflineSigningPermitted = isOfflineSigningPermitted
        this.myRequestId = myRequestId
        this.isAvailableOffline = isAvailableOffline
        this.isOfflineSigned = isOfflineSigned
        // Runs last because it reads isFromTemplate and hasToSign, which must already hold the new
        // values.
        setSupportViewModelType()
    }

    fun updateBasicDocumentInfo(documentDetails: DomainDocumentDetails) {
        // Offline copies take actionId from the first action. An empty actions list throws
        // IndexOutOfBoundsException, and a null actionId throws NullPointerException.
        if(isAvailableOffline){
            actionId= documentDetails.actions[0].actionId!!
        }
        requestId = documentDetails.requestId.getStringValue()
        requestTypeId = documentDetails.requestTypeId.getStringValue()
        ownerId = documentDetails.ownerId.getStringValue()
        signId = documentDetails.signId.getStringValue()
        folderId = documentDetails.folderId.getStringValue()
        requestName = documentDetails.requestName.getStringValue()
        requestTypeName = documentDetails.requestTypeName.getStringValue()
        requesterName = documentDetails.requesterName.getStringValue()
        ownerFirstName = documentDetails.ownerFirstName.getStringValue()
        ownerLastName = documentDetails.ownerLastName.getStringValue()
        folderName = documentDetails.folderName.getStringValue()
        orgName = documentDetails.orgName.getStringValue()
        requestStatus = documentDetails.requestStatus.getStringValue()
        myStatus = documentDetails.myStatus.getStringValue()
        requesterEmail = documentDetails.requesterEmail.getStringValue()
        ownerEmail = documentDetails.ownerEmail.getStringValue()
        recipientEmail = documentDetails.recipientEmail.getStringValue()
        actionType = documentDetails.actionType.getStringValue()
        verificationType = documentDetails.verificationType.getStringValue()
        recipientPhoneNumber = documentDetails.recipientPhoneNumber.getStringValue()
        notes = documentDetails.notes.getStringValue()
        description = documentDetails.description.getStringValue()
        isInProcess = documentDetails.isInProcess
        isExpired = documentDetails.isExpired
        isExpiring = documentDetails.isExpiring
        isDeleted = documentDetails.isDeleted
        isSequential = documentDetails.isSequential
        isVerifyRecipient = documentDetails.isVerifyRecipient
        isBlocked = documentDetails.isBlocked
        isEmailReminder = documentDetails.isEmailReminder
        isSameUser = documentDetails.isSameUser
        isManualSigningAllowed = documentDetails.isManualSigningAllowed
        createdTime = documentDetails.createdTime
        modifiedTime = documentDetails.modifiedTime
        requestedTime = documentDetails.requestedTime
        signSubmittedTime = documentDetails.signSubmittedTime
        actionTime = documentDetails.actionTime
        expireBy = documentDetails.expireBy
        validity = documentDetails.validity
        expirationDays = documentDetails.expirationDays
        reminderPeriod = documentDetails.reminderPeriod
        signPercentage = documentDetails.signPercentage
        attachmentSize = documentDetails.attachmentSize
        // Must follow the assignments of ownerFirstName and ownerLastName, which it reads.
        ownerName = getFormattedOwnerName()
        setDocumentIdsMap(documentDetails.documentList)
    }

    fun updateBasicTemplateInfo(templateDetails: DomainTemplateDetails) {
        // For templates, requestId holds the template id and requestName holds the template name.
        // Fields that only documents set keep their earlier values, or stay uninitialised.
        requestId = templateDetails.templateId
        requestTypeId = templateDetails.requestTypeId
        ownerId = templateDetails.ownerId
        requestName = templateDetails.templateName
        requestTypeName = templateDetails.requestTypeName.getStringValue()
        ownerFirstName = templateDetails.ownerFirstName.getStringValue()
        ownerLastName = templateDetails.ownerLastName.getStringValue()
        folderName = templateDetails.folderName.getStringValue()
        ownerEmail = templateDetails.ownerEmail.getStringValue()
        notes = templateDetails.notes.getStringValue()
        description = templateDetails.description.getStringValue()
        isDeleted = templateDetails.isDeleted
        isSequential = templateDetails.isSequential
        createdTime = templateDetails.createdTime
        modifiedTime = templateDetails.modifiedTime
        expirationDays = templateDetails.expirationDays
        reminderPeriod = templateDetails.reminderPeriod
        // Same ordering as for documents: the owner's names must be set first.
        ownerName = getFormattedOwnerName()
        setDocumentIdsMap(templateDetails.documentList)
    }

    /**
     * Stores positions as a percentage of the pager size, so they do not depend on screen pixels.
     * With width 600, x 150 gives 25.0. A zero width gives Infinity, or NaN when x is also 0.
     */
    fun getWidthPercentage(xValue: Float) = ((xValue / viewPagerWidth) * 100)

    fun getHeightPercentage(yValue: Float) = ((yValue / viewPagerHeight) * 100)

    /**
     * Inverse of getWidthPercentage: 25.0 with width 600 gives 150.0.
     */
    fun getWidthFromPercentage(xValue: Float) = ((xValue / 100) * viewPagerWidth)

    fun getHeightFromPercentage(yValue: Float) = ((yValue / 100) * viewPagerHeight)

    fun getImagePath(rootDir: String, documentId: String, pageNumber: Int): String {
        // rootDir is joined with no separator, so it must already end with one. With rootDir
        // "/data/", documentId "d1" and page 3, this gives "/data/d1/3.jpg". Review-and-accept
        // pages sit one folder deeper, under signerVersionId.
        return if (isForReviewAndAccept) {
            "$rootDir$signerVersionId${File.separator}$documentId${File.separator}${pageNumber}.jpg"
        } else {
            "$rootDir$documentId${File.separator}${pageNumber}.jpg"
        }.let {
            // A missing page image yields an empty string, never a path to a file that does not
            // exist.
            if (!File(it).exists()) "" else it
        }
    }

    /**
     * A LinkedHashMap keeps pages in document order. If a documentId repeats, the map keeps only
     * the later page count, but the list gets one entry per document.
     */
    private fun getDocumentIdsMap(documentArrayList: List<DomainDocument>): Map<String, Int> =
        LinkedHashMap<String, Int>().apply {
            documentArrayList.forEach { documentModel ->
                this[documentModel.documentId.getStringValue()] = documentModel.totalPages
                // Appends to documentPageModelList, which must be initialised first. Each call
                // adds entries again and never clears the ones already there.
                documentPageModelList.add(
                    DocumentPageModel(
                        documentModel.documentId.getStringValue(),
                        documentModel.documentName.getStringValue(),
                        documentModel.totalPages
                    )
                )
            }
        }

    fun updateDateFormat(dateFormat: String){
        // Has no effect when no profile is loaded.
        userProfileDetails?.dateFormat = dateFormat
    }

    fun updateProfileName(nameFormat: String?, inputFieldValue: String) {
        // The null check short-circuits, so FIRST_NAME and LAST_NAME are read only for a non-null
        // format. A null or unmatched format always writes fullName.
        if (nameFormat != null && nameFormat == FIRST_NAME) {
            // Non-hosts edit the profile, and nothing happens when it is null. A host keeps the
            // value in this view model's own fields instead.
            if (isHost.not()) {
                userProfileDetails?.firstName = inputFieldValue
            } else {
                firstName = inputFieldValue
            }
        } else if (nameFormat != null && nameFormat == LAST_NAME) {
            if (isHost.not()) {
                userProfileDetails?.lastName = inputFieldValue
            } else {
                lastName = inputFieldValue
            }
        } else {
            fullName = inputFieldValue
        }
    }

    fun setCompany(company: String) {
        this.company = company
    }

    fun setJob(job: String) {
        this.job = job
    }

    fun updateProfileEmail(inputFieldValue: String) {
        this.email = inputFieldValue
    }

    // endregion

}
