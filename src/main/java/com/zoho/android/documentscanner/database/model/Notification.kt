/*
 * Plain mutable record for one notification: linked model, type, status, read flag and text.
 */
package com.zoho.android.documentscanner.database.model

class Notification {
    var _id: Long = 0
    var modelId: Long = 0
    var modelType = 0
    var status = 0
    var read = true
    var msg = ""
    var title = ""

    var remoteId = ""
}
