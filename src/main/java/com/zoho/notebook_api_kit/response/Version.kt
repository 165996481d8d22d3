/*
 * Serializable holder for one optional version string, null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val version: String? = null
)
