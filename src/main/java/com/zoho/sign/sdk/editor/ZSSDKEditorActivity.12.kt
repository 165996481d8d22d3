package com.zoho.sign.sdk.editor

import android.content.Context
import android.print.PrintManager
import android.view.View

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintDocumentBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.attachBadge
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.util.ZSSDKDocumentPrintAdapter
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.util.Calendar

import q.B0_2

class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener,
    ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener,
    ZSSDKEditorPopupMenuClickHandler,
    B0_2,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    private lateinit var menuHolder: ZSSDKEditorMenuHolder

    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null

    private lateinit var dragState: DragState

    fun printDocuments(showCertificate: Boolean, pageList: ArrayList<Int>) {
        val vm = getEditorViewModel()
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = if (showCertificate) {
            // A null request name becomes empty, so "Lease" gives
            // "Lease_with_completion_certificate" and a missing name gives just the suffix.
            vm.documentDetails?.requestName.getStringOrDefault("") +
                "_with_completion_certificate"
        } else {
            vm.documentDetails?.requestName.getStringOrDefault("")
        }

        val adapter = ZSSDKDocumentPrintAdapter(this, pageList, jobName)
        // Null attributes let the print framework use its default settings.
        printManager.print(jobName, adapter, null)
    }

    /**
     * Completed requests let the user choose what to print; otherwise the document is printed directly.
     */
    fun startPrintFlow() {
        val details = getEditorViewModel().documentDetails
        if (details?.requestStatus == RequestStatus.COMPLETED.status) {
            val fragmentManager = supportFragmentManager
            // A sheet already showing under this tag is not shown again, so repeated taps open
            // only one.
            if (fragmentManager.findFragmentByTag("print_documents_bottom_sheet") != null) {
                return
            }
            ZSSDKPrintDocumentBottomSheetFragment().show(fragmentManager, "print_documents_bottom_sheet")
            return
        }
        printDocuments(false, getPrintPages(null, false))
    }

    /**
     * Fills the selected field type with its stored value, or asks the user for one when none is available.
     */
    fun addFieldOfType(
        editorViewModel: ZSSDKEditorViewModel,
        fieldModel: DomainFieldModel,
        fillChoiceFields: Boolean
    ) {
        val fieldTypeName = fieldModel.fieldTypeName
        val savedValue = editorViewModel.getSavedValue(fieldTypeName)
        // A missing position falls back to -1 before building the field key.
        val fieldTypePosition = fieldModel.fieldTypePosition ?: -1
        val signatureTypes = setOf("Signature", "Initial", "Stamp")
        val directFillTypes = setOf("Date", "Checkbox")
        val choiceTypes = setOf("Radiogroup", "Dropdown", "Checkboxgroup")
        // True only when the saved value is null or empty and the type is not Signature, Initial
        // or Stamp; those three skip input with an empty saved string but not with null.
        val hasNoValue = !(!savedValue.isNullOrEmpty() || signatureTypes.contains(fieldTypeName))
        val isTextfield = fieldTypeName == "Textfield"
        // Input is needed when hasNoValue holds, when the saved value is null, or always for
        // Textfield, so a saved Textfield value is never applied directly here.
        val needsInput = !(!hasNoValue && savedValue != null && !isTextfield)
        // Date and Checkbox never prompt; choice groups skip the prompt only when fillChoiceFields
        // is set.
        val canFillDirectly = directFillTypes.contains(fieldTypeName) ||
            (fillChoiceFields && choiceTypes.contains(fieldTypeName))
        if (needsInput && !canFillDirectly) {
            when (fieldTypeName) {
                // Handled below the switch
                "Signature", "Initial" -> {}

                "Stamp" -> {
                    CredentialUpdateChooserBottomSheet.show(supportFragmentManager)
                    return
                }

                "CustomDate" -> {
                    getEditorViewModel().setPendingFieldPosition(-1)
                    val fragmentManager = supportFragmentManager
                    val fieldKey = ZSSDKEditorUtil.getFieldKey(fieldTypePosition)
                    val dateFormats = resources.getStringArray(R.array.signSdkCustomDateFormatOptions)
                    ZSSDKDatePickerBottomSheet.show(
                        fragmentManager,
                        fieldKey,
                        null,
                        null,
                        dateFormats.toList()[1].getStringOrDefault("")
                    )
                    return
                }

                else -> {
                    // Every other type that needs input opens the value editor with an empty
                    // initial value.
                    showFieldValueEditor(
                        ZSSDKEditorUtil.getFieldKey(fieldTypePosition),
                        fieldTypeName,
                        "",
                        null,
                        2048
                    )
                    return
                }
            }
            // Reached only for Signature or Initial when input is needed.
            openSignatureEditor(-1, fieldTypeName)
            return
        }
        // With visible sign on, Signature needs savedSignature and Initial needs savedInitial,
        // otherwise the visible-sign editor opens; with it off every type is added directly.
        if (!editorViewModel.shouldUseVisibleSign ||
            (fieldTypeName != "Signature" || editorViewModel.savedSignature != null) &&
            (fieldTypeName != "Initial" || editorViewModel.savedInitial != null)
        ) {
            if (editorViewModel.shouldUseVisibleSign && listOf("Signature", "Initial").contains(fieldTypeName)) {
                addFieldWithValue(savedValue, fieldModel, null)
                return
            }
            if (fieldTypeName == "Date") {
                // Date fields take the current time in epoch milliseconds as their value, with the
                // saved value passed separately.
                addFieldWithValue(Calendar.getInstance().timeInMillis.toString(), fieldModel, savedValue)
                return
            }
            addFieldWithValue(savedValue, fieldModel, null)
            return
        }
        openVisibleSignEditor(-1, fieldTypeName.getStringOrDefault(""))
    }

    override fun onUploadStarted() {
        startPrintFlow()
    }

    fun startSigning2() {
        var signingDialogDesc = getString(R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

        // Only approvers get the approving message and review event; every other view type is
        // treated as self signing.
        val eventName = if (getEditorViewModel().viewType == ActionType.APPROVER.type) {
            signingDialogDesc = getString(R.string.zsign_sdk_document_editor_activity_start_approving_message)
            registerEventMediator(EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST)
            "review_and_approve"
        } else {
            registerEventMediator(EventsName.DocumentEditor.SELF_SIGN)
            "self_sign_document"
        }

        getSigningViewModel().startSigning(
            signingDialogDesc,
            eventName,
            resources.getNameFormatOptions()
        )
    }

    override fun getDragState(): DragState {
        return dragState
    }

    fun updatePagerAdapter(requestName: String?) {
        // With no adapter set, all three calls are skipped.
        imagePagerAdapter?.setPageData(
            getEditorViewModel().totalPageCount,
            requestName,
            getEditorViewModel().pagePositionModelList
        )
        imagePagerAdapter?.setImageSize(
            getEditorViewModel().imageWidth,
            getEditorViewModel().imageHeight
        )
        // Refreshes once after both setters so pages redraw with the new count and size together.
        imagePagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Counts the selected recipient's visible fields that still need a value.
     */
    override fun refreshViews() {
        getEditorViewModel().apply {
            // Reset before counting so repeated refreshes do not accumulate.
            fieldSize = 0

            // A null recipient leaves the count at zero.
            val info = getRecipientAt(
                selectedRecipientPosition
            )

            info?.fields?.values?.forEach { field ->
                if (field == null) return@forEach

                // Disabled and hidden fields never count, even when mandatory.
                if (field.visibilityCriteria?.isDisabled.booleanOrFalse()) {
                    return@forEach
                }

                if (field.visibilityCriteria?.isHidden.booleanOrFalse()) {
                    return@forEach
                }

                // The flag is true while the field still needs attention: empty mandatory text or
                // signature-like fields, attachments with no documents even when optional, and
                // checkbox or radio fields failing validation.
                val isFieldFilled = when (field.fieldTypeName) {

                    // Mandatory signature-like fields count while they are empty
                    "Signature",
                    "Initial",
                    "Image",
                    "Stamp" -> {
                        field.getFirstNonEmptyValue(null)
                            .isNullOrEmpty() && field.isMandatory
                    }

                    // Attachments count while they hold no documents
                    "Attachment" -> field.attachmentList.isEmpty()

                    // Checkbox rules
                    "Checkbox" ->
                        !ZSSDKEditorUtil.isCheckboxValid(field)

                    "Checkboxgroup" ->
                        !ZSSDKEditorUtil.isCheckboxGroupConditionMet(field)

                    // Radio rules
                    "Radiogroup" ->
                        !ZSSDKEditorUtil.isRadioGroupValid(field)

                    // Checkout never counts
                    "Checkout" -> false

                    // Everything else uses text value
                    else -> {
                        val value = field.getFirstNonEmptyValue(null)
                        value.isNullOrEmpty() &&
                                field.isMandatory
                    }
                }

                // For example, one empty mandatory Signature plus one empty optional Attachment
                // gives a count of 2.
                if (isFieldFilled) {
                    fieldSize++
                }
            }
        }
    }

    /**
     * Updates the sign button label and the toolbar menu items for the current document state.
     */
    fun updateSignButtonAndMenu() {
        val vm = getEditorViewModel()
        vm.markSignButtonClicked()
        getBinding().editorStartSignBtn.apply {
            isEnabled = false
        }
        val allowedCloudProviders = getEditorViewModel().allowedCloudProviders
        val shouldShowPayButton =
            getEditorViewModel().paymentDetails.hasPayment && !getEditorViewModel().paymentDetails.isPaid
        val statusList = getEditorViewModel().documentDetails?.actions?.firstOrNull()?.actionType
        // Branch order sets priority: a MANAGE action wins over everything, and payment text
        // applies only while a payment exists and is unpaid.
        val buttonLabel = when {
            statusList == ActionType.MANAGE.type ->
                getString(R.string.zsign_sdk_document_editor_activity_review_recipients_sign_button_text)

            allowedCloudProviders.isEmpty() ->
                if (shouldShowPayButton)
                    getString(R.string.zsign_sdk_document_editor_activity_pay_and_finish_sign_button_text)
                else
                    getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)

            shouldShowPayButton ->
                getString(R.string.zsign_sdk_document_editor_activity_pay_and_esign_via_button_text)

            allowedCloudProviders.size > 1 ->
                getString(R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title)

            else -> {
                // first() cannot throw here because the empty case is handled above.
                val provider = allowedCloudProviders.first()

                // Provider id 10 gets the plain finish label instead of naming the provider.
                if (provider.cloudProviderId == 10) {
                    getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)
                } else {
                    getString(
                        R.string.zsign_sdk_document_editor_activity_sign_with_sign_button_text,
                        provider.cloudProviderName
                    )
                }
            }
        }
        getBinding().editorStartSignBtn.text = buttonLabel

        val hideRequestActionSet: Set<String> = setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status
        )
        val isHide = vm.documentDetails?.requestStatus in hideRequestActionSet

        // Navigation and autofill items are only made visible here, never hidden, so an earlier
        // visible state persists.
        if (vm.idsMap.size > 1 && !isHide) {
            menuHolder.previous?.isVisible = true
            menuHolder.next?.isVisible = true
        }

        if (!vm.isGuest && vm.hasToSign && !vm.isHost && vm.viewType == ActionStatus.SIGN.action && !isHide) {
            menuHolder.autoFill?.isVisible = true
        }
        // Offline visibility is recomputed on every call, so it can turn off as well as on.
        menuHolder.offline?.isVisible =
            vm.isGuest &&
            vm.isOfflineSigningPermitted &&
            !vm.isAvailableOffline &&
            !vm.shouldUseVisibleSign
        val badgeViewModel = getEditorViewModel()
        // The badge count comes from fieldSize, which refreshViews recomputes.
        getFieldsBadge().i(badgeViewModel.fieldSize)

        menuHolder.fields?.let { menuItem ->
            attachBadge(
                menuItem.itemId,
                getBinding().editorToolBar,
                getFieldsBadge()
            )
        }

        // Fields are also blocked after approval or offline signing, which the navigation check
        // above does not cover.
        val hideControls = badgeViewModel.documentDetails?.requestStatus in setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status,
            RequestStatus.APPROVED.status
        ) || badgeViewModel.isOfflineSigned

        val stopAddFieldArray: Set<String> = setOf(
            ActionType.APPROVER.type,
            ActionType.MANAGE.type
        )
        val actionType = badgeViewModel.documentDetails?.actions?.firstOrNull()?.actionType
        // Approvers and managers never see the fields item.
        menuHolder.fields?.isVisible =
            hideControls.not() && !stopAddFieldArray.contains(actionType)
        getBinding().editorStartSignBtn.apply {
            isEnabled = false
        }
        getFieldManager().refreshFields()
        getMenuController().refreshMenu()
        scrollToPage(
            vm.nextScopePage
        )
    }

    override fun onSignFailed() {
        resetSignFlow()
    }

    /**
     * Places sub-fields in the correct position based on their xValue and yValue.
     *
     * @param field The parent [DomainField] containing the sub-fields.
     * @param x Width whose half offsets the first unplaced sub-field.
     * @param y Height whose half offsets the first unplaced sub-field.
     * @param newX Preferred x position of the first unplaced sub-field, or -1.
     * @param newY Preferred y position of the first unplaced sub-field, or -1.
     */
    fun placeSubFields(
        field: DomainField,
        x: Int,
        y: Int,
        newX: Float,
        newY: Float,
    ) {
        val vm = getEditorViewModel()

        val subFields = field.subFields
        var startX = -1F
        var startY = -1F
        // Sub-fields with xValue -1 are unplaced; the first of them anchors placement and later
        // ones use the free-position search. An empty list does nothing.
        for (m in 0 until (subFields.size)) {
            val subField = subFields[m]
            var xVal = subField.xValue
            val width = subField.width
            val height = subField.height
            if (xVal == -1F) {
                if (startX == -1F) {
                    // Integer halves, so x = 301 offsets by 150 from the pager's x.
                    var xPos = (getBinding().editorViewPager.x + (x / 2))
                    var yPos = (getBinding().editorViewPager.y + (y / 2))
                    // The preferred position applies only when both coordinates are given; if
                    // either is -1 the offset from the pager is kept.
                    if (newX != -1F && newY != -1F) {
                        xPos = vm.toPixelWidth(newX)
                        yPos = vm.toPixelHeight(newY)
                    }

                    // Set the position for the first sub-field
                    positionSubField(
                        field,
                        subField,
                        xPos,
                        yPos,
                        width,
                        height,
                        vm.isShowingWidgets
                    )
                    xVal = vm.toPercentWidth(xPos)
                    // Once startX is no longer -1, remaining unplaced sub-fields go to the
                    // free-position search.
                    startX = xVal

                } else {

                    // Find the next available position for the remaining sub-fields
                    val list = ArrayList<DomainSubField>()
                    // The search gets every sub-field except the last one in the list.
                    list.addAll(subFields)
                    list.removeAt(subFields.size - 1)

                    // Place subsequent sub-fields based on the available position
                    val freePosition = vm.findFreeSubFieldPosition(
                        width,
                        height,
                        list,
                        false
                    )
                    startX = freePosition[0]
                    field.setDefaultValue(subField.defaultValue.toString())
                    positionSubField(
                        field,
                        subField,
                        freePosition[0],
                        freePosition[1],
                        width,
                        height,
                        vm.isShowingWidgets
                    )
                    xVal = freePosition[0]
                }

            } else {
                startX = vm.toPixelWidth(xVal)
                // Refresh the checkbox state of an already placed sub-field on the current page
                val v = getBinding().editorViewPager.findViewWithTag<View>("Page${getBinding().editorViewPager.currentItem}")
                val container = v?.findImageContainer()
                val fieldView = container?.findViewById<View>(subField.id)

                if (fieldView != null) {
                    val fieldContainer = fieldView.findFieldContainer()

                    val textView = fieldContainer.findFieldTextBox()
                    if (subField.defaultValue) {
                        textView.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                    } else {
                        textView.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                    }
                }
            }
            if (startY == -1F) {
                startY = xVal
            }
        }
    }
}
