/*
 * Click callbacks for ListItems rows; the view variant also passes the row position and the tapped
 * View.
 */
package com.zoho.android.documentscanner.settings

import android.view.View
import com.zoho.android.documentscanner.services.ListItems

interface ServiceLogListener {
    fun onItemClicked(item: ListItems)
    fun onItemViewClicked(position: Int, item: ListItems, view: View)
}
