/*
 * Serializable device and platform names, both optional and null by default.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class WriteLockClientDetails(
    val deviceName: String? = null,
    val platformName: String? = null,
) {


}
