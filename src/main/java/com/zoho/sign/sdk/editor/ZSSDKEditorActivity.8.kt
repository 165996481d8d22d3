package com.zoho.sign.sdk.editor

import android.os.Bundle
import android.widget.Toast
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTermsAndConditionsBottomSheet
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKDeclineRequestBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKDocumentSummaryBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKForwardRequestBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintAndPhysicallySignBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignViaBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.OfflineStatus
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.getStringOrEmpty
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.getOwnerFullName
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.views.ZSSDKZoomView
import q.B0_2
import java.util.Calendar
import java.util.Date

internal class ZSSDKEditorActivity : ZSSDKBaseActivity(),
    FieldItemClickListener, ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    /**
     * Holds the editor's menu item references. Its items are nullable and are only toggled through
     * safe calls, so a change made before the menu exists is skipped, not failed.
     */
    private val menuHolder = ZSSDKEditorMenuHolder()

    /**
     * Scales the size by the zoom level, capping it at half of the view pager width minus a margin.
     */
    fun fitPageSize(baseSize: Float, zoomLevel: Float): Pair<Float, Float> {
        // Worked example: baseSize 400 at zoom 3 gives 1200. On a 1000 px pager where toPixels(48)
        // is 144, that becomes (1000 - 144) / 2 = 428, and the base becomes 428 / 3 ≈ 142.67. With
        // baseSize 300 at zoom 3, 900 fits and (900, 300) is returned.
        var fitWidth = baseSize * zoomLevel
        // The cap only applies when the scaled width exceeds the whole pager width, not half of
        // it. Widths between half and full width come back unchanged. A zoom of 0 yields 0, takes
        // the else branch and never divides.
        val baseFitWidth = if (fitWidth > editorViewModel.viewPagerWidth) {
            fitWidth = (editorViewModel.viewPagerWidth - toPixels(48)) / 2f
            // The base width is recomputed from the capped width so that base times zoom still
            // equals the returned width.
            fitWidth / zoomLevel
        } else {
            baseSize
        }
        return Pair(fitWidth, baseFitWidth)
    }

    /**
     * Starts guest signing, or approval when the viewer is an approver and not the host.
     */
    fun startSigning(){
        var signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
        // Only a non-host approver gets the approving message and event. A host approver still
        // goes down the guest-signing path.
        if ((editorViewModel.viewType == ActionType.APPROVER.type && !editorViewModel.isHost)) {
            
            signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
            registerEventMediator(EventsName.DocumentEditor.APPROVER)
        } else {
            
            registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
        }
        // The provider-100 guest branch below repeats this message and event logic but passes
        // appVersion 28. A change here does not reach that branch.
        signingViewModel.signGuestDocumentWithDefaults(appVersion = 30,progressMessage = signingMessage)
    }

    /**
     * Handles menu item click events for the editor activity.
     */
    fun handleMenuItem(itemId: Int): Boolean {
        // Returns true for every listed id, including when a guard stops the action. That happens
        // when a sheet with the same tag is already showing: control falls to the final return
        // true, so the click is still consumed. Unlisted ids return false.
        when (itemId) {
            AppResources.ViewIds.signSdkEditorInfoMenu -> {
                // The tag lookup stops repeated taps from stacking a second summary sheet.
                if (supportFragmentManager.findFragmentByTag("document_summary") == null) {
                    val frag = ZSSDKDocumentSummaryBottomSheetDialogFragment()
                    frag.show(supportFragmentManager, "document_summary")
                    return true
                }
            }

            // Reject and do-not-approve share one path. Review-and-accept documents get a
            // confirmation dialog instead of the decline sheet.
            AppResources.ViewIds.signSdkEditorRejectMenu, AppResources.ViewIds.doNotApproveMenu -> {
                if (editorViewModel.isForReviewAndAccept) {
                    val title = getString(AppResources.string.zsign_sdk_document_editor_activity_reject_alert_title)
                    val message = getString(AppResources.string.zsign_sdk_document_editor_activity_print_and_sign_reject_message)
                    // The "no" text goes on the positive button and "yes" on the negative one,
                    // with positions not reversed. Keep this pairing in step with how
                    // EditorCallback(20, this) reads the clicked button.
                    val positiveButtonText = getString(AppResources.string.zsign_sdk_no)
                    val negativeButtonText = getString(AppResources.string.zsign_sdk_yes)
                    ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        negativeButtonText = negativeButtonText,
                        shouldReverseButtonPosition = false,
                        supportFragmentManager,
                        EditorCallback(20,this)
                    )
                    return true
                }
                if (supportFragmentManager.findFragmentByTag("decline_request_bottom_sheet") == null) {
                    val declineBottomSheet = ZSSDKDeclineRequestBottomSheet()
                    declineBottomSheet.show(supportFragmentManager, "decline_request_bottom_sheet")
                    return true
                }
            }

            // Forward and ask-someone-to-approve open the same sheet. It gets the guest flag
            // through the "is_guest" argument.
            AppResources.ViewIds.signSdkEditorForwardMenu, AppResources.ViewIds.aksSomeToApproveMenu -> {
                if (supportFragmentManager.findFragmentByTag("forward_request_bottom_sheet") == null) {
                    val isGuest = editorViewModel.isGuest
                    val forwardRequestSheet = ZSSDKForwardRequestBottomSheetDialogFragment()
                    val args = Bundle()
                    args.putBoolean("is_guest", isGuest)
                    forwardRequestSheet.arguments = args
                    forwardRequestSheet.show(
                        supportFragmentManager,
                        "forward_request_bottom_sheet"
                    )
                    return true
                }
            }

            AppResources.ViewIds.signSdkEditorAutoFillMenu -> {
                // Hides the autofill item so it cannot be started again. autoFillAndSignEnabled
                // stays true only while the fields below are filled, and both outcome branches
                // reset it to false.
                menuHolder.autoFill?.isVisible = false
                editorViewModel.autoFillAndSignEnabled = true

                // fieldsMap is switched to each recipient's map before that recipient's fields are
                // read. After the loop it still points at the last recipient's map.
                editorViewModel.recipients.forEach { recipient ->
                    editorViewModel.fieldsMap = recipient.recipientFields
                    // Entries whose value is null are skipped. Field types not listed in the when
                    // below are left untouched, and the type names must match fieldTypeName
                    // exactly, e.g. "Jobtitle".
                    recipient.recipientFields.keys.forEach { fieldId ->
                        val field = editorViewModel.fieldsMap[fieldId] as DomainField? ?: return@forEach

                        val nameFormat = field.nameFormat
                        val fieldType = field.fieldTypeName

                        when (fieldType) {
                            "Signature" -> {
                                // Signature, initial and stamp fields are only updated when the
                                // matching bitmap has already been captured. Otherwise the field
                                // keeps its current value.
                                if (editorViewModel.signatureImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Initial" -> {
                                if (editorViewModel.initialImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Stamp" -> {
                                if (editorViewModel.stampImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Date" -> {
                                val date = Date()
                                // The date is stored as milliseconds since the epoch, written as a
                                // decimal string.
                                updateFieldValue(fieldId, date.time.toString())
                            }

                            "Name" -> {
                                // FIRST_NAME and LAST_NAME take a single part. Any other format,
                                // including null, joins first and last name with one space.
                                val fullName = when (nameFormat) {
                                    "FIRST_NAME" -> editorViewModel.userDetail?.userProfile?.firstName
                                    "LAST_NAME" -> editorViewModel.userDetail?.userProfile?.lastName
                                    else -> {
                                        val firstName = editorViewModel.userDetail?.userProfile?.firstName
                                        val lastName =  editorViewModel.userDetail?.userProfile?.lastName
                                        "$firstName $lastName"
                                    }
                                }
                                // A null or blank value leaves the field unchanged. The same rule
                                // applies to email, company and job title below.
                                if (!fullName.isNullOrBlank()) {
                                    updateFieldValue(fieldId, fullName)
                                }
                            }

                            "Email" -> {
                                val email =  editorViewModel.userDetail?.userProfile?.email
                                if (!email.isNullOrBlank()) {
                                    updateFieldValue(fieldId, email)
                                }
                            }

                            "Company" -> {
                                val company =  editorViewModel.userDetail?.userProfile?.company
                                if (!company.isNullOrBlank()) {
                                    updateFieldValue(fieldId, company)
                                }
                            }

                            "Jobtitle" -> {
                                val jobTitle =  editorViewModel.userDetail?.userProfile?.jobTitle
                                if (!jobTitle.isNullOrBlank()) {
                                    updateFieldValue(fieldId, jobTitle)
                                }
                            }

                        }
                    }
                }

                // A positive fieldSize moves the user on to nextScopePage instead of signing. If
                // the pager is already on that page, only its fields are refreshed. Single-page
                // documents always refresh page 0.
                if (editorViewModel.fieldSize > 0) {
                    editorViewModel.autoFillAndSignEnabled = false
                    editorViewModel.computeNextScopePage()
                    if (editorViewModel.totalPageCount > 1) {
                        if (binding.editorViewPager.currentItem == editorViewModel.nextScopePage) {
                            fieldManager.refreshPageFields(editorViewModel.nextScopePage)
                        }else{
                            setEditorMode(editorViewModel.nextScopePage)
                        }
                    } else {
                        fieldManager.refreshPageFields(0)
                    }
                    return true
                }else{
                    // The same flag is reset here, so autofill is off before any signing step
                    // runs.
                    editorViewModel.autoFillAndSignEnabled = false
                    fieldManager.refreshPageFields(0)

                    // Signing only proceeds after the sign button was clicked. Otherwise this is
                    // the review, terms or offline-update flow further down.
                    if (editorViewModel.isSignButtonClicked) {
                        if (editorViewModel.isSelfSign) {
                            // Page 0 fields are updated before the self-sign choice is made. Any
                            // non-empty provider list opens the sign-via sheet here, while the
                            // non-host path below opens it only when there is more than one
                            // provider.
                            fieldManager.updatePageFields(0)

                            if (editorViewModel.allowedCloudProviders.isEmpty()) {
                                startSigning2()
                            } else {
                                if (supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
                                    ZSSDKSignViaBottomSheetFragment().show(supportFragmentManager, "sign_via_bottom_sheet")
                                }
                            }
                        }else{
                            // Only the first action is inspected. A witness-sign action without
                            // witness details shows the toast and the entry sheet, then stops
                            // here.
                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                if (actionType == ActionType.WITNESSSIGN.type && !receivedDocViewModel.isWitnessDetailsEntered()) {
                                    val message = getString(AppResources.string.zsign_sdk_witness_details_entry_by_signer_bottomsheet_sender_message)
                                    showCustomToast(this, message, Toast.LENGTH_SHORT)
                                    // Set before the sheet is shown, so the flag is already in
                                    // place when the sheet saves its details.
                                    editorViewModel.finishOnSubActionDetailsSaved = true
                                    ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(
                                        supportFragmentManager,
                                        false
                                    )
                                    return true
                                } else {
                                    val isManageActionType =
                                        details.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type
                                    // A manage action always goes to the details sheet and never
                                    // reaches the signing calls below.
                                    if (isManageActionType) {
                                        ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(
                                            supportFragmentManager,
                                            true
                                        )
                                        return true
                                    }
                                }
                            }
                            if (isNetworkAvailable()) {
                                var signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                                if (editorViewModel.isHost) {
                                                if (editorViewModel.isAvailableOffline) {
                                                    // The local sign files are deleted only when both
                                                    // accessCode and requestId are present. This happens
                                                    // before the in-person signing request is sent.
                                                    editorViewModel.accessCode?.let { accessCode ->
                                                        editorViewModel.requestId?.let { requestId ->
                                                            zsSdkUtil.deleteSignFiles(accessCode, requestId,zsSdkUtil.clientCallback.getUserId())
                                                        }
                                                    }
                                                    zsSdkUtil.signCallback?.let { callback ->
                                                        getStringOrEmpty(editorViewModel.myRequestId)
                                                        callback.onSuccess()
                                                    }
                                                }
                                                signingViewModel.signInPersonDocument(signingMessage)
                                }
                                else {
                                    // Cloud providers are considered only when the first action is
                                    // not an approver action. Otherwise control goes to the
                                    // payment check and startSigning.
                                    if (editorViewModel.allowedCloudProviders.isNotEmpty() &&
                                        editorViewModel.documentDetails?.actions?.get(0)?.actionType != ActionType.APPROVER.type
                                    ) {
                                        // With several providers the user picks one in the sheet.
                                        // With exactly one, it is stored and dispatched directly.
                                        if (editorViewModel.allowedCloudProviders.size > 1) {
                                            if (supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
                                                ZSSDKSignViaBottomSheetFragment()
                                                    .show(supportFragmentManager, "sign_via_bottom_sheet")
                                            }
                                        } else {
                                            val provider = editorViewModel.allowedCloudProviders[0]
                                            // Stored before the dispatch below, so the
                                            // confirmation dialogs and settings requests run with
                                            // it already selected.
                                            editorViewModel.selectedCloudProvider = provider

                                            if (editorViewModel.isSelfSign) {
                                                // Provider ids with no branch here do nothing, and
                                                // the click is still consumed. The self-sign path
                                                // has no payment check and no branch for 60.
                                                when (provider.cloudProviderId) {
                                                    20 -> {
                                                        registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_SELF_SIGNING)
                                                        val title = getString(AppResources.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title)
                                                        val message = getString(AppResources.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                                                        // Self-sign confirmations use request codes 44 and
                                                        // 43, and the guest ones use 42 and 40. Keeping the
                                                        // codes distinct lets the dialog handler tell the
                                                        // two paths apart for the same provider.
                                                        showConfirmDialog(44, title, message)
                                                    }
                                                    25 -> {
                                                        registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_SELF_SIGNING)
                                                        val title = getString(AppResources.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title)
                                                        val message = getString(AppResources.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                                                        showConfirmDialog(43, title, message)
                                                    }
                                                    40 -> {
                                                        val cpId = provider.cloudProviderId
                                                        // Ids 40, 50 and 90 request provider settings with
                                                        // the OTP loading message instead of signing
                                                        // directly.
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            progressMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    50 -> {
                                                        val cpId = provider.cloudProviderId
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            progressMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    90 -> {
                                                        val cpId = provider.cloudProviderId
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            progressMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    10 -> startSigning2()

                                                    100 -> {
                                                        var signingProgressMessage =
                                                            getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

                                                        val selfSignType: String
                                                        // The approver view type decides both the self-sign
                                                        // type string and the event sent. Everything else
                                                        // signs as "self_sign_document".
                                                        if (editorViewModel.viewType == ActionType.APPROVER.type) {
                                                            signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_start_approving_message)
                                                            registerEventMediator(
                                                                EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST
                                                            )
                                                            selfSignType = "review_and_approve"
                                                        } else {
                                                            registerEventMediator(
                                                                EventsName.DocumentEditor.SELF_SIGN
                                                            )
                                                            selfSignType = "self_sign_document"
                                                        }

                                                        signingViewModel.selfSignDocumentWithDefaults(
                                                            progressMessage = signingProgressMessage,
                                                            selfSignType = selfSignType,
                                                            nameFormatOptions = getNameFormatOptions(
                                                                resources
                                                            )
                                                        )
                                                    }
                                                }
                                            } else {
                                                // An unpaid payment field blocks every guest
                                                // provider path. Only the payment or session dialog
                                                // is shown.
                                                if (editorViewModel.paymentFieldDetails.hasPayment &&
                                                    !editorViewModel.paymentFieldDetails.isPaid) {
                                                    showPaymentOrSessionDialog()
                                                } else {
                                                    when (provider.cloudProviderId) {
                                                        10 -> startSigning()

                                                        20 -> {
                                                            registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_GUEST_SIGNING)
                                                            val title = getString(AppResources.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title)
                                                            val message = getString(AppResources.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                                                            showConfirmDialog(
                                                                42,
                                                                title,
                                                                message
                                                            )
                                                        }
                                                        25 -> {
                                                            registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_GUEST_SIGNING)
                                                            val title = getString(AppResources.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title)
                                                            val message = getString(AppResources.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                                                            showConfirmDialog(
                                                                40,
                                                                title,
                                                                message
                                                            )
                                                        }
                                                        40 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                progressMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }
                                                        50 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                progressMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }

                                                        60 -> {
                                                            val signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                                                            val cpId = provider.cloudProviderId
                                                            // The signing type string is passed as written and
                                                            // must match what the view model expects.
                                                            val signingType = "sing_pass_signing"
                                                            signingViewModel.guestSignViaEmudhraOrAadhaar(
                                                                cpId, signingProgressMessage, signingType
                                                            )
                                                        }

                                                        90 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                progressMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }

                                                        100 -> {
                                                            var signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

                                                            if ((editorViewModel.viewType == ActionType.APPROVER.type && !editorViewModel.isHost)) {
                                                                signingProgressMessage =
                                                                    getString(AppResources.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
                                                                registerEventMediator(EventsName.DocumentEditor.APPROVER)
                                                            } else {
                                                                registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
                                                            }
                                                            signingViewModel.signGuestDocumentWithDefaults(
                                                                appVersion = 28,
                                                                progressMessage = signingProgressMessage
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // This guest path without a provider choice has the same
                                        // payment gate as the provider path above.
                                        if (editorViewModel.paymentFieldDetails.hasPayment &&
                                            !editorViewModel.paymentFieldDetails.isPaid) {
                                            showPaymentOrSessionDialog()
                                        } else {
                                            startSigning()
                                        }
                                    }
                                }

                            } else {
                                // Without an offline copy nothing can be saved, so the selection
                                // is cleared and signing stops.
                                if (!editorViewModel.isAvailableOffline) {
                                    clearSelection()
                                    return true
                                }

                                // Only the literal result "success" counts. A null accessCode
                                // gives null, which skips all steps below and falls through to the
                                // final return true.
                                val isOfflineSigningSuccess = editorViewModel.accessCode?.let { code ->
                                    zsSdkUtil.saveOfflineSignedFieldData(
                                        code,
                                        zsSdkUtil.clientCallback.getUserId(),
                                        editorViewModel.recipients
                                    )
                                }

                                // Order on success: the offline-signed event, then the success
                                // callback and dismiss, then marking the document signed and
                                // refreshing the editor.
                                if (isOfflineSigningSuccess == "success") {
                                    registerEventMediator(
                                        EventsName.DocumentEditor.SIGNED_OFFLINE
                                    )
                                    editorViewModel.accessCode?.let {
                                        zsSdkUtil.signCallback?.let { callback ->
                                            getStringOrEmpty(editorViewModel.myRequestId)
                                            OfflineStatus.OFFLINE_SIGNED.status
                                            Calendar.getInstance().timeInMillis
                                            callback.onSuccess()
                                        }
                                    }
                                    zsSdkUtil.signCallback?.onDismiss()
                                    editorViewModel.markOfflineSigned()
                                    refreshEditorState(this)
                                    return true
                                }
                            }

                        }
                    } else {
                        // Review-and-accept approves only when online. Offline, the selection is
                        // just cleared.
                        if(editorViewModel.isForReviewAndAccept){
                            if (isNetworkAvailable()) {
                                val message = getString(AppResources.string.zsign_sdk_document_editor_activity_accepting_document_progress_message)
                                signingViewModel.approvePrintAndSign(message)
                            } else {
                                clearSelection()
                            }
                            return true
                        }
                        // A document that is already updated only refreshes the sign button and
                        // menu. For a witness-sign first action, it also shows the witness details
                        // menu item and a snackbar.
                        if (editorViewModel.isDocumentUpdated) {
                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                if (actionType == ActionType.WITNESSSIGN.type) {
                                    menuHolder.witnessDetails?.isVisible = true
                                    val message = getString(AppResources.string.zsign_sdk_editor_witness_details_entry_by_signer_message)
                                    showSnackbar(
                                        14,
                                        binding.editorViewPager,
                                        message,
                                        false
                                    )
                                }
                            }


                            updateSignButtonAndMenu()
                            return true
                        }

                        if (isNetworkAvailable()) {

                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                // Manage actions skip the terms sheet and only refresh the button
                                // and menu.
                                if (actionType == ActionType.MANAGE.type) {
                                    updateSignButtonAndMenu()
                                    return true
                                }
                            }

                            if (supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet") == null) {
                                registerEventMediator(EventsName.DocumentEditor.TERMS_AND_CONDITION)
                                val termsAndCondition =
                                    ZSSDKTermsAndConditionsBottomSheet.newInstance(
                                        editorViewModel.accessCode,
                                        editorViewModel.isFromSMS
                                    )
                                // The terms sheet cannot be cancelled, so it has to be answered
                                // before continuing. The tag check keeps it to a single instance.
                                termsAndCondition.isCancelable = false
                                termsAndCondition.show(
                                    supportFragmentManager.beginTransaction(),
                                    "terms_and_conditions_bottom_sheet"
                                )
                                return true
                            }
                        } else{
                            // Offline with a local copy, the document is marked updated so the
                            // next sign click goes down the isDocumentUpdated path. Without a
                            // copy, the selection is cleared.
                            if (editorViewModel.isAvailableOffline) {

                                editorViewModel.documentUpdated = true
                                updateSignButtonAndMenu()
                                return true
                            }
                            clearSelection()
                            return true
                        }
                    }
                }
            }


            AppResources.ViewIds.signSdkEditorPhysicallySignMenu -> {
                if (supportFragmentManager.findFragmentByTag("print_and_physically_sign_document_bottom_sheet") == null) {
                    val fragment = ZSSDKPrintAndPhysicallySignBottomSheetFragment()

                    // Prepare arguments
                    val args = Bundle().apply {
                        // Null values become empty strings, so the sheet always receives non-null
                        // arguments. The key names, mixed in style, must match what the sheet
                        // reads.
                        val requestName = getStringOrDefault(editorViewModel.documentDetails?.requestName, "")
                        val requestId = getStringOrDefault(editorViewModel.requestId, "")
                        val actionId = getStringOrDefault(editorViewModel.actionId2, "")
                        val signerEmail = getStringOrDefault(editorViewModel.documentDetails?.ownerEmail, "")
                        val signerName = getStringOrDefault(editorViewModel.documentDetails?.getOwnerFullName(), "")


                        putString("request_name", requestName)
                        putString("signerEmail", signerEmail)
                        putString("signerName", signerName)
                        putString("request_id", requestId)
                        putString("action_id", actionId)
                    }

                    fragment.arguments = args
                    fragment.show(supportFragmentManager, "print_and_physically_sign_document_bottom_sheet")

                    return true
                }
            }

            AppResources.ViewIds.signSdkEditorOfflineMenu -> {
                // Offline menu handling is fully delegated and always counts as handled.
                signingHandler.handleOfflineMenu()
                return true
            }
            else -> return false

        }
        // Reached when a guard stopped a listed action, such as a sheet already showing; the click
        // is still reported as handled.
        return true
    }

}
