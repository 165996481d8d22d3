/*
 * Literal node in formula rules with value and raw text, typed "Literal" by default.
 */
package com.zoho.sign.sdk.network.datatransferobject

internal data class NetworkLiteral(
    val value: String,
    val raw: String,
    override val type: String ="Literal",
) : NetworkFormulaRules()
