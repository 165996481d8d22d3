/*
 * Formula tree node: two subtree operands joined by an operator string.
 */
package com.zoho.sign.sdk.network.domainmodel

data class DomainBinaryExpression(
    val left: DomainFormulaRules,
    val right: DomainFormulaRules,
    val operator: String,
    override val type: String = "BinaryExpression"
) : DomainFormulaRules()
