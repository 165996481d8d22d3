package com.zoho.android.documentscanner.fragments

import android.view.View
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemindersStatusFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>) {
    for (i in duplicateDocList.indices) {
        W_2.w(duplicateDocList[i])
        // modifiedDate is copied into uploadDocLocalVer before the update.
        duplicateDocList[i].uploadDocLocalVer = duplicateDocList[i].modifiedDate
        documentHelper.updateDocument(duplicateDocList[i])
    }

    withContext(Dispatchers.Main) {
        // Throws if reminderDocuments is null. When the list is empty, shows the no-reminders
        // layout and rebuilds the menu.
        if (reminderDocuments!!.size == 0) {
            mBinding.noRemindersLayout.visibility = View.VISIBLE
            mActivity?.invalidateOptionsMenu()
        }
    }
}
