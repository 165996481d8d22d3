package com.zoho.sign.sdk.editor

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxFloatOrZero
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import q.B0_2

class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener,
    ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler, B0_2,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener, ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener, ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    //Drag
    private val dragState = DragState()

    companion object {

        fun startFieldDrag(
            field: DomainField,
            activity: ZSSDKEditorActivity,
            inflatedBinding: ZsSdkEditorFieldLayoutBinding
        ) {
            // Only these field types open the popup and become the drag target. Every other type
            // returns without touching dragState.
            val type = field.fieldTypeName
            when(type){
                "Dropdown", "Checkboxgroup", "Checkout", "Radiogroup" -> {
                    val nestedBinding = inflatedBinding.root

                    activity.dragState.fieldView =
                        nestedBinding  //Adding bindings root layout for all the fields as the field view
                    activity.showEditorPopup(nestedBinding, field.fieldTypeName)
                }

                else -> return
            }

        }

        fun onFieldTouch(
            activity: ZSSDKEditorActivity, view: View,
            event: MotionEvent
        ): Boolean {
            // Templates can only be edited by users who are allowed to edit them.
            if (activity.editorViewModel.isFromTemplate){
                // If the template details are missing, the owner id falls back to an empty string.
                // A null userDetail counts as not allowed, so the touch is left unhandled.
                if (!activity.editorViewModel.userDetail?.isTemplateEditAllowed(activity.templateViewModel.templateDetails.e()?.ownerId.getStringOrDefault(""))
                        .booleanOrFalse){
                    return false
                }
            }
            activity.dragState.fieldView = view
            activity.editorViewModel.viewId = view.id
            if (activity.dragState.fieldView == null || activity.editorViewModel.isVisibleSignFieldInProgress) return false
            activity.editorViewModel.fieldId = activity.dragState.fieldView!!.id
            activity.fieldManager.selectField(activity.editorViewModel.fieldId)
            activity.refreshFieldState()
            val resizerView = activity.dragState.fieldView!!.findFieldResizeView()
            // The radio group tag wins over the checkbox group tag, and the view id is used only
            // when neither is set. The ACTION_UP branch resolves the key in the same order, so
            // both look up the same fieldsMap entry.
            val type = activity.dragState.fieldView!!.getTag(R.id.radioGroupId) as Int? ?: -1
            val checkBoxGroupType = activity.dragState.fieldView!!.getTag(R.id.checkboxGroupId) as Int? ?: -1
            val fieldTag = if (type == -1) if (checkBoxGroupType != -1) checkBoxGroupType else activity.dragState.fieldView!!.id else type
            val domainField = activity.editorViewModel.fieldsMap[fieldTag]
            val type1 = domainField?.fieldTypeName.getStringOrDefault("")
            // The resize handle appears only for non-attachment fields and only when the current
            // user is not the one signing.
            if (type1 != "Attachment" && !activity.editorViewModel.hasToSign()){
                resizerView.visibility = View.VISIBLE
            }
            val touchRawX = event.rawX
            val touchRawY = event.rawY


            val currentPageLayout = activity.binding.editorViewPager.findViewWithTag<View>("Page${activity.binding.editorViewPager.currentItem}")
            val zoomView = currentPageLayout.findZoomView()
            // A zoom below 1 is treated as 1, so touch offsets are never divided by a ratio under
            // one or by zero.
            val zoomRatio = zoomView.zoom.coerceAtLeast(1f)
            // In the visible-sign flow, a tap on a field the signer cannot move opens the popup
            // instead of starting a drag.
            if (activity.editorViewModel.shouldUseVisibleSign() &&
                !activity.editorViewModel.isSelfSign && !domainField?.isDraggable.booleanOrFalse && !activity.editorViewModel.isFirstRecipientEditable){
                activity.showEditorPopup(activity.dragState.fieldView!!, type1)
            }
            // Every action returns true while the field can be moved, so the view keeps receiving
            // the rest of the gesture. Otherwise false is returned and the touch passes on.
            if (!activity.editorViewModel.hasToSign() || domainField?.isDraggable.booleanOrFalse) {

                when (event.actionMasked) {

                    MotionEvent.ACTION_DOWN -> {
                        // This tells the zoom view that a field is being dragged. It is cleared on
                        // ACTION_UP.
                        zoomView.setFieldDragging(true)
                        // Get actual position of the zoom view on the screen
                        val zoomViewLocation = IntArray(2)
                        zoomView.getLocationOnScreen(zoomViewLocation)
                        val zoomViewLeft = zoomViewLocation[0]
                        val zoomViewTop = zoomViewLocation[1]

                        // Adjust for zoom ratio
                        activity.dragState.xDelta =
                            (touchRawX - zoomViewLeft) / zoomRatio - activity.dragState.fieldView!!.x
                        activity.dragState.yDelta =
                            (touchRawY - zoomViewTop) / zoomRatio - activity.dragState.fieldView!!.y
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {

                        activity.editorViewModel.draftDocumentEdited = true

                        // Keeps the view pager from treating the drag as a page swipe. It is
                        // released again on ACTION_UP.
                        activity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)

                        // Get actual position of the zoom view on the screen
                        val zoomViewLocation = IntArray(2)
                        zoomView.getLocationOnScreen(zoomViewLocation)
                        val zoomViewLeft = zoomViewLocation[0]
                        val zoomViewTop = zoomViewLocation[1]

                        // Adjust touch coordinates according to zoom ratio

                        val adjustedX =
                            ((touchRawX - zoomViewLeft) / zoomRatio) - activity.dragState.xDelta
                        val adjustedY =
                            ((touchRawY - zoomViewTop) / zoomRatio) - activity.dragState.yDelta

                        // Constrain within bounds of viewPagerContainer
                        activity.dragState.fieldView!!.x = adjustedX.coerceIn(
                            0f,
                            (activity.editorViewModel.viewPagerWidth - activity.dragState.fieldView!!.width).toFloat()
                        )
                        activity.dragState.fieldView!!.y = adjustedY.coerceIn(
                            0f,
                            (activity.editorViewModel.viewPagerHeight - activity.dragState.fieldView!!.height).toFloat()
                        )
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Enable zooming again
                        zoomView.setFieldDragging(false)
                        var fieldView = activity.dragState.fieldView!!
                        val editorViewModel = activity.editorViewModel
                        val fieldId = fieldView.id
                        val fieldTag = fieldView.getTag(R.id.radioGroupId) as Int? ?: -1
                        val checkboxGroupTag =
                            fieldView.getTag(R.id.checkboxGroupId) as Int? ?: -1

                        val actualFieldTag = if (fieldTag != -1) fieldTag else if (checkboxGroupTag != -1) checkboxGroupTag else fieldId
                        // The moved position is written into the field, and that field is then
                        // stored under its fieldPosId for the selected recipient. This keeps the
                        // recipient's copy in step with the view. selectedRecipientPosition must
                        // be a valid index into recipients.
                        val existingField = editorViewModel.fieldsMap[actualFieldTag]

                        existingField?.let {
                            editorViewModel.updateFieldPosition(
                                it,
                                fieldView,
                                fieldView.findFieldContainer(),
                                fieldId
                            )
                        }
                        existingField?.let {
                            editorViewModel.recipients[editorViewModel.selectedRecipientPosition].setField(
                                it.fieldPosId,
                                it
                            )
                        }

                        if (event.action == MotionEvent.ACTION_UP) {
                            activity.showEditorPopup(fieldView, existingField?.fieldTypeName)
                        }
                        activity.binding.editorViewPager.requestDisallowInterceptTouchEvent(false)
                        return true
                    }

                }
                return true
            }
            return false
        }

        fun onAttachmentActivityResult(activity: ZSSDKEditorActivity, result: ActivityResult) {
            activity.zsSdkUtil.onResultReceived()
            val resultCode = result.resultCode
            if (activity.dragState.fieldView != null) {
                // Only result code 86 triggers the attachment update, and any other code is
                // ignored. The field is looked up by the view id alone, with no group tags.
                if (resultCode == 86) {


                    val editorViewModel = activity.editorViewModel
                    val domainField = editorViewModel.fieldsMap[activity.dragState.fieldView?.id]
                    // The update runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed.
                    activity.lifecycleScope.launch {
                        editorViewModel.updateAttachmentActivityResult(activity, domainField)
                    }

                }
            }
        }

        fun handleFieldActivityResult(activity: ZSSDKEditorActivity, it: ActivityResult) {
            activity.zsSdkUtil.onResultReceived()
            // Only result code 80 applies the edited field.
            if (it.resultCode == 80) {
                try {
                    activity.editorViewModel.draftDocumentEdited = true
                    // The editing field is captured locally before the shared references are
                    // cleared, so a later result cannot reuse it.
                    val field = activity.zsSdkUtil.editingField
                    // A missing intent or missing extras give 0 for both coordinates.
                    val radioXValue = it.data?.getFloatExtra("radioXValue", 0f).unboxFloatOrZero
                    val radioYValue = it.data?.getFloatExtra("radioYValue", 0f).unboxFloatOrZero
                    activity.zsSdkUtil.editingField = null
                    activity.zsSdkUtil.editingSubField = null
                    if (field != null ) {
                        activity.editorViewModel.textProps = field.textFieldProperty
                        activity.dragState.fieldView!!.setTag(R.id.props, activity.editorViewModel.buildTextPropsJson())
                        val editorViewModel = activity.editorViewModel
                        val type = field.fieldTypeName
                        if (!editorViewModel.isSelfSign) {
                           when(type){
                                "Checkbox" -> {}
                                "Radiogroup" -> {}
                                "Checkboxgroup" -> {}
                                "Checkout" -> {
                                    // Checkout text is shown only with a positive amount and a
                                    // non-empty currency code. It is written as the currency code,
                                    // a space, then the amount.
                                    if (field.amount > 0 && field.currencyCode?.isNotEmpty().booleanOrFalse) {
                                        val value = field.currencyCode + " " + field.amount
                                        val id = activity.dragState.fieldView?.id
                                        val fieldView = activity.dragState.fieldView?.findFieldContainer()
                                        if (fieldView != null && id != null) {
                                            activity.applyFieldText(id, fieldView, value, true)
                                        }
                                    }
                                }
                                else -> {
                                    var defaultSignerName = field.defaultValue
                                    // A default value that is empty or reads "true" or "false" is
                                    // not shown. The field name is displayed instead.
                                    if (TextUtils.isEmpty(defaultSignerName) || defaultSignerName == "false" || defaultSignerName == "true") {
                                        defaultSignerName = field.fieldName
                                    }
                                    val id = activity.dragState.fieldView?.id
                                    val fieldView = activity.dragState.fieldView?.findFieldContainer()
                                    if (fieldView != null && id != null) {
                                        activity.applyFieldText(id, fieldView, defaultSignerName, true)
                                    }
                                }
                            }

                        }

                        // fieldsMap is rebuilt from the selected recipient's fields before
                        // switchCase edits it. It is written back afterwards, so the recipient
                        // keeps the edits.
                        editorViewModel.loadFieldsMap(editorViewModel.selectedRecipient.fields)

                        switchCase(activity, editorViewModel, field, type, radioXValue, radioYValue)

                        editorViewModel.selectedRecipient.fields = editorViewModel.fieldsMap
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun switchCase(
            activity: ZSSDKEditorActivity,
            editorViewModel: ZSSDKEditorViewModel,
            field: DomainField,
            type: String?,
            radioXValue: Float,
            radioYValue: Float
        ) {
            // The first branch restores the field's value after updating the views and stores the
            // field through putField. The second branch shows the value in the field text and
            // saves the position from the current view.
            if (!editorViewModel.isSelfSign && !editorViewModel.isFirstRecipientEditable) {
                // The value is read before the type-specific work so the field goes back out with
                // it unchanged.
                val fieldValue = field.fieldValue
                when (type) {
                    "Checkboxgroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        // Deleted sub-fields are removed from the current page before the
                        // remaining ones are placed. This keeps removed options from staying on
                        // screen.
                        removeDeletedCheckboxSubFields(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.placeSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioXValue)
                    }
                    "Radiogroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeDeletedRadioSubFields(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.layoutSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioXValue)
                    }
                    "Checkbox" -> {
                        val root = activity.dragState.fieldView?.findFieldContainer()

                        val nestedRoot = root?.findFieldTextBox()
                        // The checkbox image follows the default value, and only the exact string
                        // "true" shows it as checked.
                        nestedRoot?.setBackgroundResource(
                            if (field.defaultValue == "true") R.drawable.sign_sdk_ic_checkbox_editor else R.drawable.sign_sdk_ic_uncheckbox_editor
                        )

                    }
                }
                field.fieldValue = fieldValue
                editorViewModel.putField(field.fieldPosId, field)
            } else {

                var fieldValue = field.fieldValue
                when (type) {
                    "Checkbox" -> {
                        val root = activity.dragState.fieldView?.findFieldContainer()
                        val nestedRoot = root?.findFieldTextBox()
                        nestedRoot?.setBackgroundResource(
                            if (field.defaultValue == "true") R.drawable.sign_sdk_ic_checkbox_editor else R.drawable.sign_sdk_ic_uncheckbox_editor
                        )
                    }

                    "Checkboxgroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeDeletedCheckboxSubFields(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.placeSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }
                    "Radiogroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeDeletedRadioSubFields(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.layoutSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }

                    else -> {
                        // The stored value is read as epoch milliseconds and formatted with the
                        // field's date format in the device locale. A null value gives 0, the
                        // epoch start. A non-numeric value throws and is caught by the caller.
                        if (type == "Date" || type == "CustomDate") {
                            val dateFormatString = field.dateFormat.getStringOrDefault("")
                            val formatter = SimpleDateFormat(dateFormatString, Locale.getDefault())
                            val calendar = Calendar.getInstance().apply {
                                timeInMillis = field.fieldValue?.toLong().unboxLongOrZero
                            }
                            fieldValue = formatter.format(calendar.time)
                        }
                        val id = activity.dragState.fieldView?.id
                        val fieldView = activity.dragState.fieldView?.findFieldContainer()
                        if (fieldView != null && id != null) {
                            activity.applyFieldText(id, fieldView, fieldValue, true)
                        }
                    }
                }

                // The position is taken from the field's current view and keyed by fieldPosId.
                editorViewModel.updateFieldPosition(field, activity.dragState.fieldView, activity.dragState.fieldView?.findFieldContainer(), field.fieldPosId)
            }
        }
    }

}
