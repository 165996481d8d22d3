/*
 * Handles taps on the reminder document list. onViewClicked, and taps made while action mode is
 * active, toggle the item's selection and start action mode. Other taps record the clicked image,
 * position and document, then either ask for app lock verification or open the document for
 * editing. Analytics events are split by reminderStatus: 1 logs under pending reminders, and any
 * other value logs under completed.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics

class ReminderDocumentsListener(private val fragment: RemindersStatusFragment) :
    FolderDocumentFuntionalListener<List<Document>>() {

    override fun onViewClicked(view: View, position: Int) {
        if (fragment.reminderStatus == 1) {
            Analytics.trackEvent(ZAEvents.PENDING_REMINDER_DOCUMENTS.LONG_PRESS_SELECT)
        } else {
            Analytics.trackEvent(ZAEvents.COMPLETED_REMINDER_DOCUMENTS.LONG_PRESS_SELECT)
        }
        fragment.toggleDocumentSelection(position)
        fragment.startActionMode(position)
    }

    override fun onItemImageClicked(itemAny: Any?, v: View, position: Int, imageView: View,
    ){
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Document>
        fragment.clickedImageView = imageView
        fragment.clickedPosition = position
        fragment.documentToBeEdited = item[position]
        if (fragment.mActionMode == null) {
            // A UI-locked document goes through app lock verification instead of opening directly,
            // and no select event is logged for it.
            if (item[position].uILocked) {
                fragment.launchAppLockVerification()
            } else {
                if (fragment.reminderStatus == 1) {
                    Analytics.trackEvent(ZAEvents.PENDING_REMINDER_DOCUMENTS.DOCUMENT_SELECT_ACTION)
                } else {
                    Analytics.trackEvent(ZAEvents.COMPLETED_REMINDER_DOCUMENTS.DOCUMENT_SELECT_ACTION)
                }
                fragment.openDocumentEditActivity()
            }
        } else {
            fragment.toggleDocumentSelection(position)
            fragment.startActionMode(position)
        }
    }

    override fun onPageItemClicked(itemList: Any?, v: View, pagePosition: Int, item: Page) {
        // No implementation required
    }
}
