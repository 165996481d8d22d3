/*
 * Describes a person or organization decoded from JSON, with its kind read from the "@type" key.
 * All three fields default to null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SmartPersonOrOrganization(
    val name: String? = null,
    @SerialName("@type")
    val type: String? = null,
    val url: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartPersonOrOrganization) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds name, type and url with factor 31, nulls counting as 0, so an object with only name
     * set hashes to name.hashCode() * 961.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmartPersonOrOrganization(name=$name, type=$type, url=$url)"
    }
}
