/*
 * Converts network formula trees into domain and database trees, and defines the mutable
 * form-field model. Both converters walk the tree recursively and rebuild each node kind one for
 * one, copying operator, value, raw and type strings unchanged. Position and size setters on
 * DomainField widen Float input to Double. updateFieldProps replaces the text styling from a JSON
 * string, and deleted sub-fields are collected in a side list. Its equals and hashCode compare one
 * fixed subset of properties, so formula rules, the deletion, completion and checkbox flags, and
 * most lists never affect equality.
 */
package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.editor.domainmodel.DomainValidation

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.datatransferobject.NetworkBinaryExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkCallExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkFormulaRules
import com.zoho.sign.sdk.network.datatransferobject.NetworkIdentifier
import com.zoho.sign.sdk.network.datatransferobject.NetworkLiteral
import com.zoho.sign.sdk.profile.entity.DatabaseBinaryExpression
import com.zoho.sign.sdk.profile.entity.DatabaseCallExpression
import com.zoho.sign.sdk.profile.entity.DatabaseFormulaRules
import com.zoho.sign.sdk.profile.entity.DatabaseIdentifier
import com.zoho.sign.sdk.profile.entity.DatabaseLiteral
import java.util.Date
import org.json.JSONObject

/**
 * Recursively maps a network node to its domain twin. Binary nodes convert both sides, call nodes
 * convert the callee and then each argument in order, and leaves copy their strings. Example: a
 * binary node with left identifier a and right a call of f on literal 2 becomes
 * DomainBinaryExpression(DomainIdentifier a, DomainCallExpression(DomainIdentifier f,
 * [DomainLiteral 2])). Recursion depth equals the tree depth.
 */
fun NetworkFormulaRules.toDomain(): DomainFormulaRules {
    // The when has no else, so it compiles only while these four branches cover every
    // NetworkFormulaRules subtype; a new subtype needs a branch here and in toDatabase. The callee
    // cast succeeds only when the callee is a NetworkIdentifier, the one branch that yields a
    // DomainIdentifier; any other node throws ClassCastException.
    return when (this) {
        is NetworkBinaryExpression ->
            DomainBinaryExpression(
                left = left.toDomain(),
                right = right.toDomain(),
                operator = operator,
                type = type
            )

        is NetworkCallExpression ->
            DomainCallExpression(
                callee = callee.toDomain() as DomainIdentifier,
                arguments = arguments.map { it.toDomain() },
                type = type
            )

        is NetworkIdentifier ->
            DomainIdentifier(
                name = name,
                type = type
            )

        is NetworkLiteral ->
            DomainLiteral(
                value = value,
                raw = raw,
                type = type
            )
    }
}

fun NetworkFormulaRules.toDatabase(): DatabaseFormulaRules {
    return when (this) {
        is NetworkBinaryExpression ->
            DatabaseBinaryExpression(
                left = left.toDatabase(),
                right = right.toDatabase(),
                operator = operator,
                type = type
            )

        is NetworkCallExpression ->
            DatabaseCallExpression(
                callee = callee.toDatabase() as DatabaseIdentifier,
                arguments = arguments.map { it.toDatabase() },
                type = type
            )

        is NetworkIdentifier ->
            DatabaseIdentifier(
                name = name,
                type = type
            )

        is NetworkLiteral ->
            DatabaseLiteral(
                value = value,
                raw = raw,
                type = type
            )
    }
}

/**
 * Mutable model of one placed form field, in which only fieldName and fieldTypeName lack defaults.
 * Each instance gets its own fresh empty lists by default, but copy() is shallow and shares the
 * same list objects with the original.
 */
@Keep

data class DomainField(
    var fieldId: String = "",
    var fieldTypeId: String? = null,
    var fieldPosId: Int = -1,
    var documentId: String? = null,
    var actionId: String? = null,
    var orgId: String? = null,
    var fieldName: String,
    var fieldTypeName: String,
    var fieldCategory: String? = null,
    var fieldLabel: String? = null,
    var fieldDescription: String? = null,
    var fieldValue: String? = null,
    var defaultValue: String? = null,
    var dateFormat: String? = null,
    var nameFormat: String? = null,
    var textValue: String? = null,
    var dateValue: String? = null,
    var formulaDateValue: Date? = null,
    var xValue: Double = 0.0,
    var yValue: Double = 0.0,
    var xCoordinate: Double = 0.0,
    var yCoordinate: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var pageNumber: Int = 0,
    var absoluteWidth: Double = 0.0,
    var absoluteHeight: Double = 0.0,
    var descriptionToolTip: String? = null,
    var imagePath: String = "",
    var uploadStatus: String = "selected",
    var isMandatory: Boolean = false,
    var isReadOnly: Boolean = false,
    var isDraggable: Boolean = false,
    var isResizable: Boolean = false,
    var isDeleted: Boolean = false,
    var isPaid: Boolean = false,
    var isCompleted: Boolean = false,
    var isCheckboxTicked: Boolean = false,
    var textFieldProperty: DomainTextFieldProperty? = null,
    var validation: DomainValidation? = null,
    var visibilityCriteria: DomainVisibilityCriteria? = null,
    var formulaRules: DomainFormulaRules? = null,
    var dropdownValues: ArrayList<DomainDropDownValue> = ArrayList(),
    var subFields: ArrayList<DomainSubField> = ArrayList(),
    var deletedSubFieldList: ArrayList<DomainSubField> = arrayListOf(),
    var attachmentList: ArrayList<DomainAttachment> = arrayListOf(),
    var triggeredFieldIds: ArrayList<String> = ArrayList(),
    var associatedFields: ArrayList<String> = ArrayList(),
    var fieldValues: HashMap<String, Boolean>? = null,
    var amount: Double = 0.0,
    var currencyCode: String? = null,
    var paymentOwnerId: String? = null,
    var paymentFormId: String? = null,
    var conditionType: String? = null,
    var minValue: Int = -1,
    var maxValue: Int = -1,

    var reason: String? = null,
) {
    // Appends without checking for duplicates. deletedSubFieldList takes no part in equals or
    // hashCode, so recording a deletion leaves equality unchanged.
    fun addDeletedSubField(subField: DomainSubField) {
        deletedSubFieldList.add(subField)
    }

    // Replaces the generated equality with a comparison of a fixed subset of properties.
    // fieldPosId, fieldDescription, textValue, dateValue, formulaDateValue, imagePath,
    // uploadStatus and formulaRules are ignored. So are the deleted, completed and checkbox flags,
    // and every list except dropdownValues and subFields. Any property added here must also be
    // folded into hashCode, or equal objects could hash differently.
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // A null other gives a null class, which never matches, so null returns false before the
        // cast below.
        if (javaClass != other?.javaClass) return false
        other as DomainField
        if (fieldId != other.fieldId) return false
        if (fieldTypeId != other.fieldTypeId) return false
        if (fieldName != other.fieldName) return false
        if (fieldTypeName != other.fieldTypeName) return false
        if (fieldCategory != other.fieldCategory) return false
        if (fieldLabel != other.fieldLabel) return false
        if (documentId != other.documentId) return false
        if (actionId != other.actionId) return false
        if (isMandatory != other.isMandatory) return false
        if (pageNumber != other.pageNumber) return false
        if (xValue != other.xValue) return false
        if (yValue != other.yValue) return false
        if (xCoordinate != other.xCoordinate) return false
        if (yCoordinate != other.yCoordinate) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (absoluteWidth != other.absoluteWidth) return false
        if (absoluteHeight != other.absoluteHeight) return false
        if (descriptionToolTip != other.descriptionToolTip) return false
        if (defaultValue != other.defaultValue) return false
        if (isReadOnly != other.isReadOnly) return false
        if (fieldValue != other.fieldValue) return false
        if (dateFormat != other.dateFormat) return false
        if (nameFormat != other.nameFormat) return false
        if (amount != other.amount) return false
        if (paymentFormId != other.paymentFormId) return false
        if (paymentOwnerId != other.paymentOwnerId) return false
        if (isPaid != other.isPaid) return false
        if (isDraggable != other.isDraggable) return false
        if (isResizable != other.isResizable) return false
        if (textFieldProperty != other.textFieldProperty) return false
        // ArrayList equality goes element by element in order, so the same dropdown values or
        // sub-fields in a different order make the fields unequal.
        if (dropdownValues != other.dropdownValues) return false
        if (subFields != other.subFields) return false
        if (reason != other.reason) return false

        if (currencyCode != other.currencyCode) return false
        if (orgId != other.orgId) return false
        if (visibilityCriteria != other.visibilityCriteria) return false
        if (conditionType != other.conditionType) return false
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        // HashMap equality ignores key order, but a null map and an empty map are unequal.
        if (fieldValues != other.fieldValues) return false
        if (validation != other.validation) return false
        return true
    }

    // Folds in exactly the properties equals compares, so equal fields hash alike. All of them are
    // mutable vars, so changing one while the field sits in a HashSet or is a HashMap key leaves
    // it under its old hash, and lookups then miss it.
    override fun hashCode(): Int {
        // Each step computes result = 31 * result + next hash, with null contributing 0. For
        // example, a running 5 followed by a null fieldTypeId gives 155.
        var result = fieldId.hashCode()
        result = 31 * result + (fieldTypeId?.hashCode() ?: 0)
        result = 31 * result + (fieldName.hashCode())
        result = 31 * result + fieldTypeName.hashCode()
        result = 31 * result + (fieldCategory?.hashCode() ?: 0)
        result = 31 * result + (fieldLabel?.hashCode() ?: 0)
        result = 31 * result + (documentId?.hashCode() ?: 0)
        result = 31 * result + (actionId?.hashCode() ?: 0)
        result = 31 * result + isMandatory.hashCode()
        // Int properties are added directly as their own hash.
        result = 31 * result + pageNumber
        result = 31 * result + xValue.hashCode()
        result = 31 * result + yValue.hashCode()
        result = 31 * result + xCoordinate.hashCode()
        result = 31 * result + yCoordinate.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + absoluteWidth.hashCode()
        result = 31 * result + absoluteHeight.hashCode()
        result = 31 * result + (descriptionToolTip?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + isReadOnly.hashCode()
        result = 31 * result + (fieldValue?.hashCode() ?: 0)
        result = 31 * result + (dateFormat?.hashCode() ?: 0)
        result = 31 * result + (nameFormat?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (paymentFormId?.hashCode() ?: 0)
        result = 31 * result + (paymentOwnerId?.hashCode() ?: 0)
        result = 31 * result + isPaid.hashCode()
        result = 31 * result + isDraggable.hashCode()
        result = 31 * result + isResizable.hashCode()
        result = 31 * result + (textFieldProperty?.hashCode() ?: 0)
        result = 31 * result + dropdownValues.hashCode()
        result = 31 * result + subFields.hashCode()
        result = 31 * result + (validation?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (orgId?.hashCode() ?: 0)
        result = 31 * result + (visibilityCriteria?.hashCode() ?: 0)
        result = 31 * result + (conditionType?.hashCode() ?: 0)
        result = 31 * result + minValue
        result = 31 * result + maxValue
        result = 31 * result + (fieldValues?.hashCode() ?: 0)
        return result
    }

    // A null visibilityCriteria makes both safe calls null, which == true treats as false, so such
    // a field counts as neither hidden nor disabled.
    fun isHiddenOrDisabled(): Boolean {
        return visibilityCriteria?.isHidden == true || visibilityCriteria?.isDisabled == true
    }

    // Prints every property, including the ones equals ignores, so two fields that print
    // differently may still compare equal.
    override fun toString(): String {
        return "DomainField(" +
                "fieldId=$fieldId, " +
                "fieldTypeId=$fieldTypeId, " +
                "fieldPosId=$fieldPosId, " +
                "documentId=$documentId, " +
                "actionId=$actionId, " +
                "orgId=$orgId, " +
                "fieldName=$fieldName, " +
                "fieldTypeName=$fieldTypeName, " +
                "fieldCategory=$fieldCategory, " +
                "fieldLabel=$fieldLabel, " +
                "fieldDescription=$fieldDescription, " +
                "fieldValue=$fieldValue, " +
                "defaultValue=$defaultValue, " +
                "dateFormat=$dateFormat, " +
                "nameFormat=$nameFormat, " +
                "textValue=$textValue, " +
                "dateValue=$dateValue, " +
                "formulaDateValue=$formulaDateValue, " +
                "xValue=$xValue, " +
                "yValue=$yValue, " +
                "xCoordinate=$xCoordinate, " +
                "yCoordinate=$yCoordinate, " +
                "width=$width, " +
                "height=$height, " +
                "pageNumber=$pageNumber, " +
                "absoluteWidth=$absoluteWidth, " +
                "absoluteHeight=$absoluteHeight, " +
                "descriptionToolTip=$descriptionToolTip, " +
                "imagePath=$imagePath, " +
                "uploadStatus=$uploadStatus, " +
                "isMandatory=$isMandatory, " +
                "isReadOnly=$isReadOnly, " +
                "isDraggable=$isDraggable, " +
                "isResizable=$isResizable, " +
                "isDeleted=$isDeleted, " +
                "isPaid=$isPaid, " +
                "isCompleted=$isCompleted, " +
                "isCheckboxTicked=$isCheckboxTicked, " +
                "textFieldProperty=$textFieldProperty, " +
                "validation=$validation, " +
                "visibilityCriteria=$visibilityCriteria, " +
                "formulaRules=$formulaRules, " +
                "dropdownValues=$dropdownValues, " +
                "subFields=$subFields, " +
                "deletedSubFieldList=$deletedSubFieldList, " +
                "attachmentList=$attachmentList, " +
                "triggeredFieldIds=$triggeredFieldIds, " +
                "associatedFields=$associatedFields, " +
                "fieldValues=$fieldValues, " +
                "amount=$amount, " +
                "currencyCode=$currencyCode, " +
                "paymentOwnerId=$paymentOwnerId, " +
                "paymentFormId=$paymentFormId, " +
                "conditionType=$conditionType, " +
                "minValue=$minValue, " +
                "maxValue=$maxValue, " +
                "reason=$reason" +
                ")"
    }
    // Builds a new textFieldProperty instead of patching the old one, so an absent key falls back
    // to the default shown here, not to the previous value. Invalid JSON makes the JSONObject
    // constructor throw JSONException before anything is assigned. textFieldProperty takes part in
    // equals and hashCode, so a successful call can change both.
    fun updateFieldProps(fieldPropsString: String) {

        val jsonObject = JSONObject(fieldPropsString)
        textFieldProperty = DomainTextFieldProperty().apply {
            isItalic = jsonObject.optBoolean("is_italic", false)
            // optString without a fallback yields an empty string for a missing key, and that
            // string is then passed through nullIfBlank.
            fontColor = jsonObject.optString("font_color").nullIfBlank()
            // font_size is read as a string, so a JSON number 12 becomes "12" and then 12.0f, and
            // a missing key gives -1.0f. A present but non-numeric value makes toFloat throw
            // NumberFormatException, which leaves textFieldProperty as it was.
            fontSize = jsonObject.optString("font_size", "-1.0").toFloat()
            // Inside apply, isReadOnly and fieldName below resolve to DomainTextFieldProperty
            // members if it declares them, and only otherwise to this DomainField's own
            // properties.
            isReadOnly = jsonObject.optBoolean("is_read_only", false)
            isBold = jsonObject.optBoolean("is_bold", false)
            font = jsonObject.optString("font", "Roboto")
            fieldName = jsonObject.optString("field_name", "")
            fieldType = jsonObject.optString("field_type", "")
            isFixedHeight = jsonObject.optBoolean("is_fixed_height", false)
            isFixedWidth = jsonObject.optBoolean("is_fixed_width", false)
            // optInt gives 0 for a missing key or for a value it cannot read as a number.
            maxFieldLength = jsonObject.optInt("max_field_length", 0)
        }
    }

    // Widens the Float exactly, so the stored Double keeps the float's binary error. 0.1f is
    // stored as 0.10000000149011612, not 0.1, and equals then treats it as different from a value
    // parsed directly as a Double.
    fun updateXValue(xValue: Float) {
        this.xValue = xValue.toDouble()
    }

    fun updateYValue(yValue: Float) {
        this.yValue = yValue.toDouble()
    }

    // Width and height setters widen the same way, and both values take part in equals and
    // hashCode.
    fun updateWidth(width: Float) {
        this.width = width.toDouble()
    }

    fun updateHeight(height: Float) {
        this.height = height.toDouble()
    }
}
