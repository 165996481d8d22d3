/*
 * Reads the document's unsynced pages on each access, dropping null entries and giving an empty
 * list when none come back.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper

internal val TableEditActivity.pages: List<Page>
    get() {
        val pageHelper = PageHelper
        return pageHelper.getUnsyncedPages(mDocumentId)?.filterNotNull().orEmpty()
    }
