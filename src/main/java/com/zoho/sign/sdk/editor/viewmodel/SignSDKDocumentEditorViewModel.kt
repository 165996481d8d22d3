package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainFieldType
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PaymentFieldDetails
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.util.SingleLiveEvent
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Holds the editor state shared by the document editor screens: request, recipient, field and
 * page-layout values. Most of it is set by the UI and read back later. Everything lives only as
 * long as this ViewModel instance.
 */
class SignSDKDocumentEditorViewModel : ViewModel() {
    /**
     * Identifies which list a document was opened from: sent, received, or template.
     */
    enum class SupportViewModelType {
        SENT,
        RECEIVED,
        TEMPLATE
    }

    private var attachmentSize: Long = 0
    private var isSequential: Boolean = false
    private var orgName = ""
    private var checkboxCount : Int = 0
    private var dropdownCount : Int = 0
    private var imageCount : Int = 0
    private var textFieldCount : Int = 0
    private var customDateCount : Int = 0
    private var myRequestId = ""
    private var recipientEmail = ""
    private var requestStatus = ""
    private var signPercentage: Double = 0.0
    private var requestName = ""
    private var requestTypeName = ""
    private var ownerId = ""
    private var actionTime: Long = 0
    private var myStatus = ""
    private var isInProcess: Boolean = false
    private var createdTime: Long = 0
    private var modifiedTime: Long = 0
    private var requesterName = ""
    private var ownerFirstName = ""
    private var ownerLastName = ""
    private var folderName = ""
    private var expireBy: Long = 0
    private var isDeleted: Boolean = false
    private var isExpired: Boolean = false
    private var expirationDays: Int = 0
    private var isEmailReminder: Boolean = false
    private var reminderPeriod: Int = 0
    private var privateNotes: String? = null
    private var signSubmittedTime: Long = 0
    private var folderId: String = ""
    private var validity: Long = 0
    private var isExpiring: Boolean = false
    private var inPersonEmail : String? = null
    private var actionType : String = ""
    private var isOfflineSigningPermitted: Boolean = false
    private var requesterEmail = ""
    private var requestedTime: Long = 0
    /**
     * A TreeMap so entries stay sorted by their Int key whatever order they are added in.
     */
    private  var idsMap : TreeMap<Int, JSONObject> = TreeMap()
    /**
     * Exposed as a read-only Map but backed by LinkedHashMap, so iteration follows insertion
     * order. The same holds for fieldsMap, textFieldProps and documentIdMap.
     */
    var recipientPositionMap : Map<Int, Int> = LinkedHashMap()
        private set
    var recipientList = listOf<RecipientInfo>()
        private set
    var fieldsMap: Map<Int, RecipientFieldInfo> = LinkedHashMap()
        private set
    var textFieldProps: Map<String, DomainTextFieldProperty> = LinkedHashMap()
        private set
    /**
     * Starts at 66. It lies inside the 8..99 server font range declared below.
     */
    var autoTextSizeMax = 66
        private set
    /**
     * -1 is outside every valid list index. It stays that way until changed inside this class.
     */
    var selectedWidgetPosition = -1
        private set
    private var requestTypeId = ""
    private var verificationType  = ""
    private  var recipientPhoneNumber  = ""
    private var notes  = ""
    private var description = ""
    private var imagePointWidth = 0
    private var imagePointHeight = 0
    private var ownerName = ""
    private var ownerEmail = ""
    private var signId= ""
    private var email = ""
    private var firstName = ""
    private var lastName = ""
    private var fullName = ""
    private var company = ""
    private var job = ""
    var fieldRowCountList = ArrayList<FieldRowCount>()
        private set
    private var recipientLayoutHeight: Int = 0
    private var signSuccessUrl = ""
    private  var signDeclineUrl = ""
    private  var signLaterUrl = ""
    var isNotSigner : Boolean = true
        private set
    private var imageViewPagerWidth = 0
    private var imageViewPagerHeight = 0
    private var nextScopePage = 0
    private var totalPageCount = 0
    private var selectedRecipientPosition = 0
    /**
     * Defaults to true, so until setHasData(false) is called callers treat more data as available.
     */
    private var hasData = true
    var textProps : DomainTextFieldProperty? = null
        private set
    private var hasToSign : Boolean = false

    /**
     * Font size bounds as plain floats: 8f to 99f inclusive gives 92 whole sizes.
     */
    val minServerFontSize = 8f
    val maxServerFontSize = 99f

    val PAGE_TAG = "Page"
    val FONT_SIZE = "font_size"
    val TRUE = "true"
    val FALSE = "false"
    val SIGNATURE = "signature"
    val INITIAL = "initial"
    val STAMP = "stamp"

    /**
     * Size caps for signature/initial images (450) and stamp images (1000). Stamps are allowed
     * more than twice the signature size.
     */
    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    val MAX_STAMP_IMAGE_SIZE = 1000

    val FIRST_NAME = "FIRST_NAME"
    val LAST_NAME = "LAST_NAME"

    /**
     * Typed as HashMap but holds a LinkedHashMap, so names iterate in the order they were first
     * counted.
     */
    private var fieldsCountMap: HashMap<String, Int> = LinkedHashMap()

    var signatureImageBitmap: Bitmap? = null
        private set
    var stampImageBitmap: Bitmap? = null
        private set

    var signatureAspectRatio: Float = 0f
        private set
    var stampAspectRatio: Float = 0f
        private set

    private var isGuest : Boolean = false
    private var cloudProvidersDetails : List<DomainCloudProvider> = listOf()
    /**
     * Publicly writable. It starts empty, and nothing in this class sets it.
     */
    var offlineSignedFieldData : String = ""

    var initialImageBitmap: Bitmap? = null
        private set
    var initialAspectRatio: Float = 0f
        private set

    var imageWidth: Int = 0
        private set
    var imageHeight: Int = 0
        private set


    var isManualSigningAllowed: Boolean = false

    var isHost: Boolean = false
        private set

    var isSessionStarted: Boolean = false

    var isDraftDocumentEdited: Boolean = false
        private set

    var visitedPositionList = ArrayList<Int>()
        private set

    private var autoFillAndSignEnabled: Boolean = false

    var attachmentList = ArrayList<DomainAttachment>()
        private set

    /**
     * Starts equal to SIGNATURE ("signature"). It can only be changed inside this class.
     */
    var category = "signature"
        private set

    /**
     * Two slots, both null until filled. Code reading them must handle null.
     */
    private var currentXYCor = arrayOfNulls<Float>(2)

    val fieldTypesMap = LinkedHashMap<String, String>()

    var signButtonHeight: Int = 0
        private set

    private var fieldSize: Int = 0

    var isDocumentUpdated: Boolean = false
        private set

    private var xCoordinates: Float = 0f
    private var yCoordinates: Float = 0f

    var isSelfSign: Boolean = false
        private set

    private var isSameUser: Boolean = false

    /**
     * Null until assigned. Code reading it must handle the unset case.
     */
    private var documentEditorSupportViewModelType: SupportViewModelType? = null

    /**
     * Exposed with its mutable SingleLiveEvent type rather than as LiveData, so holders of
     * networkState can post to it as well.
     */
    private val _networkState = SingleLiveEvent<NetworkState>()
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    private val _fieldTypes = MutableLiveData<List<DomainFieldType>>()
    val fieldTypes: LiveData<List<DomainFieldType>>
        get() = _fieldTypes

    private var _recipientItemSelected = MutableLiveData<Int>()
    val recipientItemSelected: LiveData<Int>
        get() = _recipientItemSelected

    private var _saveRequest = MutableLiveData<DomainDocumentDetails?>()
    val saveRequest: LiveData<DomainDocumentDetails?>
        get() = _saveRequest

    private var _sendRequest = MutableLiveData<DomainDocumentDetails?>()
    val sendRequest: LiveData<DomainDocumentDetails?>
        get() = _sendRequest

    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main dispatcher and all share viewModelJob as parent.
     * Cancelling that one job stops every one of them. As a member, this viewModelScope takes
     * precedence over any extension property of the same name inside this class.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Read once when the view model is built. The SDK instance must already be set up at that
     * point, and a later change to the repository is not seen here.
     */
    private val signSDKRepository: SignSDKRepository = SignSDK.getInstance().signSdkRepository

    private val signSDKUtil: SignSDKUtil = SignSDKUtil.getInstance()

    private var viewId : Int = 0

    private var requestId: String? = null

    private var templateId: String? = null

    private var viewType: String? = null

    var isFromTemplate: Boolean = false
        private set

    var isFromSMS: Boolean = false
        private set

    private  var isVerifyRecipient: Boolean = false

    private var actionId: String? = null
    private var signerVersionId: String? = null
    private var accessCode: String? = null
    private var file : File? = null
    private var documentPageModelList = ArrayList<DocumentPageModel>()
    var isOwner = false
        private set
    var isForReviewAndAccept = false
        private set
    private var fieldId = 0
    var isBlocked = false
        private set
    var isDownloadPdfDisabled = false
        private set
    var isForwardDisabled = false
        private set
    var isFieldClicked = false
        private set
    var isSignButtonClicked = false
        private set

    var isSendButtonClicked = false
        private set


    var isSendMailDisabled = false
        private set
    var isOfflineSigned = false
        private set
    var isRedirectionAllowed = false
        private set
    var isOwnerSignEnabled = false
        private set
    var hasFields = false
        private set
    var cloudProvider: DomainCloudProvider? = null
    var userProfileDetails: DomainUserProfile? = null
        private set
    var isShowingWidgets = false
        private set

    var pagePositionModelList = ArrayList<PagePositionModel>()
        private set
    var documentIdMap: Map<String, Int> = LinkedHashMap()
        private set
    private var actualDiffWidth = 0
    private var actualDiffHeight = 0
    private var diffWidth = 0
    private var diffHeight = 0
    private var indexIncrementer = 0
    var pagePointSizeModelMap : HashMap<String, ArrayList<PagePositionModel>> = HashMap()
        private set

    private var viewPagerHeight = 0
    private var viewPagerWidth = 0
    private var isNewRequest = false
    private var isAvailableOffline = false
    private var hasSecretKey = false
    /**
     * Returns the backing TreeMap itself, not a copy. Callers that modify it change idsMap
     * directly, and iteration is always in ascending Int key order.
     */
    val idMap: TreeMap<Int, JSONObject> get() = idsMap


    /**
     * The id getters below all wrap nullable fields, while their return types are non-null String.
     */
    fun getViewType(): String = viewType.getStringValue()

    fun getRequestId(): String = requestId.getStringValue()

    fun getActionId(): String = actionId.getStringValue()

    fun getTemplateId(): String = templateId.getStringValue()

    fun getSignerVersionId(): String = signerVersionId.getStringValue()

    fun getAccessCode(): String = accessCode.getStringValue()

    fun isAutoFillAndSignEnabled() = autoFillAndSignEnabled

    fun getNextScopePage() = nextScopePage

    fun isNewRequest() = isNewRequest

    fun getHasData() = hasData

    fun getFile(): File? = file

    /**
     * Returns the stored mutable list, so callers can change the editor's pages in place.
     */
    fun getDocumentPageModelList() = documentPageModelList

    /**
     * Returns null when no id is registered under key.
     */
    fun getFieldTypesId(key: String): String? = fieldTypesMap[key]

    /**
     * Returns null, not 0, for a field name that was never counted. Callers must handle that case.
     */
    fun getFieldsCount(fieldName: String): Int? = fieldsCountMap[fieldName]

    fun getTextFieldCount() = textFieldCount

    fun getCheckBoxCount() = checkboxCount

    fun getDropDownCount() = dropdownCount

    fun getCustomDateCount() = customDateCount

    fun getImageCount() = imageCount

    fun getIndexIncrementer() = indexIncrementer

    fun getFieldSize() = fieldSize

    fun getDiffWidth() = diffWidth

    fun getDiffHeight() = diffHeight

    fun getActualDiffWidth() = actualDiffWidth

    fun getActualDiffHeight() = actualDiffHeight

    fun getViewPagerHeight() = viewPagerHeight

    fun getViewPagerWidth() = viewPagerWidth

    fun getImagePointWidth() = imagePointWidth

    fun getImagePointHeight() = imagePointHeight

    fun getFieldId() = fieldId

    fun isGuest() = isGuest

    fun getViewId() = viewId

    fun getXCoordinate() = xCoordinates

    fun getYCoordinate() = yCoordinates

    fun isHasToSign() = hasToSign

    fun hasSecretKey() = hasSecretKey

    fun getMyRequestId() = myRequestId

    fun isAvailableOffline() = isAvailableOffline

    fun setActionType(type: String) {
        this.actionType = type
    }

    fun setPrivateNotes(notes: String?) {
        this.privateNotes = notes
    }

    fun setSignSubmittedTime(submittedTime: Long) {
        this.signSubmittedTime = submittedTime
    }

    fun setInPersonEmail(email: String?) {
        this.inPersonEmail = email
    }


    fun setReminderPeriod( period : Int){
        this.reminderPeriod = period
    }


    /**
     * The argument is stored in isEmailReminder, the reminder on/off flag, not in reminderPeriod.
     */
    fun setIsEmailReminderPeriod( remainder : Boolean){
        this.isEmailReminder = remainder
    }

    fun setIsVerifyRecipient( isVerifyRecipient : Boolean){
        this.isVerifyRecipient = isVerifyRecipient
    }

    fun setInProcessValue( value : Boolean){
        this.isInProcess = value
    }

    fun setIsExpiring( expiring : Boolean){
        this.isExpiring = expiring
    }


    fun setValidity( value : Long){
        this.validity = value
    }

    /**
     * A null argument leaves createdTime unchanged (0 until first set), so a missing server value
     * never clears a time already stored.
     */
    fun setCreatedTime(value: Long?){
        if (value != null) {
            this.createdTime = value
        }
    }

    fun setModifiedTime(value: Long){
        this.modifiedTime = value
    }

    fun setOwnerId( value: String){
        this.ownerId = value
    }


    fun setOrgName( value: String){
        this.orgName = value
    }

    fun setActionTime( value: Long){
        this.actionTime = value
    }

    fun setMyStatus( value: String){
        this.myStatus = value
    }

    fun setRequesterName( value: String){
        this.requesterName = value
    }

    fun setOwnerFirstName( value: String){
        this.ownerFirstName = value
    }

    fun setOwnerLastName( value: String){
        this.ownerLastName = value
    }

    fun setFolderId( value: String){
        this.folderId = value
    }

    fun setFolderName( value: String){
        this.folderName = value
    }

    fun setExpiredBy( value: Long){
        this.expireBy = value
    }

    fun setDeleted( value: Boolean){
        this.isDeleted = value
    }

    fun setExpired( value: Boolean){
        this.isExpired = value
    }

    fun setExpirationDays( value: Int){
        this.expirationDays = value
    }

    fun setRequestTypeName( value: String){
        this.requestTypeName = value
    }

    fun setRequestedTime( value: Long){
        this.requestedTime = value
    }

    fun setRequesterEmail( value: String){
        this.requesterEmail = value
    }

    fun setRecipientEmail( value: String){
        this.recipientEmail = value
    }

    fun setViewType( type : String){
        this.viewType = type
    }

    fun setNewRequest(newRequest : Boolean){
        this.isNewRequest = newRequest
    }

    fun setAvailableOffline(value: Boolean){
        this.isAvailableOffline = value
    }

    /**
     * Keeps the caller's list object rather than a copy. Later changes made through either
     * reference are visible to both. setFieldRowCount and setRecipientListValue behave the same
     * way.
     */
    fun setDocumentPageModelList(documentList: ArrayList<DocumentPageModel>){
        this.documentPageModelList = documentList
    }

    fun setImagePointWidth( width : Int){
        this.imagePointWidth = width
    }

    fun setImagePointHeight( height : Int){
        this.imagePointHeight = height
    }

    fun setSelectedRecipientPosition( position : Int){
        this.selectedRecipientPosition = position
    }

    fun setDiffWidth( width : Int){
        this.diffWidth = width
    }

    fun setDiffHeight( height : Int){
        this.diffHeight = height
    }

    fun setActualDiffWidth( actualDiffWidth : Int){
        this.actualDiffWidth = actualDiffWidth
    }

    fun setActualDiffHeight( actualDiffHeight : Int){
        this.actualDiffHeight = actualDiffHeight
    }

    fun setIndexIncrementer( value : Int){
        this.indexIncrementer = value
    }

    fun setIsOfflineSigned( value : Boolean){
        this.isOfflineSigned = value
    }

    fun setIsOfflineSigningPermitted( value : Boolean){
        this.isOfflineSigningPermitted = value
    }

    fun getShowingWidgetsVisibility() : Boolean{
        return this.isShowingWidgets
    }

    fun setRecipientSpinnerText( name : String){
        // Writes LiveData through setValue, so it must be called on the main thread.
        // recipientSpinnerText is declared further down, but it is initialised during
        // construction, before any call can reach this method.
        this.recipientSpinnerText.value = name
    }

    fun setAccessCode( code : String){
        this.accessCode = code
    }

    fun setFile( file : File){
        this.file =file
    }

    fun setIsOwner( owner : Boolean){
        this.isOwner = owner
    }

    fun setIsForReviewAndAccept( forReviewAndAccept : Boolean){
        this.isForReviewAndAccept = forReviewAndAccept
    }

    /**
     * Stores the name into firstName, so getFirstName returns it. setName and getName work on
     * lastName instead.
     */
    fun setRecipientName( name : String ){
        this.firstName = name
    }

    fun setFieldId( id : Int){
        this.fieldId = id
    }

    fun setIsBlocked(blocked: Boolean){
        this.isBlocked = blocked
    }

    fun setIsDownloadPdfDisabled( disabled : Boolean){
        this.isDownloadPdfDisabled = disabled
    }

    fun setIsForwardDisabled( disabled : Boolean){
        this.isForwardDisabled = disabled
    }

    fun setIsSendMailDisabled( disabled : Boolean){
        this.isSendMailDisabled = disabled
    }

    fun setMyRequestId( id : String){
        this.myRequestId = id
    }

    /**
     * Shares its name with the isFieldClicked property. Kotlin allows this because one is a
     * function and the other a property. Calling it is the only way to change the flag from
     * outside.
     */
    fun isFieldClicked( clicked : Boolean){
        this.isFieldClicked = clicked
    }

    fun setIsSignButtonClicked( isSignButtonClicked : Boolean){
        this.isSignButtonClicked = isSignButtonClicked
    }

    fun setIsSendButtonClicked( isSendButtonClicked : Boolean){
        this.isSendButtonClicked = isSendButtonClicked
    }

    fun setSignSuccessUrl( url : String){
        this.signSuccessUrl = url
    }

    fun setSignDeclineUrl( url : String){
        this.signDeclineUrl = url
    }

    fun setSignLaterUrl( url : String){
        this.signLaterUrl = url
    }


    fun setRequestTypeId( typeId : String){
        this.requestTypeId = typeId
    }

    fun setRequestStatus( requestStatus : String){
        this.requestStatus = requestStatus
    }

    fun setSignPercentage( signPercentage : Double){
        this.signPercentage = signPercentage
    }

    fun setVerificationType( type : String){
        this.verificationType = type
    }

    fun setRecipientPhoneNumber( phoneNumber : String){
        this.recipientPhoneNumber = phoneNumber
    }

    fun setNotes( notes : String){
        this.notes = notes
    }

    fun setDescription( description : String){
        this.description = description
    }

    fun setOwnerName( ownerName : String){
        this.ownerName = ownerName
    }

    fun setOwnerEmail( ownerEmail : String){
        this.ownerEmail = ownerEmail
    }

    fun setSignId(signId: String){
        this.signId = signId
    }

    fun setEmail( email : String){
        this.email = email
    }


    /**
     * Stores into lastName. getName and getLastName both read back this value.
     */
    fun setName( name : String){
        this.lastName = name
    }


    fun setFullName( fullName : String){
        this.fullName = fullName
    }

    fun setJob( job : String){
        this.job = job
    }

    fun setCompany( company : String){
        this.company = company
    }

    fun setRecipientListValue( recipientListValue : List<RecipientInfo>){
        this.recipientList = recipientListValue
    }

    fun setTotalPageCount( value : Int){
        this.totalPageCount  = value
    }

    /**
     * No upper bound is applied here. nextScopePage can pass totalPageCount unless the caller
     * checks first.
     */
    fun incrementNextScopePage(){
        this.nextScopePage += 1
    }

    fun setNextScopePage( value : Int){
        this.nextScopePage = value
    }

    fun setHasData( value : Boolean){
        this.hasData = value
    }

    fun setHasToSign(hasToSign: Boolean) {
        this.hasToSign = hasToSign
    }

    fun getOwnerId(): String {
        return this.ownerId
    }

    fun getOrgName(): String? {
        if (this.orgName == null)
            this.orgName = ""
        return this.orgName
    }

    fun getRequesterName(): String? {
        if (requesterName == null) {
            requesterName = ""
        }
        return requesterName
    }

    fun getMyStatus(): String? {
        if (myStatus == null) {
            myStatus = ""
        }
        return myStatus
    }

    fun getRecipientEmail(): String? {
        if (recipientEmail == null) {
            recipientEmail = ""
        }
        return recipientEmail
    }

    /**
     * Unlike the other string getters, this passes null through unchanged.
     */
    fun getInPersonEmail(): String? {
        return inPersonEmail
    }

    fun getActionType(): String? {
        if (actionType == null) {
            actionType = ""
        }
        return actionType
    }

    fun setIsSequential(sequential: Boolean){
        this.isSequential = sequential
    }



    fun getCreatedTime(): Long {
        return createdTime
    }

    fun getModifiedTime(): Long {
        return modifiedTime
    }

    fun getExpiredBy(): Long {
        return expireBy
    }


    fun getReminderPeriod(): Int {
        return reminderPeriod
    }

    /**
     * privateNotes is the only nullable field normalised here. A null is replaced by "" and
     * written back, so this never returns null and later reads see "" too. getInPersonEmail, by
     * contrast, can return null.
     */
    fun getPrivateNotes(): String? {
        if (privateNotes == null) {
            privateNotes = ""
        }
        return privateNotes
    }



    fun getSignSubmittedTime(): Long {
        return signSubmittedTime
    }


    fun getFolderId(): String? {
        if (folderId == null) {
            folderId = ""
        }
        return folderId
    }

    fun getValidity():Long{
        return validity
    }

    fun getRequestTypeId(): String {
        return requestTypeId
    }

    fun getRequestStatus(): String? {
        if(this.requestStatus == null) {
            this.requestStatus = ""
        }
        return this.requestStatus
    }

    fun getSignPercentage(): Double {
        return signPercentage
    }

    fun getVerificationType(): String? {
        if(verificationType == null) {
            verificationType = ""
        }
        return verificationType
    }

    fun getRecipientPhoneNumber(): String? {
        if(recipientPhoneNumber == null) {
            recipientPhoneNumber = ""
        }
        return recipientPhoneNumber
    }

    fun getNotes(): String? {
        if(notes == null) {
            notes = ""
        }
        return notes
    }

    fun getDescription(): String? {
        if(description == null) {
            description = ""
        }
        return description
    }

    fun getOwnerName(): String? {
        if(ownerName == null) {
            ownerName = ""
        }
        return ownerName
    }

    fun getOwnerEmail(): String? {
        if(ownerEmail == null) {
            ownerEmail = ""
        }
        return ownerEmail
    }

    fun getSignId(): String? {
        if(signId == null) {
            signId = ""
        }
        return signId
    }

    fun getEmail(): String? {
        if(email == null) {
            email = ""
        }
        return email
    }

    fun getFirstName(): String? {
        if(firstName == null) {
            firstName = ""
        }
        return firstName
    }

    fun getLastName(): String? {
        if(lastName == null) {
            lastName = ""
        }
        return lastName
    }

    fun getFullName(): String? {
        if(fullName == null) {
            fullName = ""
        }
        return fullName
    }

    fun getJob(): String? {
        if(job == null) {
            job = ""
        }
        return job
    }

    fun getCompany(): String? {
        if(company == null) {
            company = ""
        }
        return company
    }

    fun getSignSuccessUrl() = signSuccessUrl


    fun getSignDeclineUrl() = signDeclineUrl

    fun getSignLaterUrl() = signLaterUrl

    fun getTotalPageCount() = totalPageCount

    fun getSelectedRecipientPosition() = selectedRecipientPosition

    fun setImageViewPagerWidth( value : Int){
        this.imageViewPagerWidth = value
    }

    fun getImageViewPagerWidth() = imageViewPagerWidth

    fun setImageViewPagerHeight( value : Int){
        this.imageViewPagerHeight = value
    }

    fun getImageViewPagerHeight() = imageViewPagerHeight

    /**
     * A public var: replacing the MutableLiveData instance leaves observers attached to the old
     * one.
     */
    var recipientSpinnerText = MutableLiveData<String>()

    /**
     * Also uses setValue: main thread only. Re-sending the same position still notifies active
     * observers.
     */
    fun setRecipientItemSelectedValue(position : Int){
        _recipientItemSelected.value = position
    }

    fun getRecipientLayoutHeight() = recipientLayoutHeight

    fun setRecipientLayoutHeight(value  : Int){
        recipientLayoutHeight = value
    }

    fun getName(): String? {
        return lastName
    }

    fun setFieldRowCount(fieldRowCount: ArrayList<FieldRowCount>){
        fieldRowCountList = fieldRowCount
    }

    /**
     * Posts with setValue, so this must run on the main thread. Observers receive the new list
     * right away.
     */
    fun setFieldTypes(fieldTypes: List<DomainFieldType>) {
        _fieldTypes.value = fieldTypes
    }

    /**
     * Created when the ViewModel is built. The var can be replaced from outside, and anything
     * holding the old object keeps the old one.
     */
    var paymentFieldDetails = PaymentFieldDetails()
}
