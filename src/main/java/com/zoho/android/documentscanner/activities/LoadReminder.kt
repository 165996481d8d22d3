package com.zoho.android.documentscanner.activities

/**
 * Queries by mDocumentId, so the reminder is keyed by the document ID.
 */
internal fun TableEditActivity.loadReminder() = reminderHelper.getReminderById(mDocumentId)
