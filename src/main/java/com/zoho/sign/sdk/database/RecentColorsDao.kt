/*
 * Declares saving a recent-colours row and observing it as LiveData, which may be null.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

interface RecentColorsDao {

    fun insert(recentColors: DatabaseRecentColors)

    fun observeRecentColors(): LiveData<DatabaseRecentColors?>

}
