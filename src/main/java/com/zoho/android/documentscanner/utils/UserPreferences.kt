/*
 * Wraps one private SharedPreferences file holding user settings: theme switches, drawing tool
 * sizes and colours, report consent, Drive backup flags, rating prompts and purchase sync state.
 * Each read fetches the file through getPreferences, and each write goes through edit().apply().
 * Writes therefore reach disk asynchronously but are seen by later reads in the same process. Many
 * members are alternate names for the same key, so a value written under one name reads back under
 * all of them. Defaults are given at each read and are never stored.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.content.SharedPreferences
import com.zoho.android.documentscanner.R

class UserPreferences(private val context: Context) {
    /**
     * This file name and every key string below are already persisted on devices. Renaming any of
     * them leaves saved values unread.
     */
    private val preferenceFileName = "com.zoho.docscanner.userpreference"

    private val ratingScoreKey = "ratingScorePreference"
    private val isUserRated = "isUserRated"
    private val appOpenTime = "appOpenTime"
    private val PURCHASE_SYNCED_TO_ZOHO_STORE = "purchaseSyncedToZohoStore"
    private val PURCHASE_SYNC_ATTEMPT = "purchaseSyncAttempt"
    private val NEW_PURCHASE_SYNC_ATTEMPT = "newPurchaseSyncAttempt"
    private val PURCHASE_SYNC_LAST_ATTEMPTED_TIME = "purchaseSyncLastAttemptedTime"
    private val PURCHASE_RECEIPT = "purchaseReceipt"
    private val PURCHASE_IS_BEING_SYNCED = "purchase is being synced"
    private val isPurchaseMigrationDone = "isPurchaseMigrationDone"

    /**
     * Takes the value first and the key second, the reverse of saveBoolean; getInt2 likewise takes
     * its default first.
     */
    fun saveInt(value: Int, key: String) {
        getPreferences().edit().putInt(key, value).apply()
    }

    fun setShareStatus(value: Int) = saveInt(value, "shareStatus")

    fun saveLong(value: Long, key: String) {
        getPreferences().edit().putLong(key, value).apply()
    }

    fun setDarkTheme(value: Boolean) {
        // ThemeUtils.isDarkMode reads this key through isDarkTheme, but only when useSystemTheme
        // is off.
        saveBoolean("darkthemPref", value)
    }

    fun setUserPrefChanged(value: Boolean) {
        saveBoolean("userPrefChanged", value)
    }

    fun setNewPurchaseSyncAttempt(value: Int) {
        saveInt(value, NEW_PURCHASE_SYNC_ATTEMPT)
    }

    fun setAppOpenTime(value: Long) {
        saveLong(value, appOpenTime)
    }

    fun setPurchaseMigrationDone(value: Boolean) {
        saveBoolean(isPurchaseMigrationDone, value)
    }

    fun setPurchaseReceipt(receipt: String?) {
        getPreferences().edit().putString(PURCHASE_RECEIPT, receipt).apply()
    }

    fun setPurchaseSyncAttempt(value: Int) {
        saveInt(value, PURCHASE_SYNC_ATTEMPT)
    }

    fun setPurchaseSyncLastAttemptedTime(value: Long) {
        saveLong(value, PURCHASE_SYNC_LAST_ATTEMPTED_TIME)
    }

    fun setPurchaseSyncedToZohoStore(value: Boolean) {
        saveBoolean(PURCHASE_SYNCED_TO_ZOHO_STORE, value)
    }

    fun setPurchaseBeingSynced(value: Boolean) {
        saveBoolean(PURCHASE_IS_BEING_SYNCED, value)
    }

    /**
     * Resets the score to 3, whereas a score that was never written reads as 0 in getRatingScore.
     */
    fun resetRatingScore() {
        getPreferences().edit().putInt(ratingScoreKey, 3).apply()
    }

    /**
     * Accumulates only until setUserRated has been called. For example, a stored 3 plus a value of
     * 2 stores 5.
     */
    fun addRatingScore(value: Int) {
        if (!isUserRated()) {
            val score = getPreferences().getInt(ratingScoreKey, 0)
            getPreferences().edit().putInt(ratingScoreKey, score + value).apply()
        }
    }

    /**
     * Nothing in this class sets the flag back to false, so after this call addRatingScore stops
     * changing the score.
     */
    fun setUserRated() {
        getPreferences().edit().putBoolean(isUserRated, true).apply()
    }

    /**
     * Removes the receipt, the attempt count and the last-attempt time in a single edit. The
     * synced flag, the new-attempt count and the being-synced flag keep their values.
     */
    fun clearPurchaseData() {
        val purchaseKeys = arrayListOf(
            PURCHASE_RECEIPT,
            PURCHASE_SYNC_ATTEMPT,
            PURCHASE_SYNC_LAST_ATTEMPTED_TIME
        )

        val editor = getPreferences().edit()
        purchaseKeys.forEach { editor.remove(it) }
        editor.apply()
    }

    /**
     * Every boolean getter in the class goes through here. The default is returned only when the
     * key is absent.
     */
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    val isDarkTheme: Boolean
        get() = getBoolean2("darkthemPref", false)

    val isDriveBackupEnabled: Boolean
        get() = getBoolean2("driveBackupEnabled", false)

    /**
     * Takes the default first and the key second.
     */
    fun getInt2(defaultValue: Int, key: String): Int {
        return getPreferences().getInt(key, defaultValue)
    }

    fun getAppOpenTime(): Long {
        return getPreferences().getLong(appOpenTime, 0)
    }

    fun getNewPurchaseSyncAttempt(): Int {
        return getInt2(0, NEW_PURCHASE_SYNC_ATTEMPT)
    }

    val isUsageReportsEnabled: Boolean
        get() = getBoolean2("usageReports", true)

    fun getPurchaseReceipt(): String? {
        return getPreferences().getString(PURCHASE_RECEIPT, null)
    }

    fun getPurchaseSyncAttempt(): Int {
        return getInt2(0, PURCHASE_SYNC_ATTEMPT)
    }

    fun getPurchaseSyncLastAttemptedTime(): Long {
        return getPreferences().getLong(PURCHASE_SYNC_LAST_ATTEMPTED_TIME, 0)
    }

    /**
     * Read-only aliases: a restored plan means the synced flag is set, and the token is the stored
     * receipt, which is null when none was saved.
     */
    val isPlanRestored: Boolean get() = isPurchaseSyncedToZohoStore
    val planToken: String? get() = getPurchaseReceipt()

    val isPurchaseSyncedToZohoStore: Boolean
        get() = getBoolean2(PURCHASE_SYNCED_TO_ZOHO_STORE, false)

    /**
     * The JvmName annotations stop the generated accessors from clashing with getRatingScore,
     * which has the same JVM signature a default getter would have.
     */
    var ratingScore: Int
        @JvmName("ratingScoreValue") get() = getRatingScore()
        /**
         * Unlike addRatingScore, this setter writes whether or not the user has rated.
         */
        @JvmName("assignRatingScore") set(value) = getPreferences().edit().putInt(ratingScoreKey, value).apply()

    fun getRatingScore(): Int {
        return getPreferences().getInt(ratingScoreKey, 0)
    }

    /**
     * Each tool width defaults to 25 when nothing has been saved.
     */
    fun getEraserWidth(): Int {
        return getInt2(25, "eraserWidth")
    }

    /**
     * When no colour has been saved, the fallback colour is read from resources on each call.
     */
    fun getMarkerColor(): Int {
        return getInt2(context.resources.getColor(R.color.yellow), "markerColor")
    }

    fun getMarkerWidth(): Int {
        return getInt2(25, "markerWidth")
    }

    fun getPenColor(): Int {
        return getInt2(context.resources.getColor(R.color.red), "penColor")
    }

    fun getPenWidth(): Int {
        return getInt2(25, "penWidth")
    }

    fun getPencilColor(): Int {
        return getInt2(context.resources.getColor(R.color.green), "pencilColor")
    }

    fun getPencilWidth(): Int {
        return getInt2(25, "pencilWidth")
    }

    /**
     * MODE_PRIVATE limits the file to this app. The platform returns the same cached instance for
     * the same name within a process.
     */
    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
    }

    /**
     * A string field shares this function's name; written without parentheses inside the class,
     * isUserRated refers to the key string.
     */
    fun isUserRated(): Boolean {
        return getPreferences().getBoolean(isUserRated, false)
    }

    /**
     * As with isUserRated, the bare name here refers to the key string field, not this function.
     */
    fun isPurchaseMigrationDone(): Boolean {
        return getBoolean2(isPurchaseMigrationDone, false)
    }

    val isPurchaseBeingSynced: Boolean
        get() = getBoolean2(PURCHASE_IS_BEING_SYNCED, false)

    val isUseSystemTheme: Boolean
        get() = getBoolean2("useSystemTheme", false)

    /**
     * Takes the key first and the value second.
     */
    fun saveBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    /** When the user's mail or suite plan was last checked or granted. */
    fun getLastZsignGrantedTime(): Long = getPreferences().getLong("lastZsignGrantedTime", 0L)

    /**
     * setLastCheckTime writes this same key, so both update one timestamp.
     */
    fun setLastZsignGrantedTime(value: Long) = saveLong(value, "lastZsignGrantedTime")

    fun setLastCheckTime(value: Long) = setLastZsignGrantedTime(value)

    fun getGDriveBackupUser(): Boolean = isDriveBackupEnabled

    fun getGDriveBackupEnabled(): Boolean = isDriveBackupEnabled

    /**
     * Writes the key that isDriveBackupEnabled and its four aliases read.
     */
    fun enableGDriveBackup(value: Boolean) = saveBoolean("driveBackupEnabled", value)

    /** Read back by the home screen, which reloads its list when this is set. */
    fun saveShouldRefreshMainScreenPreference(value: Boolean) =
        saveBoolean("ShouldRefreshMainScreenPreference", value)

    /* The names the settings, sketch and Drive backup screens read these values by. */
    fun getInt(defaultValue: Int, key: String): Int = getInt2(defaultValue, key)

    fun putInt(value: Int, key: String) = saveInt(value, key)

    fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getBoolean2(key, defaultValue)

    /**
     * The width aliases share keys with the save functions below. For example,
     * savePenStrokeWidth(40) makes penSize and getPenWidth return 40; before any save they return
     * 25.
     */
    val savedPenStrokeWidth: Int get() = getPenWidth()
    val savedPencilStrokeWidth: Int get() = getPencilWidth()
    val savedMarkerStrokeWidth: Int get() = getMarkerWidth()
    val savedEraserStrokeWidth: Int get() = getEraserWidth()
    val penSize: Int get() = getPenWidth()
    val pencilSize: Int get() = getPencilWidth()
    val markerSize: Int get() = getMarkerWidth()
    val eraserSize: Int get() = getEraserWidth()
    val savedPenColor: Int get() = getPenColor()
    val savedPencilColor: Int get() = getPencilColor()
    val savedMarkerColor: Int get() = getMarkerColor()
    /**
     * Opacity defaults to 255, the top of the 0–255 alpha range, when nothing has been saved.
     */
    val savedPenAlpha: Int get() = getInt2(255, "penOpacity")
    val savedPencilAlpha: Int get() = getInt2(255, "pencilOpacity")
    val savedBrushId: Int get() = getInt2(33, "brushId")

    fun savePenStrokeWidth(value: Int) = saveInt(value, "penWidth")
    fun savePencilStrokeWidth(value: Int) = saveInt(value, "pencilWidth")
    fun saveMarkerStrokeWidth(value: Int) = saveInt(value, "markerWidth")
    fun saveEraserStrokeWidth(value: Int) = saveInt(value, "eraserWidth")

    /** Crash reports count as on until the user turns them off; usage reports likewise. */
    val preferredSendCrashReports: Boolean get() = getBoolean2("crashReports", true)
    /**
     * Reads the usageReports key, which also defaults to true.
     */
    val preferredSendUsageReports: Boolean get() = isUsageReportsEnabled
    fun savePreferredSendCrashReports(value: Boolean) = saveBoolean("crashReports", value)
    fun savePreferredSendUsageReports(value: Boolean) = saveBoolean("usageReports", value)

    val darkThemePreference: Boolean get() = isDarkTheme

    fun saveUserPreferencesChanged(value: Boolean) = setUserPrefChanged(value)

    var userPrefChanged: Boolean
        get() = getBoolean2("userPrefChanged", false)
        /**
         * The JvmName keeps this setter from clashing with the setUserPrefChanged(Boolean)
         * function.
         */
        @JvmName("assignUserPrefChanged") set(value) = setUserPrefChanged(value)

    /**
     * The JvmName keeps this getter from clashing with the getGDriveBackupEnabled() function.
     */
    @get:JvmName("gDriveBackupEnabledValue")
    val gDriveBackupEnabled: Boolean get() = isDriveBackupEnabled
    val driveBackupEnabled: Boolean get() = isDriveBackupEnabled
    /**
     * Defaults to true when nothing has been saved.
     */
    val backupOnlyOnWifiEnabled: Boolean get() = getBoolean2("driveBackupOnlyWifiEnabled", true)
    fun enableBackupOnlyOnWifi(value: Boolean) = saveBoolean("driveBackupOnlyWifiEnabled", value)
    val isRetrieveGDriveContentStarted: Boolean get() = getBoolean2("driveContentRetrieveStarted", false)
    fun saveRetrieveGDriveContentStarted(value: Boolean) = saveBoolean("driveContentRetrieveStarted", value)
    val isUserPreferencesChanged: Boolean get() = userPrefChanged
    fun saveSystemTheme(switchState: Boolean) = saveBoolean("useSystemTheme", switchState)
    fun saveDarkThemePreference(switchState: Boolean) = setDarkTheme(switchState)
    /**
     * Reads a key separate from the started flag, with false when it is absent.
     */
    val isRetrieveGDriveContentCompleted: Boolean get() = getBoolean2("driveContentRetrieve", false)
    /**
     * Returns 0 when no sync time has been stored.
     */
    val lastDriveSyncTime: Long get() = getPreferences().getLong("driveLastSyncTime", 0L)
}
