package com.zoho.sign.sdk.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKFieldsListBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorFieldManager
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorSigningHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.getPickerTypeCode
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.views.ZSSDKZoomView
import q.B0_2

/**
 * This is the editor screen. It listens for its fields, dialogs and sheets and hands work to the
 * field, network and signing helpers, which it releases in onDestroy.
 */
class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener,
    ZSSDKEditorImageViewClickListener, ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler, B0_2,
    ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    /**
     * This must be assigned before any field handling; onDestroy checks it before release.
     */
    lateinit var fieldManager: ZSSDKEditorFieldManager

    lateinit var networkHandler: ZSSDKEditorNetworkHandler

    lateinit var signingHandler: ZSSDKEditorSigningHandler

    private val dragState = DragState()
    private val menuHolder = ZSSDKEditorMenuHolder()

    override fun isSigningMode(): Boolean = isNetworkAvailable()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zs_sdk_editor_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // A lateinit property throws if read before assignment. Each helper is released only if it
        // was set, so destroying early does not crash.
        if (this::fieldManager.isInitialized) {
            fieldManager.release()
        }
        if (this::networkHandler.isInitialized) {
            networkHandler.release()
        }
        if (this::signingHandler.isInitialized) {
            signingHandler.clearMenuController()
        }
        super.onDestroy()
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A null item or id is reported as not handled.
        return menuItem?.itemId?.let { handleMenuItem(it) } ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handleMenuItem is asked first; an id it consumes never reaches the branches below.
        if (handleMenuItem(item.itemId)) return true
        val id = item.itemId
        if (id == R.id.action_fields_menu) {
            // The tag check keeps repeated taps from stacking a second sheet.
            if (supportFragmentManager.findFragmentByTag("fieldsListFragment") == null) {
                ZSSDKFieldsListBottomSheet().show(supportFragmentManager, "fieldsListFragment")
            }
            return true
        }
        if (id == R.id.action_previous_menu) {
            val currentPage = binding.editorViewPager.currentItem
            // The last key below the current page in the map's iteration order. With keys {0, 2,
            // 5} iterated ascending and current page 3, this goes to 2 and "next" goes to 5.
            val prevPages = viewModel.getIdsMap().keys.filter { it < currentPage }
            if (prevPages.isNotEmpty()) {
                setEditorMode(prevPages.last())
            } else {
                showCustomToast(this, getString(R.string.zsign_sdk_editor_no_previous_page_message), 0)
            }
            return true
        }
        if (id == R.id.action_next_menu) {
            val currentPage = binding.editorViewPager.currentItem
            val nextPages = viewModel.getIdsMap().keys.filter { it > currentPage }
            if (nextPages.isNotEmpty()) {
                setEditorMode(nextPages.first())
            } else {
                showCustomToast(this, getString(R.string.zsign_sdk_editor_no_next_page_message), 0)
            }
            return true
        }
        if (id == R.id.action_attachment_menu) {
            showAttachments(viewModel.getAttachments())
            return true
        }
        if (id == R.id.action_mail_menu) {
            logEvent(EventsName.DocumentEditor.MAIL)
            // The order matters: self-sign, then host (in-person mail), then a pending signer
            // (guest mail). Anyone else gets the same send-mail sheet as self-sign.
            if (viewModel.isSelfSign()) {
                if (supportFragmentManager.findFragmentByTag("send_mail_bottom_sheet") == null) {
                    // A missing request id is passed to the sheet as an empty string.
                    val requestId = viewModel.getRequestId().getStringOrDefault("")
                    val sendMailBottomSheet = ZSSDKSendMailBottomSheet()
                    sendMailBottomSheet.arguments = Bundle().apply { putString("request_id", requestId) }
                    sendMailBottomSheet.show(supportFragmentManager, "send_mail_bottom_sheet")
                }
                return true
            }
            if (viewModel.isHost()) {
                val message = getString(R.string.zsign_sdk_document_editor_activity_mail_progress_message)
                viewModel.sendInPersonMail(message)
                return true
            }
            if (viewModel.hasToSign()) {
                val message = getString(R.string.zsign_sdk_document_editor_activity_mail_progress_message)
                viewModel.sendMailToGuest(message)
                return true
            }
            if (supportFragmentManager.findFragmentByTag("send_mail_bottom_sheet") == null) {
                val requestId = viewModel.getRequestId().getStringOrDefault("")
                val sendMailBottomSheet = ZSSDKSendMailBottomSheet()
                sendMailBottomSheet.arguments = Bundle().apply { putString("request_id", requestId) }
                sendMailBottomSheet.show(supportFragmentManager, "send_mail_bottom_sheet")
            }
            return true
        }
        if (id == R.id.action_download_menu) {
            downloadDocument()
            return true
        }
        if (id == R.id.action_print_menu) {
            // Offline, print only clears the selection. Online but not printable, it does nothing;
            // either way the item counts as handled.
            if (!isNetworkAvailable()) {
                clearSelection()
            } else if (downloadViewModel.isPrintable()) {
                startPrintFlow()
            }
            return true
        }
        if (id == R.id.signSdkEditorWitnessDetailsMenu) {
            ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(supportFragmentManager, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let { menuHolder.bindMenuItems(it) }
        viewModel.getMenuItemPrepared().value = true
        // The view-state flag is consumed once. It is cleared before refreshing so later prepare
        // calls skip the refresh, and onSaveInstanceState sets it again.
        if (viewModel.isViewStateChange()) {
            viewModel.setViewStateChange(false)
            getMenuController().refreshMenuItems()
            getMenuController().updateVisibility()
            if (viewModel.isSigningAllowed()) {
                getMenuController().enableSigningItems()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Provides the current state of the activity for saving.
     *
     * @param outState The Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        this.hideKeyboard()
        super.onSaveInstanceState(outState)
        viewModel.apply {
            // Saving while on page 0 clears the first-page-loaded flag.
            if (isFirstPageLoaded() && getCurrentPage() == 0) {
                setFirstPageLoaded(false)
            }
            setLastLoadedPage(getCurrentPage())
            // -1 is stored when no recipient is selected.
            setLastSelectedRecipientPosition(getRecipientItemSelected().value ?: -1)
            // This forces the menu to refresh on the next onPrepareOptionsMenu after recreation.
            setViewStateChange(true)
            getMenuItemPrepared().value = false
        }
    }

    override fun onStatusSheetClicked(view: View) {
        if (view.id == R.id.signSdkSignedDocStatusOptionBtn) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSuccess(message: String) {
        showCustomToast(this, message, 0)
    }

    /**
     * Adds the view of a sub field of the given field.
     */
    fun addSubField(
        field: DomainField,
        subField: DomainSubField?,
        fieldWidth: Float,
        fieldHeight: Float,
        fieldX: Float,
        fieldY: Float,
        isFromNetwork: Boolean
    ) {
        // Callers pass the pixel position in fieldWidth and fieldHeight and the size in fieldX and
        // fieldY, as redrawPageFields and layoutSubFields do. This order goes to addFieldView
        // unchanged, with type id 0 and isFromUser true.
        addFieldView(
            fieldWidth, fieldHeight, fieldX, fieldY, field, 0, isFromNetwork, true, subField,
            viewModel.isFirstRecipientEditable(),
            isFromUser = true,
            false
        )
    }

    /**
     * Used to show the Confirm dialog.
     * Getting the [dialogId] to identify each dialog
     * Getting the [message] to show for user.
     */
    fun showConfirmDialog(dialogId: Int, title: String?, message: String?) {
        ZSSDKAlertDialogHelper.showConfirmationDialog(
            title,
            message,
            getString(R.string.zsign_sdk_cancel),
            getString(R.string.zsign_sdk_proceed),
            false,
            dialogId,
            supportFragmentManager
        ) { onDialogPositiveClick(it) }
    }

    fun redrawPageFields(imageContainer: View, currentPage: Int, removeExisting: Boolean) {
        viewModel.apply {
            if (recipients.isNotEmpty()) {
                for ((index, recipientInfo) in recipients.withIndex()) {
                    // A manual signing awaiting approval stops the redraw altogether
                    if (recipientInfo.status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action
                        && isForReviewAndAccept()
                    ) {
                        // Returning here also skips resetting the selected widget position at the
                        // end of the method, so the value set for the last drawn field stays.
                        return
                    }

                    // Manually signed recipients have no fields drawn.
                    if (recipientInfo.status == ActionStatus.MANUALLY_SIGNED.action) {
                        continue
                    }

                    val updatedFields = recipientInfo.fields
                    for ((_, value) in updatedFields) {
                        val field = value ?: continue
                        // Only live fields of the requested page are drawn; null entries are
                        // skipped above.
                        if (field.pageNumber != currentPage || field.isDeleted) {
                            continue
                        }
                        // When redrawing, the old view is removed by fieldPosId first, and the
                        // text property is stored by fieldId before re-adding.
                        if (removeExisting) {
                            val imageContainer1: ConstraintLayout = findImageContainer(imageContainer)
                            imageContainer1.removeView(
                                imageContainer1.findViewById(field.fieldPosId)
                            )
                            putTextFieldProperty(field.fieldId, field.textFieldProperty)
                        }

                        // This is set to each field's type id while drawing and reset to -1 after
                        // the loop unless a view-state change is pending.
                        setSelectedWidgetPosition(
                            ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault(""))
                        )

                        val fieldTypeId = field.fieldTypeName
                        val isFirstRecipientFirstField = isFirstPositionEditable(index)
                        // Group fields are drawn once per sub field; the type name match is exact
                        // and case-sensitive.
                        if (fieldTypeId.equals("Radiogroup") || fieldTypeId.equals("Checkboxgroup")) {
                            val subFields = field.subFields
                            for (subField in subFields) {
                                val fieldWidth = toPixelWidth(subField.xValue)
                                val fieldHeight = toPixelHeight(subField.yValue)
                                val fieldX = toPixelWidth(subField.width)
                                val fieldY = toPixelHeight(subField.height)
                                val id = ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault(""))
                                addFieldView(
                                    fieldWidth,
                                    fieldHeight,
                                    fieldX,
                                    fieldY,
                                    field,
                                    id,
                                    isShowingWidgets(),
                                    true,
                                    subField,
                                    isFirstRecipientFirstField,
                                    isFromUser = !removeExisting,
                                    false
                                )
                            }
                        } else {
                            val fieldWidth = toPixelWidth(field.xValue.toFloat())
                            val fieldHeight = toPixelHeight(field.yValue.toFloat())
                            val fieldX = toPixelWidth(field.width.toFloat())
                            val fieldY = toPixelHeight(field.height.toFloat())
                            addFieldView(
                                fieldWidth,
                                fieldHeight,
                                fieldX,
                                fieldY,
                                field,
                                ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault("")),
                                isShowingWidgets(),
                                true,
                                null,
                                isFirstRecipientFirstField,
                                isFromUser = !removeExisting,
                                false
                            )
                        }
                    }
                }
            }

            if (!isViewStateChange()) {
                setSelectedWidgetPosition(-1)
            }
        }
    }

    fun showEditTextDialog(
        text: String?,
        type: String?,
        recipientName: String?,
        domainValidation: DomainValidation?,
        maxLength: Int?
    ) {
        viewModel.setFieldClicked(true)
        var isValidationRequired = false
        var validationRegex = ""
        var errorMessage = ""
        if (type == "Textfield") {
            // Only "Textfield" gets a regex and message; every other type passes empty strings.
            isValidationRequired = domainValidation == null || domainValidation.validationType == "NONE"
            domainValidation?.let {
                // CUSTOM uses the field's own regex and message, or empty strings if absent. Other
                // types index TextValidationType.entries by picker code, and an out-of-range code
                // throws IndexOutOfBoundsException.
                if (it.validationType == "CUSTOM") {
                    validationRegex = it.validationRegex.getStringOrDefault("")
                    errorMessage = it.validationErrorMessage.getStringOrDefault("")
                } else {
                    validationRegex = TextValidationType.entries[getPickerTypeCode(it.validationType)].regex
                    errorMessage = TextValidationType.entries[getPickerTypeCode(it.validationType)].getRegexErrorMessage(resources)
                }
            }
        }

        // Valid for inperson email
        val userName = viewModel.let {
            // A host editing an Email field with a non-empty in-person email has it prefilled.
            if (it.isHost() && type == "Email" && it.getInPersonEmail().getStringOrDefault("").isNotEmpty()) {
                it.getInPersonEmail().getStringOrDefault("")
            } else {
                recipientName
            }
        }.let { if (it == "false" || it == "true") "" else it }

        // userName is blanked when it is the literal "true" or "false", so those strings never
        // reach the dialog as a name.
        val editTextAlertDialog = ZSSDKUtil.createEditTextDialog(
            getDialogContext(),
            getString(R.string.zsign_sdk_document_editor_activity_input_field_title),
            text,
            userName,
            isValidationRequired,
            null,
            type,
            maxLength,
            validationRegex,
            errorMessage,
            25,
            null,
            68656
        )
        // The dialog is built on every call, but shown only when none with this tag is already
        // present.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            editTextAlertDialog.show(supportFragmentManager, "editTextAlertDialog")
        }
    }

    override fun onSignatureSaved(
        signBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        resignReason: String?
    ) {
        // The signature fragment is hidden before any bitmap is stored.
        hideVisibleSignatureFragment()

        if (signBitmap != null) {
            viewModel.apply {
                // The flag is computed before the new bitmap is stored; reversing the two calls
                // would make the null check see the new bitmap and only the reason setting would
                // count.
                setUpdateProfile(
                    isVisibleSignReasonAllowed() || getVisibleSignSignatureBitmap() == null
                )
                setVisibleSignSignatureBitmap(signBitmap)
            }
        }

        if (initialBitmap != null) {
            viewModel.apply {
                // Same order rule as the signature block. When both bitmaps arrive,
                // setUpdateProfile is called a second time here.
                setUpdateProfile(
                    isVisibleSignReasonAllowed() || getVisibleSignInitialBitmap() == null
                )
                setVisibleSignInitialBitmap(initialBitmap)
            }
        }

        resignReason?.let {
            viewModel.setVisibleSignReason(it)
        }

        // Outside self-sign, the field being dragged stops taking clicks after a signature is
        // saved.
        if (!viewModel.isSelfSign()) {
            dragState.getFieldView()?.let {
                val field = findFieldContainer(it)
                field?.isClickable = false
            }
        }

        when {
            // Self-sign and an editable first recipient both save through sentDocViewModel.
            // Otherwise only the bitmaps are applied, and the reason is not passed.
            viewModel.isSelfSign() -> sentDocViewModel.saveSignature(signBitmap, initialBitmap, resignReason)
            viewModel.isFirstRecipientEditable() -> sentDocViewModel.saveSignature(signBitmap, initialBitmap, resignReason)
            else -> receivedDocViewModel.applySignatures(signBitmap, initialBitmap)
        }
    }

    fun layoutSubFields(field: DomainField, width: Int, height: Int, x: Float, y: Float) {
        viewModel.let {
            val subFields = field.subFields
            var previousX = -1f
            var firstX = -1f
            val size = subFields.size

            for (i in 0 until size) {
                val subField = subFields[i]
                var newX = subField.xValue
                val subFieldWidth = subField.width
                val subFieldHeight = subField.height
                // -1f marks a sub field with no stored position; x and y use the same sentinel for
                // "no point given".
                if (newX == -1f) {
                    if (previousX == -1f) {
                        // The first unplaced sub field goes to the given point, else to the pager's centre
                        var subFieldX = binding.editorViewPager.x + width / 2
                        var subFieldY = binding.editorViewPager.y + height / 2
                        if (x != -1f && y != -1f) {
                            subFieldX = it.toPixelWidth(x)
                            subFieldY = it.toPixelHeight(y)
                        }
                        addSubField(
                            field,
                            subField,
                            subFieldX,
                            subFieldY,
                            subFieldWidth,
                            subFieldHeight,
                            it.isShowingWidgets()
                        )
                        newX = it.toPercentWidth(subFieldX)
                    } else {
                        // Place the sub field relative to all sub fields but the last one
                        val otherSubFields = ArrayList<DomainSubField>()
                        otherSubFields.addAll(subFields)
                        otherSubFields.removeAt(subFields.size - 1)
                        val position = it.findSubFieldPosition(subFieldWidth, subFieldHeight, otherSubFields, false)
                        // Both entries are force-unwrapped, so a null coordinate throws
                        // NullPointerException.
                        newX = position[0]!!
                        // This overwrites the field's defaultValue with the sub field's boolean as
                        // text, "true" or "false".
                        field.defaultValue = subField.defaultValue.toString()
                        addSubField(
                            field,
                            subField,
                            newX,
                            position[1]!!,
                            subFieldWidth,
                            subFieldHeight,
                            it.isShowingWidgets()
                        )
                    }
                    // Once one sub field has been placed, any later unplaced ones take the
                    // relative-placement branch.
                    previousX = newX
                } else {
                    // The stored value is a percentage; it is converted to pixels so that
                    // previousX is no longer -1f.
                    previousX = it.toPixelWidth(newX)
                    // The page view is looked up by the tag "Page<n>" of the current pager item.
                    // If it or the sub field's view is missing, nothing is restyled.
                    val sub = binding.editorViewPager.findViewWithTag<View>("Page${binding.editorViewPager.currentItem}")?.let { imageContainer -> findImageContainer(imageContainer) }
                    sub?.findViewById<View>(subField.id)?.let { view ->
                        val fieldBox = findFieldTextBox(findFieldContainer(view))
                        if (subField.defaultValue) {
                            fieldBox.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                        } else {
                            fieldBox.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                        }
                    }
                }
                if (firstX == -1f) {
                    firstX = newX
                }
            }
        }
    }

}
