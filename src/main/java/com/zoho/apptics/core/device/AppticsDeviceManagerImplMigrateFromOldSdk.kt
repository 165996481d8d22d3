/*
 * Moves a device, and when possible a user, recorded by the old SDK into the current tables. The
 * old uuid and deviceId are joined with device and app properties read now, JWT info is set, and
 * the device row is saved. Then the old user record sets the tracking row id and may be saved as a
 * user row. Old SDK data is cleared at the end whether or not a device was found.
 */
package com.zoho.apptics.core.device

import android.os.Build
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.getAppticsKey
import com.zoho.apptics.core.getDeviceModelName
import com.zoho.apptics.core.getDeviceType
import com.zoho.apptics.core.getNetworkOperatorName2
import com.zoho.apptics.core.getTotalMemory
import com.zoho.apptics.core.getTotalStorage
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserInfo
import java.util.TimeZone

internal suspend fun AppticsDeviceManagerImpl.migrateFromOldSDK() {
    val oldDevice = migration.fetchOldSdkDevice()
    // Without an old device, the user lookup is skipped as well.
    if (oldDevice != null) {
        val (uuid, deviceId) = oldDevice
        val dataProcessor = getAppticsDataProcessor()
        val profileInfo = AppticsDeviceInfo(
            uuid,
            getDeviceModelName(),
            getDeviceType(context).value,
            getAppVersionName(context),
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString(),
            getNetworkOperatorName2(context),
            TimeZone.getDefault().id,
            getTotalMemory(context),
            getTotalStorage(),
            Build.VERSION.SDK_INT.toString(),
            context.resources.displayMetrics.widthPixels.toString(),
            context.resources.displayMetrics.heightPixels.toString(),
            getAppticsId(context),
            dataProcessor.getPlatformId(),
            dataProcessor.getAppId(),
            getAppticsKey(context),
            dataProcessor.getFrameworkId(),
            dataProcessor.getMapId(),
            dataProcessor.getAppReleaseVersionId(),
            dataProcessor.getAppVersionId()
        ).apply {
            // The old SDK's deviceId is carried onto the new record, and all three flags start
            // true.
            this.deviceId = deviceId
            anonDirty = true
            dirty = true
            valid = true
        }

        // JWT info is set for the old deviceId, with an empty token and 0L, before the device row
        // is written.
        appticsJwtManager.updateJwtInfo(deviceId, "", 0L)
        appticsDb.safeDbCall {
            migrateDeviceRow(profileInfo)
        }

        val userInfo = migration.fetchOldSdkUser()
        if (userInfo != null) {
            val (prefix, countryCode, userRowId) = userInfo
            // This is set even when prefix or countryCode is null and no user row follows.
            trackingState.deviceRowId = userRowId.toInt()
            if (prefix != null && countryCode != null) {
                val appticsUserInfo = AppticsUserInfo(
                    prefix,
                    getAppticsId(context),
                    true
                ).apply {
                    this.orgId = ""
                    // countryCode becomes appticsUserId and is also passed to refreshMappedUserId
                    // with the old deviceId.
                    this.appticsUserId = countryCode
                    fromOldSDK = true
                }
                appticsJwtManager.refreshMappedUserId(deviceId, countryCode, "")
                appticsDb.safeDbCall {
                    migrateUserRow(appticsUserInfo)
                }
            }
        }
    }
    // Reached whenever the steps above return normally, whether or not a device was found.
    migration.clearOldSdk()
}
