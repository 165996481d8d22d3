/*
 * Gives a folder's name, or the default-folder string when the lookup yields null.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R

internal fun TableEditActivity.folderNameOrDefault(folderId: Long) =
    getFolderHelper().getFolderById(folderId)?.folderName ?: resources.getString(R.string.default_folder)
