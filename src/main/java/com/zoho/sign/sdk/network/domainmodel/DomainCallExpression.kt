/*
 * Formula node applying an identifier callee to a list of argument subtrees.
 */
package com.zoho.sign.sdk.network.domainmodel

data class DomainCallExpression(
    val callee: DomainIdentifier,
    val arguments: List<DomainFormulaRules>,
    override val type: String = "CallExpression"
) : DomainFormulaRules()
