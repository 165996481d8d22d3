/*
 * Ignores every permission result, granted or denied, so a request needs no follow-up.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class ViewCreatedPermissionListener : RequestPermissionListener {
    override fun onPermissionResult(granted: Boolean) = Unit
}
