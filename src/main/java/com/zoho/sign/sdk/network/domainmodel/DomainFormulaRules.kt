/*
 * Root of the formula syntax tree; every node kind reports a type string.
 */
package com.zoho.sign.sdk.network.domainmodel

sealed class DomainFormulaRules {
    abstract val type: String
}
