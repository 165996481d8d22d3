/*
 * Represents a formula rule node that joins a left and a right sub-rule by an operator, and each
 * sub-rule may nest further.
 */
package com.zoho.sign.sdk.network.datatransferobject

data class NetworkBinaryExpression(
    val left: NetworkFormulaRules,
    val right: NetworkFormulaRules,
    val operator: String,
    override val type: String = "BinaryExpression",
) : NetworkFormulaRules()
