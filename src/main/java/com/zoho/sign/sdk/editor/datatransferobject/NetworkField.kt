/*
 * Describes one field as it arrives in JSON, with each property bound by Gson to a snake_case key
 * through its SerializedName annotation. Nested text properties, dropdown values, sub-fields and
 * validation are read into their own classes. Position and size come as separate pairs of values,
 * such as x_value and x_coord, or width and abs_width, and each pair is kept as it arrives. The
 * JSON key form_id is read into paymentFormId, and the Kotlin name does not repeat the key.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor that Gson can use. A key missing from the JSON then keeps its default: null for
 * strings and objects, false for flags, 0 or 0.0 for numbers, and an empty list for collections.
 */
data class NetworkField(
    @SerializedName("field_id")
    val fieldId: String? = null,
    @SerializedName("field_type_id")
    val fieldTypeId: String? = null,
    @SerializedName("field_name")
    val fieldName: String? = null,
    @SerializedName("field_type_name")
    val fieldTypeName: String? = null,
    @SerializedName("field_category")
    val fieldCategory: String? = null,
    @SerializedName("field_label")
    val fieldLabel: String? = null,
    @SerializedName("document_id")
    val documentId: String? = null,
    @SerializedName("action_id")
    val actionId: String? = null,
    @SerializedName("is_mandatory")
    val isMandatory: Boolean = false,
    @SerializedName("page_no")
    val pageNumber: Int = 0,
    @SerializedName("x_value")
    val xValue: Double = 0.0,
    @SerializedName("y_value")
    val yValue: Double = 0.0,
    @SerializedName("x_coord")
    val xCoordinate: Double = 0.0,
    @SerializedName("y_coord")
    val yCoordinate: Double = 0.0,
    @SerializedName("width")
    val width: Double = 0.0,
    @SerializedName("height")
    val height: Double = 0.0,
    @SerializedName("abs_width")
    val absoluteWidth: Double = 0.0,
    @SerializedName("abs_height")
    val absoluteHeight: Double = 0.0,
    @SerializedName("description_tooltip")
    val descriptionToolTip: String? = null,
    @SerializedName("default_value")
    val defaultValue: String? = null,
    @SerializedName("is_read_only")
    val isReadOnly: Boolean = false,
    @SerializedName("field_value")
    val fieldValue: String? = null,
    @SerializedName("date_format")
    val dateFormat: String? = null,
    @SerializedName("name_format")
    val nameFormat: String? = null,
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("form_id")
    val paymentFormId: String? = null,
    @SerializedName("payment_owner_id")
    val paymentOwnerId: String? = null,
    @SerializedName("is_paid")
    val isPaid: Boolean = false,
    @SerializedName("is_draggable")
    val isDraggable: Boolean = false,
    @SerializedName("is_resizable")
    val isResizable: Boolean = false,
    @SerializedName("text_property")
    val textFieldProperty: NetworkTextFieldProperty? = null,
    @SerializedName("dropdown_values")
    val dropdownValues: List<NetworkDropDownValue> = emptyList(),
    @SerializedName("sub_fields")
    val subFields: List<NetWorkSubField> = emptyList(),
    @SerializedName("validation")
    val validation: NetworkValidation? = null
)
