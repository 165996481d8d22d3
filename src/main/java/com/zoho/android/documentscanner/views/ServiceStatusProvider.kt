package com.zoho.android.documentscanner.views

import com.zoho.android.documentscanner.wifiShare.util.WifiShareForegroundService

/**
 * Supplies the WifiShareForegroundService companion used as the service status of SettingsView.
 */
internal object ServiceStatusProvider : () -> WifiShareForegroundService.Companion {

    /**
     * Always returns the same companion object, so every caller shares one status holder.
     */
    override fun invoke(): WifiShareForegroundService.Companion =
        WifiShareForegroundService.Companion
}
