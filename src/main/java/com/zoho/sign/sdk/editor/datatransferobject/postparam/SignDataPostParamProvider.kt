/*
 * Builds the JSON strings the editor posts for a sign request: the main request body, a schedule
 * part and a witness part. getPostParams calls constructActionRequestBodyList, which reads each
 * recipient and their fields through constructFields and the radio, dropdown and validation
 * helpers, and groups the fields by kind under each action. As it builds, four flags held on this
 * object are reset and then cleared whenever a field fails a check. getPostParams reads them only
 * after the build and throws SignSDKException with codes 12 to 15. The flags are shared by every
 * call on this object, so the build must finish before they are read.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import android.text.TextUtils
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail
import com.zoho.sign.sdk.network.datatransferobject.NetworkSubActionDetail
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getEmptyToNull
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.truncateFloatValues
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.util.SignSDKUtil

internal object SignDataPostParamProvider {

    /**
     * Shared helper used here for localized messages, role-to-action-type mapping, verification
     * type and code mapping, and the custom date format.
     */
    private val signSDKUtil = SignSDKUtil.getInstance()
    /**
     * Cleared when any non-deleted field of a signer or approver has a null fieldValue; it only
     * matters for a self-sign send (code 12).
     */
    private var hasData: Boolean = true
    /**
     * Cleared when a signer or approver has no field in the text, date, image, checkbox, dropdown
     * or radio groups; checked only for a self-sign send (code 13).
     */
    private var hasFields: Boolean = true
    /**
     * Cleared when a dropdown field has a null or empty value list; checked only when
     * isSendRequest is set (code 14).
     */
    private var hasDropDownValues = true
    /**
     * Cleared when a read-only dropdown that has values has an empty default value; checked only
     * when isSendRequest is set (code 15).
     */
    private var hasDefaultValue = true

    /*
    * Method to construct postParams
    * This contains utility information to determine the exact elements to be added into postParam
    *
    * */
    fun getPostParams(
        encodedRequestName: String,
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: MutableList<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: MutableList<PagePositionModel>,
        nameFormatList: List<String>,
        isSendButtonClicked: Boolean = false,
        isSendRequest: Boolean = false,
    ): String {

        // Must run before the checks below, because it resets the four flags and then clears them
        // while walking the fields.
        val actionBodyRequestList = constructActionRequestBodyList(
            isSelfSign,
            profileDateFormat,
            recipientList,
            fieldTypesMap,
            pagePositionModelList,
            nameFormatList
        )
        // The first matching check wins. For example, a self-sign send with one empty field value
        // and one recipient without fields throws code 12, not 13. The first two checks need both
        // isSendButtonClicked and isSelfSign. The dropdown checks need only isSendRequest.
        if (!hasData && isSendButtonClicked && isSelfSign) {
            throw SignSDKException(
                12,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_no_field_empty_message)
            )
        } else if (!hasFields && isSendButtonClicked && isSelfSign) {
            throw SignSDKException(
                13,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_at_least_one_field_message)
            )
        } else if (!hasDropDownValues && isSendRequest) {
            throw SignSDKException(
                14,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message)
            )
        } else if (!hasDefaultValue && isSendRequest) {
            throw SignSDKException(
                15,
                signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_read_only_values_empty_message)
            )
        }

        // The result has the shape {"requests": {"request_name": ..., "actions": [...]}}, and the
        // action set is written as a JSON array in recipient order.
        return getGson().toJson(
            mutableMapOf(
                "requests" to mutableMapOf(
                    "request_name" to encodedRequestName,
                    "actions" to actionBodyRequestList
                )
            )
        )
    }

    /*
    * The schedule of a send (sch_data): the time as the user picked it and its time zone id;
    * null when the request is sent now, so no schedule part goes out.
    * */
    fun getScheduleData(date: String?, time: String?): String? =
        if (date.isNullOrEmpty()) null
        else getGson().toJson(mutableMapOf("scheduled_time" to date, "scheduled_time_zone" to time))

    /*
    * The witness details a signer entered, as the sub actions of the signer's action, keyed as the
    * server lists them.
    * */
    fun getSubActionDetailsDataParam(subActions: List<DomainSubActionDetail>, actionId: String): String =
        getGson().toJson(
            mutableMapOf(
                "action_id" to actionId,
                "sub_actions" to subActions.map {
                    // Copies each domain sub action field by field into the network type through
                    // its positional constructor, so these arguments must follow that
                    // constructor's parameter order.
                    NetworkSubActionDetail(it.role, it.recipientEmail, it.recipientName, it.actionId, it.actionStatus,
                        it.recipientPhoneNumber, it.recipientCountryCode, it.recipientCountryCodeISO, it.hasSmsMode, it.message)
                }
            )
        )

    /**
     * Returns one action map for each recipient still pending, in the order of recipientList.
     */
    private fun constructActionRequestBodyList(
        isSelfSign: Boolean,
        profileDateFormat: String,
        recipientList: MutableList<RecipientInfo>,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        nameFormatList: List<String>

    ): Set<Map<String, Any?>> {
        // Resets the flags so a result from an earlier call cannot leak into this one. Within a
        // call they only go from true to false.
        hasData = true
        hasFields = true
        hasDropDownValues = true
        hasDefaultValue = true
        // The linked set keeps recipient order. Two action maps with equal content would be stored
        // only once.
        val recipientSet = linkedSetOf<Map<String, Any?>>()
        // Forwarded, signed, approved and manually signed recipients are skipped entirely, so
        // their fields are neither sent nor counted in the flags.
        recipientList.forEach { recipientInfo ->
            if (recipientInfo.status == ActionStatus.FORWARDED.action ||
                recipientInfo.status == ActionStatus.SIGNED.action ||
                recipientInfo.status == RequestStatus.APPROVED.status ||
                recipientInfo.status == ActionStatus.MANUALLY_SIGNED.action
            ) {
                // Skips to the next recipient; no action entry is added for this one.
                return@forEach
            } else {
                // Returns the fields grouped by kind, paired with the ids of fields marked
                // deleted.
                val fieldPropPair = constructFields(
                    recipientInfo,
                    profileDateFormat,
                    fieldTypesMap,
                    pagePositionModelList,
                    isSelfSign,
                    nameFormatList
                )
                // Adds this recipient's action. Empty private messages and action ids become null,
                // so the recipient is sent without them.
                recipientSet.add(
                    mutableMapOf(
                        "action_type" to signSDKUtil.getActionStatus(recipientInfo.role),
                        "private_message" to recipientInfo.privateMessage.takeIf { !it.isNullOrEmpty() },
                        "action_id" to recipientInfo.actionId?.getEmptyToNull(),
                        "signing_order" to recipientInfo.signingOrder,
                        "verify_recipient" to recipientInfo.isVerificationRequired,
                        "verification_type" to takeIf { recipientInfo.isVerificationRequired }?.let {
                            // The verification type is sent only when isVerificationRequired is
                            // set; otherwise the value is null.
                            signSDKUtil.getVerificationType(
                                recipientInfo.verificationType.id
                            )
                        },
                        "verification_code" to takeIf {
                            // The verification code depends only on the mapped type being
                            // "OFFLINE". It does not check isVerificationRequired.
                            signSDKUtil.getVerificationType(
                                recipientInfo.verificationType.id
                            ) == "OFFLINE"
                        }?.let {
                            signSDKUtil.getVerificationCode(
                                recipientInfo.verificationCode
                            )
                        },
                        "recipient_countrycode" to takeIf {
                            // The country code and phone number (next entry) are sent only when
                            // the mapped verification type is "SMS".
                            signSDKUtil.getVerificationType(
                                recipientInfo.verificationType.id
                            ) == "SMS"
                        }?.let { recipientInfo.countryCode },
                        "recipient_phonenumber" to takeIf {
                            signSDKUtil.getVerificationType(
                                recipientInfo.verificationType.id
                            ) == "SMS"
                        }?.let { recipientInfo.phoneNumber },
                        "fields" to fieldPropPair.first,
                        "deleted_fields" to fieldPropPair.second
                    )
                )
            }
        }
        return recipientSet
    }

    /**
     * Only roles 0 and 2 get the grouped field map and deleted ids. Any other role returns an
     * empty map and an empty set and leaves the flags untouched.
     */
    private fun constructFields(
        recipientInfo: RecipientInfo,
        profileDateFormat: String,
        fieldTypesMap: Map<String, String>,
        pagePositionModelList: List<PagePositionModel>,
        isSelfSign: Boolean,
        nameFormatList: List<String>

    ): Pair<Map<String, Any?>?, Set<String>> {
        // Ids of deleted fields for this recipient, in insertion order, sent as deleted_fields.
        val deletedFields = linkedSetOf<String>()
        var fieldMap: Map<String, Any?>? = linkedMapOf()
        // Only signers (0) and approvers (2) carry fields
        if (recipientInfo.role == 0 || recipientInfo.role == 2) {
            val textFieldList = linkedSetOf<Map<String, Any?>>()
            val imageFieldList = linkedSetOf<Map<String, Any?>>()
            val dateFieldList = linkedSetOf<Map<String, Any?>>()
            val checkBoxList = linkedSetOf<Map<String, Any?>>()
            val fileFieldList = linkedSetOf<Map<String, Any?>>()
            val dropDownList = linkedSetOf<Map<String, Any?>>()
            val radioFieldList = linkedSetOf<Map<String, Any?>>()
            recipientInfo.fields.keys.forEach {
                // The key is read as an Int to fetch the field. A missing entry is skipped without
                // error.
                val recipientField = recipientInfo.fields[it.toInt()] ?: return@forEach
                // A deleted field adds only its id to deletedFields and is left out of every
                // group. A deleted field with no id is dropped entirely.
                if (recipientField.isDeleted) {
                    recipientField.fieldId?.let { deletedFields.add(it) }
                    return@forEach
                }
                val fieldType = recipientField.fieldTypeName
                val fontSize = recipientField.textFieldProperty?.fontSize
                // A null value clears hasData whatever the signing mode, but getPostParams throws
                // on it only for a self-sign send.
                if (recipientField.fieldValue == null) {
                    hasData = false
                }
                // Text styling is sent only for text-like types and is null for signature,
                // initial, stamp, image, checkbox, attachment and radio group fields, or when
                // there is no textFieldProperty.
                val textPropertyMap =
                    if (recipientField.textFieldProperty != null && fieldType != "Signature" && fieldType != "Initial" &&
                        fieldType != "Stamp" && fieldType != "Image" && fieldType != "Checkbox"
                        && fieldType != "Attachment" && fieldType != "Radiogroup"
                    ) {
                        // font_size is null when the size is -1. Otherwise the size is truncated
                        // to an Int and capped at 99, so 12.7 becomes 12 and 120.5 becomes 99.
                        mutableMapOf(
                            "font" to recipientField.textFieldProperty?.font.takeIf { recipientField.textFieldProperty != null && !recipientField.textFieldProperty?.font.isNullOrEmpty() },
                            "font_color" to recipientField.textFieldProperty?.fontColor.takeIf { recipientField.textFieldProperty != null && !recipientField.textFieldProperty?.fontColor.isNullOrEmpty() },
                            "is_bold" to recipientField.textFieldProperty?.isBold,
                            "is_italic" to recipientField.textFieldProperty?.isItalic,
                            "is_read_only" to recipientField.textFieldProperty?.isReadOnly,
                            "font_size" to if (fontSize != -1F) if (fontSize?.toInt().getIntValue() > 99) 99 else fontSize?.toInt() else null,
                            "is_fixed_width" to recipientField.textFieldProperty?.isFixedWidth,
                            "is_fixed_height" to recipientField.textFieldProperty?.isFixedHeight
                        )
                    } else {
                        null
                    }
                // Looks up the server's type id by type name. A missing or empty id is sent as
                // null.
                val fieldTypeId = fieldTypesMap[fieldType.getStringValue()]
                // The keys every field shares. field_id must be numeric when present, because
                // toLong is applied. pageNumber indexes pagePositionModelList to get the real page
                // number and document id. A radio group sends its geometry through its sub fields,
                // so its own width, height, x and y are null. field_value is sent only in
                // self-sign mode and never for signature, initial or stamp fields.
                val recipientFieldInfoMap = mutableMapOf(
                    "text_property" to textPropertyMap,
                    "field_id" to recipientField.fieldId.takeIf { id -> !id.isNullOrEmpty() }?.toLong(),
                    "field_type_id" to fieldTypeId.takeIf { !fieldTypeId.isNullOrEmpty() },
                    "field_name" to recipientField.fieldName?.getEmptyToNull(),
                    "description_tooltip" to recipientField.fieldDescription?.getEmptyToNull(),
                    "is_mandatory" to recipientField.isMandatory,
                    "default_value" to recipientField.defaultValue?.getEmptyToNull(),
                    "page_no" to pagePositionModelList[recipientField.pageNumber].pageNumber,
                    "document_id" to pagePositionModelList[recipientField.pageNumber].documentId,
                    "sub_fields" to if (fieldType == "Radiogroup") constructRadioFields(
                        recipientField,
                        pagePositionModelList
                    ) else null,
                    "deleted_sub_fields" to if (fieldType == "Radiogroup") constructDeletedRadioFields(
                        recipientField
                    ) else null,
                    "width" to if (fieldType != "Radiogroup") recipientField.width.toFloat().truncateFloatValues() else null,
                    "height" to if (fieldType != "Radiogroup") recipientField.height.toFloat().truncateFloatValues() else null,
                    "x_value" to if (fieldType != "Radiogroup") recipientField.xValue.toFloat().truncateFloatValues() else null,
                    "y_value" to if (fieldType != "Radiogroup") recipientField.yValue.toFloat().truncateFloatValues() else null,
                    "field_value" to recipientField.fieldValue.takeIf { isSelfSign && (fieldType != "Signature" && fieldType != "Initial" && fieldType != "Stamp") },
                    "is_draggable" to recipientField.isDraggable.takeIf { fieldType == "Signature" || fieldType == "Initial" || fieldType == "Stamp" },
                    "is_resizable" to recipientField.isResizable.takeIf { fieldType == "Signature" || fieldType == "Initial" || fieldType == "Image" || fieldType == "Stamp" },
                )
                // Adds type-specific keys and puts the field into the group whose key the server
                // expects.
                when (fieldType) {
                    "Textfield" -> {
                        // Validation is sent only when the signature is requested from others. A
                        // null validation stays null; otherwise it is built by
                        // constructValidationData.
                        if (!isSelfSign) {
                            recipientFieldInfoMap["validation"] =
                                recipientField.validation.takeIf { recipientField.validation == null }
                                    ?.let { null } ?: recipientField.validation?.let {
                                    constructValidationData(it)
                                }
                        }
                        textFieldList.add(recipientFieldInfoMap)

                    }
                    "Name" -> {
                        // Chosen by position in nameFormatList: 1 gives FIRST_NAME, 2 gives
                        // LAST_NAME, and any other index gives FULL_NAME, including 0 and -1 for a
                        // format not found. An empty format gives null.
                        val nameFormat =
                            if (recipientField.nameFormat.isNullOrEmpty()) null else when (nameFormatList.indexOf(
                                recipientField.nameFormat
                            )) {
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
                        recipientFieldInfoMap["name_format"] = nameFormat
                        textFieldList.add(recipientFieldInfoMap)
                    }
                    "Date", "CustomDate" -> {
                        val dateFormat = recipientField.dateFormat
                        // The default format is used only when the field has none. Date uses the
                        // profile format and CustomDate the SDK's custom format. A field that
                        // already has a format sends that format.
                        recipientFieldInfoMap["date_format"] =
                            if (fieldType == "Date" || fieldType == "CustomDate") {
                                if (dateFormat.isNullOrEmpty()) {
                                    if (fieldType == "Date") profileDateFormat else signSDKUtil.getCustomDateFormat()
                                } else {
                                    dateFormat
                                }
                            } else {
                                null
                            }
                        dateFieldList.add(recipientFieldInfoMap)
                    }
                    "Signature", "Initial", "Stamp", "Image" -> {
                        // Signature, initial, stamp and image fields all go to image_fields.
                        imageFieldList.add(recipientFieldInfoMap)
                    }
                    "Checkbox" -> {
                        // Replaces the shared default_value with a Boolean.
                        recipientFieldInfoMap["is_read_only"] = recipientField.isReadOnly
                        // Only the exact string "true" gives true, so null, "" or "TRUE" all give
                        // false.
                        recipientFieldInfoMap["default_value"] =
                            recipientField.defaultValue == "true"
                        checkBoxList.add(recipientFieldInfoMap)
                    }
                    "Dropdown" -> {
                        // Builds the active values and the ids of deleted values. This can clear
                        // the dropdown flags or throw code 14.
                        val dropDownValues = constructDropdownValuesRequestBodyList(recipientField)
                        recipientFieldInfoMap["dropdown_values"] = dropDownValues.first
                        recipientFieldInfoMap["dropdown_deleted_values"] =
                            dropDownValues.second
                        dropDownList.add(recipientFieldInfoMap)
                    }
                    "Attachment" -> {
                        // Attachment fields go to file_fields.
                        fileFieldList.add(recipientFieldInfoMap)
                    }
                    "Radiogroup" -> {
                        // Radio groups also send their own read-only state, as checkboxes do.
                        recipientFieldInfoMap["is_read_only"] = recipientField.isReadOnly
                        radioFieldList.add(recipientFieldInfoMap)
                    }
                    else -> {
                        // Any type name not matched above is sent as a text field with the string
                        // "false" as default_value.
                        if (fieldType != "Textfield") {
                            recipientFieldInfoMap["default_value"] = "false"
                        }
                        textFieldList.add(recipientFieldInfoMap)
                    }
                }
            }
            // file_fields is not counted, so a recipient whose only fields are attachments or
            // deleted fields still clears hasFields.
            if (textFieldList.size == 0 && dateFieldList.size == 0 && imageFieldList.size == 0 && checkBoxList.size == 0 && dropDownList.size == 0 && radioFieldList.size == 0) {
                hasFields = false
            }
            // All seven groups are always present for signers and approvers, even when empty.
            fieldMap = mutableMapOf(
                "text_fields" to textFieldList,
                "date_fields" to dateFieldList,
                "image_fields" to imageFieldList,
                "check_boxes" to checkBoxList,
                "dropdown_fields" to dropDownList,
                "file_fields" to fileFieldList,
                "radio_groups" to radioFieldList
            )
        }
        return Pair(fieldMap, deletedFields)
    }

    /**
     * Method to construct the validation data
     */
    private fun constructValidationData(validationModel: DomainValidation): Map<String, String?> {

        // Only the "CUSTOM" type carries a regex and an error message. Every other type sends just
        // its name, with empty strings turned into null.
        val validationMap: MutableMap<String, String?> =
            if (validationModel.validationType == "CUSTOM") {
                mutableMapOf(
                    "validation_type" to validationModel.validationType?.getEmptyToNull(),
                    "validation_regex" to validationModel.validationRegex?.getEmptyToNull(),
                    "validation_error_message" to validationModel.validationErrorMessage?.getEmptyToNull()
                )
            } else {
                mutableMapOf(
                    "validation_type" to validationModel.validationType?.getEmptyToNull()
                )
            }
        return validationMap
    }

    /**
     * Builds one map for each radio option. pageNo is mapped through pagePositionModelList as for
     * top-level fields, and the coordinates are truncated the same way.
     */
    private fun constructRadioFields(
        recipientField: DomainField,
        pagePositionModelList: List<PagePositionModel>
    ): Set<Map<String, Any?>> {
        val subRadioFields = linkedSetOf<Map<String, Any?>>()
        recipientField.subFields.forEach {
            subRadioFields.add(
                mutableMapOf(
                    "sub_field_id" to it.subFieldId.takeIf { subFieldId -> !subFieldId.isNullOrEmpty() },
                    "page_no" to pagePositionModelList[it.pageNo].pageNumber,
                    "sub_field_name" to it.subFieldName?.getEmptyToNull(),
                    "default_value" to it.defaultValue,
                    "width" to it.width.truncateFloatValues(),
                    "height" to it.height.truncateFloatValues(),
                    "x_value" to it.xValue.truncateFloatValues(),
                    "y_value" to it.yValue.truncateFloatValues()
                )
            )
        }
        return subRadioFields
    }

    /**
     * Collects the ids of removed radio options and skips any option without an id.
     */
    private fun constructDeletedRadioFields(recipientField: DomainField): Set<String> {
        val deletedRadioFields = linkedSetOf<String>()
        recipientField.deletedSubFieldList.forEach {
            it.subFieldId.takeIf { subFieldId -> !subFieldId.isNullOrEmpty() }
                ?.let { it1 -> deletedRadioFields.add(it1) }
        }
        return deletedRadioFields
    }

    /**
     * Returns the active values with their positions and the ids of deleted values.
     */
    private fun constructDropdownValuesRequestBodyList(recipientField: DomainField): Pair<Set<Map<String, Any?>>, Set<String>> {
        val dropdownValuesList = recipientField.dropdownValues
        val deletedDropdownValues = linkedSetOf<String>()
        val activeDropDownValues = linkedSetOf<Map<String, Any?>>()
        // This is an else-if, so the read-only default check runs only when values exist. Both
        // flags are acted on only when getPostParams gets isSendRequest.
        if (dropdownValuesList.isNullOrEmpty()) {
            hasDropDownValues = false
        } else if (recipientField.isReadOnly && TextUtils.isEmpty(recipientField.defaultValue)) {
            hasDefaultValue = false
        }
        if (!dropdownValuesList.isNullOrEmpty()) {
            val count = dropdownValuesList.count { !it.isDeleted }
            // If every value is deleted, this throws code 14 at once, even when isSendRequest is
            // false.
            if (count == 0) {
                throw SignSDKException(
                    14,
                    signSDKUtil.getString(R.string.zsign_sdk_document_editor_activity_dropdown_values_empty_message)
                )
            }
            // dropdown_order is the index in the full list, deleted entries included. For example,
            // [A, B deleted, C] sends A as 0 and C as 2.
            dropdownValuesList.forEachIndexed { index, dropDownValue ->
                if (dropDownValue.isDeleted) {
                    if (!dropDownValue.dropdownValueId.isNullOrEmpty()) {
                        // A deleted value without an id has nothing to delete on the server and is
                        // dropped.
                        deletedDropdownValues.add(dropDownValue.dropdownValueId!!)
                    }
                } else {
                    activeDropDownValues.add(
                        mutableMapOf(
                            "dropdown_order" to index,
                            "dropdown_value" to dropDownValue.dropdownValue?.getEmptyToNull(),
                            "dropdown_value_id" to dropDownValue.dropdownValueId.takeIf { !it.isNullOrEmpty() }
                        )
                    )
                }
            }
        }
        return Pair(activeDropDownValues, deletedDropdownValues)
    }
}
