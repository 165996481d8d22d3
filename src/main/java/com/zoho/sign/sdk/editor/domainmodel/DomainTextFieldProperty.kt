/*
 * Groups the mutable styling, access and naming settings of one text field, with the font
 * defaulting to "Roboto" and fontSize to -1.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainTextFieldProperty(
    var isItalic: Boolean = false,
    var fontColor: String? = null,
    var fontSize: Float = -1f,
    var isReadOnly: Boolean = false,
    var isBold: Boolean = false,
    var font: String? = "Roboto",
    var fieldType: String? = null,
    var fieldName: String? = null,
    var isFixedWidth: Boolean = false,
    var isFixedHeight: Boolean = false
)
