package com.zoho.sign.sdk.creator.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getFileExtension
import com.zoho.sign.sdk.extension.getFileName
import com.zoho.sign.sdk.extension.getFileNameWithExtension
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getWithoutExtension
import com.zoho.sign.sdk.extension.isAllPermissionsGranted
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

open class SignSDKCreatorActivity : SignSDKBaseActivity(),
    DocumentUploaderListener,
    RecipientManagerListener,
    TypeOrFolderClickListener,
    SignSDKDialogOnClickListener,
    RecipientAddedListener,
    SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener {

    lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter

    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog

    private var isReplaceDocument: Boolean = false
    private var isNewlyAddedDocument: Boolean = false
    private var replaceDocumentId: String = ""


    /**
     * No result code check here, so a result without data reaches the null branch of
     * validateAndUploadDocument and shows the document error message.
     */
    private val filePickerLauncher = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultCallback {
            validateSelectedImageOrFile(it.data)
        })
    private val imagePickerLauncher = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                validateSelectedImageOrFile(result.data)
            }
        })

    private fun startFilePicker() {
        val intent = creatorDocUploaderViewModel.constructFilePickerIntent()
        filePickerLauncher.launch(intent)
    }


    open fun showImagePicker() {
        // Below API 23, storage permission is granted at install time, so the picker opens
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 23 is the image picker permission request code handled in onRequestPermissionsResult
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                23
            )
        } else {
            startImagePicker()
        }
    }

    private fun startImagePicker() {
        val intent = creatorDocUploaderViewModel.constructImagePickerIntent()
        imagePickerLauncher.launch(intent)
    }



    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The denial toast is shown for any request code, while a full grant acts only on codes 21
        // and 23.
        if (grantResults.isAllPermissionsGranted()) {
            when (requestCode) {
                // file picker permission request
                21 -> {
                    startFilePicker()
                }

                // image picker permission request
                23 -> {
                    startImagePicker()
                }
            }
        } else {
            showToast(this, getString(R.string.zsign_sdk_permission_denied_message))
        }
    }

    fun appendFileToSign(file: Uri) {
        validateAndUploadDocument(file)
    }

    /**
     * Checks run in order: type, then size, then network. The type and size checks show their own
     * error and stop the chain.
     */
    fun validateAndUploadDocument(file: Uri?) {
        if (file == null) {
            showErrorMessage(R.string.zsign_sdk_document_error_message)
            return
        }
        if (isValidFileType(file)) {
            if (isValidFileSize(file)) {
                if (checkNetworkConnection()) {
                    uploadDocument(file)
                } else {
                    showNoNetworkToast(this)
                }
            }
        }
    }

    private fun uploadDocument(file: Uri) {
        // In replace mode nothing is sent yet. The URI is kept on the view model until the
        // confirmation dialog is answered.
        if (isReplaceDocument) {
            creatorDocUploaderViewModel.replaceFileUri = file
            showReplaceConfirmationDialog()
        } else {
            val fileExtension =
                getFileExtension(contentResolver, file, file.path.getStringValue())
            val uploadRequestBody = getSignSDKUtil().constructMultipartBody(
                contentResolver,
                file, fileExtension,
                getFileNameWithExtension(file.getFileName(contentResolver), fileExtension),
                "file"
            )
            // With no request body there is nothing to upload, so the progress dialog is dismissed
            // and the generic document error is shown.
            if (uploadRequestBody != null) {
                creatorDocUploaderViewModel.uploadDocument(
                    uploadRequestBody
                )
            } else {
                getSignSDKUtil().dismissProgressDialogFragment()
                showErrorMessage(R.string.zsign_sdk_document_error_message)
            }
        }
    }

    private fun replaceDocument(file: Uri) {
        val fileExtension =
            getFileExtension(contentResolver, file, file.path.getStringValue())
        val uploadRequestBody = getSignSDKUtil().constructMultipartBody(
            contentResolver,
            file, fileExtension,
            getFileNameWithExtension(file.getFileName(contentResolver), fileExtension),
            "file"
        )
        if (uploadRequestBody != null) {
            creatorDocUploaderViewModel.replaceDocumentOrTemplate(
                isNewlyAddedDocument,
                replaceDocumentId, uploadRequestBody
            )

            // Reset the replace state once the request is sent, so the next pick is uploaded as a
            // new document.
            if (isReplaceDocument) {
                replaceDocumentId = ""
                isReplaceDocument = false
                isNewlyAddedDocument = false
            }
        } else {
            getSignSDKUtil().dismissProgressDialogFragment()
            showErrorMessage(R.string.zsign_sdk_document_error_message)
        }

    }

    private fun isValidFileType(file: Uri): Boolean {
        if (creatorDocUploaderViewModel.isAllowedFileType(
                file,
                contentResolver
            )
        ) return true
        showErrorMessage(R.string.zsign_sdk_upload_document_activity_file_type_error)
        return false
    }

    /**
     * A file must fit both the single-file limit and the remaining total. For example, with
     * totalFileSizeInMB at 8 and a 3 MB file, the sum of 11 is compared with
     * UPLOAD_DOCUMENT_MAX_SIZE.
     */
    private fun isValidFileSize(file: Uri): Boolean {
        val fileSize =
            contentResolver.getFileSizeInMB(file, file.scheme)
        fileSize.let {
            if (fileSize <= creatorDocUploaderViewModel.UPLOAD_SINGLE_DOCUMENT_MAX_SIZE && (creatorDocUploaderViewModel.totalFileSizeInMB + fileSize) <= creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE) return true else {
                // The single-file limit is tested first, so a file over both limits gets the
                // single-file message.
                if (fileSize > creatorDocUploaderViewModel.UPLOAD_SINGLE_DOCUMENT_MAX_SIZE)
                    showErrorMessage(R.string.zsign_sdk_single_file_size_error)
                else if ((creatorDocUploaderViewModel.totalFileSizeInMB + fileSize) > creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_SIZE)
                    showErrorMessage(R.string.zsign_sdk_file_size_error)
                return false
            }
        }
    }

    private fun subscribeForLoadingUploadedDocuments() {
        creatorDocUploaderViewModel.loadUploadedDocuments()
            .observe(this) { uploadedDocuments ->
                updateUploadedDocumentList(uploadedDocuments)
            }
    }

    /**
     * An empty list brings back the upload options sheet. A non-empty one dismisses it.
     */
    private fun updateUploadedDocumentList(uploadedDocuments: List<DomainUploadedDocument>) {
        if (uploadedDocuments.isNotEmpty()) {
            loadUploadedDocumentList(uploadedDocuments)
            uploadDocOptionsBottomSheet.dismiss()
        } else {
            hideUploadedDocumentList()
            showUploadDocumentOptionsSheet()
        }
    }

    private fun loadUploadedDocumentList(uploadedDocuments: List<DomainUploadedDocument>) {
        binding.signSdkUploadedDocGridView.visibility = View.VISIBLE
        binding.signSdkUploadedDocNameContainer.visibility = View.VISIBLE
        binding.nextBtn.visibility = View.VISIBLE
        binding.signSdkPromptUploadContainer.visibility = View.GONE
        // The total is rebuilt from the current list on every update, so removed documents no
        // longer count against the size limit.
        var totalFileSize = 0f
        uploadedDocuments.forEach { uploadedDoc ->
            totalFileSize += uploadedDoc.documentSize.getFileSizeInMB()
        }
        setTotalDocumentsCount(uploadedDocuments.size)
        setTotalDocumentSize(totalFileSize)
        if (!creatorDocUploaderViewModel.isEditDetails) {
            // The name is prefilled only when the field is empty and exactly one document is
            // present, so a typed name is never overwritten.
            if (binding.signSdkUploadedDocNameETxt.text.isNullOrEmpty() && uploadedDocuments.size == 1)
                binding.signSdkUploadedDocNameETxt.setText(uploadedDocuments.first().documentName.getWithoutExtension())
        }
        creatorDocUploaderViewModel.totalFilesCount = uploadedDocuments.size
        creatorDocUploaderViewModel.totalFileSizeInMB = totalFileSize
        // The upload tile is hidden once UPLOAD_DOCUMENT_MAX_COUNT is reached or document changes
        // are not allowed.
        uploadedDocumentsAdapter.hasUpload =
            uploadedDocuments.size < creatorDocUploaderViewModel.UPLOAD_DOCUMENT_MAX_COUNT && creatorDocUploaderViewModel.allowUploadDocumentChanges()
        uploadedDocumentsAdapter.showDocumentReplace =
            creatorDocUploaderViewModel.allowUploadDocumentChanges()
        uploadedDocumentsAdapter.submitList(uploadedDocuments)
    }
}
