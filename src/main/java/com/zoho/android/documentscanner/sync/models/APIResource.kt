package com.zoho.android.documentscanner.sync.models

/**
 * resource_ids stays null until set, which is not the same as an empty list.
 */
class APIResource {

    /*(Optional)list of resource ids*/
    var resource_ids: List<String>? = null
}
