/*
 * Forwards popup menu clicks to the table edit activity: type 0 passes the whole item, and any
 * other type passes only its id.
 */
package com.zoho.android.documentscanner.activities

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

class TableEditMenuListener(
    val activity: TableEditActivity,
    val menuType: Int,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (menuType) {
            0 -> activity.handleMenuItem(item)
            else -> activity.handlePhotoBottomNav(item.itemId)
        }
        // Always reports the click as handled.
        return true
    }
}
