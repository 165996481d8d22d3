package com.zoho.sign.sdk.creator.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKRecipientAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.SignSDKTypeOrFolderSpinnerBottomSheet
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkSendDocOptionsBinding
import com.zoho.sign.sdk.databinding.BottomsheetSignSdkUploadDocumentOptionsBinding
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener,
    TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener, SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener {
    internal lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel

    private lateinit var sendDocOptionBindingSheet: BottomsheetSignSdkSendDocOptionsBinding
    private lateinit var sendDocOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadDocOptionBindingSheet: BottomsheetSignSdkUploadDocumentOptionsBinding
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog

    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter

    private fun onAddMeClicked(view: View) {
        // When no more recipients are allowed, the tap does nothing.
        if (creatorRecipientManagerViewModel.isAddRecipientAllowed()) {
            val selfRecipient =
                creatorRecipientManagerViewModel.constructAddMeRecipientData(
                    creatorDocUploaderViewModel.userName,
                    creatorDocUploaderViewModel.userEmail
                )
            creatorRecipientManagerViewModel.addRecipient(selfRecipient)
            // The list view state is updated before the adapter receives the new list.
            enableOrDisableRecipientListView()
            recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.getRecipientList())
        }
    }

    private fun setupAddRecipientButtonClickListener() {
        binding.addRecipientBtn.setOnClickListener { showAddRecipientBottomSheet() }
    }

    private fun setupUploadOptionsLauncherClickListener() {
        binding.signSdkPromptUploadContainer.setOnClickListener { showUploadDocumentOptionsSheet() }
    }

    private fun showUploadDocumentOptionsSheet() {
        // Taps are ignored while document changes are not allowed.
        if (creatorDocUploaderViewModel.allowUploadDocumentChanges()) uploadDocOptionsBottomSheet.show()
    }

    /**
     * Must run after uploadDocOptionBindingSheet is initialized, or the lateinit access throws.
     */
    private fun setupUploadOptionsClickListeners() {
        setupUploadFileOptionClickListener()
        setupUploadPhotoOptionClickListener()
        setupUploadScanOptionClickListener()
        setupUploadCrmAttachmentClickListener()
        setupUploadCrmTemplateClickListener()
        setupUploadMailMergeClickListener()
    }

    /**
     * Must run after sendDocOptionBindingSheet is initialized, or the lateinit access throws.
     */
    private fun setupSendOptionsClickListeners() {
        setupSelfSignClickListener()
        setupSendForSignatureClickListener()
    }

    private fun setupSelfSignClickListener() {
        sendDocOptionBindingSheet.selfSignContainer.setOnClickListener {
            // The options sheet is closed before its action runs, so it does not stay open behind
            // the next screen.
            sendDocOptionsBottomSheet.dismiss()
            // The self-sign flag is set before the request is validated and created, so that step
            // runs with self-sign selected.
            creatorDocUploaderViewModel.setIsForSelfSign(true)
            validateAndCreateOrUpdateRequest()
        }
    }

    private fun setupSendForSignatureClickListener() {
        sendDocOptionBindingSheet.sendForSignContainer.setOnClickListener {
            sendDocOptionsBottomSheet.dismiss()
            loadManageRecipientsView()
        }
    }

    private fun setupUploadFileOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocFileContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            showFilePicker()
        }
    }

    private fun setupUploadPhotoOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocPhotoContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            showImagePicker()
        }
    }

    private fun setupUploadScanOptionClickListener() {
        uploadDocOptionBindingSheet.uploadDocScanContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            scanDocumentForUpload()
        }
    }

    private fun setupUploadCrmAttachmentClickListener() {
        uploadDocOptionBindingSheet.uploadDocCrmAttachmentContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireCRMAttachment()
        }
    }

    private fun setupUploadCrmTemplateClickListener() {
        uploadDocOptionBindingSheet.uploadDocCrmTemplateContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireCRMTemplate()
        }
    }

    private fun setupUploadMailMergeClickListener() {
        uploadDocOptionBindingSheet.uploadDocMailMergeContainer.setOnClickListener {
            uploadDocOptionsBottomSheet.dismiss()
            requireMailMergeTemplate()
        }
    }

    private fun showSpinnerSheet(title: String, showTypeOrFolder: String) {
        // The tag lookup keeps a double tap from stacking a second spinner sheet while one is
        // already attached.
        if (supportFragmentManager.findFragmentByTag("typeOrFolderSpinnerTag") == null) {
            SignSDKTypeOrFolderSpinnerBottomSheet.newInstance(title, showTypeOrFolder)
                .show(supportFragmentManager, "typeOrFolderSpinnerTag")
        }
    }

    /**
     * Shows a non-cancelable, single-line input capped at 100 characters. The requestCode is
     * passed through so the result can be matched to the caller.
     */
    private fun showInputAlertDialog(title: String, hint: String, requestCode: Int) {
        val editDialog = signSDKUtil.showEditTextAlertDialog(
            title = title,
            content = hint,
            positiveButtonText = "",
            isCancelable = false,
            noFieldsMessage = getString(R.string.zsign_sdk_fields_edit_activity_name_error),
            showNegativeButton = true,
            isSingleLine = true,
            maxLength = 100,
            requestCode = requestCode
        )
        // The dialog is always built, but it is shown only when none with this tag is attached, so
        // repeat taps open one dialog.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) editDialog.show(
            supportFragmentManager, "editTextAlertDialog"
        )
    }

    override fun showFilePicker() {
        // Runtime permissions exist only from API 23. Below that the storage permission is granted
        // at install, so the picker opens directly. The picker also opens directly once the
        // permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 21 is the storage permission request code
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 21
            )
        } else {
            startFilePicker()
        }
    }

    private fun onFilePickerResult(result: ActivityResult) {
        // A cancelled or failed pick is dropped without any message.
        if (result.resultCode == Activity.RESULT_OK) validateSelectedImageOrFile(result.data)
    }

    private fun validateSelectedImageOrFile(data: Intent?) {
        if (data == null) return
        val clipData = data.clipData
        // A multi-select result carries its files in clipData, and data.data is then ignored. A
        // single pick carries only data.data, which is passed on even if null.
        if (clipData != null) {
            for (index in 0 until clipData.itemCount) {
                validateAndUploadDocument(clipData.getItemAt(index).uri)
            }
        } else {
            validateAndUploadDocument(data.data)
        }
    }

}
