/*
 * Holds one nullable theme color that DownloadDispatcher serializes to JSON with Gson.
 */
package com.zoho.android.documentscanner.wifiShare.model

class ConfigEntity {
    var themeColor: String? = null
}
