/*
 * Base for formula rules, each naming its type.
 */
package com.zoho.sign.sdk.network.datatransferobject

/**
 * Subclasses must live in this module and package.
 */
sealed class NetworkFormulaRules{
    abstract val type : String
}
