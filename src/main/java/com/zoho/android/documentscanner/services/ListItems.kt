/*
 * Same shape as ListItem, but it holds the icon as an optional Drawable instead of a resource id.
 * equals and hashCode are written out over all seven constructor properties, including the private
 * context. So two entries match only when the context, the drawable, the names, the id, the flag
 * and the activity class are all equal.
 */
package com.zoho.android.documentscanner.services

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity

data class ListItems(
    private val mContext: Context,
    val drawable: Drawable?,
    val application: String,
    val userName: String?,
    val appID: Int,
    val isCloudService: Boolean,
    val activities: Class<out AppCompatActivity?>?,
) {
    /**
     * Needs an identical runtime class, and the Drawable is compared with its own equals, so
     * separately loaded icons can make otherwise identical entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListItems

        if (mContext != other.mContext) return false
        if (drawable != other.drawable) return false
        if (application != other.application) return false
        if (userName != other.userName) return false
        if (appID != other.appID) return false
        if (isCloudService != other.isCloudService) return false
        if (activities != other.activities) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields in declaration order with multiplier 31, using 0 for a null drawable,
        // user name or activity class.
        var result = mContext.hashCode()
        result = 31 * result + (drawable?.hashCode() ?: 0)
        result = 31 * result + application.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + appID
        result = 31 * result + isCloudService.hashCode()
        result = 31 * result + (activities?.hashCode() ?: 0)
        return result
    }
}
