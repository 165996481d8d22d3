package com.zoho.sign.sdk.editor

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorDropDownBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import com.zoho.sign.sdk.views.ZSSDKZoomView
import h.c_2
import q.B0_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ZSSDKEditorActivity : ZSSDKBaseActivity(),
    FieldItemClickListener,
    ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener,
    ZSSDKEditorPopupMenuClickHandler,
    B0_2,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    private lateinit var dragState: DragState
    private lateinit var menuHolder: ZSSDKEditorMenuHolder
    private lateinit var credentialCreationActivityLauncher: c_2<ZSSDKCredentialCreationResultContract.CredentialCreationMeta>

    companion object {

        // Handles a tap on an editor field. It auto-fills profile, date and image fields, or opens
        // the matching input sheet while the field is still empty.
        fun handleFieldClick(
            activity: ZSSDKEditorActivity,
            binding: ZsSdkEditorFieldLayoutBinding,
            dateFormat: String?,
            nameType: String?,
            title: String?
        ) {
            // Every click is ignored while a visible-sign field is in progress. This return comes
            // before the animation is cleared.
            if (activity.editorViewModel.isVisibleSignFieldInProgress)
                return
            val fieldView = binding.root
            val fieldId = fieldView.id
            // The selected recipient position must be a valid index here, because indexing throws
            // when it is out of range. A field id that is not found skips straight to clearing the
            // animation.
            val field =
                activity.editorViewModel.recipients[activity.editorViewModel.selectedRecipientPosition].fields.get(
                    fieldId
                )
            if (field != null) {
                activity.dragState.setFieldView(fieldView)
                activity.editorViewModel.setViewId(fieldId)
                val fieldTextBox = findFieldTextBox(fieldView)
                val fieldContainer = findFieldContainer(fieldView)
                val fieldTypeName = field.fieldTypeName
                val fieldValue = getFirstNonEmptyValue(field, null)

                val value =
                    when (fieldTypeName) {
                        "Company" -> {
                            // Host and guest signers take profile values from the view model.
                            // Every other signer uses the logged-in user's profile.
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.company
                            else
                                activity.editorViewModel.company
                        }

                        "Jobtitle" -> {
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.jobTitle
                            else
                                activity.editorViewModel.job
                        }

                        "Name" -> {
                            val firstName = if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.firstName else activity.editorViewModel.userDetail?.userProfile?.firstName
                            val lastName = if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.lastName else activity.editorViewModel.userDetail?.userProfile?.lastName
                            if (nameType == "FIRST_NAME")
                                firstName
                            else if (nameType == "LAST_NAME")
                                lastName
                            else
                                if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.fullName else "$firstName $lastName".trim()
                        }

                        "Email" -> {
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.email
                            else
                                activity.editorViewModel.email
                        }

                        in arrayOf<String?>("Signature", "Initial", "Stamp") -> {
                            var bitmapRef =
                                when (fieldTypeName) {
                                    "Signature" -> activity.editorViewModel.signatureImageBitmap ?: activity.editorViewModel.visibleSignSignatureBitmap
                                    "Initial" -> activity.editorViewModel.initialImageBitmap ?: activity.editorViewModel.visibleSignInitialBitmap
                                    else -> activity.editorViewModel.stampImageBitmap
                                }

                            if (bitmapRef != null) {
                                // With visible sign on and no drawn signature or initial, the
                                // bitmap came from the visible-sign fallback. The field is only
                                // selected, not filled, and the input-sheet step below is skipped.
                                // Stamp has no visible-sign fallback, so it is left out.
                                if (activity.editorViewModel.shouldUseVisibleSign() && fieldTypeName != "Stamp" && activity.editorViewModel.signatureImageBitmap == null && activity.editorViewModel.initialImageBitmap == null) {
                                    activity.selectField(
                                        fieldId,
                                        fieldTypeName.getStringOrDefault("")
                                    )
                                    binding.editorFieldContainer.clearAnimation()
                                    return
                                }
                                fieldTextBox.hint = ""
                                fieldTextBox.background = BitmapDrawable(activity.resources, bitmapRef)
                                activity.applyImageToField(fieldView, fieldContainer, field, bitmapRef)
                                activity.updateFieldValue(fieldId, "")
                                // The container stops taking clicks so a second tap does not
                                // reopen a sheet for a filled image field. Dragging stays
                                // available through the listener.
                                fieldContainer.isClickable = false
                                activity.setupDragListener(fieldView)
                                ""
                            }
                            else
                                null
                        }

                        "Date" -> {
                            val date = Date()
                            // With no format given, MM/dd/yyyy in the default locale gives a
                            // two-digit month and day and a four-digit year, separated by slashes.
                            val dateFormatUsed = SimpleDateFormat(dateFormat
                                ?: "MM/dd/yyyy", Locale.getDefault())
                            val formattedField = dateFormatUsed.format(date)
                            // The stored value is the current time in milliseconds as a decimal
                            // string. The shown text is the formatted form.
                            activity.updateFieldValue(fieldId, date.time.toString())
                            formattedField
                        }

                        else -> {
                            null
                        }
                    }
                // Image fields return "" once applied, so they fail this check and get no text
                // overlay. A null value also skips this block.
                if (value != null && (fieldTypeName == "Date" || value.trim()
                        .isNotEmpty())
                ) {
                    fieldContainer.background = activity.getDrawable(
                        com.zoho.sign.sdk.R.drawable.sign_sdk_rect_enabled_dotted_box
                    )
                    // A date field already stored its milliseconds at the date step, and the
                    // formatted text must not overwrite that stored value.
                    if (fieldTypeName != "Date") activity.updateFieldValue(fieldId, value)
                    activity.showFieldValue(fieldId, fieldContainer, value, false)
                    activity.editorViewModel.fieldUpdated.o(true)
                    // For a signer who is neither host nor guest, the received-document view model
                    // is told of the update too, except for dates.
                    if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest && fieldTypeName != "Date"){
                        activity.receivedDocViewModel.updateField(fieldId, null)
                    }
                }
                // Only fields that are still empty open their input sheet
                val allowDialogFields =
                    when (fieldTypeName) {

                        "Signature" ->
                            activity.editorViewModel.signatureImageBitmap == null &&
                                    activity.editorViewModel.visibleSignSignatureBitmap == null

                        "Initial" ->
                            activity.editorViewModel.initialImageBitmap == null &&
                                    activity.editorViewModel.visibleSignInitialBitmap == null

                        // Stamp never uses visible sign selection
                        "Stamp" ->
                            activity.editorViewModel.stampImageBitmap == null

                        else -> true
                    }
                // A sheet opens only when no value was filled in and no image exists. For example,
                // a Name field whose profile name is blank yields "", which falls through to the
                // text dialog.
                if (allowDialogFields && value.isNullOrEmpty()) {
                    when (fieldTypeName) {
                        "Signature" -> activity.openSignatureOrInitialSheet(fieldId, fieldTypeName)
                        "Initial" -> activity.openSignatureOrInitialSheet(fieldId, fieldTypeName)
                        "Dropdown" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            // The prefill is the stored value when it is not blank and the field
                            // default when it is blank. It is null when there is no stored value.
                            val defaultValue =
                                if (fieldValue != null)
                                    (if (fieldValue.isBlank()) field.defaultValue else fieldValue)
                                else
                                    null
                            val dropDownValueList = field.dropdownValues
                            // The tag lookup keeps rapid taps from stacking a second dropdown
                            // sheet.
                            if (activity.supportFragmentManager.E("dropDownSheet") == null) {
                                val dropDownList = ArrayList<String>()
                                if (!dropDownValueList.isNullOrEmpty()) {
                                    for (dropDownValue in dropDownValueList) {
                                        dropDownList.add(dropDownValue.dropdownValue.getStringOrDefault(""))
                                    }
                                }
                                val dropDownSheet = ZSSDKEditorDropDownBottomSheetDialogFragment()
                                val bundle = Bundle()
                                bundle.putStringArrayList("list", dropDownList)
                                bundle.putString("title", title)
                                bundle.putString("defaultValue", defaultValue)
                                dropDownSheet.arguments = bundle
                                dropDownSheet.show(activity.supportFragmentManager, "dropDownSheet")
                            }
                        }
                        "Attachment" -> activity.showAttachmentSheet(field.attachmentList, field.fieldId)
                        "Image" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            // Modes that are absent count as not allowed.
                            val allowedCapture =
                                activity.receivedDocViewModel.allowedImageFieldModes()?.capture.booleanOrFalse()
                            val allowedUpload =
                                activity.receivedDocViewModel.allowedImageFieldModes()?.upload.booleanOrFalse()
                            val credentialChooser = CredentialUpdateChooserBottomSheet()
                            val bundle = Bundle()
                            bundle.putSerializable("argument_chooser_for", CredentialFor.IMAGE)
                            bundle.putBoolean("is_allowed_upload", allowedUpload)
                            bundle.putBoolean("is_allowed_capture", allowedCapture)
                            credentialChooser.arguments = bundle
                            credentialChooser.show(
                                activity.supportFragmentManager,
                                "bottom_sheet_credential_update_chooser"
                            )
                        }
                        "Stamp" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            CredentialUpdateChooserBottomSheet.showStampChooser(
                                activity.supportFragmentManager
                            )
                        }
                        "CustomDate" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            ZSSDKDatePickerBottomSheet.showDatePicker(activity.supportFragmentManager,title,fieldValue,null,dateFormat)
                        }
                        "Formula" -> {

                        }
                        else -> {
                            // Text-like fields need a title, and without one nothing opens.
                            if (title != null) {
                                activity.editorViewModel.setViewId(fieldId)
                                val defaultValue =
                                    fieldTypeName.getStringOrDefault("")
                                val prefilledValue =
                                    if (fieldValue != null) (if (fieldValue.isBlank()) field.defaultValue else fieldValue)
                                    else null

                                activity.showEditTextDialog(
                                    title,
                                    defaultValue,
                                    prefilledValue,
                                    field.validation,
                                    field.textFieldProperty?.maxFieldLength
                                        ?: 2048
                                )
                            }
                        }
                    }
                }
            }
            // This runs on every path that does not return early.
            binding.editorFieldContainer.clearAnimation()
        }

        fun updateDocumentDetails(
            activity: ZSSDKEditorActivity,
            documentDetails: DomainDocumentDetails
        ) {
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.v(documentDetails.requestName)
            }
            with(activity.editorViewModel) {
                if (documentDetails.actions.isNotEmpty()) {
                    // Print-and-sign shows only for an in-progress request that allows manual
                    // signing, has no payment and does not use visible sign.
                    activity.menuHolder.printAndPhysicallySign?.isVisible =
                        documentDetails.isManualSigningAllowed && documentDetails.requestStatus == RequestStatus.IN_PROGRESS.status && !requestInfo().hasPayment && !shouldUseVisibleSign()

                    // Only the first action decides the menu state below.
                    val firstOrdinal = documentDetails.actions.firstOrNull()


                    firstOrdinal?.let {
                        // Once this action is finished, the sign and approval menu items are
                        // hidden. The action status is then written into the request status of the
                        // document details that receivedDocViewModel currently holds.
                        if (it.actionStatus == ActionStatus.SIGNED.action ||
                            it.actionStatus == ActionStatus.REJECTED.action ||
                            it.actionStatus == ActionStatus.FORWARDED.action ||
                            it.actionStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action ||
                            it.actionStatus == ActionStatus.MANUALLY_SIGNED.action ||
                            it.actionStatus == ActionStatus.OFFLINE_SIGNED.action

                        ) {

                            activity.menuHolder.printAndPhysicallySign?.isVisible = false
                            activity.menuHolder.hideApprovalMenuItems()
                            // This shadows the parameter, so the write below goes to the view
                            // model's copy, not the argument.
                            val documentDetails =
                                activity.receivedDocViewModel.documentDetailsLiveData().e()


                            documentDetails?.requestStatus = it.actionStatus

                        } else {
                            // In-person signing hides the approval items even while the action is
                            // still open.
                            if (viewType == ActionStatus.IN_PERSON_SIGN.action) {
                                activity.menuHolder.hideApprovalMenuItems()
                            }
                        }
                    }

                }
            }

            // Unlike handleFieldClick, an out-of-range position here skips setting the recipient
            // fields instead of throwing.
            val recipient =
                activity.editorViewModel.recipients.getOrNull(activity.editorViewModel.selectedRecipientPosition)

            recipient?.recipientFields?.let { fields ->
                activity.signingViewModel.setRecipientFields(fields.values.toList())
            }

            // The document is requested only after the title, menus and recipient fields are
            // updated.
            activity.requestDocument(false)
        }

        // Builds the credential-creation request, with a name prefill that depends on the signer
        // role.
        fun launchCredentialCreation(
            activity: ZSSDKEditorActivity,
            credentialFrom: CredentialFrom,
            credentialFor: CredentialFor
        ) {
            // For self-sign the name is the profile first and last name, trimmed, so "Ann" and ""
            // give "Ann". A host gets fullName, and anyone else gets an empty string.
            val userFullName: String? = if (activity.editorViewModel.isSelfSign) {
                "${
                    (activity.editorViewModel.userDetail?.userProfile?.firstName)
                        .getStringOrDefault("")
                } ${
                    (activity.editorViewModel.userDetail?.userProfile?.lastName)
                        .getStringOrDefault("")
                }".trim()
            } else {
                if (activity.editorViewModel.isHost) {
                    activity.editorViewModel.fullName
                }else{
                    ""
                }
            }
            val meta = ZSSDKCredentialCreationResultContract.CredentialCreationMeta(
                credentialFor = credentialFor,
                credentialFrom = credentialFrom,
                userFullName = userFullName
            )
            activity.credentialCreationActivityLauncher.a(meta, null)
        }

        // Asks whether to save a draft. Only the "Yes" button runs saveDraft.
        fun showSaveDraftDialog(activity: ZSSDKEditorActivity) {
            ZSSDKAlertDialogHelper.showAlertDialog(
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_draft_conformation_header_text),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_save_draft_message),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_no),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_yes),
                true,
                activity.supportFragmentManager,
                { activity.saveDraft() }
            )
        }
    }
}
