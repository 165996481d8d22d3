/*
 * Rebuilds a formula expression tree from JSON, picking a NetworkFormulaRules subtype from each
 * node's "type" field. Call and binary nodes hand their child nodes back to the Gson context as
 * NetworkFormulaRules, so recursion reaches deeper levels when this deserializer is registered for
 * that type. Identifiers and literals end the recursion. A node with an unrecognized or absent
 * type aborts the whole parse with a ParseException.
 */
package com.zoho.sign.sdk.network

import java.text.ParseException

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import com.zoho.sign.sdk.network.datatransferobject.NetworkBinaryExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkCallExpression
import com.zoho.sign.sdk.network.datatransferobject.NetworkFormulaRules
import com.zoho.sign.sdk.network.datatransferobject.NetworkIdentifier
import com.zoho.sign.sdk.network.datatransferobject.NetworkLiteral

import java.lang.reflect.Type

/**
 * Network formula rules deserializer works on the formula tree, checks the node type, then constructs the [NetworkFormulaRules]
 */
class NetworkFormulaRulesDeserializer : JsonDeserializer<NetworkFormulaRules> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NetworkFormulaRules {
        val obj = json.asJsonObject

        // A missing "type" field gives null, which matches no branch and falls through to the
        // exception.
        val function = obj.get("type")?.asString

        if (function == "CallExpression") {
            // The callee is always read as an identifier, while each argument may be any node,
            // such as a literal or a nested call.
            return NetworkCallExpression(
                callee = context.deserialize(
                    obj.get("callee"),
                    NetworkIdentifier::class.java
                ),
                arguments = obj.get("arguments").asJsonArray.map { element ->
                    context.deserialize<NetworkFormulaRules>(
                        element,
                        NetworkFormulaRules::class.java
                    )
                }
            )
        }

        if (function == "Identifier") {
            return NetworkIdentifier(
                name = obj.get("name").asString
            )
        }

        if (function == "BinaryExpression") {
            // Both operands recurse through the context, so either side can itself be a binary or
            // call node.
            return NetworkBinaryExpression(
                left = context.deserialize(
                    obj.get("left"),
                    NetworkFormulaRules::class.java
                ),
                right = context.deserialize(
                    obj.get("right"),
                    NetworkFormulaRules::class.java
                ),
                operator = obj.get("operator").asString
            )
        }

        if (function == "Literal") {
            // Value and raw are both kept as strings, even when the JSON holds a number.
            return NetworkLiteral(
                value = obj.get("value").asString,
                raw = obj.get("raw").asString
            )
        }

        throw ParseException("Unknown formula type: $function", 8)
    }
}
