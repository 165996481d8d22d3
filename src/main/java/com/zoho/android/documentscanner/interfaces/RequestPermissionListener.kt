/*
 * A fun interface, so a lambda taking the canShow Boolean can implement it.
 */
package com.zoho.android.documentscanner.interfaces

fun interface RequestPermissionListener {
    fun onPermissionResult(canShow: Boolean)
}
