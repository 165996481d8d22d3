/*
 * Holds a nullable path, exposed to Java as a field.
 */
package com.zoho.android.documentscanner.applock

class AppLockManager {

    @JvmField
    var currentStoringPath: String? = null
}
