package com.zoho.sign.sdk.creator

import callbacks.ActivityCallback
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKAddWitnessRecipientFragment
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

class ZSSDKCreatorActivity : ZSSDKBaseActivity(), ZSSDKUploadProgressListener, ZSSDKUploadDocClickListener,
    ActivityCallback, ZSSDKRecyclerViewItemDragListener,
    ZSSDKRecipientClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKAddRecipientFragment.RecipientAddListener,
    ZSSDKDialogOnClickListener, ZSSDKAddWitnessRecipientFragment.WitnessRecipientAddListener {

    /**
     * A password-protected file that failed opens the password dialog instead of being
     * re-inserted. Any other status is overwritten with RETRY before the same model is passed to
     * insertDocument.
     */
    override fun onDocumentRemoved(uploadDocumentModel: DomainUploadDocumentModel) {
        when (uploadDocumentModel.status) {
            DocumentUploadStatus.PROTECTED_FILE_FAILURE.status -> showDocumentPasswordDialog(
                uploadDocumentModel
            )
            else -> {
                uploadDocumentModel.status = DocumentUploadStatus.RETRY.status
                creatorViewModel.insertDocument(uploadDocumentModel)
            }
        }
    }

    // Returns true when a validation error dialog was shown.
    fun validateRecipientDetails(
        recipientDetails: RecipientDetails,
        uniqueRecipientList: List<RecipientDetails>
    ): Boolean {
        // Witness and manage recipients must carry at least one sub-action. Other action types
        // with null or empty subActions fall through to the final else and return false.
        if (creatorViewModel.isWitnessOrManage(recipientDetails.actionType) && recipientDetails.subActions.isNullOrEmpty()) {
            val message = if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type)
                getString(
                    AppResources.string.zsign_sdk_create_activity_no_witness_error_message,
                    getRecipientDisplayName(recipientDetails)
                )
            else
                getString(
                    AppResources.string.zsign_sdk_create_activity_no_recipient_error_message,
                    getRecipientDisplayName(
                        recipientDetails
                    )
                )
            ZSSDKAlertDialogHelper.showErrorDialog(
                null, message, null, supportFragmentManager
            )
            return true
        } else if (recipientDetails.subActions != null &&
            recipientDetails.subActions!!.isNotEmpty()) {
            // Once the recipient is signed, awaiting a sub-action, manager-completed or manually
            // signed, a sub-action with neither name nor email is rejected.
            if ((recipientDetails.actionStatus == ActionStatus.SIGNED.action ||
                        recipientDetails.actionStatus == ActionStatus.AWAITING_FOR_SUBACTION.action ||
                        recipientDetails.actionStatus == ActionStatus.MANAGER_ACTIONS_COMPLETED.action
                        || recipientDetails.actionStatus == ActionStatus.MANUALLY_SIGNED.action)
                && recipientDetails.subActions?.any { it.recipientName.isNullOrEmpty() && it.recipientEmail.isNullOrEmpty() }
                    .booleanOrFalse()
            ) {
                val message = if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type)
                    getString(
                        AppResources.string.zsign_sdk_create_activity_witness_removal_after_witness_signer_signed_error_message,
                        getRecipientDisplayName(recipientDetails)
                    )
                else
                    getString(
                        AppResources.string.zsign_sdk_create_activity_recipient_removal_after_manages_recipient_reviewed_error_message,
                        getRecipientDisplayName(recipientDetails)
                    )
                ZSSDKAlertDialogHelper.showErrorDialog(
                    null, message, null, supportFragmentManager
                )
                return true
            } else if (recipientDetails.actionType.type == ActionType.MANAGE.type &&
                recipientDetails.subActions?.any { it.recipientName.isNullOrEmpty() && it.recipientEmail.isNullOrEmpty() && it.role.isNullOrEmpty() }
                    .booleanOrFalse()
            ) {
                val message = getString(
                    AppResources.string.zsign_sdk_create_activity_manage_recipient_sub_recipient_details_empty_error_message,
                    getRecipientDisplayName(recipientDetails)
                )
                ZSSDKAlertDialogHelper.showErrorDialog(
                    null, message, null, supportFragmentManager
                )
                return true
            } else if (recipientDetails.subActions?.any {
                    it.recipientName == recipientDetails.recipientName &&
                            it.recipientEmail == recipientDetails.recipientEmail
                }.booleanOrFalse()) {
                val message =
                    if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type) {
                        getString(
                            AppResources.string.zsign_sdk_creator_activity_duplicate_signer_and_witness_entry_found_message,
                            getRecipientDisplayName(recipientDetails)
                        )
                    } else {
                        getString(
                            AppResources.string.zsign_sdk_creator_activity_duplicate_manages_recipient_and_recipient_entry_found_message,
                            getRecipientDisplayName(recipientDetails)
                        )
                    }

                ZSSDKAlertDialogHelper.showErrorDialog(
                    null, message, null, supportFragmentManager
                )
                return true
            } else {
                // Holds the (name, email) pairs seen so far for this recipient. Sub-actions
                // missing either name or email are skipped by both duplicate checks below.
                val uniqueSubActionsSet: HashSet<Pair<String?, String?>> = HashSet()
                recipientDetails.subActions?.forEach { subActionRecipientDetails ->
                    if (!subActionRecipientDetails.recipientName.isNullOrEmpty() &&
                        !subActionRecipientDetails.recipientEmail.isNullOrEmpty()) {
                        // The return below exits validateRecipientDetails, not only the lambda,
                        // because forEach is inline. The first clash with an already accepted
                        // recipient stops validation.
                        if (uniqueRecipientList.isNotEmpty()) {
                            uniqueRecipientList.forEach { uniqueRecipientDetails ->
                                if (uniqueRecipientDetails.recipientName ==
                                    subActionRecipientDetails.recipientName &&
                                    uniqueRecipientDetails.recipientEmail ==
                                    subActionRecipientDetails.recipientEmail
                                ) {
                                    val message = getString(
                                        AppResources.string.zsign_sdk_create_activity_uploading_recipient_duplicate_error_message,
                                        getRecipientDisplayName(subActionRecipientDetails)
                                    )
                                    ZSSDKAlertDialogHelper.showErrorDialog(
                                        null, message, null, supportFragmentManager
                                    )
                                    return true
                                }
                            }
                        }
                        // add returns false for a repeated pair. For two sub-actions both ("A",
                        // "a@x"), the second one triggers the dialog. This runs after the
                        // uniqueRecipientList check, so a pair found in both places reports the
                        // cross-recipient message.
                        if (!uniqueSubActionsSet.add(
                                Pair(
                                    subActionRecipientDetails.recipientName,
                                    subActionRecipientDetails.recipientEmail
                                )
                            )
                        ) {
                            val message =
                                if (recipientDetails.actionType.type == ActionType.WITNESSSIGN.type) {
                                    getString(
                                        AppResources.string.zsign_sdk_creator_activity_witness_already_added_note,
                                        getRecipientDisplayName(recipientDetails)
                                    )
                                } else {
                                    getString(
                                        AppResources.string.zsign_sdk_creator_activity_recipient_already_added_note,
                                        getRecipientDisplayName(recipientDetails)
                                    )
                                }

                            ZSSDKAlertDialogHelper.showErrorDialog(
                                null, message, null, supportFragmentManager
                            )
                            return true
                        }
                    }
                }
                // No dialog was shown; every sub-action passed both duplicate checks.
                return false
            }
        } else {
            // Reached only for non-witness, non-manage recipients without sub-actions, which need
            // no further checks.
            return false
        }
    }

}
