package com.zoho.sign.sdk.editor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.imageview.ShapeableImageView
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
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.convertDimension
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.pxToSp
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.views.ZSSDKZoomView
import com.zoho.sign.sdk.views.scalableImageView.ZSSDKScalableImageView
import org.json.JSONException
import q.B0_2

// This excerpt is one part of the ZSSDKEditorActivity class. It holds helpers that bind document
// details, drive field dragging and resizing, and handle the dialog and attachment callbacks.
// Members it uses that are declared in other parts of the class or file:
// val editorViewModel: ZSSDKEditorViewModel
// val binding: ActivityZsSdkEditorBinding
// val signingViewModel: ZSSDKEditorSigningViewModel
// val sentDocViewModel: ZSSDKEditorSentDocViewModel
// fun clearSelection()
// fun showEditorPopup(view: View, s: String?)
// fun requestDocument(z: Boolean)
// fun prepareDrag()
// class ResizeState
// fun View.findFieldContainer(), fun View.findFieldTextBox(), fun View.findZoomView()
internal class ZSSDKEditorActivity :
    ZSSDKBaseActivity(),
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
    private lateinit var attachmentActivityLauncher: ActivityResultLauncher<Intent>

    private fun bindDocumentDetails(documentDetails: DomainDocumentDetails) {
        supportActionBar?.title = documentDetails.requestName

        with(editorViewModel) {
            // Only the first action decides the menu state. A document with no actions leaves the
            // menu untouched.
            if (documentDetails.actions.isEmpty().not()) {
                documentDetails.actions.firstOrNull()
                    .also { action ->
                        with(menuHolder.printAndPhysicallySign) {
                            // Shown only when manual signing is allowed, the request is in
                            // progress, there is no payment, and the action is not a signing
                            // group. A null isSigningGroup counts as not a group.
                            this?.isVisible =
                                documentDetails.isManualSigningAllowed &&
                                documentDetails.requestStatus == RequestStatus.IN_PROGRESS.status &&
                                paymentFieldDetails.hasPayment.not() &&
                                action?.isSigningGroup != true
                        }
                    }

                // Hiding "Print & Physical Sign" menu once the action is signed, rejected, forwarded or awaiting further steps
                documentDetails.actions.firstOrNull()?.actionStatus.also { actionStatus ->
                    when (actionStatus) {
                        // This check must run after the visibility rule above, because it
                        // overrides that rule. Statuses not listed keep the earlier result.
                        ActionStatus.SIGNED.action, ActionStatus.REJECTED.action, ActionStatus.FORWARDED.action,
                        ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action,
                        ActionStatus.MANUALLY_SIGNED.action, ActionStatus.AWAITING_FOR_SUBACTION.action,
                        ActionStatus.MANAGER_ACTIONS_COMPLETED.action -> {
                            with(menuHolder.printAndPhysicallySign) {
                                this?.isVisible = false
                            }
                        }
                    }
                }
            }

            // getOrNull skips pushing fields when the selected position is out of range.
            recipients.getOrNull(selectedRecipientPosition)
                ?.recipientFields
                ?.values
                ?.toList()
                ?.also {
                    signingViewModel.setRecipientFields(fields = it)
                }

            // The document is requested whatever the action state.
            requestDocument(false)
        }
    }

    /**
     * Handles one touch event on a field's resize handle. Returns true when the event is consumed
     * and false when it should fall through: a visible sign field is in progress, the handle has
     * no parent view, the field may not be resized, or a move would push the field past the page
     * image.
     */
    private fun handleFieldDragOrResize(
        imageView: ShapeableImageView,
        resizeState: ResizeState,
        imageContainer: View,
        event: MotionEvent
    ): Boolean = with(editorViewModel) {
        fun isValidToProceed() = isVisibleSignFieldInProgress.not()

        fun getParent() = imageContainer.parent as? View

        @SuppressLint("ClickableViewAccessibility")
        fun handleEvent(imageContainerParent: View?): Boolean {
            if (imageContainerParent == null) {
                return false
            }
            return with(resizeState) {
                dragState.fieldView = imageContainerParent
                editorViewModel.viewId = imageContainerParent.id
                val container = imageContainerParent.findFieldContainer()
                val editText = container.findFieldTextBox()
                val fieldId = imageContainerParent.id
                // A missing group tag reads as -1, which means the field is not grouped.
                val radioGroupId = imageContainerParent.getTag(R.id.radioGroupId) as Int? ?: -1
                val checkBoxGroupId = imageContainerParent.getTag(R.id.checkboxGroupId) as Int? ?: -1
                // Grouped fields are stored under their group id
                val groupIdIfAny = when {
                    radioGroupId != -1 -> {
                        radioGroupId
                    }

                    checkBoxGroupId != -1 -> {
                        checkBoxGroupId
                    }

                    else -> {
                        fieldId
                    }
                }
                // Grouped radio and checkbox fields are looked up by group id, so every member
                // resolves to the same field entry.
                val field = fieldsMap[groupIdIfAny]
                when (field?.fieldTypeName) {
                    "Signature" -> {
                        // Signature and initial minimums keep the field's aspect ratio. For
                        // example, a minimum height of 30 with ratio 3 gives a minimum width of
                        // 90.
                        resizeState.imageMinWidth = resizeState.imageMinHeight * signatureAspectRatio
                    }

                    "Initial" -> {
                        resizeState.imageMinWidth = resizeState.imageMinHeight * initialAspectRatio
                    }
                }
                val fieldTypeName = field?.fieldTypeName
                // While signing, only resizable fields can be changed. Attachments are never
                // resized here.
                if ((hasToSign.not() || field?.isResizable.booleanOrFalse()) &&
                    fieldTypeName != "Attachment"
                ) {
                    val fragment =
                        binding.editorViewPager.findViewWithTag<View>("Page${binding.editorViewPager.currentItem}")!!
                    val zoomView = fragment.findZoomView()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            zoomView.setZoomEnabled(true)
                            prepareDrag()
                            // Stops the pager from taking the gesture and swiping pages while a
                            // field is resized.
                            this@ZSSDKEditorActivity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)
                            centerOfImage[0] = (container.x + container.width / 2).toInt()
                            centerOfImage[1] = (container.y + container.height / 2).toInt()
                            initialHeight = container.height.toFloat()
                            initialSp = editText.textSize.pxToSp()
                            touchPoint[0] = event.rawX.toInt()
                            touchPoint[1] = event.rawY.toInt()
                            // Pin the layout params to the measured size so later MOVE deltas add
                            // to real pixel values rather than to MATCH_PARENT or WRAP_CONTENT
                            // constants.
                            val containerLayoutParams = container.layoutParams
                            containerLayoutParams.width = container.width
                            containerLayoutParams.height = container.height
                            if (fieldTypeName == "Checkbox" ||
                                fieldTypeName == "Radiogroup" ||
                                fieldTypeName == "Checkboxgroup"
                            ) {
                                // Check-style fields get a square minimum based on the checkbox
                                // height.
                                resizeState.minWidth = resizeState.checkBoxMinHeight
                                resizeState.minHeight = resizeState.checkBoxMinHeight
                            }
                            val isConvertibleToSignanture = setOf("Signature", "Initial", "Stamp", "Image")
                                .contains(fieldTypeName)
                            val isMinCondition = isSelfSign && isConvertibleToSignanture
                            // Self-signed image fields take the image minimums and are not
                            // enlarged here. Other fields are grown up to the minimum before the
                            // resize starts.
                            if (isMinCondition) {
                                resizeState.minWidth = resizeState.imageMinWidth
                                resizeState.minHeight = resizeState.imageMinHeight
                            } else {
                                if (containerLayoutParams.width <= resizeState.minWidth) {
                                    containerLayoutParams.width = resizeState.minWidth.toInt()
                                }
                                if (containerLayoutParams.height <= resizeState.minHeight) {
                                    containerLayoutParams.height = resizeState.minHeight.toInt()
                                }
                            }
                            container.layoutParams = containerLayoutParams
                            container.invalidate()
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            var textSize = 0f
                            isResizing = true
                            this@ZSSDKEditorActivity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)
                            val x = event.rawX.toInt()
                            val y = event.rawY.toInt()
                            // Deltas are taken from the previous event, not from ACTION_DOWN, so
                            // touchPoint is advanced at once. For example, with a last x of 100
                            // and a new x of 112, the width grows by 12 px.
                            val incrementX = x - touchPoint[0]
                            val incrementY = y - touchPoint[1]
                            touchPoint[0] = x
                            touchPoint[1] = y
                            val type = dragState.fieldView?.getTag(R.id.props)?.toString()
                            selectWidgetPositionForType(props = type)
                            val containerLayoutParams = container.layoutParams
                            val currentWidth = containerLayoutParams.width.toFloat()
                            val currentHeight = containerLayoutParams.height.toFloat()
                            var newWidth = currentWidth + incrementX
                            var newHeight = currentHeight + incrementY
                            val fieldView = dragState.fieldView
                            // A move that breaks the pager bounds or the minimum size is ignored,
                            // but the event is still consumed.
                            if (fieldView != null &&
                                binding.editorViewPager.width >= newWidth + fieldView.x &&
                                binding.editorViewPager.height >= newHeight + fieldView.y &&
                                newWidth >= resizeState.minWidth &&
                                newHeight >= resizeState.minHeight
                            ) {
                                val isImageType = setOf("Signature", "Initial", "Stamp", "Image").contains(
                                    fieldTypeName
                                )
                                val isCheckType = setOf("Checkbox", "Radiogroup", "Checkboxgroup").contains(
                                    fieldTypeName
                                )
                                if (isImageType) {
                                    // Arguments are min 8, max 16, step 2, and unit 2, which is
                                    // TypedValue.COMPLEX_UNIT_SP.
                                    editText.setAutoSizeTextTypeUniformWithConfiguration(8, 16, 2, 2)
                                } else if (isCheckType.not()) {
                                    editText.setAutoSizeTextTypeUniformWithConfiguration(
                                        8,
                                        editorViewModel.autoTextSizeMax,
                                        2,
                                        2
                                    )
                                }
                                if (isImageType) {
                                    // With self-signing, the dragged side drives the other through
                                    // a fixed ratio. With ratio 3 and newHeight 50, a wider field
                                    // becomes 150 wide.
                                    fun isWidthGreaterThanHeight() = currentWidth > currentHeight

                                    val isWidthGreater = isWidthGreaterThanHeight()
                                    if (isSelfSign) {
                                        val aspectRatio = when (fieldTypeName) {
                                            "Initial" -> initialAspectRatio
                                            "Stamp" -> stampAspectRatio
                                            else -> signatureAspectRatio
                                        }
                                        if (isWidthGreater) {
                                            newWidth = aspectRatio * newHeight
                                        } else {
                                            newHeight = newWidth / aspectRatio
                                        }
                                    } else {
                                        // Keep the field's current proportions
                                        val aspectRatio = if (isWidthGreater) {
                                            if (currentHeight == 0f || currentWidth == 0f) {
                                                0f
                                            } else {
                                                currentWidth / currentHeight
                                            }
                                        } else {
                                            if (currentWidth == 0f || currentHeight == 0f) {
                                                0f
                                            } else {
                                                currentHeight / currentWidth
                                            }
                                        }
                                        if (isWidthGreater) {
                                            newWidth = newHeight * aspectRatio
                                        } else {
                                            newHeight = newWidth * aspectRatio
                                        }
                                    }
                                } else if (isCheckType.not()) {
                                    if (fieldTypeName != null) {
                                        // textSize is in pixels and the single-argument setter
                                        // takes sp, so the size is converted before it is set
                                        // back. It is also kept for the font size stored below.
                                        val spSize = editText.textSize.pxToSp()
                                        editText.textSize = spSize
                                        textSize = spSize
                                    }
                                } else if (newWidth > newHeight) {
                                    newWidth = newHeight
                                } else {
                                    newHeight = newWidth
                                }
                                val scalableImageView =
                                    fragment.findViewById<ZSSDKScalableImageView>(R.id.editor_image_view)
                                val visibleArea = Rect().apply { fieldView.getGlobalVisibleRect(this) }
                                val scalableImageViewArea = Rect().apply {
                                    scalableImageView.getGlobalVisibleRect(this)
                                }
                                // Both rectangles are in global coordinates, so these give the
                                // field's offset inside the visible page image.
                                val topComputed = visibleArea.top - scalableImageViewArea.top
                                val startComputed = (visibleArea.left - scalableImageViewArea.left)
                                // touchPoint has already been advanced, so a rejected step's delta
                                // is dropped rather than carried into the next move.
                                if (newHeight > (
                                        scalableImageView.height -
                                            topComputed
                                        )
                                ) {
                                    return false
                                }

                                // Allows 25 px of slack past the image's right edge, less the
                                // handle's own width.
                                val rightMargin = 25
                                if (newWidth > (scalableImageView.width - startComputed - imageView.width + rightMargin)) {
                                    return false
                                }
                                containerLayoutParams.width = newWidth.toInt()
                                containerLayoutParams.height = newHeight.toInt()
                                container.layoutParams = containerLayoutParams
                                // Outside signing, the new font size is written into the field's
                                // props tag after conversion with the pager and page-point widths.
                                // This happens only when a text size was measured.
                                if (hasToSign.not()) {
                                    try {
                                        fieldView.getTag(R.id.props)?.let { jsonObjectLegacyProps ->
                                            editorViewModel.applyTextPropsJson(
                                                jsonObjectLegacyProps.toString()
                                            )
                                            if (textSize > 0) {
                                                editorViewModel.textProps?.apply {
                                                    this.fontSize = resources.convertDimension(
                                                        textSize,
                                                        editorViewModel.viewPagerWidth,
                                                        editorViewModel.imagePointWidth
                                                    )
                                                }
                                            }
                                            val textProps = editorViewModel.textProps
                                            fieldView.setTag(
                                                R.id.props,
                                                ZSSDKEditorUtil.textFieldPropertyToJson(textProps)
                                            )
                                        }
                                    } catch (e: JSONException) {
                                        // Malformed props JSON is only logged. The size change
                                        // above has already been applied.
                                        e.printStackTrace()
                                    }
                                }
                                if (field != null) {
                                    editorViewModel.updateFieldPosition(
                                        field,
                                        fieldView,
                                        container,
                                        fieldId
                                    )
                                    // Writes the updated field back to the selected recipient. An
                                    // out-of-range position throws here.
                                    recipients[editorViewModel.selectedRecipientPosition].setField(
                                        field.fieldPosId,
                                        field
                                    )
                                }
                            }
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            zoomView.setZoomEnabled(false)
                            // fieldView was assigned from imageContainerParent at the start of
                            // this call.
                            showEditorPopup(dragState.fieldView!!, fieldTypeName)
                            // Signals that a field changed once the gesture ends.
                            fieldUpdated.value = true
                            return true
                        }

                        else -> {
                            // Any other action, such as ACTION_CANCEL, is consumed with no change.
                            return true
                        }
                    }
                }
                // Fields that may not be resized let the touch fall through.
                false
            }
        }
        when {
            // All resize touches are ignored while a visible sign field is in progress.
            isValidToProceed() -> {
                handleEvent(
                    imageContainerParent = getParent()
                )
            }

            else -> {
                false
            }
        }
    }

    /**
     * Only a positive click acts. Online, the reject and overflow items are hidden and the sent
     * document is refreshed. Offline, only the selection is cleared and the menu stays as it was.
     */
    fun onDialogPositiveClicked(dialogListener: DialogListener) {
        if (dialogListener.isPositiveClicked) {
            if (isNetworkAvailable()) {
                menuHolder.reject?.isVisible = false
                menuHolder.overflow?.isVisible = false
                sentDocViewModel.refresh()
            } else {
                clearSelection()
            }
        }
    }

    fun launchAttachmentIntent(documentUploadIntent: Intent) {
        // Launches with no ActivityOptionsCompat. Calling this before the launcher is assigned
        // throws.
        attachmentActivityLauncher.launch(documentUploadIntent, null)
    }
}
