package com.zoho.apptics.core.device

import com.zoho.apptics.core.AppticsDB

/**
 * Passes rowId to getDeviceInfoWithRowId and returns that call's result.
 */
internal suspend fun lookupDeviceByRowId(db: AppticsDB, rowId: Int) =
    db.deviceDao().getDeviceInfoWithRowId(rowId)
