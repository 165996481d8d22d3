/*
 * Builds the JSON body for saving a template from the editor's recipients and the fields placed
 * for them. getPostParams sends the first recipient's fields as the template's document fields
 * through constructOwnerFields. Every later recipient becomes an action through
 * constructActionRequestBodyList and constructFields. Both field builders turn each live field
 * into a map, sort it into per-type groups and collect the ids of deleted fields, calling the
 * radio and dropdown helpers for sub-entries. The dropdown helper reports problems by clearing two
 * shared flags, which are reset before each phase and checked right after it, so those steps must
 * keep that order.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import android.text.TextUtils
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.truncateFloatValues
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.UnsupportedEncodingException

/**
 * Holds no state apart from the two flags below. Because they live on a singleton object, a result
 * is only correct when the flags are reset and read within the same call.
 */
object SaveTemplatePostParamProvider {
    /**
     * Supplies strings, the custom date format, and the action and verification type mappings used
     * below.
     */
    private val signSDKUtil = SignSDKUtil.getInstance()
    /**
     * Cleared by constructDropdownValuesRequestBodyList when a dropdown field has no values at
     * all, and read by checkDropdownValueAvailable.
     */
    private var hasDropDownValues = true
    /**
     * Cleared when a read-only dropdown that has values has an empty default. It is only consulted
     * when hasDropDownValues is still true.
     */
    private var hasDefaultValue = true

    /**
     * Returns the serialized map {templates: {document_fields: [{fields, deleted_fields}],
     * actions: [...]}}. recipientList must hold at least the owner, or recipientList[0] throws
     * IndexOutOfBoundsException. Every field's page number must also index into
     * pagePositionModelList. Any SignSDKException from the builders or the flag checks stops the
     * call before anything is serialized.
     */
    @Throws(SignSDKException::class, UnsupportedEncodingException::class)
    fun getPostParams(profileDateFormat: String,
                      recipientList: List<RecipientInfo>,
                      fieldTypesMap: Map<String, String?>,
                      pagePositionModelList: List<PagePositionModel>,
                      nameFormatList: List<String>
                      ): String {
        // The first recipient is the template owner; their fields go under document_fields
        val (ownerRequestBodyList, ownerDeletedRequestBodyList) = constructOwnerFields(recipientList[0], profileDateFormat, fieldTypesMap, pagePositionModelList,
            nameFormatList)
        // document_fields is a one-element array that wraps the owner's grouped fields and deleted
        // ids.
        val documentFieldsParam = arrayOf(mutableMapOf("fields" to ownerRequestBodyList,
            "deleted_fields" to ownerDeletedRequestBodyList))
        // Must run before constructActionRequestBodyList, because that call resets both flags and
        // would hide a problem found in the owner's dropdowns.
        checkDropdownValueAvailable()
        val templateActionRequestListParam = constructActionRequestBodyList(profileDateFormat, recipientList, fieldTypesMap,
            pagePositionModelList,
            nameFormatList)
        // The second check covers dropdowns on the other recipients' fields.
        checkDropdownValueAvailable()
        val templateParam = mutableMapOf("templates" to mutableMapOf("document_fields" to documentFieldsParam,
            "actions" to templateActionRequestListParam))
        // Serialization is the last step, so no partial body is returned when a check throws.
        return getGson().toJson(templateParam)
    }

    /**
     * Throws code 14 when any dropdown in the phase lacked values. Only if that passes does it
     * throw code 15 for a read-only dropdown with no default, so the first failure wins.
     */
    @Throws(SignSDKException::class)
    private fun checkDropdownValueAvailable(){
        if(!hasDropDownValues){
            throw SignSDKException(14,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message))
        }
        if(!hasDefaultValue){
            throw SignSDKException(15,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_read_only_values_empty_message))
        }
    }

    /**
     * Builds the owner's fields as a map from group name to field bodies, plus the set of deleted
     * field ids. Unlike constructFields, it runs whatever the role, sets field_label and
     * field_category, and has no file_fields group. Types such as "Attachment" and "Image"
     * therefore go through the default branch.
     */
    @Throws(SignSDKException::class)
    private fun constructOwnerFields(recipientInfo: RecipientInfo,
                                     profileDateFormat: String,
                                     fieldTypesMap: Map<String, String?>,
                                     pagePositionModelList: List<PagePositionModel>,
                                     nameFormatList: List<String>): Pair<MutableMap<String, Set<Map<String, Any?>>>, Set<String>> {
        // Resets the flags so that only this phase's dropdowns decide the check that runs after
        // it.
        hasDropDownValues = true
        hasDefaultValue = true
        val deletedFields: MutableSet<String> = mutableSetOf()
        val radioGroups: MutableSet<Map<String, Any?>> = mutableSetOf()
        val imageFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
        val dateFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
        val textFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
        val checkBoxArray: MutableSet<Map<String, Any?>> = mutableSetOf()
        val dropDownArray: MutableSet<Map<String, Any?>> = mutableSetOf()

        // Fields are visited in the map's key order, and a key mapped to null is skipped.
        recipientInfo.fields.keys.forEach {
            val fieldInfo = recipientInfo.fields[it] ?: return@forEach
            // A deleted field contributes only its id. A deleted field with a null id is dropped
            // entirely.
            if(fieldInfo.isDeleted){
                fieldInfo.fieldId?.let { fieldId ->
                    deletedFields.add(fieldId)
                }
                return@forEach
            }

            val fieldType: String? = fieldInfo.fieldTypeName
            val textProperty: DomainTextFieldProperty? = fieldInfo.textFieldProperty
            val fontSize: Float? = textProperty?.fontSize
            // Looks up the server type id by type name. A missing entry or an empty id gives a
            // null field_type_id below.
            val fieldTypeId: String? = fieldTypesMap[fieldType.getStringValue()]
            // pageNumber is used as a list index, so it must be in range. The model supplies the
            // page_no and document_id that are actually sent.
            val pagePositionModel: PagePositionModel = pagePositionModelList[fieldInfo.pageNumber]

            // Text styling is sent only for field types that render text. Signature, initial,
            // stamp, checkbox, attachment and radio types, and fields without a text property,
            // send a null text_property.
            val textFieldRequestBody: Map<String, Any?>? = if (fieldInfo.textFieldProperty != null
                && fieldType != "Signature"
                && fieldType != "Initial"
                && fieldType != "Stamp"
                && fieldType != "Checkbox"
                && fieldType != "Attachment"
                && fieldType != "Radiogroup"){
                mutableMapOf(
                    "font" to textProperty?.font?.ifEmpty { null },
                    "font_color" to textProperty?.fontColor?.ifEmpty { null },
                    "is_bold" to textProperty?.isBold,
                    "is_italic" to textProperty?.isItalic,
                    "is_read_only" to textProperty?.isReadOnly,
                    "font_size" to if (fontSize != -1F) {
                        // A size of -1 means no size and sends null. Other sizes are cut to an Int
                        // and capped at 99, so 12.9 becomes 12 and 120.0 becomes 99.
                        if (fontSize?.toInt().getIntValue() > 99) 99 else fontSize?.toInt()
                    } else {
                        null
                    }
                )
            }else{
                null
            }
            // Common body for every live field; the branches below add or overwrite type-specific
            // keys before the body joins its group. field_id is parsed with toLong, so a
            // non-numeric id throws NumberFormatException. Radio groups send null geometry because
            // each sub-field carries its own position.
            val fieldRequestBody: MutableMap<String, Any?> = mutableMapOf(
                "text_property" to textFieldRequestBody,
                "field_id" to if (fieldInfo.fieldId.isNullOrEmpty()) null else fieldInfo.fieldId?.toLong(),
                "field_type_id" to fieldTypeId?.ifEmpty { null },
                "field_name" to fieldInfo.fieldName?.getEmptyToNull(),
                "field_label" to fieldInfo.fieldName?.getEmptyToNull(),
                "field_category" to fieldInfo.fieldTypeName.getEmptyToNull(),
                "description_tooltip" to fieldInfo.fieldDescription?.getEmptyToNull(),
                "is_mandatory" to fieldInfo.isMandatory,
                "default_value" to fieldInfo.defaultValue?.getEmptyToNull(),
                "page_no" to pagePositionModel.pageNumber,
                "document_id" to pagePositionModel.documentId,
                "sub_fields" to if(fieldType == "Radiogroup") constructRadioFields(fieldInfo, pagePositionModelList) else null,
                "deleted_sub_fields" to if(fieldType == "Radiogroup") constructDeletedRadioFields(fieldInfo) else null,
                "width" to if(fieldType == "Radiogroup") null else fieldInfo.width.toFloat().truncateFloatValues().toDouble(),
                "height" to if(fieldType == "Radiogroup") null else fieldInfo.height.toFloat().truncateFloatValues().toDouble(),
                "x_value" to if(fieldType == "Radiogroup") null else fieldInfo.xValue.toFloat().truncateFloatValues().toDouble(),
                "y_value" to if(fieldType == "Radiogroup") null else fieldInfo.yValue.toFloat().truncateFloatValues().toDouble()
            )

            // Chooses the group the body joins. A type that matches no case, including a null
            // type, lands in text_fields.
            when (fieldType) {
                "Date", "CustomDate" -> {
                    val dateFormat = fieldInfo.dateFormat
                    var finalDateFormat: String? = dateFormat
                    // Only an empty or null format gets a fallback: "Date" uses the profile format
                    // and "CustomDate" uses the SDK custom format. A field that has its own format
                    // is sent with that format.
                    if ((fieldType == "Date" || fieldType == "CustomDate") && dateFormat.isNullOrEmpty()) {
                        finalDateFormat = if (fieldType == "Date") {
                            profileDateFormat
                        } else {
                            signSDKUtil.getCustomDateFormat()
                        }
                    }
                    fieldRequestBody["date_format"] = finalDateFormat
                    dateFieldsArray.add(fieldRequestBody)
                }
                "Signature", "Initial", "Stamp" -> {
                    imageFieldsArray.add(fieldRequestBody)
                }
                "Dropdown" -> {
                    // May clear a shared flag or throw; the result is checked only after the whole
                    // phase finishes.
                    val (dropdownValues, dropDownDeletedValues) = constructDropdownValuesRequestBodyList(fieldInfo)
                    fieldRequestBody["dropdown_values"] = dropdownValues
                    fieldRequestBody["dropdown_deleted_values"] = dropDownDeletedValues
                    dropDownArray.add(fieldRequestBody)
                }
                "Name" -> {
                    // Maps the field's format by its position in nameFormatList. Index 1 gives
                    // FIRST_NAME and index 2 gives LAST_NAME. Index 0, or a value not in the list
                    // (indexOf returns -1), gives FULL_NAME. An empty or null format sends null.
                    val nameFormat = if(fieldInfo.nameFormat.isNullOrEmpty()) null else {
                        when (nameFormatList.indexOf(fieldInfo.nameFormat)) {
                            1 -> {
                                "FIRST_NAME"
                            }
                            2 -> {
                                "LAST_NAME"
                            }
                            else -> {
                                "FULL_NAME"
                            }
                        }
                    }

                    fieldRequestBody["name_format"] = nameFormat
                    textFieldsArray.add(fieldRequestBody)
                }
                "Checkbox" -> {
                    // For checkboxes the read-only flag comes from the field itself, because their
                    // text_property is always null.
                    fieldRequestBody["is_read_only"] = fieldInfo.isReadOnly
                    // Replaces the string default with a Boolean. Only the exact string "true"
                    // gives true, so "True" or null gives false.
                    fieldRequestBody["default_value"] = fieldInfo.defaultValue == "true"
                    checkBoxArray.add(fieldRequestBody)
                }
                "Radiogroup" -> {
                    // Radio groups keep their geometry in sub_fields, built by
                    // constructRadioFields, and report read-only at the group level.
                    fieldRequestBody["is_read_only"] = fieldInfo.isReadOnly
                    radioGroups.add(fieldRequestBody)
                }
                else -> {
                    // Every type in this branch other than Textfield has its default_value
                    // overwritten with the string "false", whatever the field held.
                    if(fieldType != "Textfield"){
                        fieldRequestBody["default_value"] = "false"
                    }
                    textFieldsArray.add(fieldRequestBody)
                }
            }
        }

        // Every group key is present even when its set is empty.
        val requestBody: MutableMap<String, Set<Map<String, Any?>>> = mutableMapOf(
            "text_fields" to textFieldsArray,
            "date_fields" to dateFieldsArray,
            "image_fields" to imageFieldsArray,
            "check_boxes" to checkBoxArray,
            "dropdown_fields" to dropDownArray,
            "radio_groups" to radioGroups,
        )

        // Deleted ids are returned separately so the caller can place them under deleted_fields.
        return Pair(requestBody, deletedFields)
    }

    /**
     * Builds one body per sub-field of a radio group. A sub-field's pageNo indexes into
     * pagePositionModelList the same way a field's page number does. Geometry goes through
     * truncateFloatValues without the Float-to-Double conversion used for whole fields.
     */
    private fun constructRadioFields(recipientField: DomainField, pagePositionModelList: List<PagePositionModel>): MutableSet<Map<String, Any?>> {
        val radioFields: MutableSet<Map<String, Any?>> = mutableSetOf()
        for (subField in recipientField.subFields) {
            val pagePositionModel: PagePositionModel = pagePositionModelList[subField.pageNo]
            val subFieldRequestBody = mutableMapOf(
                "sub_field_id" to if (subField.subFieldId.isNullOrEmpty()) null else subField.subFieldId,
                "page_no" to pagePositionModel.pageNumber,
                "sub_field_name" to subField.subFieldName?.getEmptyToNull(),
                "default_value" to subField.defaultValue,
                "width" to subField.width.truncateFloatValues(),
                "height" to subField.height.truncateFloatValues(),
                "x_value" to subField.xValue.truncateFloatValues(),
                "y_value" to subField.yValue.truncateFloatValues()
            )
            radioFields.add(subFieldRequestBody)
        }
        return radioFields
    }

    /**
     * Collects ids of removed sub-fields. Sub-fields with a null or empty id are skipped.
     */
    private fun constructDeletedRadioFields(recipientField: DomainField): MutableSet<String> {
        val radioFields: MutableSet<String> = mutableSetOf()
        for (subField in recipientField.deletedSubFieldList) {
            if (!subField.subFieldId.isNullOrEmpty()) {
                radioFields.add(subField.subFieldId.toString())
            }
        }
        return radioFields
    }

    /**
     * Turns each recipient after the owner into one action body, in list order. When the list
     * holds only the owner, the returned set is empty.
     */
    @Throws(SignSDKException::class, UnsupportedEncodingException::class)
    private fun constructActionRequestBodyList(profileDateFormat: String,
                                               recipientList: List<RecipientInfo>,
                                               fieldTypesMap: Map<String, String?>,
                                               pagePositionModelList: List<PagePositionModel>,
                                               nameFormatList: List<String>): MutableSet<Map<String, Any?>> {
        // Resets the flags the owner phase may have cleared, which is why getPostParams checks
        // them before this call.
        hasDropDownValues = true
        hasDefaultValue = true
        val requestBodyList: MutableSet<Map<String, Any?>> = mutableSetOf()

        recipientList.forEachIndexed { index, recipient ->
            // The owner at index 0 is sent as document fields, not as an action
            if (index == 0) return@forEachIndexed
            val (fields, deletedFields) = constructFields(recipient, profileDateFormat, fieldTypesMap, pagePositionModelList, nameFormatList)
            // action_type comes from the recipient's role through signSDKUtil, and
            // verification_type is set only when verification is required. The code, country code
            // and phone number depend on the verification type alone, not on
            // isVerificationRequired. An OFFLINE type sends the code, and an SMS type sends the
            // phone details.
            val actionRequestBody = mutableMapOf(
                "action_type" to signSDKUtil.getActionStatus(recipient.role),
                "private_message" to recipient.privateMessage?.ifEmpty { null },
                "action_id" to recipient.actionId?.getEmptyToNull(),
                "signing_order" to recipient.signingOrder,
                "verify_recipient" to recipient.isVerificationRequired,
                "verification_type" to if(recipient.isVerificationRequired) signSDKUtil.getVerificationType(recipient.verificationType.id) else null,
                "verification_code" to if(signSDKUtil.getVerificationType(recipient.verificationType.id) == "OFFLINE") signSDKUtil.getVerificationCode(recipient.verificationCode) else null,
                "recipient_countrycode" to if(signSDKUtil.getVerificationType(recipient.verificationType.id) == "SMS") recipient.countryCode else null,
                "recipient_phonenumber" to if(signSDKUtil.getVerificationType(recipient.verificationType.id) == "SMS") recipient.phoneNumber else null,
                "fields" to fields,
                "deleted_fields" to deletedFields
            )
            requestBodyList.add(actionRequestBody)
        }
        return requestBodyList
    }

    /**
     * Applies the same per-field logic as constructOwnerFields to one non-owner recipient,
     * returning the grouped bodies and the deleted ids. It adds a file_fields group for
     * "Attachment" and treats "Image" as an image field without text styling. It also sends
     * field_value as null and omits field_label and field_category.
     */
    @Throws(SignSDKException::class)
    private fun constructFields(recipientInfo: RecipientInfo,
                                profileDateFormat: String,
                                fieldTypesMap: Map<String, String?>,
                                pagePositionModelList: List<PagePositionModel>,
                                nameFormatList: List<String>): Pair<Map<String, Any>, Set<String>> {
        // Stays an empty map for roles other than 0 and 2. Such actions send an empty fields
        // object and no deleted ids, even when the recipient has deleted fields.
        var requestBody: MutableMap<String, Any> = mutableMapOf()
        val deletedFields: MutableSet<String> = mutableSetOf()

        // Only signers (0) and approvers (2) carry fields
        if (recipientInfo.role == 0 || recipientInfo.role == 2) {
            val textFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val dateFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val imageFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val checkBoxArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val dropDownArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val fileFieldsArray: MutableSet<Map<String, Any?>> = mutableSetOf()
            val radioGroups: MutableSet<Map<String, Any?>> = mutableSetOf()

            recipientInfo.fields.keys.forEach { fieldId ->
                val fieldInfo = recipientInfo.fields[fieldId] ?: return@forEach
                if(fieldInfo.isDeleted) {
                    fieldInfo.fieldId?.let { fieldId ->
                        deletedFields.add(fieldId)
                    }
                    return@forEach
                }
                val fieldType: String? = fieldInfo.fieldTypeName
                val textProperty: DomainTextFieldProperty? = fieldInfo.textFieldProperty
                val fontSize: Float? = textProperty?.fontSize
                val fieldTypeId: String? = fieldTypesMap[fieldType.getStringValue()]
                val pagePositionModel: PagePositionModel = pagePositionModelList[fieldInfo.pageNumber]

                val textFieldRequestBody: Map<String, Any?>? = if (fieldInfo.textFieldProperty != null
                    && fieldType != "Signature"
                    && fieldType != "Initial"
                    && fieldType != "Stamp"
                    && fieldType != "Image"
                    && fieldType != "Checkbox"
                    && fieldType != "Attachment"
                    && fieldType != "Radiogroup"){
                    mutableMapOf(
                        "font" to textProperty?.font?.ifEmpty { null },
                        "font_color" to textProperty?.fontColor?.ifEmpty { null },
                        "is_bold" to textProperty?.isBold,
                        "is_italic" to textProperty?.isItalic,
                        "is_read_only" to textProperty?.isReadOnly,
                        "font_size" to if (fontSize != -1F) {
                            // Same rule as the owner builder: -1 sends null, and any other size
                            // sends its Int part capped at 99.
                            if (fontSize?.toInt().getIntValue() > 99) 99 else fontSize?.toInt().getIntValue()
                        } else {
                            null
                        }
                    )
                }else{
                    null
                }
                // field_value is always null here. As in the owner body, a non-empty field_id must
                // parse as a Long.
                val fieldRequestBody: MutableMap<String, Any?> = mutableMapOf(
                    "text_property" to textFieldRequestBody,
                    "field_id" to if (fieldInfo.fieldId.isNullOrEmpty()) null else fieldInfo.fieldId?.toLong(),
                    "field_type_id" to fieldTypeId?.ifEmpty { null },
                    "field_name" to fieldInfo.fieldName?.getEmptyToNull(),
                    "description_tooltip" to fieldInfo.fieldDescription?.getEmptyToNull(),
                    "is_mandatory" to fieldInfo.isMandatory,
                    "default_value" to fieldInfo.defaultValue?.getEmptyToNull(),
                    "page_no" to pagePositionModel.pageNumber,
                    "document_id" to pagePositionModel.documentId,
                    "sub_fields" to if(fieldType == "Radiogroup") constructRadioFields(fieldInfo, pagePositionModelList) else null,
                    "deleted_sub_fields" to if(fieldType == "Radiogroup") constructDeletedRadioFields(fieldInfo) else null,
                    "width" to if(fieldType == "Radiogroup") null else fieldInfo.width.toFloat().truncateFloatValues().toDouble(),
                    "height" to if(fieldType == "Radiogroup") null else fieldInfo.height.toFloat().truncateFloatValues().toDouble(),
                    "x_value" to if(fieldType == "Radiogroup") null else fieldInfo.xValue.toFloat().truncateFloatValues().toDouble(),
                    "y_value" to if(fieldType == "Radiogroup") null else fieldInfo.yValue.toFloat().truncateFloatValues().toDouble(),
                    "field_value" to null
                )

                // Same grouping as the owner builder, with separate cases for "Image" and
                // "Attachment".
                when (fieldType) {
                    "Date", "CustomDate" -> {
                        val dateFormat = fieldInfo.dateFormat
                        // Same rule as the owner's date fields. A non-empty format on the field
                        // is sent as is, and an empty one falls back by type.
                        val finalDateFormat: String? = if (dateFormat.isNullOrEmpty()) {
                            if (fieldType == "Date") {
                                profileDateFormat
                            } else {
                                signSDKUtil.getCustomDateFormat()
                            }
                        } else {
                            dateFormat
                        }
                        fieldRequestBody["date_format"] = finalDateFormat
                        dateFieldsArray.add(fieldRequestBody)
                    }
                    "Signature", "Initial", "Image", "Stamp" -> {
                        imageFieldsArray.add(fieldRequestBody)
                    }
                    "Dropdown" -> {
                        val (dropDownValues, dropDownDeletedValues) = constructDropdownValuesRequestBodyList(fieldInfo)
                        fieldRequestBody["dropdown_values"] = dropDownValues
                        fieldRequestBody["dropdown_deleted_values"] = dropDownDeletedValues
                        dropDownArray.add(fieldRequestBody)
                    }
                    "Name" -> {
                        val nameFormat = if(fieldInfo.nameFormat.isNullOrEmpty()) null else {
                            when (nameFormatList.indexOf(fieldInfo.nameFormat)) {
                                1 -> {
                                    "FIRST_NAME"
                                }
                                2 -> {
                                    "LAST_NAME"
                                }
                                else -> {
                                    "FULL_NAME"
                                }
                            }
                        }

                        fieldRequestBody["name_format"] = nameFormat
                        textFieldsArray.add(fieldRequestBody)
                    }
                    "Attachment" -> {
                        fileFieldsArray.add(fieldRequestBody)
                    }
                    "Checkbox" -> {
                        fieldRequestBody["is_read_only"] = fieldInfo.isReadOnly
                        // Same Boolean conversion as for the owner's checkboxes: only "true" gives
                        // true.
                        fieldRequestBody["default_value"] = fieldInfo.defaultValue == "true"
                        checkBoxArray.add(fieldRequestBody)
                    }
                    "Radiogroup" -> {
                        fieldRequestBody["is_read_only"] = fieldInfo.isReadOnly
                        radioGroups.add(fieldRequestBody)
                    }
                    else -> {
                        // As in the owner builder, every type here except Textfield sends
                        // default_value "false".
                        if(fieldType != "Textfield"){
                            fieldRequestBody["default_value"] = "false"
                        }
                        textFieldsArray.add(fieldRequestBody)
                    }
                }
            }
            // Replaces the empty map only after all fields are sorted. The group keys match the
            // owner's, plus file_fields.
            requestBody = mutableMapOf(
                "text_fields" to textFieldsArray,
                "date_fields" to dateFieldsArray,
                "image_fields" to imageFieldsArray,
                "check_boxes" to checkBoxArray,
                "dropdown_fields" to dropDownArray,
                "file_fields" to fileFieldsArray,
                "radio_groups" to radioGroups,
            )
        }
        return Pair(requestBody, deletedFields)
    }

    /**
     * Builds the value list for one dropdown and the ids of its deleted values. A missing or empty
     * list does not throw: it clears hasDropDownValues and returns two empty sets, leaving the
     * error to checkDropdownValueAvailable. A list whose values are all deleted throws code 14 at
     * once.
     */
    @Throws(SignSDKException::class)
    private fun constructDropdownValuesRequestBodyList(recipientField: DomainField): Pair<MutableSet<Map<String, Any?>>, MutableSet<String>> {
        val dropDownValues = recipientField.dropdownValues
        val deletedDropDownValues: MutableSet<String> = mutableSetOf()
        val dropDownValueRequestBodyList: MutableSet<Map<String, Any?>> = mutableSetOf()

        // Because of the else-if, a read-only default is only checked when the field has values.
        if(dropDownValues.isNullOrEmpty()){
            hasDropDownValues = false
        }else if(recipientField.isReadOnly && TextUtils.isEmpty(recipientField.defaultValue)){
            hasDefaultValue = false
        }

        if (dropDownValues.isNullOrEmpty()) return Pair(dropDownValueRequestBodyList, deletedDropDownValues)

        val validDropDownValueList = dropDownValues.filter {
            !it.isDeleted
        }

        if (validDropDownValueList.isEmpty()) {
            throw SignSDKException(14, signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message))
        }

        // dropdown_order is the value's index in the full list, deleted entries included. For
        // example, [A, B deleted, C] sends A with order 0 and C with order 2, and B's id goes to
        // the deleted set if it has one.
        dropDownValues.forEachIndexed { index, dropDownValue ->
            if(dropDownValue.isDeleted) {
                if(!dropDownValue.dropdownValueId.isNullOrEmpty()){
                    deletedDropDownValues.add(dropDownValue.dropdownValueId)
                }
            }else{
                // A value without an id sends a null dropdown_value_id.
                val requestBodyForValue: MutableMap<String, Any?> = mutableMapOf(
                    "dropdown_order" to index,
                    "dropdown_value" to dropDownValue.dropdownValue?.getEmptyToNull(),
                    "dropdown_value_id" to if(dropDownValue.dropdownValueId.isNullOrEmpty()) null else dropDownValue.dropdownValueId
                )
                dropDownValueRequestBodyList.add(requestBodyForValue)
            }
        }
        return Pair(dropDownValueRequestBodyList, deletedDropDownValues)
    }

}
