/*
 * Lists the three destinations used in help and support navigation.
 */
package com.zoho.android.documentscanner.compose.views.settings

internal enum class HelpAndSupportNavScreens {
    HelpAndSupportView,
    OnBoarding,
    Feedback
}
