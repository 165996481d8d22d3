package com.zoho.sign.sdk.editor

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.e0_2
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKFieldListAdapter
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorFieldManager
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuController
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorResultCode
import com.zoho.sign.sdk.editor.util.ZSSDKEditorSigningHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorDownloadViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKVisibleSignatureViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.clearCacheFolder
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.views.ZSSDKZoomView
import q.B0_2

/**
 * Hosts the document editor and implements the listener interfaces of its sheets, dialogs and
 * adapters, so each of those reports back to this single activity.
 */
class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Measures the field text box of the given view and returns its size including
         * its padding and the extra [padding] given in dp.
         */
        @JvmStatic
        fun measurePaddedSize(view: View, padding: Int): Pair<Int, Int> {
            // The padding is read from the field text box, not from the outer view, so the size
            // follows the inner box.
            val paddingLeft = view.findFieldTextBox().paddingLeft
            val paddingRight = view.findFieldTextBox().paddingRight
            val horizontalPadding = paddingRight + paddingLeft
            val paddingTop = view.findFieldTextBox().paddingTop
            val paddingBottom = view.findFieldTextBox().paddingBottom
            val verticalPadding = paddingBottom + paddingTop
            // Measuring must come before measuredWidth and measuredHeight are read, otherwise they
            // hold the values from the last layout pass.
            view.findFieldTextBox().measure(WRAP_CONTENT, WRAP_CONTENT)
            // The extra padding is added once per axis, not once per side. With a measured width
            // of 100, left and right padding of 8 each and a converted padding of 24, the width is
            // 100 + 16 + 24 = 140.
            val width = view.findFieldTextBox().measuredWidth + horizontalPadding + padding.toPixels().toInt()
            val height = view.findFieldTextBox().measuredHeight + verticalPadding + padding.toPixels().toInt()
            return width to height
        }

        /**
         * Rebuilds the editor after its state has changed. A view-only editor just reloads its
         * fields; otherwise fields, field state and page state are reset and the cache folder for
         * the request is cleared.
         */
        @JvmStatic
        fun refreshEditorState(activity: ZSSDKEditorActivity) {
            val viewModel = activity.editorViewModel
            if (viewModel.isViewOnly()) {
                activity.fieldManager.reloadFields()
            } else {
                activity.fieldManager.resetFields()
                viewModel.resetFieldState()
                viewModel.resetPageState()
                activity.clearCacheFolder(viewModel.getRequestId().orDefault(""))
            }
            // The views are refreshed only after the reset, so they read the reset state.
            activity.refreshEditorView()
            activity.updateMenuVisibility()
            activity.updatePageCountView()
            updateActionBar(activity, "", viewModel.getActionType(), viewModel.isViewOnly(), null, 24)
            // The redirect runs last and only when it is enabled and the URL is neither null nor
            // empty.
            if (activity.editorViewModel.isRedirectEnabled()) {
                val url = activity.editorViewModel.getRedirectUrl()
                if (url.isNullOrEmpty().not()) {
                    activity.loadRedirectUrl(url!!)
                }
            }
        }

        /**
         * Updates the field list from the source fieldList
         */
        @JvmStatic
        fun updateFieldList(activity: ZSSDKEditorActivity, fieldList: List<DomainFieldType>?, hasSignWelcomePage: Boolean, configBitmask: Int) {
            // This is 1 only when there are no recipients and the document is not a bulk send;
            // that case gets its own removal rules below.
            val pageLayoutCount = if ((activity.editorViewModel.getRecipientCount() == 0) && !activity.editorViewModel.isBulkSend()) 1 else 0
            // Bit 4 of the flags turns the checkout field off
            val hasWelcomeFeature = if ((configBitmask.and(4)) == 0) hasSignWelcomePage else false
            // A null or empty list leaves the adapter's current list unchanged.
            if (!fieldList.isNullOrEmpty()) {
                val allowBulkSend = activity.editorViewModel.isBulkSend()
                val isAttachmentEnabled = activity.editorViewModel.getCurrentUser()?.features?.isAttachmentFieldEnabled.booleanOrFalse()
                val sortedFieldList = fieldList.map { field ->
                    val fieldName = field.fieldTypeName
                    val fieldResourcePair = ZSSDKEditorUtil.getFieldIconResource(fieldName)
                    // Field names that have no icon resource get position -1 and are dropped by
                    // the filter below.
                    val position = fieldResourcePair?.first ?: -1
                    var mandatory = field.isMandatory
                    // Every field except position 8 has its mandatory flag overridden: it is true
                    // unless the position is 12. Only position 8 keeps the flag from the source
                    // field.
                    if (position != 8) {
                        mandatory = position != 12
                    }
                    DomainFieldModel(field.fieldTypeId, field.fieldCategory, mandatory, field.fieldTypeName, ZSSDKEditorUtil.getFieldWidgetName(fieldResourcePair?.first ?: -1), fieldResourcePair?.first ?: -1, fieldResourcePair?.second ?: -1)
                }.sortedBy { it.fieldTypePosition }.filter { it.fieldTypePosition != -1 && it.fieldDrawableResource != -1 }
                // Removals are made on this copy so that the list being iterated is never changed
                // during the forEach.
                val filteredFieldList = ArrayList<DomainFieldModel>()
                filteredFieldList.addAll(sortedFieldList)
                sortedFieldList.forEach { field ->
                    if (allowBulkSend) {
                        // Bulk send removes these seven types whatever the other flags say.
                        if ((field.fieldTypeName == "Dropdown") || (field.fieldTypeName == "Attachment") || (field.fieldTypeName == "Image") || (field.fieldTypeName == "CustomDate") || (field.fieldTypeName == "Checkboxgroup") || (field.fieldTypeName == "Checkout") || (field.fieldTypeName == "Radiogroup")) {
                            filteredFieldList.remove(field)
                        }
                    } else {
                        if (pageLayoutCount == 1) {
                            // With no recipients, Attachment, Image and Checkout are always
                            // removed.
                            if ((field.fieldTypeName == "Attachment") || (field.fieldTypeName == "Image") || (field.fieldTypeName == "Checkout")) {
                                filteredFieldList.remove(field)
                            }
                        } else {
                            // With recipients, Attachment depends on the current user's feature
                            // flag, which counts as false when the user or features are null, and
                            // Checkout depends on hasWelcomeFeature.
                            if (isAttachmentEnabled.not() && (field.fieldTypeName == "Attachment")) {
                                filteredFieldList.remove(field)
                            }
                            if (hasWelcomeFeature.not() && (field.fieldTypeName == "Checkout")) {
                                filteredFieldList.remove(field)
                            }
                        }
                    }
                }
                // Nothing is submitted while the adapter is null.
                activity.fieldListAdapter?.submitList(filteredFieldList)
            }
        }
    }

    private lateinit var _editorBinding: ActivityZsSdkEditorBinding

    // Badge drawable for main menu fields icon
    private var _fieldsBadgeDrawable: BadgeDrawable? = null

    // UI state
    private var editorPopup: PopupWindow? = null
    private var fieldListAdapter: ZSSDKFieldListAdapter? = null

    lateinit var fieldManager: ZSSDKEditorFieldManager

    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null

    lateinit var menuController: ZSSDKEditorMenuController

    lateinit var networkHandler: ZSSDKEditorNetworkHandler

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    lateinit var signingHandler: ZSSDKEditorSigningHandler

    private var uploadingSnackBar: Snackbar? = null

    /**
     * This one is obtained through viewModels(), so it is scoped to the activity. The lazily built
     * models below are constructed directly, so every activity instance gets new ones.
     */
    private val visibleSignatureViewModel by viewModels<ZSSDKVisibleSignatureViewModel>()

    /**
     * Built lazily because applicationContext is not available while the activity's fields are
     * initialised.
     */
    val editorViewModel: ZSSDKEditorViewModel by lazy { ZSSDKEditorViewModel(applicationContext, editorActivityAccessor = this) }

    private val downloadViewModel by lazy { ZSSDKEditorDownloadViewModel(applicationContext, editorActivityAccessor = this) }

    private val signingViewModel by lazy { ZSSDKEditorSigningViewModel(applicationContext, editorActivityAccessor = this) }

    val sentDocViewModel: ZSSDKEditorSentDocViewModel by lazy { ZSSDKEditorSentDocViewModel(applicationContext, editorActivityAccessor = this) }

    val receivedDocViewModel: ZSSDKEditorReceivedDocViewModel by lazy { ZSSDKEditorReceivedDocViewModel(applicationContext, editorActivityAccessor = this) }

    val templateViewModel: ZSSDKEditorTemplateViewModel by lazy { ZSSDKEditorTemplateViewModel(applicationContext, editorActivityAccessor = this) }

    private val dragState: DragState = DragState()

    private val menuHolder: ZSSDKEditorMenuHolder = ZSSDKEditorMenuHolder()

    private val dialogInterfaceToCloseActivity: () -> Unit = { finish() }

    /**
     * Launchers must be registered before the activity is started, which is why they are property
     * initialisers. The handlers they forward to must already be initialised when a result
     * arrives.
     */
    private val attachmentActivityLauncher = registerForActivityResult(e0_2(5)) { result ->
        networkHandler.onAttachmentResult(result)
    }

    private val credentialCreationActivityLauncher = registerForActivityResult(ZSSDKCredentialCreationResultContract()) { result ->
        signingHandler.onCredentialCreationResult(result)
    }

    private val editFieldActivityLauncher = registerForActivityResult(e0_2(5)) { result ->
        fieldManager.onEditFieldResult(result)
    }

    /**
     * Always enabled, so every back press goes through this logic instead of the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val model = editorViewModel
            val activity = this@ZSSDKEditorActivity
            // When the model asks to close directly, the activity finishes without setting any
            // result.
            if (!model.shouldCloseDirectly()) {
                if (model.isEditingDocument()) {
                    if (model.hasUnsavedChanges()) {
                        val header = activity.getString(R.string.zsign_sdk_document_editor_activity_draft_conformation_header_text)
                        val message = activity.getString(R.string.zsign_sdk_document_editor_activity_save_draft_message)
                        val negativeText = activity.getString(R.string.zsign_sdk_no)
                        val positiveText = activity.getString(R.string.zsign_sdk_yes)
                        ZSSDKAlertDialogHelper.showConfirmationDialog(header, message, negativeText, positiveText, false,
                            activity.supportFragmentManager, { dialogListener -> onExitDialogResult(activity, dialogListener) })
                        // Returning keeps the activity open; what happens next is left to
                        // onExitDialogResult.
                        return
                    }
                    if (model.isSaveInitiated() && model.isSaveCompleted()) {
                        val message = activity.getString(R.string.zsign_sdk_template_saved_message)
                        finishWithResult(activity, message, null, activity.editorViewModel.getTemplateId(),
                            ZSSDKEditorResultCode.TEMPLATE_SAVED.code, 2)
                    }
                }
                val details = model.getDocumentDetails()
                val requestStatus = details?.requestStatus.orDefault("")
                if (requestStatus != RequestStatus.DRAFT.status
                    && requestStatus != RequestStatus.MANUALLY_SIGNING_CORRECTION.status
                    && requestStatus != RequestStatus.CORRECTION.status) {
                    if (requestStatus == RequestStatus.IN_PROGRESS.status) {
                        // Only the first recipient is checked, so the list must not be empty here.
                        if (model.isBulkSend() && model.getRecipients()[0].status == ActionStatus.SIGNING_INITIATED.action) {
                            if (model.hasUnsavedChanges()) {
                                showExitConfirmation(activity)
                                return
                            }
                            activity.setResult(0)
                        } else if (model.isSigner()) {
                            if (model.hasActionResult()) {
                                if (model.isActionSuccessful()) {
                                    // For signers, 93 is set for a successful action result and 95
                                    // for a failed one.
                                    activity.setResult(93)
                                } else {
                                    activity.setResult(95)
                                }
                            }
                            // A pending action in a view that is not view-only asks for
                            // confirmation. The approver and manage action types get their own
                            // header and message, and every other type gets the signing text.
                            if (activity.receivedDocViewModel.hasPendingAction() && !model.isViewOnly()) {
                                val header: String
                                val message: String
                                if (!TextUtils.isEmpty(activity.editorViewModel.getActionType())
                                    && activity.editorViewModel.getActionType() == ActionType.APPROVER.type) {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_approving_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_approving_message)
                                } else if (!TextUtils.isEmpty(activity.editorViewModel.getActionType())
                                    && activity.editorViewModel.getActionType() == ActionType.MANAGE.type) {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_reviewing_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_reviewing_message)
                                } else {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_signing_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_signing_message)
                                }
                                val negativeText = activity.getString(R.string.zsign_sdk_no)
                                val positiveText = activity.getString(R.string.zsign_sdk_yes)
                                ZSSDKAlertDialogHelper.showConfirmationDialog(header, message, negativeText, positiveText, false,
                                    activity.supportFragmentManager, { dialogListener -> onExitDialogResult(activity, dialogListener) })
                                return
                            }
                        }
                    }
                } else {
                    // Draft, manual signing correction and correction requests reach this branch.
                    if (model.hasUnsavedChanges()) {
                        showExitConfirmation(activity)
                        return
                    }
                    if (model.isSaveInitiated()) {
                        if (model.isSaveCompleted()) {
                            val message = activity.getString(R.string.zsign_sdk_draft_document_saved_message)
                            finishWithResult(activity, message, activity.editorViewModel.getRequestId(), null,
                                ZSSDKEditorResultCode.REQUEST_SAVED.code, 4)
                        } else {
                            val currentDetails = model.getDocumentDetails()
                            // A save that was started but has not completed still returns 47 for a
                            // correction request.
                            if (currentDetails?.requestStatus.orDefault("") == RequestStatus.CORRECTION.status) {
                                activity.setResult(47)
                            }
                        }
                    } else {
                        val currentDetails = model.getDocumentDetails()
                        if (currentDetails?.requestStatus.orDefault("") == RequestStatus.CORRECTION.status) {
                            activity.setResult(47)
                        } else {
                            activity.setResult(0)
                        }
                    }
                }
                // Activity.setResult keeps only the last value, so an action result replaces any
                // code set above.
                if (model.hasActionResult()) {
                    if (model.isActionSuccessful()) {
                        activity.setResult(93)
                    } else {
                        activity.setResult(95)
                    }
                }
            }
            // Every path that did not return above ends here.
            this@ZSSDKEditorActivity.finish()
        }
    }

    private val writePermissionRequestLauncher = registerForActivityResult(e0_2(4)) { isGranted ->
        networkHandler.onWritePermissionResult(isGranted)
    }
}
