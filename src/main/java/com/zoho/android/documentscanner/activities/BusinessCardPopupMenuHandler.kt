/*
 * Shows a new popup menu anchored to the tapped view for one business card, and hands the chosen
 * item plus that card's index back to the details activity.
 */
package com.zoho.android.documentscanner.activities

import android.view.View
import android.widget.PopupMenu
import com.zoho.android.documentscanner.R

class BusinessCardPopupMenuHandler(
    val activity: BusinessCardDetailsActivity,
) : (Int, View) -> Unit {
    override fun invoke(cardIndex: Int, anchor: View) {
        val popup = PopupMenu(activity, anchor)
        popup.menuInflater.inflate(R.menu.business_card_list_row_menu, popup.menu)
        popup.setOnMenuItemClickListener { menuItem -> activity.onSaveImageMenuItemSelected(cardIndex, menuItem) }
        popup.show()
    }
}
