/*
 * Maps visible-signature settings from JSON: whether visible signing is on and which reason
 * options signers get.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Flags default to false; predefinedReasons starts empty yet is nullable, so an explicit JSON null
 * clears it.
 */
@Keep
data class NetworkVisibleSignatureSettings(
    @Expose @SerializedName("visible_sign") var visibleSignEnabled: Boolean = false,
    @Expose @SerializedName("allow_reason_visible_sign") var allowReason: Boolean = false,
    @Expose @SerializedName("allow_custom_signer_reason_visible_sign") var allowCustomReason: Boolean = false,
    @Expose @SerializedName("allow_predefined_reason_visible_sign") var allowPredefinedReason: Boolean = false,
    @Expose @SerializedName("predefined_reasons_visible_sign") var predefinedReasons: List<String>? = listOf()
)
