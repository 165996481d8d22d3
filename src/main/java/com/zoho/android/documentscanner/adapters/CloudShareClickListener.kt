/*
 * Lets a list hand a tapped ListItems entry to a handler for cloud sharing.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.services.ListItems

interface CloudShareClickListener {
    fun onCloudShareClick(listItem: ListItems)
}
