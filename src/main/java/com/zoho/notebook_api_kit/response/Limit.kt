/*
 * Holds one usage limit decoded from JSON with kotlinx.serialization; every field is nullable with
 * a null default, and limitType is read from the key limitType, not type.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Limit (


        @SerialName("applied_for")
        private val appliedFor: String? = null,
        private val name: String? = null,  // name: limit name
        private val unit: String? = null,
        @SerialName("user_type")
        private val userType: String? = null,
        private val value: String? = null,
        private val limitType: String? = null  // type: limit type
)
