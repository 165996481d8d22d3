/*
 * Lets a signer pick a signed document from files, the photo gallery or the ML Kit document
 * scanner, checks it, and uploads it through ZSSDKUploadSignedDocumentViewModel. Every source
 * stores its URI in viewModel.uploadFile and then calls onDocumentSelected, which checks type,
 * combined size and network before showing the detail card and enabling the upload button. The
 * upload button, or a password entered after a failed upload, starts
 * viewModel.uploadOwnerSignedDocument. The view model's networkState LiveData then drives the
 * progress dialog, the password dialog and the result callbacks sent to a child fragment that
 * implements ZSSDKUploadOwnerSignedDocumentResponseListener.
 */
package com.zoho.sign.sdk.editor.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkUploadSignDocumentBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKUploadSignedDocumentViewModel
import com.zoho.sign.sdk.extension.formatFileSize
import com.zoho.sign.sdk.extension.getFileSizeInMb
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKUploadOwnerSignedDocumentBottomSheet : ZSSDKBaseBottomSheetDialogFragment(),
    ZSSDKDialogOnClickListener {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this). The
     * selected URI, the running size total and the request data live here, not in the fragment.
     */
    internal val viewModel: ZSSDKUploadSignedDocumentViewModel by lazy {
        ViewModelProvider(this)[ZSSDKUploadSignedDocumentViewModel::class.java]
    }
    /**
     * Set only when an attached child fragment implements the listener interface. While it is
     * null, success and failure results update this sheet but notify no one.
     */
    private var listener: ZSSDKUploadOwnerSignedDocumentResponseListener? = null

    /**
     * Like the other launchers, this is registered as a property initializer so registration
     * happens before the fragment is started. On a grant it re-runs the same picker that asked for
     * the permission, so the user does not have to tap again.
     */
    private val openGalleryPermissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted ->
        if (isPermissionGranted) {
            openGalleryPicker()
        }
    }

    private val openFilePickerPermissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted ->
        if (isPermissionGranted) {
            openFilePicker()
        }
    }

    /**
     * PickVisualMedia returns null when the user backs out, so a cancelled pick leaves the current
     * selection untouched.
     */
    private val galleryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { selectedFileUri ->
                viewModel.uploadFile = selectedFileUri
                onDocumentSelected()
            }
        }

    /**
     * Only a returned data URI counts as a selection. A cancelled picker has no data, and the
     * state stays as it was.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.data?.let { selectedFileUri ->
                viewModel.uploadFile = selectedFileUri
                onDocumentSelected()
            }
        }

    /**
     * The scanner may also import from the gallery, and it returns JPEG pages only.
     */
    private val options = GmsDocumentScannerOptions.Builder().apply {
        setGalleryImportAllowed(true)
        setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
    }.build()

    private val scanner = GmsDocumentScanning.getClient(options)

    /**
     * A null result or an intent without data ends the callback with no change. Otherwise only the
     * first scanned page's image URI is uploaded, and any further pages are dropped.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult? ->
            val resultData = result?.data ?: return@registerForActivityResult
            GmsDocumentScanningResult.fromActivityResultIntent(resultData)?.let { documentScanningResult ->
                documentScanningResult.pages?.firstOrNull()?.let { page ->
                    viewModel.uploadFile = page.imageUri
                    onDocumentSelected()
                }
            }
        }

    private var binding: BottomSheetSignSdkUploadSignDocumentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered before super.onCreate because that call can restore and
        // attach child fragments. A listener added afterwards would miss those restored children.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is ZSSDKUploadOwnerSignedDocumentResponseListener) {
                listener = childFragment
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDialogButtonClick(which: Int, value: String, fieldType: String) {
        when (which) {
            // Request code of the document password dialog
            31 -> {
                // Repeats the upload with the text typed into the password dialog as the password.
                // The loading message is the same as the first attempt.
                viewModel.uploadOwnerSignedDocument(
                    context = requireContext(),
                    loadingMessage = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message),
                    password = value,
                )
            }
        }
    }

    override fun onDialogDismiss(which: Int) {

    }

    override fun isSendMailSheet(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetSignSdkUploadSignDocumentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // requireArguments throws if the sheet was created without arguments. Missing keys
            // fall back to empty strings.
            setRequestId(requireArguments().getString("request_id", ""))
            setActionId(requireArguments().getString("action_id", ""))
            signerEmail = requireArguments().getString("signerEmail", "")
            signerName = requireArguments().getString("signerName", "")
        }

        // Each state change drives the UI: LOADING shows the progress dialog, SUCCESS and FAILED
        // close it first. NONE and NO_INTERNET change nothing.
        viewModel.networkState.observe(viewLifecycleOwner) { state: NetworkState ->
            when (state.status) {
                NetworkStatus.LOADING -> {
                    signSDKUtil.showProgressDialog(childFragmentManager, state.message)
                }

                NetworkStatus.SUCCESS -> {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    listener?.onUploadSucceeded()
                    // The listener is told before the sheet dismisses itself.
                    dismiss()
                }

                NetworkStatus.FAILED -> {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    // Error codes 4018 and 4024 both open the password dialog instead of reporting
                    // failure. Only 4024 passes the server's error message into the dialog; 4018
                    // opens it with an empty message.
                    if (state.signSDKException.errorCode == 4018 || state.signSDKException.errorCode == 4024) {
                        val errorMessage = if (state.signSDKException.errorCode == 4024) {
                            state.signSDKException.getErrorMessage()
                        } else {
                            ""
                        }
                        // The tag lookup stops a second dialog from stacking when another failure
                        // arrives while one is already showing.
                        if (childFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
                            signSDKUtil
                                .createEditTextDialog(
                                    title = this@ZSSDKUploadOwnerSignedDocumentBottomSheet.getString(
                                        R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_title,
                                    ),
                                    hint = this@ZSSDKUploadOwnerSignedDocumentBottomSheet.getString(
                                        R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint,
                                    ),
                                    "",
                                    false,
                                    requestCode = 31,
                                    serverErrorMessage = errorMessage,
                                )
                                .show(childFragmentManager, "editTextAlertDialog")
                        }
                    } else {
                        // Any other failure goes to the listener; the sheet stays open.
                        listener?.onUploadFailed()
                    }
                }

                NetworkStatus.NONE, NetworkStatus.NO_INTERNET -> {
                    // do nothing
                }
                else -> {}
            }
        }

        binding?.apply {
            // One shared listener handles all six views and tells them apart by view id.
            uploadCardContainer.setOnClickListener(uploadSheetClickListener)
            uploadDocDelete.setOnClickListener(uploadSheetClickListener)
            agreeAndUploadBtn.setOnClickListener(uploadSheetClickListener)
            uploadDocFileImageContainer.setOnClickListener(uploadSheetClickListener)
            uploadDocPhotoImageContainer.setOnClickListener(uploadSheetClickListener)
            uploadDocScanImageContainer.setOnClickListener(uploadSheetClickListener)

            // Shown as "signerName (signerEmail)". Empty argument values still leave the
            // parentheses.
            uploadSignedDocSignerEmail.text = viewModel.signerName + " (" + viewModel.signerEmail + ")"
            uploadSignedDocMaxFileSize.text = getString(
                R.string.zsign_sdk_upload_signed_document_fragment_max_file_size_text,
                viewModel.maxUploadFileSize.toString(),
            )
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this listener already exists
     * when onViewCreated attaches it, even though it is declared later.
     */
    private val uploadSheetClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Deleting the chosen document sends the sheet back to its initial card.
            R.id.upload_doc_delete -> {
                showUploadCard()
            }

            R.id.agree_and_upload_btn -> {
                // The first upload attempt sends no password. A password is only supplied through
                // the dialog path in onDialogButtonClick.
                viewModel.uploadOwnerSignedDocument(
                    context = requireContext(),
                    loadingMessage = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message),
                )
            }

            R.id.upload_card_container -> {
                showUploadOptions()
            }

            R.id.upload_doc_photo_image_container -> {
                openGalleryPicker()
            }

            R.id.upload_doc_scan_image_container -> {
                startDocumentScan()
            }

            R.id.upload_doc_file_image_container -> {
                openFilePicker()
            }
        }
    }

    /**
     * On API 30 and above it returns true without asking for anything. Below that, the result of
     * requestPermissionWithRationale decides, and the launcher passed in chooses which picker
     * reopens after a grant.
     */
    private fun checkStoragePermission(permissionLauncher: ActivityResultLauncher<String>) = Build.VERSION.SDK_INT >= 30 || requireActivity().requestPermissionWithRationale(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        getString(R.string.zsign_sdk_permission_needed_title),
        getString(R.string.zsign_sdk_read_storage_permission_description),
        permissionLauncher,
    )

    internal fun startDocumentScan() {
        // Getting the scan intent is asynchronous, and both callbacks run on the main thread.
        scanner.getStartScanIntent(requireActivity()).addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
        ) { intentSender ->
            scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception ->
            if (isAdded) {
                // The isAdded check matters because the task can finish after the sheet is
                // detached, and requireActivity would then throw.
                signSDKUtil.showErrorAlert(
                    requireActivity(),
                    message = exception.message.orEmpty(),
                    action = null,
                    cancelable = true,
                    fragmentManager = childFragmentManager,
                )
            }
        }
    }

    internal fun openFilePicker() {
        // If permission is still pending, this returns now, and the permission launcher's callback
        // calls openFilePicker again.
        if (!checkStoragePermission(openFilePickerPermissionRequestLauncher)) return
        val fileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                // The wildcard type is required for ACTION_OPEN_DOCUMENT. EXTRA_MIME_TYPES then
                // narrows the picker to the listed document and image types.
                type = "*/*"
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "text/plain", // .txt
                        "text/html", // .html
                        "application/pdf", // .pdf
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                        "application/msword",
                        "application/vnd.sun.xml.writer",
                        "application/vnd.oasis.opendocument.text", // .odt
                        "application/rtf",
                        "application/vnd.oasis.opendocument.spreadsheet",
                        "image/jpeg", // .jpg/.jpeg images
                        "image/png", // .png images
                    ),
                )
            }
        filePickerLauncher.launch(fileIntent)
    }

    internal fun openGalleryPicker() {
        // The same permission gate as openFilePicker, but the gallery launcher reopens this picker
        // after a grant.
        if (!checkStoragePermission(openGalleryPermissionRequestLauncher)) return
        // Restricted to images, so videos cannot be chosen here.
        val pickMediaIntent = PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly,
        )
        galleryPickerLauncher.launch(pickMediaIntent)
    }

    internal fun showUploadCard() {
        // Clears the view model's attachment first, so an upload cannot be started with the file
        // that was just removed.
        viewModel.clearAttachment()
        binding?.uploadCardContainer?.visibility = View.VISIBLE
        binding?.uploadDetailCardContainer?.visibility = View.GONE
        // The upload button stays disabled until onDocumentSelected accepts a new file.
        binding?.agreeAndUploadBtn?.isEnabled = false
    }

    internal fun showUploadOptions() {
        // The upload card and the detail card are both hidden, leaving only the file, photo and
        // scan choices visible.
        binding?.uploadCardContainer?.visibility = View.GONE
        binding?.uploadDetailCardContainer?.visibility = View.GONE
        binding?.uploadOptionsContainer?.visibility = View.VISIBLE
    }

    internal fun onDocumentSelected() {
        // The type check runs first. A rejected file never reaches the size or network checks.
        val isSupported = viewModel.isFileTypeSupported(
            requireActivity().contentResolver,
            requireContext(),
        )
        if (isSupported) {
            val uri = viewModel.uploadFile
            // The size is read through the content resolver using the URI's scheme.
            val currentFileSize = uri?.let { getFileSizeInMb(requireActivity().contentResolver, it, uri.scheme) }
            // The new file's size plus the view model's running total must not exceed
            // maxUploadFileSize. For example, 3 plus a total of 5 against a limit of 10 gives 8,
            // which passes; 6 plus 5 gives 11, which fails.
            if (currentFileSize!! + viewModel.totalFileSize <= viewModel.maxUploadFileSize) {
                // Without a network, the selection is kept but the detail card is not shown, so
                // the user must pick again once online.
                if (isNetworkAvailable()) {
                    viewModel.apply {
                        // The detail card appears only when the view model holds an
                        // attachmentModel. Otherwise the options stay open and nothing visible
                        // changes.
                        attachmentModel?.let {
                            binding?.uploadOptionsContainer?.visibility = View.GONE
                            updateTotalFileSize()
                            binding?.uploadDocName?.text = viewModel.attachmentModel?.name
                            binding?.uploadDocFileSize?.text = getString(
                                R.string.zsign_sdk_upload_signed_document_fragment_document_file_size,
                                viewModel.attachmentModel?.size.unboxLongOrZero().toFloat().formatFileSize(),
                            )
                            binding?.uploadCardContainer?.visibility = View.GONE
                            binding?.uploadDetailCardContainer?.visibility = View.VISIBLE
                            // Enabling the button here is the only step that lets
                            // agree_and_upload_btn start the first upload.
                            binding?.agreeAndUploadBtn?.isEnabled = true
                        }
                    }
                } else {
                    requireContext().showNoNetworkToast()
                }
            } else {
                signSDKUtil.showErrorAlert(
                    requireActivity(),
                    message = getString(R.string.zsign_sdk_attachment_activity_attachment_size_exceed_error_message),
                    action = null,
                    cancelable = true,
                    fragmentManager = childFragmentManager,
                )
                // Both the URI and the path are reset, so a rejected oversized file does not stay
                // selected.
                viewModel.uploadFile = null
                viewModel.clearPath()
            }
        } else {
            ZSSDKAlertDialogHelper.showAlertDialog(
                message = getString(R.string.zsign_sdk_upload_document_activity_file_type_error),
                isCancelable = true,
                fragmentManager = childFragmentManager,
            )
            // The same reset after an unsupported file type, leaving no selection behind.
            viewModel.uploadFile = null
            viewModel.clearPath()
        }
    }

    companion object {
        /**
         * Tag under which callers can show or find this sheet.
         */
        const val TAG = "upload_signed_document_bottom_sheet"
    }
}
