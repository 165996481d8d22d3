/*
 * Describes one failure entry, with code, message, status and notebook ID all optional, and
 * equality and hashing cover all four properties in the same order.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Failure {
    @SerialName(value = "code")
    val code : Int? = null
    @SerialName(value = "message")
    val message : String? = null
    @SerialName(value = "status")
    val status : String? = null
    @SerialName(value = "notebook_id")
    val notebookId : String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (status != other.status) return false
        if (notebookId != other.notebookId) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int code seeds the hash directly, so code 5 with the other three null gives
        // 5·31·31·31 = 148955.
        var result = code ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (notebookId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Failure(code=$code, message=$message, status=$status, notebookId=$notebookId)"
    }
}
