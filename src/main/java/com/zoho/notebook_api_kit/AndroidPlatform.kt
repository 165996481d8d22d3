/*
 * Supplies the Platform name as "Android " followed by the device's SDK_INT value, computed once
 * per instance.
 */
package com.zoho.notebook_api_kit

import android.content.Context
import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"

    companion object {
        private var context: Context? = null
        private var encryptionLibraryAvailable = true
    }
}
