package com.zoho.apptics.core.device

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface DeviceDao {
    /**
     * Inserting a row whose primary key already exists fails instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertDeviceInfo(appticsDeviceInfo: AppticsDeviceInfo):Long?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDeviceInfo(appticsDeviceInfo: AppticsDeviceInfo):Int?

    @Query("DELETE FROM "+ AppticsContract.AppticsDatabase.Devices.TABLE_NAME+" WHERE "+AppticsContract.AppticsDatabase.Devices.DEVICE_STATE+" =:deviceState")
    suspend fun deleteDeviceByStatus(deviceState:Int):Int?

    @Query("SELECT * FROM " + AppticsContract.AppticsDatabase.Devices.TABLE_NAME + " WHERE "+AppticsContract.AppticsDatabase.Devices.DEVICE_STATE+" =:deviceState")
    suspend fun getDeviceInfo(deviceState: Int = 4):AppticsDeviceInfo?

    @Query("SELECT * FROM " + AppticsContract.AppticsDatabase.Devices.TABLE_NAME + " WHERE "+ AppticsContract.AppticsDatabase.Devices.DEVICE_ANONYMOUS_ID +" =:id")
    suspend fun getDeviceByKey(id:String):AppticsDeviceInfo?

    @Query("SELECT * FROM " + AppticsContract.AppticsDatabase.Devices.TABLE_NAME)
    suspend fun getAllDevices():List<AppticsDeviceInfo>

    /**
     * Removes every row, whatever its state.
     */
    @Query("DELETE FROM "+ AppticsContract.AppticsDatabase.Devices.TABLE_NAME)
    suspend fun deleteAllDevices():Int

}
