/*
 * Runs UI work for the reminders fragment. Mode 0 reapplies its lock state, and any other mode
 * opens the title editor on the current item view.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.widgets.CustomEditText

class RemindersStatusRunnable(val fragment: RemindersStatusFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
                0 -> RemindersStatusFragment.applyLockState(fragment)

                else -> {
                    // Returns without doing anything when no adapter exists.
                    val docAdapter = RemindersStatusFragment.getDocumentListAdapter(fragment) ?: return
                    docAdapter.showTitleEditor(fragment.itemView as CustomEditText, fragment.ellipsizeTextView!!)
                }
            }
    }
}
