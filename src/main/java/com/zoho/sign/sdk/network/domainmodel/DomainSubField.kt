/*
 * Holds the position, size, page and state of one sub-field. The coordinates, size, name,
 * defaultValue and id are mutable, while pageNo, subFieldId and isDeleted are fixed. equals
 * compares all ten properties one by one and returns false at the first difference.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSubField(
    var xValue: Float = 0f,
    var yValue: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    val pageNo: Int = 0,
    var subFieldName: String? = null,
    val subFieldId: String? = null,
    val isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var id: Int = 0
) {
    // Requires the exact same runtime class; floats are compared by value
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so the method returns false.
        if (javaClass != other?.javaClass) return false

        other as DomainSubField

        // Each comparison returns false on the first mismatch, so later properties are never read
        // once one differs.
        if (xValue != other.xValue) return false
        if (yValue != other.yValue) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (pageNo != other.pageNo) return false
        if (subFieldName != other.subFieldName) return false
        if (subFieldId != other.subFieldId) return false
        if (isDeleted != other.isDeleted) return false
        if (defaultValue != other.defaultValue) return false
        if (id != other.id) return false

        return true
    }
}
