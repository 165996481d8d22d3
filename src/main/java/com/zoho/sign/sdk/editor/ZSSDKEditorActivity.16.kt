package com.zoho.sign.sdk.editor

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.model.toDomainField
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.net.MalformedURLException
import java.net.URISyntaxException

import listener.EditorListener

class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    EditorListener, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener, ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    private var uploadingSnackBar: Snackbar? = null
    private val menuHolder: ZSSDKEditorMenuHolder

    override fun onRedirectRequested(isRedirect: Boolean) {
        signingHandler.handleRedirect(isRedirect)
    }

    fun updateRecipientState(recipient: RecipientInfo?) {
        val viewModel = editorViewModel
        if (recipient != null) {
            val alreadySigned = viewModel.getDocumentDetails()?.requestStatus
                ?.equals(RequestStatus.SIGNED.status, ignoreCase = true).booleanOrFalse()
                    || viewModel.getDocumentDetails()?.requestStatus
                ?.equals(RequestStatus.COMPLETED.status, ignoreCase = true).booleanOrFalse()
            // All parties count as done only when the status is signed or completed and the
            // percentage is exactly 100.0. A signed status at 99.9 falls through to the
            // per-recipient checks.
            if (alreadySigned && viewModel.getDocumentDetails()?.signPercentage == 100.0) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_already_signed_by_all_parties)
                showCustomToast(errorText, 0)
                // The list becomes INVISIBLE, so it keeps its layout space, while the divider
                // becomes GONE. Every hiding branch below keeps this same pairing.
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.MANUALLY_SIGNED.action || recipient.status == ActionStatus.SIGNED.action) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_already_signed_recipient)
                showCustomToast(errorText, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.AWAITING_FOR_SUBACTION.action || recipient.status == ActionStatus.MANAGER_ACTIONS_COMPLETED.action) {
                val recipientMessage = if (recipient.actionType == ActionType.MANAGE.type) {
                    getString(R.string.zsign_sdk_document_editor_activity_recipients_reviewed_already_message)
                } else {
                    getString(R.string.zsign_sdk_document_editor_activity_already_signed_recipient)
                }
                showCustomToast(recipientMessage, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.APPROVED.action) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_approved_already_message)
                showCustomToast(errorText, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            // These role values mark the recipient as a non-signer. The toast appears only when
            // the user also has nothing to sign, so a non-signer who still has to sign gets no
            // message.
            if (recipient.role == 1
                || recipient.role == 3
                || recipient.role == 6
            ) {
                viewModel.setNotSigner(true)
                if (viewModel.hasToSign().not()) {
                    val errorText = getString(R.string.zsign_sdk_document_editor_activity_intended_signer_message)
                    showCustomToast(errorText, 0)
                }
            } else {
                viewModel.setNotSigner(false)
            }
        }

        // A null recipient skips every check above, so this test relies on whatever not-signer
        // flag an earlier call left behind.
        if (viewModel.isNotSigner()) {
            binding.fieldsRecyclerView.visibility = View.INVISIBLE
            binding.editorImageFrameDividerLine.visibility = View.GONE
            return
        }

        // Template editing wins over the request-status rules below, but only with edit rights on
        // a template that isn't deleted. Otherwise it falls through to those rules. A missing
        // owner id is checked as an empty string.
        if (viewModel.isFromTemplate()) {
            val hasEditAccess = editorViewModel.getUserDetail()?.isTemplateEditAllowed(
                templateViewModel.getTemplateDetailsLiveData().value?.ownerId.getStringOrDefault("")
            )
            if (hasEditAccess.booleanOrFalse() && !viewModel.getTemplateDetails()?.isDeleted.booleanOrFalse()) {
                binding.fieldsRecyclerView.visibility = View.VISIBLE
                binding.editorImageFrameDividerLine.visibility = View.VISIBLE
                // A null recipient passes false here, since null never equals 0.
                updateFieldList(this, viewModel.getFieldTypeList().value, recipient?.role == 0, 2)
                return
            }
        }

        val requestStatus = viewModel.getDocumentDetails()?.requestStatus
        // The list is hidden if the user still has to sign, or the send button was clicked, or the
        // request is past draft/correction. The one exception is a self-sign request in progress
        // whose first recipient has signing initiated. The index lookup runs only after the
        // self-sign and in-progress checks pass.
        val shouldHideFieldList = viewModel.hasToSign() ||
                (!(requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.CORRECTION.status || requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) &&
                        !(viewModel.isSelfSign() && requestStatus == RequestStatus.IN_PROGRESS.status &&
                                viewModel.getRecipients()[0].status == ActionStatus.SIGNING_INITIATED.action)) ||
                viewModel.isSendButtonClicked()

        if (shouldHideFieldList) {
            binding.fieldsRecyclerView.visibility = View.INVISIBLE
            binding.editorImageFrameDividerLine.visibility = View.GONE
            return
        }

        binding.fieldsRecyclerView.visibility = View.VISIBLE
        binding.editorImageFrameDividerLine.visibility = View.VISIBLE
        updateFieldList(this, viewModel.getFieldTypeList().value, recipient?.role == 0, 2)
    }

    fun updateMenuRights(isVisible: Boolean) {
        val currentDocument: DomainDocumentDetails? = receivedDocViewModel.getDocumentDetailsLiveData().value
        // Only the first action decides approver status. A null document or an empty action list
        // yields null, which counts as not an approver.
        val recipientType: String? = currentDocument?.actions?.firstOrNull()?.actionType
        menuHolder.setForwardAndAskVisibility(isVisible, recipientType == RecipientActionType.APPROVER.type)
    }

    /**
     * The touch listener takes over the widget's touches for dragging fields and never calls
     * performClick, hence the suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun setupDragListener(widget: View) {
        widget.setOnTouchListener { v, event -> onFieldTouch(this, v, event) }
    }

    @Throws(MalformedURLException::class, URISyntaxException::class)
    fun appendRequestParams(baseUrl: String): String {
        var finalUrl: String = baseUrl
        // The trailing slash goes in before any query parameter, so "a/b" becomes "a/b/" and then
        // gets request_id and action_id as enabled. A missing id is sent as an empty value.
        if (finalUrl.endsWith("/").not()) {
            finalUrl = "$finalUrl/"
        }
        val viewModel = editorViewModel
        if (viewModel.getAppendRequestId()) {
            finalUrl = addQueryParameter(finalUrl, "request_id", viewModel.getRequestId().getStringOrDefault(""))
        }
        if (viewModel.getAppendActionId()) {
            finalUrl = addQueryParameter(finalUrl, "action_id", viewModel.getActionId2().getStringOrDefault(""))
        }
        return finalUrl
    }

    fun updateMenuFlags(visible: Boolean) {
        val currentDocument: DomainDocumentDetails? = receivedDocViewModel.getDocumentDetailsLiveData().value
        val recipientType: String? = currentDocument?.actions?.firstOrNull()?.actionType
        menuHolder.setRejectAndDoNotApproveVisibility(visible, recipientType == RecipientActionType.APPROVER.type)
    }

    override fun onOtpSubmitted(value: Int, otp: String, secretNum: String?) {
        signingHandler.submitOtp(value, otp, secretNum)
    }

    fun hideVisibleSignatureFragment() {
        // Nothing changes unless the visible-signature fragment is present, so calling this when
        // it is already hidden is harmless.
        if (supportFragmentManager.findFragmentByTag("visible_signature_fragment") != null) {
            binding.editorContainer.visibility = View.VISIBLE
            binding.fragmentContainerView.visibility = View.GONE
            // Pop back to the first back stack entry
            supportFragmentManager.apply {
                // getBackStackEntryAt(0) throws on an empty back stack, hence the count guard.
                if (backStackEntryCount > 0) U(getBackStackEntryAt(0).id, false)
            }
        }
    }

    fun showPaymentOrSessionDialog() {
        // Once a session has started, the timeout dialog is shown instead of the payment prompt.
        // Neither dialog can be cancelled, so the user must press a button.
        if (editorViewModel.isSessionStarted()) {
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_error),
                details = getString(R.string.zsign_sdk_document_editor_activity_session_time_out_message),
                positiveButtonText = getString(R.string.zsign_sdk_ok),
                isCancelable = false,
                fragmentManager = supportFragmentManager,
                callback = { onSessionTimeOutOk() }
            )
        } else {
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_document_editor_activity_payment_conformation_header_text),
                details = String.format(
                    getString(R.string.zsign_sdk_document_editor_activity_payment_conformation_message),
                    editorViewModel.getPaymentFieldDetails().defaultValue
                ),
                negativeButtonText = getString(R.string.zsign_sdk_cancel),
                positiveButtonText = getString(R.string.zsign_sdk_make_payment),
                isCancelable = false,
                fragmentManager = supportFragmentManager,
                callback = { openUrlForPayment() }
            )
        }
    }

    fun addCheckboxField(field: DomainFieldModel, fieldPosition: Int, namePrefix: String) {
        val viewModel = editorViewModel
        val finalField = field.toDomainField().apply {
            fieldPosId = fieldPosition
            fieldName = namePrefix
            fieldLabel = namePrefix
            readOnly = false
        }
        // Default sub fields sit at half the pager size, on the current page. Integer division
        // runs before the float conversion, so a width of 1081 gives 540f, not 540.5f.
        val subFields = viewModel.buildDefaultSubFields(
            (viewModel.viewPagerWidth / 2).toFloat(),
            (viewModel.viewPagerHeight / 2).toFloat(),
            binding.editorViewPager.currentItem,
            resources.getString(R.string.zsign_sdk_document_editor_activity_checkbox_field_name)
        )
        // Every sub field shares the same finalField, whose name and label are both the prefix. A
        // null field type position is passed as 0.
        subFields.forEach {
            addSubFieldToEditor(
                this, it.xValue, it.yValue, it.width, it.height,
                finalField, field.fieldTypePosition.unboxIntOrZero(),
                it, viewModel.isFirstRecipientEditable(), 128
            )
        }
    }

    fun showUploadingSnackBar(message: String) {
        // An indefinite snackbar never closes by itself. It is kept in uploadingSnackBar so it can
        // be dismissed later, and maxLines is raised so long messages wrap instead of being cut.
        val snackbar = Snackbar.make(binding.editorContainer, message, Snackbar.LENGTH_INDEFINITE).also {
            it.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
        }
        uploadingSnackBar = snackbar
        snackbar.show()
    }

    fun addRadioButtonField(field: DomainFieldModel, fieldPosition: Int, namePrefix: String) {
        val viewModel = editorViewModel
        val finalField = field.toDomainField().apply {
            fieldPosId = fieldPosition
            fieldName = namePrefix
            fieldLabel = namePrefix
            readOnly = false
        }
        val subFields = viewModel.buildDefaultSubFields(
            (viewModel.viewPagerWidth / 2).toFloat(),
            (viewModel.viewPagerHeight / 2).toFloat(),
            binding.editorViewPager.currentItem,
            resources.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name)
        )
        // Same placement as addCheckboxField, with the radio button default name for the sub
        // fields.
        subFields.forEach {
            addSubFieldToEditor(
                this, it.xValue, it.yValue, it.width, it.height,
                finalField, field.fieldTypePosition.unboxIntOrZero(),
                it, viewModel.isFirstRecipientEditable(), 128
            )
        }
    }

}
