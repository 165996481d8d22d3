/*
 * Returns the page helper's unsynced-pages lookup for the current document.
 */
package com.zoho.android.documentscanner.activities

suspend fun TextOcrServiceActivity.isAllPageIsOcrProcessed() =
    pageHelper.getUnsyncedPages(documentID)
