/*
 * Formula rule node that applies the callee identifier to an ordered list of argument sub-rules.
 */
package com.zoho.sign.sdk.profile.entity

data class DatabaseCallExpression(
    val callee: DatabaseIdentifier,
    val arguments: List<DatabaseFormulaRules>,
    val type: String
) : DatabaseFormulaRules()
