/*
 * Decodes the handshakeid and feature JSON keys into private nullable fields that default to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HandShakeModel(
    @SerialName("handshakeid") private var handShakeId: String? = null,
    @SerialName("feature") private var feature: String? = null
)
