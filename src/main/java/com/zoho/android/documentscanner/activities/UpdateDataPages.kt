package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper

internal fun TableEditActivity.updateDataPages(): List<Page>? {
    // Builds a new PageHelper rather than using the activity's pageHelper.
    return PageHelper.getUnsyncedPages(mDocumentId)
}
