/*
 * Function-call node of a formula tree; its arguments are NetworkFormulaRules nodes, so calls can
 * nest.
 */
package com.zoho.sign.sdk.network.datatransferobject

data class NetworkCallExpression(
    val callee: NetworkIdentifier,
    val arguments: List<NetworkFormulaRules>,
    override val type: String = "CallExpression"
): NetworkFormulaRules()
