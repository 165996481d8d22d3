/*
 * Describes one entry in an application or service list. Each entry holds an icon resource id, an
 * application name, an optional user name, a numeric id, a cloud-service flag and an optional
 * activity class. The data class supplies copy and toString. equals and hashCode are written out
 * to compare all seven constructor properties, including the private context.
 */
package com.zoho.android.documentscanner.services

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

data class ListItem(
        private val mContext: Context,
        val drawableId: Int,
        val application: String,
        val userName: String?,
        val appID: Int,
        val isCloudService: Boolean,
        val activities: Class<out AppCompatActivity?>?) 
{
    /**
     * Requires the exact same runtime class, so a subclass instance never compares equal. Items
     * built with different Context objects differ even when every other field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListItem

        if (mContext != other.mContext) return false
        if (drawableId != other.drawableId) return false
        if (application != other.application) return false
        if (userName != other.userName) return false
        if (appID != other.appID) return false
        if (isCloudService != other.isCloudService) return false
        if (activities != other.activities) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31 and counts null as 0, which
        // keeps it consistent with equals.
        var result = mContext.hashCode()
        result = 31 * result + drawableId
        result = 31 * result + application.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + appID
        result = 31 * result + isCloudService.hashCode()
        result = 31 * result + (activities?.hashCode() ?: 0)
        return result
    }
}
