/*
 * Leaf formula node holding a name; call expressions use it as their callee.
 */
package com.zoho.sign.sdk.network.domainmodel

data class DomainIdentifier(
    val name: String,
    override val type: String = "Identifier"
) : DomainFormulaRules()
