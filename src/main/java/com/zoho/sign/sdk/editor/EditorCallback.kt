/*
 * Turns each value posted to the editor into an action on ZSSDKEditorActivity, with the integer
 * passed at construction fixing how the value is cast and where it goes. Network states are handed
 * to one of the activity's networkHandler methods. Request, version and template details set the
 * action-bar title and may call requestDocument. Credential results store the drawn bitmap and
 * place it in the selected field. Dialog results start saves, signing, payment or finishing, and
 * most branches first check isPositiveClicked.
 */
package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil

import com.zoho.sign.sdk.util.ZSSDKUtil
import android.app.Activity
import android.widget.Toast
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.saveBitmapAsPng
import com.zoho.sign.sdk.extension.saveBitmapToSignFolder
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainVersion
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.util.DialogListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Observer and dialog callback for the editor activity; [type] selects which
 * event the received value belongs to.
 */
class EditorCallback(
    val type: Int,
    val activity: ZSSDKEditorActivity
) : (Any?) -> Unit {

    /**
     * Each branch casts value with `as` to the type that branch expects, so a value of another
     * type, or null where a non-null type is cast, throws instead of being ignored; callers must
     * pair each type number with the matching payload.
     */
    override fun invoke(value: Any?) {
        when (type) {

            // Types 0, 1, 3, 4, 7 and 22 all take a NetworkState and differ only in which
            // networkHandler method receives it.
            0 -> {
                val networkState = value as NetworkState
                activity.networkHandler.handleRequestState(networkState)
            }
            1 -> {
                val editorNetworkState = value as NetworkState
                activity.networkHandler.handleDocumentState(editorNetworkState)
            }
            // The progress bar gets first, and the message is set only when second is above 1,
            // with third and second as its two format arguments in that order; for (40, 3, 2) the
            // bar shows 40 and the message gets "2" then "3", while for (70, 1, 1) only the bar
            // changes.
            2 -> {
                val progress = value as Triple<Int, Int, Int>?
                activity.binding.editorProgressBar.progress = progress!!.first.toInt()
                if (progress.second.toInt() > 1)
                    activity.binding.editorProgressMessage.setText(
                        activity.getString(
                            AppResources.string.zsign_sdk_document_editor_activity_downloading_more_document_progress_message,
                            progress.third.toInt().toString(),
                            progress.second.toInt().toString()
                        )
                    )
            }
            3 -> {
                val signingState = value as NetworkState
                activity.networkHandler.handleSigningState(signingState)
            }
            4 -> {
                val constructFieldState = value as NetworkState
                activity.networkHandler.handleConstructFieldState(constructFieldState)
            }
            5 -> {
                // A null value is ignored. Self-sign requests its document as the details arrive.
                val documentDetails = value as DomainDocumentDetails?
                documentDetails?.let { details ->
                    activity.supportActionBar?.title = details.requestName
                    // Tracing the nested checks: requestDocument(false) runs in every case except
                    // when shouldShowPaymentField() is true and the status is DRAFT or CORRECTION.
                    // For example, DRAFT without payment takes the else branch, and any other
                    // status with payment passes the second inner clause.
                    if (!activity.editorViewModel.isSelfSign) {
                        activity.updateSendButtonText(details.ownerId.getStringOrDefault(""))
                        if (details.requestStatus != RequestStatus.DRAFT.status
                            || activity.editorViewModel.shouldShowPaymentField()
                        ) {
                            if ((details.requestStatus == RequestStatus.CORRECTION.status && !activity.editorViewModel.shouldShowPaymentField())
                                || (details.requestStatus != RequestStatus.DRAFT.status && details.requestStatus != RequestStatus.CORRECTION.status)
                            )
                                activity.requestDocument(false)
                        } else {
                            activity.requestDocument(false)
                        }
                    } else activity.requestDocument(false)
                }
            }
            // The version's documents are loaded before the title is set, and
            // requestDocument(false) is still called when documentList is empty; only the title
            // update is skipped then.
            6 -> {
                val version = value as DomainVersion?
                version?.let { it ->
                    activity.editorViewModel.loadDocuments(it.documentList)
                    it.documentList.takeIf { it.isNotEmpty() }?.let { document ->
                        activity.supportActionBar?.title = document[0].documentName
                    }
                    activity.requestDocument(false)
                }
            }
            7 -> {
                val fieldState = value as NetworkState
                activity.networkHandler.handleFieldState(fieldState)
            }
            // Type 8 hands the details to the activity's companion updateDocumentDetails, while
            // type 14 below binds them through the instance method bindDocumentDetails.
            8 -> {
                value as DomainDocumentDetails
                ZSSDKEditorActivity.updateDocumentDetails(activity, value)
            }
            // signingHandler is nullable, so types 9, 10 and 11 silently do nothing while it is
            // null.
            9 -> {
                value as DomainCloudProvider
                activity.signingHandler?.startSelfSigning(value)
            }
            10 -> {
                value as ForwardRequestModel
                activity.signingHandler?.forwardRequest(value)
            }
            11 -> {
                value as String
                activity.signingHandler?.declineRequest(value)
            }
            12 -> {
                value as List<String>
                activity.editorViewModel.buildPostParams(value)
            }
            // The field-type list is applied only while editorNetworkState is not LOADING; during
            // a load the update is dropped, not queued.
            13 -> {
                val updateFieldList = value as List<DomainFieldType>
                if (activity.editorViewModel.editorNetworkState.value != NetworkState.LOADING) {
                    ZSSDKEditorActivity.updateFieldList(activity, updateFieldList, false, 6)
                }
            }
            14 -> {
                value as DomainDocumentDetails
                activity.bindDocumentDetails(value)
            }
            15 -> {
                value as DialogListener
                // A negative click does nothing here; a positive one dismisses the progress dialog
                // before finishing so it is not left attached to the closing activity.
                if (value.isPositiveClicked) {
                    ZSSDKUtil.dismissProgressDialog(activity.supportFragmentManager)
                    activity.finish()
                }
            }
            16 -> {
                val credentialCreationResult = value as ZSSDKCredentialCreationResultContract.CredentialResult
                val bitmap = credentialCreationResult.resultBitmap
                // Nothing happens unless the result reports success, carries a bitmap and names a
                // credentialFor; any of these missing ends the branch.
                if (credentialCreationResult.isSuccess && bitmap != null) {
                    val credentialFor = credentialCreationResult.credentialFor
                    if (credentialFor != null) {
                        when (credentialFor) {
                            CredentialFor.SIGNATURE -> {
                                val isVisibleSignature = activity.editorViewModel.shouldUseVisibleSign()
                                // With visible signing, the bitmap goes to onSignatureSaved in the
                                // signature slot. Otherwise it is stored and drawn into the selected
                                // field (a new one for the chosen field type when none is selected),
                                // and the field's text value is set to "".
                                if (isVisibleSignature) {
                                    activity.onSignatureSaved(bitmap, null, null)
                                } else {
                                    // The PNG is written to the sign folder only when offline
                                    // availability is on and accessCode is non-null, under the
                                    // fixed name "signature.png" and the current zuid, so a new
                                    // signature replaces the earlier file of that name.
                                    if (activity.editorViewModel.isAvailableOffline()) {
                                        activity.editorViewModel.accessCode?.let {
                                            bitmap.saveBitmapToSignFolder(
                                                it,
                                                "signature.png",
                                                ZSSDKEditorUtil.getCurrentZuid()
                                            )
                                        }
                                    }
                                    activity.editorViewModel.setSignatureImageBitmap(bitmap)
                                    // The bitmap is stored in the view model before being placed,
                                    // and the true flag here is the only argument that differs
                                    // from the initial branch's call, which passes false.
                                    activity.placeSignatureBitmap(activity.editorViewModel.viewId, bitmap, true, false, false, false)
                                    activity.updateFieldValue(activity.editorViewModel.viewId, "")
                                }
                            }

                            // Unlike signature and initial, a stamp has no visible-sign path: it
                            // is always stored, saved offline as "stamp.png" under the same
                            // conditions, and drawn with renderFieldBitmap.
                            CredentialFor.STAMP -> {
                                activity.editorViewModel.setStampImageBitmap(bitmap)
                                if (activity.editorViewModel.isAvailableOffline()) {
                                    activity.editorViewModel.accessCode?.let {
                                        bitmap.saveBitmapToSignFolder(
                                            it,
                                            "stamp.png",
                                            ZSSDKEditorUtil.getCurrentZuid()
                                        )
                                    }
                                }
                                activity.renderFieldBitmap(activity.editorViewModel.viewId, bitmap)
                                activity.updateFieldValue(activity.editorViewModel.viewId, "")
                            }

                            CredentialFor.INITIAL -> {
                                val isVisibleSignature = activity.editorViewModel.shouldUseVisibleSign()
                                if (isVisibleSignature) {
                                    // Initial mirrors the signature branch, but a visible initial
                                    // goes in the second slot of onSignatureSaved and the offline
                                    // file is "initial.png".
                                    activity.onSignatureSaved(null, bitmap, null)
                                } else {
                                    if (activity.editorViewModel.isAvailableOffline()) {
                                        activity.editorViewModel.accessCode?.let {
                                            bitmap.saveBitmapToSignFolder(
                                                it,
                                                "initial.png",
                                                ZSSDKEditorUtil.getCurrentZuid()
                                            )
                                        }
                                    }

                                    activity.editorViewModel.setInitialImageBitmap(bitmap)
                                    activity.placeSignatureBitmap(activity.editorViewModel.viewId, bitmap, false, false, false, false)
                                    activity.updateFieldValue(activity.editorViewModel.viewId, "")
                                }
                            }

                            CredentialFor.IMAGE -> {
                                val viewId = activity.editorViewModel.viewId
                                // A viewId of -1 skips the whole branch, so no file is written and
                                // no field is changed.
                                if (viewId != -1) {
                                    val field = activity.editorViewModel.fieldsMap[viewId]
                                    val fieldName = field?.fieldName.getStringOrDefault("")
                                    val file =
                                        activity.getCacheDirectory()
                                    // The timestamp makes the temp-file prefix
                                    // "<fieldName>_dd_MM_yyyy_HH_mm_ss", which keeps it at the
                                    // three-character minimum createTempFile needs even when
                                    // fieldName is "". createTempFile adds its own unique part
                                    // before ".png", so two images taken in the same second get
                                    // different files.
                                    val timeStamp =
                                        SimpleDateFormat(
                                            "dd_MM_yyyy_HH_mm_ss",
                                            Locale.ENGLISH
                                        ).format(Date())
                                    val tempFile = File.createTempFile(
                                        "${fieldName}_$timeStamp", ".png",
                                        file
                                    )
                                    bitmap.saveBitmapAsPng(tempFile.absolutePath)
                                    // The new path is written to the field, and that field object
                                    // is then stored both in fieldsMap and in the fields map of
                                    // the recipient at selectedRecipientPosition, so both lookups
                                    // hold the same path.
                                    field?.imagePath = tempFile.absolutePath
                                    activity.editorViewModel.fieldsMap[viewId] = field
                                    activity.editorViewModel.recipients[activity.editorViewModel.selectedRecipientPosition].fields[viewId] =
                                        field
                                    // receivedDocViewModel gets the bitmap separately from the
                                    // path stored above, before the field is redrawn.
                                    activity.receivedDocViewModel.saveImageField(bitmap, viewId)
                                    activity.renderFieldBitmap(viewId, bitmap)
                                }

                            }
                        }
                    }
                }
            }
            17 -> {
                value as DialogListener
                if (value.isPositiveClicked) {
                    // The analytics event is chosen by isSelfSign, and saveRequest then receives
                    // the localized save message and the resource's name-format options.
                    if (activity.editorViewModel.isSelfSign) {
                        activity.registerEventMediator(EventsName.CreateRequest.SAVE_SELF_SIGN_REQUEST)
                    } else {
                        activity.registerEventMediator(EventsName.CreateRequest.SAVE_OTHERS_SIGN_REQUEST)
                    }
                    val initiationMessage =
                        activity.getString(AppResources.string.zsign_sdk_document_editor_activity_draft_save_changes_message)
                    with(activity.editorViewModel) {
                        saveRequest(
                            initiationMessage,
                            activity.resources.getNameFormatOptions()
                        )
                    }
                } else {
                    // On a negative click the draft is marked unedited first, so the back press
                    // dispatched next runs with no pending edits flagged.
                    activity.editorViewModel.setDraftDocumentEdited(false)
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            18 -> {
                value as DialogListener
                if (value.isPositiveClicked) {
                    // prepareTemplateSave runs before the recipient check, so the emptiness test
                    // sees recipients as that call leaves them. With none, a non-cancelable error
                    // alert is shown and nothing is saved.
                    activity.prepareTemplateSave()
                    if (activity.editorViewModel.recipients.isEmpty()) {
                        activity.zsSdkUtil.showErrorAlert(
                            activity,
                            message = activity.getString(AppResources.string.zsign_sdk_document_editor_activity_no_recipient_found_message),
                            cancelable = false,
                            fragmentManager = activity.supportFragmentManager
                        )
                    } else
                        with(activity.templateViewModel) {
                            this.saveTemplate(
                                activity.getString(AppResources.string.zsign_sdk_document_editor_activity_draft_save_changes_message),
                                activity.resources.getNameFormatOptions()
                            )
                        }
                } else {
                    // As with type 17, declining clears the draft-edited flag before the back
                    // press.
                    activity.editorViewModel.setDraftDocumentEdited(false)
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            19 -> {
                value as DialogListener
                if (value.isPositiveClicked) {
                    // The sign-later URL opens only when redirection is allowed and the URL is
                    // neither null nor "". On a positive click the activity still returns
                    // RESULT_CANCELED and finishes whether or not a URL was opened.
                    if (activity.editorViewModel.isRedirectionAllowed) {
                        activity.editorViewModel.signLaterUrl?.let { url ->
                            if (url != "") {
                                activity.openUrlInCustomTab(url)
                            }
                        }
                    }
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }

            }
            20 -> {
                // Unlike the other dialog types, type 20 forwards the listener whatever button was
                // clicked and leaves the choice to onDialogPositiveClicked.
                val dialogListener = value as DialogListener
                activity.onDialogPositiveClicked(dialogListener)
            }
            21 -> {
                value as DialogListener
                if (value.isPositiveClicked) {
                    // Without a network the toast is shown and invoke returns at once, so no menu
                    // closing, event or payment call happens.
                    if (!isNetworkAvailable()) {
                        showCustomToast(
                            activity,
                            activity.getString(AppResources.string.zsign_sdk_no_network_message),
                            Toast.LENGTH_SHORT
                        )
                        return
                    } else {
                        // With a network, the options menu is closed, the MAKE_PAYMENT event is
                        // registered and the payment is started, in that order.
                        activity.closeOptionsMenu()
                        activity.registerEventMediator(EventsName.DocumentEditor.MAKE_PAYMENT)
                        activity.signingViewModel.initiatePayment(activity.getString(AppResources.string.zsign_sdk_document_editor_activity_payment_initiating_progress_message))
                    }
                }
            }
            22 -> {
                val templateState = value as NetworkState
                activity.networkHandler.handleTemplateState(templateState)
            }
            23 -> {
                val templateDetails = value as DomainTemplateDetails?
                activity.also {
                    // Title and send-button text come from the template, and the document is
                    // requested only when no payment field must be shown first.
                    it.supportActionBar?.title = templateDetails!!.templateName
                    it.updateSendButtonText(templateDetails!!.ownerId)
                }
                if (!activity.editorViewModel.shouldShowPaymentField())
                    activity.requestDocument(false)
            }
            else -> {
                // Any type number not matched above is read as a DialogListener and routed by
                // requestCode: 43 and 44 self-sign and 40 and 42 guest-sign, each with
                // "aadhaar_signing" or "emudhra_signing". Other codes, a negative click or a null
                // selectedCloudProvider do nothing.
                value as DialogListener
                if (value.isPositiveClicked) {
                    when (value.requestCode) {
                        43 -> {
                            activity.editorViewModel.selectedCloudProvider?.let { cloudProvider ->
                                activity.signingViewModel.selfSignViaEmudhraOrAadhaar(
                                    activity.getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                                    cloudProvider.cloudProviderId,
                                    "aadhaar_signing",
                                    activity.resources.getNameFormatOptions()
                                )
                            }
                        }
                        44 -> {
                            activity.editorViewModel.selectedCloudProvider?.let { cloudProvider ->
                                activity.signingViewModel.selfSignViaEmudhraOrAadhaar(
                                    activity.getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                                    cloudProvider.cloudProviderId,
                                    "emudhra_signing",
                                    activity.resources.getNameFormatOptions()
                                )
                            }
                        }

                        40 -> {
                            activity.editorViewModel.selectedCloudProvider?.let {
                                // The guest call takes the provider id before the progress message
                                // and no name-format options, while the self-sign calls above take
                                // the message first.
                                activity.signingViewModel.guestSignViaEmudhraOrAadhaar(
                                    it.cloudProviderId,
                                    activity.getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                                    "aadhaar_signing"
                                )
                            }
                        }

                        42 -> {
                            activity.editorViewModel.selectedCloudProvider?.let {
                                activity.signingViewModel.guestSignViaEmudhraOrAadhaar(
                                    it.cloudProviderId,
                                    activity.getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message),
                                    "emudhra_signing"
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
