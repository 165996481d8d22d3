/*
 * Looks up the reminder keyed by the activity's document id.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.ReminderHelper

internal fun TableEditActivity.loadReminder() = ReminderHelper.getReminderById(mDocumentId)
