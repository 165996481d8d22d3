/*
 * Creates a subfolder inside the activity's current folder, subject to a nesting depth limit and a
 * subscription folder count limit. When the folder is too deep, it shows a toast and stops.
 * Otherwise it checks the count limit against all stored folders and saves a uniquely named child.
 * The new id, or 0 when blocked, goes to syncNewFolderRecord on the main thread.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.utils.Analytics
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runCreateFolder(activity: FolderContentActivity) {
    val depth: Int = activity.getFolderDepth(activity.folder)

    // The maximum nesting depth of folders is 10.
    if (depth >= 10) {
        withContext(Dispatchers.Main) {
            showFolderDepthLimitToast(activity)
        }
        return
    }

    // A null database or DAO leaves this null, which skips the count limit check.
    val allFolders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getAll()
    // 0 means no folder was created, and syncNewFolderRecord treats it as the limit case.
    val folderId = Ref.LongRef().apply { element = 0L }

    // Refreshed from the database so the parent id and remote id read later are current. Throws if
    // the folder is gone.
    activity.folder = activity.folderHelper.getFolderById(activity.folder._id)!!

    // -1 when there is no create-folder feature, which disables the limit.
    val serviceLimit =
        if (SubscriptionManager.getInstance(activity).getCreateFolderFeature() != null)
            SubscriptionManager.getInstance(activity).getCreateFolderFeature()!!.service_limit
        else -1

    // Example: a limit of 5 with 5 stored folders blocks creation. A limit of 0 always blocks it.
    if (allFolders != null && serviceLimit >= 0 && allFolders.size >= serviceLimit) {
        folderId.element = 0
    } else {
        Analytics.trackEvent(ZAEvents.DOCUMENTS_MORE.CREATE_NEW_FOLDER)
        val folder = activity.folderHelper.createNewFolder().apply {
            uploadFolderLocalVer = Date()
            // The name is derived from existing folders whose names match the default folder name.
            this.folderName = activity.folderHelper.generateUniqueFolderName(
                activity, activity.folderHelper.searchFoldersByName(
                    (activity.resources.getString(R.string.default_folder_name))
                )
            )
            this.parentFolderId = activity.folder._id
        }

        folderId.element = activity.folderHelper.saveFolder(folder)
    }

    // The toast and sync steps that follow must run on the UI thread.
    withContext(Dispatchers.Main) {
        syncNewFolderRecord(folderId, activity)
    }
}
