/*
 * Handles one incoming sync record for the reminders screen. A password sync shows a dialog. A
 * reminder sync either removes a document already in fragment.reminderDocuments or appends a
 * missing one, based on fragment.reminderStatus and whether the reminder time is before or after
 * now. Removals change the list on the calling thread and pass the UI refresh to
 * RemindersListUpdater through runOnUiThread. Additions post adapter and layout updates with
 * launch(Dispatchers.Main) in the receiver scope. Any other syncModel is ignored.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The receiver scope parents the main-thread launches in the addition branch, so those UI updates
 * are cancelled if the caller's scope is cancelled.
 */
internal suspend fun CoroutineScope.updateDataForSync(sync: Sync, fragment: RemindersStatusFragment) {
    if (sync.syncModel == "USER_PASSWORD") {
        SyncUtils.showPasscodeUpdatedDialog(fragment.requireActivity())
    } else if (sync.syncModel == "REMINDER") {
        // Documents are matched by _id against sync.parentId, and only the first match is used. If
        // reminderDocuments is null, list is null, and the folder lookup branch runs instead.
        var list =
            fragment.reminderDocuments?.filter { it._id == sync.parentId }
        if (!list.isNullOrEmpty()) {
            // The reminder is looked up by the matched document's id. If it returns null, the
            // final else removes the document whatever the status, passing 2 to the updater.
            var reminder = fragment.reminderHelper.getReminderById(list[0]._id)
            if (reminder != null) {
                if (fragment.reminderStatus == 1) {
                    // compareTo < 0 means the reminder time is earlier than now. For example,
                    // 10:00 against a current 10:05 gives a negative result. reminder_time!!
                    // throws if the stored time is null.
                    if (reminder.reminder_time!!.compareTo(Date()) < 0) {
                        // indexOf uses equals, and the index >= 0 check skips the removal when it
                        // returns -1.
                        fragment.reminderDocuments?.indexOf(list[0])?.let { index ->
                            if (index >= 0) {
                                fragment.reminderDocuments?.let { documents ->
                                    documents.removeAt(index)
                                    // The element is already removed before the UI thread runs the
                                    // updater. The last argument, 0, marks this status-1,
                                    // time-passed case. mActivity!! throws if the activity is
                                    // null.
                                    fragment.mActivity!!.runOnUiThread(
                                        RemindersListUpdater(
                                            documents,
                                            fragment,
                                            index,
                                            0
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // For any status other than 1 the test is reversed: the document is removed
                    // while its reminder time is still after now, and 1 is passed to the updater.
                    if (reminder.reminder_time!!.compareTo(Date()) > 0) {
                        fragment.reminderDocuments?.indexOf(list[0])?.let { index ->
                            if (index >= 0) {
                                fragment.reminderDocuments?.let { documents ->
                                    documents.removeAt(index)
                                    fragment.mActivity!!.runOnUiThread(
                                        RemindersListUpdater(
                                            documents,
                                            fragment,
                                            index,
                                            1
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                fragment.reminderDocuments?.indexOf(list[0])?.let { index ->
                    if (index >= 0) {
                        fragment.reminderDocuments?.let { documents ->
                            documents.removeAt(index)
                            fragment.mActivity!!.runOnUiThread(
                                RemindersListUpdater(
                                    documents,
                                    fragment,
                                    index,
                                    2
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // No listed document matched parentId, so the reminder is found by sync.modelId and
            // its document may be appended.
            val reminder = fragment.reminderHelper.getReminderByFolder(sync.modelId)
            if (reminder != null) {
                // toLong() throws NumberFormatException on non-numeric text. A null modelId or a
                // document that is not found skips the addition.
                val document: Document? =
                    reminder.modelId?.toLong()
                        ?.let { fragment.documentHelper.getDocumentById(it) }
                if (document != null) {
                    // Status 2 appends when the reminder time has passed, and every other status
                    // appends when it is still ahead. This mirrors the removal branch, except that
                    // status 2 is tested here rather than 1.
                    if (fragment.reminderStatus == 2) {
                        if (reminder.reminder_time!!.compareTo(Date()) < 0) {
                            // Adding at documents.size appends, so the new row is size - 1. For
                            // example, three items become four and row 3 is notified. The size is
                            // read again when the main-thread block runs.
                            fragment.reminderDocuments?.let { documents ->
                                documents.add(documents.size, document)
                                launch(Dispatchers.Main) {
                                    fragment.documentListAdapter?.notifyItemInserted(
                                        documents.size - 1
                                    )
                                    fragment.mBinding.noRemindersLayout.visibility =
                                        View.GONE
                                    // Scrolls to the appended last row so the new document is in
                                    // view.
                                    fragment.mBinding.rvRemindersList.scrollToPosition(
                                        documents.size - 1
                                    )
                                }
                            }
                        }
                    } else {
                        if (reminder.reminder_time!!.compareTo(Date()) > 0) {
                            fragment.reminderDocuments?.let { documents ->
                                documents.add(documents.size, document)
                                launch(Dispatchers.Main) {
                                    fragment.documentListAdapter?.notifyItemInserted(
                                        documents.size - 1
                                    )
                                    fragment.mBinding.noRemindersLayout.visibility =
                                        View.GONE
                                    fragment.mBinding.rvRemindersList.scrollToPosition(
                                        documents.size - 1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
