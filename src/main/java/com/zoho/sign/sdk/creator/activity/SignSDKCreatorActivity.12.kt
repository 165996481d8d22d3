package com.zoho.sign.sdk.creator.activity

import android.widget.ViewFlipper
import androidx.appcompat.widget.PopupMenu
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.SignSDKRecipientAdapter
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientAddedListener
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.fragment.TypeOrFolderClickListener
import com.zoho.sign.sdk.creator.fragment.bottomsheet.SignSDKAddRecipientBottomSheet
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.setBackAnimation
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

open class SignSDKCreatorActivity : SignSDKBaseActivity(),
    DocumentUploaderListener, RecipientManagerListener, TypeOrFolderClickListener,
    SignSDKDialogOnClickListener, RecipientAddedListener, SignSDKOnStartDragListener,
    PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivitySignSdkCreatorBinding

    private lateinit var creatorDocUploaderViewModel: SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel: SignSDKCreatorRecipientManagerViewModel

    private lateinit var recipientManagerAdapter: SignSDKRecipientAdapter
    private lateinit var viewFlipper: ViewFlipper

    /**
     * Empty by default so subclasses can opt in to this source.
     */
    open fun requireCRMTemplate() {
    }

    open fun scanDocumentForUpload() {
    }

    open fun requireCRMAttachment() {
    }

    open fun requireMailMergeTemplate() {
    }

    private fun showAddRecipientBottomSheet(
        isModify: Boolean,
        modifyPosition: Int,
        actionType: String?,
        verificationType: String?,
        actionId: String?
    ) {
        // The recipient limit is checked first, so a full list shows an error and never opens the
        // sheet.
        if (!creatorRecipientManagerViewModel.isAddRecipientAllowed) {
            showErrorMessage(R.string.zsign_sdk_upload_document_activity_uploading_create_recipient_limit_exceed_message)
            return
        }
        // A sheet is already showing under this tag, so repeated taps do not stack a second one.
        if (supportFragmentManager.findFragmentByTag("addRecipientSheet") != null)
            return

        // newInstance() passes the sheet nothing, so every setting it needs is stored on the
        // shared view model before show().
        creatorRecipientManagerViewModel.setIsFromTemplate(creatorDocUploaderViewModel.isFromTemplate)
        creatorRecipientManagerViewModel.setIsModify(isModify)
        creatorRecipientManagerViewModel.modifyPosition = modifyPosition
        creatorRecipientManagerViewModel.actionId = actionId
        creatorRecipientManagerViewModel.actionType = actionType
        // While the send-in-order switch is disabled, sending in order is forced off for the new
        // recipient.
        if (binding.sendInOrderSwitch.isEnabled.not()) {
            creatorRecipientManagerViewModel.sendInOrderEnabled = false
        }
        creatorRecipientManagerViewModel.verificationType = verificationType.getStringValue()
        // When editing details, recipient actions are locked unless the request is still a draft.
        if (creatorDocUploaderViewModel.isEditDetails) {
            creatorRecipientManagerViewModel.setIsDisableAction(creatorDocUploaderViewModel.requestStatus != RequestStatus.DRAFT.status)
        }
        SignSDKAddRecipientBottomSheet.newInstance().show(supportFragmentManager, "addRecipientSheet")
    }

    // Steps back through the flipper pages; on the first page asks for confirmation or leaves.
    override fun onBackPressed() {
        when (viewFlipper.displayedChild) {
            1 -> {
                // Page 0 is only the way back from page 1 for template flows. Otherwise page 1 is
                // the first page, so leaving asks for confirmation.
                if (creatorDocUploaderViewModel.isFromTemplate) {
                    viewFlipper.setBackAnimation(this)
                    viewFlipper.displayedChild = 0
                    onViewFlipperChildChanged()
                } else {
                    showBackConfirmationDialog()
                }
            }

            2 -> {
                viewFlipper.setBackAnimation(this)
                viewFlipper.displayedChild = 1
                onViewFlipperChildChanged()
            }

            else -> {
                // Only ask for confirmation when files were added. Code 26 shows the plain exit
                // message, and 36 shows the exit-to-save message while editing.
                if (creatorDocUploaderViewModel.getTotalFilesCount() > 0) {
                    showBackConfirmationDialog(
                        if (creatorDocUploaderViewModel.isEditDetails)
                            36
                        else
                            26
                    )
                } else {
                    // When launched from a widget or app shortcut, the activity finishes outright
                    // instead of taking the default back handling.
                    if (creatorDocUploaderViewModel.isFromWidgets || creatorDocUploaderViewModel.isFromAppShortcuts)
                        super.finish()
                    else
                        super.onBackPressed()
                }
            }
        }
    }

    /**
     * Any code other than 26 uses the save-warning message. The back and replace dialogs share one
     * tag, so only one confirmation shows at a time.
     */
    private fun showBackConfirmationDialog(requestCode: Int = 36) {
        if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") != null)
            return

        getSignSDKUtil()
            .showConformationAlertDialog(
                context = this,
                titleMessage = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text),
                confirmationMessage = getString(if (requestCode == 26) R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_message else R.string.zsign_sdk_upload_document_activity_document_exit_to_save_confirmation_message),
                yes = getString(R.string.zsign_sdk_yes),
                no = getString(R.string.zsign_sdk_no),
                requestCode = requestCode
            )
            .show(supportFragmentManager, "sdkConformationAlertDialogFragment")
    }

    /**
     * Code 38 lets the dialog callback tell a file replacement apart from an exit.
     */
    private fun showReplaceConfirmationDialog(requestCode: Int = 38) {
        if (supportFragmentManager.findFragmentByTag("sdkConformationAlertDialogFragment") != null)
            return

        getSignSDKUtil()
            .showConformationAlertDialog(
                context = this,
                titleMessage = getString(R.string.zsign_sdk_upload_document_activity_document_exit_confirmation_header_text),
                confirmationMessage = getString(R.string.zsign_sdk_replacing_file_confirmation_message),
                yes = getString(R.string.zsign_sdk_ok),
                no = getString(R.string.zsign_sdk_cancel),
                requestCode = requestCode
            )
            .show(supportFragmentManager, "sdkConformationAlertDialogFragment")
    }

    override fun updateRecipientManagerList() {
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
    }

    private fun restoreRecipientItem(insertedPosition: Int) {
        enableOrDisableRecipientListView()
        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
        // The restored recipient is scrolled into view at the position it was reinserted.
        recipientManagerAdapter.notifyItemInserted(insertedPosition)
        binding.signSdkRecipientList.scrollToPosition(insertedPosition)
    }

    companion object
}
