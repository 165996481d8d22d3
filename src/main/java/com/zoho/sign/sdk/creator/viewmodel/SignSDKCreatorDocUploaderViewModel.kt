/*
 * Holds the state of a screen that uploads documents and creates or edits sign requests and
 * templates, and turns each server call into a series of states on one shared network LiveData.
 * Callers first load flags, ids, request status and an optional file Uri through
 * updateValuesFromIntent or updateValuesFromBundle. The replace, fetch and update calls then read
 * those stored ids instead of taking them as parameters. Every call posts a loading state at once,
 * calls the repository in a coroutine on the main dispatcher, and then posts success or error
 * under one api name string that observers use to tell calls apart. Fetched details go to their
 * own LiveData, and the user profile is forwarded through a mediator that is set up at
 * construction.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getFileExtension
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * ViewModel used to upload documents and to create or update requests and templates
 */
internal class SignSDKCreatorDocUploaderViewModel : ViewModel() {

    val UPLOAD_DOCUMENT_MAX_COUNT = 40
    val UPLOAD_DOCUMENT_MAX_SIZE = 40
    val UPLOAD_SINGLE_DOCUMENT_MAX_SIZE = 25

    /**
     * These are extension fragments that isAllowedFileType matches by substring, so a value such
     * as "docx" already passes on DOC. A new allowed type has to be added both here and to that
     * check.
     */
    val PDF = "pdf"
    val JPG = "jpg"
    val JPEG = "jpeg"
    val PNG = "png"
    val DOC = "doc"
    val MS_WORD = "msword"
    val TEXT = "txt"
    val TEX = "tex"
    val DOC_X = "docx"
    val Z_WRITER = "zwriter"
    val RTF = "rtf"


    var totalFileSizeInMB = 0f
    var totalFilesCount = 0

    /**
     * Each JvmName renames the getter of the property, so it does not share a JVM signature with
     * the matching explicit is...() function below; without it the two would clash at compile
     * time. Kotlin callers can use either the property or the function.
     */
    @get:JvmName("isForSelfSignProp") var isForSelfSign = false
    @get:JvmName("isFromTemplateProp") var isFromTemplate = false
    @get:JvmName("isFromAppShortcutsProp") var isFromAppShortcuts = false
    @get:JvmName("isEditDetailsProp") var isEditDetails = false
    @get:JvmName("isFromWidgetsProp") var isFromWidgets = false
    /**
     * Only updateValuesFromIntent and updateValuesFromBundle set this. replaceTemplateDocument,
     * getTemplateDetails and updateTemplate send it to the repository, so one of those loaders
     * must run before them.
     */
    var templateId: String = ""
        private set
    /**
     * Only the intent and bundle loaders set this. replaceDocument, getRequestDetails and
     * updateOthersSignRequest send it to the repository.
     */
    var requestId = ""
        private set
    /**
     * Compared against RequestStatus values in allowUploadDocumentChanges. Unlike the ids, it has
     * a public setter, so a caller can change it after loading.
     */
    var requestStatus = ""
    /**
     * Stored through setReplaceFileUri and read back through getReplaceFileUri. Nothing else in
     * this class reads it.
     */
    private var replaceFileUri: Uri? = null
    /**
     * Replaced only when the incoming intent or bundle carries a dataUri entry. When the key is
     * absent, the earlier value stays.
     */
    var uploadedFile : Uri? = null
    private var isBackPressed = false

    /**
     * Set only by the two loaders, from the isFromExternal key.
     */
    var isFromExternal = false
        private set

    var userName = ""
    var userEmail = ""
    /**
     * Exposed by loadUserProfileDetails. The init block registers the repository profile source on
     * it.
     */
    private var userProfileMediator = MediatorLiveData<DomainUser>()

    fun setReplaceFileUri(replaceFileUri: Uri) {
        this.replaceFileUri = replaceFileUri
    }

    fun getReplaceFileUri(): Uri? {
        return replaceFileUri
    }

    fun setIsFromTemplate(isFromTemplate: Boolean) {
        this.isFromTemplate = isFromTemplate
    }

    fun setIsEditDetails(isEditDetails: Boolean) {
        this.isEditDetails = isEditDetails
    }

    fun setIsFromAppShortcuts(isFromAppShortcuts: Boolean) {
        this.isFromAppShortcuts = isFromAppShortcuts
    }

    fun setIsForSelfSign(isForSelfSign: Boolean) {
        this.isForSelfSign = isForSelfSign
    }

    fun setIsFromWidgets(isFromWidgets: Boolean) {
        this.isFromWidgets = isFromWidgets
    }

    fun setIsBackPressed(isBackPressed: Boolean) {
        this.isBackPressed = isBackPressed
    }

    fun isBackPressed(): Boolean {
        return isBackPressed
    }

    fun isFromTemplate(): Boolean {
        return isFromTemplate
    }

    fun isEditDetails(): Boolean {
        return isEditDetails
    }

    fun isFromAppShortcuts(): Boolean {
        return isFromAppShortcuts
    }

    fun isForSelfSign(): Boolean {
        return isForSelfSign
    }

    fun isFromWidgets(): Boolean {
        return isFromWidgets
    }

    /**
     * This method used to check whether the user allow to add and remove documents or not
     */
    fun allowUploadDocumentChanges() : Boolean {
        // For templates the result is always true. For requests, changes are refused when the
        // status equals one of the five listed statuses, and allowed for any other value,
        // including a status never loaded. Example: a requestStatus equal to
        // RequestStatus.RECALLED.status makes the parenthesised test true, .not() turns it to
        // false, and the method returns false. A status outside the five returns true.
        return isFromTemplate || (requestStatus == RequestStatus.COMPLETED.status ||
                requestStatus == RequestStatus.IN_PROGRESS.status
                || requestStatus == RequestStatus.RECALLED.status
                || requestStatus == RequestStatus.EXPIRED.status
                || requestStatus == RequestStatus.DECLINED.status).not()
    }

    /**
     * The purpose of this Variable is to get Network state of the process
     */
    private val _networkState = MutableLiveData<NetworkState>()
    /**
     * One LiveData serves every operation, so a later call overwrites the state of an earlier one.
     * An observer that is not active sees only the latest value, and must check the api name to
     * know which call that value belongs to.
     */
    fun getNetworkState(): LiveData<NetworkState> {
        return _networkState
    }

    /**
     * This job is used for cancel coroutines if viewModel is destroyed
     * */
    private val viewModelJob = Job()

    /**
     * Take this as the coroutine scope with [viewModelJob] as job.
     * */
    private val viewModelScope = CoroutineScope(
        viewModelJob + Dispatchers.Main
    )

    /**
     * mutableLiveData used to get the template document details
     */
    private val _templateDocumentDetails = MutableLiveData<DomainTemplateDetails>()
    fun getTemplateDocumentDetails(): LiveData<DomainTemplateDetails> {
        return _templateDocumentDetails
    }

    /**
     * mutableLiveData used to get the sent document details
     */
    private val _sentDocumentDetails = MutableLiveData<DomainDocumentDetails>()
    fun getSentDocumentDetails(): LiveData<DomainDocumentDetails> {
        return _sentDocumentDetails
    }

    /**
     * Get instance of SignSDKRepository
     */
    private val _signSDKRepository = SignSDK.instance.signSdkRepository

    /**
     * Get instance of SignSDKUtil
     */
    private val signSDKUtil = SignSDKUtil.instance

    /**
     * Get instance of SignSDKPreference
     */
    private val signSDKPreference = SignSDKPreference.getInstance()


    /**
     * This block used to get the userProfile details
     */
    init {
        // This coroutine runs on the main dispatcher of viewModelScope, as does every later launch
        // in this class. That is what lets the code assign LiveData.value directly after a
        // suspending repository call, since setValue must run on the main thread.
        viewModelScope.launch {
            // Every value the repository profile LiveData emits is copied into the mediator. As
            // with any MediatorLiveData, the source is observed only while the mediator itself has
            // an active observer.
            userProfileMediator.addSource(_signSDKRepository.loadUserProfileDetails()) { details ->
                userProfileMediator.value = details
            }
            // This posts a get_current_user_details loading state during construction. The first
            // state an observer of getNetworkState receives can therefore come from this call
            // rather than from a user action.
            getCurrentUserDetails()
            withContext(coroutineContext) {}
        }
    }

    /**
     * This method used to load the uploaded document list from local path
     */
    fun loadUploadedDocuments(): LiveData<List<DomainUploadedDocument>> {
        // Returns the repository LiveData as it is. This load posts no network state.
        return _signSDKRepository.loadUploadedDocuments()
    }

    /**
     * Missing boolean extras fall back to false. The keys match those read in
     * updateValuesFromBundle, except that dataUri is read here as a Uri object and there as a
     * string.
     */
    fun updateValuesFromIntent(intent: Intent) {
        isFromTemplate = intent.getBooleanExtra("fromTemplate", false)
        isEditDetails = intent.getBooleanExtra("edit_details", false)
        isFromAppShortcuts = intent.getBooleanExtra("isFromAppShortcuts", false)
        isForSelfSign = intent.getBooleanExtra("self_sign", false)
        isFromWidgets = intent.getBooleanExtra("isFromWidgets", false)
        isFromExternal = intent.getBooleanExtra("isFromExternal", false)
        templateId = getStringValue(intent.getStringExtra("template_id"))
        requestId = getStringValue(intent.getStringExtra("request_id"))
        requestStatus = getStringValue(intent.getStringExtra("request_status"))
        // The extra is fetched from the extras Bundle as an untyped value. The cast below throws
        // ClassCastException if the extra is present but is not a Uri.
        val data = intent.getExtras()?.get("dataUri")
        if(data != null){
            uploadedFile = data as Uri
        }
    }

    /**
     * Restores the same fields as the intent loader, from the same keys. Here dataUri must be
     * stored as a string, which Uri.parse turns back into a Uri.
     */
    fun updateValuesFromBundle(bundle: Bundle) {
        isFromTemplate = bundle.getBoolean("fromTemplate", false)
        isEditDetails = bundle.getBoolean("edit_details", false)
        isFromAppShortcuts = bundle.getBoolean("isFromAppShortcuts", false)
        isForSelfSign = bundle.getBoolean("self_sign", false)
        isFromWidgets = bundle.getBoolean("isFromWidgets", false)
        isFromExternal = bundle.getBoolean("isFromExternal", false)
        templateId = getStringValue(bundle.getString("template_id"))
        requestId = getStringValue(bundle.getString("request_id"))
        requestStatus = getStringValue(bundle.getString("request_status"))
        val uriString = bundle.getString("dataUri")
        if(uriString!=null){
            uploadedFile = Uri.parse(uriString)
        }
    }

    /**
     * This method is used to create a intent to select a document file
     * */
    fun constructFilePickerIntent(): Intent {
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.setType("*/*")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Only one file can be picked, so the result holds a single Uri rather than a clip list.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "text/plain",
                "text/html",
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                "application/msword", // doc
                "application/vnd.sun.xml.writer", // sxw
                "application/vnd.oasis.opendocument.text", // odt
                "application/rtf", // rtf format
                "application/vnd.oasis.opendocument.spreadsheet", //ods
                "image/jpeg", // jpeg(jpg) images
                "image/png" // png images
            )
        )
        return intent
    }

    /**
     * This method is used to create a intent to select the image file
     * */
    fun constructImagePickerIntent(): Intent {
        // The picker is limited to image MIME types and wrapped in a chooser, so the user picks
        // the handling app each time. The chooser title is a fixed string, not a string resource.
        val photoPickerIntent = Intent();
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*")
        val mediaChooserIntent = Intent.createChooser(photoPickerIntent, "Select Image");
        return mediaChooserIntent;
    }


    /**
     * This method is validate file type is what you want
     * */
    fun isAllowedFileType(file: Uri, contentResolver: ContentResolver): Boolean {
        // The extension comes from getFileExtension, given the content resolver, the Uri and its
        // path. A null result sends control to the final return, and the file is rejected.
        val extension = getFileExtension(contentResolver, file, getStringValue(file.path))
        extension?.let {
            // Matching uses contains, not equality, so any extension string that includes one of
            // the fragments passes. For example, "docx" matches both DOC and DOC_X, and "jpeg"
            // matches both JPG's absence and JPEG, passing on JPEG alone.
            return (it.contains(PDF) || it.contains(JPG) || it.contains(JPEG) || it.contains(PNG)
                    || it.contains(DOC) || it.contains(MS_WORD) || it.contains(TEXT)
                    || it.contains(TEX) || it.contains(DOC_X) || it.contains(Z_WRITER) || it.contains(RTF))
        }
        return false
    }

    /**
     * This method used to cancel the document uploading job
     * */
    fun cancelUploadDocumentJob() {
        // Only delegates to the repository. No network state is posted here, so any loading state
        // already shown is left as it is.
        _signSDKRepository.cancelUploadDocument()
    }


    /**
     * This method is used to delete the document and then replace it
     * */
    fun replaceAndDeleteDocument(
        data: String?,
        password: String?,
        file: MultipartBody.Part,
        deleteDocumentId: String
    ) {
        // Loading is posted before the coroutine starts, so a dialog can show at once. The same
        // api name on loading, success and error lets observers pair the three.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_replacing_document_dialog_message),
            "api_delete_and_replace_document"
        )
        viewModelScope.launch {
            try {
                // A single repository call both removes deleteDocumentId and uploads the new file.
                // Data and password pass through unchanged and may be null.
                val deleteAndReplaceDocumentApiResponse =
                    _signSDKRepository.replaceAndDeleteDocument(data, password, file, deleteDocumentId)
                // Only SignSDKException becomes an error state. On success the state carries only
                // the response message, not its data.
                _networkState.value = NetworkState.success(
                    deleteAndReplaceDocumentApiResponse!!.message,
                    "api_delete_and_replace_document"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "api_delete_and_replace_document")
            }
        }
    }

    /**
     * This method is used to upload the document
     * To upload the document we need to have multipart
     * We need multipart file
     * */
    fun uploadDocument(data: String?, password: String?, file: MultipartBody.Part, apiName:String = "api_upload_document") {
        // apiName defaults to api_upload_document. A caller can pass another name, so its observer
        // can tell this upload apart from others on the shared LiveData.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_uploading_document_dialog_message),
            apiName
        )
        viewModelScope.launch {
            try {
                val uploadDocumentApiResponse =
                    _signSDKRepository.uploadDocument(data, password, file)
                _networkState.value = NetworkState.success(
                    uploadDocumentApiResponse!!.message,
                    apiName
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }

    /**
     * This method is used to replace a document with old document
     * To replace the document we need to have multipart and old document
     * We need multipart file and old document id
     * */
    fun replaceDocument(
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean = false
    ) {
        // Uses the requestId stored by the loaders, not a parameter, so a request must have been
        // loaded first.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_replacing_document_dialog_message),
            "api_replace_document"
        )
        viewModelScope.launch {
            try {
                val newDocumentDetails =
                    _signSDKRepository.replaceDocument(
                        requestId,
                        documentId,
                        data,
                        password,
                        file,
                        deleteReplace
                    )
                _networkState.value =
                    NetworkState.success(newDocumentDetails!!.message, "api_replace_document")
            } catch (signSDKException: SignSDKException) {
                // On error code 8040 the whole method runs again with deleteReplace set to true,
                // which posts a fresh loading state and launches a new coroutine. Any other code
                // becomes an error state. Trace: the first attempt has deleteReplace false, the
                // server answers 8040, and the second attempt is sent with true.
                if (signSDKException.errorCode == 8040) {
                    replaceDocument(
                        documentId,
                        data,
                        password,
                        file,
                        true
                    )
                } else
                    _networkState.value =
                        NetworkState.error(signSDKException, "api_replace_document")
            }
        }
    }

    /**
     * This method is used to replace a template document with old document
     * To replace the document we need to have multipart and old document
     * We need multipart file and old document id
     * */
    fun replaceTemplateDocument(
        documentId: String,
        data: String?,
        password: String?,
        file: MultipartBody.Part,
        deleteReplace: Boolean = false
    ) {
        // Follows the same flow as replaceDocument but sends the stored templateId, and shows the
        // uploading message instead of the replacing one. Both methods report under
        // api_replace_document, so observers cannot tell them apart by name.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_uploading_document_dialog_message),
            "api_replace_document"
        )
        viewModelScope.launch {
            try {
                val newDocumentDetails =
                    _signSDKRepository.replaceTemplateDocument(
                        templateId,
                        documentId,
                        data,
                        password,
                        file,
                        deleteReplace
                    )
                _networkState.value =
                    NetworkState.success(newDocumentDetails!!.message, "api_replace_document")
            } catch (signSDKException: SignSDKException) {
                // Same retry as in replaceDocument: error code 8040 starts the call again with
                // deleteReplace true, and any other code becomes an error state.
                if (signSDKException.errorCode == 8040) {
                    replaceTemplateDocument(
                        documentId,
                        data,
                        password,
                        file,
                        true
                    )
                } else
                    _networkState.value =
                        NetworkState.error(signSDKException, "api_replace_document")
            }
        }
    }

    /**
     * This method is used to delete a document
     * To delete a document we need to have document id
     * */
    fun deleteDocument(
        documentId: String,
        loadingMessage: String = signSDKUtil.getString(R.string.zsign_sdk_deleting_document_dialog_message),
        apiName:String = "api_delete_document"
    ) {
        // Default arguments are evaluated on each call, so the loading message resource is read at
        // call time. Unlike the upload and replace calls, success carries the response data as
        // well as the message.
        _networkState.value =
            NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                val deleteDocumentResponse =
                    _signSDKRepository.deleteDocument(documentId)
                _networkState.value = NetworkState.success(
                    deleteDocumentResponse!!.message,
                    apiName,
                    deleteDocumentResponse.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }

    }

    /**
     * This method used to get the user profile details
     * */
    fun loadUserProfileDetails(): MediatorLiveData<DomainUser> {
        // Returns the mediator object itself, typed as MediatorLiveData rather than LiveData, so
        // callers can observe it and can also add sources to it or set its value.
        return userProfileMediator
    }


    /**
     * This method used to get the user settings details
     */
    internal fun getUserSettings() {
        // Only the response message reaches observers. Whatever the repository keeps from the
        // settings is not visible from here.
        _networkState.value = NetworkState.loading(apiName = "get_user_settings")
        viewModelScope.launch {
            try {
                val userSettingsResponse = _signSDKRepository.getUserSettings()
                _networkState.value = NetworkState.success(
                    getStringValue(userSettingsResponse?.message),
                    "get_user_settings"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "get_user_settings")
            }
        }
    }

    /**
     * This method used to get the current user details
     */
    private fun getCurrentUserDetails() {
        // Private, and called only from the init block. As with the settings call, observers
        // receive only the message.
        _networkState.value = NetworkState.loading("", "get_current_user_details")
        viewModelScope.launch {
            try {
                val currentUserProfileDetails =
                    _signSDKRepository.getCurrentUserDetails()
                _networkState.value = NetworkState.success(
                    getStringValue(currentUserProfileDetails?.message),
                    "get_current_user_details"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "get_current_user_details")
            }
        }
    }

    /**
     * This method is used to get template or request details based on [isFromTemplate] value
     * */
    fun fetchDetails(loadingMessage: String) {
        // isFromTemplate must already be set, usually by a loader, because it alone chooses
        // between the template fetch and the request fetch.
        if (isFromTemplate) {
            getTemplateDetails(loadingMessage)
        } else {
            getRequestDetails(loadingMessage)
        }
    }

    /**
     * This method is used to get template details
     * To fetch template details we need to have template id
     * */
    fun getTemplateDetails(loadingMessage: String) {
        _networkState.value =
            NetworkState.loading(loadingMessage, "template_document_details ")
        viewModelScope.launch {
            try {
                val templateDetailsResponse =
                    _signSDKRepository.getTemplateDocumentDetails(templateId, true)
                // The details LiveData is updated before the success state is posted. An observer
                // that reacts to success can therefore already read the new template details.
                _templateDocumentDetails.value =
                    templateDetailsResponse?.data as DomainTemplateDetails
                _networkState.value = NetworkState.success(
                    getStringValue(templateDetailsResponse?.message),
                    "template_document_details "
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "template_document_details ")
            }
        }
    }

    /**
     * This method is used to get request details
     * To fetch request details we need to have request id
     * */
    fun getRequestDetails(loadingMessage: String) {
        _networkState.value =
            NetworkState.loading(loadingMessage, "send_document_details")
        viewModelScope.launch {
            try {
                val requestDetailsResponse =
                    _signSDKRepository.getSentDocumentDetails(requestId, true)
                // Same order as the template fetch: the sent document details are set first, then
                // success is posted under send_document_details.
                _sentDocumentDetails.value =
                    requestDetailsResponse?.data as DomainDocumentDetails
                _networkState.value = NetworkState.success(
                    getStringValue(requestDetailsResponse?.message),
                    "send_document_details"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "send_document_details")
            }
        }
    }

    /**
     * This method is used to create a sign request for other recipients
     * */
    fun createOthersSignRequest(
        loadingMessage: String,
        apiName: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?,
        isEmailReminderEnabled: Boolean,
        expirationDays: String?,
        reminderPeriod: Int,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean = false,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                // Arguments are passed by position, and the repository takes
                // isEmailReminderEnabled right after reminderPeriod, not in the place it holds in
                // this method's own list. Reordering either signature means updating this call to
                // match.
                val createOthersSignRequest =
                    _signSDKRepository.createOthersSignRequest(
                        uploadDocuments,
                        requestName,
                        expirationDays,
                        reminderPeriod,
                        isEmailReminderEnabled,
                        requestTypeId,
                        folderId,
                        selectedDate,
                        description,
                        isSequential,
                        notes,
                        actions,
                        deletedActions
                    )
                // Success carries both the message and the response data, so the observer can read
                // what the creation returned straight from the network state.
                _networkState.value = NetworkState.success(
                    getStringValue(createOthersSignRequest?.message),
                    apiName,
                    createOthersSignRequest?.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }

    /**
     * This method is used to create a self sign request
     * */
    fun createSelfSignRequest(
        loadingMessage: String,
        apiName: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                // The self-sign request sends only the documents and the name: no recipients,
                // reminders, expiry or folder.
                val createSelfSignRequest =
                    _signSDKRepository.createSelfSignRequest(
                        uploadDocuments,
                        requestName
                    )
                _networkState.value = NetworkState.success(
                    getStringValue(createSelfSignRequest?.message),
                    apiName,
                    createSelfSignRequest?.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }

    /**
     * This method is used to update the sign request for other recipients
     * */
    fun updateOthersSignRequest(
        loadingMessage: String,
        apiName: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        requestTypeId: String?,
        folderId: String?,
        selectedDate: String?,
        description: String?,
        isSequential: Boolean = false,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>,
        isEmailReminderEnabled: Boolean
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                // Unlike the create call, the update sends the stored requestId as its first
                // argument, followed by the same positional order as createOthersSignRequest.
                val updateOthersSignRequest =
                    _signSDKRepository.updateOthersSignRequest(
                        requestId,
                        uploadDocuments,
                        requestName,
                        expirationDays,
                        reminderPeriod,
                        isEmailReminderEnabled,
                        requestTypeId,
                        folderId,
                        selectedDate,
                        description,
                        isSequential,
                        notes,
                        actions,
                        deletedActions
                    )
                _networkState.value = NetworkState.success(
                    getStringValue(updateOthersSignRequest?.message),
                    apiName,
                    updateOthersSignRequest?.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }


    /**
     * This method is used to create the template
     * */
    fun createTemplate(
        loadingMessage: String,
        apiName: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        requestTypeId: String?,
        description: String?,
        isSequential: Boolean = false,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>,
        isEmailReminderEnabled: Boolean
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                // Uses the same positional order as the request calls, without folderId and
                // selectedDate. A template is created without any stored id.
                val createTemplateResponse =
                    _signSDKRepository.createTemplate(
                        uploadDocuments,
                        requestName,
                        expirationDays,
                        reminderPeriod,
                        isEmailReminderEnabled,
                        requestTypeId,
                        description,
                        isSequential,
                        notes,
                        actions,
                        deletedActions
                    )
                _networkState.value = NetworkState.success(
                    getStringValue(createTemplateResponse?.message),
                    apiName,
                    createTemplateResponse?.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }

    /**
     * This method is used to edit the template
     * */
    fun updateTemplate(
        loadingMessage: String,
        apiName: String,
        uploadDocuments: List<DomainUploadedDocument>,
        requestName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        requestTypeId: String?,
        description: String?,
        isSequential: Boolean = false,
        notes: String?,
        actions: List<SignSDKRecipientModel>,
        deletedActions: List<SignSDKRecipientModel>,
        isEmailReminderEnabled: Boolean
    ) {
        _networkState.value = NetworkState.loading(loadingMessage, apiName)
        viewModelScope.launch {
            try {
                // Sends the stored templateId first. The remaining arguments match createTemplate
                // in order, so the two calls must change together.
                val updateTemplateResponse =
                    _signSDKRepository.updateTemplate(
                        templateId,
                        uploadDocuments,
                        requestName,
                        expirationDays,
                        reminderPeriod,
                        isEmailReminderEnabled,
                        requestTypeId,
                        description,
                        isSequential,
                        notes,
                        actions,
                        deletedActions
                    )
                _networkState.value = NetworkState.success(
                    getStringValue(updateTemplateResponse?.message),
                    apiName, updateTemplateResponse?.data
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value = NetworkState.error(signSDKException, apiName)
            }
        }
    }


    /**
     * This is a algorithm used to shift the list from left to right
     * */
    fun shiftLeft(
        fromPosition: Int,
        toPosition: Int,
        list: ArrayList<DomainUploadedDocument>
    ): ArrayList<DomainUploadedDocument> {
        // Moves the element at fromPosition to a lower or equal toPosition and shifts each element
        // in between one step toward the end. Both must be valid indices, with fromPosition >=
        // toPosition. The list is changed in place and returned. Example: [A,B,C,D] with from 3
        // and to 1 saves D, copies C to index 3 and B to index 2, then puts D at 1, giving
        // [A,D,B,C].
        val lastObject = list[fromPosition]
        for (t in fromPosition downTo toPosition + 1) {
            list[t] = list[t - 1]
        }
        list[toPosition] = lastObject
        return list
    }

    /**
     * This is a algorithm used to shift the list from right to left
     * */
    fun shiftRight(
        fromPosition: Int,
        toPosition: Int,
        list: ArrayList<DomainUploadedDocument>
    ): ArrayList<DomainUploadedDocument> {
        // Moves the element at fromPosition to a higher or equal toPosition and shifts each
        // element in between one step toward the start, changing the list in place. Example:
        // [A,B,C,D] with from 1 and to 3 saves B, copies C to index 1 and D to index 2, then puts
        // B at 3, giving [A,C,D,B].
        val lastObject = list[fromPosition]
        for (t in fromPosition until toPosition) {
            list[t] = list[t + 1]
        }
        list[toPosition] = lastObject
        return list
    }

    fun uploadDocument(multipartBody: MultipartBody.Part) {
        // Convenience overload with no data and no password, reporting under the default
        // api_upload_document name.
        uploadDocument(null, null, multipartBody)
    }

    fun replaceDocumentOrTemplate(
        isNewlyAddedDocument: Boolean,
        documentId: String,
        multipartBody: MultipartBody.Part
    ) {
        // A newly added document is always deleted and replaced by id, in both template and
        // request mode. Only a document that already existed goes through replaceTemplateDocument
        // with templateId, or replaceDocument with requestId.
        if (this.isFromTemplate()) {
            if (isNewlyAddedDocument) {
                replaceAndDeleteDocument(
                    null,
                    null,
                    multipartBody,
                    documentId
                )
            } else {
                replaceTemplateDocument(
                    documentId,
                    null,
                    null,
                    multipartBody
                )
            }
        } else if (isNewlyAddedDocument) {
            replaceAndDeleteDocument(null, null, multipartBody, documentId)
        } else {
            replaceDocument(documentId, null, null, multipartBody)
        }
    }

    /**
     * This method is used to delete the uploaded document
     * */
    fun deleteAllUploadedDocument() {
        // Unlike the other calls, this one reads the repository response without a null check
        // before taking its message.
        _networkState.value = NetworkState.loading(
            signSDKUtil.getString(R.string.zsign_sdk_deleting_document_dialog_message),
            "api_delete_all_document"
        )
        viewModelScope.launch {
            try {
                val deleteAllDocumentApiResponse =
                        _signSDKRepository.deleteAllDocuments()
                _networkState.value = NetworkState.success(
                    deleteAllDocumentApiResponse.message,
                    "api_delete_all_document"
                )
            } catch (signSDKException: SignSDKException) {
                _networkState.value =
                    NetworkState.error(signSDKException, "api_delete_all_document")
            }
        }
    }

    /**
     * This block used to delete the uploaded document list
     * */
    override fun onCleared() {
        super.onCleared()
        // Runs on viewModelScope. The job is cancelled only after deleteUploadDocumentList returns
        // inside the same coroutine, so this cancel cannot cut that deletion short.
        viewModelScope.launch {
            _signSDKRepository.deleteUploadDocumentList()
            viewModelJob.cancel()
        }
    }

}
