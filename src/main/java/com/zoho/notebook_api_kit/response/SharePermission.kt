/*
 * Carries a permission string and the "shared_type" value as sharedType; both stay null when
 * missing.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SharePermission(
    var permission: String? = null,
    @SerialName("shared_type")
    var sharedType: String? = null,
) {
}
