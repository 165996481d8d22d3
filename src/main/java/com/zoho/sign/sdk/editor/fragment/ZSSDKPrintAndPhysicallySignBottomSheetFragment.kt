/*
 * Shows a bottom sheet that offers to print a document or to upload a copy signed on paper, taken
 * from a file picker, the photo gallery or an ML Kit document scanner. Every source ends by
 * storing a Uri in the view model's uploadFile and calling processSelectedDocument, which checks
 * type, size and network before showing the chosen file's card and enabling the upload button. The
 * upload runs in the view model and reports through networkState, which onViewCreated observes to
 * show progress, pass results to the listener, or ask for a document password. A password typed
 * into that dialog comes back through onDialogButtonClick and repeats the upload with it. Request
 * and signer details come from the fragment arguments, with empty strings when a key is absent.
 */
package com.zoho.sign.sdk.editor.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkPrintAndPhysicallySignBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKUploadSignedDocumentViewModel
import com.zoho.sign.sdk.extension.formatFileSize
import com.zoho.sign.sdk.extension.getFileSizeInMb
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.fragment.ZSSDKEditTextAlertDialogFragment

class ZSSDKPrintAndPhysicallySignBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment(),
    ZSSDKDialogOnClickListener {

    /**
     * Receives print, upload success, failure and upload-state callbacks; every call uses ?. so
     * nothing happens before setListener is called.
     */
    private var listener: ZSSDKUploadPhysicallySignedDocListener? = null
    /**
     * Set in onCreateView; all view access goes through ?., so calls made while there is no view
     * change nothing.
     */
    private var binding: BottomSheetZsSdkPrintAndPhysicallySignBinding? = null

    /**
     * Lazy so the ViewModelProvider is built on first use, after the fragment exists, rather than
     * during construction; the same instance keeps uploadFile, sizes and request ids across the
     * pickers and the observer.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this)[ZSSDKUploadSignedDocumentViewModel::class.java]
    }

    /**
     * Launchers are registered as property initialisers so registration happens while the fragment
     * is being created, as the Activity Result API requires; the callback ignores the grant result
     * and re-enters openGalleryPicker, which checks the permission again.
     */
    private val openGalleryPermissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        openGalleryPicker()
    }

    /**
     * Same pattern as the gallery launcher, re-entering openFilePicker once the permission dialog
     * closes.
     */
    private val openFilePickerPermissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        openFilePicker()
    }

    // Storage permission is only requested below Android 11.
    private fun hasStoragePermission(permissionRequestLauncher: ActivityResultLauncher<String>): Boolean {
        // From API 30 (R) the check is skipped and the pickers open straight away.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            // Below R the result of requestPermissionWithRationale decides whether the picker
            // opens now; the passed launcher is the one whose callback repeats the open call.
            requestPermissionWithRationale(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.zsign_sdk_permission_needed_title),
                getString(R.string.zsign_sdk_read_storage_permission_description),
                permissionRequestLauncher
            )
        }
    }

    internal fun openGalleryPicker() {
        if (hasStoragePermission(openGalleryPermissionRequestLauncher)) {
            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            galleryPickerLauncher.launch(request)
        }
    }

    internal fun openFilePicker() {
        if (hasStoragePermission(openFilePickerPermissionRequestLauncher)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "text/plain",
                    "text/html",
                    "application/pdf",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/msword",
                    "application/vnd.sun.xml.writer",
                    "application/vnd.oasis.opendocument.text",
                    "application/rtf",
                    "application/vnd.oasis.opendocument.spreadsheet",
                    "image/jpeg",
                    "image/png"
                )
            )
            filePickerLauncher.launch(intent)
        }
    }

    /**
     * A null Uri means the user backed out of the photo picker, so nothing is stored or processed.
     */
    private val galleryPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { documentUri: Uri? ->
        documentUri?.let {
            viewModel.uploadFile = it
            processSelectedDocument()
        }
    }
    /**
     * Only a returned data Uri is used; a cancelled picker gives no data and is ignored.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.data?.let {
            viewModel.uploadFile = it
            processSelectedDocument()
        }
    }

    /**
     * Scans may also be imported from the gallery, and PDF is the only requested output, so the
     * result's pdf field carries the file.
     */
    private val options = GmsDocumentScannerOptions.Builder().apply {
        setGalleryImportAllowed(true)
        setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
    }.build()

    /**
     * Declared after options because properties initialise in order; swapping them would build the
     * client before its options exist.
     */
    private val scanner = GmsDocumentScanning.getClient(options)

    internal fun startDocumentScanner() {
        // Getting the start intent is asynchronous; on success it is launched through
        // scannerLauncher, on failure the exception message (or an empty string) is shown in an
        // error alert.
        scanner.getStartScanIntent(requireActivity())
            .addOnSuccessListener { intentSender ->
                val request = IntentSenderRequest.Builder(intentSender).build()
                scannerLauncher.launch(request)
            }
            .addOnFailureListener { exception ->
                signSDKUtil.showErrorAlert(
                    requireActivity(),
                    message = exception.message.orEmpty(),
                    action = null,
                    cancelable = true,
                    fragmentManager = childFragmentManager
                )
            }
    }

    private val scannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf?.let {
                viewModel.uploadFile = it.uri
                processSelectedDocument()
            }
        }
    }

    fun setListener(listener: ZSSDKUploadPhysicallySignedDocListener) {
        this.listener = listener
    }

    internal fun notifyUploadCancelled() {
        listener?.onUploadStarted()
    }

    internal fun processSelectedDocument() {
        // Unsupported types reach the else branch, which alerts and clears uploadFile and the
        // stored path so no stale file is uploaded.
        if (viewModel.isFileTypeSupported(requireActivity().contentResolver, requireContext())) {
            val fileSize = viewModel.uploadFile?.let {
                getFileSizeInMb(requireActivity().contentResolver, it, it.scheme)
            }

            fileSize!!.let { size ->
                if (viewModel.totalFileSize+size <= viewModel.maxUploadFileSize) {
                    if (isNetworkAvailable()){
                        // The card is filled only when the view model already holds an
                        // attachmentModel; otherwise the sheet looks unchanged.
                        if (viewModel.attachmentModel != null) {
                            viewModel.updateTotalFileSize()
                            binding?.uploadDocName?.text = viewModel.attachmentModel?.name
                            binding?.uploadDocFileSize?.text = getString(R.string.zsign_sdk_upload_signed_document_fragment_document_file_size, viewModel.attachmentModel?.size.unboxLongOrZero().toFloat().formatFileSize())
                            // Hides the empty upload card and the source options and shows the
                            // detail card, so the only way back is the delete button.
                            binding?.uploadCardContainer?.isVisible = false
                            binding?.uploadOptionsContainer?.isVisible = false
                            binding?.uploadDetailCardContainer?.isVisible = true
                            binding?.agreeAndUploadBtn?.isEnabled = true
                        }
                    } else{
                        requireContext().showNoNetworkToast()
                    }
                } else {
                    signSDKUtil.showErrorAlert(
                        requireActivity(),
                        message = getString(R.string.zsign_sdk_attachment_activity_attachment_size_exceed_error_message),
                        action = null,
                        cancelable = true,
                        fragmentManager = childFragmentManager)
                    // Clearing both the Uri and the path makes a later upload start from no file.
                    viewModel.uploadFile = null
                    viewModel.clearPath()
                }
            }

        } else {
            ZSSDKAlertDialogHelper.showAlertDialog(
                message = getString(R.string.zsign_sdk_upload_document_activity_file_type_error),
                fragmentManager = childFragmentManager
            )
            viewModel.uploadFile = null
            viewModel.clearPath()
        }
    }

    override fun onDialogButtonClick(buttonId: Int, value: String, fieldType: String) {
        // 31 is the id given to the document password dialog
        if (buttonId == 31) {
            // The typed value goes where agreeAndUploadBtn passes an empty string, so the same
            // upload is repeated with the password.
            viewModel.uploadOwnerSignedDocument(
                requireContext(),
                getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message),
                value
            )
        }
    }

    override fun onDialogDismiss(buttonId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Registered before super.onCreate because the child fragment manager restores dialogs
        // there; a password dialog recreated after rotation still gets this fragment as its
        // listener.
        childFragmentManager.addFragmentOnAttachListener(FragmentOnAttachListener { _, fragment ->
            if (fragment is ZSSDKEditTextAlertDialogFragment){
                fragment.setListener(this)
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetZsSdkPrintAndPhysicallySignBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString with a default returns an empty string when a key is missing, so these fields
        // are never null.
        viewModel.requestName = requireArguments().getString("request_name", "")
        viewModel.requestId = requireArguments().getString("request_id", "")
        viewModel.actionId = requireArguments().getString("action_id", "")
        viewModel.signerEmail = requireArguments().getString("signerEmail", "")
        viewModel.signerName = requireArguments().getString("signerName", "")
        viewModel.networkState.observe(this
        ) { networkState ->
            when (networkState.status) {
                // LOADING shows a progress dialog with the network state's message; SUCCESS and
                // FAILED both dismiss it first.
                NetworkStatus.LOADING -> signSDKUtil.showProgressDialog(childFragmentManager, networkState.message)
                NetworkStatus.SUCCESS -> {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    // The success message goes to the listener before the sheet closes itself.
                    listener?.onUploadSuccess(networkState.message)
                    dismiss()
                }
                NetworkStatus.FAILED -> {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    // These error codes ask the user for the document password
                    if(networkState.signSDKException.errorCode == 4018 || networkState.signSDKException.errorCode == 4024 ) {
                        // Only code 4024 passes the server's error text into the dialog; 4018
                        // opens it with an empty message.
                        val message = if (networkState.signSDKException.errorCode == 4024)
                            networkState.signSDKException.getErrorMessage()
                        else
                            ""
                        // The tag check stops repeated failures from stacking several password
                        // dialogs.
                        if (childFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
                        // requestCode 31 here is the value onDialogButtonClick matches to retry
                        // the upload.
                        signSDKUtil.createEditTextDialog(
                            getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_title),
                            getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint),
                            "",
                            false,
                            requestCode = 31,
                            serverErrorMessage = message
                        ).show(childFragmentManager, "editTextAlertDialog")
                    }
                    } else {
                        // Every other failure is handed to the listener without closing the sheet.
                        listener?.onUploadFailure(networkState.signSDKException)

                    }
                }
                NetworkStatus.NONE -> {}
                NetworkStatus.NO_INTERNET -> {}
                else -> {}
            }
        }
        binding?.apply {
            uploadCardContainer.setOnClickListener {
                // The source options open only while no file card is shown and they are still
                // hidden.
                if (uploadDetailCardContainer.isGone && uploadDetailCardContainer.isGone && !uploadOptionsContainer.isVisible) {
                    uploadOptionsContainer.isVisible = true
                }
            }

            printBtn.setOnClickListener {

                // The sheet closes before the listener hears about printing; the listener
                // reference survives dismiss, so the callback still arrives.
                dismiss()
                listener?.onPrintClicked()
            }

            binding?.uploadDocDelete?.setOnClickListener {

                // Clears the chosen file and its model, reports through notifyUploadCancelled, and
                // returns the sheet to its empty state with upload disabled.
                viewModel.uploadFile = null
                viewModel.attachmentModel = null
                notifyUploadCancelled()
                binding?.uploadCardContainer?.isVisible = true
                binding?.uploadDetailCardContainer?.isVisible = false
                binding?.agreeAndUploadBtn?.isEnabled = false
            }

            agreeAndUploadBtn.setOnClickListener {
                if (isNetworkAvailable()) {
                    // The first attempt sends an empty password; a password-protected document
                    // comes back as a FAILED state that opens the password dialog.
                    viewModel.uploadOwnerSignedDocument(
                        requireContext(),
                        getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message),
                        ""
                    )
                } else {
                    requireContext().showNoNetworkToast()
                }
            }

        }

        binding?.uploadDocFileImageContainer?.setOnClickListener {

            openFilePicker()
        }

        binding?.uploadDocPhotoImageContainer?.setOnClickListener {

            openGalleryPicker()
        }

        binding?.uploadDocScanImageContainer?.setOnClickListener {

            startDocumentScanner()
        }

        // Shows the limit taken from viewModel.maxUploadFileSize, the same value
        // processSelectedDocument compares against.
        binding?.uploadSignedDocMaxFileSize?.text = getString(R.string.zsign_sdk_upload_signed_document_fragment_max_file_size_text, viewModel.maxUploadFileSize.toString())
    }

    override fun isSendMailSheet() = true

    companion object {
        const val TAG = "print_and_physically_sign_document_bottom_sheet"
    }

}
