/*
 * Applies a newly picked theme color. Without the themes feature it opens the subscription screen
 * and stops. Otherwise it records analytics, stores the color as a hex string, queues a theme sync
 * record, reapplies the app theme and updates the adapter's selection. It reads and writes
 * fragment state throughout, so the fragment must be attached, with its context and activity set.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ThemeUtils
import ef.d_2
import androidx.appcompat.app.AppCompatActivity

class ThemeColorChangeHandler(
    private val fragment: NewSettingsFragment,
    private val arrListColors: IntArray
) : ThemeColorChangeListener {

    override fun onThemeColorChanged(selectedColor: Int, colorIndex: Int) {
        // Themes are a paid feature; without it the subscription screen opens instead
        if (SubscriptionManager.getInstance(fragment.context!!).getThemesFeature() == null ||
            !SubscriptionManager.getInstance(fragment.context!!).getThemesFeature()!!.featureEnabled
        ) {
            fragment.openSubscriptionActivity(1, "action_themes")
            return
        }

        fragment.themeChangedColor = selectedColor

        // An index outside 0 to 4 tracks no event.
        when (colorIndex) {
            0 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_BLUE_SELECT)
            1 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_RED_SELECT)
            2 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_ORANGE_SELECT)
            3 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_GREEN_SELECT)
            4 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_PURPLE_SELECT)
        }

        // The alpha byte is masked off, so 0xFF1E88E5 becomes "#1E88E5".
        val colorCode = "#%06X".format(selectedColor and 0xFFFFFF)
        fragment.updateToolbarColors()
        fragment.resetUserPreference()


        // Forces the switches to redraw.
        fragment.mBinding.switchStartWithCamera.invalidate()
        fragment.mBinding.switchSaveToGallery.invalidate()
        fragment.mBinding.switchDarkTheme.invalidate()

        // The preference is stored before setAppTheme runs below.
        fragment.getAppPreferences().setThemePreference(colorCode)
        // Marks the theme code preference for sync to the server.
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
            "USER_PREFERENCE",
            SyncUserPrefTypes.THEME_CODE.value,
            1001
        )
        fragment.userPreferences.setSyncToServer(true)

        ThemeUtils.setAppTheme(fragment.mActivity!! as AppCompatActivity)
        d_2.b().h("themeChanged")

        // colorIndex must fall within arrListColors, or this call throws.
        fragment.themeColorAdapter?.setSelectedColor(arrListColors[colorIndex])
        fragment.onThemeChanged()
    }
}
