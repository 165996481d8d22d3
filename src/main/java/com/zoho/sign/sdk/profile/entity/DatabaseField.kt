package com.zoho.sign.sdk.profile.entity

import com.zoho.sign.sdk.network.domainmodel.DomainBinaryExpression
import com.zoho.sign.sdk.network.domainmodel.DomainCallExpression
import com.zoho.sign.sdk.network.domainmodel.DomainFormulaRules
import com.zoho.sign.sdk.network.domainmodel.DomainIdentifier
import com.zoho.sign.sdk.network.domainmodel.DomainLiteral

/**
 * Recursive, so a tree is converted down to its leaf identifiers and literals.
 */
fun DatabaseFormulaRules.toDomainFormulaRules(): DomainFormulaRules {
    // Exhaustive over the sealed subclasses; adding a subclass makes this fail to compile.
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
            // The callee must be a DatabaseIdentifier, or this cast throws ClassCastException.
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
