/*
 * Creates and saves a new untitled folder when the subscription's folder limit allows, then hands
 * the resulting id to applyFolderCreation. The name is made unique against folders found under the
 * untitled name, and the folder is marked newly created before saving. When creation is blocked,
 * folderId stays 0, which applyFolderCreation treats as the limit case.
 */
package com.zoho.android.documentscanner.activities

import Md.H_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.utils.Analytics
import api.responsemeta.p4_2
import kotlinx.coroutines.Dispatchers
import java.util.Date

suspend fun H_2.createFolderFromMenu(activity: DocumentListActivity) {
    var folder: Folder
    val folders: MutableList<Folder?>? = activity.folderHelper.getAllFolders()
    var folderId = 0L
    // A negative limit means folder creation is not limited
    val folderCreationLimit =
        if (activity.subscriptionManager.getCreateFolderFeature() != null) activity.subscriptionManager.getCreateFolderFeature()!!.getService_limit() else -1
    // With a limit of 5, four folders pass and five do not; a null folder list skips the check
    // entirely.
    if (folders == null || folderCreationLimit < 0 || folders.size < folderCreationLimit) {
        Analytics.trackEvent(ZAEvents.DOCUMENTS_MORE.CREATE_NEW_FOLDER)
        folder = FolderHelper.createNewFolder()
        folder.setUploadFolderLocalVer(Date())
        val name = activity.getResources().getString(R.string.untitled_folder)
        val searchedFolders = activity.folderHelper.searchFoldersByName(name)
        folder.setFolderName(activity.folderHelper.generateUniqueFolderName(activity, searchedFolders))
        folder.newlyCreated = true
        folderId = FolderHelper.saveFolder(folder)
    }
    // The result is reported on the main thread
    p4_2.f(Dispatchers.Main) { activity.applyFolderCreation(folderId) }
}
