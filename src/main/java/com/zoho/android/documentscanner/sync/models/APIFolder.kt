package com.zoho.android.documentscanner.sync.models

/**
 * is_locked defaults to false; name, parent id and both times start null.
 */
class APIFolder {

    /*Name of the folder*/
    var name: String? = null

    /*Id of the parent folder*/
    var parent_id: String? = null


    /*Lock folder*/
    var is_locked: Boolean = false

    /*(Optional)Time when folder was created*/
    var created_time: Long? = null

    /*(Optional)Time when folder was modified*/
    var modified_time: Long? = null
}
