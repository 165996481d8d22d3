/*
 * Updates the reminders list after an entry is removed. It shows the empty-state layout once the
 * list has no entries and then tells the adapter which position was removed. Every mode runs these
 * same steps.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

class RemindersListUpdater(val entryList: List<*>, val fragment: RemindersStatusFragment, val removedPosition: Int, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
                0 -> {
                    if (entryList.isEmpty()) {
                        fragment.mBinding.noRemindersLayout.visibility = View.VISIBLE
                    }
                    // The adapter is nullable, so the notify is skipped when none is set; the
                    // empty layout is still shown.
                    fragment.documentListAdapter?.notifyItemRemoved(removedPosition)
                }

                1 -> {
                    if (entryList.isEmpty()) {
                        fragment.mBinding.noRemindersLayout.visibility = View.VISIBLE
                    }
                    fragment.documentListAdapter?.notifyItemRemoved(removedPosition)
                }

                else -> {
                    if (entryList.isEmpty()) {
                        fragment.mBinding.noRemindersLayout.visibility = View.VISIBLE
                    }
                    fragment.documentListAdapter?.notifyItemRemoved(removedPosition)
                }
            }
    }
}
