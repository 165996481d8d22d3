/*
 * Runs a two-step screen for building a signing request or a template. On step 0 the user adds
 * documents and details, and on step 1 the user manages recipients. A view flipper shows whichever
 * step the view model's currentViewFlipperChild holds. Files that are picked, shared or dropped
 * become NEW rows through handleSelectedDocument and insertDocument. The observed document list
 * then starts their uploads one at a time, and its counts decide whether next is enabled. The next
 * button checks the current step and hands the form values to the view model to create, save or
 * send. handleNetworkState then reacts to each named API call by showing or dismissing progress,
 * reporting an error, returning a result or opening the editor. onCreate must run before anything
 * else, because it assigns the binding, the bottom sheets and the adapters that the other methods
 * use.
 */
package com.zoho.sign.sdk.creator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTypeFilterBottomSheet
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientListAdapter
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadedDocumentListAdapter
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKCreatorViewModel
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkSendRequestOptionsBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBinding
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKFileUtil
import androidx.activity.result.PickVisualMediaRequest
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.android.gms.tasks.TaskExecutors
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.asRecipientDetailsModel
import android.content.IntentSender
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFolderFilterBottomSheet
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import java.io.File
import android.Manifest
import android.os.Build
import android.view.DragEvent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getFileNameOrDefault
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import android.content.ClipData
import android.view.ContextThemeWrapper
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.net.toUri
import com.zoho.sign.sdk.creator.viewholder.ZSSDKUploadedDocumentViewHolder
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.showEditTextDialog
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getMimeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.extension.ActionStatus
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKItemTouchHelperCallback
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.resolveThemeColor
import com.zoho.sign.sdk.extension.setCounterWithMaxLength
import com.zoho.sign.sdk.extension.setMaxLength
import com.zoho.sign.sdk.util.ZSAdaptiveSpacingItemDecoration
import com.zoho.sign.sdk.util.ZSAutoFitGridLayoutManager
import com.zoho.sign.sdk.util.ZSSDKLandscapeCustomWidthBottomSheetDialog
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.util.ZSSDKUtil
import android.view.MenuItem

/**
 * The activity implements the listener interfaces of the document adapter, the recipient adapter,
 * the popup menu, the drag helper, the date picker, both recipient dialogs and the text-entry
 * dialog. Those components therefore call back into this activity directly, and each override
 * below is an entry point that the matching component can reach at any time after onCreate.
 */
class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener,
    PopupMenu.OnMenuItemClickListener, ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    /**
     * Assigned in onCreate. Its currentList is the document list passed to hasUnsavedChanges,
     * submitDocumentUpload, submitDocumentForm, saveTemplate and createTemplate. Those calls
     * therefore send what the grid currently holds, not a separate copy kept elsewhere.
     */
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    /**
     * Offers self-sign or send-for-signature. onNextClicked shows it only for a new, non-template
     * request with no document changes, no selected request type and no fixed request type.
     */
    private lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog
    /**
     * Set in onCreate from the item touch helper that is attached to the document grid.
     * onStartDrag uses it to begin moving a card, so a drag that arrives before onCreate does
     * nothing.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Nullable, but onRecipientListChanged force-unwraps it. In onCreate the recipient observer is
     * registered only after this field is assigned, and that order keeps the unwrap from throwing.
     */
    private var recipientDetailsAdapter: ZSSDKRecipientListAdapter? = null
    /**
     * Bound to the send-options sheet's content. onCreate wires its self-sign and
     * send-for-signature buttons.
     */
    private var sendRequestOptionsSheetBinding: BottomSheetZsSdkSendRequestOptionsBinding? = null

    /**
     * Either a custom-width dialog on tablets or a plain bottom sheet dialog; onCreate makes the
     * choice. showUploadOptions, startDocumentScanner and the pick options all show or dismiss
     * this same instance.
     */
    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    /**
     * Holds the file, photo and scan option containers. onCreate sets their click listeners, and
     * it shows the scan container only for one product name.
     */
    private var uploadDocOptionsSheetBinding: BottomSheetZsSdkUploadDocumentOptionsBinding? = null

    /**
     * Holds "-1" until applySelectedType stores a type id. showTypeFilterBottomSheet passes it to
     * the sheet as the current selection.
     */
    private var selectedTypeId: String = "-1"
    /**
     * Holds "-1" until onFolderSelected stores a folder id. showFolderFilterSheet passes it to the
     * sheet as the current selection.
     */
    private var selectedFolderId: String = "-1"
    /**
     * Scoped to this activity through ViewModelProvider, so it survives a rotation. This is why
     * onCreate loads details, reads shared data or opens the upload sheet only when
     * savedInstanceState is null.
     */
    val creatorViewModel: ZSSDKCreatorViewModel by lazy {
        ViewModelProvider(this)[ZSSDKCreatorViewModel::class.java]
    }

    /** The same view model under the name the helpers and listeners use. */
    internal val viewModel: ZSSDKCreatorViewModel
        get() = creatorViewModel
    /**
     * Assigned in onCreate from the inflated layout. Almost every method reads views through it,
     * so none of them may run earlier.
     */
    private lateinit var binding: ActivityCreatorBinding
    /**
     * Every pick, gallery, capture and selection handler resets this to zero before it handles its
     * files.
     */
    private var totalSelectedFileSize :Float = 0f

    /**
     * Passed to checkReadStoragePermission by openFilePicker. When the user grants the storage
     * permission, the picker opens again. A denial ends the flow without a message.
     */
    private val openFilePickerPermissionRequestLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { canOpenFilePicker ->
        if (canOpenFilePicker) openFilePicker()
    }

    /**
     * openFilePicker launches this instead of filePickerLauncher while the view model is in
     * replace mode. In that mode the intent also turns multiple selection off.
     */
    private val replaceFilePickerLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Receives the OPEN_DOCUMENT result when files are being added. A multi-file pick arrives as
     * clipData and goes to addClipDataDocuments, which applies its own count limit. A single pick
     * arrives as data and is checked here against UPLOAD_DOCUMENT_MAX_COUNT before it is added.
     */
    private val filePickerLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        getZsSdkUtil().onActivityResultReceived()
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            val clipData = resultData?.clipData
            totalSelectedFileSize = 0f
            // clipData is tested first and the handler returns right after it. The single-uri path
            // below therefore runs only when no clipData came back.
            if (clipData != null) {
                addClipDataDocuments(clipData, false)
                return@registerForActivityResult
            }
            // This counts the one incoming file. With 40 files already listed, 40 + 1 > 40 shows
            // the count error and nothing is added. With 39 files listed, 39 + 1 is not above 40,
            // so the file goes through.
            if (creatorViewModel.getTotalFilesCount() + 1 > UPLOAD_DOCUMENT_MAX_COUNT) {
                val errorMessage = getString(R.string.zsign_sdk_maximum_file_count_error_message)
                showErrorDialog(errorMessage)
                return@registerForActivityResult
            }
            // onDocumentReceived uses the current total as the new row's documentOrder. A file
            // picked while three are listed is stored with order 3.
            resultData?.data?.let { uri -> onDocumentReceived(uri) }
        }
    }

    /**
     * The photo picker contract allows at most 10 images per pick. The callback receives the
     * chosen uris as a list, and that list is empty when the user closes the picker without
     * choosing.
     */
    private val galleryPickerLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(10)
    ) {
        // The list is copied into an ArrayList before anything else reads it.
        val selectedFiles = ArrayList(it)
        getZsSdkUtil().onActivityResultReceived()
        totalSelectedFileSize = 0f
        // An empty selection ends the handler after the util has been notified and the size has
        // been reset.
        if(selectedFiles.isNullOrEmpty()) return@registerForActivityResult
        // The whole batch is refused if it would pass the limit. With 35 files listed and 6
        // picked, 41 > 40 shows the error and none of the six is added. With 5 picked, all five go
        // through.
        if(creatorViewModel.getTotalFilesCount().plus(selectedFiles.size) > UPLOAD_DOCUMENT_MAX_COUNT) {
            val errorMessage = getString(R.string.zsign_sdk_maximum_file_count_error_message)
            showErrorDialog(errorMessage)
            return@registerForActivityResult
        }
        // Each image is added with the current total as its order, in the order the picker
        // returned them.
        selectedFiles.forEach { uri -> onDocumentReceived(uri) }
    }

    /**
     * openGallery launches this single-image picker instead of galleryPickerLauncher while the
     * view model is in replace mode.
     */
    private val replaceGalleryPickerLauncher = registerForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { }

    /**
     * Passed to checkReadStoragePermission by openGallery. Once the permission is granted, the
     * gallery picker opens again.
     */
    private val openGalleryPermissionRequestLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { canOpenGallery ->
        if (canOpenGallery) openGallery()
    }

    /**
     * The scanner is asked to return its result only as a PDF.
     */
    private val options =
        GmsDocumentScannerOptions.Builder().setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF).build()
    /**
     * The scanner client is built when the activity is constructed, from the options above.
     * startDocumentScanner reuses it for each scan.
     */
    private val scanner: GmsDocumentScanner = GmsDocumentScanning.getClient(options)

    /**
     * Launches the IntentSender that the scanner hands back. Both startDocumentScanner and
     * launchScanner use it.
     */
    private val scannerLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * onCreate creates this only for a new, non-template, non-self-sign request when drafting is
     * not allowed. handlePermissionResult dismisses it in the same case.
     */
    private var permissionSnackBar: Snackbar? = null

    /**
     * Holds the limits and several extension functions on this activity. Because the extensions
     * are declared inside the class, they can reach its private fields and methods as member
     * methods do.
     */
    companion object {
        const val FILE = "file"
        /**
         * validateAndSubmit compares against the literal 2 rather than reading this constant.
         */
        const val MAX_MANAGING_RECIPIENT_ALLOWED = 2
        /**
         * openAddRecipient compares against the literal 25. The member recipient checks use
         * MAX_RECIPIENTS instead.
         */
        const val MAX_RECIPIENT_ALLOWED = 25
        /**
         * The same file limit also appears as the literal 40 in onUploadedDocumentsChanged,
         * onUploadDragEvent, addClipDataDocuments and showDocumentCount, so a change to the limit
         * touches all of them.
         */
        const val UPLOAD_DOCUMENT_MAX_COUNT = 40
        /**
         * showDocumentSize prints the literal "40" next to the total in megabytes rather than
         * reading this constant.
         */
        const val UPLOAD_DOCUMENT_MAX_SIZE = 40

        /**
         * Used by the member add-recipient checks, by onRecipientListChanged and by
         * updateTotalRecipient to hide the add row once the list is full.
         */
        private const val MAX_RECIPIENTS = 25

        /**
         * Used only by onDocumentsSelected for its batch count check.
         */
        private const val MAX_FILE_COUNT = 40

        const val TAG = "ZSSDKCreatorActivity"

        /**
         * Handles a file-pick result in much the same way as filePickerLauncher. Each clip item is
         * added with the count read at that moment plus its index as documentOrder: with 3 files
         * listed, items 0, 1 and 2 are stored with 3, 4 and 5. A single uri goes through
         * onDocumentReceived.
         */
        fun ZSSDKCreatorActivity.onFilePickerResult(result: ActivityResult) {
            getZsSdkUtil().clearExternalActivityFlag()
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val clipData = data?.clipData
                totalSelectedFileSize = 0F
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    var i = 0
                    while (i < itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        handleSelectedDocument(uri, creatorViewModel.getTotalFilesCount()+i)
                        i++
                    }
                } else {
                    (data?.data)?.let { uri ->
                        onDocumentReceived(uri)
                    }
                }
            }
        }

        /**
         * Opens the default add-recipient dialog. The dialog is seeded with a recipient from
         * createDefaultRecipient, which is given the current send-in-order switch state. The
         * dialog opens only while fewer than 25 recipients are listed; at 25 the user gets the
         * maximum-recipient toast instead.
         */
        fun ZSSDKCreatorActivity.openAddRecipient(){
            val currentRecipientsListSize = creatorViewModel.getRecipientDetailsListLiveData().value?.size
            if(currentRecipientsListSize.unboxIntOrZero() < 25){
                ZSSDKAddRecipientFragment.showRecipientDialogDefault(
                    supportFragmentManager,
                    creatorViewModel.isFromTemplate(),
                    creatorViewModel.createDefaultRecipient(binding.recipientSendInOrderSwitch.isChecked),
                    binding.recipientSendInOrderSwitch.isChecked
                )
            }
            else{
                val errorMessage = getString(R.string.zsign_sdk_maximum_recipient_error_message)
                showCustomToast(errorMessage, 0)
            }
        }

        /**
         * A null folder leaves both the dropdown text and selectedFolderId unchanged, so a
         * selection cannot be cleared through this method. The selectedFolder observer set up in
         * onCreate calls it, as does onFolderIdChanged.
         */
        fun ZSSDKCreatorActivity.onFolderSelected(folder: DomainRequestFolder?) {
            if (folder != null) {
                 // The displayed name and the stored id are updated together.
                 // showFolderFilterSheet later passes this id back as the current selection.
                 binding.folder.dropDownEditTxt.setText(folder.folderName)
                 selectedFolderId = folder.folderId
            }
        }

        /**
         * Observer of the document list from getUserProfileFlow. It adds up the size of the
         * uploaded rows and fills an empty name field from the first document. It updates the
         * counters, the view model totals and the adapter flags, starts at most one pending
         * upload, and enables next only when every row is uploaded.
         */
        fun ZSSDKCreatorActivity.onUploadedDocumentsChanged(uploadedDocumentList: List<DomainUploadDocumentModel>?) {
            if (!uploadedDocumentList.isNullOrEmpty()) {
                // Only rows marked UPLOADED or NEWLY_UPLOADED count toward the size. Two uploaded
                // rows of 2 MB and 3 MB plus a 10 MB row still uploading give a total of 5.
                var totalSize = 0f
                uploadedDocumentList.forEach {
                    if (it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status)
                        totalSize += it.documentSize.bytesToMegabytes()
                }

                val firstUploadedDoc = uploadedDocumentList.first()
                // The name is filled only when the first row in list order is uploaded and the
                // name field is blank, so a name the user typed is never replaced.
                if (firstUploadedDoc.status == DocumentUploadStatus.UPLOADED.status || firstUploadedDoc.status == DocumentUploadStatus.NEWLY_UPLOADED.status) {
                    val requestedName = firstUploadedDoc.documentName.getFileNameOrDefault()
                    if (binding.uploadDocNameETxt.text?.trim().isNullOrEmpty()) {
                        binding.uploadDocNameETxt.setText(requestedName)
                        // When the field has focus, the cursor moves to the end of the inserted
                        // name so that typing continues after it.
                        if (binding.uploadDocNameETxt.isFocused) binding.uploadDocNameETxt.setSelection(requestedName.length)
                    }
                }
                showDocumentCount(uploadedDocumentList.size)
                showDocumentSize(totalSize)
                // The count and size are stored in the view model. addClipDataDocuments reads
                // totalFilesCount directly for its limit check.
                creatorViewModel.totalFilesCount = uploadedDocumentList.size
                creatorViewModel.totalFileSizeInMB = totalSize
                // setHasUpload receives true only when fewer than 40 rows are listed and the
                // request is still editable.
                uploadedDocumentsAdapter.setHasUpload(uploadedDocumentList.size < 40 && creatorViewModel.isRequestEditable())
                uploadedDocumentsAdapter.setRequestStatus(creatorViewModel.getRequestStatus())
                uploadedDocumentsAdapter.setRequestEditable(creatorViewModel.isRequestEditable())
                // The status and editability flags are set before submitList, so rows bound from
                // this list see the current values.
                uploadedDocumentsAdapter.submitList(uploadedDocumentList)

                // Start the next pending upload only when no document is uploading or failed for size
                if (uploadedDocumentList.none { it.status == DocumentUploadStatus.UPLOADING.status || it.status == DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status }) {
                    // Only the first NEW or RETRY row in list order is started, and the break
                    // stops the loop right after it, even when offline. For the list [UPLOADED,
                    // NEW, RETRY] only the NEW row starts. For [UPLOADING, NEW] nothing starts,
                    // because the guard above fails. Any later row waits for another emission of
                    // the list.
                    for (document in uploadedDocumentList) {
                        if (document.status == DocumentUploadStatus.NEW.status || document.status == DocumentUploadStatus.RETRY.status) {
                            if (isNetworkAvailable()) {
                                uploadDocument(document)
                            } else {
                                // When offline, the row keeps its NEW or RETRY status and only the
                                // toast is shown.
                                showNoNetworkToast()
                            }
                            break
                        }
                    }
                }
                val uploadedDocsList = uploadedDocumentList.filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }
                // Next is enabled only when every row is uploaded. Three rows with one still NEW
                // give 2 against 3, so next stays disabled.
                val areAllDocsUploaded = (uploadedDocsList.size == uploadedDocumentList.size)
                binding.uploadDocContainer.visibility = View.VISIBLE
                binding.uploadDocEmptyContainer.visibility = View.GONE
                setNextButtonEnabled(areAllDocsUploaded)

            } else {
                // A null or empty list shows the empty-state container, disables next and resets
                // the shown count, the shown size and the stored count to zero.
                uploadedDocumentsAdapter.submitList(emptyList())
                binding.uploadDocContainer.visibility = View.GONE
                binding.uploadDocEmptyContainer.visibility = View.VISIBLE
                setNextButtonEnabled(false)
                showDocumentCount(0)
                showDocumentSize(0f)
                creatorViewModel.totalFilesCount = 0
            }
        }

         /**
          * Handles drag-and-drop onto the upload page. While exactly 40 files are listed, every
          * event returns false and nothing is shown or added. It returns true only for a supported
          * start and for a drop.
          */
         fun ZSSDKCreatorActivity.onUploadDragEvent(dragEvent: DragEvent): Boolean {
            if(creatorViewModel.getTotalFilesCount() != 40) {
                when(dragEvent.action){
                    DragEvent.ACTION_DRAG_STARTED ->{
                        // The options sheet is dismissed so that it does not cover the page while
                        // something is being dragged over it.
                        if(uploadDocumentOptionsBottomSheet.isShowing)uploadDocumentOptionsBottomSheet.dismiss()
                        val clipDescription = dragEvent.clipDescription
                        if(clipDescription != null) {
                            ZSSDKFileUtil.getSupportedMimeTypes().forEach {
                                if (clipDescription.hasMimeType(it)) {
                                    // Returning true for a supported MIME type keeps this view
                                    // receiving the drag. Unsupported types fall through to false,
                                    // so no further drag events arrive and the overlay is never
                                    // shown.
                                    binding.uploadDocDragAndDropView.isVisible = true
                                    return true
                                }
                            }
                        }
                    }
                    // requestDragAndDropPermissions grants read access to the dropped content
                    // uris. addClipDataDocuments is called with true so that it copies each file
                    // into the cache before release revokes that access.
                    DragEvent.ACTION_DROP -> {
                        val clipData = dragEvent.clipData
                        val dragAndDropPermissions = requestDragAndDropPermissions(dragEvent)
                        clipData?.let {
                            addClipDataDocuments(clipData,true)
                        }
                        // Released after every item has been copied. A uri kept past this point
                        // would lose the access that the drop granted.
                        dragAndDropPermissions.release()
                        return true
                    }
                    // The overlay is hidden when the drag ends, whether or not anything was
                    // dropped.
                    DragEvent.ACTION_DRAG_ENDED -> {
                        binding.uploadDocDragAndDropView.isVisible = false
                        return false
                    }
                }

            }

            return false
         }
    }

    /**
     * Decides what back does. An edit screen with no unsaved changes closes at once, and sets
     * result 47 first for a correction request. On the recipient step, a template goes back to
     * step 0 and anything else asks for confirmation with code 36. On step 0, any listed file asks
     * for confirmation; with none, the screen closes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // hasUnsavedChanges runs only when isEditDetails is true, because the && stops at the
            // first false value.
            if(creatorViewModel.isEditDetails() && !hasUnsavedChanges()) {
                 if(creatorViewModel.getRequestStatus() == RequestStatus.CORRECTION.status) {
                     setResult(47)
                 }
                finish()
                return
            }

            if (binding.creatorViewFlipper.displayedChild == 1) {
                if (creatorViewModel.isFromTemplate()) {
                    // These slide-in-from-left and slide-out-to-right animations are the reverse
                    // of the ones that goToNextStep sets, so the return looks like the opposite
                    // motion.
                    val fromRightAnim =
                        AnimationUtils.loadAnimation(this@ZSSDKCreatorActivity, R.anim.sign_sdk_slide_in_left)
                    val toRightAnim =
                        AnimationUtils.loadAnimation(this@ZSSDKCreatorActivity, R.anim.sign_sdk_slide_out_right)
                    binding.creatorViewFlipper.setInAnimation(fromRightAnim)
                    binding.creatorViewFlipper.setOutAnimation(toRightAnim)
                    // The flipper is set directly here, followed by a toolbar refresh, rather than
                    // through currentViewFlipperChild as goToNextStep does.
                    binding.creatorViewFlipper.displayedChild = 0
                    updateToolbarForStep()
                } else {
                    showExitConfirmationDialog(36)
                }
            } else {
                if (creatorViewModel.getTotalFilesCount() > 0) {
                    // A new request is asked with code 26, the discard question. An edit screen
                    // with files is asked with code 36, the save-first question.
                    showExitConfirmationDialog(if (!creatorViewModel.isEditDetails()) 26 else 36)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Reads every editable field in the same way submitDocumentForm does, and lets the view model
     * compare them with what was loaded. Only the back callback calls it, and only for edit
     * screens.
     */
    private fun hasUnsavedChanges(): Boolean {
        val documents = uploadedDocumentsAdapter.currentList
        // getTrimmedText returns null for a blank field, so an empty name and a name of only
        // spaces compare the same.
        val docName = binding.uploadDocNameETxt.getTrimmedText()
        val expiryDays = binding.expiresInDaysEditTV.getTrimmedText()
        // The reminder days go through parseIntOrDefault, the same parse used when the form is
        // submitted.
        val reminderDays = binding.reminderEditTV.text.toString().trim().parseIntOrDefault()
        // nullIfBlank is applied to the validity text so that a blank dropdown is passed in the
        // same form the submit calls use.
        val validTill = binding.validTill.dropDownEditTxt.text.toString().trim().nullIfBlank()
        val note = binding.descriptionEditTV.getTrimmedText()
        val recipientNote = binding.recipientNoteEditTV.getTrimmedText()
        val enableRecipientOrder = binding.recipientSendInOrderSwitch.isChecked
        val enableAutomaticReminder = binding.automaticReminderSwitch.switchToggle.isChecked
        return creatorViewModel.hasUnsavedChanges(
            currentReminderPeriod = reminderDays,
            optionalMessage = docName,
            expireIn = expiryDays,
            currentValidityDate = validTill,
            description = note,
            notes = recipientNote,
            uploadDocuments = documents,
            isSequential = enableRecipientOrder,
            isEmailReminder = enableAutomaticReminder
        )
    }

    // Request code 26 asks to discard the upload, any other asks to save the changes first.
    private fun showExitConfirmationDialog(requestCode: Int) {
        val title = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text)
        // Only the message depends on the code. The title and both buttons are the same for 26 and
        // 36.
        val message = if (requestCode == 26) {
            getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_message)
        } else {
            getString(R.string.zsign_sdk_upload_document_activity_document_exit_to_save_confirmation_message)
        }
        val negativeText = getString(R.string.zsign_sdk_no)
        val positiveText = getString(R.string.zsign_sdk_yes)
        val fragmentManager = supportFragmentManager
        // The dialog is cancelable, and its callback closes the activity only on a positive click.
        // Any other outcome leaves the screen as it was.
        ZSSDKAlertDialogHelper.showConfirmationDialog(
            title, message, negativeText, positiveText, true, requestCode, fragmentManager
        ) { dialogListener ->
            if ((dialogListener as? DialogListener)?.isPositiveClicked == true) {
                finish()
            }
        }
    }

    /**
     * Builds the label used in validation messages. With name N and email E the label is "E (N)".
     * With only a name it is N. With no name it falls back to the email through
     * getStringOrDefault.
     */
    fun getRecipientDisplayName(details: RecipientDetails): String {
        val recipientName = details.recipientName
        if (!recipientName.isNullOrEmpty()) {
            val recipientEmail = details.recipientEmail
            if (!recipientEmail.isNullOrEmpty()) {
                return "${details.recipientEmail} (${details.recipientName})"
            }
            return getStringOrDefault(details.recipientName, "")
        }
        return getStringOrDefault(details.recipientEmail, "")
    }

    fun openFilePicker() {
        if (checkReadStoragePermission(openFilePickerPermissionRequestLauncher)) {
            // The action string is Intent.ACTION_OPEN_DOCUMENT, and the extras below are
            // EXTRA_MIME_TYPES and EXTRA_ALLOW_MULTIPLE.
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.type = "*/*"
            intent.putExtra("android.intent.extra.MIME_TYPES", ZSSDKFileUtil.getSupportedMimeTypes())
            // Multiple selection is allowed only when documents are being added. Replacing a
            // document takes exactly one file.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", !creatorViewModel.isReplaceDocument())
            if (creatorViewModel.isReplaceDocument()) {
                replaceFilePickerLauncher.launch(intent, null)
                return
            }
            filePickerLauncher.launch(intent, null)
        }
    }

    /**
     * Offers images only. Replace mode uses the single-image launcher, and any other mode uses the
     * launcher that allows up to 10 images.
     */
    fun openGallery() {
        if (checkReadStoragePermission(openGalleryPermissionRequestLauncher)) {
            val mediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            if (creatorViewModel.isReplaceDocument()) {
                replaceGalleryPickerLauncher.launch(mediaRequest, null)
                return
            }
            galleryPickerLauncher.launch(mediaRequest, null)
        }
    }

    /**
     * Tapping the row container forwards to the dropdown field's click, so both the row and the
     * field run the same function.
     */
    fun setDropDownClickListener(itemBinding: CreatorAdditionalDetailsItemBinding, function: () -> Unit) {
        itemBinding.container.setOnClickListener { itemBinding.dropDownEditTxt.performClick() }
        itemBinding.dropDownEditTxt.setOnClickListener { function() }
    }

    /**
     * The tag check stops a second sheet from stacking on the first when the row is tapped again
     * quickly. The bundle passes the current selectedTypeId, which is "-1" before any type is
     * chosen.
     */
    fun showTypeFilterBottomSheet() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("type_filter_bottom_sheet") == null) {
            val sheet = ZSSDKTypeFilterBottomSheet()
            val bundle = Bundle()
            // Gson turns null into the JSON text null, so no default type is passed to the sheet.
            bundle.putString("default_type", getGson().toJson(null))
            bundle.putBoolean("add_new_type", true)
            bundle.putBoolean("show_clear_button", false)
            bundle.putInt("extra_selected_position_item", -1)
            bundle.putString("extra_selected_type_id", selectedTypeId)
            sheet.arguments = bundle
            sheet.show(fragmentManager, "type_filter_bottom_sheet")
        }
    }

    /**
     * Ignored while the view model's network state is LOADING, which blocks repeated taps during a
     * save. When offline it shows a toast and stops. On step 0 it checks the name and then
     * uploads, shows the send-options sheet, starts the send-request check or moves on. On step 1
     * it runs validateAndSubmit(false).
     */
    fun onNextClicked() {
        val state: NetworkState? = creatorViewModel.networkState.value
        if (state?.status == NetworkStatus.LOADING) return
        if (!isNetworkAvailable()) {
            showNoNetworkToast()
            return
        }
        hideKeyboard()
        when (binding.creatorViewFlipper.displayedChild) {
            0 -> {
                val text = binding.uploadDocNameETxt.text
                // A blank or all-space name stops here, with the template wording or the document
                // wording depending on the mode.
                if (text?.trim().isNullOrEmpty()) {
                    if (creatorViewModel.isFromTemplate()) {
                        binding.uploadDocNameContainer.error =
                            getString(R.string.zsign_sdk_template_name_error_message)
                        return
                    }
                    binding.uploadDocNameContainer.error =
                        getString(R.string.zsign_sdk_document_name_error_message)
                    return
                }
                // An error already showing on the name field, such as one set by its length limit,
                // stops the step and brings up the keyboard on the field.
                if (binding.uploadDocNameContainer.isErrorEnabled) {
                    val uploadDocNameETxt = binding.uploadDocNameETxt
                    uploadDocNameETxt.showKeyboard()
                    return
                }
                // When drafting is not allowed for a non-template request, the documents are
                // submitted straight away. navigateAfterUpload is set first for the view model to
                // read once the upload completes.
                if (!isDraftAllowed() && !creatorViewModel.isFromTemplate()) {
                    creatorViewModel.navigateAfterUpload = true
                    submitDocumentUpload()
                    return
                }
                // With no request type selected, a fresh request shows the send-options sheet. A
                // request with document changes submits them. Any other case goes straight to the
                // recipient step.
                if (!creatorViewModel.isRequestTypeSelected()) {
                    if (!creatorViewModel.isFromTemplate() && !creatorViewModel.hasDocumentChanges() &&
                        !creatorViewModel.isEditDetails() && !creatorViewModel.isRequestTypeFixed()
                    ) {
                        sendRequestOptionsBottomSheet.show()
                        return
                    }
                    if (creatorViewModel.hasDocumentChanges()) {
                        submitDocumentUpload()
                        return
                    }
                    goToNextStep()
                    return
                }
                if (creatorViewModel.isSendRequest()) {
                    handleSendRequestClick()
                    return
                }
                // With a type selected, a request that is not a send request submits only when its
                // documents changed. With no changes the tap does nothing.
                if (creatorViewModel.hasDocumentChanges()) {
                    submitDocumentUpload()
                }
            }
            1 -> validateAndSubmit(false)
        }
    }

    /**
     * The options sheet is dismissed first. The ML Kit scanner client then produces an
     * IntentSender, which is launched on the main thread executor. A failure shows the exception's
     * localized message, or an empty message when it has none.
     */
    fun startDocumentScanner() {
        uploadDocumentOptionsBottomSheet.dismiss()
        val scanTask = scanner.getStartScanIntent(this)
        scanTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { intentSender ->
            scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }
        scanTask.addOnFailureListener { exception ->
            showErrorDialog(exception.localizedMessage.orEmpty())
        }
    }

    private val editorLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Adds a batch of uris as a unit. If the current total plus the batch size exceeds
     * MAX_FILE_COUNT, an error is shown and nothing is added. Otherwise each uri gets the current
     * total plus its index as its order: with 2 files listed, three uris get orders 2, 3 and 4.
     */
    private fun onDocumentsSelected(uris: List<Uri>) {
        getZsSdkUtil().clearExternalActivityFlag()
        totalSelectedFileSize = 0f
        val size = uris.size
        if (creatorViewModel.getTotalFilesCount() + size > MAX_FILE_COUNT) {
            showErrorDialog(getString(R.string.zsign_sdk_maximum_file_count_error_message))
            return
        }
        uris.forEachIndexed { index, uri ->
            handleSelectedDocument(uri, creatorViewModel.getTotalFilesCount() + index)
        }
    }

    /**
     * A null uri, as from a cancelled capture, ends the handler after the flag and the size have
     * been reset.
     */
    private fun onDocumentCaptured(uri: Uri?) {
        getZsSdkUtil().clearExternalActivityFlag()
        totalSelectedFileSize = 0f
        if (uri == null) {
            return
        }
        handleSelectedDocument(uri, creatorViewModel.getTotalFilesCount() + 1)
    }

    /**
     * The new row's order is the current total, so a file received while four are listed is stored
     * with order 4.
     */
    private fun onDocumentReceived(uri: Uri) {
        handleSelectedDocument(uri, creatorViewModel.getTotalFilesCount())
    }

    /**
     * Shows the reminder days field while the switch is on. An empty field is filled from the
     * user's default reminder days. A field that already has text is scrolled into view instead.
     * Turning the switch off hides the field, clears its focus and closes the keyboard.
     */
    private fun handleReminderToggle(buttonView: CompoundButton, isChecked: Boolean) {
        binding.reminderTxtLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (isChecked) {
            val reminderText = binding.reminderEditTV.text
            if (reminderText.isNullOrEmpty()) {
                binding.reminderEditTV.setText(creatorViewModel.userSendingOptions?.automaticReminderInDays.parseIntOrDefault().toString())
            } else {
                // The layout was only just made visible, so the scroll waits 100 ms for the layout
                // pass that gives reminderTxtLayout its final top position.
                binding.recipientScrollView?.postDelayed({
                    binding.recipientScrollView?.let { sv ->
                        sv.smoothScrollTo(0, binding.reminderTxtLayout.top)
                    }
                }, 100)
            }
        } else {
            binding.reminderEditTV.clearFocus()
            val reminderEditTV = binding.reminderEditTV
            reminderEditTV.clearFocus()
            // The keyboard is closed through InputMethodManager with the field's window token.
            // Clearing focus alone does not hide it.
            val inputMethodManager =
                reminderEditTV.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(reminderEditTV.windowToken, 0)
        }
    }

    /**
     * Observer of currentViewFlipperChild, so every step change posted through the view model
     * flips the view and refreshes the toolbar and the next button together.
     */
    private fun setCreatorViewFlipperChild(index: Int) {
        binding.creatorViewFlipper.displayedChild = index
        updateToolbarForStep()
    }

    /**
     * Adds the signed-in user as a recipient while fewer than MAX_RECIPIENTS are listed, and
     * passes along the send-in-order switch state. At the limit it shows the maximum-recipient
     * toast.
     */
    private fun onAddSelfRecipientClicked() {
        val recipients = creatorViewModel.recipientDetailsListLiveData.value
        if (recipients?.size.unboxIntOrZero() < MAX_RECIPIENTS) {
            creatorViewModel.addCurrentUserRecipient(binding.recipientSendInOrderSwitch.isChecked)
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    /**
     * Same check and call as onAddSelfRecipientClicked. This one is bound to the add-me button
     * inside the recipient list, while the other is bound to the empty-state button.
     */
    private fun onAddSelfRecipientOptionClicked() {
        val recipients = creatorViewModel.recipientDetailsListLiveData.value
        if (recipients?.size.unboxIntOrZero() < MAX_RECIPIENTS) {
            creatorViewModel.addCurrentUserRecipient(binding.recipientSendInOrderSwitch.isChecked)
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    /**
     * Both add-recipient buttons come here. The dialog opens through
     * ZSSDKAddRecipientFragment.show, with a default recipient built for the current send-in-order
     * state.
     */
    private fun onAddRecipientClicked() {
        val recipients = creatorViewModel.recipientDetailsListLiveData.value
        if (recipients?.size.unboxIntOrZero() < MAX_RECIPIENTS) {
            ZSSDKAddRecipientFragment.show(
                supportFragmentManager,
                creatorViewModel.isFromTemplate(),
                creatorViewModel.createDefaultRecipient(binding.recipientSendInOrderSwitch.isChecked),
                binding.recipientSendInOrderSwitch.isChecked
            )
            return
        }
        showCustomToast(getString(R.string.zsign_sdk_maximum_recipient_error_message), 0)
    }

    /**
     * Observer of the recipient list. It hides the add row at exactly MAX_RECIPIENTS or while the
     * request is IN_PROGRESS, and it hands the adapter the flattened form of the list. It rebinds
     * the one row the view model marked as changed, and on the recipient step it ties next to the
     * document grid having rows.
     */
    private fun onRecipientListChanged(list: List<RecipientDetails>?) {
        if (!list.isNullOrEmpty()) {
            binding.addRecipientGroup.visibility =
                if (list.size != MAX_RECIPIENTS && creatorViewModel.requestStatus != RequestStatus.IN_PROGRESS.status) View.VISIBLE
                else View.GONE
            recipientDetailsAdapter!!.submitList(ZSSDKCreatorViewModel.getFlattenedRecipients(list))
            val model = creatorViewModel
            // The marked row is looked up in the adapter's list and rebound, and then the mark is
            // cleared, so each mark causes a single rebind.
            if (model.notifyChangedSubActionHolder != null) {
                val index = recipientDetailsAdapter!!.currentList.indexOf(model.notifyChangedSubActionHolder)
                recipientDetailsAdapter!!.notifyItemChanged(index)
                model.clearNotifyChangedSubAction()
            }
            binding.recipientEmpty.visibility = View.GONE
            binding.recipientViewContainer.visibility = View.VISIBLE
            if (binding.creatorViewFlipper.displayedChild != 0) {
                setNextButtonEnabled(uploadedDocumentsAdapter.currentList.size > 0)
            }
            // When exactly one recipient is listed, a ScrollToViewRunnable for recipientContainer
            // is posted so that it runs after the next layout.
            if (list.size == 1) {
                binding.recipientScrollView.post(ScrollToViewRunnable(binding.recipientScrollView, binding.recipientContainer, 0))
            }
        } else {
            // The list is cleared, all rows are redrawn, the empty state is shown, and next is
            // disabled on the recipient step.
            recipientDetailsAdapter!!.submitList(null)
            recipientDetailsAdapter!!.notifyDataSetChanged()
            binding.recipientEmpty.visibility = View.VISIBLE
            binding.recipientViewContainer.visibility = View.GONE
            if (binding.creatorViewFlipper.displayedChild != 0) {
                setNextButtonEnabled(false)
            }
            recipientDetailsAdapter!!.submitList(null)
        }
    }

    /**
     * When drafting is not allowed, the permission snackbar is dismissed first. In every case the
     * upload options sheet opens in add mode.
     */
    private fun handlePermissionResult() {
        if (!isDraftAllowed()) {
            permissionSnackBar?.dismiss()
        }
        showUploadOptions(false)
    }

    /**
     * isForSelfSign is set before the submit, so submitDocumentUpload takes the
     * createSelfSignRequest branch unless the screen is editing existing details.
     */
    private fun onSendRequestOptionSelected() {
        sendRequestOptionsBottomSheet.dismiss()
        creatorViewModel.isForSelfSign = true
        submitDocumentUpload()
    }

    /**
     * The sheet is dismissed before the picker opens, so it is not left showing when the user
     * returns.
     */
    private fun onPickDocumentOptionSelected() {
        uploadDocumentOptionsBottomSheet.dismiss()
        openFilePicker()
    }

    private fun onCaptureDocumentOptionSelected() {
        uploadDocumentOptionsBottomSheet.dismiss()
        startDocumentScanner()
    }

    /**
     * A value of -1 shows the forever option text. Any other value is shown as a day/month/year
     * date. Observes the view model's validity, which is fed by onDateSelected and the loaded
     * details.
     */
    private fun updateValidityText(expiresOn: Long?) {
        binding.validTill.dropDownEditTxt.setText(
            if (expiresOn!! == -1L) getString(R.string.zsign_sdk_validity_forever_option_name) else expiresOn.formatDate("dd/MM/yyyy")
        )
    }

    /**
     * Observer of requestDetails. A null value is ignored. It fills the form from a loaded
     * request, then sets isForSelfSign, validity, folder, type and recipients on the view model.
     * Those LiveData values update the date text, the folder and type dropdowns and the recipient
     * list through their own observers.
     */
    internal fun populateFromDocumentDetails(details: DomainDocumentDetails?) {
        val document = details ?: return
        binding.uploadDocNameETxt.setText(document.requestName)
        binding.descriptionEditTV.setText(document.description)
        val notes = document.notes
        // HTML tags are removed with a non-greedy match, so "<b>Hi</b>" becomes "Hi". Null or
        // empty notes are passed through unchanged.
        binding.recipientNoteEditTV.setText(if (notes.isNullOrEmpty()) notes else notes.replace(Regex("\\<.*?\\>"), ""))
        // An IN_PROGRESS request hides the add row and locks the send-in-order switch, so its
        // recipients cannot be added to or reordered here.
        binding.addRecipientGroup.visibility =
            if (document.requestStatus == RequestStatus.IN_PROGRESS.status) View.GONE
            else View.VISIBLE
        binding.recipientSendInOrderSwitch.isEnabled =
            document.requestStatus != RequestStatus.IN_PROGRESS.status
        binding.recipientSendInOrderSwitch.isChecked = document.isSequential
        binding.automaticReminderSwitch.switchToggle.isChecked = document.emailReminders
        binding.expiresInDaysEditTV.setText(document.expirationDays.toString())
        binding.reminderEditTV.setText(document.reminderPeriod.toString())
        hideKeyboard()

        creatorViewModel.isForSelfSign = document.isSelfSign
        creatorViewModel.validity.value = document.validity
        creatorViewModel.selectedFolder.value =
            document.folderId?.let { creatorViewModel.findFolderById(it) }
        creatorViewModel.selectedType.value =
            document.requestTypeId?.let { creatorViewModel.findTypeById(it) }
        creatorViewModel.setRecipients(document.actions.asRecipientDetailsModel())
    }

    /**
     * Observer of templateDetails. It fills the same fields as populateFromDocumentDetails but
     * leaves the add row, the order switch, isForSelfSign and validity alone. The type is always
     * looked up, because the template's type id is passed to findTypeById without a null check.
     */
    internal fun populateFromTemplate(details: DomainTemplateDetails?) {
        val templateDetail = details ?: return
        binding.uploadDocNameETxt.setText(templateDetail.templateName)
        binding.descriptionEditTV.setText(templateDetail.description)
        val notes = templateDetail.notes
        binding.recipientNoteEditTV.setText(if (notes.isNullOrEmpty()) notes else notes.replace(Regex("\\<.*?\\>"), ""))
        binding.recipientSendInOrderSwitch.isChecked = templateDetail.isSequential
        binding.automaticReminderSwitch.switchToggle.isChecked = templateDetail.emailReminders
        binding.expiresInDaysEditTV.setText(templateDetail.expirationDays.toString())
        binding.reminderEditTV.setText(templateDetail.reminderPeriod.toString())
        hideKeyboard()

        creatorViewModel.selectedFolder.value =
            templateDetail.folderId?.let { creatorViewModel.findFolderById(it) }
        creatorViewModel.selectedType.value =
            creatorViewModel.findTypeById(templateDetail.requestTypeId)
        creatorViewModel.setRecipients(templateDetail.actions.asRecipientDetailsModel())
    }

    private fun showFolderFilterSheet() {
        val fm = supportFragmentManager

        // Avoid stacking multiple sheets
        if (fm.findFragmentByTag("folder_filter_bottom_sheet") != null) return

        // The sheet receives a fixed "None" default folder. The current choice travels separately
        // in extra_selected_folder_id.
        val selectedFolder = DomainRequestFolder("None","none")
        val sheet = ZSSDKFolderFilterBottomSheet().apply {
            arguments = Bundle().apply {
                putString("default_folder", gson.toJson(selectedFolder))
                putBoolean("show_new_add_folder",true)
                putBoolean("show_clear_button", false)
                putInt("extra_selected_position_item", -1)
                putString("extra_selected_folder_id",selectedFolderId)
                // The template flag lets the sheet know which flow opened it.
                putBoolean("extra_selected_is_from_template", creatorViewModel.isFromTemplate())
            }
        }

        sheet.show(fm, "folder_filter_bottom_sheet")
    }

    /**
     * Observer of selectedType. A null value leaves the field and selectedTypeId unchanged. A type
     * keeps its name on screen and its id for the next showTypeFilterBottomSheet.
     */
    internal fun applySelectedType(selectedType : DomainRequestType?) {
        selectedType?.apply {
            binding.documentType.dropDownEditTxt.setText(typeName)
            selectedTypeId = typeId
        }
    }

    /**
     * The sender must be non-null. The !! throws on null before anything is launched.
     */
    internal fun launchScanner(sender : IntentSender?) {
        scannerLauncher.launch(IntentSenderRequest.Builder(sender!!).build(), null)
    }

    /**
     * Observer of the view model's network state, routed by status and then by API name. LOADING
     * shows the progress dialog for the listed calls. SUCCESS and FAILED dismiss it and then close
     * the screen, open the editor, update a field or report an error. NO_INTERNET shows a toast.
     */
    internal fun handleNetworkState(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.NONE -> {}

            NetworkStatus.SUCCESS -> {
                when (networkState.apiName) {
                    "send_document_details",
                    "template_document_details ",
                    "api_remove_uploaded_document"-> {
                        // Loading details or removing one uploaded document needs only the
                        // progress dialog closed. The LiveData the view model updates drives the
                        // rest.
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                    }

                    "api_delete_all_document" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        // The count is zeroed before back is dispatched, because the back callback
                        // asks for confirmation on step 0 whenever getTotalFilesCount is above
                        // zero.
                        creatorViewModel.totalFilesCount = 0
                        onBackPressedDispatcher.onBackPressed()
                    }

                    "createSelfSignRequest",
                    "createOthersSignRequest",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest" -> {
                        // An update made during document correction is not the end of the flow.
                        // The saved details are stored and sendCorrectionRequest is chained, and
                        // that call's own SUCCESS later comes through the else branch below and
                        // closes the screen with its message.
                        if (networkState.apiName == "updateOthersSignRequest" && creatorViewModel.isForDocumentCorrection()) {
                            creatorViewModel.savedDocumentDetails = networkState.data as DomainDocumentDetails
                            creatorViewModel.sendCorrectionRequest()
                        } else {
                            getZsSdkUtil().signCallback?.onRequestChanged()
                            ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                            // The screen closes with a result when the save was started from back
                            // or when a correction was sent. Otherwise the editor opens on the
                            // saved request.
                            if (
                                creatorViewModel.isBackPressed()
                                || networkState.apiName == "sendCorrectionRequest"
                            ) {
                                when (networkState.apiName) {
                                    "createSelfSignRequest" -> showCustomToast(getString(R.string.zsign_sdk_draft_document_saved_message), 0)
                                    "createOthersSignRequest" -> showCustomToast(getString(R.string.zsign_sdk_draft_document_saved_message), 0)
                                    "sendCorrectionRequest" -> showCustomToast(networkState.message, 0)
                                    else -> {}
                                }
                                val intent = Intent()
                                intent.putExtra(
                                    "request_id", (networkState.data as DomainDocumentDetails).requestId
                                )
                                // The result code is 47 for an update on a correction-status
                                // request and 96 in all other cases. Either way the request_id
                                // extra carries the saved request.
                                setResult(
                                    if (networkState.apiName == "updateOthersSignRequest" && creatorViewModel.requestStatus == RequestStatus.CORRECTION.status) {
                                        47
                                    } else {
                                        96
                                    }, intent
                                )
                                finish()
                            } else {
                                val details = (networkState.data as DomainDocumentDetails)
                                // isRequestCreated is false only for updateOthersSignRequest, so
                                // the editor can tell a new request from an updated one.
                                openEditor(
                                    details,
                                    networkState.apiName != "updateOthersSignRequest"
                                )
                            }
                        }
                    }

                    "createTemplate", "save_template" -> {
                        getZsSdkUtil().signCallback?.onRequestChanged()
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        if (creatorViewModel.isBackPressed()) {
                            if (networkState.apiName == "createTemplate")
                                showCustomToast(getString(R.string.zsign_sdk_template_saved_message), 0)
                            val intent = Intent()
                            intent.putExtra(
                                "template_id",
                                (networkState.data as DomainTemplateDetails).templateId
                            )
                            setResult(96, intent)
                            finish()
                        } else {
                            val templateId = (networkState.data as DomainTemplateDetails).templateId
                            val isRequestCreated = networkState.apiName == "createTemplate"
                            // The editor opens on the template with widgets shown and fromTemplate
                            // set. isRequestCreated is true only after createTemplate.
                            editorLauncher.launch(
                                Intent(this, ZSSDKEditorActivity::class.java).apply {
                                    putExtra("template_id", templateId)
                                    putExtra("isNewRequest", true)
                                    putExtra("isRequestCreated", isRequestCreated)
                                    putExtra("show_widgets", true)
                                    putExtra("fromTemplate", true)
                                },
                                null
                            )
                        }
                    }

                    "addFolder" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        // The new folder becomes the selection, and the selectedFolder observer
                        // then fills the dropdown and selectedFolderId.
                        creatorViewModel.selectedFolder.value = networkState.data as DomainRequestFolder
                    }
                    "addTYP" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        // The new type becomes the selection, and applySelectedType then fills the
                        // field and selectedTypeId.
                        creatorViewModel.selectedType.value = networkState.data as DomainRequestType
                    }
                }
            }

            // Only the calls listed here show the progress dialog. Any other API name produces no
            // dialog in this method.
            NetworkStatus.LOADING -> {
                when (networkState.apiName) {
                    "createSelfSignRequest",
                    "send_document_details",
                    "addTYP",
                    "save_template",
                    "createOthersSignRequest",
                    "createTemplate",
                    "addFolder",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest",
                    "template_document_details ",
                    "api_delete_all_document",
                    "api_remove_uploaded_document"->{
                        getZsSdkUtil().showProgressDialog(
                            supportFragmentManager,
                            networkState.message
                        )
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // isBackPressed is cleared on every failure. A later success reached from step 0,
                // where nothing sets the flag, then opens the editor instead of closing the
                // screen.
                creatorViewModel.isBackPressed = false
                when (networkState.apiName) {
                    "api_remove_uploaded_document"-> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                    }

                    "addFolder",
                    "addTYP" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        showCustomToast(networkState.signSDKException.getErrorMessage(), 0)
                    }
                    "api_delete_all_document" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        // Even a failed delete-all dispatches back, so the user still leaves the
                        // screen.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    "createSelfSignRequest",
                    "send_document_details",
                    "save_template",
                    "createOthersSignRequest",
                    "createTemplate",
                    "updateOthersSignRequest",
                    "sendCorrectionRequest",
                    "template_document_details " -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        // For save and send failures, codes 9101, 4013 and 25 go to
                        // handleFailureResponse with finish as the action, and 9101 does so only
                        // when savedDocumentDetails is set. Codes 23 and 22 put the message on the
                        // reminder field or the expiry field. Any other code goes to
                        // handleFailureResponse with the generic upload error text.
                        when (networkState.signSDKException.errorCode) {
                            9101 -> {
                                if (creatorViewModel.savedDocumentDetails != null) {
                                    getZsSdkUtil().handleFailureResponse(
                                        this,
                                        networkState.signSDKException,
                                        action = { finish() },
                                        fragmentManager = supportFragmentManager
                                    )
                                }
                            }

                            4013 -> {
                                getZsSdkUtil().handleFailureResponse(
                                    this,
                                    networkState.signSDKException,
                                    fragmentManager = supportFragmentManager,
                                    action = { finish() }
                                )
                            }

                            25 -> {
                                getZsSdkUtil().handleFailureResponse(
                                    this,
                                    networkState.signSDKException,
                                    fragmentManager = supportFragmentManager,
                                    action = { finish() }
                                )
                            }

                            23 -> {
                                binding.reminderTxtLayout.error =
                                    networkState.signSDKException.getErrorMessage()
                            }

                            22 -> {
                                binding.expiresInDaysTxtLayout.error =
                                    networkState.signSDKException.getErrorMessage()
                            }

                            else -> {
                                getZsSdkUtil().handleFailureResponse(
                                    this,
                                    networkState.signSDKException, getString(
                                        R.string.zsign_sdk_upload_document_activity_document_uploading_document_error_message
                                    ),
                                    fragmentManager = supportFragmentManager
                                )
                            }
                        }
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> showNoNetworkToast()
            else -> {}
        }
    }
    

    fun onProgress(file: File?, figure: Int, apiName: String?) {
    }

    fun onDowned(file: File, apiName: String?) {
    }

    /**
     * Shows the invalid-file-type toast.
     */
    fun invalidMimeType() {
        showCustomToast(getString(R.string.zsign_sdk_upload_document_activity_invalid_mime_type))
    }

    fun checkReadStoragePermission(permissionLauncher: ActivityResultLauncher<String>): Boolean {
        // From Android 11 on, no storage permission is requested before picking, so true is
        // returned at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            return true
        }
        val title = getString(R.string.zsign_sdk_permission_needed_title)
        val description = getString(R.string.zsign_sdk_read_storage_permission_description)
        // requestPermissionWithRationale decides the return value and gets the launcher. Whoever
        // calls this opens the picker only on true, and a grant later reopens it through that
        // launcher.
        val isPermissionGranted = requestPermissionWithRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE,title,description,permissionLauncher)
        return isPermissionGranted
    }

    /**
     * Chooses the save call. Edit screens save through submitDocumentForm, self-sign requests go
     * to createSelfSignRequest with only the name and the documents, and others go to
     * createOthersSignRequest with every form field. The arguments are positional, and the
     * reminder switch and the order switch come in the opposite order to submitDocumentForm, so
     * check the parameter list before reordering them.
     */
    fun submitDocumentUpload(){
       if(creatorViewModel.isEditDetails()){
           submitDocumentForm()
       }
       else if(creatorViewModel.isForSelfSign()){
           creatorViewModel.createSelfSignRequest(optionalMessage = binding.uploadDocNameETxt.text.toString().trim().nullIfBlank(),uploadDocuments = uploadedDocumentsAdapter.currentList)
       }
       else{
           creatorViewModel.createOthersSignRequest(
               binding.reminderEditTV.text.toString().trim().parseIntOrDefault(),
               binding.uploadDocNameETxt.getTrimmedText(),
               binding.expiresInDaysEditTV.getTrimmedText(),
               binding.validTill.dropDownEditTxt.text.toString().trim().nullIfBlank(),
               binding.descriptionEditTV.getTrimmedText(),
               binding.recipientNoteEditTV.getTrimmedText(),
               uploadedDocumentsAdapter.currentList,
               binding.automaticReminderSwitch.switchToggle.isChecked,
               binding.recipientSendInOrderSwitch.isChecked)
       }
    }

    /**
     * The recipient is deleted at once and the snackbar offers undo. Undo puts the same object
     * back at its old position and removes it from the view model's deleted list. maxLines is
     * raised to 5 so that the long message is not cut short.
     */
    override fun onRecipientClick(position: Int, recipientDetails: RecipientDetails) {
        val snackbar = Snackbar.make(binding.creatorViewFlipper,
            getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message), Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(2131364561).maxLines = 5
        snackbar.setAction("Undo") {
            creatorViewModel.addRecipientAt(position, recipientDetails)
            creatorViewModel.removeFromDeleted(recipientDetails)
        }
        creatorViewModel.deleteRecipient(recipientDetails)
        snackbar.show()
    }

    override fun onRecipientOptionClick(position: Int, recipientDetails: RecipientDetails) {
        // For parallel signing the order becomes -1. For sequential signing an unset order of 0
        // becomes position + 1, so the row at position 2 is edited as order 3. The passed object
        // itself is changed before the dialog opens.
        if (!binding.recipientSendInOrderSwitch.isChecked) recipientDetails.signingOrder = -1
        else if(recipientDetails.signingOrder == 0) recipientDetails.signingOrder = position + 1
        openAddRecipientFragment(recipientDetails, position,false)
    }

    /**
     * Deletes a sub-action with the same undo pattern as onRecipientClick. The wording depends on
     * whether the removed entry is a witness.
     */
    override fun onSubActionClick(recipientDetails: RecipientDetails) {
        val message = if(recipientDetails.actionType.type ==  ActionType.WITNESS.type)  getString(R.string.zsign_sdk_creator_activity_witness_removed_text) else getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message)
        val snackbar = Snackbar.make(binding.creatorViewFlipper, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(2131364561).maxLines = 5
        snackbar.setAction("Undo") {
            creatorViewModel.addSubAction(recipientDetails)
            creatorViewModel.removeFromDeleted(recipientDetails)
        }
        creatorViewModel.deleteSubAction(recipientDetails)
        snackbar.show()
    }


    /**
     * The grid's add slot opens the upload options in add mode.
     */
    override fun onAddDocumentClicked() {
        showUploadOptions(false)
    }


    /**
     * Adds every item of a clip, or none. The limit reads totalFilesCount: with 38 listed, 3 items
     * give 41 > 40 and show the error. For a drop, each item is first copied into the cache. A
     * failed copy leaves a null uri, which handleSelectedDocument reports as an error for that
     * item while the loop goes on.
     */
    fun addClipDataDocuments(data: ClipData, isFromPdfProvider: Boolean) {
        val totalNewFiles = data.itemCount
        if (creatorViewModel.totalFilesCount + totalNewFiles > 40) {
            val errorMessage: String = getString(R.string.zsign_sdk_maximum_file_count_error_message)
            showErrorDialog(errorMessage)
        } else {
            for (i in 0 until data.itemCount) {
                var uri = data.getItemAt(i).uri
                if(isFromPdfProvider) {
                    val file = ZSSDKFileUtil.copyUriToCache(this,uri)
                    uri = if (file != null) { file.toUri() }
                    else null
                }
                // Each item's order is totalFilesCount plus its index, so three items added to 5
                // listed files get orders 5, 6 and 7.
                handleSelectedDocument(uri, creatorViewModel.totalFilesCount + i)
            }
        }
    }

    /**
     * Sets the toolbar and the next button for the current step. On step 0, next depends on every
     * listed row being uploaded, so 3 uploaded out of 3 enables it. On step 1, next depends on any
     * recipient being listed, and the button reads done.
     */
    fun updateToolbarForStep() {
        when (binding.creatorViewFlipper.displayedChild) {
            // Document upload step
            0 -> {
                val count = creatorViewModel.getUserProfileFlow().value?.filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }?.size
                val uploadedDocCount = count.unboxIntOrZero()
                val totalDocCount = creatorViewModel.getUserProfileFlow().value?.size.unboxIntOrZero()
                setNextButtonEnabled(uploadedDocCount == totalDocCount)
                // The correction note is shown each time step 0 is refreshed while the request is
                // in correction status.
                if(creatorViewModel.requestStatus == RequestStatus.CORRECTION.status) {
                    binding.creatorViewFlipper.showSnackbar(getString(R.string.zsign_sdk_document_in_correction_state_note), showOkAction = true)
                }
                binding.toolBar.title =
                    getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
                binding.uploadDocPageContainer.visibility = View.VISIBLE
                binding.creatorNextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                binding.creatorNextBtn.visibility = View.VISIBLE
            }
            // Recipient step
            1 -> {
                setNextButtonEnabled(!creatorViewModel.recipientDetailsListLiveData.value.isNullOrEmpty())
                binding.creatorNextBtn.text = getString(R.string.zsign_sdk_done)
                binding.toolBar.title =
                    getString(R.string.zsign_sdk_manage_recipient_title)
            }
        }
    }

    fun goToNextStep() {
        // The validity row is shown only for requests. Templates hide it.
        binding.validTill.container.visibility = if (!creatorViewModel.isFromTemplate()) {
            View.VISIBLE
        }
        else { View.GONE }
        val flipper = binding.creatorViewFlipper
        val slideInRight: Animation =
            AnimationUtils.loadAnimation(this, R.anim.sign_sdk_slide_in_right)
        val slideOutLeft: Animation =
            AnimationUtils.loadAnimation(this, R.anim.sign_sdk_slide_out_left)
        // The slide animations are set before the step value is posted, so the observer's flip
        // uses them.
        flipper.inAnimation = slideInRight
        flipper.outAnimation = slideOutLeft
        // The flip happens through the currentViewFlipperChild observer,
        // setCreatorViewFlipperChild, which also refreshes the toolbar.
        creatorViewModel.currentViewFlipperChild.value = 1
        resetScrollPositions()
    }

    override fun showDocumentOptions(uploadDocumentModel: DomainUploadDocumentModel, view: View) {
        // The tapped row is stored before the menu opens, so onMenuItemClick can read it back
        // through getSelectedUploadedData.
        creatorViewModel.selectedUploadedData = uploadDocumentModel
        val popupMenu = PopupMenu(
            ContextThemeWrapper(this, R.style.SignSdkTheme_ZSSDKPopupMenuStyle),
            view
        )
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.zs_sdk_upload_doc_menu)
        popupMenu.setForceShowIcon(true)
        popupMenu.show()
    }

    /**
     * The adapter's reordered list is written back through insertDocuments, and the observer then
     * re-emits it in the new order.
     */
    override fun onDocumentsReordered(currentList: ArrayList<DomainUploadDocumentModel>) {
        creatorViewModel.insertDocuments(currentList)
    }

    override fun onStartDrag(viewHolder: ZSSDKUploadedDocumentViewHolder?) {
        // A drag is also refused while uploadDocumentState is LOADING. Four rows with one still
        // RETRY give 3 against 4, so no drag starts.
        if (viewHolder != null && creatorViewModel.uploadDocumentState.value?.status != NetworkStatus.LOADING) {
            // Dragging is allowed only once every document has been uploaded
            val filteredList =
                uploadedDocumentsAdapter.currentList.filter { it.status == DocumentUploadStatus.NEWLY_UPLOADED.status || it.status == DocumentUploadStatus.UPLOADED.status }
            if (filteredList.size == uploadedDocumentsAdapter.currentList.size)
                mItemTouchHelper?.startDrag(viewHolder)
        }
    }

    override fun onRecipientsReordered(recipientDetailsList: ArrayList<RecipientDetails>, startPosition: Int, endPosition: Int) {
        // The view model computes the new order from the start and end positions, and
        // setRecipients publishes it, which refreshes the list through its observer.
        val reorderedList = creatorViewModel.reorderRecipients(recipientDetailsList, startPosition, endPosition)
        creatorViewModel.setRecipients(reorderedList)
    }

    override fun onRecipientRemove(recipientDetails: RecipientDetails) {
        // createWitnessOrSignRecipient builds the entry that the dialog opens with, and
        // showAddRecipient is called with isAdd false.
        val witnessRecipientOrSignRecipient = creatorViewModel.createWitnessOrSignRecipient(recipientDetails)
        showAddRecipient(witnessRecipientOrSignRecipient, false)
    }

    override fun onDialogButtonClick(requestCode: Int, value: String, fieldType: String) {
        // Request code 45 adds a folder and 46 adds a type, each named by the entered value. Both
        // need a network connection and show a toast without one.
        when(requestCode) {
            45 -> if (isNetworkAvailable()) {
                creatorViewModel.addFolder(value)
            } else {
                showNoNetworkToast()
            }
            46 -> if (isNetworkAvailable()) {
                creatorViewModel.addType(value)
            } else {
                showNoNetworkToast()
            }
        }
    }

    /**
     * Opens the editor on the request. Widgets are always shown for a new request. For an edit
     * they are shown only when the request is DRAFT or CORRECTION. The self-sign flag is passed
     * along.
     */
    fun openEditor(selectedDocument: DomainDocumentDetails, isRequestCreated: Boolean) {
        val intent = Intent(this, ZSSDKEditorActivity::class.java)
        intent.putExtra("request_id", selectedDocument.requestId)
        intent.putExtra("isNewRequest", true)
        intent.putExtra("isRequestCreated", isRequestCreated)
        if (creatorViewModel.isEditDetails()) {
            val showWidget =
                selectedDocument.requestStatus == RequestStatus.DRAFT.status || selectedDocument.requestStatus == RequestStatus.CORRECTION.status
            intent.putExtra("show_widgets", showWidget)
        }
        else {
            intent.putExtra("show_widgets", true)
        }
        intent.putExtra("self_sign",creatorViewModel.isForSelfSign())
        editorLauncher.launch(intent)
    }

    fun showAddRecipient(recipientDetails: RecipientDetails, isAdd: Boolean) {

        // Witness entries open the witness dialog, and every other entry opens the recipient
        // dialog. For witnesses, is_edit is true only while the request is IN_PROGRESS, and
        // is_for_add_witness is the opposite of isAdd.
        if (recipientDetails.actionType == RecipientActionType.WITNESS) {
            val fragmentManager = supportFragmentManager
            val isFromTemplate = creatorViewModel.isFromTemplate()
            val isEdit = creatorViewModel.requestDetails.value?.requestStatus == RequestStatus.IN_PROGRESS.status
            val isForAddWitness = !isAdd
            val isSequential = binding.recipientSendInOrderSwitch.isChecked
            // Skip if the witness dialog is already shown
            if (fragmentManager.findFragmentByTag("addWitnessRecipientFragment") != null) {
                return
            }
            val fragment = ZSSDKAddWitnessRecipientFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_from_template", isFromTemplate)
            bundle.putBoolean("is_edit", isEdit)
            bundle.putString("recipient_details", getGson().toJson(recipientDetails))
            bundle.putBoolean("signing_order", isSequential)
            bundle.putBoolean("is_for_add_witness", isForAddWitness)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "addWitnessRecipientFragment")
        } else {
            // Non-witness entries open the recipient dialog with position 1 when isAdd is true and
            // -1 otherwise, always in edit mode.
            openAddRecipientFragment(recipientDetails, if (isAdd) 1 else -1, true)
        }
    }

    fun openAddRecipientFragment(
        recipientDetails: RecipientDetails,
        position: Int,
        isEdit: Boolean
    ){
        val fragmentManager = supportFragmentManager
        val isFromTemplate = creatorViewModel.isFromTemplate()
        // In the recipient dialog, isInProgress follows the loaded request's status, so a request
        // with no details loaded counts as not in progress.
        val isInProgress = (creatorViewModel.requestDetails.value?.requestStatus == RequestStatus.IN_PROGRESS.status)
        val isSequential = binding.recipientSendInOrderSwitch.isChecked
        ZSSDKAddRecipientFragment.showRecipientDialog(
            fragmentManager,
            isFromTemplate,
            recipientDetails,
            isInProgress,
            position,
            isSequential,
            isEdit
        )
    }

    fun handleSendRequestClick() {
        creatorViewModel.run {
            // The owner id passed is the user's own id only when no request is loaded. With no
            // user profile, canDraft is null.
            val canDraft = userProfileDetails?.let { isDocumentDraftAllowed(it, if (requestDetails.value == null) userProfileDetails?.userId.getStringOrDefault("") else "") }
            // When drafting is allowed, the sheet closes and the recipient step opens. When it is
            // not, the sheet closes and a permission snackbar is shown without an OK action.
            if (canDraft.booleanOrFalse()) {
                sendRequestOptionsBottomSheet.dismiss()
                goToNextStep()
            } else {
                sendRequestOptionsBottomSheet.dismiss()
                binding.creatorViewFlipper.showSnackbar(getString(R.string.zsign_sdk_profile_permission_denied_message), showOkAction = false)
            }
        }
    }


    /**
     * For edit screens drafting is checked against the loaded request's owner id, and for new
     * requests against the user's own id. A missing profile gives null, which booleanOrFalse turns
     * into the result.
     */
    fun isDraftAllowed() =
        creatorViewModel.userProfileDetails?.let { it ->
            isDocumentDraftAllowed(
                it,
                if (creatorViewModel.isEditDetails()) creatorViewModel.requestDetails.value?.ownerId.getStringOrDefault("") else creatorViewModel.userProfileDetails?.userId.getStringOrDefault("")
            )
        }.booleanOrFalse()

    fun onDocumentPasswordRemove(documentModel: DomainUploadDocumentModel?) {
        // The prompt is logged as an event before the dialog opens.
        registerEventMediator(EventsName.CreateRequest.REQUIRED_PASSWORD_PROMPT_SHOWN)
        // The entered password retries the protected document's upload; cancelling leaves it failed.
        showEditTextDialog(documentModel?.documentName.getStringOrDefault(""),
            R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint,
            { password -> DocumentUploadCallback(documentModel, this, 0)(password) }
        ) {}
    }

    fun scrollRecipientToPosition(position: Int) {
        binding.recipientRecyclerView.smoothScrollToPosition(position)
    }

    override fun onDialogDismiss(position: Int) {
    }

    override fun onDateSelected(millis: Long, dateFormat: String) {
        // The new millis value flows back through the validity observer, updateValidityText, to
        // the dropdown text.
        viewModel.validity.setValue(millis)
    }

    /**
     * Saves an existing request with every form field. getTrimmedText and nullIfBlank send blank
     * fields as null, and the reminder days go through parseIntOrDefault.
     */
    fun submitDocumentForm(){
        viewModel.saveRequest(
            binding.reminderEditTV.text.toString().trim().parseIntOrDefault(),
            binding.uploadDocNameETxt.getTrimmedText(),
            binding.expiresInDaysEditTV.getTrimmedText(),
            binding.validTill.dropDownEditTxt.text.toString().trim().nullIfBlank(),
            binding.descriptionEditTV.getTrimmedText(),
            binding.recipientNoteEditTV.getTrimmedText(),
            uploadedDocumentsAdapter.currentList,
            binding.recipientSendInOrderSwitch.isChecked,
            binding.automaticReminderSwitch.switchToggle.isChecked
        )
    }

    override fun onRecipientSaved(position: Int, recipientDetails: RecipientDetails) {
        // Sub-actions and top-level recipients are updated by different view model calls. Only
        // top-level recipients are updated by position.
        if (recipientDetails.isSubAction){
            viewModel.updateSubAction(recipientDetails)
        }else{
            viewModel.updateRecipient(position, recipientDetails)
        }
    }

    fun showDocumentSize(totalSize:Float){
        // The format string receives the total after formatFloatCeiling and the literal "40".
        binding.uploadDocSize.text = getString(R.string.zsign_sdk_document_size).format(totalSize.formatFloatCeiling(),"40")
    }

    fun showDocumentCount(totalCount:Int){
        // The format string receives the count and the literal "40" as text.
        binding.uploadDocCount.text = getString(R.string.zsign_sdk_document_count).format(totalCount.toString(),"40")
    }

    fun resetScrollPositions() {
        // Each scroll view gets its own ScrollToTopRunnable, posted to run after layout, with
        // index 0 for the recipient view and 1 for the details view.
        binding.recipientScrollView?.post(ScrollToTopRunnable(binding, 0))
        binding.additionalDetailScrollView?.post(ScrollToTopRunnable(binding, 1))
    }

    fun showErrorDialog(errorMessage: String){
        ZSSDKAlertDialogHelper.showErrorDialog(
            message = errorMessage,
            fragmentManager = supportFragmentManager
        )
    }

    fun setNextButtonEnabled(isEnabled: Boolean){
        // Both enabled and clickable are set, so a disabled button does not react to taps.
        binding.creatorNextBtn.isEnabled = isEnabled
        binding.creatorNextBtn.isClickable = isEnabled
    }

    // The next button creates the template or sends the request, so both follow the documents.
    fun toggleCreateTemplateButton(documents: List<DomainDocumentDetails>) = setNextButtonEnabled(documents.isNotEmpty())

    fun toggleSignSendButton(documents: List<DomainDocumentDetails>) = setNextButtonEnabled(documents.isNotEmpty())

    /** The add row is hidden once MAX_RECIPIENTS recipients are listed. */
    fun updateTotalRecipient(count: Int) {
        binding.addRecipientGroup.visibility = if (count < MAX_RECIPIENTS) View.VISIBLE else View.GONE
    }

    /**
     * The numeric id is turned into text before the folder is looked up, and onFolderSelected
     * ignores a lookup that finds nothing.
     */
    fun onFolderIdChanged(folderId: Long) = onFolderSelected(creatorViewModel.findFolderById(folderId.toString()))

    fun showUploadOptions(isForReplace: Boolean) {
        // The replace flag is set before the sheet opens, because the pickers choose their
        // launcher from it. Offline, only a toast is shown and the flag is left as it was. The
        // sheet opens only while the request is editable.
        if(isNetworkAvailable()){
            viewModel.isForReplaceDocument = isForReplace
            if(viewModel.isRequestEditable()) uploadDocumentOptionsBottomSheet.show()
        } else {
            showNoNetworkToast()
        }

    }

    override fun onRecipientEdit(recipientDetails: RecipientDetails) {
        // Editing goes through showAddRecipient with isAdd true.
        showAddRecipient(recipientDetails, true)
    }

    fun updateDocumentNameHint() {
        // The hint follows the template mode. onCreate later replaces it with the starred version.
        binding.uploadDocNameContainer.hint = if(viewModel.isFromTemplate()){
            getString(R.string.zsign_sdk_template_name_hint)
        } else {
            getString(R.string.zsign_sdk_document_name_hint)
        }
    }

    fun uploadDocument(domainUploadDocumentModel: DomainUploadDocumentModel){
        // The stored uri text is parsed again to reach the content, and the resolver supplies its
        // MIME type.
        val uriPath = getStringOrDefault(domainUploadDocumentModel.uriString,"")
        val uri = Uri.parse(uriPath)
        val resolver = this@ZSSDKCreatorActivity.contentResolver
        val mimeType = resolver.getMimeType(uri)
        // A replacing row calls replaceDocument with the id of the document it replaces and its
        // deleteAndReplace flag. Other rows call uploadDocument. Both calls get the row's password
        // and localId, and this activity is passed twice as a callback.
        if (domainUploadDocumentModel.isReplacingDocument){
            viewModel.replaceDocument(
                getStringOrDefault(domainUploadDocumentModel.replacingDocumentId,""),
                mimeType,
                uri,
                this@ZSSDKCreatorActivity.contentResolver,
                domainUploadDocumentModel.password, domainUploadDocumentModel.localId,domainUploadDocumentModel.deleteAndReplace, this, this)
        } else {
            viewModel.uploadDocument(mimeType,
                uri,
                this@ZSSDKCreatorActivity.contentResolver,
                domainUploadDocumentModel.password,
                domainUploadDocumentModel.localId,
                this, this)
        }
    }


    /**
     * Validates one picked uri and either replaces the selected document or inserts a NEW row. A
     * null uri, or a uri that yields no attachment, shows the generic document error. The type
     * check ignores case, and an unsupported type shows the file-type error. dialogType is stored
     * as the row's documentOrder.
     */
    fun handleSelectedDocument(uri: Uri?, dialogType: Int) {
        val uploadAttachment = uri?.let {
            getZsSdkUtil().createUploadAttachment(it,this@ZSSDKCreatorActivity.contentResolver,this@ZSSDKCreatorActivity)
        }
        if(uploadAttachment == null){
            showErrorDialog(getString(R.string.zsign_sdk_document_error_message) )

        } else if (ZSSDKFileUtil.getAllowedFileTypes().any { uploadAttachment.type.equals(it,true) }) {
            // In replace mode, the attachment goes to replaceUploadedDocument along with the id of
            // the row chosen from the popup menu.
            if (viewModel.isForReplaceDocument()){
                registerEventMediator(EventsName.CreateRequest.REPLACE_UPLOADED_DOCUMENT)
                viewModel.replaceUploadedDocument(uploadAttachment, getStringOrDefault(viewModel.getSelectedUploadedData()?.documentId,""))
            }else {
                val newDocument = DomainUploadDocumentModel(localId = viewModel.createLocalId(), documentId = "",
                    password = "",
                    documentName = getStringOrDefault(uploadAttachment.name,""),
                    documentSize = uploadAttachment.size,
                    status = DocumentUploadStatus.NEW.status,
                    fileType = getStringOrDefault(uploadAttachment.type, "pdf"),
                    uriString = uploadAttachment.uri.toString(),
                    documentOrder = dialogType
                ).apply {
                    // documentId starts out equal to localId, so a row that is not yet uploaded
                    // can still be found and deleted by documentId.
                    this.documentId = this.localId
                }

                registerEventMediator(EventsName.CreateRequest.UPLOAD_DOCUMENT)
                // Inserting a NEW row causes the list observer to start its upload once no other
                // row is uploading.
                viewModel.insertDocument(newDocument)
            }
        } else {
            val errorMessage = this@ZSSDKCreatorActivity.getString(R.string.zsign_sdk_upload_document_activity_file_type_error)
            showErrorDialog(errorMessage)
        }
    }

    fun validateAndSubmit(isFromBackPressed: Boolean) {
        // ---------------------------------------------------------
        // STEP 1: Prepare recipient data & Perform Limits check
        // ---------------------------------------------------------
        // Retrieve the list from the ViewModel and sort it by signing order
        // to ensure consistent processing.
        val recipientList =
            creatorViewModel.getRecipientDetailsListLiveData().value?.sortedBy { it.signingOrder }
                ?: emptyList()

        val isFromTemplates = creatorViewModel.isFromTemplate()
        val sendInOrder = binding.recipientSendInOrderSwitch.isChecked
        val model = creatorViewModel

        // VALIDATION 1: Managing Limit (Max 2)
        // Prevents adding more than two managing recipients.
        if (recipientList.filter { ZSSDKCreatorViewModel.isWitnessOrManage(it.actionType) }.size > 2) {
            ZSSDKAlertDialogHelper.showErrorDialog(
                message = getString(R.string.zsign_sdk_maximum_managing_recipients_error_message),
                fragmentManager = supportFragmentManager
            )
            return
        }

        // ---------------------------------------------------------
        // STEP 2: Role Duplication Check
        // ---------------------------------------------------------
        // specific check: If the document comes from a template or has a "Manage" action,
        // ensure no two recipients share the same Role.
        val hasManageAction = recipientList.any { it.actionType.type == ActionType.MANAGE.type }

        if (isFromTemplates || hasManageAction) {
            // Sub-actions are checked too, through the flattened list. Two entries with role R
            // anywhere give a count of 2 for R, so the first of them stops the submit.
            for (recipient in ZSSDKCreatorViewModel.getFlattenedRecipients(recipientList)) {
                var isRoleDuplicate = false
                if (!recipient.role.isNullOrEmpty()) {
                    // Filter the list to find how many recipients have this same role
                    val otherRecipientsWithSameRole =
                        ZSSDKCreatorViewModel.getFlattenedRecipients(recipientList)
                            .filter { it.role == recipient.role }

                    if (otherRecipientsWithSameRole.size > 1) {
                        isRoleDuplicate = true
                        // Show specific error message based on whether it's a Manage template or general upload
                        val messageId =
                            if (hasManageAction) R.string.zsign_sdk_create_activity_manage_recipient_role_duplicate_error_message else R.string.zsign_sdk_create_activity_uploading_recipient_role_duplicate_error_message
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(messageId),
                            fragmentManager = supportFragmentManager
                        )
                        break
                    }
                }
                if (isRoleDuplicate) return // Stop execution if duplicate role found
            }
        }

        // ---------------------------------------------------------
        // STEP 3: Branching based on Sequential (In-Order) vs Parallel
        // ---------------------------------------------------------
        if (sendInOrder) {

            // --- A. Sequential Signing Logic ---

            // A1. Check 1: All recipients must have a signing order >= 1
            if (recipientList.any { it.signingOrder < 1 }) {
                // The message names the first recipient whose order is below 1, even though the
                // variable is called firstIndex.
                val firstIndex = recipientList.first { it.signingOrder < 1 }.recipientName
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(
                        R.string.zsign_sdk_create_activity_uploading_recipient_signing_order_error_message,
                        firstIndex
                    ),
                    fragmentManager = supportFragmentManager
                )
                return
            }

            // A2. Check 2: The first recipient cannot be a "View" only recipient
            if (recipientList.isNotEmpty() && recipientList[0].actionType.type.startsWith(
                    ActionType.VIEW.type
                )
            ) {
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_signer_error_message),
                    fragmentManager = supportFragmentManager
                )
                return
            }

            // These hold the previous entry in signing order. An individual entry clears the group
            // name, so the sequence group A, a person, group A again is accepted.
            var previousSignerEmail = ""
            var previousSignerName = ""
            var previousSigningGroupName = ""

            // A3. Iterate to check for consecutive duplicates
            // If Recipient A and the immediate next Recipient B are the exact same person, show an error.
            for (recipientDetails in recipientList) {
                if (recipientDetails.isSigningGroup) {
                    // Check duplicates within Signing Groups
                    val currentGroupName =
                        recipientDetails.signingGroup?.signingGroupName
                    // A signing group with no name is reported as deleted, and the submit stops.
                    if (currentGroupName.isNullOrEmpty()) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_deleted_signer_group_validation_error),
                            fragmentManager = supportFragmentManager
                        )
                        return
                    }
                    if (currentGroupName.getStringOrDefault("") == previousSigningGroupName) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                                currentGroupName
                            ), fragmentManager = supportFragmentManager
                        )
                        return
                    } else {
                        previousSigningGroupName = currentGroupName.getStringOrDefault("")
                    }
                } else {
                    // Standard Check (Email + Name)
                    if (validateRecipientDetails(
                            recipientDetails,
                            recipientList
                        )
                    ) return

                    var recipientMail: String = ""
                    var recipientName: String = ""

                    // In-person signers keep blank values, and blank values never match. They also
                    // reset the previous entry, so a person, an in-person signer and the same
                    // person again are accepted.
                    if (recipientDetails.actionType.type != ActionType.INPERSONSIGN.type) {
                        // In-person signers are skipped for this check
                        recipientMail = recipientDetails.recipientEmail.getStringOrDefault("")
                        recipientName = recipientDetails.recipientName.getStringOrDefault("")
                    }

                    // Compare current recipient with the previous recipient in the loop
                    if (recipientMail.isNotEmpty() && previousSignerEmail == recipientMail && recipientName.isNotEmpty() && previousSignerName == recipientName) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                                getRecipientDisplayName(recipientDetails)
                            ), fragmentManager = supportFragmentManager
                        )
                        return
                    } else {
                        previousSignerEmail = recipientMail
                        previousSignerName = recipientName
                        previousSigningGroupName = ""
                    }
                }
            }
        } else {

            // --- B. Parallel Signing Logic ---
            // A recipient or signing group cannot be added twice (in-person signers are not compared)

            for (recipientDetails in recipientList) {
                // First, validate the details
                if (validateRecipientDetails(
                        recipientDetails,
                        recipientList
                    )
                ) return

                // Parallel signing compares each entry with the whole list, not only its
                // neighbour.
                var duplicateSignerList = emptyList<RecipientDetails>()
                var userName = ""

                // Count occurrences of this recipient in the entire list
                if (recipientDetails.isSigningGroup) {
                    val currentGroupName =
                        recipientDetails.signingGroup?.signingGroupName
                    if (currentGroupName.isNullOrEmpty()) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_deleted_signer_group_validation_error),
                            fragmentManager = supportFragmentManager
                        )
                        return
                    }
                    // Entries are grouped by group name. Two rows for group G give a list of size
                    // 2, and the submit stops.
                    duplicateSignerList = recipientList.filter {
                        it.signingGroup?.signingGroupName == currentGroupName
                    }
                    userName = currentGroupName
                } else if (recipientDetails.actionType.type != ActionType.INPERSONSIGN.type && !recipientDetails.recipientEmail.isNullOrEmpty() && !recipientDetails.recipientName.isNullOrEmpty()) {
                    duplicateSignerList = recipientList.filter {
                        it.recipientName == recipientDetails.recipientName && it.recipientEmail == recipientDetails.recipientEmail && it.actionType.type != ActionType.INPERSONSIGN.type
                    }
                    userName = getRecipientDisplayName(recipientDetails)
                }

                // More than one instance of the same recipient is an error.
                if (duplicateSignerList.size > 1) {
                    ZSSDKAlertDialogHelper.showErrorDialog(
                        message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                            userName
                        ), fragmentManager = supportFragmentManager
                    )
                    return
                }
            }

            // STEP 3.B: At least one recipient must sign, sign in person, approve, witness or manage.
            val signerList = recipientList.filter {
                it.actionType.type == ActionType.SIGN.type || it.actionType.type == ActionType.INPERSONSIGN.type || it.actionType.type == ActionType.APPROVER.type || it.actionType.type == ActionType.WITNESSSIGN.type || it.actionType.type == ActionType.MANAGE.type
            }
            if (signerList.isEmpty()) {
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_error_message),
                    fragmentManager = supportFragmentManager
                )
                return
            }
        }

        // ---------------------------------------------------------
        // STEP 4: Enforce Authentication Code
        // ---------------------------------------------------------
        // If the "Enforce Auth" setting is ON, ensure every recipient has a verification method set.
        val sendingOptions = creatorViewModel.userSendingOptions
        // When sending options enforce authentication, any recipient whose verification type is
        // NONE stops the submit. This list is read straight from the view model rather than from
        // the sorted copy.
        val showAuthenticationCode = sendingOptions?.enforceAuthentication.booleanOrFalse()
        if (showAuthenticationCode) {
            creatorViewModel.getRecipientDetailsListLiveData().value!!.forEach { contact ->
                if (contact.verificationType.type.type == VerificationType.NONE.type) {
                    val errorMessage = resources.getString(
                        R.string.zsign_sdk_create_activity_auth_code_mandatory_error_message
                    )
                    ZSSDKAlertDialogHelper.showErrorDialog(
                        message = errorMessage,
                        fragmentManager = supportFragmentManager
                    )
                    return
                }
            }
        }

        // ---------------------------------------------------------
        // STEP 5: Finalize Details & UI Checks
        // ---------------------------------------------------------
        // If the description field's layout is flagged, focus the field and stop
        if (binding.descriptionTxtLayout.isErrorEnabled) {
            binding.descriptionEditTV.showKeyboard()
            return
        }

        // Special warning for "Correction" flow (Sending for correction)
        if (creatorViewModel.getRequestStatus() == RequestStatus.CORRECTION.status && !isFromBackPressed) {
            // A correction request started from the next button first shows the redirection
            // dialog. Its callback is a ZSSDKCreatorActivityDispatcher with code 8, and this
            // submit stops here.
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_redirection_dialog_title),
                message = getString(R.string.zsign_sdk_correction_document_redirection_done_dialog_message),
                positiveBtnTxt = getString(R.string.zsign_sdk_correction_document_redirection_dialog_correct_fields_button),
                negativeBtnTxt = getString(R.string.zsign_sdk_save),
                isCancelable = false,
                fragmentManager = supportFragmentManager,
                callback = ZSSDKCreatorActivityDispatcher(
                    this,
                    8
                )
            )
            return
        }

        // ---------------------------------------------------------
        // STEP 6: Submit to ViewModel
        // ---------------------------------------------------------
        creatorViewModel.isBackPressed = isFromBackPressed
        // Path 1: Creating a Template
        if (creatorViewModel.isFromTemplate()) {
            // Check if we are updating an existing template or creating a new one
            if (creatorViewModel.isEditDetails()) {
                val viewModel = creatorViewModel
                val uploadedDocumentList = uploadedDocumentsAdapter.currentList
                // This variable holds the reminder days typed in the form, whatever its name.
                val position = binding.reminderEditTV.text.toString().trim().parseIntOrDefault()
                // saveTemplate gets the order switch before the reminder switch. createTemplate
                // below takes them the other way round.
                viewModel.saveTemplate(
                    position,
                    binding.uploadDocNameETxt.getTrimmedText(),
                    binding.expiresInDaysEditTV.getTrimmedText(),
                    binding.descriptionEditTV.getTrimmedText(),
                    binding.recipientNoteEditTV.getTrimmedText(),
                    uploadedDocumentList,
                    binding.recipientSendInOrderSwitch.isChecked,
                    binding.automaticReminderSwitch.switchToggle.isChecked
                )
                return
            }
            val viewModel = creatorViewModel
            val uploadedDocumentList = uploadedDocumentsAdapter.currentList
            val position = binding.reminderEditTV.text.toString().trim().parseIntOrDefault()
            viewModel.createTemplate(
                position,
                binding.uploadDocNameETxt.getTrimmedText(),
                binding.expiresInDaysEditTV.getTrimmedText(),
                binding.descriptionEditTV.getTrimmedText(),
                binding.recipientNoteEditTV.getTrimmedText(),
                uploadedDocumentList,
                binding.automaticReminderSwitch.switchToggle.isChecked,
                binding.recipientSendInOrderSwitch.isChecked
            )
            return
        }
        // Path 2: Uploading a Document (Send/Submit)
        submitDocumentUpload()
    }

    /**
     * A password-protected failure opens the password dialog. Any other removal marks the row
     * RETRY and stores it again, so the list observer starts its upload again when no other row is
     * uploading.
     */
    override fun onDocumentRemoved(uploadDocumentModel: DomainUploadDocumentModel) {
        when (uploadDocumentModel.status) {
            DocumentUploadStatus.PROTECTED_FILE_FAILURE.status -> onDocumentPasswordRemove(
                uploadDocumentModel
            )
            else -> {
                uploadDocumentModel.status = DocumentUploadStatus.RETRY.status
                creatorViewModel.insertDocument(uploadDocumentModel)
            }
        }
    }

    // Returns true when a validation error dialog was shown.

    fun validateRecipientDetails(
        recipientDetails: RecipientDetails,
        uniqueRecipientList: List<RecipientDetails>
    ): Boolean {
        // A witness or manage entry with no sub-actions fails and is named in the message. A
        // witness-sign entry gets the no-witness wording, and anything else gets the no-recipient
        // wording.
        if (ZSSDKCreatorViewModel.isWitnessOrManage(recipientDetails.actionType) && recipientDetails.subActions.isNullOrEmpty()) {
            val message = if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type)
                getString(
                    AppResources.string.zsign_sdk_create_activity_no_witness_error_message,
                    getRecipientDisplayName(recipientDetails)
                )
            else
                getString(
                    AppResources.string.zsign_sdk_create_activity_no_recipient_error_message,
                    getRecipientDisplayName(
                        recipientDetails
                    )
                )
            ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
            return true
        } else if (recipientDetails.subActions != null &&
            recipientDetails.subActions!!.isNotEmpty()) {
            // After the parent has signed, is awaiting its sub-action, has completed its manager
            // actions or has been signed manually, a sub-action with neither a name nor an email
            // cannot be kept.
            if ((recipientDetails.actionStatus == ActionStatus.SIGNED.action ||
                        recipientDetails.actionStatus == ActionStatus.AWAITING_FOR_SUBACTION.action ||
                        recipientDetails.actionStatus == ActionStatus.MANAGER_ACTIONS_COMPLETED.action
                        || recipientDetails.actionStatus == ActionStatus.MANUALLY_SIGNED.action)
                && recipientDetails.subActions?.any { it.recipientName.isNullOrEmpty() && it.recipientEmail.isNullOrEmpty() }
                    .booleanOrFalse()
            ) {
                val message = if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type)
                    getString(
                        AppResources.string.zsign_sdk_create_activity_witness_removal_after_witness_signer_signed_error_message,
                        getRecipientDisplayName(recipientDetails)
                    )
                else
                    getString(
                        AppResources.string.zsign_sdk_create_activity_recipient_removal_after_manages_recipient_reviewed_error_message,
                        getRecipientDisplayName(recipientDetails)
                    )
                ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
                return true
            } else if (recipientDetails.actionType.type == ActionType.MANAGE.type &&
                recipientDetails.subActions?.any { it.recipientName.isNullOrEmpty() && it.recipientEmail.isNullOrEmpty() && it.role.isNullOrEmpty() }
                    .booleanOrFalse()
            ) {
                val message = getString(
                    AppResources.string.zsign_sdk_create_activity_manage_recipient_sub_recipient_details_empty_error_message,
                    getRecipientDisplayName(recipientDetails)
                )
                ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
                return true
            } else if (recipientDetails.subActions?.any {
                    it.recipientName == recipientDetails.recipientName &&
                            it.recipientEmail == recipientDetails.recipientEmail
                }.booleanOrFalse()) {
                val message =
                    if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type) {
                        getString(
                            AppResources.string.zsign_sdk_creator_activity_duplicate_signer_and_witness_entry_found_message,
                            getRecipientDisplayName(recipientDetails)
                        )
                    } else {
                        getString(
                            AppResources.string.zsign_sdk_creator_activity_duplicate_manages_recipient_and_recipient_entry_found_message,
                            getRecipientDisplayName(recipientDetails)
                        )
                    }

                ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
                return true
            } else {
                // Each complete sub-action is compared with every top-level recipient passed in
                // and with the earlier sub-actions, by name and email together. The sub-actions
                // (N, E) and (N, E) make the second add return false and show the already-added
                // note. A sub-action with only a name is skipped.
                val uniqueSubActionsSet: HashSet<Pair<String?, String?>> = HashSet()
                recipientDetails.subActions?.forEach { subActionRecipientDetails ->
                    if (!subActionRecipientDetails.recipientName.isNullOrEmpty() &&
                        !subActionRecipientDetails.recipientEmail.isNullOrEmpty()) {
                        if (uniqueRecipientList.isNotEmpty()) {
                            uniqueRecipientList.forEach { uniqueRecipientDetails ->
                                if (uniqueRecipientDetails.recipientName ==
                                    subActionRecipientDetails.recipientName &&
                                    uniqueRecipientDetails.recipientEmail ==
                                    subActionRecipientDetails.recipientEmail
                                ) {
                                    val message = getString(
                                        AppResources.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message,
                                        getRecipientDisplayName(subActionRecipientDetails)
                                    )
                                    ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
                                    return true
                                }
                            }
                        }
                        if (!uniqueSubActionsSet.add(
                                Pair(
                                    subActionRecipientDetails.recipientName,
                                    subActionRecipientDetails.recipientEmail
                                )
                            )
                        ) {
                            val message =
                                if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type) {
                                    getString(
                                        AppResources.string.zsign_sdk_creator_activity_witness_already_added_note,
                                        getRecipientDisplayName(recipientDetails)
                                    )
                                } else {
                                    getString(
                                        AppResources.string.zsign_sdk_creator_activity_recipient_already_added_note,
                                        getRecipientDisplayName(recipientDetails)
                                    )
                                }

                            ZSSDKAlertDialogHelper.showErrorDialog(message = message, fragmentManager = supportFragmentManager)
                            return true
                        }
                    }
                }
                // Every sub-action passed, so the caller goes on with the next recipient.
                return false
            }
        } else {
            // An entry with no sub-actions that is not a witness or manage entry has nothing to
            // check here.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attach listener is registered before any dialog fragment is shown from this
        // activity.
        supportFragmentManager.addFragmentOnAttachListener(CreatorFragmentAttachListener(this))
        // The binding is inflated and set as the content before any view, observer or sheet below
        // touches it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_creator, null, false)
        setContentView(binding.root)
        binding.root.applySystemBarInsets(window)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Runs before the mode flags isEditDetails, isFromTemplate, isSharedData and isForSelfSign
        // are read below.
        creatorViewModel.readIntentExtras(intent);
        updateDocumentNameHint()
        // These observers make the view model the source of the form, the document grid, the
        // upload state and the API results. Each callback runs once the activity is at least
        // started.
        creatorViewModel.requestDetails.observe(this, ::populateFromDocumentDetails)
        creatorViewModel.templateDetails.observe(this, ::populateFromTemplate)
        creatorViewModel.getUserProfileFlow().observe(this) { onUploadedDocumentsChanged(it) }
        creatorViewModel.uploadDocumentState.observe(this, ZSSDKCreatorActivityDispatcher(this, 0)::invoke)
        creatorViewModel.networkStateLiveData.observe(this, ::handleNetworkState)
        showDocumentCount(0)
        showDocumentSize(0f)
        binding.toolBar.setTitle(getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text))
        updateDocumentNameHint()
        // Tablets get the custom-width dialog, and other devices get the plain bottom sheet. The
        // send-options sheet below uses the same choice.
        uploadDocumentOptionsBottomSheet = if(ZSSDKUtil.getInstance().isTablet()) {
            ZSSDKLandscapeCustomWidthBottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        } else {
            BottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        }
        uploadDocOptionsSheetBinding = BottomSheetZsSdkUploadDocumentOptionsBinding.inflate(
            uploadDocumentOptionsBottomSheet.layoutInflater, LinearLayout(this)
        )
        uploadDocumentOptionsBottomSheet.setContentView(uploadDocOptionsSheetBinding!!.root)

        // The scan option is made visible only when the repository reports this one product name.
        if (ZSSDK.getDefaultInstance().getZSSDKRepository().getProductName() == "SignSDK.ZohoSign") {
            uploadDocOptionsSheetBinding!!.uploadDocScanContainer.visibility = View.VISIBLE
        }

        // The peek height is set to the full screen height, so the sheet opens at its full height
        // instead of partly collapsed.
        uploadDocumentOptionsBottomSheet.behavior.peekHeight =
            resources.displayMetrics.heightPixels;

        sendRequestOptionsBottomSheet = if(ZSSDKUtil.getInstance().isTablet()) {
            ZSSDKLandscapeCustomWidthBottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        } else {
            BottomSheetDialog(this,R.style.SignSdkTheme_ZSSDKModalBottomSheetDialog)
        }
        sendRequestOptionsSheetBinding = BottomSheetZsSdkSendRequestOptionsBinding.inflate(
            sendRequestOptionsBottomSheet.layoutInflater, LinearLayout(this), false
        )

        sendRequestOptionsBottomSheet.setContentView(sendRequestOptionsSheetBinding!!.root)
        sendRequestOptionsBottomSheet.behavior.peekHeight =
            resources.displayMetrics.heightPixels;

        uploadedDocumentsAdapter = ZSSDKUploadedDocumentListAdapter().apply {
            setUploadDocClickListener(this@ZSSDKCreatorActivity)
            setDragListener(this@ZSSDKCreatorActivity)
        }
        binding.uploadDocRecyclerView.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            val cardSize = recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_size)
            val cardSpace = recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)
            val adaptiveLayoutManager = ZSAutoFitGridLayoutManager(cardSize, cardSpace)
            recyclerView.layoutManager = adaptiveLayoutManager
            recyclerView.addItemDecoration(ZSAdaptiveSpacingItemDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)))
            recyclerView.itemAnimator = null
            recyclerView.adapter = uploadedDocumentsAdapter
            adaptiveLayoutManager.refreshLayoutOnSizeChange(recyclerView)
        }
        // The touch helper callback wraps the same adapter. onStartDrag starts the drags, and
        // onDocumentsReordered receives the new order.
        val itemTouchHelper = ItemTouchHelper(ZSSDKItemTouchHelperCallback(uploadedDocumentsAdapter))
        mItemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding.uploadDocRecyclerView)
        binding.uploadDocBtn.setOnClickListener { showUploadOptions(false) }
        uploadDocOptionsSheetBinding!!.uploadDocFileImageContainer.setOnClickListener { onPickDocumentOptionSelected() }
        uploadDocOptionsSheetBinding!!.uploadDocPhotoImageContainer.setOnClickListener {
            uploadDocumentOptionsBottomSheet.dismiss()
            openGallery()
        }
        uploadDocOptionsSheetBinding!!.uploadDocScanImageContainer.setOnClickListener { onCaptureDocumentOptionSelected() }

        sendRequestOptionsSheetBinding!!.selfSignBtn.setOnClickListener { onSendRequestOptionSelected() }
        sendRequestOptionsSheetBinding!!.sendForSignature.setOnClickListener {
            sendRequestOptionsBottomSheet.dismiss()
            submitDocumentUpload()
        }

        // Recipient rows can be dragged only while the request is editable.
        recipientDetailsAdapter = ZSSDKRecipientListAdapter(this).apply {
            setListener(this@ZSSDKCreatorActivity)
            setAllowToDrag(creatorViewModel.isRequestEditable())
            setFromTemplate(creatorViewModel.isFromTemplate)
        }

        binding.recipientRecyclerView.apply {
            adapter = recipientDetailsAdapter
        }

        binding.addMeBtn.setOnClickListener { onAddSelfRecipientClicked() }
        binding.recipientAddMeBtn.setOnClickListener { onAddSelfRecipientOptionClicked() }
        binding.addRecipientBtn.setOnClickListener { onAddRecipientClicked() }
        binding.recipientAddRecipientBtn.setOnClickListener { onAddRecipientClicked() }
        // Registered after recipientDetailsAdapter is assigned, because onRecipientListChanged
        // force-unwraps it.
        creatorViewModel.recipientDetailsListLiveData.observe(this, ::onRecipientListChanged)
        binding.folder.setTitleText(if (creatorViewModel.isFromTemplate) {getString(R.string.zsign_sdk_quick_send_folder_to_add_documents_to_text)}else{getString(R.string.zsign_sdk_folder_title_text)})
        binding.descriptionEditTV.setMaxLength(1024,binding.descriptionTxtLayout,false)
        binding.automaticReminderSwitch.switchToggle.setOnCheckedChangeListener(::handleReminderToggle)
        // The date picker opens on the current validity, or on -1 when none is set.
        setDropDownClickListener(binding.validTill) {
            ZSSDKDatePickerBottomSheet.showDatePicker(supportFragmentManager,
                selectedDateInLong = creatorViewModel.validity.value ?: -1, dateFormat = "dd/MM/yyyy")
        }
        setDropDownClickListener(binding.folder, ::showFolderFilterSheet)
        setDropDownClickListener(binding.documentType, ::showTypeFilterBottomSheet)
        creatorViewModel.validity.observe(this, ::updateValidityText)
        creatorViewModel.selectedFolder.observe(this) { onFolderSelected(it) }
        creatorViewModel.selectedType.observe(this, ::applySelectedType)
        // A new request takes its defaults from the user's sending options. An edit screen gets
        // its values from populateFromDocumentDetails instead.
        if(!creatorViewModel.isEditDetails){
            binding.recipientSendInOrderSwitch.isChecked = creatorViewModel.userSendingOptions?.isSequential.booleanOrFalse()
            binding.expiresInDaysEditTV.setText(creatorViewModel.userSendingOptions?.timeToCompleteInDays.parseIntOrDefault().toString())
            binding.automaticReminderSwitch.switchToggle.isChecked = creatorViewModel.userSendingOptions?.isAutomaticReminderEnabled.booleanOrFalse()
            binding.reminderEditTV.setText(creatorViewModel.userSendingOptions?.automaticReminderInDays.parseIntOrDefault().toString())
        }
        // The toolbar's up button finishes directly and skips the back callback's confirmation and
        // save checks.
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.creatorNextBtn.setOnClickListener { onNextClicked() }
        binding.uploadDocPageContainer.setOnDragListener { _, event -> onUploadDragEvent(event) }
        // Registered last among the step wiring, so the first value it receives brings the flipper
        // and toolbar into line with the view model.
        creatorViewModel.currentViewFlipperChild.observe(this, ::setCreatorViewFlipperChild)
        setCounterWithMaxLength(5120,binding.recipientNoteEditTV,binding.recipientNotesTxtLayout,false)
        binding.uploadDocNameETxt.setMaxLength(200,binding.uploadDocNameContainer,false)

        // The document name is required, so its hint ends with a coloured star.
        val documentNameHint = getString(if (creatorViewModel.isFromTemplate) R.string.zsign_sdk_template_name_hint else R.string.zsign_sdk_hint_document_name)
        val hintBuilder = SpannableStringBuilder()
        hintBuilder.append(documentNameHint)
        // The star gets a theme colour, and only the appended " *" is inside the span.
        val starColorSpan = ForegroundColorSpan(resolveThemeColor(2130968875))
        val starStart = hintBuilder.length
        hintBuilder.append(" *")
        hintBuilder.setSpan(starColorSpan, starStart, hintBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // This starred hint replaces the plain hint set by updateDocumentNameHint earlier in
        // onCreate.
        binding.uploadDocNameContainer.hint = SpannedString(hintBuilder)

        // Only a fresh start loads details, adds a shared file or opens the upload sheet. A
        // recreated activity keeps its view model state instead. The three choices are tried in
        // that order.
        if (savedInstanceState == null){
            if (creatorViewModel.isEditDetails) {
                creatorViewModel.loadDetails()
            } else if (creatorViewModel.isSharedData) {
                creatorViewModel.sharedFileDataUri?.let { onDocumentReceived(it) }
            } else if (isDraftAllowed()) {
                showUploadOptions(false)
            }
            // For new requests that are neither self-sign nor template, when drafting is not
            // allowed, an indefinite snackbar with an OK action explains why. permissionSnackBar
            // stays null in any other case, so show does nothing.
            if (!creatorViewModel.isForSelfSign && !creatorViewModel.isFromTemplate) {
                if (!isDraftAllowed() && !creatorViewModel.isEditDetails) {
                    val root = binding.root
                    val snackBar = Snackbar.make(
                        root,
                        getString(R.string.zsign_sdk_profile_send_for_sign_permission_denied_message),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackBar.setAction(
                        root.resources.getString(R.string.zsign_sdk_ok)
                    ) { snackBar.dismiss() }
                    snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setMaxLines(
                        5
                    )
                    permissionSnackBar = snackBar
                }
                permissionSnackBar?.show()
            }
        }
    }

    /**
     * Replace opens the upload options in replace mode. Delete removes the row stored by
     * showDocumentOptions. Any other item returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.replace_doc -> {
                showUploadOptions(true)
                return true
            }
            R.id.delete_doc -> {
                creatorViewModel.getSelectedUploadedData()?.let {
                    onDocumentSelected(it)
                }
                return true
            }
        }
        return false
    }

    override fun onResume() {
        // The grid is asked for a new layout each time the activity resumes.
        binding.uploadDocRecyclerView.requestLayout()
        super.onResume()
    }

    override fun onRecipientDetailsSubmitted(recipientDetails: RecipientDetails) {
        creatorViewModel.updateSubAction(recipientDetails)
    }

    override fun onUploadProgress(bytesUploaded: Long, totalBytes: Long, uploadId: String) {
        // Upload progress is forwarded to the view model by uploadId, and the grid picks it up
        // from the list it emits.
        creatorViewModel.updateUploadProgress(bytesUploaded, totalBytes, uploadId)

    }

    override fun onDocumentSelected(uploadDocumentModel: DomainUploadDocumentModel) {
        registerEventMediator(EventsName.CreateRequest.DELETE_UPLOADED_DOCUMENT)
        // Rows that are NEW, failed, RETRY, protected or single-file-too-large are removed from
        // the database only. An uploading row first has clearData called and is then removed. Any
        // other status, such as an uploaded row, goes through removeUploadedDocument.
        if (uploadDocumentModel.status == DocumentUploadStatus.NEW.status || uploadDocumentModel.status == DocumentUploadStatus.FAILURE.status || uploadDocumentModel.status == DocumentUploadStatus.RETRY.status || uploadDocumentModel.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status || uploadDocumentModel.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status) {
            creatorViewModel.removeUploadedDocumentFromDB(uploadDocumentModel.documentId)
        } else if (uploadDocumentModel.status == DocumentUploadStatus.UPLOADING.status) {
            creatorViewModel.clearData()
            creatorViewModel.removeUploadedDocumentFromDB(uploadDocumentModel.documentId)
        } else {
            creatorViewModel.removeUploadedDocument(uploadDocumentModel.documentId)
        }
    }
}

/**
 * The field's text without surrounding spaces, or null when nothing but spaces was typed.
 */
internal fun android.widget.EditText.getTrimmedText(): String? =
    text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
