/*
 * Room data-access interface for stored device rows: insert returns the new row id, lookups return
 * null when nothing matches, and getAllDevices returns every row as one string.
 */
package com.zoho.apptics.core.device

import androidx.room.Dao

@Dao
internal interface DeviceDao {
    suspend fun insertDeviceInfo(device: AppticsDeviceInfo): Long

    suspend fun updateDeviceInfo(info: AppticsDeviceInfo)

    suspend fun getDeviceInfoWithRowId(rowid: Int): AppticsDeviceInfo?

    suspend fun getDeviceInfo(): AppticsDeviceInfo?

    suspend fun getDeviceByKey(key: String?): AppticsDeviceInfo?

    suspend fun getAllDevices(): String?

    /**
     * Keeps every row, marking each invalid with its ids cleared.
     */
    suspend fun resetDevices()

}
