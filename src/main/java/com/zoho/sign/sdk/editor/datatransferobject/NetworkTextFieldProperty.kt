/*
 * Carries a text field's font, colour, size, bold and italic style, read-only flag and fixed-size
 * flags, as Gson reads them from snake_case JSON keys.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON keep false, 0f or an empty string.
 */
data class NetworkTextFieldProperty(
    @SerializedName("is_italic") val isItalic: Boolean = false,
    @SerializedName("font_color") val fontColor: String? = "",
    @SerializedName("font_size") val fontSize: Float = 0f,
    @SerializedName("is_read_only") val isReadOnly: Boolean = false,
    @SerializedName("is_bold") val isBold: Boolean = false,
    @SerializedName("font") val font: String? = "",
    @SerializedName("is_fixed_height") val isFixedHeight: Boolean = false,
    @SerializedName("is_fixed_width") val isFixedWidth: Boolean = false
)
