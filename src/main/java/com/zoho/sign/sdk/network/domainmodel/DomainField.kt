package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.network.datatransferobject.NetworkBinaryExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkCallExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkFormulaRules
import com.zoho.sign.sdk.network.datatransferobject.NetworkIdentifier
import com.zoho.sign.sdk.network.datatransferobject.NetworkLiteral
import com.zoho.sign.sdk.profile.entity.DatabaseBinaryExpression
import com.zoho.sign.sdk.profile.entity.DatabaseCallExpression
import com.zoho.sign.sdk.profile.entity.DatabaseFormulaRules
import com.zoho.sign.sdk.profile.entity.DatabaseIdentifier
import com.zoho.sign.sdk.profile.entity.DatabaseLiteral

/**
 * Converts a formula tree depth-first: binary and call nodes convert their children before
 * building themselves, so nesting depth sets recursion depth.
 */
fun NetworkFormulaRules.toDomain(): DomainFormulaRules {
    // This when has no else, so every new NetworkFormulaRules subtype needs a branch here and in
    // toDatabase.
    return when (this) {
        is NetworkBinaryExpression ->
            DomainBinaryExpression(
                left = left.toDomain(),
                right = right.toDomain(),
                operator = operator,
                type = type
            )

        is NetworkCallExpression ->
            DomainCallExpression(
                callee = callee.toDomain() as DomainIdentifier,
                arguments = arguments.map { it.toDomain() },
                type = type
            )

        is NetworkIdentifier ->
            DomainIdentifier(
                name = name,
                type = type
            )

        is NetworkLiteral ->
            DomainLiteral(
                value = value,
                raw = raw,
                type = type
            )
    }
}

fun NetworkFormulaRules.toDatabase(): DatabaseFormulaRules {
    // A call's callee must map to an identifier node, or the cast below throws ClassCastException.
    return when (this) {
        is NetworkBinaryExpression ->
            DatabaseBinaryExpression(
                left = left.toDatabase(),
                right = right.toDatabase(),
                operator = operator,
                type = type
            )

        is NetworkCallExpression ->
            DatabaseCallExpression(
                callee = callee.toDatabase() as DatabaseIdentifier,
                arguments = arguments.map { it.toDatabase() },
                type = type
            )

        is NetworkIdentifier ->
            DatabaseIdentifier(
                name = name,
                type = type
            )

        is NetworkLiteral ->
            DatabaseLiteral(
                value = value,
                raw = raw,
                type = type
            )
    }
}
