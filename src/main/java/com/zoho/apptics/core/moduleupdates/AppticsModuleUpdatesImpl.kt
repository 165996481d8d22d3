/*
 * Fetches per-module configuration (rating prompt, in-app update, remote config, cross promotion
 * and tracking flags) from the Apptics update endpoint, caches it in SharedPreferences and
 * publishes it to observers. refreshUpdates checks the network, throttles repeat calls, decides
 * whether the saved flag time must be reset to 0, and sends one authenticated request for every
 * module id it collects. It then hands the result to publishResult on the main thread.
 * publishResult merges each module section into the cached JSON, writes the flags to the core
 * preferences and sets the shared flow and LiveData values. updatesMutex keeps refreshUpdates and
 * fetchUpdatesForModule from running requests at the same time, and properValuesSetStatus makes
 * sure failure results only null out values that were never published.
 */
package com.zoho.apptics.core.moduleupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.createJwt
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getLanguageCode
import com.zoho.apptics.core.isNetworkConnected
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsAuthProtocol
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.quartz.ZAQData
import com.zoho.apptics.core.user.AppticsUserChangeListener
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Takes part in user changes as an AppticsUserChangeListener, so a user switch triggers a forced
 * refresh. All mutable state below is shared between the worker coroutines and publishResult on
 * the main thread.
 */
internal class AppticsModuleUpdatesImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val appticsDeviceManager: AppticsDeviceManager,
    private val appticsAuthProtocol: AppticsAuthProtocol,
    private val appticsUserManager: AppticsUserManager,
    private val screenRecordingEventBus: ScreenRecordingEventBus,
) : AppticsModuleUpdates, AppticsUserChangeListener {

    /**
     * Wall-clock millis of the last successful refresh, used for the 15 second throttle. It stays
     * 0 until the first success, so failed requests never throttle later calls. It is only read
     * and written while updatesMutex is held.
     */
    private var lastFetchedTimeStamp: Long = 0
    /**
     * Dispatcher for refresh work and for the onUserChange coroutine. fetchUpdatesForModule uses
     * Dispatchers.IO directly instead.
     */
    private var workerDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Serialises the network sections of refreshUpdates and fetchUpdatesForModule. A second caller
     * waits rather than sending a parallel request, and in refreshUpdates it then usually hits the
     * throttle check.
     */
    private val updatesMutex = Mutex()

    /**
     * Becomes true after the first publishResult of any outcome. From then on, offline or failed
     * refreshes leave the existing values untouched instead of replacing them with null.
     */
    private val properValuesSetStatus = AtomicBoolean(false)

    /**
     * The replay of 1 keeps the latest rate-us JSON (or null) for collectors that subscribe after
     * the emit, which LiveData would do on its own.
     */
    private val rateUsResponse: MutableSharedFlow<JSONObject?> = MutableSharedFlow(replay = 1)
    /**
     * In-app update section. It is set only from publishResult on the main thread and exposed
     * through getUpdates.
     */
    private val appUpdatesResponse: MutableLiveData<JSONObject?> = MutableLiveData()
    /**
     * Remote config section, set the same way as appUpdatesResponse. No getter for it appears in
     * this class.
     */
    private val remoteConfigResponse: MutableLiveData<JSONObject?> =
        MutableLiveData()
    /**
     * Cross promotion section, likewise set only by publishResult.
     */
    private val crossPromoResponse: MutableLiveData<JSONObject?> =
        MutableLiveData()

    /**
     * Runs during construction, so the user manager holds this instance before any refresh can
     * happen.
     */
    init {
        // Passes this object to the user manager. Together with onUserChange, a user switch causes
        // a forced refresh.
        appticsUserManager.registerModuleUpdates(this)
    }

    /**
     * Returns the live, mutable instance, so callers observe every later value that publishResult
     * sets.
     */
    override fun getUpdates(): MutableLiveData<JSONObject?> {
        return appUpdatesResponse
    }

    /**
     * Starts a new coroutine that nobody can cancel. The forced flag only resets the flag time; a
     * refresh within 15 seconds of the last success is still skipped by the throttle.
     */
    override fun onUserChange() {
        CoroutineScope(workerDispatcher).launch {
            refreshUpdates(true)
        }
    }

    /**
     * Fetches a single module with flag time 0 and returns only its appupdate or remoteconfig
     * section; every other module yields null. It never publishes results or touches the cache. It
     * returns null when offline, when no device info is available, or when the request fails. It
     * shares updatesMutex with refreshUpdates, so the two never send requests at the same
     * time.
     */
    override suspend fun fetchUpdatesForModule(module: AppticsModule.Modules): JSONObject? {
        // The offline check runs before taking the mutex, so an offline call returns right away
        // without waiting on a running refresh.
        val isNetworkAvailable = context.isNetworkConnected()
        if (!isNetworkAvailable) {
            return null
        } else {
            return withContext(Dispatchers.IO) {
                updatesMutex.withLock {
                    // Leaves the whole withContext block with null. The mutex is still released,
                    // because withLock unlocks in a finally block.
                    val deviceInfo = appticsDeviceManager.syncDeviceInfo() ?: return@withContext null
                    val response =
                        appticsAuthProtocol.makeNetworkRequestWithAuth(
                            deviceInfo.rowId,
                            -1
                        ) { network: AppticsNetwork, token: String?, info: AppticsDeviceInfo, _: AppticsUserInfo? ->
                            val language: String =
                                AppticsModule.locale?.toString() ?: context.getLanguageCode()
                            val jsonBody = JSONObject().apply {
                                put("appversionid", info.appticsAppVersionId)
                                put("osversionid", info.osVersionId)
                                // Always 0 here. refreshUpdates sends the saved flag time
                                // instead.
                                put("flagtime", 0L)
                                put("apilevel", Build.VERSION.SDK_INT)
                                put("languagecode", language)
                                // Only the requested module's id is sent, wrapped in a one-element
                                // list.
                                put("moduleids", listOf((module.moduleId)))
                            }

                            val bearerToken = "Bearer $token"
                            val jwt = context.createJwt(jsonBody.toString())
                            // Read at request time, not captured up front as refreshUpdates does.
                            val currentUser = appticsUserManager.getCurrentUser()
                            return@makeNetworkRequestWithAuth network.callWith(
                                AppticsHttpService.createRequest(
                                    bearerToken,
                                    info.appticsMapId,
                                    info.appticsApid,
                                    info.deviceId,
                                    jwt,
                                    getAppticsAccountKey(),
                                    getAppticsAppId(),
                                    info.appticsFrameworkId,
                                    info.appticsAppVersionId,
                                    currentUser?.appticsOrgId,
                                ),
                                false
                            )
                        }

                    if (response.isSuccess) {
                        // Only IN_APP_UPDATE and REMOTE_CONFIG are mapped. A successful response
                        // for IN_APP_RATING or CROSS_PROMOTION still ends in the final null
                        // branch.
                        return@withContext if (module == AppticsModule.Modules.IN_APP_UPDATE && response.dataJson.has(
                                "appupdate"
                            )
                        ) {
                            response.dataJson.getJSONObject(
                                "appupdate"
                            )
                        } else if (module == AppticsModule.Modules.REMOTE_CONFIG && response.dataJson.has(
                                "remoteconfig"
                            )
                        ) {
                            response.dataJson.getJSONObject(
                                "remoteconfig"
                            )
                        } else {
                            null
                        }
                    } else {
                        return@withContext null
                    }
                }
            }
        }
    }

    /**
     * Publishes results only through publishResult, so a call that is skipped by the throttle
     * publishes nothing and leaves every observer on its previous value.
     */
    override suspend fun refreshUpdates(isForced: Boolean) {
        val isNetworkAvailable = context.isNetworkConnected()
        if (!isNetworkAvailable) {
            // Only the very first attempt publishes a failure when offline. This lets observers
            // get null and the screen recording state be restored from the saved zaqData before
            // any network result exists.
            if (!properValuesSetStatus.get()) {
                publishResult(
                    AppticsResponse.createFailure(),
                    emptyList(),
                    "",
                    0L,
                    appticsUserManager.getCurrentUser()
                )
            }
            return
        }

        withContext(workerDispatcher) {
            updatesMutex.withLock {

                // Skip fetching again within 15 seconds of the last successful fetch.
                if (lastFetchedTimeStamp == 0L || System.currentTimeMillis() - lastFetchedTimeStamp >= 15000L) {

                    // Collects every module id sent in this request. The same list is later saved
                    // as updatesFetchedFor, and the next call compares against it.
                    val moduleIds: ArrayList<Int> = ArrayList()
                    if (isForced) {
                        // A forced refresh asks for a full response by sending flag time 0. The
                        // same reset happens below when the module set, the app version or the
                        // language changed.
                        saveUpdatesFlagTime(0L)
                    }

                    // Id 4 is added on every call, whether or not any module is registered.
                    moduleIds.add(4)

                    AppticsModule.getRegisteredModuleId(AppticsModule.Modules.IN_APP_RATING)
                        ?.let { moduleIds.add(it.toInt()) }
                    AppticsModule.getRegisteredModuleId(AppticsModule.Modules.REMOTE_CONFIG)
                        ?.let { moduleIds.add(it.toInt()) }
                    AppticsModule.getRegisteredModuleId(AppticsModule.Modules.IN_APP_UPDATE)
                        ?.let { moduleIds.add(it.toInt()) }
                    AppticsModule.getRegisteredModuleId(AppticsModule.Modules.CROSS_PROMOTION)
                        ?.let { moduleIds.add(it.toInt()) }

                    // The saved value is a comma-joined list written by publishResult. Example:
                    // saved "4,7" with ids [4,7,9] gives the parts ["4","7"]. "9" is missing, so
                    // the flag time is reset. The match is exact per part, so "1" does not match
                    // "12". An empty saved string splits to [""] and resets for every id.
                    val savedFetchedFor = preferences.getString("updatesFetchedFor", "")
                    moduleIds.forEach {
                        if (savedFetchedFor?.split(",")?.contains(it.toString()) != true) {
                            saveUpdatesFlagTime(0L)
                        }
                    }

                    val savedVersion =
                        preferences.getString("updatesFetchedVersion", "")
                    // A change of app version name since the last successful publish also forces a
                    // full fetch.
                    if (savedVersion != context.getAppVersionName()) {
                        saveUpdatesFlagTime(0L)
                    }

                    // An explicit AppticsModule.locale takes priority over the device language.
                    // The same value is sent in the body and saved as updatesLang on success.
                    val language = AppticsModule.locale?.toString() ?: context.getLanguageCode()
                    val savedLanguage = preferences.getString("updatesLang", "") ?: ""
                    if (savedLanguage != language) {
                        saveUpdatesFlagTime(0L)
                    }

                    // The user is captured once, so the request's org id and the tracking status
                    // update in publishResult refer to the same user even if it changes during the
                    // call.
                    val user = appticsUserManager.getCurrentUser()

                    val deviceInfo = appticsDeviceManager.syncDeviceInfo()
                    // With no device info, no request can be built. As in the offline case, a
                    // failure is published only if nothing has been published yet.
                    if (deviceInfo == null) {
                        if (!properValuesSetStatus.get()) {
                            publishResult(
                                AppticsResponse.createFailure(),
                                emptyList(),
                                "",
                                0L,
                                user
                            )
                        }
                        return@withContext
                    }

                    // Taken before the request is sent. On success publishResult saves it as the
                    // next flag time, so the following request's flag time is the moment this one
                    // started, not when its response arrived.
                    val requestTime = System.currentTimeMillis()

                    val response =
                        appticsAuthProtocol.makeNetworkRequestWithAuth(
                            deviceInfo.rowId,
                            -1
                        ) { network: AppticsNetwork, token: String?, info: AppticsDeviceInfo, _: AppticsUserInfo? ->
                            val jsonBody = JSONObject().apply {
                                put("appversionid", info.appticsAppVersionId)
                                put("osversionid", info.osVersionId)
                                // Read inside the request lambda, after any reset above, so it is
                                // 0 whenever one of the reset conditions held.
                                put("flagtime", preferences.getLong("getUpdatesFlagTime", 0))
                                put("apilevel", Build.VERSION.SDK_INT)
                                put("languagecode", language)
                                put("moduleids", moduleIds)
                            }

                            val bearerToken = "Bearer $token"
                            val jwt = context.createJwt(jsonBody.toString())

                            return@makeNetworkRequestWithAuth network.callWith(
                                AppticsHttpService.createRequest(
                                    bearerToken,
                                    info.appticsMapId,
                                    info.appticsApid,
                                    info.deviceId,
                                    jwt,
                                    getAppticsAccountKey(),
                                    getAppticsAppId(),
                                    info.appticsFrameworkId,
                                    info.appticsAppVersionId,
                                    user?.appticsOrgId,
                                ),
                                false
                            )
                        }

                    if (response.isSuccess) {
                        // Only successes start the throttle window. A failed response is still
                        // published below and can be retried at once.
                        lastFetchedTimeStamp = System.currentTimeMillis()
                    }

                    // Runs while the mutex is still held, so publishing finishes before another
                    // refresh or single-module fetch can start.
                    publishResult(
                        response,
                        moduleIds,
                        language,
                        requestTime,
                        user
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread, where the LiveData values may be set.
     */
    suspend fun publishResult(
        response: AppticsResponse,
        moduleIds: List<Int>,
        language: String,
        fetchTime: Long,
        currentUser: AppticsUserInfo?
    ) = withContext(Dispatchers.Main) {
        // Every read and write of the LiveData values below happens inside this block on the main
        // dispatcher.
        DebugLogger.logDebug("AppticsModuleUpdate: publishing results")
        if (response.isSuccess) {

            DebugLogger.logDebug("AppticsModuleUpdate: publishing success response from network")

            // Null on the first successful fetch. In that case the full response is stored as-is,
            // and the module merges below are skipped because they need an existing cache.
            val defaultResponse = preferences.getString("updatesInfo", null)?.let {
                JSONObject(it)
            }

            if (defaultResponse == null) {
                preferences.edit().putString(
                    "updatesInfo",
                    response.dataJson.toString()
                ).apply()
            }

            // The saved flag time, module list, language and version are the values that
            // refreshUpdates compares against on the next call.
            saveUpdatesFlagTime(fetchTime)
            preferences.edit()
                .putString("updatesFetchedFor", moduleIds.joinToString(separator = ","))
                .putString("updatesLang", language)
                .putString("updatesFetchedVersion", context.getAppVersionName())
                .apply()

            // The timezone and tracking flags go to AppticsCoreGraph.corePreference rather than to
            // this class's preferences. Keys missing from the response leave the earlier stored
            // values unchanged.
            if (response.dataJson.has("timezone")) {
                val timezone = response.dataJson.getString("timezone")
                timezone?.let {
                    AppticsCoreGraph.corePreference.edit().putString("timezone_pref", it).apply()
                }
            }

            if (response.dataJson.has("versionarchivestatus")) {
                AppticsCoreGraph.corePreference.edit()
                    .putBoolean(
                        "is_version_archived", response.dataJson.getBoolean(
                            "versionarchivestatus"
                        )
                    ).apply()
            }

            if (response.dataJson.has("errortracking")) {
                AppticsCoreGraph.corePreference.edit()
                    .putBoolean(
                        "error_tracking_status",
                        response.dataJson.getBoolean("errortracking")
                    ).apply()
            }

            if (response.dataJson.has("customergrouptracking")) {
                val isCustomerTrackingEnabled = response.dataJson.getBoolean("customergrouptracking")
                // Runs on IO in its own scope, so the main-thread publish does not wait for the
                // user manager to store the status.
                CoroutineScope(Dispatchers.IO).launch {
                    appticsUserManager.addOrgTrackingStatus(
                        isCustomerTrackingEnabled,
                        currentUser
                    )
                }
            }

            if (response.dataJson.has("engagementtracking")) {
                AppticsCoreGraph.corePreference.edit()
                    .putBoolean(
                        "engagement_tracking_status",
                        response.dataJson.getBoolean("engagementtracking")
                    ).apply()
            }

            // Screen recording is set up only when quartzenabled is present and true. In every
            // other case the saved zaqData is removed, so a later offline start does not restore
            // recording.
            if (response.dataJson.has("quartzenabled") && response.dataJson.getBoolean("quartzenabled")) {
                // If any of the three quartz strings is missing, getString throws. The catch then
                // swallows it, and neither the zaqData save nor the recording start happens.
                try {
                    val workspaceId = response.dataJson.getString("quartzworkspace")
                    val departmentId = response.dataJson.getString("quartzdepartment")
                    val domain = response.dataJson.getString("quartzdomain")

                    val zaqData = ZAQData(workspaceId, departmentId, domain)
                    zaqData.setSingleAppRecordingState(AppticsModule.singleAppRecordingState)
                    val prefs = preferences.edit()
                    prefs.putString("zaqData", zaqData.toJson())
                    prefs.apply()
                    screenRecordingEventBus.initScreenRecording(zaqData)
                } catch (t: Throwable) {

                }
            } else {
                val prefs = preferences.edit()
                prefs.remove("zaqData")
                prefs.apply()
            }

            // Each module section follows the same order: use the fresh section and merge it into
            // the cache; if it is absent, fall back to the cached section; otherwise publish null.
            if (response.dataJson.has(AppticsModule.Modules.IN_APP_RATING.key)) {
                DebugLogger.logDebug("AppticsModuleUpdate: rateus key available in response")
                val rateUsJson: JSONObject =
                    response.dataJson.getJSONObject(AppticsModule.Modules.IN_APP_RATING.key)
                DebugLogger.logDebug("AppticsModuleUpdate: $rateUsJson")
                // tryEmit never suspends, which allows it to run in this main-thread block. Its
                // Boolean result is only logged.
                DebugLogger.logDebug("AppticsModuleUpdate: Tried emitting rateus json with result, ${rateUsResponse.tryEmit(rateUsJson)}")
                // When defaultResponse was null, the full response has already been stored, so no
                // merge is needed.
                if (defaultResponse != null) {
                    replaceModuleJson(
                        defaultResponse,
                        AppticsModule.Modules.IN_APP_RATING,
                        rateUsJson
                    )
                }
            } else {
                DebugLogger.logDebug("AppticsModuleUpdate: rateus key not found in response")
                if (defaultResponse?.has(AppticsModule.Modules.IN_APP_RATING.key) == true) {
                    DebugLogger.logDebug("AppticsModuleUpdate: rateus key is available in cached response")
                    DebugLogger.logDebug(
                        "AppticsModuleUpdate: " +
                                "Tried emitting rateus json with result, ${
                                    rateUsResponse.tryEmit(
                                        defaultResponse.getJSONObject(
                                            AppticsModule.Modules.IN_APP_RATING.key
                                        )
                                    )
                                }"
                    )
                } else {
                    DebugLogger.logDebug("AppticsModuleUpdate: Emitting null")
                    DebugLogger.logDebug(
                        "AppticsModuleUpdate: Tried emitting rateus json with result, ${
                            rateUsResponse.tryEmit(
                                null
                            )
                        }"
                    )
                }
            }

            if (response.dataJson.has(AppticsModule.Modules.IN_APP_UPDATE.key)) {
                val updatesJson: JSONObject =
                    response.dataJson.getJSONObject(AppticsModule.Modules.IN_APP_UPDATE.key)
                appUpdatesResponse.value = updatesJson
                if (defaultResponse != null) {
                    replaceModuleJson(
                        defaultResponse,
                        AppticsModule.Modules.IN_APP_UPDATE,
                        updatesJson
                    )
                }
            } else {
                if (defaultResponse?.has(AppticsModule.Modules.IN_APP_UPDATE.key) == true) {
                    appUpdatesResponse.value =
                        defaultResponse.getJSONObject(AppticsModule.Modules.IN_APP_UPDATE.key)
                } else {
                    appUpdatesResponse.value = null
                }
            }

            if (response.dataJson.has(AppticsModule.Modules.REMOTE_CONFIG.key)) {
                val rcJson = response.dataJson.getJSONObject(
                    AppticsModule.Modules.REMOTE_CONFIG.key
                )
                remoteConfigResponse.value = rcJson
                if (defaultResponse != null) {
                    replaceModuleJson(
                        defaultResponse,
                        AppticsModule.Modules.REMOTE_CONFIG,
                        rcJson
                    )
                }
            } else {
                if (defaultResponse?.has(AppticsModule.Modules.REMOTE_CONFIG.key) == true) {
                    remoteConfigResponse.value =
                        defaultResponse.getJSONObject(AppticsModule.Modules.REMOTE_CONFIG.key)
                } else {
                    remoteConfigResponse.value = null
                }
            }

            if (response.dataJson.has(AppticsModule.Modules.CROSS_PROMOTION.key)) {
                val crossPromoJson = response.dataJson.getJSONObject(
                    AppticsModule.Modules.CROSS_PROMOTION.key
                )
                crossPromoResponse.value = crossPromoJson
                if (defaultResponse != null) {
                    replaceModuleJson(
                        defaultResponse,
                        AppticsModule.Modules.CROSS_PROMOTION,
                        crossPromoJson
                    )
                }
            } else {
                // The cache lookup here uses the literal "crosspromo" instead of
                // CROSS_PROMOTION.key.
                if (defaultResponse?.has("crosspromo") == true) {
                    crossPromoResponse.value =
                        defaultResponse.getJSONObject("crosspromo")
                } else {
                    crossPromoResponse.value = null
                }
            }

            // Writes back the cache merged above. Only the four module sections are replaced; any
            // other top-level keys in the cache keep their values from the first stored response.
            if (defaultResponse != null) {
                preferences.edit().putString(
                    "updatesInfo",
                    defaultResponse.toString()
                ).apply()
            }

        } else {
            // Failures reach this branch only before the first publish. They null out every module
            // value and restart screen recording from the zaqData saved by an earlier successful
            // run, if there is one.
            if (!properValuesSetStatus.get()) {
                DebugLogger.logDebug("AppticsModuleUpdate: Emitting null")
                rateUsResponse.tryEmit(null)
                appUpdatesResponse.value = null
                remoteConfigResponse.value = null
                crossPromoResponse.value = null
                try {
                    val zaqString = preferences.getString("zaqData", null)
                    if (zaqString != null) {
                        // Parse failures are caught below, so a corrupt zaqData string simply
                        // skips the recording start.
                        val zaqData = ZAQData.fromJson(zaqString)
                        if (zaqData != null) {
                            zaqData.setSingleAppRecordingState(AppticsModule.singleAppRecordingState)
                            screenRecordingEventBus.initScreenRecording(zaqData)
                        }
                    }
                } catch (t: Throwable) {

                }
            }
        }

        // Set after both success and failure, so every later failure, offline call or missing
        // device info keeps the values already published.
        properValuesSetStatus.set(true)
    }

    /**
     * Uses apply(), so the write to disk happens in the background. Reads from the same
     * SharedPreferences instance right afterwards already return the new value.
     */
    fun saveUpdatesFlagTime(lastFetchedTime: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", lastFetchedTime).apply()
    }

    /**
     * Changes json in place and returns nothing. Callers then persist the changed object
     * themselves, as publishResult does at the end of a successful publish.
     */
    fun replaceModuleJson(
        json: JSONObject,
        modules: AppticsModule.Modules,
        moduleJson: JSONObject
    ) {
        json.remove(modules.key)
        json.put(modules.key, moduleJson)
    }
}
