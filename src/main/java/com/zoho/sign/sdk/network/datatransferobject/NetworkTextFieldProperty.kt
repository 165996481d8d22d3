/*
 * Describes a text field's font, colour, size limits and read-only state, mapping snake_case JSON
 * keys to Kotlin properties.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkTextFieldProperty constructor(

    @Expose
    @SerializedName("is_italic")
    val isItalic: Boolean = false,

    @Expose
    @SerializedName("font_color")
    val fontColor: String? = "",

    @Expose
    @SerializedName("font_size")
    val fontSize: Float = 0F,

    @Expose
    @SerializedName("is_read_only")
    val isReadOnly: Boolean = false,

    @Expose
    @SerializedName("is_bold")
    val isBold: Boolean = false,

    @Expose
    @SerializedName("font")
    val font: String? = "",

    @Expose
    @SerializedName("is_fixed_height")
    val isFixedHeight: Boolean = false,

    @Expose
    @SerializedName("is_fixed_width")
    val isFixedWidth: Boolean = false,

    @Expose
    @SerializedName("max_field_length")
    val maxFieldLength: Int = 0
)
