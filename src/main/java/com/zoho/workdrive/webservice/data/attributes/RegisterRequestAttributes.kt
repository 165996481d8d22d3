/*
 * Holds a register entry from JSON: the user id and name, created and modified times as Long
 * values, and a nested RegisterDataEntry payload. Fields are private and nullable, and Jackson
 * ignores the extra-properties map.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.RegisterDataEntry

@JsonPropertyOrder(
    "user_id",
    "user_name",
    "created_time_in_millis",
    "modified_time_in_millis",
    "data_entry"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class RegisterRequestAttributes {

    @JsonProperty("user_id")
    private var userId: String? = null

    @JsonProperty("user_name")
    private var userName: String? = null

    /**
     * Typed Long, so millisecond values above Int.MAX_VALUE still fit.
     */
    @JsonProperty("created_time_in_millis")
    private var createdTimeInMillis: Long? = null

    @JsonProperty("modified_time_in_millis")
    private var modifiedTimeInMillis: Long? = null

    @JsonProperty("data_entry")
    private var dataEntry: RegisterDataEntry? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

}
