/*
 * Saves the given device record through the device DAO's insertDeviceInfo.
 */
package com.zoho.apptics.core.device

import com.zoho.apptics.core.AppticsDB

internal suspend fun syncDeviceBlock1(db: AppticsDB, deviceInfo: AppticsDeviceInfo) {
    db.deviceDao().insertDeviceInfo(deviceInfo)
}
