package com.zoho.sign.sdk.creator

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadedDocumentListAdapter
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKCreatorViewModel
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getFileNameOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKFileUtil
import com.zoho.shapes.editor.bboxView.getTrimmedText
import q.B0_2

class ZSSDKCreatorActivity : ZSSDKBaseActivity(),
    ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener, B0_2,
    ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKAddRecipientFragment.RecipientAddListener, ZSSDKDialogOnClickListener,
    ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {
    /**
     * Scoped to this activity through ViewModelProvider and created on first access.
     */
    val creatorViewModel: ZSSDKCreatorViewModel by lazy {
        ViewModelProvider(this)[ZSSDKCreatorViewModel::class.java]
    }
    private lateinit var binding : ActivityCreatorBinding
    private var totalSelectedFileSize = 0f
    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    /**
     * Stays "-1" until a folder is selected. A null folder leaves the previous choice in place.
     */
    private var selectedFolderId: String = "-1"

    fun checkReadStoragePermission(permissionLauncher: ActivityResultLauncher<String>): Boolean {
        // From API 30 the READ_EXTERNAL_STORAGE request is skipped and access is reported as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            return true
        }
        val title = getString(R.string.zsign_sdk_permission_needed_title)
        val description = getString(R.string.zsign_sdk_read_storage_permission_description)
        val isPermissionGranted = requestPermissionWithRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE,title,description,permissionLauncher)
        return isPermissionGranted
    }

    fun submitDocumentUpload(){
       // Editing details takes precedence over self-sign. Only when neither applies is an
       // others-sign request built.
       if(creatorViewModel.isEditDetails()){
           submitDocumentForm()
       }
       else if(creatorViewModel.isForSelfSign()){
           creatorViewModel.createSelfSignRequest(requestName = binding.uploadDocNameETxt.text.toString().trim().nullIfBlank(),uploadedDocumentList = uploadedDocumentsAdapter.currentList)
       }
       else{
           // A blank valid-till value is sent as null, and the reminder text is parsed to an int
           // with a default.
           creatorViewModel.createOthersSignRequest(
               binding.reminderEditTV.text.toString().trim().parseIntOrDefault(),
               binding.uploadDocNameETxt.getTrimmedText(),
               binding.expiresInDaysEditTV.getTrimmedText(),
               binding.validTill.getFieldValue().toString().trim().nullIfBlank(),
               binding.descriptionEditTV.getTrimmedText(),
               binding.recipientNoteEditTV.getTrimmedText(),
               uploadedDocumentsAdapter.currentList,
               binding.automaticReminderSwitch.switchToggle.isChecked,
               binding.recipientSendInOrderSwitch.isChecked)
       }
    }

    override fun onRecipientClick(position: Int, recipientDetails: RecipientDetails) {
        val snackbar = Snackbar.make(binding.creatorViewFlipper,
            getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message), Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(2131364561).maxLines = 5
        snackbar.setAction("Undo") {
            creatorViewModel.restoreRecipient(position, recipientDetails)
        }
        // The recipient is removed before the snackbar shows. Undo puts it back at its original
        // position.
        creatorViewModel.deleteRecipient(recipientDetails)
        snackbar.show()
    }

    override fun onRecipientOptionClick(position: Int, recipientDetails: RecipientDetails) {
        // With send-in-order off the order becomes -1. With it on, an unset order of 0 takes the
        // list position plus one, so position 2 gets order 3. An order that is already set is
        // kept.
        if (!binding.recipientSendInOrderSwitch.isChecked) recipientDetails.signingOrder = -1
        else if(recipientDetails.signingOrder == 0) recipientDetails.signingOrder = position + 1
        openAddRecipientFragment(recipientDetails, position,false)
    }

    override fun onSubActionClick(recipientDetails: RecipientDetails) {
        val message = if(recipientDetails.actionType.type ==  ActionType.WITNESS.type)  getString(R.string.zsign_sdk_creator_activity_witness_removed_text) else getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message)
        val snackbar = Snackbar.make(binding.creatorViewFlipper, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(2131364561).maxLines = 5
        snackbar.setAction("Undo") {
            creatorViewModel.restoreSubAction(recipientDetails)
        }
        creatorViewModel.deleteSubAction(recipientDetails)
        snackbar.show()
    }

    /**
     * These are extensions on the activity, so they can read and set its private fields.
     */
    companion object{
        fun ZSSDKCreatorActivity.onFilePickerResult(result: ActivityResult) {
            // The flag is cleared before the result code is checked, so a cancelled pick also
            // clears it.
            zsSdkUtil.clearExternalActivityFlag()
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val clipData = data?.clipData
                // The running size is reset for each new pick result, before any document from it
                // is handled.
                totalSelectedFileSize = 0F
                if (clipData != null) {
                    val itemCount = clipData.itemCount
                    var i = 0
                    while (i < itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        // New picks are indexed after the files already counted. With 3 files
                        // present and 2 picked, they get indices 3 and 4.
                        handleSelectedDocument(uri, creatorViewModel.getTotalFilesCount()+i)
                        i++
                    }
                } else {
                    (data?.data)?.let { uri ->
                        addUploadedUri(uri)
                    }
                }
            }
        }

        fun ZSSDKCreatorActivity.openAddRecipient(){
            val currentRecipientsListSize = creatorViewModel.getRecipientDetailsListLiveData().value?.size
            // A null recipient list counts as zero. Up to 25 recipients may be added.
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

        fun ZSSDKCreatorActivity.onFolderSelected(folder: DomainRequestFolder?) {
            if (folder != null) {
                 binding.folder.setFieldValue(folder.folderName)
                 selectedFolderId = folder.folderId
            }
        }

        fun ZSSDKCreatorActivity.onUploadedDocumentsChanged(uploadedDocumentList: List<DomainUploadDocumentModel>?) {
            if (!uploadedDocumentList.isNullOrEmpty()) {
                var totalSize = 0f
                uploadedDocumentList.forEach {
                    if (it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status)
                        // Only UPLOADED and NEWLY_UPLOADED documents add to the size shown and
                        // stored. Pending or failed files are not counted.
                        totalSize += bytesToMegabytes(it.documentSize)
                }

                val firstUploadedDoc = uploadedDocumentList.first()
                // The request name is filled from the first document only when that document has
                // uploaded and the name field is still blank. A typed name is never overwritten.
                if (firstUploadedDoc.status == DocumentUploadStatus.UPLOADED.status || firstUploadedDoc.status == DocumentUploadStatus.NEWLY_UPLOADED.status) {
                    val requestedName = firstUploadedDoc.documentName.getFileNameOrDefault()
                    if (binding.uploadDocNameETxt.text?.trim().isNullOrEmpty()) {
                        binding.uploadDocNameETxt.setText(requestedName)
                        // When the field has focus, the cursor is moved to the end of the
                        // filled-in name.
                        if (binding.uploadDocNameETxt.isFocused) binding.uploadDocNameETxt.setSelection(requestedName.length)
                    }
                }
                showDocumentCount(uploadedDocumentList.size)
                showDocumentSize(totalSize)
                creatorViewModel.setTotalFilesCount(uploadedDocumentList.size)
                creatorViewModel.setTotalFileSizeInMB(totalSize)

                // Adding more documents is allowed only below 40 documents and while the request
                // is editable.
                uploadedDocumentsAdapter.setAddMoreEnabled(uploadedDocumentList.size < 40 && creatorViewModel.isRequestEditable())
                uploadedDocumentsAdapter.setRequestStatus(creatorViewModel.getRequestStatus())
                uploadedDocumentsAdapter.setRequestEditable(creatorViewModel.isRequestEditable())
                uploadedDocumentsAdapter.submitList(uploadedDocumentList)

                // Start the next pending upload only when no document is uploading or failed for size
                if (uploadedDocumentList.none { it.status == DocumentUploadStatus.UPLOADING.status || it.status == DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status }) {
                    // Only the first NEW or RETRY document is handled per call, so uploads run one
                    // at a time. With no network a toast is shown and that document stays pending.
                    for (document in uploadedDocumentList) {
                        if (document.status == DocumentUploadStatus.NEW.status || document.status == DocumentUploadStatus.RETRY.status) {
                            if (isNetworkAvailable()) {
                                uploadDocument(document)
                            } else {
                                showNoNetworkToast()
                            }
                            // This break runs whether or not the upload started, so being offline
                            // shows a single toast per list change rather than one per pending
                            // document.
                            break
                        }
                    }
                }
                val uploadedDocsList = uploadedDocumentList.filter { it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status }
                // Next is enabled only when every document has uploaded. Any NEW, RETRY, UPLOADING
                // or failed entry keeps it disabled.
                val areAllDocsUploaded = (uploadedDocsList.size == uploadedDocumentList.size)
                binding.uploadDocContainer.visibility = View.VISIBLE
                binding.uploadDocEmptyContainer.visibility = View.GONE
                setNextButtonEnabled(areAllDocsUploaded)

            } else {
                // A null list is treated the same as an empty one.
                uploadedDocumentsAdapter.submitList(emptyList())
                binding.uploadDocContainer.visibility = View.GONE
                binding.uploadDocEmptyContainer.visibility = View.VISIBLE
                setNextButtonEnabled(false)
                showDocumentCount(0)
                showDocumentSize(0f)
                creatorViewModel.setTotalFilesCount(0)
            }
        }

         fun ZSSDKCreatorActivity.onUploadDragEvent(dragEvent: DragEvent): Boolean {
            // Drag events are ignored once the file count equals 40, the same cap used to disable
            // adding more documents.
            if(creatorViewModel.getTotalFilesCount() != 40) {
                when(dragEvent.action){
                    DragEvent.ACTION_DRAG_STARTED ->{
                        if(uploadDocumentOptionsBottomSheet.isShowing)uploadDocumentOptionsBottomSheet.dismiss()
                        binding.uploadDocDragAndDropView.isVisible = true
                        val clipDescription = dragEvent.clipDescription
                        if(clipDescription != null) {
                            ZSSDKFileUtil.getSupportedMimeTypes().forEach {
                                if (clipDescription.hasMimeType(it))
                                    // Returning true for a supported MIME type keeps this view
                                    // receiving the drag. Unsupported types fall through to false,
                                    // so no drop arrives, but ACTION_DRAG_ENDED still hides the
                                    // overlay.
                                    return true
                            }
                        }
                    }
                    DragEvent.ACTION_DROP -> {
                        val clipData = dragEvent.clipData
                        // Access to the dropped content URIs is requested before they are read and
                        // released once they have been added.
                        val dragAndDropPermissions = requestDragAndDropPermissions(dragEvent)
                        clipData?.let {
                            addClipDataDocuments(clipData,true)
                        }
                        dragAndDropPermissions.release()
                        return true
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                        binding.uploadDocDragAndDropView.isVisible = false
                        return false
                    }
                }

            }

            return false
         }
    }
}
