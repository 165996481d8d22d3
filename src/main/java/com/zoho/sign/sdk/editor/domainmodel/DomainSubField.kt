/*
 * Models one sub-field's placement, size, page and identity, with zero or null defaults.
 */
package com.zoho.sign.sdk.editor.domainmodel

/**
 * Placement, size, name, default and id can change after construction; page, subFieldId and
 * isDeleted cannot.
 */
data class DomainSubField(

    var xValue: Float = 0F,
    var yValue: Float = 0F,
    var width: Float = 0F,
    var height: Float = 0F,
    val pageNo: Int = 0,
    var subFieldName: String? = null,
    val subFieldId: String? = null,
    val isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var id: Int = 0
)
