/*
 * Keeps one device-info row in the local database that describes this device and app install, and
 * caches the id of the current row. init() starts an IO coroutine that, while holding
 * deviceInitMutex, builds and inserts a row only if the table has none. syncDeviceInfo() looks up
 * the row id when none is cached, then hands it to syncDevice, which runs one sync at a time under
 * deviceSyncMutex and reads that row by id under deviceInitMutex.
 */
package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getAppticsDataProcessor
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
     * -1 means no row id is cached; syncState reports it as is, and syncDeviceInfo reloads the row
     * when it sees -1.
     */
    private var currentDeviceRowId = -1
    private val deviceSyncMutex = Mutex()
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Makes init's existence check and insert one step, so a load cannot run between them.
     */
    private val deviceInitMutex = Mutex()


    override fun init() {
        // The launch returns at once and the scope is not kept, so callers cannot wait for the
        // insert to finish.
        CoroutineScope(dispatcher).launch {
            deviceInitMutex.withLock {
                if (getCurrentDeviceInfoWithoutLock() == null) {
                    insertDInfo(buildDeviceInfo(context))
                }
            }
        }
    }

    override val syncState get() = currentDeviceRowId

    /**
     * Only the cached id is reset; the database row stays, and the next syncDeviceInfo looks it up
     * again.
     */
    override fun clear() {
        currentDeviceRowId = -1
    }

    override suspend fun syncDeviceInfo() = withContext(dispatcher) {
        // The lookup runs only when the id is -1; if no row exists yet, the id stays -1 and
        // syncDevice receives -1.
        if (currentDeviceRowId == -1) loadDeviceInfo()?.let { setCurrentDeviceRowId(it.rowId) }
        syncDevice(currentDeviceRowId, false)
    }

    override suspend fun loadDeviceInfo() = withContext(dispatcher) {
        deviceInitMutex.withLock {
            safeDbCall(appticsDb) {
                it.deviceDao().getDeviceInfo()
            }
        }
    }

    /**
     * Only reads the row with the given id under the init lock; nothing is written here.
     */
    override suspend fun updateDeviceInfo(id: Int) = withContext(dispatcher) {
        deviceInitMutex.withLock {
            safeDbCall(appticsDb) {
                it.deviceDao().getDeviceInfoWithRowId(id)
            }
        }
    }

    /**
     * Reads without deviceInitMutex because init already holds it, and a kotlinx Mutex is not
     * reentrant, so calling loadDeviceInfo there would suspend forever.
     */
    private suspend fun getCurrentDeviceInfoWithoutLock(): AppticsDeviceInfo? =
        safeDbCall(appticsDb) {
            it.deviceDao().getDeviceInfo()
        }

    private suspend fun insertDInfo(deviceInfo: AppticsDeviceInfo) =
        withContext(dispatcher) {
            safeDbCall(appticsDb) {
                // Called only when the table holds no device row, so this row is the only one.
                it.deviceDao().insertDeviceInfo(deviceInfo)
            }
        }

    // Collects the current device, app and screen details; the random id is generated once and kept in preferences.
    private fun buildDeviceInfo(context: Context): AppticsDeviceInfo {
        // The first call stores a new UUID, and later calls return the stored string, so uuid
        // stays the same across launches until preferences are cleared.
        val randomId = preferences.getString("randomId", null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString("randomId", it).apply()
            }
        val deviceModelName = getDeviceModelName()
        val deviceType = context.getDeviceType().name
        val appVersionCode =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val dataProcessor = getAppticsDataProcessor()
        return AppticsDeviceInfo(
            uuid = randomId,
            model = deviceModelName,
            deviceType = deviceType,
            appVersionName = context.getAppVersionName(),
            appVersionCode = appVersionCode,
            serviceProvider = context.getNetworkOperatorName(),
            timeZone = TimeZone.getDefault().id,
            ram = context.getTotalMemory(),
            rom = getTotalStorage(),
            osVersion = Build.VERSION.SDK_INT.toString(),
            screenWidth = context.resources.displayMetrics.widthPixels.toString(),
            screenHeight = context.resources.displayMetrics.heightPixels.toString(),
            appticsAppVersionId = dataProcessor.getAppVersionId(),
            appticsAppReleaseVersionId = dataProcessor.getAppReleaseVersionId(),
            appticsPlatformId = dataProcessor.getPlatformId(),
            appticsFrameworkId = dataProcessor.getFrameworkId(),
            appticsAaid = dataProcessor.getAaid(),
            appticsApid = dataProcessor.getAppId(),
            appticsMapId = dataProcessor.getMapId(),
            appticsRsaKey = dataProcessor.getRsaPublicKey()
        )
    }

    /**
     * Public so code outside syncDeviceInfo can set the cached id directly.
     */
    fun setCurrentDeviceRowId(rowId: Int) {
        currentDeviceRowId = rowId
    }

    suspend fun syncDevice(rowId: Int, isRetry: Boolean) = withContext(dispatcher) {
        // deviceSyncMutex is always taken before deviceInitMutex, and that order keeps nested
        // locking from deadlocking with init.
        deviceSyncMutex.withLock {
            updateDeviceInfo(rowId)
        }
    }

}
