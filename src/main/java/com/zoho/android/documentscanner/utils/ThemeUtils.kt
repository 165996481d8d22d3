/*
 * Works out the colour and style resource the app is themed with. isDarkMode either follows the
 * system night mode or uses the user's own dark switch, both read from UserPreferences.
 * getThemeColor returns THEME_DARK when dark mode is on and otherwise the colour saved in
 * AppPreferences. The activity helpers all apply one style resource whatever the colour, and the
 * remaining getters forward to these few methods.
 */
package com.zoho.android.documentscanner.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R

class ThemeUtils {
    companion object {
        const val THEME_CHANGED = "themeChanged"
        const val THEME_DEFAULT = "#2979FF"
        const val THEME_GREEN = "#00BF62"
        const val THEME_ORANGE = "#FF7900"
        const val THEME_PINK = "#E04E7B"
        const val THEME_INDIGO = "#3043BF"
        const val THEME_PURPLE = "#AE30D1"
        const val THEME_RED = "#E53935"
        const val THEME_DARK = "#000000"
        const val WHITE = "#FFFFFF"
        private var selectedTheme = THEME_DEFAULT



        /**
         * Dark mode overrides any saved colour, so isBlackThemeSelected and the toolbar colour
         * report dark whenever dark mode is on, whatever colour the user picked.
         */
        fun getThemeColor(context: Context): String {
            return if (isDarkMode(context)) {
                THEME_DARK
            } else {
                AppPreferences(context).getThemePreference()
            }
        }
        fun validateTheme(activity: Context) {
            getThemeColor(activity)
        }

        fun isDarkMode(context: Context): Boolean {
            val isDarkTheme = UserPreferences(context).isDarkTheme
            val isUsingSystemTheme = UserPreferences(context).isUseSystemTheme
            // Masks uiMode down to its night bits. The configuration comes from the application
            // context rather than the context passed in.
            val currentNightMode =
                DocScanApplication.getContext().resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK




            // With the system-theme switch on, the user's own dark switch is ignored. For example,
            // useSystemTheme true and darkthemPref true in a light system configuration give
            // false.
            return if(isUsingSystemTheme){
                return currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
            }else{
                return isDarkTheme
            }
        }

        fun isBlackThemeSelected(context: Context): Boolean {
            return getThemeColor(context) == THEME_DARK
        }

        /**
         * Reads through the application context, so it works without an activity at hand.
         */
        val isAppDarkTheme: Boolean
            get() {
                val context = DocScanApplication.getContext()
                return isBlackThemeSelected(context)
            }

        /**
         * Android applies a theme set this way only to views created after the call, so callers
         * must use it before inflating the activity's layout.
         */
        fun setAppTheme(activity: AppCompatActivity) {
            activity.setTheme(getAppTheme(activity))
        }

        fun setTheme(activity: AppCompatActivity) = setAppTheme(activity)

        fun applyTheme(activity: AppCompatActivity) = setAppTheme(activity)

        fun applyActivityTheme(activity: AppCompatActivity) = setAppTheme(activity)

        fun updateTheme(activity: AppCompatActivity) = setAppTheme(activity)

        /** The style every screen is themed with. */
        fun getAppTheme(context: Context): Int = R.style.Theme_DocumentScanner

        fun getCurrentTheme(context: Context): Int = getAppTheme(context)

        /** The theme colour as a hex string, such as "#2979FF". */
        fun getCurrentAppTheme(context: Context): String = getThemeColor(context)

        fun getToolbarColor(context: Context): String = getThemeColor(context)
    }
}
