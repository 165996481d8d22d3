/*
 * Holds one tag's names, remote id, dates, removed flag and upload version dates as mutable
 * properties. newInstance returns a Tag with these defaults.
 */
package com.zoho.android.documentscanner.database.model

import java.util.Date

class Tag {
    var _id: Long = 0
    var name: String = ""
    var tagName: String = ""
    var remoteTagId: String? = null
    var createdDate: Date? = null
    var modifiedDate: Date? = null
    var removed: Boolean = false
    var uploadTagLocalVer: Date? = null
    var uploadTagRemoteVer: Date? = null


    companion object {
        fun newInstance(): Tag {
            return Tag()
        }
    }
}
