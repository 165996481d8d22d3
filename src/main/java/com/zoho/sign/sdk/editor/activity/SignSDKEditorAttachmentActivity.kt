/*
 * Lets a user list, add, preview, download and remove the attachments of one field in a sign
 * request. All screen state lives in a view model that outlives recreation. onCreate inflates the
 * layout, then init creates the view model, copies intent extras on first launch only, builds the
 * list adapter and the upload bottom sheet, and starts observing LiveData. A file, image or scan
 * Uri passes type, size and network checks before a host or guest upload. The network-state
 * observer shows or hides the progress dialog by API name and opens the PDF viewer after a preview
 * download. Removal goes through a confirmation dialog that reaches this activity through a
 * fragment-attach listener.
 */
package com.zoho.sign.sdk.editor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkEditorAttachmentBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.downloadworker.SignSDKDownloadWorker
import com.zoho.sign.sdk.editor.adapter.SignSDKAttachmentAdapter
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.viewmodel.SignSDKEditorAttachmentViewModel
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.setIconCircleColor
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKConformationAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.pdfviewer.activity.SignSDKPdfViewerActivity
import com.zoho.sign.sdk.util.SignSDKConstants

/**
 * Serves as the adapter's row listener and the confirmation dialog's click listener. Every
 * lateinit field is set inside init during onCreate, before any click, observer or launcher
 * callback can use it.
 */
class SignSDKEditorAttachmentActivity : SignSDKBaseActivity(), SignSDKAttachmentAdapter.RemoveClickListener, SignSDKDialogOnClickListener {
    private lateinit var attachmentViewModel: SignSDKEditorAttachmentViewModel
    private lateinit var binding: ActivitySignSdkEditorAttachmentBinding
    private lateinit var attachmentAdapter: SignSDKAttachmentAdapter
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because the fragment manager restores dialogs there. A
        // confirmation dialog re-created after rotation is attached then and still gets this
        // activity as its listener.
        setupFragmentOnAttachListener()
        super.onCreate(savedInstanceState)
        binding = ActivitySignSdkEditorAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    private fun setupFragmentOnAttachListener() {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SignSDKConformationAlertDialogFragment) {
                fragment.setListener(this)
            }
        }
    }

    /**
     * Order matters: the adapter reads isSigned, which the intent values set, and the bottom sheet
     * must exist before subscribing, since an empty list makes hideAttachmentList call show() on
     * it.
     */
    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        updateValuesFromIntent(savedInstanceState)
        setupAdapter()
        initViews()
        subscribeToViewModel()
    }

    private fun setupViewModel() {
        attachmentViewModel = ViewModelProvider(this).get(SignSDKEditorAttachmentViewModel::class.java)
    }

    private fun updateValuesFromIntent(savedInstanceState: Bundle?) {
        // Extras are copied only on first creation; on recreation the view model returned by
        // ViewModelProvider keeps the values it already holds.
        if (savedInstanceState != null) {
            return
        }
        val requestId = intent.getStringExtra("request_id")
        val actionId = intent.getStringExtra("action_id")
        val fieldId = intent.getStringExtra("field_id")
        val isHost = intent.getBooleanExtra("is_host", false)
        val isOwner = intent.getBooleanExtra("is_owner", false)
        val isSigned = intent.getBooleanExtra("is_signed", false)
        attachmentViewModel.updateValuesFromIntent(requestId, actionId, fieldId, isHost, isOwner, isSigned)
    }

    private fun setupAdapter() {
        attachmentAdapter = SignSDKAttachmentAdapter()
        attachmentAdapter.setDataToAdapter(this, this, attachmentViewModel.isSigned)
        binding.attachmentList.adapter = attachmentAdapter
    }

    private fun initViews() {
        setupUploadOptionsBottomsheet()
        setupClickListeners()
    }

    private fun setupUploadOptionsBottomsheet() {
        setupUploadDocOptionsBottomSheet()
        setupUploadOptionClickListeners()
    }

    private fun setupClickListeners() {
        setupAttachmentClickListener()
        setupFabClickListener()
        setupBackButtonClickListener()
    }

    private fun subscribeToViewModel() {
        subscribeForLoadingNetworkState()
        subscribeForLoadingAttachmentList()
    }

    /**
     * While loading, the progress dialog is shown for the seven listed API names. On success,
     * uploads and deletes only dismiss it, and downloads also open the viewer. On failure,
     * downloads also toast the exception message, while uploads and deletes only dismiss. Any
     * other status or API name is ignored.
     */
    private fun subscribeForLoadingNetworkState() {
        attachmentViewModel.networkState.observe(this, Observer {
            when (it.status) {
                NetworkStatus.LOADING -> {
                    when (it.apiName) {
                        "upload_host_attachment",
                        "upload_guest_attachment",
                        "download_host_attachment",
                        "download_guest_attachment",
                        "delete_host_attachment",
                        "delete_guest_attachment",
                        "download_owner_attachment" -> signSDKUtil.showProgressDialogFragment(supportFragmentManager, it.message.getStringValue())
                    }
                }
                NetworkStatus.SUCCESS -> {
                    when (it.apiName) {
                        "upload_host_attachment",
                        "upload_guest_attachment",
                        "delete_host_attachment",
                        "delete_guest_attachment" -> signSDKUtil.dismissProgressDialogFragment()
                        "download_owner_attachment",
                        "download_host_attachment",
                        "download_guest_attachment" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            openPdfViewer()
                        }
                    }
                }
                NetworkStatus.FAILED -> {
                    when (it.apiName) {
                        "upload_host_attachment",
                        "upload_guest_attachment",
                        "delete_host_attachment",
                        "delete_guest_attachment" -> signSDKUtil.dismissProgressDialogFragment()
                        "download_owner_attachment",
                        "download_host_attachment",
                        "download_guest_attachment" -> {
                            signSDKUtil.dismissProgressDialogFragment()
                            showToast(this, it.signSDKException.getErrorMessage())
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Relies on the view model having set attachmentName, attachmentId and totalPages while
     * downloading. If getCacheDirectory returns "/c/r1" and attachmentId is "a9", the path passed
     * on is "/c/r1/a9/", with a trailing slash.
     */
    private fun openPdfViewer() {
        val intent = Intent(this, SignSDKPdfViewerActivity::class.java)
        intent.putExtra("document_name", attachmentViewModel.attachmentName)
        val path = "${getCacheDirectory(attachmentViewModel.requestId.getStringValue())}/${attachmentViewModel.attachmentId}/"
        intent.putExtra("path", path)
        intent.putExtra("totalPages", attachmentViewModel.totalPages)
        startActivity(intent)
    }

    private fun subscribeForLoadingAttachmentList() {
        attachmentViewModel.loadAttachmentList().observe(this, Observer {
            // A null list counts as empty. The stored count feeds isUploadPermitted, which the FAB
            // checks before offering another upload.
            attachmentViewModel.currentAttachmentCount = it.orEmpty().count()
            updateAttachmentList(it.orEmpty())
        })
    }

    private fun setupFabClickListener() {
        binding.attachmentFab.setOnClickListener {
            // Only the FAB applies the upload limit. The empty-state layout opens the sheet
            // directly, since it is visible only when there are no attachments.
            if (attachmentViewModel.isUploadPermitted().not()) {
                val message = getString(R.string.zsign_sdk_attachment_activity_max_attachment_error_message)
                showToast(this, message)
            } else {
                uploadDocOptionsBottomSheet.show()
            }
        }
    }

    private fun setupAttachmentClickListener() {
        binding.attachmentUploadLayout.setOnClickListener { uploadDocOptionsBottomSheet.show() }
    }

    private fun setupBackButtonClickListener() {
        binding.attachmentBackArrow.setOnClickListener { onBackPressed() }
    }

    private fun setupUploadDocOptionsBottomSheet() {
        uploadDocOptionsBottomSheet = BottomSheetDialog(this)
        // A throwaway LinearLayout parent with attach=false lets the sheet's root layout params
        // resolve without adding the view to that parent.
        uploadDocOptionBindingSheet =
                BottomsheetSignSdkUploadDocumentOptionsBinding.inflate(uploadDocOptionsBottomSheet.layoutInflater, LinearLayout(this), false)
        uploadDocOptionsBottomSheet.setContentView(uploadDocOptionBindingSheet.root)

        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionFileLayout)
        setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionPhotoLayout)

        // The scan option is offered only within the Zoho Sign scope
        if (signSDKPreference.scopeName == "SignSDK.ZohoSign") {
            // Outside that scope the scan container keeps the visibility set in its layout, so the
            // scan option is not made visible here.
            uploadDocOptionBindingSheet.uploadDocScanContainer.visibility = View.VISIBLE
            setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionScanLayout)
        }

        // Setting the peek height to the full screen height makes the sheet open fully rather than
        // partly collapsed.
        uploadDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
    }

    private fun setupUploadOptionClickListeners() {
        uploadDocOptionBindingSheet.uploadDocFileContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            showFilePicker()
        }

        uploadDocOptionBindingSheet.uploadDocPhotoContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            showImagePicker()
        }

        uploadDocOptionBindingSheet.uploadDocScanContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            startCapture()
        }
    }

    private fun showFilePicker() {
        // On API 23 and up, without read access the picker is deferred: the request uses code 21
        // and onRequestPermissionsResult starts the picker after a grant. Below API 23 the picker
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this, permissions, 21)
            return
        }
        startFilePicker()
    }

    private fun showImagePicker() {
        // Same flow as the file picker, but code 23 routes the grant back to startImagePicker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this, permissions, 23)
            return
        }
        startImagePicker()
    }

    private fun startCapture() {
        // The scanner runs only through the optional callback; when signCallback is null the safe
        // call skips it and nothing opens.
        signSDKUtil.signCallback?.openDocScanner(this, docScannerLauncher)
    }

    private fun startFilePicker() {
        val filePickerIntent = attachmentViewModel.constructFilePickerIntent()
        filePickerLauncher.launch(filePickerIntent)
    }

    private fun startImagePicker() {
        val attachIntent = attachmentViewModel.constructImagePickerIntent()
        imagePickerLauncher.launch(attachIntent)
    }

    /**
     * Launchers are registered as property initializers, so they exist before the activity starts,
     * as the Activity Result API requires. A cancelled result leaves the view model untouched.
     */
    private val docScannerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            // Unlike the pickers, the scanner result also stores the Uri's own path in the view
            // model.
            attachmentViewModel.uploadFile = data?.data
            attachmentViewModel.path = attachmentViewModel.uploadFile!!.path
            validateAndUploadAttachment()
        }
    }

    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data == null) return@registerForActivityResult
            val data = it.data ?: return@registerForActivityResult
            attachmentViewModel.uploadFile = data.data
            attachmentViewModel.path = attachmentViewModel.path
            validateAndUploadAttachment()
        }
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data == null) return@registerForActivityResult
            val data = it.data ?: return@registerForActivityResult
            attachmentViewModel.uploadFile = data.data
            attachmentViewModel.path = attachmentViewModel.path
            validateAndUploadAttachment()
        }
    }

    /**
     * An empty list switches to the empty-state layout, which also pops the upload sheet open.
     */
    private fun updateAttachmentList(attachmentList: List<DomainAttachment>) {
        if (attachmentList.isNotEmpty()) {
            loadAttachmentList(attachmentList)
        } else {
            hideAttachmentList()
        }
    }

    private fun loadAttachmentList(attachmentList: List<DomainAttachment>) {
        binding.attachmentList.visibility = View.VISIBLE
        binding.attachmentUploadLayout.visibility = View.GONE
        // The FAB is shown only while the document is unsigned; hideAttachmentList hides it
        // whenever the list is empty.
        if (attachmentViewModel.isSigned.not()) binding.attachmentFab.show()
        var totalSizeInMB = 0.0f
        // Sizes are summed in MB for isValidFileSize. For example, attachments of 1.5 MB and 2.0
        // MB give totalFileSizeInMB = 3.5.
        attachmentList.forEach { totalSizeInMB += it.attachmentSize.getFileSizeInMB() }
        attachmentViewModel.totalFileSizeInMB = totalSizeInMB
        attachmentAdapter.submitList(attachmentList)
    }

    private fun hideAttachmentList() {
        binding.attachmentList.visibility = View.GONE
        binding.attachmentUploadLayout.visibility = View.VISIBLE
        binding.attachmentFab.hide()
        // The sheet opens every time the list becomes empty, including right after the last
        // attachment is deleted.
        uploadDocOptionsBottomSheet.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied entry in grantResults ends with a toast. Otherwise request codes 21 and 23
        // resume the file and image pickers.
        if (!isAllPermissionsGranted(grantResults)) {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message))
            return
        }
        when (requestCode) {
            21 -> startFilePicker()
            23 -> startImagePicker()
        }
    }

    private fun isValidFileType() : Boolean {
        if (attachmentViewModel.isAllowedFileType(this).not()) {
            signSDKUtil.showErrorMessage(this, getString(R.string.zsign_sdk_error), getString(R.string.zsign_sdk_upload_document_activity_file_type_error), null, true)
            // Clearing the Uri and path keeps a rejected file from being reused by a later check
            // or upload.
            attachmentViewModel.uploadFile = null
            attachmentViewModel.path = null
            return false
        }
        return true
    }

    private fun isValidFileSize() : Boolean {
        val uploadFileSize = attachmentViewModel.uploadFile?.let { getFileSizeInMB(contentResolver, it, it.scheme) }
        // With 3.5 MB already attached and a 2.0 MB file, the total is 5.5 and is compared with
        // MAX_ATTACHMENT_SIZE. Only a strictly greater total is rejected, so hitting the limit
        // exactly is allowed.
        val totalFileSize = attachmentViewModel.totalFileSizeInMB + uploadFileSize!!
        if (totalFileSize > attachmentViewModel.MAX_ATTACHMENT_SIZE) {
            signSDKUtil.showErrorMessage(this,
                    getString(R.string.zsign_sdk_error),
                    getString(R.string.zsign_sdk_attachment_activity_attachment_size_exceed_error_message),
                    null,
                    true)
            attachmentViewModel.uploadFile = null
            attachmentViewModel.path = null
            return false
        }
        return true
    }

    /**
     * Checks run cheapest first: type, then size using the total from the last list update, then
     * connectivity. Each failing check shows its own message and stops the chain.
     */
    private fun validateAndUploadAttachment() {
        if (isValidFileType().not()) return
        if (isValidFileSize().not()) return
        if (checkNetworkConnection()) {
            uploadAttachment()
        } else {
            showNoNetworkToast(this)
        }
    }

    private fun uploadAttachment() {
        // Hosts and guests upload through different view model calls. Each reports through
        // networkState under the matching upload API name, which drives the progress dialog.
        if (attachmentViewModel.isHost) {
            attachmentViewModel.uploadHostAttachment(this)
        } else {
            attachmentViewModel.uploadGuestAttachment(this)
        }
    }

    override fun onBackPressed() {
        // An unsigned document finishes with ATTACHMENT_ACTIVITY_RESULT_CODE. Once signed, the
        // activity closes only when deleteAllAttachments invokes its callback, and that path sets
        // no result code.
        if (attachmentViewModel.isSigned.not()) {
            setResult(SignSDKConstants.ATTACHMENT_ACTIVITY_RESULT_CODE)
            finish()
        } else {
            attachmentViewModel.deleteAllAttachments {
                finish()
            }
        }
    }

    override fun onRemoveClicked(attachment: DomainAttachment) {
        // The tag lookup blocks a second confirmation dialog when remove is tapped again before
        // the first one closes.
        if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") != null) return
        // The chosen attachment is held in the view model so positiveClickListener can act on it.
        // Request code 28 routes the confirmation back there.
        attachmentViewModel.removableAttachment = attachment
        signSDKUtil.showConformationAlertDialog(this,
                getString(R.string.zsign_sdk_delete_confirmation_title),
                getString(R.string.zsign_sdk_delete_message),
                requestCode = 28).show(supportFragmentManager, "sdkConformationAlertDialogFragment")
    }

    /**
     * Downloading to the device runs in the background through WorkManager. Viewing an attachment
     * instead goes through showAttachment and the network-state observer.
     */
    override fun onDownloadClicked(attachment: DomainAttachment) {
        if (checkNetworkConnection().not()) {
            showNoNetworkToast(this)
            return
        }
        showToast(this, getString(R.string.zsign_sdk_download_document_info_message))
        startDownload(attachment)
    }

    /**
     * The view model downloads for preview and reports through networkState. On success the
     * observer opens openPdfViewer; on failure it shows a toast.
     */
    override fun showAttachment(attachment: DomainAttachment) {
        val progressTitle = getString(R.string.zsign_sdk_downloading_document)
        attachmentViewModel.downloadAttachment(attachment, this, progressTitle)
    }

    private fun startDownload(attachment: DomainAttachment) {
        val workManager = WorkManager.getInstance(this)
        // isGuest is true only when the user is neither host nor owner. For example, host=false
        // and owner=true gives isGuest=false.
        val workRequest = SignSDKDownloadWorker.buildWorkRequest(attachment.attachmentName,
                attachmentViewModel.requestId.getStringValue(),
                attachmentViewModel.actionId.getStringValue(),
                isGuest = (attachmentViewModel.isHost.not() && attachmentViewModel.isOwner.not()),
                isHost = attachmentViewModel.isHost,
                attachmentId = attachment.attachmentId)
        // Because of the fixed unique name and KEEP, a new request is dropped while an earlier
        // download under that name is still pending or running.
        workManager.enqueueUniqueWork("sign_sdk_download_worker", ExistingWorkPolicy.KEEP, workRequest)
    }

    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        // Only request code 28, the delete confirmation, is handled. Deletion needs a network
        // connection and an attachment chosen by onRemoveClicked.
        when (requestCode) {
            28 -> {
                if (checkNetworkConnection()) {
                    if (attachmentViewModel.removableAttachment != null) {
                        deleteAttachment()
                    }
                } else {
                    showNoNetworkToast(this)
                }
            }
        }
    }

    private fun deleteAttachment() {
        if (attachmentViewModel.isHost) {
            // For a host, the delete request is made only when an OAuth token is present; with an
            // empty token nothing is sent. Guests delete without this check.
            if(signSDKUtil.getOAuthToken().isNotEmpty()) attachmentViewModel.deleteHostAttachment()
        } else {
            attachmentViewModel.deleteGuestAttachment()
        }
    }

    /**
     * Cancelling leaves removableAttachment as it was; the next onRemoveClicked replaces it before
     * any delete.
     */
    override fun cancelClickListener(tag: String?, requestCode: Int) {}
}
