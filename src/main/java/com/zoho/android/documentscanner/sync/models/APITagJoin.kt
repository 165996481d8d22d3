package com.zoho.android.documentscanner.sync.models

/**
 * tag_ids stays null until assigned; an empty array is a distinct value.
 */
class APITagJoin {
    var tag_ids: Array<String>? = null
}
