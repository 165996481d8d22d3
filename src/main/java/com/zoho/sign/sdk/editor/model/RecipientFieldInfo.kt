/*
 * Keeps one field's identity, placement, props and sub-fields in mutable properties, filled by one
 * of two constructors. The long constructor hands the shared values to the shorter one with a
 * widget id of zero. It then sets the id, value, formats, default, read-only flag and validation
 * that the shorter one leaves null or false. updateFieldProps merges a JSON props string into
 * fieldProps key by key. addDeletedSubField gathers removed sub-fields in their own list, apart
 * from subFieldList.
 */
package com.zoho.sign.sdk.editor.model

import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import org.json.JSONObject

/**
 * The field the older field editor (SignSDKFieldsEditActivity) edits in place. Optional values
 * default to null, and numbers and flags default to zero or false.
 */
class RecipientFieldInfo {
    var fieldDescription: String? = null
    var dateFormat: String? = null
    var nameFormat: String? = null
    internal var fieldId: String? = null
    /**
     * Stays zero for fields built by the loaded-request constructor, since that constructor passes
     * 0.
     */
    internal var fieldPosId = 0
    internal var fieldType: String? = null
    private var fieldLabel: String? = null
    var fieldName: String? = null
    internal var defaultValue: String? = null
    internal var fieldValue: String? = null
    private var fieldValues: HashMap<String?, Boolean>? = null
    private var conditionType: String? = null
    private var amount = 0.0
    private var currencyCode: String? = null
    private var paymentOwnerId: String? = null
    private var paymentFormId: String? = null
    var pageNo = 0
    internal var xValue = 0f
    internal var yValue = 0f
    internal var height = 0f
    internal var width = 0f
    var isMandatory = false
    var isDraggable = false
    var isResizable = false
    internal var isReadOnly = false
    /**
     * All three lists start empty and are never null.
     */
    internal var dropDownValuesList: MutableList<DomainDropDownValue> = ArrayList()
    internal var subFieldList: MutableList<DomainSubField> = ArrayList()
    /**
     * Sub-fields removed from this field, appended by addDeletedSubField rather than dropped.
     */
    internal var deletedSubFieldList: MutableList<DomainSubField> = ArrayList()
    var fieldProps: DomainTextFieldProperty? = null
    var validation: DomainValidation? = null
    private var fieldCategory: String? = null
    private var minValue = 0
    private var maxValue = 0
    private var reason: String? = null
    private var imagePath: String? = null
    var attachmentList: List<DomainAttachment>? = null
    private var documentId: String? = null
    private var orgId: String? = null
    private var uploadStatus: String? = null
    var isDeleted = false

    constructor()

    /** A field of a loaded request, as the older editor view model reads it: size and position in page percent. */
    constructor(
        fieldId: String?, fieldName: String?, fieldDescription: String?, fieldType: String?, fieldValue: String?,
        height: Float, width: Float, isMandatory: Boolean, xValue: Float, yValue: Float, pageNo: Int,
        fieldProps: DomainTextFieldProperty?, dateFormat: String?, nameFormat: String?, defaultValue: String?,
        isReadOnly: Boolean, documentId: String?, validation: DomainValidation?, isDraggable: Boolean, isResizable: Boolean
    ) : this(fieldName, fieldDescription, fieldType, height, width, isMandatory, xValue, yValue, pageNo, 0, fieldProps, documentId, isResizable, isDraggable) {
        // These values are not taken by the shorter constructor, so they are set only after it
        // returns.
        this.fieldId = fieldId
        this.fieldValue = fieldValue
        this.dateFormat = dateFormat
        this.nameFormat = nameFormat
        this.defaultValue = defaultValue
        this.isReadOnly = isReadOnly
        this.validation = validation
    }

    /** A field just dropped on a page in the older editor, kept under its widget id. */
    constructor(
        fieldName: String?, fieldDescription: String?, fieldType: String?, height: Float, width: Float,
        isMandatory: Boolean, xValue: Float, yValue: Float, pageNo: Int, fieldPosId: Int,
        fieldProps: DomainTextFieldProperty?, documentId: String?, isResizable: Boolean, isDraggable: Boolean
    ) {
        // Id, value, formats, default value and validation are not set here and stay null, and
        // isReadOnly stays false.
        this.fieldName = fieldName
        this.fieldDescription = fieldDescription
        this.fieldType = fieldType
        this.height = height
        this.width = width
        this.isMandatory = isMandatory
        this.xValue = xValue
        this.yValue = yValue
        this.pageNo = pageNo
        this.fieldPosId = fieldPosId
        this.fieldProps = fieldProps
        this.documentId = documentId
        this.isResizable = isResizable
        this.isDraggable = isDraggable
    }

    /** Applies the props JSON the field's view carries (getFieldPropsJsonString's keys); "null" (no tag) keeps them. */
    fun updateFieldProps(json: String) {
        // The string "null" returns before parsing and leaves fieldProps untouched. Any other text
        // that is not a JSON object makes JSONObject throw.
        val props = JSONObject(json.takeIf { it != "null" } ?: return)
        // A missing fieldProps is replaced by a new DomainTextFieldProperty before merging, so
        // after any parsed JSON it is non-null.
        fieldProps = (fieldProps ?: DomainTextFieldProperty()).apply {
            // Each opt call falls back to the current value, so keys absent from the JSON leave
            // their property as it was. For example, {"is_bold":true} changes only isBold.
            font = props.optString("font", font)
            // The size is read as a double and narrowed to Float, so a stored 12.5 comes back as
            // 12.5f.
            fontSize = props.optDouble("font_size", fontSize.toDouble()).toFloat()
            fontColor = props.optString("font_color", fontColor)
            isBold = props.optBoolean("is_bold", isBold)
            isItalic = props.optBoolean("is_italic", isItalic)
            isReadOnly = props.optBoolean("is_read_only", isReadOnly)
            isFixedWidth = props.optBoolean("is_fixed_width", isFixedWidth)
            isFixedHeight = props.optBoolean("is_fixed_height", isFixedHeight)
        }
    }

    fun addDeletedSubField(subField: DomainSubField) {
        // Nothing is checked before appending, so the same sub-field added twice appears twice.
        deletedSubFieldList.add(subField)
    }
}
