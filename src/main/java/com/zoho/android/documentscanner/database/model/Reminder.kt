/*
 * Holds one reminder as plain mutable properties with defaults: the model it belongs to, its time,
 * recurrence, location, read and removed flags, a remote id, and local and remote upload version
 * dates. It has no behaviour of its own.
 */
package com.zoho.android.documentscanner.database.model

import java.util.Date

class Reminder {

    var reminderId: Long = 0
    var modelId: Long?  = null
    var type : String = ""
    var reminder_time: Date? = null
    var read: Boolean? = null
    var recurrence_value: String? = null
    var city: String? = null
    var created_date: Date? = null
    var modified_date: Date? = null
    var remoteReminderId: String? = null
    var removed: Boolean? = null
    var modelType: Int? = null
    var status: Int = 0
    var latitude: String? = null
    var longitude: String? = null
    var uploadRemLocalVer: Date? = null
    var uploadRemRemoteVer: Date? = null



}
