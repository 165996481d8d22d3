/*
 * Mutable holder for an app's display name, package name and icon, all initially null.
 */
package com.zoho.android.documentscanner.services.share

import android.graphics.drawable.Drawable

class ShareAppItem {
    var appName: String? = null
    private var packageName: String? = null
    var drawable: Drawable? = null
}
