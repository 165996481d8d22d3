package com.zoho.sign.sdk.editor.util

import com.zoho.sign.sdk.util.ZSSDKUtil
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.zoho.shapes.editor.bboxView.dismissFragmentDialog
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTermsAndConditionsBottomSheet
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.editor.fragment.ZSSDKESignWebViewBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorFieldsCountBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPReaderDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignViaBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.pagePointSizeMapToJson
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetailsReceived
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.fragment.ZSSDKAlertDialogFragment
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.text.Charsets

class ZSSDKEditorSigningHandler(accessor: ZSSDKEditorActivity) {

    /**
     * The activity passed in is held only through the ZSSDKEditorActivityAccessor type. Every call
     * in this handler goes through that surface.
     */
    private val accessor: ZSSDKEditorActivityAccessor = accessor

    /**
     * This is nullable so every use is a safe call. After clearMenuController, menu refreshes and
     * button text updates from this handler are skipped without error.
     */
    private var menuController: ZSSDKEditorMenuController? = null

    fun setMenuController(controller: ZSSDKEditorMenuController?) {
        menuController = controller
    }

    fun clearMenuController() {
        menuController = null
    }

    // --- Core Action Handling ---

    /**
     * Entry point for all "Sign" button clicks (Start Signing, For Review, Self Sign etc).
     * Determines the correct flow based on the fetched document type and user role.
     */
    fun handleSignAction() {
        val editorViewModel = accessor.editorViewModel
        // The branches are checked in order and the first match wins. isSignButtonClicked is
        // checked before review, view-state and signing-mode handling.
        if (editorViewModel.isSignButtonClicked) {
            if (editorViewModel.isSelfSign) {
                openSignViaSheet()
                return
            } else if (
                editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType == ActionType.WITNESSSIGN.type &&
                !accessor.receivedDocViewModel.hasValidSubActionDetails()
            ) {
                accessor.activity.showCustomToast(
                    accessor.getString(
                        com.zoho.sign.sdk.R.string.zsign_sdk_witness_details_entry_by_signer_bottomsheet_sender_message
                    )
                )
                editorViewModel.finishOnSubActionDetailsSaved = true
                ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(
                    accessor.supportFragmentManager,
                    false
                )
                return
            } else if (
                editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type
            ) {
                ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(accessor.supportFragmentManager, true)
                return
            }

            // When isSigningMode is false, this handler shows the no-network dialog or uses
            // offline data, so the code inside this block is the online path.
            if (accessor.isSigningMode) {
                val message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

                if (editorViewModel.isInPersonSigning) {
                    // The offline copy is removed before the in-person sign starts. The removal
                    // runs only when both accessCode and requestId are non-null, but the offline
                    // status callback fires either way.
                    if (editorViewModel.isAvailableOffline) {
                        val accessCode = editorViewModel.accessCode
                        val requestId = editorViewModel.requestId
                        if (accessCode != null && requestId != null) {
                            accessor.zsSdkUtil.removeOfflineDocument(
                                accessCode,
                                requestId,
                                ZSSDKEditorUtil.getCurrentZuid()
                            )
                        }

                        accessor.zsSdkUtil.signCallback?.onOfflineStatusUpdated()
                    }
                    accessor.signingViewModel.signInPersonDocument(message)
                    return
                }

                // Approvers skip the provider choice and fall through to the payment check and
                // guest signing. With more than one provider the user picks one from a sheet. With
                // exactly one, [0] is used directly. The tag check stops a second sheet from
                // stacking on the first.
                if (
                    editorViewModel.allowedCloudProviders.isNotEmpty() &&
                    editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType != ActionType.APPROVER.type
                ) {
                    if (editorViewModel.allowedCloudProviders.size > 1) {
                        if (accessor.supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") != null) {
                            return
                        }
                        val signViaBottomSheetFragment = ZSSDKSignViaBottomSheetFragment()
                        signViaBottomSheetFragment.show(
                            accessor.supportFragmentManager,
                            "sign_via_bottom_sheet"
                        )
                        return
                    }
                    val cloudProvider = editorViewModel.allowedCloudProviders[0]
                    // For a recipient, startSelfSigning checks for payment itself before it routes
                    // to startCloudProviderSigning.
                    startSelfSigning(cloudProvider)
                    return
                }

                // The payment check runs only when no provider applies. An unpaid payment field
                // opens the payment dialog instead of signing.
                if (editorViewModel.paymentFieldDetails.hasPayment &&
                    !editorViewModel.paymentFieldDetails.isPaid
                ) {
                    showPaymentDialog()
                    return
                }
                signAsGuest()
                return
            }
            if (accessor.editorViewModel.isAvailableOffline) {
                val accessCode = accessor.editorViewModel.accessCode
                // This is null when there is no access code. Only the exact string "success"
                // counts as saved. Any other result falls through without a message, and the
                // editor stays open.
                var isFileSaved: String? = null
                if (accessCode != null) {
                    isFileSaved = accessor.zsSdkUtil.saveOfflineSignedFieldData(
                        accessCode,
                        ZSSDKEditorUtil.getCurrentZuid(),
                        accessor.editorViewModel.recipients
                    )
                }
                if (isFileSaved == "success") {
                    accessor.registerEventMediator(EventsName.DocumentEditor.SIGNED_OFFLINE)
                    if (accessor.editorViewModel.accessCode != null) {
                        accessor.zsSdkUtil.signCallback?.onOfflineStatusUpdated()
                    }
                    accessor.zsSdkUtil.signCallback?.onOfflineSigningCompleted()
                    // The document is marked offline-signed before the editor closes.
                    accessor.editorViewModel.markOfflineSigned()

                    ZSSDKEditorActivity.closeEditor(accessor.activity)
                    return
                }
            } else {
                accessor.showNoNetworkDialog()
            }
        } else if (editorViewModel.isForReviewAndAccept) {
            if (accessor.isSigningMode) {
                accessor.signingViewModel.approvePrintAndSign(
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_accepting_document_progress_message)
                )
            } else {
                accessor.showNoNetworkDialog()
            }
        } else if (accessor.editorViewModel.isViewStateChange) {
            if (editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType == ActionType.WITNESSSIGN.type) {
                accessor.menuHolder.witnessDetails?.isVisible = true
                accessor.binding.editorViewPager.showSnackbar(
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_editor_witness_details_entry_by_signer_message)
                )
            }
            menuController?.refreshMenu()
        } else if (accessor.isSigningMode) {
            if (editorViewModel.documentDetails?.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type) {
                menuController?.refreshMenu()
                return
            }
            // The sheet is shown only once per tag. It cannot be dismissed, so the user must act
            // on the terms before going further.
            val existingFragment = accessor.supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet")
            if (existingFragment == null) {
                accessor.registerEventMediator(EventsName.DocumentEditor.TERMS_AND_CONDITION)
                val termsAndConditionsBottomSheet = ZSSDKTermsAndConditionsBottomSheet.newInstance(
                    accessor.editorViewModel.accessCode,
                    accessor.editorViewModel.isFromSMS
                )
                termsAndConditionsBottomSheet.isCancelable = false
                termsAndConditionsBottomSheet.show(
                    accessor.supportFragmentManager.beginTransaction(),
                    "terms_and_conditions_bottom_sheet"
                )
            }
        } else if (editorViewModel.isAvailableOffline) {
            // When there is no network but an offline copy exists, the edit is only flagged as
            // updated and the menu is refreshed.
            editorViewModel.isDocumentUpdated = true
            menuController?.refreshMenu()
        } else {
            accessor.showNoNetworkDialog()
        }
    }

    // --- Selection & Signature Flow ---

    /**
     * Validates the recipients and fields, then opens the signing choices,
     * the fields count sheet or saves the draft.
     */
    fun validateAndSendDocument() {
        try {
            // The field selection is cleared before validation, so no field is still selected when
            // an error dialog or sheet opens.
            accessor.activity.clearFieldSelection()
            val editorViewModel = accessor.editorViewModel
            if (editorViewModel.recipients.isEmpty()) {
                accessor.zsSdkUtil.showErrorAlert(
                    context = accessor.activity,
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_no_recipient_found_message),
                    cancelable = false,
                    fragmentManager = accessor.supportFragmentManager
                )
                return
            }
             if (editorViewModel.isSelfSign) {
                 val rowCountList = editorViewModel.buildFieldRowCounts()
                if (!editorViewModel.hasFields()) {
                    val name = ZSSDKEditorViewModel.joinPendingRecipientNames(rowCountList)
                    val completeMessage = accessor.zsSdkUtil.getFormattedString(
                        com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_at_least_one_field_message,
                        name.getStringOrDefault("")
                    )
                    accessor.zsSdkUtil.showErrorAlert(
                        context = accessor.activity,
                        message = completeMessage,
                        cancelable = false,
                        fragmentManager = accessor.supportFragmentManager
                    )
                } else {
                     openSignViaSheet()
                }
            } else {
                 val rowCountList = editorViewModel.buildFieldRowCounts()
                 editorViewModel.refreshOwnerSignEnabled()
                 // The missing-fields error appears only when the send button set the flag. The
                 // flag is reset at once so the same error is not raised again on the next
                 // validation. Example message argument: names "A, B" with emails "a@x, b@x" gives
                 // "A, B(a@x, b@x)". Blank or null emails add nothing.
                 if (!editorViewModel.hasFields() && editorViewModel.isSendButtonClicked) {
                      editorViewModel.isSendButtonClicked = false
                      val name = ZSSDKEditorViewModel.joinPendingRecipientNames(rowCountList)
                      val emails = editorViewModel.joinPendingRecipientEmails(rowCountList)
                      val completeMessage = accessor.zsSdkUtil.getFormattedString(
                          com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_at_least_one_field_message,
                          name + if (emails != null && emails.isNotBlank()) "($emails)" else ""
                      )
                      accessor.zsSdkUtil.showErrorAlert(
                          context = accessor.activity,
                          message = completeMessage,
                          cancelable = false,
                          fragmentManager = accessor.supportFragmentManager
                      )
                 } else {
                     // A null userDetail makes both permission checks false, so neither send nor
                     // draft happens. The row counts and post params are stored before the fields
                     // count sheet opens. The sheet is shown at most once per tag.
                     if (editorViewModel.userDetail?.let {
                             isDocumentSendAllowed(it, editorViewModel.documentDetails?.ownerId.getStringOrDefault(""))
                         }.booleanOrFalse()
                     ) {
                          editorViewModel.isSendButtonClicked = false
                          editorViewModel.fieldRowCountList = rowCountList
                          accessor.editorViewModel.buildPostParams(accessor.resources.getNameFormatOptions())
                          if (accessor.supportFragmentManager.findFragmentByTag("fields_count_bottom_sheet") == null) {
                              val fieldsCountBottomSheet = ZSSDKEditorFieldsCountBottomSheetFragment()
                              fieldsCountBottomSheet.show(accessor.supportFragmentManager, "fields_count_bottom_sheet")
                          }
                     } else if (editorViewModel.userDetail?.let {
                              isDocumentDraftAllowed(it, editorViewModel.documentDetails?.ownerId.getStringOrDefault(""))
                          }.booleanOrFalse()
                     ) {
                         editorViewModel.isSendButtonClicked = false
                         saveOrSendDocument(true)
                     }
                 }
            }
        } catch (e: ZSSDKFailureException) {
            accessor.zsSdkUtil.handleFailureResponse(
                context = accessor.activity,
                signSDKException = e,
                fragmentManager = accessor.supportFragmentManager
            )
        }
    }

    fun sendRequest() {
        accessor.editorViewModel.apply {
            // The send flag is set and the document is marked as having fields before
            // saveOrSendDocument runs.
            isSendButtonClicked = true
            markHasFields()
        }
        saveOrSendDocument(isSaveRequest = false)
    }

    /**
     * Shows the "Sign via" sheet, or self signs directly when no cloud provider is allowed.
     */
    fun openSignViaSheet() {
        accessor.apply {
            // The field navigator is reset to the first field before signing starts or the
            // provider sheet opens.
            activity.setEditorMode(0)
            // With no allowed provider, the sheet is skipped and the document is self-signed
            // directly.
            if (editorViewModel.allowedCloudProviders.isEmpty()) {
                selfSign()
                return
            }
            if (supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") != null) {
                return
            }
            ZSSDKSignViaBottomSheetFragment().show(supportFragmentManager, "sign_via_bottom_sheet")
        }
    }

    fun saveOrSendDocument(isSaveRequest: Boolean) {
        val editorViewModel = accessor.editorViewModel
        if (isSaveRequest) {
            if (editorViewModel.isSelfSign) {
                accessor.registerEventMediator(EventsName.CreateRequest.SAVE_SELF_SIGN_REQUEST)
            } else {
                accessor.registerEventMediator(EventsName.CreateRequest.SAVE_OTHERS_SIGN_REQUEST)
            }
            editorViewModel.saveRequest(
                message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_draft_save_changes_message),
                fileNameFormats = accessor.resources.getNameFormatOptions()
            )
        } else {
            accessor.registerEventMediator(EventsName.CreateRequest.SEND_OTHERS_SIGN_REQUEST)
            editorViewModel.sendRequest(
                if (editorViewModel.documentDetails?.requestStatus == RequestStatus.CORRECTION.status) {
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_send_correction_loading_message)
                } else {
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_draft_send_message)
                },
                accessor.resources.getNameFormatOptions()
            )
        }
    }
    
    // --- Document State & Requests ---

    /** Saves the document draft: "Save as draft" */
    fun confirmSaveDraft() {
        accessor.activity.clearFieldSelection()
        if (accessor.editorViewModel.recipients.isEmpty()) {
            accessor.zsSdkUtil.showErrorAlert(
                context = accessor.activity,
                message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_no_recipient_found_message),
                cancelable = false,
                fragmentManager = accessor.supportFragmentManager
            )
            return
        }
        // An empty recipient list is rejected before any save.
        accessor.editorViewModel.saveRequest(
            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_draft_save_changes_message),
            fileNameFormats = accessor.resources.getNameFormatOptions()
        )
    }

    /** Sends a rejection/decline request to the document owner. */
    fun declineRequest(reason: String) {
        // The menu item is turned off before the request is sent.
        menuController?.updateRejectMenuForRecipient(false)
        accessor.registerEventMediator(EventsName.DocumentEditor.DECLINE_REQUEST)
        accessor.receivedDocViewModel.rejectGuestRequest(reason)
    }

    /** Forwards the current document request to another person. */
    fun forwardRequest(forwardRequestModel: ForwardRequestModel) {
        menuController?.updateForwardMenuForRecipient(false)
        accessor.receivedDocViewModel.forwardGuestRequest(forwardRequestModel)
    }

    // --- Offline Handling ---

    fun makeAvailableOffline() {
        val editorViewModel = accessor.editorViewModel
        val zsSdkUtil = accessor.zsSdkUtil
        val requestId = editorViewModel.requestId.getStringOrDefault("")
        val signId = editorViewModel.accessCode.getStringOrDefault("")
        val documentDetails = accessor.receivedDocViewModel.hostRequestDetails.value
        val pagePointSize = editorViewModel.pagePointSizeModelMap.pagePointSizeMapToJson()
        val zuid = ZSSDKEditorUtil.getCurrentZuid()
        var outputStream: FileOutputStream? = null
        // Any exception gives "failed", including a failed copy or a null JSON. outputStream is
        // set only after the stream opens, so the finally block closes only a stream that exists.
        val result = try {
            // Copies the request's files into the user's offline folder
            FileUtils.copyDirectory(
                File(zsSdkUtil.getRequestFolderPath(requestId)),
                File(getAppFilesPath(zuid) + File.separator + requestId)
            )
            val documentJson = JsonUtil.getInstance().constructJsonFromDocumentDetails(documentDetails, pagePointSize)
                ?: throw Exception("Invalid Document Details")
            val signFolder = File(getAppFilesPath(zuid) + File.separator + signId)
            if (!signFolder.exists()) {
                signFolder.mkdirs()
            }
            val parserFile = File(getAppFilesPath(zuid) + File.separator + signId + File.separator + "parser.txt")
            // An older parser.txt is deleted and created again, so the file holds only this write.
            if (parserFile.exists()) {
                parserFile.delete()
            }
            parserFile.createNewFile()
            val stream = FileOutputStream(parserFile)
            outputStream = stream
            stream.write(documentJson.toByteArray(Charsets.UTF_8))
            stream.flush()
            "success"
        } catch (e: Exception) {
            "failed"
        } finally {
            outputStream?.close()
        }
        // On success, the event is logged, the app is notified, the view model is marked, and the
        // menu item is hidden so the action cannot be repeated.
        if (result == "success") {
            accessor.registerEventMediator(EventsName.DocumentEditor.MAKE_AVAILABLE_OFFLINE)
            accessor.zsSdkUtil.signCallback?.onAvailableOffline()
            editorViewModel.markAvailableOffline()
            accessor.activity.showCustomToast(
                accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_offline_success_msg)
            )
            accessor.menuHolder.offline?.isVisible = false
        } else {
            accessor.activity.showCustomToast(
                accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_offline_failure_msg)
            )
        }
    }

    // --- Guest Signing Flow (Start Signing) ---

    /** Resolves settings for a guest signing requirement and jumps to signing. */
    fun handleGuestCloudSettings(cloudProviderSettings: DomainCloudProviderSettings?) {
        // Null settings or missing settings both end in showCloudSettingsError. That method shows
        // nothing for null or for an id it does not know. With settings present, ids other than
        // 40, 50 and 90 do nothing here.
        if (cloudProviderSettings?.isSettingsPresent.booleanOrFalse()) {
            when (cloudProviderSettings?.cloudProviderId) {
                40 -> {
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.UANATACA_GUEST_SIGNING)
                    accessor.signingViewModel.fetchGuestSignUanatacaOrInfocertOTP(cloudProviderSettings.cloudProviderId, "api_get_uanataca_otp")
                }
                50 -> {
                    // Id 50 needs a configured PIN before an OTP is fetched. Otherwise the open
                    // dialog is dismissed and an error is shown.
                    if (!cloudProviderSettings.isPinPresent) {
                        dismissFragmentDialog(accessor, accessor.zsSdkUtil)
                        accessor.zsSdkUtil.showErrorAlert(
                            context = accessor.activity,
                            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_infocert_pin_not_configure_setting_message),
                            cancelable = false,
                            fragmentManager = accessor.supportFragmentManager
                        )
                        return
                    }
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.INFOCERT_GUEST_SIGNING)
                    accessor.signingViewModel.fetchGuestSignUanatacaOrInfocertOTP(cloudProviderSettings.cloudProviderId, "api_get_infocert_otp")
                }
                90 -> {
                    // Id 90 needs both a certificate and an access token. It opens the local OTP
                    // reader instead of fetching an OTP.
                    if (cloudProviderSettings.isCertificatePresent && cloudProviderSettings.isAccessTokenPresent) {
                        accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.TRUST_FACTORY_GUEST_SIGNING)
                        showOtpReaderDialog(this, cloudProviderSettings.cloudProviderId)
                    } else {
                        dismissFragmentDialog(accessor, accessor.zsSdkUtil)
                        accessor.zsSdkUtil.showErrorAlert(
                            context = accessor.activity,
                            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_trust_factory_not_configure_setting_message),
                            cancelable = false,
                            fragmentManager = accessor.supportFragmentManager
                        )
                    }
                }
            }
        } else {
            ZSSDKUtil.dismissProgressDialog(
                accessor.supportFragmentManager
            )
            showCloudSettingsError(cloudProviderSettings)
        }
    }

    /** Signs the document as a guest, or approves it when the recipient is an approver. */
    fun signAsGuest() {
        var message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
        // Approvers get the approving message and event, unless they are signing in person.
        if (accessor.editorViewModel.viewType == ActionType.APPROVER.type && !accessor.editorViewModel.isInPersonSigning) {
            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
            accessor.registerEventMediator(EventsName.DocumentEditor.APPROVER)
        } else {
            accessor.registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
        }
        accessor.signingViewModel.signGuestDocument(loadingMessage = message)
    }

    /**
     * Switches between different third-party signing providers (Aadhaar, EMudhra, etc.).
     */
    fun startCloudProviderSigning(cloudProvider: DomainCloudProvider) {
        // Ids 40, 50 and 90 first fetch the provider's settings. Ids 25 and 20 ask for
        // confirmation first, and any other id does nothing. Id 100 repeats signAsGuest but passes
        // 28 instead of 30.
        when (cloudProvider.cloudProviderId) {
            10 -> {
                signAsGuest()
            }
            40,
            50,
            90 -> {
                accessor.signingViewModel.getCloudProviderSettings(
                    cloudProvider.cloudProviderId,
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_requesting_otp_loading_message)
                )
            }
            25 -> {
                accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_GUEST_SIGNING)
                showConfirmationDialog(
                    40,
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title),
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                )
            }
            20 -> {
                accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_GUEST_SIGNING)
                showConfirmationDialog(
                    42,
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title),
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                )
            }
            60 -> {
                accessor.signingViewModel.guestSignViaEmudhraOrAadhaar(
                    cloudProvider.cloudProviderId,
                    accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                    "sing_pass_signing"
                )
            }
            100 -> {
                var message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                if (accessor.editorViewModel.viewType == ActionType.APPROVER.type && !accessor.editorViewModel.isInPersonSigning) {
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
                    accessor.registerEventMediator(EventsName.DocumentEditor.APPROVER)
                } else {
                    accessor.registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
                }
                accessor.signingViewModel.signGuestDocument(cloudProvider.cloudProviderId, message)
            }
        }
    }

    // --- Self-Signing Flow ---

    /** Self signs the document, or starts approving it when the recipient is an approver. */
    fun selfSign() {
        var message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
        var signMode = "self_sign_document"
        // Approvers use the "review_and_approve" sign mode. Everyone else uses
        // "self_sign_document".
        if (accessor.editorViewModel.viewType == ActionType.APPROVER.type) {
            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_start_approving_message)
            accessor.registerEventMediator(EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST)
            signMode = "review_and_approve"
        } else {
            accessor.registerEventMediator(EventsName.DocumentEditor.SELF_SIGN)
        }
        accessor.signingViewModel.selfSignDocument(message, signMode, accessor.resources.getNameFormatOptions())
    }

    /**
     * Initiates self-signature using certificates or providers.
     */
    fun startSelfSigning(cloudProvider: DomainCloudProvider) {
        // This is stored before any branch runs because later callbacks read it back:
        // onSigningConfirmed, showEsignWebView for its title and id, and onPaymentResult to resume
        // signing after payment.
        accessor.editorViewModel.selectedCloudProvider = cloudProvider
        // Self signing never checks for payment. Only the recipient path below stops for an unpaid
        // payment field.
        if (accessor.editorViewModel.isSelfSign) {
            // Provider ids not listed here do nothing in self-sign mode.
            when (cloudProvider.cloudProviderId) {
                10 -> {
                    selfSign()
                }
                40,
                50,
                90 -> {
                    accessor.signingViewModel.getCloudProviderSettings(
                        cloudProvider.cloudProviderId,
                        accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_requesting_otp_loading_message)
                    )
                }
                25 -> {
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_SELF_SIGNING)
                    showConfirmationDialog(
                        43,
                        accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title),
                        accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                    )
                }
                20 -> {
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_SELF_SIGNING)
                    showConfirmationDialog(
                        44,
                        accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title),
                        accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                    )
                }
                100 -> {
                    var message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                    var signMode = "self_sign_document"
                    if (accessor.editorViewModel.viewType == ActionType.APPROVER.type) {
                        message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_start_approving_message)
                        accessor.registerEventMediator(EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST)
                        signMode = "review_and_approve"
                    } else {
                        accessor.registerEventMediator(EventsName.DocumentEditor.SELF_SIGN)
                    }
                    accessor.signingViewModel.selfSignDocument(message, signMode, accessor.resources.getNameFormatOptions(), cloudProvider.cloudProviderId)
                }
            }
        } else {
            if (accessor.editorViewModel.paymentFieldDetails.hasPayment &&
                !accessor.editorViewModel.paymentFieldDetails.isPaid
            ) {
                showPaymentDialog()
                return
            }
            startCloudProviderSigning(cloudProvider)
        }
    }

    /** Asks the recipient to confirm the payment, or reports a timed out session. */
    fun showPaymentDialog() {
        accessor.apply {
            // A started session means the payment session has timed out. In that case only an OK
            // button is shown, and pressing it closes the editor. Otherwise the payment amount
            // from defaultValue is formatted into the message.
            if (editorViewModel.isSessionStarted) {
                ZSSDKAlertDialogFragment.show(
                    title = getString(com.zoho.sign.sdk.R.string.zsign_sdk_error),
                    message = getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_session_time_out_message),
                    negativeBtnTxt = null,
                    positiveBtnTxt = getString(com.zoho.sign.sdk.R.string.zsign_sdk_ok),
                    isCancelable = false,
                    requestCode = -1,
                    callback = { onExitConfirmed(this@ZSSDKEditorSigningHandler, it) },
                    fragmentManager = supportFragmentManager,
                    themeResource = com.zoho.sign.sdk.R.style.SignSdkBaseTheme_ZSSDKConfirmationDialogTheme
                )
            } else {
                ZSSDKAlertDialogHelper.showConfirmationDialog(
                    title = getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_payment_conformation_header_text),
                    message = getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_payment_conformation_message).format(
                        editorViewModel.paymentFieldDetails.defaultValue
                    ),
                    negativeBtnTxt = getString(com.zoho.sign.sdk.R.string.zsign_sdk_cancel),
                    positiveBtnTxt = getString(com.zoho.sign.sdk.R.string.zsign_sdk_make_payment),
                    isCancelable = false,
                    requestCode = -1,
                    fragmentManager = supportFragmentManager,
                    callback = { onPaymentConfirmed(this@ZSSDKEditorSigningHandler, it as DialogListener) }
                )
            }
        }
    }

    // --- OTP Signing ---
    /** Signs the document with the OTP entered for the cloud provider. */
    fun signGuestDocument(otpId: Int, otp: String, password: String?) {
        // The self-sign call takes the OTP id after the name formats. The guest call takes the OTP
        // id first.
        if (accessor.editorViewModel.isSelfSign) {
            accessor.signingViewModel.selfSignDocument(
                accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                "self_sign_document",
                accessor.resources.getNameFormatOptions(),
                otpId,
                otp,
                password
            )
        } else {
            accessor.signingViewModel.signGuestDocument(
                otpId,
                accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                otp,
                password
            )
        }
    }

    // --- Misc ---

    /** Resolves settings for a self signing requirement and jumps to signing. */
    fun handleSelfCloudSettings(cloudProviderSettings: DomainCloudProviderSettings?) {
        if (cloudProviderSettings?.isSettingsPresent.booleanOrFalse()) {
            when (cloudProviderSettings?.cloudProviderId) {
                40 -> {
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.UANATACA_SELF_SIGNING)
                    accessor.signingViewModel.fetchSelfSignUanatacaOrInfocertOTP(cloudProviderSettings.cloudProviderId, "api_get_uanataca_otp")
                }
                50 -> {
                    if (!cloudProviderSettings.isPinPresent) {
                        dismissFragmentDialog(accessor, accessor.zsSdkUtil)
                        accessor.zsSdkUtil.showErrorAlert(
                            context = accessor.activity,
                            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_infocert_pin_not_configure_setting_message),
                            cancelable = false,
                            fragmentManager = accessor.supportFragmentManager
                        )
                        return
                    }
                    accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.INFOCERT_SELF_SIGNING)
                    accessor.signingViewModel.fetchSelfSignUanatacaOrInfocertOTP(cloudProviderSettings.cloudProviderId, "api_get_infocert_otp")
                }
                90 -> {
                    if (cloudProviderSettings.isCertificatePresent && cloudProviderSettings.isAccessTokenPresent) {
                        accessor.registerEventMediator(EventsName.SignDocumentUsingThirdParty.TRUST_FACTORY_SELF_SIGNING)
                        showOtpReaderDialog(this, cloudProviderSettings.cloudProviderId)
                    } else {
                        dismissFragmentDialog(accessor, accessor.zsSdkUtil)
                        accessor.zsSdkUtil.showErrorAlert(
                            context = accessor.activity,
                            message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_trust_factory_not_configure_setting_message),
                            cancelable = false,
                            fragmentManager = accessor.supportFragmentManager
                        )
                    }
                }
            }
        } else {
            ZSSDKUtil.dismissProgressDialog(
                accessor.supportFragmentManager
            )
            showCloudSettingsError(cloudProviderSettings)
        }
    }

    /** Tells the user that the cloud provider's settings are not configured. */
    fun showCloudSettingsError(cloudProviderSettings: DomainCloudProviderSettings?) {
        // Id 50 shows the "configure settings" message here, not the PIN message used when
        // settings exist but the PIN is missing.
        when (cloudProviderSettings?.cloudProviderId) {
            40 -> {
                accessor.zsSdkUtil.showErrorAlert(
                    context = accessor.activity,
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_uanataca_configure_setting_message),
                    cancelable = false,
                    fragmentManager = accessor.supportFragmentManager
                )
            }
            50 -> {
                accessor.zsSdkUtil.showErrorAlert(
                    context = accessor.activity,
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_infocert_configure_setting_message),
                    cancelable = false,
                    fragmentManager = accessor.supportFragmentManager
                )
            }
            90 -> {
                accessor.zsSdkUtil.showErrorAlert(
                    context = accessor.activity,
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_trust_factory_not_configure_setting_message),
                    cancelable = false,
                    fragmentManager = accessor.supportFragmentManager
                )
            }
        }
    }

    /**
     * dialogRequestCode comes back as the listener's requestCode, and onSigningConfirmed
     * dispatches on it.
     */
    fun showConfirmationDialog(dialogRequestCode: Int, dialogTitle: String?, dialogMessage: String?) {
        val cancelButtonName = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_cancel)
         val proceedButtonName = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_proceed)
        ZSSDKAlertDialogHelper.showConfirmationDialog(
            title = dialogTitle.orEmpty(),
            message = dialogMessage.orEmpty(),
            negativeBtnTxt = cancelButtonName,
            positiveBtnTxt = proceedButtonName,
            isCancelable = false,
            requestCode = dialogRequestCode,
            fragmentManager = accessor.supportFragmentManager,
            callback = { onSigningConfirmed(this, it as DialogListener) }
        )
    }

    fun showAppNotAvailableDialog() {
        val context: Context = accessor.activity
        context.showCustomToast(accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_app_not_available_message))
        context.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=sg.ndi.sp"))
        )
    }
    fun showEsignWebView(eSignEmudhraData: DomainEmudhraData) {
        val cloudProvider = accessor.editorViewModel.selectedCloudProvider
        val title = cloudProvider?.cloudProviderName.getStringOrDefault("")
        val redirectUrl = eSignEmudhraData.redirectUrl
        val transactionReference = eSignEmudhraData.transactionReference
        // If no provider is selected, the id is 0 and the title is empty.
        val cloudProviderId = cloudProvider?.cloudProviderId.unboxIntOrZero()
        val signMode = accessor.isSigningMode

        // The web view opens only in signing mode, at most once per tag, and cannot be dismissed.
        when (signMode) {
            true -> {
                if (accessor.supportFragmentManager.findFragmentByTag("sign_sdk_e_sign_web_view") == null) {
                    val eSignWebViewBottomSheetDialogFragment = ZSSDKESignWebViewBottomSheetDialogFragment()
                    val bundle = Bundle().apply {
                        putString("title", title)
                        putString("redirect_url", redirectUrl)
                        putString("transaction_reference", transactionReference)
                        putInt("cloud_provider_id", cloudProviderId)
                    }
                    eSignWebViewBottomSheetDialogFragment.arguments = bundle
                    eSignWebViewBottomSheetDialogFragment.isCancelable = false
                    eSignWebViewBottomSheetDialogFragment.show(
                        accessor.supportFragmentManager.beginTransaction(),
                        "sign_sdk_e_sign_web_view"
                    )
                }
            }
            false -> {
                accessor.showNoNetworkDialog()
            }
        }
    }
    fun onPaymentResult(transactionStatus: Boolean) {
        accessor.activity.apply {
            // On success, the payment is marked paid and the session is ended before signing
            // resumes. Signing resumes with the selected provider, or as a guest if there is none.
            if (transactionStatus) {
                accessor.editorViewModel.paymentFieldDetails.isPaid = true
                menuController?.updateStartSignButtonText()
                accessor.editorViewModel.isSessionStarted = false
                if (accessor.editorViewModel.selectedCloudProvider == null) {
                    signAsGuest()
                } else {
                    accessor.editorViewModel.selectedCloudProvider?.let {
                        startCloudProviderSigning(it)
                    }
                }
            } else {
                // On failure, the cached folder is deleted, the document status is set to 96, and
                // an alert is shown that closes the activity.
                deleteCachedFolder()
                accessor.editorViewModel.isSessionStarted = false
                updateDocumentStatus(statusCode = 96)
                accessor.zsSdkUtil.showErrorAlert(
                    context = this,
                    message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_signing_under_process_message),
                    action = closeActivityAction,
                    cancelable = false,
                    fragmentManager = accessor.supportFragmentManager
                )
            }
        }
    }

    fun launchNdiApp(eSignEmudhraData: DomainEmudhraData) {
        val activity = accessor.activity
        try {
            // A null launch intent means the app is not installed, so the not-available dialog is
            // shown.
            val intent = activity.packageManager.getLaunchIntentForPackage("sg.ndi.sp")
            intent?.apply {
                data = Uri.parse(eSignEmudhraData.payload)
                activity.startActivity(this)
            } ?: showAppNotAvailableDialog()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            showAppNotAvailableDialog()
        } finally {
            // The finally block always runs, so status 96 and the "under process" alert follow
            // whether or not the app opened.
            activity.updateDocumentStatus(statusCode = 96)
            accessor.zsSdkUtil.showErrorAlert(
                context = activity,
                message = accessor.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_signing_under_process_message),
                action = activity.closeActivityAction,
                cancelable = false,
                fragmentManager = accessor.supportFragmentManager
            )
        }
    }

    fun submitWitnessDetails(witnessDetails: List<DomainSubActionDetailsReceived>) {
        val receivedDocViewModel = accessor.receivedDocViewModel
        // The edited details must be set before submitting, because submit sends what was set.
        receivedDocViewModel.setEditedSubActionDetails(witnessDetails)
        receivedDocViewModel.submitSubActionDetails()
    }

    companion object {

        @JvmStatic
        fun onSigningConfirmed(
            handler: ZSSDKEditorSigningHandler,
            dialogListener: DialogListener
        ) {
            // Negative or cancel clicks are ignored.
            if (!dialogListener.isPositiveClicked) return

            // These are the dialog request codes passed to showConfirmationDialog, not cloud
            // provider ids. 40 and 42 come from the guest flow (provider ids 25 and 20), and 43
            // and 44 from the self-sign flow. Code 40 has the same value as provider id 40 but
            // means something else here. Any new code must be unique among these four.
            when (dialogListener.requestCode) {

                40 -> {
                    // The provider is read back from selectedCloudProvider, which startSelfSigning
                    // set before the dialog opened. If it is null when the user confirms, nothing
                    // is signed and no message is shown.
                    handler.accessor.editorViewModel.selectedCloudProvider?.let {
                        handler.accessor.signingViewModel.guestSignViaEmudhraOrAadhaar(
                            it.cloudProviderId,
                            handler.accessor.getString(
                                com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message
                            ),
                            "aadhaar_signing"
                        )
                    }
                }

                42 -> {
                    handler.accessor.editorViewModel.selectedCloudProvider?.let {
                        handler.accessor.signingViewModel.guestSignViaEmudhraOrAadhaar(
                            it.cloudProviderId,
                            handler.accessor.getString(
                                com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message
                            ),
                            "emudhra_signing"
                        )
                    }
                }

                43 -> {
                    handler.accessor.editorViewModel.selectedCloudProvider?.let {
                        // The self-sign call takes the message first and the provider id second,
                        // which is the opposite order from the guest call above.
                        handler.accessor.signingViewModel.selfSignViaEmudhraOrAadhaar(
                            handler.accessor.getString(
                                com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message
                            ),
                            it.cloudProviderId,
                            "aadhaar_signing",
                            handler.accessor.resources.getNameFormatOptions()
                        )
                    }
                }

                44 -> {
                    handler.accessor.editorViewModel.selectedCloudProvider?.let {
                        handler.accessor.signingViewModel.selfSignViaEmudhraOrAadhaar(
                            handler.accessor.getString(
                                com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_sign_document_progress_message
                            ),
                            it.cloudProviderId,
                            "emudhra_signing",
                            handler.accessor.resources.getNameFormatOptions()
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onPaymentConfirmed(
            handler: ZSSDKEditorSigningHandler,
            dialogListener: DialogListener
        ) {
            if (!dialogListener.isPositiveClicked) return
            // Without a network only a toast is shown, and the payment does not start.
            if (!handler.accessor.isSigningMode) {
                handler.accessor.activity.showCustomToast(
                    handler.accessor.getString(
                        com.zoho.sign.sdk.R.string.zsign_sdk_no_network_message
                    )
                )
                return
            }

            handler.menuController?.updateStartSignButtonText()
            handler.accessor.registerEventMediator(EventsName.DocumentEditor.MAKE_PAYMENT)

            handler.accessor.signingViewModel.initiatePayment(
                handler.accessor.getString(
                    com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_payment_initiating_progress_message
                )
            )
        }

        @JvmStatic
        fun onExitConfirmed(
            handler: ZSSDKEditorSigningHandler,
            dialogListener: DialogListener
        ) {
            if (!dialogListener.isPositiveClicked) return
            // The open dialog is dismissed before the activity finishes.
            dismissFragmentDialog(handler.accessor, handler.accessor.zsSdkUtil)
            handler.accessor.finish()
        }


        fun showOtpReaderDialog(handler: ZSSDKEditorSigningHandler, cloudProviderId: Int) {
            val tag = "otpReader"
            // The tag check keeps the OTP reader from opening twice.
            if (handler.accessor.supportFragmentManager.findFragmentByTag(tag) == null) {
                val dialogFragment = ZSSDKOTPReaderDialogFragment.newInstance(
                    cloudProviderId,
                    ""
                )
                dialogFragment.show(handler.accessor.supportFragmentManager, tag)
            }
        }

    }


}
