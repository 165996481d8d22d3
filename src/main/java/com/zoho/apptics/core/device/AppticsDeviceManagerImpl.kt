package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getAppticsAppInfo
import com.zoho.apptics.core.getDeviceLanguage
import com.zoho.apptics.core.getDeviceManufacturer
import com.zoho.apptics.core.getDeviceModelName
import com.zoho.apptics.core.getDeviceType
import com.zoho.apptics.core.getNetworkOperatorName
import com.zoho.apptics.core.getTotalMemory
import com.zoho.apptics.core.getTotalStorage
import com.zoho.apptics.core.jwt.AppticsJwtManager
import com.zoho.apptics.core.migration.AppticsMigration
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.safeDbCall
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsDeviceManagerImpl(
    private val context: Context,
    private val appticsNetwork: AppticsNetwork,
    private val appticsDb: AppticsDBWrapper,
    private val appticsJwtManager: AppticsJwtManager,
    private val trackingState: AppticsDeviceTrackingStateImpl,
    private val migration: AppticsMigration,
    private val preferences: SharedPreferences,
) :
    AppticsDeviceManager {
    /**
     * Stays -1 until setCurrentDeviceRowId is called.
     */
    private var currentDeviceRowId = -1
    private val deviceSyncMutex = Mutex()
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val deviceInitMutex = Mutex()


    override fun init() {
        // Launches on IO and returns at once, so the row may not exist yet when init returns.
        CoroutineScope(dispatcher).launch {
            // Check and insert run under one lock, so two concurrent init calls cannot both see an
            // empty table and both insert. Readers taking the same lock wait until the row exists.
            deviceInitMutex.withLock {
                if (getCurrentDeviceInfoWithoutLock() == null) {
                    insertDInfo(buildDeviceInfo(context))
                }
            }
        }
    }

    override fun getSyncState() = currentDeviceRowId

    override suspend fun syncDeviceWithRetry() = withContext(dispatcher) {
        syncDevice(currentDeviceRowId, false)
    }

    override suspend fun getCurrentDeviceInfo() = withContext(dispatcher) {
        deviceInitMutex.withLock {
            safeDbCall(appticsDb) {
                it.deviceDao().getDeviceInfo()
            }
        }
    }

    override suspend fun getDeviceInfoWithId(id: Int) = withContext(dispatcher) {
        deviceInitMutex.withLock {
            safeDbCall(appticsDb) {
                it.deviceDao().getDeviceInfoWithRowId(id)
            }
        }
    }

    /**
     * Takes no lock because init calls it while already holding deviceInitMutex. A coroutine Mutex
     * is not reentrant, so calling getCurrentDeviceInfo there would suspend forever.
     */
    private suspend fun getCurrentDeviceInfoWithoutLock(): AppticsDeviceInfo? =
        safeDbCall(appticsDb) {
            it.deviceDao().getDeviceInfo()
        }

    private suspend fun insertDInfo(deviceInfo: AppticsDeviceInfo) =
        withContext(dispatcher) {
            safeDbCall(appticsDb) {
                it.deviceDao().apply {
                    // Clears the table first, so at most one device row, the newest, is ever
                    // stored.
                    deleteAllDevices()
                    insertDeviceCurrent(deviceInfo)
                }
            }
        }

    // Collects the current device, app and screen details; the random id is generated once and kept in preferences.
    private fun buildDeviceInfo(context: Context): AppticsDeviceInfo {
        // Reuses the stored id. On first run a UUID is made and saved with apply, which writes
        // asynchronously, so later builds return the same id.
        val randomId = preferences.getString("randomId", null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("randomId", it).apply()
            }
        val deviceModelName = getDeviceModelName()
        val deviceType = getDeviceType(context).value
        val appVersionCode =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val appVersionName = getAppVersionName(context)
        val totalMemory = getTotalMemory(context)
        val timeZone = TimeZone.getDefault().id
        val totalStorage = getTotalStorage(context)
        val deviceManufacturer = getDeviceManufacturer()
        val screenHeight = context.resources.displayMetrics.heightPixels.toString()
        val screenWidth = context.resources.displayMetrics.widthPixels.toString()
        val networkOperatorName = getNetworkOperatorName(context)
        val appticsId = getAppticsAppInfo().appticsId
        val appticsKey = getAppticsAppInfo().appticsKey
        val dataProcessor = getAppticsAppInfo().dataProcessor
        val appVersionId = getAppticsAppInfo().appVersionId
        val platformId = getAppticsAppInfo().platformId
        val frameworkId = getAppticsAppInfo().frameworkId
        val deviceLanguage = getDeviceLanguage(context)
        val osVersion = Build.VERSION.SDK_INT.toString()
        // Arguments are positional. Width comes before height and name before code, matching the
        // constructor order, not the order built above.
        return AppticsDeviceInfo(
            randomId,
            deviceModelName,
            deviceType,
            appVersionName,
            appVersionCode,
            totalMemory,
            timeZone,
            totalStorage,
            deviceManufacturer,
            osVersion,
            screenWidth,
            screenHeight,
            networkOperatorName,
            appticsId,
            frameworkId,
            deviceLanguage,
            appticsKey,
            dataProcessor,
            appVersionId,
            platformId
        )
    }

    fun setCurrentDeviceRowId(rowId: Int) {
        currentDeviceRowId = rowId
    }

    suspend fun syncDevice(rowId: Int, isRetry: Boolean) = withContext(dispatcher) {
        // Takes deviceSyncMutex, then the inner call takes deviceInitMutex. Keep this order
        // everywhere so the two locks cannot deadlock.
        deviceSyncMutex.withLock {
            getDeviceInfoWithId(rowId)
        }
    }

}
