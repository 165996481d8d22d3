/*
 * Stores and reads the app's settings, one-shot flags, counters and timestamps in a single private
 * SharedPreferences file. Every read and write goes through preferences(), which fetches that file
 * by name, and every write ends in edit().apply(), so the new value is visible in memory at once
 * while the disk write happens in the background. Many values can be reached by several names:
 * plain get/set functions, Kotlin properties whose JVM accessor names are renamed so they don't
 * clash with those functions, and aliases that forward to them. As a result, one key can be
 * changed from several places. A few methods both read and write, such as counters that increment
 * and report a threshold, or flags that are read and cleared together. getInstance builds a new
 * wrapper on each call, and the wrappers share state only through the file.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import com.zoho.android.documentscanner.R
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * A wrapper over [SharedPreferences] with associated getters and setters for app preferences.
 */
class AppPreferences(private val context: Context) {

    /* ----------------------------------------------------------------
     * Preference Keys
     * ---------------------------------------------------------------- */
    private val needToShowInitiateSyncView = "showInitiateSyncView"
    /**
     * Each string below is the key under which a value is saved on the device, so changing one
     * makes the value stored under the old key unreadable and the getter falls back to its
     * default.
     */
    private val gridPreference = "gridPref"
    private val sortPreference = "sortPref"
    private val sortOrderPreference = "sortOrderPref"
    private val defaultFilterPreference = "defaultFilterPref"
    private val cameraLaunchPreferenceKey = "cameraLaunchPref"
    private val documentSummaryPref = "documentSummaryPref"
    private val documentDetectionPref = "documentDetectionPref"
    private val businessCardServiceAvailablePref = "businessCardServiceAvailablePref"
    private val saveToGalleryPreferenceKey = "saveToGallery"
    private val enableCropForManualMode = "enableCropForManualMode"
    private val emailTemplateKey = "emailTemplate"
    private val themePreferenceKey = "themePref"
    private val selectionPreferenceKey = "selectPref"
    private val appInstalledFirstTime = "appInstalledPref"
    private val privacyDialogShown = "privacyDialogShown"
    /**
     * Holds the text form of a UUID written by setCurrentWorkManagerId and read back as
     * currentWorkId.
     */
    private val currentWorkManagerId = "workIdPref"
    private val darkThemePreference = "darkthemPref"
    private val currentSubscriptionPlan = "currentSubsPref"
    /**
     * Also read and written through getLatestVersion/setLatestVersion, and compared against 2 by
     * isVersionUpgrade.
     */
    private val appMigrationVersion = "appMigrationVer"
    private val backupFoldersFileId = "backupFoldersFileId"
    /**
     * Name of the one preferences file that every accessor in this class reads and writes;
     * renaming it starts every value over from its default.
     */
    private val preferenceFileName = "com.zoho.docscanner.preference"
    private val backupPrefFileId = "backupPrefFileId"
    private val backupFilesCountFileId = "backupFilesCountFileId"
    private val showOnBoardingPreferenceKey = "showOnBoardingPref"
    private val cameraFromPreference = "cameraFromPreference"
    private val isFileQualitySelectionShown = "isFileQualitySelectionShown"
    private val showPreviousUsersOnBoarding = "showPreviousUsersOnBoardingPref"
    private val remainingSignsKey = "remainingSigns"
    private val subsExpiryTimeKey = "subsExpiryTime"
    private val subsMonthlyExpiryTimeKey = "subsMonthlyExpiryTime"
    /**
     * Shared by subscriptionPlanId and inappbilling_alreadysubscribed_id, so both read the same
     * stored id.
     */
    private val subscriptionPlanIdKey = "subscriptionPlanId"
    /**
     * Read by isSubscriptionState, isPremiumUser and the subscriptionState property, so all three
     * always agree.
     */
    private val subscriptionStateKey = "subscriptionState"
    /**
     * Also serves as the auto backup time through getAutoBackupTime/setAutoBackupTime, so writing
     * either name overwrites the other.
     */
    private val appOpenTime = "appOpenTime"
    private val readerLanguagePreferencesKey = "readerLanguagePreferences"
    private val retrieveNotification = "retrieveNotification"
    private val driveAlertShown = "driveAlertShown"
    private val shareFileTypeKey = "shareFileType"
    private val exportFileType = "exportFileType"
    private val exportQuality = "exportQuality"
    private val uploadUnSyncedDataTOGdrive = "gDriveUpload"
    private val keyForRegisteredClientKey = "keyForRegisteredClient"
    private val firebaseRegistrationIdKey = "firebaseRegistrationId"
    private val isDynamicShortcutCreated = "isDynamicShortcutCreated"
    private val zipFilePath = "zipFilePath"
    private val covid19 = "COVID-19"
    /** The Wi-Fi share's authorised browsers, as JSON; "" when none. */
    var docWebAuth: String
        get() = preferences().getString("docWebAuth", "")!!
        set(value) = preferences().edit().putString("docWebAuth", value).apply()
    /** The random part of the Wi-Fi share's QR key; "" until one is made. */
    var docWebRandomValue: String
        get() = preferences().getString("docWebRandom", "")!!
        set(value) = preferences().edit().putString("docWebRandom", value).apply()
    /**
     * Guard flag for resetCovid19IfNeeded; once true, that method no longer touches the COVID-19
     * flag.
     */
    private val covid19reset = "COVID-19_reset"
    private val ocrPaidPopUp = "ocrPaidPopup"
    private val switchExternalStorageKey = "switchExternalStorage"
    private val safPathUri = "safPathUri"
    /**
     * Holds an Int counter, not a Boolean: incrementCsMigrationCounter adds to it and
     * isCsMigrationEnabled compares it with 3.
     */
    private val csMigration = "csMigration"
    private val defaultImageFilter = "imageFilter"
    private val oneTimeFreeTrial = "oneTimeFreeTrial"
    private val oneTimeFreeTrialAlertShown = "oneTimeFreeTrialAlertShown"
    private val oneTimeFreeTrialAlertCounter = "oneTimeFreeTrialAlertCounter"
    private val oneTimeFreeTrialExpiredAlertShown = "oneTimeFreeTrialExpiredAlertShown"
    /**
     * Holds a time in milliseconds; 0 (absent) means the trial was never launched, which
     * isIntroFreeTrialEligibleDate reads as eligible.
     */
    private val timeForOneTimeFreeTrial = "timeForOneTimeFreeTrial"
    /**
     * Read by three members: isYealyPurchaseForIndianUserExpired,
     * isYearlyTrialExpiredForIndianUser and getIsPremiumExpired.
     */
    private val isYealyPurchaseForIndianUserExpired = "isYealyPurchaseForIndianUserExpired"
    private val isConfigFileIsRead = "isConfigFileIsRead"
    private val endTimeForYealyPurchaseTrial = "endTimeForYealyPurchaseTrial"
    private val yearlyFreeTrialExpiredAlertShown = "yearlyFreeTrialExpiredAlertShown"
    private val isSignLimitsAreAssigned = "isSignLimitsAreAssigned"
    private val isCameraAutoModeEnabled = "isCameraAutoModeEnabled"
    private val isToShowReferAlert = "isToShowReferAlert"
    private val isCameraAutoModeInfoShown = "isCameraAutoModeInfoShown"
    private val pictureQualityKey = "pictureQuality"
    private val cropAfterScan = "cropAfterScan"
    private val qrModePreference = "qrModePreference"
    /**
     * Defaults to true, so consumeCropPreferencePopup reports true on its first call and false
     * after that.
     */
    private val showCropPreferencePopup = "showCropPreferencePopup"
    private val isExternalStorageCheckedForV223 = "isExternalStorageCheckedForV223"
    private val isWorkFlowChangedForApi30 = "isWorkFlowChangedForApi30"
    private val isAnnotationBannerShownFor226 = "isAnnotationBannerShownFor226"
    /**
     * Read with a default of -1 rather than 0, so "nothing stored" stays distinct from any stored
     * time of 0.
     */
    private val lastSyncedTime = "lastSyncedTime"
    private val syncOffset = "syncOffset"
    private val annotationBanner = "annotationBanner"
    /**
     * Also written and read as the new sign feature migration flag through
     * setNewSignFeatureMigrated/getNewSignFeatureMigrated.
     */
    private val isAnnotationBannerShown = "isAnnotationBannerShown"
    private val defaultImageSizeForApp = "defaultImageSizeForApp"
    private val lastEmptyTrashedTime = "lastEmptyTrashedTime"
    private val isOldDataForSyncMigrated = "isOldDataForSyncMigrated"
    private val isSyncEnabled = "isSyncEnabled"
    private val isUserLogout = "isUserLogout"
    private val isGuestUserKey = "isGuestUser"
    private val isOldGuestUserKey = "isOldGuestUser"
    private val isInitialiseViewNeeded = "isInitialiseViewNeeded"
    /**
     * The stored key differs from the field name by a suffix, so a value saved under the key
     * without that suffix is never read here.
     */
    private val isCameraSettingsTooltipShown = "isCameraSettingsTooltipShown_v2"
    private val isDocumentItemTooltipShown = "isDocumentItemTooltipShown"
    private val isPageEditBottomTooltipsShown = "isPageEditBottomTooltipsShown"
    private val isNeedShowTheQualityBottomSheet = "isNeedShowTheQualityBottomSheet"
    private val signedDocumentsCount = "signedDocumentsCount"
    private val syncMaxCount = "syncMaxCount"
    private val tagsNeedsToBeSynced = "tagsNeedsToBeSynced"
    private val foldersNeedsToBeSynced = "foldersNeedsToBeSynced"
    private val filesMigrated = "filesMigrated"
    private val ocrSpastic = "ocrSpastic"
    private val scanOcrType = "scanOcrType"
    private val drivePermissionApproved = "drivePermissionApproved"
    private val referFriendsPurchased = "referFriendsPurchased"
    private val lastUserInfoFetchedTime = "lastUserInfoFetchedTime"
    private val trashEnabled = "trashEnabled"
    private val pdfRead = "pdfRead"
    private val driveBackupFolderId = "driveBackupFolderId"
    private val driveBackupFolderName = "driveBackupFolderName"
    private val driveBackupAccount = "driveBackupAccount"
    private val appLiked = "appLiked"

    private val defaultZipPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator + context.resources.getString(R.string.app_name_v2)

    /* ----------------------------------------------------------------
     * General Helpers
     * ---------------------------------------------------------------- */
    fun preferences(): SharedPreferences {
        // Fetches the private file on every call instead of holding the object. The platform
        // returns the same cached instance for the same name within a process, so reads here see
        // writes made through any other AppPreferences wrapper.
        return context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
    }

    /* ----------------------------------------------------------------
     * Preference Getters/Setters
     * ---------------------------------------------------------------- */

    fun getGridPreference(): Boolean = preferences().getBoolean(gridPreference, true)
    /**
     * The grid layout defaults to true when nothing has been stored; isGridPreference reads the
     * same value.
     */
    fun setGridPreference(value: Boolean) {
        preferences().edit().putBoolean(gridPreference, value).apply()
    }

    /**
     * Defaults to 100 when unset. fileQuality and the pictureQuality property also read this key,
     * while getExportQuality uses a separate key with its own default.
     */
    fun getPictureQuality(): Int = preferences().getInt(pictureQualityKey, 100)
    fun setPictureQuality(value: Int) {
        preferences().edit().putInt(pictureQualityKey, value).apply()
    }

    /**
     * Not stored on its own: it reads the guest-user flag, so setting guest mode also turns
     * offline mode on.
     */
    val isOfflineMode: Boolean get() = isGuestUser()
    /**
     * Reads the literal key "flashAuto", which setFlash writes, so the two must keep the same
     * string.
     */
    fun flash(): Boolean = preferences().getBoolean("flashAuto", false)
    fun multiMode(): Boolean = preferences().getBoolean("multiMode", false)
    /**
     * Capture mode defaults to 0; setCaptureMode writes the same literal key.
     */
    fun captureMode(): Int = preferences().getInt("captureMode", 0)
    /**
     * Stored under its own literal key and defaults to false until assigned.
     */
    var autoUploadBusinessCard: Boolean
        get() = preferences().getBoolean("autoUploadBusinessCard", false)
        set(value) = preferences().edit().putBoolean("autoUploadBusinessCard", value).apply()
    /**
     * Defaults to false. Also reached through isOfflineMode and the isGuestUser property.
     */
    fun isGuestUser(): Boolean = preferences().getBoolean(isGuestUserKey, false)
    fun setGuestUser(value: Boolean) {
        preferences().edit().putBoolean(isGuestUserKey, value).apply()
    }

    /**
     * A property named isOldGuestUser would get the JVM getter name isOldGuestUser(), the same as
     * the function below, so the getter is renamed to keep the two signatures apart.
     */
    @get:JvmName("isOldGuestUserValue")
    val isOldGuestUser: Boolean get() = isOldGuestUser()
    fun isOldGuestUser(): Boolean = preferences().getBoolean(isOldGuestUserKey, false)

    /**
     * QR mode defaults to false when never set.
     */
    fun getQrModePreference(): Boolean = preferences().getBoolean(qrModePreference, false)
    fun setQrModePreference(value: Boolean) {
        preferences().edit().putBoolean(qrModePreference, value).apply()
    }

    /**
     * Specifies whether to save the scanned images to the default gallery
     *
     * @return - A boolean value which tells whether to save the images into the default gallery
     * or not.
     */
    fun getSaveToGalleryPreference() =
            preferences().getBoolean(saveToGalleryPreferenceKey, false)
    /**
     * Pairs with getSaveToGalleryPreference, whose default is false, and with the
     * saveToGalleryPreference property.
     */
    fun setSaveToGalleryPreference(value: Boolean) {
        preferences().edit().putBoolean(saveToGalleryPreferenceKey, value).apply()
    }

    /**
     * The !! holds when nothing is stored because a non-null default ("Select") is passed in.
     */
    fun getSelectionPreference() = preferences().getString(selectionPreferenceKey, "Select")!!
    fun setSelectionPreference(text: String) {
        preferences().edit().putString(selectionPreferenceKey, text).apply()
    }

    fun getShowOnBoardingPreference() =
            preferences().getBoolean(showOnBoardingPreferenceKey, true)
    /**
     * Onboarding defaults to true, so a fresh install reads as needing onboarding until this
     * writes false.
     */
    fun setShowOnBoardingPreference(value: Boolean) {
        preferences().edit().putBoolean(showOnBoardingPreferenceKey, value).apply()
    }

    fun getShowPreviousUsersOnBoarding() =
            preferences().getBoolean(showPreviousUsersOnBoarding, true)
    /**
     * Only ever writes false; nothing in this class sets the flag back to true.
     */
    fun clearShowPreviousUsersOnBoarding() =
            preferences().edit().putBoolean(showPreviousUsersOnBoarding, false).apply()

    /**
     * Pairs with getRemainingSigns, which returns 0 when no count has been stored.
     */
    fun setRemainingSigns(value: Int) {
        preferences().edit().putInt(remainingSignsKey, value).apply()
    }

    /**
     * Sort key defaults to 1; getSortDocsByPreference reads the same value.
     */
    fun getSortPreference() = preferences().getInt(sortPreference, 1)
    fun setSortPreference(value: Int) {
        preferences().edit().putInt(sortPreference, value).apply()
    }

    /**
     * Returns 0 until setRemainingSigns or the remainingSigns property stores a count.
     */
    fun getRemainingSigns(): Int {
        return preferences().getInt(remainingSignsKey, 0)
    }

    /**
     * Sort order defaults to 0; getSortDocsOrderPreference reads the same value.
     */
    fun getSortOrderPreference() = preferences().getInt(sortOrderPreference, 0)
    fun setSortOrderPreference(value: Int) {
        preferences().edit().putInt(sortOrderPreference, value).apply()
    }

    /**
     * The default string is returned whenever nothing is stored, so callers can't tell a saved
     * value from the default without hasThemePreference.
     */
    fun getThemePreference() = preferences().getString(themePreferenceKey, "#2979FF")!!
    fun setThemePreference(text: String) {
        preferences().edit().putString(themePreferenceKey, text).apply()
    }
    /**
     * Passes null as the default so that a missing key gives null, which is how this tells a
     * stored theme from the fallback.
     */
    fun hasThemePreference() = preferences().getString(themePreferenceKey, null) != null

    /**
     * Defaults to false. markPrivacyDialogShown can only set it to true; setPrivacyDialogShown can
     * set either value.
     */
    fun isPrivacyDialogShown() = preferences().getBoolean(privacyDialogShown, false)
    fun markPrivacyDialogShown() = preferences().edit().putBoolean(privacyDialogShown, true).apply()

    /**
     * 0 on a fresh install. isVersionUpgrade reports VER_UPGRADE until this reaches 2.
     */
    fun getAppMigrationVersion() = preferences().getInt(appMigrationVersion, 0)
    fun setAppMigrationVersion(value: Int) {
        preferences().edit().putInt(appMigrationVersion, value).apply()
    }

    /**
     * Returns null when no id was ever stored, because null is passed as the default.
     */
    fun getBackupFoldersFileId(): String? = preferences().getString(backupFoldersFileId, null)
    fun setBackupFoldersFileId(text: String?) {
        preferences().edit().putString(backupFoldersFileId, text).apply()
    }

    /**
     * Same storage pattern as the folders file id: null when absent.
     */
    fun getBackupPrefFileId(): String? = preferences().getString(backupPrefFileId, null)
    fun setBackupPrefFileId(text: String?) {
        preferences().edit().putString(backupPrefFileId, text).apply()
    }

    /**
     * Same storage pattern as the other backup ids: null when absent.
     */
    fun getBackupFilesCountFileId(): String? = preferences().getString(backupFilesCountFileId, null)
    fun setBackupFilesCountFileId(text: String?) {
        preferences().edit().putString(backupFilesCountFileId, text).apply()
    }

    /**
     * 0 when never stored. getAutoBackupTime reads this same key.
     */
    fun getAppOpenTime(): Long {
        return preferences().getLong(appOpenTime, 0)
    }
    /**
     * Also called through setAutoBackupTime, so the two names write the same value.
     */
    fun setAppOpenTime(value: Long) {
        preferences().edit().putLong(appOpenTime, value).apply()
    }

    /**
     * Defaults to false; the isRetrieveNotification property reads and writes the same key.
     */
    fun isRetrieveNotification(): Boolean = preferences().getBoolean(retrieveNotification, false)
    fun setRetrieveNotification(value: Boolean) {
        preferences().edit().putBoolean(retrieveNotification, value).apply()
    }

    /**
     * Declared nullable, but returns "text/pdf" whenever the key is absent.
     */
    fun getExportFileType(): String? = preferences().getString(exportFileType, "text/pdf")
    fun setExportFileType(fileType: String) {
        preferences().edit().putString(exportFileType, fileType).apply()
    }

    /**
     * Defaults to 100 and is kept apart from the picture quality key.
     */
    fun getExportQuality(): Int = preferences().getInt(exportQuality, 100)
    fun setExportQuality(value: Int) {
        preferences().edit().putInt(exportQuality, value).apply()
    }

    /**
     * The default is the US locale's display name rendered in the device's current locale, for
     * example "English (United States)" on an English device, so the fallback text depends on the
     * device language.
     */
    fun getReaderLanguagePreferences(): String {
        return preferences().getString(readerLanguagePreferencesKey, Locale.US.displayName)!!
    }

    fun setReaderLanguagePreferences(readerLanguage: String) {
        preferences().edit().putString(readerLanguagePreferencesKey, readerLanguage).apply()
    }

    /**
     * Defaults to true, so a fresh install reads as logged out until setUserLogout(false) is
     * stored.
     */
    fun isUserLogout(): Boolean {
        return preferences().getBoolean(isUserLogout, true)
    }

    fun setUserLogout(value: Boolean) {
        preferences().edit().putBoolean(isUserLogout, value).apply()
    }

    /**
     * Falls back to the localized default template resource when no template is stored.
     */
    fun getEmailTemplate(): String {
        return preferences().getString(emailTemplateKey, context.getString(R.string.default_email_template))!!
    }

    /**
     * Trims before saving, so "  Hello \n" is stored as "Hello". An input made only of whitespace
     * is stored as "", which still counts as present for hasEmailTemplate.
     */
    fun setEmailTemplate(text: String) {
        preferences().edit().putString(emailTemplateKey, text.trim()).apply()
    }

    /**
     * Uses a null default so that only a missing key gives false; an empty stored template still
     * returns true.
     */
    fun hasEmailTemplate(): Boolean {
        return preferences().getString(emailTemplateKey, null) != null
    }

    /**
     * Defaults to false; the same key is read by isYearlyTrialExpiredForIndianUser and
     * getIsPremiumExpired.
     */
    fun isYealyPurchaseForIndianUserExpired() =
        preferences().getBoolean(isYealyPurchaseForIndianUserExpired, false)

    fun setYealyPurchaseForIndianUserExpired(value: Boolean) {
        preferences().edit().putBoolean(isYealyPurchaseForIndianUserExpired, value).apply()
    }

    /**
     * Returns 0 when no end time has been stored; getPaidPremiumTrialDate forwards here.
     */
    fun getEndTimeForYealyPurchaseTrial() =
        preferences().getLong(endTimeForYealyPurchaseTrial, 0)

    /**
     * Also reached through setPaidPremiumTrialDate.
     */
    fun setEndTimeForYealyPurchaseTrial(value: Long) {
        preferences().edit().putLong(endTimeForYealyPurchaseTrial, value).apply()
    }

    /**
     * Defaults to true, so it reads as shown even before markOneTimeFreeTrialAlertShown has run.
     */
    fun isOneTimeFreeTrialAlertShown(): Boolean {
        return preferences().getBoolean(oneTimeFreeTrialAlertShown, true)
    }

    fun markOneTimeFreeTrialAlertShown() {
        preferences().edit().putBoolean(oneTimeFreeTrialAlertShown, true).apply()
    }

    // Stores the incremented counter and tells whether it has reached two or more
    fun incrementOneTimeFreeTrialAlertCounter(): Boolean {
        // Read and write are two separate steps, so the stored value is whatever the last caller
        // wrote.
        val currentValue = preferences().getInt(oneTimeFreeTrialAlertCounter, 0)
        val nextValue = currentValue + 1
        preferences().edit().putInt(oneTimeFreeTrialAlertCounter, nextValue).apply()
        // Worked trace from empty: the first call stores 1 and returns false, the second stores 2
        // and returns true, and every later call keeps counting and keeps returning true.
        return nextValue >= 2
    }

    // Stores the incremented counter and tells whether it has just reached three
    fun incrementCsMigrationCounter(): Boolean {
        // Shares the csMigration key that isCsMigrationEnabled reads.
        val currentValue = preferences().getInt(csMigration, 0)
        val nextValue = currentValue + 1
        preferences().edit().putInt(csMigration, nextValue).apply()
        // Equality, not a threshold: the calls store 1, 2, 3, 4 and return false, false, true,
        // false. Only the third call reports true, while isCsMigrationEnabled stays true from the
        // third call on.
        return nextValue == 3
    }

    /**
     * Only writer of the COVID-19 flag in this class; resetCovid19IfNeeded calls it.
     */
    fun setCovid19(value: Boolean) {
        preferences().edit().putBoolean(covid19, value).apply()
    }

    // Turns the COVID-19 flag on once; later calls do nothing
    fun resetCovid19IfNeeded() {
        // Runs once: after the guard key is stored, later calls skip the block even if the
        // COVID-19 flag has since been set to false.
        if (!preferences().getBoolean(covid19reset, false)) {
            // The flag is set before the guard is marked. If the guard were written first, a
            // failure between the two writes would leave the flag unset for good.
            setCovid19(true)
            preferences().edit().putBoolean(covid19reset, true).apply()
        }
    }

    /**
     * Camera launch defaults to true; several aliases and the cameraLaunchPreference property read
     * this key.
     */
    fun isCameraLaunchPreference(): Boolean {
        return preferences().getBoolean(cameraLaunchPreferenceKey, true)
    }

    /**
     * null until setCurrentWorkManagerId stores an id; otherwise it holds the UUID's text form.
     */
    val currentWorkId: String? get() = preferences().getString(currentWorkManagerId, null)

    /**
     * Writes the same key as markDriveAlertShown, but it can also store false.
     */
    fun saveDriveAlertShown(value: Boolean) = preferences().edit().putBoolean(driveAlertShown, value).apply()

    /**
     * Pure alias: returns exactly what getReaderLanguagePreferences returns, default included.
     */
    fun getReaderLanguageName(): String = getReaderLanguagePreferences()

    /**
     * The docWebAuth property already compiles to a JVM setter named setDocWebAuth(String), so
     * this function needs another JVM name to avoid a clashing signature.
     */
    @JvmName("assignDocWebAuth")
    fun setDocWebAuth(value: String) { docWebAuth = value }

    /**
     * Same clash as above with the docWebRandomValue property's generated setter, so the function
     * gets its own JVM name.
     */
    @JvmName("assignDocWebRandomValue")
    fun setDocWebRandomValue(value: String) { docWebRandomValue = value }

    /**
     * Stores id.toString(), the hyphenated UUID text, which is what currentWorkId returns.
     */
    fun setCurrentWorkManagerId(id: UUID) {
        preferences().edit().putString(currentWorkManagerId, id.toString()).apply()
    }

    /**
     * Defaults to true, so the sync view shows until clearNeedToShowInitiateSyncView runs.
     */
    fun getNeedToShowInitiateSyncView(): Boolean {
        return preferences().getBoolean(needToShowInitiateSyncView, true)
    }

    /**
     * One-way: writes false and nothing in this class sets it back.
     */
    fun clearNeedToShowInitiateSyncView() {
        preferences().edit().putBoolean(needToShowInitiateSyncView, false).apply()
    }

    fun setCameraLaunchPreference(value: Boolean) {
        preferences().edit().putBoolean(cameraLaunchPreferenceKey, value).apply()
    }

    /**
     * Document summary defaults to true when unset.
     */
    fun isDocumentSummary(): Boolean {
        return preferences().getBoolean(documentSummaryPref, true)
    }

    fun setDocumentSummaryPref(value: Boolean) {
        preferences().edit().putBoolean(documentSummaryPref, value).apply()
    }

    /**
     * Document detection defaults to true when unset.
     */
    fun isDocumentDetection(): Boolean {
        return preferences().getBoolean(documentDetectionPref, true)
    }

    fun setDocumentDetectionPref(value: Boolean) {
        preferences().edit().putBoolean(documentDetectionPref, value).apply()
    }

    /**
     * Reads as available (true) until false is stored.
     */
    fun isBusinessCardServiceAvailablePref(): Boolean {
        return preferences().getBoolean(businessCardServiceAvailablePref, true)
    }

    fun setBusinessCardServiceAvailablePref(value: Boolean) {
        preferences().edit().putBoolean(businessCardServiceAvailablePref, value).apply()
    }

    /**
     * Returns 11 when no filter is stored; getDefaultFilter/setDefaultFilter forward to this pair.
     */
    fun getDefaultImageFilter(): Int {
        return preferences().getInt(defaultImageFilter, 11)
    }

    fun setDefaultImageFilter(value: Int) {
        preferences().edit().putInt(defaultImageFilter, value).apply()
    }

    /**
     * Defaults to false; only markCameraSettingsTooltipShown writes this key.
     */
    fun isCameraSettingsTooltipShown(): Boolean =
            preferences().getBoolean(isCameraSettingsTooltipShown, false)

    fun markCameraSettingsTooltipShown() =
            preferences().edit().putBoolean(isCameraSettingsTooltipShown, true).apply()

    /**
     * Defaults to false; only markDocumentItemTooltipShown writes this key.
     */
    fun isDocumentItemTooltipShown(): Boolean =
            preferences().getBoolean(isDocumentItemTooltipShown, false)

    fun markDocumentItemTooltipShown() =
            preferences().edit().putBoolean(isDocumentItemTooltipShown, true).apply()

    /**
     * Defaults to false; only markPageEditBottomTooltipsShown writes this key.
     */
    fun isPageEditBottomTooltipsShown(): Boolean =
            preferences().getBoolean(isPageEditBottomTooltipsShown, false)

    fun markPageEditBottomTooltipsShown() =
            preferences().edit().putBoolean(isPageEditBottomTooltipsShown, true).apply()

    /**
     * Uses a literal key string that setShareTooltipShown must match.
     */
    fun isShareTooltipShown(): Boolean = preferences().getBoolean("isShareTooltipShown", false)

    fun setShareTooltipShown(shown: Boolean) =
            preferences().edit().putBoolean("isShareTooltipShown", shown).apply()

    /**
     * Stored under a literal key and defaults to false.
     */
    var isLocalCopyCleared: Boolean
        get() = preferences().getBoolean("isLocalCopyCleared", false)
        set(value) = preferences().edit().putBoolean("isLocalCopyCleared", value).apply()

    /**
     * Read-only here: defaults to false and no member of this class writes this key.
     */
    fun shouldHideTabs(): Boolean = preferences().getBoolean("shouldHideTabs", false)

    /**
     * Read-only here as well, with a default of false.
     */
    fun shouldHideTabSelector(): Boolean = preferences().getBoolean("shouldHideTabSelector", false)

    /**
     * Pairs with isLoginRequired through the literal key "isLoginRequired", which defaults to
     * false.
     */
    fun setLoginRequired(required: Boolean) =
            preferences().edit().putBoolean("isLoginRequired", required).apply()

    fun isLoginRequired(): Boolean = preferences().getBoolean("isLoginRequired", false)

    /**
     * Read-only here; defaults to false.
     */
    fun isTranslationScreenOpened(): Boolean = preferences().getBoolean("isTranslationScreenOpened", false)

    /**
     * Read-only here; defaults to true.
     */
    fun isAiRecognitionEnabled(): Boolean = preferences().getBoolean("isAiRecognitionEnabled", true)

    /**
     * Writes "flashAuto", the key flash() reads.
     */
    fun setFlash(value: Boolean) = preferences().edit().putBoolean("flashAuto", value).apply()

    /**
     * Writes "multiMode", the key multiMode() reads.
     */
    fun setMultiMode(value: Boolean) = preferences().edit().putBoolean("multiMode", value).apply()

    /**
     * Writes "captureMode", the key captureMode() reads.
     */
    fun setCaptureMode(value: Int) = preferences().edit().putInt("captureMode", value).apply()

    /**
     * Defaults to false. isPremiumUser returns only this flag and never compares it with the
     * expiry time.
     */
    fun isSubscriptionState() = preferences().getBoolean(subscriptionStateKey, false)

    /**
     * 0 when no expiry is stored; getPlanExpiryTime and subsExpiryTime read the same key.
     */
    fun getSubsExpiryTime(): Long = preferences().getLong(subsExpiryTimeKey, 0L)

    fun setSubsExpiryTime(value: Long) {
        preferences().edit().putLong(subsExpiryTimeKey, value).apply()
    }

    /**
     * Pairs with the subsMonthlyExpiryTime property, which reads the key directly with a default
     * of 0.
     */
    fun setSubsMonthlyExpiryTime(value: Long) {
        preferences().edit().putLong(subsMonthlyExpiryTimeKey, value).apply()
    }

    /**
     * Takes a non-null id; the subscriptionPlanId property turns null into "" before calling this.
     */
    fun setSubscriptionPlanId(planId: String) {
        preferences().edit().putString(subscriptionPlanIdKey, planId).apply()
    }

    fun setSubscriptionState(value: Boolean) {
        preferences().edit().putBoolean(subscriptionStateKey, value).apply()
    }

    /**
     * One-way version of saveDriveAlertShown; both write the same key.
     */
    fun markDriveAlertShown() {
        preferences().edit().putBoolean(driveAlertShown, true).apply()
    }

    /**
     * Defaults to 0 and is read by the fileType and shareFileType properties.
     */
    fun getShareFileType(): Int = preferences().getInt(shareFileTypeKey, 0)
    fun setShareFileType(value: Int) {
        preferences().edit().putInt(shareFileTypeKey, value).apply()
    }

    /**
     * Upload of unsynced data defaults to false.
     */
    fun isUploadUnSyncedDataToGdrive(): Boolean {
        return preferences().getBoolean(uploadUnSyncedDataTOGdrive, false)
    }

    fun setUploadUnSyncedDataToGdrive(value: Boolean) {
        preferences().edit().putBoolean(uploadUnSyncedDataTOGdrive, value).apply()
    }

    /**
     * 0 when no client has been registered; getCatalystUserId and keyForRegisteredClient read the
     * same key.
     */
    fun getKeyForRegisteredClient(): Long {
        return preferences().getLong(keyForRegisteredClientKey, 0L)
    }

    fun setKeyForRegisteredClient(id: Long) {
        preferences().edit().putLong(keyForRegisteredClientKey, id).apply()
    }

    /**
     * A property of the same name would compile to the JVM getter getFirebaseRegistrationId(), the
     * same as the function below, so its getter is renamed.
     */
    @get:JvmName("firebaseRegistrationIdValue")
    val firebaseRegistrationId: String? get() = getFirebaseRegistrationId()

    /**
     * null until an id is stored, because null is the default.
     */
    fun getFirebaseRegistrationId(): String? {
        return preferences().getString(firebaseRegistrationIdKey, null)
    }

    fun setFirebaseRegistrationId(key: String) {
        preferences().edit().putString(firebaseRegistrationIdKey, key).apply()
    }

    /**
     * Defaults to false. Both markOcrPaidPopUp and setSubscriptionAlertShown turn it true.
     */
    fun isOcrPaidPopUp(): Boolean = preferences().getBoolean(ocrPaidPopUp, false)

    fun markOcrPaidPopUp() = preferences().edit().putBoolean(ocrPaidPopUp, true).apply()

    /**
     * Writes the same flag as markOcrPaidPopUp, so showing either popup marks both as shown.
     */
    fun setSubscriptionAlertShown() = markOcrPaidPopUp()

    /**
     * Defaults to false; the switchExternalStorage property reads the same key.
     */
    fun getSwitchExternalStorage(): Boolean =
            preferences().getBoolean(switchExternalStorageKey, false)

    fun setSwitchExternalStorage(value: Boolean) =
            preferences().edit().putBoolean(switchExternalStorageKey, value).apply()

    // Returns true only until the first call; the flag is cleared afterwards
    fun consumeCropPreferencePopup(): Boolean {
        // First call: reads the true default, stores false and returns true. Every later call
        // reads false, skips the write and returns false.
        val shouldShow = preferences().getBoolean(showCropPreferencePopup, true)
        if (shouldShow) {
            preferences().edit().putBoolean(showCropPreferencePopup, false).apply()
        }
        return shouldShow
    }

    /**
     * Defaults to true; getCropAfterScanPreference forwards here.
     */
    fun isCropAfterScan(): Boolean = preferences().getBoolean(cropAfterScan, true)
    fun setCropAfterScan(value: Boolean) {
        preferences().edit().putBoolean(cropAfterScan, value).apply()
    }

    /**
     * Auto mode defaults to true.
     */
    fun isCameraAutoModeEnabled(): Boolean {
        return preferences().getBoolean(isCameraAutoModeEnabled, true)
    }

    fun setCameraAutoModeEnabled(value: Boolean) {
        preferences().edit().putBoolean(isCameraAutoModeEnabled, value).apply()
    }

    /**
     * Refer alert defaults to false.
     */
    fun isToShowReferAlert(): Boolean {
        return preferences().getBoolean(isToShowReferAlert, false)
    }

    fun setToShowReferAlert(value: Boolean) {
        preferences().edit().putBoolean(isToShowReferAlert, value).apply()
    }

    /**
     * Read-only here; defaults to true.
     */
    fun isSyncEnabled(): Boolean {
        return preferences().getBoolean(isSyncEnabled, true)
    }

    /**
     * Returns 2 when no size has been stored.
     */
    fun getDefaultImageSizeForApp() : Int {
        return preferences().getInt(defaultImageSizeForApp,2)
    }

    /**
     * The return just hands back apply()'s Unit and has no effect on the result.
     */
    fun setDefaultImageSizeForApp(value: Int) {
        return preferences().edit().putInt(defaultImageSizeForApp, value).apply()
    }

    /**
     * Defaults to false. markOldDataForSyncMigrated only ever stores true.
     */
    fun isOldDataForSyncMigrated(): Boolean {
        return preferences().getBoolean(isOldDataForSyncMigrated, false)
    }

    fun markOldDataForSyncMigrated() {
        preferences().edit().putBoolean(isOldDataForSyncMigrated, true).apply()
    }

    /**
     * -1 means no sync time has been stored; any stored value, 0 included, comes back as written.
     */
    fun getLastSyncedTime(): Long {
        return preferences().getLong(lastSyncedTime, -1)
    }

    fun setLastSyncedTime(value: Long) {
        preferences().edit().putLong(lastSyncedTime, value).apply()
    }

    /**
     * Offset defaults to 0 when unset.
     */
    fun getSyncOffset(): Long {
        return preferences().getLong(syncOffset, 0)
    }

    fun setSyncOffset(value: Long) {
        preferences().edit().putLong(syncOffset, value).apply()
    }

    /**
     * Also returned by getNewSignFeatureMigrated, so marking either one sets both.
     */
    fun isAnnotationBannerShown(): Boolean {
        return preferences().getBoolean(isAnnotationBannerShown, false)
    }

    fun markAnnotationBannerShown() {
        preferences().edit().putBoolean(isAnnotationBannerShown, true).apply()
    }

    /**
     * One-shot flag that defaults to false; its mark function only writes true.
     */
    fun isExternalStorageCheckedForV223(): Boolean {
        return preferences().getBoolean(isExternalStorageCheckedForV223, false)
    }

    fun markExternalStorageCheckedForV223() {
        preferences().edit().putBoolean(isExternalStorageCheckedForV223, true).apply()
    }

    /**
     * One-shot flag that defaults to false; its mark function only writes true.
     */
    fun isWorkFlowChangedForApi30(): Boolean {
        return preferences().getBoolean(isWorkFlowChangedForApi30, false)
    }

    fun markWorkFlowChangedForApi30() {
        preferences().edit().putBoolean(isWorkFlowChangedForApi30, true).apply()
    }

    /**
     * Signed count defaults to 0.
     */
    fun getSignedDocumentsCount(): Int {
        return preferences().getInt(signedDocumentsCount, 0)
    }

    fun setSignedDocumentsCount(value: Int) {
        preferences().edit().putInt(signedDocumentsCount, value).apply()
    }

    /**
     * Sync max count defaults to 0.
     */
    fun getSyncMaxCount(): Int {
        return preferences().getInt(syncMaxCount, 0)
    }

    fun setSyncMaxCount(value: Int) {
        preferences().edit().putInt(syncMaxCount, value).apply()
    }

    /**
     * The constants are the two values isVersionUpgrade can return.
     */
    companion object {
        /** isVersionUpgrade when the stored data is at the current version. */
        const val VER_NORMAL = 0
        /** isVersionUpgrade while the stored data is still below the current version. */
        const val VER_UPGRADE = 1

        /**
         * Builds a fresh wrapper on every call. No instance is cached here; callers share values
         * only through the preferences file.
         */
        fun getInstance(context: Context): AppPreferences = AppPreferences(context)
    }

    /** The home screen steps the migration version up to 2 before the data is current. */
    val isVersionUpgrade: Int
        get() = if (getAppMigrationVersion() >= 2) VER_NORMAL else VER_UPGRADE

    /* ----------------------------------------------------------------
     * The names the home screen, share sheets and settings read these values by.
     * ---------------------------------------------------------------- */
    /** The sync service's id for this installation, stored when it registers the client. */
    fun getCatalystUserId(): Long = getKeyForRegisteredClient()
    /**
     * Alias that writes the same key as setKeyForRegisteredClient.
     */
    fun saveKeyForRegisteredClient(id: Long) = setKeyForRegisteredClient(id)

    /**
     * Returns only the stored subscription flag, even after getPlanExpiryTime has passed.
     */
    fun isPremiumUser(): Boolean = isSubscriptionState()
    fun getPlanExpiryTime(): Long = getSubsExpiryTime()

    /**
     * The latest version is the app migration version under another name; writing either changes
     * isVersionUpgrade.
     */
    fun getLatestVersion(): Int = getAppMigrationVersion()
    fun setLatestVersion(value: Int) = setAppMigrationVersion(value)

    /** The in-locale paid premium trial: its end time and whether it has passed. */
    fun getPaidPremiumTrialDate(): Long = getEndTimeForYealyPurchaseTrial()
    /**
     * Writes the yearly purchase trial end time.
     */
    fun setPaidPremiumTrialDate(value: Long) = setEndTimeForYealyPurchaseTrial(value)
    /**
     * Reads the same flag as isYealyPurchaseForIndianUserExpired.
     */
    fun getIsPremiumExpired(): Boolean = isYealyPurchaseForIndianUserExpired()
    fun setIsPremiumExpired(value: Boolean) = setYealyPurchaseForIndianUserExpired(value)

    /**
     * Reads the annotation banner flag.
     */
    fun getNewSignFeatureMigrated(): Boolean = isAnnotationBannerShown()
    fun setNewSignFeatureMigrated() = markAnnotationBannerShown()

    /**
     * Shares the app open time key, so writing the auto backup time also changes getAppOpenTime.
     */
    fun getAutoBackupTime(): Long = getAppOpenTime()
    fun setAutoBackupTime(value: Long) = setAppOpenTime(value)

    /**
     * Reads the previous users' onboarding flag, which defaults to true.
     */
    fun getCsOnboardingPreference(): Boolean = getShowPreviousUsersOnBoarding()

    /** The one-time free trial banner is offered until it has been launched once. */
    fun isIntroFreeTrialEligibleDate(): Boolean = preferences().getLong(timeForOneTimeFreeTrial, 0L) == 0L
    /**
     * Stores the current wall-clock time, so isIntroFreeTrialEligibleDate returns false from then
     * on.
     */
    fun setLatestForcedFreeTrialDate() =
        preferences().edit().putLong(timeForOneTimeFreeTrial, System.currentTimeMillis()).apply()
    /** The image banner is shown until it has been shown once. */
    var nShowImageBanner: Boolean
        get() = preferences().getBoolean("showImageBanner", true)
        set(value) = preferences().edit().putBoolean("showImageBanner", value).apply()
    /**
     * Writes the one-time free trial flag; no member of this class reads it back.
     */
    fun setOneTimeFreeTrialEnabled(enabled: Boolean) = preferences().edit().putBoolean(oneTimeFreeTrial, enabled).apply()
    /**
     * Property form of isYealyPurchaseForIndianUserExpired; both read the same key with the same
     * false default.
     */
    val isYearlyTrialExpiredForIndianUser: Boolean get() = preferences().getBoolean(isYealyPurchaseForIndianUserExpired, false)

    /** True once the migration counter has reached its prompt (see incrementCsMigrationCounter). */
    fun isCsMigrationEnabled(): Boolean = preferences().getInt(csMigration, 0) >= 3

    /**
     * The aliases from here down forward to the functions above, so defaults and keys are the
     * same.
     */
    fun getSortDocsByPreference() = getSortPreference()
    fun getSortDocsOrderPreference() = getSortOrderPreference()
    val isGridPreference: Boolean
        get() = getGridPreference()
    fun getDefaultFilter(): Int = getDefaultImageFilter()
    fun setDefaultFilter(value: Int) = setDefaultImageFilter(value)
    fun getCameraLauchPreference(): Boolean = isCameraLaunchPreference()
    fun getCropAfterScanPreference(): Boolean = isCropAfterScan()
    fun getSaveToGalleryPref() = getSaveToGalleryPreference()
    /**
     * Unlike markPrivacyDialogShown, this can also store false, so the dialog can read as not yet
     * shown again.
     */
    fun setPrivacyDialogShown(value: Boolean) {
        preferences().edit().putBoolean(privacyDialogShown, value).apply()
    }
    /**
     * Alias for setThemePreference, after which hasThemePreference returns true.
     */
    fun saveThemePreference(text: String) = setThemePreference(text)

    /** The share sheet's file type (0 is PDF) and quality. */
    val fileType: Int
        get() = getShareFileType()
    /**
     * Reads the picture quality key, not the export quality key, so the share sheet and the export
     * setting can differ.
     */
    val fileQuality: Int
        get() = getPictureQuality()

    /**
     * Writes the tags sync flag; only setters for it appear in this class.
     */
    fun setTagsNeedsToBeSynced(value: Boolean) =
        preferences().edit().putBoolean(tagsNeedsToBeSynced, value).apply()
    fun setFoldersNeedsToBeSynced(value: Boolean) =
        preferences().edit().putBoolean(foldersNeedsToBeSynced, value).apply()

    /**
     * Defaults to false when no migration result is stored.
     */
    fun checkForFilesMigrated(): Boolean = preferences().getBoolean(filesMigrated, false)

    /** The OCR level picked from the device's memory (3 to 5); 0 until one is picked. */
    fun setOCRSpastic(value: Int) = preferences().edit().putInt(ocrSpastic, value).apply()
    /**
     * Stores the scan OCR type under its own key.
     */
    fun setScanOCRType(value: Int) = preferences().edit().putInt(scanOcrType, value).apply()

    /**
     * Drive permission defaults to false.
     */
    fun getDrivePermissionApproved(): Boolean = preferences().getBoolean(drivePermissionApproved, false)

    fun getReferFriendsPurchased(): Boolean = preferences().getBoolean(referFriendsPurchased, false)
    /**
     * Pairs with getReferFriendsPurchased through the same key.
     */
    fun setReferFriendsPurchase(value: Boolean) =
        preferences().edit().putBoolean(referFriendsPurchased, value).apply()

    /**
     * Returns 0 when no fetch time has been stored.
     */
    fun getLastUserInfoFetchedTime(): Long = preferences().getLong(lastUserInfoFetchedTime, 0L)

    /**
     * Trash defaults to true.
     */
    fun isTrashEnabled(): Boolean = preferences().getBoolean(trashEnabled, true)

    /**
     * PDF read defaults to false.
     */
    fun usePdfRead(): Boolean = preferences().getBoolean(pdfRead, false)

    /**
     * Passing null to putString removes the key, so a later read gets its default.
     */
    fun setDriveBackupFolderId(text: String?) = preferences().edit().putString(driveBackupFolderId, text).apply()
    fun setDriveBackupFolderName(text: String?) = preferences().edit().putString(driveBackupFolderName, text).apply()
    fun setDriveBackupAccount(text: String?) = preferences().edit().putString(driveBackupAccount, text).apply()

    /**
     * Stores the liked flag; no reader for it appears in this class.
     */
    fun setAppLiked(value: Boolean) = preferences().edit().putBoolean(appLiked, value).apply()

    /* Property names for the values above, as the screens read and write them. */
    var isGuestUser: Boolean
        /**
         * A property named isGuestUser would compile to isGuestUser() and setGuestUser(Boolean),
         * the same signatures as the functions above, so both accessors get new JVM names.
         */
        @JvmName("isGuestUserValue") get() = isGuestUser()
        @JvmName("assignIsGuestUser") set(value) = setGuestUser(value)
    var pictureQuality: Int
        /**
         * The property's plain accessors would be getPictureQuality/setPictureQuality, the same as
         * the existing functions, so both are renamed.
         */
        @JvmName("pictureQualityValue") get() = getPictureQuality()
        @JvmName("assignPictureQuality") set(value) = setPictureQuality(value)
    var showOnBoardingPreference: Boolean
        @JvmName("showOnBoardingPreferenceValue") get() = getShowOnBoardingPreference()
        @JvmName("assignShowOnBoardingPreference") set(value) = setShowOnBoardingPreference(value)
    var remainingSigns: Int
        /**
         * Renamed for the same reason; reads and writes the same key as
         * getRemainingSigns/setRemainingSigns.
         */
        @JvmName("remainingSignsValue") get() = getRemainingSigns()
        @JvmName("assignRemainingSigns") set(value) = setRemainingSigns(value)
    var subsExpiryTime: Long
        @JvmName("subsExpiryTimeValue") get() = getSubsExpiryTime()
        @JvmName("assignSubsExpiryTime") set(value) = setSubsExpiryTime(value)
    var subsMonthlyExpiryTime: Long
        /**
         * Reads the key directly because no getter function exists for the monthly expiry;
         * defaults to 0.
         */
        @JvmName("subsMonthlyExpiryTimeValue") get() = preferences().getLong(subsMonthlyExpiryTimeKey, 0L)
        @JvmName("assignSubsMonthlyExpiryTime") set(value) = setSubsMonthlyExpiryTime(value)
    var subscriptionState: Boolean
        @JvmName("subscriptionStateValue") get() = isSubscriptionState()
        @JvmName("assignSubscriptionState") set(value) = setSubscriptionState(value)
    var subscriptionPlanId: String?
        @JvmName("subscriptionPlanIdValue") get() = preferences().getString(subscriptionPlanIdKey, null)
        /**
         * A null assignment stores "", so reading back after assigning null gives "" rather than
         * null.
         */
        @JvmName("assignSubscriptionPlanId") set(value) = setSubscriptionPlanId(value ?: "")
    var switchExternalStorage: Boolean
        @JvmName("switchExternalStorageValue") get() = getSwitchExternalStorage()
        @JvmName("assignSwitchExternalStorage") set(value) = setSwitchExternalStorage(value)
    var selectionPreference: String
        @JvmName("selectionPreferenceValue") get() = getSelectionPreference()
        @JvmName("assignSelectionPreference") set(value) = setSelectionPreference(value)
    var shareFileType: Int
        @JvmName("shareFileTypeValue") get() = getShareFileType()
        @JvmName("assignShareFileType") set(value) = setShareFileType(value)
    var keyForRegisteredClient: Long
        @JvmName("keyForRegisteredClientValue") get() = getKeyForRegisteredClient()
        @JvmName("assignKeyForRegisteredClient") set(value) = setKeyForRegisteredClient(value)
    var cameraLaunchPreference: Boolean
        @JvmName("cameraLaunchPreferenceValue") get() = isCameraLaunchPreference()
        @JvmName("assignCameraLaunchPreference") set(value) = setCameraLaunchPreference(value)
    var saveToGalleryPreference: Boolean
        @JvmName("saveToGalleryPreferenceValue") get() = getSaveToGalleryPreference()
        @JvmName("assignSaveToGalleryPreference") set(value) = setSaveToGalleryPreference(value)
    var emailTemplate: String
        @JvmName("emailTemplateValue") get() = getEmailTemplate()
        @JvmName("assignEmailTemplate") set(value) = setEmailTemplate(value)
    var themePreference: String
        @JvmName("themePreferenceValue") get() = getThemePreference()
        @JvmName("assignThemePreference") set(value) = setThemePreference(value)
    var readerLanguagePreferences: String
        @JvmName("readerLanguagePreferencesValue") get() = getReaderLanguagePreferences()
        @JvmName("assignReaderLanguagePreferences") set(value) = setReaderLanguagePreferences(value)
    var isRetrieveNotification: Boolean
        /**
         * The getter JVM name would be isRetrieveNotification() and the setter's
         * setRetrieveNotification(Boolean), both taken by the functions above.
         */
        @JvmName("isRetrieveNotificationValue") get() = isRetrieveNotification()
        @JvmName("assignIsRetrieveNotification") set(value) = setRetrieveNotification(value)

    /** The stored id of the subscription the user already has (same key as subscriptionPlanId). */
    val inappbilling_alreadysubscribed_id: String?
        get() = preferences().getString(subscriptionPlanIdKey, null)

    /** Whether the page screen's bottom-options tooltip was shown (once per install). */
    val isBottomOptionsTooltipShown: Boolean
        get() = preferences().getBoolean("isBottomOptionsTooltipShown", false)

    /**
     * One-way: only writes true, matching isBottomOptionsTooltipShown's false default.
     */
    fun setBottomOptionsTooltipShown() =
            preferences().edit().putBoolean("isBottomOptionsTooltipShown", true).apply()

    /**
     * Name of the selected OCR language as last stored by the language chooser ("" before any
     * choice). The settings page shows it.
     */
    var ocrLanguageName: String
        get() = preferences().getString("ocrLanguageName", "") ?: ""
        set(value) = preferences().edit().putString("ocrLanguageName", value).apply()

    /**
     * Name of the selected translation language as last stored by the translation language
     * chooser ("" before any choice).
     */
    var translationLanguageName: String
        get() = preferences().getString("translationLanguageName", "") ?: ""
        set(value) = preferences().edit().putString("translationLanguageName", value).apply()
}
