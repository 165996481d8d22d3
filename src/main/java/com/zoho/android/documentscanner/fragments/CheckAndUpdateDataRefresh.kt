/*
 * Asks the sync listener to refresh the trash fragment's list.
 */
package com.zoho.android.documentscanner.fragments

suspend fun TrashFragment.checkAndUpdateDataRefresh() {
    syncListener.refreshList(this)
}
