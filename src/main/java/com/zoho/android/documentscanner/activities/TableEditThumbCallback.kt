/*
 * Takes a height string, stores it on the activity, then saves the table thumbnail 100 ms later on
 * the main thread.
 */
package com.zoho.android.documentscanner.activities

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class TableEditThumbCallback(
    val activity: TableEditActivity,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value == null) return
        // A non-numeric string throws here; "240.5" becomes 240.5f.
        val height = value.toFloat()
        activity.setTableHeight(height)
        val h = activity.getTableHeight()!!
        Handler(Looper.getMainLooper()).postDelayed({ activity.saveTableThumb(h) }, 100)
    }
}
