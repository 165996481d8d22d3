package com.zoho.sign.sdk.creator.activity

import android.view.View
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
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorDocUploaderViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKCreatorRecipientManagerViewModel
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBinding
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.setNextAnimation
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener

open class SignSDKCreatorActivity : SignSDKBaseActivity(), DocumentUploaderListener, RecipientManagerListener,
    TypeOrFolderClickListener, SignSDKDialogOnClickListener, RecipientAddedListener,
    SignSDKOnStartDragListener, PopupMenu.OnMenuItemClickListener {

    private lateinit var creatorDocUploaderViewModel : SignSDKCreatorDocUploaderViewModel
    private lateinit var creatorRecipientManagerViewModel : SignSDKCreatorRecipientManagerViewModel
    internal lateinit var typeOrFolderSpinnerViewModel : SignSDKTypeOrFolderSpinnerViewModel

    private lateinit var recipientManagerAdapter : SignSDKRecipientAdapter

    internal lateinit var binding : ActivitySignSdkCreatorBinding
    private lateinit var viewFlipper: ViewFlipper

    /**
     * Moves to the additional-details page only when the recipient checks pass. Otherwise the
     * failing check has already shown its error, and the flipper stays on the recipient page.
     */
    private fun validateAndLoadAdditionalDetails() {
        val recipientList = creatorRecipientManagerViewModel.recipientList
        val fromTemplate = creatorDocUploaderViewModel.isFromTemplate()
        val hasInvalidRecipient = validateRecipient(recipientList, fromTemplate, binding.sendInOrderSwitch.isChecked)
        // When authentication is mandatory, only the auth code check decides whether to stay on this page
        if (if (creatorRecipientManagerViewModel.isAuthenticationMandatory()) checkAuthCode() else hasInvalidRecipient) {
            return
        }
        loadAdditionalDetailsPage()
    }

    /**
     * Returns true when the list is invalid, after showing the matching error. False means the
     * caller may continue. In templates, blank or null roles are never recorded, so they never
     * count as duplicates.
     */
    private fun validateRecipient(recipientList: List<SignSDKRecipientModel>, isTemplate: Boolean, sendInOrder: Boolean): Boolean {
        if (isTemplate) {
            val roles = mutableListOf<String?>()
            for (recipient in recipientList) {
                if (roles.contains(recipient.role)) {
                    signSDKUtil.showErrorMessage(this@SignSDKCreatorActivity, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_role_duplicate_error_message), isAlertDialog = true)
                    return true
                } else if (!recipient.role.isNullOrEmpty()) {
                    roles.add(recipient.role)
                }
            }
        }
        if (sendInOrder) {
            // When sending in order, the first recipient may not have an action type containing
            // the view action.
            if (recipientList[0].actionType.getStringValue().contains(ActionStatus.VIEW.action)) {
                signSDKUtil.showErrorMessage(this, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_signer_error_message), isAlertDialog = true)
                return true
            } else {
                // Only neighbouring recipients are compared. For a, b, a nothing is flagged, but
                // a, a is. An in-person signer counts as an empty email, so a, in-person, a also
                // passes.
                var isHasDuplicateEmail = false
                var previousEmail = ""
                for (sdkRecipient in recipientList) {
                    val email = if (sdkRecipient.actionType != ActionType.INPERSONSIGN.type) {
                        sdkRecipient.recipientEmail.getStringValue()
                    } else ""
                    if (email.isNotEmpty() && previousEmail == email) {
                        isHasDuplicateEmail = true
                        break
                    }
                    previousEmail = email
                }

                if (isHasDuplicateEmail) {
                    // previousEmail holds the duplicated address here, because the loop breaks
                    // before reassigning it.
                    signSDKUtil.showErrorMessage(this, message = String.format(getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message), previousEmail), isAlertDialog = true)
                    return true
                } else {
                    return false
                }
            }
        } else {
            // Without send-in-order, an email repeated anywhere in the list fails. In-person
            // signers are skipped, and an empty email never fails.
            val emailList = mutableListOf<String?>()
            for (sdkRecipient in recipientList) {
                if (sdkRecipient.actionType != ActionType.INPERSONSIGN.type) {
                    if (emailList.contains(sdkRecipient.recipientEmail) && sdkRecipient.recipientEmail != "") {
                        signSDKUtil.showErrorMessage(
                            this,
                            message = String.format(
                                getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message),
                                sdkRecipient.recipientEmail
                            ),
                            isAlertDialog = true
                        )
                        return true
                    } else {
                        emailList.add(sdkRecipient.recipientEmail.getStringValue())
                    }
                }
            }

            // At least one recipient must sign, sign in person or approve. This rule is only
            // enforced when the order is not fixed.
            var signRecipientAvailable = false
            for (recipient in recipientList) {
                if (recipient.actionType == ActionType.SIGN.type || recipient.actionType == ActionType.INPERSONSIGN.type || recipient.actionType == ActionType.APPROVER.type) {
                    signRecipientAvailable = true
                }
            }
            if (!signRecipientAvailable) {
                signSDKUtil.showErrorMessage(this@SignSDKCreatorActivity, message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_error_message), isAlertDialog = true)
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Returns true, with a non-blocking message, as soon as any recipient's verification type
     * contains "NONE".
     */
    private fun checkAuthCode(): Boolean {
        for (recipient in creatorRecipientManagerViewModel.recipientList) {
            if (recipient.verificationType.getStringValue().contains("NONE")) {
                signSDKUtil.showErrorMessage(this@SignSDKCreatorActivity, message = resources.getString(R.string.zsign_sdk_create_activity_auth_code_mandatory_error_message), isAlertDialog = false)
                return true
            }
        }
        return false
    }

    private fun loadAdditionalDetailsPage() {
        // Folders are requested on every entry to this page, even for templates where the folder
        // row is hidden.
        typeOrFolderSpinnerViewModel.fetchRequestFolders("fetchFolders")
        if (creatorDocUploaderViewModel.isFromTemplate()) {
            binding.apply {
                folderGroup.visibility = View.GONE
                validTillSectionGroup.visibility = View.GONE
            }
        } else {
            binding.apply {
                folderGroup.visibility = View.VISIBLE
                validTillSectionGroup.visibility = View.VISIBLE
            }
        }
        viewFlipper.setNextAnimation(this)
        // Child 2 is the additional-details page. Setting the index alone does not refresh the
        // title or button, so onViewFlipperChildChanged must follow.
        viewFlipper.displayedChild = 2
        onViewFlipperChildChanged()
    }

    /**
     * Keeps the title and next button in step with the shown page: 0 is upload, 1 is recipients, 2
     * is additional details.
     */
    private fun onViewFlipperChildChanged() {
        when (viewFlipper.displayedChild) {
            0 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
                    signSdkDocDetailsContainer.visibility = View.VISIBLE
                    nextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                    nextBtn.visibility = View.VISIBLE
                }
            }
            1 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_manage_recipient_title)
                    enableOrDisableRecipientListView()
                    // An empty recipient list opens the add-recipient sheet instead of showing the
                    // list, and the next button stays hidden until someone is added.
                    if (creatorRecipientManagerViewModel.recipientList.isNotEmpty()) {
                        recipientManagerAdapter.submitList(creatorRecipientManagerViewModel.recipientList)
                    } else {
                        showAddRecipientBottomSheet()
                    }
                    nextBtn.text = getString(R.string.zsign_sdk_next_btn_text)
                    nextBtn.visibility = if (creatorRecipientManagerViewModel.recipientList.isNotEmpty()) {
                        View.VISIBLE
                    } else View.GONE
                }
            }
            2 -> {
                binding.apply {
                    signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_create_activity_additional_details_title)
                    nextBtn.text = getString(R.string.zsign_sdk_done)
                }
            }
        }
    }

    private fun setupDocumentUploaderViews() {
        // The document name container only responds when the view model allows document changes.
        binding.signSdkUploadedDocNameContainer.isEnabled = creatorDocUploaderViewModel.allowUploadDocumentChanges()
        updateDocumentUploaderTitleBar()
        setupUploadDocOptionsBottomSheet()
        setupSendDocOptionsBottomSheet()
        setupUploadedDocumentsRecyclerView()
        setupDocumentUploaderClickListeners()
    }

    private fun updateDocumentUploaderTitleBar() {
        // Starts the counters at zero documents and zero size before any upload is reflected.
        setTotalDocumentsCount(0)
        setTotalDocumentSize(0f)
        binding.signSdkUploadDocTitleTxt.text = getString(R.string.zsign_sdk_upload_document_activity_toolbar_title_text)
        updateDocumentHint()
    }

}
