package com.zoho.sign.sdk.network.datatransferobject

import serialization.Expose
import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * All switches default to off; predefinedReasons starts empty but is nullable, so readers must
 * handle both null and empty.
 */
@Keep
data class NetworkVisibleSignatureSettings(
    @Expose @JsonFieldName("visible_sign") var visibleSignEnabled: Boolean = false,
    @Expose @JsonFieldName("allow_reason_visible_sign") var allowReason: Boolean = false,
    @Expose @JsonFieldName("allow_custom_signer_reason_visible_sign") var allowCustomReason: Boolean = false,
    @Expose @JsonFieldName("allow_predefined_reason_visible_sign") var allowPredefinedReason: Boolean = false,
    @Expose @JsonFieldName("predefined_reasons_visible_sign") var predefinedReasons: List<String>? = listOf()
)
