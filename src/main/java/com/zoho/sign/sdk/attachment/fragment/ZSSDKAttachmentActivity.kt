/*
 * Shows the attachments of a signing request in a grid and lets the user add files from the
 * document picker, the photo picker, the ML Kit document scanner or a drag and drop. Every route
 * ends in addFileFromUri. It checks the file type and the 25 MB total, then inserts a NEW row
 * through the view model. The observed list drives the rest: it updates the counters, uploads the
 * first pending row once no upload is running, and enables Done only when every row is uploaded.
 * Row taps and the back button decide between local removal, server deletion, download or leaving
 * with a result code. The view model holds the shared state, such as the file count, the total
 * size, the current download attachment and the upload job.
 */
package com.zoho.sign.sdk.attachment.fragment

import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.DragAndDropPermissions
import android.view.DragEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.attachment.adapter.ZSSDKAttachmentClickListener
import com.zoho.sign.sdk.attachment.adapter.ZSSDKAttachmentListAdapter
import com.zoho.sign.sdk.attachment.viewmodel.ZSSDKAttachmentViewModel
import com.zoho.sign.sdk.databinding.ActivityZsSdkAttachmentBinding
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.checkAndRequestPermission
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getFileName
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.orZero
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showEditTextDialog
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.pdfviewer.activity.ZSSDKPdfViewerActivity
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSAdaptiveSpacingItemDecoration
import com.zoho.sign.sdk.util.ZSAutoFitGridLayoutManager
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKConstants
import com.zoho.sign.sdk.util.ZSSDKFileUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.util.UUID

/**
 * Serves as the row click listener passed to the adapter in onCreate, and as the progress listener
 * handed to the view model with each upload.
 */
class ZSSDKAttachmentActivity :
    ZSSDKBaseActivity(),
    ZSSDKAttachmentClickListener,
    ZSSDKUploadProgressListener {

    private var attachmentAdapter: ZSSDKAttachmentListAdapter? = null
    private lateinit var binding: ActivityZsSdkAttachmentBinding
    private var itemClickListener: ((DomainAttachmentModel) -> Unit)? = null
    /**
     * Running total in MB of the files accepted in the current pick batch. handleFilePickerResult
     * and handleUris reset it to 0, and addFileFromUri adds to it. onResume uses it to decide
     * whether to reopen the upload sheet.
     */
    private var totalSelectedFileSize = 0f
    private lateinit var uploadDocOptionsSheetBinding: BottomSheetZsSdkUploadDocumentOptionsBinding
    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    /**
     * Shared helper used here for progress dialogs, request folders, upload parts, auth tokens and
     * failure handling.
     */
    private var signSDKUtil = ZSSDKUtil.getInstance()
    private var documentPageModelList: ArrayList<DocumentPageModel> = ArrayList()

    /**
     * Created on first use through ViewModelProvider, so the instance survives recreation. That is
     * why onCreate loads the intent extras only on a fresh start.
     */
    private val viewModel: ZSSDKAttachmentViewModel by lazy {
        ViewModelProvider(this)[ZSSDKAttachmentViewModel::class.java]
    }

    companion object {
        /**
         * Limits used across the class. The size cap is in MB, compared against sums of
         * bytesToMegabytes, and the count cap covers every row in the list, whatever its status.
         */
        const val UPLOAD_ATTACHMENT_MAX_SIZE = 25
        const val UPLOAD_ATTACHMENT_MAX_COUNT = 5
        const val FILE = "file"
    }

    /**
     * Gallery import is allowed and results are JPEG only. Each returned page exposes an imageUri
     * that handleDocumentUploadFromScanner sends on to handleUris.
     */
    private val options =
        GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
            .build()

    private val scanner = GmsDocumentScanning.getClient(options)
    /**
     * Every launcher here is registered as a field initializer, because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED.
     */
    private val scannerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ::handleDocumentUploadFromScanner
        )
    /**
     * The grant callback, handleReadPermissionResult, calls openFilePicker again, so the picker
     * opens once the permission is granted.
     */
    private val openFilePickerPermissionRequestLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::handleReadPermissionResult
        )
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleFilePickerResult
        )

    /**
     * The picker itself caps a selection at 5 items, whatever is already attached. handleUris then
     * checks the remaining room, for example 3 attached plus 3 picked is rejected.
     */
    private val galleryPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(5),
            ::handleUris
        )
    private val openGalleryPermissionRequestLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::handleGalleryPermissionResult
        )
    /**
     * Used only below Android R by onAttachmentDelete. On grant, handleStoragePermissionResult
     * re-runs onAttachmentDelete for the attachment saved in the view model.
     */
    private val writePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::handleStoragePermissionResult
        )

    /**
     * Handles back in three cases. An unsigned owner must confirm before leaving. An unsigned
     * non-owner leaves at once. Both unsigned cases call markAsDeleting and set
     * ATTACHMENT_ACTIVITY_RESULT_CODE. A signed session simply finishes without setting a result.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.isSigned() && viewModel.isOwner()) {
                    ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                        title = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text),
                        message = getString(R.string.zs_sdk_attachment_confirmation_dialog),
                        negativeBtnTxt = getString(R.string.zsign_sdk_no),
                        positiveBtnTxt = getString(R.string.zsign_sdk_yes),
                        isCancelable = false,
                        fragmentManager = supportFragmentManager
                    ) {
                        viewModel.markAsDeleting()
                        // This result code differs from the RESULT_OK that the Done button sets,
                        // so the caller can tell an abandoned session from a completed one.
                        setResult(ZSSDKConstants.ATTACHMENT_ACTIVITY_RESULT_CODE)
                        finish()
                    }
                } else if (!viewModel.isSigned()) {
                    viewModel.markAsDeleting()
                    setResult(ZSSDKConstants.ATTACHMENT_ACTIVITY_RESULT_CODE)
                    finish()
                } else {
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZsSdkAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets(window)

        // Tied to this lifecycle, so the callback is removed on destroy. The toolbar's navigation
        // button calls handleOnBackPressed directly and takes the same path.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // After recreation the retained view model already holds the extras, so reloading them
        // would overwrite its state.
        if (savedInstanceState == null) {
            viewModel.loadIntentExtras(intent)
        }
        // Three observers: the attachment rows, upload failures, and the progress and result of
        // downloads and deletions.
        viewModel.getRepositoryFlow().observe(this, ::handleAttachmentList)
        viewModel.getUploadAttachmentNetworkState().observe(this, ::handleUploadAttachmentState)
        viewModel.getNetworkState().observe(this, ::handleDownloadState)

        // The counters show zero until the first list emission replaces them.
        updateCountText(0)
        updateSizeText(0f)

        uploadDocumentOptionsBottomSheet = BottomSheetDialog(this)
        uploadDocOptionsSheetBinding = BottomSheetZsSdkUploadDocumentOptionsBinding.inflate(
            uploadDocumentOptionsBottomSheet.layoutInflater,
            LinearLayout(this)
        )
        uploadDocumentOptionsBottomSheet.setContentView(uploadDocOptionsSheetBinding.root)

        // The scan option is made visible only when the repository's scope name equals this exact
        // value. Otherwise it keeps the visibility set in the layout.
        if (ZSSDK.getDefaultInstance().getZSSDKRepository().getScopeName() == "SignSDK.ZohoSign") {
            uploadDocOptionsSheetBinding.uploadDocScanContainer.setVisibility(View.VISIBLE)
        }

        // Setting the peek height to the full screen height makes the sheet open fully rather than
        // partly collapsed.
        uploadDocumentOptionsBottomSheet.behavior.peekHeight =
            resources.displayMetrics.heightPixels

        attachmentAdapter = ZSSDKAttachmentListAdapter()
        // The adapter gets this activity as its click listener and the signed flag, which is read
        // once at creation.
        attachmentAdapter?.configure(this, viewModel.isSigned())

        binding.uploadDocRecyclerView.apply {
            setHasFixedSize(true)
            val layoutManager = ZSAutoFitGridLayoutManager(
                resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_size),
                resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)
            )
            this.layoutManager = layoutManager

            addItemDecoration(ZSAdaptiveSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.zs_sdk_upload_card_in_between_space)))
            // With no item animator, rows are redrawn in place when submitList delivers new
            // statuses or progress.
            setItemAnimator(null)
            this.adapter = attachmentAdapter
            // Recomputes the grid columns whenever the list is resized
            layoutManager.refreshLayoutOnSizeChange(this)
        }.apply {
            uploadDocOptionsSheetBinding.apply {
                uploadDocFileImageContainer.setOnClickListener {
                    openFilePickerFromSheet()
                }
                uploadDocPhotoImageContainer.setOnClickListener {
                    openUploadOptionsFromSheet()
                }
                uploadDocScanImageContainer.setOnClickListener {
                    launchScanner()
                }
            }

            binding.uploadDocBtn.setOnClickListener {
                showUploadOptionsSheet()
            }

            binding.toolBar.setNavigationOnClickListener {
                onBackPressedCallback.handleOnBackPressed()
            }

            binding.attachmentDoneBtn.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
            binding.uploadDocPageContainer.setOnDragListener { _, event -> handleDragEvent(event) }
            // Once the request is signed, the count and size bar is hidden.
            binding.uploadDocCountContainer.setVisibility(if (viewModel.isSigned()) View.GONE else View.VISIBLE)
            // On a fresh start with nothing attached and an unsigned request, the upload options
            // open at once. onResume repeats a similar check on every resume.
            if (savedInstanceState == null && !viewModel.isSigned() && viewModel.getTotalFilesCount() == 0) {
                showUploadOptionsSheet()
            }
        }
    }

    /**
     * Dismisses the sheet, then asks ML Kit for a scan intent, which arrives asynchronously. On
     * success the IntentSender goes to scannerLauncher. On failure the exception message is shown.
     */
    private fun launchScanner() {
        uploadDocumentOptionsBottomSheet.dismiss()
        scanner.getStartScanIntent(this)
            .addOnSuccessListener(::launchScannerIntent)
            .addOnFailureListener(::handleScannerFailure)
    }

    private fun launchScannerIntent(sender: IntentSender) {
        scannerLauncher.launch(IntentSenderRequest.Builder(sender).build())
    }

    /**
     * Only a RESULT_OK with pages is acted on. A cancelled scan or missing pages does nothing. The
     * limit of 5 here is a literal equal to the max count. For example, 3 attached plus 3 scanned
     * pages gives 6, which is over 5, so all pages are rejected. Otherwise the page URIs go to
     * handleUris, which checks the count again and adds each file.
     */
    private fun handleDocumentUploadFromScanner(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            val result = GmsDocumentScanningResult.fromActivityResultIntent(activityResult.data)
            result?.pages?.let { pages ->
                if (viewModel.getTotalFilesCount() + pages.size > 5) {
                    showErrorToast(getString(R.string.zsign_sdk_attachment_extra_attachments_added_error_note))
                } else {
                    val uris = ArrayList<Uri>()
                    for (page in pages) {
                        val uri = page.imageUri
                        uris.add(uri)
                    }
                    handleUris(uris)
                }
            }
        }
    }

    /**
     * A null exception message becomes an empty string through orDefault.
     */
    private fun handleScannerFailure(e: Exception) {
        showErrorToast(e.message.orDefault(""))
    }

    /**
     * Reopens the upload sheet each time the activity returns with an unsigned request, no rows
     * counted and nothing accepted in the last pick batch. For example, after the picker is
     * cancelled with an empty list, the sheet comes back.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.isSigned() && viewModel.getTotalFilesCount() == 0 && totalSelectedFileSize == 0f) {
            showUploadOptionsSheet()
        }
    }

    /**
     * Needs network. The attachment is stored in the view model first, so the permission callback
     * can run this again. From Android R onward no write permission is requested. Below R, a false
     * result means a request is in flight and nothing more happens now. The download is then
     * enqueued as unique work. Under KEEP, a new request is dropped while work with that name is
     * still pending or running.
     */
    override fun onAttachmentDelete(attachment: DomainAttachmentModel) {
        if (isNetworkAvailable()) {
            viewModel.setCurrentDownloadAttachment(attachment)
            val hasWritePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                true
            } else {
                checkAndRequestPermission(
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionDialogTitle = getString(R.string.zsign_sdk_permission_needed_title),
                    permissionDescription = getString(R.string.zsign_sdk_permission_storage_write),
                    requestPermissionLauncher = writePermissionLauncher
                )
            }
            if (hasWritePermission) {
                showToast(this, getString(R.string.zsign_sdk_download_document_info_message), 0)
                val workManager = WorkManager.getInstance(this)
                // The boolean arguments are passed as: false; true only when the viewer is neither
                // host nor guest; and the host flag.
                val workRequest = ZSSDKDownloadWorker.buildWorkRequest(
                    attachment.attachmentName,
                    viewModel.getRequestId().orDefault(""),
                    viewModel.getActionId().orDefault(""),
                    false,
                    !viewModel.isHost() && !viewModel.isGuest(),
                    viewModel.isHost(),
                    attachmentId = attachment.attachmentId
                )

                workManager.enqueueUniqueWork(
                    "sign_sdk_download_worker",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
        } else {
            showNoNetworkToast()
        }
    }

    /**
     * Reacts only to the five download and delete API names, so upload states on this LiveData are
     * ignored. LOADING shows the progress dialog with the state's message. FAILED and SUCCESS
     * dismiss it. A failed download also shows the error text. A successful download opens the PDF
     * viewer. Its path is the request folder plus the attachment id and a trailing slash, so
     * folder "/f/r1" and id "a7" give "/f/r1/a7/".
     */
    private fun handleDownloadState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.LOADING -> {
                when (state.apiName) {
                    "download_owner_attachment",
                    "delete_guest_attachment",
                    "delete_host_attachment",
                    "download_guest_attachment",
                    "download_host_attachment" -> {
                        signSDKUtil.showProgressDialog(
                            supportFragmentManager,
                            state.message.orDefault("")
                        )
                    }
                    else -> {}
                }
            }
            NetworkStatus.NO_INTERNET -> {
                showNoNetworkToast()
            }
            NetworkStatus.FAILED -> {
                when (state.apiName) {
                    "delete_guest_attachment",
                    "delete_host_attachment" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                    }
                    "download_owner_attachment",
                    "download_guest_attachment",
                    "download_host_attachment" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        showToast(this, state.signSDKException.getErrorMessage(), 0)
                    }
                    else -> {}
                }
            }
            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "delete_guest_attachment",
                    "delete_host_attachment" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                    }
                    "download_owner_attachment",
                    "download_guest_attachment",
                    "download_host_attachment" -> {
                        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                        val intent =
                            Intent(this, ZSSDKPdfViewerActivity::class.java).apply {
                                putExtra("document_name", viewModel.getAttachmentName())
                                putExtra(
                                    "path",
                                    "${
                                        signSDKUtil.getRequestFolder(
                                            viewModel.getRequestId().orDefault("")
                                        )
                                    }/${viewModel.getAttachmentId()}/"
                                )

                                putExtra("totalPages", viewModel.getTotalPages())
                            }
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
            else -> { }
        }
    }

    /**
     * Returns true from Android R onward with no request. Below R it defers to
     * checkAndRequestPermission. When that returns false, the launcher passed in gets the result,
     * and its handler reopens the matching picker if access is granted.
     */
    private fun hasReadPermission(launcher: ActivityResultLauncher<String>): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            checkAndRequestPermission(
                permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                permissionDialogTitle = getString(R.string.zsign_sdk_permission_needed_title),
                permissionDescription = getString(R.string.zsign_sdk_read_storage_permission_description),
                requestPermissionLauncher = launcher
            )
        }
    }

    private fun openFilePicker() {
        if (hasReadPermission(openFilePickerPermissionRequestLauncher)) {
            val fileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, ZSSDKFileUtil.getSupportedMimeTypes())
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }

            if (viewModel.getTotalFilesCount() > 0) {
                showToast(
                    this,
                    getString(
                        R.string.zsign_sdk_attachment_number_of_attachments_allowed_for_selection_note,
                        (UPLOAD_ATTACHMENT_MAX_COUNT - viewModel.getTotalFilesCount()).toString()
                    ),
                    0
                )
            }

            filePickerLauncher.launch(fileIntent)
        }
    }

    /**
     * Launches the image-only photo picker after the same read-permission check and
     * remaining-count toast as the file picker. The results go to handleUris.
     */
    private fun openGallery() {
        if (hasReadPermission(openGalleryPermissionRequestLauncher)) {
            val pickMedia = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

            if (viewModel.getTotalFilesCount() > 0) {
                showToast(
                    this,
                    getString(
                        R.string.zsign_sdk_attachment_number_of_attachments_allowed_for_selection_note,
                        (UPLOAD_ATTACHMENT_MAX_COUNT - viewModel.getTotalFilesCount()).toString()
                    ),
                    0
                )
            }
            galleryPickerLauncher.launch(pickMedia)
        }
    }

    /**
     * An empty or null list changes the screen only while isRepositoryReady() is false. In that
     * case everything resets to the empty state. Once the repository is ready, an empty emission
     * leaves the views unchanged. The size counts only UPLOADED and NEWLY_UPLOADED rows, while the
     * count covers every row. For example, one uploaded 2 MB row plus one NEW 3 MB row show count
     * 2 and size 2.
     */
    private fun handleAttachmentList(list: List<DomainAttachmentModel>?) {
        if (!list.isNullOrEmpty() || !viewModel.isRepositoryReady()) {
            var totalSize = 0f
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    if (it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status) {
                        totalSize += it.attachmentSize.bytesToMegabytes()
                    }
                }
                updateCountText(list.size)
                updateSizeText(totalSize)
                viewModel.setTotalFilesCount(list.size)
                viewModel.setTotalFileSizeInMB(totalSize)
                // The add tile is offered only while there are fewer than 5 rows, removal is
                // allowed and the request is unsigned.
                attachmentAdapter?.setHasUpload(list.size < 5 && viewModel.canRemoveAttachment() && !viewModel.isSigned())
                attachmentAdapter?.submitList(list)
                // Uploads run one at a time: the next pending file starts only when none is in progress
                if (list.none { it.status == DocumentUploadStatus.UPLOADING.status || it.status == DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status }) {
                    // Uploads the first NEW or RETRY row in list order. The !! is safe because
                    // any() has just found such a row. Without network only a toast is shown, and
                    // the rows stay pending until the next emission.
                    if (list.any { it.status == DocumentUploadStatus.NEW.status || it.status == DocumentUploadStatus.RETRY.status }) {
                        if (!isNetworkAvailable()) {
                            showNoNetworkToast()
                        } else uploadAttachment(list.find { it.status == DocumentUploadStatus.NEW.status || it.status == DocumentUploadStatus.RETRY.status }!!)
                    }
                }
                binding.uploadDocContainer.visibility = View.VISIBLE
                binding.uploadDocEmptyContainer.visibility = View.GONE
                // Done is enabled only when every row is UPLOADED or NEWLY_UPLOADED. Any pending,
                // uploading or failed row disables it.
                setDoneButtonEnabled(list.filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }.size == list.size)
            } else {
                setDoneButtonEnabled(false)
                binding.uploadDocContainer.visibility = View.GONE
                binding.uploadDocEmptyContainer.visibility = View.VISIBLE
                viewModel.setTotalFilesCount(0)
                viewModel.setTotalFileSizeInMB(0f)
                updateCountText(0)
                updateSizeText(0f)
            }
        }
    }

    /**
     * Fills the count string with the current count and the maximum, for example 2 and 5.
     */
    private fun updateCountText(countText: Int) {
        binding.uploadDocCount.text = String.format(
            getString(R.string.zsign_sdk_document_count),
            countText.toString(),
            UPLOAD_ATTACHMENT_MAX_COUNT.toString()
        )
    }

    /**
     * Fills the size string with the total rounded up through formatFloatCeiling and the 25 MB
     * cap.
     */
    private fun updateSizeText(totalSize: Float) {
        binding.uploadDocSize.text = String.format(
            getString(R.string.zsign_sdk_document_size),
            totalSize.formatFloatCeiling(),
            UPLOAD_ATTACHMENT_MAX_SIZE.toString()
        )
    }

    private fun showUploadOptionsSheet() {
        uploadDocumentOptionsBottomSheet.show()
    }

    /**
     * Rows that exist only on the device (new, failed, retry, protected or oversize) are just
     * removed from the database. An uploading row first has its job cancelled, then is removed.
     * Any other row is deleted on the server: as host only when an auth token is present,
     * otherwise as guest. Both calls pass the size and the attachment id.
     */
    override fun onAttachmentClick(uploadAttachmentModel: DomainAttachmentModel) {
        if (uploadAttachmentModel.status == DocumentUploadStatus.NEW.status ||
            uploadAttachmentModel.status == DocumentUploadStatus.FAILURE.status ||
            uploadAttachmentModel.status == DocumentUploadStatus.RETRY.status ||
            uploadAttachmentModel.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status ||
            uploadAttachmentModel.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status
        ) {
            viewModel.removeUploadedAttachmentFromDB(uploadAttachmentModel.attachmentId)
        } else if (uploadAttachmentModel.status == DocumentUploadStatus.UPLOADING.status) {
            viewModel.getUploadAttachmentJob()?.cancel()
            viewModel.removeUploadedAttachmentFromDB(uploadAttachmentModel.attachmentId)
        } else {
            if (viewModel.isHost()) {
                if (signSDKUtil.getAuthToken().isNotEmpty()) {
                    viewModel.deleteHostAttachment(uploadAttachmentModel.attachmentSize, uploadAttachmentModel.attachmentId)
                }
            } else {
                viewModel.deleteGuestAttachment(uploadAttachmentModel.attachmentSize, uploadAttachmentModel.attachmentId)
            }
        }
    }

    override fun onAttachmentCancel(attachment: DomainAttachmentModel) {
        // Starts a download through the view model with a "downloading" message. Its progress and
        // result come back through getNetworkState into handleDownloadState, which opens the
        // viewer.
        viewModel.downloadAttachment(attachment, documentPageModelList, getString(R.string.zsign_sdk_downloading_document))
    }

    /**
     * A RETRY row is uploaded at once and is not re-inserted. Other non-protected rows are
     * only marked RETRY, so the list observer starts them once no upload is in progress.
     */
    override fun onAttachmentRetry(attachment: DomainAttachmentModel) {
        if (attachment.status == DocumentUploadStatus.RETRY.status) {
            uploadAttachment(attachment)
            return
        }
        when (attachment.status) {
            DocumentUploadStatus.PROTECTED_FILE_FAILURE.status -> {
                askPasswordForUpload(attachment)
            }
            else -> {
                attachment.status = DocumentUploadStatus.RETRY.status
                viewModel.insertDocument(attachment)
            }
        }
    }

    /**
     * The dialog is titled with the file name. Confirming passes the file's URI, the password and
     * the localId to the view model. Cancelling removes the row by localId. With a null model,
     * confirm passes nulls and cancel does nothing.
     */
    private fun askPasswordForUpload(model: DomainAttachmentModel?) {
        this@ZSSDKAttachmentActivity
            .showEditTextDialog(
                model?.attachmentName.orDefault(""),
                R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint,
                { password ->
                    val file = model?.uriString?.toUri()
                    viewModel.setAttachmentPasswordToUri(file, password, model?.localId)
                },
                {
                    model?.let { viewModel.removeUploadedAttachmentFromDB(it.localId) }
                }
            )
    }

    /**
     * The extension is the text after the last dot, or empty when there is none, so
     * "scan.page1.jpg" gives "jpg". If no upload part can be built, the method returns quietly and
     * the row keeps its status. The activity is passed as the progress listener, and the row's
     * localId is passed with it.
     */
    private fun uploadAttachment(model: DomainAttachmentModel) {
        val uri = Uri.parse(model.uriString)
        val fileName = uri.getFileName(contentResolver)
        val filePart =
            signSDKUtil.createUploadPart(
                uri,
                fileName.substringAfterLast('.', ""),
                fileName,
                this@ZSSDKAttachmentActivity
            ) ?: return
        if (viewModel.isHost()) {
            viewModel.uploadHostAttachment(model.password, filePart, this@ZSSDKAttachmentActivity, model.localId, "upload_host_attachment")
        } else {
            viewModel.uploadGuestAttachment(model.password, filePart, this@ZSSDKAttachmentActivity, model.localId, "upload_guest_attachment")
        }
    }

    /**
     * Sets both flags together, so a disabled Done button also ignores clicks.
     */
    private fun setDoneButtonEnabled(enable: Boolean) {
        binding.attachmentDoneBtn.isEnabled = enable
        binding.attachmentDoneBtn.isClickable = enable
    }

    /**
     * A null URI or a failed attachment build leaves the extension null and ends in the file-type
     * error. The extension must end with an allowed type, ignoring case. The file's size joins the
     * batch total before the limit check. For example, with 20 MB attached and a batch of 3 MB
     * then 4 MB: 20 + 3 = 23 is at most 25, so the first is inserted. Then 20 + 7 = 27 is over 25,
     * so the second gets the size error.
     */
    private fun addFileFromUri(uri: Uri?) {
        val attachmentFile = uri?.let {
            signSDKUtil.createUploadAttachment(
                it,
                contentResolver,
                this
            )
        }
        val extension = attachmentFile?.extension
        if (extension != null && ZSSDKFileUtil.getAllowedFileTypes().any { extension.endsWith(it, ignoreCase = true) }) {
            totalSelectedFileSize += attachmentFile?.size.orZero().bytesToMegabytes()
            if (viewModel.getTotalFileSizeInMB() + totalSelectedFileSize <= UPLOAD_ATTACHMENT_MAX_SIZE.toFloat()) {
                if (attachmentFile != null) {
                    // The localId joins the current time and a random UUID, so picks made within
                    // the same millisecond still differ. attachmentId is then set to the same
                    // value, so the row carries one identifier in both fields.
                    viewModel.insertDocument(
                        DomainAttachmentModel(
                            localId = "Local_${System.currentTimeMillis()}_${UUID.randomUUID()}",
                            attachmentId = "",
                            attachmentName = attachmentFile.name.orDefault(""),
                            status = DocumentUploadStatus.NEW.status,
                            attachmentSize = attachmentFile.size,
                            uriString = attachmentFile.uri.toString()
                        ).apply {
                            attachmentId = localId
                        }
                    )
                }
            } else {
                showErrorToast(getString(R.string.zsign_sdk_attachment_size_error))
            }
        } else {
            showErrorToast(getString(R.string.zsign_sdk_upload_document_activity_file_type_error))
        }
    }

    /**
     * Only NO_INTERNET and FAILED act here. On FAILED, any progress dialog is dismissed and the
     * failed row, if present, comes from state.data. A password error reopens the password prompt
     * for that row. Any other error goes to the shared failure handler.
     */
    private fun handleUploadAttachmentState(state: NetworkState) {
        when (state.status) {
            NetworkStatus.NONE,
            NetworkStatus.ERROR,
            NetworkStatus.NETWORK_ERROR,
            NetworkStatus.SUCCESS,
            NetworkStatus.LOADING -> {
            }
            NetworkStatus.NO_INTERNET -> {
                showNoNetworkToast()
            }
            NetworkStatus.FAILED -> {
                val signSDKException = state.signSDKException
                val data = state.data as DomainAttachmentModel?
                ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
                // 4018: the file is password protected, so ask for its password
                if (signSDKException.errorCode == 4018) {
                    askPasswordForUpload(data)
                } else {
                    signSDKUtil.handleFailureResponse(
                        this,
                        signSDKException,
                        fragmentManager = supportFragmentManager
                    )
                }
            }
        }
    }

    /**
     * A grant reopens the photo picker; a denial only shows a toast.
     */
    private fun handleGalleryPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            openGallery()
        } else {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message), 0)
        }
    }

    /**
     * A grant reopens the document picker; a denial only shows a toast.
     */
    private fun handleReadPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            openFilePicker()
        } else {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message), 0)
        }
    }

    /**
     * A cancelled pick changes nothing. Otherwise the batch size total is reset. A multi-selection
     * arrives as clipData and goes through handleClipData. A single file arrives as data.data and
     * is checked against the count: 5 attached plus 1 is 6, which is over 5, so it is rejected.
     */
    private fun handleFilePickerResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val clipData = data?.clipData
            totalSelectedFileSize = 0f
            if (clipData != null) {
                handleClipData(clipData, false)
            } else {
                if (viewModel.getTotalFilesCount() + 1 > UPLOAD_ATTACHMENT_MAX_COUNT) {
                    showErrorToast(getString(R.string.zsign_sdk_attachment_extra_attachments_added_error_note))
                } else {
                    data?.data?.let {
                        addFileFromUri(it)
                    }
                }
            }
        }
    }

    /**
     * On grant, re-runs onAttachmentDelete for the attachment saved before the request. If none is
     * saved, nothing happens.
     */
    private fun handleStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.getCurrentDownloadAttachment()?.let {
                onAttachmentDelete(it)
            }
        } else {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message), 0)
        }
    }

    /**
     * Resets the batch size total, then accepts or rejects the whole batch on count. For example,
     * 4 attached plus 2 URIs gives 6, which is over 5, so none are added. An accepted batch still
     * goes file by file through the type and size checks in addFileFromUri.
     */
    private fun handleUris(uris: List<Uri>) {
        totalSelectedFileSize = 0f
        if (viewModel.getTotalFilesCount() + uris.size <= UPLOAD_ATTACHMENT_MAX_COUNT) {
            uris.forEachIndexed { _, uri ->
                addFileFromUri(uri)
            }
        } else {
            showToast(this, getString(R.string.zsign_sdk_attachment_extra_attachments_added_error_note), 0)
        }
    }

    /**
     * Forwards each progress tick to the view model, keyed by the uploadId that uploadAttachment
     * supplied.
     */
    override fun onUploadProgress(progress: Long, total: Long, uploadId: String) {
        viewModel.updateUploadProgress(progress, total, uploadId)
    }

    override fun onAddAttachmentClick() {
        showUploadOptionsSheet()
    }

    /**
     * Despite the name, the message is shown in an error dialog rather than a toast.
     */
    private fun showErrorToast(errStr: String) {
        ZSSDKAlertDialogHelper.showErrorDialog(
            message = errStr,
            fragmentManager = supportFragmentManager
        )
    }

    /**
     * The count check covers the whole clip, so one item too many rejects every item. For a drop,
     * each item is copied to the cache and a file URI is used. That is because the drop's read
     * access ends when its permissions are released right after this call. A failed copy yields
     * null, which addFileFromUri reports as an unsupported file type.
     */
    internal fun handleClipData(clipData: ClipData, isServerDocument: Boolean) {
        val itemCount = clipData.itemCount
        if (viewModel.getTotalFilesCount() + itemCount > UPLOAD_ATTACHMENT_MAX_COUNT) {
            showErrorToast(getString(R.string.zsign_sdk_attachment_extra_attachments_added_error_note))
        } else {
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i)
                val itemUri: Uri? = if (isServerDocument) {
                    ZSSDKFileUtil.copyUriToCache(this, item.uri)?.let { Uri.fromFile(it) }
                } else {
                    item.uri
                }
                addFileFromUri(itemUri)
            }
        }
    }

    /**
     * While the count is at the maximum, every event is refused. ACTION_DRAG_STARTED dismisses the
     * sheet and shows the drop overlay. It returns true only if the drag carries a supported MIME
     * type. The return inside forEach is non-local, because forEach is inline, so it exits this
     * method. A drop reads the clip under granted permissions and releases them afterward. Drag
     * end hides the overlay.
     */
    fun handleDragEvent(dragEvent: DragEvent): Boolean {
        val hasPermissions = viewModel.getTotalFilesCount() != UPLOAD_ATTACHMENT_MAX_COUNT
        if (!hasPermissions) {
            return false
        } else {
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    if (uploadDocumentOptionsBottomSheet.isShowing) {
                        uploadDocumentOptionsBottomSheet.dismiss()
                    }
                    binding.uploadDocDragAndDropView.setVisibility(View.VISIBLE)
                    val dataDescription = dragEvent.clipDescription
                    dataDescription?.let { description ->
                        ZSSDKFileUtil.getSupportedMimeTypes().forEach { mimeType ->
                            if (description.hasMimeType(mimeType)) {
                                return true
                            }
                        }
                    }
                }
                DragEvent.ACTION_DROP -> {
                    val dragData = dragEvent.clipData
                    val dragPermissions: DragAndDropPermissions =
                        requestDragAndDropPermissions(dragEvent)
                    dragData?.let { handleClipData(it, true) }
                    dragPermissions.release()
                    return true
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    binding.uploadDocDragAndDropView.setVisibility(View.GONE)
                    return false
                }
            }
        }
        return false
    }

    /**
     * Dismisses the sheet first, so it is not left open behind the document picker or a permission
     * dialog.
     */
    fun openFilePickerFromSheet() {
        uploadDocumentOptionsBottomSheet.dismiss()
        openFilePicker()
    }

    /**
     * Dismisses the sheet, then opens the photo picker after the read-permission check.
     */
    fun openUploadOptionsFromSheet() {
        uploadDocumentOptionsBottomSheet.dismiss()
        openGallery()
    }
}
