/*
 * Formula rule node that joins two sub-rules, left and right, by an operator string.
 */
package com.zoho.sign.sdk.profile.entity

data class DatabaseBinaryExpression(
    val left: DatabaseFormulaRules,
    val right: DatabaseFormulaRules,
    val operator: String,
    val type: String
) : DatabaseFormulaRules()
