/*
 * Holds one document's metadata as plain mutable fields with no logic. Every reference defaults to
 * null, every flag to false, count to zero and both name strings to empty.
 */
package com.zoho.android.documentscanner.gdrive

import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import java.util.Date

class DriveDocumentModel {
    var arrTags: List<Tag>? = null
    var count: Int = 0
    var createdDate: Date? = null
    var docReminder: Reminder? = null
    var folderUniqueName: String? = null
    var isSigned: Boolean = false
    var locked: Boolean = false
    var name: String = ""
    var modifiedDate: Date? = null
    var removed: Boolean = false
    var remoteDocFileId: String? = null
    var remoteDocJsonFileId: String? = null
    var signedDocPdfPath: String? = null
    var signedDocumentId: String? = null
    var signedRequestId: String? = null
    var trashed: Boolean = false
    /**
     * Local and remote upload dates are kept as separate fields, and nothing here compares them.
     */
    var uploadDocLocalVer: Date? = null
    var uploadDocRemoteVer: Date? = null
    var documentName: String = ""
}
