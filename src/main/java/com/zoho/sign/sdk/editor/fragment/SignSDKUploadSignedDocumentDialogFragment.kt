/*
 * Shows a full-screen dialog where a user picks a physically signed document from files, images or
 * a scanner, checks it, queues it and then uploads it as either the signer or the owner.
 * newInstance stores the arguments, getIntentValue copies them into a fragment-scoped view model,
 * and that view model holds the picked file, the queued list and the upload calls while this
 * fragment only drives views. Every picker result goes through validateAndUploadDocument, which
 * appends to the queued list and redraws it, and the confirm button starts the upload. The
 * networkState observer then shows progress, reports success or failure to the listener given
 * through setListener, or prompts for a password and retries through positiveClickListener.
 */
package com.zoho.sign.sdk.editor.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.databinding.FragmentSignSdkUploadSignedDocumentBinding
import com.zoho.sign.sdk.editor.adapter.RemoveUploadedSignedDocumentClickListener
import com.zoho.sign.sdk.editor.adapter.SignSDKUploadSignedDocumentAdapter
import com.zoho.sign.sdk.editor.model.AttachmentModel
import com.zoho.sign.sdk.editor.viewmodel.SignSDKUploadSignedDocumentViewModel
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getCustomTextWithSpecificTextWithDiffColorAndBold
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.setIconCircleColor
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil

/**
 * Fragment to upload the signed document
 */
class SignSDKUploadSignedDocumentDialogFragment : DialogFragment(), RemoveUploadedSignedDocumentClickListener,
    SignSDKDialogOnClickListener {

    companion object {
        const val TAG = "uploadSignedDocumentFragment"

        /**
         * isFromSigner defaults to false, which selects the owner layout in initView. The bundle
         * keys written here must match the ones read back in getIntentValue, or the defaults there
         * are used instead.
         */
        fun newInstance(requestId: String, actionId: String, signerEmail : String = "", isFromSigner : Boolean = false): SignSDKUploadSignedDocumentDialogFragment {
            val myFragment = SignSDKUploadSignedDocumentDialogFragment()
            val bundle = Bundle()
            bundle.putString("signerEmail", signerEmail)
            bundle.putBoolean("isFromSigner", isFromSigner)
            bundle.putString("request_id", requestId)
            bundle.putString("action_id", actionId)
            myFragment.arguments = bundle
            return myFragment
        }
    }

    /**
     * Assigned in onCreateView; every method that touches views runs later, from init or from
     * click and result callbacks.
     */
    private lateinit var binding: FragmentSignSdkUploadSignedDocumentBinding
    private lateinit var viewModel: SignSDKUploadSignedDocumentViewModel
    private lateinit var adapter: SignSDKUploadSignedDocumentAdapter
    private lateinit var signSDKUtil: SignSDKUtil
    /**
     * Built once per view in setupUploadDocOptionsBottomSheet and reused by both add buttons and
     * by loadUploadedDocuments when the queued list becomes empty.
     */
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding


    /**
     * interface to listen the event of physically signed document upload event
     */
    private lateinit var listener : SignSDKUploadPhysicallySignedDocListener

    /**
     * Must be called before an upload result arrives or the download button is tapped, because
     * subscribeToViewModel and onDownloadClicked read the lateinit listener without checking it
     * and would throw if it were never set.
     */
    fun setListener(listener: SignSDKUploadPhysicallySignedDocListener){
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that a password dialog restored by the child
        // fragment manager during state restoration is wired back to this fragment before it
        // attaches.
        setupFragmentOnAttachListener()
        super.onCreate(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.SignSdkFullScreenDialogAnimation
        setStyle(STYLE_NORMAL, R.style.SignSdkFullScreenDialogStyle)
        // Scoped to this fragment, so the queued documents and the picked file survive
        // configuration changes while the view is rebuilt.
        setupViewModel()
        signSDKUtil = SignSDKUtil.getInstance()
    }

    private fun setupFragmentOnAttachListener() {
        // Any SignSDKEditTextAlertDialogFragment attached as a child, such as the password prompt,
        // gets this fragment as its listener, which is how positiveClickListener receives its
        // clicks.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SignSDKEditTextAlertDialogFragment) {
                fragment.setListener(this)
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SignSDKUploadSignedDocumentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkUploadSignedDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    /**
     * Order matters: the bottom sheet must exist before the click listeners that show it, and the
     * arguments must be copied before initView and showUploadedSignerDetails read isFromSigner and
     * signerEmail; the observer is attached last, once the views it updates are ready.
     */
    private fun init() {
        setupUploadDocOptionsBottomSheet()
        getIntentValue()
        setupAdapter()
        initView()
        setupEventClickListener()
        showUploadedSignerDetails()
        subscribeToViewModel()
    }

    private fun setupUploadDocOptionsBottomSheet() {
        uploadDocOptionsBottomSheet = BottomSheetDialog(requireContext())
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the root layout
        // params without attaching it anywhere, so setContentView can take ownership of it.
        uploadDocOptionBindingSheet = BottomsheetSignSdkUploadDocumentOptionsBinding.inflate(uploadDocOptionsBottomSheet.layoutInflater, LinearLayout(requireContext()), false)
        uploadDocOptionsBottomSheet.setContentView(uploadDocOptionBindingSheet.root)
        // Setting the peek height to the full screen height makes the sheet open showing all of
        // its options instead of a collapsed part.
        uploadDocOptionsBottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
        requireContext().setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionFileLayout)
        requireContext().setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionPhotoLayout)
        // The scan option is made visible only when the stored scope name equals this exact
        // string; otherwise this code leaves its visibility as inflated.
        if(SignSDKPreference.getInstance().scopeName == "SignSDK.ZohoSign"){
            uploadDocOptionBindingSheet.uploadDocScanContainer.visibility = View.VISIBLE
            requireContext().setIconCircleColor(uploadDocOptionBindingSheet.uploadDocOptionScanLayout)
        }

        setupUploadOptionClickListeners()
    }

    private fun setupUploadOptionClickListeners() {

        // Each option dismisses the sheet before starting its picker, so the sheet is not left
        // open behind the picker or the permission prompt.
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


    private fun getIntentValue() {
        // The second argument is the fallback used when a key is absent, for example when the
        // fragment was created without newInstance.
        viewModel.requestId = requireArguments().getString("request_id", "")
        viewModel.actionId = requireArguments().getString("action_id", "")
        viewModel.signerEmail = requireArguments().getString("signerEmail", "")
        viewModel.isFromSigner = requireArguments().getBoolean("isFromSigner", false)

    }

    private fun setupAdapter() {
        adapter = SignSDKUploadSignedDocumentAdapter(requireContext())
        adapter.setListener(this)
        binding.uploadSignedDocumentList.adapter = adapter
    }

    private fun initView() {
        // Signer mode has no agreement checkbox, so confirm is enabled at once; in owner mode
        // confirm is enabled only through the checkbox listener in setupEventClickListener.
        if(viewModel.isFromSigner) {
            binding.uploadSignedDocAgreeCheckBox.visibility = View.GONE

            binding.uploadSignedDocTitle.text = getString(R.string.zsign_sdk_upload_signed_document_fragment_physically_sign_title)
            binding.signerLayout.visibility = View.VISIBLE
            binding.ownerLayout.visibility = View.GONE

            binding.uploadSignedDocumentConfirmBtn.isEnabled = true
        }
        else {
            binding.uploadSignedDocAgreeCheckBox.visibility = View.VISIBLE
            binding.ownerLayout.visibility = View.VISIBLE
            binding.signerLayout.visibility = View.GONE
        }

    }

    private fun setupEventClickListener(){

        // Confirm tracks the checkbox: checking it enables the button and unchecking disables it
        // again.
        binding.uploadSignedDocAgreeCheckBox.setOnCheckedChangeListener { _, b ->
            binding.uploadSignedDocumentConfirmBtn.isEnabled = b
        }

        binding.uploadSignedDocumentAddBtn.setOnClickListener {
            uploadDocOptionsBottomSheet.show()
        }

        binding.physicallySignedUploadBtn.setOnClickListener {
            uploadDocOptionsBottomSheet.show()
        }

        binding.physicallySignedDownloadBtn.setOnClickListener{
            onDownloadClicked()
        }

        binding.uploadSignedDocumentConfirmBtn.setOnClickListener {

            // Blocks an upload with nothing queued; isNullOrEmpty covers both a null list and an
            // empty one.
            if(viewModel.uploadDocumentList.isNullOrEmpty()) {
                signSDKUtil.showErrorMessage(requireContext(), null, getString(R.string.zsign_sdk_upload_signed_document_fragment_document_not_uploaded_message), null, false)
                return@setOnClickListener
            }

            // The mode picks the upload call; positiveClickListener reuses the same pair of calls
            // when it retries with a password.
            if(viewModel.isFromSigner)
                viewModel.uploadSignerSignedDocument(getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message), requireActivity())
            else
                viewModel.uploadOwnerSignedDocument(getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message), requireActivity())

        }

        binding.uploadSignedDocBackArrowBtn.setOnClickListener {
            dismiss()
        }

    }

    private fun showUploadedSignerDetails() {
        binding.uploadSignedDocSigner.text = getCustomTextWithSpecificTextWithDiffColorAndBold(viewModel.signerEmail,
            String.format(getString(R.string.zsign_sdk_upload_signed_document_fragment_signer_email), viewModel.signerEmail),
            ContextCompat.getColor(requireContext(), R.color.sign_sdk_text_color_3)
        )
    }

    private fun subscribeToViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed while the view
        // model and any running upload carry on.
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            when (networkState.status) {

                NetworkStatus.LOADING -> {
                    // The progress dialog is hosted by the child fragment manager and shows the
                    // message that the state carries.
                    signSDKUtil.showProgressDialogFragment(childFragmentManager, networkState.message)
                }

                NetworkStatus.SUCCESS -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    /**
                     * notify the listener about the successful upload
                     */
                    listener.onUploadSignedDocumentSuccess(networkState.message)
                    // The listener is told first, then the dialog closes, so the message is
                    // delivered while this fragment is still attached.
                    dismiss()
                }

                NetworkStatus.FAILED -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    // 4018: the uploaded document needs a password
                    if (networkState.errorCode == 4018) {
                        // The request code records which upload failed. Example: apiName
                        // "upload_physically_signed_owner_document" gives 31, so a positive click
                        // reruns uploadOwnerSignedDocument; any other apiName gives 30 and reruns
                        // the signer upload. The early return means the listener is not told about
                        // this failure.
                        showUploadDocumentPassWordDialog(if(networkState.apiName == "upload_physically_signed_owner_document") 31 else 30)
                        return@observe
                    }
                    /**
                     * notify the listener about the failed upload
                     */
                    listener.onUploadSignedDocumentFailure(networkState.signSDKException)
                }

                else -> {}
            }

        }
    }


    private fun showUploadDocumentPassWordDialog(requestCode : Int){
        // The tag lookup stops a second prompt from stacking when another 4018 failure arrives
        // while one is already showing.
        if (childFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            signSDKUtil.showEditTextAlertDialog(getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_title),
                getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint),
                "",
                isMultiline = true,
                requestCode = requestCode).show(childFragmentManager, "editTextAlertDialog")
        }
    }


    /**
     * show file picker to pick file from local document
     */
    private fun showFilePicker() {
        // Below API 23 the permission is granted at install, so the check is skipped. Otherwise a
        // missing permission starts a request and returns; readExternalStoragePermissionLauncher
        // opens the picker once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                readExternalStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                return
            }
        }
        startFilePicker()
    }


    /**
     * Start file picker to pick the document from external storage
     */
    private fun startFilePicker() {
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.action = Intent.ACTION_GET_CONTENT;
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.type = "*/*";
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "text/plain", "text/html", "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword",
            "application/vnd.sun.xml.writer", "application/vnd.oasis.opendocument.text", "application/rtf",
            "application/vnd.oasis.opendocument.spreadsheet", "image/jpeg", "image/png"
        ))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // One file per pick; several documents are queued by picking repeatedly, and each pick is
        // appended by uploadDocument.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        filePickerLauncher.launch(intent)
    }


    /**
     * setup permission request launcher for reading external storage data
     * result callback for READ_EXTERNAL_STORAGE permission
     */
    private val readExternalStoragePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission is granted
                startFilePicker()
            } else {
                // Permission denied
                showToast(
                    requireContext(),
                    getString(R.string.zsign_sdk_permission_denied_message)
                )
            }
        }


    /**
     * file picker launcher callback
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with no data has nothing to read, so it returns without touching the
                // view model.
                result.data ?: return@registerForActivityResult
                // uploadFile is set before setPath and validation run, and the same three steps
                // follow the image picker and the scanner.
                viewModel.uploadFile = result.data?.data
                viewModel.setPath()
                validateAndUploadDocument()
            }
        }


    /**
     * show image picker to pick image from local storage
     */
    private fun showImagePicker() {
        // Same permission gate as showFilePicker, but it answers through
        // imagePickerPermissionLauncher, which opens the image picker instead of the file picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                imagePickerPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                return
            }
        }
        startImagePicker()
    }


    /**
     * Start image picker to pick image from local storage
     */
    private fun startImagePicker() {
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        // Wrapping the intent in a chooser asks the user to choose the source app on every pick.
        val chooser = Intent.createChooser(intent, getString(R.string.zsign_sdk_select_image_text))
        imagePickerLauncher.launch(chooser)
    }

    /**
     * setup permission request launcher for reading external storage data
     * result callback for READ_EXTERNAL_STORAGE permission
     */
    private val imagePickerPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // Permission is granted
            startImagePicker()
        } else {
            // Permission denied
            showToast(requireContext(), getString(R.string.zsign_sdk_permission_denied_message))
        }
    }


    /**
     * image picker launcher callback
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data ?: return@registerForActivityResult
                viewModel.uploadFile = result.data?.data
                viewModel.setPath()
                validateAndUploadDocument()
            }
        }


    /**
     * If signCallback is null the tap does nothing further, and the sheet has already been
     * dismissed.
     */
    private fun startCapture() {
        signSDKUtil.signCallback?.openDocScanner(requireContext(),docScannerLauncher)
    }

    /**
     * Handed to openDocScanner; its result follows the same path as the file and image pickers.
     */
    private val docScannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data ?: return@registerForActivityResult
                viewModel.uploadFile = result.data?.data
                viewModel.setPath()
                validateAndUploadDocument()
            }
        }

    private fun onDownloadClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // When a rationale is due, only a toast is shown and no request is made, so the
                // download does not start on this tap.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast(
                        requireContext(), getString(R.string.zsign_sdk_permission_storage_write)
                    )
                } else {
                    // On grant, readWritePermissionLauncher calls onDownloadClicked again, which
                    // then passes this check and reaches the listener.
                    readWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                return
            }
        }

        listener.onPhysicallySignedDownloadClicked()
    }


    /**
     * setup permission request launcher for writing the data into external storage
     * result callback for WRITE_EXTERNAL_STORAGE permission
     */
    private val readWritePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isSuccess ->
            if (isSuccess)
                // Re-entering onDownloadClicked repeats the permission check, which now succeeds
                // and calls listener.onPhysicallySignedDownloadClicked.
                onDownloadClicked()
            else
                showToast(requireContext(), getString(R.string.zsign_sdk_permission_denied_message))
        }

    /**
     * Validate the file type and file size of the document and add it to the upload list
     */
    private fun validateAndUploadDocument() {
        // Checks run in the order type, size, network. The first two clear uploadFile and path
        // when they fail; a missing network only shows a toast and adds nothing to the list.
        if(!isValidFileType())
            return

        if(!isValidFileSize())
            return

        if (checkNetworkConnection()) {
            uploadDocument()
        } else {
            showNoNetworkToast(requireContext())
        }

    }


    /**
     * validate the file type
     */
    private fun isValidFileType(): Boolean {

        // On rejection the error is shown and the picked file is cleared, so the rejected file is
        // not picked up by a later step.
        if (viewModel.isAllowedFileType(requireActivity()))
            return true

        signSDKUtil.showErrorMessage(requireContext(),null,getString(R.string.zsign_sdk_upload_document_activity_file_type_error),null,true)
        viewModel.uploadFile = null
        viewModel.path = null
        return false
    }


    /**
     * validate the file size
     */
    private fun isValidFileSize(): Boolean {
        // The new file's size in MB is added to the running total of the queued files. Example: 3
        // already queued plus 2 new gives 5, which is accepted only if it is at most
        // MAX_UPLOAD_FILE_SIZE.
        val fileSize = viewModel.uploadFile?.let { getFileSizeInMB(requireActivity().contentResolver, it, it.scheme) }!!
        val totalFileSize = viewModel.totalFileSize + fileSize
        if (totalFileSize <= viewModel.MAX_UPLOAD_FILE_SIZE)
            return true

        signSDKUtil.showErrorMessage(requireActivity(),null,getString(R.string.zsign_sdk_attachment_activity_attachment_size_exceed_error_message),null,true)
        viewModel.uploadFile = null
        viewModel.path = null
        return false
    }


    private fun uploadDocument() {
        // Copies the current list into a new one, appends attachmentModel when it is non-null and
        // stores the new list, so the old list object is never changed in place.
        var list = viewModel.uploadDocumentList
        val uploadingDoc = arrayListOf<AttachmentModel>()
        if(!list.isNullOrEmpty())
            uploadingDoc.addAll(list)
        viewModel.attachmentModel?.let {
            uploadingDoc.add(it)
        }
        viewModel.uploadDocumentList = uploadingDoc
        loadUploadedDocuments()
    }


    private fun loadUploadedDocuments() {
        val uploadDocuments = viewModel.uploadDocumentList
        // An empty list, for example after removing the last document, restores the add control
        // for the current mode, hides the list and reopens the options sheet.
        if (uploadDocuments.isNotEmpty()) {
            populateUploadedDocument(uploadDocuments)
        } else {
            if(viewModel.isFromSigner) {
                binding.physicallySignedUploadNote.visibility = View.VISIBLE
                binding.physicallySignedUploadBtn.visibility = View.VISIBLE
            }
            else
                binding.uploadSignedDocumentAddBtn.visibility = View.VISIBLE

            binding.uploadSignedDocumentList.visibility = View.GONE
            binding.uploadSignedDocListTitle.visibility = View.GONE
            uploadDocOptionsBottomSheet.show()
        }
    }

    private fun populateUploadedDocument(uploadedDocumentList: List<AttachmentModel>) {
        if(!uploadedDocumentList.isNullOrEmpty()) {
            if(viewModel.isFromSigner) {
                binding.physicallySignedUploadNote.visibility = View.GONE
                binding.physicallySignedUploadBtn.visibility = View.GONE
            }
            else
                binding.uploadSignedDocumentAddBtn.visibility = View.GONE

            binding.uploadSignedDocumentList.visibility = View.VISIBLE
            binding.uploadSignedDocListTitle.visibility = View.VISIBLE

            // Called each time a non-empty list is shown, before the adapter receives it, and
            // isValidFileSize adds new files to totalFileSize.
            viewModel.setTotalFileSize()

            adapter.submitList(uploadedDocumentList)
            // notifyDataSetChanged follows submitList to force every row to rebind.
            adapter.notifyDataSetChanged()
        }
        else {
            binding.uploadSignedDocumentList.visibility = View.GONE
            binding.uploadSignedDocListTitle.visibility = View.GONE
            binding.uploadSignedDocumentAddBtn.visibility = View.VISIBLE
            uploadDocOptionsBottomSheet.show()
        }
    }


    /**
     * The position comes from the tapped adapter row; reloading afterwards reopens the options
     * sheet if that was the last document.
     */
    override fun onRemoveClicked(position: Int) {
        viewModel.removeUploadedDocument(position)
        loadUploadedDocuments()
    }

    /**
     * interface method listens event when the positive click on any dialog
     */
    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        // Codes 30 and 31 come from showUploadDocumentPassWordDialog and match the signer and
        // owner uploads; any other request code is ignored here.
        if(requestCode == 30)
            viewModel.uploadSignerSignedDocument(getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message), requireActivity())
        else if (requestCode == 31)
            viewModel.uploadOwnerSignedDocument(getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_message), requireActivity())
    }

    /**
     * interface method listens event when the cancel click on any dialog
     */
    override fun cancelClickListener(tag: String?, requestCode: Int) {

    }

}
