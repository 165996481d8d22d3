package com.zoho.sign.sdk.creator

import com.zoho.shapes.editor.bboxView.getTrimmedText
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
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.parseIntOrDefault
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import q.B0_2

// Validation and submission flow of the creator screen:
// it checks the recipient list for limits, duplicates, signing order and
// authentication rules, then saves, creates or submits the document.
// Members used here and declared elsewhere in the class:
//   fun getRecipientDisplayName(details: RecipientDetails): String
//   fun submitDocumentUpload()
//   fun getCreatorViewModel(): ZSSDKCreatorViewModel
//   fun validateRecipientDetails(details: RecipientDetails, list: List<RecipientDetails>): Boolean
class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener, B0_2, ZSSDKRecyclerViewItemDragListener, ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKAddRecipientFragment.RecipientAddListener, ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    /**
     * Must be set before validateAndSubmit runs; reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCreatorBinding
    private lateinit var uploadedDocumentsAdapter: ZSSDKUploadedDocumentListAdapter
    private val options = singleImageScanOptions.build()

    /**
     * Validates the recipient list before submitting or saving a document.
     *
     * @param isFromBackPressed Indicates if the validation was triggered from a back press event;
     * it skips the correction confirmation dialog and is passed on to the view model.
     */
    fun validateAndSubmit(isFromBackPressed: Boolean) {
        // ---------------------------------------------------------
        // STEP 1: Prepare recipient data & Perform Limits check
        // ---------------------------------------------------------
        // Retrieve the list from the ViewModel and sort it by signing order
        // to ensure consistent processing.
        val recipientList =
            getCreatorViewModel().getRecipientDetailsListLiveData().value?.sortedBy { it.signingOrder }
                ?: emptyList()

        val isFromTemplates = getCreatorViewModel().isFromTemplate()
        // The switch is read once here, so the sequential or parallel branch is fixed for the
        // whole validation run.
        val sendInOrder = binding.recipientSendInOrderSwitch.isChecked
        val model = getCreatorViewModel()

        // VALIDATION 1: Managing Limit (Max 2)
        // Prevents adding more than two managing recipients.
        if (recipientList.filter { model.isWitnessOrManage(it.actionType) }.size > 2) {
            // The count covers every action type that isWitnessOrManage accepts, so three such
            // recipients in any mix block submission.
            ZSSDKAlertDialogHelper.showErrorDialog(
                message = getString(R.string.zsign_sdk_maximum_managing_recipients_error_message),
                fragmentManager = supportFragmentManager
            )
            return
        }

        // ---------------------------------------------------------
        // STEP 2: Role Duplication Check
        // ---------------------------------------------------------
        // specific check: If the document comes from a template or has a "Manage" action,
        // ensure no two recipients share the same Role.
        val hasManageAction = recipientList.any { it.actionType.type == ActionType.MANAGE.type }

        // Null or empty roles are never compared, so recipients without a role cannot trigger the
        // duplicate error.
        if (isFromTemplates || hasManageAction) {
            for (recipient in model.getFlattenedRecipients(recipientList)) {
                var isRoleDuplicate = false
                if (!recipient.role.isNullOrEmpty()) {
                    // Filter the list to find how many recipients have this same role
                    val otherRecipientsWithSameRole =
                        model.getFlattenedRecipients(recipientList)
                            .filter { it.role == recipient.role }

                    // The filtered list includes the current recipient itself, so a size of 2
                    // already means one other recipient holds the same role.
                    if (otherRecipientsWithSameRole.size > 1) {
                        isRoleDuplicate = true
                        // Show specific error message based on whether it's a Manage template or general upload
                        val messageId =
                            if (hasManageAction) R.string.zsign_sdk_create_activity_manage_recipient_role_duplicate_error_message else R.string.zsign_sdk_create_activity_uploading_recipient_role_duplicate_error_message
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(messageId),
                            fragmentManager = supportFragmentManager
                        )
                        break
                    }
                }
                if (isRoleDuplicate) return // Stop execution if duplicate role found
            }
        }

        // ---------------------------------------------------------
        // STEP 3: Branching based on Sequential (In-Order) vs Parallel
        // ---------------------------------------------------------
        if (sendInOrder) {

            // --- A. Sequential Signing Logic ---

            // A1. Check 1: All recipients must have a signing order >= 1
            if (recipientList.any { it.signingOrder < 1 }) {
                // Because the list is sorted ascending by signingOrder, entries below 1 sit at the
                // front, and first() cannot throw because any() matched. The recipient's name
                // fills the message.
                val firstIndex = recipientList.first { it.signingOrder < 1 }.recipientName
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(
                        R.string.zsign_sdk_create_activity_uploading_recipient_signing_order_error_message,
                        firstIndex
                    ),
                    fragmentManager = supportFragmentManager
                )
                return
            }

            // A2. Check 2: The first recipient cannot be a "View" only recipient
            if (recipientList.isNotEmpty() && recipientList[0].actionType.type.startsWith(
                    ActionType.VIEW.type
                )
            ) {
                // After check 1 every order is at least 1, so index 0 holds the lowest order.
                // sortedBy is stable, so ties keep their list order. Any type whose string starts
                // with the view type is rejected here.
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_signer_error_message),
                    fragmentManager = supportFragmentManager
                )
                return
            }

            // These hold the previous entry only, so the sequential branch rejects a repeat only
            // when the two entries are adjacent. For example, orders 1 and 2 for the same person
            // fail, but orders 1 and 3 with someone else at 2 pass.
            var previousSignerEmail = ""
            var previousSignerName = ""
            var previousSigningGroupName = ""

            // A3. Iterate to check for consecutive duplicates
            // If Recipient A and the immediate next Recipient B are the exact same person, show an error.
            for (recipientDetails in recipientList) {
                // A group's name can only match the group directly before it, because any
                // individual recipient clears previousSigningGroupName.
                if (recipientDetails.isSigningGroup) {
                    // Check duplicates within Signing Groups
                    val currentGroupName =
                        recipientDetails.signingGroup?.signingGroupName
                    if (currentGroupName.isNullOrEmpty()) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_deleted_signer_group_validation_error),
                            fragmentManager = supportFragmentManager
                        )
                        return
                    }
                    // currentGroupName is non-empty at this point, so the empty starting value
                    // never matches the first group.
                    if (currentGroupName.getStringOrDefault("") == previousSigningGroupName) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                                currentGroupName
                            ), fragmentManager = supportFragmentManager
                        )
                        return
                    } else {
                        previousSigningGroupName = currentGroupName.getStringOrDefault("")
                    }
                } else {
                    // Standard Check (Email + Name)
                    if (validateRecipientDetails(
                            recipientDetails,
                            recipientList
                        )
                    ) return

                    // Both values stay empty for in-person signers. The empty values then replace
                    // the previous ones, so an in-person signer between two identical recipients
                    // breaks their adjacency.
                    var recipientMail: String = ""
                    var recipientName: String = ""

                    if (recipientDetails.actionType.type != ActionType.INPERSONSIGN.type) {
                        // In-person signers are skipped for this check
                        recipientMail = recipientDetails.recipientEmail.getStringOrDefault("")
                        recipientName = recipientDetails.recipientName.getStringOrDefault("")
                    }

                    // Compare current recipient with the previous recipient in the loop
                    if (recipientMail.isNotEmpty() && previousSignerEmail == recipientMail && recipientName.isNotEmpty() && previousSignerName == recipientName) {
                        // Both email and name must match the previous recipient. The same email
                        // under a different name passes.
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                                getRecipientDisplayName(recipientDetails)
                            ), fragmentManager = supportFragmentManager
                        )
                        return
                    } else {
                        previousSignerEmail = recipientMail
                        previousSignerName = recipientName
                        previousSigningGroupName = ""
                    }
                }
            }
        } else {

            // --- B. Parallel Signing Logic ---
            // A recipient or signing group cannot be added twice (in-person signers are not compared)

            for (recipientDetails in recipientList) {
                // First, validate the details
                if (validateRecipientDetails(
                        recipientDetails,
                        recipientList
                    )
                ) return

                // An empty default means in-person signers and recipients missing an email or name
                // never count as duplicates.
                var duplicateSignerList = emptyList<RecipientDetails>()
                var userName = ""

                // Count occurrences of this recipient in the entire list
                if (recipientDetails.isSigningGroup) {
                    val currentGroupName =
                        recipientDetails.signingGroup?.signingGroupName
                    if (currentGroupName.isNullOrEmpty()) {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getString(R.string.zsign_sdk_deleted_signer_group_validation_error),
                            fragmentManager = supportFragmentManager
                        )
                        return
                    }
                    // The filter matches by group name across the whole list, including this
                    // entry, so a size above 1 means the group appears again.
                    duplicateSignerList = recipientList.filter {
                        it.signingGroup?.signingGroupName == currentGroupName
                    }
                    userName = currentGroupName
                } else if (recipientDetails.actionType.type != ActionType.INPERSONSIGN.type && !recipientDetails.recipientEmail.isNullOrEmpty() && !recipientDetails.recipientName.isNullOrEmpty()) {
                    duplicateSignerList = recipientList.filter {
                        // In-person signers are excluded on both sides, so an in-person entry with
                        // the same name and email is not a duplicate.
                        it.recipientName == recipientDetails.recipientName && it.recipientEmail == recipientDetails.recipientEmail && it.actionType.type != ActionType.INPERSONSIGN.type
                    }
                    userName = getRecipientDisplayName(recipientDetails)
                }

                // More than one instance of the same recipient is an error.
                if (duplicateSignerList.size > 1) {
                    ZSSDKAlertDialogHelper.showErrorDialog(
                        message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message).format(
                            userName
                        ), fragmentManager = supportFragmentManager
                    )
                    return
                }
            }

            // STEP 3.B: At least one recipient must sign, sign in person, approve, witness or manage.
            val signerList = recipientList.filter {
                // View-only and any other action types do not count. This rule is only enforced
                // for parallel sending.
                it.actionType.type == ActionType.SIGN.type || it.actionType.type == ActionType.INPERSONSIGN.type || it.actionType.type == ActionType.APPROVER.type || it.actionType.type == ActionType.WITNESSSIGN.type || it.actionType.type == ActionType.MANAGE.type
            }
            if (signerList.isEmpty()) {
                ZSSDKAlertDialogHelper.showErrorDialog(
                    message = getString(R.string.zsign_sdk_create_activity_uploading_recipient_sign_error_message),
                    fragmentManager = supportFragmentManager
                )
                return
            }
        }

        // ---------------------------------------------------------
        // STEP 4: Enforce Authentication Code
        // ---------------------------------------------------------
        // If the "Enforce Auth" setting is ON, ensure every recipient has a verification method set.
        val sendingOptions = getCreatorViewModel().getSendingOptions()
        // Missing sending options are treated as not enforcing authentication.
        val showAuthenticationCode = sendingOptions?.enforceAuthentication.booleanOrFalse()
        if (showAuthenticationCode) {
            // This reads the unsorted live list. The first recipient with no verification method
            // stops submission.
            getCreatorViewModel().getRecipientDetailsListLiveData().value!!.forEach { contact ->
                if (contact.verificationType.type.type == VerificationType.NONE.type) {
                    val errorMessage = resources.getString(
                        R.string.zsign_sdk_create_activity_auth_code_mandatory_error_message
                    )
                    ZSSDKAlertDialogHelper.showErrorDialog(
                        message = errorMessage,
                        fragmentManager = supportFragmentManager
                    )
                    return
                }
            }
        }

        // ---------------------------------------------------------
        // STEP 5: Finalize Details & UI Checks
        // ---------------------------------------------------------
        // If the description field's layout is flagged, focus the field and stop
        if (binding.descriptionTxtLayout.m_2.q) {
            // A flagged description layout stops submission and puts the cursor in that field
            // instead.
            binding.descriptionEditTV.showKeyboard()
            return
        }

        // Special warning for "Correction" flow (Sending for correction)
        if (getCreatorViewModel().getRequestStatus() == RequestStatus.CORRECTION.status && !isFromBackPressed) {
            // A back press skips this dialog so leaving the screen is not interrupted. The dialog
            // cannot be dismissed, so the user must choose one of the two buttons, and the
            // dispatcher handles that choice.
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_redirection_dialog_title),
                message = getString(R.string.zsign_sdk_correction_document_redirection_done_dialog_message),
                confirmText = getString(R.string.zsign_sdk_correction_document_redirection_dialog_correct_fields_button),
                cancelText = getString(R.string.zsign_sdk_save),
                cancellable = false,
                fragmentManager = supportFragmentManager,
                listener = ZSSDKCreatorActivityDispatcher(
                    this,
                    8
                )
            )
            return
        }

        // ---------------------------------------------------------
        // STEP 6: Submit to ViewModel
        // ---------------------------------------------------------
        getCreatorViewModel().setBackPressed(isFromBackPressed)

        // Path 1: Creating a Template
        if (getCreatorViewModel().isFromTemplate()) {
            // Check if we are updating an existing template or creating a new one
            if (getCreatorViewModel().isEditDetails()) {
                // An existing template is saved in place. Otherwise a new template is created
                // below.
                val viewModel = getCreatorViewModel()
                val uploadedDocumentList = uploadedDocumentsAdapter.currentList
                // The reminder field is trimmed before parsing, so surrounding spaces do not
                // affect the number.
                val position = binding.reminderEditTV.text.toString().trim().parseIntOrDefault()
                viewModel.saveTemplate(
                    position,
                    binding.uploadDocNameETxt.getTrimmedText(),
                    binding.expiresInDaysEditTV.getTrimmedText(),
                    binding.descriptionEditTV.getTrimmedText(),
                    binding.recipientNoteEditTV.getTrimmedText(),
                    uploadedDocumentList,
                    binding.recipientSendInOrderSwitch.isChecked,
                    binding.automaticReminderSwitch.switchToggle.isChecked
                )
                // Each template path returns, so submitDocumentUpload only runs for non-template
                // documents.
                return
            }
            val viewModel = getCreatorViewModel()
            val uploadedDocumentList = uploadedDocumentsAdapter.currentList
            val position = binding.reminderEditTV.text.toString().trim().parseIntOrDefault()
            // createTemplate takes the automatic reminder switch before the send-in-order switch,
            // the reverse of saveTemplate. Keep that order when changing either call.
            viewModel.createTemplate(
                position,
                binding.uploadDocNameETxt.getTrimmedText(),
                binding.expiresInDaysEditTV.getTrimmedText(),
                binding.descriptionEditTV.getTrimmedText(),
                binding.recipientNoteEditTV.getTrimmedText(),
                uploadedDocumentList,
                binding.automaticReminderSwitch.switchToggle.isChecked,
                binding.recipientSendInOrderSwitch.isChecked
            )
            return
        }
        // Path 2: Uploading a Document (Send/Submit)
        submitDocumentUpload()
    }
}
