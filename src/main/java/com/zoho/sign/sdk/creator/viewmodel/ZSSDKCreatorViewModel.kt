/*
 * Drives the creation and editing of sign requests and templates. It keeps the recipient list, the
 * selected type, folder and validity, and mode flags read from the launching Intent. Public
 * methods set a loading state on the main thread, then launch a private run helper on
 * Dispatchers.IO. That helper calls ZSSDKRepository and posts the result with postValue, tagged
 * with an api name string the screen matches on. Upload and replace outcomes go to
 * uploadDocumentState, the rest to the single-event networkState. readIntentExtras must run before
 * the loading, replacing and saving calls, because they read its flags and ids.
 */
package com.zoho.sign.sdk.creator.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.appendExtension
import com.zoho.sign.sdk.extension.getFileNameFromUri
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.HashCombiner
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.UploadAttachment
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel
import com.zoho.sign.sdk.network.domainmodel.asUploadDocumentDomainModel
import com.zoho.sign.sdk.repository.appendLong
import com.zoho.sign.sdk.repository.ZSSDKRepository
import com.zoho.sign.sdk.util.SingleLiveEvent
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.security.SecureRandom
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZSSDKCreatorViewModel : ViewModel() {
    /**
     * Builds a multipart part from the uri and names it with the resolver's file name plus the
     * fileType extension. It uploads that part with the password and uploadId, and the uploadId
     * keys both progress and cancellation. The outcome goes to _uploadDocumentNetworkState under
     * apiName. It runs inside the IO coroutine, which is why it posts rather than sets.
     * runUploadDocument always passes null for data.
     */
    suspend fun uploadDocument(
        uri: Uri,
        fileType: String,
        contentResolver: ContentResolver,
        context: Context,
        data: String?,
        password:String?,
        uploadId: String,
        callback: ZSSDKUploadProgressListener?,
        apiName: String
    ) {
        val filePart = zssdkUtil.createUploadPart(
            uri,
            fileType,
            getFileNameFromUri(contentResolver, uri).appendExtension(fileType),
            context,
        )
        // The when has no else branch, so a result that is neither Success nor Failure posts
        // nothing and the observer keeps the LOADING state set by the launcher.
        when (val requestResponse = signSDKRepository.uploadDocument(data,password,filePart,uploadId,callback)) {
            is Success<*> -> _uploadDocumentNetworkState.postValue(
                NetworkState.success(requestResponse.message, apiName))
            is Failure<*> -> _uploadDocumentNetworkState.postValue(NetworkState.error(
                requestResponse.e,
                apiName,
                (requestResponse.data as DomainUploadDocumentModel?)
                    ?: signSDKRepository.getUploadDocument(uploadId)
            ))
        }
    }

    /**
     * Stateless list helpers that work only on their arguments. They convert between the stored
     * form (top-level recipients holding subActions) and the flattened form used by position-based
     * edits.
     */
    companion object {
        const val UNDO = "Undo"

        /**
         * Only these two action types own sub actions. A null action type gives false.
         */
        fun isWitnessOrManage(actionType: RecipientActionType?) =
            actionType == RecipientActionType.WITNESSSIGN || actionType == RecipientActionType.MANAGE

        // Lists every top-level recipient followed by its sub actions, refreshing their witness order.
        fun getFlattenedRecipients(list: List<RecipientDetails>): ArrayList<RecipientDetails> {
            // For example, [A(WITNESSSIGN, subs w1, w2), B(SIGN)] gives [A, w1, w2, B], with w1 at
            // witnessOrder 0 and w2 at witnessOrder 1.
            val result = ArrayList<RecipientDetails>()
            list.forEach { recipient ->
                if (!recipient.isSubAction) result.add(recipient)
                // Sub actions are expanded only under witness or manage holders, so a subActions
                // list on any other type is left out of the result.
                if (isWitnessOrManage(recipient.actionType) && !recipient.subActions.isNullOrEmpty()) {
                    recipient.subActions?.forEachIndexed { index, subRecipient ->
                        subRecipient.witnessOrder = index
                        // Only the last sub action gets false. With two subs, index 0 compares 0 <
                        // 1 (true) and index 1 compares 1 < 1 (false). These fields are written on
                        // the shared objects themselves, so each call also rewrites the stored sub
                        // actions.
                        subRecipient.hasNextWitness =
                            index < (recipient.subActions?.size.unboxIntOrZero() - 1)
                        result.add(subRecipient)
                    }
                }
            }
            return result
        }
        /**
         * Collapses a flattened list back to the stored form by keeping only entries whose
         * isSubAction is false, in their original order. Sub actions stay reachable through their
         * holder's subActions.
         */
        fun removeSubActions(list: ArrayList<RecipientDetails>): ArrayList<RecipientDetails> {

            val filteredPresenter = ArrayList<RecipientDetails>()

            list.forEach { displayEntity ->
                if (!displayEntity.isSubAction) {
                    filteredPresenter.add(displayEntity)
                }
            }
            return filteredPresenter
        }
    }

    /**
     * LiveData.value must be set on the main thread, so these helpers must be called from it;
     * the work itself runs on IO.
     */
    fun uploadDocument(
        fileName: String?,
        uri: Uri, contentResolver: ContentResolver, requestName: String?, uploadId: String, context: ZSSDKCreatorActivity, callback: ZSSDKCreatorActivity  ,
    ) {
        // The LOADING state is set synchronously here, so the observer sees it before the IO job
        // can post a result. A second call replaces uploadDocumentJob with the new job, and the
        // reference to the earlier job is lost.
        _uploadDocumentNetworkState.value = NetworkState.LOADING
        uploadDocumentJob =
            viewModelScope.launch(Dispatchers.IO) {
                // The activity serves as both the Context and the upload progress listener that
                // the helper expects.
                runUploadDocument(
                    uri,
                    fileName,
                    contentResolver = contentResolver ,
                    requestName = requestName,
                    uploadCancellationTag = uploadId,
                    context = context ,
                    requestTag = "api_upload_document",
                    api = callback
                )
            }
    }

    /**
     * Chooses the template or the request replace call from isFromTemplate. Both report to
     * uploadDocumentState under the same "api_upload_document" tag as a fresh upload, so the tag
     * alone does not tell an upload from a replace.
     */
    fun replaceDocument(
        replacingDocumentId: String, fileName: String?,
        uri: Uri, contentResolver: ContentResolver, requestName: String?, uploadId: String, isKeepDocumentFields: Boolean, context: ZSSDKCreatorActivity, callback: ZSSDKCreatorActivity  ,
    ) {
        // isFromTemplate comes from readIntentExtras, and the template branch replaces inside
        // templateId while the other replaces inside requestId.
        if (isFromTemplate) {
            _uploadDocumentNetworkState.value = NetworkState.LOADING
            uploadDocumentJob =
                viewModelScope.launch(Dispatchers.IO) {
                    runReplaceTemplateDocument(
                        url = uri ,
                        fileName = fileName,
                        contentResolver = contentResolver,
                        documentId = replacingDocumentId,
                        isKeepDocumentFields = isKeepDocumentFields,
                        requestName = requestName,
                        uploadCancellationTag = uploadId,
                        context = context ,
                        requestTag = "api_upload_document",
                        api = callback
                    )
                }
        } else {
            _uploadDocumentNetworkState.value = NetworkState.LOADING
            uploadDocumentJob =
                viewModelScope.launch(Dispatchers.IO) {
                    runReplaceRequestDocument(
                        url = uri ,
                        fileName = fileName,
                        contentResolver = contentResolver,
                        documentId = replacingDocumentId,
                        requestName = requestName,
                        uploadCancellationTag = uploadId,
                        context = context ,
                        requestTag = "api_upload_document",
                        isKeepDocumentFields = isKeepDocumentFields ,
                        api = callback
                    )
                }
        }
    }

    /**
     * The success event carries the new DomainRequestFolder as its data. Observers pick it out by
     * the "addFolder" tag.
     */
    fun addFolder(folderName: String) {
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_create_activity_adding_progress_message),
            "addFolder"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runAddNewFolder(folderName, requestTag = "addFolder")
        }
    }

    /**
     * The loading state and the result both use the tag "addTYP", and observers must match that
     * exact string.
     */
    fun addType(type: String) {
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_create_activity_adding_progress_message),
            "addTYP"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runAddNewType(type, requestTag = "addTYP")
        }
    }

    /**
     * Deletes the document through the repository and reports under
     * "api_remove_uploaded_document". The local entry is removed separately by
     * removeUploadedDocumentFromDB.
     */
    fun removeUploadedDocument(documentId: String) {
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_deleting_document_dialog_message),
            "api_remove_uploaded_document"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runRemoveUploadedDocument(documentId, "api_remove_uploaded_document")
        }
    }


    /**
     * Property initializers run in textual order, so this must stay above userSendingOptions and
     * userProfileDetails, which read from it while the ViewModel is constructed.
     */
    internal val signSDKRepository: ZSSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()

    private val zssdkUtil = ZSSDKUtil.getInstance()

    /**
     * A single-event holder, so each posted state is delivered once rather than replayed when the
     * view is recreated.
     */
    internal val _networkState: SingleLiveEvent<NetworkState> = SingleLiveEvent<NetworkState>()

    /**
     * The same object as networkState, exposed under the read-only LiveData type.
     */
    val networkStateLiveData: LiveData<NetworkState>
        get() = _networkState

    /** The creator's network states (uploads, folders, types, requests), one event per change. */
    val networkState: SingleLiveEvent<NetworkState>
        get() = _networkState

    /**
     * A plain MutableLiveData, unlike networkState, so an observer that subscribes again receives
     * the last upload state again.
     */
    private val _uploadDocumentNetworkState = MutableLiveData<NetworkState>()

    /**
     * The mutable type is exposed, so views can write upload states here as well as read them.
     */
    val uploadDocumentState: MutableLiveData<NetworkState>
        get() = _uploadDocumentNetworkState

    /**
     * Holds top-level recipients only, and each one's witnesses or managed signers sit in its
     * subActions. Every edit assigns a new ArrayList so observers fire, but the RecipientDetails
     * objects inside are shared between the old and new lists.
     */
    private val _recipientDetailsList = MutableLiveData<List<RecipientDetails>>()

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getter function below. The same pairing is used for the other annotated properties in this
     * class.
     */
    @get:JvmName("recipientDetailsListLiveDataProp")
    val recipientDetailsListLiveData: MutableLiveData<List<RecipientDetails>>
        get() = _recipientDetailsList
    fun getRecipientDetailsListLiveData(): MutableLiveData<List<RecipientDetails>> = recipientDetailsListLiveData

    /**
     * This is the default type and also the fallback that findTypeById returns when no id matches.
     */
    val selectedType: MutableLiveData<DomainRequestType?> =
        MutableLiveData<DomainRequestType?>().apply { value = DomainRequestType("Others", "others") }

    /**
     * The folder id "none" stands for no folder: hasUnsavedChanges maps it to null. The request
     * and template calls send selectedFolder's id as it is.
     */
    val selectedFolder: MutableLiveData<DomainRequestFolder?> =
        MutableLiveData<DomainRequestFolder?>().apply { value = DomainRequestFolder("None", "none") }

    /**
     * -1 means no validity date is set. In that case requests omit currentValidityDate, and
     * hasUnsavedChanges compares against -1 instead of a parsed date.
     */
    val validity: MutableLiveData<Long> = MutableLiveData<Long>().apply { value = -1L }

    /**
     * Starts at child 0. Outside code cannot replace the holder, but it can still change the
     * holder's value.
     */
    var currentViewFlipperChild: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
        private set

    /**
     * Filled by runGetRequestDetails on success. Its current value is the baseline
     * hasUnsavedChanges compares with outside template mode.
     */
    val requestDetails = SingleLiveEvent<DomainDocumentDetails>()

    /**
     * Filled by runGetTemplateDetails. Its value is the baseline hasUnsavedChanges uses when
     * isFromTemplate is set.
     */
    val templateDetails = SingleLiveEvent<DomainTemplateDetails>()

    /**
     * The baseline for hasDocumentChanges. While it is null, no document change is reported.
     */
    var savedDocumentDetails: DomainDocumentDetails? = null

    @get:JvmName("selectedUploadedDataProp")
    var selectedUploadedData: DomainUploadDocumentModel? = null
    fun getSelectedUploadedData(): DomainUploadDocumentModel? = selectedUploadedData

    /**
     * Set by the sub-action edits to the holder whose subActions changed, before the list is
     * assigned, so an observer fired by that assignment can read it. It stays set until
     * clearNotifyChangedSubAction.
     */
    var notifyChangedSubActionHolder: RecipientDetails? = null
        private set

    /**
     * The most recent upload or replace job, readable so callers can cancel it.
     */
    var uploadDocumentJob: Job? = null
        private set

    /**
     * Seeded from the repository's current sending options. runGetCurrentUserDetails replaces it
     * after account settings are fetched successfully. Verification defaults for new recipients
     * read it.
     */
    var userSendingOptions: DomainSendingOptions? = signSDKRepository.getSendingOptions()

    /**
     * Seeded from the repository's current user and replaced when the profile request in
     * runGetCurrentUserDetails succeeds. addCurrentUserRecipient reads the email and names from
     * it.
     */
    var userProfileDetails: DomainUser? = signSDKRepository.getCurrentUser()

    @get:JvmName("isForReplaceDocumentProp")
    var isForReplaceDocument: Boolean = false
    fun isForReplaceDocument(): Boolean = isForReplaceDocument

    @get:JvmName("isReplaceDocumentProp")
    private var isReplaceDocument: Boolean = false
    fun isReplaceDocument(): Boolean = isReplaceDocument

    @get:JvmName("isForDocumentCorrectionProp")
    var isForDocumentCorrection: Boolean = false
    fun isForDocumentCorrection(): Boolean = isForDocumentCorrection

    /**
     * Filled from the "request_status" extra, and "" when the extra is missing. isRequestEditable
     * compares it with RequestStatus values.
     */
    @get:JvmName("requestStatusProp")
    var requestStatus: String = ""
        private set
    fun getRequestStatus(): String = requestStatus

    var isSkipCreateOption: Boolean = false
        private set

    @get:JvmName("isForSelfSignProp")
    var isForSelfSign: Boolean = false
    fun isForSelfSign(): Boolean = isForSelfSign

    var isSendForOthers: Boolean = false
        private set

    /**
     * Set only when the "sharedDataUri" extra is present and non-empty. Otherwise it keeps its
     * previous value.
     */
    var sharedFileDataUri: Uri? = null
        private set

    var isSharedData: Boolean = false
        private set

    @get:JvmName("isBackPressedProp")
    var isBackPressed: Boolean = false
    fun isBackPressed(): Boolean = isBackPressed

    var templateId: String = ""
        private set

    var requestId: String = ""
        private set

    @get:JvmName("isFromTemplateValue")
    var isFromTemplate: Boolean = false
        private set
    fun isFromTemplate(): Boolean = isFromTemplate

    @get:JvmName("isEditDetailsValue")
    var isEditDetails: Boolean = false
        private set
    fun isEditDetails(): Boolean = isEditDetails

    var isFromShortcuts: Boolean = false
        private set

    var totalFileSizeInMB: Float = 0f

    @get:JvmName("totalFilesCountProp")
    var totalFilesCount: Int = 0
    fun getTotalFilesCount(): Int = totalFilesCount


    /**
     * Builds the id from the current time in milliseconds with the "Local_" argument.
     * hasUnsavedChanges treats ids starting with "Local_" as never saved on the server.
     */
    fun createLocalId(): String {
        return appendLong(System.currentTimeMillis(), "Local_")
    }

    /**
     * Uses EMAIL verification when the sending options enforce authentication and NONE otherwise.
     * The signing order is the quick-setup order, or -1 when not placing for quick setup.
     */
    fun createDefaultRecipient(isToPlaceForQuickSetup: Boolean): RecipientDetails {
        val actionId = createLocalId()
        val defaultVerificationType = if (userSendingOptions?.enforceAuthentication.booleanOrFalse()) {
            DomainVerificationType(VerificationType.EMAIL)
        } else {
            DomainVerificationType(VerificationType.NONE)
        }

        return RecipientDetails(
            verificationType = defaultVerificationType,
            actionId = actionId,
            signingOrder = nextSigningOrder(isToPlaceForQuickSetup)
        )
    }

    /**
     * Creates a sub action for the given holder and links it through actionIdOfWitnessFor.
     * indexOfWitnessFor later uses that link to find the holder.
     */
    fun createWitnessOrSignRecipient(recipientDetails: RecipientDetails): RecipientDetails {
        val actionId = createLocalId()
        val defaultVerificationType = if (userSendingOptions?.enforceAuthentication.booleanOrFalse()) {
            DomainVerificationType(VerificationType.EMAIL)
        } else {
            DomainVerificationType(VerificationType.NONE)
        }
        // The order continues after the holder's last sub action: existing orders 1 and 2 give 3.
        // A holder with no sub actions starts at 1.
        val defaultOrder = when {
            recipientDetails.subActions.isNullOrEmpty().not() -> recipientDetails.subActions!!.last().signingOrder + 1
            else -> {
                1
            }
        }
        // A WITNESSSIGN holder gets WITNESS sub actions. Any other holder, such as MANAGE, gets
        // SIGN sub actions.
        val actionType = if (recipientDetails.actionType == RecipientActionType.WITNESSSIGN)
            RecipientActionType.WITNESS else RecipientActionType.SIGN

        return RecipientDetails(
            actionType = actionType,
            verificationType = defaultVerificationType,
            actionId = actionId,
            signingOrder = defaultOrder,
            isSubAction = true,
            actionIdOfWitnessFor = recipientDetails.actionId
        )
    }

    fun clearNotifyChangedSubAction() {
        notifyChangedSubActionHolder = null
    }


    /**
     * position indexes the flattened list (recipients followed by their sub actions), and -1
     * appends instead. The result is collapsed with removeSubActions, so a replacement whose
     * isSubAction is true disappears; sub-action edits go through updateSubAction. Example:
     * flattened [A, w1, B] with position 2 set to B2 gives [A, w1, B2], stored as [A, B2].
     */
    fun updateRecipient(position: Int, recipientDetails: RecipientDetails) {

        // When the list has no value this stays empty, and any position other than -1 then throws
        // IndexOutOfBoundsException.
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(getFlattenedRecipients(it1)) } }
        if (position != -1) {
            val actionType = _recipientDetailsList.value?.let {
                getFlattenedRecipients(it)[position].actionType
            }

            // Switching a holder between WITNESSSIGN and MANAGE retypes its existing sub actions
            // to match: WITNESS under WITNESSSIGN, SIGN under MANAGE. The sub action objects are
            // changed in place.
            if (isWitnessOrManage(actionType) && isWitnessOrManage(recipientDetails.actionType)) {
                if (actionType != recipientDetails.actionType) {

                    recipientDetails.subActions?.forEach {
                        it.actionType = if (recipientDetails.actionType == RecipientActionType.WITNESSSIGN)
                            RecipientActionType.WITNESS else RecipientActionType.SIGN
                    }
                }
            }
            updatedList[position] = recipientDetails
        } else {
            updatedList.add(recipientDetails)
        }

        _recipientDetailsList.value = removeSubActions(updatedList)
    }


    /**
     * Returns the first repository folder whose id matches. With no match it returns the current
     * selection, not null, so a stale id keeps whatever folder is selected.
     */
    fun findFolderById(folderId: String): DomainRequestFolder? {
        val requestFolders = signSDKRepository.getRequestFolders()
        val listOfFilteredFolders = ArrayList<DomainRequestFolder>().also {
            requestFolders.forEach { domainFolder ->
                if (domainFolder.folderId == folderId) {
                    it.add(domainFolder)
                }
            }
        }
        if (listOfFilteredFolders.isEmpty()) return selectedFolder.value
        else return listOfFilteredFolders[0]
    }


    /**
     * witnessOrder indexes the holder's subActions, and -1 appends. The holder is found by
     * indexOfWitnessFor and must be in the list, because an index of -1 throws. The holder object
     * is shared with the previous list value, so its subActions change in place.
     */
    fun updateSubAction(recipientDetails: RecipientDetails) {
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(it1) } }
        val updatedSubActionList = ArrayList<RecipientDetails>().also {
            // Copies the holder's current sub actions so the replacement list can be edited before
            // it is assigned back.
            updatedList[indexOfWitnessFor(recipientDetails)].subActions?.let { it1 -> it.addAll(it1) }
        }

        if (recipientDetails.witnessOrder != -1) {
            updatedSubActionList[recipientDetails.witnessOrder] = recipientDetails
        } else {
            updatedSubActionList.add(recipientDetails)
        }

        updatedList[indexOfWitnessFor(recipientDetails)].subActions = updatedSubActionList

        notifyChangedSubActionHolder = updatedList[indexOfWitnessFor(recipientDetails)]
        _recipientDetailsList.value = updatedList

    }


    /**
     * Must run before loadDetails, replaceDocument and the save calls, which read isFromTemplate,
     * requestId and templateId from here. Missing boolean extras become false and missing string
     * extras become "".
     */
    fun readIntentExtras(intent: Intent) {
        isFromTemplate = intent.getBooleanExtra("fromTemplate",false)
        isEditDetails = intent.getBooleanExtra("edit_details",false)
        templateId = intent.getStringExtra("template_id").getStringOrDefault("")
        requestId = intent.getStringExtra("request_id").getStringOrDefault("")
        requestStatus = intent.getStringExtra("request_status").getStringOrDefault("")
        isFromShortcuts = intent.getBooleanExtra("isFromAppShortcuts",false)
        isSkipCreateOption = intent.getBooleanExtra("is_skip_create_option",false)
        isForSelfSign = intent.getBooleanExtra("is_sign_your_self",false)
        isSendForOthers = intent.getBooleanExtra("is_send_for_others",false)
        isSharedData = intent.getBooleanExtra("isSharedData" , false)
        // Blank or missing values leave sharedFileDataUri unchanged.
        intent.getStringExtra("sharedDataUri")?.let {
            if (it.isNotEmpty()) {
                val towCachedPDFFilesUri = Uri.parse(it)
                if (towCachedPDFFilesUri != null) {
                    sharedFileDataUri = towCachedPDFFilesUri
                }
            }
        }
    }


    /**
     * Returns the first repository type with a matching id, otherwise the current selectedType
     * value.
     */
    fun findTypeById(typeId: String): DomainRequestType? {
        val requestTypes = signSDKRepository.getRequestTypes()
        val listOfFilteredTypes = ArrayList<DomainRequestType>().also {
            requestTypes.forEach { domainType ->
                if (domainType.typeId == typeId) {
                    it.add(domainType)
                }
            }
        }
        if (listOfFilteredTypes.isEmpty()) return selectedType.value
        else return listOfFilteredTypes[0]
    }

    /**
     * Converts bytes to a whole percentage, multiplying before dividing so Long division keeps
     * precision: 512 of 2048 gives 51200 / 2048 = 25. A totalProgress of 0 makes the division
     * throw ArithmeticException.
     */
    fun updateUploadProgress(uploadedProgress: Long, totalProgress: Long, uploadId: String) {
        signSDKRepository.updateUploadedDocumentProgress(((uploadedProgress * 100) / totalProgress).toInt(), uploadId)
    }


    /**
     * For quick setup the order is the last top-level recipient's signingOrder plus one, so a last
     * order of 3 gives 4. Without a last recipient it falls back to the list size plus one.
     * Outside quick setup it returns -1.
     */
    fun nextSigningOrder(isToPlaceForQuickSetup: Boolean): Int {
        return if(isToPlaceForQuickSetup) (_recipientDetailsList.value?.lastOrNull()?.signingOrder
            ?: _recipientDetailsList.value?.size.unboxIntOrZero()) + 1 else  -1
    }


    /**
     * Searches top-level recipients only, not the flattened list, for the holder whose actionId
     * equals the sub action's actionIdOfWitnessFor. The return inside the inline forEachIndexed
     * exits the function. It gives -1 when nothing matches.
     */
    fun indexOfWitnessFor(recipientDetails: RecipientDetails): Int {
        _recipientDetailsList.value?.forEachIndexed { index, recipientDetailsEntity ->
            if(recipientDetailsEntity.actionId == recipientDetails.actionIdOfWitnessFor)
                return index
        }
        return -1
    }

    /**
     * Stores one upload in the local database in its database form, posting no state.
     */
    fun insertDocument(uploadDocument : DomainUploadDocumentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            runInsertDocument(uploadDocument)
        }
    }

    /**
     * Batch form of insertDocument, converting each model before a single repository call.
     */
    fun insertDocuments(uploadDocuments : List<DomainUploadDocumentModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            runInsertDocuments(uploadDocuments)
        }
    }

    /**
     * Cancels the repository's running upload. uploadDocumentJob itself is not touched here.
     */
    fun clearData() {
        signSDKRepository.cancelUpload()
    }

    /**
     * Any deleted recipient with a non-empty id not starting with "Local_" counts as a change
     * first. Otherwise the screen's values are compared field by field with the loaded template or
     * request details. If those details never loaded, the result is false. expireIn must be null
     * or numeric text, because other text makes toInt throw NumberFormatException.
     */
    fun hasUnsavedChanges(
        currentReminderPeriod: Int,
        optionalMessage: String?,
        expireIn: String?,
        currentValidityDate: String?,
        description: String?,
        notes: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
        isSequential: Boolean,
        isEmailReminder: Boolean,
    ): Boolean {

        // Validity dates are parsed with day/month/year and the default locale, and text that does
        // not parse throws ParseException. Parsing only happens when a validity other than -1 is
        // set.
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val deletedList = deletedRecipientDetailsList
        if (deletedList.isNotEmpty()) {
            deletedList.forEach {
                if (!it.actionId.isNullOrEmpty()
                    && !it.actionId!!.startsWith("Local_")
                ) {
                    return true
                }
            }
        }
        // Templates have no validity, so only the request branch compares it.
        if (isFromTemplate) {
            // In both branches a selected folder id of "none" is compared as null, so the default
            // folder matches details that have no folder. Blank strings are normalised with
            // nullIfBlank on both sides.
            templateDetails.value?.let { item ->
                if (_recipientDetailsList.value != item.actions.asRecipientDetailsModel()
                    || uploadDocuments != item.documentList.asUploadDocumentDomainModel()
                    || (item.templateId != templateId)
                    || (item.templateName != optionalMessage)
                    || (item.expirationDays != (expireIn?.getStringOrDefault("")?.toInt()).unboxIntOrZero())
                    || (item.reminderPeriod != currentReminderPeriod)
                    || (item.emailReminders != isEmailReminder)
                    || (item.requestTypeId.nullIfBlank() != selectedType.value?.typeId?.nullIfBlank())
                    || (item.folderId?.nullIfBlank() != if (selectedFolder.value?.folderId != "none") selectedFolder.value?.folderId?.nullIfBlank() else null)
                    || (item.description.nullIfBlank() != description?.nullIfBlank())
                    || (item.isSequential != isSequential)
                    || (item.notes.nullIfBlank() != notes?.nullIfBlank())
                ) {
                    return true
                }
            }
        } else {
            // A validity of -1 is compared as -1. Any other validity is compared as the parsed
            // date's epoch milliseconds against the request's stored validity.
            requestDetails.value?.let { item ->
                if (_recipientDetailsList.value != item.actions.asRecipientDetailsModel()
                    || uploadDocuments != item.documentList.asUploadDocumentDomainModel()
                    || (item.requestId != requestId)
                    || (item.requestName != optionalMessage)
                    || (item.expirationDays != (expireIn?.getStringOrDefault("")?.toInt()).unboxIntOrZero())
                    || (item.reminderPeriod != currentReminderPeriod)
                    || (item.emailReminders != isEmailReminder)
                    || (item.requestTypeId?.nullIfBlank() != selectedType.value?.typeId?.nullIfBlank())
                    || (item.folderId?.nullIfBlank() != if (selectedFolder.value?.folderId != "none") selectedFolder.value?.folderId?.nullIfBlank() else null)
                    || (item.validity != if (validity.value.unboxLongOrZero() == -1L) -1L else dateFormat.parse(
                        currentValidityDate.toString()
                    )?.time.unboxLongOrZero())
                    || (item.description?.nullIfBlank() != description?.nullIfBlank())
                    || (item.isSequential != isSequential)
                    || (item.notes?.nullIfBlank() != notes?.nullIfBlank())
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Collects removed recipients and sub actions. It is passed to each create and update
     * repository call and read by hasUnsavedChanges, and removeFromDeleted takes an entry back
     * out.
     */
    internal val deletedRecipientDetailsList = ArrayList<RecipientDetails>()


    /**
     * Runs after all property initializers above it, so the repository and the seeded user and
     * options exist before the fetch starts.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            runGetCurrentUserDetails()
        }
    }


    /**
     * Removes by equality from the top-level list only. A sub action is not found here and goes
     * through deleteSubAction.
     */
    fun deleteRecipient(recipientDetails: RecipientDetails) {
        deletedRecipientDetailsList.add(recipientDetails)
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(it1) } }
        updatedList.remove(recipientDetails)
        _recipientDetailsList.value = updatedList

    }


    /**
     * Same holder lookup as updateSubAction, so the holder must be in the list or the -1 index
     * throws.
     */
    fun deleteSubAction(recipientDetails: RecipientDetails) {
        deletedRecipientDetailsList.add(recipientDetails)
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(it1) } }
        val updatedSubActionList = ArrayList<RecipientDetails>().also {
            updatedList[indexOfWitnessFor(recipientDetails)].subActions?.let { it1 -> it.addAll(it1) }
        }
        updatedSubActionList.remove(recipientDetails)

        updatedList[indexOfWitnessFor(recipientDetails)].subActions = updatedSubActionList
        notifyChangedSubActionHolder = updatedList[indexOfWitnessFor(recipientDetails)]
        _recipientDetailsList.value = updatedList

    }


    /**
     * position indexes the flattened list and may range from 0 to its size. Example: flattened [A,
     * w1, B] with C inserted at 2 gives [A, w1, C, B], stored as [A, C, B]. A recipient inserted
     * among a holder's sub actions therefore lands right after the holder.
     */
    fun addRecipientAt(position: Int, recipientDetails: RecipientDetails) {
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(getFlattenedRecipients(it1)) } }
        updatedList.add(position, recipientDetails)
        _recipientDetailsList.value = removeSubActions(updatedList)
    }

    /**
     * Takes a top-level list as given, copying it into a new list without flattening.
     */
    fun setRecipients(recipientsDetails: List<RecipientDetails>) {
        val updatedList = ArrayList<RecipientDetails>().also { it.addAll(recipientsDetails) }
        _recipientDetailsList.value = updatedList
    }

    /**
     * Inserts at witnessOrder, which must lie between 0 and the current sub action count. Unlike
     * updateSubAction, -1 does not append here and throws instead.
     */
    fun addSubAction(recipientDetails: RecipientDetails) {
        val updatedList = ArrayList<RecipientDetails>().also { _recipientDetailsList.value?.let { it1 -> it.addAll(it1) } }
        val updatedSubActionList = ArrayList<RecipientDetails>().also {
            updatedList[indexOfWitnessFor(recipientDetails)].subActions?.let { it1 -> it.addAll(it1) }
        }
        updatedSubActionList.add(recipientDetails.witnessOrder, recipientDetails)

        updatedList[indexOfWitnessFor(recipientDetails)].subActions = updatedSubActionList
        notifyChangedSubActionHolder = updatedList[indexOfWitnessFor(recipientDetails)]
        _recipientDetailsList.value = updatedList

    }


    /**
     * Works on the caller's flattened list and returns it collapsed, without assigning
     * _recipientDetailsList. When both positions hold sub actions of the same holder, the holder's
     * subActions are rebuilt in the order they appear in the given list.
     */
    fun reorderRecipients(recipientDetails: ArrayList<RecipientDetails>, fromPosition: Int, toPosition: Int): ArrayList<RecipientDetails> {

        val fromItem = recipientDetails[fromPosition]
        val toItem = recipientDetails[toPosition]

        if (fromItem.isSubAction && toItem.isSubAction &&
            (fromItem.actionIdOfWitnessFor == toItem.actionIdOfWitnessFor)
        ) {
            // The holder's index comes from the flattened current list and is then used on the
            // given list, so both must place the holder at the same position. A missing holder
            // gives -1, which throws.
            val index = run { _recipientDetailsList.value?.let { getFlattenedRecipients(it) }?.map(RecipientDetails::actionId)?.indexOf(toItem.actionIdOfWitnessFor) } ?: -1

            recipientDetails[index].subActions = recipientDetails.filter { it.actionIdOfWitnessFor == recipientDetails[index].actionId }

        }

        val updatedList = removeSubActions(recipientDetails)

        return updatedList
    }

    /**
     * Removes only the local entry and posts no state.
     */
    fun removeUploadedDocumentFromDB(documentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runRemoveUploadedDocumentFromDB(documentId)
        }
    }


    /**
     * viewModelScope is cancelled by the framework when the ViewModel is cleared. Here the
     * repository's attachments are cleared as well.
     */
    override fun onCleared() {
        super.onCleared()
        signSDKRepository.clearAttachments()
    }

    /**
     * Returns whatever observeReplacedDocuments gives, and holds no state of its own.
     */
    fun getUserProfileFlow() = signSDKRepository.observeReplacedDocuments()

    /**
     * One loading state is posted, then one result event for each uploaded document, all under
     * "api_delete_all_document".
     */
    fun removeAllUploadedDocuments() {
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_deleting_document_dialog_message),
            "api_delete_all_document"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runRemoveAllUploadedDocument()
        }
    }

    fun removeFromDeleted(recipientDetails: RecipientDetails) {
        deletedRecipientDetailsList.remove(recipientDetails)
    }

    /**
     * With enforced authentication the verification type is picked in the order email, SMS,
     * WhatsApp, and then an offline code. Without it the type is NONE. The name is the first name
     * alone when the last name is null or empty, otherwise HashCombiner.joinNames of first name, a
     * space and last name.
     */
    fun addCurrentUserRecipient(isToPlaceForQuickSetup: Boolean) {
        val defaultVerificationType = if(userSendingOptions?.enforceAuthentication.booleanOrFalse()) {
                if(userSendingOptions?.isEmailAuthenticationEnabled.booleanOrFalse()) {
                    DomainVerificationType(VerificationType.EMAIL)
                }  else if(userSendingOptions?.isSmsAuthenticationEnabled.booleanOrFalse()) {
                    DomainVerificationType(VerificationType.SMS)
                }  else if(userSendingOptions?.isWhatsAppAuthenticationEnabled.booleanOrFalse()) {
                    DomainVerificationType(VerificationType.WHATSAPP)
                } else {
                    // Offline verification code shared with the signer
                    val otp = (SecureRandom().nextInt(900000) + 100000).toString()
                    // nextInt(900000) returns 0 to 899999, so adding 100000 always gives a
                    // six-digit code from 100000 to 999999.
                    DomainVerificationType( VerificationType.OFFLINE,otp)
                }
        }  else {
            DomainVerificationType(VerificationType.NONE)
        }

        val recipientDetails = RecipientDetails(
            false,
            null,
            actionType = RecipientActionType.SIGN,
            recipientEmail = userProfileDetails?.userEmail,
            verificationType = defaultVerificationType,
            actionId = createLocalId(),
            signingOrder = nextSigningOrder(isToPlaceForQuickSetup),
            verifyRecipient = userSendingOptions?.enforceAuthentication.booleanOrFalse(),
            recipientName = if(userProfileDetails?.lastName.isNullOrEmpty()) {
                userProfileDetails?.firstName
            } else {
                HashCombiner.joinNames(
                    userProfileDetails?.firstName ,
                    " " ,
                    userProfileDetails?.lastName
                )
            },
            )

        // -1 appends the current user after the existing recipients.
        updateRecipient(-1, recipientDetails)
    }


    /** Set when the screen moves on by itself once the upload's request is created. */
    var navigateAfterUpload: Boolean = false

    /** Self-sign or send-for-others has been chosen. */
    fun isRequestTypeSelected() = isForSelfSign || isSendForOthers

    /** The caller fixed the request type, so the choice is not offered. */
    fun isRequestTypeFixed() = isSkipCreateOption

    /**
     * Same value as isSendForOthers.
     */
    fun isSendRequest() = isSendForOthers

    /** Whether the uploaded documents differ from those of the request already created. */
    fun hasDocumentChanges(): Boolean {
        // Compares ordered id lists, so reordering the same documents also counts as a change.
        // Without saved details it returns false.
        val saved = savedDocumentDetails ?: return false
        return saved.documentList.asUploadDocumentDomainModel().map { it.documentId } !=
            signSDKRepository.getUploadDocuments().map { it.documentId }
    }

    /**
     * Templates are always editable. The five listed statuses lock a request, and any other
     * status, including "" from a missing extra, leaves it editable.
     */
    fun isRequestEditable(): Boolean {
        return when {
            isFromTemplate -> true
            requestStatus == RequestStatus.COMPLETED.status -> false
            requestStatus == RequestStatus.IN_PROGRESS.status -> false
            requestStatus == RequestStatus.RECALLED.status -> false
            requestStatus == RequestStatus.EXPIRED.status -> false
            requestStatus == RequestStatus.DECLINED.status -> false
            else -> true
        }
    }

    fun createOthersSignRequest(
        enableReminder: Int,
        optionalMessage: String?,
        expireIn: String?,
        currentValidityDate: String?,
        description: String?,
        notes: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
        isEmailReminder: Boolean,
        isSequential: Boolean,
    ) {
        // Fires one client event for each MANAGE or WITNESSSIGN recipient, so two witness holders
        // fire the witness event twice. Types are matched through their type strings.
        _recipientDetailsList.value?.forEach {
            when (it.actionType.type) {
                ActionType.MANAGE.type -> {
                    zssdkUtil.clientCallback.onDefinedEvent(EventsName.CreateRequest.ACTION_MANAGE_RECIPIENTS)
                }
                ActionType.WITNESSSIGN.type -> {
                    zssdkUtil.clientCallback.onDefinedEvent(EventsName.CreateRequest.ACTION_WITNESS_SIGNING)
                }
            }
        }
        // The create event fires before the loading state and the request, whatever their outcome.
        zssdkUtil.clientCallback.onDefinedEvent(EventsName.CreateRequest.CREATE_OTHERS_SIGN_REQUEST)
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message),
            "createOthersSignRequest"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runCreateOthersSignRequest(
                uploadDocuments,
                optionalMessage,
                expireIn,
                currentReminderPeriod = enableReminder,
                currentValidityDate = currentValidityDate,
                description = description,
                notes = notes,
                isEmailReminder = isEmailReminder,
                isSequential = isSequential,
            )
        }
    }

    /**
     * Passes the id being replaced and the new upload's local id to the repository, posting no
     * state.
     */
    fun replaceOldDocument(uploadDocumentModel: DomainUploadDocumentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            runReplaceOldDocument(uploadDocumentModel)
        }
    }

    /**
     * Self-sign requests send only documents and the message, without recipients, type or folder.
     */
    fun createSelfSignRequest(
        optionalMessage: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
    ) {
        zssdkUtil.clientCallback.onDefinedEvent(EventsName.CreateRequest.CREATE_SELF_SIGN_REQUEST)
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message),
            "createSelfSignRequest"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runCreateSelfSignRequest(uploadDocuments, optionalMessage)
        }
    }

    /**
     * Posts no state, so the outcome is left to the repository's upload tracking.
     */
    fun replaceUploadedDocument(uploadedAttachment: UploadAttachment, replaceDocumentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runReplaceUploadedDocument(uploadedAttachment, replaceDocumentId)
        }
    }

    /**
     * Posts under "createTemplate", and runCreateTemplate posts nothing when the recipient list
     * has no value.
     */
    fun createTemplate(
        enableReminder: Int,
        optionalMessage: String?,
        expireIn: String?,
        description: String?,
        notes: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
        isEmailReminder: Boolean,
        isSequential: Boolean,
    ) {
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_upload_document_activity_document_uploading_document_progress_message),
            "createTemplate"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runCreateTemplate(
                uploadDocuments,
                optionalMessage,
                expireIn,
                currentReminderPeriod = enableReminder,
                isEmailReminder = isEmailReminder,
                description = description,
                notes = notes,
                isSequential = isSequential
            )
        }
    }

    /**
     * The loading text depends on isForDocumentCorrection, but the tag is
     * "updateOthersSignRequest" either way.
     */
    fun saveRequest(
        enableReminder: Int,
        optionalMessage: String?,
        expireIn: String?,
        currentValidityDate: String?,
        description: String?,
        notes: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
        isSequential: Boolean,
        isEmailReminder: Boolean,
    ) {
        // A document correction shows the correction loading message. Otherwise the draft-save
        // message is shown.
        val loadingMsg : Int = if(isForDocumentCorrection) {
            R.string.zsign_sdk_document_editor_activity_send_correction_loading_message
        } else R.string.zsign_sdk_document_editor_activity_draft_save_changes_message

        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(loadingMsg),
            "updateOthersSignRequest"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runSaveRequest(
                uploadDocuments,
                optionalMessage,
                expireIn,
                currentReminderPeriod = enableReminder,
                isEmailReminder = isEmailReminder,
                currentValidityDate = currentValidityDate,
                description = description,
                notes = notes,
                isSequential = isSequential,
            )
        }
    }

    fun deleteUploadingFiles(uploadDocumentModel: DomainUploadDocumentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            runDeleteUploadingFiles(uploadDocumentModel)
        }
    }

    /**
     * The only launcher here that checks connectivity first: offline it posts NO_INTERNET and
     * returns without launching.
     */
    fun saveTemplate(
        enableReminder: Int,
        optionalMessage: String?,
        expireIn: String?,
        description: String?,
        notes: String?,
        uploadDocuments: List<DomainUploadDocumentModel>,
        isSequential: Boolean,
        isEmailReminder: Boolean,
    ) {
        if (!isNetworkAvailable()) {
            _networkState.value = NetworkState.NO_INTERNET
            return
        }
        _networkState.value = NetworkState.loading(
            zssdkUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_draft_save_changes_message),
            "save_template"
        )
        viewModelScope.launch(Dispatchers.IO) {
            runSaveTemplate(
                uploadDocuments,
                optionalMessage,
                expireIn,
                currentReminderPeriod = enableReminder,
                isEmailReminder = isEmailReminder,
                description = description,
                notes = notes,
                isSequential = isSequential,
            )
        }
    }

    /**
     * Chooses template or request details from isFromTemplate, so readIntentExtras must already
     * have set it and the ids.
     */
    fun loadDetails() {
        if (isFromTemplate) {
            _networkState.value = NetworkState.loading(
                zssdkUtil.getStringResource(R.string.zsign_sdk_loading_message),
                "template_document_details "
            )
            viewModelScope.launch(Dispatchers.IO) {
                runGetTemplateDetails()
            }
        } else {
            _networkState.value = NetworkState.loading(
                zssdkUtil.getStringResource(R.string.zsign_sdk_loading_message),
                "send_document_details"
            )
            viewModelScope.launch(Dispatchers.IO) {
                runGetRequestDetails()
            }
        }
    }

    /**
     * Unlike the other request calls, no loading state is set before launching. The result arrives
     * under "sendCorrectionRequest".
     */
    fun sendCorrectionRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            runSendCorrectionRequest()
        }
    }

    // The repository work behind the launchers above. Each runs on the IO dispatcher, so states go
    // out with postValue. In the upload helpers fileName carries the file type and requestName the
    // document's password, as the activity passes them.

    private suspend fun runUploadDocument(
        uri: Uri, fileName: String?, contentResolver: ContentResolver, requestName: String?,
        uploadCancellationTag: String, context: Context, requestTag: String, api: ZSSDKUploadProgressListener?
    ) = uploadDocument(uri, fileName.getStringOrDefault(""), contentResolver, context, null, requestName,
        uploadCancellationTag, api, requestTag)

    /**
     * Replaces a document inside the request under requestId. The outcome goes to
     * uploadDocumentState through postUploadResult.
     */
    private suspend fun runReplaceRequestDocument(
        url: Uri, fileName: String?, contentResolver: ContentResolver, documentId: String, requestName: String?,
        uploadCancellationTag: String, context: Context, requestTag: String, isKeepDocumentFields: Boolean,
        api: ZSSDKUploadProgressListener?
    ) {
        val filePart = zssdkUtil.createUploadPart(url, fileName,
            getFileNameFromUri(contentResolver, url).appendExtension(fileName), context)
        postUploadResult(signSDKRepository.replaceDocument(requestId, documentId, null, requestName, filePart,
            uploadCancellationTag, isKeepDocumentFields, api), uploadCancellationTag, requestTag)
    }

    /**
     * Template form of the replace, keyed by templateId.
     */
    private suspend fun runReplaceTemplateDocument(
        url: Uri, fileName: String?, contentResolver: ContentResolver, documentId: String, isKeepDocumentFields: Boolean,
        requestName: String?, uploadCancellationTag: String, context: Context, requestTag: String,
        api: ZSSDKUploadProgressListener?
    ) {
        val filePart = zssdkUtil.createUploadPart(url, fileName,
            getFileNameFromUri(contentResolver, url).appendExtension(fileName), context)
        postUploadResult(signSDKRepository.replaceTemplateDocument(templateId, documentId, null, requestName, filePart,
            uploadCancellationTag, isKeepDocumentFields, api), uploadCancellationTag, requestTag)
    }

    /** On failure the payload is the response's upload model, else the upload stored under uploadId. */
    private fun postUploadResult(response: Any?, uploadId: String, apiName: String) {
        // Anything that is neither Success nor Failure is ignored.
        when (response) {
            is Success<*> -> _uploadDocumentNetworkState.postValue(NetworkState.success(response.message, apiName))
            is Failure<*> -> _uploadDocumentNetworkState.postValue(NetworkState.error(response.e, apiName,
                (response.data as DomainUploadDocumentModel?) ?: signSDKRepository.getUploadDocument(uploadId)))
        }
    }

    /** Only ZSSDKFailureException becomes an error state; any other exception propagates. */
    private suspend fun runAddNewFolder(folderName: String, requestTag: String) {
        try {
            val response = signSDKRepository.addFolder(folderName)
            // The cast needs non-null data of this type, so a null response or data throws from
            // the cast instead of posting.
            _networkState.postValue(NetworkState.success(response?.message.getStringOrDefault(""), requestTag,
                response?.data as DomainRequestFolder))
        } catch (e: ZSSDKFailureException) {
            _networkState.postValue(NetworkState.error(e, requestTag))
        }
    }

    private suspend fun runAddNewType(type: String, requestTag: String) {
        try {
            val response = signSDKRepository.addType(type)
            // Same cast rule as the folder case, here for DomainRequestType.
            _networkState.postValue(NetworkState.success(response?.message.getStringOrDefault(""), requestTag,
                response?.data as DomainRequestType))
        } catch (e: ZSSDKFailureException) {
            _networkState.postValue(NetworkState.error(e, requestTag))
        }
    }

    /** Both outcomes go to networkState under apiName; only success carries the response data. */
    private suspend fun runRemoveUploadedDocument(documentId: String, apiName: String) {
        // A response that is neither Success nor Failure posts nothing and leaves the loading
        // state.
        when (val response = signSDKRepository.deleteDocument(documentId)) {
            is Success<*> -> _networkState.postValue(NetworkState.success(response.message, apiName, response.data))
            is Failure<*> -> _networkState.postValue(NetworkState.error(response.e, apiName))
        }
    }

    /**
     * Removes the document from the repository's in-memory store only, with no server call or
     * posted state.
     */
    private suspend fun runRemoveUploadedDocumentFromDB(documentId: String) =
        signSDKRepository.deleteFromInMemoryDatabase(documentId)

    /**
     * Each uploaded document's removal is its own event under "api_delete_all_document", in the
     * repository's order. A document whose id equals its local id is removed from the local
     * database first. A thrown failure ends the loop and posts one error.
     */
    private suspend fun runRemoveAllUploadedDocument() {
        try {
            // Every delete finishes before any event is posted, so the events arrive together
            // after the loop.
            val results = signSDKRepository.getUploadDocuments().map { document ->
                if (document.documentId == document.localId)
                    signSDKRepository.deleteFromInMemoryDatabase(document.localId)
                signSDKRepository.deleteDocument(document.documentId)
            }
            results.forEach { response ->
                when (response) {
                    is Success<*> -> _networkState.postValue(NetworkState.success(response.message, "api_delete_all_document"))
                    is Failure<*> -> _networkState.postValue(NetworkState.error(response.e, "api_delete_all_document"))
                }
            }
        } catch (e: ZSSDKFailureException) {
            _networkState.postValue(NetworkState.error(e, "api_delete_all_document"))
        }
    }

    /**
     * Converts to the database model before inserting.
     */
    private suspend fun runInsertDocument(uploadDocument: DomainUploadDocumentModel) =
        signSDKRepository.insertUploadDocument(uploadDocument.asDatabaseModel())

    private suspend fun runInsertDocuments(uploadDocuments: List<DomainUploadDocumentModel>) =
        signSDKRepository.insertUploadDocument(uploadDocuments.map { it.asDatabaseModel() })

    private suspend fun runReplaceOldDocument(uploadDocumentModel: DomainUploadDocumentModel) =
        signSDKRepository.replaceOldDocument(uploadDocumentModel.replacingDocumentId, uploadDocumentModel.localId)

    /** The local entry is removed on both outcomes, keyed by documentOrder. */
    private suspend fun runDeleteUploadingFiles(uploadDocumentModel: DomainUploadDocumentModel) {
        // The server result is not checked before the local removal.
        signSDKRepository.deleteDocument(uploadDocumentModel.documentId)
        signSDKRepository.deleteUploadDocumentById(uploadDocumentModel.documentOrder)
    }

    /** The user settings load after the profile request on both outcomes. */
    private suspend fun runGetCurrentUserDetails() {
        // The profile request is sent with the redirect URI from the client callback.
        val response = signSDKRepository.getCurrentUserDetails(zssdkUtil.clientCallback.getRedirectUri())
        if (response is Success<*>) userProfileDetails = response.data as DomainUser?
        // The fetched settings are read back as sending options; on failure they stay as they were.
        if (signSDKRepository.fetchAccountSettings() is Success<*>) userSendingOptions = signSDKRepository.getSendingOptions()
    }

    /** On failure requestDetails keeps its previous value. */
    private suspend fun runGetRequestDetails() {
        when (val response = signSDKRepository.getRequestDetails(requestId, true)) {
            is Success<*> -> {
                requestDetails.postValue(response.data as DomainDocumentDetails)
                _networkState.postValue(NetworkState.success(response.message, "send_document_details"))
            }
            is Failure<*> -> _networkState.postValue(NetworkState.error(response.e, "send_document_details"))
        }
    }

    /** The tag carries a trailing space, as loadDetails posts it; on failure templateDetails is unchanged. */
    private suspend fun runGetTemplateDetails() {
        when (val response = signSDKRepository.getTemplateDetails(templateId, true)) {
            is Success<*> -> {
                templateDetails.postValue(response.data as DomainTemplateDetails)
                _networkState.postValue(NetworkState.success(response.message, "template_document_details "))
            }
            is Failure<*> -> _networkState.postValue(NetworkState.error(response.e, "template_document_details "))
        }
    }

    /**
     * Success carries the response data, such as the created or updated item, while failure
     * carries only the exception. Any other value posts nothing.
     */
    private fun postRequestResult(response: Any?, apiName: String) {
        when (response) {
            is Success<*> -> _networkState.postValue(NetworkState.success(response.message, apiName, response.data))
            is Failure<*> -> _networkState.postValue(NetworkState.error(response.e, apiName))
        }
    }

    private suspend fun runCreateSelfSignRequest(uploadDocuments: List<DomainUploadDocumentModel>, optionalMessage: String?) =
        postRequestResult(signSDKRepository.createSelfSignRequest(uploadDocuments, optionalMessage), "createSelfSignRequest")

    /**
     * Type and folder are optional, so null ids are sent when nothing is selected. The validity date
     * is only sent when a validity other than -1 is set.
     */
    private suspend fun runCreateOthersSignRequest(
        uploadDocuments: List<DomainUploadDocumentModel>, optionalMessage: String?, expireIn: String?,
        currentReminderPeriod: Int, currentValidityDate: String?, description: String?, notes: String?,
        isEmailReminder: Boolean, isSequential: Boolean,
    ) = postRequestResult(signSDKRepository.createOthersRequest(uploadDocuments, optionalMessage, expireIn,
        currentReminderPeriod, isEmailReminder, selectedType.value?.typeId, selectedFolder.value?.folderId,
        if (validity.value.unboxLongOrZero() != -1L) currentValidityDate else null, description, isSequential, notes,
        _recipientDetailsList.value, deletedRecipientDetailsList), "createOthersSignRequest")

    /** Saves the loaded request in place, under the same fields as a new request. */
    private suspend fun runSaveRequest(
        uploadDocuments: List<DomainUploadDocumentModel>, optionalMessage: String?, expireIn: String?,
        currentReminderPeriod: Int, isEmailReminder: Boolean, currentValidityDate: String?, description: String?,
        notes: String?, isSequential: Boolean,
    ) = postRequestResult(signSDKRepository.updateOthersRequest(requestId, uploadDocuments, optionalMessage, expireIn,
        currentReminderPeriod, isEmailReminder, selectedType.value?.typeId, selectedFolder.value?.folderId,
        if (validity.value.unboxLongOrZero() != -1L) currentValidityDate else null, description, isSequential, notes,
        _recipientDetailsList.value, deletedRecipientDetailsList), "updateOthersSignRequest")

    /** With no recipient list nothing is sent and nothing is posted. */
    private suspend fun runCreateTemplate(
        uploadDocuments: List<DomainUploadDocumentModel>, optionalMessage: String?, expireIn: String?,
        currentReminderPeriod: Int, isEmailReminder: Boolean, description: String?, notes: String?, isSequential: Boolean,
    ) {
        val recipientList = _recipientDetailsList.value ?: return
        postRequestResult(signSDKRepository.createTemplate(uploadDocuments, optionalMessage, expireIn,
            currentReminderPeriod, isEmailReminder, selectedType.value?.typeId, selectedFolder.value?.folderId,
            description, isSequential, notes, recipientList, deletedRecipientDetailsList), "createTemplate")
    }

    private suspend fun runSaveTemplate(
        uploadDocuments: List<DomainUploadDocumentModel>, optionalMessage: String?, expireIn: String?,
        currentReminderPeriod: Int, isEmailReminder: Boolean, description: String?, notes: String?, isSequential: Boolean,
    ) {
        // Updates the template under templateId. With no recipient list it returns without
        // posting, leaving the loading state from saveTemplate in place.
        val recipientList = _recipientDetailsList.value ?: return
        postRequestResult(signSDKRepository.updateTemplate(templateId, uploadDocuments, optionalMessage, expireIn,
            currentReminderPeriod, isEmailReminder, selectedType.value?.typeId, selectedFolder.value?.folderId,
            description, isSequential, notes, recipientList, deletedRecipientDetailsList), "save_template")
    }

    /**
     * Sends the correction for the request loaded under requestId.
     */
    private suspend fun runSendCorrectionRequest() =
        postRequestResult(signSDKRepository.sendCorrectionRequest(requestId), "sendCorrectionRequest")

    /** The chosen file replaces the selected uploaded document through the upload queue. */
    private suspend fun runReplaceUploadedDocument(uploadedAttachment: UploadAttachment, replaceDocumentId: String) =
        signSDKRepository.replaceUploadedDocument(uploadedAttachment, replaceDocumentId)
}
