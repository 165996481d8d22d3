package com.zoho.notebook.sdk.models

/** Which app and device made a note, sent with every card. */
data class VersionNote(
    var appName: String? = null,
    var appVersion: String? = null,
    var deviceName: String? = null,
    var platformName: String? = null,
    var platformVersion: String? = null,
)
