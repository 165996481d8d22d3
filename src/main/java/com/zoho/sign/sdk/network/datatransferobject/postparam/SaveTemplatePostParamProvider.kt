/*
 * Builds the JSON request body that saves a template from the editor's recipient list, field type
 * map, page positions and name formats. getPostParams turns the first recipient's fields into
 * document_fields through constructOwnerFields. It turns every later recipient that is not a
 * sub-action into an entry under actions, and recipients whose actionIdOfWitnessFor matches that
 * entry's actionId are nested as its sub_actions. Each live field becomes a key/value map placed
 * in a typed group such as text_fields or dropdown_fields, while deleted fields and deleted
 * sub-fields are sent only as id sets. Problems found while mapping are stored in three flags on
 * the object and raised as ZSSDKFailureException after each pass, so the flags must be reset
 * before a pass; the construct methods do this themselves.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import android.text.TextUtils
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.roundFloatToSixDecimalPlaces as roundFloatToSixDecimals
import com.zoho.sign.sdk.extension.roundDoubleToSixDecimalPlaces as roundToSixDecimals
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Stateless apart from the three validation flags below, which are shared by every call because
 * this is a singleton object.
 */
object SaveTemplatePostParamProvider {
    private val signSDKUtil: ZSSDKUtil = ZSSDKUtil.getInstance()
    /**
     * Cleared by constructDropdownValuesRequestBodyList when a Dropdown field has no values at
     * all, and read by checkDropdownValueAvailable.
     */
    private var hasDropDownValues = true
    /**
     * Cleared when a read-only Dropdown with values has an empty default value, and read by
     * checkDropdownValueAvailable.
     */
    private var hasDefaultValue = true
    /**
     * Cleared when a Checkout field has a zero amount or a missing form id or org id. It is reset
     * only by constructActionRequestBodyList, so only fields of action recipients affect it.
     */
    private var hasPaymentFieldValues =  true

    /**
     * Turns the flags into errors after a pass: code 14 with the dropdown-values-empty message is
     * checked first, then code 15 with the read-only-values-empty message. If both flags are
     * cleared, only the first error is thrown.
     */
    @Throws(ZSSDKFailureException::class)
    private fun checkDropdownValueAvailable() {
        if (!hasDropDownValues) {
            throw ZSSDKFailureException(
                    14,
                    signSDKUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message)
            )
        }
        if (!hasDefaultValue) {
            throw ZSSDKFailureException(
                    15,
                    signSDKUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_dropdown_read_only_values_empty_message)
            )
        }
    }

    /**
     * Returns one map per action recipient, each carrying its verification settings, its grouped
     * fields, its deleted field ids and its nested sub-actions. Any ZSSDKFailureException from
     * dropdown mapping propagates out and stops the whole build.
     */
    @Throws(ZSSDKFailureException::class)
    private fun constructActionRequestBodyList(profileDateFormat: String,
                                               recipientList: List<RecipientInfo>,
                                               fieldTypesMap: Map<String, String>,
                                               pagePositionModelList: List<PagePositionModel>,
                                               nameFormatList: List<String>,
                                               isCheckOutFieldConfigured: Boolean): MutableSet<MutableMap<String, Any?>> {
        // Resets all three flags so that the check which follows in getPostParams reflects only
        // the action recipients and not the owner pass that ran before.
        hasDropDownValues = true
        hasDefaultValue = true
        hasPaymentFieldValues = true
        val actions = mutableSetOf<MutableMap<String, Any?>>()
        recipientList.forEachIndexed { index, info ->
            // The first recipient holds the document fields; sub-actions are sent under their parent action
            if (index != 0 && !info.isSubAction) {
                val fields = constructFields(info, profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList, isCheckOutFieldConfigured)
                // Verification values are gated separately. verification_type is sent only when
                // verification is required, while the code and phone keys depend only on
                // verificationType: OFFLINE sends the encoded code, and SMS or WHATSAPP sends the
                // country code and phone number. All other cases send null for these keys.
                actions.add(mutableMapOf(
                    "action_type" to ZSSDKUtil.getActionTypeName(info.role),
                    "private_message" to if(info.privateMessage.isNullOrEmpty()) null else info.privateMessage,
                    "action_id" to info.actionId?.nullIfBlank(),
                    "signing_order" to info.signingOrder,
                    "verify_recipient" to info.isVerificationRequired,
                    "verification_type" to if (info.isVerificationRequired) info.verificationType.type else null,
                    "verification_code" to if(info.verificationType == VerificationType.OFFLINE) ZSSDKUtil.encodeVerificationCode(info.verificationCode) else null,
                    "recipient_countrycode" to if(info.verificationType == VerificationType.SMS || info.verificationType ==VerificationType.WHATSAPP) {info.countryCode} else null,
                    "recipient_phonenumber" to if(info.verificationType == VerificationType.SMS || info.verificationType ==VerificationType.WHATSAPP) {info.phoneNumber} else null,
                    "fields" to fields.first,
                    "deleted_fields" to fields.second,
                    "sub_actions" to getSubActions(info, profileDateFormat, recipientList, fieldTypesMap, pagePositionModelList, nameFormatList, isCheckOutFieldConfigured),
                ))
            }
        }
        return actions;
    }

    /**
     * Collects the ids of removed radio or checkbox-group options so they can be sent as
     * deleted_sub_fields. Entries with a null or empty subFieldId are skipped, because they were
     * never saved and have nothing to delete.
     */
    private fun constructDeletedRadioFields(recipientField: DomainField): Set<String> {
        val deletedSubFields: MutableSet<String> = mutableSetOf()
        recipientField.deletedSubFieldList.forEach {
            if (!it.subFieldId.isNullOrEmpty()) {
                deletedSubFields.add(it.subFieldId)
            }
        }
        return deletedSubFields;
    }

    /**
     * Returns the active dropdown options and the ids of deleted ones. Two problems are only
     * flagged and surface later in checkDropdownValueAvailable: a field with no values at all, and
     * a read-only field with no default. A list where every value is deleted throws code 14 at
     * once.
     */
    @Throws(ZSSDKFailureException::class)
    private fun constructDropdownValuesRequestBodyList(recipientField: DomainField): Pair<MutableSet<Map<String, Any?>>, MutableSet<String>> {
        val dropdownValues = recipientField.dropdownValues
        val dropdownDeletedValues = mutableSetOf<String>()
        var dropdownvalue = mutableSetOf<Map<String, Any?>>()
        // In spite of its name, this is true when the dropdown list is empty. In that case no
        // options are built and both returned sets stay empty.
        var activeItemPresent = dropdownValues.isEmpty()
        if(activeItemPresent){
            hasDropDownValues = false
        }else if(recipientField.isReadOnly && TextUtils.isEmpty(recipientField.defaultValue)) {
                hasDefaultValue = false
            }
        if(!activeItemPresent){
                dropdownvalue.also {
                    if (dropdownValues.isNotEmpty()) {
                        // Example: three values that are all marked deleted leave activeValues
                        // empty, so the error is thrown here instead of a dropdown with no options
                        // being saved.
                        val activeValues = dropdownValues.filter { !it.isDeleted }
                        if (activeValues.isEmpty()) {
                            throw ZSSDKFailureException(
                                14,
                                signSDKUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message)
                            )
                        }

                        // The index comes from the full list, deleted entries included. For A
                        // (active), B (deleted, id "7") and C (active), the call sends A with
                        // order 0 and C with order 2, and adds "7" to the deleted set.
                        dropdownValues.forEachIndexed { index, dr ->
                            if (dr.isDeleted) {
                                if (!dr.dropdownValueId.isNullOrEmpty()) {
                                    dropdownDeletedValues.add(dr.dropdownValueId)
                                }
                            } else {
                                it.add(
                                    mutableMapOf(
                                        "dropdown_order" to index,
                                        "dropdown_value" to dr.dropdownValue?.nullIfBlank(),
                                        "dropdown_value_id" to if (dr.dropdownValueId.isNullOrEmpty()) null else dr.dropdownValueId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        return Pair(dropdownvalue, dropdownDeletedValues);
    }

    /**
     * Maps one recipient's fields into typed groups and gathers the ids of deleted fields.
     * Recipients whose role is not 0, 2, 4 or 5 get an empty fields map and an empty deleted set.
     * Unlike the owner version, this one adds Checkout payment keys and has Image, Attachment and
     * Checkout branches.
     */
    @Throws(ZSSDKFailureException::class)
    private fun constructFields(recipientInfo: RecipientInfo, profileDateFormat: String, fieldTypesMap: Map<String, String>,
                                pagePositionModelList: List<PagePositionModel>, nameFormatList: List<String>, isCheckOutFieldConfigured: Boolean): Pair<MutableMap<String, Any?>, MutableSet<String>> {
        val deletedFields: MutableSet<String> = mutableSetOf()
        val fields = mutableMapOf<String, Any?>()
        // Only these roles carry fields of their own
        if(recipientInfo.role == 0 || recipientInfo.role == 2 || recipientInfo.role == 4  || recipientInfo.role == 5){
            val textFields : MutableSet<Map<String, Any?>> = mutableSetOf()
            val radioFields : MutableSet<Map<String, Any?>> = mutableSetOf()
            val dateFields  : MutableSet<Map<String, Any?>> = mutableSetOf()
            val imageFields : MutableSet<Map<String, Any?>> = mutableSetOf()
            val checkboxes  : MutableSet<Map<String, Any?>> = mutableSetOf()
            val checkoutFields  : MutableSet<Map<String, Any?>> = mutableSetOf()
            val fileFields  : MutableSet<Map<String, Any?>> = mutableSetOf()
            val dropdownFields : MutableSet<Map<String, Any?>> = mutableSetOf()
            val checkboxGroups: MutableSet<Map<String, Any?>> = mutableSetOf()

            // Entries with a null value are skipped. A deleted field that has an id is only
            // recorded for deletion; a deleted field without an id is dropped, since it was never
            // saved.
            recipientInfo.fields.forEach { recipientField ->
                val field = recipientField.value ?: return@forEach
                if (field.isDeleted) {
                    if (field.fieldId.isNotEmpty())
                        deletedFields.add(field.fieldId)
                } else {
                    val paymentFormId = field.paymentFormId
                    val orgId = field.orgId
                    // This is checked before the when below, whether or not
                    // isCheckOutFieldConfigured is set. For example, a Checkout field with amount
                    // 0.0 clears hasPaymentFieldValues, and getPostParams later throws code 24.
                    if ((field.amount == 0.0 || paymentFormId.isNullOrEmpty() || orgId.isNullOrEmpty()) && field.fieldTypeName == "Checkout") {
                        hasPaymentFieldValues = false
                    }
                    val item = field.fieldTypeName
                    val textProperty = field.textFieldProperty
                    val fontSize = textProperty?.fontSize
                    // A type name missing from fieldTypesMap gives null, and so does an empty
                    // mapped id, because the request map sends field_type_id as null in both
                    // cases.
                    val fieldTypeId = fieldTypesMap[item.getStringOrDefault("")]

                    // pageNumber is used as an index into pagePositionModelList, so it must be in
                    // range. The resolved entry supplies the real page_no and document_id.
                    val pagePosition = pagePositionModelList[field.pageNumber]
                    // Text styling is sent only for text-like types and is null for the listed
                    // graphic, choice and attachment types. An empty font or color becomes null,
                    // an unset italic or read-only flag becomes false, and a maxFieldLength of 0
                    // is sent as null.
                    val textPropertyObject =  if (textProperty != null && item != "Signature"
                            && item != "Initial" && item != "Stamp"
                            && item != "Image" && item != "Checkbox"
                            && item != "Attachment" && item != "Radiogroup" && item != "Checkboxgroup") {
                        mutableMapOf(
                            "font" to if (!textProperty.font.isNullOrEmpty() && textProperty.font != null) textProperty.font else null,
                            "font_color" to if (!textProperty.fontColor.isNullOrEmpty() && textProperty.fontColor != null) textProperty.fontColor else null,
                            "is_bold" to textProperty.isBold,
                            "is_italic" to (textProperty.isItalic.takeIf { it == true } ?: false),
                            "is_read_only" to (textProperty.isReadOnly.takeIf { it == true } ?: false),
                            "font_size" to if (fontSize != -1f) {
                                // The font size is capped at 99 after truncation, and -1 means
                                // unset and sends null. For example, 120.7f truncates to 120 and
                                // is capped to 99, 12.5f becomes 12, and a null size becomes 0
                                // through unboxIntOrZero.
                                if (fontSize?.toInt().unboxIntOrZero() > 99) 99 else fontSize?.toInt().unboxIntOrZero()
                            } else null,
                            "max_field_length" to if(textProperty == null) null else if(textProperty.maxFieldLength == 0) null else textProperty.maxFieldLength
                        )
                    } else null

                    val requestMap = mutableMapOf<String, Any?>(
                        "text_property" to textPropertyObject,
                        "field_id" to if(field.fieldId.isEmpty()) null else field.fieldId.toLong(),
                        "field_type_id" to if(fieldTypeId.isNullOrEmpty()) null else fieldTypeId,
                        "field_name" to field.fieldName.nullIfBlank(),
                        "description_tooltip" to field.fieldDescription?.nullIfBlank(),
                        "is_mandatory" to field.isMandatory,
                        "default_value" to if (item != "Checkboxgroup" && item != "Radiogroup") field.defaultValue?.nullIfBlank() else null,
                        "page_no" to pagePosition.pageNumber,
                        "document_id" to pagePosition.documentId,
                        "sub_fields" to if (item == "Radiogroup" || item == "Checkboxgroup") constructRadioFields(field, pagePositionModelList) else null,
                        "deleted_sub_fields" to if (item == "Radiogroup" || item == "Checkboxgroup") constructDeletedRadioFields(field) else null,
                        "width" to if (item != "Radiogroup" && item != "Checkboxgroup") field.width.roundToSixDecimals() else null,
                        "height" to if (item != "Radiogroup" && item != "Checkboxgroup") field.height.roundToSixDecimals() else null,
                        "x_value" to if (item != "Radiogroup" && item != "Checkboxgroup") field.xValue.roundToSixDecimals() else null,
                        "y_value" to if (item != "Radiogroup" && item != "Checkboxgroup") field.yValue.roundToSixDecimals() else null,
                        "field_value" to null,
                        "currency_code" to if (field.fieldTypeName == "Checkout") field.currencyCode else null,
                        "form_id" to if (field.fieldTypeName == "Checkout") field.paymentFormId else null,
                        "org_id" to if (field.fieldTypeName == "Checkout") field.orgId else null,
                        "amount" to if (field.fieldTypeName == "Checkout") field.amount else null
                    )
                    // The type name chooses the group. Some branches also add or overwrite keys in
                    // requestMap before adding it, so the when must run after the common map is
                    // built.
                    when (item) {
                        "Signature", "Initial", "Image", "Stamp" -> {
                            imageFields.add(requestMap)
                        }

                        "Dropdown" -> {
                            // This may throw at once, or it may only clear a flag and still add
                            // the field with empty option sets.
                            val dropdownValuesRequestMapList = constructDropdownValuesRequestBodyList(field)
                            requestMap["dropdown_values"] = dropdownValuesRequestMapList.first
                            requestMap["dropdown_deleted_values"] = dropdownValuesRequestMapList.second
                            dropdownFields.add(requestMap)
                        }

                        "Date", "CustomDate" -> {
                            // Without a field format, Date uses the profile format and CustomDate uses dd MMM yyyy
                            val dateFormat = if (field.dateFormat.isNullOrEmpty()) {
                                // Example: an empty dateFormat on a Date field takes
                                // profileDateFormat, while the same on a CustomDate field takes
                                // the fixed dd MMM yyyy pattern.
                                if (item == "Date") profileDateFormat else "dd MMM yyyy"
                            } else field.dateFormat
                            requestMap["date_format"] = dateFormat
                            dateFields.add(requestMap)
                        }

                        "Attachment" -> {
                            fileFields.add(requestMap)
                        }

                        "Checkout" -> {
                            // When checkout is not configured, the field is dropped from the
                            // groups here, though it can still have cleared hasPaymentFieldValues
                            // above.
                            if (isCheckOutFieldConfigured) {
                                checkoutFields.add(requestMap)
                            }
                        }

                        "Name" -> {
                            val format = "FULL_NAME"
                            // The chosen entry's position in nameFormatList picks the format:
                            // index 1 gives FIRST_NAME and index 2 gives LAST_NAME. Index 0, or a
                            // value not in the list (-1), gives FULL_NAME, and a null or empty
                            // nameFormat sends null.
                            val nameFormat = if (field.nameFormat?.isNotEmpty() == true) {
                                when (nameFormatList.indexOf(field.nameFormat)) {
                                    1 -> "FIRST_NAME"
                                    2 -> "LAST_NAME"
                                    else -> format
                                }
                            } else null
                            requestMap["name_format"] = nameFormat
                            textFields.add(requestMap)
                        }

                        "Checkbox" -> {
                            requestMap["is_read_only"] = field.isReadOnly
                            // The default value is turned into a Boolean that is true only for the
                            // exact string "true". So "True" or "1" saves the checkbox as
                            // unchecked.
                            requestMap["default_value"] = field.defaultValue == "true"
                            checkboxes.add(requestMap)
                        }

                        "Radiogroup" -> {
                            requestMap["is_read_only"] = field.isReadOnly
                            radioFields.add(requestMap)
                        }

                        "Checkboxgroup" -> {
                            requestMap["condition_type"] = field.conditionType
                            requestMap["min_value"] = field.minValue
                            requestMap["max_value"] = field.maxValue
                            checkboxGroups.add(requestMap)
                        }

                        else -> {
                            // Any type name not matched above lands here with text_fields. Every
                            // type except Textfield has its default_value replaced with the string
                            // "false".
                            if (item != "Textfield")
                                requestMap["default_value"] = "false"
                            textFields.add(requestMap)
                        }
                    }
                }
            }
            fields.apply {
                put("text_fields", textFields)
                put("date_fields", dateFields)
                put("image_fields", imageFields)
                put("check_boxes", checkboxes)
                put("dropdown_fields", dropdownFields)
                put("file_fields", fileFields)
                put("radio_groups", radioFields)
                // checkout_fields is null unless checkout is configured, and every other group is
                // always sent, even when it is empty.
                put("checkout_fields", if (isCheckOutFieldConfigured) checkoutFields else null)
                put("checkbox_groups", checkboxGroups)
            }
        }
        return Pair(fields, deletedFields)
    }

    /**
     * Builds document_fields for the first recipient with no role filter. It adds field_label and
     * field_category, but has no Checkout payment keys. It has no Image, Attachment or Checkout
     * branches, so those types fall to the else branch and are sent as text fields with
     * default_value "false".
     */
    @Throws(ZSSDKFailureException::class)
    private fun constructOwnerFields(recipientInfo: RecipientInfo, profileDateFormat: String, fieldTypesMap: Map<String, String>,
                                     pagePositionModelList: List<PagePositionModel>, nameFormatList: List<String>): Pair<MutableMap<String, Any?>, MutableSet<String>> {
        // Resets only the dropdown flags, because the checkout flag is not touched by this method.
        // getPostParams calls checkDropdownValueAvailable right after this method returns.
        hasDropDownValues = true
        hasDefaultValue = true
        val deletedFields: MutableSet<String> = mutableSetOf()
        val textFields : MutableSet<Map<String, Any?>> = mutableSetOf()
        val radioFields : MutableSet<Map<String, Any?>> = mutableSetOf()
        val dateFields  : MutableSet<Map<String, Any?>> = mutableSetOf()
        val imageFields : MutableSet<Map<String, Any?>> = mutableSetOf()
        val checkboxes  : MutableSet<Map<String, Any?>> = mutableSetOf()
        val checkboxGroups  : MutableSet<Map<String, Any?>> = mutableSetOf()
        val dropdownFields : MutableSet<Map<String, Any?>> = mutableSetOf()
        val fields = mutableMapOf<String, Any?>()
        recipientInfo.fields.forEach { recipientField ->
            val field = recipientField.value ?: return@forEach
            if(field.isDeleted){
                if (field.fieldId.isNotEmpty())
                    deletedFields.add(field.fieldId)
            } else {
                val item = field.fieldTypeName
                val textProperty = field.textFieldProperty
                val fontSize = textProperty?.fontSize
                val fieldTypeId = fieldTypesMap[item.getStringOrDefault("")]
                val pagePosition = pagePositionModelList[field.pageNumber]
                // Image is not in this exclusion list, so an Image field here gets a text_property
                // map when it has one.
                val textPropertyObject =  if (textProperty != null && item != "Signature"
                    && item != "Initial" && item != "Stamp"
                    && item != "Checkbox" && item != "Attachment"
                    && item != "Radiogroup" && item != "Checkboxgroup") {
                    mutableMapOf(
                        "font" to if (!textProperty.font.isNullOrEmpty()) textProperty.font else null,
                        "font_color" to if (!textProperty.fontColor.isNullOrEmpty()) textProperty.fontColor else null,
                        "is_bold" to textProperty.isBold,
                        "is_italic" to (textProperty.isItalic.takeIf { it == true } ?: false),
                        "is_read_only" to (textProperty.isReadOnly.takeIf { it == true } ?: false),
                        "font_size" to if (fontSize != -1f) {
                            // The cap works as above, except that a null size stays null here
                            // instead of becoming 0.
                            if (fontSize?.toInt().unboxIntOrZero() > 99) 99 else fontSize?.toInt()
                        } else null,
                        "max_field_length" to if(textProperty == null) null else if(textProperty.maxFieldLength == 0) null else textProperty.maxFieldLength
                    )
                } else null

                // field_label repeats fieldName. The remaining keys follow the same rules as in
                // constructFields: numeric field_id, null field_type_id when the type is not
                // mapped, and geometry only for non-group types.
                val requestMap: MutableMap<String, Any?> = mutableMapOf(
                        "text_property" to textPropertyObject,
                        "field_id" to if(field.fieldId.isEmpty()) null else field.fieldId.toLong(),
                        "field_type_id" to if(fieldTypeId.isNullOrEmpty()) null else fieldTypeId,
                        "field_name" to field.fieldName.nullIfBlank(),
                        "field_label" to field.fieldName.nullIfBlank(),
                        "field_category" to field.fieldCategory?.nullIfBlank(),
                        "description_tooltip" to field.fieldDescription?.nullIfBlank(),
                        "is_mandatory" to field.isMandatory,
                        "default_value" to if (item != "Checkboxgroup" && item != "Radiogroup") field.defaultValue?.nullIfBlank() else null,
                        "page_no" to pagePosition.pageNumber,
                        "document_id" to pagePosition.documentId,
                        "sub_fields" to if (item == "Radiogroup" || item == "Checkboxgroup") constructRadioFields(field, pagePositionModelList) else null,
                        "deleted_sub_fields" to if (item == "Radiogroup" || item == "Checkboxgroup") constructDeletedRadioFields(field) else null,
                        "width" to if (item != "Radiogroup" && item != "Checkboxgroup") field.width.roundToSixDecimals() else null,
                        "height" to if (item != "Radiogroup" && item != "Checkboxgroup") field.height.roundToSixDecimals() else null,
                        "x_value" to if (item != "Radiogroup" && item != "Checkboxgroup") field.xValue.roundToSixDecimals() else null,
                        "y_value" to if (item != "Radiogroup" && item != "Checkboxgroup") field.yValue.roundToSixDecimals() else null,
                )
                // Image is missing from the image group here. An Image field therefore goes to
                // text_fields with its default_value overwritten to "false".
                when (item) {
                    "Signature", "Initial", "Stamp" -> {
                        imageFields.add(requestMap)
                    }
                    "Dropdown" -> {
                        val dropdownValuesRequestMapList = constructDropdownValuesRequestBodyList(field)
                        requestMap["dropdown_values"] = dropdownValuesRequestMapList.first
                        requestMap["dropdown_deleted_values"] = dropdownValuesRequestMapList.second
                        dropdownFields.add(requestMap)
                    }
                    "Date", "CustomDate" -> {
                        // Without a field format, Date uses the profile format and CustomDate uses dd MMM yyyy
                        val dateFormat = if (field.dateFormat.isNullOrEmpty()) {
                            if (item == "Date") profileDateFormat else "dd MMM yyyy"
                        } else field.dateFormat
                        requestMap["date_format"] = dateFormat
                        dateFields.add(requestMap)
                    }
                    "Name" -> {
                        val format = "FULL_NAME"
                        val nameFormat = if (field.nameFormat?.isNotEmpty() == true) {
                            when (nameFormatList.indexOf(field.nameFormat)) {
                                1 -> "FIRST_NAME"
                                2 -> "LAST_NAME"
                                else -> format
                            }
                        } else null
                        requestMap["name_format"] = nameFormat
                        textFields.add(requestMap)
                    }
                    "Checkbox" -> {
                        requestMap["is_read_only"] = field.isReadOnly
                        requestMap["default_value"] = field.defaultValue == "true"
                        checkboxes.add(requestMap)
                    }
                    "Radiogroup" -> {
                        requestMap["is_read_only"] = field.isReadOnly
                        radioFields.add(requestMap)
                    }
                    "Checkboxgroup" -> {
                        requestMap["condition_type"] = field.conditionType
                        requestMap["min_value"] = field.minValue
                        requestMap["max_value"] = field.maxValue
                        checkboxGroups.add(requestMap)
                    }
                    else -> {
                        if(item != "Textfield")
                            requestMap["default_value"] = "false"
                        textFields.add(requestMap)
                    }
                }
            }
        }

        // The owner's fields map never includes file_fields or checkout_fields.
        fields.apply {
            put("text_fields", textFields)
            put("date_fields", dateFields)
            put("image_fields", imageFields)
            put("check_boxes", checkboxes)
            put("dropdown_fields", dropdownFields)
            put("radio_groups", radioFields)
            put("checkbox_groups", checkboxGroups)
        }
        return Pair(fields, deletedFields)
    }

    /**
     * Builds one map per option of a Radiogroup or Checkboxgroup. The default value is passed
     * through as it is, and the Float geometry is rounded to six decimals.
     */
    private fun constructRadioFields(recipientField: DomainField, pagePositionModelList: List<PagePositionModel>): Set<Map<String, Any?>> {
        val radioFieldList: MutableSet<Map<String, Any?>> = mutableSetOf()
        recipientField.subFields.forEach { subFields ->
            val pagePositionModel = pagePositionModelList[subFields.pageNo]
            val requestMap = mutableMapOf<String, Any?>(
                    "sub_field_id" to if(!subFields.subFieldId.isNullOrEmpty()) subFields.subFieldId else null,
                    "page_no" to pagePositionModel.pageNumber,
                    "sub_field_name" to subFields.subFieldName?.nullIfBlank(),
                    "default_value" to subFields.defaultValue,
                    "width" to subFields.width.roundFloatToSixDecimals(),
                    "height" to subFields.height.roundFloatToSixDecimals(),
                    "x_value" to subFields.xValue.roundFloatToSixDecimals(),
                    "y_value" to subFields.yValue.roundFloatToSixDecimals()
            )
            radioFieldList.add(requestMap)
        }
        return radioFieldList
    }

    /**
     * Only roles 4 and 6 can hold sub-actions. It returns null rather than an empty set when
     * nothing matches, so sub_actions is sent as null for recipients without children.
     */
    @Throws(ZSSDKFailureException::class)
    private fun getSubActions(recipientInfo: RecipientInfo, profileDateFormat: String, recipientList: List<RecipientInfo>,
                              fieldTypesMap: Map<String, String>, pagePositionModelList: List<PagePositionModel>,
                              nameFormatList: List<String>, isCheckOutFieldConfigured: Boolean): Set<MutableMap<String, Any?>>? {
        val viewerActions = mutableSetOf<MutableMap<String, Any?>>()
        // Only these roles can have sub-actions
        if(recipientInfo.role == 4 || recipientInfo.role == 6){
            // Children are linked by actionIdOfWitnessFor equal to this recipient's actionId. Each
            // child goes through constructFields with its own role, so a child whose role is
            // outside 0, 2, 4 and 5 is sent with an empty fields map.
            recipientList.filter { it.actionIdOfWitnessFor == recipientInfo.actionId }
                .forEach { info ->
                val fields = constructFields(info, profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList, isCheckOutFieldConfigured)
                // The name and email are sent only when both are present. For example, a name with
                // an empty email sends recipient_specified false and nulls for both values.
                val priorRecipientSpecified = !info.recipientName.isNullOrEmpty() && !info.email.isNullOrEmpty()
                viewerActions.add(mutableMapOf(
                    "role" to info.recipientRole,
                    "action_type" to ZSSDKUtil.getActionTypeName(info.role),
                    "private_message" to if(info.privateMessage.isNullOrEmpty()) null else info.privateMessage,
                    "action_id" to info.actionId?.nullIfBlank(),
                    "signing_order" to info.signingOrder,
                    "verify_recipient" to info.isVerificationRequired,
                    "verification_type" to if (info.isVerificationRequired) info.verificationType.type else null,
                    "verification_code" to if(info.verificationType == VerificationType.OFFLINE) ZSSDKUtil.encodeVerificationCode(info.verificationCode) else null,
                    "recipient_countrycode" to if(info.verificationType == VerificationType.SMS || info.verificationType ==VerificationType.WHATSAPP) {info.countryCode} else null,
                    "recipient_phonenumber" to if(info.verificationType == VerificationType.SMS || info.verificationType ==VerificationType.WHATSAPP) {info.phoneNumber} else null,
                    "fields" to fields.first,
                    "deleted_fields" to fields.second,
                    "recipient_specified" to priorRecipientSpecified,
                    "recipient_name" to if(priorRecipientSpecified) info.recipientName else null,
                    "recipient_email" to if(priorRecipientSpecified) info.email else null,
                    "is_subaction" to true
                ))
            }
        }
        if (viewerActions.isEmpty()) {
            return null
        }
        return viewerActions
    }



    /**
     * Builds the JSON body for saving a template from the recipients' fields.
     * The first recipient's fields are sent as the document fields.
     */
    @Throws(ZSSDKFailureException::class)
    fun getPostParams(profileDateFormat: String, recipientList: List<RecipientInfo>, fieldTypesMap: Map<String, String>,
                      pagePositionModelList: List<PagePositionModel>, nameFormatList: List<String>, isCheckOutFieldConfigured: Boolean = false): String {
        // recipientList must hold at least one entry, because index 0 is read here and always
        // supplies the document fields.
        val documentFields = constructOwnerFields(recipientList[0], profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList)
        val requestBody = mutableMapOf<String, Any>(
                "templates" to mutableMapOf<Any?, Any?>(
                        "document_fields" to arrayOf(mutableMapOf(
                                "fields" to documentFields.first,
                                "deleted_fields" to documentFields.second
                        ))
                )
        )
        // The owner's dropdown problems are raised here, before any action is built. The next call
        // resets the flags, so this is the only place they are checked.
        checkDropdownValueAvailable()
        // The cast is needed because the map's value type is Any. This step attaches the action
        // list built by the second pass.
        requestBody["templates"]?.let {
            (it as MutableMap<Any?, Any?>)["actions"] = constructActionRequestBodyList(profileDateFormat, recipientList, fieldTypesMap, pagePositionModelList, nameFormatList, isCheckOutFieldConfigured)
        }
        // The second check covers dropdowns in action and sub-action fields, since the flags were
        // reset at the start of that pass.
        checkDropdownValueAvailable()
        // Runs after the dropdown checks, so a request with both dropdown and checkout problems
        // reports the dropdown error.
        if(!hasPaymentFieldValues){
            throw ZSSDKFailureException(
                24,
                signSDKUtil.getStringResource(R.string.zsign_sdk_document_editor_activity_checkout_values_empty_message)
            )
        }
        // The nested maps, sets and the single-element document_fields array are serialized as
        // they are, null values included, unless the gson instance is set to drop them.
        return gson.toJson(requestBody)
    }
}
