/*
 * Copies an Android Rect's four edges into a Serializable data class so bounds can go through Java
 * serialization, and converts back to a Rect.
 */
package com.zoho.android.documentscanner.database.model

import android.graphics.Rect

import java.io.Serializable

data class SerializableRect(
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int
) : Serializable {
    companion object {
        fun fromAndroidRect(rect: Rect?): SerializableRect? {
            // A null Rect gives null, not a zero-sized rectangle.
            return rect?.let { SerializableRect(it.left, it.top, it.right, it.bottom) }
        }
    }

    fun toAndroidRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    fun width(): Int {
        // No edge order is enforced, so left 10 and right 4 gives a width of -6.
        return right - left
    }

    fun height(): Int {
        return bottom - top
    }
}
