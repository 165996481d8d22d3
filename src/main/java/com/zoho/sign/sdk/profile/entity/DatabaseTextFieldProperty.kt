/*
 * Stores a text field's font, style, size, editability and sizing limits as a data record.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/**
 * fontSize defaults to -1 and maxFieldLength to 0, while font starts as Roboto.
 */
@Keep
data class DatabaseTextFieldProperty (
    var isItalic:Boolean = false,
    var fontColor:String? = null,
    var fontSize:Float = -1f,
    var isReadOnly:Boolean = false,
    var isBold:Boolean = false,
    var font:String? = "Roboto",
    var fieldType:String? = null,
    var fieldName:String? = null,
    var isFixedWidth:Boolean = false,
    var isFixedHeight:Boolean = false,
    var maxFieldLength:Int = 0
)
