package com.zoho.sign.sdk.creator

import actionmode.ActionModeCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.e0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.N_2
import backpress.BackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.shapes.editor.bboxView.getTrimmedText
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
import contract.PickMultipleMediaContract
import api.jsonfactory.PickVisualMediaRequestFactory
import scan.DocumentScanner
import scan.model.ScanOptions
import scanclient.DocumentScannerClient
import app.ui.clicklisteners.ChoiceListener
import tasks.MainExecutor

class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener,
    ActionModeCallback, ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    private lateinit var sendRequestOptionsBottomSheet: BottomSheetDialog
    private var mItemTouchHelper: N_2? = null
    private var recipientDetailsAdapter: ZSSDKRecipientListAdapter? = null
    private var sendRequestOptionsSheetBinding: BottomSheetZsSdkSendRequestOptionsBinding? = null

    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    private var uploadDocOptionsSheetBinding: BottomSheetZsSdkUploadDocumentOptionsBinding? = null

    private var selectedTypeId: String = "-1"
    private var selectedFolderId: String = "-1"
    val creatorViewModel: ZSSDKCreatorViewModel by lazy {
        ViewModelProvider(this)[ZSSDKCreatorViewModel::class.java]
    }
    private lateinit var binding: ActivityCreatorBinding
    private var totalSelectedFileSize :Float = 0f

    private val openFilePickerPermissionRequestLauncher = registerForActivityResult(
        contract = e0_2(4)
    ) { canOpenFilePicker ->
        if (canOpenFilePicker) openFilePicker()
    }

    private val replaceFilePickerLauncher = registerForActivityResult(
        contract = e0_2(5)
    ) { }

    /**
     * Runs for multi-file picks only. Replace picks go to replaceFilePickerLauncher. The running
     * size total restarts at zero on every result, so earlier picks never count toward it.
     */
    private val filePickerLauncher = registerForActivityResult(
        contract = e0_2(5)
    ) { result ->
        getZsSdkUtil().onActivityResultReceived()
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data
            val clipData = resultData?.clipData
            totalSelectedFileSize = 0f
            // A multi-select result arrives as clipData and is handled as a whole. The single-file
            // count check below applies only when the picker returns one uri.
            if (clipData != null) {
                addClipDataDocuments(clipData, false)
                return@registerForActivityResult
            }
            // One more file must stay within the cap: with 40 already added, 40 + 1 = 41 is
            // rejected and nothing is added.
            if (creatorViewModel.getTotalFilesCount() + 1 > UPLOAD_DOCUMENT_MAX_COUNT) {
                val errorMessage = getString(R.string.zsign_sdk_maximum_file_count_error_message)
                showErrorDialog(errorMessage)
                return@registerForActivityResult
            }
            resultData?.data?.let { uri -> addUploadedUri(this, uri) }
        }
    }

    private val galleryPickerLauncher = registerForActivityResult(
        contract = PickMultipleMediaContract(10)
    ) {
        // Copies the picked uris into a list before checking it. An empty pick returns without
        // touching the document list.
        val selectedFiles = ArrayList(it)
        getZsSdkUtil().onActivityResultReceived()
        totalSelectedFileSize = 0f
        if(selectedFiles.isNullOrEmpty()) return@registerForActivityResult
        // All or nothing: with 35 files present, picking 6 gives 41 > 40, so none of the 6 are
        // added.
        if(creatorViewModel.getTotalFilesCount().plus(selectedFiles.size) > UPLOAD_DOCUMENT_MAX_COUNT) {
            val errorMessage = getString(R.string.zsign_sdk_maximum_file_count_error_message)
            showErrorDialog(errorMessage)
            return@registerForActivityResult
        }
        selectedFiles.forEach { uri -> addUploadedUri(this, uri) }
    }

    private val replaceGalleryPickerLauncher = registerForActivityResult(contract = e0_2(2)) { }

    private val openGalleryPermissionRequestLauncher = registerForActivityResult(
        contract = e0_2(4)
    ) { canOpenGallery ->
        if (canOpenGallery) openGallery()
    }

    private val options =
        ScanOptions().appendPageId().reset().build()
    private val scanner: DocumentScanner = DocumentScannerClient(options)

    private val scannerLauncher = registerForActivityResult(
        contract = e0_2(6)
    ) { }

    private var permissionSnackBar: ChoiceListener? = null

    companion object {
        const val FILE = "file"
        const val MAX_MANAGING_RECIPIENT_ALLOWED = 2
        const val MAX_RECIPIENT_ALLOWED = 25
        const val UPLOAD_DOCUMENT_MAX_COUNT = 40
        const val UPLOAD_DOCUMENT_MAX_SIZE = 40
    }

    private val onBackPressedCallback = object : BackPressedCallback(true) {
        override fun handleBackPressed() {

            // In edit mode with nothing changed, back closes at once without a prompt. A
            // correction request also sets result code 47 for the caller first.
            if(creatorViewModel.isEditDetails() && !hasUnsavedChanges()) {
                 if(creatorViewModel.getRequestStatus() == RequestStatus.CORRECTION.status) {
                     setResult(47)
                 }
                finish()
                return
            }

            // On the second step, a template flow slides back to the first step with reversed
            // animations. Any other flow asks for confirmation with code 36 instead.
            if (binding.creatorViewFlipper.displayedChild == 1) {
                if (creatorViewModel.isFromTemplate()) {
                    val fromRightAnim =
                        AnimationUtils.loadAnimation(this@ZSSDKCreatorActivity, R.anim.sign_sdk_slide_in_left)
                    val toRightAnim =
                        AnimationUtils.loadAnimation(this@ZSSDKCreatorActivity, R.anim.sign_sdk_slide_out_right)
                    binding.creatorViewFlipper.setInAnimation(fromRightAnim)
                    binding.creatorViewFlipper.setOutAnimation(toRightAnim)
                    binding.creatorViewFlipper.displayedChild = 0
                    updateToolbarForStep()
                } else {
                    showExitConfirmationDialog(36)
                }
            } else {
                // On the first step, a prompt appears only if files were added. A new upload uses
                // code 26 (discard) and an edit uses 36 (save first).
                if (creatorViewModel.getTotalFilesCount() > 0) {
                    showExitConfirmationDialog(if (!creatorViewModel.isEditDetails()) 26 else 36)
                } else {
                    finish()
                }
            }
        }
    }


    private fun hasUnsavedChanges(): Boolean {
        val documents = uploadedDocumentsAdapter.currentList
        val docName = binding.uploadDocNameETxt.getTrimmedText()
        val expiryDays = binding.expiresInDaysEditTV.getTrimmedText()
        val reminderDays = parseIntOrDefault(binding.reminderEditTV.text.toString().trim())
        val validTill = nullIfBlank(binding.validTill.getDisplayText().toString().trim())
        val note = binding.descriptionEditTV.getTrimmedText()
        val recipientNote = binding.recipientNoteEditTV.getTrimmedText()
        val enableRecipientOrder = binding.recipientSendInOrderSwitch.isChecked
        val enableAutomaticReminder = binding.automaticReminderSwitch.switchToggle.isChecked
        return creatorViewModel.hasUnsavedChanges(
            reminderDays = reminderDays ,
            docName, expiryDays,validTill, note, recipientNote, documents, enableRecipientOrder, enableAutomaticReminder
        )
    }

    // Request code 26 asks to discard the upload, any other asks to save the changes first.
    private fun showExitConfirmationDialog(requestCode: Int) {
        val title = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text)
        val message = if (requestCode == 26) {
            getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_message)
        } else {
            getString(R.string.zsign_sdk_upload_document_activity_document_exit_to_save_confirmation_message)
        }
        val negativeText = getString(R.string.zsign_sdk_no)
        val positiveText = getString(R.string.zsign_sdk_yes)
        val fragmentManager = supportFragmentManager
        ZSSDKAlertDialogHelper.showAlertDialog(
            title, message, negativeText, positiveText, true, requestCode, fragmentManager
        ) { finish() }
    }

    /**
     * Gives "email (name)" when both are present, otherwise the name, otherwise the email. If both
     * are missing or empty it returns "".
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
        // Without permission the request launcher asks for it, and on grant it calls this method
        // again.
        if (checkReadStoragePermission(openFilePickerPermissionRequestLauncher)) {
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.type = "*/*"
            intent.putExtra("android.intent.extra.MIME_TYPES", ZSSDKFileUtil.getSupportedMimeTypes())
            // Multiple selection is turned off when replacing, since a replacement takes a single
            // file.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", !creatorViewModel.isReplaceDocument())
            if (creatorViewModel.isReplaceDocument()) {
                replaceFilePickerLauncher.launch(intent, null)
                return
            }
            filePickerLauncher.launch(intent, null)
        }
    }

    fun openGallery() {
        if (checkReadStoragePermission(openGalleryPermissionRequestLauncher)) {
            val mediaRequest = PickVisualMediaRequestFactory.create()
            if (creatorViewModel.isReplaceDocument()) {
                replaceGalleryPickerLauncher.launch(mediaRequest, null)
                return
            }
            galleryPickerLauncher.launch(mediaRequest, null)
        }
    }

    fun setDropDownClickListener(itemBinding: CreatorAdditionalDetailsItemBinding, function: () -> Unit) {
        // Tapping anywhere on the row forwards to the edit text, so both run the same handler.
        itemBinding.container.setOnClickListener { itemBinding.dropDownEditTxt.performClick() }
        itemBinding.dropDownEditTxt.setOnClickListener { function() }
    }

    fun showTypeFilterBottomSheet() {
        val fragmentManager = supportFragmentManager
        // The tag lookup stops repeated taps from stacking a second sheet on top of one that is
        // already shown.
        if (fragmentManager.findFragmentByTag("type_filter_bottom_sheet") == null) {
            val sheet = ZSSDKTypeFilterBottomSheet()
            val bundle = Bundle()
            bundle.putString("default_type", getGson().toJson(null))
            bundle.putBoolean("add_new_type", true)
            bundle.putBoolean("show_clear_button", false)
            bundle.putInt("extra_selected_position_item", -1)
            bundle.putString("extra_selected_type_id", selectedTypeId)
            sheet.arguments = bundle
            sheet.show(fragmentManager, "type_filter_bottom_sheet")
        }
    }

    fun onNextClicked() {
        val state: NetworkState? = creatorViewModel.getNetworkState().value
        // Taps are ignored while a request is loading, so one tap cannot start a second submit.
        if (state?.status == NetworkStatus.LOADING) return
        if (!isNetworkAvailable()) {
            showNoNetworkToast(this)
            return
        }
        // The keyboard is hidden before validation, so any error shown below is not covered by it.
        hideKeyboard(this)
        when (binding.creatorViewFlipper.displayedChild) {
            0 -> {
                val text = binding.uploadDocNameETxt.text
                // A blank or whitespace-only name blocks the step. The error text depends on
                // whether this is a template or a document.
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
                // An error still set from earlier input blocks advancing and puts focus back on
                // the name field.
                if (binding.uploadDocNameContainer.isErrorEnabled) {
                    val uploadDocNameETxt = binding.uploadDocNameETxt
                    showKeyboard(uploadDocNameETxt)
                    return
                }
                // Without drafts, a non-template upload is submitted at once and moves on after
                // the upload completes.
                if (!isDraftAllowed() && !creatorViewModel.isFromTemplate()) {
                    creatorViewModel.setNavigateAfterUpload(true)
                    submitDocumentUpload()
                    return
                }
                // The request-type sheet is offered only for a fresh, unchanged, non-template
                // upload whose type is not fixed. Otherwise pending document changes are uploaded
                // first, or the flow moves straight to the next step.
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
                // When the type is chosen but this is not a send request, an upload happens only
                // if documents changed; otherwise the tap does nothing.
                if (creatorViewModel.hasDocumentChanges()) {
                    submitDocumentUpload()
                }
            }
            // The second step validates and submits through the same path as every other call.
            1 -> validateAndSubmit(false)
        }
    }

    fun startDocumentScanner() {
        // The options sheet is closed before the scanner opens, so it is not left showing behind
        // it.
        uploadDocumentOptionsBottomSheet.dismiss()
        val scanTask = scanner.getScanIntent(this)
        // The intent sender is launched on the main thread, which activity result launchers
        // require. A failure shows its message, or an empty message if there is none.
        scanTask.addOnSuccessListener(MainExecutor.MAIN_THREAD) { intentSender ->
            scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }
        scanTask.addOnFailureListener { exception ->
            showErrorDialog(exception.localizedMessage.orEmpty())
        }
    }

    private val editorLauncher = registerForActivityResult(
        contract = e0_2(5)
    ) { }
}
