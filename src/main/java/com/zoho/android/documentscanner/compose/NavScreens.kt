/*
 * Lists the settings destinations; SettingsActivityV2 uses a constant's name, such as "Settings",
 * as the route string when it registers or opens a screen.
 */
package com.zoho.android.documentscanner.compose

enum class NavScreens() {
    ProfileSettings, HelpAndSupport, FeedBack, RateUs, Settings, CameraSettings, ShareOptionsView, BusinessCardOptionsView, ThemeSettings, TranslateLanguageListView, OcrLanguageListView, EmailTemplateView, NameTemplateView, StorageView, ESignature, PrivacySettingsView, WorkFlowView, CloudServiceView, AboutView, ManageAccount, DefaultFilterView
}
