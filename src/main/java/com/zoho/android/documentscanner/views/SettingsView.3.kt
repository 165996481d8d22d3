package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.wifiShare.util.WifiShareForegroundService
import com.zoho.zanalytics.ZAEvents
import org.greenrobot.eventbus.EventBus

// This file is one excerpt of the SettingsView class. It holds the checked-change handling
// for the settings switches, the Wi-Fi share service launcher, and the theme helpers.
// Members declared in other parts that this excerpt uses:
//   protected fun getUserPreferences(): UserPreferences
//   private fun putHighScore()
//   private fun getAppPreferences(): AppPreferences
//   private fun setDefaultThemeColor()
//   private fun setToolbarColor(color: Int)
//   fun onThemeChanged()
class SettingsView(context: Context) : FrameLayout(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var mContext: Context
    private lateinit var layoutView: View
    private var themeColorAdapter: ThemeColorsAdapter? = null
    private var toolBar: Toolbar? = null

    /**
     * All switches are updated accordingly here
     *
     * @param buttonView the view
     * @param state whether checked or unchecked
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, state: Boolean) {
        when (buttonView?.id) {
            R.id.switch_device_theme -> {
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme))
                // Saved before disableAppThemes runs, because that method does nothing unless
                // isUseSystemTheme is already true.
                getUserPreferences().saveSystemTheme(switchState = state)
                if (state) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    themeColorAdapter?.changeThemeColor(-1)
                    disableAppThemes()
                } else {
                    // The night mode is first set to NO and then to YES if the stored dark
                    // preference is on, so the final mode always follows that stored preference.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    if (getUserPreferences().darkThemePreference) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        setDarkModeThemeColor()
                    } else
                        setDefaultThemeColor()
                    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
                    // Undoes the lock that disableAppThemes puts on the dark theme switch while
                    // the system theme is followed.
                    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isClickable = true
                    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).invalidate()
                    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                    ThemeUtils.setTheme(mContext as AppCompatActivity)
                    // A sticky event is kept by EventBus, so subscribers that register later still
                    // receive the last "themeChanged".
                    EventBus.getDefault()?.postSticky("themeChanged")
                    getUserPreferences().saveUserPreferencesChanged(true)
                    onThemeChanged()
                }
                // Sent whether the switch was turned on or off, so listeners of this broadcast get
                // no state and must read the saved preference.
                val deviceThemeIntent = Intent("com.zoho.android.docscanner.theme.resultBroadcast")
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(deviceThemeIntent)
            }
            R.id.switch_save_to_gallery -> {
                (mContext as BaseActivity).setSwitchTint(findViewById<SwitchCompat>(R.id.switch_save_to_gallery))
                if (state) {
                    (mContext as BaseActivity).checkStoragePermission(object :
                        RequestPermissionListener {
                        override fun onRequestResult(grantState: Boolean) {
                            // The preference is written to true only here, after permission is
                            // granted. Denial unchecks the switch and stores false, so the stored
                            // value never stays true without storage permission.
                            if (grantState) {
                                getAppPreferences().saveToGalleryPref(state)
                            } else {
                                layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).isChecked = false
                                getAppPreferences().saveToGalleryPref(false)
                            }
                        }
                    })
                    // Logged when the switch turns on, whether or not permission is later granted.
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_ON)
                } else {
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_OFF)
                    getAppPreferences().saveToGalleryPref(state)
                }
            }
            R.id.switch_start_with_camera -> {
                if (state) {
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON)
                } else {
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_OFF)
                }
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera))
                getAppPreferences().saveCameraLaunchPreference(state)
                getUserPreferences().saveUserPreferencesChanged(true)
            }
            R.id.switch_crop_after_scan -> {
                if (state) {
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)

                } else {
                    Analytics.logEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)
                }
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan))
                getAppPreferences().saveCropAfterScanPreference(state)
                getUserPreferences().saveUserPreferencesChanged(true)
            }
            R.id.switch_dark_theme -> {
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
                // Saved first so that setDarkModeThemeColor and disableAppThemes, which run next,
                // read the new state.
                getUserPreferences().saveDarkThemePreference(switchState = state)
                if (state) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                    setDarkModeThemeColor()
                    disableAppThemes()
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    Analytics.logEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                    setDefaultThemeColor()
                }
                putHighScore()
                layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).invalidate()
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                // The theme is reapplied only after the colors and preferences above are set, so
                // it picks up the new values.
                ThemeUtils.setTheme(mContext as AppCompatActivity)
                EventBus.getDefault()?.postSticky("themeChanged")
                getUserPreferences().saveUserPreferencesChanged(true)
                onThemeChanged()
            }
        }
    }


    /**
     * logic for to launch Wifi Share Service
     */
    fun startWifiShareForegroundService(isStartService: Boolean) {
        val intent = Intent(mContext, WifiShareForegroundService::class.java)
        // Starting and stopping both go through startForegroundService. Only this boolean extra
        // differs between the two.
        intent.putExtra("serviceStatus", isStartService)
        ContextCompat.startForegroundService(mContext, intent)
    }

    /**
     *   Disable Switches of app's themes.
     */
    private fun disableAppThemes() {
        // Only has an effect while the device theme is followed. The toolbar color depends on
        // whether the device is currently in dark mode.
        if (getUserPreferences().isUseSystemTheme) {
            if (ThemeUtils.isDarkMode(mContext)) {
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).thumbDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_track_color
                    )
                )
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).trackDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_track_color
                    )
                )
                // A fixed toolbar color is used in dark mode instead of the saved app theme color.
                setToolbarColor(Color.parseColor("#2D2D2C"))
            } else {
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).thumbDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_color
                    )
                )
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).trackDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_color
                    )
                )
                setToolbarColor(Color.parseColor(ThemeUtils.getCurrentAppTheme(mContext)))
            }
            // Locks the dark theme switch while the system theme decides light or dark. The other
            // branch of onCheckedChanged unlocks it at the switch_dark_theme lookup.
            layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isClickable = false
            layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
            layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme).setTextColor(resources.getColor(R.color.light_gray))
        }
    }

    /**
     * change theme and navigation bar color to Dark Mode Theme.
     */
    private fun setDarkModeThemeColor() {
        // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, 0xFF1A2B3C
        // gives "#1A2B3C", which is always six hex digits because of %06X.
        val darkModeThemeColor =
            "#%06X".format(0xFFFFFF and resources.getColor(R.color.colorPrimaryDark))
        // The navigation icon and title color are switched to a light or dark variant so they stay
        // readable on the toolbar.
        if (ColorUtils.isColorDark(R.color.colorPrimaryDark)) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.INVISIBLE
        setToolbarColor(Color.parseColor("#2D2D2C"))
        // The stored theme is the six-digit hex string with no alpha.
        getAppPreferences().saveThemePreference(darkModeThemeColor)
        themeColorAdapter?.changeThemeColor(R.color.colorPrimaryDark)
    }
}
