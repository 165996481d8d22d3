/*
 * Holds one tag record decoded from or encoded to JSON with kotlinx.serialization, on top of
 * whatever BaseResponse carries. Each @SerialName maps a snake_case JSON key to a private
 * property, and every property defaults to null, so a missing key stays null. Equality and hashing
 * use only the four fields declared here.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZNTag : BaseResponse()
{
    @SerialName("tag_id")
    private var tagId : String? = null
    private var name: String? = null
    @SerialName("created_time")
    private var createdTime: Long? = null
    @SerialName("resource_id")
    private var resourceId : String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other)
        {
            return true
        }
        if(other !is ZNTag)
        {
            return false
        }
        if(tagId != other.tagId)
        {
            return false
        }
        if(name != other.name)
        {
            return false
        }
        if(createdTime != other.createdTime)
        {
            return false
        }
        if(resourceId != other.resourceId)
        {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each step multiplies by 31 before adding the next field,
        // so objects that equals() treats as equal hash the same.
        var result = tagId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZNTag(tagId=$tagId, name=$name, createdTime=$createdTime, resourceId=$resourceId)"
    }
}
