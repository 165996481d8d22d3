package com.zoho.sign.sdk.creator.activity

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKRecipientAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

/**
 * Entry point for the Create SDK screen. Adding and managing the recipients and attaching
 * or replacing documents are done from this activity.
 */
class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener,
    RecipientManagerListener,
    TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener,
    SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener {

    lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel

    private var isReplaceDocument = false


    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter


    lateinit var typeOrFolderSpinnerViewModel: SignSDKTypeOrFolderSpinnerViewModel
    private lateinit var uploadDocOptionsBottomSheet: BottomSheetDialog

    private var replaceDocumentId: String = ""

    private fun onDocumentReplace(documentId: String) {
        // The flag and id are set before the sheet opens, so the picked file is handled as a
        // replacement for this document.
        isReplaceDocument = true
        replaceDocumentId = documentId
        uploadDocOptionsBottomSheet.show()
    }

    private fun sortList(
        fromPosition: Int,
        toPosition: Int,
        currentList: ArrayList<DomainUploadedDocument>
    ): List<DomainUploadedDocument> {
        return when {
            // Equal positions fall through to shiftLeft.
            fromPosition < toPosition -> {
                creatorDocUploaderViewModel.shiftRight(fromPosition, toPosition, currentList)
            }
            else -> {
                creatorDocUploaderViewModel.shiftLeft(fromPosition, toPosition, currentList)
            }
        }
    }

    override fun onRecipientListUpdated(recipientList: MutableList<SignSDKRecipientModel>) {
        creatorRecipientManagerViewModel.setRecipientList(recipientList)
    }

    override fun onRecipientRemoved(position: Int) {
        // The recipient is removed first, so the empty-state check and the resubmitted list both
        // see the shortened list.
        val deletedRecipient =
            creatorRecipientManagerViewModel.removeRecipient(position)

        showUndoSnackBar(position, deletedRecipient)
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.getRecipientList())
    }

    private fun enableOrDisableRecipientListView() {
        // When the list is null or empty, the Next button is hidden along with the list, so the
        // flow cannot continue without a recipient.
        if (creatorRecipientManagerViewModel.getRecipientList().isNullOrEmpty()) {
            binding.signSdkRecipientEmptyView.visibility = View.VISIBLE
            binding.signSdkRecipientList.visibility = View.GONE
            binding.nextBtn.visibility = View.GONE
        } else {
            binding.signSdkRecipientEmptyView.visibility = View.GONE
            binding.signSdkRecipientList.visibility = View.VISIBLE
            binding.nextBtn.visibility = View.VISIBLE
        }
    }

    private fun showUndoSnackBar(
        deletedPosition: Int,
        deletedRecipient: SignSDKRecipientModel
    ) {
        val snackBar = Snackbar.make(
            binding.signSdkViewFlipper,
            getString(R.string.zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message),
            Snackbar.LENGTH_LONG
        ).setAction(
            "Undo"
        ) {
            // Undo takes the recipient out of the deleted set before putting it back at its old
            // index. If its old index is past the list end, addRecipient receives an out-of-range
            // position.
            creatorRecipientManagerViewModel.removeDeletedRecipient(deletedRecipient)
            creatorRecipientManagerViewModel.addRecipient(deletedPosition, deletedRecipient)
            restoreRecipientItem(deletedPosition)
        }
        // The recipient is recorded as deleted as soon as the snackbar appears. It leaves the
        // deleted set only if Undo is tapped.
        creatorRecipientManagerViewModel.addDeletedRecipient(deletedRecipient)
        snackBar.show()
    }

    override fun onRecipientItemClicked(position: Int) {
        val selectedRecipientModel =
            creatorRecipientManagerViewModel.getRecipientList()[position]
        showAddRecipientBottomSheet(
            true,
            position,
            selectedRecipientModel.actionType.getStringValue(),
            selectedRecipientModel.verificationType,
            selectedRecipientModel.actionId.getStringValue()
        )

    }

    override fun onTypeClicked(selectedPosition: Int, value: String) {
        typeOrFolderSpinnerViewModel.setSelectedTypePosition(selectedPosition)
        binding.docTypeTxtSpinner.setText(value)
    }

    override fun onFolderClicked(selectedPosition: Int, value: String) {
        typeOrFolderSpinnerViewModel.setSelectedFolderPosition(selectedPosition)
        binding.folderTxtSpinner.setText(value)
    }

    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        // Request codes route the dialog result. Any code not listed here is ignored.
        when (requestCode) {
            (26) -> {
                val docId = creatorDocUploaderViewModel.getRequestId()
                // Uploaded documents are deleted only when neither a request id nor a template id
                // exists.
                if (docId.isEmpty()) {
                    if (creatorDocUploaderViewModel.getTemplateId().isEmpty()) {
                        creatorDocUploaderViewModel.deleteAllUploadedDocument()
                    }

                }
            }
            (36) -> {
                // Outside the template flow, the back-pressed flag is set before saving, whether
                // that is an update or a create. The template flow leaves the screen without
                // saving.
                if (!creatorDocUploaderViewModel.isFromTemplate()) {
                    if (creatorDocUploaderViewModel.isEditDetails()) {
                        creatorDocUploaderViewModel.setIsBackPressed(true)
                        updateRequest()
                    } else {
                        creatorDocUploaderViewModel.setIsBackPressed(true)
                        createRequest()
                    }
                } else {
                    super.onBackPressed()
                }
            }
            (32) -> {
                // A value that is not a String throws ClassCastException here. The same applies to
                // the request type name below.
                val folderName = value as String
                typeOrFolderSpinnerViewModel.addFolder(
                    folderName,
                    "addFolder",
                    getString(R.string.zsign_sdk_create_activity_adding_progress_message)
                )
            }
            (33) -> {
                val templateName = value as String
                typeOrFolderSpinnerViewModel.addRequestType(
                    templateName,
                    "addTYP",
                    getString(R.string.zsign_sdk_create_activity_adding_progress_message)
                )
            }
            (38) -> {
                val replaceFileUri = creatorDocUploaderViewModel.getReplaceFileUri()
                // With no stored replacement Uri, confirming does nothing.
                if (replaceFileUri != null) {
                    replaceDocument(replaceFileUri)
                }
            }
        }
    }

    override fun cancelClickListener(tag: String?, requestCode: Int) {
        when (requestCode) {
            (35) -> {
                // This cancels the running upload job.
                creatorDocUploaderViewModel.cancelUploadDocumentJob()
            }
            (36) -> {
                // Declining this dialog leaves the screen without creating or updating the
                // request.
                super.onBackPressed()
            }
        }
    }

}
