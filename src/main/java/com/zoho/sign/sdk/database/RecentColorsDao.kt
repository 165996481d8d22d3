package com.zoho.sign.sdk.database

import androidx.room.K_2
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

interface RecentColorsDao {

    fun insert(recentColors: DatabaseRecentColors)

    /**
     * The observed value is nullable. The implementation yields null when the table has no row.
     */
    fun observeRecentColors(): K_2<DatabaseRecentColors?>

}
