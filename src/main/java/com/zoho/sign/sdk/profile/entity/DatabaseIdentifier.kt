package com.zoho.sign.sdk.profile.entity

/**
 * Leaf node with a name and node type, copied unchanged into DomainIdentifier.
 */
data class DatabaseIdentifier(val name: String, val type: String): DatabaseFormulaRules() {
}
