package com.zoho.sign.sdk.creator

import android.view.MenuItem
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import q.B0_2

class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener,
    ZSSDKUploadDocClickListener, B0_2, ZSSDKRecyclerViewItemDragListener,
    ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener,
    ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    private lateinit var binding: ActivityCreatorBinding

    companion object

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.replace_doc -> {
                showUploadOptions(true)
                return true
            }
            R.id.delete_doc -> {
                // Delete reuses the same path as a document click. With nothing selected, nothing
                // is removed, yet the item still counts as handled.
                getCreatorViewModel().getSelectedUploadedData()?.let {
                    onDocumentSelected(it)
                }
                return true
            }
        }
        // A null item or an unknown id is left unhandled.
        return false
    }

    override fun onResume() {
        binding.uploadDocRecyclerView.requestLayout()
        super.onResume()
    }

    override fun onRecipientDetailsSubmitted(recipientDetails: RecipientDetails) {
        getCreatorViewModel().updateSubAction(recipientDetails)
    }

    override fun onUploadProgress(bytesUploaded: Long, totalBytes: Long, uploadId: String) {
        getCreatorViewModel().updateUploadProgress(bytesUploaded, totalBytes, uploadId)

    }

    override fun onDocumentSelected(uploadDocumentModel: DomainUploadDocumentModel) {
        // The delete event is recorded before the status check, so every deletion logs it.
        registerEventMediator(EventsName.CreateRequest.DELETE_UPLOADED_DOCUMENT)
        // Statuses for which only the local database row is removed: NEW, FAILURE, RETRY,
        // PROTECTED_FILE_FAILURE and SINGLE_FILE_SIZE_EXCEEDS_FAILURE.
        if (uploadDocumentModel.status == DocumentUploadStatus.NEW.status || uploadDocumentModel.status == DocumentUploadStatus.FAILURE.status || uploadDocumentModel.status == DocumentUploadStatus.RETRY.status || uploadDocumentModel.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status || uploadDocumentModel.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status) {
            getCreatorViewModel().removeUploadedDocumentFromDB(uploadDocumentModel.documentId)
        } else if (uploadDocumentModel.status == DocumentUploadStatus.UPLOADING.status) {
            // While a document is uploading, the view-model data is cleared before its local row
            // is removed.
            getCreatorViewModel().clearData()
            getCreatorViewModel().removeUploadedDocumentFromDB(uploadDocumentModel.documentId)
        } else {
            // Any other status goes through removeUploadedDocument instead of the database-only
            // removal.
            getCreatorViewModel().removeUploadedDocument(uploadDocumentModel.documentId)
        }
    }

}
