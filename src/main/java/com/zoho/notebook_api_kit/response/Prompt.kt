/*
 * Pairs an action with its prompt text; both are required when decoding because they have no
 * defaults. Equality and hashing use both strings, and the hash combines them with the factor 31.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class Prompt(
    private val action: String,
    private val prompt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Prompt) return false

        if (action != other.action) return false
        if (prompt != other.prompt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + prompt.hashCode()
        return result
    }

    override fun toString(): String {
        return "Prompt(action=$action, prompt=$prompt)"
    }
}
