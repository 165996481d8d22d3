package com.zoho.android.documentscanner.sync.models

/**
 * Within this class os_type stays ANDROID; device properties start as null.
 */
class APIDevice {
    private var os_type: String = "ANDROID"

    private var device_properties: String? = null
}
