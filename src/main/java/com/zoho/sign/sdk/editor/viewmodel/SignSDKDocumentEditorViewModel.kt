/*
 * Holds the editing and signing state for one document request or template and turns server data
 * into editor models. updateValuesFromIntent sets ids and mode flags and picks the
 * SupportViewModelType. updateBasicDocumentInfo or updateBasicTemplateInfo then copies the details
 * and builds documentIdMap, which setTotalPageCount, getPageNumber and setRecipientList rely on
 * for global page positions. Recipient fields are kept in maps keyed by fieldPosId, and their
 * positions and sizes are stored as percentages of the page view size given through
 * setViewPagerWidth and setViewPagerHeight. Network calls run on a Main-dispatched scope tied to
 * viewModelJob and report through the shared networkState event, tagged with an api name, with
 * dedicated LiveData for field types, save results and send results.
 */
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
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainRedirectPages
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import org.json.JSONException
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.deviceFontSizeFromServer
import kotlin.math.roundToInt
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.launch
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.views.ZSSDKChipsView
import kotlinx.coroutines.SupervisorJob
import android.app.Activity
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.extension.getCacheDirectory
import kotlinx.coroutines.withContext

class SignSDKDocumentEditorViewModel : ViewModel() {
    /**
     * Chosen by setSupportViewModelType at the end of updateValuesFromIntent: TEMPLATE when
     * isFromTemplate is set, otherwise RECEIVED when hasToSign is set, otherwise SENT.
     */
    enum class SupportViewModelType {
        SENT,
        RECEIVED,
        TEMPLATE
    }

    private var attachmentSize: Long = 0
    private var isSequential: Boolean = false
    private var orgName = ""
    /**
     * These five counters grow in getDocRecipientInfoList, once per field of a pending recipient,
     * and through the increment methods. The decrement methods change only fieldsCountMap, so
     * these totals never go down.
     */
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
     * Kept sorted by key, so fetchNextScopeItem finds the lowest id that still has a false flag.
     * Outside code reaches it only through idMap, which hands out this same instance.
     */
    private  var idsMap : TreeMap<Int, JSONObject> = TreeMap()
    /**
     * Maps a position in the recipient spinner to an index in recipientList. loadRecipientDetails
     * fills it with only the recipients whose role is 0 to 3, so the two indexes differ once any
     * other role appears before them.
     */
    var recipientPositionMap : MutableMap<Int, Int> = LinkedHashMap()
        private set
    var recipientList = listOf<RecipientInfo>()
        private set
    /**
     * Placed and loaded fields, keyed by fieldPosId, with insertion order kept by LinkedHashMap.
     * updateOfflineSignedFieldValue hands this same instance to the selected recipient's
     * fieldInfos.
     */
    var fieldsMap: MutableMap<Int, RecipientFieldInfo> = LinkedHashMap()
        private set
    /**
     * Text properties per field id, filled by setTextFieldProps(String?,
     * DomainTextFieldProperty?), which skips a null id or null props.
     */
    var textFieldProps: MutableMap<String, DomainTextFieldProperty> = LinkedHashMap()
        private set
    /**
     * Starts at 66 and is replaced by updateMaxAutoTextSize with maxServerFontSize converted for
     * the current page width.
     */
    var autoTextSizeMax = 66
        private set
    /**
     * Widget type code from 1 to 15, as produced by getNewSelectedWidgetPosition and read by
     * getFieldType and getFieldName; -1 means no widget is selected.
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
    /**
     * Index into recipientList read by getRecipientInfo. It also enters every fieldPosId and every
     * radio sub field id built in this class.
     */
    private var selectedRecipientPosition = 0
    private var hasData = true
    var textProps : DomainTextFieldProperty? = null
        private set
    private var hasToSign : Boolean = false

    /**
     * Font size bounds in server units; updateMaxAutoTextSize converts maxServerFontSize into a
     * device size.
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

    val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    val MAX_STAMP_IMAGE_SIZE = 1000

    /**
     * Compared with a field's nameFormat in updateProfileName to decide which part of the name an
     * input updates.
     */
    val FIRST_NAME = "FIRST_NAME"
    val LAST_NAME = "LAST_NAME"

    /**
     * Per-type field counts under the keys Textfield, Checkbox, Dropdown, CustomDate and Image,
     * read through getFieldsCount. A key appears only after its first increment or decrement.
     */
    private var fieldsCountMap: HashMap<String, Int> = LinkedHashMap()

    var signatureImageBitmap: Bitmap? = null
        private set
    var stampImageBitmap: Bitmap? = null
        private set

    /**
     * Width divided by height of the matching bitmap, set by updateUserProfileDetails or the ratio
     * setters; it stays 0 until one of them runs.
     */
    var signatureAspectRatio: Float = 0f
        private set
    var stampAspectRatio: Float = 0f
        private set

    private var isGuest : Boolean = false
    private var cloudProvidersDetails : List<DomainCloudProvider> = listOf()
    /**
     * Raw JSON text stored by fetchOfflineSignedData. updateOfflineSignedFieldValue parses it, so
     * it must hold a JSON object before that call.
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

    /**
     * The JVM getter is renamed because its default name would clash with the
     * isManualSigningAllowed() function declared further down.
     */
    @get:JvmName("isManualSigningAllowedValue")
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

    var category = "signature"
        private set

    /**
     * Two-slot x,y buffer shared by addRow and the addBottom, addRight, addTop and addLeft
     * helpers. addRow returns this same array, so each call overwrites the previous result, and a
     * search that finds no slot leaves the earlier values in place, which start as nulls.
     */
    private var currentXYCor = arrayOfNulls<Float>(2)

    /**
     * Maps field type keys to ids through addFieldTypesMap; saveRequest and sendRequest pass the
     * whole map to the repository.
     */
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

    private var documentEditorSupportViewModelType: SupportViewModelType? = null

    /**
     * One event stream for every API call here. Each state carries an api name, such as API_SAVE,
     * so observers can tell the calls apart.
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

    /**
     * viewModelScope below is built on this plain Job and the Main dispatcher, and onCleared
     * cancels it. The launched blocks catch only SignSDKException; with a plain Job, any other
     * exception escaping one child cancels the whole scope.
     */
    private val viewModelJob = Job()
    /**
     * As a member property this takes precedence over the androidx viewModelScope extension inside
     * the class, so every launch here is tied to viewModelJob.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Resolved once, from the SignSDK singleton, when the ViewModel is constructed.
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
    /**
     * Renamed for the same reason as isManualSigningAllowed: the default getter name would clash
     * with the isBlocked() function declared further down.
     */
    @get:JvmName("isBlockedValue")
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

    /**
     * Global page list: entry n holds the document id, the page index within that document and the
     * page size of the nth page across all documents. updateCacheIds fills it.
     */
    var pagePositionModelList = ArrayList<PagePositionModel>()
        private set
    /**
     * Document id to page count, in document order. That order decides the global page numbers
     * computed in getPageNumber and setTotalPageCount.
     */
    var documentIdMap: Map<String, Int> = LinkedHashMap()
        private set
    /**
     * diffWidth and diffHeight are the extra width and height around the page view. Half of each
     * is subtracted from a view's x or y before converting to percent, so diffWidth / 2 acts as
     * the page's left offset. The halving is integer division, so 101 gives 50.
     */
    private var actualDiffWidth = 0
    private var actualDiffHeight = 0
    private var diffWidth = 0
    private var diffHeight = 0
    /**
     * Running counter that feeds fieldPosId and the radio sub field ids; it only grows here unless
     * setIndexIncrementer sets it.
     */
    private var indexIncrementer = 0
    /**
     * Document id to the page sizes of that document. updateCacheIds reads it by page index and
     * uses a default PageSize where an entry is missing.
     */
    var pagePointSizeModelMap : HashMap<String, ArrayList<PagePositionModel>> = HashMap()
        private set

    private var viewPagerHeight = 0
    private var viewPagerWidth = 0
    private var isNewRequest = false
    private var isAvailableOffline = false
    private var hasSecretKey = false
    /**
     * Returns the live TreeMap, not a copy, so callers that fill it change what fetchNextScopeItem
     * sees.
     */
    val idMap: TreeMap<Int, JSONObject> get() = idsMap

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

    fun getDocumentPageModelList() = documentPageModelList

    fun getFieldTypesId(key: String): String? = fieldTypesMap[key]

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

    fun setNewRequest(newRequest : Boolean){
        this.isNewRequest = newRequest
    }

    fun setAvailableOffline(value: Boolean){
        this.isAvailableOffline = value
    }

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

    /**
     * Uses LiveData setValue, so it must be called on the main thread.
     */
    fun setRecipientSpinnerText( name : String){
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
     * Stores into firstName, which getFirstName returns.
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
     * Same effect as setFieldClicked.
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
     * Stores into lastName, which getLastName and getName both return.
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

    fun getRequestStatus(): String {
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
     * Spinner label for the selected recipient, set by displayRecipient through
     * setRecipientSpinnerText.
     */
    var recipientSpinnerText = MutableLiveData<String>()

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

    fun setFieldTypes(fieldTypes: List<DomainFieldType>) {
        _fieldTypes.value = fieldTypes
    }

    /**
     * Filled in getDocRecipientInfoList from a Checkout field when hasToSign is set; hasPayment
     * and the payment getters read it.
     */
    var paymentFieldDetails = PaymentFieldDetails()

    fun getRequestName() = requestName

    fun getRequestTypeName() = requestTypeName

    fun getOwnerFirstName() = ownerFirstName

    fun getOwnerLastName() = ownerLastName

    fun getFolderName() = folderName

    fun getRequesterEmail() = requesterEmail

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

    fun getRequestedTime() = requestedTime

    fun getSignSubmitedTime() = signSubmittedTime

    fun getActionTime() = actionTime

    fun getExpireBy() = expireBy

    fun getExpirationDays() = expirationDays

    fun getAttachmentSize() = attachmentSize

    fun getJobTitle() = job

    fun getPaymentFieldId() = paymentFieldDetails.fieldId

    fun getPaymentDefaultValue() = paymentFieldDetails.defaultValue

    // Keeps only providers with id 25 or 10; provider 10 on its own yields an empty list

    fun getCloudProvidersDetails(): List<DomainCloudProvider> {
        return cloudProvidersDetails.filter {
            it.cloudProviderId == 25 || it.cloudProviderId == 10
        }.apply {
            // The return inside apply is a non-local return from getCloudProvidersDetails, so it
            // replaces the filtered list. Example: ids 10, 25 and 7 give 10 and 25, while ids 10
            // and 7 give an empty list.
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

    /**
     * A null argument keeps the earlier urls. Otherwise each url is replaced through
     * getStringValue, including members that are null.
     */
    fun setRedirectPages(redirectPages: DomainRedirectPages?) {
        if (redirectPages == null)
            return
        setSignSuccessUrl(redirectPages.signSuccess)
        setSignDeclineUrl(redirectPages.signDecline)
        setSignLaterUrl(redirectPages.signLater)
    }

    fun setSignSuccessUrl(signSuccessUrl: String?) {
        this.signSuccessUrl = signSuccessUrl.getStringValue()
    }

    fun setSignDeclineUrl(signDeclineUrl: String?) {
        this.signDeclineUrl = signDeclineUrl.getStringValue()
    }

    fun setSignLaterUrl(signLaterUrl: String?) {
        this.signLaterUrl = signLaterUrl.getStringValue()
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

    fun setHasFields(hasFields: Boolean) {
        this.hasFields = hasFields
    }

    fun setFieldRowCountList(fieldRowCountList: ArrayList<FieldRowCount>) {
        this.fieldRowCountList = fieldRowCountList
    }

    fun setIsOwnerSignEnabled(isOwnerSignEnabled: Boolean) {
        this.isOwnerSignEnabled = isOwnerSignEnabled
    }

    fun setCloudProviderDetails(cloudProvidersDetails: List<DomainCloudProvider>) {
        this.cloudProvidersDetails = cloudProvidersDetails
    }

    fun addFieldRowCount(fieldRowCount: FieldRowCount) {
        fieldRowCountList.add(fieldRowCount)
    }

    fun addFieldTypesMap(key: String, value: String) {
        fieldTypesMap[key] = value
    }

    fun setIsShowingWidgets(isShowingWidgets: Boolean) {
        this.isShowingWidgets = isShowingWidgets
    }

    fun setIsDraftDocumentEdited(isDraftDocumentEdited: Boolean) {
        this.isDraftDocumentEdited = isDraftDocumentEdited
    }

    /**
     * Walks documentIdMap in order, giving each document the next run of global page positions and
     * adding its pages to totalPageCount. Example: from 0, with A of 3 pages and then B of 2, A
     * gets positions 0 to 2, B gets 3 and 4, and the total is 5. It adds onto the current
     * totalPageCount instead of resetting it. updateCacheIds inserts at those positions, so
     * pagePositionModelList must already hold at least totalPageCount entries when this starts.
     */
    fun setTotalPageCount() {
        if (documentIdMap.isNotEmpty()) {
            for (item in documentIdMap.keys) {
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

    /**
     * Rebuilds documentIdMap and, through getDocumentIdsMap, appends one DocumentPageModel per
     * document to documentPageModelList without clearing that list first.
     */
    fun setDocumentIdsMap(documentList: List<DomainDocument>) {
        documentIdMap = getDocumentIdsMap(documentList)
    }

    fun setPagePositionModelList(pagePositionModelList: ArrayList<PagePositionModel>) {
        this.pagePositionModelList = pagePositionModelList
    }

    fun setPagePointSizeModelMap(pagePointSizeModelMap: HashMap<String, ArrayList<PagePositionModel>>) {
        this.pagePointSizeModelMap = pagePointSizeModelMap
    }


    fun setVisitedPositionList(visitedPositionList: ArrayList<Int>) {
        this.visitedPositionList = visitedPositionList
    }

    fun setFieldsMap(fieldsMap: MutableMap<Int, RecipientFieldInfo>) {
        this.fieldsMap = fieldsMap
    }

    fun setFieldsMap(position: Int, recipientFieldInfo: RecipientFieldInfo) {
        fieldsMap[position] = recipientFieldInfo
    }

    /**
     * Installs a new empty map. Anything still holding the old instance, such as a recipient's
     * fieldInfos, keeps the old entries.
     */
    fun emptyFieldsMap() {
        fieldsMap = linkedMapOf()
    }

    fun setRecipientPositionMap(recipientPositionMap: MutableMap<Int, Int>) {
        this.recipientPositionMap = recipientPositionMap
    }

    /**
     * Stores the given attachments list itself, which must be an ArrayList or the cast throws
     * ClassCastException. getDocRecipientInfoList then removes the attachments tied to fields from
     * it, so the caller's list changes too. requestStatus, hasToSign and documentIdMap must be set
     * first, because the conversion reads them.
     */
    fun setRecipientList(
        attachments: List<DomainAttachment>,
        actions: List<DomainAction>,
        currentItem: Int
    ) {
        this.attachmentList = attachments as ArrayList<DomainAttachment>
        // Must follow the assignment above, because the conversion removes field attachments from
        // attachmentList.
        recipientList = getDocRecipientInfoList(attachments, actions, currentItem)
    }

    fun setRecipientList(recipientList: List<RecipientInfo>) {
        this.recipientList = recipientList
    }

    fun setTextFieldProps(fieldProps: MutableMap<String, DomainTextFieldProperty>) {
        this.textFieldProps = fieldProps
    }

    fun setSelectedWidgetPosition(position: Int) {
        selectedWidgetPosition = position
    }

    fun setIsNotSigner(notSigner: Boolean) {
        this.isNotSigner = notSigner
    }

    fun setIsAutoFillAndSignEnabled(isEnabled: Boolean) {
        this.autoFillAndSignEnabled = isEnabled
    }

    /**
     * Recomputes nextScopePage from idsMap through fetchNextScopeItem.
     */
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

    fun setImageWidth(imageWidth: Int) {
        this.imageWidth = imageWidth
    }

    fun setImageHeight(imageHeight: Int) {
        this.imageHeight = imageHeight
    }

    fun setTextProps(textProps: DomainTextFieldProperty?) {
        this.textProps = textProps
    }

    /**
     * Only updates an existing textProps; when textProps is null, the JSON is parsed but nothing
     * is stored. Text that is not JSON throws JSONException, and a font_size that is not a number
     * throws NumberFormatException from toFloat. Missing keys fall back to the defaults shown,
     * such as the font Roboto and the size -1.
     */
    @Throws(JSONException::class)
    fun setTextProps(textPropsString: String) {
        val textProps = JSONObject(textPropsString)
        this.textProps?.apply {
            isItalic = textProps.optBoolean("is_italic", false)
            fontColor = textProps.optString("font_color").getEmptyToNull()
            fontSize = textProps.optString("font_size", "-1.0").toFloat()
            isReadOnly = textProps.optBoolean("is_read_only", false)
            isBold = textProps.optBoolean("is_bold", false)
            font = textProps.optString("font", "Roboto")
            fieldName = textProps.optString("field_name", "")
            fieldType = textProps.optString("field_type", "")
            isFixedWidth = textProps.optBoolean("is_fixed_width", false)
            isFixedHeight = textProps.optBoolean("is_fixed_height", false)
        }
    }

    /**
     * Writes the same keys that setTextProps reads, so the result can be fed back to it. On
     * Android, JSONObject.put with a null value removes the key, so a null textProps gives {}.
     */
    @Throws(JSONException::class)
    fun getTextPropsJsonString(): String {
        val textPropsJsonObject = JSONObject()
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

    /**
     * Raises both textFieldCount and the Textfield entry, while the decrement below lowers only
     * the entry. Example: starting from 0 and an entry of 0, two increments and one decrement
     * leave textFieldCount at 2 and the entry at 1. The other field types follow the same pattern.
     */
    fun incrementTextFieldCount() {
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


    fun incrementFieldSize() {
        fieldSize++
    }

    fun decrementFieldSize() {
        fieldSize--
    }

    fun setViewPagerHeight(viewPagerHeight: Int) {
        this.viewPagerHeight = viewPagerHeight
    }

    fun setViewPagerWidth(viewPagerWidth: Int) {
        this.viewPagerWidth = viewPagerWidth
    }

    fun setIsDocumentUpdated(isDocumentUpdated: Boolean) {
        this.isDocumentUpdated = isDocumentUpdated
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

    private fun setSupportViewModelType() {
        documentEditorSupportViewModelType = if (isFromTemplate) SupportViewModelType.TEMPLATE
        else if (hasToSign) SupportViewModelType.RECEIVED else SupportViewModelType.SENT
    }

    /**
     * Example: first name A with an empty last name gives A; first name A and last name B give A
     * B.
     */
    private fun getFormattedOwnerName(): String {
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
        // Call this first. It stores the ids and mode flags from the launching intent, passes
        // statelessAuth to the shared SignSDKUtil, and ends with setSupportViewModelType, so the
        // type reflects the isFromTemplate and hasToSign values given here.
        this.requestId = requestId
        this.actionId = actionId
        this.templateId = templateId
        this.signerVersionId = signerVersionId
        this.accessCode = accessCode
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
        setSupportViewModelType()
    }

    /**
     * Copies the server details into fields, passing each string through getStringValue. In
     * offline mode, actionId comes from the first action, so actions must be non-empty and that
     * actionId non-null, or the index or the !! throws.
     */
    fun updateBasicDocumentInfo(documentDetails: DomainDocumentDetails) {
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
        isVerifyRecipient = documentDetails.verifyRecipient
        isBlocked = documentDetails.isBlocked
        isEmailReminder = documentDetails.emailReminders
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
        // Runs after both owner name parts are copied, so the combined name uses the new values.
        ownerName = getFormattedOwnerName()
        // Last step: builds documentIdMap and documentPageModelList for the page positions used
        // later.
        setDocumentIdsMap(documentDetails.documentList)
    }

    /**
     * Template details go into the same fields as a request. The template id is stored as
     * requestId, so save, send and image paths use it. Fields that a template does not carry keep
     * their previous values.
     */
    fun updateBasicTemplateInfo(templateDetails: DomainTemplateDetails) {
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
        ownerName = getFormattedOwnerName()
        setDocumentIdsMap(templateDetails.documentList)
    }


    /**
     * Converts a pixel offset to a percent of the page view width; getHeightPercentage does the
     * same with the height. Example: width 1000 and x 250 give 25. The page size must be set
     * first, because this is float division and a zero size gives Infinity or NaN.
     */
    fun getWidthPercentage(xValue: Float) = ((xValue / viewPagerWidth) * 100)

    fun getHeightPercentage(yValue: Float) = ((yValue / viewPagerHeight) * 100)


    /**
     * Inverse of the percentage helpers: 25 with width 1000 gives 250.
     */
    fun getWidthFromPercentage(xValue: Float) = ((xValue / 100) * viewPagerWidth)

    fun getHeightFromPercentage(yValue: Float) = ((yValue / 100) * viewPagerHeight)

    /**
     * rootDir must end with a separator, because the path is joined to it directly. Example:
     * rootDir /c/, document d1 and page 2 give /c/d1/2.jpg; in review-and-accept mode,
     * signerVersionId adds one more folder in front of the document id. A missing file yields an
     * empty string, which checkAlreadyDownloaded treats as not downloaded.
     */
    fun getImagePath(rootDir: String, documentId: String, pageNumber: Int): String {
        return if (isForReviewAndAccept) {
            "$rootDir$signerVersionId${File.separator}$documentId${File.separator}${pageNumber}.jpg"
        } else {
            "$rootDir$documentId${File.separator}${pageNumber}.jpg"
        }.let {
            if (!File(it).exists()) "" else it
        }
    }


    /**
     * Besides building the map, this appends one DocumentPageModel per document to
     * documentPageModelList. The first of those becomes the document of each new widget in
     * addWidgetEntry.
     */
    private fun getDocumentIdsMap(documentArrayList: List<DomainDocument>): Map<String, Int> =
        LinkedHashMap<String, Int>().apply {
            documentArrayList.forEach { documentModel ->
                this[documentModel.documentId.getStringValue()] = documentModel.totalPages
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
        userProfileDetails?.dateFormat = dateFormat
    }

    /**
     * FIRST_NAME and LAST_NAME update the profile for a non-host, and the local firstName or
     * lastName for a host; with a null profile, the non-host case does nothing. Any other format,
     * or a null one, writes fullName for everyone.
     */
    fun updateProfileName(nameFormat: String?, inputFieldValue: String) {
        if (nameFormat != null && nameFormat == FIRST_NAME) {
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

    fun updateProfileEmail(inputFieldValue: String) {
        this.email = inputFieldValue
    }

    // endregion

    private fun updateCacheIds(startCount: Int, totalCount: Int, documentId: String, pagePointSizeList: ArrayList<PagePositionModel>?) {
        // Adds one PagePositionModel per page at global positions startCount to totalCount - 1,
        // with pageIndex counting from 0 inside the document. Example: a document of 3 pages whose
        // size list holds 2 entries gets those two sizes and a default PageSize for its third
        // page. add(position, ...) needs the list to hold at least position entries, or it throws
        // IndexOutOfBoundsException.
        var pageIndex = 0
        for (position in startCount until totalCount) {
            var pageSize = PageSize()
            if (!pagePointSizeList.isNullOrEmpty() && pagePointSizeList.size > pageIndex) {
                pageSize = pagePointSizeList[pageIndex].pageSize
            }
            pagePositionModelList.add(position, PagePositionModel(documentId, pageIndex, pageSize))
            pageIndex++
        }
    }

    /**
     * Reads imagePointWidth, so setImagePointWidth must have run for the page; the float result is
     * rounded to the nearest int.
     */
    fun updateMaxAutoTextSize(resources: Resources, viewPagerWidth: Int) {
        autoTextSizeMax = deviceFontSizeFromServer(resources, maxServerFontSize, viewPagerWidth, imagePointWidth).roundToInt()
    }

    /**
     * Builds one RecipientInfo per action, in action order. Fields are attached only while the
     * request and the action are still open, and each field's page number is turned into a global
     * page position through documentIdMap. Attachments grouped under a field's id move from
     * attachmentList into that field.
     */
    private fun getDocRecipientInfoList(documentAttachment: List<DomainAttachment>, actionsArrayList: List<DomainAction>, currentActionTab: Int): List<RecipientInfo> {
        val documentIdWithAttachmentIdsMap = getAttachmentsMap(documentAttachment)
        val recipientList = arrayListOf<RecipientInfo>()
        for (action in actionsArrayList) {
            val actualName = action.recipientName
            val actualEmail = action.recipientEmail
            val actualRole = getStringValue(action.actionType)
            val allowReject = action.actionId
            val privateMessage = action.privateMessage
            val verification = action.verificationType
            val verificationCode = action.verificationCode
            val status = action.actionStatus
            val verifyRecipient = action.verifyRecipient
            val signingOrder  = action.signingOrder
            val inPersonName = action.inPersonName
            val inPersonEmail = action.inPersonEmail
            val isHost = action.isHost

            val recipientInfo = RecipientInfo(actualName, actualEmail, actualRole, privateMessage, verification, getStringValue(verificationCode), null, status, actionId = allowReject, isVerificationReqd = verifyRecipient, signingOrder = signingOrder, inPersonName = inPersonName, inPersonEmail = inPersonEmail, isHost = isHost)

            recipientInfo.countryCode = getStringValue(action.recipientCountryCode)
            recipientInfo.phoneNumber = getStringValue(action.recipientPhoneNumber)
            recipientInfo.cloudProviderName = action.cloudProviderName
            // resumeSigning is rebuilt as the network domain type, keeping its data, provider id,
            // code and status; a null resumeSigning stays null.
            recipientInfo.resumeSigning = action.resumeSigning?.let {
                com.zoho.sign.sdk.network.domainmodel.DomainResumeSigning(it.data?.run { com.zoho.sign.sdk.network.domainmodel.DomainResumeSigningData(transactionRef, redirectUrl) }, it.cloudProviderId, it.code, it.status)
            }
            val actionStatus = action.actionStatus
            // Fields are kept only when requestStatus, compared exactly, is none of rejected,
            // declined, expired, completed or recalled. The action status, compared ignoring case,
            // must also not be signed, approved or hosted. Otherwise fieldInfos keeps whatever
            // RecipientInfo starts with.
            if (requestStatus!=RequestStatus.REJECTED.status && requestStatus!=RequestStatus.DECLINED.status && requestStatus!=RequestStatus.EXPIRED.status && requestStatus!=RequestStatus.COMPLETED.status && requestStatus!=RequestStatus.RECALLED.status&& !actionStatus.equals(RequestStatus.SIGNED.status, true)&&!actionStatus.equals(RequestStatus.APPROVED.status, true)&&!actionStatus.equals(RequestStatus.HOSTED.status, true)) {
                val fields = action.fields
                val fieldMap = LinkedHashMap<Int, RecipientFieldInfo>()
                for (field in fields) {
                    // The type counts include the fields of every pending recipient, not only the
                    // selected one.
                    when (field.fieldTypeName) {
                        "Dropdown" -> {
                            dropdownCount += 1
                        }
                        "Image" -> {
                            imageCount += 1
                        }
                        "CustomDate" -> {
                            customDateCount += 1
                        }
                        "Textfield" -> {
                            textFieldCount += 1
                        }
                        "Checkbox" -> {
                            checkboxCount += 1
                        }
                        else -> {

                        }
                    }
                    val textFieldPropertyOld = field.textFieldProperty
                    val textFieldProperty = textFieldPropertyOld ?: DomainTextFieldProperty()
                    // Read-only comes from the text properties, or is false when there are none.
                    // Checkbox and Radiogroup use the field's own isReadOnly flag instead.
                    var fieldReadOnly = if(textFieldPropertyOld!=null) textFieldPropertyOld.isReadOnly else false
                    if(field.fieldTypeName == "Checkbox" || field.fieldTypeName =="Radiogroup"){
                        fieldReadOnly = field.isReadOnly
                    }
                    val documentId = field.documentId
                    val position = getPageNumber(getStringValue(documentId), field.pageNumber)
                    // Read only while signing; with several Checkout fields, the last one
                    // processed wins.
                    if(hasToSign && getStringValue(field.fieldTypeName) == "Checkout"){
                        paymentFieldDetails.fieldId =  getStringValue(field.fieldId)
                        paymentFieldDetails.amount =  field.amount
                        paymentFieldDetails.defaultValue =  getStringValue(field.defaultValue)
                        paymentFieldDetails.isPaid =  field.isPaid
                    }
                    val recipientFieldInfo = RecipientFieldInfo(field.fieldId, field.fieldName, getStringValue(field.descriptionToolTip), getStringValue(field.fieldTypeName), field.fieldValue, field.height.toFloat(), field.width.toFloat(), field.isMandatory, field.xValue.toFloat(), field.yValue.toFloat(), position, textFieldProperty, field.dateFormat, field.nameFormat, field.defaultValue, fieldReadOnly, documentId, field.validation, field.isDraggable, field.isResizable)
                    // Incremented before the id is built, so the id uses the new value. Example:
                    // with selectedRecipientPosition 0, indexIncrementer raised to 1 and tab 0,
                    // the id is (1 * 1000 + 1) * 1 = 1001; the same on tab 1 gives 2002.
                    // selectedRecipientPosition, not the action's own index, enters the id for
                    // every action.
                    indexIncrementer += 1
                    // Unique id built from recipient position, running field index and current tab
                    recipientFieldInfo.fieldPosId = ((selectedRecipientPosition + 1) * 1000 + (indexIncrementer) ) * (currentActionTab + 1)
                    recipientFieldInfo.dropDownValuesList.addAll(field.dropdownValues)
                    if (field.fieldTypeName == "Radiogroup") {
                        val subFields = field.subFields
                        recipientFieldInfo.subFieldList.addAll(subFields)
                    }
                    // Attachments grouped under this field id are removed from the shared
                    // attachmentList and handed to the field, so they no longer sit among the free
                    // attachments.
                    documentIdWithAttachmentIdsMap[field.fieldId]?.let { fieldAttachmentList ->
                        fieldAttachmentList.forEach {
                            attachmentList.remove(it)
                        }
                        recipientFieldInfo.attachmentList = fieldAttachmentList
                    }
                    // A second field with the same fieldPosId replaces the first.
                    fieldMap[recipientFieldInfo.fieldPosId] = recipientFieldInfo
                }
                recipientInfo.fieldInfos = fieldMap
            }
            recipientList.add(recipientInfo)
        }
        return recipientList
    }


    /**
     * Groups attachments by their field id string, keeping input order within each group; empty
     * input gives an empty map.
     */
    private fun getAttachmentsMap(attachmentsArrayList: List<DomainAttachment>): HashMap<String, ArrayList<DomainAttachment>> {
        val documentIdWithAttachmentIdsMap = HashMap<String,ArrayList<DomainAttachment>>()
        if (attachmentsArrayList.isNotEmpty()) {
            for (item in attachmentsArrayList) {
                val fieldId = getStringValue(item.fieldId)
                val fieldAttachmentList = documentIdWithAttachmentIdsMap[fieldId] ?: ArrayList()
                fieldAttachmentList.add(item)
                documentIdWithAttachmentIdsMap[fieldId] = fieldAttachmentList
            }
        }
        return documentIdWithAttachmentIdsMap
    }


    /**
     * Turns a page number within one document into a global position by adding the page counts of
     * all earlier documents in documentIdMap. Example: with A of 3 and B of 2, B with page 1 gives
     * 3 + 1 = 4. An id not in the map yields the total of all pages, 5 here, and an empty map
     * yields 0.
     */
    private fun getPageNumber(documentId: String, actualPageNumber: Int): Int {
        var position = 0
        if (documentIdMap.isNotEmpty()) {
            for (key in documentIdMap.keys) {
                val pageCount = documentIdMap[key] ?: throw IllegalStateException("")
                if (key == documentId) {
                    position += actualPageNumber
                    return position
                }
                position += pageCount
            }
        }
        return position
    }

    /**
     * Prepares the recipient spinner for senders and templates. It fills recipientPositionMap,
     * picks the selected recipient and sets its label through displayRecipient. Returns true only
     * when a non-empty label was set; it returns false when the mode does not qualify or
     * recipientList is empty.
     */
    fun loadRecipientDetails():Boolean{
        var recipientSpinnerText=false
        // && binds tighter than ||, so template mode always qualifies. A request needs an
        // in-progress, draft or manual-correction status, and none of hasToSign, isSelfSign or
        // isForReviewAndAccept may be set.
        if (isFromTemplate||(requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status)&&!hasToSign&&!isSelfSign&&!isForReviewAndAccept) {
            if(recipientList.isNotEmpty()) {
                val recipientLoginEmailIds = ArrayList<RecipientInfo>()
                // This is the field's own map, so entries are written in place; earlier entries at
                // higher spinner indexes are not cleared.
                val recipientPositionMap = this.recipientPositionMap
                var iterator = 0
                for ((i, info) in recipientList.withIndex()) {
                    if (info.role == 0 || info.role == 1 || info.role == 2||info.role==3) {
                        recipientLoginEmailIds.add(info)
                        recipientPositionMap[iterator] = i
                        iterator++
                    }
                }
                setRecipientPositionMap(recipientPositionMap)
                // In manual correction, the selection goes to a sign or in-person-sign recipient
                // that has no action yet. With several such recipients, the last one in the list
                // wins because the loop does not stop. If none match, the earlier selected value
                // stays.
                if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                    for ((i, recipient) in recipientList.withIndex()) {
                        if (recipient.actionType == ActionType.SIGN.type || recipient.actionType == ActionType.INPERSONSIGN.type) {
                            if (recipient.status == ActionStatus.NOACTION.action) {
                                setSelectedRecipientPosition(i)
                                _recipientItemSelected.value=i
                            }
                        }
                    }
                } else {
                    _recipientItemSelected.value=0
                }
                recipientSpinnerText = displayRecipient(recipientLoginEmailIds, getIntValue(_recipientItemSelected.value))
            }
        }
        return recipientSpinnerText
    }

    /**
     * Chooses the label for the recipient at position in the filtered list. Roles 0, 1 and 3 show
     * the email, and role 2 shows the in-person name; in template mode, the recipient role name
     * comes first when present. Any other role leaves the label empty, so nothing is posted and
     * false is returned. A position outside the list throws IndexOutOfBoundsException.
     */
    private fun displayRecipient(recipientEmailIds: ArrayList<RecipientInfo>, position: Int):Boolean{
        var recipientSpinnerText = ""
        val recipientInfo = recipientEmailIds[position]
        when (recipientInfo.role) {
            0, 1, 3-> {
                recipientSpinnerText = if (isFromTemplate) {
                    if(recipientInfo.recipientRole.isNullOrEmpty()) recipientInfo.email.toString() else recipientInfo.recipientRole!!
                } else {
                    recipientInfo.email.toString()
                }
            }
            2 -> {
                recipientSpinnerText =  if (isFromTemplate) {
                    when {
                        !recipientInfo.recipientRole.isNullOrEmpty() -> recipientInfo.recipientRole!!
                        !recipientInfo.inPersonName.isNullOrEmpty() -> recipientInfo.inPersonName!!
                        else -> recipientInfo.email.toString()
                    }
                } else {
                    recipientInfo.inPersonName.toString()
                }
            }
        }
        if (recipientSpinnerText.isNotEmpty()) {
            setRecipientSpinnerText(recipientSpinnerText)
        }
        return recipientSpinnerText.isNotEmpty()
    }

    // Returns the first id whose status object still holds a false flag, or 0 if none

    private fun fetchNextScopeItem(): Int {
        // Example: {2: {a: true}, 5: {b: false, c: true}} returns 5. A value that getBoolean
        // cannot read as a boolean throws JSONException, which ends the search and returns 0, the
        // same result as when every flag is true.
        try {
            var keys: Iterator<String>
            for (i in idsMap.keys) {
                val signStatus = idsMap[i]
                if (signStatus != null) {
                    keys = signStatus.keys()
                } else {
                    continue
                }
                while (keys.hasNext()) {
                    if (!idsMap.getValue(i).getBoolean(keys.next())) {
                        return i
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }


    /**
     * Returns [width, height] in pixels for the text as drawn with the view's typeface and size.
     * While signing, an empty text that has a hint measures the hint instead. From Android Q, the
     * tight glyph bounds from getTextBounds are used. Before that, a centred StaticLayout as wide
     * as the measured text gives the size; it is built with the Builder from Android M and with
     * the older constructor below that.
     */
    fun getTextWidthAndHeight(textView: TextView): IntArray {

        val mTextPaint = Paint()
        val rect = Rect()
        val widthRH = IntArray(2)
        mTextPaint.typeface = textView.typeface
        mTextPaint.textSize = textView.paint.textSize
        val textWidth: Int
        val textHeight: Int
        var text: CharSequence = textView.text
        if (textView.text.isNullOrEmpty()&&!textView.hint.isNullOrEmpty()&&hasToSign){
            text=textView.hint
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mTextPaint.getTextBounds(text, 0, text.length, rect)
            textWidth = rect.width()
            textHeight = rect.height()
        } else {
            val paint = TextPaint(Paint.LINEAR_TEXT_FLAG)
            paint.color = Color.parseColor("#000000")
            paint.textSize = textView.paint.textSize
            paint.typeface = textView.typeface
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text.toString(), 0, text.toString().length, paint, paint.measureText(text.toString()).toInt())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0.0f, 1.0f)
                    .build()
            } else {
                StaticLayout(text.toString(), paint, paint.measureText(text.toString()).toInt(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
            }
            textWidth = staticLayout.width
            textHeight = staticLayout.height
        }

        widthRH[0] = textWidth
        widthRH[1] = textHeight
        return widthRH

    }

    fun addWidgetEntry(
        currentDraggedView: View,
        textView: View,
        widgetId: Int,
        fieldId: String?,
        isDeleted: Boolean,
        fieldName: String?,
        fieldDescription: String?,
        fieldValue: String?,
        fieldType: String?,
        dateFormat: String?,
        nameFormat: String?,
        defaultValue: String?,
        isRequired: Boolean,
        isReadOnly: Boolean,
        currentItem: Int,
        dropDownValuesArrayList: java.util.ArrayList<DomainDropDownValue>,
        attachmentsArrayList: List<DomainAttachment>,
        subField: DomainSubField?,
        validation: DomainValidation?,
        isResizable: Boolean,
        isDraggable: Boolean
    ) {

        // Looks up an existing entry by widgetId. A new entry is built from the dragged view,
        // taking its type from selectedWidgetPosition, the first document's id and the current
        // textProps. The entry is stored at the end under fieldItem.fieldPosId.
        var fieldItem = fieldsMap[widgetId]
        if (fieldItem == null) {
                // This local shadows the fieldType parameter only inside this block; a non-null
                // parameter still overrides it below.
                val fieldType = getFieldType()
                val heightPercentage = getHeightPercentage(textView.layoutParams.height * textView.scaleY)
                val widthPercentage = getWidthPercentage(textView.layoutParams.width * textView.scaleX)

                // Example: viewPagerWidth 1000, diffWidth 100 and a view x of 300 give (300 - 50)
                // / 1000 * 100 = 25 percent.
                val xvalue = getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2)))
                val yvalue = getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2)))
                val tempTextFieldProps = textProps

                // New fields always take the first document's id, or an empty id when no documents
                // are loaded.
                val tempDocumentId = if (documentPageModelList.size > 0) documentPageModelList[0].documentId else ""

                 fieldItem = RecipientFieldInfo(
                    fieldName,
                    fieldDescription,
                    fieldType,
                    heightPercentage,
                    widthPercentage,
                    true,
                    xvalue,
                    yvalue,
                    currentItem,
                    widgetId,
                    tempTextFieldProps,
                    tempDocumentId,
                    isResizable,
                    isDraggable
                )
            }
            fieldId?.let { fieldItem.fieldId = it }
            fieldName?.let { fieldItem.fieldName = it }
            fieldValue?.let { fieldItem.fieldValue = it }
            fieldType?.let { fieldItem.fieldType = it }
            dateFormat?.let { fieldItem.dateFormat = it }
            nameFormat?.let { fieldItem.nameFormat = it }

            // These three are always overwritten, even with null or false, unlike the optional
            // values above.
            fieldItem.defaultValue = defaultValue
            fieldItem.isMandatory = isRequired
            fieldItem.isReadOnly = isReadOnly

            fieldType?.let {
                if (it.equals("Checkbox") || it.equals("Textfield")) {
                    // For Checkbox and Textfield, an empty value takes the default when the field
                    // is optional or read-only. Otherwise, an optional field with no default and
                    // an empty value is cleared to "". The type match is
                    // case-sensitive.
                    if (TextUtils.isEmpty(fieldValue) && !TextUtils.isEmpty(defaultValue) && (!isRequired || isReadOnly)) {
                        fieldItem.fieldValue = defaultValue
                    } else if (TextUtils.isEmpty(fieldValue) && TextUtils.isEmpty(defaultValue) && !isRequired) {
                        fieldItem.fieldValue = ""
                    }
                }
            }
            validation?.let {
                fieldItem.validation = it
            }

            // Dropdown values and attachments are replaced on every call, not merged.
            fieldItem.dropDownValuesList = dropDownValuesArrayList
            fieldItem.attachmentList = attachmentsArrayList
            fieldItem.isDeleted = isDeleted

            fieldType?.let {
                if (it.equals("Radiogroup")) {
                    val subfieldList = fieldItem.subFieldList
                    var removedIndex = 0
                    // Replace the sub field with the same id at its old index, converted to percentages
                    subField?.let {
                        for (field in subfieldList) {
                            if (field.id == subField.id) {
                                subfieldList.remove(field)
                                break
                            }
                            removedIndex++
                        }
                        // The sub field is expected in pixels and is changed in place to
                        // percentages. If no id matched, removedIndex equals the list size, so the
                        // sub field is appended at the end.
                        it.xValue = getWidthPercentage(it.xValue.minus(diffWidth.div(2)))
                        it.yValue = getHeightPercentage(it.yValue.minus(diffHeight.div(2)))
                        it.width = getWidthPercentage(it.width)
                        it.height = getHeightPercentage(it.height)
                        subfieldList.add(removedIndex, it)
                        fieldItem.subFieldList = subfieldList
                    }
                }
            }

            fieldsMap[fieldItem.fieldPosId] = fieldItem
    }

    fun updateDraggedWidgetEntry(
        recipientField: RecipientFieldInfo,
        currentDraggedView: View,
        textViewContainer: View?,
        viewTag: Int
    ) {
        // textViewContainer must not be null, or the !! throws. The size is its layout params
        // times its scale, converted to a percent of the page view.
        val height = textViewContainer!!.layoutParams.height
        val width = textViewContainer.layoutParams.width
        val heightPercentage = getHeightPercentage(height * textViewContainer.scaleY)
        val widthPercentage = getWidthPercentage(width * textViewContainer.scaleX)

        if (recipientField.fieldType.equals("Radiogroup")) {
            // Only the dragged radio button of the group is moved
            val subfieldList = recipientField.subFieldList
            var removedIndex = 0
            // If no sub field has the dragged view's tag as its id, nothing in the group changes;
            // the field itself keeps its stored width and height either way.
            for (field in subfieldList) {
                if (field.id == viewTag) {
                    subfieldList.remove(field)
                    field.xValue = getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2)))
                    field.yValue = getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2)))
                    field.width = getWidthPercentage(width * textViewContainer.scaleX)
                    field.height = getHeightPercentage(height * textViewContainer.scaleY)
                    subfieldList.add(removedIndex, field)
                    break
                }
                removedIndex++
            }
        } else {
            recipientField.width = widthPercentage
            recipientField.height = heightPercentage
            recipientField.xValue = getWidthPercentage(currentDraggedView.x.minus(diffWidth.div(2)))
            recipientField.yValue = getHeightPercentage(currentDraggedView.y.minus(diffHeight.div(2)))
            // Refreshes the field's properties from the JSON string kept under the R.id.props tag
            // of the dragged view.
            recipientField.updateFieldProps(currentDraggedView.getTag(R.id.props).toString())

        }
        // Written back under fieldPosId, replacing any entry already there.
        setFieldsMap(recipientField.fieldPosId, recipientField)

        Log.e("Signature",""+recipientField.xValue+"_"+recipientField.yValue)
    }

    fun setTextFieldProps(fieldId: String?, fieldProps: DomainTextFieldProperty?) {
        if (fieldProps != null && fieldId != null) {
            textFieldProps[fieldId] = fieldProps
        }
    }


    /**
     * Reads from the selected recipient's fieldInfos. Any exception, such as one from a
     * selectedRecipientPosition outside recipientList, is printed and null is returned; a missing
     * position also gives null.
     */
    fun getFieldType(position: Int): RecipientFieldInfo? {
        try {
            return getRecipientInfo().fieldInfos.get(position)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Maps selectedWidgetPosition to a field type name; -1 and any unknown code give Signature.
     * These codes must stay in step with getNewSelectedWidgetPosition, getFieldName and
     * getSelectedWidget.
     */
    fun getFieldType(): String {
        var fieldType = "Signature"

        when (selectedWidgetPosition) {
            1 -> fieldType = "Signature"
            2 -> fieldType = "Company"
            3 -> fieldType = "Name"
            4 -> fieldType = "Email"
            5 -> fieldType = "Date"
            6 -> fieldType = "Textfield"
            7 -> fieldType = "Jobtitle"
            8 -> fieldType = "Initial"
            9 -> fieldType = "Checkbox"
            10 -> fieldType = "CustomDate"
            11 -> fieldType = "Dropdown"
            12 -> fieldType = "Attachment"
            13 -> fieldType = "Radiogroup"
            14 -> fieldType = "Stamp"
            15 -> fieldType = "Image"
        }
        return fieldType
    }


    /**
     * Any view id not listed maps to 15, the Image code in getFieldType.
     */
    fun getNewSelectedWidgetPosition(viewId: Int): Int {
        var postion = 0
        when (viewId) {
            R.id.signSdkFieldsSignatureContainer -> postion = 1
            R.id.signSdkFieldsCompanyContainer -> postion = 2
            R.id.signSdkFieldsFullNameContainer -> postion = 3
            R.id.signSdkFieldsEmailContainer -> postion = 4
            R.id.signSdkFieldsSignDateContainer -> postion = 5
            R.id.signSdkFieldsTextContainer -> postion = 6
            R.id.signSdkFieldsJobContainer -> postion = 7
            R.id.signSdkFieldsInitialContainer -> postion = 8
            R.id.signSdkFieldsCheckboxContainer -> postion = 9
            R.id.signSdkFieldsDateContainer -> postion = 10
            R.id.signSdkFieldsDropdownContainer -> postion = 11
            R.id.signSdkFieldsAttachmentContainer -> postion = 12
            R.id.signSdkFieldsRadioButtonContainer -> postion = 13
            R.id.signSdkFieldsStampContainer -> postion = 14
            else -> postion = 15
        }
        return postion

    }


    /**
     * Knows only nine types and matches them case-sensitively. CustomDate, Dropdown, Attachment,
     * Radiogroup, Stamp, Image and anything else reset the selection to -1. getSelectedWidget, by
     * contrast, covers all fifteen types and ignores case.
     */
    fun setSelectedWidgetPosition(fieldType: String?) {
        when (fieldType) {
            "Signature" -> selectedWidgetPosition = 1
            "Initial" -> selectedWidgetPosition = 8
            "Name" -> selectedWidgetPosition = 3
            "Company" -> selectedWidgetPosition = 2
            "Jobtitle" -> selectedWidgetPosition = 7
            "Date" -> selectedWidgetPosition = 5
            "Email" -> selectedWidgetPosition = 4
            "Textfield" -> selectedWidgetPosition = 6
            "Checkbox" -> selectedWidgetPosition = 9
            else -> selectedWidgetPosition = -1
        }
    }

    // Image based fields yield "" when an image is already available, profile based fields the profile value

    fun checkFieldValues(fieldType: String): String? {

        // The Name case never returns null: with no profile, each missing part is written as the
        // text null. A null result means no value is available, as for Textfield and unknown
        // types.
        return when (fieldType) {
            "Signature" -> if (signatureImageBitmap != null) "" else null
            "Initial" -> if (initialImageBitmap != null) "" else null
            "Company" -> userProfileDetails?.company
            "Name" -> "${userProfileDetails?.firstName} ${userProfileDetails?.lastName}"
            "Date" -> userProfileDetails?.dateFormat
            "Jobtitle" -> userProfileDetails?.jobTitle
            "Email" -> userProfileDetails?.email
            "Textfield" -> null
            "Stamp" -> if(stampImageBitmap != null)"" else null
            else -> null
        }
    }

    /**
     * Localised label for selectedWidgetPosition, using the same 1 to 15 codes as getFieldType;
     * any other code gives the signature label.
     */
    fun getFieldName(resources: Resources): String {
        val fieldName = when (selectedWidgetPosition) {
            1 -> resources.getString(R.string.zsign_sdk_field_widget_signature)
            2 -> resources.getString(R.string.zsign_sdk_field_widget_company)
            3 -> resources.getString(R.string.zsign_sdk_field_widget_full_name)
            4 -> resources.getString(R.string.zsign_sdk_field_widget_email)
            5 -> resources.getString(R.string.zsign_sdk_field_widget_sign_date)
            6 -> resources.getString(R.string.zsign_sdk_field_widget_text)
            7 -> resources.getString(R.string.zsign_sdk_field_widget_job)
            8 -> resources.getString(R.string.zsign_sdk_field_widget_initial)
            9 -> resources.getString(R.string.zsign_sdk_field_widget_check_box)
            10 -> resources.getString(R.string.zsign_sdk_field_widget_date)
            11 -> resources.getString(R.string.zsign_sdk_field_widget_drop_down)
            12 -> resources.getString(R.string.zsign_sdk_field_widget_attachment)
            13 -> resources.getString(R.string.zsign_sdk_field_widget_radio_button)
            14 -> resources.getString(R.string.zsign_sdk_field_widget_stamp)
            15 -> resources.getString(R.string.zsign_sdk_field_widget_image)
            else -> resources.getString(R.string.zsign_sdk_field_widget_signature)
        }

        return fieldName
    }


    /**
     * Uses the same keys as getTextPropsJsonString, but for any props passed in. A null argument
     * gives {}, and null members are left out because put with null removes a key.
     */
    fun getFieldPropsJsonString(fieldProps: DomainTextFieldProperty?): String {
        return JSONObject().apply {
            fieldProps?.apply {
                put("field_name", fieldName)
                put("field_type", fieldType)
                put("font", font)
                put("font_color", fontColor)
                put("font_size", fontSize)
                put("is_bold", isBold)
                put("is_read_only", isReadOnly)
                put("is_italic", isItalic)
                put("is_fixed_width", isFixedWidth)
                put("is_fixed_height", isFixedHeight)
            }
        }.toString()
    }

    /**
     * Sets selectedWidgetPosition from the field_type in a props JSON string, ignoring case. Null
     * props return at once. Empty props, text that is not JSON or an unknown type match no branch,
     * so the previous selection stays.
     */
    fun getSelectedWidget(props: String?) {
        val fieldType: String
        if (props != null && props.isNotEmpty()) {
            fieldType = try {
                val fieldPropJson = JSONObject(props)
                fieldPropJson.optString("field_type")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else if(props?.isEmpty() == true){
            fieldType = ""
        }else{
            return
        }

        if (fieldType.equals("Signature", true)) {
            selectedWidgetPosition = 1
        } else if (fieldType.equals("Company", true)) {
            selectedWidgetPosition = 2
        } else if (fieldType.equals("Name", true)) {
            selectedWidgetPosition = 3
        } else if (fieldType.equals("Email", true)) {
            selectedWidgetPosition = 4
        } else if (fieldType.equals("Date", true)) {
            selectedWidgetPosition = 5
        } else if (fieldType.equals("Textfield", true)) {
            selectedWidgetPosition = 6
        } else if (fieldType.equals("Jobtitle", true)) {
            selectedWidgetPosition = 7
        } else if (fieldType.equals("Initial", true)) {
            selectedWidgetPosition = 8
        } else if (fieldType.equals("Checkbox", true)) {
            selectedWidgetPosition = 9
        } else if (fieldType.equals("CustomDate", true)) {
            selectedWidgetPosition = 10
        } else if (fieldType.equals("Dropdown", true)) {
            selectedWidgetPosition = 11
        } else if (fieldType.equals("Attachment", true)) {
            selectedWidgetPosition = 12
        } else if (fieldType.equals("Radiogroup", true)) {
            selectedWidgetPosition = 13
        } else if (fieldType.equals("Stamp", true)) {
            selectedWidgetPosition = 14
        } else if (fieldType.equals("Image", true)) {
            selectedWidgetPosition = 15
        }
    }

    /**
     * Map.getValue throws NoSuchElementException when the position is not a key, unlike
     * getFieldType(Int), which returns null.
     */
    fun getRecipientFieldInfo(position: Int): RecipientFieldInfo {
        return  getRecipientInfo().fieldInfos.getValue(position)
    }

    /**
     * selectedRecipientPosition must lie inside recipientList.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getRecipientInfo(): RecipientInfo {
        return recipientList[selectedRecipientPosition]
    }

    /**
     * Posts loading, then success with the response data or the error, all tagged
     * api_cloud_provider_settings. A null response still posts success, with no data.
     */
    fun getCloudProviderSettings(cloudProviderId:Int, loadingMessage:String)
    {
        _networkState.value = NetworkState.loading(loadingMessage,"api_cloud_provider_settings")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getCloudProviderSettings(cloudProviderId)
                _networkState.value = NetworkState.success(response?.message.getStringValue(),"api_cloud_provider_settings", response?.data)
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(e, "api_cloud_provider_settings")
            }
        }
    }

    /**
     * The loading state here carries no api name, while success and error are tagged
     * profile_details. A null response fails at the !!, which the SignSDKException catch does not
     * cover.
     */
    fun fetchUserProfileDetails()
    {
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getUserProfileDetails()
                _networkState.value = NetworkState.success(response!!.message,"profile_details")
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(e, "profile_details")
            }
        }
    }

    /**
     * Same sequence as fetchUserProfileDetails, but success also carries the response data.
     */
    fun getAllowedCloudProviders()
    {
        _networkState.value = NetworkState.LOADING
        viewModelScope.launch {
            try {
                val response = signSDKRepository.getAllowedCloudProviders()
                _networkState.value = NetworkState.success(response!!.message,"api_get_allowed_cloud_providers",response.data)
            } catch (e : SignSDKException){
                _networkState.value = NetworkState.error(e, "api_get_allowed_cloud_providers")
            }
        }
    }

    /**
     * Returns the repository's LiveData directly; no state of this ViewModel changes.
     */
    fun loadUserProfileDetails() : LiveData<DomainUser?>
    {
        return signSDKRepository.loadUserProfileDetails()
    }

    /**
     * Replaces the profile and reloads the signature, initial and stamp bitmaps from SignSDKUtil.
     * Each ratio is width over height in float math, so a 300 by 100 bitmap gives 3.0. A null
     * bitmap clears the stored bitmap but keeps the old ratio.
     */
    fun updateUserProfileDetails(domainUserProfile : DomainUserProfile)
    {
        userProfileDetails = domainUserProfile
        signatureImageBitmap = signSDKUtil.getUserSignatureBitmap()
        if(signatureImageBitmap != null)
            signatureAspectRatio = signatureImageBitmap!!.width / signatureImageBitmap!!.height.toFloat()

        initialImageBitmap = signSDKUtil.getUserInitialBitmap()
        if(initialImageBitmap != null)
            initialAspectRatio = initialImageBitmap!!.width / initialImageBitmap!!.height.toFloat()

        stampImageBitmap = signSDKUtil.getUserStampBitmap()
        if(stampImageBitmap != null)
            stampAspectRatio = stampImageBitmap!!.width / stampImageBitmap!!.height.toFloat()
    }

    /**
     * Keeps list order; a null or empty list gives an empty result.
     */
    fun getDropDownValue(dropDownList : ArrayList<DomainDropDownValue>?) : ArrayList<String>
    {
        val finalDropDownValue = ArrayList<String>()
        if(dropDownList != null && dropDownList.isNotEmpty())
        {
            for(index in dropDownList.indices)
            {
                finalDropDownValue.add(dropDownList[index].dropdownValue.getStringValue())
            }
        }
        return finalDropDownValue
    }

    /**
     * The profile's date format wins when it is present and non-empty; otherwise the fixed pattern
     * is used. saveRequest and sendRequest send this value.
     */
    fun getDateFormat():String
    {
        val dateFormat = "MMM dd yyyy HH:mm:ss"
        return if(userProfileDetails?.dateFormat != null && userProfileDetails?.dateFormat!!.isNotEmpty())
        {
            userProfileDetails?.dateFormat!!
        }else
            dateFormat
    }

    /**
     * Creates a two-button radio group of 48 by 48 at the drop point.
     * checkBoundsForFirstRadioButton pulls the first button back inside the page. The second is
     * placed by the row search with isAddedFromFrame true, so the coordinates stay in pixels. Ids
     * follow the fieldPosId formula with currentItem as the tab, and indexIncrementer grows by one
     * per button.
     */
    fun createRadioButtonGroup(xCoordinate : Float, yCoordinate : Float, currentItem : Int, resources : Resources): ArrayList<DomainSubField> {
        var fieldXValue = xCoordinate
        var fieldYValue = yCoordinate
        val fieldWidth = 48F
        val fieldHeight = 48F

        val finalCoOrdinatesArray = checkBoundsForFirstRadioButton(fieldWidth, fieldHeight, fieldXValue, fieldYValue)
        fieldXValue = finalCoOrdinatesArray[0]!!
        fieldYValue = finalCoOrdinatesArray[1]!!

        val subFieldArray= ArrayList<DomainSubField>()
        var index = 0
        while (index < 2)
        {
            indexIncrementer +=1
            val fieldName = String.format(resources.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name),index)
            val fieldObj = DomainSubField(fieldXValue, fieldYValue, fieldWidth, fieldHeight,currentItem,fieldName,null,false, false,-1)
            fieldObj.id = ((selectedRecipientPosition+1)*1000+indexIncrementer)*(currentItem+1)
            subFieldArray.add(fieldObj)
            // Runs only after the first button is added, because the search needs that button in
            // subFieldArray to place the second next to it.
            if(index == 0)
            {
                val finalCoOrdinatesArray = checkBoundsForNextRadioButton(fieldWidth,fieldHeight,subFieldArray, true)
                if(finalCoOrdinatesArray.isNotEmpty())
                {
                    fieldXValue = finalCoOrdinatesArray[0]!!
                    fieldYValue = finalCoOrdinatesArray[1]!!
                }
            }
            ++index
        }
        return subFieldArray
    }

    /**
     * Clamps only the right and bottom edges, never the left or top. Example: viewPagerWidth 1000
     * and diffWidth 100 give a bound of 1050; a drop at x 1020 with width 48 moves to 1020 - (1068
     * - 1050) = 1002, so the right edge sits on the bound.
     */
    private fun checkBoundsForFirstRadioButton(width: Float, height: Float, dropX: Float, dropY: Float): Array<Float?> {
        val boundXValue = (viewPagerWidth + (diffWidth / 2))
        val boundYValue = (viewPagerHeight + (diffHeight / 2))
        var xValue = dropX
        var yValue = dropY
        if (dropX + width > boundXValue)
            xValue = dropX - (dropX + width - boundXValue)

        if (dropY + height > boundYValue)
            // y is pulled back so the button's bottom meets the bound, then moved up by 16dp.
            yValue = dropY - (dropY + height - boundYValue) - 16.dpToPx()

        return arrayOf(xValue, yValue)
    }

    /**
     * Public entry to the placement search. With the default isAddedFromFrame false, stored sub
     * field values are read as percentages and converted to pixels.
     */
    fun checkBoundsForNextRadioButton(width: Float, height: Float, subFieldArray : ArrayList<DomainSubField>, isAddedFromFrame : Boolean = false): Array<Float?> {
        return addRow( subFieldArray, width, height, isAddedFromFrame)
    }

    // Walks back through the group looking for a free slot below or to the right of an existing button.

    private fun addRow(radioGroup : ArrayList<DomainSubField>, width: Float, height: Float, isAddedFromFrame : Boolean): Array<Float?> {
        // Page bounds in container pixels: left and top start at half the extra size, and right
        // and bottom add the page view size.
        val minLeft = (diffWidth / 2).toFloat()
        val maxRight = minLeft + viewPagerWidth
        val minTop = (diffHeight / 2).toFloat()
        val maxTop = minTop + viewPagerHeight
        for (index in radioGroup.size-1 downTo 0){
            val subFieldYValue = getSubFieldYValue(isAddedFromFrame, radioGroup[index].yValue)
            // Since maxTop - minTop equals viewPagerHeight, this asks whether one more button
            // below would leave the page. Example: with height 48 and viewPagerHeight 800, the
            // search switches to the right-hand side once the button's y exceeds 687.
            if(subFieldYValue + 60 + height + 5 > maxTop - minTop){
                if(addRight(radioGroup,index,width,height,maxRight,diffWidth / 2,minTop,minLeft, isAddedFromFrame))
                    break
            }else{
                if(addBottom(radioGroup,index,height, isAddedFromFrame)) {
                    break
                }else{
                    if(addRight(radioGroup,index,width,height,maxRight,diffWidth / 2,minTop,minLeft, isAddedFromFrame))
                        break
                }
            }
            if(index==0)
                break
        }
        // The same currentXYCor array comes back whether or not a slot was found; when none was
        // found, it still holds the earlier coordinates.
        return currentXYCor
    }

    /**
     * Proposes a spot 5 px below the previous button at the same x. For the first button this
     * always succeeds; otherwise the spot must not overlap any button before the previous one.
     * Example: a previous y of 100 and height 48 give 153.
     */
    private fun addBottom(
        radioGroup: ArrayList<DomainSubField>,
        previousItemIndex: Int,
        height: Float,
        isAddedFromFrame : Boolean
    ): Boolean {

        var canAdd = false
        val previousSubField = radioGroup[previousItemIndex]
        val previousField_XValue = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
        val previousField_YValue = getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
        if(previousItemIndex == 0)
        {
            currentXYCor[0] = previousField_XValue
            currentXYCor[1] = previousField_YValue + height + 5
            canAdd = true
        }else
        {
            var overlapCount = 0
            var index = 0
            while (index < previousItemIndex)
            {
                val isOverLapping = isOverLapping(radioGroup[index],previousField_XValue,(previousField_YValue + height + 5), isAddedFromFrame)
                if(isOverLapping)
                    ++overlapCount
                ++index
            }
            if(overlapCount == 0)
            {
                currentXYCor[0] = previousField_XValue
                currentXYCor[1] = previousField_YValue + height + 5
                canAdd = true
            }
        }
        return canAdd
    }

    /**
     * Proposes a spot 5 px to the right of the previous button. When a second step to the right
     * would pass maxRight plus the diffWidth argument, which addRow passes as half of diffWidth,
     * the search turns to addTop. addTop can fall back to addLeft, and addLeft to addBottom, which
     * ends the chain. The parameter named maxTop receives addRow's minTop, and maxLeft receives
     * its minLeft.
     */
    private fun addRight(
        radioGroup: ArrayList<DomainSubField>,
        previousItemIndex: Int,
        width: Float,
        height: Float,
        maxRight: Float,
        diffWidth: Int,
        maxTop: Float,
        maxLeft: Float,
        isAddedFromFrame : Boolean
    ): Boolean {
        val previousSubField = radioGroup[previousItemIndex]
        val previousField_XValue = getWidthFromPercentage(previousSubField.xValue)
        val previousField_YValue = getHeightFromPercentage(previousSubField.yValue)
        val previousField_XValue_Plus_Width_Plus_5 = previousField_XValue + width + 5
        if (previousField_XValue_Plus_Width_Plus_5 + width + 5 > (maxRight + diffWidth)) {
            return addTop( radioGroup, previousItemIndex, height, width, maxTop, maxLeft, isAddedFromFrame)
        } else {
            if(previousItemIndex == 0)
            {
                val previousField_XValue_Plus_Width_Plus_5 = getSubFieldXValue(isAddedFromFrame, radioGroup[previousItemIndex].xValue)
                val previousField_YValue_Plus_Width_Plus_5 = getSubFieldYValue(isAddedFromFrame, radioGroup[previousItemIndex].yValue)
                currentXYCor[0] = previousField_XValue_Plus_Width_Plus_5 + width+ 5
                currentXYCor[1] = previousField_YValue_Plus_Width_Plus_5
                return true
            }
            for (i in previousItemIndex - 1 downTo 0) {
                val isOverLapping = isOverLapping(radioGroup[i],previousField_XValue_Plus_Width_Plus_5,previousField_YValue, isAddedFromFrame)
                if(isOverLapping)
                    return false
                if (i==0) {
                    break
                }
            }
            currentXYCor[0] = previousField_XValue_Plus_Width_Plus_5
            currentXYCor[1] = previousField_YValue
            return true
        }
    }

    /**
     * Proposes a spot 5 px above the previous button. When a second step up would pass maxTop, it
     * tries addLeft instead. Overlap is tested with isBottomOrRight false against every earlier
     * button.
     */
    private fun addTop(radioGroup : ArrayList<DomainSubField>,
                       previousItemIndex  : Int,
                       height : Float,
                       width : Float,
                       maxTop : Float,
                       maxLeft : Float,
                       isAddedFromFrame : Boolean) : Boolean {
        val previousSubField = radioGroup[previousItemIndex] // Get previous field
        val previousRadioButtonXPercentage = previousSubField.xValue
        val previousRadioButtonX = getWidthFromPercentage(previousRadioButtonXPercentage)
        val previousRadioButtonYPercentage = previousSubField.yValue
        val previousRadioButtonY = getHeightFromPercentage(previousRadioButtonYPercentage)
        val diffY = 5f
        val currentTop = previousRadioButtonY-height-diffY

        if((currentTop-height-diffY) < maxTop){
            return addLeft(radioGroup,previousItemIndex, width, height,maxLeft, isAddedFromFrame)
        }
        else{
            if(previousItemIndex == 0) {
                val previousRadioButtonX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
                val previousRadioButtonY =
                    getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
                currentXYCor[0] = previousRadioButtonX
                currentXYCor[1] = previousRadioButtonY-height-diffY
                return true
            }
            for(i in (previousItemIndex-1) downTo 0){
                if(isOverLapping(radioGroup[i], previousRadioButtonX, currentTop, isAddedFromFrame, false)){
                    return false
                }
            }

            // Get the field and calculate the position from its percentages
            val currentField = radioGroup[previousItemIndex]
            val xPercentage = currentField.xValue
            val x = getWidthFromPercentage(xPercentage)

            val yPercentage = currentField.yValue
            val y = getHeightFromPercentage(yPercentage)

            currentXYCor[0] = x
            currentXYCor[1] = y-height-diffY

            return true
        }
    }


    /**
     * Proposes a spot 5 px to the left of the previous button. When a second step left would pass
     * maxLeft, it falls back to addBottom.
     */
    private fun addLeft(radioGroup : ArrayList<DomainSubField>,
                        previousItemIndex  : Int,
                        width : Float,
                        height : Float,
                        maxLeft : Float,
                        isAddedFromFrame : Boolean) : Boolean {
        val previousSubField = radioGroup[previousItemIndex] // Get previous field
        val previousRadioButtonXPercentage = previousSubField.xValue
        val previousRadioButtonX = getWidthFromPercentage(previousRadioButtonXPercentage)
        val previousRadioButtonYPercentage = previousSubField.yValue
        val previousRadioButtonY = getHeightFromPercentage(previousRadioButtonYPercentage)
        val buttonDis = 5f
        val currentLeft = previousRadioButtonX-width-buttonDis

        if((currentLeft-width-buttonDis) < maxLeft){
            return addBottom(radioGroup,previousItemIndex, height, isAddedFromFrame)
        }
        else{
            if(previousItemIndex == 0) {
                val previousRadioButtonX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
                val previousRadioButtonY =
                    getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
                currentXYCor[0] = previousRadioButtonX-width-buttonDis
                currentXYCor[1] = previousRadioButtonY
                return true
            }

            for(i in (previousItemIndex-1) downTo 0){
                if(isOverLapping(radioGroup[i], currentLeft, previousRadioButtonY, isAddedFromFrame, false)){
                    return false
                }
            }

            val currentField = radioGroup[previousItemIndex]
            val xPercentage = currentField.xValue
            val x = getWidthFromPercentage(xPercentage)

            val yPercentage = currentField.yValue
            val y = getHeightFromPercentage(yPercentage)

            currentXYCor[0] = x-width-buttonDis
            currentXYCor[1] = y

            return true
        }
    }

    /**
     * Compares only the candidate's top-left point with the existing button's right and bottom
     * edges. With isBottomOrRight true, it overlaps when the point lies left of the right edge and
     * above the bottom edge; with false, when the point lies right of and below those edges. Width
     * and height are converted by the same rule as the position.
     */
    private fun isOverLapping(previousSubField : DomainSubField, currentX : Float, currentY : Float, isAddedFromFrame: Boolean, isBottomOrRight : Boolean = true) : Boolean {
        val previousSubFieldX = getSubFieldXValue(isAddedFromFrame, previousSubField.xValue)
        val previousSubFieldY = getSubFieldYValue(isAddedFromFrame, previousSubField.yValue)
        val previousSubFieldRight = previousSubFieldX + getSubFieldXValue(isAddedFromFrame, previousSubField.width)
        val previousSubFieldBottom = previousSubFieldY  + getSubFieldYValue(isAddedFromFrame, previousSubField.height)
        if (isBottomOrRight) {
            if (currentX < previousSubFieldRight && currentY < previousSubFieldBottom) {
                return true
            }
        } else {
            if (currentX > previousSubFieldRight && currentY > previousSubFieldBottom) {
                return true
            }
        }
        return false
    }


    /**
     * Frame-added values are already pixels; stored values are percentages and are converted with
     * the page size.
     */
    private fun getSubFieldXValue(isAddedFromFrame: Boolean, xValue : Float) : Float {
        return if (!isAddedFromFrame) getWidthFromPercentage(xValue) else xValue
    }

    private fun getSubFieldYValue(isAddedFromFrame: Boolean, yValue : Float) : Float {
        return if (!isAddedFromFrame) getHeightFromPercentage(yValue) else yValue
    }

    /**
     * Resets the flag, then sets it when a recipient matches all of these: an email equal to the
     * login email, compared exactly; an action type that is neither view nor in-person sign; and
     * signing order -1 or 1.
     */
    fun checkIsOwnerSignEnabled() {
        isOwnerSignEnabled = false
        for (recipientInfo in recipientList) {
            if (recipientInfo.signingOrder == -1) {
                if (recipientInfo.email == SignSDKPreference.getInstance().userLoginEmail && recipientInfo.actionType != ActionType.VIEW.type && recipientInfo.actionType != ActionType.INPERSONSIGN.type) {
                    this.isOwnerSignEnabled = true
                }
            } else if (recipientInfo.signingOrder == 1 && recipientInfo.email == SignSDKPreference.getInstance().userLoginEmail && recipientInfo.actionType != ActionType.VIEW.type && recipientInfo.actionType != ActionType.INPERSONSIGN.type) {
                this.isOwnerSignEnabled = true
            }
        }
    }

    /**
     * Builds one row per still-pending recipient with role 0, 2 or 3 and counts its fields not
     * marked deleted; role 1 never appears. Pending means the status is not signed, forwarded,
     * approved or manually signed. Role 2 rows use the in-person name, the others the recipient
     * name. Example: a role 0 recipient with three fields, one of them deleted, gives a row with
     * count 2.
     */
    fun fetchFieldRowCount(): ArrayList<FieldRowCount> {

        hasFields = true

        var recipientName : String?
        var recipientEmailId : String?
        var recipientInPersonName : String?
        var actionStatus: String
        val fieldRowCountList : ArrayList<FieldRowCount> = arrayListOf()
        recipientList.forEach {
            recipientName = it.recipientName
            recipientEmailId = it.email
            recipientInPersonName = it.inPersonName
            actionStatus = getActionStatus(it.role)
            // Only roles 0, 2 and 3 carry fields
            if (it.role == 0 || it.role == 2 || it.role == 3) {
                var fieldCount = 0
                // Entries whose value is null are not counted, because null == false is false.
                it.fieldInfos.filter { it.value?.isDeleted == false }.forEach { fieldCount++ }

                // hasFields starts true and turns false when a pending role 0 or role 2 recipient
                // has no live fields; role 3 never clears it.
                if (fieldCount == 0 && it.role != 3 && it.status != ActionStatus.SIGNED.action && it.status != ActionStatus.FORWARDED.action && it.status != RequestStatus.APPROVED.status && it.status != ActionStatus.MANUALLY_SIGNED.action) {
                    hasFields = false
                }

                if (it.status != ActionStatus.SIGNED.action && it.status != ActionStatus.FORWARDED.action && it.status != RequestStatus.APPROVED.status &&  it.status != ActionStatus.MANUALLY_SIGNED.action) {
                    if (it.role == 0 || it.role == 3) {
                        fieldRowCountList.add(
                            FieldRowCount(
                                recipientName.getStringValue(),
                                recipientEmailId.getStringValue(),
                                actionStatus,
                                count = fieldCount
                            )
                        )
                    } else {
                        fieldRowCountList.add(
                            FieldRowCount(
                                recipientInPersonName.getStringValue(),
                                recipientEmailId.getStringValue(),
                                actionStatus,
                                count = fieldCount
                            )
                        )
                    }
                }
            }
        }
        return fieldRowCountList
    }

    /**
     * Joins the names of rows whose count is 0 and whose actionType is not approver, using commas
     * with no spaces, and returns null when there are none. Example: rows A with 0, B with 2 and C
     * with 0 give A,C.
     */
    fun fetchFieldRecipientName(fieldRowCountArray: ArrayList<FieldRowCount>): String? {

        var fieldRecipientName : String? = null
        fieldRowCountArray.forEach {
            if (it.actionType != ActionType.APPROVER.type) {
                val fieldCount = it.count
                val recipientName = it.recipientName
                if (fieldCount == 0) {
                    if (fieldRecipientName == null) {
                        fieldRecipientName = recipientName
                    } else {
                        fieldRecipientName += ",$recipientName"
                    }
                }
            }
        }
        return fieldRecipientName
    }

    /**
     * Role 0 maps to sign, 1 to view and 2 to in-person sign; every other role, 3 included, maps
     * to approver.
     */
    private fun getActionStatus(role : Int) : String {
        return when (role) {
            0 -> {
                ActionStatus.SIGN.action
            }

            2 -> {
                ActionStatus.IN_PERSON_SIGN.action
            }

            1 -> {
                ActionStatus.VIEW.action
            }

            else -> {
                ActionStatus.APPROVER.action
            }
        }
    }

    /**
     * _saveRequest is set before the success state, so an observer reacting to success can already
     * read the saved details. The response data must be a DomainDocumentDetails, or the cast
     * throws ClassCastException.
     */
    fun saveRequest(loadingMessage : String, nameFormatList: List<String>) {
        _networkState.value = NetworkState.loading(loadingMessage, API_SAVE)
        viewModelScope.launch {
            try {
                val response = signSDKRepository.saveRequest(requestId.getStringValue(), requestName,isSelfSign,getDateFormat(),recipientList,fieldTypesMap, pagePositionModelList,isSendButtonClicked, nameFormatList)
                _saveRequest.value = response!!.data as DomainDocumentDetails
                _networkState.value = NetworkState.success(response.message, API_SAVE)
            }catch (e : SignSDKException) {
                _networkState.value = NetworkState.error(e, API_SAVE)
            }

        }
    }

    /**
     * Copies every field attachment back into attachmentList, reversing the move in
     * getDocRecipientInfoList. Entries already in the list are not checked, so a second call adds
     * them again.
     */
    fun fetchAttachmentsOnCompletion() {
        recipientList.forEach { recipientData ->
            val fields = recipientData.fieldInfos
            fields.keys.forEach { key ->
                fields[key]?.attachmentList?.forEach { attachment ->
                    attachmentList.add(attachment)
                }
            }
        }
    }

    /**
     * Same sequence as saveRequest, but with the sendRequest LiveData and the API_SEND tag.
     */
    fun sendRequest(loadingMessage: String, nameFormatList: List<String>) {
        _networkState.value = NetworkState.loading(loadingMessage, API_SEND)
        viewModelScope.launch {
            try {
                val response =  signSDKRepository.sendRequest(requestId.getStringValue(), requestName,isSelfSign,getDateFormat(),recipientList,fieldTypesMap,pagePositionModelList,isSendButtonClicked, nameFormatList)
                _sendRequest.value = response!!.data as DomainDocumentDetails
                _networkState.value = NetworkState.success(response.message, API_SEND)
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, API_SEND)
            }
        }

    }


    companion object {
        /**
         * Api name tags for the saveRequest and sendRequest states, so observers can compare
         * against them.
         */
        const val API_SAVE = "save_request"
        const val API_SEND = "send_request"
    }

    /**
     * The unchecked cast relies on the repository returning a list of DomainFieldType. fieldTypes
     * is updated before the success state is posted.
     */
    fun fetchFieldTypes() {
        _networkState.value = NetworkState.loading(apiName = "get_field_types")
        viewModelScope.launch {
            try {
                val response = signSDKRepository.fetchFieldTypes()
                _fieldTypes.value = response!!.data as List<DomainFieldType>
                _networkState.value = NetworkState.success(response.message, "get_field_types")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "get_field_types")
            }
        }
    }

    /**
     * finish runs on the Main dispatcher after insertAttachments returns. It is skipped if the
     * insert throws or the scope is cancelled first.
     */
    fun insertAttachmentList(attachments : List<DomainAttachment>,finish : () -> Unit){
        viewModelScope.launch {
            signSDKRepository.insertAttachments(attachments)
            finish.invoke()
        }
    }


    /**
     * Uses each chip's tag, turned into a string, as a mail address.
     */
    private fun parseMailIds(mailIds: Array<ZSSDKChipsView.ChipSpan>): ArrayList<String> {
        val list = ArrayList<String>()
        mailIds.forEach { list.add(it.tag.toString()) }
        return list
    }

    /**
     * Uses the requestId passed in, not the stored requestId.
     */
    fun mailDocument(
        loadingMessage: String,
        mailIds: Array<ZSSDKChipsView.ChipSpan>,
        requestId: String
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, "mail_owner_cocument")
        viewModelScope.launch {
            try {
                val result =
                    signSDKRepository.mailOwnerDocument(requestId, parseMailIds(mailIds))
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_owner_cocument")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_owner_cocument")
            }
        }
    }

    fun mailHostDocument(loadingMessage: String){
        _networkState.value = NetworkState.loading(loadingMessage, "mail_host_document")

        viewModelScope.launch {
            try {
                val result = signSDKRepository.mailHostDocument(
                    requestId = requestId.getStringValue(),
                    actionId = actionId.getStringValue()
                )
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_host_document")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_host_document")
            }
        }
    }

    fun mailGuestDocument(loadingMessage: String) {
        _networkState.value = NetworkState.loading(loadingMessage, "mail_guest_document")
        viewModelScope.launch {
            try {
                val result = signSDKRepository
                    .mailGuestDocument(
                        requestId = requestId.getStringValue(),
                        actionId = actionId.getStringValue()
                    )
                _networkState.value =
                    NetworkState.success(result!!.message, "mail_guest_document")
            } catch (e: SignSDKException) {
                _networkState.value = NetworkState.error(e, "mail_guest_document")
            }
        }
    }

    /**
     * No network state is posted here, and errors are not caught.
     */
    fun insertDeviceUserContacts(databaseUserContact: List<DatabaseUserContact>) {
        viewModelScope.launch {
            signSDKRepository.insertUserContacts(databaseUserContact)
        }
    }

    /**
     * The states posted here carry no api name.
     */
    fun getUserContacts() {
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

    /**
     * Runs the repository call on the Main dispatcher; callers must be inside a coroutine.
     */
    suspend fun getCurrentAttachmentList(): List<DomainAttachment> = withContext(Dispatchers.Main) { signSDKRepository.getCurrentAttachmentList() }

    suspend fun deleteAllAttachments() {
        withContext(Dispatchers.Main) { signSDKRepository.deleteAllAttachments() }
    }

    /**
     * Cancelling viewModelJob stops every pending launch, so the results of calls still running
     * are never posted.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


    /**
     * Can only narrow the permission: if it is already false, it stays false. Otherwise, any
     * Attachment or Image field turns it off, and a list with neither keeps it on.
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

    /**
     * Loads flags and field data for accessCode. Each true flag for Signature, Initial or Stamp
     * reloads that bitmap, and a flag that is not a Boolean throws ClassCastException. Only the
     * bitmaps change here; the aspect ratio fields keep their values.
     */
    fun fetchOfflineSignedData() {
        viewModelScope.launch {
            try {
                val result = signSDKRepository.fetchOfflineSignedData(accessCode.getStringValue())
                val dataMap = result.first
                if (dataMap != null) {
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
                // offlineSignedFieldData. Success is posted only after the field update has
                // been attempted.
                offlineSignedFieldData = result.second.getStringValue()
                try {
                    updateOfflineSignedFieldValue()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                _networkState.value = NetworkState.success(apiName = "fetch_offline_signed_data")
            } catch (sdkException: SignSDKException) {
                _networkState.value = NetworkState.error(sdkException, "fetch_offline_signed_data")
            }
        }
    }

    // Applies the offline signed values to the fields of the selected recipient.

    fun updateOfflineSignedFieldValue() {
        // Expects offlineSignedFieldData to be a JSON object; an empty or invalid string throws
        // JSONException. Values are matched by field id in the order text, date, boolean, so a
        // later section wins for the same id. Example: field_data holding field_text_data {f1: x}
        // sets the field whose id is f1 to x.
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
                        // For a radio group, the sub field whose subFieldId equals the stored
                        // value is marked as the default; other sub fields are left as they were.
                        fieldInfo.subFieldList.forEachIndexed { index, subField ->
                            if (subField.subFieldId == radioData.getString(key).toString()) {
                                fieldsMap[i]!!.subFieldList[index].defaultValue = true
                            }
                        }
                    }
                }
            }
        }
        // The selected recipient now shares this fieldsMap instance, so later edits to either one
        // show in both.
        recipientList[selectedRecipientPosition].fieldInfos = fieldsMap
    }


    /**
     * True only when an image exists for every page from 0 to pageCount - 1 of every document. An
     * empty document list counts as downloaded.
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

    /**
     * Fixed pattern, independent of the profile date format that getDateFormat uses.
     */
    fun getCustomDateFormat(): String {
        return "dd MMM yyyy"
    }
}
