/*
 * Serializable email entry whose two nullable fields default to null when absent.
 */
package com.zoho.notebook_api_kit.response

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class EmailAddress(
    val email: String? = null,
    @SerialName("is_primary")
    val isPrimary: Boolean? =null
)
