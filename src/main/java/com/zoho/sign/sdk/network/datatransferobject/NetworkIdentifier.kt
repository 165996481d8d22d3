/*
 * Named identifier node in formula rules, typed "Identifier" by default.
 */
package com.zoho.sign.sdk.network.datatransferobject

data class NetworkIdentifier(
    val name: String,
    override val type: String ="Identifier"
) : NetworkFormulaRules()
