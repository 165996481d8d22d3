/*
 * Narrows the fragment's reminder documents to those whose reminder is either overdue or still
 * upcoming, then shows the result on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun RemindersStatusFragment.filterRemindersByTime(isOverdue: Boolean) {
    val currentTime = Date()
    val filteredDocuments = reminderDocuments?.filter { document ->
        val reminder = reminderHelper.getReminderById(document._id)
        // Documents without a reminder are dropped. Both comparisons are strict, so a
        // reminder_time equal to currentTime matches neither filter.
        reminder?.let {
            if (isOverdue) {
                it.reminder_time!! < currentTime
            } else {
                it.reminder_time!! > currentTime
            }
        } ?: false
    } ?: emptyList()

    withContext(Dispatchers.Main) {
        // mBinding is lateinit; reading it fails until the view is bound
        if (!isAdded || activity == null || !runCatching { mBinding }.isSuccess) return@withContext

        documentListAdapter?.updateDocuments(filteredDocuments.toMutableList())

        if (filteredDocuments.isEmpty()) {
            mBinding.noRemindersLayout.visibility = View.VISIBLE
        } else {
            mBinding.noRemindersLayout.visibility = View.GONE
        }
    }
}
