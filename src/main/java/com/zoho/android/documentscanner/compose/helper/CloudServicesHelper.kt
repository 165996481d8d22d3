/*
 * Gives one Activity lazy access to two preference stores and six cloud client services. Each lazy
 * wraps a factory picked by an index, so nothing is built until its getter or method first reads
 * it. Each getter casts the lazy value to its concrete service type. The same optional
 * onLoginSuccess handler goes to every service factory. The remaining methods start the Dropbox
 * and Zoho Expense logins, finish a Google sign-in, and clear the backup settings before signing
 * out of Google.
 */
package com.zoho.android.documentscanner.compose.helper

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

class CloudServicesHelper(private val activity: Activity, onLoginSuccess: CloudAutoUploadToggleHandler?) {
    /**
     * Index 0 must produce a UserPreferences and index 1 an AppPreferences, to match the casts in
     * signOutAll; any other type throws there.
     */
    private val userPrefs: Lazy<*> = lazy(PreferencesFactory(activity, 0))
    private val appPrefs: Lazy<*> = lazy(PreferencesFactory(activity, 1))
    /**
     * Indexes 0 to 5 map to Google, Dropbox, OneDrive, Notebook, WorkDrive and Expense, in the
     * same order as the casts in the getters. A mismatch only shows up as a ClassCastException on
     * the first call to that getter.
     */
    private val googleClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 0))
    private val dropBoxClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 1))
    private val oneDriveClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 2))
    private val notebookClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 3))
    private val zohoWorkDriveClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 4))
    private val zohoExpenseClientService: Lazy<*> =
        lazy(CloudServiceFactory(activity, onLoginSuccess, 5))

    private var isDropBoxLoginInitiated = false

    /**
     * Kotlin's lazy builds the service on the first call and returns that same instance on every
     * later call.
     */
    fun getDropBoxClientService(): DropBoxClientService {
        return dropBoxClientService.value as DropBoxClientService
    }

    fun getGoogleClientService(): GoogleClientService {
        return googleClientService.value as GoogleClientService
    }

    fun getNotebookClientService(): NotebookClientService {
        return notebookClientService.value as NotebookClientService
    }

    fun getOneDriveClientService(): OneDriveClientService {
        return oneDriveClientService.value as OneDriveClientService
    }

    fun getZohoExpenseClientService(): ZohoExpenseClientService {
        return zohoExpenseClientService.value as ZohoExpenseClientService
    }

    fun getZohoWorkDriveClientService(): ZohoWorkDriveClientService {
        return zohoWorkDriveClientService.value as ZohoWorkDriveClientService
    }

    /**
     * The analytics event and the flag are set before login(true) runs, so both happen even if the
     * login never finishes.
     */
    fun startDropBoxLogin() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT)
        isDropBoxLoginInitiated = true
        getDropBoxClientService().login(true)
    }

    /** Finishes a Google sign-in from the result its launcher returned; a cancelled one has no data. */
    fun handleGoogleSignInResult(result: ActivityResult) {
        result.data?.let { getGoogleClientService().handleSignInResult(it) }
    }

    /** Expense signs in with the Zoho account; the client is the listener that reports the result. */
    fun startZohoExpenseLogin() {
        ZLoginHelper.login(activity, getZohoExpenseClientService())
    }

    /**
     * The first access here builds both preference stores if nothing has built them yet. The
     * backup flag and the three file ids are cleared before the Google signOut call.
     */
    fun signOutAll() {
        (userPrefs.value as UserPreferences).saveBoolean("driveBackupEnabled", false)
        (appPrefs.value as AppPreferences).apply {
            setBackupFoldersFileId(null)
            setBackupPrefFileId(null)
            setBackupFilesCountFileId(null)
        }
        getGoogleClientService().signOut()
    }
}
