/*
 * Holds one form field as a server response describes it, mapped from snake_case JSON keys to
 * Kotlin properties through Gson annotations. Properties fall into groups: identity and owning
 * document, page placement and size, value and format, payment details, dropdown and sub-field
 * lists, validation, and conditional visibility or formula rules. Every property has a default, so
 * the class is usable when the response leaves keys out.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.datatransferobject.NetworkValidation

import com.zoho.sign.sdk.editor.datatransferobject.NetworkDropDownValue

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use, so keys missing from the JSON keep these defaults: null
 * strings, false flags, zero numbers, empty lists and -1 for maxValue and minValue. The -1 tells
 * an absent limit apart from an explicit 0 unless the response itself sends -1. Keep stops the
 * shrinker from removing or renaming the class and its members. Expose on each property keeps it
 * in place even when Gson is set to skip fields that lack the annotation. visibilityCriteria is
 * the only var, and it takes part in equals, hashCode and copy, so reassigning it after parsing
 * changes how two instances compare.
 */
@Keep
data class NetworkField(

    @Expose
    @SerializedName("field_id")
    val fieldId: String? = null,

    @Expose
    @SerializedName("field_type_id")
    val fieldTypeId: String? = null,

    @Expose
    @SerializedName("field_name")
    val fieldName: String? = null,

    @Expose
    @SerializedName("field_type_name")
    val fieldTypeName: String? = null,

    @Expose
    @SerializedName("field_category")
    val fieldCategory: String? = null,

    @Expose
    @SerializedName("field_label")
    val fieldLabel: String? = null,

    @Expose
    @SerializedName("document_id")
    val documentId: String? = null,

    @Expose
    @SerializedName("action_id")
    val actionId: String? = null,

    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean = false,

    @Expose
    @SerializedName("page_no")
    val pageNumber: Int = 0,

    @Expose
    @SerializedName("x_value")
    val xValue: Double = 0.0,

    @Expose
    @SerializedName("y_value")
    val yValue: Double = 0.0,

    @Expose
    @SerializedName("x_coord")
    val xCoordinate: Double = 0.0,

    @Expose
    @SerializedName("y_coord")
    val yCoordinate: Double = 0.0,

    @Expose
    @SerializedName("width")
    val width: Double = 0.0,

    @Expose
    @SerializedName("height")
    val height: Double = 0.0,

    @Expose
    @SerializedName("abs_width")
    val absoluteWidth: Double = 0.0,

    @Expose
    @SerializedName("abs_height")
    val absoluteHeight: Double = 0.0,

    @Expose
    @SerializedName("description_tooltip")
    val descriptionToolTip: String? = null,

    @Expose
    @SerializedName("default_value")
    val defaultValue: String? = null,

    @Expose
    @SerializedName("is_read_only")
    val isReadOnly: Boolean = false,

    @Expose
    @SerializedName("field_value")
    val fieldValue: String? = null,

    @Expose
    @SerializedName("date_format")
    val dateFormat: String? = null,

    @Expose
    @SerializedName("name_format")
    val nameFormat: String? = null,

    @Expose
    @SerializedName("amount")
    val amount: Double = 0.0,

    @Expose
    @SerializedName("form_id")
    val paymentFormId: String? = null,

    @Expose
    @SerializedName("payment_owner_id")
    val paymentOwnerId: String? = null,

    @Expose
    @SerializedName("currency_code")
    val currencyCode: String? = null,

    @Expose
    @SerializedName("org_id")
    val orgId: String? = null,

    @Expose
    @SerializedName("is_paid")
    val isPaid: Boolean = false,

    @Expose
    @SerializedName("is_draggable")
    val isDraggable: Boolean = false,

    @Expose
    @SerializedName("is_resizable")
    val isResizable: Boolean = false,

    @Expose
    @SerializedName("text_property")
    val textFieldProperty: NetworkTextFieldProperty? = null,

    @Expose
    @SerializedName("dropdown_values")
    val dropdownValues: List<NetworkDropDownValue> = emptyList(),

    @Expose
    @SerializedName("sub_fields")
    val subFields: List<NetWorkSubField> = emptyList(),

    @Expose
    @SerializedName("validation")
    val validation: NetworkValidation? = null,

    @Expose
    @SerializedName("reason")
    val reason: String? = null,

    @Expose
    @SerializedName("visibility_criteria")
    var visibilityCriteria: NetworkVisibilityCriteria? = null,

    @Expose
    @SerializedName("condition_type")
    val conditionType: String? = null,

    @Expose
    @SerializedName("max_value")
    val maxValue: Int = -1,

    @Expose
    @SerializedName("min_value")
    val minValue: Int = -1,

    @Expose
    @SerializedName("field_values")
    val fieldValues: Map<String,Boolean>? = null,

    @Expose
    @SerializedName("is_hidden")
    val isHidden: Boolean = false,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean = false,

    @Expose
    @SerializedName("triggered_field_ids")
    val triggeredFieldIds: ArrayList<String> = arrayListOf(),

    @Expose
    @SerializedName("associated_fields")
    val associatedFields: ArrayList<String> = arrayListOf(),

    @Expose
    @SerializedName("formula_rules")
    val formulaRules: NetworkFormulaRules? = null,

    )
