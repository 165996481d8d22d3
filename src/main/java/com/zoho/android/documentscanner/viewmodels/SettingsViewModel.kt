package com.zoho.android.documentscanner.viewmodels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the settings screens: the switches and theme read from the preferences, the signed-in
 * user's profile picture, and the last settings item clicked, which the screen handles and then
 * clears.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    val appPrefs = AppPreferences(application)
    val userPrefs = UserPreferences(application)

    private val _settingsUiState = MutableStateFlow(SettingsUiState())
    val settingsUiState: StateFlow<SettingsUiState> = _settingsUiState.asStateFlow()
    val uiState: StateFlow<SettingsUiState> get() = settingsUiState

    private val _profileImageBitmap = MutableStateFlow<Bitmap?>(null)
    val profileImageBitmap: StateFlow<Bitmap?> = _profileImageBitmap.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(ZLoginHelper.isSignedIn(application))
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    /** Values handed from one settings screen to the next, by screen name. */
    val arguments = HashMap<String, Any?>()

    init {
        refreshUiState()
        refreshProfileData()
    }

    /** Reads every setting shown on the screen again from the preferences. */
    fun refreshUiState() {
        _settingsUiState.update {
            it.copy(
                startWithCamera = appPrefs.isCameraLaunchPreference(),
                cropAfterScan = appPrefs.isCropAfterScan(),
                saveToGallery = appPrefs.getSaveToGalleryPreference(),
                themeCode = appPrefs.getThemePreference(),
                isDarkMode = userPrefs.isDarkTheme,
                isSystemTheme = userPrefs.isUseSystemTheme,
            )
        }
    }

    fun onSettingsClick(action: SettingsAction) {
        updateSettingsClickListener(SettingsClickListener.OnClick(action, true))
    }

    /** Null clears the click once the screen has handled it. */
    fun updateSettingsClickListener(listener: SettingsClickListener?) {
        _settingsUiState.update { it.copy(settingsClickListener = listener) }
    }

    fun handleClick(listener: SettingsClickListener) = updateSettingsClickListener(listener)

    fun updateDarkMode(enabled: Boolean) {
        userPrefs.setDarkTheme(enabled)
        AppCompatDelegate.setDefaultNightMode(
            if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        refreshUiState()
    }

    /** Following the system theme leaves the night mode to the device setting. */
    fun updateSystemTheme(enabled: Boolean) {
        userPrefs.saveBoolean("useSystemTheme", enabled)
        AppCompatDelegate.setDefaultNightMode(
            when {
                enabled -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                userPrefs.isDarkTheme -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        refreshUiState()
    }

    /** The theme colour code, e.g. "#2979FF", that the settings theme maps to its colours. */
    fun applyTheme(themeCode: String) {
        appPrefs.setThemePreference(themeCode)
        refreshUiState()
    }

    fun refreshLoginState() {
        _isLoggedIn.value = ZLoginHelper.isSignedIn(getApplication())
        refreshProfileData()
    }

    fun getCurrentUser(): UserData? = ZLoginHelper.getCurrentUser(getApplication())

    /** Loads the saved profile picture of the signed-in user off the main thread. */
    fun refreshProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val user = getCurrentUser()
            val path = if (user != null) ZLoginHelper.getProfilePicPath(context, user) else null
            _profileImageBitmap.value =
                if (path != null && File(path).exists()) BitmapFactory.decodeFile(path) else null
        }
    }

    /** A sync of the signed-in user's data may change what the settings show. */
    fun handleSyncEvent(sync: Sync) {
        refreshUiState()
    }

    companion object {
        /** True while sync records are still waiting to be sent; it reads the database. */
        @JvmStatic
        fun getIsPendingSyncAvailable(): Boolean =
            DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllPending().isNullOrEmpty() == false
    }
}
