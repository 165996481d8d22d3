/*
 * Marks one page as modified through the page helper, looking it up by its unique name.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

internal suspend fun TextOcrServiceActivity.markPageModifiedByName(page: Page) {
    pageHelper.markPageModifiedByName(page.unique_name)
}
