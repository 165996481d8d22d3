/*
 * Shared helpers for the document editor. They convert between numeric field type ids, type name
 * strings, localized widget labels and icon drawables, and they decide whether a field counts as
 * filled in. createFieldModel joins these lookups: the id yields a widget label that picks an
 * icon, and a type name that picks the matching DomainFieldType for category and type id.
 * hasFieldValue routes each field by its type name to the checkbox-group, checkbox, radio-group or
 * attachment check, and otherwise to getFirstNonEmptyValue. The object holds only constants, and
 * its label helpers read strings through the ZSSDKUtil singleton.
 */
package com.zoho.sign.sdk.editor.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.CheckboxGroupConditionType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getAvatarDrawable
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNightMode
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.util.ZSSDKUtil
import com.zoho.sign.sdk.views.ColorGenerator
import org.json.JSONObject

object ZSSDKEditorUtil {

    /** The signed-in user's zuid, which names the folder of the user's offline documents; "" without a user. */
    @JvmStatic
    fun getCurrentZuid(): String =
        com.zoho.sign.sdk.ZSSDK.getDefaultInstance().getZSSDKRepository().getCurrentUser()?.zuid.orEmpty()
    const val MAX_SIGN_INITIAL_IMAGE_SIZE = 450
    const val MAX_STAMP_IMAGE_SIZE = 1000
    const val VIEW_PAGER_PAGE_TAG = "Page"
    const val FIRST_NAME = "FIRST_NAME"
    const val LAST_NAME = "LAST_NAME"
    const val MAX_IMAGE_FIELD = 10

    /**
     * Only a stored value equal to true selects a sub field, so a default sub field whose entry is
     * stored as false reads as unselected.
     */
    @JvmStatic
    fun isSubFieldSelected(field: DomainField, subField: DomainSubField): Boolean {
        val fieldValues = field.fieldValues
        // A default sub field counts as selected until a value is stored for it
        val isSelected = if (subField.defaultValue && (fieldValues.isNullOrEmpty() || fieldValues?.containsKey(subField.subFieldName) != true)) {
            true
        } else {
            fieldValues?.get(subField.subFieldName) == true
        }

        return isSelected
    }


    /**
     * A null or empty format falls back to a fixed month, day, year and 24-hour time pattern, so
     * callers always get a non-empty pattern.
     */
    @JvmStatic
    fun getDateFormatOrDefault(format: String?): String {
        return if (format.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else format
    }

    @JvmStatic
    fun createFieldModel(fieldType: Int, domainFieldTypeList: List<DomainFieldType>?): DomainFieldModel {
        with(fieldType) {
            val iconResDetails = getFieldIconResource(getFieldWidgetName(this))

            // Only the first DomainFieldType whose name equals getFieldTypeName2 of this id is
            // used; a null list or no match leaves category and typeId empty.
            val fieldCategory = domainFieldTypeList?.let {
                it.filter { domainFieldType ->
                    domainFieldType.fieldTypeName == getFieldTypeName2(this)
                }.firstOrNull()
            }

            // getFieldTypeName2 maps unknown ids to "Signature", so an id such as 99 still takes
            // the Signature entry's category and type id, while its widget name is empty and its
            // icon is -1.
            val fieldTypeName = getFieldTypeName2(this)
            // -1 means no icon: the widget label is looked up among the type-name keys of
            // getFieldIconResource, and a label equal to none of them yields null.
            val resourceId = iconResDetails?.second ?: -1
            val fieldName = getFieldWidgetName(this)
            val category = fieldCategory?.fieldCategory.getStringOrDefault("")
            val typeId = fieldCategory?.fieldTypeId.getStringOrDefault("")
            return DomainFieldModel(typeId, category,false,fieldTypeName,fieldName,this,resourceId)
        }
    }

    /**
     * Maps ids 1 to 17 to localized labels from the ZSSDKUtil application context's resources, so
     * that singleton needs its context before this runs; any other id gives an empty string.
     */
    @JvmStatic
    fun getFieldWidgetName(fieldTypeId: Int): String {
        with(ZSSDKUtil.getInstance().applicationContext.resources) {
            return when (fieldTypeId) {
                1 -> getString(AppResources.string.zsign_sdk_field_widget_signature)
                2 -> getString(AppResources.string.zsign_sdk_field_widget_initial)
                3 -> getString(AppResources.string.zsign_sdk_field_widget_stamp)
                4 -> getString(AppResources.string.zsign_sdk_field_widget_image)
                5 -> getString(AppResources.string.zsign_sdk_field_widget_company)
                6 -> getString(AppResources.string.zsign_sdk_field_widget_full_name)
                7 -> getString(AppResources.string.zsign_sdk_field_widget_email)
                8 -> getString(AppResources.string.zsign_sdk_field_widget_sign_date)
                9 -> getString(AppResources.string.zsign_sdk_field_widget_date)
                10 -> getString(AppResources.string.zsign_sdk_field_widget_text)
                11 -> getString(AppResources.string.zsign_sdk_field_widget_job)
                12 -> getString(AppResources.string.zsign_sdk_field_widget_check_box)
                13 -> getString(AppResources.string.zsign_sdk_field_widget_drop_down)
                14 -> getString(AppResources.string.zsign_sdk_field_widget_radio_button)
                15 -> getString(AppResources.string.zsign_sdk_field_widget_check_box_group)
                16 -> getString(AppResources.string.zsign_sdk_field_widget_check_out)
                17 -> getString(AppResources.string.zsign_sdk_field_widget_attachment)
                else -> ""
            }
        }

    }

    /**
     * Reverse of getFieldTypeName2 for exact, case-sensitive names, e.g. "Textfield" gives 10.
     * "CustomDate", "Checkboxgroup" and any unknown name give -1, and "Date" maps to 8, the
     * sign-date widget id.
     */
    @JvmStatic
    fun getFieldTypeId(fieldType: String): Int {
        return when (fieldType) {
            "Signature" -> 1
            "Company" -> 5
            "Initial" -> 2
            "Image" -> 4
            "Stamp" -> 3
            "Name" -> 6
            "Jobtitle" -> 11
            "Email" -> 7
            "Checkbox" -> 12
            "Date" -> 8
            "Textfield" -> 10
            "Dropdown" -> 13
            "Radiogroup" -> 14
            "Attachment" -> 17
            "Checkout" -> 16
            else -> -1
        }
    }

    /**
     * Pairs each type name with its numeric id, which agrees with getFieldTypeName2, and its
     * drawable. An unmatched name returns null rather than a pair, so callers reach the drawable
     * through a null-safe second.
     */
    @JvmStatic
    fun getFieldIconResource(fieldType: String): Pair<Int?, Int?>? {
        return when (fieldType) {
            "Signature" -> Pair(1, AppResources.drawable.sign_sdk_ic_signature)
            "Company" -> Pair(5, AppResources.drawable.sign_sdk_ic_company)
            "Initial" -> Pair(2, AppResources.drawable.sign_sdk_ic_initial)
            "Image" -> Pair(4, AppResources.drawable.sign_sdk_ic_image)
            "Stamp" -> Pair(3, AppResources.drawable.sign_sdk_ic_stamp)
            "Name" -> Pair(6, AppResources.drawable.sign_sdk_ic_full_name)
            "Jobtitle" -> Pair(11, AppResources.drawable.sign_sdk_ic_job)
            "Email" -> Pair(7, AppResources.drawable.sign_sdk_ic_email)
            "Checkbox" -> Pair(12, AppResources.drawable.sign_sdk_ic_check_box)
            "Date" -> Pair(8, AppResources.drawable.sign_sdk_ic_sign_date)
            "CustomDate" -> Pair(9, AppResources.drawable.ic_zs_sdk_calender)
            "Textfield" -> Pair(10, AppResources.drawable.sign_sdk_ic_text)
            "Dropdown" -> Pair(13, AppResources.drawable.sign_sdk_ic_dropdown_widget)
            "Radiogroup" -> Pair(14, AppResources.drawable.sign_sdk_ic_radio_button)
            "Checkboxgroup" -> Pair(15, AppResources.drawable.zs_sdk_ic_checkbox_group)
            "Checkout" -> Pair(16, AppResources.drawable.sign_sdk_ic_payment)
            "Attachment" -> Pair(17, AppResources.drawable.sign_sdk_ic_attachment)
            else -> null
        }
    }

    @JvmStatic
    fun textFieldPropertyToJson(property: DomainTextFieldProperty?): String {
        val jsonObject = JSONObject()

        // A null property serializes as an empty object, and org.json drops any key whose value is
        // null, so absent properties leave their keys out.
        property?.let {
            jsonObject.put("field_name", it.fieldName)
            jsonObject.put("field_type", it.fieldType)
            jsonObject.put("font", it.font)
            jsonObject.put("font_color", it.fontColor)
            jsonObject.put("font_size", it.fontSize)
            jsonObject.put("is_bold", it.isBold)
            jsonObject.put("is_read_only", it.isReadOnly)
            jsonObject.put("is_italic", it.isItalic)
            jsonObject.put("is_fixed_width", it.isFixedWidth)
            jsonObject.put("is_fixed_height", it.isFixedHeight)
            jsonObject.put("max_field_length", it.maxFieldLength)
        }

        return jsonObject.toString()
    }

    /**
     * Unlike getFieldWidgetName, an unknown id falls back to "Signature" rather than an empty
     * string, so the result is never empty; ids 9 and 15 have names here but no entry in
     * getFieldTypeId.
     */
    @JvmStatic
    fun getFieldTypeName2(fieldTypeId: Int): String {
        return when (fieldTypeId) {
            1 -> "Signature"
            5 -> "Company"
            2 -> "Initial"
            4 -> "Image"
            3 -> "Stamp"
            6 -> "Name"
            11 -> "Jobtitle"
            7 -> "Email"
            12 -> "Checkbox"
            8 -> "Date"
            9 -> "CustomDate"
            10 -> "Textfield"
            13 -> "Dropdown"
            14 -> "Radiogroup"
            15 -> "Checkboxgroup"
            16 -> "Checkout"
            17 -> "Attachment"

            else -> "Signature"
        }
    }

    /**
     * Derives initials from the name, asks ColorGenerator for a color from those initials and the
     * current night mode, draws the avatar with that color, and returns the color alongside the
     * drawable.
     */
    @JvmStatic
    fun Context.getAvatarTextAndColor(name: String): Pair<Drawable, Int> {
        val initials = name.getInitials()
        val color = ColorGenerator.getInstance().getColor(initials, isNightMode())
        val drawable = getAvatarDrawable(initials, color)

        return Pair(drawable, color)
    }

    /**
     * Flags are checked in a fixed order: schedule-and-send beats everything, and host, review and
     * approve are consulted only when isNowAction is set, in that order. Example: now, not host,
     * with review and approve both true, gives the review-now text; isNowAction false gives the
     * confirm text whatever the other flags.
     */
    @JvmStatic
    fun getActionButtonText(
        isNowAction: Boolean,
        isHost: Boolean,
        approveAction: Boolean,
        isScheduleAndSend: Boolean,
        isReviewAction: Boolean
    ): String {
        return when {
            isScheduleAndSend -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_schedule_and_send_text)
            isNowAction ->
                when {
                    isHost -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_fields_count_bottomsheet_host_now_text)
                    isReviewAction -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_fields_count_bottomsheet_manage_review_now_text)
                    approveAction -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_fields_count_bottomsheet_approve_now_text)
                    else -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_fields_count_bottomsheet_sign_now_text)
                }
            else -> ZSSDKUtil.getInstance().getStringResource(AppResources.string.zsign_sdk_fields_count_bottomsheet_confirm_button_text)
        }
    }

    /**
     * With isPrioritizeRole, role 2 tries role, then name, then email; without it, role 2 returns
     * recipientName as is, possibly null. Role 5 tries role, then email, then a formatted
     * witness-for string built from nameOfWitnessFor or an empty name. Every other role tries
     * role, then email, so the result is null whenever the chosen value is.
     */
    @JvmStatic
    fun getRecipientDisplayName(
        currentInfo: RecipientInfo,
        isPrioritizeRole: Boolean
    ): String? = when (currentInfo.role) {
        2 -> if (isPrioritizeRole) {
            when {
                currentInfo.recipientRole.isNullOrEmpty().not() -> currentInfo.recipientRole
                currentInfo.recipientName.isNullOrEmpty().not() -> currentInfo.recipientName
                else -> currentInfo.email
            }
        } else {
            currentInfo.recipientName
        }
        5 -> {
            if (currentInfo.recipientRole.isNullOrEmpty().not()) {
                currentInfo.recipientRole
            } else {
                if (currentInfo.email.isNullOrEmpty().not())
                    currentInfo.email
                else
                    ZSSDKUtil.getInstance().getFormattedString(AppResources.string.zsign_sdk_editor_recipient_bottom_sheet_witness_for_text, currentInfo.nameOfWitnessFor.getStringOrDefault(""))
            }
        }
        else -> when {
            currentInfo.recipientRole.isNullOrEmpty().not() -> currentInfo.recipientRole
            else -> currentInfo.email
        }
    }

    @JvmStatic
    fun isCheckboxGroupConditionMet(recipientField: DomainField): Boolean {
        // A sub field counts when its stored value is true, or when it is a default and no value
        // is stored. Example: A is a default with nothing stored, B is stored true and C is stored
        // false, so the count is 2.
        val trueCount = recipientField.subFields.count { subField ->
            val isDefaultValue = subField.defaultValue
            val isFieldValue = recipientField.fieldValues?.get(subField.subFieldName)
            (isDefaultValue && (isFieldValue.booleanOrFalse() || isFieldValue == null)) || isFieldValue.booleanOrFalse()
        }

        // RANGE is inclusive at both ends, and EXACT needs the count to equal both minValue and
        // maxValue. With a count of 2, RANGE 1..2 and EXACT 2/2 pass while ATMOST 1 fails; an
        // unknown condition type always fails.
        return when (recipientField.conditionType) {
            CheckboxGroupConditionType.ATLEAST.type -> trueCount >= recipientField.minValue
            CheckboxGroupConditionType.ATMOST.type -> trueCount <= recipientField.maxValue
            CheckboxGroupConditionType.EXACT.type -> trueCount == recipientField.minValue && trueCount == recipientField.maxValue
            CheckboxGroupConditionType.RANGE.type -> trueCount in recipientField.minValue..recipientField.maxValue
            else -> false
        }
    }

    /**
     * Non-mandatory checkboxes always pass; a mandatory one needs isCheckboxTicked or a fieldValue
     * of exactly "true", so "True" or "1" do not count.
     */
    @JvmStatic
    fun isCheckboxValid(recipientField: DomainField): Boolean {
        return !recipientField.isMandatory || recipientField.isCheckboxTicked || recipientField.fieldValue == "true"
    }

    /**
     * Non-mandatory groups always pass. A mandatory group passes when any sub field is a default
     * or its name equals fieldValue, so a default option satisfies it with no selection stored.
     */
    @JvmStatic
    fun isRadioGroupValid(recipientField: DomainField): Boolean {
        return !recipientField.isMandatory || recipientField.subFields.any { subField ->
            subField.defaultValue || subField.subFieldName == recipientField.fieldValue
        }
    }

    /**
     * A null field gives false in every branch. The checkbox and radio group checks accept any
     * non-mandatory field, so such fields report a value even when nothing is chosen, and
     * attachments need a non-empty attachmentList.
     */
    @JvmStatic
    fun hasFieldValue(field: DomainField?): Boolean {
        return when (field?.fieldTypeName) {
            "Checkboxgroup" -> {
                field?.let {
                    isCheckboxGroupConditionMet(it)
                } ?: false
            }
            "Checkbox" -> {
                field?.let {
                    isCheckboxValid(it)
                } ?: false
            }
            "Radiogroup" -> {
                field?.let {
                    isRadioGroupValid(it)
                } ?: false
            }
            "Attachment" -> {
                field?.let {
                    it.attachmentList.isNotEmpty()
                } ?: false
            }
            else -> {
                // Passing null as the default makes a field whose date, text and field values are
                // all empty yield null, and so false, instead of a fallback string.
                field?.let { getFirstNonEmptyValue(it, null) }?.isNotEmpty() ?: false
            }

        }
    }
}
