/*
 * Flags whether an image field permits upload and capture, and both default to true.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainAllowedImageFieldModes constructor(
    val upload: Boolean = true,
    val capture: Boolean = true
)
