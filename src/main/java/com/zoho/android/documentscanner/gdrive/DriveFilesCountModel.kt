/*
 * Four mutable counters with no logic, each starting at zero.
 */
package com.zoho.android.documentscanner.gdrive

class DriveFilesCountModel {
    var documentsCount: Int = 0
    var foldersCount: Int = 0
    var pagesCount: Int = 0
    var tagsCount: Int = 0
}
