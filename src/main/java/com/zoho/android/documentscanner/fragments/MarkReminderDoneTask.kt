/*
 * Background-task body that saves the fragment's current reminder after ReminderSheetListener has
 * set its status to done.
 */
package com.zoho.android.documentscanner.fragments

import org.jetbrains.anko.AnkoAsyncContext

internal class MarkReminderDoneTask(private val fragment: OldPageEditFragment) : (AnkoAsyncContext<ReminderSheetListener>) -> Unit {
    override fun invoke(task: AnkoAsyncContext<ReminderSheetListener>) {
        fragment.reminderHelper.updateReminder(fragment.docReminder!!)
    }
}
