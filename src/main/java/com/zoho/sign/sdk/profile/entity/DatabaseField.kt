/*
 * Converts stored formula trees to their domain form and defines the stored form-field record that
 * holds one such tree. The conversion walks the tree recursively. Binary expressions convert both
 * operands, call expressions convert the callee and each argument, and identifiers and literals
 * are copied as leaves. DatabaseField holds a field's page placement, size, values, dropdown
 * options, sub-fields, validation, visibility and links to other fields by id.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep
import com.zoho.sign.sdk.network.domainmodel.DomainBinaryExpression
import com.zoho.sign.sdk.network.domainmodel.DomainCallExpression
import com.zoho.sign.sdk.network.domainmodel.DomainFormulaRules
import com.zoho.sign.sdk.network.domainmodel.DomainIdentifier
import com.zoho.sign.sdk.network.domainmodel.DomainLiteral

/**
 * Recursion depth equals the tree's nesting depth. For a + b, both identifier leaves are converted
 * first, then wrapped in a new binary node with the same operator and type.
 */
fun DatabaseFormulaRules.toDomainFormulaRules(): DomainFormulaRules {
    // There is no else branch, so adding a subclass of the sealed type without a matching branch
    // here fails to compile.
    return when(this) {
        is DatabaseBinaryExpression -> {
            DomainBinaryExpression(
                left = this.left.toDomainFormulaRules(),
                right = this.right.toDomainFormulaRules(),
                operator = this.operator,
                type = this.type
            )
        }
        is DatabaseCallExpression -> {
            // The callee must convert to a DomainIdentifier, as a DatabaseIdentifier does below,
            // or the cast throws ClassCastException; argument order is kept.
            DomainCallExpression(
                callee = this.callee.toDomainFormulaRules() as DomainIdentifier,
                arguments = this.arguments.map { arg -> arg.toDomainFormulaRules() },
                type = this.type
            )
        }
        is DatabaseIdentifier -> DomainIdentifier(name = this.name, type = this.type)
        is DatabaseLiteral -> DomainLiteral(value = this.value, raw = this.raw, type = this.type)
    }
}

/**
 * Unlike most properties, reason, triggeredFieldIds, associatedFields and formulaRules have no
 * defaults, so every caller must supply them, with null allowed only for reason and formulaRules.
 */
@Keep

data class DatabaseField(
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
    var isDraggable: Boolean = false,
    var isResizable: Boolean = false,
    val textFieldProperty: DatabaseTextFieldProperty? = null,
    val dropdownValues: List<DatabaseDropDownValue> = emptyList(),
    val subFields: List<DatabaseSubField> = emptyList(),
    val validation: DatabaseValidation? = null,
    val reason : String?,
    val visibilityCriteria: DatabaseVisibilityCriteria? = null,
    val triggeredFieldIds: ArrayList<String>,
    val associatedFields: ArrayList<String>,
    val formulaRules: DatabaseFormulaRules?
)
