/*
 * Mutable record of an upload target: app, folder, location id, file format with PDF by default,
 * and a Wi-Fi flag.
 */
package com.zoho.android.documentscanner.database.model

class CloudItems {
    var _id: Int = 0

    var appName: String? = null

    var folderName: String? = null

    var isDefault: Boolean = false

    var folderLocationID: String? = ""

    var fileFormat: String = "application/pdf" //Default is pdf.

    var appID: Int? = 0

    var UploadOnWifi: Boolean = false
}
