/*
 * Holds the identifier of a resource reported as failed, with equality, hashing and text form
 * based only on resource_id, where a null id hashes to 0.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
class FailedResource : BaseResponse() {
    val resource_id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResource) return false

        if (resource_id != other.resource_id) return false

        return true
    }

    override fun hashCode(): Int {
        return resource_id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FailedResource(resource_id=$resource_id)"
    }


}
