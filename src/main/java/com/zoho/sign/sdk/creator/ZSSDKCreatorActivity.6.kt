package com.zoho.sign.sdk.creator

import android.net.Uri
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import com.zoho.sign.sdk.databinding.ActivityCreatorBinding
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getMimeType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKFileUtil
import com.zoho.shapes.editor.bboxView.getTrimmedText
import q.B0_2

class ZSSDKCreatorActivity: ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener,
    B0_2, ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    private lateinit var binding: ActivityCreatorBinding
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter

    private lateinit var uploadDocumentOptionsBottomSheet: BottomSheetDialog


    fun scrollRecipientToPosition(position: Int) {
        binding.recipientRecyclerView.r0(position)
    }

    override fun onDialogDismiss(position: Int) {
    }

    override fun onDatePicked(millis: Long, dateFormat: String) {
        viewModel.validity.o(millis)
    }

    fun submitDocumentForm(){
        // A non-numeric reminder value falls back to parseIntOrDefault's default, and a blank
        // validity becomes null, not an empty string.
        viewModel.saveRequest(
            parseIntOrDefault(binding.reminderEditTV.text.toString().trim()),
            getTrimmedText(binding.uploadDocNameETxt),
            getTrimmedText(binding.expiresInDaysEditTV),
            binding.validTill.B().toString().trim().nullIfBlank(),
            getTrimmedText(binding.descriptionEditTV),
            getTrimmedText(binding.recipientNoteEditTV),
            uploadedDocumentsAdapter.currentList,
            binding.recipientSendInOrderSwitch.isChecked,
            binding.automaticReminderSwitch.switchToggle.isChecked
        )
    }

    override fun onRecipientSaved(position: Int, recipientDetails: RecipientDetails) {
        // Sub-action recipients are updated without a position; all others are updated at the list
        // position they were edited from.
        if (recipientDetails.isSubAction){
            viewModel.updateSubAction(recipientDetails)
        }else{
            viewModel.updateRecipient(position, recipientDetails)
        }
    }

    fun showDocumentSize(totalSize:Float){
        // The size is rounded up before display; the format's second argument is the fixed text
        // "40".
        binding.uploadDocSize.text = getString(R.string.zsign_sdk_document_size).format(totalSize.formatFloatCeiling(),"40")
    }
    fun showDocumentCount(totalCount:Int){
        binding.uploadDocCount.text = getString(R.string.zsign_sdk_document_count).format(totalCount.toString(),"40")
    }
    fun resetScrollPositions() {
        // Either scroll view may be absent from the current layout, hence the null-safe calls;
        // posting runs the scroll after the pending layout pass.
        binding.recipientScrollView?.post(ScrollToTopRunnable(binding, 0))
        binding.additionalDetailScrollView?.post(ScrollToTopRunnable(binding, 1))
    }

    fun showErrorDialog(errorMessage: String){
        ZSSDKAlertDialogHelper.showErrorDialog(
            errorMessage = errorMessage,
            fragmentManager = supportFragmentManager
        )
    }
    /**
     * Clickable is cleared too, so a disabled button takes no touches.
     */
    fun setNextButtonEnabled(isEnabled: Boolean){
        binding.creatorNextBtn.isEnabled = isEnabled
        binding.creatorNextBtn.isClickable = isEnabled
    }

    fun showUploadOptions(isForReplace: Boolean) {
        // The network check comes first, so no replace flag is recorded while offline.
        if(isNetworkAvailable()){
            viewModel.setForReplaceDocument(isForReplace)
            // The flag is set even for a non-editable request, but the options sheet opens only
            // when the request is editable.
            if(viewModel.isRequestEditable()) uploadDocumentOptionsBottomSheet.show()
        } else {
            showNoNetworkToast(this)
        }

    }

    override fun onRecipientEdit(recipientDetails: RecipientDetails) {
        showAddRecipient(recipientDetails, true)
    }

    fun updateDocumentNameHint() {
        binding.uploadDocNameContainer.hint = if(viewModel.isFromTemplate()){
            getString(R.string.zsign_sdk_template_name_hint)
        } else {
            getString(R.string.zsign_sdk_document_name_hint)
        }
    }


    fun uploadDocument(domainUploadDocumentModel: DomainUploadDocumentModel){
        // A null uriString falls back to an empty string before parsing and MIME lookup.
        val uriPath = getStringOrDefault(domainUploadDocumentModel.uriString,"")
        val uri = Uri.parse(uriPath)
        val resolver = this@ZSSDKCreatorActivity.contentResolver
        val mimeType = getMimeType(resolver, uri, getStringOrDefault(domainUploadDocumentModel.uriString,""))
        // Replacing needs the old document id and the deleteAndReplace choice; a plain upload only
        // needs the local id.
        if (domainUploadDocumentModel.isReplacingDocument){
            viewModel.replaceDocument(
                getStringOrDefault(domainUploadDocumentModel.replacingDocumentId,""),
                mimeType,
                uri,
                this@ZSSDKCreatorActivity.contentResolver,
                domainUploadDocumentModel.password, domainUploadDocumentModel.localId,domainUploadDocumentModel.deleteAndReplace, this, this)
        } else {
            viewModel.uploadDocument(mimeType,
                uri,
                this@ZSSDKCreatorActivity.contentResolver,
                domainUploadDocumentModel.password,
                domainUploadDocumentModel.localId,
                this, this)
        }
    }


    /**
     * dialogType is stored as the new document's documentOrder; the replace path ignores it.
     */
    fun handleSelectedDocument(uri: Uri?, dialogType: Int) {
        val uploadAttachment = uri?.let {
            sdkUtil.createUploadAttachment(it,this@ZSSDKCreatorActivity.contentResolver,this@ZSSDKCreatorActivity)
        }
        if(uploadAttachment == null){
            showErrorDialog(getString(R.string.zsign_sdk_document_error_message) )

        } else if (ZSSDKFileUtil.getAllowedFileTypes().any { uploadAttachment.type.equals(it,true) }) {
            // The replace flag was recorded in showUploadOptions before the picker opened, so the
            // same selection handler serves both flows.
            if (viewModel.isForReplaceDocument()){
                registerEventMediator(EventsName.CreateRequest.REPLACE_UPLOADED_DOCUMENT)
                viewModel.replaceUploadedDocument(uploadAttachment, getStringOrDefault(viewModel.getSelectedUploadedData()?.documentId,""))
            }else {
                // New uploads start with an empty password and the NEW status.
                val newDocument = DomainUploadDocumentModel(createLocalId = viewModel.createLocalId(),
                    password = "",
                    name = getStringOrDefault(uploadAttachment.name,""),
                    documentSize = uploadAttachment.size,
                    documentType = DocumentUploadStatus.NEW.status,
                    fileType = getStringOrDefault(uploadAttachment.type, "pdf"),
                    uriString = uploadAttachment.uri.toString(),
                    documentOrder = dialogType
                ).apply {
                    // A new document has no server id yet, so its local id doubles as the document
                    // id until the upload assigns one.
                    this.documentId = this.localId
                }

                registerEventMediator(EventsName.CreateRequest.UPLOAD_DOCUMENT)
                viewModel.insertDocument(newDocument)
            }
        } else {
            val errorMessage = this@ZSSDKCreatorActivity.getString(R.string.zsign_sdk_upload_document_activity_file_type_error)
            showErrorDialog(errorMessage)
        }
    }
}
