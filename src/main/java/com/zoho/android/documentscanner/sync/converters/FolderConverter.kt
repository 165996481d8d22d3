/*
 * Builds outgoing APIFolder objects from local Folder records, with or without a parent id;
 * created time is sent only when not fetching, while modified time is always sent.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.sync.models.APIFolder

class FolderConverter {
    val folderHelper: FolderHelper by lazy { FolderHelper }
    val documentHelper: DocumentHelper by lazy { DocumentHelper }

    companion object {
        fun toApiFolder(folder: Folder, isFetch: Boolean): APIFolder {
            val apiFolder = APIFolder().apply {
                name = folder.folderName
                locked = folder.locked
                if (!isFetch)
                    // A null createdDate throws here unless isFetch is true.
                    createdTime = folder.createdDate!!.time
                // A null modifiedDate throws here whatever the value of isFetch.
                modifiedTime = folder.modifiedDate!!.time
            }
            return apiFolder
        }

        fun toApiFolderWithParent(
            folder: Folder,
            parentSyncHash: String,
            isFetch: Boolean
        ): APIFolder {
            val apiFolder = APIFolder().apply {
                name = folder.folderName
                locked = folder.locked
                if (!isFetch)
                    createdTime = folder.createdDate!!.time
                modifiedTime = folder.modifiedDate!!.time
                // parentSyncHash is copied as given, with no lookup or check.
                parentId = parentSyncHash
            }
            return apiFolder
        }
    }
}
