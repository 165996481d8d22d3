/*
 * Holds one document field as plain data: its ids, owning document and action, page position and
 * size, value and format settings, payment details, editing flags, and nested dropdown values,
 * subfields and validation.
 */
package com.zoho.sign.sdk.editor.domainmodel

/**
 * Every property has a default, so DomainField() yields null strings, zero numbers, false flags
 * and empty lists. The var properties take part in equals and hashCode, so changing one alters the
 * hash of an instance already used as a map key or set element.
 */
data class DomainField(
    val fieldId: String? = null,
    val fieldTypeId: String? = null,
    val fieldName: String? = null,
    val fieldTypeName: String? = null,
    val fieldCategory: String? = null,
    val fieldLabel: String? = null,
    val documentId: String? = null,
    val actionId: String? = null,
    val isMandatory: Boolean = false,
    val pageNumber: Int = 0,
    val xValue: Double = 0.0,
    val yValue: Double = 0.0,
    val xCoordinate: Double = 0.0,
    val yCoordinate: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val absoluteWidth: Double = 0.0,
    val absoluteHeight: Double = 0.0,
    val descriptionToolTip: String? = null,
    val defaultValue: String? = null,
    var isReadOnly: Boolean = false,
    var fieldValue: String? = null,
    var dateFormat: String? = null,
    var nameFormat: String? = null,
    var amount: Double = 0.0,
    var paymentFormId: String? = null,
    var paymentOwnerId: String? = null,
    var isPaid: Boolean = false,
    var isDraggable: Boolean = false,
    var isResizable: Boolean = false,
    val textFieldProperty: DomainTextFieldProperty? = null,
    val dropdownValues: List<DomainDropDownValue> = emptyList(),
    val subFields: List<DomainSubField> = emptyList(),
    val validation: DomainValidation? = null
)
