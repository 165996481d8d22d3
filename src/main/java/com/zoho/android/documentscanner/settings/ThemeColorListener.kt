/*
 * Applies a theme color picked in settings when the themes subscription feature is enabled, and
 * otherwise opens the subscription screen. On success it logs an analytics event and recolors the
 * toolbar for contrast. It then saves the color as a hex string, reapplies the app theme, posts a
 * "themeChanged" event and updates the adapter's selection.
 */
package com.zoho.android.documentscanner.settings

import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import org.greenrobot.eventbus.EventBus

class ThemeColorListener(private val fragment: SettingsFragment, val arrListColors: IntArray) :
    ThemeColorChangeListener {
    override fun onThemeColorChanged(color: Int, position: Int) {
        val sm = SubscriptionManager.getInstance(fragment.context!!)
        // A missing themes feature counts as disabled and leads to the subscription branch.
        if (sm.getThemesFeature() != null && sm.getThemesFeature()!!.featureEnabled) {
            fragment.themeChangedColor = color

            // Positions above 6 fall back to the generic themes event.
            val analyticsEvent = when (position) {
                0 -> ZAEvents.SETTINGS_THEMES.THEME_BLUE_SELECT
                1 -> ZAEvents.SETTINGS_THEMES.THEME_RED_SELECT
                2 -> ZAEvents.SETTINGS_THEMES.THEME_BLUE_SELECT
                3 -> ZAEvents.SETTINGS_THEMES.THEME_RED_SELECT
                4 -> ZAEvents.SETTINGS_THEMES.THEME_ORANGE_SELECT
                5 -> ZAEvents.SETTINGS_THEMES.THEME_GREEN_SELECT
                6 -> ZAEvents.SETTINGS_THEMES.THEME_PURPLE_SELECT
                else -> ZAEvents.SETTINGS_THEMES.settings_themes
            }
            Analytics.trackEvent(analyticsEvent)

            // Masks off the alpha byte so the hex always has six digits, e.g. 0xFF2196F3 becomes
            // "#2196F3".
            val colorHex = String.format("#%06X", 0xFFFFFF and color)
            val isLight = ColorUtils.isLightColor(color)

            // Light backgrounds get a black back icon and title, and dark ones get white, so the
            // toolbar stays readable.
            if (isLight) {
                fragment.mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_icon_back_black)
                fragment.mBinding.settingsToolbar?.setTitleTextColor(
                    fragment.resources.getColor(R.color.colorBlack)
                )
            } else {
                fragment.mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_icon_back_white)
                fragment.mBinding.settingsToolbar?.setTitleTextColor(
                    fragment.resources.getColor(
                        R.color.white
                    )
                )
            }

            // Forces the switches to redraw after the theme change.
            fragment.mBinding.switchStartWithCamera.invalidate()
            fragment.mBinding.switchSaveToGallery.invalidate()
            fragment.mBinding.switchDarkTheme.invalidate()
            fragment.mBinding.settingsToolbar?.setBackgroundColor(color)
            fragment.getOrCreateAppPreferences().setThemePreference(colorHex)
            ThemeUtils.setAppTheme(fragment.activity as AppCompatActivity)
            EventBus.getDefault().post("themeChanged")
            // Expects position to index arrListColors; the adapter is given that array value, not
            // the received color.
            fragment.themeColorAdapter?.setSelectedColor(arrListColors[position])
            fragment.onThemeChanged()
        } else {
            fragment.openSubscriptionActivity(1, "action_themes")
        }
    }
}
