/*
 * A long press opens the activity's options dialog; returning true stops further click handling.
 */
package com.zoho.android.documentscanner.activities

import android.view.View

class SecondOptionsLongClickListener(private val activity: TableEditActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.showOptionsDialog()
        return true
    }
}
