/*
 * Passes a remote page version to the page helper for id merging.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

internal fun TableEditActivity.mergeRemotePage(remoteVersionPage: Page) {
    pageHelper.mergeRemotePageIds(remoteVersionPage)
}
