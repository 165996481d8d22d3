/*
 * Stored row for one push notification: its status, time, device row and how many syncs of it have
 * failed.
 */
package com.zoho.apptics.pns

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PNStats")
internal class PNStats(
    @field:PrimaryKey(autoGenerate = true)
    var rowId: Int,
    val deviceRowId: Int,
    val isAnon: Boolean,
    val status: Int,
    val timeStamp: Long,
    val notificationId: Long,
) {
    var syncFailedCounter: Int = 0
}
