package com.zoho.sign.sdk.creator.activity

import android.view.MenuItem
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKUploadDocumentAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.model.ManualSigningModel
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.getVerificationType
import com.zoho.sign.sdk.extension.removeHtmlTags
import com.zoho.sign.sdk.extension.setNextAnimation
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

/**
 * Hosts the document-creation flow. It implements the upload, recipient, type/folder, dialog, drag
 * and popup-menu callbacks, and a ViewFlipper switches between the document and recipient pages.
 */
class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener,
    RecipientManagerListener, TypeOrFolderClickListener, SignSDKDialogOnClickListener,
    RecipientAddedListener, SignSDKOnStartDragListener, PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivitySignSdkCreatorBinding
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel
    private var isNewlyAddedDocument = false

    private lateinit var uploadedDocumentsAdapter: SignSDKUploadDocumentAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper

    private var showMoreOptionSelectedId = ""

    /**
     * A null template leaves every field unchanged.
     */
    private fun applyTemplateDocDetails(domainTemplateDetails: DomainTemplateDetails?) {
        domainTemplateDetails?.let {
            binding.signSdkUploadedDocNameETxt.setText(domainTemplateDetails.templateName)
            binding.descriptionETxt.setText(domainTemplateDetails.description)
            // Notes arrive as HTML and are stripped because this field holds plain text.
            binding.uploadRecipientNoteEditText.setText(domainTemplateDetails.notes.removeHtmlTags())
            binding.expireDaysTxt.setText(domainTemplateDetails.expirationDays.toString())
            binding.sendInOrderSwitch.isChecked = domainTemplateDetails.isSequential
            binding.docTypeTxtSpinner.setText(domainTemplateDetails.requestTypeName)
            binding.folderTxtSpinner.setText(domainTemplateDetails.folderName)
            // With no actions, the current recipient list is left as it is rather than cleared.
            if (domainTemplateDetails.actions.isNotEmpty()) {
                val actions = arrayListOf<SignSDKRecipientModel>()
                domainTemplateDetails.actions.forEach() {
                    // deliveryMode is not passed here, unlike the sent-request mapping, so
                    // SignSDKRecipientModel's default applies.
                    actions.add(
                        SignSDKRecipientModel(
                            it.isHost, it.role, it.verifyRecipient,
                            verificationType = it.verificationType.getVerificationType(),
                            verificationCode = it.verificationCode,
                            privateNotes = it.privateNotes,
                            privateMessage = it.privateMessage,
                            isBulk = it.isBulk,
                            actionId = it.actionId,
                            requestId = it.requestId,
                            requestStatus = it.requestStatus,
                            isBlocked = it.isBlocked,
                            actionType = it.actionType,
                            recipientEmail = it.recipientEmail,
                            signingOrder = it.signingOrder,
                            recipientName = it.recipientName,
                            allowSigning = it.allowSigning,
                            actionStatus = it.actionStatus,
                            recipientPhoneNumber = it.recipientPhoneNumber,
                            recipientCountryCode = it.recipientCountryCode,
                            recipientCountryCodeISO = it.recipientCountryCodeISO,
                            inPersonName = it.inPersonName,
                            inPersonEmail = it.inPersonEmail,
                            isRevoked = it.isRevoked,
                            isResetFailedAttempted = it.isResetFailedAttempted,
                            manualSign = if (it.manualSign == null) null else ManualSigningModel(
                                approverEmail = it.manualSign.approverEmail,
                                approverName = it.manualSign.approverName,
                                uploadedBy = it.manualSign.uploadedBy,
                                signerVersionId = it.manualSign.signerVersionId
                            )
                        )
                    )
                }
                creatorRecipientManagerViewModel.setRecipientList(actions)
            }
        }
    }

    private fun loadSendDocDetails() {
        // The observer is tied to this activity's lifecycle. Each non-null emission overwrites
        // every field below, and a null emission changes nothing.
        creatorDocUploaderViewModel.sentDocumentDetails.observe(this) { sentDocumentDetails ->
            sentDocumentDetails?.let { signRequestModel ->
                creatorDocUploaderViewModel.setRequestStatus(signRequestModel.requestStatus.getStringValue())
                binding.signSdkUploadedDocNameETxt.setText(signRequestModel.requestName)
                binding.descriptionETxt.setText(signRequestModel.description)
                binding.uploadRecipientNoteEditText.setText(signRequestModel.notes.removeHtmlTags())
                binding.expireDaysTxt.setText(signRequestModel.expirationDays.toString())
                binding.sendInOrderSwitch.isChecked = signRequestModel.isSequential
                binding.docTypeTxtSpinner.setText(signRequestModel.requestTypeName)
                binding.folderTxtSpinner.setText(signRequestModel.folderName)
                binding.automaticReminderSwitch.isChecked = signRequestModel.isEmailReminder
                creatorDocUploaderViewModel.setIsForSelfSign(signRequestModel.isSelfSign)
                // Empty actions keep whatever recipients are already in the view model.
                if (signRequestModel.actions.isNotEmpty()) {
                    val actions = arrayListOf<SignSDKRecipientModel>()
                    signRequestModel.actions.forEach() {
                        actions.add(
                            SignSDKRecipientModel(
                                it.isHost, it.role, it.verifyRecipient,
                                verificationType = it.verificationType.getVerificationType(),
                                verificationCode = it.verificationCode,
                                privateNotes = it.privateNotes,
                                privateMessage = it.privateMessage,
                                isBulk = it.isBulk,
                                actionId = it.actionId,
                                requestId = it.requestId,
                                requestStatus = it.requestStatus,
                                isBlocked = it.isBlocked,
                                actionType = it.actionType,
                                recipientEmail = it.recipientEmail,
                                signingOrder = it.signingOrder,
                                recipientName = it.recipientName,
                                allowSigning = it.allowSigning,
                                actionStatus = it.actionStatus,
                                recipientPhoneNumber = it.recipientPhoneNumber,
                                recipientCountryCode = it.recipientCountryCode,
                                recipientCountryCodeISO = it.recipientCountryCodeISO,
                                inPersonName = it.inPersonName,
                                inPersonEmail = it.inPersonEmail,
                                isRevoked = it.isRevoked,
                                isResetFailedAttempted = it.isResetFailedAttempted,
                                manualSign = if (it.manualSign == null) null else ManualSigningModel(
                                    approverEmail = it.manualSign.approverEmail,
                                    approverName = it.manualSign.approverName,
                                    uploadedBy = it.manualSign.uploadedBy,
                                    signerVersionId = it.manualSign.signerVersionId
                                ),
                                deliveryMode = it.deliveryMode
                            )
                        )
                    }
                    creatorRecipientManagerViewModel.setRecipientList(actions)
                }
            }
        }
    }

    private fun handleDocumentUploadFailure(signSDKException: SignSDKException) {
        // The progress dialog is dismissed before either branch, so it never stays over the
        // password prompt or the error message.
        getSignSDKUtil().dismissProgressDialogFragment()
        // Only this error code opens the password prompt. Every other failure goes to the shared
        // failure handler.
        if (signSDKException.errorCode == 4018) {
            // Ask for the document password
            promptUploadDocumentPasswordDialog()
        } else {
            getSignSDKUtil().handleFailureResponse(
                this,
                signSDKException,
                supportFragmentManager = supportFragmentManager
            )
        }
    }

    private fun promptUploadDocumentPasswordDialog() {
        // The lookup uses the same tag passed to show() below, so a second password request while
        // the dialog is still attached does not stack another copy. Both tag strings must stay
        // identical.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            val alertDialog = getSignSDKUtil().showEditTextAlertDialog(
                title = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_title),
                inputLayoutText = getString(R.string.zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint),
                hint = "",
                showClearText = false,
                isPasswordField = true,
                inputType = 31
            )
            alertDialog.show(supportFragmentManager, "editTextAlertDialog")
        }
    }

    private fun loadManageRecipientsView() {
        // The animation is set before the child index changes, so this switch plays it.
        setNextAnimation(viewFlipper, this)
        // Child 1 of the flipper is the recipient-management page. The change listener runs after
        // the index is updated, so it sees the new page.
        viewFlipper.displayedChild = 1
        onViewFlipperChildChanged()
        // The document-details container is hidden while recipients are managed.
        binding.signSdkDocDetailsContainer.visibility = View.GONE
    }

    /**
     * Resolves a string resource id and forwards the text to the String overload.
     */
    private fun showErrorMessage(message: Int) {
        showErrorMessage(getString(message))
    }

    private fun showErrorMessage(message: String) {
        getSignSDKUtil().showErrorMessage(
            this,
            message = message,
            isStringMsg = true
        )
    }

    override fun onAddDocumentClicked() {
        showUploadDocumentOptionsSheet()
    }


    /**
     * A null holder is ignored. mItemTouchHelper must be initialised before any drag starts, or
     * the lateinit access throws.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let {
            mItemTouchHelper.startDrag(it)
        }
    }

    override fun onRemoveDocumentClicked(documentId: String) {
        creatorDocUploaderViewModel.deleteDocument(documentId)
    }

    override fun showMoreOptionSheet(documentId: String, isNewlyAdded: Boolean, view: View) {
        // The id and the flag are kept in fields because the popup reports clicks through
        // onMenuItemClick. That callback does not carry the document.
        showMoreOptionSelectedId = documentId
        isNewlyAddedDocument = isNewlyAdded
        showMoreOptionPopupMenu(view)
    }

    override fun onDocumentSorted(fromPosition: Int, toPosition: Int) {
        // The adapter's current list is copied into a new ArrayList before reordering. The
        // reordered result is then submitted as a different list instance from the one the adapter
        // already holds.
        val currentList = arrayListOf<DomainUploadedDocument>()
        currentList.addAll(uploadedDocumentsAdapter.currentList)
        val finalList = sortList(fromPosition, toPosition, currentList)
        uploadedDocumentsAdapter.submitList(finalList)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item or an unknown id falls to else and returns false, so the click is reported
        // as not handled.
        when (item?.itemId) {
            R.id.replace_doc -> {
                onDocumentReplace(showMoreOptionSelectedId)
                // The stored id is cleared after use, so a later click cannot act on a document
                // chosen earlier.
                showMoreOptionSelectedId = ""
            }
            R.id.delete_doc -> {
                onRemoveDocumentClicked(showMoreOptionSelectedId)
                showMoreOptionSelectedId = ""
            }
            else -> {
                return false
            }
        }
        return true
    }

    private fun showMoreOptionPopupMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        // This activity is the listener, so replace and delete clicks reach onMenuItemClick.
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.sign_sdk_upload_doc_menu)
        popupMenu.show()
    }

}
