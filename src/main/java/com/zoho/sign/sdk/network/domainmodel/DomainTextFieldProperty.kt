/*
 * Holds a text field's style and behaviour settings in a mutable, Keep-annotated data class. Its
 * hand-written equals compares every constructor property, and hashCode, copy and toString stay
 * generated.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainTextFieldProperty(
    var isItalic : Boolean = false,
    var fontColor : String? = null,
    var fontSize : Float = -1.0f,
    var isReadOnly : Boolean = false,
    var isBold : Boolean = false,
    var font : String? = "Roboto",
    var fieldType : String? = null,
    var fieldName : String? = null,
    var isFixedWidth : Boolean = false,
    var isFixedHeight : Boolean = false,
    var maxFieldLength: Int? = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument or any other runtime class returns false here, before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DomainTextFieldProperty

        if (isItalic != other.isItalic) return false
        if (fontColor != other.fontColor) return false
        // Both sides are non-null Float, so this follows IEEE rules: a NaN font size never equals
        // another NaN.
        if (fontSize != other.fontSize) return false
        if (isReadOnly != other.isReadOnly) return false
        if (isBold != other.isBold) return false
        if (font != other.font) return false
        if (fieldType != other.fieldType) return false
        if (fieldName != other.fieldName) return false
        if (isFixedWidth != other.isFixedWidth) return false
        if (maxFieldLength != other.maxFieldLength) return false
        if (isFixedHeight != other.isFixedHeight) return false

        return true
    }
}
