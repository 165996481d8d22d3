/*
 * Binds each editor field view on the visible page to its field record in the editor view model,
 * and styles the view for the current mode: owner editing, signer before or after pressing sign,
 * offline-signed, template or self-sign. onPageChanged is the entry point on each page switch. It
 * stores the page size, redraws the page, and then picks bindCurrentPageFields,
 * updateCurrentPageFieldStates or clearCurrentPageFields from the template, self-sign and
 * request-status flags. bindRecipientField sends each field through setupFieldView,
 * bindFieldValue, disableFieldView and updateFieldVisibility, and the later of these calls
 * overrides the backgrounds and enabled flags that earlier ones set. All state is read from and
 * written back to the shared view model and activity through accessor. Only the date-format cache
 * and the menu controller live here, and release clears both.
 */
package com.zoho.sign.sdk.editor.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findFieldContainer
import com.zoho.sign.sdk.editor.findFieldResizeView
import com.zoho.sign.sdk.editor.findFieldResizeViewQuietly
import com.zoho.sign.sdk.editor.findFieldTextBox
import com.zoho.sign.sdk.editor.findImageContainer
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.addRequiredMarker
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONException
import com.zoho.sign.sdk.editor.viewmodel.fetchOfflineSignedData

class ZSSDKEditorFieldManager(accessor: ZSSDKEditorActivity) {

    /**
     * Every view, binding and view-model access in this class goes through this accessor. The only
     * exception is the activity getter below, which reads the activity back from it.
     */
    private val accessor: ZSSDKEditorActivityAccessor = accessor

    /**
     * Maps each date pattern string to one SimpleDateFormat. The Date branch of bindRecipientField
     * builds a formatter only the first time a pattern is seen. The map has no size limit and is
     * emptied only by release.
     */
    private val dateFormatCache: MutableMap<String, SimpleDateFormat> = LinkedHashMap()

    val activity: ZSSDKEditorActivity get() = accessor.activity

    /**
     * Styles one field container for the current mode. It picks a border, starts a timer that
     * swaps that border, adds a required marker, runs a branch per field type, and then forces the
     * disabled border. It finally sizes the container from the field's width and height. Callers
     * pass only what they know: the owner path in bindRecipientField passes just the container, so
     * only the owner border is applied.
     */
    fun setupFieldView(
        textViewContainer: View,
        fieldTypeName: String? = null,
        fieldPosId: Int = 0,
        attachments: ArrayList<DomainAttachment>? = null,
        isMandatory: Boolean = false,
        defValue: String? = null,
        fieldRndmPosId: Int = -1,
        tagView: View? = null,
        field: DomainField? = null
    ) {
        val model = accessor.editorViewModel
        val textViewFieldType = textViewContainer.findFieldTextBox()
        var fieldValue: String? = field?.fieldValue
        // In visible-sign mode a Signature or Initial value is treated as empty. This value only
        // feeds the mandatory check below, so such a mandatory field still gets its required
        // marker.
        if (model.shouldUseVisibleSign() && fieldValue != null) {
            when (fieldTypeName) {
                "Signature", "Initial" -> {
                    fieldValue = null
                }
            }
        }
        if (model.hasToSign()) {
            // The resize handle is shown only for fields marked resizable. Any other field has it
            // hidden, including fields with no record (field == null).
            tagView?.findFieldResizeView()?.apply {
                visibility = if (field?.isResizable.booleanOrFalse() && model.hasToSign()) View.VISIBLE else View.GONE
            }
            textViewContainer.background = activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
            if (!field?.visibilityCriteria?.isDisabled.booleanOrFalse()) {
                textViewContainer.clearAnimation()
                // An AlphaAnimation from 1 to 1 does not change opacity. It serves only as a 1000
                // ms repeating timer, and its onAnimationRepeat swaps the container background
                // between two dotted-box drawables. That swap is the blink the signer sees.
                val anim: Animation = AlphaAnimation(1f, 1f)
                anim.duration = 1000 //You can manage the blinking time with this parameter
                anim.repeatCount = Animation.INFINITE
                textViewContainer.startAnimation(anim)
                // The listener is attached after startAnimation, but the first repeat fires only
                // after one full duration, so it still gets every repeat.
                anim.setAnimationListener(object : Animation.AnimationListener {
                    // Each setupFieldView call creates its own listener, so each container keeps
                    // its own 0/1 phase. For a mandatory field, the first repeat sets the
                    // mandatory dotted box and index becomes 1. The second repeat sets the
                    // 4-radius mandatory box and index returns to 0, and so on each second.
                    private var index = 0
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        if (isMandatory) {
                            if (index == 0) {
                                textViewContainer.background =
                                    activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                                index = 1
                            } else {
                                textViewContainer.background =
                                    activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_4_radius_dotted_box)
                                index = 0
                            }
                        } else if (index == 0) {
                            textViewContainer.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                            index = 1
                        } else {
                            textViewContainer.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_4_radius_dotted_box)
                            index = 0
                        }
                    }

                    override fun onAnimationEnd(animation: Animation) {
                    }
                })
            } else {
                // A disabled field gets no blink timer, and any timer from an earlier call on this
                // container is stopped.
                textViewContainer.clearAnimation()
            }
            if (isMandatory) {
                // The marker is only for a mandatory field that still looks unfilled. The type
                // must not be Checkbox or Radiogroup, the field default must be null, empty or
                // "false", and the value must be null, empty or "false". For example, a mandatory
                // Textfield with default "" and value "false" qualifies, while one with value
                // "Alice" does not.
                if (fieldTypeName != "Checkbox" && fieldTypeName != "Radiogroup" && (field?.defaultValue.isNullOrEmpty() ||
                            field?.defaultValue == "false") &&
                    (fieldValue == null || fieldValue.isEmpty() || fieldValue == "false")
                ) {
                    // The marker is applied only when the text box already shows some text. An
                    // empty box, or a container with no text box, gets none.
                    val text = if (textViewFieldType != null) textViewFieldType.getText() else null
                    if (text != null && text.isNotEmpty()) {
                        addRequiredMarker(textViewFieldType!!)
                    }
                }
                // The border of a mandatory field is set after the timer starts. Until the first
                // repeat, the field shows the mandatory dotted box.
                textViewContainer.background =
                    activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
            }
        } else {
            // When the user is not signing, every field gets the owner's dotted border and no
            // blink timer.
            textViewContainer.background =
                activity.getDrawable(R.drawable.sign_sdk_owner_rect_enabled_dotted_box)
        }
        if (fieldTypeName != null) {
            when (fieldTypeName) {
                "Dropdown",
                "Textfield" -> {
                    // For a signer who is not the host, a non-empty default of a Dropdown or
                    // Textfield is written as the field's value under the tag view's id. The id
                    // must not be -1, which is View.NO_ID. With a null tagView the outer test
                    // passes but the inner check stops the write.
                    if (model.hasToSign() && !model.isHost && (tagView == null || tagView.id != -1) && defValue != null && !defValue.isEmpty()) {
                        val id = tagView?.id
                        if (tagView != null && id != null) {
                            accessor.activity.updateFieldValue(id, defValue)
                        }
                    }
                }

                "Attachment" -> {
                    updateAttachmentField(fieldPosId, textViewContainer, attachments, isMandatory)
                }

                "Checkbox" -> {
                    val checkbox = textViewContainer.findFieldTextBox()
                    val model = accessor.editorViewModel
                    // Only the exact string "true" counts as checked; null or any other text shows
                    // the unchecked image.
                    if (defValue != null && defValue == "true") {
                        if (isMandatory) {
                            textViewContainer.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                            // A checked mandatory box is written back as "true" only for a
                            // non-host signer, and only when a real id was passed. The default of
                            // -1 skips the write.
                            if (model.hasToSign() && !model.isHost && fieldRndmPosId != -1) {
                                accessor.activity.updateFieldValue(fieldRndmPosId, "true")
                            }
                            textViewContainer.isEnabled = true
                        } else {
                            textViewContainer.background = null
                        }
                        checkbox.visibility = View.VISIBLE
                        checkbox.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                    } else {
                        if (isMandatory) {
                            textViewContainer.isEnabled = true
                            textViewContainer.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                        } else {
                            textViewContainer.background = null
                        }
                        checkbox.visibility = View.VISIBLE
                        checkbox.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                    }
                    // Stores true under checkbox_is_checked on the tag view. The same value is
                    // stored in both the checked and unchecked branch.
                    tagView?.setTag(R.id.checkbox_is_checked, true)
                }
            }
        }
        // This runs after the type branches, so a disabled field always ends with the disabled
        // border, whatever was set above.
        if (field?.visibilityCriteria?.isDisabled.booleanOrFalse()) {
            textViewContainer.background =
                activity.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
        }
        if (field != null) {
            // Replaces the container's layout params with a new ConstraintLayout.LayoutParams that
            // carries only a width and height. Both come from the model's conversion of the
            // field's size, rounded to whole pixels; for example, 120.6 becomes 121.
            textViewContainer.layoutParams = ConstraintLayout.LayoutParams(
                model.toPixelWidth(field.width.toFloat()).roundToInt(),
                model.toPixelHeight(field.height.toFloat()).roundToInt(),
            )
        }
    }

    /**
     * A hidden field becomes GONE and a disabled field is set not enabled. The resize handle is
     * hidden whenever the field is hidden or disabled. It is shown only for a visible, enabled,
     * resizable field with a handle. A visible, enabled field that is not resizable leaves the
     * handle as it was.
     */
    fun updateFieldVisibility(currentFieldContainer: View, field: DomainField, resizeView: ImageView?) {
        currentFieldContainer.visibility =
            if (field.visibilityCriteria?.isHidden.booleanOrFalse()) View.GONE else View.VISIBLE
        currentFieldContainer.isEnabled =
            field.visibilityCriteria?.isDisabled.booleanOrFalse().not()
        if (currentFieldContainer.visibility == View.VISIBLE && currentFieldContainer.isEnabled) {
            if (field.isResizable && resizeView != null) {
                resizeView.visibility = View.VISIBLE
            }
        } else {
            resizeView?.visibility = View.GONE
        }
    }

    /**
     * Puts a stored value into an existing field view. A Checkbox gets a checked or unchecked
     * image and an inert container. Any other type gets text and a background chosen by disabled
     * state, then Formula type, then none. If a field record is given, visibility and the resize
     * handle are updated last.
     */
    fun bindFieldValue(
        textViewContainer: View,
        fieldTypeName: String?,
        value: String?,
        field: DomainField?,
        currentFieldView: View
    ) {
        when (fieldTypeName) {
            "Checkbox" -> {
                // String?.equals on a null value returns false, so a missing value shows the
                // unchecked image.
                if (value.equals("true"))
                    textViewContainer.findFieldTextBox().setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                else
                    textViewContainer.findFieldTextBox().setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                textViewContainer.findFieldContainer().apply {
                    background = null
                    isEnabled = false
                    isClickable = false
                }
            }
            else -> {
                val textViewFieldType = textViewContainer.findFieldTextBox()
                // Empty values and the flag strings "true" and "false" are not shown as text.
                // Those cases fall back to getFirstNonEmptyValue(field, null). Any other value is
                // shown as it is.
                textViewFieldType.text =
                    if (value.isNullOrEmpty() || listOf("true", "false").contains(value)) getFirstNonEmptyValue(
                        field,
                        null
                    ) else value
                // The order matters: a disabled Formula field gets the disabled border, because
                // the disabled check comes first.
                when {
                    field?.visibilityCriteria?.isDisabled.booleanOrFalse() ->
                        textViewContainer.findFieldContainer().background =
                            textViewContainer.context.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)

                    fieldTypeName == "Formula" ->
                        textViewContainer.findFieldContainer().background =
                            textViewContainer.context.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)

                    else ->
                        textViewContainer.findFieldContainer().background = null
                }
            }
        }
        field?.let { f ->
            val resizeView = currentFieldView.findFieldResizeViewQuietly()
            updateFieldVisibility(textViewContainer.findFieldContainer(), f, resizeView)
        }
    }

    /**
     * Greys a field out: 40% opacity, disabled border, not enabled, and the resize handle hidden.
     * Read-only signer fields and other recipients' fields pass through here. The signer read-only
     * path skips it once sign has been pressed.
     */
    fun disableFieldView(textViewContainer: View, fieldTypeName: String?, resizeView: ImageView?) {
        val textViewFieldType = textViewContainer.findFieldTextBox()
        // The alpha is set on the container only. Later paths set it back to 1.0f before enabling
        // the field again.
        textViewContainer.alpha = 0.4f
        textViewContainer.background = activity.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
        textViewContainer.isEnabled = false
        val model = accessor.editorViewModel
        // While signing, group-like fields are shown unselected
        if (model.hasToSign()) {
            if (fieldTypeName == "Radiogroup") {
                textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
            } else if (fieldTypeName == "Checkbox") {
                textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
            }
        }
        resizeView?.visibility = View.GONE
    }

    /**
     * Hands straight to the activity's download-completed state; nothing on this class is changed.
     */
    fun clearEditor() {
        activity.showDownloadCompletedState()
    }

    /**
     * Binds one field record to its view on the visible page and returns at once for fields on
     * other pages. Radiogroup and Checkboxgroup fields are bound option by option through their
     * subFields. Every other type goes through one path keyed by offline signing, then signing,
     * then owner editing. recipientIndex is the recipient's position in the model's recipient list
     * and is compared with selectedRecipientPosition.
     */
    fun bindRecipientField(recipientField: DomainField, outerLayout: ConstraintLayout, recipientIndex: Int) {
        val pageIndex = accessor.binding.editorViewPager.currentItem
        if (recipientField.pageNumber != pageIndex) return
        val fieldTypeName = recipientField.fieldTypeName
        if (fieldTypeName == "Radiogroup") {
            val model = accessor.editorViewModel
            recipientField.subFields.forEach { subField ->
                val fieldId = subField.id
                val subFieldId = subField.subFieldId
                // An option counts as checked if its own default flag is set, or if the field
                // value equals the option name. For example, with value "Yes" and options
                // "Yes"/"No", only "Yes" is checked.
                val isChecked =
                    subField.defaultValue || recipientField.fieldValue == subField.subFieldName
                val isReadOnly = recipientField.isReadOnly
                val fieldView = outerLayout.findViewById<View>(fieldId)
                val container = fieldView.findFieldContainer()
                val tv = container.findFieldTextBox()
                // When not signing, the owner sees every recipient's options. Only the selected
                // recipient's options are clickable and get the owner border. Other recipients'
                // options are disabled with the disabled border, but still show the checked state.
                if (!model.hasToSign()) {
                    fieldView.findFieldResizeView().visibility = View.GONE
                    if (recipientIndex != model.selectedRecipientPosition) {
                        fieldView.apply {
                            isClickable = false
                            isLongClickable = false
                            isEnabled = false
                            isEnabled = false
                            tv.setBackgroundResource(
                                if (isChecked) R.drawable.sign_sdk_ic_radio_button_selected
                                else R.drawable.sign_sdk_ic_radio_button_unselected
                            )
                            container.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                        }
                    } else {
                        fieldView.apply {
                            isClickable = true
                            isLongClickable = true
                            isEnabled = true
                            container.isEnabled = true
                            isEnabled = true
                        }
                        tv.setBackgroundResource(
                            if (isChecked) R.drawable.sign_sdk_ic_radio_button_selected
                            else R.drawable.sign_sdk_ic_radio_button_unselected
                        )
                        container.background =
                            activity.getDrawable(R.drawable.sign_sdk_owner_rect_enabled_dotted_box)
                    }
                    // return@forEach ends this option only; the loop goes on with the next option.
                    return@forEach
                }
                // For a signer, a read-only group shows its stored choice with no border and
                // cannot be tapped.
                if (isReadOnly) {
                    tv.setBackgroundResource(
                        if (isChecked) R.drawable.sign_sdk_ic_radio_button_selected
                        else R.drawable.sign_sdk_ic_radio_button_unselected
                    )
                    container.background = null
                    fieldView.isEnabled = false
                    return@forEach
                }
                // Before sign is pressed, only the option that matches the field value, by id or
                // by name, is drawn selected. That option's default flag is set, and its id is
                // written as the field value. Every other option is disabled.
                if (!model.isSignButtonClicked && !model.isOfflineSigned) {
                    val fieldValue = recipientField.fieldValue
                    if (!TextUtils.isEmpty(fieldValue) && (fieldValue == subFieldId || fieldValue == subField.subFieldName)) {
                        tv.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                        container.background =
                            activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                        // Setting the option's default flag means later passes compute isChecked
                        // as true for this option, even if fieldValue changes.
                        subField.defaultValue = true
                        accessor.activity.updateFieldValue(fieldId, subField.subFieldId)
                    } else {
                        container.isEnabled = false
                        container.background =
                            activity.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                    }
                } else {
                    // Sign button clicked or signed offline: the options are shown with the mandatory state
                    val fieldValue = recipientField.fieldValue
                    when {
                        !TextUtils.isEmpty(fieldValue) && (fieldValue == subFieldId || fieldValue == subField.subFieldName) -> {
                            tv.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                            // After an offline signing, the options show their state but cannot be
                            // changed; otherwise they stay tappable.
                            container.isEnabled = !model.isOfflineSigned
                            subField.defaultValue = true
                            accessor.activity.updateFieldValue(fieldId, subField.subFieldId)
                        }

                        !TextUtils.isEmpty(isChecked.toString()) -> {
                            if (isChecked) {
                                tv.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                                subField.defaultValue = true
                                // The host does not write the field value here; only the option
                                // image changes.
                                if (!model.isHost) {
                                    accessor.activity.updateFieldValue(fieldId, subField.subFieldId)
                                }
                            } else {
                                tv.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                            }
                            container.isEnabled = !model.isOfflineSigned
                            container.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                        }

                        else -> {
                            container.isEnabled = !model.isOfflineSigned
                            container.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                        }
                    }
                }
            }
        } else if (fieldTypeName == "Checkboxgroup") {
            val model = accessor.editorViewModel
            recipientField.subFields.forEach { subField ->
                val fieldId = subField.id
                // isSubFieldSelected decides the checked state, so a checkbox group may have
                // several options selected at once.
                val isChecked = ZSSDKEditorUtil.isSubFieldSelected(recipientField, subField)
                if (
                    (!subField.defaultValue || recipientField.fieldValues.isNullOrEmpty().not()) &&
                    (!subField.defaultValue || recipientField.fieldValues?.filter { it.key == subField.subFieldName }
                        .isNullOrEmpty()
                        .not()) &&
                    (recipientField.fieldValues?.filter { it.key == subField.subFieldName && it.value == true }
                        .isNullOrEmpty().not())
                ) {
                    // The result of these checks is not used.
                }
                // A missing option view returns from bindRecipientField as a whole, not just from
                // this option. The remaining options of the group are then left as they were.
                val fieldView = outerLayout.findViewById<View>(fieldId) ?: return
                val container = fieldView.findFieldContainer()
                val tv = container.findFieldTextBox()
                // The owner-editing path is the same as for Radiogroup above, with checkbox images
                // in place of radio images.
                if (!model.hasToSign()) {
                    fieldView.findFieldResizeView().visibility = View.GONE
                    if (recipientIndex != model.selectedRecipientPosition) {
                        fieldView.apply {
                            isClickable = false
                            isLongClickable = false
                            isEnabled = false
                            isEnabled = false
                            tv.setBackgroundResource(
                                if (isChecked) R.drawable.sign_sdk_ic_checkbox_editor
                                else R.drawable.sign_sdk_ic_uncheckbox_editor
                            )
                            container.background =
                                activity.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                        }
                    } else {
                        fieldView.apply {
                            isClickable = true
                            isLongClickable = true
                            isEnabled = true
                            container.isEnabled = true
                            isEnabled = true
                        }
                        tv.setBackgroundResource(
                            if (isChecked) R.drawable.sign_sdk_ic_checkbox_editor
                            else R.drawable.sign_sdk_ic_uncheckbox_editor
                        )
                        container.background =
                            activity.getDrawable(R.drawable.sign_sdk_owner_rect_enabled_dotted_box)
                    }
                    return@forEach
                }
                // Before sign is pressed, each option shows its checked state but stays disabled
                // with the disabled border. Checked options still write their id as the value
                // unless the user is the host. A hidden field hides every option container.
                if (!model.isSignButtonClicked && !model.isOfflineSigned) {
                    if (TextUtils.isEmpty(isChecked.toString()).not()) {
                        if (isChecked) {
                            tv.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                            if (!model.isHost) { // the host does not update field values here
                                accessor.activity.updateFieldValue(fieldId, subField.subFieldId)
                            }
                        } else {
                            tv.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                        }
                        container.visibility = if (recipientField.visibilityCriteria?.isHidden.booleanOrFalse()) View.GONE else View.VISIBLE
                        container.isEnabled = false
                        container.background = container.context.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                    } else {
                        container.visibility = if (recipientField.visibilityCriteria?.isHidden.booleanOrFalse()) View.GONE else View.VISIBLE
                        container.isEnabled = false
                        container.background =
                            container.context.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                    }
                } else {
                    // Sign button clicked or signed offline: the options are shown with the mandatory state
                    when {
                        !TextUtils.isEmpty(isChecked.toString()) -> {
                            if (isChecked) {
                                tv.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                subField.defaultValue = true
                                if (!model.isHost) { // the host does not update field values here
                                    accessor.activity.updateFieldValue(fieldId, subField.subFieldId)
                                }
                            } else {
                                tv.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                            }
                            container.visibility = if (recipientField.visibilityCriteria?.isHidden.booleanOrFalse()) View.GONE else View.VISIBLE
                            // After sign is pressed or an offline signing, an option is tappable
                            // only if the field is not disabled and not offline-signed. The border
                            // follows from that: mandatory dotted when tappable, disabled
                            // otherwise.
                            container.isEnabled =
                                !recipientField.visibilityCriteria?.isDisabled.booleanOrFalse() && !model.isOfflineSigned
                            container.background = if (container.isEnabled) container.context.getDrawable(
                                R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box
                            ) else container.context.getDrawable(
                                R.drawable.sign_sdk_rect_disabled_dotted_box
                            )
                        }

                        else -> {
                            container.visibility = if (recipientField.visibilityCriteria?.isHidden.booleanOrFalse()) View.GONE else View.VISIBLE
                            container.isEnabled =
                                !recipientField.visibilityCriteria?.isDisabled.booleanOrFalse() && !model.isOfflineSigned
                            container.background = if (container.isEnabled) container.context.getDrawable(
                                R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box
                            ) else container.context.getDrawable(
                                R.drawable.sign_sdk_rect_disabled_dotted_box
                            )
                        }
                    }
                }
            }
        } else {
            // Single-value fields need the field view, its container and its resize handle. If any
            // of these is missing, nothing is bound.
            val fieldView = outerLayout.findViewById<View>(recipientField.fieldPosId) ?: return
            val textViewContainer =
                fieldView.findViewById<View>(R.id.editor_field_container) ?: return
            val textViewFieldType = textViewContainer.findFieldTextBox()
            val resizeView = fieldView.findFieldResizeViewQuietly() ?: return
            val model = accessor.editorViewModel
            // dataText starts from getFirstNonEmptyValue, and the branches below may replace it:
            // the default value in offline mode, or "true" once a visible-sign image has been
            // stored.
            var dataText = getFirstNonEmptyValue(recipientField, null)
            val fieldTypeName = recipientField.fieldTypeName
            val defValue = recipientField.defaultValue
            // Offline-signed documents show the signed result read-only. Image types are drawn
            // from the model's stored bitmaps, and text types are shown through showFieldValue.
            // Every container then ends disabled with no background, whatever a type branch set.
            if (model.isOfflineSigned) {
                val dateFormat = recipientField.dateFormat
                // Offline, an empty value falls back to the field's default value, so a prefilled
                // field still shows its text.
                if (dataText.isNullOrEmpty() && !defValue.isNullOrEmpty()) {
                    dataText = defValue
                }
                when (fieldTypeName) {
                    "Initial" -> {
                        textViewFieldType.hint = ""
                        textViewFieldType.text = ""
                        val initialImgBitmap = model.initialImageBitmap
                        val decodedBitmap =
                            if (initialImgBitmap != null) BitmapDrawable(
                                accessor.activity.resources,
                                initialImgBitmap
                            ) else null
                        // A null drawable clears the text box background when no initial image has
                        // been stored.
                        textViewFieldType.setBackground(decodedBitmap)
                        model.initialImageBitmap?.let {
                            // applyImageToField runs only when a bitmap exists, so a missing image
                            // leaves the field blank instead of failing.
                            accessor.activity.applyImageToField(fieldView, textViewContainer, recipientField, it)
                        }
                    }

                    "Stamp" -> {
                        textViewFieldType.hint = ""
                        textViewFieldType.text = ""
                        val stampBitmap = model.stampImageBitmap
                        val stampDrawable =
                            if (stampBitmap != null) BitmapDrawable(accessor.activity.resources, stampBitmap) else null
                        textViewFieldType.setBackground(stampDrawable)
                        if (stampBitmap != null) {
                            accessor.activity.applyImageToField(fieldView, textViewContainer, recipientField, stampBitmap)
                        }
                    }

                    "Signature" -> {
                        textViewFieldType.hint = ""
                        textViewFieldType.text = ""
                        val signBitmap = model.signatureImageBitmap
                        val signDrawable =
                            if (signBitmap != null) BitmapDrawable(accessor.activity.resources, signBitmap) else null
                        textViewFieldType.setBackground(signDrawable)
                        model.signatureImageBitmap?.let {
                            accessor.activity.applyImageToField(fieldView, textViewContainer, recipientField, it)
                        }
                    }

                    "Image" -> {
                        textViewFieldType.hint = ""
                        textViewFieldType.text = ""
                        accessor.activity.placeRecipientImage(recipientField, fieldView)
                    }

                    "Date" -> {
                        // A Date field offline is shown only when the field has a date format;
                        // otherwise the text box is left untouched.
                        if (dateFormat != null) {
                            textViewFieldType.text = dataText
                            textViewFieldType.background = null
                            // DEFAULT_INDEX (-1) is passed as the position argument of
                            // showFieldValue for this display-only call.
                            accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, dataText, false)
                        }
                    }

                    "Checkbox" -> {
                        textViewContainer.isEnabled = recipientField.isReadOnly.not()
                        if (dataText == "true") {
                            textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                        } else {
                            textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                        }
                        textViewContainer.background = null
                        fieldView.setTag(R.id.checkbox_is_checked, true)
                    }

                    "CustomDate" -> {
                        textViewFieldType.text = dataText
                        textViewFieldType.background = null
                        if (dataText != null) accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, dataText, false)
                    }

                    else -> {
                        textViewContainer.background = null
                        textViewFieldType.text = dataText
                        if (dataText != null) accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, dataText, false)
                    }
                }
                // These lines run after every type branch and override any background or enabled
                // state the branch set.
                val tv = textViewContainer.findFieldTextBox()
                textViewContainer.isEnabled = false
                textViewContainer.background = null
                if (accessor.editorViewModel.hasToSign()) {
                    if (recipientField.fieldTypeName == "Radiogroup") {
                        tv.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                    }
                }
                updateFieldVisibility(textViewContainer, recipientField, resizeView)
            } else if (model.hasToSign() || !model.isSelfSign) {
                if (model.hasToSign()) {
                    when {
                        // A Checkout field shows its default value and returns early. It skips the
                        // later read-only, data and visibility steps.
                        fieldTypeName == "Checkout" -> {
                            textViewFieldType.text = defValue
                            textViewFieldType.background = null
                            accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, defValue, false)
                            return
                        }

                        // In visible-sign mode a Signature or Initial value that holds image data,
                        // not the "true" flag, is given to the model as the stored image. The
                        // field is then marked "true" in both the record and fieldsMap. After
                        // that, later passes see only the flag, and the image is read from the
                        // model.
                        fieldTypeName in listOf("Signature", "Initial") && model.shouldUseVisibleSign() &&
                                dataText != null && dataText.isNotEmpty() && dataText != "true" -> {
                            model.setSignatureOrInitialImage(
                                dataText, fieldTypeName, recipientField.reason
                            )
                            recipientField.fieldValue = "true"
                            model.fieldsMap[recipientField.fieldPosId] = recipientField
                            dataText = "true"
                        }
                    }
                    when {
                        // Read-only fields show the default value through bindFieldValue, and any
                        // shown text prefers dataText over the default. Once sign has been pressed
                        // they are kept at full opacity; before that they are greyed out.
                        recipientField.isReadOnly -> {
                            bindFieldValue(textViewContainer, fieldTypeName, defValue, recipientField, fieldView)
                            if (fieldTypeName != "Checkbox") {
                                accessor.activity.showFieldValue(recipientField.fieldPosId, textViewContainer, if (!dataText.isNullOrEmpty()) dataText else defValue, false)
                            }
                            if (model.isSignButtonClicked)
                                textViewContainer.alpha = 1.0f
                            else disableFieldView(textViewContainer, fieldTypeName, fieldView.findFieldResizeViewQuietly())
                        }

                        // && binds tighter than ||, so this case is taken whenever dataText is
                        // non-empty, for any type. It is also taken when a Dropdown or Textfield
                        // has a non-empty default. For example, a Textfield with no value and
                        // default "N/A" enters here and shows "N/A".
                        fieldTypeName in listOf("Stamp", "Initial", "Signature", "Image") &&
                                !dataText.isNullOrEmpty() || !dataText.isNullOrEmpty() || (defValue?.isNotEmpty().booleanOrFalse() && (fieldTypeName in listOf("Dropdown", "Textfield"))) -> {
                            // Shown text prefers the entered value and falls back to the default.
                            val dataToPass = if (dataText.isNullOrEmpty()) defValue else dataText
                            model.setSignatureOrInitialImage(
                                dataText.orEmpty(), fieldTypeName, if (model.visibleSignReason.isNullOrEmpty().not()) model.visibleSignReason else recipientField.reason
                            )
                            val dateFormat = recipientField.dateFormat
                            textViewContainer.apply {
                                val currentFieldTextBox = findFieldTextBox()
                                alpha = 1.0f
                                when (fieldTypeName) {
                                    "Initial" -> {
                                        currentFieldTextBox.hint = ""
                                        currentFieldTextBox.text = ""
                                        val initialImgBitmap = model.initialImageBitmap
                                        val decodedBitmap =
                                            if (initialImgBitmap != null) BitmapDrawable(
                                                activity.resources,
                                                initialImgBitmap
                                            ) else null
                                        currentFieldTextBox.setBackground(decodedBitmap)
                                        val findFieldResizeView = fieldView.findFieldResizeView()
                                        findFieldResizeView.visibility =
                                            if (recipientField.isResizable && model.hasToSign()) View.VISIBLE else View.GONE
                                        model.initialImageBitmap?.let { accessor.activity.applyImageToField(fieldView, this, recipientField, it) }
                                        // Draggable or resizable image fields stop taking clicks
                                        // on the container. The drag listener goes on the outer
                                        // field view, so the gesture moves the whole field.
                                        if (recipientField.isDraggable || recipientField.isResizable) {
                                            this.isClickable = false
                                            activity.setupDragListener(fieldView)
                                        }
                                    }

                                    "Stamp" -> {
                                        currentFieldTextBox.hint = ""
                                        currentFieldTextBox.text = ""
                                        val stampBitmap = model.stampImageBitmap
                                        val stampDrawable =
                                            if (stampBitmap != null) BitmapDrawable(activity.resources, stampBitmap) else null
                                        currentFieldTextBox.setBackground(stampDrawable)
                                        fieldView.findFieldResizeView().visibility =
                                            if (recipientField.isResizable && model.hasToSign()) View.VISIBLE else View.GONE
                                        stampBitmap?.let { accessor.activity.applyImageToField(fieldView, this, recipientField, it) }
                                        if (recipientField.isDraggable || recipientField.isResizable) {
                                            this.isClickable = false
                                            activity.setupDragListener(fieldView)
                                        }
                                    }

                                    "Signature" -> {
                                        currentFieldTextBox.hint = ""
                                        currentFieldTextBox.text = ""
                                        val signBitmap = model.signatureImageBitmap
                                        val signDrawable =
                                            if (signBitmap != null) BitmapDrawable(activity.resources, signBitmap) else null
                                        currentFieldTextBox.setBackground(signDrawable)
                                        model.signatureImageBitmap?.let { accessor.activity.applyImageToField(fieldView, this, recipientField, it) }
                                        fieldView.findFieldResizeView().visibility =
                                            if (recipientField.isResizable && model.hasToSign()) View.VISIBLE else View.GONE
                                        if (recipientField.isDraggable || recipientField.isResizable) {
                                            this.isClickable = false
                                            activity.setupDragListener(fieldView)
                                        }
                                    }

                                    "Image" -> {
                                        currentFieldTextBox.hint = ""
                                        currentFieldTextBox.text = ""
                                        background = activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                        fieldView.findFieldResizeView().visibility =
                                            if (recipientField.isResizable && model.hasToSign()) View.VISIBLE else View.GONE
                                        accessor.activity.placeRecipientImage(recipientField, fieldView)
                                    }

                                    "CustomDate" -> {
                                        currentFieldTextBox.text = dataToPass
                                        background = activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                        this.isClickable = true
                                        this.isLongClickable = true
                                        this.isEnabled = true
                                        dataToPass?.let { accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, it, false) }
                                    }

                                    "Date" -> {
                                        if (dateFormat != null) {
                                            // The Date field ignores dataToPass and always shows
                                            // the current date in the field's pattern. The
                                            // formatter is built once per pattern with
                                            // Locale.ROOT, so month and day names do not follow
                                            // the device language. For example, the pattern
                                            // "dd/MM/yyyy" gives today's date with slashes.
                                            val dateFormatObj = dateFormatCache.getOrPut(dateFormat) { SimpleDateFormat(dateFormat, Locale.ROOT) }
                                            val formatedDate = dateFormatObj.format(Date())
                                            currentFieldTextBox.text = formatedDate
                                            background = activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                            accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, formatedDate, false)
                                        }
                                    }

                                    "Checkbox" -> {
                                        val isReadOnly = recipientField.isReadOnly
                                        val isMandatory = recipientField.isMandatory
                                        // A read-only checkbox cannot be toggled. Its image
                                        // follows whether the value or default is exactly "true".
                                        textViewContainer.isEnabled = isReadOnly.not()
                                        if (dataToPass == "true") {
                                            currentFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                        } else {
                                            currentFieldTextBox.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                                        }

                                        if (isMandatory) {
                                            textViewContainer.background =
                                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                                        } else {
                                            textViewContainer.background =
                                                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                        }
                                        fieldView.setTag(R.id.checkbox_is_checked, true)
                                    }

                                    else -> {
                                        background =
                                            if (recipientField.visibilityCriteria?.isDisabled.booleanOrFalse()) activity.getDrawable(
                                                R.drawable.sign_sdk_rect_disabled_dotted_box
                                            ) else activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                        currentFieldTextBox.text = dataToPass
                                        // Company, Jobtitle, Name and Email fields are shown with
                                        // their value but the container does not take clicks.
                                        when (fieldTypeName) {
                                            "Company" -> this.isClickable = false
                                            "Jobtitle" -> this.isClickable = false
                                            "Name" -> this.isClickable = false
                                            "Email" -> this.isClickable = false
                                        }
                                        if (dataToPass != null) accessor.activity.showFieldValue(recipientField.fieldPosId, textViewContainer, dataToPass, false)
                                    }
                                }
                                // Runs after the type branch, so a hidden or disabled field still
                                // ends hidden or disabled, even after the branch enabled it.
                                updateFieldVisibility(this, recipientField, fieldView.findFieldResizeViewQuietly())
                                if (recipientField.isMandatory && defValue.isNullOrEmpty() && dataText.isNullOrEmpty()) {
                                    addRequiredMarker(currentFieldTextBox)
                                }
                                // Before sign is pressed, or for a disabled field, the filled
                                // field is greyed out through disableFieldView. Otherwise it stays
                                // at full opacity.
                                if (model.isSignButtonClicked && recipientField.visibilityCriteria?.isDisabled.booleanOrFalse().not()) {
                                    alpha = 1.0f
                                } else disableFieldView(this, fieldTypeName, fieldView.findFieldResizeViewQuietly())
                            }
                        }

                        // After sign is pressed, an empty field is enabled and restyled through
                        // setupFieldView. Attachment passes its list, so the attachment branch
                        // updates the icon and the idsMap flags. Checkbox passes the view id and
                        // view, so a checked mandatory box can write "true". Other types pass the
                        // view as tag, so Dropdown and Textfield defaults are written as values.
                        model.isSignButtonClicked -> {
                            fieldView.isClickable = true
                            fieldView.isLongClickable = true
                            fieldView.isEnabled = true
                            textViewContainer.isEnabled = true
                            textViewContainer.alpha = 1.0f
                            when (fieldTypeName) {
                                "Attachment" -> {
                                    setupFieldView(
                                        textViewContainer,
                                        fieldTypeName,
                                        recipientField.fieldPosId,
                                        recipientField.attachmentList,
                                        recipientField.isMandatory,
                                        field = recipientField
                                    )
                                }

                                "Checkbox" -> {
                                    setupFieldView(
                                        textViewContainer,
                                        fieldTypeName,
                                        recipientField.fieldPosId,
                                        recipientField.attachmentList,
                                        recipientField.isMandatory,
                                        defValue,
                                        fieldView.id,
                                        fieldView,
                                        recipientField
                                    )
                                }

                                else -> {
                                    setupFieldView(
                                        textViewContainer,
                                        recipientField.fieldTypeName,
                                        isMandatory = recipientField.isMandatory,
                                        defValue = defValue,
                                        tagView = fieldView,
                                        field = recipientField
                                    )
                                }
                            }
                            updateFieldVisibility(textViewContainer, recipientField, resizeView)
                        }

                        else -> {
                            // Before sign is pressed, an empty field is shown greyed out and
                            // cannot be tapped.
                            updateFieldVisibility(textViewContainer, recipientField, resizeView)
                            disableFieldView(textViewContainer, fieldTypeName, fieldView.findFieldResizeViewQuietly())
                        }
                    }
                } else {
                    // Owner editing: only the fields of the recipient selected in the editor can
                    // be tapped. Other recipients' fields are greyed out and their resize handles
                    // hidden.
                    val isCurrentRecipient =
                        recipientIndex == accessor.editorViewModel.selectedRecipientPosition
                    fieldView.apply {
                        isClickable = isCurrentRecipient
                        isLongClickable = isCurrentRecipient
                        isEnabled = isCurrentRecipient
                        if (!isCurrentRecipient) {
                            resizeView.visibility = View.GONE
                            // The this@ label calls the manager's disableFieldView from inside the
                            // View's apply block.
                            this@ZSSDKEditorFieldManager.disableFieldView(
                                textViewContainer,
                                fieldTypeName,
                                fieldView.findFieldResizeViewQuietly()
                            )
                        } else {
                            textViewContainer.isEnabled = true
                            textViewContainer.alpha = 1.0f
                            if (fieldTypeName == "Checkbox") {
                                // Only a default of exactly "true" sets the checked image. Any
                                // other default leaves the existing image in place.
                                if (defValue == "true")
                                    textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                textViewContainer.background =
                                    activity.getDrawable(R.drawable.sign_sdk_owner_rect_enabled_dotted_box)
                            } else {
                                // With only the container given, setupFieldView applies the owner
                                // border and the layout size step is skipped, because no field
                                // record is passed.
                                setupFieldView(textViewContainer = textViewContainer)
                                if (!accessor.editorViewModel.isFirstRecipientEditable) {
                                    val dataToPass =
                                        if ((defValue.isNullOrEmpty().not()) && (fieldTypeName == "Textfield" || fieldTypeName == "Checkout")) defValue else recipientField.fieldName
                                    accessor.activity.showFieldValue(
                                        recipientField.fieldPosId,
                                        textViewContainer,
                                        dataToPass,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the visible page by its "Page" + index tag, for example "Page2" for the third page,
     * and takes its image container. It then binds every field of every recipient. The recipient's
     * list position becomes recipientIndex, and bindRecipientField drops fields that belong to
     * other pages. If the page view is not attached yet, nothing is bound.
     */
    fun bindCurrentPageFields() {
        val pageView = accessor.binding.editorViewPager.findViewWithTag<View>(TAG + accessor.binding.editorViewPager.currentItem)
        val outerLayout = pageView?.findImageContainer() ?: return
        accessor.editorViewModel.recipients.forEachIndexed { index, recipient ->
            recipient.fields.keys.forEach { key ->
                recipient.fields[key]?.let {
                    val currentRecipientField = it
                    bindRecipientField(
                        currentRecipientField,
                        outerLayout,
                        index
                    )
                }
            }
        }
    }

    /** Draws the current page's fields again from the recipients' field maps. */
    fun refreshFields() = bindCurrentPageFields()

    /**
     * A lighter pass used for templates. It only switches interactivity and borders between the
     * selected recipient and the others, and does not read or write field values. Non-checkbox
     * fields show the field name instead of a value.
     */
    fun updateCurrentPageFieldStates() {
        val pageView = accessor.binding.editorViewPager.findViewWithTag<View>(TAG + accessor.binding.editorViewPager.currentItem)
        val outerLayout = pageView?.findImageContainer() ?: return

        accessor.editorViewModel.recipients.forEachIndexed { index, recipient ->
            recipient.fields.keys.forEach { key ->
                val currentRecipientField = recipient.fields[key] ?: return@forEach
                if (currentRecipientField.pageNumber != accessor.binding.editorViewPager.currentItem) return@forEach

                when (currentRecipientField.fieldTypeName) {
                    "Radiogroup" -> {
                        updateGroupFieldStates(
                            field = currentRecipientField,
                            outerLayout = outerLayout,
                            recipientIndex = index,
                            selectedDrawable = R.drawable.sign_sdk_ic_radio_button_selected,
                            unselectedDrawable = R.drawable.sign_sdk_ic_radio_button_unselected,
                            getSelectedState = { it.defaultValue }
                        )
                    }

                    "Checkboxgroup" -> {
                        updateGroupFieldStates(
                            field = currentRecipientField,
                            outerLayout = outerLayout,
                            recipientIndex = index,
                            selectedDrawable = R.drawable.sign_sdk_ic_checkbox_editor,
                            unselectedDrawable = R.drawable.sign_sdk_ic_uncheckbox_editor,
                            getSelectedState = { ZSSDKEditorUtil.isSubFieldSelected(currentRecipientField, it) }
                        )
                    }

                    else -> {
                        val fieldView = outerLayout.findViewById<View>(currentRecipientField.fieldPosId) ?: return@forEach
                        val model = accessor.editorViewModel
                        val textViewContainer = fieldView.findFieldContainer()
                        val textViewFieldType = textViewContainer.findFieldTextBox()
                        val resizeView = fieldView.findFieldResizeView()

                        if (index != model.selectedRecipientPosition) {
                            fieldView.apply {
                                isClickable = false
                                isLongClickable = false
                                isEnabled = false
                            }
                            resizeView.visibility = View.GONE

                            // Another recipient's checkbox stays at full opacity but is disabled
                            // with the disabled border. Other types go through disableFieldView
                            // and show their field name.
                            if (currentRecipientField.fieldTypeName == "Checkbox") {
                                textViewContainer.apply {
                                    isEnabled = false
                                    background = context.getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
                                }
                            } else {
                                disableFieldView(textViewContainer, currentRecipientField.fieldTypeName, fieldView.findFieldResizeViewQuietly())
                                accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, currentRecipientField.fieldName, false)
                            }
                        } else {
                            fieldView.apply {
                                isClickable = true
                                isLongClickable = true
                                isEnabled = true
                                textViewContainer.isEnabled = true
                                textViewContainer.alpha = 1.0f
                            }

                            val defValue = currentRecipientField.defaultValue
                            if (currentRecipientField.fieldTypeName == "Checkbox") {
                                // For the selected recipient, a default of exactly "true" shows
                                // the checked image; otherwise the container gets the plain
                                // enabled border.
                                if (defValue == "true") {
                                    textViewFieldType.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                                } else {
                                    textViewContainer.background = activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                                }
                            } else {
                                setupFieldView(textViewContainer = textViewContainer)
                                accessor.activity.showFieldValue(DEFAULT_INDEX, textViewContainer, currentRecipientField.fieldName, false)
                            }
                        }
                    }
                }
            }
        }
    }

    // Updates the option views of a Radiogroup/Checkboxgroup field for the selected recipient
    fun updateGroupFieldStates(
        field: DomainField,
        outerLayout: ConstraintLayout,
        recipientIndex: Int,
        selectedDrawable: Int,
        unselectedDrawable: Int,
        getSelectedState: (subField: DomainSubField) -> Boolean
    ) {
        // Each option's image comes from getSelectedState. Its interactivity and border depend
        // only on whether recipientIndex is the selected recipient. Resize handles on group
        // options are always hidden here.
        val model = accessor.editorViewModel
        field.subFields.forEach { subField ->
            val isSelected = getSelectedState(subField)
            // A bare return inside forEach returns from updateGroupFieldStates itself. The first
            // missing option view stops the update of all later options.
            val subFieldView = outerLayout.findViewById<View>(subField.id) ?: return
            val container = subFieldView.findFieldContainer()
            val textBox = container.findFieldTextBox()
            subFieldView.findFieldResizeView().visibility = View.GONE

            val isCurrentRecipient: Boolean = recipientIndex == model.selectedRecipientPosition
            subFieldView.apply {
                isClickable = isCurrentRecipient
                isLongClickable = isCurrentRecipient
                isEnabled = isCurrentRecipient
                // The container is only switched on here. For other recipients it keeps whatever
                // enabled state it had, while the option view itself is disabled.
                if (isCurrentRecipient) {
                    container.isEnabled = true
                }
            }

            textBox.setBackgroundResource(if (isSelected) selectedDrawable else unselectedDrawable)
            container.background = activity.getDrawable(
                if (isCurrentRecipient) R.drawable.sign_sdk_owner_rect_enabled_dotted_box
                else R.drawable.sign_sdk_rect_disabled_dotted_box
            )
        }
    }

    /**
     * Hides the resize handle of every field and group option on the visible page, except the one
     * whose id equals editorFieldIdToShow. Passing 0 hides all handles, because 0 never matches.
     */
    fun hideFieldsExcept(editorFieldIdToShow: Int) {
        val pageView = accessor.binding.editorViewPager.findViewWithTag<View>(TAG + accessor.binding.editorViewPager.currentItem)
        val outerLayout = pageView?.findImageContainer()
        if (outerLayout == null) return
        accessor.editorViewModel.recipients.forEachIndexed { _, recipient ->
            recipient.fields.keys.forEach { key ->
                val currentRecipientField = recipient.fields[key] ?: return@forEach
                if (currentRecipientField.pageNumber != accessor.binding.editorViewPager.currentItem) return@forEach
                if (currentRecipientField.fieldTypeName == "Radiogroup" ||
                    currentRecipientField.fieldTypeName == "Checkboxgroup"
                ) {
                    currentRecipientField.subFields.forEach {
                        val fieldView = outerLayout.findViewById<View>(it.id) ?: return@forEach
                        if (editorFieldIdToShow != 0 && editorFieldIdToShow == it.id) {
                            return@forEach
                        }
                        fieldView.findFieldResizeView().visibility = View.GONE
                    }
                } else {
                    val fieldView =
                        outerLayout.findViewById<View>(currentRecipientField.fieldPosId)
                            ?: return@forEach
                    val currentFieldId = currentRecipientField.fieldPosId
                    if (editorFieldIdToShow != 0) {
                        if (editorFieldIdToShow == currentFieldId) {
                            return@forEach
                        }
                    }
                    fieldView.findFieldResizeView().visibility = View.GONE
                }
            }
        }
    }

    @Throws(IOException::class)
    fun saveDocumentChanges() {
        // Delegates to the activity's loadSupportViewData.
        accessor.activity.loadSupportViewData()
    }

    @Throws(IOException::class)
    fun sendDocumentChanges() {
        // Delegates to the activity's loadDownloadContent.
        accessor.activity.loadDownloadContent()
    }

    /**
     * Handles a page switch in a set order. First it stores the page's point size and current
     * document, then computes text size. It then redraws the page, reapplies offline-signed data,
     * runs the mode-specific binding pass, and records the current page last. Every step reads the
     * page view by its "Page" + currentItem tag, so the view pager must already be on the new
     * page.
     */
    fun onPageChanged(position: Int) {
        val model = accessor.editorViewModel
        // An out-of-range position leaves the stored page size and document unchanged instead of
        // failing.
        model.pagePositionModelList.getOrNull(position)?.let {
            model.imagePointWidth = it.pageSize.width
            model.imagePointHeight = it.pageSize.height
            accessor.activity.updatePageDocument(it.pageNumber, it.documentId)
        }
        // Runs after the page's point width and height have been written to the model.
        model.computeAutoTextSize(accessor.activity.resources, model.viewPagerWidth)
        // visitedPositionList keeps track of the pages that have been viewed by the user.
        if (model.visitedPositionList.contains(position).not()) {
            model.visitedPositionList.add(position)
            // On a first visit the fields map is reset before the redraw, and redrawPageFields
            // gets false. A revisit loads the selected recipient's fields into fieldsMap and
            // passes true. For example, opening page 3 twice takes the first path once, then the
            // second.
            accessor.activity.editorViewModel.resetFieldsMap()
            activity.binding.editorViewPager.findViewWithTag<View>(TAG + activity.binding.editorViewPager.currentItem)?.let { pageView ->
                accessor.activity.redrawPageFields(pageView, position, false)
            }
        } else {
            model.recipients.getOrNull(model.selectedRecipientPosition)?.let {
                // When the user is re-visiting viewed pages, fields are reloaded from the model
                model.fieldsMap = it.fields
                accessor.activity.binding.editorViewPager.findViewWithTag<View>(TAG + activity.binding.editorViewPager.currentItem)?.let { pageView ->
                    accessor.activity.redrawPageFields(pageView, position, true)
                }
            }
        }
        // Offline-signed values are reapplied only on pages after the first, and only when offline
        // data is present.
        if (model.isOfflineSigned && position != 0) {
            if (model.offlineSignedFieldData.length > 0) {
                model.applyOfflineSignedData()
            }
        }
        // Templates get the state-only pass, and all resize handles are hidden.
        if (model.isFromTemplate) {
            updateCurrentPageFieldStates()
            hideFieldsExcept(0)
        } else if (model.isSelfSign && model.isSendButtonClicked) {
            // After a self-sign document is sent, the page's fields are hidden.
            clearCurrentPageFields()
        } else {
            // For a rejected request the fields are hidden. The listed active statuses are rebound
            // in full, and any other status leaves the redrawn page as it is.
            when (model.documentDetails?.requestStatus) {
                RequestStatus.REJECTED.status -> {
                    clearCurrentPageFields()
                }

                RequestStatus.IN_PROGRESS.status, RequestStatus.DRAFT.status,
                RequestStatus.CORRECTION.status,
                RequestStatus.MANUALLY_SIGNING_CORRECTION.status,
                RequestStatus.MAILED.status, RequestStatus.MY_PENDING.status,
                RequestStatus.VIEWED.status, RequestStatus.SCHEDULED.status -> {
                    bindCurrentPageFields()
                    // In draft and correction states all resize handles are hidden after binding.
                    if (model.documentDetails?.requestStatus in listOf(
                            RequestStatus.DRAFT.status,
                            RequestStatus.CORRECTION.status,
                            RequestStatus.MANUALLY_SIGNING_CORRECTION.status
                        )
                    ) {
                        hideFieldsExcept(0)
                    }
                }

                else -> Unit
            }
        }
        // The current page is recorded only after all binding for it is done.
        model.setCurrentPage(position)
    }

    fun setPageBitmap(imagePosition: Int, bitmap: Bitmap, isFromLocalStorage: Boolean, isDraggable: Boolean, isResizable: Boolean) {
        // Forwards to the activity with the fourth argument fixed to false.
        accessor.activity.placeSignatureBitmap(imagePosition, bitmap, isFromLocalStorage, false, isDraggable, isResizable)
    }

    /**
     * After release, the menu controller is null, so the start-sign text update in
     * updateAttachmentField is skipped by its ?. call. The date formatter cache is rebuilt on
     * demand.
     */
    fun release() {
        menuController = null
        dateFormatCache.clear()
    }

    /**
     * Hides every field of every recipient on the visible page and makes them inert. Self-sign
     * also hides the resize handle; other modes clear the container border. clearAnimation stops
     * the blink timer started by setupFieldView.
     */
    fun clearCurrentPageFields() {
        val pageView = accessor.binding.editorViewPager.findViewWithTag<View>(TAG + accessor.binding.editorViewPager.currentItem)
        val outerLayout = pageView?.findImageContainer() ?: return
        val model = accessor.editorViewModel
        model.recipients.forEach { recipient ->
            recipient.fields.keys.forEach { key ->
                recipient.fields[key]?.let {
                    // return@forEach here targets the loop over keys, so it skips to the next
                    // field.
                    if (it.pageNumber != accessor.binding.editorViewPager.currentItem) return@forEach
                    val fieldView = outerLayout.findViewById<View>(it.fieldPosId) ?: return@forEach
                    val container = fieldView.findFieldContainer()
                    val textView = container.findFieldTextBox()
                    if (model.isSelfSign) {
                        textView.background = null
                        fieldView.findFieldResizeView().visibility = View.GONE
                    } else {
                        textView.background = null
                        container.background = null
                    }
                    container.isEnabled = false
                    container.isClickable = false
                    container.visibility = View.GONE
                    container.clearAnimation()
                }
            }
        }
    }

    // =========== Toolbar Config ===========
    private var menuController: ZSSDKEditorMenuController? = null

    /**
     * Must be set before updateAttachmentField runs, or that method cannot refresh the start-sign
     * button text.
     */
    fun setMenuController(controller: ZSSDKEditorMenuController) {
        menuController = controller
    }

    /**
     * Shows at most one status message through showMessage, checked in order. The order is
     * correction, template permission, waiting-for-approval, in-progress and a first action of
     * VIEW type. A deleted document shows nothing. The correction and scheduled snackbars at the
     * end are reached only when no earlier check returned.
     */
    fun showDocumentStatusMessage() {
        val model = accessor.editorViewModel
        if (model.documentDetails?.isDeleted.booleanOrFalse()) return
        if (model.isDocCorrected) {
            showMessage(accessor.getString(R.string.zsign_sdk_signer_side_correction_message))
            return
        }
        if (model.isFromTemplate) {
            // For a template, a missing user detail or a failed edit-permission check shows the
            // permission-denied message and stops. A missing owner id is passed as "".
            val isOwner = model.userDetail?.let {
                isTemplateEditAllowed(it, model.templateDetails?.ownerId.getStringOrDefault(""))
            }
            if (!isOwner.booleanOrFalse()) {
                showMessage(accessor.getString(R.string.zsign_sdk_common_profile_permission_denied_common_message))
                return
            }
        }
        if (model.documentDetails?.requestStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action) {
            showMessage(accessor.getString(R.string.zsign_sdk_document_editor_activity_already_physically_signed_message))
            return
        }
        // A document in progress that is not self-signed always stops here. A non-signer gets the
        // already-sent message. A signer whose first action is VIEW gets the receives-a-copy note,
        // and other signers get nothing.
        if ((model.documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status) && model.isSelfSign.not()) {
            if (model.hasToSign()) {
                if (model.documentDetails?.actions?.firstOrNull()?.actionType == ActionType.VIEW.type) {
                    showMessage(accessor.getString(R.string.zsign_sdk_editor_activity_receives_a_copy_in_progress_note))
                }
            } else {
                showMessage(accessor.getString(R.string.zsign_sdk_document_editor_activity_in_progress_already_sent_message))
            }
            return
        }
        when (model.documentDetails?.actions?.firstOrNull()?.actionType) {
            ActionType.VIEW.type -> {
                showMessage(accessor.getString(R.string.zsign_sdk_editor_activity_receives_a_copy_in_progress_note))
                return
            }
        }
        if (model.documentDetails?.requestStatus == RequestStatus.CORRECTION.status) {
            // These snackbars attach to the fields list and carry an OK action, unlike
            // showMessage, which uses the view pager.
            accessor.binding.fieldsRecyclerView.showSnackbar(accessor.getString(R.string.zsign_sdk_document_in_correction_state_note), showOkAction = true)
        }
        if (model.documentDetails?.requestStatus == RequestStatus.SCHEDULED.status) {
            accessor.binding.fieldsRecyclerView.showSnackbar(accessor.getString(R.string.zsign_sdk_document_in_scheduled_state_note), showOkAction = true)
        }
    }

    fun showMessage(message: String) {
        accessor.binding.editorViewPager.showSnackbar(message)
    }

    fun hideToolbar() {
        // Delegates to the activity's requestDocument with false.
        activity.requestDocument(false)
    }

    fun refreshEditorView() {
        // Delegates to the activity's observeViewModelState.
        accessor.activity.observeViewModelState()
    }

    /** After the host's request details: the offline-signed values of the request are fetched. */
    fun refreshDocumentView() {
        if (accessor.editorViewModel.isOfflineSigned()) accessor.editorViewModel.fetchOfflineSignedData()
    }

    /**
     * Updates an Attachment field's look and then its per-page attachment flag in idsMap. With
     * attachments, the text is replaced by an attachment icon. With none, the attachment label is
     * shown, with a required marker if the field is mandatory. It then refreshes the views, may
     * move to the next page that needs input, updates the pending-field badge and start-sign
     * button, and writes fieldsMap back to the selected recipient.
     */
    fun updateAttachmentField(fieldPosId: Int, textViewContainer: View, attachments: List<DomainAttachment>?, isMandatory: Boolean) {
        val textBox = textViewContainer.findFieldTextBox()
        if (!attachments.isNullOrEmpty()) {
            textBox.text = ""
            textBox.hint = ""
            // Wrap-content params let the attachment icon keep its own size instead of filling the
            // field.
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textBox.gravity = Gravity.START
            textBox.setBackgroundResource(R.drawable.sign_sdk_ic_attachment_editor)
            textBox.layoutParams = params
            textViewContainer.background =
                activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
        } else {
            textBox.background = null
            textBox.text = accessor.getString(R.string.zsign_sdk_document_editor_activity_widget_attachment)
            if (isMandatory) {
                addRequiredMarker(textBox)
            }
            textViewContainer.background =
                if (isMandatory) activity.getDrawable(R.drawable.sign_sdk_rect_enabled_mandatory_dotted_box)
                else activity.getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
        }
        val model = accessor.editorViewModel
        // The rest runs only when fieldsMap has a record under fieldPosId; otherwise only the view
        // above changes.
        val domainField = model.fieldsMap[fieldPosId]
        domainField?.let { field ->
            val fieldId = field.fieldId
            val attachmentList = field.attachmentList
            val pageIndex = accessor.binding.editorViewPager.currentItem
            try {
                // Starts at 1 and becomes 0 when the flag was already set or the list is empty.
                // Only the first time attachments appear on an unflagged field can it trigger the
                // next-page step. For example, a false flag with 2 attachments keeps 1 and sets
                // the flag true. A true flag with 0 attachments gives 0 and sets it false.
                var updateRefreshRequired = 1
                // Iterates over a copy of the keys, so the writes into idsMap inside the loop
                // cannot disturb the iteration.
                for (key in model.idsMap.keys.toTypedArray()) {
                    if (key is Int && pageIndex == key) {
                        val keyJsonObject =
                            model.idsMap[pageIndex] ?: continue
                        // A lookup that throws JSONException jumps to the catch below. That skips
                        // refreshViews and the next-page step, but the badge and button update
                        // after the try still runs.
                        val isFlagged = keyJsonObject[fieldId] as Boolean
                        if (isFlagged || attachmentList.isEmpty()) {
                            updateRefreshRequired = 0
                        }
                        if (attachmentList.isNotEmpty() && !isFlagged) {
                            keyJsonObject.put(fieldId, true)
                        } else if (attachmentList.isEmpty() && isFlagged) {
                            keyJsonObject.put(fieldId, false)
                        }
                        model.idsMap[pageIndex] = keyJsonObject
                    }
                }
                accessor.refreshViews()
                // The editor moves to the next page only when the user is signing, the flag just
                // turned on, and the client callback asks for a refresh. At least one field must
                // also remain.
                if (model.hasToSign() && updateRefreshRequired != 0) {
                    if (accessor.zsSdkUtil.clientCallback?.isRefreshRequired.booleanOrFalse()) {
                        model.computeNextScopePage()
                        if (model.fieldSize > 0) {
                            accessor.setEditorMode(model.nextScopePage)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // After sign is pressed, with fields still pending, the toolbar badge shows the count
            // and the start-sign button is disabled. Otherwise the badge is removed and the button
            // enabled.
            if (model.isSignButtonClicked && model.fieldSize > 0) {
                val binding = accessor.binding
                accessor.fieldController.number = model.fieldSize
                accessor.menuHolder.fields?.let {
                    showBadge(it.itemId, accessor.binding.editorToolBar, accessor.fieldController)
                }
                binding.editorStartSignBtn.isEnabled = false
            } else {
                val binding = accessor.binding
                accessor.menuHolder.fields?.let {
                    accessor.fieldController.removeBadge(it.itemId, accessor.binding.editorToolBar)
                }
                binding.editorStartSignBtn.isEnabled = true
            }

            menuController?.updateStartSignButtonText()
            // Saves the edited fieldsMap back into the selected recipient, so a later page switch
            // reloads these changes.
            model.recipients[model.selectedRecipientPosition].setFields(model.fieldsMap)
        }
    }

    fun clearFieldValue(fieldPosId: Int) {
        // Clears a field by writing an empty string through the activity's updateFieldValue.
        accessor.activity.updateFieldValue(fieldPosId, "")
    }

    fun applyDefaultValue() {
        // Opens the sign-success URL in a custom tab, but only when the model allows redirection
        // and the URL is not empty.
        if (activity.editorViewModel.isRedirectionAllowed) {
            val signSuccessUrl = activity.editorViewModel.signSuccessUrl
            if (!signSuccessUrl.isNullOrEmpty()) {
                activity.openUrlInCustomTab(signSuccessUrl)
            }
        }
    }

    companion object {
        /**
         * Passed as the position argument of showFieldValue for display-only calls.
         */
        private const val DEFAULT_INDEX = -1
        /**
         * Combined with the page index to form the tag of each page view in the view pager, for
         * example "Page0".
         */
        private const val TAG = "Page"
        private const val SNACK_BAR_TIME_MS = 10
    }

}
