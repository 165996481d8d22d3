package com.zoho.android.documentscanner.fragments

/**
 * Reloads the current page data after a conflict dialog choice by calling [getPageForId]
 * with the current document ID.
 */
suspend fun TextOcrServiceFragment.reloadPageFromConflictDialog() {
    // This reloads by document ID, not only the page in conflict.
    getPageForId(documentID)
}
