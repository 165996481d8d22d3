/*
 * Saves the current table page through the page helper when one is present.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.savePageOnBack() {
    tablePage?.let {
        pageHelper.savePage(it)
    }
}
