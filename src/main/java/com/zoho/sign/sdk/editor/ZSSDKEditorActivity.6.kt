package com.zoho.sign.sdk.editor

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ZsSdkEditorPopupDialogLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONException

import q.B0_2

internal class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener,
    ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler, B0_2,
    ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    private val menuHolder = ZSSDKEditorMenuHolder()
    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null
    private var editorPopup: PopupWindow? = null

    fun updateFieldValue(index: Int, value: String?) {

        if (index != -1) {

            val editorViewModel = this.editorViewModel

            val field: DomainField? = editorViewModel.recipients[editorViewModel.selectedRecipientPosition].fields[index]
            if (field != null) {
                val isEditable = field.isMandatory

                val isImageField = field.fieldTypeName == "Signature" ||
                        field.fieldTypeName == "Initial" ||
                        field.fieldTypeName == "Stamp" ||
                        field.fieldTypeName == "Image"

                if (isImageField) {
                    // Image-like fields store the marker "true", not the passed value.
                    field.textValue = "true"

                } else {
                    if (field.fieldTypeName == "Date" || field.fieldTypeName == "CustomDate") {
                        field.textValue = value
                        // Date values arrive as epoch milliseconds. "0" with "dd/MM/yyyy" in a UTC
                        // zone gives "01/01/1970". A non-numeric value keeps textValue but leaves
                        // dateValue empty.
                        val epochTime = value?.toLongOrNull()

                        val date = if (value != null && epochTime != null) {
                            SimpleDateFormat(field.dateFormat, Locale.getDefault()).format(Date(epochTime))
                        } else {
                            ""
                        }
                        field.dateValue = date
                    } else {
                        // Any other value that parses with the field format (default "dd/MM/yyyy")
                        // goes to dateValue. A null, blank or unparseable value goes to textValue,
                        // and a parse failure is only logged.
                        val format =  if (field.dateFormat.isNullOrEmpty()) "dd/MM/yyyy" else field.dateFormat
                        var isDateParseSuccess = false

                        if (value != null && !value.isBlank()) {
                            try {
                                LocalDate.parse(value, DateTimeFormatter.ofPattern(format))
                                isDateParseSuccess = true
                            } catch (e: DateTimeParseException) {
                                e.printStackTrace()
                            }
                        }

                        if (isDateParseSuccess)
                            field.dateValue = value
                        else
                            field.textValue = value
                    }
                }

                val pageIndex = binding.editorViewPager.currentItem
                val fieldId = field.fieldId

                when (field.fieldTypeName) {
                    "Checkout" -> {
                        // A "Checkout" field returns here, skipping the map writes, the badge and
                        // button refresh, and the viewId reset at the end.
                        return
                    }

                    "Checkbox" -> {
                        field.checkboxTicked = value == "true"
                    }

                    "Checkboxgroup" -> {
                        // For a group, value is a subFieldId and only the first match is toggled,
                        // keyed by its name. An empty map starts from the negated default.
                        // Otherwise the stored flag is negated, and a missing flag is read as
                        // false, so it becomes true.
                        val fields = field.subFields.filter { it.subFieldId == value }
                        if (fields.isNotEmpty()) {
                            val subField = fields[0]
                            if (field.fieldValues.isNullOrEmpty()) {
                                field.fieldValues = HashMap()
                                field.fieldValues?.put(
                                    subField.subFieldName.getStringOrDefault(""),
                                    !subField.defaultValue
                                )
                            } else {
                                val value = field.fieldValues?.get(subField.subFieldName).booleanOrFalse()
                                field.fieldValues?.put(
                                    subField.subFieldName.getStringOrDefault(""),
                                    !value
                                )
                            }
                        }
                    }
                }

                // The same field object is written to both fieldsMap and the recipient's
                // recipientFields at this index.
                editorViewModel.fieldsMap[index] = field
                editorViewModel.recipients[editorViewModel.selectedRecipientPosition].recipientFields[index] = field

                var allFieldAdded = true
                try {
                    val pageNumberList = editorViewModel.idsMap.keys.toTypedArray()
                    for (j in pageNumberList.indices) {
                        if (pageIndex == pageNumberList[j]) {
                            // Entries in idsMap map field ids to filled flags. The page check uses
                            // the pager's current item, but the entry read and written is keyed by
                            // field.pageNumber.
                            val jsonObject = editorViewModel.idsMap[field.pageNumber]
                            jsonObject?.put(fieldId, true)
                            if (isEditable && field.fieldTypeName == "Checkbox") {
                                if (value == "false") {
                                    jsonObject?.put(fieldId, false)
                                } else {
                                    jsonObject?.put(fieldId, true)
                                }
                            }
                            val keys = jsonObject?.keys()
                            if (keys != null) {
                                while (keys.hasNext()) {
                                    val fieldKey = keys.next()
                                    // A single false entry on the page keeps allFieldAdded false.
                                    // If the current item is not a key of idsMap, the loop does
                                    // nothing and allFieldAdded stays true.
                                    if (jsonObject?.getBoolean(fieldKey) == false) {
                                        allFieldAdded = false
                                    }
                                }
                            }
                            if (jsonObject != null) {
                                editorViewModel.idsMap[field.pageNumber] = jsonObject
                            }
                        }
                    }
                    refreshViews()
                    // Auto-advance needs a complete page, a pending signature, auto-fill-and-sign
                    // off, and a client callback that opts in. A null callback counts as no.
                    if (allFieldAdded && editorViewModel.hasToSign() && !editorViewModel.isAutoFillAndSignEnabled && zsSdkUtil.getInternalClientCallback()?.shouldMoveToNextPage().booleanOrFalse()) {
                        // Picking an option in a group field never triggers the page jump.
                        if (field.fieldTypeName != "Checkboxgroup" && field.fieldTypeName != "Radiogroup") {
                            editorViewModel.computeNextScopePage()
                            if (editorViewModel.fieldSize > 0) {
                                setEditorMode(editorViewModel.nextScopePage)
                            }
                        }
                    }
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }

                // While sign was tapped and fields remain, the badge shows the count and
                // send/finish stays disabled. Otherwise the button is enabled and the badge
                // removed.
                if (editorViewModel.isSignButtonClicked && editorViewModel.fieldSize > 0) {
                    this.binding.let {
                        fieldController.i(editorViewModel.fieldSize)
                        // Set the badge in the Fields menu item
                        menuHolder.fields?.let {
                            showBadge(it.itemId, this.binding.editorToolBar, fieldController)
                        }
                        it.sendOrFinishBtn.isEnabled = false
                    }
                } else {
                    binding.sendOrFinishBtn.isEnabled = true

                    // Remove the badge from the Fields menu item
                    menuHolder.fields?.let {
                        removeBadge(it.itemId, this.binding.editorToolBar, fieldController)
                    }
                }

                menuController.refreshMenuItems()

                // Copies fieldsMap back to the first recipient whose fields hold this index.
                val recipientIndex = editorViewModel.recipients.indexOfFirst { it.fields.containsKey(index) }
                if (recipientIndex != -1) {
                    if (editorViewModel.recipients.size > recipientIndex) {
                        editorViewModel.recipients[recipientIndex].fields = editorViewModel.fieldsMap
                    }
                }
            }

            // Runs for any index other than -1, even when no field was found.
            editorViewModel.viewId = -1
        }
    }

    override fun setEditorMode(index: Int) {

        // -1 means no page. The adapter is refreshed after the pager moves.
        if (index != -1) {
            binding.editorViewPager.D(index)
            imagePagerAdapter?.notifyDataSetChanged()
        }
    }

    fun showDownloadCompletedState() {
        binding.editorProgressLayout.visibility = View.VISIBLE
        binding.editorViewPager.visibility = View.GONE
        binding.editorProgressBar.progress = 0
        binding.editorProgressMessage.text = getString(R.string.zsign_sdk_document_editor_activity_download_completed_document_progress_message)

        menuHolder.next?.isVisible = false
        menuHolder.previous?.isVisible = false
        menuHolder.overflow?.isVisible = false

        editorViewModel.resetTotalPageCount()
        editorViewModel.firstPageLoaded = false
        menuHolder.printAndPhysicallySign?.isVisible = false
        menuHolder.autoFill?.isVisible = false
        menuHolder.witnessDetails?.isVisible = false

        // The cached folder is deleted and the send button hidden before the document is requested
        // again.
        deleteCachedFolder()
        hideSendOrFinishButton()
        requestDocument(true)
    }

    fun selectField(viewId: Int, type: String) {

        val editorViewModel = this.editorViewModel

        // When a reason is not allowed, the sheet is skipped and the stored visible-sign bitmaps
        // are applied directly. A type containing neither word passes two nulls.
        if (!editorViewModel.isVisibleSignReasonAllowed) {
            editorViewModel.viewId = viewId
            // Locale.ROOT keeps the lowercase category the same on every device locale.
            editorViewModel.category = type.lowercase(Locale.ROOT)
            onSignatureSaved(
                if (type.contains("Signature")) {
                    editorViewModel.visibleSignSignatureBitmap
                } else null,
                if (type.contains("Initial")) {
                    editorViewModel.visibleSignInitialBitmap
                } else null,
                null
            )
        } else {
            openSignatureOrInitialSheet(viewId, type)
        }
    }

    fun showEditorPopup(view: View, type: String?) {
        val editorViewModel = this.editorViewModel

        // Returns without a popup when signing without visible sign, or when the host uses visible
        // sign.
        if ((editorViewModel.hasToSign() && !editorViewModel.shouldUseVisibleSign()) ||
            (editorViewModel.isHost && editorViewModel.shouldUseVisibleSign())) {
            return
        }

        val layoutInflater = layoutInflater
        val layout = ZsSdkEditorPopupDialogLayoutBinding.inflate(
            layoutInflater,
            LinearLayout(this),
            false
        )

        layout.clickHandler = this@ZSSDKEditorActivity
        val contentView = layout.root

        if (editorViewModel.shouldUseVisibleSign()) {
            if (!editorViewModel.isSelfSign && !editorViewModel.isFirstRecipientEditable) {
                // Without a visible-sign reason, or without a saved image matching a
                // Signature/Initial type, no popup is shown.
                if (!editorViewModel.isVisibleSignReasonAllowed ||
                    ((type != "Signature" || editorViewModel.signatureImageBitmap == null) &&
                            (type != "Initial" || editorViewModel.initialImageBitmap == null))) {
                    return
                }
                layout.removeView.visibility = View.GONE
                layout.editorPopUpSplitterLine.visibility = View.GONE
            }
        }
        // Kotlin binds && tighter than ||, so an "Attachment" type always enters this branch, even
        // when the signer is neither self-signing nor first-recipient-editable.
        if ((editorViewModel.isSelfSign || editorViewModel.isFirstRecipientEditable) && (type == "Signature" || type == "Initial" || type == "Stamp" || type == "Checkbox") || type == "Attachment") {
            if (editorViewModel.shouldUseVisibleSign()) {
                if ((editorViewModel.isVisibleSignReasonAllowed) && ((type == "Signature" || type == "Initial"))) {
                    layout.editorPopUpEditView.visibility = View.VISIBLE
                    layout.editorPopUpSplitterLine.visibility = View.VISIBLE
                } else {
                    layout.editorPopUpEditView.visibility = View.GONE
                    layout.editorPopUpSplitterLine.visibility = View.GONE
                }
            } else {
                layout.editorPopUpEditView.visibility = View.GONE
                layout.editorPopUpSplitterLine.visibility = View.GONE
            }
        } else if (editorViewModel.isFirstRecipientEditable) {
            if(type != null) {
                when (type) {
                    "Signature",
                    "Initial",
                    "Stamp" -> {
                        layout.editorPopUpEditView.visibility = View.GONE
                        layout.editorPopUpSplitterLine.visibility = View.GONE
                    }

                    else -> {
                        layout.editorPopUpEditView.visibility = View.VISIBLE
                        layout.editorPopUpSplitterLine.visibility = View.VISIBLE
                    }
                }
            } else {
                layout.editorPopUpEditView.visibility = View.VISIBLE
                layout.editorPopUpSplitterLine.visibility = View.VISIBLE
            }
        }

        // The current page view must carry the tag "Page" plus the pager item, e.g. "Page2", or
        // the !! throws.
        val currentPage = binding.editorViewPager.findViewWithTag<View>("Page" + binding.editorViewPager.currentItem)!!
        val isScrollView = findZoomView(currentPage)

        dismissEditorPopup()
        editorPopup = PopupWindow()
        val width = findFieldResizeView(view).measuredWidth

        // Measures with UNSPECIFIED to get the content's natural size, because the popup is sized
        // from it before it has a parent.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val x = contentView.measuredWidth
        val y = contentView.measuredHeight
        val imageView = isScrollView.getChildAt(0)
        // With no child in the zoom view, the popup is centered above the field on screen, 8dp up.
        // A field at x=100 with width 200 and a popup width of 120 gives 100 + 100 - 60 = 140.
        if (imageView == null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val locationX = location[0]
            val xOffset = locationX + (view.width / 2) - (x / 2)
            val yOffset = location[1] - y - dpToPx(8, this)

            editorPopup!!.run {
                this.contentView = contentView
                this.width = x
                height = y
                isOutsideTouchable = true
                animationStyle = R.anim.sign_sdk_anim_fade_in
                showAtLocation(isScrollView, Gravity.NO_GRAVITY, xOffset, yOffset)
            }
            return
        }
        val localLocation = IntArray(2)
        imageView.getLocationOnScreen(localLocation)
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Calculate the center position of the view relative to the zoomed image view
        val centerX = location[0] - localLocation[0] + (view.width / 2f)
        // Uses the field's top edge rather than its middle, so the popup can sit above the field.
        val centerY = location[1] - localLocation[1].toFloat()

        // Map the center position to the zoomed matrix
        val points = floatArrayOf(centerX, centerY)

        try {
            isScrollView.m.mapPoints(points)
        } catch (e: Exception) {
            e.printStackTrace()
            // Use the raw center if the mapping fails
            points[0] = centerX
            points[1] = centerY
        }

        val mapLocation = IntArray(2)
        val windowLocation = IntArray(2)
        isScrollView.getLocationOnScreen(mapLocation)
        isScrollView.getLocationInWindow(windowLocation)
        // Subtracting (screen minus window) from the screen position leaves window coordinates.
        // For example, xPos reduces to windowLocation[0] + points[0] minus the centering terms.
        val mapOffsetX = mapLocation[0] - windowLocation[0]
        val mapOffsetY = mapLocation[1] - windowLocation[1]

        // Calculate the position for the popup window
        var xPos = mapLocation[0] + points[0] - mapOffsetX - (x / 2f) - (isScrollView.zoom * width) / 2f
        var yPos = (mapLocation[1] + points[1] - mapOffsetY - y - dpToPx(8, this)).toInt()

        // Adjust yPos in multi-window mode
        if (super.isInMultiWindowMode && zsSdkUtil.isMultiWindowOffsetRequired()) {
            // Raises the popup 2dp more in multi-window mode when the util asks for it.
            yPos -= dpToPx(2, this) // Adjust the yPos
        }

        // Popup the layout
        editorPopup!!.run {
            this.contentView = contentView
            this.width = x
            height = y
            isOutsideTouchable = true
            animationStyle = R.anim.sign_sdk_anim_fade_in
            showAtLocation(isScrollView, Gravity.NO_GRAVITY, xPos.toInt(), yPos)
        }
    }

    fun showDownloadMenuItem() {
        // Only shows the item and never hides it.
        if (editorViewModel.attachments.isNotEmpty()) {
            menuHolder.attachment?.isVisible = true
        }
    }

    fun updateBottomFrameVisibility(requestStatus: String?) {
        if (requestStatus == RequestStatus.COMPLETED.status ||
            requestStatus == RequestStatus.APPROVED.status ||
            requestStatus == RequestStatus.DECLINED.status ||
            requestStatus == RequestStatus.EXPIRED.status ||
            requestStatus == RequestStatus.SIGNED.status ||
            requestStatus == RequestStatus.RECALLED.status ||
            requestStatus == RequestStatus.IN_PROGRESS.status ||
            requestStatus == RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.status ||
            requestStatus == RequestStatus.FORWARDED.status) {
            binding.editorBottomFrame.visibility = View.GONE
        } else {
            // A null documentDetails counts as not deleted, so the frame is shown.
            if (!editorViewModel.documentDetails?.isDeleted.booleanOrFalse()) {
                binding.editorBottomFrame.visibility = View.VISIBLE
            } else {
                binding.editorBottomFrame.visibility = View.GONE
            }
        }
    }
}
