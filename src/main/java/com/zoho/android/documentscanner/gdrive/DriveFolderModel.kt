/*
 * Holds one folder's metadata as mutable fields with no logic. Strings start empty, flags false,
 * and dates and the remote id null.
 */
package com.zoho.android.documentscanner.gdrive

import java.util.Date

class DriveFolderModel {
    var coverImagePath: String = ""
    var fileCount: Int = 0
    var locked: Boolean = false
    var modifiedDate: Date? = null
    var name: String = ""
    var removed: Boolean = false
    var remoteFolderFileId: String? = null
    var trashed: Boolean = false
    var uploadFolderLocalVer: Date? = null
    var uploadFolderRemoteVer: Date? = null
    var folderName: String = ""
    var createdDate: Date? = null
}
