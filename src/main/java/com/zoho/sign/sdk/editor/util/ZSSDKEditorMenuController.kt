/*
 * Sets the visibility, text and enabled state of the editor's toolbar items and its two bottom
 * buttons (start-sign and send-or-finish) from the editor view model's state. It reads everything
 * through the accessor: the editor, sent-document and received-document view models, the view
 * binding and the menu holder. Items are written through the holder's nullable references with
 * safe calls, so an unbound item is skipped. updateMenuVisibility picks items by request status
 * and the viewer's role. refreshMenu is the wider pass; it disables the start-sign button and
 * leaves re-enabling it to updateStartSignButtonText at its end.
 */
package com.zoho.sign.sdk.editor.util

import androidx.core.view.isVisible
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed

class ZSSDKEditorMenuController(
    accessor: ZSSDKEditorActivity
) {

    /**
     * The activity is typed as the accessor interface it implements, and every read or write below
     * goes through this field.
     */
    private val accessor: ZSSDKEditorActivityAccessor = accessor

    /**
     * Only ever disables the button, here while fields remain to fill outside self-sign; for
     * example fieldSize 3 disables it, while fieldSize 0 leaves it as it was. Re-enabling is left
     * to updateStartSignButtonText.
     */
    fun updateStartSignState() {
        val state = accessor.editorViewModel
        if (state.fieldSize > 0 && !state.isSelfSign) {
            accessor.binding.editorStartSignBtn.isEnabled = false
        }
    }

    /**
     * The start-sign button takes no taps while the fields are being saved;
     * updateStartSignButtonText enables it again once the save has ended.
     */
    fun onSaveFieldsStarted() {
        accessor.binding.editorStartSignBtn.isEnabled = false
    }

    /**
     * Shows the attachment item only when there is at least one attachment; nothing in this
     * controller hides it again.
     */
    fun showAttachmentMenu() {
        if (accessor.editorViewModel.attachments.isNotEmpty()) {
            accessor.menuHolder.attachment?.isVisible = true
        }
    }

    fun updateMenuVisibility() {
        val state = accessor.editorViewModel
        // Nothing changes unless some document details exist (the editor's or the sent-document
        // view model's) or the editor is in template mode, and in template mode the template
        // details must also be loaded.
        if (
            (state.documentDetails != null || 
             accessor.sentDocViewModel.documentDetails.value != null || 
             state.isFromTemplate) &&
            (!state.isFromTemplate || state.templateDetails != null)
        ) {
            // Signer branch: while the request is still open (in progress, pending, mailed or
            // viewed) only the reject, forward and witness items are set; in any other status
            // mail, download and print follow their disabled flags.
            if (state.hasToSign()) {
                val currentStatus = state.documentDetails?.requestStatus.getStringOrDefault("")
                if (
                    currentStatus == RequestStatus.IN_PROGRESS.status ||
                    currentStatus == RequestStatus.MY_PENDING.status ||
                    currentStatus == RequestStatus.MAILED.status ||
                    currentStatus == RequestStatus.VIEWED.status
                ) {
                    // View-only and in-person-sign modes hide both reject and forward.
                    if (state.viewType == ActionStatus.VIEW.action || state.viewType == ActionStatus.IN_PERSON_SIGN.action) {
                        updateRejectMenuForRecipient(false)
                        updateForwardMenuForRecipient(false)
                    } else {
                        val action = state.documentDetails?.actions?.firstOrNull()
                        updateRejectMenuForRecipient(true)
                        // Forward is offered unless the flag disables it, the first action is a
                        // witness action, or that action belongs to a signing group; with no
                        // action at all, the witness check passes.
                        updateForwardMenuForRecipient(
                            !state.isForwardDisabled &&
                                    action?.actionType != ActionType.WITNESS.type &&
                                    action?.isSigningGroup.booleanOrFalse().not()
                        )
                        // Witness details needs a witness-sign action and at least one sub-action
                        // detail to list.
                        accessor.menuHolder.witnessDetails?.isVisible = action?.actionType == ActionType.WITNESSSIGN.type &&
                                accessor.receivedDocViewModel.getSubActionDetails().isNotEmpty()
                    }
                } else {
                    accessor.menuHolder.mail?.isVisible = !state.isSendMailDisabled
                    accessor.menuHolder.download?.isVisible = !state.isDownloadPdfDisabled
                    // Print is governed by the same download-PDF flag as download.
                    accessor.menuHolder.print?.isVisible = !state.isDownloadPdfDisabled
                }
                showAttachmentMenu()
                accessor.menuHolder.overflow?.isVisible = true
                accessor.menuHolder.info?.isVisible = true
            } else {
                // Non-signer branch: mail, download and print are shown in these end or hosted
                // statuses; a null status matches none of them.
                if (
                    setOf(
                        RequestStatus.REJECTED.status,
                        RequestStatus.DECLINED.status,
                        RequestStatus.EXPIRED.status,
                        RequestStatus.COMPLETED.status,
                        RequestStatus.RECALLED.status,
                        RequestStatus.HOSTED.status
                    ).contains(state.documentDetails?.requestStatus)
                ) {
                    accessor.menuHolder.mail?.isVisible = true
                    accessor.menuHolder.download?.isVisible = true
                    accessor.menuHolder.print?.isVisible = true
                }
                // A review-and-accept document that is not completed turns the start-sign button
                // into an accept button and shows reject in the overflow menu.
                if (state.isForReviewAndAccept &&
                    state.documentDetails?.requestStatus
                        .getStringOrDefault("") != RequestStatus.COMPLETED.status
                ) {
                    accessor.menuHolder.overflow?.isVisible = true
                    accessor.menuHolder.reject?.isVisible = true
                    accessor.binding.editorStartSignBtn.isVisible = true
                    accessor.binding.editorStartSignBtn.isClickable = true
                    accessor.binding.editorStartSignBtn.text = accessor.getString(
                        R.string.zsign_sdk_document_editor_activity_accept_document_text
                    )
                } else {
                    if (!state.isSelfSign) {
                        showAttachmentMenu()
                    }
                }
            }

            // Send-or-finish shows for draft or correction statuses, or for a self-sign in
            // progress whose first recipient has started signing, but stays hidden for deleted
            // documents; correction status also changes its label.
            if (setOf(
                    RequestStatus.DRAFT.status,
                    RequestStatus.CORRECTION.status,
                    RequestStatus.MANUALLY_SIGNING_CORRECTION.status
                ).contains(state.documentDetails?.requestStatus.getStringOrDefault("")) ||
                (state.isSelfSign &&
                        state.documentDetails?.requestStatus
                            .getStringOrDefault("") == RequestStatus.IN_PROGRESS.status &&
                        state.recipients.firstOrNull()?.status == ActionStatus.SIGNING_INITIATED.action)
            ) {
                accessor.binding.sendOrFinishBtn.isVisible =
                    !state.documentDetails?.isDeleted.booleanOrFalse()
                if (state.documentDetails?.requestStatus
                        .getStringOrDefault("") == RequestStatus.CORRECTION.status) {
                    accessor.binding.sendOrFinishBtn.text = accessor.getString(
                        R.string.zsign_sdk_correction_document_correct_and_save_text
                    )
                }
            } else if (state.isFromTemplate) {
                // For templates the button requires edit permission for the template's owner id,
                // and the template must not be deleted.
                accessor.binding.sendOrFinishBtn.isVisible =
                    if (!state.userDetail?.isTemplateEditAllowed(
                            state.templateDetails?.ownerId.getStringOrDefault("")
                        ).booleanOrFalse()
                    ) {
                        false
                    } else {
                        !state.templateDetails?.isDeleted.booleanOrFalse()
                    }
            }
        }
    }

    fun updateStartSignButtonText() {
        val state = accessor.editorViewModel
        // The button only becomes active with no fields left, outside self-sign, and not while
        // a field save is in progress.
        if (state.fieldSize < 1 && !state.isSelfSign && !accessor.receivedDocViewModel.isSaveFieldInProgress()) {
            accessor.binding.apply {
                // An approver view gets the approve label; every other view uses the label chosen
                // by getSignButtonLabel.
                editorStartSignBtn.text =
                    if (state.viewType == ActionType.APPROVER.type) {
                        accessor.getString(
                            R.string.zsign_sdk_document_editor_activity_approve_sign_button_text
                        )
                    } else {
                        getSignButtonLabel()
                    }
                editorStartSignBtn.isClickable = true
                editorStartSignBtn.isEnabled = true
            }
        }
    }

    /**
     * The order of the branches matters: manage action first, then no providers (finish, or
     * pay-and-finish), then unpaid payment, then several providers, then one. For example, two
     * providers with an unpaid payment give the pay-and-esign label, because payment is checked
     * before the provider count.
     */
    fun getSignButtonLabel(): String {
        val signProviders = accessor.editorViewModel.allowedCloudProviders
        // Payment is required only when there is a payment field that is not yet paid.
        val requiresPayment =
            accessor.editorViewModel.paymentFieldDetails.hasPayment &&
                accessor.editorViewModel.paymentFieldDetails.isPaid.not()
        val actionType = accessor.editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType
        return when {
            actionType == ActionType.MANAGE.type ->
                accessor.getString(
                    R.string.zsign_sdk_document_editor_activity_review_recipients_sign_button_text
                )
            signProviders.isEmpty() ->
                if (requiresPayment) {
                    accessor.getString(
                        R.string.zsign_sdk_document_editor_activity_pay_and_finish_sign_button_text
                    )
                } else {
                    accessor.getString(
                        R.string.zsign_sdk_document_editor_activity_finish_sign_button_text
                    )
                }
            requiresPayment ->
                accessor.getString(
                    R.string.zsign_sdk_document_editor_activity_pay_and_esign_via_button_text
                )
            signProviders.size > 1 ->
                accessor.getString(
                    R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title
                )
            else -> {
                // The list has at least one entry here, since the empty case is taken by an
                // earlier branch; provider id 10 gets the plain finish label, any other the
                // sign-with label with the provider's name.
                val provider = signProviders.first()
                if (provider.cloudProviderId == 10) {
                    accessor.getString(
                        R.string.zsign_sdk_document_editor_activity_finish_sign_button_text
                    )
                } else {
                    accessor.getString(
                        R.string.zsign_sdk_document_editor_activity_sign_with_sign_button_text,
                        provider.cloudProviderName
                    )
                }
            }
        }
    }

    /**
     * The holder's hideMostMenuItems also hides the approval items, so both groups and the
     * send-or-finish button end up hidden.
     */
    fun hideSendOrFinishButton() {
        accessor.menuHolder.hideMostMenuItems()
        accessor.binding.sendOrFinishBtn.isVisible = false
    }

    fun hideApprovalMenu() {
        accessor.menuHolder.hideApprovalMenuItems()
    }

    /**
     * Marks the sign button clicked, disables start-sign and sets its label, then sets the item
     * toggles and the fields badge. Start-sign is disabled again before the field refresh, and
     * only updateStartSignButtonText, called after that refresh, can enable it; setEditorMode runs
     * last with nextScopePage.
     */
    fun refreshMenu() {
        val editorData = accessor.editorViewModel
        editorData.markSignButtonClicked()
        accessor.binding.editorStartSignBtn.isEnabled = false
        accessor.binding.editorStartSignBtn.text = getSignButtonLabel()

        val completedStatuses = setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status
        )
        val isSigned =
            completedStatuses.contains(editorData.documentDetails?.requestStatus)

        // Previous and next need more than one entry in idsMap and a document that is not signed
        // or completed; this method only shows them and never hides them.
        if (editorData.idsMap.size > 1 && !isSigned) {
            accessor.menuHolder.previous?.isVisible = true
            accessor.menuHolder.next?.isVisible = true
        }

        // Auto-fill is only for a non-host, non-guest signer in sign view of a document that is
        // not yet signed.
        if (!editorData.isHost && editorData.hasToSign() && !editorData.isGuest) {
            if (editorData.viewType == ActionStatus.SIGN.action && !isSigned) {
                accessor.menuHolder.autoFill?.isVisible = true
            }
        }

        // Unlike previous and next, the offline item is set both ways: shown only for a host with
        // offline signing permitted, not already available offline and not in visible-sign mode.
        accessor.menuHolder.offline?.isVisible =
            editorData.isHost &&
            editorData.isOfflineSigningPermitted &&
            !editorData.isAvailableOffline &&
            !editorData.shouldUseVisibleSign()

        val editorState = accessor.editorViewModel
        // The current field count is stored in the field controller before that controller is
        // passed to showBadge for the fields item.
        accessor.fieldController.number = editorState.fieldSize

        accessor.menuHolder.fields?.itemId?.showBadge(
            accessor.binding.editorToolBar,
            accessor.fieldController
        )

        val signedOrAccepted = setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status,
            RequestStatus.APPROVED.status
        )
        val actionType =
            editorState.documentDetails?.actions?.firstOrNull()?.actionType
        val approvalActions = setOf(
            ActionType.APPROVER.type,
            ActionType.MANAGE.type
        )

        // The fields item is hidden once the status is signed, completed or approved, after
        // offline signing, or when the first action is an approver or manage action.
        accessor.menuHolder.fields?.isVisible =
            !signedOrAccepted.contains(editorState.documentDetails?.requestStatus) &&
            !editorState.isOfflineSigned &&
            !approvalActions.contains(actionType)

        accessor.binding.editorStartSignBtn.isEnabled = false
        accessor.activity.fieldManager.refreshFields()
        updateStartSignButtonText()
        accessor.activity.setEditorMode(editorData.nextScopePage)
    }

    /**
     * The role comes from the current value of the received-document live data; when there are no
     * details, or no actions, the recipient counts as not an approver and gets forward rather than
     * ask-someone-to-approve.
     */
    fun updateForwardMenuForRecipient(isVisible: Boolean) {
        val details =
            accessor.receivedDocViewModel.getDocumentDetailsLiveData().value
        accessor.menuHolder.setForwardAndAskVisibility(
            isVisible,
            details?.actions?.firstOrNull()?.actionType ==
                RecipientActionType.APPROVER.type
        )
    }

    /**
     * Uses the same role check as forward: an approver gets do-not-approve instead of reject, and
     * missing details count as not an approver.
     */
    fun updateRejectMenuForRecipient(isVisible: Boolean) {
        val details =
            accessor.receivedDocViewModel.getDocumentDetailsLiveData().value
        accessor.menuHolder.setRejectAndDoNotApproveVisibility(
            isVisible,
            details?.actions?.firstOrNull()?.actionType ==
                RecipientActionType.APPROVER.type
        )
    }
}
