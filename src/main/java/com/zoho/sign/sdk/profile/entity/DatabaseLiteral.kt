package com.zoho.sign.sdk.profile.entity

/**
 * Leaf node keeping both value and raw text plus type, copied into DomainLiteral.
 */
data class DatabaseLiteral(val value: String, val raw: String, val type: String): DatabaseFormulaRules() {
}
