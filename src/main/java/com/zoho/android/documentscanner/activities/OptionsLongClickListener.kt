/*
 * Opens the activity's options dialog on long press and reports the event as consumed.
 */
package com.zoho.android.documentscanner.activities

import android.view.View

class OptionsLongClickListener(private val activity: TableEditActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.showOptionsDialog()
        return true
    }
}
