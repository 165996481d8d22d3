/*
 * Declares the callbacks a settings screen uses to ask its host to open each settings section or
 * go back to the main list.
 */
package com.zoho.android.documentscanner.activities

interface SettingsFragmentListener {
    fun onOpenStorage()
    fun onOpenWorkFlow()
    fun onOpenCloudService()
    fun onOpenSecurity()
    fun onOpenAbout()
    fun onAddTemplate()
    fun onOpenImageSettings()
    fun onOpenEmailTemplate()
    fun onOpenTranslation()
    fun onBackToSettings()
}
