/*
 * Decides whether and how to prompt the user about an app update. It reads a JSON config from the
 * app update module and keeps its state in the module's shared preferences.
 * checkAndShowVersionAlert handles one emission of the module's live data and falls back to the
 * stored response when that emission is null. It then runs a fixed chain of gates (installer, show
 * conditions, version reset, ignore, reminder, old-device adjustment) before showing a custom
 * fragment, a native fragment, a plain dialog or a Play in-app update flow.
 * getUpdateDataIfAllConditionsSatisfied runs the same chain without an activity and returns a map
 * instead of showing anything. Outcomes of Play flows come back through handleActivityResult and
 * the install listener, which write the remind-later and ignore preferences that the next check
 * reads.
 */
package com.zoho.apptics.appupdates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.apptics.DebugLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Process-wide singleton, so every field below is shared by all callers. The preference keys it
 * reads and writes (isUpdateIgnored, updateLastShownDate, remindMeLaterClicks, versionToUpdate,
 * updateCheckedVersion, lastNetworkResponse) carry state from one check to the next.
 */
object AppticsInAppUpdates {
    /**
     * Source of the update config, preferences, install source, app and SDK versions, and the Play
     * update manager. Every method reaches it either directly or through getAppUpdateModule.
     */
    private var appUpdateModule: AppUpdateModule = AppUpdateModuleImpl

    private var callbackDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Cleared at the start of each checkAndShowVersionAlert. While it is null, notifyCompletion
     * does nothing.
     */
    private var onCompleteListener: OnCompleteListener? = null

    /**
     * Run by openStore when launching any store intent throws. It defaults to a no-op.
     */
    private var onStoreRedirectionFailure: () -> Unit = {}

    /**
     * While this is false, which is the default, shouldSkipForInstaller returns false for every
     * installer.
     */
    private var disableIfNotInstalledFromPlayStore: Boolean = false

    /**
     * Receives every raw install status from onInstallStatusChanged. While it is set, a finished
     * flexible download is not installed automatically.
     */
    private var googleInstallStatusListener: ((Int) -> Unit)? = null

    /**
     * Default action on DOWNLOADED: install the downloaded flexible update at once.
     */
    private var onFlexibleUpdateDownloaded: () -> Unit = { completeFlexibleUpdate() }

    /**
     * A single listener instance that onFlexibleUpdateInfo registers with the update manager
     * before a flexible flow starts. It routes install states to onInstallStatusChanged.
     */
    private val flexibleUpdateInstallListener = InstallStateUpdatedListener { onInstallStatusChanged(it) }

    /**
     * Suspends until the module's await returns and passes its result through unchanged.
     */
    suspend fun checkForUpdate(): Any? = getAppUpdateModule().await()

    /**
     * Reads the config once and returns parsed data only when hasupdate is true. Unlike the other
     * entry points, it neither stores the response nor reads or writes any preference.
     */
    suspend fun coldCheckForUpdate(): AppticsAppUpdateAlertData? {
        val response = getAppUpdateModule().fetchUpdateJSON() as JSONObject?
        if (response != null && response.optBoolean("hasupdate")) {
            return parseAlertData(response)
        }
        DebugLogger.logDebug(
            "AppticsAppUpdate - The app update alert data is currently unavailable."
        )
        return null
    }

    /**
     * Main UI entry point. The observer handles only the first emission it receives and then
     * removes itself, so each call reacts once.
     */
    fun checkAndShowVersionAlert(activity: DocumentListActivity) {
        onCompleteListener = null
        // Installer package name, read once before observing and later passed to
        // shouldSkipForInstaller.
        val appinfo = appUpdateModule.getInstallSource()
        val obs = object : Observer<JSONObject?> {
            override fun onChanged(value: JSONObject?) {
                // Removing the observer first keeps a later emission from running this whole flow
                // a second time.
                appUpdateModule.getUpdateLiveData().removeObserver(this)
                // This is true when a stored response exists and its text differs from a non-null
                // emitted value. A changed config clears the reminder and ignore state before
                // anything else is read.
                val fromCache = getCachedNetworkResponse()?.let { str ->
                    value != null && str != value.toString()
                } ?: false
                if (fromCache == true) {
                    resetReminderAndIgnoreClicks()
                }
                // A fresh value is stored for later offline use and flagged as not cached. With a
                // null value, the stored response is parsed instead and flagged as cached. That
                // flag later makes shouldShowAlert refuse every option except "3".
                val (netWorkValue, isCache) = if (value != null) {
                    storeAppUpdateResponse(value)
                    value to false
                } else {
                    val cachedResponse = getCachedNetworkResponse()
                    DebugLogger.logDebug(
                        "AppticsAppUpdate - App update data is fetched from the local cache."
                    )
                    if (cachedResponse != null) JSONObject(cachedResponse) to true else null to false
                }
                // Neither the network nor the cache produced a response, so the flow ends here.
                if (netWorkValue == null) {
                    notifyCompletion()
                    DebugLogger.logDebug(
                        "AppticsAppUpdate - The app update alert data is currently unavailable."
                    )
                    return
                }
                // Parsed here only to read option and the fields used by the non-supported dialog.
                // When hasupdate is true, the response is parsed again below into separate data.
                val nonSupportedUpdateData = parseAlertData(netWorkValue)
                if (nonSupportedUpdateData.option == "0") {
                    DebugLogger.logDebug("AppticsAppUpdate - \"Do Nothing\" option is configured.")
                } else if (netWorkValue.optBoolean("hasupdate") == false) {
                    // hasupdate false means there is no newer build for this version. Only options
                    // "4" and "5" still show a dialog, and the data is cached first so that the
                    // dialog's callbacks can read it.
                    if (nonSupportedUpdateData.option == "4" || nonSupportedUpdateData.option == "5") {
                        getAppUpdateModule().setUpdateDataCached(nonSupportedUpdateData)
                        showNonSupportedAlert(activity, nonSupportedUpdateData)
                    } else {
                        DebugLogger.logDebug(
                            "AppticsAppUpdate - An update is not available for this app version."
                        )
                        notifyCompletion()
                    }
                } else {
                    val updateAlertData = parseAlertData(netWorkValue)
                    // Cached in the module so that handleActivityResult and onInstallStatusChanged
                    // can later read the update id and option.
                    getAppUpdateModule().setUpdateDataCached(updateAlertData)
                    if (shouldSkipForInstaller(appinfo, updateAlertData)){
                        DebugLogger.logDebug(
                            "AppticsAppUpdate - The app was not installed from the Play Store.")
                    }
                    else if (!(shouldShowAlert(updateAlertData, activity, isCache))) {
                        DebugLogger.logDebug(
                            "AppticsAppUpdate - Verify conditions based on options and alert type."
                        )
                    } else {
                        val prevVersion = appUpdateModule.getSharedPreferences()
                            .getString("updateCheckedVersion", "") ?: ""
                        // Stops when a checked version is stored, it differs from the running app
                        // version, and the data came from the cache. This runs before
                        // resetPreferencesIfVersionChanged, so the ignore and reminder state is
                        // left untouched. Example: stored "1.0", running "1.1", no network value,
                        // so nothing is shown.
                        if (prevVersion != "" && prevVersion != appUpdateModule.getAppVersion() && isCache == true
                        ) {
                            DebugLogger.logDebug("AppticsAppUpdate - force update skipped.")
                            return
                        }
                        // Runs before isUpdateIgnored, so an ignore recorded under an older app
                        // version is cleared before it is read.
                        resetPreferencesIfVersionChanged()
                        if (isUpdateIgnored(updateAlertData)) {
                            DebugLogger.logDebug(
                                "AppticsAppUpdate - Previously, the app update was ignored."
                            )
                        } else {
                            // Records the offered version. On the next check, isUpdateIgnored
                            // compares against it, so a later ignore applies to this version.
                            storeVersionToUpdate(updateAlertData)
                            DebugLogger.logDebug(
                                "AppticsAppUpdate - Updated the preference in the current version of the app."
                            )
                            if (isReminderPending(updateAlertData)) {
                                DebugLogger.logDebug(
                                    "AppticsAppUpdate - Reminder for ${updateAlertData.reminderDays} days has not been completed yet."
                                )
                                return
                            }
                            // This call can change alertType in place, so the branch choice below
                            // has to come after it.
                            adjustAlertTypeForOldDevices(updateAlertData)
                            (updateAlertData.alertType == 1 || updateAlertData.alertType == 2 && updateAlertData.option == "3").let {
                                // Because && binds tighter than ||, "it" means alertType 1, or
                                // alertType 2 with option "3". Example: alertType 2 with option
                                // "1" is false and falls through to the Play flexible flow below.
                                if (it) {
                                    try {
                                        if (updateAlertData.alertType == 2 && updateAlertData.option == "3") {
                                            // A forced Play update does not use the custom
                                            // fragment. The immediate flow starts only when Play
                                            // reports availability 2 and allows the immediate
                                            // type; otherwise nothing is shown.
                                            appUpdateModule.updateManager.appUpdateInfo.addOnCompleteListener { task ->
                                                if (task.isSuccessful) {
                                                    val update = task.result
                                                    if (update != null && update.updateAvailability() == 2 &&
                                                        update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                                                    ) {
                                                        onImmediateUpdateInfo(activity, task)
                                                    }
                                                } else {
                                                    DebugLogger.logDebug(
                                                        "AppticsAppUpdate - The update information task has failed."
                                                    )
                                                }
                                            }
                                        } else {
                                            showVersionAlertFragment(activity, updateAlertData)
                                        }
                                    } catch (e: Exception) {
                                        // Any exception while asking Play or adding the fragment
                                        // ends the flow here instead of escaping the observer.
                                        DebugLogger.logErrorMessage("AppticsAppUpdate: \n ${e.stackTraceToString()}")
                                        notifyCompletion()
                                    }
                                } else {
                                    // alertType 2 hands the prompt to Play: option "1" starts the
                                    // flexible flow and option "2" the immediate one. Any other
                                    // option does nothing here.
                                    if (updateAlertData.alertType == 2) {
                                        if(updateAlertData.option == "1")
                                        startFlexibleUpdate(activity)
                                        else if(updateAlertData.option == "2")
                                        startImmediateUpdate(activity)
                                    } else {
                                        // Every other alertType, including the -1 from
                                        // parseAlertData, shows the native fragment. An existing
                                        // fragment with this tag means one is already attached, so
                                        // no second copy is added.
                                        if (activity.getSupportFragmentManager()
                                                .findFragmentByTag("appupdatealertnative") != null
                                        ) {
                                            DebugLogger.logDebug(
                                                "AppticsAppUpdate - The SupportFragmentManager is null."
                                            )
                                            return
                                        } else {
                                            AppticsNativeAlertFragment().apply {
                                                arguments = Bundle().apply {
                                                    putParcelable(
                                                        "updateData",
                                                        updateAlertData
                                                    )
                                                }
                                            }.show(
                                                activity.getSupportFragmentManager(),
                                                "appupdatealertnative"
                                            )
                                            sendStatistics(
                                                updateAlertData.updateId,
                                                AppticsInAppUpdateStats.IMPRESSION
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Observation is bound to the activity's lifecycle. Values are delivered only while the
        // activity is at least started, and the observer is dropped when the activity is
        // destroyed.
        appUpdateModule.getUpdateLiveData().observe(activity, obs)
    }

    /**
     * Builds alert data from the config. updateid, latestversion and option are required:
     * getString throws JSONException when any of them is missing. Fields from popupinfo and
     * updatedetails fall back to "", "0" or 0. The button text is a non-blank updatenow, else a
     * non-blank installlater, else "". alertType comes from updatedetails.popuptype only for
     * options "1", "2" and "3" when updatedetails is present; otherwise it is -1, so option "4"
     * always yields -1.
     */
    fun parseAlertData(it: JSONObject): AppticsAppUpdateAlertData {

        val popupInfo = it.optJSONObject("popupinfo")
        val updateDetails = it.optJSONObject("updatedetails")
        return AppticsAppUpdateAlertData(
            updateId = it.getString("updateid"),
            currentVersion = it.getString("latestversion"),
            featureTitle = popupInfo?.optString("title") ?: "",
            features = popupInfo?.optString("description") ?: "",
            remindMeLaterText = popupInfo?.optString("remindmelater") ?: "",
            updateNowText = if (popupInfo?.optString("updatenow") != null && popupInfo
                    .optString("updatenow").isNotBlank()
            ) popupInfo!!.optString("updatenow") ?: "" else if (popupInfo?.optString("installlater") != null && popupInfo.optString(
                    "installlater"
                ).isNotBlank()
            ) popupInfo!!.optString("installlater") ?: "" else "",
            neverAgainText = popupInfo?.optString("ignore") ?: "",
            option = it.getString("option"),
            reminderDays = updateDetails?.optString("reminder") ?: "0",
            forceInDays = updateDetails?.optInt("toforce") ?: 0,
            alertType = if ((it.getString("option") == "1" || it.getString("option") == "2" || it.getString(
                    "option"
                ) == "3") && updateDetails != null
            ) updateDetails.optInt("popuptype") else -1,
            customStoreUrl = updateDetails?.optString("storeurl") ?: "",
        )
    }

    /**
     * Headless variant of checkAndShowVersionAlert that returns a map for another UI layer to
     * render. It awaits the JSON once, always stores it, never falls back to the cache, and passes
     * isCache false. Supported updates go through toAnalyticsMap with category 1, and
     * non-supported alerts get a shorter map with category 2. Every other outcome returns null.
     */
    suspend fun getUpdateDataIfAllConditionsSatisfied(): Map<String, Any>? {
        // No activity is available on this path.
        val activity: Activity? = null
        return (getAppUpdateModule().awaitJSONObject() as JSONObject?)?.let {
            // The response is non-null here. Any stored text that differs from it counts as a
            // changed config, so the reminder and ignore state is cleared before the new text is
            // stored.
            val fromCache = getCachedNetworkResponse()?.let { str ->
                str != it.toString()
            } ?: false
            if (fromCache) {
                resetReminderAndIgnoreClicks()
            }
            storeAppUpdateResponse(it)
            val nonSupportedUpdateData = parseAlertData(it)
            // Option "0" produces no map at all.
            return@let if (nonSupportedUpdateData.option == "0") {
                null
            } else if (it.optBoolean("hasupdate") == false) {
                if (nonSupportedUpdateData.option == "4" || nonSupportedUpdateData.option == "5" || nonSupportedUpdateData.option == "0") {
                    getAppUpdateModule().setUpdateDataCached(nonSupportedUpdateData)
                    DebugLogger.logDebug(
                        "AppticsAppUpdate - Convert non-supported alert data for Flutter."
                    )
                    DebugLogger.logDebug(
                        "AppticsAppUpdate - AppticsAppUpdateAlertData: $nonSupportedUpdateData"
                    )
                    // Here alertType comes from option rather than popuptype: "4" gives 2, "5"
                    // gives 1, and anything else gives 0.
                    mapOf(
                        "title" to nonSupportedUpdateData.featureTitle,
                        "description" to nonSupportedUpdateData.features,
                        "continueBtTxt" to nonSupportedUpdateData.updateNowText,
                        "alertType" to if (nonSupportedUpdateData.option == "4") 2 else if (nonSupportedUpdateData.option == "5") 1 else 0,
                        "updateId" to nonSupportedUpdateData.updateId,
                        "category" to 2,
                    )
                } else {
                    null
                }
            } else {
                val updateAlertData = parseAlertData(it)
                getAppUpdateModule().setUpdateDataCached(updateAlertData)
                // Same installer gate as the UI path, except that the install source is read at
                // this point rather than before the fetch.
                if (shouldSkipForInstaller(appUpdateModule.getInstallSource(),updateAlertData))
                {
                    null
                }
                else if (!(shouldShowAlert(
                        updateAlertData, activity, false
                    ))
                ) {
                    DebugLogger.logDebug(
                        "AppticsAppUpdate - Verify conditions based on options and alert type."
                    )
                    null
                } else {
                    resetPreferencesIfVersionChanged()
                    if (isUpdateIgnored(updateAlertData)) {
                        DebugLogger.logDebug(
                            "AppticsAppUpdate - Previously, the app update was ignored."
                        )
                        null
                    } else {
                        storeVersionToUpdate(updateAlertData)
                        DebugLogger.logDebug(
                            "AppticsAppUpdate - Updated the preference in the current version of the app."
                        )
                        if (isReminderPending(updateAlertData)) {
                            DebugLogger.logDebug(
                                "AppticsAppUpdate - Reminder for ${updateAlertData.reminderDays} days has not been completed yet."
                            )
                            null
                        } else {
                            adjustAlertTypeForOldDevices(updateAlertData)
                            // alertType 1 or 0 is returned as a map for the caller to render.
                            if (updateAlertData.alertType == 1 || updateAlertData.alertType == 0) {
                                toAnalyticsMap(updateAlertData)
                            } else if (updateAlertData.alertType == 2 && updateAlertData.option == "3") {
                                // A forced Play update is returned only when
                                // checkForForceUpdateAvailability gets update info back. Otherwise
                                // the let yields null.
                                checkForForceUpdateAvailability()?.let {
                                    toAnalyticsMap(updateAlertData)
                                }
                            } else {
                                if (updateAlertData.alertType == 2) {
                                   if(updateAlertData.option == "1") 
                                    startFlexibleUpdate(activity ?: return null)
                                    else if(updateAlertData.option == "2")
                                        startImmediateUpdate(activity ?: return null)
                                }
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the Play update-info task into a suspending call. It resumes with the info only when
     * the availability code equals 2 and the immediate type is allowed. A failed task, any other
     * availability, or an exception while adding the listener each resume it with null.
     */
    private suspend fun checkForForceUpdateAvailability(): AppUpdateInfo? {
        return suspendCancellableCoroutine<AppUpdateInfo?> { continuation ->
            try {
                appUpdateModule.updateManager.appUpdateInfo.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val update = task.result
                        if (update != null && update.updateAvailability() == 2 &&
                            update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                        ) {
                            continuation.resume(task.result)
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        continuation.resume(null)
                    }
                }
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Handles the outcomes of flows launched with request code 500 (immediate, from
     * onImmediateUpdateInfo) and 501 (flexible, from onFlexibleUpdateInfo). The host activity has
     * to pass its results here for this to run. Any other request code is only logged.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        DebugLogger.logDebug(
            "AppticsAppUpdate - Do on ActivityResult:-> requestCode: ${requestCode}  and resultCode: ${resultCode}"
        )
        if (requestCode ==  500) {
            val updateData = getAppUpdateModule().getUpdateDataCached()
            if (updateData != null) {
                // Cancelling the immediate flow counts as remind-me-later only for option "2". For
                // any other option, such as "3", nothing is recorded and completion is not
                // signalled.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (updateData.option == "2") {
                        recordRemindMeLater()
                        sendStatistics(
                            updateData.updateId, AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                        )
                        notifyCompletion()
                    }
                }
            }
        } else if (requestCode == 501) {
            // A flexible flow the user accepted signals completion. Installation then continues
            // through the registered install listener.
            if (resultCode == Activity.RESULT_OK) {
                DebugLogger.logDebug(
                    "AppticsAppUpdate - Activity.RESULT_OK is equal to request code."
                )
                notifyCompletion()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                DebugLogger.logDebug(
                    "AppticsAppUpdate - Activity.RESULT_CANCELED is equal to request code."
                )
                // A cancelled flexible flow counts as remind-me-later for any option, as long as
                // cached data exists. Today's date is stored, so a check run within reminderDays
                // is then held back by isReminderPending.
                val updateData = getAppUpdateModule().getUpdateDataCached()
                if (updateData != null) {
                    recordRemindMeLater()
                    sendStatistics(
                        updateData.updateId, AppticsInAppUpdateStats.REMIND_LATER_CLICKED
                    )
                    notifyCompletion()
                }
            }
        }
    }

    /**
     * Asks the Play update manager to install a flexible update that has finished downloading.
     */
    fun completeFlexibleUpdate() {
        appUpdateModule.updateManager.completeUpdate()
    }

    /**
     * Returns true only when an earlier ignore is stored, the version saved by
     * storeVersionToUpdate equals this data's currentVersion, and the option is neither "2" nor
     * "3". A newer latest version, or one of those two options, shows the alert again despite the
     * flag. A true result also signals completion.
     */
    fun isUpdateIgnored(data: AppticsAppUpdateAlertData): Boolean {
        return if (appUpdateModule.getSharedPreferences().getBoolean("isUpdateIgnored", false)) {
            val versionToUpdate =
                appUpdateModule.getSharedPreferences().getString("versionToUpdate", "")
                    ?: ""

            val canShowReleaseNotes =
                versionToUpdate == data.currentVersion && (data.option != "3" && data.option != "2")
            if (canShowReleaseNotes) {
                notifyCompletion()
                return true
            }
            false
        } else {
            false
        }
    }

    /**
     * Requests update info asynchronously. The task result is handled in onFlexibleUpdateInfo once
     * it completes.
     */
    fun startFlexibleUpdate(activity: Activity) {
        val appupdateinfo = appUpdateModule.updateManager.appUpdateInfo
        DebugLogger.logDebug("AppticsAppUpdate - Enter into Flexible update flow.")
        appupdateinfo.addOnCompleteListener { onFlexibleUpdateInfo(activity, it) }
    }

    /**
     * Requests update info asynchronously. The task result is handled in onImmediateUpdateInfo
     * once it completes.
     */
    fun startImmediateUpdate(activity: Activity) {
        val appupdateinfo = appUpdateModule.updateManager.appUpdateInfo
        DebugLogger.logDebug("AppticsAppUpdate - Enter into Immediate update flow.")
        appupdateinfo.addOnCompleteListener { onImmediateUpdateInfo(activity, it) }
    }

    /**
     * After this is stored, showNonSupportedAlert only signals completion. No method in this
     * object sets the flag back to false.
     */
    fun setNonSupportedAlertCancelled() {
        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putBoolean("nonSupportedUpdateAlertCancelled", true)
            .apply()
    }

    /**
     * Set when a Play flow is cancelled. resetPreferencesIfVersionChanged and
     * resetReminderAndIgnoreClicks set it back to false.
     */
    fun markUpdateIgnored() {
        DebugLogger.logDebug("AppticsAppUpdate - The update marked is being ignored.")
        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putBoolean("isUpdateIgnored", true)
            .apply()
    }

    /**
     * Returns true only when the installer check is enabled, the installer is not the Play Store
     * package, and no custom store URL is configured. A custom URL lets any install source see the
     * alert. Returning true also signals completion.
     */
    fun shouldSkipForInstaller(installer: String?,data: AppticsAppUpdateAlertData): Boolean {
        if (!disableIfNotInstalledFromPlayStore || installer == "com.android.vending" || data.customStoreUrl.length > 0)
        {
            return false
        }
        notifyCompletion()
        return true
    }

    /**
     * A configured custom URL takes priority. Otherwise the URI is chosen from the installer
     * package: the Play Store package gets a web URL and unknown installers get a market: URI. If
     * no activity handles the chosen URI, one retry uses the market: URI. If that retry also
     * throws, or any other exception occurs, onStoreRedirectionFailure runs.
     */
    fun openStore(activity: FragmentActivity, updateData: AppticsAppUpdateAlertData) {
        try {
            if(updateData.customStoreUrl.length > 0)
            {
                val url = updateData.customStoreUrl
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                DebugLogger.logDebug("AppticsAppUpdate - Open using a custom store URL. $url")
            }
            else {
                val appinfo = appUpdateModule.getInstallSource()
                val appPackageName = activity.packageName
                // Each known installer package is mapped to its own store's URI scheme with this
                // app's package name appended.
                val marketUri = when (appinfo) {
                    "com.amazon.venezia" -> "amzn://apps/android?p=$appPackageName"
                    "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> "samsungapps://ProductDetail/$appPackageName"
                    "com.android.vending" -> "https://play.google.com/store/apps/details?id=$appPackageName"
                    else -> "market://details?id=$appPackageName"
                }
                DebugLogger.logDebug("AppticsAppUpdate - Market URI: $marketUri")

                try {
                    // NEW_TASK starts the store in a separate task rather than on this app's back
                    // stack, which the other two flags also act on.
                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    DebugLogger.logErrorMessage("AppticsAppUpdate: \n ${e.stackTraceToString()}")
                    // Thrown from inside this catch block, a failure of the fallback reaches the
                    // outer catch and the failure callback.
                    val marketFallbackIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                    activity.startActivity(marketFallbackIntent)
                    DebugLogger.logDebug("AppticsAppUpdate - Backup Intent started.")
                }
            }
        } catch (e: Exception) {
            DebugLogger.logErrorMessage("AppticsAppUpdate: \n ${e.stackTraceToString()}")
            onStoreRedirectionFailure.invoke()
            DebugLogger.logDebug(
                "The callback invoked on store redirection has failed."
            )
        }
    }

    /**
     * Compares the stored checked version with the running app version. On the first run (stored
     * "") or after an app upgrade, it clears the ignore flag and the last-shown date and stores
     * the current version. remindMeLaterClicks is left unchanged here.
     */
    fun resetPreferencesIfVersionChanged() {

        val prevVersion = appUpdateModule.getSharedPreferences()
            .getString("updateCheckedVersion", "")

        if (prevVersion == null || prevVersion != appUpdateModule.getAppVersion()) {
            val updateBuilder = appUpdateModule.getSharedPreferences().edit()
                .putBoolean("isUpdateIgnored", false)
                .putString("updateLastShownDate", "")
                .putString("updateCheckedVersion", appUpdateModule.getAppVersion())


            updateBuilder.apply()
            DebugLogger.logDebug(
                "AppticsAppUpdate - If the app version has been updated, reset preferences accordingly."
            )
        }
    }

    /**
     * Called when the config text changes. Unlike resetPreferencesIfVersionChanged, it also sets
     * the remind-me-later count to zero.
     */
    fun resetReminderAndIgnoreClicks() {
        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putBoolean("isUpdateIgnored", false)
            .putString("updateLastShownDate", "")
            .putInt("remindMeLaterClicks", 0)
            .apply()
        DebugLogger.logDebug("AppticsAppUpdate - Reset the reminder and ignore click.")
    }

    /**
     * Pending means fewer whole days than reminderDays have passed since the last remind-me-later,
     * and the option is not "3". Example: a date stored two days ago with reminderDays "3" gives
     * diff 2, which is less than 3, so completion is signalled and true is returned. An
     * unparseable date or a non-numeric reminderDays is logged and treated as not pending.
     */
    fun isReminderPending(data: AppticsAppUpdateAlertData): Boolean {
        val lastDisplayedDate: String =
            appUpdateModule.getSharedPreferences().getString("updateLastShownDate", "") ?: ""
        runCatching {
            if (lastDisplayedDate.isNotEmpty()) {
                // Today is formatted and parsed back in the same pattern, so both dates sit at
                // midnight and differ by whole days.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val currentDate = dateFormat.format(Date())
                val cdate = dateFormat.parse(currentDate)
                val ldate = dateFormat.parse(lastDisplayedDate)
                if (cdate != null && ldate != null) {
                    // One day is 24*60*60*1000 = 86,400,000 ms, so integer division turns the
                    // millisecond gap into a day count.
                    val diff = ((cdate.time - ldate.time) / (24 * 60 * 60 * 1000)).toInt()
                    if (diff < data.reminderDays.toInt() && data.option != "3") {
                        notifyCompletion()
                        // runCatching is inline, so this return leaves isReminderPending itself
                        // rather than only the lambda.
                        return true
                    }
                }
            }
        }.onFailure { e  ->
            DebugLogger.logErrorMessage("AppticsAppUpdate:\n${e.stackTraceToString()}")
        }

        val remindMeCounts = appUpdateModule.getSharedPreferences().getInt("remindMeLaterClicks", 0)
        // This runs only after the reminder window has passed. For option "2" with forceInDays 3,
        // the third remind-me-later click makes remindMeCounts 3, and the data is switched to a
        // force update (option "3") before it is shown.
        if (data.option == "2" && data.forceInDays != 0 && remindMeCounts >= data.forceInDays) {
            DebugLogger.logDebug("AppticsAppUpdate - Switch to a force update once the \"remind me\" clicks threshold is reached.")
            data.setOption()
        }
        return false
    }

    /**
     * On devices below API 21 (Lollipop), alertType 2 triggers setAlertType on the data. The
     * object is changed in place, so later reads of alertType see the new value.
     */
    fun adjustAlertTypeForOldDevices(data: AppticsAppUpdateAlertData) {
        if (data.alertType == 2 && appUpdateModule.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
            data.setAlertType()
            DebugLogger.logDebug(
                "AppticsAppUpdate - Modified the alert type to Apptics custom if the app is running on a pre-Lollipop device."
            )
        }
    }

    fun storeVersionToUpdate(data: AppticsAppUpdateAlertData) {
        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putString("versionToUpdate", data.currentVersion)
            .apply()
    }

    /**
     * Stores today's date, which starts the reminder window in isReminderPending, and adds one to
     * the click count that can turn option "2" into a forced update.
     */
    fun recordRemindMeLater() {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val date = dateFormat.format(Date())
        val clicks = getAppUpdateModule().getSharedPreferences()
            .getInt("remindMeLaterClicks", 0)

        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putString("updateLastShownDate", date)
            .putInt("remindMeLaterClicks", clicks + 1)
            .apply()
    }

    /**
     * Install-state handler for flexible flows. The raw status goes to googleInstallStatusListener
     * first. DOWNLOADING then records an update click, CANCELED marks the update ignored, and
     * DOWNLOADED installs through onFlexibleUpdateDownloaded unless an external listener is set.
     * Other statuses reach only the external listener.
     */
    fun onInstallStatusChanged(installState: InstallState) {
        val status = installState.installStatus()
        googleInstallStatusListener?.invoke(status)
        when (status) {
            // A statistic is sent on every DOWNLOADING callback, so one download can record
            // several clicks when that state is reported more than once.
            InstallStatus.DOWNLOADING -> {
                val dataFromIn = getAppUpdateModule().getUpdateDataCached()
                if (dataFromIn != null) {
                    sendStatistics(
                        dataFromIn.updateId,
                        AppticsInAppUpdateStats.UPDATE_CLICKED
                    )
                }
            }
            InstallStatus.CANCELED -> {
                val dataFromIn = getAppUpdateModule().getUpdateDataCached()
                if (dataFromIn != null) {
                    markUpdateIgnored()
                    sendStatistics(
                        dataFromIn.updateId,
                        AppticsInAppUpdateStats.IGNORE_CLICKED
                    )
                }
            }
            InstallStatus.DOWNLOADED -> {
                // With an external listener set, installing the download is left to that listener.
                if (googleInstallStatusListener == null) {
                    onFlexibleUpdateDownloaded()
                }
            }
        }
    }

    /**
     * Handles the update-info task for the flexible flow. When availability is 2 and a flexible
     * update is allowed, the install listener is registered before the flow starts, so no install
     * state is missed. The impression is sent only after the launch succeeds. A null result does
     * nothing.
     */
    fun onFlexibleUpdateInfo(activity: Activity, task: Task<AppUpdateInfo>) {
        if (task.isSuccessful) {
            val update = task.result
            if (update != null) {
                if (update.updateAvailability() == 2 && update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    // startUpdateFlowForResult needs a live activity to launch from and to receive
                    // the result, so a finishing or destroyed activity ends the flow.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        DebugLogger.logDebug("AppticsAppUpdate - The activity has been finished or destroyed.")
                        notifyCompletion()
                        return
                    }
                    try {
                        appUpdateModule.updateManager.registerListener(flexibleUpdateInstallListener)
                        appUpdateModule.updateManager.startUpdateFlowForResult(
                            update, AppUpdateType.FLEXIBLE, activity, 501
                        )
                        val dataFromIn = getAppUpdateModule().getUpdateDataCached()
                        if (dataFromIn != null) {
                            sendStatistics(
                                dataFromIn.updateId, AppticsInAppUpdateStats.IMPRESSION
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        notifyCompletion()
                        DebugLogger.logErrorMessage("AppticsAppUpdate: \n ${e.stackTraceToString()}")
                    }
                } else if (update.installStatus() == InstallStatus.DOWNLOADED) {
                    // The update is not offered for a new flexible flow, but an earlier download
                    // is complete, so it is installed instead of prompting again.
                    completeFlexibleUpdate()
                    DebugLogger.logDebug("AppticsAppUpdate - The installation status is set to \"downloaded\".")
                } else {
                    DebugLogger.logDebug("AppticsAppUpdate - There are currently no updates available in the store.")
                    notifyCompletion()
                }
            }
        } else {
            DebugLogger.logDebug("AppticsAppUpdate - The update information task has failed.")
            notifyCompletion()
        }
    }

    /**
     * Immediate counterpart of onFlexibleUpdateInfo. It accepts availability 2 or 3 when the
     * immediate type is allowed and launches with request code 500, so handleActivityResult sees
     * the outcome. A launch failure is logged without signalling completion, and a null result
     * does nothing.
     */
    fun onImmediateUpdateInfo(activity: Activity, task: Task<AppUpdateInfo>) {
        if (task.isSuccessful) {
            val update = task.result
            if (update != null) {
                if ((update.updateAvailability() == 2 || update.updateAvailability() == 3) && update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        notifyCompletion()
                        DebugLogger.logDebug("AppticsAppUpdate - The activity has been finished or destroyed.")
                        return
                    }
                    try {
                        appUpdateModule.updateManager.startUpdateFlowForResult(
                            update, AppUpdateType.IMMEDIATE, activity, 500
                        )
                        val dataFromIn = getAppUpdateModule().getUpdateDataCached()
                        if (dataFromIn != null) {
                            // No impression is recorded for option "3" launched here.
                            if (dataFromIn.option != "3")
                            sendStatistics(
                                dataFromIn.updateId, AppticsInAppUpdateStats.IMPRESSION
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        DebugLogger.logErrorMessage("AppticsAppUpdate: \n ${e.stackTraceToString()}")
                    }
                } else {
                    DebugLogger.logDebug("AppticsAppUpdate - There are currently no updates available in the store.")
                    notifyCompletion()
                }
            }
        } else {
            DebugLogger.logDebug("AppticsAppUpdate - The update information task has failed.")
            notifyCompletion()
        }
    }

    /**
     * Shows the custom alert fragment, at most one per tag. It is added to the back stack and
     * committed with commitAllowingStateLoss, which does not throw after the activity has saved
     * its state, though the transaction can then be lost. An impression is sent as soon as the
     * transaction is committed.
     */
    fun showVersionAlertFragment(
        activity: AppCompatActivity,
        data: AppticsAppUpdateAlertData
    ) {

        if (activity.getSupportFragmentManager().findFragmentByTag("appupdatealert") != null) {
            DebugLogger.logDebug("AppticsAppUpdate - The SupportFragmentManager is null.")
            return
        } else {
            val appUpdateFragment = AppticsAppUpdateAlertFragment()
            // Options "2" and "3" make the fragment non-cancelable, so back presses and outside
            // taps do not dismiss it.
            if (data.option == "3" || data.option == "2") {
                appUpdateFragment.isCancelable = false
            }
            val args = Bundle()
            args.putParcelable("updateData", data)
            appUpdateFragment.arguments = args

            activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack("appUpdateAlert")
                .add(appUpdateFragment, "appupdatealert")
                .commitAllowingStateLoss()
            sendStatistics(
                data.updateId,
                AppticsInAppUpdateStats.IMPRESSION
            )
        }
    }

    /**
     * Shows a plain dialog for the non-supported options. Once setNonSupportedAlertCancelled has
     * run, it only signals completion. Option "5" gets a positive button that stores the dismissed
     * flag, records an ignore statistic and signals completion. Any other option makes the dialog
     * non-cancelable, and no button is set here.
     */
    fun showNonSupportedAlert(activity: AppCompatActivity, data: AppticsAppUpdateAlertData) {

        if (data.option != "0") {
            if (appUpdateModule.getSharedPreferences().getBoolean(
                    "nonSupportedUpdateAlertCancelled", false
                )
            ) {
                DebugLogger.logDebug("AppticsAppUpdate - Non supported alert were ignored.")
                notifyCompletion()
            } else {
                // Theme id 0 leaves the Material builder on the activity's theme. If the Material
                // classes are missing at runtime, the AppCompat builder is used instead.
                val alertDialogBuilder: AlertDialog.Builder = try {
                    MaterialAlertDialogBuilder(activity, 0)
                } catch (e: NoClassDefFoundError) {
                    AlertDialog.Builder(activity)
                }
                alertDialogBuilder.setTitle(data.featureTitle)
                    .setMessage(data.features).apply {
                        if (data.option == "5") {
                            this.setPositiveButton(data.updateNowText) { _, _ ->
                                setNonSupportedAlertCancelled()
                                sendStatistics(
                                    data.updateId,
                                    AppticsInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED
                                )
                                notifyCompletion()
                            }
                        } else {
                            this.setCancelable(false)
                        }
                    }.create().apply {
                        // Runs only when a cancelable dialog is dismissed without a button. The
                        // listener receives the same data.
                        setOnCancelListener(AlertCancelListener(data))
                    }.show()
                DebugLogger.logDebug(
                    "AppticsAppUpdate - Displays a non-supported \"install later\" or \"freeze\" alert."
                )
            }
        } else {
            DebugLogger.logDebug("AppticsAppUpdate - \"Do Nothing\" option is configured.")
            notifyCompletion()
        }
    }

    /**
     * Calls the completion listener if one is set, and logs only in that case. The listener stays
     * set afterwards.
     */
    fun notifyCompletion() {
        onCompleteListener?.onComplete()
        onCompleteListener?.run {
                DebugLogger.logDebug(
                    "AppticsAppUpdate - The completion callback has been invoked."
                )
        }
    }

    /**
     * Saves the raw response and the "V2" marker in one edit. getCachedNetworkResponse returns
     * this text only when the marker is present.
     */
    fun storeAppUpdateResponse(it: JSONObject) {
        getAppUpdateModule().getSharedPreferences()
            .edit()
            .putString("lastNetworkResponse", it.toString())
            .putString(
                "cachedFromAPIVersion",
                "V2"
            )
            .apply()
        DebugLogger.logDebug("AppticsAppUpdate - New AppUpdate config response has been stored.")
    }

    /**
     * Returns false when option contains "4", when the data came from the cache and option is not
     * "3", or when alertType is 2 and the module reports Play services as unavailable. Example: a
     * cached option "1" response gives false, so a cached response shows an alert only for option
     * "3". A false result also signals completion.
     */
    fun shouldShowAlert(updateAlertData: AppticsAppUpdateAlertData, activity: Activity?, isCache: Boolean): Boolean {
        val showAlert = !(updateAlertData.option.contains("4") || (isCache == true && updateAlertData.option != "3") || (
                updateAlertData.alertType == 2 && !getAppUpdateModule().isPlayServicesAvailable(activity)))
        if (!showAlert) {
            notifyCompletion()
        }
        return showAlert
    }

    /**
     * Returns the stored response only when it was saved with the "V2" marker. A response stored
     * without that marker yields null, as if nothing were cached.
     */
    fun getCachedNetworkResponse(): String? {
        return if (appUpdateModule.getSharedPreferences()
                .getString("cachedFromAPIVersion", null) == "V2"
        ) {
            appUpdateModule.getSharedPreferences()
                .getString("lastNetworkResponse", null)
        } else {
            null
        }
    }

    /**
     * Exposes the dispatcher field, which is Dispatchers.Main unless it is changed.
     */
    internal fun getCallbackDispatcher(): CoroutineDispatcher {
        return callbackDispatcher
    }

    /**
     * Flattens supported-update data into string keys for the headless path. "category" 1 marks a
     * supported update, against 2 in the non-supported map built in
     * getUpdateDataIfAllConditionsSatisfied.
     */
    internal fun toAnalyticsMap(updateData: AppticsAppUpdateAlertData): Map<String, Any> {
        DebugLogger.logDebug("AppticsAppUpdate - AppticsAppUpdateAlertData: $updateData")
        return mapOf(
            "updateid" to updateData.updateId,
            "currentversion" to updateData.currentVersion,
            "featureTitle" to updateData.featureTitle,
            "features" to updateData.features,
            "remindMeLaterText" to updateData.remindMeLaterText,
            "updateNowText" to updateData.updateNowText,
            "neverAgainText" to updateData.neverAgainText,
            "option" to updateData.option,
            "reminderDays" to updateData.reminderDays,
            "forceInDays" to updateData.forceInDays,
            "alertType" to updateData.alertType,
            "customStoreUrl" to updateData.customStoreUrl,
            "category" to 1,
        )
    }

    /**
     * Callback held in onCompleteListener and fired through notifyCompletion.
     */
    interface OnCompleteListener {
        /**
         * Called when the update check flow has finished.
         */
        fun onComplete()
    }

    /**
     * Statistic kinds passed to trackUpdateStats. IGNORE_CLICKED and
     * NON_SUPPORTED_UPDATED_ALERT_IGNORED share the value "ignore", so the logged text does not
     * tell them apart.
     */
    enum class AppticsInAppUpdateStats(val value: String) {
        IMPRESSION("impression"),
        UPDATE_CLICKED("download"),
        IGNORE_CLICKED("ignore"),
        REMIND_LATER_CLICKED("later"),
        NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore")
    }

    /**
     * Records an update statistic through the app update module.
     *
     * @param updateId The unique identifier for the update.
     * @param action   The specific action performed by the user in response to the update.
     */
    fun sendStatistics(updateId: String, action: AppticsInAppUpdateStats) {
        // The module receives the enum constant itself. value is used only for the log line below.
        getAppUpdateModule().trackUpdateStats(updateId, action)
        DebugLogger.logDebug("AppticsAppUpdate - Send statistics: ${action.value}")
    }

    /**
     * Returns the current app update module.
     */
    internal fun getAppUpdateModule(): AppUpdateModule {
        return appUpdateModule
    }
}
